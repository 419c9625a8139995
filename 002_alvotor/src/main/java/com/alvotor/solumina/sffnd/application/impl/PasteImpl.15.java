package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class PasteImpl implements IPaste {
	
	private Log logger = LogFactory.getLog(PasteImpl.class);
	private IPasteDao pasteDao = null;
	private IMessage message = null;
	private IStepDao stepDao = null;
	private IHtReferenceText htReferenceText = null;
	private IOperationDao operationDao = null;
	private IOrderDao orderDao = null;
	private IOrderDetails orderDetails = null;

	/**
	 * Copies the parts of a source operation step into a destination work order step,
	 * then refreshes the flags and orientation state of the copied items.
	 */
	@SuppressWarnings("unchecked")
	protected void widPartToWid(String copyItemReferenceId, String copyItemOrderId, Number copyItemOperationKey, Number copyItemStepKey, String widReferenceId, String widOrderId, Number widOperationKey, Number widStepKey, String copyItemBlock) {
		
		String userName = ContextUtil.getUsername();
		

		/* Get destination operation description */
		Map selectedOperationDetailsMap = pasteDao.selectOperationDescription(widOrderId, widOperationKey, new Integer(-1));
		String widOperationNo = (String) selectedOperationDetailsMap.get("OPER_NO");
		String operationStatus= (String) selectedOperationDetailsMap.get("OPER_STATUS");
		String alterationId = htReferenceText.getAlteration(widOrderId, widOperationKey);
		Number altCount = (Number)selectedOperationDetailsMap.get("ALT_COUNT");
		
		String widStepNo = operationDao.selectStepNumber(widOrderId,widOperationKey,widStepKey);

		Map operationFlagsResultMap = operationDao.selectOperationFlags(widOrderId,widOperationKey,NumberUtils.INTEGER_MINUS_ONE);
		String operationOrientationFlag = (String) operationFlagsResultMap.get("ORIENTATION_FLAG");
		String operationCrossOrderFlag = (String) operationFlagsResultMap.get("CROSS_ORDER_FLAG");
	
		boolean sameMBomChgBomNoexists = false;
		sameMBomChgBomNoexists = orderDao.selectSameMBomExists(copyItemOrderId, widOrderId);
		
		List copiedPartsInformationList = pasteDao.selectPartsInfo(copyItemReferenceId,copyItemOrderId,copyItemOperationKey,copyItemStepKey);
		ListIterator copiedPartsInformationIterator = copiedPartsInformationList.listIterator();
		
		/* Part information holders */
		String partDatColId = "";
		String plannedItemId = "";
		String referenceDesignator = "";
		String serialFlag = "";
		String lotFlag = "";
		String spoolFlag = "";
		String expirationFlag = "";
		String optDc1Flag = ""; 
		String optDc2Flag = "";
		String optDc3Flag = "";
		String optDc4Flag = "";
		String findNo = "";
		String partNo = "";
		String partChg = "";
		String stepNo = "";
		String operNo = "";
		Number stepKey = null;
		Number operKey = null;
		Number plndItemQty = NumberUtils.INTEGER_ONE;
		String partAction = "";
		Number refDesPrefRank = null;
		String itemNotes = "";
		String ucfPlanItemVch1 = "";
		String ucfPlanItemVch2 = "";
		String ucfPlanItemVch3 = "";
		String ucfPlanItemVch4 = "";
		String ucfPlanItemVch5 = "";
		String ucfPlanItemFlag1 = "";
		String ucfPlanItemFlag2 = "";
		Number ucfPlanItemNum1 = null;
		Number ucfPlanItemNum2 = null;
		String overConsumptionFlag = "";
		String orientationFlag = "";
		String crossOrderFlag = "";
		String optionalFlag = ""; 
		String itemCategory = "";
		String storeLocation = "";
		String unloadingPoint = "";
		String ucfPlanItemVch6 = "";
		String ucfPlanItemVch7 = "";
		String ucfPlanItemVch8 = "";
		String ucfPlanItemVch9 = "";
		String ucfPlanItemVch10 = "";
		String ucfPlanItemVch11 = "";
		String ucfPlanItemVch12 = "";
		String ucfPlanItemVch13 = "";
		String ucfPlanItemVch14 = "";
		String ucfPlanItemVch15 = "";
		Number ucfPlanItemNum3 = null;
		Number ucfPlanItemNum4 = null;
		Number ucfPlanItemNum5 = null;
		Date ucfPlanItemDate1 = null;
		Date ucfPlanItemDate2 = null; 
		Date ucfPlanItemDate3 = null;
		Date ucfPlanItemDate4 = null;
		Date ucfPlanItemDate5 = null;
		String ucfPlanItemFlag3 = "";
		String ucfPlanItemFlag4 = "";
		String ucfPlanItemFlag5 = "";
		String ucfPlanItemVch2551 = "";
		String ucfPlanItemVch2552 = "";
		String ucfPlanItemVch2553 = "";
		String ucfPlanItemVch40001 = "";
		String ucfPlanItemVch40002 = "";
		String itemRefId = "";
		String blockId = "";
		String suspectFlag = "";
		String slideId = "";
		String slideEmbeddedRefId = "";
		String uom = "";
		String removeAction = "";
		String utilizationRule = "";
		String trackable = "";
		String uidEntryName = null;
		String uidItemFlag = "N";
		String securityGroup = "";
		Number displayLineNo = null;
		String bomLineNo = null;
		String phantomKitPartNo = null;
		
		String copiedPlndItemAlterationId = null;
		String unitType = "";
		String effFrom = "";
		String effThru = "";
		Date effFromDate = null;
		Date effThruDate = null;
		Number copiedItemAlternationCount = null;
		String externalPLMNo = "";
		String externalERPNo = "";
		String replacementPartNo = "";
		String replacementPartChg = "";
		String bomCompId = "";
		
		
		while (copiedPartsInformationIterator.hasNext()) {	
			
			Map partInformationResultMap = (Map) copiedPartsInformationIterator.next();

			unitType = (String) partInformationResultMap.get("UNIT_TYPE");
			effFrom = (String) partInformationResultMap.get("EFF_FROM");
			effThru = (String) partInformationResultMap.get("EFF_THRU");
			effFromDate = (Date)partInformationResultMap.get("EFF_FROM_DATE");
			effThruDate = (Date)partInformationResultMap.get("EFF_THRU_DATE");
			partNo = (String) partInformationResultMap.get("PART_NO");
			displayLineNo = (Number) partInformationResultMap.get("DISPLAY_LINE_NO");
			
			partDatColId = (String) partInformationResultMap.get("PART_DAT_COL_ID");
			plannedItemId = (String) partInformationResultMap.get("PLND_ITEM_ID");
			referenceDesignator = (String) partInformationResultMap.get("REF_DES");
			serialFlag = (String) partInformationResultMap.get("SERIAL_FLAG");
			lotFlag = (String) partInformationResultMap.get("LOT_FLAG");
			spoolFlag = (String) partInformationResultMap.get("SPOOL_FLAG");
			expirationFlag = (String) partInformationResultMap.get("EXP_FLAG");
			optDc1Flag = (String) partInformationResultMap.get("OPT_DC1_FLAG");
			optDc2Flag = (String) partInformationResultMap.get("OPT_DC2_FLAG");
			optDc3Flag = (String) partInformationResultMap.get("OPT_DC3_FLAG");
			optDc4Flag = (String) partInformationResultMap.get("OPT_DC4_FLAG");
			findNo = (String) partInformationResultMap.get("FIND_NO");
			
			partNo = (String) partInformationResultMap.get("PART_NO");
			partChg = (String) partInformationResultMap.get("PART_CHG");
			stepNo = (String) partInformationResultMap.get("STEP_NO");
			operNo = (String) partInformationResultMap.get("OPER_NO");
			stepKey = (Number) partInformationResultMap.get("STEP_KEY"); 
			operKey = (Number) partInformationResultMap.get("OPER_KEY");
			plndItemQty = (Number) partInformationResultMap.get("PLND_ITEM_QTY");
			partAction = (String) partInformationResultMap.get("PART_ACTION");
			refDesPrefRank = (Number) partInformationResultMap.get("REF_DES_PREF_RANK");
			itemNotes = (String) partInformationResultMap.get("ITEM_NOTES");
			ucfPlanItemVch1 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH1");
			ucfPlanItemVch2 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH2");
			ucfPlanItemVch3 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH3");
			ucfPlanItemVch4 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH4");
			ucfPlanItemVch5 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH5");
			ucfPlanItemFlag1 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_FLAG1");
			ucfPlanItemFlag2 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_FLAG2");
			ucfPlanItemNum1 = (Number) partInformationResultMap.get("UCF_PLAN_ITEM_NUM1");
			ucfPlanItemNum2 = (Number) partInformationResultMap.get("UCF_PLAN_ITEM_NUM2");
			overConsumptionFlag = (String) partInformationResultMap.get("OVER_CONSUMPTION_FLAG");
			operationOrientationFlag = (String) partInformationResultMap.get("ORIENTATION_FLAG");
			operationCrossOrderFlag = (String) partInformationResultMap.get("CROSS_ORDER_FLAG");
			optionalFlag = (String) partInformationResultMap.get("OPTIONAL_FLAG"); 
			itemCategory = (String) partInformationResultMap.get("ITEM_CATEGORY");
			storeLocation = (String) partInformationResultMap.get("STORE_LOC");
			unloadingPoint = (String) partInformationResultMap.get("UNLOADING_POINT");
			ucfPlanItemVch6 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH6");
			ucfPlanItemVch7 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH7");
			ucfPlanItemVch8 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH8");
			ucfPlanItemVch9 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH9");
			ucfPlanItemVch10 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH10");
			ucfPlanItemVch11 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH11");
			ucfPlanItemVch12 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH12");
			ucfPlanItemVch13 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH13");
			ucfPlanItemVch14 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH14");
			ucfPlanItemVch15 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH15");
			ucfPlanItemNum3 = (Number) partInformationResultMap.get("UCF_PLAN_ITEM_NUM3");
			ucfPlanItemNum4 = (Number) partInformationResultMap.get("UCF_PLAN_ITEM_NUM4");
			ucfPlanItemNum5 = (Number) partInformationResultMap.get("UCF_PLAN_ITEM_NUM5");
			ucfPlanItemDate1 = (Date) partInformationResultMap.get("UCF_PLAN_ITEM_DATE1");
			ucfPlanItemDate2 = (Date) partInformationResultMap.get("UCF_PLAN_ITEM_DATE2"); 
			ucfPlanItemDate3 = (Date) partInformationResultMap.get("UCF_PLAN_ITEM_DATE3");
			ucfPlanItemDate4 = (Date) partInformationResultMap.get("UCF_PLAN_ITEM_DATE4");
			ucfPlanItemDate5 = (Date) partInformationResultMap.get("UCF_PLAN_ITEM_DATE5");
			ucfPlanItemFlag3 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_FLAG3");
			ucfPlanItemFlag4 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_FLAG4");
			ucfPlanItemFlag5 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_FLAG5");
			ucfPlanItemVch2551 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH255_1");
			ucfPlanItemVch2552 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH255_2");
			ucfPlanItemVch2553 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH255_3");
			ucfPlanItemVch40001 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH4000_1");
			ucfPlanItemVch40002 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH4000_2");
			itemRefId = (String) partInformationResultMap.get("REF_ID");
			blockId = (String) partInformationResultMap.get("BLOCK_ID"); 
			suspectFlag = (String) partInformationResultMap.get("SUSPECT_FLAG");
			slideId = (String) partInformationResultMap.get("SLIDE_ID");
			slideEmbeddedRefId = (String) partInformationResultMap.get("SLIDE_EMBEDDED_REF_ID");
			uom = (String) partInformationResultMap.get("UOM");
			removeAction = (String) partInformationResultMap.get("REMOVE_ACTION");
			utilizationRule = (String) partInformationResultMap.get("UTILIZATION_RULE");
			trackable = (String) partInformationResultMap.get("TRACKABLE_FLAG");		
			uidEntryName = (String) partInformationResultMap.get("UID_ENTRY_NAME");		
			uidItemFlag = (String) partInformationResultMap.get("UID_ITEM_FLAG");
			securityGroup = (String) partInformationResultMap.get("SECURITY_GROUP");
			bomLineNo = (String) partInformationResultMap.get("BOM_LINE_NO");
			phantomKitPartNo = (String) partInformationResultMap.get("PHANTOM_KIT_PART_NO");
			
			copiedPlndItemAlterationId = (String) partInformationResultMap.get("ALT_ID");
			copiedItemAlternationCount = (Number) partInformationResultMap.get("ALT_COUNT");
			externalPLMNo = (String) partInformationResultMap.get("EXTERNAL_PLM_NO");
			externalERPNo = (String) partInformationResultMap.get("EXTERNAL_ERP_NO");
			replacementPartNo = (String) partInformationResultMap.get("REPLACEMENT_PART_NO");
			replacementPartChg = (String) partInformationResultMap.get("REPLACEMENT_PART_CHG");
			      
			if(sameMBomChgBomNoexists) {
				bomCompId = (String)partInformationResultMap.get("BOM_COMP_ID");
			}
			
			boolean isEffectivityValueValid = true;
			if(StringUtils.isNotEmpty(unitType)) {
				isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(null, null, widOrderId, unitType, effFrom, effThru, effFromDate, effThruDate);
			}
			
			if (!isEffectivityValueValid) {
				message.raiseError("MFI_0514F01E7ED7433DB53ADF95F6BD2D20", partNo);
			}		

			boolean isCopiedPartBuildItem =  pasteDao.isCopiedPartIsBuildPartOfOrder(widOrderId, plannedItemId); 

			if(isCopiedPartBuildItem)
				message.raiseError("MFI_9");

			try {
				pasteDao.insertPartsToWid(widOrderId, widOperationNo, widOperationKey, widStepNo, widStepKey, partDatColId, referenceDesignator, plannedItemId, userName, 
					plndItemQty, partNo, partChg, partAction, findNo, refDesPrefRank, itemNotes, serialFlag, lotFlag, expirationFlag, spoolFlag, optDc1Flag, optDc2Flag, 
					optDc3Flag, optDc4Flag, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, 
					ucfPlanItemNum2, overConsumptionFlag, operationOrientationFlag, operationCrossOrderFlag, optionalFlag,
					itemCategory, storeLocation, unloadingPoint, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11,
					ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1,
					ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemVch2551,
					ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, copyItemBlock, "Y", alterationId, uom, removeAction, utilizationRule, 
					trackable, uidEntryName, uidItemFlag, unitType, effFrom, effThru, effFromDate, effThruDate, displayLineNo, securityGroup, bomLineNo, 
					replacementPartNo, replacementPartChg, copiedItemAlternationCount, widReferenceId, externalPLMNo, externalERPNo, phantomKitPartNo, bomCompId);
			}
			catch (DataIntegrityViolationException e) {
				logger.debug(e.getMessage(),e);
				message.raiseError("MFI_79189A16DB3E4281BEF039D7A8797486");
			}
		} // end of while loop

		/* replicate dcp for serial operations - begin */

		if (SoluminaUtils.stringEquals(operationStatus, "PENDING") ||
			SoluminaUtils.stringEquals(operationStatus, "ACTIVE") ||
			SoluminaUtils.stringEquals(operationStatus, "IN QUEUE")) {

			List operationDescriptionList = null;
			operationDescriptionList = pasteDao.selectSerialOperationDescription(widOrderId,widOperationKey,new Integer(-1));

			ListIterator copiedOperationDescriptionIterator;
			copiedOperationDescriptionIterator = operationDescriptionList.listIterator();

			copiedPartsInformationList = pasteDao.selectPartsInfo(widReferenceId,widOrderId,widOperationKey,widStepKey);
			
			while (copiedOperationDescriptionIterator.hasNext()) {

				Map operationDescriptionResultMap = (Map) copiedOperationDescriptionIterator.next();
				String lotId = (String) operationDescriptionResultMap.get("LOT_ID");
				String serialId = (String) operationDescriptionResultMap.get("SERIAL_ID");

				Iterator partsInformationIterator;
				partsInformationIterator = copiedPartsInformationList.iterator();
				while ( partsInformationIterator.hasNext() ) {
					Map thisResultMap = (Map) partsInformationIterator.next();

					partDatColId = (String) thisResultMap.get("PART_DAT_COL_ID");
					plannedItemId = (String) thisResultMap.get("PLND_ITEM_ID");
					referenceDesignator = (String) thisResultMap.get("REF_DES");

					partNo = (String) thisResultMap.get("PART_NO");
					partChg = (String) thisResultMap.get("PART_CHG");
															
					pasteDao.insertSerialOperationPart(widOrderId, widOperationKey, widStepKey, lotId, serialId, partDatColId, plannedItemId, 
						referenceDesignator, partNo, partChg, userName, "PENDING", NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE);
				} // end of partsInfoList loop
			} // end of operationDescriptionList loop
		} // end of serial operations check

		/* replicate dcp for serial operations - end */
		// Need to update REF_DESIG flag of order items which have same refdes already
		boolean hasUpdatedFlags = false; 
		boolean hasUpdatedOrientation = false; 
		boolean shouldBeUpdatedOrientationToUnit = false;
		List partsInfoList = pasteDao.selectOrderCopiedItems(widOrderId,widOperationKey,widStepKey, copyItemBlock,widReferenceId);
		ListIterator partsInfoIterator;
		partsInfoIterator = partsInfoList.listIterator();
		String REF_DES_1 = null;
		
        while (partsInfoIterator.hasNext()) {
				Map thisResultMap = (Map) partsInfoIterator.next();
				String REF_DES = (String)thisResultMap.get("REF_DES");
				String SERIAL_FLAG_COPIED = 	(String)thisResultMap.get("SERIAL_FLAG");
				String LOT_FLAG_COPIED = 	(String)thisResultMap.get("LOT_FLAG");
				String EXP_FLAG_COPIED=  	(String)thisResultMap.get("EXP_FLAG");
				String SPOOL_FLAG_COPIED = 	(String)thisResultMap.get("SPOOL_FLAG");
				String OPT_DC1_FLAG_COPIED = (String)thisResultMap.get("OPT_DC1_FLAG");
				String OPT_DC2_FLAG_COPIED = (String)thisResultMap.get("OPT_DC2_FLAG");
				String OPT_DC3_FLAG_COPIED = (String)thisResultMap.get("OPT_DC3_FLAG");
				String OPT_DC4_FLAG_COPIED = (String)thisResultMap.get("OPT_DC4_FLAG");
				String UID_ENTRY_NAME_COPIED_TO = (String)thisResultMap.get("UID_ENTRY_NAME");
				String UID_ITEM_FLAG_COPIED_TO = (String)thisResultMap.get("UID_ITEM_FLAG");

				Number DISPLAY_LINE_NO = (Number)thisResultMap.get("DISPLAY_LINE_NO");
				
				
				if (!StringUtils.isNotEmpty(REF_DES) || SoluminaUtils.stringEquals(REF_DES, "N/A")) { // items without a reference designator only decide the unit orientation
					if (SoluminaUtils.stringEquals(SERIAL_FLAG_COPIED, "Y") && SoluminaUtils.stringEquals(operationOrientationFlag, "D")) {
						shouldBeUpdatedOrientationToUnit = true;
					}
					continue;
				}
				
				if (!SoluminaUtils.stringEquals(REF_DES_1, REF_DES)) { // update the flags once per reference designator
					try {
						Map serialAndLotFlagResultMap = pasteDao.selectOtherOrderItemsInformation ( widOrderId,
							copyItemBlock,widReferenceId,REF_DES,SERIAL_FLAG_COPIED,LOT_FLAG_COPIED,
							SPOOL_FLAG_COPIED,EXP_FLAG_COPIED,OPT_DC1_FLAG_COPIED,OPT_DC2_FLAG_COPIED,OPT_DC3_FLAG_COPIED,
							OPT_DC4_FLAG_COPIED); 
                    	
						SERIAL_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("SERIAL_FLAG"); 
						LOT_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("LOT_FLAG");
						EXP_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("EXP_FLAG");
						SPOOL_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("SPOOL_FLAG");
						OPT_DC1_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("OPT_DC1_FLAG");
						OPT_DC2_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("OPT_DC2_FLAG");
						OPT_DC3_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("OPT_DC3_FLAG");
						OPT_DC4_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("OPT_DC4_FLAG");
						if (SoluminaUtils.stringEquals(SERIAL_FLAG_COPIED, "N")) {
							UID_ENTRY_NAME_COPIED_TO = null;
							UID_ITEM_FLAG_COPIED_TO = "N";
						}
						pasteDao.updateOrderItemsFlags(REF_DES,SERIAL_FLAG_COPIED,LOT_FLAG_COPIED,
							EXP_FLAG_COPIED,SPOOL_FLAG_COPIED,OPT_DC1_FLAG_COPIED,OPT_DC2_FLAG_COPIED, 
							OPT_DC3_FLAG_COPIED,OPT_DC4_FLAG_COPIED,widOrderId,widOperationKey,widStepKey,
							copyItemBlock, widReferenceId, UID_ITEM_FLAG_COPIED_TO, UID_ENTRY_NAME_COPIED_TO);
						hasUpdatedFlags = true;
						
				
					}
					catch (EmptyResultDataAccessException ee) {
						logger.debug(ee.getMessage(),ee);
					}
                    	
				} 
				
				if (SoluminaUtils.stringEquals(SERIAL_FLAG_COPIED, "Y") && SoluminaUtils.stringEquals(operationOrientationFlag, "D") ) {
					hasUpdatedOrientation = true;
				}
				REF_DES_1 = REF_DES;
        }
		
		if 	(hasUpdatedFlags) {
			if (hasUpdatedOrientation) {
				stepDao.updateOrderGridOrientationFlag(widOrderId, widOperationKey, widStepKey, widReferenceId, "U", "D");
				message.showMessage("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
			} else {
				message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
			} 
        }
		
		if (shouldBeUpdatedOrientationToUnit) {
			stepDao.updateOrderGridOrientationFlag(widOrderId, widOperationKey, widStepKey, widReferenceId, "U", "D");
		}
		
	}
	

}
