/*
 * Holds one task's values as a mutable Serializable bean. It carries an identifier, audit fields,
 * type, queue, priority, assignee, status, scheduled and rev start and end dates with their day
 * counts, notes and two Boolean flags. Data enters through the constructors or setters and leaves
 * through the getters. No method computes, validates or links one field to another.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Task
 *
 */
public class Task implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * the field set stays compatible. Changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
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
	/**
	 * Stored separately from schStartDate and schEndDate. Nothing here derives it from them or
	 * checks that they agree, and the same holds for revDays and the rev dates.
	 */
	private BigDecimal schDays;
	private Date revStartDate;
	private Date revEndDate;
	private BigDecimal revDays;
	private String notes;
	/**
	 * Both flags are Boolean objects, so each can be null, and unboxing a null one in a condition
	 * throws NullPointerException.
	 */
	private Boolean autoCompleteTaskFlag;
	private Boolean assignedFlag;

	public Task() {
	}

	/**
	 * Sets only the id and the two audit fields given. Every other field, including both flags,
	 * stays null until its setter runs.
	 */
	public Task(String taskId,String updtUserid, Date timeStamp) {
		this.taskId = taskId;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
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

	public Boolean getAutoCompleteTaskFlag() {
		return this.autoCompleteTaskFlag;
	}

	public void setAutoCompleteTaskFlag(Boolean autoCompleteTaskFlag) {
		this.autoCompleteTaskFlag = autoCompleteTaskFlag;
	}

	/**
	 * Returns null if setAssignedFlag was never called.
	 */
	public Boolean getAssignedFlag() {
		return assignedFlag;
	}

	public void setAssignedFlag(Boolean assignedFlag) {
		this.assignedFlag = assignedFlag;
	}

}
