/*
 * Holds the nine values that together form one identifier and gives them value equality. equals
 * matches two instances only when every field is pairwise equal or both null, and hashCode folds
 * the same nine fields in the same order, so equal instances hash alike. Instances are filled
 * either through the nine-argument constructor or field by field through setters after the empty
 * constructor, and nothing checks for null or format.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class StepDcFormulaVarId implements Serializable {
	
	private String planId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private BigDecimal stepUpdtNo;
	private String datColId;
	private String useRange;
	private BigDecimal executionOrder;
	private String variableName;
	private String visibility;

	/**
	 * Leaves every field null; two instances built this way and never set compare equal, because
	 * equals counts two nulls as a match.
	 */
	public StepDcFormulaVarId() {
		
	}

	/**
	 * Stores each argument exactly as given, with no null checks; several neighbouring parameters
	 * share a type, so swapping two BigDecimal or two String arguments still compiles but yields a
	 * different key.
	 */
	public StepDcFormulaVarId(String planId, BigDecimal operKey, BigDecimal stepKey,
			BigDecimal stepUpdtNo, String datColId, String useRange,
			BigDecimal executionOrder, String variableName, String visibility) {
		this.planId = planId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.datColId = datColId;
		this.useRange = useRange;
		this.executionOrder = executionOrder;
		this.variableName = variableName;
		this.visibility = visibility;
	}

	public String getPlanId() {
		return planId;
	}

	/**
	 * Every setter changes a field that equals and hashCode read, so an instance must not be
	 * altered while it sits in a hash-based set or map, or later lookups will miss it.
	 */
	public void setPlanId(String planId) {
		this.planId = planId;
	}
	public BigDecimal getOperKey() {
		return operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}
	public BigDecimal getStepKey() {
		return stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}
	public BigDecimal getStepUpdtNo() {
		return stepUpdtNo;
	}

	public void setStepUpdtNo(BigDecimal stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}
	public String getDatColId() {
		return datColId;
	}

	public void setDatColId(String datColId) {
		this.datColId = datColId;
	}
	public String getUseRange() {
		return useRange;
	}

	public void setUseRange(String useRange) {
		this.useRange = useRange;
	}
	public BigDecimal getExecutionOrder() {
		return executionOrder;
	}

	public void setExecutionOrder(BigDecimal executionOrder) {
		this.executionOrder = executionOrder;
	}
	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}
	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}
	
	

	/**
	 * Compares all nine fields with one pattern; BigDecimal.equals also compares scale, so an
	 * operKey of 1.0 does not match one of 1.00 although the numbers are the same.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		// The instanceof test also rejects null and accepts subclasses, so a subclass instance
		// with the same field values compares equal.
		if (!(other instanceof StepDcFormulaVarId))
			return false;
		StepDcFormulaVarId castOther = (StepDcFormulaVarId) other;

		// Each clause passes when both getters return the same reference, which covers both being
		// null, or when both are non-null and equal; a null on one side only fails the clause, and
		// the && chain stops at the first differing field.
		return ((this.getPlanId() == castOther.getPlanId()) || (this
				.getPlanId() != null
				&& castOther.getPlanId() != null && this.getPlanId().equals(
				castOther.getPlanId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this
						.getOperKey() != null
						&& castOther.getOperKey() != null && this.getOperKey()
						.equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this
						.getStepKey() != null
						&& castOther.getStepKey() != null && this.getStepKey()
						.equals(castOther.getStepKey())))
				&& ((this.getStepUpdtNo() == castOther.getStepUpdtNo()) || (this
						.getStepUpdtNo() != null
						&& castOther.getStepUpdtNo() != null && this
						.getStepUpdtNo().equals(castOther.getStepUpdtNo())))
				&& ((this.getDatColId() == castOther.getDatColId()) || (this
						.getDatColId() != null
						&& castOther.getDatColId() != null && this
						.getDatColId().equals(castOther.getDatColId())))
				&& ((this.getUseRange() == castOther.getUseRange()) || (this
						.getUseRange() != null
						&& castOther.getUseRange() != null && this
						.getUseRange().equals(castOther.getUseRange())))
				&& ((this.getExecutionOrder() == castOther.getExecutionOrder()) || (this
						.getExecutionOrder() != null
						&& castOther.getExecutionOrder() != null && this
						.getExecutionOrder().equals(
								castOther.getExecutionOrder())))
				&& ((this.getVariableName() == castOther.getVariableName()) || (this
						.getVariableName() != null
						&& castOther.getVariableName() != null && this
						.getVariableName().equals(castOther.getVariableName())))
				&& ((this.getVisibility() == castOther.getVisibility()) || (this
						.getVisibility() != null
						&& castOther.getVisibility() != null && this
						.getVisibility().equals(castOther.getVisibility())));
	}

	/**
	 * Starts at 17 and, for each field in the same order as equals, multiplies the running value
	 * by 37 and adds the field's hash, with 0 standing in for null, so equal instances always give
	 * the same result.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result
				+ (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result
				+ (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37
				* result
				+ (getStepUpdtNo() == null ? 0 : this.getStepUpdtNo()
						.hashCode());
		result = 37 * result
				+ (getDatColId() == null ? 0 : this.getDatColId().hashCode());
		result = 37 * result
				+ (getUseRange() == null ? 0 : this.getUseRange().hashCode());
		result = 37
				* result
				+ (getExecutionOrder() == null ? 0 : this.getExecutionOrder()
						.hashCode());
		result = 37
				* result
				+ (getVariableName() == null ? 0 : this.getVariableName()
						.hashCode());
		result = 37
				* result
				+ (getVisibility() == null ? 0 : this.getVisibility().hashCode());
		// Nine rounds of multiplying by 37 overflow int and wrap around, so the result may be
		// negative, which hash-based collections accept.
		return result;
	}
}
