package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.Tool;

import org.apache.commons.lang.StringUtils;

public class PlanObjectImpl implements IPlanObject
{

    /**
     * Each appender compares the plan tool with the order tool and, only when they differ, adds "
     * COLUMN=value" to sql and records the column name on change. The text always starts with a
     * comma, so sql must already end in an assignment list that another item can follow. Nulls on
     * both sides become " " before comparing, so two nulls count as equal. The comparison ignores
     * case, so "y" against "Y" adds nothing.
     */
    protected String appendUcfPlanToolFlag5ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolFlag5 = nvl( planToolI.getUcfPlanToolFlag5(), " " );
        String tempOrderUcfPlanToolFlag5 = nvl( orderToolJ.getUcfPlanToolFlag5(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolFlag5, tempOrderUcfPlanToolFlag5 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_FLAG5=" + wrapObject( planToolI.getUcfPlanToolFlag5() );
            // The flag and date appenders add the bare column name to the display field, with no
            // separator. The number appenders add a leading comma.
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_FLAG5" );
        }
        return sql;
    }

    protected String appendUcfPlanToolFlag4ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolFlag4 = nvl( planToolI.getUcfPlanToolFlag4(), " " );
        String tempOrderUcfPlanToolFlag4 = nvl( orderToolJ.getUcfPlanToolFlag4(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolFlag4, tempOrderUcfPlanToolFlag4 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_FLAG4=" + wrapObject( planToolI.getUcfPlanToolFlag4() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_FLAG4" );
        }
        return sql;
    }

    protected String appendUcfPlanToolFlag3ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolFlag3 = nvl( planToolI.getUcfPlanToolFlag3(), " " );
        String tempOrderUcfPlanToolFlag3 = nvl( orderToolJ.getUcfPlanToolFlag3(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolFlag3, tempOrderUcfPlanToolFlag3 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_FLAG3=" + wrapObject( planToolI.getUcfPlanToolFlag3() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_FLAG3" );
        }
        return sql;
    }

    protected String appendUcfPlanToolFlag2ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolFlag2 = nvl( planToolI.getUcfPlanToolFlag2(), " " );
        String tempOrderUcfPlanToolFlag2 = nvl( orderToolJ.getUcfPlanToolFlag2(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolFlag2, tempOrderUcfPlanToolFlag2 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_FLAG2=" + wrapObject( planToolI.getUcfPlanToolFlag2() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_FLAG2" );
        }
        return sql;
    }

    protected String appendUcfPlanToolDate5ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        // The date getter turns null into " SYSDATE " and anything else into toString(), and the
        // two strings are compared as text. Two null dates therefore match. A stored value whose
        // text is " SYSDATE " would also match a null.
        String tempUcfPlanToolDate5 = getUcfPlanToolDate5( planToolI );
        String tempOrderUcfPlanToolDate5 = getUcfPlanToolDate5( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempUcfPlanToolDate5, tempOrderUcfPlanToolDate5 ))
        {
            // The written value comes from the plan tool's raw date, not from the comparison
            // string.
            sql = sql + "," + " UCF_PLAN_TOOL_DATE5=" + wrapObject( planToolI.getUcfPlanToolDate5() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_DATE5" );
        }
        return sql;
    }

    /**
     * This is a comparison key, not SQL. For null it returns " SYSDATE " with its surrounding
     * spaces, and otherwise the date's toString(). The other date getters follow the same rule and
     * must keep the same null text, or a null on one side would stop matching a null on the other.
     */
    protected String getUcfPlanToolDate5( Tool toolI ) {
        String tempUcfPlanToolDate5 = null;
        if (toolI.getUcfPlanToolDate5() == null)
        {
            tempUcfPlanToolDate5 = " SYSDATE ";
        }
        else
        {
            tempUcfPlanToolDate5 = toolI.getUcfPlanToolDate5().toString();
        }
        return tempUcfPlanToolDate5;
    }

    protected String appendUcfPlanToolDate4ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempUcfPlanToolDate4 = getUcfPlanToolDate4( planToolI );
        String tempOrderUcfPlanToolDate4 = getUcfPlanToolDate4( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempUcfPlanToolDate4, tempOrderUcfPlanToolDate4 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_DATE4=" + wrapObject( planToolI.getUcfPlanToolDate4() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_DATE4" );
        }
        return sql;
    }

    protected String getUcfPlanToolDate4( Tool planToolI ) {
        String tempUcfPlanToolDate4 = null;
        if (planToolI.getUcfPlanToolDate4() == null)
        {
            tempUcfPlanToolDate4 = " SYSDATE ";
        }
        else
        {
            tempUcfPlanToolDate4 = planToolI.getUcfPlanToolDate4().toString();
        }
        return tempUcfPlanToolDate4;
    }

    protected String appendUcfPlanToolDate3ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolDate3 = getUcfPlanToolDate3( planToolI );
        String tempOrderUcfPlanToolDate3 = getUcfPlanToolDate3( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolDate3, tempOrderUcfPlanToolDate3 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_DATE3=" + wrapObject( planToolI.getUcfPlanToolDate3() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_DATE3" );
        }
        return sql;
    }

    protected String getUcfPlanToolDate3( Tool toolI ) {
        String tempUcfPlanToolDate3 = null;
        if (toolI.getUcfPlanToolDate3() == null)
        {
            tempUcfPlanToolDate3 = " SYSDATE ";
        }
        else
        {
            tempUcfPlanToolDate3 = toolI.getUcfPlanToolDate3().toString();
        }
        return tempUcfPlanToolDate3;
    }

    protected String appendUcfPlanToolDate2ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolDate2 = getUcfPlanToolDate2( planToolI );
        String tempOrderUcfPlanToolDate2 = getUcfPlanToolDate2( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolDate2, tempOrderUcfPlanToolDate2 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_DATE2=" + wrapObject( planToolI.getUcfPlanToolDate2() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_DATE2" );
        }
        return sql;
    }

    protected String getUcfPlanToolDate2( Tool toolI ) {
        String tempUcfPlanToolDate2 = null;
        if (toolI.getUcfPlanToolDate2() == null)
        {
            tempUcfPlanToolDate2 = " SYSDATE ";
        }
        else
        {
            tempUcfPlanToolDate2 = toolI.getUcfPlanToolDate2().toString();
        }
        return tempUcfPlanToolDate2;
    }

    /**
     * This runs NUM1 through NUM5 in order, and each step receives the sql returned by the one
     * before. The SET items, and the names added to the display field, therefore always come out
     * in that order. Each step adds its column only if that number differs.
     */
    protected String appendUcfPlanToolNumberToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        sql = appendUcfPlanToolNumber1ToUpdateSql( sql, change, planToolI, orderToolJ );
        sql = appendUcfPlanToolNumber2ToUpdateSql( sql, change, planToolI, orderToolJ );
        sql = appendUcfPlanToolNumber3ToUpdateSql( sql, change, planToolI, orderToolJ );
        sql = appendUcfPlanToolNumber4ToUpdateSql( sql, change, planToolI, orderToolJ );
        sql = appendUcfPlanToolNumber5ToUpdateSql( sql, change, planToolI, orderToolJ );
        return sql;
    }

    protected String appendUcfPlanToolNumber5ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolNumber5 = getUcfPlanToolNumber5( planToolI );
        String tempOrderUcfPlanToolNumber5 = getUcfPlanToolNumber5( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolNumber5, tempOrderUcfPlanToolNumber5 ))
        {
            // A null plan number writes the SQL keyword NULL. Any other value is written as a
            // quoted string of its toString(). For example, 12.5 becomes '12.5'.
            sql = sql + "," + " UCF_PLAN_TOOL_NUM5=" + ((planToolI.getUcfPlanToolNumber5() == null) ? "NULL"
                    : quoteLiteral( planToolI.getUcfPlanToolNumber5().toString() ));
            change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_TOOL_NUM5" );
        }
        return sql;
    }

    /**
     * This is a comparison key: null becomes " ", anything else its toString(). Because the key is
     * text, 1.0 and 1 compare as different when their toString() results differ.
     */
    protected String getUcfPlanToolNumber5( Tool toolI ) {
        String tempUcfPlanToolNumber5 = null;
        if (toolI.getUcfPlanToolNumber5() == null)
        {
            tempUcfPlanToolNumber5 = " ";
        }
        else
        {
            tempUcfPlanToolNumber5 = toolI.getUcfPlanToolNumber5().toString();
        }
        return tempUcfPlanToolNumber5;
    }

    protected String appendUcfPlanToolNumber4ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolNumber4 = getUcfPlanToolNumber4( planToolI );
        String tempOrderUcfPlanToolNumber4 = getUcfPlanToolNumber4( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolNumber4, tempOrderUcfPlanToolNumber4 ))
        {
            // Same rule as NUM5: NULL for a missing value, otherwise the quoted text of the
            // number.
            sql = sql + "," + " UCF_PLAN_TOOL_NUM4=" + ((planToolI.getUcfPlanToolNumber4() == null) ? "NULL"
                    : quoteLiteral( planToolI.getUcfPlanToolNumber4().toString() ));
            change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_TOOL_NUM4" );
        }
        return sql;
    }

    protected String getUcfPlanToolNumber4( Tool toolI ) {
        String tempUcfPlanToolNumber4 = null;
        if (toolI.getUcfPlanToolNumber4() == null)
        {
            tempUcfPlanToolNumber4 = " ";
        }
        else
        {
            tempUcfPlanToolNumber4 = toolI.getUcfPlanToolNumber4().toString();
        }
        return tempUcfPlanToolNumber4;
    }

    protected String appendUcfPlanToolNumber3ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolNumber3 = getUcfPlanToolNumber3( planToolI );
        String tempOrderUcfPlanToolNumber3 = getUcfPlanToolNumber3( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolNumber3, tempOrderUcfPlanToolNumber3 ))
        {
            // Same rule as NUM5: NULL for a missing value, otherwise the quoted text of the
            // number.
            sql = sql + "," + " UCF_PLAN_TOOL_NUM3=" + ((planToolI.getUcfPlanToolNumber3() == null) ? "NULL"
                    : quoteLiteral( planToolI.getUcfPlanToolNumber3().toString() ));
            change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_TOOL_NUM3" );
        }
        return sql;
    }

    protected String getUcfPlanToolNumber3( Tool toolI ) {
        String tempUcfPlanToolNumber3 = null;
        if (toolI.getUcfPlanToolNumber3() == null)
        {
            tempUcfPlanToolNumber3 = " ";
        }
        else
        {
            tempUcfPlanToolNumber3 = toolI.getUcfPlanToolNumber3().toString();
        }
        return tempUcfPlanToolNumber3;
    }

    protected String appendUcfPlanToolNumber2ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolNumber2 = getUcfPlanToolNumber2( planToolI );
        String tempOrderUcfPlanToolNumber2 = getUcfPlanToolNumber2( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolNumber2, tempOrderUcfPlanToolNumber2 ))
        {
            // Same rule as NUM5: NULL for a missing value, otherwise the quoted text of the
            // number.
            sql = sql + "," + " UCF_PLAN_TOOL_NUM2=" + ((planToolI.getUcfPlanToolNumber2() == null) ? "NULL"
                    : quoteLiteral( planToolI.getUcfPlanToolNumber2().toString() ));
            change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_TOOL_NUM2" );
        }
        return sql;
    }

    protected String getUcfPlanToolNumber2( Tool planToolI ) {
        String tempUcfPlanToolNumber2 = null;
        if (planToolI.getUcfPlanToolNumber2() == null)
        {
            tempUcfPlanToolNumber2 = " ";
        }
        else
        {
            tempUcfPlanToolNumber2 = planToolI.getUcfPlanToolNumber2().toString();
        }
        return tempUcfPlanToolNumber2;
    }

    protected String appendOptionalFlagToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanOptionalFlag = nvl( planToolI.getOptionalFlag(), " " );
        String tempOrderOptionalFlag = nvl( orderToolJ.getOptionalFlag(), " " );

        // The comparison maps null to " ", but the written value maps null or "" to "N". If the
        // plan value is null and the order holds "N", the two still compare as different, and 'N'
        // is written again.
        if (!StringUtils.equalsIgnoreCase( tempPlanOptionalFlag, tempOrderOptionalFlag ))
        {
            // defaultIfEmpty never returns null here, so quoteLiteral always receives text.
            sql = sql + "," + " OPTIONAL_FLAG=" + quoteLiteral( StringUtils.defaultIfEmpty( planToolI.getOptionalFlag(), "N" ) );
            change.setDisplayField( change.getDisplayField() + "OPTIONAL_FLAG" );
        }
        return sql;
    }

    protected String appendOrientationFlagToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanOrientationFlag = nvl( planToolI.getOrientationFlag(), " " );
        String tempOrderOrientationFlag = nvl( orderToolJ.getOrientationFlag(), " " );

        // A null or empty plan orientation is written as 'U'. Comparison still uses " " for null,
        // so a null plan against an order "U" still produces an update.
        if (!StringUtils.equalsIgnoreCase( tempPlanOrientationFlag, tempOrderOrientationFlag ))
        {
            sql = sql + "," + " ORIENTATION_FLAG=" + quoteLiteral( StringUtils.defaultIfEmpty( planToolI.getOrientationFlag(), "U" ) );
            change.setDisplayField( change.getDisplayField() + "ORIENTATION_FLAG" );
        }
        return sql;
    }

    protected String appendCrossOrderFlagToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanCrossOrderFlag = nvl( planToolI.getCrossOrderFlag(), " " );
        String tempOrderCrossOrderFlag = nvl( orderToolJ.getCrossOrderFlag(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanCrossOrderFlag, tempOrderCrossOrderFlag ))
        {
            sql = sql + "," + " CROSS_ORDER_FLAG=" + quoteLiteral( StringUtils.defaultIfEmpty( planToolI.getCrossOrderFlag(), "N" ) );
            change.setDisplayField( change.getDisplayField() + "CROSS_ORDER_FLAG" );
        }
        return sql;
    }

    /**
     * NUM1 reads getUcfPlanToolNum1 rather than a getUcfPlanToolNumber1 getter, and is the first
     * step of appendUcfPlanToolNumberToUpdateSql.
     */
    protected String appendUcfPlanToolNumber1ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolNum1 = getUcfPlanToolNumber1( planToolI );
        String tempOrderUcfPlanToolNum1 = getUcfPlanToolNumber1( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolNum1, tempOrderUcfPlanToolNum1 ))
        {
            // NULL for a missing value, otherwise the quoted text of the number. For example, 7
            // becomes '7'.
            sql = sql + "," + " UCF_PLAN_TOOL_NUM1=" + ((planToolI.getUcfPlanToolNum1() == null) ? "NULL"
                    : quoteLiteral( planToolI.getUcfPlanToolNum1().toString() ));
            change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_TOOL_NUM1" );
        }
        return sql;
    }

    /**
     * Comparison key for NUM1: null becomes " ", anything else its toString().
     */
    protected String getUcfPlanToolNumber1( Tool toolI ) {
        String tempUcfPlanToolNum1 = null;
        if (toolI.getUcfPlanToolNum1() == null)
        {
            tempUcfPlanToolNum1 = " ";
        }
        else
        {
            tempUcfPlanToolNum1 = toolI.getUcfPlanToolNum1().toString();
        }
        return tempUcfPlanToolNum1;
    }

    protected String appendUcfPlanToolDate1ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolDate1 = getUcfPlanToolDate1( planToolI );
        String tempOrderUcfPlanToolDate1 = getUcfPlanToolDate1( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolDate1, tempOrderUcfPlanToolDate1 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_DATE1=" + wrapObject( planToolI.getUcfPlanToolDate1() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_DATE1" );
        }
        return sql;
    }

    /**
     * Comparison key for DATE1, using the same " SYSDATE " null text as the other date getters.
     */
    protected String getUcfPlanToolDate1( Tool toolI ) {
        String tempUcfPlanToolDate1 = null;
        if (toolI.getUcfPlanToolDate1() == null)
        {
            tempUcfPlanToolDate1 = " SYSDATE ";
        }
        else
        {
            tempUcfPlanToolDate1 = toolI.getUcfPlanToolDate1().toString();
        }
        return tempUcfPlanToolDate1;
    }

    protected String appendUcfPlanToolFlag1ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolFlag1 = nvl( planToolI.getUcfPlanToolFlag1(), " " );
        String tempOrderUcfPlanToolFlag1 = nvl( orderToolJ.getUcfPlanToolFlag1(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolFlag1, tempOrderUcfPlanToolFlag1 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_FLAG1=" + wrapObject( planToolI.getUcfPlanToolFlag1() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_FLAG1" );
        }
        return sql;
    }

    /**
     * This builds an SQL string literal by doubling every single quote inside it. For example,
     * O'Brien becomes 'O''Brien'. Every caller passes a non-null value: either a toString() result
     * or a defaultIfEmpty result with a fixed default.
     */
    private static String quoteLiteral( String value ) {
        return "'" + StringUtils.replace( value, "'", "''" ) + "'";
    }
}
