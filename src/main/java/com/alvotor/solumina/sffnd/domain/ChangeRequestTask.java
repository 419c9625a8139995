/*
 * Links a Task to a ChangeRequest and records who last changed the link, when, and with what
 * action. All members are plain get and set properties with no checks.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfpl.domain.ChangeRequest;

import java.io.Serializable;
import java.util.Date;

public class ChangeRequestTask implements Serializable {

	/**
	 * Written only by setTaskId, since neither the constructor nor setTask touches it, so it does
	 * not follow the task object.
	 */
	private String taskId;
	private Task task;
	private ChangeRequest changeRequest;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public ChangeRequestTask() {
	}

	/**
	 * Leaves taskId null and takes every other field from its arguments.
	 */
	public ChangeRequestTask(Task task, ChangeRequest changeRequest, String updtUserid, Date timeStamp,
			String lastAction) {
		this.task = task;
		this.changeRequest = changeRequest;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getTaskId() {
		return this.taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public Task getTask() {
		return this.task;
	}

	/**
	 * Replaces only the task reference, and whatever is in taskId stays as it was.
	 */
	public void setTask(Task task) {
		this.task = task;
	}

	public ChangeRequest getChangeRequest() {
		return this.changeRequest;
	}

	public void setChangeRequest(ChangeRequest changeRequest) {
		this.changeRequest = changeRequest;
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
