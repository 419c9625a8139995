/*
 * Declares the service that reconciles manufacturing plans with orders. It builds a plan or an
 * order as a PlanType, compares the two element by element, and deletes or inserts elements in a
 * destination PlanType. Compare, delete and insert methods take a changeList that receives the
 * resulting changes. The run methods, buildParameters and runSqlStatement then act on IPlanChange
 * objects, either as SQL statements with parameters or as method calls named by class and method.
 * Removal methods drop components from a plan before or during reconciliation.
 */
package com.alvotor.solumina.sffnd.application;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.type.IPlanChange;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Node;
import com.alvotor.solumina.type.impl.NodeLink;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.OperationText;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanText;
import com.alvotor.solumina.type.impl.PlanTextMMObjects;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Precedence;
import com.alvotor.solumina.type.impl.ProcessType;
import com.alvotor.solumina.type.impl.Skill;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.StepMmObjects;
import com.alvotor.solumina.type.impl.StepText;
import com.alvotor.solumina.type.impl.Tool;

import java.util.List;

public interface IPlanObject {
	
	/**
	 * An order is returned as a PlanType, the same type buildPlanObject returns, so a plan and an
	 * order can be passed together to the compare methods.
	 */
	public PlanType buildOrderObject(String orderId);
	
	/**
	 * Selects a plan by its ID together with version, revision and alterations numbers.
	 */
	public PlanType buildPlanObject(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * The boolean result reports the outcome of the comparison; keepAlterations is passed on to the
	 * skill comparison.
	 */
	public boolean comparePlanObject(PlanType plan, PlanType order, List planChangeList, String exitOnDiff, boolean keepAlterations);
	
	/**
	 * Same comparison without the keepAlterations choice; exitOnDiff is a String flag, not a
	 * boolean.
	 */
	public boolean comparePlanObject(PlanType plan, PlanType order, List changeList, String exitOnDiff);
	
	/**
	 * Overloads differ only in the extra context passed; all write into changeList.
	 */
	public boolean comparePlanObject(PlanType plan, PlanType order, List changeList);
	
	/**
	 * Compares only the plan-level texts of plan and order and records the differences in
	 * changelist.
	 */
	public boolean comparePlanText(PlanType plan, PlanType order, List changelist);
	
	/**
	 * Image lists attached to plan texts are compared separately from the texts themselves.
	 */
	public boolean comparePlanTextImageLists(PlanType plan, PlanType order, List changeList);
	
	/**
	 * Delete methods address the element to remove by its key path in plan, from operation and
	 * step keys down to a type or ID, plus altId; plan text needs only textType because it sits
	 * above operations.
	 */
	public void deletePlanText(PlanType plan, String textType, String altId, List changelist);
	
	public void deleteOperationText(PlanType plan, Number operKey, String textType, String altId, List changeList);
	
	public void deleteSteps(PlanType plan, Number operKey, Number stepKey, String altId, List changeList);

	public void deleteStepTexts(PlanType plan, Number operKey, Number stepKey, String textType, String altId, List changeList);
	
	public void deleteBuyoffs(PlanType plan, Number operKey, Number stepKey, String buyoffId, String altId, List changeList);
	
	public void deleteDataCollection(PlanType plan, Number operKey, Number stepKey, String datcolId, String altId, List changeList);
	
	/**
	 * This form keys a part by plndItemId and refDes; the forms below key it by partDatColId
	 * instead.
	 */
	@Deprecated
	public void deleteParts(PlanType plan, Number operKey, Number stepKey, String plndItemId, String refDes, String altId, List changeList);
		
	public void deleteParts(PlanType plan, Number operKey, Number stepKey, String partDatColId, String altId, List changeList);
	
	/**
	 * Adds partAction, positionNo and refId to the part's keys.
	 */
	public void deleteParts(PlanType plan, Number operKey, Number stepKey, String partDatColId, String altId, List changeList, String partAction, String positionNo, String refId);
	
	public void deleteTools(PlanType plan, Number operKey, Number stepKey, String toolNo, String toolChg, String altId, List changeList);
	
	/**
	 * toolId is added to the tool key of toolNo and toolChg.
	 */
	public void deleteTools(PlanType plan, Number operKey, Number stepKey, String toolNo, String toolChg, String altId, List changeList, String toolId);
	
	/**
	 * Step image lists are keyed by objectDatColId and refId under an operation and step;
	 * deletePlanTextImageList uses the same pair under a plan text type.
	 */
	public void deleteImageList(PlanType plan, Number operKey, Number stepKey, String objectDatColId, String refId, String altId, List changeList);
		
	public void deletePlanTextImageList(PlanType plan, String textType, String altId, String objectDatColId, String refId, List changeList);
	
	/**
	 * Nodes sit under an operation key, while node links below are keyed by nodeId and linkId with
	 * no operation key.
	 */
	public void deleteNodes(PlanType plan, Number operKey, String nodeId, String altId, List changeList);
	public void deleteNodeLinks(PlanType plan, String nodeId, String linkId, String altId, List changeList);
	
	public void deleteProcessType(PlanType plan, Number operKey, String procType, String altId, List changeList);
	
	public void deleteSkills(PlanType plan, Number operKey, String skillCategory, String altId, List changeList);

	/**
	 * A precedence is keyed by its target operation, the action, the precedent plan, version and
	 * operation, and the condition.
	 */
	public void deletePrecedence(PlanType plan, Number targetOperKey, String operationAction, String precedentPlanId, Number precedentPlanVeraion, Number precedentOperKey, String condition, String altId, List changeList);
	
	/**
	 * Removes a whole operation, keyed only by operKey and altId.
	 */
	public void deleteOperation(PlanType plan, Number operKey, String altId, List changeList);

	/**
	 * Insert methods take the destination plan, the source plan, the source element and a
	 * position, and most come in pairs with and without a trailing suppSql flag.
	 */
	public void insertStep(PlanType dest, PlanType src, Step srcStep, Number position, List changeList);

	/**
	 * With suppSql the step is inserted without adding a change to changeList; the shorter form
	 * passes false.
	 */
	public void insertStep(PlanType dest, PlanType src, Step srcStep, Number position, List changeList, boolean suppSql);
	
	/**
	 * Unlike most inserts, plan text has no suppSql form here.
	 */
	public void insertplanText(PlanType dest, PlanType src, PlanText srcPlantext, Number position, List changeList);
	
	public void insertPlanTextImageList(PlanType dest, PlanType src, PlanTextMMObjects srcImageList, Number position, List changeList);

	public void insertPlanTextImageList(PlanType dest, PlanType src, PlanTextMMObjects srcImageList, Number position, List changeList, boolean suppSql);

	public void insertStepText(PlanType dest, PlanType src, StepText srcStepText, Number position, List changeList);
	
	public void insertStepText(PlanType dest, PlanType src, StepText srcStepText, Number position, List changeList, boolean suppSql);

	public void insertBuyoff(PlanType dest, PlanType src, Buyoff srcBuyoff, Number position, List changeList);

	public void insertBuyoff(PlanType dest, PlanType src, Buyoff srcBuyoff, Number position, List changeList, boolean suppSql);
	
	public void insertDataCollection(PlanType dest, PlanType src, DataCollection srcDataCollection, Number position, List changeList);
	
	public void insertDataCollection(PlanType dest, PlanType src, DataCollection srcDataCollection, Number position, List changeList, boolean suppSql);
	
	public void insertPart(PlanType dest, PlanType src, Part srcPart, Number position, List changeList);

	public void insertPart(PlanType dest, PlanType src, Part srcPart, Number position, List changeList, boolean suppSql);
	
	public void insertTool(PlanType dest, PlanType src, Tool srcTool, Number position, List changeList);
	
	public void insertTool(PlanType dest, PlanType src, Tool srcTool, Number position, List changeList, boolean suppSql);
	
	public void insertImageList(PlanType dest, PlanType src, StepMmObjects srcImageList, Number position, List changeList);
	
	public void insertImageList(PlanType dest, PlanType src, StepMmObjects srcImageList, Number position, List changeList, boolean suppSql);
	
	public void insertProcessType(PlanType dest, PlanType src, ProcessType srcProcessType, Number position, List changeList);
	
	public void insertProcessType(PlanType dest, PlanType src, ProcessType srcProcessType, Number position, List changeList, boolean suppSql);
	
	public void insertSkill(PlanType dest, PlanType src, Skill srcSkill, Number position, List changeList);
	
	public void insertSkill(PlanType dest, PlanType src, Skill srcSkill, Number position, List changeList, boolean suppSql);
	
	/**
	 * With keepAlterations the inserted skill is not marked main when the order operation already
	 * has a skill.
	 */
	public void insertSkill(PlanType dest, PlanType src, Skill srcSkill, Number position, List changeList, boolean suppSql, boolean keepAlterations);
	
	public void insertPrecedence(PlanType dest, PlanType src, Precedence srcPrecedence, Number position, List changeList);
	
	public void insertPrecedence(PlanType dest, PlanType src, Precedence srcPrecedence, Number position, List changeList, boolean suppSql);
	
	public void insertNode(PlanType dest, PlanType src, Node srcNode, Number position, List changeList);
	
	public void insertNode(PlanType dest, PlanType src, Node srcNode, Number position, List changeList, boolean suppSql);
	
	/**
	 * A calledFrom of "TASK GROUP OPERATION" gives an inserted operation node the status EXCLUDE
	 * instead of PENDING.
	 */
	public void insertNode(PlanType dest, PlanType src, Node srcNode, Number position, List changeList, boolean suppSql, String calledFrom);
	
	public void insertNodeLink(PlanType dest, PlanType src, NodeLink srcNodeLink, Number position, List changeList);
	
	public void insertNodeLink(PlanType dest, PlanType src, NodeLink srcNodeLink, Number position, List changeList, boolean suppSql);
	
	/**
	 * Operation text has only a suppressSql form; its parameters are named destination,
	 * sourceParameter and change but have the same roles as in the other inserts.
	 */
	public void insertOperationText(PlanType destination, PlanType sourceParameter, OperationText sourceOperationText, Number position, List change, boolean suppressSql);

	/**
	 * Operation insert has no suppression flag and takes an explicit operation key in addition to
	 * position.
	 */
	public void insertOperation(PlanType destination, PlanType sourceParameter, Operation operationSource, Number position, Number operationKeyParameter, List change);

	/**
	 * Per-element comparisons of plan against order, each writing into changeList; only
	 * compareSkills has a keepAlterations form.
	 */
	public boolean compareOperations(PlanType plan, PlanType order, List changeList);
	
	public boolean compareSteps(PlanType plan, PlanType order, List changeList);
	
	public boolean compareOperationTexts(PlanType plan, PlanType order, List changeList);
	
	public boolean compareStepTexts(PlanType plan, PlanType order, List changeList);
	
	public boolean compareBuyoffs(PlanType plan, PlanType order, List changeList);
	
	public boolean compareDataCollections(PlanType plan, PlanType order, List changeList);
	
	public boolean compareParts(PlanType plan, PlanType order, List changeList);
	
	public boolean compareTools(PlanType plan, PlanType order, List changeList);
	
	public boolean compareProcessTypes(PlanType plan, PlanType order, List changeList);
	
	public boolean compareSkills(PlanType plan, PlanType order, List changeList);
	
	public boolean compareSkills(PlanType plan, PlanType order, List changeList, boolean keepAlterations);
	
	public boolean comparePrecedence(PlanType plan, PlanType order, List changeList);
	
	public boolean compareOfd(PlanType plan, PlanType order, List changeList);
	
	public boolean compareTaskGroups(PlanType plan, PlanType order, List changeList);
	
	public boolean compareImageLists(PlanType plan, PlanType order, List changeList);
	
	/**
	 * runnableStatementIndex selects the runnable statement of planChange the parameters are built
	 * for.
	 */
	public ParameterHolder buildParameters(PlanChangeSqlImpl planChange, int runnableStatementIndex);
	 
	/**
	 * Builds error text for a failed method call from the class name, method name and argument
	 * values.
	 */
	public String createMethodInvocationErrorMessage(String className, String methodName, Object[] arguments);
	
	/**
	 * run accepts any IPlanChange, while runPartInsertRunner and runSqlStatementRunner take the
	 * SQL form PlanChangeSqlImpl specifically.
	 */
	public void run(IPlanChange planChange);
	
	/**
	 * Takes the target as class and method names plus parallel arrays of argument types and
	 * argument values.
	 */
	public void runMethod(String className, String methodName, Class[] argumentTypes, Object[] arguments);
	
	public void runMultipleMethodRunner(IPlanChange planChange);
	
	public void runPartInsertRunner(PlanChangeSqlImpl planChange);
	
	public void runSqlStatementRunner(PlanChangeSqlImpl planChange);
	
	/**
	 * Takes an action string, the SQL text and a ParameterHolder such as buildParameters returns,
	 * and returns the results as a List.
	 */
	public List runSqlStatement(String action, String sqlStatement, ParameterHolder parameters);
	
	public void validatePlanChange(IPlanChange planChange);
	
	/**
	 * Removes from plan the parts that are not effective for the order.
	 */
	public boolean removeInvalidComponents(String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId, PlanType plan);

	/**
	 * Works on two PlanType objects that are already built, instead of looking the plan up by its
	 * keys and an order ID.
	 */
	public boolean removeInvalidComponents(PlanType targetOrder, PlanType sourceOrder);
	
	/**
	 * Takes separate operation keys for the plan and the order, so the two sides need not share a
	 * key.
	 */
	public boolean removeFaiComponents(PlanType plan, Number planOperKey, PlanType order, Number orderOperKey);
	
	public void updateSubjectStandardFlagsAndDeleteSubject(String orderId, Number operationKey);
}
