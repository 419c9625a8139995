/*
 * Joins one manufacturing BOM revision to one security group and exposes that link through the
 * BomSecurityGroup interface. The row is keyed by an MfgBomRevSecGrpId holding the BOM id and the
 * security group key, while the mfgBomRev and securityGroupDef fields hold the linked objects
 * themselves. Only the obsolete flag, update user, timestamp, last action and a separate bomId
 * carry real state. Interface members for expiration, issuing agency, item, BOM number, change
 * number and group descriptions have no field here, so their setters do nothing and their getters
 * return null.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.planning.bom.BomSecurityGroup;
import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroup;

import java.io.Serializable;
import java.util.Date;

public class MfgBomRevSecGrp implements Serializable, BomSecurityGroup {

  /**
   * Composite key; getSecurityGroupString reads its securityGroup, so it must be set before that
   * call.
   */
  private MfgBomRevSecGrpId id;

  private MfgBomRev mfgBomRev;

  private SecurityGroupDef securityGroupDef;

  private Boolean obsoleteRecordFlag;

  private String updtUserid;

  private Date timeStamp;

  private String lastAction;

  /**
   * Kept apart from id.bomId; only changeBomId writes it, so it stays null after either
   * constructor until that call.
   */
  private String bomId;

  public MfgBomRevSecGrp() {}

  /**
   * Fills every field except bomId, which remains null here even though id carries a BOM id.
   */
  public MfgBomRevSecGrp(MfgBomRevSecGrpId id, MfgBomRev mfgBomRev, SecurityGroupDef securityGroupDef,
      Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp, String lastAction) {
    this.id = id;
    this.mfgBomRev = mfgBomRev;
    this.securityGroupDef = securityGroupDef;
    this.obsoleteRecordFlag = obsoleteRecordFlag;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }

  public MfgBomRevSecGrpId getId() {
    return this.id;
  }

  public void setId(MfgBomRevSecGrpId id) {
    this.id = id;
  }

  public MfgBomRev getMfgBomRev() {
    return this.mfgBomRev;
  }

  public void setMfgBomRev(MfgBomRev mfgBomRev) {
    this.mfgBomRev = mfgBomRev;
  }

  public SecurityGroupDef getSecurityGroupDef() {
    return this.securityGroupDef;
  }

  public void setSecurityGroupDef(SecurityGroupDef securityGroupDef) {
    this.securityGroupDef = securityGroupDef;
  }

  /**
   * Returns the standalone bomId field, not id.getBomId(), so the two can differ when only one is
   * updated.
   */
  public String getBomId() {
    return bomId;
  }

  @Override
  public String getBomNo() {
    return null;
  }

  @Override
  public Boolean getObsoleteRecordFlag() {
    return obsoleteRecordFlag;
  }

  public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
    this.obsoleteRecordFlag = obsoleteRecordFlag;
  }

  public String getUpdtUserid() {
    return updtUserid;
  }

  public void setUpdtUserid(String updtUserid) {
    this.updtUserid = updtUserid;
  }

  public Date getTimeStamp() {
    return timeStamp;
  }

  public void setTimeStamp(Date timeStamp) {
    this.timeStamp = timeStamp;
  }

  public String getLastAction() {
    return lastAction;
  }

  public void setLastAction(String lastAction) {
    this.lastAction = lastAction;
  }

  /**
   * Reads the key from the composite id rather than from securityGroupDef, so it throws a
   * NullPointerException when id is null, as after the no-argument constructor.
   */
  @Override
  public String getSecurityGroupString() {
    return this.id.getSecurityGroup();
  }

  /**
   * Returns the linked definition object typed as the SecurityGroup interface, or null if it was
   * never set.
   */
  @Override
  public SecurityGroup getSecurityGroup() {
    return securityGroupDef;
  }

  @Override
  public void changeObsoleteRecordFlag(Boolean newObsoleteRecordFlag) {
    this.obsoleteRecordFlag = newObsoleteRecordFlag;

  }

  @Override
  public Date getUpdateTimestamp() {
    return this.timeStamp;
  }

  @Override
  public String getUpdateUserId() {
    return this.updtUserid;
  }

  /**
   * This and the following change methods, apart from changeBomId, leave the object untouched
   * because no backing field exists.
   */
  @Override
  public void changeBomNo(String newBomNo) {
    // no equivalent

  }

  @Override
  public void changeExpirationDate(Date newExpirationDate) {
    // no equivalent

  }

  @Override
  public void changeIssuingAgency(String newIssuingAgency) {
    // no equivalent

  }

  @Override
  public void changeIssuingAgencyDesc(String newIssuingAgencyDesc) {
    // no equivalent

  }

  @Override
  public void changeItemId(String newItemId) {
    // no equivalent

  }

  @Override
  public void changeMfgBomChg(String newMfgBomChg) {
    // no equivalent

  }

  @Override
  public void changeSecurityGroup(String newSecurityGroupKey) {
    // no equivalent

  }

  @Override
  public void changeSecurityGroupDesc(String newSecurityGroupDesc) {
    // no equivalent
  }

  @Override
  public void changeSecurityGroupType(String newSecurityGroupType) {
    // no equivalent

  }

  @Override
  public void changeSecurityGroupTypeDesc(String newSecurityGroupTypeDesc) {
    // no equivalent

  }

  /**
   * This and the following getters return null for lack of a backing field, so callers going
   * through the interface must handle null.
   */
  @Override
  public Date getExpirationDate() {
    // no equivalent
    return null;
  }

  @Override
  public String getIssuingAgency() {
    // no equivalent
    return null;
  }

  @Override
  public String getIssuingAgencyDesc() {
    // no equivalent
    return null;
  }

  @Override
  public String getItemId() {
    // no equivalent
    return null;
  }

  @Override
  public String getMfgBomChg() {
    // no equivalent
    return null;
  }

  @Override
  public String getSecurityGroupDesc() {
    // no equivalent
    return null;
  }

  @Override
  public String getSecurityGroupType() {
    // no equivalent
    return null;
  }

  @Override
  public String getSecurityGroupTypeDesc() {
    // no equivalent
    return null;
  }

  /**
   * The only interface change method here that stores its argument; it updates the bomId field but
   * not id.bomId.
   */
  @Override
  public void changeBomId(String bomId) {
    this.bomId = bomId;
  }

}
