package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {

    private final Log logger = LogFactory.getLog(this.getClass());

    /**
     * Serial/Lot application - Serial.
     */
    @Reference
    private ISerial serial;

    /**
     * Hold application.
     */
    @Reference
    protected IHold hold = null;
    /**
	 * Discrepancy dao.
	 */
	@Reference
	private IDiscrepancyDao discrepancyDao = null;
	/**
	 * Work Order Discrepancy application.
	 */
	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
	/**
	 * CircularDependencyLeaf6 application
	 */
	@Reference
	private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;


    /**
     * Validates a changed complete quantity against the control available quantity.
     * 
     * @param partDatCollBatch
     *            partDatCollBatch
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param orderId
     *            orderId
     * @param spoolParentSerialId
     *            spoolParentSerialId
     * @param spoolParentLotId
     *            spoolParentLotId
     * @param overrunFlag
     *            over consumption flag
     * @param plannedQuantity
     *            new complete quantity
     * @param totalQuantity
     *            old complete quantity
     */
    protected void validateCompleteAndAvailbleQtyWhenOverLapFlagY(PartDataCollectionBatch partDatCollBatch,
            PartDataCollectionRow newPartDatColRow, String orderId, String spoolParentSerialId, String spoolParentLotId,
            String overrunFlag, Number plannedQuantity, Number totalQuantity) {
        Number totalQty = plannedQuantity;
        // Nothing is checked when either quantity is null or the row comes from an override-skip;
        // an override or a skip also bypasses both checks below.
        if ((totalQuantity != null) && (totalQty != null) && (!StringUtils.upperCase("Override_Skip").equals(newPartDatColRow.calledFrom))) {
            if (((!StringUtils.upperCase("Override").equals(newPartDatColRow.calledFrom))) && (!("SKIP".equals(newPartDatColRow.calledFrom)))) {
                // totalQuantity is the old complete quantity and plannedQuantity the new one.
                // Raising the quantity is checked against the MIN control quantity and lowering it
                // against the MAX one. An unchanged quantity passes.
                if (totalQuantity.doubleValue() < totalQty.doubleValue()) {
                    Number controlCompleteQty = null;
                    // The MIN control quantity is read once per row and cached on it, so later
                    // rows that reuse this row object skip the query.
                    if (newPartDatColRow.controlAvailableQuantity == null) {
                        try {
                            Map controlAvailQtyMap = operationDao.selectCompleteControlQuantity(orderId,
                                    newPartDatColRow.operationKey, newPartDatColRow.stepKey,
                                    newPartDatColRow.partDataCollectionId, null, spoolParentSerialId, spoolParentLotId,
                                    "PART", "MIN");
                            controlCompleteQty = (Number) controlAvailQtyMap.get("QTY_COMPLETE_MINMAX");
                            newPartDatColRow.controlAvailableQuantity = controlCompleteQty;
                        } catch (EmptyResultDataAccessException e) {
                            logger.debug(e.getMessage(), e);
                        }
                    } else {
                    	controlCompleteQty = newPartDatColRow.controlAvailableQuantity; 
                    }

                    // With the overrun flag "Y" the new quantity may exceed the control quantity.
                    // For example, going from 5 to 8 against a control quantity of 6 raises the
                    // error only when the flag is not "Y".
                    if (!"Y".equals(overrunFlag) && (controlCompleteQty != null)
                            && (totalQty.doubleValue() > controlCompleteQty.doubleValue())) {
                        message.raiseError("MFI_E64061DD94F047B68D3A122480DE1BB6", controlCompleteQty.toString());
                    }
                } else if (totalQuantity.doubleValue() > totalQty.doubleValue()) {
                    Number controlCompleteQty = null;
                    // The MAX value is queried every time and is not cached on the row, unlike the
                    // MIN value above.
                    try {
                        Map controlAvailQtyMap = operationDao.selectCompleteControlQuantity(orderId,
                                newPartDatColRow.operationKey, newPartDatColRow.stepKey,
                                newPartDatColRow.partDataCollectionId, null, spoolParentSerialId, spoolParentLotId,
                                "PART", "MAX");
                        controlCompleteQty = (Number) controlAvailQtyMap.get("QTY_COMPLETE_MINMAX");
                    } catch (EmptyResultDataAccessException e) {
                        logger.debug(e.getMessage(), e);
                    }
                    // The new quantity must not fall below what the controlling operation has
                    // already completed. For example, lowering 10 to 4 against a MAX of 6 raises
                    // the error.
                    if ((controlCompleteQty != null) && (totalQty.doubleValue() < controlCompleteQty.doubleValue())) {
                        String compText = message.buildMessage("", "MFI_D3F5303B2BA14246BBC3356A290A9FED");
                        String availText = message.buildMessage("", "MFI_872969CA64E44E97AF4DBE5ADF4B7EE7");
                        message.raiseError("MFI_6A65E673E51818B1E0440003BA041A64", compText, availText);
                    }
                }
            }
        }
    }

    /**
     * Creates holds for removed parts and updates the issued consume flag.
     * 
     * @param partDataColBatch
     *            partDataColBatch
     * @param newPartDataColRow
     *            newPartDataColRow
     * @param orderId
     *            orderId
     * @param spoolParentSerialId
     *            spoolParentSerialId
     * @param spoolParentLotId
     *            spoolParentLotId
     * @param partAction
     *            partAction
     * @param plannedQuantity
     *            total quantity
     * @param overrunFlag
     *            over consumption flag
     * @param plannedItemQuanity
     *            calculated planned quantity
     * @param calledFrom
     *            transaction type
     * @param covPartInfoInserted
     *            whether an extra record was inserted for the removed part
     */
    protected void updateHoldAndIssuedConusmeFlagForRemovedPard(PartDataCollectionBatch partDataColBatch,
            PartDataCollectionRow newPartDataColRow, String orderId, String spoolParentSerialId, String spoolParentLotId,
            String partAction, Number plannedQuantity, String overrunFlag, Number plannedItemQuanity,
            String calledFrom, boolean covPartInfoInserted) {
        List asWorkedBomIdList = serialDao.selectAsWorkedBomIdList(orderId, newPartDataColRow.operationKey,
                newPartDataColRow.stepKey, newPartDataColRow.partDataCollectionId,
                newPartDataColRow.componentSerialNumber, newPartDataColRow.componentLotNumber, spoolParentSerialId,
                spoolParentLotId);
        // A hold of type "REM" is created once for every as worked BOM record that matches the
        // component serial or lot. An empty list creates no holds and makes no flag update.
        for (int k = 0; k < asWorkedBomIdList.size(); k++) {
            Map asWorkedBomIdMap = (Map) asWorkedBomIdList.get(k);
            String asWorkedBomId = (String) asWorkedBomIdMap.get("AS_WORKED_BOM_ID");
            hold.createHoldWhilePartDCCollection(orderId, asWorkedBomId, "", "", "", "", "", "", "REM",
                    newPartDataColRow.componentSerialNumber);

            if ("USE".equals(partAction)) {
                // Using more than the planned quantity is an error unless the call is a delete,
                // the overrun flag is "Y", or an extra record was inserted for the removed part.
                if ((plannedQuantity.doubleValue() > plannedItemQuanity.doubleValue())
                        && !("DELETE".equals(calledFrom)) && !("Y".equals(overrunFlag)) && !(covPartInfoInserted)) {
                    message.raiseError("MFI_860");
                }
                // This update runs once per matching BOM record, so several matches update the
                // same flags several times.
                serial.updateOperAndOrderLevelIssuedConsumeFlag(orderId, newPartDataColRow.operationKey,
                        newPartDataColRow.plannedItemId, newPartDataColRow.referenceDesignator,
                        newPartDataColRow.assignedItemId, newPartDataColRow.componentSerialNumber,
                        newPartDataColRow.componentLotNumber, newPartDataColRow.spoolNumber,
                        partDataColBatch.userName, false, false, null, null, null, newPartDataColRow.partLineNo);
            }
        }
    }

    /**
     * setting Extra Insert record when removing a part.
     * 
     * @param partDatCollBatch
     *            partDatCollBatch
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param orderId
     *            orderId
     * @param spoolParentSerialId
     *            spoolParentSerialId
     * @param spoolParentLotId
     *            spoolParentLotId
     * @param extraRecordInsert
     *            extraRecordInsert
     * @param removeFlag
     *            removeFlag
     * @return true when every as worked BOM record of the part is already removed
     */
    protected boolean setExtraRecordInsertFlagForRemovedPart(PartDataCollectionBatch partDatCollBatch,
            PartDataCollectionRow newPartDatColRow, String orderId, String spoolParentSerialId, String spoolParentLotId,
            boolean extraRecordInsert, String removeFlag) {

        // The check applies only to an unplanned removal ("U"). For any other flag, and for an
        // empty record list, the incoming value is returned unchanged.
        if ("U".equals(removeFlag)) {
            List asWorkedBomIdList = serialDao.selectAsWorkedBomIdList(orderId, newPartDatColRow.operationKey,
                    newPartDatColRow.stepKey, newPartDatColRow.partDataCollectionId,
                    newPartDatColRow.componentSerialNumber, newPartDatColRow.componentLotNumber, spoolParentSerialId,
                    spoolParentLotId);
            if (asWorkedBomIdList.size() > 0) {
                extraRecordInsert = true;
                // The loop stops at the first record whose REMOVE_FLAG is "N". The result is true
                // only when no record is still installed.
                for (int k = 0; (k < asWorkedBomIdList.size()) && extraRecordInsert; k++) {
                    Map asWorkedBomIdMap = (Map) asWorkedBomIdList.get(k);
                    String removeFlagDB = (String) asWorkedBomIdMap.get("REMOVE_FLAG");
                    if ("N".equals(removeFlagDB)) {
                        extraRecordInsert = false;
                    }
                }
            }
        }
        return extraRecordInsert;
    }
    
    
    /**
     * Method to check for Cyclic relation while adding parts.
     * 
     * @param partDataCollectionBatch
     *           partDataCollectionBatch
     * @param newPartDataCollectionRow
     *            newPartDataCollectionRow
     * @param spoolParentSerialId
     *            spoolParentSerialId
     * @param spoolParentLotId
     *            spoolParentLotId
     */
	protected void checkForCyclicRelation(PartDataCollectionBatch partDataCollectionBatch,
			PartDataCollectionRow newPartDataCollectionRow, String spoolParentSerialId, String spoolParentLotId) {
		// Component details of the row
		Map componentDetailMap = new HashMap();
		// Parent details read for each as worked BOM record
		Map parentDetailtMap = new HashMap();
		// If the row has no as worked item, the component serial and lot IDs stay null. They then
		// compare only against null parent IDs through checkStringsEqual.
		if (newPartDataCollectionRow.asWorkedItem != null) {
			componentDetailMap = newPartDataCollectionRow.asWorkedItem;
		}

		// Storing all the data of component Serial/Lot
		String componentSerialID = (String) componentDetailMap.get("SERIAL_ID");
		String componentLotID = (String) componentDetailMap.get("LOT_ID");

		String spoolOrderId = newPartDataCollectionRow.orderId;
		// The key has the form orderId_operationKey_stepKey. A missing entry makes
		// parentOrdersetMap null, and the next line then fails.
		Map parentOrdersetMap = (Map) partDataCollectionBatch.ordersetMap
				.get(spoolOrderId + "_" + newPartDataCollectionRow.operationKey + "_"
						+ newPartDataCollectionRow.stepKey);
		String orderItemId = (String) parentOrdersetMap.get("ORDER_ITEM_ID");
		List parentDetail = discrepancyDao.selectAsWorkedBomInformation(spoolParentSerialId, spoolParentLotId,
				orderItemId);
		Iterator parentDetailIterator = parentDetail.listIterator();
		// Any parent record that matches the component's serial, lot and item is an error, because
		// a part would be installed under itself.
		if (parentDetailIterator.hasNext()) {
			while (parentDetailIterator.hasNext()) {
				// To fetch parent details from DB for check cyclic relation
				parentDetailtMap = (Map) parentDetailIterator.next();
				String parentDetailSerialID = (String) parentDetailtMap.get("PARENT_SERIAL_ID");
				String parentDetailLotID = (String) parentDetailtMap.get("PARENT_LOT_ID");
				String parentDetailItemID = (String) parentDetailtMap.get("PARENT_ITEM_ID");
				if (checkStringsEqual(componentSerialID, parentDetailSerialID)
						&& checkStringsEqual(componentLotID, parentDetailLotID)
						&& checkStringsEqual(newPartDataCollectionRow.assignedItemId, parentDetailItemID)) {
					message.raiseError("MFI_4EB9E2F93C64463895031259A8115D89");
				}
			}
		}
	}

    /**
     * method to fetch remove flag for an unplanned removal.
     * 
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param orderId
     *            orderId
     * @param spoolParentSerialId
     *            spoolParentSerialId
     * @param spoolParentLotId
     *            spoolParentLotId
     * @return removeFlag
     */
    private String setRemoveFlagForUnplannedRemoval(PartDataCollectionRow newPartDatColRow, String orderId,
            String spoolParentSerialId, String spoolParentLotId) {
        String removeFlag;
        // A serialized component is always removed as a whole, so it is unplanned ("U"). For lots,
        // removing the full installed quantity or more is also "U", and removing part of it is
        // "M".
        if (StringUtils.isNotEmpty(newPartDatColRow.componentSerialNumber)) {
            removeFlag = "U";
        } else {
            Number totalInstalledQuantiy = serialDao.selectTotalPartQuantity(orderId,
                    newPartDatColRow.assignedItemId, newPartDatColRow.referenceDesignator,
                    newPartDatColRow.componentSerialNumber, newPartDatColRow.componentLotNumber, spoolParentSerialId,
                    spoolParentLotId);
            // When no installed quantity is found it counts as zero, so any actual quantity of
            // zero or more yields "U".
            if (totalInstalledQuantiy == null) {
                totalInstalledQuantiy = NumberUtils.INTEGER_ZERO;
            }
            // actualQuantity must be non-null here, because a null value throws before the
            // comparison.
            if (newPartDatColRow.actualQuantity.doubleValue() >= totalInstalledQuantiy.doubleValue()) {
                removeFlag = "U";
            } else {
                removeFlag = "M";
            }
        }
        return removeFlag;
    }

    /**
     * method to set total qauntity based on planned and unplanned removal.
     * 
     * @param partDatCollBatch
     *            partDatCollBatch
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param spoolParentSerialInformation
     *            spoolParentSerialInformation
     * @param partAction
     *            partAction
     * @param plannedItemQuanity
     *            plannedItemQuanity
     * @param totalQuantity
     *            totalQuantity
     * @return totalQuantity
     */
    protected Number setTotalQuantityBasedOnPlannedUnplannedRemoval(PartDataCollectionBatch partDatCollBatch,
            PartDataCollectionRow newPartDatColRow, Map spoolParentSerialInformation, String partAction,
            Number plannedItemQuanity, Number totalQuantity) {
        // The result is left as passed in when either the used quantity or the planned quantity is
        // null.
        Number sumOfUsedQuantity = PartQuantityInfo.getQuantity(partDatCollBatch, newPartDatColRow, spoolParentSerialInformation);
        if ((sumOfUsedQuantity != null) && (plannedItemQuanity != null)) {
            // A removal of a USE or REFERENCE part subtracts the row quantity. Everything else
            // adds it. For example, a used quantity of 5 with 2 removed gives 3, and with 2 added
            // gives 7.
            if ("REM".equals(newPartDatColRow.calledFrom)
                    && ("USE".equals(partAction) || "Reference".toUpperCase().equals(partAction))) {
                // BigDecimal is built from the string form so the sum stays free of double
                // rounding error, for example 0.1 + 0.2 staying exactly 0.3.
                totalQuantity = new BigDecimal(sumOfUsedQuantity.toString())
                        .subtract(new BigDecimal(newPartDatColRow.actualQuantity.toString()));
            } else {
                totalQuantity = new BigDecimal(sumOfUsedQuantity.toString())
                        .add(new BigDecimal(newPartDatColRow.actualQuantity.toString()));
            }
        }
        return totalQuantity;
    }

    /**
     * Raises an error when the actual quantity is not one.
     * 
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param partAction
     *            partAction
     */
    private void raiseErrorIfActualQuantityNotOne(PartDataCollectionRow newPartDatColRow, String partAction) {
        // A null quantity is not checked. Only an exact value of 1 passes, so 1.0 passes and 0.5
        // fails.
        if ((newPartDatColRow.actualQuantity != null) && (newPartDatColRow.actualQuantity.doubleValue() != 1)) {
            String messageVar = null;
            // The label in the message follows the transaction: "Remove Qty" for a removal,
            // "Actual Qty" otherwise.
            if (!"REM".equals(newPartDatColRow.calledFrom) && !StringUtils.upperCase("Remove").equals(partAction)) {
                messageVar = "Actual Qty";
            } else {
                messageVar = "Remove Qty";
            }
            message.raiseError("MFI_55969", messageVar);
        }
    }

    /**
     * Raises an error when neither an alternate part nor an issued item exists.
     * 
     * @param partDatCollBatch
     *            partDatCollBatch
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param orderId
     *            orderId
     * @param orderNumber
     *            orderNumber
     * @param plannedPartNumber
     *            plannedPartNumber
     * @param plannedPartChange
     *            plannedPartChange
     */
    private void checkAlternatePartExists(PartDataCollectionBatch partDatCollBatch,
            PartDataCollectionRow newPartDatColRow, String orderId, String orderNumber, String plannedPartNumber,
            String plannedPartChange) {
        boolean altPartExists = false;

        // An assigned item on the row counts as an existing alternate without a database lookup.
        if (!StringUtils.isEmpty(newPartDatColRow.assignedItemId)) {
            altPartExists = true;
        } else {
            // The planned item ID is passed for both item arguments.
            altPartExists = serialDao.selectAssignedAltPartExists(orderId, newPartDatColRow.operationKey,
                    newPartDatColRow.plannedItemId, newPartDatColRow.plannedItemId);
        }
        if (!altPartExists) {
            // This is the last fallback: an issued item for the order and operation also allows
            // the part.
            List issuedItemExist = serialDao.selectOrderOperItemIssuedItemExist(orderId, newPartDatColRow.operationKey,
                    newPartDatColRow.stepKey, plannedPartNumber, plannedPartChange, newPartDatColRow.assignedItemId,
                    newPartDatColRow.plannedItemId, newPartDatColRow.referenceDesignator, "N", false, newPartDatColRow.partLineNo);
            if (issuedItemExist.size() > 0) {
                altPartExists = true;
            }
        }

        if (!altPartExists) {
            message.raiseError("MFI_AF6426C0A9F846F7B8BD0081833B83BD",newPartDatColRow.installedPartNumber,orderNumber);
        }
    }
    
    /**
     * Creates discrepancies for removed component parts, grouped by part data collection id and lot.
     * @param itemInformationWithRemoveActionList
     * @param dispositionType
     * @param orderId
     * @param orderNumber 
     * @param operationKey 
     * @param stepKey 
     * @param partDatColId 
     */
    @Override
    public void createDiscrepancyOnComponentPart(List<Map> itemInformationWithRemoveActionList, String dispositionType,
    		String orderId, String orderNumber, Number operationKey, Number stepKey, String partDatColId) {
    	
    	List<Map> partDatColIdWithLotList = new ArrayList();
    	List<String> distinctPartDatColIdList = new ArrayList();
    	// Rows are grouped first by part data collection ID and then by distinct lot, so each pair
    	// gives one grouping entry.
    	for(int i=0; i<itemInformationWithRemoveActionList.size(); i++) { // create a list of distinct part data collect id's
    		Map discCompPartMap = itemInformationWithRemoveActionList.get(i);
    		String compPartDatColId = (String) discCompPartMap.get("PART_DAT_COL_ID");
    		distinctPartDatColIdList.add(compPartDatColId);
    	}
    	
    	// Passing through a HashSet drops duplicates but does not keep the original order, so the
    	// order in which discrepancies are created is not fixed.
    	HashSet<String> partDatColIdSet= new HashSet<String>(distinctPartDatColIdList);

		distinctPartDatColIdList.clear();
		distinctPartDatColIdList.addAll(partDatColIdSet);
		
		List<String> distinctLotList = new ArrayList();
    	// distinctLotList is cleared at the end of each pass, so lots from one collection ID never
    	// carry over into the next.
    	for(int datColId=0; datColId<distinctPartDatColIdList.size(); datColId++) {
    		//iterating over distinct list and compare each with original list of component details map
    		//and collect the lot numbers of the matching entries
    		String tempCompPartDatColId = distinctPartDatColIdList.get(datColId).toString();
    		
    		for (int i=0; i<itemInformationWithRemoveActionList.size(); i++) {
        		Map discCompPartMap = itemInformationWithRemoveActionList.get(i);
        		String compPartDatColId = (String) discCompPartMap.get("PART_DAT_COL_ID");
        		
        		if(checkStringsEqual(tempCompPartDatColId, compPartDatColId)) {
        			String compLotNo = (String) discCompPartMap.get("LOT_NO");
        			// A null LOT_NO is kept as a possible entry, but toString below would then
        			// throw.
        			distinctLotList.add(compLotNo);
        		} 
        	}
    		
    		//removing duplicate lot's in a list
    		HashSet<String> distinctLotSet= new HashSet<String>(distinctLotList);
    		distinctLotList.clear();
    		distinctLotList.addAll(distinctLotSet);
    		
    		//one entry per part data collection id and distinct lot
    		for (int distinctLot=0; distinctLot<distinctLotList.size(); distinctLot++) {
    			Map partDatColIdWithLotMap = new HashMap();
				partDatColIdWithLotMap.put("PART_DAT_COL_ID", tempCompPartDatColId);
	    		partDatColIdWithLotMap.put("LOT_NO", distinctLotList.get(distinctLot).toString());
	    		partDatColIdWithLotList.add(partDatColIdWithLotMap);
    		}
    		
    		distinctLotList.clear();
    	}
    	
    	List<Map> returnList = createReturnList(partDatColIdWithLotList, itemInformationWithRemoveActionList);
    	
    	for(int m=0; m<returnList.size(); m++) {
    		Map createDiscMap = returnList.get(m);
    		String serialString = (String) createDiscMap.get("SERIAL_NO");
    		String lotNumber = (String) createDiscMap.get("LOT_NO");
    		Number quantity = (Number) createDiscMap.get("AFFECTED_QTY");
    		String compPartNumber = (String) createDiscMap.get("PART_NO");
    		String compPartChange = (String) createDiscMap.get("PART_CHG");
    		String compSerialFlag = (String) createDiscMap.get("COMP_SERIAL_FLAG");
    		String compLotFlag = (String) createDiscMap.get("COMP_LOT_FLAG");
    		String compRefDes = (String) createDiscMap.get("COMP_REF_DES");
    		String compItemType = (String) createDiscMap.get("COMP_ITEM_TYPE");
    		String compItemSubType = (String) createDiscMap.get("COMP_ITEM_SUB_TYPE");
    		String compRemoveAction = (String) createDiscMap.get("REMOVE_ACTION");
    		// Values in each row override the method arguments, and a row without them falls back
    		// to the previous value. Because the arguments themselves are reassigned, a row
    		// missing ORDER_ID inherits the previous row's value, not the original argument.
    		orderId = ((String) createDiscMap.get("ORDER_ID")==null? orderId : (String) createDiscMap.get("ORDER_ID"));
    		operationKey = ((Number) createDiscMap.get("OPER_KEY")==null? operationKey : (Number) createDiscMap.get("OPER_KEY"));
    		stepKey = ((Number) createDiscMap.get("STEP_KEY")==null? stepKey : (Number) createDiscMap.get("STEP_KEY"));
    		// An explicit partDatColId argument overrides every row's PART_DAT_COL_ID.
    		String partDataCollectionId = (partDatColId==null? (String) createDiscMap.get("PART_DAT_COL_ID") : partDatColId);
    		
    		createDiscrepancyFromRemoveAction(compPartNumber, compPartChange, quantity, compRefDes, compSerialFlag, compLotFlag,
    				serialString, lotNumber, compItemType, compItemSubType, dispositionType, "NONE", compRemoveAction, 
    				orderId, orderNumber, operationKey, stepKey, createDiscMap, partDataCollectionId);
    	}
    }
    
    /**
     * Creates a discrepancy for a removed component part.
     * @param partNumber
     * @param partChange
     * @param affectedQuantity
     * @param referenceDesignator
     * @param serialFlag
     * @param lotFlag
     * @param serialString
     * @param lotNumber
     * @param itemType
     * @param itemSubType
     * @param dispositionType
     * @param dispositionInstructionType
     * @param removeAction 
     * @param orderId
     * @param orderNumber 
     * @param operationKey 
     * @param stepKey 
     * @param createDiscMap 
     * @param partDataCollectionId 
     */
    protected void createDiscrepancyFromRemoveAction(String partNumber, String partChange, Number affectedQuantity,
            String referenceDesignator, String serialFlag, String lotFlag, String serialString, String lotNumber,
            String itemType, String itemSubType, String dispositionType, String dispositionInstructionType,
            String removeAction, String orderId, String orderNumber, Number operationKey, Number stepKey, Map createDiscMap, String partDataCollectionId) {
    	
    	Map operationDescriptionMap = new HashMap();
    	operationDescriptionMap = operationDao.selectOperationDescription(orderId, operationKey, stepKey); // retrieving the operation description
		String operationNumber = (String) operationDescriptionMap.get("OPER_NO"); // fetching the Operation Number
		String stepNumber = (String) operationDescriptionMap.get("STEP_NO"); // fetching the Step Number

		// The step and remove action are appended only when present, so the note always ends with
		// the operation, plus any of these parts.
		String notes = "Component Part No: " + partNumber + ", Part Rev: " + partChange + " is removed in Order: "
				+ orderNumber + ", Operation: " + operationNumber;

		if (!StringUtils.isEmpty(stepNumber)) {
			notes += ", Step: " + stepNumber;
		}

		if (!StringUtils.isEmpty(removeAction)) {
			notes += " with Remove Action " + removeAction;
		}

		// A one-element array is used as an out parameter, and insertItem fills in the new
		// discrepancy ID.
		String[] discrepancyId = new String[1];

		// Lot and serial values are cleared when the part is not lot or serial controlled, so
		// stray values are not stored on the discrepancy.
		if ("N".equals(lotFlag)) {
			lotNumber = null;
		}

		if ("N".equals(serialFlag)) {
			serialString = null;
		}
		
		Map defaultDiscType = discrepancyDao.getDefaultDiscrepancyType(orderId); // fetching the Default discrepancy Type
		String discrepancyType = (String) defaultDiscType.get("DEFAULT_DISC_TYPE");
		String discWorkFlow = (String) defaultDiscType.get("DEFAULT_DISC_WORK_FLOW");

		// When the order has no default discrepancy type, both the type and the workflow come from
		// global parameters, even if the order defined a workflow.
		if (StringUtils.isEmpty(discrepancyType)) { // check for the default discrepancy on Global Parameters
			discrepancyType = discrepancyDao.selectGlobalParameterValue("WO_DEFAULT_DISCREPANCY_TYPE");
			discWorkFlow = discrepancyDao.selectGlobalParameterValue("WO_DEFAULT_DISCREPANCY_WORKFLOW");
		}

		Map newDiscrepancyDetailsMap = getNewDiscrepancyInfo(createDiscMap);
		String newDiscrepancyOperationNumber = (String) newDiscrepancyDetailsMap.get("NEWDI_OPERATION_NUMBER");
		String newDiscrepancyItemVch13 = (String) newDiscrepancyDetailsMap.get("NEWDI_UCF_DISC_ITEM_VCH13");
		String newDiscrepancyItemVch14 = (String) newDiscrepancyDetailsMap.get("NEWDI_UCF_DISC_ITEM_VCH14");

		String uom = operationDao.selectUomOfAuthoredPart(orderId, operationKey, stepKey, partDataCollectionId);
		Map<String, Object> lienOfComponentMap = discrepancyDao.selectParentDIComponentLienDiscStopAndLienInhStopValues(partNumber, partChange, orderId, operationKey, partDataCollectionId);

		workOrderDiscrepancy.insertItem(discrepancyType, null, null, null, null, null, null, null, partNumber,
				partChange, referenceDesignator, null, null, null, newDiscrepancyOperationNumber, serialFlag, lotFlag,
				null, null, null, null, "N", affectedQuantity, null, null, notes, null, null, null, null, null, null,
				null, null, null, null, null, discrepancyId, "Remove_Action", serialString, lotNumber,
				ContextUtil.getUsername(), null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, newDiscrepancyItemVch13, newDiscrepancyItemVch14, null, null, null, null, null, null, null,
				null, null, null, null, null, discWorkFlow, null, null, null, null, null, null, null, null, null, null,
				null, itemType, itemSubType, null, null, null, null, null, null, uom, lienOfComponentMap);

		// The line number is read back after the insert because it is assigned only when the item
		// is created.
		Number discrepancyLineNumber = discrepancyDao.selectDiscrepancyLineNumber(discrepancyId[0]);

		// A disposition is written only when a disposition type is given. Otherwise the item stays
		// undispositioned.
		if (!StringUtils.isEmpty(dispositionType)) {
			discrepancyDao.updateDiscrepancyItem(dispositionType, dispositionInstructionType, discrepancyId[0],
					discrepancyLineNumber);
		}

		// The serial or lot record is linked to the new discrepancy line and uses the same,
		// possibly cleared, lot and serial values and UOM.
		circularDependencyLeaf6.insertDiscrepancyItemSerialPre(discrepancyId[0], discrepancyLineNumber, lotNumber,
			serialString, affectedQuantity, null, null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, uom);


	    completeDiscrepancyForNotNullDispositionType(dispositionType, discrepancyId, discrepancyLineNumber); // if a non-null disposition type is given, completes the discrepancy
    }

}
