/*
 * Stamps the current time into LAST_ACTIVITY_TIME_STAMP for one discrepancy line or one inspection
 * order, but only when the record's configured type marks it as an audit. Each method first reads
 * the type by joining to its definition table. It then runs a parameterized update keyed by the
 * same identifiers. When the type does not match, or no type is found, nothing is written.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import org.apache.commons.lang.StringUtils;

public class LastActivityTimeStampDaoImpl extends JdbcDaoSupport implements ILastActivityTimeStampDao {

    @Override
    public void updateDiscrepancyItemLastActivityTime(String discrepancyId, Number discrepancyLineNumber) {
        // Resolves the line's instruction type by matching its document type, discrepancy type and
        // route type against the document type definition; DISC_ID and DISC_LINE_NO are bound in
        // that order below.
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT ")
                .append("    INSTRUCTIONS_TYPE ")
                .append(" FROM ")
                .append("    SFQA_DISC_ITEM DI , ")
                .append("    SFFND_DOC_TYPE_DEF DOC ")
                .append(" WHERE ")
                .append("    DI.DOC_TYPE = DOC.DOC_TYPE AND ")
                .append("    DI.DISC_TYPE = DOC.DOC_SUB_TYPE AND ")
                .append("    DI.ROUTE_TYPE = DOC.WORK_FLOW AND ")
                .append(" 	DISC_ID = ? AND ")
                .append(" 	DISC_LINE_NO = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(discrepancyId);
        params.addParameter(discrepancyLineNumber);

        String instructionType = (String) queryForObject(selectSql.toString(), params,String.class, true);

        // StringUtils.equals is null-safe, so a missing type leaves the row untouched; the
        // comparison is case-sensitive against AUDIT.
        if (StringUtils.equals(instructionType, "Audit".toUpperCase())) {
            StringBuffer updateSql = new StringBuffer();
            updateSql.append("UPDATE ")
                .append(" SFQA_DISC_ITEM ")
                .append("SET ")
                .append(" LAST_ACTIVITY_TIME_STAMP = " + this.getTimestampFunction() + " ")
                .append("WHERE ")
                .append(" DISC_ID = ? AND ")
                .append(" DISC_LINE_NO = ? ");

            ParameterHolder parameters = new ParameterHolder();
            parameters.addParameter(discrepancyId);
            parameters.addParameter(discrepancyLineNumber);
            this.update(updateSql.toString(), parameters);
        }
    }

    @Override
    public void updateInspectionOrderLastActivityTime(String inspOrderId) {

        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT ")
                .append("    INSP_ORDER_CATEGORY ")
                .append(" FROM ")
                .append("    SFSQA_INSP_ORDER_DESC IO, SFSQA_INSP_ORDER_TYPE_DEF DEF ")
                .append(" WHERE ")
                .append(" IO.INSP_ORDER_ID = ? AND ")
                .append(" IO.INSP_ORDER_TYPE = DEF.INSP_ORDER_TYPE ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(inspOrderId);

        String inspOrderCategory = (String) queryForObject(selectSql.toString(), params,String.class, true);

        // Only orders whose type definition has category AUDIT ORDER are stamped; the stored value
        // must match the uppercase constant exactly.
        if (StringUtils.equals(inspOrderCategory, "Audit Order".toUpperCase())) {
            StringBuffer updateSql = new StringBuffer();
            updateSql.append("UPDATE ")
                .append(" SFSQA_INSP_ORDER_DESC ")
                .append("SET ")
                .append(" LAST_ACTIVITY_TIME_STAMP = " + this.getTimestampFunction() + " ")
                .append("WHERE ")
                .append(" INSP_ORDER_ID = ? ");

            ParameterHolder parameters = new ParameterHolder();
            parameters.addParameter(inspOrderId);
            this.update(updateSql.toString(), parameters);
        }
    }
}
