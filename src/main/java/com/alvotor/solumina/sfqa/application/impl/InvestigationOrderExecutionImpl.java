package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IUserCertificationDao;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfqa.application.IInvestigationOrderExecution;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IExpectedResultDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderAssembleTextDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Runs CA investigation orders: answering checklist items, collecting verification item data, and
 * activating, skipping, force closing and excluding steps, then closing the order. Every
 * collaborator starts as null and must be injected through its setter before any method that uses
 * it is called.
 */
public class InvestigationOrderExecutionImpl implements IInvestigationOrderExecution {
	private IInspectionOrderStepDao inspectionOrderStepDao = null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private ICertification certification = null;
	private IMessage message = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IDateUtils dateUtils = null;
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
	private IExpectedResultDao expectedResultDao = null;
	private ICaDao caDao = null;
	private IInspectionOrderHold inspectionOrderHold = null;
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	private IInspectionOrderNextTaskDao inspectionOrderNextTaskDao = null;
	private IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IParse parse = null;
	private IValidator validator = null;
	private IInspectionOrderStep inspectionOrderStep = null;
	private IParameters parameters = null;
	private IUserCertificationDao userCertificationDao = null;
	private ICDCJep cdcJep = null;
	
	
	/* 
	 * Client session parameters, used to format dates for the client
	 */
	public void setParameters(IParameters ipParameters) {
		this.parameters = ipParameters;
	}	 	
	
  /**
   * This method completes the CA Order Investigation Data Collection item characteristic
   * @param caInvestigationOrderId (String) - unique identifier - represents the CA investigation order record ID
   * @param inspectionStepId (String) - unique identifier - this method represents the inspection step id of the CA investigation order record.
   * @param itemId (String) - unique identifier - this method represents the item id of the CA investigation order record.
   * @param inspectionItemId (String) - this method represents the inspection item id of the CA investigation order transaction record.
   * @param inspectionItemCount (Number) - this method represents the inspection item count of the CA investigation order transaction record.
   * @param value (String) - this method represents the value that is entered into the 'Answer' field of the CA investigation order checklist screen.
   * @param comments (String) - this method represents the comments.
   * @param status (String) - this method represent the status of the CA Order Investigation checklist. 
   * @param certification (String) - this method represents the certification of the CA Order Investigation checklist.
   */
	public void completeChecklistItemDatCol(String caInvestigationOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String value, String comments, String status, String certification) {
		// Defaults the format to "Accept/Reject" with no file, so only the True/False/SKIP routing
		// applies.
		completeChecklistItemDatCol(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, value, comments, status, certification, "Accept/Reject", null, null);
	}	
	
