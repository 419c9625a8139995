/*
 * Pairs an MmobjTaskId with a Task plus updtUserid, timeStamp and lastAction, storing each as
 * given. Equality is not overridden, so identity comparison applies even when two instances hold
 * equal MmobjTaskId values.
 */
package com.alvotor.solumina.sffnd.domain;

import java.util.Date;

public class MmobjTask implements java.io.Serializable {

	private MmobjTaskId id;
	private Task task;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public MmobjTask() {
	}

	/**
	 * The only argument constructor sets all five fields; nothing checks that task matches the
	 * taskId held inside id.
	 */
	public MmobjTask(MmobjTaskId id, Task task, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.task = task;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public MmobjTaskId getId() {
		return this.id;
	}

	public void setId(MmobjTaskId id) {
		this.id = id;
	}

	public Task getTask() {
		return this.task;
	}

	public void setTask(Task task) {
		this.task = task;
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
