package com.alvotor.solumina.planning.plan;

/**
 * An operation as stored for one plan revision: the operation together with its PlanOperationKey
 * and the plan it belongs to. Implemented by PlanOperationImpl.
 */
public interface PlanOperation extends Operation
{

  public Plan getPlan();

  public PlanOperationKey getPlanOperationKey();

  public void setPlan(Plan plan);

  /**
   * Key and plan are set separately; this interface does not tie them together.
   */
  public void setPlanOperationKey(PlanOperationKey planOperationKey);
}
