/*
 * Declares the operations for slide and multimedia objects tied to plan operations and steps:
 * propagating a replaced object, building hints, inserting, reordering, listing and deleting
 * objects, and opening side notes in a viewer. Most methods locate a plan revision by the four
 * values planId, planVersion, planRevision and planAlterations, then narrow to an operation and
 * step by key or by number. Many methods are overloaded, with each longer form adding trailing
 * parameters such as a parent reference id, source details or display line numbers. Several
 * queries return raw List or Map types, so callers must know the row shape.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

public interface ISlide {
    /**
     * Takes both operationKey and stepKey, so the propagation can be limited to one operation
     * step; the overload below adds parentReferenceId.
     */
    void propagation(String propagationType, String planId, Number planVersion, Number planRevision, Number planAlterations, String textType, String currentObjectId, String replacementObjectId, Number operationKey,
                     Number stepKey);

    void propagation(String propagationType, String planId, Number planVersion, Number planRevision, Number planAlterations, String textType, String currentObjectId, String replacementObjectId, Number operationKey,
                     Number stepKey, String parentReferenceId);

    /**
     * Takes no operation or step key, so only the plan revision, text type and the current and
     * replacement object ids identify what is propagated.
     */
    void propagation(String propagationType, String planId, Number planVersion, Number planRevision, Number planAlterations, String textType, String currentObjectId, String replacementObjectId);

    void propagation(String propagationType, String planId, Number planVersion, Number planRevision, Number planAlterations, String textType, String currentObjectId, String replacementObjectId, String parentReferenceId);

    /**
     * Returns an untyped List; the overload below returns rows as String-keyed maps and adds the
     * standard text tag and revision, the plan revision key, refId and operation and step keys.
     */
    List displaySlideHint(String objectId);

    List<Map<String, Object>> displaySlideHint(String objectId, String standardTextObjectTag, String standardTextObjectRev, String planId, Number planVersion, Number planRevision, Number planAlterations, String refId, Number operationKey,
                                               Number stepKey);

    /**
     * Returns nothing, so any hint it builds can only reach the caller through returnSlideHintMap
     * or through side effects; isSecurityGroupOk is a boolean already worked out by the caller.
     * The classifiction parameter name keeps its spelling.
     */
    void createHintBasedOnClassification(String objectId, String objectRev, Map<String, Object> returnSlideHintMap, boolean isSecurityGroupOk, String classifiction);

    void insertMMObjectsToPlanOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, Number operationKey, Number stepKey,
                                        String objectId, String refId, String blockId, String partNumber, String partChange, String itemType, String itemSubtype,
                                        String program, String lowestNavigationLevel);

    /**
     * Extends the form above with latestRevisionFlag, the source id and type, bomLineNo and
     * planUpdtNumber.
     */
    void insertMMObjectsToPlanOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, Number operationKey, Number stepKey,
                                        String objectId, String refId, String blockId, String partNumber, String partChange, String itemType, String itemSubtype,
                                        String program, String lowestNavigationLevel, String latestRevisionFlag, String sourceId, String sourceType, String bomLineNo, Number planUpdtNumber);

    /**
     * Adds displayLineNo and dropDisplayLineNo after the longer form above, giving a position for
     * the inserted object.
     */
    void insertMMObjectsToPlanOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, Number operationKey, Number stepKey,
                                        String objectId, String refId, String blockId, String partNumber, String partChange, String itemType, String itemSubtype,
                                        String program, String lowestNavigationLevel, String latestRevisionFlag, String sourceId, String sourceType, String bomLineNo, Number planUpdtNumber,Number displayLineNo,Number dropDisplayLineNo);

    /**
     * Takes both operation and step numbers and keys plus planUpdateNo; udvSizeFlag is a String
     * flag, not a boolean.
     */
    List selectPlanMMObjects(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String refId, Number planUpdateNo,
                             Number operationKey, Number stepKey, String udvSizeFlag);

    /**
     * Identifies the object to delete by ids, objectTag and objectRevision, bomLineNumber and
     * sourceType, with both planUpdateNo and stepUpdateNo.
     */
    void deletePlanMMObjectsFromImageList(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String operationNumber,
                                          String stepNumber, String objectDatColId, String objectId, String refId, String blockId,
                                          Number planUpdateNo, Number stepUpdateNo, String objectTag, Number objectRevision, String bomLineNumber, String sourceType);

    /**
     * Removes an illustration reference.
     */
    void removeIllustrationReference(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String referenceId,
                                     String objectId, String objectTag, Number objectRevision);

    /**
     * whereClause is a String that the caller supplies as an extra filter on the rows returned.
     */
    List selectPlansUsingSlide(String objectId, String whereClause);

    List selectStdOpersUsingSlide(String objectId, String whereClause);

    /**
     * Finds usages by objectTag and objectRev, not by object id; the overload below also takes
     * objectId.
     */
    List selectPlansUsingPreviousRevisionSlide(String objectTag, String objectRev, String whereClause);

    List selectPlansUsingPreviousRevisionSlide(String objectTag, String objectRev, String whereClause, String objectId);

    /**
     * Takes the same arguments as the four-argument selectPlansUsingPreviousRevisionSlide but is a
     * separate method.
     */
    List selectDistinctPlansUsingPreviousObjectRevision(String objectTag, String objectRev, String whereClause, String objectId);

    /**
     * Retrieves the Bill of Resources for an operation in plan revision.
     */
    List selectPlanBillOfResources(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String whereClause, String operationNo,
                                   String calledFrom);

    /**
     * Differs from insertMMObjectsToPlanOperation by taking bomLineId and no planUpdtNumber.
     */
    void insertMMObjectsOrLineToPlanOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, Number operationKey, Number stepKey,
                                        String objectId, String refId, String blockId, String partNumber, String partChange, String itemType, String itemSubtype,
                                        String program, String lowestNavigationLevel, String latestRevisionFlag, String sourceId, String sourceType,String bomLineNo,String bomLineId);

    /**
     * Adds dragDisplayLineNo and dropDisplayLineNo to the form above, for an insert made by
     * dragging onto a position.
     */
    void insertMMObjectsOrLineToPlanOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, Number operationKey, Number stepKey,
                                        String objectId, String refId, String blockId, String partNumber, String partChange, String itemType, String itemSubtype,
                                        String program, String lowestNavigationLevel, String latestRevisionFlag, String sourceId, String sourceType,String bomLineNo,String bomLineId,Number dragDisplayLineNo,Number dropDisplayLineNo);
    
    /**
     * Inserts a plan line for a BOM line, which can be authored only once per plan revision.
     */
    void insertPlanLine(String planId, Number planUpdateNumber, String bomLineNo, String referenceId, String blockId, String stdItemId, String bomLineId, String bomId);
    
    List displayIllustrationThumbnail(String objectId);

    /**
     * Plan variant of the side note viewer; the order and discrepancy variants below swap the plan
     * revision key and update numbers for orderId, and for discrepancyId with its line number.
     */
    void invokeSideNoteInViewer(String currentEditBlock, String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, Number planUpdateNo,
    	    Number stepUpdateNo,String objectDatColId, String refId, String classification, String objectTag, String extension);
        
    /**
     * Works from an RTF link rather than an object: srcAllParams, mode, rtfLinkId, stdTextId and
     * linkData replace the plan keys.
     */
    void invokeSideNoteForRtfLink(String currentEditBlock, String srcAllParams, String mode, String refId, String rtfLinkId, String stdTextId, String linkData);

    void invokeSideNoteInViewerForOrder(String currentEditBlock, String objectId, String orderId, Number operKey, Number stepKey, String objectDatColId, String refId, String classification, String objectTag,
                                        String extension);

    void invokeSideNoteInViewerForDI(String currentEditBlock, String objectId, String discrepancyId, String discrepancyLineNo, String orderId, Number operKey, Number stepKey, String objectDatColId, String refId, String classification,
                                     String objectTag, String extension);

    /**
     * Same locating parameters as selectPlanMMObjects, except that objectDatColId replaces
     * udvSizeFlag.
     */
    List selectPlanIllustrationObjects(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String refId, Number planUpdateNo,
                             Number operationKey, Number stepKey, String objectDatColId);

    /**
     * Carries both ends of an internal drag: drag and drop objectDatColId, display line numbers
     * and reference ids, with the part and item details of the step.
     */
    void updateMMObjOnInternalDragAndDrop(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String operationNumber, Number operationKey,
                             String stepNumber, Number stepKey, Number stepUpdateNo, String partNumber, String itemType, String itemSubtype,
                             String partChange, String program, String dragObjectDatColId, String dropObjectDatColId, Number dragDisplayLineNo, Number dropDisplayLineNo, String dragReferenceId, String dropReferenceId,String lowestNavigationLevel);

    /**
     * Works only on its arguments: the two display line numbers and a list of maps whose values
     * are Numbers.
     */
    Number getDisplayLineNoToUpdate(Number dragDisplayLineNo, Number dropDisplayLineNo, List<Map<String, Number>> displayLineNoList);

    /**
     * Shows the user-defined view for a DNC classification.
     */
    void showUdvForDncClassification(String objectId);

    /**
     * Receives only the drag line number, so it has no drop position to compare against.
     */
    void validateDragDisplayLineNo(Number dragDisplayLineNo);

    Map getTestParamsForSlide(String currentEditBlock, String referenceID, String sourceAllParameters, String rtfLinkId, String stdTextId);

    /**
     * Shorter form of the method above, without rtfLinkId and stdTextId.
     */
    Map getTestParamsForSlide(String currentEditBlock, String referenceID, String sourceAllParameters);
}
