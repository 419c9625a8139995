/*
 * Oracle forms of two plan queries. One reads the document type, plan type and work flow of a
 * plan. The other finds standard-text references whose object has a newer revision in a given
 * status that is not yet recorded as a plan notification. Both bind values through ParameterHolder
 * in placeholder order and rely on Oracle ROWNUM or TO_NUMBER.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

public class OraclePlanDaoImpl extends PlanDaoImpl {

    @Override
    public Map selectPlanType( String planId ) {
        // ROWNUM = ?, bound to INTEGER_ONE, keeps at most one row. With no ORDER BY, the query
        // does not fix which row is kept when several share PLAN_ID.
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "    DOC_TYPE, " )
                .append( "    PLAN_TYPE, " )
                .append( "	WORK_FLOW " )
                .append( "FROM " )
                .append( "    SFPL_PLAN_DESC " )
                .append( "WHERE " )
                .append( "    PLAN_ID = ? AND " )
                .append( "    ROWNUM = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( planId );
        parameters.addParameter( NumberUtils.INTEGER_ONE );

        return queryForMap( selectSql.toString(), parameters );
    }

    /**
     * Select standard text reference and MM object information.
     * 
     * @param planId
     *            the plan ID
     * @param planVersion
     *            the plan version
     * @param planRevision
     *            the plan revision
     * @param planAlterations
     *            the plan alterations
     * @param objectTag
     *            the object tag
     * @param status
     *            the status
     * @return the list
     */
    @Override
    public List selectStandardTextReferenceAndMmObjectInformation( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String objectTag, final String status ) {
        // A is each reference, B is the object it currently uses, and C is the highest same-tag
        // revision above B's among objects in the requested status. C is kept only if its revision
        // also exceeds the highest one already in SFPL_PLAN_NOTIFICATION for the same plan key and
        // composed object ID; with no notification the CASE yields the bound 0. Example: B is at
        // revision 2 and revisions 3 and 5 are in the status with nothing noted, giving C at 5. A
        // notification at revision 5 would drop the row.
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "    C.OBJECT_ID AS NEW_SUB_OBJECT, " )
                .append( "    C.OBJECT_REV AS NEW_REV, " )
                .append( "    A.SUB_OBJECT AS USED_SUB_OBJECT, " )
                .append( "    B.OBJECT_REV AS USED_REV, " )
                .append( "    A.OBJECT_ID AS PARENT_REF_ID, " )
                .append( "    A.OPER_NO, " )
                .append( "    A.STEP_NO, " )
                .append( "    A.TEXT_TYPE " )
                .append( "FROM " )
                .append( "    SFPL_STDTEXT_REF A, " )
                .append( "    SFCORE_MM_OBJECT B, " )
                .append( "    SFCORE_MM_OBJECT C " )
                .append( "WHERE " )
                .append( "    A.PLAN_ID =? AND " )
                .append( "    A.PLAN_VERSION = ? AND " )
                .append( "    A.PLAN_REVISION = ? AND " )
                .append( "    A.PLAN_ALTERATIONS = ? AND " )
                .append( "    B.OBJECT_TAG = ? AND " )
                .append( "    A.SUB_OBJECT = B.OBJECT_ID AND " )
                .append( "    B.OBJECT_TAG = C.OBJECT_TAG AND " )
                .append( "    TO_NUMBER(C.OBJECT_REV) = ( " )
                .append( "    SELECT " )
                .append( "           MAX(TO_NUMBER(CC.OBJECT_REV)) " )
                .append( "    FROM " )
                .append( "           SFCORE_MM_OBJECT CC " )
                .append( "    WHERE " )
                .append( "           B.OBJECT_TAG = CC.OBJECT_TAG AND " )
                .append( "           TO_NUMBER(B.OBJECT_REV) < TO_NUMBER(CC.OBJECT_REV) AND " )
                .append( "           CC.STATUS = ? ) AND " )
                .append( "    TO_NUMBER(C.OBJECT_REV) > ( " )
                .append( "    SELECT " )
                .append( "         CASE WHEN MAX(TO_NUMBER(OBJECT_REV)) IS NULL THEN ? ELSE MAX(TO_NUMBER(OBJECT_REV)) END" )
                .append( "    FROM " )
                .append( "        SFPL_PLAN_NOTIFICATION T " )
                .append( "    WHERE " )
                .append( "        T.PLAN_ID = A.PLAN_ID AND " )
                .append( "        T.PLAN_VERSION = A.PLAN_VERSION AND " )
                .append( "        T.PLAN_REVISION = A.PLAN_REVISION AND " )
                .append( "        T.PLAN_ALTERATIONS = A.PLAN_ALTERATIONS AND " )
                .append( "        T.OBJECT_ID = SFDB_SUBSTR_VARCHAR(A.OBJECT_ID, 1, INSTR(A.OBJECT_ID, '+'))||C.OBJECT_ID ) " );

        // Order mirrors the ? marks: plan key, tag, status for the revision subquery, then 0 as
        // the notification fallback. Every OBJECT_REV compared must be numeric text, since
        // TO_NUMBER is applied to each.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( planId );
        parameters.addParameter( planVersion );
        parameters.addParameter( planRevision );
        parameters.addParameter( planAlterations );
        parameters.addParameter( objectTag );
        parameters.addParameter( status );
        parameters.addParameter( NumberUtils.INTEGER_ZERO );

        return queryForList( selectSql.toString(), parameters );
    }

}
