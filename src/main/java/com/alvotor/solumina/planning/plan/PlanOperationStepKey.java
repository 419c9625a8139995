package com.alvotor.solumina.planning.plan;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Key of one step revision of a plan operation: the step key (STEP_KEY), its update number
 * (STEP_UPDT_NO), the plan revision key and the key of the operation the step belongs to.
 */
public class PlanOperationStepKey implements Serializable
{
  private static final long serialVersionUID = 1L;

  private Number stepKey;

  /**
   * BigDecimal equality counts scale: step update numbers 2 and 2.00 give different keys.
   */
  private BigDecimal stepUpdtNo;

  /**
   * The plan key is held both here and inside the operation key; equality compares each copy.
   */
  private PlanKey planKey;

  private PlanOperationKey planOperationKey;

  /**
   * No argument is checked; null fields match only null.
   */
  public PlanOperationStepKey(Number stepKey, BigDecimal stepUpdtNo, PlanKey planKey,
      PlanOperationKey planOperationKey)
  {
    this.stepKey = stepKey;
    this.stepUpdtNo = stepUpdtNo;
    this.planKey = planKey;
    this.planOperationKey = planOperationKey;
  }

  public Number getStepKey()
  {
    return stepKey;
  }

  public BigDecimal getStepUpdtNo()
  {
    return stepUpdtNo;
  }

  public PlanKey getPlanKey()
  {
    return planKey;
  }

  public PlanOperationKey getPlanOperationKey()
  {
    return planOperationKey;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // Hashes the four fields that equals compares, null as 0, so equal keys hash alike.
    result = prime * result + ((stepKey == null) ? 0 : stepKey.hashCode());
    result = prime * result + ((stepUpdtNo == null) ? 0 : stepUpdtNo.hashCode());
    result = prime * result + ((planKey == null) ? 0 : planKey.hashCode());
    result = prime * result + ((planOperationKey == null) ? 0 : planOperationKey.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class match: a subclass instance never equals this key.
    if (getClass() != obj.getClass())
      return false;
    PlanOperationStepKey other = (PlanOperationStepKey) obj;
    return same(stepKey, other.stepKey) && same(stepUpdtNo, other.stepUpdtNo)
        && same(planKey, other.planKey) && same(planOperationKey, other.planOperationKey);
  }

  /**
   * Null-safe equality of one key field; two nulls count as equal.
   */
  private static boolean same(Object a, Object b)
  {
    return (a == null) ? (b == null) : a.equals(b);
  }

  @Override
  public String toString()
  {
    return ToStringBuilder.reflectionToString(this);
  }
}
