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

/**
 * Builds plan and order objects, compares them, and records insert or delete changes into the
 * caller's list, which each method appends to.
 */
public interface IPlanObject {
	
	/**
	 * Builds the plan structure for an order rather than for a plan revision.
	 */
	public PlanType buildOrderObject(String orderId);
	
	/**
	 * A plan is identified by id, revision, version status code and fast-track number together.
	 */
	public PlanType buildPlanObject(String planId, Number Revision, Number VersionStatusCode, Number FastTrackNo);

	/**
	 * The boolean result reports the outcome of the comparison; orderMode selects order rather
	 * than plan comparison.
	 */
	public boolean comparePlanObject(PlanType newPlan, PlanType oldPlan, List changes, String methodRunnerPlanName, boolean orderMode);
	
	public boolean comparePlanObject(PlanType newPlan, PlanType oldPlan, List changes, String orderId);
	
	/**
	 * Overloads differ only in the extra context passed; all write into changes.
	 */
	public boolean comparePlanObject(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean comparePlanText(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean comparePlanTextImageLists(PlanType newPlan, PlanType oldPlan, List changes);
	
	public void deletePlanText(PlanType newPlan, String textTypeCode, String languageCode, List changes);
	
	public void deleteOperationText(PlanType newPlan, Number sourceOperationNo, String textTypeCode, String languageCode, List changes);
	
	public void deleteSteps(PlanType newPlan, Number sourceOperationNo, Number sourceStepNo, String sourceStepType, List changes);

	public void deleteStepTexts(PlanType newPlan, Number sourceOperationNo, Number sourceStepNo, String textTypeCode, String languageCode, List changes);
	
	public void deleteBuyoffs(PlanType newPlan, Number sourceOperationNo, Number sourceStepNo, String buyoffTaskTypeCode, String sampleOfdQuantity, List changes);
	
	public void deleteDataCollection(PlanType newPlan, Number sourceOperationNo, Number sourceStepNo, String dataType, String formulaName, List changes);
	
	/**
	 * Kept for older callers; the overload without a unit of measure takes its place.
	 */
	@Deprecated
	public void deleteParts(PlanType newPlan, Number sourceOperationNo, Number sourceStepNo, String partCode, String partQuantity, String partUnitOfMeasure, List changes);
		
	public void deleteParts(PlanType newPlan, Number sourceOperationNo, Number sourceStepNo, String partCode, String partQuantity, List changes);
	
	/**
	 * The extra ERP test method and result arguments narrow which part entry is removed.
	 */
	public void deleteParts(PlanType newPlan, Number sourceOperationNo, Number sourceStepNo, String partCode, String partQuantity, List changes, String minErpTestMethod, String maxErpTestMethod, String erpTestResult);
	
	public void deleteTools(PlanType newPlan, Number sourceOperationNo, Number sourceStepNo, String toolTypeCode, String partQuantity, String partUnitOfMeasure, List changes);
	
	/**
	 * Takes the operation number as a string in addition to the numeric source operation.
	 */
	public void deleteTools(PlanType newPlan, Number sourceOperationNo, Number sourceStepNo, String toolTypeCode, String partQuantity, String partUnitOfMeasure, List changes, String operationNo);
	
	public void deleteImageList(PlanType newPlan, Number sourceOperationNo, Number sourceStepNo, String filePath, String fileName, String compareObjectName, List changes);
		
	public void deletePlanTextImageList(PlanType newPlan, String textTypeCode, String languageCode, String filePath, String compareObjectName, List changes);
	
	public void deleteNodes(PlanType newPlan, Number sourceOperationNo, String oldNodeName, String oldNodePosition, List changes);
	public void deleteNodeLinks(PlanType newPlan, String oldLinkName, String oldToNodeName, String oldFromNodeName, List changes);
	
	public void deleteProcessType(PlanType newPlan, Number sourceOperationNo, String processClass, String processTypeAlt, List changes);
	
	public void deleteSkills(PlanType newPlan, Number sourceOperationNo, String skillCode, String sitePlantCode, List changes);

	/**
	 * A precedence is identified by both endpoints, each by id and order.
	 */
	public void deletePrecedence(PlanType newPlan, Number sourceOperationNo, String sourceStepId, String targetStepId, Number sourceOperationOrder, Number sourceStepOrder, String targetOperationId, String targetStepOrder, List changes);
	
	public void deleteOperation(PlanType newPlan, Number sourceOperationNo, String sourceOperationId, List changes);

	public void insertStep(PlanType newPlan, PlanType oldPlan, Step oldStep, Number targetOperationNo, List changes);

	/**
	 * Overloads with errorOnDupe choose whether an existing duplicate raises an error; the shorter
	 * forms leave that to the implementation.
	 */
	public void insertStep(PlanType newPlan, PlanType oldPlan, Step oldStep, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	public void insertplanText(PlanType newPlan, PlanType oldPlan, PlanText oldPlanText, Number targetOperationNo, List changes);
	
	public void insertPlanTextImageList(PlanType newPlan, PlanType oldPlan, PlanTextMMObjects oldPlanTextImageList, Number targetOperationNo, List changes);

	public void insertPlanTextImageList(PlanType newPlan, PlanType oldPlan, PlanTextMMObjects oldPlanTextImageList, Number targetOperationNo, List changes, boolean errorOnDupe);

	public void insertStepText(PlanType newPlan, PlanType oldPlan, StepText oldStepText, Number targetOperationNo, List changes);
	
	public void insertStepText(PlanType newPlan, PlanType oldPlan, StepText oldStepText, Number targetOperationNo, List changes, boolean errorOnDupe);

	public void insertBuyoff(PlanType newPlan, PlanType oldPlan, Buyoff oldBuyoff, Number targetOperationNo, List changes);

	public void insertBuyoff(PlanType newPlan, PlanType oldPlan, Buyoff oldBuyoff, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	public void insertDataCollection(PlanType newPlan, PlanType oldPlan, DataCollection oldDataCollection, Number targetOperationNo, List changes);
	
	public void insertDataCollection(PlanType newPlan, PlanType oldPlan, DataCollection oldDataCollection, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	public void insertPart(PlanType newPlan, PlanType oldPlan, Part oldPart, Number targetOperationNo, List changes);

	public void insertPart(PlanType newPlan, PlanType oldPlan, Part oldPart, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	public void insertTool(PlanType newPlan, PlanType oldPlan, Tool oldTool, Number targetOperationNo, List changes);
	
	public void insertTool(PlanType newPlan, PlanType oldPlan, Tool oldTool, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	public void insertImageList(PlanType newPlan, PlanType oldPlan, StepMmObjects oldStepAssocImageList, Number targetOperationNo, List changes);
	
	public void insertImageList(PlanType newPlan, PlanType oldPlan, StepMmObjects oldStepAssocImageList, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	public void insertProcessType(PlanType newPlan, PlanType oldPlan, ProcessType oldProcessType, Number targetOperationNo, List changes);
	
	public void insertProcessType(PlanType newPlan, PlanType oldPlan, ProcessType oldProcessType, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	public void insertSkill(PlanType newPlan, PlanType oldPlan, Skill oldSkill, Number targetOperationNo, List changes);
	
	public void insertSkill(PlanType newPlan, PlanType oldPlan, Skill oldSkill, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	/**
	 * whatIf requests a trial run of the skill insert.
	 */
	public void insertSkill(PlanType newPlan, PlanType oldPlan, Skill oldSkill, Number targetOperationNo, List changes, boolean errorOnDupe, boolean whatIf);
	
	public void insertPrecedence(PlanType newPlan, PlanType oldPlan, Precedence oldPrecedence, Number targetOperationNo, List changes);
	
	public void insertPrecedence(PlanType newPlan, PlanType oldPlan, Precedence oldPrecedence, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	public void insertNode(PlanType newPlan, PlanType oldPlan, Node oldNode, Number targetOperationNo, List changes);
	
	public void insertNode(PlanType newPlan, PlanType oldPlan, Node oldNode, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	/**
	 * nodeName supplies the name to use for the inserted node.
	 */
	public void insertNode(PlanType newPlan, PlanType oldPlan, Node oldNode, Number targetOperationNo, List changes, boolean errorOnDupe, String nodeName);
	
	public void insertNodeLink(PlanType newPlan, PlanType oldPlan, NodeLink oldNodeLink, Number targetOperationNo, List changes);
	
	public void insertNodeLink(PlanType newPlan, PlanType oldPlan, NodeLink oldNodeLink, Number targetOperationNo, List changes, boolean errorOnDupe);
	
	/**
	 * doErrorCheck takes the place of errorOnDupe for operation text.
	 */
	public void insertOperationText(PlanType newPlan, PlanType oldPlan, OperationText oldOperationText, Number targetOperationNo, List changes, boolean doErrorCheck);

	/**
	 * Operations are inserted against a target revision and version status rather than a target
	 * operation number.
	 */
	public void insertOperation(PlanType newPlan, PlanType oldPlan, Operation oldOperation, Number targetRevision, Number targetVersionStatusCode, List changes);

	public boolean compareOperations(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareSteps(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareOperationTexts(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareStepTexts(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareBuyoffs(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareDataCollections(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareParts(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareTools(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareProcessTypes(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareSkills(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareSkills(PlanType newPlan, PlanType oldPlan, List changes, boolean orderMode);
	
	public boolean comparePrecedence(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareOfd(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareTaskGroups(PlanType newPlan, PlanType oldPlan, List changes);
	
	public boolean compareImageLists(PlanType newPlan, PlanType oldPlan, List changes);
	
	/**
	 * comboKey selects which key combination the parameters are built for.
	 */
	public ParameterHolder buildParameters(PlanChangeSqlImpl planChange, int comboKey);
	 
	/**
	 * Builds the text reported when a reflective method call fails, from class, method and
	 * arguments.
	 */
	public String createMethodInvocationErrorMessage(String methodClass, String methodName, Object[] methodArgs);
	
	/**
	 * Applies one plan change; the runner variants handle the several change kinds.
	 */
	public void run(IPlanChange planChange);
	
	/**
	 * Invokes a method by name with parallel arrays of parameter types and values, which must line
	 * up index by index.
	 */
	public void runMethod(String methodName, String className, Class[] paramNames, Object[] paramValues);
	
	public void runMultipleMethodRunner(IPlanChange planChange);
	
	public void runPartInsertRunner(PlanChangeSqlImpl planChange);
	
	public void runSqlStatementRunner(PlanChangeSqlImpl planChange);
	
	public List runSqlStatement(String methodName, String planId, ParameterHolder parameterHolder);
	
	public void validatePlanChange(IPlanChange planChange);
	
	/**
	 * Both overloads strip components that do not apply, using linkChanges as the reference.
	 */
	public boolean removeInvalidComponents(String methodName, Number methodClass, Number methodArgs, Number source, String target, PlanType linkChanges);

	public boolean removeInvalidComponents(PlanType planType, PlanType linkChanges);
	
	/**
	 * Removes first-article components for the given revision and version status.
	 */
	public boolean removeFaiComponents(PlanType planType, Number targetRevision, PlanType operationPlanType, Number targetVersionStatusCode);
	
	public void updateSubjectStandardFlagsAndDeleteSubject(String subject, Number subjectRevision);
}
