package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderAssembleTextDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * This class runs the planned actions of a release package. Each action reads its planned action
 * row, resolves and validates the target order, then opens an insert dialog whose comma-separated
 * parameters carry the ids.
 */
public class ReleasePackageImpl implements IReleasePackage 
{
    private IChangeRequestDao changeRequestDao = null;
    private IOrderDao orderDao = null;
    private IPlanDao planDao = null;
    private IEvent event = null;
    private IWrapUtils wrapUtils = null;
    private IMessage message = null;
    private IItemDao itemDao = null;
    private IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao = null;
    private IBomDao bomDao = null;
    
    /**
     * This opens the hold dialog that matches holdType for the order resolved from the planned
     * action's impacted object.
     */
    public void executeForProcesOrderHold(String plannedActionId,String changeRequestId,String impactedObjectId,
	    String resultingObjectId,String plannedAction,String actionObjectType,String releasePackageId,
	    String holdType,String plannedActionNotes,String assignedTo,String objectName,String objectRev,String objectTitle) // NOSONAR
    {
	// The passed impacted and resulting ids are replaced by the values stored on the planned
	// action row.
	Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
	impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
	resultingObjectId = (String)plannedActionMap.get("RESULTING_OBJECT_ID");
	
	//determine impacted id either from impacted object id or from resulting object id(IMPACTED AFTER CHANGE scenario - resulting obj will come)
	String passedImpactedOrResultingId = StringUtils.defaultIfEmpty(impactedObjectId, resultingObjectId); 
	
	String orderId = null;
	//Here for a impacted object, there will only be one resulting object. Not n number of resulting objects
	
	//only if resulting id is empty, we expect the get the order details from impcated object and if impacted is also empty then will not go below block.
	//for e.g delete scenario, impacted will be empty but resulting will be filled hence no forever.
	if(StringUtils.isEmpty(resultingObjectId) && StringUtils.isNotEmpty(passedImpactedOrResultingId))
	{
	    Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
	    orderId = (String) impactedObjectDetails.get("ORDER_ID");
	}
	
	if(StringUtils.isEmpty(orderId))
	{
	    message.raiseError("MANDATORY_FIELD", "Order No");
	}
	
	// ORDER_NO is taken from objectName, not from the order lookup.
	String params = "PLANNED_ACTION_ID="+wrapUtils.wrapValue(plannedActionId) + ",CHANGE_REQUEST_ID="+wrapUtils.wrapValue(changeRequestId) +  
		",IMPACTED_OBJECT_ID="+wrapUtils.wrapValue(impactedObjectId)+",RESULTING_OBJECT_ID="+wrapUtils.wrapValue(resultingObjectId) + ",PLANNED_ACTION="+wrapUtils.wrapValue(plannedAction)+
		",ACTION_OBJECT_TYPE="+wrapUtils.wrapValue(actionObjectType) + ",PWP_ID="+wrapUtils.wrapValue(releasePackageId)+
		",ORDER_ID="+wrapUtils.wrapValue(orderId)+",ORDER_NO="+wrapUtils.wrapValue(objectName);
	
	String udvCaption = LanguageUtils.getMessage("create.hold");
	// Hold types are matched exactly. Work order and operation holds share one dialog and differ
	// only by tag, unit holds use another dialog without a tag, and any other hold type opens
	// nothing.
	if(SoluminaUtils.stringEquals(holdType, "Create Work Order Hold"))
	{
	    params += ",@Tag=ORDER STOP";
            event.showUdv("MFI_1004409", "Insert", udvCaption, null, params);	    
	}
	else if(SoluminaUtils.stringEquals(holdType, "Create Operation Hold"))
	{
	    params += ",@Tag=OPER STOP";
            event.showUdv("MFI_1004409", "Insert", udvCaption, null, params);
	}
	else if(SoluminaUtils.stringEquals(holdType, "Create Unit Hold"))
	{
	    event.showUdv("MFI_1010020", "Insert", udvCaption, null, params);	    
	}
        
    }
    
