/*
 * Declares plan, revision, task, subject and standard-text reads and updates, mostly keyed by
 * planId with a Number version, revision and alterations.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.List;
import java.util.Map;

public interface IPlanDao {
	Map selectPlan(String planId, Number planVersion, Number planRevision, Number planAlterations);

	Map selectPlanType(String planId);

	/**
	 * Returns a List, where ISfplPlanDao's selectRevisionStatus returns a String.
	 */
	List selectRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations);


	/**
	 * Takes operationKey first, while selectStepNumber takes it last, after the plan key.
	 */
	String selectOperationNumber(Number operationKey, String planId, Number planVersion, Number planRevision, Number planAlterations);

	String selectStepNumber(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	List selectStandardTextReferenceAndMmObject(String objectType, String objectTag );
	List selectStandardTextReferenceAndMmObjectInformation(String planId, Number planVersion, Number planRevision,Number planAlterations, String objectTag, String status);
	/**
	 * Takes the plan key without planRevision, plus a revisionStatus, and returns a Number.
	 */
	Number selectPlanRevision(String planId, Number planVersion, Number planAlterations, String revisionStatus);

	List selectTaskId(String planId, Number planVersion, Number planRevision, Number planAlterations, String taskType);

	/**
	 * Overloaded by arity with the two-argument updateTask below, which drops status.
	 */
	int updateTask(String queueType, String status, String taskId);

	int updatePlanSubject(String subjectStatus, String planId, Number planUpdateNumber);

	/**
	 * Shares its parameter list with updateStepRevision below, with the lock state and userName
	 * first.
	 */
	int updateOperationRevision(String revisionLockState,String userName,String planId,Number planVersion, Number planRevision, Number planAlterations);

	int updateStepRevision(String revisionLockState,String userName,String planId,Number planVersion, Number planRevision, Number planAlterations);

	int updateTask(String queueType, String taskId);

	boolean selectPlanSubjectExists(String planId, Number planUpdateNumber,Number subjectNumber, String obsoleteRecordFlag);

	List selectAStandAloneNIMScope(String planId);

	List selectFileDetailsForStdOper(String planId, Number planVersion, Number planRevision, Number planAlterations, String newSubObject, String usedSubObject);
}
