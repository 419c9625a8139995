package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * This interface will populate all the data access methods used by Manufacturing Intelligence.
 */
public interface IManufacturingIntelligenceDao {

    /**
     * Populates Schedule Def grid.
     *
     * @param whereClause optional SQL condition added to the WHERE clause.
     */
    public List selectScheduleDef(String whereClause);

    /**
     * Insert a new record in schedule_def table.
     * 
     * @param scheduleId schedule ID.
     * @param scheduleDesc schedule description.
     */
    public void insertScheduleDef(String scheduleId, String scheduleDesc);

    /**
     * to apply edits in the schedule definition.
     *
     * @param scheduleId represents schedule id.
     * @param scheduleDesc represents schedule description.
     */
    public void updateScheduleDef(String scheduleId, String scheduleDesc);

    /**
     * to delete work center schedule.
     * 
     * @param scheduleId represents schedule id.
     */
    void deleteScheduleDef(String scheduleId);

    /**
     * Check if schedule exists.
     * 
     * @param scheduleId represents schedule id.
     * @return true if schedule exists.
     */
    public boolean isExistingSchedule(String scheduleId);

    /**
     * Populates Target Grid.
     *
     * @param whereClause optional SQL condition added to the WHERE clause.
     */
    public List selectTargets(String whereClause);

    /**
     * Insert a new record in target table.
     * 
     * @param company COMPANY; not used when programCode is given.
     * @param locationNo LOCATION_NO; not used when programCode is given.
     * @param departmentNo DEPT_NO; not used when programCode is given.
     * @param centerNo CENTER_NO; not used when programCode is given.
     * @param programCode PROGRAM_CODE; when given, a program target is inserted instead.
     * @param metricId METRIC_ID.
     * @param targetValue TARGET_VALUE.
     * @param yellowLevel YELLOW_LEVEL.
     * @param redLevel RED_LEVEL.
     * @param fromDate FROM_DATE.
     * @param toDate TO_DATE.
     */
    public void insertTarget(String company, String locationNo, String departmentNo,
                                                        String centerNo, String programCode, String metricId, Number targetValue, Number yellowLevel,
                                                        Number redLevel, Date fromDate, Date toDate);

    /**
     * Update target record.
     * 
     * @param yellowLevel
     * @param redLevel
     * @param toDate
     * @param locationNo
     * @param departmentNo
     * @param centerNo
     * @param programCode
     * @param metricId
     * @param targetValue
     * @param fromDate
     */
    public int updateTarget(Number yellowLevel, Number redLevel, Date toDate, String locationNo,
                            String departmentNo, String centerNo, String programCode, String metricId, Number targetValue,
                            Date fromDate);

    /**
     * Delete target record.
     * 
     * @param locationNo
     * @param departmentNo
     * @param centerNo
     * @param programCode
     * @param metricId
     * @param targetValue
     * @param fromDate
     */
    public int deleteTarget(String locationNo, String departmentNo, String centerNo, String programCode, String metricId,
                            Number targetValue, Date fromDate);

    /**
     * Populates Metric ID Combo Box
     */
    public List selectMetricLookup();

    /**
     * Gets effective dates for a target given the primary key.
     *
     * @param locationNo
     * @param deptNo
     * @param centerNo
     * @param programCode
     * @param targetValue
     * @param metricId
     */
    public List selectTargetEffectivityDates(String locationNo, String deptNo, String centerNo, String programCode,
                                             Number targetValue, String metricId);

    /**
     * Update toDate for a target given the primary key.
     *
     * @param toDate
     * @param locationNo
     * @param deptNo
     * @param centerNo
     * @param programCode
     * @param targetValue
     * @param fromDate
     * @param metricId
     */
    public int updateEffectiveToDate(Date toDate, String locationNo, String deptNo, String centerNo,
                                     String programCode, Number targetValue, Date fromDate, String metricId);

    /**
     * Selects valid target information.
     */
    public Map selectTargetInformation(String locationNo, String deptNo, String centerNo, String programCode,
                                       Number targetValue, String metricId, Date fromDate);

