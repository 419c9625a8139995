package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 The data access interface for assembled text. 
 */
public interface IAssembleTextDao
{
	/**
	 * Plan text lookups take the organization and plant ids as separate Numbers; pass them in
	 * declared order.
	 */
	Map selectFromPlanView(String textId, Number organizationId, Number plantId, Number revision);

	boolean selectOperationTextExists (String planId, Number revision, Number stepId, String preposition);

	boolean selectStepQaTextExists (String planId, Number revision, Number stepId, Number organizationId);

	/**
	 * Takes both a mode and a template id, and answers whether a status exists for that pair.
	 */
	boolean selectExistModeStatus(String planId,Number planRevision,Number stepId,Number organizationId,String mode,String templateId);

	List selectStepsOfOper(String planId, Number revision, Number parentStepNumber, Number organizationId, String mode,String action);

	List selectFromOperView(String planId, Number planRevision,Number operationNumber,Number organizationId,String assemblySequence);

	List selectPlanOperText(String parentId,Number parentRevision,Number parentStepNumber,Number organizationId,String parentStepId);

	boolean selectExistOperationText(String planId,Number organizationId,Number associationOrgId,String templateId);

	boolean selectExistOperationSkill(String planId, Number revision, Number stepId);

	Map selectStep(String assembleId, Number organizationId, Number plantId, Number revision, String mode, String textId);

	Map selectStepText(String assembleId, Number organizationId,Number plantId,Number revision,String textId );

	/**
	 * Existence is keyed by association id, organization, plant and assembled text key together.
	 */
	boolean selectExistStepText(String associationId, Number organizationId, Number plantId, Number assembleTextKey, String assembleTextType);

	boolean selectExistEditmodeStatus(String associationId, String assembleTextType, String assembleTextTitle, Number organizationId,	Number plantId,	Number assembleTextKey);

	Map selectRevisionStatus(String planId, Number planRevision, Number organizationId, Number plantId);

	String selectStandardOperationTag(String stepId, Number operRevision, Number stepRevision, Number organizationId,	Number plantId);

	String selectStandardText(String taxonomyId);

	String selectOperText(String assembleId,Number organId, Number plantId,String textDescription);

	String selectPlanText(String assembleId, Number organId,String textDescription);

	String selectStepAsmText(String assembleId, Number organId,Number plantId, Number textKey, String textDescription);

	List selectPlanObjects(String stepId, Number operRevision, Number stepRevision, Number organId, Number plantId,	Number associationOrgId);

	/**
	 * The boolean chooses between the edit-mode and normal text object.
	 */
	String selectTextObject(String layoverId, String layoverType, boolean editMode);
}
