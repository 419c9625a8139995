package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

/**
 * Reads plan content for one object; the short overloads take only the object id, the long ones
 * narrow to a revision, operation and step.
 */
public interface IPlanObjectDao {
    List selectPlanTexts(final String objectId);

    /**
     * Differs from selectPlanTexts only by the lower-case p, so callers must pick by argument
     * count, not by name alone.
     */
    List selectplanTexts(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);

    List selectOrderTextImageList(final String imageObject);
    List selectPlanTextImageList(final String imageObject, final Number operationNumber, final Number stepNumber, final Number sequence);
    List selectOperations(final String objectId, final Number objectRevisionId);
    List selectOperations(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectOperationTexts(final String objectId, final Number objectRevisionId);
    List selectOperationTexts(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectSteps(final String objectId, final Number objectRevisionId);
    List selectSteps(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber, final String newObjectId);
    List selectStepTexts(final String objectId, final Number objectRevisionId);
    List selectStepTexts(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectBuyoffs(final String objectId);
    List selectTextObject(final String objectId);
    List selectBuyoffs(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectDataCollections(final String objectId);
    List selectDataCollections(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectTools(final String objectId);
    List selectTools(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectImageLists(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectImageLists(final String objectId);
    List selectParts(final String objectId);
    List selectParts(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectNodes(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectNodeLinks(final String objectId);
    List selectNodeLinks(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectProcessTypes(final String objectId);
    List selectProcessTypes(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectSkills(final String objectId);
    List selectPrecedence(final String objectId);
    List selectSkills(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectPrecedence(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    /**
     * Returns one row as a map keyed by column, unlike the list-returning selects around it.
     */
    Map selectPlan(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    Map selectPlanInfo(final String objectId);
    Map selectSendFlag(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    /**
     * The two set-difference queries are mirror images: plan nodes not in the order, and order
     * nodes not in the plan.
     */
    List selectPlanNodeMinusOrderNode(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber, final String nodeId);
    List selectOrderNodeMinusPlanNode(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber, final String parentNodeId);
    /**
     * loadFullObject is passed as a String flag, not a boolean, so callers must supply the value
     * the query expects.
     */
    List selectFormulas(final String expectedObjectId, final Number expectedObjectRevisionId, final Number expectedOperationNumber, final Number expectedStepNumber, final Number expectedFormulaNumber, final Number expectedVariableNumber, final String loadFullObject);
    /**
     * Reports only whether a data-collection formula exists at this plan revision, operation and
     * step; use selectFormulas to get the rows.
     */
    boolean anyDataCollectionFormulaExistsInPlanRev(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectFormulas(final String expectedObjectId, final Number expectedObjectRevision, final Number expectedOperationNumber, final String loadFullObject);
    boolean anyDataCollectionFormulaExistsInOrder(final String expectedObjectId);
    /**
     * Carries the same key as selectFormulas, plus showWeb and approvalNumber filters on the
     * variables.
     */
    List selectFormulaVariables(final String expectedObjectId, final Number expectedObjectRevisionId, final Number expectedOperationNumber, final Number expectedStepNumber, final Number expectedFormulaNumber, final Number expectedVariableNumber, final String loadFullObject, final String showWeb, final Number approvalNumber);
    List selectFormulaVariables(final String expectedObjectId, final Number expectedObjectRevisionId, final Number expectedOperationNumber, final String loadFullObject, final String showWeb, final Number approvalNumber);
    List selectTaskGroups(final String objectId);
    List selectTaskGroups(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber);
    List selectTaskGroupOpers(final String objectId);
    List selectTaskGroupOpers(String objectId, Number objectRevisionId, Number operationNumber, Number stepNumber);
    /**
     * Takes two object ids, newObjectId alongside objectId, and answers only whether the operation
     * exists.
     */
    boolean selectOperationExists(String objectId, String newObjectId);

    /**
     * Both the schema prefix and the dual table name come from the implementation, so callers
     * building SQL text do not hard-code them.
     */
    String getSchemaPrefix();
    String getDualTable();
    /**
     * Overloads widen the scope from revision to operation to step; each variable-value lookup
     * mirrors its list overload with an added variable id.
     */
    List selectStandardTextVariables(final String objectId, final Number expectedObjectRevisionId, final String showVariables);
    String selectStandardTextVariableValue(final String objectId, final Number expectedObjectRevisionId, final String showVariables, final String expectedVariableId);
    List selectStandardTextVariables(final String objectId, final Number expectedObjectRevisionId, final Number expectedOperationNumber, final String showVariables);
    String selectStandardTextVariableValue(final String objectId, final Number expectedObjectRevisionId, final Number expectedOperationNumber, final String showVariables, final String expectedVariableId);
    List selectStandardTextVariables(final String objectId, final Number expectedObjectRevisionId, final Number expectedOperationNumber, final Number expectedStepNumber, final String showVariables);
    String selectStandardTextVariableValue(final String objectId, final Number expectedObjectRevisionId, final Number expectedOperationNumber, final Number expectedStepNumber, final String showVariables, final String expectedVariableId);
    /**
     * These overloads add numeric flags for approval, workflow, variables and, for operations,
     * operation-as-logical, which act as filters passed as Numbers.
     */
    List selectOperationTexts(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number approvedFlag, final Number workflowFlag, final Number variableFlag, final Number operationAsLogicalFlag);
    List selectStepTexts(final String objectId, final Number objectRevisionId, final Number operationNumber, final Number stepNumber, final Number approvedFlag, final Number workflowFlag, final Number variableFlag);
}
