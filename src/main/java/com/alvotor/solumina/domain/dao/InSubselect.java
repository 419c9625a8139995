package com.alvotor.solumina.domain.dao;

/**
 * Restricts a property to the values returned by a projection subquery.
 */
public class InSubselect implements Criterion
{
    private String propertyName;
    private ProjectionQuery subselect;

    public InSubselect(String property, ProjectionQuery query)
    {
        this.propertyName = property;
        this.subselect = query;
    }

    public String getPropertyName()
    {
        return this.propertyName;
    }

    public void setPropertyName(String property)
    {
        this.propertyName = property;
    }

    public ProjectionQuery getSubselect(){
        return subselect;
    }

    public void setSubselect(ProjectionQuery query)
    {
        this.subselect = query;
    }

    public Object visitCriterion(CriterionVisitor visitor)
    {
        return visitor.visitInSubselect(this);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(propertyName).append(" IN (").append(subselect).append(")");
        return sb.toString();
    }

    /**
     * Generate an equivalent SQL template string for this criterion.
     * Any arguments or values that are part of the criterion are
     * left as ? variables. Subselect is recursively replaced by
     * its subselect template string.
     * @return query template equivalent to this criterion.
     */
    public String toQueryTemplate()
    {
        StringBuffer sb = new StringBuffer();
        // The subselect must not be null here, while toString prints "null" for it.
        sb.append(propertyName).append(" IN (").append(subselect.toQueryTemplate()).append(")");
        return sb.toString();
    }
}
