package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;

/**
 * One text of a work order (SFWID_ORDER_TEXT), keyed by the order id and the text type. The text
 * itself is a Clob, readable only while its session is open; the hyperlink references of the text
 * (HtrefOrderText) point here.
 */
public class OrderText implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Only orderId and textType take part in equals and hashCode. The text and the audit fields
	 * can change without affecting equality.
	 */
	private String orderId;
	private String textType;
	private Clob text;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public OrderText() {
	}

	/**
	 * Sets the key only; the text and the audit fields stay null.
	 */
	public OrderText(String orderId, String textType) {
		this.orderId = orderId;
		this.textType = textType;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	public Clob getText() {
		return this.text;
	}

	public void setText(Clob text) {
		this.text = text;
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

	/**
	 * Two rows are equal when all key fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OrderText)) {
			return false;
		}
		// Two rows with the same key but different text or audit values compare equal.
		OrderText castOther = (OrderText) other;
		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getTextType() == castOther.getTextType()) || (this.getTextType() != null && this.getTextType().equals(castOther.getTextType())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		// Only the key fields are hashed, matching equals. Keys that are both null give 23273.
		int result = 17;
		result = 37 * result + (getOrderId() == null ? 0 : getOrderId().hashCode());
		result = 37 * result + (getTextType() == null ? 0 : getTextType().hashCode());
		return result;
	}
}
