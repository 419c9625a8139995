/*
 * Declares the data access for manufacturing plans. It covers reading plans by key, id, task, ERP
 * number or plan number, and loading headers, operations, steps, tools and parts into a passed
 * Plan. It also covers reading and updating plan, operation and step text and external ids, and
 * inserting or deleting hyper-text reference rows. It holds effectivity, removal-action and
 * data-collection lookups, and exposes a Spring DataFieldMaxValueIncrementer through a setter and
 * getter.
 */
package com.alvotor.solumina.planning.plan;

import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.plan.impl.HtReferenceObject;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.PlanEff;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public interface PlanDao {
	/**
	 * selectPlan is overloaded by PlanKey, by taskId string and by PlanID, each returning a Plan,
	 * and once more with a Plan argument returning void.
	 */
	public Plan selectPlan(PlanKey planKey);

	boolean selectIsValidOperPart(PartDataCollection part);

	Plan selectPlan(String taskId);

	List getOperation(Plan plan, OperationID operId);

	boolean selectSupplierCodeExists(String supplierCode);

	boolean selectPartBomExists(BomId bomId);

	boolean selectPlanningGroupExists(String planningGroup);

	List selectPlanIdForTask(String taskId);

	/**
	 * Returns void, unlike the other selectPlan overloads.
	 */
	void selectPlan(Plan plan);

	void selectPlanHeader(Plan plan);

	/**
	 * Takes the operation key as a BigDecimal, while most other key parameters here are Numbers.
	 */
	void selectPlanOperations(Plan plan, BigDecimal operationKey);

	/**
	 * stepOrOper is typed Object, so the compiler accepts any argument.
	 */
	void selectOperStepTools(Plan plan, Object stepOrOper);

	void selectOperStepParts(Plan plan, Object stepOrOper);

	void selectPlanOperationSteps(Plan plan, Operation operation);

	void deletePlanOFD(Plan plan);

	List selectPlanOperationInfo(Plan plan, Operation operation);

	/**
	 * Links a predecessor node to a successor node within the given plan's flow diagram.
	 */
	void insertPlanLink(Plan plan, PlanOFDNode predNode, PlanOFDNode succNode);

	boolean selectPlanUpdtNo(Plan plan);

	String selectAttachmentImageObjectId(Attachment routingAttachment);

	/**
	 * updatePlanText is overloaded: by a Plan object or by plan id and update number, both
	 * returning an int.
	 */
	int updatePlanText(Plan plan, String text);

	void selectOperUpdtNo(Plan plan, Operation operation);

	String getNextStringSequence();

	/**
	 * Spring's DataFieldMaxValueIncrementer yields the next value as an int, long or String.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence);

	DataFieldMaxValueIncrementer getSoluminaSequence();

	/**
	 * The update methods here return an int, while the insert methods return void.
	 */
	int updatePlanStepText(Plan plan, Step step, String stepText);

	String selectPlanText(String planId, Number planUpdtNo);

	int updatePlanOperText(Plan plan, Operation operation, String operationText);

	int updatePlanText(String planId, Number planUpdtNo, String planText);

	/**
	 * Overload with an extra operationTextType argument beside the operationText.
	 */
	int updatePlanOperText(Plan plan, Operation operation, String operationText,
			String operationTextType);

	/**
	 * Plan-level references are inserted only from raw parts: a multimedia object, a reference id,
	 * a URL prefix and URL parameters.
	 */
	void insertPlanHtrefText(Plan plan, MultimediaObject multimediaObject,
			String refId, String urlPrefix, String urlParams);

	void insertPlanOperHtrefText(Plan plan, Operation operation,
			MultimediaObject multimediaObject, String refId, String urlPrefix,
			String urlParams);

	/**
	 * Operation and step references can also be inserted from a single HtReferenceObject instead
	 * of the raw parts.
	 */
	void insertPlanOperHtrefText(Plan plan, Operation operation,
			HtReferenceObject htReferenceObject);

	void insertPlanStepHtrefText(Plan plan, Step step, MultimediaObject multimediaObject,
			String refId, String urlPrefix, String urlParams);

	void insertPlanStepHtrefText(Plan plan, Step step, HtReferenceObject htReferenceObject);

	boolean selectIsValidEngGroup(Plan plan);

	/**
	 * Reads operation text by Plan, Operation and text type, or, in the next overload, by plan id,
	 * operation key and update number.
	 */
	String selectPlanOperationText(Plan plan, Operation operation, String textType);

	String selectPlanOperationText(String planId, Number operKey, Number operUpdtNo);

	String selectPlanStepText(Plan plan, Step step);

	/**
	 * Step text is addressed by plan id, operation key, step key and step update number.
	 */
	String selectPlanStepText(String planId, Number operKey, Number stepKey, Number stepUpdtNo);

	int updatePlanOperationText(Plan plan, Operation operation);

	int updatePlanOperationText(String planId, Number operKey, Number operUpdtNo, String newText);

	int updatePlanStepText(Plan plan, Step step);

	int updatePlanStepText(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String newText);

	void selectStepUpdtNo(Plan plan, Step step);

	void insertPlanStepText(Plan plan, Step step, String stepText, String stepTextType);

	/**
	 * The step ref-id lookups return void and take the data-collection object as their last
	 * argument.
	 */
	void selectStepToolRefId(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, ToolDataCollection toolDataCollection);

	void selectStepItemRefId(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, PartDataCollection partDataCollection);

	Plan selectPlan(PlanID planID);

	void insertPlanOperText(Plan plan, Operation operation, String operationText, String operationTextType);

	int updatePlanExternalID(Plan plan);

	int updatePlanOperationExternalID(Plan plan, Operation operation);

	int updatePlanStepExternalID(Plan plan, Operation operation, Step step);

	int updatePlanExternalERPNo(Plan plan, String externalErpNo);

	List selectPlanTaskInfo(Plan plan, String taskType);

	int updatePlanExternalPLMNo(Plan plan, String externalPlmNo);

	boolean selectIsValidOperTool(ToolDataCollection tool);

	/**
	 * Returns the next revision as a String for the given plan number and version.
	 */
	String selectNextPlanRevision(String planNumber, Number planVersion);
	
	public boolean isPlanExists(String planNumber, Number planVersion, String externalPlanRev);

	public abstract List<Plan> selectPlanByPlanID(PlanID planId);

	public abstract List<Plan> selectPlanByExternalErpNumber(String externalErpNumber);
	
	/**
	 * Takes version and revision as BigDecimal, while other lookups here take Number.
	 */
	public abstract List<Plan> selectPlanByExternalErpNumberAndRev(String externalErpNumber, BigDecimal planVer, BigDecimal planRev);

    public List<PlanEff> selectPlanEffectivity(PlanID planID);
    
    public List<PlanEff> selectPlanEffectivityByPlanId(String planId);

	boolean selectPlanNumber(Plan plan);

	boolean selectIsValidPlanType(Plan plan);

	String selectHtrefOperTextInfo(String planKey, Number operationKey, BigDecimal operUpdtNo, String objectType);

	String selectMmHtrefEmbeddedObjectId(String currentObjectId, String objectType);

	String selectMmObjectTag(String currentObjectId, String classification);

	String selectHtrefStepTextInfo(String planKey, Number operationKey, Number stepKey, BigDecimal stepUpdtNo, String objectType);
	
	/**
	 * The boolean decides whether version and revision are part of the lookup.
	 */
	public abstract String selectPlanKeyByPlanID(PlanID planID, boolean useVersionRevision);

	int updatePlanNumber(Plan plan);

	boolean selectisValidOperParamDC(ParametricDataCollection parametricDC);

	void selectStepParamDCRefId(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, ParametricDataCollection parametricDC);

	void selectStepBuyoffRefId(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, Buyoff buyoff);

	/**
	 * Deletes a single buyoff by its id within a step identified by plan id, operation key, step
	 * key and update number.
	 */
	void deleteStepBuyoff(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNo, String buyoffId);

	void deleteStepDataCollection(String planId, Number operKey,
			Number stepKey, Number stepUpdateNo, ParametricDataCollection dataCollection);

	String selectHtrefPlanTextInfo(String planKey, BigDecimal planUpdtNo,
			String objectType);

	boolean checkComPartBomLineNoMatch(String partNo, String partChg,
			String bomId, String bomLineNo);

	/**
	 * Returns a boxed Boolean, so null is possible besides true and false.
	 */
	Boolean selectTaskGroupPartExist(String planId, String itemId, Number planUpdtNo);

	List selectPartsFromPlanForRemoveAction(String planId, Number planVersion, Number planRevision, Number  planAlterations);

	/**
	 * Matches on part number and change, item quantity and reference designator within one plan
	 * version, revision and alteration.
	 */
	boolean isPartInstalledInPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, String partNo, String partChg, Number itemQty, String refDes);

	/**
	 * isPartInstalledInPlan takes a quantity, while this query takes isCheckForReplacementPart
	 * plus replacementPartNo and replacementPartChg.
	 */
	Number selectRemovePartQtyFromPlanForRemoveAction(String planId, Number planVersion, Number planRevision, Number planAlterations, String partNo, String partChg,boolean isCheckForReplacementPart, String replacementPartNo,String replacementPartChg,String refDes);
	
	/**
	 * Takes an item id string rather than a part number and change.
	 */
	boolean isPartRemovedInPlanWithSameUnit(String planId, Number planVersion, Number planRevision, Number planAlterations, String itemId);

	String selectStdDataCollectionId(ParametricDataCollection parametricDC);

	String selectStdDataCollectionUom(ParametricDataCollection parametricDC);

	boolean selectisValidUom(ParametricDataCollection parametricDC);

	List queryUnitOfMeasureInfo(String uom);

	List selectStepMultiMediaObjects(String planId, Number planVersion, Number planRevision, Number planAlteration, String planType);

	List selectPlanMultiMediaObjects(String planId, Number planUpdateNumber);

	/**
	 * The three delete methods remove hyper-text references at operation, step and plan level.
	 */
	void deleteOperHtReferencefForNewPlanRev(Plan plan, Operation operation);

	void deleteStepHtReferencefForNewPlanRev(Plan plan, Operation operation, Step step);

	void deletePlanHtReferencefForNewPlanRev(Plan plan);

	public abstract List<Plan> selectPlanByErpOrderType(PlanID planId, String erpOrderType);

	List<PlanEff> selectPlanEffectivityByPlanIdVersionRevision(String planId, Number planVersion, Number planRevision);

	List<PlanEff> selectPlanEffectivityByPlanNoPartNoPartChg(String planNo, String partNo, String partChange);

	List<Plan> selectPlanByPlanNoVerRev(PlanID planID);

	List<Plan> selectPlanByPlanNo(PlanID planID);

	List<PlanEff> selectPlanEffectivityByPlanNo(String planNo);

	List selectPlanAllVersionRevisonInformation(String planId,Number planVersion,Number planRevision);

	boolean selectDocumentSubTypeExists(String documentType, String documentSubtype,String workFlow);

	/**
	 * Takes a UomDef and returns a UomDef.
	 */
	UomDef unObsoleteOrderUom(UomDef uomDef);

	boolean checkBuildPartAuthoredInReferencedStdOper(String stdOperTagName, String stdOperRev, String buildPartNo);

	/**
	 * Returns each row as a map from column name to value.
	 */
	List<Map<String, Object>> getItemSubtype(String itemType, String itemSubType);
}
