package com.alvotor.common.sql.h2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.alvotor.solumina.sffnd.application.impl.EventImpl;
import com.alvotor.solumina.sffnd.application.impl.WrapUtilsImpl;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.h2.tools.SimpleResultSet;

/**
 * Gives the H2 database of this program (which stands in for the Oracle server) the database
 * functions the SQL of the DAOs calls: the portable wrappers of Oracle built-ins of the
 * database's own function package (SFDB_*) and the application functions (SFFND_*, SFWID_*)
 * whose work is a plain lookup or text operation or whose rule the Java code gives (security
 * group lists and checks, data collection limits). db/schema-functions.sql declares each
 * of them with CREATE ALIAS; H2 picks among the overloads of a method by the number of
 * arguments.
 * <p>
 * The functions follow Oracle's rules: a NULL argument gives NULL, an empty text is NULL, text
 * positions count from 1, and date masks are Oracle masks ('MM/DD/YYYY HH24:MI:SS').
 * </p>
 */
public final class OracleFunctions {

	/** The URL of the connection H2 passes when it only asks a table function for its columns. */
	private static final String COLUMN_LIST_URL = "jdbc:columnlist:connection";

	/** The separator of the parts of a composite key (part number, change, reference designator). */
	private static final String SEPARATOR = "\u00AD";

	/** The value list that asks the pick list for every active value of its information type. */
	private static final String ALL_VALUES = "***all***";

	/** The value list that asks the pick list for no value. */
	private static final String NO_VALUES = "***none***";

	/** The entry the pick lists add for "not assigned"; also the value of a skipped data collection. */
	private static final String NOT_ASSIGNED = "N/A";

	/** The separator of the entries of a SECURITY_GROUP list. */
	private static final String SECURITY_GROUP_SEPARATOR = ",";

	/** The separators of a UID label (ISO/IEC 15434): record, group, end of transmission. */
	private static final String RS = "\u001e", GS = "\u001d", EOT = "\u0004";

	/** The construct type of a unique identifier without part number. */
	private static final String UID_CONSTRUCT_1 = "Construct #1";

	/** The data qualifier of an enterprise id with its issuing agency code, that of a UID entry which names none. */
	private static final String UID_DEFAULT_QUALIFIER = "18V";

	/** The elements of a UID label, by the data qualifier type of SFWID_DATA_QUALIFIER_SEL that names them. */
	private static final String UID_ENTERPRISE_ID = "DATA_QUALIFIER_FOR_EID", UID_UNIQUE_IDENTIFIER = "DATA_QUALIFIER_FOR_UID",
			UID_SERIAL_NO = "DATA_QUALIFIER_FOR_SERIAL_NO", UID_PART_NO = "DATA_QUALIFIER_FOR_PART_NO";

	private OracleFunctions() {
	}

	/** Oracle's empty text is NULL. */
	private static String emptyToNull(String text) {
		return StringUtils.isEmpty(text) ? null : text;
	}

	/**
	 * CONCAT: joins two texts, a NULL counting as empty; NULL only when both are empty.
	 */
	public static String concat(String first, String second) {
		return emptyToNull(StringUtils.defaultString(first) + StringUtils.defaultString(second));
	}

	/**
	 * INSTR: the position (from 1) of the given occurrence of the searched text, 0 when absent. A
	 * negative start counts from the end of the text and searches backwards.
	 */
	public static Integer instr(String text, String searched, int start, int occurrence) {
		if (text == null || searched == null) {
			return null;
		}
		if (occurrence < 1) {
			throw new IllegalArgumentException("INSTR: occurrence " + occurrence + " is out of range");
		}
		if (start == 0) {
			return Integer.valueOf(0);
		}
		int found = -1;
		if (start > 0) {
			int from = start - 1;
			for (int i = 0; i < occurrence; i++) {
				found = text.indexOf(searched, from);
				if (found < 0) {
					break;
				}
				from = found + 1;
			}
		} else {
			int from = text.length() + start;
			for (int i = 0; i < occurrence; i++) {
				found = from < 0 ? -1 : text.lastIndexOf(searched, from);
				if (found < 0) {
					break;
				}
				from = found - 1;
			}
		}
		return Integer.valueOf(found + 1);
	}

	/**
	 * SUBSTR: the text from the start position (from 1; 0 counts as 1, a negative start counts
	 * from the end) to its end.
	 */
	public static String substr(String text, int start) {
		if (text == null) {
			return null;
		}
		return substr(text, start, Integer.MAX_VALUE);
	}

	/**
	 * SUBSTR: at most length characters of the text from the start position; NULL when the
	 * length is below 1 or the start lies beyond the text.
	 */
	public static String substr(String text, int start, int length) {
		if (text == null || length < 1) {
			return null;
		}
		int from;
		if (start > 0) {
			from = start - 1;
		} else if (start == 0) {
			from = 0;
		} else {
			from = text.length() + start;
			if (from < 0) {
				return null;
			}
		}
		if (from >= text.length()) {
			return null;
		}
		long to = Math.min((long) from + length, text.length());
		return emptyToNull(text.substring(from, (int) to));
	}

	/**
	 * DBMS_LOB.SUBSTR: at most amount characters of a CLOB from the offset (from 1), as SUBSTR
	 * with its last two arguments the other way round.
	 */
	public static String lobSubstr(String text, int amount, int offset) {
		return substr(text, offset, amount);
	}

	/**
	 * CHR: the character of the given code.
	 */
	public static String chr(int code) {
		return String.valueOf((char) code);
	}

	/**
	 * NVL of numbers: the value, or the default when it is NULL.
	 */
	public static BigDecimal nvl(BigDecimal value, BigDecimal defaultValue) {
		return value != null ? value : defaultValue;
	}

	/**
	 * TRUNC of a date: its day, the time of day cut off.
	 */
	public static Timestamp truncDate(Timestamp date) {
		if (date == null) {
			return null;
		}
		return Timestamp.valueOf(date.toLocalDateTime().truncatedTo(ChronoUnit.DAYS));
	}

	/**
	 * ADD_MONTHS: the date moved by the given number of months; the last day of a month gives the
	 * last day of the resulting month.
	 */
	public static Timestamp addMonths(Timestamp date, int months) {
		if (date == null) {
			return null;
		}
		LocalDateTime from = date.toLocalDateTime();
		LocalDateTime to = from.plusMonths(months);
		if (from.getDayOfMonth() == from.toLocalDate().lengthOfMonth()) {
			to = to.withDayOfMonth(to.toLocalDate().lengthOfMonth());
		}
		return Timestamp.valueOf(to);
	}

	/**
	 * CAST of a timestamp with time zone to DATE: the local date and time to the second.
	 */
	public static Timestamp timestampToDate(Timestamp timestamp) {
		if (timestamp == null) {
			return null;
		}
		return Timestamp.valueOf(timestamp.toLocalDateTime().truncatedTo(ChronoUnit.SECONDS));
	}

	/**
	 * TO_DATE: reads a text with an Oracle date mask. As in Oracle, month and day may go without
	 * their leading zero, and elements missing at the end of the text (e.g. the time) count as
	 * zero.
	 */
	public static Timestamp toDate(String text, String mask) {
		if (StringUtils.isBlank(text) || StringUtils.isBlank(mask)) {
			return null;
		}
		String value = text.trim();
		String pattern = toJavaDatePattern(mask);
		while (true) {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			java.util.Date date = format.parse(value, position);
			if (date != null && position.getIndex() == value.length()) {
				return new Timestamp(date.getTime());
			}
			// the text ended before the mask: try again without the last element of the mask
			String shorter = date == null && position.getErrorIndex() >= value.length() ? dropLastElement(pattern) : null;
			if (shorter == null) {
				throw new IllegalArgumentException("TO_DATE: '" + text + "' does not match the mask '" + mask + "'");
			}
			pattern = shorter;
		}
	}

	/** The Java date pattern without its last element and the separators before it; null when nothing is left. */
	private static String dropLastElement(String pattern) {
		int end = pattern.length();
		while (end > 0 && Character.isLetter(pattern.charAt(end - 1))) {
			end--;
		}
		while (end > 0 && !Character.isLetter(pattern.charAt(end - 1))) {
			end--;
		}
		return end == 0 ? null : pattern.substring(0, end);
	}

	/**
	 * TO_CHAR of a date: writes it with an Oracle date mask.
	 */
	public static String dateToChar(Timestamp date, String mask) {
		if (date == null || StringUtils.isBlank(mask)) {
			return null;
		}
		return new SimpleDateFormat(toJavaDatePattern(mask), Locale.US).format(date);
	}

	/**
	 * Converts an Oracle date mask into a SimpleDateFormat pattern. The elements are read without
	 * regard to case ('mm/dd/yyyy' is month/day/year, MI the minutes); text in double quotes and
	 * other characters are kept as they are.
	 */
	static String toJavaDatePattern(String mask) {
		String[][] elements = { { "HH24", "HH" }, { "HH12", "hh" }, { "HH", "hh" }, { "MONTH", "MMMM" },
				{ "MON", "MMM" }, { "MM", "MM" }, { "MI", "mm" }, { "SSSSS", null }, { "SS", "ss" },
				{ "YYYY", "yyyy" }, { "RRRR", "yyyy" }, { "YY", "yy" }, { "RR", "yy" }, { "DDD", "DDD" },
				{ "DAY", "EEEE" }, { "DY", "EEE" }, { "DD", "dd" }, { "AM", "a" }, { "PM", "a" },
				{ "A.M.", "a" }, { "P.M.", "a" }, { "FF3", "SSS" }, { "FF", "SSS" } };
		StringBuilder pattern = new StringBuilder();
		StringBuilder literal = new StringBuilder();
		String upper = mask.toUpperCase(Locale.US);
		int i = 0;
		while (i < mask.length()) {
			if (mask.charAt(i) == '"') {
				int close = mask.indexOf('"', i + 1);
				if (close < 0) {
					close = mask.length();
				}
				literal.append(mask, i + 1, close);
				i = close + 1;
				continue;
			}
			String java = null;
			int length = 0;
			for (String[] element : elements) {
				if (upper.startsWith(element[0], i)) {
					if (element[1] == null) {
						throw new IllegalArgumentException("Date mask element " + element[0] + " is not supported");
					}
					java = element[1];
					length = element[0].length();
					break;
				}
			}
			if (java == null) {
				literal.append(mask.charAt(i));
				i++;
				continue;
			}
			appendLiteral(pattern, literal);
			pattern.append(java);
			i += length;
		}
		appendLiteral(pattern, literal);
		return pattern.toString();
	}

	/** Appends the literal text to the pattern, quoting letters and quotes, and empties it. */
	private static void appendLiteral(StringBuilder pattern, StringBuilder literal) {
		for (int i = 0; i < literal.length(); i++) {
			char c = literal.charAt(i);
			if (c == '\'') {
				pattern.append("''");
			} else if (Character.isLetter(c)) {
				pattern.append('\'').append(c).append('\'');
			} else {
				pattern.append(c);
			}
		}
		literal.setLength(0);
	}

	/**
	 * TO_CHAR of a number with an Oracle number mask of 9 (digit, blank when leading), 0 (digit),
	 * '.' or D (decimal point) and ',' or G (group separator). As in Oracle, the text is right
	 * aligned to the width of the mask plus one place for the sign unless the mask starts with
	 * FM, and a number too large for the mask gives '#' characters.
	 */
	public static String numberToChar(BigDecimal number, String mask) {
		if (number == null || StringUtils.isBlank(mask)) {
			return null;
		}
		String format = mask.trim();
		boolean fillMode = StringUtils.startsWithIgnoreCase(format, "FM");
		if (fillMode) {
			format = format.substring(2);
		}
		StringBuilder pattern = new StringBuilder();
		int integerDigits = 0;
		boolean fraction = false;
		for (char c : format.toUpperCase(Locale.US).toCharArray()) {
			switch (c) {
			case '9':
				pattern.append(fraction ? '0' : '#');
				integerDigits += fraction ? 0 : 1;
				break;
			case '0':
				pattern.append('0');
				integerDigits += fraction ? 0 : 1;
				break;
			case '.':
			case 'D':
				pattern.append('.');
				fraction = true;
				break;
			case ',':
			case 'G':
				pattern.append(',');
				break;
			default:
				throw new IllegalArgumentException("Number mask element " + c + " is not supported");
			}
		}
		DecimalFormat decimalFormat = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
		decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
		String text = decimalFormat.format(number);
		BigDecimal integerPart = number.abs().setScale(0, RoundingMode.DOWN);
		if (integerPart.signum() > 0 && integerPart.toPlainString().length() > integerDigits) {
			return StringUtils.repeat("#", format.length() + 1);
		}
		return fillMode ? text : StringUtils.leftPad(text, format.length() + 1);
	}

