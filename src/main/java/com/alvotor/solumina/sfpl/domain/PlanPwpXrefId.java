/*
 * Composite key for PlanPwpXref, made of a pwpId plus the four parts that identify a plan
 * revision: planId, version, revision and alterations. Its equals and hashCode compare all five
 * fields, so two separate instances with the same values act as the same key in hash-based
 * collections.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanPwpXrefId implements Serializable
{

  // Fields

  private String pwpId;
  /**
   * planId through planAlterations mirror the four fields of PlanRevId.
   */
  private String planId;
  private BigDecimal planVersion;
  private BigDecimal planRevision;
  private BigDecimal planAlterations;

  // Constructors

  /** default constructor */
  public PlanPwpXrefId()
  {
  }

  /** full constructor */
  public PlanPwpXrefId(String pwpId, String planId, BigDecimal planVersion,
      BigDecimal planRevision, BigDecimal planAlterations)
  {
    this.pwpId = pwpId;
    this.planId = planId;
    this.planVersion = planVersion;
    this.planRevision = planRevision;
    this.planAlterations = planAlterations;
  }

  // Property accessors

  public String getPwpId()
  {
    return this.pwpId;
  }

  public void setPwpId(String pwpId)
  {
    this.pwpId = pwpId;
  }

  public String getPlanId()
  {
    return this.planId;
  }

  public void setPlanId(String planId)
  {
    this.planId = planId;
  }

  public BigDecimal getPlanVersion()
  {
    return this.planVersion;
  }

  public void setPlanVersion(BigDecimal planVersion)
  {
    this.planVersion = planVersion;
  }

  public BigDecimal getPlanRevision()
  {
    return this.planRevision;
  }

  public void setPlanRevision(BigDecimal planRevision)
  {
    this.planRevision = planRevision;
  }

  public BigDecimal getPlanAlterations()
  {
    return this.planAlterations;
  }

  public void setPlanAlterations(BigDecimal planAlterations)
  {
    this.planAlterations = planAlterations;
  }

  @Override
  public boolean equals(Object other)
  {
    // The same-reference check returns early; after it, null and wrong-type arguments give false.
    if ((this == other))
      return true;
    if ((other == null))
      return false;
    if (!(other instanceof PlanPwpXrefId))
      return false;
    PlanPwpXrefId castOther = (PlanPwpXrefId)other;

    // Each field matches when both values are null, or when both are non-null and equal; the &&
    // chain stops at the first mismatch. BigDecimal.equals also compares scale, so a planVersion
    // of 1.0 does not match 1.00.
    return ((this.getPwpId() == castOther.getPwpId()) || (this.getPwpId() != null
        && castOther.getPwpId() != null && this.getPwpId().equals(
        castOther.getPwpId())))
        && ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null
            && castOther.getPlanId() != null && this.getPlanId().equals(
            castOther.getPlanId())))
        && ((this.getPlanVersion() == castOther.getPlanVersion()) || (this
            .getPlanVersion() != null && castOther.getPlanVersion() != null && this
            .getPlanVersion().equals(castOther.getPlanVersion())))
        && ((this.getPlanRevision() == castOther.getPlanRevision()) || (this
            .getPlanRevision() != null && castOther.getPlanRevision() != null && this
            .getPlanRevision().equals(castOther.getPlanRevision())))
        && ((this.getPlanAlterations() == castOther.getPlanAlterations()) || (this
            .getPlanAlterations() != null
            && castOther.getPlanAlterations() != null && this
            .getPlanAlterations().equals(castOther.getPlanAlterations())));
  }

  @Override
  public int hashCode()
  {
    // Starts at 17 and, for each field in the same order as equals, multiplies by 37 and adds the
    // field's hash, with null counting as 0. With all five fields null the result is 17 × 37^5 =
    // 1178847269. Int arithmetic wraps silently on overflow, which is harmless for a hash value.
    int result = 17;

    result = 37 * result
        + (getPwpId() == null ? 0 : this.getPwpId().hashCode());
    result = 37 * result
        + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
    result = 37 * result
        + (getPlanVersion() == null ? 0 : this.getPlanVersion().hashCode());
    result = 37
        * result
        + (getPlanRevision() == null ? 0 : this.getPlanRevision().hashCode());
    result = 37
        * result
        + (getPlanAlterations() == null ? 0 : this.getPlanAlterations()
            .hashCode());
    return result;
  }

}
