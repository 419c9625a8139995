/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

/**
 * A named value of an expression. A parsed expression keeps the variable itself, so a value set
 * after parsing is the one used when the expression is evaluated. Constants (pi, e...) refuse new
 * values.
 */
public class Variable {

	private final String name;
	private Object value;
	private boolean validValue;
	private boolean constant;

	protected Variable(String name) {
		this.name = name;
	}

	protected Variable(String name, Object value) {
		this.name = name;
		this.value = value;
		this.validValue = true;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * Sets the value.
	 * 
	 * @return false, leaving the value unchanged, when the variable is a constant
	 */
	public boolean setValue(Object value) {
		if (constant) {
			return false;
		}
		this.value = value;
		this.validValue = true;
		return true;
	}

	/**
	 * Whether a value has been given; a variable given null has no usable value either.
	 */
	public boolean hasValidValue() {
		return validValue && value != null;
	}

	public boolean isConstant() {
		return constant;
	}

	void setConstant(boolean constant) {
		this.constant = constant;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
