/*
 * Holds one history entry for an account: four history fields describing the change (id, time
 * stamp, acting user, action) and a flat copy of the account's scalar values. Unlike User, it
 * keeps none of the account's collections. The four-argument constructor sets only the history
 * fields and leaves the account copy null, while the full constructor sets all thirteen fields.
 */
package com.alvotor.solumina.sfcore.domain;

import java.math.BigDecimal;
import java.util.Date;

public class UserHist implements java.io.Serializable {

  private String histId;
  private Date histTimeStamp;
  /**
   * Kept apart from userid and updtUserid; the three are assigned independently and may differ.
   */
  private String histUserid;
  private String histAction;
  private String userid;
  /**
   * Stored as given, as in User; nothing here transforms it.
   */
  private String password;
  private String accountStatus;
  private String updtUserid;
  private Date timeStamp;
  private Date expiryDate;
  private Date passwdChangeDate;
  private String accountType;
  /**
   * BigDecimal, so 90 and 90.0 are unequal under equals; use compareTo when comparing with the
   * account's value.
   */
  private BigDecimal passwdExpireDays;

  public UserHist() {
  }

  public UserHist(final String histId, final Date histTimeStamp, final String histUserid,
    final String histAction) {
    this.histId = histId;
    this.histTimeStamp = histTimeStamp;
    this.histUserid = histUserid;
    this.histAction = histAction;
  }

  /**
   * Argument order differs from User's full constructor: updtUserid follows accountStatus
   * directly, and accountType comes after passwdChangeDate. Because most parameters are Strings or
   * Dates, a mismatched order still compiles and silently puts values in the wrong fields.
   */
  public UserHist(final String histId, final Date histTimeStamp, final String histUserid,
    final String histAction, final String userid, final String password, final String accountStatus,
    final String updtUserid, final Date timeStamp, final Date expiryDate,
    final Date passwdChangeDate, final String accountType, final BigDecimal passwdExpireDays) {
    this.histId = histId;
    this.histTimeStamp = histTimeStamp;
    this.histUserid = histUserid;
    this.histAction = histAction;
    this.userid = userid;
    this.password = password;
    this.accountStatus = accountStatus;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.expiryDate = expiryDate;
    this.passwdChangeDate = passwdChangeDate;
    this.accountType = accountType;
    this.passwdExpireDays = passwdExpireDays;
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

  public String getHistAction() {
    return this.histAction;
  }

  public void setHistAction(final String histAction) {
    this.histAction = histAction;
  }

  public String getUserid() {
    return this.userid;
  }

  public void setUserid(final String userid) {
    this.userid = userid;
  }

  public String getPassword() {
    return this.password;
  }

  public void setPassword(final String password) {
    this.password = password;
  }

  public String getAccountStatus() {
    return this.accountStatus;
  }

  public void setAccountStatus(final String accountStatus) {
    this.accountStatus = accountStatus;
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

  public Date getExpiryDate() {
    return this.expiryDate;
  }

  public void setExpiryDate(final Date expiryDate) {
    this.expiryDate = expiryDate;
  }

  public Date getPasswdChangeDate() {
    return this.passwdChangeDate;
  }

  public void setPasswdChangeDate(final Date passwdChangeDate) {
    this.passwdChangeDate = passwdChangeDate;
  }

  public String getAccountType() {
    return this.accountType;
  }

  public void setAccountType(final String accountType) {
    this.accountType = accountType;
  }

  public BigDecimal getPasswdExpireDays() {
    return this.passwdExpireDays;
  }

  public void setPasswdExpireDays(final BigDecimal passwdExpireDays) {
    this.passwdExpireDays = passwdExpireDays;
  }
}
