/*
 * Declares the data access used when dispositioning discrepancy items, from reading the item, its
 * serials and its order to writing operation buyoffs, items, tools, data collections, supplier
 * data and inspection order quantities. Most item-level methods are keyed by discrepancyId with a
 * Number line number, while serial operation methods are keyed by orderId, operationKey and
 * stepKey. Queries return raw List or Map values that callers must cast, and updates and deletes
 * return an int row count. Document types and disposition types each have a select, insert,
 * update, delete and obsolete-marking group of methods.
 */
package com.alvotor.solumina.sfqa.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for dispositions, discrepancy items and serials, operation buyoffs, items, tools,
 * data collection, supplier data and inspection order quantities.
 */
public interface IDispositionDao {

    /**
     * Returns every serial row of one item as a raw List, while the next method returns a single
     * Map for the same key pair.
     */
    List selectDiscrepancyItemSerialInformation(String discrepancyId, Number discrepancyLineNumber);

    Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Returns a primitive int, so a missing item yields a count rather than null.
     */
    int selectDiscrepancyItemCount(String dispositionOrderId);

    /**
     * The updateDiscrepancyItem overloads differ by column set; argument count and types decide
     * which runs.
     */
    int updateDiscrepancyItem(String dispositionOrderId, String alterationId, String discrepancyId, Number discrepancyLineNumber);

    /**
     * Checks by orderId alone; the three-argument overload further down adds the discrepancy item
     * key to the check.
     */
    boolean selectSerialDescriptionExists(String orderId);

    Map selectDiscrepancyItemSerialDescription(String discrepancyId, Number discrepancyLineNumber);

    /**
     * newLotNumber comes first and the old lotNumber and serialNumber come last, and all are
     * Strings, so swapping them compiles but changes which lot is matched.
     */
    int updateDiscrepancyItemSerial(String newLotNumber, String discrepancyId, Number discrepancyLineNumber, String lotNumber, String serialNumber);

    /**
     * Takes the lot values, while the next method takes the parent lot, parent item and parent lot
     * id; all are Strings, so a misplaced argument is not caught by the compiler.
     */
    int updateAsWorkedBom(String lotNumber, String assignedItemId, String lotId);

    int updateAsWorkedBomInformation(String parentLotNumber, String parentItemId, String parentLotId);

    boolean selectDiscrepancyItemExists(String orderId);

    boolean selectSerialDescriptionWithSerialStatusExists(String orderId);

    Map selectLotDescription(String orderId);

    /**
     * Declared void despite its name, so it returns no existence result to the caller.
     */
    void selectSerialLotInformationExists(String orderId, String serialNumber);

    /**
     * In every updateDiscrepancyItem overload, discrepancyId and discrepancyLineNumber come last,
     * so the item key always sits at the end of the list.
     */
    int updateDiscrepancyItem(String dispositionOrderId, String discrepancyId, Number discrepancyLineNumber);

    int updateDiscrepancyItem(String dispositionOrderId, String alterationId, String dispositionInstructionType, String discrepancyId, Number discrepancyLineNumber);

    /**
     * This overload takes no reason; the three-argument overload further down also passes
     * alterationReason.
     */
    int updateAlterationDescription(String alterationType, String alterationId);

    /**
     * Operation and step keys are Numbers, while the matching operation and step numbers elsewhere
     * are Strings.
     */
    Map selectOperationDescription(String discrepancyId, Number discrepancyLineNumber, Number operationKey, Number stepKey);

    /**
     * This overload keys on discrepancyId and discrepancyLineNumber and stores the append-to operation
     * and step keys and numbers.
     */
    int updateDiscrepancyItem(Number appendToOperationKey, Number appendToStepKey, String appendToOperationNumber, String appendToStepNumber, String discrepancyId, Number discrepancyLineNumber);

    /**
     * Sets only the append-to step number, leaving the operation and step keys to the six-argument
     * overload above.
     */
    int updateDiscrepancyItemAppendToStepNumber(String appendToStepNumber, String discrepancyId, Number discrepancyLineNumber);

