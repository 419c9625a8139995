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
    public abstract List selectInspeOrderInspItemTool(String inspOrderId, String inspStepId, Number seqNo);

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
     * @param inspStepId -
     *            The id of the inspection step
     * @param exeOrderNo -
     *            The order in which the step is to be executed.
     * @return A list of Map object in which the inspection order item details are stored
     */
    public abstract List selectInspectionStepInspectionItems(String inspOrderId, String inspStepId, Number exeOrderNo);

    /**
     * This method selects the status of the inspection order item
     * associated with the supplied values
     */

    public abstract String getInspectionItemStatus(String inspOrderId, String inspStepId, String inspItemId,
            Number seqNo, String unitId);

    /**
     * This method selects the records of checklist item exists with status Pending/Actv and
     * associated with the Inspection order step that has lower exe order than the supplied
     */
    public abstract boolean selectChkListItemWithPrevExeOrderExist(String inspOrderId, String inspStepId,
            String inspItemId, String checklistId, Number exeOrderNo);

    /**
     * This method is used to get the details of the input check list item. This will be called from the
     * checklistitemgridupddatcol.jsp.
     * 
     * @param inspOrderId
     *            -The id of the inspection order
     * @param inspStepId
     *            -The id of the inspection step
     * @param inspItemId
     *            -The id of the inspection item
     * @param unitId
     *            -The unit id
     * @param seqNo
     *            -The sequence of the inspection item
     * @return A Map object which contains the details of the inspection item
     */
    public abstract Map selectInspectionItemInformation(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * This method is used to get the details of the input check list item. This will be called from the
     * <code>updateInspectionItemDataCollectionWithStatus</code>method
     * Retrieves the result from component_job_serial associated with given inspOrderId, inspStepId,
     * inspItemId, SequenceNo ,unitId
     * 
     * @param inspOrderId-the
     *            id of the inspection order
     * @param inspStepId-id
     *            of the inspection step
     * @param inspItemId-id
     *            of the inspection item
     * @param unitId-the
     *            id of unit
     * @param seqNo-sequence
     *            number of inspection item
     * @return -retrieved reject value
     */
    public abstract String selectRejectValue(String inspOrderId, String inspStepId, String inspItemId, String unitId,
            Number seqNo);

    /**
     * This method returns two values addeChlstItemFlag and selectFlag of a check list
     */
    public abstract List selectChkListItemListToExclude(String inspOrderId, String inspStepId, String inspItemId,
            String checklistId, String unitId);

    /**
     * This method updates the record of checklist item associated with the supplied value
     */
    public abstract int updateChkListItemDatCol(String inspOrderId, String inspStepId, String inspItemId,
            String checklistId, String unitId, String user1, String user2, String user3, String user4, String user5,
            String user6, String user7, String user8, String user9, String user10, String user11, String user12,
            String user13, String user14, String user15, Number value1, Number value2, Number value3, Number value4,
            Number value5, Date date1, Date date2, Date date3, Date date4, Date date5, String comment1,
            String comment2, String comment3, String comment4, String comment5, String comment6, String comment7,
            String comment8, String comment9, String comment10, String comment11, String comment12, String comment13,
            String comment14, Number seqNo);

    /**
     * This method updates the record of checklist item associated with the supplied value
     */
    public abstract int updateChecklistItem(String inspOrderId, String inspStepId, String inspItemId,
            String checklistId, String unitId, String status, Number seqNo);

    /**
     * Selects the existance of included checklist item for inspection order
     */
    public abstract boolean selectIncludedChecklistItemExists(String inspOrderId, String checklistId);

    /**
     * This method is used to get maximum count of the checklist items for the input inspection order
     * step and checklist id. This will be used in the
     * <code>updateInspectionItemDataCollectionWithStatus</code>> method.
     * 
     * @param inspOrderId
     *            -The id of the inspection order
     * @param inspStepId
     *            -The id of the inspection step
     * @param inspItemId
     *            -The id of the inspection item
     * @param checklistId
     *            -The checklist id
     * @return Number object containing maximum count of the checklist item ids for the input inspection
     *         order step and checklist
     */
    public abstract Number selectChkListItemMaxCount(String inspOrderId, String inspStepId, String inspItemId,
            String checklistId);

    /**
     * Lists the rejected checklist item rows for one inspection item of a step. Unit and sequence
     * number are not part of the filter.
     */
    public abstract List selectChkListItemRejected(String inspOrderId, String inspStepId, String inspItemId);

    /**
     * This method retrieves the inspection Order information
     */
    public abstract Map selectInspectionOrderInfo(String inspOrderId);

    /**
     * This method retrieves the inspection Order information of PO Line
     */
    public abstract Map selectPOLineInspectionOrderInfo(String inspOrderId);

    /**
     * This method retrieves the Inspection order Unit information
     */
    public abstract List selectInspectionOrderUnitInfo(String inspOrderId);

    /**
     * This method retrieves Quantity info of an Inspection order. This is information is from Inspection
     * Order Table
     * 
     * @param inspOrderId-The
     *            id of the inspection order
     * @return Number object which contains the rejected quantity
     */
    public abstract Number selectRejectedQuantity(String inspOrderId);

    /**
     * This method is used to get the actull inspection order type
     * base on the provide inspection order Id.
     * 
     * @param inspOrderId-id
     *            of the inspection order
     * @return true if the inspection order is an actual inspection order
     */
    public abstract boolean isActualInspectionOrder(String inspOrderId);

    /*
     * This method is used to view the hidden checklist of the inspection order for display in online We have
     * to select the checklist which has defects check boxes are turned ON and also that should be pending when
     * defect check box is OFF These checks should be related to the reqested inspection order step
     */
    public abstract List selectChecklistItemHidden(String inspOrderId, Number exeOrderNo, String inspStepId,
            String inspItemId, String checklistId, String unitId, Number seqNo, String defectedChkLstItmFlag,
            String userId);

    /**
     * Lists the checklist ids of a step that are in hold or end states. Callers use this to decide
     * which checklists still accept entry.
     */
    public abstract List selectHoldAndEndChecklistIds(String inspOrderId, String inspStepId);

    /**
     * Returns a map holding the counts of skipped and excluded items for the step. The key names
     * come from the query.
     */
    public abstract Map selectSkippedOrExcludeInspItemCount(String inspOrderId, String inspStepId);

    /*
     * This method is used to update the status of inspection item data collection
     * This method will be executed when uses creates new discreparncy item
     */
    public abstract int updateInspectionItemDatColStatus(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, String checklistId, String status, Number seqNo, String userId);

    /*
     * This method is used to update the status of inspection item data collection associated with
     * Discrepancy Items Information
     */
    public abstract int updateInspectionItemDatColStatus(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, String checklistId, String status, Number seqNo, String userId, String discItmName);

    /**
     * Checks by order, step and item only, so it is true if any unit or sequence of that item
     * exists.
     */
    public abstract boolean selectInspectionItemExists(String inspOrderId, String inspStepId, String inspItemId);

    /*
     * updates the status of the inspection order to either Complete or Rejected
     */
    public abstract int updateInspectionOrderStep(String inspOrderId, String inspStepId, Date actualDate,
            String status, String userId, String itmSkipReason);

    /*
     * Checks the existence of the inspection item with the given sequence number
     */
    public abstract boolean selectInspectionItemWithSeqNoExists(String inspOrderId, String inspStepId,
            String inspItemId, Number seqNo);

    /*
     * updates the execution order to next execution order within the same step for same sequence number of
     * inspection order item.
     */
    public abstract int updateInspectionItemWithNextExeOrder(String inspOrderId, String inspStepId, String inspItemId);

    /**
     * Returns the execution order number of the step. Callers pass this value on to
     * selectNextStepToStart and selectNextStepAfterExeOrder.
     */
    public abstract Number selectStepExeOrderNo(String inspOrderId, String inspStepId);

    /**
     * Lists the steps that can start after the given execution order. Passing a null or
     * out-of-range number depends on the query and may yield an empty list.
     */
    public abstract List selectNextStepToStart(String inspOrderId, Number exeOrderNo);

    /*
     * Select the step that needs to be focused for the next By default select the step with lowest exe_order_no with
     * step status array pending,in-queue
     */
    public abstract List selectNextStepToFocus(String inspOrderId);

    /**
     * Returns the status of one step. Compare it with selectInspStepWithStatusExists, which tests
     * a status without returning it.
     */
    public abstract String selectInspStepStatus(String inspOrderId, String inspStepId);

    /**
     * Tells whether the order has any steps. selectInspectionStepExist and selectInspStepExists
     * take the same single key and have near-identical names, so confirm which query each one runs
     * before swapping them.
     */
    public abstract boolean selectInspectionStepExists(String inspOrderId);

    /**
     * Single-key existence check, kept separate from selectInspectionStepExists. Check the query
     * before treating the two as equivalent.
     */
    public abstract boolean selectInspectionStepExist(String inspOrderId);

    /**
     * Returns the status of the inspection order. selectInspectionOrderStatus takes the same key.
     */
    public abstract String selectStatus(String inspOrderId);

    /**
     * Boolean form of the order-or-step hold check. The String-returning variants serve callers
     * that need the flag value itself.
     */
    public abstract boolean selectInspectionOrderHoldsExists(String inspOrderId, String inspStepId);

    /*
     * Retrieves the Item id from the Part
     */
    public abstract String selectItemId(String inspOrderId);

    /**
     * Updates the description using a user string and a code revision. An overload with the same
     * name also takes a Date.
     */
    public abstract int updateInspectionOrderDescription(String inspOrderId, String desc, String user, String codeRev);

    /**
     * Sets the status of one unit of a step and returns the number of rows changed.
     */
    public abstract int updateUnits(String inspOrderId, String inspStepId, String unitId, String status);

    /**
     * Retrieves All Inspection step inspection item from the given input parameters along with their
     * values
     * 
     * @param inspOrderId:
     *            the id of the inspection order
     * @param inspStepId:
     *            the id of the inspection step
     * @param exeOrderNo:
     *            the execution order number of step within the inspection order
     * @param inspItemId:
     *            the id of the inspection item
     * @param unitId:
     *            the id of the unit
     * @param seqNo:
     *            the sequence number
     * @param userId:
     *            the id of the user
     * @param status:
     *            the status of inspection item
     *            Retrieves All Inspection step inspection item from the given input parameters along with their
     *            values
     *            <p>
     * @return values as a list
     */
    public List selectInspectionStepInspectionItemsWithValues(String inspOrderId, String inspStepId,
            Number exeOrderNo, String inspItemId, String unitId, Number seqNo, String userId, String status);

    /*
     * This method is used to get the flag for component serial or lot combo field based on the input params
     * 
     * @param inspOrderId, -The id of the inspection order
     * 
     * @param inspStepId, -The id of the inspection step
     * 
     * @param inspItemId, -The id of the inspection item
     * 
     * @param unitId, -The unit id
     * 
     * @param seqNo, -The sequence of the inspection item
     * 
     * @return A Map object which contains the details such as serial or lot combo field enabled
     */
    public abstract Map selectComponentSerialLotFlag(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /*
     * This method is used to get the selectable flag which can be used to identify whether the selectable id
     * is associated with other non-selectable id or not
     * 
     * @param selectableId,selectable identifier
     * 
     * @return selectable flag
     */
    public abstract String selectSelectableFlag(String selectableId);

    /**
     * This method is used to verify the selectable value belongs to the selectable table for the given
     * selectable id and selectable value
     * 
     * @param selectableId,
     *            -The id of the selectable value
     * @param value,
     *            - The selectable value
     * @return A Boolean object with value true or false for data validation
     */
    public abstract boolean selectSelectableValueExists(String selectableId, String value);

    /**
     * This method is used to check if the inspection order or step assocaited with the item is on hold or
     * not
     * 
     * @param inspOrderId,
     *            -The id of the inspection order
     * @param inspStepID,
     *            -The id of the inspection step
     * @return A String flag telling whether a hold exists
     */
    public abstract String selectInspectionOrderOrStepHoldExists(String inspOrderId, String inspStepID);

    /*
     * This method is used to get enforce sequence entry flag for the input inspection order step
     */
    public abstract String selectInspectionStepEnforceSeqFlag(String inspOrderId, String inspStepId);

    /*
     * This method is used to check the existance of the check list item record associated with the inspection
     * order step that has lower exe order than the one specified
     */
    public abstract boolean selectCheckListItemWithPrevExeOrderExist(String inspOrderId, String inspStepId,
            String inspItemId, String checklistId, Number exeOrderNo);

    /*
     * This method is used to check the existance of the inspection item DataCollection record
     */
    public abstract boolean selectInspectionItemDataCollectionExist(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, Number seqNo);

    /*
     * This method is used to get the inspection item tool status Pending/Actv based on the input inspection Order
     * Item details
     */
    public abstract String selectInspectionItemToolStatus(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, String toolId);

    /*
     * This method is used to get the inspection order Unist status Pending/Actv
     */
    public abstract String selectInspectionOrderUnitStatus(String inspOrderId, String inspStepId, String unitId);

    /**
     * Returns the object type of the order. This value is then passed as objectType to
     * insertFileDataCollection.
     */
    public abstract String selectObjectType(String inspOrderId);

    /**
     * Draws the next value from a shared sequence, so every call consumes a number even if the
     * caller discards it.
     */
    public abstract String selectNextSoluminaSequence();

    /**
     * Stores the file bytes and returns a String, presumably a key of the stored record, built
     * from the path template.
     */
    public abstract String insertFileDataCollection(String filePathTemplate, String objectType, String actionType,
            byte[] fileData, String fileType, String userId);

    /*
     * This method is used to update the given inspection item data collection record
     */
    public abstract int updateInspectionItemDataCollectionWithStatus(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, String checklistId, String status, String user1,
            boolean recreateFileFlag, String user2, String user3, String user4, String user5, String user6,
            String user7, String user8, String user9, String user10, String user11, String user12, String user13,
            String user14, String user15, String user16, Number value1, Number value2, Number value3, Number value4,
            Number value5, Date date1, Date date2, Date date3, Date date4, Date date5, String comment1,
            String comment2, String comment3, String comment4, String comment5, String comment6, String comment7,
            String comment8, String comment9, String comment10, String comment11, String comment12, String comment13,
            String comment14, Number seqNo, String userId);

    /**
     * Sets the actual start date of a unit. The flag decides whether the user is recorded
     * alongside the date.
     */
    public abstract int updateActualStartDateForUnit(String inspOrderId, String inspStepId, String unitId, Date date,
            String actualStartDateUserFlag);

    /**
     * Sets the actual end date of a unit. The flag is handled the same way as for the start date.
     */
    public abstract int updateActualEndDateForUnit(String inspOrderId, String inspStepId, String unitId, Date date,
            String actualEndDateUserFlag);

    /*
     * This method is used to update the given inspection item data collection record
     */
    public abstract int updateInspectionItemDataCollectionWithStatus(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, String checklistId, String status, boolean recreateFileFlag,
            String user1, String user2, String user3, String user4, String user5, String user6, String user7,
            String user8, String user9, String user10, String user11, String user12, String user13, String user14,
            String user15, Number value1, Number value2, Number value3, Number value4, Number value5, Date date1,
            Date date2, Date date3, Date date4, Date date5, String comment1, String comment2, String comment3,
            String comment4, String comment5, String comment6, String comment7, String comment8, String comment9,
            String comment10, String comment11, String comment12, String comment13, String comment14, Number seqNo,
            String userId);

    /*
     * This method is used to get the status of the InspOrder Item Record
     */
    public abstract String selectInspOrderItemValidResult(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo, String checklistId);

    /*
     * Updates the inspeciont order inspection item data collection record's data
     */
    public abstract int updateInspOrderInspStepInspItemDataCollectionData(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, String checklistId, String status, Number seqNo, String userId);

    /*
     * Updates the override value for the inspeciont order inspection item data collection record
     */
    public abstract int updateInspOrderInspStepInspItemDcOvverride(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, String checklistId, Number seqNo, String value, String userId);

    /*
     * This method is used to find the Grouping value of the given inspection item data collection record
     */
    public abstract Number selectInspectionItemGrouping(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Updates the status of the inspection item data collection record data
     */
    public abstract int updateInspOrderInspStepInspItemDataCollectionStatus(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, String checklistId, Number seqNo);

    /**
     * Updates the status of the inspection order items
     */
    public abstract int updateInpsectionOrderItems(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, String status, Number seqNo);

    /**
     * Updates step status with a date. Note the parameter name inpsOrderId and the trailing
     * emptyStr argument, which callers pass as supplied.
     */
    public abstract int updateInspectionOrderInspectionSteps(String inpsOrderId, String inspStepId, Date date,
            String status, String userIdFlag, String emptyStr);

    /**
     * Unit counterpart of updateInspectionOrderInspectionSteps, taking the same kind of flag and
     * trailing empty string.
     */
    public abstract int updateInspectionOrderUnits(String inpsOrderId, String inspStepId, String unitId,
            String status, String userIdFlag, String emptyStr);

    /**
     * Overload that takes a Date. The other overload takes a user string in that position, so
     * check argument types when calling.
     */
    public abstract int updateInspectionOrderDescription(String inspOrderId, String desc, Date date, String userId,
            String codeRev);

    /**
     * Marks the sample as taken for one item data collection record.
     */
    public abstract int updateSampleTaken(String inspOrderId, String inspStepId, String inspItemId, String unitId,
            Number seqNo);

    /**
     * Updates item status together with the checklist and user. updateInpsectionOrderItems,
     * spelled differently, omits both of them.
     */
    public abstract int updateInspectionOrderItems(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, String checklistId, String status, Number seqNo, String userId);

    /**
     * True when subordinate items exist under the given item, unit and sequence.
     */
    public abstract boolean selectInspOrderSubordinateInspItemExist(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, Number seqNo);

    /**
     * Updates the CDC required flag using the status as the new value.
     */
    public abstract int updateCdcRequiredFlag(String inspOrderId, String inspStepId, String inspItemId, String unitId,
            String checklistId, String status, Number seqNo);

    /**
     * Overload that sets an explicit status. The six-argument version has no status parameter.
     */
    public abstract int updateInspOrderInspStepInspItemDataCollectionStatus(String inspOrderId, String inpsStepId,
            String inspItemId, String unitId, String checklistId, String status, Number seqNo);

    /**
     * Updates the status of the inspection order item
     */
    public abstract int updateInspectionOrderItemStatus(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, String checklistId, String status, Number seqNo);

    /**
     * Lists the items sharing the grouping value of the given record. selectInspectionItemGrouping
     * returns that value.
     */
    public abstract List selectInspectionItemWithSameGroup(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Retrieves the Purchase Order Line information
     */
    public abstract Map selectPurchaseOrderLine(String poNumber, String poLineNo);

    /**
     * Retrieves the order of inspection items that were in some inspection items
     */
    public abstract List selectSubordinateInspectionItems(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Tells whether tools exist for the record. selectInspctionItemTool lists them.
     */
    public abstract boolean selectInspItemToolExists(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Returns the tool rows for one item, unit and sequence.
     */
    public abstract List selectInspctionItemTool(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Writes tool status for rows from minSeqNo onward. Unlike the other updates, the date here is
     * passed as a String.
     */
    public abstract int updateInspOrderInspectionItemToolDC(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, String toolId, String status, Number minSeqNo, String date, String userId);

    /**
     * Retrieves the part information detail
     */
    public abstract Map selectPartInformation(String workOrderId);

    /**
     * Retrieves the Purchase Order information detail
     */
    public abstract Map selectPOInformation(String poNumber);

    /**
     * Retrieves the step number of an inspection step
     */
    public abstract String selectStepNumber(String inspOrderId, String inspStepId);

    /**
     * Retrieves the lot number of an inspection item
     */
    public abstract String selectLotNumber(String inspOrderId, String inspStepId, String inspItemId);

    /**
     * Retrieves the certification of an inspection order item
     */
    public abstract String selectInspStepCertification(String inspOrderId, String inspStepId);

    /**
     * Retrieves the list of inspection items of a checklist that exists for a checklist
     */
    public abstract List selectChkListItemListToExclude(String inspOrderId, String inspStepId, String inspItemId,
            String checklistId);

    /**
     * Retrieves the information of an inspection item
     */
    public abstract Map selectInspectionItemInfo(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Returns the existence of the discrepancy item
     */
    public abstract boolean selectDiscrepancyItemExists(String inspOrderId, String holdId);

    /**
     * Returns the existence of the given number generator
     */
    public abstract boolean selectNumberGeneratorExist(String generatorId);

    /**
     * Returns the existence of the auhorization to ship number association with the inspection order
     */
    public abstract boolean isATSNumberReferedInInspOrder(String atsNumber);

    /**
     * Updates the Inspection Order record with the input values by which packing slip and ats numbers were
     * modified
     */
    public abstract int updateAuthorizationToShipNumberAndPackingSlip(String inspOrderId, String authShipNo,
            String packingSlipNo, String dateFlag, String userId);

    /**
     * Returns the existence of an inspection step that lies in the speciifed status
     */
    public abstract boolean selectInspStepWithStatusExists(String inspOrderId, String inspStepId, String status);

    /**
     * Retireves the next steps after the speccified execution order within the given inspection order
     */
    public abstract List selectNextStepAfterExeOrder(String inspOrderId, Number exeOrderNo);

    /**
     * Retrieves the list of inspection items that exists for the input sequence number for given insp order
     * and inspection step
     */
    public abstract List selectInspectionItemWithSeqNo(String inspOrderId, String inspStepId, Number seqNo);

    /**
     * Retrieves the inspection order item names, check list names of an inspection step
     */
    public abstract Map selectStepItemNames(String inspOrderId, String inspStepId, String inspItemId, String unitId,
            Number seqNo);

    /**
     * Retrieves the status of an inspection order
     */
    public abstract String selectInspectionOrderStatus(String inspOrderId);

    /**
     * Retrieves the status of data collection of Feature Verfication Checklist associated to the inspection
     * order
     */
    public abstract String selectInspItemDCValueForFaiVerChecklist(String inspOrderId);

    /**
     * Retrieves inspection order items of the given input details that are present in the inspection order
     * with invalid results
     */
    public abstract List selectInspectionItemWithInvalidResult(String inspOrderId, String inspStepId, String unitId);

    /**
     * Retrieves the list of checklist questions with invalid results
     */
    public abstract List selectCheckListQuestionWithInvalidResult(String inspOrderId, String inspStepId,
            String unitId);

    /**
     * Retrieves the serial number or lot number to be displayed in the display text of a discrepancy item
     */
    public abstract List selectSerialNoList(String inspOrderId, String inspStepId);

    /**
     * Retrieves the sample number to be displayed in the display text of a discrepancy item
     */
    public abstract List selectSampleNoList(String inspOrderId, String inspStepId);

    /**
     * Retrieves the existence of a discrepancy related to the given inpsection order where the given
     * discrepancy item is present
     */
    public abstract boolean selectDiscrepancyExists(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Retrieves the existence of the discrepancy item for the supplied values
     */
    public abstract boolean selectDiscrepancyItemExists(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Retrieves the existence of an inspection item that lies in given inspection order and inspection step
     * with invalid result
     */
    public abstract boolean selectInspectionItemExistsWithInvalidResult(String inspOrderId, String inspStepId,
            String inspItemId, Number seqNo, String unitId);

    /**
     * Retrieves the current discrepancy item of an inspection order step
     */
    public abstract Map selectCurrentDiscrepancyItem(String inspOrderId, String inspStepId);

    /**
     * Retrieves the existence of an inspection item present in the supplied values
     */
    public abstract boolean selectInspectionItemExist(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Retrieves the inspection item sequence number of a next inspection item within an inspection order
     * step
     */
    public abstract Number selectInspectionItemSeqNo(String inspOrderId, String inspStepId, String inspItemId,
            String unitId);

    /**
     * Retrieves the inspection item name of an inspection item associated to inspection order+inspection
     * step
     */
    public abstract String selectInspectionItemName(String inspOrderId, String inspStepId, String inspItemId,
            String unitId);

    /**
     * Retrieves the exsistence of the hold associated with an inspection order step
     */
    public abstract boolean inspStepHoldExists(String inspOrderId, String inspStepId);

    /**
     * Same argument pair as selectDiscrepancyItemExists(String, String). Confirm which query each
     * runs before substituting one for the other.
     */
    public abstract boolean selectDiscItemExists(String inspOrderId, String holdId);

    /**
     * Retrieves the existence of active hold associated to the inspeviint order
     */
    public abstract boolean selectInspectionOrderHolds(String inspOrderId, String holdId, String status);

    /**
     * Retrieves the total quantity for the inspection order nd its related discrepancies
     */
    public abstract Number selectInspOrderCompletedQuantity(String inspOrderId);

    /**
     * Retrieves the inspection order category
     */
    public abstract String selectInspectionOrderCategory(String inspOrderId);

    /**
     * Retrieves the discrepancy type definition information
     */
    public abstract String selectDiscrepancyTypeDefInfo(String discrepancyTypeId, String discrepancyTypeFlag);

    /**
     * Retrieves the first CDC value from the inspection order item that satisfies the input checlist and
     * check list item id
     */
    public abstract String selectInspItemCDCValue(String inspOrderId, String inspStepId, String checklistId,
            String inspItemId, Number seqNo);

    /**
     * Looks up result rows by description text rather than by order id.
     */
    public abstract List selectInspectionOrderResultList(String inspDesc);

    /**
     * Retrieves the first CDC text value from the inspection order item that satisfies the input checlist and
     * check list item id
     */
    public abstract String selectInspItemCDCTextValue(String inspOrderId, String inspStepId, String checklistId,
            String inspItemId, Number seqNo);

    /**
     * Lists the checklist items of one inspection item within a step.
     */
    public abstract List selectInspectionChklistInspectionItems(String inspOrderId, String inspStepId,
            String inspItemId);

    /**
     * Another single-key existence check on steps, alongside selectInspectionStepExists and
     * selectInspectionStepExist.
     */
    public abstract boolean selectInspStepExists(String inspOrderId);

    /**
     * Returns the discrepancy item linked to the order, or an empty map or null when none exists,
     * depending on the query.
     */
    public abstract Map selectAssociatedDiscrepancyItem(String inspOrderId);

    /**
     * Takes only the order id, so it cannot tell steps apart when an order has several.
     */
    public abstract String selectInspectionStepName(String inspOrderId);

    /**
     * Returns item status. getInspectionItemStatus takes the same keys with seqNo and unitId
     * swapped, so watch the argument order.
     */
    public abstract String selectInspectionItemStatus(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Retrieves the minimum sequence number of the inspection item whose status is either failed or rejected
     * within a sequence number and inspection id combination
     */
    public abstract Number selectInspItemDcWithRejectStatus(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo);

    /**
     * Updates the inspection order items
     */
    public abstract int updateInspItemStatusWithSameGroup(String inspOrderId, String inpsStepId, String inspItmId,
            String unitId, String currentStatus, String updateStatus, Number seqNo);

    /**
     * Updates the inspection order inspection item data collection records for those inspection items that
     * has same sequence number with a status of failed or rejected
     */
    public abstract int updateInspOrderInspItemDCStatusForRejectedItems(String inspOrderId, String inspStepId,
            String inspItmId, String unitId, String currentStatus, String updateStatus, Number seqNo);

    /**
     * Sets the owner and last-saved info for the order.
     */
    public abstract int updateItemOwner(String inspOrderId, Date date, String owner, String userId, String lastSaved);

    /**
     * Retrieves the inspection order items for the given inspection order
     */
    public abstract List selectInspectionOrderItems(String inspOrderId, String inspStepId, String itemName);

    /**
     * Retrieves the audit history of an inspection order step
     */
    public abstract List selectAuditHistoryList(String inspOrderId, String inspStepId);

    /**
     * Retrieves the checklist questions and its responses
     */
    public abstract List selectInspOrderChecklistGrid(String inspOrderId, String inspStepId, String unitId,
            String currentStatus);

    /**
     * Retrieves the nonconformance type of the given supplier wrong order type id
     */
    public abstract Map getDiscrepancyType(String supplierWrongOrderId);

    /**
     * Retrieves the Work Order Hold information
     */
    public Map selectWorkOrderHold(String workOrderId, String holdId);

    /**
     * Updates the work order hold with a date and user.
     */
    public abstract int updateWorkOrderHoldInformation(String workOrderId, String holdId, Date date, String userId);

    /**
     * Updates the status of the hold
     */
    public abstract int updateHoldStatus(String holdId, Date date, String actualEndDateUserFlag, String status,
            String closeHoldUserFlag);

    /**
     * Retrieves the maximum decimal places of an inspection order item data collection record
     */
    public abstract Number selectDecimalPlaces(String datColId);

    /**
     * Retrieves the data type of the data collection info
     */
    public abstract Map selectDatColTypeInformation(String datColId);

    /**
     * Returns the existence of the selectable id
     */
    public abstract boolean selectSelectableExists(String selectableId);

    /**
     * Retrieves the selectable values of a selectableid
     */
    public abstract List selectSelectableValue(String selectableId);

    /**
     * Lists the steps that can start next. No execution order is required here.
     */
    public abstract List selectNextAvailableStepToStart(String inspOrderId);

    /**
     * Returns the order type category. Compare with selectInspectionOrderCategory.
     */
    public abstract String selectInspectionOrderTypeCategory(String inspOrderId);

    /**
     * Lists rows matching the operation number.
     */
    public abstract List selectOperNumber(String operNumber);

    /**
     * Returns location details for the step.
     */
    public abstract Map selectInspStepLocation(String inspOrderId, String inspStepId);

    /**
     * Returns the item number for the order, step, item and sequence.
     */
    public abstract String selectInspItemNo(String inspOrderId, String inspStepId, String inspItemId, Number seqNo);

    /**
     * Looks up the current discrepancy item by work order and sequence.
     */
    public abstract Map selectCurrentDiscrepancyItemfromWorkOrder(String workOrderId, Number seqNo);

    /**
     * Tells whether the template file name is already used by the record.
     */
    public abstract boolean selectTemplateFileUsed(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo, String checklistId, String inspItemTemplateFileName);

    /**
     * Filters by data sequence number and CDC data id. The overload below filters by update count
     * instead.
     */
    public abstract List selectInspItemDataCollectionInformation(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, Number inspItmDatSeqNo, String cdcDatId);

    /**
     * Overload keyed by update count, with no CDC data id.
     */
    public abstract List selectInspItemDataCollectionInformation(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, Number updCnt);

    /**
     * Tells whether data collection info exists for the CDC data id.
     */
    public abstract boolean isInspItemDataCollectionInformationExists(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, String cdcDatId);

    /**
     * Unit-level item listing with a checklist filter.
     */
    List selectInspectionStepInspectionItemsUnits(String inspOrderId, String inspStepId, Number exeOrderNo,
            String inspItemId, String unitId, String checklistId, Number seqNo, String userId, String status);

    /**
     * Lists template files per unit using the same filters as the unit-level item listing.
     */
    List selectInspStepInspItemTemplateFilesForUnits(String inspOrderId, String inspStepId, Number exeOrderNo,
            String inspItemId, String unitId, String checklistId, Number seqNo, String userId, String status);

    /**
     * Stores the template version and the last modified count for the record.
     */
    int updateInspOrderInspItemTemplateFileUpdateCount(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, String inspItemTemplVersion, Number seqNo, Number lastModifiedCount);

    /**
     * Returns a flag for a discrepancy on the work order. It is String-valued, not boolean.
     */
    String selectDiscrepancyExistsOnWorkOrder(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number exeOrderNo);

    /**
     * Inserts override data collection. The arguments are positional, so keep the order of the
     * redline and update-count values.
     */
    void insertInspItemOverideDataCollection(String inspOrderId, String inspStepId, String inspItemId, String unitId,
            String cdcDatId, Number redlineNum, String noneDateFlag, String redLineTakVal, Number seqNo,
            Number updCnt, String redLineTakValText, String servicePak, String servicePakDesc,
            String adjustPayAppt, String lastModifiedInfo, String userId);

    /**
     * True when the order has a force-closed step.
     */
    boolean selectForceCloseInspectionStepExists(String inspOrderId);

    /**
     * Lists checklist items in steps after the given execution order.
     */
    List selectCheckListItemWithHigherExeOrder(String inspOrderId, String inspStepId, String inspItemId,
            String checklistId, Number exeOrderNo);

    /**
     * Returns the lowest execution order among active steps, which may be null when none are
     * active.
     */
    Number selectActiveStepLowestExeOrder(String inspOrderId);

    /**
     * Completes data collection for obsolete units. It is matched on the active-with-group status
     * and set to compStatus.
     */
    int updateInspItemDatColStatusToCompleteForObsoleteUnits(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, String checklistId, String statusActiveWithGroupFlag, Number seqNo, String compStatus);

    /**
     * Returns the history rows for one record.
     */
    List selectInspectionOrderHistoryList(String inspOrderId, String inspStepId, String inspItemId, String unitId,
            Number seqNo, String checklistId);

    /**
     * Lists the rows for the results tab, filtered by status.
     */
    List selectInspOrderResultsTabList(String inspOrderId, String inspStepId, String status);

    /**
     * Returns audit details for the order and the discrepancy.
     */
    List selectAuditOrderDetails(String inspOrderId, String discrepancyId);

    /**
     * Lists data collection details for a step and sequence.
     */
    List selectInspOrderDataColDetails(String inspOrderId, String inspStepId, Number seqNo);

    /**
     * Sets checklist item status. There is no unit or sequence filter, so every unit and sequence
     * of that item is affected.
     */
    int updateChecklistItemStatus(String inspOrderId, String inspStepId, String inspItemId, String checklistId,
            String status);

    /**
     * Clears the grouping references on the record after an audit discrepancy is cancelled.
     */
    int removeInspItemGroupingReferenceForCancelSqaAuditDiscrepancy(String inspOrderId, String inspStepId,
            String inspItemId, String unitId, String checklistId, Number seqNo);

    /**
     * Sets status according to the stored CDC value.
     */
    int updateInspOrderInspItemDCStatusBasedOnCdcValue(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, String checklistId, String status, Number seqNo);

    /**
     * Typed return variant. The older methods return raw lists.
     */
    public abstract List<Map<String, String>> selectNextActiveStepToFocus(String inspOrderId);

}
