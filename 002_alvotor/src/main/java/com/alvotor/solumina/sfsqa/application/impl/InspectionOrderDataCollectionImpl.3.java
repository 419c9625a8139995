package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IUserCertificationDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection{

	private IMessage message = null;
	private IEvent event = null;
	private IDateUtils dateUtils = null;
	private IValidator validator = null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionOrderStep inspectionOrderStep = null; 
	private IInspectionOrderHold inspectionOrderHold = null;
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	private IUserCertificationDao userCertificationDao = null;
	protected IParameters parameters = null;
	@Reference
	private IFileDataCollection fileDataCollection;

	public void completeChecklistItemDatCol(
			String inspectionOrderId,
			String inspectionStepId, 
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount,
			String value, 
			String comments,
			String status,
			String certification,
			String format,
			String attachmentRejct,
			String fileName,
			byte[] fileData,
			String ucfInspOrderInspItemDCVch1,
			String ucfInspOrderInspItemDCVch2,
			String ucfInspOrderInspItemDCVch3,
			String ucfInspOrderInspItemDCVch4,
			String ucfInspOrderInspItemDCVch5,
			String ucfInspOrderInspItemDCVch6,
			String ucfInspOrderInspItemDCVch7,
			String ucfInspOrderInspItemDCVch8,
			String ucfInspOrderInspItemDCVch9,
			String ucfInspOrderInspItemDCVch10,
			String ucfInspOrderInspItemDCVch11,
			String ucfInspOrderInspItemDCVch12,
			String ucfInspOrderInspItemDCVch13,
			String ucfInspOrderInspItemDCVch14,
			String ucfInspOrderInspItemDCVch15,
			Number ucfInspOrderInspItemDCNumber1, 
			Number ucfInspOrderInspItemDCNumber2,
			Number ucfInspOrderInspItemDCNumber3,
			Number ucfInspOrderInspItemDCNumber4,
			Number ucfInspOrderInspItemDCNumber5,
			Date ucfInspOrderInspItemDCDate1,
			Date ucfInspOrderInspItemDCDate2,
			Date ucfInspOrderInspItemDCDate3,
			Date ucfInspOrderInspItemDCDate4,
			Date ucfInspOrderInspItemDCDate5,
			String ucfInspOrderInspItemDCFlag1, 
			String ucfInspOrderInspItemDCFlag2,
			String ucfInspOrderInspItemDCFlag3,
			String ucfInspOrderInspItemDCFlag4,
			String ucfInspOrderInspItemDCFlag5,
			String ucfInspOrderInspItemDCVch2551,
			String ucfInspOrderInspItemDCVch2552,
			String ucfInspOrderInspItemDCVch2553,
			String ucfInspOrderInspItemDCVch40001,
			String ucfInspOrderInspItemDCVch40002
	) {
		validator.checkUserPrivilege("DATACOL_INSP");
		String userName = ContextUtil.getUsername();
		String certificationNo = null;
		String checkListItemDCStatus = "COMPLETE";
		// Yes/True and No/False are folded to "True"/"False" because the skip lookup and reject
		// match compare against those exact words; any other value, such as "SKIP", passes through
		// unchanged.
		if(StringUtils.equalsIgnoreCase(value, "Yes") || StringUtils.equalsIgnoreCase(value, "True")){
			value = "True";	
		}else if(StringUtils.equalsIgnoreCase(value, "No") || StringUtils.equalsIgnoreCase(value, "False")){
			value = "False";
		}

		validateInspectionOrderLotNumberForMFGIO(inspectionOrderId);
		boolean refreshToolFlag = false;
		boolean invokeUdv = false;
		boolean completeInspectionStep = false;

		//update the Actual Start Date for Wait Time if it is still null
		Date actualStartDate = dateUtils.selectDBSystemDate();
		inspDataCollectionDao.updateActualStartDateForUnit(inspectionOrderId, itemId, null, actualStartDate, userName);
		//Set the certificationNo
		if(StringUtils.isNotEmpty(certification)){
			certificationNo = userCertificationDao.selectCertNo(userName, certification);
		}

		//If inspectionStepId is FAI_VERIFICATION. Created and KB Driven Verification checkput into seperate steps. There are no rollup
		//presently we dont have anything which we need to be updated

		if(!StringUtils.equalsIgnoreCase(inspectionStepId, "FAI_VERIFICATION")){
			validateInspectionItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, value, status, certification);

			//Fetch the reject value and validate File Attachment exists for it.
			String rejectValue = inspDataCollectionDao.selectRejectValue(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
			boolean displayDIMessage = displayCreateDIMessage(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, format, certification, value, attachmentRejct, rejectValue);
			invokeUdv = displayDIMessage ? true : invokeUdv;

			//When file format and Attachement Rejected, process to next check item
			if(!displayDIMessage){
				String nextInspectionItemId = null;
				String nextChecklistItemName = null;
				//Fetch the Next Item to continue. Validate if the request item is of skipped item and follow skip logic again
				Map nextChecklistItemMap = getNextInspectionItemIdAndName(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
						inspectionItemCount, value);
				nextInspectionItemId = (String) nextChecklistItemMap.get("INSP_ITEM_ID");
				nextChecklistItemName = (String) nextChecklistItemMap.get("CHECKLIST_ITEM_NAME");
				checkListItemDCStatus = getCheklistItemDCStatus(format, value, rejectValue, nextChecklistItemName);
				// The hold is created or closed before the item data is saved, so a failure here
				// leaves the item in its earlier state.
				refreshToolFlag = processChecklistHoldForNextChecklistItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, nextChecklistItemName);

				//Move file to FDC Database
				if(StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isNotEmpty(fileName)){
					// The stored value becomes whatever fileDataCollection returns for the
					// uploaded file, replacing the answer text; this must happen before
					// updateChkListItemDatCol, which saves value.
					value = fileDataCollection(fileName, fileData);
				}

				//Updating the checkList Item Value and status as complete or as Skipped or as Complete Reject
				inspDataCollectionDao.updateChkListItemDatCol(value, comments, checkListItemDCStatus, certificationNo, userName, ucfInspOrderInspItemDCVch1, ucfInspOrderInspItemDCVch2, 
						ucfInspOrderInspItemDCVch3, ucfInspOrderInspItemDCVch4, ucfInspOrderInspItemDCVch5, ucfInspOrderInspItemDCVch6, ucfInspOrderInspItemDCVch7, 
						ucfInspOrderInspItemDCVch8, ucfInspOrderInspItemDCVch9, ucfInspOrderInspItemDCVch10, ucfInspOrderInspItemDCVch11, ucfInspOrderInspItemDCVch12, 
						ucfInspOrderInspItemDCVch13, ucfInspOrderInspItemDCVch14,  ucfInspOrderInspItemDCVch15, ucfInspOrderInspItemDCNumber1, ucfInspOrderInspItemDCNumber2, 
						ucfInspOrderInspItemDCNumber3, ucfInspOrderInspItemDCNumber4, ucfInspOrderInspItemDCNumber5, ucfInspOrderInspItemDCDate1, ucfInspOrderInspItemDCDate2, 
						ucfInspOrderInspItemDCDate3,ucfInspOrderInspItemDCDate4, ucfInspOrderInspItemDCDate5, ucfInspOrderInspItemDCFlag1, ucfInspOrderInspItemDCFlag2, 
						ucfInspOrderInspItemDCFlag3, ucfInspOrderInspItemDCFlag4, ucfInspOrderInspItemDCFlag5, ucfInspOrderInspItemDCVch2551, ucfInspOrderInspItemDCVch2552, 
						ucfInspOrderInspItemDCVch2553, ucfInspOrderInspItemDCVch40001, ucfInspOrderInspItemDCVch40002, inspectionOrderId, inspectionStepId, 
						itemId, inspectionItemId, inspectionItemCount);

				// Called with the possibly replaced value; only "SKIP" is tested there, so the
				// file replacement does not change the status.
				updateChecklistItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, nextChecklistItemName, value, userName);

				updateInspectionOrderAndStepAsActive(inspectionOrderId, inspectionStepId, userName);	
				
				//Its a normal checklist question
				if(StringUtils.isNotEmpty(nextChecklistItemName) && !StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST") && !StringUtils.equalsIgnoreCase(nextChecklistItemName, "END CHECKLIST")){
					refreshToolFlag = rollupChecklistToNextQuestion(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, userName, nextInspectionItemId, refreshToolFlag);
					invokeUdv = true;
				}else if(StringUtils.isEmpty(nextInspectionItemId)){
					reIterateChecklistQuestion(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, certification, format, userName);
					invokeUdv = true;
				}
				
				//its a end check list, check if all ehcklist rollup is complete, if yes complete the step
				if(StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equalsIgnoreCase(nextChecklistItemName, "END CHECKLIST")){
					completeInspectionStep = true;
					completeInspectionCheckListStep(inspectionOrderId, inspectionStepId, itemId);
				}

			}
		}else{

			// KB Driven FAI Verification. This Step ID doesnt rollup to anything.
			updateFAIInspectionStepDataCollection(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, 
					inspectionItemCount, value, comments, userName, certificationNo, checkListItemDCStatus);
			completeInspectionStep = true;
		}

		// if the hold is created/closed or step is reiterated, Refresh the Tool to show Proper Item that user is working on
		if(refreshToolFlag){
			event.refreshTool();
			StringBuffer scrollTo = new StringBuffer();
			scrollTo.append("REF_ID=");
			scrollTo.append(inspectionStepId);
			event.scrollTo(scrollTo.toString(), "Top");
		}else if(!invokeUdv && !completeInspectionStep){
			event.refresh_alias("SQADcExecutionEmbed");
		}


	}
	
	//Hold needs to be created if the NextItem is a Hold Item
	//If the nextItem is End CheckList, and HOLD is Present, the HOLD needs to be closed
	protected boolean processChecklistHoldForNextChecklistItem(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, String nextChecklistItemName) {
		boolean refreshToolFlag = false;
		boolean checklistItemHoldExists = inspectionOrderHoldDao.selectHoldExists(inspectionOrderId, inspectionStepId, "Checklist Hold","STEP STOP", "OPEN");

		//HOLD CHECKLIST, HOLD needs to be created
		if(StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST")){
			if(!checklistItemHoldExists){
				createChecklistItemHold(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);
				refreshToolFlag = true;
			}
			//End check list, check if hold exists, if yes close it.
		} else if(StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equalsIgnoreCase(nextChecklistItemName, "END CHECKLIST")){
			if(checklistItemHoldExists){
				inspectionOrderStep.closeInspectionStepHold(inspectionOrderId, inspectionStepId, "Checklist Hold", null);
				refreshToolFlag = true;
			}
			//Update the excluded checklist item statuses(if any) to "EXCLUDE" before completing the step because now the 
			//checklist is complete
			updateExcludeChecklistItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, null);

		}
		return refreshToolFlag;
	}
	
	protected void updateInspectionOrderAndStepAsActive(String inspectionOrderId, String inspectionStepId, String userName) {
		
		// Both updates pass "ACTIVE" as the status to set and again as a trailing argument, and
		// use the database clock as the start date.
		Date dateStarted = dateUtils.selectDBSystemDate();
		//update the inspection order step status to active status//
		inspDataCollectionDao.updateInspectionOrderStep("ACTIVE", userName, dateStarted, inspectionOrderId, inspectionStepId, "ACTIVE");
		//update the Inspection Order Status to Active status
		inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, inspectionOrderId, "ACTIVE");
		
	}

	protected void createChecklistItemHold(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId) {
		// Audit orders carry their own supplier code; other order types take it from the PO
		// information. A missing code is passed on as null.
		String suppplierCode = "";
		Map inspOrderInfoMap = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		String inspOrderType = (String) inspOrderInfoMap.get("INSP_ORDER_TYPE");
		if(StringUtils.equalsIgnoreCase(inspOrderType, "Audit")){
			suppplierCode = (String) inspOrderInfoMap.get("SUPPLIER_CODE");
		}else{
			//get supplier PO information and supplier code
			Map row1 = inspDataCollectionDao.selectPOInformation(inspectionOrderId);
			suppplierCode = (String) row1.get("SUPPLIER_CODE");
		}

		inspectionOrderHold.createInspectionOrderHold(inspectionOrderId, inspectionStepId, inspectionItemId, itemId, "Checklist Hold", "STEP STOP", 
				null, null, null, null, null, suppplierCode);
	}

	protected void updateChecklistItemStatus(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
			String nextChecklistItemName, String value, String userName) {
		String checklistItemStatus = "COMPLETE";

		// An item followed by a hold stays ACTIVE rather than COMPLETE so it can be answered again
		// once the hold is closed.
		if(StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST")){
			checklistItemStatus = "ACTIVE";
		}else{
			//TODO: add a constant for SKIP
			if(StringUtils.equalsIgnoreCase(value, "SKIP") && !StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST")){
				checklistItemStatus = StringUtils.upperCase("Skipped");
			}
		}

		inspDataCollectionDao.updateChecklistItem(checklistItemStatus, userName, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

	}

	/**
	 * Worked example: value "False" equal to rejectValue "False" with next item "END CHECKLIST"
	 * gives "COMPLETE - REJECT"; the same answer with next item "HOLD CHECKLIST" gives "ACTIVE".
	 */
	protected String getCheklistItemDCStatus(String format, String value,
			String rejectValue, String nextChecklistItemName) {
		String checklistItemCdcStatus = "COMPLETE";

		if(StringUtils.equalsIgnoreCase(value, "SKIP")){
			checklistItemCdcStatus = StringUtils.upperCase("Skipped");
		}

		// A reject match overrides the SKIPPED status set above, and a following HOLD CHECKLIST
		// overrides both, so the order of these three checks sets the precedence ACTIVE over
		// COMPLETE - REJECT over SKIPPED over COMPLETE.
		if(StringUtils.isNotEmpty(rejectValue) && StringUtils.isNotEmpty(value) && StringUtils.equalsIgnoreCase(rejectValue, value)){
			checklistItemCdcStatus = "COMPLETE - REJECT";
		}

		//if the next item is hold then the checklist item cdc status needs to be set as ACTIVE
		if(StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST")){
			checklistItemCdcStatus = "ACTIVE";
		}

		return checklistItemCdcStatus;
	}

	protected Map getNextInspectionItemIdAndName(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String value) {
		// The name starts as "" but can become null if the redirect map holds no name; callers use
		// null-safe StringUtils checks.
		Map nextItemMap = new HashMap();
		String nextInspectionItemId = null;
		String nextChecklistItemName = "";

		//Fetch the Next Item to continue. Validate if the request item is of skipped item and follow skip logic again
		Map skipToCharacteristicMap = inspDataCollectionDao.selectInspectionItemInformation(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		String trueGoToInspItemId = (String) skipToCharacteristicMap.get("TRUE_SKIP_TO_INSP_ITEM_ID");
		String falseGoToInspItemId = (String) skipToCharacteristicMap.get("FALSE_SKIP_TO_INSP_ITEM_ID");
		String skipGoToInspItemId = (String) skipToCharacteristicMap.get("SKIP_TO_INSP_ITEM_ID");
		// Only one branch can match because value is a single word; a value with no configured
		// target leaves nextInspectionItemId null, which the caller treats as "re-run the
		// checklist".
		if(StringUtils.equalsIgnoreCase(value, "True") && StringUtils.isNotEmpty(trueGoToInspItemId)){
			nextInspectionItemId = trueGoToInspItemId;
		}
		if(StringUtils.equalsIgnoreCase(value, "False") && StringUtils.isNotEmpty(falseGoToInspItemId)){
			nextInspectionItemId = falseGoToInspItemId;
		}
		//TODO: add constant for SKIP
		if(StringUtils.equalsIgnoreCase(value, "SKIP") && StringUtils.isNotEmpty(skipGoToInspItemId)){
			nextInspectionItemId = skipGoToInspItemId;
		}
		if(StringUtils.isNotEmpty(nextInspectionItemId)){
			nextChecklistItemName = inspDataCollectionDao.selectInspectionItemName(inspectionOrderId, inspectionStepId, itemId, nextInspectionItemId);
		}
		// HOLD CHECKLIST and END CHECKLIST are markers rather than questions, so only a real
		// question target is checked and possibly redirected by validateNextChecklistItem.
		if(StringUtils.isNotEmpty(nextInspectionItemId) && StringUtils.isNotEmpty(nextChecklistItemName) 
				&& !StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST")
				&& !StringUtils.equalsIgnoreCase(nextChecklistItemName, "END CHECKLIST")){
			Map nextChecklistItemMap = validateNextChecklistItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, nextInspectionItemId, nextChecklistItemName, inspectionItemCount);
			nextInspectionItemId = (String) nextChecklistItemMap.get("INSP_ITEM_ID");
			nextChecklistItemName = (String) nextChecklistItemMap.get("CHECKLIST_ITEM_NAME");
		}

		nextItemMap.put("INSP_ITEM_ID", nextInspectionItemId);
		nextItemMap.put("CHECKLIST_ITEM_NAME", nextChecklistItemName);

		return nextItemMap;
	}

	protected void validateInspectionItem(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String value, String status, String certification) {
		// The certification check runs before the status checks, so a missing certification is
		// reported first.
		checkCertification(inspectionOrderId, inspectionStepId,  
				null, null, null, certification);

		// Items already COMPLETE or EXCLUDE cannot be answered again; raiseError is expected to
		// stop the call here.
		if(StringUtils.equalsIgnoreCase(status, "COMPLETE") || StringUtils.equalsIgnoreCase(status, "EXCLUDE")){
			message.raiseError("MFI_7B500ECA23356F16E04400144FA7B7D2");
		}
		if(StringUtils.isEmpty(value)){
			message.raiseError("MFI_207CFAE669682B8EE0440003BA041A64");
		}

		// Raises an error when an item with an earlier execution order exists for this item, as
		// selectChkListItemWithPrevExeOrderExist reports.
		boolean chkListItemWithPrevExeOrdExist = inspDataCollectionDao.selectChkListItemWithPrevExeOrderExist(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		if(chkListItemWithPrevExeOrdExist){
			message.raiseError("MFI_7AD5DF46493A2BEDE04400144FA7B7D2");
		}

	}

	protected boolean displayCreateDIMessage(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String format, String certification, String value,
			String attachmentRejct, String rejectValue) {
		// Applies only to File items whose answer equals the reject value and whose attachment
		// flag is exactly "N" (ignoring case); any other flag, including null, goes on to the
		// normal save.
		if(StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isNotEmpty(rejectValue) 
				&& StringUtils.equalsIgnoreCase(value, rejectValue) 
				&& StringUtils.equalsIgnoreCase(attachmentRejct, "N")){
			//get inspection item name based on input data and inspection order id

			String inspectionItemName = inspDataCollectionDao.selectInspectionItemName(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);
			// The parameters string is comma separated key=value pairs; values are appended
			// without escaping, so a comma inside value or the item name would split a pair.
			String parameters = new StringBuilder().append("INSP_ORDER_ID=").append(inspectionOrderId).append(",INSP_STEP_ID=").append(inspectionStepId)
					.append(",ITEM_ID=").append(itemId).append(",INSP_ITEM_ID=").append(inspectionItemId)
					.append(",INSP_ITEM_COUNT=").append(inspectionItemCount)
					.append(",VALUE=").append(value)
					.append(",COMMENTS=").append("")
					.append(",INSP_ITEM_STATUS=").append("IN QUEUE").append(",INSP_ITEM_NAME=")
					.append(inspectionItemName).append(",INSP_ITEM_DESC=").append("")
					.append(",CERT=").append(certification).append(",FORMAT=").append(format).toString();
			event.showUdv("MFI_329F2F526980483393F15C2B92A1F8DB", "Update", 
					LanguageUtils.getMessage("checklist.question.data.collection"), 
					null, parameters);
			return true;
		}
		return false;
	}

	/**
	 * Restarts the checklist: excluded items are marked, the items are re-queued from this item's
	 * sequence number, and the newest count of this item is cleared back to IN QUEUE.
	 */
	void reIterateChecklistQuestion(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			String certification, String format, String userName) {
		updateExcludeChecklistItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, null);

		//Updating the order inspection seq number. Re Running the checklist
		Number inspectionItemSequenceNumber = inspDataCollectionDao.selectInspectionItemSeqNo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);
		inspectionOrderStep.repeatChecklistItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemSequenceNumber, "IN QUEUE", "ACTIVE");

		//Updating Current Count to Null and Resetting the Question within the Same Count to be set back to IN QUEUE State
		Number tempInspectionItemCount = inspDataCollectionDao.selectChkListItemMaxCount(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);
		// All data collection fields, the value and the certification are set to null so the
		// re-queued question starts empty.
		inspDataCollectionDao.updateChkListItemDatCol(null, null, "IN QUEUE", null, userName, null, null, null, null, null, 
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 
				null,  null, null, null, null, null, null, null, null, null, null, null, null, null, inspectionOrderId, inspectionStepId, 
				itemId, inspectionItemId, tempInspectionItemCount);
		inspDataCollectionDao.updateChecklistItem("IN QUEUE", userName, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, tempInspectionItemCount);

		message.showMessage("MFI_4092A4BBDD94459BBECC1E8D5D5D9491");

		//Invoke UDV
		Map inspItemInfroMap = inspDataCollectionDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, tempInspectionItemCount);
		String inspectionItemName = (String) inspItemInfroMap.get("INSP_ITEM_NAME");
		String inspectionItemDesc = (String) inspItemInfroMap.get("INSP_ITEM_DESC");
		String cdcRequireFlag = (String) inspItemInfroMap.get("CDC_REQUIRED_FLAG");
		popluateChecklistQuestionUdv(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
				certification, format, tempInspectionItemCount, inspectionItemName, inspectionItemDesc, cdcRequireFlag);

	}
	

}
