/*
 * Records an allowed link between two queue types: a composite key of from and to type codes, the
 * two QueueTypeDef objects for the same ends, and audit fields for the last update. The key
 * strings and the two objects are set separately, and nothing here checks that they name the same
 * types.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * CommQueues entity.
 */
public class CommQueues implements Serializable {

	// Fields    

	private CommQueuesId id;
	/**
	 * In the fields and in both constructors the to end comes before the from end, while
	 * CommQueuesId takes the from type first, so passing arguments in the wrong order swaps the
	 * two ends without any error.
	 */
	private QueueTypeDef queueTypeDefByToQueueType;
	private QueueTypeDef queueTypeDefByFromQueueType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public CommQueues() {
	}

	/** minimal constructor */
	public CommQueues(CommQueuesId id, QueueTypeDef queueTypeDefByToQueueType,
			QueueTypeDef queueTypeDefByFromQueueType, String updtUserid,
			Date timeStamp) {
		// Leaves lastAction null, and the full constructor below differs only in also setting it.
		this.id = id;
		this.queueTypeDefByToQueueType = queueTypeDefByToQueueType;
		this.queueTypeDefByFromQueueType = queueTypeDefByFromQueueType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/** full constructor */
	public CommQueues(CommQueuesId id, QueueTypeDef queueTypeDefByToQueueType,
			QueueTypeDef queueTypeDefByFromQueueType, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.queueTypeDefByToQueueType = queueTypeDefByToQueueType;
		this.queueTypeDefByFromQueueType = queueTypeDefByFromQueueType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public CommQueuesId getId() {
		return this.id;
	}

	/**
	 * Replaces the key object, and because CommQueuesId has setters, changing its fields after
	 * this call also changes this record's key.
	 */
	public void setId(CommQueuesId id) {
		this.id = id;
	}

	public QueueTypeDef getQueueTypeDefByToQueueType() {
		return this.queueTypeDefByToQueueType;
	}

	public void setQueueTypeDefByToQueueType(
			QueueTypeDef queueTypeDefByToQueueType) {
		this.queueTypeDefByToQueueType = queueTypeDefByToQueueType;
	}

	public QueueTypeDef getQueueTypeDefByFromQueueType() {
		return this.queueTypeDefByFromQueueType;
	}

	public void setQueueTypeDefByFromQueueType(
			QueueTypeDef queueTypeDefByFromQueueType) {
		this.queueTypeDefByFromQueueType = queueTypeDefByFromQueueType;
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
