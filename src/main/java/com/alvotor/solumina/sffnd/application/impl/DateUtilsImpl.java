package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.dao.ExtensionDaoSupport;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParameters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;

/**
 * Date helpers of the services: parsing the client's date text, day boundaries, date ranges, and
 * the shift between the server's time zone and the client's.
 * <p>
 * Dates are stored in the server's time zone. The client's zone is known from its session
 * parameter @TZI_TransactionOffset, the server's offset from GMT minus the client's, in minutes,
 * which the client sends with its locale settings; a session without it is in the server's zone
 * and nothing is shifted. Day boundaries are taken in the server's calendar, or in the client's for
 * the "shifted" start and end times. Client masks are the session parameters @DATE_MASK,
 * @ShortDateFormat and @TIME_MASK.
 * </p>
 */
public class DateUtilsImpl implements IDateUtils {

	/** Client session parameter: server offset from GMT minus the client's, in minutes. */
	static final String TRANSACTION_OFFSET = "@TZI_TransactionOffset";

	/**
	 * These defaults apply when the client's session parameter is missing or empty.
	 */
	static final String DEFAULT_DATE_MASK = "MM/dd/yyyy HH:mm:ss";

	static final String DEFAULT_SHORT_DATE_FORMAT = "MM/dd/yyyy";

	static final String DEFAULT_TIME_MASK = "HH:mm:ss";

	private ExtensionDaoSupport extensionDaoSupport;

	private IParameters parameters;

	/**
	 * "Y" when the text is a date or date time in the client's masks or the general pattern, "N"
	 * otherwise (also for an empty text).
	 */
	@Override
	public String validateDate(String dateString) {
		try {
			return SoluminaUtils.parseDate(dateString) != null ? "Y" : "N";
		} catch (ParseException e) {
			return "N";
		}
	}

	/**
	 * A date-only mask gets the time ("'T'HH:mm:ss"), and every mask gets the time zone name
	 * (" (zzzz)").
	 */
	@Override
	public String adjustDateMaskForTimezone(String dateMask) {
		// A null or empty mask falls back to MM/dd/yyyy, which gives "MM/dd/yyyy'T'HH:mm:ss
		// (zzzz)".
		String mask = StringUtils.defaultIfEmpty(dateMask, DEFAULT_SHORT_DATE_FORMAT);
		// Quoted literals are ignored here, so "'Week' ww" counts as date-only despite the k and
		// still gets the time.
		if (!StringUtils.containsAny(stripQuoted(mask), "HhKkms")) {
			mask = mask + "'T'HH:mm:ss";
		}
		return mask + " (zzzz)";
	}

	/**
	 * The mask without its quoted literal text.
	 */
	private static String stripQuoted(String mask) {
		// A quote pair is removed with its text: "yyyy'T'HH" becomes "yyyyHH". An escaped quote
		// ('') is removed as an empty literal.
		return mask.replaceAll("'[^']*'", "");
	}

	/**
	 * The day of the text (see {@link #validateDate(String)}) at its last millisecond; null for an
	 * empty text.
	 *
	 * @throws IllegalArgumentException
	 *             when the text is no date
	 */
	@Override
	public Date parseExpirationDate(String expirationDate) {
		Date date = parse(expirationDate);
		return date == null ? null : appendEndTime(date);
	}

	/**
	 * The day of the text at its first millisecond; null for an empty text.
	 *
	 * @throws IllegalArgumentException
	 *             when the text is no date
	 */
	@Override
	public Date parseEffectiveDate(String effectiveDate) {
		Date date = parse(effectiveDate);
		return date == null ? null : appendStartTime(date);
	}

	private static Date parse(String text) {
		try {
			return SoluminaUtils.parseDate(text);
		} catch (ParseException e) {
			// The checked ParseException becomes an unchecked one, keeping the cause and the text.
			throw new IllegalArgumentException("Not a date: " + text, e);
		}
	}

	/**
	 * The client's time shown as the server's time of the same instant. Null stays null.
	 */
	@Override
	public Date tzShiftToServer(Date clientDateValue) {
		// The offset is the server's minus the client's. With the server at GMT+1 (60) and the
		// client at GMT-5 (-300) it is 360, so client 10:00 becomes server 16:00.
		return shift(clientDateValue, transactionOffsetMinutes());
	}

	/**
	 * The server's time shown as the client's time of the same instant. Null stays null.
	 */
	@Override
	public Date tzShiftToClient(Date serverDateValue) {
		return shift(serverDateValue, -transactionOffsetMinutes());
	}

