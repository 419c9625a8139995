package com.alvotor.solumina.domain.dao;

/**
 * Query restriction node, processed through a CriterionVisitor so each concrete type dispatches to
 * its own visit method.
 */
public interface Criterion {

    /**
	 * @return Object
	 * @param visitor CriterionVisitor
	 */
	public abstract Object visitCriterion(CriterionVisitor visitor);

    /**
     * Generate an equivalent SQL template string for this criterion.
     * Any arguments or values that are part of the criterion are
     * left as ? variables.
     * @return query template equivalent to this criterion.
     */
    public abstract String toQueryTemplate();
}
