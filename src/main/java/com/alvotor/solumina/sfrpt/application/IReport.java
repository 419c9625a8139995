/*
 * Declares report support: reading a definition Map, insert, update and delete of report types,
 * date adjustment, and text retrieval for plans, orders, operations, steps and CAs. Plan lookups
 * are keyed by plan id with version, revision and alterations. Every text lookup returns a raw
 * List.
 */
package com.alvotor.solumina.sfrpt.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IReport
{
	Map getReportDefinition();
	void insertReportType(String reportType,String reportTypeDescription,String obsoleteFlag);
	void updateReportType(String reportType,String reportTypeDescription,String obsoleteFlag);
	void deleteReportType(String reportType);
	/**
	 * The end date is passed as a Date array, so an implementation can write a value into it for
	 * the caller. The start date comes back as the return value.
	 */
	Date adjustDate(String calendarType,String requestType,Date startDate,Date[] endDate);
	/**
	 * The last parameter is named PlanAlterations with a capital P, unlike planAlterations in the
	 * methods below.
	 */
	List getReportPlanHeader(String planId,Number planVersion,Number planRevision,Number PlanAlterations);
	List selectReportPlanTitleText(String planId,Number planUpdtNo,String textType);
	List selectReportPlanOperQAText(String planId,Number planVersion,Number planRevision,Number planAlterations,Number operationKey,Number operationUpdtNumber,String textType);
	List selectReportPlanOperPlanningText(String planId,Number planVersion,Number planRevision,Number planAlterations,Number operationKey,Number operationUpdtNumber,String textType);
	/**
	 * Same as the overload above, with the operation number String appended.
	 */
	List selectReportPlanOperPlanningText(String planId,Number planVersion,Number planRevision,Number planAlterations,Number operationKey,Number operationUpdtNumber,String textType,String operationNumber);
	List selectReportPlanStepText(String planId,Number planVersion,Number planRevision,Number planAlterations,Number operationKey,Number stepKey,Number stepUpdtNumber,String textType);
	/**
	 * Same as the overload above, with the operation number String appended.
	 */
	List selectReportPlanStepText(String planId,Number planVersion,Number planRevision,Number planAlterations,Number operationKey,Number stepKey,Number stepUpdtNumber,String textType,String operationNumber);
	List selectReportOrderTitleText(String orderId,String textType);
	List selectReportOrderOperationaAndStepText(String orderId,Number operationKey,Number stepKey,String textType);
	List selectReportCAText(String caId);
}
