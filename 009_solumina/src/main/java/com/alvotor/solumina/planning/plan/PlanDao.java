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

/**
 * Data access for plans, their operations and steps, text with hypertext references, effectivity
 * and external identifiers. Several methods are overloaded by key type, so check the argument
 * types when calling.
 */
public interface PlanDao {
	/**
	 * selectPlan has four overloads: PlanKey and PlanID return a Plan, String takes a plan number,
	 * and the Plan overload returns void.
	 */
	public Plan selectPlan(PlanKey planKey);

	boolean selectIsValidOperPart(PartDataCollection buildPart);

	Plan selectPlan(String planNo);

	List getOperation(Plan planInfo, OperationID operID);

	boolean selectSupplierCodeExists(String operationSupplierCode);

	boolean selectPartBomExists(BomId partBomId);

	boolean selectPlanningGroupExists(String planningGroup);

	List selectPlanIdForTask(String taskId);

	/**
	 * Overload returning void, unlike the other selectPlan forms.
	 */
	void selectPlan(Plan plan);

	void selectPlanHeader(Plan plan);

	void selectPlanOperations(Plan plan, BigDecimal elementOperID);

	void selectOperStepTools(Plan plan, Object operationInfo);

	void selectOperStepParts(Plan plan, Object operationInfo);

	void selectPlanOperationSteps(Plan plan, Operation operationInfo);

	void deletePlanOFD(Plan plan);

	List selectPlanOperationInfo(Plan plan, Operation operation);

	void insertPlanLink(Plan plan, PlanOFDNode fromNode, PlanOFDNode toNode);

	boolean selectPlanUpdtNo(Plan plan);

	String selectAttachmentImageObjectId(Attachment attachment);

	/**
	 * Text updates return an int count; the String-keyed overloads take plan number and revision
	 * instead of domain objects.
	 */
	int updatePlanText(Plan plan, String text);

	void selectOperUpdtNo(Plan plan, Operation operationInfo);

	String getNextStringSequence();

	/**
	 * The sequence incrementer is set here from outside the DAO; getNextStringSequence takes no
	 * arguments.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence);

	DataFieldMaxValueIncrementer getSoluminaSequence();

	int updatePlanStepText(Plan plan, Step step, String text);

	String selectPlanText(String planNo, Number planRev);

	int updatePlanOperText(Plan plan, Operation oper, String text);

	int updatePlanText(String planNo, Number planRevision, String planHtref);

	/**
	 * Overload with an extra concatNo argument beside the htref text.
	 */
	int updatePlanOperText(Plan plan, Operation operInfo, String operHtref,
			String concatNo);

	void insertPlanHtrefText(Plan plan, MultimediaObject mmObj,
			String htrefText, String text, String objectId);

	void insertPlanOperHtrefText(Plan plan, Operation operInfo,
			MultimediaObject mmObjInfo, String htrefText, String text,
			String operId);

	/**
	 * HtReferenceObject overload of insertPlanOperHtrefText, taking the reference as one object
	 * instead of separate multimedia, text and id arguments.
	 */
	void insertPlanOperHtrefText(Plan plan, Operation operInfo,
			HtReferenceObject htRefObj);

	void insertPlanStepHtrefText(Plan plan, Step step, MultimediaObject mmObj,
			String htrefText, String text, String objectId);

	/**
	 * HtReferenceObject overload, matching insertPlanOperHtrefText at step level.
	 */
	void insertPlanStepHtrefText(Plan plan, Step step, HtReferenceObject htRefObj);

	boolean selectIsValidEngGroup(Plan plan);

	String selectPlanOperationText(Plan plan, Operation operInfo, String operText);

	String selectPlanOperationText(String planNo, Number planRev, Number operNo);

	String selectPlanStepText(Plan planInfo, Step stepInfo);

	String selectPlanStepText(String planNo, Number planRev, Number operNo, Number stepNo);

	int updatePlanOperationText(Plan planInfo, Operation operInfo);

	int updatePlanOperationText(String planNo, Number planRev, Number operNo, String text1);

	int updatePlanStepText(Plan planInfo, Step stepInfo);

	int updatePlanStepText(String planNo, Number planRev, Number operNo, Number stepNo, String stepText);

	void selectStepUpdtNo(Plan plan, Step step);

	void insertPlanStepText(Plan plan, Step step, String sUpdtNo, String stepText);

	/**
	 * Returns nothing, like selectStepItemRefId, selectStepParamDCRefId and selectStepBuyoffRefId.
	 */
	void selectStepToolRefId(String planNo, Number planVersion, Number operNo, Number stepNo, ToolDataCollection tool);

	void selectStepItemRefId(String planNo, Number planVersion, Number operNo, Number stepNo, PartDataCollection part);

	Plan selectPlan(PlanID planID);

	void insertPlanOperText(Plan planInfo, Operation operInfo, String uText, String planText);

	int updatePlanExternalID(Plan plan);

	int updatePlanOperationExternalID(Plan plan, Operation operationInfo);

	int updatePlanStepExternalID(Plan plan, Operation operInfo, Step step);

	int updatePlanExternalERPNo(Plan planInfo, String erpNo);

	List selectPlanTaskInfo(Plan plan, String planText);

	int updatePlanExternalPLMNo(Plan planInfo, String plmNo);

	boolean selectIsValidOperTool(ToolDataCollection tool);

