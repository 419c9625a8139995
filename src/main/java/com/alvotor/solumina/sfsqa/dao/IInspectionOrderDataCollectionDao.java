package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * DAO contract for inspection order data collection. Every method works on keys passed in by the
 * caller. Lists and maps are returned as raw types, so callers must know the column keys of each
 * query result.
 */
public interface IInspectionOrderDataCollectionDao {

    /**
     * Lists the tool rows of one inspection order step for the given sequence number. The
     * inspection item and unit are not part of the filter, so rows from every item in that step
     * and sequence come back.
     */
    public abstract List selectInspeOrderInspItemTool(String inspOrderId, String inspStepId, Number inspItemSequenceNumber);

    /**
     * Writes collected tool data (tool tag, calibration date and the user-defined columns) to the
     * tool row keyed by order, step, item, inspection item and count, tool number, change and
     * count. The user-defined values follow in fixed order: fifteen texts, five numbers, five
     * dates, five flags, three 255 and two 4000 texts. Returns the number of rows updated, so zero
     * means no row matched the keys.
     */
    public abstract int updateInspOrderInspItemToolDC(String toolTag, Date toolCalibrationDate, String userName,
            String inspOrderId, String inspStepId, String itemId, String inspItemId, Number inspItemCount,
            Number toolCount, String toolNumber, String toolChange, String ucfInspOrderIIIToolDCsVch1,
            String ucfInspOrderIIIToolDCsVch2, String ucfInspOrderIIIToolDCsVch3, String ucfInspOrderIIIToolDCsVch4,
            String ucfInspOrderIIIToolDCsVch5, String ucfInspOrderIIIToolDCsVch6, String ucfInspOrderIIIToolDCsVch7,
            String ucfInspOrderIIIToolDCsVch8, String ucfInspOrderIIIToolDCsVch9, String ucfInspOrderIIIToolDCsVch10,
            String ucfInspOrderIIIToolDCsVch11, String ucfInspOrderIIIToolDCsVch12, String ucfInspOrderIIIToolDCsVch13,
            String ucfInspOrderIIIToolDCsVch14, String ucfInspOrderIIIToolDCsVch15, Number ucfInspOrderIIIToolDCsNum1,
            Number ucfInspOrderIIIToolDCsNum2, Number ucfInspOrderIIIToolDCsNum3, Number ucfInspOrderIIIToolDCsNum4,
            Number ucfInspOrderIIIToolDCsNum5, Date ucfInspOrderIIIToolDCsDate1, Date ucfInspOrderIIIToolDCsDate2,
            Date ucfInspOrderIIIToolDCsDate3, Date ucfInspOrderIIIToolDCsDate4, Date ucfInspOrderIIIToolDCsDate5,
            String ucfInspOrderIIIToolDCsFlag1, String ucfInspOrderIIIToolDCsFlag2, String ucfInspOrderIIIToolDCsFlag3,
            String ucfInspOrderIIIToolDCsFlag4, String ucfInspOrderIIIToolDCsFlag5, String ucfInspOrderIIIToolDCsVch255_1,
            String ucfInspOrderIIIToolDCsVch255_2, String ucfInspOrderIIIToolDCsVch255_3,
            String ucfInspOrderIIIToolDCsVch4000_1, String ucfInspOrderIIIToolDCsVch4000_2);

    /**
     * Reports as a String flag whether a hold exists on the order or on the step. The same pair of
     * arguments is also accepted by selectInspectionOrderOrStepHoldExists and
     * selectInspectionOrderHoldsExists, and the latter returns a boolean instead.
     */
    public abstract String selectInspOrderOrStepHoldExists(String inspOrderId, String inspStepId);

    /**
     * This method is used to get the inspection order items associated with the passed inspection step id.
     * 
     * @param inspOrderId -
     *            The id of the inspection order
     * @param stepId -
     *            The id of the inspection step
     * @param inspItemSequenceNumber -
     *            The sequence number of the inspection items to return; not applied when the step is a checklist.
     * @return A list of Map object in which the inspection order item details are stored
     */
    public abstract List selectInspectionStepInspectionItems(String inspOrderId, String stepId, Number inspItemSequenceNumber);

    /**
     * This method selects the status of the inspection order item
     * associated with the supplied values
     */

    public abstract String getInspectionItemStatus(String inspOrderId, String stepId, String inspectionItemId,
            Number inspectionItemCount, String itemId);

