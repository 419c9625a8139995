/*
 * Declares the operations for collecting and reviewing data on inspection orders: listing tools,
 * items, checklist values, history and audit rows; recording item and tool values, some overloads
 * with file bytes and 35 user-defined fields; skipping, rejecting, completing, closing and
 * reopening; logging candidate defects; and handling template files per unit. Every method is
 * abstract, so behavior lies in implementations, and results are raw Lists, raw Maps, Strings or
 * void. Most calls are keyed by an order id and a step id, often with a numeric item sequence
 * number and count. Several names come as a Pre method beside a same-stem method with a different
 * parameter list.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * IInspectionOrderDataCollection. InspectionOrderDataCollection Interface.
 */

public interface IInspectionOrderDataCollection {

    /**
     * The step id and revision are Strings and the item id is a Number.
     */
    public List getInspOrderInspItemTool(final String inspOrderId, final String inspStepId, final Number inspItemSequenceNumber);

    /**
     * Takes a single combined order number and revision string.
     */
    public List getInspectionOrderResultTab(final String inspectionOrderId);

    /**
     * toolCalibrationDate is a java.util.Date and comments is a String.
     */
    public void executeInspOrderToolDatacollection(final String inspOrderId, final String inspStepId, final String itemId, final String inspItemId, final String toolNumber,
            final String toolChange, final Number inspItemCount, final Number toolCount, final String toolTag, final Date toolCalibrationDate, final String comments);

    /**
     * This overload adds the user-defined Vch, Num, Date and Flag fields; the position of each value
     * picks its field, so argument order must match exactly.
     */
    public void executeInspOrderToolDatacollection(final String inspOrderId, final String inspStepId, final String itemId, final String inspItemId, final String toolNumber,
            final String toolChange, final Number inspItemCount, final Number toolCount, final String toolTag, final Date toolCalibrationDate, final String comments,
            final String ucfInspOrderIIIToolDCsVch1, final String ucfInspOrderIIIToolDCsVch2, final String ucfInspOrderIIIToolDCsVch3, final String ucfInspOrderIIIToolDCsVch4, final String ucfInspOrderIIIToolDCsVch5, final String ucfInspOrderIIIToolDCsVch6, final String ucfInspOrderIIIToolDCsVch7,
            final String ucfInspOrderIIIToolDCsVch8, final String ucfInspOrderIIIToolDCsVch9, final String ucfInspOrderIIIToolDCsVch10, final String ucfInspOrderIIIToolDCsVch11, final String ucfInspOrderIIIToolDCsVch12, final String ucfInspOrderIIIToolDCsVch13, final String ucfInspOrderIIIToolDCsVch14,
            final String ucfInspOrderIIIToolDCsVch15, final Number ucfInspOrderIIIToolDCsNum1, final Number ucfInspOrderIIIToolDCsNum2, final Number ucfInspOrderIIIToolDCsNum3, final Number ucfInspOrderIIIToolDCsNum4,
            final Number ucfInspOrderIIIToolDCsNum5, final Date ucfInspOrderIIIToolDCsDate1, final Date ucfInspOrderIIIToolDCsDate2, final Date ucfInspOrderIIIToolDCsDate3, final Date ucfInspOrderIIIToolDCsDate4, final Date ucfInspOrderIIIToolDCsDate5, final String ucfInspOrderIIIToolDCsFlag1, final String ucfInspOrderIIIToolDCsFlag2, final String ucfInspOrderIIIToolDCsFlag3,
            final String ucfInspOrderIIIToolDCsFlag4, final String ucfInspOrderIIIToolDCsFlag5, final String ucfInspOrderIIIToolDCsVch255_1, final String ucfInspOrderIIIToolDCsVch255_2, final String ucfInspOrderIIIToolDCsVch255_3, final String ucfInspOrderIIIToolDCsVch4000_1, final String ucfInspOrderIIIToolDCsVch4000_2);

    /**
     * Keyed by the same order id, step id and numeric item sequence number as
     * getInspOrderInspItemTool and getInspectionOrderDataColDetails. The result is a raw List, so
     * callers must know and cast its element type themselves.
     */
    public List getInspectionItemDatCollection(final String inspOrderId, final String stepId, final Number inspItemSequenceNumber);

