/*
 * Builds SQL Server query text for the unit work history report and runs it through the inherited
 * queryForList, which returns each row as a map. One query lists the data collection values of an
 * order operation step, each with a pass/fail label, the updating user and a time stamp, and
 * follows each current value with its history of changed values. The other query lists the
 * operation text types of a step and keeps or drops header text depending on the calling section.
 * In both methods, parameters go into a ParameterHolder in exactly the order of the ? placeholders
 * in the text, so any edit to the SQL needs a matching edit to the parameter list.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

/**
 * Implementation of the unit work history class.
 */
public class MSSqlUnitWorkHistoryDaoImpl extends UnitWorkHistoryDaoImpl {

	/**
	 * See superclass for method definition.
	 * 
	 * @see com.alvotor.solumina.sfwid.dao.impl.UnitWorkHistoryDaoImpl#selectReportDCDataCollectionInfo
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List<Map> selectReportDCDataCollectionInfo(String orderId, Number operKey, Number stepKey, String refId, 
			String serialId, String lotId) {

		// The outer select reads derived table X, a UNION ALL of two branches: current values from
		// SFWID_OPER_DAT_COL left joined to the serial values and to SFCORE_MM_OBJECT, and earlier
		// values from SFWID_SERIAL_OPER_DAT_COL_HIST titled 'History'. Rows sort by
		// DISPLAY_LINE_NO, then current rows (1) before history rows (2), then time stamp. In both
		// branches, DCVALUE for a File or Template File unit shows the object reference from one
		// character past the backslash position that SFDB_INSTR_VARCHAR returns. For a DateTime
		// unit it is parsed with style 101 and re-rendered with style 22 in up to 20 characters.
		StringBuilder select = new StringBuilder();
		// PASS_FAIL is 'Fail' whenever SFWID_IS_DC_OUTSIDE_LIMITS returns anything but 'N', null
		// included. On 'N' it is 'Skipped' for 'N/A' on an optional item, 'Open' for a missing
		// value on a line whose DISPLAY_LINE_NO is above zero, and 'Pass' for a present value with
		// a date or numeric style format and at least one limit, for a selectable standard type,
		// or for a present Accept/Reject value. Otherwise it is empty. Each ISNULL((SELECT 'TRUE'
		// ... WHERE EXISTS ...), '') = 'TRUE' test holds only when a matching type and unit row
		// exists, because the scalar subquery is null otherwise.
		select.append(" SELECT DAT_COL_TITLE, ")
		.append("        DAT_COL_UOM, ")
		.append("        LOWER_LIMIT, ")
		.append("        TARGET_VALUE, ")
		.append("        UPPER_LIMIT, ")
		.append("        DCVALUE, ")
		.append("        (CASE SFMFG.SFWID_IS_DC_OUTSIDE_LIMITS(LOWER_LIMIT, ")
		.append("                                          UPPER_LIMIT, ")
		.append("                                          DCVALUE, ")
		.append("                                          STD_DATCOL_ID, ")
		.append("                                          DAT_COL_UOM) ")
		.append("          WHEN 'N' THEN ")
		.append("           (CASE ")
		.append("             WHEN (DCVALUE = 'N/A' AND OPTIONAL_FLAG = 'Y') THEN ")
		.append("              'Skipped' ")
		.append("             WHEN (DISPLAY_LINE_NO > 0 AND DCVALUE IS NULL) THEN ")
		.append("              'Open' ")
		.append("             WHEN ((DCVALUE IS NOT NULL and ")
		.append("                  (ISNULL((SELECT 'TRUE' ")
		.append("                              FROM DUAL ")
		.append("                             WHERE EXISTS ")
		.append("                             (SELECT 'X' ")
		.append("                                      FROM SFFND_STD_DATCOL_TYPE_DEF S, ")
		.append("                                           SFFND_UOM_DEF             U ")
		.append("                                     WHERE S.UOM = U.UOM ")
		.append("                                       AND S.STD_DATCOL_ID = X.STD_DATCOL_ID ")
		.append("                                       AND U.FORMAT IN ('Date', ")
		.append("                                                        'Day', ")
		.append("                                                        'Integer', ")
		.append("                                                        'Numeric', ")
		.append("                                                        'DateTime', ")
		.append("                                                        'Month'))), ")
		.append("                            '') = 'TRUE') AND ")
		.append("                  (LOWER_LIMIT IS NOT NULL OR UPPER_LIMIT IS NOT NULL)) OR ")
		.append("                  ((SELECT ISNULL(SELECTABLE_DC_FLAG, 'N') ")
		.append("                       FROM SFFND_STD_DATCOL_TYPE_DEF ")
		.append("                      WHERE STD_DATCOL_ID = X.STD_DATCOL_ID) = 'Y') OR ")
		.append("                  (DCVALUE IS NOT NULL and ") 
		.append("                  (ISNULL((SELECT 'TRUE' ")
		.append("                              FROM DUAL ")
		.append("                             WHERE EXISTS ")
		.append("                             (SELECT 'X' ")
		.append("                                      FROM SFFND_STD_DATCOL_TYPE_DEF S, ")
		.append("                                           SFFND_UOM_DEF             U ")
		.append("                                     WHERE S.UOM = U.UOM ")
		.append("                                       AND S.STD_DATCOL_ID = X.STD_DATCOL_ID ")
		.append("                                       AND U.FORMAT IN ('Accept/Reject'))), ")
		.append("                            '') = 'TRUE'))) THEN ")
		.append("              'Pass' ")
		.append("             ELSE ")
		.append("              '' ")
		.append("           END) ")
		.append("          ELSE ")
		.append("           'Fail' ")
		.append("        END) AS PASS_FAIL, /*PASS_FAIL,*/ ")
		.append("        (CASE ")
		.append("          WHEN DAT_COL_STATUS <> 'PENDING' THEN ")
		.append("           COALESCE((SELECT FULL_NAME FROM SFFND_USER WHERE USERID = Y.USERID), ")
		.append("                    Y.USERID) ")
		.append("          ELSE ")
		.append("           '' ")
		.append("        END) AS UPDT_USERID, ")
		.append("        (CASE ")
		.append("          WHEN DAT_COL_STATUS <> 'PENDING' THEN ")
		.append("           X.TIME_STAMP ")
		.append("          ELSE ")
		.append("          NULL ")
		.append("        END) AS TIME_STAMP, ")
		.append("        NULL AS SECURITY_GROUP ")
		.append("   FROM (SELECT A.DAT_COL_TITLE, ")
		.append("                A.DAT_COL_UOM, ")
		.append("                A.LOWER_LIMIT, ")
		.append("                A.TARGET_VALUE, ")
		.append("                A.UPPER_LIMIT, ")
		.append("                (CASE ")
		.append("                  WHEN ISNULL((SELECT 'TRUE' ")
		.append("                                FROM DUAL ")
		.append("                               WHERE EXISTS ")
		.append("                               (SELECT 'X' ")
		.append("                                        FROM SFFND_STD_DATCOL_TYPE_DEF S, ")
		.append("                                             SFFND_UOM_DEF             U ")
		.append("                                       WHERE S.UOM = U.UOM ")
		.append("                                         AND S.STD_DATCOL_ID = A.STD_DATCOL_ID ")
		.append("                                         AND ( U.FORMAT = 'File' OR U.FORMAT = 'Template File'))), ")
		.append("                              '') = 'TRUE' THEN ")
		.append("                   (select SFMFG.SFDB_SUBSTR_VARCHAR(C.OBJECT_REFERENCE, ")
		.append("                                                     SFMFG.SFDB_INSTR_VARCHAR(C.OBJECT_REFERENCE, ")
		.append("                                                                              '\\', ")
		.append("                                                                              -1, ")
		.append("                                                                              1) + 1, ")
		.append("                                                     SFMFG.SFDB_LENGTH_VARCHAR(C.OBJECT_REFERENCE)) ")
		.append("                      FROM DUAL) ")
		.append("                  ELSE (CASE ")
		.append("                      WHEN ISNULL((SELECT 'TRUE' ")
		.append("                                FROM DUAL ")
		.append("                               WHERE EXISTS ")
		.append("                               (SELECT 'X' ")
		.append("                                        FROM SFFND_STD_DATCOL_TYPE_DEF S, ")
		.append("                                             SFFND_UOM_DEF             U ")
		.append("                                       WHERE S.UOM = U.UOM ")
		.append("                                         AND S.STD_DATCOL_ID = A.STD_DATCOL_ID ")
		.append("                                         AND U.FORMAT = 'DateTime')), ")
		.append("                              '') = 'TRUE' THEN CONVERT(VARCHAR(20),CONVERT(DATETIME, B.DCVALUE, 101),22) ")
		.append("                            ELSE ")
		.append("                                 B.DCVALUE ")
		.append("                               END) ")
		.append("                               END) AS DCVALUE, ")
		.append("                OPTIONAL_FLAG, ")
		.append("                A.STD_DATCOL_ID, ")
		.append("                B.DAT_COL_STATUS, ")
		.append("                B.UPDT_USERID, ")
		.append("                B.TIME_STAMP, ")
		.append("                DISPLAY_LINE_NO ")
		.append("           FROM SFWID_OPER_DAT_COL A ")
		.append("           LEFT OUTER JOIN SFWID_SERIAL_OPER_DAT_COL B ")
		.append("             ON A.ORDER_ID = B.ORDER_ID ")
		.append("            AND A.OPER_KEY = B.OPER_KEY ")
		.append("            AND A.STEP_KEY = B.STEP_KEY ")
		.append("            AND A.DAT_COL_ID = B.DAT_COL_ID ")
		.append("           LEFT OUTER JOIN SFCORE_MM_OBJECT C ")
		.append("             ON B.DCVALUE = C.OBJECT_ID ")
		.append("          where A.ORDER_ID = ? ")
		.append("            AND A.OPER_KEY = ? ")
		.append("            AND A.STEP_KEY = ? ")
		.append("            AND A.REF_ID = ? ")
		.append("            AND ((B.LOT_ID = ? AND B.SERIAL_ID = ? ) OR ")
		.append("                (B.LOT_ID IS NULL AND B.SERIAL_ID IS NULL)) ").append("         UNION ALL ")
		.append("         SELECT 'History' AS DAT_COL_TITLE, ")
		.append("                DAT_COL_UOM, ")
		.append("                LOWER_LIMIT, ")
		.append("                TARGET_VALUE, ")
		.append("                UPPER_LIMIT, ")
		.append("                (CASE ")
		.append("                  WHEN ISNULL((SELECT 'TRUE' ")
		.append("                                FROM DUAL ")
		.append("                               WHERE EXISTS ")
		.append("                               (SELECT 'X' ")
		.append("                                        FROM SFFND_STD_DATCOL_TYPE_DEF S, ")
		.append("                                             SFFND_UOM_DEF             U ")
		.append("                                       WHERE S.UOM = U.UOM ")
		.append("                                         AND S.STD_DATCOL_ID = A.STD_DATCOL_ID ")
		.append("                                         AND ( U.FORMAT = 'File' OR U.FORMAT = 'Template File'))), ")
		.append("                              '') = 'TRUE' THEN ")
		.append("                   (select SFMFG.SFDB_SUBSTR_VARCHAR(E.OBJECT_REFERENCE, ")
		.append("                                                     SFMFG.SFDB_INSTR_VARCHAR(E.OBJECT_REFERENCE, ")
		.append("                                                                              '\\', ")
		.append("                                                                              -1, ")
		.append("                                                                              1) + 1, ")
		.append("                                                     SFMFG.SFDB_LENGTH_VARCHAR(E.OBJECT_REFERENCE)) ")
		.append("                      FROM DUAL) ")
		.append("                  ELSE(CASE ")
		.append("                      WHEN ISNULL((SELECT 'TRUE' ")
		.append("                                FROM DUAL ")
		.append("                               WHERE EXISTS ")
		.append("                               (SELECT 'X' ")
		.append("                                        FROM SFFND_STD_DATCOL_TYPE_DEF S, ")
		.append("                                             SFFND_UOM_DEF             U ")
		.append("                                       WHERE S.UOM = U.UOM ")
		.append("                                         AND S.STD_DATCOL_ID = A.STD_DATCOL_ID ")
		.append("                                         AND U.FORMAT = 'DateTime')), ")
		.append("                              '') = 'TRUE' THEN CONVERT(VARCHAR(20),CONVERT(DATETIME, C.DCVALUE, 101),22) ")
		.append("                            ELSE ")
		.append("                                 C.DCVALUE ")
		.append("                               END) ")
		.append("                               END) AS DCVALUE, ")
		.append("                OPTIONAL_FLAG, ")
		.append("                A.STD_DATCOL_ID, ")
		.append("                B.DAT_COL_STATUS, ")
		.append("                C.UPDT_USERID, ")
		.append("                C.TIME_STAMP, ")
		.append("                DISPLAY_LINE_NO ")
		.append("           FROM SFWID_OPER_DAT_COL A ")
		.append("           LEFT OUTER JOIN SFWID_SERIAL_OPER_DAT_COL B ")
		.append("             ON A.ORDER_ID = B.ORDER_ID ")
		.append("            AND A.OPER_KEY = B.OPER_KEY ")
		.append("            AND A.STEP_KEY = B.STEP_KEY ")
		.append("            AND A.DAT_COL_ID = B.DAT_COL_ID, ")
		.append("          SFWID_SERIAL_OPER_DAT_COL_HIST C ")
		.append("           LEFT OUTER JOIN SFCORE_MM_OBJECT E ")
		.append("             ON C.DCVALUE = E.OBJECT_ID ")
		.append("          where C.ORDER_ID = B.ORDER_ID ")
		.append("            AND C.OPER_KEY = B.OPER_KEY ")
		.append("            AND C.STEP_KEY = B.STEP_KEY ")
		.append("            AND C.DAT_COL_ID = B.DAT_COL_ID ")
		.append("            AND C.SERIAL_ID = B.SERIAL_ID ")
		.append("            AND C.LOT_ID = B.LOT_ID ")        
		.append("            AND C.LAST_ACTION != 'INSERTED' ")
		.append("            AND A.ORDER_ID = ? ")
		.append("            AND A.OPER_KEY = ? ")
		.append("            AND A.STEP_KEY = ? ")
		.append("            AND A.REF_ID = ? ")
		.append("            AND ((B.LOT_ID = ? AND B.SERIAL_ID = ? ) OR ")
		.append("                (B.LOT_ID IS NULL AND B.SERIAL_ID IS NULL))) X ")
		.append("   LEFT OUTER JOIN SFFND_USER Y ")
		.append("     ON X.UPDT_USERID = Y.USERID ")
		.append("  ORDER BY DISPLAY_LINE_NO, ") 
		.append("           CASE ")
		.append("             WHEN DAT_COL_TITLE = 'History' THEN ")
		.append("              2 ")
		.append("             ELSE ")
		.append("              1 ")
		.append("           END, ")
		.append("           TIME_STAMP ");

