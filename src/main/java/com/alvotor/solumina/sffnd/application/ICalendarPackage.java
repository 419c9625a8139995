package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Provides an interface for handling calendar dates
 */
public interface ICalendarPackage
{

  /**
   * This method determines the first and last days of a week given a calendar and date.
   * @param calendarId
   *        String containing the calendar identifier
   * @param date
   *        Date containing the date
   * @param outFromTo
   *        Output parameter containing from and to dates for the requested calendar
   * 
   * 
   * @return Date
   */

  public Date getWeek(String calendarId, Date date, Date[] outFromTo);

  /**
   * This method determines the first and last days of a month given a calendar and date.
   * 
   * @param calendarId
   *        String containing the calendar identifier
   * @param date
   *        Date containing the date
   * @param outFromTo
   *        Output parameter containing from and to dates for the requested calendar - modified in place
   * 
   * 
   * @return Date
   */
  public Date getMonth(String calendarId, Date date, Date[] outFromTo);

  /**
   * This method determines the first and last days of a year given a calendar and date.
   * 
   * @param calendarId
   *        String containing the calendar identifier
   * @param date
   *        Date containing the date
   * @param outFromTo
   *        Output parameter containing from and to dates for the requested calendar - modified in place
   * 
   * 
   * @return Date
   */
  public Date getYear(String calendarId, Date date, Date[] outFromTo);

}
