/*
 * Holds one history entry for a user's security group assignment. histId, histUserid,
 * histTimeStamp and histAction describe the entry, and the other eight fields repeat the
 * assignment's values. UserSecGrp keeps userid and securityGroup inside its UserSecGrpId and links
 * a User object; this class stores both as plain strings, so no id object or User is needed to
 * read them. It is a serializable bean with no logic: each accessor reads or overwrites one field,
 * and Dates are kept as the caller's references, not copies.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UserSecGrpHist implements Serializable {


	private static final long serialVersionUID = 1L;
private BigDecimal histId;
  private String histUserid;
  private Date histTimeStamp;
  private String histAction;
  private String userid;
  private String securityGroup;
  /**
   * A Boolean object rather than a boolean, so it can be null, as it is after the four-argument
   * constructor. Unboxing it into a boolean while it is null throws NullPointerException.
   */
  private Boolean defaultOnCreateFlag;
  private Date effectiveStartDate;
  private Date effectiveEndDate;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;

  public UserSecGrpHist() {
  }

	
  /**
   * Sets only the hist fields. All eight copied values, including both effective dates, stay null.
   */
  public UserSecGrpHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
    this.histId = histId;
    this.histUserid = histUserid;
    this.histTimeStamp = histTimeStamp;
    this.histAction = histAction;
  }
  /**
   * Twelve arguments in field order. Several neighbours share a type, such as userid and
   * securityGroup or the two effective dates, so a swapped pair compiles without error.
   */
  public UserSecGrpHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String userid, String securityGroup, Boolean defaultOnCreateFlag, Date effectiveStartDate, Date effectiveEndDate, String updtUserid, Date timeStamp, String lastAction) {
    this.histId = histId;
    this.histUserid = histUserid;
    this.histTimeStamp = histTimeStamp;
    this.histAction = histAction;
    this.userid = userid;
    this.securityGroup = securityGroup;
    this.defaultOnCreateFlag = defaultOnCreateFlag;
    this.effectiveStartDate = effectiveStartDate;
    this.effectiveEndDate = effectiveEndDate;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }
   
  public BigDecimal getHistId() {
    return this.histId;
  }
  
  public void setHistId(BigDecimal histId) {
    this.histId = histId;
  }
  public String getHistUserid() {
    return this.histUserid;
  }
  
  public void setHistUserid(String histUserid) {
    this.histUserid = histUserid;
  }
  public Date getHistTimeStamp() {
    return this.histTimeStamp;
  }
  
  public void setHistTimeStamp(Date histTimeStamp) {
    this.histTimeStamp = histTimeStamp;
  }
  public String getHistAction() {
    return this.histAction;
  }
  
  public void setHistAction(String histAction) {
    this.histAction = histAction;
  }
  public String getUserid() {
    return this.userid;
  }
  
  public void setUserid(String userid) {
    this.userid = userid;
  }
  public String getSecurityGroup() {
    return this.securityGroup;
  }
  
  public void setSecurityGroup(String securityGroup) {
    this.securityGroup = securityGroup;
  }
  public Boolean getDefaultOnCreateFlag() {
    return this.defaultOnCreateFlag;
  }
  
  public void setDefaultOnCreateFlag(Boolean defaultOnCreateFlag) {
    this.defaultOnCreateFlag = defaultOnCreateFlag;
  }
  public Date getEffectiveStartDate() {
    return this.effectiveStartDate;
  }
  
  public void setEffectiveStartDate(Date effectiveStartDate) {
    this.effectiveStartDate = effectiveStartDate;
  }
  public Date getEffectiveEndDate() {
    return this.effectiveEndDate;
  }
  
  public void setEffectiveEndDate(Date effectiveEndDate) {
    this.effectiveEndDate = effectiveEndDate;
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



}