		// Twelve values fill two identical sets of six placeholders, one set per UNION ALL branch,
		// each in the order order id, operation key, step key, reference id, lot, serial.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(refId);
		// Lot comes before serial here, unlike the method signature, because the SQL reads
		// B.LOT_ID = ? AND B.SERIAL_ID = ?. The alternative B.LOT_ID IS NULL AND B.SERIAL_ID IS
		// NULL also admits definition rows that have no serial row, since the left join leaves B's
		// columns null. A null lotId or serialId argument never matches through the = test.
		params.addParameter(lotId);
		params.addParameter(serialId);
		// The second set feeds the history branch, which joins SFWID_SERIAL_OPER_DAT_COL_HIST to
		// the current serial row on every key, including serial and lot, and skips entries whose
		// LAST_ACTION is 'INSERTED'. Its DAT_COL_STATUS comes from the current row B, so for
		// history rows too the outer PENDING tests follow the current status.
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(refId);
		params.addParameter(lotId);
		params.addParameter(serialId);

		// Each map carries DAT_COL_TITLE, DAT_COL_UOM, the limit and target columns, DCVALUE,
		// PASS_FAIL, UPDT_USERID, TIME_STAMP and a null SECURITY_GROUP. UPDT_USERID is the
		// SFFND_USER full name, falling back to the user id when that name is null; with no
		// matching SFFND_USER row both parts are null. UPDT_USERID and TIME_STAMP are both blanked
		// when DAT_COL_STATUS is 'PENDING' or null.
		@SuppressWarnings("rawtypes")
		List<Map> resultList = queryForList(select.toString(), params);

