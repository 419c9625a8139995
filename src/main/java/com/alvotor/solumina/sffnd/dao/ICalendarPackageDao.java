/*
 * Declares four overloads that each return one customer calendar record as a Map, found by
 * calendar type plus a date or a year, month and week; calendarType comes first only in the Date
 * form.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.Map;

public interface ICalendarPackageDao {
	/**
	 * This overload looks up by calendar type and date.
	 */
	Map selectCustomerCalendarInformation(String calendarType, Date calendarDate);
	Map selectCustomerCalendarInformation(Number year, String calendarType);
	Map selectCustomerCalendarInformation(Number year, Number month, String calendarType);
	Map selectCustomerCalendarInformation(Number year, Number month, Number week, String calendarType);
}
