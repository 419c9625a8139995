/*
 * Declares void u-chart runs for a part, change and operation, optionally for one discrepancy
 * line, plus setting a sample start date.
 */
package com.alvotor.solumina.sfrpt.application;

import java.util.Date;

public interface IUChart
{
	void invokeUChart(String partNumber,String partChange,String operationNumber,String discrepancyId,Number discrepancyLineNumber);
	void invokeUChart(String partNumber,String partChange,String operationNumber);
	void setSampleDate(String partNumber,String partChange,Date startDate);
}
