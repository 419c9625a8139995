/*
 * Reads and writes the over-inspection state of data-collection values recorded against serial and
 * lot units of an order operation. It also queries the related hold, lien, audit-level,
 * over-inspection event and unit-group tables. Every method builds one SQL statement in a
 * StringBuffer or StringBuilder, adds bind values to a ParameterHolder in exactly the order of the
 * ? markers, and runs it once through the inherited query, update or insert helpers. Flags written
 * here, such as OVER_INSPECTION 'Y', 'ACCEPT', 'REJECT' and 'EXCLUDE - RANDOM', EVENT_NO and
 * HOLD_ID, are what later selects filter on. The only state kept on the instance is the
 * userContext field used by selectOrderOperSerialDC.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Extends the shared JDBC support class for its query, update, insert, dual-table,
 * timestamp-function and schema-prefix helpers. Each method runs a single statement with its own
 * ParameterHolder, so no method depends on another having been called first on this instance.
 */
public class StepDatColDaoImpl extends JdbcDaoSupport implements IStepDatColDao
{
	/**
	 * Assigned from the context holder at the start of selectOrderOperSerialDC and read right away
	 * for the connection id. No other method reads or writes it, and the value stays on the
	 * instance after that call returns.
	 */
	private UserContext	userContext	= null;

