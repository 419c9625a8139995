/*
 * Holds twenty-two fields describing one supplier item entry and treats all of them together as a
 * single value. The fields cover a time stamp, item and supplier codes, action type, part number
 * and change, disc fields, two associated order ids, supplier name, several BigDecimal quantities,
 * and a year, month and month name. equals and hashCode both cover every field in declaration
 * order, so two instances are equal only when all twenty-two match, including the time stamp and
 * each quantity. ItemSupplierData keeps one of these as its id. Every field can be changed through
 * a setter, and any change also changes the value's identity.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ItemSupplierDataId implements Serializable {
	/**
	 * Date.equals compares millisecond values. Two entries whose time stamps differ by a single
	 * millisecond are therefore unequal keys, even if every other field matches.
	 */
	private Date timeStamp;
	private String itemId;
	private String supplierCode;
	private String actionType;
	/**
	 * Every BigDecimal field here (qty, discLineNo, eqty, rqty, dqty, dyear, dmonth,
	 * ratingFilter1, nqty) is compared with BigDecimal.equals, which is scale-sensitive. For
	 * example, 5 and 5.00 count as different, and their hash codes differ too.
	 */
	private BigDecimal qty;
	private String updtUserid;
	private String partNo;
	private String partChg;
	private Date discSubmitDate;
	private String discId;
	private BigDecimal discLineNo;
	private String associatedOrderId;
	private String associatedInspOrderId;
	private String supplierName;
	private BigDecimal eqty;
	private BigDecimal rqty;
	private BigDecimal dqty;
	/**
	 * dyear and dmonth are stored as BigDecimal and monthName separately as text. Nothing in this
	 * class checks that they agree with each other or lie in any range.
	 */
	private BigDecimal dyear;
	private BigDecimal dmonth;
	private String monthName;
	private BigDecimal ratingFilter1;
	private BigDecimal nqty;

	public ItemSupplierDataId() {
	}

	/**
	 * Sets nine fields and leaves the other thirteen null. Because nulls take part in equality,
	 * such an id equals only another id with the same nine values and nulls in the same thirteen
	 * places. For example, one built this way never equals one built with the full constructor and
	 * a non-null nqty.
	 */
	public ItemSupplierDataId(Date timeStamp, String itemId,
			String supplierCode, String actionType, BigDecimal qty,
			String updtUserid, String partNo, String partChg,
			String supplierName) {
		this.timeStamp = timeStamp;
		this.itemId = itemId;
		this.supplierCode = supplierCode;
		this.actionType = actionType;
		this.qty = qty;
		this.updtUserid = updtUserid;
		this.partNo = partNo;
		this.partChg = partChg;
		this.supplierName = supplierName;
	}

	/**
	 * Sets all twenty-two fields in declaration order, and any argument may be null. This is the
	 * only constructor that fills the disc, order, quantity and date-part fields. Otherwise they
	 * need their setters.
	 */
	public ItemSupplierDataId(Date timeStamp, String itemId,
			String supplierCode, String actionType, BigDecimal qty,
			String updtUserid, String partNo, String partChg,
			Date discSubmitDate, String discId, BigDecimal discLineNo,
			String associatedOrderId, String associatedInspOrderId,
			String supplierName, BigDecimal eqty, BigDecimal rqty,
			BigDecimal dqty, BigDecimal dyear, BigDecimal dmonth,
			String monthName, BigDecimal ratingFilter1, BigDecimal nqty) {
		this.timeStamp = timeStamp;
		this.itemId = itemId;
		this.supplierCode = supplierCode;
		this.actionType = actionType;
		this.qty = qty;
		this.updtUserid = updtUserid;
		this.partNo = partNo;
		this.partChg = partChg;
		this.discSubmitDate = discSubmitDate;
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.associatedOrderId = associatedOrderId;
		this.associatedInspOrderId = associatedInspOrderId;
		this.supplierName = supplierName;
		this.eqty = eqty;
		this.rqty = rqty;
		this.dqty = dqty;
		this.dyear = dyear;
		this.dmonth = dmonth;
		this.monthName = monthName;
		this.ratingFilter1 = ratingFilter1;
		this.nqty = nqty;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getSupplierCode() {
		return this.supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getActionType() {
		return this.actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public BigDecimal getQty() {
		return this.qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartChg() {
		return this.partChg;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}

	public Date getDiscSubmitDate() {
		return this.discSubmitDate;
	}

	public void setDiscSubmitDate(Date discSubmitDate) {
		this.discSubmitDate = discSubmitDate;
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

	public String getAssociatedOrderId() {
		return this.associatedOrderId;
	}

	public void setAssociatedOrderId(String associatedOrderId) {
		this.associatedOrderId = associatedOrderId;
	}

	public String getAssociatedInspOrderId() {
		return this.associatedInspOrderId;
	}

	public void setAssociatedInspOrderId(String associatedInspOrderId) {
		this.associatedInspOrderId = associatedInspOrderId;
	}

	public String getSupplierName() {
		return this.supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public BigDecimal getEqty() {
		return this.eqty;
	}

	public void setEqty(BigDecimal eqty) {
		this.eqty = eqty;
	}

	public BigDecimal getRqty() {
		return this.rqty;
	}

	public void setRqty(BigDecimal rqty) {
		this.rqty = rqty;
	}

	public BigDecimal getDqty() {
		return this.dqty;
	}

	public void setDqty(BigDecimal dqty) {
		this.dqty = dqty;
	}

	public BigDecimal getDyear() {
		return this.dyear;
	}

	public void setDyear(BigDecimal dyear) {
		this.dyear = dyear;
	}

	public BigDecimal getDmonth() {
		return this.dmonth;
	}

	public void setDmonth(BigDecimal dmonth) {
		this.dmonth = dmonth;
	}

	public String getMonthName() {
		return this.monthName;
	}

	public void setMonthName(String monthName) {
		this.monthName = monthName;
	}

	public BigDecimal getRatingFilter1() {
		return this.ratingFilter1;
	}

	public void setRatingFilter1(BigDecimal ratingFilter1) {
		this.ratingFilter1 = ratingFilter1;
	}

	public BigDecimal getNqty() {
		return this.nqty;
	}

	public void setNqty(BigDecimal nqty) {
		this.nqty = nqty;
	}

	/**
	 * Each clause first tests reference equality, which covers the same object and two nulls. It
	 * then requires both sides non-null before calling equals. && short-circuits, so the first
	 * differing field ends the comparison and later getters are not called.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof ItemSupplierDataId))
			return false;
		ItemSupplierDataId castOther = (ItemSupplierDataId) other;

		// Clause order affects only how soon a mismatch is found, not the result. Adding a field
		// to the class means adding a clause here and a step in hashCode, or equal objects could
		// hash differently.
		return (((getTimeStamp() == castOther.getTimeStamp()) || ((getTimeStamp() != null)
				&& (castOther.getTimeStamp() != null) && (getTimeStamp()
				.equals(castOther.getTimeStamp())))))
				&& (((getItemId() == castOther.getItemId()) || ((getItemId() != null)
						&& (castOther.getItemId() != null) && (getItemId()
						.equals(castOther.getItemId())))))
				&& (((getSupplierCode() == castOther.getSupplierCode()) || ((getSupplierCode() != null)
						&& (castOther.getSupplierCode() != null) && (getSupplierCode()
						.equals(castOther.getSupplierCode())))))
				&& (((getActionType() == castOther.getActionType()) || ((getActionType() != null)
						&& (castOther.getActionType() != null) && (getActionType()
						.equals(castOther.getActionType())))))
				&& (((getQty() == castOther.getQty()) || ((getQty() != null)
						&& (castOther.getQty() != null) && (getQty()
						.equals(castOther.getQty())))))
				&& (((getUpdtUserid() == castOther.getUpdtUserid()) || ((getUpdtUserid() != null)
						&& (castOther.getUpdtUserid() != null) && (getUpdtUserid()
						.equals(castOther.getUpdtUserid())))))
				&& (((getPartNo() == castOther.getPartNo()) || ((getPartNo() != null)
						&& (castOther.getPartNo() != null) && (getPartNo()
						.equals(castOther.getPartNo())))))
				&& (((getPartChg() == castOther.getPartChg()) || ((getPartChg() != null)
						&& (castOther.getPartChg() != null) && (getPartChg()
						.equals(castOther.getPartChg())))))
				&& (((getDiscSubmitDate() == castOther.getDiscSubmitDate()) || ((getDiscSubmitDate() != null)
						&& (castOther.getDiscSubmitDate() != null) && (getDiscSubmitDate()
						.equals(castOther.getDiscSubmitDate())))))
				&& (((getDiscId() == castOther.getDiscId()) || ((getDiscId() != null)
						&& (castOther.getDiscId() != null) && (getDiscId()
						.equals(castOther.getDiscId())))))
				&& (((getDiscLineNo() == castOther.getDiscLineNo()) || ((getDiscLineNo() != null)
						&& (castOther.getDiscLineNo() != null) && (getDiscLineNo()
						.equals(castOther.getDiscLineNo())))))
				&& (((getAssociatedOrderId() == castOther.getAssociatedOrderId()) || ((getAssociatedOrderId() != null)
						&& (castOther.getAssociatedOrderId() != null) && (getAssociatedOrderId()
						.equals(castOther.getAssociatedOrderId())))))
				&& (((getAssociatedInspOrderId() == castOther.getAssociatedInspOrderId()) || ((getAssociatedInspOrderId() != null)
						&& (castOther.getAssociatedInspOrderId() != null) && (getAssociatedInspOrderId()
						.equals(castOther.getAssociatedInspOrderId())))))
				&& (((getSupplierName() == castOther.getSupplierName()) || ((getSupplierName() != null)
						&& (castOther.getSupplierName() != null) && (getSupplierName()
						.equals(castOther.getSupplierName())))))
				&& (((getEqty() == castOther.getEqty()) || ((getEqty() != null)
						&& (castOther.getEqty() != null) && (getEqty()
						.equals(castOther.getEqty())))))
				&& (((getRqty() == castOther.getRqty()) || ((getRqty() != null)
						&& (castOther.getRqty() != null) && (getRqty()
						.equals(castOther.getRqty())))))
				&& (((getDqty() == castOther.getDqty()) || ((getDqty() != null)
						&& (castOther.getDqty() != null) && (getDqty()
						.equals(castOther.getDqty())))))
				&& (((getDyear() == castOther.getDyear()) || ((getDyear() != null)
						&& (castOther.getDyear() != null) && (getDyear()
						.equals(castOther.getDyear())))))
				&& (((getDmonth() == castOther.getDmonth()) || ((getDmonth() != null)
						&& (castOther.getDmonth() != null) && (getDmonth()
						.equals(castOther.getDmonth())))))
				&& (((getMonthName() == castOther.getMonthName()) || ((getMonthName() != null)
						&& (castOther.getMonthName() != null) && (getMonthName()
						.equals(castOther.getMonthName())))))
				&& (((getRatingFilter1() == castOther.getRatingFilter1()) || ((getRatingFilter1() != null)
						&& (castOther.getRatingFilter1() != null) && (getRatingFilter1()
						.equals(castOther.getRatingFilter1())))))
				&& (((getNqty() == castOther.getNqty()) || ((getNqty() != null)
						&& (castOther.getNqty() != null) && (getNqty()
						.equals(castOther.getNqty())))));
	}

	/**
	 * Uses the same 17/37 scheme as the other key class. Each step multiplies the running total by
	 * 37 before adding the next field's hash, with 0 for null, so position matters: swapping the
	 * values of itemId and supplierCode generally changes the result. Int overflow wraps silently,
	 * which keeps the value usable as a hash.
	 */
	public int hashCode() {
		int result = 17;

		// timeStamp is folded in first. When it is null, result becomes 17*37+0 = 629 before
		// itemId is added.
		result = 37 * result
				+ (getTimeStamp() == null ? 0 : getTimeStamp().hashCode());
		result = 37 * result + (getItemId() == null ? 0 : getItemId().hashCode());
		result = 37
				* result
				+ (getSupplierCode() == null ? 0 : getSupplierCode().hashCode());
		result = 37
				* result
				+ (getActionType() == null ? 0 : getActionType().hashCode());
		result = 37 * result + (getQty() == null ? 0 : getQty().hashCode());
		result = 37 * result
				+ (getUpdtUserid() == null ? 0 : getUpdtUserid().hashCode());
		result = 37 * result + (getPartNo() == null ? 0 : getPartNo().hashCode());
		result = 37
				* result
				+ (getPartChg() == null ? 0 : getPartChg().hashCode());
		// Date.hashCode is derived from the millisecond value, matching the millisecond comparison
		// in equals.
		result = 37
				* result
				+ (getDiscSubmitDate() == null ? 0 : getDiscSubmitDate()
						.hashCode());
		result = 37 * result + (getDiscId() == null ? 0 : getDiscId().hashCode());
		result = 37
				* result
				+ (getDiscLineNo() == null ? 0 : getDiscLineNo().hashCode());
		result = 37
				* result
				+ (getAssociatedOrderId() == null ? 0 : getAssociatedOrderId()
						.hashCode());
		result = 37
				* result
				+ (getAssociatedInspOrderId() == null ? 0
						: getAssociatedInspOrderId().hashCode());
		result = 37
				* result
				+ (getSupplierName() == null ? 0 : getSupplierName().hashCode());
		result = 37 * result + (getEqty() == null ? 0 : getEqty().hashCode());
		result = 37 * result + (getRqty() == null ? 0 : getRqty().hashCode());
		result = 37 * result + (getDqty() == null ? 0 : getDqty().hashCode());
		result = 37 * result + (getDyear() == null ? 0 : getDyear().hashCode());
		result = 37 * result + (getDmonth() == null ? 0 : getDmonth().hashCode());
		result = 37 * result
				+ (getMonthName() == null ? 0 : getMonthName().hashCode());
		result = 37
				* result
				+ (getRatingFilter1() == null ? 0 : getRatingFilter1().hashCode());
		// nqty is the twenty-second and last fold. The returned value is whatever that step
		// leaves, possibly negative after overflow.
		result = 37 * result + (getNqty() == null ? 0 : getNqty().hashCode());
		return result;
	}
}
