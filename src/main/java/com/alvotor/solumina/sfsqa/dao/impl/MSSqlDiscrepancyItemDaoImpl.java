/*
 * Provides SQL Server versions of two discrepancy item lookups: a limited list of open units for
 * an order item, and the discrepancy id recorded against an inspection step.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

public class MSSqlDiscrepancyItemDaoImpl  extends DiscrepancyItemDaoImpl {

    @Override
    @SuppressWarnings("rawtypes")
    public List selectUnitId(String inspectionOrderId, String itemId, Number rownum) {
        // The row limit is written into the SQL as rownum's integer value rather than bound, so
        // rownum must not be null. Units named N/A and units whose status is not ACTIVE or IN
        // QUEUE are excluded.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    TOP " + rownum.intValue() + " ")
            .append("    UNIT_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_UNITS ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    ITEM_ID = ? AND ")
            .append("    UNIT_ID != ? AND ")
            .append("    STATUS IN (?, ?) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(inspectionOrderId);
        params.addParameter(itemId);
        params.addParameter("N/A");
        params.addParameter("ACTIVE");
        params.addParameter("IN QUEUE");

        return this.queryForList(selectSql.toString(), params);
    }

    @Override
    public String selectDiscrepancyRecordExists(String inspectionOrderId, String inspectionStepId) {

        // TOP 1 with the CASE ordering ranks an IN PROCESS discrepancy 1 and any other status 2.
        // So an id in another status is returned only when no in-process one exists for the step.
        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT TOP 1 B.DISC_ID ")
            .append(" FROM ")
            .append(" 	SFQA_DISC_ITEM A, SFQA_DISC_DESC B ")
            .append(" WHERE ")
            .append(" 	A.DISC_ID = B.DISC_ID AND ")
            .append("    A.INSP_ORDER_ID = ? AND ")
            .append("    A.INSP_STEP_ID = ? ")
            .append(" ORDER BY CASE B.DISC_STATUS WHEN ? THEN 1 ELSE 2 END ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(inspectionOrderId);
        params.addParameter(inspectionStepId);
        params.addParameter("IN PROCESS");

        return this.queryForString(selectSql.toString(), params);

    }

}
