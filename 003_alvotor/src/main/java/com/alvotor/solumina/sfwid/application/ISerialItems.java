package com.alvotor.solumina.sfwid.application;

import java.util.Map;

/**
 * Checks and updates for the items of an order serial. Most check methods return nothing and are
 * named for raising an error, so callers rely on them to stop the flow rather than on a result.
 */
public interface ISerialItems {

    /**
     * workOrderNumber and gridNumber are Number here, while several other methods take the order
     * and grid as String. Callers must convert to match each signature.
     */
    void checkIfPartActionIsDifferentInSameGrid(String siteId, Number workOrderNumber, String serialNumber,
            String operationNumber, Number gridNumber);

    String checkOrientationFlagAndIntegerFlag(String siteId, String groupId, String customerDate, boolean preventKitting);

    String checkReplacementObsoleteRecordFlagAndGetReplacementItemId(String siteId, String replacementId);

    String raiseErrorIfOverConsumptionFlagIsN(Number groupLotNbr, String siteId, String mfgSiteId);

    void raiseErrorForSpecifiedReferenceDesignator(Number groupLotNbr, String siteId, String mfgSite);

    String setOrientationFlag(String preventCancelPacket);

    String intialValidationBeforeInsertAlterationItems(String siteId, String workOrderNumber, String serialNumber, String operationNumber,
            String part, Number quantity, String partSiteId, Number reason, String userId, String status, String location, String warehouse,
            String owner, Number serialFlag, String integerFlag);

    /**
     * Returns a raw Map. Callers must know the keys and value types, since the signature does not
     * state them. createOrDeletion is a boxed Boolean and may arrive as null.
     */
    Map validationAndSetDefaultValuesIfPartActionIsRemove(String siteId, String workOrderNumber, String serialNumber,
            String operationNumber, String part, String partSiteId, Boolean createOrDeletion, String userId, String status, String reason);

    /**
     * This overload returns a raw Map of flags. The void overload of the same name takes
     * lineNumber and preventCancelPacket instead of the longer tail of String fields.
     */
    Map validateAndReturnDCRelatedFlagsFromExistingItemsWhenReferenceDesignatorIsGiven(String siteId,
            String workOrderNumber, String serialNumber, String operationNumber, String part, String partSiteId, String gridNumber,
            String userId, String status, String reason, String userGroupId, String customerData, String dataCollectionEntry,
            String referenceDesignator, String location, String warehouse, String status2, String lotNumber, String ownerId,
            String ownerSiteId, String toolLocation, String releaseMaterial);

    String validateUIDEntry(String siteId, String workOrderNumber, String serialNumber, String operationNumber, String uid, String userId);

    /**
     * Same name as the Map-returning overload but returns nothing. Callers choose between them by
     * argument count and types alone.
     */
    void validateAndReturnDCRelatedFlagsFromExistingItemsWhenReferenceDesignatorIsGiven(
            String siteId, String workOrderNumber, String serialNumber,
            String operationNumber, String part, String partSiteId, String gridNumber, String userId,
            String status, String reason, Number lineNumber, String preventCancelPacket);

    /**
     * The order and operation are Number here, unlike the String forms used by the insert-side
     * validation.
     */
    String initialValidationBeforeUpdateAlterationItems(Number order, String part, String serialNumber, Number operation,
            String status, String reason, String userId, Number groupLotNbr, String partSiteId);

    /**
     * The first argument is a count passed as Number. The boolean result is the only outcome this
     * check exposes.
     */
    boolean checkSerialFlagAndQtyIfComponentIntegerFlagIsY(Number allGroupElementsForThisGridNumber, String siteId, String partSiteId);

    String setTempOrientationFlag(String orientationFlag);

    void checkIfAuthoringCompIsMakePartOrBomCyclicRelationFound(String siteId, String workOrderNumber,
            String serialNumber, String operationNumber, String part, String connectionId, String location);

    void raiseErrorWhenReplacementCyclicRelationshipFound(String part, String partSiteId, String replacementId,
            String replacementSiteId);

    String getSuspectFlag(String action, Number order, String serialNumber, Number operation);

    Number getOperationItemDisplyLineNo(String order, Number orderNumber, String operationNumber, Number revision, Number lineNumber,
            Number displayLineNumber);

    void updateAllOperationItemsDCFlagsWhenReferenceDesignatorIsGiven(String order, Number orderNumber,
            String part, String partSiteId, String operationNumber, String gridNumber, String userId,
            String status, String reason, String userGroupId, String customerData, String expirationDate,
            String moveFlag, String preventCancelPacket, String referenceFlag,
            Number count, String toolOwnerId, String toolOwnerSiteId, String toolLocation);

    void raiseErrorIfItemIsObsoleteForMfgOrder(String order, String partSiteId);

    /**
     * validationCount is a Number, so callers may pass either integral or decimal values.
     */
    void raiseErrorIfDecimalDigitIsGivenForIntegerUom(Number validationCount, boolean remove);

    void raiseErrorIfSerialFlagTrueForNonIntegerUom(String serialFlag, boolean preventCancelPacket);

    void raiseErrorWhenOperationAutoCompleteFlagIsTrue(String order, String part, Number operationNumber,
            Number sequence);

    String setEditModeNoCheckForDiscrepancyDispositionInstructionBlock(String editMode);

    void insertSerialOperationItemsAndUpdatePartStatus(String order, String part, String serialNumber,
            String operationNumber, String warehouse, Number quantity, Number count, String partSiteId,
            String serialFlag, String userId);

    void bulkUpdatePartStatus(String action, Number orderNumber, Number decimalDigits, String serialNumber,
            String workCenter, String operationNumber, String userId);

    void raiseErrorIfOrientationFlagIsNotConsistentWithinGrid(String order, Number orderNumber,
            String partSiteId, String dataElement, Number revision, String status, String userId);

    /**
     * Takes many positional String parameters of the same type. Swapping two of them still
     * compiles, so callers must keep the declared order.
     */
    void validateAndRaiseErrorBeforPartAuthoring(String operationNumber, String warehouse, Number workOrderNumber,
            String grid, Number lineNumber, String partSiteId, String serialFlag, String supplierNumber, String context,
            boolean integerFlag, Number quantity, String status, Number displayLineNumber, String iaComp,
            String gridNumber, String lotNumber, String suspectFlag, String customer, String subcodeOrderNumber,
            String part, String stockPoint, String partSource, String stockWork);

    /**
     * deleteSerial and deleteSerialNoCheck share the same parameter types. They differ only in the
     * name of the first parameter and in the method name.
     */
    void deleteSerial(String workCenter, String siteId, String partSerialNumber);

    void deleteSerialNoCheck(String parentOrder, String siteId, String partSerialNumber);
}
