package com.alvotor.solumina.domain.dao;

import java.util.ArrayList;
import java.util.List;

public class ObjectQuery extends SearchableQuery {
    /**
     * Zero in firstResult or maxResults means unset; toString omits them.
     */
    private int firstResult;
    private int maxResults;
    private List ascendingOrder;
    private List descendingOrder;

    public ObjectQuery(Class entityClass) {
        super(entityClass);
    }

    public int getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public List getAscendingOrder() {
        return ascendingOrder;
    }

    public void setAscendingOrder(List ascendingOrder) {
        this.ascendingOrder = ascendingOrder;
    }

    public List getDescendingOrder() {
        return descendingOrder;
    }

    public void setDescendingOrder(List descendingOrder) {
        this.descendingOrder = descendingOrder;
    }

    /**
     * A property sits in at most one direction list: adding it ascending removes it from
     * descending. Repeated adds in the same direction are kept as duplicates.
     */
    public void addAscendingOrder(String propertyName) {
        if (ascendingOrder == null) {
            ascendingOrder = new ArrayList();
        }
        ascendingOrder.add(propertyName);
        if (descendingOrder != null && descendingOrder.contains(propertyName)) {
            descendingOrder.remove(propertyName);
        }
    }

    public void addDescendingOrder(String propertyName) {
        if (descendingOrder == null) {
            descendingOrder = new ArrayList();
        }
        descendingOrder.add(propertyName);
        if (ascendingOrder != null && ascendingOrder.contains(propertyName)) {
            ascendingOrder.remove(propertyName);
        }
    }

    /**
     * Return a readable string representation of the query.
     * This method is mainly intended for debugging purposes.
     * @return string representation of the query.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("select ").append(super.toString());
        if (firstResult != 0) {
            sb.append(" START ").append(firstResult);
        }
        if (maxResults != 0) {
            sb.append(" LIMIT ").append(maxResults);
        }
        if (ascendingOrder != null) {
            sb.append(" ASC ").append(ascendingOrder);
        }
        if (descendingOrder != null) {
            sb.append(" DESC ").append(descendingOrder);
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
        // Paging and ordering are left out of the template, so queries differing only in those
        // share one template.
        sb.append("select ").append(super.toQueryTemplate());
        return sb.toString();
    }

    /**
     * Accept visitor to process regular query.
     */
    public Object visitQuery(QueryVisitor visitor) {
        return visitor.visitObjectQuery(this);
    }


}
