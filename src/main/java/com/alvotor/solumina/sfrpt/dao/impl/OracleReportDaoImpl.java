/*
 * Overrides the plan-header report query of ReportDaoImpl with Oracle SQL (it uses SYSDATE) and
 * returns the matching rows through the inherited queryForList. The four plan keys are each bound
 * twice, once for a correlated flag subquery in the select list and once for the outer filter.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

public class OracleReportDaoImpl extends ReportDaoImpl {

    @SuppressWarnings( "rawtypes" )
    @Override
    public List selectReportPlanHeader( final String planId, final Number planVersion, final Number planRevision, final Number PlanAlterations ) {

        // Joins plan description A to plan revision B on both PLAN_ID and PLAN_UPDT_NO, so each
        // revision row is paired only with the description of its own update number. ORDER_ID and
        // OPER_KEY are always NULL here. PLND_WORK_LOC is looked up by location id and is NULL
        // when no location is planned.
        final StringBuffer selectSql = new StringBuffer()

        .append( "SELECT " )
        .append( " B.PLAN_ID, " )
        .append( " A.PLAN_NO, " )
        .append( " B.PLAN_VERSION, " )
        .append( " B.PLAN_REVISION, " )
        .append( " B.PLAN_ALTERATIONS, " )
        .append( " NULL AS ORDER_ID, " )
        .append( " NULL AS OPER_KEY, " )
        .append( " PART_NO, " )
        .append( " PART_CHG, " )
        .append( " ITEM_TYPE, " )
        .append( " ITEM_SUBTYPE, " )
        .append( " PROGRAM, " )
        .append( " B.PLAN_UPDT_NO, " )
        .append( " PLAN_TITLE, " )
        .append( " PLAN_STATUS, " )
        .append( " PLND_CUST_ID, " )
        .append( " ORDER_UOM, " )
        .append( " MODEL, " )
        .append( " MFG_INDEX_NO, " )
        .append( " PLG_GROUP, " )
        .append( " CASE WHEN PLND_LOCATION_ID IS NULL THEN NULL " )
        .append( " ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = PLND_LOCATION_ID) END AS PLND_WORK_LOC, " )
        .append( " ENG_PART_NO, " )
        .append( " ENG_PART_CHG, " )
        .append( " ENG_GROUP, " )
        .append( " INITIAL_STORES, " )
        .append( " FINAL_STORES, " )
        .append( " PROJECT, " )
        .append( " SERIAL_FLAG, " )
        .append( " LOT_FLAG, " )
        .append( " MFG_BOM_CHG, " )
        .append( " B.REV_STATUS, " )
        .append( " PLAN_TYPE, " )
        .append( " UNIT_TYPE, " )
        .append( " LTA_SEND_FLAG, " )
        .append( " PLND_MIN_ORDER_QTY, " )
        .append( " PLND_MAX_ORDER_QTY, " )
        .append( " SYSDATE AS CURRENT_DATE " )
        .append( " ,UID_ENTRY_NAME " )
        .append( " ,UID_ITEM_FLAG " )
        .append( " ,A.BOM_NO " )
        .append( " , ( SELECT CASE WHEN COUNT('X') > 0 THEN 'Y' ELSE 'N' END AS COMPLETE_QUEUE_EXISTS  " )
        .append( "         FROM SFFND_PLG_TASK A, SFFND_TASK B, SFPL_PLAN_DESC C  " )
        .append( "        WHERE A.PLAN_ID = ?  " )
        .append( "          AND A.PLAN_VERSION = ?  " )
        .append( "          AND A.PLAN_REVISION = ?  " )
        .append( "          AND A.PLAN_ALTERATIONS = ?  " )
        .append( "          AND A.TASK_ID =  B.TASK_ID  " )
        .append( "          AND A.PLAN_ID = C.PLAN_ID  " )
        .append( "          AND A.PLAN_UPDT_NO = C.PLAN_UPDT_NO  ) AS COMPLETE_QUEUE_EXISTS " )
        .append( " ,A.SECURITY_GROUP " )

        .append( "FROM " )
        .append( " SFPL_PLAN_DESC A, SFPL_PLAN_REV B " )
        .append( "WHERE A.PLAN_ID = B.PLAN_ID " )
        .append( " AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO " )
        .append( " AND B.PLAN_ID = ? " )
        .append( " AND B.PLAN_VERSION = ? " )
        .append( " AND B.PLAN_REVISION = ? " )
        .append( " AND B.PLAN_ALTERATIONS = ? " );

        // Placeholders bind in order of appearance, and the subquery's four come first because it
        // sits in the select list before FROM. Inside that subquery, A, B and C name its own
        // tables and hide the outer aliases.
        final ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( planId );
        parameters.addParameter( planVersion );
        parameters.addParameter( planRevision );
        // COMPLETE_QUEUE_EXISTS is 'Y' when at least one task row matches; no matching row
        // gives 'N'.
        parameters.addParameter( PlanAlterations );
        // The second set of the same four keys feeds the outer WHERE clause on B; dropping it
        // would leave four placeholders unbound.
        parameters.addParameter( planId );
        parameters.addParameter( planVersion );
        parameters.addParameter( planRevision );
        parameters.addParameter( PlanAlterations );
        return queryForList( selectSql.toString(), parameters );
    }

}
