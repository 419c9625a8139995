package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IToolDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Data access for the tool master (SFFND_TOOL: a tool or machine number and revision with its
 * calibration cycles) and the tool serials (SFFND_TOOL_SERIAL_DEF: one physical tool or machine
 * with its status, calibration, counters and locations), the places where a tool serial is used
 * (tool data collections of order units, work orders built on it, discrepancies against it), the
 * text references of tools in plans and work orders, and the machines' IP addresses.
 * <p>
 * A tool serial is calibrated by days, hours and/or uses (the TOOL_SERIAL_CALIBRATE_* flags with
 * their frequencies); it becomes due (status CALIBRATE) when it reaches its expiration date or
 * its maximum hours or uses. The interface names many parameters after other things than the
 * values its callers pass; the methods here follow the callers' argument order, and the
 * parameter names say what is passed.
 * </p>
 */
public class ToolDaoImpl extends JdbcDaoSupport implements IToolDao {

	/** The status of a tool serial that is due for calibration. */
	private static final String CALIBRATE = "CALIBRATE";

	/** The key of a tool serial. */
	private static final String OF_SERIAL = "WHERE TOOL_NO = ? AND TOOL_CHG = ? AND TOOL_SERIAL_NO = ? ";

	/** The user-defined columns of a tool serial, in the order the callers pass their values. */
	private static final String[] UCF_COLUMNS = { "UCF_TOOLSRL_VCH1", "UCF_TOOLSRL_VCH2", "UCF_TOOLSRL_VCH3", "UCF_TOOLSRL_VCH4",
			"UCF_TOOLSRL_VCH5", "UCF_TOOLSRL_VCH6", "UCF_TOOLSRL_VCH7", "UCF_TOOLSRL_VCH8", "UCF_TOOLSRL_VCH9", "UCF_TOOLSRL_VCH10",
			"UCF_TOOLSRL_VCH11", "UCF_TOOLSRL_VCH12", "UCF_TOOLSRL_VCH13", "UCF_TOOLSRL_VCH14", "UCF_TOOLSRL_VCH15", "UCF_TOOLSRL_NUM1",
			"UCF_TOOLSRL_NUM2", "UCF_TOOLSRL_NUM3", "UCF_TOOLSRL_NUM4", "UCF_TOOLSRL_NUM5", "UCF_TOOLSRL_DATE1", "UCF_TOOLSRL_DATE2",
			"UCF_TOOLSRL_DATE3", "UCF_TOOLSRL_DATE4", "UCF_TOOLSRL_DATE5", "UCF_TOOLSRL_FLAG1", "UCF_TOOLSRL_FLAG2", "UCF_TOOLSRL_FLAG3",
			"UCF_TOOLSRL_FLAG4", "UCF_TOOLSRL_FLAG5" };