	/**
	 * TO_CLOB: the text unchanged (H2 widens it to the CLOB of the other branch of the caller's CASE).
	 */
	public static String toClob(String text) {
		return text;
	}

	/**
	 * SFFND_SEPERATOR_GET: the separator (the soft hyphen) between the parts of a composite key
	 * such as part number, part change and reference designator, which the data collection
	 * services split again at this character.
	 */
	public static String separator() {
		return SEPARATOR;
	}

	/**
	 * SFFND_NUMBER_CHK: 'Y' when the text is a number, 'N' otherwise.
	 */
	public static String numberCheck(String text) {
		if (StringUtils.isBlank(text)) {
			return "N";
		}
		try {
			new BigDecimal(text.trim());
			return "Y";
		} catch (NumberFormatException e) {
			return "N";
		}
	}

	/**
	 * SFFND_GET_MONTH_NAME: the name of the month of the date in the client's language, given by
	 * the client's locale name and locale (either may be a locale code such as 'de_DE' or a
	 * language name such as 'German'); English when neither names a known language.
	 */
	public static String monthName(Timestamp date, String localeName, String locale) {
		if (date == null) {
			return null;
		}
		Locale language = toLocale(locale);
		if (language == null) {
			language = toLocale(localeName);
		}
		if (language == null) {
			language = Locale.ENGLISH;
		}
		String[] months = DateFormatSymbols.getInstance(language).getMonths();
		return months[date.toLocalDateTime().getMonthValue() - 1];
	}

	/** The locale a locale code or language name names, or null. */
	private static Locale toLocale(String value) {
		if (StringUtils.isBlank(value)) {
			return null;
		}
		String text = value.trim();
		if (text.matches("[A-Za-z]{2,3}([_-][A-Za-z0-9]+)*")) {
			Locale locale = Locale.forLanguageTag(text.replace('_', '-'));
			if (StringUtils.isNotEmpty(locale.getLanguage()) && isKnownLanguage(locale.getLanguage())) {
				return locale;
			}
		}
		String name = StringUtils.substringBefore(text, "(").trim();
		for (Locale available : Locale.getAvailableLocales()) {
			if (StringUtils.isNotEmpty(available.getLanguage())
					&& (name.equalsIgnoreCase(available.getDisplayLanguage(Locale.ENGLISH))
							|| name.equalsIgnoreCase(available.getDisplayLanguage(available)))) {
				return new Locale(available.getLanguage());
			}
		}
		return null;
	}

