/*
 * Describes a query that selects objects resembling a sample object, and stores flags for
 * case-insensitive matching, LIKE matching and matching by id only. The entity class follows the
 * example's class, set in the constructor and again in setExample; the no-argument constructor
 * uses Object.class until an example is set.
 */
package com.alvotor.solumina.domain.dao;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ExampleQuery extends ObjectQuery
{
    private Object example;
    private boolean ignoreCase;
    private boolean enableLike;
    private boolean useIdOnly;

    public ExampleQuery()
    {
        super(Object.class);
    }

    public ExampleQuery(Object example)
    {
        super(example.getClass());
        this.example = example;
    }

    public Object getExample()
    {
        return example;
    }

    public void setExample(Object example)
    {
        this.example = example;
        // The entity class is taken from the example, so passing null throws NullPointerException
        // at getClass.
        setEntityClass(example.getClass());
    }

    public boolean isIgnoreCase()
    {
        return ignoreCase;
    }

    public void setIgnoreCase(boolean ignoreCase)
    {
        this.ignoreCase = ignoreCase;
    }

    public boolean isEnableLike()
    {
        return enableLike;
    }

    public void setEnableLike(boolean enableLike)
    {
        this.enableLike = enableLike;
    }

    public boolean isUseIdOnly()
    {
        return useIdOnly;
    }

    public void setUseIdOnly(boolean b)
    {
        this.useIdOnly = b;
    }

    public String toString()
    {
        // reflectionToString lists the example's fields and their values.
        return super.toString() + " where example=" + ToStringBuilder.reflectionToString(example);
    }

    public String toQueryTemplate()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toQueryTemplate());
        if (example != null)
        {
            // The template names only the example's class, so no property values of the example
            // appear in it.
            sb.append(" where ").append(example.getClass());
        }
        return sb.toString();
    }

    /**
     * Accept visitor to process example query.
     */
    public Object visitQuery(QueryVisitor visitor)
    {
        // Double dispatch: the visitor's visitExampleQuery method receives this query.
        return visitor.visitExampleQuery(this);
    }
}
