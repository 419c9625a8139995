package com.alvotor.solumina.domain.dao;

/**
 * Has one visit method per Criterion type; adding a new Criterion type needs a method here and in
 * every implementation.
 */
public interface CriterionVisitor {

	/**
	 * @return Object
	 * @param expression
	 *            PropertyCriterion
	 */
	public abstract Object visitPropertyCriterion(PropertyCriterion expression);

	/**
	 * @return Object
	 * @param expression
	 *            LogicalExpression
	 */
	public abstract Object visitLogicalExpression(LogicalExpression expression);

    /**
     * @return Object
     * @param expression
     *            SqlExpression
     */
    public abstract Object visitSqlExpression(SqlExpression expression);

    /**
     * @return Object
     * @param expression InExpression
     */
    public abstract Object visitInExpression(InExpression expression);

    /**
     * @return Object
     * @param expression InSubselect
     */
    public abstract Object visitInSubselect(InSubselect expression);
}
