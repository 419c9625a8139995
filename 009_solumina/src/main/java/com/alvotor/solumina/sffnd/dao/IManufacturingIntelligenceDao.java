package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * This interface will populate all the data access methods used by Manufacturing Intelligence.
 */
public interface IManufacturingIntelligenceDao {

    /**
     * Populates Schedule Def grid for the requested facility.
     *
     * @param facilityId facility ID.
     */
    public List selectScheduleDef(String facilityId);

    /**
     * Insert a new record in schedule_def table.
     * 
     * @param facilityId facility ID.
     * @param createdBy created by user ID.
     */
    public void insertScheduleDef(String facilityId, String createdBy);

    /**
     * to apply edits in the work center schedule.
     *
     * @param dayTemplateId represents data template id.
     * @param scheduleId represents schedule id.
     */
    public void updateScheduleDef(String dayTemplateId, String scheduleId);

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
     * @param facilityId represents current work context facility id.
     */
    public List selectTargets(String facilityId);

    /**
     * Insert a new record in target table.
     * 
     * @param facilityId FACILITY_ID.
     * @param departmentId DEPARTMENT_ID.
     * @param workcenterId WORKCENTER_ID.
     * @param equipmentId EQUIPMENT_ID.
     * @param matrixId MATRIX_ID.
     * @param matrixIssueNum MATRIX_ISSUE_TN.
     * @param dimValueNum DIM_VALUE_1.
     * @param validNum IS_VALID.
     * @param targetQty TARGET_QTY.
     * @param effectiveFromDate EFFECTIVE_FROM_DATE.
     * @param effectiveToDate EFFECTIVE_TO_DATE.
     */
    public void insertTarget(String facilityId, String departmentId, String workcenterId,
                                                        String equipmentId, String matrixId, String matrixIssueNum, Number dimValueNum, Number validNum,
                                                        Number targetQty, Date effectiveFromDate, Date effectiveToDate);

    /**
     * Update target record.
     * 
     * @param validNum
     * @param targetQty
     * @param effectiveToDate
     * @param facilityId
     * @param deptId
     * @param workcenterId
     * @param equipmentId
     * @param matrixId
     * @param matrixIssueNo
     * @param effectiveFromDate
     */
    public int updateTarget(Number validNum, Number targetQty, Date effectiveToDate, String facilityId,
                            String deptId, String workcenterId, String equipmentId, String matrixId, Number matrixIssueNo,
                            Date effectiveFromDate);

    /**
     * Delete target record.
     * 
     * @param facilityId
     * @param deptId
     * @param workcenterId
     * @param equipmentId
     * @param matrixId
     * @param matrixIssueNo
     * @param effectiveFromDate
     */
    public int deleteTarget(String facilityId, String deptId, String workcenterId, String equipmentId, String matrixId,
                            Number matrixIssueNo, Date effectiveFromDate);

    /**
     * Populates Metric ID Combo Box
     */
    public List selectMetricLookup();

    /**
     * Gets effective dates for a target given the primary key.
     *
     * @param facilityId
     * @param deptId
     * @param workcenterId
     * @param equipmentId
     * @param dimValue1
     * @param matrixId
     */
    public List selectTargetEffectivityDates(String facilityId, String deptId, String workcenterId, String equipmentId,
                                             Number dimValue1, String matrixId);

    /**
     * Update effectiveToDate for a target given the primary key.
     *
     * @param effectiveToDate
     * @param facilityId
     * @param deptId
     * @param workcenterId
     * @param equipmentId
     * @param dimValue1
     * @param newEffectiveToDate
     * @param matrixId
     */
    public int updateEffectiveToDate(Date effectiveToDate, String facilityId, String deptId, String workcenterId,
                                     String equipmentId, Number dimValue1, Date newEffectiveToDate, String matrixId);

    /**
     * Selects valid target information.
     */
    public Map selectTargetInformation(String facilityId, String deptId, String workcenterId, String equipmentId,
                                       Number dimValue1, String matrixId, Date effectiveFromDate);

    /**
     * Populates Workcenter Schedule Grid.
     *
     * @param facilityId represents facility Id.
     */
    public List selectWorkCenterSchedules(String facilityId);

