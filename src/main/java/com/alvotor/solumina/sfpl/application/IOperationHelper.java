/*
 * Declares operation and step helpers keyed by plan id and version Numbers: existence checks that
 * return void, copy routines overloaded with more key parameters, autocomplete tests that return
 * boolean, and part lookups that return raw Lists. The start-update methods take Number arrays,
 * through which an implementation can pass values back to the caller besides the Number it
 * returns.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

public interface IOperationHelper {
    /**
     * The String-typed base form, taking referenceDesignator as a String, with thirteen
     * parameters.
     */
    void checkStepObjectsPlmNumberExists(String plmNumberLevel, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String itemId, String referenceDesignator, String toolNumber, String toolChange, String messageParameter1, String messageParameter2, String messageParameter3, String messageParameter4);

    /**
     * The second and third overloads take referenceDesignator as an Object and add
     * partDataCollectionId; the third also adds toolId.
     */
    void checkStepObjectsPlmNumberExists(String plmNumberLevel, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String itemId, Object referenceDesignator, String toolNumber, String toolChange, String messageParameter1, String messageParameter2, String messageParameter3, String messageParameter4, String partDataCollectionId);

    void checkStepObjectsPlmNumberExists(String plmNumberLevel, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String itemId, Object referenceDesignator, String toolNumber, String toolChange, String messageParameter1, String messageParameter2, String messageParameter3, String messageParameter4, String partDataCollectionId, String toolId);

    /**
     * Keyed by plan version keys plus operation and step, each given both as a key and as a number
     * String, where the step-object checks take an update number instead.
     */
    void checkPlmNumberExists(String plmNumberLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String operationNumber, Number stepKey, String stepNumber, String messageParameter1, String messageParameter2, String messageParameter3, String messageParameter4);

    /**
     * The three copyOperationObjects overloads each end with the String[][] slideArr. The second
     * adds partsCopyFlag, and the third also adds version keys for both plans.
     */
    void copyOperationObjects(String fromPlanId, Number fromOperKey, Number fromOperUpdateNo, String toPlanId, Number toOperKey, Number toOperUpdateNo, String[][] slideArr);

    void copyOperationObjects(String fromPlanId, Number fromOperKey, Number fromOperUpdtNo, String toPlanId, Number toOperKey, Number toOperUpdateNo, String partsCopyFlag, String[][] slideArr);

    /**
     * Version keys follow each plan id here, so arguments from the shorter overloads shift
     * position.
     */
    void copyOperationObjects(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperKey, Number fromOperUpdtNo, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, Number toOperKey, Number toOperUpdateNo, String partsCopyFlag, String[][] slideArr);

    /**
     * operationUpdateNumber is a Number array rather than a single value; the method returns a Number.
     */
    Number startOperationUpdate(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String lowestNavigationLevel, Number[] operationUpdateNumber, String plannedLocationId);

    /**
     * Takes 28 parameters; the overload further down appends an operation Map and a list of
     * precedence Maps.
     */
    void copyOperationAllSidePanelInfo(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperationNo, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNo, String toOperationTitle, Number toSequenceNumber, String latestStandardOperationRevisionFlag, Number fromOperKey, Number fromOperUpdateNo, Number toOperKey, Number toOperUpdateNo, String toOperDeptId, String toOperCenterId, String unitProcessing, boolean toSerialFlagIsY, String printLabel, Number numberOfLabels, String batchFlag, String operationOverlapFlag, String toOperLocationId, String toOperOSPFlag, String calledFrom);

    /**
     * Has the same parameter types and order as getIsOperationAutoComplete, so the two can be
     * swapped without changing arguments.
     */
    boolean autocompleteCheck(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String newAutocompleteFlag);

    boolean getIsOperationAutoComplete(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String newAutoCompleteFlag);

    /**
     * The overloads add refId, then partDatColId and transactionType, each keeping the earlier
     * parameters in front.
     */
    List getOperationPartInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String stepNumber);

    List getOperationPartInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String stepNumber, String refId);

    List getOperationPartInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String stepNumber, String refId, String partDatColId, String transactionType);

    String getEditMode(String blockId);

    /**
     * Takes stepKey and stepUpdateNumber as Number arrays, whose elements an implementation can
     * set for the caller to read, and it also returns a Number.
     */
    Number startStepUpdate(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String lowestNavigationLevel, Number[] stepKey, Number[] stepUpdateNumber);

    /**
     * Unlike most lists in these interfaces, operationPrecedenceList is typed as a List of
     * String-keyed Maps, so its element type is checked at compile time.
     */
    void copyOperationAllSidePanelInfo(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperationNo, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNo, String toOperationTitle, Number toSequenceNumber, String latestStandardOperationRevisionFlag, Number fromOperKey, Number fromOperUpdateNo, Number toOperKey, Number toOperUpdateNo, String toOperDeptId, String toOperCenterId, String unitProcessing, boolean toSerialFlagIsY, String printLabel, Number numberOfLabels, String batchFlag, String operationOverlapFlag, String toOperLocationId, String toOperOSPFlag, String calledFrom, Map<String, Object> operationInfoMap, List<Map<String, Object>> operationPrecedenceList);

}
