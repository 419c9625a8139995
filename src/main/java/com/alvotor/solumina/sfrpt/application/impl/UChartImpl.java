package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfrpt.application.IReport;
import com.alvotor.solumina.sfrpt.application.IUChart;
import com.alvotor.solumina.sfrpt.application.IUChartPackage;
import com.alvotor.solumina.sfrpt.dao.ISigmaDpmoDao;
import com.alvotor.solumina.sfrpt.dao.IUChartDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.math.util.MathUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/** @see com.alvotor.solumina.sfrpt.application.IUChart */
public class UChartImpl implements IUChart {

	private IReport			report			= null;
	private IMessage		message			= null;
	private IUChartDao		uChartDao		= null;
	private ISigmaDpmoDao	sigmaDpmoDao	= null;
	private IEvent			event			= null;
	private IValidator		validator		= null;
	private IDateUtils		dateUtils		= null; 
	private IUChartPackage  uChartPackage   = null;
	@Reference
	private IWrapUtils      wrapUtils       = null;
	
	/**
	 * Invoke UChart
	 * 
	 * @see com.alvotor.solumina.sfrpt.application.IUChart#invokeUChart(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void invokeUChart(String partNumber, String partChange, String operationNumber) {
		
		// Without a discrepancy, empty part fields are looked up with null ids.
		invokeUChart(partNumber, partChange, operationNumber, null, null);
	}
	
	/**
	 * Invoke the UChart
	 * 
	 * @param partNumber the part number to check
	 * @param partChange the part change to check
	 * @param operationNumber the operation number to check
	 * @param discrepancyId discrepancy id
	 * @param discrepancyLineNumber discrepancy line number
	 */
	public void invokeUChart(String partNumber, String partChange,
	        String operationNumber, String discrepancyId, Number discrepancyLineNumber) {
		
		// Get the report definition information
		Map reportDefinition = report.getReportDefinition();

		// The report level is buried in the map
		String reportLevel = (String) reportDefinition.get("REPORT_LEVEL");

		// Operation number is required for report levels P and S
		raiseErrorWhenReportLevelIsPOrSAndOperNoIsEmpty(operationNumber, reportLevel);
		
		// if both fields are not defined....
		if (StringUtils.isEmpty(partNumber) && StringUtils.isEmpty(partChange)) {
			// Query for the part number and order information.
			Map discrepancyItem = uChartDao.selectDiscrepancyItem(discrepancyId, discrepancyLineNumber);

			// Only used when both part number and part change are empty; the discrepancy item then
			// supplies both.
			partNumber = (String) discrepancyItem.get("PART_NO");
			partChange = (String) discrepancyItem.get("PART_CHG");
			
		}

		//Determine if there is enough data to run a U Chart
		Date uChartStartDate = getUChartStartDate(partNumber, partChange);

		// The population check and the Ubar use the same start date and report level so the chart
		// matches its data.
		String sufficientPopulation = uChartPackage.checkSufficientPopulation(partNumber, partChange, operationNumber, 
			uChartStartDate, reportLevel);
		
		// Any answer other than Y, in any case, stops the chart with an error.
		if (StringUtils.equalsIgnoreCase(sufficientPopulation, "Y"))
		{
			// Calculate the Ubar
			Number ubar = uChartPackage.getUbar (partNumber,partChange,operationNumber,uChartStartDate,reportLevel);

			// Get the object id for launching the report
			String objectId = selectObjectId(reportLevel);

			// Launch the UChart
			launchUChartReport(objectId, partNumber, partChange,
					operationNumber, reportLevel, uChartStartDate,
					ubar);
		}
		else
		{
			message.raiseError("MFI_F5A5C71D92CA460D97DF4E376D548F9C");
		}
	}

	/**
	 * @param partNumber
	 * @param partChange
	 * @return the U chart start date
	 */
	protected Date getUChartStartDate(String partNumber, String partChange) {
		
		Date uChartStartDate = null;
		
		List startDateList = uChartDao.selectUChartStartDate(partNumber, partChange);
		raiseErrorWhenStartDateListIsEmpty(startDateList);
		ListIterator it = startDateList.listIterator();
		if(it.hasNext()) {
			Map startDateMap = (Map) it.next();
			// Only the first row is read; further rows are ignored.
			uChartStartDate = (Date) startDateMap.get("UCHART_START_DATE");
		}
		if(uChartStartDate == null)
		{
			// A stored null start date means no lower bound, so the earliest sample date is used.
			uChartStartDate = new GregorianCalendar(1900, 0, 1).getTime(); // Assign a default date, the beginning of time.
		}
		return uChartStartDate;
	}

	/**
	 * @param operationNumber
	 * @param reportLevel
	 */
	protected void raiseErrorWhenReportLevelIsPOrSAndOperNoIsEmpty(
			String operationNumber, String reportLevel) {
		// Report levels P and S work per operation, so they need an operation number; the
		// comparison ignores case.
		if (((StringUtils.equalsIgnoreCase(reportLevel, "P")) || (StringUtils.equalsIgnoreCase(reportLevel, "S"))) && (StringUtils.isEmpty(operationNumber))) {
			message.raiseError("MFI_87333");
		}
	}

