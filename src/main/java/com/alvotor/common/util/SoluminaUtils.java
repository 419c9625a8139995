package com.alvotor.common.util;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParameters;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers shared by the whole product: null-safe string comparison and list handling,
 * conversion of numbers and dates between the general form the database stores and the form of the
 * client's locale and session masks, SQL IN-list building, and small parsers for the rich text
 * markup (slides, UDV references, blocks and text types).
 * <p>
 * General forms: numbers use "." as decimal point and no grouping; dates use "MM/dd/yyyy", date
 * times "MM/dd/yyyy HH:mm:ss" and times "HH:mm:ss". The client forms come from the session
 * parameters @ShortDateFormat, @DATE_MASK and @TIME_MASK and from the locale of the current user.
 */
public class SoluminaUtils {

	private static final Log logger = LogFactory.getLog(SoluminaUtils.class);

	/**
	 * The data collection formats that hold a date; their values are converted between the
	 * general and the client form.
	 */
	public static final String[] dateFormatTypes = { "Date", "DateTime", "Time" };

	/** Stored (general) pattern of a "Date" value. */
	private static final String GENERAL_DATE_PATTERN = "MM/dd/yyyy";

	/** Stored (general) pattern of a "DateTime" value. */
	private static final String GENERAL_DATE_TIME_PATTERN = "MM/dd/yyyy HH:mm:ss";

	/** Stored (general) pattern of a "Time" value. */
	private static final String GENERAL_TIME_PATTERN = "HH:mm:ss";

	/** Largest number of values Oracle accepts in one IN list. */
	private static final int MAX_IN_LIST_SIZE = 1000;

	/** Prefix of the header text types, e.g. "HEADER_QA". */
	private static final String HEADER_PREFIX = "HEADER_";

	/** Start of a slide link in rich text; the link ends at the next '>'. */
	private static final String SLIDE_TAG_START = "<UT=\"LinkInvoke(Slide(";

	/** A number in general form inside free text, with or without US grouping. */
	private static final Pattern GENERAL_NUMBER_IN_TEXT = Pattern
			.compile("(?<![\\p{L}\\p{N}_.])(\\d{1,3}(?:,\\d{3})+\\.\\d+|\\d+(?:\\.\\d+)?)(?![\\p{L}\\p{N}_]|\\.\\d)");

	/** The text between two numbers of a list in general form. */
	private static final Pattern LIST_GAP = Pattern.compile("\\s*,\\s*");

	/** A REF_ID=value pair in rich text. */
	private static final Pattern REF_ID = Pattern.compile("REF_ID=[^,)\"\\s]*");

	/** Suffixes of the variants of a block id (read only, work instruction, execution). */
	private static final Pattern BLOCK_VARIANT_SUFFIX = Pattern.compile("(?i)(RO|Wid|Exe(Serial|Lot)?)?");

	private SoluminaUtils() {
	}

	// ------------------------------------------------------------------------------------------
	// Strings and lists
	// ------------------------------------------------------------------------------------------

	/**
	 * Null-safe comparison of two values by their text: true when both are null or when their
	 * texts are equal, case included. Null never equals a value, not even "".
	 */
	public static boolean stringEquals(Object first, Object second) {
		if (first == null || second == null) {
			return first == second;
		}
		return first.toString().equals(second.toString());
	}

	/**
	 * A hash code that ignores letter case the way String.equalsIgnoreCase does, so values equal
	 * by equalsIgnoreCase hash alike. A null value gives 0.
	 */
	public static int hashCodeIgnoreCase(String value) {
		if (value == null) {
			return 0;
		}
		int h = 0;
		for (int i = 0; i < value.length();) {
			int cp = value.codePointAt(i);
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
			i += Character.charCount(cp);
		}
		return h;
	}

