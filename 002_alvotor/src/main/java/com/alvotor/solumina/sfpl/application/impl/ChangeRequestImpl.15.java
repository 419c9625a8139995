package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Change request services. Each collaborator field starts as null and must be set before any
 * method that uses it is called.
 */
public class ChangeRequestImpl  implements IChangeRequest {
	
	private IMessage message = null;

	private IValidator validator = null;

	private IChangeRequestDao changeRequestDao = null;

	private IPlanDao planDao = null;

	private IQueue queue = null;
	
	private IEvent event = null;

	private IReleasePackageDao releasePackageDao = null;

	private IWorkPackageDao workPackageDao = null;

	private IReleasePlanningDao releasePlanningDao = null;

	private IInspectionPlanDao inspectionPlanDao = null;

	private IBomDao bomDao = null;

	private IItemDao itemDao = null;

	private IInspectionDefinitionDao inspectionDefinitionDao = null;

	private ISlideDao slideDao = null;

	protected Log logger = LogFactory.getLog(ChangeRequestImpl.class);	

   /**
    * Deletes change associations 
    * 
    */
	public void deleteChangeAssciation(String changeRequestId,
			String impactedObjectId, String affectedObjectId, String resultingObjectId,
			String calledFrom, String source) {

		String changeType = null;
		String changeStatus = null;
		String workFlow = null;
		boolean changeStatusMsgShow = false;
		List changeRequestStatusList = null;

		try {
			if (StringUtils.isNotEmpty(changeRequestId)
					&& (StringUtils.equalsIgnoreCase(source, "Affected") || StringUtils
							.equalsIgnoreCase(source, "Resulting"))) {
				Map changeInfoMap = this.changeRequestDao.selectChangeRequestInformation(changeRequestId);
				changeStatus = (String) changeInfoMap.get("CHANGE_REQUEST_STATUS");
				changeType = (String) changeInfoMap.get("CHANGE_TYPE");
				workFlow = (String) changeInfoMap.get("WORK_FLOW");

				boolean isQueueEditPLMode = this.queue.doesEditModeStatusExists(StringUtils.upperCase("EditModes.EDIT_PL"), 
									changeStatus, "Change", changeType, workFlow);
				// When the status allows plan editing, no error is raised. Otherwise the message
				// lists every authoring status, for example "A/B" for two rows.
				if (!isQueueEditPLMode) {
					changeRequestStatusList = this.changeRequestDao.selectChangeAuthoringStatus(changeRequestId, null);
					
					// Join all authoring statuses with "/" for the error message
					for (int i = 0; i < changeRequestStatusList.size(); i++) {
						if (i == 0) {
							changeStatus = (String) ((Map) changeRequestStatusList.get(i)).get("STATUS");
						} else {
							changeStatus = changeStatus
									+ "/"
									+ (String) ((Map) changeRequestStatusList
											.get(i)).get("STATUS");
						}
					}

					changeStatusMsgShow = true;

				}

				if (changeStatusMsgShow) {
					if (StringUtils.equalsIgnoreCase(source, "Affected")) {
						this.message.raiseError("MFI_DDD80882A5A14EA6B62EBDAD0F8C6DD0", changeStatus);
					} else if (StringUtils.equalsIgnoreCase(source, "Resulting")) {
						this.message.raiseError("MFI_E23667BC773C4D589C604DE433717F12", changeStatus);
					}
				}
			}
		} catch (EmptyResultDataAccessException ex) {
			this.logger.debug(ex.getMessage(), ex);
		}

		try {
			// "Y" is passed on only when calledFrom is exactly "External".
			String isCallFromBIS = "N";
			if (SoluminaUtils.stringEquals(calledFrom, "External")) {
				isCallFromBIS = "Y";
			}
			if (StringUtils.isNotEmpty(impactedObjectId)) {
				int remainedPlannedActionsForImpactedObject = this.changeRequestDao
						.selectImpactedObjectPlannedActionCount(changeRequestId, impactedObjectId, true);

				// The impacted object is removed only when the DAO counts zero remaining planned
				// actions for it. Its "NONE" planned action is deleted before the impacted object
				// row. Any other count raises an error and deletes nothing.
				if (remainedPlannedActionsForImpactedObject == 0) {
					this.changeRequestDao.deletePlannedAction(changeRequestId, impactedObjectId, "NONE");
					this.changeRequestDao.deleteImpactedObject(changeRequestId, impactedObjectId);
				} else {
					this.message.raiseError("MFI_55293");
				}
			} else if (StringUtils.isNotEmpty(affectedObjectId)) {
				deleteAffectedOrResultingObjects(changeRequestId, affectedObjectId, "Affected Objects", isCallFromBIS);
			} else if (StringUtils.isNotEmpty(resultingObjectId)) {
				deleteAffectedOrResultingObjects(changeRequestId, resultingObjectId, "Resulting Objects", isCallFromBIS);
			}
		} catch (DataIntegrityViolationException e) {

			this.logger.debug(e.getMessage(), e);
			this.message.raiseError("MFI_55293");
		}

	}