	/**
	 * The server's time shown as the client's time, for display; as {@link #tzShiftToClient(Date)}.
	 */
	@Override
	public Date timeZoneShiftToClientDis(Date input) {
		return tzShiftToClient(input);
	}

	private static Date shift(Date date, int minutes) {
		if (date == null) {
			return null;
		}
		// Even with no shift a new Date is returned, so a caller can change the result without
		// changing its argument.
		return minutes == 0 ? new Date(date.getTime()) : DateUtils.addMinutes(date, minutes);
	}

	/**
	 * The server's offset from GMT minus the client's, in minutes; 0 when the session gives none.
	 */
	private int transactionOffsetMinutes() {
		if (parameters == null) {
			return 0;
		}
		// A missing, blank or non-numeric value gives 0. The value is whole minutes, e.g. "360".
		return NumberUtils.toInt(StringUtils.trim(parameters.getClientSessionParameter(TRANSACTION_OFFSET)), 0);
	}

	/**
	 * The date in the client's time zone, formatted with the client's @DATE_MASK and followed by
	 * the zone, e.g. "03/14/2024 10:30:00 (GMT+01:00)". Null gives null.
	 */
	@Override
	public String getAssembleTimezoneDate(Date date) {
		if (date == null) {
			return null;
		}
		Date clientDate = tzShiftToClient(date);
		String text = new SimpleDateFormat(clientParameter("@DATE_MASK", DEFAULT_DATE_MASK)).format(clientDate);
		// The server's offset is taken at the date's own instant, so daylight saving on that date
		// counts.
		int serverOffsetMinutes = TimeZone.getDefault().getOffset(date.getTime()) / 60000;
		// Server offset minus transaction offset is the client's offset: 60 - 360 = -300 gives
		// "GMT-05:00".
		return text + " (" + gmtLabel(serverOffsetMinutes - transactionOffsetMinutes()) + ")";
	}

	private static String gmtLabel(int offsetMinutes) {
		int minutes = Math.abs(offsetMinutes);
		// The sign comes from the offset and the digits from its absolute value: -330 gives
		// "GMT-05:30" and 0 gives "GMT+00:00".
		return "GMT" + (offsetMinutes < 0 ? "-" : "+") + StringUtils.leftPad(String.valueOf(minutes / 60), 2, '0') + ":"
				+ StringUtils.leftPad(String.valueOf(minutes % 60), 2, '0');
	}

	/**
	 * The day of the date at midnight. Null stays null.
	 */
	@Override
	public Date appendStartTime(Date original) {
		return original == null ? null : DateUtils.truncate(original, Calendar.DATE);
	}

	/**
	 * The day of the date at its last millisecond. Null stays null.
	 */
	@Override
	public Date appendEndTime(Date original) {
		// The next midnight minus 1 ms gives 23:59:59.999 of the same day.
		return original == null ? null : DateUtils.addMilliseconds(DateUtils.addDays(DateUtils.truncate(original, Calendar.DATE), 1), -1);
	}

	@Override
	public Date addSecondsToDate(Date date, int seconds) {
		// A null date throws IllegalArgumentException from DateUtils; nothing here turns null into
		// null.
		return DateUtils.addSeconds(date, seconds);
	}

	/**
	 * Midnight at the start of the day after the date's day.
	 */
	@Override
	public Date convertDateToStartOfNextDay(Date date) {
		// A null date throws IllegalArgumentException from DateUtils.
		return DateUtils.addDays(DateUtils.truncate(date, Calendar.DATE), 1);
	}

	/**
	 * The database's current date and time, the clock the stored time stamps use.
	 */
	@Override
	public Date selectDBSystemDate() {
		return extensionDaoSupport.selectDBSystemDate();
	}

	/**
	 * The start of the client's current day, in server time.
	 */
	@Override
	public Date getShiftedStartTimeSystemDate() {
		return getShiftedStartTimeDate(selectDBSystemDate());
	}

	/**
	 * The end of the client's current day, in server time.
	 */
	@Override
	public Date getShiftedEndTimeSystemDate() {
		return getShiftedEndTimeDate(selectDBSystemDate());
	}

	/**
	 * The start of the client's day of the date, in server time. Null stays null.
	 */
	@Override
	public Date getShiftedStartTimeDate(Date date) {
		// Shift to the client, cut to the client's midnight, then shift back. With offset 360,
		// server 03:00 on the 15th is client 21:00 on the 14th. The start is client 00:00 on the
		// 14th, which is server 06:00 on the 14th. Truncating in server time would give the 15th.
		return tzShiftToServer(appendStartTime(tzShiftToClient(date)));
	}

