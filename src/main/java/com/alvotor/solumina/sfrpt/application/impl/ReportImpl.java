/*
 * Reads the report definition, maintains report types, widens date ranges to calendar periods, and
 * turns report DAO rows into lists of maps for report text fields. Each collaborator is injected,
 * by setter or, for assemble, through @Reference, and must be present before any method that uses
 * it is called. Each text method passes the text through assemble.replaceAllTextObjects and
 * right-pads it to 5000 characters. Most of them return a one-row list built from only the first
 * DAO row, with defaults when there is none. The order operation/step variant instead returns one
 * row per DAO row, or one blank row when the query is empty.
 */
package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICalendarPackage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfrpt.application.IReport;
import com.alvotor.solumina.sfrpt.dao.IReportDao;
import com.alvotor.solumina.sfwid.application.IAssemble;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Besides its injected collaborators the class keeps no state between calls, so each method's
 * result depends only on its arguments and what the collaborators return.
 */
public class ReportImpl implements IReport
{
	private IReportDao reportDao = null;
	private IMessage message = null;
	private IDateUtils dateUtils = null;

	private ICalendarPackage calendarPackage = null;
	private IValidator validator = null;
	private IParameters parameters = null;
	@Reference
	private IAssemble assemble;
	
	/**
	 * returns the Report Information
	 * @return the report definition, or the "N/A" report information if none is found
	 */
	@Override
	public Map getReportDefinition()
	{
		Map soluminaReport = null;
		try
		{
			// Only EmptyResultDataAccessException triggers the "N/A" fallback; any other DAO
			// exception propagates to the caller.
			soluminaReport = reportDao.selectSoluminaReport("Y", "N");
		}
		catch (EmptyResultDataAccessException exception)
		{
			soluminaReport = reportDao.selectSoluminaReportInformation("N/A");
		}
		return soluminaReport;
	}

	/**
	 * This method inserts a new report type.
	 * @param reportType - the report type
	 * @param reportTypeDescription - the report type description
	 * @param obsoleteFlag - the obsolete flag
	 */
	public void insertReportType(String reportType, String reportTypeDescription, String obsoleteFlag)
	{
		// Validation runs first, so a blank type is rejected before any database access.
		validator.checkMandatoryField("Report Type", reportType);

		Map reportTypeMap = null;
		try
		{
			// An absent type surfaces as EmptyResultDataAccessException, which the catch below
			// swallows, leaving reportTypeMap null as the signal that inserting is allowed.
			reportTypeMap = reportDao.selectReportTypeInfo(reportType);
		}
		catch (EmptyResultDataAccessException e)
		{
			// OK to insert.
		}

		// A non-null row means the type already exists, and the error is raised before the insert
		// is attempted.
		if (reportTypeMap != null)
		{
			message.raiseError("MFI_A2424D0206534707A1F22418744387FC", reportType); // report type already exists
		}

		// The current user from the security context is stored with the new row.
		reportDao.insertReportType(reportType, reportTypeDescription, obsoleteFlag, ContextUtil.getUsername());
	}

	/**
	 * This method updates a report type.
	 * @param reportType - the report type
	 * @param reportTypeDescription - the report type description
	 * @param obsoleteFlag - the obsolete flag
	 */
	public void updateReportType(String reportType, String reportTypeDescription, String obsoleteFlag)
	{
		validator.checkMandatoryField("Report Type", reportType);
		// Description and obsolete flag are passed through exactly as given, nulls included,
		// together with the current user name.
		reportDao.updateReportType(reportType, reportTypeDescription, obsoleteFlag, ContextUtil.getUsername());
	}

