package com.alvotor.solumina.sffnd.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IManufacturingIntelligence
{

	@SuppressWarnings("rawtypes")
	public List selectScheduleDef(String aUserId);

	public void insertScheduleDef(String aUserId, String aSchedDefId);

	public void updateScheduleDef(String aUserId, String aNewSchedDefId);

	public void deleteScheduleDef(String aUserId);

	@SuppressWarnings("rawtypes")
	public List selectTargets(String aUser);

	@SuppressWarnings("rawtypes")
	public List selectMetricLookup();

	/**
	 * Targets are scoped by company, location, department, center group and center.
	 */
	public void insertTarget(String aUser, String aCompany, String aLocation, String aDepartment, String aCenterGroup,
			String aCenter, Number aTargetValue, Number aLimitHigh, Number aLimitLow, String aTargetMetricID,
			String aPerfAreaMetricID);

	/**
	 * Delete matches on the target value and metric as well as the scope, with no center argument.
	 */
	public void deleteTarget(String aUser, String aCompany, String aLocation, String aDepartment, String aCenterGroup,
			Number aTargetValue, String aTargetMetricID);

	/**
	 * asMetricID selects the current metric and aNewTargetMetricID replaces it.
	 */
	public void updateTarget(String aUser, String aCompany, String aLocation, String aDepartment, String aCenterGroup,
			Number aTargetValue, Number aLimitHigh, Number aLimitLow, String asMetricID, String aNewTargetMetricID);

	@SuppressWarnings("rawtypes")
	List selectCompanyLkp();

	/**
	 * Lookups narrow in order: company, then location, then department, then center; each takes
	 * the parents above it.
	 */
	@SuppressWarnings("rawtypes")
	List selectLocationLkp(String aCompany);

	@SuppressWarnings("rawtypes")
	List selectDepartmentLkp(String aLocation, String aCompany);

	@SuppressWarnings("rawtypes")
	List selectCenterLkp(String aDepartment, String aLocation, String aCompany);

	@SuppressWarnings("rawtypes")
	List selectWorkCenterSchedules(String aUser);

	public void insertWorkCenterSchedule(String aUser, String aCompany, String aLocation, String aDepartment,
			Date aStartDate, Date aEndDate);

	public void updateWorkCenterSchedule(String aUser, String aCompany, String aLocation, String aDepartment,
			Date aStartDate, Date aEndDate);

	public void deleteWorkCenterSchedule(String aUser, String aCompany, String aLocation, String aDepartment,
			Date aStartDate);

	@SuppressWarnings("rawtypes")
	List selectScheduleIDForLookup();

	/**
	 * The method name is spelled selectDayTempleates and callers must use it as written.
	 */
	@SuppressWarnings("rawtypes")
	List selectDayTempleates(String scheduleID);

	/**
	 * Shift start, duration and each weekday flag are passed as Strings.
	 */
	public void insertDayTemplate(String aUser, String aDayTemplateID, String aShiftID, String aShiftStart,
			String aShiftDuration, String aShiftMrpUtilization, String aMon, String aTue, String aWed, String aThu,
			String aFri, String aSat, String aSun, String aLevel, Number aTol, Number amRpStartBase,
			Number aMrpStopBase);

	public void updateDayTemplate(String aUser, String aDayTemplateID, String aShiftID, String aShiftStart,
			String aShiftDuration, String aShiftMrpUtilization, String aMon, String aTue, String aWed, String aThu,
			String aFri, String aSat, String aSun, String aLevel, Number aTol, Number amRpStartBase,
			Number aMrpStopBase);

	public void deleteDayTemplate(String aUser);

	/**
	 * Combines a date string with a numeric duration and returns the result as a String.
	 */
	public String addDurationInTime(String aDateArray, Number aDuration);

	public void insertScheduleDay(String aUserID, Number aSequenceNo, String aWeekDay, String aDayTemplateID);

	@SuppressWarnings("rawtypes")
	List selectScheduleDay(String aUserID);

	/**
	 * Sequence number is a String here but a Number in insertScheduleDay and deleteScheduleDay.
	 */
	public void updateScheduleDay(String aUserID, String aSequenceNo, String aWeekDay, String aDayTemplateID);

	@SuppressWarnings("rawtypes")
	List dayTemplateIdLookup();

	public void deleteScheduleDay(String aUserID, Number aSequenceNo);

	/**
	 * Returns a raw Map holding the next sequence number and weekday for the user.
	 */
	@SuppressWarnings("rawtypes")
	public Map selectNextSequenceNoAndWeekDay(String aUserID);

	@SuppressWarnings("rawtypes")
	List selectSourceInstance(String aUserId);

	/**
	 * Export time and both time zones and offsets are plain Strings.
	 */
	public void insertSourceInstance(String aUserId, String aSourceInstanceId, String aFilePath, String aExportTime,
			String aExportTimezone, String aTimeZone1, String aTimeZoneOffSet1, String aTimeZone2, String aTimeZoneOffSet2);

	/**
	 * Parameter order differs from insertSourceInstance: both zones come before both offsets.
	 */
	public void validateSourceInstanceFields(String aUserId, String aSourceInstance, String aLocalFiles,
			String aExportTime, String aExportTimeZone, String aTimeZone1, String aTimeZone2,
			String aTimeZoneOffSet1, String aTimeZoneOffSet2);

	/**
	 * Source instances are deleted by an auto id, not by the instance id passed on insert.
	 */
	public void deleteSourceInstance(String aAutoId);

	@SuppressWarnings("rawtypes")
	List selectSourceTimezoneLookup(String aUserId);

	/**
	 * One overload scopes scores by user and company, the other by company, location and
	 * department; both take three Strings or fewer, so argument count picks the overload.
	 */
	@SuppressWarnings("rawtypes")
	List selectScores(String aUserId, String aCompany);

	@SuppressWarnings("rawtypes")
	List selectScores(String aCompany, String aLocation, String aDepartment);

	@SuppressWarnings("rawtypes")
	List selectMetrics(String aUserId);

	public void insertScores(String a_user_id, Number a_weight, Number a_minim_score, Number a_max_score);

	/**
	 * Adds a combined company, location and department context string.
	 */
	public void insertScores(String a_user_id, Number a_weight, Number a_minim_score, Number a_max_score,
			String a_comp_loc_dept_context);

	public void updateScores(String a_user_id, Number a_weight, Number a_minim_score, Number a_max_score,
			Number a_new_weight, Number a_new_min_score, Number a_new_max_score);

	/**
	 * Each update overload carries old weight and score bounds to find the row plus new values to
	 * write.
	 */
	public void updateScores(String a_user_id, Number a_weight, Number a_minim_score, Number a_max_score,
			Number a_new_weight, Number a_new_min_score, Number a_new_max_score, String a_comp_loc_dept_context);

	/**
	 * Adds a_bio_oid as a Number.
	 */
	public void updateScores(String a_user_id, Number a_weight, Number a_minim_score, Number a_max_score,
			Number a_new_weight, Number a_new_min_score, Number a_new_max_score, String a_comp_loc_dept_context,
			Number a_bio_oid);

	/**
	 * Scores are deleted by weight alone.
	 */
	public void deleteScores(Number a_weight);

	@SuppressWarnings("rawtypes")
	List selectDayTemplateMilitaryTimeLookup(String aUserId);

	@SuppressWarnings("rawtypes")
	List selectDayTemplatesTab(String aDayTempId);

	/**
	 * Differs from insertDayTemplate by taking all timing values as Strings and adding available
	 * hours and an overtime calendar.
	 */
	public void insertDayTemplatesTab(String aUser, String aDayTempId, String aShiftID, String aShiftStartTime, String aShiftDuration,
			String aShiftMrpUtilization, String aMon, String aTue, String aWed, String aThu, String aFri, String aSat,
			String aSun, String aLevel, String aAvailDurHr, String aMrpStartBase, String aMrpStopBase,
			String aAccrualOvertimeCalendar);

	public void deleteDayTemplateFromTab(String aUser);

	/**
	 * Validates the same shift fields that insertDayTemplatesTab stores, in a different order.
	 */
	public void validateDayTemplateShiftTimings(String aUser, String aDayTempId, String aShiftID,
			String aShiftStartTime, String aShiftDuration, String aMon, String aTue, String aWed, String aThu, String aFri,
			String aSat, String aSun, String aLevel, String aShiftMRPUtilisation, String aAvailDurHr);

	@SuppressWarnings("rawtypes")
	List selectAvailDurHours(String aUser, String aDayTempId, String aShiftID, String aShiftStartTime, String aShiftDuration);

	@SuppressWarnings("rawtypes")
	List selectProgramTargets(String aUserId);

	@SuppressWarnings("rawtypes")
	List selectProgramCodeLookup();

	@SuppressWarnings("rawtypes")
	List selectProgramsTargetMetricIdLookup();

	@SuppressWarnings("rawtypes")
	List selectRatings();

	@SuppressWarnings("rawtypes")
	List selectRatings(String aCompanyCode);

	public void insertRatings(String aCompanyCode, Number aAttributedSalesCost, String aProgramId, String aScoreName,
			String aRatingCode);

	// This Method updates the ratings value.
	public void updateRatings(Number aNewAttributedSales, String aScoreName, Number aNewSalesAmount, String aProgram,
			String aOldRating, String aRating);

	/**
	 * Ratings are deleted by a Number, while updates identify them by String.
	 */
	public void deleteRatings(Number aRating);

	// This Method validates the weights of the ratings.
	public void validateWeightsForRatings();

	@SuppressWarnings("rawtypes")
	List selectScoreNamesLookupForRatingsTab();

	public void refreshRatingGrid(String aUserId);

	@SuppressWarnings("rawtypes")
	List selectPerfAreaLkpForRatingsTab();

}
