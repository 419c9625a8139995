package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for standard text records, their revisions, variables and attached multimedia
 * objects. Only the signatures are defined here, so argument order, not parameter names, is what
 * binds a caller to an implementation.
 */
public interface IStandardTextDao {

    Map<String, Object> selectObjectInformation(String objectId);

    int selectObjectCount(String objectId, String fileType);

    /**
     * The plan, operation and step variants take two, three and four trailing Number keys, each
     * one level deeper. Use the overload whose key count matches the level being resolved.
     */
    Map selectPlanTextSubVariable(String taskId, Number seqNo, Number obj7,
            Number obj8, String objectId);

    Map selectOperationTextSubVariable(String taskId, Number seqNo, Number obj7,
            Number obj8, Number obj9, String objectId);

    Map selectStepTextSubVariable(String taskId, Number seqNo, Number obj7,
            Number obj8, Number obj9, Number obj10, String objectId);

    /**
     * Both keys are Strings here, unlike the Number keys of the plan, operation and step variants.
     */
    Map selectOrderTextSubVariable(String object_id, String variable_sequence_number);

    Map<String, Object> selectDiscItemTextSubVariable(String discItemId, Number textNo, String objectId);

    /**
     * Same keys as selectOrderTextSubVariable plus a task id as the last argument.
     */
    Map selectOrderTextSubVariableAltLog(String object_id, String variable_sequence_number, String task_id);

    Map selectOperationWidTextSubVariable(String object_id, Number seqNo, Number obj8, String objectId);

    Map selectOperationWidTextSubVariableAltLog(String object_id, Number seqNo, Number obj8, String objectId, String taskId);

    /**
     * The effective date is passed as a String, not a Date, so the caller must supply it in the
     * format the implementation expects.
     */
    Map selectStandardTextDefaultValue(String textId, String stxEffectiveDate);

    void insertCopyStandardTextData(String objectId, String objectId2, String revisionId);

    void deleteStandardTextData(String objectId);

    String getNextRevisionForStandardText(String objectId);

    Map selectObjectId(String objectId);

    /**
     * Returns a plain boolean, so a missing row is reported as false rather than null.
     */
    boolean selectStandardTextDataExists(String objectId, String revisionId);

    boolean selectStandardTextVariableExists(String objectId);

    void insertStandardTextData(String objectId, String revisionId, String stdTxt1);

    /**
     * Returns an int where insertStandardTextData returns nothing, so callers can inspect the
     * result of an update but not of an insert.
     */
    int updateStandardTextData(String objectId, String revisionId, String stdTxt1);

    void updateStandardText(String objectId, String id, String standardStatus, String stxEvent, String newSearchWords, String area);

    /**
     * Twelve String arguments that share similar names, including two lastRevisionId and two
     * createdBy. They are matched by position only, so reordering them at a call site still
     * compiles.
     */
    void createStandardTextRevision(String objectId, String lastRevisionId, String searchWords,
            String lastRevisionId1, String stdTextTitle, String standardStatus, String stxEvent,
            String createdBy, String documentName, String stdTxt1, String createdBy2, String stxEffectiveDate);

    String getNextObjectId();

    List selectStdTextTextObjects(String objectId, String id, String objectId2);

    int deleteStdTextTextMMObjectsFromImageList(String objectId, String id, String objectId2, String objectId3);

    boolean selectStdTextTextMMObjectExists(String objectId, String id, String objectId2);

    /**
     * A long positional argument list with several same-typed neighbours, such as the three Number
     * orderNumber values and the two Date values. A swapped argument still compiles.
     */
    void insertStdTextTextMMObjects(String objectId, String id, String objectId2, String linkType, String objectId3, String objectId4, String objectId5, String itemRevisionId, String reviewNumber, String languageCode, Number orderNumber, Number orderNumber2, Number orderNumber3, Date createdDate, Date updatedDate, String source, String auto, String revisionReason, String fileDescription, String fileName, String fileName2, Number displayOrder, String objectId6);

    void insertStdTextMMObjectsRev(String standardTextId, String revision);

    List selectStdTextsUsingPreviousRevOfIllustration(String objectId, Number orderNumber, String actualPromiseDate, String objectId2);

    int updateImageListObjectId(String objectId, String id, String correspondingObject, String objectId2, String objectId3);

    int updateStandardTextTextData(String objectId, String id);

    List selectIncompleteIllustrationInStdText(String objectId);

    void insertStdTextVariableFromOlderRev(String standardTextId, String revision);

    int deleteStdTextImageListControl(String standardTextId);

    List selectStdTextIllusObjects(String standardTextId, String revision, String objectId);

    List selectStdTextIllusObjectUsingObjId(String standardTextId, String actualPromiseDate);

    int updateObjectIdWithLatestObjectId(String standardTextId, String revision, String latestObjectId, String latestObjectRevision, String objectId, String objectRevision, String updatedBy);

    /**
     * Each row is a map from column name to Number, unlike the raw List results elsewhere in this
     * interface.
     */
    List<Map<String, Number>> selectDisplayLineNoListForStandardText(String standardTextId, String revision);

    /**
     * Takes the display order as a Number, as do the slide insert and control table update below.
     */
    int updateStandardTextMMObjectOnDragAndDrop(String standardTextId, String revision, String objectId, Number displayOrder);

    void removeExistingSlidesFromStandardTextControlTable(String standardTextId, String revision, String standardTextId1, String objectId);

    void insertSlideInStandardTextControlTable(String standardTextId, String revision, String objectId, String objectRevision, String slideId, Number displayOrder, String updatedBy);

    void updateStandardTextControlTableDetails(String standardTextId, String revision, String objectId, String objectRevision, Number displayOrder, String updatedBy);

    List selectStdTextMMObjectInfo(String standardTextId, String revision);

}