    /**
     * Every argument is a String except inspectionItemCount, which is a Number.
     */
    public void completeChecklistItemDatColPre(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId,
            final Number inspectionItemCount, final String value, final String comments, final String status, final String certification, final String inspectionItemName,
            final String inspectionItemDesc, final String cdcRequireFlag);

    /**
     * The base overload; each overload below adds parameters at the end.
     */
    public void completeChecklistItemDatCol(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount,
            final String value, final String comments, final String status, final String certification);

    /**
     * Adds the job plan id, unit id, item number rule and an optional file as raw bytes.
     */
    public void completeChecklistItemDatCol(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount,
            final String value, final String comments, final String status, final String certification, final String resultType, final String attachmentRejct, final String fileName,
            final byte[] fileData);

    /**
     * The longest overload; quantities are passed twice, as Strings near the front and as Numbers
     * near the end, so callers must keep the two forms consistent.
     */
    public void completeChecklistItemDatCol(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount,
            final String value, final String comments, final String status, final String certification, final String format, final String attachmentRejct, final String fileName,
            final byte[] fileData, final String ucfInspOrderInspItemDCVch1, final String ucfInspOrderInspItemDCVch2, final String ucfInspOrderInspItemDCVch3, final String ucfInspOrderInspItemDCVch4, final String ucfInspOrderInspItemDCVch5, final String ucfInspOrderInspItemDCVch6, final String ucfInspOrderInspItemDCVch7,
            final String ucfInspOrderInspItemDCVch8, final String ucfInspOrderInspItemDCVch9, final String ucfInspOrderInspItemDCVch10, final String ucfInspOrderInspItemDCVch11, final String ucfInspOrderInspItemDCVch12, final String ucfInspOrderInspItemDCVch13, final String ucfInspOrderInspItemDCVch14,
            final String ucfInspOrderInspItemDCVch15, final Number ucfInspOrderInspItemDCNumber1,
            final Number ucfInspOrderInspItemDCNumber2, final Number ucfInspOrderInspItemDCNumber3, final Number ucfInspOrderInspItemDCNumber4, final Number ucfInspOrderInspItemDCNumber5, final Date ucfInspOrderInspItemDCDate1, final Date ucfInspOrderInspItemDCDate2,
            final Date ucfInspOrderInspItemDCDate3, final Date ucfInspOrderInspItemDCDate4, final Date ucfInspOrderInspItemDCDate5, final String ucfInspOrderInspItemDCFlag1, final String ucfInspOrderInspItemDCFlag2, final String ucfInspOrderInspItemDCFlag3,
            final String ucfInspOrderInspItemDCFlag4, final String ucfInspOrderInspItemDCFlag5, final String ucfInspOrderInspItemDCVch2551, final String ucfInspOrderInspItemDCVch2552, final String ucfInspOrderInspItemDCVch2553, final String ucfInspOrderInspItemDCVch40001,
            final String ucfInspOrderInspItemDCVch40002);

    /**
     * Keyed by group, commodity and operation code, with no order id.
     */
    public void completeInspectionCheckListStep(final String inspectionOrderId, final String inspectionStepId, final String itemId);

    /**
     * inspectionItemId is a String while inspectionItemCount is a Number.
     */
    public void skipInspectionItem(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount,
            final String inspectionItemStatus, final String inspectionStepStatus, final String inspectionOrderStatus, final String stepEnforceSeqFlag, final Number inspItemSequenceNumber);

    /**
     * Puts the step id first, then the inspection item id, then the order id, which is not the
     * order most methods here use. Eight of its nine parameters also appear, under the same names,
     * in rejectInspectionItem; only inspectionItemName does not. Because most of them are Strings,
     * two swapped adjacent arguments still compile, so callers must match the declared order
     * exactly.
     */
    public void rejectInspectionItemPre(final String inspectionStepId, final String inspectionItemId, final String inspectionOrderId, final Number inspectionItemCount, final String itemId, final String inspectionItemStatus,
            final String stepEnforceSeqFlag, final Number inspItemSequenceNumber, final String inspectionItemName);