    /**
     * This method selects the records of checklist item exists with status Pending/Actv and
     * associated with the Inspection order step that has lower exe order than the supplied
     */
    public abstract boolean selectChkListItemWithPrevExeOrderExist(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * This method is used to get the details of the input check list item. This will be called from the
     * checklistitemgridupddatcol.jsp.
     * 
     * @param inspectionOrderId
     *            -The id of the inspection order
     * @param inspectionStepId
     *            -The id of the inspection step
     * @param itemId
     *            -The id of the inspection item
     * @param inspectionItemId
     *            -The unit id
     * @param inspectionItemCount
     *            -The sequence of the inspection item
     * @return A Map object which contains the details of the inspection item
     */
    public abstract Map selectInspectionItemInformation(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * This method is used to get the details of the input check list item. This will be called from the
     * <code>updateInspectionItemDataCollectionWithStatus</code>method
     * Retrieves the reject value associated with given inspectionOrderId, inspectionStepId,
     * itemId, inspectionItemId and inspectionItemCount
     * 
     * @param inspectionOrderId-the
     *            id of the inspection order
     * @param inspectionStepId-id
     *            of the inspection step
     * @param itemId-id
     *            of the item
     * @param inspectionItemId-the
     *            id of the inspection item
     * @param inspectionItemCount-sequence
     *            number of inspection item
     * @return -retrieved reject value
     */
    public abstract String selectRejectValue(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount);

    /**
     * This method returns two values addeChlstItemFlag and selectFlag of a check list
     */
    public abstract List selectChkListItemListToExclude(String inspectionOrderId, String inspectionStepId, String itemId,
            String tempChkListItemId, String inspectionItemId);

    /**
     * This method updates the record of checklist item associated with the supplied value
     */
    public abstract int updateChkListItemDatCol(String value, String comments, String status,
            String certificationNo, String userName, String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3, String ucfInspOrderInspItemDCVch4, String ucfInspOrderInspItemDCVch5,
            String ucfInspOrderInspItemDCVch6, String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9, String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11, String ucfInspOrderInspItemDCVch12,
            String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14, String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1, Number ucfInspOrderInspItemDCNumber2, Number ucfInspOrderInspItemDCNumber3, Number ucfInspOrderInspItemDCNumber4,
            Number ucfInspOrderInspItemDCNumber5, Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5, String ucfInspOrderInspItemDCFlag1,
            String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4, String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551, String ucfInspOrderInspItemDCVch2552,
            String ucfInspOrderInspItemDCVch2553, String ucfInspOrderInspItemDCVch40001, String ucfInspOrderInspItemDCVch40002, String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * This method updates the record of checklist item associated with the supplied value
     */
    public abstract int updateChecklistItem(String status, String userName, String inspectionOrderId,
            String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * Selects the existance of included checklist item for inspection order
     */
    public abstract boolean selectIncludedChecklistItemExists(String inspectionOrderId, String inspectionStepId);

    /**
     * This method is used to get maximum count of the checklist items for the input inspection order
     * step and checklist id. This will be used in the
     * <code>updateInspectionItemDataCollectionWithStatus</code>> method.
     * 
     * @param inspectionOrderId
     *            -The id of the inspection order
     * @param inspectionStepId
     *            -The id of the inspection step
     * @param itemId
     *            -The id of the inspection item
     * @param inspectionItemId
     *            -The checklist id
     * @return Number object containing maximum count of the checklist item ids for the input inspection
     *         order step and checklist
     */
    public abstract Number selectChkListItemMaxCount(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId);

    /**
     * Lists the rejected checklist item rows for one inspection item of a step. Unit and sequence
     * number are not part of the filter.
     */
    public abstract List selectChkListItemRejected(String inspectionOrderId, String inspectionStepId, String itemId);

    /**
     * This method retrieves the inspection Order information
     */
    public abstract Map selectInspectionOrderInfo(String inspectionOrderId);

    /**
     * This method retrieves the inspection Order information of PO Line
     */
    public abstract Map selectPOLineInspectionOrderInfo(String inspectionOrderId);

    /**
     * This method retrieves the Inspection order Unit information
     */
    public abstract List selectInspectionOrderUnitInfo(String inspectionOrderId);

    /**
     * This method retrieves Quantity info of an Inspection order. This is information is from Inspection
     * Order Table
     * 
     * @param inspectionOrderId-The
     *            id of the inspection order
     * @return Number object which contains the rejected quantity
     */
    public abstract Number selectRejectedQuantity(String inspectionOrderId);

    /**
     * This method is used to get the actull inspection order type
     * base on the provide inspection order Id.
     * 
     * @param inspectionOrderId-id
     *            of the inspection order
     * @return true if the inspection order is an actual inspection order
     */
    public abstract boolean isActualInspectionOrder(String inspectionOrderId);

    /*
     * This method is used to view the hidden checklist of the inspection order for display in online We have
     * to select the checklist which has defects check boxes are turned ON and also that should be pending when
     * defect check box is OFF These checks should be related to the reqested inspection order step
     */
    public abstract List selectChecklistItemHidden(String inspectionPlanId, Number inspectionPlanRevision, String purchaseOrderId,
            String purchaseOrderLineItem, String inspectionOrderId, String inspectionStepId, Number inspectionItemCount, String holdQuestionId,
            String endQuestionId);

    /**
     * Lists the checklist ids of a step that are in hold or end states. Callers use this to decide
     * which checklists still accept entry.
     */
    public abstract List selectHoldAndEndChecklistIds(String inspectionOrderId, String inspectionStepId);

    /**
     * Returns a map holding the counts of skipped and excluded items for the step. The key names
     * come from the query.
     */
    public abstract Map selectSkippedOrExcludeInspItemCount(String inspectionOrderId, String inspectionStepId);

    /*
     * This method is used to update the status of inspection item data collection
     * This method will be executed when uses creates new discreparncy item
     */
    public abstract int updateInspectionItemDatColStatus(String status, String userName, String inspectionOrderId,
            String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String excludedStatus);

    /*
     * This method is used to update the status of inspection item data collection associated with
     * Discrepancy Items Information
     */
    public abstract int updateInspectionItemDatColStatus(String status, String userName, String inspectionOrderId,
            String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String excludedStatus, String cdcValue);

    /**
     * Checks by order, step and item only, so it is true if any unit or sequence of that item
     * exists.
     */
    public abstract boolean selectInspectionItemExists(String inspectionOrderId, String inspectionStepId, String itemId);

    /*
     * updates the status of the inspection order to either Complete or Rejected
     */
    public abstract int updateInspectionOrderStep(String status, String userName, Date dateStarted,
            String inspectionOrderId, String inspectionStepId, String excludedStatus);

    /*
     * Checks the existence of the inspection item with the given sequence number
     */
    public abstract boolean selectInspectionItemWithSeqNoExists(String inspectionOrderId, String inspectionStepId,
            String itemId, Number inspectionItemSequenceNo);

    /*
     * updates the execution order to next execution order within the same step for same sequence number of
     * inspection order item.
     */
    public abstract int updateInspectionItemWithNextExeOrder(String inspectionOrderId, String inspectionStepId, String itemId);

    /**
     * Returns the execution order number of the step. Callers pass this value on to
     * selectNextStepToStart and selectNextStepAfterExeOrder.
     */
    public abstract Number selectStepExeOrderNo(String inspectionOrderId, String inspectionStepId);

    /**
     * Lists the steps that can start after the given execution order. Passing a null or
     * out-of-range number depends on the query and may yield an empty list.
     */
    public abstract List selectNextStepToStart(String inspectionOrderId, Number exeOrder);

    /*
     * Select the step that needs to be focused for the next By default select the step with lowest exe_order_no with
     * step status array pending,in-queue
     */
    public abstract List selectNextStepToFocus(String inspectionOrderId);

    /**
     * Returns the status of one step. Compare it with selectInspStepWithStatusExists, which tests
     * a status without returning it.
     */
    public abstract String selectInspStepStatus(String inspectionOrderId, String inspectionStepId);

    /**
     * Tells whether the order has any steps. selectInspectionStepExist and selectInspStepExists
     * take the same single key and have near-identical names, so confirm which query each one runs
     * before swapping them.
     */
    public abstract boolean selectInspectionStepExists(String inspectionOrderId);

    /**
     * Single-key existence check, kept separate from selectInspectionStepExists. Check the query
     * before treating the two as equivalent.
     */
    public abstract boolean selectInspectionStepExist(String inspectionOrderId);

    /**
     * Returns the status of the inspection order. selectInspectionOrderStatus takes the same key.
     */
    public abstract String selectStatus(String inspectionOrderId);

    /**
     * Boolean form of the order-or-step hold check. The String-returning variants serve callers
     * that need the flag value itself.
     */
    public abstract boolean selectInspectionOrderHoldsExists(String inspectionOrderId, String holdStatus);

    /*
     * Retrieves the Item id from the Part
     */
    public abstract String selectItemId(String inspectionOrderId);

    /**
     * Sets the status of inspectionOrderId unless its status is excludedStatus. An overload with
     * the same name also takes a Date.
     */
    public abstract int updateInspectionOrderDescription(String status, String userName, String inspectionOrderId, String excludedStatus);

    /**
     * Sets the status of the units of itemId and returns the number of rows changed.
     */
    public abstract int updateUnits(String status, String userName, String inspectionOrderId, String itemId);

    /**
     * Retrieves All Inspection step inspection item from the given input parameters along with their
     * values
     * 
     * @param inspOrderId:
     *            the id of the inspection order
     * @param stepId:
     *            the id of the inspection step
     * @param inspItemSequenceNumber:
     *            the sequence number of the inspection item, used when calledFrom is COLLECT BUTTON
     * @param itemId:
     *            the id of the item
     * @param inspectionItemId:
     *            the id of the inspection item
     * @param inspectionItemCount:
     *            the count of the inspection item
     * @param calledFrom:
     *            the caller
     * @param clientType:
     *            the client type
     *            Retrieves All Inspection step inspection item from the given input parameters along with their
     *            values
     *            <p>
     * @return values as a list
     */
    public List selectInspectionStepInspectionItemsWithValues(String inspOrderId, String stepId,
            Number inspItemSequenceNumber, String itemId, String inspectionItemId, Number inspectionItemCount, String calledFrom, String clientType);

    /*
     * This method is used to get the flag for component serial or lot combo field based on the input params
     * 
     * @param inspOrderId, -The id of the inspection order
     * 
     * @param inspStepId, -The id of the inspection step
     * 
     * @param itemId, -The item id
     * 
     * @param inspectionItemId, -The id of the inspection item
     * 
     * @param inspectionItemCount, -The count of the inspection item
     * 
     * @return A Map object which contains the details such as serial or lot combo field enabled
     */
    public abstract Map selectComponentSerialLotFlag(String inspOrderId, String inspStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /*
     * This method is used to get the selectable flag of the data collection type
     * 
     * @param dataCollectionType,data collection type
     * 
     * @return selectable flag
     */
    public abstract String selectSelectableFlag(String dataCollectionType);

    /**
     * This method is used to verify the selectable value belongs to the selectable table for the given
     * selectable id and selectable value
     * 
     * @param stdDatColId,
     *            -The id of the standard data collection
     * @param selectableValue,
     *            - The selectable value
     * @return A Boolean object with value true or false for data validation
     */
    public abstract boolean selectSelectableValueExists(String stdDatColId, String selectableValue);

    /**
     * This method is used to check if the inspection order or step assocaited with the item is on hold or
     * not
     * 
     * @param inspOrderId,
     *            -The id of the inspection order
     * @param inspectionstepId,
     *            -The id of the inspection step
     * @return A String flag telling whether a hold exists
     */
    public abstract String selectInspectionOrderOrStepHoldExists(String inspOrderId, String inspectionstepId);

    /*
     * This method is used to get enforce sequence entry flag for the input inspection order step
     */
    public abstract String selectInspectionStepEnforceSeqFlag(String inspOrderId, String inspectionStepId);

    /*
     * This method is used to check the existance of the check list item record associated with the inspection
     * order step that has lower exe order than the one specified
     */
    public abstract boolean selectCheckListItemWithPrevExeOrderExist(String inspOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount);

    /*
     * This method is used to check the existance of the inspection item DataCollection record
     */
    public abstract boolean selectInspectionItemDataCollectionExist(String inspOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount);

    /*
     * This method is used to get the inspection item tool status Pending/Actv based on the input inspection Order
     * Item details
     */
    public abstract String selectInspectionItemToolStatus(String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, String inspectionItemCount);

    /*
     * This method is used to get the inspection order Unist status Pending/Actv
     */
    public abstract String selectInspectionOrderUnitStatus(String inspOrderId, String itemId, String unitId);

    /**
     * Returns the object type of the order. This value is then passed as objectType to
     * insertFileDataCollection.
     */
    public abstract String selectObjectType(String format);

    /**
     * Draws the next value from a shared sequence, so every call consumes a number even if the
     * caller discards it.
     */
    public abstract String selectNextSoluminaSequence();

    /**
     * Stores the file bytes and returns a String, presumably a key of the stored record, built
     * from the path template.
     */
    public abstract String insertFileDataCollection(String userId, String objectId, String fileName,
            byte[] binaryData, String format, String objectType);

    /*
     * This method is used to update the given inspection item data collection record
     */
    public abstract int updateInspectionItemDataCollectionWithStatus(String status, String actualInspectionMethod,
            String noResponseFlag, String cdcValue, String notes, String certificationNo, String userName,
            boolean cdcTextFlag, String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3, String ucfInspOrderInspItemDCVch4, String ucfInspOrderInspItemDCVch5,
            String ucfInspOrderInspItemDCVch6, String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9, String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11, String ucfInspOrderInspItemDCVch12,
            String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14, String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1, Number ucfInspOrderInspItemDCNumber2, Number ucfInspOrderInspItemDCNumber3, Number ucfInspOrderInspItemDCNumber4,
            Number ucfInspOrderInspItemDCNumber5, Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5, String ucfInspOrderInspItemDCFlag1,
            String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4, String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551, String ucfInspOrderInspItemDCVch2552,
            String ucfInspOrderInspItemDCVch2553, String ucfInspOrderInspItemDCVch40001, String ucfInspOrderInspItemDCVch40002, String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount, String slotId);

    /**
     * Sets the actual start date of a unit that has none yet, recording userName.
     */
    public abstract int updateActualStartDateForUnit(String inspectionOrderId, String itemId, String unitId, Date actualStartDate,
            String userName);

    /**
     * Sets the actual end date of a unit that has none yet, recording userId.
     */
    public abstract int updateActualEndDateForUnit(String inspOrderId, String itemId, String unitId, Date actualEndDate,
            String userId);

    /*
     * This method is used to update the given inspection item data collection record
     */
    public abstract int updateInspectionItemDataCollectionWithStatus(String actualInspectionMethod, String responseFlag,
            String cdcValue, String inspectorComment, String stampNumber, String user, boolean cdcTextFalg,
            String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3, String ucfInspOrderInspItemDCVch4, String ucfInspOrderInspItemDCVch5, String ucfInspOrderInspItemDCVch6, String ucfInspOrderInspItemDCVch7,
            String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9, String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11, String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14,
            String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1, Number ucfInspOrderInspItemDCNumber2, Number ucfInspOrderInspItemDCNumber3, Number ucfInspOrderInspItemDCNumber4, Number ucfInspOrderInspItemDCNumber5, Date ucfInspOrderInspItemDCDate1,
            Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5, String ucfInspOrderInspItemDCFlag1, String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3,
            String ucfInspOrderInspItemDCFlag4, String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551, String ucfInspOrderInspItemDCVch2552, String ucfInspOrderInspItemDCVch2553, String ucfInspOrderInspItemDCVch40001,
            String ucfInspOrderInspItemDCVch40002, String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number characteristicCount,
            String slotId);

    /*
     * This method is used to get the status of the InspOrder Item Record
     */
    public abstract String selectInspOrderItemValidResult(String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount, String slotId);

    /*
     * Updates the inspeciont order inspection item data collection record's data
     */
    public abstract int updateInspOrderInspStepInspItemDataCollectionData(String status, String user,
            String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspItemCount, String slotId);

    /*
     * Updates the override value for the inspeciont order inspection item data collection record
     */
    public abstract int updateInspOrderInspStepInspItemDcOvverride(String userId, String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId, Number inspItemCount, String slotId, String action);

    /*
     * This method is used to find the Grouping value of the given inspection item data collection record
     */
    public abstract Number selectInspectionItemGrouping(String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspItemCount);

    /**
     * Updates the status of the inspection item data collection record data
     */
    public abstract int updateInspOrderInspStepInspItemDataCollectionStatus(String status, String user,
            String inspOrderId, String inspectionStepId, String itemId, Number inspItemGrouping);

    /**
     * Updates the status of the inspection order items
     */
    public abstract int updateInpsectionOrderItems(String user, String status, String inspOrderId,
            String inspectionStepId, String itemId, Number inspItemGrouping);

    /**
     * Updates step status with a date.
     */
    public abstract int updateInspectionOrderInspectionSteps(String status, String user, Date actualStartDate,
            String inspectionOrderId, String stepId, String excudedStatus);

    /**
     * Unit counterpart of updateInspectionOrderInspectionSteps, taking the same kind of flag and
     * trailing empty string.
     */
    public abstract int updateInspectionOrderUnits(String status, String user, String inspectionOrderId,
            String itemId, String unitId, String excludedStatus);

    /**
     * Overload that takes a Date. The other overload takes a user string in that position, so
     * check argument types when calling.
     */
    public abstract int updateInspectionOrderDescription(String status, String userName, Date dateStarted, String inspOrderId,
            String excludedStatus);

    /**
     * Marks the sample as taken for one item data collection record.
     */
    public abstract int updateSampleTaken(String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount);

    /**
     * Updates item status and user. updateInpsectionOrderItems, spelled differently, matches on
     * inspItemGrouping instead of inspectionItemId and inspectionItemCount.
     */
    public abstract int updateInspectionOrderItems(String status, String userName, String inspOrderId,
            String itemId, String inspectionStepId, String inspectionItemId, Number inspectionItemCount, String excludedstatus);

    /**
     * True when subordinate items exist under the given item, unit and sequence.
     */
    public abstract boolean selectInspOrderSubordinateInspItemExist(String inspOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * Sets the CDC required flag to cdcRequiredFlag and the status to status.
     */
    public abstract int updateCdcRequiredFlag(String cdcRequiredFlag, String status, String inspOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * Overload that matches on inspectionItemId and inspectionItemCount; the six-argument version
     * matches on inspItemGrouping instead.
     */
    public abstract int updateInspOrderInspStepInspItemDataCollectionStatus(String status, String userName,
            String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * Updates the status of the inspection order item
     */
    public abstract int updateInspectionOrderItemStatus(String status, String userName, String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * Lists the items sharing the grouping value of the given record. selectInspectionItemGrouping
     * returns that value.
     */
    public abstract List selectInspectionItemWithSameGroup(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemGrouping);

    /**
     * Retrieves the Purchase Order Line information
     */
    public abstract Map selectPurchaseOrderLine(String purchaseOrderId, String purchaseOrderLineItem);

    /**
     * Retrieves the order of inspection items that were in some inspection items
     */
    public abstract List selectSubordinateInspectionItems(String inspOrderId, String inspectionStepId, String itemId,
            String masterInspectionItemId, Number inspectionItemCount);

    /**
     * Tells whether tools exist for the record. selectInspctionItemTool lists them.
     */
    public abstract boolean selectInspItemToolExists(String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * Returns the tool rows for one item, unit and sequence.
     */
    public abstract List selectInspctionItemTool(String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * Writes toolTag to the rows of toolNumber and toolChange from inspItemCount onward that have
     * no tool tag yet.
     */
    public abstract int updateInspOrderInspectionItemToolDC(String toolTag, String userName, String inspOrderId,
            String inspStepId, String itemId, String inspItemId, Number inspItemCount, String toolNumber, String toolChange);

    /**
     * Retrieves the part information detail
     */
    public abstract Map selectPartInformation(String itemId);

    /**
     * Retrieves the Purchase Order information detail
     */
    public abstract Map selectPOInformation(String inspectionOrderId);

    /**
     * Retrieves the step number of an inspection step
     */
    public abstract String selectStepNumber(String inspectionOrderId, String inspectionStepId);

    /**
     * Retrieves the lot number of an inspection item
     */
    public abstract String selectLotNumber(String inspectionOrderId, String itemId, String excludeLotNumber);

    /**
     * Retrieves the certification of an inspection order item
     */
    public abstract String selectInspStepCertification(String inspectionOrderId, String inspectionStepId);

    /**
     * Retrieves the list of inspection items of a checklist that exists for a checklist
     */
    public abstract List selectChkListItemListToExclude(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId);

    /**
     * Retrieves the information of an inspection item
     */
    public abstract Map selectInspectionItemInfo(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * Returns the existence of the discrepancy item
     */
    public abstract boolean selectDiscrepancyItemExists(String inspectionOrderId, String inspectionStepId);

    /**
     * Returns the existence of the given number generator
     */
    public abstract boolean selectNumberGeneratorExist(String numberGeneratorName);

    /**
     * Returns the existence of the auhorization to ship number association with the inspection order
     */
    public abstract boolean isATSNumberReferedInInspOrder(String atsNumber);

    /**
     * Updates the Inspection Order record with the input values by which packing slip and ats numbers were
     * modified
     */
    public abstract int updateAuthorizationToShipNumberAndPackingSlip(String atsNumber, String packingSlipId,
            String userName, String inspectionOrderId, String excludedStatus);

    /**
     * Returns the existence of an inspection step that lies in the speciifed status
     */
    public abstract boolean selectInspStepWithStatusExists(String inspectionOrderId, String inspectionStepId, String status);

    /**
     * Retireves the next steps after the speccified execution order within the given inspection order
     */
    public abstract List selectNextStepAfterExeOrder(String inspectionOrderId, Number exeOrder);

    /**
     * Retrieves the list of inspection items that exists for the input sequence number for given insp order
     * and inspection step
     */
    public abstract List selectInspectionItemWithSeqNo(String inspectionOrderId, String inspectionStepId, Number inspectionItemSequence);

    /**
     * Retrieves the inspection order item names, check list names of an inspection step
     */
    public abstract Map selectStepItemNames(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount);

    /**
     * Retrieves the status of an inspection order
     */
    public abstract String selectInspectionOrderStatus(String inspectionOrderId);

    /**
     * Retrieves the status of data collection of Feature Verfication Checklist associated to the inspection
     * order
     */
    public abstract String selectInspItemDCValueForFaiVerChecklist(String inspectionOrderId);

    /**
     * Retrieves inspection order items of the given input details that are present in the inspection order
     * with invalid results
     */
    public abstract List selectInspectionItemWithInvalidResult(String insp_order_id, String insp_step_id, String item_id);

    /**
     * Retrieves the list of checklist questions with invalid results
     */
    public abstract List selectCheckListQuestionWithInvalidResult(String insp_order_id, String insp_step_id,
            String item_id);

    /**
     * Retrieves the serial number or lot number to be displayed in the display text of a discrepancy item
     */
    public abstract List selectSerialNoList(String insp_order_id, String item_id);

    /**
     * Retrieves the sample number to be displayed in the display text of a discrepancy item
     */
    public abstract List selectSampleNoList(String insp_order_id, String item_id);

    /**
     * Retrieves the existence of a discrepancy related to the given inpsection order where the given
     * discrepancy item is present
     */
    public abstract boolean selectDiscrepancyExists(String insp_order_id, String insp_step_id, String item_id,
            String insp_item_id, Number insp_item_count);

    /**
     * Retrieves the existence of the discrepancy item for the supplied values
     */
    public abstract boolean selectDiscrepancyItemExists(String insp_order_id, String insp_step_id, String item_id,
            String insp_item_id, Number insp_item_count);

    /**
     * Retrieves the existence of an inspection item that lies in given inspection order and inspection step
     * with invalid result
     */
    public abstract boolean selectInspectionItemExistsWithInvalidResult(String inspOrderId, String stepId,
            String inspectionItemId, Number inspItemCount, String item_id);

    /**
     * Retrieves the current discrepancy item of an inspection order step
     */
    public abstract Map selectCurrentDiscrepancyItem(String inspectionOrderId, String inspectionStepId);

    /**
     * Retrieves the existence of an inspection item present in the supplied values
     */
    public abstract boolean selectInspectionItemExist(String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * Retrieves the inspection item sequence number of a next inspection item within an inspection order
     * step
     */
    public abstract Number selectInspectionItemSeqNo(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId);

    /**
     * Retrieves the inspection item name of an inspection item associated to inspection order+inspection
     * step
     */
    public abstract String selectInspectionItemName(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId);

    /**
     * Retrieves the exsistence of the hold associated with an inspection order step
     */
    public abstract boolean inspStepHoldExists(String inspectionOrderId, String inspectionStepId);

    /**
     * Same argument pair as selectDiscrepancyItemExists(String, String). Confirm which query each
     * runs before substituting one for the other.
     */
    public abstract boolean selectDiscItemExists(String inspectionOrderId, String discrepancyLineStatus);

    /**
     * Retrieves the existence of active hold associated to the inspeviint order
     */
    public abstract boolean selectInspectionOrderHolds(String inspectionOrderId, String holdStatus, String inspectionStepId);

    /**
     * Retrieves the total quantity for the inspection order nd its related discrepancies
     */
    public abstract Number selectInspOrderCompletedQuantity(String inspectionOrderId);

    /**
     * Retrieves the inspection order category
     */
    public abstract String selectInspectionOrderCategory(String inspOrderId);

    /**
     * Retrieves the discrepancy type definition information
     */
    public abstract String selectDiscrepancyTypeDefInfo(String discrepancyType, String routeType);

    /**
     * Retrieves the first CDC value from the inspection order item that satisfies the input checlist and
     * check list item id
     */
    public abstract String selectInspItemCDCValue(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * Looks up result rows by description text rather than by order id.
     */
    public abstract List selectInspectionOrderResultList(String inspectionOrderId);

    /**
     * Retrieves the first CDC text value from the inspection order item that satisfies the input checlist and
     * check list item id
     */
    public abstract String selectInspItemCDCTextValue(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * Lists the checklist items of one inspection item within a step.
     */
    public abstract List selectInspectionChklistInspectionItems(String inspOrderId, String inspStepId,
            String orderStop);

    /**
     * Another single-key existence check on steps, alongside selectInspectionStepExists and
     * selectInspectionStepExist.
     */
    public abstract boolean selectInspStepExists(String inspectionOrderId);

    /**
     * Returns the discrepancy item linked to the order, or an empty map or null when none exists,
     * depending on the query.
     */
    public abstract Map selectAssociatedDiscrepancyItem(String relatedInspectionOrderId);

    /**
     * Takes only the order id, so it cannot tell steps apart when an order has several.
     */
    public abstract String selectInspectionStepName(String inspectionStepId);

    /**
     * Returns item status. getInspectionItemStatus takes the same keys with itemId last, so watch
     * the argument order.
     */
    public abstract String selectInspectionItemStatus(String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * Retrieves the minimum sequence number of the inspection item whose status is either failed or rejected
     * within a sequence number and inspection id combination
     */
    public abstract Number selectInspItemDcWithRejectStatus(String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * Updates the inspection order items
     */
    public abstract int updateInspItemStatusWithSameGroup(String userName, String status, String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * Updates the inspection order inspection item data collection records for those inspection items that
     * has same sequence number with a status of failed or rejected
     */
    public abstract int updateInspOrderInspItemDCStatusForRejectedItems(String status, String userName,
            String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * Sets the owner status and its date for the owner ownerCode of itemId.
     */
    public abstract int updateItemOwner(String itemOwnerStatus, Date itemOwnerStatusDate, String userName, String itemId, String ownerCode);

    /**
     * Retrieves the inspection order items for the given inspection order, filtered by whereClause,
     * whose ? placeholders take the values of whereParameters in turn
     */
    public abstract List selectInspectionOrderItems(String inspectionOrderId, String checkListFlag, String whereClause, List whereParameters);

    /**
     * Retrieves the audit history of an inspection order step, filtered by whereClause,
     * whose ? placeholders take the values of whereParameters in turn
     */
    public abstract List selectAuditHistoryList(String inspectionOrderId, String whereClause, List whereParameters);

    /**
     * Retrieves the checklist questions and its responses, filtered by whereClause,
     * whose ? placeholders take the values of whereParameters in turn
     */
    public abstract List selectInspOrderChecklistGrid(String inspectionOrderId, String inspectionStepId, String holdFlag,
            String whereClause, List whereParameters);

    /**
     * Retrieves the nonconformance type of the given supplier wrong order type id
     */
    public abstract Map getDiscrepancyType(String inspectionOrderId);

    /**
     * Retrieves the Work Order Hold information
     */
    public Map selectWorkOrderHold(String inspectionOrderId, String holdType);

    /**
     * Updates the work order hold with a date and user.
     */
    public abstract int updateWorkOrderHoldInformation(String holdStatus, String userName, Date actualEndDate, String holdId);

    /**
     * Updates the status of the hold
     */
    public abstract int updateHoldStatus(String holdStatus, Date actualEndDate, String userName, String orderId,
            String holdType);

    /**
     * Retrieves the maximum decimal places of an inspection order item data collection record
     */
    public abstract Number selectDecimalPlaces(String unitOfMeasure);

    /**
     * Retrieves the data type of the data collection info
     */
    public abstract Map selectDatColTypeInformation(String dataCollectionType);

    /**
     * Returns the existence of the selectable id
     */
    public abstract boolean selectSelectableExists(String stdDatColId);

    /**
     * Retrieves the selectable values of a selectableid
     */
    public abstract List selectSelectableValue(String stdDatColId);

    /**
     * Lists the steps that can start next. No execution order is required here.
     */
    public abstract List selectNextAvailableStepToStart(String inspectionOrderId);

    /**
     * Returns the order type category. Compare with selectInspectionOrderCategory.
     */
    public abstract String selectInspectionOrderTypeCategory(String inspOrderType);

    /**
     * Lists rows matching the operation number.
     */
    public abstract List selectOperNumber(String inspOrderId);

    /**
     * Returns location details for the step.
     */
    public abstract Map selectInspStepLocation(String inspOrderId, String inspStepId);

    /**
     * Returns the item number for the order, step, item and sequence.
     */
    public abstract String selectInspItemNo(String inspOrderId, String inspStepId, String inspItemId, Number inspItemCount);

    /**
     * Looks up the current discrepancy item by work order and sequence.
     */
    public abstract Map selectCurrentDiscrepancyItemfromWorkOrder(String orderId, Number operKey);

    /**
     * Tells whether the template file name is already used by the record.
     */
    public abstract boolean selectTemplateFileUsed(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount, String slotId, String dataCollectionValue);

    /**
     * Filters by data sequence number and CDC data id. The overload below filters by update count
     * instead.
     */
    public abstract List selectInspItemDataCollectionInformation(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount, String slotIdList);

    /**
     * Overload keyed by update count, with no CDC data id.
     */
    public abstract List selectInspItemDataCollectionInformation(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * Tells whether data collection info exists for the CDC data id.
     */
    public abstract boolean isInspItemDataCollectionInformationExists(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, String cdcValue);

    /**
     * Unit-level item listing with a checklist filter, whereClause, whose ? placeholders take the
     * values of whereParameters in turn.
     */
    List selectInspectionStepInspectionItemsUnits(String inspOrderId, String stepId, Number inspItemSequenceNumber,
            String itemId, String compItemId, String inspectionItemId, Number inspectionItemCount, String calledFrom, String whereClause,
            List whereParameters);

    /**
     * Lists template files per unit using the same filters as the unit-level item listing.
     */
    List selectInspStepInspItemTemplateFilesForUnits(String inspOrderId, String stepId, Number inspItemSequenceNumber,
            String itemId, String compItemId, String inspectionItemId, Number inspectionItemCount, String concatedUnitList, String calledFrom);

    /**
     * Stores the template version and the last modified count for the record.
     */
    int updateInspOrderInspItemTemplateFileUpdateCount(String userName, String inspOrderId, String inspectionStepId,
            String itemId, String InspectionItemId, Number inspectionItemCount, Number templateFileUpdateCount);

    /**
     * Returns a flag for a discrepancy on the work order. It is String-valued, not boolean.
     */
    String selectDiscrepancyExistsOnWorkOrder(String orderId, String itemId, String inspectionItemId,
            String inspectionStepId, Number inspectionItemCount);

    /**
     * Inserts override data collection. The arguments are positional, so keep the order of the
     * redline and update-count values.
     */
    void insertInspItemOverideDataCollection(String trackerID, String inspOrderId, String inspStepId, String itemID,
            String inspItemId, Number inspItemCount, String slotId, String lastAction, Number sampleNo,
            Number occuranceNo, String oldCDCValue, String unitId, String oldCDCTextValue,
            String notes, String certStampNo, String userName);

    /**
     * True when the order has a force-closed step.
     */
    boolean selectForceCloseInspectionStepExists(String inspectionOrderId);

    /**
     * Lists checklist items in steps after the given execution order.
     */
    List selectCheckListItemWithHigherExeOrder(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount);

    /**
     * Returns the lowest execution order among active steps, which may be null when none are
     * active.
     */
    Number selectActiveStepLowestExeOrder(String inspectionOrderId);

    /**
     * Completes data collection for obsolete units. Rows in fromStatus are set to toStatus.
     */
    int updateInspItemDatColStatusToCompleteForObsoleteUnits(String toStatus, String userName, String inspOrderId,
            String itemId, String inspectionStepId, String inspectionItemId, Number inspectionItemCount, String fromStatus);

    /**
     * Returns the history rows for one record, filtered by whereClause, whose ? placeholders take
     * the values of whereParameters in turn.
     */
    List selectInspectionOrderHistoryList(String inspectionOrderId, String inspectionSteprId, String inspectionItemId, String itemId,
            Number inspectionItemCount, String whereClause, List whereParameters);

    /**
     * Lists the rows for the results tab of inspectionOrderId.
     */
    List selectInspOrderResultsTabList(String inspectionOrderId, String userSessionId, String clientType);

    /**
     * Returns audit details for the order and the discrepancy.
     */
    List selectAuditOrderDetails(String inspectionOrderId, String inspStepId);

    /**
     * Lists data collection details for a step and sequence.
     */
    List selectInspOrderDataColDetails(String inspectionOrderId, String inspStepId, Number inspItemSeqNo);

    /**
     * Sets checklist item status to statusToUpdate. Only rows with an item count of 1 are changed,
     * and the HOLD CHECKLIST and END CHECKLIST items are left out.
     */
    int updateChecklistItemStatus(String inspectionOrderId, String inspectionStepId, String itemId, String statusToUpdate,
            String userName);

    /**
     * Clears the grouping references on the record after an audit discrepancy is cancelled.
     */
    int removeInspItemGroupingReferenceForCancelSqaAuditDiscrepancy(String userName, String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * Sets status according to the stored CDC value.
     */
    int updateInspOrderInspItemDCStatusBasedOnCdcValue(String status, String userName, String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount);

    /**
     * Typed return variant. The older methods return raw lists.
     */
    public abstract List<Map<String, String>> selectNextActiveStepToFocus(String inspectionOrderId);

}
