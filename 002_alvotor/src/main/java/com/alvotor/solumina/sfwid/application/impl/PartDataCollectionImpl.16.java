package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection{


	@Reference
	private IValidator validator = null;

	@Reference
	protected ISerialOperationOfd serialOperationOfd = null;

	@Reference
	protected IParse parse = null;

	@Reference
	private IPartDao partDao = null;

	@Reference
	protected IWrapUtils wrapUtils = null;



	/**
	 * This method is used to calculate actual quantity.
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param parentLotId
	 * @param parentSerialId
	 * @param plannedItemId
	 * @param referenceDesignator
	 * @param partDataCollectionId
	 * @param plannedItemQuantity
	 * @param serialFlag
	 * @param actualQuantity
	 * @return actualQuantity
	 */
	@Override
	public Number calculateActualQuantity(String orderId, Number operationKey,Number stepKey,
			String parentLotId, String parentSerialId, String plannedItemId, String referenceDesignator,
			String partDataCollectionId,Number plannedItemQuantity,String serialFlag,Number actualQuantity) {

		if(StringUtils.isEmpty(serialFlag)||StringUtils.equalsIgnoreCase(serialFlag, "N")){
			// The incoming actualQuantity is ignored on this path; it is always replaced by the
			// service result and then by the remainder or null.
			actualQuantity = serialOperationOfd.getActualQuantity(orderId,operationKey,stepKey,parentSerialId,parentLotId,
					plannedItemId,referenceDesignator,partDataCollectionId);
			if(null!=actualQuantity && null!=plannedItemQuantity) {
				// Non-serial path: the value returned is what remains to collect, planned quantity
				// minus what the service reports, not the collected amount. Example: planned 10
				// and reported 4 gives 6.0 as a Double.
				actualQuantity = new Double(plannedItemQuantity.doubleValue()-actualQuantity.doubleValue());
			}else{
				// A null from the service or a null planned quantity yields null rather than zero,
				// so callers must handle a missing quantity.
				actualQuantity = null;
			}
		}else if(StringUtils.equalsIgnoreCase(serialFlag, "Y")){
			// A serial flag of "Y" in any case always yields exactly one, since each serial unit
			// is collected singly.
			actualQuantity = NumberUtils.INTEGER_ONE;
		}
		// Any serialFlag other than empty, "N" or "Y" falls through both branches and returns the
		// caller's actualQuantity unchanged.
		return actualQuantity;
	}

	/**
	 * This method is used for finding the unncessary parameters on basis of work order control.
	 * @param stepKey
	 * @param spoolFlag
	 * @param spoolNumber
	 * @param stepNumber
	 * @param hideParams
	 * @param orderControl
	 * @param orderControlList
	 * @return hideParams
	 */
	@Override
	public String hideUnnecessaryParamsBasedOnWorkOrderControl(Number stepKey,String spoolFlag,String spoolNumber,
			String stepNumber,String hideParams,String orderControl,ArrayList orderControlList){
		String tempSpoolNumber = null;
		// Controls found in orderControlList are matched against the suffixed names ("SERIAL1",
		// "LOT1", ...); other controls use the plain names below. A control matching neither set
		// appends nothing here.
		if(orderControlList.contains(orderControl)){
			if(StringUtils.equalsIgnoreCase(orderControl,"NONE")){
				// These tokens are appended with no leading comma, so hideParams is expected to be
				// empty or already end in a separator.
				hideParams+="SERIAL_NO,LOT_NO";
			}else if(StringUtils.equalsIgnoreCase(orderControl,"SERIAL1")){
				hideParams+="LOT_NO,ORDER_NO";
			}else if(StringUtils.equalsIgnoreCase(orderControl,"LOT1")){
				hideParams+="SERIAL_NO,ORDER_NO";
			}else if(StringUtils.equalsIgnoreCase(orderControl,"SERIAL-LOT1")){
				hideParams+="ORDER_NO";
			}
		}else{
			if(StringUtils.equalsIgnoreCase(orderControl,"SERIAL")||StringUtils.equalsIgnoreCase(orderControl,"SERIAL-LOT")){
				if(StringUtils.equalsIgnoreCase(orderControl,"SERIAL")){
					hideParams+="LOT_NO,ORDER_NO";
				}else if(StringUtils.equalsIgnoreCase(orderControl,"SERIAL-LOT")){
					hideParams+="ORDER_NO";
				}
			}else if(StringUtils.equalsIgnoreCase(orderControl,"LOT")){
				hideParams+="SERIAL_NO,ORDER_NO";
			}
		}
		// A step is treated as absent when it has no number or its key is -1; stepKey must not be
		// null here or intValue throws.
		if(StringUtils.isEmpty(stepNumber)||stepKey.intValue() == -1)
			hideParams +=",STEP_NO";
		// An empty or null spool number is normalised to "N/A" so both cases share the hide test
		// below.
		tempSpoolNumber = StringUtils.defaultIfEmpty(spoolNumber,"N/A");
		// The spool column stays visible whenever the spool flag is "Y", even if no spool number
		// exists yet.
		if(StringUtils.equalsIgnoreCase(tempSpoolNumber,"N/A") && !StringUtils.equalsIgnoreCase(spoolFlag,"Y")){
			hideParams +=",SPOOL_NO";
		}
		return hideParams;
	}

	/**
	 * This method is used to prepare update params for override part data collection.
	 * @param orderId
	 * @param parentLotId
	 * @param parentSerialId
	 * @param plannedItemId
	 * @param referenceDesignator
	 * @param partDataCollectionId
	 * @param uidItemFlag
	 * @param parentSerialNumber
	 * @param partNumber
	 * @param partChange
	 * @param uom
	 * @param parentLotNumber
	 * @param partAction
	 * @param itemNotes
	 * @param scrapFlag
	 * @param returnToVendorFlag
	 * @param returnToInventoryFlag
	 * @param uidLabel
	 * @param orderNumber
	 * @param tempInstalledPartNumber
	 * @param tempInstalledPartChange
	 * @param orderControlIsSerial
	 * @param parameters
	 * @param tempOperationKey
	 * @param tempStepKey
	 * @param tempPlannedItemQuantity
	 * @param tempActualQuantity
	 * @return parameters
	 */
	@Override
	public String getParamsForOverridePartDataCollection(String orderId, String parentLotId,String parentSerialId, String plannedItemId,String referenceDesignator,
			String partDataCollectionId, String uidItemFlag,String parentSerialNumber, String partNumber, String partChange,String uom,String parentLotNumber,
			String partAction,String itemNotes,String scrapFlag,String returnToVendorFlag,String returnToInventoryFlag,String uidLabel,String orderNumber,
			String tempInstalledPartNumber,String tempInstalledPartChange,String orderControlIsSerial,String parameters,String tempOperationKey,
			String tempStepKey,String tempPlannedItemQuantity,String tempActualQuantity){

		// Builds one comma-separated NAME=value string appended to the caller's parameters. Text
		// values go through wrapUtils.wrapValue, while the ids, keys, ORDER_NO and
		// ORDER_CONTROL_IS_SERIAL are concatenated raw, so a null there becomes the text "null".
		// The first token has no leading comma, so parameters should be empty or end with a
		// separator.
		parameters += "ORDER_ID=" + orderId +",OPER_KEY=" +tempOperationKey+",STEP_KEY=" +tempStepKey+
				",LOT_ID="+parentLotId +",SERIAL_ID="+parentSerialId +",SERIAL_NO="+wrapUtils.wrapValue(parentSerialNumber)+
				",PLND_ITEM_ID="+wrapUtils.wrapValue(plannedItemId)+",ASGND_ITEM_ID="+wrapUtils.wrapValue(plannedItemId)+
				",ALT_COMP_PART_NO="+wrapUtils.wrapValue(tempInstalledPartNumber)+
				",ALT_COMP_PART_CHG="+wrapUtils.wrapValue(tempInstalledPartChange)+
				",COMP_REF_DES="+wrapUtils.wrapValue(referenceDesignator)+
				",COMP_PART_NO="+wrapUtils.wrapValue(partNumber)+
				",COMP_PART_CHG="+wrapUtils.wrapValue(partChange)+",COMP_UOM="+wrapUtils.wrapValue(uom)+
				",PLND_ITEM_QTY="+wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(tempPlannedItemQuantity))+
				",ORDER_CONTROL_IS_SERIAL="+orderControlIsSerial +",ACTUAL_QTY="+wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(tempActualQuantity))+
				",ITEM_NOTES="+wrapUtils.wrapValue(itemNotes)+
				",BUTTON_FLAG=N,CALLED_FROM=OVERRIDE_SKIP"+
				",ORDER_NO="+orderNumber+
				",LOT_NO="+wrapUtils.wrapValue(parentLotNumber)+
				",PART_ACTION="+wrapUtils.wrapValue(partAction)+
				",PART_DAT_COL_ID="+wrapUtils.wrapValue(partDataCollectionId)+
				",SCRAP_FLAG="+wrapUtils.wrapValue(scrapFlag)+
				",RETURN_TO_VENDOR="+wrapUtils.wrapValue(returnToVendorFlag)+
				",RETURN_TO_INVENTORY_FLAG="+wrapUtils.wrapValue(returnToInventoryFlag)+
				",UID_LABEL="+wrapUtils.wrapValue(uidLabel)+
				",UID_ITEM_FLAG="+wrapUtils.wrapValue(uidItemFlag);
		return parameters;
	}

	/**
	 * This method is used to prepare update params for update Part data collection
	 * @param orderId
	 * @param operationKey
	 * @param plannedItemId
	 * @param referenceDesignator
	 * @param partDataCollectionId
	 * @param spoolFlag
	 * @param expirationFlag
	 * @param optDC1Flag
	 * @param optDC2Flag
	 * @param optDC3Flag
	 * @param optDC4Flag
	 * @param componentSerialFlag
	 * @param componentLotFlag
	 * @param uidItemFlag
	 * @param parentSerialNumber
	 * @param partNumber
	 * @param partChange
	 * @param uom
	 * @param serialNumber
	 * @param lotNumber
	 * @param spoolNumber
	 * @param stagingLocation
	 * @param comments
	 * @param optionalDcValue1
	 * @param optionalDcValue2
	 * @param optionalDcValue3
	 * @param operationNumber
	 * @param stepNumber
	 * @param removeFlag
	 * @param partTitle
	 * @param assignedItemId
	 * @param asWorkedBomIdTemp
	 * @param parentLotNumber
	 * @param partAction
	 * @param removeAction
	 * @param ucfAsWorkedBomVch1
	 * @param ucfAsWorkedBomVch2
	 * @param ucfAsWorkedBomVch3
	 * @param ucfAsWorkedBomVch4
	 * @param ucfAsWorkedBomVch5
	 * @param ucfAsWorkedBomVch6
	 * @param ucfAsWorkedBomVch7
	 * @param ucfAsWorkedBomVch8
	 * @param ucfAsWorkedBomVch9
	 * @param ucfAsWorkedBomVch10
	 * @param ucfAsWorkedBomVch11
	 * @param ucfAsWorkedBomVch12
	 * @param ucfAsWorkedBomVch13
	 * @param ucfAsWorkedBomVch14
	 * @param ucfAsWorkedBomVch15
	 * @param ucfAsWorkedBomNum1
	 * @param ucfAsWorkedBomNum2
	 * @param ucfAsWorkedBomNum3
	 * @param ucfAsWorkedBomNum4
	 * @param ucfAsWorkedBomNum5
	 * @param ucfAsWorkedBomDate1
	 * @param ucfAsWorkedBomDate2
	 * @param ucfAsWorkedBomDate3
	 * @param ucfAsWorkedBomDate4
	 * @param ucfAsWorkedBomDate5
	 * @param ucfAsWorkedBomFlag1
	 * @param ucfAsWorkedBomFlag2
	 * @param ucfAsWorkedBomFlag3
	 * @param ucfAsWorkedBomFlag4
	 * @param ucfAsWorkedBomFlag5
	 * @param ucfAsWorkedBomVch2551
	 * @param ucfAsWorkedBomVch2552
	 * @param ucfAsWorkedBomVch2553
	 * @param ucfAsWorkedBomVch40001
	 * @param ucfAsWorkedBomVch40002
	 * @param scrapFlag
	 * @param returnToVendorFlag
	 * @param returnToInventoryFlag
	 * @param dispostionInstructionFlag
	 * @param requiredExternalProcessingFlag
	 * @param replaceDiffPartFlag
	 * @param uidLabel
	 * @param removeFromPart
	 * @param removeFromPartSerialNo
	 * @param removeFromPartLotNo
	 * @param partLineNoString
	 * @param replacementPartNo
	 * @param replacementPartRev
	 * @param tempExpirationDate
	 * @param tempOptionalDcValue4
	 * @param orderNumber
	 * @param tempPartQuantity
	 * @param asgndWorkLoc
	 * @param tempInstalledPartNumber
	 * @param tempInstalledPartChange
	 * @param orderControlIsSerial
	 * @param parameters
	 * @return parameters
	 */
	@Override
	public String getParamsForUpdatePartDataCollection(String orderId, Number operationKey,String plannedItemId, String referenceDesignator,
			String partDataCollectionId, String spoolFlag, String expirationFlag,
			String optDC1Flag,String optDC2Flag,String optDC3Flag,String optDC4Flag,
			String componentSerialFlag,String componentLotFlag,String uidItemFlag,
			String parentSerialNumber,String partNumber,String partChange,String uom,
			String serialNumber,String lotNumber,String spoolNumber,String stagingLocation,
			String comments,String optionalDcValue1,String optionalDcValue2,String optionalDcValue3,
			String operationNumber,String stepNumber,String removeFlag,String partTitle,String assignedItemId,
			String asWorkedBomIdTemp,String parentLotNumber,String partAction,String removeAction,
			String ucfAsWorkedBomVch1,String ucfAsWorkedBomVch2,String ucfAsWorkedBomVch3,String ucfAsWorkedBomVch4,
			String ucfAsWorkedBomVch5,String ucfAsWorkedBomVch6,String ucfAsWorkedBomVch7,String ucfAsWorkedBomVch8,
			String ucfAsWorkedBomVch9,String ucfAsWorkedBomVch10,String ucfAsWorkedBomVch11,String ucfAsWorkedBomVch12,
			String ucfAsWorkedBomVch13,String ucfAsWorkedBomVch14,String ucfAsWorkedBomVch15,Number ucfAsWorkedBomNum1,
			Number ucfAsWorkedBomNum2,Number ucfAsWorkedBomNum3,Number ucfAsWorkedBomNum4,Number ucfAsWorkedBomNum5,
			Date ucfAsWorkedBomDate1,Date ucfAsWorkedBomDate2,Date ucfAsWorkedBomDate3,Date ucfAsWorkedBomDate4,
			Date ucfAsWorkedBomDate5,String ucfAsWorkedBomFlag1,String ucfAsWorkedBomFlag2,String ucfAsWorkedBomFlag3,
			String ucfAsWorkedBomFlag4,String ucfAsWorkedBomFlag5,String ucfAsWorkedBomVch2551,String ucfAsWorkedBomVch2552,
			String ucfAsWorkedBomVch2553,String ucfAsWorkedBomVch40001,String ucfAsWorkedBomVch40002,String scrapFlag,
			String returnToVendorFlag,String returnToInventoryFlag,String dispostionInstructionFlag,String requiredExternalProcessingFlag,
			String replaceDiffPartFlag,String uidLabel,String removeFromPart,String removeFromPartSerialNo,String removeFromPartLotNo,
			String partLineNoString,String replacementPartNo,String replacementPartRev,
			String tempExpirationDate,String tempOptionalDcValue4,String orderNumber,String tempPartQuantity,
			String asgndWorkLoc,String tempInstalledPartNumber,String tempInstalledPartChange,String orderControlIsSerial,String parameters){

		// Unlike the override variant, this string starts with a comma, so parameters should
		// already hold at least one entry. OPER_NO, STEP_NO, the flag values, the item ids,
		// PART_ACTION, the UCF numbers and dates and ORDER_ID/OPER_KEY are appended unwrapped; a
		// null becomes "null" and a Date uses its toString form.
		parameters += ",AS_WORKED_BOM_ID=" + wrapUtils.wrapValue(asWorkedBomIdTemp) + ",PART_DAT_COL_ID=" + wrapUtils.wrapValue(partDataCollectionId)+",SERIAL_NO="+wrapUtils.wrapValue(parentSerialNumber)+
				",COMP_PART_NO="+wrapUtils.wrapValue(partNumber)+",COMP_PART_CHG="+wrapUtils.wrapValue(partChange)+",COMP_REF_DES="+wrapUtils.wrapValue(referenceDesignator)+
				",REF_DES="+wrapUtils.wrapValue(referenceDesignator)+",PART_QTY="+wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(tempPartQuantity))+
				",COMP_UOM="+wrapUtils.wrapValue(uom)+",COMP_SERIAL_NO="+
				wrapUtils.wrapValue(serialNumber)+",COMP_LOT_NO="+wrapUtils.wrapValue(lotNumber)+",SPOOL_NO="+wrapUtils.wrapValue(spoolNumber)+",EXP_DATE="+
				wrapUtils.wrapValue(tempExpirationDate)+",OPT_DC1_VALUE="+wrapUtils.wrapValue(optionalDcValue1)+",OPT_DC2_VALUE="+
				wrapUtils.wrapValue(optionalDcValue2)+",OPT_DC3_VALUE="+wrapUtils.wrapValue(optionalDcValue3)+",OPT_DC4_VALUE="+wrapUtils.wrapValue(tempOptionalDcValue4)+
				",UID_ITEM_FLAG="+wrapUtils.wrapValue(uidItemFlag)+",ALT_COMP_PART_NO="+wrapUtils.wrapValue(tempInstalledPartNumber)+",ALT_COMP_PART_CHG="+
				wrapUtils.wrapValue(tempInstalledPartChange)+",STAGING_LOCATION="+wrapUtils.wrapValue(stagingLocation)+",COMMENTS="+
				wrapUtils.wrapValue(comments)+",ORDER_NO="+wrapUtils.wrapValue(orderNumber)+",OPER_NO="+operationNumber+",STEP_NO="+stepNumber+
				",LOT_NO="+wrapUtils.wrapValue(parentLotNumber)+",REMOVE_FLAG="+removeFlag+",PART_TITLE="+wrapUtils.wrapValue(partTitle)+
				",SERIAL_FLAG="+componentSerialFlag+",LOT_FLAG="+componentLotFlag+",SPOOL_FLAG="+spoolFlag+
				",EXP_FLAG="+expirationFlag+",OPT_DC1_FLAG="+optDC1Flag+",OPT_DC2_FLAG="+optDC2Flag+
				",OPT_DC3_FLAG="+optDC3Flag+",OPT_DC4_FLAG="+optDC4Flag+",ASGND_ITEM_ID="+assignedItemId+
				",PLND_ITEM_ID="+plannedItemId+",PART_ACTION="+partAction+",UCF_ASWRKD_BOM_VCH1="+wrapUtils.wrapValue(ucfAsWorkedBomVch1)+
				",UCF_ASWRKD_BOM_VCH2="+wrapUtils.wrapValue(ucfAsWorkedBomVch2)+",UCF_ASWRKD_BOM_VCH3="+wrapUtils.wrapValue(ucfAsWorkedBomVch3)+",UCF_ASWRKD_BOM_VCH4="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch4)+",UCF_ASWRKD_BOM_VCH5="+wrapUtils.wrapValue(ucfAsWorkedBomVch5)+",UCF_ASWRKD_BOM_VCH6="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch6)+",UCF_ASWRKD_BOM_VCH7="+wrapUtils.wrapValue(ucfAsWorkedBomVch7)+",UCF_ASWRKD_BOM_VCH8="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch8)+",UCF_ASWRKD_BOM_VCH9="+wrapUtils.wrapValue(ucfAsWorkedBomVch9)+",UCF_ASWRKD_BOM_VCH10="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch10)+",UCF_ASWRKD_BOM_VCH11="+wrapUtils.wrapValue(ucfAsWorkedBomVch11)+",UCF_ASWRKD_BOM_VCH12="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch12)+",UCF_ASWRKD_BOM_VCH13="+wrapUtils.wrapValue(ucfAsWorkedBomVch13)+",UCF_ASWRKD_BOM_VCH14="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch14)+",UCF_ASWRKD_BOM_VCH15="+wrapUtils.wrapValue(ucfAsWorkedBomVch15)+",UCF_ASWRKD_BOM_NUM1="+
				ucfAsWorkedBomNum1+",UCF_ASWRKD_BOM_NUM2="+ucfAsWorkedBomNum2+",UCF_ASWRKD_BOM_NUM3="+ucfAsWorkedBomNum3+
				",UCF_ASWRKD_BOM_NUM4="+ucfAsWorkedBomNum4+",UCF_ASWRKD_BOM_NUM5="+ucfAsWorkedBomNum5+",UCF_ASWRKD_BOM_DATE1="+ucfAsWorkedBomDate1+
				",UCF_ASWRKD_BOM_DATE2="+ucfAsWorkedBomDate2+",UCF_ASWRKD_BOM_DATE3="+ucfAsWorkedBomDate3+",UCF_ASWRKD_BOM_DATE4="+ucfAsWorkedBomDate4+
				",UCF_ASWRKD_BOM_DATE5="+ucfAsWorkedBomDate5+",UCF_ASWRKD_BOM_FLAG1="+wrapUtils.wrapValue(ucfAsWorkedBomFlag1)+",UCF_ASWRKD_BOM_FLAG2="+
				wrapUtils.wrapValue(ucfAsWorkedBomFlag2)+",UCF_ASWRKD_BOM_FLAG3="+wrapUtils.wrapValue(ucfAsWorkedBomFlag3)+",UCF_ASWRKD_BOM_FLAG4="+
				wrapUtils.wrapValue(ucfAsWorkedBomFlag4)+",UCF_ASWRKD_BOM_FLAG5="+wrapUtils.wrapValue(ucfAsWorkedBomFlag5)+",UCF_ASWRKD_BOM_VCH255_1="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch2551)+",UCF_ASWRKD_BOM_VCH255_2="+wrapUtils.wrapValue(ucfAsWorkedBomVch2552)+",UCF_ASWRKD_BOM_VCH255_3="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch2553)+",UCF_ASWRKD_BOM_VCH4000_1="+wrapUtils.wrapValue(ucfAsWorkedBomVch40001)+
				",UCF_ASWRKD_BOM_VCH4000_2="+wrapUtils.wrapValue(ucfAsWorkedBomVch40002)+",UID_LABEL="+wrapUtils.wrapValue(uidLabel)+
				",REMOVE_FROM_PART="+wrapUtils.wrapValue(removeFromPart)+",REMOVE_FROM_PART_SERIAL_NO="+
				wrapUtils.wrapValue(removeFromPartSerialNo)+",REMOVE_FROM_PART_LOT_NO="+
				wrapUtils.wrapValue(removeFromPartLotNo)+",SCRAP_FLAG="+wrapUtils.wrapValue(scrapFlag)+
				",RETURN_TO_VENDOR="+wrapUtils.wrapValue(returnToVendorFlag)+
				",RETURN_TO_INVENTORY_FLAG="+wrapUtils.wrapValue(returnToInventoryFlag)+
				",DISP_INSTR_FLAG="+wrapUtils.wrapValue(dispostionInstructionFlag)+
				",REQUIRE_EXT_PROCESSING_FLAG="+wrapUtils.wrapValue(requiredExternalProcessingFlag) +
				",REPLACE_WITH_DIFF_PART_FLAG="+wrapUtils.wrapValue(replaceDiffPartFlag)+
				",REMOVE_ACTION="+wrapUtils.wrapValue(removeAction)+
				",ORDER_CONTROL_IS_SERIAL="+orderControlIsSerial+
				",PART_LINE_NO=" + wrapUtils.wrapValue(partLineNoString) +
				",REPLACEMENT_PART_NO=" + wrapUtils.wrapValue(replacementPartNo) +
				",REPLACEMENT_PART_CHG=" + wrapUtils.wrapValue(replacementPartRev) +
				",WORK_LOC="+wrapUtils.wrapValue(asgndWorkLoc)+",ORDER_ID=" + orderId +
				",OPER_KEY=" + operationKey;
		return parameters;
	}

	/**
	 * This method is used to select the lots from the lookup list
	 * @param orderId
	 * @param operKey
	 * @param stepKey
	 * @param datColId
	 * @param crossOrderFlag
	 * @param skipFlag
	 * @param whereClause
	 * @return List of lot numbers.
	 */
	public List<Map<String,Object>> selectPartDCLotLookupList(String orderId,Number operKey,Number stepKey,
			String datColId, String crossOrderFlag, String skipFlag, String whereClause) {
		List<Map<String,Object>> lotNoList = new ArrayList<Map<String,Object>>();

		// The DAO is queried only when the LOT lookup is visible for the order; otherwise the list
		// stays empty.
		if (isLookupVisible(orderId,"LOT") ) {
			// With crossOrderFlag set, the lookup may span several orders passed as a
			// comma-separated id list.
			String orderIdCommaSeparated = getOrderIdCommaSeparated(orderId , operKey, crossOrderFlag);
			lotNoList = partDao.selectLotLookupList(orderIdCommaSeparated,operKey,stepKey,datColId,skipFlag,whereClause);
		}
		// An empty result becomes one row with null columns, so the caller always gets at least
		// one row with the expected keys.
		if(lotNoList.isEmpty()){	
			Map<String,Object> row = new HashMap<String, Object>();
			row.put("LOT_NO", null);
			row.put("ORDER_NO", null);
			row.put("SECURITY_GROUP", null);		
			lotNoList.add(row);
		}
		return lotNoList ;
	} 

	/**
	 * This method is used to select the order from the lookup list
	 * @param orderId
	 * @param operKey
	 * @param stepKey
	 * @param datColId
	 * @param crossOrderFlag
	 * @param skipFlag
	 * @param whereClause
	 * @return List of order numbers.
	 */
	public List<Map<String,Object>> selectPartDCOrderLookupList(String orderId,Number operKey,Number stepKey,
			String datColId, String crossOrderFlag, String skipFlag, String whereClause) {
		List<Map<String,Object>> orderNoList = new ArrayList<Map<String,Object>>();

		// The DAO is queried only when the ORDER lookup is visible for the order.
		if (isLookupVisible(orderId,"ORDER") ) {
			String orderIdCommaSeparated = getOrderIdCommaSeparated(orderId , operKey, crossOrderFlag);
			orderNoList = partDao.selectOrderLookupList(orderIdCommaSeparated,operKey,stepKey,datColId,skipFlag,whereClause);
		}
		// An empty result becomes one null row carrying the same keys as a real row.
		if(orderNoList.isEmpty()){	
			Map<String,Object> row = new HashMap<String, Object>();
			row.put("ORDER_NO", null);
			row.put("SECURITY_GROUP", null);		
			orderNoList.add(row);
		}

		return orderNoList ;
	} 

	/**
	 * Returns an empty map of new discrepancy info.
	 * @param createDiscMap
	 * @return Map.
	 */
	public Map getNewDiscrepancyInfo(Map createDiscMap){
		// The input map is not read; the result is always a new empty map.
		Map resultMap = new HashMap();

		return resultMap;
	}




	public void setValidator(IValidator validator) {
		this.validator = validator;
	}



	public void setSerialOperationOfd(ISerialOperationOfd serialOperationOfd) {
		this.serialOperationOfd = serialOperationOfd;
	}



	public void setParse(IParse parse) {
		this.parse = parse;
	}


	public void setPartDao(IPartDao partDao) {
		this.partDao = partDao;
	}

}
