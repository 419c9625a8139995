package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection {

	private IDateUtils dateUtils = null;
	private IWrapUtils wrapUtils = null;
	private IEvent event = null;
	private IValidator validator = null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionOrderStep inspectionOrderStep = null;
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IMessage message = null;
	protected IParameters parameters = null;
	protected final Log logger = LogFactory.getLog(this.getClass());
	

	protected void popluateChecklistQuestionUdv(String inspectionOrderId,String inspectionStepId,String itemId,String inspectionItemId,String certification, String format, Number inspectionItemCount,
			String inspectionItemName,String inspectionItemDesc,String cdcRequireFlag) {

		String parameters="INSP_ORDER_ID="+inspectionOrderId
		+",INSP_STEP_ID="+inspectionStepId
		+",ITEM_ID="+itemId
		+",INSP_ITEM_ID="+inspectionItemId
		+",INSP_ITEM_COUNT="+inspectionItemCount
		+",VALUE="+""
		+",COMMENTS="+""
		+",INSP_ITEM_STATUS="+"IN QUEUE"
        +",INSP_ITEM_NAME="+wrapUtils.wrapValue(inspectionItemName)
        +",INSP_ITEM_DESC="+wrapUtils.wrapValue(StringUtils.defaultIfEmpty(inspectionItemDesc,""))
		+",CERT="+certification
		+",FORMAT="+format;
		
		String udvId="MFI_7B001E2D915113A6E04400144FA7B7D2";
		
		if(StringUtils.equalsIgnoreCase(cdcRequireFlag, "N")){
			udvId="MFI_7AB18E7DD4D031AEE04400144FA7B7D2";
		}
		
		 if(StringUtils.equalsIgnoreCase(format,"File")){
			udvId="MFI_D6FA47BFD26B4F14952A5FAA88F813DF";
			}
        event.showUdv(udvId,"Update",LanguageUtils.getMessage("checklist.question.data.collection"),null,parameters );

	}


	boolean rollupChecklistToNextQuestion(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, String userName, String nextInspectionItemId, boolean refreshToolFlag){
		boolean checklistItemHoldExists = inspectionOrderHoldDao.selectHoldExists (inspectionOrderId, inspectionStepId, "Checklist Hold", "STEP STOP", "OPEN");
		if(checklistItemHoldExists){
			//Close Current Hold.		
			inspectionOrderStep.closeInspectionStepHold(inspectionOrderId, inspectionStepId, "Checklist Hold", null);
			refreshToolFlag=true;
		}

		Number maxInspectionItemCount = inspDataCollectionDao.selectChkListItemMaxCount(inspectionOrderId, inspectionStepId, itemId, nextInspectionItemId);

		boolean inspectionItemExists = inspDataCollectionDao.selectInspectionItemExist(inspectionOrderId,inspectionStepId,itemId, nextInspectionItemId, maxInspectionItemCount );

		if(!inspectionItemExists){
			updateExcludeChecklistItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, null);
			Number inspectionItemSequenceNumber = inspDataCollectionDao.selectInspectionItemSeqNo(inspectionOrderId, inspectionStepId, itemId, nextInspectionItemId);
			//repeatChecklistItem
			inspectionOrderStep.repeatChecklistItem(inspectionOrderId, inspectionStepId, itemId, nextInspectionItemId,inspectionItemSequenceNumber,"IN QUEUE","ACTIVE");
			//Add Message
			message.showMessage("MFI_4092A4BBDD94459BBECC1E8D5D5D9491");
		}else{
			updateExcludeChecklistItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, nextInspectionItemId);
		}

		maxInspectionItemCount= inspDataCollectionDao.selectChkListItemMaxCount(inspectionOrderId, inspectionStepId, itemId,nextInspectionItemId);


		inspDataCollectionDao.updateChkListItemDatCol(null, null, "IN QUEUE", null, userName,null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null,inspectionOrderId,inspectionStepId, itemId, nextInspectionItemId, maxInspectionItemCount);
		//update checklist item status to IN QUEUE
		inspDataCollectionDao.updateChecklistItem ("IN QUEUE",userName,inspectionOrderId,inspectionStepId,itemId,nextInspectionItemId,maxInspectionItemCount);
		
        Map inspItemInfroMap=inspDataCollectionDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId, itemId, nextInspectionItemId, maxInspectionItemCount);	        
        String inspectionItemName    = (String)inspItemInfroMap.get("INSP_ITEM_NAME");
        String inspectionItemDesc    = (String)inspItemInfroMap.get("INSP_ITEM_DESC");
        String cdcRequireFlag    = (String)inspItemInfroMap.get("CDC_REQUIRED_FLAG");
		
		String nextItemFormat= (String) inspItemInfroMap.get("FORMAT");

		String nextItemCertification=(String) inspItemInfroMap.get("CERT");
	   //Invoke UDV for Checklist Question with Checklist item ID
	   popluateChecklistQuestionUdv(inspectionOrderId,inspectionStepId,itemId,nextInspectionItemId,nextItemCertification,nextItemFormat,maxInspectionItemCount,inspectionItemName,inspectionItemDesc,cdcRequireFlag);
	   return refreshToolFlag;
	
	}

	void updateExcludeChecklistItemStatus(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, String nextInspectionItemId ){
		String userName = ContextUtil.getUsername();
		List chkListItemListToExcludeList = null;
		if(StringUtils.isNotEmpty(nextInspectionItemId)){
			chkListItemListToExcludeList = inspDataCollectionDao.selectChkListItemListToExclude(inspectionOrderId, inspectionStepId, itemId,nextInspectionItemId, inspectionItemId);
	    }else{
	    	chkListItemListToExcludeList = inspDataCollectionDao.selectChkListItemListToExclude(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);
	    	}
	
	    for(Iterator chkListItemListToExcludeIterator = chkListItemListToExcludeList.listIterator();chkListItemListToExcludeIterator.hasNext();){
	    		Map chkListItemListToExcludeMap = (Map) chkListItemListToExcludeIterator.next();
	    		String chkListItemId = (String)chkListItemListToExcludeMap.get("INSP_ITEM_ID");
	    		Number chkListItemCount = (Number)chkListItemListToExcludeMap.get("INSP_ITEM_COUNT");	    		
	    		//Update Insp_CHeck_List_Item_status to EXCLUDE
			   	inspDataCollectionDao.updateChkListItemDatCol(null, null, "EXCLUDE", null, userName, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null,inspectionOrderId, inspectionStepId, itemId, chkListItemId, chkListItemCount);
			  	inspDataCollectionDao.updateChecklistItem ("COMPLETE",userName, inspectionOrderId, inspectionStepId, itemId, chkListItemId, chkListItemCount);
		}
	}
	
	void updateFAIInspectionStepDataCollection(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String value, String comments,String userName, String certificationNo, String ChkListItemCdcsStatus){
		inspDataCollectionDao.updateChkListItemDatCol(value, comments,ChkListItemCdcsStatus,certificationNo,userName,null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null,inspectionOrderId,  inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
    	inspDataCollectionDao.updateChecklistItem ("COMPLETE",userName, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);   	 
    	completeInspectionCheckListStep( inspectionOrderId, inspectionStepId, itemId);
    	}

	
	Map validateNextChecklistItem(String inspectionOrderId, String inspectionStepId, String itemId, String currentInspectionItemId, String nextInspectionItemId,String nextChecklistItemName, Number inspectionItemCount){
		
		String nextChecklistItemStatus="";
    	try{
    		nextChecklistItemStatus = inspDataCollectionDao.selectInspectionItemStatus(inspectionOrderId,inspectionStepId,itemId,nextInspectionItemId,inspectionItemCount);
		}
		catch(EmptyResultDataAccessException exception)
		{
			logger.debug(exception.getMessage(),exception);
		}
		
		 return processNextChecklistItemIfAlreadyExcluded(inspectionOrderId,inspectionStepId,itemId,currentInspectionItemId,inspectionItemCount,nextInspectionItemId,nextChecklistItemName,nextChecklistItemStatus); 	

	}
	
	protected HashMap processNextChecklistItemIfAlreadyExcluded(String inspectionOrderId,
			String inspectionStepId, String itemId,
			String currentInspectionItemId, Number inspectionItemCount,
			String nextInspectionItemId, String nextChecklistItemName,
			String nextChecklistItemStatus) {
		
		   HashMap nextItemMap= new HashMap();
		   
		   //Find another next checklist question if the next one is excluded by a PO clause.
    		if(StringUtils.equalsIgnoreCase(nextChecklistItemStatus,"EXCLUDED - PO CLAUSE")){
    			
    			List<Map> holdAndEndChecklistList = inspDataCollectionDao.selectHoldAndEndChecklistIds(inspectionOrderId,inspectionStepId);
    			
    			for (Map holdAndEndChecklistMap : holdAndEndChecklistList)
    			{
    				String chklistItemName = (String)holdAndEndChecklistMap.get("CHECKLIST_ITEM_NAME");
    				if(chklistItemName.equals("END CHECKLIST")){
    					nextInspectionItemId  	= (String) holdAndEndChecklistMap.get("INSP_ITEM_ID");
    					nextChecklistItemName	= chklistItemName;
    					break;
    				}
    			}
    			
    			List nextChecklistQuestionsOrderbyExeOrder = inspDataCollectionDao.selectCheckListItemWithHigherExeOrder(inspectionOrderId,inspectionStepId, itemId, currentInspectionItemId, inspectionItemCount);
       		
    			if(nextChecklistQuestionsOrderbyExeOrder.size() > 0)
    			{
    				Map nextChecklistItemMap 	= (Map)nextChecklistQuestionsOrderbyExeOrder.get(0);
    				nextInspectionItemId  		= (String) nextChecklistItemMap.get("INSP_ITEM_ID");
    				nextChecklistItemName		= (String)nextChecklistItemMap.get("CHECKLIST_ITEM_NAME");
    			}
    		}
    		
		    nextItemMap.put("INSP_ITEM_ID",nextInspectionItemId);
		    nextItemMap.put("CHECKLIST_ITEM_NAME",nextChecklistItemName);
		    
		    return nextItemMap; 
		
	}

	public void completeInspectionCheckListStep(String inspectionOrderId, String inspectionStepId, String itemId) {
		
		boolean checkListItemExists = inspDataCollectionDao.selectInspectionItemExists(inspectionOrderId, inspectionStepId, itemId);
			
		if(checkListItemExists) 
			
		  inspDataCollectionDao.updateInspectionOrderStep ("ACTIVE",ContextUtil.getUsername(), dateUtils.selectDBSystemDate(),inspectionOrderId,inspectionStepId,"ACTIVE");
		else{
			Map inspectionOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo( inspectionOrderId);
		  	String inspectionOrderType = (String)inspectionOrderInfo.get("INSP_ORDER_TYPE");
				if( StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST") || StringUtils.equalsIgnoreCase( inspectionStepId , "FAI_VERIFICATION" ) ){
					
					String parameters="INSP_ORDER_ID="+inspectionOrderId
						+", INSP_STEP_ID="+inspectionStepId
						+", INSP_ORDER_TYPE="+inspectionOrderType;
						event.showUdv( "MFI_7AFBEC911BB43CC5E04400144FA7B7D2" , "Insert",LanguageUtils.getMessage("complete.checklist.step"),null,parameters );
				} else {
					
					List chkListItemRejectedList = inspDataCollectionDao.selectCheckListQuestionWithInvalidResult(inspectionOrderId, inspectionStepId, itemId);
					

						boolean isRejectedItem = false;
						for (Iterator rejectedItemsIterator = chkListItemRejectedList.iterator(); rejectedItemsIterator.hasNext()  &&  !isRejectedItem;) {
							Map rejectedItemMap = (Map) rejectedItemsIterator.next();
							String inspItemId = (String)rejectedItemMap.get("INSP_ITEM_ID");
							Number inspItemCount = (Number)rejectedItemMap.get("INSP_ITEM_COUNT");
							
							//Verify candidate defect is added to checklist item
							boolean isdiscrepancyItemExists = inspDataCollectionDao.selectDiscrepancyExists( inspectionOrderId, inspectionStepId, itemId,inspItemId, inspItemCount);
							String isdiscrepancyItemExistsonLinkedWO = "N";
													
							//Verify candidate defect is available on associated WorkOrder
							if (StringUtils.isNotEmpty(inspectionOrderId) && !isdiscrepancyItemExists) {
								
								String linkedWorkOrder = "";
							    Map orderInfo = inspectionOrderDao.selectWorkOrderFromInspection(inspectionOrderId);
							    linkedWorkOrder = (String)orderInfo.get("ORDER_ID");
							    
							    if(StringUtils.isEmpty(linkedWorkOrder)){
									orderInfo = inspectionOrderDao.selectLinkedWorkOrder(inspectionOrderId);
								    linkedWorkOrder = (String)orderInfo.get("ORDER_ID");							    	
							    }
								
							    if(StringUtils.isNotEmpty(linkedWorkOrder)){
									
									isdiscrepancyItemExistsonLinkedWO = inspDataCollectionDao.selectDiscrepancyExistsOnWorkOrder(linkedWorkOrder,itemId, inspItemId, inspectionStepId, inspItemCount);
							    }
								
							}
							
							if (!isdiscrepancyItemExists){
								if( StringUtils.equalsIgnoreCase( isdiscrepancyItemExistsonLinkedWO, "N" )) {
								isRejectedItem = true;
									}
								}
							
						}
					
					if (isRejectedItem) {
						String parameters="INSP_ORDER_ID="+inspectionOrderId
						+", INSP_STEP_ID="+inspectionStepId
						+", ITEM_ID="+itemId;
						event.showUdv("MFI_BDF10DEA47BD4A138BB53F69942E4435" , "InputMatrix",LanguageUtils.getMessage("initiate.discrepancy.for.candidate.defects"),null,parameters );
					} else {
						String parameters="INSP_ORDER_ID="+inspectionOrderId
							+", INSP_STEP_ID="+inspectionStepId
							+", INSP_ORDER_TYPE="+inspectionOrderType;
						event.showUdv( "MFI_7AFBEC911BB43CC5E04400144FA7B7D2" , "Insert",LanguageUtils.getMessage("complete.checklist.step"),null,parameters );
					}
				}
		  }
	  }
	
	public void skipInspectionItem(String inspectionOrderId,String inspectionStepId, String itemId,String inspectionItemId,Number inspectionItemCount, String inspectionItemStatus, String inspectionStepStatus , String inspectionOrderStatus, String stepEnforceSeqFlag, Number inspItemSequenceNumber){

		validator.checkUserPrivilege("DATACOL_INSP");
		String userName = ContextUtil.getUsername();

		validateInspectionOrderLotNumberForMFGIO(inspectionOrderId);

		raiseErrorIfInspOrderIsCompleted(inspectionOrderStatus);
		
		checkCertification(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, null);
		
		raiseErrorIfInspectionStepIsInFinalStatus(inspectionStepStatus);

		String status = updateStatusAccordingToInspItemStatus(inspectionItemStatus);

		inspDataCollectionDao.updateChecklistItem(status,userName,inspectionOrderId,inspectionStepId,itemId,inspectionItemId,inspectionItemCount);
		
		inspDataCollectionDao.updateInspectionItemDatColStatus(status,userName,inspectionOrderId, inspectionStepId,itemId,inspectionItemId,inspectionItemCount,"Rejected","Skip");	
		
		//Verify items are completed.
		inspectionOrderStep.completeInspectionOrderItem(inspectionOrderId, inspectionStepId,itemId,inspectionItemId,inspectionItemCount, stepEnforceSeqFlag, inspItemSequenceNumber, StringUtils.upperCase("Skipped"));
		
		//Update inspection order step status to ACTIVE if it is in queue
		updateInspOrderStepStatusIfInQueue( inspectionOrderId,  inspectionStepId, inspectionStepStatus , userName);

		//Update inspection order status
		activateInspectionOrder( inspectionOrderId, inspectionOrderStatus );	
		
		//Refresh Tool
        event.refresh_alias("SQADcExecutionEmbed"); 
    			
	}

	
	protected void updateInspOrderStepStatusIfInQueue (String inspectionOrderId,
			String inspectionStepId,String inspectionStepStatus,String userName) {
		if(StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE")){
			Date dateStarted=dateUtils.selectDBSystemDate();
			inspDataCollectionDao.updateInspectionOrderStep ("ACTIVE", userName, dateStarted, inspectionOrderId, inspectionStepId, "ACTIVE");
		}
	}
	
	protected String updateStatusAccordingToInspItemStatus(
			String inspectionItemStatus) {
		String status = "";
		if(StringUtils.equalsIgnoreCase(inspectionItemStatus, StringUtils.upperCase("Skipped"))){
			status = "PENDING";
		}else{
			status = StringUtils.upperCase("Skipped");
		}
		return status;
	}
	
	protected void raiseErrorIfInspectionStepIsInFinalStatus(
			String inspectionStepStatus) {
		if (!StringUtils.equalsIgnoreCase(inspectionStepStatus, "ACTIVE")&&
			!StringUtils.equalsIgnoreCase(inspectionStepStatus, "PENDING")&&
			!StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE")&& 
			!StringUtils.equalsIgnoreCase(inspectionStepStatus, "REPEAT")&&
			!StringUtils.equalsIgnoreCase(inspectionStepStatus, "Skipped")){
			message.raiseError("MFI_7AECAF8FF5EE09C2E04400144FA7B7D2");
		}
	}

	protected void raiseErrorIfInspOrderIsCompleted(
			String inspectionOrderStatus) {
		if (StringUtils.equalsIgnoreCase(inspectionOrderStatus, "COMPLETE")) {
			message.raiseError("MFI_7AECAF8FF5DF09C2E04400144FA7B7D2");
		}
	}

	protected void activateInspectionOrder(String inspectionOrderId, String inspectionOrderStatus ) {
		   
		    if (StringUtils.equalsIgnoreCase( inspectionOrderStatus, "IN QUEUE" )){
		           
		          inspectionOrderDao.updateInspectionOrderStatus ("ACTIVE",inspectionOrderId);
	    }
	
	}
	
	public String checkAllInspItemSkippedOrNot(String inspectionOrderId, String inspectionStep ){
		
		 Map skippedOrExcludedCharacteristicCount = inspDataCollectionDao.selectSkippedOrExcludeInspItemCount( inspectionOrderId, inspectionStep );
		
		Number skippedOrExcludedtotal = null;
		Number inspItemCount = null;
		
		skippedOrExcludedtotal = (Number)skippedOrExcludedCharacteristicCount.get("SKIP_COUNT");
		inspItemCount = (Number)skippedOrExcludedCharacteristicCount.get("INSP_ITEM_COUNT");
		
		String returnFlag = "";
		
		if(skippedOrExcludedtotal != null && skippedOrExcludedtotal.doubleValue() == inspItemCount.doubleValue()){
			returnFlag = "Y";
		} 
		else{
			returnFlag = "N";
		}
          
		return returnFlag;
	}
	
}