	/**
	 * This method completes the CA Order Investigation Data Collection item characteristic
	 * @param caInvestigationOrderId String - unique identifier
	 * @param inspectionStepId String - unique identifier
	 * @param itemId String - unique identifier
	 * @param inspectionItemId String - unique identifier
	 * @param inspectionItemCount Number - unique identifier
	 * @param value String
	 * @param comments String
	 * @param status String
	 * @param certification String
	 * @param format String
	 * @param fileName String
	 * @param fileData byte[]
	 */
	public void completeChecklistItemDatCol(String caInvestigationOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String value, String comments, 
					String status, String certification, String format, String fileName, byte[] fileData) {
		// Passes all 35 user-defined fields as null to the full overload.
		completeChecklistItemDatCol(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, value, comments, status, certification, 
						format, fileName, fileData, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}
	
	/**
	 * This method completes the CA Order Investigation Data Collection item characteristic
	 * @param caInvestigationOrderId String - unique identifier
	 * @param inspectionStepId String - unique identifier
	 * @param itemId String - unique identifier
	 * @param inspectionItemId String - unique identifier
	 * @param inspectionItemCount Number - unique identifier
	 * @param value String
	 * @param comments String
	 * @param status String
	 * @param certification String
	 * @param format String
	 * @param fileName String
	 * @param fileData byte[]
	 * @param ucfInspOrderInspItemDCVch1 String
	 * @param ucfInspOrderInspItemDCVch2 String
	 * @param ucfInspOrderInspItemDCVch3 String
	 * @param ucfInspOrderInspItemDCVch4 String
	 * @param ucfInspOrderInspItemDCVch5 String
	 * @param ucfInspOrderInspItemDCVch6 String
	 * @param ucfInspOrderInspItemDCVch7 String
	 * @param ucfInspOrderInspItemDCVch8 String
	 * @param ucfInspOrderInspItemDCVch9 String
	 * @param ucfInspOrderInspItemDCVch10 String
	 * @param ucfInspOrderInspItemDCVch11 String
	 * @param ucfInspOrderInspItemDCVch12 String
	 * @param ucfInspOrderInspItemDCVch13 String
	 * @param ucfInspOrderInspItemDCVch14 String
	 * @param ucfInspOrderInspItemDCVch15 String
	 * @param ucfInspOrderInspItemDCNumber1 Number
	 * @param ucfInspOrderInspItemDCNumber2 Number
	 * @param ucfInspOrderInspItemDCNumber3 Number
	 * @param ucfInspOrderInspItemDCNumber4 Number
	 * @param ucfInspOrderInspItemDCNumber5 Number
	 * @param ucfInspOrderInspItemDCDate1 Date
	 * @param ucfInspOrderInspItemDCDate2 Date
	 * @param ucfInspOrderInspItemDCDate3 Date
	 * @param ucfInspOrderInspItemDCDate4 Date
	 * @param ucfInspOrderInspItemDCDate5 Date
	 * @param ucfInspOrderInspItemDCFlag1 String
	 * @param ucfInspOrderInspItemDCFlag2 String
	 * @param ucfInspOrderInspItemDCFlag3 String
	 * @param ucfInspOrderInspItemDCFlag4 String
	 * @param ucfInspOrderInspItemDCFlag5 String
	 * @param ucfInspOrderInspItemDCVch2551 String
	 * @param ucfInspOrderInspItemDCVch2552 String
	 * @param ucfInspOrderInspItemDCVch2553 String
	 * @param ucfInspOrderInspItemDCVch40001 String
	 * @param ucfInspOrderInspItemDCVch40002 String
	 */
	public void completeChecklistItemDatCol(String caInvestigationOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String value, 
					String comments, String status, String certification, String format, String fileName, byte[] fileData, String ucfInspOrderInspItemDCVch1, 
					String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3, String ucfInspOrderInspItemDCVch4, String ucfInspOrderInspItemDCVch5, 
					String ucfInspOrderInspItemDCVch6, String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9, 
					String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11, String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13, 
					String ucfInspOrderInspItemDCVch14, String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1, Number ucfInspOrderInspItemDCNumber2, 
					Number ucfInspOrderInspItemDCNumber3, Number ucfInspOrderInspItemDCNumber4, Number ucfInspOrderInspItemDCNumber5, Date ucfInspOrderInspItemDCDate1, 
					Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5, 
					String ucfInspOrderInspItemDCFlag1, String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4, 
					String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551, String ucfInspOrderInspItemDCVch2552, String ucfInspOrderInspItemDCVch2553, 
					String ucfInspOrderInspItemDCVch40001, String ucfInspOrderInspItemDCVch40002) {
			
		// Only an exact "Yes" or "No" is mapped, while "True" and "False" match in any case and
		// are normalised to that spelling. Input such as "yes" passes through unchanged and
		// matches none of the routing branches below.
		if (StringUtils.equals(value, "Yes") || StringUtils.equalsIgnoreCase(value, "True")) {
			value = "True";
		} else if (StringUtils.equals(value, "No") || StringUtils.equalsIgnoreCase(value, "False")) {
			value = "False";
		}

		boolean invokeUdv = false;
		boolean completeInspectionStep = false;
		String nextInspectionItemId;
		String chkListItemListToExcludeListId;
		String chkListItemListToExcludeItemId;
		Number chkListItemListToExcludeInspItemCount;
		Number minInspectionItemCount;
		boolean chkListItemWithPrevExeOrdExist;
		boolean checklistItemHoldExists;
		String userName = ContextUtil.getUsername();
		String certificationNo = null;
		
		String caId = this.caDao.selectCaId(caInvestigationOrderId);
		// Access is checked before any read or write, so a user without modify rights changes
		// nothing.
		checkUserCanModify(caId);
		
		/* set value of next inspection item id to null */
		nextInspectionItemId = null;
		
		/* checklist item - Data Collection Status */
		String ChkListItemCdcsStatus = "COMPLETE";
		
		/*Get the certification group that is required based on the step. */
		String inspStepCertification = this.inspDataCollectionDao.selectInspStepCertification(caInvestigationOrderId, inspectionStepId);
		
		// An empty step certification means no certification is needed; otherwise the user must
		// hold it. "Checklist Step" is the context passed to the check.
		if (StringUtils.isNotEmpty(inspStepCertification)) {
			this.certification.hasCertification(userName, inspStepCertification, null, "Checklist Step");
		}
		
		
		/* An excluded checklist item cannot be answered */
		if (StringUtils.equals(status, "EXCLUDE")) {
			this.message.raiseError("MFI_7B500ECA23356F16E04400144FA7B7D2");
		} 
		
		
		// Checked after normalisation, so only a null or empty answer is rejected here.
		if (StringUtils.isEmpty(value)) {
			this.message.raiseError("MFI_207CFAE669682B8EE0440003BA041A64");
		}
		
		
		/* Raise an error if a checklist item with an earlier execution order is still open */
		chkListItemWithPrevExeOrdExist = this.inspDataCollectionDao.selectChkListItemWithPrevExeOrderExist(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		
		// Items must be answered in execution order. An open item with an earlier order blocks
		// this one.
		if (chkListItemWithPrevExeOrdExist) {
			this.message.raiseError("MFI_7AD5DF46493A2BEDE04400144FA7B7D2");
		}
		  
		
		/* Get inspection item details */
		
		Map skipToCharacteristicMap = this.inspDataCollectionDao.selectInspectionItemInformation(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		
		String trueGoToInspItemId = (String) skipToCharacteristicMap.get("TRUE_SKIP_TO_INSP_ITEM_ID");
		String falseGoToInspItemId = (String) skipToCharacteristicMap.get("FALSE_SKIP_TO_INSP_ITEM_ID");
		String skipGoToInspItemId = (String) skipToCharacteristicMap.get("SKIP_TO_INSP_ITEM_ID");
		
		/*Check if checklist item hold exists*/
		checklistItemHoldExists = this.inspectionOrderHoldDao.selectHoldExists(caInvestigationOrderId, inspectionStepId, "Checklist Hold", "STEP STOP", "OPEN");
		
		/*Check if the certification has been entered. If it has, then set the 
		certification stamp no variable.*/
		if (StringUtils.isNotEmpty(certification)) {
			// When a certification is given, the user must hold it, and its stamp number is stored
			// with the answer. Otherwise the number is stored as null.
			this.certification.hasCertification(userName, certification, null, null);
			certificationNo = this.userCertificationDao.selectCertNo(userName, certification);
		}
		
		boolean excludeOtherItemFlag = false;
		
		/* When True button is selected */
		if (StringUtils.equalsIgnoreCase(value, "True")) {
			
			// Only one of the three branches can match a given answer. An answer without a target
			// leaves nextInspectionItemId null.
			if (StringUtils.isNotEmpty(trueGoToInspItemId)) {
				nextInspectionItemId = trueGoToInspItemId;
			} else {
				excludeOtherItemFlag = true;
			}
		}
		
		/* When False button is selected */
		if (StringUtils.equalsIgnoreCase(value, "False")) {
			
			if (StringUtils.isNotEmpty(falseGoToInspItemId)) {
				nextInspectionItemId = falseGoToInspItemId;
				
			} else {
				excludeOtherItemFlag = true;
			}
		}
		
		/* When Skip button is selected */
		if (StringUtils.equalsIgnoreCase(value, "SKIP")) {
			
			if (StringUtils.isNotEmpty(skipGoToInspItemId)) {
				nextInspectionItemId = skipGoToInspItemId;
			} else {
				excludeOtherItemFlag = true;
			}
		}	
		
		
		/* get list of checklist items */
		List chkListItemListToExcludeList = new ArrayList();
		
		Iterator chkListItemListToExcludeIterator = chkListItemListToExcludeList.listIterator();
		
		// Stays empty when the answer has no skip-to target. Every later branch tests for a
		// non-empty name, so such an answer only completes the item and refreshes the embedded
		// view.
		String nextChecklistItemName = "";
		
		// The target's name decides the flow. "HOLD CHECKLIST" holds the step, "END CHECKLIST"
		// excludes the remaining items and completes the step, and any other name queues that item
		// next.
		if (StringUtils.isNotEmpty(nextInspectionItemId)) {
			nextChecklistItemName = this.inspDataCollectionDao.selectInspectionItemName(caInvestigationOrderId, inspectionStepId, itemId, nextInspectionItemId);
		}
		
		/* If next item id name is HOLD CHECKLIST or a File item was answered False */
		if ((StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equals(nextChecklistItemName, "HOLD CHECKLIST")) || (StringUtils.equals(format, "File") && StringUtils.equalsIgnoreCase(value, "False"))) {
			
			// A held item is saved as ACTIVE instead of COMPLETE so it stays open. A File item
			// answered False goes the same way as a jump to HOLD CHECKLIST.
			ChkListItemCdcsStatus = "ACTIVE";
			
			// Only one open Checklist Hold is kept per step. If one already exists it is reused
			// and no second hold is created.
			if (!checklistItemHoldExists) {
				// The order's holds are read before the new hold is created. An empty list
				// therefore means this is the first hold on the order, and only then is the tool
				// refreshed and scrolled to the navigation panel.
				List rejectedVerificationItemHoldList = this.caDao.selectInspectionOrderHolds(caInvestigationOrderId, null, null, null);
				
				/* create partial ca order checklist hold step */
				this.inspectionOrderHold.createInspectionOrderHold(caInvestigationOrderId, inspectionStepId, inspectionItemId, itemId, "Checklist Hold", "STEP STOP", null, null, null, null, null, 
								StringUtils.upperCase("CA Investigation"));
				
			if (rejectedVerificationItemHoldList.isEmpty()) {
				this.event.refreshTool();
				
				StringBuffer scrollTo = new StringBuffer();
				scrollTo.append("REF_ID=").append("CAORDERAUX_NAV");
				this.event.scrollTo(scrollTo.toString(), "Top");
			}
		 }
		} else if (StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equals(nextChecklistItemName, "END CHECKLIST")) {
			
			/* check if hold exists for this next checklist item name */
			checklistItemHoldExists = this.inspectionOrderHoldDao.selectHoldExists(caInvestigationOrderId, inspectionStepId, "Checklist Hold", "STEP STOP", "OPEN");
			
			
			/* if the hold exists, then update the inspection order hold record to closed */
			if (checklistItemHoldExists) {
				// Reaching END CHECKLIST releases an open Checklist Hold before the remaining
				// items are excluded.
				this.inspectionOrderStep.closeInspectionStepHold(caInvestigationOrderId, inspectionStepId, "Checklist Hold", null);
			}
			
			/* get list of checklist items to exclude */
			chkListItemListToExcludeList = this.inspDataCollectionDao.selectChkListItemListToExclude(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId);
			
			/* Iterate over the list */
			chkListItemListToExcludeIterator = chkListItemListToExcludeList.listIterator();
			
			while (chkListItemListToExcludeIterator.hasNext()) {
				
				/* Get the next row in the recordset */
				Map chkListItemListToExcludeMap = (Map) chkListItemListToExcludeIterator.next();
				
				chkListItemListToExcludeItemId = (String) chkListItemListToExcludeMap.get("INSP_ITEM_ID");
				chkListItemListToExcludeInspItemCount = (Number) chkListItemListToExcludeMap.get("INSP_ITEM_COUNT");
				
				/* update the checklist item to exclude */
				this.inspDataCollectionDao.updateChkListItemDatCol(null, null, "EXCLUDE", null, userName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, caInvestigationOrderId, inspectionStepId, itemId, chkListItemListToExcludeItemId, 
								chkListItemListToExcludeInspItemCount);
				
				// Each excluded item is also marked COMPLETE so it no longer counts as open for
				// the step.
				this.inspDataCollectionDao.updateChecklistItem("COMPLETE", userName, caInvestigationOrderId, inspectionStepId, itemId, chkListItemListToExcludeItemId, chkListItemListToExcludeInspItemCount);
			}
		}
		
		// From here on, value holds the object id returned for the stored file rather than the
		// answer. The hold decision above was made on the answer, while the status test at 364
		// sees the replaced value.
		if (StringUtils.equals(format, "File") && StringUtils.isNotEmpty(fileName)) {
			value = fileDataCollection(fileName, fileData);
		}
		
		this.inspDataCollectionDao.updateChkListItemDatCol(value, comments, ChkListItemCdcsStatus, certificationNo, userName, ucfInspOrderInspItemDCVch1, ucfInspOrderInspItemDCVch2, 
						ucfInspOrderInspItemDCVch3, ucfInspOrderInspItemDCVch4, ucfInspOrderInspItemDCVch5, ucfInspOrderInspItemDCVch6, ucfInspOrderInspItemDCVch7, ucfInspOrderInspItemDCVch8, 
						ucfInspOrderInspItemDCVch9, ucfInspOrderInspItemDCVch10, ucfInspOrderInspItemDCVch11, ucfInspOrderInspItemDCVch12, ucfInspOrderInspItemDCVch13, 
						ucfInspOrderInspItemDCVch14, ucfInspOrderInspItemDCVch15, ucfInspOrderInspItemDCNumber1, ucfInspOrderInspItemDCNumber2, ucfInspOrderInspItemDCNumber3,
						ucfInspOrderInspItemDCNumber4, ucfInspOrderInspItemDCNumber5, ucfInspOrderInspItemDCDate1, ucfInspOrderInspItemDCDate2, ucfInspOrderInspItemDCDate3, 
						ucfInspOrderInspItemDCDate4, ucfInspOrderInspItemDCDate5, ucfInspOrderInspItemDCFlag1, ucfInspOrderInspItemDCFlag2, ucfInspOrderInspItemDCFlag3, 
						ucfInspOrderInspItemDCFlag4, ucfInspOrderInspItemDCFlag5, ucfInspOrderInspItemDCVch2551, ucfInspOrderInspItemDCVch2552, ucfInspOrderInspItemDCVch2553, 
						ucfInspOrderInspItemDCVch40001, ucfInspOrderInspItemDCVch40002, caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

		/* Create the status of the characteristic */
		String checklistItemStatus = "COMPLETE";
		
		// Uses the same condition as the hold decision above, so a held item also stays ACTIVE at
		// item level.
		if ((StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equals(nextChecklistItemName, "HOLD CHECKLIST")) || (StringUtils.equals(format, "File") && StringUtils.equalsIgnoreCase(value, "False"))) {
			checklistItemStatus = "ACTIVE";		
		} 
					
		this.inspDataCollectionDao.updateChecklistItem(checklistItemStatus, userName, caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		 
		/* Update the step (status, started by, and date started) */
		Date dateStarted = this.dateUtils.selectDBSystemDate();
		
		// Answering any item moves the step and the order to ACTIVE, with the database time as
		// start date.
		this.inspDataCollectionDao.updateInspectionOrderStep("ACTIVE", userName, dateStarted, caInvestigationOrderId, inspectionStepId, "ACTIVE");
		
		/* update the inspection order */
		this.inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, caInvestigationOrderId, "ACTIVE");
		 
		/*select the next task */ 
		if (StringUtils.isNotEmpty(nextChecklistItemName) && !StringUtils.equals(nextChecklistItemName, "HOLD CHECKLIST") && !StringUtils.equals(nextChecklistItemName, "END CHECKLIST")) {
			
			/* check if step hold exists - if it does update status to closed */
			checklistItemHoldExists = this.inspectionOrderHoldDao.selectHoldExists(caInvestigationOrderId, inspectionStepId, "Checklist Hold", "STEP STOP", "OPEN");
			
			// Moving on to a regular item releases an open Checklist Hold left by an earlier HOLD
			// CHECKLIST answer.
			if (checklistItemHoldExists) {
				this.inspectionOrderStep.closeInspectionStepHold(caInvestigationOrderId, inspectionStepId, "Checklist Hold", null);
			}
		
			/* get max inspection item count */
			minInspectionItemCount = this.inspDataCollectionDao.selectChkListItemMaxCount(caInvestigationOrderId, inspectionStepId, itemId, nextInspectionItemId);
			
			// If the target item has no row for the count just read, it is an item that must run
			// again. The items listed for the current item are excluded, and repeatChecklistItem
			// queues a new instance of the target.
			boolean inspectionItemExists = this.inspDataCollectionDao.selectInspectionItemExist(caInvestigationOrderId, inspectionStepId, itemId, nextInspectionItemId, minInspectionItemCount);
			if (!inspectionItemExists) {						
				
				/* get next checklist item */
				chkListItemListToExcludeList = this.inspDataCollectionDao.selectChkListItemListToExclude(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId);
				chkListItemListToExcludeIterator = chkListItemListToExcludeList.listIterator();
				
				while (chkListItemListToExcludeIterator.hasNext()) {
					Map chkListItemListToExcludeMap = (Map) chkListItemListToExcludeIterator.next();
					chkListItemListToExcludeListId = (String) chkListItemListToExcludeMap.get("INSP_ITEM_ID");
					chkListItemListToExcludeInspItemCount = (Number) chkListItemListToExcludeMap.get("INSP_ITEM_COUNT");
					
					this.inspDataCollectionDao.updateChkListItemDatCol(null, null, "EXCLUDE", null, userName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, caInvestigationOrderId, inspectionStepId, itemId, chkListItemListToExcludeListId,
								chkListItemListToExcludeInspItemCount);
					this.inspDataCollectionDao.updateChecklistItem("COMPLETE", userName, caInvestigationOrderId, inspectionStepId, itemId, chkListItemListToExcludeListId,
								chkListItemListToExcludeInspItemCount);
				}
				
				Number inspectionItemSequenceNumber = this.inspDataCollectionDao.selectInspectionItemSeqNo(caInvestigationOrderId, inspectionStepId, itemId, nextInspectionItemId);
				this.inspectionOrderStep.repeatChecklistItem(caInvestigationOrderId, inspectionStepId, itemId, nextInspectionItemId, inspectionItemSequenceNumber, "IN QUEUE", "ACTIVE");
				this.message.showMessage("MFI_4092A4BBDD94459BBECC1E8D5D5D9491");	
			} else {		
				
				/* check for more excluded items */				
				chkListItemListToExcludeList = this.inspDataCollectionDao.selectChkListItemListToExclude(caInvestigationOrderId, inspectionStepId, itemId, nextInspectionItemId, inspectionItemId);
				chkListItemListToExcludeIterator = chkListItemListToExcludeList.listIterator();
				
				while (chkListItemListToExcludeIterator.hasNext()) {
								
					/* Get the next row in the recordset */
					Map chkListItemListToExcludeMap = (Map) chkListItemListToExcludeIterator.next();
					
					chkListItemListToExcludeListId = (String) chkListItemListToExcludeMap.get("INSP_ITEM_ID");
					chkListItemListToExcludeInspItemCount = (Number) chkListItemListToExcludeMap.get("INSP_ITEM_COUNT");
					
					this.inspDataCollectionDao.updateChkListItemDatCol(null, null, "EXCLUDE", null, userName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, caInvestigationOrderId, inspectionStepId, itemId, chkListItemListToExcludeListId,
								chkListItemListToExcludeInspItemCount);
					this.inspDataCollectionDao.updateChecklistItem("COMPLETE", userName, caInvestigationOrderId, inspectionStepId, itemId, chkListItemListToExcludeListId, 
								chkListItemListToExcludeInspItemCount);
				}
				
				
			}
				
			/* update checklist item */
			minInspectionItemCount = this.inspDataCollectionDao.selectChkListItemMaxCount(caInvestigationOrderId, inspectionStepId, itemId, nextInspectionItemId);
			
			// The count is read again after a possible repeat, so the newest instance of the
			// target item is the one set IN QUEUE and shown.
			this.inspDataCollectionDao.updateChkListItemDatCol(null, null, "IN QUEUE", null, userName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, caInvestigationOrderId, inspectionStepId, itemId, nextInspectionItemId,
						minInspectionItemCount);
			this.inspDataCollectionDao.updateChecklistItem("IN QUEUE", userName, caInvestigationOrderId, inspectionStepId, itemId, nextInspectionItemId, minInspectionItemCount);

			/* Get the inspection item information */
			Map inspItemInfroMap = this.inspDataCollectionDao.selectInspectionItemInfo(caInvestigationOrderId, inspectionStepId, itemId, nextInspectionItemId, minInspectionItemCount);
			
			String inspectionItemName = (String)inspItemInfroMap.get("INSP_ITEM_NAME");
			String inspectionItemDesc = (String) inspItemInfroMap.get("INSP_ITEM_DESC");
			String cdcRequireFlag = (String) inspItemInfroMap.get("CDC_REQUIRED_FLAG");
			String nextItemFormat = (String) inspItemInfroMap.get("FORMAT");
			String nextCertification = (String) inspItemInfroMap.get("CERT");
			
			/* Specify the parameters for the checklist item data collection view */
			String parameters = "INSP_ORDER_ID="+caInvestigationOrderId + "," + "INSP_STEP_ID="+inspectionStepId + "," + "ITEM_ID="+itemId + "," + "INSP_ITEM_ID="+nextInspectionItemId + "," + "INSP_ITEM_COUNT="+minInspectionItemCount + "," +
									"VALUE="+"" + "," + "COMMENTS="+"" + "," + "INSP_ITEM_STATUS="+"IN QUEUE" + "," + "INSP_ITEM_NAME="+inspectionItemName + "," +
									"INSP_ITEM_DESC="+this.wrapUtils.wrapValue(StringUtils.defaultIfEmpty(inspectionItemDesc,"")) + "," + "CERT="+nextCertification + "," + "FORMAT="+nextItemFormat;

			// The view is chosen in this order: the default, the variant for a CDC required flag
			// of N, then the File view. Because the File check comes last, a File item gets the
			// File view even when its flag is N.
			String udvId = "MFI_956862DEF5BA48FFB09153C236C7D1D9";
			
			if (StringUtils.equals(cdcRequireFlag, "N")) {
				udvId = "MFI_F4378075AEF0432F825BF5D264AF842A";
	        }
	     
		    if (StringUtils.equals(nextItemFormat, "File")) {
	    	  udvId = "MFI_5863102178E747598A21856BA42AFFBB";
	        }
			// Set so the final refresh is skipped; the shown view takes its place.
			invokeUdv = true;
			this.event.showUdv(udvId, "Update", LanguageUtils.getMessage("checklist.question.data.collection"), null, parameters);
		}
		
		/* If the next checklist item indicates END CHECKLIST, close the checklist step and complete the next step */
		if (StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equals(nextChecklistItemName, "END CHECKLIST")) {	
			// END CHECKLIST hands over to the step completion flow, which either keeps the step
			// ACTIVE or opens the completion view.
			completeInspectionStep = true;
			completeVerificationCheckListStep(caInvestigationOrderId, inspectionStepId, itemId);
		} 
		
		// The embedded view is refreshed only when no data collection view was opened and the step
		// is not being completed. Either of those replaces the refresh.
		if (!invokeUdv && !completeInspectionStep) {
			this.event.refresh_alias("CAOrderDcExecutionEmbed");
		}
	}
	
	/**
	 * This method completes the CA order of investigation checklist verification step.
	 * @param caInvestigationOrderId String - unique identifier
	 * @param inspectionStepId String - unique identifier
	 * @param itemId String - unique identifier
	 */
	public void completeVerificationCheckListStep(String caInvestigationOrderId, String inspectionStepId, String itemId) {
		boolean checkListItemExists;
		
		checkListItemExists = this.inspDataCollectionDao.selectInspectionItemExists(caInvestigationOrderId, inspectionStepId, itemId);
		
		// Open items keep the step ACTIVE. Once none remain, the step completion view opens with
		// the order type and number.
		if (checkListItemExists) {
			this.inspDataCollectionDao.updateInspectionOrderStep("ACTIVE", ContextUtil.getUsername(), this.dateUtils.selectDBSystemDate(), caInvestigationOrderId, inspectionStepId, "ACTIVE");
		} else {
			Map inspectionOrderInfo = this.inspDataCollectionDao.selectInspectionOrderInfo(caInvestigationOrderId);

			String inspectionOrderType = (String) inspectionOrderInfo.get("INSP_ORDER_TYPE");
			String caInvestigationOrderNumber = this.caDao.selectCAInvestigationOrderNumber(caInvestigationOrderId);
			String parameters = "INSP_ORDER_ID=" + caInvestigationOrderId + "," + "INSP_STEP_ID=" + inspectionStepId + "," + "INSP_ORDER_TYPE=" + inspectionOrderType + "," + "INSP_ORDER_NO=" + caInvestigationOrderNumber; 
			this.event.showUdv("MFI_2CCD629D0D6C416880A817EF7CB14C97", "Insert", LanguageUtils.getMessage("complete.checklist.step"), null, parameters);
		}
	}
	
	/**
	 * This method closes the CA order of investigation verification step.
	 * @param caInvestigationOrderId String - unique identifier
	 * @param inspectionStepId String - unique identifier
	 * @param inspectionOrderType String - unique identifier
	 */
	public void closeVerificationStep(String caInvestigationOrderId, String inspectionStepId, String inspectionOrderType) {
		
		String userName = ContextUtil.getUsername();
		String inspectionStepStatus = "CLOSE";
		
		String isAllInspItemSkipped = checkAllInspItemSkippedOrNot(caInvestigationOrderId, inspectionStepId);
		
		// A step whose items were all skipped or excluded closes as SKIPPED instead of CLOSE. The
		// same status value is passed as the step status and as the last argument.
		if (StringUtils.equals(isAllInspItemSkipped, "Y")) {
			inspectionStepStatus = StringUtils.upperCase("Skipped");
		}
		
		this.inspDataCollectionDao.updateInspectionOrderStep(inspectionStepStatus, userName, this.dateUtils.selectDBSystemDate(), caInvestigationOrderId, inspectionStepId, inspectionStepStatus);
		
		Number stepExeOrder = this.inspDataCollectionDao.selectStepExeOrderNo(caInvestigationOrderId, inspectionStepId);
		
		List nextStepToStartList = this.inspDataCollectionDao.selectNextStepToStart(caInvestigationOrderId, stepExeOrder);
		
		// When no step follows this execution order, control passes to
		// completeCAInvestigationOrder, which opens the completion view only if no step remains.
		if (nextStepToStartList.isEmpty()) {
			completeCAInvestigationOrder(caInvestigationOrderId);
			
		} else {
			Iterator nextStepToStartIterator = nextStepToStartList.iterator();
			while(nextStepToStartIterator.hasNext()){
			
				Map map = (Map)nextStepToStartIterator.next();
				String verificationStepId = (String) map.get("INSP_STEP_ID");
				String stepStatus = this.inspDataCollectionDao.selectInspStepStatus(caInvestigationOrderId, verificationStepId);
				
				// Only PENDING steps are activated, so a step that is already running or closed is
				// not started again.
				if(StringUtils.equals(stepStatus, "PENDING"))
				{
					activateInspectionOrderStep(caInvestigationOrderId, verificationStepId);
				}
			}
		}
		
		// Runs after the next steps are started or the order completion is offered, on both paths.
		this.caDao.updateInspectionOrderItemStatus("N/A", caInvestigationOrderId);
		
		this.event.refreshTool();
				
		StringBuffer scrollTo = new StringBuffer();
		scrollTo.append("REF_ID=").append("CAORDERAUX_NAV");
		this.event.scrollTo(scrollTo.toString(), "Top");
	}
	
	/**
	 * This method completes the CA order of investigation.
	 * @param caInvestigationOrderId String - unique identifier
	 */
	public void completeCAInvestigationOrder(String caInvestigationOrderId) {
		boolean inspectionStepExists;
		
		/* Check if there are any remaining steps for this investigation order */
		inspectionStepExists = this.inspDataCollectionDao.selectInspectionStepExists(caInvestigationOrderId);
		
		String caInvestigationOrderNumber = this.caDao.selectCAInvestigationOrderNumber(caInvestigationOrderId);
		
		String parameters = "INSP_ORDER_ID=" + caInvestigationOrderId + "," + "INSP_ORDER_NO=" + caInvestigationOrderNumber;
		
		// The completion view opens only when no step remains on the order.
		if (!inspectionStepExists) {
			this.event.showUdv("MFI_4BA4F77CB18D4E8292310810A5120EC4", "Insert", LanguageUtils.getMessage("complete.ca.investigation.order"), null, parameters);
		}
		
	}
	
	/**
	 * This method closes the CA order of investigation investigation order.
	 * @param caInvestigationOrderId String - unique identifier
	 * @param calledFrom String - unique identifier
	 */
	public void closeCAInvestigationOrder(String caInvestigationOrderId, String calledFrom) {
		checkCAInvestigationOrderState(caInvestigationOrderId);
		
		boolean inspectionOrderHoldsExists;

		/* Check if there are any open holds */
		inspectionOrderHoldsExists = this.inspDataCollectionDao.selectInspectionOrderHoldsExists(caInvestigationOrderId, "OPEN");
		
		// Open holds anywhere on the order block closing. They have to be released before the
		// order can be set to CLOSE.
		if (inspectionOrderHoldsExists) {
			this.message.raiseError("MFI_ED7A98C4287A40DF82D345F547F27948");
		}
		
		String userName = ContextUtil.getUsername();
		
		/* Close the CA investigation order and all units */
		this.inspDataCollectionDao.updateInspectionOrderDescription("CLOSE", userName, caInvestigationOrderId, "REJECT");
		// All units of the order are set COMPLETE together with the order.
		this.inspDataCollectionDao.updateUnits("COMPLETE", userName, caInvestigationOrderId, "N/A");
		
		this.event.refreshTool();
		
		StringBuffer scrollTo = new StringBuffer();
		scrollTo.append("REF_ID=").append("CAORDERAUX_NAV");
		this.event.scrollTo(scrollTo.toString(), "Top");
	}
	
	/**
	 * This method checks if all the checklist items of the investigation orders were skipped or not.
	 * @param caInvestigationOrderId String - unique identifier
	 * @param inspectionStepId String - unique identifier
	 */
	private String checkAllInspItemSkippedOrNot(String caInvestigationOrderId, String inspectionStepId) {
		Map skippedOrExcludedCharacteristicCount = this.inspDataCollectionDao.selectSkippedOrExcludeInspItemCount(caInvestigationOrderId, inspectionStepId);
		
		Number skippedOrExcludedtotal = (Number) skippedOrExcludedCharacteristicCount.get("SKIP_COUNT");
		Number inspItemCount = (Number) skippedOrExcludedCharacteristicCount.get("INSP_ITEM_COUNT");
		
		String returnFlag = "";
		// SKIP_COUNT of null always gives "N". The counts are compared as doubles, so 4 and 4.0
		// are equal. A step with 0 items and a skip count of 0 gives "Y". INSP_ITEM_COUNT must be
		// non-null whenever SKIP_COUNT is.
		if(skippedOrExcludedtotal != null && skippedOrExcludedtotal.doubleValue() == inspItemCount.doubleValue()) {
			returnFlag = "Y";
		} else {
			returnFlag = "N";
		}
		return returnFlag;
	}
	
	/**
	 * This method checks the CA order of investigation status.
	 * @param caInvestigationOrderId String - unique identifier
	 */
	private void checkCAInvestigationOrderState(String caInvestigationOrderId) {
		
		String status;
	
		/* Only IN QUEUE, ACTIVE and PENDING orders can be closed */
		status = this.inspDataCollectionDao.selectStatus(caInvestigationOrderId);
		
		ArrayList statusList = new ArrayList();
		statusList.add("IN QUEUE");
		statusList.add("ACTIVE");
		statusList.add("PENDING");		
		
		// An empty or null status passes. Any status other than IN QUEUE, ACTIVE or PENDING raises
		// the error with that status as its argument.
		if(StringUtils.isNotEmpty(status) && !statusList.contains(status)) {
			this.message.raiseError("MFI_B556974A711340C4B75F8A604FFD9E22", status);
		} 
		
	}
	
	/**
	 * This method executes the verification item data collection preconditions.
	 * @param caInvestigationOrderId String - unique identifier
	 * @param inspectionStepId String - unique identifier
	 * @param itemId String - unique identifier
	 * @param inspectionItemSequenceNo Number - unique identifier
	 * @param inspectionItemId String - unique identifier
	 * @param inspectionItemCount Number - unique identifier
	 * @param calledFrom String
	 */
	public void executeVerificationItemDCPre(String caInvestigationOrderId, String inspectionStepId, String itemId, Number inspectionItemSequenceNo, String inspectionItemId, Number inspectionItemCount, String calledFrom) {
		String format;
		
		// These parameters are separated by ", " with a space, unlike the "," used in most other
		// views.
		String parameters = "INSP_ORDER_ID="+caInvestigationOrderId+", "+"INSP_STEP_ID="+inspectionStepId+", "+"ITEM_ID="+itemId+", "+"INSP_ITEM_ID="+inspectionItemId+", "+"INSP_ITEM_COUNT="+inspectionItemCount+", "+
			 				"INSP_ITEM_SEQ_NO="+inspectionItemSequenceNo+", "+"CALLED_FROM="+calledFrom;
		
		// Access is checked before the data collection view is opened.
		String caId = this.caDao.selectCaId(caInvestigationOrderId);
		checkUserCanModify(caId);
		
		String udvId="";
		/* Get inspection item format */
		Map inspectionItemInfoMap = this.inspDataCollectionDao.selectInspectionItemInfo(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		
		format = (String) inspectionItemInfoMap.get("FORMAT");
		
		/* If the format is date or date and time, start with the drilldown for date and time,
		 * otherwise start with the normal drill down */
		
		if (StringUtils.equals(format, "Date") || StringUtils.equals(format, "DateTime")) {
			// Date and DateTime items open the date/time input view; every other format opens the
			// standard one.
			udvId = "MFI_A6645C36532A4C31A4814F5FA3AE9126";
			
		} else {
			udvId = "MFI_FAF3D77584B24A29952DF23649495A44";
		}
		
		this.event.showUdv(udvId, "InputMatrix", LanguageUtils.getMessage("verification.item.data.collection"), null, parameters);
	}	
	
	/**
	 * This method executes the CA order of investigation verification item data collection.
	 * @param caInvestigationOrderId String - unique identifier
	 * @param inspectionStepId String - unique identifier
	 * @param itemId String - unique identifier
	 * @param inspectionItemId String - unique identifier
	 * @param inspectionItemCount Number - unique identifier
	 * @param slotId String - unique identifier
	 * @param unitId String - unique identifier
	 * @param unitNo String - unique identifier
	 * @param sampleNo Number - unique identifier
	 * @param occurrence Number - unique identifier
	 * @param actualInspectionMethod String - unique identifier
	 * @param cdcValue String - unique identifier
	 * @param inspItemBooleanValue String
	 * @param cdcTextValue String
	 * @param notes String
	 * @param inspItemDatColStatus String
	 * @param expectedResultValue String
	 * @param inspectionItemStatus String
	 * @param certification String
	 * @param inspItemSequenceNumber Number
	 * @param resultId String
	 * @param fileName String
	 * @param fileData byte[]
	 */
	
	public void executeCAInvestigationOrderItemDataCollection(String caInvestigationOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
					String slotId, String unitId, String unitNo, Number sampleNo, Number occurrence, String actualInspectionMethod, String cdcValue, String inspItemBooleanValue, String cdcTextValue,
					String notes, String inspItemDatColStatus, String expectedResultValue, String inspectionItemStatus, String certification, Number inspItemSequenceNumber, String resultId,
					String fileName, byte[] fileData) {
		// expectedResultValue is passed in the position of the full overload's format parameter,
		// so it is the value every format branch there tests. The 35 user-defined fields are
		// passed as null.
		executeCAInvestigationOrderItemDataCollection(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId, unitId, unitNo, sampleNo, occurrence, 
						actualInspectionMethod, cdcValue, inspItemBooleanValue, cdcTextValue, notes, inspItemDatColStatus, expectedResultValue, inspectionItemStatus, certification, inspItemSequenceNumber, resultId, 
						fileName, fileData, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * This method executes the CA order of investigation verification item data collection.
	 * @param caInvestigationOrderId String - unique identifier
	 * @param inspectionStepId String - unique identifier
	 * @param itemId String - unique identifier
	 * @param inspectionItemId String - unique identifier
	 * @param inspectionItemCount Number - unique identifier
	 * @param slotId String - unique identifier
	 * @param unitId String - unique identifier
	 * @param unitNo String - unique identifier
	 * @param sampleNo Number - unique identifier
	 * @param occurrence Number - unique identifier
	 * @param actualInspectionMethod String - unique identifier
	 * @param cdcValue String - unique identifier
	 * @param inspItemBooleanValue String
	 * @param cdcTextValue String
	 * @param notes String
	 * @param inspItemDatColStatus String
	 * @param format String
	 * @param inspectionItemStatus String
	 * @param certification String
	 * @param inspItemSequenceNumber Number
	 * @param resultId String
	 * @param fileName String
	 * @param fileData byte[]
	 * @param ucfInspOrderInspItemDCVch1 String
	 * @param ucfInspOrderInspItemDCVch2 String
	 * @param ucfInspOrderInspItemDCVch3 String
	 * @param ucfInspOrderInspItemDCVch4 String
	 * @param ucfInspOrderInspItemDCVch5 String
	 * @param ucfInspOrderInspItemDCVch6 String
	 * @param ucfInspOrderInspItemDCVch7 String
	 * @param ucfInspOrderInspItemDCVch8 String
	 * @param ucfInspOrderInspItemDCVch9 String
	 * @param ucfInspOrderInspItemDCVch10 String
	 * @param ucfInspOrderInspItemDCVch11 String
	 * @param ucfInspOrderInspItemDCVch12 String
	 * @param ucfInspOrderInspItemDCVch13 String
	 * @param ucfInspOrderInspItemDCVch14 String
	 * @param ucfInspOrderInspItemDCVch15 String
	 * @param ucfInspOrderInspItemDCNumber1 Number
	 * @param ucfInspOrderInspItemDCNumber2 Number
	 * @param ucfInspOrderInspItemDCNumber3 Number
	 * @param ucfInspOrderInspItemDCNumber4 Number
	 * @param ucfInspOrderInspItemDCNumber5 Number
	 * @param ucfInspOrderInspItemDCDate1 Date
	 * @param ucfInspOrderInspItemDCDate2 Date
	 * @param ucfInspOrderInspItemDCDate3 Date
	 * @param ucfInspOrderInspItemDCDate4 Date
	 * @param ucfInspOrderInspItemDCDate5 Date
	 * @param ucfInspOrderInspItemDCFlag1 String
	 * @param ucfInspOrderInspItemDCFlag2 String
	 * @param ucfInspOrderInspItemDCFlag3 String
	 * @param ucfInspOrderInspItemDCFlag4 String
	 * @param ucfInspOrderInspItemDCFlag5 String
	 * @param ucfInspOrderInspItemDCVch2551 String
	 * @param ucfInspOrderInspItemDCVch2552 String
	 * @param ucfInspOrderInspItemDCVch2553 String
	 * @param ucfInspOrderInspItemDCVch40001 String
	 * @param ucfInspOrderInspItemDCVch40002 String
	 */
	public void executeCAInvestigationOrderItemDataCollection(String caInvestigationOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
					String slotId, String unitId, String unitNo, Number sampleNo, Number occurrence, String actualInspectionMethod, String cdcValue, String inspItemBooleanValue,
					String cdcTextValue, String notes, String inspItemDatColStatus, String format, String inspectionItemStatus, String certification, Number inspItemSequenceNumber,
					String resultId, String fileName, byte[] fileData, String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3,
					String ucfInspOrderInspItemDCVch4, String ucfInspOrderInspItemDCVch5, String ucfInspOrderInspItemDCVch6, String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8,
					String ucfInspOrderInspItemDCVch9, String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11, String ucfInspOrderInspItemDCVch12,
					String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14, String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1,
					Number ucfInspOrderInspItemDCNumber2, Number ucfInspOrderInspItemDCNumber3, Number ucfInspOrderInspItemDCNumber4, Number ucfInspOrderInspItemDCNumber5,
					Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5,
					String ucfInspOrderInspItemDCFlag1, String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4, String ucfInspOrderInspItemDCFlag5,
					String ucfInspOrderInspItemDCVch2551, String ucfInspOrderInspItemDCVch2552, String ucfInspOrderInspItemDCVch2553, String ucfInspOrderInspItemDCVch40001,
					String ucfInspOrderInspItemDCVch40002) {
		String userName = ContextUtil.getUsername();
		String certificationNo = null;
		boolean rejectedVerificationItemHold;

		/* Check if there are any holds preventing data collection on this step */
		rejectedVerificationItemHold = this.inspectionOrderHoldDao.selectHoldExists(caInvestigationOrderId, inspectionStepId, inspectionItemId, "Rejected Verification Item", "STEP STOP", "OPEN");
		// An open Rejected Verification Item hold on this item blocks new data. This is an
		// item-level check: the item id is passed to selectHoldExists.
		if (rejectedVerificationItemHold) {
			this.message.raiseError("MFI_7AEC371A872A73C0E04400144FA7B7D2");
		} 
		
		/* Get the certification group that is required on the step. */
	    String inspStepCertification = this.inspDataCollectionDao.selectInspStepCertification(caInvestigationOrderId, inspectionStepId);
	    
	    /*Check user certification*/
	    if(StringUtils.isNotEmpty(inspStepCertification)) {
			this.certification.hasCertification(userName, inspStepCertification, null, "Verification Step");
		}

	    /* Check if specification limit is selectable value */
	    String selectableFlag = "N";
	    
	    /* Get inspection item characteristic detail info */
	    
	    Map inspectionItemInfo = this.inspDataCollectionDao.selectInspectionItemInformation(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		
	    /* Extract item info */
	    String dataCollectionType = (String)inspectionItemInfo.get("DAT_COL_TYPE");
	    String uom = (String)inspectionItemInfo.get("UOM");
		
		/* Get Data Collection type information */
		if (StringUtils.isNotEmpty(dataCollectionType)) {
			
			Map datColTypeInformation = this.inspDataCollectionDao.selectDatColTypeInformation(dataCollectionType);
			
			if (datColTypeInformation != null) {
				// A null type map leaves selectableFlag at "N", so no selectable-value check is
				// made and no text substitution happens.
				selectableFlag = (String) datColTypeInformation.get("SELECTABLE_DC_FLAG");
				String	stdDatColId = (String) datColTypeInformation.get("STD_DATCOL_ID");
				if (StringUtils.equals(selectableFlag, "Y")) {
					// A selectable type accepts only a text value listed for its standard data
					// collection id. The error carries the format.
					boolean selectableValueExists = this.inspDataCollectionDao.selectSelectableValueExists(stdDatColId, cdcTextValue);
					if (!selectableValueExists) {
						this.message.raiseError("MFI_7AEC143A30917361E04400144FA7B7D2", format);
					}
				}
			}
			
		}
		
		/* Check the step enforce sequence flag */
		String stepEnforceSeqFlag = this.inspDataCollectionDao.selectInspectionStepEnforceSeqFlag(caInvestigationOrderId, inspectionStepId);
		
		// Only with sequence enforcement on is an earlier open item a blocker; without it, items
		// can be collected in any order.
		if (StringUtils.equals(stepEnforceSeqFlag, "Y")) {	
			
			boolean itemWithExeOrderExistToCollect = this.inspDataCollectionDao.selectCheckListItemWithPrevExeOrderExist(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
			
			if (itemWithExeOrderExistToCollect) {
				this.message.raiseError("MFI_27398258DCCB4746AB41E251784D6045");
			}	
		}
		
		/* Check if the certification has been entered. If it has, then set the certification stamp no variable */
		if (StringUtils.isNotEmpty(certification)) {
			this.certification.hasCertification(userName, certification, null, null);
			certificationNo = this.userCertificationDao.selectCertNo(userName, certification);
		}
		
		/* Scrapped, removed, cancelled, stopped or replaced units cannot be collected on */
		String unitStatus = this.inspDataCollectionDao.selectInspectionOrderUnitStatus(caInvestigationOrderId, itemId, unitId);
		// RETURN is reported as "removed", and the status is passed in lower case, for example
		// "scrap" for SCRAP.
		if (StringUtils.equals(unitStatus, "SCRAP") || StringUtils.equals(unitStatus, StringUtils.upperCase("Return")) || StringUtils.equals(unitStatus, "CANCEL")
				|| StringUtils.equals(unitStatus, "STOP") || StringUtils.equals(unitStatus, "REPLACE")) {	
			
			if (StringUtils.equals(unitStatus, StringUtils.upperCase("Return"))) {
				unitStatus = "REMOVED";
			}
			this.message.raiseError("MFI_7AEC371A873573C0E04400144FA7B7D2", StringUtils.lowerCase(unitStatus));
		}
	
		/* Check inspection step status */
		String inspStepStatus = this.inspDataCollectionDao.selectInspStepStatus(caInvestigationOrderId, inspectionStepId);
		List inspStepList = new ArrayList();
		inspStepList.add("IN QUEUE");
		inspStepList.add("ACTIVE");
		
		// Only IN QUEUE or ACTIVE steps take data. For any other step status nothing is validated
		// or saved, yet the sample-taken update and the refresh at the end still run.
		if (inspStepList.contains(inspStepStatus)) {
							
				// For formats other than Accept/Reject and File, the text value replaces the typed
				// value when the data collection type is selectable or a result id is given. The
				// later format checks then apply to the text value.
				if (!StringUtils.equals(format, "Accept/Reject") && !StringUtils.equals(format, "File") &&
						(StringUtils.equals(selectableFlag, "Y") || !StringUtils.isEmpty(resultId))) {
					 cdcValue = cdcTextValue;
				} 
				// Data collections already REJECTED cannot be entered again here.
				if (StringUtils.equals(inspItemDatColStatus, StringUtils.upperCase("Rejected"))) {
					this.message.raiseError("MFI_7AEC371A873673C0E04400144FA7B7D2");
				}
				if (StringUtils.equals(format, "File") && StringUtils.isNotEmpty(fileName)) {
					try {
						cdcValue = fileDataCollection(fileName,fileData);	
					}  catch (Exception e) {
						// Any failure while storing the file is rethrown as a SoluminaException
						// carrying only its message.
						throw new SoluminaException(e.getMessage());
					}
				}
				else if (StringUtils.equals(format, "Accept/Reject")) {
						cdcValue = inspItemBooleanValue;
				} 
				else if (StringUtils.equals(format, "Numeric")){
					try {
						NumberUtils.createNumber(cdcValue);
					} catch (NumberFormatException e) {
						this.message.raiseError("MFI_9EA10998061F4422BD30035382DF3F73");
					}
					Number decimalPlaces = this.inspDataCollectionDao.selectDecimalPlaces(uom);					
					// The decimal-place count comes from the unit of measure. With 2 places, "5"
					// is padded to "5.00" and passes, while "5.1" and "5.123" already contain a
					// point, are not padded and fail the count check. A count of 0 turns the check
					// off. The UOM must yield a count, since intValue is called on it before the
					// null test below.
					if (StringUtils.isNotEmpty(cdcValue) && (decimalPlaces.intValue() != 0)) {
						int index = cdcValue.indexOf(".");
						if (index == -1)
						{
							cdcValue += ".";
							for (int i = 1; i <= decimalPlaces.intValue(); i++) {
								   cdcValue += "0";
							}
						}	
						index = cdcValue.indexOf(".");
						if ((decimalPlaces != null) && ((cdcValue.length() - index - 1) != decimalPlaces.intValue())){
							this.message.raiseError("MFI_D0545F080E4B4024816D7698C98FAB3F", SoluminaUtils.getNumberValueToLocaleSpecific(decimalPlaces));
						}
					}	
				}
				else if (StringUtils.equals(format, "Day") || (StringUtils.equals(format, "Integer")) || (StringUtils.equals(format, "Month"))) {
					// A value that is not an integer is not rejected here; it is handed to
					// cdcJep.validateValueAndFormat for that format.
					Integer tempValue = null;	
					try {
						tempValue = NumberUtils.createInteger(cdcValue);
					} catch (NumberFormatException e) {
						cdcJep.validateValueAndFormat(cdcValue, format);
					}
				}
				else if (StringUtils.equals(format, "Date") || StringUtils.equals(format, "DateTime") || StringUtils.equals(format, "Time")) {
					// The markers SKIP (any case), FC and N/A are stored unchanged. Other values
					// are parsed with the client date parser and stored in the fixed patterns
					// below, which displayInvestigationOrderResult later parses back.
					if (StringUtils.isNotEmpty(cdcValue) && !StringUtils.equalsIgnoreCase(cdcValue, "SKIP") && !StringUtils.equals(cdcValue, "FC") && !StringUtils.equals(cdcValue, "N/A")) {
						try {
							Date valueDate = null;
							SimpleDateFormat sdf = null;
							if (StringUtils.equals(format, "Date")) {
								sdf = new SimpleDateFormat("MM/dd/yyyy");
							} else if (StringUtils.equals(format, "DateTime")) {
								sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
							} else {
								sdf = new SimpleDateFormat("HH:mm:ss");
							}
							valueDate = SoluminaUtils.parseClientDate(cdcValue);
							cdcValue = sdf.format(valueDate);
						} catch (ParseException e) {
							this.message.raiseError("MFI_9EA10998061F4422BD30035382DF3F73");
						}
					}
				}
				// Every non-null value goes through the constant check, whatever its format. A
				// value that fails it is validated again against the format.
				if (cdcValue != null){
					if (!cdcJep.isConstantValueProper(cdcValue, format, null)) {
						cdcJep.validateValueAndFormat(cdcValue, format);
					} 
				}

				boolean cdcTextFlag = false;
				if (StringUtils.equals(format, "Text")) {
					cdcTextFlag = true;
				}
				
				// Nothing is saved or completed unless at least one of the numeric, boolean or
				// text values is non-empty. An empty submission only reaches the sample-taken
				// update.
				if (StringUtils.isNotEmpty(cdcValue) || StringUtils.isNotEmpty(inspItemBooleanValue) || StringUtils.isNotEmpty(cdcTextValue)) {

					 List sqlIdResultList = new ArrayList();
					 // A result id ties the entered value to the rows returned by the SQL stored
					 // for that result. If the lookup or the query reports a wrong result size,
					 // the exception is swallowed and the list stays empty, so the no-match error
					 // below is raised.
					 if (!StringUtils.isEmpty(resultId)) {
					 	try {
							String sqlIdText = this.expectedResultDao.selectSqlTextWithResultId(resultId);	
							sqlIdResultList = this.expectedResultDao.selectSqlResult(sqlIdText);		 				 					
					 	}
					 	catch (IncorrectResultSizeDataAccessException e) {}
					 	Iterator itr = sqlIdResultList.listIterator();
						boolean resultOk = false;
					 	while(itr.hasNext() && !resultOk) {
					 		Map row = (Map)itr.next();
					 		
					 		/* Get elements from item values of row map which when a range is not defined will
					 		 * contain only key non-null value
					 		 */
						 	Object result = row.keySet();
						 	// The key set prints as "[COLUMN]", so stripping the brackets gives
						 	// the column name only when the row has exactly one column. A row
						 	// {VALUE=12} yields key "VALUE" and compares "12". A two-column row
						 	// yields "A, B", which is no key, so get returns null and that row
						 	// never matches.
						 	String result1 = (String)row.get(StringUtils.remove(StringUtils.remove(result.toString(), "["), "]"));
						    if (StringUtils.equals(cdcValue, result1)){
						    	resultOk = true;
						    }
					 	}
					 	// resultOk stays false when no row's single column equals cdcValue
					 	// exactly, and that includes the empty-list case.
					 	if (resultOk == false)
					 		this.message.raiseError("MFI_7B51C8E5B66A2008E04400144FA7B7D2");
					}

					 // The data collection is first written as ACTIVE; the validation result read
					 // next decides its final status.
					 this.inspDataCollectionDao.updateInspectionItemDataCollectionWithStatus("ACTIVE",actualInspectionMethod, "N", cdcValue, notes,certificationNo,userName,cdcTextFlag,
					 ucfInspOrderInspItemDCVch1,ucfInspOrderInspItemDCVch2,ucfInspOrderInspItemDCVch3,ucfInspOrderInspItemDCVch4,ucfInspOrderInspItemDCVch5,ucfInspOrderInspItemDCVch6,ucfInspOrderInspItemDCVch7,ucfInspOrderInspItemDCVch8,ucfInspOrderInspItemDCVch9,ucfInspOrderInspItemDCVch10,
					 ucfInspOrderInspItemDCVch11,ucfInspOrderInspItemDCVch12,ucfInspOrderInspItemDCVch13,ucfInspOrderInspItemDCVch14,ucfInspOrderInspItemDCVch15,ucfInspOrderInspItemDCNumber1,
					 ucfInspOrderInspItemDCNumber2,ucfInspOrderInspItemDCNumber3,ucfInspOrderInspItemDCNumber4,ucfInspOrderInspItemDCNumber5,ucfInspOrderInspItemDCDate1,ucfInspOrderInspItemDCDate2,
					 ucfInspOrderInspItemDCDate3,ucfInspOrderInspItemDCDate4,ucfInspOrderInspItemDCDate5,ucfInspOrderInspItemDCFlag1,ucfInspOrderInspItemDCFlag2,ucfInspOrderInspItemDCFlag3,ucfInspOrderInspItemDCFlag4,
					 ucfInspOrderInspItemDCFlag5,ucfInspOrderInspItemDCVch2551,ucfInspOrderInspItemDCVch2552,ucfInspOrderInspItemDCVch2553,ucfInspOrderInspItemDCVch40001,ucfInspOrderInspItemDCVch40002,
					 caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId);

					 /* Check if validation result is valid */
					 String validResult = this.inspDataCollectionDao.selectInspOrderItemValidResult(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId);
					 
					 // The step-level hold is read before the result branch so that a DONE result
					 // can close it and a failed result creates it only once.
					 rejectedVerificationItemHold = this.inspectionOrderHoldDao.selectHoldExists(caInvestigationOrderId, inspectionStepId, "Rejected Verification Item", "STEP STOP", "OPEN");
					 String verifItemStatus = "COMPLETE";
					
					 /* If the validation result is done/pass OK, then complete inspection item and inspection step */
					 if (StringUtils.equals(validResult, StringUtils.upperCase("Done"))) {					
						 
						 // A DONE validation result completes the data collection. Any other
						 // result stores COMPLETE - REJECT and puts the step on hold.
						 this.inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionData(StringUtils.upperCase("Complete"), userName, caInvestigationOrderId, inspectionStepId, itemId, 
								 inspectionItemId, inspectionItemCount, slotId);
						 
						 if (rejectedVerificationItemHold) {
							 /* update the inspection order hold record to closed */
							 this.inspectionOrderStep.closeInspectionStepHold(caInvestigationOrderId, inspectionStepId, "Rejected Verification Item", null);
						 }
					} else {
						// Passed down as the item status, so a rejected result keeps the item
						// ACTIVE instead of completing it.
						verifItemStatus = "ACTIVE";
						
						inspItemDatColStatus = "COMPLETE - REJECT";
						
						this.inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionData(inspItemDatColStatus, userName, caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId,
								inspectionItemCount, slotId);
						
						/* Check if order step hold of rejected verification item exists */
						
						if(!rejectedVerificationItemHold) {
							// Read before the hold is created, so an empty list marks the first
							// hold on the order and triggers the one-time refresh and scroll
							// below.
							List rejectedVerificationItemHoldList = this.caDao.selectInspectionOrderHolds(caInvestigationOrderId, null, null, null);
							
							/* Create investigation order rejected verification item hold */
							this.inspectionOrderHold.createInspectionOrderHold(caInvestigationOrderId, inspectionStepId, inspectionItemId, itemId, "Rejected Verification Item", "STEP STOP", 
											null, null, null, null, null, StringUtils.upperCase("CA Investigation"));
							
							if(rejectedVerificationItemHoldList.isEmpty()) {
									this.event.refreshTool();
									
									StringBuffer scrollTo = new StringBuffer();
									scrollTo.append("REF_ID=").append("CAORDERAUX_NAV");
									this.event.scrollTo(scrollTo.toString(), "Top");
							}
						}
					}

					 /* Mark the step, the unit and the investigation order active */
					 Date dateStarted = this.dateUtils.selectDBSystemDate();
					 // Saving any data collection marks the step, the unit and the order ACTIVE
					 // with the database time as start date.
					 this.inspDataCollectionDao.updateInspectionOrderInspectionSteps("ACTIVE", userName, dateStarted, caInvestigationOrderId, inspectionStepId, "ACTIVE");
					 this.inspDataCollectionDao.updateInspectionOrderUnits("ACTIVE", userName, caInvestigationOrderId, itemId, unitId, "ACTIVE");
					 this.inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, dateStarted, caInvestigationOrderId, "ACTIVE");
						
					 /* If there are no open holds on this step, then complete the step (internal), otherwise, just complete the inspection item */
					 completeCAInvestigationOrderItem(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,stepEnforceSeqFlag,inspItemSequenceNumber, verifItemStatus);
				}
			}		
				// Runs after every call that gets past the checks above. That includes calls that
				// saved nothing because the step was not open or because all three values were
				// empty.
				this.inspDataCollectionDao.updateSampleTaken(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
				this.event.refresh_alias("CAOrderDcExecutionEmbed");
	}
	
	
	/**
	 * This method completes the CA Order Investigation item.
	 * @param caInvestigationOrderId String - unique identifier
	 * @param inspectionStepId String - unique identifier
	 * @param itemId String - unique identifier
	 * @param inspectionItemId String - unique identifier
	 * @param inspectionItemCount Number - unique identifier
	 * @param stepEnforceSeqFlag String
	 * @param inspItemSequenceNumber Number
	 * @param inspItemStatusToUpd String
	 */
	public void completeCAInvestigationOrderItem(String caInvestigationOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
			String stepEnforceSeqFlag, Number inspItemSequenceNumber, String inspItemStatusToUpd) {
		String userName = ContextUtil.getUsername();
		boolean inspectionItemDCExists;
		/* Check if data collections remain for this item */
		inspectionItemDCExists =this.inspDataCollectionDao.selectInspectionItemDataCollectionExist(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		
		// While data collections remain for this item, the item stays ACTIVE and the step is not
		// checked for completion.
		if (inspectionItemDCExists) { 
			
			this.inspDataCollectionDao.updateInspectionOrderItems("ACTIVE", userName, caInvestigationOrderId, itemId, inspectionStepId, inspectionItemId, inspectionItemCount, "ACTIVE");
			
		} else {
				
			/* Update inspection item data collection status */
			this.inspDataCollectionDao.updateInspectionOrderItems(inspItemStatusToUpd, userName, caInvestigationOrderId, itemId, inspectionStepId, inspectionItemId, inspectionItemCount, inspItemStatusToUpd);
				
			/* Check if there are subordinate items assigned to this item */
			boolean subordinateInspItemExists = this.inspDataCollectionDao.selectInspOrderSubordinateInspItemExist(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
			
			if (subordinateInspItemExists) {	
				
				String inspItemStatus = this.inspDataCollectionDao.getInspectionItemStatus(caInvestigationOrderId, inspectionStepId, inspectionItemId, inspectionItemCount, itemId);
				
				// A REJECTED item that has subordinate items gets its CDC required flag set back
				// to Y and is queued again.
				if (StringUtils.equals(inspItemStatus, StringUtils.upperCase("Rejected"))) {
					this.inspDataCollectionDao.updateCdcRequiredFlag("Y", "IN QUEUE", caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
				}
				
				//Check for rejected verification item hold (hold should not exist after re-working the failed item
				
				boolean rejectedVerificationItemHold = this.inspectionOrderHoldDao.selectItemHoldExists(caInvestigationOrderId, inspectionStepId, inspectionItemId, "Rejected Verification Item", "STEP STOP", null);
				
				// These updates run only when the item is passed in as COMPLETE and no rejected
				// hold of any status (null filter) was ever recorded against it. The two updates
				// then write SKIPPED for this item's key.
				if (StringUtils.equals(inspItemStatusToUpd, "COMPLETE") && !rejectedVerificationItemHold) {
					
					String status = StringUtils.upperCase("Skipped");		
					this.inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionStatus(status, userName, caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
					this.inspDataCollectionDao.updateInspectionOrderItemStatus(status, userName, caInvestigationOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
				}
			}		
			/* If there are no open holds on this step, then complete the step (internal), otherwise, just complete the inspection item */
			boolean rejectedVerificationItemHold = this.inspectionOrderHoldDao.selectHoldExists(caInvestigationOrderId, inspectionStepId, "Rejected Verification Item", "STEP STOP", "OPEN");
			
			// The step is completed only when it has no open Rejected Verification Item hold. A
			// rejected result therefore leaves the step open until the hold is closed.
			if (!rejectedVerificationItemHold) {
				completeVerificationStep(caInvestigationOrderId, inspectionStepId, itemId, stepEnforceSeqFlag, inspItemSequenceNumber);
			}			
		}
	}
	
	/**
	 * This method completes the CA order of investigation investigation order step.
	 * @param caInvestigationOrderId String - unique identifier
	 * @param inspectionStepId String - unique identifier
	 * @param itemId String - unique identifier
	 * @param stepEnforceSeqFlag String - unique identifier
	 * @param inspectionItemSequenceNo Number - unique identifier
	 */
	public void completeVerificationStep(String caInvestigationOrderId, String inspectionStepId, String itemId, String stepEnforceSeqFlag , Number inspectionItemSequenceNo) {
		boolean inspItemExist;
		boolean inspItemWithSeqNoExists;
			
		/* Set the step to active */
		Date dateStarted = this.dateUtils.selectDBSystemDate();
		String userName = ContextUtil.getUsername();
		
		inspItemExist = this.inspDataCollectionDao.selectInspectionItemExists(caInvestigationOrderId, inspectionStepId, itemId);
		
		// While items remain, the step only stays ACTIVE. When none remain, the step completion
		// view is opened instead.
		if (inspItemExist){
			this.inspDataCollectionDao.updateInspectionOrderStep("ACTIVE", userName, dateStarted, caInvestigationOrderId, inspectionStepId, "ACTIVE");
		
		
		/* Check step order sequence enforcement flag */
		if (StringUtils.equals(stepEnforceSeqFlag, "Y")) {
			
			/* Check if there are other verification item exists with a sequence no greater than the current sequence no */
			inspItemWithSeqNoExists = this.inspDataCollectionDao.selectInspectionItemWithSeqNoExists(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemSequenceNo);
			
			// Under sequence enforcement, the next execution order's items are released only when
			// the query finds no other item with a higher sequence number than the current one.
			if (!inspItemWithSeqNoExists) {
				this.inspDataCollectionDao.updateInspectionItemWithNextExeOrder(caInvestigationOrderId, inspectionStepId, itemId);	
			}
		}
		}
		else
		{
			Map inspectionOrderInfo = this.inspDataCollectionDao.selectInspectionOrderInfo(caInvestigationOrderId);
			
			String inspectionOrderType = (String) inspectionOrderInfo.get("INSP_ORDER_TYPE");
			String caInvestigationOrderNumber = this.caDao.selectCAInvestigationOrderNumber(caInvestigationOrderId);
			String parameters = "INSP_ORDER_ID=" + caInvestigationOrderId + "," + "INSP_STEP_ID=" + inspectionStepId + "," + "INSP_ORDER_TYPE=" + inspectionOrderType + "," + "INSP_ORDER_NO=" + caInvestigationOrderNumber; 
			this.event.showUdv("MFI_2CCD629D0D6C416880A817EF7CB14C97", "Insert", LanguageUtils.getMessage("complete.verification.step"), null, parameters);
			
		}
	}
	
	/**
	 * This method uploads the file data collection saved.
	 * @param fileName String - name of the file to be uploaded to the file data collection
	 * @param fileData byte[] - content of the file to be uploaded to the file data collection
	 */
	private String fileDataCollection(String fileName, byte[] fileData){
		// Takes the text after the last dot as the extension and upper-cases it. "report.pdf"
		// gives "PDF". "README" has no dot and gives "". "dir.v2/report" gives "" because the text
		// after the dot contains a slash.
		int lastIndex = StringUtils.lastIndexOf (fileName, ".");
		String format = StringUtils.substring(fileName, lastIndex + 1);
		
		if (lastIndex == -1 || (format != null && (format.indexOf("\\") != -1 || format.indexOf("/") != -1))){
			format = "";
		}
		format = StringUtils.upperCase(format);  
		
		String objectType = "";
		try {
			objectType = this.inspDataCollectionDao.selectObjectType(format);
		}
		catch (EmptyResultDataAccessException e) {
			// An extension with no configured object type falls back to "OMNIDOCS" rather than
			// failing the upload.
			objectType = "OMNIDOCS";
		}
		String objectId = this.inspDataCollectionDao.selectNextSoluminaSequence();
		// The id returned by the insert is what the caller stores as the item's value, so it must
		// be the id of the new file record.
		objectId = this.inspDataCollectionDao.insertFileDataCollection(ContextUtil.getUsername(), objectId, fileName, fileData, format, objectType);
		return objectId;
	}
	
	/**
	 * This method activates the investigation order step.
	 * @param investigationOrderId String -
	 * @param verificationStepId String -
	 */
	@Override
	public void activateInspectionOrderStep(String investigationOrderId, String verificationStepId) {
		
		// Every data integrity violation raised during activation is rethrown as a
		// SoluminaException carrying only the message.
		try {
			String checkListFlag = this.inspectionOrderStepDao.selectInspectionOrderStepChecklistFlag(investigationOrderId, verificationStepId);
			
			String itemId = "N/A";

		if (StringUtils.equals(checkListFlag, "Y")) {
			
			/* If all checklist items are end status (excluded) then close step
			 * (checklist steps can be excluded through characteristic result setup on previous steps) */
			
			Map totalAndExclInspItemCountMap = this.inspectionOrderStepDao.selectTotalAndExcludedInspItemCount("EXCLUDE", investigationOrderId, verificationStepId, itemId);
			
			Number totalChkItems = (Number) totalAndExclInspItemCountMap.get("TOTAL_ITEMS");
			Number exclChkItems = (Number) totalAndExclInspItemCountMap.get("EXCLUDED_ITEMS");
			
			// When every checklist item is already EXCLUDE, the step is set to EXCLUDED and the
			// PENDING steps after it are activated. Execution then continues into the common
			// activation code below this block. Both counts must be present, because intValue is
			// called on them.
			if (totalChkItems.intValue() == exclChkItems.intValue()) {
				
				this.inspDataCollectionDao.updateInspectionOrderStep("EXCLUDED", ContextUtil.getUsername(), this.dateUtils.selectDBSystemDate(), investigationOrderId, verificationStepId, "EXCLUDED");			
				
				/* Select next step to start */
				
				Number stepExeOrder = this.inspDataCollectionDao.selectStepExeOrderNo(investigationOrderId, verificationStepId);
				
				List nextStepToStartList = this.inspDataCollectionDao.selectNextStepToStart(investigationOrderId, stepExeOrder);
				
				if (nextStepToStartList.isEmpty()) {
					boolean inspectionStepExists;
					
					/* Check if there are any remaining steps for this investigation order */
					inspectionStepExists = this.inspDataCollectionDao.selectInspectionStepExists(investigationOrderId);
					
					String parameters = "INSP_ORDER_ID=" + investigationOrderId;
					
					if (!inspectionStepExists) {
						// With no next step and no remaining step, the order is closed directly
						// through closeCAInvestigationOrder. That call applies the state and
						// open-hold checks, and no completion view is shown.
						this.closeCAInvestigationOrder(investigationOrderId, null);
					}
				} else {
					/* Activate the pending next steps */
					
					Iterator nextStepToStartIterator = nextStepToStartList.iterator();
					while(nextStepToStartIterator.hasNext()){
					
						Map map = (Map)nextStepToStartIterator.next();
						String nextVerificationStepId = (String) map.get("INSP_STEP_ID");
						String stepStatus = this.inspDataCollectionDao.selectInspStepStatus(investigationOrderId, nextVerificationStepId);
						
						if(StringUtils.equals(stepStatus, "PENDING"))
						{
							// Recursion follows a chain of steps whose checklist items are all
							// excluded. Only steps still PENDING are entered, and each call moves
							// its step out of PENDING.
							activateInspectionOrderStep(investigationOrderId, nextVerificationStepId);
						}
					}	
					
				}						
			} 
		}
		
			
			this.inspectionOrderStepDao.updateInspectionItems("EXCLUDED", investigationOrderId);
			this.inspectionOrderStepDao.updateInspectionSteps("EXCLUDED", this.dateUtils.selectDBSystemDate(), investigationOrderId, verificationStepId);
	
			if(StringUtils.equals(checkListFlag, "Y")) {
				// Checklist steps get their data collection slots in one call; the per-item loop
				// below is only for verification steps.
				this.inspectionOrderStepDao.insertInspectionChecklistDataColSlot(investigationOrderId, verificationStepId, ContextUtil.getUsername());
			} else{	
				
				String serialFlag = "N";
				// Investigation orders use fixed slot sizes: quantity, number of units and sample
				// size are all 1, and the maximum sample number and identified quantity are both
				// 0.
				Number verificationOrderQuantity = NumberUtils.INTEGER_ONE;
				
				/* Get item information */
				List inspectionItemInfoList = this.inspectionOrderStepDao.selectInspectionItemInfo(investigationOrderId,verificationStepId);
				
				/* Process each item */
				Number maxSampleNo = NumberUtils.INTEGER_ZERO;
				Number orderIdentifiedQuantity = NumberUtils.INTEGER_ZERO;
				for (int j = 0; j < inspectionItemInfoList.size(); j++) {
					
					/* Get item information */
					Map inspectionItemInformationMap = (Map)inspectionItemInfoList.get(j);
					
					String verificationItemId = (String)inspectionItemInformationMap.get("INSP_ITEM_ID");
					Number verificationItemCount = (Number)inspectionItemInformationMap.get("INSP_ITEM_COUNT");
					
					Number numberOfUnits = NumberUtils.INTEGER_ONE;
					Number sampleSize = NumberUtils.INTEGER_ONE;
					
					/* Create item slots */
					String templateFileId = (String)inspectionItemInformationMap.get("TEMPLATE_FILE_ID");
					
					this.inspectionOrderStepDao.insertInspectionOrderInspectionItemDataColSlots(investigationOrderId, verificationStepId, itemId, verificationItemId, verificationItemCount, serialFlag, "PENDING",
								ContextUtil.getUsername(), numberOfUnits, sampleSize, verificationOrderQuantity, false, templateFileId, maxSampleNo, orderIdentifiedQuantity);
					
					/* Update Sample Order Unit Sample No */
					if (!StringUtils.equals(serialFlag, "Y")) {
						// serialFlag is fixed to "N" above, so this update runs once for every
						// item processed.
						this.inspectionOrderStepDao.updateInspectionOrderUnitsForSampleNo(investigationOrderId);
					}
				}

			}

			// IN QUEUE stamps both the in-queue date and the start date.
			updateInspectionOrderStepStatus(investigationOrderId, verificationStepId, "IN QUEUE");
						
			this.inspectionOrderStepDao.updateInspectionOrderDescription("EXCLUDED", this.dateUtils.selectDBSystemDate(), investigationOrderId);	
			// Moves an order that is still PENDING to IN QUEUE once one of its steps is activated.
			this.inspectionOrderStepDao.updateInspectionOrderDescriptionWithStatus("IN QUEUE", investigationOrderId, "PENDING");
			
			Map verificationStepInformationMap = this.inspectionOrderStepDao.selectInspectionStepInformation(investigationOrderId, verificationStepId);
			String enforceSequenceFlag = (String) verificationStepInformationMap.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
			// Checklist steps always run with sequence enforcement, whatever the step's own flag
			// says.
			if (StringUtils.equals(checkListFlag, "Y")) {
				enforceSequenceFlag = "Y";
			}
			
			this.inspectionOrderStepDao.updateInspectionItemStatus(investigationOrderId, verificationStepId,"PENDING", "IN QUEUE", enforceSequenceFlag);
			
		} catch(DataIntegrityViolationException exception) {
			throw new SoluminaException(exception.getMessage());
		}
	}
	
	/**
	 * This method updates the investigation order step status.
	 * @param investigationOrderId String -
	 * @param verificationStepId String -
	 * @param status String -
	 */
	private void updateInspectionOrderStepStatus(String investigationOrderId, String verificationStepId, String status) {
		
		Date inQueueDate = null;
		Date dateStarted = null;
		Date dateCompleted = null;

		// Each date comes from its own database call, so the in-queue and start dates can differ
		// slightly. CLOSE sets only the completed date.
		if (StringUtils.equals(status, "IN QUEUE")) {
			inQueueDate = this.dateUtils.selectDBSystemDate();
			dateStarted = this.dateUtils.selectDBSystemDate();
		} else if (StringUtils.equals(status, "CLOSE".toUpperCase())) {
			dateCompleted = this.dateUtils.selectDBSystemDate();
		}
		// Passed with trailing % wildcards alongside the status.
		String statusExclude = "EXCLUDE%";
		String statusSkip = "SKIP%";
		
		this.inspectionOrderStepDao.updateInspectionOrderStepStatus(status, ContextUtil.getUsername(), inQueueDate, dateStarted, dateCompleted, investigationOrderId, verificationStepId, statusExclude, statusSkip);
	}
	

	/**
	 * This method runs the next CA order of investigation task.
	 * @param caInvestigationOrderId String -
	 * @param calledFrom String -
	 */
	public void nextCAInvestigationOrderTask(String caInvestigationOrderId, String calledFrom) {
		String parameters = "INSP_ORDER_ID=" + caInvestigationOrderId;
		
		/* Check if there are active steps for this order */
		boolean stepExist = this.inspectionOrderNextTaskDao.selectInspectionStepExists(caInvestigationOrderId, " ");
		if (stepExist) {
			String inspectionStepId = (String) this.inspectionOrderNextTaskDao.selectInspectionOrderStep(caInvestigationOrderId).get("INSP_STEP_ID");
			List inspectionItemList = this.caDao.selectInspOrderInspStepInspItems(caInvestigationOrderId, inspectionStepId);
			/* Check if there are any remaining items for this step */
			if (inspectionItemList.size() <= 0) {

				// With no items left, the step completion view opens only if no Rejected
				// Verification Item hold is open. Otherwise nothing is shown.
				boolean rejectedItemHoldExists = this.inspectionOrderHoldDao.selectHoldExists(caInvestigationOrderId, inspectionStepId, "Rejected Verification Item", "STEP STOP", "OPEN");
				
				if (!rejectedItemHoldExists) {
				
					Map inspectionOrderInfo = this.inspDataCollectionDao.selectInspectionOrderInfo(caInvestigationOrderId);
					String inspectionOrderType = (String) inspectionOrderInfo.get("INSP_ORDER_TYPE");
					String caInvestigationOrderNumber = this.caDao.selectCAInvestigationOrderNumber(caInvestigationOrderId);
					parameters += "," + "INSP_STEP_ID=" + inspectionStepId + "," + "INSP_ORDER_TYPE=" + inspectionOrderType + "," + "INSP_ORDER_NO=" + caInvestigationOrderNumber; 
					this.event.showUdv("MFI_2CCD629D0D6C416880A817EF7CB14C97", "Insert", LanguageUtils.getMessage("complete.step"), null, parameters);
				}
			} else {/* Get the step's checklist flag */
				List inspectionStepList = this.inspectionOrderAssembleTextDao.selectInspectionOrderSteps(caInvestigationOrderId, inspectionStepId, false);
		
				// Assumes the step query returns at least one row for the current step.
				Map inspectionStepMap = (Map) inspectionStepList.get(0);
					
				String checkList = (String) inspectionStepMap.get("CHECKLIST_FLAG");
				if (StringUtils.equals(checkList, "Y")) {
					Map checkListItemMap = this.caDao.selectChecklistItem(caInvestigationOrderId, inspectionStepId);

					/* Get checklist item information */
					String itemId = (String) checkListItemMap.get("ITEM_ID");	
					String inspectionItemId = (String) checkListItemMap.get("INSP_ITEM_ID");
					Number inspectionItemCount = (Number) checkListItemMap.get("INSP_ITEM_COUNT");
					String inspectionItem = (String) checkListItemMap.get("INSP_ITEM_NAME");
					String value = (String) checkListItemMap.get("VALUE");
					String comments = (String) checkListItemMap.get("COMMENTS");
					String status = (String) checkListItemMap.get("INSP_ITEM_STATUS");
					String certification = (String) checkListItemMap.get("CERT");
					String inspItemDescription = (String) checkListItemMap.get("INSP_ITEM_DESC");
					String cdcRequireFlag = (String) checkListItemMap.get("CDC_REQUIRED_FLAG");
					String nextItemFormat = (String) checkListItemMap.get("FORMAT");
					String ucfInspOrderInspItemDCVch1 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH1");
					String ucfInspOrderInspItemDCVch2 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH2");
					String ucfInspOrderInspItemDCVch3 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH3");
					String ucfInspOrderInspItemDCVch4 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH4");
					String ucfInspOrderInspItemDCVch5 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH5");
					String ucfInspOrderInspItemDCVch6 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH6");
					String ucfInspOrderInspItemDCVch7 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH7");
					String ucfInspOrderInspItemDCVch8 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH8");
					String ucfInspOrderInspItemDCVch9 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH9");
					String ucfInspOrderInspItemDCVch10 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH10");
					String ucfInspOrderInspItemDCVch11 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH11");
					String ucfInspOrderInspItemDCVch12 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH12");
					String ucfInspOrderInspItemDCVch13 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH13");
					String ucfInspOrderInspItemDCVch14 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH14");
					String ucfInspOrderInspItemDCVch15 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH15");
					Number ucfInspOrderInspItemDCNumber1 = (Number) checkListItemMap.get("UCF_INSP_ORDERIIIDC_NUM1");
					Number ucfInspOrderInspItemDCNumber2 = (Number) checkListItemMap.get("UCF_INSP_ORDERIIIDC_NUM2");
					Number ucfInspOrderInspItemDCNumber3 = (Number) checkListItemMap.get("UCF_INSP_ORDERIIIDC_NUM3");
					Number ucfInspOrderInspItemDCNumber4 = (Number) checkListItemMap.get("UCF_INSP_ORDERIIIDC_NUM4");
					Number ucfInspOrderInspItemDCNumber5 = (Number) checkListItemMap.get("UCF_INSP_ORDERIIIDC_NUM5");
					String ucfInspOrderInspItemDCFlag1 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_FLAG1");
					String ucfInspOrderInspItemDCFlag2 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_FLAG2");
					String ucfInspOrderInspItemDCFlag3 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_FLAG3");
					String ucfInspOrderInspItemDCFlag4 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_FLAG4");
					String ucfInspOrderInspItemDCFlag5 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_FLAG5");
					Date ucfInspOrderInspItemDCDate1 = (Date) checkListItemMap.get("UCF_INSP_ORDERIIIDC_DATE1");
					Date ucfInspOrderInspItemDCDate2 = (Date) checkListItemMap.get("UCF_INSP_ORDERIIIDC_DATE2");
					Date ucfInspOrderInspItemDCDate3 = (Date) checkListItemMap.get("UCF_INSP_ORDERIIIDC_DATE3");
					Date ucfInspOrderInspItemDCDate4 = (Date) checkListItemMap.get("UCF_INSP_ORDERIIIDC_DATE4");
					Date ucfInspOrderInspItemDCDate5 = (Date) checkListItemMap.get("UCF_INSP_ORDERIIIDC_DATE5");
					String ucfInspOrderInspItemDCVch2551 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH255_1");
					String ucfInspOrderInspItemDCVch2552 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH255_2");
					String ucfInspOrderInspItemDCVch2553 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH255_3");
					String ucfInspOrderInspItemDCVch40001 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH4000_1");
					String ucfInspOrderInspItemDCVch40002 = (String) checkListItemMap.get("UCF_INSP_ORDERIIIDC_VCH4000_2");

					// Uses the same view selection as the checklist answer flow: the default, then
					// CDC required flag N, then File, which overrides both.
					String udvId = "MFI_956862DEF5BA48FFB09153C236C7D1D9";
					
					if (StringUtils.equals(cdcRequireFlag, "N")) {
						udvId = "MFI_F4378075AEF0432F825BF5D264AF842A";
			        }
			     
				    if (StringUtils.equals(nextItemFormat, "File")) {
				    	  udvId = "MFI_5863102178E747598A21856BA42AFFBB";
				      }
					
					parameters +=", "+"INSP_STEP_ID="+inspectionStepId+", "+"ITEM_ID="+itemId+", "+"INSP_ITEM_ID="+inspectionItemId+", "+"INSP_ITEM_COUNT="+inspectionItemCount+", "+"INSP_ITEM_NAME="+
							inspectionItem + ", " + "VALUE="+StringUtils.defaultIfEmpty(value,"") + ", " + "COMMENTS="+StringUtils.defaultIfEmpty(comments,"") + ", " + "INSP_ITEM_STATUS="+status + ", " +
							"INSP_ITEM_DESC="+this.wrapUtils.wrapValue(StringUtils.defaultIfEmpty(inspItemDescription,"")) + ", " + "CERT="+certification + ", " + "FORMAT="+nextItemFormat + 
							",UCF_INSP_ORDERIIIDC_VCH1="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch1,"") + 
							",UCF_INSP_ORDERIIIDC_VCH2="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch2,"") +
							",UCF_INSP_ORDERIIIDC_VCH3="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch3,"") +
							",UCF_INSP_ORDERIIIDC_VCH4="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch4,"") +
							",UCF_INSP_ORDERIIIDC_VCH5="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch5,"") +
							",UCF_INSP_ORDERIIIDC_VCH6="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch6,"") +
							",UCF_INSP_ORDERIIIDC_VCH7="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch7,"") +
							",UCF_INSP_ORDERIIIDC_VCH8="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch8,"") +
							",UCF_INSP_ORDERIIIDC_VCH9="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch9,"") +
							",UCF_INSP_ORDERIIIDC_VCH10="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch10,"") +
							",UCF_INSP_ORDERIIIDC_VCH11="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch11,"") +
							",UCF_INSP_ORDERIIIDC_VCH12="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch12,"") +
							",UCF_INSP_ORDERIIIDC_VCH13="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch13,"") +
							",UCF_INSP_ORDERIIIDC_VCH14="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch14,"") +
							",UCF_INSP_ORDERIIIDC_VCH15="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch15,"") +
							",UCF_INSP_ORDERIIIDC_NUM1=";
							// A null number is written as an empty value after "=" so that every
							// key stays present in the parameter string.
							if(ucfInspOrderInspItemDCNumber1 != null){
								parameters +=ucfInspOrderInspItemDCNumber1;	
							}	
							parameters +=",UCF_INSP_ORDERIIIDC_NUM2=";
							if(ucfInspOrderInspItemDCNumber2 != null){
								parameters +=ucfInspOrderInspItemDCNumber2;
							}
							parameters +=",UCF_INSP_ORDERIIIDC_NUM3=";
							if(ucfInspOrderInspItemDCNumber3 != null){
								parameters +=ucfInspOrderInspItemDCNumber3;
							} 	
							parameters +=",UCF_INSP_ORDERIIIDC_NUM4=";
							if(ucfInspOrderInspItemDCNumber4 != null){
								parameters +=ucfInspOrderInspItemDCNumber4;	
							}
							parameters +=",UCF_INSP_ORDERIIIDC_NUM5=";
							if(ucfInspOrderInspItemDCNumber5 != null){
								parameters +=ucfInspOrderInspItemDCNumber5;	
							}
								
							// Dates use the client's @DATE_MASK; null dates are left empty after
							// "=".
							SimpleDateFormat formatter = new SimpleDateFormat(this.parameters.getClientSessionParameter("@DATE_MASK"));
							parameters +=",UCF_INSP_ORDERIIIDC_DATE1=";
							if(ucfInspOrderInspItemDCDate1 != null){
								String tempUcfInspOrderInspItemDCDate1 = formatter.format(ucfInspOrderInspItemDCDate1);
								parameters +=tempUcfInspOrderInspItemDCDate1;
							}
							parameters +=",UCF_INSP_ORDERIIIDC_DATE2=";
							if(ucfInspOrderInspItemDCDate2 != null){
								String tempUcfInspOrderInspItemDCDate2 = formatter.format(ucfInspOrderInspItemDCDate2);
								parameters +=tempUcfInspOrderInspItemDCDate2;
							}	
							parameters +=",UCF_INSP_ORDERIIIDC_DATE3=";
							if(ucfInspOrderInspItemDCDate3 != null){
								String tempUcfInspOrderInspItemDCDate3 = formatter.format(ucfInspOrderInspItemDCDate3);
								parameters +=tempUcfInspOrderInspItemDCDate3;
							}	
							parameters +=",UCF_INSP_ORDERIIIDC_DATE4=";
							if(ucfInspOrderInspItemDCDate4 != null){
								String tempUcfInspOrderInspItemDCDate4 = formatter.format(ucfInspOrderInspItemDCDate4);
								parameters +=tempUcfInspOrderInspItemDCDate4;
							}	
							parameters +=",UCF_INSP_ORDERIIIDC_DATE5=";
							if(ucfInspOrderInspItemDCDate5 != null){
								String tempUcfInspOrderInspItemDCDate5 = formatter.format(ucfInspOrderInspItemDCDate5);
								parameters +=tempUcfInspOrderInspItemDCDate5;
							}	
							
							parameters +=",UCF_INSP_ORDERIIIDC_FLAG1="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCFlag1,"") +
							",UCF_INSP_ORDERIIIDC_FLAG2="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCFlag2,"") +
							",UCF_INSP_ORDERIIIDC_FLAG3="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCFlag3,"") +
							",UCF_INSP_ORDERIIIDC_FLAG4="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCFlag4,"") +
							",UCF_INSP_ORDERIIIDC_FLAG5="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCFlag5,"") +
							",UCF_INSP_ORDERIIIDC_VCH255_1="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch2551,"") + 
							",UCF_INSP_ORDERIIIDC_VCH255_2="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch2552,"") +
							",UCF_INSP_ORDERIIIDC_VCH255_3="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch2553,"") +
							",UCF_INSP_ORDERIIIDC_VCH4000_1="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch40001,"") +
							",UCF_INSP_ORDERIIIDC_VCH4000_2="+StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch40002,"");
							
					this.event.showUdv(udvId, "Update", LanguageUtils.getMessage("checklist.question.data.collection"), null, parameters);
										
				} else {
					
					Map VerificationItemMap = this.caDao.selectChecklistItem(caInvestigationOrderId, inspectionStepId);
					Number inspectionItemSequenceNo = (Number) VerificationItemMap.get("INSP_ITEM_SEQ_NO");
					
					// Verification steps look up the item's sequence number and continue through
					// the NEXT path.
					executeNextVerificationtionItemDCPre(caInvestigationOrderId, inspectionStepId, inspectionItemSequenceNo, null, "NEXT");
				}
			}
		} else {	
			boolean CAInvestigationOrderStepExists;
			
			/* Check if there are any remaining steps for this investigation order */
			CAInvestigationOrderStepExists = this.inspDataCollectionDao.selectInspectionStepExists(caInvestigationOrderId);
			
			if (!CAInvestigationOrderStepExists) {
 				
				String caInvestigationOrderNumber = this.caDao.selectCAInvestigationOrderNumber(caInvestigationOrderId);
				
				parameters = "INSP_ORDER_ID=" + caInvestigationOrderId + "," + "INSP_ORDER_NO=" +caInvestigationOrderNumber;
				this.event.showUdv("MFI_4BA4F77CB18D4E8292310810A5120EC4", "Insert", LanguageUtils.getMessage("complete.ca.investigation.order"), null, parameters);
			} else {
				
				List inspectionOrderFirstApplicableSteps = this.inspectionOrderDao.selectInspectionOrderFirstApplicableSteps(caInvestigationOrderId);
				Iterator inspectionOrderFirstApplicableStepsIterator = inspectionOrderFirstApplicableSteps.iterator();
				
				String stepNo = "";
				String inspectionStepId = "";
				int count = 0;
				while(inspectionOrderFirstApplicableStepsIterator.hasNext()){
	                Map row = (Map)inspectionOrderFirstApplicableStepsIterator.next();

	                // Joins the first applicable steps with ";". Rows (S1, "10") and (S2, "20")
	                // give STEP_NO=10;20 and INSP_STEP_ID=S1;S2, which
	                // activateInspectionOrderStepPre splits on ";" again.
	                if (count == 0) {
	                	inspectionStepId = (String) row.get("INSP_STEP_ID");
	                	stepNo = (String) row.get("STEP_NO");
	                } else {
	                	inspectionStepId += ";" + (String) row.get("INSP_STEP_ID");
	                	stepNo += ";" + (String) row.get("STEP_NO");
	                }
	                
	                count++;
				}
				
				parameters +=(",STEP_NO=" + stepNo);
				parameters += "," + "INSP_STEP_ID=" + inspectionStepId;
				
				this.event.showUdv("MFI_D0B66BE88A7C44C4916D564EF2BEE2E0", "Insert", LanguageUtils.getMessage("start.verification.step"), null, parameters);
			}
			
		}
	}	
	
	/**
	 * This method executes the next CA order of investigation verification item data collection.
	 * @param caInvestigationOrderId String -
	 * @param inspectionStepId String -
	 * @param inspectionItemSequence Number -
	 * @param previousInspectionItemId String -
	 * @param calledFrom String -
	 */
	public void executeNextVerificationtionItemDCPre(String caInvestigationOrderId, String inspectionStepId, Number inspectionItemSequence, String previousInspectionItemId, String calledFrom) {
		String inspectionItemId;
		String itemId;
		Number inspectionItemCount;
		
		// Only calledFrom "NEXT" does anything; any other caller value leaves the method without
		// effect.
		if (StringUtils.equals(calledFrom, "NEXT")) {
		
			List inspectionItemList = this.inspDataCollectionDao.selectInspectionItemWithSeqNo(caInvestigationOrderId, inspectionStepId, inspectionItemSequence);
			
			if (inspectionItemList.size()>0) {
				
				Iterator inspectionItemIterator = inspectionItemList.iterator();
				// Only the first item with this sequence number is opened.
				Map inspectionItemMap = (Map) inspectionItemIterator.next();
				
				inspectionItemId = (String) inspectionItemMap.get("INSP_ITEM_ID");
				inspectionItemCount = (Number) inspectionItemMap.get("INSP_ITEM_COUNT");
				itemId = (String) inspectionItemMap.get("ITEM_ID");		
				
				// The item is opened unless it is the same item the caller just came from.
				if (StringUtils.isEmpty(previousInspectionItemId) || (StringUtils.isNotEmpty(previousInspectionItemId) && 
						!StringUtils.equals(previousInspectionItemId, inspectionItemId))){
					executeVerificationItemDCPre(caInvestigationOrderId, inspectionStepId, itemId, inspectionItemSequence, inspectionItemId, inspectionItemCount, calledFrom);
				}
			}
		}	
	}	
	
	
	/**
	 * This method activates the CA order of investigation order step.
	 * @param caInvestigationOrderId String -
	 * @param inspectionStepIdList String -
	 */
	public void activateInspectionOrderStepPre(String caInvestigationOrderId, String inspectionStepIdList){	
		
			// Each id from the ";"-joined list is activated in turn, and the view is refreshed
			// once after all of them.
			String[] inspectionStepIdArray = this.parse.parse(inspectionStepIdList, ";", true);
				
			for (int i = 0; i < inspectionStepIdArray.length; i++) {
				activateInspectionOrderStep(caInvestigationOrderId, inspectionStepIdArray[i]);
			}
			
			this.event.refresh_alias("CAOrderDcExecutionEmbed");
	}
	
	
	/**
	 * This method skips the CA order of investigation order step.
	 * @param caInvestigationOrderId String -
	 * @param itemId String -
	 */
	public void skipCAInvestigationOrderStepPre(String caInvestigationOrderId, String itemId){
		/* Check if role has required privilege for this function */
		this.validator.checkUserPrivilege("SFSQA_CA_ORD_STEP_SKIP");
		
		/* Check if there are unexecuted steps for this CA order of inspection order */
		boolean inspectionOrderInspectionStepExists = this.inspectionOrderStepDao.selectInspectionOrderInspectionStepExists(caInvestigationOrderId);
				
		if (!inspectionOrderInspectionStepExists) {
			this.message.raiseError("MFI_7C687054764B1D67E04400144FA7B7D2");
		}

		/* Show the step selection view to input parameters */
		String params = "INSP_ORDER_ID=" + caInvestigationOrderId + ","
				+ "ITEM_ID=" + itemId;
		this.event.showUdv("MFI_29AB7D3FF922408C9FEDD59E527DC127",
				"InputMatrix", LanguageUtils.getMessage("skip.steps"), null,
				params);	
	}	
	
	
	/**
	 * This method skips the investigation order step.
	 * @param caInvestigationOrderId String -
	 * @param inspectionStepId String -
	 * @param executionOrder Number -
	 * @param skipFlag String -
	 */
	public void skipCAInvestigationOrderVerificationStep(String caInvestigationOrderId, String inspectionStepId, Number executionOrder, String skipFlag) {
		
		// The privilege is checked again here because this method can be reached without the step
		// selection view.
		this.validator.checkUserPrivilege("SFSQA_CA_ORD_STEP_SKIP");
		
		/* If skip was requested, skip the step */
		if (StringUtils.equals(skipFlag, "Y")) {
			/* Check if there are order or step level holds */
			String orderOrStepHoldExists = this.inspDataCollectionDao.selectInspOrderOrStepHoldExists(caInvestigationOrderId, inspectionStepId);
			
			// Order or step holds must be released before a step can be skipped.
			if (StringUtils.equals(orderOrStepHoldExists, "Y")) {
				this.message.raiseError("MFI_7E485373927810A3E04400144FA7B7D2");
			}
			String userName = ContextUtil.getUsername();
			Date dateStarted = this.dateUtils.selectDBSystemDate();
		
			/* update inspection order status to "ACTIVE" and date started  */
			this.inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, dateStarted, caInvestigationOrderId, "ACTIVE");
			
			String status = StringUtils.upperCase("Skipped");
			
			/* Update the item data collection */
			this.caDao.updateCAInvestigationOrderVerificationItemDC(status,"Skip", caInvestigationOrderId, inspectionStepId, userName);
			
			/* Update Inspection item status and the remaining attribute data collections */
			this.inspectionOrderStepDao.updateInspectionOrderInspectionItem(status, caInvestigationOrderId, inspectionStepId, userName);
			
			/* Update Inspection step status */
			this.inspectionOrderStepDao.updateInspectionOrderInspectionStepStatus(status, caInvestigationOrderId, inspectionStepId, userName);
			
			// Open holds recorded with item "N/A" are closed for the skipped step.
			boolean rejectedVerificationItemHold = this.inspectionOrderStepDao.selectInspectionOrderHoldsExists(caInvestigationOrderId, inspectionStepId, "N/A", null, "OPEN");
			if (rejectedVerificationItemHold) {
				this.inspectionOrderStep.closeInspectionStepHold(caInvestigationOrderId, inspectionStepId, "", null);
			}
			
			// Uses the execution order passed in by the caller rather than reading it from the
			// step.
			List nextStepToStartList = this.inspDataCollectionDao.selectNextStepToStart(caInvestigationOrderId, executionOrder);
			
			if (nextStepToStartList.isEmpty()) {
				boolean inspectionStepExists;
				
				/* Check if there are any remaining steps for this investigation order */
				inspectionStepExists = this.inspDataCollectionDao.selectInspectionStepExists(caInvestigationOrderId);
				
				String caInvestigationOrderNumber = this.caDao.selectCAInvestigationOrderNumber(caInvestigationOrderId);
				String parameters = "INSP_ORDER_ID=" + caInvestigationOrderId + ","+ "INSP_ORDER_NO=" + caInvestigationOrderNumber; 
				
				if (!inspectionStepExists) {
					this.event.showUdv("MFI_4BA4F77CB18D4E8292310810A5120EC4", "Insert", LanguageUtils.getMessage("complete.ca.investigation.order"), null, parameters);
				}
			} else {
				
				Iterator nextStepToStartIterator = nextStepToStartList.iterator();
				 while(nextStepToStartIterator.hasNext()) {
					 Map map = (Map) nextStepToStartIterator.next();
					 String nextInspectionStepId = (String) map.get("INSP_STEP_ID");
					 String stepStatus = this.inspDataCollectionDao.selectInspStepStatus(caInvestigationOrderId, nextInspectionStepId);
					
					// Only PENDING steps that follow the skipped step are activated.
					if (StringUtils.equals(stepStatus, "PENDING")) {
							   activateInspectionOrderStep(caInvestigationOrderId, nextInspectionStepId);
					}
				}
			}
			
			this.event.refreshTool();
						
			StringBuffer scrollTo = new StringBuffer();
			scrollTo.append("REF_ID=").append("CAORDERAUX_NAV");
			this.event.scrollTo(scrollTo.toString(), "Top");
				
			}
		
	}
	
	
	/**
	 * This method force closes the CA order of investigation order step.
	 * @param caInvestigationOrderId String -
	 * @param itemId String -
	 */
	public void forceCloseCAInvestigationOrderStepPre(String caInvestigationOrderId, String itemId){
		/* Check if role has required privilege for this function */
		this.validator.checkUserPrivilege("SFSQA_CA_ORD_STEP_FORCE_CLOSE");
		
		/* Check if there are unexecuted steps for this CA order of investigation */
		boolean inspectionStepExists = this.inspDataCollectionDao.selectInspectionStepExists(caInvestigationOrderId);
				
		if (inspectionStepExists) {
			/* Show the step selection view to input parameters */
			String params = "INSP_ORDER_ID=" + caInvestigationOrderId + ","
				+ "ITEM_ID=" + itemId;
			this.event.showUdv("MFI_6BB6863FE7B24DDCAE14561B7824CC7F","InputMatrix", LanguageUtils.getMessage("force.close.steps"), null,
				params);
			
		} else {
			
			this.message.raiseError("MFI_7E4CEFF5BCBC3B84E04400144FA7B7D2");
		}	
	}	
	
	
	/**
	 *  This method force closes the investigation order step.
	 *  @param caInvestigationOrderId String -
	 *  @param inspectionStepId String -
	 *  @param itemId String -
	 *  @param forceCloseFlag String -
	 *  @param stepNumber String -
	 */
	public void forceCloseCAInvestigationOrderStep(String caInvestigationOrderId, String inspectionStepId, String itemId, String forceCloseFlag, String stepNumber) {
		
		this.validator.checkUserPrivilege("SFSQA_CA_ORD_STEP_FORCE_CLOSE");
		
		boolean lowerExeOrderInspStepActiveExists;
		boolean rejectedVerificationItemHold;
		boolean inspectionStepExists;
		boolean inspectionStepExist;
		List inspectionOrderFirstApplicableSteps;
		Iterator inspectionOrderFirstApplicableStepsIterator;
		
		/* Check if a hold exists for this step */
		
		boolean holdExists = this.inspectionOrderStepDao.selectInspectionStepHoldExists(caInvestigationOrderId, inspectionStepId, "OPEN","STEP STOP");
		// The hold check runs before the flag test, so an open STEP STOP hold raises the error
		// even when force close was not requested.
		if (holdExists) {
			this.message.raiseError("MFI_7E60B3DF2589047BE04400144FA7B7D2", stepNumber);
		}
		
		
		/* If force close was requested, force close the step */
		if (StringUtils.equals("Y", forceCloseFlag)) {
			
			/* Check for steps with lower execution order not closed */
			lowerExeOrderInspStepActiveExists = this.inspectionOrderStepDao.selectInspOrderStepsInformationExists(caInvestigationOrderId, inspectionStepId);
			// A step cannot be force closed while a step with a lower execution order is still
			// open.
			if (lowerExeOrderInspStepActiveExists) {
				this.message.raiseError("MFI_7C18127D7A2642F2E04400144FA7B7D2");
			}

			String userName = ContextUtil.getUsername();
			// The system date and the start date come from two separate database calls.
			Date systemDate = this.dateUtils.selectDBSystemDate();
			Date dateStarted = this.dateUtils.selectDBSystemDate();
		
			/* update the inspection order status to "ACTIVE" and update the date started */
			this.inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, dateStarted, caInvestigationOrderId, "ACTIVE");
			
			String inspStepStatus = this.inspectionOrderStepDao.selectInspectionStepStatus(caInvestigationOrderId, inspectionStepId);
			String status = StringUtils.upperCase("Force Close");
			
			/* Update the item data collection */
			if (StringUtils.equals(inspStepStatus,"IN QUEUE") || StringUtils.equals(inspStepStatus,"ACTIVE") || StringUtils.equals(inspStepStatus,"REPEAT")) {
				// Only IN QUEUE, ACTIVE or REPEAT steps have their data collections stamped with
				// the value FC.
				this.caDao.updateCAInvestigationOrderVerificationItemDC(status, "FC", caInvestigationOrderId, inspectionStepId, userName);
			}

			/* Update Inspection item status and the remaining attribute data collections */
			this.inspectionOrderStepDao.updateInspectionOrderInspectionItem(status, caInvestigationOrderId, inspectionStepId, userName);
			
			/* Update Inspection step status */
			this.inspectionOrderStepDao.updateInspOrderInspStep(status, userName, systemDate, caInvestigationOrderId, inspectionStepId);
			
			rejectedVerificationItemHold = this.inspectionOrderStepDao.selectInspectionOrderHoldsExists(caInvestigationOrderId, inspectionStepId, itemId, null, "OPEN");
			
			if (rejectedVerificationItemHold) {
				/* update the inspection order hold record to closed */
				this.inspectionOrderStep.closeInspectionStepHold(caInvestigationOrderId, inspectionStepId, "", null);
			}
			
			inspectionStepExists = this.inspDataCollectionDao.selectInspectionStepExists(caInvestigationOrderId);
			
			/* Check if there are any remaining steps for this investigation order */
			if (!inspectionStepExists) {
				
				/* show the order completion view */
				String caInvestigationOrderNumber = this.caDao.selectCAInvestigationOrderNumber(caInvestigationOrderId);
				String parameters = "INSP_ORDER_ID=" + caInvestigationOrderId + ","+ "INSP_ORDER_NO=" + caInvestigationOrderNumber;
				this.event.showUdv("MFI_4BA4F77CB18D4E8292310810A5120EC4", "Insert", LanguageUtils.getMessage("complete.ca.investigation.order"), null, parameters);
			} else {
				
				// When steps remain but none is active, the first applicable steps are activated.
				// These are not filtered on PENDING, unlike the skip path.
				inspectionStepExist = this.inspDataCollectionDao.selectInspectionStepExist(caInvestigationOrderId);
				
				if (!inspectionStepExist) {
					
					/* select the steps which can be executed and activate those steps */
					inspectionOrderFirstApplicableSteps = this.inspectionOrderDao.selectInspectionOrderFirstApplicableSteps(caInvestigationOrderId);
					inspectionOrderFirstApplicableStepsIterator = inspectionOrderFirstApplicableSteps.iterator();
					
					while(inspectionOrderFirstApplicableStepsIterator.hasNext()){
		                Map row = (Map)inspectionOrderFirstApplicableStepsIterator.next();
		                
		                String applicableInspectionStepId = (String) row.get("INSP_STEP_ID");
		                activateInspectionOrderStep(caInvestigationOrderId, applicableInspectionStepId);
					}
				}
				
			}
			this.event.refreshTool();
			
			StringBuffer scrollTo = new StringBuffer();
			scrollTo.append("REF_ID=").append("CAORDERAUX_NAV");
			this.event.scrollTo(scrollTo.toString(), "Top");
		}		
	}
	
	/**
	 * This method shows the step selection for excluding investigation order steps.
	 * @param caId String -
	 * @param caInvestigationOrderId String -
	 * @param itemId String -
	 * @param userName String -
	 */
	public void excludeCAInvestigationOrderStepPre(String caId, String caInvestigationOrderId, String itemId, String userName){
				
		// Privilege is checked first, then CA team access.
		this.validator.checkUserPrivilege("CA_ORDER_EXCLUDE_STEPS");
		
		checkUserCanModify(caId);
		
		/* Check if there are unexecuted steps for this CA order */
		boolean inspectionStepExists = this.inspDataCollectionDao.selectInspectionStepExists(caInvestigationOrderId);	
				
		if (inspectionStepExists) {
				
		/* Show the step selection view to input parameters */
		String params = "INSP_ORDER_ID=" + caInvestigationOrderId + ","	+ "ITEM_ID="+ itemId;
		
		this.event.showUdv("MFI_6FFFB43B3C6846B9A967C45D81652798","InputMatrix", LanguageUtils.getMessage("exclude.steps"), null,params);
			
		} else {
			this.message.raiseError("MFI_7E4CEFF5BCBC3B84E04400144FA7B7D2");
		}	
	}
	
	/**
	 * This method excludes the inspection order step.
	 * @param caInvestigationOrderId String -
	 * @param inspectionStepId String -
	 * @param itemId String -
	 * @param excludeFlag String -
	 * @param stepNumber String -
	 */
	public void excludeCAInvestigationOrderStep(String caInvestigationOrderId, String inspectionStepId, String itemId, String excludeFlag, String stepNumber) {
				
		String userName = ContextUtil.getUsername();
		Date systemDate = this.dateUtils.selectDBSystemDate();
		Date dateStarted = this.dateUtils.selectDBSystemDate();
	
		/* If exclude was requested, exclude the step */
		if (StringUtils.equals("Y", excludeFlag)) {
			
			// Excluding is blocked by an open STEP STOP hold on the step; the step number goes
			// into the error.
			boolean holdExists = this.inspectionOrderStepDao.selectInspectionStepHoldExists(caInvestigationOrderId, inspectionStepId, "OPEN","STEP STOP");
			if (holdExists) {
				this.message.raiseError("MFI_4C144CCF156D49BEA11AAD39D4D26F3D", stepNumber);
			}
			
			this.inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, dateStarted, caInvestigationOrderId, "ACTIVE");

			String inspStepStatus = this.inspectionOrderStepDao.selectInspectionStepStatus(caInvestigationOrderId, inspectionStepId);
			String status = StringUtils.upperCase("EXCLUDE");
			
			/* Update the item data collection */
			if (StringUtils.equals(inspStepStatus,"IN QUEUE") || StringUtils.equals(inspStepStatus,"ACTIVE") || StringUtils.equals(inspStepStatus,"REPEAT")) {
				// Open steps have their data collections stamped with the value N/A.
				this.caDao.updateCAInvestigationOrderVerificationItemDC(status, "N/A", caInvestigationOrderId, inspectionStepId, userName);
			}
			
			/* Update Inspection item status and the remaining attribute data collections */
			this.inspectionOrderStepDao.updateInspOrderInspectionItem(status, caInvestigationOrderId, inspectionStepId, userName);
			
			/* Update Inspection step status */
			this.inspectionOrderStepDao.updateInspOrderInspStep(status, userName, systemDate, caInvestigationOrderId, inspectionStepId);
			
			boolean inspectionStepExists = this.inspDataCollectionDao.selectInspectionStepExists(caInvestigationOrderId);		
			
			/* Check if there are any remaining steps for this inspection order */
			if (!inspectionStepExists) {				
				/* show the order completion view */
				String caInvestigationOrderNumber = this.caDao.selectCAInvestigationOrderNumber(caInvestigationOrderId);
				String parameters = "INSP_ORDER_ID=" + caInvestigationOrderId + ","+ "INSP_ORDER_NO=" + caInvestigationOrderNumber;
				this.event.showUdv("MFI_4BA4F77CB18D4E8292310810A5120EC4", "Insert", LanguageUtils.getMessage("complete.ca.investigation.order"), null, parameters);
			}else {
				boolean inspectionStepExist = this.inspDataCollectionDao.selectInspectionStepExist(caInvestigationOrderId);
				/* Check if there are any remaining steps active for this inspection order lot */
				if (!inspectionStepExist) {
					
					/* select the steps which can be executed and activate those steps */
					List inspectionOrderFirstApplicableSteps = this.inspectionOrderDao.selectInspectionOrderFirstApplicableSteps(caInvestigationOrderId);
					Iterator inspectionOrderFirstApplicableStepsIterator = inspectionOrderFirstApplicableSteps.iterator();
					
					while(inspectionOrderFirstApplicableStepsIterator.hasNext()){
						/* Get the next row in the recordset */
		                Map row = (Map)inspectionOrderFirstApplicableStepsIterator.next();
		                
		                String applicableInspectionStepId = (String) row.get("INSP_STEP_ID");
		                /* Execute the steps */
		                activateInspectionOrderStep(caInvestigationOrderId, applicableInspectionStepId);
					}
				}
			}
			
			this.event.refreshTool();
			
			StringBuffer scrollTo = new StringBuffer();
			scrollTo.append("REF_ID=").append("CAORDERAUX_NAV");
			this.event.scrollTo(scrollTo.toString(), "Top");
		}	
	}
	
	public List displayInvestigationOrderResult(String caId, String whereClause) {
		// An empty filter becomes "1=1" so that every result row of the CA is returned.
		if (StringUtils.isEmpty(whereClause) ) {
			whereClause = "1=1"; 
		}
		
		List returnList =  this.caDao.selectInvestigationOrderResult(caId, whereClause);
		for (int i = 0; i < returnList.size(); i++){
		  Map row = (Map)returnList.get(i);
		    String format = (String) row.get("FORMAT");
		    String cdcValue = (String) row.get("CDC_VALUE");
		    // Turns the fixed storage patterns back into the client's masks: @ShortDateFormat for
		    // Date, @DATE_MASK for DateTime and @TIME_MASK for Time. SKIP, FC, N/A and EXC are
		    // left as stored.
		    if ((StringUtils.equals(format, "Date") || StringUtils.equals(format, "DateTime") || StringUtils.equals(format, "Time")) && 
		    		StringUtils.isNotEmpty(cdcValue) && !StringUtils.equalsIgnoreCase(cdcValue, "SKIP") && !StringUtils.equals(cdcValue, "FC") &&
		    		!StringUtils.equals(cdcValue, "N/A") && !StringUtils.equals(cdcValue, "EXC")) {
					SimpleDateFormat dateFormat = null;
					SimpleDateFormat clientFormat = null; 
					if (StringUtils.equals(format, "Date")) {
						dateFormat = new SimpleDateFormat("MM/dd/yyyy");
						clientFormat = new SimpleDateFormat(this.parameters.getClientSessionParameter("@ShortDateFormat"));
					} else if (StringUtils.equals(format, "DateTime")) {
						dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
						clientFormat = new SimpleDateFormat(this.parameters.getClientSessionParameter("@DATE_MASK"));
					} else {
						dateFormat = new SimpleDateFormat("HH:mm:ss");
						clientFormat = new SimpleDateFormat(this.parameters.getClientSessionParameter("@TIME_MASK"));
					}
					try {
						Date cdcDateValue = dateFormat.parse(cdcValue);
						cdcValue = clientFormat.format(cdcDateValue);
						
						row.put("CDC_VALUE",cdcValue);
					} catch (ParseException e) {
						this.message.raiseError("MFI_9EA10998061F4422BD30035382DF3F73");
					}
			}
		}	
		// An empty result is returned as one row with these keys set to null, so the caller still
		// receives the full column set.
		if(returnList.isEmpty()) {
			
			Map resultMap = new HashMap(); 
			resultMap.put("STEP_NO",null);
			resultMap.put("VERIF_STEP_NAME",null);
			resultMap.put("VERIF_ITEM_NAME",null);
			resultMap.put("INSP_ITEM_SEQ_NO",null);
			resultMap.put("DAT_COL_TYPE",null);
			resultMap.put("CDC_VALUE",null);
			resultMap.put("ACCEPTORREJECT",null);
			resultMap.put("CDC_TEXT_VALUE",null);
			resultMap.put("CDC_VALUE_ATTACHMENT",null);
			resultMap.put("FILE_NAME",null);
			resultMap.put("NOTES",null);
			resultMap.put("INSP_ITEM_COUNT",null);
			resultMap.put("CERT",null);
			resultMap.put("CERT_STAMP_NO",null);
			resultMap.put("UPDT_USERID",null);
			resultMap.put("TIME_STAMP",null);
			resultMap.put("FORMAT",null);
			resultMap.put("SECURITY_GROUP",null); 
			 
			returnList.add(resultMap);
		}
		
		return returnList;
	}

	public void checkUserCanModify(String caId) {
		// Holders of the CA_FACILITATOR privilege skip the team check. Everyone else needs a team
		// assignment with CAN_MODIFY_FLAG "Y". A missing assignment row is treated as no access
		// and raises the error.
		if (!isUserGateKeeper() ) {
			String userName = ContextUtil.getUsername();
			boolean canModify = false;

			try {
				Map teamAssignmentMap = this.caDao.selectTeamAssignmentFlag(caId, userName);
				String canModifyFlag = (String) teamAssignmentMap.get("CAN_MODIFY_FLAG");
				if (StringUtils.equals(canModifyFlag, "Y")) {
					canModify = true;
				}
			} catch (EmptyResultDataAccessException e) {
			}

			if (!canModify) {
				this.message.raiseError("MFI_98F4711E539048AEBEEABC41E29005EC");
			}
		}
	}
	
	public boolean isUserGateKeeper() {
		return ContextUtil.getUser().hasPrivilege("CA_FACILITATOR");
	}
	

	public void setInspectionOrderStepDao(
			IInspectionOrderStepDao inspectionOrderStepDao) {
		this.inspectionOrderStepDao = inspectionOrderStepDao;
	}

	public void setInspDataCollectionDao(
			IInspectionOrderDataCollectionDao inspDataCollectionDao) {
		this.inspDataCollectionDao = inspDataCollectionDao;
	}

	public void setCertification(ICertification certification) {
		this.certification = certification;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setInspectionOrderUnitDao(
			IInspectionOrderUnitDao inspectionOrderUnitDao) {
		this.inspectionOrderUnitDao = inspectionOrderUnitDao;
	}

	public void setExpectedResultDao(IExpectedResultDao expectedResultDao) {
		this.expectedResultDao = expectedResultDao;
	}

	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}

	public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold) {
		this.inspectionOrderHold = inspectionOrderHold;
	}

	public void setInspectionOrderHoldDao(IInspectionOrderHoldDao inspectionOrderHoldDao) {
		this.inspectionOrderHoldDao = inspectionOrderHoldDao;
	}

	public void setInspectionOrderNextTaskDao(IInspectionOrderNextTaskDao inspectionOrderNextTaskDao) {
		this.inspectionOrderNextTaskDao = inspectionOrderNextTaskDao;
	}
	
	public void setInspectionOrderAssembleTextDao(IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao) {
		this.inspectionOrderAssembleTextDao = inspectionOrderAssembleTextDao;
	}

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setInspectionOrderStep(IInspectionOrderStep inspectionOrderStep) {
		this.inspectionOrderStep = inspectionOrderStep;
	}
	
	public void setUserCertificationDao(IUserCertificationDao userCertificationDao) {
		this.userCertificationDao = userCertificationDao;
	}

	public void setCdcJep(ICDCJep jep) {
		this.cdcJep = jep;
	}


}
