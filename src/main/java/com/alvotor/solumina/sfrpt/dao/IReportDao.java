/*
 * Declares report maintenance and report text queries. It adds, changes, removes and reads report
 * types, and reads report and calendar information. It also returns List rows of plan, operation,
 * step, order and CA text, each filtered by a textType argument.
 */
package com.alvotor.solumina.sfrpt.dao;

import java.util.List;
import java.util.Map;

public interface IReportDao
{

	/**
	 * Filters by two String flags, active and obsolete, and returns a single Map rather than a
	 * List.
	 */
	public Map selectSoluminaReport(String activeReportFlag, String obsoleteRecordFlag);

	public void insertReportType(String reportType, String reportTypeDescription, String obsoleteFlag, String userName);

	public int updateReportType(String reportType, String reportTypeDescription, String obsoleteFlag,  String userName);

	public int deleteReportType(String reportType);

	public Map selectReportTypeInfo(String reportType);

	public Map selectSoluminaReportInformation(String companyName);

	/**
	 * Takes both a calendar type and a request type, and answers only whether a match exists.
	 */
	public boolean selectCustomerCalendarTypeExists(String calendarType, String requestType);

	/**
	 * A plan is identified by id plus version, revision and alterations. The text queries below
	 * reuse that combination, except title text, which takes an update number instead.
	 */
	public List selectReportPlanHeader(String planId, Number planVersion, Number planRevision, Number PlanAlterations);

	public List selectReportPlanTitleText(String planId, Number planUpdtNo, String textType);

	/**
	 * Has the same parameters as the planning-text query below; only the method name tells the two
	 * apart.
	 */
	public List selectReportPlanOperQAText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdtNumber,String textType);

	public List selectReportPlanOperPlanningText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdtNumber,String textType);

	/**
	 * Narrows by stepKey, and takes a step update number in place of the operation update number.
	 */
	public List selectReportPlanStepText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdtNumber,String textType);

	public List selectReportOrderTitleText(String orderId, String textType);

	public List selectReportOrderOperationAndStepText(String orderId, Number operationKey, Number stepKey, String textType);

	/**
	 * Keyed by a CA id alone, with no plan or order context.
	 */
	public List selectReportCAText(String caId, String textType);

}
