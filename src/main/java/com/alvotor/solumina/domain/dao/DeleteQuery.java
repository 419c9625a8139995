package com.alvotor.solumina.domain.dao;

/**
 * Query for delete objects using DAO interface. Delete queries will actually delete objects
 * that match query criteria from database. The corresponding java objects, except for main object that is specified as the entity class
 * for the query, will not be deleted, but the only way to access them will be through unique id. If you want to delete object, use
 * <code>delete</code> method of the <code>DAO</code> interface.
 */
public class DeleteQuery extends SearchableQuery
{
    /**
     * Standard constructor for delete query. target class is the class of objects that will be deleted from database.
     * @param entityClass target persistent class - class of objects that will be deleted from the database.
     */
    public DeleteQuery(Class entityClass) {
        // Deletes run directly in the database. The in-memory objects of the entity class stay
        // loaded and will not match the stored state.
        super(entityClass);
    }

    /**
     * Return a readable string representation of the query.
     * This method is mainly intended for debugging purposes.
     * @return string representation of the query.
     */
    public String toString() {
        // The "delete " prefix only marks debug output and templates; the visitor does the actual
        // SQL generation.
        return new StringBuffer("delete ").append(super.toString()).toString();
    }

    /**
     * Generate an equivalent SQL template string for this query.
     * Any arguments or values that are part of the query are
     * left as ? variables.
     * @return query template equivalent to this query.
     */
    public String toQueryTemplate() {
        return new StringBuffer("delete ").append(super.toQueryTemplate()).toString();
    }

    /**
     * Accept the visitor to process delete query.
     * @param visitor QueryVisitor
     */
    public Object visitQuery(QueryVisitor visitor)
    {
        // Double dispatch: the visitor decides how a delete is executed.
        return visitor.visitDeleteQuery(this);
    }

}
