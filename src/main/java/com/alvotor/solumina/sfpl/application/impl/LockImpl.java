/*
 * Looks up lock data for a step, an operation or a plan. The most specific key supplied picks the
 * starting level: a step number, else an operation number, else a non-empty plan id. At each level
 * only the first row is read and tagged with LOCK_LEVEL. If that row's LOCK_STATE or
 * REV_LOCK_STATE is empty, the next coarser level is queried and its list becomes the result. The
 * DAO must be injected through setLockDao before selectLocks is called.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sfpl.application.ILock;
import com.alvotor.solumina.sfpl.dao.ILockDao;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LockImpl implements ILock {
	
	/**
	 * This stays null until setLockDao runs, and selectLocks dereferences it on every path that
	 * queries.
	 */
	private ILockDao lockDao = null;

	/**
	 * @see com.alvotor.solumina.sfpl.application.ILock#selectLocks(java.lang.String, java.lang.Number,
	 *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number)
	 */
	public List selectLocks(String planId, Number planVersion, Number planRevision, Number planAlteration, Number operationNumber, Number stepNumber) {
		String lockState = null;
		String revisionLockState = null;

		// This is the list from the last level queried. It remains null, and is returned as null,
		// when the step number, the operation number and the plan id are all absent.
		List lockRow = null;
		ListIterator iterator = null;

		// The order of validations is crucial
		if (stepNumber != null) {

			lockRow = lockDao.selectStepLocks(planId, planVersion, planRevision, planAlteration, operationNumber, stepNumber);
			iterator = lockRow.listIterator();
			// An empty step result is returned as is, with no fallback to the operation or plan
			// level.
			if (iterator.hasNext()) {
				Map row = (Map) iterator.next();
				lockState = (String) row.get("LOCK_STATE");

				revisionLockState = (String) row.get("REV_LOCK_STATE");

				row.put("LOCK_LEVEL", StringUtils.upperCase("Step"));

				// isEmpty treats null and the empty string alike, so a missing column also
				// triggers the fallback.
				if (StringUtils.isEmpty(lockState) || StringUtils.isEmpty(revisionLockState)) {
					// The operation list replaces lockRow and the tagged step row is dropped. For
					// example, a step row with LOCK_STATE set but REV_LOCK_STATE empty yields the
					// operation list tagged OPER.
					lockRow = lockDao.selectOperationLocks(planId, planVersion, planRevision, planAlteration, operationNumber);
					iterator = lockRow.listIterator();
					if (iterator.hasNext()) {
						row = (Map) iterator.next();
						lockState = (String) row.get("LOCK_STATE");

						revisionLockState = (String) row.get("REV_LOCK_STATE");

						row.put("LOCK_LEVEL", "OPER");

						if (StringUtils.isEmpty(lockState) || StringUtils.isEmpty(revisionLockState)) {
							lockRow = lockDao.selectPlanLocks(planId, planVersion, planRevision, planAlteration);
							iterator = lockRow.listIterator();
							if (iterator.hasNext()) {
								row = (Map) iterator.next();
								lockState = (String) row.get("LOCK_STATE");

								revisionLockState = (String) row.get("REV_LOCK_STATE");

								row.put("LOCK_LEVEL", "PLAN");
							}
						}
					}
				}
			}
		} else if (operationNumber != null) {
			lockRow = lockDao.selectOperationLocks(planId, planVersion, planRevision, planAlteration, operationNumber);
			iterator = lockRow.listIterator();

			if (iterator.hasNext()) {
				Map row = (Map) iterator.next();
				lockState = (String) row.get("LOCK_STATE");

				revisionLockState = (String) row.get("REV_LOCK_STATE");

				row.put("LOCK_LEVEL", "OPER");

				if (StringUtils.isEmpty(lockState) || StringUtils.isEmpty(revisionLockState)) {
					lockRow = lockDao.selectPlanLocks(planId, planVersion, planRevision, planAlteration);
					iterator = lockRow.listIterator();
					if (iterator.hasNext()) {
						row = (Map) iterator.next();
						row.put("LOCK_LEVEL", "PLAN");

						lockState = (String) row.get("LOCK_STATE");

						revisionLockState = (String) row.get("REV_LOCK_STATE");
					}
				}
			}
		} else if (!StringUtils.isEmpty(planId)) {
			lockRow = lockDao.selectPlanLocks(planId, planVersion, planRevision, planAlteration);
			iterator = lockRow.listIterator();
			if (iterator.hasNext()) {
				Map row = (Map) iterator.next();
				row.put("LOCK_LEVEL", "PLAN");

				lockState = (String) row.get("LOCK_STATE");

				revisionLockState = (String) row.get("REV_LOCK_STATE");
			}
		}

		return lockRow;
	}

	public void setLockDao(ILockDao lockDao) {
		this.lockDao = lockDao;
	}
}