    List selectObjectAndReferenceId(String discrepancyId, Number discrepancyLineNumber, String textType, String objectName);

    /**
     * Uses the same urlPrefix filter that updateOperationMMObjects takes for the same discrepancy
     * item.
     */
    List selectHtrefDiscItemTextByUrlPrefix(String discrepancyId, Number discrepancyLineNumber, String urlPrefix);

    /**
     * Takes both the operation and step keys and the append-to keys, plus crossOrderFlag as a
     * String.
     */
    void insertOperationBuyoff(Number operationKey, Number stepKey, String operationNumber, String stepNumber, String orderId, Number appendToOperationKey, Number appendToStepKey, String referenceId, String crossOrderFlag);

    /**
     * Takes no operation or step number and no flags, unlike the three operation updates that
     * follow.
     */
    int updateSerialOperationBuyoff(Number operationKey, Number stepKey, String userName, String orderId, Number appendToOperationKey, Number appendToStepKey, String referenceId);

    /**
     * updateOperationDataCollection, updateOperationItem and updateOperationTool take the same
     * eleven parameters in the same order.
     */
    int updateOperationDataCollection(Number operationKey, Number stepKey, String operationNumber, String stepNumber, String userName, String orderId, Number appendToOperationKey, Number appendToStepKey, String refId, String orientationFlag, String crossOrderFlag);

    /**
     * selectOperationItem, selectDataCollectionId, selectItemId and selectTools take the same four
     * filter arguments.
     */
    List selectOperationItem(String orderId, Number operationKey, Number stepKey, String refId);

    int updateOperationItem(Number operationKey, Number stepKey, String operationNumber, String stepNumber, String userName, String orderId, Number appendToOperationKey, Number appendToStepKey, String refId, String orientationFlag, String crossOrderFlag);

    int updateOperationTool(Number operationKey, Number stepKey, String operationNumber, String stepNumber, String userName, String orderId, Number appendToOperationKey, Number appendToStepKey, String refId, String orientationFlag, String crossOrderFlag);

    /**
     * Selects rows by discrepancy item and urlPrefix rather than by refId, unlike the other
     * operation updates.
     */
    int updateOperationMMObjects(Number operationKey, Number stepKey, String userName, String orderId, Number appendToOperationKey, Number appendToStepKey, String discrepancyId, Number discrepancyLineNumber, String urlPrefix);

    List selectDataCollectionId(String orderId, Number operationKey, Number stepKey, String referenceId);

    List selectItemId(String orderId, Number operationKey, Number stepKey, String referenceId);


    List selectTools(String orderId, Number operationKey, Number stepKey, String referenceId);

    /**
     * Each serial operation update names the row by its own id: dataCollectionId here, itemId with
     * refDes and partDataCollectionId for items, and toolId for tools.
     */
    int updateSerialOperationDataCollection(Number operationKey, Number stepKey, String userName, String orderId, String dataCollectionId);

    int updateSerialOperationItem(Number operationKey, Number stepKey, String userName, String orderId, String itemId, String refDes, String partDataCollectionId);

    /**
     * Only the tool variant also carries appended operation and step keys.
     */
    int updateSerialOperationTool(Number operationKey, Number stepKey, String userName, String orderId, String toolId, Number appendedOperKey, Number appendedStepKey);

    /**
     * Each serial operation delete returns the count of removed rows.
     */
    int deleteSerialOperationDataCollection(String orderId, Number operationKey, Number stepKey, String dataCollectionId);

