package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Links a change request to exactly one object, chosen by the first non-empty key in this order:
 * orderId, ownerCode (inspection definition), objectId (or stdOperObjectId), inspPlanId, planId,
 * bomId, itemId. Later keys are ignored once an earlier one matches.
 */
public class ChangeRequestImpl implements IChangeRequest {

	private IMessage message = null;
	private IValidator validator = null;
	private IChangeRequestDao changeRequestDao = null;
	private IPlanDao planDao = null;
	private IDateUtils dateUtils = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IBomDao bomDao = null;
	private IItemDao itemDao = null;
	private IInspectionDefinitionDao inspectionDefinitionDao = null;
	private ISlideDao slideDao = null;

	/**
	 * Associate change request to change object
	 * 
	 * @param changeType
	 * @param changeNumber
	 * @param workFlow
	 * @param itemId
	 * @param bomId
	 * @param objectId
	 * @param stdOperObjectId
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param inspPlanId
	 * @param inspPlanRev
	 * @param inspItemId
	 * @param ownerCode
	 * @param inspDefRev
	 * @param orderId
	 * @param calledFrom
	 * @param comments
	 * @return List<ProcessingMessage>
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public List associateChangeRequest(String changeType, String changeNumber, String workFlow, String itemId,
			String bomId, String objectId, String stdOperObjectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String inspPlanId, Number inspPlanRev, String inspItemId,
			String ownerCode, Number inspDefRev, String orderId, String calledFrom, String comments) {

		List<ProcessingMessage> processingMessages = new ArrayList<ProcessingMessage>();
		this.validator.checkMandatoryField("Change No", changeNumber);
		this.validator.checkMandatoryField("Change Type", changeType);
		this.validator.checkMandatoryField("Work Flow", workFlow);

		String changeStatus = StringUtils.EMPTY;
		String userName = ContextUtil.getUsername();
		String affectedObjectId = null;
		String resultingObjectId = null;

		List changeInformation = new ArrayList<Map<String, Object>>();

		// Change numbers longer than 40 characters are rejected before any lookup or insert is
		// done.
		if (changeNumber.length() > 40) {
			message.raiseBISError("MFI_A18AD257A38E4F11917DEB6C0F5868E8");
		}

		// A standard operation id, when given, replaces objectId, so the multimedia object branch
		// handles standard operations too.
		if (StringUtils.isNotEmpty(stdOperObjectId)) {
			objectId = stdOperObjectId;
		}

		// An existing change is reused and only its status is read; a new one is inserted with
		// fixed defaults ("Low" priority, "Change" class, "Dispatch" state) stamped with the
		// database system date.
		boolean changeExists = this.changeRequestDao.selectChangeRequestExists(changeNumber);

		if (changeExists) {
			changeStatus = prepareChangeInformationIfChangeExist(changeType, changeNumber, workFlow, orderId, comments,
					changeStatus, changeInformation);
		} else {
			changeInformation = insertUpdateChangeRequest(changeType, changeNumber, "Low", null, "Change", workFlow,
					null, userName, this.dateUtils.selectDBSystemDate(), null, null, null, null, null, null, comments,
					"Insert", "Dispatch", null, null, null, null, null, null, null, null);

		}

		// Stays 1 unless a branch finds a later revision; any value above 1 means a previous
		// revision may be recorded as the affected object.
		Number maxRevision = 1;
		String planInfoResulting = null;
		String bomInfoResulting = null;
		String itemInfoResulting = null;
		String objectInfoResulting = null;
		String inspDefinitionInfoResulting = null;

		String planInfoAffected = null;
		String bomInfoAffected = null;
		String itemInfoAffected = null;
		String objectInfoAffected = null;
		String inspDefinitionInfoAffected = null;

		String oldObjectId = null;
		String createdFromBomId = null;
		String oldItemId = null;
		String resultingObjectStatus = null;
		boolean resultingObjectStatusMsgShow = false;
		Number oldRevision = 0;
		// "New" when no prior revision is linked, "Impacted" for process orders, "REVISION" once
		// an affected previous revision is found; this drives the status error chosen for an
		// existing change.
		String tempCalledFrom = "New";
		String objectType = null;
		Map objectTypeInfo = new HashMap<String, Object>();
		Map objectRevisionMap = new HashMap<String, Object>();

		List affectedExists = new ArrayList();
		List resultingExists = new ArrayList();

		// Both paths above must return at least one row, since the first row supplies the id that
		// every later lookup and insert is keyed on.
		String changeRequestId = (String) ((Map) changeInformation.get(0)).get("CHANGE_REQUEST_ID");

		if (StringUtils.isNotEmpty(orderId)) {
			objectType = "Process Order";
			tempCalledFrom = "Impacted";
		} else if (StringUtils.isNotEmpty(ownerCode)) {
			// For inspection definitions the item may arrive in itemId; it is moved to inspItemId
			// and itemId is cleared so later steps do not treat it as a plain item.
			if (StringUtils.isEmpty(inspItemId) && StringUtils.isNotEmpty(itemId)) {
				inspItemId = itemId;
				itemId = null;
			}
			// Get Inspection Definition Info
			objectTypeInfo = this.inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(inspItemId, ownerCode,
					inspDefRev);
			objectType = (String) objectTypeInfo.get("DOC_TYPE");
			// Get Max Insp Def Revision
			objectRevisionMap = this.inspectionDefinitionDao.selectInspectionDefinitionMaxRevision(inspItemId,
					ownerCode);
			maxRevision = (Number) objectRevisionMap.get("INSP_DEF_REV");
			resultingObjectStatus = this.inspectionDefinitionDao.selectInspectionDefinitionStatus(inspItemId, ownerCode,
					inspDefRev);

			if (SoluminaUtils.stringEquals(resultingObjectStatus, "Obsolete".toUpperCase())) {
				resultingObjectStatusMsgShow = true;
			} else {
				resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, null,
						null, null, null, null, null, null, null, inspItemId, ownerCode, inspDefRev,
						"Resulting Objects");

				inspDefinitionInfoResulting = inspItemId + "," + inspDefRev + "," + ownerCode + "," + objectType;

				if (maxRevision.intValue() > 1) {
					// The previous revision is taken as the given revision minus one, e.g.
					// revision 3 gives 2, while the max revision only decides whether to look at
					// all.
					oldRevision = inspDefRev.intValue() - 1;
					String inspDefStatus = this.inspectionDefinitionDao.selectInspectionDefinitionStatus(inspItemId,
							ownerCode, oldRevision);

					if (!SoluminaUtils.stringEquals(inspDefStatus, "Obsolete".toUpperCase())) {
						affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null,
								null, null, null, null, null, null, null, null, inspItemId, ownerCode, oldRevision,
								"Affected Objects");

						inspDefinitionInfoAffected = inspItemId + "," + oldRevision + "," + ownerCode + "," + objectType;
						tempCalledFrom = "REVISION";
					}
				}
			}

		} else if (StringUtils.isNotEmpty(objectId)) {
			List objectInfoList = this.slideDao.selectMultiMediaObjectInfo(objectId);
			// An unknown object id raises an error instead of reaching the get(0) below on an
			// empty list.
			if (objectInfoList.size() <= 0) {
				message.raiseError("MFI_73CC46DAE9424E7DB057A577925668A3");
			}
			objectTypeInfo = (Map) objectInfoList.get(0);

			objectRevisionMap = objectTypeInfo;
			String objRev = (String) objectRevisionMap.get("OBJECT_REV");
			// OBJECT_REV is stored as text, so it is parsed here; a non-numeric value makes
			// NumberUtils throw.
			maxRevision = NumberUtils.createNumber(objRev);

			String tempObjectType = (String) objectRevisionMap.get("OBJECT_TYPE");
			String objectTag = (String) objectRevisionMap.get("OBJECT_TAG");
			objectType = getObjectTypeFromTempObjectType(tempObjectType);

			if (isObsoleteFileObject(objectId, objectType)) {
				resultingObjectStatus = "Obsolete".toUpperCase();
				resultingObjectStatusMsgShow = true;
			} else {
				resultingObjectStatus = (String) objectRevisionMap.get("STATUS");
				resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, null,
						objectId, null, null, null, null, null, null, null, null, null,
						"Resulting Objects");

				objectInfoResulting = objectId + "," + objectType;

				if (maxRevision.intValue() > 1) {
					// Standard operations can skip obsolete revisions, so the previous
					// non-obsolete one is looked up instead of subtracting one.
					if (objectType.equalsIgnoreCase("Standard Operation")) {
						oldRevision = this.changeRequestDao.getUnObsoleteRevision(objectTag, maxRevision);
					} else {
						oldRevision = maxRevision.intValue() - 1;
					}
					// Get Object Revision Details
					List objectDetailsList = this.slideDao.selectObjectDetails(objectTag, oldRevision.toString(),
							tempObjectType);

					// When no row exists for the older revision, no affected object is recorded
					// and the call stays "New".
					if (objectDetailsList.size() > 0) {
						oldObjectId = (String) ((Map) objectDetailsList.get(0)).get("OBJECT_ID");
						if (!isObsoleteFileObject(oldObjectId, objectType)) {
							affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId,
									null, null, oldObjectId, null, null, null, null, null, null, null, null, null,
									"Affected Objects");

							objectInfoAffected = oldObjectId + "," + objectType;
							tempCalledFrom = "REVISION";
						}
					}
				}
			}

		} else if (StringUtils.isNotEmpty(inspPlanId)) {
			objectTypeInfo = this.inspectionPlanDao.selectInspectionPlanDetail(inspPlanId, inspPlanRev);

			objectType = (String) objectTypeInfo.get("DOC_TYPE");
			resultingObjectStatus = (String) objectTypeInfo.get("STATUS");
			// Get Max Inspection Plan Revision
			objectRevisionMap = this.inspectionPlanDao.selectInspectionPlanMaxRevisionInfo(inspPlanId);
			maxRevision = (Number) objectRevisionMap.get("INSP_PLAN_REV");
			if (SoluminaUtils.stringEquals(resultingObjectStatus, "Obsolete".toUpperCase())) {
				resultingObjectStatusMsgShow = true;
			} else {
				resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, null,
						null, null, null, null, null, inspPlanId, inspPlanRev, null, null, null,
						"Resulting Objects");

				planInfoResulting = inspPlanId + "," + inspPlanRev + "," + objectType;

				if (maxRevision.intValue() > 1) {
					oldRevision = inspPlanRev.intValue() - 1;
					Map oldObjectInfo = this.inspectionPlanDao.selectInspectionPlanDetail(inspPlanId, oldRevision);

					String oldPlanStatus = (String) oldObjectInfo.get("STATUS");
					if (!SoluminaUtils.stringEquals(oldPlanStatus, "Obsolete".toUpperCase())) {
						affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null,
								null, null, null, null, null, null, inspPlanId, oldRevision, null, null, null,
								"Affected Objects");

						planInfoAffected = inspPlanId + "," + oldRevision + "," + objectType;
						tempCalledFrom = "REVISION";
					}
				}
			}

		} else if (StringUtils.isNotEmpty(planId)) {
			objectTypeInfo = this.planDao.selectPlanOFDInfo(planId, planVersion, planRevision, planAlterations);

			objectType = (String) objectTypeInfo.get("DOC_TYPE");
			resultingObjectStatus = (String) objectTypeInfo.get("REV_STATUS");
			// Get Max Plan Revision
			maxRevision = this.planDao.selectMaxPlanRevision(planId, planVersion, planAlterations);
			// Plans are not checked for obsolete status here; the current revision is always a
			// resulting object and, if a higher revision exists, revision minus one is the
			// affected object.
			resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, null,
					null, planId, planVersion, planRevision, planAlterations, null, null, null, null, null,
					"Resulting Objects");

			planInfoResulting = planId + "," + planVersion + "," + planRevision + "," + planAlterations + ","
					+ objectType;

			if (maxRevision.intValue() > 1) {
				oldRevision = planRevision.intValue() - 1;

				affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, null,
						null, planId, planVersion, oldRevision, planAlterations, null, null, null, null, null,
						"Affected Objects");

				planInfoAffected = planId + "," + planVersion + "," + oldRevision + "," + planAlterations + ","
						+ objectType;
				tempCalledFrom = "REVISION";
			}
		} else if (StringUtils.isNotEmpty(bomId)) {
			// Get Bill of Material Info
			objectTypeInfo = this.bomDao.selectBomInfo(bomId);

			objectType = (String) objectTypeInfo.get("BOM_TYPE");
			objectRevisionMap = this.bomDao.selectBomInfo(bomId);

			createdFromBomId = (String) objectRevisionMap.get("CREATED_FROM_BOM_ID");

			// A BOM has no revision number; being created from another BOM counts as having a
			// previous revision, so maxRevision is forced to 2 and the source BOM becomes the
			// affected object.
			if (StringUtils.isNotEmpty(createdFromBomId)) {
				maxRevision = 2;
			}

			Map bomDetailsAffected = this.bomDao.selectBomInfo(bomId);
			resultingObjectStatus = (String) bomDetailsAffected.get("MFG_BOM_STATUS");
			String obsoleteRecordFlagAffected = (String) bomDetailsAffected.get("OBSOLETE_RECORD_FLAG");

			// Cancelled or obsolete-flagged BOMs are not linked; the obsolete flag takes
			// precedence over CANCEL in the status reported.
			if (SoluminaUtils.stringEquals(resultingObjectStatus, "CANCEL")
					|| SoluminaUtils.stringEquals(obsoleteRecordFlagAffected, "Y")) {

				if (SoluminaUtils.stringEquals(obsoleteRecordFlagAffected, "Y")) {
					resultingObjectStatus = "Obsolete".toUpperCase();
				}
				resultingObjectStatusMsgShow = true;
			} else {
				resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, bomId,
						null, null, null, null, null, null, null, null, null, null,
						"Resulting Objects");

				bomInfoResulting = bomId + "," + objectType;

				if (maxRevision.intValue() > 1) {
					Map bomDetails = this.bomDao.selectBomInfo(createdFromBomId);
					String bomStatus = (String) bomDetails.get("MFG_BOM_STATUS");
					String obsoleteRecordFlag = (String) bomDetails.get("OBSOLETE_RECORD_FLAG");
					if (!SoluminaUtils.stringEquals(bomStatus, "CANCEL")
							&& !SoluminaUtils.stringEquals(obsoleteRecordFlag, "Y")) {
						affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null,
								createdFromBomId, null, null, null, null, null, null, null, null, null, null,
								"Affected Objects");

						bomInfoAffected = createdFromBomId + "," + objectType;
						tempCalledFrom = "REVISION";

					}
				}
			}
		} else if (StringUtils.isNotEmpty(itemId)) {
			// Get Item Details
			objectTypeInfo = itemDao.selectItemDetails(itemId);

			objectType = (String) objectTypeInfo.get("ITEM_TYPE");
			String partNumber = (String) objectTypeInfo.get("PART_NO");

			Map countMap = itemDao.selectCountPartNumber(partNumber);
			Number totalNoOfParts = (Number) countMap.get("NO_OF_PARTS");

			// An item counts as revised when more than one item shares its part number, e.g. two
			// rows for the same part set maxRevision to 2.
			if (totalNoOfParts.intValue() > 1) {
				maxRevision = 2;
			}

			String obsoleteRecordFlagResulting = this.itemDao.selectObsoleteFlag(itemId);
			// For non-external calls an obsolete item stops linking; external calls still link it
			// but report the status as a message.
			if (SoluminaUtils.stringEquals(obsoleteRecordFlagResulting, "Y")
					&& !SoluminaUtils.stringEquals(calledFrom, "External")) {
				resultingObjectStatusMsgShow = true;
				resultingObjectStatus = "Obsolete".toUpperCase();
			} else {
				if (SoluminaUtils.stringEquals(obsoleteRecordFlagResulting, "Y")
						&& SoluminaUtils.stringEquals(calledFrom, "External")) {
					resultingObjectStatusMsgShow = true;
					resultingObjectStatus = "Obsolete".toUpperCase();

				}
				resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, itemId, null,
						null, null, null, null, null, null, null, null, null, null,
						"Resulting Objects");

				itemInfoResulting = itemId + "," + objectType;
				if (maxRevision.intValue() > 1) {
					// Select Item previous revision from part_number and Item Id

					Map oldItemRevMap = this.itemDao.selectItemPreviousRevFromRev(partNumber, itemId);

					// The previous revision lookup may return null, in which case no affected item
					// is recorded.
					if (oldItemRevMap != null) {
						oldItemId = (String) oldItemRevMap.get("ITEM_ID");
						String obsoleteFlag = this.itemDao.selectObsoleteFlag(oldItemId);
						if (!SoluminaUtils.stringEquals(obsoleteFlag, "Y")) {
							affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId,
									oldItemId, null, null, null, null, null, null, null, null, null, null, null,
									"Affected Objects");

							itemInfoAffected = oldItemId + "," + objectType;
							tempCalledFrom = "REVISION";
						}
					}
				}
			}
		}

		// changeStatus is only set for an existing change, so new changes skip this status check.
		if (StringUtils.isNotEmpty(changeStatus)) {
			getErrorMessageFromCalledfrom(calledFrom, changeStatus, tempCalledFrom);
		}

		// Internal callers get an error for obsolete or cancelled objects, while external callers
		// get a processing message and the call continues.
		if (resultingObjectStatusMsgShow && !SoluminaUtils.stringEquals(calledFrom, "External")) {
			message.raiseError("MFI_2CBE0AA06F8243E1BEF43F277AB0DCA4", objectType, resultingObjectStatus);
		} else if (resultingObjectStatusMsgShow && SoluminaUtils.stringEquals(calledFrom, "External")) {
			ProcessingMessage processingMessage = new ProcessingMessage(changeNumber,
					"Change is associated to " + objectType + " having status " + resultingObjectStatus);

			processingMessages.add(processingMessage);
		}

		// A completed or released object goes into the affected objects instead of the resulting ones
		boolean isInsertCurrentRevInAffected = false;
		// A completed or released current revision cannot be a resulting object, so all resulting
		// info moves to affected and the resulting slots are cleared; affectedExists is reset
		// because the earlier check was for the older revision, not this one.
		if (SoluminaUtils.stringEquals(resultingObjectStatus, "COMPLETE")
				|| SoluminaUtils.stringEquals(resultingObjectStatus, "PLAN COMPLETE")
				|| SoluminaUtils.stringEquals(resultingObjectStatus, "PLAN RELEASED")) {
			isInsertCurrentRevInAffected = true;
			planInfoAffected = planInfoResulting;
			bomInfoAffected = bomInfoResulting;
			itemInfoAffected = itemInfoResulting;
			objectInfoAffected = objectInfoResulting;
			inspDefinitionInfoAffected = inspDefinitionInfoResulting;
			planInfoResulting = null;
			bomInfoResulting = null;
			itemInfoResulting = null;
			objectInfoResulting = null;
			inspDefinitionInfoResulting = null;
			affectedExists = new ArrayList();

		}

		// Passed on as a "Y"/"N" flag rather than the raw caller string.
		String isCallFromExternal = SoluminaUtils.stringEquals(calledFrom, "External") ? "Y" : "N";

		this.insertAffectedOrResultingObjects(changeNumber, itemId, bomId, objectId, planId, planVersion, planRevision,
				planAlterations, inspPlanId, inspPlanRev, inspItemId, ownerCode, inspDefRev, orderId, calledFrom,
				processingMessages, affectedObjectId, resultingObjectId, planInfoResulting, bomInfoResulting,
				itemInfoResulting, objectInfoResulting, inspDefinitionInfoResulting, planInfoAffected, bomInfoAffected,
				itemInfoAffected, objectInfoAffected, inspDefinitionInfoAffected, oldObjectId, createdFromBomId,
				oldItemId, oldRevision, tempCalledFrom, objectType, affectedExists, resultingExists, changeRequestId,
				isInsertCurrentRevInAffected, isCallFromExternal);

		// Runs after the insert, so a mismatching change type only produces a message and does not
		// undo the association.
		this.raiseErrorIfChangeExistsWithAnotherChangeType(changeType, changeNumber, objectType, changeRequestId);

		return processingMessages;
	}

	/**
	 * Compares the requested change type with the stored one and shows a message naming the object
	 * type, change number and stored type when they differ; a null stored type also counts as
	 * different unless changeType is null as well.
	 */
	protected void raiseErrorIfChangeExistsWithAnotherChangeType(String changeType, String changeNumber,
			String objectType, String changeRequestId) {
		Map changeDetailsMap = this.changeRequestDao.selectChangeRequestInformation(changeRequestId);
		String currentChangeType = (String) changeDetailsMap.get("CHANGE_TYPE");
		if (!SoluminaUtils.stringEquals(currentChangeType, changeType)) {
			message.showMessage("MFI_FC41313409764E07B8E2B684620B45E5", objectType, changeNumber, currentChangeType);
		}
	}

}
