/*
 * Validates the inputs for a Pareto failure report, normalises its date range, and launches the
 * report through the event service. invokeFailure checks the privilege and mandatory fields, fills
 * in a missing end date from the database clock, and limits the range to one year. It then lets
 * the report service adjust the dates for the calendar settings, resolves the report object by
 * level, and builds a comma-separated parameter string.
 */
package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfrpt.application.IPareto;
import com.alvotor.solumina.sfrpt.application.IReport;
import com.alvotor.solumina.sfrpt.dao.ISigmaDpmoDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * this component represents the ParetoImpl
 *
 */
public class ParetoImpl implements IPareto {

	private ISigmaDpmoDao sigmaDpmoDao = null;
	private IValidator validator = null;
	private IMessage message = null;
	private IDateUtils dateUtils = null;
	private IReport report = null;
	private IEvent event = null;
	private IParameters parameters = null;

	/**
	 * invokeFailure method
	 */
	@Override
	public void invokeFailure(String workLocation, String programList, String modelList, String workCenterList,
			String reportLevel, Date startDate,
			Date endDate, String calendarType, String calendarRequest) {

		validator.checkUserPrivilege(StringUtils.upperCase("Mes_Reports"));
		validator.checkIsEmpty(reportLevel, "MFI_A1E432EF096C406989F30B1FC930DCF2");
		validator.checkMandatoryField("Work Location", workLocation, "MANDATORY_FIELD");
		validator.checkIsNull("Start Date", startDate, "MANDATORY_FIELD");

		// The ordering check runs only when an end date is given; otherwise the start is compared
		// with the database system date.
		if (endDate != null) {
			if (startDate.after(endDate)) {
				message.raiseError("MFI_FA830486786241EDA8A916B74A3EBFAE");
			}
		}

		if (endDate == null) {
			Date systemDate = dateUtils.selectDBSystemDate();

			if (startDate.after(systemDate)) {
				message.raiseError("MFI_F2DB282D10EF4ECFAFF8E7B75EBD5AD8");
			}

			// A missing end date becomes today's database date truncated to midnight.
			endDate = DateUtils.truncate(systemDate, Calendar.DATE);
		}

		// The latest allowed end is the start plus one year minus one day. A start on the 10th of
		// a month allows an end up to the 9th of that month in the following year, and an end on
		// the 10th raises the range error.
		Date tempStartDate = startDate;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(tempStartDate);
		calendar.add(Calendar.YEAR, 1);
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		tempStartDate = calendar.getTime();

		Date tempEndDate = DateUtils.truncate(endDate, Calendar.DATE);

		if (tempStartDate.before(tempEndDate)) {
			message.raiseError("MFI_87393");
		}

		// The end date is passed in a one-element array, and endDates[0] is what the report later
		// receives. Any value adjustDate stores there therefore replaces endDate, while the
		// adjusted start comes back as the return value.
		Date[] endDates = new Date[1];
		endDates[0] = endDate;
		startDate = report.adjustDate(calendarType, calendarRequest, startDate, endDates);

		String objectId = null;

		try {
			objectId = sigmaDpmoDao.selectObjectId(StringUtils.upperCase("Pareto Failure"), reportLevel);
		} catch (EmptyResultDataAccessException exception) {
			message.raiseError("MFI_FAA24FC003F64F6A937A7F29D23A218C", reportLevel);
		}

		StringBuffer stringValue = new StringBuffer();
		stringValue.append("WORK_LOC=").append(workLocation);

		// An empty or null filter list is sent as the literal "***all***" rather than being left
		// out.
		if (StringUtils.isEmpty(programList)) {
			stringValue.append(",PROGRAM_LIST=").append("***all***");
		} else {
			stringValue.append(",PROGRAM_LIST=").append(programList);
		}

		if (StringUtils.isEmpty(modelList)) {
			stringValue.append(",MODEL_LIST=").append("***all***");
		} else {
			stringValue.append(",MODEL_LIST=").append(modelList);
		}

		if (StringUtils.isEmpty(workCenterList)) {
			stringValue.append(",WORK_CENTER_LIST=").append("***all***");
		} else {
			stringValue.append(",WORK_CENTER_LIST=").append(workCenterList);
		}

		// START_DATE and END_DATE use the client's short date format, while the SCH_ copies always
		// use the fixed MM/dd/yyyy pattern, independent of the client format.
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat clientFormatter = new SimpleDateFormat(
				parameters.getClientSessionParameter("@ShortDateFormat"));

		stringValue.append(",START_DATE=")
				.append(clientFormatter.format(startDate)).append(",END_DATE=")
				.append(clientFormatter.format(endDates[0])).append(",SCH_START_DATE=")
				.append(formatter.format(startDate)).append(",SCH_END_DATE=")
				.append(formatter.format(endDates[0]));

		event.launchReport(objectId, "Pareto Failure Report", stringValue.toString());

	}

	/**
	 * setSigmaDpmoDao method
	 */
	public void setSigmaDpmoDao(ISigmaDpmoDao sigmaDpmoDao) {
		this.sigmaDpmoDao = sigmaDpmoDao;
	}

	/**
	 * setValidator method
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * setMessage method
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * setDateUtils method
	 */
	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	/**
	 * setReport method
	 */
	public void setReport(IReport report) {
		this.report = report;
	}

	/**
	 * setEvent method
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * setParameters method
	 */
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}
}