	String selectNextPlanRevision(String planNo, Number planRev);
	
	public boolean isPlanExists(String planNo, Number planRev, String planType);

	public abstract List<Plan> selectPlanByPlanID(PlanID planId);

	public abstract List<Plan> selectPlanByExternalErpNumber(String parameter);
	
	public abstract List<Plan> selectPlanByExternalErpNumberAndRev(String parameter, BigDecimal fromRev, BigDecimal toRev);

    public List<PlanEff> selectPlanEffectivity(PlanID planID);
    
    public List<PlanEff> selectPlanEffectivityByPlanId(String planId);

	boolean selectPlanNumber(Plan plan);

	boolean selectIsValidPlanType(Plan plan);

	String selectHtrefOperTextInfo(String planNo, Number planVersion, BigDecimal operNo, String htRefId);

	String selectMmHtrefEmbeddedObjectId(String planNo, String htrefText);

	String selectMmObjectTag(String planNo, String htrefText);

	String selectHtrefStepTextInfo(String planNo, Number planVersion, Number operNo, BigDecimal stepNo, String htRefId);
	
	/**
	 * The boolean switches behaviour for MDS reconciliation flows; the result is a String plan
	 * key.
	 */
	public abstract String selectPlanKeyByPlanID(PlanID planID, boolean mdsReconciliationFlow);

	int updatePlanNumber(Plan plan);

	boolean selectisValidOperParamDC(ParametricDataCollection parametricDataCollection);

	void selectStepParamDCRefId(String planNo, Number planVersion,
			Number operNo, Number stepNo, ParametricDataCollection collection);

	void selectStepBuyoffRefId(String planNo, Number planVersion,
			Number operNo, Number stepNo, Buyoff buyoff);

	void deleteStepBuyoff(String planNo, Number planVersion, Number operNo,
			Number stepNo, String buyoffExtId);

	void deleteStepDataCollection(String planNo, Number planVersion,
			Number operNo, Number stepNo, ParametricDataCollection collection);

	String selectHtrefPlanTextInfo(String planNo, BigDecimal planRev,
			String htRefId);

	boolean checkComPartBomLineNoMatch(String planNo, String operNo,
			String stepNo, String bomLineNo);

	/**
	 * Returns a boxed Boolean, so null is possible alongside true and false.
	 */
	Boolean selectTaskGroupPartExist(String taskNo, String partNo, Number lineNo);

	List selectPartsFromPlanForRemoveAction(String elementValue, Number operNo, Number stepNo, Number  planRev);

	boolean isPartInstalledInPlan(String planNo, Number operNo, Number stepNo, Number planRev, String item, String partRev, Number qty, String unit);

	/**
	 * Two unit arguments appear: qty and unit are passed to isPartInstalledInPlan, while this
	 * query takes unitOfMeasure plus a change-log filtering flag, plan type and planning group.
	 */
	Number selectRemovePartQtyFromPlanForRemoveAction(String elementValue, Number operNo, Number stepNo, Number planRev, String item, String itemRev,boolean bChangeLogFiltering, String unitOfMeasure,String planType,String planningGroup);
	
	boolean isPartRemovedInPlanWithSameUnit(String planNo, Number operNo, Number stepNo, Number planRev, String item);

	String selectStdDataCollectionId(ParametricDataCollection dcInfo);

	String selectStdDataCollectionUom(ParametricDataCollection dcInfo);

	boolean selectisValidUom(ParametricDataCollection dcInfo);

	List queryUnitOfMeasureInfo(String sUOM);

	List selectStepMultiMediaObjects(String planNo, Number planVersion, Number operNo, Number step, String sHtrefId);

	List selectPlanMultiMediaObjects(String planNo, Number planRev);

	/**
	 * These three deletes cover htref references at operation, step and plan level for a new plan
	 * revision.
	 */
	void deleteOperHtReferencefForNewPlanRev(Plan plan, Operation oper);

	void deleteStepHtReferencefForNewPlanRev(Plan plan, Operation oper, Step step);

	void deletePlanHtReferencefForNewPlanRev(Plan plan);

	public abstract List<Plan> selectPlanByErpOrderType(PlanID planID, String erpOrderType);

	List<PlanEff> selectPlanEffectivityByPlanIdVersionRevision(String planId, Number planVersion, Number planRevision);

	/**
	 * Unlike the ByPlanIdVersionRevision variant, version and revision are passed here as Strings,
	 * not Numbers.
	 */
	List<PlanEff> selectPlanEffectivityByPlanNoPartNoPartChg(String planId, String planVersion, String planRevision);

	List<Plan> selectPlanByPlanNoVerRev(PlanID planID);

	List<Plan> selectPlanByPlanNo(PlanID planID);

	List<PlanEff> selectPlanEffectivityByPlanNo(String planNo);

	List selectPlanAllVersionRevisonInformation(String sPlanNo,Number versionNo,Number revNo);

	boolean selectDocumentSubTypeExists(String docType, String docSubType,String user);

	/**
	 * Takes and returns a UomDef rather than a code.
	 */
	UomDef unObsoleteOrderUom(UomDef orderUomInfo);

	boolean checkBuildPartAuthoredInReferencedStdOper(String buildPart, String buildPartRev, String standardOperation);

	List<Map<String, Object>> getItemSubtype(String source, String selectedItemSubType);
}