    /**
     * partChange and itemId are Strings, while affectedQuantity is a Number.
     */
    public void rejectInspectionItem(final String partNumber, final String partChange, final String stepNumber, final String inspectionStepId, final String rejectLocation, final String rejectDepartment,
            final String rejectCenter, final Number affectedQuantity, final String process, final String symptom, final String defect, final String cause,
            final String serialNumber, final String lotNumber, final String discrepancyLineTitle, final String inspectionItemId, final String discrepancyLineItemDescription, final String routeType, final String dispositionType,
            final String dispositionInstructionType, final String inspectionOrderId, final String serialFlag, final String lotFlag, final String supplierCode, final String purchaseOrderNumber, final String purchaseOrderLineNumber,
            final Number inspectionItemCount, final String itemId, final String inspectionItemStatus, final String stepEnforceSeqFlag, final Number inspItemSequenceNumber,
            final String sampleNumbers);

    /**
     * Needs the order type as well as the order and step ids. All three are Strings, so the
     * compiler cannot catch them passed in the wrong order.
     */
    public void closeInspectionStep(final String inspectionOrderId, final String inspectionStepId, final String inspectionOrderType);

    /**
     * Single-argument overload; the other form adds clientType and strDbAlias after the order id.
     * Both overloads return void.
     */
    public void displayATSInformation(final String strInspectionOrderId);

    /**
     * Adds the job plan revision and item revision to the single-argument overload.
     */
    public void displayATSInformation(final String strInspectionOrderId, final String clientType, final String strDbAlias);

    /**
     * Takes only the order id. closeInspectionOrder, just below, also takes a calledFrom String.
     */
    public void completeInspectionOrder(final String inspectionOrderId);

    /**
     * Closing needs the order number revision, which completeInspectionOrder does not take.
     */
    public void closeInspectionOrder(final String strInspectionOrderId, final String calledFrom);

    /**
     * Extends the key of getInspectionItemDatCollection (order id, step id, sequence number) with
     * the item id, the inspection item id and the numeric item count, then a calledFrom String.
     * The result is a raw List.
     */
    public List getInspectionItemDatColValue(final String inspOrderId, final String inspStepId, final Number inspItemSequenceNumber, final String itemId,
            final String inspectionItemId, final Number inspectionItemCount, final String calledFrom);

    /**
     * fileName is a String and the file is a byte array.
     */
    public void executeInspectionOrderItemDataCollection(final String inspOrderId, final String inspectionStepId, final String itemId,
            final String inspectionItemId, final Number inspectionItemCount, final String slotId, final String unitId, final String unitNo,
            final Number sampleNo, final Number occurrence, final String actualInspectionMethod, final String charDcValue, final String inspItemBooleanValue, final String cdcTextValue,
            final String notes, final String inspItemDatColStatus, final String expectedResultValue, final String inspectionItemStatus, final String certification, final Number inspItemSequenceNumber,
            final String resultId, final String fileName, final byte[] fileData);

    /**
     * Adds dataField slots by position; the numbering skips 16 and 17.
     */
    public void executeInspectionOrderItemDataCollection(final String inspOrderId, final String inspectionStepId, final String itemId,
            final String inspectionItemId, final Number inspectionItemCount, final String slotId, final String unitId, final String unitNo,
            final Number sampleNo, final Number occurrence, final String actualInspectionMethod, final String charDcValue, final String inspItemBooleanValue, final String cdcTextValue,
            final String notes, final String inspItemDatColStatus, final String format, final String inspectionItemStatus, final String certification, final Number inspItemSequenceNumber,
            final String resultId, final String fileName, final byte[] fileData,
            final String ucfInspOrderInspItemDCVch1, final String ucfInspOrderInspItemDCVch2, final String ucfInspOrderInspItemDCVch3, final String ucfInspOrderInspItemDCVch4, final String ucfInspOrderInspItemDCVch5, final String ucfInspOrderInspItemDCVch6, final String ucfInspOrderInspItemDCVch7,
            final String ucfInspOrderInspItemDCVch8, final String ucfInspOrderInspItemDCVch9, final String ucfInspOrderInspItemDCVch10, final String ucfInspOrderInspItemDCVch11, final String ucfInspOrderInspItemDCVch12, final String ucfInspOrderInspItemDCVch13, final String ucfInspOrderInspItemDCVch14,
            final String ucfInspOrderInspItemDCVch15, final Number ucfInspOrderInspItemDCNumber1, final Number ucfInspOrderInspItemDCNumber2, final Number ucfInspOrderInspItemDCNumber3, final Number ucfInspOrderInspItemDCNumber4,
            final Number ucfInspOrderInspItemDCNumber5, final Date ucfInspOrderInspItemDCDate1, final Date ucfInspOrderInspItemDCDate2, final Date ucfInspOrderInspItemDCDate3, final Date ucfInspOrderInspItemDCDate4, final Date ucfInspOrderInspItemDCDate5, final String ucfInspOrderInspItemDCFlag1,
            final String ucfInspOrderInspItemDCFlag2, final String ucfInspOrderInspItemDCFlag3, final String ucfInspOrderInspItemDCFlag4, final String ucfInspOrderInspItemDCFlag5, final String ucfInspOrderInspItemDCVch2551, final String ucfInspOrderInspItemDCVch2552, final String ucfInspOrderInspItemDCVch2553,
            final String ucfInspOrderInspItemDCVch40001, final String ucfInspOrderInspItemDCVch40002);

