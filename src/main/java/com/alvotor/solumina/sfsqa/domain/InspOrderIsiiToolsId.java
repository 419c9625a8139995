/*
 * Holds seven values that together identify one record, and compares and hashes them as a single
 * unit. A caller builds it either empty and fills it through the setters, or all at once through
 * the seven-argument constructor. Both equals and hashCode read the same seven fields through the
 * getters, so two instances with equal field values are equal and hash alike.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class InspOrderIsiiToolsId implements Serializable {

	private String inspOrderId;
	private String inspStepId;
	private String itemId;
	private String inspItemId;
	private BigDecimal inspItemCount;
	private String toolNo;
	private String toolChg;

	/**
	 * Leaves every field null, so such an instance equals any other instance whose fields are all
	 * still null.
	 */
	public InspOrderIsiiToolsId() {
	}

	public InspOrderIsiiToolsId(String inspOrderId, String inspStepId,
			String itemId, String inspItemId, BigDecimal inspItemCount,
			String toolNo, String toolChg) {
		this.inspOrderId = inspOrderId;
		this.inspStepId = inspStepId;
		this.itemId = itemId;
		this.inspItemId = inspItemId;
		this.inspItemCount = inspItemCount;
		this.toolNo = toolNo;
		this.toolChg = toolChg;
	}

	public String getInspOrderId() {
		return this.inspOrderId;
	}

	public void setInspOrderId(String inspOrderId) {
		this.inspOrderId = inspOrderId;
	}

	public String getInspStepId() {
		return this.inspStepId;
	}

	public void setInspStepId(String inspStepId) {
		this.inspStepId = inspStepId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getInspItemId() {
		return this.inspItemId;
	}

	public void setInspItemId(String inspItemId) {
		this.inspItemId = inspItemId;
	}

	public BigDecimal getInspItemCount() {
		return this.inspItemCount;
	}

	public void setInspItemCount(BigDecimal inspItemCount) {
		this.inspItemCount = inspItemCount;
	}

	public String getToolNo() {
		return this.toolNo;
	}

	public void setToolNo(String toolNo) {
		this.toolNo = toolNo;
	}

	public String getToolChg() {
		return this.toolChg;
	}

	public void setToolChg(String toolChg) {
		this.toolChg = toolChg;
	}

	/**
	 * Equality is decided field by field in declaration order and stops at the first field that
	 * differs; because the check uses instanceof, an instance of a subclass can also compare
	 * equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof InspOrderIsiiToolsId))
			return false;
		InspOrderIsiiToolsId castOther = (InspOrderIsiiToolsId) other;

		// For each field, two nulls count as equal and one null against a value counts as unequal.
		// The inspItemCount field uses BigDecimal.equals, which also compares scale, so a count of
		// 1.0 does not equal a count of 1.00.
		return ((this.getInspOrderId() == castOther.getInspOrderId()) || (this
				.getInspOrderId() != null
				&& castOther.getInspOrderId() != null && this.getInspOrderId()
				.equals(castOther.getInspOrderId())))
				&& ((this.getInspStepId() == castOther.getInspStepId()) || (this
						.getInspStepId() != null
						&& castOther.getInspStepId() != null && this
						.getInspStepId().equals(castOther.getInspStepId())))
				&& ((this.getItemId() == castOther.getItemId()) || (this
						.getItemId() != null && castOther.getItemId() != null && this
						.getItemId().equals(castOther.getItemId())))
				&& ((this.getInspItemId() == castOther.getInspItemId()) || (this
						.getInspItemId() != null
						&& castOther.getInspItemId() != null && this
						.getInspItemId().equals(castOther.getInspItemId())))
				&& ((this.getInspItemCount() == castOther.getInspItemCount()) || (this
						.getInspItemCount() != null
						&& castOther.getInspItemCount() != null && this
						.getInspItemCount()
						.equals(castOther.getInspItemCount())))
				&& ((this.getToolNo() == castOther.getToolNo()) || (this
						.getToolNo() != null && castOther.getToolNo() != null && this
						.getToolNo().equals(castOther.getToolNo())))
				&& ((this.getToolChg() == castOther.getToolChg()) || (this
						.getToolChg() != null && castOther.getToolChg() != null && this
						.getToolChg().equals(castOther.getToolChg())));
	}

	/**
	 * The hash starts at 17, and for each field it multiplies the running value by 37 and adds the
	 * field's hash, or 0 for a null field. For example, a null inspOrderId gives 37 * 17 + 0 = 629
	 * after the first step. The field order here matches equals, and because BigDecimal's hash
	 * also depends on scale, equal keys hash alike.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getInspOrderId() == null ? 0 : this.getInspOrderId().hashCode());
		result = 37 * result
				+ (getInspStepId() == null ? 0 : this.getInspStepId().hashCode());
		result = 37 * result
				+ (getItemId() == null ? 0 : this.getItemId().hashCode());
		result = 37 * result
				+ (getInspItemId() == null ? 0 : this.getInspItemId().hashCode());
		result = 37 * result
				+ (getInspItemCount() == null ? 0 : this.getInspItemCount()
						.hashCode());
		result = 37 * result
				+ (getToolNo() == null ? 0 : this.getToolNo().hashCode());
		result = 37 * result
				+ (getToolChg() == null ? 0 : this.getToolChg().hashCode());
		return result;
	}

}
