package com.alvotor.common.solumina;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.apache.commons.lang.StringUtils;

/**
 * The validator of the services: checks values and the user's privileges, and raises the error
 * message (through {@link IMessage}) when a check fails.
 * <p>
 * The checks named <code>checkIs...</code> with an attribute raise a general message with the
 * attribute (field name) as its parameter: MANDATORY_FIELD, VALUE_LESS_THAN_ZERO,
 * VALUE_LESS_THAN_ONE, INVALID_FLAG_VALUE; a missing privilege raises PRIVILEGE_VIOLATION with the
 * privilege. Where the caller passes a message id (<code>checkIsValue...</code>,
 * <code>checkIsNull</code>, <code>checkIsEmpty</code>, <code>checkStringLength</code>, the third
 * argument of <code>checkMandatoryField</code>), that message is raised.
 * </p>
 * <p>
 * The number comparisons take the numeric type into account: integral types compare as long,
 * Float and Double as double, other numbers (BigDecimal) exactly. A null number is equal only to
 * null and is neither greater nor less than anything.
 * </p>
 */
public class ValidatorImpl implements IValidator {

	private static final String MANDATORY_FIELD = "MANDATORY_FIELD";
	private static final String VALUE_LESS_THAN_ZERO = "VALUE_LESS_THAN_ZERO";
	private static final String VALUE_LESS_THAN_ONE = "VALUE_LESS_THAN_ONE";
	private static final String INVALID_FLAG_VALUE = "INVALID_FLAG_VALUE";
	private static final String PRIVILEGE_VIOLATION = "PRIVILEGE_VIOLATION";

	private IMessage message = null;

	/**
	 * Raises an error when the value is null or empty.
	 */
	public void checkMandatoryField(String attribute, String value) {
		checkMandatoryField(attribute, value, MANDATORY_FIELD);
	}

	/**
	 * Raises an error when the value is null.
	 */
	public void checkMandatoryField(String attribute, Number value) {
		if (value == null) {
			getMessage().raiseError(MANDATORY_FIELD, attribute);
		}
	}

	/**
	 * Raises the message (id given as third argument) with the attribute when the value is null or
	 * empty.
	 */
	public void checkMandatoryField(String attribute, String value, String messageId) {
		// StringUtils.isEmpty treats only null and "" as empty, so a value of " " passes.
		if (StringUtils.isEmpty(value)) {
			getMessage().raiseError(messageId, attribute);
		}
	}

	/**
	 * Raises the message (id given as second argument) when the value (first argument) is null or
	 * empty.
	 */
	public void checkIsEmpty(String value, String messageId) {
		if (StringUtils.isEmpty(value)) {
			getMessage().raiseError(messageId);
		}
	}

	/**
	 * Raises the message when the value is null.
	 */
	public void checkIsNull(Object value, String messageId) {
		if (value == null) {
			getMessage().raiseError(messageId);
		}
	}

	/**
	 * Raises the message with the attribute when the value is null.
	 */
	public void checkIsNull(String attribute, Object value, String messageId) {
		if (value == null) {
			getMessage().raiseError(messageId, attribute);
		}
	}

	/**
	 * Raises VALUE_LESS_THAN_ZERO with the attribute when the value is below zero.
	 */
	public void checkIsLessThanZero(String attribute, Number valueToCheck) {
		// A null value passes. Comparison is exact, so a BigDecimal -0.01 fails, while a Double
		// -0.0 is read as 0 and passes.
		if (valueToCheck != null && compare(valueToCheck, 0) < 0) {
			getMessage().raiseError(VALUE_LESS_THAN_ZERO, attribute);
		}
	}

	/**
	 * Raises the message (id given as first argument) when the value is below zero.
	 */
	public void checkIsValueLessThanZero(String messageId, Number valueToCheck) {
		if (valueToCheck != null && compare(valueToCheck, 0) < 0) {
			getMessage().raiseError(messageId);
		}
	}