    /**
     * The same as the previous overload with a supplier initial sample size appended.
     */
    public void executeInspectionOrderItemDataCollection(final String inspOrderId, final String inspectionStepId, final String itemId,
            final String inspectionItemId, final Number inspectionItemCount, final String slotId, final String unitId, final String unitNo,
            final Number sampleNo, final Number occurrence, final String actualInspectionMethod, final String charDcValue, final String inspItemBooleanValue, final String cdcTextValue,
            final String notes, final String inspItemDatColStatus, final String format, final String inspectionItemStatus, final String certification, final Number inspItemSequenceNumber,
            final String resultId, final String fileName, final byte[] fileData,
            final String ucfInspOrderInspItemDCVch1, final String ucfInspOrderInspItemDCVch2, final String ucfInspOrderInspItemDCVch3, final String ucfInspOrderInspItemDCVch4, final String ucfInspOrderInspItemDCVch5, final String ucfInspOrderInspItemDCVch6, final String ucfInspOrderInspItemDCVch7,
            final String ucfInspOrderInspItemDCVch8, final String ucfInspOrderInspItemDCVch9, final String ucfInspOrderInspItemDCVch10, final String ucfInspOrderInspItemDCVch11, final String ucfInspOrderInspItemDCVch12, final String ucfInspOrderInspItemDCVch13, final String ucfInspOrderInspItemDCVch14,
            final String ucfInspOrderInspItemDCVch15, final Number ucfInspOrderInspItemDCNumber1, final Number ucfInspOrderInspItemDCNumber2, final Number ucfInspOrderInspItemDCNumber3, final Number ucfInspOrderInspItemDCNumber4,
            final Number ucfInspOrderInspItemDCNumber5, final Date ucfInspOrderInspItemDCDate1, final Date ucfInspOrderInspItemDCDate2, final Date ucfInspOrderInspItemDCDate3, final Date ucfInspOrderInspItemDCDate4, final Date ucfInspOrderInspItemDCDate5, final String ucfInspOrderInspItemDCFlag1,
            final String ucfInspOrderInspItemDCFlag2, final String ucfInspOrderInspItemDCFlag3, final String ucfInspOrderInspItemDCFlag4, final String ucfInspOrderInspItemDCFlag5, final String ucfInspOrderInspItemDCVch2551, final String ucfInspOrderInspItemDCVch2552, final String ucfInspOrderInspItemDCVch2553,
            final String ucfInspOrderInspItemDCVch40001, final String ucfInspOrderInspItemDCVch40002, final String calledFromValue);

