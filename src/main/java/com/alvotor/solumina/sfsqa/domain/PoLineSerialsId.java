/*
 * Four-string key naming one serial and lot on a purchase-order line. Equals and hashCode both
 * cover every field, so two keys match only when all four do.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

/**
 * Composite Primary Key of PoLineSerials.
 *
 */
public class PoLineSerialsId implements Serializable {


	private String poId;
	private String poLineItem;
	private String serialNo;
	private String lotNo;

	/**
	 * Fields start null and are filled through the setters. Changing a field after the key has
	 * gone into a hash collection changes its hash, and the entry can then no longer be found.
	 */
	public PoLineSerialsId() {
	}

	public PoLineSerialsId(String poId, String poLineItem, String serialNo,
			String lotNo) {
		this.poId = poId;
		this.poLineItem = poLineItem;
		this.serialNo = serialNo;
		this.lotNo = lotNo;
	}

	public String getPoId() {
		return this.poId;
	}

	public void setPoId(String poId) {
		this.poId = poId;
	}

	public String getPoLineItem() {
		return this.poLineItem;
	}

	public void setPoLineItem(String poLineItem) {
		this.poLineItem = poLineItem;
	}

	public String getSerialNo() {
		return this.serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getLotNo() {
		return this.lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PoLineSerialsId))
			return false;
		PoLineSerialsId castOther = (PoLineSerialsId) other;

		// Per field, a shared reference (including both null) or String.equals counts as a match.
		// Because serialNo and lotNo are compared alongside poId and poLineItem, the same serial
		// with a different lot is a different key.
		return ((this.getPoId() == castOther.getPoId()) || (this.getPoId() != null
				&& castOther.getPoId() != null && this.getPoId().equals(
				castOther.getPoId())))
				&& ((this.getPoLineItem() == castOther.getPoLineItem()) || (this
						.getPoLineItem() != null
						&& castOther.getPoLineItem() != null && this
						.getPoLineItem().equals(castOther.getPoLineItem())))
				&& ((this.getSerialNo() == castOther.getSerialNo()) || (this
						.getSerialNo() != null
						&& castOther.getSerialNo() != null && this
						.getSerialNo().equals(castOther.getSerialNo())))
				&& ((this.getLotNo() == castOther.getLotNo()) || (this
						.getLotNo() != null
						&& castOther.getLotNo() != null && this.getLotNo()
						.equals(castOther.getLotNo())));
	}

	public int hashCode() {
		// With all four fields null the result is 31860737. Each non-null field adds its String
		// hash before the next multiply by 37, and int overflow simply wraps.
		int result = 17;

		result = 37 * result
				+ (getPoId() == null ? 0 : this.getPoId().hashCode());
		result = 37
				* result
				+ (getPoLineItem() == null ? 0 : this.getPoLineItem()
						.hashCode());
		result = 37
				* result
				+ (getSerialNo() == null ? 0 : this.getSerialNo().hashCode());
		result = 37 * result
				+ (getLotNo() == null ? 0 : this.getLotNo().hashCode());
		return result;
	}

}