	/**
	 * Raises the message (id given as first argument) when the value is null or below zero.
	 */
	public void checkIsValueNullOrLessThanZero(String messageId, Number valueToCheck) {
		// Unlike checkIsValueLessThanZero, this also rejects null.
		if (valueToCheck == null || compare(valueToCheck, 0) < 0) {
			getMessage().raiseError(messageId);
		}
	}

	/**
	 * Raises the message (id given as first argument) when the value is given and below zero.
	 */
	public void checkIsValueNotNullAndLessThanZero(String messageId, Number value) {
		checkIsValueLessThanZero(messageId, value);
	}

	/**
	 * Raises VALUE_LESS_THAN_ONE with the attribute when the value is below one.
	 */
	public void checkIsLessThanOne(String attribute, Number valueToCheck) {
		// The comparison is exact: a BigDecimal 0.999 or a Double 0.5 fails, while 1.0 passes.
		if (valueToCheck != null && compare(valueToCheck, 1) < 0) {
			getMessage().raiseError(VALUE_LESS_THAN_ONE, attribute);
		}
	}

	/**
	 * Raises the message (id given as first argument) when the value is below one.
	 */
	public void checkIsValueLessThanOne(String messageId, Number valueToCheck) {
		if (valueToCheck != null && compare(valueToCheck, 1) < 0) {
			getMessage().raiseError(messageId);
		}
	}

	/**
	 * Raises the message with the field and the maximum length when the value is longer than len.
	 */
	public void checkStringLength(String field, String value, int len, String messageId) {
		// Length counts the Java string's chars, not database bytes. A value of exactly len chars
		// passes, and null passes.
		if (value != null && value.length() > len) {
			getMessage().raiseError(messageId, field, String.valueOf(len));
		}
	}

	/**
	 * Raises the message (id given as third argument) when the value (first argument) is longer
	 * than len.
	 */
	public void checkStringLength(String value, int len, String messageId) {
		if (value != null && value.length() > len) {
			getMessage().raiseError(messageId);
		}
	}

	/**
	 * Raises INVALID_FLAG_VALUE with the flag and the value when a given value does not match the
	 * permitted pattern (a regular expression, e.g. "Y|N").
	 */
	public void checkFlagValue(String flag, String value, String permittedPattern) {
		// String.matches must match the whole value, so "Y|N" accepts "Y" but not "YN" or "y". A
		// null value or null pattern passes.
		if (value != null && permittedPattern != null && !value.matches(permittedPattern)) {
			getMessage().raiseError(INVALID_FLAG_VALUE, flag, value);
		}
	}

	/**
	 * Raises PRIVILEGE_VIOLATION with the privilege when the current user does not have it (or no
	 * user is logged in).
	 */
	public void checkUserPrivilege(String privilege) {
		// When no user is in the context, the privilege counts as missing.
		SoluminaUser user = ContextUtil.getUser();
		if (user == null || !user.hasPrivilege(privilege)) {
			getMessage().raiseError(PRIVILEGE_VIOLATION, privilege);
		}
	}

	public boolean isEqualInteger(Number intVal1, Number intVal2) {
		if (intVal1 == null || intVal2 == null) {
			// Both null gives true; exactly one null gives false.
			return intVal1 == intVal2;
		}
		// Both values go through longValue, so fractions are truncated: 1.9 equals 1 here.
		return intVal1.longValue() == intVal2.longValue();
	}

	public boolean isGreaterInteger(Number intVal1, Number intVal2) {
		// A null on either side gives false, as in the other integer comparisons.
		return intVal1 != null && intVal2 != null && intVal1.longValue() > intVal2.longValue();
	}

	public boolean isLessInteger(Number intVal1, Number intVal2) {
		return intVal1 != null && intVal2 != null && intVal1.longValue() < intVal2.longValue();
	}

	public boolean isGreaterOrEqualInteger(Number intVal1, Number intVal2) {
		return intVal1 != null && intVal2 != null && intVal1.longValue() >= intVal2.longValue();
	}

	/**
	 * Equal when both are null, or both given and of the same value whatever their types (a Double
	 * 1.5 equals a BigDecimal 1.50).
	 */
	public boolean isEqualDouble(Number val1, Number val2) {
		if (val1 == null || val2 == null) {
			return val1 == val2;
		}
		// The comparison is exact across types, so a Double 0.1 equals a BigDecimal 0.1 and a
		// Float 0.1f.
		return compare(val1, val2) == 0;
	}

