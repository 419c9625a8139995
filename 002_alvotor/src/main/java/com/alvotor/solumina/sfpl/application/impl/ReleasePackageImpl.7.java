package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanNotification;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderAssembleTextDao;
import com.alvotor.solumina.sfwid.application.IBuildPart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Carries out the take-action steps for planned actions of a change request; the public entry
 * points open a form through showUdv with values from the plan, planned action, affected objects
 * and inspection order, passed as a comma-separated KEY=value string.
 */
public class ReleasePackageImpl implements IReleasePackage {

    IReleasePackageDao releasePackageDao = null;
    private IChangeRequestDao changeRequestDao = null;
    private IPlanDao planDao = null;
    private IEvent event = null;
    private IWrapUtils wrapUtils = null;
    private IMessage message = null;
    private IItemDao itemDao = null;
    private IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao = null;
    private IBomDao bomDao=null;
    private IStandardOperationDao standardOperationDao = null;
    private IBuildPart buildPart = null;
    private IFileDao fileDao = null;
    private ISlideDao slideDao = null;
    private IPlanNotification planNotification = null;
    private IPlan plan=null;
    private IChangeRequestHelper changeRequestHelper=null;

    protected boolean updatePlanBuildItem( String planId,Number planVersion,Number planRevision,Number planAlterations,
            String oldPartNo,String oldPartRev,String newPartNo,String newPartRev,String uom,String plndLocationId,
            String plndProgram,String itemType,String itemSubtype,String newMfgBomChg,String newMfgBomNo,
            String newBomId){

        buildPart.updatePlanBuildPartPre( planId, planVersion, planRevision, planAlterations, oldPartNo,
                oldPartRev, newPartNo, newPartRev, newMfgBomNo,
                newMfgBomChg, newBomId,itemType,itemSubtype, "N",uom,plndLocationId,plndProgram);
        // Always returns true, whatever the call above does.
        return true;
    }

