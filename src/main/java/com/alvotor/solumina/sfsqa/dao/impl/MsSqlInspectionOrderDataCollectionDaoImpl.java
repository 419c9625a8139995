/*
 * Builds and runs read-only queries over inspection order data. They cover checks on collected
 * results, tool status, stored values, order and step result lists, unit lists, and audit and
 * change history. Each method overrides one of InspectionOrderDataCollectionDaoImpl and writes its
 * SQL in SQL Server syntax (TOP 1, + to join strings, LEN, CAST AS VARCHAR). Each method follows
 * the same path: it assembles the SQL text, adds bind values to a ParameterHolder in the order the
 * ? markers appear, and passes both to the inherited queryForString or queryForList. Most methods
 * bind status and format names such as PENDING, EXCLUDE or Accept/Reject as values rather than
 * writing them into the SQL, so the text and the value list must be edited together. Several
 * methods also accept a caller-built filter clause with its own values, which always go last.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Declares no fields of its own. Each method depends only on its arguments and on the inherited
 * helpers getSchemaPrefix, queryForString, queryForList and addParameters, so no per-call state is
 * shared between methods.
 */
public class MsSqlInspectionOrderDataCollectionDaoImpl extends InspectionOrderDataCollectionDaoImpl {

	/**
	 * To check whether the result entered for an item is valid. An invalid result is reported as
	 * 'INVALID RESPONSE' or 'INVALID OUT OF LIMITS'.
	 * 
	 * @param inspOrderId
	 * @param inspectionStepId
	 * @param itemId
	 * @param inspectionItemId
	 * @param inspectionItemCount
	 * @param slotId
	 * @return the validation result of the collected value
	 */
	@Override
	public String selectInspOrderItemValidResult(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String slotId) {

		// The SQL yields a single text column, TEST, which is handed to queryForString. Its outer
		// CASE splits on the unit-of-measure FORMAT. The nine listed formats are each checked by
		// their own rules: numeric, date and date-time limits, a RESULT_ID match, or an accept
		// word. Any other format is checked in the final ELSE against the selectable data
		// collection value tables.
		StringBuffer selectSql = new StringBuffer();
		
		// For Numeric, Day, Integer and Month the value is cast to FLOAT and compared with the
		// item's limits. A NULL value or an item with no limits gives DONE; with both limits
		// BETWEEN is inclusive; with one limit only that side is tested. Example: limits 1.0 and
		// 2.0 give DONE for 2.0 and INVALID OUT OF LIMITS for 2.5. Text that cannot be cast to
		// FLOAT makes the database raise a conversion error instead of returning a result.
		selectSql.append(" SELECT ").
			    append(" CASE WHEN U.FORMAT IN ( ?, ?, ?, ?, ?, ?, ?, ?, ? ) "). // 'Numeric','Accept/Reject','Alphanumeric','Date','Day','Integer','Month','Time','DateTime'
				append("     \tTHEN ").
				append("\t   \tCASE WHEN U.FORMAT IN ( ?, ?, ?, ? ) "). // 'Numeric','Day','Integer','Month'
				append("\t\t\t THEN CASE WHEN CDC_VALUE IS NULL ").
				append("\t\t               THEN ?  "). // Done
				append("\t\t\t           WHEN A.LOWER_LIMIT IS NULL AND A.UPPER_LIMIT IS NULL ").
				append("\t\t  \t\t  \t   THEN ? "). // Done
				append("\t\t  \t\t  \t   WHEN A.LOWER_LIMIT IS NOT NULL OR A.UPPER_LIMIT IS NOT NULL ").
				append("\t\t\t\t       THEN CASE WHEN A.LOWER_LIMIT IS NOT NULL AND A.UPPER_LIMIT IS NOT NULL ").
				append("\t\t\t\t\t\t\t\t THEN CASE WHEN CAST(CDC_VALUE AS FLOAT) BETWEEN A.LOWER_LIMIT AND A.UPPER_LIMIT ").
				append("\t\t\t\t\t\t\t\t\t  \t   THEN ? "). // Done
				append("\t\t\t\t\t\t\t\t\t  \t   ELSE ? "). // Invalid Out Of Limit
				append("\t\t\t\t\t\t\t\t \t  END ").
				append("\t\t\t\t\t\t\t\t ELSE CASE WHEN A.LOWER_LIMIT IS NOT NULL ").
				append("\t\t\t\t\t\t\t\t\t  \t   THEN CASE WHEN CAST(CDC_VALUE AS FLOAT) >= A.LOWER_LIMIT ").
				append("\t\t\t\t\t\t\t\t\t\t\t\t\t THEN ? "). // Done
				append("\t\t\t\t\t\t\t\t\t\t\t\t\t ELSE ? "). // Invalid Out Of Limit
				append("\t\t \t\t\t\t\t\t\t\t   \t\tEND ").
				append("\t\t\t\t\t\t\t\t\t  \t   ELSE CASE WHEN CAST(CDC_VALUE AS FLOAT) <= A.UPPER_LIMIT ").
				append("\t\t \t\t\t\t\t\t\t\t\t    \t THEN ? "). // Done
				append("\t\t\t\t\t\t\t\t\t\t\t\t\t ELSE ? "). // Invalid Out Of Limit
				append("\t\t\t\t\t\t\t\t\t\t   \t\tEND ").
				append("\t\t\t\t\t\t\t\t \t  END").
				append("\t\t\t\t\t   \t    END").
				append("\t\t\t\t  END").
				append("\t   \t     WHEN U.FORMAT = ? "). // 'Date'
				append("\t\t\t THEN CASE WHEN CDC_VALUE IS NULL ").
				append("\t\t\t\t\t   THEN ? "). // Done
				append("\t\t\t \t\t   WHEN A.LOWER_LIMIT IS NULL AND A.UPPER_LIMIT IS NULL ").
				append("\t\t  \t\t  \t   THEN ? "). // Done
				append("\t\t  \t\t  \t   WHEN A.LOWER_LIMIT IS NOT NULL OR A.UPPER_LIMIT IS NOT NULL ").
				append("\t\t\t\t       THEN CASE WHEN A.LOWER_LIMIT IS NOT NULL AND A.UPPER_LIMIT IS NOT NULL ").
				append("\t\t\t\t\t\t\t\t THEN CASE WHEN "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY') BETWEEN "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(A.LOWER_LIMIT,'MM/DD/YYYY') AND "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(A.UPPER_LIMIT,'MM/DD/YYYY') ").
				append("\t\t\t\t\t\t\t\t\t  \t   THEN ? "). // Done
				append("\t\t\t\t\t\t\t\t\t  \t   ELSE ? "). // Invalid Out Of Limit
				append("\t\t\t\t\t\t\t\t \t  END ").
				append("\t\t\t\t\t\t\t\t ELSE CASE WHEN A.LOWER_LIMIT IS NOT NULL ").
				append("\t\t\t\t\t\t\t\t\t  \t   THEN CASE WHEN "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY') >= "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(A.LOWER_LIMIT,'MM/DD/YYYY') ").
				append("\t\t\t\t\t\t\t\t\t\t\t\t\t THEN ? "). // Done
				append("\t\t\t\t\t\t\t\t\t\t\t\t\t ELSE ? "). // Invalid Out Of Limit
				append("\t\t \t\t\t\t\t\t\t\t   \t\tEND ").
				append("\t\t\t\t\t\t\t\t\t  \t   ELSE CASE WHEN "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY') <= "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(A.UPPER_LIMIT,'MM/DD/YYYY') ").
				append("\t\t \t\t\t\t\t\t\t\t\t    \t THEN ? "). // Done
				append("\t\t\t\t\t\t\t\t\t\t\t\t\t ELSE ? "). // Invalid Out Of Limit
				append("\t\t\t\t\t\t\t\t\t\t   \t\tEND ").
				append("\t\t\t\t\t\t\t\t \t  END").
				append("\t\t\t\t\t   \t    END").
				append("\t\t\t\t  END").
				append("\t   \t     WHEN U.FORMAT = ? "). // 'DateTime'
				append("\t\t\t THEN CASE WHEN CDC_VALUE IS NULL ").
				append("\t\t\t\t\t   THEN ? "). // Done
				append("\t\t\t\t\t   WHEN A.LOWER_LIMIT IS NULL AND A.UPPER_LIMIT IS NULL ").
				append("\t\t  \t\t  \t   THEN ? "). // Done
				append("\t\t  \t\t  \t   WHEN A.LOWER_LIMIT IS NOT NULL OR A.UPPER_LIMIT IS NOT NULL ").
				append("\t\t\t\t       THEN CASE WHEN A.LOWER_LIMIT IS NOT NULL AND A.UPPER_LIMIT IS NOT NULL ").
				append("\t\t\t\t\t\t\t\t THEN CASE WHEN "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY HH24:MI:SS') BETWEEN "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(A.LOWER_LIMIT,'MM/DD/YYYY HH24:MI:SS') AND "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(A.UPPER_LIMIT,'MM/DD/YYYY HH24:MI:SS') ").
				append("\t\t\t\t\t\t\t\t\t  \t   THEN ? "). // Done
				append("\t\t\t\t\t\t\t\t\t  \t   ELSE ? "). // Invalid Out Of Limit
				append("\t\t\t\t\t\t\t\t \t  END ").
				append("\t\t\t\t\t\t\t\t ELSE CASE WHEN A.LOWER_LIMIT IS NOT NULL ").
				append("\t\t\t\t\t\t\t\t\t  \t   THEN CASE WHEN "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY HH24:MI:SS') >= "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(A.LOWER_LIMIT,'MM/DD/YYYY HH24:MI:SS') ").
				append("\t\t\t\t\t\t\t\t\t\t\t\t\t THEN ? "). // Done
				append("\t\t\t\t\t\t\t\t\t\t\t\t\t ELSE ? "). // Invalid Out Of Limit
				append("\t\t \t\t\t\t\t\t\t\t   \t\tEND ").
				append("\t\t\t\t\t\t\t\t\t  \t   ELSE CASE WHEN "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY HH24:MI:SS') <= "+getSchemaPrefix()+"SFDB_VARCHAR_TO_DATE(A.UPPER_LIMIT,'MM/DD/YYYY HH24:MI:SS') ").
				append("\t\t \t\t\t\t\t\t\t\t\t    \t THEN ? "). // Done
				append("\t\t\t\t\t\t\t\t\t\t\t\t\t ELSE ? "). // Invalid Out Of Limit
				append("\t\t\t\t\t\t\t\t\t\t   \t\tEND ").
				append("\t\t\t\t\t\t\t\t \t  END").
				append("\t\t\t\t\t   \t    END").
				append("\t\t\t\t  END").
				append("\t\t\t WHEN U.FORMAT = ? "). // 'Time'
				append("\t\t\t THEN CASE WHEN A.RESULT_ID IS NULL ").
				append("\t\t\t\t  \t   THEN ? "). // Done
				append("\t\t\t\t       ELSE CASE WHEN CDC_VALUE = A.RESULT_ID ").
				append("\t\t\t\t\t\t\t\t THEN ? ").
				append("\t\t\t\t\t\t\t \t ELSE ? ").
				append("\t\t\t\t\t   \t\tEND ").
				append("\t\t     \t  END ").
				append("\t\t\t WHEN U.FORMAT = ? "). // 'Accept/Reject'
				append("\t\t\t THEN ").
				append("\t\t\t CASE WHEN UPPER(CDC_VALUE) IN ( ?, ?, ?) OR CDC_VALUE IS NULL THEN ? ").
				append("\t\t\t \t  ELSE ? ").
				append("\t\t\t END").
				append("\t\t\t WHEN U.FORMAT = ? "). // 'Alphanumeric'
				append("\t\t\t THEN CASE WHEN A.RESULT_ID IS NULL ").
				append("\t\t\t\t  \t   THEN ? ").
				append("\t\t\t\t       ELSE CASE WHEN CDC_VALUE = A.RESULT_ID ").
				append("\t\t\t\t\t\t\t\t THEN ? ").
				append("\t\t\t\t\t\t\t \t ELSE ? ").
				append("\t\t\t\t\t   \t\tEND ").
				append("\t\t     \t  END ").
				append(" \t\tEND  ").
				append(" ELSE ").
				append(" CASE WHEN (SELECT COUNT (*) ").
				append("   \t\t\tFROM ").
				append(" \t\t\t  SFFND_STD_DATCOL_TYPE_DEF ERT ").
				append(" \t\t\t\tWHERE ").
				append(" \t\t\t  ERT.DAT_COL_TYPE = A.DAT_COL_TYPE AND ERT.SELECTABLE_DC_FLAG = ?) = 0 ").
				append(" \t\tTHEN ? ").
				append("  \tELSE  CASE WHEN (SELECT COUNT(*) ").
				append("      \t\t\t\t\tFROM ").
				append(" \t\t\t\t\t\t SFFND_DCTYPE_SELECT_DEF ").
				append("        \t\t\t\t\tWHERE ").
				append("  \t\t\t\t\t STD_DATCOL_ID = C.STD_DATCOL_ID AND ").
				append(" \t\t\t\t\t\t DC_VALUE = SFMFG.SFDB_SUBSTR(B.CDC_TEXT_VALUE,1,4000) AND ").
				append(" \t\t\t\t\t\t VALID_RESULT_FLAG = ? ) = 0 ").
				append("  \t\t\t   THEN ? ").
				append("  \t\t\t   ELSE ? ").
				append(" \t\t\t  END").
				append(" END ").
				append(" END AS TEST ").
				append("    FROM ").
				append(" SFSQA_INSP_ORDER_IS_INSP_ITEMS A LEFT OUTER JOIN ").
				append(" SFFND_STD_DATCOL_TYPE_DEF C ON A.DAT_COL_TYPE = C.DAT_COL_TYPE, ").
				append(" SFSQA_INSP_ORDER_ISII_DC_DATA B, ").
				append(" SFFND_UOM_DEF U ").
				append("    WHERE ").
				append("    A.INSP_ORDER_ID = ? AND ").
				append("    A.INSP_STEP_ID = ? AND ").
				append("    A.ITEM_ID = ? AND ").append("    A.INSP_ITEM_ID = ? AND ").
				append("    A.INSP_ITEM_COUNT = ? AND ").
				append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").
				append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ").
				append("    A.ITEM_ID = B.ITEM_ID AND ").
				append("    A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").
				append("    A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ").
				append("    A.UOM = U.UOM AND ").
				append("    B.SLOT_ID = ? ");

		// Bind values follow the SQL marker by marker: nine format names for the outer IN list,
		// four for the numeric group, then eight outcomes for each limit-checked group. Those
		// eight come in the order NULL value, no limits, both limits (inside, outside), lower only
		// (inside, outside), upper only (inside, outside). Adding or removing a ? in the SQL
		// without the matching call here shifts every later value.
		ParameterHolder parameters = new ParameterHolder();
		
		// Outer IN list. A format absent from these nine skips every branch below and reaches the
		// selectable-value check at the end of the CASE.
		parameters.addParameter("Numeric");
		parameters.addParameter("Accept/Reject");
		parameters.addParameter("Alphanumeric");
		parameters.addParameter("Date");
		parameters.addParameter("Day");
		parameters.addParameter("Integer");
		parameters.addParameter("Month");
		parameters.addParameter("Time");
		parameters.addParameter("DateTime");
		
		// The formats compared numerically after CAST(CDC_VALUE AS FLOAT).
		parameters.addParameter("Numeric");
		parameters.addParameter("Day");
		parameters.addParameter("Integer");
		parameters.addParameter("Month");
		
		// StringUtils.upperCase turns Done into DONE, the text returned for an accepted or empty
		// result. The first three cover a NULL value, an item without limits, and a value inside
		// both limits.
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter(StringUtils.upperCase("Done"));
		// Each INVALID OUT OF LIMITS follows the DONE of the same limit test, in the order both
		// limits, lower only, upper only.
		parameters.addParameter("INVALID OUT OF LIMITS");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter("INVALID OUT OF LIMITS");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter("INVALID OUT OF LIMITS");
		
		// For Date, the value and both limits pass through SFDB_VARCHAR_TO_DATE with the
		// MM/DD/YYYY mask, prefixed by getSchemaPrefix(). The format name is followed by the same
		// eight outcomes in the same order as the numeric group.
		parameters.addParameter("Date");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter("INVALID OUT OF LIMITS");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter("INVALID OUT OF LIMITS");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter("INVALID OUT OF LIMITS");
		
		// DateTime uses the mask MM/DD/YYYY HH24:MI:SS but otherwise binds the same outcome order
		// as Date.
		parameters.addParameter("DateTime");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter("INVALID OUT OF LIMITS");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter("INVALID OUT OF LIMITS");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter("INVALID OUT OF LIMITS");
		
		// For Time, the value is compared as text with the item's RESULT_ID. The three values fill
		// the no-RESULT_ID, match and mismatch outcomes, and all three are DONE, so a Time item
		// reports DONE whatever is stored.
		parameters.addParameter("Time");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter(StringUtils.upperCase("Done"));
		
		// Accept/Reject passes when UPPER(CDC_VALUE) is TRUE, Y or ACCEPT, or when nothing is
		// stored. Any other text, for example REJECT, gives INVALID RESPONSE.
		parameters.addParameter("Accept/Reject");
		parameters.addParameter(StringUtils.upperCase("True"));
		parameters.addParameter("Y");
		parameters.addParameter("ACCEPT");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter("INVALID RESPONSE");
		
		// Alphanumeric takes the same shape as Time: a RESULT_ID comparison whose three outcomes
		// are all bound to DONE.
		parameters.addParameter("Alphanumeric");
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter(StringUtils.upperCase("Done"));
		
		// selectable data collection types
		parameters.addParameter("Y");
		// For any other format, the result is DONE when the item's DAT_COL_TYPE has no
		// SFFND_STD_DATCOL_TYPE_DEF row with SELECTABLE_DC_FLAG Y. Otherwise the first 4000
		// characters of CDC_TEXT_VALUE must equal a DC_VALUE flagged VALID_RESULT_FLAG Y for the
		// type's STD_DATCOL_ID, or the result is INVALID RESPONSE.
		parameters.addParameter(StringUtils.upperCase("Done"));
		parameters.addParameter("Y");
		parameters.addParameter("INVALID RESPONSE");
		parameters.addParameter(StringUtils.upperCase("Done"));
		
		//Where clause parameters
		parameters.addParameter(inspOrderId);
		// The six keys pick one item iteration and the data row of one slot. A.UOM must match an
		// SFFND_UOM_DEF row to supply FORMAT. C is an outer join, so a type without a definition
		// still yields a row, with a NULL STD_DATCOL_ID.
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter(slotId);
		
		// No row is produced when the slot has no data row or the item's UOM has no format
		// definition, since both are inner conditions.
		return queryForString(selectSql.toString(),parameters);
	}
	
	/**
	 * Get list of tool no., rev and description for an inspection item
	 * @param inspOrderId
	 * @param inspStepId
	 * @param inspItemSequenceNumber
	 * @return list of the tools with their status, display status, hold flag and security group
	 */
	@Override
	public List selectInspeOrderInspItemTool(String inspOrderId, String inspStepId, Number inspItemSequenceNumber)
	{
		// Returns one row per distinct tool on the latest iteration of every item at the given
		// sequence number. Three columns are derived: TOOL_STATUS from the
		// SFSQA_INSP_ORDER_ISIITL_STATUS function, TOOL_STATUS_DISP worked out in SQL from the
		// tool data collection rows (AD), and HOLD_FLAG from open holds.
		StringBuffer selectSql = new StringBuffer();

			// TOOL_STATUS_DISP first counts AD rows of this tool with neither a tag nor a
			// calibration date. When that count is 0, the checks run in this order: a SKIPPED step
			// gives SKIP if some AD row is tagged SKIPPED, else COMPLETE. Then a step status like
			// EXCLUDED% gives EXCLUDED, both required flags N give NULL, a CANCEL step gives
			// PENDING, and an item status like EXCLUDED% gives EXCLUDED. Finally, no AD row at all
			// gives PENDING, and otherwise the same tag test gives SKIP or COMPLETE.
			selectSql.append("SELECT ").
					  append("    DISTINCT A.TOOL_NO, ").
					  append("    A.TOOL_CHG, ").
					  append("    A.TOOL_QTY, ").
					  append("    D.TOOL_TITLE, ").
					  append("    N.INSP_ITEM_NAME, ").
					  append("    B.INSP_ITEM_SEQ_NO, ").
					  append("    A.INSP_ORDER_ID, ").
					  append("    A.INSP_STEP_ID, ").
					  append("    E.STATUS AS INSP_STEP_STATUS, ").
					  append("    A.ITEM_ID, ").
					  append("    A.INSP_ITEM_ID, ").
					  append("    A.INSP_ITEM_COUNT, ").
					  append("    B.INSP_ITEM_GROUPING, ").
					  append("    A.INSP_STEP_ID, ").
					  append("    A.COLLECTION_REQUIRED_FLAG, ").
					  append("    A.CALIBRATION_REQUIRED_FLAG, ").
					  append(" "+getSchemaPrefix()+"        SFSQA_INSP_ORDER_ISIITL_STATUS(A.INSP_ORDER_ID, A.INSP_STEP_ID, A.ITEM_ID, A.INSP_ITEM_ID, A.INSP_ITEM_COUNT) AS TOOL_STATUS, ").
					  append("    (CASE (SELECT COUNT (?) AS TOOL_CNT ").
					  append("     \t\tFROM ").
					  append("     \t\t SFSQA_INSP_ORDER_ISII_TOOL_DCS AD ").
					  append("     \t\tWHERE ").
					  append("    \t\t AD.TOOL_TAG IS NULL AND ").
					  append("    \t\t AD.TOOL_CAL_DATE IS NULL AND ").
					  append("    \t\t AD.INSP_ORDER_ID = A.INSP_ORDER_ID AND ").
					  append("    \t\t AD.ITEM_ID = A.ITEM_ID AND ").
					  append("    \t\t AD.INSP_STEP_ID = A.INSP_STEP_ID AND").
					  append("    \t\t AD.INSP_ITEM_ID = A.INSP_ITEM_ID AND ").
					  append("    \t\t AD.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT AND ").
					  append("    \t\t AD.TOOL_NO = A.TOOL_NO AND ").
					  append("    \t\t AD.TOOL_CHG = A.TOOL_CHG ) ").
					  append("    WHEN 0 THEN CASE WHEN ? = E.STATUS THEN ").
					  append("    \t\t\t      CASE WHEN ( SELECT TOP 1 ? FROM SFSQA_INSP_ORDER_ISII_TOOL_DCS AD ").
					  append("     \t\t \t\t\t \t\t  WHERE ").
					  append("    \t\t \t\t\t\t\t  AD.INSP_ORDER_ID = A.INSP_ORDER_ID AND AD.ITEM_ID = A.ITEM_ID AND ").
					  append("    \t\t \t\t\t \t\t  AD.INSP_STEP_ID = A.INSP_STEP_ID AND AD.INSP_ITEM_ID = A.INSP_ITEM_ID AND ").
					  append("    \t\t \t\t\t \t\t  AD.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT AND ").
					  append("    \t\t \t\t\t \t\t  AD.TOOL_NO = A.TOOL_NO AND ").
					  append("    \t\t \t\t\t \t\t  AD.TOOL_CHG = A.TOOL_CHG AND  ").
					  append("    \t\t \t\t\t \t\t  AD.TOOL_TAG = ? ) IS NOT NULL ").
					  append("    \t \t\t  \t\t  THEN ?  ELSE ? END ").
					  append("    \t\t\t  WHEN E.STATUS LIKE ? THEN ? ").
					  append("    \t\t\t  WHEN A.COLLECTION_REQUIRED_FLAG = ? AND A.CALIBRATION_REQUIRED_FLAG = ? THEN NULL ").
					  append("    \t\t\t  WHEN E.STATUS = ? THEN ? ").
					  append("    \t\t      WHEN B.STATUS LIKE ? THEN ? ").
					  append("    \t\t\t  WHEN ( SELECT TOP 1 ? FROM SFSQA_INSP_ORDER_ISII_TOOL_DCS AD ").
					  append("     \t\t \t\t\t WHERE ").
					  append("    \t\t \t\t\t AD.INSP_ORDER_ID = A.INSP_ORDER_ID AND AD.ITEM_ID = A.ITEM_ID AND ").
					  append("    \t\t \t\t\t AD.INSP_STEP_ID = A.INSP_STEP_ID AND AD.INSP_ITEM_ID = A.INSP_ITEM_ID AND ").
					  append("    \t\t \t\t\t AD.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT AND ").
					  append("    \t\t \t\t\t AD.TOOL_NO = A.TOOL_NO AND ").
					  append("    \t\t \t\t\t AD.TOOL_CHG = A.TOOL_CHG ) IS NULL ").
					  append("    \t \t\t  THEN ?  ").
					  append("    \t \t\t  ELSE  ").
					  append("    \t\t\t      CASE WHEN ( SELECT TOP 1 ? FROM SFSQA_INSP_ORDER_ISII_TOOL_DCS AD ").
					  append("     \t\t \t\t\t \t\t  WHERE ").
					  append("    \t\t \t\t\t\t\t  AD.INSP_ORDER_ID = A.INSP_ORDER_ID AND AD.ITEM_ID = A.ITEM_ID AND ").
					  append("    \t\t \t\t\t \t\t  AD.INSP_STEP_ID = A.INSP_STEP_ID AND AD.INSP_ITEM_ID = A.INSP_ITEM_ID AND ").
					  append("    \t\t \t\t\t \t\t  AD.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT AND ").
					  append("    \t\t \t\t\t \t\t  AD.TOOL_NO = A.TOOL_NO AND ").
					  append("    \t\t \t\t\t \t\t  AD.TOOL_CHG = A.TOOL_CHG AND  ").
					  append("    \t\t \t\t\t \t\t  AD.TOOL_TAG = ? ) IS NOT NULL ").
					  append("    \t \t\t  \t\t  THEN ?  ").
					  append("    \t \t\t  \t  ELSE ? END ").
					  append("    \t \t\t  END ").
					  append("    ELSE CASE WHEN ? = E.STATUS THEN  ").
					  append("    \t\t\t      CASE WHEN ( SELECT TOP 1 ? FROM SFSQA_INSP_ORDER_ISII_TOOL_DCS AD ").
					  append("     \t\t \t\t\t \t\t  WHERE ").
					  append("    \t\t \t\t\t\t\t  AD.INSP_ORDER_ID = A.INSP_ORDER_ID AND AD.ITEM_ID = A.ITEM_ID AND ").
					  append("    \t\t \t\t\t \t\t  AD.INSP_STEP_ID = A.INSP_STEP_ID AND AD.INSP_ITEM_ID = A.INSP_ITEM_ID AND ").
					  append("    \t\t \t\t\t \t\t  AD.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT AND ").
					  append("    \t\t \t\t\t \t\t  AD.TOOL_NO = A.TOOL_NO AND ").
					  append("    \t\t \t\t\t \t\t  AD.TOOL_CHG = A.TOOL_CHG AND  ").
					  append("    \t\t \t\t\t \t\t  AD.TOOL_TAG = ? ) IS NOT NULL ").
					  append("    \t \t\t  \t\t  THEN ? ELSE ? END ").
					  append("    \t\t    WHEN B.STATUS LIKE ? THEN ? ").
					  append("    \t\t\tWHEN A.COLLECTION_REQUIRED_FLAG = ? AND A.CALIBRATION_REQUIRED_FLAG = ? THEN NULL ").
					  append("    \t\t    WHEN E.STATUS LIKE ? THEN ? ").
					  append("    \t\t    WHEN B.STATUS= ? THEN ? ").
					  append("    \t\t    WHEN B.STATUS= ? THEN ? ").
					  append("   \t\t    WHEN E.STATUS = ? THEN ?  ").
					  append("   \t\t    WHEN E.STATUS = ? THEN ?  ").
					  append("             WHEN E.STATUS = ? THEN ?  ").
					  append("    \t\t ELSE ? END  ").
					  append("     \t\t END ) AS TOOL_STATUS_DISP, ").
					  append("    CASE WHEN (SELECT COUNT(?) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? ) = ? ").
					  append("    THEN  CASE WHEN (SELECT COUNT(?) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? AND H.INSP_STEP_ID = ? ) = ? ").
					  append("    THEN ? ELSE ? END ").
					  append("    ELSE ? END AS HOLD_FLAG, ").
					  append("    D.SECURITY_GROUP ").
					  append("FROM ").
					  append("    SFSQA_INSP_ORDER_ISII_TOOLS A, ").
					  append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B, ").
					  append("    SFFND_TOOL D, ").
					  append("    SFSQA_INSP_ORDER_INSP_STEPS E,  ").
					  append("    SFSQA_INSP_ITEM_NAME_DEF N  ").
					  append("WHERE ").
					  append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").
					  append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ").
					  append("    A.ITEM_ID = B.ITEM_ID AND ").
					  append("    A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").
					  append("    A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ").
					  append("    A.TOOL_NO = D.TOOL_NO AND ").
					  append("    A.TOOL_CHG = D.TOOL_CHG AND ").
					  append("    A.INSP_ORDER_ID = E.INSP_ORDER_ID AND ").
					  append("    A.INSP_STEP_ID = E.INSP_STEP_ID AND ").
					  append("    B.INSP_ITEM_NAME_ID = N.INSP_ITEM_NAME_ID AND ").
					  append("    B.INSP_ORDER_ID = ? AND ").
					  append("    B.INSP_STEP_ID = ? AND ").
					  append("    B.INSP_ITEM_SEQ_NO = ? AND ").
					  // only the highest INSP_ITEM_COUNT of each inspection item, so the latest tool status is shown
					  append("\t   B.INSP_ITEM_COUNT = ( ").
					  append(" \t\t\t\t\t\tSELECT ").
					  append(" \t\t\t\t\t\t\tMAX(INSP_ITEM_COUNT) ").
					  append("\t\t\t\t\t\tFROM ").
					  append("\t\t\t\t\t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ").
					  append("    \t\t\t\t\tWHERE ").
					  append("\t\t\t\t\t\t\tB.INSP_ORDER_ID = INSP_ORDER_ID AND ").
					  append("    \t\t\t\t\t\tB.INSP_STEP_ID = INSP_STEP_ID AND ").
					  append("    \t\t\t\t\t\tB.ITEM_ID = ITEM_ID AND ").
					  append("    \t\t\t\t\t\tB.INSP_ITEM_ID = INSP_ITEM_ID )").
					  append("    ORDER BY N.INSP_ITEM_NAME,A.TOOL_NO ");

		// When the count is above 0, the order is: a SKIPPED step leads to the tag test, an item
		// like EXCLUDED% gives EXCLUDED, and both flags N give NULL. Then a step like EXCLUDED%
		// gives EXCLUDED, a PENDING item gives PENDING, and a FORCE CLOSE item or step gives Force
		// Close. A CANCEL or PENDING step gives PENDING, and anything else gives Collect Data.
		ParameterHolder parameters = new ParameterHolder();
		
		// COUNT(?) and SELECT TOP 1 ? take X only as a constant to count or return. The IS NULL
		// and IS NOT NULL tests therefore ask only whether a matching AD row exists.
		parameters.addParameter("X");
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("X");
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		
		// SKIP and COMPLETE are the two outcomes of the skipped-tag test opening the zero-count
		// branch. The values that follow fill its remaining WHEN tests in SQL order.
		parameters.addParameter("SKIP");
		parameters.addParameter("COMPLETE");
		parameters.addParameter("EXCLUDED%");
		parameters.addParameter("EXCLUDED");
		// Both N: a tool on an item that needs neither collection nor calibration gets a NULL
		// display status.
		parameters.addParameter("N");
		parameters.addParameter("N");
		// A CANCEL step shows PENDING; the next pair maps an item status like EXCLUDED% to
		// EXCLUDED.
		parameters.addParameter("CANCEL");
		parameters.addParameter("PENDING");
		parameters.addParameter("EXCLUDED%");
		parameters.addParameter("EXCLUDED");		
		// Existence test for any AD row of the tool: none gives PENDING.
		parameters.addParameter("X");
		parameters.addParameter("PENDING");
		
		// The final ELSE of the zero-count branch repeats the skipped-tag test with SKIP and
		// COMPLETE as outcomes.
		parameters.addParameter("X");
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("SKIP");
		parameters.addParameter("COMPLETE");

		// Start of the positive-count branch, where a SKIPPED step again leads to the tag test.
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("X");
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("SKIP");
		parameters.addParameter("COMPLETE");
		
		// In this branch item exclusion is tested before the required-flag test and step exclusion
		// after it. The zero-count branch tests step exclusion first.
		parameters.addParameter("EXCLUDED%");
		parameters.addParameter("EXCLUDED");
		parameters.addParameter("N");
		parameters.addParameter("N");
		parameters.addParameter("EXCLUDED%");
		parameters.addParameter("EXCLUDED");
		// A PENDING item shows PENDING.
		parameters.addParameter("PENDING");
		parameters.addParameter("PENDING");
		
		// A FORCE CLOSE item and then a FORCE CLOSE step both show the mixed-case text Force
		// Close. The tested status is the upper-case FORCE CLOSE.
		parameters.addParameter(StringUtils.upperCase("Force Close"));
	    parameters.addParameter("Force Close");
	    parameters.addParameter(StringUtils.upperCase("Force Close"));
	    parameters.addParameter("Force Close");
	    
	    // A step in CANCEL or PENDING shows PENDING; any other case falls to Collect Data.
	    parameters.addParameter("CANCEL");
		parameters.addParameter("PENDING");
		parameters.addParameter("PENDING");
		parameters.addParameter("PENDING");
		parameters.addParameter("Collect Data");
		
		// order level hold
		parameters.addParameter("X");
		// HOLD_FLAG is Y when the order has an OPEN ORDER STOP hold. Otherwise the step-level
		// count decides: N when inspStepId has no OPEN STEP STOP hold, Y when it has one. Each
		// count is compared with the bound NumberUtils.INTEGER_ZERO, that is 0.
		parameters.addParameter(inspOrderId);
		parameters.addParameter("OPEN");
		parameters.addParameter("ORDER STOP");
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		
		// step level hold
		parameters.addParameter("X");
		// The step-level check repeats the order id and adds inspStepId. Its THEN and ELSE values
		// (N, Y) and the outer ELSE (Y) follow the zero.
		parameters.addParameter(inspOrderId);
		parameters.addParameter("OPEN");
	    parameters.addParameter("STEP STOP");
	    parameters.addParameter(inspStepId);
	    parameters.addParameter(NumberUtils.INTEGER_ZERO);
		
		parameters.addParameter("N");
		parameters.addParameter("Y");
		parameters.addParameter("Y");
		
		//Where clause parameters
		parameters.addParameter(inspOrderId);  
		// B.INSP_ITEM_SEQ_NO selects every item sharing that sequence number. The
		// MAX(INSP_ITEM_COUNT) subquery keeps only each item's latest iteration.
		parameters.addParameter(inspStepId);
		parameters.addParameter(inspItemSequenceNumber);

		// Rows are ordered by inspection item name, then tool number.
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Query to get cdc text Value for inspection item
	 * 
	 * @param inspectionOrderId
	 * @param inspectionStepId
	 * @param itemId
	 * @param inspectionItemId
	 * @param inspectionItemCount
	 * @return CDC text value of the inspection item
	 */
	@Override
	public String selectInspItemCDCTextValue(String inspectionOrderId, String inspectionStepId,
			String itemId, String inspectionItemId, Number inspectionItemCount) {

		// RIGHT OUTER JOIN keeps the item row (B) even when no data row (A) exists, leaving A's
		// columns NULL. When CDC_TEXT_VALUE is NULL a status code is returned instead: an EXCLUDE
		// item gives EXC, a SKIPPED data row gives Skip, and a FORCE CLOSE data row gives FC. Any
		// other status returns the NULL text itself.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT CASE "). 
				  append("\t  WHEN CDC_TEXT_VALUE IS NULL THEN").
				  append("\t  CASE ").
				  append("\t  WHEN B.STATUS = ? THEN ? ").
				  append("\t  WHEN A.STATUS = ? THEN ? ").
				  append("\t  WHEN A.STATUS = ? THEN ? ").
				  append("\t  ELSE CDC_TEXT_VALUE ").
				  append("\t  END ").   
				  append("ELSE CDC_TEXT_VALUE ").
				  append("\t  END CDC_TEXT_VALUE ").   
				  append("FROM ").
				  append("    SFSQA_INSP_ORDER_ISII_DC_DATA A RIGHT OUTER JOIN ").
				  append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ON ").
				  append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").
				  append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ").
				  append("    A.ITEM_ID = B.ITEM_ID AND ").
				  append("    A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").
				  append("    A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ").
				  append("WHERE ").
				  append("    B.INSP_ORDER_ID = ? AND ").
				  append("    B.INSP_STEP_ID = ? AND ").
				  append("    B.ITEM_ID = ? AND ").
				  append("    B.INSP_ITEM_ID = ? AND ").
				  append("    B.INSP_ITEM_COUNT = ? ");

		ParameterHolder parameters = new ParameterHolder();
		
		// for exclude item CDC_TEXT_VALUE
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		
		// for skip item CDC_TEXT_VALUE
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("Skip");
		
		// for force closed item CDC_TEXT_VALUE
		parameters.addParameter(StringUtils.upperCase("Force Close"));
		parameters.addParameter("FC");
		
		// The five keys fix one item iteration. If the data table holds several rows for that
		// iteration, the join yields one row per data row.
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		return queryForString(selectSql.toString(), parameters);
	}

	
	/**
	 * To Get CDC value of insp item for given insp order, step and inspection item
	 * @param inspectionOrderId
	 * @param inspectionStepId
	 * @param itemId
	 * @param inspectionItemId
	 * @param inspectionItemCount
	 * @return String inpection item CDC Value
	 */
	@Override
	public String selectInspItemCDCValue(String inspectionOrderId, String inspectionStepId,
			String itemId, String inspectionItemId, Number inspectionItemCount) {

		// Status codes take precedence over the stored value: an EXCLUDE item gives EXC and a
		// SKIPPED data row gives Skip. For File and Template File, a value other than SKIP or FC
		// (compared upper-cased) is treated as an SFCORE_MM_OBJECT id. That id is replaced by the
		// part of OBJECT_REFERENCE after the backslash located by SFDB_INSTR_VARCHAR. Every other
		// value is returned as stored.
		StringBuffer selectSql = new StringBuffer();

		// The Java escape '\\' puts a single backslash into the SQL, which is the character
		// SFDB_INSTR_VARCHAR searches for with start -1 and occurrence 1. The substring begins one
		// character past the position it returns.
		selectSql.append("SELECT ").
				  append("    CASE WHEN B.STATUS = ? ").
				  append("    \t   THEN ? ").
				  append("    WHEN A.STATUS = ? ").
				  append("    \t   THEN ? ").
				  append("         WHEN U.FORMAT IN ( ?, ? ) "). 
				  append("         AND UPPER(A.CDC_VALUE) NOT IN ( ? , ? ) "). 
				  append("         THEN (SELECT "+getSchemaPrefix()+"SFDB_SUBSTR_VARCHAR(OBJECT_REFERENCE,").
				  append(getSchemaPrefix()+"SFDB_INSTR_VARCHAR(OBJECT_REFERENCE, '\\', -1, 1)+1,").
				  append("SFMFG.SFDB_LENGTH_VARCHAR(OBJECT_REFERENCE)) "). 
				  append("    \t\t\t FROM "). 
				  append("    \t\t\t\tSFCORE_MM_OBJECT "). 
				  append("    \t\t\tWHERE "). 
				  append("    \t\t\t\tOBJECT_ID = A.CDC_VALUE) "). 
				  append("    \t\tELSE A.CDC_VALUE "). 
				  append("    \tEND CDC_VALUE "). 
				  append("FROM "). 
				  append("    SFSQA_INSP_ORDER_ISII_DC_DATA A RIGHT OUTER JOIN "). 
				  append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ON ").
				  append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").
				  append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ").
				  append("    A.ITEM_ID = B.ITEM_ID AND ").
				  append("    A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").
				  append("    A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ,").
				  append("    SFFND_UOM_DEF U ").
				  append("WHERE ").
				  append("    B.INSP_ORDER_ID = ? AND ").
				  append("    B.INSP_STEP_ID = ? AND ").
				  append("    B.ITEM_ID = ? AND ").
				  append("    B.INSP_ITEM_ID = ? AND ").
				  append("    B.INSP_ITEM_COUNT = ? AND ").
				  append("    B.UOM = U.UOM ");

		ParameterHolder parameters = new ParameterHolder();
		
		// for exclude item CDC_VALUE
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		
		// for skip item CDC_VALUE
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("Skip");
		
		// File and Template File share the object lookup. Stored values SKIP and FC bypass it and
		// are returned unchanged.
		parameters.addParameter("File");
		parameters.addParameter("Template File");
		
		parameters.addParameter("SKIP");
		parameters.addParameter("FC");
		
		// B.UOM = U.UOM is an inner condition, so an item whose UOM has no SFFND_UOM_DEF row
		// returns no row at all.
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * To Get  all inspection item results for given inspection order id
	 * 
	 * @param inspectionOrderId
	 * 		Inspection Order ID
	 * @return
	 * 		List of items contains the Inspection Order Item result details
	 */
	@Override
	public List selectInspectionOrderResultList(String inspectionOrderId)
	{
		// Returns every result of the order, one row per combination of item iteration, data row,
		// discrepancy, tool and tool data row, since each is outer-joined from the item (B). Some
		// random-sampled steps are left out: those still PENDING or EXCLUDED - RANDOM, when the
		// order type and item owner qualify. Checklist steps also lose their END CHECKLIST and
		// HOLD CHECKLIST rows.
		StringBuffer selectSql = new StringBuffer();

		// Values are shaped per FORMAT. CDC_VALUE_ATTACHMENT holds the raw value only for File and
		// Template File. CDC_VALUE gives the first 4000 characters of text for Text, status codes
		// or NULL for the two file formats, and the raw value for any other format except
		// Accept/Reject. Accept/Reject values appear only in acceptorreject. An EXCLUDE item shows
		// EXC in whichever column applies.
		selectSql.append("SELECT ").
				  append("    C.STEP_NO, ").
				  append("    C.STATUS, ").
				  append("    C.ALLOW_OVERRIDE_FLAG, ").
				  append("    C.CHECKLIST_FLAG, ").
				  append("    A.SLOT_ID, ").
				  append("    J.UNIT_ID, ").
				  append("    B.SAMPLE_RULE_TYPE, ").
				  append("    B.INSP_ORDER_ID, ").
				  append("    B.ITEM_ID, ").
				  append("    B.INSP_STEP_ID, ").
				  append("    B.INSP_ITEM_ID, ").
				  append("    B.PERFERRED_INSP_METHOD, ").
				  append("    B.STATUS AS INSP_ITEM_STATUS, ").
				  append("    B.UPPER_LIMIT, ").
				  append("    B.LOWER_LIMIT, ").
				  append("    B.TARGET_VALUE, ").
				  append("    B.CERT, ").
				  append("\t  A.CERT_STAMP_NO, ").
				  append("    D.INSP_STEP_NAME, ").
				  append("    D.INSP_STEP_NAME AS VERIF_STEP_NAME, ").
				  // checklist steps display the checklist item name
				  append("    CASE WHEN C.CHECKLIST_FLAG = ? THEN B.CHECKLIST_ITEM_NAME ELSE N.INSP_ITEM_NAME END AS INSP_ITEM_NAME, ").
				  append("    B.CHECKLIST_ITEM_NAME AS VERIF_ITEM_NAME, ").
				  append("    B.INSP_ITEM_SEQ_NO, ").
				  // start value is 0 instead of blank, so 0 is displayed as empty
				  append("    CASE WHEN A.SAMPLE_NO <> 0 THEN A.SAMPLE_NO ELSE NULL END AS SAMPLE_NO, ").
				  append("    CASE WHEN J.SERIAL_NO <> ? THEN J.SERIAL_NO ELSE NULL END AS SERIAL_NO, ").
				  append("    CASE WHEN A.OCCURANCE_NO <> 0 THEN A.OCCURANCE_NO ELSE NULL END AS OCCURANCE_NO, ").
				  append("    CASE WHEN CU.COMP_SAMPLE_NO <> 0 THEN CU.COMP_SAMPLE_NO  ELSE NULL END AS COMP_SAMPLE_NO, ").
				  append("    CU.COMP_SERIAL_NO AS COMP_SERIAL_NO, ").
				  append("    CU.COMP_LOT_NO AS COMP_LOT_NO, ").
				  append("    CASE WHEN A.COMP_OCCURANCE_NO <> 0 THEN A.COMP_OCCURANCE_NO ELSE NULL END AS COMP_OCCURANCE_NO, ").
				  append("    CASE WHEN (U.FORMAT = ? OR U.FORMAT = ?) THEN A.CDC_VALUE END AS CDC_VALUE_ATTACHMENT, ").
				  append("    CASE WHEN U.FORMAT = ? AND B.STATUS = ? THEN ? "). 
				  append("         WHEN U.FORMAT = ? THEN "). 
				  append("              CASE WHEN A.CDC_TEXT_VALUE IS NULL THEN ").
				  append("    \t             CASE WHEN A.STATUS = ? THEN ? ").
				  append("    \t\t\t          WHEN A.STATUS = ? THEN ? ").
				  append("     \t\t\t\t\t  WHEN A.STATUS = ? THEN ? ").
				  append("     \t\t\t          ELSE SFMFG.SFDB_SUBSTR(A.CDC_TEXT_VALUE,1,4000) END "). 
				  append("     \t\t         ELSE SFMFG.SFDB_SUBSTR(A.CDC_TEXT_VALUE,1,4000)    END "). 
				  append("         WHEN (U.FORMAT = ? OR U.FORMAT = ?) THEN "). 
				  append("    \t        CASE WHEN B.STATUS = ? THEN ? ").
				  append("    \t\t\t     WHEN A.STATUS = ? THEN ? ").
				  append("     \t\t\t     WHEN A.STATUS = ? THEN ? ").
				  append("     \t\t\t     ELSE NULL END "). 
				  append("         WHEN U.FORMAT <> ? AND B.STATUS = ? THEN ? ").
				  append("         WHEN U.FORMAT <> ? THEN A.CDC_VALUE ELSE NULL END AS CDC_VALUE, ").
				  // excluded status for the Accept/Reject data collection type
				  append("    CASE WHEN U.FORMAT = ? AND B.STATUS = ? THEN ? WHEN U.FORMAT = ? THEN A.CDC_VALUE ELSE NULL END AS acceptorreject, ").
				  append("    CASE WHEN U.FORMAT = ? THEN (SELECT OBJECT_REFERENCE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID=A.CDC_VALUE ) END AS FILE1, ").
				  append("    A.CDC_TEXT_VALUE, ").
				  append("    (SELECT "+getSchemaPrefix()+"SFDB_SUBSTR_VARCHAR(OBJECT_REFERENCE,"+getSchemaPrefix()+"SFDB_INSTR_VARCHAR(OBJECT_REFERENCE, '\\', -1, 1)+1, "+getSchemaPrefix()+"SFDB_LENGTH_VARCHAR(OBJECT_REFERENCE)) ").
				  append("    \t\t\t FROM ").
				  append("    \t\t\t\tSFCORE_MM_OBJECT E ").
				  append("    \t\t\tWHERE ").
				  append("    \t\t\t\tA.CDC_VALUE = E.OBJECT_ID)AS FILE_NAME, ").
				  // flag for an open order level hold
				  append(" (SELECT 'Y' FROM DUAL WHERE EXISTS( SELECT 'Y' FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND STOP_TYPE = 'ORDER STOP' AND HOLD_STATUS = 'OPEN')) AS HOLD_EXISTS, ").
				  append("    A.NOTES, ").
				  append("    F.DISC_ID, ").
				  append("    F.DISC_LINE_NO, ").
				  append("    I.TOOL_NO, ").
				  append("    I.TOOL_CHG, ").
				  append("    P.TOOL_TAG, ").
				  append("    P.TOOL_CAL_DATE, ").
				  append("    B.INSP_ITEM_COUNT, ").
				  append("    A.UPDT_USERID, ").
				  append("    A.TIME_STAMP, ").
				  append("    U.FORMAT, ").
				  append("    (SELECT PART_NO FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = CU.COMP_ITEM_ID) AS COMP_PART_NO, ").
				  append("    (SELECT PART_CHG FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = CU.COMP_ITEM_ID) AS COMP_PART_CHG, ").
				  append("    A.LAST_ACTION, ").
				  append("    M.SECURITY_GROUP, ").
				  append("    A.ACTUAL_INSP_METHOD, ").
				  append("    B.DAT_COL_TYPE, ").
				  append("    B.SKILL_CATEGORY ").
				  append("FROM ").
				  append("    SFSQA_INSP_ORDER_INSP_STEPS C, ").
				  append("    SFSQA_INSP_STEP_DEF D, ").
				  append("    SFSQA_INSP_ORDER_ISII_DC_DATA A ").
				  append("    RIGHT OUTER JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS B ").
				  append("      ON A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").
				  append("         A.INSP_STEP_ID = B.INSP_STEP_ID AND ").
				  append("         A.ITEM_ID = B.ITEM_ID AND ").
				  append("         A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").
				  append("         A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ").
				  append("    LEFT OUTER JOIN SFQA_DISC_ITEM F ").
				  append("      ON B.INSP_ORDER_ID = F.INSP_ORDER_ID AND ").
				  append("         B.ITEM_ID = F.ITEM_ID AND ").
				  append("         B.INSP_STEP_ID = F.INSP_STEP_ID AND ").
				  append("         B.INSP_ITEM_ID = F.INSP_ITEM_ID AND ").
				  append("         B.INSP_ITEM_COUNT = F.INSP_ITEM_COUNT ").
				  append("    LEFT OUTER JOIN SFSQA_INSP_ORDER_ISII_TOOLS I ").
				  append("      ON B.INSP_ORDER_ID = I.INSP_ORDER_ID AND ").
				  append("         B.ITEM_ID = I.ITEM_ID AND ").
				  append("         B.INSP_STEP_ID = I.INSP_STEP_ID AND ").
				  append("         B.INSP_ITEM_ID = I.INSP_ITEM_ID AND ").
				  append("         B.INSP_ITEM_COUNT = I.INSP_ITEM_COUNT ").
				  append("    LEFT OUTER JOIN SFSQA_INSP_ORDER_ISII_TOOL_DCS P ").
				  append("      ON I.INSP_ORDER_ID= P.INSP_ORDER_ID  AND   ").
				  append("\t       I.INSP_STEP_ID = P.INSP_STEP_ID AND  ").
				  append("         I.ITEM_ID = P.ITEM_ID AND  ").
				  append("         I.INSP_ITEM_ID = P.INSP_ITEM_ID AND ").
				  append("         I.INSP_ITEM_COUNT = P.INSP_ITEM_COUNT AND ").
				  append("         I.TOOL_NO = P.TOOL_NO AND  ").
				  append("         I.TOOL_CHG = P.TOOL_CHG ").
				  append("    LEFT OUTER JOIN SFSQA_INSP_ORDER_UNITS J ").
				  append("     ON A.INSP_ORDER_ID = J.INSP_ORDER_ID AND ").
				  append("        A.ITEM_ID = J.ITEM_ID AND ").
				  append("        A.UNIT_ID = J.UNIT_ID ").
				  append("    LEFT OUTER JOIN SFSQA_INSP_ORDER_COMP_UNITS CU ").
				  append("     ON A.INSP_ORDER_ID = CU.INSP_ORDER_ID AND ").
				  append("        A.ITEM_ID = CU.ITEM_ID AND ").
				  append("        A.UNIT_ID = CU.UNIT_ID AND ").
				  append("        A.COMP_UNIT_ID = CU.COMP_UNIT_ID ").
				  append("    LEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF N ").
				  append("     ON B.INSP_ITEM_NAME_ID = N.INSP_ITEM_NAME_ID ").
				  append("    LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ").
				  append("     ON B.COMP_ITEM_ID = M.ITEM_ID, ").
				  append("       SFFND_UOM_DEF U ").
				  append("WHERE ").
				  append("    B.INSP_ORDER_ID = ? AND ").
				  append("    B.INSP_ORDER_ID = C.INSP_ORDER_ID AND ").
				  append("    B.INSP_STEP_ID = C.INSP_STEP_ID AND ").
				  append("    B.INSP_STEP_ID = D.INSP_STEP_ID AND ").
				  append("    U.UOM = B.UOM AND ").
				  append("    (C.CHECKLIST_FLAG = ? OR (C.CHECKLIST_FLAG = ? AND B.CHECKLIST_ITEM_NAME NOT IN (?,?))) AND ").
				  append("    C.INSP_STEP_ID NOT IN ( ").
				  append("                SELECT    S.INSP_STEP_ID  ").
				  append("                  FROM ").
				  append("                       SFSQA_INSP_ORDER_DESC IO, ").
				  append("                       SFSQA_INSP_ORDER_INSP_STEPS S ").
				  append("                  WHERE ").
				  append("                    IO.INSP_ORDER_ID = ? ").
				  append("                    AND IO.INSP_ORDER_ID = S.INSP_ORDER_ID ").
				  append("                    AND IO.INSP_ORDER_TYPE IN (?,?) ").
				  append("                    AND S.APPLY_RANDOM_FLAG = ? ").
				  append("                    AND S.STATUS IN (?,?) ").
				  append("                    AND EXISTS (SELECT ? FROM SFSQA_ITEM_OWNER O WHERE O.ITEM_ID = IO.ITEM_ID ").
				  append("                                    AND O.OWNER_CODE = IO.RESP_LOCATION_ID AND O.ITEM_OWNER_STATUS IN (?,?,?))) ").
				  append("    ORDER BY ").
				  append("    C.STEP_NO, INSP_ITEM_SEQ_NO, SKILL_CATEGORY, B.CHECKLIST_ITEM_NAME, N.INSP_ITEM_NAME, B.INSP_ITEM_COUNT, J.SERIAL_NO, A.SAMPLE_NO, A.OCCURANCE_NO  ");

		// Values must match the ? markers in SQL order. The first is Y, which picks the checklist
		// item name for checklist steps and the defined item name otherwise.
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter("Y");
		// A serial number equal to N/A is shown as NULL, just as zero sample, occurrence and
		// component numbers are.
		parameters.addParameter("N/A");
		
		// File DCType 
		parameters.addParameter("File");
		parameters.addParameter("Template File");
		
		// Text DCType
		parameters.addParameter("Text");
		// Text branch: an EXCLUDE item gives EXC. With no stored text, data status EXCLUDE gives
		// N/A, SKIPPED gives Skip and FORCE CLOSE gives FC; otherwise the first 4000 characters of
		// the text are shown.
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		parameters.addParameter("Text");
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("N/A");
		
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("Skip");
		
		parameters.addParameter(StringUtils.upperCase("Force Close"));
		parameters.addParameter("FC");
		
		// Attachment DCType
		parameters.addParameter("File");
		// File branch of CDC_VALUE: after the two format names come the values giving EXC, Skip
		// and FC, and anything else gives NULL. The file name itself is returned in FILE_NAME.
		parameters.addParameter("Template File");

		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("Skip");
		
		parameters.addParameter(StringUtils.upperCase("Force Close"));
		parameters.addParameter("FC");
		
		// Accept Reject DCType
		parameters.addParameter("Accept/Reject");
		
		// These close CDC_VALUE: formats other than Accept/Reject give EXC when the item is
		// EXCLUDE, otherwise their raw value. The next four values feed acceptorreject the same
		// way for Accept/Reject itself.
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		
		parameters.addParameter("Accept/Reject");
		
		parameters.addParameter("Accept/Reject");
		
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		
		parameters.addParameter("Accept/Reject");
		
		// FILE1 returns the full OBJECT_REFERENCE only for format File, not Template File.
		// FILE_NAME is computed for every row whose value matches an object id.
		parameters.addParameter("File");
		
		// order level hold
		parameters.addParameter(inspectionOrderId);  
		
		// WHERE part conditions
		parameters.addParameter(inspectionOrderId);
		// A non-checklist step (N) keeps all its items. A checklist step (Y) drops rows named END
		// CHECKLIST or HOLD CHECKLIST, and also rows with a NULL name, since NOT IN is not true
		// for NULL.
		parameters.addParameter("N");
		parameters.addParameter("Y");
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter("HOLD CHECKLIST");

		// A step is removed only if all of these hold. The order type is NORMAL or REPLACEMENT.
		// The step has APPLY_RANDOM_FLAG Y and status PENDING or EXCLUDED - RANDOM. An owner row
		// for the order's item and responsible location has status APPROVED, QUALIFIED or
		// RECERTIFIED. X is only the constant selected inside EXISTS.
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("NORMAL");
		parameters.addParameter("REPLACEMENT");
		parameters.addParameter("Y");
		parameters.addParameter("PENDING");
		parameters.addParameter("EXCLUDED - RANDOM");
		parameters.addParameter("X");
		// item owner statuses
		parameters.addParameter("APPROVED");
		parameters.addParameter("QUALIFIED");
		parameters.addParameter("RECERTIFIED");
		
		// Rows sort by step number, item sequence, skill category, checklist name, item name and
		// iteration, then by serial, sample and occurrence numbers.
		return queryForList(selectSql.toString(), parameters);

	}


	/**
	 * Get inspection item information by passing order id and step id
	 * @param inspOrderId
	 * 			Inspection order ID
	 * @param stepId
	 * 			Inspection step ID
	 * @param inspItemSequenceNumber
	 * 			Inspection item sequence number
	 * @return
	 * 			List of inspection items with their details, statuses, hold flag, drawing link and template file link
	 */
	@Override
	public List selectInspectionStepInspectionItems(String inspOrderId,
			String stepId, Number inspItemSequenceNumber)
	{
		// Returns the latest iteration of the step's items at one sequence number, or every item
		// when the step is a checklist step. Derived flags cover tool collection, skipping,
		// repeating, holds, an image marker, a drawing link and a template-file link. Items with a
		// master are joined to it (M, MM) only to build the sort key.
		StringBuffer selectSql = new StringBuffer();

		// TOOL_DC_REQD is N when the tool status function returns N/A and Y for any other result,
		// NULL included, because the simple CASE sends NULL to ELSE.
		selectSql.append("SELECT ").  
				  append("   A.INSP_ITEM_ID, ").
				  append("   A.INSP_ITEM_COUNT, ").
				  append("   CASE WHEN A.INSP_ITEM_NAME_ID IS NULL THEN A.CHECKLIST_ITEM_NAME ELSE AA.INSP_ITEM_NAME END AS INSP_ITEM_NAME, ").
				  append("   A.SAMPLE_SIZE, ").
				  append("   A.SAMPLE_TAKEN, ").				  
				  append("   "+getSchemaPrefix()+"SFSQA_INSP_ORDER_ISIITL_STATUS(A.INSP_ORDER_ID, A.INSP_STEP_ID, A.ITEM_ID, A.INSP_ITEM_ID, A.INSP_ITEM_COUNT) AS TOOL_STATUS, ").
				  append("   CASE ( "+getSchemaPrefix()+"SFSQA_INSP_ORDER_ISIITL_STATUS(A.INSP_ORDER_ID, A.INSP_STEP_ID, A.ITEM_ID, ").
				  append("   A.INSP_ITEM_ID, A.INSP_ITEM_COUNT ) )  WHEN ? THEN ? ELSE ? END AS TOOL_DC_REQD, ").
				  append("   A.INSP_STEP_ID, ").
				  append("   A.CERT, ").
				  append("   A.PERFERRED_INSP_METHOD AS INSPECTION_METHOD, ").
				  append("   U.FORMAT, ").
				  append("   B.STEP_NO, ").
				  append("   A.INSP_ORDER_ID, ").
				  append("   A.ITEM_ID, ").
				  append("   B.STATUS AS INSP_STEP_STATUS, ").
				  append("   A.STATUS AS INSP_ITEM_STATUS, ").
				  append("   A.LOWER_LIMIT, ").
				  append("   A.TARGET_VALUE, ").
				  append("   A.UPPER_LIMIT, ").
				  append("   A.UOM, ").
				  append("   A.AQL, ").
				  append("   A.NUMBER_UNITS, ").
				  append("   A.NONCONFORMING_QTY, ").
				  append("   A.INSP_ITEM_DESC, ").
				  append("   A.FAI_INSPECTION_FLAG, ").
				  append("   A.VALIDATE_RESULT_FLAG,  ").
				  append("   A.CDC_REQUIRED_FLAG, ").
				  append("   A.FLIGHT_SAFETY_FLAG, ").
				  append("   A.INSP_ITEM_SEQ_NO, ").
				  append("   A.RESULT_ID, ").
				  append("   A.SAMPLE_RULE_ID, ").
				  append("   A.ORIGINAL_INSP_ITEM_ID, ").
				  append("   A.CLASS, ").
				  append("   A.NOTES, ").
				  append("   A.MAST_SUB_FLAG, ").
				  append("   A.INSP_ITEM_GROUPING, ").
				  append("   A.UPDT_USERID, ").
				  append("   A.TIME_STAMP, ").
				  append("   A.LAST_ACTION, ").
				  append("   A.FREQUENCY, ").
				  append("   A.TRUE_SKIP_TO_INSP_ITEM_ID, ").
				  append("   A.FALSE_SKIP_TO_INSP_ITEM_ID, ").
				  append("   A.OBS_DATE, ").
				  // can the item be skipped
				  append("   CASE WHEN A.CDC_REQUIRED_FLAG = ? AND A.STATUS = ? THEN ? ").
				  append("   WHEN A.CDC_REQUIRED_FLAG = ? AND A.STATUS IN ( ? , ?) THEN ? ELSE ? END AS SKIPABLE_STATUS, ").
				  // cannot start again
				  append("   CASE WHEN A.STATUS IN ( ? , ? ) THEN ? ELSE ? END AS CREPEAT_STATUS, ").
				  append("   B.EXE_ORDER, ").				  
				  append("   CASE WHEN (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? ) = 0 ").
				  append("   THEN  CASE WHEN (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? AND INSP_STEP_ID = ?  ) = 0 ").
				  append("            THEN  ? ").
				  append("              ELSE ? ").
				  append("         END").
				  append("   ELSE ? ").
				  append("   END AS HOLD_FLAG, ").				  
				  append("   B.ENFORCE_INSP_ITEM_SEQENCE_FLAG, ").
				  append("   A.SLIDE_ID, ").
				  append("   CASE WHEN A.SLIDE_ID IS NOT NULL THEN ? END AS IMAGE, ").
				  append("   A.SAMPLE_RULE_TYPE, ").				  
				  append("   CASE WHEN ( COALESCE(A.DRAWING_NO,'') <> '' AND   COALESCE(A.DRAWING_CHG,'') <> '') THEN "+getSchemaPrefix()+"SFFND_EVENT_UDV_LINK('MFI_B0CA481D7F054A2FA64C052591AE735F','Insert','Dwg Info','Hypertext','paleyellow','black','DRAWING_NO=' + A.DRAWING_NO  ").
				  append("   +',DRAWING_CHG='+ A.DRAWING_CHG +',SHEET_NO='+ COALESCE(A.SHEET_NO, '') +',DZONE='+ COALESCE(A.DZONE, '') +',X_COORD='+ COALESCE(A.X_COORD, '') +',Y_COORD='+ COALESCE(A.Y_COORD, '') +',Z_COORD='+ COALESCE(A.Z_COORD, '') ) ELSE NULL END AS OBJECT_ID, ").
				  append("   CU.SECURITY_GROUP, ").
				  // For the usage of alternate item
				  append("   A.IS_ALTERNATE_ASSIGNED, ").				  
				  append("   CU.PART_NO AS COMP_PART_NO, ").				  
				  append("   CU.PART_CHG AS COMP_PART_CHG, ").				  
				  append("   A.ALT_OF_INSP_ITEM_ID, ").
				  // link for the template file
				  append("   CASE WHEN A.TEMPLATE_FILE_ID IS NOT NULL THEN (SELECT 'LinkInvoke(SideNotes(@SubConfig=Slide,OBJECT_ID='+ A.TEMPLATE_FILE_ID +',@Caption='+ SFMFG.SFDB_SUBSTR_VARCHAR(O.OBJECT_REFERENCE,SFMFG.SFDB_INSTR_VARCHAR(O.OBJECT_REFERENCE, '\\', -1, 1)+1, SFMFG.SFDB_LENGTH_VARCHAR(O.OBJECT_REFERENCE))+',@ButtonStyle=Hypertext,@BGColor=paleyellow,@FontColor=black))' FROM SFCORE_MM_OBJECT O WHERE A.TEMPLATE_FILE_ID = O.OBJECT_ID ) ELSE NULL END AS TEMPLATE_FILE_ID ").
				  append("FROM ").
				  append("   SFSQA_INSP_ORDER_INSP_STEPS B, ").
				  append("   SFSQA_INSP_ORDER_IS_INSP_ITEMS A LEFT OUTER JOIN ").				 
				  append("   SFSQA_INSP_ORDER_IS_INSP_ITEMS M  ").				 
				  append("   ON  ").
				  append("      M.INSP_ORDER_ID = A.INSP_ORDER_ID AND ").
				  append("      M.INSP_STEP_ID = A.INSP_STEP_ID AND ").
				  append("      M.ITEM_ID = A.ITEM_ID AND ").
				  append("      M.INSP_ITEM_ID = A.MASTER_INSP_ITEM_ID AND ").
				  append("      M.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT ").
				  append("   LEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF AA ").
				  append("      ON A.INSP_ITEM_NAME_ID = AA.INSP_ITEM_NAME_ID ").
				  append("   LEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF MM ").
				  append("      ON M.INSP_ITEM_NAME_ID = MM.INSP_ITEM_NAME_ID ").					 
				  append("   LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL CU ").
				  append("      ON A.COMP_ITEM_ID = CU.ITEM_ID, ").
				  append("   SFFND_UOM_DEF U ").
				  append("WHERE ").
				  append("    A.INSP_ORDER_ID = ? AND ").
				  append("    A.INSP_STEP_ID =  ? AND ").
				  append("    B.INSP_ORDER_ID = A.INSP_ORDER_ID AND ").
				  append("    B.INSP_STEP_ID = A.INSP_STEP_ID AND ").
				  // checklist steps return all items, others only the given sequence number
				  append("    A.INSP_ITEM_SEQ_NO = CASE B.CHECKLIST_FLAG WHEN ? THEN A.INSP_ITEM_SEQ_NO ELSE  ?  END AND  ").
				  append("    A.UOM = U.UOM AND ").
				  append("\t  A.INSP_ITEM_COUNT = ( ").
				  append("\t\t\t\t\t\tSELECT ").
				  append("\t\t\t\t\t\t\tMAX(INSP_ITEM_COUNT) ").
				  append("\t\t\t\t\tFROM ").
				  append("\t\t\t\t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ").
				  append("   \t\t\t\t\tWHERE ").
				  append("\t\t\t\t\t\tA.INSP_ORDER_ID = INSP_ORDER_ID AND ").
				  append("   \t\t\t\t\t\tA.INSP_STEP_ID = INSP_STEP_ID AND ").
				  append("   \t\t\t\t\t\tA.ITEM_ID = ITEM_ID AND ").
				  append("   \t\t\t\t\t\tA.INSP_ITEM_ID = INSP_ITEM_ID ) ").
				  append("ORDER BY ").
				  append("   CASE A.MAST_SUB_FLAG ").
				  append("       WHEN ? THEN ("+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR(").
				  append("                  "+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR(").
				  append("                        "+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR(A.INSP_ITEM_SEQ_NO, '!'), ").
				  append("                        "+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR(A.SKILL_CATEGORY, '!')), ").
				  append("                  "+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR((CASE WHEN A.INSP_ITEM_NAME_ID IS NULL THEN A.CHECKLIST_ITEM_NAME ELSE AA.INSP_ITEM_NAME END), A.INSP_ITEM_ID)) ").
				  append("            ) ").
				  append("       WHEN ? THEN ("+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR( ").
				  append("            \t"+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR( ").
				  append("            \t\t"+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR( ").
				  append("\t\t\t            "+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR( ").
				  append("            \t\t\t\t"+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR( ").
				  append("\t\t\t            \t\t"+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR(M.INSP_ITEM_SEQ_NO, '!'), ").
				  append("            \t\t\t\t\t"+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR(M.SKILL_CATEGORY, '!')), ").
				  append("\t\t\t\t            "+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR("+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR(MM.INSP_ITEM_NAME, A.MASTER_INSP_ITEM_ID), '!')), ").
				  append("            \t\t\t"+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR(A.INSP_ITEM_SEQ_NO, '!')), ").
				  append("            \t\t"+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR(A.SKILL_CATEGORY, '!')), ").
				  append("            \t"+getSchemaPrefix()+"SFDB_CONCAT_VARCHAR((CASE WHEN A.INSP_ITEM_NAME_ID IS NULL THEN A.CHECKLIST_ITEM_NAME ELSE AA.INSP_ITEM_NAME END) ,A.INSP_ITEM_ID)) ").
				  append("            ) END  ");
		// Bound values follow the SQL: first N/A, N and Y for TOOL_DC_REQD, then the skip, repeat,
		// hold, image, WHERE and sort values, each group in marker order.
		ParameterHolder parameters = new ParameterHolder();
		
		// tool data collection required
		parameters.addParameter("N/A");
		parameters.addParameter("N");
		parameters.addParameter("Y");
		
		// can the item be skipped
		parameters.addParameter("Y");
		// SKIPABLE_STATUS is Y when collection is required and the item is SKIPPED, or when it is
		// not required and the item is IN QUEUE or SKIPPED. Any other pairing, such as a required
		// item IN QUEUE, gives N.
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("Y");
		parameters.addParameter("N");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("Y");
		parameters.addParameter("N");
		
		// cannot start again
		parameters.addParameter("Complete");
		// CREPEAT_STATUS is Y for items whose status is Complete or EXCLUDED - SWITCH, and N
		// otherwise.
		parameters.addParameter("EXCLUDED - SWITCH");
		parameters.addParameter("Y");
		parameters.addParameter("N");

		// checks for order and step level holds
		parameters.addParameter(inspOrderId);
		// HOLD_FLAG follows the same rule as in the tool query. An OPEN ORDER STOP hold gives Y.
		// Otherwise an OPEN STEP STOP hold on stepId gives Y and none gives N.
		parameters.addParameter("OPEN");
		parameters.addParameter("ORDER STOP");
		parameters.addParameter(inspOrderId);
		parameters.addParameter("OPEN");
		parameters.addParameter("STEP STOP");
		parameters.addParameter(stepId);
		parameters.addParameter("N");
		parameters.addParameter("Y");
		parameters.addParameter("Y");
		
		// IMAGE holds the text Image for items with a SLIDE_ID and NULL otherwise.
		parameters.addParameter("Image");
		
		//Where clause parameters
		parameters.addParameter(inspOrderId);
		parameters.addParameter(stepId);
		// For a step with CHECKLIST_FLAG Y, the sequence test compares A.INSP_ITEM_SEQ_NO with
		// itself, so every item with a non-NULL sequence passes. Other steps keep only items equal
		// to inspItemSequenceNumber.
		parameters.addParameter("Y");
		parameters.addParameter(inspItemSequenceNumber);
		
		// master and substitute items ordering
		parameters.addParameter("M");
		// Sort key by MAST_SUB_FLAG, built with SFDB_CONCAT_VARCHAR. An M item uses its own
		// seq!skill!name followed by its item id. An S item puts its master's seq!skill!name,
		// master id and ! in front of its own key, so it sorts right after its master. Example:
		// master 10!A!BoreX1, substitute 10!A!BoreX1!20!B!BoreY2. Keys compare as text, and any
		// other flag gives a NULL key.
		parameters.addParameter("S");

		// OBJECT_ID calls SFFND_EVENT_UDV_LINK only when both DRAWING_NO and DRAWING_CHG are
		// non-empty. Its key=value list wraps sheet, zone and coordinates in COALESCE, so one
		// missing part becomes empty text instead of turning the whole + expression NULL.
		// TEMPLATE_FILE_ID becomes a LinkInvoke text captioned with the file part of the object's
		// reference.
		return queryForList(selectSql.toString(), parameters);
	}	
	
	/**
	 * Lists tracked old values from SFSQA_OVERIDE_RESULTS_TRACKER (AA) for the order, labelled
	 * with step, item and format. The query is wrapped in derived table Z so that a caller's
	 * whereClause can filter on the output names. The tracker is matched through the data row A,
	 * so only items with tracker rows appear.
	 */
	@Override
	public List selectAuditHistoryList(String inspectionOrderId, String whereClause, List whereParameters) 
	{
		// VALUE uses the tracked OLD_ columns, but its status tests read the current data row
		// (A.STATUS) and item (B.STATUS). Text shows EXC, N/A, Skip, FC or the first 4000
		// characters of OLD_CDC_TEXT_VALUE. Other formats give EXC when the item is EXCLUDE,
		// except Accept/Reject, which appears only in ACCEPT_REJECT. Formats outside
		// Accept/Reject, File and Template File otherwise show OLD_CDC_VALUE.
		String selectSql = new StringBuilder()

				.append("SELECT  STEP_NO, ")
				.append(" VERIF_ITEM_NAME, ")
				.append(" DATA_COLLECTION_TYPE, ")
				.append(" VERIF_STEP_TITLE, ")
				.append(" ITERATION, ")
				.append(" SEVERITY_STATE, ")
				.append(" VALUE, ")
				.append(" ACCEPT_REJECT, ")
				.append(" FILE_NAME, ")
				.append(" COMMENTS, ")
				.append(" ACTION, ")
				.append(" CERTIFICATION, ")
				.append(" CERT_STAMP_NO, ")
				.append(" UPDATE_USER_ID, ")
				.append(" UPDATE_TIME, ")
				.append(" FORMAT_, ")
				.append(" SECURITY_GROUP ")
				.append("FROM ( ")				
				.append("SELECT ")
				.append("    C.STEP_NO AS STEP_NO, ")
				.append("    B.CHECKLIST_ITEM_NAME AS VERIF_ITEM_NAME, ")
				.append("    B.DAT_COL_TYPE AS DATA_COLLECTION_TYPE, ")
				.append("    D.INSP_STEP_NAME AS VERIF_STEP_TITLE, ")
				.append("    B.INSP_ITEM_COUNT AS ITERATION, ")
				.append("    B.SAMPLE_RULE_TYPE AS SEVERITY_STATE, ")
				.append("    CASE WHEN U.FORMAT = ? AND B.STATUS = ? THEN ? ")
				.append("WHEN U.FORMAT = ? THEN ")
				.append("    CASE WHEN AA.OLD_CDC_TEXT_VALUE IS NULL THEN ")
				.append("    \t   CASE WHEN A.STATUS = ? THEN ? ")
				.append("    \t\t\tWHEN A.STATUS = ? THEN ? ")
				.append("     \t\t\tWHEN A.STATUS = ? THEN ? ")
				.append("     \t\t\tELSE SFMFG.SFDB_SUBSTR(AA.OLD_CDC_TEXT_VALUE,1,4000) END ")
				.append("     \t\t ELSE SFMFG.SFDB_SUBSTR(AA.OLD_CDC_TEXT_VALUE,1,4000)    END ")
				.append("    WHEN U.FORMAT <> ? AND B.STATUS = ? THEN ? ")
				.append("WHEN U.FORMAT NOT IN ( ?, ?, ?) THEN  AA.OLD_CDC_VALUE ELSE NULL END AS VALUE, ")
				// excluded status for the Accept/Reject data collection type
				.append("    CASE WHEN U.FORMAT = ? AND B.STATUS = ? THEN ? WHEN U.FORMAT = ? THEN AA.OLD_CDC_VALUE ELSE NULL END AS ACCEPT_REJECT, ")
				.append("    (SELECT ")
				.append(getSchemaPrefix()).append("SFDB_SUBSTR_VARCHAR(OBJECT_REFERENCE,")
				.append(getSchemaPrefix()).append("SFDB_INSTR_VARCHAR(OBJECT_REFERENCE, '\\', -1, 1)+1, ")
				.append(getSchemaPrefix()).append("SFDB_LENGTH_VARCHAR(OBJECT_REFERENCE)) ")
				.append("    \t\t\t FROM ")
				.append("    \t\t\t\tSFCORE_MM_OBJECT E ")
				.append("    \t\t\tWHERE ")
				.append("    \t\t\t\tAA.OLD_CDC_VALUE = E.OBJECT_ID)AS FILE_NAME, ")
				.append("    AA.NOTES AS COMMENTS, ")
				.append("    AA.LAST_ACTION AS ACTION, ")
				.append("\t  B.CERT AS CERTIFICATION, ")
				.append("\t  AA.CERT_STAMP_NO AS CERT_STAMP_NO, ")
				.append("    AA.UPDT_USERID AS UPDATE_USER_ID, ")
				.append("    AA.TIME_STAMP AS UPDATE_TIME, ")
				.append("    U.FORMAT AS FORMAT_, ")
				.append("    N.INSP_ITEM_NAME,")
				.append("    NULL AS SECURITY_GROUP ")
				.append("FROM ")
				.append("    SFSQA_OVERIDE_RESULTS_TRACKER AA, ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS C, ")
				.append("    SFSQA_INSP_STEP_DEF D, ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA A ")
				.append("    RIGHT OUTER JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
				.append("      ON A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
				.append("         A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
				.append("         A.ITEM_ID = B.ITEM_ID AND ")
				.append("         A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
				.append("         A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
				.append("    LEFT OUTER JOIN  SFSQA_INSP_ITEM_NAME_DEF N ")
				.append("    ON B.INSP_ITEM_NAME_ID  = N.INSP_ITEM_NAME_ID, ")
				.append("    SFFND_UOM_DEF U ")
				.append("WHERE ")
				.append("    A.INSP_ORDER_ID = AA.INSP_ORDER_ID AND ")
				.append("    A.INSP_STEP_ID = AA.INSP_STEP_ID AND ")
				.append("    A.ITEM_ID = AA.ITEM_ID AND ")
				.append("    A.INSP_ITEM_ID = AA.INSP_ITEM_ID AND ")
				.append("    A.INSP_ITEM_COUNT = AA.INSP_ITEM_COUNT AND ")
				.append("    B.INSP_ORDER_ID = ? AND ")
				.append("    B.INSP_ORDER_ID = C.INSP_ORDER_ID AND ")
				.append("    B.INSP_STEP_ID = C.INSP_STEP_ID AND ")
				.append("    B.INSP_STEP_ID = D.INSP_STEP_ID AND ")
				.append("    B.UOM = U.UOM AND ")
				.append("    (C.CHECKLIST_FLAG = ? OR (C.CHECKLIST_FLAG = ? AND B.CHECKLIST_ITEM_NAME NOT IN (?,?))) ")
				.append(")Z ").toString();

				// A non-empty whereClause is appended after Z as WHERE, so it can use only Z's
				// columns, such as STEP_NO or UPDATE_USER_ID. A null or empty clause leaves the
				// list unfiltered.
				if (StringUtils.isNotEmpty(whereClause)) { //Where clause will contain the filter data
					selectSql = selectSql + " WHERE " + whereClause;
				}
			// Within each step, item and iteration, the newest tracker entry comes first.
			// Z.INSP_ITEM_NAME is usable here because Z selects it even though the outer list does
			// not.
			selectSql = selectSql +" ORDER BY  "+
				" Z.STEP_NO, Z.VERIF_ITEM_NAME, Z.INSP_ITEM_NAME, Z.ITERATION, Z.UPDATE_TIME DESC ";
				
		// The first twenty values bind VALUE and ACCEPT_REJECT. The order id and four checklist
		// values follow, and whereParameters go last because the whereClause markers sit at the
		// end of the SQL.
		ParameterHolder parameters = new ParameterHolder();
		
		// TEXT DC type fields
		parameters.addParameter("Text");
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		parameters.addParameter("Text");
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("N/A");
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("Skip");
		parameters.addParameter(StringUtils.upperCase("Force Close"));
		parameters.addParameter("FC");
		
		parameters.addParameter("Accept/Reject");
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		parameters.addParameter("Accept/Reject");
		// The NOT IN list is Accept/Reject, File and Template File; rows of those formats get NULL
		// in VALUE unless excluded.
		parameters.addParameter("File");
		parameters.addParameter("Template File");
		parameters.addParameter("Accept/Reject");
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		parameters.addParameter("Accept/Reject");
		
		parameters.addParameter(inspectionOrderId);
		
		// Non-checklist steps keep every item; checklist steps drop their END CHECKLIST and HOLD
		// CHECKLIST rows.
		parameters.addParameter("N");
		parameters.addParameter("Y");
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter("HOLD CHECKLIST");

		addParameters(parameters, whereParameters);
		return queryForList(selectSql.toString(), parameters);		
	}
	
	/***
	 * Get the Inspection Order Checklist details for the grid
	 * @param inspectionOrderId
	 * @param inspectionStepId
	 * @param holdFlag
	 * @param whereClause
	 * @param whereParameters the values of the ? placeholders of whereClause, in turn
	 * @return resultList
	 */
	@Override
	public List selectInspOrderChecklistGrid(String inspectionOrderId, String inspectionStepId, String holdFlag, String whereClause, List whereParameters){
		
		// ACCEPT: a holdFlag of Y forces NOT_ACCEPT. Otherwise a PENDING step or item gives
		// PENDING, and then the data row status decides. IN QUEUE or ACTIVE gives ACCEPT
		// (Attachment for File), COMPLETE gives Complete (Attachment COMPLETE for File), SKIPPED
		// gives Skip, COMPLETE - REJECT gives REJECTED, and FORCE CLOSE gives Force Close. A
		// missing data row leaves C.STATUS NULL, matches none of these, and falls to the exclusion
		// and force-close checks. It ends with IN QUEUE items giving ACCEPT and everything else
		// NOT_ACCEPT.
		String selectSql = "SELECT   CASE ? WHEN 'Y' THEN 'NOT_ACCEPT'" +
				// accept icon
				"     ELSE" +
				"    ( CASE B.STATUS WHEN 'PENDING' THEN 'PENDING' ELSE" +
				"       ( CASE A.STATUS WHEN 'PENDING' THEN 'PENDING' ELSE" +
				"        ( CASE C.STATUS" +
				"           WHEN 'IN QUEUE' THEN (CASE U.FORMAT WHEN 'File' THEN 'Attachment' ELSE 'ACCEPT' END)" +
				"          WHEN 'ACTIVE' THEN (CASE U.FORMAT WHEN 'File' THEN 'Attachment' ELSE 'ACCEPT' END)" +
				"          WHEN 'COMPLETE' THEN (CASE U.FORMAT WHEN 'File' THEN 'Attachment COMPLETE' ELSE 'Complete' END)" +
				"          WHEN 'SKIPPED' THEN 'Skip'" +
				"          WHEN 'COMPLETE - REJECT' THEN 'REJECTED'" +
				"          WHEN 'FORCE CLOSE' THEN 'Force Close'" +
				"          ELSE (CASE WHEN C.STATUS like 'EXCLUDE%' THEN 'EXCLUDED'" +
				"                     WHEN B.STATUS like 'EXCLUDE%'THEN 'EXCLUDED'" +
				"                     WHEN B.STATUS = 'FORCE CLOSE' THEN 'Force Close'" +
				"                     ELSE (CASE WHEN A.STATUS = 'IN QUEUE' THEN (CASE U.FORMAT WHEN 'File' THEN 'Attachment' ELSE 'ACCEPT' END)" +
				"                                ELSE 'NOT_ACCEPT'" +
				"               END)" +
				"              END)" +
				"        END)" +
				"       END)" +
				"      END)" +
				" END AS ACCEPT," +
				// reject icon
				"    CASE ? WHEN 'Y' THEN 'NOT_REJECT'" +
				"    ELSE" +
				"    ( CASE B.STATUS when 'PENDING' then 'NOT_REJECT' else" +
				"      ( CASE A.STATUS when 'PENDING' then 'NOT_REJECT' else" +
				"        ( CASE C.STATUS WHEN 'IN QUEUE' THEN 'REJECT'" +
				"        WHEN 'ACTIVE' THEN 'REJECT'" +
				"                      ELSE (CASE WHEN A.STATUS = 'IN QUEUE' THEN 'REJECT' ELSE 'NOT_REJECT' END)" +
				"        END)" +
				"      END)" +
				"     END)" +
				"  END AS REJECT," +
				// skip icon
				"    CASE ? WHEN 'Y' THEN 'NO_SKIP'" +
				"    ELSE" +
				"    (CASE WHEN B.STATUS <> 'PENDING' THEN" +
				"     (CASE WHEN CDC_REQUIRED_FLAG= 'N' THEN (CASE C.STATUS WHEN 'IN QUEUE' THEN 'SKIP' WHEN 'ACTIVE' THEN 'SKIP'  ELSE (CASE WHEN A.STATUS = 'IN QUEUE' THEN 'SKIP' ELSE 'NO_SKIP' END) END) ELSE 'NO_SKIP' END)" +
				"     ELSE 'NO_SKIP' END)" +
				"     END AS  SKIP," +
				"    A.INSP_ITEM_ID, A.INSP_ITEM_COUNT, A.CHECKLIST_ITEM_NAME, A.CDC_REQUIRED_FLAG, B.CHECKLIST_FLAG, B.OPTIONAL_FLAG, C.NOTES,A.CERT," +
				"    B.STATUS AS STEP_STATUS, A.STATUS AS INSP_ITEM_STATUS, B.STEP_NO, B.EXE_ORDER, A.INSP_ORDER_ID, A.INSP_STEP_ID, A.ITEM_ID," +
				"     (SELECT B.CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.TRUE_SKIP_TO_INSP_ITEM_ID) TRUE_SKIP_TO_INSP_ITEM_NAME," +
				"     (SELECT B.CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.FALSE_SKIP_TO_INSP_ITEM_ID) FALSE_SKIP_TO_INSP_ITEM_NAME," +
				"     (SELECT B.CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.SKIP_TO_INSP_ITEM_ID) SKIP_TO_INSP_ITEM_NAME," +
				"      A.TRUE_SKIP_TO_INSP_ITEM_ID, A.FALSE_SKIP_TO_INSP_ITEM_ID, A.SKIP_TO_INSP_ITEM_ID," +
				"      CASE WHEN CDC_REQUIRED_FLAG='Y' AND A.STATUS='SKIPPED' THEN 'Y'" +
				"      WHEN CDC_REQUIRED_FLAG='N' AND A.STATUS IN ('PENDING','SKIPPED') THEN 'Y' ELSE 'N' END AS SKIPABLE_STATUS," +
				"          INSP_ITEM_SEQ_NO,A.INSP_ITEM_DESC,U.FORMAT,A.UOM," +
				"          (SELECT HOLD_TYPE FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = A.INSP_ORDER_ID AND INSP_STEP_ID = A.INSP_STEP_ID AND INSP_ITEM_ID = A.INSP_ITEM_ID AND HOLD_STATUS = 'OPEN') AS HOLD_TYPE," +
				"         (SELECT HOLD_STATUS FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = A.INSP_ORDER_ID AND INSP_STEP_ID = A.INSP_STEP_ID AND INSP_ITEM_ID = A.INSP_ITEM_ID AND HOLD_STATUS = 'OPEN') AS HOLD_STATUS" +
				"   FROM (SFSQA_INSP_ORDER_IS_INSP_ITEMS A LEFT OUTER JOIN SFSQA_INSP_ORDER_ISII_DC_DATA C ON" +
				"    A.INSP_ORDER_ID = C.INSP_ORDER_ID" +
				"    AND A.INSP_STEP_ID = C.INSP_STEP_ID" +
				"    AND A.ITEM_ID = C.ITEM_ID" +
				"   AND A.INSP_ITEM_ID = C.INSP_ITEM_ID" +
				"   AND A.INSP_ITEM_COUNT = C.INSP_ITEM_COUNT) , SFSQA_INSP_ORDER_INSP_STEPS B , SFFND_UOM_DEF U" +
				"    WHERE A.INSP_ORDER_ID = ?" +
				"    AND A.INSP_STEP_ID = ?" +
				"    AND B.INSP_ORDER_ID = A.INSP_ORDER_ID" +
				"    AND B.INSP_STEP_ID = A.INSP_STEP_ID" +
				"    AND U.UOM = A.UOM" +
				"    AND A.STATUS != 'EXCLUDED - PO CLAUSE'" +
				"   AND A.INSP_ITEM_COUNT = (" +
				"        SELECT MAX(INSP_ITEM_COUNT)" +
				"        FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS" +
				"        WHERE A.INSP_ORDER_ID = INSP_ORDER_ID AND" +
				"        A.INSP_STEP_ID = INSP_STEP_ID AND" +
				"        A.ITEM_ID = ITEM_ID AND" +
				"        A.INSP_ITEM_ID = INSP_ITEM_ID)" +
				"   AND A.CHECKLIST_ITEM_NAME NOT IN ('END CHECKLIST', 'HOLD CHECKLIST')";

        // whereClause is joined with AND because the base query already has a WHERE, so it must be
        // a bare condition. An empty or null clause adds nothing.
        if(StringUtils.isNotEmpty(whereClause))
        {
        	selectSql = selectSql + " AND " + whereClause; //Where clause contains the filter condition as well.
        }
        // Rows sort by iteration, then item sequence.
        selectSql = selectSql + "   ORDER BY A.INSP_ITEM_COUNT, A.INSP_ITEM_SEQ_NO ";
        
        // holdFlag is bound three times, once for each icon CASE, ahead of the ids. REJECT is
        // NOT_REJECT under hold or for a PENDING step or item, and REJECT when the data row or the
        // item is IN QUEUE or the data row is ACTIVE. SKIP is offered only without hold, for a
        // non-PENDING step and an item with CDC_REQUIRED_FLAG N, using the same IN QUEUE and
        // ACTIVE tests.
        ParameterHolder params = new ParameterHolder();
        //for Accept Icon
        params.addParameter(holdFlag);
        //for Reject Icon
        params.addParameter(holdFlag);
        // for Skip Icon
        params.addParameter(holdFlag);
        
        // Only each item's latest iteration is listed, and items in EXCLUDED - PO CLAUSE are left
        // out. The three skip-to names come from SFSQA_CHECKLIST_INSP_ITEM, aliased B inside those
        // subqueries, where it hides the outer step alias B.
        params.addParameter(inspectionOrderId);
        params.addParameter(inspectionStepId);
        
		// HOLD_TYPE and HOLD_STATUS are scalar subqueries over OPEN holds of the item, so each
		// relies on at most one such row. The caller's filter values are appended after the ids.
		addParameters(params, whereParameters);
		return queryForList(selectSql,params);
	}
	
	/**
	 * Lists the data collection rows (units) of one item iteration, or of every item at a sequence
	 * number when calledFrom is COLLECT BUTTON. Each row carries a CONCATED_UNIT label built from
	 * serial or sample numbers and component identifiers. The SQL text and the bound values branch
	 * on calledFrom in the same way, so the markers stay aligned.
	 */
	@Override
	public List selectInspectionStepInspectionItemsUnits(final String inspOrderId,final String stepId,final Number inspItemSequenceNumber,
			final String itemId,final String compItemId,final String inspectionItemId,final Number inspectionItemCount, 
			final String calledFrom,final String whereClause,final List whereParameters) {

		StringBuffer selectSql = new StringBuffer();
		// CONCATED_UNIT joins with hyphens the serial number (when O.SERIAL_FLAG is Y) or else the
		// sample number, then the occurrence. For a component item it adds the component serial or
		// sample number, the component occurrence and, when lot-tracked, the lot number. Example:
		// serialized order, serial SN1, occurrence 2, component serial C7, occurrence 1, lot flag
		// N gives SN1-2-C7-1. Without a BOM component row the BC flags are NULL, no WHEN matches
		// and the label is empty.
		selectSql.append("SELECT * FROM ( ").
				  append("  SELECT ").
				  append("    A.INSP_ORDER_ID, ").
				  append("    B.COMP_ITEM_ID, ").
				  append("    A.ITEM_ID,").
				  append("    A.INSP_ITEM_ID,").
				  append("    B.TEMPLATE_FILE_ID, ").
				  append("    CASE WHEN B.COMP_ITEM_ID IS NULL AND O.SERIAL_FLAG = 'Y' ").
				  append("    THEN D.SERIAL_NO+ '-' +CAST(A.OCCURANCE_NO AS VARCHAR) ").
				  append("    WHEN B.COMP_ITEM_ID IS NULL AND O.SERIAL_FLAG = 'N'").
				  append("    THEN CAST(A.SAMPLE_NO AS VARCHAR)+ '-' +CAST (A.OCCURANCE_NO AS VARCHAR) ").
				  append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'Y' AND BC.SERIAL_FLAG = 'Y' AND BC.LOT_FLAG = 'N' ").
				  append("    THEN D.SERIAL_NO+ '-' +CAST (A.OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_SERIAL_NO+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR) ").
				  append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'Y' AND BC.SERIAL_FLAG = 'Y' AND BC.LOT_FLAG = 'Y' ").
				  append("    THEN D.SERIAL_NO+ '-' +CAST (A.OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_SERIAL_NO+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_LOT_NO ").
				  append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'Y' AND BC.SERIAL_FLAG = 'N' AND BC.LOT_FLAG = 'N' ").
				  append("    THEN D.SERIAL_NO+ '-' +CAST(A.OCCURANCE_NO AS VARCHAR)+ '-' +CAST( A.COMP_SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR) ").
				  append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'Y' AND BC.SERIAL_FLAG = 'N' AND BC.LOT_FLAG = 'Y' ").
				  append("    THEN D.SERIAL_NO+ '-' +CAST(A.OCCURANCE_NO AS VARCHAR)+ '-' +CAST( A.COMP_SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_LOT_NO ").
				  append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'N' AND BC.SERIAL_FLAG = 'Y' AND BC.LOT_FLAG = 'N' ").
				  append("    THEN CAST(A.SAMPLE_NO AS VARCHAR)+ '-' +CAST (A.OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_SERIAL_NO+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR) ").
				  append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'N' AND BC.SERIAL_FLAG = 'Y' AND BC.LOT_FLAG = 'Y' ").
				  append("    THEN CAST(A.SAMPLE_NO AS VARCHAR)+ '-' +CAST (A.OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_SERIAL_NO+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_LOT_NO ").
				  append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'N' AND BC.SERIAL_FLAG = 'N' AND BC.LOT_FLAG = 'N' ").
				  append("    THEN CAST(A.SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.OCCURANCE_NO AS VARCHAR)+ '-' +CAST( A.COMP_SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR) ").
				  append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'N' AND BC.SERIAL_FLAG = 'N' AND BC.LOT_FLAG = 'Y' ").
				  append("    THEN CAST(A.SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.OCCURANCE_NO AS VARCHAR)+ '-' +CAST( A.COMP_SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_LOT_NO ").
				  append("    ELSE '' END AS CONCATED_UNIT, ").
				  append("    D.SERIAL_NO, ").
				  append("    A.SAMPLE_NO, ").
				  append("    A.OCCURANCE_NO, ").
				  append("    F.COMP_SERIAL_NO, ").
				  append("    A.COMP_SAMPLE_NO, ").
				  append("    A.COMP_OCCURANCE_NO, ").
				  append("    F.COMP_LOT_NO, ").
				  append("    A.SLOT_ID, ").
				  append("    A.CDC_VALUE, ").
				  append("    BC.SERIAL_FLAG AS COMP_SERIAL_FLAG, ").
				  append("    BC.LOT_FLAG AS COMP_LOT_FLAG, ").
				  append("    O.SERIAL_FLAG, ").
				  append("    O.LOT_FLAG, ").
				  append("    O.SECURITY_GROUP ").
				  append("FROM ").
				  append("    SFSQA_INSP_ORDER_ISII_DC_DATA A ").
				  append("    \tLEFT JOIN  SFSQA_INSP_ORDER_COMP_UNITS F ON ").
				  append("     \t\tA.INSP_ORDER_ID = F.INSP_ORDER_ID AND ").
				  append("     \t\tA.ITEM_ID = F.ITEM_ID AND ").
				  append("     \t\tF.COMP_ITEM_ID = ? AND ").
				  append("     \t\tA.UNIT_ID = F.UNIT_ID AND ").
				  append("     \t\tA.COMP_UNIT_ID = F.COMP_UNIT_ID,  ").
				  append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B, ").
				  append("    SFSQA_INSP_ORDER_UNITS D, ").
				  append("    SFSQA_INSP_ORDER_DESC O  LEFT JOIN SFPL_MFG_BOM_REV BR ON (BR.BOM_NO = O.BOM_NO AND BR.MFG_BOM_CHG = O.MFG_BOM_CHG) ").
				  append("    LEFT JOIN SFPL_MFG_BOM_COMP BC ON (BC.BOM_ID = BR.BOM_ID AND BC.ITEM_ID = ? ) ").
				  append("WHERE  ").
				  append("     A.INSP_ORDER_ID = ? AND ").
				  append("     A.INSP_STEP_ID = ? AND ");
				  // to check for end checklist and hold checklist
				  if (StringUtils.equals(calledFrom, "COLLECT BUTTON")) 
				  {
					  // COLLECT BUTTON filters by item sequence number with one marker. Any other
					  // calledFrom, null included, filters one item iteration by item id,
					  // inspection item id and count with three markers. The test is
					  // case-sensitive.
					  selectSql.append("     B.INSP_ITEM_SEQ_NO = ? AND ");
		   		  } else {
		   			  selectSql.append("     A.ITEM_ID = ? AND ").
					  append("     A.INSP_ITEM_ID = ? AND ").
					  append("     A.INSP_ITEM_COUNT = ? AND ");
		   		  }
		   		  // Only items in one of the six bound statuses appear, so items in any other
		   		  // status, such as an exclusion, produce no units.
		   		  selectSql.append("     A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").
				  append("     A.INSP_STEP_ID = B.INSP_STEP_ID AND ").
				  append("     A.ITEM_ID = B.ITEM_ID AND ").
				  append("     A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").
				  append("     A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ").
				  // inspection item statuses to display in the transient area
				  append("     B.STATUS IN (? , ? , ?, ?, ?, ?) AND ").
				  append("     A.INSP_ORDER_ID = D.INSP_ORDER_ID AND ").
				  append("     A.ITEM_ID = D.ITEM_ID AND ").
				  append("     A.UNIT_ID = D.UNIT_ID AND ");
				  // "Next" or "COPY" functionality of CheckList in Execution tree
				  if (StringUtils.isNotEmpty(calledFrom) && StringUtils.equalsIgnoreCase(calledFrom, "Next")) {
				  			// Next, in any letter case, keeps units with no value yet; COPY keeps
				  			// units holding a value other than Skip. Neither adds a marker, so the
				  			// bound values need no matching branch.
				  			selectSql.append("     A.CDC_VALUE IS NULL AND ");
				  } 
				  else if (StringUtils.isNotEmpty(calledFrom) && StringUtils.equalsIgnoreCase(calledFrom, "COPY")) {
							selectSql.append("     A.CDC_VALUE IS NOT NULL AND A.CDC_VALUE != 'Skip' AND ");
			      } 
				  // split units are not displayed
				  selectSql.append("     D.STATUS != 'SPLIT' AND ").
				  append("     A.INSP_ORDER_ID = O.INSP_ORDER_ID ) X ");

				  // The filter applies outside the derived table X, so it refers to output columns
				  // like SERIAL_NO or CONCATED_UNIT, and its values come last.
				  if (StringUtils.isNotEmpty(whereClause)) {
						selectSql.append(" WHERE " + whereClause);
				  } 
				  // Units sort by serial, sample and occurrence numbers, then by the component
				  // equivalents.
				  selectSql.append(" ORDER BY X.SERIAL_NO, X.SAMPLE_NO, X.OCCURANCE_NO, X.COMP_SERIAL_NO, X.COMP_SAMPLE_NO, X.COMP_OCCURANCE_NO ");
				  
		ParameterHolder parameters = new ParameterHolder();
		
		// component part number for the component units and BOM component
		parameters.addParameter(compItemId);
		// compItemId is bound twice: once to limit component units (F) to that component, and once
		// to pick its BOM component row (BC) in the order's BOM revision.
		parameters.addParameter(compItemId);
		
		parameters.addParameter(inspOrderId);
		parameters.addParameter(stepId);
		if (StringUtils.equals(calledFrom,"COLLECT BUTTON")) 
		{
			  // This branch mirrors the SQL branch on calledFrom. Changing one without the other
			  // shifts the status values that follow.
			  parameters.addParameter(inspItemSequenceNumber);
		} 
		else
		{		
			parameters.addParameter(itemId);
			parameters.addParameter(inspectionItemId);
			parameters.addParameter(inspectionItemCount);
		}
		// inspection item status check
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("COMPLETE");
		// toUpperCase yields SKIPPED and FORCE CLOSE, matching the other upper-case statuses.
		parameters.addParameter("Skipped".toUpperCase());
		parameters.addParameter("Force Close".toUpperCase());
		
		addParameters(parameters, whereParameters);
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Returns SLOT_ID, CDC_VALUE and TEMPLATE_FILE_ID for those units of an item whose
	 * CONCATED_UNIT label appears in concatedUnitList. Joins, status list and calledFrom branching
	 * are the same as in selectInspectionStepInspectionItemsUnits.
	 */
	@Override
	public List selectInspStepInspItemTemplateFilesForUnits(final String inspOrderId,final String stepId,Number inspItemSequenceNumber,final String itemId,
			final String compItemId,final String inspectionItemId,final Number inspectionItemCount, final String concatedUnitList, final String calledFrom) {

		StringBuffer selectSql = new StringBuffer();
		// This CASE repeats the label rules of selectInspectionStepInspectionItemsUnits. Keeping
		// the two identical keeps labels from one comparable with the other.
		selectSql.append("SELECT SLOT_ID, CDC_VALUE, TEMPLATE_FILE_ID FROM ( ").
				append("SELECT ").  
				append("    CASE WHEN B.COMP_ITEM_ID IS NULL AND O.SERIAL_FLAG = 'Y' ").
				append("    THEN D.SERIAL_NO+ '-' +CAST(A.OCCURANCE_NO AS VARCHAR) ").
				append("    WHEN B.COMP_ITEM_ID IS NULL AND O.SERIAL_FLAG = 'N'").
				append("    THEN CAST(A.SAMPLE_NO AS VARCHAR)+ '-' +CAST (A.OCCURANCE_NO AS VARCHAR) ").
				append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'Y' AND BC.SERIAL_FLAG = 'Y' AND BC.LOT_FLAG = 'N' ").
				append("    THEN D.SERIAL_NO+ '-' +CAST (A.OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_SERIAL_NO+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR) ").
				append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'Y' AND BC.SERIAL_FLAG = 'Y' AND BC.LOT_FLAG = 'Y' ").
				append("    THEN D.SERIAL_NO+ '-' +CAST (A.OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_SERIAL_NO+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_LOT_NO ").
				append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'Y' AND BC.SERIAL_FLAG = 'N' AND BC.LOT_FLAG = 'N' ").
				append("    THEN D.SERIAL_NO+ '-' +CAST(A.OCCURANCE_NO AS VARCHAR)+ '-' +CAST( A.COMP_SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR) ").
				append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'Y' AND BC.SERIAL_FLAG = 'N' AND BC.LOT_FLAG = 'Y' ").
				append("    THEN D.SERIAL_NO+ '-' +CAST(A.OCCURANCE_NO AS VARCHAR)+ '-' +CAST( A.COMP_SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_LOT_NO ").
				append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'N' AND BC.SERIAL_FLAG = 'Y' AND BC.LOT_FLAG = 'N' ").
				append("    THEN CAST(A.SAMPLE_NO AS VARCHAR)+ '-' +CAST (A.OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_SERIAL_NO+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR) ").
				append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'N' AND BC.SERIAL_FLAG = 'Y' AND BC.LOT_FLAG = 'Y' ").
				append("    THEN CAST(A.SAMPLE_NO AS VARCHAR)+ '-' +CAST (A.OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_SERIAL_NO+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_LOT_NO ").
				append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'N' AND BC.SERIAL_FLAG = 'N' AND BC.LOT_FLAG = 'N' ").
				append("    THEN CAST(A.SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.OCCURANCE_NO AS VARCHAR)+ '-' +CAST( A.COMP_SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR) ").
				append("    WHEN B.COMP_ITEM_ID IS NOT NULL AND O.SERIAL_FLAG = 'N' AND BC.SERIAL_FLAG = 'N' AND BC.LOT_FLAG = 'Y' ").
				append("    THEN CAST(A.SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.OCCURANCE_NO AS VARCHAR)+ '-' +CAST( A.COMP_SAMPLE_NO AS VARCHAR)+ '-' +CAST(A.COMP_OCCURANCE_NO AS VARCHAR)+ '-' +F.COMP_LOT_NO ").
				append("    ELSE '' END AS CONCATED_UNIT, ").
				append("    A.SLOT_ID, ").
				append("    A.CDC_VALUE, ").
				append("    A.TEMPLATE_FILE_ID, ").
				append("    NULL AS SECURITY_GROUP ").
				append("FROM ").
				append("    SFSQA_INSP_ORDER_ISII_DC_DATA A ").
				append("    \tLEFT JOIN  SFSQA_INSP_ORDER_COMP_UNITS F ON ").
				append("     \t\tA.INSP_ORDER_ID = F.INSP_ORDER_ID AND ").
				append("     \t\tA.ITEM_ID = F.ITEM_ID AND ").
				append("     \t\tF.COMP_ITEM_ID = ? AND ").
				append("     \t\tA.UNIT_ID = F.UNIT_ID AND ").
				append("     \t\tA.COMP_UNIT_ID = F.COMP_UNIT_ID,  ").
				append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B, ").
				append("    SFSQA_INSP_ORDER_UNITS D, ").
				append("    SFSQA_INSP_ORDER_DESC O  LEFT JOIN SFPL_MFG_BOM_REV BR ON (BR.BOM_NO = O.BOM_NO AND BR.MFG_BOM_CHG = O.MFG_BOM_CHG) ").
				append("    LEFT JOIN SFPL_MFG_BOM_COMP BC ON (BC.BOM_ID = BR.BOM_ID AND BC.ITEM_ID = ?  ) ").
				append("WHERE  ").
				append("     A.INSP_ORDER_ID = ? AND ").
				append("     A.INSP_STEP_ID = ? AND ");
				// to check for end checklist and hold checklist
		 		if (StringUtils.equals(calledFrom,"COLLECT BUTTON")) 
		 		{
		 			// Same split as the unit list: COLLECT BUTTON filters by sequence number, any
		 			// other value by the three item keys.
		 			selectSql.append("     B.INSP_ITEM_SEQ_NO = ? AND ");
		 		} else {
		 			selectSql.append("     A.ITEM_ID = ? AND ").
		 			append("     A.INSP_ITEM_ID = ? AND ").
		 			append("     A.INSP_ITEM_COUNT = ? AND ");
		 		}
		 		// The derived table is aliased A again. The final WHERE writes concatedUnitList
		 		// into the SQL text instead of binding it. It must therefore already be a
		 		// comma-separated list of quoted labels, such as 'SN1-2','SN1-3', and it adds no
		 		// value to the parameter list.
		 		selectSql.append("     A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").
		 		append("     A.INSP_STEP_ID = B.INSP_STEP_ID AND ").
		 		append("     A.ITEM_ID = B.ITEM_ID AND ").
		 		append("     A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").
		 		append("     A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ").
		 		append("     B.STATUS IN (? , ? , ?, ?, ?, ?) AND ").
		 		append("     A.INSP_ORDER_ID = D.INSP_ORDER_ID AND ").
		 		append("     A.ITEM_ID = D.ITEM_ID AND ").
		 		append("     A.UNIT_ID = D.UNIT_ID AND ").		 		
		 		// split units are not included
		 		append("     D.STATUS != 'SPLIT' AND ").
		 		append("     A.INSP_ORDER_ID = O.INSP_ORDER_ID ) A ").
		 		append("        WHERE CONCATED_UNIT IN ("+concatedUnitList+") ");

		 		// Values run: compItemId twice, order, step, the calledFrom-dependent keys and the
		 		// six statuses. There is no caller filter here.
		 		ParameterHolder parameters = new ParameterHolder();
				
				parameters.addParameter(compItemId);				
				parameters.addParameter(compItemId);
				parameters.addParameter(inspOrderId);
				parameters.addParameter(stepId);
				if (StringUtils.equals(calledFrom,"COLLECT BUTTON")) 
				{
					  parameters.addParameter(inspItemSequenceNumber);  	
				} 
				else 
				{		
					parameters.addParameter(itemId);
					parameters.addParameter(inspectionItemId);
					parameters.addParameter(inspectionItemCount);
				}
				// inspection item status check
				parameters.addParameter("PENDING");
				parameters.addParameter("IN QUEUE");
				parameters.addParameter("ACTIVE");
				parameters.addParameter("COMPLETE");
				parameters.addParameter("Skipped".toUpperCase());
				parameters.addParameter("Force Close".toUpperCase());
				
		return queryForList(selectSql.toString(), parameters);
	
	}
	
	/**
	 * Get the data collection history of an inspection item
	 * @param inspectionOrderId
	 * @param inspectionSteprId
	 * @param inspectionItemId
	 * @param itemId
	 * @param inspectionItemCount
	 * @param whereClause
	 * @param whereParameters the values of the ? placeholders of whereClause, in turn
	 * @return list of history entries, latest first
	 */
	@Override
	public List selectInspectionOrderHistoryList(String inspectionOrderId,String inspectionSteprId, String inspectionItemId, 
			String itemId, Number inspectionItemCount, String whereClause, List whereParameters) 
	{
		// Reads the history table SFSQA_INSP_ORDER_ISII_DC_HIST (A) for one item iteration. The
		// WHERE tests A's key columns, so despite the RIGHT OUTER JOIN only history rows appear.
		// Each one is repeated per joined discrepancy, tool and tool data row.
		String selectSql = " SELECT  INSPECTION_STEP_TITLE, " +
							" ITERATION, " +
							" INSPECTION_ITEM_NAME, " +
							" DC_TYPE, " +
							" SEVERITY, " +
							" SAMPLE_NO, " +
							" SERIAL_NO, " +
							" LOT_NO, " +
							" OCCURRENCE, " +
							" COMPONENT_SAMPLE_NO, " +
							" COMPONENT_SERIAL_NO, " +
							" COMPONENT_LOT_NO, " +
							" COMPONENT_OCCURRENCE, " +
							" VALUE, " +
							" ACCEPT_REJECT, " +
							" ACTUAL_INSPECTION_METHOD, " +
							" FILE_NAME, " +
							" CERTIFICATION, " +
							" SKILL_CATEGORY, " +
							" CERT_STAMP_NO, " +
							" COMMENTS, " +
							" TOOL_NO, " +
							" TOOL_REV, " +
							" TOOL_SERIAL_NO, " +
							" TOOL_EXP_DATE, " +
							" ACTION, " +
							" UPDATE_USER_ID, " +
							" UPDATE_TIME_STAMP, " +
							" FORMAT, " +
							" SECURITY_GROUP " +
							"FROM ( " +
							" SELECT " +
							" D.INSP_STEP_NAME AS INSPECTION_STEP_TITLE, " +
							" B.INSP_ITEM_COUNT AS ITERATION, " +
							" CASE WHEN C.CHECKLIST_FLAG = ? THEN B.CHECKLIST_ITEM_NAME ELSE N.INSP_ITEM_NAME END AS INSPECTION_ITEM_NAME, " +
							" B.DAT_COL_TYPE AS DC_TYPE, " +
							" B.SAMPLE_RULE_TYPE AS SEVERITY, " +
							" CASE WHEN A.SAMPLE_NO <> 0 THEN A.SAMPLE_NO ELSE NULL END AS SAMPLE_NO, " +
							" CASE WHEN J.SERIAL_NO <> ? THEN J.SERIAL_NO ELSE NULL END AS SERIAL_NO, " +
							" CASE WHEN J.LOT_NO <> ? THEN J.LOT_NO ELSE NULL END AS LOT_NO, " +
							" CASE WHEN A.OCCURANCE_NO <> 0 THEN A.OCCURANCE_NO ELSE NULL END AS OCCURRENCE, " +
							" CASE WHEN CU.COMP_SAMPLE_NO <> 0 THEN CU.COMP_SAMPLE_NO  ELSE NULL END AS COMPONENT_SAMPLE_NO, " +
							" CU.COMP_SERIAL_NO AS COMPONENT_SERIAL_NO, " +
							" CU.COMP_LOT_NO AS COMPONENT_LOT_NO, " +
							" CASE WHEN A.COMP_OCCURANCE_NO <> 0 THEN A.COMP_OCCURANCE_NO ELSE NULL END AS COMPONENT_OCCURRENCE, " +
							" CASE WHEN U.FORMAT = ? AND B.STATUS = ? THEN ?" +
							"            WHEN U.FORMAT = ? THEN" +
							"                 CASE WHEN A.CDC_TEXT_VALUE IS NULL THEN" +
							"                      CASE WHEN A.STATUS = ? THEN ?" +
							"                       WHEN A.STATUS = ? THEN ?" +
							"                    WHEN A.STATUS = ? THEN ?" +
							"                    ELSE SFMFG.SFDB_SUBSTR(A.CDC_TEXT_VALUE,1,4000) END" +
							"                    ELSE SFMFG.SFDB_SUBSTR(A.CDC_TEXT_VALUE,1,4000)    END" +
							"            WHEN (U.FORMAT = ? OR U.FORMAT = ?) THEN" +
							"                 CASE WHEN B.STATUS = ? THEN ?" +
							"                  WHEN A.STATUS = ? THEN ?" +
							"                   WHEN A.STATUS = ? THEN ?" +
							"                   ELSE NULL END" +
							"            WHEN U.FORMAT <> ? AND B.STATUS = ? THEN ?" +
							"            WHEN U.FORMAT <> ? THEN A.CDC_VALUE ELSE NULL END AS VALUE, " +
							// Accept Reject column
							" CASE WHEN U.FORMAT = ? AND B.STATUS = ? THEN ? WHEN U.FORMAT = ? THEN A.CDC_VALUE ELSE NULL END AS ACCEPT_REJECT, " +
							" A.ACTUAL_INSP_METHOD AS ACTUAL_INSPECTION_METHOD, " +
							" CASE WHEN U.FORMAT IN (?, ?) THEN A.CDC_VALUE ELSE NULL END AS FILE_NAME, " +
							" B.CERT AS CERTIFICATION, " +
							" B.SKILL_CATEGORY AS SKILL_CATEGORY, " +
							" A.CERT_STAMP_NO AS CERT_STAMP_NO, " +
							" A.NOTES AS COMMENTS, " +
							" I.TOOL_NO AS TOOL_NO, " +
							" I.TOOL_CHG AS TOOL_REV, " +
							" P.TOOL_TAG AS TOOL_SERIAL_NO, " +
							" P.TOOL_CAL_DATE AS TOOL_EXP_DATE, " +
							" A.LAST_ACTION AS ACTION, " +
							" A.UPDT_USERID AS UPDATE_USER_ID, " +
							" A.TIME_STAMP AS UPDATE_TIME_STAMP, " +
							" U.FORMAT AS FORMAT, " +
							" A.HIST_TIME_STAMP, " +
							"   NULL AS SECURITY_GROUP " +
							" FROM" +
							"          SFSQA_INSP_ORDER_INSP_STEPS C," +
							"       SFSQA_INSP_STEP_DEF D," +
							"          SFSQA_INSP_ORDER_ISII_DC_HIST A" +
							"          RIGHT OUTER JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS B" +
							"            ON A.INSP_ORDER_ID = B.INSP_ORDER_ID AND" +
							"              A.INSP_STEP_ID = B.INSP_STEP_ID AND" +
							"              A.ITEM_ID = B.ITEM_ID AND" +
							"               A.INSP_ITEM_ID = B.INSP_ITEM_ID AND" +
							"               A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT" +
							"          LEFT OUTER JOIN SFQA_DISC_ITEM F" +
							"          ON B.INSP_ORDER_ID = F.INSP_ORDER_ID AND" +
							"                B.ITEM_ID = F.ITEM_ID AND" +
							"                B.INSP_STEP_ID = F.INSP_STEP_ID AND" +
							"                B.INSP_ITEM_ID = F.INSP_ITEM_ID AND" +
							"              B.INSP_ITEM_COUNT = F.INSP_ITEM_COUNT" +
							"           LEFT OUTER JOIN SFSQA_INSP_ORDER_ISII_TOOLS I" +
							"           ON B.INSP_ORDER_ID = I.INSP_ORDER_ID AND" +
							"                B.ITEM_ID = I.ITEM_ID AND" +
							"                B.INSP_STEP_ID = I.INSP_STEP_ID AND" +
							"              B.INSP_ITEM_ID = I.INSP_ITEM_ID AND" +
							"               B.INSP_ITEM_COUNT = I.INSP_ITEM_COUNT" +
							"           LEFT OUTER JOIN SFSQA_INSP_ORDER_ISII_TOOL_DCS P" +
							"             ON I.INSP_ORDER_ID= P.INSP_ORDER_ID  AND" +
							"                            I.INSP_STEP_ID = P.INSP_STEP_ID AND" +
							"                            I.ITEM_ID = P.ITEM_ID AND" +
							"                            I.INSP_ITEM_ID = P.INSP_ITEM_ID AND" +
							"                          I.INSP_ITEM_COUNT = P.INSP_ITEM_COUNT AND" +
							"                            I.TOOL_NO = P.TOOL_NO AND" +
							"                             I.TOOL_CHG = P.TOOL_CHG" +
							"           LEFT OUTER JOIN SFSQA_INSP_ORDER_UNITS J" +
							"          ON A.INSP_ORDER_ID = J.INSP_ORDER_ID AND" +
							"               A.ITEM_ID = J.ITEM_ID AND" +
							"               A.UNIT_ID = J.UNIT_ID" +
							"           LEFT OUTER JOIN SFSQA_INSP_ORDER_COMP_UNITS CU" +
							"           ON A.INSP_ORDER_ID = CU.INSP_ORDER_ID AND" +
							"              A.ITEM_ID = CU.ITEM_ID AND" +
							"               A.UNIT_ID = CU.UNIT_ID AND" +
							"                A.COMP_UNIT_ID = CU.COMP_UNIT_ID" +
							"           LEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF N" +
							"            ON B.INSP_ITEM_NAME_ID = N.INSP_ITEM_NAME_ID" +
							"           LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M" +
							"             ON B.COMP_ITEM_ID = M.ITEM_ID," +
							"              SFFND_UOM_DEF U" +
							"     WHERE" +
							"         A.INSP_ORDER_ID = ? AND" +
							"       A.INSP_STEP_ID = ? AND" +
							"       A.INSP_ITEM_ID = ? AND" +
							"       A.ITEM_ID = ? AND" +
							"       A.INSP_ITEM_COUNT = ? AND" +
							"       B.INSP_ORDER_ID = C.INSP_ORDER_ID AND" +
							"         B.INSP_STEP_ID = C.INSP_STEP_ID AND" +
							"         B.INSP_STEP_ID = D.INSP_STEP_ID AND" +
							"         U.UOM = B.UOM AND" +
							// end checklist and hold checklist items are not shown
							"         (C.CHECKLIST_FLAG = ? OR (C.CHECKLIST_FLAG = ? AND B.CHECKLIST_ITEM_NAME NOT IN ( ?, ? ))) AND" +
							// random steps of the order that are still pending or excluded are not shown
							"         C.INSP_STEP_ID NOT IN (" +
							"                      SELECT    S.INSP_STEP_ID" +
							"                        FROM" +
							"                            SFSQA_INSP_ORDER_DESC IO," +
							"                           SFSQA_INSP_ORDER_INSP_STEPS S" +
							"                        WHERE" +
							"                           IO.INSP_ORDER_ID = ?" +
							"                          AND IO.INSP_ORDER_ID = S.INSP_ORDER_ID" +
							"                           AND IO.INSP_ORDER_TYPE IN ( ? , ?)" +
							"                          AND S.APPLY_RANDOM_FLAG = ?" +
							"                           AND S.STATUS IN (? , ?)" +
							"                           AND EXISTS (SELECT ? FROM SFSQA_ITEM_OWNER O WHERE O.ITEM_ID = IO.ITEM_ID" +
							"                                                       AND O.OWNER_CODE = IO.RESP_LOCATION_ID AND O.ITEM_OWNER_STATUS IN ( ? , ? , ? ))) ) Z ";

		// Values follow the marker order. First comes Y for the name choice, then N/A twice so
		// that serial and lot numbers equal to N/A show as NULL, like zero sample, occurrence and
		// component numbers.
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter("Y");
		parameters.addParameter("N/A");
		parameters.addParameter("N/A");
		// Text Col type
		parameters.addParameter("Text");
		// Text branch as in the order result list: an excluded item gives EXC. With no stored
		// text, EXCLUDE gives N/A, SKIPPED gives Skip and FORCE CLOSE gives FC; otherwise the
		// first 4000 characters are shown.
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		parameters.addParameter("Text");
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("N/A");
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("Skip");
		parameters.addParameter(StringUtils.upperCase("Force Close"));
		parameters.addParameter("FC");
		// Attachment col type
		parameters.addParameter("File");
		parameters.addParameter("Template File");
		// Attachment formats give EXC for excluded items, Skip or FC for skipped or force-closed
		// data rows, and NULL otherwise. FILE_NAME here is the raw CDC_VALUE, not a name looked up
		// in SFCORE_MM_OBJECT.
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("Skip");
		parameters.addParameter(StringUtils.upperCase("Force Close"));
		parameters.addParameter("FC");
		
		// Closes VALUE: formats other than Accept/Reject give EXC when excluded or else their raw
		// value. Accept/Reject values appear only in ACCEPT_REJECT, bound next.
		parameters.addParameter("Accept/Reject");
		
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		
		parameters.addParameter("Accept/Reject");
		
		// Accept Reject DCType
		parameters.addParameter("Accept/Reject");
		
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXC");
		
		parameters.addParameter("Accept/Reject");
		//File or Template File
		parameters.addParameter("File");
		parameters.addParameter("Template File");
	
		// Keys are bound in the SQL's order, with the inspection item id before the item id,
		// unlike the other single-item methods of this class.
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionSteprId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemCount);
		
		// to check for end checklist and hold checklist
		parameters.addParameter("N");
		parameters.addParameter("Y");
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter("HOLD CHECKLIST");
		
		// random steps
		parameters.addParameter(inspectionOrderId);
		// Same random-step exclusion as the order result list, using this order id.
		parameters.addParameter("NORMAL");
		parameters.addParameter("REPLACEMENT");
		parameters.addParameter("Y");
		parameters.addParameter("PENDING");
		parameters.addParameter("EXCLUDED - RANDOM");
		parameters.addParameter("X");
		parameters.addParameter("APPROVED");
		parameters.addParameter("QUALIFIED");
		parameters.addParameter("RECERTIFIED");
		
			// The caller's filter is added after Z is closed, so it may use Z's columns. Its
			// values are appended after every fixed value, matching its place at the end of the
			// text.
			if (StringUtils.isNotEmpty(whereClause)) 
			{
	  			selectSql = selectSql + " WHERE " + whereClause ; //Where clause contains the filter condition as well.
			} 
			// latest history first
			selectSql = selectSql + " ORDER BY Z.HIST_TIME_STAMP DESC , Z.UPDATE_TIME_STAMP DESC ";
		// HIST_TIME_STAMP is selected inside Z though not in the outer list, which still allows
		// sorting by it, newest history first.
		addParameters(parameters, whereParameters);
		return queryForList(selectSql,parameters);
	}
	
	/**
	 * Delegates all row logic to the table-valued function SFMFG.SFSQA_INSP_ORD_RESULT_TAB_GET.
	 * The outer SELECT only names the columns it reads, so each listed name must exist in the
	 * function's output. The schema is written as SFMFG instead of coming from getSchemaPrefix().
	 */
	@Override
	public List selectInspOrderResultsTabList(String inspectionOrderId, String userSessionId, String clientType)
	{
		StringBuffer selectSql = new StringBuffer();
		
		// select from the result tab function with the bound values
		selectSql.append(" SELECT STEP_NO,     ")
				 .append(" STATUS,                ")
				 .append(" ALLOW_OVERRIDE_FLAG,   ")
				 .append(" CHECKLIST_FLAG,        ")
				 .append(" SLOT_ID,               ")
				 .append(" UNIT_ID,               ")
				 .append(" SAMPLE_RULE_TYPE,      ")
				 .append(" INSP_ORDER_ID,         ")
				 .append(" ITEM_ID,               ")
				 .append(" INSP_STEP_ID,          ")
				 .append(" INSP_ITEM_ID,          ")
				 .append(" PERFERRED_INSP_METHOD, ")
				 .append(" INSP_ITEM_STATUS,      ")
				 .append(" UPPER_LIMIT,           ")
				 .append(" LOWER_LIMIT,           ")
				 .append(" TARGET_VALUE,          ")
				 .append(" CERT,                  ")
				 .append(" CERT_STAMP_NO,         ")
				 .append(" INSP_STEP_NAME,        ")
				 .append(" VERIF_STEP_NAME,       ")
				 .append(" INSP_ITEM_NAME,        ")
				 .append(" VERIF_ITEM_NAME,       ")
				 .append(" INSP_ITEM_SEQ_NO,      ")
				 .append(" SAMPLE_NO,             ")
				 .append(" SERIAL_NO,             ")
				 .append(" OCCURANCE_NO,          ")
				 .append(" COMP_SAMPLE_NO,        ")
				 .append(" COMP_SERIAL_NO,        ")
				 .append(" COMP_LOT_NO,           ")
				 .append(" COMP_OCCURANCE_NO,     ")
				 .append(" CDC_VALUE_ATTACHMENT,  ")
				 .append(" CDC_VALUE,             ")
				 .append(" ACCEPTORREJECT,        ")
				 .append(" FILE1,                 ")
				 .append(" CDC_TEXT_VALUE,        ")
				 .append(" FILE_NAME,             ")
				 .append(" HOLD_EXISTS,           ")
				 .append(" NOTES,                 ")
				 .append(" DISC_ID,               ")
				 .append(" DISC_LINE_NO,          ")
				 .append(" TOOL_NO,               ")
				 .append(" TOOL_CHG,              ")
				 .append(" TOOL_TAG,              ")
				 .append(" TOOL_CAL_DATE,         ")
				 .append(" INSP_ITEM_COUNT,       ")
				 .append(" UPDT_USERID,           ")
				 .append(" TIME_STAMP,            ")
				 .append(" FORMAT,                ")
				 .append(" COMP_PART_NO,          ")
				 .append(" COMP_PART_CHG,         ")
				 .append(" LAST_ACTION,           ")
				 .append(" SECURITY_GROUP,        ")
				 .append(" ACTUAL_INSP_METHOD,    ")
				 .append(" DAT_COL_TYPE,          ")
				 .append(" SKILL_CATEGORY,        ")
				 .append(" SERIAL_STATUS,         ")
				 .append(" MAX_ITERATION          ")
				 .append(" FROM SFMFG.SFSQA_INSP_ORD_RESULT_TAB_GET( ?, ?, ?) ");
		
		// Bound values match the three function arguments in order: order id, user session id,
		// client type.
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(userSessionId);
		parameters.addParameter(clientType);
		return queryForList(selectSql.toString(), parameters);	
	}
	
	/**
	 * To fetch inspection order details required for AUDIT DOWNLOAD to MS Excel
	 * @param inspectionOrderId
	 * 		Inspection order ID
	 * @param inspStepId
	 * 		Inspection step ID
	 * @return
	 * 		List of Inspection order audit detail
	 */
	@Override
	public List selectAuditOrderDetails(String inspectionOrderId, String inspStepId) {

		// Statuses and formats are written into this SQL as literals, so only the order and step
		// ids are bound. For one step it lists each item iteration. An EXCLUDE item shows EXC,
		// Text shows its text or N/A, Skip or FC, and file formats show the part of
		// OBJECT_REFERENCE after the located backslash. Every other format, Accept/Reject
		// included, shows the raw value.
		String selectSql = " SELECT  B.CHECKLIST_ITEM_NAME AS VERIF_ITEM_NAME,B.STATUS," +
			"       CASE WHEN U.FORMAT = 'Text' AND B.STATUS = 'EXCLUDE' THEN 'EXC'" +
			"            WHEN U.FORMAT = 'Text' THEN" +
			"                  CASE WHEN A.CDC_TEXT_VALUE IS NULL THEN" +
			"                 CASE WHEN A.STATUS = 'EXCLUDE' THEN 'N/A'" +
			"                       WHEN A.STATUS = 'SKIPPED' THEN 'Skip'" +
			"                       WHEN A.STATUS = 'FORCE CLOSE' THEN 'FC'" +
			"                     ELSE SFMFG.SFDB_SUBSTR(A.CDC_TEXT_VALUE,1,4000)" +
			"               END" +
			"                ELSE SFMFG.SFDB_SUBSTR(A.CDC_TEXT_VALUE,1,4000)" +
			"                  END" +
			// File data collection types show the file name
			"                 WHEN U.FORMAT = 'File' OR U.FORMAT = 'Template File' THEN" +
			"                CASE WHEN B.STATUS = 'EXCLUDE' THEN 'EXC'" +
			"                      WHEN A.STATUS = 'SKIPPED' THEN 'Skip'" +
			"                         WHEN A.STATUS = 'FORCE CLOSE' THEN 'FC'" +
			"               ELSE (SELECT SUBSTRING(E.OBJECT_REFERENCE,SFMFG.SFDB_INSTR_VARCHAR(E.OBJECT_REFERENCE, '\\', -1, 1)+1,LEN(E.OBJECT_REFERENCE)) FROM SFCORE_MM_OBJECT E WHERE A.CDC_VALUE = E.OBJECT_ID) END" +
			"        WHEN U.FORMAT <> 'Accept/Reject' AND B.STATUS = 'EXCLUDE' THEN 'EXC'" +
			"               WHEN U.FORMAT <> 'Accept/Reject' THEN  A.CDC_VALUE" +
			"              WHEN U.FORMAT = 'Accept/Reject' AND B.STATUS = 'EXCLUDE' THEN 'EXC'" +
			"      WHEN U.FORMAT = 'Accept/Reject' THEN  A.CDC_VALUE" +
			"        ELSE NULL" +
			"           END AS CDC_VALUE," +
			// excluded status for the Accept/Reject data collection type
			"                CASE WHEN U.FORMAT = 'Accept/Reject' AND B.STATUS = 'EXCLUDE' THEN 'EXC'" +
			"              WHEN U.FORMAT = 'Accept/Reject' THEN A.CDC_VALUE" +
			"                                   ELSE NULL END AS acceptorreject," +
			"               CASE WHEN U.FORMAT = 'File' THEN (SELECT OBJECT_REFERENCE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = A.CDC_VALUE ) END AS FILE1," +
			"    (SELECT SUBSTRING(E.OBJECT_REFERENCE,SFMFG.SFDB_INSTR_VARCHAR(E.OBJECT_REFERENCE, '\\', -1, 1)+1,LEN(E.OBJECT_REFERENCE)) FROM SFCORE_MM_OBJECT E WHERE A.CDC_VALUE = E.OBJECT_ID) AS FILE_NAME," +
			"          A.NOTES, B.INSP_ITEM_COUNT, U.FORMAT," +
			"          COALESCE((SELECT FULL_NAME FROM SFFND_USER WHERE USERID = A.UPDT_USERID), A.UPDT_USERID) AS UPDT_USERID, A.UPDT_USERID AS USERID," +
			"          A.TIME_STAMP,NULL AS SECURITY_GROUP,D.STEP_TYPE" +
			"  FROM SFSQA_INSP_ORDER_ISII_DC_DATA A RIGHT OUTER JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS B ON A.INSP_ORDER_ID  = B.INSP_ORDER_ID" +
			"         AND    A.INSP_STEP_ID  = B.INSP_STEP_ID" +
			"         AND    A.ITEM_ID  = B.ITEM_ID" +
			"         AND    A.INSP_ITEM_ID  = B.INSP_ITEM_ID" +
			"         AND    A.INSP_ITEM_COUNT  = B.INSP_ITEM_COUNT," +
			"     SFSQA_INSP_ORDER_INSP_STEPS C," +
			"     SFSQA_INSP_STEP_DEF D," +
			"           SFFND_UOM_DEF U" +
			"  WHERE B.INSP_ORDER_ID = ? AND" +
			"        B.INSP_STEP_ID = ? AND" +
			"      B.INSP_ORDER_ID = C.INSP_ORDER_ID AND" +
			"      B.INSP_STEP_ID = C.INSP_STEP_ID AND" +
			"      B.INSP_STEP_ID = D.INSP_STEP_ID AND" +
			"      B.CHECKLIST_ITEM_NAME NOT IN ('END CHECKLIST', 'HOLD CHECKLIST') AND" +
			"            U.UOM = B.UOM" +
			"   ORDER BY C.STEP_NO," +
			"                   B.INSP_ITEM_SEQ_NO," +
			"                   B.SKILL_CATEGORY," +
			"        B.CHECKLIST_ITEM_NAME," +
			"         B.INSP_ITEM_COUNT ";
		
		// UPDT_USERID carries SFFND_USER.FULL_NAME when a user row exists and falls back to the
		// raw id through COALESCE. The raw id is also returned as USERID.
		ParameterHolder parameters = new ParameterHolder();
		
		//Where clause parameters
		parameters.addParameter(inspectionOrderId);
		// END CHECKLIST and HOLD CHECKLIST rows are dropped whatever the step's checklist flag,
		// and so are rows with a NULL CHECKLIST_ITEM_NAME, since NOT IN is not true for NULL. Rows
		// sort by step number, sequence, skill, checklist name and iteration.
		parameters.addParameter(inspStepId);
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Reads one step's item grid for a sequence number from the table-valued function
	 * SFSQA_INSP_ITEM_DC_INFO_GRID, called without a schema prefix. The SELECT names the columns
	 * it reads, so each must exist in the function's output. They include the item fields listed
	 * by selectInspectionStepInspectionItems plus order fields, ACCEPT, REJECT and CDC_VALUE.
	 */
	@Override
	public List selectInspOrderDataColDetails(String inspectionOrderId, String inspStepId, Number inspItemSeqNo) {
		
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("  SELECT                             ").
		  append("   INSP_ORDER_ID                     ").
		  append("  , INSP_STEP_ID                     ").
		  append("  , ITEM_ID                          ").
		  append("  , INSP_ITEM_ID                     ").
		  append("  , INSP_ITEM_COUNT                  ").
		  append("  , INSP_ITEM_NAME                   ").
		  append("  , SAMPLE_SIZE                      ").
		  append("  , SAMPLE_TAKEN                     ").
		  append("  , TOOL_STATUS                      ").
		  append("  , TOOL_DC_REQD                     ").
		  append("  , CERT                             ").
		  append("  , INSPECTION_METHOD                ").
		  append("  , FORMAT                           ").
		  append("  , STEP_NO                          ").
		  append("  , INSP_STEP_STATUS                 ").
		  append("  , INSP_ITEM_STATUS                 ").
		  append("  , LOWER_LIMIT                      ").
		  append("  , TARGET_VALUE                     ").
		  append("  , UPPER_LIMIT                      ").
		  append("  , UOM                              ").
		  append("  , AQL                              ").
		  append("  , NUMBER_UNITS                     ").
		  append("  , NONCONFORMING_QTY                ").
		  append("  , INSP_ITEM_DESC                   ").
		  append("  , FAI_INSPECTION_FLAG              ").
		  append("  , VALIDATE_RESULT_FLAG             ").
		  append("  , CDC_REQUIRED_FLAG                ").
		  append("  , FLIGHT_SAFETY_FLAG               ").
		  append("  , INSP_ITEM_SEQ_NO                 ").
		  append("  , RESULT_ID                        ").
		  append("  , SAMPLE_RULE_ID                   ").
		  append("  , ORIGINAL_INSP_ITEM_ID            ").
		  append("  , CLASS                            ").
		  append("  , NOTES                            ").
		  append("  , MAST_SUB_FLAG                    ").
		  append("  , INSP_ITEM_GROUPING               ").
		  append("  , UPDT_USERID                      ").
		  append("  , TIME_STAMP                       ").
		  append("  , LAST_ACTION                      ").
		  append("  , FREQUENCY                        ").
		  append("  , TRUE_SKIP_TO_INSP_ITEM_ID        ").
		  append("  , FALSE_SKIP_TO_INSP_ITEM_ID       ").
		  append("  , OBS_DATE                         ").
		  append("  , SKIPABLE_STATUS                  ").
		  append("  , CREPEAT_STATUS                   ").
		  append("  , EXE_ORDER                        ").
		  append("  , HOLD_FLAG                        ").
		  append("  , ENFORCE_INSP_ITEM_SEQENCE_FLAG   ").
		  append("  , SLIDE_ID                         ").
		  append("  , IMAGE                            ").
		  append("  , SAMPLE_RULE_TYPE                 ").
		  append("  , OBJECT_ID                        ").
		  append("  , SECURITY_GROUP                   ").
		  append("  , IS_ALTERNATE_ASSIGNED            ").
		  append("  , COMP_PART_NO                     ").
		  append("  , COMP_PART_CHG                    ").
		  append("  , ALT_OF_INSP_ITEM_ID              ").
		  append("  , TEMPLATE_FILE_ID                 ").
		  append("  , CHECKLIST_FLAG                   ").
		  append("  , INSP_ORDER_STATUS                ").
		  append("  , OWNER_CODE                       ").
		  append("  , INSP_ORDER_CATEGORY              ").
		  append("  , INSP_ORDER_TYPE                  ").
		  append("  , ACCEPT          ").
		  append("  , REJECT          ").
		  append("  , CDC_VALUE ").
		  append("  , VERIFICATION_ITEM_NAME ").
		  append("  FROM ").
		  append("  SFSQA_INSP_ITEM_DC_INFO_GRID(? ,? ,? ) ");

		// Bound in function argument order: order id, step id, sequence number.
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspStepId);
		parameters.addParameter(inspItemSeqNo);
		
		return queryForList(selectSql.toString(), parameters);

	}
	
}
