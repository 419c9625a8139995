/*
 * Records one history entry for an account-privilege link as plain values. The account and
 * privilege are Strings, not User or Privs objects, so an entry does not depend on those objects.
 * Four history fields describe the change, and updtUserid and timeStamp copy the link's own audit
 * values.
 */
package com.alvotor.solumina.sfcore.domain;

import java.util.Date;

public class UserPrivsHist implements java.io.Serializable {

  private String histId;
  private Date histTimeStamp;
  private String histUserid;
  private String userid;
  /**
   * A plain String; nothing here checks that it names an existing privilege or that userid names
   * an existing account.
   */
  private String priv;
  private String updtUserid;
  private Date timeStamp;
  private String histAction;

  public UserPrivsHist() {
  }

  /**
   * Sets only the history fields; userid, priv, updtUserid and timeStamp stay null.
   */
  public UserPrivsHist(final String histId, final Date histTimeStamp, final String histUserid,
    final String histAction) {
    this.histId = histId;
    this.histTimeStamp = histTimeStamp;
    this.histUserid = histUserid;
    this.histAction = histAction;
  }

  /**
   * histAction comes last here but fourth in the short constructor. With six String parameters, a
   * shifted argument still compiles and lands in the wrong field.
   */
  public UserPrivsHist(final String histId, final Date histTimeStamp, final String histUserid,
    final String userid, final String priv, final String updtUserid, final Date timeStamp,
    final String histAction) {
    this.histId = histId;
    this.histTimeStamp = histTimeStamp;
    this.histUserid = histUserid;
    this.userid = userid;
    this.priv = priv;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.histAction = histAction;
  }

  public String getHistId() {
    return this.histId;
  }

  public void setHistId(final String histId) {
    this.histId = histId;
  }

  public Date getHistTimeStamp() {
    return this.histTimeStamp;
  }

  public void setHistTimeStamp(final Date histTimeStamp) {
    this.histTimeStamp = histTimeStamp;
  }

  public String getHistUserid() {
    return this.histUserid;
  }

  public void setHistUserid(final String histUserid) {
    this.histUserid = histUserid;
  }

  public String getUserid() {
    return this.userid;
  }

  public void setUserid(final String userid) {
    this.userid = userid;
  }

  public String getPriv() {
    return this.priv;
  }

  public void setPriv(final String priv) {
    this.priv = priv;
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

  public String getHistAction() {
    return this.histAction;
  }

  public void setHistAction(final String histAction) {
    this.histAction = histAction;
  }
}