    /**
     * Has the parameters of the second executeInspectionOrderItemDataCollection overload minus
     * unitNo, sampleNo and occurrence, so every later argument sits three places earlier: 55
     * parameters here against 58 there. The 35 trailing user-defined values keep the same order in
     * both: 15 Vch Strings, 5 Numbers, 5 Dates, 5 Flag Strings, 3 Vch255 Strings and 2 Vch4000
     * Strings. Callers that build one call from the other must drop exactly those three values.
     */
    public void executeInspectionOrderItemDCOverride(final String inspOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId,
            final Number inspectionItemCount, final String slotId, final String unitId, final String actualInspectionMethod, final String charDcValue,
            final String inspItemBooleanValue, final String cdcTextValue, final String notes, final String inspItemDatColStatus, final String format,
            final String inspectionItemStatus, final String certification, final Number inspItemSequenceNumber, final String resultId, final String fileName, final byte[] fileData,
            final String ucfInspOrderInspItemDCVch1, final String ucfInspOrderInspItemDCVch2, final String ucfInspOrderInspItemDCVch3, final String ucfInspOrderInspItemDCVch4, final String ucfInspOrderInspItemDCVch5, final String ucfInspOrderInspItemDCVch6, final String ucfInspOrderInspItemDCVch7,
            final String ucfInspOrderInspItemDCVch8, final String ucfInspOrderInspItemDCVch9, final String ucfInspOrderInspItemDCVch10, final String ucfInspOrderInspItemDCVch11, final String ucfInspOrderInspItemDCVch12, final String ucfInspOrderInspItemDCVch13, final String ucfInspOrderInspItemDCVch14,
            final String ucfInspOrderInspItemDCVch15,
            final Number ucfInspOrderInspItemDCNumber1, final Number ucfInspOrderInspItemDCNumber2, final Number ucfInspOrderInspItemDCNumber3, final Number ucfInspOrderInspItemDCNumber4, final Number ucfInspOrderInspItemDCNumber5, final Date ucfInspOrderInspItemDCDate1, final Date ucfInspOrderInspItemDCDate2,
            final Date ucfInspOrderInspItemDCDate3, final Date ucfInspOrderInspItemDCDate4, final Date ucfInspOrderInspItemDCDate5, final String ucfInspOrderInspItemDCFlag1, final String ucfInspOrderInspItemDCFlag2, final String ucfInspOrderInspItemDCFlag3, final String ucfInspOrderInspItemDCFlag4,
            final String ucfInspOrderInspItemDCFlag5, final String ucfInspOrderInspItemDCVch2551, final String ucfInspOrderInspItemDCVch2552, final String ucfInspOrderInspItemDCVch2553, final String ucfInspOrderInspItemDCVch40001,
            final String ucfInspOrderInspItemDCVch40002);

    /**
     * Returns a String after receiving the object type and raw blob bytes.
     */
    public String fileDataCollection(final String fileName, final byte[] fileData);

    /**
     * Both arguments are Strings, and the result is a raw List. resultId is also the name of a
     * parameter of executeInspectionOrderItemDataCollection and of
     * executeInspectionOrderItemDCOverride.
     */
    public List getInspectionItemPossibleValues(final String dataCollectionType, final String resultId);

    /**
     * Its seven parameters match executeInspectionItemDcOverridePre type for type and in order, so
     * the same arguments fit both calls. Here the sequence number comes before the inspection item
     * id, while the execute methods place inspItemSequenceNumber near the end of their lists.
     */
    public void executeInspectionItemDCPre(final String inspectionOrderId, final String inspectionStepId, final String itemId, final Number inspectionItemSequenceNo, final String inspectionItemId,
            final Number inspectionItemCount, final String calledFrom);

    /**
     * The last argument can be either an entry or an item revision, as its name shows.
     */
    public void executeInspectionItemDcOverridePre(final String inspectionOrderId, final String inspectionStepId, final String itemId, final Number inspectionItemSequenceNo, final String inspectionItemId,
            final Number inspectionItemCount, final String calledFrom);

    /**
     * Unlike executeInspectionItemDCPre, it takes no item id and no item count. The inspection
     * item is given as previousInspectionItemId, after the numeric sequence value.
     */
    public void executeNextInspectionItemDCPre(final String inspectionOrderId, final String inspectionStepId, final Number inspectionItemSequence, final String previousInspectionItemId,
            final String calledFrom);

    /**
     * The shortest overload; the later ones extend it by appending parameters.
     */
    public void insertCandidateDefect(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount,
            final String defectiveFeature, final String actualCondition, final String correctiveAction);

