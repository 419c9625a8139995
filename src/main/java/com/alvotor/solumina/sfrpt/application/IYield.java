/*
 * Declares yield reporting. invokeYield takes Date bounds and filter lists. The List getters take
 * dates as Strings, and getYieldTotals names them adjusted. Two getters take the same filters in
 * different parameter orders.
 */
package com.alvotor.solumina.sfrpt.application;

import java.util.Date;
import java.util.List;

public interface IYield
{
	void invokeYield(String workLocation,String programList,String modelList,String workCenterList,String testType,Date startDate,Date endDate,String calendarType,String calendarRequest);
	List getYieldTotals(String testType,String workLocation,String program,String adjustedStartDate,String adjustedEndDate);
	List getTestOperation(String workLocation,String programList,String modelList,String workCenterList,String startDate,String endDate,String testType,String calendarType,String requestType,String timeframe);
	/**
	 * Puts the calendar type, request type and test type first, while getTestOperation lists them
	 * after the dates.
	 */
	List getTestCategory(String calendarType,String requestType,String testType,String workLocation,String programList,String modelList,String workCenterList,String startDate,String endDate);
}
