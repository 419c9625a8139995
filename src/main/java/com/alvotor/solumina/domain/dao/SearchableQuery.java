/*
 * Base for queries over one entity class that hold a single criterion tree. The factory methods
 * such as eq, like, in and sql only build Criterion objects; nothing is attached until the caller
 * passes them to set, add, and, or or not, which replace or extend the stored tree and return this
 * for chaining. toString and toQueryTemplate render the entity class followed by the tree, the
 * latter with values shown as markers, and subclasses supply visitQuery.
 */
package com.alvotor.solumina.domain.dao;

public abstract class SearchableQuery implements Query {
    private Class entityClass;
    private Criterion criterion;
    private boolean cacheable;

    public SearchableQuery (Class firstClass) {
        this.entityClass = firstClass;
    }

    public Class getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(Class clazz) {
        this.entityClass = clazz;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    /**
     * Return a new IN expression over a list of values
     * @param propertyName
     * @param values
     * @return
     */
    public Criterion in(String propertyName, Object[] values) {
        return new InExpression(propertyName, values);
    }

    /**
     * Return a new IN expression which implements a sub select
     * @param propertyName
     * @param subselect
     * @return
     */
    public Criterion in(String propertyName, ProjectionQuery subselect) {
        return new InSubselect(propertyName, subselect);
    }
    /**
     * This and the following comparison factories each return a fresh PropertyCriterion and leave
     * this query's criterion untouched.
     */
    public Criterion eq(String propertyName, Object value) {
        return new PropertyCriterion(propertyName, PropertyCriterion.EQ, value);
    }

    public Criterion ne(String propertyName, Object value) {
        return new PropertyCriterion(propertyName, PropertyCriterion.NE, value);
    }

    public Criterion ge(String propertyName, Object value) {
        return new PropertyCriterion(propertyName, PropertyCriterion.GE, value);
    }

    public Criterion gt(String propertyName, Object value) {
        return new PropertyCriterion(propertyName, PropertyCriterion.GT, value);
    }

    public Criterion le(String propertyName, Object value) {
        return new PropertyCriterion(propertyName, PropertyCriterion.LE, value);
    }

    public Criterion lt(String propertyName, Object value) {
        return new PropertyCriterion(propertyName, PropertyCriterion.LT, value);
    }

    public Criterion like(String propertyName, Object value) {
        return new PropertyCriterion(propertyName, PropertyCriterion.LIKE, value);
    }

    public Criterion ilike(String propertyName, Object value) {
        return new PropertyCriterion(propertyName, PropertyCriterion.ILIKE, value);
    }

    public Criterion ieq(String propertyName, Object value) {
        return new PropertyCriterion(propertyName, PropertyCriterion.IEQ, value);
    }

    /**
     * No value is passed for null checks, so their text forms end after the operator.
     */
    public Criterion isNull(String propertyName) {
        return new PropertyCriterion(propertyName, PropertyCriterion.IS_NULL, null);
    }

    public Criterion isNotNull(String propertyName) {
        return new PropertyCriterion(propertyName, PropertyCriterion.IS_NOT_NULL, null);
    }
    
    public Criterion ieqSpecialChar(String propertyName, Object value) {
        // The escaped value is then compared with the IEQ code, exactly as a direct ieq call
        // would.
        value = this.returnValueAfterSpecialCharIsHandled(value);
        return this.ieq(propertyName, value);
    }
    
    /**
     * This method will check for the value of the string to be checked. If the string contains special
     * characters, then this method will transform to the expected format as coded by HQL or SQL.
     * @param value The string value to be checked.
     */
    public Criterion eqSpecialChar(String propertyName, Object value) {
        value = this.returnValueAfterSpecialCharIsHandled(value);
        return this.eq(propertyName, value);
    }
    
    /**
     * Only String values containing a single quote change: each quote is doubled, so it's becomes
     * it''s. Null and non-String values come back as given.
     */
    public Object returnValueAfterSpecialCharIsHandled(Object value) {
        if (value != null) {
            if (value instanceof String) {
                if (value.toString().contains("'")) {
                    value = value.toString().replace("'", "''");
                }
            }
        }
        return value;
    }
    
    public Criterion sql(String sql) {
        return new SqlExpression(sql);
    }

    /**
     * Replaces the whole tree, discarding anything built by earlier and, or or not calls.
     */
    public SearchableQuery set(Criterion c) {
        this.criterion = c;
        return this;
    }

    public SearchableQuery add(Criterion c)
    {
        return and(c);
    }

    /**
     * Builds a combined criterion from its two arguments without touching the query; the first
     * argument is placed first.
     */
    public Criterion and(Criterion rc, Criterion lc)
    {
        return new LogicalExpression(rc, 0, lc);
    }

    public SearchableQuery and(Criterion c)
    {
        // The first criterion added becomes the root; each later one wraps the existing tree as
        // its left side. Grouping follows call order only: eq a, then or b, then and c puts the
        // node joining a and b on the left of the node joining it with c.
        if (this.criterion == null)
            this.criterion = c;
        else
            this.criterion = new LogicalExpression(this.criterion,
                                                  0, c);
        return this;
    }

    public Criterion or(Criterion rc, Criterion lc)
    {
        return new LogicalExpression(rc, 1, lc);
    }

    public SearchableQuery or(Criterion c)
    {
        // Uses the same code 1 as or(Criterion, Criterion), with the same root and left-nesting
        // rule as and(Criterion).
        if (criterion == null)
            this.criterion = c;
        else
            this.criterion = new LogicalExpression(criterion,
                                                  1, c);
        return this;
    }

    public SearchableQuery not(Criterion c)
    {
        // On an empty query the negation alone becomes the root; otherwise it is joined with code
        // 0, as and(Criterion) does.
        LogicalExpression negation = new LogicalExpression(c);
        if (criterion == null)
            this.criterion = negation;
        else
            this.criterion = new LogicalExpression(this.criterion,
                                                  0,
                                                  negation);
        return this;
    }

    public abstract Object visitQuery(QueryVisitor visitor);

    public Criterion getCriterion() {
        return criterion;
    }

    /**
     * Same effect as set(Criterion) but returns nothing, so it cannot be chained.
     */
    public void setCriteria(Criterion criterion) {
        this.criterion = criterion;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(entityClass);
        if (criterion != null)
            sb.append(" where ").append(criterion);
        return sb.toString();
    }

    public String toQueryTemplate() {
        StringBuffer sb = new StringBuffer();
        sb.append(entityClass);
        if (criterion != null)
            sb.append(" where ").append(criterion.toQueryTemplate());
        return sb.toString();
    }

}
