package com.alvotor.solumina.sfsqa.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfsqa.application.IGet;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InspectionOrderImpl implements IInspectionOrder {

	private Log logger = LogFactory.getLog(getClass());
	private IDateUtils dateUtils=null;
    private IGet get=null;
    private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
    private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
    private IInspectionOrderDao inspectionOrderDao = null;
    private IInspectionOrderStepDao inspectionOrderStepDao = null;
    private IInspectionOrderInspectionItemDao inspOrderInspItemDao = null;
    private IInspectionPlanDao inspectionPlanDao = null;
    private IInspectionOrderHoldDao inspectionOrderHoldDao = null;

	
	/**
	 * Recalculates the sample figures of each inspection item of a resume order whose row matches
	 * itemId with the "N" selector. Each row is rewritten in place, and the sample-taken data is
	 * refreshed after it.
	 */
	void updateSampleInResumeOrder(String inspectionOrderId, Number inspectionOrderQuantity, String inspectionPlanId,
			Number inspectionPlanRevision, String itemId, String userName) {
		final List InspectionItemInfoList = inspectionOrderDao.selectInspectionItemInfo(inspectionOrderId, itemId, "N");
		for (final Iterator inspectionItemInfoIterator = InspectionItemInfoList.iterator(); inspectionItemInfoIterator
				.hasNext();) {
			final Map inspectionItemInfoMap = (Map) inspectionItemInfoIterator.next();
			final String inspectionItemId = (String) inspectionItemInfoMap.get("INSP_ITEM_ID");
			final Number inspectionItemCount = (Number) inspectionItemInfoMap.get("INSP_ITEM_COUNT");
			final String inspectionStepId = (String) inspectionItemInfoMap.get("INSP_STEP_ID");
			final String newItemId = (String) inspectionItemInfoMap.get("ITEM_ID");
			final String icFlag = (String) inspectionItemInfoMap.get("IC_FLAG");
			final Number frequency = (Number) inspectionItemInfoMap.get("FREQUENCY");
			final Number aql = (Number) inspectionItemInfoMap.get("AQL");
			final String samplePlanId = (String) inspectionItemInfoMap.get("SAMPLE_PLAN_ID");
			final Number sampleSize = (Number) inspectionItemInfoMap.get("SAMPLE_SIZE");
			final Number acceptanceSize = (Number) inspectionItemInfoMap.get("ACCEPTANCE_QTY");
			final String format = (String) inspectionItemInfoMap.get("FORMAT");
			final String inspectionItemStatus = (String) inspectionItemInfoMap.get("INSP_ITEM_STATUS");
			final String componentItemId = (String) inspectionItemInfoMap.get("COMP_ITEM_ID");
			Number newFrequency = frequency;
			// File-format items are always sampled once, whatever frequency the plan holds.
			if (StringUtils.equalsIgnoreCase(format, "File")) {
				newFrequency = NumberUtils.INTEGER_ONE;
			}
			// Stays empty when the item has no component. The check below then fails, so the
			// component quantity keeps its default of one.
			String includeComponentInspectionFlag = "";
			if (StringUtils.isNotEmpty(componentItemId)) {
				final Map stepDetailsMap = inspectionPlanDao.selectInspectionStepDetails(inspectionPlanId,
						inspectionPlanRevision, inspectionStepId);
				includeComponentInspectionFlag = (String) stepDetailsMap.get("INCLUDE_COMP_INSP_FLAG");
			}
			// Defaults to one so that the multiplications below leave the sample size unchanged.
			// The BOM quantity is used only for a component item whose plan step has the
			// include-component flag set to "Y".
			Number componentQuantity = NumberUtils.INTEGER_ONE;
			if (StringUtils.isNotEmpty(componentItemId) && StringUtils.equalsIgnoreCase(includeComponentInspectionFlag, "Y")) {
				Map componentDetails = inspectionOrderStepDao.selectBomComponentDetails(inspectionOrderId, componentItemId);
				componentQuantity = (Number) componentDetails.get("QTY");
			}

			Map sampleDetailValues = new ListOrderedMap();
			Number newSampleSize = sampleSize;
			Number newAcceptanceSize = acceptanceSize;
			Number newDistinctParts = NumberUtils.INTEGER_ONE;
			// Only PENDING items are recalculated from the sample plan. Every other status takes
			// its size straight from the order quantity, and its acceptance size is carried over
			// unchanged.
			if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "PENDING")) {
				sampleDetailValues = get.getSampleDetailValues(samplePlanId, icFlag, inspectionOrderQuantity, newFrequency, aql,
						componentQuantity); 
				newSampleSize = (Number) sampleDetailValues.get("SAMPLE_SIZE");
				// When the IC flag is "N", the plan's sample size is per component. For example, a
				// plan size of 5 with a BOM quantity of 3 gives 15. Values are cut to whole
				// numbers by intValue.
				if(StringUtils.equalsIgnoreCase(icFlag, "N")){
					newSampleSize=newSampleSize.intValue()*componentQuantity.intValue();
				}
				newAcceptanceSize = (Number) sampleDetailValues.get("ACCEPTANCE_SIZE");
				newDistinctParts = (Number) sampleDetailValues.get("DISTINCT_PARTS");
			} else {
				// An IC flag of "Y" means the whole order quantity is sampled.
				if (StringUtils.equalsIgnoreCase(icFlag, "Y")) {
					newSampleSize = inspectionOrderQuantity;
				} else {
					// For example, an order quantity of 10, a frequency of 2 and a component
					// quantity of 3 give 60. Each factor is truncated to an int before
					// multiplying.
					newSampleSize = (inspectionOrderQuantity.intValue() * newFrequency.intValue()*componentQuantity.intValue());
				}
			}
			String itemStatusUpddate = null;
			// Only the PENDING branch can set distinct parts to zero, because the other branch
			// keeps one. A zero marks the item as excluded by the plan. In any other case a null
			// status is passed.
			if (newDistinctParts != null && newDistinctParts.doubleValue() == 0) {
				itemStatusUpddate = "EXCLUDED - PLAN";
			}
			// The item row is updated before the sample-taken update that follows, and both use
			// the same step, item and count key.
			inspectionOrderUnitDao.updateInspectionOrderInspectionItemInformation(newSampleSize, newDistinctParts, newAcceptanceSize,
					itemStatusUpddate, userName, inspectionOrderId, inspectionStepId, newItemId, inspectionItemId, inspectionItemCount);
			inspDataCollectionDao.updateSampleTaken(inspectionOrderId, inspectionStepId, newItemId, inspectionItemId, inspectionItemCount);
		}

	}

	/**
	 * Creates resume order from original inspection order 
	 */
	void createResumeOrderFromOriginalIO(String originalInspOrderId, String purchaseOrderId, String purchaseOrderLineItem,
			String supplierCode, String inspectionOrderId, Number inspectionOrderQuantity, String itemId, String unitIdList, String serialFlag,
			String userName, String inspectionOrderType, String serialId, String lotId, String inspectionType, String serialNumber,
			String lotNumber) {

		// Units are copied before anything else. Later inserts filter on the same unitIdList.
		inspectionOrderDao.insertInspectionOrderUnits(inspectionOrderId, "IN QUEUE", userName, originalInspOrderId, unitIdList);
		
		// A Manufacturing order with no unit list gets one unit of quantity one, built from the
		// given serial and lot.
		if(StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing") && StringUtils.isEmpty(unitIdList)){
			inspectionOrderDao.insertInspectionOrderUnit(inspectionOrderId,  itemId,lotNumber,
					 serialNumber, NumberUtils.INTEGER_ONE, serialId, lotId,
					 userName);
		}
		
	
		
		inspectionOrderDao.insertInspectionOrderComponentUnits(inspectionOrderId, itemId, userName, originalInspOrderId, unitIdList);
		// The copied steps are stamped with the database system date, not the application server
		// clock.
		inspectionOrderDao.insertInspectionOrderSteps(originalInspOrderId, dateUtils.selectDBSystemDate(), userName, inspectionOrderId);
		// The resume order's items start as PENDING. updateSampleInResumeOrder recalculates
		// samples only for PENDING items.
		inspectionOrderDao.insertInspectionOrderItems(inspectionOrderId, "PENDING", inspectionOrderQuantity, userName, itemId);

		inspectionOrderDao.insertInspOrderChecklistItemsForResumeUnit(originalInspOrderId, inspectionOrderId, userName);
		// This reads from the original order. The one and "N" arguments narrow the rows, and
		// unitIdList limits them to the copied units.
		final List inspectionItemList = inspectionOrderDao.selectInspectionOrderInspectionItems(originalInspOrderId, itemId, NumberUtils.INTEGER_ONE,"N",unitIdList);
		for (final Iterator iterator = inspectionItemList.iterator(); iterator.hasNext();) {
			final Map row = (Map) iterator.next();
			final String inspectionStepId = (String) row.get("INSP_STEP_ID");
			final String inspectionItemId = (String) row.get("INSP_ITEM_ID");
			final Number inspectionItemCount = (Number) row.get("INSP_ITEM_COUNT");
			final String inspectionItemNameId = (String) row.get("INSP_ITEM_NAME_ID");
			final String status = (String) row.get("STATUS");
			final Number classNumber = (Number) row.get("CLASS");
			final String sampleRuleType = (String) row.get("SAMPLE_RULE_TYPE");
			final String inspectionMethod = (String) row.get("PERFERRED_INSP_METHOD");
			final String validateResultFlag = (String) row.get("VALIDATE_RESULT_FLAG");
			final String icFlag = (String) row.get("IC_FLAG");
			final Number frequency = (Number) row.get("FREQUENCY");
			final String faiInspectionFlag = (String) row.get("FAI_INSPECTION_FLAG");
			final String cdcRequiredFlag = (String) row.get("CDC_REQUIRED_FLAG");
			final String flightSafetyFlag = (String) row.get("FLIGHT_SAFETY_FLAG");
			final String sampleRuleId = (String) row.get("SAMPLE_RULE_ID");
			final Number inspectionItemSequenceNumber = (Number) row.get("INSP_ITEM_SEQ_NO");
			final String unitOfMeasure = (String) row.get("UOM");
			final String format = (String) row.get("FORMAT");
			final Number aql = (Number) row.get("AQL");
			final String masterSubFlag = (String) row.get("MAST_SUB_FLAG");
			final String upperLimit = (String) row.get("UPPER_LIMIT");
			final String loweLimit = (String) row.get("LOWER_LIMIT");
			final String certification = (String) row.get("CERT");
			final String resultId = (String) row.get("RESULT_ID");
			final Number groupNumber = (Number) row.get("INSP_ITEM_GROUPING");
			final String masterInspectionItemId = (String) row.get("MASTER_INSP_ITEM_ID");
			final String inspectionItemDescription = (String) row.get("INSP_ITEM_DESC");
			final String targetValue = (String) row.get("TARGET_VALUE");
			final String slideId = (String) row.get("SLIDE_ID");
			final String slideEmbeddedRefId = (String) row.get("SLIDE_EMBEDDED_REF_ID");
			final String notes = (String) row.get("NOTES");
			final Number sampleSize = (Number) row.get("SAMPLE_SIZE");
			final Number acceptanceSize = (Number) row.get("ACCEPTANCE_QTY");
			final Number distinctParts = (Number) row.get("NUMBER_UNITS");
			final String ucfInspOrderIsInspItemVch1 = (String) row.get("UCF_INSP_ORDERISII_VCH1");
			final String ucfInspOrderIsInspItemVch2 = (String) row.get("UCF_INSP_ORDERISII_VCH2");
			final String ucfInspOrderIsInspItemVch3 = (String) row.get("UCF_INSP_ORDERISII_VCH3");
			final String ucfInspOrderIsInspItemVch4 = (String) row.get("UCF_INSP_ORDERISII_VCH4");
			final String ucfInspOrderIsInspItemVch5 = (String) row.get("UCF_INSP_ORDERISII_VCH5");
			final String ucfInspOrderIsInspItemVch6 = (String) row.get("UCF_INSP_ORDERISII_VCH6");
			final String ucfInspOrderIsInspItemVch7 = (String) row.get("UCF_INSP_ORDERISII_VCH7");
			final String ucfInspOrderIsInspItemVch8 = (String) row.get("UCF_INSP_ORDERISII_VCH8");
			final String ucfInspOrderIsInspItemVch9 = (String) row.get("UCF_INSP_ORDERISII_VCH9");
			final String ucfInspOrderIsInspItemVch10 = (String) row.get("UCF_INSP_ORDERISII_VCH10");
			final String ucfInspOrderIsInspItemVch11 = (String) row.get("UCF_INSP_ORDERISII_VCH11");
			final String ucfInspOrderIsInspItemVch12 = (String) row.get("UCF_INSP_ORDERISII_VCH12");
			final String ucfInspOrderIsInspItemVch13 = (String) row.get("UCF_INSP_ORDERISII_VCH13");
			final String ucfInspOrderIsInspItemVch14 = (String) row.get("UCF_INSP_ORDERISII_VCH14");
			final String ucfInspOrderIsInspItemVch15 = (String) row.get("UCF_INSP_ORDERISII_VCH15");
			final Number ucfInspOrderIsInspItemNum1 = (Number) row.get("UCF_INSP_ORDERISII_NUM1");
			final Number ucfInspOrderIsInspItemNum2 = (Number) row.get("UCF_INSP_ORDERISII_NUM2");
			final Number ucfInspOrderIsInspItemNum3 = (Number) row.get("UCF_INSP_ORDERISII_NUM3");
			final Number ucfInspOrderIsInspItemNum4 = (Number) row.get("UCF_INSP_ORDERISII_NUM4");
			final Number ucfInspOrderIsInspItemNum5 = (Number) row.get("UCF_INSP_ORDERISII_NUM5");
			final Date ucfInspOrderIsInspItemDate1 = (Date) row.get("UCF_INSP_ORDERISII_DATE1");
			final Date ucfInspOrderIsInspItemDate2 = (Date) row.get("UCF_INSP_ORDERISII_DATE2");
			final Date ucfInspOrderIsInspItemDate3 = (Date) row.get("UCF_INSP_ORDERISII_DATE3");
			final Date ucfInspOrderIsInspItemDate4 = (Date) row.get("UCF_INSP_ORDERISII_DATE4");
			final Date ucfInspOrderIsInspItemDate5 = (Date) row.get("UCF_INSP_ORDERISII_DATE5");
			final String ucfInspOrderIsInspItemFlag1 = (String) row.get("UCF_INSP_ORDERISII_FLAG1");
			final String ucfInspOrderIsInspItemFlag2 = (String) row.get("UCF_INSP_ORDERISII_FLAG2");
			final String ucfInspOrderIsInspItemFlag3 = (String) row.get("UCF_INSP_ORDERISII_FLAG3");
			final String ucfInspOrderIsInspItemFlag4 = (String) row.get("UCF_INSP_ORDERISII_FLAG4");
			final String ucfInspOrderIsInspItemFlag5 = (String) row.get("UCF_INSP_ORDERISII_FLAG5");
			final String ucfInspOrderIsInspItemVch2551 = (String) row.get("UCF_INSP_ORDERISII_VCH255_1");
			final String ucfInspOrderIsInspItemVch2552 = (String) row.get("UCF_INSP_ORDERISII_VCH255_2");
			final String ucfInspOrderIsInspItemVch2553 = (String) row.get("UCF_INSP_ORDERISII_VCH255_3");
			final String ucfInspOrderIsInspItemVch40001 = (String) row.get("UCF_INSP_ORDERISII_VCH4000_1");
			final String ucfInspOrderIsInspItemVch40002 = (String) row.get("UCF_INSP_ORDERISII_VCH4000_2");
			final String alternateInspectionItemId = (String) row.get("ALT_OF_INSP_ITEM_ID");
			final String isAlternateFlagAssigned = (String) row.get("IS_ALTERNATE_ASSIGNED");
			final String componentItemId = (String) row.get("COMP_ITEM_ID");
			final String dataCollectionType = (String) row.get("DAT_COL_TYPE");
			final String templateFileId =(String) row.get("TEMPLATE_FILE_ID");
			final Number templateFileUpdateCount = (Number) row.get("TEMPLATE_UPDT_COUNT");
			String skillCategory = (String) row.get("SKILL_CATEGORY");
			
			String drawingNo = (String) row.get("DRAWING_NO");
			String drawingChg = (String) row.get("DRAWING_CHG");
			String sheetNo = (String) row.get("SHEET_NO");
			String zone = (String) row.get("DZONE");
			String xCord = (String) row.get("X_COORD");
			String yCord = (String) row.get("Y_COORD");
			String zCord = (String) row.get("Z_COORD");

			// The same File-format rule as updateSampleInResumeOrder: frequency is forced to one.
			Number newFrequency = frequency;
			if (StringUtils.equalsIgnoreCase(format, "File")) {
				newFrequency = NumberUtils.INTEGER_ONE;
			}
			// Each inspection item is inserted inside its own try. A failure is logged at debug
			// level, and the loop goes on with the next item, so one bad row does not stop the
			// copy. The tool and definition-link inserts for that item are also skipped, because
			// they come after the failing call.
			try {
				// The sample size and acceptance size are copied from the original. The two zero
				// arguments start the new item's counters from nothing. The inserting user comes
				// from the security context, not from userName.
				inspOrderInspItemDao.insertInspectionOrderInspectionItems(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
						inspectionItemCount, inspectionItemNameId, status, classNumber, sampleRuleType, sampleSize,
						NumberUtils.INTEGER_ZERO, inspectionMethod, validateResultFlag, icFlag, newFrequency, faiInspectionFlag, cdcRequiredFlag,
						flightSafetyFlag, sampleRuleId, inspectionItemSequenceNumber, ContextUtil.getUsername(), unitOfMeasure, aql,
						masterSubFlag, null, null, null, upperLimit, loweLimit, notes, acceptanceSize, NumberUtils.INTEGER_ZERO, certification,
						resultId, groupNumber, masterInspectionItemId, inspectionItemDescription, targetValue, distinctParts, slideId,
						slideEmbeddedRefId, ucfInspOrderIsInspItemVch1, ucfInspOrderIsInspItemVch2, ucfInspOrderIsInspItemVch3,
						ucfInspOrderIsInspItemVch4, ucfInspOrderIsInspItemVch5, ucfInspOrderIsInspItemVch6, ucfInspOrderIsInspItemVch7,
						ucfInspOrderIsInspItemVch8, ucfInspOrderIsInspItemVch9, ucfInspOrderIsInspItemVch10, ucfInspOrderIsInspItemVch11,
						ucfInspOrderIsInspItemVch12, ucfInspOrderIsInspItemVch13, ucfInspOrderIsInspItemVch14, ucfInspOrderIsInspItemVch15,
						ucfInspOrderIsInspItemNum1, ucfInspOrderIsInspItemNum2, ucfInspOrderIsInspItemNum3, ucfInspOrderIsInspItemNum4,
						ucfInspOrderIsInspItemNum5, ucfInspOrderIsInspItemDate1, ucfInspOrderIsInspItemDate2, ucfInspOrderIsInspItemDate3,
						ucfInspOrderIsInspItemDate4, ucfInspOrderIsInspItemDate5, ucfInspOrderIsInspItemFlag1, ucfInspOrderIsInspItemFlag2,
						ucfInspOrderIsInspItemFlag3, ucfInspOrderIsInspItemFlag4, ucfInspOrderIsInspItemFlag5, ucfInspOrderIsInspItemVch2551,
						ucfInspOrderIsInspItemVch2552, ucfInspOrderIsInspItemVch2553, ucfInspOrderIsInspItemVch40001,
						ucfInspOrderIsInspItemVch40002, isAlternateFlagAssigned, alternateInspectionItemId, componentItemId, dataCollectionType,
						templateFileId, templateFileUpdateCount,skillCategory,
						drawingNo, drawingChg, sheetNo, zone, xCord, yCord, zCord,null);
				inspectionOrderDao.insertInspectionItemTools(inspectionOrderId, originalInspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, userName);
				inspectionOrderDao.insertInspectionOrderInspectionItemToolDC(inspectionOrderId, originalInspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, userName);
				inspectionOrderDao.insertInspOrderInspDefLink(inspectionOrderId, userName, originalInspOrderId);
				
			} catch (Exception e) {
				logger.debug(e.getMessage(),e);
			}
			
		}
		// DC data, alternate-item holds and lien-authorization holds are copied after all
		// inspection items. They may refer to the items inserted above.
		inspectionOrderDao.insertInspectionOrderInspectionItemDCData(inspectionOrderId, userName, originalInspOrderId, itemId, unitIdList,
				serialFlag);
		inspectionOrderDao.insertAlternateItemHolds(inspectionOrderId, originalInspOrderId);
		inspectionOrderHoldDao.insertRequestLienAuthHold(inspectionOrderId, originalInspOrderId);
		
		// TEST orders stop here. They get no receipt information and no authorization-to-ship
		// data.
		if(StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")){
			return;
		}
		Map authToShipMap = getAuthShipStepExistence(inspectionType, itemId);
		String actualQtyToDisplay = (String) authToShipMap.get("ACTUAL_DATE_QTY_DISPLAY");
		String atsStatus="";
		String atsStepId="";
		
		// Manufacturing orders skip the authorization-to-ship step lookup. They pass an empty ATS
		// status to the receipt update and return.
		if(StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")){
			
			updateInspOrderReceiptInfo(originalInspOrderId, inspectionOrderId, userName, actualQtyToDisplay, atsStatus);
			return;
		}
		
		// The ATS step status is read from the original order. It decides what the receipt update
		// records and whether the ATS number is copied.
		Map getAtsStatusMap=inspectionOrderStepDao.selectAtsStepInformation(originalInspOrderId, "AUTHORIZATION_TO_SHIP");
		 atsStatus=(String)getAtsStatusMap.get("STATUS");
		 atsStepId=(String)getAtsStatusMap.get("INSP_STEP_ID");

		 updateInspOrderReceiptInfo(originalInspOrderId, inspectionOrderId, userName, actualQtyToDisplay, atsStatus);

		
		// ATS number, packing slip and completing user are copied only when the original order has
		// an AUTHORIZATION_TO_SHIP step and it is CLOSE. The new order's ATS is then recorded as
		// CLOSE too.
		if(StringUtils.equalsIgnoreCase(atsStepId, "AUTHORIZATION_TO_SHIP") && StringUtils.equalsIgnoreCase(atsStatus, "CLOSE") ){

			Map atsInformation =inspectionOrderDao.selectInspectionOrderATSInformation(originalInspOrderId);
			String atsNumber=(String) atsInformation.get("ATS_NO");
			String packingSlipId=(String) atsInformation.get("PACKING_SLIP_ID");
			String atsCompletedByUser=(String)atsInformation.get("ATS_COMP_BY_USERID");

			inspDataCollectionDao.updateAuthorizationToShipNumberAndPackingSlip(atsNumber, packingSlipId, atsCompletedByUser, inspectionOrderId, "CLOSE");

		}

	

		
	}
	
	
}
