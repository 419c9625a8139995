package com.alvotor.solumina.planning.plan;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Database key of one plan revision: the plan id (PLAN_ID) with its version, revision and
 * alterations numbers. The numbers are kept as the Number objects given, so equality follows
 * their own equals: a BigDecimal 1 and a Long 1 make different keys.
 */
public class PlanKey implements Serializable
{
  /**
   * Fixed at 1: serialized keys load only into a class with a compatible field layout.
   */
  private static final long serialVersionUID = 1L;

  private String planId;

  private Number planVersion;

  private Number planRevision;

  private Number planAlterations;

  /**
   * No argument is checked; any field may be null, and a null field matches only another null.
   */
  public PlanKey(String planId, Number planVersion, Number planRevision, Number planAlterations)
  {
    this.planId = planId;
    this.planVersion = planVersion;
    this.planRevision = planRevision;
    this.planAlterations = planAlterations;
  }

  public String getPlanId()
  {
    return planId;
  }

  public Number getPlanVersion()
  {
    return planVersion;
  }

  public Number getPlanRevision()
  {
    return planRevision;
  }

  public Number getPlanAlterations()
  {
    return planAlterations;
  }

  @Override
  public int hashCode()
  {
    // Hashes the same four fields that equals compares, each null as 0, so equal keys hash alike.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((planId == null) ? 0 : planId.hashCode());
    result = prime * result + ((planVersion == null) ? 0 : planVersion.hashCode());
    result = prime * result + ((planRevision == null) ? 0 : planRevision.hashCode());
    result = prime * result + ((planAlterations == null) ? 0 : planAlterations.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class match: an instance of a subclass never equals a PlanKey.
    if (getClass() != obj.getClass())
      return false;
    PlanKey other = (PlanKey) obj;
    return same(planId, other.planId) && same(planVersion, other.planVersion)
        && same(planRevision, other.planRevision) && same(planAlterations, other.planAlterations);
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
    // Lists every field by reflection, so new fields show up without a change here.
    return ToStringBuilder.reflectionToString(this);
  }
}
