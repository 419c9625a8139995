/*
 * Declares checks, lookups and updates on the items of order operations, plus two ways to delete a
 * serial. Most methods place an item by orderId, a Number stepKey or newStepKey, a Number
 * operationKey, and a String referenceId or tempReferenceDesignator. The narrow checks take a few
 * flags or quantities and return a String, a boolean or nothing. The parameters of
 * validateAndRaiseErrorBeforPartAuthoring include every argument of several of those checks.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Map;

/**
 * Every id, flag and unit here is a String and every key, quantity and line number is a Number, so
 * the compiler checks neither the order of same-typed arguments nor whether a quantity is
 * integral.
 */
public interface ISerialItems {

    /**
     * orderId, stepKey, referenceId and operationKey recur in that order in getSuspectFlag and
     * getOperationItemDisplyLineNo; here partAction sits between stepKey and referenceId.
     */
    void checkIfPartActionIsDifferentInSameGrid(String orderId, Number stepKey, String partAction,
            String referenceId, Number operationKey);

    /**
     * integerFlag is a primitive boolean here, so passing a null Boolean of the kind
     * validationAndSetDefaultValuesIfPartActionIsRemove accepts throws NullPointerException on
     * unboxing.
     */
    String checkOrientationFlagAndIntegerFlag(String serialFlag, String orientationFlag, String utilizationRule, boolean integerFlag);

    /**
     * Needs no orderId: the replacement is named only by the replacementPartNo and
     * replacementPartChg pair, which validationAndSetDefaultValuesIfPartActionIsRemove also
     * receives.
     */
    String checkReplacementObsoleteRecordFlagAndGetReplacementItemId(String replacementPartNo, String replacementPartChg);

    /**
     * Returns a String even though the name speaks of raising an error, so the caller gets a value
     * back as well.
     */
    String raiseErrorIfOverConsumptionFlagIsN(Number plannedItemQuantity, String overConsumptionFlag, String optionalFlag);

    /**
     * Shares plannedItemQuantity and overConsumptionFlag with raiseErrorIfOverConsumptionFlagIsN.
     * It takes referenceDesignator, in second place, instead of optionalFlag, and returns nothing.
     */
    void raiseErrorForSpecifiedReferenceDesignator(Number plannedItemQuantity, String referenceDesignator, String overConsumptionFlag);

    /**
     * The String goes in by value and Strings are immutable, so a changed flag reaches the caller
     * only through the return value.
     */
    String setOrientationFlag(String orientationFlag);

    /**
     * Fifteen positional parameters, twelve String and three Number, so neighbours such as
     * partNumber and partChange can be swapped without a compile error. The update-side check
     * takes nine of these values in another order, with no orderId.
     */
    String intialValidationBeforeInsertAlterationItems(String orderId, String operationNumber, String partNumber, String partChange,
            String referenceDesignator, Number plannedItemQuantity, String overConsumptionFlag, Number displayLineNumber, String uom, String serialFlag, String orientationFlag, String bomLineNumber,
            String bomCompId, Number referenceDesignatorPreferenceRank, String optionalFlag);

    /**
     * Returns a raw Map. Callers must know the keys and value types, since the signature does not
     * state them. integerFlag is a boxed Boolean and may arrive as null.
     */
    Map validationAndSetDefaultValuesIfPartActionIsRemove(String serialFlag, String removeAction, String utilizationRule,
            String isTrackable, String replacementPartNo, String replacementPartChg, Boolean integerFlag, String uom, String partAction, String orientationFlag);

    /**
     * This overload returns a raw Map of flags. The void overload of the same name takes fewer
     * String fields and adds operationKey.
     */
    Map validateAndReturnDCRelatedFlagsFromExistingItemsWhenReferenceDesignatorIsGiven(String orderId,
            String referenceDesignator, String tempSerialFlag, String serialFlag, String lotFlag, String tempLotFlag, String expirationFlag,
            String spoolFlag, String optionalDataCollectionFlag1, String optionalDataCollectionFlag2, String optionalDataCollectionFlag3, String optionalDataCollectionFlag4, String tempExpirationFlag,
            String tempSpoolFlag, String tempOptionalDataCollectionFlag1, String tempOptionalDataCollectionFlag2, String tempOptionalDataCollectionFlag3, String tempOptionalDataCollectionFlag4, String uidEntryName,
            String tempReferenceDesignator, String uidItemFlag, String orientationFlag);

    /**
     * All six parameters are String, so an itemId put where partDataCollectionId belongs still
     * compiles.
     */
    String validateUIDEntry(String orderId, String uidEntryName, String uidItemFlag, String partDataCollectionId, String itemId, String tempSerialFlag);

    /**
     * Returns nothing and puts referenceDesignator after the eight flags, while the Map overload
     * puts it second, so a call cannot move between the two overloads without reordering.
     */
    void validateAndReturnDCRelatedFlagsFromExistingItemsWhenReferenceDesignatorIsGiven(
            String orderId, String serialFlag, String lotFlag,
            String expirationFlag, String spoolFlag, String optionalDataCollectionFlag1, String optionalDataCollectionFlag2, String optionalDataCollectionFlag3,
            String optionalDataCollectionFlag4, String referenceDesignator, Number operationKey, String tempReferenceDesignator);

