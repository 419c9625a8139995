package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Runs planned actions of a change request inside a release package. Each handler resolves the
 * object to act on from the planned action, then either opens a UDV dialog or calls the insert
 * step directly.
 */
public class ReleasePackageImpl implements IReleasePackage {
	IReleasePackageDao releasePackageDao = null;
	private IChangeRequestDao changeRequestDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IMessage message = null;
	private IItemDao itemDao = null;

	private IBom bom = null;
	private IBomDao bomDao = null;
	private IStandardOperationDao standardOperationDao = null;
	private IFileDao fileDao = null;
	private ISlideDao slideDao = null;

	private IChangeRequestHelper changeRequestHelper = null;

	/**
	 * Resolves part number, revision, item type, subtype and BOM type/subtype for a BOM-create
	 * action. It then either opens the create-BOM dialog or calls bom.insertRevisionPre.
	 */
	public void executeActionForBomCreate(final String plannedActionId, final String changeRequestId, final String plannedAction,
			final String actionObjectType, final String releasePackageId) {
		ContextUtil.getUsername();
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		final String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		var resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		var plannedAffectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");

		Map impactedObjectMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		Map affectedObjectDetails = new HashMap();
		String bomId = "";
		String bomType = "";
		String bomSubType = "";
		String itemNo = "";
		String itemRev = "";
		String itemType = "";
		String itemSubtype = "";
		String isAffectedToResultingMapping = "N";
		boolean isShowCreateBOMPreUDV = false;
		impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
		bomId = (String) impactedObjectMap.get("BOM_ID");

		var affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");

		var impactedbomInfoMap = bomDao.selectBomInfo(bomId);
		bomType = (String) impactedbomInfoMap.get("BOM_TYPE");
		bomSubType = (String) impactedbomInfoMap.get("BOM_SUBTYPE");

		itemNo = (String) impactedbomInfoMap.get("PART_NO");
		itemRev = (String) impactedbomInfoMap.get("PART_CHG");
		itemType = (String) impactedbomInfoMap.get("ITEM_TYPE");
		itemSubtype = (String) impactedbomInfoMap.get("ITEM_SUBTYPE");

		// If the impacted BOM has no type, MBOM_CREATE gives MBOM and PLIST_CREATE gives PLIST,
		// compared case-insensitively. Any other action leaves bomType empty.
		if (StringUtils.isEmpty(bomType)) {
			if (StringUtils.equalsIgnoreCase(plannedAction, "MBOM_CREATE"))
				bomType = "MBOM";
			else if (StringUtils.equalsIgnoreCase(plannedAction, "PLIST_CREATE"))
				bomType = "PLIST";

		}

		// An impacted object takes precedence. Otherwise a resulting object is used, then an
		// affected object. With none of them, the values read from the impacted BOM above are
		// kept.
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			var resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);

