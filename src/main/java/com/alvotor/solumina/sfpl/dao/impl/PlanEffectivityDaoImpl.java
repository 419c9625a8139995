/*
 * Reads and writes plan effectivity rows in SFPL_PLAN_EFF, keyed by plan id, version, revision,
 * alterations, effectivity type and from value. It also runs a few lookups on the plan revision,
 * plan view and as-worked BOM tables. Every method builds its SQL in a StringBuffer, binds values
 * into a ParameterHolder in placeholder order, and passes both to an inherited query, insert,
 * update or delete helper; no fields are kept between calls. Numeric bounds are stored as text and
 * are compared or sorted after SFDB_LPAD_VARCHAR pads them to a fixed width. Date effectivity also
 * fills EFF_FROM_DATE and EFF_THRU_DATE, and writes stamp TIME_STAMP with the database timestamp
 * expression.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sfpl.dao.IPlanEffectivityDao;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Abstract, so only a subclass can be created, yet every method shown here has a body. The methods
 * share the inherited getSchemaPrefix, getTimestampFunction and getDualTable to splice
 * schema-qualified function names, the current-timestamp expression and the dual-table FROM text
 * into their SQL.
 */
public abstract class PlanEffectivityDaoImpl
        extends JdbcDaoSupport implements IPlanEffectivityDao
{

    /**
     * Returns one map per row of the plan and type whose EFF_THRU is null, each holding only
     * EFF_FROM. No version, revision or alterations filter is applied, so open-ended rows from
     * every revision of the plan come back together. The list is empty when there are none.
     */
    @Override
    public List selectEffectivityFromOpenEnd (String planId, String effectivityType)
    {
        StringBuffer select = new StringBuffer ()
                .append ("SELECT ")
                .append ("    EFF_FROM ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ? ")
                .append (" AND ")
                .append ("    EFF_TYPE = ? ")
                .append (" AND ")
                .append ("    EFF_THRU IS NULL");
        // Bound in the order of the two placeholders, plan id then type. Under SQL rules a null
        // argument makes its equality test unknown, so no row would match.
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (effectivityType);

        return queryForList (select.toString (), params);

    }

    /**
     * Returns true when any stored range for the plan and type overlaps the incoming range from
     * effectivityFrom to effectivityThru; a null thru means the incoming range has no end. Rows of
     * every version, revision and alterations are checked. Example with all values padded to width
     * 30: a row 10..20 against input 15..25 matches the first branch, and against input 5..30 the
     * straddle branch matches. Against input 5..8 no branch holds, so the result is false.
     */
    @Override
    public boolean selectDoesOverlapExist (String planId, String effectivityType,
            String effectivityFrom, String effectivityThru)
    {
        // Interval overlap test over SFPL_PLAN_EFF rows with the same plan and type. Every bound
        // from the table is left-padded to 30 characters with a space before comparing, so numeric
        // text compares as strings of equal width. The input values are compared as passed, so the
        // caller must pad them the same way or the BETWEEN tests compare text of unequal length.
        StringBuffer select = new StringBuffer ()
                .append ("SELECT ")
                .append ("    EFF_FROM ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ? ")
                .append (" AND ")
                .append ("    EFF_TYPE = ? ")
                .append (" AND ")
                .append ("    ( ? BETWEEN " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR ( EFF_FROM , 30 , ? ) ")
                .append (" AND ")
                .append ("    " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR ( EFF_THRU , 30 , ? ) ")
                .append (" OR ")
                .append ("    ? BETWEEN " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR ( EFF_FROM , 30 , ? ) ")
                .append (" AND ")
                .append ("    " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR ( EFF_THRU , 30 , ? ) ")
                .append (" OR ")
                .append ("    0 < CASE WHEN ")
                .append ("          (CASE WHEN ")
                .append ("              (CASE WHEN ? < " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR(EFF_FROM, 30, ?) ")
                .append ("                    THEN ? ELSE " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR(EFF_FROM, 30, ?) END) = ? ")
                .append ("          THEN 1 ELSE 0 END) = 1 ")
                .append ("             THEN ")
                .append ("               (CASE WHEN ")
                .append ("                  (CASE WHEN ? > " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR(EFF_FROM, 30, ?) ")
                .append ("                        THEN ? ELSE " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR(EFF_FROM, 30, ?) END) = ? ")
                .append ("                THEN 1 ELSE 0 END) ")
                .append ("             ELSE 0 END ")
                .append (" OR ")
                .append ("    0 < CASE WHEN  ")
                .append ("          (CASE WHEN ")
                .append ("             (CASE WHEN ? > " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR(EFF_THRU, 30, ?) ")
                .append ("                   THEN ? ELSE " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR(EFF_THRU, 30, ?) END) = ? ")
                .append ("           THEN 1 ELSE 0 END) = 1 ")
                .append ("             THEN ")
                .append ("               (CASE WHEN ")
                .append ("                  (CASE WHEN ")
                .append ("                        " + getSchemaPrefix () + "SFDB_NVL_VARCHAR(?, ?) < ")
                .append ("                        " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR(EFF_THRU, 30, ?) ")
                .append ("                        THEN " + getSchemaPrefix () + "SFDB_NVL_VARCHAR(?, ?)")
                .append ("                        ELSE " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR(EFF_THRU, 30, ?) END) = ? ")
                .append ("                     THEN 1 ELSE 0 END) ")
                .append ("             ELSE 0 END ")
                .append (" OR ")
                .append ("    0 < CASE WHEN  ")
                .append ("          (CASE WHEN ? IS NULL THEN 1 ELSE 0 END) = 1 ")
                .append ("             THEN ")
                .append ("               (CASE WHEN ")
                .append ("                  (CASE WHEN ? < " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR(EFF_THRU, 30, ?) ")
                .append ("                   THEN ? ELSE " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR(EFF_THRU, 30, ?) END) = ? ")
                .append ("                THEN 1 ELSE 0 END) ")
                .append ("             ELSE 0 END ")
                .append (" OR ")
                .append ("    ? > = " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR( EFF_FROM , 30 , ? ) ")
                .append (" AND ")
                .append ("    EFF_THRU IS NULL ) ");
        // Placeholder order must match the SQL text exactly: plan, type, then for each padded
        // bound its value followed by the pad character " ". Adding or moving a CASE branch means
        // reordering this list in step, since nothing checks the count.
        ParameterHolder params = new ParameterHolder ();
        // These two feed the PLAN_ID and EFF_TYPE filters. Every overlap branch below sits inside
        // one parenthesised OR group, so each branch is ANDed with both filters.
        params.addParameter (planId);
        params.addParameter (effectivityType);
        // First OR branch: the incoming from value lies inside an existing [EFF_FROM, EFF_THRU]
        // range.
        params.addParameter (effectivityFrom);
        // These are the pad characters for the EFF_FROM and EFF_THRU bounds of this BETWEEN. A
        // stored "10" becomes 28 spaces followed by "10", so an input must have the same shape to
        // compare by value.
        params.addParameter (" ");
        params.addParameter (" ");
        // Second OR branch: the incoming thru value lies inside an existing range.
        params.addParameter (effectivityThru);
        // Under SQL three-valued logic a null effectivityThru makes this BETWEEN unknown rather
        // than true, so an open-ended input can only be matched by the later branches.
        params.addParameter (" ");
        params.addParameter (" ");
        // Third branch: the incoming from is at or below the row's from, and the incoming thru is
        // at or above it, so the new range straddles the row's start.
        params.addParameter (effectivityFrom);
        params.addParameter (" ");
        params.addParameter (effectivityFrom);
        params.addParameter (" ");
        params.addParameter (effectivityFrom);
        // The five values before these test that from is at or below the row's start. These five
        // test that thru is at or above it. The CASE keeps the larger of thru and the padded
        // EFF_FROM, and that equals thru only when thru is not below EFF_FROM.
        params.addParameter (effectivityThru);
        params.addParameter (" ");
        params.addParameter (effectivityThru);
        params.addParameter (" ");
        params.addParameter (effectivityThru);
        // Fourth branch: the incoming from is at or above the row's thru, and the incoming thru is
        // at or below it. SFDB_NVL_VARCHAR substitutes the from value when thru is null.
        params.addParameter (effectivityFrom);
        params.addParameter (" ");
        params.addParameter (effectivityFrom);
        params.addParameter (" ");
        params.addParameter (effectivityFrom);
        // Each NVL pair passes thru with from as its fallback, so for an open-ended input the CASE
        // compares from, not a null, against the row's padded EFF_THRU.
        params.addParameter (effectivityThru);
        params.addParameter (effectivityFrom);
        params.addParameter (" ");
        params.addParameter (effectivityThru);
        params.addParameter (effectivityFrom);
        params.addParameter (" ");
        params.addParameter (effectivityThru);
        // This thru binds the ? IS NULL test that opens the fifth branch, so that branch only
        // takes part for open-ended input.
        params.addParameter (effectivityThru);
        // Fifth branch applies only when the incoming thru is null, meaning an open end. It
        // matches when the incoming from is at or below the row's thru.
        params.addParameter (effectivityFrom);
        params.addParameter (" ");
        params.addParameter (effectivityFrom);
        params.addParameter (" ");
        params.addParameter (effectivityFrom);
        // Last branch: an existing open-ended row (EFF_THRU null) overlaps any input whose from is
        // at or above the row's start.
        params.addParameter (effectivityFrom);
        params.addParameter (" ");

        // Any returned row means an overlap. Only non-nullness of the last EFF_FROM read matters,
        // so a matching row whose EFF_FROM is null would not count.
        List list = queryForList (select.toString (), params);
        ListIterator it = list.listIterator ();
        String value = null;
        while (it.hasNext ())
        {
            // The row is read as a ListOrderedMap so that getValue(0) takes the first column by
            // position. EFF_FROM is the only column selected, so position 0 is that column. A row
            // of another map type would throw ClassCastException here.
            ListOrderedMap map = (ListOrderedMap) it.next ();
            //Always returns something if there is a match, we don't care what
            //we get just that we get it.
            String effFrom = (String) map.getValue (0);
            value = effFrom;
        }

        // An empty result leaves value null, so the method returns false when no row matches.
        return value != null;
    }

    /**
     * Deletes the rows whose six key values match, including the exact EFF_FROM text, so a padded
     * and an unpadded form of the same number are different keys. insertToUpdateUnit writes the
     * same six key columns, so the two together can replace a row. Nothing is returned, so a
     * delete that matches no row goes unreported here.
     */
    @Override
    public void deleteToUpdateUnit (String planId, Number planVersion,
            Number planRevision, Number planAlterations,
            String effectivityType, String effectivityFrom)
    {
        StringBuffer deleteSql = new StringBuffer ()
                .append ("DELETE ")
                .append ("    FROM ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ? ")
                .append (" AND ")
                .append ("    PLAN_VERSION = ? ")
                .append (" AND ")
                .append ("    PLAN_REVISION = ? ")
                .append (" AND ")
                .append ("    PLAN_ALTERATIONS = ? ")
                .append (" AND ")
                .append ("    EFF_TYPE = ? ")
                .append (" AND ")
                .append ("    EFF_FROM = ?");

        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        params.addParameter (effectivityFrom);
        delete (deleteSql.toString (), params);

    }

    /**
     * Inserts one row with LAST_ACTION "INSERTED". Unlike the other writers here, it records the
     * username argument instead of the user from ContextUtil. EFF_FROM_DATE and EFF_THRU_DATE are
     * not in the column list, so they take whatever the table supplies.
     */
    @Override
    public void insertToUpdateUnit (String planId, Number planVersion,
            Number planRevision, Number planAlterations, String effectivityType,
            String effectivityFrom, String effectivityThru, String notes, String username)
    {
        StringBuffer insertSql = new StringBuffer ()
                .append ("INSERT INTO SFPL_PLAN_EFF ( ")
                .append ("    PLAN_ID, ")
                .append ("    PLAN_VERSION, ")
                .append ("    PLAN_REVISION, ")
                .append ("    PLAN_ALTERATIONS, ")
                .append ("    EFF_TYPE, ")
                .append ("    EFF_FROM, ")
                .append ("    EFF_THRU, ")
                .append ("    UPDT_USERID, ")
                .append ("    TIME_STAMP, ")
                .append ("    LAST_ACTION, ")
                .append ("    NOTES )")
                .append ("    VALUES ")
                .append ("    ( ?,")
                .append ("    ?,")
                .append ("    ?,")
                .append ("    ?,")
                .append ("    ?,")
                .append ("    ?,")
                .append ("    ?,")
                .append ("    ?,")
                .append ("    " + getTimestampFunction () + ",")
                .append ("    ?,")
                .append ("    ?)");
        // TIME_STAMP has no placeholder because the database timestamp expression fills it. That
        // is why username is followed directly by the LAST_ACTION value, giving ten values for ten
        // placeholders.
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        params.addParameter (effectivityFrom);
        params.addParameter (effectivityThru);
        params.addParameter (username);
        params.addParameter ("INSERTED");
        params.addParameter (notes);

        insert (insertSql.toString (), params);

    }

    /**
     * Deletes rows of one plan revision and type whose EFF_FROM equals effectivityFrom or the
     * shortened form built below. The outer filter already requires EFF_TYPE to equal
     * effectivityType, so the shortened match only takes effect when effectivityType is itself
     * "DATE". For any other type only the exact match applies.
     */
    @Override
    public void deleteEffectivity (String planId, Number planVersion,
            Number planRevision, Number planAlterations, String effectivityType,
            String effectivityFrom)
    {
        StringBuffer deleteSql = new StringBuffer ()
                .append ("DELETE ")
                .append ("    FROM ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ? ")
                .append (" AND ")
                .append ("    PLAN_VERSION = ? ")
                .append (" AND ")
                .append ("    PLAN_REVISION = ? ")
                .append (" AND ")
                .append ("    PLAN_ALTERATIONS = ? ")
                .append (" AND ")
                .append ("    EFF_TYPE = ? ")
                .append (" AND ( ")
                .append ("    EFF_FROM = ? ")
                .append ("OR ( ")
                .append ("    EFF_FROM = ? ")
                .append (" AND ")
                .append ("    EFF_TYPE = ? ) ) ");

        // There are eight values for eight placeholders: the six key values, then the shortened
        // from and the type literal used by the OR branch.
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        params.addParameter (effectivityFrom);
        // The second EFF_FROM match only applies to rows of type DATE, and it uses the 9
        // characters at index 1 through 9 of the input. For example, "X2020-01-0199" becomes
        // "2020-01-0". Input shorter than 10 characters is used whole. A null effectivityFrom
        // throws NullPointerException here.
        if (effectivityFrom.length () >= 10)
        {
            params.addParameter (effectivityFrom.substring (1, 10));
        }
        else
        {
            params.addParameter (effectivityFrom);
        }
        params.addParameter ("DATE");
        delete (deleteSql.toString (), params);
    }

    /**
     * Returns the distinct EFF_TYPE values recorded for a plan, one map per type. The list is
     * empty when the plan has no rows.
     */
    @Override
    public List<Map<String, Object>> selectUniqueEffectivityType (String planId, Number planVersion,
            Number planRevision, Number planAlterations, boolean longFormat)
    {
        StringBuffer select = new StringBuffer ()
                .append ("SELECT ")
                .append ("    DISTINCT ( EFF_TYPE ) ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ?");
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        // Without longFormat the version, revision and alterations arguments are ignored, and
        // types are collected across every revision of the plan.
        if (longFormat)
        {
            // The base text ends at the PLAN_ID placeholder with no trailing space, so each added
            // clause starts with its own " AND ". The three values are added after planId in the
            // same order as their placeholders.
            select.append (" AND ")
                    .append ("    PLAN_VERSION = ? ")
                    .append (" AND ")
                    .append ("    PLAN_REVISION = ? ")
                    .append (" AND ")
                    .append ("    PLAN_ALTERATIONS = ? ");

            params.addParameter (planVersion);
            params.addParameter (planRevision);
            params.addParameter (planAlterations);
        }
        return queryForList (select.toString (), params);

    }

    /**
     * Checks SFPL_PLAN_REV, not the effectivity table, for the exact version, revision and
     * alterations of the plan. A null argument makes its equality test unknown, so the result
     * would then be false.
     */
    @Override
    public boolean doesPlanExist (String planId, Number planVersion,
            Number planRevision, Number planAlterations)
    {
        StringBuffer select = new StringBuffer ()
                .append ("SELECT ")
                .append ("    ? ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_REV ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ? ")
                .append (" AND ")
                .append ("    PLAN_VERSION = ? ")
                .append (" AND ")
                .append ("    PLAN_REVISION = ? ")
                .append (" AND ")
                .append ("    PLAN_ALTERATIONS = ?");
        ParameterHolder params = new ParameterHolder ();
        // The selected literal is only a marker. Callers test the row count, not the value.
        params.addParameter ("X");
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);

        List list = queryForList (select.toString (), params);

        // Several matching rows still give true.
        return list.size () > 0;
    }

    /**
     * Returns true if the plan has no effectivity of a type other than the given one, otherwise false
     */
    @Override
    public boolean hasExistingEffectivity (String planId, String effectivityType)
    {

        // Selects the marker from the dual table only when no row of the plan carries a type
        // different from effectivityType. A plan with no rows at all returns true, and so does one
        // whose rows all use the given type. A row whose EFF_TYPE is null makes != unknown, so it
        // does not block the result. getDualTable supplies the text between the select list and
        // WHERE.
        StringBuffer select = new StringBuffer ().append ("SELECT ")
                .append ("    ? ")
                .append (getDualTable ())
                .append ("WHERE ")
                .append ("    NOT EXISTS (SELECT ? FROM SFPL_PLAN_EFF WHERE PLAN_ID = ? ")
                .append ("    AND")
                .append ("    EFF_TYPE != ? )");
        ParameterHolder params = new ParameterHolder ();
        // The first "X" is the outer select literal and the second is the subquery's select
        // literal; neither value is read.
        params.addParameter ("X");
        params.addParameter ("X");
        params.addParameter (planId);
        params.addParameter (effectivityType);

        List result = queryForList (select.toString (), params);

        return result.size () > 0;

    }

    /**
     * Reads PART_NO from the SFPL_PLAN_V view for one exact plan revision.
     */
    @Override
    public String selectPartNumber (String planId, Number planVersion,
            Number planRevision, Number planAlterations)
    {
        StringBuffer select = new StringBuffer ()
                .append ("SELECT ")
                .append ("    PART_NO ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_V ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ? ")
                .append (" AND ")
                .append ("    PLAN_VERSION = ? ")
                .append (" AND ")
                .append ("    PLAN_REVISION = ? ")
                .append (" AND ")
                .append ("    PLAN_ALTERATIONS = ?");
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        List list = queryForList (select.toString (), params);
        String partNumber = null;
        ListIterator partNumberIt = list.listIterator ();
        // Only the first row is used, and the order is unspecified. The method returns null when
        // no row matches.
        if (partNumberIt.hasNext ())
        {
            Map row = (Map) partNumberIt.next ();
            partNumber = (String) row.get ("PART_NO");
        }
        return partNumber;

    }

    /**
     * Returns version, revision, alterations, EFF_FROM and EFF_THRU for every row of the plan and
     * type, across all revisions. There is no ORDER BY, so the row order is whatever the database
     * gives.
     */
    @Override
    public List selectPlanInformationForDate (String planId, String effectivityType)
    {
        StringBuffer c2 = new StringBuffer ()
                .append ("SELECT ")
                .append ("    PLAN_VERSION, ")
                .append ("    PLAN_REVISION, ")
                .append ("    PLAN_ALTERATIONS, ")
                .append ("    EFF_FROM, ")
                .append ("    EFF_THRU ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ? ")
                .append (" AND ")
                .append ("    EFF_TYPE = ?");
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (effectivityType);
        return queryForList (c2.toString (), params);

    }

    /**
     * Sets EFF_THRU of one keyed row to one less than inputEffectivityFrom, written as text and
     * left padded with "0" to lengthFrom characters. For example, inputEffectivityFrom 100 with
     * lengthFrom 5 gives 99, then "00099", so the row ends just below the new start. It also
     * stamps the user, the timestamp and LAST_ACTION "UPDATED", and returns the int from the
     * inherited update call.
     */
    @Override
    public int updatePlanEffectivityForDate (Number inputEffectivityFrom, Number lengthFrom,
            String planId, Number planVersion, Number planRevision, Number planAlterations,
            String effectivityType, String effectivityFrom)
    {
        StringBuffer update = new StringBuffer ()
                .append (" UPDATE ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("SET ")
                .append ("    EFF_THRU = " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR ( CAST((? - 1) AS VARCHAR(50)), ")
                .append ("    ?, ")
                .append ("    ? ), ")
                .append ("    UPDT_USERID = ?, ")
                .append ("    TIME_STAMP = " + getTimestampFunction () + ", ")
                .append ("    LAST_ACTION = ? ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ?")
                .append (" AND ")
                .append ("    PLAN_VERSION = ?")
                .append (" AND ")
                .append ("    PLAN_REVISION = ?")
                .append (" AND ")
                .append ("    PLAN_ALTERATIONS = ?")
                .append (" AND ")
                .append ("    EFF_TYPE = ?")
                .append (" AND ")
                .append ("    EFF_FROM = ?");

        ParameterHolder params = new ParameterHolder ();
        // The first three values feed the SFDB_LPAD_VARCHAR call in the SET clause, in this order:
        // value, length, pad character.
        params.addParameter (inputEffectivityFrom);
        params.addParameter (lengthFrom);
        params.addParameter ("0");
        // The user is read from ContextUtil at call time rather than passed in.
        params.addParameter (ContextUtil.getUsername ());
        params.addParameter ("UPDATED");
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        params.addParameter (effectivityFrom);
        return update (update.toString (), params);

    }

    /**
     * Inserts a row whose EFF_FROM is one more than inputEffectivityThru, cast to text and left
     * padded with "0" to lengthThru. For example, 99 with length 5 gives "00100", the value just
     * after a given end. EFF_THRU is the effectivityThru text as passed. NOTES and the date
     * columns are not written.
     */
    @Override
    public void insertPlanEffectivity (String planId, Number planVersion,
            Number planRevision, Number planAlterations, String effectivityType,
            Number inputEffectivityThru, Number lengthThru, String effectivityThru)
    {
        StringBuffer insertSql = new StringBuffer ()
                .append ("INSERT INTO SFPL_PLAN_EFF ( ")
                .append ("    PLAN_ID, ")
                .append ("    PLAN_VERSION, ")
                .append ("    PLAN_REVISION, ")
                .append ("    PLAN_ALTERATIONS, ")
                .append ("    EFF_TYPE, ")
                .append ("    EFF_FROM, ")
                .append ("    EFF_THRU, ")
                .append ("    UPDT_USERID, ")
                .append ("    TIME_STAMP, ")
                .append ("    LAST_ACTION ")
                .append (" ) VALUES ( ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR ( CAST ( (? + 1) AS VARCHAR(50)) ,?,? ), ")
                //EFF_THRU
                .append ("    ?, ")
                .append ("    ?, ")
                .append (getTimestampFunction () + ", ")
                .append ("    ? )");

        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        // These three feed SFDB_LPAD_VARCHAR for EFF_FROM in the order value, length, pad
        // character. effectivityThru then fills EFF_THRU.
        params.addParameter (inputEffectivityThru);
        params.addParameter (lengthThru);
        params.addParameter ("0");
        params.addParameter (effectivityThru);
        params.addParameter (ContextUtil.getUsername ());
        params.addParameter ("INSERTED");
        insert (insertSql.toString (), params);

    }

    /**
     * Returns the same rows as selectPlanInformationForDate plus EFF_FROM_DATE and EFF_THRU_DATE,
     * again across all revisions and without ordering.
     */
    @Override
    public List selectPlanEffectivityWithDate (String planId, String effectivityType)
    {
        StringBuffer c3 = new StringBuffer ()
                .append ("SELECT ")
                .append ("    PLAN_VERSION, ")
                .append ("    PLAN_REVISION, ")
                .append ("    PLAN_ALTERATIONS, ")
                .append ("    EFF_FROM, ")
                .append ("    EFF_THRU, ")
                .append ("    EFF_FROM_DATE, ")
                .append ("    EFF_THRU_DATE ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ? ")
                .append (" AND ")
                .append ("    EFF_TYPE = ?");
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (effectivityType);
        return queryForList (c3.toString (), params);

    }

    /**
     * Rewrites the end of one keyed row: stringDate becomes the EFF_THRU text and date becomes
     * EFF_THRU_DATE, along with the user, the timestamp and "UPDATED". The text and the date are
     * set independently, so nothing here keeps them consistent. Returns the int from the inherited
     * update call.
     */
    @Override
    public int updatePlanEffectivityWithDate (String stringDate, Date date,
            String planId, Number planVersion, Number planRevision, Number planAlterations,
            String effectivityType, String effectivityFrom)
    {
        StringBuffer update = new StringBuffer ()
                .append (" UPDATE ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("SET ")
                .append ("    EFF_THRU = ? , ")
                .append ("    EFF_THRU_DATE = ?, ")
                .append ("    UPDT_USERID = ?, ")
                .append ("    TIME_STAMP = " + getTimestampFunction () + ", ")
                .append ("    LAST_ACTION = ? ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ?")
                .append (" AND ")
                .append ("    PLAN_VERSION = ?")
                .append (" AND ")
                .append ("    PLAN_REVISION = ?")
                .append (" AND ")
                .append ("    PLAN_ALTERATIONS = ?")
                .append (" AND ")
                .append ("    EFF_TYPE = ?")
                .append (" AND ")
                .append ("    EFF_FROM = ?");

        ParameterHolder params = new ParameterHolder ();
        params.addParameter (stringDate);
        // A java.util.Date is converted to a Timestamp so the time part is kept. A null date is
        // bound as a null.
        if (date != null)
        {
            params.addParameter (new Timestamp (date.getTime ()));
        }
        else
        {
            params.addParameter (date);
        }
        params.addParameter (ContextUtil.getUsername ());
        params.addParameter ("UPDATED");
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        params.addParameter (effectivityFrom);
        return update (update.toString (), params);

    }

    /**
     * Inserts a row with both text and date bounds. The arguments come in date-then-text pairs,
     * but the binding order is different: stringDate1 goes to EFF_FROM, stringDate2 to EFF_THRU,
     * date1 to EFF_FROM_DATE and date2 to EFF_THRU_DATE.
     */
    @Override
    public void insertPlanEffectivityWithDate (String planId, Number planVersion,
            Number planRevision, Number planAlterations, String effectivityType,
            Date date1, String stringDate1, Date date2, String stringDate2)
    {
        StringBuffer insertSql = new StringBuffer ()
                .append ("INSERT INTO SFPL_PLAN_EFF ( ")
                .append ("    PLAN_ID, ")
                .append ("    PLAN_VERSION, ")
                .append ("    PLAN_REVISION, ")
                .append ("    PLAN_ALTERATIONS, ")
                .append ("    EFF_TYPE, ")
                .append ("    EFF_FROM, ")
                .append ("    EFF_THRU, ")
                .append ("    UPDT_USERID, ")
                .append ("    TIME_STAMP, ")
                .append ("    LAST_ACTION, ")
                .append ("    EFF_FROM_DATE, ")
                .append ("    EFF_THRU_DATE")
                .append (")VALUES( ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append (getTimestampFunction () + ", ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?)");
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        // EFF_FROM and EFF_THRU take the text forms. The Date values come after the user and
        // LAST_ACTION because TIME_STAMP sits between those columns without a placeholder.
        params.addParameter (stringDate1);
        params.addParameter (stringDate2);
        params.addParameter (ContextUtil.getUsername ());
        params.addParameter ("INSERTED");
        // date1 is bound as passed, without the Timestamp conversion applied to date2.
        params.addParameter (date1);
        if (date2 != null)
        {
            params.addParameter (new Timestamp (date2.getTime ()));
        }
        else
        {
            params.addParameter (date2);
        }
        insert (insertSql.toString (), params);

    }

    /**
     * Performs the same insert as insertPlanEffectivityWithDate with NOTES as an added last
     * column, so notes is bound after the two dates.
     */
    @Override
    public void insertPlanEffectivityWithDateWithNotes (String planId, Number planVersion,
            Number planRevision, Number planAlterations, String effectivityType,
            Date date1, String stringDate1, Date date2, String stringDate2, String notes)
    {
        StringBuffer insertSql = new StringBuffer ()
                .append ("INSERT INTO SFPL_PLAN_EFF ( ")
                .append ("    PLAN_ID, ")
                .append ("    PLAN_VERSION, ")
                .append ("    PLAN_REVISION, ")
                .append ("    PLAN_ALTERATIONS, ")
                .append ("    EFF_TYPE, ")
                .append ("    EFF_FROM, ")
                .append ("    EFF_THRU, ")
                .append ("    UPDT_USERID, ")
                .append ("    TIME_STAMP, ")
                .append ("    LAST_ACTION, ")
                .append ("    EFF_FROM_DATE, ")
                .append ("    EFF_THRU_DATE, ")
                .append ("    NOTES")
                .append ("    ) VALUES (")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append (getTimestampFunction () + ", ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?, ")
                .append ("    ?)");
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        params.addParameter (stringDate1);
        params.addParameter (stringDate2);
        params.addParameter (ContextUtil.getUsername ());
        params.addParameter ("INSERTED");
        // As in the method without notes, date1 goes in as passed and only date2 is converted to a
        // Timestamp.
        params.addParameter (date1);
        if (date2 != null)
        {
            params.addParameter (new Timestamp (date2.getTime ()));
        }
        else
        {
            params.addParameter (date2);
        }
        params.addParameter (notes);
        insert (insertSql.toString (), params);

    }

    /**
     * Returns Y/N flag pairs, not the ranges themselves. The query collects distinct from/thru
     * pairs for the plan across all types and revisions. Each pair is then reduced to whether both
     * bounds parse as numbers under NumberUtils.isNumber, which gives false for null.
     */
    @Override
    public List selectDistinctEffectivity (String planId)
    {
        StringBuffer select = new StringBuffer ()
                .append ("SELECT ")
                .append ("    DISTINCT EFF_FROM AS EFF_FROM, ")
                .append (" " + getSchemaPrefix () + "SFDB_NVL_VARCHAR(EFF_THRU, EFF_FROM) AS EFF_THRU  ")
                .append ("FROM SFPL_PLAN_EFF  ")
                .append ("WHERE PLAN_ID = ? ");
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);

        List list = queryForList (select.toString (), params);

        // Rows are read by column name. The AS EFF_THRU alias gives the NVL expression the name
        // read below.
        ListIterator it = list.listIterator ();
        List returnList = new ArrayList ();
        while (it.hasNext ())
        {
            Map map = (Map) it.next ();
            String effFrom = (String) map.get ("EFF_FROM");
            String effThru = (String) map.get ("EFF_THRU");
            // Each distinct range collapses to a Y/N flag pair: Y only when both bounds parse as
            // numbers. An open thru falls back to EFF_FROM in the SQL, so only from is tested in
            // that case.
            boolean effFromIsNumber = NumberUtils.isNumber (effFrom);
            boolean effThruIsNumber = NumberUtils.isNumber (effThru);
            Map newMap = new HashMap ();
            String from = null;
            String thru = null;

            if (effFromIsNumber && effThruIsNumber)
            {
                from = "Y";
                thru = "Y";
            }
            else
            {
                from = "N";
                thru = "N";
            }

            newMap.put ("EFF_FROM", from);
            newMap.put ("EFF_THRU", thru);

            // The first flag pair seeds the list. Each later pair is appended once for every
            // stored entry it differs from, and the list grows inside the loop that reads it.
            // Because of that, the result can hold repeated pairs and does not work as a set.
            if (returnList.isEmpty ())
            {
                returnList.add (newMap);
            }

            // Example: rows ("1","5"), ("A","B") and ("2","3") map to YY, NN and YY. YY seeds the
            // list. NN is added once because it differs from YY. The second YY is added because it
            // differs from NN, leaving YY, NN, YY.
            for (int i = 0; i < returnList.size (); i++)
            {
                Map currMap = (Map) returnList.get (i);
                if (!StringUtils.equals (from, (String) currMap.get ("EFF_FROM"))
                        || !StringUtils.equals (thru, (String) currMap.get ("EFF_THRU")))
                {
                    returnList.add (newMap);
                }
            }

        }
        return returnList;

    }

    /**
     * Returns the plan's rows of one type with version, revision and both text and date bounds,
     * sorted by EFF_FROM padded with spaces to width 30. The padding makes numeric text sort by
     * value: "9" gets 29 leading spaces and "10" gets 28. In a character-code order a space sorts
     * before a digit, so "9" comes first.
     */
    @Override
    public List selectPlanInfo (String planId, String effectivityType)
    {
        StringBuffer c1 = new StringBuffer ()
                .append ("SELECT ")
                .append ("    PLAN_VERSION, ")
                .append ("    PLAN_REVISION, ")
                .append ("    EFF_FROM, ")
                .append ("    EFF_THRU, ")
                .append ("    EFF_FROM_DATE, ")
                .append ("    EFF_THRU_DATE ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ? ")
                .append (" AND ")
                .append ("    EFF_TYPE = ? ORDER BY " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR ( EFF_FROM , 30 , ? )");
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (effectivityType);
        // The pad character is bound last because its placeholder is in the ORDER BY, after the
        // two WHERE placeholders.
        params.addParameter (" ");
        return queryForList (c1.toString (), params);
    }

    // Returns a single row of null values when the plan has no effectivity
    @Override
    public List selectPlanInfo (String planId)
    {
        // Returns every row of the plan across types and revisions, sorted by EFF_FROM_DATE and
        // then by padded EFF_FROM. Rows with equal dates are ordered by their numeric text, and
        // the database decides where null dates sort.
        StringBuffer c1 = new StringBuffer ()
                .append ("SELECT ")
                .append ("    PLAN_ID, ")
                .append ("    PLAN_VERSION, ")
                .append ("    PLAN_REVISION, ")
                .append ("    PLAN_ALTERATIONS, ")
                .append ("    EFF_TYPE, ")
                .append ("    EFF_FROM_DATE, ")
                .append ("    EFF_THRU_DATE, ")
                .append ("    EFF_FROM, ")
                .append ("    EFF_THRU, ")
                .append ("    NOTES, ")
                .append ("    UPDT_USERID, ")
                .append ("    TIME_STAMP ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("WHERE ").append ("    PLAN_ID = ? ")
                .append ("    ORDER BY EFF_FROM_DATE, " + getSchemaPrefix () + "SFDB_LPAD_VARCHAR ( EFF_FROM , 30 , ? ) ");

        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (" ");
        // The placeholder row is added to the list that queryForList returned, so this path relies
        // on that list being modifiable.
        List list = queryForList (c1.toString (), params);
        // If query yielded empty result
        if (list.isEmpty ())
        {
            // Create new map with null entries for each key
            Map m = new ResultSetMetaDataHashMap ();
            m.put ("PLAN_ID", null);
            m.put ("PLAN_VERSION", null);
            m.put ("PLAN_REVISION", null);
            m.put ("PLAN_ALTERATIONS", null);
            m.put ("EFF_TYPE", null);
            m.put ("EFF_FROM_DATE", null);
            m.put ("EFF_THRU_DATE", null);
            m.put ("EFF_FROM", null);
            m.put ("EFF_TYPE", null);
            m.put ("EFF_THRU", null);
            m.put ("NOTES", null);
            m.put ("UPDT_USERID", null);
            m.put ("TIME_STAMP", null);
            // Callers therefore always get at least one row, and must test for null values rather
            // than for an empty list.
            list.add (m);
        }

        return list;
    }

    /**
     * Looks for a row with the exact six key values, comparing EFF_FROM as stored text, so the
     * padding must match. It uses the same key as deleteToUpdateUnit and
     * updateExistingEffectivity.
     */
    @Override
    public boolean doesEffectivityExist (String planId, Number planVersion,
            Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom)
    {
        StringBuffer select = new StringBuffer ()
                .append ("SELECT ")
                .append ("    ? ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ? ")
                .append (" AND ")
                .append ("    PLAN_VERSION = ? ")
                .append (" AND ")
                .append ("    PLAN_REVISION = ? ")
                .append (" AND ")
                .append ("    PLAN_ALTERATIONS = ? ")
                .append (" AND ")
                .append ("    EFF_TYPE = ? ")
                .append (" AND ")
                .append ("    EFF_FROM = ?");
        ParameterHolder params = new ParameterHolder ();
        params.addParameter ("X");
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        params.addParameter (effectivityFrom);
        List list = queryForList (select.toString (), params);
        // Any number of matches counts as true. The key columns may allow duplicates, so the test
        // is at least one row rather than exactly one.
        return list.size () >= 1;

    }

    /**
     * Sets EFF_THRU of one keyed row to effectivityThru exactly as given, with no padding and no
     * change to EFF_THRU_DATE, and stamps the user, the timestamp and "UPDATED". Returns the int
     * from the inherited update call.
     */
    @Override
    public int updateExistingEffectivity (String effectivityThru,
            String planId, Number planVersion, Number planRevision,
            Number planAlterations, String effectivityType, String effectivityFrom)
    {
        StringBuffer update = new StringBuffer ()
                .append (" UPDATE ")
                .append ("    SFPL_PLAN_EFF ")
                .append ("SET ")
                .append ("    EFF_THRU = ?, ")
                .append ("    UPDT_USERID = ?, ")
                .append ("    TIME_STAMP = " + getTimestampFunction () + ", ")
                .append ("    LAST_ACTION = ? ")
                .append ("WHERE ")
                .append ("    PLAN_ID = ?")
                .append (" AND ")
                .append ("    PLAN_VERSION = ?")
                .append (" AND ")
                .append ("    PLAN_REVISION = ?")
                .append (" AND ")
                .append ("    PLAN_ALTERATIONS = ?")
                .append (" AND ")
                .append ("    EFF_TYPE = ?")
                .append (" AND ")
                .append ("    EFF_FROM = ?");

        ParameterHolder params = new ParameterHolder ();
        params.addParameter (effectivityThru);
        params.addParameter (ContextUtil.getUsername ());
        params.addParameter ("UPDATED");
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        params.addParameter (effectivityFrom);

        return update (update.toString (), params);

    }

    /**
     * Inserts the same columns as insertToUpdateUnit but takes the user from ContextUtil instead
     * of an argument. The date columns are not written.
     */
    @Override
    public void insertToReplaceMissingEffectivity (String planId,
            Number planVersion, Number planRevision, Number planAlterations,
            String effectivityType, String effectivityFrom,
            String effectivityThru, String notes)
    {
        StringBuffer insertSql = new StringBuffer ()
                .append ("INSERT INTO SFPL_PLAN_EFF ( ")
                .append ("    PLAN_ID, ")
                .append ("    PLAN_VERSION, ")
                .append ("    PLAN_REVISION, ")
                .append ("    PLAN_ALTERATIONS, ")
                .append ("    EFF_TYPE, ")
                .append ("    EFF_FROM, ")
                .append ("    EFF_THRU, ")
                .append ("    UPDT_USERID, ")
                .append ("    TIME_STAMP, ")
                .append ("    LAST_ACTION, ")
                .append ("    NOTES").append (") VALUES    ")
                .append (" (?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  " + getTimestampFunction () + " ,")
                .append ("  ?,")
                .append ("  ?)");

        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        params.addParameter (effectivityFrom);
        params.addParameter (effectivityThru);
        params.addParameter (ContextUtil.getUsername ());
        params.addParameter ("INSERTED");
        params.addParameter (notes);

        insert (insertSql.toString (), params);

    }

    /**
     * Inserts a row with text bounds, date bounds and notes. The from date is bound as passed,
     * while the thru date is converted to a Timestamp when it is not null, as in the other date
     * writers here.
     */
    @Override
    public void insertTypeCheckWithDates (String planId, Number planVersion,
            Number planRevision, Number planAlterations, String effectivityType,
            String effectivityFrom, String effectivityThru, Date inputEffectivityFromDate,
            Date inputEffectivityThruDate, String notes)
    {
        StringBuffer insertSql = new StringBuffer ()
                .append ("INSERT INTO SFPL_PLAN_EFF ( ")
                .append ("    PLAN_ID, ")
                .append ("    PLAN_VERSION, ")
                .append ("    PLAN_REVISION, ")
                .append ("    PLAN_ALTERATIONS, ")
                .append ("    EFF_TYPE, ")
                .append ("    EFF_FROM, ")
                .append ("    EFF_THRU, ")
                .append ("    UPDT_USERID, ")
                .append ("    TIME_STAMP, ")
                .append ("    LAST_ACTION, ")
                .append ("    EFF_FROM_DATE, ")
                .append ("    EFF_THRU_DATE, ")
                .append ("    NOTES").append (") VALUES    ")
                .append ("(?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  " + getTimestampFunction () + ",")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?,")
                .append ("  ?)");

        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        params.addParameter (planVersion);
        params.addParameter (planRevision);
        params.addParameter (planAlterations);
        params.addParameter (effectivityType);
        params.addParameter (effectivityFrom);
        params.addParameter (effectivityThru);
        params.addParameter (ContextUtil.getUsername ());
        params.addParameter ("INSERTED");
        params.addParameter (inputEffectivityFromDate);
        if (inputEffectivityThruDate != null)
        {
            params.addParameter (new Timestamp (inputEffectivityThruDate.getTime ()));
        }
        else
        {
            params.addParameter (inputEffectivityThruDate);
        }
        params.addParameter (notes);

        insert (insertSql.toString (), params);

    }

    /**
     * <p>
     * Retrieve the Serial Part flag and Lot No flag of an Item in order to check
     * whether they contain data or not.
     * </p>
     *
     * @param asWorkedBomId A <code>String</code> containing the as-worked BOM id of the Item.
     * @return A <code>Map</code> containing the queried data.
     */
    @Override
    public Map selectSerialLotFlagOfItem(String asWorkedBomId)
    {
        // Joins the as-worked BOM row to its operation item row on ORDER_ID, OPER_KEY, STEP_KEY
        // and PART_DAT_COL_ID. The selected columns and AS_WORKED_BOM_ID are unqualified, so each
        // must exist in only one of the two tables, or the database reports an ambiguous column.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT SERIAL_FLAG, ")
                .append("       LOT_FLAG,  ")
                .append("       LOT_NO  ")
                .append("  FROM SFWID_AS_WORKED_BOM A, SFWID_OPER_ITEMS B ")
                .append(" WHERE AS_WORKED_BOM_ID = ? ")
                .append("   AND A.ORDER_ID = B.ORDER_ID ")
                .append("   AND A.OPER_KEY = B.OPER_KEY ")
                .append("   AND A.STEP_KEY = B.STEP_KEY ")
                .append("   AND A.PART_DAT_COL_ID = B.PART_DAT_COL_ID ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(asWorkedBomId);

        // queryForMap is used here, so the join must yield exactly one row for the given id.
        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Returns PLND_CUST_ID for each revision of the plan whose REV_STATUS is "PLAN COMPLETE" or
     * "PLAN RELEASED". Rows are sorted by highest version first and then highest revision, so the
     * first element belongs to the latest such revision. Alterations are not in the ORDER BY, so
     * rows that differ only there come in database order. The list is empty when no revision
     * qualifies.
     */
    @Override
    public List<Map<String, Object>> selectLatestPlanRevisionInfo (String planId)
    {
        StringBuffer c1 = new StringBuffer ()
                .append ("SELECT ")
                .append ("    PLND_CUST_ID ")
                .append ("FROM ")
                .append ("    SFPL_PLAN_V ")
                .append ("WHERE ").append ("    PLAN_ID = ? AND ")
                .append ("    REV_STATUS IN (?, ?) ")
                .append ("    ORDER BY PLAN_VERSION DESC, PLAN_REVISION DESC ");
        ParameterHolder params = new ParameterHolder ();
        params.addParameter (planId);
        // The two status literals bind the IN list in order, so adding a status needs another
        // placeholder as well as another value.
        params.addParameter ("PLAN COMPLETE");
        params.addParameter ("PLAN RELEASED");
        
        return queryForList(c1.toString (), params);
    }

    /**
     * Reads PPV_TYPE, PPV_PENDING_QTY, INSP_PLAN_ID and PPV_REQ_FLAG from SFPL_PLAN_REV for one
     * exact plan revision.
     */
    @Override
    public Map<String, Object> selectPPVType (String planId, Number planVersion, Number planRevision,
            Number planAlterations)
    {
        // Only a revision with an inspection plan set yields data.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT PPV_TYPE, ")
                .append("       PPV_PENDING_QTY, ")
                .append("       INSP_PLAN_ID, ")
                .append("       PPV_REQ_FLAG ")
                .append("  FROM SFPL_PLAN_REV ")
                .append(" WHERE PLAN_ID = ? ")
                .append("   AND PLAN_VERSION = ? ")
                .append("   AND PLAN_REVISION = ? ")
                .append("   AND PLAN_ALTERATIONS = ? ")
                .append("   AND INSP_PLAN_ID IS NOT NULL ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter (planId);
        parameters.addParameter (planVersion);
        parameters.addParameter (planRevision);
        parameters.addParameter (planAlterations);

        String result = null;
        // Reading a list rather than a single map lets zero rows fall through to the empty-map
        // result below, unlike selectSerialLotFlagOfItem.
        List<Map<String, Object>> list = queryForList (selectSql.toString (), parameters);
        ListIterator<Map<String, Object>> it = list.listIterator();
        // When nothing matches, an empty map is returned rather than null, so callers must test
        // for missing keys. Only the first row is used if several match.
        Map<String, Object> map = new HashMap<String, Object>();
        if( it.hasNext())
        {
            map = it.next();
        }
        return map;

    }
}
