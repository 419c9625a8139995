/*
 * Declares three lock lookups that narrow in steps: first by plan identity (id, version, revision,
 * alterations), then by that plus an operation key, then by that plus a step key, each returning a
 * raw List.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.List;

public interface ILockDao {

	List selectPlanLocks(String planId, Number planVersion, Number planRevision,
			Number planAlterations);

	List selectOperationLocks(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey);

	List selectStepLocks(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey);

}