			// Any resulting object mapped to the affected object sets the mapping flag to Y. Only
			// the first returned row is used.
			if (resultingObject.size() > 0) {
				isAffectedToResultingMapping = "Y";
				if (resultingObject.size() > 0) {
					final Map resultingInfoMap = (Map) resultingObject.get(0);
					resultingObjectId = (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
				}
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);

				String itemId = (String) resultingObjInfoMap.get("ITEM_ID");
				final var itemBomId = (String) resultingObjInfoMap.get("BOM_ID");
				final var itemObjectId = (String) resultingObjInfoMap.get("OBJECT_ID");

				// An item id wins over a BOM id. A BOM id also replaces bomId for the later
				// insert.
				if (StringUtils.isNotEmpty(itemId)) {
					final var itemInfo = itemDao.selectPartInformation(itemId);

					itemNo = (String) itemInfo.get("PART_NO");
					itemRev = (String) itemInfo.get("PART_CHG");
					itemType = (String) itemInfo.get("ITEM_TYPE");
					itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
				} else if (StringUtils.isNotEmpty(itemBomId)) {
					bomId = itemBomId;
					var bomInfoMap = bomDao.selectBomInfo(bomId);
					itemNo = (String) bomInfoMap.get("PART_NO");
					itemRev = (String) bomInfoMap.get("PART_CHG");
					itemType = (String) bomInfoMap.get("ITEM_TYPE");
					itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");
					var bomTypeTemp = (String) bomInfoMap.get("BOM_TYPE");
					// The subtype is taken from the resolved BOM only when its type equals the
					// target bomType. Otherwise the impacted BOM's subtype is kept.
					if (SoluminaUtils.stringEquals(bomType, bomTypeTemp)) {
						bomSubType = (String) bomInfoMap.get("BOM_SUBTYPE");
					}
				} else if (StringUtils.isNotEmpty(itemObjectId)) {

				}

			} else {
				if (StringUtils.isNotEmpty(affectedObjectId)) {
					affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);

					final var affectedObjectItemId = (String) affectedObjectDetails.get("ITEM_ID");
					final var itemBomId = (String) affectedObjectDetails.get("BOM_ID");
					final var itemObjectId = (String) affectedObjectDetails.get("OBJECT_ID");

					if (StringUtils.isNotEmpty(affectedObjectItemId)) {
						final var itemInfo = itemDao.selectPartInformation(affectedObjectItemId);
						itemNo = (String) itemInfo.get("PART_NO");
						itemRev = (String) itemInfo.get("PART_CHG");
						itemType = (String) itemInfo.get("ITEM_TYPE");
						itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");

					} else if (StringUtils.isNotEmpty(itemBomId)) {
						bomId = itemBomId;
						final var bomInfoMap = bomDao.selectBomInfo(bomId);
						itemNo = (String) bomInfoMap.get("PART_NO");
						itemRev = (String) bomInfoMap.get("PART_CHG");
						itemType = (String) bomInfoMap.get("ITEM_TYPE");
						itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");

					} else if (StringUtils.isNotEmpty(itemObjectId)) {

					}

				}
				// This is the only path that opens the dialog. Every other path goes straight to
				// insertRevisionPre.
				isShowCreateBOMPreUDV = true;
			}

		} else if (StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(plannedAffectedObjectId)) {

			var itemId = "";

			// A resulting object id takes precedence over the planned affected object id.
			if (StringUtils.isNotEmpty(resultingObjectId)) {
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
				itemId = (String) resultingObjInfoMap.get("ITEM_ID");

			} else if (StringUtils.isNotEmpty(plannedAffectedObjectId)) {

				affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, plannedAffectedObjectId);
				itemId = (String) affectedObjInfoMap.get("ITEM_ID");
			}

			if (StringUtils.isNotEmpty(itemId)) {
				var itemInfo = itemDao.selectPartInformation(itemId);
				itemNo = (String) itemInfo.get("PART_NO");
				itemRev = (String) itemInfo.get("PART_CHG");
				itemType = (String) itemInfo.get("ITEM_TYPE");
				itemSubtype = (String) itemInfo.get("ITEM_SUBTYPE");
			} else {
				// Without an item id, the BOM id comes from the same map that was read above. If
				// neither id is set, bomId stays the impacted BOM's id.
				if (StringUtils.isNotEmpty(resultingObjectId))
					bomId = (String) resultingObjInfoMap.get("BOM_ID");
				else if (StringUtils.isNotEmpty(plannedAffectedObjectId))
					bomId = (String) affectedObjInfoMap.get("BOM_ID");

				var bomInfoMap = bomDao.selectBomInfo(bomId);
				itemNo = (String) bomInfoMap.get("PART_NO");
				itemRev = (String) bomInfoMap.get("PART_CHG");
				itemType = (String) bomInfoMap.get("ITEM_TYPE");
				itemSubtype = (String) bomInfoMap.get("ITEM_SUBTYPE");
				var bomTypeTemp = (String) bomInfoMap.get("BOM_TYPE");
				if (SoluminaUtils.stringEquals(bomType, bomTypeTemp)) {
					bomSubType = (String) bomInfoMap.get("BOM_SUBTYPE");
				}
			}

		}
		// The item type is also passed as the tag argument of insertRevisionPre.
		final var tag = itemType;
		if (isShowCreateBOMPreUDV) {
			StringBuffer parameters = new StringBuffer();
			// Part number, revision and BOM subtype are sent blank. Only the BOM type and the ids
			// identifying the action are filled.
			parameters.append("PART_NO=" + wrapUtils.wrapValue("")).append(",ITEM_REV=" + wrapUtils.wrapValue("")).append(",BOM_TYPE=" + wrapUtils.wrapValue(bomType)).append(",BOM_SUBTYPE=" + wrapUtils.wrapValue(""))
					.append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId));
			parameters.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId));
			parameters.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));
			parameters.append(",IS_AFFECTED_TO_RESULTING_MAPPING=" + wrapUtils.wrapValue(isAffectedToResultingMapping));

			event.showUdv("MFI_6FD75BA5AE764F97A7DFA80FAC454D45", "Update", LanguageUtils.getMessage("insert.update.bill.of.material"), null, parameters.toString());
		} else {

			bom.insertRevisionPre(itemNo, itemRev, itemType, itemSubtype, bomType, null, tag, bomSubType, releasePackageId, changeRequestId, plannedActionId, isAffectedToResultingMapping, null);
		}
	}

	/**
	 * Uses the same handler as edit. The plannedAction value selects which branch runs.
	 */
	public void executeActionForStandardOperationPushLatestObject(final String plannedActionId, final String changeRequestId, final String plannedAction,
			final String actionObjectType, final String releasePackageId) {
		executeActionForEditStandardOperation(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
	}

	/**
	 * Handles STDOPER_EDIT and PUSH_LATEST_OBJECT for a standard operation. Both branches append
	 * to one parameters buffer. A single plannedAction value cannot match both, so the buffer is
	 * empty when either branch starts.
	 */
	public void executeActionForEditStandardOperation(final String plannedActionId, final String changeRequestId, final String plannedAction,
			final String actionObjectType, final String releasePackageId) {
		Map impactedObjInfoMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		var objectId = "";
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);

		final var impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		final var resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		final var plannedAffectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");

		// Precedence is impacted, then resulting, then affected object. If none is set, objectId
		// stays empty for the lookup below.
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			objectId = (String) impactedObjInfoMap.get("OBJECT_ID");

		} else if (StringUtils.isNotEmpty(resultingObjectId)) {
			resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
			objectId = (String) resultingObjInfoMap.get("OBJECT_ID");
		} else if (StringUtils.isNotEmpty(plannedAffectedObjectId)) {
			affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, plannedAffectedObjectId);
			objectId = (String) affectedObjInfoMap.get("OBJECT_ID");
		}

		// Only the first returned row is used.
		var standardOperationInfo = (Map) standardOperationDao.selectStandardOperationInformation(objectId).get(0);
		var standardOperationStatus = (String) standardOperationInfo.get("STATUS");
		// The numeric revision becomes an integer string, for example 3 gives "3". Any fractional
		// part is dropped.
		var standardOperationRevision = ((Number) standardOperationInfo.get("STDOPER_REV")).intValue() + "";
		var standardOperationTag = (String) standardOperationInfo.get("STDOPER_TAG");
		var parameters = new StringBuffer();

		if (SoluminaUtils.stringEquals(plannedAction, "STDOPER_EDIT")) {
			// A non-Complete operation is edited in place. A Complete one gets the create-revision
			// dialog, which also receives the revision and tag. STDOPER_REV is appended unwrapped.
			if (!StringUtils.equalsIgnoreCase(standardOperationStatus, "Complete")) {
				parameters.append("STDOPER_OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId))
						.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId)).append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));
				event.showUdv("MFI_9FB9B23491DF4272937FEDD62A060A96", "Insert", LanguageUtils.getMessage("confirm.use.same.standard.operation.for.edit"), null,
						parameters.toString());

			} else {
				parameters.append("STDOPER_OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",STDOPER_REV=" + standardOperationRevision).append(",STDOPER_TAG=" + wrapUtils.wrapValue(standardOperationTag))
						.append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId)).append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
						.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));
				event.showUdv("MFI_714604745D1F4A258B9A1524E95A6F67", "Insert", LanguageUtils.getMessage("confirm.create.standard.operation.revision"), null, parameters.toString());
			}
		}

		// Push-latest runs only when the action has an impacted object.
		if (StringUtils.isNotEmpty(impactedObjectId) && SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
			final var plannedActionAllMaps = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
			final var impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");
			final var impactedsResultingInfoMap = (Map) plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
			final var impactedsAffectedObjectDetails = (Map) plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");
			final var affectedObjectObjectId = (String) impactedsAffectedObjectDetails.get("OBJECT_ID");
			final var impactedAffectedObjectType = (String) impactedsAffectedObjectDetails.get("AFFECTED_OBJECT_TYPE");

			// Without affected-object details, no dialog is shown.
			if (!impactedsAffectedObjectDetails.isEmpty()) {
				// Validation runs before any message is built, so a failure stops the action
				// before a dialog opens.
				changeRequestHelper.validateAffectedAndResultingObjectForPushLatestObject(changeRequestId, plannedActionId);
				final var illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);

				String impactedsAffectedObjectTag = null;
				String impactedsAffectedObjectRev = null;
				String impactedsResultingObjectTag = null;
				String impactedsResultingObjectRev = null;

				// Tag and revision stay null when no illustration row exists. Concatenation then
				// yields "null/null".
				if (illustrationInfoList.size() > 0) {
					Map map = (Map) illustrationInfoList.get(0);
					impactedsAffectedObjectTag = (String) map.get("OBJECT_TAG");
					impactedsAffectedObjectRev = (String) map.get("OBJECT_REV");
				}

				if (!impactedsResultingInfoMap.isEmpty()) {
					final var resultingObjectObjectId = (String) impactedsResultingInfoMap.get("OBJECT_ID");
					final var illustrationInfoListResulting = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);

					if (illustrationInfoListResulting.size() > 0) {
						Map map = (Map) illustrationInfoListResulting.get(0);
						impactedsResultingObjectTag = (String) map.get("OBJECT_TAG");
						impactedsResultingObjectRev = (String) map.get("OBJECT_REV");
					}
				}

				var versionText = message.buildUnformattedMessage("", "MFI_086C606DD0FE46059769EE698530288B", impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev, "", "", "");
				// When the message has a line break, only its first line is kept. The same applies
				// to msg further down.
				versionText = StringUtils.substring(versionText, 0, StringUtils.indexOf(versionText, '\n'));
				// A numeric revision of 1 or less replaces the message with plain tag/revision,
				// for example "TAG/1". A revision of "2" keeps the message text. A non-numeric
				// revision makes createBigDecimal throw.
				if (impactedsAffectedObjectRev != null && NumberUtils.createBigDecimal(impactedsAffectedObjectRev).intValue() <= 1)
					versionText = impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev;

				// If the current operation is not Complete, the dialog targets it and no latest
				// revision is looked up.
				if (!StringUtils.equalsIgnoreCase(standardOperationStatus, "Complete")) {
					String msg = null;
					// The message names the resulting object's tag/revision when one exists,
					// otherwise the affected object's tag.
					if (StringUtils.isNotEmpty(impactedsResultingObjectTag)) {
						msg = message.buildUnformattedMessage("", "MFI_C9ED2FB829F84FD6A4561668C9A3F2BD", impactedObjectType, impactedsResultingObjectTag + "/" + impactedsResultingObjectRev, versionText, "");

					} else {
						msg = message.buildUnformattedMessage("", "MFI_2D94E0CBDB52420589374E6EB614E802", impactedObjectType, impactedsAffectedObjectTag, versionText, "");
					}

					msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					parameters.append("STDOPER_OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId))
							.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId)).append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId)).append(",MSG=" + wrapUtils.wrapValue(msg));
					event.showUdv("MFI_DEB29ED808474F4DB86098D8C1E5DF88", "Insert", null, null, parameters.toString());

				} else {
					String msg = null;
					String latestStandardOperationObjectId = null;
					String latestStandardOperationRev = null;
					String latestStandardOperationRevStatus = null;
					// For a Complete operation, the latest revision with the same tag and impacted
					// type is looked up. If that revision is not Complete, objectId and the
					// revision switch to it. STDOPER_REV then carries OBJECT_REV as returned
					// rather than the integer form.
					try {
						final var latestStandardOperationMap = fileDao.selectLatestObjectDetail(standardOperationTag, impactedObjectType);

						latestStandardOperationObjectId = (String) latestStandardOperationMap.get("OBJECT_ID");
						latestStandardOperationRev = (String) latestStandardOperationMap.get("OBJECT_REV");
						latestStandardOperationRevStatus = (String) latestStandardOperationMap.get("STATUS");

						if (!StringUtils.equalsIgnoreCase(latestStandardOperationRevStatus, "Complete")) {
							objectId = latestStandardOperationObjectId;
							standardOperationRevision = latestStandardOperationRev;
						}

					} catch (final EmptyResultDataAccessException e) {
						// no latest revision found; keep the current standard operation
					}

					if (StringUtils.isNotEmpty(impactedsResultingObjectTag)) {
						if (!StringUtils.equalsIgnoreCase(latestStandardOperationRevStatus, "Complete")) {
							msg = message.buildUnformattedMessage("", "MFI_31EDAC66AC9148ADA3BE00FA0DFB9703", impactedObjectType, latestStandardOperationRev, impactedsResultingObjectTag + "/" + impactedsResultingObjectRev, versionText);

						} else {
							msg = message.buildUnformattedMessage("", "MFI_26B1438A88894724936E7D0D00365A70", impactedObjectType, impactedObjectType, impactedsResultingObjectTag + "/" + impactedsResultingObjectRev,
									versionText);
						}

					} else {
						if (!StringUtils.equalsIgnoreCase(latestStandardOperationRevStatus, "Complete")) {
							msg = message.buildUnformattedMessage("", "MFI_71D6A5AB670D456FA5E5F898FA69EB18", impactedObjectType, latestStandardOperationRev, impactedsAffectedObjectTag, versionText);

						} else {
							msg = message.buildUnformattedMessage("", "MFI_9984C6A396244369BF2B958C98C544A5", impactedObjectType, impactedObjectType, impactedsAffectedObjectTag, versionText);
						}
					}

					msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					parameters.append("STDOPER_OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",STDOPER_REV=" + standardOperationRevision).append(",STDOPER_TAG=" + wrapUtils.wrapValue(standardOperationTag))
							.append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId)).append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
							.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId)).append(",MSG=" + wrapUtils.wrapValue(msg));

					// A non-Complete latest revision reuses the dialog from the not-Complete path.
					// Otherwise the revision dialog opens.
					if (!StringUtils.equalsIgnoreCase(latestStandardOperationRevStatus, "Complete")) {
						event.showUdv("MFI_DEB29ED808474F4DB86098D8C1E5DF88", "Insert", null, null, parameters.toString());

					} else {
						event.showUdv("MFI_58A96446338944A28C5D5AC02A405DF7", "Insert", null, null, parameters.toString());
					}
				}
			}
		}

	}

}
