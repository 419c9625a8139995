package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Drives the edit and create-revision actions of a change request's planned actions. Each action
 * resolves a BOM and its item, then opens a UDV whose parameters are a comma-separated KEY=value
 * string.
 */
public class ReleasePackageImpl implements IReleasePackage {

	IReleasePackageDao releasePackageDao = null;
	private IChangeRequestDao changeRequestDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IItemDao itemDao = null;
	private IBomDao bomDao = null;

	/**
	 * Resolves the BOM to edit for a planned action. It then either opens the create-revision UDV
	 * or the confirm-same-BOM UDV. An impacted object takes precedence; without one, the resulting
	 * object is used, then the affected object.
	 */
	public void executeActionForBomEdit(final String plannedActionId, final String changeRequestId,
			final String plannedAction, final String actionObjectType, final String releasePackageId) {
		ContextUtil.getUsername();
		final Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId1 = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
		Map impactedObjectMap = new HashMap<>();
		Map resultingObjInfoMap = new HashMap<>();
		Map affectedObjectDetails = new HashMap<>();
		Map impactedbomInfoMap = new HashMap<>();
		Map affectedOrResultingBomInfoMap = new HashMap<>();
		String bomId = "";
		String bomType = "";
		String bomSubType = "";
		String bomNo = "";
		String bomStatus = "";
		String itemId = "";
		String itemNo = "";
		String itemRev = "";
		String itemType = "";
		String itemSubtype = "";
		boolean isFromExternalSystem = false;
		String isAffectedToResultingMapping = "N";
		String impactedBomId = "";
		String impactedBomType = "";
		String impactedBomSubType = "";
		String impactedBomStatus = "";
		String impactedBomNo = "";
		String impactedBomItemId = "";

		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			bomId = (String) impactedObjectMap.get("BOM_ID");
			final String affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");
			final String usedInFlag = (String) impactedObjectMap.get("USED_IN_FLAG");
			impactedbomInfoMap = bomDao.selectBomInfo(bomId);
			bomType = (String) impactedbomInfoMap.get("BOM_TYPE");
			bomSubType = (String) impactedbomInfoMap.get("BOM_SUBTYPE");
			bomNo = (String) impactedbomInfoMap.get("BOM_NO");
			bomStatus = (String) impactedbomInfoMap.get("MFG_BOM_STATUS");
			itemId = (String) impactedbomInfoMap.get("ITEM_ID");
			impactedBomItemId = (String) impactedbomInfoMap.get("ITEM_ID");
			itemNo = (String) impactedbomInfoMap.get("PART_NO");
			itemRev = (String) impactedbomInfoMap.get("PART_CHG");
			itemType = (String) impactedbomInfoMap.get("ITEM_TYPE");
			itemSubtype = (String) impactedbomInfoMap.get("ITEM_SUBTYPE");
			isFromExternalSystem = StringUtils.isNotEmpty((String) impactedbomInfoMap.get("EXTERNAL_PLM_NO"));
			impactedBomType = (String) impactedbomInfoMap.get("BOM_TYPE");
			impactedBomSubType = (String) impactedbomInfoMap.get("BOM_SUBTYPE");
			impactedBomNo = (String) impactedbomInfoMap.get("BOM_NO");
			impactedBomId = bomId;
			impactedBomStatus = (String) impactedbomInfoMap.get("MFG_BOM_STATUS");
			List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,
					affectedObjectId);
			// Only the first resulting object linked to the affected object is used. Any others
			// are ignored.
			if (resultingObject.size() > 0) {
				isAffectedToResultingMapping = "Y";
				Map resultingInfoMap = new HashMap<>();
				if (resultingObject.size() > 0) {
					resultingInfoMap = (Map) resultingObject.get(0);
					resultingObjectId = (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
				}
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
				final String itemId1 = (String) resultingObjInfoMap.get("ITEM_ID");
				final String itemBOMId1 = (String) resultingObjInfoMap.get("BOM_ID");
				final String objectId1 = (String) resultingObjInfoMap.get("OBJECT_ID");
				// For an Obsolete impacted BOM, the item fields keep the values read from the
				// impacted BOM.
				if (!StringUtils.equalsIgnoreCase(bomStatus, "Obsolete")) {
					if (StringUtils.isNotEmpty(itemId1)) {
						// With USED_IN_FLAG "Y" the impacted BOM's item id is kept and only its
						// part details are reread. Otherwise the item switches to the resulting
						// object's item.
						if (SoluminaUtils.stringEquals(usedInFlag, "Y")) {
							Map itemInfo = itemDao.selectPartInformation(itemId);
							itemNo = (String) itemInfo.get("PART_NO");
							itemRev = (String) itemInfo.get("PART_CHG");
							itemType = (String) itemInfo.get("ITEM_TYPE");
							itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
						} else {
							Map itemInfo = itemDao.selectPartInformation(itemId1);
							itemId = itemId1;
							itemNo = (String) itemInfo.get("PART_NO");
							itemRev = (String) itemInfo.get("PART_CHG");
							itemType = (String) itemInfo.get("ITEM_TYPE");
							itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
						}
					} else if (StringUtils.isNotEmpty(itemBOMId1)) {
						bomId = itemBOMId1;
						final Map bomInfoMap = bomDao.selectBomInfo(bomId);
						itemId = (String) bomInfoMap.get("ITEM_ID");
						itemNo = (String) bomInfoMap.get("PART_NO");
						itemRev = (String) bomInfoMap.get("PART_CHG");
						itemType = (String) bomInfoMap.get("ITEM_TYPE");
						itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");
					}
				}
			} else if (StringUtils.isNotEmpty(affectedObjectId)) {
				affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
				final String affectedObjectItemId = (String) affectedObjectDetails.get("ITEM_ID");
				final String itemBOMId1 = (String) affectedObjectDetails.get("BOM_ID");
				final String objectId1 = (String) affectedObjectDetails.get("OBJECT_ID");
				// Same item choice as for a resulting object, but driven by the affected object's
				// own item or BOM.
				if (StringUtils.isNotEmpty(affectedObjectItemId)) {
					if (SoluminaUtils.stringEquals(usedInFlag, "Y")) {
						Map itemInfo = itemDao.selectPartInformation(itemId);
						itemNo = (String) itemInfo.get("PART_NO");
						itemRev = (String) itemInfo.get("PART_CHG");
						itemType = (String) itemInfo.get("ITEM_TYPE");
						itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
					} else {
						Map itemInfo = itemDao.selectPartInformation(affectedObjectItemId);
						itemId = affectedObjectItemId;
						itemNo = (String) itemInfo.get("PART_NO");
						itemRev = (String) itemInfo.get("PART_CHG");
						itemType = (String) itemInfo.get("ITEM_TYPE");
						itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
					}
				} else if (StringUtils.isNotEmpty(itemBOMId1)) {
					bomId = itemBOMId1;
					final Map bomInfoMap = bomDao.selectBomInfo(bomId);
					itemId = (String) bomInfoMap.get("ITEM_ID");
					itemNo = (String) bomInfoMap.get("PART_NO");
					itemRev = (String) bomInfoMap.get("PART_CHG");
					itemType = (String) bomInfoMap.get("ITEM_TYPE");
					itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");
				}
			}
		} else if (StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)) {
			if (StringUtils.isNotEmpty(resultingObjectId)) {
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
				bomId = (String) resultingObjInfoMap.get("BOM_ID");
			} else if (StringUtils.isNotEmpty(affectedObjectId1)) {
				affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId1);
				bomId = (String) affectedObjectDetails.get("BOM_ID");
			}
			final Map bomInfoMap = bomDao.selectBomInfo(bomId);
			itemId = (String) bomInfoMap.get("ITEM_ID");
			itemNo = (String) bomInfoMap.get("PART_NO");
			itemRev = (String) bomInfoMap.get("PART_CHG");
			itemType = (String) bomInfoMap.get("ITEM_TYPE");
			itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");
			isFromExternalSystem = isFromExternalSystem(bomInfoMap);
			bomType = (String) bomInfoMap.get("BOM_TYPE");
			bomSubType = (String) bomInfoMap.get("BOM_SUBTYPE");
			bomNo = (String) bomInfoMap.get("BOM_NO");
			bomStatus = (String) bomInfoMap.get("MFG_BOM_STATUS");
			affectedOrResultingBomInfoMap = bomInfoMap;
		}
		// bomNo is still the initial empty string when no impacted, resulting or affected object
		// id was set. This check is the gate for that case.
		validator.checkMandatoryField("BOM No", bomNo);
		final Map lastAuthoringBOMInfo = getLastAuthoringBomInfo(resultingObjectId, affectedObjectId1,
				impactedbomInfoMap, affectedOrResultingBomInfoMap, bomId, bomType, bomStatus, itemId,
				isAffectedToResultingMapping, impactedBomId, impactedBomStatus, impactedBomItemId);

		// A new revision is offered only when the resolved BOM is Complete or CANCEL and no BOM is
		// still being authored. Any other status, or an authoring BOM found, means the existing
		// BOM is edited.
		if ((StringUtils.equalsIgnoreCase(bomStatus, "Complete") || StringUtils.equalsIgnoreCase(bomStatus, "CANCEL"))
				&& lastAuthoringBOMInfo.isEmpty()) {
			proceedToCreateRevision(plannedActionId, changeRequestId, releasePackageId, bomId, bomType, bomSubType,
					bomNo, bomStatus, itemId, itemNo, itemRev, itemType, itemSubtype, isFromExternalSystem,
					isAffectedToResultingMapping);
		} else {
			useSameBomToEdit(plannedActionId, changeRequestId, releasePackageId, bomId, bomType, bomSubType, bomNo,
					bomStatus, itemId, itemNo, itemRev, itemType, itemSubtype, isAffectedToResultingMapping,
					impactedBomId, impactedBomType, impactedBomSubType, impactedBomNo, lastAuthoringBOMInfo);
		}
	}

	protected void useSameBomToEdit(final String plannedActionId, final String changeRequestId,
			final String releasePackageId, String bomId, String bomType, String bomSubType, String bomNo,
			final String bomStatus, final String itemId, final String itemNo, final String itemRev,
			final String itemType, final String itemSubtype, final String isAffectedToResultingMapping,
			final String impactedBomId, final String impactedBomType, final String impactedBomSubType,
			final String impactedBomNo, final Map lastAuthoringBOMInfo) {
		// For a mapped resulting object, the edit targets the last authoring BOM when one was
		// found, else the impacted BOM. Unmapped actions keep the passed BOM and ignore
		// lastAuthoringBOMInfo.
		if (SoluminaUtils.stringEquals(isAffectedToResultingMapping, "Y")) {
			if (lastAuthoringBOMInfo.isEmpty()) {
				bomId = impactedBomId;
				bomType = impactedBomType;
				bomNo = impactedBomNo;
				bomSubType = impactedBomSubType;
			} else {
				bomId = (String) lastAuthoringBOMInfo.get("BOM_ID");
				bomType = (String) lastAuthoringBOMInfo.get("BOM_TYPE");
				bomNo = (String) lastAuthoringBOMInfo.get("BOM_NO");
				bomSubType = (String) lastAuthoringBOMInfo.get("BOM_SUBTYPE");
			}
		}
		// createRev false: no caption is passed, and PART_NO/PART_CHG are appended instead of
		// status and caption.
		final String params = generateParametersToExecuteActionForBomEdit(plannedActionId, changeRequestId,
				releasePackageId, bomId, bomType, bomSubType, bomNo, bomStatus, itemId, itemNo, itemRev, itemType,
				itemSubtype, isAffectedToResultingMapping, null, false);
		final String udvCaption = getUdvCaptionForConfirmUseSameRelatedBom(bomType);
		event.showUdv("MFI_33DA54440FC34693B27CB2EA42C26374", "Insert", udvCaption, null, params);

	}

	protected void proceedToCreateRevision(final String plannedActionId, final String changeRequestId,
			final String releasePackageId, final String bomId, final String bomType, final String bomSubType,
			final String bomNo, final String bomStatus, final String itemId, final String itemNo, final String itemRev,
			final String itemType, final String itemSubtype, final boolean isFromExternalSystem,
			final String isAffectedToResultingMapping) {
		// Runs before the parameters and caption are built, so its outcome precedes opening the
		// revision UDV.
		raiseErrorForExternalBom(bomType, isFromExternalSystem, bomNo);
		final String params = generateParametersToExecuteActionForBomEdit(plannedActionId, changeRequestId,
				releasePackageId, bomId, bomType, bomSubType, bomNo, bomStatus, itemId, itemNo, itemRev, itemType,
				itemSubtype, isAffectedToResultingMapping, getGeneratedCap(bomType, bomStatus), true);
		final String udvCaption = getBOMCreateRevisionUdvCaption(bomType);
		event.showUdv("MFI_1675649EED064007A56A2031D20614A3", "Insert", udvCaption, null, params);
	}

	/**
	 * Follows the same precedence as executeActionForBomEdit. On the resulting/affected path,
	 * itemId is passed both as the item and as the impacted item id.
	 */
	protected Map getLastAuthoringBomInfo(final String resultingObjectId, final String affectedObjectId1,
			final Map impactedbomInfoMap, final Map affectedOrResultingBomInfoMap, final String bomId,
			final String bomType, final String bomStatus, final String itemId, final String isAffectedToResultingMapping,
			final String impactedBomId, final String impactedBomStatus, final String impactedBomItemId) {
		Map<String, Object> lastAuthoringBOMInfo = new HashMap<>();
		if (StringUtils.isNotEmpty(impactedBomId)) {
			lastAuthoringBOMInfo = getLastAuthoringBomInfo(impactedbomInfoMap, bomType, itemId,
					isAffectedToResultingMapping, impactedBomId, impactedBomStatus, impactedBomItemId,
					lastAuthoringBOMInfo);
		} else if (StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)) {
			lastAuthoringBOMInfo = getLastAuthoringBomInfo(affectedOrResultingBomInfoMap, bomType, itemId,
					isAffectedToResultingMapping, bomId, bomStatus, itemId, lastAuthoringBOMInfo);
		}
		return lastAuthoringBOMInfo;
	}

	protected String getGeneratedCap(final String bomType, final String bomStatus) {
		String generatedCap = message.buildMessage("", "BOM_REV_ACT_CAP", bomType, bomStatus, bomType);
		// Drops the first two characters of the built message. A message shorter than two
		// characters makes substring throw StringIndexOutOfBoundsException.
		generatedCap = generatedCap.substring(2);
		return generatedCap;
	}

	public String getUdvCaptionForConfirmUseSameRelatedBom(final String bomType) {
		String udvCaption;
		if ("EBOM".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("confirm.use.same.ebom.for.edit");
		} else if ("MBOM".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("confirm.use.same.mbom.for.edit");
		} else if ("PLIST".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("confirm.use.same.plist.for.edit");
		} else {
			// Any other BOM type gets a single-space caption rather than a message.
			udvCaption = " ";
		}
		return udvCaption;
	}

	private String generateParametersToExecuteActionForBomEdit(final String plannedActionId,
			final String changeRequestId, final String releasePackageId, final String bomId, final String bomType,
			final String bomSubType, final String bomNo, final String bomStatus, final String itemId,
			final String itemNo, final String itemRev, final String itemType, final String itemSubtype,
			final String isAffectedToResultingMapping, final String generatedCap, final boolean createRev) {
		// Every value goes through wrapUtils.wrapValue, so a comma inside a value does not split
		// the KEY=value list.
		String params = "ITEM_ID=" + wrapUtils.wrapValue(itemId) + "," + "ITEM_NO=" + wrapUtils.wrapValue(itemNo) + ","
				+ "ITEM_REV=" + wrapUtils.wrapValue(itemRev) + "," + "ITEM_TYPE=" + wrapUtils.wrapValue(itemType) + ","
				+ "ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubtype) + "," + "BOM_ID=" + wrapUtils.wrapValue(bomId)
				+ "," + "BOM_TYPE=" + wrapUtils.wrapValue(bomType) + "," + "BOM_SUBTYPE="
				+ wrapUtils.wrapValue(bomSubType) + "," + "BOM_NO=" + wrapUtils.wrapValue(bomNo) + ","
				+ "AFFECTED_TO_RESULTING_MAPPED=" + wrapUtils.wrapValue(isAffectedToResultingMapping)
				+ ",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId) + ",PLANNED_ACTION_ID="
				+ wrapUtils.wrapValue(plannedActionId) + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId);
		// The create-revision UDV also needs the current status and the generated caption. The
		// edit UDV instead gets the part number and revision again under PART_NO/PART_CHG.
		if (createRev) {
			params = params + ",MFG_BOM_STATUS=" + wrapUtils.wrapValue(bomStatus) + ",GENERATED_CAPTION="
					+ wrapUtils.wrapValue(generatedCap);
		} else {

			params = params + ",PART_NO=" + wrapUtils.wrapValue(itemNo) + ",PART_CHG=" + wrapUtils.wrapValue(itemRev);
		}
		return params;
	}

	protected Map getLastAuthoringBomInfo(final Map bomInfoMap, final String bomType, final String itemId,
			final String isAffectedToResultingMapping, final String bomId, final String bomStatus,
			final String impactedBomItemId, Map lastAuthoringBOMInfo) {
		Map latestBomRevInfo = new HashMap<>();
		// A status other than Complete or CANCEL means this BOM is itself still authoring, so its
		// own info map is returned unchanged.
		if (!StringUtils.equalsIgnoreCase(bomStatus, "Complete") && !StringUtils.equalsIgnoreCase(bomStatus, "CANCEL")) {
			lastAuthoringBOMInfo = bomInfoMap;
		} else {
			// An empty result only means no later revision exists. latestBomRevInfo then stays an
			// empty map and the checks below skip it.
			try {
				latestBomRevInfo = bomDao.selectLatestBomRevInfo(bomId);
			} catch (final EmptyResultDataAccessException e) {
				// no later revision exists
			}
			if (null != latestBomRevInfo && !latestBomRevInfo.isEmpty()) {
				final String latestBomId = (String) latestBomRevInfo.get("BOM_ID");
				final Map bomInfo = bomDao.selectBomInfo(latestBomId);
				final String latestMfgBomStatus = (String) bomInfo.get("MFG_BOM_STATUS");
				// The latest revision counts only when an impacted item id is known and that
				// revision is itself not yet Complete or CANCEL.
				if (StringUtils.isNotEmpty(impactedBomItemId)) {
					if (!StringUtils.equalsIgnoreCase(latestMfgBomStatus, "Complete")
							&& !StringUtils.equalsIgnoreCase(latestMfgBomStatus, "CANCEL")) {
						lastAuthoringBOMInfo = bomInfo;
					}
				}
			}
			// Fallback lookup by item and BOM type. It applies only for a mapped resulting object
			// whose item differs from the impacted BOM's item, and only when nothing was found
			// above.
			if (SoluminaUtils.stringEquals(isAffectedToResultingMapping, "Y") && lastAuthoringBOMInfo.isEmpty()
					&& !SoluminaUtils.stringEquals(itemId, impactedBomItemId)) {
				lastAuthoringBOMInfo = bomDao.selectLastAuthoringBOMInfo(itemId, bomType);
			}
		}
		return lastAuthoringBOMInfo;
	}

	public void executeActionCreateBomRev(final String itemId, final String itemNo, final String itemRev,
			final String itemType, final String itemSubtype, final String bomId, final String bomType,
			final String bomSubtype, final String bomNo, final String affectedToResultingMapped,
			final String changeRequestId, final String plannedActionId, final String releasePackageId) {
		final Map actionPlanInfoMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);

		// The current BOM is read before validateBOM, and the same map also feeds the
		// USED_IN_FLAG-based item parameters.
		final Map oldBomItemInfo = bomDao.selectBomInfo(bomId);
		validateBOM(itemId, bomType, oldBomItemInfo);

		// The BOM part starts with its own comma, so it is appended directly to the item
		// parameters.
		final String params = generateParamsBasedOnUsedInFlag(itemId, itemNo, itemRev, itemType, itemSubtype,
				(String) actionPlanInfoMap.get("USED_IN_FLAG"), oldBomItemInfo)
				+ appendBomAndChgRelatedParams(bomId, bomType, bomSubtype, bomNo, affectedToResultingMapped,
						changeRequestId, plannedActionId, releasePackageId);

		final String udvCaption = getBOMCreateRevisionUdvCaption(bomType);

		event.showUdv("MFI_DDDE52BB35C9428CBBB92A6CF5574D93", "Insert", udvCaption, null, params);
	}

	protected String appendBomAndChgRelatedParams(final String bomId, final String bomType, final String bomSubtype,
			final String bomNo, final String affectedToResultingMapped, final String changeRequestId,
			final String plannedActionId, final String releasePackageId) {
		// The leading comma lets this string be concatenated after another parameter list.
		return ",BOM_ID=" + wrapUtils.wrapValue(bomId) + "," + "BOM_TYPE=" + wrapUtils.wrapValue(bomType) + ","
				+ "BOM_SUBTYPE=" + wrapUtils.wrapValue(bomSubtype) + "," + "BOM_NO=" + wrapUtils.wrapValue(bomNo) + ","
				+ "AFFECTED_TO_RESULTING_MAPPED=" + wrapUtils.wrapValue(affectedToResultingMapped)
				+ ",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId) + ",PLANNED_ACTION_ID="
				+ wrapUtils.wrapValue(plannedActionId) + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId);
	}
}
