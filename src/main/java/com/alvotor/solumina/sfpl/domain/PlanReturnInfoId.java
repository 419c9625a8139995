/*
 * Composite key for PlanReturnInfo, made of planId, planUpdtNo and three node ids (return node,
 * return-to node and path node). Unlike PlanPwpXrefId, it identifies the plan by planId and
 * planUpdtNo rather than by version, revision and alterations. equals and hashCode use all five
 * fields in the same order, so equal keys always hash alike.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanReturnInfoId implements Serializable
{

  // Fields

  private String planId;
  /**
   * Compared with BigDecimal.equals, so values that differ only in scale, such as 2 and 2.0, make
   * different keys.
   */
  private BigDecimal planUpdtNo;
  private String returnNodeId;
  private String returnToNodeId;
  private String pathNodeId;

  // Constructors

  /** default constructor */
  public PlanReturnInfoId()
  {
  }

  /** full constructor */
  public PlanReturnInfoId(String planId, BigDecimal planUpdtNo,
      String returnNodeId, String returnToNodeId, String pathNodeId)
  {
    this.planId = planId;
    this.planUpdtNo = planUpdtNo;
    this.returnNodeId = returnNodeId;
    this.returnToNodeId = returnToNodeId;
    this.pathNodeId = pathNodeId;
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

  public BigDecimal getPlanUpdtNo()
  {
    return this.planUpdtNo;
  }

  public void setPlanUpdtNo(BigDecimal planUpdtNo)
  {
    this.planUpdtNo = planUpdtNo;
  }

  public String getReturnNodeId()
  {
    return this.returnNodeId;
  }

  public void setReturnNodeId(String returnNodeId)
  {
    this.returnNodeId = returnNodeId;
  }

  public String getReturnToNodeId()
  {
    return this.returnToNodeId;
  }

  public void setReturnToNodeId(String returnToNodeId)
  {
    this.returnToNodeId = returnToNodeId;
  }

  public String getPathNodeId()
  {
    return this.pathNodeId;
  }

  public void setPathNodeId(String pathNodeId)
  {
    this.pathNodeId = pathNodeId;
  }

  @Override
  public boolean equals(Object other)
  {
    // The identity check comes first; null or non-PlanReturnInfoId arguments then return false.
    if ((this == other))
      return true;
    if ((other == null))
      return false;
    if (!(other instanceof PlanReturnInfoId))
      return false;
    PlanReturnInfoId castOther = (PlanReturnInfoId)other;

    // Each field is compared null-safely: two nulls match, a null and a non-null do not, and
    // otherwise String or BigDecimal equals decides. The first mismatching field ends the check.
    return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null
        && castOther.getPlanId() != null && this.getPlanId().equals(
        castOther.getPlanId())))
        && ((this.getPlanUpdtNo() == castOther.getPlanUpdtNo()) || (this
            .getPlanUpdtNo() != null && castOther.getPlanUpdtNo() != null && this
            .getPlanUpdtNo().equals(castOther.getPlanUpdtNo())))
        && ((this.getReturnNodeId() == castOther.getReturnNodeId()) || (this
            .getReturnNodeId() != null && castOther.getReturnNodeId() != null && this
            .getReturnNodeId().equals(castOther.getReturnNodeId())))
        && ((this.getReturnToNodeId() == castOther.getReturnToNodeId()) || (this
            .getReturnToNodeId() != null
            && castOther.getReturnToNodeId() != null && this
            .getReturnToNodeId().equals(castOther.getReturnToNodeId())))
        && ((this.getPathNodeId() == castOther.getPathNodeId()) || (this
            .getPathNodeId() != null && castOther.getPathNodeId() != null && this
            .getPathNodeId().equals(castOther.getPathNodeId())));
  }

  @Override
  public int hashCode()
  {
    // Starts at 17, then sets result to 37 × result plus the field's hash for each of the five
    // fields, using 0 for null; all-null gives 17 × 37^5 = 1178847269. Each position is weighted
    // by a different power of 37, so swapping returnNodeId and returnToNodeId generally changes
    // the hash, just as it makes equals return false.
    int result = 17;

    result = 37 * result
        + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
    result = 37 * result
        + (getPlanUpdtNo() == null ? 0 : this.getPlanUpdtNo().hashCode());
    result = 37
        * result
        + (getReturnNodeId() == null ? 0 : this.getReturnNodeId().hashCode());
    result = 37
        * result
        + (getReturnToNodeId() == null ? 0 : this.getReturnToNodeId()
            .hashCode());
    result = 37 * result
        + (getPathNodeId() == null ? 0 : this.getPathNodeId().hashCode());
    return result;
  }

}
