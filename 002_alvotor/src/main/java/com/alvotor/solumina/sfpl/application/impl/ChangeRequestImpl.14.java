package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChangeRequestImpl implements IChangeRequest {

	private IMessage message = null;

	private IChangeRequestDao changeRequestDao = null;

	private IQueue queue = null;

	private IEvent event = null;

	private IFileDao fileDao = null;
	protected Log logger = null;
	{
		logger = LogFactory.getLog(ChangeRequestImpl.class);
	}

	protected void insertAffectedOrResultingObjects(String changeNumber,
			String itemId, String bomId, String objectId, String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String inspPlanId, Number inspPlanRev, String inspItemId,
			String ownerCode, Number inspDefRev, String orderId,
			String calledFrom, List<ProcessingMessage> processingMessages,
			String affectedObjectId, String resultingObjectId,
			String planInfoResulting, String bomInfoResulting,
			String itemInfoResulting, String objectInfoResulting,
			String inspDefinitionInfoResulting, String planInfoAffected,
			String bomInfoAffected, String itemInfoAffected,
			String objectInfoAffected, String inspDefinitionInfoAffected,
			String oldObjectId, String createdFromBomId, String oldItemId,
			Number oldRevision, String tempCalledFrom, String objectType,
			List affectedExists, List resultingExists, String changeRequestId,
			boolean isInsertCurrentRevInAffected, String isCallFromExternal) {

		// An "Impacted" call only records a planned action and skips the resulting-object insert,
		// but a "REVISION" check still follows below.
		if (SoluminaUtils.stringEquals(tempCalledFrom, "Impacted")) {
			insertPlannedActionForEmptyImpactedObject(changeNumber, orderId,
					objectType, changeRequestId);
		} else if (!isInsertCurrentRevInAffected) {

			// When the current revision is inserted as affected, no resulting object is written on
			// this call.
			insertAffectedOrResultingForNotEmptyResultingObject(changeNumber,
					calledFrom, processingMessages, planInfoResulting,
					bomInfoResulting, itemInfoResulting, objectInfoResulting,
					inspDefinitionInfoResulting, objectType, resultingExists,
					changeRequestId, isCallFromExternal);

		}
		// This runs after the resulting insert, so a "REVISION" call writes the resulting row
		// first and the affected row second.
		if (SoluminaUtils.stringEquals(tempCalledFrom, "REVISION")
				|| isInsertCurrentRevInAffected) {

			// The returned id replaces the caller's value, so the mapping step below links to the
			// affected row that already exists.
			affectedObjectId = insertAffectedOrResultingForNotEmptyAffected(
					changeNumber, affectedObjectId, planInfoAffected,
					bomInfoAffected, itemInfoAffected, objectInfoAffected,
					inspDefinitionInfoAffected, objectType, affectedExists,
					changeRequestId, isInsertCurrentRevInAffected,
					isCallFromExternal);
		}
		if (!isInsertCurrentRevInAffected) {

			mapAffectedAndResultingObject(itemId, bomId, objectId, planId,
					planVersion, planRevision, planAlterations, inspPlanId,
					inspPlanRev, inspItemId, ownerCode, inspDefRev,
					affectedObjectId, resultingObjectId, planInfoAffected,
					bomInfoAffected, itemInfoAffected, objectInfoAffected,
					inspDefinitionInfoAffected, oldObjectId, createdFromBomId,
					oldItemId, oldRevision, objectType, changeRequestId);
		}
	}

	protected String insertAffectedOrResultingForNotEmptyAffected(
			String changeNumber, String affectedObjectId,
			String planInfoAffected, String bomInfoAffected,
			String itemInfoAffected, String objectInfoAffected,
			String inspDefinitionInfoAffected, String objectType,
			List affectedExists, String changeRequestId,
			boolean isInsertCurrentRevInAffected, String isCallFromExternal) {
		// Only the first matching row is used; any further duplicates are ignored.
		if (affectedExists.size() > 0) {
			affectedObjectId = (String) ((Map) affectedExists.get(0))
					.get("AFFECTED_OBJECT_ID");
		} else {
			// An insert failure is only logged here. It is raised as an error only when the
			// current revision is being inserted as affected; otherwise processing goes on with
			// the passed id.
			try {
				insertAffectedOrResultingObjects(changeRequestId,
						planInfoAffected, bomInfoAffected, itemInfoAffected,
						objectInfoAffected, inspDefinitionInfoAffected,
						changeNumber, "Affected Objects", isCallFromExternal);
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
				if (isInsertCurrentRevInAffected) {

					message.raiseError("MFI_E94B717397284C02A1A2CA3106EE6F1E",
							objectType, changeNumber);
				}
			}
		}
		return affectedObjectId;
	}

	protected void insertAffectedOrResultingForNotEmptyResultingObject(
			String changeNumber, String calledFrom,
			List<ProcessingMessage> processingMessages,
			String planInfoResulting, String bomInfoResulting,
			String itemInfoResulting, String objectInfoResulting,
			String inspDefinitionInfoResulting, String objectType,
			List resultingExists, String changeRequestId,
			String isCallFromExternal) {
		// Internal callers get an error when the object is already a resulting object on this
		// change.
		if (resultingExists.size() > 0
				&& !SoluminaUtils.stringEquals(calledFrom, "External")) {

			message.raiseError("MFI_6BCBCE8D1032495290C64B4C56295D1B",
					objectType, changeNumber);
		}

		boolean skipInsertIfWarning = false;
		// External callers get a warning in processingMessages instead, and the insert is skipped.
		// For example, objectType "File" on change "C1" gives "This File is already associated
		// with Change C1 as Resulting Object."
		if (resultingExists.size() > 0
				&& SoluminaUtils.stringEquals(calledFrom, "External")) {

			ProcessingMessage processingMessage = new ProcessingMessage(
					changeNumber, "This " + objectType
							+ " is already associated with Change "
							+ changeNumber + " as " + "Resulting" + " Object.");
			processingMessages.add(processingMessage);
			skipInsertIfWarning = true;
		}
		if (!skipInsertIfWarning) {
			insertAffectedOrResultingObjects(changeRequestId,
					planInfoResulting, bomInfoResulting, itemInfoResulting,
					objectInfoResulting, inspDefinitionInfoResulting,
					changeNumber, "Resulting Objects", isCallFromExternal);
		}
	}

	protected void insertPlannedActionForEmptyImpactedObject(
			String changeNumber, String orderId, String objectType,
			String changeRequestId) {
		// Nulls leave those filters open, so any reviewed impacted object of this type and order
		// counts as a match.
		List impactedObjectInfo = changeRequestDao
				.selectReviewedImpactedObject(changeRequestId, null,
						objectType, orderId, null, null, null);
		// A planned action is added only if no reviewed impacted object exists yet; otherwise an
		// error is raised against the change number.
		if (CollectionUtils.isEmpty(impactedObjectInfo)) {

			insertPlannedAction(changeRequestId, null, null, "NONE",
					"Process Order", "N", "COMPLETE", null,
					ContextUtil.getUsername(), "3", null, null, orderId, null,
					null, null, null, "Impacted Objects");
		} else
			message.raiseError("MFI_698DD42ED1604EC28D45C48C7B539B62",
					changeNumber);
	}

	protected void mapAffectedAndResultingObject(String itemId, String bomId,
			String objectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String inspPlanId,
			Number inspPlanRev, String inspItemId, String ownerCode,
			Number inspDefRev, String affectedObjectId,
			String resultingObjectId, String planInfoAffected,
			String bomInfoAffected, String itemInfoAffected,
			String objectInfoAffected, String inspDefinitionInfoAffected,
			String oldObjectId, String createdFromBomId, String oldItemId,
			Number oldRevision, String objectType, String changeRequestId) {
		// These start empty, so if no affected-info string is set, both lookups find nothing and
		// the passed ids are used as they are.
		List insertedAffectedObject = new ArrayList();
		List insertedResultingdObject = new ArrayList();

		// The info strings are checked in order: plan, BOM, item, object, then inspection
		// definition. Only the first non-empty one decides the lookup. An inspection plan is only
		// checked when the plan info is set and planId is empty.
		if (StringUtils.isNotEmpty(planInfoAffected)) {
			if (StringUtils.isNotEmpty(planId)) {

				// The plan lookups pass oldRevision in the revision position for both the affected
				// and the resulting query.
				insertedAffectedObject = changeRequestDao
						.isExistsAffectedOrResultingObjects(changeRequestId,
								null, null, null, planId, planVersion,
								oldRevision, planAlterations, null, null, null,
								null, null, "Affected Objects");
				insertedResultingdObject = changeRequestDao
						.isExistsAffectedOrResultingObjects(changeRequestId,
								null, null, null, planId, planVersion,
								oldRevision, planAlterations, null, null, null,
								null, null, "Resulting Objects");
			} else if (StringUtils.isNotEmpty(inspPlanId)) {

				insertedAffectedObject = changeRequestDao
						.isExistsAffectedOrResultingObjects(changeRequestId,
								null, null, null, null, null, null, null,
								inspPlanId, oldRevision, null, null, null,
								"Affected Objects");
				insertedResultingdObject = changeRequestDao
						.isExistsAffectedOrResultingObjects(changeRequestId,
								null, null, null, null, null, null, null,
								inspPlanId, inspPlanRev, null, null, null,
								"Resulting Objects");
			}
		} else if (StringUtils.isNotEmpty(bomInfoAffected)) {

			// Affected lookups use the old or source key (createdFromBomId, oldItemId,
			// oldObjectId, oldRevision). Resulting lookups use the current key.
			insertedAffectedObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							createdFromBomId, null, null, null, null, null,
							null, null, null, null, null, "Affected Objects");
			insertedResultingdObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							bomId, null, null, null, null, null, null, null,
							null, null, null, "Resulting Objects");
		} else if (StringUtils.isNotEmpty(itemInfoAffected)) {

			insertedAffectedObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId,
							oldItemId, null, null, null, null, null, null,
							null, null, null, null, null, "Affected Objects");
			insertedResultingdObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId,
							itemId, null, null, null, null, null, null, null,
							null, null, null, null, "Resulting Objects");
		} else if (StringUtils.isNotEmpty(objectInfoAffected)) {

			insertedAffectedObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							null, oldObjectId, null, null, null, null, null,
							null, null, null, null, "Affected Objects");
			insertedResultingdObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							null, objectId, null, null, null, null, null, null,
							null, null, null, "Resulting Objects");
		} else if (StringUtils.isNotEmpty(inspDefinitionInfoAffected)) {

			insertedAffectedObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							null, null, null, null, null, null, null, null,
							inspItemId, ownerCode, oldRevision,
							"Affected Objects");
			insertedResultingdObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							null, null, null, null, null, null, null, null,
							inspItemId, ownerCode, inspDefRev,
							"Resulting Objects");
		}
		// A row found in the database overrides the passed affectedObjectId.
		if (insertedAffectedObject.size() > 0) {
			affectedObjectId = (String) ((Map) insertedAffectedObject.get(0))
					.get("AFFECTED_OBJECT_ID");

		}

		// A row found in the database likewise overrides the passed resultingObjectId.
		if (insertedResultingdObject.size() > 0) {
			resultingObjectId = (String) ((Map) insertedResultingdObject.get(0))
					.get("RESULTING_OBJECT_ID");

		}
		// A link is written only when both ids are known. Otherwise nothing is mapped and no error
		// is raised.
		if (StringUtils.isNotEmpty(affectedObjectId)
				&& StringUtils.isNotEmpty(resultingObjectId)) {

			// The same objectType is passed for both the affected and the resulting side.
			insertAffectedToResultingObjects(changeRequestId, affectedObjectId,
					resultingObjectId, objectType, objectType,
					"EditModes.EDIT_PL");

		}
	}

	/**
	 * Any value other than the three listed, including null, maps to "File".
	 */
	protected String getObjectTypeFromTempObjectType(String tempObjectType) {
		String objectType = null;
		if (SoluminaUtils.stringEquals(tempObjectType, "STDTEXT")) {
			objectType = "Standard Text";
		}

		else if (SoluminaUtils.stringEquals(tempObjectType, "STDOPER")) {
			objectType = "Standard Operation";
		}

		else if (SoluminaUtils.stringEquals(tempObjectType, "SLIDE")) {
			objectType = "Illustration";
		} else {
			objectType = "File";
		}
		return objectType;
	}

	protected void getErrorMessageFromCalledfrom(String calledFrom,
			String changeStatus, String tempCalledFrom) {
		String errorMessageUdv = null;
		// "REVISION" and "New" raise their message whatever calledFrom is. "Impacted" raises one
		// only for non-External callers.
		if (SoluminaUtils.stringEquals(tempCalledFrom, "REVISION")) {
			errorMessageUdv = "MFI_69A3EA9F413E417394C2DA36BB228212";
		}

		else if (SoluminaUtils.stringEquals(tempCalledFrom, "New")) {
			errorMessageUdv = "MFI_0C00890F999F4981A102405D0358FADD";
		}

		else if (SoluminaUtils.stringEquals(tempCalledFrom, "Impacted")
				&& !SoluminaUtils.stringEquals(calledFrom, "External")) {
			errorMessageUdv = "MFI_AEC21FBA88474A33ADDAA2555B5AA412";
		}
		// A null message id makes this call do nothing.
		displayErrorMessageFromCalledFrom(calledFrom, changeStatus,
				errorMessageUdv);

	}

	protected String prepareChangeInformationIfChangeExist(String changeType,
			String changeNumber, String workFlow, String orderId,
			String comments, String changeStatus, List changeInformation) {
		Map changeRequestInfo = changeRequestDao
				.selectChangeRequestDetail(changeNumber);
		// The detail map is read without a null check, so the change number must already exist.
		String oldComments = (String) changeRequestInfo.get("COMMENTS");

		// Comments are written only when they differ, which avoids an update when nothing changed.
		if (!SoluminaUtils.stringEquals(oldComments, comments)) {
			changeRequestDao.updateChangeRequest(changeNumber, comments);
		}
		Map changeInfoMap = changeRequestDao
				.selectChangeRequestInfo(changeNumber);
		String changeRequestStatus = (String) changeInfoMap
				.get("CHANGE_REQUEST_STATUS");
		String changeRequestId = (String) changeInfoMap
				.get("CHANGE_REQUEST_ID");
		boolean isQueueEditPLMode = queue.doesEditModeStatusExists(StringUtils
				.upperCase("EditModes.EDIT_PL"),
				changeRequestStatus, "Change", changeType, workFlow);

		// For a change without an order, the status is replaced by the joined authoring statuses
		// when the status has no PL edit mode.
		if (!isQueueEditPLMode && StringUtils.isEmpty(orderId)) {
			changeStatus = changeStatusFromChangeRequestStatusList(
					changeStatus, changeRequestId, null);
		}

		// For a change with an order, the statuses are joined, filtered by "Impacted", only when
		// neither PL nor ACPL edit mode is allowed.
		if (StringUtils.isNotEmpty(orderId)) {
			boolean isQueueEditACPLMode = queue
					.doesEditModeStatusExists(StringUtils
							.upperCase("EditModes.EDIT_ACPL"),
							changeRequestStatus, "Change", changeType, workFlow);
			if (!isQueueEditACPLMode && !isQueueEditPLMode) {
				changeStatus = changeStatusFromChangeRequestStatusList(
						changeStatus, changeRequestId, "Impacted");
			}
		}
		// The info row is added to the caller's list; the possibly replaced status is returned
		// separately.
		changeInformation.add(changeInfoMap);
		return changeStatus;
	}

	/**
	 * Only "File" objects are read from the file table; every other type counts as not obsolete.
	 */
	protected boolean isObsoleteFileObject(String objectId, String objectType) {
		String obsoleteRecordFlag = "N";
		if ("File".equals(objectType)) {
			Map fileMap = fileDao.selectFileDetails(objectId);
			obsoleteRecordFlag = (String) fileMap.get("OBSOLETE_RECORD_FLAG");
		}
		// A missing flag compares unequal to "Y" and counts as not obsolete.
		return SoluminaUtils.stringEquals(obsoleteRecordFlag, "Y");
	}

	protected void displayErrorMessageFromCalledFrom(String calledFrom,
			String changeStatus, String errorMessageUdv) {

		if (errorMessageUdv != null) {
			if (!SoluminaUtils.stringEquals(calledFrom, "External")) {
				message.raiseError(errorMessageUdv, changeStatus);
			} else if (SoluminaUtils.stringEquals(calledFrom, "External")) {
				message.raiseBISError(errorMessageUdv, changeStatus);
			}
		}
	}

	/**
	 * Joins the authoring statuses of the change request with "/".
	 * 
	 * @param changeStatus
	 * @param changeRequestId
	 * @param calledFrom
	 * @return changeStatus
	 */
	protected String changeStatusFromChangeRequestStatusList(
			String changeStatus, String changeRequestId, String calledFrom) {
		List changeRequestStatusList = changeRequestDao
				.selectChangeAuthoringStatus(changeRequestId, calledFrom);
		// For example, rows "Draft" and "Review" give "Draft/Review". An empty list returns the
		// passed changeStatus unchanged.
		for (int i = 0; i < changeRequestStatusList.size(); i++) {
			if (i == 0) {
				changeStatus = (String) ((Map) changeRequestStatusList.get(i))
						.get("STATUS");
			} else
				changeStatus = changeStatus
						+ "/"
						+ (String) ((Map) changeRequestStatusList.get(i))
								.get("STATUS");
		}
		return changeStatus;
	}

	@Override
	public void showChangeNotificationUdv(String itemId, String bomId,
			String objectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String inspPlanId,
			Number inspPlanRev, String inspItemId, String ownerCode,
			Number inspDefRev, String orderId, String calledFrom) {

		// Null strings become empty values. Null Numbers are appended by StringBuffer as the text
		// "null". CHANGE_NO, CHANGE_TYPE and WORK_FLOW are always left empty.
		StringBuffer params = new StringBuffer();

		params.append("ITEM_ID=")
				.append(StringUtils.defaultIfEmpty(itemId, ""))
				.append(",BOM_ID=")
				.append(StringUtils.defaultIfEmpty(bomId, ""))
				.append(",OBJECT_ID=")
				.append(StringUtils.defaultIfEmpty(objectId, ""))
				.append(",STDOPER_OBJECT_ID=")
				.append(StringUtils.defaultIfEmpty(objectId, ""))
				.append(",PLAN_ID=")
				.append(StringUtils.defaultIfEmpty(planId, ""))
				.append(",PLAN_VERSION=")
				.append(planVersion)
				.append(",PLAN_REVISION=")
				.append(planRevision)
				.append(",PLAN_ALTERATIONS=")
				.append(planAlterations)
				.append(",INSP_PLAN_ID=")
				.append(StringUtils.defaultIfEmpty(inspPlanId, ""))
				.append(",INSP_PLAN_REV=")
				.append(inspPlanRev)
				.append(",INSP_ITEM_ID=")
				.append(StringUtils.defaultIfEmpty(inspItemId, ""))
				.append(",OWNER_CODE=")
				.append(StringUtils.defaultIfEmpty(ownerCode, ""))
				.append(",SUPPLIER_ID=")
				.append(StringUtils.defaultIfEmpty(ownerCode, ""))
				.append(",INSP_DEF_REV=").append(inspDefRev)
				.append(",ORDER_ID=")
				.append(StringUtils.defaultIfEmpty(orderId, ""))
				.append(",CHANGE_NO=").append(",CHANGE_TYPE=")
				.append(",WORK_FLOW=");

		if (SoluminaUtils.stringEquals(calledFrom, "Update")) {
			// objectId is passed twice, matching the OBJECT_ID and STDOPER_OBJECT_ID pair in
			// params.
			List changesAssocated = selectChangesAssociate(itemId, bomId,
					objectId, objectId, planId, planVersion, planRevision,
					planAlterations, inspPlanId, inspPlanRev, inspItemId,
					ownerCode, inspDefRev, orderId, null);
			// The first row is read without a size check, so the lookup must return at least one
			// row for an "Update" call.
			Map row = (Map) changesAssocated.get(0);
			String changeNoAssociated = (String) row.get("CHANGE_NO");

			// If a change is already associated, the dialog allows insert, update and delete;
			// otherwise it allows insert only.
			String transactionType = StringUtils.isNotEmpty(changeNoAssociated) ? "InsUpdDel"
					: "Insert";

			event.showUdv("MFI_CF87DBBA75294878BDBAE9C00A9B1D79",
					transactionType,
					LanguageUtils.getMessage("insert.change.notification"),
					null, params.toString());
		} else {
			event.showUdv("MFI_CF87DBBA75294878BDBAE9C00A9B1D79", "Insert",
					LanguageUtils.getMessage("insert.change.notification"),
					null, params.toString());
		}

	}
}
