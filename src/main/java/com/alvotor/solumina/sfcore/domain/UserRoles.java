/*
 * Links one account to one role. It holds its own id object beside direct references to the Roles
 * and User objects, plus audit fields. The id and the two references are set separately, and
 * nothing here keeps them in agreement, so changing one leaves the others as they were.
 */
package com.alvotor.solumina.sfcore.domain;

import java.util.Date;

public class UserRoles implements java.io.Serializable {

  private UserRolesId id;
  private Roles roles;
  /**
   * Shares the User instance passed in; that user's userRoleses set is not updated when this field
   * is set.
   */
  private User user;
  private String updtUserid;
  private Date timeStamp;

  public UserRoles() {
  }

  public UserRoles(final UserRolesId id, final Roles roles, final User user,
    final String updtUserid, final Date timeStamp) {
    this.id = id;
    this.roles = roles;
    this.user = user;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
  }

  public UserRolesId getId() {
    return this.id;
  }

  public void setId(final UserRolesId id) {
    this.id = id;
  }

  public Roles getRoles() {
    return this.roles;
  }

  public void setRoles(final Roles roles) {
    this.roles = roles;
  }

  public User getUser() {
    return this.user;
  }

  public void setUser(final User user) {
    this.user = user;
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
}