    /**
     * This validates that the order's plan can be superseded and opens the supersede dialog. The
     * target plan version and revision come from the resulting object, or stay the order's own
     * when there is none.
     */
    public void executeActionForProcessOrderSupercede(String plannedActionId,String changeRequestId,
	    String plannedAction,String actionObjectType,String releasePackageId)// NOSONAR
    {
	Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
	String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
	String resultingObjectId = (String)plannedActionMap.get("RESULTING_OBJECT_ID");
	String affectedObjectId1 = (String)plannedActionMap.get("AFFECTED_OBJECT_ID");
	String usedInFlag = (String)plannedActionMap.get("USED_IN_FLAG");
	
	//determine impacted id either from impacted object id or from resulting object id(IMPACTED AFTER CHANGE scenario - resulting obj will come)
	String passedImpactedOrResultingId = StringUtils.defaultIfEmpty(impactedObjectId, resultingObjectId);
			
	String orderId = null;
	String affectedObjectId = null;
	
	//Here for a impacted object, there will only be one resulting object. Not n number of resulting objects
	
	//only if resulting id is empty, we expect the get the order details from impcated object and if impacted is also empty then will not go below block.
	//for e.g delete scenario, impacted will be empty but resulting will be filled hence no forever.
	if(StringUtils.isEmpty(resultingObjectId) && StringUtils.isNotEmpty(passedImpactedOrResultingId))
	{
	    Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
	    orderId = (String) impactedObjectDetails.get("ORDER_ID");
	    affectedObjectId = (String) impactedObjectDetails.get("AFFECTED_OBJECT_ID");
	}
		
	if(StringUtils.isEmpty(orderId))
	{
	    message.raiseError("MANDATORY_FIELD", "Order No");
	}
	
	// Any planned action text containing "ENTIRE" selects the entire scope. Anything else,
	// including null, selects net.
	String supercedeScope = StringUtils.contains(plannedAction, "ENTIRE") ? "ENTIRE" : "NET";
		
	try
	{
	    Map orderDetails = orderDao.selectOrderDetails(orderId);
	    String planId = (String) orderDetails.get("PLAN_ID");
	    if(StringUtils.isEmpty(planId))
	    {
		message.raiseError("MFI_4B7B5318F02340A2A68E58A5A37319E8");
	    }
	    
	    String orderNo = (String) orderDetails.get("ORDER_NO");
	    Number currentPlanVersion = (Number) orderDetails.get("PLAN_VERSION");
	    Number currentPlanRevision = (Number) orderDetails.get("PLAN_REVISION");
	    Number planAlterations = (Number) orderDetails.get("PLAN_ALTERATIONS");
    
	    Number planVersion = currentPlanVersion;
	    Number planRevision = currentPlanRevision;
    
	    // The affected object id comes from the impacted object details, not from the planned
	    // action row.
	    Map affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
	    String affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
	    String affectedObjectItemId = (String) affectedObjectDetails.get("ITEM_ID");
	    String affectedObjectBomId = (String) affectedObjectDetails.get("BOM_ID");
    
	    String affectedToResultingMapped = "N";
	    Map planInfo = planDao.selectPlanTextHolder(planId, currentPlanVersion, currentPlanRevision, planAlterations);
	    String currentPlanNo = (String)planInfo.get("PLAN_NO");
    
	    Map resultingInfo = new HashMap();
	    String resultingItemId = null;
	    String resultingBomId = null;
    
	    // The resulting plan must share the order's plan id and version and have a strictly higher
	    // revision. For example, with the order on version 2 revision 3, a resulting revision of 5
	    // becomes the target, while a resulting revision of 3 raises an error with "3" and "3".
	    if(StringUtils.equalsIgnoreCase(affectedObjectType, "Process Plan")) {
		//the resulting plan must be of the same plan and version, with a higher revision than the order's
		List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
		if(resultingObject.size()>0) {
		    affectedToResultingMapped = "Y";
		    Map row = (Map)resultingObject.get(0);
		    String planIdResulting = (String)row.get("PLAN_ID");
		    Number planVersionResulting = (Number)row.get("PLAN_VERSION");
		    Number planRevisionResulting = (Number)row.get("PLAN_REVISION");
		    Number planAlterationsResutling = (Number)row.get("PLAN_ALTERATIONS");
		    if(SoluminaUtils.stringEquals(planId, planIdResulting)) {
			if(planVersionResulting.intValue() == planVersion.intValue()) {
			    if(planRevision.intValue() < planRevisionResulting.intValue()) {
				planVersion = planVersionResulting;
				planRevision = planRevisionResulting;
				planAlterations = planAlterationsResutling;
			    }
			    else {
				message.raiseError("MFI_BA32DE8871DB43EDA8ABAE5990CC0476", (planRevisionResulting.intValue() + ""), (currentPlanRevision.intValue() + "")); // NOSONAR
			    }
			}
			else {
			    message.raiseError("MFI_5886949BCFD5410982B5E65B4A6BE588", (planVersionResulting.intValue() + ""), (currentPlanVersion.intValue() + ""));
			}
		    }
		    else {
			// This lookup only supplies the resulting plan number for the error message. It uses
			// the order's alterations value.
			Map planInfo1 = planDao.selectPlanTextHolder(planIdResulting, planVersionResulting, planRevisionResulting, planAlterations);
			String planNoResutling = (String)planInfo1.get("PLAN_NO");
			message.raiseError("MFI_B4F9CC6051394FD384A91A74FDD25374", planNoResutling, currentPlanNo);								
		    }
		}
	    }
	    else if(StringUtils.isNotEmpty(affectedObjectItemId))
	    {
		//If the used-in flag is set then do not allow supercede.
		if(!SoluminaUtils.stringEquals(usedInFlag, "Y"))
		{
		    List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);        
		    if(resultingObject.size()>0){
			resultingInfo = (Map)resultingObject.get(0);
			resultingItemId = (String)resultingInfo.get("ITEM_ID");
		    }
      
		    if(StringUtils.isNotEmpty(resultingItemId))
		    {
			affectedToResultingMapped = "Y";

			// The order's version and current revision are searched for a revision built with the
			// resulting item. If none is found, an error naming the part as number/change is
			// raised.
			List allPlanRevisionsForSupercede = planDao.selectAllPlanRevisionsForSupercede(planId, planVersion, currentPlanRevision, planAlterations, resultingItemId, null, affectedToResultingMapped, null);
			if(allPlanRevisionsForSupercede.size() <= 0)
			{
			    Map map = itemDao.selectPartInformation(resultingItemId);
			    String partNo = (String)map.get("PART_NO");
			    String partRev = (String)map.get("PART_CHG");
			    message.raiseError("MFI_C26F41199B104BEF80A3F0177E6EFA83", currentPlanNo, (currentPlanRevision.intValue() + ""), partNo + "/" + partRev);
			}
		    }
		}
	    }
	    else if(StringUtils.isNotEmpty(affectedObjectBomId))
	    {
		//BOM Related. If the used-in flag is set then do not allow supercede.
		if(!SoluminaUtils.stringEquals(usedInFlag, "Y"))
		{
		    List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
		    if(resultingObject.size()>0){
			resultingInfo = (Map)resultingObject.get(0);
			resultingBomId = (String)resultingInfo.get("BOM_ID");
		    }

		    if(StringUtils.isNotEmpty(resultingBomId))
		    {
			affectedToResultingMapped = "Y";
			List allPlanRevisionsForSupercede = planDao.selectAllPlanRevisionsForSupercede(planId, planVersion, currentPlanRevision, planAlterations, null, resultingBomId, affectedToResultingMapped, null);
			if(allPlanRevisionsForSupercede.size() <= 0)
			{
			    List bomInfo = bomDao.selectMbomNoLevelInformation(resultingBomId);
			    // When the BOM lookup returns no rows, no error is raised here.
			    if(bomInfo.size()>0)
			    {
				Map bomInfoMap = (Map) bomInfo.get(0);
				String bomNo = (String) bomInfoMap.get("BOM_NO");
				String mfgBomChg = (String) bomInfoMap.get("MFG_BOM_CHG");
				message.raiseError("MFI_A36C9814A08044528E1FC7C1EA2E7828", (bomNo + "/" + mfgBomChg), (currentPlanRevision.intValue() + ""));
			    }
			}	    
		    }		
		}
	    }
	    
	    String planNo = currentPlanNo;
	    // The alterations value is the order's own unless a process plan resulting object replaced
	    // it.
	    String planVersionString = planVersion.intValue() + "";
	    String planAlterationsString = planAlterations.intValue() + "";
	    // The revision is set only when mapped to a resulting object, otherwise it is sent empty.
	    // It is taken before the used-in override below, so a mapped process plan still passes its
	    // target revision.
	    String planRevisionString = SoluminaUtils.stringEquals(affectedToResultingMapped, "Y") ? planRevision.intValue() + "" : "";

	    
	    // A used-in flag of "Y" forces the mapping to "N", so the general check below always runs
	    // for used-in actions.
	    affectedToResultingMapped = (SoluminaUtils.stringEquals(usedInFlag, "Y") ? "N" : affectedToResultingMapped);
	
	    // This runs when nothing is mapped to a resulting object. It needs at least one later
	    // revision of the same plan, or an error naming the current revision is raised.
	    if((StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId)) || (!SoluminaUtils.stringEquals(affectedToResultingMapped, "Y")))
	    {
		List allPlanRevisionsForSupercede = planDao.selectAllPlanRevisionsForSupercede(planId, planVersion, currentPlanRevision, planAlterations, null, null, affectedToResultingMapped, null);
		if(allPlanRevisionsForSupercede.size() <= 0)
		{
		    message.raiseError("MFI_B299EDB5F19D42B782D0096F496C29CC", (currentPlanRevision.intValue() + ""));	
		}
	    }
      
    
	    // The current version and revision are appended as bare integers. PLAN_REVISION may be an
	    // empty string.
	    StringBuffer parameters = new StringBuffer();
	    parameters.append("ORDER_ID=").append(wrapUtils.wrapValue(orderId))
	              .append(",SUPERCEDE_SCOPE=").append(wrapUtils.wrapValue(supercedeScope))
	              .append(",ORDER_NO=").append(wrapUtils.wrapValue(orderNo))
	              .append(",AFFECTED_TO_RESULTING_MAPPED=").append(wrapUtils.wrapValue(affectedToResultingMapped))
	              .append(",CURR_PLAN_NO=").append(wrapUtils.wrapValue(currentPlanNo))
	              .append(",CURR_PLAN_VERSION=").append(currentPlanVersion.intValue())
	              .append(",CURR_PLAN_REVISION=").append(currentPlanRevision.intValue())
	              .append(",PLAN_NO=").append(wrapUtils.wrapValue(planNo))
	              .append(",PLAN_VERSION=").append(planVersionString)
	              .append(",PLAN_REVISION=").append(planRevisionString)
	              .append(",PLAN_ALTERATIONS=").append(planAlterationsString)
	              .append(",PLAN_ID=").append(wrapUtils.wrapValue(planId))
	              .append(",PWP_ID=").append(wrapUtils.wrapValue(releasePackageId))
	              .append(",CHANGE_REQUEST_ID=").append(wrapUtils.wrapValue(changeRequestId))
	              .append(",PLANNED_ACTION_ID=").append(wrapUtils.wrapValue(plannedActionId));
	
