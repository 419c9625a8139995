package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Interface to provide utility methods related to dates
 **/
public interface IDateUtils
{
  /**
   * Validate a date string by trying to parse it as a date
   * 
   * @param dateString
   *          String containing the date to validate
   */
  public String validateDate(String dateString);

  /**
   * Adjust DateMask for Timezone
   * <UL>
   * <LI>1)adds "'T'HH:mm:ss" to the default dateMask (that only contains date)
   * <LI>2)appends "(zzzz)" to display timezone abbreviation along with Time
   * </UL>
   * 
   * @param dateMask
   *          String mask of date used for formatting
   * @return String adjusted date mask
   */
  public String adjustDateMaskForTimezone(String dateMask);

  /**
   * Parses a date string to be used as an expiration value, changing all date/time components to the
   * last moment of that date.
   * 
   * @param expirationDate
   *          String representing a date to be used as expiration value
   * @return Date assembled expiration value
   */
  public Date parseExpirationDate(String expirationDate);

  /**
   * Parses a date string to be used as an effective value, changing all date/time components to the
   * first second of that date.
   * 
   * @param effectiveDate
   *          String representing a date to be used as effective value
   * @return Date assembled effective value
   */
  public Date parseEffectiveDate(String effectiveDate);

  /**
   * Shifts a client date to the server time zone
   * 
   * @param clientDateValue
   *          Date A local date object
   * @return date object
   */
  public Date tzShiftToServer(Date clientDateValue);

  /**
   * Shifts a server date to the client time zone
   * 
   * @param serverDateValue
   *          Date object
   * @return Date A local date object
   */
  public Date tzShiftToClient(Date serverDateValue);

  /**
   * Shifts a date to the client time zone for display
   * 
   * @param input
   *          Date object
   * @return Date object
   */
  public Date timeZoneShiftToClientDis(Date input);

  /**
   * Returns the given date as a string assembled with its timezone
   * 
   * @param date
   *          Date to format
   */
  public String getAssembleTimezoneDate(Date date);

  /**
   * append the start time (at midnight) to the date portion of the date parm.
   * 
   * @param original
   *          Date with date portion to fix
   * @return Date fixed up from the supplied source
   */
  public Date appendStartTime(Date original);

  /**
   * append the end time (last milli-second in the day) to the date portion of the date parm.
   * 
   * @param original
   *          Date with date portion to fix
   * @return Date fixed up from the supplied source
   */
  public Date appendEndTime(Date original);

  /**
   * add n Seconds to a Date
   * 
   * @param date
   *          date which to be added
   * @param seconds
   *          how many seconds to be added
   * @return date with the seconds added
   */
  public Date addSecondsToDate(Date date, int seconds);

  /**
   * Rounds a date to the first second in the next day
   * 
   * @param date
   *          date which to be added
   * @return date which is rounded to first second in the next day
   */
  public Date convertDateToStartOfNextDay(Date date);

  /**
   * Method that calls the DB function to select the system date.
   * 
   * @return system date
   */
  public Date selectDBSystemDate();

  /** 
   * Returns the current date at the start of the day.
   * 
   * @return Current system date at midnight.
   */
  public Date getShiftedStartTimeSystemDate();

  /** 
   * Returns the current date at the end of the day.
   * 
   * @return Current system date at the end of the day.
   */
  public Date getShiftedEndTimeSystemDate();

  /** 
   * Returns the date at the start of the day.
   * 
   * @param date
   *          Date to shift
   * @return The given date at the start of the day.
   */
  public Date getShiftedStartTimeDate(Date date);

  /** 
   * Returns the date at the end of the day.
   * 
   * @param date
   *          Date to shift
   * @return The given date at the end of the day.
   */
  public Date getShiftedEndTimeDate(Date date);

  /**
   * Uses EsMessageProperty to create the proper date format 	
   * 
   * @param dateFormatTypeKey
   *          Key to lookup format string in EsMessageProperty
   * @return String containing the date format
   */
  public String getDateFormat(String dateFormatTypeKey);

  /**
   * Returns the previous date for the given date
   * 
   * @param date
   * 
   * @return the previous date as the date object.
   */
  public Date getPreviousDate(Date date);

  /**
   * Return true if a date range overlaps another date range
   * 
   * @param StartDate1
   *          Start date of the first range
   * @param EndDate1
   *          End date of the first range
   * @param StartDate2
   *          Start date of the second range
   * @param EndDate2
   *          End date of the second range
   * 
   * 
   */
  public boolean checkDateOverLap(
    Date StartDate1, Date EndDate1, Date StartDate2, Date EndDate2);

  /**
   * Return true if 2 dates are the same
   * 
   * @param Date1
   *          Date containing a date to compare
   * @param Date2
   *          Date containing a date to compare
   * 
   * 
   */
  public boolean areSameDates(Date Date1, Date Date2);

  /**
   * Return true if date valid
   * 
   * @param Date
   *          Date containing a date to be checked
   * @param StartDate
   *          Date containing a date to compare
   * @param EndDate
   *          Date containing a date to compare
   * 
   * 
   */
  public boolean isDateValid(Date Date, Date StartDate, Date EndDate);

  /**
   * This method removes the milliseconds portion of a Dates value by setting milliseconds = 0, leaving
   * the rest of the date portion untouched.
   * 
   * @param theDate
   *          New date object to apply conversion method.
   * @return The same date passed in with the milliseconds set to 0.
   */
  public Date removeMilliSecondsFromDate(Date theDate);

}
