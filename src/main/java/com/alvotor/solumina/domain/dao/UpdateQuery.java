/*
 * Update query that collects property assignments alongside the inherited where criterion and an
 * optional example object. set(String, Object) adds an assignment, where replaces the criterion,
 * and visitQuery dispatches to the visitor's update callback.
 */
package com.alvotor.solumina.domain.dao;

import java.util.HashSet;
import java.util.Iterator;

import org.apache.commons.lang.builder.ToStringBuilder;

public class UpdateQuery extends SearchableQuery
{
    /**
     * A HashSet has no defined iteration order, so assignments may print in a different order from
     * the set calls.
     */
    private HashSet<SetClause> clauses = new HashSet<SetClause>();

    private Object example;
    public UpdateQuery(Class entityClass)
    {
        super(entityClass);
    }

    public UpdateQuery set (String propertyName, Object value) {
        UpdateQuery.this.clauses.add(new SetClause(propertyName, value));
        return this;
    }
    public UpdateQuery where(Criterion c)
    {
        // Calls the inherited set(Criterion), so an earlier where or and chain is replaced, not
        // extended.
        this.set(c);
        return this;
    }

    public Object getExample()
    {
        return example;
    }

    public void setExample(Object example)
    {
        this.example = example;
    }

    public Iterator getClauses()
    {
        // Returns an iterator over the stored set itself, not over a copy.
        return clauses.iterator();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("update set ");
        if (clauses.size() > 0)
            sb.append(clauses);
        if (example != null)
        {
            // toString dumps the example's fields by reflection, while toQueryTemplate prints only
            // its class.
            String s = ToStringBuilder.reflectionToString(example);
            sb.append(s);
        }
        else
            sb.append(getEntityClass());
        if (getCriterion() != null)
            sb.append(" where ").append(getCriterion());
        return sb.toString();
    }
    
    public String toQueryTemplate() {
        StringBuffer sb = new StringBuffer();
        sb.append("update set ");
        for (SetClause clause : clauses) {
            sb.append(clause.toQueryTemplate()).append(" ");
        }
        
        if (example != null)
            sb.append(example.getClass());
        else
            sb.append(getEntityClass());
        if (getCriterion() != null)
            sb.append(" where ").append(getCriterion().toQueryTemplate());
        return sb.toString();
    }

    public Object visitQuery(QueryVisitor visitor) {
        return visitor.visitUpdateQuery(this);
    }
}
