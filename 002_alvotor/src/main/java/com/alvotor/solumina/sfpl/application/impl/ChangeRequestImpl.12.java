package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class ChangeRequestImpl implements IChangeRequest {

	private IMessage message = null;
	private IValidator validator = null;
	private IChangeRequestDao changeRequestDao = null;

	protected Log logger = LogFactory.getLog(ChangeRequestImpl.class);

	/*
	 * Disposition
	 */

	/**
	 * Method for inserting Disposition Types
	 * 
	 * 
	 * @param dispositionType
	 * @param onOrderFlag
	 * @param workInProcessFlag
	 * @param finishedFlag
	 */
	public void insertDispositionType(String dispositionType,
			String onOrderFlag, String workInProcessFlag, String finishedFlag) {
		String userName = ContextUtil.getUsername();
		this.validator.checkUserPrivilege("SYSADMIN_EDIT");
		this.validator.checkMandatoryField(
				"Disposition Type", dispositionType);
		String currentObsoleteRecordFlag = this.changeRequestDao
				.selectDispositionObsoleteRecordFlag(dispositionType);
		// The stored obsolete flag decides the outcome. "N" means the type already exists and is
		// active, and "Y" means it exists but is obsolete; both raise an error. Only a missing
		// record, which gives a null flag, leads to the insert. Any other flag value does nothing,
		// silently.
		if (SoluminaUtils.stringEquals(currentObsoleteRecordFlag,
				"N")) {

			message.raiseError("MFI_20380");

		} else if (SoluminaUtils.stringEquals(currentObsoleteRecordFlag,
				"Y")) {

			message.raiseError("MFI_52985");

		} else if (SoluminaUtils.stringEquals(null,
				currentObsoleteRecordFlag)) {
			this.changeRequestDao.insertDispositionType(dispositionType,
					onOrderFlag, workInProcessFlag, finishedFlag, userName);
		}

	}

	/**
	 * Method for updating Disposition Types
	 * 
	 * 
	 * @param dispositionType
	 * @param onOrderFlag
	 * @param workInProcessFlag
	 * @param finishedFlag
	 * @param obsoleteRecordFlag
	 */
	public void updateDispositionType(String dispositionType,
			String onOrderFlag, String workInProcessFlag, String finishedFlag,
			String obsoleteRecordFlag) {
		String userName = ContextUtil.getUsername();
		this.validator.checkUserPrivilege("SYSADMIN_EDIT");
		this.validator.checkMandatoryField(
				"Disposition Type", dispositionType);
		this.validator.checkMandatoryField(
				"Obsolete Record Flag", obsoleteRecordFlag);
		try {
			// If the DAO reports a matching part disposition record for these flags, only the
			// obsolete flag is written and the other flags are left as they are.
			boolean updateOnlyObsoleteFlag = changeRequestDao
					.isExistsPartDispositionRecord(dispositionType, onOrderFlag,
							workInProcessFlag, finishedFlag);
			if (updateOnlyObsoleteFlag) {
				this.changeRequestDao.updateDispositionTypeObsoleteRecordFlag(
						dispositionType, obsoleteRecordFlag, userName);
			} else {
				boolean isreferedPartDisposition = changeRequestDao
						.isReferedPartDispositionType(dispositionType);
				// A full update of the flags is refused while the type is still referenced. A
				// constraint violation in either branch raises the same error as a reference.
				if (!isreferedPartDisposition) {
					this.changeRequestDao.updateDispositionType(
							dispositionType, onOrderFlag, workInProcessFlag,
							finishedFlag, obsoleteRecordFlag, userName);
				} else {
					this.message.raiseError("MFI_7038A300D1F14F209BC80344FA622C07"); 
				}
			}

		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			this.message.raiseError("MFI_7038A300D1F14F209BC80344FA622C07");
		}

	}

	/**
	 * Method to update the dispositions of an affected object
	 * 
	 * @param changeRequestId
	 * @param affectedObjectId
	 * @param dispOnOrder
	 * @param dispWorkInProcess
	 * @param dispFinished
	 */
	public void updateAffectedObjects(String changeRequestId,
			String affectedObjectId, String dispOnOrder, String dispWorkInProcess,
			String dispFinished) {
		String userName = ContextUtil.getUsername();
		// Both IDs must be non-empty, otherwise nothing is written. The disposition values are
		// passed through unchecked, empty ones included.
		if (!StringUtils.isEmpty(changeRequestId) && !StringUtils.isEmpty(affectedObjectId)) {
			changeRequestDao.updateAffectedObjects(changeRequestId, affectedObjectId, dispOnOrder, dispWorkInProcess, dispFinished, userName);
		}

	}

	/**
	 * Method to insert Impl Types
	 * 
	 * @param changeRequestId
	 * @param affectedObjectId
	 * @param resultingObjectId
	 * @param implType
	 * @param implNo
	 * @param implTitle
	 */
	public void insertImplType(String changeRequestId, String affectedObjectId, String resultingObjectId,
			String implType, String implNo, String implTitle) {
		this.validator.checkMandatoryField("Impl Type", implType);
		this.validator.checkMandatoryField("Impl No", implNo);
		// With an empty change request ID this does nothing and raises no error. The mandatory
		// checks above still run first.
		if (!StringUtils.isEmpty(changeRequestId)) {
			if (StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId)) {
				this.message.raiseError("MFI_131C547355954BABA731E7BFC0187132");
			} else {
				// The ID is taken before the insert. If the insert fails, that ID is not reused
				// here.
				String implId = changeRequestDao.selectNextImplId();
				try {
					changeRequestDao.insertAffectedOrResultingObjectImplType(
							implId, changeRequestId, affectedObjectId,
							resultingObjectId, implType, implNo, implTitle);
				} catch (DataIntegrityViolationException e) {
					logger.debug(e.getMessage(), e);
					// The error message is chosen by which object the implementation was attached
					// to. The affected object wins when both are given.
					if (!StringUtils.isEmpty(affectedObjectId)) {
						this.message.raiseError("MFI_7EEB3CFB06D144C28FC9CA57375D0690",
								implType, implNo);
					} else {
						this.message.raiseError("MFI_37970B77834E4334BDEDFA12CE496F47",
								implType, implNo);
					}
				}
			}
		}
	}

	/**
	 * Method to update Impl Types
	 * 
	 * @param implId
	 * @param implType
	 * @param implNo
	 * @param implTitle
	 */
	public void updateImplType(String implId, String implType, String implNo, String implTitle) {
		this.validator.checkMandatoryField("Impl Type", implType);
		this.validator.checkMandatoryField("Impl No", implNo);

		// An empty ID makes update and delete a silent no-op, though the mandatory field checks
		// still apply to the update.
		if (!StringUtils.isEmpty(implId)) {
			try {
				changeRequestDao.updateImplType(implId, implType, implNo, implTitle);
			} catch (DataIntegrityViolationException e) {
				logger.debug(e.getMessage(), e);
				this.message.raiseError("MFI_55699B0F5FF543DE9AF135AECA5F4CAE", implType, implNo);
			}
		}
	}

	/**
	 * Method to delete Impl Types
	 * @param implId
	 */
	public void deleteImplType(String implId) {
		if (!StringUtils.isEmpty(implId)) {
			try {
				changeRequestDao.deleteImplType(implId);
			} catch (DataIntegrityViolationException e) {
				logger.debug(e.getMessage(), e);
				this.message.raiseError("MFI_F36A3CFAB1F949718DD8AA596AE61644");
			}
		}

	}

	/**
	 * Returns the affected to resulting object rows of a change request, each with
	 * a roll-up indicator. An empty result yields one blank row.
	 * 
	 * @param changeRequestId
	 * @param whereClause
	 * @return the rows
	 */
	public List selectAffectedToResultingObjects(String changeRequestId,
			String whereClause) {
		List returnList = new ArrayList();
		List<Map> list = changeRequestDao.selectAffectedToResultingObjects(
				changeRequestId, whereClause);
		if (list.size() > 0) {
			String rollupFlag;
			// The change request lookup runs once, and only when there are rows. Its status
			// applies to every row in the loop.
			Map changeReqMap = changeRequestDao
					.selectChangeRequestInformation(changeRequestId);
			String changeRequestStatus = (String) changeReqMap
					.get("CHANGE_REQUEST_STATUS");
			for (Map map : list) {
				boolean fetchRollupIndicator = false;
				String affectedObjectId = (String) map
						.get("AFFECTED_OBJECT_ID");
				// The roll-up is only computed for rows with an affected object while the request
				// is outside APPROVED, IMPLEMENTATION, RESOLVED (MFG) and REJECTED. The comparison
				// ignores case. A null status counts as none of these, so it also triggers the
				// lookup.
				if (!StringUtils.equalsIgnoreCase(changeRequestStatus,
						"APPROVED")
						&& !StringUtils
								.equalsIgnoreCase(
										changeRequestStatus,
										"IMPLEMENTATION")
						&& !StringUtils
								.equalsIgnoreCase(
										changeRequestStatus,
										"RESOLVED (MFG)")
						&& !StringUtils
								.equalsIgnoreCase(changeRequestStatus,
										"REJECTED")
						&& StringUtils.isNotEmpty(affectedObjectId)) {
					fetchRollupIndicator = true;
				}
				if (StringUtils.isNotEmpty(affectedObjectId)
						&& fetchRollupIndicator) {

					int unApprovedObjects = changeRequestDao
							.selectUnapprovedObjects(changeRequestId,
									affectedObjectId);
					boolean yieldFound = false;
					if (unApprovedObjects == 0) {

						yieldFound = isImpactedYieldWithPendingActionsPlannedExist(
								changeRequestId, affectedObjectId);

					}
					// A check mark needs both a zero count of unapproved objects and no pending
					// yield. When the count is non-zero the yield lookup above is skipped, and the
					// row gets "ATTENTION".
					if (unApprovedObjects == 0 && !yieldFound) {
						rollupFlag = "CHECK_MARK";
					} else {
						rollupFlag = "ATTENTION";
					}
					map.put("ROLLUP_INDICATOR",
							rollupFlag);
				} else {
					rollupFlag = null;
					String affectedObjectType = (String) map
							.get("AFFECTED_OBJECT_TYPE");
					String resultingObjectType = (String) map
							.get("RESULTING_OBJECT_TYPE");
					String resultingObjectId = (String) map
							.get("RESULTING_OBJECT_ID");
					// Java's && binds tighter than ||, so this reads: a non-empty affected ID, or
					// both object types equal to "N/A". An affected ID only reaches this branch
					// when the request is in a closed status, and it then gets a check mark.
					if (StringUtils.isNotEmpty(affectedObjectId)
							|| SoluminaUtils.stringEquals(affectedObjectType,
									"N/A")
							&& SoluminaUtils
									.stringEquals(
											resultingObjectType,
											"N/A")) {
						rollupFlag = "CHECK_MARK";
					}
					// A resulting object ID sets a check mark even when the condition above left
					// the flag null.
					if (StringUtils.isNotEmpty(resultingObjectId)) {
						rollupFlag = "CHECK_MARK";
					}
					map.put("ROLLUP_INDICATOR",
							rollupFlag);
				}
				returnList.add(map);
			}
		}
		// An empty result becomes a single row with the expected keys, so callers always get at
		// least one row. The two ID columns hold a single space rather than null.
		if (returnList.size() == 0) {
			Map map = new HashMap();
			map.put("AFFECTED_OBJECT_ID",
					" ");
			map.put("AFFECTED_OBJECT_TYPE",
					null);
			map.put("AFFECTED_OBJECT_SUBTYPE",
					null);

			map.put("AFFECTED_OBJECT_NAME",
					null);
			map.put("AFFECTED_OBJECT_REV",
					null);
			map.put("AFFECTED_OBJECT_TITLE",
					null);
			map.put("RESULTING_OBJECT_ID",
					" ");
			map.put("RESULTING_OBJECT_TYPE",
					null);
			map.put("RESULTING_OBJECT_SUBTYPE",
					null);
			map.put("RESULTING_OBJECT_NAME",
					null);
			map.put("RESULTING_OBJECT_REV",
					null);
			map.put("RESULTING_OBJECT_TITLE",
					null);
			map.put("AFFECTED_OBJECT_REF1",
					null);
			map.put("AFFECTED_OBJECT_REF2",
					null);
			map.put("AFFECTED_OBJECT_REF3",
					null);
			map.put("AFFECTED_OBJECT_REF4",
					null);
			map.put("RESULTING_OBJECT_REF1",
					null);
			map.put("RESULTING_OBJECT_REF2",
					null);
			map.put("RESULTING_OBJECT_REF3",
					null);
			map.put("RESULTING_OBJECT_REF4",
					null);
			map.put("AFFECTED_RESULTING_ID",
					null);
			map.put("SECURITY_GROUP", null);
			map.put("DOC_TYPE", null);
			map.put("LVL", null);
			map.put("ROLLUP_INDICATOR", null);
			returnList.add(map);
		}
		return returnList;

	}

	/**
	 * Builds the side note text for an affected or resulting object.
	 * 
	 * @param affectedObjectId
	 * @param resultingObjectId
	 * @param calledFrom
	 * @param calledFromObject
	 * @param toolState
	 * @param changeNo
	 * @return the side note text
	 */
	public String sideNoteImplInfo(String affectedObjectId,
			String resultingObjectId, String calledFrom,
			String calledFromObject, String toolState, String changeNo) {
		StringBuilder sideNoteText = new StringBuilder();
		// The caller label is reworded into its display form before it is embedded in the side
		// note text.
		if (StringUtils.equalsIgnoreCase(calledFrom, "InspectionDefinitions")) {
			calledFrom = "Inspection Definitions";
		}
		Map changeReqDetailMap = changeRequestDao
				.selectChangeRequestDetail(changeNo);
		String affObjectEditMode = (String) changeReqDetailMap
				.get("AFFECTED_OBJECTS_EDITMODE");
		String resObjectEditMode = (String) changeReqDetailMap
				.get("RESULTING_OBJECTS_EDITMODE");

		// The suffix is appended to the parameter string. For example,
		// "AFFECTED_OBJECT_ID=A1,RESULTING_OBJECT_ID=" becomes
		// "AFFECTED_OBJECT_ID=A1,RESULTING_OBJECT_ID=,@READONLY=1".
		String readOnly = ",@READONLY=1";
		// Null or empty IDs become empty values, so both keys are always present in the parameter
		// string.
		String params = "AFFECTED_OBJECT_ID"
				+ "=" + StringUtils.defaultIfEmpty(affectedObjectId, "") + ","
				+

				"RESULTING_OBJECT_ID" + "="
				+ StringUtils.defaultIfEmpty(resultingObjectId, "");

		String affectedParams = params;
		String resultingParams = params;

		// Outside of plan edit mode both object lists are read only
		if (StringUtils.equalsIgnoreCase(toolState,
				"EditModes.EDIT_PL")) {
			// In plan edit mode each list is read-only only when its own edit mode is "Read Only"
			// (case ignored).
			if (StringUtils.equalsIgnoreCase(affObjectEditMode,
					"Read Only")) {
				affectedParams += readOnly;
			}
			if (StringUtils.equalsIgnoreCase(resObjectEditMode,
					"Read Only")) {
				resultingParams += readOnly;
			}
		} else {
			affectedParams += readOnly;
			resultingParams += readOnly;
		}

		// Any value other than exactly "Affected", null included, produces the resulting-objects
		// note.
		if (SoluminaUtils.stringEquals(calledFromObject,
				"Affected")) {
			sideNoteText.append(
					"<IMG \"LblAffectedObjectsSN,@Transparent=False\">\n")
					.append("<SHAPE=divider(color=$997050,height=2,width=400)>\n\n")
					.append("<S=@ChangedObjectsText>\n").append(calledFrom)
					.append("</S>").append("\n")

					.append("<IMG \"MFI_AEC7C34596494FEDA0AEFB1AA338C726(")
					.append(affectedParams).append(").@UDV\">").append("\n");

		} else {
			sideNoteText
					.append("<IMG \"LblResultingObjectsSN,@Transparent=False\">\n")
					.append("<SHAPE=divider(color=$997050,height=2,width=400)>\n\n")
					.append("<S=@ChangedObjectsText>\n").append(calledFrom)
					.append("</S>").append("\n")

					.append("<IMG \"MFI_AEC7C34596494FEDA0AEFB1AA338C726(")
					.append(resultingParams).append(").@UDV\">").append("\n");

		}
		return sideNoteText.toString();
	}

	public List selectReleasePackagePlannedActions(String pwpId,
			String whereClause) {
		List plannedActionsList = new ArrayList();
		// Without a work package ID the DAO is not queried and the placeholder row is returned.
		if (StringUtils.isNotEmpty(pwpId)) {
			plannedActionsList = changeRequestDao
					.selectReleasePackagePlannedActions(pwpId, whereClause);
		}
		if (plannedActionsList.size() == 0) {
			Map map = new HashMap();
			map.put("PLANNED_ACTION_DESC", null);
			map.put("PLANNED_ACTION_NOTE", null);
			map.put("OBJECT_TYPE", null);
			map.put("OBJECT_SUBTYPE", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_TITLE", null);
			map.put("PRIORITY", null);
			map.put("ASSIGNED_TO", null);
			map.put("SCH_START_DATE", null);
			map.put("SCH_END_DATE", null);
			map.put("CHANGE_TYPE", null);
			map.put("CHANGE_NO", null);
			map.put("CHANGE_REQUEST_STATUS", null);
			map.put("ACTION_STATUS", null);
			map.put("PLANNED_ACTION_ID", null);
			map.put("CHANGE_REQUEST_ID", null);
			map.put("RESULTING_OBJECT_ID", null);
			map.put("IMPACTED_OBJECT_ID", null);
			map.put("PLANNED_ACTION", null);
			map.put("ACTION_OBJECT_TYPE", null);
			map.put("DOC_TYPE", null);
			map.put("AFFECTED_OBJECT_ID", null);
			map.put("AFFECTED_OBJECT_TYPE", null);
			map.put("USED_IN_FLAG", null);
			map.put("REF1", null);
			map.put("REF2", null);
			map.put("REF3", null);
			map.put("REF4", null);
			map.put("SOURCE", null);
			map.put("ACTION_TYPE", null);
			map.put("SECURITY_GROUP", null);
			map.put("PLANNED_FLAG", null);
			map.put("OBJECT_NAME", null);
			map.put("OBJECT_NAME_DISP", null);
			// In the placeholder row this is the only column with a value, and it is set to "N".
			map.put("PLAN_OBSOLETE_FLAG", "N");
			plannedActionsList.add(map);
		}
		return plannedActionsList;
	}

	public List associateChangeRequest(String changeType, String changeNumber,
			String workFlow, String itemId, String bomId, String objectId,
			String stdOperObjectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String inspPlanId,
			Number inspPlanRev, String inspItemId, String ownerCode,
			Number inspDefRev, String orderId, String calledFrom) {

		// This overload passes null as the extra trailing argument.
		return associateChangeRequest(changeType, changeNumber, workFlow,
				itemId, bomId, objectId, stdOperObjectId, planId, planVersion,
				planRevision, planAlterations, inspPlanId, inspPlanRev,
				inspItemId, ownerCode, inspDefRev, orderId, calledFrom, null);
	}

}
