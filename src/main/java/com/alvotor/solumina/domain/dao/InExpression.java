package com.alvotor.solumina.domain.dao;

import java.util.Arrays;

/**
 * Restricts a property to a list of values, as in "status IN ('A', 'B')".
 */
public class InExpression implements Criterion {
	private String propertyName;
	/**
	 * The array is kept as given, not copied, so later changes to it change the query.
	 */
	private Object[] values;

	public InExpression(String propertyName, Object[] values) {
		this.propertyName = propertyName;
		this.values = values;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public Object[] getValues() {
		return values;
	}

	public void setValues(Object[] values) {
		this.values = values;
	}

	public Object visitCriterion(CriterionVisitor visitor) {
		return visitor.visitInExpression(this);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		// A null array prints as "()". Values print unquoted.
		sb.append(propertyName).append(" IN ").append(values == null ? "()" : Arrays.asList(values).toString());
		return sb.toString();
	}

	/**
	 * One ? per value, so lists of different lengths give different templates.
	 */
	public String toQueryTemplate() {
		StringBuffer sb = new StringBuffer();
		sb.append(propertyName).append(" IN (");
		// A null or empty array gives "status IN ()". Three values give "status IN (?,?,?)".
		int count = values == null ? 0 : values.length;
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("?");
		}
		sb.append(")");
		return sb.toString();
	}
}