    /**
     * Populates Workcenter Schedule Grid.
     *
     * @param whereClause optional SQL condition added to the WHERE clause.
     */
    public List selectWorkCenterSchedules(String whereClause);

    /**
     * Insert a new record in workcenter schedule.
     *
     * @param locationNo
     * @param deptNo
     * @param centerNo
     * @param scheduleId
     * @param daySequenceNo
     * @param effectiveFromDate
     * @param effectiveToDate
     */
    public void insertWorkCenterSchedule(String locationNo, String deptNo, String centerNo, String scheduleId,
                                         Number daySequenceNo, Date effectiveFromDate, Date effectiveToDate);

    /**
     * To apply edits in the work center schedule.
     *
     * @param locationNo
     * @param effectiveFromDate
     * @param effectiveToDate
     */
    public int updateWorkCenterSchedule(String locationNo, String deptNo, String centerNo, String scheduleId,
                                        Date effectiveFromDate, Date effectiveToDate);

    /**
     * To delete Work Center Schedule.
     *
     * @param locationNo
     * @param deptNo
     * @param centerNo
     * @param scheduleId
     * @param effectiveFromDate
     */
    public int deleteWorkCenterSchedule(String locationNo, String deptNo, String centerNo, String scheduleId, Date effectiveFromDate);

    /**
     * Populates workcenter schedule grid combo box of Schedule ID
     */
    public List selectScheduleIDForLookup();

    /**
     * Populates all DayTemplates for selected Schedule ID(SCHEDULE_ID_EDITOR).
     *
     * @param locationNo
     */
    public List selectSchedulesForCenter(String locationNo, String deptNo, String centerNo);

    /**
     * Selects DAY_SEQ_NO from schedule table.
     *
     * @param scheduleId
     * @param weekDay
     */
    public Number getDaySequenceNoFromSchedule(String scheduleId, String weekDay);

    /**
     * Gets all Day Templates.
     * 
     * @param whereClause
     */
    public List selectDayTemplates(String whereClause);

    /**
     * Gets the Day Templates.
     * 
     * @param dayTemplateId
     */
    public Map selectDayTemplateById(String dayTemplateId);

    /**
     * Insert Day Template
     *
     * @param dayTemplateId
     * @param dayTemplateDescription
     * @param shift1StartTime
     * @param shift1EndTime
     * @param shift1LunchStartTime
     * @param shift1LunchEndTime
     * @param shift2StartTime
     * @param shift2EndTime
     * @param shift2LunchStartTime
     * @param shift2LunchEndTime
     * @param shift3StartTime
     * @param shift3EndTime
     * @param shift3LunchStartTime
     * @param shift3LunchEndTime
     * @param shift1AvailDurHours
     * @param shift2AvailDurHours
     * @param shift3AvailDurHours
     */
    public void insertDayTemplate(String dayTemplateId, String dayTemplateDescription, String shift1StartTime,
                                                String shift1EndTime, String shift1LunchStartTime, String shift1LunchEndTime,
                                                String shift2StartTime, String shift2EndTime, String shift2LunchStartTime,
                                                String shift2LunchEndTime, String shift3StartTime, String shift3EndTime,
                                                String shift3LunchStartTime, String shift3LunchEndTime,
                                                Number shift1AvailDurHours, Number shift2AvailDurHours, Number shift3AvailDurHours);

    /**
     * Update Day Templates.
     *
     * @param dayTemplateId
     * @param dayTemplateDescription
     * @param shift1StartTime
     * @param shift1EndTime
     * @param shift1LunchStartTime
     * @param shift1LunchEndTime
     * @param shift2StartTime
     * @param shift2EndTime
     * @param shift2LunchStartTime
     * @param shift2LunchEndTime
     * @param shift3StartTime
     * @param shift3EndTime
     * @param shift3LunchStartTime
     * @param shift3LunchEndTime
     * @param shift1AvailDurHours
     * @param shift2AvailDurHours
     * @param shift3AvailDurHours
     */
    public int updateDayTemplate(String dayTemplateId, String dayTemplateDescription, String shift1StartTime,
                                 String shift1EndTime, String shift1LunchStartTime, String shift1LunchEndTime,
                                 String shift2StartTime, String shift2EndTime, String shift2LunchStartTime,
                                 String shift2LunchEndTime, String shift3StartTime, String shift3EndTime,
                                 String shift3LunchStartTime, String shift3LunchEndTime, Number shift1AvailDurHours,
                                 Number shift2AvailDurHours, Number shift3AvailDurHours);

