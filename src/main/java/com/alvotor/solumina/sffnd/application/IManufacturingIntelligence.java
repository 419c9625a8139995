/*
 * Declares the administration contract for manufacturing-intelligence data. It covers schedule
 * definitions with their schedule days and day templates, work-center schedule assignments, metric
 * targets, scores, ratings and source instances, plus the lookups those screens need. Reads return
 * a raw List or Map whose element types the signatures leave open, and writes return void. Several
 * reads take a whereClause String that the caller builds. Schedule days refer to a scheduleId and
 * a dayTemplateId, and work-center schedules refer to a scheduleId, so those records link to one
 * another only through those String ids.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IManufacturingIntelligence
{

	/**
	 * The raw List gives no compile-time element type, so callers must cast each element to the
	 * shape the implementation returns.
	 */
	@SuppressWarnings("rawtypes")
	public List selectScheduleDef(String whereClause);

	public void insertScheduleDef(String scheduleId, String scheduleDesc);

	public void updateScheduleDef(String scheduleId, String scheduleDesc);

	public void deleteScheduleDef(String scheduleId);

	@SuppressWarnings("rawtypes")
	public List selectTargets(String whereClause);

	@SuppressWarnings("rawtypes")
	public List selectMetricLookup();

	/**
	 * Only the insert form takes company. deleteTarget and updateTarget start at locationNo, and
	 * deleteTarget also takes targetValue. Dates here are Strings, while the work-center schedule
	 * methods use java.util.Date.
	 */
	public void insertTarget(String company, String locationNo, String departmentNo, String centerNo, String programCode,
			String metricId, Number targetValue, Number yellowLevel, Number redLevel, String fromDate,
			String toDate);

	public void deleteTarget(String locationNo, String departmentNo, String centerNo, String programCode, String metricId,
			Number targetValue, String fromDate);

	/**
	 * fromDate selects the existing target and toDate sets its new end date.
	 */
	public void updateTarget(String locationNo, String departmentNo, String centerNo, String programCode, String metricId,
			Number targetValue, Number yellowLevel, Number redLevel, String fromDate, String toDate);

	@SuppressWarnings("rawtypes")
	List selectCompanyLkp();

	/**
	 * Each lookup in this chain takes one more key than the one before it (company, then location,
	 * then department), so a caller fills a narrower list from the choice made in the wider one.
	 */
	@SuppressWarnings("rawtypes")
	List selectLocationLkp(String company);

	@SuppressWarnings("rawtypes")
	List selectDepartmentLkp(String company, String location);

	@SuppressWarnings("rawtypes")
	List selectCenterLkp(String company, String location, String department);

	@SuppressWarnings("rawtypes")
	List selectWorkCenterSchedules(String whereClause);

	/**
	 * Dates are java.util.Date here. deleteWorkCenterSchedule omits effectiveToDate and identifies
	 * the row by location, department, center, schedule and effectiveFromDate.
	 */
	public void insertWorkCenterSchedule(String locationNo, String deptNo, String centerNo, String scheduleId,
			Date effectiveFromDate, Date effectiveToDate);

	public void updateWorkCenterSchedule(String locationNo, String deptNo, String centerNo, String scheduleId,
			Date effectiveFromDate, Date effectiveToDate);

	public void deleteWorkCenterSchedule(String locationNo, String deptNo, String centerNo, String scheduleId,
			Date effectiveFromDate);

	@SuppressWarnings("rawtypes")
	List selectScheduleIDForLookup();

	@SuppressWarnings("rawtypes")
	List selectDayTempleates(String whereClause);

	/**
	 * Takes three shifts, each with start, end, lunch start and lunch end as Strings, and then one
	 * available-hours Number per shift. updateDayTemplate has exactly the same parameter list.
	 */
	public void insertDayTemplate(String dayTemplateId, String dayTemplateDescription, String shift1StartTime, String shift1EndTime,
			String shift1LunchStartTime, String shift1LunchEndTime, String shift2StartTime, String shift2EndTime, String shift2LunchStartTime, String shift2LunchEndTime,
			String shift3StartTime, String shift3EndTime, String shift3LunchStartTime, String shift3LunchEndTime, Number shift1AvailDurHours, Number shift2AvailDurHours,
			Number shift3AvailDurHours);

	public void updateDayTemplate(String dayTemplateId, String dayTemplateDescription, String shift1StartTime, String shift1EndTime,
			String shift1LunchStartTime, String shift1LunchEndTime, String shift2StartTime, String shift2EndTime, String shift2LunchStartTime, String shift2LunchEndTime,
			String shift3StartTime, String shift3EndTime, String shift3LunchStartTime, String shift3LunchEndTime, Number shift1AvailDurHours, Number shift2AvailDurHours,
			Number shift3AvailDurHours);

	public void deleteDayTemplate(String dayTemplateId);

	/**
	 * Takes a time String and a Number duration and returns a String, so the time text goes in and
	 * comes back out in String form.
	 */
	public String addDurationInTime(String time, Number duration);

	public void insertScheduleDay(String scheduleId, Number daySeqNo, String dayOfWeek, String dayTemplateId);

	@SuppressWarnings("rawtypes")
	List selectScheduleDay(String scheduleId);

	/**
	 * daySeqNo is a String here but a Number in insertScheduleDay and deleteScheduleDay, so
	 * callers convert it between calls.
	 */
	public void updateScheduleDay(String scheduleId, String daySeqNo, String dayOfWeek, String dayTemplateId);

	@SuppressWarnings("rawtypes")
	List dayTemplateIdLookup();

	public void deleteScheduleDay(String scheduleId, Number daySeqNo);

	/**
	 * Returns a raw Map for one scheduleId. The keys it holds are not fixed by the signature.
	 */
	@SuppressWarnings("rawtypes")
	public Map selectNextSequenceNoAndWeekDay(String scheduleId);

	@SuppressWarnings("rawtypes")
	List selectSourceInstance(String whereClause);

	public void insertSourceInstance(String sourceId, String sourceName, String sourceVersion, String databaseType,
			String sourceCenterUrl, String sourceTimezoneName, String timezoneGMTDiff, String earliestDWDate, String transactionType);

	/**
	 * Takes exactly the nine Strings of insertSourceInstance, in the same order, so one set of
	 * values can be passed to both calls.
	 */
	public void validateSourceInstanceFields(String sourceId, String sourceName, String sourceVersion,
			String databaseType, String sourceCenterUrl, String sourceTimezoneName, String timezoneGMTDiff,
			String earliestDWDate, String transactionType);

	public void deleteSourceInstance(String sourceId);

	@SuppressWarnings("rawtypes")
	List selectSourceTimezoneLookup(String whereClause);

	@SuppressWarnings("rawtypes")
	List selectScores(String whereClause, String metricId);

	/**
	 * Adds dashboardType to the two-argument form. insertScores and updateScores have matching
	 * overloads with and without dashboardType.
	 */
	@SuppressWarnings("rawtypes")
	List selectScores(String whereClause, String metricId, String dashboardType);

	@SuppressWarnings("rawtypes")
	List selectMetrics(String whereClause);

	public void insertScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue);

	public void insertScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue,
			String dashboardType);

	/**
	 * Passes the current scoreValue, metricMinValue and metricMaxValue next to their new values,
	 * so the existing row is found by its old values. The nine-argument overload also passes
	 * scoreK.
	 */
	public void updateScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue,
			Number newScoreValue, Number newMetricMinValue, Number newMetricMaxValue);

	public void updateScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue,
			Number newScoreValue, Number newMetricMinValue, Number newMetricMaxValue, String dashboardType);

	/**
	 * Adds scoreK as a Number.
	 */
	public void updateScores(String metricId, Number scoreValue, Number metricMinValue, Number metricMaxValue,
			Number newScoreValue, Number newMetricMinValue, Number newMetricMaxValue, String dashboardType,
			Number scoreK);

	/**
	 * Takes only scoreK, the Number that the widest updateScores overload also carries.
	 */
	public void deleteScores(Number scoreK);

	@SuppressWarnings("rawtypes")
	List selectDayTemplateMilitaryTimeLookup(String alias);

	@SuppressWarnings("rawtypes")
	List selectDayTemplatesTab(String whereClause);

	/**
	 * Unlike insertDayTemplate, the three available-hours values are Strings here, and a
	 * transactionType follows them.
	 */
	public void insertDayTemplatesTab(String dayTemplateId, String dayTemplateDescription, String shift1StartTime, String shift1EndTime, String shift1LunchStartTime,
			String shift1LunchEndTime, String shift2StartTime, String shift2EndTime, String shift2LunchStartTime, String shift2LunchEndTime, String shift3StartTime, String shift3EndTime,
			String shift3LunchStartTime, String shift3LunchEndTime, String shift1AvailDurHours, String shift2AvailDurHours, String shift3AvailDurHours,
			String transactionType);

	public void deleteDayTemplateFromTab(String dayTemplateId);

	/**
	 * Takes the same fifteen shift values as insertDayTemplatesTab, leaving out dayTemplateId,
	 * description and transactionType.
	 */
	public void validateDayTemplateShiftTimings(String shift1StartTime, String shift1EndTime, String shift1LunchStartTime,
			String shift1LunchEndTime, String shift2StartTime, String shift2EndTime, String shift2LunchStartTime, String shift2LunchEndTime, String shift3StartTime, String shift3EndTime,
			String shift3LunchStartTime, String shift3LunchEndTime, String shift1AvailDurHours, String shift2AvailDurHours, String shift3AvailDurHours);

	/**
	 * Takes the four times of a single shift plus an alias, so each shift's hours are requested by
	 * a separate call.
	 */
	@SuppressWarnings("rawtypes")
	List selectAvailDurHours(String shiftStartTime, String shiftEndTime, String lunchStartTime, String lunchEndTime, String alias);

	@SuppressWarnings("rawtypes")
	List selectProgramTargets(String whereClause);

	@SuppressWarnings("rawtypes")
	List selectProgramCodeLookup();

	@SuppressWarnings("rawtypes")
	List selectProgramsTargetMetricIdLookup();

	@SuppressWarnings("rawtypes")
	List selectRatings();

	@SuppressWarnings("rawtypes")
	List selectRatings(String dashboardType);

	/**
	 * Returns no key. updateRatings and deleteRatings identify a rating by the Number ratingK
	 * instead.
	 */
	public void insertRatings(String metricId, Number weight, String perfArea, String ratingName,
			String ratingMetricId);

	// This Method updates the ratings value.
	public void updateRatings(Number ratingK, String metricId, Number weight, String perfArea,
			String ratingName, String ratingMetricId);

	public void deleteRatings(Number ratingK);

	// This Method validates the weights of the ratings.
	public void validateWeightsForRatings();

	@SuppressWarnings("rawtypes")
	List selectScoreNamesLookupForRatingsTab();

	/**
	 * Takes a dashboardType, the same value that the one-argument selectRatings overload filters
	 * on.
	 */
	public void refreshRatingGrid(String dashboardType);

	@SuppressWarnings("rawtypes")
	List selectPerfAreaLkpForRatingsTab();

}
