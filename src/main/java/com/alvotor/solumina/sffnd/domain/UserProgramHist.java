/*
 * Holds one history entry for a user-to-program link. histId, histUserid, histTimeStamp and
 * histAction describe the entry itself. userid, program, updtUserid, timeStamp and lastAction
 * carry string and date copies of the link's values, not object references. It is a serializable
 * bean with no logic; every accessor reads or overwrites one field.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UserProgramHist implements Serializable {


	private static final long serialVersionUID = 1L;
private BigDecimal histId;
  private String histUserid;
  private Date histTimeStamp;
  private String histAction;
  private String userid;
  /**
   * Kept as a String code. UserProgram, by contrast, holds a ProgramDef object and a
   * UserDefinition.
   */
  private String program;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;

  public UserProgramHist() {
  }

	
  /**
   * Fills only the four hist fields; the copied link fields stay null until set.
   */
  public UserProgramHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
    this.histId = histId;
    this.histUserid = histUserid;
    this.histTimeStamp = histTimeStamp;
    this.histAction = histAction;
  }
  /**
   * Arguments follow field order. histUserid, userid and updtUserid are all Strings, so a swapped
   * pair still compiles.
   */
  public UserProgramHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String userid, String program, String updtUserid, Date timeStamp, String lastAction) {
    this.histId = histId;
    this.histUserid = histUserid;
    this.histTimeStamp = histTimeStamp;
    this.histAction = histAction;
    this.userid = userid;
    this.program = program;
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
  public String getProgram() {
    return this.program;
  }
  
  public void setProgram(String program) {
    this.program = program;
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
