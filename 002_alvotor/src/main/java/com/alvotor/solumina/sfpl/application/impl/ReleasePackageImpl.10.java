package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class ReleasePackageImpl implements IReleasePackage {
	IReleasePackageDao releasePackageDao = null;
	private IChangeRequestDao changeRequestDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IBom bom = null;
	private IBomDao bomDao = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IChangeRequestHelper changeRequestHelper = null;

	protected Log logger = LogFactory.getLog(ReleasePackageImpl.class);

	/**
	 * This method generates the UDV input parameters for the BOM item, taken
	 * from the old BOM item when usedInFlag is Y.
	 *
	 * @param itemId
	 * @param itemNo
	 * @param itemRev
	 * @param itemType
	 * @param itemSubtype
	 * @param usedInFlag
	 * @param oldBomItemInfo
	 * @return
	 */
	protected String generateParamsBasedOnUsedInFlag(String itemId, String itemNo, String itemRev, String itemType, String itemSubtype, String usedInFlag, Map oldBomItemInfo) {
		StringBuilder udvInputParamsBuffer = null;

		String oldItemNo = (String) oldBomItemInfo.get("PART_NO");
		String oldItemRev = (String) oldBomItemInfo.get("PART_CHG");
		String oldItemId = (String) oldBomItemInfo.get("ITEM_ID");
		String oldItemType = (String) oldBomItemInfo.get("ITEM_TYPE");
		String oldItemSubType = (String) oldBomItemInfo.get("ITEM_SUBTYPE");

		// With used-in flag "Y" the old BOM item's values are sent and the passed item values are
		// ignored. Output has no trailing comma, e.g.
		// ITEM_ID=<id>,ITEM_NO=<no>,ITEM_REV=<rev>,ITEM_TYPE=<type>,ITEM_SUBTYPE=<subtype>, each
		// value passed through wrapValue.
		if (SoluminaUtils.stringEquals(usedInFlag, "Y")) {
			udvInputParamsBuffer = new StringBuilder("ITEM_ID=");
			udvInputParamsBuffer.append(wrapUtils.wrapValue(oldItemId)).append(",");
			udvInputParamsBuffer.append("ITEM_NO=").append(wrapUtils.wrapValue(oldItemNo)).append(",");
			udvInputParamsBuffer.append("ITEM_REV=").append(wrapUtils.wrapValue(oldItemRev)).append(",");
			udvInputParamsBuffer.append("ITEM_TYPE=").append(wrapUtils.wrapValue(oldItemType)).append(",");
			udvInputParamsBuffer.append("ITEM_SUBTYPE=").append(wrapUtils.wrapValue(oldItemSubType));
		} else {
			udvInputParamsBuffer = new StringBuilder("ITEM_ID=");
			udvInputParamsBuffer.append(wrapUtils.wrapValue(itemId)).append(",");
			udvInputParamsBuffer.append("ITEM_NO=").append(wrapUtils.wrapValue(itemNo)).append(",");
			udvInputParamsBuffer.append("ITEM_REV=").append(wrapUtils.wrapValue(itemRev)).append(",");
			udvInputParamsBuffer.append("ITEM_TYPE=").append(wrapUtils.wrapValue(itemType)).append(",");
			udvInputParamsBuffer.append("ITEM_SUBTYPE=").append(wrapUtils.wrapValue(itemSubtype));
		}
		return udvInputParamsBuffer.toString();
	}

	/**
	 * This method validates the BOM Item
	 */
	protected void validateBOM(String itemId, String bomType, Map oldBomItemInfo) {
		String oldItemId = (String) oldBomItemInfo.get("ITEM_ID");

		// The external-system check runs before the PLIST item check, so an external BOM that
		// cannot be revised reports that error first.
		raiseErrorForExternalBom(bomType, isFromExternalSystem(oldBomItemInfo), (String) oldBomItemInfo.get("BOM_NO"));

		// validate if passed itemId does not match with original bom ITEM_ID and bomType is PLIST
		if (SoluminaUtils.stringEquals(bomType, "PLIST") && !SoluminaUtils.stringEquals(itemId, oldItemId)) {
			message.raiseError("MFI_ECEA8BC4A3AC47408E0E81A00D49169D");
		}
	}

	protected boolean isFromExternalSystem(Map oldBomItemInfo) {
		// A BOM counts as external when EXTERNAL_PLM_NO is non-empty.
		return StringUtils.isNotEmpty((String)oldBomItemInfo.get("EXTERNAL_PLM_NO"));
	}

	protected void raiseErrorForExternalBom(String bomType, boolean isFromExternalSystem, String bomNo) {
		if (cannotCreateRevision(isFromExternalSystem, bomNo)) {
			message.raiseError("MFI_084E6FA4AE414545BD1F3D14975B7007", bomType);
		}
	}

	protected boolean cannotCreateRevision(boolean isFromExternalSystem, String bomNo) {
		// Short-circuit: the DAO is queried only for external BOMs.
		return isFromExternalSystem && !bomDao.mbomRevisionOriginsFromEbom(bomNo);
	}

	/**
	 * This method gets captions for BOM create Rev UDVs.
	 *
	 * @param bomType
	 * @return
	 */
	public String getBOMCreateRevisionUdvCaption(String bomType) {
		String udvCaption = null;
		if ("EBOM".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("create.ebom.revision");
		} else if ("MBOM".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("create.mbom.revision");
		} else if ("PLIST".equalsIgnoreCase(bomType)) {
			udvCaption = LanguageUtils.getMessage("create.plist.revision");
		} else {
			// Unknown BOM types get a single space rather than null.
			udvCaption = " ";
		}
		return udvCaption;
	}

	/**
	 * This method updates the planned Action and Open the BOM to Edit
	 * instruction.
	 *
	 * @param plannedActionId
	 * @param changeRequestId
	 * @param releasePackageId
	 * @param bomId
	 * @param itemId
	 * @param partNo
	 * @param partChg
	 */
	public void launchBomAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String bomId, String itemId, String partNo, String partChg) {
		// The release package is checked before any BOM or planned-action lookups.
		validator.checkMandatoryField("Release Package", releasePackageId);
		// Fetching Old Bom Info
		Map<String, Object> impactedbomInfoMap = bomDao.selectBomInfo(bomId);
		String oldBomRevision = (String) impactedbomInfoMap.get("MFG_BOM_CHG");
		String oldBomNumber = (String) impactedbomInfoMap.get("BOM_NO");
		String oldBomStatus = (String) impactedbomInfoMap.get("MFG_BOM_STATUS");
		String oldBomType = (String) impactedbomInfoMap.get("BOM_TYPE");
		String oldBomLocationId = (String) impactedbomInfoMap.get("LOCATION_ID");
		String oldBomSubtype = (String) impactedbomInfoMap.get("BOM_SUBTYPE");
		String oldPartNumber = (String) impactedbomInfoMap.get("PART_NO");
		String oldPartChange = (String) impactedbomInfoMap.get("PART_CHG");
		String oldItemId = (String) impactedbomInfoMap.get("ITEM_ID");
		String createdBomId = (String) impactedbomInfoMap.get("CREATED_FROM_BOM_ID");
		String oldBomProgram = (String) impactedbomInfoMap.get("PROGRAM");
		Map<String, Object> lastAuthoringBOMInfo = this.getLastAuthoringBOMInfo(bomId, impactedbomInfoMap, oldBomStatus);
		//Check if only Buildpart is updated
		boolean isBomUpdated = false;
		boolean isPartSame = false;
		// The part is "same" only when both number and change match the impacted BOM. A closed BOM
		// with an unchanged part is redirected to its open authoring revision, taking that
		// revision's item and part too.
		if (SoluminaUtils.stringEquals(oldPartNumber, partNo) && SoluminaUtils.stringEquals(oldPartChange, partChg)) {
			isPartSame = true;
			if (StringUtils.equalsIgnoreCase(oldBomStatus, "Complete") || StringUtils.equalsIgnoreCase(oldBomStatus, "CANCEL")) {
				bomId = (String) lastAuthoringBOMInfo.get("BOM_ID");
				itemId = (String) lastAuthoringBOMInfo.get("ITEM_ID");
				partNo = (String) lastAuthoringBOMInfo.get("PART_NO");
				partChg = (String) lastAuthoringBOMInfo.get("PART_CHG");
				isBomUpdated = true;
			}
		}

		Map actionPlanInfoMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String usedInFlag = (String) actionPlanInfoMap.get("USED_IN_FLAG");
		String impactedObjectId = (String) actionPlanInfoMap.get("IMPACTED_OBJECT_ID");

		//Update BuildPart
		boolean isBuildPartUpdated = false;
		// The build part is changed only when a different part was passed and the planned action
		// is not a used-in action.
		if (!isPartSame && !SoluminaUtils.stringEquals(usedInFlag, "Y")) {
			raiseErrorIfPListAlreadyExistsOnPart(itemId, partNo, partChg, oldBomType);

			// Only an open BOM has its build part rewritten in place. A closed BOM is never
			// edited; the latest authoring revision is linked to it instead.
			if (!StringUtils.equalsIgnoreCase(oldBomStatus, "Complete") && !StringUtils.equalsIgnoreCase(oldBomStatus, "CANCEL")) {
				raiseErrorIfPListHasDifferentBuildItem(oldBomType, createdBomId);

				bom.updateBOMBuildPart(bomId, oldBomRevision, oldBomNumber, oldBomStatus, oldBomType, oldBomLocationId, oldBomSubtype, oldPartNumber, oldPartChange, partNo, partChg, oldBomProgram);
				isBuildPartUpdated = true;
				message.showMessage("MFI_51B3717D4D184BAC8225D05D1A9B5240", partNo, partChg);
			} else if (!lastAuthoringBOMInfo.isEmpty() && StringUtils.isNotEmpty(impactedObjectId)) {
				//Link the latest authoring BOM revision to this BOM when the impacted BOM is complete or cancelled
				Map<String, Object> impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
				String affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");
				List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
				if (resultingObject.size() > 0) {
					String lastAuthoringBOMId = (String) lastAuthoringBOMInfo.get("BOM_ID");
					Map<String, Object> completedBomInfo = bomDao.selectBomInfo(lastAuthoringBOMId);
					String priorBOMId = (String) completedBomInfo.get("CREATED_FROM_BOM_ID");
					// Any existing prior link is removed first, so the authoring revision ends up
					// pointing only at the impacted BOM.
					if (StringUtils.isNotEmpty(priorBOMId)) {
						bom.delinkPriorBOMRevision(lastAuthoringBOMId, priorBOMId);
					}
					bom.linkPriorBOMRevision(lastAuthoringBOMId, bomId, null, null, null);
					// From here on the planned action and the launched BOM refer to the authoring
					// revision, not the impacted one.
					bomId = lastAuthoringBOMId;
					isBomUpdated = true;
				}
			}
		}
		String calledFrom = "Complete Action";
		//Update Planned Action
		changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, bomId, null, null, null, null, null, null, null, null,
				null, null, null, null, calledFrom);

		// When nothing was redirected or rewritten, the BOM opens with the impacted BOM's own item
		// and part, not the values passed in.
		if (!isBuildPartUpdated && !isBomUpdated) {
			partNo = oldPartNumber;
			partChg = oldPartChange;
			itemId = oldItemId;
		}
		//Launch Bom
		launchBom(bomId, itemId, partNo, partChg);
	}

	/**
	 * This method Launches the BOM.
	 *
	 * @param bomId
	 * @param itemId
	 * @param partNo
	 * @param partChg
	 */
	protected void launchBom(String bomId, String itemId, String partNo, String partChg) {
		Map<String, Object> parameterMap = new HashMap<String, Object>();
		parameterMap.put("PART_NO", partNo);
		parameterMap.put("PART_CHG", partChg);
		// Combined display value with spaces around the comma, e.g. partNo "A100" and partChg "B"
		// give "A100 , B".
		parameterMap.put("PARTNO_PARTCHG", new StringBuilder().append(partNo).append(" ").append(",").append(" ").append(partChg).toString());
		event.launchBom(bomId, itemId, parameterMap, "EditModes.EDIT", true, null);
	}

	protected void raiseErrorIfPListHasDifferentBuildItem(String oldBomType, String createdBomId) {
		// A PLIST created from another BOM (non-empty CREATED_FROM_BOM_ID) may not change its
		// build part.
		if (StringUtils.equalsIgnoreCase(oldBomType, "PLIST") && !StringUtils.isEmpty(createdBomId)) {
			message.raiseError("MFI_88B1F467C7B34AAC8379D6A291EB7AA4");
		}
	}

	protected void raiseErrorIfPListAlreadyExistsOnPart(String itemId, String partNo, String partChg, String oldBomType) {
		// Uses the item being switched to, so an error is raised when that item already has a
		// PLIST.
		if (StringUtils.equalsIgnoreCase(oldBomType, "PLIST") && bomDao.selectPBOMExists(itemId)) {
			message.raiseError("MFI_C8EDA925DB0041419912218C7615228E", partNo, partChg);
		}
	}

	/**
	 * Picks the BOM revision that is still being authored. An open impacted BOM (neither Complete
	 * nor CANCEL) is returned as the same map that was passed in. For a closed one, the latest
	 * revision is used only while that revision is itself still open. Otherwise, including when no
	 * latest revision is found, the result is an empty map, never null.
	 */
	protected Map<String, Object> getLastAuthoringBOMInfo(String bomId, Map<String, Object> impactedbomInfoMap, String oldBomStatus) {
		Map<String, Object> lastAuthoringBOMInfo = new HashMap<String, Object>();
		Map<String, Object> latestBomRevInfo = new HashMap<String, Object>();
		if (!StringUtils.equalsIgnoreCase(oldBomStatus, "Complete") && !StringUtils.equalsIgnoreCase(oldBomStatus, "CANCEL")) {
			lastAuthoringBOMInfo = impactedbomInfoMap;
		} else {
			// A missing latest revision only logs the exception, leaving latestBomRevInfo empty so
			// the method falls through to the empty result.
			try {
				latestBomRevInfo = bomDao.selectLatestBomRevInfo(bomId);
			} catch (EmptyResultDataAccessException e)
				{
					logger.error("Error message",e);
				}
			if (latestBomRevInfo != null && !latestBomRevInfo.isEmpty()) {
				String latestBomId = (String) latestBomRevInfo.get("BOM_ID");
				Map<String, Object> bomInfo = bomDao.selectBomInfo(latestBomId);
				String latestMfgBomStatus = (String) bomInfo.get("MFG_BOM_STATUS");
				if (!StringUtils.equalsIgnoreCase(latestMfgBomStatus, "Complete") && !StringUtils.equalsIgnoreCase(latestMfgBomStatus, "CANCEL")) {
					lastAuthoringBOMInfo = bomInfo;
				}
			}
		}
		return lastAuthoringBOMInfo;
	}

	public void executeActionForInspectionPlanEdit(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		ContextUtil.getUsername();
		String inspPlanId = null;
		Number inspPlanRev = null;
		// Get Change Request Details

		Map impactedObjInfoMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();

		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
		// The inspection plan is taken from the first non-empty reference, in the order impacted,
		// resulting, affected object.
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			inspPlanId = (String) impactedObjInfoMap.get("INSP_PLAN_ID");
			inspPlanRev = (Number) impactedObjInfoMap.get("INSP_PLAN_REV");
		} else if (StringUtils.isNotEmpty(resultingObjectId)) {
			resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
			inspPlanId = (String) resultingObjInfoMap.get("INSP_PLAN_ID");
			inspPlanRev = (Number) resultingObjInfoMap.get("INSP_PLAN_REV");
		} else if (StringUtils.isNotEmpty(affectedObjectId)) {
			affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			inspPlanId = (String) affectedObjInfoMap.get("INSP_PLAN_ID");
			inspPlanRev = (Number) affectedObjInfoMap.get("INSP_PLAN_REV");
		}
		if (StringUtils.isEmpty(inspPlanId)) {
			message.raiseError("MFI_C8765739AC6E4425ACC7F43B85D097E3");
		}

		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspPlanId, inspPlanRev);
		String inspPlanStatus = (String) inspectionPlanInfo.get("STATUS");
		String inspPlanType = (String) inspectionPlanInfo.get("PLAN_TYPE");
		// OBSOLETE is compared in upper case. Any status other than OBSOLETE or COMPLETE opens the
		// edit UDV, COMPLETE opens the create-revision UDV, and OBSOLETE raises an error naming
		// the plan type.
		if (!SoluminaUtils.stringEquals(inspPlanStatus, StringUtils.upperCase("Obsolete")) && !SoluminaUtils.stringEquals(inspPlanStatus, "COMPLETE")) {
			// Only the release package id is wrapped here; the other values are inserted as they
			// are. A null revision appears as "null".
			String params = "INSP_PLAN_ID=" + inspPlanId + "," + "INSP_PLAN_REV=" + inspPlanRev + "," + "PLAN_TYPE=" + inspPlanType + "," + "CHANGE_REQUEST_ID=" + changeRequestId + ","
					+ "PWP_ID=" + wrapUtils.wrapValue(releasePackageId) + "," + "PLANNED_ACTION_ID=" + plannedActionId;

			String udvCaption = this.getInspectionPlanEditUdvCaption(inspPlanType);
			// Launching Edit Insp Plan UDV
			event.showUdv("MFI_D2048E51DC6542C9B2DAE774834F2EB0", "Insert", udvCaption, null, params);
		} else if (!SoluminaUtils.stringEquals(inspPlanStatus, StringUtils.upperCase("Obsolete")) && SoluminaUtils.stringEquals(inspPlanStatus, "COMPLETE")) {

			String params = "INSP_PLAN_ID=" + inspPlanId + "," + "INSP_PLAN_REV=" + inspPlanRev + "," + "PLAN_TYPE=" + inspPlanType + "," + "CHANGE_REQUEST_ID="
					+ changeRequestId + "," + "PWP_ID=" + wrapUtils.wrapValue(releasePackageId) + "," + "PLANNED_ACTION_ID=" + plannedActionId;

			String udvCaption = this.getInspectionPlanCreateRevisionUdvCaption(inspPlanType);
			// Launching Create Insp Plan Rev UDV
			event.showUdv("MFI_0AA40CFE48A94AD999D4D174378E2F19", "Insert", udvCaption, null, params);
		} else {
			message.raiseError("MFI_DF569537427F421E87AAD17667FBE355", inspPlanType);
		}

	}

	/**
	 * This method Returns the captions for Edit Inspection Plan UDV
	 *
	 * @param inspPlanType
	 * @return
	 */
	public String getInspectionPlanEditUdvCaption(String inspPlanType) {
		String udvCaption = null;
		if ("Inspection".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("edit.inspection.plan");
		} else if ("CA Investigation".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("edit.ca.investigation.plan");
		} else if ("Audit".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("edit.audit.plan");
		} else {
			// Unknown plan types get a single space rather than null.
			udvCaption = " ";
		}
		return udvCaption;
	}

	/**
	 * This method updates the Planned Action and invokes the edit IP
	 * instruction.
	 *
	 * @param inspPlanId
	 * @param inspPlanRev
	 * @param inspPlanType
	 * @param plannedActionId
	 * @param changeRequestId
	 * @param releasePackageId
	 */
	public void insertPlannedActionforEditInspPlan(String inspPlanId, Number inspPlanRev, String inspPlanType, String plannedActionId, String changeRequestId, String releasePackageId) {
		// The planned action is updated before the tool is launched, and the release package of
		// the object is updated after the launch.
		String calledFrom = "Complete Action";
		//Update Planned Action
		changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, null, null, null, null, null, null, inspPlanId, inspPlanRev,
				null, null, null, null, calledFrom);

		String command = "";
		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspPlanId, inspPlanRev);
		String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");
		// A DOC_TYPE of "Inspection Plan" opens InspPlanInstruction; every other document type
		// opens VerificationPlanInstruction. The tool mode is upper-cased to EDITMODES.EDIT_PL,
		// giving e.g.
		// ExtInvoke(InspPlanInstruction(INSP_PLAN_ID=<id>,INSP_PLAN_REV=<rev>,PLAN_TYPE=<type>,@InvokeToolmode=EDITMODES.EDIT_PL)).
		if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
			command = "ExtInvoke(" + "InspPlanInstruction(" + "INSP_PLAN_ID=" + inspPlanId + "," + "INSP_PLAN_REV=" + inspPlanRev + "," + "PLAN_TYPE=" + inspPlanType + "," + "@InvokeToolmode="
					+ "EditModes.EDIT_PL".toUpperCase() + "))";

		} else {

			command = "ExtInvoke(" + "VerificationPlanInstruction(" + "INSP_PLAN_ID=" + inspPlanId + "," + "INSP_PLAN_REV=" + inspPlanRev + "," + "PLAN_TYPE=" + inspPlanType + ","
					+ "@InvokeToolmode=" + "EditModes.EDIT_PL".toUpperCase() + "))";
		}

		event.launchTool(command);
		changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);
	}

	/**
	 * This method launches the create revision Inspection plan instruction UDV.
	 *
	 * @param inspPlanId
	 * @param inspPlanRev
	 * @param inspPlanType
	 * @param changeRequestId
	 * @param releasePackageId
	 * @param plannedActionId
	 */
	public void executeActionCreateInspPlanRev(String inspPlanId, Number inspPlanRev, String inspPlanType, String changeRequestId, String releasePackageId, String plannedActionId) {
		clearTakeActionSessionValues(null);

		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspPlanId, inspPlanRev);
		String inspPlanNo = (String) inspectionPlanInfo.get("INSP_PLAN_NO");
		String notes = (String) inspectionPlanInfo.get("NOTES");
		String docType = (String) inspectionPlanInfo.get("DOC_TYPE");

		// Unlike the edit path, every text value is wrapped here; only the numeric revision is
		// inserted as it is.
		String params = "INSP_PLAN_ID=" + inspPlanId + "," + "INSP_PLAN_REV=" + inspPlanRev + "," + "INSP_PLAN_NO=" + wrapUtils.wrapValue(inspPlanNo) + "," + "PLAN_TYPE="
				+ wrapUtils.wrapValue(inspPlanType) + "," + "DOC_TYPE=" + wrapUtils.wrapValue(docType) + "," + "NOTES=" + wrapUtils.wrapValue(notes) + "," + "CHANGE_REQUEST_ID="
				+ wrapUtils.wrapValue(changeRequestId) + "," + "PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId) + "," + "PWP_ID=" + wrapUtils.wrapValue(releasePackageId);

		String udvCaption = this.getInspectionPlanCreateRevisionUdvCaption(inspPlanType);
		// Launching Create Insp Plan Rev UDV
		event.showUdv("MFI_C8F833DC150E4C13B0DAC3371AA6A18B", "Insert", udvCaption, null, params);
	}

	/**
	 * This method returns the caption for Create Revision Inspection Plan
	 * UDV.
	 *
	 * @param inspPlanType
	 * @return
	 */
	public String getInspectionPlanCreateRevisionUdvCaption(String inspPlanType) {
		String udvCaption = null;
		if ("Inspection".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("create.inspection.plan.revision");
		} else if ("CA Investigation".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("create.ca.investigation.plan.revision");
		} else if ("Audit".equalsIgnoreCase(inspPlanType)) {
			udvCaption = LanguageUtils.getMessage("create.audit.plan.revision");
		} else {
			// Unknown plan types get a single space rather than null.
			udvCaption = " ";
		}
		return udvCaption;
	}

}
