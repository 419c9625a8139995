/*
 * Declares the u-chart calculations: a population check, defects per unit, ubar, control limits,
 * and operation and order reports. Control limits are available either from order quantity and
 * ubar directly, or looked up by order, operation, start date and report level. Values can also be
 * set, reset or cleared for a discrepancy line, order or operation.
 */
package com.alvotor.solumina.sfrpt.application;

import java.util.Date;
import java.util.List;

public interface IUChartPackage
{
	String checkSufficientPopulation(String partNumber,String partChange,String operationNumber,Date uChartStartDate,String reportLevel);
	Number getDefectPerUnit(String orderId,String operationNumber,String reportLevel);
	Number getUbar(String partNumber,String partChange,String operationNumber,Date uChartStartDate,String reportLevel);
	/**
	 * Uses order quantity and ubar directly. The String overload below resolves the limit from
	 * order and operation.
	 */
	Number getUpperControlLimit(Number orderQuantity,Number ubar);
	Number getLowerControlLimit(Number orderQuantity,Number ubar);
	Number getUpperControlLimit(String orderId,String operationNumber,Date uChartStartDate,String reportLevel);
	Number getLowerControlLimit(String orderId,String operationNumber,Date uChartStartDate,String reportLevel);
	/**
	 * Returns one Number and takes one-element-style Number arrays for the upper and lower limits.
	 * An implementation can store both limits in them for the caller.
	 */
	Number getUChartValues(String orderId,String operationNumber,Date uChartStartDate,String reportLevel,Number[] upperControlLimit,Number[] lowerControlLimit);
	void setUChartValues(String discrepancyId,Number discrepancyLineNumber);
	/**
	 * Adds a calledFrom string to the two-argument overload above.
	 */
	void setUChartValues(String discrepancyId,Number discrepancyLineNumber,String calledFrom);
	void resetUChartValues(String orderId,String operationNumber,String partNumber,String partChange,String calledFrom);
	void clearUChartValues(String oldOrderId,Number oldOperationKey);
	List getUChartOperationReport(Number ubar,String reportLevel,String partNo,String partChg,String operNo,Date uchartStartDate);
	List getUChartOrderReport(Number ubar,String reportLevel,String partNo,String partChg,Date uchartStartDate);
}