    /**
     * Number values sit in the first, fourth and eighth of its nine places and String values
     * elsewhere.
     */
    String initialValidationBeforeUpdateAlterationItems(Number plannedItemQuantity, String serialFlag, String referenceDesignator, Number referenceDesignatorPreferenceRank,
            String overConsumptionFlag, String orientationFlag, String optionalFlag, Number displayLineNo, String uom);

    /**
     * The first argument is the planned item quantity, passed as Number. Returns whether the uom is
     * an integer unit; a mismatch with serialFlag or the quantity raises an error.
     */
    boolean checkSerialFlagAndQtyIfComponentIntegerFlagIsY(Number plannedItemQuantity, String serialFlag, String uom);

    /**
     * Has the same single-String signature as setOrientationFlag, so calling one in place of the
     * other compiles.
     */
    String setTempOrientationFlag(String orientationFlag);

    /**
     * All seven parameters are String; the part, its replacement and its parent each arrive as a
     * part number plus an item id.
     */
    void checkIfAuthoringCompIsMakePartOrBomCyclicRelationFound(String partNumber, String replacementPartNo,
            String itemId, String replacementLocalItemId, String parentItemId, String parentPartNumber, String manufacturingBomChange);

    /**
     * Takes four of the seven values of the authoring check above, but parentItemId and
     * manufacturingBomChange move forward, so arguments cannot be copied across by position.
     */
    void raiseErrorWhenReplacementCyclicRelationshipFound(String replacementPartNo, String parentItemId, String manufacturingBomChange,
            String replacementLocalItemId);

    String getSuspectFlag(String orderId, Number stepKey, String referenceId, Number operationKey);

    /**
     * Returns a Number, so a caller needing an int must convert it; for a Double, intValue
     * truncates, so 3.7 becomes 3.
     */
    Number getOperationItemDisplyLineNo(String orderId, Number stepKey, String referenceId, Number displayLineNumber, Number dropDisplayLineNo,
            Number operationKey);

    /**
     * The eight flags run serial, lot, expiration, spool, then optional one to four, the same
     * order as in the void validateAndReturn overload, so those values line up here.
     */
    void updateAllOperationItemsDCFlagsWhenReferenceDesignatorIsGiven(String orderId, Number stepKey,
            String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalDataCollectionFlag1,
            String optionalDataCollectionFlag2, String optionalDataCollectionFlag3, String optionalDataCollectionFlag4, String referenceDesignator, String optionalFlag,
            String uidEntryName, String uidItemFlag, String partDataCollectionId,
            Number operationKey, String tempReferenceDesignator, String newAlterationId, String userName);

    void raiseErrorIfItemIsObsoleteForMfgOrder(String obsoleteRecordFlag, String orderType);

    /**
     * plannedItemQuantity is a Number, so callers may pass either integral or decimal values.
     */
    void raiseErrorIfDecimalDigitIsGivenForIntegerUom(Number plannedItemQuantity, boolean integerFlag);

    void raiseErrorIfSerialFlagTrueForNonIntegerUom(String serialFlag, boolean integerFlag);

    /**
     * Takes the operation twice, as the String operationNumber and as the Number operationKey, and
     * uses newStepKey rather than stepKey.
     */
    void raiseErrorWhenOperationAutoCompleteFlagIsTrue(String orderId, String operationNumber, Number newStepKey,
            Number operationKey);

    String setEditModeNoCheckForDiscrepancyDispositionInstructionBlock(String blockId);

    void insertSerialOperationItemsAndUpdatePartStatus(String orderId, String partNumber, String partChange,
            String partAction, String partDataCollectionId, Number newStepKey, Number operationKey, String itemId,
            String tempReferenceDesignator, String userName);

    /**
     * Takes seven of the ten values of insertSerialOperationItemsAndUpdatePartStatus but puts
     * operationKey before newStepKey. Both are Number, so a swap compiles silently.
     */
    void bulkUpdatePartStatus(String orderId, Number operationKey, Number newStepKey, String itemId,
            String partAction, String tempReferenceDesignator, String partDataCollectionId);

    void raiseErrorIfOrientationFlagIsNotConsistentWithinGrid(String orderId, Number stepKey,
            String referenceId, String partDataCollectionId, Number operationKey, String tempReferenceDesignator, String tempOrientationFlag);

    /**
     * Its twenty-three parameters include every argument of the obsolete-item, cyclic-relation,
     * orientation-grid, auto-complete, decimal-quantity and serial-flag checks declared here. It
     * takes both stepKey and newStepKey.
     */
    void validateAndRaiseErrorBeforPartAuthoring(String orderId, String operationNumber, Number stepKey,
            String partNumber, Number plannedItemQuantity, String partAction, String serialFlag, String referenceId, String replacementPartNo,
            boolean integerFlag, Number newStepKey, String partDataCollectionId, Number operationKey, String itemId,
            String obsoleteRecordFlag, String replacementLocalItemId, String tempReferenceDesignator, String textType, String tempOrientationFlag,
            String orderType, String parentItemId, String parentPartNumber, String manufacturingBomChange);

    /**
     * deleteSerial and deleteSerialNoCheck share the same parameter types. They differ only in the
     * third parameter (calledFrom or lotId) and in the method name.
     */
    void deleteSerial(String orderId, String serialId, String calledFrom);

    /**
     * The third String is lotId here and calledFrom in deleteSerial, so calling the wrong one
     * compiles and sends a lot id into the calledFrom place, or the reverse.
     */
    void deleteSerialNoCheck(String orderId, String serialId, String lotId);
}
