package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.IUserCertificationDao;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Inspection order data collection logic: validating and formatting collected
 * values, checking item, step and unit states, reactivating grouped inspection
 * items, and applying result overrides.
 */
public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection{

	private IMessage message = null;

	private IEvent event = null;
	
	private IValidator validator = null;
	
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IUserCertificationDao userCertificationDao = null;
	private ICDCJep cdcJep = null;
	
	@Reference
	private IDataCollection dataCollection = null;
	
	@Reference
	private IOperationDataCollection operationDataCollection  = null;

	@Reference
	private IFileDataCollection fileDataCollection;
	
	protected final Log logger = LogFactory.getLog(this.getClass());

	protected String formatAndValidateDCValue(String charDcValue,String cdcTextValue,String format,String fileName,byte[] fileData,String uom,String selectableFlag,String inspItemBooleanValue,String resultId,String stdDatColId){
		String clientType = this.getClientType();
		String [] dayIntMnthList = {"Day","Integer","Month"};
		
		if(!StringUtils.equalsIgnoreCase(format, "Accept/Reject") && !StringUtils.equalsIgnoreCase(format, "File") && !StringUtils.equalsIgnoreCase(format, "Template File")){
			if(StringUtils.equalsIgnoreCase(selectableFlag,"Y") || !StringUtils.isEmpty(resultId)){
				charDcValue = cdcTextValue;
			}
		}
		if((StringUtils.equalsIgnoreCase(format, "File") || StringUtils.equalsIgnoreCase(format, "Template File")&& !StringUtils.equalsIgnoreCase(clientType, "Standard")) && StringUtils.isNotEmpty(fileName)){
			try {
				charDcValue = fileDataCollection(fileName,fileData);
			} catch (Exception e) {
				logger.debug(e.getMessage(),e);
			}
		}else if(StringUtils.equalsIgnoreCase(format, "Accept/Reject")){
			charDcValue = inspItemBooleanValue;
		}else if(StringUtils.equalsIgnoreCase(format, "Numeric")){
			charDcValue = formatAndParseNumberTypeValueToGeneral(charDcValue,format,uom);
		}else if(SoluminaUtils.isStringInList(format, dayIntMnthList)){
			try{
				Integer.parseInt(charDcValue);
			}catch(NumberFormatException nfe){
				cdcJep.validateValueAndFormat(charDcValue, format);
			}
		}else if(SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes) && StringUtils.isNotEmpty(charDcValue)){
			if(isDcValueParsable(charDcValue)){
				charDcValue = truncateDate(charDcValue,format);
				charDcValue = SoluminaUtils.parseDateLocaleSpecificToGeneral(format, charDcValue);
			}
		}
		if(StringUtils.equalsIgnoreCase(selectableFlag,"Y")){
			boolean selectableValueExists = inspDataCollectionDao.selectSelectableValueExists(stdDatColId, charDcValue);
			if(!selectableValueExists){
				message.raiseError("MFI_7AEC143A30917361E04400144FA7B7D2",format);
			}
		}
		if(charDcValue!=null && !cdcJep.isConstantValueProper(charDcValue, format, null)){
			cdcJep.validateValueAndFormat(charDcValue, format);
		}
		return charDcValue;
	}

	protected String truncateDate(String charDcValue,String format) {

		if(StringUtils.equalsIgnoreCase(format, "Date")){
			int index = StringUtils.indexOf(charDcValue, " ");
			if(index>-1){
				charDcValue = charDcValue.substring(0,index);
			}
		}

		return charDcValue;
	}
	
	protected String formatAndParseNumberTypeValueToGeneral(String charDcValue,
			String format, String uom) {
		Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom);
		if(StringUtils.isNotEmpty(charDcValue)){
			operationDataCollection.validateDCNumberDecimalFormat(decimalPlaces, format, charDcValue);
			charDcValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(charDcValue);
			if(decimalPlaces.intValue()!=0){
				charDcValue = dataCollection.rightPadZeroAsPerUOMPrecision(charDcValue, decimalPlaces);
			}
		}
		return charDcValue;
	}

	protected String checkDataCollectionUnitStatus(String inspOrderId,String itemId,String unitId){
		String unitStatus = inspDataCollectionDao.selectInspectionOrderUnitStatus(inspOrderId, itemId, unitId);
		if(StringUtils.equalsIgnoreCase(unitStatus, "SCRAP") || StringUtils.equalsIgnoreCase(unitStatus, "Return") || 
		   StringUtils.equalsIgnoreCase(unitStatus, "CANCEL")|| StringUtils.equalsIgnoreCase(unitStatus, "STOP")|| 
		   StringUtils.equalsIgnoreCase(unitStatus, "REPLACE" )){
			if(StringUtils.equalsIgnoreCase(unitStatus, "Return")){
				unitStatus = "REMOVED";
			}
			message.raiseError("MFI_CB8790FE6C7F4B2BA157BD86BEA35BF7", StringUtils.lowerCase(unitStatus));
		}
		return unitStatus;
	}
	
	protected void checkInspectionItemToolStatus(String inspOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount){
		String toolStatus = inspDataCollectionDao.selectInspectionItemToolStatus(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount.toString());
		if(StringUtils.equalsIgnoreCase(toolStatus, "PENDING") || StringUtils.equalsIgnoreCase(toolStatus, "IN PROCESS")){
			message.raiseError("MFI_7AEC143A309F7361E04400144FA7B7D2");
		}
	}
	
	protected void checkInspectionItemExecutionOrder(String inspOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String charDcValue,String stepEnforceSeqFlag,String stepItemType){
		if(StringUtils.equalsIgnoreCase(stepEnforceSeqFlag, "Y")){
			if(StringUtils.isNotEmpty(charDcValue)){
				boolean itemWithExeOrderExistToCollect = inspDataCollectionDao.selectCheckListItemWithPrevExeOrderExist(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
				if(itemWithExeOrderExistToCollect){
					message.raiseError("MFI_7AEC143A309D7361E04400144FA7B7D2",stepItemType);
				}
			}
		}
	}
	protected void raiseErrorIfHoldExists(String inspOrderId,
			String inspectionStepId) {
		String orderOrStepHoldExists = inspDataCollectionDao.selectInspectionOrderOrStepHoldExists(inspOrderId, inspectionStepId);
		if(StringUtils.equalsIgnoreCase(orderOrStepHoldExists,"Y"))
		{
			message.raiseError("MFI_7AEC371A872A73C0E04400144FA7B7D2");
		}

	}
	
	private void reactivateInspectionItem(String inspOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String userName){ 
		inspDataCollectionDao.updateInspectionOrderItems("ACTIVE", userName,inspOrderId,itemId,inspectionStepId,inspectionItemId,inspectionItemCount,"ACTIVE");
		inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionData("ACTIVE", userName, inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, null);
		reActivateInspItemsWithSameGroup(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, userName);
		updateCdcRequiredFlagForSubOrdinateInspItem(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
	}

	protected void updateCdcRequiredFlagForSubOrdinateInspItem(String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount) {

		boolean subordinateInspItemExists = inspDataCollectionDao.selectInspOrderSubordinateInspItemExist(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		if(subordinateInspItemExists){
			inspDataCollectionDao.updateCdcRequiredFlag("N", "PENDING", inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		}

	}

	protected void reActivateInspItemsWithSameGroup(String inspOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String userName){

		Number inspectionItemGrouping = inspDataCollectionDao.selectInspectionItemGrouping(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		if(inspectionItemGrouping != null){
			List inspectionItemWithSameGroupList = inspDataCollectionDao.selectInspectionItemWithSameGroup(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemGrouping);
			Iterator inspectionItemWithSameGroupIt = inspectionItemWithSameGroupList.listIterator();
			while(inspectionItemWithSameGroupIt.hasNext()){
				Map inspectionItemWithSameGroupMap = (Map)inspectionItemWithSameGroupIt.next();
				String inspItemIdWithSameGroup = (String)inspectionItemWithSameGroupMap.get("INSP_ITEM_ID");
				Number inspItemCountWithSameGroup = (Number)inspectionItemWithSameGroupMap.get("INSP_ITEM_COUNT");

				// Check not to open active discrepancy items
				List discrepancyItemList = discrepancyDao.selectDiscrepancyItemsHavingSameInspItem(inspOrderId, inspectionStepId, inspItemIdWithSameGroup, inspItemCountWithSameGroup);

				if(!(discrepancyItemList.size() > 0)){
					inspDataCollectionDao.updateInspItemStatusWithSameGroup(userName, "ACTIVE", inspOrderId, inspectionStepId, itemId, inspItemIdWithSameGroup, inspItemCountWithSameGroup); 						 
					inspDataCollectionDao.updateInspOrderInspItemDCStatusForRejectedItems("ACTIVE", userName, inspOrderId, inspectionStepId, itemId, inspItemIdWithSameGroup, inspItemCountWithSameGroup);
				}
			}
		}
	}
	
	public void executeInspectionOrderItemDCOverride(String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,String slotId, String unitId, String actualInspectionMethod, String charDcValue, String inspItemBooleanValue, String cdcTextValue, String notes, String inspItemDatColStatus, String format, String inspectionItemStatus, String certification,Number inspItemSequenceNumber,String resultId,String fileName,byte[] fileData,
			String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3,String ucfInspOrderInspItemDCVch4, String  ucfInspOrderInspItemDCVch5, String ucfInspOrderInspItemDCVch6, String  ucfInspOrderInspItemDCVch7,
			String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9, String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11, String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14,
			String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1,Number ucfInspOrderInspItemDCNumber2, Number ucfInspOrderInspItemDCNumber3,Number ucfInspOrderInspItemDCNumber4, Number ucfInspOrderInspItemDCNumber5,
			Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5, String  ucfInspOrderInspItemDCFlag1,
			String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4, String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551, String ucfInspOrderInspItemDCVch2552,
			String ucfInspOrderInspItemDCVch2553,String ucfInspOrderInspItemDCVch40001,String ucfInspOrderInspItemDCVch40002) {

		message.setUserMessage("");
		String userName = ContextUtil.getUsername();
		String certificationNo = null;
		String stdDatColId = "";
		String selectableFlag = "N";		
		// Check for mandatory fields
		validator.checkMandatoryField("Comments", notes);
		validator.checkUserPrivilege("OVERRIDE_RESULT");
		raiseErrorIfHoldExists(inspOrderId,inspectionStepId);
		// validating user certification
		checkCertification(inspOrderId, inspectionStepId, null, null, null, certification);
		Map inspectionItemInfo = inspDataCollectionDao.selectInspectionItemInformation(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		String dataCollectionType = (String)inspectionItemInfo.get("DAT_COL_TYPE");
		String uom = (String)inspectionItemInfo.get("UOM");
		if(StringUtils.isNotEmpty(certification)){
			// Select certification no
			certificationNo = userCertificationDao.selectCertNo(userName, certification);
		}

		// Check validity of unit
		String unitStatus = checkDataCollectionUnitStatus(inspOrderId, itemId, unitId);
		if(StringUtils.equalsIgnoreCase(inspItemDatColStatus, "Rejected")){
			message.raiseError("MFI_7AEC371A873673C0E04400144FA7B7D2");
		}

		if(StringUtils.isNotEmpty(dataCollectionType)){
			Map datColTypeInformation = inspDataCollectionDao.selectDatColTypeInformation(dataCollectionType);
			selectableFlag = (String)datColTypeInformation.get("SELECTABLE_DC_FLAG");
			stdDatColId = (String)datColTypeInformation.get("STD_DATCOL_ID");	
		}
		
		charDcValue = formatAndValidateDCValue(charDcValue,cdcTextValue,format,fileName,fileData,uom,selectableFlag,inspItemBooleanValue,resultId,stdDatColId);

		boolean cdcTextFlag = false;
		if (StringUtils.equalsIgnoreCase(format, "Text")){
			cdcTextFlag = true;
		}

		if(StringUtils.isNotEmpty(charDcValue) || StringUtils.isNotEmpty(inspItemBooleanValue) || StringUtils.isNotEmpty(cdcTextValue) ){

			// check validity of result_id
			List sqlIdResultList = new ArrayList();
			raiseErrorForInvalidResultOfResultId(charDcValue, resultId, sqlIdResultList);

			String oldCDCValue = null;
			String oldCDCTextValue = null;
			Number sampleNo = 0; 
			Number occuranceNo = 0;
			String oldLastAction= null;
			String trackerID = inspDataCollectionDao.selectNextSoluminaSequence();
			String inspStepStatus = inspDataCollectionDao.selectInspStepStatus(inspOrderId, inspectionStepId);

			String slotIds = null ;

			// Format the slot ids as a quoted, comma separated list
			if(StringUtils.isNotEmpty(slotId)){
				slotIds ="'" + slotId.replace("'", "''").replaceAll(";", "','")+ "'";
			}

			List inspDataCollectionInfo = inspDataCollectionDao.selectInspItemDataCollectionInformation(inspOrderId, inspectionStepId,itemId, inspectionItemId, inspectionItemCount,slotIds);
			ListIterator itrinspDataCollectionInfo = inspDataCollectionInfo.listIterator();
			while(itrinspDataCollectionInfo.hasNext()){
				Map itrinspDataCollectionInfoMap = (Map)itrinspDataCollectionInfo.next();
				oldCDCValue = (String) itrinspDataCollectionInfoMap.get("CDC_VALUE");
				oldCDCTextValue = (String) itrinspDataCollectionInfoMap.get("CDC_TEXT_VALUE");
				sampleNo = (Number) itrinspDataCollectionInfoMap.get("SAMPLE_NO");
				oldLastAction = (String) itrinspDataCollectionInfoMap.get("LAST_ACTION");
			}
			
			inspDataCollectionDao.updateInspectionItemDataCollectionWithStatus(actualInspectionMethod, "N", charDcValue, notes, certificationNo, userName, cdcTextFlag,ucfInspOrderInspItemDCVch1,ucfInspOrderInspItemDCVch2,ucfInspOrderInspItemDCVch3,
					ucfInspOrderInspItemDCVch4,ucfInspOrderInspItemDCVch5,ucfInspOrderInspItemDCVch6,ucfInspOrderInspItemDCVch7,ucfInspOrderInspItemDCVch8,ucfInspOrderInspItemDCVch9,
					ucfInspOrderInspItemDCVch10,ucfInspOrderInspItemDCVch11,ucfInspOrderInspItemDCVch12,ucfInspOrderInspItemDCVch13,ucfInspOrderInspItemDCVch14,ucfInspOrderInspItemDCVch15,
					ucfInspOrderInspItemDCNumber1,ucfInspOrderInspItemDCNumber2,ucfInspOrderInspItemDCNumber3,ucfInspOrderInspItemDCNumber4,ucfInspOrderInspItemDCNumber5,
					ucfInspOrderInspItemDCDate1,ucfInspOrderInspItemDCDate2,ucfInspOrderInspItemDCDate3,ucfInspOrderInspItemDCDate4,ucfInspOrderInspItemDCDate5,
					ucfInspOrderInspItemDCFlag1,ucfInspOrderInspItemDCFlag2,ucfInspOrderInspItemDCFlag3,ucfInspOrderInspItemDCFlag4,ucfInspOrderInspItemDCFlag5,
					ucfInspOrderInspItemDCVch2551,ucfInspOrderInspItemDCVch2552,ucfInspOrderInspItemDCVch2553,ucfInspOrderInspItemDCVch40001,ucfInspOrderInspItemDCVch40002,inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,slotId);

			updateRelatedInspItemsForValidResult(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId, unitId, charDcValue,cdcTextValue, notes, userName, certificationNo, unitStatus, oldCDCValue, oldCDCTextValue, sampleNo, occuranceNo, trackerID, inspStepStatus);

		}
		// Refresh DC execution related containers and Data pages.
		event.refresh_alias("SQADcExecutionEmbed");
		event.refreshDataPages();
	}

	protected void updateRelatedInspItemsForValidResult(String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String slotId, String unitId, String charDcValue,String cdcTextValue,String notes,
			String userName, String certificationNo, String unitStatus, String oldCDCValue, String oldCDCTextValue, Number sampleNo, Number occuranceNo, String trackerID, String inspStepStatus) {

		String validResult = inspDataCollectionDao.selectInspOrderItemValidResult(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId);
		if(StringUtils.equalsIgnoreCase(validResult, "Done")){
			inspDataCollectionDao.updateInspOrderInspStepInspItemDcOvverride(userName, inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId, StringUtils.upperCase("Override"));    
			inspDataCollectionDao.updateInspectionOrderItems("COMPLETE", userName, inspOrderId, itemId, inspectionStepId, inspectionItemId, inspectionItemCount, "NONE");
			if(!(StringUtils.equalsIgnoreCase(oldCDCValue, charDcValue) && StringUtils.equalsIgnoreCase(oldCDCTextValue, cdcTextValue)) && (StringUtils.equalsIgnoreCase(inspStepStatus,"CLOSE") || StringUtils.equalsIgnoreCase(inspStepStatus,"Force Close") || StringUtils.equalsIgnoreCase(inspStepStatus,"Skipped") )){
				inspDataCollectionDao.insertInspItemOverideDataCollection(trackerID, inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId, "INSERTED", sampleNo, occuranceNo, oldCDCValue, unitId, oldCDCTextValue, notes, certificationNo, userName);
			}
		}else{
			message.raiseError("MFI_891FB5168DE34B8783118D46F3B468FD");
		}
	}
}