    /**
     * Adds the template id and a create date.
     */
    public void insertCandidateDefect(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount,
            final String defectiveFeature, final String actualCondition, final String correctiveAction, final String rootCauseDescription, final Date requestedCompletionDate);

    /**
     * Adds the discrepancy type, work flow, instruction type and reject location, department and center.
     */
    public void insertCandidateDefect(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount,
            final String defectiveFeature, final String actualCondition, final String correctiveAction, final String rootCauseDescription, final Date requestedCompletionDate, final String discrepancyType, final String workFlow,
            final String instructionType, final String rejectWorkLoc, final String rejectWorkDept, final String rejectWorkCenter);

    /**
     * Adds assignWorkflowHighestQueue to the overload above.
     */
    public void insertCandidateDefect(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount,
            final String defectiveFeature, final String actualCondition, final String correctiveAction, final String rootCauseDescription, final Date requestedCompletionDate, final String discrepancyType, final String workFlow,
            final String instructionType, final String rejectWorkLoc, final String rejectWorkDept, final String rejectWorkCenter, final String assignWorkflowHighestQueue);

    /**
     * Takes only the order and step ids, both Strings.
     */
    public void launchInspectionStepLastDI(final String inspectionOrderId, final String inspectionStepId);

    /**
     * The third argument is a String, orderStop, rather than the numeric sequence number that
     * getInspectionItemDatCollection takes in that place. The result is a raw List.
     */
    public List getChecklistItemDatCollection(final String inspOrderId, final String inspStepId, final String orderStop);

    /**
     * The transaction revision number is passed as a String.
     */
    public void reopenInspectionOrderPre(final String inspectionOrderId, final String inspectionOrderNo, final String orderId);

    /**
     * Single-argument overload. The four-argument form adds orderId, a numeric operationKey and
     * serialLotNumber. reopenInspectionOrderPre takes three Strings instead.
     */
    public void reopenInspectionOrder(final String inspectionOrderId);

    /**
     * The longer overload narrows the reopen to one step and step item.
     */
    public void reopenInspectionOrder(final String inspectionOrderId, final String orderId, final Number operationKey, final String serialLotNumber);

    /**
     * One of several list queries here that end with a whereClause String and a raw List of
     * whereParameters, passed as a pair. checkListFlag is a String rather than a boolean.
     */
    public List getInspectionOrderItemTab(final String inspectionOrderId, final String checkListFlag, final String whereClause, final List whereParameters);

    /**
     * Has the same whereClause and whereParameters tail as getInspectionOrderItemTab, keyed by the
     * order id alone.
     */
    public List getAuditHistory(final String inspectionOrderId, final String whereClause, final List whereParameters);

    /**
     * holdFlag is a String. The filter pair follows it, as in the other where-clause queries, and
     * the result is a raw List.
     */
    public List selectInspOrderChecklistGrid(final String inspectionOrderId, final String inspectionStepId, final String holdFlag, final String whereClause, final List whereParameters);

    /**
     * Opens with the seven-value key shared by selectTemplateFileUnitInfo,
     * selectTemplateFileUnits, selectTemplateFileForUnit, getTemplatefileValueLookup and
     * copyTemplateFilePre. In order, that key is the order id, step id, numeric sequence number,
     * item id, component item id, inspection item id and numeric item count. This method then adds
     * inspectionItemName and calledFrom.
     */
    public void launchTemplateFileDataCollectionPre(final String inspOrderId, final String inspStepId, final Number inspItemSequenceNumber, final String itemId, final String compItemId, final String inspectionItemId,
            final Number inspectionItemCount, final String inspectionItemName, final String calledFrom);

    /**
     * Breaks that seven-value key: three flag Strings and inspItemName sit between compItemId and
     * inspectionItemId. Units are passed twice, as slotIdList and as concatedUnitList. Of its 17
     * parameters, 15 are Strings, so the compiler checks little of the order; only the two Numbers
     * would catch a misplaced argument.
     */
    public void viewTemplateFileDataCollection(final String inspOrderId, final String inspStepId, final Number inspItemSequenceNumber, final String itemId, final String compItemId, final String serialflag,
            final String compSerialFlag, final String compLotFlag, final String inspItemName, final String inspectionItemId, final Number inspectionItemCount, final String slotIdList,
            final String templateFileId, final String concatedUnitList, final String displayName, final String notes, final String calledFrom);

