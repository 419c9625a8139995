package com.alvotor.solumina.sfrpt.dao;

import java.util.List;
import java.util.Map;

/**
 * Maintains report type rows and fetches the text blocks used to print plan, order and
 * corrective-action reports.
 */
public interface IReportDao
{

	public Map selectSoluminaReport(String reportName, String smlReportName);

	/**
	 * The parameter order here differs from updateReportType, where reportName comes before
	 * accountNumber.
	 */
	public void insertReportType(String description, String accountNumber, String reportName, String options);

	public int updateReportType(String description, String reportName, String accountNumber,  String options);

	public int deleteReportType(String reportName);

	public Map selectReportTypeInfo(String reportName);

	public Map selectSoluminaReportInformation(String values);

	/**
	 * Returns only whether a matching calendar type exists, not the row itself.
	 */
	public boolean selectCustomerCalendarTypeExists(String values, String reportName);

	public List selectReportPlanHeader(String partNumber, Number operationKey, Number objectId, Number seqNum);

	public List selectReportPlanTitleText(String values, Number objectId, String reportName);

	public List selectReportPlanOperQAText(String operationKey, Number objectId, Number seqNum, Number dataId, Number revNum, Number stepKey,String reportName);

	public List selectReportPlanOperPlanningText(String operationKey, Number objectId, Number seqNum, Number dataId, Number revNum, Number stepKey,String reportName);

	/**
	 * Unlike the QA and planning text queries, this one also takes a report type Number before the
	 * report name.
	 */
	public List selectReportPlanStepText(String operationKey, Number objectId, Number seqNum, Number dataId, Number revNum, Number stepKey, Number reportType,String reportName);

	public List selectReportOrderTitleText(String values, String reportName);

	public List selectReportOrderOperationAndStepText(String values, Number objectId, Number seqNum, String reportName);

	public List selectReportCAText(String values, String reportName);

}