	/**
	 * When ownerCode is set, the item id is moved to the inspection item id, unless an inspection
	 * item id is already given. Without an owner code, a standard operation id replaces objectId.
	 */
	@Override
	public List selectChangesAssociate(String itemId, String bomId,
			String objectId, String stdOperObjectId, String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String inspPlanId, Number inspPlanRev,
			String inspItemId, String ownerCode,
			Number inspDefRev, String orderId, 
            String whereClause){
		
		List changesAssociatedList = new ArrayList();
		
		if (StringUtils.isNotEmpty(ownerCode)) {
			
			if (StringUtils.isEmpty(inspItemId)
					&& StringUtils.isNotEmpty(itemId)) {
				inspItemId = itemId;
				itemId = null;
			}
		}else if(StringUtils.isNotEmpty(stdOperObjectId))
			{
			objectId=stdOperObjectId;
			}
		
		changesAssociatedList = changeRequestDao
				.selectChangesAssociated(itemId, bomId, objectId, planId,
						planVersion, planRevision, planAlterations,
						inspPlanId, inspPlanRev, inspItemId,
						ownerCode, inspDefRev, orderId,whereClause);
		
		// Return a single empty row when nothing is associated
		if(changesAssociatedList.size()<=0){
			
			Map map = new HashMap();
			
			map.put("CHANGE_TYPE", null);
			map.put("CHANGE_NO", null);
			map.put("WORK_FLOW", null);			
			map.put("SOURCE", null);
			map.put("CHANGE_REQUEST_ID", null);
			map.put("TITLE", null);			
			map.put("CHANGE_REQUEST_STATUS", null);
			map.put("REQUESTED_BY_USERID", null);
			map.put("COMMENTS", null);
			map.put("EFF_FROM", null);
			map.put("EFF_THRU", null);
			map.put("EFF_FROM_DATE", null);
			map.put("EFF_THRU_DATE", null);
			map.put("IMPACTED_OBJECT_ID", null);			
			map.put("AFFECTED_OBJECT_ID", null);
			map.put("AFFECTED_OBJECT_TYPE", null);
			map.put("AFFECTED_OBJECT_INFO", null);
			map.put("RESULTING_OBJECT_ID", null);
			map.put("SECURITY_GROUP", null);
			
			changesAssociatedList.add(map);
		}

		return changesAssociatedList;

	}
	
	
	/**
	 * Returns true when an impacted object of this affected object has a planned action flagged
	 * ATTENTION or PENCIL_MARK.
	 */
	public boolean isImpactedYieldWithPendingActionsPlannedExist(
			String changeRequestId, String affectedObjectId) {

		boolean yieldFound = false;
		Map affectedObjectDetails = this.changeRequestDao
				.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
		String affectedObjectType = (String) affectedObjectDetails
				.get("AFFECTED_OBJECT_TYPE");
		String itemId = (String) affectedObjectDetails.get("ITEM_ID");
		String bomId = (String) affectedObjectDetails.get("BOM_ID");
		String docNo = (String) affectedObjectDetails.get("OBJECT_ID");
		String planId = (String) affectedObjectDetails.get("PLAN_ID");
		Number planVersion = (Number) affectedObjectDetails.get("PLAN_VERSION");
		Number planRevision = (Number) affectedObjectDetails.get("PLAN_REVISION");
		Number planAlterations = (Number) affectedObjectDetails.get("PLAN_ALTERATIONS");
		String inspPlanId = (String) affectedObjectDetails.get("INSP_PLAN_ID");
		Number inspPlanRevision = (Number) affectedObjectDetails.get("INSP_PLAN_REV");
		String inspItemId = (String) affectedObjectDetails.get("INSP_ITEM_ID");
		String ownerCode = (String) affectedObjectDetails.get("OWNER_CODE");
		Number inspDefRevision = (Number) affectedObjectDetails.get("INSP_DEF_REV");
		
		String affectedObjectRef1 = null;
		String affectedObjectRef2 = null;
		String affectedObjectRef3 = null;
		String affectedObjectRef4 = null;
		List<List<Map>> impactedObjects = null;
	

		// Only the first non-empty id in this order sets the references: item, BOM, document,
		// plan, inspection plan, inspection item. For example, a row with both an item id and a
		// plan id is looked up as an item, and the plan version, revision and alterations are
		// never read.
		if (StringUtils.isNotEmpty(itemId)) {
			affectedObjectRef1 = itemId;
		} else if (StringUtils.isNotEmpty(bomId)) {
			affectedObjectRef1 = bomId;
		} else if (StringUtils.isNotEmpty(docNo)) {
			affectedObjectRef1 = docNo;
		} else if (StringUtils.isNotEmpty(planId)) {
			affectedObjectRef1 = planId;
			affectedObjectRef2 = planVersion.toString();
			affectedObjectRef3 = planRevision.toString();
			affectedObjectRef4 = planAlterations.toString();
		} else if (StringUtils.isNotEmpty(inspPlanId)) {
			affectedObjectRef1 = inspPlanId;
			affectedObjectRef3 = inspPlanRevision.toString();
		} else if (StringUtils.isNotEmpty(inspItemId)) {
			affectedObjectRef1 = inspItemId;
			affectedObjectRef2 = ownerCode;
			affectedObjectRef3 = inspDefRevision.toString();
		}

		// Used-for objects are searched first. Used-in objects are searched only when no ATTENTION
		// or PENCIL_MARK row is found here.
		impactedObjects = selectUsedForObjects(changeRequestId,
				affectedObjectType, affectedObjectRef1, affectedObjectRef2,
				affectedObjectRef3, affectedObjectRef4, affectedObjectId, "ALL",
				null,"YEILD");

		String actionFlag = null;
		// The inner break leaves only the current group. The check after it leaves the outer loop
		// as well.
		for (List<Map> ImpactedObjectsType : impactedObjects) {
			for (Map row : ImpactedObjectsType) {
				actionFlag = (String) row.get("ACTION_FLAG");
				if (SoluminaUtils.stringEquals(actionFlag, "ATTENTION")
						|| SoluminaUtils.stringEquals(actionFlag,
								"PENCIL_MARK")) {
					yieldFound = true;
					break;
				}
			}
			if (yieldFound) {
				break;
			}
		}

		if (!yieldFound) {
			impactedObjects = selectUsedInObjects(changeRequestId,
					affectedObjectType, affectedObjectRef1, affectedObjectRef2,
					affectedObjectRef3, affectedObjectRef4, affectedObjectId, "ALL",
					null);
			for (List<Map> ImpactedObjectsType : impactedObjects) {
				for (Map row : ImpactedObjectsType) {
					actionFlag = (String) row.get("ACTION_FLAG");
					if (SoluminaUtils.stringEquals(actionFlag, "ATTENTION")
							|| SoluminaUtils.stringEquals(actionFlag,
									"PENCIL_MARK")) {
						yieldFound = true;
						break;
					}

				}

				if (yieldFound) {
					return yieldFound;
				}

			}

		}
		return yieldFound;

	}