	/**
	 * Returns the AUDIT_FLAG of one data collection in a step, matched by order, operation key,
	 * step key and data-collection id. Returns null when no row matches.
	 */
	@Override
	public String getDataCollectionOverInspectionFlag(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId)
	{
		String returnValue = null;
		StringBuffer selectSQL = new StringBuffer().append("SELECT ").append("    AUDIT_FLAG ").append("FROM ")
				.append("    SFWID_OPER_DAT_COL A ").append("WHERE ").append("    ORDER_ID = ? AND ")
				.append("    OPER_KEY = ?  AND ").append("    STEP_KEY = ?  AND ").append("    DAT_COL_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		// The cast expects each row to be a ListOrderedMap keyed by column name. The loop breaks
		// after the first row, so if the key matched several rows only the first row's flag is
		// returned; an empty list leaves returnValue null.
		List list = queryForList(selectSQL.toString(), params);
		Iterator iter = list.listIterator();
		while (iter.hasNext())
		{
			ListOrderedMap row = (ListOrderedMap) iter.next();
			returnValue = (String) row.get("AUDIT_FLAG");
			break;
		}
		return returnValue;
	}

	/**
	 * Answers whether the order operation has at least one audited data collection (AUDIT_FLAG
	 * 'Y') whose recorded value is present and not 'N/A'. With a non-empty serialId the match is
	 * narrowed to that serial and lot and to rows already flagged OVER_INSPECTION 'Y'. Otherwise
	 * only rows with no over-inspection flag yet count.
	 */
	@Override
	public boolean isDCWithOverInspectionAuditExists(String orderId, Number operationKey, String serialId, String lotId)
	{
		// The outer SELECT of a bound constant from the dual table, guarded by WHERE EXISTS,
		// returns either one row or none. The result size therefore answers the question without
		// fetching the matching data.
		StringBuffer selectSQL = new StringBuffer().append(" SELECT    ?               ").append(getDualTable())
				.append(" WHERE EXISTS              ")
				.append(" (     SELECT  ?           ")
				.append("         FROM    SFWID_OPER_DAT_COL A, SFWID_SERIAL_OPER_DAT_COL B  ")
				.append("        WHERE A.ORDER_ID = B.ORDER_ID ").append("          AND A.OPER_KEY = B.OPER_KEY ")
				.append("          AND A.STEP_KEY = B.STEP_KEY ").append("          AND A.DAT_COL_ID = B.DAT_COL_ID ")
				.append("          AND A.ORDER_ID = ? ").append("          AND A.OPER_KEY = ? ")
				.append("          AND A.AUDIT_FLAG = ? ");
		// This test must stay identical to the one guarding the extra binds below. When serialId
		// is non-empty, three markers are added here and three values there; changing one side
		// alone would shift every later bind value by three.
		if (StringUtils.isNotEmpty(serialId))
		{
			selectSQL.append(" AND B.SERIAL_ID = ? ").append(" AND B.LOT_ID = ? ")
					.append("          AND B.OVER_INSPECTION = ? ");
		}
		else
		{
			// With no serial given, the query counts only rows that have not entered
			// over-inspection yet. The serial and lot arguments are then ignored even if lotId is
			// set.
			selectSQL.append("          AND B.OVER_INSPECTION IS NULL ");
		}
		// The IS NOT NULL test is spelled out because a NULL DCVALUE makes the != comparison
		// unknown. Together the two conditions keep only rows holding a real value other than
		// 'N/A'.
		selectSQL.append("          AND B.DCVALUE IS NOT NULL ").append("          AND B.DCVALUE != ? ) ");
		ParameterHolder params = new ParameterHolder();
		// The first two binds fill the constant select lists of the outer query and of the EXISTS
		// subquery. Their value only needs to be non-null for a row to be produced.
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter("Y");
		// Same condition as the clause builder above, so the serial, lot and 'Y' values are bound
		// exactly when their three markers exist. Example: serialId "S1" gives eight binds in
		// total, an empty serialId gives five.
		if (StringUtils.isNotEmpty(serialId))
		{
			params.addParameter(serialId);
			params.addParameter(lotId);
			params.addParameter("Y");
		}
		// Always bound last because the DCVALUE != ? marker is always the last one in the text,
		// whichever branch was taken.
		params.addParameter("N/A");
		List result = queryForList(selectSQL.toString(), params);
		return result.size() > 0;
	}

	/**
	 * Summarises, per user who last updated the values, the audited data collections of the order
	 * operation that hold a value other than 'N/A' and have no over-inspection flag. The result
	 * has one row per user with a count and the latest time stamp. Example: user U1 with three
	 * such values yields USER_ID U1, OI_NO_OF_DATA_COLLECTIONS 3, TIME_STAMP the newest of the
	 * three.
	 */
	public List selectUserDataCollectionInformation(String orderId, Number operationKey)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT DISTINCT B.UPDT_USERID AS USER_ID, ")
				.append("    \t\t      COUNT(*) AS OI_NO_OF_DATA_COLLECTIONS, ")
				.append("    \t\t\t  MAX(B.TIME_STAMP) AS TIME_STAMP ")
				.append("  FROM SFWID_OPER_DAT_COL A, SFWID_SERIAL_OPER_DAT_COL B ")
				.append(" WHERE A.ORDER_ID = B.ORDER_ID ").append("   AND A.OPER_KEY = B.OPER_KEY ")
				.append("   AND A.STEP_KEY = B.STEP_KEY ").append("   AND A.DAT_COL_ID = B.DAT_COL_ID ")
				.append("   AND A.ORDER_ID = ? ").append("   AND A.OPER_KEY = ? ").append("   AND A.AUDIT_FLAG = ? ")
				.append("   AND B.OVER_INSPECTION IS NULL ").append("   AND B.DCVALUE IS NOT NULL ")
				.append("   AND B.DCVALUE != ? ").append("   GROUP BY B.UPDT_USERID ");
		// Bind order follows the markers: order id, operation key, audit flag 'Y', then the
		// excluded value 'N/A'.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter("Y");
		parameters.addParameter("N/A");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Counts every data-collection row of one serial and lot in the operation, whether or not a
	 * value was recorded or an over-inspection flag set. A unit with no rows gives 0.
	 */
	@Override
	public int selectTotalDataCollectionsForUnit(String orderId, Number operationKey, String serialId, String lotId)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT COUNT(*) ")
				.append("  FROM SFWID_SERIAL_OPER_DAT_COL A ").append(" WHERE ").append("     A.ORDER_ID = ? AND ")
				.append("     A.OPER_KEY = ? AND ").append("     A.SERIAL_ID = ? AND ").append("     A.LOT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return queryForInt(selectSql.toString(), parameters);
	}

	/**
	 * Counts the data collections a user recorded in the operation that carry a value other than
	 * 'N/A', the given over-inspection flag and the given hold id. Because the filters use
	 * equality, a null overInspection or holdId matches no row under SQL comparison rules and the
	 * count is 0.
	 */
	@Override
	public int selectUserNoOfDataCollections(String orderId, Number operationKey, String userId, String overInspection,
			String holdId)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT COUNT(DAT_COL_ID) AS OI_USER_NO_OF_DCS ")
				.append("  FROM SFWID_SERIAL_OPER_DAT_COL A ").append(" WHERE A.ORDER_ID = ? ")
				.append("   AND A.OPER_KEY = ? ").append("   AND A.DCVALUE IS NOT NULL ")
				.append("   AND A.DCVALUE != ? ").append("   AND A.UPDT_USERID = ? ")
				.append("   AND A.OVER_INSPECTION = ? ").append("   AND A.HOLD_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter("N/A");
		parameters.addParameter(userId);
		parameters.addParameter(overInspection);
		parameters.addParameter(holdId);
		return queryForInt(selectSql.toString(), parameters);
	}

	/**
	 * Writes the over-inspection decision for one unit's data collection. It sets the flag and the
	 * comment, records the current user name and stamps the database time. The return value is the
	 * updated row count, so 0 means the step, data collection, serial and lot key did not match.
	 */
	@Override
	public int updateDCoverInspection(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, String dataCollectionId, String overInspectionFlag, String dcComment)
	{
		// The timestamp expression from getTimestampFunction is spliced into the SQL text instead
		// of bound. That is why the ParameterHolder below holds nine values for the nine ?
		// markers.
		StringBuffer updateSql = new StringBuffer().append(" UPDATE SFWID_SERIAL_OPER_DAT_COL ")
				.append("    SET OVER_INSPECTION = ?, ").append("        OVER_INSP_COMMENTS = ?, ")
				.append("        OVER_INSP_UPDT_USERID = ?, ").append("        OVER_INSP_TIME_STAMP =  ")
				.append(getTimestampFunction()).append("  WHERE ORDER_ID = ? ").append("    AND OPER_KEY = ? ")
				.append("    AND STEP_KEY = ? ").append("    AND DAT_COL_ID = ? ").append("    AND SERIAL_ID = ? ")
				.append("    AND LOT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(overInspectionFlag);
		parameters.addParameter(dcComment);
		// The over-inspecting user comes from the security context at call time, not from the
		// arguments.
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(dataCollectionId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Checks for a hold on the order operation with the given stop and hold type whose status is
	 * either the passed holdStatus or 'IN WORK'. Example: holdStatus 'OPEN' finds holds that are
	 * OPEN or IN WORK. The constant-select-with-EXISTS form returns one row or none.
	 */
	@Override
	public boolean selectHoldExists(String orderId, Number operKey, String holdStatus, String stopType,
			String holdType)
	{
		boolean holdIdExists = false;
		StringBuilder selectSql = new StringBuilder().append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("SELECT ? ").append("FROM ").append("    SFWID_HOLDS ")
				.append("WHERE ").append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    HOLD_STATUS IN (?, ?) AND ").append("    STOP_TYPE  = ? AND ")
				.append("    HOLD_TYPE  = ?) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(holdStatus);
		// The second status slot is always 'IN WORK', so a hold in work counts as existing
		// whatever status the caller passes.
		parameters.addParameter("IN WORK");
		parameters.addParameter(stopType);
		parameters.addParameter(holdType);
		List holdList = queryForList(selectSql.toString(), parameters);
		if (holdList.size() > 0)
		{
			holdIdExists = true;
		}
		return holdIdExists;
	}

	/**
	 * Lists each distinct data collection (id, title, display line) whose unit rows are tied to
	 * the given hold in the order operation, ordered by display line. The join to the step
	 * definition supplies the title and line number.
	 */
	@Override
	public List selectOverInspectionDCInformation(String orderId, Number operationKey, String holdId)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT DISTINCT B.DAT_COL_ID, B.DAT_COL_TITLE, B.DISPLAY_LINE_NO ")
				.append("  FROM SFWID_SERIAL_OPER_DAT_COL A, SFWID_OPER_DAT_COL B ")
				.append(" WHERE A.ORDER_ID = B.ORDER_ID ").append("   AND A.OPER_KEY = B.OPER_KEY ")
				.append("   AND A.STEP_KEY = B.STEP_KEY ").append("   AND A.DAT_COL_ID = B.DAT_COL_ID ")
				.append("\t AND A.ORDER_ID = ? ").append("   AND A.OPER_KEY = ? ")
				.append("   AND A.HOLD_ID = ? ").append("   ORDER BY B.DISPLAY_LINE_NO ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(holdId);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Same list as selectOverInspectionDCInformation, but selected by over-inspection state
	 * instead of hold. Rows flagged 'Y', 'ACCEPT' or 'REJECT' qualify, so pending and decided data
	 * collections both appear.
	 */
	public List selectAllOverInspectionDCInformation(String orderId, Number operationKey)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT DISTINCT B.DAT_COL_ID, B.DAT_COL_TITLE, B.DISPLAY_LINE_NO ")
				.append("  FROM SFWID_SERIAL_OPER_DAT_COL A, SFWID_OPER_DAT_COL B ")
				.append(" WHERE A.ORDER_ID = B.ORDER_ID ").append("   AND A.OPER_KEY = B.OPER_KEY ")
				.append("   AND A.STEP_KEY = B.STEP_KEY ").append("   AND A.DAT_COL_ID = B.DAT_COL_ID ")
				.append("\t AND A.ORDER_ID = ? ").append("   AND A.OPER_KEY = ? ")
				.append("   AND A.OVER_INSPECTION IN ( ?, ?, ? ) ").append("   ORDER BY B.DISPLAY_LINE_NO ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter("Y");
		parameters.addParameter("ACCEPT");
		parameters.addParameter("REJECT");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns a single map describing one unit's value for one data collection, built for display.
	 * It includes the value formatted for the client, derived ACCEPT and REJECT action states,
	 * limit checks, audit user details, user-defined fields and the file name for file values. The
	 * join to the user table is an inner join on UPDT_USERID, so a value whose updating user has
	 * no user row returns no data.
	 */
	@Override
	public Map selectOrderOperSerialDC(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, String dataCollectionId, String format)
	{
		// ACCEPT maps OVER_INSPECTION 'Y' to 'ACCEPT', 'ACCEPT' to 'COMPLETEBUYOFF' and anything
		// else, including NULL, to 'NOT_ACCEPT'. REJECT mirrors this with 'REJECT', 'REJECTED' and
		// 'NOT_REJECT'. Example: a row already accepted gives ACCEPT 'COMPLETEBUYOFF' and REJECT
		// 'NOT_REJECT'.
		String selectSql = "SELECT CASE B.OVER_INSPECTION "
				+ " WHEN 'Y' THEN 'ACCEPT' "
				+ " WHEN 'ACCEPT' THEN 'COMPLETEBUYOFF' "
				+ " ELSE 'NOT_ACCEPT'  "
				+ " END AS ACCEPT,  CASE B.OVER_INSPECTION    "
				+ " WHEN 'Y' THEN 'REJECT'    "
				+ " WHEN 'REJECT' THEN 'REJECTED'    "
				+ " ELSE 'NOT_REJECT'  "
				+ " END AS REJECT,  "
				+ " SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(B.DCVALUE, ?, ?) AS DCVALUE,  "
				+ " B.DCVALUE AS DCVALUE_DATE,  "
				+ " CASE B.LAST_ACTION    "
				+ " WHEN ? THEN NULL "
				+ "ELSE B.TIME_STAMP   "
				+ " END AS TIME_STAMP,  "
				+ " CASE B.LAST_ACTION    "
				+ " WHEN ? THEN NULL "
				+ "ELSE B.UPDT_USERID   "
				+ " END AS UPDT_USERID,  "
				+ " CASE B.LAST_ACTION    "
				+ " WHEN ? THEN NULL "
				+ "ELSE D.FULL_NAME   "
				+ " END AS FULL_NAME,  "
				+ " B.OVER_INSP_UPDT_USERID,  "
				+ " B.OVER_INSP_TIME_STAMP,  "
				+ " D.CURRENT_LEVEL,   "
				+ " D.STATUS,  "
				+ " B.OVER_INSP_COMMENTS AS COMMENTS,   "
				+ " B.OVER_INSPECTION,   "
				+ " B.HOLD_ID,  "
				+ "SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(SFMFG.SFDB_NUMBER_TO_VARCHAR(B.XBAR_CPU_VALUE,'999999990.99999'), ?, ?) AS XBAR_CPU_VALUE,                                     "
				+ "SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(SFMFG.SFDB_NUMBER_TO_VARCHAR(B.XBAR_CPL_VALUE,'999999990.99999'), ?, ?) AS XBAR_CPL_VALUE,                                     "
				+ "A.UPPER_LIMIT, A.LOWER_LIMIT, A.TARGET_VALUE, "
				+ "CASE SFMFG.SFWID_IS_DC_OUTSIDE_LIMITS(A.LOWER_LIMIT,A.UPPER_LIMIT,B.DCVALUE,A.STD_DATCOL_ID,A.DAT_COL_UOM) "
				+ "WHEN ? THEN ?                                                                                  "
				+ "ELSE NULL                                                                                          END AS OUTSIDE,                                                                                    "
				+ "CASE SFMFG.SFWID_IS_DC_OUTSIDE_LIMITS(A.LOWER_LIMIT,A.UPPER_LIMIT,B.DCVALUE,A.STD_DATCOL_ID,A.DAT_COL_UOM) "
				+ "WHEN ? THEN ?                                                                          "
				+ "ELSE NULL                                                                                          END AS DC_STATUS,                                                                                  "
				+ "B.LAST_ACTION,                                                                                     "
				+ "B.UCF_SRL_OPER_DC_VCH1,                                                                            "
				+ "B.UCF_SRL_OPER_DC_VCH2,                                                                            "
				+ "B.UCF_SRL_OPER_DC_VCH3,                                                                            "
				+ "B.UCF_SRL_OPER_DC_VCH4,                                                                            "
				+ "B.UCF_SRL_OPER_DC_VCH5,                                                                            "
				+ "B.UCF_SRL_OPER_DC_VCH6,                                                                            "
				+ "B.UCF_SRL_OPER_DC_VCH7,                                                                            "
				+ "B.UCF_SRL_OPER_DC_VCH8,                                                                            "
				+ "B.UCF_SRL_OPER_DC_VCH9,                                                                            "
				+ "B.UCF_SRL_OPER_DC_VCH10,                                                                           "
				+ "B.UCF_SRL_OPER_DC_VCH11,                                                                           "
				+ "B.UCF_SRL_OPER_DC_VCH12,                                                                           "
				+ "B.UCF_SRL_OPER_DC_VCH13,                                                                           "
				+ "B.UCF_SRL_OPER_DC_VCH14,                                                                           "
				+ "B.UCF_SRL_OPER_DC_VCH15,                                                                           "
				+ "B.UCF_SRL_OPER_DC_NUM1,                                                                            "
				+ "B.UCF_SRL_OPER_DC_NUM2,                                                                            "
				+ "B.UCF_SRL_OPER_DC_NUM3,                                                                            "
				+ "B.UCF_SRL_OPER_DC_NUM4,                                                                            "
				+ "B.UCF_SRL_OPER_DC_NUM5,                                                                            "
				+ "B.UCF_SRL_OPER_DC_FLAG1,                                                                           "
				+ "B.UCF_SRL_OPER_DC_FLAG2,                                                                           "
				+ "B.UCF_SRL_OPER_DC_FLAG3,                                                                           "
				+ "B.UCF_SRL_OPER_DC_FLAG4,                                                                           "
				+ "B.UCF_SRL_OPER_DC_FLAG5,                                                                           "
				+ "B.UCF_SRL_OPER_DC_DATE1,                                                                           "
				+ "B.UCF_SRL_OPER_DC_DATE2,                                                                           "
				+ "B.UCF_SRL_OPER_DC_DATE3,                                                                           "
				+ "B.UCF_SRL_OPER_DC_DATE4,                                                                           "
				+ "B.UCF_SRL_OPER_DC_DATE5,                                                                           "
				+ "B.UCF_SRL_OPER_DC_VCH255_1,                                                                        "
				+ "B.UCF_SRL_OPER_DC_VCH255_2,                                                                        "
				+ "B.UCF_SRL_OPER_DC_VCH255_3,                                                                        "
				+ "B.UCF_SRL_OPER_DC_VCH4000_1,                                                                       "
				+ "B.UCF_SRL_OPER_DC_VCH4000_2,                                                                       "
				+ "? AS FORMAT,                                                                                       "
				+ "CASE B.DCVALUE WHEN ? THEN B.DCVALUE ELSE                                            SFMFG.SFDB_SUBSTR_VARCHAR(C.OBJECT_REFERENCE, SFMFG.SFDB_INSTR_VARCHAR(C.OBJECT_REFERENCE, '\\', -1, 1)+1, SFMFG.SFDB_LENGTH_VARCHAR(C.OBJECT_REFERENCE)) END AS FILE_NAME,  "
				+ "B.DCVALUE AS ACCEPT_REJECT,   NULL AS SECURITY_GROUP   "
				+ "FROM SFWID_OPER_DAT_COL A, SFWID_SERIAL_OPER_DAT_COL B  "
				+ "LEFT OUTER JOIN SFCORE_MM_OBJECT C ON (B.DCVALUE = C.OBJECT_ID),  "
				+ "SFFND_USER D WHERE A.ORDER_ID = B.ORDER_ID                                                                      "
				+ "AND A.OPER_KEY = B.OPER_KEY                                                                        "
				+ "AND A.STEP_KEY = B.STEP_KEY                                                                        "
				+ "AND A.DAT_COL_ID = B.DAT_COL_ID                                                                    "
				+ "AND D.USERID = B.UPDT_USERID AND B.SERIAL_ID = ?                                                                       "
				+ "AND B.LOT_ID = ?                                                                             "
				+ "AND B.ORDER_ID = ?                                                                         "
				+ "AND A.OPER_KEY = ?                                                                         "
				+ "AND A.STEP_KEY = ?                                                                         "
				+ "AND B.DAT_COL_ID = ?                                       ";

		// The connection id from the current user context is passed, together with the format, to
		// each client-formatting call in the statement. That is the only use of the userContext
		// field.
		userContext = SoluminaContextHolder.getUserContext();

		String connectionId = userContext.getConnectionId();

		ParameterHolder params = new ParameterHolder();

		// The 21 binds follow the markers in text order. First come the format and connection id
		// for DCVALUE. Next are three 'INSERTED' values that blank the time stamp, user and full
		// name of rows still in their inserted state. Then format and connection pairs for the two
		// XBAR values follow. After those come 'Y','Y' so OUTSIDE is 'Y' when the limit check
		// returns 'Y', and 'Y','ATTENTION' for DC_STATUS. Then the format echo, 'N/A' for the
		// file-name case, and finally the six key values.
		params.addParameter(format);
		params.addParameter(connectionId);
		params.addParameter("INSERTED");
		params.addParameter("INSERTED");
		params.addParameter("INSERTED");
		params.addParameter(format);
		params.addParameter(connectionId);
		params.addParameter(format);
		params.addParameter(connectionId);
		params.addParameter("Y");
		params.addParameter("Y");
		params.addParameter("Y");
		params.addParameter("ATTENTION");
		params.addParameter(format);
		// Binds the FILE_NAME case. A DCVALUE equal to 'N/A' is returned as is; any other value is
		// cut from the linked object's reference. The Java literal '\\' reaches SQL as a single
		// backslash.
		params.addParameter("N/A");
		params.addParameter(serialId);
		params.addParameter(lotId);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		return queryForMap(selectSql, params);
	}

	/**
	 * Lists the unit-level rows still pending over-inspection (OVER_INSPECTION 'Y') for an order
	 * operation, with order, serial and lot numbers, limits, user names and user-defined fields,
	 * ordered by serial, lot and display line. Value columns depend on the unit-of-measure format.
	 * 'File' or 'Template File' put the linked object reference in FILE1, or 'N/A' when that is
	 * the value. 'Accept/Reject' puts the value in ACCEPT_REJECT. Other formats put it in DCVALUE.
	 */
	@Override
	public List selectOrderOperOIDCUnitMatrix(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String dataCollectionId, String calledFrom)
	{
		// The object table is left joined on DCVALUE so non-file values still return rows, while
		// the user, lot, serial, order, type and unit-of-measure tables are inner joined. A row
		// lacking any of those lookups is dropped.
		StringBuffer selectSql = new StringBuffer().append("SELECT OD.ORDER_NO, ")
				.append("       SD.SERIAL_NO, ").append("       LD.LOT_NO, ").append("       A.DAT_COL_ID, ")
				.append("       A.ORDER_ID, ").append("       A.OPER_NO, ").append("       A.STEP_NO, ")
				.append("       CASE WHEN (U.FORMAT='File' OR U.FORMAT='Template File') AND B.DCVALUE='N/A' THEN B.DCVALUE ELSE MM.OBJECT_REFERENCE END AS FILE1, ")
				.append("       CASE WHEN U.FORMAT='Accept/Reject' THEN B.DCVALUE ELSE NULL END AS ACCEPT_REJECT, ")
				.append("       CASE WHEN U.FORMAT = 'File' OR U.FORMAT = 'Accept/Reject' OR U.FORMAT='Template File' THEN NULL ELSE B.DCVALUE END AS DCVALUE, ")
				.append("       B.OVER_INSP_COMMENTS AS COMMENTS, ").append("       A.DISPLAY_LINE_NO, ")
				.append("       A.OPER_KEY, ").append("       A.STEP_KEY, ").append("       B.SERIAL_ID, ")
				.append("       B.LOT_ID, ").append("       A.STD_DATCOL_ID, ").append("       DC.DAT_COL_TYPE, ")
				.append("       A.DAT_COL_CERT, ").append("       A.DAT_COL_UOM, ").append("       A.DAT_COL_TITLE, ")
				.append("       A.UPPER_LIMIT, ").append("       A.LOWER_LIMIT, ").append("       A.TARGET_VALUE, ")
				.append("       B.XBAR_CPL_VALUE, ").append("       B.XBAR_CPU_VALUE, ").append("       A.ALT_ID, ")
				.append("       A.ALT_COUNT, ").append("       B.UPDT_USERID, ").append("       UR.FULL_NAME, ")
				.append("       B.OVER_INSPECTION, ")
				.append(
						"       (CASE " + getSchemaPrefix() + "SFWID_IS_DC_OUTSIDE_LIMITS(A.LOWER_LIMIT, ")
				.append("                                         A.UPPER_LIMIT, ")
				.append("                                         B.DCVALUE, ")
				.append("                                         A.STD_DATCOL_ID, ")
				.append("\t\t\t\t\t\t\t\t\t\t\tA.DAT_COL_UOM)  ").append("         WHEN 'Y' THEN ")
				.append("          'Y' ").append("         ELSE ").append("          NULL ")
				.append("       END) AS OUTSIDE, ").append("       B.UCF_SRL_OPER_DC_VCH1, ")
				.append("       B.UCF_SRL_OPER_DC_VCH2, ").append("       B.UCF_SRL_OPER_DC_VCH3, ")
				.append("       B.UCF_SRL_OPER_DC_VCH4, ").append("       B.UCF_SRL_OPER_DC_VCH5, ")
				.append("       B.UCF_SRL_OPER_DC_VCH6, ").append("       B.UCF_SRL_OPER_DC_VCH7, ")
				.append("       B.UCF_SRL_OPER_DC_VCH8, ").append("       B.UCF_SRL_OPER_DC_VCH9, ")
				.append("       B.UCF_SRL_OPER_DC_VCH10, ").append("       B.UCF_SRL_OPER_DC_VCH11, ")
				.append("       B.UCF_SRL_OPER_DC_VCH12, ").append("       B.UCF_SRL_OPER_DC_VCH13, ")
				.append("       B.UCF_SRL_OPER_DC_VCH14, ").append("       B.UCF_SRL_OPER_DC_VCH15, ")
				.append("       B.UCF_SRL_OPER_DC_NUM1, ").append("       B.UCF_SRL_OPER_DC_NUM2, ")
				.append("       B.UCF_SRL_OPER_DC_NUM3, ").append("       B.UCF_SRL_OPER_DC_NUM4, ")
				.append("       B.UCF_SRL_OPER_DC_NUM5, ").append("       B.UCF_SRL_OPER_DC_FLAG1, ")
				.append("       B.UCF_SRL_OPER_DC_FLAG2, ").append("       B.UCF_SRL_OPER_DC_FLAG3, ")
				.append("       B.UCF_SRL_OPER_DC_FLAG4, ").append("       B.UCF_SRL_OPER_DC_FLAG5, ")
				.append("       B.UCF_SRL_OPER_DC_DATE1, ").append("       B.UCF_SRL_OPER_DC_DATE2, ")
				.append("       B.UCF_SRL_OPER_DC_DATE3, ").append("       B.UCF_SRL_OPER_DC_DATE4, ")
				.append("       B.UCF_SRL_OPER_DC_DATE5, ").append("       B.UCF_SRL_OPER_DC_VCH255_1, ")
				.append("       B.UCF_SRL_OPER_DC_VCH255_2, ").append("       B.UCF_SRL_OPER_DC_VCH255_3, ")
				.append("       B.UCF_SRL_OPER_DC_VCH4000_1, ").append("       B.UCF_SRL_OPER_DC_VCH4000_2, ")
				.append("       U.FORMAT ").append("       ,OD.SECURITY_GROUP ")
				.append("       ,A.CROSS_ORDER_FLAG ").append("       ,A.OPTIONAL_FLAG ")
				.append("       ,'N' AS SKIPPED ").append("  FROM SFWID_SERIAL_OPER_DAT_COL B ")
				.append("  LEFT OUTER JOIN SFCORE_MM_OBJECT MM ON B.DCVALUE = MM.OBJECT_ID, ")
				.append(" SFWID_OPER_DAT_COL A, ").append(" SFFND_USER UR, ").append(" SFWID_LOT_DESC LD, ")
				.append(" SFWID_SERIAL_DESC SD, ").append(" SFWID_ORDER_DESC OD, ")
				.append(" SFFND_STD_DATCOL_TYPE_DEF DC, ").append(" SFFND_UOM_DEF U ")
				.append(" WHERE A.ORDER_ID = B.ORDER_ID ").append("   AND A.OPER_KEY = B.OPER_KEY ")
				.append("   AND A.STEP_KEY = B.STEP_KEY ").append("   AND A.DAT_COL_ID = B.DAT_COL_ID ")
				.append("   AND A.DAT_COL_ID = B.DAT_COL_ID ").append("   AND UR.USERID = B.UPDT_USERID ")
				.append("   AND LD.ORDER_ID = SD.ORDER_ID ").append("   AND LD.LOT_ID = SD.LOT_ID ")
				.append("   AND B.ORDER_ID = SD.ORDER_ID ").append("   AND B.SERIAL_ID = SD.SERIAL_ID ")
				.append("   AND B.LOT_ID = SD.LOT_ID ").append("   AND A.ORDER_ID = OD.ORDER_ID ")
				.append("   AND A.STD_DATCOL_ID = DC.STD_DATCOL_ID ").append("   AND A.DAT_COL_UOM = U.UOM ")
				.append("   AND B.OVER_INSPECTION = 'Y' ").append("   AND A.ORDER_ID = ? ")
				.append("   AND A.OPER_KEY = ? ");

		// serialId may hold several comma-separated, optionally quoted values, and each one
		// becomes its own bind. Example: "'S1', 'S2'" gives ["S1","S2"] and placeholders "?,?".
		List<String> serialValues = splitInList(serialId);
		// With a null serialId the list is empty and the placeholder text is NULL. SERIAL_ID IN
		// (NULL) then matches nothing, and no serial binds are added, so the marker count still
		// agrees with the values.
		String serialPlaceholders = inPlaceholders(serialValues.size());
		// Accept and reject calls narrow the result to one step, the listed serials, one lot and
		// one data collection. The same test guards the matching binds below, and the two must
		// change together.
		if (calledFrom != null && (StringUtils.equals(calledFrom, "ACCEPT") || StringUtils.equals(calledFrom, "REJECT")))
		{
			selectSql.append("   AND B.STEP_KEY = ? ")
					.append("   AND B.SERIAL_ID IN (" + serialPlaceholders + ") ")
					.append("   AND B.LOT_ID = ? ").append("   AND B.DAT_COL_ID = ? ");
		}
		else if (calledFrom != null && StringUtils.equals(calledFrom, "NEXT_TASK") && StringUtils.isNotEmpty(serialId))
		{
			// NEXT_TASK narrows only by serial and only when serialId is non-empty. Any other
			// calledFrom value, or null, returns every pending row of the operation.
			selectSql.append("   AND B.SERIAL_ID IN (" + serialPlaceholders + ") ");

		}
		selectSql.append("   ORDER BY  SD.SERIAL_NO,LD.LOT_NO,A.DISPLAY_LINE_NO ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		// Bind order mirrors the clause order appended above: step key, each serial value, lot id,
		// then data-collection id.
		if (calledFrom != null && (StringUtils.equals(calledFrom, "ACCEPT") || StringUtils.equals(calledFrom, "REJECT")))
		{
			parameters.addParameter(stepKey);
			for (String serialValue : serialValues)
			{
				parameters.addParameter(serialValue);
			}
			parameters.addParameter(lotId);
			parameters.addParameter(dataCollectionId);
		}
		else if (calledFrom != null && StringUtils.equals(calledFrom, "NEXT_TASK") && StringUtils.isNotEmpty(serialId))
		{
			for (String serialValue : serialValues)
			{
				parameters.addParameter(serialValue);
			}
		}

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Splits a comma-separated list into trimmed values and removes one pair of surrounding single
	 * quotes, turning doubled quotes inside back into one. Example: " 'A''B' , C" gives ["A'B",
	 * "C"]. Null gives an empty list, while an empty string gives one empty value because split
	 * returns a single empty token.
	 */
	private static List<String> splitInList(String list)
	{
		List<String> values = new ArrayList<String>();
		if (list == null)
		{
			return values;
		}
		// Splitting happens before unquoting, so a comma inside quotes still splits. Example:
		// "'A,B'" gives "'A" and "B'", and neither is unquoted because each has a quote at one end
		// only.
		for (String token : list.split(","))
		{
			String value = token.trim();
			// The length check keeps a lone "'" from being treated as an opening and closing quote
			// pair.
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'"))
			{
				value = value.substring(1, value.length() - 1).replace("''", "'");
			}
			values.add(value);
		}
		return values;
	}

	/**
	 * Returns count comma-separated ? markers, for example "?,?,?" for 3. For 0 it returns NULL so
	 * the surrounding IN list is still valid SQL and matches no row.
	 */
	private static String inPlaceholders(int count)
	{
		if (count == 0)
		{
			return "NULL";
		}
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < count; i++)
		{
			placeholders.append(i == 0 ? "?" : ",?");
		}
		return placeholders.toString();
	}

	/**
	 * Returns the distinct serial numbers of units that have at least one data collection pending
	 * over-inspection ('Y') in the operation. The join to the serial table on order, serial and
	 * lot supplies the number.
	 */
	@Override
	public List selectDatColSerialInformation(String orderId, Number operationKey)
	{

		StringBuilder selectSql = new StringBuilder().append(" SELECT DISTINCT ").append("       B.SERIAL_NO ")
				.append(" FROM ").append("       SFWID_SERIAL_OPER_DAT_COL A, ")
				.append("       SFWID_SERIAL_DESC B ").append(" WHERE ").append("       A.ORDER_ID = ? AND ")
				.append("       A.OPER_KEY = ? AND ").append("       A.OVER_INSPECTION = ? AND ")
				.append("       A.ORDER_ID = B.ORDER_ID AND ").append("       A.SERIAL_ID = B.SERIAL_ID AND ")
				.append("       A.LOT_ID = B.LOT_ID ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter("Y");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Fetches the updating user, value, over-inspection flag and hold id of one unit's data
	 * collection by the full six-part key.
	 */
	@Override
	public Map selectOrderOperSerialDCUpdtUserInfo(String orderId, Number operationKey, Number stepKey,
			String serialId, String lotId, String dataCollectionId)
	{
		StringBuffer selectSql = new StringBuffer().append("SELECT UPDT_USERID, ").append("       DCVALUE, ")
				.append("       OVER_INSPECTION, ").append("       HOLD_ID ")
				.append("FROM SFWID_SERIAL_OPER_DAT_COL A ").append("WHERE A.ORDER_ID = ? ")
				.append("AND A.OPER_KEY = ?  ").append("AND A.STEP_KEY = ?  ").append("AND A.DAT_COL_ID = ? ")
				.append("AND A.SERIAL_ID = ?  ").append("AND A.LOT_ID = ?  ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(serialId);
		params.addParameter(lotId);

		return queryForMap(selectSql.toString(), params);

	}

	/**
	 * Returns the distinct data-collection ids a given user recorded for one serial and lot in the
	 * operation that are audited, hold a value other than 'N/A' and have no over-inspection flag
	 * yet.
	 */
	public List selectDatColInformation(String orderId, Number operationKey, String userId, String serialId, String lotId)
	{

		StringBuilder selectSql = new StringBuilder().append(" SELECT DISTINCT ").append("       A.DAT_COL_ID ")
				.append(" FROM ").append("       SFWID_OPER_DAT_COL A, ")
				.append("       SFWID_SERIAL_OPER_DAT_COL B ").append(" WHERE ").append("       B.ORDER_ID = ? AND ")
				.append("       B.OPER_KEY = ? AND ").append("       B.UPDT_USERID = ? AND ")
				.append("       B.SERIAL_ID = ? AND ").append("       B.LOT_ID = ? AND ")
				.append("       A.ORDER_ID = B.ORDER_ID AND ").append("       A.OPER_KEY = B.OPER_KEY AND ")
				.append("       A.STEP_KEY = B.STEP_KEY AND ").append("       A.DAT_COL_ID = B.DAT_COL_ID AND ")
				.append("       A.AUDIT_FLAG = ? AND ").append("       B.DCVALUE IS NOT NULL AND ")
				.append("       B.DCVALUE != ? AND ").append("       B.OVER_INSPECTION IS NULL ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(userId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("Y");
		parameters.addParameter("N/A");

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Sets the over-inspection flag on one data collection of one unit, but only where the flag is
	 * still null, so a decided row is never overwritten here. No step key is used, so all steps'
	 * rows with that data-collection id for the unit are updated. The return value is how many
	 * rows changed.
	 */
	public int updateDcOverInspectionFlag(String overInspectionFlag, String orderId, Number operationKey,
			String datColId, String serialId, String lotId)
	{
		StringBuffer updateSql = new StringBuffer().append(" UPDATE SFWID_SERIAL_OPER_DAT_COL ")
				.append("    SET OVER_INSPECTION = ? ").append("  WHERE ORDER_ID = ? ")
				.append("    AND OPER_KEY = ? ").append("    AND DAT_COL_ID = ? ")
				.append("    AND SERIAL_ID = ? ").append("    AND LOT_ID = ? ")
				.append("    AND OVER_INSPECTION IS NULL ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(overInspectionFlag);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(datColId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Lists units of the order, or of every order built from the given plan id, version, revision
	 * and alterations when planId is non-empty. Units in STOP, SCRAP or COMPLETE status are
	 * skipped, as are serials this user already has in a non-obsolete over-inspection unit group
	 * for the same plan or order. Results are ordered by order number, serial number and lot
	 * number.
	 */
	public List selectOrderSerials(String itemId, String planId, Number planVersion, Number planRevision,
			Number planAlterations, String orderId, String userId)
	{

		StringBuilder selectSql = new StringBuilder().append(" SELECT DISTINCT ").append("       A.SERIAL_ID, ")
				.append("       A.LOT_ID, ").append("       A.ORDER_ID, ").append("       A.SERIAL_NO, ")
				.append("       B.LOT_NO, ").append("       C.ORDER_NO ").append(" FROM ")
				.append("       SFWID_SERIAL_DESC A, ").append("       SFWID_LOT_DESC B, ")
				.append("       SFWID_ORDER_DESC C ").append(" WHERE ").append("       A.SERIAL_STATUS NOT IN (?,?,?) AND ")
				.append("       A.ORDER_ID = B.ORDER_ID AND ").append("       A.ORDER_ID = C.ORDER_ID AND ")
				.append("       A.LOT_ID = B.LOT_ID AND ");
		// Plan and order selection is chosen the same way three times: the outer filter, the NOT
		// IN subquery and the binds. Example: planId "P1" gives twelve binds (three statuses, four
		// plan values twice, user id); an empty planId gives six.
		if (StringUtils.isNotEmpty(planId))
		{
			selectSql.append("       C.PLAN_ID = ? AND ").append("       C.PLAN_VERSION = ? AND ")
					.append("       C.PLAN_REVISION = ? AND ").append("       C.PLAN_ALTERATIONS = ? AND ");
		}
		else
		{
			selectSql.append("       C.ORDER_ID = ? AND ");
		}
		selectSql.append("       (A.SERIAL_ID) NOT IN ( ")
				.append("           SELECT X.SERIAL_ID ").append("             FROM SFWID_USER_OVER_INSP_UNITS X ")
				.append("            WHERE ");

		if (StringUtils.isNotEmpty(planId))
		{
			selectSql.append("                X.PLAN_ID = ? AND ").append("                X.PLAN_VERSION = ? AND ")
					.append("                X.PLAN_REVISION = ? AND ")
					.append("                X.PLAN_ALTERATIONS = ? AND ");
		}
		else
		{
			selectSql.append("                 X.ORDER_ID = ? AND ");
		}
		selectSql.append("                  X.GROUP_OBSOLETE_FLAG = 'N' AND ")
				.append("                  USERID = ?) ").append(" ORDER BY C.ORDER_NO,A.SERIAL_NO,B.LOT_NO ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter("COMPLETE");
		// The plan-or-order values are bound twice because the same choice appears in the outer
		// filter and again in the exclusion subquery, in that text order.
		if (StringUtils.isNotEmpty(planId))
		{
			parameters.addParameter(planId);
			parameters.addParameter(planVersion);
			parameters.addParameter(planRevision);
			parameters.addParameter(planAlterations);
		}
		else
		{
			parameters.addParameter(orderId);
		}

		if (StringUtils.isNotEmpty(planId))
		{
			parameters.addParameter(planId);
			parameters.addParameter(planVersion);
			parameters.addParameter(planRevision);
			parameters.addParameter(planAlterations);
		}
		else
		{
			parameters.addParameter(orderId);
		}
		parameters.addParameter(userId);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Same unit list and bind layout as selectOrderSerials, but the exclusion is by order. Every
	 * unit of an order disappears once this user has any non-obsolete over-inspection group on
	 * that order, not just the units already in a group.
	 */
	public List selectOrderSerialsForNoneControlOrder(String itemId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String orderId, String userId)
	{
		StringBuilder selectSql = new StringBuilder().append(" SELECT DISTINCT ").append("       A.SERIAL_ID, ")
				.append("       A.LOT_ID, ").append("       A.ORDER_ID, ").append("       A.SERIAL_NO, ")
				.append("       B.LOT_NO, ").append("       C.ORDER_NO ").append(" FROM ")
				.append("       SFWID_SERIAL_DESC A, ").append("       SFWID_LOT_DESC B, ")
				.append("       SFWID_ORDER_DESC C ").append(" WHERE ").append("       A.SERIAL_STATUS NOT IN (?,?,?) AND ")
				.append("       A.ORDER_ID = B.ORDER_ID AND ").append("       A.ORDER_ID = C.ORDER_ID AND ")
				.append("       A.LOT_ID = B.LOT_ID AND ");
		if (StringUtils.isNotEmpty(planId))
		{
			selectSql.append("       C.PLAN_ID = ? AND ").append("       C.PLAN_VERSION = ? AND ")
					.append("       C.PLAN_REVISION = ? AND ").append("       C.PLAN_ALTERATIONS = ? AND ");
		}
		else
		{
			selectSql.append("       C.ORDER_ID = ? AND ");
		}

		selectSql.append("       (A.ORDER_ID) NOT IN ( ")
				.append("           SELECT X.ORDER_ID ").append("             FROM SFWID_USER_OVER_INSP_UNITS X ")
				.append("            WHERE ");

		if (StringUtils.isNotEmpty(planId))
		{
			selectSql.append("                X.PLAN_ID = ? AND ").append("                X.PLAN_VERSION = ? AND ")
					.append("                X.PLAN_REVISION = ? AND ")
					.append("                X.PLAN_ALTERATIONS = ? AND ");
		}
		else
		{
			selectSql.append("                 X.ORDER_ID = ? AND ");
		}
		selectSql.append("                  X.GROUP_OBSOLETE_FLAG = 'N' AND ")
				.append("                  USERID = ?) ").append(" ORDER BY C.ORDER_NO,A.SERIAL_NO,B.LOT_NO ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter("COMPLETE");
		if (StringUtils.isNotEmpty(planId))
		{
			parameters.addParameter(planId);
			parameters.addParameter(planVersion);
			parameters.addParameter(planRevision);
			parameters.addParameter(planAlterations);
		}
		else
		{
			parameters.addParameter(orderId);
		}

		if (StringUtils.isNotEmpty(planId))
		{
			parameters.addParameter(planId);
			parameters.addParameter(planVersion);
			parameters.addParameter(planRevision);
			parameters.addParameter(planAlterations);
		}
		else
		{
			parameters.addParameter(orderId);
		}
		parameters.addParameter(userId);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Reads the over-inspection frequency and random percentage configured for one audit level.
	 */
	public Map selectAuditLevelInformation(Number currentLevel)
	{
		StringBuffer selectSQL = new StringBuffer().append(" SELECT ")
				.append("     OVER_INSPECTION_FREQUENCY, ").append("     RANDOM_PERCENT ")
				.append(" FROM ").append("     SFFND_AUDIT_LEVEL_DEF ")
				.append(" WHERE ").append("     AUDIT_LEVEL = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(currentLevel);
		return queryForMap(selectSQL.toString(), params);
	}

	/**
	 * Returns false when any unit row of the operation has an over-inspection flag outside
	 * 'ACCEPT', 'REJECT', 'N' and 'EXCLUDE - RANDOM', such as a pending 'Y'. Rows with no flag do
	 * not count. Example: flags {ACCEPT, null, Y} give false; {ACCEPT, N, null} give true.
	 */
	@Override
	public boolean isOverInspectionDCComplete(String orderId, Number operKey)
	{
		boolean OverInspectionDCComplete = true;
		StringBuilder selectSql = new StringBuilder().append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("SELECT ? ").append("FROM ")
				.append("    SFWID_SERIAL_OPER_DAT_COL ").append("WHERE ").append("    ORDER_ID = ? AND ")
				.append("    OPER_KEY = ? AND ").append("    OVER_INSPECTION IS NOT NULL AND ")
				.append("    OVER_INSPECTION NOT IN ('ACCEPT', 'REJECT','N', 'EXCLUDE - RANDOM')) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		List OverInspectionDCList = queryForList(selectSql.toString(), parameters);
		if (OverInspectionDCList.size() > 0)
		{
			OverInspectionDCComplete = false;
		}
		return OverInspectionDCComplete;
	}

	/**
	 * Finds the operation key for an order and operation number from the operation header row, the
	 * one with STEP_KEY -1. It returns the first match's OPER_KEY, or null when none exists.
	 */
	@Override
	public Number selectOperationKey(String orderId, String operationNumber)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT ").append("OPER_KEY ").append("FROM ")
				.append("    SFWID_OPER_DESC ").append("WHERE ").append("    ORDER_ID = ? AND ")
				.append("    OPER_NO = ? AND ").append("    STEP_KEY = -1 ");
		Number operationKey = null;
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationNumber);
		List resultList = queryForList(selectSql.toString(), parameters);
		Iterator iter = resultList.listIterator();
		while (iter.hasNext())
		{
			ListOrderedMap row = (ListOrderedMap) iter.next();
			operationKey = (Number) row.get("OPER_KEY");
			break;
		}
		return operationKey;
	}

	/**
	 * Returns the type of one hold on an order, found by order id and hold id.
	 */
	@Override
	public String selectHoldType(String orderId, String holdId)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT ").append("HOLD_TYPE ").append("FROM ")
				.append("    SFWID_HOLDS ").append("WHERE ").append("    ORDER_ID = ? AND ")
				.append("    HOLD_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(holdId);
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Tells whether a data collection in the step has been accepted or rejected for any of the
	 * listed serial numbers. serialList is separated by ';' and is turned into a quoted literal
	 * list for the dynamic IN clause on SERIAL_NO. Example: "S1;O'B" becomes "'S1','O''B'". With a
	 * null or empty list, serialList1 stays null and is passed as null.
	 */
	@Override
	public boolean selectDatColOverInspected(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String serialList)
	{
		// This is a plain select of a constant per matching row, not an EXISTS wrapper, so all
		// matches are fetched and the method tests only whether the list is non-empty.
		StringBuilder selectSql = new StringBuilder().append("SELECT ").append("    ? ").append("FROM  ")
				.append("    SFWID_SERIAL_OPER_DAT_COL ").append("WHERE ").append("    ORDER_ID = ? AND ")
				.append("    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ").append("    DAT_COL_ID = ? AND ")
				.append("    OVER_INSPECTION IN (?,?) AND ").append("    SERIAL_ID IN (")
				.append("        SELECT ").append("            SERIAL_ID ").append("        FROM ")
				.append("            SFWID_SERIAL_DESC").append("        WHERE ")
				.append("            ORDER_ID = ? AND ");
		String serialList1 = null;
		if (StringUtils.isNotEmpty(serialList))
		{
			String[] serialIds = serialList.split(";");
			for (int i = 0; i < serialIds.length; i++)
			{
				// quotes inside a serial number are doubled so the literal stays intact
				if (i == 0)
				{
					serialList1 = "'" + serialIds[0].replace("'", "''") + "'";
				}
				else
				{
					serialList1 = serialList1 + ",'" + serialIds[i].replace("'", "''") + "'";
				}

			}
		}
		// The serial numbers are embedded as text by the utility, not bound. The binds below
		// therefore cover only the eight ? markers, ending with the order id of the serial
		// subquery.
		selectSql.append(SoluminaUtils.dynamicInWhereClause(serialList1, "SERIAL_NO")).append(" )");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(dataCollectionId);
		parameters.addParameter("ACCEPT");
		parameters.addParameter("REJECT");
		parameters.addParameter(orderId);
		List result = queryForList(selectSql.toString(), parameters);
		return result.size() > 0;
	}

	/**
	 * Lists units, by serial id and number, that still have audited data collections with a value
	 * other than 'N/A' and no over-inspection flag, and whose status is not STOP or SCRAP. The
	 * DISTINCT gives one row per unit.
	 */
	@Override
	public List selectSerialsAvailableForOverInspection(String orderId, Number operationKey)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT ").append("    DISTINCT A.SERIAL_ID, ")
				.append("    C.SERIAL_NO ").append("FROM  ").append("    SFWID_SERIAL_OPER_DAT_COL A, ")
				.append("    SFWID_OPER_DAT_COL B, ").append("    SFWID_SERIAL_DESC C ").append("WHERE ")
				.append("    \t  A.ORDER_ID = ? ").append("    AND A.OPER_KEY = ? ")
				.append("    AND B.AUDIT_FLAG = ? ").append("    AND A.OVER_INSPECTION IS NULL ")
				.append("    AND A.DCVALUE IS NOT NULL ").append("    AND A.DCVALUE <> ? ")
				.append("    AND A.ORDER_ID = B.ORDER_ID ").append("    AND A.OPER_KEY = B.OPER_KEY ")
				.append("    AND A.DAT_COL_ID = B.DAT_COL_ID ").append("    AND A.ORDER_ID = C.ORDER_ID ")
				.append("    AND A.SERIAL_ID = C.SERIAL_ID ").append("    AND A.LOT_ID = C.LOT_ID AND ")
				.append("    C.SERIAL_STATUS NOT IN (?,?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter("Y");
		parameters.addParameter("N/A");
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Lists holds for one order, or for every order with the given group job number when that is
	 * non-empty. Holds whose HOLD_REF1 names an alteration marked hidden are left out. The inner
	 * query is wrapped as XX so the caller's filter and the sort refer to the outer column names,
	 * including aliases such as TOOL_NO and BUILD_PART_NO.
	 */
	@Override
	public List selectOrderHoldsInfo(String orderId, String whereClause, String groupJobNo)
	{
		StringBuilder selectSql = new StringBuilder().append(" SELECT  ").append("  HOLD_ID, ")
				.append("  UPDT_USERID,  ").append("  TIME_STAMP, ").append("  LAST_ACTION, ")
				.append("  ORDER_ID, ").append("  OPER_NO, ").append("  OPER_KEY, ").append("  ORDER_NO, ")
				.append("  HOLD_TYPE, ").append("  STOP_TYPE, ").append("  HOLD_STATUS, ")
				.append("  ITEM_ID, ").append("  QTY_SHORT, ").append("  HOLD_TOOL_KEY, ")
				.append("  REF_DESCRIPTION, ").append("  ACTUAL_START_DATE, ").append("  ACTUAL_END_DATE, ")
				.append("  SCHED_START_DATE, ").append("  SCHED_END_DATE, ").append("  NOTES, ")
				.append("  HOLD_REF1 AS TOOL_NO, ").append("  HOLD_REF2 AS TOOL_CHG, ")
				.append("  HOLD_REF1 AS PART_NO, ").append("  HOLD_REF2 AS PART_CHG, ")
				.append("  HOLD_REF1, ").append("  HOLD_REF2, ").append("  HOLD_ORDER_ID, ")
				.append("  HOLD_REF3, ").append("  HOLD_REF4, ").append("  UCF_HOLD_VCH1, ")
				.append("  UCF_HOLD_VCH2, ").append("  UCF_HOLD_VCH3, ").append("  UCF_HOLD_VCH4, ")
				.append("  UCF_HOLD_VCH5, ").append("  UCF_HOLD_VCH6, ").append("  UCF_HOLD_VCH7, ")
				.append("  UCF_HOLD_VCH8, ").append("  UCF_HOLD_VCH9, ").append("  UCF_HOLD_VCH10, ")
				.append("  UCF_HOLD_VCH11, ").append("  UCF_HOLD_VCH12, ").append("  UCF_HOLD_VCH13, ")
				.append("  UCF_HOLD_VCH14, ").append("  UCF_HOLD_VCH15, ").append("  UCF_HOLD_NUM1, ")
				.append("  UCF_HOLD_NUM2, ").append("  UCF_HOLD_NUM3, ").append("  UCF_HOLD_NUM4, ")
				.append("  UCF_HOLD_NUM5, ").append("  UCF_HOLD_FLAG1, ").append("  UCF_HOLD_FLAG2, ")
				.append("  UCF_HOLD_FLAG3, ").append("  UCF_HOLD_FLAG4, ").append("  UCF_HOLD_FLAG5, ")
				.append("  UCF_HOLD_DATE1, ").append("  UCF_HOLD_DATE2, ").append("  UCF_HOLD_DATE3, ")
				.append("  UCF_HOLD_DATE4, ").append("  UCF_HOLD_DATE5, ").append("  UCF_HOLD_VCH255_1, ")
				.append("  UCF_HOLD_VCH255_2, ").append("  UCF_HOLD_VCH255_3, ")
				.append("  UCF_HOLD_VCH4000_1, ").append("  UCF_HOLD_VCH4000_2, ")
				.append("  SECURITY_GROUP, ").append("  BUILD_PART_NO, ").append("  BUILD_PART_CHG, ")
				.append("  GROUP_JOB_NO, ").append("  ALT_STATUS ").append(" FROM ( ")
				.append(" \t\tSELECT  ").append("  \t\t\tHOLD_ID, ").append("  \t\t\tA.UPDT_USERID,  ")
				.append("  \t\t\tA.TIME_STAMP, ").append("  \t\t\tA.LAST_ACTION, ")
				.append("  \t\t\tA.ORDER_ID, ").append("  \t\t\tOPER_NO, ").append("  \t\t\tOPER_KEY, ")
				.append("  \t\t\tA.ORDER_NO, ").append("  \t\t\tHOLD_TYPE, ").append("  \t\t\tSTOP_TYPE, ")
				.append("  \t\t\tHOLD_STATUS, ").append("  \t\t\tA.ITEM_ID, ").append("  \t\t\tQTY_SHORT, ")
				.append("  \t\t\tHOLD_TOOL_KEY, ").append("  \t\t\tREF_DESCRIPTION, ")
				.append("  \t\t\tA.ACTUAL_START_DATE, ").append("  \t\t\tA.ACTUAL_END_DATE, ")
				.append("  \t\t\tA.SCHED_START_DATE, ").append("  \t\t\tA.SCHED_END_DATE, ")
				.append("  \t\t\tNOTES, ").append("  \t\t\tHOLD_REF1 AS TOOL_NO, ")
				.append("  \t\t\tHOLD_REF2 AS TOOL_CHG, ").append("  \t\t\tHOLD_REF1 AS PART_NO, ")
				.append("  \t\t\tHOLD_REF2 AS PART_CHG, ").append("  \t\t\tHOLD_REF1, ")
				.append("  \t\t\tHOLD_REF2, ").append("  \t\t\tHOLD_REF2 AS HOLD_ORDER_ID, ")
				.append("  \t\t\tHOLD_REF3, ").append("  \t\t\tHOLD_REF4, ")
				.append("  \t\t\tUCF_HOLD_VCH1, ").append("  \t\t\tUCF_HOLD_VCH2, ")
				.append("  \t\t\tUCF_HOLD_VCH3, ").append(" \t\t\tUCF_HOLD_VCH4, ")
				.append("  \t\t\tUCF_HOLD_VCH5, ").append("  \t\t\tUCF_HOLD_VCH6, ")
				.append("  \t\t\tUCF_HOLD_VCH7, ").append("  \t\t\tUCF_HOLD_VCH8, ")
				.append("  \t\t\tUCF_HOLD_VCH9, ").append("  \t\t\tUCF_HOLD_VCH10, ")
				.append(" \t\t\tUCF_HOLD_VCH11, ").append("  \t\t\tUCF_HOLD_VCH12, ")
				.append("  \t\t\tUCF_HOLD_VCH13, ").append("  \t\t\tUCF_HOLD_VCH14, ")
				.append("  \t\t\tUCF_HOLD_VCH15, ").append("  \t\t\tUCF_HOLD_NUM1, ")
				.append("  \t\t\tUCF_HOLD_NUM2, ").append("  \t\t\tUCF_HOLD_NUM3, ")
				.append("  \t\t\tUCF_HOLD_NUM4, ").append("  \t\t\tUCF_HOLD_NUM5, ")
				.append("  \t\t\tUCF_HOLD_FLAG1, ").append("  \t\t\tUCF_HOLD_FLAG2, ")
				.append("  \t\t\tUCF_HOLD_FLAG3, ").append("  \t\t\tUCF_HOLD_FLAG4, ")
				.append("  \t\t\tUCF_HOLD_FLAG5, ").append("  \t\t\tUCF_HOLD_DATE1, ")
				.append("  \t\t\tUCF_HOLD_DATE2, ").append("  \t\t\tUCF_HOLD_DATE3, ")
				.append("  \t\t\tUCF_HOLD_DATE4, ").append("  \t\t\tUCF_HOLD_DATE5, ")
				.append("  \t\t\tUCF_HOLD_VCH255_1, ").append("  \t\t\tUCF_HOLD_VCH255_2, ")
				.append("  \t\t\tUCF_HOLD_VCH255_3, ").append("  \t\t\tUCF_HOLD_VCH4000_1, ")
				.append("  \t\t\tUCF_HOLD_VCH4000_2, ").append("  \t\t\tA.SECURITY_GROUP, ")
				.append("  \t\t\tB.PART_NO AS BUILD_PART_NO, ").append("  \t\t\tB.PART_CHG AS BUILD_PART_CHG, ")
				.append("  \t\t\tGROUP_JOB_NO, ").append("  \t\t\tALT_STATUS ")
				.append("  \t\t\tFROM SFWID_HOLDS_INFO_V A, SFWID_ORDER_DESC B");

		// Either the group job number or the order id is bound, never both. The same test chooses
		// the single value added first to the parameters below.
		if (StringUtils.isNotEmpty(groupJobNo))
		{
			selectSql.append("  WHERE GROUP_JOB_NO = ? ");
		}
		else
		{
			selectSql.append("  WHERE A.ORDER_ID = ? ");
		}
		selectSql	.append("  AND A.ORDER_ID = B.ORDER_ID ")
					.append("  AND NOT EXISTS (SELECT 'X' FROM SFWID_ALTERATION_DESC WHERE ALT_ID = HOLD_REF1 AND HIDE_ALT_FLAG='Y'))XX ");
		
		//appending user defined where clause
		if (StringUtils.isNotEmpty(whereClause))
		{
			// The filter text is added as is and gets no bind values. It must therefore contain no
			// ? markers, or the six sort binds that follow would be consumed by it.
			selectSql.append(" WHERE " + whereClause);
		}
		
		// Sort rank by status: OPEN 1, IN WORK 2, REJECT 3 when HOLD_REF4 is 'Re-Disposition
		// Units' and 4 otherwise, APPROVE 5, CLOSED 6. Within a rank rows are sorted by operation
		// number. Example: a REJECT hold with another HOLD_REF4 sorts after one marked for
		// re-disposition.
		selectSql.append("  ORDER BY ")
					.append(" (CASE HOLD_STATUS")
					.append("            WHEN ? THEN")
					.append("             1")
					.append("            WHEN ? THEN")
					.append("             2")
					.append("            WHEN ? THEN")
					.append("            \tCASE WHEN HOLD_REF4 = ? THEN 3 ELSE 4 END")
					.append("            WHEN ? THEN")
					.append("             5")
					.append("            WHEN ? THEN")
					.append("             6\t")
					.append("          END) ASC,")
					.append(" OPER_NO ASC ");

		ParameterHolder parameters = new ParameterHolder();
		if (StringUtils.isNotEmpty(groupJobNo))
		{
			parameters.addParameter(groupJobNo);
		}
		else
		{
			parameters.addParameter(orderId);
		}
		// The six sort values are bound in the order their markers appear in the CASE; the key
		// value bound just before belongs to the inner WHERE.
		parameters.addParameter("OPEN");
		parameters.addParameter("IN WORK");
		parameters.addParameter("REJECT");
		parameters.addParameter("Re-Disposition Units");
		parameters.addParameter("APPROVE");
		parameters.addParameter("CLOSED");
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Lists holds on the order that the given serial and lot belong to, with the unit's serial
	 * number. It is left joined to unit-level hold rows. A hold is kept when it has a unit row for
	 * this serial and lot, or when it has no unit row at all. Example: hold H1 with unit rows for
	 * S1 and S2, asked for S1, returns H1 once; hold H2 with no unit rows is also returned.
	 */
	@Override
	public List selectOrderHoldsInfo(String partNo, String serialId, String lotId, String whereClause)
	{
		StringBuilder selectSql = new StringBuilder();
		selectSql.append(" SELECT X.* ")
				 .append(" FROM ")
				 .append(" ( ")
				 .append(" SELECT A.HOLD_ID, ")
				 .append("        A.UPDT_USERID,  ")
				 .append("        A.TIME_STAMP, ")
				 .append("        A.LAST_ACTION, ")
				 .append("        A.ORDER_ID, ")
				 .append("        A.OPER_NO, ")
				 .append("        A.OPER_KEY, ")
				 .append("        A.ORDER_NO, ")
				 .append("        A.HOLD_TYPE, ")
				 .append("        A.STOP_TYPE, ")
				 .append("        A.HOLD_STATUS, ")
				 .append("        A.ITEM_ID AS ASGND_ITEM_ID, ")
				 .append("        A.QTY_SHORT, ")
				 .append("        A.HOLD_TOOL_KEY, ")
				 .append("        A.REF_DESCRIPTION, ")
				 .append("        A.ACTUAL_START_DATE, ")
				 .append("        A.ACTUAL_END_DATE, ")
				 .append("        A.SCHED_START_DATE, ")
				 .append("        A.SCHED_END_DATE, ")
				 .append("        A.NOTES, ")
				 .append("        A.HOLD_REF1 AS TOOL_NO, ")
				 .append("        A.HOLD_REF2 AS TOOL_CHG, ")
				 .append("        A.HOLD_REF1 AS PART_NO, ")
				 .append("        A.HOLD_REF2 AS PART_CHG, ")
				 .append("        A.HOLD_REF1, ")
				 .append("        A.HOLD_REF2, ")
				 .append("        A.HOLD_REF3, ")
				 .append("        A.HOLD_REF4, ")
				 .append("        A.ALT_ID, ")
				 .append("        A.HOLD_REF2 AS HOLD_ORDER_ID, ")
				 .append("        A.SECURITY_GROUP, ")
				 .append("        B.SERIAL_NO, ")
				 .append("        (SELECT ALT_STATUS FROM SFWID_ORDER_DESC WHERE ORDER_ID = A.ORDER_ID ) AS ALT_STATUS ")
				 .append(" FROM   SFWID_HOLDS_INFO_V A, ")
				 .append("        SFWID_SERIAL_DESC B ")
				 .append(" WHERE  B.SERIAL_ID = ?  ")
				 .append(" AND    B.LOT_ID = ? ")
				 .append(" AND    A.ORDER_ID = B.ORDER_ID       ")
				 .append(" ) X ")
				 .append(" LEFT OUTER JOIN SFWID_SERIAL_HOLDS B ")
				 .append(" ON X.ORDER_ID = B.ORDER_ID  AND X.HOLD_ID = B.HOLD_ID ")
				 .append(" WHERE  ")
				 .append(" ((B.SERIAL_ID = ? AND   B.LOT_ID = ? ) ")
				 .append(" OR    (B.SERIAL_ID IS NULL AND B.LOT_ID IS NULL) )")
				 .append(" AND NOT EXISTS (SELECT 'X' FROM SFWID_ALTERATION_DESC WHERE ALT_ID = X.HOLD_REF1 AND HIDE_ALT_FLAG='Y') ");

		// appending user defined where clause
		if (StringUtils.isNotEmpty(whereClause))
		{
			// The caller's filter is joined with AND after the fixed conditions and carries no
			// bind values. Any ? inside it would take the sort binds.
			selectSql.append(" AND " + whereClause);
		}

		selectSql.append("  ORDER BY ")
				.append(" (CASE X.HOLD_STATUS")
				.append("            WHEN ? THEN")
				.append("             1")
				.append("            WHEN ? THEN")
				.append("             2")
				.append("            WHEN ? THEN")
				.append("            \tCASE WHEN X.HOLD_REF4 = ? THEN 3 ELSE 4 END")
				.append("            WHEN ? THEN")
				.append("             5")
				.append("            WHEN ? THEN")
				.append("             6\t")
				.append("          END) ASC,")
				.append(" X.OPER_NO ASC ");

		// Serial and lot are bound twice: first for the inner query that picks the unit's order,
		// then for the unit-hold match in the outer WHERE.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		parameters.addParameter("IN WORK");
		parameters.addParameter("REJECT");
		parameters.addParameter("Re-Disposition Units");
		parameters.addParameter("APPROVE");
		parameters.addParameter("CLOSED");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns each distinct serial and lot for which the user recorded any non-null value in the
	 * operation. Unlike the counting queries, 'N/A' values are included here.
	 */
	@Override
	public List selectUnitsCollectedByUser(String orderId, Number operationKey, String userId)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT ")
				.append("    DISTINCT SERIAL_ID, ").append("    LOT_ID ")
				.append("FROM  ").append("    SFWID_SERIAL_OPER_DAT_COL ").append("WHERE ")
				.append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    UPDT_USERID = ? AND ").append("    DCVALUE IS NOT NULL ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(userId);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Reads the user-unit-counted flag from the unit's operation-level row, the one whose step key
	 * is -1, bound as NumberUtils.INTEGER_MINUS_ONE.
	 */
	@Override
	public Map selectNoOfUnitCountedFlag(String orderId, Number operationKey, String serialId, String lotId)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT ")
				.append("    USER_OI_UNIT_COUNTED_FLAG ").append("FROM  ").append("    SFWID_SERIAL_OPER ")
				.append("WHERE ").append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? AND ").append("    SERIAL_ID = ? AND ").append("    LOT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Sets the user-unit-counted flag to 'Y' on the unit's operation-level row (step key -1),
	 * matching selectNoOfUnitCountedFlag, and returns the number of rows changed.
	 */
	@Override
	public int updateNoOfUnitCountedFlag(String orderId, Number operationKey, String serialId, String lotId)
	{
		StringBuffer updateSql = new StringBuffer().append("UPDATE  SFWID_SERIAL_OPER ")
				.append("SET   USER_OI_UNIT_COUNTED_FLAG = ?   ").append("WHERE   ORDER_ID = ? ")
				.append("AND     OPER_KEY = ? ").append("AND     STEP_KEY = ? ").append("AND     SERIAL_ID = ? ")
				.append("AND     LOT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("Y");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Finds the discrepancy id and line raised for an over-inspection hold against the user whose
	 * data was affected.
	 */
	@Override
	public Map selectDiscrepancyInformation(String overInspHoldId, String affectedUserId)
	{
		StringBuilder select = new StringBuilder().append("SELECT ").append("    DISC_ID, ").append("    DISC_LINE_NO ")
				.append("FROM ").append("    SFQA_DISC_ITEM ").append("WHERE  ").append("    DC_UPDT_USERID = ? AND ")
				.append("    DC_OVER_INSP_HOLD_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(affectedUserId);
		params.addParameter(overInspHoldId);
		return queryForMap(select.toString(), params);
	}

	/**
	 * Counts a user's data collections on one unit that hold a value other than 'N/A' and were
	 * accepted in over-inspection. Rejected or pending rows are not counted.
	 */
	@Override
	public int selectNoOfDcCollectedByUser(String orderId, Number operationKey, String serialId, String lotId, String userId)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT COUNT(*) ")
				.append("  FROM SFWID_SERIAL_OPER_DAT_COL A ").append(" WHERE ").append("     A.ORDER_ID = ? AND ")
				.append("     A.OPER_KEY = ? AND ").append("     A.SERIAL_ID = ? AND ")
				.append("     A.LOT_ID = ? AND ").append("     A.UPDT_USERID = ? AND ")
				.append("     A.DCVALUE IS NOT NULL AND ").append("     A.DCVALUE != ? AND ")
				.append("     A.OVER_INSPECTION = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(userId);
		parameters.addParameter("N/A");
		parameters.addParameter("ACCEPT");

		return queryForInt(selectSql.toString(), parameters);
	}

	/**
	 * Lists discrepancy liens recorded on a part, lot and serial. An inherited lien (INH_LIEN_ID
	 * set) takes its discrepancy id and line from the parent lien when its own are null, and
	 * INHERITED_DISC is 'Y' for those. The persist flag is turned into a label, while the raw flag
	 * stays in LIEN_DI_PERSIST_AUTH_FLAG_DISP. The caller's filter applies to the outer Y columns.
	 */
	@Override
	public List selectDiLien(String partNo, String serialId, String lotId, String whereClause)
	{
		// Label rules: flag 'N' with no persist-upto part gives 'Do Not Authorize'. Flag 'Y' with
		// no persist-upto part gives 'Authorize'. Flag 'Y' with both part number and change gives
		// 'Authorize but Hold After Installation on'. Any other mix gives NULL.
		StringBuilder selectSql = new StringBuilder()
				.append(" SELECT LIEN_ID, ")
				.append("        INHERITED_DISC, ")
				.append("        LIEN_DISC_PERSIST_AUTH_FLAG, ")
				.append("        LIEN_DI_PERSIST_AUTH_FLAG_DISP, ")
				.append("        DISC_ID, ")
				.append("        DISC_LINE_NO, ")
				.append("        AUTHORIZATION_NOTES, ").append("        ITEM_NO1, ").append("        ITEM_REV1, ")
				.append("        PERSIST_ITEM_NO, ").append("        PERSIST_ITEM_REV, ")
				.append("        LIEN_STATUS, ").append("        DISP_TYPE, ").append("        DISC_LINE_TITLE, ")
				.append("        AFFECTED_QTY, ").append("        SECURITY_GROUP ").append(" FROM (\t   ")
				.append("SELECT X.LIEN_ID, ")
				.append("  \t X.INHERITED_DISC, ")
				.append("        (CASE WHEN X.LIEN_DISC_PERSIST_AUTH_FLAG = ? AND  ")
				.append("        X.PART_NO IS NULL AND ").append("        X.PART_CHG IS NULL ")
				.append("        THEN 'Do Not Authorize' ")
				.append("        WHEN X.LIEN_DISC_PERSIST_AUTH_FLAG = ? AND  ")
				.append("        X.PART_NO IS NULL AND ").append("        X.PART_CHG IS NULL ")
				.append("        THEN 'Authorize' ")
				.append("        WHEN X.LIEN_DISC_PERSIST_AUTH_FLAG = ? AND ")
				.append("        X.PART_NO IS NOT NULL AND ").append("        X.PART_CHG IS NOT NULL ")
				.append("        THEN 'Authorize but Hold After Installation on' ")
				.append("        END) AS LIEN_DISC_PERSIST_AUTH_FLAG, ")
				.append("        X.LIEN_DISC_PERSIST_AUTH_FLAG AS LIEN_DI_PERSIST_AUTH_FLAG_DISP, ")
				.append("  X.DISC_ID, ").append("  X.DISC_LINE_NO, ")
				.append("  X.AUTHORIZATION_NOTES, ").append("  X.PART_NO AS ITEM_NO1,  ")
				.append("  X.PART_CHG AS ITEM_REV1, ").append("  X.PART_NO AS PERSIST_ITEM_NO, ")
				.append("  X.PART_CHG AS PERSIST_ITEM_REV, ").append("  LIEN_STATUS, ")
				.append("  DI.DISP_TYPE, ").append("  DI.DISC_LINE_TITLE, ").append("  DI.AFFECTED_QTY, ")
				.append("  SECURITY_GROUP ").append("  FROM ( ")
				.append("  SELECT LIEN.LIEN_ID, ")
				.append("  CASE WHEN LIEN.INH_LIEN_ID IS NOT NULL THEN 'Y' ELSE 'N' END AS INHERITED_DISC, ")
				.append("  LIEN.LIEN_DISC_PERSIST_AUTH_FLAG, ")
				.append("  CASE WHEN LIEN.DISC_ID IS NULL THEN ( ")
				.append("  SELECT DISC_ID FROM SFQA_DISC_LIENS L  ")
				.append("  WHERE L.LIEN_ID = LIEN.INH_LIEN_ID) ").append("  ELSE LIEN.DISC_ID END AS DISC_ID, ")
				.append("  CASE WHEN LIEN.DISC_LINE_NO IS NULL THEN ( ")
				.append("  SELECT DISC_LINE_NO FROM SFQA_DISC_LIENS L  ")
				.append("  WHERE L.LIEN_ID = LIEN.INH_LIEN_ID) ").append("  ELSE LIEN.DISC_LINE_NO END AS DISC_LINE_NO, ")
				.append("  LIEN.LIEN_STATUS, ").append("  LIEN.LOT_ID, ").append("  LIEN.SERIAL_ID, ")
				.append("  LIEN.AUTHORIZATION_NOTES, ")
				.append("    CASE   ").append("      WHEN LIEN.LIEN_PERSIST_UPTO_ITEM_ID IS NOT NULL THEN  ")
				.append("        (SELECT PART_NO  ").append("        FROM SFPL_ITEM_DESC_MASTER_ALL I  ")
				.append("        WHERE I.ITEM_ID = LIEN.LIEN_PERSIST_UPTO_ITEM_ID)  ").append("        ELSE  ")
				.append("          NULL  ").append("          END AS PART_NO,  ").append("    CASE  ")
				.append("      WHEN LIEN.LIEN_PERSIST_UPTO_ITEM_ID IS NOT NULL THEN  ")
				.append("        (SELECT PART_CHG  ").append("        FROM SFPL_ITEM_DESC_MASTER_ALL I  ")
				.append("        WHERE I.ITEM_ID = LIEN.LIEN_PERSIST_UPTO_ITEM_ID)  ").append("        ELSE  ")
				.append("          NULL  ").append("          END AS PART_CHG  ")
				.append("  FROM SFQA_DISC_LIENS LIEN  ").append("  WHERE LIEN.PART_NO = ? ")
				.append("  AND LIEN.LOT_ID = ? ").append("  AND LIEN.SERIAL_ID = ? ) X ")
				.append("  LEFT OUTER JOIN  SFQA_DISC_ITEM DI  ")
				.append("  ON  ").append("  DI.DISC_ID = X.DISC_ID AND  ")
				.append("  DI.DISC_LINE_NO = X.DISC_LINE_NO ")
				.append("  LEFT OUTER JOIN SFQA_DISC_ITEM_SERIAL DS  ").append("  ON  ")
				.append("  DS.SERIAL_ID = X.SERIAL_ID AND DS.LOT_ID = X.LOT_ID ")
				.append("  AND X.DISC_ID = DS.DISC_ID AND X.DISC_LINE_NO = DS.DISC_LINE_NO ) Y ");

		// appending user defined where clause
		if (StringUtils.isNotEmpty(whereClause))
		{
			selectSql.append(" WHERE " + whereClause);
		}

		// The first three binds feed the three label cases in order ('N','Y','Y'). Then part, lot
		// and serial follow, matching the lien filter order, which is lot before serial.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("N");
		parameters.addParameter("Y");
		parameters.addParameter("Y");
		parameters.addParameter(partNo);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Stamps a hold id on every data-collection row of the order operation with the given
	 * over-inspection flag, across all units and steps, and returns the count updated.
	 */
	public int updateDCOverInspectionHoldId(String holdId, String orderId, Number operationKey, String overInspectionFlag)
	{
		StringBuffer updateSql = new StringBuffer().append(" UPDATE SFWID_SERIAL_OPER_DAT_COL ")
				.append("    SET HOLD_ID = ? ").append("  WHERE ORDER_ID = ? ")
				.append("    AND OPER_KEY = ? ").append("    AND OVER_INSPECTION = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdId);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(overInspectionFlag);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Checks whether a unit-level hold row links the given hold to the serial. It uses the same
	 * one-row-or-none EXISTS form.
	 */
	@Override
	public boolean selectUnitHoldExists(String holdId, String serialId)
	{
		boolean holdExists = false;
		StringBuilder selectSql = new StringBuilder().append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("SELECT ? ").append("FROM ")
				.append("    SFWID_SERIAL_HOLDS ").append("WHERE ").append("    HOLD_ID = ? AND ")
				.append("    SERIAL_ID = ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(holdId);
		parameters.addParameter(serialId);
		List holdList = queryForList(selectSql.toString(), parameters);
		if (holdList.size() > 0)
		{
			holdExists = true;
		}
		return holdExists;
	}

	/**
	 * Overwrites the over-inspection flag of one unit's data collection unconditionally, unlike
	 * updateDcOverInspectionFlag, which touches only null flags. The comment, user and time stamp
	 * set by updateDCoverInspection are left as they were.
	 */
	@Override
	public int updateOnCancelDCoverInspection(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String dataCollectionId, String overInspectionFlag)
	{
		StringBuffer updateSql = new StringBuffer().append(" UPDATE SFWID_SERIAL_OPER_DAT_COL ")
				.append(" SET OVER_INSPECTION = ? ").append(" WHERE ")
				.append(" ORDER_ID = ? AND ").append(" OPER_KEY = ? AND ").append(" STEP_KEY = ? AND ")
				.append(" SERIAL_ID = ? AND ").append(" LOT_ID = ? AND ").append(" DAT_COL_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(overInspectionFlag);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(dataCollectionId);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Checks for a specific hold on the order operation whose status is the given one or 'IN
	 * WORK'. The hold id is compared instead of the stop and hold type used by the other
	 * selectHoldExists.
	 */
	@Override
	public boolean selectHoldExists(String orderId, Number operKey, String holdId, String holdStatus)
	{
		boolean holdIdExists = false;
		StringBuilder selectSql = new StringBuilder().append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("SELECT ? ").append("FROM ")
				.append("    SFWID_HOLDS ").append("WHERE ").append("    ORDER_ID = ? AND ")
				.append("    OPER_KEY = ? AND ").append("    HOLD_STATUS IN (?, ?) AND ")
				.append("    HOLD_ID  = ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(holdStatus);
		parameters.addParameter("IN WORK");
		parameters.addParameter(holdId);
		List holdList = queryForList(selectSql.toString(), parameters);
		if (holdList.size() > 0)
		{
			holdIdExists = true;
		}
		return holdIdExists;
	}
	
	/**
	 * Writes a stored user id back into UPDT_USERID for one unit's data collection, so later
	 * per-user queries attribute the value to that user again.
	 */
	@Override
	public int updateDCOldUpdateUser(String oldUpdateUserId, String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId)
	{
		StringBuffer updateSql = new StringBuffer().append(" UPDATE SFWID_SERIAL_OPER_DAT_COL ")
				.append("    SET UPDT_USERID = ? ").append("  WHERE ORDER_ID = ? ")
				.append("    AND OPER_KEY = ? ").append("    AND STEP_KEY = ? ").append("    AND DAT_COL_ID = ? ")
				.append("    AND SERIAL_ID = ? ").append("    AND LOT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(oldUpdateUserId);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(dataCollectionId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return update(updateSql.toString(), parameters);
	}
	/**
	 * Inserts one over-inspection event row. The database time comes from the spliced timestamp
	 * function, UPDT_USERID from the security context and LAST_ACTION is 'INSERTED'. Twelve
	 * columns take eleven binds because the timestamp is not bound.
	 */
	public void insertOverInpsectionEvent(Number eventNumber, String eventUserId, String eventType, String itemId, String orderId, Number operationKey, Number stepKey,
			Number groupNumber, String randomEvents)
	{
		StringBuffer insertSQL = new StringBuffer().append(" INSERT INTO SFWID_USER_OVER_INSP_EVENTS ( ")
				.append("     EVENT_NO, ").append("\t USERID, ").append("\t EVENT_TYPE, ").append("\t ITEM_ID, ")
				.append("\t ORDER_ID, ").append("\t OPER_KEY, ").append("\t STEP_KEY, ").append("\t GROUP_NO, ")
				.append("\t RAND_EVENTS, ").append("\t UPDT_USERID, ").append("\t TIME_STAMP, ")
				.append("\t LAST_ACTION )").append(" VALUES (").append("\t ?, ")
				.append("\t ?, ").append("\t ?, ").append("\t ?, ").append("\t ?, ")
				.append("\t ?, ").append("\t ?, ").append("\t ?, ").append("\t ?, ")
				.append("\t ?, ").append(getTimestampFunction() + ",").append("     ? ) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(eventNumber);
		params.addParameter(eventUserId);
		params.addParameter(eventType);
		params.addParameter(itemId);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(groupNumber);
		params.addParameter(randomEvents);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		insert(insertSQL.toString(), params);
	}
	
	/**
	 * Computes the next event number as the table maximum plus one. On an empty table MAX is NULL,
	 * and NULL never equals NULL in the simple CASE, so the ELSE gives 1. Example: highest
	 * EVENT_NO 41 gives 42.
	 */
	public Number selectNextEventNumber()
	{
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    CASE MAX (EVENT_NO) ").append("\t WHEN MAX(EVENT_NO) THEN MAX(EVENT_NO) + 1 ")
				.append("    ELSE 1 ").append("    END ").append("    AS NEXT_EVENT_NO ").append("FROM ")
				.append("    SFWID_USER_OVER_INSP_EVENTS ");
		ParameterHolder params = new ParameterHolder();
		return (Number)queryForObject(select.toString(), params, Number.class);
	}
	
	/**
	 * Tags with an event number every row the user recorded in the operation that has a value
	 * other than 'N/A', no over-inspection flag yet and a data collection marked for audit. Later
	 * selects and updates filter on this number.
	 */
	public int updateDcEventNumber(String userId, String orderId, Number operationKey, Number eventNumber)
	{
		StringBuffer updateSql = new StringBuffer().append(" UPDATE SFWID_SERIAL_OPER_DAT_COL ")
				.append("    SET EVENT_NO = ? ").append("  WHERE ORDER_ID = ? ")
				.append("    AND OPER_KEY = ? ").append("    AND UPDT_USERID = ? ")
				.append("    AND OVER_INSPECTION IS NULL ").append("    AND DCVALUE IS NOT NULL ")
				.append("    AND DCVALUE ! = ? ").append("    AND DAT_COL_ID IN ( ")
				.append("        SELECT A.DAT_COL_ID ").append("          FROM SFWID_OPER_DAT_COL A ")
				.append("         WHERE A.ORDER_ID = ? ").append("           AND A.OPER_KEY = ? ")
				.append("           AND A.AUDIT_FLAG = ? ) ");
		// The order id and operation key are bound twice: first for the outer row filter and then
		// for the audited data-collection subquery.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(eventNumber);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(userId);
		parameters.addParameter("N/A");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter("Y");
		return update(updateSql.toString(), parameters);
	}
	
	/**
	 * Returns distinct data collection, serial and lot triples tagged with an event number for a
	 * user. It keeps only audited values other than 'N/A' on units not in STOP or SCRAP. Both
	 * untouched rows and rows marked 'EXCLUDE - RANDOM' are included, so excluded units can still
	 * be picked.
	 */
	public List selectDatColInformation(String orderId, Number operationKey, String userId, Number eventNumber)
	{
		StringBuilder selectSql = new StringBuilder().append(" SELECT DISTINCT ").append("       B.DAT_COL_ID, ")
				.append("       B.SERIAL_ID, ").append("       B.LOT_ID ").append(" FROM ")
				.append("       SFWID_OPER_DAT_COL A, ").append("       SFWID_SERIAL_OPER_DAT_COL B, ")
				.append("       SFWID_SERIAL_DESC C ").append(" WHERE ").append("       B.ORDER_ID = ? AND ")
				.append("       B.OPER_KEY = ? AND ").append("       B.UPDT_USERID = ? AND ")
				.append("       A.ORDER_ID = B.ORDER_ID AND ").append("       A.OPER_KEY = B.OPER_KEY AND ")
				.append("       A.STEP_KEY = B.STEP_KEY AND ").append("       A.DAT_COL_ID = B.DAT_COL_ID AND ")
				.append("       A.AUDIT_FLAG = ? AND ").append("       B.DCVALUE IS NOT NULL AND ")
				.append("       B.DCVALUE != ? AND ").append("       B.EVENT_NO = ? AND ")
				.append("       C.ORDER_ID = B.ORDER_ID AND ").append("       C.SERIAL_ID = B.SERIAL_ID AND ")
				.append("       C.LOT_ID = B.LOT_ID AND ").append("       C.SERIAL_STATUS NOT IN (?,?) AND ")
				.append("       (B.OVER_INSPECTION IS NULL OR B.OVER_INSPECTION = ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(userId);
		parameters.addParameter("Y");
		parameters.addParameter("N/A");
		parameters.addParameter(eventNumber);
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter("EXCLUDE - RANDOM");

		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Marks as 'EXCLUDE - RANDOM' every still-unflagged, audited, non-'N/A' row of the user tagged
	 * with the event number. isOverInspectionDCComplete treats that value as finished, so these
	 * rows no longer hold up completion.
	 */
	public int excludeDcOverInspection(String userId, String orderId, Number operationKey, Number eventNumber)
	{
		StringBuffer updateSql = new StringBuffer().append(" UPDATE SFWID_SERIAL_OPER_DAT_COL ")
				.append("    SET OVER_INSPECTION = ? ").append("  WHERE ORDER_ID = ? ").append("    AND OPER_KEY = ? ")
				.append("    AND UPDT_USERID = ? ").append("    AND OVER_INSPECTION IS NULL ")
				.append("    AND DCVALUE IS NOT NULL ").append("    AND DCVALUE ! = ? ")
				.append("    AND EVENT_NO = ? ").append("    AND DAT_COL_ID IN (SELECT A.DAT_COL_ID ")
				.append("           FROM SFWID_OPER_DAT_COL A ").append("          WHERE A.ORDER_ID = ? ")
				.append("            AND A.OPER_KEY = ? ").append("            AND A.AUDIT_FLAG = ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("EXCLUDE - RANDOM");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(userId);
		parameters.addParameter("N/A");
		parameters.addParameter(eventNumber);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter("Y");
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Sets the over-inspection flag on one unit's data collection within an event. Unlike the
	 * six-argument overload it may replace 'EXCLUDE - RANDOM' as well as null. Example: a row
	 * excluded under event 7 and passed event 7 is re-flagged; under event 8 it is left alone.
	 */
	public int updateDcOverInspectionFlag(String overInspectionFlag, String orderId, Number operationKey, String datColId, String serialId, String lotId, Number eventNumber)
	{
		StringBuffer updateSql = new StringBuffer().append(" UPDATE SFWID_SERIAL_OPER_DAT_COL ")
				.append("    SET OVER_INSPECTION = ? ").append("  WHERE ORDER_ID = ? ").append("    AND OPER_KEY = ? ")
				.append("    AND DAT_COL_ID = ? ").append("    AND SERIAL_ID = ? ").append("    AND LOT_ID = ? ")
				.append("    AND EVENT_NO = ? ").append("    AND (OVER_INSPECTION IS NULL OR OVER_INSPECTION = ?) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(overInspectionFlag);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(datColId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(eventNumber);
		parameters.addParameter("EXCLUDE - RANDOM");
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Counts the events a user has recorded under one group number.
	 */
	public int selectEventsInGroup(String userId, Number groupNumber)
	{
		StringBuilder select = new StringBuilder().append("SELECT ").append("    COUNT(*) ")
				.append("FROM ").append("    SFWID_USER_OVER_INSP_EVENTS ").append("WHERE  ")
				.append("    USERID = ? AND ").append("    GROUP_NO = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userId);
		params.addParameter(groupNumber);
		return queryForInt(select.toString(), params);
	}

	/**
	 * Next group number as the maximum plus one, or 1 on an empty table. It uses the same
	 * NULL-safe CASE as selectNextEventNumber.
	 */
	public Number selectNextGroupNumber()
	{
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    CASE MAX (GROUP_NO) ").append("\t WHEN MAX(GROUP_NO) THEN MAX(GROUP_NO) + 1 ")
				.append("    ELSE 1 ").append("    END ").append("    AS NEXT_GROUP_NO ").append("FROM ")
				.append("    SFWID_USER_OVER_INSP_EVENTS ");
		ParameterHolder params = new ParameterHolder();
		return (Number)queryForObject(select.toString(), params, Number.class);
	}

	/**
	 * Returns the group number and random-event value of the user's latest event whose type
	 * matches the LIKE pattern, taking the highest EVENT_NO first. With no match it returns an
	 * empty HashMap, not null. A caller may pass wildcards in eventType.
	 */
	public Map selectUserEventGroup(String userId, String eventType)
	{
		StringBuilder select = new StringBuilder().append("SELECT ").append("    GROUP_NO, ")
				.append("    RAND_EVENTS ").append("FROM ").append("    SFWID_USER_OVER_INSP_EVENTS ")
				.append("WHERE  ").append("    USERID = ? AND ").append("    EVENT_TYPE LIKE ? ")
				.append("ORDER BY EVENT_NO DESC ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userId);
		params.addParameter(eventType);
		List list = queryForList(select.toString(), params);
		Iterator iter = list.listIterator();
		Map returnMap = new HashMap();
		while(iter.hasNext())
		{
			// Only the first row, the newest event, is kept; the break stops after one assignment.
			returnMap = (ListOrderedMap)iter.next();
			break;
		}
		return returnMap;
	}

	/**
	 * Reads the completion flag stored on the user's events of one group; DISTINCT collapses the
	 * repeated value across events.
	 */
	public String selectGroupCompleteFlag(String userId, Number groupNumber)
	{
		StringBuilder select = new StringBuilder().append("SELECT ").append("    DISTINCT(IS_GROUP_COMPLETE_FLAG) ")
				.append("FROM ").append("    SFWID_USER_OVER_INSP_EVENTS ").append("WHERE  ")
				.append("    USERID = ? AND ").append("    GROUP_NO = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userId);
		params.addParameter(groupNumber);
		return queryForString(select.toString(), params);
	}

	/**
	 * Lists holds on orders for the part whose HOLD_REF1 is a directly raised, non-inherited
	 * discrepancy lien on the given serial and lot. The join with the item master means only liens
	 * whose part number exists there qualify.
	 */
	@Override
	public List selectDiLienList(String partNo, String serialId, String lotId) 
	{
		StringBuilder selectSql = new StringBuilder()
				.append("  SELECT H.HOLD_ID,  ")
				.append("  H.HOLD_TYPE, ")
				.append("  H.ORDER_ID ")
				.append("   FROM ")
				.append("  SFWID_HOLDS H, SFWID_ORDER_DESC O ")
				.append("  WHERE  ")
				.append("  H.ORDER_ID = O.ORDER_ID AND ")
				.append("  O.PART_NO = ? AND ")
				.append("  H.HOLD_REF1 IN ")
				.append("  (SELECT LIEN_ID FROM SFQA_DISC_LIENS L, SFPL_ITEM_DESC_MASTER_ALL B  ")
				.append("  WHERE ")
				.append("   L.PART_NO = B.PART_NO AND ")
				.append("   L.SERIAL_ID = ? AND ")
				.append("        L.LOT_ID = ? AND ")
				.append("        L.PART_NO = ? AND ")
				.append("        L.INH_LIEN_ID IS NULL ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Same as selectDiLienList, restricted to holds whose status is 'CLOSED'.
	 */
	@Override
	public List selectClosedDiLienList(String partNo, String serialId, String lotId) 
	{
		StringBuilder selectSql = new StringBuilder()
				.append("  SELECT H.HOLD_ID, ")
				.append("  H.HOLD_TYPE, ")
				.append("  H.ORDER_ID ")
				.append("   FROM ")
				.append("  SFWID_HOLDS H, SFWID_ORDER_DESC O ")
				.append("  WHERE  ")
				.append("  H.ORDER_ID = O.ORDER_ID AND ")
				.append("  O.PART_NO = ? AND ")
				.append("  H.HOLD_REF1 IN ")
				.append("  (SELECT LIEN_ID FROM SFQA_DISC_LIENS L, SFPL_ITEM_DESC_MASTER_ALL B  ")
				.append("  WHERE ")
				.append("   L.PART_NO = B.PART_NO AND ")
				.append("   L.SERIAL_ID = ? AND ")
				.append("        L.LOT_ID = ? AND ")
				.append("        L.PART_NO = ? AND ")
				.append("        L.INH_LIEN_ID IS NULL ) ").append("        AND H.HOLD_STATUS = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);
		parameters.addParameter("CLOSED");
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Lists holds on the unit's own order whose HOLD_REF1 is the parent lien of a discrepancy lien
	 * inherited by the unit. The serial table ties the hold's order to the given serial and lot.
	 */
	@Override
	public List selectInheritedDiLienList(String partNo, String serialId, String lotId) 
	{
		StringBuilder selectSql = new StringBuilder()
				.append("  SELECT H.HOLD_ID, ")
				.append("  H.HOLD_TYPE, ")
				.append("  H.ORDER_ID ")
				.append("  FROM ")
				.append("  SFWID_HOLDS H, SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S ")
				.append("  WHERE  ")
				.append("  H.ORDER_ID = O.ORDER_ID AND ")
				.append("  H.ORDER_ID = S.ORDER_ID AND ")
				.append("  S.SERIAL_ID = ? AND ")
				.append("  S.LOT_ID = ? AND ")
				.append("  O.PART_NO = ? AND ")
				.append("  H.HOLD_REF1 IN ")
				.append("  (SELECT INH_LIEN_ID FROM SFQA_DISC_LIENS L, SFPL_ITEM_DESC_MASTER_ALL B  ")
				.append("  WHERE L.PART_NO = B.PART_NO AND ")
				.append("   \t L.SERIAL_ID = ? AND ")
				.append("        L.LOT_ID = ? AND ")
				.append("        L.PART_NO = ? AND ")
				.append("        L.INH_LIEN_ID IS NOT NULL ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Same as selectInheritedDiLienList, restricted to 'CLOSED' holds; the status is written into
	 * the text here instead of bound.
	 */
	@Override
	public List selectClosedInheritedDiLienList(String partNo, String serialId, String lotId) 
	{
		StringBuilder selectSql = new StringBuilder()
				.append("  SELECT  H.HOLD_ID, ")
				.append("  H.HOLD_TYPE, ")
				.append("  H.ORDER_ID ")
				.append("   FROM ")
				.append("  SFWID_HOLDS H, SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S  ")
				.append("  WHERE  ")
				.append("  H.ORDER_ID = O.ORDER_ID AND ")
				.append("  H.ORDER_ID = S.ORDER_ID AND ")
				.append("  S.SERIAL_ID = ? AND ")
				.append("  S.LOT_ID = ? AND ")
				.append("  O.PART_NO = ? AND ")
				.append("  H.HOLD_REF1 IN ")
				.append("  (select INH_LIEN_ID from SFQA_DISC_LIENS L, SFPL_ITEM_DESC_MASTER_ALL B  ")
				.append("   WHERE L.PART_NO = B.PART_NO AND ")
				.append("  \t\t L.SERIAL_ID = ? AND ")
				.append("        L.LOT_ID = ? AND ")
				.append("        L.PART_NO = ? AND ")
				.append("        L.INH_LIEN_ID IS NOT NULL ) ")
				.append("  AND H.HOLD_STATUS = 'CLOSED'\t   ");
				
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Lists work-order liens on a part, lot and serial. LIEN_DETAILS resolves each lien's order id
	 * from the lien or else from its parent lien and works out the persist-upto part. Liens with
	 * an order id are joined to the order. Those still without one are traced through the parent
	 * lien to inspection-order liens, reporting the inspection order with ORDER_TYPE 'INSPECTION'.
	 * The caller's filter applies to the combined A columns.
	 */
	@Override
	public List selectWorkOrderLien(String partNo, String serialId, String lotId, String whereClause)
	{
		StringBuilder selectSql = new StringBuilder();

		// INHERITED_ORDER_LIEN is 'Y' when the lien points to a parent lien and 'N' otherwise,
		// from the first two binds.
		selectSql.append(" WITH LIEN_DETAILS AS ")
				.append("  (SELECT LIEN.LIEN_ID, ")
				.append("          CASE ")
				.append("            WHEN LIEN.INH_LIEN_ID IS NOT NULL THEN ")
				.append("             ? ")
				.append("            ELSE ")
				.append("             ? ")
				.append("          END AS INHERITED_ORDER_LIEN, ")
				.append("          LIEN.LIEN_WO_PERSIST_AUTH_FLAG, ")
				.append("          CASE ")
				.append("            WHEN LIEN.ORDER_ID IS NULL THEN ")
				.append("             (SELECT ORDER_ID ")
				.append("                FROM SFWID_ORDER_LIENS L ")
				.append("               WHERE L.LIEN_ID = LIEN.INH_LIEN_ID) ")
				.append("            ELSE ")
				.append("             LIEN.ORDER_ID ")
				.append("          END AS ORDER_ID, ")
				.append("          LIEN.LIEN_STATUS, ")
				.append("          LIEN.LOT_ID, ")
				.append("          LIEN.SERIAL_ID, ")
				.append("          LIEN.INH_LIEN_ID, ")
				.append("          LIEN.AUTHORIZATION_NOTES, ")
				.append("          CASE ")
				.append("            WHEN LIEN.LIEN_PERSIST_UPTO_ITEM_ID IS NOT NULL THEN ")
				.append("             (SELECT PART_NO ")
				.append("                FROM SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("               WHERE I.ITEM_ID = LIEN.LIEN_PERSIST_UPTO_ITEM_ID) ")
				.append("            ELSE ")
				.append("             NULL ")
				.append("          END AS PART_NO, ")
				.append("          CASE ")
				.append("            WHEN LIEN.LIEN_PERSIST_UPTO_ITEM_ID IS NOT NULL THEN ")
				.append("             (SELECT PART_CHG ")
				.append("                FROM SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("               WHERE I.ITEM_ID = LIEN.LIEN_PERSIST_UPTO_ITEM_ID) ")
				.append("            ELSE ")
				.append("             NULL ")
				.append("          END AS PART_CHG ")
				.append("     FROM SFWID_ORDER_LIENS LIEN ")
				.append("    WHERE LIEN.PART_NO = ? ")
				.append("      AND LIEN.LOT_ID = ? ")
				.append("      AND LIEN.SERIAL_ID = ? ) ")
				.append(" SELECT LIEN_ID, ")
				.append("        INHERITED_ORDER_LIEN, ")
				.append("        LIEN_WO_PERSIST_AUTH_FLAG, ")
				.append("        LIEN_WO_PERSIST_AUTH_FLAG_DISP, ")
				.append("        ORDER_ID, ")
				.append("        AUTHORIZATION_NOTES, ")
				.append("        PERSIST_ITEM_NO, ")
				.append("        PERSIST_ITEM_REV, ")
				.append("        ORDER_NO, ")
				.append("        ORDER_TYPE, ")
				.append("        ORDER_QTY, ")
				.append("        PLAN_TITLE, ")
				.append("        LIEN_STATUS, ")
				.append("        SECURITY_GROUP ")
				.append("   FROM (SELECT X.LIEN_ID, ")
				.append("                X.INHERITED_ORDER_LIEN, ")
				.append("                (CASE ")
				.append("                  WHEN X.LIEN_WO_PERSIST_AUTH_FLAG = ? AND X.PART_NO IS NULL AND ")
				.append("                       X.PART_CHG IS NULL THEN ")
				.append("                   'Do Not Authorize' ")
				.append("                  WHEN X.LIEN_WO_PERSIST_AUTH_FLAG = ? AND X.PART_NO IS NULL AND ")
				.append("                       X.PART_CHG IS NULL THEN ")
				.append("                   'Authorize' ")
				.append("                  WHEN X.LIEN_WO_PERSIST_AUTH_FLAG = ? AND ")
				.append("                       X.PART_NO IS NOT NULL AND X.PART_CHG IS NOT NULL THEN ")
				.append("                   'Authorize But Hold After Installation On' ")
				.append("                END) AS LIEN_WO_PERSIST_AUTH_FLAG, ")
				.append("                X.LIEN_WO_PERSIST_AUTH_FLAG AS LIEN_WO_PERSIST_AUTH_FLAG_DISP, ")
				.append("                X.ORDER_ID, ")
				.append("                X.AUTHORIZATION_NOTES, ")
				.append("                X.PART_NO AS PERSIST_ITEM_NO, ")
				.append("                X.PART_CHG AS PERSIST_ITEM_REV, ")
				.append("                ORD.ORDER_NO, ")
				.append("                ORD.ORDER_TYPE, ")
				.append("                ORD.ORDER_QTY, ")
				.append("                ORD.PLAN_TITLE, ")
				.append("                LIEN_STATUS, ")
				.append("                SECURITY_GROUP ")
				.append("           FROM LIEN_DETAILS X ")
				.append("           LEFT OUTER JOIN SFWID_ORDER_DESC ORD ")
				.append("             ON X.ORDER_ID = ORD.ORDER_ID ")
				.append("          WHERE X.ORDER_ID IS NOT NULL ")
				.append("         UNION ALL ")
				.append("         SELECT X.LIEN_ID, ")
				.append("                X.INHERITED_ORDER_LIEN, ")
				.append("                (CASE ")
				.append("                  WHEN X.LIEN_WO_PERSIST_AUTH_FLAG = ? AND X.PART_NO IS NULL AND ")
				.append("                       X.PART_CHG IS NULL THEN ")
				.append("                   'Do Not Authorize' ")
				.append("                  WHEN X.LIEN_WO_PERSIST_AUTH_FLAG = ? AND X.PART_NO IS NULL AND ")
				.append("                       X.PART_CHG IS NULL THEN ")
				.append("                   'Authorize' ")
				.append("                  WHEN X.LIEN_WO_PERSIST_AUTH_FLAG = ? AND ")
				.append("                       X.PART_NO IS NOT NULL AND X.PART_CHG IS NOT NULL THEN ")
				.append("                   'Authorize But Hold After Installation On' ")
				.append("                END) AS LIEN_WO_PERSIST_AUTH_FLAG, ")
				.append("                X.LIEN_WO_PERSIST_AUTH_FLAG AS LIEN_WO_PERSIST_AUTH_FLAG_DISP, ")
				.append("                Y.INSP_ORDER_ID AS ORDER_ID, ")
				.append("                X.AUTHORIZATION_NOTES, ")
				.append("                X.PART_NO AS PERSIST_ITEM_NO, ")
				.append("                X.PART_CHG AS PERSIST_ITEM_REV, ")
				.append("                Z.INSP_ORDER_NO AS ORDER_NO, ")
				.append("                ? AS ORDER_TYPE, ")
				.append("                Z.INSP_ORDER_QTY AS ORDER_QTY, ")
				.append("                NULL AS PLAN_TITLE, ")
				.append("                X.LIEN_STATUS, ")
				.append("                Z.SECURITY_GROUP ")
				.append("           FROM LIEN_DETAILS           X, ")
				.append("                SFSQA_INSP_ORDER_LIENS Y, ")
				.append("                SFSQA_INSP_ORDER_DESC  Z ")
				.append("          WHERE Y.INSP_ORDER_ID = Z.INSP_ORDER_ID ")
				.append("            AND X.INH_LIEN_ID = Y.LIEN_ID ")
				.append("            AND X.ORDER_ID IS NULL) A ");

		// appending user defined where clause
		if (StringUtils.isNotEmpty(whereClause))
		{
			selectSql.append(" WHERE " + whereClause);
		}

		// Twelve binds in text order. 'Y','N' set the inherited flag. Part, lot and serial filter
		// the liens. 'N','Y','Y' are the label cases of the order branch, repeated for the
		// inspection branch. StringUtils.upperCase makes the fixed order type 'INSPECTION'.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("Y");
		parameters.addParameter("N");
		parameters.addParameter(partNo);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		parameters.addParameter("N");
		parameters.addParameter("Y");
		parameters.addParameter("Y");
		parameters.addParameter("N");
		parameters.addParameter("Y");
		parameters.addParameter("Y");
		parameters.addParameter(StringUtils.upperCase("Inspection"));
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Lists holds on orders for the part whose HOLD_REF1 is a directly raised, non-inherited
	 * work-order lien on the given serial and lot that has a matching item master part.
	 */
	@Override
	public List selectWOLienList(String partNo, String serialId, String lotId)
	{
		StringBuilder selectSql = new StringBuilder()
				.append("  SELECT H.HOLD_ID,  ")
				.append("  H.HOLD_TYPE, ")
				.append("  H.ORDER_ID ")
				.append("   FROM ")
				.append("  SFWID_HOLDS H, SFWID_ORDER_DESC O ")
				.append("  WHERE  ")
				.append("  H.ORDER_ID = O.ORDER_ID AND ")
				.append("  O.PART_NO = ? AND ")
				.append("  H.HOLD_REF1 IN ")
				.append("  (SELECT LIEN_ID FROM SFWID_ORDER_LIENS L, SFPL_ITEM_DESC_MASTER_ALL I  ")
				.append("  WHERE ")
				.append("   L.PART_NO = I.PART_NO AND ")
				.append("   L.SERIAL_ID = ? AND ")
				.append("   L.LOT_ID = ? AND ")
				.append("   L.PART_NO = ? AND ")
				.append("   L.INH_LIEN_ID IS NULL ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Same as selectWOLienList, restricted to holds in status 'CLOSED'. The status test refers to
	 * the outer hold H from inside the lien subquery.
	 */
	@Override
	public List selectClosedWOLienList(String partNo, String serialId, String lotId) 
	{
		StringBuilder selectSql = new StringBuilder()
				.append("  SELECT H.HOLD_ID, ")
				.append("  H.HOLD_TYPE, ")
				.append("  H.ORDER_ID ")
				.append("   FROM ")
				.append("  SFWID_HOLDS H, SFWID_ORDER_DESC O ")
				.append("  WHERE  ")
				.append("  H.ORDER_ID = O.ORDER_ID AND ")
				.append("  O.PART_NO = ? AND ")
				.append("  H.HOLD_REF1 IN ")
				.append("  (SELECT LIEN_ID FROM SFWID_ORDER_LIENS L, SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("  WHERE ")
				.append("   L.PART_NO = I.PART_NO AND ")
				.append("   L.SERIAL_ID = ? AND ")
				.append("   L.LOT_ID = ? AND ")
				.append("   L.PART_NO = ? AND ")
				.append("   L.INH_LIEN_ID IS NULL AND  ")
				.append("   H.HOLD_STATUS = ? )");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);
		parameters.addParameter("CLOSED");

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Lists holds of the given type on orders for the part whose HOLD_REF1 is the parent lien of a
	 * work-order lien inherited by the serial and lot.
	 */
	@Override
	public List selectInheritedWOLienList(String partNo, String serialId, String lotId, String holdType)
	{
		StringBuilder selectSql = new StringBuilder()
				.append("  SELECT H.HOLD_ID, ")
				.append("  H.HOLD_TYPE, ")
				.append("  H.ORDER_ID ")
				.append("  FROM ")
				.append("  SFWID_HOLDS H, SFWID_ORDER_DESC O ")
				.append("  WHERE  ")
				.append("  H.ORDER_ID = O.ORDER_ID AND ")
				.append("  O.PART_NO = ? AND ")
				.append("  H.HOLD_TYPE = ? AND ")
				.append("  H.HOLD_REF1 IN ")
				.append("  (SELECT INH_LIEN_ID FROM SFWID_ORDER_LIENS L, SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("  WHERE L.PART_NO = I.PART_NO AND ")
				.append("  \t\t L.SERIAL_ID = ? AND ")
				.append("        L.LOT_ID = ? AND ")
				.append("        L.PART_NO = ? AND ")
				.append("        L.INH_LIEN_ID IS NOT NULL ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(holdType);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Same as selectInheritedWOLienList, restricted to 'CLOSED' holds.
	 */
	@Override
	public List selectClosedInheritedWOLienList(String partNo, String serialId, String lotId, String holdType)
	{
		StringBuilder selectSql = new StringBuilder()
				.append("  SELECT  H.HOLD_ID, ")
				.append("  H.HOLD_TYPE, ")
				.append("  H.ORDER_ID ")
				.append("   FROM ")
				.append("  SFWID_HOLDS H, SFWID_ORDER_DESC O ")
				.append("  WHERE  ")
				.append("  H.ORDER_ID = O.ORDER_ID AND ")
				.append("  O.PART_NO = ? AND ")
				.append("  H.HOLD_TYPE = ? AND ")
				.append("  H.HOLD_REF1 IN ")
				.append("  (select INH_LIEN_ID from SFWID_ORDER_LIENS L, SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("  where L.PART_NO = I.PART_NO AND ")
				.append("        L.SERIAL_ID = ? AND ")
				.append("        L.LOT_ID = ? AND ")
				.append("        L.PART_NO = ? AND ")
				.append("        L.INH_LIEN_ID IS NOT NULL ) ")
				.append("  AND H.HOLD_STATUS = ?\t   ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(holdType);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);
		parameters.addParameter("CLOSED");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Lists a user's non-obsolete unit groups with their completion flag, newest group first.
	 * Groups are matched by plan id, version, revision and alterations when planId is non-empty,
	 * otherwise by order id. The same test picks the binds so markers and values stay aligned.
	 */
	public List selectUnitsLastGroup(String orderId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String userId)
	{
		StringBuilder selectSql = new StringBuilder().append(" SELECT ").append("       GROUP_NO, ")
				.append("       GROUP_COMPLETE_FLAG ").append(" FROM ")
				.append("       SFWID_USER_OVER_INSP_UNITS ").append(" WHERE ");
		if (StringUtils.isNotEmpty(planId))
		{
			selectSql.append("       PLAN_ID = ? AND ").append("       PLAN_VERSION = ? AND ")
					.append("       PLAN_REVISION = ? AND ").append("       PLAN_ALTERATIONS = ? AND ");
		}
		else
		{
			selectSql.append("       ORDER_ID = ? AND ");
		}
		selectSql.append("       GROUP_OBSOLETE_FLAG = 'N' AND ").append("       USERID = ? ")
				.append(" ORDER BY GROUP_NO  DESC ");
		ParameterHolder parameters = new ParameterHolder();

		if (StringUtils.isNotEmpty(planId))
		{
			parameters.addParameter(planId);
			parameters.addParameter(planVersion);
			parameters.addParameter(planRevision);
			parameters.addParameter(planAlterations);
		}
		else
		{
			parameters.addParameter(orderId);
		}
		parameters.addParameter(userId);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Reads the completion flag of a group by group number alone, across all users and orders.
	 */
	public String selectGroupCompleteFlag(Number groupNumber)
	{
		StringBuilder selectSql = new StringBuilder().append(" SELECT DISTINCT ")
				.append("       GROUP_COMPLETE_FLAG ").append(" FROM ")
				.append("       SFWID_USER_OVER_INSP_UNITS ").append(" WHERE ").append("       GROUP_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(groupNumber);

		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Counts the units placed in a user's group.
	 */
	public Number selectTotalUnitsInGroup(Number groupNumber, String userId)
	{
		StringBuilder selectSql = new StringBuilder().append(" SELECT ").append("     COUNT(*) AS TOTAL_UNITS ")
				.append(" FROM ").append("     SFWID_USER_OVER_INSP_UNITS ").append(" WHERE ")
				.append("     GROUP_NO = ? AND ").append("     USERID = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(groupNumber);
		parameters.addParameter(userId);

		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	/**
	 * Marks all of a user's unit rows in the group complete with a fixed note and returns the
	 * number of rows updated.
	 */
	public int updateGroupCompleteFlag(Number groupNumber, String userId)
	{
		StringBuffer updateSql = new StringBuffer().append(" UPDATE SFWID_USER_OVER_INSP_UNITS ")
				.append("    SET GROUP_COMPLETE_FLAG = ?, ").append("        GROUP_COMPLETE_NOTES = ? ")
				.append("  WHERE GROUP_NO = ? AND ").append("        USERID = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("Y");
		parameters.addParameter("Group Complete due to comletion of units");
		parameters.addParameter(groupNumber);
		parameters.addParameter(userId);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Adds one unit to an over-inspection group, with both the completion and the obsolete flag
	 * set to 'N'. The new row therefore counts immediately in the exclusions of selectOrderSerials
	 * and selectOrderSerialsForNoneControlOrder. Sixteen columns take fifteen binds because the
	 * timestamp is not bound.
	 */
	public void insertOverInpsectionUnits(Number groupNumber, String userId, String orderId, String serialId,
			String lotId, String planId, Number planVersion, Number planRevision, Number planAlterations,
			String randomNumber, Number operationKey, Number sequenceNumber)
	{
		StringBuffer insertSQL = new StringBuffer().append(" INSERT INTO SFWID_USER_OVER_INSP_UNITS ( ")
				.append("     GROUP_NO, ").append("\t USERID, ").append("\t ORDER_ID, ")
				.append("\t SERIAL_ID, ").append("\t LOT_ID, ").append("\t PLAN_ID, ")
				.append("\t PLAN_VERSION, ").append("\t PLAN_REVISION, ").append("\t PLAN_ALTERATIONS, ")
				.append("\t RANDOM_NUMBER, ").append("\t GROUP_COMPLETE_FLAG, ")
				.append("\t GROUP_OBSOLETE_FLAG, ").append("\t SEQUENCE_NO, ").append("\t UPDT_USERID, ")
				.append("\t TIME_STAMP, ").append("\t LAST_ACTION )").append(" VALUES (")
				.append("\t ?, ").append("\t ?, ").append("\t ?, ").append("\t ?, ").append("\t ?, ")
				.append("\t ?, ").append("\t ?, ").append("\t ?, ").append("\t ?, ").append("\t ?, ")
				.append("\t ?, ").append("\t ?, ").append("\t ?, ").append("\t ?, ")
				.append(getTimestampFunction() + ",").append("     ? ) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(groupNumber);
		params.addParameter(userId);
		params.addParameter(orderId);
		params.addParameter(serialId);
		params.addParameter(lotId);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(randomNumber);
		params.addParameter("N");
		params.addParameter("N");
		params.addParameter(sequenceNumber);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		insert(insertSQL.toString(), params);
	}

	/**
	 * Lists the units of a group with their random number, order, plan and user, highest sequence
	 * number first.
	 */
	public List selectOverInspectionUnitsInformation(Number groupNumber)
	{
		StringBuilder selectSql = new StringBuilder().append("  SELECT ").append("      RANDOM_NUMBER, ")
				.append("      SEQUENCE_NO, ").append("      ORDER_ID, ").append("      PLAN_ID, ")
				.append("      PLAN_VERSION, ").append("      PLAN_REVISION, ")
				.append("      PLAN_ALTERATIONS, ").append("      USERID ").append("  FROM ")
				.append("      SFWID_USER_OVER_INSP_UNITS ").append("  WHERE ").append("      GROUP_NO = ?  ")
				.append("      ORDER BY SEQUENCE_NO DESC ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupNumber);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Lists the distinct group number and random-number pairs of a user's non-obsolete groups on
	 * an order, in group order.
	 */
	public List selectOrderOverInspectionUnitsGroups(String orderId, String userId)
	{
		StringBuilder selectSql = new StringBuilder().append("  SELECT DISTINCT ").append("      GROUP_NO, ")
				.append("      RANDOM_NUMBER ").append("  FROM ").append("      SFWID_USER_OVER_INSP_UNITS ")
				.append("  WHERE ORDER_ID = ? AND ").append("      USERID = ? AND ")
				.append("      GROUP_OBSOLETE_FLAG = ? ").append("  ORDER BY GROUP_NO ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(userId);
		parameters.addParameter("N");

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Fetches the unit at one sequence position of a group on an order, with its serial number.
	 * Units in STOP or SCRAP status are skipped, so such a position yields no row.
	 */
	public Map selectRandomlySelectedUnits(String orderId, Number groupNumber, Number sequenceNumber)
	{
		StringBuilder selectSql = new StringBuilder().append("  SELECT ").append("      SERIAL_NO, ")
				.append("      A.SERIAL_ID, ").append("      A.LOT_ID ").append("  FROM ")
				.append("      SFWID_USER_OVER_INSP_UNITS A, ").append("      SFWID_SERIAL_LOT_V B ")
				.append("  WHERE  ").append("      A.ORDER_ID = B.ORDER_ID AND ")
				.append("      A.SERIAL_ID = B.SERIAL_ID AND ").append("      A.LOT_ID = B.LOT_ID AND ")
				.append("      GROUP_NO = ? AND ").append("      A.ORDER_ID = ? AND ")
				.append("      B.SERIAL_STATUS NOT IN (?,?) AND ").append("      SEQUENCE_NO = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupNumber);
		parameters.addParameter(orderId);
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter(sequenceNumber);

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Highest group number in the unit-group table; SQL MAX gives NULL when the table is empty. A
	 * null ParameterHolder is passed because the statement has no markers.
	 */
	public Number selectUnitsMaxGroup()
	{
		StringBuilder selectSql = new StringBuilder().append(" SELECT ").append("       MAX(GROUP_NO) ")
				.append(" FROM ").append("       SFWID_USER_OVER_INSP_UNITS ");

		return (Number) queryForObject(selectSql.toString(), null, Number.class);
	}

	/**
	 * Returns the hold's status and a grid status for the operation. The grid status is
	 * 'INCOMPLETE' while any audited data collection is still flagged 'Y' and 'COMPLETE'
	 * otherwise. The row comes from the hold table, so a hold id not on the order gives no data.
	 */
	@Override
	public Map getOverInspectionGridStatus(String orderId, Number operKey, String holdId) 
	{
		StringBuilder selectSql = new StringBuilder().append(" SELECT CASE ( ")
				.append(" SELECT 'X' FROM DUAL WHERE EXISTS( SELECT 'X' ")
				.append(" FROM SFWID_SERIAL_OPER_DAT_COL A, SFWID_OPER_DAT_COL B ")
				.append(" WHERE A.ORDER_ID = B.ORDER_ID ").append(" AND A.OPER_KEY = B.OPER_KEY ")
				.append(" AND A.STEP_KEY = B.STEP_KEY ").append(" AND A.DAT_COL_ID = B.DAT_COL_ID ")
				.append(" AND A.ORDER_ID = ? ").append(" AND A.OPER_KEY = ? ")
				.append(" AND A.OVER_INSPECTION = 'Y' ").append(" AND B.AUDIT_FLAG = 'Y' ").append(" )) ")
				.append(" WHEN 'X' THEN 'INCOMPLETE' ").append(" ELSE 'COMPLETE' END AS GRID_STATUS, NULL AS SECURITY_GROUP,HOLD_STATUS ")
				.append(" FROM SFWID_HOLDS WHERE ORDER_ID = ? ").append(" AND HOLD_ID = ? ");

		// The order id is bound twice: first inside the EXISTS subquery with the operation key,
		// then for the outer hold lookup with the hold id.
		ParameterHolder parameters = new ParameterHolder();		
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(orderId);
		parameters.addParameter(holdId);

		return queryForMap(selectSql.toString(), parameters);
	}
	
	/**
	 * Builds a map from data-collection id to audit flag for every data collection defined in the
	 * step. An empty step gives an empty map. Example: rows (DC1,'Y') and (DC2,null) give {DC1=Y,
	 * DC2=null}; if an id appeared twice, the later row's flag would replace the earlier one.
	 */
	@Override
	public Map<String, String> getDataCollectionOverInspectionFlags(String orderId, Number operationKey, Number stepKey)
	{
		Map<String, String> returnValueMap = new HashMap<String, String>();
		StringBuffer selectSQL = new StringBuffer().append("SELECT ").append("    AUDIT_FLAG,DAT_COL_ID ").append("FROM ")
				.append("    SFWID_OPER_DAT_COL A ").append("WHERE ").append("    ORDER_ID = ? AND ")
				.append("    OPER_KEY = ?  AND ").append("    STEP_KEY = ?");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		List list = queryForList(selectSQL.toString(), params);
		Iterator iter = list.listIterator();
		while (iter.hasNext())
		{
			ListOrderedMap row = (ListOrderedMap) iter.next();
			returnValueMap.put((String) row.get("DAT_COL_ID"), (String) row.get("AUDIT_FLAG"));
		}
		return returnValueMap;
	}
	
	/**
	 * Lists the data-collection id and serial number of every unit row in the step that was
	 * accepted or rejected in over-inspection, one row per unit and data collection.
	 */
	@Override
	public List selectAllDatColOverInspected(String orderId, Number operationKey, Number stepKey)
	{
		StringBuilder selectSql = new StringBuilder().append("SELECT ").append("    A.DAT_COL_ID, ").append("    B.SERIAL_NO ")
				.append("FROM  ").append("    SFWID_SERIAL_OPER_DAT_COL A, SFWID_SERIAL_DESC B ").append("WHERE ")
				.append("    A.ORDER_ID = ? AND ").append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY = ? AND ").append("    OVER_INSPECTION IN (?,?) AND ")
				.append("    A.SERIAL_ID=B.SERIAL_ID AND ").append("    A.ORDER_ID=B.ORDER_ID ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter("ACCEPT");
		parameters.addParameter("REJECT");

		return queryForList(selectSql.toString(), parameters);
	}
	
}