	/**
	 * True when the value equals (case-sensitively) one of the entries of the list. A null value
	 * or list gives false.
	 */
	public static boolean isStringInList(String value, String[] list) {
		if (value == null || list == null) {
			return false;
		}
		for (String entry : list) {
			if (value.equals(entry)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Joins the entries as a quoted, comma-separated list, e.g. [a, b] gives "'a','b'", ready for
	 * an SQL IN list or {@link #dynamicInWhereClause(String, String)}.
	 */
	public static String listToString(List list) {
		return listToString(list, true, ",");
	}

	/**
	 * Joins the entries with commas; quoted when asked, e.g. [a, b] gives "'a','b'" or "a,b".
	 */
	public static String listToString(List list, boolean quoted) {
		return listToString(list, quoted, ",");
	}

	/**
	 * Joins the entries with the separator. Quoted entries are put in single quotes with inner
	 * quotes doubled (O'Neil gives 'O''Neil'), as SQL literals need. Null entries are left out; a
	 * null or empty list gives "".
	 */
	public static String listToString(List list, boolean quoted, String separator) {
		StringBuilder result = new StringBuilder();
		if (list == null) {
			return result.toString();
		}
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Object entry = iterator.next();
			if (entry == null) {
				continue;
			}
			if (result.length() > 0 && separator != null) {
				result.append(separator);
			}
			if (quoted) {
				result.append('\'').append(StringUtils.replace(entry.toString(), "'", "''")).append('\'');
			} else {
				result.append(entry.toString());
			}
		}
		return result.toString();
	}

	/**
	 * Removes every leading character that is one of the given characters (as Oracle LTRIM does),
	 * e.g. ltrim(";;a;b", ";") gives "a;b". Null stays null.
	 */
	public static String ltrim(String text, String characters) {
		return StringUtils.stripStart(text, characters);
	}

	/**
	 * Removes every trailing character that is one of the given characters (as Oracle RTRIM does),
	 * e.g. rtrim("a,b,,", ",") gives "a,b". Null stays null.
	 */
	public static String rtrim(String text, String characters) {
		return StringUtils.stripEnd(text, characters);
	}

	/**
	 * Upper-cases character by character, so letters without a single upper-case form (such as
	 * the German sharp s) stay as they are and the length never changes, whatever the server
	 * locale. Null stays null.
	 */
	public static String toUpperCaseWithSpecialChars(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder result = new StringBuilder(value.length());
		int index = 0;
		while (index < value.length()) {
			int codePoint = value.codePointAt(index);
			result.appendCodePoint(Character.toUpperCase(codePoint));
			index += Character.charCount(codePoint);
		}
		return result.toString();
	}

	/**
	 * Capitalises as Oracle INITCAP does: the first letter of each word upper case, the others
	 * lower case, where words are separated by any character that is not a letter or digit, e.g.
	 * "PROJECT" gives "Project" and "SIGN_ON" gives "Sign_On". Null stays null.
	 */
	public static String inticap(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder result = new StringBuilder(value.length());
		boolean startOfWord = true;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (Character.isLetterOrDigit(c)) {
				result.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
				startOfWord = false;
			} else {
				result.append(c);
				startOfWord = true;
			}
		}
		return result.toString();
	}

	/**
	 * True when the separated list holds more than one non-empty entry, e.g. "S1;S2" with ';'.
	 * Null or a single entry gives false.
	 */
	public static boolean hasMoreThanOneEntry(String list, char separator) {
		if (list == null) {
			return false;
		}
		return StringUtils.split(list, separator).length > 1;
	}

	/**
	 * Replaces each of the old values by the new value at the same position, all in one pass, so
	 * a replacement is never replaced again (e.g. "DELTA_DISP" by "DELTA"). Null stays null.
	 */
	public static String replaceStringValuesInList(String text, String[] oldValues, String[] newValues) {
		return StringUtils.replaceEach(text, oldValues, newValues);
	}

	/**
	 * Splits a comma-separated list of security groups into trimmed names, leaving out empty
	 * entries. Null gives an empty array.
	 */
	public static String[] splitSecurityGroups(String securityGroups) {
		List<String> groups = new ArrayList<String>();
		if (securityGroups != null) {
			for (String group : StringUtils.split(securityGroups, ',')) {
				if (StringUtils.isNotBlank(group)) {
					groups.add(group.trim());
				}
			}
		}
		return groups.toArray(new String[groups.size()]);
	}

	/**
	 * Compares two texts as {@link #stringEquals(Object, Object)} does, but ignoring the values of
	 * their REF_ID=... pairs, which differ between copies of the same text.
	 */
	public static boolean compareIgnoreRefIds(String first, String second) {
		return stringEquals(removeRefIds(first), removeRefIds(second));
	}

	/**
	 * Returns "Y" when the unit carries an external PLM or ERP number, "N" otherwise.
	 */
	public static String isErpNoExists(String externalPlmNumber, String externalErpNumber) {
		if (StringUtils.isNotEmpty(externalPlmNumber) || StringUtils.isNotEmpty(externalErpNumber)) {
			return "Y";
		}
		return "N";
	}

	// ------------------------------------------------------------------------------------------
	// Numbers
	// ------------------------------------------------------------------------------------------

	/**
	 * True when the text is a number in general form (BigDecimal syntax, surrounding blanks
	 * allowed), e.g. "10", "0042", "-1.5" or "1E3". Null, empty or other text gives false.
	 */
	public static boolean isNumber(String value) {
		return toBigDecimal(value) != null;
	}

	/**
	 * True when the text is made of digits only, with an optional sign and one decimal point, e.g.
	 * "10", "-1.5" or ".5"; exponents, blanks and grouping are refused. Null or empty gives false.
	 */
	public static boolean isNumeric(String value) {
		if (value == null) {
			return false;
		}
		return value.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
	}

	/**
	 * True when the number is whole and fits an int, so intValue() loses nothing, e.g. 5 and 5.0
	 * but not 2.5. Null gives false.
	 */
	public static boolean isInteger(Number number) {
		BigDecimal value = toBigDecimal(number);
		if (value == null) {
			return false;
		}
		if (value.signum() != 0 && value.stripTrailingZeros().scale() > 0) {
			return false;
		}
		return value.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) <= 0
				&& value.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) >= 0;
	}

	/**
	 * Returns the number as plain general text without trailing zeros, e.g. 9.0f gives "9" and
	 * 2.50 gives "2.5". Null gives "".
	 */
	public static String convertToString(Number number) {
		BigDecimal value = toBigDecimal(number);
		if (value == null) {
			return number == null ? "" : number.toString();
		}
		return stripZeros(value).toPlainString();
	}

	/**
	 * Returns a whole number as a Long (so 5.0 prints "5"); any other number is returned as it is.
	 * Null stays null.
	 */
	public static Number roundingNumberToIntegerIfPrecisionHavingValueZero(Number number) {
		BigDecimal value = toBigDecimal(number);
		if (value == null) {
			return number;
		}
		BigDecimal stripped = stripZeros(value);
		if (stripped.scale() <= 0 && stripped.toBigInteger().bitLength() < 64) {
			return Long.valueOf(stripped.longValue());
		}
		return number;
	}

	/**
	 * Returns a random int from min to max, both included.
	 */
	public static int getRandomValue(int min, int max, Random random) {
		int low = Math.min(min, max);
		int high = Math.max(min, max);
		return low + random.nextInt(high - low + 1);
	}

	/**
	 * Formats a number with a DecimalFormat mask, e.g. "10" with the operation number mask "0000"
	 * gives "0010". An empty mask or "N/A" leaves the value alone, as does a value that is not a
	 * number or a mask that is not valid. Null stays null.
	 */
	public static String applyMaskToValue(String value, String mask) {
		if (value == null || StringUtils.isEmpty(mask) || "N/A".equalsIgnoreCase(mask)) {
			return value;
		}
		BigDecimal number = toBigDecimal(value);
		if (number == null) {
			return value;
		}
		try {
			return new DecimalFormat(mask, DecimalFormatSymbols.getInstance(Locale.US)).format(number);
		} catch (IllegalArgumentException e) {
			logger.debug("Mask " + mask + " is not a number format", e);
			return value;
		}
	}

	// ------------------------------------------------------------------------------------------
	// Client locale and session
	// ------------------------------------------------------------------------------------------