	    String plannedActionDescription = StringUtils.equalsIgnoreCase(supercedeScope, "ENTIRE")?LanguageUtils.getMessage("order.supercede.entire.scope"):LanguageUtils.getMessage("order.supercede.net.scope");
	
	    event.showUdv("MFI_89F5C9B095BF4477A11712B114244238", "Insert", plannedActionDescription, null, parameters.toString());	    
	}
	catch(EmptyResultDataAccessException ex)
	{
	    // An empty result from any lookup in this block, such as an unknown order, is reported as
	    // this single error.
	    message.raiseError("MFI_57856");
	}
    }

    /**
     * This checks that the impacted inspection order is in a cancellable status and opens the
     * cancel dialog.
     */
    public void executeActionForCancelInspectionOrder(String plannedActionId,String changeRequestId,
	    String plannedAction,String actionObjectType,String releasePackageId)
    {
	Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
	String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
	String resultingObjectId = (String)plannedActionMap.get("RESULTING_OBJECT_ID");
	String affectedObjectId1 = (String)plannedActionMap.get("AFFECTED_OBJECT_ID");
	
	//determine impacted id either from impacted object id or from resulting object id(IMPACTED AFTER CHANGE scenario - resulting obj will come)
	String passedImpactedOrResultingId = StringUtils.defaultIfEmpty(impactedObjectId, resultingObjectId); 
	
	String inspOrderId = null;
	String inspOrderNo = null;
	String inspOrderStatus = null;
	
	//Here for a impacted object, there will only be one resulting object. Not n number of resulting objects
	
	//only if resulting id is empty, we expect the get the order details from impcated object and if impacted is also empty then will not go below block.
	//for e.g delete scenario, impacted will be empty but resulting will be filled hence no forever.
	if(StringUtils.isEmpty(resultingObjectId) && StringUtils.isNotEmpty(passedImpactedOrResultingId))
	{
	    Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
	    inspOrderId = (String) impactedObjectDetails.get("INSP_ORDER_ID");
	    
	    if(StringUtils.isEmpty(inspOrderId))
	    {
		message.raiseError("MANDATORY_FIELD", "Inspection Order No");
	    }
	    
	    //get the details of the insepction order.
	    Map inspectionOrderDetails = inspectionOrderAssembleTextDao.selectInspectionOrderDetail(inspOrderId);
	    inspOrderNo = (String) inspectionOrderDetails.get("ORDER_NO");
	    inspOrderStatus = (String) inspectionOrderDetails.get("INSP_ORDER_STATUS");
	}

	//list of insp order status.
	ArrayList<String> statusList = new ArrayList<>();
	// These are the only statuses from which an inspection order can be cancelled.
	statusList.add("IN QUEUE");
	statusList.add("ACTIVE");	
	statusList.add("PENDING");
	
	//If the insp order is in any other status, inspection orders can't be cancelled
	if(StringUtils.isNotEmpty(inspOrderStatus) && !statusList.contains(inspOrderStatus))
	{
	    message.raiseError("MFI_7AE86D0937862C98E04400144FA7B7D2", inspOrderStatus);
	}
	
	clearTakeActionSessionValues(null);
	// The ids are reassigned to their wrapped form, and only that form is used below.
	releasePackageId = wrapUtils.wrapValue(releasePackageId);
	changeRequestId = wrapUtils.wrapValue(changeRequestId);
	
	String params = "INSP_ORDER_ID="+inspOrderId + ",INSP_ORDER_NO="+ inspOrderNo +
		",CHANGE_REQUEST_ID="+changeRequestId + ",PWP_ID="+releasePackageId+",PLANNED_ACTION_ID="+plannedActionId;
	
	event.showUdv("MFI_7C2ECC04BA1114F3E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("cancel.inspection.order"), null, params);
    }
    
}
