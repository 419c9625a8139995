/*
 * Declares the reads that load a work plan or a work order with its parts: texts, images,
 * operations, steps, buyoffs, data collections, tools, items, nodes and links, process types,
 * skills, precedence, formulas and task groups. Most reads come as an overload pair. One form is
 * keyed by orderId, sometimes with a step key. The other is keyed by a plan revision, given as
 * planId, planVersion, planRevision and planAlterations in that order. Results are raw List or Map
 * values, so callers must cast the elements to whatever the implementation puts in them.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

/**
 * Every plan-revision overload takes its four key parts in the same order: id, version, revision,
 * alterations. The parameters are Number, so callers may pass any numeric boxed type.
 */
public interface IPlanObjectDao {
    /**
     * The order-keyed text read pairs with selectplanTexts below, whose name differs only in the
     * lowercase p, so a search for one name will not find the other.
     */
    List selectPlanTexts(final String orderId);

    List selectplanTexts(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);

    List selectOrderTextImageList(final String orderId);
    List selectPlanTextImageList(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    /**
     * The order overloads of operations, operation texts, steps and step texts also take a
     * stepKey, which the plan overloads do not.
     */
    List selectOperations(final String orderId, final Number stepKey);
    List selectOperations(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectOperationTexts(final String orderId, final Number stepKey);
    List selectOperationTexts(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectSteps(final String orderId, final Number stepKey);
    /**
     * Only this plan overload of selectSteps takes a fifth filter, stepNo.
     */
    List selectSteps(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String stepNo);
    List selectStepTexts(final String orderId, final Number stepKey);
    List selectStepTexts(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectBuyoffs(final String orderId);
    /**
     * selectTextObject has no plan-keyed counterpart here.
     */
    List selectTextObject(final String orderId);
    List selectBuyoffs(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectDataCollections(final String orderId);
    List selectDataCollections(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectTools(final String orderId);
    List selectTools(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectImageLists(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectImageLists(final String orderId);
    List selectParts(final String orderId);
    List selectParts(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    /**
     * selectNodes exists only in a plan form, though selectNodeLinks below has both forms.
     */
    List selectNodes(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectNodeLinks(final String orderId);
    List selectNodeLinks(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectProcessTypes(final String orderId);
    List selectProcessTypes(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectSkills(final String orderId);
    List selectPrecedence(final String orderId);
    List selectSkills(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectPrecedence(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    /**
     * selectPlan, selectPlanInfo and selectSendFlag each return one row as a Map rather than a
     * List. selectPlanInfo is keyed by planId alone.
     */
    Map selectPlan(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    Map selectPlanInfo(final String planId);
    Map selectSendFlag(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    /**
     * These two reads take both a plan revision and an orderId and differ only in which side's
     * nodes are subtracted from the other, by their names.
     */
    List selectPlanNodeMinusOrderNode(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String orderId);
    List selectOrderNodeMinusPlanNode(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String orderId);
    /**
     * dataCollectionId narrows the formulas to one data collection of the step.
     */
    List selectFormulas(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number operKey, final Number stepKey, final String dataCollectionId);
    /**
     * The boolean checks for formulas take only the revision or order key, without operation, step
     * or data collection.
     */
    boolean anyDataCollectionFormulaExistsInPlanRev(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectFormulas(final String orderId, final Number operKey, final Number stepKey, final String dataCollectionId);
    boolean anyDataCollectionFormulaExistsInOrder(final String orderId);
    /**
     * Carries the same key as selectFormulas, plus useRange and executionOrder filters on the
     * variables.
     */
    List selectFormulaVariables(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number operKey, final Number stepKey, final String dataCollectionId, final String useRange, final Number executionOrder);
    List selectFormulaVariables(final String orderId, final Number operKey, final Number stepKey, final String dataCollectionId, final String useRange, final Number executionOrder);
    List selectTaskGroups(final String orderId);
    List selectTaskGroups(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations);
    List selectTaskGroupOpers(final String orderId);
    /**
     * Unlike its neighbours, this overload's parameters are not declared final. That changes
     * nothing for callers of an interface method.
     */
    List selectTaskGroupOpers(String planId, Number planVersion, Number planRevision, Number planAlterations);
    /**
     * Answers only whether the order orderId has an operation numbered operationNumber.
     */
    boolean selectOperationExists(String orderId, String operationNumber);

    /**
     * The schema prefix and dual table name are returned as plain strings, for callers that build
     * their own SQL text.
     */
    String getSchemaPrefix();
    String getDualTable();
    /**
     * Three overload pairs read standard text variables at plan, operation and step level. Each
     * level adds its own keys before textType, and the value reads add a trailing tag. The levels
     * are told apart only by argument count and order, so a plan-level call with an extra Number
     * binds to the operation level.
     */
    List selectStandardTextVariables(final String planId, final Number planUpdateNumber, final String textType);
    String selectStandardTextVariableValue(final String planId, final Number planUpdateNumber, final String textType, final String tag);
    List selectStandardTextVariables(final String planId, final Number operationKey, final Number operationUpdateNumber, final String textType);
    String selectStandardTextVariableValue(final String planId, final Number operationKey, final Number operationUpdateNumber, final String textType, final String tag);
    List selectStandardTextVariables(final String planId, final Number operationKey, final Number stepKey, final Number stepUpdateNumber, final String textType);
    String selectStandardTextVariableValue(final String planId, final Number operationKey, final Number stepKey, final Number stepUpdateNumber, final String textType, final String tag);
    /**
     * These overloads extend the plan-revision text reads with a standard-operation operation key,
     * an operKey and an operUpdateNo.
     */
    List selectOperationTexts(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number stdOperOperKey, final Number operKey, final Number operUpdateNo);
    List selectStepTexts(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number stdOperOperKey, final Number operKey, final Number operUpdateNo);
}
