package com.alvotor.solumina.domain.dao;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Query which may have a projection. The projection may be specified using addProperty, addMin, addMax, addAvg and addSum methods.
 * If projection is not specified, then query is equivalent to an ObjectQuery and will return as a result a list of objects of the persistent class. 
 */
public class ProjectionQuery extends ObjectQuery
{
    /**
     * Created empty, never null; with no projections, the query returns whole entities like an
     * ObjectQuery.
     */
    private ArrayList projections;

    public ProjectionQuery(Class entityClass) {
        super(entityClass);
        projections = new ArrayList();
    }
    
    /**
     * Add a new projection.
     * @param projection the new projection
     */
    public void addProjection(Projection projection) { 
        projections.add(projection);
    }
    
    /**
     * Add property to the list of projections.
     */
    public ProjectionQuery addProperty(String name) { 
        // Projection kinds: 0 property, 1 MIN, 2 MAX, 3 AVG, 4 SUM. These must stay in step with
        // how Projection kinds are read.
        projections.add(new Projection(0, name));
        return this;
    }

    /**
     * Add MIN of property to the list of projections.
     */
    public ProjectionQuery addMin(String name) { 
        projections.add(new Projection(1, name));
        return this;
    }
    
    /**
     * Add MAX of property to the list of projections.
     */
    public ProjectionQuery addMax(String name) { 
        projections.add(new Projection(2, name));
        return this;
    }

    /**
     * Add AVG of property to the list of projections.
     */
    public ProjectionQuery addAvg(String name) {
        projections.add(new Projection(3, name));
        return this;
    }

    /**
     * Add SUM of property to the list of projections.
     */
    public ProjectionQuery addSum(String name) {
        projections.add(new Projection(4, name));
        return this;
    }

    /**
     * Replaces the current criterion rather than combining with it; returns this for chaining.
     */
    public ProjectionQuery where(Criterion criterion) { 
        set(criterion);
        return this;
    }


    public Iterator getProjections() { 
        return projections.iterator();
    }
    
    /**
     * Return a readable string representation of the query.
     * This method is mainly intended for debugging purposes.
     * @return string representation of the query.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Projections are listed by their toString. Paging and ordering from ObjectQuery are not
        // shown here.
        sb.append("select ").append(projections).append(" from ");
        sb.append(getEntityClass());
        if (getCriterion() != null) {
            sb.append(" where ").append(getCriterion());
        }
        return sb.toString();
    }

    /**
     * Generate an equivalent SQL template string for this query.
     * Any arguments or values that are part of the query are
     * left as ? variables.
     * @return query template equivalent to this query.
     */
    public String toQueryTemplate() {
        StringBuffer sb = new StringBuffer();
        sb.append("select ").append(projections).append(" from ");
        sb.append(getEntityClass());
        if (getCriterion() != null) {
            sb.append(" where ").append(getCriterion().toQueryTemplate());
        }
        return sb.toString();
    }


    /**
     * Accept visitor to process projection query.
     */
    public Object visitQuery(QueryVisitor visitor) { 
        // Dispatches as a projection query, not an object query, even when there are no
        // projections.
        return visitor.visitProjectionQuery(this);
    }


}
