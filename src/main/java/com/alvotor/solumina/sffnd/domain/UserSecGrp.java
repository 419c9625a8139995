/*
 * Links a User to a security group under a composite UserSecGrpId, with a default-on-create flag,
 * an effective date range and update metadata, and exposes this through the UserSecurityGroup
 * interface. The interface getters getSecurityGroup and getUserid read through the id instead of
 * keeping their own copies, so the id must be set before they are called. existsInDataBase decides
 * stored-or-new from timeStamp alone.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.user.integration.UserSecurityGroup;

import java.io.Serializable;
import java.util.Date;

public class UserSecGrp implements Serializable, UserSecurityGroup {

  private UserSecGrpId id;
  private User user;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  private Boolean defaultOnCreateFlag;
  private Date effectiveStartDate;
  private Date effectiveEndDate;

  /**
   * Returns true exactly when timeStamp is non-null, so a new instance must keep timeStamp null to
   * count as not yet stored. The no-argument constructor does that; both full constructors take
   * timeStamp from the caller.
   */
  public boolean existsInDataBase() {
    if (timeStamp == null) {
      return false;
    }
    else {
      return true;
    }
  }

  public UserSecGrp() {
  }

  /**
   * Leaves effectiveEndDate null. Use the eight-argument form or setEffectiveEndDate to give the
   * range an end.
   */
  public UserSecGrp(UserSecGrpId id, User user, String updtUserid, Date timeStamp, String lastAction, Boolean defaultOnCreateFlag, Date effectiveStartDate) {
    this.id = id;
    this.user = user;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.defaultOnCreateFlag = defaultOnCreateFlag;
    this.effectiveStartDate = effectiveStartDate;
  }

  public UserSecGrp(UserSecGrpId id, User user, String updtUserid, Date timeStamp, String lastAction, Boolean defaultOnCreateFlag, Date effectiveStartDate, Date effectiveEndDate) {
    this.id = id;
    this.user = user;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.defaultOnCreateFlag = defaultOnCreateFlag;
    this.effectiveStartDate = effectiveStartDate;
    this.effectiveEndDate = effectiveEndDate;
  }

  public UserSecGrpId getId() {
    return this.id;
  }

  public void setId(UserSecGrpId id) {
    this.id = id;
  }

  public User getUser() {
    return this.user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  @Override
  public String getUpdtUserid() {
    return this.updtUserid;
  }

  public void setUpdtUserid(String updtUserid) {
    this.updtUserid = updtUserid;
  }

  @Override
  public Date getTimeStamp() {
    return this.timeStamp;
  }

  public void setTimeStamp(Date timeStamp) {
    this.timeStamp = timeStamp;
  }

  @Override
  public String getLastAction() {
    return this.lastAction;
  }

  public void setLastAction(String lastAction) {
    this.lastAction = lastAction;
  }

  public Boolean getDefaultOnCreateFlag() {
    return this.defaultOnCreateFlag;
  }

  public void setDefaultOnCreateFlag(Boolean defaultOnCreateFlag) {
    this.defaultOnCreateFlag = defaultOnCreateFlag;
  }

  @Override
  public Date getEffectiveStartDate() {
    return this.effectiveStartDate;
  }

  public void setEffectiveStartDate(Date effectiveStartDate) {
    this.effectiveStartDate = effectiveStartDate;
  }

  @Override
  public Date getEffectiveEndDate() {
    return this.effectiveEndDate;
  }

  public void setEffectiveEndDate(Date effectiveEndDate) {
    this.effectiveEndDate = effectiveEndDate;
  }

  @Override
  public String getSecurityGroup() {
	  // Throws NullPointerException when id is null, as after the no-argument constructor before
	  // setId is called. getUserid below has the same precondition.
	  return id.getSecurityGroup();
  }

  @Override
  public String getUserid() {
	  return id.getUserid();
  }

}