    /**
     * Delete Day Template.
     *
     * @param dayTemplateId
     */
    public int deleteDayTemplate(String dayTemplateId);

    /**
     * Populates Schedule Day Grid.
     *
     * @param scheduleId
     */
    public List selectScheduleDay(String scheduleId);

    /**
     * Populates Work Center Schedule Grid Combo of Day Template ID.
     */
    public List dayTemplateIdLookup();

    /**
     * Selects max DAY_SEQ_NO from SCHEDULE_DAY table.
     * 
     * @param scheduleId
     */
    public Number selectMaxDaySeqNo(String scheduleId);

    /**
     * Inserts record into SCHEDULE_DAY table.
     *
     * @param scheduleId
     * @param daySeqNo
     * @param dayOfWeek
     * @param dayTemplateId
     */
    public void inserScheduleDay(String scheduleId, Number daySeqNo, String dayOfWeek, String dayTemplateId);

    /**
     * Update Schedule Day.
     *
     * @param scheduleId
     * @param daySeqNo
     * @param dayOfWeek
     * @param dayTemplateId
     */
    public void updateScheduleDay(String scheduleId, String daySeqNo, String dayOfWeek, String dayTemplateId);

    /**
     * Delete Schedule Day by schedule ID.
     *
     * @param scheduleId
     */
    public void deleteScheduleDay(String scheduleId);

    /**
     * Delete Schedule Day by Day Seq No.
     *
     * @param scheduleId
     */
    public void deleteScheduleDayBySeqNo(String scheduleId);

    /**
     * Checks if the selected SCHEDULE_ID is used by any work center schedule.
     *
     * @param scheduleId
     */
    public boolean isExistsScheduleIdInCenter(String scheduleId);

    /**
     * Selects constants params values.
     *
     * @param locationNo
     * @param paramterName
     */
    public List selectConstantsParamsValues(String locationNo, String paramterName);

    /**
     * Populates Source Instance grid.
     *
     * @param whereClause
     */
    public List selectSourceInstance(String whereClause);

    /**
     * Inserts source instance record into the database table.
     *
     * @param sourceId
     * @param sourceName
     * @param sourceVersion
     * @param databaseType
     * @param sourceCenterUrl
     * @param sourceTimezoneName
     * @param timezoneGMTDiff
     * @param earliestDWDate
     */
    public void insertSourceInstance(String sourceId, String sourceName, String sourceVersion, String databaseType,
                                     String sourceCenterUrl, String sourceTimezoneName, String timezoneGMTDiff, Date earliestDWDate);

    /**
     * Updates the source instance row whose SOURCE_ID is sourceId.
     *
     * @param sourceId
     * @param sourceName
     * @param sourceVersion
     * @param databaseType
     * @param sourceCenterUrl
     * @param sourceTimezoneName
     * @param timezoneGMTDiff
     * @param earliestDWDate
     */
    public void updateSourceInstance(String sourceId, String sourceName, String sourceVersion, String databaseType,
                                     String sourceCenterUrl, String sourceTimezoneName, String timezoneGMTDiff, Date earliestDWDate);

    /**
     * Deletes a record from source instance table where source instance matches.
     *
     * @param sourceId
     */
    public void deleteSourceInstance(String sourceId);

    /**
     * Checks if source instance exists.
     *
     * @param sourceId
     */
    public boolean isExistingSource(String sourceId);

    /**
     * Source deletion is allowed if only one default instance exists per source.
     */
    public boolean isSourceDeletionAllowed();

    /**
     * Gets the time zone lookup (name, description and GMT difference).
     *
     * @param whereClause
     */
    public List sourceTimezoneLookup(String whereClause);

    /**
     * Gets booklet scores
     */
    public List selectScores(String whereClause, String metricId, String dashboardType);
    