		// Rows are returned unchanged, in the query's sort order.
		return resultList;
	}

	/**
	 * See superclass for method definition.
	 * 
	 * @see com.alvotor.solumina.sfwid.dao.IUnitWorkHistoryDao#selectUWHReportStepText
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List selectUWHReportStepText(final String orderId, final Number operKey, final Number stepKey, 
			final String operationTextFlag, final String ackMaterialFlag, final String calledFrom) {

		// The select list carries a bound constant as BLOCK_ID, so the first placeholder sits in
		// the select list rather than in the WHERE clause.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("  SELECT    ")
		.append("    A.ORDER_ID, A.OPER_KEY, A.STEP_KEY, ? AS BLOCK_ID, A.TEXT_TYPE ")
		.append("  FROM SFWID_OPER_TEXT A  ")
		.append("    WHERE A.ORDER_ID = ?   ")
		.append("    AND A.OPER_KEY = ?   ")
		.append("    AND A.STEP_KEY = ?   ");

		// STEPTEXT and FOOTER drop text types starting with HEADER, while HEADER keeps only those.
		// Any other calledFrom, null included, adds no filter, so every text type of the step is
		// returned.
		if ("STEPTEXT".equals(calledFrom) || ("FOOTER".equals(calledFrom))) {
			selectSql.append("    AND A.TEXT_TYPE NOT LIKE ?   ");
		}
		else if ("HEADER".equals(calledFrom)) {
			selectSql.append("    AND A.TEXT_TYPE LIKE ?   ");
		}
		selectSql.append("    ORDER BY A.TEXT_TYPE  ");

		ParameterHolder params = new ParameterHolder();
		// This must be added first because it fills the BLOCK_ID placeholder in the select list,
		// ahead of the WHERE placeholders.
		params.addParameter("UWHOrderOperTextROReport");
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);

		// These branches must mirror the ones that added the LIKE clause, or the placeholder count
		// and the parameter count diverge.
		if ("STEPTEXT".equals(calledFrom) || ("FOOTER".equals(calledFrom))) {
			// Both cases bind the same pattern and differ only in NOT LIKE versus LIKE, so a type
			// such as 'HEADER1' is excluded for STEPTEXT and kept for HEADER.
			params.addParameter("HEADER%");
		}
		else if ("HEADER".equals(calledFrom)) {
			params.addParameter("HEADER%");
		}

		return queryForList(selectSql.toString(), params);
	}
}
