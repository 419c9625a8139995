package com.alvotor.solumina.domain.dao;

/**
 * Interface for declaring query objects.  Queries are implemented
 * using the visitor pattern.
 *
 * @see com.alvotor.solumina.domain.dao.QueryVisitor An example of a query visitor
 */
public interface Query {
    /**
     * Accept a QueryVisitor
     *
     * @param visitor The query visitor implementation
     */
    public abstract Object visitQuery(QueryVisitor visitor);

    /**
     * Returns the query string with params specified as '?' rather than reified values
     */
    public abstract String toQueryTemplate();
}
