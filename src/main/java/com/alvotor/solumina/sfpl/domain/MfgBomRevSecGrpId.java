/*
 * Composite key pairing a BOM id with a security group key, with value-based equals and hashCode
 * so two instances holding the same strings count as the same key.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class MfgBomRevSecGrpId implements Serializable {


  private String bomId;

  private String securityGroup;

  public MfgBomRevSecGrpId() {}

  public MfgBomRevSecGrpId(String bomId, String securityGroup) {
    this.bomId = bomId;
    this.securityGroup = securityGroup;
  }

  public String getBomId() {
    return this.bomId;
  }

  public void setBomId(String bomId) {
    this.bomId = bomId;
  }

  public String getSecurityGroup() {
    return this.securityGroup;
  }

  public void setSecurityGroup(String securityGroup) {
    this.securityGroup = securityGroup;
  }

  /**
   * Fields compare null-safely: two nulls match, a null never matches a value, and otherwise
   * String.equals decides; both fields must match.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (!(other instanceof MfgBomRevSecGrpId))
      return false;
    MfgBomRevSecGrpId castOther = (MfgBomRevSecGrpId) other;

    return ((this.getBomId() == castOther.getBomId())
        || (this.getBomId() != null && castOther.getBomId() != null && this.getBomId().equals(castOther.getBomId())))
        && ((this.getSecurityGroup() == castOther.getSecurityGroup()) || (this.getSecurityGroup() != null
            && castOther.getSecurityGroup() != null && this.getSecurityGroup().equals(castOther.getSecurityGroup())));
  }

  /**
   * Starts at 17 and folds each field in by multiplying by 37, using 0 for null; with both fields
   * null it gives 17*37 = 629, then 629*37 = 23273.
   */
  public int hashCode() {
    int result = 17;

    result = 37 * result + (getBomId() == null ? 0 : this.getBomId().hashCode());
    result = 37 * result + (getSecurityGroup() == null ? 0 : this.getSecurityGroup().hashCode());
    return result;
  }


}
