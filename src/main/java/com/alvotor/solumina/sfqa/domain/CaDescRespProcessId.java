/*
 * Key class holding caId, processType, the respLocationId/respLoc, respDepartmentId/respDept and
 * respCenterId/respWorkCenter pairs, and the audit user, time and last action. Equality and
 * hashing both cover all eleven fields, so two keys match only when every field matches, the audit
 * ones included. A key can be built empty, from caId alone or from all eleven values. Any field
 * can later be changed through its setter.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

public class CaDescRespProcessId
implements Serializable {
  private String caId;
  private String processType;
  private String respLocationId;
  private String respLoc;
  private String respDepartmentId;
  private String respDept;
  private String respCenterId;
  private String respWorkCenter;
  private String updtUserid;
  /**
   * timeStamp is part of the key, so two keys that differ only in time, even by one millisecond
   * under Date.equals, are unequal.
   */
  private Date   timeStamp;
  private String lastAction;

  /**
   * Leaves all eleven fields null; such a key equals any other all-null key and hashes to the same
   * fixed value.
   */
  public CaDescRespProcessId() {
  }

  /**
   * Sets only caId; the other ten fields stay null and, since equals reads them, must also be null
   * in any key this one is to equal.
   */
  public CaDescRespProcessId(String caId) {
    this.caId = caId;
  }

  /**
   * Arguments follow field order, and the first nine are all Strings, so swapping two of them
   * compiles and yields a different key.
   */
  public CaDescRespProcessId(String caId,
                             String processType,
                             String respLocationId,
                             String respLoc,
                             String respDepartmentId,
                             String respDept,
                             String respCenterId,
                             String respWorkCenter,
                             String updtUserid,
                             Date timeStamp,
                             String lastAction) {
    this.caId = caId;
    this.processType = processType;
    this.respLocationId = respLocationId;
    this.respLoc = respLoc;
    this.respDepartmentId = respDepartmentId;
    this.respDept = respDept;
    this.respCenterId = respCenterId;
    this.respWorkCenter = respWorkCenter;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }

  public String getCaId() {
    return this.caId;
  }

  /**
   * Changing any field of a key already held in a hash-based collection changes its hashCode, so
   * the collection can no longer find it; set fields before storing the key.
   */
  public void setCaId(String caId) {
    this.caId = caId;
  }

  public String getProcessType() {
    return this.processType;
  }

  public void setProcessType(String processType) {
    this.processType = processType;
  }

  public String getRespLocationId() {
    return this.respLocationId;
  }

  public void setRespLocationId(String respLocationId) {
    this.respLocationId = respLocationId;
  }

  public String getRespLoc() {
    return this.respLoc;
  }

  public void setRespLoc(String respLoc) {
    this.respLoc = respLoc;
  }

  public String getRespDepartmentId() {
    return this.respDepartmentId;
  }

  public void setRespDepartmentId(String respDepartmentId) {
    this.respDepartmentId = respDepartmentId;
  }

  public String getRespDept() {
    return this.respDept;
  }

  public void setRespDept(String respDept) {
    this.respDept = respDept;
  }

  public String getRespCenterId() {
    return this.respCenterId;
  }

  public void setRespCenterId(String respCenterId) {
    this.respCenterId = respCenterId;
  }

  public String getRespWorkCenter() {
    return this.respWorkCenter;
  }

  public void setRespWorkCenter(String respWorkCenter) {
    this.respWorkCenter = respWorkCenter;
  }

  public String getUpdtUserid() {
    return this.updtUserid;
  }

  public void setUpdtUserid(String updtUserid) {
    this.updtUserid = updtUserid;
  }

  public Date getTimeStamp() {
    return this.timeStamp;
  }

  public void setTimeStamp(Date timeStamp) {
    this.timeStamp = timeStamp;
  }

  public String getLastAction() {
    return this.lastAction;
  }

  public void setLastAction(String lastAction) {
    this.lastAction = lastAction;
  }

  /**
   * Returns false for null, and for objects that are not CaDescRespProcessId instances, before any
   * field is read.
   */
  public boolean equals(Object other) {
    if ((this == other)) {
      return true;
    }
    if ((other == null)) {
      return false;
    }
    if (!(other instanceof CaDescRespProcessId)) {
      return false;
    }
    CaDescRespProcessId castOther = (CaDescRespProcessId) other;

    // Each of the eleven fields must match, either as both null or as both non-null and equal;
    // evaluation stops at the first field that fails.
    return (((this.getCaId() == castOther.getCaId()) || ((this.getCaId() != null) && (castOther.getCaId() != null) && this.getCaId().equals(castOther.getCaId()))) && ((this.getProcessType() == castOther.getProcessType()) || ((this.getProcessType() != null) && (castOther.getProcessType() != null) && this.getProcessType().equals(castOther.getProcessType()))) && ((this.getRespLocationId() == castOther.getRespLocationId()) || ((this.getRespLocationId() != null) && (castOther.getRespLocationId() != null) && this.getRespLocationId().equals(castOther.getRespLocationId()))) && ((this.getRespLoc() == castOther.getRespLoc()) || ((this.getRespLoc() != null) && (castOther.getRespLoc() != null) && this.getRespLoc().equals(castOther.getRespLoc()))) && ((this.getRespDepartmentId() == castOther.getRespDepartmentId()) || ((this.getRespDepartmentId() != null) && (castOther.getRespDepartmentId() != null) && this.getRespDepartmentId().equals(castOther.getRespDepartmentId()))) && ((this.getRespDept() == castOther.getRespDept()) || ((this.getRespDept() != null) && (castOther.getRespDept() != null) && this.getRespDept().equals(castOther.getRespDept()))) && ((this.getRespCenterId() == castOther.getRespCenterId()) || ((this.getRespCenterId() != null) && (castOther.getRespCenterId() != null) && this.getRespCenterId().equals(castOther.getRespCenterId()))) && ((this.getRespWorkCenter() == castOther.getRespWorkCenter()) || ((this.getRespWorkCenter() != null) && (castOther.getRespWorkCenter() != null) && this.getRespWorkCenter().equals(castOther.getRespWorkCenter()))) && ((this.getUpdtUserid() == castOther.getUpdtUserid()) || ((this.getUpdtUserid() != null) && (castOther.getUpdtUserid() != null) && this.getUpdtUserid().equals(castOther.getUpdtUserid()))) && ((this.getTimeStamp() == castOther.getTimeStamp()) || ((this.getTimeStamp() != null) && (castOther.getTimeStamp() != null) && this.getTimeStamp().equals(castOther.getTimeStamp()))) && ((this.getLastAction() == castOther.getLastAction()) || ((this.getLastAction() != null) && (castOther.getLastAction() != null) && this.getLastAction().equals(castOther.getLastAction()))));
  }

  public int hashCode() {
    // Uses the same 17-then-37 fold over the same eleven fields that equals compares, so keys
    // equal under equals always give the same result; int overflow during the multiplications
    // simply wraps.
    int result = 17;

    result = 37 * result + ((getCaId() == null) ? 0 : this.getCaId().hashCode());
    result = 37 * result + ((getProcessType() == null) ? 0 : this.getProcessType().hashCode());
    result = 37 * result + ((getRespLocationId() == null) ? 0 : this.getRespLocationId().hashCode());
    result = 37 * result + ((getRespLoc() == null) ? 0 : this.getRespLoc().hashCode());
    result = 37 * result + ((getRespDepartmentId() == null) ? 0 : this.getRespDepartmentId().hashCode());
    result = 37 * result + ((getRespDept() == null) ? 0 : this.getRespDept().hashCode());
    result = 37 * result + ((getRespCenterId() == null) ? 0 : this.getRespCenterId().hashCode());
    result = 37 * result + ((getRespWorkCenter() == null) ? 0 : this.getRespWorkCenter().hashCode());
    result = 37 * result + ((getUpdtUserid() == null) ? 0 : this.getUpdtUserid().hashCode());
    // Date.hashCode is derived from the millisecond value, just as Date.equals compares it, so
    // equal timestamps add the same term.
    result = 37 * result + ((getTimeStamp() == null) ? 0 : this.getTimeStamp().hashCode());
    result = 37 * result + ((getLastAction() == null) ? 0 : this.getLastAction().hashCode());
    return result;
  }

}