	/** The long user-defined text columns of a tool serial, in the order the callers pass them. */
	private static final String[] UCF_LONG_COLUMNS = { "UCF_TOOLSRL_VCH255_1", "UCF_TOOLSRL_VCH255_2", "UCF_TOOLSRL_VCH255_3",
			"UCF_TOOLSRL_VCH4000_1", "UCF_TOOLSRL_VCH4000_2" };

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	private Object firstValue(CharSequence sql, Object... values) {
		// Every query passed here selects a single column, so taking the first value of the row
		// does not depend on the map's column order.
		List rows = queryForList(sql.toString(), params(values));
		if (rows.isEmpty()) {
			return null;
		}
		Map row = (Map) rows.get(0);
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	private int change(CharSequence sql, Object... values) {
		return update(sql.toString(), params(values));
	}

	/** ", UPDT_USERID = ?, TIME_STAMP = now, LAST_ACTION = 'UPDATED' " for updates. */
	private String stamp() {
		// It starts with a comma so it can follow the last SET assignment, and its one mark is for
		// the user name. Every caller therefore passes userName after the SET values and before
		// the three key values of OF_SERIAL. The time stamp is the database's own function, not a
		// bound value.
		return ", UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' ";
	}

	/** "A = ?, B = ?, ..." for the columns. */
	private static String assignments(String[] columns) {
		StringBuffer sql = new StringBuffer();
		for (int i = 0; i < columns.length; i++) {
			sql.append(i == 0 ? "" : ", ").append(columns[i]).append(" = ?");
		}
		return sql.toString();
	}

	/** A list of "?" marks. */
	private static String marks(int count) {
		StringBuffer marks = new StringBuffer();
		// For a count of zero this returns an empty string.
		for (int i = 0; i < count; i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c", "a,b" or "'a','b'", without quotes. */
	private static List<String> listValues(String list) {
		List<String> values = new ArrayList<String>();
		if (StringUtils.isBlank(list)) {
			return values;
		}
		// This splits on both ';' and ',', so a serial number containing either character becomes
		// two values. Each part is trimmed and then loses its outer quotes; empty parts are
		// dropped and duplicates kept. Example: "'A', 'B';;C" gives [A, B, C].
		for (String value : list.split("[;,]")) {
			String trimmed = StringUtils.strip(value.trim(), "'");
			if (StringUtils.isNotEmpty(trimmed)) {
				values.add(trimmed);
			}
		}
		return values;
	}

	/** The values of both arrays in one array. */
	private static Object[] join(Object[] first, Object[] second) {
		// The first array is copied into a new list, so neither input array is modified. An empty
		// array adds nothing.
		List<Object> all = new ArrayList<Object>(Arrays.asList(first));
		all.addAll(Arrays.asList(second));
		return all.toArray();
	}

	// ------------------------------------------------------------------ tool master

	/** Whether the tool exists with the obsolete flag (N: a live tool). */
	public boolean selectToolExists(String toolNumber, String toolChange, String obsoleteRecordFlag) {
		// The "X" fills the mark in the select list, so the remaining values follow the WHERE
		// marks in order. A row with a null obsolete flag counts as N.
		return exists("SELECT ? FROM SFFND_TOOL WHERE TOOL_NO = ? AND TOOL_CHG = ? AND NVL(OBSOLETE_RECORD_FLAG, 'N') = ? ", "X",
				toolNumber, toolChange, obsoleteRecordFlag);
	}

	/** Sets the calibration cycles of the tool (flags Y/N with their frequencies) and its comments. */
	public int updateTool(String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
			Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq, String comments,
			String userName, String toolNumber, String toolChange) {
		return change("UPDATE SFFND_TOOL SET TOOL_CALIBRATE_DAYS = ?, TOOL_CALIBRATE_HOURS = ?, TOOL_CALIBRATE_USES = ?, "
				+ "TOOL_CALIBRATION_DAYS_FREQ = ?, TOOL_CALIBRATION_HOURS_FREQ = ?, TOOL_CALIBRATION_USES_FREQ = ?, COMMENTS = ? "
				+ stamp() + "WHERE TOOL_NO = ? AND TOOL_CHG = ? ", toolCalibrateDays, toolCalibrateHours, toolCalibrateUses,
				toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq, comments, userName, toolNumber,
				toolChange);
	}

	/** The item type of the tool (e.g. TOOL or MACHINE); null when the tool is unknown. */
	public String selectToolType(String toolNumber, String toolChange) {
		return (String) firstValue("SELECT ITEM_TYPE FROM SFFND_TOOL WHERE TOOL_NO = ? AND TOOL_CHG = ? ", toolNumber, toolChange);
	}

	/** The live tools for a lookup (TOOL_NO, TOOL_CHG, TOOL_TITLE, ITEM_TYPE, ITEM_SUBTYPE). */
	public List selectToolNumberLookup() {
		// A null obsolete flag counts as live, so such tools are listed.
		return queryForList("SELECT TOOL_NO, TOOL_CHG, TOOL_TITLE, ITEM_TYPE, ITEM_SUBTYPE FROM SFFND_TOOL "
				+ "WHERE NVL(OBSOLETE_RECORD_FLAG, 'N') = ? ORDER BY TOOL_NO, TOOL_CHG ", params("N"));
	}

	// ------------------------------------------------------------------ tool serials

	/**
	 * The tool serial with the obsolete flag (all its columns); throws
	 * EmptyResultDataAccessException when there is none.
	 */
	public Map selectToolSerial(String toolNumber, String toolChange, String toolSerialNumber, String obsoleteRecordFlag) {
		return queryForMap("SELECT * FROM SFFND_TOOL_SERIAL_DEF " + OF_SERIAL + "AND NVL(OBSOLETE_RECORD_FLAG, 'N') = ? ",
				params(toolNumber, toolChange, toolSerialNumber, obsoleteRecordFlag));
	}

	/**
	 * The tool serial (all its columns) with the title and item type of its tool and its cycle
	 * type (TOOL_SERIAL_CYCLE_TYPE: DAYS, HOURS or USES, the first cycle it is calibrated by);
	 * throws EmptyResultDataAccessException when there is none.
	 */
	public Map selectToolSerialDetail(String toolNumber, String toolChange, String toolSerialNumber) {
		// The left join keeps a serial whose tool row is missing, with null title and item type.
		// The CASE takes the first Y in the order days, hours, uses, so a serial calibrated by
		// days and uses reports DAYS. With no Y and no ELSE, the cycle type is null.
		return queryForMap("SELECT S.*, T.TOOL_TITLE, T.ITEM_TYPE, "
				+ "CASE WHEN S.TOOL_SERIAL_CALIBRATE_DAYS = 'Y' THEN 'DAYS' WHEN S.TOOL_SERIAL_CALIBRATE_HOURS = 'Y' THEN 'HOURS' "
				+ "WHEN S.TOOL_SERIAL_CALIBRATE_USES = 'Y' THEN 'USES' END AS TOOL_SERIAL_CYCLE_TYPE "
				+ "FROM SFFND_TOOL_SERIAL_DEF S LEFT OUTER JOIN SFFND_TOOL T ON T.TOOL_NO = S.TOOL_NO AND T.TOOL_CHG = S.TOOL_CHG "
				+ "WHERE S.TOOL_NO = ? AND S.TOOL_CHG = ? AND S.TOOL_SERIAL_NO = ? ", params(toolNumber, toolChange, toolSerialNumber));
	}

	/** Whether a serial with that number exists for the tool number, in any revision. */
	public boolean selectToolSeriaInformationlExists(String toolNumber, String toolSerialNumber) {
		// TOOL_CHG is not part of the test, so a serial under any revision of the tool number
		// matches.
		return exists("SELECT ? FROM SFFND_TOOL_SERIAL_DEF WHERE TOOL_NO = ? AND TOOL_SERIAL_NO = ? ", "X", toolNumber,
				toolSerialNumber);
	}

	/**
	 * Extends the calibration of the tool serial: the status, and for each cycle it is
	 * calibrated by (days, hours, uses: Y) the new expiration date and maximum days, the maximum
	 * hours or the maximum uses; the limits of the other cycles stay.
	 */
	public int updateToolSerialAllInformation(String status, Date expirationDate, Number maximumDays, Number maximumHours,
			Number maximumUses, String comments, String userName, String toolNumber, String toolChange, String toolSerialNumber,
			String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses) {
		// Each CASE binds the cycle flag and then its new value, so flags and values alternate in
		// the argument list. Only a flag equal to 'Y' replaces the limit, and null or any other
		// value keeps it. Example: days Y, hours N, uses Y replaces the expiration date, the
		// maximum days and the maximum uses, and keeps the maximum hours. Status and comments are
		// always overwritten.
		return change("UPDATE SFFND_TOOL_SERIAL_DEF SET STATUS = ?, "
				+ "EXPIRATION_DATE = CASE WHEN ? = 'Y' THEN ? ELSE EXPIRATION_DATE END, "
				+ "MAX_NUMBER_OF_DAYS = CASE WHEN ? = 'Y' THEN ? ELSE MAX_NUMBER_OF_DAYS END, "
				+ "MAX_NUMBER_OF_HOURS = CASE WHEN ? = 'Y' THEN ? ELSE MAX_NUMBER_OF_HOURS END, "
				+ "MAX_NUMBER_OF_USES = CASE WHEN ? = 'Y' THEN ? ELSE MAX_NUMBER_OF_USES END, COMMENTS = ? " + stamp() + OF_SERIAL,
				status, toolSerialCalibrateDays, expirationDate, toolSerialCalibrateDays, maximumDays, toolSerialCalibrateHours,
				maximumHours, toolSerialCalibrateUses, maximumUses, comments, userName, toolNumber, toolChange, toolSerialNumber);
	}

	/**
	 * Records hours used on the tool serial: its hours counter and its (machine) total hours;
	 * when the hours expired it (Y) it becomes due for calibration.
	 */
	public int updateToolSerial(Number cumulativeHours, Number totalHours, String toolExpired, String comments, String userName,
			String toolNumber, String toolChange, String toolSerialNumber) {
		// Status moves to CALIBRATE only when toolExpired is exactly Y; otherwise it stays, so
		// this never makes a due serial active again. Both hour values are overwritten with what
		// is passed, not added to.
		return change("UPDATE SFFND_TOOL_SERIAL_DEF SET CUMLATV_HOURS_CTR = ?, TOTAL_HOURS = ?, "
				+ "STATUS = CASE WHEN ? = 'Y' THEN ? ELSE STATUS END, COMMENTS = ? " + stamp() + OF_SERIAL, cumulativeHours, totalHours,
				toolExpired, CALIBRATE, comments, userName, toolNumber, toolChange, toolSerialNumber);
	}

	/**
	 * Sets the calibration cycles of the tool serial with their frequencies, the resulting
	 * expiration date and maximum days, hours and uses, its counters and totals; when the new
	 * cycles expire it (Y) it becomes due for calibration.
	 */
	public int updateToolSerialDetail(String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses,
			Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq, Date expirationDate,
			Number currentUses, Number currentHours, Number maximumUses, Number maximumHours, String toolExpired, String comments,
			String userName, String toolNumber, String toolChange, String toolSerialNumber, Number totalHours, Number totalUses) {
		// MAX_NUMBER_OF_DAYS is bound to the days frequency rather than to a separate maximum, so
		// after this update the maximum days always equals toolSerialCalibDaysFreq. The status
		// becomes CALIBRATE only when toolExpired is exactly Y, and any other value keeps the
		// current status, so this never clears a due status. Values bind in SET order, then
		// userName for the stamp, then the key.
		return change("UPDATE SFFND_TOOL_SERIAL_DEF SET TOOL_SERIAL_CALIBRATE_DAYS = ?, TOOL_SERIAL_CALIBRATE_HOURS = ?, "
				+ "TOOL_SERIAL_CALIBRATE_USES = ?, TOOL_SERIAL_CALIB_DAYS_FREQ = ?, TOOL_SERIAL_CALIB_HOURS_FREQ = ?, "
				+ "TOOL_SERIAL_CALIB_USES_FREQ = ?, EXPIRATION_DATE = ?, MAX_NUMBER_OF_DAYS = ?, CUMLATV_USE_CTR = ?, "
				+ "CUMLATV_HOURS_CTR = ?, MAX_NUMBER_OF_USES = ?, MAX_NUMBER_OF_HOURS = ?, STATUS = CASE WHEN ? = 'Y' THEN ? ELSE STATUS END, "
				+ "COMMENTS = ?, TOTAL_HOURS = ?, TOTAL_USES = ? " + stamp() + OF_SERIAL, toolSerialCalibrateDays,
				toolSerialCalibrateHours, toolSerialCalibrateUses, toolSerialCalibDaysFreq, toolSerialCalibHoursFreq,
				toolSerialCalibUsesFreq, expirationDate, toolSerialCalibDaysFreq, currentUses, currentHours, maximumUses, maximumHours,
				toolExpired, CALIBRATE, comments, totalHours, totalUses, userName, toolNumber, toolChange, toolSerialNumber);
	}

	/** Sets the obsolete flag of the tool serial (Y: kept, but no longer used). */
	public int updateToolSerialInformation(String obsoleteRecordFlag, String userName, String toolNumber, String toolChange,
			String toolSerialNumber) {
		return change("UPDATE SFFND_TOOL_SERIAL_DEF SET OBSOLETE_RECORD_FLAG = ? " + stamp() + OF_SERIAL, obsoleteRecordFlag, userName,
				toolNumber, toolChange, toolSerialNumber);
	}

	/**
	 * Sets the status of the tool's serials in the list (serial numbers given as "'A','B'" or
	 * "A;B").
	 */
	public int updateToolSerialStatus(String status, String userName, String toolNumber, String toolChange, String toolSerialNumbers) {
		List<String> serialNumbers = listValues(toolSerialNumbers);
		// An empty list would produce "IN ()", which is not valid SQL, so nothing is sent and 0
		// rows are reported.
		if (serialNumbers.isEmpty()) {
			return 0;
		}
		// The bound values are the status, the stamp's user, the tool number and revision, then
		// one serial number per mark.
		return change("UPDATE SFFND_TOOL_SERIAL_DEF SET STATUS = ? " + stamp() + "WHERE TOOL_NO = ? AND TOOL_CHG = ? "
				+ "AND TOOL_SERIAL_NO IN (" + marks(serialNumbers.size()) + ") ",
				join(new Object[] { status, userName, toolNumber, toolChange }, serialNumbers.toArray()));
	}

	/**
	 * Makes the active tool serials that are calibrated by days and reached their expiration
	 * date due for calibration; the tool, its revision and the serial narrow them when given.
	 */
	public void updateToolSerialStatusToCalibrateForDays(String toolNumber, String toolChange, String toolSerialNumber) {
		// Each optional filter is bound twice, once for the IS NULL test and once for the
		// comparison, so a null argument drops that filter. With all three null, every active
		// serial calibrated by days is checked. TRUNC compares whole days, so a serial expiring
		// today is already due. Only ACTIVE serials change and no user is recorded; the count of
		// changed rows is discarded.
		change("UPDATE SFFND_TOOL_SERIAL_DEF SET STATUS = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' "
				+ "WHERE STATUS = ? AND TOOL_SERIAL_CALIBRATE_DAYS = 'Y' AND EXPIRATION_DATE IS NOT NULL "
				+ "AND TRUNC(EXPIRATION_DATE) <= TRUNC(" + getTimestampFunction() + ") AND ( ? IS NULL OR TOOL_NO = ? ) "
				+ "AND ( ? IS NULL OR TOOL_CHG = ? ) AND ( ? IS NULL OR TOOL_SERIAL_NO = ? ) ", CALIBRATE, "ACTIVE", toolNumber,
				toolNumber, toolChange, toolChange, toolSerialNumber, toolSerialNumber);
	}

	/** Sets the machine's total hours and uses. */
	public int updateMachineId(Number totalHours, Number totalUses, String userName, String machineNumber, String machineRevision,
			String machineId) {
		// The machine number, revision and id fill the tool number, revision and serial of
		// OF_SERIAL. Status and limits are not touched.
		return change("UPDATE SFFND_TOOL_SERIAL_DEF SET TOTAL_HOURS = ?, TOTAL_USES = ? " + stamp() + OF_SERIAL, totalHours, totalUses,
				userName, machineNumber, machineRevision, machineId);
	}

	public int deleteToolSerial(String toolNumber, String toolChange, String toolSerialNumber) {
		return delete("DELETE FROM SFFND_TOOL_SERIAL_DEF " + OF_SERIAL, params(toolNumber, toolChange, toolSerialNumber));
	}

	/**
	 * Adds a tool serial (arguments in the callers' order: the key, manufacturer, user, last
	 * calibration date, the calibration cycles with their frequencies, calibration procedure and
	 * place, certificate, home and issue places, estimated in-service date, comments, obsolete
	 * flag, status, expiration date, the maximum uses and hours, the use and hours counters, the
	 * maximum days, the user-defined values, the totals, the IP address and the long user-defined
	 * texts).
	 */
	public void insertToolSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode,
			String userName, Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours,
			String toolSerialCalibrateUses, Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq,
			Integer toolSerialCalibUsesFreq, String calibrationProcedure, String calibrationLocationId,
			String calibrationDepartmentId, String calibrationCenterId, String certificate, String homeLocationId,
			String homeDepartmentId, String homeCenterId, String issueLocationId, String issueDepartmentId, String issueCenterId,
			Date estimatedInserviceDate, String comments, String obsoleteRecordFlag, String status, Date expirationDate,
			Number maximumUses, Number maximumHours, Number cumulativeUseControl, Number cumulativeHourControl, Number maximumDays,
			String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7,
			String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14,
			String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1,
			Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3,
			String ucfFlag4, String ucfFlag5, Number totalHours, Number totalUses, String ipAddress, String ucfVch2551,
			String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002) {
		String[] columns = { "TOOL_NO", "TOOL_CHG", "TOOL_SERIAL_NO", "MANUFACTURER_CODE", "UPDT_USERID", "LAST_CALIB_DATE",
				"TOOL_SERIAL_CALIBRATE_DAYS", "TOOL_SERIAL_CALIBRATE_HOURS", "TOOL_SERIAL_CALIBRATE_USES",
				"TOOL_SERIAL_CALIB_DAYS_FREQ", "TOOL_SERIAL_CALIB_HOURS_FREQ", "TOOL_SERIAL_CALIB_USES_FREQ", "CALIB_PROC",
				"CALIB_LOCATION_ID", "CALIB_DEPARTMENT_ID", "CALIB_CENTER_ID", "CERTIFICATE_NO", "HOME_LOCATION_ID",
				"HOME_DEPARTMENT_ID", "HOME_CENTER_ID", "ISSUED_TO_LOCATION_ID", "ISSUED_TO_DEPARTMENT_ID", "ISSUED_TO_CENTER_ID",
				"EST_INSERVICE_DATE", "COMMENTS", "OBSOLETE_RECORD_FLAG", "STATUS", "EXPIRATION_DATE", "MAX_NUMBER_OF_USES",
				"MAX_NUMBER_OF_HOURS", "CUMLATV_USE_CTR", "CUMLATV_HOURS_CTR", "MAX_NUMBER_OF_DAYS" };
		// A null or empty obsolete flag is stored as N, matching the NVL(OBSOLETE_RECORD_FLAG,
		// 'N') reads, so a new serial is live unless told otherwise.
		Object[] values = { toolNumber, toolChange, toolSerialNumber, manufacturerCode, userName, lastCalibrationDate,
				toolSerialCalibrateDays, toolSerialCalibrateHours, toolSerialCalibrateUses, toolSerialCalibDaysFreq,
				toolSerialCalibHoursFreq, toolSerialCalibUsesFreq, calibrationProcedure, calibrationLocationId,
				calibrationDepartmentId, calibrationCenterId, certificate, homeLocationId, homeDepartmentId, homeCenterId,
				issueLocationId, issueDepartmentId, issueCenterId, estimatedInserviceDate, comments,
				StringUtils.defaultIfEmpty(obsoleteRecordFlag, "N"), status, expirationDate, maximumUses, maximumHours,
				cumulativeUseControl, cumulativeHourControl, maximumDays };
		Object[] ucfValues = { ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11,
				ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2, ucfNum3, ucfNum4, ucfNum5, ucfDate1, ucfDate2, ucfDate3,
				ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5 };
		String[] lastColumns = { "TOTAL_HOURS", "TOTAL_USES", "IP_ADDRESS" };
		Object[] lastValues = { totalHours, totalUses, ipAddress };
		Object[] ucfLongValues = { ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002 };

		// Column and value arrays are joined in the same order, so position i of allColumns takes
		// position i of allValues, and a new column needs its value at the same place. Here 33 +
		// 30 + 3 + 5 = 71 columns get 71 marks, and TIME_STAMP and LAST_ACTION are set in the SQL
		// itself.
		String[] allColumns = toStrings(join(join(join(columns, UCF_COLUMNS), lastColumns), UCF_LONG_COLUMNS));
		Object[] allValues = join(join(join(values, ucfValues), lastValues), ucfLongValues);
		insert("INSERT INTO SFFND_TOOL_SERIAL_DEF ( " + StringUtils.join(allColumns, ", ") + ", TIME_STAMP, LAST_ACTION ) VALUES ( "
				+ marks(allValues.length) + ", " + getTimestampFunction() + ", 'INSERTED' ) ", params(allValues));
	}

	/**
	 * Updates a tool serial (arguments in the callers' order: status, manufacturer, last
	 * calibration date, the calibration cycles with their frequencies, calibration procedure and
	 * place, certificate, issue and home places, expiration date, estimated in-service date,
	 * comments, the maximum uses, hours and days, the use and hours counters, the out-of-service,
	 * missing and to-repair dates, the user, the key, the user-defined values, the obsolete flag,
	 * the totals, the IP address and the long user-defined texts).
	 */
	public int updateToolSerialDescription(String status, String manufacturerCode, Date lastCalibrationDate,
			String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses,
			Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq,
			String calibrationProcedure, String calibrationLocationId, String calibrationDepartmentId, String calibrationCenterId,
			String certificate, String issueLocationId, String issueDepartmentId, String issueCenterId, String homeLocationId,
			String homeDepartmentId, String homeCenterId, Date expirationDate, Date estimatedInserviceDate, String comments,
			Number maximumUses, Number maximumHours, Number maximumDays, Number cumulativeUseControl, Number cumulativeHoursControl,
			Date outOfServiceDate, Date missingDate, Date toRepairDate, String userName, String toolNumber, String toolChange,
			String toolSerialNumber, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5,
			String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12,
			String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4,
			Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1,
			String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, String obsoleteRecordFlag, Number totalHours,
			Number totalUses, String ipAddress, String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001,
			String ucfVch40002) {
		String[] columns = { "STATUS", "MANUFACTURER_CODE", "LAST_CALIB_DATE", "TOOL_SERIAL_CALIBRATE_DAYS",
				"TOOL_SERIAL_CALIBRATE_HOURS", "TOOL_SERIAL_CALIBRATE_USES", "TOOL_SERIAL_CALIB_DAYS_FREQ",
				"TOOL_SERIAL_CALIB_HOURS_FREQ", "TOOL_SERIAL_CALIB_USES_FREQ", "CALIB_PROC", "CALIB_LOCATION_ID",
				"CALIB_DEPARTMENT_ID", "CALIB_CENTER_ID", "CERTIFICATE_NO", "ISSUED_TO_LOCATION_ID", "ISSUED_TO_DEPARTMENT_ID",
				"ISSUED_TO_CENTER_ID", "HOME_LOCATION_ID", "HOME_DEPARTMENT_ID", "HOME_CENTER_ID", "EXPIRATION_DATE",
				"EST_INSERVICE_DATE", "COMMENTS", "MAX_NUMBER_OF_USES", "MAX_NUMBER_OF_HOURS", "MAX_NUMBER_OF_DAYS",
				"CUMLATV_USE_CTR", "CUMLATV_HOURS_CTR", "OUT_OF_SERVICE_DATE", "MISSING_DATE", "TO_REPAIR_DATE", "UPDT_USERID" };
		Object[] values = { status, manufacturerCode, lastCalibrationDate, toolSerialCalibrateDays, toolSerialCalibrateHours,
				toolSerialCalibrateUses, toolSerialCalibDaysFreq, toolSerialCalibHoursFreq, toolSerialCalibUsesFreq,
				calibrationProcedure, calibrationLocationId, calibrationDepartmentId, calibrationCenterId, certificate,
				issueLocationId, issueDepartmentId, issueCenterId, homeLocationId, homeDepartmentId, homeCenterId, expirationDate,
				estimatedInserviceDate, comments, maximumUses, maximumHours, maximumDays, cumulativeUseControl,
				cumulativeHoursControl, outOfServiceDate, missingDate, toRepairDate, userName };
		Object[] ucfValues = { ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11,
				ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2, ucfNum3, ucfNum4, ucfNum5, ucfDate1, ucfDate2, ucfDate3,
				ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5 };
		String[] lastColumns = { "OBSOLETE_RECORD_FLAG", "TOTAL_HOURS", "TOTAL_USES", "IP_ADDRESS" };
		// A null or empty obsolete flag is written as N, so an update without a flag makes the
		// serial live.
		Object[] lastValues = { StringUtils.defaultIfEmpty(obsoleteRecordFlag, "N"), totalHours, totalUses, ipAddress };
		Object[] ucfLongValues = { ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002 };

		// This uses the same pairing as the insert: 32 + 30 + 4 + 5 = 71 assignments. The three
		// key values are appended last to fill OF_SERIAL, giving 74 binds. UPDT_USERID is among
		// the columns, so the stamp is written out here instead of taken from stamp(), which would
		// add a second user mark.
		String[] allColumns = toStrings(join(join(join(columns, UCF_COLUMNS), lastColumns), UCF_LONG_COLUMNS));
		Object[] allValues = join(join(join(join(values, ucfValues), lastValues), ucfLongValues),
				new Object[] { toolNumber, toolChange, toolSerialNumber });
		return update("UPDATE SFFND_TOOL_SERIAL_DEF SET " + assignments(allColumns) + ", TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' " + OF_SERIAL, params(allValues));
	}

	/** The values as strings (the column names of a joined array). */
	private static String[] toStrings(Object[] values) {
		String[] strings = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			// The cast holds only for the joined column-name arrays; a non-String element throws
			// ClassCastException.
			strings[i] = (String) values[i];
		}
		return strings;
	}

	// ------------------------------------------------------------------ where a tool serial is used

	/** Whether the tool serial was collected as a tool of an order unit. */
	public boolean selectSerialOperationToolDataCollectionExists(String toolNumber, String toolChange, String toolSerialNumber) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_TOOL_DAT_COL WHERE ASGND_TOOL_NO = ? AND ASGND_TOOL_CHG = ? AND SERIAL_NO = ? ",
				"X", toolNumber, toolChange, toolSerialNumber);
	}

	/** Whether a work order is built on the tool serial (a unit of an order for the tool with that serial number). */
	public boolean selectSerialToolOrderExists(String toolNumber, String toolChange, String toolSerialNumber) {
		// A work order counts when its part number and revision equal the tool number and revision
		// and one of its units carries the serial number.
		return exists("SELECT ? FROM SFWID_ORDER_DESC O JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = O.ORDER_ID "
				+ "WHERE O.PART_NO = ? AND O.PART_CHG = ? AND S.SERIAL_NO = ? ", "X", toolNumber, toolChange, toolSerialNumber);
	}

	/** Whether a discrepancy was raised against the tool serial. */
	public boolean selectSerialToolDiscrepancyExists(String toolNumber, String toolChange, String toolSerialNumber) {
		// The item and its serial rows are matched on both the discrepancy id and the line number,
		// so a serial on another line of the same discrepancy does not count.
		return exists("SELECT ? FROM SFQA_DISC_ITEM I JOIN SFQA_DISC_ITEM_SERIAL S ON S.DISC_ID = I.DISC_ID "
				+ "AND S.DISC_LINE_NO = I.DISC_LINE_NO WHERE I.PART_NO = ? AND I.PART_CHG = ? AND S.SERIAL_NO = ? ", "X", toolNumber,
				toolChange, toolSerialNumber);
	}

	// ------------------------------------------------------------------ text references of tools

	/** The text reference (REF_ID) of the tool in the plan step revision; null when it is not there. */
	public String selectRefIdForTool(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String toolNumber,
			String toolChange) {
		// Several rows can match; the first by DISPLAY_LINE_NO, then TOOL_ID, is returned.
		return (String) firstValue("SELECT REF_ID FROM SFPL_STEP_TOOL WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND STEP_UPDT_NO = ? AND TOOL_NO = ? AND TOOL_CHG = ? ORDER BY DISPLAY_LINE_NO, TOOL_ID ", planId, operationKey,
				stepKey, stepUpdateNumber, toolNumber, toolChange);
	}

	/** The text reference (REF_ID) of the tool in the work order step; null when it is not there. */
	public String selectRefIdForTool(String orderId, Number operationKey, Number stepKey, String toolId) {
		return (String) firstValue("SELECT REF_ID FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND TOOL_ID = ? ", orderId, operationKey, stepKey, toolId);
	}

	/** The text reference (REF_ID) of the first tool with the number in the work order step; null when there is none. */
	public String selectRefIdforDataCollection(String orderId, Number operationKey, Number stepKey, String toolNumber) {
		return (String) firstValue("SELECT REF_ID FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND TOOL_NO = ? ORDER BY DISPLAY_LINE_NO, TOOL_ID ", orderId, operationKey, stepKey, toolNumber);
	}

	// ------------------------------------------------------------------ machines

	/** Whether a machine (a serial of a MACHINE tool) with the id has the IP address. */
	public boolean existsMachine(String ipAddress, String machineId) {
		// The inner join leaves out serials whose tool row is missing. The machine id is matched
		// against the serial number.
		return exists("SELECT ? FROM SFFND_TOOL_SERIAL_DEF S JOIN SFFND_TOOL T ON T.TOOL_NO = S.TOOL_NO AND T.TOOL_CHG = S.TOOL_CHG "
				+ "WHERE T.ITEM_TYPE = ? AND S.IP_ADDRESS = ? AND S.TOOL_SERIAL_NO = ? ", "X", "MACHINE", ipAddress, machineId);
	}

	/** Whether a machine other than this one (machine number and id) already has the IP address. */
	public boolean existsMachineWithIPAddress(String machineNumber, String machineId, String ipAddress) {
		// Only the tool number and serial number exclude the machine itself, so every revision of
		// it is excluded. The check covers all tool serials, not only those of MACHINE tools.
		return exists("SELECT ? FROM SFFND_TOOL_SERIAL_DEF WHERE IP_ADDRESS = ? AND NOT ( TOOL_NO = ? AND TOOL_SERIAL_NO = ? ) ", "X",
				ipAddress, machineNumber, machineId);
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public boolean selectToolSerialExists(String objectId, String lastRevisionId) {
		throw new UnsupportedOperationException("IToolDao.selectToolSerialExists has no caller");
	}

	public Map selectToolTitleCycleType(String objectId, String objectId2) {
		throw new UnsupportedOperationException("IToolDao.selectToolTitleCycleType has no caller");
	}

	public List<Map> selectToolSerialDetailInformation(String toolId, String toolSerial, List<String> toolColumns) {
		throw new UnsupportedOperationException("IToolDao.selectToolSerialDetailInformation has no caller");
	}

	public int updateToolSerialCurrentUses(Number price_per_item, String oldToolId, String lastRevisionId, String objectId3,
			String objectId4) {
		throw new UnsupportedOperationException("IToolDao.updateToolSerialCurrentUses has no caller");
	}

	public boolean selectToolSeriaInformationlExists(String objectId, String lastRevisionId, String objectId3) {
		throw new UnsupportedOperationException("IToolDao.selectToolSeriaInformationlExists(3 arguments) has no caller");
	}

	public List selectToolInformationForToolSerialNo(String objectId, String otherId) {
		throw new UnsupportedOperationException("IToolDao.selectToolInformationForToolSerialNo has no caller");
	}

	public int deLinkUserFromMachineID(String changeUserId, String diffUserId, String status, String idx, String scope) {
		throw new UnsupportedOperationException("IToolDao.deLinkUserFromMachineID has no caller");
	}

	public int linkUserToMachineID(String objectId, String lastRevisionId, String objectId3, String objectId4, String objectId5) {
		throw new UnsupportedOperationException("IToolDao.linkUserToMachineID has no caller");
	}

	public Map selectToolSerialDetailsFromUserID(String userId) {
		throw new UnsupportedOperationException("IToolDao.selectToolSerialDetailsFromUserID has no caller");
	}

	public List selectDiscrepancyItemSerial(String toolId, String newToolId, String lastRevisionId) {
		throw new UnsupportedOperationException("IToolDao.selectDiscrepancyItemSerial has no caller");
	}

	public boolean checkDiscrepancyExistsOnToolNumberChange(String newToolId, String newToolSerial) {
		throw new UnsupportedOperationException("IToolDao.checkDiscrepancyExistsOnToolNumberChange has no caller");
	}
}
