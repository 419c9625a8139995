/*
 * Declares one void failure report over filter lists, a date range and calendar settings.
 */
package com.alvotor.solumina.sfrpt.application;

import java.util.Date;

public interface IPareto
{
	void invokeFailure(String workLocation,String programList,String modelList,String workCenterList,String reportLevel,Date startDate,Date endDate,String calendarType,String calendarRequest);
}
