/*
 * Coordinates change requests, their planned actions and release packages. It completes or rolls
 * back planned actions and moves change request and release package statuses to match, and it
 * moves an output object into its planned action's release package. It also validates and performs
 * the push of the latest revision of a file or illustration into slides and standard text, and it
 * answers lookups about parent orders, free alteration numbers and orders that use earlier
 * revisions. selectPlannedActionRelatedMaps gathers the planned action, impacted, affected and
 * resulting object rows into one map, and the validation and push methods read from it. All
 * collaborators arrive through setters and hold no per-call data.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IStandardText;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.application.IWorkPackage;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Every field is a collaborator that only its setter writes, so methods share no state between
 * calls apart from those services.
 */
public class ChangeRequestHelperImpl implements IChangeRequestHelper {

	/**
	 * Used for release package lookups by plan, inspection definition, inspection plan and
	 * multimedia object, for package status, and for active tasks of a package.
	 */
	private IWorkPackageDao workPackageDao = null;
	/**
	 * Called only to recalculate the status of a package that an object was moved out of.
	 */
	private IWorkPackage workPackage = null;
	/**
	 * Writes planned action rows and release package statuses, and reports on remaining planned
	 * actions of a change request.
	 */
	private IReleasePackageDao releasePackageDao = null;
	/**
	 * Answers whether a package holds any planned action or any complete one, and whether a change
	 * request has an action taken.
	 */
	private IReleasePlanningDao releasePlanningDao = null;
	/**
	 * Reads planned actions and impacted, affected and resulting object rows, and writes change
	 * request statuses.
	 */
	private IChangeRequestDao changeRequestDao = null;
	private IValidator validator = null;
	/**
	 * Raises errors and shows notices by message id with positional arguments.
	 */
	private IMessage message = null;
	/**
	 * Source of multimedia object rows by object id (tag, revision, status, obsolete flag, PWP_ID,
	 * classification); callers here read only the first row.
	 */
	private ISlideDao slideDao = null;
	/**
	 * Finds the row of the latest revision for an object tag and type.
	 */
	private IFileDao fileDao = null;
	/**
	 * Reads standard text data and its links to multimedia objects, and repoints those links to a
	 * new object id.
	 */
	private IStandardTextDao standardTextDao = null;
	/**
	 * Reads order details, alteration numbers and orders that use earlier revisions of objects.
	 */
	private IOrderDao orderDao = null;

	/**
	 * These three services carry out the push work itself: file pushes into a slide, standardText
	 * rewrites links, and slide builds hints.
	 */
	@Reference
	private IFile file = null;
	@Reference
	private IStandardText standardText = null;
	@Reference
	private ISlide slide = null;

