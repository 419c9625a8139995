package com.alvotor.solumina.sfpl.dao;

import java.util.List;

/**
 * Reads lock rows at three levels of a plan: the whole plan, one operation, and one step within an
 * operation.
 */
public interface ILockDao {

	List selectPlanLocks(String planType, Number planId, Number flightNumber,
			Number beginStepNumber);

	List selectOperationLocks(String planType, Number planId, Number taskId,
			Number flightNumber, Number beginStepNumber);

	/**
	 * Each deeper level adds one more key, so the step query needs both the task and the operation
	 * id.
	 */
	List selectStepLocks(String planType, Number planId, Number taskId,
			Number operationId, Number flightNumber, Number beginStepNumber);

}
