/*
 * Stores a last-filter string for one context, order and user as a serializable bean. It is keyed
 * by a LastFilterContextId and linked to an OrderDesc, with update user, time stamp and last
 * action fields. Values go in through a constructor or setters and come out through getters with
 * no checks.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

public class LastFilterContext implements Serializable {

	/**
	 * The composite key also carries an order id, and nothing here keeps that id in step with
	 * orderDesc.
	 */
	private LastFilterContextId id;
	private OrderDesc orderDesc;
	private String lastFilter;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public LastFilterContext() {
	}

	/**
	 * Leaves lastFilter null; use the six-argument constructor or setLastFilter to store one.
	 */
	public LastFilterContext(LastFilterContextId id, OrderDesc orderDesc,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.orderDesc = orderDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public LastFilterContext(LastFilterContextId id, OrderDesc orderDesc,
			String lastFilter, String updtUserid, Date timeStamp,
			String lastAction) {
		this.id = id;
		this.orderDesc = orderDesc;
		this.lastFilter = lastFilter;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public LastFilterContextId getId() {
		return this.id;
	}

	public void setId(LastFilterContextId id) {
		this.id = id;
	}

	public OrderDesc getOrderDesc() {
		return this.orderDesc;
	}

	public void setOrderDesc(OrderDesc orderDesc) {
		this.orderDesc = orderDesc;
	}

	public String getLastFilter() {
		return this.lastFilter;
	}

	public void setLastFilter(String lastFilter) {
		this.lastFilter = lastFilter;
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

	/**
	 * Stored by reference, so later changes to the passed Date show through getTimeStamp.
	 */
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
