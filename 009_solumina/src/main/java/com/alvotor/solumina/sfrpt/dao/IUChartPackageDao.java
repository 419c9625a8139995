package com.alvotor.solumina.sfrpt.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Counts, quantities and status updates for U chart packages.
 */
public interface IUChartPackageDao
{
	/**
	 * Overloaded by arity: the five-argument form takes a Date third, the four-argument form takes
	 * a Date last.
	 */
	public int selectUChartOperationCount(String objectId, String orderNumber, Date commodity, String part, String operDescription);
	
	public int selectUChartOperationCount(String objectId, String reportDate, String part, Date operDescription);

	/**
	 * Three overloads share this name and differ only by argument count (2, 4 or 6), so the count
	 * picks the query.
	 */
	public Number selectTotalAffectedQuantity(String objectId, String operationNumber, Number objectKey, String reportDate);
	
	public Number selectTotalAffectedQuantity(String objectId, String operationNumber);
	
	/**
	 * The order-quantity overloads differ by count: four arguments with a Date last, or three with
	 * a Date last.
	 */
	public Number selectTotalOrderQuantity(String objectId, String operation, String reportDate, Date indValues);
	
	public Number selectTotalAffectedQuantity(String objectId, String operation, String reportDate, Date indPartEndDate, String part, String lot);
	
	public Number selectTotalOrderQuantity(String objectId, String operation, Date reportDate);

	public List selectUChartOperationAndDiscrepancyItem(String objectId, String operation, Date reportDate, String partNumber, String lotNumber);

	public Map selectDiscrepancyItemInformation(String objectId, Number discrepancyKey);

	public Number selectOperationKey(String objectId, String operation);

	public int updateOperationDescription(Number stepNumber, Number discrepancyOneActive, Number discrepancyKey, String workOrder, Number objectId, Number discrepancyTwoKey);

	public String selectOocCauseFlag(String objectId, Number objectKey, Number key);

	public int updateOperationDescriptionInformation(String objectId, Number objectKey, String orderNumber, String partNumber, Number oneActive, Number openDefects);

	public List selectHoldId(String objectId, String pcbObjId, String assemblyComments);

	public String selectOocReasonDescription(String objectId, Number currSeqNum);

	public List selectUChartOperationReport(String objectId, String operation, String partNumber, Date lotNumber);

	public List selectUChartOrderReport(String objectId, String operation, Date reportType);

}