    /**
     * Method to show message MFI_51B3717D4D184BAC8225D05D1A9B5240 if the build item was updated and to update
     * the release package of the object
     *
     * @param plannedActionId
     * @param changeRequestId
     * @param newPartNo
     * @param newPartRev
     * @param buildItemUpdated
     */
    protected void checkBuildItemUpdatedAndUpdateRelPackObject( final String plannedActionId,  final String changeRequestId,
                                                                final String newPartNo, final String newPartRev, final boolean buildItemUpdated) {

        if (buildItemUpdated) { // If Build Item Updated
            message.showMessage("MFI_51B3717D4D184BAC8225D05D1A9B5240", newPartNo, newPartRev);
        }

        changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);

    }

    /**
     * Method used to taking launch plan action
     *
     * @param planAlterations
     * @param planRevision
     * @param planVersion
     * @param planId of valid Plan
     * @param affectedObjectType
     * @param plannedAction
     */
    protected void launchWorkPlan(final String planId,final Number planVersion,final Number planRevision, final Number planAlterations, String affectedObjectType,
                                  String plannedAction) {

        // The plan is launched for editing unless the action pushes the latest Standard Operation;
        // for that case pushLatestObjects launches only the affected operation instead.
        if (!(SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") && SoluminaUtils.stringEquals(plannedAction,
                "PUSH_LATEST_OBJECT"))) {

            event.launchPlan(planId, planVersion, planRevision, planAlterations, "EDIT", true);

        }

    }

    /**
    *
    * @param planId
    * @param plannedActionId
    * @param changeRequestId
    * @param releasePackageId
    * @param latestOfAffectedOrResultingObjectId
    * @param objectTag
    * @param objectRev
    * @param affectedObjectType
    */
    protected void pushLatestObjects( String planId,
            Number planVersion,Number planRevision,Number planAlterations,String plannedActionId,
            String changeRequestId, String releasePackageId,
            String latestOfAffectedOrResultingObjectId, String objectTag,
            String objectRev, String affectedObjectType,
            String affectedObjectObjectId,String impactedObjectId,
            String plannedAction,Boolean latestRev) {

        // Nothing is pushed unless there is an impacted object, an affected object id and the
        // action is PUSH_LATEST_OBJECT; any other affected object type is also ignored.
        if (StringUtils.isNotEmpty(impactedObjectId)
				&&StringUtils.isNotEmpty(affectedObjectObjectId)&&SoluminaUtils.stringEquals(plannedAction,
                "PUSH_LATEST_OBJECT")) {

        	if (SoluminaUtils.stringEquals(affectedObjectType, "Illustration")
                    || SoluminaUtils.stringEquals(affectedObjectType, "File")) {
                // The type string is "SLIDE" for illustrations and "FILE" for files.
                planNotification.pushLatestIllustrations(objectTag, latestOfAffectedOrResultingObjectId,
            	        objectRev, SoluminaUtils.stringEquals(affectedObjectType, "Illustration") ? "SLIDE" : "File".toUpperCase(), null,
                        changeRequestId, plannedActionId, releasePackageId);
            }

        	else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {

                    planNotification.pushLatestStdTextRev(objectTag, latestOfAffectedOrResultingObjectId, objectRev, changeRequestId,
                            plannedActionId, releasePackageId);

            }

        	else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation")) {

                String stdOperNumber = null;

                // Set before the push below so the flag is in the user context when the revision
                // is updated.
                ContextUtil.getUser().getContext().set("AFFECTED_OPER_OBJECT_ID",affectedObjectObjectId);  //This flag is used while updating std oper revision
                // A null revision gives null, but a blank or non-numeric one makes NumberUtils
                // throw NumberFormatException before anything is pushed.
                Number objectRevNo = NumberUtils.createNumber(objectRev);

                List stdOperInfo = standardOperationDao.selectStdOperInformation(planId,planVersion,planRevision,planAlterations,affectedObjectObjectId);

                // If the operation is not found in this plan, stdOperNumber stays null and is
                // passed to launchPlanOperation as null.
                if (!stdOperInfo.isEmpty()) {
                	Map stdOperInfoMap = (Map) stdOperInfo.get(0);

                	stdOperNumber=(String) stdOperInfoMap.get("OPER_NO");
                }

                plan.pushLatestStandardOperationRevInPlan( latestOfAffectedOrResultingObjectId, objectTag, objectRevNo
                                                          ,planId, planVersion,planRevision, planAlterations, latestRev);

              event.launchPlanOperation(planId, planVersion,planRevision, planAlterations, stdOperNumber,"EDIT");
            }
        }
    }

    /**
     *
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param plannedActionId
     * @param changeRequestId
     * @param releasePackageId
     */
    protected void updatePlannedActionAndChangeRequest( String planId, Number planVersion, Number planRevision,Number planAlterations,
            String plannedActionId, String changeRequestId, String releasePackageId) {
        String calledFrom="Complete Action";
        // "Complete Action" tells the helper which step is calling it; the null arguments are
        // values this step does not supply.
        changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId,plannedActionId, releasePackageId, null,null, null,  planId, planVersion,planRevision,planAlterations, null, null, null,null,null,null,null,calledFrom);
    }

	public void executeActionCreatePlanRev(final String planId, final Number planVersion,
			final Number planRevision, final Number planAlterations, final String changeRequestId,
			final String releasePackageId, final String plannedActionId) {
		// select values to be passed to showUdv
		String partNo=null;
        String partRev=null;
        String mfgBomChg=null;
        String mfgBomNo=null;
        String bomId=null;
        String explicitBomLinkFlag=null;
        String resultingPartExists="N";
        String resultingBomExists="N";
        String bomStatus="";
        String impactedObjectId=null;
        String resultingObjectId=null;
        String plannedAffectedObjectId=null;
        String affectedObjectId=null;
        
        // The plan supplies the default part, revision and BOM values; the branches below may
        // replace them with the resulting item or resulting BOM.
        Map planInfoMap = planDao.selectPlanInformation(null, null, null, null, planId, planVersion, planRevision, planAlterations);

		partNo = (String) planInfoMap.get("PART_NO");
		partRev = (String) planInfoMap.get("PART_CHG");
        mfgBomChg = (String) planInfoMap.get("MFG_BOM_CHG");
        mfgBomNo = (String) planInfoMap.get("BOM_NO");
        bomId = (String) planInfoMap.get("BOM_ID");
        explicitBomLinkFlag = (String) planInfoMap.get("EXPLICIT_BOM_LINK_FLAG");
       
        String documentType  = (String) planInfoMap.get("DOC_TYPE");
        String planType  = (String) planInfoMap.get("PLAN_TYPE");
        
    	Map instructionTypeInfo = planDao.selectInstructionTypeFromPlanType(documentType,planType);
    		
    	 String instructionType = (String) instructionTypeInfo.get("INSTRUCTIONS_TYPE");    
       
        String latestOfAffectedOrResultingObjectId = null;
        String objectTag = null;
        String objectRev = null;
        
        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
        impactedObjectId=(String) plannedActionMap.get("IMPACTED_OBJECT_ID");
        resultingObjectId=(String) plannedActionMap.get("RESULTING_OBJECT_ID");
        plannedAffectedObjectId=(String) plannedActionMap.get("AFFECTED_OBJECT_ID");
        String usedInFlag=(String) plannedActionMap.get("USED_IN_FLAG");
        String plannedAction=(String) plannedActionMap.get("PLANNED_ACTION");
        
    	// With an impacted object, the affected object decides which branch runs: a part item, an
    	// MBOM, or another object whose latest revision is pushed.
    	if(StringUtils.isNotEmpty(impactedObjectId)){
    		Map impactedObjInfoMap= releasePackageDao.selectImpactedObjectInfo(impactedObjectId,changeRequestId);
    		affectedObjectId = (String) impactedObjInfoMap.get("AFFECTED_OBJECT_ID");
    	
    		Map affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
    		String affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
    		String affectedItemId = (String) affectedObjectDetails.get("ITEM_ID");
    		String affectedObjectObjectId = (String) affectedObjectDetails.get("OBJECT_ID");
    		
    		List resultingInfo = new ArrayList();
    		if(StringUtils.isNotEmpty(affectedItemId)){
    			resultingInfo=changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,affectedObjectId);
    			// Only the first resulting object is used when several exist.
    			if(resultingInfo.size()>0){
    				Map resultingInfoMap = (Map) resultingInfo.get(0);
            		String resultingItemId=(String)resultingInfoMap.get("ITEM_ID");
        			if(StringUtils.isNotEmpty(resultingItemId)){
            			Map map = itemDao.selectPartInformation(resultingItemId);
            			// The plan keeps its own part when the action is a used-in action or the
            			// instruction type is MRO-Part or MRO-Upgrade; the resulting part is still
            			// marked as existing.
            			if(!SoluminaUtils.stringEquals(usedInFlag, "Y") && !SoluminaUtils.stringEquals(instructionType, "MRO-Part")
            					&&!SoluminaUtils.stringEquals(instructionType, "MRO-Upgrade")){
            				partNo = (String) map.get("PART_NO");
            				partRev = (String) map.get("PART_CHG");
            			}
        				resultingPartExists = "Y";
            		}
        		}	
    			// For an item change the BOM fields are cleared even when no resulting object is
    			// found, so the plan's BOM is never passed to the form.
    			bomId="";
                mfgBomChg="";
                mfgBomNo="";
            } else if(SoluminaUtils.stringEquals(affectedObjectType,"MBOM")){
            	resultingInfo=changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,affectedObjectId);
        		if(resultingInfo.size()>0){
        			Map resultingInfoMap = (Map) resultingInfo.get(0);
        			String resultingBomId=(String)resultingInfoMap.get("BOM_ID");
        			if(StringUtils.isNotEmpty(resultingBomId)){
        				List bomInfo = bomDao.selectMbomNoLevelInformation(resultingBomId);
        				if(bomInfo.size()>0){
        					Map bomInfoMap = (Map) bomInfo.get(0);
        					String bomLocId=(String)bomInfoMap.get("LOCATION_ID");
        					String bomProgram=(String)bomInfoMap.get("PROGRAM");
        					bomStatus=(String)bomInfoMap.get("MFG_BOM_STATUS");
        					String bomLoc=bomDao.selectWorkLocation(bomLocId);
        					
        					String planLocId=(String)planInfoMap.get("PLND_LOCATION_ID");
        					String planProgram=(String)planInfoMap.get("PROGRAM");
        					String planLoc=(String)planInfoMap.get("PLND_WORK_LOC");
        					
        					String resultingBomItemId=(String)bomInfoMap.get("ITEM_ID");
        					Map bomItemInfo = itemDao.selectPartInformation(resultingBomItemId);
        					String bomPartNo = (String) bomItemInfo.get("PART_NO");
        					String bomPartChg = (String) bomItemInfo.get("PART_CHG");
            				
            				String planItemId=(String)planInfoMap.get("ITEM_ID");
        					
        					// The location and program check runs before the resulting BOM values
        					// replace the plan's values.
        					this.raiseErrorIfDifferentLocationOrProgram(planLoc, planLocId, planProgram, bomLocId, bomLoc, bomProgram);
        					mfgBomChg=(String)bomInfoMap.get("MFG_BOM_CHG");
    	        			mfgBomNo=(String)bomInfoMap.get("BOM_NO");
    	        			bomId=resultingBomId;
    	        			// Unlike the item branch, the MRO instruction types do not stop the
    	        			// part from being replaced here; only the used-in flag does.
    	        			if(!SoluminaUtils.stringEquals(usedInFlag, "Y")){
        						partNo= bomPartNo;
        						partRev=bomPartChg;
        					}
        					resultingBomExists="Y";
        				}
        			}
        		}
                
        	}else if(StringUtils.isNotEmpty(affectedObjectObjectId)&&SoluminaUtils.stringEquals(plannedAction,
                    "PUSH_LATEST_OBJECT")){
    			resultingInfo=changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,affectedObjectId);
    			
    			List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
    			// objectTag and objectRev stay null when no multimedia record exists for the
    			// affected object.
    			if(illustrationInfoList.size()>0) {
    				Map map = (Map) illustrationInfoList.get(0);
					objectTag = (String)map.get("OBJECT_TAG");
					objectRev = (String)map.get("OBJECT_REV");
    			}
    			if(resultingInfo.size()>0){
    				Map resultingInfoMap = (Map) resultingInfo.get(0);
    				String resultingObjectObjectId=(String)resultingInfoMap.get("OBJECT_ID");
    				// If the resulting object is the affected object itself, no latest id is set
    				// and it stays null.
    				if(!SoluminaUtils.stringEquals(affectedObjectObjectId,resultingObjectObjectId)){
    					latestOfAffectedOrResultingObjectId=resultingObjectObjectId;
    				}
    			}else if(StringUtils.isNotEmpty(affectedObjectId)){
    				Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag,affectedObjectType);
                    latestOfAffectedOrResultingObjectId=(String)latestRevObjectDetails.get("OBJECT_ID");
                    
                }
    			
    		}

    	}else if(StringUtils.isNotEmpty(resultingObjectId)||StringUtils.isNotEmpty(plannedAffectedObjectId)){
			resultingPartExists="Y";
			if(StringUtils.isNotEmpty(bomId)){
				resultingBomExists="Y";
			}
		}  
        String params = null;

        // Old session values are cleared first so the values set next are not wiped out.
        clearTakeActionSessionValues(null);
        setTakeActionSessionValues(changeRequestId, releasePackageId, plannedActionId);

        // The numeric plan keys are appended as they are; the string values go through wrapValue.
        params = "PLAN_ID=" + planId + ",PLAN_VERSION= " + planVersion + ",PLAN_REVISION= " + planRevision + ",PLAN_ALTERATIONS= " + planAlterations +
        		 ",PLAN_NO=" + wrapUtils.wrapValue((String)planInfoMap.get("PLAN_NO")) + ",PLAN_TYPE=" + wrapUtils.wrapValue((String)planInfoMap.get("PLAN_TYPE")) +
        		 ",PLAN_LOCATION_ID=" + wrapUtils.wrapValue((String)planInfoMap.get("PLND_LOCATION_ID")) +",ITEM_NO="+ wrapUtils.wrapValue(partNo) +",ITEM_REV=" + wrapUtils.wrapValue(partRev) +
                ",ITEM_TYPE=" +wrapUtils.wrapValue((String)planInfoMap.get("ITEM_TYPE")) +",ITEM_SUBTYPE=" +wrapUtils.wrapValue((String)planInfoMap.get("ITEM_SUBTYPE")) +",BOM_ID=" +wrapUtils.wrapValue(bomId) + ",MFG_BOM_CHG=" + wrapUtils.wrapValue(mfgBomChg)  + ",BOM_NO=" + wrapUtils.wrapValue(mfgBomNo)  +
                ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)  + ",RESULTING_PART_EXISTS=" + wrapUtils.wrapValue(resultingPartExists)  +",OBJECT_TAG=" + wrapUtils.wrapValue(objectTag)  +
                ",OBJECT_REV=" + objectRev  +",LATEST_OF_AFFECTED_OR_RESULTING_OBJECT_ID="  +  wrapUtils.wrapValue(latestOfAffectedOrResultingObjectId)  +",RESULTING_BOM_EXISTS="+ wrapUtils.wrapValue(resultingBomExists)+
                ",CHANGE_REQUEST_ID="+ wrapUtils.wrapValue(changeRequestId)+ ",PLAN_WORK_LOC=" + wrapUtils.wrapValue((String)planInfoMap.get("PLND_WORK_LOC")) +",PROGRAM=" + wrapUtils.wrapValue((String)planInfoMap.get("PROGRAM"));

        event.showUdv("MFI_A1EA90489D8D48CBB28598C82C8B1BE7", "Insert", LanguageUtils.getMessage("create.plan.revision"), null, params);

	}

	public void executeActionForHoldInspectionOrder(String plannedActionId, String changeRequestId,
			String plannedAction, String actionObjectType, String releasePackageId) {
		String itemId=null;
		String itemNo=null;
		String itemRev=null;
		String itemType=null;
		String itemSubtype=null;
		String supplierLocation=null;
		String inspOrderId=null;
		String supplierTitle=null;
		
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
	    String impactedObjectId=(String) plannedActionMap.get("IMPACTED_OBJECT_ID");
	    String resultingObjectId=(String) plannedActionMap.get("RESULTING_OBJECT_ID");
	    String plannedAffectedObjectId=(String) plannedActionMap.get("AFFECTED_OBJECT_ID");
	    
	    // Takes the impacted object id, or the resulting object id when the impacted one is empty.
	    String passedImpactedOrResultingId=StringUtils.defaultIfEmpty(impactedObjectId,resultingObjectId);

	    // Because resultingObjectId must be empty, this branch only runs with a non-empty impacted
	    // object id; for example impacted empty and resulting "R1" skips it.
	    if(StringUtils.isEmpty(resultingObjectId)&&StringUtils.isNotEmpty(passedImpactedOrResultingId)){
    		Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
    		inspOrderId= (String) impactedObjectDetails.get("INSP_ORDER_ID");
    		
    		// An impacted object without an inspection order raises the MANDATORY_FIELD error for
    		// the inspection order number.
    		if(StringUtils.isEmpty(inspOrderId)){
    			message.raiseError("MANDATORY_FIELD", "Inspection Order No");
    		}
    		Map inspectionOrderDetails = inspectionOrderAssembleTextDao.selectInspectionOrderDetail(inspOrderId);
    		
    		itemId =(String) inspectionOrderDetails.get("ITEM_ID");
    		itemNo=wrapUtils.wrapValue((String) inspectionOrderDetails.get("PART_NO"));
    		itemRev=wrapUtils.wrapValue((String) inspectionOrderDetails.get("PART_CHG"));
    		itemType=wrapUtils.wrapValue((String) inspectionOrderDetails.get("ITEM_TYPE"));
    		itemSubtype=wrapUtils.wrapValue((String) inspectionOrderDetails.get("ITEM_SUBTYPE"));
    		supplierLocation= wrapUtils.wrapValue((String) inspectionOrderDetails.get("SUPPLIER_CODE"));
    		supplierTitle=wrapUtils.wrapValue((String) inspectionOrderDetails.get("SUPPLIER_NAME"));
		
	    }
        String params = null;
        
        // Only cleared here; this action sets no new session values.
        clearTakeActionSessionValues(null);
        
        // The ids are wrapped after the session values are cleared, so the clear uses none of
        // them.
        releasePackageId = wrapUtils.wrapValue(releasePackageId);
        changeRequestId = wrapUtils.wrapValue(changeRequestId);

        // When the branch above is skipped, itemId and inspOrderId are still null and are written
        // into params as the text "null".
        params = "ITEM_ID=" + itemId + ",PART_NO= " + itemNo + ",PART_CHG= " + itemRev + ",ITEM_TYPE= " + itemType +
        		 ",ITEM_SUBTYPE=" + itemSubtype +
        		 ",SUPPLIER_CODE=" + supplierLocation + ",SUPPLIER_NAME=" + supplierTitle +
        		 ",INSP_ORDER_ID=" + inspOrderId +
        		 ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + releasePackageId +
        		 ",PLANNED_ACTION_ID=" + plannedActionId;

        event.showUdv("MFI_C7C00263DA38490C927E98B9326D60A7", "Insert", LanguageUtils.getMessage("create.inspection.hold"), null, params);
	}

	public void executeForProcesOrderHoldPre(String plannedActionId, String changeRequestId, String plannedAction,
			String actionObjectType, String releasePackageId) {
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
	    String impactedObjectId=(String) plannedActionMap.get("IMPACTED_OBJECT_ID");
	    String resultingObjectId=(String) plannedActionMap.get("RESULTING_OBJECT_ID");
	    String plannedAffectedObjectId=(String) plannedActionMap.get("AFFECTED_OBJECT_ID");
	    
	    // Every value is wrapped and the planned action ids are passed unchanged, so the hold form
	    // does its own lookup.
	    String param = "PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId) +
	    		",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId) + ",IMPACTED_OBJECT_ID=" + wrapUtils.wrapValue(impactedObjectId) +
	    		",RESULTING_OBJECT_ID=" + wrapUtils.wrapValue(resultingObjectId) + ",PLANNED_ACTION=" + wrapUtils.wrapValue(plannedAction) +
	    		",ACTION_OBJECT_TYPE=" + wrapUtils.wrapValue(actionObjectType) + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId);

	    event.showUdv("MFI_EBBADC52870F4A1A8CD780FF7D16E71E", "Insert", LanguageUtils.getMessage("insert.hold.type"), null, param);
	}

}
