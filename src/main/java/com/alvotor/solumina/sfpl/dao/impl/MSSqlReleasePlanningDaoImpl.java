/*
 * Builds and runs SQL Server-specific queries that list change requests resembling a given change
 * request, overriding two lookups of the inherited release planning DAO. One query matches changes
 * through shared affected and resulting objects and reports, as percentage strings, how much of
 * the given change's object lists each match covers. The other matches changes of the same unit
 * type whose effectivity ranges overlap, and reports the overlap as a share of the given change's
 * range. Both wrap their rows in a derived table X so a caller-supplied filter can follow WHERE
 * 1=1, bind values positionally through a ParameterHolder in placeholder order, and return the
 * list from the inherited queryForList unchanged.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * <code>MSSqlReleasePlanningDaoImpl</code> this class implements common
 * interfaces which contains functions specific to MSSql database
 * </p>
 * 
 * 
 */

public class MSSqlReleasePlanningDaoImpl extends ReleasePlanningDaoImpl implements IReleasePlanningDao {

    /**
     * <p>
     * Fetch similar changes for a change order.
     * </p>
     * 
     * @param changeRequestId -
     *            change request id
     * @param whereClause -
     *            where clause for filtering
     * @return List of changes which has been fetched from database
     */
    @Override
    public List displaySimilarChanges(final String changeRequestId, final String whereClause) {

        // Three UNION branches find other change requests B whose affected or resulting object
        // rows match a row of the given change A on all twelve key columns. COALESCE maps nulls to
        // ' ' or 0, so two nulls count as equal. The first branch keeps changes matching in both
        // tables, joined by id to derived table E, which computes the resulting-object share. The
        // second keeps affected-only matches with RESULT_PERCENTAGE '0%', and the third keeps
        // resulting-only matches with AFFECTD_PERCENTAGE '0%'; each excludes the other table's
        // matches through NOT IN. The union is joined to SFPL_CHANGE_REQUEST R for the matched
        // change's details.
        StringBuffer query = new StringBuffer()
                .append(" SELECT * FROM (  ")
                .append(" SELECT ")
                .append("    SIMILAR_CHG_TBL.AFFECTD_PERCENTAGE, ")
                .append("    SIMILAR_CHG_TBL.RESULT_PERCENTAGE, ")
                .append("    NULL AS END_UNIT_PERCENTAGE, ")
                .append("    R.CHANGE_TYPE, ")
                .append("    R.CHANGE_REQUEST_ID, ")
                .append("    R.CHANGE_NO, ")
                .append("    R.CHANGE_REQUEST_ID AS SIMILAR_CHANGE_REQUEST_ID, ")
                .append("    R.CHANGE_NO AS SIMILAR_CHANGE_NO, ")
                .append("    COALESCE(R.EXTERNAL_PLM_NO, R.EXTERNAL_ERP_NO) AS EXTERNAL_CHANGE_NO, ")
                .append("    R.TITLE, ")
                .append("    R.CHANGE_REQUEST_STATUS, ")
                .append("    R.CHANGE_CATEGORY, ")
                .append("    R.REQUESTED_BY_USERID, ")
                .append("    R.REQUEST_SUBMITTED_DATE, ")
                .append("    R.DUE_DATE, ")
                .append("    R.EXTERNAL_PLM_NO, ")
                .append("    R.EXTERNAL_ERP_NO, ")
                .append("    CASE R.PRIORITY WHEN '1' THEN 'High' WHEN '2' THEN 'Medium' WHEN '3' THEN 'Low' ELSE 'Low' END AS PRIORITY, ")
                .append("    R.UNIT_TYPE, ").append("    R.EFF_FROM, ").append("    R.EFF_THRU, ")
                .append("    R.EFF_FROM_DATE, ").append("    R.EFF_THRU_DATE, ").append("    R.DOC_TYPE, ")
                .append("    R.WORK_FLOW, ").append("    R.RECURRING_COST_TO_IMPLEMENT, ")
                .append("    R.NONRECURRING_COST_TO_IMPLEMENT, ").append("    R.PROPOSED_CHANGE, ")
                .append("    R.TECHNICAL_RECOMMENDATIONS, ").append("    R.IMPLEMENTATION_RECOMMENDATIONS, ")
                .append("    R.COMMENTS, ").append("    R.UPDT_USERID, ").append("    R.TIME_STAMP, ")
                .append("    R.LAST_ACTION ").append(" FROM  ").append(" ( ").append("   SELECT  ")
                .append("   B.CHANGE_REQUEST_ID,  ")
                .append("   cast (cast((CASE WHEN D.TOTAL_AFFECTED = 0 THEN 0 ")
                .append("                    ELSE CAST (COUNT(B.AFFECTED_OBJECT_ID) AS FLOAT) / CAST (D.TOTAL_AFFECTED AS FLOAT)  END )  ")
                .append("               *100 as numeric(10,2)) as varchar)+'%'AS AFFECTD_PERCENTAGE , ")
                .append("   E.RESULT_PERCENTAGE ")
                .append("     FROM SFPL_AFFECTED_OBJECTS A , SFPL_AFFECTED_OBJECTS B, ")
                .append("         (SELECT COUNT(C.AFFECTED_OBJECT_ID) AS TOTAL_AFFECTED FROM SFPL_AFFECTED_OBJECTS C WHERE C.CHANGE_REQUEST_ID =  ? ) D, ")
                .append("         ( ")
                .append("               SELECT B.CHANGE_REQUEST_ID,  ")
                .append("                    0+'' AS AFFECTD_PERCENTAGE, ")
                .append("                    cast(cast( (CASE WHEN D.TOTAL_RESULTING = 0 THEN 0 ")
                .append("                                       ELSE ")
                .append("                                         CAST (COUNT(B.RESULTING_OBJECT_ID)  AS FLOAT)/CAST (D.TOTAL_RESULTING AS FLOAT) ")
                .append("                                       END)*100 as numeric(10,2)) as varchar) +'%'  AS RESULT_PERCENTAGE ")
                .append("                 FROM SFPL_RESULTING_OBJECTS A , SFPL_RESULTING_OBJECTS B, ")
                .append("                 (SELECT CAST (COUNT(C.RESULTING_OBJECT_ID) AS FLOAT)  AS TOTAL_RESULTING FROM SFPL_RESULTING_OBJECTS C WHERE C.CHANGE_REQUEST_ID= ? ) D ")
                .append("                WHERE A.CHANGE_REQUEST_ID =  ?  ")
                .append("                    AND COALESCE(A.ITEM_ID, ' ')      = COALESCE(B.ITEM_ID, ' ') ")
                .append("                    AND COALESCE(A.BOM_ID, ' ')      = COALESCE(B.BOM_ID, ' ') ")
                .append("                    AND COALESCE(A.OBJECT_ID, ' ')    = COALESCE(B.OBJECT_ID, ' ') ")
                .append("                    AND COALESCE(A.PLAN_ID, ' ')      = COALESCE(B.PLAN_ID, ' ') ")
                .append("                    AND COALESCE(A.PLAN_VERSION, 0)    = COALESCE(B.PLAN_VERSION, 0) ")
                .append("                    AND COALESCE(A.PLAN_REVISION, 0)    = COALESCE(B.PLAN_REVISION, 0) ")
                .append("                    AND COALESCE(A.PLAN_ALTERATIONS, 0) = COALESCE(B.PLAN_ALTERATIONS, 0) ")
                .append("                    AND COALESCE(A.INSP_PLAN_ID, ' ')    = COALESCE(B.INSP_PLAN_ID, ' ') ")
                .append("                    AND COALESCE(A.INSP_PLAN_REV, 0)    = COALESCE(B.INSP_PLAN_REV, 0) ")
                .append("                    AND COALESCE(A.INSP_ITEM_ID, ' ')    = COALESCE(B.INSP_ITEM_ID, ' ') ")
                .append("                    AND COALESCE(A.OWNER_CODE, ' ')    = COALESCE(B.OWNER_CODE, ' ') ")
                .append("                    AND COALESCE(A.INSP_DEF_REV, 0)    = COALESCE(B.INSP_DEF_REV, 0) ")
                .append("                    AND A.CHANGE_REQUEST_ID <> B.CHANGE_REQUEST_ID ")
                .append("                    GROUP BY B.CHANGE_REQUEST_ID, D.TOTAL_RESULTING ").append("          )E ")
                .append("    WHERE A.CHANGE_REQUEST_ID =  ?  ")
                .append("          AND COALESCE(A.ITEM_ID, ' ')      = COALESCE(B.ITEM_ID, ' ') ")
                .append("          AND COALESCE(A.BOM_ID, ' ')      = COALESCE(B.BOM_ID, ' ') ")
                .append("          AND COALESCE(A.OBJECT_ID, ' ')    = COALESCE(B.OBJECT_ID, ' ') ")
                .append("          AND COALESCE(A.PLAN_ID, ' ')      = COALESCE(B.PLAN_ID, ' ') ")
                .append("          AND COALESCE(A.PLAN_VERSION, 0)    = COALESCE(B.PLAN_VERSION, 0) ")
                .append("          AND COALESCE(A.PLAN_REVISION, 0)    = COALESCE(B.PLAN_REVISION, 0) ")
                .append("          AND COALESCE(A.PLAN_ALTERATIONS, 0) = COALESCE(B.PLAN_ALTERATIONS, 0) ")
                .append("          AND COALESCE(A.INSP_PLAN_ID, ' ')    = COALESCE(B.INSP_PLAN_ID, ' ') ")
                .append("          AND COALESCE(A.INSP_PLAN_REV, 0)    = COALESCE(B.INSP_PLAN_REV, 0) ")
                .append("          AND COALESCE(A.INSP_ITEM_ID, ' ')    = COALESCE(B.INSP_ITEM_ID, ' ') ")
                .append("          AND COALESCE(A.OWNER_CODE, ' ')    = COALESCE(B.OWNER_CODE, ' ') ")
                .append("          AND COALESCE(A.INSP_DEF_REV, 0)    = COALESCE(B.INSP_DEF_REV, 0) ")
                .append("          AND A.CHANGE_REQUEST_ID <> B.CHANGE_REQUEST_ID ")
                .append("          AND B.CHANGE_REQUEST_ID = E.CHANGE_REQUEST_ID ")
                .append("          GROUP BY B.CHANGE_REQUEST_ID, D.TOTAL_AFFECTED, E.RESULT_PERCENTAGE ")
                .append("   UNION ").append("   SELECT  ").append("   B.CHANGE_REQUEST_ID,  ")
                .append("   cast(cast((CASE WHEN D.TOTAL_AFFECTED = 0 THEN 0 ")
                .append("              ELSE CAST ( COUNT(B.AFFECTED_OBJECT_ID) AS FLOAT)/CAST ( D.TOTAL_AFFECTED AS FLOAT) END) ")
                .append("              *100 as numeric(10,2)) as varchar)+'%' AS AFFECTD_PERCENTAGE,  ")
                .append("   cast(0 as varchar)+'%' AS RESULT_PERCENTAGE ")
                .append("   FROM SFPL_AFFECTED_OBJECTS A , SFPL_AFFECTED_OBJECTS B, ")
                .append("       (SELECT CAST ( COUNT(C.AFFECTED_OBJECT_ID) AS FLOAT) AS TOTAL_AFFECTED FROM SFPL_AFFECTED_OBJECTS C WHERE C.CHANGE_REQUEST_ID =  ? ) D ")
                .append("    WHERE A.CHANGE_REQUEST_ID =  ?  ")
                .append("          AND COALESCE(A.ITEM_ID, ' ')      = COALESCE(B.ITEM_ID, ' ') ")
                .append("          AND COALESCE(A.BOM_ID, ' ')      = COALESCE(B.BOM_ID, ' ') ")
                .append("          AND COALESCE(A.OBJECT_ID, ' ')    = COALESCE(B.OBJECT_ID, ' ') ")
                .append("          AND COALESCE(A.PLAN_ID, ' ')      = COALESCE(B.PLAN_ID, ' ') ")
                .append("          AND COALESCE(A.PLAN_VERSION, 0)    = COALESCE(B.PLAN_VERSION, 0) ")
                .append("          AND COALESCE(A.PLAN_REVISION, 0)    = COALESCE(B.PLAN_REVISION, 0) ")
                .append("          AND COALESCE(A.PLAN_ALTERATIONS, 0) = COALESCE(B.PLAN_ALTERATIONS, 0) ")
                .append("          AND COALESCE(A.INSP_PLAN_ID, ' ')    = COALESCE(B.INSP_PLAN_ID, ' ') ")
                .append("          AND COALESCE(A.INSP_PLAN_REV, 0)    = COALESCE(B.INSP_PLAN_REV, 0) ")
                .append("          AND COALESCE(A.INSP_ITEM_ID, ' ')    = COALESCE(B.INSP_ITEM_ID, ' ') ")
                .append("          AND COALESCE(A.OWNER_CODE, ' ')    = COALESCE(B.OWNER_CODE, ' ') ")
                .append("          AND COALESCE(A.INSP_DEF_REV, 0)    = COALESCE(B.INSP_DEF_REV, 0) ")
                .append("          AND A.CHANGE_REQUEST_ID <> B.CHANGE_REQUEST_ID ")
                .append("          AND B.CHANGE_REQUEST_ID NOT IN  ")
                .append("              ( ")
                .append("                  SELECT B.CHANGE_REQUEST_ID ")
                .append("                     FROM SFPL_RESULTING_OBJECTS A , SFPL_RESULTING_OBJECTS B ")
                .append("                     WHERE A.CHANGE_REQUEST_ID =  ?  ")
                .append("                          AND COALESCE(A.ITEM_ID, ' ')      = COALESCE(B.ITEM_ID, ' ') ")
                .append("                          AND COALESCE(A.BOM_ID, ' ')      = COALESCE(B.BOM_ID, ' ') ")
                .append("                          AND COALESCE(A.OBJECT_ID, ' ')    = COALESCE(B.OBJECT_ID, ' ') ")
                .append("                          AND COALESCE(A.PLAN_ID, ' ')      = COALESCE(B.PLAN_ID, ' ') ")
                .append("                          AND COALESCE(A.PLAN_VERSION, 0)    = COALESCE(B.PLAN_VERSION, 0) ")
                .append("                          AND COALESCE(A.PLAN_REVISION, 0)    = COALESCE(B.PLAN_REVISION, 0) ")
                .append("                          AND COALESCE(A.PLAN_ALTERATIONS, 0) = COALESCE(B.PLAN_ALTERATIONS, 0) ")
                .append("                          AND COALESCE(A.INSP_PLAN_ID, ' ')    = COALESCE(B.INSP_PLAN_ID, ' ') ")
                .append("                          AND COALESCE(A.INSP_PLAN_REV, 0)    = COALESCE(B.INSP_PLAN_REV, 0) ")
                .append("                          AND COALESCE(A.INSP_ITEM_ID, ' ')    = COALESCE(B.INSP_ITEM_ID, ' ') ")
                .append("                          AND COALESCE(A.OWNER_CODE, ' ')    = COALESCE(B.OWNER_CODE, ' ') ")
                .append("                          AND COALESCE(A.INSP_DEF_REV, 0)    = COALESCE(B.INSP_DEF_REV, 0) ")
                .append("                          AND A.CHANGE_REQUEST_ID <> B.CHANGE_REQUEST_ID ")
                .append("                     GROUP BY B.CHANGE_REQUEST_ID ").append("              ) ")
                .append("          GROUP BY B.CHANGE_REQUEST_ID, D.TOTAL_AFFECTED ").append("   UNION ")
                .append("   SELECT B.CHANGE_REQUEST_ID, ").append("   cast(0 as varchar)+'%' AS AFFECTD_PERCENTAGE, ")
                .append("   cast(cast((CASE WHEN D.TOTAL_RESULTING = 0 THEN 0 ")
                .append("               ELSE CAST ( COUNT(B.RESULTING_OBJECT_ID) AS FLOAT)/CAST ( D.TOTAL_RESULTING AS FLOAT) END) ")
                .append("               *100 as numeric(10,2)) as varchar)+'%' AS RESULT_PERCENTAGE ")
                .append("   FROM SFPL_RESULTING_OBJECTS A , SFPL_RESULTING_OBJECTS B, ")
                .append("       (SELECT CAST ( COUNT(C.RESULTING_OBJECT_ID) AS FLOAT) AS TOTAL_RESULTING  ")
                .append("           FROM SFPL_RESULTING_OBJECTS C WHERE C.CHANGE_REQUEST_ID= ? ) D ")
                .append("   WHERE A.CHANGE_REQUEST_ID =  ?  ")
                .append("          AND COALESCE(A.ITEM_ID, ' ')      = COALESCE(B.ITEM_ID, ' ') ")
                .append("          AND COALESCE(A.BOM_ID, ' ')      = COALESCE(B.BOM_ID, ' ') ")
                .append("          AND COALESCE(A.OBJECT_ID, ' ')    = COALESCE(B.OBJECT_ID, ' ') ")
                .append("          AND COALESCE(A.PLAN_ID, ' ')      = COALESCE(B.PLAN_ID, ' ') ")
                .append("          AND COALESCE(A.PLAN_VERSION, 0)    = COALESCE(B.PLAN_VERSION, 0) ")
                .append("          AND COALESCE(A.PLAN_REVISION, 0)    = COALESCE(B.PLAN_REVISION, 0) ")
                .append("          AND COALESCE(A.PLAN_ALTERATIONS, 0) = COALESCE(B.PLAN_ALTERATIONS, 0) ")
                .append("          AND COALESCE(A.INSP_PLAN_ID, ' ')    = COALESCE(B.INSP_PLAN_ID, ' ') ")
                .append("          AND COALESCE(A.INSP_PLAN_REV, 0)    = COALESCE(B.INSP_PLAN_REV, 0) ")
                .append("          AND COALESCE(A.INSP_ITEM_ID, ' ')    = COALESCE(B.INSP_ITEM_ID, ' ') ")
                .append("          AND COALESCE(A.OWNER_CODE, ' ')    = COALESCE(B.OWNER_CODE, ' ') ")
                .append("          AND COALESCE(A.INSP_DEF_REV, 0)    = COALESCE(B.INSP_DEF_REV, 0) ")
                .append("          AND A.CHANGE_REQUEST_ID <> B.CHANGE_REQUEST_ID ")
                .append("          AND B.CHANGE_REQUEST_ID NOT IN  ")
                .append("              ( ")
                .append("                  SELECT B.CHANGE_REQUEST_ID ")
                .append("                     FROM SFPL_AFFECTED_OBJECTS A , SFPL_AFFECTED_OBJECTS B ")
                .append("                     WHERE A.CHANGE_REQUEST_ID =  ?  ")
                .append("                          AND COALESCE(A.ITEM_ID, ' ')      = COALESCE(B.ITEM_ID, ' ') ")
                .append("                          AND COALESCE(A.BOM_ID, ' ')      = COALESCE(B.BOM_ID, ' ') ")
                .append("                          AND COALESCE(A.OBJECT_ID, ' ')    = COALESCE(B.OBJECT_ID, ' ') ")
                .append("                          AND COALESCE(A.PLAN_ID, ' ')      = COALESCE(B.PLAN_ID, ' ') ")
                .append("                          AND COALESCE(A.PLAN_VERSION, 0)    = COALESCE(B.PLAN_VERSION, 0) ")
                .append("                          AND COALESCE(A.PLAN_REVISION, 0)    = COALESCE(B.PLAN_REVISION, 0) ")
                .append("                          AND COALESCE(A.PLAN_ALTERATIONS, 0) = COALESCE(B.PLAN_ALTERATIONS, 0) ")
                .append("                          AND COALESCE(A.INSP_PLAN_ID, ' ')    = COALESCE(B.INSP_PLAN_ID, ' ') ")
                .append("                          AND COALESCE(A.INSP_PLAN_REV, 0)    = COALESCE(B.INSP_PLAN_REV, 0) ")
                .append("                          AND COALESCE(A.INSP_ITEM_ID, ' ')    = COALESCE(B.INSP_ITEM_ID, ' ') ")
                .append("                          AND COALESCE(A.OWNER_CODE, ' ')    = COALESCE(B.OWNER_CODE, ' ') ")
                .append("                          AND COALESCE(A.INSP_DEF_REV, 0)    = COALESCE(B.INSP_DEF_REV, 0) ")
                .append("                          AND A.CHANGE_REQUEST_ID <> B.CHANGE_REQUEST_ID ")
                .append("                     GROUP BY B.CHANGE_REQUEST_ID ").append("              ) ")
                .append("          GROUP BY B.CHANGE_REQUEST_ID, D.TOTAL_RESULTING ")
                .append(" ) SIMILAR_CHG_TBL, SFPL_CHANGE_REQUEST R ")
                .append(" WHERE SIMILAR_CHG_TBL.CHANGE_REQUEST_ID = R.CHANGE_REQUEST_ID ").append("  ) X WHERE 1=1 ");

        // StringUtils.isNotEmpty is false for both null and an empty string, so either leaves the
        // query unfiltered. The text is added as raw SQL after the outer WHERE 1=1, so it can
        // refer only to columns of derived table X, such as SIMILAR_CHANGE_NO or the mapped
        // PRIORITY text, where '1' becomes High, '2' Medium, and '3', any other code or null
        // become Low. It adds no bound values, so it must not contain ? placeholders, or the count
        // bound below would no longer match.
        if (StringUtils.isNotEmpty(whereClause)) {
            // Because 1=1 is always present, prefixing AND gives valid SQL whether or not this
            // filter is appended.
            query.append(" AND " + whereClause);
        }

        // The statement holds ten ? placeholders: four in the first branch (its D, E's D, E's
        // WHERE and its own WHERE) and three in each of the other two branches (D, WHERE and the
        // NOT IN subquery). Binding is positional, so exactly ten values are needed. All of them
        // are the same id, so their order does not matter, but adding or removing a placeholder in
        // the SQL needs the same change to these calls.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(changeRequestId);
        params.addParameter(changeRequestId);
        params.addParameter(changeRequestId);
        params.addParameter(changeRequestId);
        params.addParameter(changeRequestId);
        params.addParameter(changeRequestId);
        params.addParameter(changeRequestId);
        params.addParameter(changeRequestId);
        params.addParameter(changeRequestId);
        params.addParameter(changeRequestId);

        // Each percentage is the number of matched rows counted per B, divided by the given
        // change's total rows in that table, times 100. It is cast to numeric(10,2), then to
        // varchar, with '%' attached by SQL Server's string +. For example, 3 matches against 4
        // affected objects gives 3/4*100 = 75, returned as '75.00%'; a zero total takes the CASE's
        // 0 branch instead of dividing. END_UNIT_PERCENTAGE is NULL here, and both methods return
        // the same column names.
        return queryForList(query.toString(), params);
    }