    /**
     * Insert a new record in workcenter schedule.
     *
     * @param facility
     * @param dept
     * @param workcenter
     * @param equipment
     * @param dayTemplateId
     * @param effectiveDate
     * @param effToDate
     */
    public void insertWorkCenterSchedule(String facility, String dept, String workcenter, String equipment,
                                         Number dayTemplateId, Date effectiveDate, Date effToDate);

    /**
     * To apply edits in the work center schedule.
     *
     * @param dayTemplateId
     * @param orderNo
     * @param dimValue
     */
    public int updateWorkCenterSchedule(String dayTemplateId, String facility, String dept, String workcenter,
                                        Date orderNo, Date dimValue);

    /**
     * To delete Work Center Schedule.
     *
     * @param orderNo
     * @param facility
     * @param dept
     * @param workcenter
     * @param dimValue
     */
    public int deleteWorkCenterSchedule(String orderNo, String facility, String dept, String workcenter, Date dimValue);

    /**
     * Populates workcenter schedule grid combo box of Schedule ID
     */
    public List selectScheduleIDForLookup();

    /**
     * Populates all DayTemplates for selected Schedule ID(SCHEDULE_ID_EDITOR).
     *
     * @param dayTemplateID
     */
    public List selectSchedulesForCenter(String dayTemplateID, String facilityId, String userID);

    /**
     * Selects DAY_SEQ_NO from schedule table.
     *
     * @param schedID
     * @param facilityId
     */
    public Number getDaySequenceNoFromSchedule(String schedID, String facilityId);

    /**
     * Gets all Day Templates.
     * 
     * @param facilityId
     */
    public List selectDayTemplates(String facilityId);

    /**
     * Gets the Day Templates.
     * 
     * @param dayTemplateId
     */
    public Map selectDayTemplateById(String dayTemplateId);

    /**
     * Insert Day Template
     *
     * @param facilityId
     * @param dayTemplateId
     * @param dayTemplateName
     * @param b1ShiftDiv1Id
     * @param b1ShiftDiv2Id
     * @param b1ShiftDiv3Id
     * @param b2ShiftDiv1Id
     * @param b2ShiftDiv2Id
     * @param b2ShiftDiv3Id
     * @param b1StartTime
     * @param b2StartTime
     * @param stopInMidBlock1
     * @param skipFloradoraRatings
     * @param createdBy
     * @param timeZone
     * @param expectedDailyHours
     * @param expectedWeeklyHours
     */
    public void insertDayTemplate(String facilityId, String dayTemplateId, String dayTemplateName,
                                                String b1ShiftDiv1Id, String b1ShiftDiv2Id, String b1ShiftDiv3Id,
                                                String b2ShiftDiv1Id, String b2ShiftDiv2Id, String b2ShiftDiv3Id,
                                                String b1StartTime, String b2StartTime, String stopInMidBlock1,
                                                String skipFloradoraRatings, String createdBy,
                                                Number timeZone, Number expectedDailyHours, Number expectedWeeklyHours);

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
     * @param schedID
     */
    public List selectScheduleDay(String schedID);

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
     * @param dayTemplateId
     * @param userId
     */
    public void inserScheduleDay(String scheduleId, Number daySeqNo, String dayTemplateId, String userId);

    /**
     * Update Schedule Day.
     *
     * @param dayTemplateId
     * @param userId
     * @param scheduleId
     * @param daySequenceNo
     */
    public void updateScheduleDay(String dayTemplateId, String userId, String scheduleId, String daySequenceNo);

    /**
     * Delete Schedule Day by schedule ID.
     *
     * @param schedID
     */
    public void deleteScheduleDay(String schedID);

    /**
     * Delete Schedule Day by Day Seq No.
     *
     * @param daySequenceNo
     */
    public void deleteScheduleDayBySeqNo(String daySequenceNo);

    /**
     * Checks if the selected SCHEDULE_ID exists against the facility id.
     *
     * @param scheduleID
     */
    public boolean isExistsScheduleIdInCenter(String scheduleID);

    /**
     * Selects constants params values.
     *
     * @param valueType
     * @param facilityId
     */
    public List selectConstantsParamsValues(String valueType, String facilityId);

    /**
     * Populates Source Instance grid.
     *
     * @param facilityId
     */
    public List selectSourceInstance(String facilityId);

