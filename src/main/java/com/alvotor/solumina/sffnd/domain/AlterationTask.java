/*
 * Links a task id with AlterationDesc, Task and OrderDesc objects, plus the user, timestamp and
 * last action of its latest change, as a serializable bean. The seven-argument constructor fills
 * every field at once, and setters replace single fields.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfwid.domain.AlterationDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.Serializable;
import java.util.Date;

public class AlterationTask implements Serializable {


	/**
	 * taskId and task are set independently; nothing here keeps the id equal to any value held by
	 * the Task object.
	 */
	private String taskId;
	/**
	 * Object references are stored as given, so the linked objects are shared with the caller
	 * rather than copied.
	 */
	private AlterationDesc alterationDesc;
	private Task task;
	private OrderDesc orderDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	/**
	 * Leaves every field null, including the three object links.
	 */
	public AlterationTask() {
	}

	public AlterationTask(String taskId,
			AlterationDesc alterationDesc, Task task, OrderDesc orderDesc,
			String updtUserid, Date timeStamp, String lastAction) {
		this.taskId = taskId;
		this.alterationDesc = alterationDesc;
		this.task = task;
		this.orderDesc = orderDesc;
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

	
	public AlterationDesc getAlterationDesc() {
		return this.alterationDesc;
	}

	public void setAlterationDesc(AlterationDesc alterationDesc) {
		this.alterationDesc = alterationDesc;
	}

	
	public Task getTask() {
		return this.task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	
	public OrderDesc getOrderDesc() {
		return this.orderDesc;
	}

	public void setOrderDesc(OrderDesc orderDesc) {
		this.orderDesc = orderDesc;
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
