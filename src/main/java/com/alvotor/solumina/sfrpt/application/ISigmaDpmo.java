package com.alvotor.solumina.sfrpt.application;

import java.util.Date;
import java.util.List;

/**
 * Sigma DPMO reporting service: launches the Sigma DPMO report and returns the rows of its graph.
 */
public interface ISigmaDpmo {

	/**
	 * Checks the parameters and launches the Sigma DPMO report for the given filters, report level
	 * and period.
	 */
	void invokeSigmaDpmo(String programList, String projectList, String workLocation, String workCenterList,
			String partList, String operationNumberList, String defectTypeList, String reportLevel,
			Date startDate, Date endDate, String calendarType, String calendarRequest);

	/**
	 * The rows of the Sigma DPMO graph for the given calendar, filters and period.
	 */
	@SuppressWarnings("rawtypes")
	List getSigmaGraph(String calendarType, String requestType, String defectTypeList, String workLocation,
			String partList, String programList, String projectList, String workCenterList,
			String operationNumberList, String startDate, String endDate);
}
