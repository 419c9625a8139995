package com.alvotor.solumina.domain.dao;

/**
 * A restriction given as literal SQL text, added to the query as it is.
 */
public class SqlExpression implements Criterion {
	private String sql;

	public SqlExpression(String sql) {
		// The text holds no separate values, so any literal written into it is part of the
		// template too.
		this.sql = sql;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Object visitCriterion(CriterionVisitor visitor) {
		return visitor.visitSqlExpression(this);
	}

	public String toString() {
		return sql;
	}

	/**
	 * The text carries no separate values, so the template is the text itself.
	 */
	public String toQueryTemplate() {
		return sql;
	}
}
