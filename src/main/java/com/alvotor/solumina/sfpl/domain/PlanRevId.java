/*
 * Composite key for PlanRev built from planId, planVersion, planRevision and planAlterations;
 * PlanPwpXrefId repeats these four fields and adds a pwpId. equals and hashCode compare all four
 * fields null-safely and in the same order, so equal keys always produce equal hashes.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanRevId implements Serializable
{
  /**
   * A fixed serial version means Java serialization does not derive one from the class structure.
   */
  private static final long serialVersionUID = 1L;

  // Fields

  private String planId;
  private BigDecimal planVersion;
  private BigDecimal planRevision;
  private BigDecimal planAlterations;

  // Constructors

  /** default constructor */
  public PlanRevId()
  {
  }

  /** full constructor */
  public PlanRevId(String planId, BigDecimal planVersion,
      BigDecimal planRevision, BigDecimal planAlterations)
  {
    // Stores the parts as given; none is checked for null or sign.
    this.planId = planId;
    this.planVersion = planVersion;
    this.planRevision = planRevision;
    this.planAlterations = planAlterations;
  }

  // Property accessors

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
    // The identity check returns early; after it, null or any other type returns false, including
    // a PlanPwpXrefId with the same four values.
    if ((this == other))
      return true;
    if ((other == null))
      return false;
    if (!(other instanceof PlanRevId))
      return false;
    PlanRevId castOther = (PlanRevId)other;

    // Fields are compared in declaration order and the first mismatch ends the chain. Nulls match
    // only nulls, and BigDecimal.equals is scale-sensitive, so a revision of 3 and one of 3.0 are
    // different keys.
    return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null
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
    // Uses the same 17/37 scheme as the other keys, over four fields; with all fields null the
    // result is 17 × 37^4 = 31860737.
    int result = 17;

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
