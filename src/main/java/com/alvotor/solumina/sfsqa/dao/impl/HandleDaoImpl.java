/*
 * Reads severity rule rows from SFSQA_SEVERITY_RULE_DETAILS and checks inspection order history in
 * SFSQA_INSP_ORDER_DESC joined with SFSQA_INSP_ORDER_IS_INSP_ITEMS. Rows where FROM_SR_TYPE equals
 * TO_SR_TYPE are fetched for one rule or for a list of rules, while rows where they differ are
 * read as the moves out of a given FROM_SR_TYPE. The class is abstract, so any IHandleDao method
 * not written here must come from a subclass.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.dao.IHandleDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * An implementation of the Handle DAO interface.
 */
public abstract class HandleDaoImpl extends JdbcDaoSupport implements IHandleDao {

    /**
     * Selects only the row where FROM_SR_TYPE equals TO_SR_TYPE and returns it through
     * queryForMap, so one such row per rule is expected.
     */
    public Map selectSeverityRuleDetails(String severityRuleId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    TO_SR_TYPE, ")
                .append("    SWITCH_TO_AQL ")
                .append("FROM  ")
                .append("    SFSQA_SEVERITY_RULE_DETAILS ")
                .append("WHERE ")
                .append("    SEVERITY_RULE_ID = ? AND ")
                .append("    FROM_SR_TYPE = TO_SR_TYPE ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(severityRuleId);

        return queryForMap(selectSql.toString(), parameters);
    }
    
    /**
     * {@inheritDoc}
     */
    
    @Override
    public List selectSeverityRuleDetailsList(String severityRuleList){
    	// The IN condition is text built by SoluminaUtils.dynamicInWhereClause from
    	// severityRuleList and placed in the SQL, so the query runs without bound parameters;
    	// SEVERITY_RULE_ID is selected so each row can be matched to its rule.
    	StringBuffer selectSql = new StringBuffer()
        		.append("SELECT ")
        		.append("    TO_SR_TYPE, ")
        		.append("    SEVERITY_RULE_ID, ")
        		.append("    SWITCH_TO_AQL ")
        		.append("FROM  ")
        		.append("    SFSQA_SEVERITY_RULE_DETAILS ")
        		.append("WHERE ")
        		.append(SoluminaUtils.dynamicInWhereClause(severityRuleList, "SEVERITY_RULE_ID"))
        		.append("    AND FROM_SR_TYPE = TO_SR_TYPE ");

		return queryForList(selectSql.toString());
    	
    }

    @Override
    public List selectSeverityRuleDetails(String severityRuleId, String fromSampleRuleType) {
        // Returns the moves from fromSampleRuleType to other types, sorted by NUM_NONCONFORMITIES
        // descending so the largest threshold comes first.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    TO_SR_TYPE, ")
                .append("    SWITCH_TO_AQL, ")
                .append("    NUM_NONCONFORMITIES, ")
                .append("    NUM_PREVIOUS_LOTS, ")
                .append("    MAX_MONTHS_TO_SCAN, ")
                .append("    RULE_TYPE ")
                .append("FROM  ")
                .append("    SFSQA_SEVERITY_RULE_DETAILS ")
                .append("WHERE ")
                .append("    SEVERITY_RULE_ID = ? AND ")
                .append("    FROM_SR_TYPE = ? AND ")
                .append("    FROM_SR_TYPE != TO_SR_TYPE ")
                .append("ORDER BY NUM_NONCONFORMITIES DESC ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(severityRuleId);
        parameters.addParameter(fromSampleRuleType);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfsqa.dao.IHandleDao#selectTotalNoOfLotsToScan()
     *
     * @param maximumMonthsToScan
     * @param numberOfPreviousLots
     * @param supplierId
     * @param itemId
     * @param inspectionStepId
     * @param inspectionItemId
     * @return boolean
     */    
    @Override
	public boolean selectTotalNoOfLotsToScan( Number maximumMonthsToScan, Number numberOfPreviousLots, String supplierId, String itemId, String inspectionStepId, String inspectionItemId ) {
    	boolean noOfLotstoScanExists = false;
    									
        // A row comes back only when numberOfPreviousLots is at most the count of closed NORMAL or
        // REPLACEMENT orders in the window; for example, 5 required against 4 found gives an empty
        // list and false.
        StringBuffer selectSql = new StringBuffer()
              .append("SELECT ")
              .append("    ? ")
              .append(getDualTable())
              .append(" WHERE ? <= ( ")
			  .append("      SELECT COUNT(1) ")
			  .append("      FROM SFSQA_INSP_ORDER_DESC A, SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
			  .append("      WHERE A.RESP_LOCATION_ID = ? ")
			  .append("         AND A.ITEM_ID = ? ")	
			  .append("         AND A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
			  .append("         AND B.INSP_STEP_ID = ? ")
			  .append("         AND B.INSP_ITEM_ID = ? ")
			  .append("         AND INSP_ORDER_TYPE IN ( ? , ? ) ")
			  .append("         AND A.STATUS = ? ")
		      .append("         AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE(A.DATE_COMPLETE) BETWEEN ")
		      .append("             " + getSchemaPrefix() + "SFDB_TRUNC_DATE(" + getSchemaPrefix() + "SFDB_ADD_MONTHS(" + getTimestampFunction() + ", (-1 * ?))) AND  ")
		      .append("             " + getSchemaPrefix() + "SFDB_TRUNC_DATE(" + getTimestampFunction() + "))  ");

        // Bind order follows the placeholders: constant, threshold, supplierId for
        // RESP_LOCATION_ID, item, step, inspection item, both order types, CLOSE, months.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(numberOfPreviousLots);
        parameters.addParameter(supplierId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(StringUtils.upperCase("NORMAL"));
        parameters.addParameter(StringUtils.upperCase("REPLACEMENT"));
        parameters.addParameter("CLOSE");
        // Months go last because they sit in the date window, which runs from now minus that many
        // months to today, with both ends truncated by SFDB_TRUNC_DATE.
        parameters.addParameter(maximumMonthsToScan);

        List noOfLotsExists = queryForList (selectSql.toString(), parameters);
        if (noOfLotsExists.size() > 0) {
            noOfLotstoScanExists = true;
        }

        return noOfLotstoScanExists;

    }

}
