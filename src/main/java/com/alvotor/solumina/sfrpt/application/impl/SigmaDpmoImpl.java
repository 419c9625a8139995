package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParsePicklist;
import com.alvotor.solumina.sfrpt.application.IDpmo;
import com.alvotor.solumina.sfrpt.application.IReport;
import com.alvotor.solumina.sfrpt.application.ISigmaDpmo;
import com.alvotor.solumina.sfrpt.application.ITimeFrame;
import com.alvotor.solumina.sfrpt.dao.ISigmaDpmoDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * @see com.alvotor.solumina.sfrpt.application.ISigmaDpmo
 */
public class SigmaDpmoImpl implements ISigmaDpmo {

	private ISigmaDpmoDao	sigmaDpmoDao					= null;
	private IValidator		validator						= null;
	private IMessage		message							= null;
	private IDateUtils		dateUtils						= null;
	private IParsePicklist	parsePickList					= null;
	private IReport			report							= null;
	private IEvent			event							= null;
	private IDpmo			dpmo							= null;
	private ITimeFrame 		timeFrame 						= null;
	private IParameters		parameters						= null;
	private IOrderDao 		orderDao 						= null;
	
	/**
	 * @see com.alvotor.solumina.sfrpt.application.ISigmaDpmo#invokeSigmaDpmo(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 *      java.lang.String, java.util.Date, java.util.Date, java.lang.String, java.lang.String)
	 */
	public void invokeSigmaDpmo(String programList, String projectList, String workLocation, String workCenterList,
	        String partList, String operationNumberList, String defectTypeList, String reportLevel,
	        Date startDate, Date endDate, String calendarType, String calendarRequest) {

		//Do the High level checks for privileges
		validator.checkUserPrivilege(StringUtils.upperCase("Mes_Reports"));
		
		//Report Level Parameter cannot be blank
		validator.checkIsEmpty(reportLevel, "MFI_A1E432EF096C406989F30B1FC930DCF2");
		
		// Cannot be blank
		//service validator
		validator.checkMandatoryField("Work Location", workLocation);
		
		// Cannot be blank
		//service validator
		validator.checkIsNull("Start Date", startDate, "MANDATORY_FIELD");
		
		// The start date was checked for null above, so only a missing end date needs guarding
		// here.
		if (endDate != null && startDate.after(endDate))
		{message.raiseError("MFI_FA830486786241EDA8A916B74A3EBFAE");}
		
		Date systemDate;
		if (endDate == null)
		{
			systemDate = dateUtils.selectDBSystemDate();
			
			// Only checked when no end date is given; with an explicit end date, the
			// start-after-end check above already covers ordering.
			if (startDate.after(systemDate)) {message.raiseError("MFI_F2DB282D10EF4ECFAFF8E7B75EBD5AD8");} // A future date cannot be used for the start date
			
			//Drop all time info from system date
			endDate = DateUtils.truncate(systemDate, Calendar.DATE);
		}
		
		// If there is a value in Operation Number, the Part Number must not be blank.
		if (StringUtils.isEmpty(partList) && StringUtils.isNotEmpty(operationNumberList)) {
			//directly return error message as reported
			message.raiseError("MFI_87613");
		}		
		else if ((StringUtils.isNotEmpty(partList)) && (StringUtils.isNotEmpty(operationNumberList))) {
			
			//Both Part_No and Oper_No are given: if no data matches them,
			//return an error
			
			// Put the entire list of Part_No; values into a list that can be searched in-memory
			List listOfPart = parsePickList.parsePickList(StringUtils.upperCase("Part_No"), partList, ";", null);
			
			// Put the entire list of Oper_No; values into a list that can be searched in-memory
			List listOfOperationNumber = parsePickList.parsePickList(StringUtils.upperCase("Oper No"), operationNumberList, ";", null);

			// Get the list of Operation order and operarion information
			List orderAndOperationInformation = sigmaDpmoDao.selectOrderAndOperationInformation();
			
			// Get an iterator for the above list
			//Initialize a local indicator variable
			Iterator orderAndOperationInformationIterator = orderAndOperationInformation.listIterator();
			// Stays true until a row matches both lists, so it doubles as the "no match found"
			// flag after the loop.
			boolean continueLoop = true;
			
			//while there is another item in the loop and we haven't yet found all the items we're looking for
			while(orderAndOperationInformationIterator.hasNext() && continueLoop )
			{
				//Pull two fields from each row
				//Compare to our searchable list of values
				//If both of the test match, exit the loop
				Map orderAndOperationInformationMap = (Map) orderAndOperationInformationIterator.next();
				String partNumber = (String)orderAndOperationInformationMap.get("PART_NO");
				String operationNumber = (String)orderAndOperationInformationMap.get("OPER_NO");
				// A match needs one row to carry both a listed part and a listed operation; the
				// two lists matching in different rows is not enough.
				if(listOfPart.contains(partNumber) && listOfOperationNumber.contains(operationNumber))
				{
					continueLoop = false;
				}
			}
			
			// If we get past the the loop above and still have not found a match for Part_No and Oper_no pair
			//Then raise an error
			if (continueLoop)
			{
				// Only reached when both part and operation lists are given and no row pairs them.
				message.raiseError("MFI_87614"); // There is no data that matches the Part and Operation parameters.
			}			
		}
					
		// Time of day is dropped so the one-year window is counted in whole days.
		Date startDateTime = DateUtils.truncate(startDate, Calendar.DATE);
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(startDateTime);
		calendar.add(Calendar.YEAR, 1);
		// Start 01/15/2023 gives 01/14/2024 as the last allowed day; an end of 01/15/2024 is
		// rejected.
		calendar.add(Calendar.DATE, -1);		
		startDateTime = calendar.getTime();
		
		Date endDateTime = DateUtils.truncate(endDate, Calendar.DATE);
		
		// This runs on the caller's dates, before the report adjusts them to calendar periods.
		if (startDateTime.before(endDateTime)) {message.raiseError("MFI_87393");} //	Cannot select more than a year's worth of data
		
		//Pass the end date in an array so the report can adjust it
		Date[] endDates = new Date[1];
		// adjustDate may replace this element, so the report parameters read endDates[0], not
		// endDate.
		endDates[0] = endDate;
		
		// The start date is reassigned here, so every later use sees the adjusted value, not the
		// caller's.
		startDate = report.adjustDate(calendarType, calendarRequest, startDate, endDates);

		
		//Initialize a object id variable
		String objectId = null;
		// A report level with no matching row surfaces as an error message rather than a data
		// access exception.
		try
		{
			objectId = sigmaDpmoDao.selectObjectId(StringUtils.upperCase("Sigma-Dpmo"), reportLevel);
		}
		catch(EmptyResultDataAccessException exception)
		{
			message.raiseError("MFI_2A72B6C4D7714EE4817F58FC52DECD54",reportLevel);
		}
		
		// Initialize the date format
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		// The client's short date format is used for the displayed dates; the fixed MM/dd/yyyy
		// form is kept for the schedule dates.
		SimpleDateFormat clientFormatter = new SimpleDateFormat(parameters.getClientSessionParameter("@ShortDateFormat"));
		
		// Build up a parameter list.  This is separated by commas and
		// consists of pairs of text name, text value
		StringBuffer stringValue = new StringBuffer();
		// The parameter string is comma separated NAME=value pairs, so a value containing a comma
		// would split the pair.
		stringValue.append("WORK_LOC="); // Manufacturing Unit
		stringValue.append(workLocation);
		
		if (StringUtils.isEmpty(programList))
		{
			// An empty filter is sent as ***all*** so the report sees an explicit "no filter"
			// marker rather than a blank.
			stringValue.append(",PROGRAM_LIST="); // Cannot be blank
			stringValue.append("***all***");
		}
		else
		{
			stringValue.append(",PROGRAM_LIST="); // Cannot be blank
			stringValue.append(programList);
		}
		
		if (StringUtils.isEmpty(projectList))
		{
			stringValue.append(",PROJECT_LIST="); // Cannot be blank
			stringValue.append("***all***");
		}
		else
		{
			stringValue.append(",PROJECT_LIST="); // Cannot be blank
			stringValue.append(projectList);
		}
		
		if (StringUtils.isEmpty(workCenterList))
		{
			stringValue.append(",WORK_CENTER_LIST="); // Cannot be blank
			stringValue.append("***all***");
		}
		else
		{
			stringValue.append(",WORK_CENTER_LIST="); // Cannot be blank
			stringValue.append(workCenterList);
		}
		
		if (StringUtils.isEmpty(partList))
		{
			stringValue.append(",PART_LIST="); // Cannot be blank
			stringValue.append("***all***");
		}
		else
		{
			stringValue.append(",PART_LIST="); // Cannot be blank
			stringValue.append(partList);
		}
		
		if (StringUtils.isEmpty(operationNumberList))
		{
			stringValue.append(",OPER_NO_LIST="); // Cannot be blank
			stringValue.append("***all***");
		}
		else
		{
			stringValue.append(",OPER_NO_LIST="); // Cannot be blank
			stringValue.append(operationNumberList);
		}
		
		if (StringUtils.isEmpty(defectTypeList))
		{
			stringValue.append(",DEFECT_TYPE_LIST="); // Cannot be blank
			stringValue.append("***all***");
		}
		else
		{
			stringValue.append(",DEFECT_TYPE_LIST="); // Cannot be blank
			stringValue.append(defectTypeList);
		}
		
		// Null calendar values become empty strings so the text "null" never reaches the parameter
		// string.
		calendarType = StringUtils.defaultIfEmpty(calendarType, "");
		calendarRequest = StringUtils.defaultIfEmpty(calendarRequest, "");
		stringValue.append(",SCH_START_DATE="); // Cannot be blank
		// SCH_ dates use the fixed format for the report query; START_/END_DATE use the client
		// format for display.
		stringValue.append(formatter.format(startDate));
		stringValue.append(",SCH_END_DATE="); // Cannot be blank
		stringValue.append(formatter.format(endDates[0]));
		stringValue.append(",START_DATE="); // Cannot be blank
		stringValue.append(clientFormatter.format(startDate));
		stringValue.append(",END_DATE="); // Cannot be blank
		stringValue.append(clientFormatter.format(endDates[0]));
			
		stringValue.append(",CALENDAR_TYPE=");
		stringValue.append(calendarType);
		stringValue.append(",REQUEST_TYPE=");
		stringValue.append(calendarRequest);

		// Launching uses the object id chosen by report level, so a new level needs a matching
		// report row.
		event.launchReport(objectId, "Sigma DPMO", stringValue.toString());
	}		
	
