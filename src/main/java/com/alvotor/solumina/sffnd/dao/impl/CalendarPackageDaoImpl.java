package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.ICalendarPackageDao;

import java.util.Date;
import java.util.Map;

/**
 * Handles the business logic for the tables associated with the
 * Customer Calendar.
 */
public class CalendarPackageDaoImpl
    extends JdbcDaoSupport
    implements ICalendarPackageDao
{
    //~ Methods ----------------------------------------------------------------

    /**
     * Retrieves the year, month and week given the calendar date.
     *
     * @param calendarDate   The calendar date.
     * @param calendarType   The calendar type.
     *
     * @return Map   Map of calendar information.
     */
    @Override
    public Map selectCustomerCalendarInformation(String calendarType, Date calendarDate)
    {
        // SQL statement to retrieve the week information.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    CYEAR, ")
            .append("    CMONTH, ")
            .append("    WEEK ")
            .append("FROM  ")
            .append("    SFFND_CUSTOMER_CALENDAR_DEF ")
            .append("WHERE ")
            .append("    CALENDAR_TYPE = ? AND ")
            .append("    CALENDAR_DATE = ? ");

        // Bound in WHERE order: calendar type, then date. The date is matched exactly against
        // CALENDAR_DATE.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(calendarType);
        parameters.addParameter(calendarDate);

        // The map holds CYEAR, CMONTH and WEEK.
        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Retrieves the minimum and maximum calendar dates given the year.
     *
     * @param year           The year.
     * @param calendarType   The calendar type.
     *
     * @return Map   Map of calendar information.
     */
    @Override
    public Map selectCustomerCalendarInformation(Number year, String calendarType)
    {
        // SQL statement to retrieve the minimum and maximum calendar date.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MIN(CALENDAR_DATE) AS MIN_CALENDAR_DATE, ")
            .append("    MAX(CALENDAR_DATE) AS MAX_CALENDAR_DATE ")
            .append("FROM  ")
            .append("    SFFND_CUSTOMER_CALENDAR_DEF ")
            .append("WHERE ")
            .append("    CYEAR = ? AND ")
            .append("    CALENDAR_TYPE = ? GROUP BY CYEAR ");

        // CYEAR is fixed by the WHERE clause, so GROUP BY CYEAR yields a single row holding
        // MIN_CALENDAR_DATE and MAX_CALENDAR_DATE.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(year);
        parameters.addParameter(calendarType);

        // Because of the GROUP BY, a year with no rows of this type gives no row at all rather
        // than one row of nulls.
        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Retrieves the minimum and maximum calendar dates given the month.
     *
     * @param year           The year.
     * @param month          The month.
     * @param calendarType   The calendar type.
     *
     * @return Map   Map of calendar information.
     */
    @Override
    public Map selectCustomerCalendarInformation(Number year, Number month, String calendarType)
    {
        // SQL statement to retrieve the minimum and maximum calendar date.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MIN(CALENDAR_DATE) AS MIN_CALENDAR_DATE, ")
            .append("    MAX(CALENDAR_DATE) AS MAX_CALENDAR_DATE ")
            .append("FROM  ")
            .append("    SFFND_CUSTOMER_CALENDAR_DEF ")
            .append("WHERE ")
            .append("    CYEAR = ? AND ")
            .append("    CMONTH = ? AND ")
            .append("    CALENDAR_TYPE = ? GROUP BY CMONTH ");

        // Bound in WHERE order: year, month, type. Grouping by CMONTH alone gives one row because
        // year and month are both fixed.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(year);
        parameters.addParameter(month);
        parameters.addParameter(calendarType);

        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Retrieves the minimum and maximum calendar dates given the week.
     *
     * @param year           The year.
     * @param month          The month.
     * @param week           The week.
     * @param calendarType   The calendar type.
     *
     * @return Map   Map of calendar information.
     */
    @Override
    public Map selectCustomerCalendarInformation(
        Number year, Number month, Number week, String calendarType)
    {
        // SQL statement to retrieve the minimum and maximum calendar dates.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MIN(CALENDAR_DATE) AS MIN_CALENDAR_DATE, ")
            .append("    MAX(CALENDAR_DATE) AS MAX_CALENDAR_DATE ")
            .append("FROM  ")
            .append("    SFFND_CUSTOMER_CALENDAR_DEF ")
            .append("WHERE ")
            .append("    CYEAR = ? AND ")
            .append("    CMONTH = ? AND ")
            .append("    WEEK = ? AND ")
            .append("    CALENDAR_TYPE = ? GROUP BY WEEK ");

        // Bound in WHERE order: year, month, week, type. The week is matched only within the given
        // year and month.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(year);
        parameters.addParameter(month);
        parameters.addParameter(week);
        parameters.addParameter(calendarType);

        // As in the other overloads, a week with no matching rows gives no row rather than one row
        // of nulls.
        return queryForMap(selectSql.toString(), parameters);
    }
}