	/**
	 * Completes planned actions and advances the change request and release package. With no
	 * change request id and a Complete Task caller, it loads and processes every planned action
	 * linked to the given object keys. Otherwise it processes the single given action. For each
	 * action it writes the status and object keys. Complete Action also sets the change request to
	 * IMPLEMENTATION and makes a PENDING or IN QUEUE package ACTIVE. Resolve Change sets RESOLVED
	 * (MFG) once no active action remains.
	 */
	public void updatePlannedActionAndChangeRequest(String changeRequestId, String plannedActionId, String releasePackageId, String itemId, String bomId,
			String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId, String inspPlanId, Number inspPlanRevision,
			String inspOrderId, String inspDefItemId, String ownerCode, Number inspDefRevision, String calledFrom) {

		// calledFrom may carry several caller markers, so each is tested with contains. For
		// example, "Complete Action, Resolve Change" sets both the first and third flags.
		boolean isCalledFromCompleteAction = StringUtils.contains(calledFrom, "Complete Action");
		boolean isCalledFromCompleteTask = StringUtils.contains(calledFrom, "Complete Task");
		boolean isCalledFromResolveChange = StringUtils.contains(calledFrom, "Resolve Change");

		// Only a caller string exactly equal to "Complete Action" leaves the action IN PROCESS.
		// Any other value, including a combined one such as the example above, writes COMPLETE.
		String plannedActionStatus = "COMPLETE";
		if (StringUtils.equals(calledFrom, "Complete Action")) {
			plannedActionStatus = "IN PROCESS";
		}

		// Rows use the keys CHANGE_REQUEST_ID, PLANNED_ACTION_ID, PWP_ID and, for DAO rows,
		// PLANNED_ACTION, so the loop treats both sources alike. An empty DAO result means nothing
		// is updated.
		List<Map> changeAndPlannedActions = new ArrayList<Map>();
		if (StringUtils.isEmpty(changeRequestId) && isCalledFromCompleteTask) {
			changeAndPlannedActions = changeRequestDao.selectPlannedActions(itemId, bomId, objectId, planId, planVersion, planRevision, planAlterations, orderId,
					inspPlanId, inspPlanRevision, inspOrderId, inspDefItemId, ownerCode, inspDefRevision, null);
		} else {
			// This single row is built from the given ids and has no PLANNED_ACTION entry, so the
			// ignore list below cannot apply to it.
			Map<String, String> row = new HashMap<String, String>();
			row.put("CHANGE_REQUEST_ID", changeRequestId);
			row.put("PLANNED_ACTION_ID", plannedActionId);
			row.put("PWP_ID", releasePackageId);
			changeAndPlannedActions.add(row);
		}

		for (Map row : changeAndPlannedActions) {
			// The parameters are reused as loop variables, so each iteration replaces the caller's
			// ids with the row's values.
			changeRequestId = (String) row.get("CHANGE_REQUEST_ID");
			plannedActionId = (String) row.get("PLANNED_ACTION_ID");
			releasePackageId = (String) row.get("PWP_ID");

			String plannedAction = (String) row.get("PLANNED_ACTION");
			// Hold, split, cancel and file revision creation actions are left untouched when a
			// task completes.
			List<String> ignorePlannedActionList = new ArrayList<String>(Arrays.asList("PROCESS_ORDER_HOLD", "PROCESS_ORDER_SPLIT", "FILE_REV_CREATE",
					"PRODUCTION_HOLD", "INSP_HOLD", "INSP_ORDER_HOLD", "INSP_ORDER_CANCEL"));

			// Only a Complete Task caller skips these actions. Any other caller processes them
			// like any other action.
			boolean ignorePlannedAction = isCalledFromCompleteTask && StringUtils.isNotEmpty(plannedAction) && ignorePlannedActionList.contains(plannedAction);

			if (StringUtils.isNotEmpty(changeRequestId) && !ignorePlannedAction) {
				//Take action and complete plan action, Change status of Change request to IMPLEMENTATION
				if (isCalledFromCompleteTask && StringUtils.isEmpty(releasePackageId)) {
					// A task completion row may lack its package, so the package is taken from the
					// stored planned action.
					Map actionPlanInfo = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
					releasePackageId = (String) actionPlanInfo.get("PWP_ID");
				}
				if (isCalledFromCompleteAction) {
					// For Complete Action a release package is mandatory, whether it was supplied
					// or looked up.
					validator.checkMandatoryField("Release Package", releasePackageId);
				}
				
				// The object keys and the computed status are written on the planned action under
				// the current user. This happens for every caller, before any change request
				// status change.
				releasePackageDao.updatePlannedAction(plannedActionId, releasePackageId, changeRequestId, null, null, null, itemId, bomId, 
						objectId, planId, planVersion, planRevision, planAlterations, orderId, inspPlanId, inspPlanRevision, inspOrderId, inspDefItemId, 
						ownerCode, inspDefRevision, plannedActionStatus, ContextUtil.getUsername());
				
				if (isCalledFromCompleteAction) {
					changeRequestDao.updateChangeRequestStatus(changeRequestId, "IMPLEMENTATION", ContextUtil.getUsername(), true);
				}
				//Resolve change -->Updating status of change request depending on plan actions
				if (isCalledFromResolveChange) {
					// The change request becomes RESOLVED (MFG) only when this DAO call reports no
					// remaining active action.
					boolean isActiveActionExist = releasePackageDao.checkForCompletePlanActions(changeRequestId, plannedActionId);
					if (!isActiveActionExist) {
						changeRequestDao.updateChangeRequestStatus(changeRequestId, "RESOLVED (MFG)", ContextUtil.getUsername(), false);
					}
				}
				if (StringUtils.isNotEmpty(releasePackageId) && isCalledFromCompleteAction) {
					String releasePackageStatus = null;
					// A missing package row raises an error. If execution goes on, the status
					// stays null and neither branch below matches.
					try {
						releasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackageId);
					} catch (EmptyResultDataAccessException e) {
						message.raiseError("MFI_50245");
					}

					// A released or canceled package cannot take more work, so an error naming its
					// status is raised.
					if (StringUtils.equals(releasePackageStatus, "RELEASED") || StringUtils.equals(releasePackageStatus, "CANCELED")) {
						message.raiseError("MFI_52541", releasePackageStatus);
					}

					// Taking an action in a PENDING or IN QUEUE package makes it ACTIVE. An ACTIVE
					// package is left as it is.
					if (StringUtils.equals(releasePackageStatus, "PENDING") || StringUtils.equals(releasePackageStatus, "IN QUEUE")) {
						releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", releasePackageId, ContextUtil.getUsername());
					}
				}
			}
		}

	}

	/**
	 * Rolls planned actions back when their output object is deleted or reopened. For each linked
	 * action: a REJECTED change request raises an error, and a RESOLVED (MFG) one returns to
	 * IMPLEMENTATION. The action goes to IN PROCESS or PENDING, and on delete the package status
	 * is recalculated. A change request with no action taken drops back to APPROVED. Summary
	 * notices are shown once after the loop.
	 */
	@Override
	public void updateActionChangeStatusForObjectDeleteReopen(String itemId, String bomId, String objectId, String planId, Number planVersion, Number planRevision,
			Number planAlterations, String orderId, String inspPlanId, Number inspPlanRev, String inspOrderId, String inspItemId, String ownerCode,
			Number inspDefRev, String objectType, String calledFrom) {
		List changeRequestPlannedActions = releasePackageDao.selectPlannedActionsForOutputObject(itemId, bomId, objectId, planId, planVersion, planRevision,
				planAlterations, orderId, inspPlanId, inspPlanRev, inspOrderId, inspItemId, ownerCode, inspDefRev);

		// When no planned action references the object, nothing is updated and no message is
		// shown.
		if (changeRequestPlannedActions.size() > 0) {
			boolean showMessage = false;
			boolean showChangeStatusMsg = false;
			String changeNoList = "";
			// Sentinel meaning that no change number has been collected yet.
			String changeNoDummy = "Dummy";

			// REOPEN in any letter case gives IN PROCESS. Every other caller value gives PENDING.
			String actionStatus = StringUtils.equalsIgnoreCase(calledFrom, "REOPEN") ? "IN PROCESS" : "PENDING";

			for (int i = 0; i < changeRequestPlannedActions.size(); i++) {
				Map row = (Map) changeRequestPlannedActions.get(i);
				String changeStatus = (String) row.get("CHANGE_REQUEST_STATUS");
				String plannedActionId = (String) row.get("PLANNED_ACTION_ID");
				String changeRequestId = (String) row.get("CHANGE_REQUEST_ID");
				String changeNo = (String) row.get("CHANGE_NO");
				String releasePackage = (String) row.get("PWP_ID");

				//Throw error when change request status is REJECTED
				if (StringUtils.equals(changeStatus, "REJECTED")) {
					if (StringUtils.equalsIgnoreCase(calledFrom, "REOPEN")) {
						message.raiseError("MFI_D937979CF07E4C1A95863608211E12C4", objectType, changeNo, changeStatus);
					} else {
						message.raiseError("MFI_1CF30A281A744E0394F29F650C14A6B1", objectType, changeNo, changeStatus);
					}
					// Update status of change whose status is RESOLVED (MFG) to IMPLEMENTATION
				} else if (StringUtils.equals(changeStatus, "RESOLVED (MFG)")) {
					showChangeStatusMsg = true;
					// The first collected number replaces the sentinel and later ones are
					// appended. For example, C1 then C2 gives "C1,C2".
					if (StringUtils.equals(changeNoDummy, "Dummy")) {
						changeNoList = changeNo;
						changeNoDummy = changeNo;
					} else {
						changeNoList = changeNoList + "," + changeNo;
					}
					changeRequestDao.updateChangeRequestStatus(changeRequestId, "IMPLEMENTATION", ContextUtil.getUsername(), false);
					// The local status changes as well, so the APPROVED check at the end of this
					// iteration sees IMPLEMENTATION.
					changeStatus = "IMPLEMENTATION";
				}

				//Change planned action status to 'Pending' or 'In Process'
				int rowCount = 0;
				// Reopen changes only the action status, while deletion also passes the object
				// keys. The returned row count records whether anything changed.
				if (StringUtils.equals(calledFrom, "REOPEN")) {
					rowCount = releasePackageDao.updatePlannedActionStatus(plannedActionId, changeRequestId, actionStatus, ContextUtil.getUsername());
				} else {
					rowCount = releasePackageDao.updatePlannedActionWhenObjectDeleted(plannedActionId, changeRequestId, itemId, bomId, objectId, planId,
							planVersion, planRevision, planAlterations, orderId, inspPlanId, inspPlanRev, inspOrderId, inspItemId, ownerCode, inspDefRev, actionStatus,
							ContextUtil.getUsername());
				}
				// One updated action anywhere in the loop is enough to show the summary notice.
				if (!showMessage && rowCount > 0) {
					showMessage = true;
				}

				//Check active tasks and Change release package status to In Queue or Pending
				if (!StringUtils.equals(calledFrom, "REOPEN") && StringUtils.isNotEmpty(releasePackage)) {
					String releasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackage);
					if (StringUtils.equals(releasePackageStatus, "RELEASED") || StringUtils.equals(releasePackageStatus, "CANCELED")) {
						message.raiseError("MFI_52541", releasePackageStatus);
					}

					// This applies only when the package has no active tasks. If it still holds
					// planned actions but none are complete, it goes to IN QUEUE unless already
					// there. If it holds no planned actions, it goes back to PENDING. Otherwise it
					// keeps its status.
					if (StringUtils.equals(releasePackageStatus, "ACTIVE") || StringUtils.equals(releasePackageStatus, "IN QUEUE")) {
						List allRelPkgTask = workPackageDao.selectActiveTasks(releasePackage, false);
						if (allRelPkgTask.size() <= 0) {
							boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(releasePackage);
							if (isPlannedActionExistsInPkg) {
								boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(releasePackage);
								if (!isCompletePlannedActionExistsInPkg && !StringUtils.equals(releasePackageStatus, "IN QUEUE")) {
									releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "IN QUEUE", releasePackage, ContextUtil.getUsername());
								}
							} else {
								releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "PENDING", releasePackage, ContextUtil.getUsername());
							}
						}
					}
				}
				//Change status of change request whose plan action is changed to ‘APPROVED’
				if (rowCount > 0) {
					// A change request falls back to APPROVED only when it is in IMPLEMENTATION,
					// whether read or just set above, and no planned action of it counts as taken.
					boolean isPlannedActionTaken = releasePlanningDao.isPlannedActionTaken(changeRequestId);

					if (!isPlannedActionTaken && StringUtils.equals(changeStatus, "IMPLEMENTATION")) {
						changeRequestDao.updateChangeRequestStatus(changeRequestId, "APPROVED", ContextUtil.getUsername(), true);
					}
				}
			}
			//Show message that planned action status was changed to <Action Status>
			if (showMessage) {
				message.showMessage("MFI_6FF99EABD9BB44DA8A833CECFF3F084A", actionStatus);
			}
			//Show message listing the change requests moved from RESOLVED (MFG) back to IMPLEMENTATION
			if (showChangeStatusMsg) {
				message.showMessage("MFI_49EF3CE8AA244E9795303E6F710A8123", changeNoList);
			}
		}
	}

	/**
	 * Moves the planned action's output object into the action's release package when the object
	 * currently sits in a different one. The object is identified by the first non-empty key in
	 * the order plan, inspection definition, multimedia object, inspection plan, and the same
	 * order picks both the lookup and the update. Afterwards the package the object left is
	 * checked: released or canceled raises an error, and ACTIVE or IN QUEUE gets its status
	 * recalculated. A notice then names the type and both packages.
	 */
	public void updateReleasePackageOfObject(String changeRequestId, String plannedActionId) {

		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);

		String plannedActionReleasePackage = (String) plannedActionMap.get("PWP_ID");
		String actionObjectType = (String) plannedActionMap.get("ACTION_OBJECT_TYPE");
		String planId = (String) plannedActionMap.get("PLAN_ID");
		Number planVersion = (Number) plannedActionMap.get("PLAN_VERSION");
		Number planRevision = (Number) plannedActionMap.get("PLAN_REVISION");
		Number planAlterations = (Number) plannedActionMap.get("PLAN_ALTERATIONS");
		String inspectionItemId = (String) plannedActionMap.get("INSP_ITEM_ID");
		String ownerCode = (String) plannedActionMap.get("OWNER_CODE");
		Number inspectionDefRev = (Number) plannedActionMap.get("INSP_DEF_REV");
		String objectId = (String) plannedActionMap.get("OBJECT_ID");
		String inspPlanId = (String) plannedActionMap.get("INSP_PLAN_ID");
		Number inspPlanRev = (Number) plannedActionMap.get("INSP_PLAN_REV");

		// An action with none of the four keys has no object to move, so nothing happens.
		boolean validObjectForPackageChange = (StringUtils.isNotEmpty(planId) || StringUtils.isNotEmpty(inspectionItemId) || StringUtils.isNotEmpty(objectId) || StringUtils
				.isNotEmpty(inspPlanId));

		if (validObjectForPackageChange) {
			String releasePackageForObject = null;

			if (StringUtils.isNotEmpty(planId)) {
				try {
					// A missing row leaves the object's package null, which skips the move.
					releasePackageForObject = workPackageDao.selectPwpId(planId, planVersion, planRevision, planAlterations);
				} catch (EmptyResultDataAccessException e) {
				}
			} else if (StringUtils.isNotEmpty(inspectionItemId)) {
				try {
					releasePackageForObject = workPackageDao.selectPwpIdForInspectionDef(inspectionItemId, ownerCode, inspectionDefRev);
				} catch (EmptyResultDataAccessException e) {
				}
			} else if (StringUtils.isNotEmpty(objectId)) {
				// Multimedia objects read their package from the info row instead. No row also
				// means no package.
				List ObjectInfoList = slideDao.selectMultiMediaObjectInfo(objectId);
				if (ObjectInfoList.size() > 0) {
					Map objectTypeInfo = (Map) ObjectInfoList.get(0);
					releasePackageForObject = (String) objectTypeInfo.get("PWP_ID");
				}

			} else if (StringUtils.isNotEmpty(inspPlanId)) {
				try {
					releasePackageForObject = workPackageDao.selectPwpIdForInspectionPlan(inspPlanId, inspPlanRev);
				} catch (EmptyResultDataAccessException e) {
				}
			}

			// There is no move when the object has no package or is already in the action's
			// package, for example when both are P1.
			if (StringUtils.isNotEmpty(releasePackageForObject) && !StringUtils.equals(releasePackageForObject, plannedActionReleasePackage)) {

				if (StringUtils.isNotEmpty(planId)) {
					// A plan needs two updates: one moves the single plan between packages, and
					// the other sets the package on the process plan including its alterations.
					workPackageDao.updateWorkPackageForSinglePlan(plannedActionReleasePackage, releasePackageForObject, planId, planVersion, planRevision);
					workPackageDao.updateReleasePackageForProcessPlan(planId, planVersion, planRevision, planAlterations, plannedActionReleasePackage);
				} else if (StringUtils.isNotEmpty(inspectionItemId)) {
					workPackageDao.updateReleasePackageForInspectionDef(inspectionItemId, ownerCode, inspectionDefRev, plannedActionReleasePackage);
				} else if (StringUtils.isNotEmpty(objectId)) {
					workPackageDao.updateReleasePackageForMMObject(objectId, plannedActionReleasePackage);
				} else if (StringUtils.isNotEmpty(inspPlanId)) {
					workPackageDao.updateReleasePackageForInspectionPlan(inspPlanId, inspPlanRev, plannedActionReleasePackage);
				}

				// The status checked is that of the package the object left, not the action's
				// package.
				String releasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackageForObject);

				if (StringUtils.equals(releasePackageStatus, "RELEASED") || StringUtils.equals(releasePackageStatus, "CANCELED")) {
					message.raiseError("MFI_52541", releasePackageStatus);
				}

				// Only ACTIVE and IN QUEUE packages are recalculated. PENDING is left as it is.
				if (StringUtils.equals(releasePackageStatus, "ACTIVE") || StringUtils.equals(releasePackageStatus, "IN QUEUE")) {
					workPackage.updateRelPkgStausIfTaskNotExist(releasePackageForObject, releasePackageStatus);
				}
				message.showMessage("MFI_151381CAC1204F5B892AFC8B86166E64", actionObjectType, plannedActionReleasePackage, releasePackageForObject);
			}
		}
	}

	/**
	 * Return parent order id if exists otherwise null value return.<br>
	 * 1.If a 'CREATE_REWORK_ORDER' planned action exists for the given order id, <br>
	 * return the PARENT_ORDER_ID of that order.<br> 
	 * 2.Otherwise return null value.<br> 
	 */
	public String selectParentOrder(String orderId) {
		String impactedOrderId = null;
		List plannedActionList = changeRequestDao.selectPlannedActions(null, null, null, null, null, null, null, orderId, null, null, null, null, null, null,
				"CREATE_REWORK_ORDER");

		// Any matching action is enough, and the parent comes from the order row rather than from
		// the planned action.
		if (plannedActionList.size() > 0) {
			Map orderDetails = orderDao.selectOrderDetails(orderId);
			impactedOrderId = (String) orderDetails.get("PARENT_ORDER_ID");
		}

		return impactedOrderId;
	}

	/**
	 * Builds one map keyed AFFECTED_OBJECT_MAP, RESULTING_OBJECT_MAP, IMPACTED_OBJECT_MAP and
	 * PLANNED_ACTION_INFO_MAP. Each key starts with an empty map, so callers can use isEmpty or
	 * get when a lookup is skipped.
	 */
	@Override
	public Map<String, Map> selectPlannedActionRelatedMaps(String changeRequestId, String plannedActionId) {
		Map<String, Map> returnMap = new HashMap<String, Map>();
		String impactedObjectId;
		String resultingObjectId;
		String affectedObjectId;
		returnMap.put("AFFECTED_OBJECT_MAP", new HashMap());
		returnMap.put("RESULTING_OBJECT_MAP", new HashMap());
		returnMap.put("IMPACTED_OBJECT_MAP", new HashMap());
		returnMap.put("PLANNED_ACTION_INFO_MAP", new HashMap());

		//select details for plan action where plan action entered
		Map plannedActionInfo = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		returnMap.put("PLANNED_ACTION_INFO_MAP", plannedActionInfo);
		impactedObjectId = (String) plannedActionInfo.get("IMPACTED_OBJECT_ID");
		resultingObjectId = (String) plannedActionInfo.get("RESULTING_OBJECT_ID");
		affectedObjectId = (String) plannedActionInfo.get("AFFECTED_OBJECT_ID");

		//select details for impacted and its resulting objects
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			Map impactedObjInfoMap = changeRequestDao.selectImpactedObjectDetails(changeRequestId, impactedObjectId);
			returnMap.put("IMPACTED_OBJECT_MAP", impactedObjInfoMap);
			// When an impacted object exists, its affected object id replaces the one on the
			// planned action, and the first of its resulting objects is taken provisionally.
			affectedObjectId = (String) impactedObjInfoMap.get("AFFECTED_OBJECT_ID");

			List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
			if (resultingObject.size() > 0) {
				Map resultingObjInfoMap = (Map) resultingObject.get(0);
				returnMap.put("RESULTING_OBJECT_MAP", resultingObjInfoMap);
			}
		}

		//select details for affected object
		if (StringUtils.isNotEmpty(affectedObjectId)) {
			Map affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			returnMap.put("AFFECTED_OBJECT_MAP", affectedObjInfoMap);
		}

		//select details for resulting object if <RESULTING_OBJECT_ID> from plan action is not null
		if (StringUtils.isNotEmpty(resultingObjectId)) {
			// A resulting object named on the planned action itself wins over the one found
			// through the impacted object, because it is written last.
			Map resultingObjInfoMap = changeRequestDao.selectResultingObjectDetails(changeRequestId, resultingObjectId);
			returnMap.put("RESULTING_OBJECT_MAP", resultingObjInfoMap);
		}

		return returnMap;
	}

	/**
	 * Checks that a PUSH_LATEST_OBJECT action can be taken and raises an error in five cases.
	 * First, the object to push is not COMPLETE for the supported affected types. Second, the
	 * resulting object equals the affected one. Third, with no resulting object, the affected
	 * object is already the latest. Fourth, the resulting or affected object is obsolete. Fifth,
	 * for a file in an illustration, the relevant object is not COMPLETE. Other actions, and
	 * actions without an impacted object, pass unchecked.
	 */
	public void validateAffectedAndResultingObjectForPushLatestObject(String changeRequestId, String plannedActionId) {
		//Validations only apply to the "PUSH_LATEST_OBJECT" planned action
		//use below shared Function to get data in different maps bases on resulting ,impacted etc and decide below validation based on data comes in maps
		Map plannedActionAllMaps = selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
		Map plannedActionMap = (Map) plannedActionAllMaps.get("PLANNED_ACTION_INFO_MAP");
		String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");

		Map resultingInfo = (Map) plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
		if (StringUtils.equals(plannedAction, "PUSH_LATEST_OBJECT")) {
			Map impactedObjInfoMap = (Map) plannedActionAllMaps.get("IMPACTED_OBJECT_MAP");
			String impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");
			if (!impactedObjInfoMap.isEmpty()) {
				String objectTag = null;
				String resultingObjectTag = null;
				String objectRev = null;
				String resultingObjectRev = null;
				String obsoleteRecordFlag = null;
				String obsoleteRecordFlagResulting = null;
				String affectedLatestObjectStatus = null;
				String resultingObjectStatus = null;
				String pushedObjectStatus = null;
				String latestOfAffectedOrResultingObjectId = null;
				String pushedObjectRev = null;
				String pushedObjectTag = null;

				Map affectedObjInfoMap = (Map) plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");
				String affectedObjectObjectId = (String) affectedObjInfoMap.get("OBJECT_ID");
				String affectedObjectType = (String) affectedObjInfoMap.get("AFFECTED_OBJECT_TYPE");

				// The affected object's tag, revision and obsolete flag come from its multimedia
				// row. With no row they stay null.
				List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
				if (illustrationInfoList.size() > 0) {
					Map map = (Map) illustrationInfoList.get(0);
					objectTag = (String) map.get("OBJECT_TAG");
					objectRev = (String) map.get("OBJECT_REV");
					obsoleteRecordFlag = (String) map.get("OBSOLETE_RECORD_FLAG");
				}

				// Only these four affected types get the pushed-object status check. With a
				// resulting object it raises only for a Process Order impacted object. The
				// latest-revision path raises for any impacted type, with a different message.
				if (StringUtils.equals(affectedObjectType, "Standard Operation") || StringUtils.equals(affectedObjectType, "Standard Text")
						|| StringUtils.equals(affectedObjectType, "Illustration") || StringUtils.equals(affectedObjectType, "File")) {

					if (!resultingInfo.isEmpty()) {
						String resultingObjectObjectId = (String) resultingInfo.get("OBJECT_ID");
						if (!StringUtils.equals(affectedObjectObjectId, resultingObjectObjectId)) {
							latestOfAffectedOrResultingObjectId = resultingObjectObjectId;
							List infoListResulting = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);
							Map map = (Map) infoListResulting.get(0);
							pushedObjectTag = (String) map.get("OBJECT_TAG");
							pushedObjectRev = (String) map.get("OBJECT_REV");
							pushedObjectStatus = (String) map.get("STATUS");
							if (!StringUtils.equals(pushedObjectStatus, "COMPLETE")) {
								if (StringUtils.equals(impactedObjectType, "Process Order")) {
									message.raiseError("MFI_E86383B4C1214FE2809DF50A2774845F", affectedObjectType, pushedObjectTag + "/" + pushedObjectRev);
								}
							}
						}
					} else if (StringUtils.isNotEmpty(affectedObjectObjectId)) {

						// Without a resulting object, the object to push is the latest revision of
						// the affected object's tag.
						Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag, affectedObjectType);
						latestOfAffectedOrResultingObjectId = (String) latestRevObjectDetails.get("OBJECT_ID");
						pushedObjectTag = objectTag;
						pushedObjectRev = (String) latestRevObjectDetails.get("OBJECT_REV");
						pushedObjectStatus = (String) latestRevObjectDetails.get("STATUS");
						if (!StringUtils.equals(pushedObjectStatus, "COMPLETE")) {
							if (StringUtils.equals(impactedObjectType, "Process Order")) {
								message.raiseError("MFI_E86383B4C1214FE2809DF50A2774845F", affectedObjectType, pushedObjectTag + "/" + pushedObjectRev);
							} else {
								message.raiseError("MFI_A5AC3B4F03344B87B1274ABA305E04CF", affectedObjectType, pushedObjectTag + "/" + pushedObjectRev);
							}
						}
					}
				}

				Map impactedsResultingInfoMap = (Map) plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
				if (!impactedsResultingInfoMap.isEmpty()) {
					//Error when the resulting object is the same as the affected object
					String resultingObjectObjectId = (String) impactedsResultingInfoMap.get("OBJECT_ID");
					// Pushing an object onto itself is rejected, and the error includes the
					// action's description.
					if (StringUtils.equals(affectedObjectObjectId, resultingObjectObjectId)) {
						Map plannedActionMainInfo = changeRequestDao.selectMainPlannedActionInfo(plannedAction, impactedObjectType, "Impacted");
						String plannedActionDesc = (String) plannedActionMainInfo.get("PLANNED_ACTION_DESC");
						message.raiseError("MFI_93EE11B3C9714242B5949CF93FD342C5", objectTag + "/" + objectRev, plannedActionDesc);
					}

					// The resulting object's tag, revision, obsolete flag and status feed the
					// obsolete and file-in-illustration checks below.
					List resultingIllustrationInfoList = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);
					if (resultingIllustrationInfoList.size() > 0) {
						Map map = (Map) resultingIllustrationInfoList.get(0);
						resultingObjectTag = (String) map.get("OBJECT_TAG");
						resultingObjectRev = (String) map.get("OBJECT_REV");
						obsoleteRecordFlagResulting = (String) map.get("OBSOLETE_RECORD_FLAG");
						resultingObjectStatus = (String) map.get("STATUS");
					}
				} else if (StringUtils.isNotEmpty(affectedObjectObjectId)) {
					//Error when the affected object is already the latest revision
					Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag, affectedObjectType);
					String latestObjectId = (String) latestRevObjectDetails.get("OBJECT_ID");
					objectRev = (String) latestRevObjectDetails.get("OBJECT_REV");
					affectedLatestObjectStatus = (String) latestRevObjectDetails.get("STATUS");
					obsoleteRecordFlag = (String) latestRevObjectDetails.get("OBSOLETE_RECORD_FLAG");
					if (StringUtils.isNotEmpty(latestObjectId) && StringUtils.equals(affectedObjectObjectId, latestObjectId)) {

						Map plannedActionMainInfo = changeRequestDao.selectMainPlannedActionInfo(plannedAction, impactedObjectType, "Impacted");
						String plannedActionDesc = (String) plannedActionMainInfo.get("PLANNED_ACTION_DESC");
						message.raiseError("MFI_A150E4EE604F4894BABC11DD398914BA", objectTag, plannedActionDesc);
					}

				}

				// The resulting object's flag is checked first. The affected one raises only when
				// the resulting one is not obsolete.
				if (StringUtils.equals(obsoleteRecordFlagResulting, "Y")) {
					//Error when the resulting object is obsoleted
					message.raiseError("MFI_8C90CD57FA7344A4AD40C1D93BDEEC74", resultingObjectTag + "/" + resultingObjectRev);
				} else if (StringUtils.equals(obsoleteRecordFlag, "Y")) {
					//Error when the affected object is obsoleted
					message.raiseError("MFI_8C90CD57FA7344A4AD40C1D93BDEEC74", objectTag + "/" + objectRev);
				}

				// Only the resulting-object branch or the latest-revision branch above sets a
				// status, so at most one of the two checked here is non-empty.
				if (StringUtils.equals(affectedObjectType, "File") && StringUtils.equals(impactedObjectType, "Illustration")) {
					if (StringUtils.isNotEmpty(resultingObjectStatus) && !StringUtils.equals(resultingObjectStatus, "COMPLETE")) {
						message.raiseError("MFI_23B98C28569A4B8597D8A13F3D891EE7", resultingObjectTag + "/" + resultingObjectRev);
					} else if (StringUtils.isNotEmpty(affectedLatestObjectStatus) && !StringUtils.equals(affectedLatestObjectStatus, "COMPLETE")) {
						message.raiseError("MFI_23B98C28569A4B8597D8A13F3D891EE7", objectTag + "/" + objectRev);
					}
				}
			}
		}

	}

	/**
	 * Finds the first alteration number not yet used on the order. It tries the change number
	 * bare, then with -1, -2 and so on, so if CR100 and CR100-1 exist it returns CR100-2. The loop
	 * ends only when the DAO reports a free number.
	 */
	public String selectAvailableChangeNoWithPostfixAsAltNo(String orderId, String changeNo) {
		boolean alterationDescriptionExists;
		boolean continueAlterationNoCheck = true;
		String changeNoPostFix = "";
		int i = 0;
		while (continueAlterationNoCheck) {
			alterationDescriptionExists = orderDao.selectAlterationDescriptionAndTaskExists(orderId, changeNo + changeNoPostFix);
			if (alterationDescriptionExists) {
				i++;
				changeNoPostFix = "-" + i;
				continueAlterationNoCheck = true;
			} else {
				continueAlterationNoCheck = false;
				break;
			}
		}
		return changeNo + changeNoPostFix;
	}

	/**
	 * Performs a PUSH_LATEST_OBJECT action by replacing the affected object inside the planned
	 * action's object. The replacement is the resulting object or, when there is none, the latest
	 * revision of the affected object's tag. Other actions and actions without an impacted object
	 * do nothing.
	 */
	public void pushFileToSlideViaTakeAction(String changeRequestId, String plannedActionId) {

		Map plannedActionAllMaps = selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
		Map plannedActionMap = (Map) plannedActionAllMaps.get("PLANNED_ACTION_INFO_MAP");
		String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
		String plannedActionObjectId = (String) plannedActionMap.get("OBJECT_ID");
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");

		if (StringUtils.equals(plannedAction, "PUSH_LATEST_OBJECT")) {
			Map impactedObjInfoMap = (Map) plannedActionAllMaps.get("IMPACTED_OBJECT_MAP");
			String affectedObjectId = (String) impactedObjInfoMap.get("AFFECTED_OBJECT_ID");
			String objectTag = null;
			String objectRev = null;
			String latestOfAffectedOrResultingObjectId = null;
			if (!impactedObjInfoMap.isEmpty()) {
				Map impactedsAffectedObjectDetails = (Map) plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");
				String affectedObjectObjectId = (String) impactedsAffectedObjectDetails.get("OBJECT_ID");
				String affectedObjectType = (String) impactedsAffectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
				// With no multimedia row the tag stays null, and the latest-revision lookup below
				// receives that null tag.
				List fileInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
				if (fileInfoList.size() > 0) {
					Map map = (Map) fileInfoList.get(0);
					objectTag = (String) map.get("OBJECT_TAG");
					objectRev = (String) map.get("OBJECT_REV");
				}
				Map resultingInfoMap = (Map) plannedActionAllMaps.get("RESULTING_OBJECT_MAP");

				if (!resultingInfoMap.isEmpty()) {
					String resultingObjectObjectId = (String) resultingInfoMap.get("OBJECT_ID");

					// A resulting object equal to the affected one leaves the new id null when it
					// is passed to the push.
					if (!StringUtils.equals(affectedObjectObjectId, resultingObjectObjectId)) {
						latestOfAffectedOrResultingObjectId = resultingObjectObjectId;
					}
				} else if (StringUtils.isNotEmpty(affectedObjectObjectId)) {
					Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag, affectedObjectType);
					latestOfAffectedOrResultingObjectId = (String) latestRevObjectDetails.get("OBJECT_ID");
				}

				//do the push operation
				file.pushFileToSlide(affectedObjectObjectId, latestOfAffectedOrResultingObjectId, plannedActionObjectId, "N", changeRequestId, plannedActionId);
			}
		}
	}

	/**
	 * Replaces references to the affected file or illustration in the planned action's standard
	 * text with the resulting object, or with the affected object's latest revision. Each link row
	 * is repointed in the DAO. Unless a link sits inside an embedded text object, its text is also
	 * rewritten with a fresh hint. Afterwards a notice is shown when nothing was updated for a
	 * change request, or when embedded links were skipped.
	 */
	public void pushFileOrIllustrationToStandardTextViaTakeAction(String changeRequestId, String plannedActionId) {
		Map allPlannedActionInfo = selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
		Map plannedActionMap = (Map) allPlannedActionInfo.get("PLANNED_ACTION_INFO_MAP");
		String stdTextObjectId = (String) plannedActionMap.get("OBJECT_ID");
		Map affectedObjectInfo = (Map) allPlannedActionInfo.get("AFFECTED_OBJECT_MAP");
		String affectedObjectId = (String) affectedObjectInfo.get("AFFECTED_OBJECT_ID");
		String affectedObjectType = (String) affectedObjectInfo.get("AFFECTED_OBJECT_TYPE");
		String affectedObjectObjectId = (String) affectedObjectInfo.get("OBJECT_ID");
		String latestRev = null;
		Map resultingObjectInfo = (Map) allPlannedActionInfo.get("RESULTING_OBJECT_MAP");
		String objectTag = null;
		String objectRev = null;
		List illustrationInfoList;
		String latestOfAffectedOrResultingObjectId = null;
		illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
		if (illustrationInfoList.size() > 0) {
			Map map = (Map) illustrationInfoList.get(0);
			objectTag = (String) map.get("OBJECT_TAG");
			objectRev = (String) map.get("OBJECT_REV");
		}
		if (resultingObjectInfo.size() > 0) {
			String resultingObjectObjectId = (String) resultingObjectInfo.get("OBJECT_ID");
			if (!StringUtils.equals(affectedObjectObjectId, resultingObjectObjectId)) {
				latestOfAffectedOrResultingObjectId = resultingObjectObjectId;
			}
		} else if (StringUtils.isNotEmpty(affectedObjectId)) {
			Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag, affectedObjectType);
			latestOfAffectedOrResultingObjectId = (String) latestRevObjectDetails.get("OBJECT_ID");
			latestRev = "Y";
		}
		String objectDatColId;
		String parentReferenceId;
		String rtfLinkId;
		String text;
		String stringToBeMatched;
		int startIndex;
		int endIndex;
		String sub;
		int rowCount = 0;
		boolean oldRtfFound = false;

		if (StringUtils.isNotEmpty(latestOfAffectedOrResultingObjectId)) {
			String classification = "";
			String newHint = "";
			// The new object's classification decides the hint. Hint1 from the filled map is
			// attached to each rewritten link.
			classification = (String) ((Map) slideDao.selectMultiMediaObjectInfo(latestOfAffectedOrResultingObjectId).get(0)).get("CLASSIFICATION");
			Map<String, Object> returnReplacedTextMap = new ListOrderedMap();
			slide.createHintBasedOnClassification(latestOfAffectedOrResultingObjectId, "Latest", returnReplacedTextMap, true, classification);
			newHint = (String) returnReplacedTextMap.get("Hint1");
			// Each row is one link from the standard text to the old object, carrying its column
			// id, REF_ID and RTF link id.
			List stdTextTextMMObjectList = standardTextDao.selectStdTextMMObjectInfo(stdTextObjectId, affectedObjectObjectId);
			for (Iterator stdTextTextMMObjectIterator = stdTextTextMMObjectList.listIterator(); stdTextTextMMObjectIterator.hasNext();) {
				Map row = (Map) stdTextTextMMObjectIterator.next();
				objectDatColId = (String) row.get("OBJECT_DAT_COL_ID");
				parentReferenceId = (String) row.get("REF_ID");
				rtfLinkId = (String) row.get("RTF_LINK_ID");
				text = (String) standardTextDao.selectObjectInformation(stdTextObjectId).get("TEXT_DATA");
				// Locates the tag that holds this reference: sub runs from the last < before
				// "REF_ID=<id>" up to that match. If the reference is absent, indexOf gives -1,
				// lastIndexOf then gives -1, and sub stays empty.
				stringToBeMatched = "REF_ID=" + parentReferenceId;
				endIndex = text.indexOf(stringToBeMatched);
				sub = "";
				startIndex = text.lastIndexOf("<", endIndex);
				if (startIndex >= 0) {
					sub = text.substring(startIndex, endIndex);
				}
				// Links inside an embedded text object that have no RTF link id are skipped. When
				// a change request id is present, the skip is remembered so the later notice
				// explains it.
				if (StringUtils.isEmpty(rtfLinkId) && sub.contains("Embed(TextObject(") && StringUtils.isNotEmpty(changeRequestId)) {
					oldRtfFound = true;
					continue;
				} else if (sub.contains("Embed(TextObject(") && !StringUtils.isNotEmpty(rtfLinkId)) {
					continue;
				}
				// Repoints the stored object id of this link and counts the changed rows.
				rowCount += standardTextDao.updateObjectIdWithLatestObjectId(stdTextObjectId, latestOfAffectedOrResultingObjectId, affectedObjectObjectId,
						ContextUtil.getUsername(), latestRev, objectDatColId, parentReferenceId);
				// Embedded text object links with an RTF link id are repointed only in the DAO.
				// Plain links also get their text rewritten by the standard text service.
				if (!sub.contains("Embed(TextObject(")) {
					row.put("NEW_OBJECT_ID", latestOfAffectedOrResultingObjectId);
					row.put("Hint1", newHint);
					row.put("TEXT_DATA", text);
					row.put("STDTEXT_OBJECT_ID", stdTextObjectId);
					row.put("OLD_OBJECT_ID", affectedObjectObjectId);
					standardText.pushLatestLinks(row);
				}
			}

		}
		// When there is a change request and a new object but no link was updated, a notice names
		// the old object and the standard text.
		if (rowCount == 0 && StringUtils.isNotEmpty(changeRequestId) && StringUtils.isNotEmpty(latestOfAffectedOrResultingObjectId) && !oldRtfFound) {
			List stdTextInfoList = slideDao.selectMultiMediaObjectInfo(stdTextObjectId);
			String stdTextObjectTag = null;
			String stdTextObjectRev = null;
			if (stdTextInfoList.size() > 0) {
				Map map = (Map) stdTextInfoList.get(0);
				stdTextObjectTag = (String) map.get("OBJECT_TAG");
				stdTextObjectRev = (String) map.get("OBJECT_REV");
			}
			String dynamicVariable = message.buildUnformattedMessage("", "MFI_086C606DD0FE46059769EE698530288B", objectTag + "/" + objectRev, "", "", "");
			//keep only the first line of the message
			dynamicVariable = StringUtils.substring(dynamicVariable, 0, StringUtils.indexOf(dynamicVariable, '\n'));
			// For revision 1 or lower, the plain tag/revision is shown instead of the message
			// line.
			if (objectRev != null && NumberUtils.createBigDecimal(objectRev).intValue() <= 1) {
				dynamicVariable = objectTag + "/" + objectRev;
			}
			message.showMessage("MFI_165AD969B8E34AF59ED5E088BBB41A76", dynamicVariable, stdTextObjectTag + "/" + stdTextObjectRev);
		} else if (oldRtfFound) {
			// This notice is shown instead when embedded links were skipped, and it names the
			// affected object and the standard text.
			List stdTextInfoList = slideDao.selectMultiMediaObjectInfo(stdTextObjectId);
			String stdTextObjectTag = null;
			String stdTextObjectRev = null;
			if (stdTextInfoList.size() > 0) {
				Map map = (Map) stdTextInfoList.get(0);
				stdTextObjectTag = (String) map.get("OBJECT_TAG");
				stdTextObjectRev = (String) map.get("OBJECT_REV");
			}
			message.showMessage("MFI_080F34FA346243A6BBFA8F810DCAD4BB", objectTag + "/" + objectRev, stdTextObjectTag + "/" + stdTextObjectRev);
		}
	}

	/**
	 * Dispatches on the affected object type. Any other type returns an empty list.
	 */
	@Override
	public List orderUsingAllPreviousRevOfObjectAuthoredList(String affectedObjectTag, String affectedObjectRev, String affectedObjectVer, String affectedObjectType,
			String impactedOrderId) {

		List ordersUsingPreviousRevOfObject = new ArrayList();
		// Returns list of orders using a previous revision of the affected object
		if (StringUtils.equals(affectedObjectType, "Standard Text")) {
			ordersUsingPreviousRevOfObject = orderDao.selectOrdersUsingPreviousRevOfStandardText(affectedObjectTag, affectedObjectRev, affectedObjectVer, impactedOrderId);
		} else if (StringUtils.equals(affectedObjectType, "Illustration") || StringUtils.equals(affectedObjectType, "File")) {
			// pass slide if type is Illustration else send File

			if (StringUtils.equals(affectedObjectType, "Illustration")) {
				// An illustration is passed to the shared query as SLIDE, and a File is passed as
				// it is.
				affectedObjectType = "SLIDE";
			}
			ordersUsingPreviousRevOfObject = orderDao.selectOrdersUsingPreviousRevOfIllustrationsAndFile(affectedObjectTag, affectedObjectRev, affectedObjectVer,
					impactedOrderId, affectedObjectType);
		} else if (StringUtils.equals(affectedObjectType, "Standard Operation")) {
			ordersUsingPreviousRevOfObject = orderDao.selectOrdersUsingPreviousRevOfStandardOperation(affectedObjectTag, affectedObjectRev, affectedObjectVer, impactedOrderId);
		}
		return ordersUsingPreviousRevOfObject;

	}

	/**
	 * Returns 'PUSH_LATEST_OBJECT' in single quotes only when the impacted document is a Process
	 * Order and no order uses an earlier revision of the affected object. Otherwise it returns
	 * 'X'.
	 */
	@Override
	public String selectPlanActionNotToIncludeForImpactedObjects(String affectedObjectObjectId, String affectedObjectType, String impactedOrderId, String impactedDocType) {
		// Select Planned Actions (PA) not to include based on Impacted Doc Type,Affected Object Type for Impacted Doc View map
		String actionNotToInclude = "'X'";
		List ordersUsingPreviousRevOfObject = new ArrayList();
		if (StringUtils.equals(impactedDocType, "Process Order")) {
			List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
			String affectedObjectTag = null;
			String affectedObjectRev = null;
			if (illustrationInfoList.size() > 0) {
				Map map = (Map) illustrationInfoList.get(0);
				affectedObjectTag = (String) map.get("OBJECT_TAG");
				affectedObjectRev = (String) map.get("OBJECT_REV");
			}
			//exclude push when no order uses a previous revision of the affected object
			ordersUsingPreviousRevOfObject = orderUsingAllPreviousRevOfObjectAuthoredList(affectedObjectTag, affectedObjectRev, null, affectedObjectType, impactedOrderId);

			if (ordersUsingPreviousRevOfObject.size() <= 0) {
				actionNotToInclude = "'PUSH_LATEST_OBJECT'";
			}
		}
		return actionNotToInclude;
	}

	/**
	 * Setters for the collaborators. The methods above call these services without creating them,
	 * so everything a method uses must be set first.
	 */
	public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
		this.workPackageDao = workPackageDao;
	}

	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}

	public void setReleasePlanningDao(IReleasePlanningDao releasePlanningDao) {
		this.releasePlanningDao = releasePlanningDao;
	}

	public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
		this.changeRequestDao = changeRequestDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setFileDao(IFileDao fileDao) {
		this.fileDao = fileDao;
	}

	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;

	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setFile(IFile file) {
		this.file = file;
	}

	public void setStandardTextDao(IStandardTextDao standardTextDao) {
		this.standardTextDao = standardTextDao;

	}

	public void setWorkPackage(IWorkPackage workPackage) {
		this.workPackage = workPackage;
	}

	public void setSlide(ISlide slide) {
		this.slide = slide;
	}

	public void setStandardText(IStandardText standardText) {
		this.standardText = standardText;
	}

}
