package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.Map;

/**
 * Overloads for reading customer calendar information, narrowed from customer to year to month.
 */
public interface ICalendarPackageDao {
	/**
	 * This overload looks up by site and date, with no customer id.
	 */
	Map selectCustomerCalendarInformation(String siteId, Date date);
	Map selectCustomerCalendarInformation(Number customerId, String siteId);
	Map selectCustomerCalendarInformation(Number customerId, Number year, String siteId);
	Map selectCustomerCalendarInformation(Number customerId, Number year, Number month, String siteId);
}
