/*
 * Holds one property assignment, which toString shows with its value and toQueryTemplate shows
 * with a placeholder instead of the value.
 */
package com.alvotor.solumina.domain.dao;

/**
 * One assignment of an UpdateQuery: property = value.
 */
public class SetClause {
	private String propertyName;
	private Object value;

	public SetClause(String propertyName, Object value) {
		this.propertyName = propertyName;
		this.value = value;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String toString() {
		return propertyName + " = " + value;
	}

	/**
	 * The value always becomes a single ?, so clauses on the same property share one template
	 * whatever they assign, e.g. "status = ?".
	 */
	public String toQueryTemplate() {
		return propertyName + " = ?";
	}
}