	public boolean isEqualNumber(Number val1, Number val2, Class dataType) {
		if (val1 == null || val2 == null) {
			return val1 == val2;
		}
		return compare(val1, val2, dataType) == 0;
	}

	public boolean isGreaterNumber(Number val1, Number val2, Class dataType) {
		return val1 != null && val2 != null && compare(val1, val2, dataType) > 0;
	}

	public boolean isLessNumber(Number val1, Number val2, Class dataType) {
		return val1 != null && val2 != null && compare(val1, val2, dataType) < 0;
	}

	public boolean isGreaterOrEqualNumber(Number val1, Number val2, Class dataType) {
		return val1 != null && val2 != null && compare(val1, val2, dataType) >= 0;
	}

	public boolean isLessOrEqualNumber(Number val1, Number val2, Class dataType) {
		return val1 != null && val2 != null && compare(val1, val2, dataType) <= 0;
	}

	/**
	 * True when min &lt;= val &lt;= max; false when any of them is null.
	 */
	public boolean isBetweenNumber(Number val, Number min, Number max, Class dataType) {
		return isGreaterOrEqualNumber(val, min, dataType) && isLessOrEqualNumber(val, max, dataType);
	}

	/**
	 * Compares two numbers as the given type: integral types as long, Float and Double as double,
	 * any other (or no) type exactly.
	 */
	private static int compare(Number val1, Number val2, Class dataType) {
		// Both values go through longValue, so with Integer.class a 2.7 compares equal to 2.
		if (dataType == Integer.class || dataType == Long.class || dataType == Short.class || dataType == Byte.class) {
			return Long.compare(val1.longValue(), val2.longValue());
		}
		if (dataType == Double.class || dataType == Float.class) {
			// Double.compare puts NaN above every number and -0.0 below 0.0, unlike the exact
			// comparison where -0.0 equals 0.
			return Double.compare(val1.doubleValue(), val2.doubleValue());
		}
		// Any other type, including a null dataType, compares exactly.
		return compare(val1, val2);
	}

	/**
	 * Compares the exact values of two numbers, whatever their types.
	 */
	private static int compare(Number val1, Number val2) {
		BigDecimal d1 = toBigDecimal(val1);
		BigDecimal d2 = toBigDecimal(val2);
		if (d1 == null || d2 == null) {
			// NaN or an infinity has no exact value.
			return Double.compare(val1.doubleValue(), val2.doubleValue());
		}
		// compareTo ignores scale, so 1.5 and 1.50 are equal.
		return d1.compareTo(d2);
	}

	/**
	 * The exact value of the number, or null for NaN and the infinities. A Double or Float is
	 * taken by its decimal text, so 0.1 is 0.1.
	 */
	private static BigDecimal toBigDecimal(Number value) {
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof BigInteger) {
			return new BigDecimal((BigInteger) value);
		}
		if (value instanceof Double || value instanceof Float) {
			double d = value.doubleValue();
			if (Double.isNaN(d) || Double.isInfinite(d)) {
				return null;
			}
			// Going through the decimal text avoids the binary expansion that new
			// BigDecimal(double) gives. A Float uses its own text, so 0.1f is 0.1 and not the
			// widened double.
			return new BigDecimal(value.toString());
		}
		if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
			return BigDecimal.valueOf(value.longValue());
		}
		// Other Number types go through their text. If that text is not a number, the double value
		// is used.
		try {
			return new BigDecimal(value.toString());
		}
		catch (NumberFormatException e) {
			return BigDecimal.valueOf(value.doubleValue());
		}
	}

	/**
	 * The message service: the one set, or else the one of the application context (a validator
	 * made with <code>new</code> has none set).
	 */
	private IMessage getMessage() {
		// The service is looked up once and then kept.
		if (message == null) {
			message = SoluminaServiceLocator.locateService(IMessage.class);
		}
		return message;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
}
