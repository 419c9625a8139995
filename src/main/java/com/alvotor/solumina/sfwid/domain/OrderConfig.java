/*
 * Links an OrderConfigId key to a ConfigDef object and an OrderDesc object, and stores the update
 * user, time and last action as plain values. The key and both references are set independently,
 * so setId never updates configDef or orderDesc, and neither of those setters updates the key.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.ConfigDef;

import java.io.Serializable;
import java.util.Date;

/**
 * OrderConfig entity.
 */

public class OrderConfig implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * id bundles orderId and configId. OrderConfig objects themselves compare by identity, because
	 * only OrderConfigId overrides equals and hashCode.
	 */
	private OrderConfigId id;
	private ConfigDef configDef;
	private OrderDesc orderDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public OrderConfig() {
	}

	/** full constructor */
	public OrderConfig(OrderConfigId id, ConfigDef configDef, OrderDesc orderDesc,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.configDef = configDef;
		this.orderDesc = orderDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public OrderConfigId getId() {
		return this.id;
	}

	public void setId(OrderConfigId id) {
		this.id = id;
	}

	public ConfigDef getConfigDef() {
		return this.configDef;
	}

	public void setConfigDef(ConfigDef configDef) {
		this.configDef = configDef;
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
