/*
 * Declares plan-level, operation-level and step-level reads used to assemble text. Most lookups
 * take the plan key (planId, planVersion, planRevision, planAlterations). Text and existence
 * checks instead take planId with operKey, stepKey and update numbers. Results come back as raw
 * Map or List, String or boolean.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 The data access interface for assembled text. 
 */
public interface IAssembleTextDao
{
	Map selectFromPlanView(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * Takes the same argument types in the same order as selectExistOperationText.
	 */
	boolean selectOperationTextExists (String planId, Number operKey, Number operUpdtNo, String textType);

	boolean selectStepQaTextExists (String planId, Number operKey, Number stepKey, Number stepUpdtNo);

	/**
	 * Takes both a blockId and an editMode, and answers whether a status exists for that pair.
	 */
	boolean selectExistModeStatus(String planId,Number planVersion,Number planRevision,Number planAlterations,String blockId,String editMode);

	List selectStepsOfOper(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo,String stepNo);

	List selectFromOperView(String planId, Number planVersion,Number planRevision,Number planAlterations,String operNo);

	List selectPlanOperText(String planId,Number planVersion,Number planRevision,Number planAlterations,String operNo);

	boolean selectExistOperationText(String planId,Number operKey,Number operUpdtNo,String textType);

	boolean selectExistOperationSkill(String planId, Number operKey, Number operUpdtNo);

	Map selectStep(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo);

	Map selectStepText(String planId, Number operKey,Number stepKey,Number stepUpdtNo,String textType );

	/**
	 * Adds textType to the argument list of selectStepQaTextExists.
	 */
	boolean selectExistStepText(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String textType);

	/**
	 * blockId and status come first and the plan key follows, the reverse of
	 * selectExistModeStatus, where the plan key leads.
	 */
	boolean selectExistEditmodeStatus(String blockId, String status, String planId, Number planVersion,	Number planRevision,	Number planAlterations);

	Map selectRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations);

	String selectStandardOperationTag(String planId, Number planVersion, Number planRevision, Number planAlterations,	Number operationKey);

	String selectStandardText(String objectId);

	String selectOperText(String planId,Number operKey, Number operUpdtNo,String type);

	/**
	 * Takes a single planUpdtNo rather than the four-part plan key.
	 */
	String selectPlanText(String planId, Number planUpdtNo,String type);

	String selectStepAsmText(String planId, Number operKey,Number stepKey, Number stepUpdtNo, String type);

	List selectPlanObjects(String planId, Number planUpdateNo, Number operKey, Number operUpdtNo, Number stepKey,	Number stepUpdtNo);

	/**
	 * calledFrom is a boolean here, while updateNodeType in IWidSubjectDao takes calledFrom as a
	 * String.
	 */
	String selectTextObject(String objectId, String langCode, boolean calledFrom);
}
