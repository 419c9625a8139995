/*
 * Identifies a component serial row by seven parts and gives it value semantics, so two separately
 * built keys with the same parts match in hash-based sets and maps. equals compares the parts one
 * by one through same(), and hashCode folds the same parts in the same order, so equal keys always
 * get equal hashes.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of a component serial on a discrepancy item: the discrepancy and line, the parent
 * (discrepant item) lot and serial, and the component item with its lot and serial.
 */
@SuppressWarnings("serial")
public class DiscComponentSerialId implements Serializable {

	private String discId;
	private BigDecimal discLineNo;
	private String parentLotNo;
	private String parentSerialNo;
	private String itemId;
	private String lotNo;
	private String serialNo;

	public DiscComponentSerialId() {
	}

	public DiscComponentSerialId(String discId, BigDecimal discLineNo, String parentLotNo,
			String parentSerialNo, String itemId, String lotNo, String serialNo) {
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.parentLotNo = parentLotNo;
		this.parentSerialNo = parentSerialNo;
		this.itemId = itemId;
		this.lotNo = lotNo;
		this.serialNo = serialNo;
	}

	public String getDiscId() {
		return this.discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
	}

	public BigDecimal getDiscLineNo() {
		return this.discLineNo;
	}

	public void setDiscLineNo(BigDecimal discLineNo) {
		this.discLineNo = discLineNo;
	}

	public String getParentLotNo() {
		return this.parentLotNo;
	}

	public void setParentLotNo(String parentLotNo) {
		this.parentLotNo = parentLotNo;
	}

	public String getParentSerialNo() {
		return this.parentSerialNo;
	}

	public void setParentSerialNo(String parentSerialNo) {
		this.parentSerialNo = parentSerialNo;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getLotNo() {
		return this.lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public String getSerialNo() {
		return this.serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * Equal when every key part is equal; a null part equals only another null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DiscComponentSerialId)) {
			return false;
		}
		DiscComponentSerialId castOther = (DiscComponentSerialId) other;
		// Evaluation stops at the first differing part, checked from discId through to serialNo.
		return same(this.discId, castOther.discId)
				&& same(this.discLineNo, castOther.discLineNo)
				&& same(this.parentLotNo, castOther.parentLotNo)
				&& same(this.parentSerialNo, castOther.parentSerialNo)
				&& same(this.itemId, castOther.itemId)
				&& same(this.lotNo, castOther.lotNo)
				&& same(this.serialNo, castOther.serialNo);
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 37 and adds a part's hash, with a null part adding 0; with every
		// part null the result is 17 multiplied by 37 seven times, wrapping on int overflow.
		// Setters change this value, so a key must not be changed while it sits in a hash
		// collection.
		int result = 17;
		result = 37 * result + (this.discId == null ? 0 : this.discId.hashCode());
		result = 37 * result + (this.discLineNo == null ? 0 : this.discLineNo.hashCode());
		result = 37 * result + (this.parentLotNo == null ? 0 : this.parentLotNo.hashCode());
		result = 37 * result + (this.parentSerialNo == null ? 0 : this.parentSerialNo.hashCode());
		result = 37 * result + (this.itemId == null ? 0 : this.itemId.hashCode());
		result = 37 * result + (this.lotNo == null ? 0 : this.lotNo.hashCode());
		result = 37 * result + (this.serialNo == null ? 0 : this.serialNo.hashCode());
		return result;
	}

	/**
	 * Calls equals on a only when a is non-null, so no part comparison throws on a null part.
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
