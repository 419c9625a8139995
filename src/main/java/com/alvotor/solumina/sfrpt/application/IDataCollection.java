/*
 * Declares three void overloads of calculateXbarRbar. Each takes a data collection id and
 * transaction type, and optionally a report type and a calledFrom string.
 */
package com.alvotor.solumina.sfrpt.application;

public interface IDataCollection
{
	void calculateXbarRbar(String stdDataCollectionId,String transactionType,String reportType);
	void calculateXbarRbar(String stdDataCollectionId,String transactionType,String reportType,String calledFrom);
	void calculateXbarRbar(String stdDataCollectionId,String transactionType);
}
