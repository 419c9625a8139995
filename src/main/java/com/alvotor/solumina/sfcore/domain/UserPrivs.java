/*
 * Links one account to one privilege. It holds its own id object beside direct references to the
 * Privs and User objects, plus audit fields. The id and the two references are set separately, and
 * nothing here keeps them in agreement, so changing one leaves the others as they were.
 */
package com.alvotor.solumina.sfcore.domain;

import java.util.Date;

public class UserPrivs implements java.io.Serializable {

  private UserPrivsId id;
  private Privs privs;
  /**
   * Shares the User instance passed in; that user's userPrivses set is not updated when this field
   * is set.
   */
  private User user;
  private String updtUserid;
  private Date timeStamp;

  public UserPrivs() {
  }

  public UserPrivs(final UserPrivsId id, final Privs privs, final User user, final String updtUserid,
    final Date timeStamp) {
    this.id = id;
    this.privs = privs;
    this.user = user;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
  }

  public UserPrivsId getId() {
    return this.id;
  }

  public void setId(final UserPrivsId id) {
    this.id = id;
  }

  public Privs getPrivs() {
    return this.privs;
  }

  public void setPrivs(final Privs privs) {
    this.privs = privs;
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
