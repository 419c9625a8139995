package com.alvotor.solumina.planning.plan;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Key of one operation revision of a plan: the operation key (OPER_KEY), its update number
 * (OPER_UPDT_NO) and the key of the plan revision it belongs to.
 */
public class PlanOperationKey implements Serializable
{
  private static final long serialVersionUID = 1L;

  private Number operKey;

  /**
   * BigDecimal equality counts scale: update numbers 1 and 1.0 make different keys.
   */
  private BigDecimal operUpdtNo;

  /**
   * The whole plan revision key takes part in equality and hashing, so one operation key under two
   * revisions gives two keys.
   */
  private PlanKey planKey;

  /**
   * No argument is checked; null fields match only null.
   */
  public PlanOperationKey(Number operKey, BigDecimal operUpdtNo, PlanKey planKey)
  {
    this.operKey = operKey;
    this.operUpdtNo = operUpdtNo;
    this.planKey = planKey;
  }

  public Number getOperKey()
  {
    return operKey;
  }

  public BigDecimal getOperUpdtNo()
  {
    return operUpdtNo;
  }

  public PlanKey getPlanKey()
  {
    return planKey;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((operKey == null) ? 0 : operKey.hashCode());
    result = prime * result + ((operUpdtNo == null) ? 0 : operUpdtNo.hashCode());
    result = prime * result + ((planKey == null) ? 0 : planKey.hashCode());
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
    PlanOperationKey other = (PlanOperationKey) obj;
    return same(operKey, other.operKey) && same(operUpdtNo, other.operUpdtNo)
        && same(planKey, other.planKey);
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
