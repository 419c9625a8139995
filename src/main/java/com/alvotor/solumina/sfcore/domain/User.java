/*
 * Holds an account: its id, password, status, type, audit fields, expiry and password-ageing
 * values, plus four associated collections. Each collection starts as an empty HashSet, and the
 * no-argument and five-argument constructors keep those. The full constructor replaces all four
 * with whatever references it receives, null included. Getters hand back the live sets, so adding
 * to or removing from a returned set changes this object directly, while setters swap in a whole
 * new set.
 */
package com.alvotor.solumina.sfcore.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class User implements java.io.Serializable {

  private String userid;
  /**
   * Stored and returned exactly as given; nothing here hashes, encodes or checks it.
   */
  private String password;
  private String accountStatus;
  private String accountType;
  private String updtUserid;
  private Date timeStamp;
  private Date expiryDate;
  private Date passwdChangeDate;
  /**
   * A day count held as BigDecimal, so equals treats 90 and 90.0 as different; compare with
   * compareTo. This class does no date arithmetic with it.
   */
  private BigDecimal passwdExpireDays;
  /**
   * Raw Set: no element type is enforced, so a wrong element only surfaces when a reader casts it.
   * Capacity 0 keeps an unused set small; it grows on the first add.
   */
  private Set passwdHists = new HashSet(0);
  private Set userPrivses = new HashSet(0);
  private Set userRoleses = new HashSet(0);
  private Set supplierUserses = new HashSet(0);

  public User() {
  }

  /**
   * Leaves password, the two dates and passwdExpireDays null, and keeps the four sets as their
   * empty defaults.
   */
  public User(final String userid, final String accountStatus, final String accountType,
    final String updtUserid, final Date timeStamp) {
    this.userid = userid;
    this.accountStatus = accountStatus;
    this.accountType = accountType;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
  }

  /**
   * accountType is fourth here, before updtUserid, while UserHist's full constructor puts it after
   * passwdChangeDate, so arguments copied across must be reordered. The sets are stored by
   * reference, not copied.
   */
  public User(final String userid, final String password, final String accountStatus,
    final String accountType, final String updtUserid, final Date timeStamp,
    final Date expiryDate, final Date passwdChangeDate, final BigDecimal passwdExpireDays,
    final Set passwdHists, final Set userPrivses, final Set userRoleses, final Set supplierUserses) {
    this.userid = userid;
    this.password = password;
    this.accountStatus = accountStatus;
    this.accountType = accountType;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.expiryDate = expiryDate;
    this.passwdChangeDate = passwdChangeDate;
    this.passwdExpireDays = passwdExpireDays;
    this.passwdHists = passwdHists;
    this.userPrivses = userPrivses;
    this.userRoleses = userRoleses;
    this.supplierUserses = supplierUserses;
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

  public String getAccountType() {
    return this.accountType;
  }

  public void setAccountType(final String accountType) {
    this.accountType = accountType;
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

  public BigDecimal getPasswdExpireDays() {
    return this.passwdExpireDays;
  }

  public void setPasswdExpireDays(final BigDecimal passwdExpireDays) {
    this.passwdExpireDays = passwdExpireDays;
  }

  public Set getPasswdHists() {
    return this.passwdHists;
  }

  public void setPasswdHists(final Set passwdHists) {
    this.passwdHists = passwdHists;
  }

  public Set getUserPrivses() {
    return this.userPrivses;
  }

  public void setUserPrivses(final Set userPrivses) {
    this.userPrivses = userPrivses;
  }

  public Set getUserRoleses() {
    return this.userRoleses;
  }

  public void setUserRoleses(final Set userRoleses) {
    this.userRoleses = userRoleses;
  }

  public Set getSupplierUserses() {
    return this.supplierUserses;
  }

  public void setSupplierUserses(final Set supplierUserses) {
    this.supplierUserses = supplierUserses;
  }
}