	/**
	 * @see com.alvotor.solumina.sfrpt.application.ISigmaDpmo#getSigmaGraph(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public List getSigmaGraph(String calendarType, String requestType,
	        String defectTypeList, String workLocation, String partList, String programList, String projectList,
	        String workCenterList, String operationNumberList, String startDate, String endDate) {
		
		//Create and ordered map to store our result
		Map mapper = new ListOrderedMap();
		
		//Location id of the work location
		String locationId = null;
		
		// Only get the location data if we need to
		if (StringUtils.isNotEmpty(workLocation))
		{
			// Left null when no work location is given; the DAO receives that null as the
			// location.
			locationId = orderDao.selectLocationId(workLocation);
		}
		
		//Get the list of SigmaDPMO Timeframes data
		List list = sigmaDpmoDao.selectSigmaGraph(
		        locationId, startDate, endDate);
		
		//Get an iterator for the list of SigmaDPMO Timeframes data
		ListIterator it = list.listIterator();
		
		//While we have not iterated over the entire dataset, pull up the current row
		while (it.hasNext())
		{
			//Get the rows in our list, one at a time.
			Map map = (Map) it.next();
			
			//Pull out values in our current row we need for testing
			Date actualEndDate =  (Date) map.get("ACTUAL_END_DATE");
			// These columns are compared against the user's pick lists below; program, project and
			// work center fall back to N/A when empty.
			String partNumber = (String) map.get("PART_NO");
			String program = (String) map.get("PROGRAM");
			String project = (String) map.get("PROJECT");
			String assignedWorkCenter = (String) map.get("ASGND_WORK_CENTER");
			String operationNumber = (String) map.get("OPER_NO");
			
			//Determine the current time frame based on the parameters passed in to the application
			String time = timeFrame.convertTimeFrame(actualEndDate, calendarType, requestType);
			
			//Now we parse the separated lists of prameters the user has selected
			List partParsedList = parsePickList.parsePickList("PART_NO", partList, ";", null);
			// The pick lists are re-parsed for every row although the inputs do not change inside
			// the loop.
			List programParsedList = parsePickList.parsePickList("PROGRAM", programList, ";", null);
			List projectParsedList = parsePickList.parsePickList("PROJECT", projectList, ";", null);
			// Only the work center list is parsed in the context of the work location.
			List workCenterParsedList =  parsePickList.parsePickList("WORK_CENTER", workCenterList, ";", workLocation);
			List operationNumberParsedList = parsePickList.parsePickList("OPER_NO", operationNumberList, ";", null);
			
			//Now we check and see if values in our row match the patterns the user has selected in the parameters.
			//If no values match than the loop over the dataset continues.
			if (partParsedList.contains(partNumber)&&
			    programParsedList.contains(StringUtils.defaultIfEmpty(program, "N/A")) &&
			    projectParsedList.contains(StringUtils.defaultIfEmpty(project, "N/A")) &&
			    workCenterParsedList.contains(StringUtils.defaultIfEmpty(assignedWorkCenter, "N/A")) &&
			    operationNumberParsedList.contains(operationNumber))
			{
				//Set the timeframe for the group in the map
				map.put("TIMEFRAME", time);

				//Now we create our rolled up value using a map row from the original results as key
				//(i.e. produce our aggregate rollup)
				Map rowInResult = getRowFromResult(mapper, map);
				
				//Sum the the number of opportunity defects
				addValues(map, rowInResult, defectTypeList);
			}
		}

		// Build a list of values for each timeframe
		List result = new ArrayList(mapper.values());
		
		// Get an iterator over the newly produced aggregates
		it = result.listIterator();
	
		// Calculation of the final DPMO and SIGMA value
		while(it.hasNext())
		{
			//pull out the current map from the above iterator
			Map row = (Map) it.next();
			
			//get the defect count AND the opporunity count
			double dc = ((Number) row.get("DEFECT_CNT")).doubleValue();
			// addValues never adds less than 1 opportunity per row, so each grouped row has an
			// opportunity count of at least 1.
			double oc = ((Number) row.get("OPPORTUNITY_CNT")).doubleValue();
			
			//Calculate the baseline defects per million opportunity metric
			Number value = new Double ((dc/oc)*1000000);
			
			//From the defects per opportunity metric, calculate the sigma value
			Number sigma = dpmo.getSigmaValue(value);
			
			//add that value to the result
			row.put("SIGMA", sigma);
		}

		// if we did not get any results from the calculation
		// create a valid (and empty) set of columns for display on the web end
		if (result.isEmpty())
		{
			//Initialize the empty map structure
			Map map = new ResultSetMetaDataHashMap();
			
			//Add the column header values to the map
			map.put("TIMEFRAME", null);
			// Placeholder row keeps the expected column set when no data matched; its values are
			// all null.
			map.put("DPMO", null);
			map.put("SECURITY_GROUP", null);
			
			//Add the map to the result list
			result.add(map);
		}
		
		//return the result
		return result;
	}
	
	/**
	 * Adds the values to the client result for DEFECT_CNT and OPPORTUNITY_CNT
	 * columns based on filter criteria.
	 *
	 * @param rowFromList
	 *            the current iteration row.
	 * @param rowInResult
	 *            A client reference to the current row of the list based on data being
	 *            searched.
	 * @param defectTypeList
	 *            a delimited list of defect types to use as additional
	 *            filter/grouping criteria.
	 */	
	private void addValues(Map rowFromList, Map rowInResult,
	        String defectTypeList) {
		
		//Get the order's id from the row
		String orderId = (String) rowFromList.get("ORDER_ID");
		
		//Get the order's operation key from the row
		Number operKey = (Number) rowFromList.get("OPER_KEY");
		
		//Get the order's step key from the row
		Number stepKey = (Number) rowFromList.get("STEP_KEY");
		
		//get the number of objects used to calculate the opportunity metric
		Number opportunityCount = dpmo.getQuantity(orderId, operKey, stepKey, null, "OPPORTUNITY");
		
		//get the number of defects recorded for the object
		Number defectCount = dpmo.getQuantity(orderId, operKey, stepKey, defectTypeList, "DEFECT");
		
		//if no opportunities were returned, set the count to one
		if (opportunityCount.intValue() == 0) { opportunityCount = 1.0; }
		
		// Counts accumulate as doubles; the first row of a timeframe starts them at 0 in
		// getRowFromResult.
		double to = ((Number) rowInResult.get("OPPORTUNITY_CNT")).doubleValue() + opportunityCount.doubleValue();
		double dc = ((Number) rowInResult.get("DEFECT_CNT")).doubleValue() + defectCount.doubleValue();
		
		rowInResult.put("OPPORTUNITY_CNT", new Double(to));
		rowInResult.put("DEFECT_CNT", new Double(dc));
		
	}

