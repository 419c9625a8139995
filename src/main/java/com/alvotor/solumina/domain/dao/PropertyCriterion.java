/*
 * Describes one comparison of a named property against a value, identified by an int operator
 * code, and renders it as readable text or as a parameter template. SearchableQuery creates
 * instances through its eq, like, isNull and similar methods, and a CriterionVisitor receives them
 * through visitCriterion.
 */
package com.alvotor.solumina.domain.dao;

public class PropertyCriterion implements Criterion
{
    /**
     * Operator codes run from 0 to 10 and each maps to one token in getOpString; neither the
     * constructor nor setOperator checks that a stored code is one of them.
     */
    public final static int EQ = 0;
    public final static int NE = 1;
    public final static int GE = 2;
    public final static int LE = 3;
    public final static int LT = 4;
    public final static int GT = 5;
    public final static int LIKE = 6;
    public final static int ILIKE = 7;
    public final static int IS_NULL = 8;
    public final static int IS_NOT_NULL = 9;
    public final static int IEQ = 10;

    private String propertyName;
    private int operator;
    private Object propertyValue;

    public PropertyCriterion(String propertyName, int opertator, Object propertyValue)
    {
        this.propertyName = propertyName;
        this.operator = opertator;
        this.propertyValue = propertyValue;
    }
    public String getPropertyName()
    {
        return propertyName;
    }
    public void setPropertyName(String propertyName)
    {
        this.propertyName = propertyName;
    }
    public int getOperator()
    {
        return operator;
    }
    public void setOperator(int opertator)
    {
        this.operator = opertator;
    }
    public Object getPropertyValue()
    {
        return propertyValue;
    }
    public void setPropertyValue(Object propertyValue)
    {
        this.propertyValue = propertyValue;
    }
    
    /**
     * Double dispatch: hands this criterion to the visitor's property-specific method and returns
     * whatever that method returns.
     */
    public Object visitCriterion(com.alvotor.solumina.domain.dao.CriterionVisitor visitor) {
        return visitor.visitPropertyCriterion(this);
    }
    
    public String getOpString() {
        switch (this.operator) {
            case EQ:
                return "=";
            case NE:
                return "<>";
            case GE:
                return ">=";
            case LE:
                return "<=";
            case LT:
                return "<";
            case GT:
                return ">";
            case LIKE:
                return "like";
            case ILIKE:
                return "ilike";
            case IEQ:
                return "ieq";
            case IS_NULL:
                return "is null";
            case IS_NOT_NULL:
                return "is not null";
            // Any code outside 0 to 10 yields the text unknown rather than an exception.
            default:
                return "unknown";

        }
    }
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(propertyName).append(" ").append(getOpString());
        // Null values are left out, so isNull on status prints status is null, while EQ with OPEN
        // prints status = OPEN.
        if (propertyValue != null)
            sb.append(" ").append(propertyValue);
        return sb.toString();
    }
    
    public String toQueryTemplate() {
        StringBuffer sb = new StringBuffer();
        sb.append(propertyName).append(" ").append(getOpString());
        // The value becomes a marker placed right after the operator, giving status =? followed by
        // a space for EQ.
        sb.append("? ");
        return sb.toString();
    }
}
