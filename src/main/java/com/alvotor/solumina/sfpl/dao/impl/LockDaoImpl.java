package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ILockDao;

import java.util.List;

/**
 * Reads the lock state of a plan revision, of one of its operations or of one of its steps. Each
 * row carries LOCK_STATE (the lock of the plan itself, from SFPL_PLAN_DESC) and REV_LOCK_STATE /
 * REV_LOCKED_BY of the level asked for (SFPL_PLAN_REV, SFPL_OPERATION_REV or SFPL_STEP_REV).
 * The interface names its parameters by position only: they are, in order, the plan id, plan
 * version, plan revision, plan alterations, operation key and step key.
 */
public class LockDaoImpl extends JdbcDaoSupport implements ILockDao {

	/**
	 * @see com.alvotor.solumina.sfpl.dao.ILockDao#selectPlanLocks(java.lang.String, java.lang.Number,
	 *      java.lang.Number, java.lang.Number)
	 */
	@Override
	public List selectPlanLocks(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// One row for the revision, or an empty list when no SFPL_PLAN_REV row has all four keys.
		// SFPL_PLAN_DESC is joined on PLAN_ID alone, so LOCK_STATE is the lock of the plan as a
		// whole and is the same for every revision of it.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.LOCK_STATE, ")
			.append("    B.REV_LOCK_STATE, ")
			.append("    B.REV_LOCKED_BY ")
			.append("FROM ")
			.append("    SFPL_PLAN_DESC A, ")
			.append("    SFPL_PLAN_REV B ")
			.append("WHERE ")
			.append("    B.PLAN_ID = ? AND ")
			.append("    B.PLAN_VERSION = ? AND ")
			.append("    B.PLAN_REVISION = ? AND ")
			.append("    B.PLAN_ALTERATIONS = ? AND ")
			.append("    A.PLAN_ID = B.PLAN_ID ");
		return queryForList(selectSql.toString(), planKeys(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * @see com.alvotor.solumina.sfpl.dao.ILockDao#selectOperationLocks(java.lang.String,
	 *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number)
	 */
	@Override
	public List selectOperationLocks(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey) {
		// REV_LOCK_STATE comes from the operation revision (B), but REV_LOCKED_BY comes from the
		// plan revision (C). The list is empty when the operation key is not part of that
		// revision.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.LOCK_STATE, ")
			.append("    B.REV_LOCK_STATE, ")
			.append("    C.REV_LOCKED_BY ")
			.append("FROM ")
			.append("    SFPL_PLAN_DESC A, ")
			.append("    SFPL_OPERATION_REV B, ")
			.append("    SFPL_PLAN_REV C ")
			.append("WHERE ")
			.append("    B.PLAN_ID = ? AND ")
			.append("    B.PLAN_VERSION = ? AND ")
			.append("    B.PLAN_REVISION = ? AND ")
			.append("    B.PLAN_ALTERATIONS = ? AND ")
			.append("    B.OPER_KEY = ? AND ")
			.append("    A.PLAN_ID = B.PLAN_ID AND ")
			.append("    C.PLAN_ID = B.PLAN_ID AND ")
			.append("    C.PLAN_VERSION = B.PLAN_VERSION AND ")
			.append("    C.PLAN_REVISION = B.PLAN_REVISION AND ")
			.append("    C.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS ");
		// The operation key fills the fifth placeholder, B.OPER_KEY, so it must be added after the
		// four plan keys.
		ParameterHolder parameters = planKeys(planId, planVersion, planRevision, planAlterations);
		parameters.addParameter(operationKey);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfpl.dao.ILockDao#selectStepLocks(java.lang.String, java.lang.Number,
	 *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number)
	 */
	@Override
	public List selectStepLocks(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey) {
		// Same shape as the operation query, one level deeper: REV_LOCK_STATE of the step
		// revision, REV_LOCKED_BY of the plan revision.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.LOCK_STATE, ")
			.append("    B.REV_LOCK_STATE, ")
			.append("    C.REV_LOCKED_BY ")
			.append("FROM ")
			.append("    SFPL_PLAN_DESC A, ")
			.append("    SFPL_STEP_REV B, ")
			.append("    SFPL_PLAN_REV C ")
			.append("WHERE ")
			.append("    B.PLAN_ID = ? AND ")
			.append("    B.PLAN_VERSION = ? AND ")
			.append("    B.PLAN_REVISION = ? AND ")
			.append("    B.PLAN_ALTERATIONS = ? AND ")
			.append("    B.OPER_KEY = ? AND ")
			.append("    B.STEP_KEY = ? AND ")
			.append("    A.PLAN_ID = B.PLAN_ID AND ")
			.append("    C.PLAN_ID = B.PLAN_ID AND ")
			.append("    C.PLAN_VERSION = B.PLAN_VERSION AND ")
			.append("    C.PLAN_REVISION = B.PLAN_REVISION AND ")
			.append("    C.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS ");
		// Operation key, then step key, following B.OPER_KEY and B.STEP_KEY in the text.
		ParameterHolder parameters = planKeys(planId, planVersion, planRevision, planAlterations);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		return queryForList(selectSql.toString(), parameters);
	}

	/** The four keys of a plan revision, in the order the queries above bind them. */
	private static ParameterHolder planKeys(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// Shared by all three queries. Each lists PLAN_ID, PLAN_VERSION, PLAN_REVISION and
		// PLAN_ALTERATIONS first, so reordering these four would shift every bound value.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		return parameters;
	}
}
