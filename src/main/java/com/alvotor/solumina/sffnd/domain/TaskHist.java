/*
 * Holds a mutable Serializable record that pairs four hist-prefixed fields (histId, histUserid,
 * histTimeStamp, histAction) with the same task fields as Task, minus assignedFlag. Values come in
 * through the three constructors or the setters and go out through the getters. No method copies
 * from a Task, computes or validates. Code moving values between Task and TaskHist must copy each
 * field itself, and assignedFlag has no place to go here.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Task Hist - Task History
 *
 */
public class TaskHist implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * histId is a BigDecimal, unlike the String taskId. The class does not generate it, so the
   * caller must supply it.
   */
  private BigDecimal histId;
  private String histUserid;
  private Date histTimeStamp;
  private String histAction;
  /**
   * From here on the fields match Task's by name and type, so the getters and setters line up one
   * to one with Task's.
   */
  private String taskId;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  private String taskType;
  private String queueType;
  private String queueId;
  private String priority;
  private String assignedToUserid;
  private String status;
  private Date schStartDate;
  private Date schEndDate;
  private BigDecimal schDays;
  private Date revStartDate;
  private Date revEndDate;
  private BigDecimal revDays;
  private String notes;
  /**
   * Neither argument constructor assigns this flag, so only setAutoCompleteTaskFlag gives it a
   * value.
   */
  private Boolean autoCompleteTaskFlag;

  public TaskHist() {
  }

  /**
   * Sets only the four hist fields; every task field stays null.
   */
  public TaskHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
    this.histId = histId;
    this.histUserid = histUserid;
    this.histTimeStamp = histTimeStamp;
    this.histAction = histAction;
  }

  /**
   * Takes the four hist fields, then the task fields in declaration order, and stores each
   * argument as given without checks. autoCompleteTaskFlag has no parameter and stays null.
   */
  public TaskHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String taskId,
      String updtUserid, Date timeStamp, String lastAction, String taskType, String queueType, String queueId,
      String priority, String assignedToUserid, String status, Date schStartDate, Date schEndDate, BigDecimal schDays,
      Date revStartDate, Date revEndDate, BigDecimal revDays, String notes) {
    this.histId = histId;
    this.histUserid = histUserid;
    this.histTimeStamp = histTimeStamp;
    this.histAction = histAction;
    this.taskId = taskId;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.taskType = taskType;
    this.queueType = queueType;
    this.queueId = queueId;
    this.priority = priority;
    this.assignedToUserid = assignedToUserid;
    this.status = status;
    this.schStartDate = schStartDate;
    this.schEndDate = schEndDate;
    this.schDays = schDays;
    this.revStartDate = revStartDate;
    this.revEndDate = revEndDate;
    this.revDays = revDays;
    this.notes = notes;
  }

  /**
   * Returns the stored BigDecimal. BigDecimal is immutable, so the caller cannot alter this
   * record's value through it.
   */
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

  /**
   * Returns the stored Date itself, so setTime on the result changes this record. The other Date
   * getters behave the same way.
   */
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

  public String getTaskId() {
    return this.taskId;
  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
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

  public String getTaskType() {
    return this.taskType;
  }

  public void setTaskType(String taskType) {
    this.taskType = taskType;
  }

  public String getQueueType() {
    return this.queueType;
  }

  public void setQueueType(String queueType) {
    this.queueType = queueType;
  }

  public String getQueueId() {
    return this.queueId;
  }

  public void setQueueId(String queueId) {
    this.queueId = queueId;
  }

  public String getPriority() {
    return this.priority;
  }

  public void setPriority(String priority) {
    this.priority = priority;
  }

  public String getAssignedToUserid() {
    return this.assignedToUserid;
  }

  public void setAssignedToUserid(String assignedToUserid) {
    this.assignedToUserid = assignedToUserid;
  }

  public String getStatus() {
    return this.status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Date getSchStartDate() {
    return this.schStartDate;
  }

  public void setSchStartDate(Date schStartDate) {
    this.schStartDate = schStartDate;
  }

  public Date getSchEndDate() {
    return this.schEndDate;
  }

  public void setSchEndDate(Date schEndDate) {
    this.schEndDate = schEndDate;
  }

  public BigDecimal getSchDays() {
    return this.schDays;
  }

  public void setSchDays(BigDecimal schDays) {
    this.schDays = schDays;
  }

  public Date getRevStartDate() {
    return this.revStartDate;
  }

  public void setRevStartDate(Date revStartDate) {
    this.revStartDate = revStartDate;
  }

  public Date getRevEndDate() {
    return this.revEndDate;
  }

  public void setRevEndDate(Date revEndDate) {
    this.revEndDate = revEndDate;
  }

  public BigDecimal getRevDays() {
    return this.revDays;
  }

  public void setRevDays(BigDecimal revDays) {
    this.revDays = revDays;
  }

  public String getNotes() {
    return this.notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

/**
 * Returns null unless setAutoCompleteTaskFlag ran, since no constructor fills it.
 */
public Boolean getAutoCompleteTaskFlag() {
	return autoCompleteTaskFlag;
}

public void setAutoCompleteTaskFlag(Boolean autoCompleteTaskFlag) {
	this.autoCompleteTaskFlag = autoCompleteTaskFlag;
}

}