	/**
	 * @param startDateList
	 */
	protected void raiseErrorWhenStartDateListIsEmpty(List startDateList) {
		if (startDateList.size() == 0) {
			message.raiseError("MFI_87615");
		}
	}

	/**
	 * @param reportLevel
	 * @return the object id of the U chart report
	 */
	protected String selectObjectId(String reportLevel) {
		
		String objectId = null;
		try {
			
			String reportGraphDescription = "";
			// P and S map to the operation graph, every other level to the order graph.
			if ((StringUtils.equalsIgnoreCase(reportLevel, "P")) || (StringUtils.equalsIgnoreCase(reportLevel, "S")))
			{reportGraphDescription = "OPER";}
			else
			{reportGraphDescription = "ORDER";}

			objectId = sigmaDpmoDao.selectObjectId(StringUtils.upperCase("Uchart"), reportGraphDescription);
			
		} catch (EmptyResultDataAccessException exception) {
			
			message.raiseError("MFI_0EC4E47635C1421CA754E657F5274C13");
			
		}
		return objectId;
	}
	
	/**
	 * @param objectId
	 * @param partNumber
	 * @param partChange
	 * @param operationNumber
	 * @param reportLevel
	 * @param uChartStartDate
	 * @param ubar
	 */
	protected void launchUChartReport(String objectId, String partNumber,
	        String partChange, String operationNumber, String reportLevel,
	        Date uChartStartDate, Number ubar) {
		
		// Initialize variables
		String ubarString = null;
		String reportSubTitle = null;

		// Initialize the date format
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");

		// Set the various parameters for launching the report
		String stringValue = "PART_NO=" + partNumber
		        + ",PART_CHG=" + partChange;
		
		// Default to operation 010 when no operation number is given
		if(StringUtils.isEmpty(operationNumber))
		{stringValue += ",OPER_NO=010";}
		else
		{stringValue += ",OPER_NO=" + operationNumber;}
		
		// Format and convert the value of the ubar based on locale
		ubar = new Double(MathUtils.round(ubar.doubleValue(),3)); // 3 decimal rounding is hard-coded.
		// The value is rounded to three places first, e.g. 0.12345 becomes 0.123, then shown in
		// locale form.
		ubarString = SoluminaUtils.parseNumberGeneralToLocaleSpecific(ubar.toString());
		
		//Now wrap the value
		stringValue = stringValue + ",UBAR=" + wrapUtils.wrapValue(ubarString);

		// Format the sub title
		reportSubTitle = message.buildUnformattedMessage("","MFI_8A75D0D2E2FF41A5A92CA350BD651C6A",partNumber,partChange,ubarString, null, false);
		// Fixed MM/dd/yyyy form, independent of the client date format.
		stringValue += ",UCHART_START_DATE="
		        + formatter.format(uChartStartDate);
		
		// A null report level is sent as an empty value rather than the text "null".
		reportLevel = StringUtils.defaultIfEmpty(reportLevel,"");
		stringValue += ",REPORT_LEVEL=" + reportLevel;
		
		//Add the sub title
		stringValue += ",SUB_TITLE=" + wrapUtils.wrapValue(reportSubTitle);

		// Launch the report
		event.launchReport(objectId, "Uchart", stringValue.toString());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.alvotor.solumina.sfrpt.application.IUChart#setSampleDate(java.lang.String,
	 *      java.lang.String, java.util.Date)
	 */
	public void setSampleDate(String partNumber, String partChange,
	        Date startDate) {
		
		validator.checkUserPrivilege("SET_UCHART_CTLS");
		
		Date systemDate;

		if (startDate == null) {
			
			message.raiseError("MANDATORY_FIELD", "Start Date");
			
		} else {
			
			systemDate = dateUtils.selectDBSystemDate();
			
			// The start date must be before today; any time on today's date is rejected as well.
			if(startDate.compareTo(DateUtils.truncate(systemDate, Calendar.DATE)) >= 0) {
				
				message.raiseError("MFI_87394");
				
			}
		}

		// Reached only when the start date passed the checks, since raiseError stops the call.
		uChartDao.updateUChartStartDate(startDate, partNumber, partChange);
		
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
	 * Set the service interface message.
	 *
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
	/**
	 * Set the service interface uChartDao.
	 *
	 * @param uChartDao the uChartDao to set
	 */
	public void setUChartDao(IUChartDao uChartDao) {
		this.uChartDao = uChartDao;
	}
	
	/**
	 * Set the service interface event;
	 *
	 * @param event
	 */
	public void setEvent(IEvent event)
	{
		this.event = event;
	}

	/**
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * @param dateUtils the dateUtils to set
	 */
	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	/**
	 * @param sigmaDpmoDao the sigmaDpmoDao to set
	 */
	public void setSigmaDpmoDao(ISigmaDpmoDao sigmaDpmoDao) {
		this.sigmaDpmoDao = sigmaDpmoDao;
	}

	/**
	 * @param chartPackage the uChartPackage to set
	 */
	public void setUChartPackage(IUChartPackage chartPackage) {
		uChartPackage = chartPackage;
	}

	/**
	 * @param wrapUtils the wrapUtils to set
	 */
	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}



	

}
