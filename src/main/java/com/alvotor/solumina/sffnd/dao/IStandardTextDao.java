/*
 * Declares the data-access contract for standard text objects: looking them up and counting them,
 * reading the default values of their substitution variables at plan, operation, step, order and
 * discrepancy level, copying and revising them, and maintaining the multimedia objects and slides
 * linked to them. It holds no state and fixes no call order. Keys travel as separate positional
 * arguments, with plan keys split into a String id and Number version, revision and alterations.
 * Results come back as raw Map or List values, int counts or booleans.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IStandardTextDao {

    /**
     * This is one of the few lookups typed as Map<String, Object>. The raw Map results of the
     * methods below hand back unchecked values that callers must cast.
     */
    Map<String, Object> selectObjectInformation(String objectId);

    int selectObjectCount(String objectTag, String objectRevision);

    /**
     * Takes the four-part plan key. Any Number subtype, such as Integer, Long or BigDecimal, fits
     * the version, revision and alterations slots.
     */
    Map selectPlanTextSubVariable(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String referenceId);

    /**
     * Takes the same plan key as the plan-level lookup, with operationKey added before
     * referenceId.
     */
    Map selectOperationTextSubVariable(String planId, Number planVersion, Number planRevision,
            Number planAlterations, Number operationKey, String referenceId);

    /**
     * Narrows the operation-level key by one more part, stepKey, before referenceId.
     */
    Map selectStepTextSubVariable(String planId, Number planVersion, Number planRevision,
            Number planAlterations, Number operationKey, Number stepKey, String referenceId);

    Map selectOrderTextSubVariable(String orderId, String referenceId);

    Map<String, Object> selectDiscItemTextSubVariable(String discrepancyId, Number discrepancyLineNumber, String referenceId);

    /**
     * Same keys as selectOrderTextSubVariable plus completeAlterationId as the last argument.
     */
    Map selectOrderTextSubVariableAltLog(String orderId, String referenceId, String completeAlterationId);

    /**
     * The order-level key is a single String orderId, with no version parts, followed by Number
     * operation and step keys.
     */
    Map selectOperationWidTextSubVariable(String orderId, Number operationKey, Number stepKey, String referenceId);

    Map selectOperationWidTextSubVariableAltLog(String orderId, Number operationKey, Number stepKey, String referenceId, String completeAlterationId);

    Map selectStandardTextDefaultValue(String referenceId, String objectId);

    /**
     * The new reference id comes first and the source reference id last, so both Strings must stay
     * in that order.
     */
    void insertCopyStandardTextData(String newReferenceId, String objectId, String sourceReferenceId);

    void deleteStandardTextData(String _objectId);

    String getNextRevisionForStandardText(String objectTag);

    Map selectObjectId(String referenceId);

    /**
     * Returns a boolean rather than a count. Its arguments are in the same order as
     * insertStandardTextData's first two.
     */
    boolean selectStandardTextDataExists(String referenceId, String objectId);

    boolean selectStandardTextVariableExists(String referenceId);

    void insertStandardTextData(String referenceId, String objectId, String defaultValue);

    /**
     * The argument order differs from insertStandardTextData: defaultValue is first here but last
     * in the insert.
     */
    int updateStandardTextData(String defaultValue, String referenceId, String objectId);

    void updateStandardText(String userId, String objectId, String objectDescription, String blockType, String commodityJurisdiction, String commodityClassification);

    /**
     * Twelve String arguments, matched by position only, so reordering them at a call site still
     * compiles.
     */
    void createStandardTextRevision(String oldObjectId, String objectTag, String objectRevision,
            String blockType, String objectDescription, String releasePackage, String newObjectId,
            String userId, String status, String documentType, String standardTextType, String workFlow);

    String getNextObjectId();

    List selectStdTextTextObjects(String standardTextObjectId, String referenceId, String sizeFlag);

    /**
     * Here objectDatColId, objectId and referenceId follow standardTextObjectId in that order. The
     * exists check below takes referenceId before objectId.
     */
    int deleteStdTextTextMMObjectsFromImageList(String standardTextObjectId, String objectDatColId, String objectId, String referenceId);

    /**
     * Takes referenceId before objectId, the reverse of the delete and insert methods beside it.
     */
    boolean selectStdTextTextMMObjectExists(String standardTextObjectId, String referenceId, String objectId);

    /**
     * A long positional argument list with several same-typed neighbours, such as the three Number
     * values ucfNumber1 to ucfNumber3 and the two Date values. A swapped argument still compiles.
     */
    void insertStdTextTextMMObjects(String standardTextObjectId, String objectDatColId, String objectId, String referenceId, String blockId, String ucfVarchar1, String ucfVarchar2, String ucfVarchar3, String ucfVarchar4, String ucfVarchar5, Number ucfNumber1, Number ucfNumber2, Number ucfNumber3, Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfVarchar2551, String ucfVarchar2552, String latestRevisionFlag, Number displayLineNumber, String rtfLinkId);

    void insertStdTextMMObjectsRev(String oldObjectId, String newObjectId);

    List selectStdTextsUsingPreviousRevOfIllustration(String objectTag, Number objectRevision, String objectVersion, String objectType);

    /**
     * The new object id is the first argument and the old one the last, with three key Strings
     * between them.
     */
    int updateImageListObjectId(String newObjectId, String standardTextObjectId, String objectDatColId, String referenceId, String oldObjectId);

    /**
     * The text payload comes first and the key last.
     */
    int updateStandardTextTextData(String textData, String standardTextObjectId);

    List selectIncompleteIllustrationInStdText(String taskId);

    void insertStdTextVariableFromOlderRev(String oldObjectId, String newObjectId);

    int deleteStdTextImageListControl(String _objectId);

    List selectStdTextIllusObjects(String standardTextObjectId, String referenceId, String objectDatColId);

    List selectStdTextIllusObjectUsingObjId(String objectId, String objectRevisionDisplay);

    /**
     * All seven arguments are Strings. latestObjectId and oldObjectId sit side by side, so
     * swapping them still compiles.
     */
    int updateObjectIdWithLatestObjectId(String standardTextObjectId, String latestObjectId, String oldObjectId, String userId, String latestRevisionFlag, String objectDatColId, String referenceId);

    /**
     * One of the few typed lists: each row is a Map from String to Number.
     */
    List<Map<String, Number>> selectDisplayLineNoListForStandardText(String standardTextObjectId, String referenceId);

    int updateStandardTextMMObjectOnDragAndDrop(String standardTextObjectId, String objectDatColId, String referenceId, Number displayLineNumber);

    /**
     * The excluded RTF link ids come in as one String rather than a List, so a caller joins
     * several ids into that single value.
     */
    void removeExistingSlidesFromStandardTextControlTable(String standardTextObjectId, String blockId, String referenceId, String excludedCommaSeparatedRTFLinkIDs);

    /**
     * Takes objectId, referenceId and blockId in that order, while the update below puts blockId
     * before referenceId.
     */
    void insertSlideInStandardTextControlTable(String standardTextObjectId, String objectId, String referenceId, String blockId, String latestRevisionFlag, Number displayLineNumber, String rtfLinkId);

    /**
     * newReferenceId is last, after the current referenceId and the rtfLinkId and display line
     * that pick out the row.
     */
    void updateStandardTextControlTableDetails(String standardTextObjectId, String blockId, String referenceId, String rtfLinkId, Number displayLineNumber, String newReferenceId);

    List selectStdTextMMObjectInfo(String standardTextObjectId, String objectId);

}