	/**
	 * Returns the locale of the current user's client, or the server default when no user is
	 * signed in.
	 */
	public static Locale getLocale() {
		try {
			SoluminaUser user = ContextUtil.getUser();
			UserContext context = user == null ? null : user.getContext();
			if (context != null && context.getLocale() != null) {
				return context.getLocale();
			}
		} catch (RuntimeException e) {
			logger.debug("No user context for the locale", e);
		}
		return Locale.getDefault();
	}

	/**
	 * Returns the parameters service of the current session (client session parameters such as
	 * the date masks).
	 */
	public static IParameters getParameters() {
		return SoluminaServiceLocator.locateService(IParameters.class);
	}

	/**
	 * Returns the decimal separator of the client's locale, e.g. "," for German.
	 */
	public static String getDecimalSeparator() {
		return String.valueOf(getDecimalSeparatorChar());
	}

	/**
	 * Returns the thousands (grouping) separator of the client's locale, e.g. "." for German.
	 */
	public static String getThosandSeparator() {
		return String.valueOf(DecimalFormatSymbols.getInstance(getLocale()).getGroupingSeparator());
	}

	/**
	 * Returns the list separator of the client's locale: ";" where the decimal separator is a
	 * comma, "," otherwise.
	 */
	public static String getListSeparator() {
		return String.valueOf(getListSeparatorChar());
	}

	/**
	 * Converts a number in general form to the client's form, e.g. "1.50" gives "1,50" for German.
	 * Digits and scale are kept and no grouping is added. Null or empty is returned as it is.
	 * 
	 * @throws NumberFormatException when the value is not a number
	 */
	public static String parseNumberGeneralToLocaleSpecific(String value) {
		if (StringUtils.isEmpty(value)) {
			return value;
		}
		return toLocaleNumber(new BigDecimal(value.trim()));
	}

	/**
	 * Converts a number typed in the client's form to the general form, e.g. "1,5" gives "1.5" for
	 * German; the digits typed after the separator are kept ("1,50" gives "1.50"). Grouping is not
	 * accepted. Null or empty is returned as it is.
	 * 
	 * @throws SoluminaException when the value is not a number in the client's form
	 */
	public static String parseNumberLocaleSpecificToGeneral(String value) {
		return parseNumberLocaleSpecificToGeneral(value, true);
	}

	/**
	 * As {@link #parseNumberLocaleSpecificToGeneral(String)}; a value that is not a number throws
	 * a SoluminaException when raiseError is true and is returned unchanged otherwise.
	 */
	public static String parseNumberLocaleSpecificToGeneral(String value, boolean raiseError) {
		if (StringUtils.isEmpty(value)) {
			return value;
		}
		String text = value.trim();
		DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(getLocale());
		format.setParseBigDecimal(true);
		format.setGroupingUsed(false);
		ParsePosition position = new ParsePosition(0);
		Object number = format.parse(text, position);
		if (number == null || position.getIndex() != text.length()) {
			if (raiseError) {
				throw new SoluminaException("Not a number: " + value);
			}
			return value;
		}
		return ((BigDecimal) number).toPlainString();
	}

	/**
	 * Returns the number in the client's form without trailing zeros, e.g. 2.50 gives "2,5" for
	 * German and 5.0 gives "5". Null gives null.
	 */
	public static String getNumberValueToLocaleSpecific(Number number) {
		BigDecimal value = toBigDecimal(number);
		if (value == null) {
			return number == null ? null : number.toString();
		}
		return toLocaleNumber(stripZeros(value));
	}

	/**
	 * Rounds the number half up to the given number of decimals and returns it in the client's
	 * form, e.g. 1.23456 with 3 gives "1.235" (English) or "1,235" (German). Null gives null.
	 */
	public static String getRoundedParsedNumberGeneralToLocaleSpecific(Number number, int decimals) {
		BigDecimal value = toBigDecimal(number);
		if (value == null) {
			return number == null ? null : number.toString();
		}
		return toLocaleNumber(value.setScale(decimals, RoundingMode.HALF_UP));
	}

	/**
	 * Converts the general numbers inside a free text to the client's form, see
	 * {@link #parseNumericValueToLocaleInString(String, String, String, String, boolean)}.
	 */
	public static String convertStringToLocaleSpecific(String text, boolean hasLocaleSeparators) {
		return parseNumericValueToLocaleInString(text, getThosandSeparator(), getDecimalSeparator(),
				getListSeparator(), hasLocaleSeparators);
	}

	/**
	 * Converts the numbers inside a free text from the general form to the given separators: the
	 * decimal point of each number, the grouping of a grouped decimal number (such as
	 * "1,234.5"), and a comma that separates two numbers of a list. Words that contain digits are
	 * left alone. When the text already uses the locale separators (the last argument is true),
	 * it is returned unchanged, as is null or empty text.
	 * <p>
	 * Example for German: "Values 10.5, 11.25 and 1,234.5" gives "Values 10,5; 11,25 and 1.234,5".
	 */
	public static String parseNumericValueToLocaleInString(String text, String thousandSeparator,
			String decimalSeparator, String listSeparator, boolean hasLocaleSeparators) {
		if (StringUtils.isEmpty(text) || hasLocaleSeparators) {
			return text;
		}
		StringBuilder result = new StringBuilder(text.length());
		Matcher matcher = GENERAL_NUMBER_IN_TEXT.matcher(text);
		int last = 0;
		boolean afterNumber = false;
		while (matcher.find()) {
			String gap = text.substring(last, matcher.start());
			if (afterNumber && LIST_GAP.matcher(gap).matches()) {
				gap = StringUtils.replace(gap, ",", listSeparator);
			}
			result.append(gap);
			String number = matcher.group(1);
			// The grouping commas go through a marker so a "," decimal separator is not confused
			// with them.
			number = StringUtils.replace(number, ",", "\u0000");
			number = StringUtils.replace(number, ".", decimalSeparator);
			number = StringUtils.replace(number, "\u0000", StringUtils.defaultString(thousandSeparator));
			result.append(number);
			last = matcher.end();
			afterNumber = true;
		}
		result.append(text.substring(last));
		return result.toString();
	}