	private static boolean isKnownLanguage(String language) {
		for (String known : Locale.getISOLanguages()) {
			if (known.equals(language)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * SFFND_USER_NAME_GET: the full name of the user (SFFND_USER.FULL_NAME), NULL for an unknown user.
	 */
	public static String userName(Connection connection, String userId) throws SQLException {
		return queryForString(connection, "SELECT FULL_NAME FROM SFFND_USER WHERE USERID = ?", userId);
	}

	/**
	 * SFWID_ORDER_NO_GET: the number of the work order (SFWID_ORDER_DESC.ORDER_NO).
	 */
	public static String orderNo(Connection connection, String orderId) throws SQLException {
		return queryForString(connection, "SELECT ORDER_NO FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?", orderId);
	}

	/**
	 * SFFND_ITEM_PROGRAM_EXISTS: 'Y' when the item has a definition of its own for the program
	 * (a row of SFPL_ITEM_DESC), 'N' otherwise; the caller then falls back to the program ANY.
	 */
	public static String itemProgramExists(Connection connection, String itemId, String program) throws SQLException {
		return queryForString(connection, "SELECT 'Y' FROM SFPL_ITEM_DESC WHERE ITEM_ID = ? AND PROGRAM = ? AND ROWNUM = 1",
				itemId, program) != null ? "Y" : "N";
	}

	/**
	 * SFFND_ITEM_WORKLOC_EXISTS: 'Y' when the item of the program ANY has a definition of its own
	 * for the work location (a row of SFPL_ITEM_DESC), 'N' otherwise; the caller then falls back
	 * to the location ANY.
	 */
	public static String itemWorkLocationExists(Connection connection, String itemId, String locationId) throws SQLException {
		return queryForString(connection,
				"SELECT 'Y' FROM SFPL_ITEM_DESC WHERE ITEM_ID = ? AND PROGRAM = 'ANY' AND LOCATION_ID = ? AND ROWNUM = 1",
				itemId, locationId) != null ? "Y" : "N";
	}

	/**
	 * SFFND_PARSE_FCN: the entries of a delimited text, one row each in the column COLUMN_VALUE.
	 */
	public static ResultSet parse(Connection connection, String valueList, String delimiter) throws SQLException {
		SimpleResultSet result = columnValueResult();
		if (!isColumnList(connection) && StringUtils.isNotEmpty(valueList)) {
			String[] values = StringUtils.isEmpty(delimiter) ? new String[] { valueList }
					: StringUtils.splitByWholeSeparatorPreserveAllTokens(valueList, delimiter);
			for (String value : values) {
				result.addRow(emptyToNull(value));
			}
		}
		return result;
	}

	/**
	 * SFSQA_SLOT_GENERATOR: the numbers 1 to the count, one row each in the column COLUMN_VALUE.
	 */
	public static ResultSet slots(Connection connection, BigDecimal count) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("COLUMN_VALUE", Types.NUMERIC, 38, 0);
		for (int i = 1; count != null && i <= count.intValue() && !isColumnList(connection); i++) {
			result.addRow(BigDecimal.valueOf(i));
		}
		return result;
	}

	/**
	 * SFSQA_GET_SAMPLE_DETAIL_VALUS (sample plan id, identical item flag, order quantity, frequency, AQL, component
	 * quantity): one row of the sample of an inspection item on an order of the quantity, by the detail of the sample
	 * plan (SFSQA_SAMPLE_PLAN_DETAILS) for the item's AQL (any, without one) whose lot sizes hold the quantity:
	 * DISTINCT_PARTS the detail's sample size, at most the quantity (every unit when the detail gives none),
	 * SAMPLE_SIZE the parts times the frequency, ACCEPTANCE_SIZE its allowable failures. Without a sample plan every
	 * unit is sampled; a plan without such a detail samples none. The callers multiply by the component quantity where
	 * the item is not identical, so the flag and component quantity do not change it.
	 */
	public static ResultSet sampleDetailValues(Connection connection, String samplePlanId, String identicalItemFlag,
			BigDecimal quantity, BigDecimal frequency, BigDecimal aql, BigDecimal componentQuantity) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("SAMPLE_SIZE", Types.NUMERIC, 38, 0);
		result.addColumn("ACCEPTANCE_SIZE", Types.NUMERIC, 38, 0);
		result.addColumn("DISTINCT_PARTS", Types.NUMERIC, 38, 0);
		if (isColumnList(connection)) {
			return result;
		}
		int lot = quantity == null ? 0 : quantity.intValue();
		int parts = StringUtils.isEmpty(samplePlanId) ? lot : 0;
		int failures = 0;
		String[] detail = queryForRow(connection, "SELECT SAMPLE_SIZE, ALLOWABLE_FAILURES FROM SFSQA_SAMPLE_PLAN_DETAILS "
				+ "WHERE SAMPLE_PLAN_ID = ? AND AQL = COALESCE(CAST(? AS NUMBER), AQL) AND CAST(? AS NUMBER) "
				+ "BETWEEN CAST(LOT_SIZE_FROM AS NUMBER) AND CAST(LOT_SIZE_THRU AS NUMBER) ORDER BY AQL", samplePlanId,
				aql == null ? null : aql.toPlainString(), String.valueOf(lot));
		if (detail != null) {
			parts = detail[0] == null ? lot : Math.min(lot, new BigDecimal(detail[0]).intValue());
			failures = detail[1] == null ? 0 : new BigDecimal(detail[1]).intValue();
		}
		result.addRow(BigDecimal.valueOf((long) parts * (frequency == null ? 1 : frequency.intValue())),
				BigDecimal.valueOf(failures), BigDecimal.valueOf(parts));
		return result;
	}

	/**
	 * SFFND_PARSE_PICKLIST: the entries of a pick-list value, one row each in the column
	 * COLUMN_VALUE, by the rules of ParsePicklistImpl: the delimited entries of the value list,
	 * nothing for '***none***', and for '***all***' every active value of the information type
	 * (PROJECT, PROGRAM, MODEL and WORK_CENTER with 'N/A', programs also with 'ANY'; PART_NO,
	 * OPER_NO and DEFECT_TYPE without), work centers limited to the given work location.
	 */
	public static ResultSet parsePicklist(Connection connection, String informationType, String valueList,
			String delimiter, String workLocation) throws SQLException {
		SimpleResultSet result = columnValueResult();
		if (isColumnList(connection)) {
			return result;
		}
		List<String> values = new ArrayList<String>();
		if (StringUtils.isNotEmpty(valueList) && !ALL_VALUES.equals(valueList) && !NO_VALUES.equals(valueList)) {
			if (StringUtils.isNotEmpty(delimiter)) {
				String[] entries = valueList.split(delimiter);
				for (String entry : entries) {
					values.add(entry);
				}
			}
		} else if (ALL_VALUES.equals(valueList)) {
			if ("PROJECT".equals(informationType)) {
				values.addAll(queryForStrings(connection, "SELECT PROJECT FROM SFFND_PROJECT_DEF WHERE OBSOLETE_RECORD_FLAG = ?", "N"));
				values.add(NOT_ASSIGNED);
			} else if ("PROGRAM".equals(informationType)) {
				values.addAll(queryForStrings(connection, "SELECT PROGRAM FROM SFFND_PROGRAM_DEF WHERE OBSOLETE_RECORD_FLAG = ?", "N"));
				values.add(NOT_ASSIGNED);
				values.add("ANY");
			} else if ("MODEL".equals(informationType)) {
				values.addAll(queryForStrings(connection, "SELECT MODEL FROM SFFND_MODEL_DEF WHERE OBSOLETE_RECORD_FLAG = ?", "N"));
				values.add(NOT_ASSIGNED);
			} else if ("WORK_CENTER".equals(informationType)) {
				String locationId = StringUtils.isEmpty(workLocation) ? null
						: queryForString(connection, "SELECT LOCATION_ID FROM SFFND_WORK_LOC_DEF WHERE UPPER(WORK_LOC) = UPPER(?)", workLocation);
				values.addAll(queryForStrings(connection, "SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF "
						+ "WHERE LOCATION_ID = ? AND DEPARTMENT_ID LIKE ? AND OBSOLETE_RECORD_FLAG = ?", locationId, "%", "N"));
				values.add(NOT_ASSIGNED);
			} else if ("PART_NO".equals(informationType)) {
				values.addAll(queryForStrings(connection, "SELECT DISTINCT PART_NO FROM SFPL_ITEM_DESC_MASTER_ALL "
						+ "WHERE OBSOLETE_RECORD_FLAG = ? AND PART_NO NOT LIKE ? AND PART_NO IN (SELECT PART_NO FROM SFPL_PLAN_MASTER)",
						"N", "%STDOPER"));
			} else if ("OPER_NO".equals(informationType)) {
				values.addAll(queryForStrings(connection, "SELECT DISTINCT OPER_NO FROM SFWID_OPERATIONS"));
			} else if ("DEFECT_TYPE".equals(informationType)) {
				values.addAll(queryForStrings(connection, "SELECT DEFECT_TYPE FROM SFQA_DEFECT_TYPE_DEF WHERE OBSOLETE_RECORD_FLAG = ?", "N"));
			}
		}
		for (String value : values) {
			result.addRow(value);
		}
		return result;
	}

	/**
	 * SFFND_SECURITY_GROUP_ADD: the security group list of an object with the group added. The
	 * list is kept as the Java code keeps it (PlanImpl.getDistinctStringList): entries separated
	 * by commas, trimmed, without empty or repeated entries, in the order first seen; a new group
	 * goes at the end. NULL when the result is empty.
	 */
	public static String securityGroupAdd(String securityGroup, String securityGroupList) {
		Set<String> groups = splitSecurityGroups(securityGroupList);
		String group = StringUtils.trimToNull(securityGroup);
		if (group != null) {
			groups.add(group);
		}
		return emptyToNull(StringUtils.join(groups.iterator(), SECURITY_GROUP_SEPARATOR));
	}

	/**
	 * SFFND_SECURITY_GROUP_DELETE: the security group list of an object without the group (kept
	 * as {@link #securityGroupAdd(String, String)} keeps it); NULL when no group is left.
	 */
	public static String securityGroupDelete(String securityGroup, String securityGroupList) {
		Set<String> groups = splitSecurityGroups(securityGroupList);
		String group = StringUtils.trimToNull(securityGroup);
		if (group != null) {
			groups.remove(group);
		}
		return emptyToNull(StringUtils.join(groups.iterator(), SECURITY_GROUP_SEPARATOR));
	}

	/**
	 * SFFND_SECURITY_GROUP_ASGND_OK: 'Y' when the user may see an object of the given security
	 * groups (a comma-separated list), 'N' otherwise. As in OrderAssembleTextImpl
	 * (checkUserSecurityGroup, hasSecurityGroup), an object without security groups is open to
	 * all, and otherwise the user must belong to one of its groups (names compared without regard
	 * to case); a membership counts on the days of its effective dates (SFFND_USER_SEC_GRP).
	 */
	public static String securityGroupAssignedOk(Connection connection, String securityGroupList, String userId)
			throws SQLException {
		Set<String> groups = splitSecurityGroups(securityGroupList);
		if (groups.isEmpty()) {
			return "Y";
		}
		if (StringUtils.isEmpty(userId)) {
			return "N";
		}
		List<String> userGroups = queryForStrings(connection, "SELECT SECURITY_GROUP FROM SFFND_USER_SEC_GRP WHERE USERID = ? "
				+ "AND (EFFECTIVE_START_DATE IS NULL OR EFFECTIVE_START_DATE <= LOCALTIMESTAMP) "
				+ "AND (EFFECTIVE_END_DATE IS NULL OR EFFECTIVE_END_DATE >= LOCALTIMESTAMP)", userId);
		for (String group : groups) {
			for (String userGroup : userGroups) {
				if (StringUtils.equalsIgnoreCase(group, StringUtils.trim(userGroup))) {
					return "Y";
				}
			}
		}
		return "N";
	}

	/**
	 * SFFND_MM_SECURITY_GROUP_OK: 'Y' when the user may see the multimedia object (e.g. a slide),
	 * by the security groups of SFCORE_MM_OBJECT.SECURITY_GROUP, which SlideImpl checks before it
	 * shows an object; 'Y' for an object without security groups or an unknown object.
	 */
	public static String multiMediaSecurityGroupOk(Connection connection, String objectId, String userId) throws SQLException {
		if (StringUtils.isEmpty(objectId)) {
			return "Y";
		}
		String securityGroupList = queryForString(connection, "SELECT SECURITY_GROUP FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ?",
				objectId);
		return securityGroupAssignedOk(connection, securityGroupList, userId);
	}

	/**
	 * SFWID_IS_DC_OUTSIDE_LIMITS: 'Y' when a collected value is outside its limits, 'N' otherwise
	 * (also for no value and 'N/A', which the callers show as open or skipped). The rule of the
	 * data collection services (OperationDataCollectionImpl, ParametricDataCollectionImpl): the
	 * format is that of the unit of measure (SFFND_UOM_DEF.FORMAT; the unit of the standard data
	 * collection type when none is given). A value of a selectable type that is listed
	 * (SFFND_DCTYPE_SELECT_DEF) is outside when its VALID_RESULT_FLAG is 'N' and is not checked
	 * further; other values are compared with the limits given: Day, Integer and Month rounded to
	 * whole numbers, Numeric exactly, Date ('MM/dd/yyyy') and DateTime ('MM/dd/yyyy HH:mm:ss') as
	 * dates; a value or limit that cannot be read so is outside. An Accept/Reject value 'Reject'
	 * is always outside.
	 */
	public static String isDataCollectionOutsideLimits(Connection connection, String lowerLimit, String upperLimit,
			String value, String standardDataCollectionId, String uom) throws SQLException {
		if (StringUtils.isEmpty(value) || StringUtils.equalsIgnoreCase(value, NOT_ASSIGNED)) {
			return "N";
		}
		String format = StringUtils.isEmpty(uom) ? null
				: queryForString(connection, "SELECT FORMAT FROM SFFND_UOM_DEF WHERE UOM = ?", uom);
		if (StringUtils.isEmpty(uom) && StringUtils.isNotEmpty(standardDataCollectionId)) {
			format = queryForString(connection, "SELECT U.FORMAT FROM SFFND_STD_DATCOL_TYPE_DEF S, SFFND_UOM_DEF U "
					+ "WHERE S.UOM = U.UOM AND S.STD_DATCOL_ID = ?", standardDataCollectionId);
		}
		boolean outside = false;
		boolean checkLimits = true;
		if (StringUtils.isNotEmpty(standardDataCollectionId) && "Y".equalsIgnoreCase(queryForString(connection,
				"SELECT SELECTABLE_DC_FLAG FROM SFFND_STD_DATCOL_TYPE_DEF WHERE STD_DATCOL_ID = ?", standardDataCollectionId))) {
			List<String> validResultFlags = queryForStrings(connection,
					"SELECT VALID_RESULT_FLAG FROM SFFND_DCTYPE_SELECT_DEF WHERE STD_DATCOL_ID = ? AND DC_VALUE = ?",
					standardDataCollectionId, value);
			if (!validResultFlags.isEmpty()) {
				checkLimits = false;
				outside = "N".equalsIgnoreCase(validResultFlags.get(0));
			}
		}
		if (checkLimits) {
			outside = isOutsideLimits(format, emptyToNull(lowerLimit), emptyToNull(upperLimit), value);
		}
		if (StringUtils.equalsIgnoreCase(format, "Accept/Reject") && StringUtils.equalsIgnoreCase(value, "Reject")) {
			outside = true;
		}
		return outside ? "Y" : "N";
	}

	/** True when the value (not empty) lies outside the limits by the rules of its format. */
	private static boolean isOutsideLimits(String format, String lowerLimit, String upperLimit, String value) {
		if (lowerLimit == null && upperLimit == null) {
			return false;
		}
		try {
			if (StringUtils.equalsIgnoreCase(format, "Day") || StringUtils.equalsIgnoreCase(format, "Integer")
					|| StringUtils.equalsIgnoreCase(format, "Month")) {
				int number = Math.round(NumberUtils.createNumber(value).floatValue());
				return lowerLimit != null && number < Math.round(NumberUtils.createNumber(lowerLimit).floatValue())
						|| upperLimit != null && number > Math.round(NumberUtils.createNumber(upperLimit).floatValue());
			}
			if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
				BigDecimal number = new BigDecimal(value);
				return lowerLimit != null && number.compareTo(new BigDecimal(lowerLimit)) < 0
						|| upperLimit != null && number.compareTo(new BigDecimal(upperLimit)) > 0;
			}
			if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime")) {
				SimpleDateFormat formatter = new SimpleDateFormat(StringUtils.equalsIgnoreCase(format, "Date") ? "MM/dd/yyyy"
						: "MM/dd/yyyy HH:mm:ss");
				java.util.Date date = formatter.parse(value);
				return lowerLimit != null && date.before(formatter.parse(lowerLimit))
						|| upperLimit != null && date.after(formatter.parse(upperLimit));
			}
		} catch (NumberFormatException e) {
			return true;
		} catch (ParseException e) {
			return true;
		}
		return false;
	}

	/**
	 * SFWID_DC_MIN_COMPLETE_QTY_GET (order, operation key, step key, control id, unused, serial id, lot id, kind): the
	 * smallest complete quantity of the unit's other controls of the kind at the step (data collections for DC, parts
	 * for PART), as OperationDaoImpl.selectCompleteControlQuantity gives it; NULL when there is none.
	 */
	public static BigDecimal minCompleteQuantity(Connection connection, String orderId, BigDecimal operationKey,
			BigDecimal stepKey, String controlId, String unused, String serialId, String lotId, String kind) throws SQLException {
		boolean parts = "PART".equalsIgnoreCase(kind);
		String quantity = queryForString(connection, "SELECT MIN(COMPLETE_QTY) FROM " + (parts ? "SFWID_SERIAL_OPER_ITEMS"
				: "SFWID_SERIAL_OPER_DAT_COL") + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SERIAL_ID = ? AND "
				+ "LOT_ID = ? AND " + (parts ? "PART_DAT_COL_ID" : "DAT_COL_ID") + " <> ?", orderId, String.valueOf(operationKey),
				String.valueOf(stepKey), serialId, lotId, controlId);
		return quantity == null ? null : new BigDecimal(quantity);
	}

	/**
	 * SFWID_DC_MATRIX_COPY_INFO_GET (kind 'DC', order, operation key, step key, unit number, unit number list, order
	 * control, data collection ids, list delimiter, key separator): the values of the unit to copy onto each unit of the
	 * list, one row a unit of the order (by its lot number where the order control is LOT or LOT1, else by its serial
	 * number) and data collection of the step whose id the ids hold: the data collection (SFWID_OPER_DAT_COL) with the
	 * value, comments, user fields and complete quantity the unit of the unit number collected on it, empty where it
	 * collected none.
	 */
	public static ResultSet dataCollectionCopy(Connection connection, String kind, String orderId, BigDecimal operationKey,
			BigDecimal stepKey, String unitNumber, String unitNumbers, String orderControl, String dataCollectionIds,
			String delimiter, String separator) throws SQLException {
		List<String> columns = new ArrayList<String>(Arrays.asList("O.ORDER_NO", "S.SERIAL_NO", "L.LOT_NO", "S.SERIAL_ID",
				"S.LOT_ID", "D.DAT_COL_ID COLUMN_ID", "D.ORDER_ID", "D.OPER_NO", "D.STEP_NO", "V.DCVALUE VALUE", "V.COMMENTS",
				"D.OPER_KEY", "D.STEP_KEY", "D.STD_DATCOL_ID DC_TYPE", "D.DAT_COL_CERT CERT", "D.DAT_COL_UOM UOM",
				"D.DAT_COL_TITLE DC_TITLE", "D.UPPER_LIMIT", "D.LOWER_LIMIT", "V.XBAR_CPU_VALUE", "V.XBAR_CPL_VALUE",
				"D.TARGET_VALUE", "V.UPDT_USERID", "V.TIME_STAMP", "V.LAST_ACTION ACTION", "O.SECURITY_GROUP", "D.CROSS_ORDER_FLAG",
				"V.COMPLETE_QTY"));
		for (String field : new String[] { "VCH", "NUM", "FLAG", "DATE", "VCH255_", "VCH4000_" }) {
			for (int i = 1; i <= (field.equals("VCH") ? 15 : field.equals("VCH255_") ? 3 : field.equals("VCH4000_") ? 2 : 5); i++) {
				columns.add("V.UCF_SRL_OPER_DC_" + field + i + " UCF_" + field + i);
			}
		}
		SimpleResultSet result = columnsResult(columns, "TIME_STAMP|UCF_DATE\\d", "OPER_KEY|STEP_KEY|XBAR_.*|COMPLETE_QTY|UCF_NUM\\d");
		if (isColumnList(connection)) {
			return result;
		}
		String unit = "CASE WHEN UPPER(?) IN ('LOT', 'LOT1') THEN %1$s.LOT_NO ELSE %2$s.SERIAL_NO END";
		for (Object[] row : queryForRows(connection, "SELECT " + StringUtils.join(columns, ", ")
				+ " FROM SFWID_OPER_DAT_COL D JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = D.ORDER_ID JOIN SFWID_SERIAL_DESC S ON "
				+ "S.ORDER_ID = D.ORDER_ID JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID LEFT JOIN "
				+ "(SFWID_SERIAL_OPER_DAT_COL V JOIN SFWID_SERIAL_DESC FS ON FS.ORDER_ID = V.ORDER_ID AND FS.LOT_ID = V.LOT_ID AND "
				+ "FS.SERIAL_ID = V.SERIAL_ID JOIN SFWID_LOT_DESC FL ON FL.ORDER_ID = FS.ORDER_ID AND FL.LOT_ID = FS.LOT_ID) ON "
				+ "V.ORDER_ID = D.ORDER_ID AND V.OPER_KEY = D.OPER_KEY AND V.STEP_KEY = D.STEP_KEY AND V.DAT_COL_ID = D.DAT_COL_ID "
				+ "AND " + String.format(unit, "FL", "FS") + " = ? WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? AND "
				+ "D.DAT_COL_ID IN (SELECT COLUMN_VALUE FROM SFFND_PARSE_FCN(?, ?)) AND " + String.format(unit, "L", "S")
				+ " IN (SELECT COLUMN_VALUE FROM SFFND_PARSE_FCN(?, ?)) ORDER BY 2, 3, 6", orderControl, unitNumber, orderId,
				operationKey, stepKey, dataCollectionIds, delimiter, orderControl, unitNumbers, delimiter)) {
			result.addRow(row);
		}
		return result;
	}

	/** The entries of a comma-separated security group list: trimmed, without empty or repeated entries, in order. */
	private static Set<String> splitSecurityGroups(String securityGroupList) {
		Set<String> groups = new LinkedHashSet<String>();
		if (securityGroupList != null) {
			for (String entry : StringUtils.split(securityGroupList, SECURITY_GROUP_SEPARATOR)) {
				String group = StringUtils.trimToNull(entry);
				if (group != null) {
					groups.add(group);
				}
			}
		}
		return groups;
	}

	/**
	 * SFFND_GET_NEXT_AUTO_NUM(name, OUT next), the procedure AutoNumberGeneratorDaoImpl.getNextAutoNumber
	 * calls: counts the number generator up (SFFND_AUTO_NUM_GEN_DEF.CURRENT_NUMBER) and gives the new
	 * number in the second column of its row, where H2 reads the output parameter from. The call H2
	 * makes beforehand to learn the columns does not count.
	 */
	public static ResultSet nextAutoNumber(Connection connection, String generatorName, BigDecimal next) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("NUM_GEN_NAME", Types.VARCHAR, 4000, 0);
		result.addColumn("CURRENT_NUMBER", Types.NUMERIC, 38, 0);
		if (isColumnList(connection)) {
			return result;
		}
		try (PreparedStatement count = connection.prepareStatement(
				"UPDATE SFFND_AUTO_NUM_GEN_DEF SET CURRENT_NUMBER = NVL(CURRENT_NUMBER, 0) + 1 WHERE NUM_GEN_NAME = ?")) {
			count.setString(1, generatorName);
			count.executeUpdate();
		}
		String number = queryForString(connection, "SELECT CURRENT_NUMBER FROM SFFND_AUTO_NUM_GEN_DEF WHERE NUM_GEN_NAME = ?",
				generatorName);
		if (number != null) {
			result.addRow(generatorName, new BigDecimal(number));
		}
		return result;
	}

	/**
	 * SFFND_EVENT.UDV_LINK: the command of a link that opens a user-defined view (id, transaction,
	 * caption, button style, background and font colour, parameters), which the BOM, task and
	 * inspection DAOs show in place of a part number, document or drawing; the same text the
	 * services build with EventImpl.linkUdv.
	 */
	public static String udvLink(String udvId, String transaction, String caption, String buttonStyle, String bgColor,
			String fontColor, String params) {
		EventImpl event = new EventImpl();
		event.setWrapUtils(new WrapUtilsImpl());
		return event.linkUdv(udvId, transaction, caption, buttonStyle, bgColor, fontColor, params);
	}

	/**
	 * SFFND_EVENT.SIDENOTE_LINK: the command of a link that opens a side note (SQL id, caption, button style,
	 * background and font colour, parameters), which the part DAOs show in place of a part number; the same text
	 * the services build with EventImpl.linkSidenote.
	 */
	public static String sidenoteLink(String sidenoteSqlId, String caption, String buttonStyle, String bgColor,
			String fontColor, String params) {
		EventImpl event = new EventImpl();
		event.setWrapUtils(new WrapUtilsImpl());
		return event.linkSidenote(sidenoteSqlId, caption, buttonStyle, bgColor, fontColor, params);
	}

	/**
	 * SFWID_OPER_PART_DC_STATUS: how far the units of the order have collected a part of a step (order, operation
	 * and step key, planned item, reference designator, part data collection id, user, group job), by the rule of
	 * DataCollectionImpl.getPartDataCollectionStatus: PENDING while no unit has a row for it, BOOK for a part
	 * tracked by nothing whose action the global configuration (FORCE_USE_REMOVE_PART_ACK_FLAG,
	 * FORCE_REFERENCE_PART_ACK_FLAG 'N') books without an acknowledgement, COMPLETE when every unit's row is NOT
	 * USED, or USED or SKIP, or REMOVED, INCOMPLETE otherwise. The planned item, reference designator, user and
	 * group job do not narrow it.
	 */
	public static String operationPartDataCollectionStatus(Connection connection, String orderId, String operationKey,
			String stepKey, String plannedItemId, String referenceDesignator, String partDataCollectionId, String userId,
			String groupJobNo) throws SQLException {
		return queryForString(connection, "SELECT CASE WHEN C.UNITS = 0 THEN 'PENDING' "
				+ "WHEN NVL(I.SERIAL_FLAG, 'N') || NVL(I.LOT_FLAG, 'N') || NVL(I.SPOOL_FLAG, 'N') || NVL(I.EXP_FLAG, 'N') "
				+ "|| NVL(I.OPT_DC1_FLAG, 'N') || NVL(I.OPT_DC2_FLAG, 'N') || NVL(I.OPT_DC3_FLAG, 'N') || NVL(I.OPT_DC4_FLAG, 'N') "
				+ "= 'NNNNNNNN' AND ( SELECT MAX(G.PARAMETER_VALUE) FROM SFFND_GLOBAL_CONFIGURATION G WHERE G.PARAMETER_NAME = "
				+ "DECODE(I.PART_ACTION, 'REFERENCE', 'FORCE_REFERENCE_PART_ACK_FLAG', 'USE', 'FORCE_USE_REMOVE_PART_ACK_FLAG', "
				+ "'REMOVE', 'FORCE_USE_REMOVE_PART_ACK_FLAG') ) = 'N' THEN 'BOOK' "
				+ "WHEN C.UNITS IN (C.NOT_USED, C.USED, C.REMOVED) THEN 'COMPLETE' ELSE 'INCOMPLETE' END "
				+ "FROM SFWID_OPER_ITEMS I, ( SELECT COUNT(*) AS UNITS, "
				+ "COUNT(CASE WHEN S.ITEM_DAT_COL_STATUS = 'NOT USED' THEN 1 END) AS NOT_USED, COUNT(CASE WHEN S.ITEM_DAT_COL_STATUS IN ('USED', 'SKIP') THEN 1 END) AS USED, "
				+ "COUNT(CASE WHEN S.ITEM_DAT_COL_STATUS = 'REMOVED' THEN 1 END) AS REMOVED FROM SFWID_SERIAL_OPER_ITEMS S "
				+ "WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.PART_DAT_COL_ID = ? ) C "
				+ "WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? AND I.STEP_KEY = ? AND I.PART_DAT_COL_ID = ?",
				orderId, operationKey, stepKey, partDataCollectionId, orderId, operationKey, stepKey, partDataCollectionId);
	}

	/**
	 * SFWID_SERIAL_OPER_ITER_SEL (order, operation key, step key, lot id, serial id): the unit's current iteration through
	 * the operation, OPER_ITERATION of its operation row (SFWID_SERIAL_OPER, step -1), which the part collection stamps on
	 * the parts it collects for the unit at the operation's steps (AbstractDataCollectionImpl.selectSerialOperStatus), so
	 * the as-worked BOM of a step's part (PartDaoImpl.selectAsWorkedBomInformation and selectAsWorkedBomInformationList:
	 * the part details of an order of one unit, the unplanned removal of a part) holds the rows of the unit's current
	 * pass. NULL when the unit has no row at the operation; the step does not change it.
	 */
	public static BigDecimal serialOperationIteration(Connection connection, String orderId, String operationKey,
			String stepKey, String lotId, String serialId) throws SQLException {
		String iteration = queryForString(connection, "SELECT OPER_ITERATION FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = -1 AND LOT_ID = ? AND SERIAL_ID = ?", orderId, operationKey, lotId, serialId);
		return iteration == null ? null : new BigDecimal(iteration);
	}

	/**
	 * SFPL_BOM_PART_INFO_GET (plan id, plan update number, version, revision, alterations, operation number, item id, BOM
	 * change, BOM number, BOM id, operation key, operation update number, caller, BOM line id, parent line id, parent line
	 * number, BOM component id, item quantity): the parts of the manufacturing BOM of a plan, which the MBOM parts tab
	 * (BomImpl.selectMBOMPartsForTab, that of one line and component when the caller is LINE and they are given) and the
	 * step parts of an inbound plan (PlanApplicationImpl.getMbomComponentIdAndSetEffectivityInfo, by part, change and BOM
	 * line number) read: one row a reference designator of each component (SFPL_MFG_BOM_COMP_REF_DES) and one of REF_DES N/A
	 * for the quantity of the component they do not hold, as PartDaoImpl.selectMbomComponentPartNoLoookupData splits it,
	 * with its part, BOM line, flags and effectivity; ITEM_QTY and TOTAL_QTY the quantity of the row, USE_QTY and REMOVE_QTY
	 * what the steps of the plan revision use and remove of it (SFPL_PART_V), AVAILABLE_QTY what is left, shown by
	 * QTY_AUTHOR_ICON (DownArrow while some is left, EQUAL when none, UpArrow when more is used), PART_ACTION the action of
	 * its parts in the operation given, LVL 2 under the lines of the LINE_VIEW, else 1. The BOM is the one given, else the
	 * plan's, so the item, BOM change and number do not change it; a component that is obsolete is left out. The components
	 * of a phantom kit are not exploded (PHANTOM_KIT_PART_NO stays empty), nor do the parent line and item quantity change it.
	 */
	public static ResultSet bomPartInfo(Connection connection, String planId, BigDecimal planUpdateNumber, BigDecimal planVersion,
			BigDecimal planRevision, BigDecimal planAlterations, String operationNumber, String itemId, String bomChange,
			String bomNumber, String bomId, String operationKey, String operationUpdateNumber, String calledFrom,
			String bomLineId, String parentLineId, String parentLineNo, String bomComponentId, BigDecimal itemQuantity)
			throws SQLException {
		String[] columns = { "MBOM_PART_NO", "MBOM_PART_CHG", "REF_DES", "FIND_NO", "BOM_LINE_NO", "BOM_LINE_ID", "ITEM_QTY",
				"QTY_AUTHOR_ICON", "MBOM_ITEM_TYPE", "MBOM_ITEM_SUBTYPE", "MBOM_PROGRAM", "MBOM_PLAN_ID", "MBOM_ITEM_ID",
				"REF_DES_PREF_RANK", "STOCK_UOM", "ITEM_NOTES", "OPER_NO", "PART_ACTION", "PART_NO", "PART_CHG", "PART_TITLE",
				"SERIAL_FLAG", "LOT_FLAG", "EXP_FLAG", "SPOOL_FLAG", "PHANTOM_KIT_FLAG", "OVER_CONSUMPTION_FLAG", "ORIENTATION_FLAG",
				"CROSS_ORDER_FLAG", "OPTIONAL_FLAG", "TOTAL_QTY", "USE_QTY", "REMOVE_QTY", "AVAILABLE_QTY", "SECURITY_GROUP",
				"MBOM_PHANTOM_KIT_FLAG", "LATEST_COMP_BOM_ID", "UCF_MBOM_NUM5", "STANDARD_PART_FLAG", "UNIT_TYPE", "EFF_FROM",
				"EFF_THRU", "EFF_FROM_DATE", "EFF_THRU_DATE", "BOM_COMP_ID", "WARNING_MESSAGE", "EXPLOR_FIELD", "STD_PART_NO",
				"UCF_PLAN_ITEM_VCH14", "ALT_GROUP", "LVL", "PHANTOM_KIT_PART_NO" };
		SimpleResultSet result = columnsResult(Arrays.asList(columns), "EFF_.*_DATE", ".*_QTY|REF_DES_PREF_RANK|UCF_MBOM_NUM5|LVL");
		if (isColumnList(connection)) {
			return result;
		}
		String bom = StringUtils.isNotEmpty(bomId) ? bomId : queryForString(connection,
				"SELECT BOM_ID FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ?", planId,
				planUpdateNumber == null ? null : planUpdateNumber.toPlainString());
		String orientation = StringUtils.isEmpty(operationKey) ? null : queryForString(connection, "SELECT ORIENTATION_FLAG "
				+ "FROM SFPL_OPERATION_DESC WHERE PLAN_ID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ?", planId, operationKey,
				operationUpdateNumber);
		for (Object[] row : queryForRows(connection, "SELECT M.PART_NO, M.PART_CHG, Q.REF_DES, C.FIND_NO, "
				+ "L.LINE_NO, C.BOM_LINE_ID, Q.QTY, NULL, M.ITEM_TYPE, M.ITEM_SUBTYPE, C.PROGRAM, NULL, C.ITEM_ID, "
				+ "Q.REF_DES_PREF_RANK, COALESCE(C.UOM, M.STOCK_UOM), C.ITEM_NOTES, NULL, A.PART_ACTION, M.PART_NO, M.PART_CHG, "
				+ "M.PART_TITLE, C.SERIAL_FLAG, C.LOT_FLAG, C.EXP_FLAG, C.SPOOL_FLAG, C.PHANTOM_KIT_FLAG, 'N', NULL, 'N', 'N', "
				+ "Q.QTY, NVL(A.USE_QTY, 0), NVL(A.REMOVE_QTY, 0), NULL, M.SECURITY_GROUP, C.PHANTOM_KIT_FLAG, "
				+ "C.LATEST_COMP_BOM_ID, C.UCF_MBOM_NUM5, M.STANDARD_PART_FLAG, C.UNIT_TYPE, C.EFF_FROM, C.EFF_THRU, "
				+ "C.EFF_FROM_DATE, C.EFF_THRU_DATE, C.BOM_COMP_ID, 'N', M.PART_NO || ? || Q.REF_DES, "
				+ "(SELECT S.PART_NO FROM SFPL_ITEM_DESC_MASTER_ALL S WHERE S.ITEM_ID = L.STD_ITEM_ID), C.UCF_MBOM_VCH15, "
				+ "C.ALT_GROUP, NULL, NULL FROM ( SELECT C.BOM_ID, C.BOM_COMP_ID, 'N/A' AS REF_DES, NULL AS REF_DES_PREF_RANK, "
				+ "NVL(C.QTY, 0) - NVL(R.QTY, 0) AS QTY FROM SFPL_MFG_BOM_COMP C LEFT JOIN ( SELECT BOM_ID, BOM_COMP_ID, "
				+ "SUM(REF_DES_QTY) AS QTY FROM SFPL_MFG_BOM_COMP_REF_DES GROUP BY BOM_ID, BOM_COMP_ID ) R ON R.BOM_ID = C.BOM_ID "
				+ "AND R.BOM_COMP_ID = C.BOM_COMP_ID WHERE R.QTY IS NULL OR R.QTY <> C.QTY UNION ALL SELECT BOM_ID, BOM_COMP_ID, "
				+ "REF_DES, REF_DES_PREF_RANK, NVL(REF_DES_QTY, 0) FROM SFPL_MFG_BOM_COMP_REF_DES ) Q JOIN SFPL_MFG_BOM_COMP C "
				+ "ON C.BOM_ID = Q.BOM_ID AND C.BOM_COMP_ID = Q.BOM_COMP_ID JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = C.ITEM_ID "
				+ "LEFT JOIN SFPL_MFG_BOM_REV_LINE_NO L ON L.BOM_ID = C.BOM_ID AND L.BOM_LINE_ID = C.BOM_LINE_ID LEFT JOIN ( "
				+ "SELECT F.BOM_COMP_ID, NVL(F.REF_DES, 'N/A') AS REF_DES, SUM(CASE WHEN F.PART_ACTION = 'USE' THEN F.ITEM_QTY END) "
				+ "AS USE_QTY, SUM(CASE WHEN F.PART_ACTION = 'REMOVE' THEN F.ITEM_QTY END) AS REMOVE_QTY, "
				+ "MAX(CASE WHEN F.OPER_NO = ? THEN F.PART_ACTION END) AS PART_ACTION FROM SFPL_PART_V F WHERE F.PLAN_ID = ? "
				+ "AND F.PLAN_VERSION = ? AND F.PLAN_REVISION = ? AND F.PLAN_ALTERATIONS = ? GROUP BY F.BOM_COMP_ID, "
				+ "NVL(F.REF_DES, 'N/A') ) A ON A.BOM_COMP_ID = C.BOM_COMP_ID AND A.REF_DES = Q.REF_DES WHERE C.BOM_ID = ? "
				+ "AND NVL(C.OBSOLETE_RECORD_FLAG, 'N') = 'N' AND ( ? IS NULL OR C.BOM_LINE_ID = ? ) "
				+ "AND ( ? IS NULL OR C.BOM_COMP_ID = ? )", SEPARATOR, operationNumber, planId, planVersion, planRevision,
				planAlterations, bom, emptyToNull(bomLineId), emptyToNull(bomLineId), emptyToNull(bomComponentId),
				emptyToNull(bomComponentId))) {
			BigDecimal available = ((BigDecimal) row[30]).subtract((BigDecimal) row[31]).add((BigDecimal) row[32]);
			row[7] = available.signum() > 0 ? "DownArrow" : available.signum() == 0 ? "EQUAL" : "UpArrow";
			row[11] = planId;
			row[16] = operationNumber;
			row[27] = orientation;
			row[33] = available;
			row[50] = BigDecimal.valueOf("LINE_VIEW".equals(calledFrom) ? 2 : 1);
			result.addRow(row);
		}
		return result;
	}

	/**
	 * SFSQA_INSP_ORDER_ISIITL_STATUS: how far the tools of an inspection item of an inspection order are collected
	 * (order, step, item, inspection item, count): N/A for an item without tools (SFSQA_INSP_ORDER_ISII_TOOLS),
	 * PENDING while none of its tool data collections (SFSQA_INSP_ORDER_ISII_TOOL_DCS) has a tag, COMPLETE when all
	 * have, IN PROCESS otherwise.
	 */
	public static String inspectionItemToolStatus(Connection connection, String inspectionOrderId, String inspectionStepId,
			String itemId, String inspectionItemId, String inspectionItemCount) throws SQLException {
		String item = "INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND ITEM_ID = ? AND INSP_ITEM_ID = ? AND INSP_ITEM_COUNT = ?";
		return queryForString(connection, "SELECT CASE WHEN NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_ISII_TOOLS WHERE " + item
				+ ") THEN 'N/A' WHEN COUNT(TOOL_TAG) = 0 THEN 'PENDING' WHEN COUNT(TOOL_TAG) = COUNT(*) THEN 'COMPLETE' "
				+ "ELSE 'IN PROCESS' END FROM SFSQA_INSP_ORDER_ISII_TOOL_DCS WHERE " + item, inspectionOrderId, inspectionStepId,
				itemId, inspectionItemId, inspectionItemCount, inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
				inspectionItemCount);
	}

	/**
	 * SFFND_UID_ENTRY_GET (plan id, plan update number, order id, UID item flag, UID entry name, work location, serial
	 * flag, caller): the UID entry of the units of a plan or order whose item is a UID item, which SerialInsertImpl
	 * (new units of an order without one) and UidEntryImpl (plan and order headers) ask for: the name given, else that
	 * of the order (SFWID_ORDER_DESC), of the plan given or the order's plan (SFPL_PLAN_DESC), of the work location
	 * given by its code or else the order's or the plan's location (SFFND_WORK_LOC_DEF), the first there is. NULL
	 * when none names an entry or when the name is no UID entry in use (SFFND_UID_ENTRY), which the callers refuse.
	 * The UID item flag (never N here), the serial flag and the caller do not change it.
	 */
	public static String uidEntryGet(Connection connection, String planId, BigDecimal planUpdateNumber, String orderId,
			String uidItemFlag, String uidEntryName, String workLocation, String serialFlag, String calledFrom) throws SQLException {
		String planUpdate = planUpdateNumber == null ? null : planUpdateNumber.toPlainString();
		return queryForString(connection, "SELECT E.UID_ENTRY_NAME FROM SFFND_UID_ENTRY E WHERE NVL(E.OBSOLETE_RECORD_FLAG, 'N') = 'N' "
				+ "AND E.UID_ENTRY_NAME = COALESCE(CAST(? AS VARCHAR2(4000)), "
				+ "(SELECT O.UID_ENTRY_NAME FROM SFWID_ORDER_DESC O WHERE O.ORDER_ID = ?), "
				+ "(SELECT P.UID_ENTRY_NAME FROM SFPL_PLAN_DESC P WHERE P.PLAN_ID = ? AND P.PLAN_UPDT_NO = ?), "
				+ "(SELECT P.UID_ENTRY_NAME FROM SFWID_ORDER_DESC O, SFPL_PLAN_DESC P WHERE O.ORDER_ID = ? AND P.PLAN_ID = O.PLAN_ID "
				+ "AND P.PLAN_UPDT_NO = O.PLAN_UPDT_NO), "
				+ "(SELECT L.UID_ENTRY_NAME FROM SFFND_WORK_LOC_DEF L WHERE L.WORK_LOC = ?), "
				+ "(SELECT L.UID_ENTRY_NAME FROM SFWID_ORDER_DESC O, SFFND_WORK_LOC_DEF L WHERE O.ORDER_ID = ? "
				+ "AND L.LOCATION_ID = O.ASGND_LOCATION_ID), "
				+ "(SELECT L.UID_ENTRY_NAME FROM SFPL_PLAN_DESC P, SFFND_WORK_LOC_DEF L WHERE P.PLAN_ID = ? AND P.PLAN_UPDT_NO = ? "
				+ "AND L.LOCATION_ID = P.PLND_LOCATION_ID))",
				emptyToNull(uidEntryName), orderId, planId, planUpdate, orderId, workLocation, orderId, planId, planUpdate);
	}

	/**
	 * SFFND_UID_ENTRY_COMP_PART_GET (plan id, plan update number, order id, operation key, step key, step update number,
	 * item id, reference designator, UID item flag, UID entry name, serial flag, part data collection id, caller): the UID
	 * entry of a UID component part of a plan's or an order's step, which the part lists (PlanPartList, OrderPartList),
	 * the part collection and UidEntryImpl (UpdatePlanPartList, UpdateOrderPartList) ask for when the part names none of
	 * its own: the name given, else the one SFFND_UID_ENTRY_GET gives the order or plan (uidEntryGet, no work location
	 * given); NULL when there is none, which the callers refuse. The operation, step, item, reference designator and
	 * part data collection do not change it.
	 */
	public static String uidEntryComponentPartGet(Connection connection, String planId, BigDecimal planUpdateNumber, String orderId,
			BigDecimal operationKey, BigDecimal stepKey, BigDecimal stepUpdateNumber, String itemId, String referenceDesignator,
			String uidItemFlag, String uidEntryName, String serialFlag, String partDataCollectionId, String calledFrom) throws SQLException {
		return uidEntryGet(connection, planId, planUpdateNumber, orderId, uidItemFlag, uidEntryName, null, serialFlag, calledFrom);
	}

	/**
	 * SFWID_UID_LABEL_BUILD (item id, serial number, lot number, spool number, expiration date as ddMMyyyy, UID entry
	 * name): the UID label of the item's serial number under the UID entry (an ISO/IEC 15434 message, as
	 * UidEntryImpl.validateUidLabel checks it), which the part collection stores when the operator gives none: "[)>" RS,
	 * the format (DD for text element identifiers, else 06), GS between the elements of the unique identifier, each
	 * after its data qualifier (uidLabelQualifiers, a space between them in DD), RS EOT. The enterprise id is written
	 * without its issuing agency code (SFFND_UID_ENTERPRISE_ID) but under 18V, which carries it; the unique identifier of
	 * Construct #1 in 06 is the whole enterprise id and the serial number. NULL for an unknown entry or item or without
	 * serial number; the lot, spool and expiration date, no part of the identifier, are left off.
	 */
	public static String uidLabelBuild(Connection connection, String itemId, String serialNumber, String lotNumber,
			String spoolNumber, String expirationDate, String uidEntryName) throws SQLException {
		String[] entry = uidEntryOfItem(connection, uidEntryName, itemId);
		if (entry == null || StringUtils.isEmpty(serialNumber)) {
			return null;
		}
		Map<String, String> qualifiers = uidLabelQualifiers(entry[1], entry[0]);
		String enterpriseId = StringUtils.defaultString(entry[2]);
		String space = uidTextElements(entry[1]) ? " " : "";
		StringBuilder label = new StringBuilder("[)>").append(RS).append(space.isEmpty() ? "06" : "DD");
		for (Map.Entry<String, String> element : qualifiers.entrySet()) {
			String qualifier = element.getValue();
			String value;
			if (UID_ENTERPRISE_ID.equals(element.getKey())) {
				value = UID_DEFAULT_QUALIFIER.equals(qualifier) ? enterpriseId : StringUtils.removeStart(enterpriseId, entry[3]);
			} else if (UID_PART_NO.equals(element.getKey())) {
				value = entry[4];
			} else if (UID_SERIAL_NO.equals(element.getKey())) {
				value = serialNumber;
			} else {
				value = enterpriseId + serialNumber;
			}
			label.append(GS).append(qualifier).append(space).append(value);
		}
		return label.append(RS).append(EOT).toString();
	}

	/**
	 * SFWID_DATA_QUALIFIER_SEL (data qualifier, issuing agency code, construct type, data qualifier type): the data
	 * qualifier of one element of a UID label of the construct type under a UID entry's data qualifier, the one
	 * SFWID_UID_LABEL_BUILD writes before it (uidLabelQualifiers), which UidEntryImpl.selectUidInformation gives the UID
	 * 2D matrix label report for the element its type names: DATA_QUALIFIER_FOR_EID (enterprise id), _UID (the whole
	 * unique identifier), _SERIAL_NO, _PART_NO. NULL for an element the label does not carry, as the lot number
	 * (DATA_QUALIFIER_FOR_LOT_NO); the issuing agency code does not change it.
	 */
	public static String dataQualifierSelect(String dataQualifier, String issueAgencyCode, String constructType,
			String dataQualifierType) {
		return uidLabelQualifiers(dataQualifier, constructType).get(dataQualifierType);
	}

	/**
	 * The data qualifiers of the elements of a UID label of the construct type under the entry's data qualifier, by
	 * the type of SFWID_DATA_QUALIFIER_SEL that names the element, in their order in the label. A three-letter qualifier
	 * (MFR, CAG ...) is a text element identifier, any other a data identifier (18V when the entry names none).
	 * Construct #1: the enterprise id, SER with the serial number, then PNR with the part number, by which
	 * UidEntryImpl.selectConstructTypeFromUidLabel tells it from Construct #2; with data identifiers, 25S with the whole
	 * unique identifier. Construct #2: the enterprise id, PNR (1P) with the part number, SEQ (S) with the serial number.
	 */
	private static Map<String, String> uidLabelQualifiers(String dataQualifier, String constructType) {
		String qualifier = StringUtils.defaultIfEmpty(dataQualifier, UID_DEFAULT_QUALIFIER);
		boolean textElements = uidTextElements(qualifier);
		Map<String, String> qualifiers = new LinkedHashMap<String, String>();
		if (UID_CONSTRUCT_1.equals(constructType) && !textElements) {
			qualifiers.put(UID_UNIQUE_IDENTIFIER, "25S");
		} else if (UID_CONSTRUCT_1.equals(constructType)) {
			qualifiers.put(UID_ENTERPRISE_ID, qualifier);
			qualifiers.put(UID_SERIAL_NO, "SER");
			qualifiers.put(UID_PART_NO, "PNR");
		} else {
			qualifiers.put(UID_ENTERPRISE_ID, qualifier);
			qualifiers.put(UID_PART_NO, textElements ? "PNR" : "1P");
			qualifiers.put(UID_SERIAL_NO, textElements ? "SEQ" : "S");
		}
		return qualifiers;
	}

	/** Whether a UID entry's data qualifier (18V when it names none) is a text element identifier: format DD. */
	private static boolean uidTextElements(String dataQualifier) {
		return StringUtils.isAlpha(StringUtils.defaultIfEmpty(dataQualifier, UID_DEFAULT_QUALIFIER));
	}

	/**
	 * SFWID_UID_COMPOSITE_BUILD (order id, item id, serial number, lot number, UID entry name, construct type, caller): the
	 * unique identifier that the item's UID label encodes (SFWID_UID_LABEL_BUILD), its elements joined without
	 * separators: the entry's enterprise id (which begins with its issuing agency code), for Construct #2 the item's part
	 * number, then the serial number. The construct type is the one given, else the entry's. NULL for an unknown entry or
	 * item or without serial number; the order, lot and caller do not change it.
	 */
	public static String uidCompositeBuild(Connection connection, String orderId, String itemId, String serialNumber,
			String lotNumber, String uidEntryName, String constructType, String calledFrom) throws SQLException {
		String[] entry = uidEntryOfItem(connection, uidEntryName, itemId);
		if (entry == null || StringUtils.isEmpty(serialNumber)) {
			return null;
		}
		boolean construct1 = UID_CONSTRUCT_1.equals(StringUtils.defaultIfEmpty(constructType, entry[0]));
		return StringUtils.defaultString(entry[2]) + (construct1 ? "" : entry[4]) + serialNumber;
	}

	/**
	 * The construct type, data qualifier, enterprise id and issuing agency code of the UID entry, and the part number of
	 * the item; null when either is unknown.
	 */
	private static String[] uidEntryOfItem(Connection connection, String uidEntryName, String itemId) throws SQLException {
		return queryForRow(connection, "SELECT E.CONSTRUCT_TYPE, E.DATA_QUALIFIER, E.ENTERPRISE_ID, (SELECT MAX(A.ISSUING_AGENCY) "
				+ "FROM SFFND_UID_ENTERPRISE_ID A WHERE A.ENTERPRISE_ID = E.ENTERPRISE_ID), I.PART_NO FROM SFFND_UID_ENTRY E, "
				+ "SFPL_ITEM_DESC_MASTER_ALL I WHERE E.UID_ENTRY_NAME = ? AND I.ITEM_ID = ?", uidEntryName, itemId);
	}

	/**
	 * The procedure SFCORE_MM_OBJECT_INSERT that MultiMediaObjectDaoImpl.insertMultiMediaObject calls
	 * (standard texts, slides, standard operations, files): adds the multimedia object with the values
	 * in the order of the call, stamped now by the user, and files it in the folder when one is given
	 * (SFCORE_MM_OBJECT_FOLDER_XREF). The 22nd argument, always NULL, is not stored.
	 */
	public static void multiMediaObjectInsert(Connection connection, String userId, String folderId, String objectId,
			String objectType, String objectTag, String objectRevision, String objectDescription, String blockType,
			String format, BigDecimal ownerGroup, String objectReference, String objectParameters, String textData,
			byte[] binaryData, byte[] thumbnail, String classification, String category, String status, byte[] image,
			String externalPlmNo, String externalErpNo, String unused, String releasePackage, String documentType,
			String documentSubtype, String workFlow, String commodityJurisdiction, String commodityClassification,
			String securityGroup) throws SQLException {
		execute(connection, "INSERT INTO SFCORE_MM_OBJECT (UPDT_USERID, OBJECT_ID, OBJECT_TYPE, OBJECT_TAG, OBJECT_REV, "
				+ "OBJECT_DESC, BLOCKTYPE, FORMAT, OWNER_GROUP, OBJECT_REFERENCE, OBJECT_PARAMETERS, TEXT_DATA, BINARY_DATA, "
				+ "THUMBNAIL, CLASSIFICATION, CATEGORY, STATUS, IMAGE, EXTERNAL_PLM_NO, EXTERNAL_ERP_NO, PWP_ID, DOC_TYPE, "
				+ "DOC_SUB_TYPE, WORK_FLOW, COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION, SECURITY_GROUP, TIME_STAMP) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, LOCALTIMESTAMP)",
				Arrays.<Object> asList(userId, objectId, objectType, objectTag, objectRevision, objectDescription, blockType,
						format, ownerGroup, objectReference, objectParameters, textData, binaryData, thumbnail, classification,
						category, status, image, externalPlmNo, externalErpNo, releasePackage, documentType, documentSubtype,
						workFlow, commodityJurisdiction, commodityClassification, securityGroup));
		if (StringUtils.isNotEmpty(folderId)) {
			execute(connection, "INSERT INTO SFCORE_MM_OBJECT_FOLDER_XREF (FOLDER_ID, OBJECT_ID) VALUES (?, ?)",
					Arrays.<Object> asList(folderId, objectId));
		}
	}

	/**
	 * SFCORE_MM_OBJECT_IMPORT(user, folder, type, tag, revision, description, block type, format, owner group,
	 * reference, parameters, binary data, thumbnail, classification, category, status, image, PLM number, ERP
	 * number, bookmark, object id, external incomplete flag, external version, release package, OUT new object id),
	 * the procedure InspectionOrderDataCollectionDaoImpl.insertFileDataCollection (a note's file, a file collected on
	 * an inspection or investigation order) and MultimediaObjectApplicationDaoImpl.mmObjectInsertWrapper (a document
	 * a NotifyCatalog names) call: adds the multimedia object under the object id given, else under the next number
	 * of SOLUMINA_SEQ (the sequence of the soluminaSequence keys), stamped now by the user, and gives its id in the
	 * 25th column of its row, where H2 reads the output parameter from. The folder, which both callers leave empty,
	 * is not used. The call H2 makes beforehand to learn the columns does not count.
	 */
	public static ResultSet multiMediaObjectImport(Connection connection, String userId, String folderId, String objectType,
			String objectTag, String objectRevision, String objectDescription, String blockType, String format,
			BigDecimal ownerGroup, String objectReference, String objectParameters, byte[] binaryData, byte[] thumbnail,
			String classification, String category, String status, byte[] image, String externalPlmNo,
			String externalErpNo, String bookmark, String objectId, String externalIncompleteFlag, String objectVersion,
			String releasePackage, String newObjectId) throws SQLException {
		SimpleResultSet result = outputResult(25, "OBJECT_ID");
		if (isColumnList(connection)) {
			return result;
		}
		if (StringUtils.isEmpty(objectId)) {
			objectId = queryForString(connection, "SELECT NEXT VALUE FOR SOLUMINA_SEQ");
		}
		execute(connection, "INSERT INTO SFCORE_MM_OBJECT (UPDT_USERID, OBJECT_ID, OBJECT_TYPE, OBJECT_TAG, OBJECT_REV, "
				+ "OBJECT_DESC, BLOCKTYPE, FORMAT, OWNER_GROUP, OBJECT_REFERENCE, OBJECT_PARAMETERS, BINARY_DATA, THUMBNAIL, "
				+ "CLASSIFICATION, CATEGORY, STATUS, IMAGE, EXTERNAL_PLM_NO, EXTERNAL_ERP_NO, BOOKMARK, EXTERNAL_INCOMPLETE_FLAG, "
				+ "OBJECT_VER, PWP_ID, TIME_STAMP) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "LOCALTIMESTAMP)",
				Arrays.<Object> asList(userId, objectId, objectType, objectTag, objectRevision, objectDescription, blockType,
						format, ownerGroup, objectReference, objectParameters, binaryData, thumbnail, classification, category,
						status, image, externalPlmNo, externalErpNo, bookmark, externalIncompleteFlag, objectVersion,
						releasePackage));
		Object[] row = new Object[25];
		row[24] = objectId;
		result.addRow(row);
		return result;
	}

	/**
	 * The procedure SFCORE_MM_OBJECT_UPDATE_ALL(user, object id, tag, revision, description, block type, format, owner
	 * group, reference, parameters, text, binary data, thumbnail, classification, category, status, image, PLM number,
	 * ERP number, external incomplete flag) that MultimediaObjectApplicationDaoImpl.updateMmObject calls when a
	 * NotifyCatalog names a document whose object is still incomplete: writes every value given over the multimedia
	 * object of the id, stamped now by the user.
	 */
	public static void multiMediaObjectUpdateAll(Connection connection, String userId, String objectId, String objectTag,
			String objectRevision, String objectDescription, String blockType, String format, BigDecimal ownerGroup,
			String objectReference, String objectParameters, String textData, byte[] binaryData, byte[] thumbnail,
			String classification, String category, String status, byte[] image, String externalPlmNo,
			String externalErpNo, String externalIncompleteFlag) throws SQLException {
		execute(connection, "UPDATE SFCORE_MM_OBJECT SET UPDT_USERID = ?, OBJECT_TAG = ?, OBJECT_REV = ?, OBJECT_DESC = ?, "
				+ "BLOCKTYPE = ?, FORMAT = ?, OWNER_GROUP = ?, OBJECT_REFERENCE = ?, OBJECT_PARAMETERS = ?, TEXT_DATA = ?, "
				+ "BINARY_DATA = ?, THUMBNAIL = ?, CLASSIFICATION = ?, CATEGORY = ?, STATUS = ?, IMAGE = ?, EXTERNAL_PLM_NO = ?, "
				+ "EXTERNAL_ERP_NO = ?, EXTERNAL_INCOMPLETE_FLAG = ?, TIME_STAMP = LOCALTIMESTAMP WHERE OBJECT_ID = ?",
				Arrays.<Object> asList(userId, objectTag, objectRevision, objectDescription, blockType, format, ownerGroup,
						objectReference, objectParameters, textData, binaryData, thumbnail, classification, category, status,
						image, externalPlmNo, externalErpNo, externalIncompleteFlag, objectId));
	}

	/**
	 * The procedure SFCORE_MM_OBJFOLDER_XREF_INS(user, object id, folder id) that
	 * MultiMediaObjectDaoImpl.insertObjectReference calls: files the multimedia object in the folder
	 * (SFCORE_MM_OBJECT_FOLDER_XREF) besides the folders it is in already; a filing that exists is left as
	 * it is. The filing keeps no user.
	 */
	public static void multiMediaObjectFolderInsert(Connection connection, String userId, String objectId, String folderId)
			throws SQLException {
		execute(connection, "MERGE INTO SFCORE_MM_OBJECT_FOLDER_XREF (FOLDER_ID, OBJECT_ID) KEY (FOLDER_ID, OBJECT_ID) VALUES (?, ?)",
				Arrays.<Object> asList(folderId, objectId));
	}

	/**
	 * SFCORE_MM_OBJECT_DELETE(object id, OUT action status, OUT change list), the procedure the Oracle
	 * MultiMediaObjectDaoImpl and HtReferenceTextDaoImpl call to delete a multimedia object (notes, file
	 * data collections, slides): deletes the object of the id, with its filing in a folder, when there
	 * is one, and gives its two output parameters in the second and third columns of its row, where H2
	 * reads them from; both are empty, so the callers show no status or change list. The call H2 makes
	 * beforehand to learn the columns does not count.
	 */
	public static ResultSet multiMediaObjectDelete(Connection connection, String objectId, String actionStatus,
			String changeList) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("OBJECT_ID", Types.VARCHAR, 4000, 0);
		result.addColumn("ACTION_STATUS", Types.VARCHAR, 4000, 0);
		result.addColumn("CHANGE_LIST", Types.VARCHAR, 4000, 0);
		if (isColumnList(connection)) {
			return result;
		}
		execute(connection, "DELETE FROM SFCORE_MM_OBJECT_FOLDER_XREF WHERE OBJECT_ID = ?", Arrays.<Object> asList(objectId));
		execute(connection, "DELETE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ?", Arrays.<Object> asList(objectId));
		result.addRow(objectId, null, null);
		return result;
	}

	/**
	 * The procedure SFCORE_MM_OBJ_DEL_ALL_EMBD_OBJ(user, object id) that the foundation SlideDaoImpl
	 * (an illustration's deletion, and a new illustration or standard text revision before the links of
	 * the one it comes from are copied to it) and HtReferenceTextDaoImpl (an on-the-fly slide no text
	 * refers to any more) call: deletes the object's links to the objects it embeds (SFCORE_MM_HTREF) and
	 * the page image an illustration revision was given (the PAGEIMAGE object tagged with its id). The
	 * embedded objects stay: FileImpl.deleteAllMMHtrefObjetReference reads the on-the-fly ones before and
	 * deletes those nothing else embeds. The user is not kept.
	 */
	public static void multiMediaObjectDeleteEmbedded(Connection connection, String userId, String objectId)
			throws SQLException {
		execute(connection, "DELETE FROM SFCORE_MM_HTREF WHERE OBJECT_ID = ?", Arrays.<Object> asList(objectId));
		execute(connection, "DELETE FROM SFCORE_MM_OBJECT WHERE OBJECT_TYPE = ? AND OBJECT_TAG = ?",
				Arrays.<Object> asList("PAGEIMAGE", objectId));
	}

	/**
	 * The procedure SFCORE_MM_OBJ_INS_EMBD_OBJ(user, object id, embedded object id, embedded object type, block id,
	 * URL prefix, URL parameters, URL suffix, reference id, source object id) that the foundation SlideImpl (a new
	 * illustration revision, an illustration saved from a file) and StandardTextImpl (a new standard text revision)
	 * call for each object the new one embeds, after SFCORE_MM_OBJ_DEL_ALL_EMBD_OBJ: adds the object's link to the
	 * embedded object under the reference id given (SFCORE_MM_HTREF, which SlideDaoImpl.selectHtrefMultiMediaObject
	 * and the controls of a slide, by SLIDE_ID and SLIDE_EMBEDDED_REF_ID, read), stamped now by the user. The source
	 * object, which only the standard text names, is not used: its caller copies the text's objects itself.
	 */
	public static void multiMediaObjectInsertEmbedded(Connection connection, String userId, String objectId,
			String embeddedObjectId, String embeddedObjectType, String blockId, String urlPrefix, String urlParams,
			String urlSuffix, String refId, String sourceObjectId) throws SQLException {
		execute(connection, "INSERT INTO SFCORE_MM_HTREF (OBJECT_ID, REF_ID, EMBEDDED_OBJECT_ID, EMBEDDED_OBJECT_TYPE, BLOCK_ID, "
				+ "URL_PREFIX, URL_PARAMS, URL_SUFFIX, UPDT_USERID, TIME_STAMP) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, LOCALTIMESTAMP)",
				Arrays.<Object> asList(objectId, refId, embeddedObjectId, embeddedObjectType, blockId, urlPrefix, urlParams,
						urlSuffix, userId));
	}

	/**
	 * SFFND_MM_OBJECT_HAS_REF(object id, object type), which MultiMediaObjectDaoImpl.selectHasReference
	 * asks whether a multimedia object is referenced as the type given (SLIDE, STDTEXT) before a slide is
	 * deleted or an illustration or standard text edited: Y when a reference text of a plan, operation,
	 * step, order, order operation (also in an alteration), discrepancy, discrepancy item, corrective
	 * action, request or communication names it with that type (SFFND_HTREF_*_TEXT.OBJECT_ID and
	 * OBJECT_TYPE), or another multimedia object embeds it as that type (SFCORE_MM_HTREF), else N.
	 */
	public static String multiMediaObjectHasReference(Connection connection, String objectId, String objectType)
			throws SQLException {
		for (String table : new String[] { "SFFND_HTREF_PLAN_TEXT", "SFFND_HTREF_OPER_TEXT", "SFFND_HTREF_STEP_TEXT",
				"SFFND_HTREF_ORDER_TEXT", "SFFND_HTREF_ORDER_TEXT_ALT", "SFFND_HTREF_WID_OPER_TEXT",
				"SFFND_HTREF_WID_OPER_TEXT_ALT", "SFFND_HTREF_DISC_TEXT", "SFFND_HTREF_DISC_ITEM_TEXT", "SFFND_HTREF_CA_TEXT",
				"SFFND_HTREF_CA_REQUEST_TEXT", "SFFND_HTREF_COMM_TEXT" }) {
			if (queryForRow(connection, "SELECT 1 FROM " + table + " WHERE OBJECT_ID = ? AND OBJECT_TYPE = ?", objectId,
					objectType) != null) {
				return "Y";
			}
		}
		return queryForRow(connection, "SELECT 1 FROM SFCORE_MM_HTREF WHERE EMBEDDED_OBJECT_ID = ? AND EMBEDDED_OBJECT_TYPE = ?",
				objectId, objectType) == null ? "N" : "Y";
	}

	/**
	 * SFCORE_MM_OBJ_IMPORT_NEW_REV(user, folder, current object id, type, format, description, block type,
	 * owner group, reference, parameters, binary data, thumbnail, classification, category, status, image,
	 * external PLM and ERP numbers, bookmark, OUT new object id), the procedure
	 * MultimediaObjectApplicationDaoImpl.mmObjectInsertNewRevWrapper calls when a routing revises a plan
	 * whose text shows a 3D model: adds the next revision of the current object (see
	 * nextMultiMediaObjectRevision) with the values given, the current object's where a value is NULL,
	 * stamped by the user, and gives its id in the twentieth column of its row, where H2 reads the output
	 * parameter from (none when no object has the current id). The folder, always NULL, is not used. The
	 * call H2 makes beforehand to learn the columns does not count.
	 */
	public static ResultSet multiMediaObjectImportNewRevision(Connection connection, String userId, String folderId,
			String objectId, String objectType, String format, String objectDescription, String blockType, BigDecimal ownerGroup,
			String objectReference, String objectParameters, byte[] binaryData, byte[] thumbnail, String classification,
			String category, String status, byte[] image, String externalPlmNo, String externalErpNo, String bookmark,
			String newObjectId) throws SQLException {
		SimpleResultSet result = outputResult(20, "NEW_OBJECT_ID");
		if (isColumnList(connection)) {
			return result;
		}
		String revisionId = nextMultiMediaObjectRevision(connection, objectId);
		execute(connection, "UPDATE SFCORE_MM_OBJECT SET UPDT_USERID = ?, OBJECT_TYPE = NVL(?, OBJECT_TYPE), FORMAT = NVL(?, FORMAT), "
				+ "OBJECT_DESC = NVL(?, OBJECT_DESC), BLOCKTYPE = NVL(?, BLOCKTYPE), OWNER_GROUP = NVL(?, OWNER_GROUP), "
				+ "OBJECT_REFERENCE = NVL(?, OBJECT_REFERENCE), OBJECT_PARAMETERS = NVL(?, OBJECT_PARAMETERS), "
				+ "BINARY_DATA = NVL(?, BINARY_DATA), THUMBNAIL = NVL(?, THUMBNAIL), CLASSIFICATION = NVL(?, CLASSIFICATION), "
				+ "CATEGORY = NVL(?, CATEGORY), STATUS = NVL(?, STATUS), IMAGE = NVL(?, IMAGE), EXTERNAL_PLM_NO = NVL(?, EXTERNAL_PLM_NO), "
				+ "EXTERNAL_ERP_NO = NVL(?, EXTERNAL_ERP_NO), BOOKMARK = NVL(?, BOOKMARK) WHERE OBJECT_ID = ?",
				Arrays.<Object> asList(userId, objectType, format, objectDescription, blockType, ownerGroup, objectReference,
						objectParameters, binaryData, thumbnail, classification, category, status, image, externalPlmNo,
						externalErpNo, bookmark, revisionId));
		Object[] row = new Object[20];
		row[19] = revisionId;
		result.addRow(row);
		return result;
	}

	/**
	 * SFCORE_MM_PUSH_FILE_CHANGE(old file id, new file id, slide id, slide status, OUT new slide id), the
	 * procedure FileDaoImpl.pushFileToSlide and MultimediaObjectApplicationDaoImpl.mmObjectInsertNewRevWrapper
	 * call to put the new revision of a file (a 3D model) in a slide that embeds the old one: a slide still
	 * being authored takes it itself, a COMPLETE slide gets its next revision (see
	 * nextMultiMediaObjectRevision) with the slide's links (SFCORE_MM_HTREF), which takes it instead; the
	 * slide's links to the old file then embed the new one, its text data names the new file where it
	 * named the old, its status becomes the one given (when one is), and the slide's id is given in the
	 * fifth column of the row, where H2 reads the output parameter from. The call H2 makes beforehand to
	 * learn the columns does not count.
	 */
	public static ResultSet multiMediaPushFileChange(Connection connection, String oldObjectId, String newObjectId,
			String slideId, String slideStatus, String newSlideId) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("OLD_OBJECT_ID", Types.VARCHAR, 4000, 0);
		result.addColumn("NEW_OBJECT_ID", Types.VARCHAR, 4000, 0);
		result.addColumn("SLIDE_ID", Types.VARCHAR, 4000, 0);
		result.addColumn("SLIDE_STATUS", Types.VARCHAR, 4000, 0);
		result.addColumn("NEW_SLIDE_ID", Types.VARCHAR, 4000, 0);
		if (isColumnList(connection)) {
			return result;
		}
		String slide = slideId;
		if ("COMPLETE".equals(queryForString(connection, "SELECT STATUS FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ?", slideId))) {
			slide = nextMultiMediaObjectRevision(connection, slideId);
			copyObjectRows(connection, "SFCORE_MM_HTREF", slideId, slide);
		}
		execute(connection, "UPDATE SFCORE_MM_HTREF SET EMBEDDED_OBJECT_ID = ? WHERE OBJECT_ID = ? AND EMBEDDED_OBJECT_ID = ?",
				Arrays.<Object> asList(newObjectId, slide, oldObjectId));
		execute(connection, "UPDATE SFCORE_MM_OBJECT SET TEXT_DATA = REPLACE(TEXT_DATA, ?, ?), STATUS = NVL(?, STATUS) "
				+ "WHERE OBJECT_ID = ?", Arrays.<Object> asList(oldObjectId, newObjectId, slideStatus, slide));
		result.addRow(oldObjectId, newObjectId, slideId, slideStatus, slide);
		return result;
	}

	/**
	 * The next revision of the multimedia object of the id: a copy of it (SFCORE_MM_OBJECT) and of its
	 * classification (SFFND_OBJECT_CLASSIFICATION, the 3D model's part and operation) under a new id of the
	 * sequence the services take object ids from (SOLUMINA_SEQ), its revision the highest of its tag and
	 * type plus one, stamped now; null when no object has the id.
	 */
	private static String nextMultiMediaObjectRevision(Connection connection, String objectId) throws SQLException {
		String[] object = queryForRow(connection, "SELECT OBJECT_TAG, OBJECT_TYPE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ?", objectId);
		if (object == null) {
			return null;
		}
		String revision = queryForString(connection, "SELECT MAX(CAST(OBJECT_REV AS INTEGER)) + 1 FROM SFCORE_MM_OBJECT "
				+ "WHERE OBJECT_TAG = ? AND OBJECT_TYPE = ?", object[0], object[1]);
		String revisionId = queryForString(connection, "SELECT NEXT VALUE FOR SOLUMINA_SEQ");
		copyObjectRows(connection, "SFCORE_MM_OBJECT", objectId, revisionId);
		copyObjectRows(connection, "SFFND_OBJECT_CLASSIFICATION", objectId, revisionId);
		execute(connection, "UPDATE SFCORE_MM_OBJECT SET OBJECT_REV = ?, TIME_STAMP = LOCALTIMESTAMP WHERE OBJECT_ID = ?",
				Arrays.<Object> asList(revision, revisionId));
		return revisionId;
	}

	/** Copies the rows of the table whose OBJECT_ID is the id given to rows of the new id, every other column as it is. */
	private static void copyObjectRows(Connection connection, String tableName, String objectId, String newObjectId)
			throws SQLException {
		List<String> columns = columnsOf(connection, connection.getSchema(), tableName);
		List<String> values = new ArrayList<String>(columns);
		values.set(columns.indexOf("OBJECT_ID"), "?");
		execute(connection, "INSERT INTO " + tableName + " (" + StringUtils.join(columns, ", ") + ") SELECT "
				+ StringUtils.join(values, ", ") + " FROM " + tableName + " WHERE OBJECT_ID = ?",
				Arrays.<Object> asList(newObjectId, objectId));
	}

	/**
	 * The procedure SFCORE_PRIVS_INS that WorkFlowDaoImpl.insertPriviledge calls when a work flow setup is completed,
	 * for each queue that is no privilege yet: adds the privilege (SFCORE_PRIVS, which the work flow and privilege
	 * alias DAOs read) and grants it to the user (SFCORE_USER_PRIVS, which the login reads); a privilege or grant that
	 * exists is left as it is. The description and type, which the caller leaves empty, are not kept.
	 */
	public static void privilegeInsert(Connection connection, String userId, String privilege, String description,
			String type) throws SQLException {
		execute(connection, "MERGE INTO SFCORE_PRIVS (PRIV) KEY (PRIV) VALUES (?)", Arrays.<Object> asList(privilege));
		execute(connection, "MERGE INTO SFCORE_USER_PRIVS (USERID, PRIV) KEY (USERID, PRIV) VALUES (?, ?)",
				Arrays.<Object> asList(userId, privilege));
	}

	/**
	 * SFPL_GET_ALL_TASKS (work package id, status): the tasks of a work (release) package, one row each, which the
	 * change request, release package, release planning and inspection services read when a planned action or an
	 * object leaves a package (an ACTIVE package without tasks goes back to IN QUEUE or PENDING) and
	 * WorkPackageImpl.getActiveTasks lists (a package with an ACTIVE task is not released): the tasks (SFFND_TASK) of
	 * its plans (SFFND_PLG_TASK, the package in CHANGE_DOC_ID), inspection plans (SFFND_INSP_PLAN_TASK of those of
	 * SFSQA_PWP_INSP_PLAN_XREF), inspection definitions (SFFND_INSP_DEFINITION_TASK of those of SFSQA_PWP_INSP_DEF_XREF)
	 * and multimedia objects (SFFND_MMOBJ_TASK of those whose PWP_ID it is), with the task's columns, its status as
	 * TASK_STATUS, and the keys of its object; only those of the status given, every one without. None for an unknown
	 * package. The call H2 makes beforehand to learn the columns does not count.
	 */
	public static ResultSet workPackageTasks(Connection connection, String workPackageId, String status) throws SQLException {
		List<String> columns = Arrays.asList("T.TASK_ID", "T.TASK_TYPE", "T.QUEUE_TYPE", "T.QUEUE_ID", "T.PRIORITY",
				"T.ASSIGNED_TO_USERID", "T.STATUS TASK_STATUS", "T.NOTES", "T.SCH_START_DATE", "T.SCH_END_DATE", "T.SCH_DAYS",
				"T.REV_START_DATE", "T.REV_END_DATE", "T.REV_DAYS", "T.UPDT_USERID", "T.TIME_STAMP", "G.CHANGE_DOC_TYPE",
				"G.CHANGE_DOC_ID", "G.PLAN_ID", "G.PLAN_VERSION", "G.PLAN_REVISION", "G.PLAN_ALTERATIONS", "P.INSP_PLAN_ID",
				"P.INSP_PLAN_REV", "D.ITEM_ID", "D.OWNER_CODE", "D.INSP_DEF_REV", "M.OBJECT_ID");
		SimpleResultSet result = columnsResult(columns, ".*_DATE|TIME_STAMP", ".*_DAYS|PLAN_VERSION|PLAN_REVISION|PLAN_ALTERATIONS|.*_REV");
		if (isColumnList(connection)) {
			return result;
		}
		Object[] values = StringUtils.isEmpty(status) ? new Object[] { workPackageId, workPackageId, workPackageId, workPackageId }
				: new Object[] { workPackageId, workPackageId, workPackageId, workPackageId, status };
		for (Object[] row : queryForRows(connection, "SELECT " + StringUtils.join(columns, ", ")
				+ " FROM SFFND_TASK T LEFT JOIN SFFND_PLG_TASK G ON G.TASK_ID = T.TASK_ID AND G.CHANGE_DOC_ID = ? LEFT JOIN "
				+ "(SFFND_INSP_PLAN_TASK P JOIN SFSQA_PWP_INSP_PLAN_XREF PX ON PX.INSP_PLAN_ID = P.INSP_PLAN_ID AND "
				+ "PX.INSP_PLAN_REV = P.INSP_PLAN_REV AND PX.PWP_ID = ?) ON P.TASK_ID = T.TASK_ID LEFT JOIN "
				+ "(SFFND_INSP_DEFINITION_TASK D JOIN SFSQA_PWP_INSP_DEF_XREF DX ON DX.ITEM_ID = D.ITEM_ID AND DX.OWNER_CODE = "
				+ "D.OWNER_CODE AND DX.INSP_DEF_REV = D.INSP_DEF_REV AND DX.PWP_ID = ?) ON D.TASK_ID = T.TASK_ID LEFT JOIN "
				+ "(SFFND_MMOBJ_TASK M JOIN SFCORE_MM_OBJECT O ON O.OBJECT_ID = M.OBJECT_ID AND O.PWP_ID = ?) ON M.TASK_ID = "
				+ "T.TASK_ID WHERE COALESCE(G.TASK_ID, P.TASK_ID, D.TASK_ID, M.TASK_ID) IS NOT NULL"
				+ (StringUtils.isEmpty(status) ? "" : " AND T.STATUS = ?") + " ORDER BY T.TASK_ID", values)) {
			result.addRow(row);
		}
		return result;
	}

	/** Runs the statement with the values bound in order. */
	static void execute(Connection connection, String sql, List<Object> values) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.size(); i++) {
				statement.setObject(i + 1, values.get(i));
			}
			statement.executeUpdate();
		}
	}

	/** The names of the columns of the table or view, in their order. */
	static List<String> columnsOf(Connection connection, String schemaName, String tableName) throws SQLException {
		return queryForStrings(connection, "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? "
				+ "AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION", schemaName, tableName);
	}

	/**
	 * An empty result with a column for each select item, named by its alias or else its column: a timestamp where the
	 * name matches the date pattern, a number where it matches the number pattern, text otherwise.
	 */
	private static SimpleResultSet columnsResult(List<String> columns, String datePattern, String numberPattern) {
		SimpleResultSet result = new SimpleResultSet();
		for (String column : columns) {
			String name = column.substring(Math.max(column.indexOf('.'), column.indexOf(' ')) + 1);
			int type = name.matches(datePattern) ? Types.TIMESTAMP : name.matches(numberPattern) ? Types.NUMERIC : Types.VARCHAR;
			result.addColumn(name, type, type == Types.VARCHAR ? 4000 : 38, type == Types.NUMERIC ? 10 : 0);
		}
		return result;
	}

	/**
	 * An empty result of a text column for each argument of a procedure whose last argument is its output parameter,
	 * which H2 reads from the column at its position: that column has the name given.
	 */
	private static SimpleResultSet outputResult(int arguments, String output) {
		SimpleResultSet result = new SimpleResultSet();
		for (int i = 1; i < arguments; i++) {
			result.addColumn("ARGUMENT_" + i, Types.VARCHAR, 4000, 0);
		}
		result.addColumn(output, Types.VARCHAR, 4000, 0);
		return result;
	}

	/** An empty result of one text column COLUMN_VALUE, the column of Oracle's collection tables. */
	private static SimpleResultSet columnValueResult() {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("COLUMN_VALUE", Types.VARCHAR, 4000, 0);
		return result;
	}

	/** True when H2 only asks a table function for its columns. */
	private static boolean isColumnList(Connection connection) throws SQLException {
		return COLUMN_LIST_URL.equals(connection.getMetaData().getURL());
	}

	/** The first column of the first row, or null when there is none. */
	static String queryForString(Connection connection, String sql, String... parameters) throws SQLException {
		String[] row = queryForRow(connection, sql, parameters);
		return row == null ? null : row[0];
	}

	/** The columns of the first row, or null when there is none. */
	private static String[] queryForRow(Connection connection, String sql, String... parameters) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < parameters.length; i++) {
				statement.setString(i + 1, parameters[i]);
			}
			try (ResultSet rows = statement.executeQuery()) {
				if (!rows.next()) {
					return null;
				}
				String[] row = new String[rows.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rows.getString(i + 1);
				}
				return row;
			}
		}
	}

	/** Every row the query finds with the values bound in order, each as the values of its columns. */
	private static List<Object[]> queryForRows(Connection connection, String sql, Object... values) throws SQLException {
		List<Object[]> found = new ArrayList<Object[]>();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			try (ResultSet rows = statement.executeQuery()) {
				int count = rows.getMetaData().getColumnCount();
				while (rows.next()) {
					Object[] row = new Object[count];
					for (int i = 0; i < count; i++) {
						row[i] = rows.getObject(i + 1);
					}
					found.add(row);
				}
			}
		}
		return found;
	}

	/** The first column of every row. */
	private static List<String> queryForStrings(Connection connection, String sql, String... parameters) throws SQLException {
		List<String> values = new ArrayList<String>();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < parameters.length; i++) {
				statement.setString(i + 1, parameters[i]);
			}
			try (ResultSet rows = statement.executeQuery()) {
				while (rows.next()) {
					values.add(rows.getString(1));
				}
			}
		}
		return values;
	}
}
