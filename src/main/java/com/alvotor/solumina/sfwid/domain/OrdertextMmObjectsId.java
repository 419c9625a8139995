package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

/**
 * Composite key of an OrdertextMmObjects row (SFWID_ORDERTEXT_MM_OBJECTS): the order id, the
 * text type and the id of the multimedia object placed in the text.
 */
public class OrdertextMmObjectsId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All three fields form the key. orderId and textType are the same pair that keys an
	 * OrderText, but an OrderText never equals this id, because equals checks the type.
	 */
	private String orderId;
	private String textType;
	private String objectDatColId;

	public OrdertextMmObjectsId() {
	}

	public OrdertextMmObjectsId(String orderId, String textType, String objectDatColId) {
		this.orderId = orderId;
		this.textType = textType;
		this.objectDatColId = objectDatColId;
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

	public String getObjectDatColId() {
		return this.objectDatColId;
	}

	public void setObjectDatColId(String objectDatColId) {
		this.objectDatColId = objectDatColId;
	}

	/**
	 * Two ids are equal when all fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OrdertextMmObjectsId)) {
			return false;
		}
		OrdertextMmObjectsId castOther = (OrdertextMmObjectsId) other;
		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getTextType() == castOther.getTextType()) || (this.getTextType() != null && this.getTextType().equals(castOther.getTextType())))
				&& ((this.getObjectDatColId() == castOther.getObjectDatColId()) || (this.getObjectDatColId() != null && this.getObjectDatColId().equals(castOther.getObjectDatColId())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		// With every field null the hash is 17 * 37^3 = 861101. Each field is weighted by its
		// position.
		int result = 17;
		result = 37 * result + (getOrderId() == null ? 0 : getOrderId().hashCode());
		result = 37 * result + (getTextType() == null ? 0 : getTextType().hashCode());
		result = 37 * result + (getObjectDatColId() == null ? 0 : getObjectDatColId().hashCode());
		return result;
	}
}
