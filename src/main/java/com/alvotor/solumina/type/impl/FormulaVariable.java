/*
 * Describes one variable of a formula, keyed by the same operation, step, data collection, use
 * range and execution order fields as Formula, plus its own name and visibility. It extends
 * Variable: the constructor passes name, visibility, constant flag, description, value, decimal
 * digits and format up, and also keeps name and visibility in fields of its own that the
 * overriding accessors use. Formula calls equals(FormulaVariable) to find, test and remove entries
 * in its variable list.
 */
package com.alvotor.solumina.type.impl;

import org.apache.commons.lang.StringUtils;

public class FormulaVariable extends Variable implements OperationComponent {
	Number operKey = null;
	Number stepKey = null;
	Number stepUpdtNo = null;
	String datColId = null;
	String useRange = null;
	Number executionOrder = null;
	/**
	 * The overriding getters and setters read and write only these two fields, so setVariableName
	 * and setVisibility change what this class returns without passing the new value to Variable.
	 */
	String variableName = null;
	String visibility = null;
	String testValue = null;
	String altId = null;

	public FormulaVariable(
			Number operKey,
			Number stepKey,
			Number stepUpdtNo,
			String datColId,
			String useRange,
			Number executionOrder,
			String variableName,
			String visibility,
			String testValue,
			String altId,
			String constantFlag,
			String variableDescription,
			String variableValue,
			Number numberDecimalDigit,
			String format) {
		super(
				variableName,
				visibility,
				constantFlag,
				variableDescription,
				variableValue,
				numberDecimalDigit,
				format);

		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.datColId = datColId;
		this.useRange = useRange;
		this.executionOrder = executionOrder;
		this.variableName = variableName;
		this.visibility = visibility;
		this.testValue = testValue;
		this.altId = altId;
	}

	/**
	 * Compares seven fields and stops at the first mismatch; testValue, stepUpdtNo, altId and the
	 * values handed to Variable are ignored. Numbers compare by intValue, so operKey, stepKey and
	 * executionOrder must be non-null on both sides, and 3.5 matches 3. Strings compare with
	 * StringUtils.equals, where null equals null. As an overload, it is chosen only when the
	 * argument's static type is FormulaVariable.
	 */
	public boolean equals(FormulaVariable fv) {
		if (operKey.intValue() != fv.getOperKey().intValue()) {
			return false;
		}
		if (stepKey.intValue() != fv.getStepKey().intValue()) {
			return false;
		}
		if (!StringUtils.equals(datColId, fv.getDatColId())) {
			return false;
		}
		if (executionOrder.intValue() != fv.getExecutionOrder().intValue()) {
			return false;
		}
		if (!StringUtils.equals(useRange, fv.getUseRange())) {
			return false;
		}
		if (!StringUtils.equals(variableName, fv.getVariableName())) {
			return false;
		}
		if (!StringUtils.equals(visibility, fv.getVisibility())) {
			return false;
		}
		return true;
	}

	@Override
	public Number getOperKey() {
		return operKey;
	}

	@Override
	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}

	public Number getStepKey() {
		return stepKey;
	}

	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}

	public Number getStepUpdtNo() {
		return stepUpdtNo;
	}

	public void setStepUpdtNo(Number stepUpdtNo) {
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

	public Number getExecutionOrder() {
		return executionOrder;
	}

	public void setExecutionOrder(Number executionOrder) {
		this.executionOrder = executionOrder;
	}

	@Override
	public String getVariableName() {
		return variableName;
	}

	@Override
	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	@Override
	public String getVisibility() {
		return visibility;
	}

	@Override
	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public String getTestValue() {
		return testValue;
	}

	public void setTestValue(String testValue) {
		this.testValue = testValue;
	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

}