	/**
	 * The end of the client's day of the date, in server time. Null stays null.
	 */
	@Override
	public Date getShiftedEndTimeDate(Date date) {
		return tzShiftToServer(appendEndTime(tzShiftToClient(date)));
	}

	/**
	 * The client's date format of the kind: "DateMask" (@DATE_MASK, date and time), "ShortDateFormat"
	 * or "DateMaskNoTime" (@ShortDateFormat), "TimeMask" (@TIME_MASK); any other key names a
	 * client session parameter "@" + key.
	 *
	 * @throws IllegalArgumentException
	 *             for a key that is neither and has no value in the session
	 */
	@Override
	public String getDateFormat(String dateFormatTypeKey) {
		if (StringUtils.equalsIgnoreCase(dateFormatTypeKey, "DateMask")) {
			return clientParameter("@DATE_MASK", DEFAULT_DATE_MASK);
		}
		if (StringUtils.equalsIgnoreCase(dateFormatTypeKey, "ShortDateFormat") || StringUtils.equalsIgnoreCase(dateFormatTypeKey, "DateMaskNoTime")) {
			return clientParameter("@ShortDateFormat", DEFAULT_SHORT_DATE_FORMAT);
		}
		if (StringUtils.equalsIgnoreCase(dateFormatTypeKey, "TimeMask")) {
			return clientParameter("@TIME_MASK", DEFAULT_TIME_MASK);
		}
		// A parameter that is present but empty counts as missing and throws.
		String format = clientParameter("@" + dateFormatTypeKey, null);
		if (format == null) {
			throw new IllegalArgumentException("Unknown date format " + dateFormatTypeKey);
		}
		return format;
	}

	private String clientParameter(String name, String defaultValue) {
		String value = parameters == null ? null : parameters.getClientSessionParameter(name);
		// An empty value counts as unset, just like a missing one.
		return StringUtils.isEmpty(value) ? defaultValue : value;
	}

	/**
	 * The same time of the day before. Null stays null.
	 */
	@Override
	public Date getPreviousDate(Date date) {
		return date == null ? null : DateUtils.addDays(date, -1);
	}

	/**
	 * True when the two ranges share at least one instant, ends included; a missing start or end
	 * leaves the range open on that side.
	 */
	@Override
	public boolean checkDateOverLap(Date StartDate1, Date EndDate1, Date StartDate2, Date EndDate2) {
		// Ends are inclusive, so a range ending at 10:00 and one starting at 10:00 overlap. A null
		// bound never prevents overlap.
		boolean firstStartsBeforeSecondEnds = StartDate1 == null || EndDate2 == null || !StartDate1.after(EndDate2);
		boolean secondStartsBeforeFirstEnds = StartDate2 == null || EndDate1 == null || !StartDate2.after(EndDate1);
		return firstStartsBeforeSecondEnds && secondStartsBeforeFirstEnds;
	}

	/**
	 * True when both dates fall on the same day (or both are missing).
	 */
	@Override
	public boolean areSameDates(Date Date1, Date Date2) {
		if (Date1 == null || Date2 == null) {
			// True only when both dates are null.
			return Date1 == Date2;
		}
		return DateUtils.isSameDay(Date1, Date2);
	}

	/**
	 * True when the date lies in the range, ends included; a missing start or end leaves the range
	 * open on that side. A missing date is not valid.
	 */
	@Override
	public boolean isDateValid(Date Date, Date StartDate, Date EndDate) {
		if (Date == null) {
			return false;
		}
		// Both bounds are inclusive: a date equal to the start or to the end is valid.
		return (StartDate == null || !Date.before(StartDate)) && (EndDate == null || !Date.after(EndDate));
	}

	/**
	 * The date with its milliseconds set to 0. Null stays null.
	 */
	@Override
	public Date removeMilliSecondsFromDate(Date theDate) {
		return theDate == null ? null : DateUtils.setMilliseconds(theDate, 0);
	}

	/**
	 * Sets the DAO support that reads the database's system date.
	 */
	public void setExtensionDaoSupport(ExtensionDaoSupport extensionDaoSupport) {
		this.extensionDaoSupport = extensionDaoSupport;
	}

	/**
	 * Sets the session parameters holding the client's masks and time zone offset.
	 */
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}
}