	/**
	 * Converts a CDC formula or use range from the general form to the client's form: outside
	 * double-quoted strings, a decimal point between digits becomes the decimal separator and a
	 * comma becomes the list separator, e.g. "MAX(1.5, A)" gives "MAX(1,5; A)" for German. Null
	 * stays null.
	 */
	public static String parseCDCFormulaToLocaleSpecific(String formula) {
		if (formula == null) {
			return null;
		}
		char decimalSeparator = getDecimalSeparatorChar();
		char listSeparator = getListSeparatorChar();
		StringBuilder result = new StringBuilder(formula.length());
		boolean inString = false;
		for (int i = 0; i < formula.length(); i++) {
			char c = formula.charAt(i);
			if (c == '"') {
				inString = !inString;
			} else if (!inString) {
				if (c == ',') {
					c = listSeparator;
				} else if (c == '.' && isDecimalPointAt(formula, i)) {
					c = decimalSeparator;
				}
			}
			result.append(c);
		}
		return result.toString();
	}

	/**
	 * Converts a CDC formula or use range typed in the client's form to the general form: outside
	 * double-quoted strings, the list separator becomes a comma and a decimal separator between
	 * digits becomes a point, e.g. "MAX(1,5; A)" gives "MAX(1.5, A)" for German. Afterwards each key
	 * of the map found in the formula is replaced by its value (see
	 * {@link #parseDateValueToGeneralOrLocaleInString(String, Map, boolean)}); the map may be null.
	 * Null stays null.
	 */
	public static String parseCDCFormulaToGeneralSpecific(String formula, Map<String, String> ignoreForNumbers) {
		if (formula == null) {
			return null;
		}
		char decimalSeparator = getDecimalSeparatorChar();
		char listSeparator = getListSeparatorChar();
		StringBuilder result = new StringBuilder(formula.length());
		boolean inString = false;
		for (int i = 0; i < formula.length(); i++) {
			char c = formula.charAt(i);
			if (c == '"') {
				inString = !inString;
			} else if (!inString) {
				if (c == listSeparator && listSeparator != ',') {
					c = ',';
				} else if (c == decimalSeparator && decimalSeparator != '.' && i > 0 && i + 1 < formula.length()
						&& Character.isDigit(formula.charAt(i - 1)) && Character.isDigit(formula.charAt(i + 1))) {
					c = '.';
				}
			}
			result.append(c);
		}
		String general = result.toString();
		if (ignoreForNumbers != null) {
			for (Map.Entry<String, String> entry : ignoreForNumbers.entrySet()) {
				general = StringUtils.replace(general, entry.getKey(), entry.getValue());
			}
		}
		return general;
	}

	/**
	 * Converts the dates written as double-quoted strings in a CDC formula, e.g. DATE("14.03.2024"),
	 * between the client's form and the general form: to the general form when toGeneral is true,
	 * to the client's form otherwise. Strings that are no date stay as they are. When a map is
	 * given, each converted string is replaced in the formula by a key and put into the map with
	 * its converted text, so the separator conversion of
	 * {@link #parseCDCFormulaToGeneralSpecific(String, Map)} leaves it alone and then puts it back.
	 * Null stays null.
	 */
	public static String parseDateValueToGeneralOrLocaleInString(String formula, Map<String, String> ignoreForNumbers,
			boolean toGeneral) {
		if (formula == null) {
			return null;
		}
		StringBuilder result = new StringBuilder(formula.length());
		int last = 0;
		int start = formula.indexOf('"');
		while (start >= 0) {
			int end = formula.indexOf('"', start + 1);
			if (end < 0) {
				break;
			}
			String content = formula.substring(start + 1, end);
			String converted = toGeneral ? convertClientDateToGeneral(content) : convertGeneralDateToClient(content);
			result.append(formula, last, start);
			if (converted == null) {
				result.append(formula, start, end + 1);
			} else if (ignoreForNumbers != null) {
				String key = "#CDCDATE" + ignoreForNumbers.size() + "#";
				while (ignoreForNumbers.containsKey(key) || formula.contains(key)) {
					key = "#" + key;
				}
				ignoreForNumbers.put(key, "\"" + converted + "\"");
				result.append(key);
			} else {
				result.append('"').append(converted).append('"');
			}
			last = end + 1;
			start = formula.indexOf('"', last);
		}
		result.append(formula.substring(last));
		return result.toString();
	}

	// ------------------------------------------------------------------------------------------
	// Dates
	// ------------------------------------------------------------------------------------------

	/**
	 * Parses a date typed by the client: with the session's date-time mask (@DATE_MASK), the same
	 * mask without seconds, or the short date format (@ShortDateFormat); text in the general form
	 * ("MM/dd/yyyy HH:mm:ss" or "MM/dd/yyyy") is accepted last. The whole text must match one of
	 * them. Null or blank gives null.
	 * 
	 * @throws ParseException when no pattern matches
	 */
	public static Date parseDate(String value) throws ParseException {
		if (StringUtils.isBlank(value)) {
			return null;
		}
		String dateTimeMask = getDateTimeMask();
		return parseWithPatterns(value, getLocale(), dateTimeMask, removeSeconds(dateTimeMask), getShortDateMask(),
				GENERAL_DATE_TIME_PATTERN, GENERAL_DATE_PATTERN);
	}

	/**
	 * Parses a date or date time typed by the client, with @DATE_MASK or else with
	 * @ShortDateFormat. The whole text must match.
	 * 
	 * @throws ParseException when the text matches neither mask, also for null
	 */
	public static Date parseClientDate(String value) throws ParseException {
		return parseWithPatterns(value, getLocale(), getDateTimeMask(), getShortDateMask());
	}

	/**
	 * Parses a value typed by the client in the mask of the data collection format: "Date" with
	 * @ShortDateFormat, "DateTime" with @DATE_MASK, "Time" with @TIME_MASK; any other format as
	 * {@link #parseClientDate(String)}. The whole text must match.
	 * 
	 * @throws ParseException when the text does not match, also for null
	 */
	public static Date parseClientDate(String value, String format) throws ParseException {
		String mask = getClientPattern(format);
		if (mask == null) {
			return parseClientDate(value);
		}
		return parseWithPatterns(value, getLocale(), mask);
	}