	/**
	 * This method attempts to remove a report type.
	 * @param reportType - the report type
	 */
	public void deleteReportType(String reportType)
	{
		validator.checkMandatoryField("Report Type", reportType);

		try
		{
			// A foreign-key style failure surfaces from the DAO as DataIntegrityViolationException
			// and is handled below; other failures propagate.
			reportDao.deleteReportType(reportType);
		}
		catch (DataIntegrityViolationException ex)
		{
			// Report type is in use; mark it obsolete instead.
			message.showMessage("MFI_53688");
			// The fallback update passes a null description and the obsolete flag "Y", again
			// stamping the current user.
			reportDao.updateReportType(reportType, null, "Y", ContextUtil.getUsername());
		}
	}

	/**
	 * Returns the start date moved by calendarPackage to the chosen period, and uses endDate as a
	 * one-element in/out array: endDate[0] is read as the range end and overwritten with the end
	 * the package computes for that date's period. For a request type other than YEAR, MONTH or
	 * WEEK, the start is returned unchanged and endDate[0] is left as passed. A caller therefore
	 * must pass an array of at least one element.
	 */
	@Override
	public Date adjustDate(String calendarType, String requestType, Date startDate, Date[] endDate)
	{
		validator.checkIsNull("Start Date", startDate, "MANDATORY_FIELD");
		// Blank or null types become "??" before upper-casing, so the customer calendar lookup
		// always receives a non-empty key, and "week", "Week" and "WEEK" all match alike.
		calendarType = StringUtils.defaultIfEmpty(calendarType, "??");
		requestType = StringUtils.defaultIfEmpty(requestType, "??");
		calendarType = StringUtils.upperCase(calendarType);
		requestType = StringUtils.upperCase(requestType);
		// determine if this customer has extended calendar_type functions.
		boolean customerCalendarTypeExists = reportDao.selectCustomerCalendarTypeExists(calendarType, requestType);
		if (!customerCalendarTypeExists)
		{
			message.raiseError("MFI_87374");
		}

		Date newEndDate = null;
		// With no end given, the end defaults to the database's current date truncated to
		// midnight, so the application server clock is not used.
		if (endDate[0] == null) //Truncate the DB system date to the day
		{
			Date systemDate = dateUtils.selectDBSystemDate();
			newEndDate = DateUtils.truncate(systemDate, Calendar.DATE);
		}
		else
		{
			newEndDate = endDate[0];
		}

		// Scratch array that receives the period end computed for the start date, which is not
		// needed and is discarded.
		Date[] dummyEndDate = new Date[1];
		// upperCase("Year") is "YEAR", compared against the already upper-cased requestType.
		if (StringUtils.equals(requestType, StringUtils.upperCase("Year")))
		{
			// For YEAR, as for month and week, the adjusted end comes from the year containing
			// newEndDate.
			startDate = calendarPackage.getYear(calendarType, startDate, dummyEndDate);
			// The return value is ignored here; only the end date written into endDate[0] matters
			// to the caller.
			calendarPackage.getYear(calendarType, newEndDate, endDate);
		}
		else if (StringUtils.equals(requestType, StringUtils.upperCase("Month")))
		{
			startDate = calendarPackage.getMonth(calendarType, startDate, dummyEndDate);
			calendarPackage.getMonth(calendarType, newEndDate, endDate);
		}
		else if (StringUtils.equals(requestType, StringUtils.upperCase("Week")))
		{
			startDate = calendarPackage.getWeek(calendarType, startDate, dummyEndDate);
			calendarPackage.getWeek(calendarType, newEndDate, endDate);
		}
		return startDate;
	}

