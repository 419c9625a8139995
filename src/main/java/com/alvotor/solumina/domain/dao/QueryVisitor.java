/*
 * Declares one callback per query type so a query's visitQuery can dispatch to the matching
 * method; each callback returns whatever result the implementing visitor chooses.
 */
package com.alvotor.solumina.domain.dao;

/**
 * This is the query visitor interface.
 *
 * @see com.alvotor.solumina.domain.dao.Query
 *
 */
public interface QueryVisitor {
    public Object visitNamedQuery(NamedQuery query);

    public Object visitObjectQuery(ObjectQuery query);

    public Object visitExampleQuery(ExampleQuery query);

    public Object visitProjectionQuery(ProjectionQuery query);

    public Object visitUpdateQuery(UpdateQuery query);
    
    public Object visitDeleteQuery (DeleteQuery query);
}