    /**
     * Matches on partDataCollectionId, not on the itemId that updateSerialOperationItem takes.
     */
    int deleteSerialOperationItem(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

    int deleteSerialOperationTool(String orderId, Number operationKey, Number stepKey, String toolId);

    /**
     * Lists disposition task rows for one taskId; insertDispositionTask adds one, tying it to a
     * discrepancy item with a status.
     */
    List selectDispositionTask(String taskId);

    void insertDispositionTask(String discrepancyId, Number discrepancyLineNumber, String taskId, String userName, String status);

    boolean selectSerialDescriptionExists(String orderId, String discrepancyId, Number discrepancyLineNumber);

    String selectOrderNumber(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Returns only whether the rows exist; selectDiscrepancyItemAndOrderDescription returns their
     * columns as a Map.
     */
    boolean selectOrderDescriptionAndDiscrepancyItemExists(String discrepancyId, Number discrepancyLineNumber);

    Map selectDiscrepancyItemAndOrderDescription(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Returns the next disposition sequence as a String.
     */
    String selectNextDispositionSequence();

    List selectDiscrepancyComponentInformation(String discrepancyId, Number discrepancyLineNumber);

    int deleteDispositionDocumentType(String dispositionDocumentType);

    /**
     * Marks a disposition document type obsolete instead of removing it, as an alternative to
     * deleteDispositionDocumentType.
     */
    int updateDispositionDocumentTypeAsObsolete(String obsoleteRecordFlag, String userName, String dispositionDocumentType);

    /**
     * Returns the flag as a String for one document type; the disposition type lookup
     * selectObsoleteRecordFlagType needs discrepancyType too.
     */
    String selectObsoleteRecordFlag(String dispositionDocumentType);

    void insertDispositionDocumentType(String dispositionDocumentType, String userName, String dispositionDocumentDescription, String obsoleteRecordFlag);

    /**
     * dispositionDocumentType, the key, comes last here but first in
     * insertDispositionDocumentType.
     */
    int updateDispositionDocumentType(String dispositionDocumentDescription, String userName, String obsoleteRecordFlag, String dispositionDocumentType);

    /**
     * Flags such as enableVerifyReworkHold are passed as strings.
     */
    void insertDispositionType(String dispositionType, String dispositionDescription, String scrapFlag,
            String rejectFlag, String dispositionInstrFlag, String userName, String obsoleteRecordFlag,
            String discrepancyType, String isVisible, String returnToVendor, String returnToInventoryFlag,
            String diWorkFlow, String enableVerifyReworkHold);

    /**
     * Disposition types are keyed by dispositionType and discrepancyType together; delete,
     * obsolete marking, the protected check and the information lookup all take this same pair.
     */
    String selectObsoleteRecordFlagType(String dispositionType, String discrepancyType);

    /**
     * Argument order differs from insertDispositionType; match by name.
     */
    int updateDispositionType(String dispositionType, String dispositionDescription, String scrapFlag,
            String rejectFlag, String dispositionInstrFlag, String obsoleteRecordFlag,
            String userName, String discrepancyType, String isVisible,
            String returnToVendor, String returnToInventoryFlag, String diWorkFlow,
            String enableVerifyReworkHold);

    int deleteDispositionType(String dispositionType, String discrepancyType);

    /**
     * Takes no flag or userName, unlike updateDispositionDocumentTypeAsObsolete, which takes both.
     */
    int updateDispositionTypeAsObsolete(String dispositionType, String discrepancyType);

    List selectSerialOepration(String orderId, Number operationKey, Number stepKey);

    /**
     * The four serial operation inserts share a pattern, but buyoff takes a different parameter
     * set from the other three.
     */
    void insertSerialOperationBuyoff(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String userName, String buyoffStatus, Number operationIteration, Number operationExecutionCount, Number appendToOperationKey, Number appendToStepKey, String referenceId);

    /**
     * The data collection, item and tool inserts share one parameter list, with lotId, serialId,
     * iteration and execution count per serial.
     */
    void insertSerialOperationDataCollection(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String userName, Number operationIteration, Number operationExecutionCount, String referenceId);

    void insertSerialOperationItem(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String userName, Number operationIteration, Number operationExecutionCount, String referenceId);

    void insertSerialOperationTool(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String userName, Number operationIteration, Number operationExecutionCount, String referenceId);

    /**
     * quantity is a Number, so callers can pass a fractional or integer value.
     */
    int updateDiscrepancyItemRejectedQty(String discrepancyId, Number discrepancyLineNumber, Number quantity);

    /**
     * Two insertItemSupplierData overloads write different column sets.
     */
    void insertItemSupplierData(String actionType, Number quantity, String userName, String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId);

    /**
     * Checks by unitId and respSupplierCode rather than by discrepancy item.
     */
    boolean selectDiscItemSerialExists(String unitId, String respSupplierCode);

    Map selectSupplierCode(String inspectionOrderId);

    Map selectSupplierInfo(String supplierId);

    /**
     * status and autoStatusUpdated are both Strings placed before userName and supplierId.
     */
    int updateSupplier(String status, String autoStatusUpdated, String userName, String supplierId);

    boolean isTextPopulated(String discrepancyId, Number discrepancyLineNumber, String textType);

    /**
     * Removes rows by inspectionOrderId and actionType, the same actionType the
     * insertItemSupplierData overloads write.
     */
    int deleteItemSupplierData(String inspectionOrderId, String actionType);

    /**
     * A protected disposition type is one callers check before changing or removing it.
     */
    boolean selectIsDispositionTypeProtected(String dispositionType, String discrepancyType);

    Map selectOperationFlags(String orderId, Number operationKey, Number stepKey);

    /**
     * unitIdList is passed as one String, and calledFrom is passed through as a further String
     * argument.
     */
    int updateInspOrderUnitStatus(String status, String userName, String itemId, String unitIdList, String inspectionOrderId, String calledFrom);

    /**
     * statusToUpdate selects the rows and statusToSet is the value written.
     */
    int updateInspOrderUnitListStatus(String statusToSet, String userName, String itemId, String unitIdList, String statusToUpdate);

    /**
     * Adds itemId, supplierId and associated order ids to what the six-argument overload writes.
     */
    void insertItemSupplierData(String itemId, String supplierId, String actionType, Number quantity, String discId, Number discLineNumber, String associatedOrderId, String associatedInspOrderId, String userName);

    List selectOpenDiscrepanciesForOrder(String orderId);

    boolean selectDocumentTypeExists(String documentType, String documentSubType, String instructionType);

    /**
     * Increase/decrease pairs adjust inspection order obsolete and complete quantities by the
     * given Number; each returns rows changed.
     */
    int increaseInspOrderObsoleteQuantity(Number obsoleteQuantity, String status, String userName, String itemId, String inspectionOrderId);

    int decreaseInspOrderObsoleteQuantity(Number obsoleteQuantity, String status, String userName, String itemId, String inspectionOrderId);

    /**
     * The complete-quantity pair takes no status argument, unlike the obsolete-quantity pair.
     */
    int decreaseInspOrderCompleteQuantity(Number completeQuantity, String userName, String itemId, String inspectionOrderId);

    /**
     * Narrows units by inspection order, item, component item and discrepancy item together.
     */
    List selectInspOrderComponentUnits(String inspectionOrderId, String itemId, String componentItemId, String discrepancyId, Number discrepancyLineNumber);

    int increaseInspOrderCompleteQuantity(Number completeQuantity, String userName, String itemId, String inspectionOrderId);

    int updateAlterationDescription(String alterationType, String alterationReason, String alterationId);

    /**
     * Keyed by discrepancyType and workFlow, not by dispositionType, so it can touch more than one
     * disposition type.
     */
    int removeWorkFlowLinkFromDispositionType(String discrepancyType, String workFlow);

    Map selectDispositionTypeInformation(String dispositionType, String discrepancyType);

    /**
     * The only typed result: each row is a Map keyed by Object with String values.
     */
    List<Map<Object, String>> selectDispositionTypes(String documentType, String workFlow);

    /**
     * Writes the final disposition type and its document type, number and revision for one
     * discrepancy item.
     */
    int updateFinalDispositionAction(String discId, Number discrepancyLineNumber, String finalDispType, String finalDispDocType, String finalDispDocNo, String finalDispDocRev);
}