    /**
     * <p>
     * Fetch similar changes by unit type for a change order.
     * </p>
     * 
     * @param changeRequestId -
     *            change request id
     * @param whereClause -
     *            where clause for filtering
     * @return List of changes which has been fetched from database
     */
    @Override
    public List displaySimilarChangesByUnitType(final String changeRequestId, final String whereClause) {

        // Opening of a SQL CASE that takes its THEN branch only when SFMFG.SFFND_NUMBER_CHK
        // returns 'Y' for all four effectivity bounds of A and B; a null EFF_THRU is replaced by
        // '2147483647' before the call. The fragment ends in THEN, so each use must be followed by
        // an expression, ElseString0 and an END. The range filter below wraps both sides of every
        // comparison in it, so when any bound fails the check, both sides become '0' and that
        // comparison holds, letting the row through.
        String allNoFieldCheck = " CASE    WHEN    SFMFG.SFFND_NUMBER_CHK(B.EFF_FROM) = 'Y' AND    "
                + "SFMFG.SFFND_NUMBER_CHK(COALESCE(B.EFF_THRU,'2147483647')) = 'Y' AND    "
                + "SFMFG.SFFND_NUMBER_CHK(A.EFF_FROM) = 'Y' AND   SFMFG.SFFND_NUMBER_CHK(COALESCE(A.EFF_THRU,'2147483647')) = 'Y' THEN  ";
        // Closing default for every allNoFieldCheck CASE, giving '0' when the check fails; in
        // END_UNIT_PERCENTAGE this becomes '0%' once '%' is appended.
        String ElseString0 = " ELSE '0' ";

        // Pairs the given change A with every other change B that has the same non-null unit type,
        // excluding the three unit types bound below. B is kept when its effectivity range,
        // compared through SFMFG.SFDB_LPAD_VARCHAR results with width 40 and '0', lies inside A's,
        // starts at or before A's start and ends at or after it, or starts within A's range. A
        // null EFF_THRU becomes 2147483647 on both sides, so an open end compares as that value.
        // Details come from B, so CHANGE_REQUEST_ID and SIMILAR_CHANGE_REQUEST_ID both hold the
        // matched change's id.
        StringBuffer query = new StringBuffer()
                .append("   SELECT * FROM   ")
                .append("    (SELECT NULL AS AFFECTD_PERCENTAGE,  ")
                .append("          NULL AS RESULT_PERCENTAGE,  ")
                .append("          (  ")
                .append(allNoFieldCheck)
                .append("              (CASE  ")
                .append("                WHEN   ")
                .append("                (  ")
                .append("               SFMFG.SFDB_LPAD_VARCHAR((B.EFF_FROM), 40, '0') >= SFMFG.SFDB_LPAD_VARCHAR((A.EFF_FROM), 40, '0') AND  ")
                .append("               SFMFG.SFDB_LPAD_VARCHAR((COALESCE(B.EFF_THRU, 2147483647)),40, '0') <= SFMFG.SFDB_LPAD_VARCHAR((COALESCE(A.EFF_THRU, 2147483647)),40, '0')  ")
                .append("              )   ")
                .append("             THEN  ")
                .append("                  (  ")
                .append("                  CAST (CAST((CAST((COALESCE(CAST(B.EFF_THRU AS FLOAT), 2147483647) - CAST(B.EFF_FROM AS FLOAT)) + CAST(1 AS FLOAT) AS FLOAT) / CAST(D.BASE_RANGE AS FLOAT) ) * 100 AS NUMERIC(10, 2)) AS VARCHAR)  ")
                .append("                  )  ")
                .append("                WHEN  ")
                .append("                (  ")
                .append("               SFMFG.SFDB_LPAD_VARCHAR((B.EFF_FROM), 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR((A.EFF_FROM), 40, '0') AND  ")
                .append("               SFMFG.SFDB_LPAD_VARCHAR((COALESCE(B.EFF_THRU, 2147483647)),40, '0') >= SFMFG.SFDB_LPAD_VARCHAR((A.EFF_FROM), 40, '0')  ")
                .append("              )  ")
                .append("                THEN  ")
                .append("                  (CASE  ")
                .append("                    WHEN SFMFG.SFDB_LPAD_VARCHAR(COALESCE(B.EFF_THRU,2147483647),40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(COALESCE(A.EFF_THRU,2147483647),40, '0')  ")
                .append("                    THEN  ")
                .append("                     (  ")
                .append("                     CAST( CAST((CAST((COALESCE(CAST(B.EFF_THRU AS FLOAT), 2147483647) - CAST(A.EFF_FROM AS FLOAT)) + CAST(1 AS FLOAT) AS FLOAT) / CAST(D.BASE_RANGE AS FLOAT)) * 100 AS NUMERIC(10, 2)) AS VARCHAR)  ")
                .append("                     )  ")
                .append("                    WHEN SFMFG.SFDB_LPAD_VARCHAR(COALESCE(B.EFF_THRU,2147483647), 40, '0') >= SFMFG.SFDB_LPAD_VARCHAR(COALESCE(A.EFF_THRU,2147483647),40, '0')   ")
                .append("                    THEN  ")
                .append("                     (  ")
                .append("                     CAST (CAST((CAST((COALESCE(CAST(A.EFF_THRU AS FLOAT),2147483647) - CAST(A.EFF_FROM AS FLOAT)) + CAST(1 AS FLOAT) AS FLOAT) / CAST(D.BASE_RANGE AS FLOAT)) * 100 AS NUMERIC(10, 2)) AS VARCHAR)  ")
                .append("                     )  ")
                .append("                  END)  ")
                .append("                WHEN   ")
                .append("                (  ")
                .append("               SFMFG.SFDB_LPAD_VARCHAR((B.EFF_FROM), 40, '0') >= SFMFG.SFDB_LPAD_VARCHAR((A.EFF_FROM), 40, '0') AND  ")
                .append("               SFMFG.SFDB_LPAD_VARCHAR((B.EFF_FROM), 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR((COALESCE(A.EFF_THRU, 2147483647)),40, '0')  ")
                .append("              )  ")
                .append("                THEN  ")
                .append("                  (CASE  ")
                .append("                    WHEN SFMFG.SFDB_LPAD_VARCHAR(COALESCE(B.EFF_THRU,2147483647),40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(COALESCE(A.EFF_THRU,2147483647),40, '0')   ")
                .append("                    THEN  ")
                .append("                     (  ")
                .append("                     CAST( CAST((CAST((COALESCE(CAST(B.EFF_THRU AS FLOAT),2147483647) - CAST(B.EFF_FROM AS FLOAT)) + CAST(1 AS FLOAT) AS FLOAT) / CAST(D.BASE_RANGE AS FLOAT)) * 100 AS NUMERIC(10, 2)) AS VARCHAR)  ")
                .append("                     )  ")
                .append("                    WHEN SFMFG.SFDB_LPAD_VARCHAR(COALESCE(B.EFF_THRU,2147483647),40, '0') >= SFMFG.SFDB_LPAD_VARCHAR(COALESCE(A.EFF_THRU,2147483647),40, '0')   ")
                .append("                    THEN  ")
                .append("                     (  ")
                .append("                     CAST( CAST((CAST((COALESCE(CAST(A.EFF_THRU AS FLOAT),2147483647) - CAST(B.EFF_FROM AS FLOAT)) + CAST(1 AS FLOAT) AS FLOAT) / CAST(D.BASE_RANGE AS FLOAT)) * 100 AS NUMERIC(10, 2)) AS VARCHAR)  ")
                .append("                     )  ")
                .append("                  END)  ")
                .append("              END)  ").append(ElseString0).append("             END)  + '%' AS END_UNIT_PERCENTAGE,  ")
                .append("          B.CHANGE_TYPE,  ").append("          B.CHANGE_REQUEST_ID,  ")
                .append("          B.CHANGE_NO,  ").append("          B.CHANGE_REQUEST_ID AS SIMILAR_CHANGE_REQUEST_ID,  ")
                .append("          B.CHANGE_NO AS SIMILAR_CHANGE_NO,  ")
                .append("          COALESCE(B.EXTERNAL_PLM_NO, B.EXTERNAL_ERP_NO) AS EXTERNAL_CHANGE_NO,  ")
                .append("          B.TITLE,  ").append("          B.CHANGE_REQUEST_STATUS,  ")
                .append("          B.CHANGE_CATEGORY,  ").append("          B.REQUESTED_BY_USERID,  ")
                .append("          B.REQUEST_SUBMITTED_DATE,  ").append("          B.DUE_DATE,  ")
                .append("          B.EXTERNAL_PLM_NO,  ").append("          B.EXTERNAL_ERP_NO,  ")
                .append("          CASE B.PRIORITY WHEN '1' THEN 'High' WHEN '2' THEN 'Medium' WHEN '3' THEN 'Low' ELSE 'Low' END AS PRIORITY,  ")
                .append("          B.UNIT_TYPE,  ").append("          B.EFF_FROM,  ").append("          B.EFF_THRU,  ")
                .append("          B.EFF_FROM_DATE,  ").append("          B.EFF_THRU_DATE,  ")
                .append("          B.DOC_TYPE,  ").append("          B.WORK_FLOW,  ")
                .append("          B.RECURRING_COST_TO_IMPLEMENT,  ").append("          B.NONRECURRING_COST_TO_IMPLEMENT,  ")
                .append("          B.PROPOSED_CHANGE,  ").append("          B.TECHNICAL_RECOMMENDATIONS,  ")
                .append("          B.IMPLEMENTATION_RECOMMENDATIONS,  ").append("          B.COMMENTS,  ")
                .append("          B.UPDT_USERID,  ").append("          B.TIME_STAMP,  ")
                .append("          B.LAST_ACTION  ").append("     FROM SFPL_CHANGE_REQUEST A,  ")
                .append("          SFPL_CHANGE_REQUEST B,  ").append("          (SELECT CASE  ")
                .append("                    WHEN SFMFG.SFFND_NUMBER_CHK(C.EFF_FROM) = 'Y' AND SFMFG.SFFND_NUMBER_CHK(COALESCE(C.EFF_THRU, '2147483647')) = 'Y' THEN  ")
                .append("                     (COALESCE(CAST(C.EFF_THRU AS FLOAT), 2147483647) - CAST(C.EFF_FROM AS FLOAT)) + CAST(1 AS FLOAT)  ")
                .append("                    ELSE 2147483647  ")
                .append("                   END AS BASE_RANGE  ").append("             FROM SFPL_CHANGE_REQUEST C WHERE C.CHANGE_REQUEST_ID = ? ) D  ")
                .append("    WHERE A.CHANGE_REQUEST_ID = ?  ").append("      AND A.UNIT_TYPE NOT IN ( ? , ? , ? )  ")
                .append("      AND A.CHANGE_REQUEST_ID <> B.CHANGE_REQUEST_ID  ")
                .append("      AND A.UNIT_TYPE = B.UNIT_TYPE  ").append("      AND A.UNIT_TYPE IS NOT NULL  ")
                .append("      AND   ").append(" (       ").append("    (    ").append("       (      ")
                .append(allNoFieldCheck).append("            SFMFG.SFDB_LPAD_VARCHAR((B.EFF_FROM), 40, '0')     ")
                .append(ElseString0).append("       END) >=       ").append("       (    ").append(allNoFieldCheck)
                .append("            SFMFG.SFDB_LPAD_VARCHAR((A.EFF_FROM), 40, '0')     ").append(ElseString0)
                .append("       END)      ").append("     AND     ").append("       (    ").append(allNoFieldCheck)
                .append("             SFMFG.SFDB_LPAD_VARCHAR((COALESCE(B.EFF_THRU, 2147483647)),40, '0')    ")
                .append(ElseString0).append("        END) <=      ").append("        (    ").append(allNoFieldCheck)
                .append("           SFMFG.SFDB_LPAD_VARCHAR((COALESCE(A.EFF_THRU, 2147483647)),40, '0')     ")
                .append(ElseString0).append("        END)     ").append("    )    ").append("    OR       ")
                .append("    (    ").append("       (    ").append(allNoFieldCheck)
                .append("             SFMFG.SFDB_LPAD_VARCHAR((B.EFF_FROM), 40, '0')    ").append(ElseString0)
                .append("       END) <=       ").append("       (    ").append(allNoFieldCheck)
                .append("             SFMFG.SFDB_LPAD_VARCHAR((A.EFF_FROM), 40, '0')    ").append(ElseString0)
                .append("       END)      ").append("     AND     ").append("       (    ").append(allNoFieldCheck)
                .append("             SFMFG.SFDB_LPAD_VARCHAR((COALESCE(B.EFF_THRU, 2147483647)),40,'0')    ")
                .append(ElseString0).append("       END) >=       ").append("       (  ").append(allNoFieldCheck)
                .append("             SFMFG.SFDB_LPAD_VARCHAR((A.EFF_FROM), 40, '0')    ").append(ElseString0)
                .append("       END)      ").append("    )    ").append("    OR       ").append("    (    ")
                .append("     (  ").append(allNoFieldCheck)
                .append("           SFMFG.SFDB_LPAD_VARCHAR((B.EFF_FROM), 40, '0')      ").append(ElseString0)
                .append("     END) >=     ").append("     (   ").append(allNoFieldCheck)
                .append("           SFMFG.SFDB_LPAD_VARCHAR((A.EFF_FROM), 40, '0')     ").append(ElseString0)
                .append("     END)    ").append("     AND     ").append("     (  ").append(allNoFieldCheck)
                .append("           SFMFG.SFDB_LPAD_VARCHAR((B.EFF_FROM), 40, '0')      ").append(ElseString0)
                .append("     END) <=     ").append("     (   ").append(allNoFieldCheck)
                .append("           SFMFG.SFDB_LPAD_VARCHAR((COALESCE(A.EFF_THRU, 2147483647)),40, '0')      ")
                .append(ElseString0).append("     END)    ").append("    )    ").append("  )      ")
                .append("    ) X  ").append("    WHERE 1 = 1  ");
        // As in displaySimilarChanges, a null or empty filter is skipped, and any other text is
        // appended as raw SQL over the columns of X without bound values, so it must not contain ?
        // placeholders.
        if (StringUtils.isNotEmpty(whereClause)) {
            // The AND attaches to the always-true 1 = 1 that closes the query text, so the result
            // is valid with or without a filter.
            query.append(" AND " + whereClause);
        }
        // Five placeholders are bound in order. The first value fills C.CHANGE_REQUEST_ID in
        // derived table D, the second fills A.CHANGE_REQUEST_ID, and the last three fill the NOT
        // IN list of unit types. Order matters here, because swapping them would compare an id
        // with a unit type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(changeRequestId);
        params.addParameter(changeRequestId);
        // A change whose unit type is one of these three never produces rows, since A's type must
        // not be in the list and B's type must equal A's.
        params.addParameter("SERIAL");
        params.addParameter("LOT");
        params.addParameter("DATE");
        // END_UNIT_PERCENTAGE is the overlap length divided by D.BASE_RANGE, times 100, as text
        // with '%'. BASE_RANGE is the given change's EFF_THRU - EFF_FROM + 1, or 2147483647 when
        // its bounds fail the check. For A = 1..100 (BASE_RANGE 100) and B = 51..150 falling in
        // the third case's second branch, the value is (A.EFF_THRU - B.EFF_FROM + 1) / BASE_RANGE
        // * 100 = (100 - 51 + 1) / 100 * 100 = 50, giving '50.00%'. AFFECTD_PERCENTAGE and
        // RESULT_PERCENTAGE are NULL here.
        return queryForList(query.toString(), params);

    }

}
