package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICalendarPackage;
import com.alvotor.solumina.sffnd.dao.ICalendarPackageDao;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Periods of a customer calendar (SFFND_CUSTOMER_CALENDAR_DEF): each day of a calendar type is
 * placed in a year, a month and a week of that calendar, which need not be the civil ones (a
 * fiscal calendar). The week, month or year of a date runs from the first to the last day the
 * calendar gives that period. A date the calendar does not define raises
 * MFI_CALENDAR_DATE_NOT_DEFINED.
 */
public class CalendarPackageImpl implements ICalendarPackage {

	private ICalendarPackageDao calendarPackageDao = null;
	private IMessage message = null;

	/**
	 * Returns the first day of the calendar week holding the date, and sets its last day in
	 * outFromTo[0].
	 */
	public Date getWeek(String calendarId, Date date, Date[] outFromTo) {
		// The date's own calendar row supplies the year, month and week numbers that key the
		// period lookup.
		Map day = selectDay(calendarId, date);
		// A week is keyed by year, month and week number together, unlike the month and year
		// lookups below.
		Map period = calendarPackageDao.selectCustomerCalendarInformation(toNumber(day.get("CYEAR")),
				toNumber(day.get("CMONTH")), toNumber(day.get("WEEK")), calendarId);
		return returnPeriod(period, outFromTo);
	}

	/**
	 * Returns the first day of the calendar month holding the date, and sets its last day in
	 * outFromTo[0].
	 */
	public Date getMonth(String calendarId, Date date, Date[] outFromTo) {
		Map day = selectDay(calendarId, date);
		Map period = calendarPackageDao.selectCustomerCalendarInformation(toNumber(day.get("CYEAR")),
				toNumber(day.get("CMONTH")), calendarId);
		return returnPeriod(period, outFromTo);
	}

	/**
	 * Returns the first day of the calendar year holding the date, and sets its last day in
	 * outFromTo[0].
	 */
	public Date getYear(String calendarId, Date date, Date[] outFromTo) {
		Map day = selectDay(calendarId, date);
		Map period = calendarPackageDao.selectCustomerCalendarInformation(toNumber(day.get("CYEAR")), calendarId);
		return returnPeriod(period, outFromTo);
	}

	/**
	 * The year, month and week (CYEAR, CMONTH, WEEK) the calendar gives the day of the date (its
	 * time is ignored).
	 */
	private Map selectDay(String calendarId, Date date) {
		// Cut to midnight so that any time of the day finds the same calendar row. The message
		// shows this day.
		Date day = DateUtils.truncate(date, Calendar.DATE);
		try {
			return calendarPackageDao.selectCustomerCalendarInformation(calendarId, day);
		} catch (EmptyResultDataAccessException e) {
			message.raiseError("MFI_CALENDAR_DATE_NOT_DEFINED", new SimpleDateFormat("yyyy-MM-dd").format(day), calendarId);
			return null;
		}
	}

	/**
	 * Sets the period's last day (MAX_CALENDAR_DATE) in the output array and returns its first
	 * (MIN_CALENDAR_DATE).
	 */
	private Date returnPeriod(Map period, Date[] outFromTo) {
		// A null or empty array is allowed; the caller then gets only the first day.
		if (outFromTo != null && outFromTo.length > 0) {
			outFromTo[0] = (Date) period.get("MAX_CALENDAR_DATE");
		}
		return (Date) period.get("MIN_CALENDAR_DATE");
	}

	/** The calendar's period numbers are read as numbers whichever type the column has. */
	private Number toNumber(Object value) {
		// Null passes through. A text value is trimmed and read as a BigDecimal, so " 12 " becomes
		// 12. Non-numeric text throws NumberFormatException.
		if (value == null || value instanceof Number) {
			return (Number) value;
		}
		return new BigDecimal(value.toString().trim());
	}

	public void setCalendarPackageDao(ICalendarPackageDao calendarPackageDao) {
		this.calendarPackageDao = calendarPackageDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
}