	public List getReportPlanHeader(String planId, Number planVersion, Number planRevision, Number PlanAlterations)
	{
		SimpleDateFormat dateFormatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
		List returnList = new ArrayList();
		List list = reportDao.selectReportPlanHeader(planId, planVersion, planRevision, PlanAlterations);
		ListIterator it = list.listIterator();
		while (it.hasNext())
		{
			Date currentDate = null;
			Map map = (Map) it.next();
			// CURRENT_DATE is removed and re-added as a String, so callers receive text formatted
			// in the client's time zone rather than a Date.
			Date sysdate = (Date) map.remove("CURRENT_DATE");
			currentDate = dateUtils.tzShiftToClient(sysdate);
			map.put("CURRENT_DATE", dateFormatter.format(currentDate));

			Number minOrderQty = (Number) map.get("PLND_MIN_ORDER_QTY");
			Number maxOrderQty = (Number) map.get("PLND_MAX_ORDER_QTY");
			String tempMinOrderQty = "";
			String tempMaxOrderQty = "";
			// Quantities become strings: null gives "", and intValue drops any fraction, so 12.7
			// becomes "12".
			if (minOrderQty != null)
			{
				tempMinOrderQty += (minOrderQty.intValue());
			}
			if (maxOrderQty != null)
			{
				tempMaxOrderQty += (maxOrderQty.intValue());
			}
			map.put("PLND_MIN_ORDER_QTY", tempMinOrderQty);
			map.put("PLND_MAX_ORDER_QTY", tempMaxOrderQty);

			returnList.add(map);
		}
		return returnList;
	}

	/**
	 * Uses only the first DAO row; with no rows the result is a single row of empty strings, zero
	 * keys and 5000 spaces of text. Unlike the operation and step variants, an empty TEXT is not
	 * replaced by the standard empty-text message.
	 */
	@SuppressWarnings("unchecked")
	public List selectReportPlanTitleText(String planId, Number planUpdtNo, String textType)
	{
		List returnList = new ArrayList();
		Map map = new HashMap();
		String textToReplace = "";
		String operNo = "";
		String stepno = "";
		Number operKey = null;
		Number stepKey = null;
		String blockId = "";
		List tempList = reportDao.selectReportPlanTitleText(planId, planUpdtNo, textType);
		ListIterator planTextIterator = tempList.listIterator();

		if (planTextIterator.hasNext())
		{
			Map planTextRow = (Map) planTextIterator.next();
			textToReplace = (String) planTextRow.get("TEXT");
			operNo = (String) planTextRow.get("OPER_NO");
			operKey = (Number) planTextRow.get("OPER_KEY");
			stepno = (String) planTextRow.get("STEP_NO");
			stepKey = (Number) planTextRow.get("STEP_KEY");
			blockId = (String) planTextRow.get("BLOCK_ID");
			textToReplace = assemble.replaceAllTextObjects(textToReplace, null, false);

		}

		// rightPad only lengthens: "abc" becomes 3 characters plus 4997 spaces, while text already
		// 5000 or more characters long is returned unchanged.
		textToReplace = StringUtils.rightPad(textToReplace, 5000);
		map.put("TEXT", textToReplace);
		map.put("OPER_NO", operNo);
		// Keys are converted to Float, with 0 when the column was null or there was no row.
		map.put("OPER_KEY", operKey == null ? new Float(0) : new Float(operKey.floatValue()));
		map.put("STEP_NO", stepno);
		map.put("STEP_KEY", stepKey == null ? new Float(0) : new Float(stepKey.floatValue()));
		map.put("BLOCK_ID", blockId);
		returnList.add(map);
		return returnList;
	}