	/**
	 * Returns and if necessary creates the hash elements for the client grid row.
	 * 
	 * @param mapper
	 *            a reference to the main result data.
	 * @param row
	 *            the current iteration row data.
	 * @return a reference to the client grid row data.
	 */
	private Map getRowFromResult(Map mapper, Map row) {
	
		//Get the time period for the row that we're evaluating
		String timeframe = (String) row.get("TIMEFRAME");
		
		//Initialize a variable which will hold our changes to the map
		Map m = null;
		
		//If the map collection doesn't already have the (timeframe) key
		if (!mapper.containsKey(timeframe)) {
		
			//Add keys for the Opportunity and Defect counts.
			row.put("OPPORTUNITY_CNT", new Double(0));
			// The first row seen for a timeframe becomes the aggregate itself, so its own map is
			// mutated and returned.
			row.put("DEFECT_CNT", new Double(0));
			
			//now map put the time frame with the row
			mapper.put(timeframe, row);
			
			// Callers rely on getting the same map instance for every later row with this
			// timeframe.
			m = row;
		}
		else {
			
			// otherwise get a map representing the time frame column,
			m = (Map) mapper.get(timeframe);
		}

		//Return what we've figured out via the map
		return m;
	}	

	/**
	 * Set the service interface SigmaDpmoDao.
	 *
	 * @param sigmaDpmoDao the sigmaDpmoDao
	 */
	public void setSigmaDpmoDao(ISigmaDpmoDao sigmaDpmoDao) {
		this.sigmaDpmoDao = sigmaDpmoDao;
	}

	/**
	 * Set the service interface validator.
	 *
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * Set the service interface message.
	 *
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * Set the service interface dateUtils.
	 *
	 * @param dateUtils the dateUtils to set
	 */
	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	/**
	 * Set the service interface ParsePicklist.
	 *
	 * @param parsePickList the parseList to set
	 */
	public void setParsePickList(IParsePicklist parsePickList) {
		this.parsePickList = parsePickList;
	}

	/**
	 * Set the service interface report.
	 *
	 * @param report the report to set
	 */
	public void setReport(IReport report) {
		this.report = report;
	}

	/**
	 * Set the service interface event.
	 *
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * Set the service interface dpmo.
	 *
	 * @param dpmo the dpmo to set
	 */
	public void setDpmo(IDpmo dpmo) {
		this.dpmo = dpmo;
	}

	/**
	 * @param timeFrame the timeFrame to set
	 */
	public void setTimeFrame(ITimeFrame timeFrame) {
		this.timeFrame = timeFrame;
	}

	/**
	 * Set the service interface parameters.
	 *
	 * @param parameters the parameters to set
	 */
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	/**
	 * Set the service interface orderDao.
	 *
	 * @param orderDao the orderDao to set
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	
}