	/**
	 * Parses a stored value of a date data collection format in its general pattern: "Date" as
	 * "MM/dd/yyyy", "DateTime" as "MM/dd/yyyy HH:mm:ss", "Time" as "HH:mm:ss". Text after the
	 * pattern is ignored, so a date time read as a "Date" keeps its day.
	 * 
	 * @throws ParseException for another format or text that does not match
	 */
	public static Date parseStringToDate(String format, String value) throws ParseException {
		String pattern = getGeneralPattern(format);
		if (pattern == null) {
			throw new ParseException("No date pattern for the format " + format, 0);
		}
		if (value == null) {
			throw new ParseException("No date to parse", 0);
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
		dateFormat.setLenient(false);
		return dateFormat.parse(value.trim());
	}

	/**
	 * Parses a date as the database stores it as text: "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy",
	 * "HH:mm:ss", or the JDBC forms "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd". The whole text must
	 * match.
	 * 
	 * @throws ParseException when no pattern matches, also for null
	 */
	public static Date parseDatabaseStringToDate(String value) throws ParseException {
		return parseWithPatterns(value, Locale.US, GENERAL_DATE_TIME_PATTERN, GENERAL_DATE_PATTERN,
				GENERAL_TIME_PATTERN, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
	}

	/**
	 * Converts a stored value of a date data collection format ("Date", "DateTime", "Time") from
	 * its general pattern to the client's mask, e.g. "03/14/2024" gives "14.03.2024" with the short
	 * date format "dd.MM.yyyy". Values of other formats, empty values and values that do not parse
	 * are returned as they are.
	 */
	public static String parseDateGeneralToLocaleSpecific(String format, String value) {
		String generalPattern = getGeneralPattern(format);
		if (generalPattern == null || StringUtils.isBlank(value)) {
			return value;
		}
		try {
			Date date = parseStringToDate(format, value);
			return formatClientDate(format, date);
		} catch (ParseException e) {
			logger.debug("Cannot read " + value + " as " + format, e);
			return value;
		}
	}

	/**
	 * Converts a date stored as text in its general form ("MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy" or
	 * "HH:mm:ss") to the client's mask of that kind. Text that is none of them, and null, is
	 * returned as it is.
	 */
	public static String parseDateFromGeneralToLocaleSpecific(String value) {
		if (StringUtils.isBlank(value)) {
			return value;
		}
		String converted = convertGeneralDateToClient(value);
		return converted == null ? value : converted;
	}

	/**
	 * Converts a value of a date data collection format ("Date", "DateTime", "Time") typed in the
	 * client's mask to its general pattern, e.g. "14.03.2024" gives "03/14/2024". Values of other
	 * formats and empty values are returned as they are.
	 * 
	 * @throws SoluminaException when the value does not match the client's mask
	 */
	public static String parseDateLocaleSpecificToGeneral(String format, String value) {
		String generalPattern = getGeneralPattern(format);
		if (generalPattern == null || StringUtils.isBlank(value)) {
			return value;
		}
		try {
			Date date = parseClientDate(value, format);
			return new SimpleDateFormat(generalPattern, Locale.US).format(date);
		} catch (ParseException e) {
			throw new SoluminaException("The value " + value + " does not match the " + format + " format", e);
		}
	}

	/**
	 * Formats a date with the client's short date format (@ShortDateFormat). Null gives null.
	 */
	public static String toLocalizedDate(Date date) {
		return formatDate(date, getShortDateMask());
	}

	/**
	 * Formats a date with the client's date-time mask (@DATE_MASK). Null gives null.
	 */
	public static String toLocalizedDateTime(Date date) {
		return formatDate(date, getDateTimeMask());
	}

	/**
	 * Formats a date with the client's date-time mask without seconds, e.g. "03/14/2024 10:30".
	 * {@link #parseDate(String)} reads the result back. Null gives null.
	 */
	public static String toLocalizedDateShortTime(Date date) {
		return formatDate(date, removeSeconds(getDateTimeMask()));
	}

	/**
	 * Returns the date as text with its time zone, as the assembled text shows it (see
	 * IDateUtils.getAssembleTimezoneDate). A value that is not a date is returned as text; null
	 * gives null.
	 */
	public static String getAssembleTimezoneDate(Object date) {
		if (date == null) {
			return null;
		}
		if (!(date instanceof Date)) {
			return date.toString();
		}
		IDateUtils dateUtils = SoluminaServiceLocator.locateService(IDateUtils.class);
		return dateUtils.getAssembleTimezoneDate((Date) date);
	}

	/**
	 * Formats a stored date for the client: a "DateTime" value is first shifted to the client's
	 * time zone with the given date utilities; then the value is formatted with the client's mask
	 * of the format (@DATE_MASK for formats that are no date format). Dates and times without a
	 * day part are not shifted. Null gives null.
	 */
	public static String adjustTimeZoneAndLocalizeToClient(String format, Date date, IDateUtils dateUtils) {
		if (date == null) {
			return null;
		}
		Date clientDate = date;
		if (dateUtils != null && "DateTime".equalsIgnoreCase(format)) {
			clientDate = dateUtils.tzShiftToClient(date);
		}
		return formatClientDate(format, clientDate);
	}

	/**
	 * Turns a SimpleDateFormat pattern into the form shown to users as the expected input, e.g.
	 * "dd.MM.yyyy hh:mm:ss a" gives "DD.MM.YYYY hh:mm:ss AM/PM": days and years in capitals, the
	 * AM/PM marker spelt out and quoted literal text unquoted. Null stays null.
	 */
	public static String formatDateTimePatternAsUserInput(String pattern) {
		if (pattern == null) {
			return null;
		}
		StringBuilder result = new StringBuilder(pattern.length() + 4);
		boolean inQuote = false;
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if (c == '\'') {
				if (i + 1 < pattern.length() && pattern.charAt(i + 1) == '\'') {
					result.append('\'');
					i++;
				} else {
					inQuote = !inQuote;
				}
			} else if (inQuote) {
				result.append(c);
			} else if (c == 'y') {
				result.append('Y');
			} else if (c == 'd') {
				result.append('D');
			} else if (c == 'a') {
				result.append("AM/PM");
			} else {
				result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * Replaces the AM/PM markers of the server's locale in a formatted date by those of the
	 * client's locale. Null stays null.
	 */
	public static String returnDateWithLocaleTimeAMPMString(String formattedDate) {
		if (formattedDate == null) {
			return null;
		}
		String[] serverMarkers = DateFormatSymbols.getInstance(Locale.getDefault()).getAmPmStrings();
		String[] clientMarkers = DateFormatSymbols.getInstance(getLocale()).getAmPmStrings();
		return StringUtils.replaceEach(formattedDate, serverMarkers, clientMarkers);
	}

	// ------------------------------------------------------------------------------------------
	// Rich text markup
	// ------------------------------------------------------------------------------------------

	/**
	 * Returns the slide links of a rich text, each from {@code <UT="LinkInvoke(Slide(} to the
	 * closing '>', in the order they appear. Null text gives an empty list.
	 */
	public static List<String> findSlides(String text) {
		List<String> slides = new ArrayList<String>();
		if (text == null) {
			return slides;
		}
		String upperText = toUpperCaseWithSpecialChars(text);
		String upperStart = SLIDE_TAG_START.toUpperCase(Locale.ENGLISH);
		int start = upperText.indexOf(upperStart);
		while (start >= 0) {
			int end = text.indexOf('>', start);
			if (end < 0) {
				break;
			}
			slides.add(text.substring(start, end + 1));
			start = upperText.indexOf(upperStart, end + 1);
		}
		return slides;
	}

	/**
	 * Returns the OBJECT_ID value of a slide link, or null when it has none.
	 */
	public static String getSlideId(String slide) {
		if (slide == null) {
			return null;
		}
		int index = slide.indexOf("OBJECT_ID=");
		if (index < 0) {
			return null;
		}
		int start = index + "OBJECT_ID=".length();
		int end = start;
		while (end < slide.length() && ",)\" >".indexOf(slide.charAt(end)) < 0) {
			end++;
		}
		return slide.substring(start, end);
	}

	/**
	 * Removes from a rich text every reference to the given UDV, i.e. each tag from
	 * {@code <IMG "udvId} to the next {@code ">}. Null stays null.
	 */
	public static String removeUDVReferences(String text, String udvId) {
		if (text == null || StringUtils.isEmpty(udvId)) {
			return text;
		}
		String tagStart = "<IMG \"" + udvId;
		StringBuilder result = new StringBuilder(text.length());
		int last = 0;
		int start = text.indexOf(tagStart);
		while (start >= 0) {
			int end = text.indexOf("\">", start + tagStart.length());
			if (end < 0) {
				break;
			}
			result.append(text, last, start);
			last = end + 2;
			start = text.indexOf(tagStart, last);
		}
		result.append(text.substring(last));
		return result.toString();
	}

	/**
	 * True when the block id is the named block or one of its variants (read only "RO", work
	 * instruction "Wid", execution "Exe", "ExeSerial", "ExeLot"), ignoring case; e.g.
	 * "PlanOperTextRO" is a "PlanOperText" block, "PlanOperQAText" is not.
	 */
	public static boolean validateBlock(String blockId, String blockName) {
		if (blockId == null || blockName == null || blockId.length() < blockName.length()) {
			return false;
		}
		if (!blockId.regionMatches(true, 0, blockName, 0, blockName.length())) {
			return false;
		}
		return BLOCK_VARIANT_SUFFIX.matcher(blockId.substring(blockName.length())).matches();
	}

	/**
	 * Returns the header form of a text type for a header block ("HEADER" in any case), e.g. "QA"
	 * gives "HEADER_QA"; for any other block type the text type is returned as it is.
	 */
	public static String convertToHedaerTextType(String blockType, String textType) {
		if ("HEADER".equalsIgnoreCase(blockType) && textType != null
				&& !StringUtils.startsWithIgnoreCase(textType, HEADER_PREFIX)) {
			return HEADER_PREFIX + textType;
		}
		return textType;
	}

	/**
	 * Returns the block that holds text of the given header text type. The header of an
	 * operation or step is edited as one block, so its QA text ("HEADER_QA") belongs to the QA
	 * variant of the block (PlanOperText gives PlanOperQAText) and its planning text
	 * ("HEADER_PLANNING") to the plain one. Other text types leave the block id unchanged.
	 */
	public static String convertToHedaerBlock(String blockId, String textType) {
		if (blockId == null || textType == null || !StringUtils.startsWithIgnoreCase(textType, HEADER_PREFIX)) {
			return blockId;
		}
		String baseType = textType.substring(HEADER_PREFIX.length());
		if ("QA".equalsIgnoreCase(baseType)) {
			return toQABlock(blockId);
		}
		if ("PLANNING".equalsIgnoreCase(baseType)) {
			return toPlanningBlock(blockId);
		}
		return blockId;
	}

	/**
	 * Returns the text type stored for an operation or step block, keeping the header form of the
	 * given text type: the QA text type for a QA block (id containing "QA") and "PLANNING" for the
	 * others, e.g. ("PlanOperQAText", "QA") gives "QA" and ("PlanOperText", "HEADER_QA") gives
	 * "HEADER_PLANNING". Blocks that are no operation or step block keep the given text type.
	 */
	public static String synchTextTypeWithBlock(String blockId, String textType) {
		if (blockId == null || textType == null) {
			return textType;
		}
		String upperBlockId = blockId.toUpperCase(Locale.ENGLISH);
		if (!upperBlockId.contains("OPER") && !upperBlockId.contains("STEP")) {
			return textType;
		}
		boolean header = StringUtils.startsWithIgnoreCase(textType, HEADER_PREFIX);
		String baseType = header ? textType.substring(HEADER_PREFIX.length()) : textType;
		String blockType = upperBlockId.contains("QA") ? (isQATextType(baseType) ? baseType : "QA") : "PLANNING";
		return header ? HEADER_PREFIX + blockType : blockType;
	}

	// ------------------------------------------------------------------------------------------
	// SQL
	// ------------------------------------------------------------------------------------------

	/**
	 * Builds an IN condition on the column from a comma-separated list of SQL literals such as
	 * "'a','b'" (see {@link #listToString(List)}), e.g. " (OBJECT_ID IN ('a','b')) ". Lists longer
	 * than Oracle's 1000 values are split into IN lists joined by OR. An empty list gives a
	 * condition that is never true.
	 */
	public static String dynamicInWhereClause(String valueList, String columnName) {
		return dynamicInWhereClause(valueList, columnName, null);
	}

	/**
	 * As {@link #dynamicInWhereClause(String, String)}, with the column qualified by the table
	 * alias when one is given, e.g. " (S.OBJECT_ID IN ('a','b')) ".
	 */
	public static String dynamicInWhereClause(String valueList, String columnName, String tableAlias) {
		return buildInClause(valueList, columnName, tableAlias, false);
	}

	/**
	 * Builds a NOT IN condition on the column from a comma-separated list of SQL literals, e.g.
	 * " (UNIT_ID NOT IN ('1','2')) ". Lists longer than 1000 values are split into NOT IN lists
	 * joined by AND. An empty list gives a condition that is always true.
	 */
	public static String dynamicNotInWhereClause(String valueList, String columnName) {
		return dynamicNotInWhereClause(valueList, columnName, null);
	}

	/**
	 * As {@link #dynamicNotInWhereClause(String, String)}, with the column qualified by the table
	 * alias when one is given.
	 */
	public static String dynamicNotInWhereClause(String valueList, String columnName, String tableAlias) {
		return buildInClause(valueList, columnName, tableAlias, true);
	}

	// ------------------------------------------------------------------------------------------
	// Environment
	// ------------------------------------------------------------------------------------------

	/**
	 * True when the database is Oracle, or any database that takes the Oracle form of SQL; false
	 * for SQL Server. Oracle is assumed when the database information cannot be read.
	 */
	public static boolean isOracleInstance() {
		try {
			DatabaseInformationHolder databaseInformation = SoluminaServiceLocator
					.locateService(DatabaseInformationHolder.class);
			return databaseInformation == null || !databaseInformation.isSqlServer();
		} catch (RuntimeException e) {
			logger.debug("No database information, Oracle assumed", e);
			return true;
		}
	}

	/**
	 * Returns the OAuth access token of the request: the value of an "Authorization: Bearer ..."
	 * header, or else the access_token request parameter. Null when the request carries none.
	 */
	public static String extractOauthAccessToken(HttpServletRequest request) {
		if (request == null) {
			return null;
		}
		Enumeration<String> headers = request.getHeaders("Authorization");
		while (headers != null && headers.hasMoreElements()) {
			String header = headers.nextElement();
			if (header != null && header.toLowerCase(Locale.ENGLISH).startsWith("bearer")) {
				String token = header.substring("bearer".length()).trim();
				int comma = token.indexOf(',');
				if (comma > 0) {
					token = token.substring(0, comma);
				}
				if (token.length() > 0) {
					return token;
				}
			}
		}
		return StringUtils.trimToNull(request.getParameter("access_token"));
	}

	// ------------------------------------------------------------------------------------------
	// Internals
	// ------------------------------------------------------------------------------------------

	/**
	 * The number as a BigDecimal through its text (so 0.1d stays 0.1), or null for null, NaN or
	 * infinity.
	 */
	private static BigDecimal toBigDecimal(Number number) {
		if (number == null) {
			return null;
		}
		if (number instanceof BigDecimal) {
			return (BigDecimal) number;
		}
		return toBigDecimal(number.toString());
	}

	/**
	 * The text as a BigDecimal, or null when it is no number.
	 */
	private static BigDecimal toBigDecimal(String text) {
		if (StringUtils.isBlank(text)) {
			return null;
		}
		try {
			return new BigDecimal(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Removes trailing zeros without going to exponent form for whole numbers (100 stays 100).
	 */
	private static BigDecimal stripZeros(BigDecimal value) {
		BigDecimal stripped = value.stripTrailingZeros();
		return stripped.scale() < 0 ? stripped.setScale(0) : stripped;
	}

	/**
	 * Plain text of the number with the client's decimal separator.
	 */
	private static String toLocaleNumber(BigDecimal value) {
		String plain = value.toPlainString();
		char decimalSeparator = getDecimalSeparatorChar();
		return decimalSeparator == '.' ? plain : plain.replace('.', decimalSeparator);
	}

	private static char getDecimalSeparatorChar() {
		return DecimalFormatSymbols.getInstance(getLocale()).getDecimalSeparator();
	}

	private static char getListSeparatorChar() {
		return getDecimalSeparatorChar() == ',' ? ';' : ',';
	}

	/**
	 * True when the '.' at the index is the decimal point of a number: a digit follows and no
	 * letter or underscore (a name such as A.B) comes before it.
	 */
	private static boolean isDecimalPointAt(String text, int index) {
		if (index + 1 >= text.length() || !Character.isDigit(text.charAt(index + 1))) {
			return false;
		}
		if (index == 0) {
			return true;
		}
		char before = text.charAt(index - 1);
		return Character.isDigit(before) || !(Character.isLetter(before) || before == '_');
	}

	/**
	 * The text with the values of its REF_ID=... pairs removed.
	 */
	private static String removeRefIds(String text) {
		return text == null ? null : REF_ID.matcher(text).replaceAll("REF_ID=");
	}

	private static boolean isQATextType(String textType) {
		return StringUtils.containsIgnoreCase(textType, "QA");
	}

	/**
	 * The QA variant of an operation or step block, e.g. PlanOperText gives PlanOperQAText.
	 */
	private static String toQABlock(String blockId) {
		if (StringUtils.containsIgnoreCase(blockId, "QAText")) {
			return blockId;
		}
		int index = blockId.toUpperCase(Locale.ENGLISH).indexOf("TEXT");
		if (index < 0) {
			return blockId;
		}
		return blockId.substring(0, index) + "QA" + blockId.substring(index);
	}

	/**
	 * The planning variant of an operation or step block, e.g. PlanOperQAText gives PlanOperText.
	 */
	private static String toPlanningBlock(String blockId) {
		int index = blockId.toUpperCase(Locale.ENGLISH).indexOf("QATEXT");
		if (index < 0) {
			return blockId;
		}
		return blockId.substring(0, index) + blockId.substring(index + 2);
	}

	/**
	 * Builds the IN or NOT IN condition for dynamicInWhereClause and dynamicNotInWhereClause.
	 */
	private static String buildInClause(String valueList, String columnName, String tableAlias, boolean negated) {
		String column = StringUtils.isEmpty(tableAlias) ? columnName : tableAlias + "." + columnName;
		List<String> values = splitSqlList(valueList);
		if (values.isEmpty()) {
			return negated ? " (1 = 1) " : " (1 = 0) ";
		}
		String operator = negated ? " NOT IN (" : " IN (";
		String joiner = negated ? " AND " : " OR ";
		StringBuilder clause = new StringBuilder(" (");
		for (int from = 0; from < values.size(); from += MAX_IN_LIST_SIZE) {
			if (from > 0) {
				clause.append(joiner);
			}
			List<String> chunk = values.subList(from, Math.min(from + MAX_IN_LIST_SIZE, values.size()));
			clause.append(column).append(operator).append(StringUtils.join(chunk.iterator(), ",")).append(')');
		}
		return clause.append(") ").toString();
	}

	/**
	 * Splits a comma-separated list of SQL literals at the commas outside quotes ('' inside a
	 * quoted literal is a quote), dropping blank entries.
	 */
	private static List<String> splitSqlList(String valueList) {
		List<String> values = new ArrayList<String>();
		if (StringUtils.isBlank(valueList)) {
			return values;
		}
		StringBuilder current = new StringBuilder();
		boolean inQuote = false;
		for (int i = 0; i < valueList.length(); i++) {
			char c = valueList.charAt(i);
			if (c == '\'') {
				inQuote = !inQuote;
				current.append(c);
			} else if (c == ',' && !inQuote) {
				addSqlListValue(values, current);
			} else {
				current.append(c);
			}
		}
		addSqlListValue(values, current);
		return values;
	}

	private static void addSqlListValue(List<String> values, StringBuilder current) {
		String value = current.toString().trim();
		if (value.length() > 0) {
			values.add(value);
		}
		current.setLength(0);
	}

	/**
	 * Parses the text with the first pattern that reads all of it (surrounding blanks ignored).
	 * Null patterns are skipped.
	 */
	private static Date parseWithPatterns(String value, Locale locale, String... patterns) throws ParseException {
		if (value == null) {
			throw new ParseException("No date to parse", 0);
		}
		String text = value.trim();
		for (String pattern : patterns) {
			if (StringUtils.isEmpty(pattern)) {
				continue;
			}
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);
				dateFormat.setLenient(false);
				ParsePosition position = new ParsePosition(0);
				Date date = dateFormat.parse(text, position);
				if (date != null && position.getIndex() == text.length()) {
					return date;
				}
			} catch (IllegalArgumentException e) {
				logger.debug("Date pattern " + pattern + " is not valid", e);
			}
		}
		throw new ParseException("Unparseable date: \"" + value + "\"", 0);
	}

	/**
	 * Formats with the client mask of the date format, @DATE_MASK for other formats.
	 */
	private static String formatClientDate(String format, Date date) {
		String mask = getClientPattern(format);
		return formatDate(date, mask == null ? getDateTimeMask() : mask);
	}

	private static String formatDate(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(pattern, getLocale()).format(date);
	}

	/**
	 * The pattern without its seconds (and milliseconds), e.g. "MM/dd/yyyy HH:mm:ss" gives
	 * "MM/dd/yyyy HH:mm".
	 */
	private static String removeSeconds(String pattern) {
		if (pattern == null) {
			return null;
		}
		return pattern.replaceAll("[:.,]?s+", "").replaceAll("[.,]?S+", "");
	}

	/**
	 * Converts a client date, date time or time to its general pattern, or null when the text is
	 * none of them.
	 */
	private static String convertClientDateToGeneral(String text) {
		for (String format : dateFormatTypes) {
			try {
				Date date = parseClientDate(text, format);
				return new SimpleDateFormat(getGeneralPattern(format), Locale.US).format(date);
			} catch (ParseException e) {
				// try the next format
			}
		}
		return null;
	}

	/**
	 * Converts a general date, date time or time to the client's mask, or null when the text is
	 * none of them.
	 */
	private static String convertGeneralDateToClient(String text) {
		String[] formats = { "DateTime", "Date", "Time" };
		for (String format : formats) {
			try {
				Date date = parseWithPatterns(text, Locale.US, getGeneralPattern(format));
				return formatClientDate(format, date);
			} catch (ParseException e) {
				// try the next format
			}
		}
		return null;
	}

	/**
	 * General pattern of a date data collection format, null for other formats.
	 */
	private static String getGeneralPattern(String format) {
		if ("Date".equalsIgnoreCase(format)) {
			return GENERAL_DATE_PATTERN;
		}
		if ("DateTime".equalsIgnoreCase(format)) {
			return GENERAL_DATE_TIME_PATTERN;
		}
		if ("Time".equalsIgnoreCase(format)) {
			return GENERAL_TIME_PATTERN;
		}
		return null;
	}

	/**
	 * Client mask of a date data collection format, null for other formats.
	 */
	private static String getClientPattern(String format) {
		if ("Date".equalsIgnoreCase(format)) {
			return getShortDateMask();
		}
		if ("DateTime".equalsIgnoreCase(format)) {
			return getDateTimeMask();
		}
		if ("Time".equalsIgnoreCase(format)) {
			return getClientSessionParameter("@TIME_MASK", GENERAL_TIME_PATTERN);
		}
		return null;
	}

	private static String getShortDateMask() {
		return getClientSessionParameter("@ShortDateFormat", GENERAL_DATE_PATTERN);
	}

	private static String getDateTimeMask() {
		return getClientSessionParameter("@DATE_MASK", GENERAL_DATE_TIME_PATTERN);
	}

	/**
	 * A client session parameter, or the default when there is no session or no value.
	 */
	private static String getClientSessionParameter(String name, String defaultValue) {
		try {
			IParameters parameters = getParameters();
			String value = parameters == null ? null : parameters.getClientSessionParameter(name);
			return StringUtils.isEmpty(value) ? defaultValue : value;
		} catch (RuntimeException e) {
			logger.debug("No client session parameter " + name, e);
			return defaultValue;
		}
	}
}
