package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.solumina.sffnd.application.ICalendarPackage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfrpt.application.ITimeFrame;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/** @see com.alvotor.solumina.sfrpt.application.ITimeFrame */
public class TimeFrameImpl implements ITimeFrame {

	private ICalendarPackage calendarPackage 	= null;
	private IParameters 	 parameters			= null;

	/**
	 * @see com.alvotor.solumina.sfrpt.application.ITimeFrame#convertTimeFrame(java.util.Date, java.lang.String, java.lang.String)
	 */
	@Override
	public String convertTimeFrame(Date date, String calendarType, String calendarRequest)
	{	
		// Initialize variables
		String timeFrame = null;
		Date periodStart = null;
		Date[] periodEnd = new Date [1];
		
		// The request names are compared in upper case and exactly, so a lower case request
		// matches no branch.
		if (StringUtils.equals(calendarRequest, StringUtils.upperCase("Date Range")))
		{
			// A date range groups by the single day, formatted in the client's short date format.
			SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@ShortDateFormat"));
			timeFrame = formatter.format(date);
		}			
		else if (StringUtils.equals(calendarRequest, StringUtils.upperCase("Week")))
		{	
			// Get the CalendarType, date and calendarRequest type
			// Get week start and end
			periodStart=calendarPackage.getWeek(calendarType,date, periodEnd);
		
			// Build and return display value
			SimpleDateFormat formatterDay = new SimpleDateFormat("E "+parameters.getClientSessionParameter("@ShortDateFormat"));
			// Week labels show both ends, for example "Mon 01/01/2024 - Sun 01/07/2024" with an
			// MM/dd/yyyy format.
			timeFrame = formatterDay.format(periodStart)+" - "+formatterDay.format(periodEnd[0]);
			
		}
		else if (StringUtils.equals(calendarRequest, StringUtils.upperCase("Month")))
		{	
			// Get the CalendarType, date and calendarRequest type
			// Get month - throw away the end date
			periodStart=calendarPackage.getMonth(calendarType,date, periodEnd);			
		
			// Build and return display value
			SimpleDateFormat formatterMonth = new SimpleDateFormat("MMMM yyyy");
			// Month labels carry the year, so the same month in two years falls into separate groups.
			timeFrame = formatterMonth.format(periodStart);
			
		}
		else if (StringUtils.equals(calendarRequest, StringUtils.upperCase("Year")))
		{	
			// Get the CalendarType, date and calendarRequest type
			// Get year - throw away the end date
			periodStart=calendarPackage.getYear(calendarType,date, periodEnd);			
			
			// Build and return display value
			SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
			timeFrame = formatterYear.format(periodStart);
			
		}
		
		// Returns null for an unrecognised or null request type, which then becomes the grouping
		// key.
		return timeFrame;
	}

	/**
	 * @param calendarPackage the calendarPackage to set
	 */
	public void setCalendarPackage(ICalendarPackage calendarPackage) {
		this.calendarPackage = calendarPackage;
	}

	/**
	 * @param parameters the parameters to set
	 */
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}
	
	
}