    /**
     * Gets all 8D metrics available
     */
    public List selectMetrics(String whereClause);

    /**
     * @param metricId
     * @param scoreValue
     * @param metricMinValue
     * @param metricMaxValue
     * @param dashboardType
     */
    public void insertScores(String metricId, Number scoreValue, Number metricMinValue,
                                        Number metricMaxValue, String dashboardType);

    /**
     * Check if its the last row to be deleted in booklet scores grid table.
     */
    public boolean isLastRecordOfScores();

    /**
     * deletes the records from db when delete button is clicked in booklet scores grid
     *
     * @param scoreK
     */
    public void deleteScores(Number scoreK);

    /**
     *
     * @param metricId
     * @param oldScoreValue
     * @param oldMetricMinValue
     * @param oldMetricMaxValue
     * @param newScoreValue
     * @param newMetricMinValue
     * @param newMetricMaxValue
     * @param dashboardType
     * @param scoreK
     */
    public void updateScores(String metricId, Number oldScoreValue, Number oldMetricMinValue,
            Number oldMetricMaxValue, Number newScoreValue, Number newMetricMinValue, Number newMetricMaxValue,
            String dashboardType, Number scoreK);

    /**
     * Populates Day Template lookup used by the miDayTemplate grid dropdowns.
     *
     * @param alias
     */
    public List selectDayTemplateMilitaryTimeLookup(String alias);

    /**
     * Checks if the selected DAY_TEMPLATE_ID exists.
     *
     * @param dayTemplateId
     */
    public boolean isExistingDayTemplateId(String dayTemplateId);

    /**
     * Checks if the selected record is the last record.
     */
    public boolean isLastRecordOfDayTemplate();

    /**
     * Gets target visual rating triplet(program, day of week, block).
     *
     * @param whereClause
     */
    public List selectProgramTargets(String whereClause);

    /**
     *
     * Selects current valid programs.
     */
    public List selectProgramCodeLookup();

    /**
     * Populates the metric ID lookup for program targets.
     */
    public List selectProgramsTargetMetricIdLookup();

    /**
     * Selects ratings for the company.
     *
     * @param dashboardType
     */
    public List selectRatings(String dashboardType);

    /**
     * Lookup scores records for mi ratings screen tslc column drop down list.
     */
    public List selectScoreNamesLookupForRatingsTab();

    /**
     * Lookup performance area for mi ratings screen tslc column drop down list.
     */
    public List selectPerfAreaLkpForRatingsTab();

    /**
     * Lookup company records for mi ratings screen.
     */
    public List selectCompanyLkp();

    /**
     * Lookup location records for mi ratings screen.
     * @param company
     */
    public List selectLocationLkp(String company);

    /**
     * Lookup department records for mi ratings screen.
     *
     * @param company
     * @param location
     */
    public List selectDepartmentLkp(String company, String location);

    /**
     * Lookup workcenter records for mi ratings screen.
     * 
     * @param company
     * @param location
     * @param department
     */
    public List selectCenterLkp(String company, String location, String department);

    /**
     * Inserts rating record.
     *
     * @param metricId
     * @param weight
     * @param perfArea
     * @param ratingName
     * @param ratingMetricId
     */
    public void insertRatings(String metricId, Number weight, String perfArea, String ratingName, String ratingMetricId);

    /**
     * Updates rating record.
     *
     * @param ratingK
     * @param metricId
     * @param weight
     * @param perfArea
     * @param ratingName
     * @param ratingMetricId
     */
    public void updateRatings(Number ratingK, String metricId, Number weight, String perfArea,
                              String ratingName, String ratingMetricId);

    /**
     * Deletes rating records.
     *
     * @param ratingK
     */
    public void deleteRatings(Number ratingK);

    /**
     * Checks if last record.
     *
     * @param ratingK
     */
    public boolean isLastRecordOfRatings(Number ratingK);

    /**
     * Validates data on hitting End of Session.
     */
    public boolean isValidWeightSum();

    /**
     * Validate Metric Id in 8d hardstop for Performance Ignore Date.
     *
     * @param metricId
     */
    public boolean validateMetricId(String metricId);

}
