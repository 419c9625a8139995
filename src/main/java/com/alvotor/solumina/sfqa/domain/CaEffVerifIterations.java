/*
 * Holds one CaEffVerifIterations entry tied to a CaDesc and keyed by a CaEffVerifIterationsId. It
 * has three separate audit groups: the general updtUserid, timeStamp and lastAction;
 * effVerifUpdtUserid with effVerifTimeStamp; and effVerifResultUpdtUserid with
 * effVerifResultTimeStamp. The remaining fields are a due date, instruction text, assignee id,
 * result text and complete date. Every method reads or writes one field with no checks, so callers
 * decide which audit group to stamp and when.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Equality is object identity, because no equals or hashCode is declared; compare instances by
 * getId() where key equality is meant.
 */
public class CaEffVerifIterations
implements Serializable {
  private CaEffVerifIterationsId id;
  /**
   * The CaDesc reference is set independently of id, and nothing here keeps the two consistent.
   */
  private CaDesc                 caDesc;
  private String                 updtUserid;
  private Date                   timeStamp;
  private String                 lastAction;
  /**
   * This name uses effVerify while the other fields use effVerif, and its accessors follow it as
   * getEffVerifyDueDate and setEffVerifyDueDate, so callers must use that spelling.
   */
  private Date                   effVerifyDueDate;
  private String                 effVerifInstruction;
  private String                 effVerifAssigneeId;
  private String                 effVerifResult;
  private String                 effVerifUpdtUserid;
  private Date                   effVerifTimeStamp;
  /**
   * The result audit pair is separate from effVerifUpdtUserid and effVerifTimeStamp; setting
   * effVerifResult stamps neither pair, so callers must set them explicitly.
   */
  private String                 effVerifResultUpdtUserid;
  private Date                   effVerifResultTimeStamp;
  private Date                   effVerifCompleteDate;

  /**
   * Leaves all fourteen fields null, to be filled through setters.
   */
  public CaEffVerifIterations() {
  }

  /**
   * Fills the key, CaDesc, the general audit group and the effVerif audit pair; the due date,
   * instruction, assignee, result, result audit pair and complete date stay null.
   */
  public CaEffVerifIterations(CaEffVerifIterationsId id,
                              CaDesc caDesc,
                              String updtUserid,
                              Date timeStamp,
                              String lastAction,
                              String effVerifUpdtUserid,
                              Date effVerifTimeStamp) {
    this.id = id;
    this.caDesc = caDesc;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.effVerifUpdtUserid = effVerifUpdtUserid;
    this.effVerifTimeStamp = effVerifTimeStamp;
  }

  /**
   * Fills all fourteen fields in declaration order; the String user-id arguments and the five Date
   * arguments share types, so swapping two compiles and silently misplaces values.
   */
  public CaEffVerifIterations(CaEffVerifIterationsId id,
                              CaDesc caDesc,
                              String updtUserid,
                              Date timeStamp,
                              String lastAction,
                              Date effVerifyDueDate,
                              String effVerifInstruction,
                              String effVerifAssigneeId,
                              String effVerifResult,
                              String effVerifUpdtUserid,
                              Date effVerifTimeStamp,
                              String effVerifResultUpdtUserid,
                              Date effVerifResultTimeStamp,
                              Date effVerifCompleteDate) {
    this.id = id;
    this.caDesc = caDesc;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.effVerifyDueDate = effVerifyDueDate;
    this.effVerifInstruction = effVerifInstruction;
    this.effVerifAssigneeId = effVerifAssigneeId;
    this.effVerifResult = effVerifResult;
    this.effVerifUpdtUserid = effVerifUpdtUserid;
    this.effVerifTimeStamp = effVerifTimeStamp;
    this.effVerifResultUpdtUserid = effVerifResultUpdtUserid;
    this.effVerifResultTimeStamp = effVerifResultTimeStamp;
    this.effVerifCompleteDate = effVerifCompleteDate;
  }

  /**
   * Returns the stored key instance itself, so changes made through it affect this entry.
   */
  public CaEffVerifIterationsId getId() {
    return this.id;
  }

  public void setId(CaEffVerifIterationsId id) {
    this.id = id;
  }

  public CaDesc getCaDesc() {
    return this.caDesc;
  }

  public void setCaDesc(CaDesc caDesc) {
    this.caDesc = caDesc;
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

  public Date getEffVerifyDueDate() {
    return this.effVerifyDueDate;
  }

  public void setEffVerifyDueDate(Date effVerifyDueDate) {
    this.effVerifyDueDate = effVerifyDueDate;
  }

  public String getEffVerifInstruction() {
    return this.effVerifInstruction;
  }

  public void setEffVerifInstruction(String effVerifInstruction) {
    this.effVerifInstruction = effVerifInstruction;
  }

  public String getEffVerifAssigneeId() {
    return this.effVerifAssigneeId;
  }

  public void setEffVerifAssigneeId(String effVerifAssigneeId) {
    this.effVerifAssigneeId = effVerifAssigneeId;
  }

  public String getEffVerifResult() {
    return this.effVerifResult;
  }

  /**
   * Stores the result text as given; nothing here sets effVerifCompleteDate or the result audit
   * pair along with it.
   */
  public void setEffVerifResult(String effVerifResult) {
    this.effVerifResult = effVerifResult;
  }

  public String getEffVerifUpdtUserid() {
    return this.effVerifUpdtUserid;
  }

  public void setEffVerifUpdtUserid(String effVerifUpdtUserid) {
    this.effVerifUpdtUserid = effVerifUpdtUserid;
  }

  public Date getEffVerifTimeStamp() {
    return this.effVerifTimeStamp;
  }

  public void setEffVerifTimeStamp(Date effVerifTimeStamp) {
    this.effVerifTimeStamp = effVerifTimeStamp;
  }

  public String getEffVerifResultUpdtUserid() {
    return this.effVerifResultUpdtUserid;
  }

  public void setEffVerifResultUpdtUserid(String effVerifResultUpdtUserid) {
    this.effVerifResultUpdtUserid = effVerifResultUpdtUserid;
  }

  public Date getEffVerifResultTimeStamp() {
    return this.effVerifResultTimeStamp;
  }

  public void setEffVerifResultTimeStamp(Date effVerifResultTimeStamp) {
    this.effVerifResultTimeStamp = effVerifResultTimeStamp;
  }

  public Date getEffVerifCompleteDate() {
    return this.effVerifCompleteDate;
  }

  /**
   * The completion Date is kept by reference, so a later change to the caller's Date instance also
   * changes this entry.
   */
  public void setEffVerifCompleteDate(Date effVerifCompleteDate) {
    this.effVerifCompleteDate = effVerifCompleteDate;
  }
}