    /**
     * The file bytes are passed as controlData; controlExt is a String.
     */
    public void saveTemplateFile(final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount, final String slotIdList, final Number inspItemSequenceNumber,
            final String templateFileId, final String notes, final byte[] controlData, final String controlExt, final String controlModified, final String closeSideNote, final String calledFrom);

    /**
     * Returns a Map for one selection; selectTemplateFileUnits takes the same arguments and
     * returns a List.
     */
    public Map selectTemplateFileUnitInfo(final String inspOrderId, final String inspStepId, final Number inspItemSequenceNumber, final String itemId, final String compItemId, final String inspectionItemId,
            final Number inspectionItemCount, final String calledFrom);

    /**
     * Unfiltered overload. Its parameter list is the same as selectTemplateFileUnitInfo's, so only
     * the method name decides which result shape a caller gets.
     */
    public List selectTemplateFileUnits(final String inspOrderId, final String inspStepId, final Number inspItemSequenceNumber, final String itemId, final String compItemId, final String inspectionItemId,
            final Number inspectionItemCount, final String calledFrom);

    /**
     * Adds a filter to the overload above: whereClause, whose ? placeholders take the values of whereParameters in turn.
     */
    public List selectTemplateFileUnits(final String inspOrderId, final String inspStepId, final Number inspItemSequenceNumber, final String itemId, final String compItemId, final String inspectionItemId,
            final Number inspectionItemCount, final String calledFrom, final String whereClause, final List whereParameters);

    /**
     * Takes the units as one semicolon-separated String, concatedUnitList.
     */
    public Map selectTemplateFileForUnit(final String inspOrderId, final String inspStepId, final Number inspItemSequenceNumber, final String itemId, final String compItemId, final String inspectionItemId,
            final Number inspectionItemCount, final String concatedUnitList, final String calledFrom);

    /**
     * Passes one String, concatedUnit, after the item count, in the place where
     * selectTemplateFileForUnit takes concatedUnitList. The result is a raw List.
     */
    public List getTemplatefileValueLookup(final String inspOrderId, final String inspStepId, final Number inspItemSequenceNumber, final String itemId, final String compItemId, final String inspectionItemId,
            final Number inspectionItemCount, final String concatedUnit, final String calledFrom);

    /**
     * Has exactly the parameter list of getTemplatefileValueLookup but returns void, so the same
     * arguments fit both calls.
     */
    public void copyTemplateFilePre(final String inspOrderId, final String inspStepId, final Number inspItemSequenceNumber, final String itemId, final String compItemId, final String inspectionItemId,
            final Number inspectionItemCount, final String concatedUnit, final String calledFrom);

    /**
     * Takes no arguments.
     */
    public String getClientType();

    /**
     * Both read-only flags are Strings; the order revision is a Number and the line revision is a
     * String.
     */
    public List getInspectionOrderHistory(final String inspectionOrderId, final String inspectionSteprId, final String inspectionItemId, final String itemId, final Number inspectionItemCount,
            final String whereClause, final List whereParameters);

    /**
     * Vendor names and transaction numbers are each passed as a single String.
     */
    public List getInspectionOrderResultsTabList(final String inspectionOrderId, final String userSessionId, final String clientType);

    /**
     * Keyed by the order id and step id. getInspectionOrderDataColDetails, just below, narrows the
     * same pair with a numeric item sequence number.
     */
    public List getAuditOrderDetailsForReport(final String inspectionOrderId, final String inspStepId);

    /**
     * Returns a raw List. Its three-part key matches the order id, step id and sequence number of
     * getInspectionItemDatCollection.
     */
    public List getInspectionOrderDataColDetails(final String inspectionOrderId, final String inspStepId, final Number inspItemSeqNo);

    /**
     * The three boolean flags set whether the report is replaced on reopen, on unit reopen and on
     * a new launch.
     */
    public void insertFormReports(final String inspectionOrderId, final String partNo, final String partTitle, final String partChg, final String serialUnitIds, final boolean form1,
            final boolean form2, final boolean form3);

}
