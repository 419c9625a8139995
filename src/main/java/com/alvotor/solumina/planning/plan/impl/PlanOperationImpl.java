/*
 * Data object for an operation that belongs to a plan. It adds a plan operation key and a
 * reference to the owning plan to the inherited operation data. Both are plain fields with no
 * checks, so either may be null until set.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanOperation;
import com.alvotor.solumina.planning.plan.PlanOperationKey;

/**
 * An implementation of a PlanOperation data object.
 */
public class PlanOperationImpl extends OperationImpl implements PlanOperation {

	private PlanOperationKey planOperationKey;
	private Plan plan;

	/**
	 * {@inheritDoc}
	 */
	public PlanOperationKey getPlanOperationKey() {
		return planOperationKey;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPlanOperationKey( PlanOperationKey planOperationKey ) {
		this.planOperationKey = planOperationKey;
	}

	/**
	 * {@inheritDoc}
	 */
	public Plan getPlan() {
		return plan;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPlan( Plan plan ) {
		this.plan = plan;
	}
}
