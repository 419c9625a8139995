package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IUserCertificationDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IPAIInspectionItems;
import com.alvotor.solumina.sfsqa.dao.IExpectedResultDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Service that records one data collection value for an inspection order item and moves the item,
 * step, unit and order statuses forward to match.
 */
public class InspectionOrderDataCollectionImpl implements
		IInspectionOrderDataCollection {

	private IMessage message = null;
	private IEvent event = null;
	private IDateUtils dateUtils = null;
	private IValidator validator = null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionOrderStep inspectionOrderStep = null;

	private IExpectedResultDao expectedResultDao = null;
	private IUserCertificationDao userCertificationDao = null;
	private IPAIInspectionItems paiInspectionItems = null;

	@Reference
	private IHtReferenceTextDao htReferenceTextDao = null;

	protected final Log logger = LogFactory.getLog(getClass());

	/**
	 * Runs the checks in a fixed order before any write: privilege, lot number, certification,
	 * hold, value format, execution order, tool status and unit status. The write steps run only
	 * when the step status is IN QUEUE, ACTIVE or REPEAT. The sample taken update, the PAI check
	 * and the event refresh run for every status.
	 */
	@Override
	/**
	 * The method also verifies and updates the activate status of inspection order, inspection step and inspection order unit.
	 */
	public void executeInspectionOrderItemDataCollection(
			String inspOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount,
			String slotId,
			String unitId,
			String unitNo,
			Number sampleNo,
			Number occurrence,
			String actualInspectionMethod,
			String charDcValue,
			String inspItemBooleanValue,
			String cdcTextValue,
			String notes,
			String inspItemDatColStatus,
			String format,
			String inspectionItemStatus,
			String certification,
			Number inspItemSequenceNumber,
			String resultId,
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
			String ucfInspOrderInspItemDCVch40002,String calledFromValue){
		// Declared here but not used later in this method.
		String generalCharDcValue = null;
		String generalcdcTextValue = null;
		// CHECK THE USER PRIVILEGES
		validator.checkUserPrivilege("DATACOL_INSP");
		// CLEAR THE MESSAGE TEXT
		message.setUserMessage("");
		// GET THE USER NAME
		String userName = ContextUtil.getUsername();

		//Make sure Lot Number is captured at Inspection Order Level  

		validateInspectionOrderLotNumberForMFGIO(inspOrderId);
		// VERIFYING CERTIFICATION
		checkCertification(inspOrderId, inspectionStepId, null, null, null,certification);

		// CHECK IF INSPECTION ORDER IS NOT ON ‘HOLD’.
		raiseErrorIfHoldExists(inspOrderId, inspectionStepId);

		// GET THE INSPECTION ITEM INFORMATION
		Map inspectionItemInfo = inspDataCollectionDao
				.selectInspectionItemInformation(inspOrderId,
						inspectionStepId, itemId, inspectionItemId,
						inspectionItemCount);

		// When the item has no data collection type, selectableFlag stays "N" and stdDatColId
		// stays empty for the format validation.
		String dataCollectionType = (String) inspectionItemInfo
				.get("DAT_COL_TYPE");
		String uom = (String) inspectionItemInfo.get("UOM");
		String selectableFlag = "N";
		String stdDatColId = StringUtils.EMPTY;

		if (StringUtils.isNotEmpty(dataCollectionType)) {

			Map datColTypeInformation = inspDataCollectionDao
					.selectDatColTypeInformation(dataCollectionType);
			selectableFlag = (String) datColTypeInformation
					.get("SELECTABLE_DC_FLAG");
			stdDatColId = (String) datColTypeInformation.get("STD_DATCOL_ID");
		}

		// VALIDATE AND FORMAT DATA COLLECTION VALUE
		charDcValue = formatAndValidateDCValue(charDcValue, cdcTextValue, format, fileName, fileData,uom, selectableFlag, inspItemBooleanValue, resultId, stdDatColId);

		// GET THE STEP ENFORCE SEQUENCE FLAG

		String stepEnforceSeqFlag = inspDataCollectionDao
				.selectInspectionStepEnforceSeqFlag(inspOrderId,
						inspectionStepId);

		// GET THE INSPECTION ORDER TYPE

		String inspectionOrderType = inspDataCollectionDao
				.selectInspectionOrderInfo(inspOrderId).get("INSP_ORDER_TYPE")
				.toString();
		// Audit orders call their items "Verification" and every other order type calls them
		// "Inspection". The label is passed on to the order check and to the user message.
		String stepItemType = StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit") ? "Verification"
				: "Inspection";

		checkInspectionItemExecutionOrder(inspOrderId, inspectionStepId,
				itemId, inspectionItemId, inspectionItemCount, charDcValue,
				stepEnforceSeqFlag, stepItemType);
		
		
		checkInspectionItemToolStatus(inspOrderId, inspectionStepId, itemId,
				inspectionItemId, inspectionItemCount);

		checkDataCollectionUnitStatus(inspOrderId, itemId,
				unitId);

		// Read before the update below, so the list holds the slide values that were stored before
		// this call. deleteSlideIfNotReferenced compares those old values with what the rows hold
		// after the update.
		List inspItemDataCollectionList = inspDataCollectionDao
				.selectInspItemDataCollectionInformation(inspOrderId,
						inspectionStepId, itemId, inspectionItemId,
						inspectionItemCount);

		// REDO INSPECTION ITEM IF IT HAS STATUS ‘REJECT’.
		reactivateRejectedInspectionItem(inspOrderId, inspectionStepId, itemId,
				inspectionItemId, inspectionItemCount, userName);

		// CHECK IF INSPECTION STEP HAS STATUS ‘IN QUEUE’, ‘ACTIVE’
		// OR ‘REPEAT’
		String inspStepStatus = inspDataCollectionDao.selectInspStepStatus(
				inspOrderId, inspectionStepId);
		// Step statuses that allow data collection. Any other status skips every write inside the
		// block below.
		List inspStepList = new ArrayList();
		inspStepList.add("IN QUEUE");
		inspStepList.add("ACTIVE");
		inspStepList.add("REPEAT");

		if (inspStepList.contains(inspStepStatus)) {
			// GEt CERTIFICATION NO
			String certificationNo = null;
			// With no certification given, certificationNo stays null and null is written with the
			// value.
			if (StringUtils.isNotEmpty(certification)) {

				certificationNo = userCertificationDao.selectCertNo(userName,
						certification);
			}

			// IF INSPECT ITEM DTA COLLECTION STATUS IS REJECT
			if (StringUtils.equalsIgnoreCase(inspItemDatColStatus, "Rejected")) {
				message
						.raiseError("MFI_7AEC371A873673C0E04400144FA7B7D2");
			}
			// Only the format "Text" (any letter case) sets the text flag. All other formats store
			// the value as character data.
			boolean cdcTextFlag = StringUtils.equalsIgnoreCase(format, "Text") ? true
					: false;

			// VALIDATE THE VALUE AGAINST THE EXPECTED RESULT IF A RESULT ID IS SPECIFIED
			validateDCvalueWithResultId(resultId,charDcValue,inspItemBooleanValue,cdcTextValue);
			
			// The status is written as "COMPLETE" and the flag as "N".
			// updateDataCollectionStatusByValidResult may then overwrite the status according to
			// the result.
			inspDataCollectionDao.updateInspectionItemDataCollectionWithStatus(
					"Complete".toUpperCase(), 
					actualInspectionMethod, 
					"N",
					charDcValue, 
					notes, 
					certificationNo, 
					userName, 
					cdcTextFlag, 
					ucfInspOrderInspItemDCVch1,
					ucfInspOrderInspItemDCVch2, 
					ucfInspOrderInspItemDCVch3, 
					ucfInspOrderInspItemDCVch4, 
					ucfInspOrderInspItemDCVch5, 
					ucfInspOrderInspItemDCVch6, 
					ucfInspOrderInspItemDCVch7, 
					ucfInspOrderInspItemDCVch8, 
					ucfInspOrderInspItemDCVch9, 
					ucfInspOrderInspItemDCVch10, 
					ucfInspOrderInspItemDCVch11, 
					ucfInspOrderInspItemDCVch12, 
					ucfInspOrderInspItemDCVch13, 
					ucfInspOrderInspItemDCVch14, 
					ucfInspOrderInspItemDCVch15, 
					ucfInspOrderInspItemDCNumber1, 
					ucfInspOrderInspItemDCNumber2, 
					ucfInspOrderInspItemDCNumber3, 
					ucfInspOrderInspItemDCNumber4, 
					ucfInspOrderInspItemDCNumber5, 
					ucfInspOrderInspItemDCDate1, 
					ucfInspOrderInspItemDCDate2, 
					ucfInspOrderInspItemDCDate3,
					ucfInspOrderInspItemDCDate4, 
					ucfInspOrderInspItemDCDate5, 
					ucfInspOrderInspItemDCFlag1,
					ucfInspOrderInspItemDCFlag2,
					ucfInspOrderInspItemDCFlag3,
					ucfInspOrderInspItemDCFlag4,
					ucfInspOrderInspItemDCFlag5,
					ucfInspOrderInspItemDCVch2551,
					ucfInspOrderInspItemDCVch2552, 
					ucfInspOrderInspItemDCVch2553, 
					ucfInspOrderInspItemDCVch40001,
					ucfInspOrderInspItemDCVch40002,
					inspOrderId, 
					inspectionStepId,
					itemId, 
					inspectionItemId, 
					inspectionItemCount, 
					slotId);

			// DELETE SLIDES WHOSE ID IS NO LONGER REFERENCED
			deleteSlideIfNotReferenced(inspOrderId, inspectionStepId, itemId,
					inspectionItemId, inspItemDataCollectionList);

			// Unit start date, step and unit activation, and item completion all run after the
			// value row is written. That way they act on the updated data collection.
			updateActualStartDateForOrderUnit(inspOrderId, itemId, unitId);

			updateDataCollectionStatusByValidResult(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId, charDcValue, inspItemBooleanValue, cdcTextValue, inspItemDatColStatus, inspectionOrderType, stepItemType);

			activateInspectionOrderStepAndUnit(inspOrderId, inspectionStepId, itemId, unitId);

			// COMPLETE STEP ITEM

			inspectionOrderStep.completeInspectionOrderItem(inspOrderId,
					inspectionStepId, itemId, inspectionItemId,
					inspectionItemCount, stepEnforceSeqFlag,
					inspItemSequenceNumber, "COMPLETE",calledFromValue);

		}
		
		// UPDATE SAMPLE TAKEN
		inspDataCollectionDao.updateSampleTaken(inspOrderId,
                inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

		// VERIFY PAI DATA COLLECTION
		paiInspectionItems.verifyPAIInspItemDataCollection(
				inspOrderId, inspectionOrderType, inspectionItemId, unitId,
				occurrence);

		// REFRESH THE EVENT QUEUE [SQADcExecutionEmbed]
		event.refresh_alias("SQADcExecutionEmbed");

	}

	/**
	 * Reactivates the item only when its status is COMPLETE (any letter case) and at least one of
	 * its data collection rows has reject status. rejectedDC must not be null, because intValue()
	 * is called on it.
	 */
	protected void reactivateRejectedInspectionItem(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String userName) {

		String oldInspItemStatus = inspDataCollectionDao
				.selectInspectionItemStatus(inspOrderId, inspectionStepId,
						itemId, inspectionItemId, inspectionItemCount);
		Number rejectedDC = inspDataCollectionDao
				.selectInspItemDcWithRejectStatus(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		
		if (StringUtils.equalsIgnoreCase(oldInspItemStatus, "COMPLETE")
				&& rejectedDC.intValue() > NumberUtils.INTEGER_ZERO) {
			reactivateInspectionItem(inspOrderId, inspectionStepId, itemId,
					inspectionItemId, inspectionItemCount, userName);

		}
	}

	/**
	 * Sets the final data collection status from the stored valid result. "Done" gives COMPLETE,
	 * or IN QUEUE when all three values are empty. Any other result is accepted only if the step
	 * has no discrepancy items; if it has one, the open-item error is raised. With a result "X",
	 * the status written is "COMPLETE - X".
	 */
	protected void updateDataCollectionStatusByValidResult(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String slotId, String charDcValue,
			String inspItemBooleanValue, String cdcTextValue,
			String inspItemDatColStatus, String inspectionOrderType,
			String stepItemType) {

		String validResult = inspDataCollectionDao
				.selectInspOrderItemValidResult(inspOrderId, inspectionStepId,
						itemId, inspectionItemId, inspectionItemCount, slotId);
		if (StringUtils.equalsIgnoreCase(validResult, "Done")) {
			updateInspectionItemDataCollectionStatus(inspOrderId,
					inspectionStepId, itemId, inspectionItemId,
					inspectionItemCount, slotId, charDcValue,
					inspItemBooleanValue, cdcTextValue);

		} else {

			boolean discrepancyItemExists = inspDataCollectionDao
					.selectDiscrepancyItemExists(inspOrderId, inspectionStepId);
			if (!discrepancyItemExists) {

				// TEST orders get no user message, but they still receive the status update below.
				if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
					message.setUserMessage("MFI_C88F17461FFA425B88F47E7B2F6BFB68",
							stepItemType);
				}

				// The parameter is reassigned here only to build the status string. The caller's
				// value does not change.
				inspItemDatColStatus = StringUtils.upperCase("Complete")
						+ " " + "-" + " " + validResult;
				inspDataCollectionDao
						.updateInspOrderInspStepInspItemDataCollectionData(
								inspItemDatColStatus,
								ContextUtil.getUsername(), inspOrderId,
								inspectionStepId, itemId, inspectionItemId,
								inspectionItemCount, slotId);
				updateInspectionItemGrouppingStatus(inspOrderId,
						inspectionStepId, itemId, inspectionItemId,
						inspectionItemCount);
			} else {
				raiseOpenDIExistsErrorMessage(inspOrderId, inspectionStepId,
						itemId, inspectionItemId, inspectionItemCount);
			}
		}
	}

	/**
	 * Sets the step, the unit and the order description to ACTIVE. The user and the database time
	 * are recorded, and the step and the order share one start time. The trailing "ACTIVE"
	 * argument goes to each DAO call unchanged.
	 */
	protected void activateInspectionOrderStepAndUnit(String inspOrderId,
			String inspectionStepId, String itemId, String unitId) {

		String userName = ContextUtil.getUsername();
		Date dateStarted = dateUtils.selectDBSystemDate();
		inspDataCollectionDao.updateInspectionOrderInspectionSteps(
				"ACTIVE", userName, dateStarted, inspOrderId,
				inspectionStepId,"ACTIVE");

		inspDataCollectionDao.updateInspectionOrderUnits("ACTIVE",
				userName, inspOrderId, itemId, unitId, "ACTIVE");

		inspDataCollectionDao.updateInspectionOrderDescription(
				"ACTIVE", userName, dateStarted, inspOrderId,"ACTIVE");
	}

	/**
	 * When the item belongs to a grouping, marks the grouped data collection "COMPLETE - GROUPING
	 * FAILURE" and the grouped order items COMPLETE. It then updates sample taken for every item
	 * in the same group. A null grouping means no group, and nothing is changed.
	 */
	protected void updateInspectionItemGrouppingStatus(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount) {

		String userName = ContextUtil.getUsername();
		Number inspectionItemGrouping = inspDataCollectionDao
				.selectInspectionItemGrouping(inspOrderId, inspectionStepId,
						itemId, inspectionItemId, inspectionItemCount);

		// Null means the item has no grouping.
		if (inspectionItemGrouping != null) {
			String groupStatus = "COMPLETE - GROUPING FAILURE";
			inspDataCollectionDao
					.updateInspOrderInspStepInspItemDataCollectionStatus(
							groupStatus, userName, inspOrderId,
							inspectionStepId, itemId, inspectionItemGrouping);
			inspDataCollectionDao.updateInpsectionOrderItems(userName, StringUtils
							.upperCase("Complete"), inspOrderId,
							inspectionStepId, itemId, inspectionItemGrouping);

			List inspItemWithSameGrpList = inspDataCollectionDao
					.selectInspectionItemWithSameGroup(inspOrderId,
							inspectionStepId, itemId, inspectionItemId,
							inspectionItemGrouping);
			Iterator inspItemWithSameGrpIt = inspItemWithSameGrpList
					.listIterator();
			while (inspItemWithSameGrpIt.hasNext()) {
				Map row1 = (Map) inspItemWithSameGrpIt.next();
				String inspItemWithSameGroup = (String) row1.get("INSP_ITEM_ID");
				Number inspItemCountWithSameGroup = (Number) row1.get("INSP_ITEM_COUNT");
	            inspDataCollectionDao.updateSampleTaken(inspOrderId, 
	                    inspectionStepId, itemId, inspItemWithSameGroup, inspItemCountWithSameGroup);
			}
		}

	}

	/**
	 * Looks up the step and item names so the error message can name them.
	 */
	protected void raiseOpenDIExistsErrorMessage(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount) {
		Map stepItemMap = inspDataCollectionDao.selectStepItemNames(inspOrderId,
				inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		String inspectionStepName = (String) stepItemMap.get("INSP_STEP_NAME");
		String inspectionItemName = (String) stepItemMap.get("INSP_ITEM_NAME");
		message.raiseError("MFI_FB9D754F39FE4EA8AE59D7FFE737CF25",
				inspectionStepName, inspectionItemName);

	}

	/**
	 * Uses the database clock rather than the JVM clock, so the start date follows server time.
	 */
	protected void updateActualStartDateForOrderUnit(String inspOrderId,
			String itemId, String unitId) {

		Date actualStartDate = dateUtils.selectDBSystemDate();
		inspDataCollectionDao.updateActualStartDateForUnit(inspOrderId, itemId,
				unitId, actualStartDate, ContextUtil.getUsername());
	}

	/**
	 * Marks the slot COMPLETE when at least one of the three values is non-empty. When all three
	 * are empty it marks the slot IN QUEUE, so a cleared value returns the slot to the queue.
	 */
	protected void updateInspectionItemDataCollectionStatus(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String slotId, String charDcValue,
			String inspItemBooleanValue, String cdcTextValue) {

		String dcStatus = StringUtils.upperCase("Complete");

		if (StringUtils.isEmpty(charDcValue)
				&& StringUtils.isEmpty(inspItemBooleanValue)
				&& StringUtils.isEmpty(cdcTextValue)) {
			dcStatus = "IN QUEUE";
		}
		inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionData(dcStatus,
				ContextUtil.getUsername(), inspOrderId,
				inspectionStepId, itemId, inspectionItemId,
				inspectionItemCount, slotId);

	}

	/**
	 * For each value that was stored before the update, deletes the slide when no data collection
	 * row of this item still holds that value. Empty values are skipped.
	 */
	protected void deleteSlideIfNotReferenced(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			List inspItemDataCollection) {

		for (Object obj : inspItemDataCollection) {
			Map m = (Map) obj;
			String cdcValue = (String) m.get("CDC_VALUE");
			if (StringUtils.isNotEmpty(cdcValue)) {
				boolean isExists = inspDataCollectionDao
						.isInspItemDataCollectionInformationExists(
								inspOrderId, inspectionStepId, itemId,
								inspectionItemId, cdcValue);
				if(!isExists) {

					// A DataIntegrityViolationException is logged at debug level and ignored, so
					// the slide is left in place and data collection goes on.
					try {
						htReferenceTextDao.deleteSlide(cdcValue);

					} catch (DataIntegrityViolationException e) {
						logger.debug(e.getMessage(), e);
					}

				}
			}
		}
	}

	/**
	 * Checks the entered value against the rows returned by the SQL stored for resultId. The check
	 * runs only when resultId is set and at least one of the three values is non-empty. Only
	 * charDcValue is passed to isResultOK.
	 */
	protected void validateDCvalueWithResultId(String resultId,String charDcValue ,String inspItemBooleanValue,String cdcTextValue)
	{
		List sqlIdResultList = new ArrayList();
		if(!StringUtils.isEmpty(resultId) && (StringUtils.isNotEmpty(charDcValue) || StringUtils.isNotEmpty(inspItemBooleanValue) || StringUtils.isNotEmpty(cdcTextValue)))
		{
			// An IncorrectResultSizeDataAccessException from either query is logged and leaves the
			// list empty. An empty list leaves resultOk false, so the error below is raised.
			try{
			String sqlIdText= expectedResultDao.selectSqlTextWithResultId(resultId);
			sqlIdResultList = expectedResultDao.selectSqlResult(sqlIdText);
			}catch(IncorrectResultSizeDataAccessException exception){
				logger.debug(exception.getMessage(), exception);
			}
			Iterator itr = sqlIdResultList.listIterator();
			boolean resultOk=false;
			// Stops at the first row that accepts the value.
			while(itr.hasNext() && !resultOk)
			{
				Map row = (Map) itr.next();
				resultOk = isResultOK(row,charDcValue);
			}
			
			if(!resultOk)
			{
				message.raiseError("MFI_7B51C8E5B66A2008E04400144FA7B7D2");
			}
		}
		
	}

}
