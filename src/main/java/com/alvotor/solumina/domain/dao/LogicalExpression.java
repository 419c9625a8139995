/*
 * Combines one or two criteria with AND, OR or NOT into a tree of Criterion nodes, which visitors
 * reach through visitLogicalExpression and which render recursively as text. The binary
 * constructor takes the operator as one of the int constants. The one-argument constructor builds
 * a NOT whose right side stays null. Both renderings wrap each child in parentheses, so nested
 * expressions keep their grouping without any precedence rules.
 */
package com.alvotor.solumina.domain.dao;

public class LogicalExpression implements Criterion
{
    /**
     * Operator codes kept in logicalOperator; the renderings print a connective only for AND and
     * OR, and a NOT prefix only for NOT.
     */
    public static final int AND = 0;
    public static final int OR = 1;
    public static final int NOT = 2;

    private int logicalOperator;

    private Criterion leftCriterion;
    private Criterion rightCriterion;

    public LogicalExpression(Criterion left, int op, Criterion right)
    {
        logicalOperator = op;
        leftCriterion = left;
        rightCriterion = right;
    }

    /**
     * The right criterion is left null, which the renderings treat as "nothing after the left
     * group".
     */
    public LogicalExpression(Criterion negation)
    {
        logicalOperator = NOT;
        leftCriterion = negation;
    }

    public int getLogicalOperator()
    {
        return logicalOperator;
    }

    public void setLogicalOperator(int op)
    {
        logicalOperator = op;
    }

    public Criterion getLeftCriterion()
    {
        return leftCriterion;
    }

    public void setLeftCriterion(Criterion criterion)
    {
        leftCriterion = criterion;
    }

    public Criterion getRightCriterion()
    {
        return rightCriterion;
    }

    public void setRightCriterion(Criterion criterion)
    {
        rightCriterion = criterion;
    }

    public Object visitCriterion(CriterionVisitor visitor)
    {
        return visitor.visitLogicalExpression(this);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // For left a, AND and right b the result is "(a) AND (b)"; for a NOT over a it is " NOT
        // (a)", with a leading space.
        if (logicalOperator == NOT)
        {
            sb.append(" NOT ");
        }
        sb.append("(");
        sb.append(leftCriterion);
        sb.append(")");
        if (logicalOperator == OR)
        {
            sb.append(" OR ");
        }
        else if (logicalOperator == AND)
        {
            sb.append(" AND ");
        }
        // A null right side, as in a NOT, adds nothing after the left group.
        if (rightCriterion != null)
        {
            sb.append("(");
            sb.append(rightCriterion);
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Generate an equivalent SQL template string for this query.
     * Any arguments or values that are part of the criterion are
     * left as ? variables.
     * @return query template equivalent to this criterion.
     */
    public String toQueryTemplate()
    {
        StringBuffer sb = new StringBuffer();
        if (logicalOperator == NOT)
        {
            sb.append(" NOT ");
        }
        sb.append("(");
        // Each child renders its own template, so a nested tree yields for example "(x) AND ((y)
        // OR (z))".
        sb.append(leftCriterion.toQueryTemplate());
        sb.append(")");
        if (logicalOperator == OR)
        {
            sb.append(" OR ");
        }
        else if (logicalOperator == AND)
        {
            sb.append(" AND ");
        }
        if (rightCriterion != null)
        {
            sb.append("(");
            sb.append(rightCriterion.toQueryTemplate());
            sb.append(")");
        }
        return sb.toString();
    }
}