	/**
	 * Returns true at the first affected object of the change that has unapproved impacted objects
	 * or pending flagged actions. A change with no affected objects returns false.
	 */
	public boolean isYieldExistForChange(String changeRequestId,
			String affectedObjectId) {

		boolean yieldFound = false;
		// A null affectedObjectId passes null through as the filter, so every
		// affected-to-resulting row of the change is checked. Otherwise it becomes a quoted
		// condition, with single quotes doubled, so an id such as O'1 is sent as 'O''1'.
		List<Map> list = changeRequestDao.selectAffectedToResultingObjects(
				changeRequestId, (affectedObjectId==null?affectedObjectId:" AFFECTED_OBJECT_ID = '" + StringUtils.replace(affectedObjectId, "'", "''") + "'"));
		
		if(list.size()>0){
			for (Map map:list){
				affectedObjectId = (String) map.get("AFFECTED_OBJECT_ID");
				if (StringUtils.isNotEmpty(affectedObjectId)) {
					int unApprovedImpactedObjects = this.changeRequestDao.selectUnapprovedObjects(changeRequestId, affectedObjectId);
					// An affected object with unapproved impacted objects counts as a yield at
					// once. Only when the count is exactly zero are the pending planned actions of
					// its impacted objects looked up.
					if (unApprovedImpactedObjects == 0) {
						yieldFound = isImpactedYieldWithPendingActionsPlannedExist(changeRequestId, affectedObjectId);
					} else if (unApprovedImpactedObjects > 0) {
						yieldFound = true;
					}
					// The loop stops at the first affected object that yields. A later row with no
					// yield cannot reset the result to false.
					if(yieldFound){
					return yieldFound;
				}
					
			}
				
			
			}
			
		}
		
		return yieldFound;
	}

	
	/**
	 * The privilege, mandatory-field and change-status checks run before anything is read or
	 * changed. Actions that are COMPLETE or IN PROCESS cannot be delinked. Packages that are
	 * RELEASED or CANCELED cannot lose actions.
	 */
	public void delinkPlannedActionFromPkg(String changeRequestId,
			String plannedActionId) {


		this.validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
		this.validator.checkMandatoryField("Change Number", changeRequestId);
		Map changeInfoMap = this.changeRequestDao
				.selectChangeRequestInformation(changeRequestId);
		validateChangeStatus(changeInfoMap);
		Map plannedActionMap = this.changeRequestDao.selectActionPlanInfo(
				changeRequestId, plannedActionId);
		String actionStatus = (String) plannedActionMap.get("ACTION_STATUS");

		if (SoluminaUtils.stringEquals(actionStatus, "COMPLETE")
				|| SoluminaUtils.stringEquals(actionStatus, "IN PROCESS")) {
			this.message.raiseError("MFI_E6393995492B43FC9C36BB31ABA62D9B",
					actionStatus);
		}
		String oldReleasePackage = (String) plannedActionMap.get("PWP_ID");
		String oldReleasePackageStatus = this.workPackageDao
				.selectWorkPackageStatus(oldReleasePackage);
		if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "RELEASED")
				|| SoluminaUtils.stringEquals(oldReleasePackageStatus,
						"CANCELED")) {
			this.message.raiseError("MFI_52541", oldReleasePackageStatus);
		}

		// The package status is read before the delink so that the transitions below act on the
		// status as it was.
		this.changeRequestDao.delinkPlannedActionFromPkg(changeRequestId,
				plannedActionId, ContextUtil.getUsername());

		// Move the package status back when it no longer holds matching actions
		if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "IN QUEUE")) {
			boolean isAnyPlannedActionExistForRelPkg = this.releasePlanningDao
					.isActionExistsExcludingCurrentInPWP(oldReleasePackage,
							plannedActionId);
			if (!isAnyPlannedActionExistForRelPkg) {
				this.releasePackageDao.updateReleasePackageStatus(
						oldReleasePackageStatus, "PENDING",
						oldReleasePackage, ContextUtil.getUsername());
			}

		} else if (SoluminaUtils.stringEquals(oldReleasePackageStatus,
				"ACTIVE")) {
			List allRelPkgTask = this.workPackageDao.selectActiveTasks(
					oldReleasePackage, false);
			if (allRelPkgTask.size() <= 0) {
				boolean isPlannedActionExistsInPkg = this.releasePlanningDao
						.isActionExistsInPWP(oldReleasePackage);
				if (isPlannedActionExistsInPkg) {
					boolean isCompletePlannedActionExistsInPkg = this.releasePlanningDao
							.isCompleteActionExistsInPWP(oldReleasePackage);

					if (!isCompletePlannedActionExistsInPkg) {
						this.releasePackageDao.updateReleasePackageStatus(
								oldReleasePackageStatus, "IN QUEUE",
								oldReleasePackage, ContextUtil.getUsername());
					}

				} else {
					this.releasePackageDao.updateReleasePackageStatus(
							oldReleasePackageStatus, "PENDING",
							oldReleasePackage, ContextUtil.getUsername());
				}
			}
		
		}
		
	}

	/**
	 * An empty result is returned as one row with every column null. The date columns are cast so
	 * that their null values are typed as dates.
	 */
	public List selectAffectedObjAllPlannedActions(String affectedObjectId,
			String resultingObjectId, String changeRequestId, String whereClause) {
		List allActions = this.changeRequestDao.selectAffectedObjAllPlannedActions(
				affectedObjectId, resultingObjectId, changeRequestId, whereClause);
		// Return a single empty row when no planned actions exist
		if (allActions.size() == 0) {
			Map map = new HashMap();
			map.put("OBJECT_ID", null);
			map.put("OBJECT_TYPE", null);
			map.put("OBJECT_SUBTYPE", null);
			map.put("OBJECT_NAME", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_TITLE", null);
			map.put("OBJECT_REF1", null);
			map.put("OBJECT_REF2", null);
			map.put("OBJECT_REF3", null);
			map.put("OBJECT_REF4", null);
			map.put("PLANNED_ACTION_ID", null);
			map.put("PLANNED_ACTION", null);
			map.put("ACTION_STATUS", null);
			map.put("PLANNED_ACTION_DESC", null);
			map.put("PLANNED_ACTION_NOTE", null);
			map.put("ASSIGNED_TO", null);
			map.put("PRIORITY", null);
			map.put("SCH_START_DATE", (java.util.Date)null);
			map.put("SCH_END_DATE", (java.util.Date)null);
			map.put("ACTUAL_DATE", (java.util.Date)null);
			map.put("PWP_ID", null);
			map.put("SOURCE", null);
			map.put("SECURITY_GROUP", null);
			map.put("PLANNED_FLAG",null);

			allActions.add(map);
		}
		return allActions;

	}

	/**
	 * Always returns one row holding OBJECT_TYPE, which stays null when no id matches or a lookup
	 * finds nothing. The order id wins over every other id, then the owner code, object,
	 * inspection plan, plan, BOM and item.
	 */
	public List selectObjectType(String itemId, String bomId, String objectId,
			String stdOperObjectId, String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String inspPlanId, Number inspPlanRev,
			String inspItemId, String ownerCode,
			Number inspDefRev, String orderId) {

		String objectType = null;
		Map objectTypeInfo = new HashMap();

		if (StringUtils.isNotEmpty(orderId)) {
			objectType = "Process Order";
		} else if (StringUtils.isNotEmpty(ownerCode)) {

			if (StringUtils.isEmpty(inspItemId)
					&& StringUtils.isNotEmpty(itemId)) {
				inspItemId = itemId;
				itemId = null;
			}

			objectTypeInfo = this.inspectionDefinitionDao
					.selectInspectionDefinitionDrawingInfo(inspItemId,
							ownerCode, inspDefRev);
			objectType = (String) objectTypeInfo.get("DOC_TYPE");
		} else if (StringUtils.isNotEmpty(objectId)) {
			List objectInfoList = this.slideDao.selectMultiMediaObjectInfo(objectId);
			// Only the first multimedia row is used. Any type other than STDTEXT, STDOPER or SLIDE
			// is reported as "File".
			if (objectInfoList.size() > 0) {
				objectTypeInfo = (Map) objectInfoList.get(0);
				String tempObjectType = (String) objectTypeInfo.get("OBJECT_TYPE");
				if (SoluminaUtils.stringEquals(tempObjectType, "STDTEXT")) {
					objectType = "Standard Text";
				} else if (SoluminaUtils
						.stringEquals(tempObjectType, "STDOPER")) {
					objectType = "Standard Operation";
				} else if (SoluminaUtils.stringEquals(tempObjectType, "SLIDE")) {
					objectType = "Illustration";
				} else {
					objectType = "File";
				}
			}
		} else if (StringUtils.isNotEmpty(inspPlanId)) {
			objectTypeInfo = this.inspectionPlanDao.selectInspectionPlanDetail(inspPlanId, inspPlanRev);
			objectType = (String) objectTypeInfo.get("DOC_TYPE");
		} else if (StringUtils.isNotEmpty(planId)) {
			objectTypeInfo = this.planDao.selectPlanOFDInfo(planId, planVersion,
							planRevision, planAlterations);
			objectType = (String) objectTypeInfo.get("DOC_TYPE");
		} else if (StringUtils.isNotEmpty(bomId)) {
			objectTypeInfo = this.bomDao.selectBomInfo(bomId);
			objectType = (String) objectTypeInfo.get("BOM_TYPE");
		} else if (StringUtils.isNotEmpty(itemId)) {
			objectTypeInfo = this.itemDao.selectItemDetails(itemId);
			objectType = (String) objectTypeInfo.get("ITEM_TYPE");
		}

		List returnList = new ArrayList();
		Map map = new HashMap();
		map.put("OBJECT_TYPE", objectType);
		map.put("SECURITY_GROUP", null);
		returnList.add(map);
		return returnList;
	}
	
	/**
	 * The same action is applied to each of the three fixed blocks in turn.
	 */
	public void collapseAllBlock(String expandCollapseAction) {

		List<String> blockIdstoCollapse = new ArrayList();
		blockIdstoCollapse.add("ChangeRequestInformationId");
		blockIdstoCollapse.add("AffectedObjectsId");
		blockIdstoCollapse.add("ResultingObjectsId");

		for (String block : blockIdstoCollapse) {
			this.event.expandCollapseLabel(block, expandCollapseAction);
		}

	}
	
	public List selectPwpChangeReqHierarchy(String whereClause) {

		List<Map> pwpChangeReqHierarchyList = changeRequestDao.selectPwpChangeReqHierarchyList(whereClause);
		
		// An empty hierarchy is replaced with the list built by
		// prepareEmptypwpChangeReqHierarchyList.
		if (pwpChangeReqHierarchyList.isEmpty()) {
			return prepareEmptypwpChangeReqHierarchyList();
		}
		
		return pwpChangeReqHierarchyList;
	}
	 
}
