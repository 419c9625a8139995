/*
 * Runs the Oracle-specific queries behind a sampling severity decision for one supplier location,
 * item, inspection step and inspection item. Two methods return the sample rule type and AQL used
 * most recently, where the latest step IN_QUEUE_DATE decides which one that is. Three methods
 * count over closed NORMAL or REPLACEMENT orders, limited to a trailing month window and to the
 * most recent lots. They count the orders with an uncancelled discrepancy line, the
 * inspection-item rows with such a line, and all inspection-item rows. Each method builds its SQL
 * text first and then adds bind values in exactly the order of the ? markers, so any change to the
 * SQL needs the matching change to the addParameter calls.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Provide database access for Handle processing (Oracle Database Specific).
 */
public class OracleHandleDaoImpl extends HandleDaoImpl {

	/**
	 * Get the last sample rule type and AQL used for a supplier, item, inspection step and inspection item.
	 * 
	 * @return Map with LAST_SAMPLE_RULE_TYPE and LAST_AQL
	 */
	public Map selectLastSamplingInformation(String supplierId, String itemId, String inspectionStepId, String inspectionItemId) {
		// FIRST_VALUE ordered by IN_QUEUE_DATE DESC repeats the newest row's rule type and AQL on
		// every row of the partition. Because the inner WHERE fixes all four partition keys, every
		// row returned by the inner query carries the same pair. The outer ROWNUM filter therefore
		// only needs to keep a single row.
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT LAST_SAMPLE_RULE_TYPE, LAST_AQL ")
				.append("   FROM ( SELECT ")
				.append("     FIRST_VALUE(A.SAMPLE_RULE_TYPE) OVER(PARTITION BY B.RESP_LOCATION_ID,A.ITEM_ID,A.INSP_STEP_ID,A.INSP_ITEM_ID ORDER BY IN_QUEUE_DATE DESC) AS LAST_SAMPLE_RULE_TYPE, ")
				.append("     FIRST_VALUE(A.AQL) OVER(PARTITION BY B.RESP_LOCATION_ID,A.ITEM_ID,A.INSP_STEP_ID,A.INSP_ITEM_ID ORDER BY IN_QUEUE_DATE DESC) AS LAST_AQL ")
				.append(" FROM ")
				.append("     SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
				.append("     SFSQA_INSP_ORDER_DESC B, ")
				.append("     SFSQA_INSP_ORDER_INSP_STEPS C ")
				.append(" WHERE ")
				.append("     A.INSP_ORDER_ID=B.INSP_ORDER_ID AND ")
				.append("     B.INSP_ORDER_TYPE IN ('NORMAL','REPLACEMENT') AND ")
				.append("     A.INSP_ORDER_ID=C.INSP_ORDER_ID AND ")
				.append("     A.INSP_STEP_ID=C.INSP_STEP_ID AND ")
				.append("     A.STATUS IN ('COMPLETE','SCRAP','RETURN','REPLACE') AND ")
				.append("     C.APPLY_SEVERITY_RULE_FLAG='Y' AND ")
				.append("     C.IN_QUEUE_DATE IS NOT NULL AND ")
				.append("     B.RESP_LOCATION_ID = ? AND ")
				.append("     B.ITEM_ID = ? AND ")
				.append("     C.INSP_STEP_ID = ? AND ")
				.append("     INSP_ITEM_ID = ? ) X ")
				.append("     WHERE ROWNUM = ? ");

		// The bind order is location, item, step, inspection item, then the ROWNUM value,
		// following the placeholders from top to bottom.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(supplierId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemId);
		// Binding 1 turns the outer filter into ROWNUM = 1, which keeps the first of the identical
		// rows.
		parameters.addParameter(1);

		// The map is keyed by the column aliases LAST_SAMPLE_RULE_TYPE and LAST_AQL.
		return queryForMap(selectSql.toString(), parameters);
	}

	@Override
	public Number selectTotalNoOfNonConformities(Number maximumMonthsToScan, Number numOfPreviousLots, String supplierId,
			String itemId, String inspectionStepId, String inspectionItemId, String ruleType, String lastSeverityState) {
		// Counts distinct inspection orders among the newest numOfPreviousLots closed orders
		// inside the month window. An order counts when it has at least one discrepancy line for
		// this step and inspection item whose status is not CANCEL.
		StringBuffer selectSql = new StringBuffer();

		// ROW_NUMBER is computed after the inner WHERE, so RANK 1 is the most recently completed
		// order that passes the filters. For example, with numOfPreviousLots 5 and
		// maximumMonthsToScan 6, only the five latest closed orders completed in the last six
		// months, counted by truncated date, are considered. COUNT(DISTINCT) keeps an order from
		// being counted twice when several of its item rows match.
		selectSql.append("    SELECT COUNT(DISTINCT AA.INSP_ORDER_ID) AS TOTAL_NONCONFORMING ")
				.append("      FROM (SELECT INSP_ORDER_ID, ")
				.append("                   ROW_NUMBER() OVER(PARTITION BY A.RESP_LOCATION_ID, A.ITEM_ID ORDER BY A.DATE_COMPLETE DESC) AS RANK ")
				.append("              FROM SFSQA_INSP_ORDER_DESC A ").append("             WHERE A.RESP_LOCATION_ID = ? ")
				.append("               AND A.ITEM_ID = ? ").append("               AND INSP_ORDER_TYPE IN ( ? , ? ) ")
				.append("               AND A.STATUS = ? ")
				.append("               AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE(A.DATE_COMPLETE) BETWEEN ")
				.append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE(ADD_MONTHS(SYSDATE, (-1 * ?))) AND  ")
				.append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE(SYSDATE)) AA, ")
				.append("           SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
				.append("     WHERE AA.INSP_ORDER_ID = B.INSP_ORDER_ID ").append("       AND B.INSP_STEP_ID = ? ")
				.append("       AND B.INSP_ITEM_ID = ? ").append("\t\t AND EXISTS ( ").append("\t\t\tSELECT ")
				.append("\t\t\t\t? ").append("\t\t\tFROM ").append("\t\t\t\tSFQA_DISC_ITEM C ")
				.append("\t\t\tWHERE C.INSP_ORDER_ID = B.INSP_ORDER_ID ")
				.append("       \tAND C.INSP_STEP_ID = B.INSP_STEP_ID ")
				.append("       \tAND C.INSP_ITEM_ID = B.INSP_ITEM_ID ")
				.append("       \tAND C.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
				.append("       \tAND C.DISC_LINE_STATUS != ? ) ").append("       AND RANK <= ? ");

		// The constant evaluates to RANGE_BY_SEVERITY_STATE. StringUtils.equals is case-sensitive
		// and gives false for a null ruleType, so in that case the extra filter is not added.
		if (StringUtils.equals(ruleType, "Range_By_Severity_State".toUpperCase())) {
			selectSql.append("       AND SAMPLE_RULE_TYPE = ? ");
		}

		// The bind order must follow the placeholders: location, item, the two order types, the
		// status, the month count, step, inspection item, the EXISTS select value, the cancelled
		// status, the rank limit, and then the optional severity state.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(supplierId);
		parameters.addParameter(itemId);
		parameters.addParameter(StringUtils.upperCase("NORMAL"));
		parameters.addParameter(StringUtils.upperCase("REPLACEMENT"));
		parameters.addParameter("CLOSE");
		// This value is multiplied by -1 inside ADD_MONTHS, so it is a count of months going
		// backwards from SYSDATE.
		parameters.addParameter(maximumMonthsToScan);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter("X");
		parameters.addParameter("CANCEL");
		// This binds the RANK <= ? limit. It comes after the EXISTS values because that clause
		// sits later in the SQL text.
		parameters.addParameter(numOfPreviousLots);
		if (StringUtils.equals(ruleType, "Range_By_Severity_State".toUpperCase())) {
			parameters.addParameter(lastSeverityState);
		}

		// The count is returned as a Number even though COUNT yields a whole value.
		return queryForInt(selectSql.toString(), parameters);
	}

	@Override
	public Number selectTotalNoOfNonConfirmitiesInPreviousLot(Number maximumMonthsToScan, Number numOfPreviousLots,
			String supplierId, String itemId, String inspectionStepId, String inspectionItemId, String ruleType,
			String lastSeverityState) {
		StringBuffer selectSql = new StringBuffer();
		// The ORDER BY sits inside a nested subquery so that rows are sorted before the outer
		// ROWNUM <= ? is applied. Applying ROWNUM at the same level as the ORDER BY would pick
		// rows before sorting. COUNT(1) counts joined inspection-item rows that have an
		// uncancelled discrepancy, not distinct orders.
		selectSql.append("    SELECT COUNT(1) AS TOTAL_NON_CONF ").append("    FROM (SELECT INSP_ORDER_ID ")
				.append("  \tFROM ((SELECT INSP_ORDER_ID ").append("              FROM SFSQA_INSP_ORDER_DESC A ")
				.append("             WHERE A.RESP_LOCATION_ID = ? ").append("               AND A.ITEM_ID = ? ")
				.append("               AND INSP_ORDER_TYPE IN ( ? , ? ) ").append("               AND A.STATUS = ? ")
				.append("               AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE(A.DATE_COMPLETE) BETWEEN ")
				.append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE(ADD_MONTHS(SYSDATE, (-1 * ?))) AND  ")
				.append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE(SYSDATE) ")
				.append("               ORDER BY DATE_COMPLETE DESC) AA) ")
				.append("             WHERE ROWNUM <= ?) AAA, ")
				.append("           SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
				.append("     WHERE AAA.INSP_ORDER_ID = B.INSP_ORDER_ID ").append("       AND B.INSP_STEP_ID = ? ")
				.append("       AND B.INSP_ITEM_ID = ? ").append("\t\t AND EXISTS ( ").append("\t\t\tSELECT ")
				.append("\t\t\t\t? ").append("\t\t\tFROM ").append("\t\t\t\tSFQA_DISC_ITEM C ")
				.append("\t\t\tWHERE C.INSP_ORDER_ID = B.INSP_ORDER_ID ")
				.append("       \tAND C.INSP_STEP_ID = B.INSP_STEP_ID ")
				.append("       \tAND C.INSP_ITEM_ID = B.INSP_ITEM_ID ")
				.append("       \tAND C.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
				.append("       \tAND C.DISC_LINE_STATUS != ? ) ");

		// This method and the next one add the extra filter for COUNT_BY_SEVERITY_STATE, while the
		// one above uses RANGE_BY_SEVERITY_STATE.
		if (StringUtils.equals(ruleType, "Count_By_Severity_State".toUpperCase())) {
			selectSql.append("       AND SAMPLE_RULE_TYPE = ? ");
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(supplierId);
		parameters.addParameter(itemId);
		parameters.addParameter(StringUtils.upperCase("NORMAL"));
		parameters.addParameter(StringUtils.upperCase("REPLACEMENT"));
		parameters.addParameter("CLOSE");
		parameters.addParameter(maximumMonthsToScan);
		// Here the lot limit is bound right after the month count, because its ROWNUM placeholder
		// comes before the step and item placeholders. The method above binds it last.
		parameters.addParameter(numOfPreviousLots);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter("X");
		parameters.addParameter("CANCEL");
		if (StringUtils.equals(ruleType, "Count_By_Severity_State".toUpperCase())) {
			parameters.addParameter(lastSeverityState);
		}

		// The returned total is the number of matching item rows across the selected lots, or zero
		// when none match.
		return queryForInt(selectSql.toString(), parameters);
	}

	@Override
	public Number selectAvailableNoOfPreviousLots(Number maximumMonthsToScan, Number numOfPreviousLots,
			String supplierId, String itemId, String inspectionStepId, String inspectionItemId, String ruleType,
			String lastSeverityState) {
		StringBuffer selectSql = new StringBuffer();
		// This uses the same newest-lots selection as the method above but has no discrepancy
		// EXISTS test. It therefore counts every inspection-item row for the step and inspection
		// item within those lots.
		selectSql.append("    SELECT COUNT(1) AS TOTAL_LOT_NO ").append("    FROM (SELECT INSP_ORDER_ID ")
				.append("  \tFROM ((SELECT INSP_ORDER_ID ").append("              FROM SFSQA_INSP_ORDER_DESC A ")
				.append("             WHERE A.RESP_LOCATION_ID = ? ").append("               AND A.ITEM_ID = ? ")
				.append("               AND INSP_ORDER_TYPE IN ( ? , ? ) ").append("               AND A.STATUS = ? ")
				.append("               AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE(A.DATE_COMPLETE) BETWEEN ")
				.append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE(ADD_MONTHS(SYSDATE, (-1 * ?))) AND  ")
				.append("                   " + getSchemaPrefix() + "SFDB_TRUNC_DATE(SYSDATE) ")
				.append("               ORDER BY DATE_COMPLETE DESC) AA) ")
				.append("             WHERE ROWNUM <= ?) AAA, ")
				.append("           SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
				.append("     WHERE AAA.INSP_ORDER_ID = B.INSP_ORDER_ID ").append("       AND B.INSP_STEP_ID = ? ")
				.append("       AND B.INSP_ITEM_ID = ? ");

		// When this filter is added, lastSeverityState is bound as the final parameter to match
		// the appended placeholder.
		if (StringUtils.equals(ruleType, "Count_By_Severity_State".toUpperCase())) {
			selectSql.append("       AND SAMPLE_RULE_TYPE = ? ");
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(supplierId);
		parameters.addParameter(itemId);
		parameters.addParameter(StringUtils.upperCase("NORMAL"));
		parameters.addParameter(StringUtils.upperCase("REPLACEMENT"));
		parameters.addParameter("CLOSE");
		parameters.addParameter(maximumMonthsToScan);
		parameters.addParameter(numOfPreviousLots);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemId);
		if (StringUtils.equals(ruleType, "Count_By_Severity_State".toUpperCase())) {
			parameters.addParameter(lastSeverityState);
		}

		// This total can serve as the denominator against the nonconformity counts, since the lot
		// and item filters are the same apart from the EXISTS test.
		return queryForInt(selectSql.toString(), parameters);
	}

	/**
	 * @see IHandleDao.java#selectLastSamplingInformationForInspectionItemList(String,
	 *      String, String, String)
	 */
	@Override
	public List selectLastSamplingInformationForInspectionItemList(String supplierId, String itemId,
			String inspectionStepId, String inspectionItemIdList) {
		StringBuffer selectSql = new StringBuffer();
		// This is the list form of the last-sampling query. It also reads SEVERITY_RULE_ID by
		// joining the sampling rule on SAMPLE_RULE_ID, and it returns one row per inspection item.
		// The inspection-item filter is spliced into the SQL text by
		// SoluminaUtils.dynamicInWhereClause. The GROUP BY collapses the rows of each partition,
		// which all carry the same FIRST_VALUE results, into a single row.
		selectSql.append(" SELECT LAST_SAMPLE_RULE_TYPE, LAST_AQL ,SEVERITY_RULE_ID,INSP_ITEM_ID  ").append("   FROM ( SELECT ")
				.append("     FIRST_VALUE(A.SAMPLE_RULE_TYPE) OVER(PARTITION BY B.RESP_LOCATION_ID,A.ITEM_ID,A.INSP_STEP_ID,A.INSP_ITEM_ID ORDER BY IN_QUEUE_DATE DESC) AS LAST_SAMPLE_RULE_TYPE, ")
				.append("     FIRST_VALUE(A.AQL) OVER(PARTITION BY B.RESP_LOCATION_ID,A.ITEM_ID,A.INSP_STEP_ID,A.INSP_ITEM_ID ORDER BY IN_QUEUE_DATE DESC) AS LAST_AQL ")
				.append("     ,FIRST_VALUE(D.SEVERITY_RULE_ID) OVER(PARTITION BY B.RESP_LOCATION_ID,A.ITEM_ID,A.INSP_STEP_ID,A.INSP_ITEM_ID ORDER BY IN_QUEUE_DATE DESC) AS SEVERITY_RULE_ID ")
				.append("     ,A.INSP_ITEM_ID  ").append(" FROM ").append("     SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
				.append("     SFSQA_INSP_ORDER_DESC B, ").append("     SFSQA_INSP_ORDER_INSP_STEPS C ")
				.append("     ,SFSQA_SAMPLING_RULE_DESC D ").append(" WHERE ")
				.append("     A.INSP_ORDER_ID=B.INSP_ORDER_ID AND ")
				.append("     B.INSP_ORDER_TYPE IN ('NORMAL','REPLACEMENT') AND ")
				.append("     A.INSP_ORDER_ID=C.INSP_ORDER_ID AND ")
				.append("     A.INSP_STEP_ID=C.INSP_STEP_ID AND ")
				.append("     A.STATUS IN ('COMPLETE','SCRAP','RETURN','REPLACE') AND ")
				.append("     C.APPLY_SEVERITY_RULE_FLAG='Y' AND ").append("     C.IN_QUEUE_DATE IS NOT NULL AND ")
				.append("     A.SAMPLE_RULE_ID = D.SAMPLE_RULE_ID AND ").append("     B.RESP_LOCATION_ID = ? AND ")
				.append("     B.ITEM_ID = ? AND ")
				.append("    " + SoluminaUtils.dynamicInWhereClause(inspectionItemIdList, "INSP_ITEM_ID") + " AND ")
				.append("     C.INSP_STEP_ID = ? ) X ")
				.append("     GROUP BY LAST_SAMPLE_RULE_TYPE, LAST_AQL,SEVERITY_RULE_ID,INSP_ITEM_ID   ");

		// Only three bind values are needed because the inspection-item list becomes part of the
		// SQL text and not a parameter.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(supplierId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);

		// Each list entry holds LAST_SAMPLE_RULE_TYPE, LAST_AQL, SEVERITY_RULE_ID and INSP_ITEM_ID
		// for one inspection item.
		return queryForList(selectSql.toString(), parameters);
	}
}