    /**
     * Inserts source instance record into the database table.
     *
     * @param facilityId
     * @param plantCode
     * @param source
     * @param sourceInstance
     * @param displayOrder
     * @param deviceId
     * @param createdBy
     * @param createDate
     */
    public void insertSourceInstance(String facilityId, String plantCode, String source, String sourceInstance,
                                     String displayOrder, String deviceId, String createdBy, Date createDate);

    /**
     * Updates DISPLAY_ORDER, DEVICE_ID in source instance table where facilityId and sourceInstance are matched.
     *
     * @param facilityId
     * @param plantCode
     * @param source
     * @param sourceInstance
     * @param displayOrder
     * @param deviceId
     * @param createdBy
     * @param createDate
     */
    public void updateSourceInstance(String facilityId, String plantCode, String source, String sourceInstance,
                                     String displayOrder, String deviceId, String createdBy, Date createDate);

    /**
     * Deletes a record from source instance table where source instance matches.
     *
     * @param sourceInstance
     */
    public void deleteSourceInstance(String sourceInstance);

    /**
     * Checks if source instance exists.
     *
     * @param sourceInstance
     */
    public boolean isExistingSource(String sourceInstance);

    /**
     * Source deletion is allowed if only one default instance exists per source.
     */
    public boolean isSourceDeletionAllowed();

    /**
     * Gets Time zone information information for the workcenter
     *
     * @param facilityId
     */
    public List sourceTimezoneLookup(String facilityId);

    /**
     * Gets booklet scores
     */
    public List selectScores(String companyId, String departmentId, String facilityId);
    
    /**
     * Gets all 8D metrics available
     */
    public List selectMetrics(String facilityId);

    /**
     * @param maxNumInCell
     * @param minValue
     * @param maxValue
     * @param points
     * @param metricId
     */
    public void insertScores(String maxNumInCell, Number minValue, Number maxValue,
                                        Number points, String metricId);

    /**
     * Check if its the last row to be deleted in booklet scores grid table.
     */
    public boolean isLastRecordOfScores();

    /**
     * deletes the records from db when delete button is clicked in booklet scores grid
     *
     * @param rowid
     */
    public void deleteScores(Number rowid);

    /**
     *
     * @param maxNumInCell
     * @param minValue
     * @param maxValue
     * @param points
     * @param minValueInclusive
     * @param maxValueInclusive
     * @param rowId
     * @param metricId
     * @param version
     */
    public void updateScores(String maxNumInCell, Number minValue, Number maxValue,
            Number points, Number minValueInclusive, Number maxValueInclusive, Number rowId,
            String metricId, Number version);

    /**
     * Populates Day Template lookup used by the miDayTemplate grid dropdowns.
     *
     * @param facilityId
     */
    public List selectDayTemplateMilitaryTimeLookup(String facilityId);

    /**
     * Checks if the selected DAY_TEMPLATE_ID exists for the facility id.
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
     * @param facilityId
     */
    public List selectProgramTargets(String facilityId);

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
     * @param companyId
     */
    public List selectRatings(String companyId);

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
     * @param companyId
     */
    public List selectLocationLkp(String companyId);

    /**
     * Lookup department records for mi ratings screen.
     *
     * @param companyId
     * @param locationId
     */
    public List selectDepartmentLkp(String companyId, String locationId);

    /**
     * Lookup workcenter records for mi ratings screen.
     * 
     * @param companyId
     * @param locationId
     * @param departmentId
     */
    public List selectCenterLkp(String companyId, String locationId, String departmentId);

    /**
     * Inserts rating record.
     *
     * @param name
     * @param weight
     * @param scheduleId
     * @param companyId
     * @param userId
     */
    public void insertRatings(String name, Number weight, String scheduleId, String companyId, String userId);

    /**
     * Updates rating record.
     *
     * @param weight
     * @param scheduleId
     * @param rowId
     * @param userId
     * @param displayOrder
     * @param companyId
     */
    public void updateRatings(Number weight, String scheduleId, Number rowId, String userId,
                              String displayOrder, String companyId);

    /**
     * Deletes rating records.
     *
     * @param rowId
     */
    public void deleteRatings(Number rowId);

    /**
     * Checks if last record.
     *
     * @param rowId
     */
    public boolean isLastRecordOfRatings(Number rowId);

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
