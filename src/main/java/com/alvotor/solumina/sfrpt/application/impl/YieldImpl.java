/*
 * Validates the yield report's parameters, bounds its date window and launches the report with a
 * comma-separated key=value parameter string. It also answers the report's data queries: monthly
 * yield totals, test-operation rows filtered by picklists and timeframe, and test-category rows
 * labelled by timeframe. The collaborators are injected through the setters and are dereferenced
 * without null checks, so they must be wired before any method runs. Each query method turns a
 * work location name into an id through the order DAO, fetches row maps from the yield DAO, then
 * rewrites or filters those maps.
 */
package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParsePicklist;
import com.alvotor.solumina.sfrpt.application.IReport;
import com.alvotor.solumina.sfrpt.application.ITimeFrame;
import com.alvotor.solumina.sfrpt.application.IYield;
import com.alvotor.solumina.sfrpt.dao.ISigmaDpmoDao;
import com.alvotor.solumina.sfrpt.dao.IYieldDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class YieldImpl implements IYield {

   /**
    * Every collaborator starts as null and is only ever assigned through its setter below.
    */
   private IValidator validator = null;
   private IMessage message = null;
   private IDateUtils dateUtils = null;
   private IReport report = null;
   private ISigmaDpmoDao sigmaDpmoDao = null;
   private IEvent event = null;
   private IYieldDao yieldDao = null;
   private ITimeFrame timeFrame = null;
   private IParsePicklist parsePicklist = null;
   private IParameters parameters = null;
   private IOrderDao orderDao = null;

   /**
    * Runs in this order: privilege and mandatory-field checks, date validation and defaulting,
    * one-year range check, calendar adjustment, report object lookup, then parameter string
    * assembly and launch.
    */
   public void invokeYield(final String workLocation, String programList, String modelList,
                           String workCenterList, final String testType, Date startDate, Date endDate,
                           String calendarType, String calendarRequest) {

      this.validator.checkUserPrivilege(StringUtils.upperCase("Mes_Reports"));
      this.validator.checkMandatoryField("Work Location", workLocation);

      if (startDate == null) {
         // Start Date field is mandatory
         this.message.raiseError("MANDATORY_FIELD", "Start Date");
         // The return keeps the code below from dereferencing a null startDate.
         return;
      }
      // The ordering check runs only when an end date was supplied; a missing end date is
      // defaulted below instead.
      if (endDate != null && startDate.after(endDate)) {
         // Start Date must be less than or equal to the End Date
         this.message.raiseError("MFI_FA830486786241EDA8A916B74A3EBFAE");
      }

      // With no end date, the window ends today by the database clock, and only in this case is a
      // future start date rejected.
      if (endDate == null) {
         Date systemDate = dateUtils.selectDBSystemDate();
         if (startDate.after(systemDate)) {
            // Start Date can not be in the future.
            this.message.raiseError("MFI_F2DB282D10EF4ECFAFF8E7B75EBD5AD8");
         }
         endDate = DateUtils.truncate(systemDate, Calendar.DATE); // Remove the time of day from End Date
      }

      // The start date is truncated to midnight so that time of day cannot affect the one-year
      // check.
      final Date tempStartDate = DateUtils.truncate(startDate, Calendar.DATE);
      final Calendar calendar = Calendar.getInstance();

      calendar.setTime(tempStartDate);
      // Adding a year and subtracting a day gives the last allowed end date: a start on the 15th
      // of a month allows an end up to the 14th of that month one year on, and an end on the 15th
      // raises the error.
      calendar.add(Calendar.YEAR, 1);
      calendar.add(Calendar.DATE, -1);

      Date tempDate = calendar.getTime();
      Date tempEndDate = DateUtils.truncate(endDate, Calendar.DATE);

      if (tempDate.before(tempEndDate)) {//If the range from startDate to endDate exceeds one year
         this.message.raiseError("MFI_87393");
      }

      // The end date is read back later from dateList[0], not from endDate, so the array is the
      // holder through which adjustDate can pass back an adjusted end while returning the adjusted
      // start.
      final Date[] dateList = new Date[1];
      dateList[0] = endDate;
      startDate = report.adjustDate(calendarType, calendarRequest, startDate, dateList);

      // Get the report object id
      String reportLevel = null;
      String addParams = "";
      // An empty test type selects the work-location level report; otherwise the test-category
      // level is used and TEST_TYPE is appended to the parameters.
      if (StringUtils.isEmpty(testType)) {
         reportLevel = StringUtils.upperCase("Work Location");
         addParams = "";
      } else {
         reportLevel = StringUtils.upperCase("Test Category");
         addParams = ",TEST_TYPE=" + testType;
      }
      String objectId = null;
      try {
         // No matching row makes the DAO throw, which is turned into an error carrying "YIELD
         // REPORT - " followed by the report level.
         objectId = this.sigmaDpmoDao.selectObjectId(StringUtils.upperCase("Yield"), reportLevel);
      } catch (EmptyResultDataAccessException exception) {
         final String errorCode = StringUtils.upperCase("Yield Report") + " - " + reportLevel;
         this.message.raiseError("MFI_87313", errorCode);
      }

      // Two formats are needed: START_DATE and END_DATE use the client's short date format for
      // display, while the SCH_ fields always use MM/dd/yyyy.
      final SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
      final SimpleDateFormat clientFormatter = new SimpleDateFormat(
        parameters.getClientSessionParameter("@ShortDateFormat"));
      // Empty or null lists become the "***all***" value, and empty calendar settings become "",
      // so the text "null" is never appended for these values.
      programList = StringUtils.defaultIfEmpty(programList, "***all***");
      modelList = StringUtils.defaultIfEmpty(modelList, "***all***");
      workCenterList = StringUtils.defaultIfEmpty(workCenterList, "***all***");
      calendarType = StringUtils.defaultIfEmpty(calendarType, "");
      calendarRequest = StringUtils.defaultIfEmpty(calendarRequest, "");
      final StringBuffer stringValue = new StringBuffer();

      // The values are appended unescaped between the commas.
      stringValue.append("WORK_LOC=").append(workLocation).append(",PROGRAM_LIST=").append(programList)
         .append(",MODEL_LIST=").append(modelList).append(",WORK_CENTER_LIST=").append(
           workCenterList).append(",START_DATE=").append(clientFormatter.format(startDate)) //Start (Calendar) Date
         .append(",END_DATE=").append(clientFormatter.format(dateList[0]))
         .append(",SCH_START_DATE=").append(formatter.format(startDate)) //(Scheduling) Start Date
         .append(",SCH_END_DATE=").append(formatter.format(dateList[0])) //(Scheduling)
         .append(",CALENDAR_TYPE=").append(calendarType)
         .append(",REQUEST_TYPE=").append(calendarRequest)
         .append(addParams);

      // Launch the report
      this.event.launchReport(objectId, "Yield Report", stringValue.toString());

   }

   /**
    * Groups the rows by calendar month and computes each month's yield as 100 minus reject
    * quantity over complete quantity times 100; months complete 40 reject 2 and complete 60 reject
    * 3 sum to 100 and 5, giving "95.0". A complete quantity of zero makes the division give "NaN"
    * or "-Infinity".
    */
   public List getYieldTotals(final String testType, final String workLocation,
                              final String program, final String adjustedStartDate,
                              final String adjustedEndDate) {

      String locationId = null;
      // Without a work location the DAO receives a null location id.
      if (StringUtils.isNotEmpty(workLocation)) {
         locationId = this.orderDao.selectLocationId(workLocation);
      }

      List list = this.yieldDao.selectYieldTotals(testType, locationId, program,
         adjustedStartDate, adjustedEndDate);
      ListIterator it = list.listIterator();
      List sumList = new ArrayList();

      while (it.hasNext()) {
         boolean found = false;
         List newSumList = new ArrayList();
         Map map = (Map) it.next();

         Number completeQuantity = (Number) map.get("TOTAL_COMPLETE_QTY");
         Number rejectQuantity = (Number) map.get("REJECT_QTY");
         Date actualEndDate = (Date) map.get("ACTUAL_END_DATE");
         String securityGroup = (String) map.get("SECURITY_GROUP");

         // ACTUAL_END_DATE is swapped for a MONTH label, so the returned maps carry the month in
         // its place.
         map.remove("ACTUAL_END_DATE");
         final String time = this.timeFrame.convertTimeFrame(actualEndDate, StringUtils.upperCase(
           "Calendar"), StringUtils.upperCase("Month"));
         map.put("MONTH", time);

         // Each pass rebuilds the summary list: every existing summary is copied into newSumList,
         // and the one for this month is updated in place.
         ListIterator sumIt = sumList.listIterator();

         while (sumIt.hasNext()) {
            Map sumMap = (Map) sumIt.next();
            final String month = (String) sumMap.get("MONTH");

            if (StringUtils.equals(time, month)) {
               found = true;
               // Totals are kept as strings in the summary maps, so they are parsed back before
               // adding the current row's quantities.
               Number totalCompleteQuantity = NumberUtils.createNumber((String) sumMap.get("TOTAL_COMPLETE_QTY"));
               Number totalRejectQuantity = NumberUtils.createNumber((String) sumMap.get("REJECT_QTY"));
               // The sums use int arithmetic, so fractional quantities are truncated and very
               // large totals can wrap.
               totalCompleteQuantity = new Integer(totalCompleteQuantity.intValue()
                                                   + completeQuantity.intValue());
               totalRejectQuantity = new Integer(totalRejectQuantity.intValue()
                                                 + rejectQuantity.intValue());

               final double yieldValue = 100d - ((totalRejectQuantity.doubleValue()
                                                  / totalCompleteQuantity.doubleValue()) * 100);
               Number yield = new Double(yieldValue);
               sumMap.put("TOTAL_COMPLETE_QTY", totalCompleteQuantity.toString());
               sumMap.put("REJECT_QTY", totalRejectQuantity.toString());
               sumMap.put("YIELD", yield.toString());
               // The security group of the latest row merged into a month replaces the earlier
               // one.
               sumMap.put("SECURITY_GROUP", securityGroup);
            }
            newSumList.add(sumMap);
         }

         // The first row of a month becomes that month's summary map itself, with its quantities
         // stored as strings.
         if (!found) {
            final double fraction = ((rejectQuantity.doubleValue() / completeQuantity.doubleValue()));
            Number yield = new Double(100d - (fraction * 100d));
            map.put("TOTAL_COMPLETE_QTY", completeQuantity.toString());
            map.put("REJECT_QTY", rejectQuantity.toString());
            map.put("YIELD", yield.toString());
            map.put("SECURITY_GROUP", securityGroup);
            newSumList.add(map);
         }
         sumList = newSumList;
      }

      // An empty result still returns one row with every key present and null values.
      if (sumList.isEmpty()) {
         final Map tempMap = new ResultSetMetaDataHashMap();
         tempMap.put("MONTH", null);
         tempMap.put("TOTAL_COMPLETE_QTY", null);
         tempMap.put("REJECT_QTY", null);
         tempMap.put("YIELD", null);
         tempMap.put("SECURITY_GROUP", null);
         sumList.add(tempMap);
      }

      return sumList;
   }

   /**
    * Keeps only the rows whose program, model and work center appear in the parsed picklists and
    * whose end date falls in the requested timeframe label.
    */
   public List getTestOperation(final String workLocation, final String programList,
                                final String modelList, final String workCenterList,
                                final String startDate, final String endDate,
                                final String testType, final String calendarType,
                                final String requestType, final String timeframe) {

      final List returnList = new ArrayList();

      String locationId = null;
      if (StringUtils.isNotEmpty(workLocation)) {
         locationId = this.orderDao.selectLocationId(workLocation);
      }

      final List list = this.yieldDao.selectTestOperation(testType, locationId,
         startDate, endDate);
      final ListIterator it = list.listIterator();

      while (it.hasNext()) {
         Map map = (Map) it.next();
         Date actualEndDate = (Date) map.get("ACTUAL_END_DATE");
         String program = (String) map.get("PROGRAM");
         String model = (String) map.get("MODEL");
         String assignedWorkCenter = (String) map.get("ASGND_WORK_CENTER");
         final List programParsedList = this.parsePicklist.parsePickList("PROGRAM", programList,
           ";", null);
         final List modelParsedList = this.parsePicklist.parsePickList("MODEL", modelList, ";",
           null);
         final List workCenterParsedList = this.parsePicklist.parsePickList("WORK_CENTER",
           workCenterList, ";", workLocation);
         final String time = timeFrame.convertTimeFrame(actualEndDate, calendarType, requestType);

         // A missing model or work center is compared as "N/A", so such rows pass only when the
         // picklist holds "N/A"; the program is compared as is.
         if (programParsedList.contains(program)
             && modelParsedList.contains(StringUtils.defaultIfEmpty(model, "N/A"))
             && workCenterParsedList.contains(StringUtils.defaultIfEmpty(assignedWorkCenter, "N/A"))
             && StringUtils.equals(time, timeframe)) {
            returnList.add(map);
         }
      }

      return returnList;
   }

   public List getTestCategory(final String calendarType, final String requestType,
                               final String testType, final String workLocation,
                               final String programList, final String modelList,
                               final String workCenterList, final String startDate,
                               final String endDate) {

      // Unlike the other queries, the location id is looked up even when the work location is
      // empty.
      final String locationId = this.orderDao.selectLocationId(workLocation);
      final List list = this.yieldDao.selectTestCategory(testType, workLocation,
         programList, modelList, workCenterList, startDate, endDate, locationId);
      final ListIterator it = list.listIterator();

      // Replace each row's end date with its timeframe label
      while (it.hasNext()) {
         Map map = (Map) it.next();
         final Date actualEndDate = (Date) map.get("ACTUAL_END_DATE");
         final String time = this.timeFrame.convertTimeFrame(actualEndDate, calendarType, requestType);
         map.remove("ACTUAL_END_DATE");
         map.put("TIMEFRAME", time);
      }

      // With no rows, a single all-null row is added so every expected key is present.
      if (list.isEmpty()) {
         final Map map = new ResultSetMetaDataHashMap();
         map.put("YIELD", null);
         map.put("TEST_TYPE", null);
         map.put("TIMEFRAME", null);
         map.put("SECURITY_GROUP", null);
         list.add(map);
      }

      return list;
   }

   /**
    * These setters only store their argument, and each replaces the collaborator that the methods
    * above call.
    */
   public void setValidator(final IValidator validator) {
      this.validator = validator;
   }

   public void setMessage(final IMessage message) {
      this.message = message;
   }

   public void setDateUtils(final IDateUtils dateUtils) {
      this.dateUtils = dateUtils;
   }

   public void setReport(final IReport report) {
      this.report = report;
   }

   public void setSigmaDpmoDao(final ISigmaDpmoDao sigmaDpmoDao) {
      this.sigmaDpmoDao = sigmaDpmoDao;
   }

   public void setEvent(final IEvent event) {
      this.event = event;
   }

   public void setYieldDao(final IYieldDao yieldDao) {
      this.yieldDao = yieldDao;
   }

   public void setTimeFrame(final ITimeFrame timeFrame) {
      this.timeFrame = timeFrame;
   }

   public void setParsePicklist(final IParsePicklist parsePicklist) {
      this.parsePicklist = parsePicklist;
   }

   public void setParameters(final IParameters parameters) {
      this.parameters = parameters;
   }

   public void setOrderDao(final IOrderDao orderDao) {
      this.orderDao = orderDao;
   }
}
