/*
 * Declares two void chart requests, single and dual, with the same four String parameters.
 */
package com.alvotor.solumina.sfrpt.application;

public interface IOrder
{
	void getXbarRbarChart(String stdDataCollectionId,String reportType,String chartType,String partNumber);
	void getDualXbarRbarChart(String stdDataCollectionId,String reportType,String chartType,String partNumber);
}