	/**
	 * A ListOrderedMap keeps the keys in insertion order (TEXT, OPER_NO, STEP_KEY, STEP_NO,
	 * BLOCK_ID) for whatever consumes the row positionally.
	 */
	@SuppressWarnings("unchecked")
	public List selectReportPlanOperQAText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdtNumber,
			String textType)
	{
		List returnList = new ArrayList();
		Map map = new ListOrderedMap();
		String textToReplace = "";
		String operationNo = "";
		String stepNo = "";
		String blockId = "";
		Number stepKey = null;
		List tempList = reportDao.selectReportPlanOperQAText(planId, planVersion, planRevision, planAlterations, operationKey, operationUpdtNumber, textType);
		ListIterator planTextIterator = tempList.listIterator();
		if (planTextIterator.hasNext())
		{
			Map planTextRow = (Map) planTextIterator.next();
			String emptyTextMsg = message.buildMessage("", "MFI_CE7EB89AFCDB4CDFA5FCCC12BD8AA4A5");
			// Null or empty text is replaced by the message built for
			// MFI_CE7EB89AFCDB4CDFA5FCCC12BD8AA4A5 before text objects are resolved.
			textToReplace = StringUtils.defaultIfEmpty((String) planTextRow.get("TEXT"), emptyTextMsg);
			operationNo = (String) planTextRow.get("OPER_NO");
			stepKey = (Number) planTextRow.get("STEP_KEY");
			stepNo = (String) planTextRow.get("STEP_NO");

			blockId = (String) planTextRow.get("BLOCK_ID");
			textToReplace = assemble.replaceAllTextObjects(textToReplace, null, false);
		}

		textToReplace = StringUtils.rightPad(textToReplace, 5000);
		map.put("TEXT", textToReplace);
		map.put("OPER_NO", operationNo);
		// A missing step key becomes -1 here, unlike the 0 used by the title text methods.
		map.put("STEP_KEY", new Float(stepKey == null ? -1 : stepKey.floatValue()));
		map.put("STEP_NO", stepNo);
		map.put("BLOCK_ID", blockId);
		returnList.add(map);
		return returnList;
	}

	/**
	 * Convenience overload: the resulting row's SCOPE_OPER_NO is null.
	 */
	public List selectReportPlanOperPlanningText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdtNumber,
			String textType)
	{
		return selectReportPlanOperPlanningText(planId, planVersion, planRevision, planAlterations, operationKey, operationUpdtNumber, textType, null);
	}

	public List selectReportPlanOperPlanningText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdtNumber,
			String textType, String operationNumber)
	{
		List returnList = new ArrayList();
		Map map = new HashMap();
		String textToReplace = "";
		String operationNo = "";
		// Zero applies only when the query returns no rows; a row with a null STEP_KEY replaces it
		// with null.
		Number stepKey = NumberUtils.INTEGER_ZERO;
		String stepNo = "";
		String blockId = "";
		List tempList = reportDao.selectReportPlanOperPlanningText(planId, planVersion, planRevision, planAlterations, operationKey, operationUpdtNumber, textType);
		ListIterator planTextIterator = tempList.listIterator();
		if (planTextIterator.hasNext())
		{
			Map planTextRow = (Map) planTextIterator.next();
			String emptyTextMsg = message.buildMessage("", "MFI_CE7EB89AFCDB4CDFA5FCCC12BD8AA4A5");
			textToReplace = StringUtils.defaultIfEmpty((String) planTextRow.get("TEXT"), emptyTextMsg);
			operationNo = (String) planTextRow.get("OPER_NO");
			stepKey = (Number) planTextRow.get("STEP_KEY");
			stepNo = (String) planTextRow.get("STEP_NO");
			blockId = (String) planTextRow.get("BLOCK_ID");
			textToReplace = assemble.replaceAllTextObjects(textToReplace, null, false);
		}

		textToReplace = StringUtils.rightPad(textToReplace, 5000);
		map.put("TEXT", textToReplace);
		map.put("OPER_NO", operationNo);
		map.put("STEP_KEY", stepKey);
		map.put("STEP_NO", stepNo);
		map.put("BLOCK_ID", blockId);
		// SCOPE_OPER_NO echoes the caller's argument and is not read from the database.
		map.put("SCOPE_OPER_NO", operationNumber);
		returnList.add(map);
		return returnList;
	}

	/**
	 * Convenience overload: the resulting row's SCOPE_OPER_NO is null.
	 */
	public List selectReportPlanStepText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdtNumber,
			String textType)
	{
		return selectReportPlanStepText(planId, planVersion, planRevision, planAlterations, operationKey, stepKey, stepUpdtNumber, textType, null);
	}

	/**
	 * The stepKey and operationKey arguments only filter the query; the returned row carries no
	 * key columns.
	 */
	public List selectReportPlanStepText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdtNumber,
			String textType, String operationNumber)
	{
		List returnList = new ArrayList();
		Map map = new HashMap();
		String textToReplace = "";
		String operationNo = "";
		String stepNo = "";
		String blockId = "";
		List tempList = reportDao.selectReportPlanStepText(planId, planVersion, planRevision, planAlterations, operationKey, stepKey, stepUpdtNumber, textType);
		ListIterator planTextIterator = tempList.listIterator();
		if (planTextIterator.hasNext())
		{
			Map planTextRow = (Map) planTextIterator.next();
			String emptyTextMsg = message.buildMessage("", "MFI_CE7EB89AFCDB4CDFA5FCCC12BD8AA4A5");
			textToReplace = StringUtils.defaultIfEmpty((String) planTextRow.get("TEXT"), emptyTextMsg);
			operationNo = (String) planTextRow.get("OPER_NO");
			stepNo = (String) planTextRow.get("STEP_NO");
			blockId = (String) planTextRow.get("BLOCK_ID");
			textToReplace = assemble.replaceAllTextObjects(textToReplace, null, false);
		}

		textToReplace = StringUtils.rightPad(textToReplace, 5000);
		map.put("TEXT", textToReplace);
		map.put("OPER_NO", operationNo);
		map.put("STEP_NO", stepNo);
		map.put("BLOCK_ID", blockId);
		map.put("SCOPE_OPER_NO", operationNumber);

		returnList.add(map);
		return returnList;
	}

	/**
	 * Same shape as the plan title text, but OPER_KEY and STEP_KEY are returned as the DAO gave
	 * them, or null when there is no row, without Float conversion.
	 */
	@SuppressWarnings("unchecked")
	public List selectReportOrderTitleText(String orderId, String textType)
	{
		List returnList = new ArrayList();
		Map map = new HashMap();
		String textToReplace = "";
		String operNo = "";
		String stepno = "";
		Number operKey = null;
		Number stepKey = null;
		String blockId = "";
		List tempList = reportDao.selectReportOrderTitleText(orderId, textType);
		ListIterator planTextIterator = tempList.listIterator();

		if (planTextIterator.hasNext())
		{
			Map planTextRow = (Map) planTextIterator.next();
			textToReplace = (String) planTextRow.get("TEXT");
			operNo = (String) planTextRow.get("OPER_NO");
			operKey = (Number) planTextRow.get("OPER_KEY");
			stepno = (String) planTextRow.get("STEP_NO");
			stepKey = (Number) planTextRow.get("STEP_KEY");
			blockId = (String) planTextRow.get("BLOCK_ID");
			textToReplace = assemble.replaceAllTextObjects(textToReplace, null, false);
		}

		textToReplace = StringUtils.rightPad(textToReplace, 5000);
		map.put("TEXT", textToReplace);
		map.put("OPER_NO", operNo);
		map.put("OPER_KEY", operKey);
		map.put("STEP_NO", stepno);
		map.put("STEP_KEY", stepKey);
		map.put("BLOCK_ID", blockId);
		returnList.add(map);
		return returnList;
	}

	/**
	 * OPER_KEY and STEP_KEY in every returned row come from the arguments, not from the DAO rows,
	 * while the step number, block and disc values come from each row.
	 */
	@SuppressWarnings("unchecked")
	public List selectReportOrderOperationaAndStepText(String orderId, Number operationKey, Number stepKey, String textType)
	{
		List returnList = new ArrayList();
		Map map = new HashMap();
		String textToReplace = "";
		String stepNo = "";
		String blockId = "";
		String discId = "";
		Number discLineNo = null;
		List tempList = reportDao.selectReportOrderOperationAndStepText(orderId, operationKey, stepKey, textType);
		ListIterator planTextIterator = tempList.listIterator();
		// With no text rows the caller still gets one row, with blank text padded to 5000 spaces
		// and DISC_LINE_NO 0.
		if (!planTextIterator.hasNext())
		{// build blank row
			buildHeaderStepTextListForReport(operationKey, stepKey, returnList, map, textToReplace, stepNo, blockId, discId, discLineNo);
		}
		while (planTextIterator.hasNext())
		{ // Create one entry for each text row
			Map planTextRow = (Map) planTextIterator.next();
			String emptyTextMsg = message.buildMessage("", "MFI_CE7EB89AFCDB4CDFA5FCCC12BD8AA4A5");
			textToReplace = StringUtils.defaultIfEmpty((String) planTextRow.get("TEXT"), emptyTextMsg);
			stepNo = (String) planTextRow.get("STEP_NO");
			blockId = (String) planTextRow.get("BLOCK_ID");
			discId = (String) planTextRow.get("DISC_ID");
			discLineNo = (Number) planTextRow.get("DISC_LINE_NO");
			textToReplace = assemble.replaceAllTextObjects(textToReplace, null, false);

			// A fresh map is required for each row because the list stores the map itself; reusing
			// one map would make every entry show the last row's values.
			map = new HashMap();
			buildHeaderStepTextListForReport(operationKey, stepKey, returnList, map, textToReplace, stepNo, blockId, discId, discLineNo);
		}
		return returnList;
	}

	/**
	 * Fills the given map with the padded text and its operation/step details and adds it to the list.
	 */
	@SuppressWarnings("unchecked")
	protected void buildHeaderStepTextListForReport(Number operationKey, Number stepKey, List returnList, Map map, String textToReplace, String stepNo, String blockId, String discId,
			Number discLineNo)
	{
		// The map is filled in place and appended to returnList, so callers must hand in a
		// distinct map per call.
		textToReplace = StringUtils.rightPad(textToReplace, 5000);
		map.put("TEXT", textToReplace);
		map.put("OPER_KEY", operationKey);
		map.put("STEP_KEY", stepKey);
		map.put("STEP_NO", stepNo);
		map.put("BLOCK_ID", blockId);
		map.put("DISC_ID", discId);
		// A null disc line number becomes Float 0, while a present one keeps the Number type the
		// DAO returned.
		map.put("DISC_LINE_NO", discLineNo == null ? NumberUtils.FLOAT_ZERO : discLineNo);
		returnList.add(map);
	}

	/**
	 * The text type is fixed to ISSUE_DESC, only the first row is used, and the single returned
	 * row holds just the padded TEXT.
	 */
	@SuppressWarnings("unchecked")
	public List selectReportCAText(String caId)
	{
		List returnList = new ArrayList();
		Map map = new HashMap();
		String textToReplace = "";
		List tempList = reportDao.selectReportCAText(caId, "ISSUE_DESC");
		ListIterator planTextIterator = tempList.listIterator();

		if (planTextIterator.hasNext())
		{
			Map planTextRow = (Map) planTextIterator.next();
			textToReplace = (String) planTextRow.get("TEXT");
			textToReplace = assemble.replaceAllTextObjects(textToReplace, null, false);
		}

		textToReplace = StringUtils.rightPad(textToReplace, 5000);
		map.put("TEXT", textToReplace);

		returnList.add(map);
		return returnList;
	}

	/**
	 * Setter injection: each collaborator stays null until its setter is called, and the methods
	 * above use them without null checks.
	 */
	public void setReportDao(IReportDao reportDao)
	{
		this.reportDao = reportDao;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setDateUtils(IDateUtils dateUtils)
	{
		this.dateUtils = dateUtils;
	}

	public void setCalendarPackage(ICalendarPackage calendarPackage)
	{
		this.calendarPackage = calendarPackage;
	}

	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}

	public void setParameters(IParameters parameters)
	{
		this.parameters = parameters;
	}
}
