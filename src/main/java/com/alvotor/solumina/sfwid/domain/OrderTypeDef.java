/*
 * Holds the thirteen settings of one order type as a mutable bean with no behaviour of its own.
 * Each field is read and written through its getter and setter. The two argument constructors
 * differ only in that the shorter one leaves defaultDiscDocType, defaultDiscType,
 * defaultDiscWorkFlow and lienNumGenName null.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable with no declared serialVersionUID and no equals or hashCode override. Changing the
 * fields therefore alters the derived stream version, and two instances compare equal only when
 * they are the same object.
 */
public class OrderTypeDef implements Serializable {

	private String orderType;
	private String defaultDiscDocType;
	private String defaultDiscType;
	private String defaultDiscWorkFlow;
	private String updtUserid;
	/**
	 * This is the only field that is not a String. It is stored and returned by reference, so
	 * changing the Date a caller passed in also changes this record.
	 */
	private Date timeStamp;
	private String lastAction;
	private String lienNumGenName;
	private String lienWoStopType;
	private String lienWoInheritedStopType;
	private String lienDiscStopType;
	private String lienDiscInheritedStopType;
	private String lienIoInheritedStopType;

	public OrderTypeDef() {
	}

	/**
	 * Skips the three defaultDisc values and lienNumGenName, which stay null until set. Every
	 * parameter except timeStamp is a String, so an argument in the wrong position is not caught
	 * by the compiler.
	 */
	public OrderTypeDef(String orderType, String updtUserid, Date timeStamp, String lastAction, String lienWoStopType,
			String lienWoInheritedStopType, String lienDiscStopType, String lienDiscInheritedStopType,
			String lienIoInheritedStopType) {
		this.orderType = orderType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.lienWoStopType = lienWoStopType;
		this.lienWoInheritedStopType = lienWoInheritedStopType;
		this.lienDiscStopType = lienDiscStopType;
		this.lienDiscInheritedStopType = lienDiscInheritedStopType;
		this.lienIoInheritedStopType = lienIoInheritedStopType;
	}

	/**
	 * Sets all thirteen fields. To move a call from the nine-argument form to this one, insert the
	 * three defaultDisc values after orderType and lienNumGenName after lastAction; the trailing
	 * lien arguments keep their order.
	 */
	public OrderTypeDef(String orderType, String defaultDiscDocType, String defaultDiscType, String defaultDiscWorkFlow,
			String updtUserid, Date timeStamp, String lastAction, String lienNumGenName, String lienWoStopType,
			String lienWoInheritedStopType, String lienDiscStopType, String lienDiscInheritedStopType,
			String lienIoInheritedStopType) {
		this.orderType = orderType;
		this.defaultDiscDocType = defaultDiscDocType;
		this.defaultDiscType = defaultDiscType;
		this.defaultDiscWorkFlow = defaultDiscWorkFlow;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.lienNumGenName = lienNumGenName;
		this.lienWoStopType = lienWoStopType;
		this.lienWoInheritedStopType = lienWoInheritedStopType;
		this.lienDiscStopType = lienDiscStopType;
		this.lienDiscInheritedStopType = lienDiscInheritedStopType;
		this.lienIoInheritedStopType = lienIoInheritedStopType;
	}

	public String getOrderType() {
		return this.orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getDefaultDiscDocType() {
		return this.defaultDiscDocType;
	}

	public void setDefaultDiscDocType(String defaultDiscDocType) {
		this.defaultDiscDocType = defaultDiscDocType;
	}

	public String getDefaultDiscType() {
		return this.defaultDiscType;
	}

	public void setDefaultDiscType(String defaultDiscType) {
		this.defaultDiscType = defaultDiscType;
	}

	public String getDefaultDiscWorkFlow() {
		return this.defaultDiscWorkFlow;
	}

	public void setDefaultDiscWorkFlow(String defaultDiscWorkFlow) {
		this.defaultDiscWorkFlow = defaultDiscWorkFlow;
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

	public String getLienNumGenName() {
		return this.lienNumGenName;
	}

	/**
	 * Stores the value as given, null or empty included, with no check against the other fields.
	 */
	public void setLienNumGenName(String lienNumGenName) {
		this.lienNumGenName = lienNumGenName;
	}

	public String getLienWoStopType() {
		return this.lienWoStopType;
	}

	public void setLienWoStopType(String lienWoStopType) {
		this.lienWoStopType = lienWoStopType;
	}

	public String getLienWoInheritedStopType() {
		return this.lienWoInheritedStopType;
	}

	public void setLienWoInheritedStopType(String lienWoInheritedStopType) {
		this.lienWoInheritedStopType = lienWoInheritedStopType;
	}

	public String getLienDiscStopType() {
		return this.lienDiscStopType;
	}

	public void setLienDiscStopType(String lienDiscStopType) {
		this.lienDiscStopType = lienDiscStopType;
	}

	public String getLienDiscInheritedStopType() {
		return this.lienDiscInheritedStopType;
	}

	public void setLienDiscInheritedStopType(String lienDiscInheritedStopType) {
		this.lienDiscInheritedStopType = lienDiscInheritedStopType;
	}

	public String getLienIoInheritedStopType() {
		return this.lienIoInheritedStopType;
	}

	/**
	 * Like the other setters, this replaces the value outright, so a null argument clears whatever
	 * a constructor stored.
	 */
	public void setLienIoInheritedStopType(String lienIoInheritedStopType) {
		this.lienIoInheritedStopType = lienIoInheritedStopType;
	}

}
