package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Handles rejecting inspection items and closing inspection steps, which activates the next steps
 * and places the holds they need.
 */
public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection {
	
	private IMessage message = null;
	private IEvent event = null;
	private IDateUtils dateUtils = null;
	private IWrapUtils wrapUtils = null;
	private IValidator validator = null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionOrderStep inspectionOrderStep = null;
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
	private IInspectionOrderHold inspectionOrderHold = null;
	private IInspectionOrderStepDao inspectionOrderStepDao = null;
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	protected IParameters parameters = null;

	public void rejectInspectionItemPre(String inspectionStepId,String inspectionItemId, String inspectionOrderId
			, Number inspectionItemCount, String itemId, String inspectionItemStatus
			, String stepEnforceSeqFlag, Number inspItemSequenceNumber, String inspectionItemName) {
		validator.checkUserPrivilege("DATACOL_INSP");
		validateInspectionOrderLotNumberForMFGIO(inspectionOrderId);
			
		String inspectionOrderType = (inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId)
				.get("INSP_ORDER_TYPE")).toString();
		// TEST orders are rejected directly with no reject details. Other orders open a form,
		// which gets the item keys as a comma-separated parameter string.
		if(StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
			this.rejectInspectionItem(null, null, null, inspectionStepId, null
					, null, null, null, null, null, null
					, null, null, null, null, inspectionItemId, null
					, null, null, null, inspectionOrderId
					, null, null, null, null, null
					, inspectionItemCount, itemId, inspectionItemStatus, stepEnforceSeqFlag
					, inspItemSequenceNumber, null);
		} else {	
			StringBuffer parameters = new StringBuffer();
			parameters.append("INSP_ORDER_ID=").append(wrapUtils.wrapValue(inspectionOrderId))
			.append(",INSP_STEP_ID=").append(wrapUtils.wrapValue(inspectionStepId))
			.append(",INSP_ITEM_ID=").append(wrapUtils.wrapValue(inspectionItemId))
			.append(",INSP_ITEM_COUNT=").append(wrapUtils.wrapValue(inspectionItemCount))
			.append(",ITEM_ID=").append(wrapUtils.wrapValue(itemId))
			.append(",INSP_ITEM_STATUS=").append(wrapUtils.wrapValue(inspectionItemStatus))
			.append(",ENFORCE_INSP_ITEM_SEQENCE_FLAG=").append(wrapUtils.wrapValue(stepEnforceSeqFlag))
			.append(",INSP_ITEM_SEQ_NO=").append(wrapUtils.wrapValue(inspItemSequenceNumber));
			
			event.showUdv("MFI_7008AC0341D7473D9A918AD9A41297D0", "Insert", null, null, parameters.toString());
		}
	}

	public void rejectInspectionItem(String partNumber, String partChange, String stepNumber, String inspectionStepId
			, String rejectLocation, String rejectDepartment, String rejectCenter, Number affectedQuantity
			, String process, String symptom, String defect, String cause, String serialNumber
			, String lotNumber, String discrepancyLineTitle, String inspectionItemId, String discrepancyLineItemDescription
			, String routeType, String dispositionType, String dispositionInstructionType, String inspectionOrderId
			, String serialFlag, String lotFlag, String supplierCode, String purchaseOrderNumber
			, String purchaseOrderLineNumber, Number inspectionItemCount, String itemId
			, String inspectionItemStatus, String stepEnforceSeqFlag, Number inspItemSequenceNumber, String sampleNumbers) {
		
		String userName = ContextUtil.getUsername();
		checkCertification(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, null);
		// Only items in PENDING, IN QUEUE or ACTIVE status can be rejected. Any other status
		// raises an error.
		if(!StringUtils.equalsIgnoreCase(inspectionItemStatus, "PENDING") && !StringUtils.equalsIgnoreCase(inspectionItemStatus, "IN QUEUE")
					&& !StringUtils.equalsIgnoreCase(inspectionItemStatus, "ACTIVE")){
			message.raiseError("MFI_7D926CA374025E52E04400144FA7B7D2");
		}
				
		Date dateStarted = dateUtils.selectDBSystemDate();		
		inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName
				, dateStarted, inspectionOrderId, "ACTIVE");

		inspDataCollectionDao.updateInspectionItemDatColStatus("COMPLETE - MARKED REJECT", ContextUtil.getUsername()
				, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, "COMPLETE");

		Number inspectionItemGrouping = inspDataCollectionDao.selectInspectionItemGrouping(inspectionOrderId
				, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

		// A grouped item's reject fails its whole group. Every item in the group is completed and
		// has its sample marked taken.
		if (inspectionItemGrouping != null) {
			
			String groupStatus = "COMPLETE - GROUPING FAILURE";
			inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionStatus(groupStatus, ContextUtil.getUsername(), 
					inspectionOrderId, inspectionStepId, itemId, inspectionItemGrouping);
			
			inspDataCollectionDao.updateInpsectionOrderItems(ContextUtil.getUsername(), StringUtils.upperCase("Complete"), 
					inspectionOrderId, inspectionStepId, itemId, inspectionItemGrouping);

			List inspItemWithSameGrpList = inspDataCollectionDao.selectInspectionItemWithSameGroup(inspectionOrderId
					, inspectionStepId, itemId, inspectionItemId, inspectionItemGrouping);

			Iterator inspItemWithSameGrpIt = inspItemWithSameGrpList.listIterator();
			while (inspItemWithSameGrpIt.hasNext()) {
				Map row1 = (Map) inspItemWithSameGrpIt.next();
				String inspItemWithSameGroup = (String) row1.get("INSP_ITEM_ID");
				Number inspItemCountWithSameGroup = (Number) row1.get("INSP_ITEM_COUNT");

				inspDataCollectionDao.updateSampleTaken(inspectionOrderId, inspectionStepId, itemId
						, inspItemWithSameGroup, inspItemCountWithSameGroup);
			}
		}

		String inspectionStepStatus = inspectionOrderStepDao.selectInspectionStepStatus(inspectionOrderId, inspectionStepId);
			
		// Rejecting an item in a step still IN QUEUE moves the step to ACTIVE before the item is
		// completed in it.
		if (StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE")) {
			inspectionOrderStepDao.updateInspectionOrderStepStatus("ACTIVE", ContextUtil.getUsername()
					, inspectionOrderId, inspectionStepId );
		}

		inspectionOrderStep.completeInspectionOrderItem(inspectionOrderId, inspectionStepId, itemId
				, inspectionItemId, inspectionItemCount, stepEnforceSeqFlag, inspItemSequenceNumber
				, "COMPLETE" );

		// The rejected item's own sample is marked after the grouped items, and only once the item
		// is completed.
		inspDataCollectionDao.updateSampleTaken(inspectionOrderId, inspectionStepId, itemId
				, inspectionItemId, inspectionItemCount );

		event.refresh_alias("SQADcExecutionEmbed");
	}
	
	public void closeInspectionStep(String inspectionOrderId, String inspectionStepId, String inspectionOrderType) {
		String userName = validateInspOrderInfoOnCloseInspectionStep(inspectionOrderId, inspectionStepId, inspectionOrderType);
			
		String isAllInspItemSkipped = checkAllInspItemSkippedOrNot(inspectionOrderId, inspectionStepId);
		// The step is stored as SKIPPED when every item in it was skipped, and as CLOSE otherwise.
		String inspectionStepStatus = (StringUtils.equalsIgnoreCase(isAllInspItemSkipped, "Y") ? StringUtils.upperCase("Skipped") : "CLOSE"); 
								
		inspectionOrderUnitDao.updateInspectionOrderItemStatus("COMPLETE", userName, inspectionOrderId, inspectionStepId);
			
		inspDataCollectionDao.updateInspectionOrderStep(inspectionStepStatus, userName, dateUtils.selectDBSystemDate(), inspectionOrderId
						, inspectionStepId, inspectionStepStatus);
					
		Date dateStarted = dateUtils.selectDBSystemDate(); 	
		
		// Closing either authorization step sets the order description back to ACTIVE with a new
		// start date.
		if (StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP") || StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, dateStarted, inspectionOrderId, "ACTIVE");
		}
				
		Number stepExeOrder = inspDataCollectionDao.selectStepExeOrderNo(inspectionOrderId, inspectionStepId);
					
		// The next steps are looked up from the execution order of the step just closed.
		List nextStepToStartList = inspDataCollectionDao.selectNextStepToStart(inspectionOrderId, stepExeOrder);
		
		String inspectionStepIdToFocus = null;
		updateInspStepStatusAndActivateNextStep(inspectionOrderId, inspectionStepId, userName, nextStepToStartList, inspectionStepIdToFocus);

		event.refreshTool();
		getNextInspStepToFocus(inspectionOrderId, inspectionStepId);
	}
	
	protected void getNextInspStepToFocus(String inspectionOrderId, String inspectionStepId) {
		String nextInspectionStepToFocus = null;
		List<Map<String,String>> list = inspDataCollectionDao.selectNextStepToFocus(inspectionOrderId);
		if(list.size()>0){
			nextInspectionStepToFocus = list.get(0).get("INSP_STEP_ID");
		}
		
		// Scrolls to the first step returned for focus. If none is returned or its id is empty, it
		// stays on the closed step.
		event.scrollTo("REF_ID="+(StringUtils.isNotEmpty(nextInspectionStepToFocus)?nextInspectionStepToFocus:inspectionStepId), "Top");
	}
	
	protected void updateInspStepStatusAndActivateNextStep(String inspectionOrderId, String inspectionStepId, String userName
			,	List<Map> nextStepToStartList,	String inspectionStepIdToFocus) {
		Map inspectionOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		
		String itemId = (String)inspectionOrderInfo.get("ITEM_ID");
		String supplierCode = (String)inspectionOrderInfo.get("SUPPLIER_CODE");
		String supplierId = (String)inspectionOrderInfo.get("SUPPLIER_ID");
		String inspectionType = (String)inspectionOrderInfo.get("INSPECTION_TYPE"); 
		String resumeFlag = (String)inspectionOrderInfo.get("RESUME_FLAG"); 
		String inspOrderType = (String)inspectionOrderInfo.get("INSP_ORDER_TYPE");
		
		boolean isPpvOverdue = this.isPpvOverdue(inspectionOrderId, inspectionStepId, inspectionType);
		
		// Receipt-information holds are created only when AUTHORIZATION_TO_SHIP closes on a Source
		// or RECEIVING inspection whose order type is not TEST.
		if(StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				&& !StringUtils.equalsIgnoreCase(inspOrderType, "TEST")
				&& (StringUtils.equalsIgnoreCase(inspectionType, "Source") || StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING"))) {
			String stopType = "";
			String nextInspSteToActivate = "";
			boolean isReqLienAuthHoldStatus = inspectionOrderHoldDao.selectReqLienAuthHoldStatus(inspectionOrderId);
			List<Map<String,String>> nextActiveStepToFocusList = inspDataCollectionDao.selectNextActiveStepToFocus(inspectionOrderId);
			
			// With no next step to start, and either no lien-authorization hold required or no
			// active step to focus, the hold stops the whole order, and it is created without a
			// step id.
			if(nextStepToStartList.isEmpty() && (!isReqLienAuthHoldStatus || nextActiveStepToFocusList.isEmpty())){
				stopType = "ORDER COMPLETION";
				createReceiptInfoRequiredHoldForInspectionOrder(inspectionOrderId, itemId, stopType, nextInspSteToActivate, supplierId);
			} else {
				// Only when no step follows in execution order, a lien-authorization hold is
				// required and an active step exists do the holds go on the active steps.
				// Otherwise one STEP STOP hold is created for each next step.
				for (Map nextStepsToBeActivated : ((nextStepToStartList.isEmpty() && isReqLienAuthHoldStatus && !nextActiveStepToFocusList.isEmpty()) ? nextActiveStepToFocusList : nextStepToStartList)){
					stopType = "STEP STOP";
					nextInspSteToActivate = (String)nextStepsToBeActivated.get("INSP_STEP_ID");
					createReceiptInfoRequiredHoldForInspectionOrder(inspectionOrderId, itemId, stopType, nextInspSteToActivate, supplierId);
				}
			}
		}
		
		// Activation runs after any receipt-information holds, so the new steps start with those
		// holds already open.
		activateNextInspSteps(inspectionOrderId, nextStepToStartList, inspectionStepIdToFocus, itemId, supplierCode
				, resumeFlag, isPpvOverdue);

		resetInspectionDefinitionPPVReqFlag(inspectionOrderInfo, itemId, supplierId, isPpvOverdue);
	}

	protected void createReceiptInfoRequiredHoldForInspectionOrder(String inspectionOrderId, String itemId, String stopType
			, String nextInspSteToActivate, String supplierId) {
		// Each hold gets a fresh id from the sequence. Its status is then rolled up to the order.
		String holdId = inspectionOrderHoldDao.selectNextInspectionOrderHoldSequence();
		inspectionOrderHoldDao.insertInspectionOrderHolds(holdId, inspectionOrderId, nextInspSteToActivate
				, null, itemId, "Receipt Information Required", "OPEN"
				, stopType, null, null, null
				, null, null, supplierId,
				ContextUtil.getUsername(), null);

		inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
	}

	protected void activateNextInspSteps(String inspectionOrderId, List nextStepToStartList, String inspectionStepIdToFocus
			, String itemId, String supplierCode, String resumeFlag, boolean isPpvOverdue) {
		Iterator nextStepToStartIterator = nextStepToStartList.iterator();
		
		while (nextStepToStartIterator.hasNext()) {
			Map map = (Map) nextStepToStartIterator.next();
			String nextInspectionStepId = (String) map.get("INSP_STEP_ID");
			Map stepInformationMap = inspectionOrderStepDao.selectInspectionStepInformation(inspectionOrderId, nextInspectionStepId);
			
			String stepStatus = (String)stepInformationMap.get("STATUS"); 
			String enforceSequenceFlag = (String)stepInformationMap.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG"); 
			String checklistFlag = (String)stepInformationMap.get("CHECKLIST_FLAG"); 
				
			// The first next step fills the focus id only when it is empty. The value lives only
			// in this method and is not returned to the caller.
			if(StringUtils.isEmpty(inspectionStepIdToFocus)) {
				inspectionStepIdToFocus = nextInspectionStepId;	
			}
				
			// Only steps still PENDING are activated or held. Steps in any other status are left
			// as they are, even when they are listed to start.
			if (StringUtils.equalsIgnoreCase(stepStatus, "PENDING")) {
				activateInspStepAndRejectInspItemWithDiscItem(inspectionOrderId, itemId, resumeFlag, nextInspectionStepId
						, enforceSequenceFlag, checklistFlag);

				createOverduePpvHoldIfPpvIsOverdue(inspectionOrderId, itemId, supplierCode, isPpvOverdue
						, nextInspectionStepId);
			}
		}
	}

	protected void activateInspStepAndRejectInspItemWithDiscItem(String inspectionOrderId,	String itemId, String resumeFlag
			, String nextInspectionStepId, String enforceSequenceFlag, String checklistFlag) {
		boolean isPreviouslyStarted = inspectionOrderStepDao.selectInspectionItemCollectionExists(inspectionOrderId, nextInspectionStepId);
		// A step that already holds collected data is not activated fresh unless RESUME_FLAG is Y.
		// Its status is recomputed instead, and items with discrepancies may be rejected.
		if (isPreviouslyStarted && !(StringUtils.equalsIgnoreCase(resumeFlag, "Y"))) {
			updateInspStepStatusAndRejectInspItemWithDiscItem(inspectionOrderId, itemId, nextInspectionStepId
					, enforceSequenceFlag, checklistFlag);
		} else {
			inspectionOrderStep.activateInspectionOrderStep(inspectionOrderId, nextInspectionStepId);
		}
	}

	protected void createOverduePpvHoldIfPpvIsOverdue(String inspectionOrderId, String itemId,	String supplierCode	, boolean isPpvOverdue
			, String nextInspectionStepId) {
		// With an overdue PPV, an ORDER STOP hold is placed on every next step that gets
		// activated, so each newly started step is blocked until a PPV requirement exists.
		if(isPpvOverdue) {
			String holdNotes = "It has been more than 24 months since this part was last built.  An PPV Requirement must be created before continuing.";
			
			inspectionOrderHold.createInspectionOrderHold (inspectionOrderId, nextInspectionStepId, null, itemId, "Overdue PPV", "ORDER STOP"
					, null, holdNotes, null, null, null, supplierCode);
		} 
	}

	protected boolean isPpvOverdue(String inspectionOrderId, String inspectionStepId, String inspectionType) {
		boolean isPpvOverdue = false;
		// A PPV can be overdue only for FAI_VERIFICATION on a non-Manufacturing inspection, and
		// only when the checklist data-collection value is "True", compared without regard to
		// case.
		if(!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing") && StringUtils.equalsIgnoreCase(inspectionStepId, "FAI_VERIFICATION")) {
			String cdcValue = inspDataCollectionDao.selectInspItemDCValueForFaiVerChecklist(inspectionOrderId);
			if(StringUtils.equalsIgnoreCase(cdcValue, "True")) {
				isPpvOverdue = true;
			} 
		}
		return isPpvOverdue;
	}

	protected void resetInspectionDefinitionPPVReqFlag(Map inspectionOrderInfo,	String itemId, String supplierId, boolean isPpvOverdue) {
		// The inspection definition's PPV flag is reset only after an overdue PPV was found and
		// holds were placed on the next steps.
		if (isPpvOverdue){
			String partDrawingNoChg = null;
			String partDrawingNo = null;
			String partDrawingChg = null;
			
			// PART_DRAWING_NO_CHG holds the drawing number and change separated by '/'
			partDrawingNoChg = (String)inspectionOrderInfo.get("PART_DRAWING_NO_CHG");
				if(StringUtils.isNotEmpty(partDrawingNoChg)) {
					// Splits PART_DRAWING_NO_CHG at the first '/', e.g. "D100/B" gives drawing
					// "D100" and change "B". With no '/', indexOf returns -1, so the number
					// becomes empty and the change becomes the whole string.
					partDrawingNo = StringUtils.substring(partDrawingNoChg, 0, (partDrawingNoChg.indexOf('/')));
					partDrawingChg = StringUtils.substring(partDrawingNoChg, (partDrawingNoChg.indexOf('/')+1), partDrawingNoChg.length());
				}
		
			inspectionOrderDao.resetInspDefPpvReqFlag(itemId, supplierId, partDrawingNo, partDrawingChg, "PART", "Y");
		}
	}
		
	protected void updateInspStepStatusAndRejectInspItemWithDiscItem(String inspectionOrderId,	String itemId, String nextInspectionStepId
			, String enforceSequenceFlag, String checklistFlag) {
		updateInspStepStatus(inspectionOrderId, nextInspectionStepId);
			
		// Discrepancy-based item rejection applies only to steps whose checklist flag is N.
		// Checklist steps get only the status update.
		if (StringUtils.equalsIgnoreCase(checklistFlag, "N")) {
			inspectionOrderStep.rejectInspItemIfDiscrepancyExists(inspectionOrderId, nextInspectionStepId, itemId, enforceSequenceFlag);
		}		
	}
		
	protected void updateInspStepStatus(String inspectionOrderId, String nextInspectionStepId ) {
		String status = inspectionOrderStepDao.selectNextInspectionStepStatus(inspectionOrderId, nextInspectionStepId);
			
		inspectionOrderStepDao.updateInspectionOrderStepStatus(status, ContextUtil.getUsername(), inspectionOrderId, nextInspectionStepId );
	}
}
