package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfwid.application.IBuildPart;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class ReleasePackageImpl implements IReleasePackage {

	IReleasePackageDao releasePackageDao = null;
	private IChangeRequestDao changeRequestDao = null;
	private IOrderDao orderDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IMessage message=null;
	private IValidator validator= null;
	private IItemDao itemDao = null;
	private IBomDao bomDao = null;
	private IReleasePlanningDao releasePlanningDao = null;
	private IBuildPart buildPart = null;
	private IWorkPackageDao workPackageDao = null;
	private IChangeRequestHelper changeRequestHelper = null;

	@Reference
	private IOrder order= null;

	/**
	 * Only PUSH_LATEST_OBJECT actions on the four listed object types are forwarded. Both the
	 * impacted and affected ids must be non-empty, although neither is passed on.
	 */
	protected void pushLatestObjects(String plannedActionId, String changeRequestId, String releasePackageId, String affectedObjectType, String affectedObjectObjectId, String impactedObjectId, String plannedAction, String latestOfAffectedOrResultingObjectId, String objectTag, String objectRev) {
		boolean isNottEmptyImpactedObjectIdAndAffectedObjectObjectId = StringUtils.isNotEmpty(impactedObjectId) && StringUtils.isNotEmpty(affectedObjectObjectId);
		if (isNottEmptyImpactedObjectIdAndAffectedObjectObjectId &&
			SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT") &&
			Arrays.asList(new String[]{"Standard Text",
					"Illustration",
					"File",
					"Standard Operation"}).contains(affectedObjectType)) {
			order.pushLatestObjects(objectTag, latestOfAffectedOrResultingObjectId,objectRev, affectedObjectType, null, changeRequestId, plannedActionId, releasePackageId);
		}
	}

	/**
	 * Only the first row of the resulting info is used. The build part is left unchanged when the
	 * resulting BOM is empty, equals the order's BOM, or the used-in flag is "Y".
	 */
	protected void updateBuildPartAndBomForOrder(String orderId, String oldPartNo, String oldPartRev, String oldMfgBomChg, String oldMfgBomNo, String orderBomId, String orderUom, String oldAsgnWorkLocation, String oldLocId, String oldProgram, String usedInFlag, List resultingInfo) {
		if (!resultingInfo.isEmpty()) {
			Map resultingInfoMap = (Map) resultingInfo.get(0);
			String resultingBomId = (String) resultingInfoMap.get("BOM_ID");
			if (StringUtils.isNotEmpty(resultingBomId) && !SoluminaUtils.stringEquals(orderBomId, resultingBomId) && !SoluminaUtils.stringEquals(usedInFlag, "Y")) {
				List bomInfo = bomDao.selectMbomNoLevelInformation(resultingBomId);
				updateBuildPartPreUsingBomInfo(orderId, oldPartNo, oldPartRev, oldMfgBomChg, oldMfgBomNo, orderUom, oldAsgnWorkLocation, oldLocId, oldProgram, resultingBomId, bomInfo);
			}
		}
	}
	

	/**
	 * Only the first BOM row is used. The location and program check runs before the build part
	 * update, so a mismatch raises an error before anything is written.
	 */
	protected void updateBuildPartPreUsingBomInfo(String orderId, String oldPartNo, String oldPartRev, String oldMfgBomChg, String oldMfgBomNo, String orderUom, String oldAsgnWorkLocation, String oldLocId, String oldProgram, String resultingBomId, List bomInfo) {
		if (!bomInfo.isEmpty()) {
			Map bomInfoMap = (Map) bomInfo.get(0);
			String bomLocId = (String) bomInfoMap.get("LOCATION_ID");
			String bomLoc = bomDao.selectWorkLocation(bomLocId);
			String resultingBomItemId = (String) bomInfoMap.get("ITEM_ID");
			Map bomItemInfo = itemDao.selectPartInformation(resultingBomItemId);
			String bomPartNo = (String) bomItemInfo.get("PART_NO");
			String bomPartChg = (String) bomItemInfo.get("PART_CHG");
			String itemType = (String) bomItemInfo.get("ITEM_TYPE");
			String itemSubtype = (String) bomItemInfo.get("ITEM_SUBTYPE");
			String bomProgram = (String) bomInfoMap.get("PROGRAM");
			String newMfgBomChg = "";
			String newMfgBomNo = "";
			raiseErrorIfDifferentLocationOrProgram(oldAsgnWorkLocation, oldLocId, oldProgram, bomLocId, bomLoc, bomProgram);
			
			// The manufacturing BOM number and change are carried over only when the order already
			// had both. Otherwise empty strings are passed.
			if (StringUtils.isNotEmpty(oldMfgBomNo) && StringUtils.isNotEmpty(oldMfgBomChg)) {
				newMfgBomChg = (String) bomInfoMap.get("MFG_BOM_CHG");
				newMfgBomNo = (String) bomInfoMap.get("BOM_NO");
			}
			String newBomId = resultingBomId;
			String newPartNo = bomPartNo;
			String newPartRev = bomPartChg;
			//Update Build Part 
			buildPart.updateBuildPartPre(orderId, oldPartNo, oldPartRev, newPartNo, newPartRev, null, newMfgBomChg, itemType, itemSubtype, newMfgBomNo, newBomId, null,  orderUom, null, bomLoc, bomProgram);
		}
	}

	@Override
	public void raiseErrorIfDifferentLocationOrProgram(String oldAsgnWorkLocation, String oldLocId, String oldProgram, String bomLocId, String bomLoc, String bomProgram) {
		// The comparison uses the location ids, while the message shows the work location names.
		// An empty value is displayed as "Empty".
		if (isLocationOrProgramDifferent(oldLocId, oldProgram, bomLocId, bomProgram))
			message.raiseError("MFI_EDC7DADDB80141B58FC50A289824E4A3", StringUtils.defaultIfEmpty(oldAsgnWorkLocation, "Empty"), StringUtils.defaultIfEmpty(oldProgram, "Empty"), StringUtils.defaultIfEmpty(bomLoc, "Empty"), StringUtils.defaultIfEmpty(bomProgram, "Empty"));
	}

	protected boolean isLocationOrProgramDifferent(String oldLocId, String oldProgram, String bomLocId, String bomProgram) {
		return !SoluminaUtils.stringEquals(bomLocId, oldLocId) || !SoluminaUtils.stringEquals(bomProgram, oldProgram);
	}

	/**
	 * The caller must pass a non-empty list, because the first row is read without a size check.
	 */
	protected void updateBuildPartForOrder(String orderId, String oldPartNo, String oldPartRev, String orderItemId, String orderUom, String oldAsgnWorkLocation, String oldProgram, String usedInFlag, List resultingInfo) {
		Map resultingInfoMap = (Map) resultingInfo.get(0);
		String resultingItemId = (String) resultingInfoMap.get("ITEM_ID");
		
		// Same skip rules as the BOM path. Here the BOM fields are cleared, and the order's own
		// work location and program are kept.
		if (StringUtils.isNotEmpty(resultingItemId) && !SoluminaUtils.stringEquals(orderItemId, resultingItemId) && !SoluminaUtils.stringEquals(usedInFlag, "Y")) {
				Map map = itemDao.selectPartInformation(resultingItemId);
				String newPartNo = (String) map.get("PART_NO");
				String newPartRev = (String) map.get("PART_CHG");
				String newBomId = null;
				String newBomChg = null;

				String itemType = (String) map.get("ITEM_TYPE");
				String itemSubtype = (String) map.get("ITEM_SUBTYPE");
				buildPart.updateBuildPartPre(orderId, oldPartNo, oldPartRev, newPartNo, newPartRev, null, newBomChg, itemType, itemSubtype, newBomId, null, null, orderUom, null, oldAsgnWorkLocation, oldProgram);
		}
	}

	public void startAlterPushLatestAndUpdatePlannedAction(String plannedActionId, String changeRequestId,
			String releasePackageId, String orderId) {
		Map orderDetails = orderDao.selectOrderDetails(orderId);
		String orderType = (String) orderDetails.get("ORDER_TYPE");
		String changeNo = (String) changeRequestDao.selectChangeRequestInformation(changeRequestId).get("CHANGE_NO");
		// The alteration number is derived from the change number of the change request.
		String returnedChangeNoToPopulate = changeRequestHelper.selectAvailableChangeNoWithPostfixAsAltNo(orderId, changeNo);
		// The session is set before the alteration screen opens, so that screen can read the
		// change request, package and planned action.
		setTakeActionSessionValues(changeRequestId, releasePackageId, plannedActionId);
		StringBuffer parameters = new StringBuffer();
		parameters.append("ORDER_ID=").append(wrapUtils.wrapValue(orderId))
					.append(",PWP_ID=").append(wrapUtils.wrapValue(releasePackageId))
					.append(",ALT_NO=").append(wrapUtils.wrapValue(returnedChangeNoToPopulate))
					.append(",ORDER_TYPE=").append(wrapUtils.wrapValue(orderType));
		event.showUdv("MFI_1002186", "Insert", LanguageUtils.getMessage("alteration.start"), null, parameters.toString());
	}

	public void movePlannedAction(String changeRequestId, String plannedActionId, String newReleasePackageId) {
		validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
		validator.checkUserPrivilege("RELEASE_PACKAGE_EDIT");
		String updateUserId = ContextUtil.getUsername();
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String actionStatus = (String) plannedActionMap.get("ACTION_STATUS");
		// A planned action that is IN PROCESS cannot be moved, so this check runs before the
		// action row is touched.
		if(SoluminaUtils.stringEquals(actionStatus, "IN PROCESS")){
			message.raiseError("MFI_CEC3528BC1784EA898700C4BEE350211", actionStatus);
		}
		// Get action details - current working package/work package
		String oldReleasePackage = (String) plannedActionMap.get("PWP_ID");
		String oldReleasePackageStatus = "";
		/*
		 * Update only WorkPackage in Planned action
		 */
		releasePackageDao.updatePlannedActionReleasePackageOnly(changeRequestId, plannedActionId, newReleasePackageId, updateUserId);
		//check work package status
		if (StringUtils.isNotEmpty(oldReleasePackage)) {
			// Neither the source nor the target package may be RELEASED or CANCELED. An empty
			// package id on either side skips that side's check.
			String pwpStatus = workPackageDao.selectWorkPackageStatus(oldReleasePackage);
			if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED") || SoluminaUtils.stringEquals(pwpStatus, "CANCELED"))
				message.raiseError("MFI_52541", pwpStatus);
		}

		if (StringUtils.isNotEmpty(newReleasePackageId)) {
			String pwpStatus = workPackageDao.selectWorkPackageStatus(newReleasePackageId);
			if (SoluminaUtils.stringEquals(pwpStatus, "RELEASED") || SoluminaUtils.stringEquals(pwpStatus, "CANCELED"))
				message.raiseError("MFI_52541", pwpStatus);
		}

		/*
		 * Update the status of the old release package when it differs from the new one:
		 * - IN QUEUE: if no other planned action exists, set status to PENDING
		 * - ACTIVE: if no open task exists and no planned action exists, set status to PENDING;
		 *   if no open task exists and planned actions exist but none is complete, set status to IN QUEUE
		 */
		if (StringUtils.isNotEmpty(oldReleasePackage) && !SoluminaUtils.stringEquals(oldReleasePackage, newReleasePackageId)) {
			oldReleasePackageStatus = workPackageDao.selectWorkPackageStatus(oldReleasePackage);
			if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "IN QUEUE")) {
				// This excludes the moved action explicitly, so it does not count toward keeping
				// the old package IN QUEUE.
				boolean isAnyPlannedActionExistForRelPkg = releasePlanningDao.isActionExistsExcludingCurrentInPWP(oldReleasePackage, plannedActionId);
				if (!isAnyPlannedActionExistForRelPkg) //just mark PWP as "PENDING" as PWP only exists without action
					releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus, "PENDING", oldReleasePackage, ContextUtil.getUsername());
			} else if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "ACTIVE")) {
				List allRelPkgTask = workPackageDao.selectActiveTasks(oldReleasePackage, false);
				// ACTIVE is only downgraded when no active task remains. While any task is open,
				// the package stays ACTIVE.
				if (allRelPkgTask.size() <= 0) {
					boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(oldReleasePackage);
					if (isPlannedActionExistsInPkg) {
						boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(oldReleasePackage);
						// If a complete action is still present, the package keeps its ACTIVE
						// status.
						if (!isCompletePlannedActionExistsInPkg)
							releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus, "IN QUEUE", oldReleasePackage, ContextUtil.getUsername());						
					} else
						releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus, "PENDING", oldReleasePackage, ContextUtil.getUsername());
				}
			}
		}

		/*
		* Set the new release package status when it is PENDING or IN QUEUE:
		* if a complete planned action exists make it "ACTIVE", else make it "IN QUEUE"
		*/
		if (StringUtils.isNotEmpty(newReleasePackageId)) {
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(newReleasePackageId);
			// Only PENDING or IN QUEUE packages are re-evaluated. ACTIVE and other statuses on the
			// target are left as they are.
			if (SoluminaUtils.stringEquals(releasePackageStatus, "PENDING") || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
				boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(newReleasePackageId);
				if (isCompletePlannedActionExistsInPkg) 
					releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", newReleasePackageId, ContextUtil.getUsername());
				else 
					releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "IN QUEUE", newReleasePackageId, ContextUtil.getUsername());
			}
		}
	}

	public void executeActionForSplitProcessOrder(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
		// The order is looked up only when the resulting id is empty, so in practice only the
		// impacted id reaches the query. For example, with an empty impacted id and a resulting id
		// "R1", no lookup happens and the mandatory-field error follows.
		String passedImpactedOrResultingId= StringUtils.defaultIfEmpty(impactedObjectId, resultingObjectId);
		String orderId = null;
		if (StringUtils.isEmpty(resultingObjectId) && StringUtils.isNotEmpty(passedImpactedOrResultingId)) {
			Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
			orderId = (String) impactedObjectDetails.get("ORDER_ID");			
		}
		// Reset the take-action session values to this planned action
		clearTakeActionSessionValues(null);
		setTakeActionSessionValues(changeRequestId, releasePackageId, plannedActionId);
		if(StringUtils.isEmpty(orderId)){
			message.raiseError("MANDATORY_FIELD", "Order No");
		}
		order.checkSplitDisposition(orderId);
	}

	/**
	 * An empty or null key clears all three take-action keys. Any other key clears only that
	 * entry.
	 */
	public void clearTakeActionSessionValues(String key) {
		if (StringUtils.isEmpty(key)) {
			ContextUtil.getUser().getContext().set("CHANGE_REQUEST_ID", (String) null);
			ContextUtil.getUser().getContext().set("PWP_ID", (String) null);
			ContextUtil.getUser().getContext().set("PLANNED_ACTION_ID", (String) null);
		} else
			ContextUtil.getUser().getContext().set(key, null);
	}

	/**
	 * Returns a single-row list holding the three take-action session values, each of which may be
	 * null.
	 */
	public List getTakeActionSessionValues() {
		List returnList = new ArrayList();
		Map returnMap = new HashMap();
		returnMap.put("CHANGE_REQUEST_ID", (String) ContextUtil.getUser().getContext().get("CHANGE_REQUEST_ID"));
		returnMap.put("PWP_ID", (String) ContextUtil.getUser().getContext().get("PWP_ID"));
		returnMap.put("PLANNED_ACTION_ID", (String) ContextUtil.getUser().getContext().get("PLANNED_ACTION_ID"));
		returnList.add(returnMap);
		return returnList;
	}

	public void setTakeActionSessionValues(String changeRequestId, String releasePackageId, String plannedActionId) {
		ContextUtil.getUser().getContext().set("CHANGE_REQUEST_ID", changeRequestId);
		ContextUtil.getUser().getContext().set("PWP_ID", releasePackageId);
		ContextUtil.getUser().getContext().set("PLANNED_ACTION_ID", plannedActionId);
	}
}
