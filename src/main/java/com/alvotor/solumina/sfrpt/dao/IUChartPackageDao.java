/*
 * Declares the queries behind u-chart calculation and reporting. It counts operations and orders,
 * sums order and affected quantities from a u-chart start date, and lists operation and
 * discrepancy rows. It then writes the computed centre value and limits, plus out-of-control cause
 * and reason, per order, operation and step. Several methods are overloaded by parameter list, so
 * the argument count and types pick the query.
 */
package com.alvotor.solumina.sfrpt.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IUChartPackageDao
{
	/**
	 * This overload takes the Date third, followed by operation number and status. The other takes
	 * an order status third and the Date last, so argument order decides which one is called.
	 */
	public int selectUChartOperationCount(String partNumber, String partChange, Date uChartStartDate, String operationNumber, String operationStatus);
	
	public int selectUChartOperationCount(String partNumber, String partChange, String orderStatus, Date uChartStartDate);

	/**
	 * The affected-quantity overloads narrow differently: order, operation and step here; order
	 * alone in the two-argument form; part, change, operation and date range in the six-argument
	 * form.
	 */
	public Number selectTotalAffectedQuantity(String orderId, String operationNumber, Number stepKey, String excludedDiscrepancyLineStatus);
	
	public Number selectTotalAffectedQuantity(String orderId, String excludedDiscrepancyLineStatus);
	
	public Number selectTotalOrderQuantity(String partNumber, String partChange, String operationNumber, Date uChartStartDate);
	
	public Number selectTotalAffectedQuantity(String partNumber, String partChange, String operationNumber, Date uChartStartDate, String outlierFlag, String excludedDiscrepancyLineStatus);
	
	/**
	 * Without an operation number, this sums across the part and change from the start date.
	 */
	public Number selectTotalOrderQuantity(String partNumber, String partChange, Date uChartStartDate);

	public List selectUChartOperationAndDiscrepancyItem(String partNumber, String partChange, Date uChartStartDate, String excludedDiscrepancyLineStatus, String outlierFlag);

	public Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Turns the operation number used by the count and sum queries into the numeric operation key
	 * the update methods expect.
	 */
	public Number selectOperationKey(String orderId, String operationNumber);

	/**
	 * Writes ubar and both limits to one order, operation and step.
	 */
	public int updateOperationDescription(Number ubar, Number upperControlLimit, Number lowerControlLimit, String orderId, Number operationKey, Number stepKey);

	public String selectOocCauseFlag(String orderId, Number operationKey, Number stepKey);

	/**
	 * Writes a cause flag with a reason number and reason text. selectOocReasonDescription reads
	 * the description for a flag and number pair.
	 */
	public int updateOperationDescriptionInformation(String occCauseFlag, Number occReasonNumber, String occReason, String orderId, Number operationKey, Number stepKey);

	public List selectHoldId(String orderId, String holdType, String stopType);

	public String selectOocReasonDescription(String oocCauseFlag, Number oocReasonNumber);

	public List selectUChartOperationReport(String partNo, String partChg, String operNo, Date uchartStartDate);

	public List selectUChartOrderReport(String partNo, String partChg, Date uchartStartDate);

}
