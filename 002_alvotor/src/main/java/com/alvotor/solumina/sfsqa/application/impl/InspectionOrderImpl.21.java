package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class InspectionOrderImpl implements IInspectionOrder {

	private IMessage message = null;
	private IValidator validator = null;
	private IEvent event = null;
	private IInspectionOrderStep inspectionOrderStep = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IInspectionOrderStepDao inspectionOrderStepDao = null;
	private IInspectionOrderInspectionItemDao inspOrderInspItemDao = null; 
	private IParameters parameters = null;
	private IWrapUtils wrapUtils = null;
	private IOrderDao orderDao = null;
	@Reference
	private IInspectionOrderDataCollection inspectionOrderDataCollection = null;
	private IInspectionOrderLienDao inspectionOrderLienDao = null;

	/**
	 * This method resumes a cancelled inspection order and revises its steps.
	 * Unless resuming is called from Manufacturing, the resume flag of the inspection order is set to Y.
	 * <p>For each cancelled step, if data collection exists for the step,
	 * set the step status to ACTIVE. If the step comes after the first cancelled step to be performed,
	 * set the step status to PENDING. For any other steps, set their status to REPEAT or 
	 * IN QUEUE. Additionally, set the inspection item status of every step that is not set to PENDING
	 * to IN QUEUE. Finally, generate the data collection slots for each of those steps
	 * so data collection may be processed.</p>
	 * 
	 * @param inspectionOrderId identifies the inspection order being resumed, indicated in DEFAULTS as INSP_ORDER_ID
	 * @param itemId identifies the item number which is associated with the inspection order
	 * @param unitIdList identifies the unit id list to be resumed
	 * @param obsoleteUnitStatus identifies updating inspection item units status for selected unit IDs except OBSOLETE unit status
	 * @param calledFrom defines where this method is executed from (e.g., Manufacturing), used to determine if the resume flag
	 *						is set on the inspection order
	 * @return void
	 */		
	@Override
	public void resumeRelatedInspectionOrder(
			String inspectionOrderId,
			String itemId,
			String unitIdList,
			String obsoleteUnitStatus,
			String calledFrom) {
		String userName = ContextUtil.getUsername();
		// The order is reopened before any step is read or changed, so the step and item updates
		// below run against a reopened order.
		inspectionOrderDataCollection.reopenInspectionOrder(inspectionOrderId);
		setResumeFlagForInspectionOrder(inspectionOrderId,calledFrom,userName);
		// Only steps in CANCEL status are revised. Steps in any other status keep their current
		// status.
		List cancelledStepsList = inspectionOrderDao.selectInspectionOrderSteps(inspectionOrderId,"CANCEL");  
		// Computed once before the loop so each cancelled step is compared against the same
		// threshold. With execution orders 20, 30 and 40 cancelled, the threshold is 20, so only
		// the step at 20 lands in the first branch.
		Double minCancelledInspStepExeNumber = selectMinimumCancelStepExecutionOrder(inspectionOrderId,cancelledStepsList); 
		String updateToActiveInspectionStepIds  = null;
		String updateToPendingInspectionStepIds = null;
		String updateToInQueueInspectionStepIds = null;
		String updateToRepeatInspectionStepIds  = null;
		Map	cancelledInspStepInfo = new HashMap();
		Double cancelledInspStepExeNumber = null;
		boolean dcExists = false;
		String enforceItemSeqFlag = null;
		String cancelledInspStepId = null;
		Number cancelledInspStepMaxInspItemCount = null;
		ArrayList datColSlotsApplicableStepIds = new ArrayList();
		Map cancelStepMap;

		Iterator cancelledStepsIterator = cancelledStepsList.iterator();
		while(cancelledStepsIterator.hasNext()) {
			cancelStepMap = (Map) cancelledStepsIterator.next();
			cancelledInspStepId = (String) cancelStepMap.get("INSP_STEP_ID");
			enforceItemSeqFlag = (String) cancelStepMap.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
			
			cancelledInspStepInfo = inspectionOrderStepDao.selectInspectionStepInformation(inspectionOrderId,cancelledInspStepId); 
			// EXE_ORDER may come back as any Number type, so it is widened to double to compare it
			// with the minimum. A missing EXE_ORDER throws a NullPointerException here.
			cancelledInspStepExeNumber = (Double)(((Number) cancelledInspStepInfo.get("EXE_ORDER")).doubleValue());
			
			dcExists = inspectionOrderStepDao.selectDataCollectionExists(inspectionOrderId,cancelledInspStepId);
			//A checklist step always enforces the inspection item sequence
			
			enforceItemSeqFlag = setEnforceItemSeqFlag(cancelledInspStepInfo,enforceItemSeqFlag);
			
			// Steps whose execution order is at or before the lowest cancelled execution order are
			// reopened as work: a step with data collection goes to ACTIVE, otherwise to REPEAT or
			// IN QUEUE. Later steps without data collection only go to PENDING. When no cancelled
			// step exists the minimum is Double.MAX_VALUE, so every step would take this first
			// branch.
			if(NumberUtils.compare(minCancelledInspStepExeNumber, cancelledInspStepExeNumber) >= NumberUtils.INTEGER_ZERO) { 
				if(dcExists) {
					updateToActiveInspectionStepIds = selectInspectionStepIdsToUpdate(updateToActiveInspectionStepIds,cancelledInspStepId);
				}else {
					cancelledInspStepMaxInspItemCount = (Number) cancelledInspStepInfo.get("MAX_INSP_ITEM_COUNT");
					// A null or missing MAX_INSP_ITEM_COUNT counts as a single item, so the step
					// goes to IN QUEUE rather than REPEAT.
					if(cancelledInspStepMaxInspItemCount != null && cancelledInspStepMaxInspItemCount.intValue() > 1) {
						updateToRepeatInspectionStepIds = selectInspectionStepIdsToUpdate(updateToRepeatInspectionStepIds,cancelledInspStepId);
					}else {
						updateToInQueueInspectionStepIds = selectInspectionStepIdsToUpdate(updateToInQueueInspectionStepIds,cancelledInspStepId);
					}
				}
				
				// Every step not left PENDING gets its inspection items reset to IN QUEUE and is
				// queued for data collection slot generation. PENDING steps are skipped here and
				// are only covered by the order-wide item update that runs after the loop.
				inspectionOrderStepDao.updateInspItemStatus(inspectionOrderId,cancelledInspStepId,obsoleteUnitStatus,"IN QUEUE",enforceItemSeqFlag);
				datColSlotsApplicableStepIds.add(cancelledInspStepId);
			}else {
				// A later step that already has data collection is still reactivated, because its
				// collected data must stay reachable even though an earlier step is pending.
				if(dcExists) {
					updateToActiveInspectionStepIds = selectInspectionStepIdsToUpdate(updateToActiveInspectionStepIds,cancelledInspStepId);
					inspectionOrderStepDao.updateInspItemStatus(inspectionOrderId,cancelledInspStepId,obsoleteUnitStatus,"IN QUEUE",enforceItemSeqFlag);
					datColSlotsApplicableStepIds.add(cancelledInspStepId);
				}else {
					updateToPendingInspectionStepIds = selectInspectionStepIdsToUpdate(updateToPendingInspectionStepIds,cancelledInspStepId);
				}
			}
			
		}
		// Status updates are batched per target status, and slots are generated only after all
		// step statuses are written.
		updateInspectionStepStatusAndGenerateDcSlots( inspectionOrderId,  obsoleteUnitStatus, datColSlotsApplicableStepIds
				,  updateToActiveInspectionStepIds,  updateToPendingInspectionStepIds
				,  updateToInQueueInspectionStepIds,  updateToRepeatInspectionStepIds);

	}

	
	/**
	 * Returns "Y" when the step is a checklist (case-insensitive), and otherwise returns the flag
	 * the caller passed in, which may be null.
	 */
	protected String setEnforceItemSeqFlag(Map cancelledInspStepInfo, String enforceItemSeqFlag) {
		String checkListFlag = (String) cancelledInspStepInfo.get("CHECKLIST_FLAG");
		
		if(StringUtils.equalsIgnoreCase(checkListFlag, "Y"))
			return "Y";
		
		return enforceItemSeqFlag;
	}


	/**
	 * The resume flag is set for every caller except "Manufacturing", compared case-insensitively.
	 * A null calledFrom therefore sets the flag.
	 */
	protected void setResumeFlagForInspectionOrder(String inspectionOrderId,String calledFrom,String userName) {
		if(!StringUtils.equalsIgnoreCase(calledFrom,"Manufacturing")) {
			inspectionOrderDao.updateInspectionOrderResumeFlag(inspectionOrderId,"Y",userName);
		}
		
	}


	/**
	 * Returns Double.MAX_VALUE when the list is empty or the DAO finds no minimum. The DAO is
	 * queried only when there is at least one cancelled step.
	 */
	protected Double selectMinimumCancelStepExecutionOrder(String inspectionOrderId, List cancelledStepsList) {
		if (!cancelledStepsList.isEmpty()){
			Number minCancelledInspStepExeNo = inspectionOrderDao.selectMinCancelledExeOrder(inspectionOrderId);
			if(minCancelledInspStepExeNo!=null)
				return (Double) minCancelledInspStepExeNo.doubleValue();
		}
		 return Double.MAX_VALUE;
	}


	/**
	 * Builds a comma-separated list of single-quoted ids that is later passed to the DAO as one
	 * string. For example, starting from null, adding A and then B gives 'A','B'. A null or empty
	 * accumulator starts a new list.
	 */
	protected String selectInspectionStepIdsToUpdate(String updateToActiveInspectionStepIds, String cancelledInspStepId) {
		if (StringUtils.isEmpty(updateToActiveInspectionStepIds)) {
			updateToActiveInspectionStepIds = "'" + cancelledInspStepId + "'";
		}else {
			updateToActiveInspectionStepIds = updateToActiveInspectionStepIds + ",'" + cancelledInspStepId + "'";
		}
		return updateToActiveInspectionStepIds;
	}


	protected void updateInspectionStepStatusAndGenerateDcSlots(String inspectionOrderId,
			String obsoleteUnitStatus,
			ArrayList datColSlotsApplicableStepIds,
			String updateToActiveInspectionStepIds, 
			String updateToPendingInspectionStepIds,
			String updateToInQueueInspectionStepIds, 
			String updateToRepeatInspectionStepIds) {
		
		// A null list means no step of the order goes to that status, so that update is skipped
		// entirely.
		if(updateToActiveInspectionStepIds != null) {
			inspectionOrderDao.updateInspOrderStepStatus(inspectionOrderId,updateToActiveInspectionStepIds,"ACTIVE");
		}	
		if(updateToPendingInspectionStepIds != null) {
			inspectionOrderDao.updateInspOrderStepStatus(inspectionOrderId,updateToPendingInspectionStepIds,"PENDING");	
		}
		if(updateToInQueueInspectionStepIds != null) {
			inspectionOrderDao.updateInspOrderStepStatus(inspectionOrderId,updateToInQueueInspectionStepIds,"IN QUEUE");
		}			
		if(updateToRepeatInspectionStepIds != null) {
			inspectionOrderDao.updateInspOrderStepStatus(inspectionOrderId,updateToRepeatInspectionStepIds,"REPEAT");
		}
		// This runs even when no step ids were collected, so it is applied to the whole order on
		// every resume.
		inspOrderInspItemDao.updateInspectionItemStatus(inspectionOrderId, "PENDING", obsoleteUnitStatus);
		// Each slot generation call passes true as its last argument, and is made once per step id
		// collected in the loop.
		for (int i = 0; i < datColSlotsApplicableStepIds.size(); i++) {
			inspectionOrderStep.generateInspectionItemDataColSlots(inspectionOrderId , datColSlotsApplicableStepIds.get(i).toString(), true);
		}
	}


	/**
	 * <p>This method changes the authorized/persisted authorization flag of a lien.
	 * The user needs the SFSQA_REQUEST_LIEN_AUTH privilege.</p>
	 * 
	 * @param lienId identifies the lien that is associated to the selected record
	 * @param persistAuthFlag identifies the authorized persist flag of LIEN
	 * @param authorizedNotes identifies the change authorization note associated to the selected record and may be null
	 * @param persistUptoItemNo identifies the part number of the product for which the authorization is to be persisted 
	 * 								and may be a null value
	 * @param persistUptoItemRev identifies the part number revision of the product
	 * @return void
	 */
	public void changeAuthorization(
			String lienId,
			String persistAuthFlag,
			String authorizedNotes,
			String persistUptoItemNo,
			String persistUptoItemRev) {
		// Remains null unless the "hold after installation" option is chosen, so the other options
		// clear any persisted item.
		String persistUptoItemId = null;
		// The privilege check runs first, so a user without it is stopped before any flag is
		// changed.
		validator.checkUserPrivilege("SFSQA_REQUEST_LIEN_AUTH");
		
		// The option text is matched case-insensitively. Any value that matches none of the three
		// branches changes nothing.
		if(StringUtils.equalsIgnoreCase(persistAuthFlag,"Do Not Authorize")) {
			String persistAuthorizationFlag = "N";
			// Neither plain option accepts a target item, so giving either a number or a revision
			// raises an error.
			if(StringUtils.isNotEmpty(persistUptoItemNo) || StringUtils.isNotEmpty(persistUptoItemRev)) {
				message.raiseError("MFI_3B6CFCA39F3A49B3A904CE9B9A7DEAF2");
			}
			inspectionOrderLienDao.changeAuthorization(lienId,persistAuthorizationFlag,authorizedNotes,persistUptoItemId);
		}else if(StringUtils.equalsIgnoreCase(persistAuthFlag,"Authorize")) {
			String persistAuthorizationFlag = "Y";
			if(StringUtils.isNotEmpty(persistUptoItemNo) || StringUtils.isNotEmpty(persistUptoItemRev)) {
				message.raiseError("MFI_AAD79036C268425981D376EA804AA5F1");
			}
			inspectionOrderLienDao.changeAuthorization(lienId,persistAuthorizationFlag,authorizedNotes,persistUptoItemId); 
		}else if(StringUtils.equalsIgnoreCase(persistAuthFlag,"Authorize but Hold After Installation on")) {
			String persistAuthorizationFlag = "Y";
			// This option needs both the item number and its revision to resolve the item id that
			// the authorization is held until.
			if(StringUtils.isEmpty(persistUptoItemNo) || StringUtils.isEmpty(persistUptoItemRev)) {
				message.raiseError("MFI_02566D9EF98C4B9D96EF9B589549CF5B");
			}
			persistUptoItemId = orderDao.selectItemId(persistUptoItemNo, persistUptoItemRev);
			inspectionOrderLienDao.changeAuthorization(lienId,persistAuthorizationFlag,authorizedNotes,persistUptoItemId);
		}
	}


	/**
	 * This method updates the inspection order header and checks the actual quantity
	 * against the in process quantity, without receipt information.
	 * 
	 * @param inspectionOrderId identifies the inspection order
	 * @param respUserId identifies the person who is responsible for completing the inspection
	 * @param scheduledPriority identifies the scheduled priority associated with the inspection
	 * @param scheduledStartDate identifies the scheduled start of the inspection
	 * @param scheduledEndDate identifies the scheduled end of the inspection
	 * @param priorityDate identifies the priority date of the inspection order
	 * @param ucfInspOrderVch1 user configurable field of the inspection order
	 * @param ucfInspOrderVch2 user configurable field of the inspection order
	 * @param ucfInspOrderVch3 user configurable field of the inspection order
	 * @param ucfInspOrderVch4 user configurable field of the inspection order
	 * @param ucfInspOrderVch5 user configurable field of the inspection order
	 * @param ucfInspOrderVch6 user configurable field of the inspection order
	 * @param ucfInspOrderVch7 user configurable field of the inspection order
	 * @param ucfInspOrderVch8 user configurable field of the inspection order
	 * @param ucfInspOrderVch9 user configurable field of the inspection order
	 * @param ucfInspOrderVch10 user configurable field of the inspection order
	 * @param ucfInspOrderVch11 user configurable field of the inspection order
	 * @param ucfInspOrderVch12 user configurable field of the inspection order
	 * @param ucfInspOrderVch13 user configurable field of the inspection order
	 * @param ucfInspOrderVch14 user configurable field of the inspection order
	 * @param ucfInspOrderVch15 user configurable field of the inspection order
	 * @param ucfInspOrderNum1 user configurable field of the inspection order
	 * @param ucfInspOrderNum2 user configurable field of the inspection order
	 * @param ucfInspOrderNum3 user configurable field of the inspection order
	 * @param ucfInspOrderNum4 user configurable field of the inspection order
	 * @param ucfInspOrderNum5 user configurable field of the inspection order
	 * @param ucfInspOrderDate1 user configurable field of the inspection order
	 * @param ucfInspOrderDate2 user configurable field of the inspection order
	 * @param ucfInspOrderDate3 user configurable field of the inspection order
	 * @param ucfInspOrderDate4 user configurable field of the inspection order
	 * @param ucfInspOrderDate5 user configurable field of the inspection order
	 * @param ucfInspOrderFlag1 user configurable field of the inspection order
	 * @param ucfInspOrderFlag2 user configurable field of the inspection order
	 * @param ucfInspOrderFlag3 user configurable field of the inspection order
	 * @param ucfInspOrderFlag4 user configurable field of the inspection order
	 * @param ucfInspOrderFlag5 user configurable field of the inspection order
	 * @param ucfInspOrderVch2551 user configurable field of the inspection order
	 * @param ucfInspOrderVch2552 user configurable field of the inspection order
	 * @param ucfInspOrderVch2553 user configurable field of the inspection order
	 * @param ucfInspOrderVch40001 user configurable field of the inspection order
	 * @param ucfInspOrderVch40002 user configurable field of the inspection order
	 * @param actualReceiptDate identifies the actual date that an item was received
	 * @param actualQty identifies the actual quantity to inspect 
	 * @param partDrawingNo identifies the drawing number of the item
	 * @param partDrawingChg identifies the drawing revision of the item
	 * @param commodityJurisdiction identifies the commodity jurisdiction of the inspection order
	 * @param commodityClassification identifies the classification of the commodity of the inspection order
	 * 
	 * @return void
	 */
	public void updateInspectionOrderActualQty(String inspectionOrderId, String respUserId, String scheduledPriority, String scheduledStartDate, String scheduledEndDate,
			String priorityDate, String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11,
			String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3,
			Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001,
			String ucfInspOrderVch40002,Date actualReceiptDate, Number actualQty, String partDrawingNo, String partDrawingChg, String commodityJurisdiction, String commodityClassification) {
		// Passes null receipt location, UOM and receipt number to the full overload below.
		updateInspectionOrderActualQty(inspectionOrderId, respUserId, scheduledPriority, scheduledStartDate, scheduledEndDate,
				priorityDate, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5,
				ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11,
				ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2,
				ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3,
				ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4,
				ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001,
				ucfInspOrderVch40002,actualReceiptDate, actualQty,  partDrawingNo, partDrawingChg, commodityJurisdiction, commodityClassification ,
				null , null , null);
	}
	
	/**
	 * This method updates the inspection order header and checks the actual quantity
	 * against the in process quantity.
	 * 
	 * @param inspectionOrderId identifies the inspection order
	 * @param respUserId identifies the person who is responsible for completing the inspection
	 * @param scheduledPriority identifies the scheduled priority associated with the inspection
	 * @param scheduledStartDate identifies the scheduled start of the inspection
	 * @param scheduledEndDate identifies the scheduled end of the inspection
	 * @param priorityDate identifies the priority date of the inspection order
	 * @param ucfInspOrderVch1 user configurable field of the inspection order
	 * @param ucfInspOrderVch2 user configurable field of the inspection order
	 * @param ucfInspOrderVch3 user configurable field of the inspection order
	 * @param ucfInspOrderVch4 user configurable field of the inspection order
	 * @param ucfInspOrderVch5 user configurable field of the inspection order
	 * @param ucfInspOrderVch6 user configurable field of the inspection order
	 * @param ucfInspOrderVch7 user configurable field of the inspection order
	 * @param ucfInspOrderVch8 user configurable field of the inspection order
	 * @param ucfInspOrderVch9 user configurable field of the inspection order
	 * @param ucfInspOrderVch10 user configurable field of the inspection order
	 * @param ucfInspOrderVch11 user configurable field of the inspection order
	 * @param ucfInspOrderVch12 user configurable field of the inspection order
	 * @param ucfInspOrderVch13 user configurable field of the inspection order
	 * @param ucfInspOrderVch14 user configurable field of the inspection order
	 * @param ucfInspOrderVch15 user configurable field of the inspection order
	 * @param ucfInspOrderNum1 user configurable field of the inspection order
	 * @param ucfInspOrderNum2 user configurable field of the inspection order
	 * @param ucfInspOrderNum3 user configurable field of the inspection order
	 * @param ucfInspOrderNum4 user configurable field of the inspection order
	 * @param ucfInspOrderNum5 user configurable field of the inspection order
	 * @param ucfInspOrderDate1 user configurable field of the inspection order
	 * @param ucfInspOrderDate2 user configurable field of the inspection order
	 * @param ucfInspOrderDate3 user configurable field of the inspection order
	 * @param ucfInspOrderDate4 user configurable field of the inspection order
	 * @param ucfInspOrderDate5 user configurable field of the inspection order
	 * @param ucfInspOrderFlag1 user configurable field of the inspection order
	 * @param ucfInspOrderFlag2 user configurable field of the inspection order
	 * @param ucfInspOrderFlag3 user configurable field of the inspection order
	 * @param ucfInspOrderFlag4 user configurable field of the inspection order
	 * @param ucfInspOrderFlag5 user configurable field of the inspection order
	 * @param ucfInspOrderVch2551 user configurable field of the inspection order
	 * @param ucfInspOrderVch2552 user configurable field of the inspection order
	 * @param ucfInspOrderVch2553 user configurable field of the inspection order
	 * @param ucfInspOrderVch40001 user configurable field of the inspection order
	 * @param ucfInspOrderVch40002 user configurable field of the inspection order
	 * @param actualReceiptDate identifies the actual date that an item was received
	 * @param actualQty identifies the actual quantity to inspect 
	 * @param partDrawingNo identifies the drawing number of the item
	 * @param partDrawingChg identifies the drawing revision of the item
	 * @param commodityJurisdiction identifies the commodity jurisdiction of the inspection order
	 * @param commodityClassification identifies the classification of the commodity of the inspection order
	 * @param receivedlocation identifies the current location of the received part
	 * @param receiveingUom identifies the item UOM of the receipt
	 * @param receiptNo identifies the receipt number 
	 * 
	 * @return void
	 */
	
	public void updateInspectionOrderActualQty(String inspectionOrderId, String respUserId, String scheduledPriority, String scheduledStartDate, String scheduledEndDate,
			String priorityDate, String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11,
			String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3,
			Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001,
			String ucfInspOrderVch40002,Date actualReceiptDate, Number actualQty, String partDrawingNo, String partDrawingChg, String commodityJurisdiction,
			String commodityClassification ,String receivedlocation , String receiveingUom , String receiptNo) {
		updateInspectionOrderHeader( inspectionOrderId,  respUserId,  scheduledPriority,  scheduledStartDate,  scheduledEndDate,
				 priorityDate,  ucfInspOrderVch1,  ucfInspOrderVch2,  ucfInspOrderVch3,  ucfInspOrderVch4,  ucfInspOrderVch5,
				 ucfInspOrderVch6,  ucfInspOrderVch7,  ucfInspOrderVch8,  ucfInspOrderVch9,  ucfInspOrderVch10,  ucfInspOrderVch11,
				 ucfInspOrderVch12,  ucfInspOrderVch13,  ucfInspOrderVch14,  ucfInspOrderVch15,  ucfInspOrderNum1,  ucfInspOrderNum2,
				 ucfInspOrderNum3,  ucfInspOrderNum4,  ucfInspOrderNum5,  ucfInspOrderDate1,  ucfInspOrderDate2,  ucfInspOrderDate3,
				 ucfInspOrderDate4,  ucfInspOrderDate5,  ucfInspOrderFlag1,  ucfInspOrderFlag2,  ucfInspOrderFlag3,  ucfInspOrderFlag4,
				 ucfInspOrderFlag5,  ucfInspOrderVch2551,  ucfInspOrderVch2552,  ucfInspOrderVch2553,  ucfInspOrderVch40001,
				 ucfInspOrderVch40002, actualReceiptDate,  actualQty,  partDrawingNo,  partDrawingChg, commodityJurisdiction, 
				 commodityClassification, receivedlocation,  receiveingUom,  receiptNo);
		
		// The header is saved before the quantity check, so the check reads the newly stored
		// values and may then ask to split the order or create a new one.
		inspectionOrderActualQtyCheck( inspectionOrderId, actualQty);
	}
	
	@Override
	public String inspectionOrderActualQtyCheck(String inspectionOrderId , Number actualQty) {
		String confirmationMessage;
		String returnValue = "OK";
		Map inspectionOrderMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		Number inspectionOrderQuantity = (Number) inspectionOrderMap.get("INSP_ORDER_QTY");
		Number oldActualQty = (Number) inspectionOrderMap.get("ACTUAL_QTY");
		Number inspOrderCompleteQty = (Number) inspectionOrderMap.get("COMPLETE_QTY");
		Number inspOrderStopQty = (Number) inspectionOrderMap.get("STOP_QTY");
		Number inspOrderCancelQty = (Number) inspectionOrderMap.get("CANCEL_QTY");
		Number inspOrderScrapQty = (Number) inspectionOrderMap.get("SCRAP_QTY");
		Number inspOrderReturnQty = (Number) inspectionOrderMap.get("RETURN_QTY");
		Number inspOrderReplaceQty = (Number) inspectionOrderMap.get("REPLACE_QTY");
		Number inspOrderSplitQty = (Number) inspectionOrderMap.get("SPLIT_QTY");
		// In-process quantity is the order quantity minus every disposed quantity. For example, 10
		// ordered with 3 complete and 1 scrapped leaves 6. Values are truncated to int, and any
		// null column throws a NullPointerException.
		Number inProcessQty = inspectionOrderQuantity.intValue() - (inspOrderCompleteQty.intValue() + inspOrderStopQty.intValue()+ inspOrderCancelQty.intValue() + inspOrderScrapQty.intValue() 
				+ inspOrderReturnQty.intValue() + inspOrderReplaceQty.intValue() + inspOrderSplitQty.intValue());
		
		Number splitQty = null;
		// When the actual quantity is below the in-process quantity, the difference is offered as
		// a split if splitting is allowed, and otherwise an error is raised. For example, actual 4
		// against in-process 6 proposes a split of 2.
		if(actualQty.intValue() < inProcessQty.intValue()) {
			splitQty = inProcessQty.intValue() - actualQty.intValue();
			boolean allowedToSplit =  splitInspectionOrderActualQtyCheck(  inspectionOrderId);
			if(allowedToSplit) {
				confirmationMessage = "The Actual Qty, " + actualQty.intValue() +" is less than the In Process Qty, " + inProcessQty.intValue() +". The excess In Process Qty shall be split to a new Inspection Order. ";
				confirmationMessage = confirmationMessage + "\n Would you like to continue?";
				StringBuffer parameters = new StringBuffer()
										  .append("INSP_ORDER_ID=").append(wrapUtils.wrapValue(inspectionOrderId)).append(",")
										  .append("SPLIT_QTY=").append(wrapUtils.wrapValue(splitQty)).append(",")
										  .append("CONFIRMATION_MSG=").append(wrapUtils.wrapValue(confirmationMessage));
				
				event.showUdv("MFI_096A42F2E703468584F3DF0134BEB5D9", StringUtils.upperCase("Insert"),
						LanguageUtils.getMessage("split.inspection.order.confirm"), null, parameters.toString());
				
				// Returns "SPLIT" after the split confirmation is shown. The split happens only if
				// the user continues in that dialog.
				returnValue="Split".toUpperCase();
			}else {
				message.raiseError("MFI_28B54832281149B0BD10B14634A426CA" , actualQty.toString() , inProcessQty.toString());
			}
		}else if(actualQty.intValue() > inProcessQty.intValue()) {
			confirmationMessage = "The Actual Qty, " + actualQty.intValue() +" is greater than the In Process Qty, " + inProcessQty.intValue() +". A new Inspection Order must be created for the excess quantity. ";
			confirmationMessage = confirmationMessage + "\n Would you like to continue?";
			StringBuffer parameters = new StringBuffer()
									  .append("INSP_ORDER_ID=").append(wrapUtils.wrapValue(inspectionOrderId)).append(",")
									  .append("INCREASE_QTY=").append(wrapUtils.wrapValue(Integer.valueOf(actualQty.intValue() - inProcessQty.intValue()))).append(",")
									  .append("CONFIRMATION_MSG=").append(wrapUtils.wrapValue(confirmationMessage));
			
			event.showUdv("MFI_379BEDB143024B32ABECC9FCAA8EEF32", StringUtils.upperCase("Insert"),
					LanguageUtils.getMessage("increase.inspection.order.qty.confirm"), null, parameters.toString());
			
			// Returns "ORDER CREATE". An equal quantity returns "OK" and shows no dialog.
			returnValue = "Order Create".toUpperCase();
		}
		return returnValue;
	}


}
