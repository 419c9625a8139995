package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IUidEntry;
import com.alvotor.solumina.sffnd.dao.IUidEntryDao;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {
	private final Log logger = LogFactory.getLog(getClass());
	@Reference
	private ISerial serial;
	@Reference
	private IPartDao partDao = null;

	@Reference
	protected IHold hold = null;
    @Reference
	private IUidEntryDao uidEntryDao = null;
	@Reference
    private IUidEntry uidEntry = null;
	@Reference
    protected IDateUtils dateUtils = null;
	/**
	 * Inserts the component information into as worked bom table and updates the serial operation in PLANNED REMOVAL Case.
	 * @return map holding the old and new complete quantity and the current as worked bom id
	 */
	private Map plannedRemovalofComponent(PartDataCollectionBatch batch, PartDataCollectionRow row, Map parentSerialInformation, String orderId, Number operationKey, Number stepKey,
			String key, String orderNumber, String parentSerialId, String parentSerialNumber,
			String parentLotId, String parentLotNumber, String operationNumber, String stepNumber,
			String partAction, Number plannedItemQuanity, String findNumber, String uom, String itemType,
			String itemSubtype, String serialFlag, String lotFlag, String expirationFlag,
			String overConsumptionFlag, String orientationFlag, Number totalQuantity,
			String anyIssuedItemExistFlag, String anyIssuedItemExistsForOrderFlag, String uidItemFlag,
			String uidEntryName, String uidAcquisitionCode, String optionalDataCollection1Flag,
			String optionalDataCollection2Flag, String optionalDataCollection3Flag, String optionalDataCollection4Flag,
			String uidComposite, Date tempExpirationDate, Date tempOptionalDataCollection4Value,
			Number orderQuantity, Number calculatedPlannedQuantity, String transactionType, Number oldCompleteQuantity,
			Number completeQty, boolean extraRecordInsertedForRemovePart) {

		
		Number operationIteration = 1;
		
		// do part data collection validation for part action remove
		partDataCollectionWithPartActionRemove(batch, row, orderId, parentSerialId, parentSerialNumber, parentLotId, parentLotNumber,
				partAction, serialFlag, lotFlag, expirationFlag, orientationFlag,
				optionalDataCollection1Flag, optionalDataCollection2Flag,
				optionalDataCollection3Flag, optionalDataCollection4Flag);


		
		// A single-element array holds the execution count so it can stay null when the condition
		// below is false.
		Number[] operationExecutionCount = new Number[1];
		//if order is serial with quantity 1, or order serial flag is 'N', then set operation iteration and execution count
		if ((StringUtils.equalsIgnoreCase((String)((Map)batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG"),"Y") && (orderQuantity!=null && orderQuantity.doubleValue() == 1))	
				|| StringUtils.equalsIgnoreCase((String)((Map)batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG"),"N")) {
			operationIteration = (Number)parentSerialInformation.get("OPER_ITERATION");
			operationExecutionCount[0] = (Number)parentSerialInformation.get("OPER_EXE_COUNT");
		}
		
		// Generate next sequence for as worked bom
		String asWorkedBomId = serialDao.selectNextSerialSequence();
		// The generated id is kept separately so the caller receives the id of the record inserted
		// here.
		String currentAsWorkedBomId = asWorkedBomId;
		// PLANNED Removal
		String tempRemoveFlag = isRemoveFlagNeedToSetYes(row, partAction) ? "Y" : "N";
		
		// UID handling runs only for serial-tracked components that are UID items and have a real
		// serial number, not N/A.
		if ("Y".equals(serialFlag) &&  ! "N".equals(uidItemFlag) && ! "N/A".equals(row.componentSerialNumber)) {
			// When there is no uid available at part data collection level
			// Select the uid information from order part level
			uidEntryName = checkUIDExistAtAnyLevel(row,orderId,operationKey,stepKey,uidEntryName);
			
			// A construct type is kept or looked up only when a UID label is present and the
			// acquisition code is B; otherwise it is cleared before validation.
			if(StringUtils.isNotEmpty(row.uidLabel) && "B".equals(uidAcquisitionCode)){
				// The construct type is derived from the label, part number and serial only when
				// the row does not already carry one.
				if(StringUtils.isEmpty(row.constructType)){
					Map itemInformation = partDao.selectItemDescriptionMasterInformation(row.assignedItemId);
					String partNumber = (String)itemInformation.get("PART_NO");
					row.constructType = uidEntry.selectConstructTypeFromUidLabel(row.uidLabel,partNumber,row.componentSerialNumber);
				}
		     }else {
		    	 row.constructType=null;
		     }

			// Validation must run before the composite lookup, which uses the construct type
			// settled above.
			validateUidLabelInformation(batch,row,orderId,uidEntryName,row.constructType,uidAcquisitionCode);
			uidComposite = uidEntryDao.selectUidComposite(orderId, row.assignedItemId, row.componentSerialNumber, row.componentLotNumber, uidEntryName, row.constructType, "UidCompositeForComponentPart");
			
		}
		// Expiration date is set to the end of the day in client time
		// and then shifted back to server time before it is stored
		try {
			tempExpirationDate = SoluminaUtils.parseDate(row.expirationDate);
			// Shift to client time first so the end of day falls on the client's calendar day,
			// then shift back so the stored value is in server time.
			tempExpirationDate = dateUtils.tzShiftToClient(tempExpirationDate);
			tempExpirationDate = dateUtils.appendEndTime(tempExpirationDate);
			tempExpirationDate = dateUtils.tzShiftToServer(tempExpirationDate);
			
		} catch (ParseException exception) {
			logger.debug(exception.getMessage(),exception);
		}
		// Only a non-empty value is parsed; a parse failure leaves the caller's date in place.
		if(StringUtils.isNotEmpty(row.optionalDataCollection4Value)) {
			try {
				tempOptionalDataCollection4Value = SoluminaUtils.parseDate(row.optionalDataCollection4Value);	
			} catch (ParseException exception) {
				logger.debug(exception.getMessage(),exception);
			}
		}
		serialDao.insertAsWorkedBom(asWorkedBomId, batch.userName, orderId, orderNumber,
				operationKey, operationNumber, row.referenceDesignator,row.assignedItemId,
				row.plannedItemId, row.componentLotId, row.componentSerialId,
				(String)((Map)batch.ordersetMap.get(key)).get("ORDER_ITEM_ID"), parentSerialId, parentLotId,
				row.installedPartNumber, itemType, itemSubtype, row.installedPartChange,
				row.installedPartTitle, row.actualQuantity, row.componentLotNumber,
				row.componentSerialNumber, findNumber, row.spoolNumber,
				tempExpirationDate, row.optionalDataCollection1Value,
				row.optionalDataCollection2Value, row.optionalDataCollection3Value,
				tempOptionalDataCollection4Value, tempRemoveFlag, partAction,
				(String)((Map)batch.ordersetMap.get(key)).get("ORDER_PART_NUMBER"),
				parentLotNumber, parentSerialNumber, row.comments, stepKey,
				stepNumber, uom, operationIteration, operationExecutionCount[0],
				row.ucfAsWorkedBomVch1, row.ucfAsWorkedBomVch2, row.ucfAsWorkedBomVch3, row.ucfAsWorkedBomVch4,
				row.ucfAsWorkedBomVch5, row.ucfAsWorkedBomVch6, row.ucfAsWorkedBomVch7, row.ucfAsWorkedBomVch8,
				row.ucfAsWorkedBomVch9, row.ucfAsWorkedBomVch10, row.ucfAsWorkedBomVch11, row.ucfAsWorkedBomVch12,
				row.ucfAsWorkedBomVch13, row.ucfAsWorkedBomVch14, row.ucfAsWorkedBomVch15,
                row.ucfAsWorkedBomNum1, row.ucfAsWorkedBomNum2, row.ucfAsWorkedBomNum3, row.ucfAsWorkedBomNum4, row.ucfAsWorkedBomNum5,
                row.ucfAsWorkedBomDate1, row.ucfAsWorkedBomDate2, row.ucfAsWorkedBomDate3, row.ucfAsWorkedBomDate4, row.ucfAsWorkedBomDate5,
                row.ucfAsWorkedBomFlag1, row.ucfAsWorkedBomFlag2,row.ucfAsWorkedBomFlag3, row.ucfAsWorkedBomFlag4,row.ucfAsWorkedBomFlag5,
                row.ucfAsWorkedBomVch2551, row.ucfAsWorkedBomVch2552, row.ucfAsWorkedBomVch2553, row.ucfAsWorkedBomVch40001, row.ucfAsWorkedBomVch40002,
				uidItemFlag,uidEntryName,uidComposite,row.partDataCollectionId,row.uidLabel,row.constructType, row.installedPartSecurityGroup,
				row.removeFromPart, row.removeFromPartSerialNo, row.removeFromPartLotNo, batch.isAckAll);
		// Store the new id on the row for later steps in the same batch.
		row.asWorkedBomId = asWorkedBomId;
		// Complete quantity is recalculated only for a non-serial order whose operation has
		// OPER_OVERLAP_FLAG set to Y; otherwise the caller's old and new complete quantities are
		// returned unchanged.
		if("N".equals((String)((Map)batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG")) && "Y".equals((String)((Map)batch.ordersetMap.get(key)).get("OPER_OVERLAP_FLAG")) ) {
			Number partCollectedQty = serialDao.selectPartCollectedQuantity(orderId, operationKey, stepKey, parentLotId,
					parentSerialId, row.partDataCollectionId);
			Map serialOperationPartMap = partDao.selectSerialOperationPartInformation(orderId, operationKey, stepKey, parentLotId,
					parentSerialId, row.partDataCollectionId);
			oldCompleteQuantity = (Number)serialOperationPartMap.get("COMPLETE_QTY");
			// When the planned quantity per parent is 0, complete quantity is the raw collected
			// quantity; otherwise it is the number of whole parent sets covered. Example: 7
			// collected against 3 planned gives floor(7/3) = 2.
			completeQty =  plannedItemQuanity.doubleValue() == 0 ? partCollectedQty : Math.floor(partCollectedQty.doubleValue()/plannedItemQuanity.doubleValue());
			// The serial operation row is written only when the derived complete quantity differs
			// from the stored one. A null COMPLETE_QTY in the returned map would throw here.
			if (oldCompleteQuantity.doubleValue() != completeQty.doubleValue()) {
				serialDao.updateSerialOperItemCompleteQty(completeQty, ContextUtil.getUsername(), orderId,
						operationKey, stepKey, parentSerialId, parentLotId, row.partDataCollectionId);
			}
			
		}
		PartQuantityInfo q = PartQuantityInfo.getOrCreate(batch.partQuantities, 
				orderId, parentLotId, parentSerialId, row.partDataCollectionId, operationIteration, tempRemoveFlag);
		// A REM row with action USE or REFERENCE is a removal, so its quantity is subtracted from
		// the batch total; every other row adds to it. The total is keyed by order, parent lot,
		// parent serial, collection id, iteration and remove flag.
		if ("REM".equals(row.calledFrom) && ("USE".equals(partAction) || "Reference".toUpperCase().equals(partAction))) // calledFrom = REM - > which is called from removal process
			q.removeQuantity(row.actualQuantity);
		else
			q.addQuantity(row.actualQuantity);

        Map asWorkedBomMap = new HashMap();
        asWorkedBomMap.put ("OPER_KEY", operationKey);
        asWorkedBomMap.put ("OPER_NO", operationNumber);
        asWorkedBomMap.put ("PARENT_SERIAL_NO",parentSerialNumber);
        asWorkedBomMap.put ("SERIAL_NO",row.componentSerialNumber);
        asWorkedBomMap.put ("ORDER_NO", orderNumber);
        asWorkedBomMap.put ("PARENT_LOT_NO", parentLotNumber);
        asWorkedBomMap.put ("REMOVE_FLAG",tempRemoveFlag);
        asWorkedBomMap.put ("ASGND_ITEM_ID",row.assignedItemId);
        asWorkedBomMap.put ("PART_NO",row.installedPartNumber);
        asWorkedBomMap.put ("PART_CHG", row.installedPartChange);
        asWorkedBomMap.put ("SERIAL_ID", row.componentSerialId);
        asWorkedBomMap.put ("LOT_ID", row.componentLotId);
        asWorkedBomMap.put ("PART_DAT_COL_ID",row.partDataCollectionId);
        asWorkedBomMap.put ("PART_ACTION",partAction);
        
        // Rows can collect several as-worked BOM entries, so the list is created once and then
        // appended to.
        if (row.asWorkedBoms == null) {
        	row.asWorkedBoms = new ArrayList();
        }
        row.asWorkedBoms.add (asWorkedBomMap);

		// The hold check receives the same map recorded on the row.
		hold.createHoldWhilePartDCCollection(orderId, asWorkedBomId, "", "","", "", "", "", "Insert".toUpperCase(), (String)((Map)batch.ordersetMap.get(key)).get("ORDER_PROGRAM"), (String)((Map)batch.ordersetMap.get(key)).get("ORDER_LOCATION_ID"), asWorkedBomMap, row.componentSerialNumber);
		
		if ("USE".equals(partAction)){
			
			// Raise an over consumption error when the total quantity exceeds the planned quantity
			if (totalQuantity.doubleValue() > calculatedPlannedQuantity.doubleValue() 
					&& !"DELETE".equals(transactionType) 
					&& !"Y".equals(overConsumptionFlag)
					&& !extraRecordInsertedForRemovePart)
				message.raiseError("MFI_860");
			// Update issued and consume flags at operation and order level
			serial.updateOperAndOrderLevelIssuedConsumeFlag(orderId, operationKey, row.plannedItemId,
					row.referenceDesignator, row.assignedItemId, row.componentSerialNumber,row.componentLotNumber,
					row.spoolNumber,  batch.userName, true,true,  row.mustIssuePartsFlag,anyIssuedItemExistFlag,anyIssuedItemExistsForOrderFlag,row.partLineNo,parentSerialNumber);
		}
		Map completeQtyAndCurrentAsWorkedBomIdInfoMap = new HashMap();
		completeQtyAndCurrentAsWorkedBomIdInfoMap.put("OLD_COMPLETE_QUANTITY", oldCompleteQuantity);
		completeQtyAndCurrentAsWorkedBomIdInfoMap.put("COMPLETE_QUANTITY", completeQty);
		completeQtyAndCurrentAsWorkedBomIdInfoMap.put("CURRENT_AS_WORKED_BOM_ID", currentAsWorkedBomId);
		return completeQtyAndCurrentAsWorkedBomIdInfoMap;
	}

	/**
	 * When there is no uid available at part data collection level Select the uid information from order part level.
	 * Raises an error when no uid entry is found there either.
	 * @param row This is PartDataCollectionRow.
	 * @param orderId This is order id.
	 * @param operationKey This is operation key.
	 * @param stepKey This is step key.
	 * @param uidEntryName This is uid entry name.
	 * @return {@code String.}
	 */
	protected String checkUIDExistAtAnyLevel(PartDataCollectionRow row, String orderId,
			Number operationKey, Number stepKey, String uidEntryName) {
		 // When there is no uid available at part data collection level
	    // Select the uid information from order part level
            if (StringUtils.isEmpty (uidEntryName)) {
                // Fall back to the order part list when the collection row carries no UID entry
                // name.
                uidEntryName = uidEntryDao.selectUidEntryComponentPart(null ,null,
                        orderId,operationKey,stepKey,null,row.assignedItemId,row.referenceDesignator,
                        null, null, null,row.partDataCollectionId,"OrderPartList");
                // Still empty after the fallback is an error; the raised error stops processing.
                if (StringUtils.isEmpty (uidEntryName)) {
                    message.raiseError("MFI_0EC5026D9CB94AE79C41F3212722344E");
                }
            }
            return uidEntryName;
    }

	/**
	 * Inserts the component information into as worked bom table and updates the serial operation in UNPLANNED REMOVAL Case.
	 * @return map holding the old and new complete quantity and whether an extra record was inserted for the removed part
	 */	
	private Map unPlannedRemovalofComponent(PartDataCollectionBatch batch, PartDataCollectionRow row, Map parentSerialInformation,
			String orderId, Number operationKey, Number stepKey, String key, String orderNumber,
			String parentSerialId, String parentSerialNumber, String parentLotId, String parentLotNumber,
			String operationNumber, String stepNumber, String partAction, Number plannedItemQuanity,
			String findNumber, String uom, String itemType, String itemSubtype, String overConsumptionFlag,
			Number totalQuantity, String uidItemFlag, String uidEntryName, String uidComposite,
			Number operationIteration, Date tempExpirationDate, Date tempOptionalDataCollection4Value,
			Number orderQuantity, Number calculatedPlannedQuantity, String transactionType, Number oldCompleteQuantity,
			Number completeQty, boolean extraRecordInsertedForRemovePart) {
		
	String removeFlag = null;

	// The remove flag starts from the existing-record check and may be replaced below when a new
	// record is inserted.
	removeFlag = setRemoveFlagForUnplannedRemoval(row, orderId, parentSerialId, parentLotId);
    	
    try{
    	List asWorkedBomInformationList = partDao.selectAsWorkedBomInformationList(orderId,operationKey,stepKey,row.partDataCollectionId);
    	int asWorkedItemCount=asWorkedBomInformationList.size();
    	boolean tempOldSerialAndLotFound=false;
    	
    	// Searches the existing as-worked records for this collection id for one with the same
    	// component serial and lot.
    	if (asWorkedItemCount !=0) {
    		for (Iterator asWorkedBomInformationIter=asWorkedBomInformationList.listIterator();asWorkedBomInformationIter.hasNext();){
    			Map asWorkedBomInformationMap=(Map)asWorkedBomInformationIter.next();
    			
    			// Empty serial and lot numbers are compared as N/A
    			String oldSerialNo=StringUtils.defaultIfEmpty((String)asWorkedBomInformationMap.get ("SERIAL_NO"), "N/A");
				String oldLotNo=StringUtils.defaultIfEmpty((String)asWorkedBomInformationMap.get ("LOT_NO"), "N/A");
				
    			if (StringUtils.defaultIfEmpty(row.componentSerialNumber, "N/A").equals (oldSerialNo) &&
    					StringUtils.defaultIfEmpty(row.componentLotNumber, "N/A").equals (oldLotNo)){
    				tempOldSerialAndLotFound=true;
    				break;
    			}
    		}
    	}
    	
    	// No matching record means the removed component was never recorded here. A new record is
    	// inserted for it and marked as the extra record, which later skips the over-consumption
    	// check.
    	if (!tempOldSerialAndLotFound){
    		removeFlag = insertAsWorkedBom(batch, row, parentSerialInformation, orderId,
    				operationKey, stepKey, key, orderNumber, parentSerialId,
    				parentSerialNumber, parentLotId, parentLotNumber,
    				operationNumber, stepNumber, findNumber, uom, itemType,
    				itemSubtype, uidItemFlag, uidEntryName, uidComposite,
    				tempExpirationDate, tempOptionalDataCollection4Value,
    				orderQuantity);
    		extraRecordInsertedForRemovePart = true;
    	}else{
    		// A matching record is updated with the remove flag, and its quantity is subtracted
    		// from the batch total.
    		extraRecordInsertedForRemovePart = setExtraRecordInsertFlagForRemovedPart(batch, row, orderId,
    				parentSerialId, parentLotId, extraRecordInsertedForRemovePart,
    				removeFlag);
    		serialDao.updateAsWorkedBom (removeFlag, row.comments, batch.userName, orderId,
    				operationKey, stepKey, row.partDataCollectionId, row.componentSerialNumber,
    				row.componentLotNumber, parentSerialId, parentLotId);
    		PartQuantityInfo q = PartQuantityInfo.getOrCreate(batch.partQuantities, 
    				orderId, parentLotId, parentSerialId, row.partDataCollectionId, operationIteration, removeFlag);
    		q.removeQuantity(row.actualQuantity);
    	}
    	if("N".equals((String)((Map)batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG")) && "Y".equals((String)((Map)batch.ordersetMap.get(key)).get("OPER_OVERLAP_FLAG")) ) {
			Number partCollectedQty = serialDao.selectPartCollectedQuantity(orderId, operationKey, stepKey, parentLotId,
					parentSerialId, row.partDataCollectionId);
			Map serialOperationPartMap = partDao.selectSerialOperationPartInformation(orderId, operationKey, stepKey, parentLotId,
					parentSerialId, row.partDataCollectionId);
			oldCompleteQuantity = (Number)serialOperationPartMap.get("COMPLETE_QTY");
			// Unlike the planned case, the complete quantity for overlapping operations comes from
			// the serial service.
			completeQty =  serial.getCompleteQtyWhenOperationOverlapFlagY(plannedItemQuanity, partCollectedQty);
			if (oldCompleteQuantity.doubleValue() != completeQty.doubleValue()) {
				serialDao.updateSerialOperItemCompleteQty(completeQty, ContextUtil.getUsername(), orderId,
						operationKey, stepKey, parentSerialId, parentLotId, row.partDataCollectionId);
			}			
		}
    	
    	} catch (Exception ex){
    		logger.debug(ex.getMessage(), ex);
    	}
    // Hold creation and issued/consume flag updates apply only when the resulting remove flag is
    // U.
    if("U".equals(removeFlag)){
	    updateHoldAndIssuedConusmeFlagForRemovedPard(batch, row, orderId, parentSerialId,
				parentLotId, partAction, totalQuantity, overConsumptionFlag,
				calculatedPlannedQuantity, transactionType,
				extraRecordInsertedForRemovePart);
    }
    Map completeQtyAndExtraRecordInsertedInfoMap = new HashMap();
    completeQtyAndExtraRecordInsertedInfoMap.put("OLD_COMPLETE_QUANTITY", oldCompleteQuantity);
    completeQtyAndExtraRecordInsertedInfoMap.put("COMPLETE_QUANTITY", completeQty);
    // The caller passes this flag back in so later rows in the same batch are not checked for
    // over-consumption.
    completeQtyAndExtraRecordInsertedInfoMap.put("EXTRA_RECORD_INSERTED_FOR_REMOVE_PART", extraRecordInsertedForRemovePart);
	return completeQtyAndExtraRecordInsertedInfoMap;
}
}
