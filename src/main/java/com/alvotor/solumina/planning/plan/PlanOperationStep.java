package com.alvotor.solumina.planning.plan;

/**
 * A step as stored for one plan operation revision: the step together with its
 * PlanOperationStepKey and the operation it belongs to. Implemented by PlanOperationStepImpl.
 */
public interface PlanOperationStep extends Step
{
}
