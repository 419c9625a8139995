/*
 * A serializable two-string key of part number and security group. It is equal to another key when
 * both parts match, with null matching only null.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class ItemDescSecGrpId implements Serializable
{
  private String partNo;
  private String securityGroup;

  public ItemDescSecGrpId()
  {
  }

  public ItemDescSecGrpId(String partNo, String securityGroup)
  {
    this.partNo = partNo;
    this.securityGroup = securityGroup;
  }

  public String getPartNo()
  {
    return this.partNo;
  }

  public void setPartNo(String partNo)
  {
    this.partNo = partNo;
  }

  public String getSecurityGroup()
  {
    return this.securityGroup;
  }

  public void setSecurityGroup(String securityGroup)
  {
    this.securityGroup = securityGroup;
  }

  public boolean equals(Object other)
  {
    if ((this == other))
      return true;
    if ((other == null))
      return false;
    if (!(other instanceof ItemDescSecGrpId))
      return false;
    ItemDescSecGrpId castOther = (ItemDescSecGrpId) other;

    // A null on only one side fails the match, so ("P1", null) equals ("P1", null) but not ("P1",
    // "G1").
    return ((this.getPartNo() == castOther.getPartNo()) || (this.getPartNo() != null && castOther.getPartNo() != null && this.getPartNo().equals(
        castOther.getPartNo())))
        && ((this.getSecurityGroup() == castOther.getSecurityGroup()) || (this.getSecurityGroup() != null && castOther.getSecurityGroup() != null && this.getSecurityGroup().equals(
            castOther.getSecurityGroup())));
  }

  public int hashCode()
  {
    int result = 17;

    // The hash starts at 17 and folds in each field with a factor of 37, counting null as 0.
    // Because equals uses the same two fields, equal keys always give equal hashes.
    result = 37 * result + (getPartNo() == null ? 0 : this.getPartNo().hashCode());
    result = 37 * result + (getSecurityGroup() == null ? 0 : this.getSecurityGroup().hashCode());
    return result;
  }

}
