/*
 * Names one user type, with audit fields, a lastAction value and two collections. Both sets start
 * as empty HashSets and stay that way through the no-argument and three-argument constructors. The
 * six-argument constructor or the setters replace them wholesale, null included. Getters return
 * the live sets, so changes made through them alter this object.
 */
package com.alvotor.solumina.sfcore.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class UserTypeDef implements java.io.Serializable {

  private String userType;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  /**
   * Raw Set: no element type is enforced, so a wrong element only surfaces when a reader casts it.
   */
  private Set users = new HashSet(0);
  private Set inplaceCfgDatas = new HashSet(0);

  public UserTypeDef() {
  }

  /**
   * lastAction stays null and both sets keep their empty defaults.
   */
  public UserTypeDef(final String userType, final String updtUserid, final Date timeStamp) {
    this.userType = userType;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
  }

  public UserTypeDef(final String userType, final String updtUserid, final Date timeStamp,
    final String lastAction, final Set users, final Set inplaceCfgDatas) {
    this.userType = userType;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    // Stores the caller's set itself, so later changes to that set show up here.
    this.users = users;
    this.inplaceCfgDatas = inplaceCfgDatas;
  }

  public String getUserType() {
    return this.userType;
  }

  public void setUserType(final String userType) {
    this.userType = userType;
  }

  public String getUpdtUserid() {
    return this.updtUserid;
  }

  public void setUpdtUserid(final String updtUserid) {
    this.updtUserid = updtUserid;
  }

  public Date getTimeStamp() {
    return this.timeStamp;
  }

  public void setTimeStamp(final Date timeStamp) {
    this.timeStamp = timeStamp;
  }

  public String getLastAction() {
    return this.lastAction;
  }

  public void setLastAction(final String lastAction) {
    this.lastAction = lastAction;
  }

  public Set getUsers() {
    return this.users;
  }

  public void setUsers(final Set users) {
    this.users = users;
  }

  public Set getInplaceCfgDatas() {
    return this.inplaceCfgDatas;
  }

  public void setInplaceCfgDatas(final Set inplaceCfgDatas) {
    this.inplaceCfgDatas = inplaceCfgDatas;
  }
}
