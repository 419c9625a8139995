package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkCenter
 */
public interface IWorkCenter {

    /**
     * This is the shortest insert form: the key, description, department, type, lead time and cost
     * centre.
     */
    void insertWorkCenter(
            String siteId,
            String workCenter,
            String description,
            String workDepartment,
            String workCenterType,
            Number operationLtId,
            String costCenter);

    /**
     * Adds efficiency, shift, status, account, employee, hours, time, a capacity date range and
     * four attributes.
     */
    void insertWorkCenter(
            String siteId,
            String workCenter,
            String description,
            String workDepartment,
            String workCenterType,
            Number operationLtId,
            String costCenter,
            Number efficiency,
            String shiftName,
            String status,
            String accountId,
            String employeeId,
            String accountName,
            Number hours,
            Number time,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4);

    /**
     * The same as the previous overload, with capacity added as the final Number.
     */
    void insertWorkCenter(
            String siteId,
            String workCenter,
            String description,
            String workDepartment,
            String workCenterType,
            Number operationLtId,
            String costCenter,
            Number efficiency,
            String shiftName,
            String status,
            String accountId,
            String employeeId,
            String accountName,
            Number hours,
            Number time,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            Number capacity);

    /**
     * transactionId comes second, so update calls cannot reuse insert argument lists unchanged.
     */
    void updateWorkCenter(
            String siteId,
            String transactionId,
            String workCenter,
            String description,
            String workDepartment,
            String workCenterType,
            Number operationLtId,
            String costCenter);

    void updateWorkCenter(
            String siteId,
            String transactionId,
            String workCenter,
            String description,
            String workDepartment,
            String workCenterType,
            Number operationLtId,
            String costCenter,
            Number efficiency,
            String shiftName,
            String status,
            String accountId,
            String employeeId,
            String accountName,
            Number hours,
            Number time,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4);

    /**
     * Adds defaultWorkCenterFlag after attribute4. There is no matching insert parameter.
     */
    void updateWorkCenter(
            String siteId,
            String transactionId,
            String workCenter,
            String description,
            String workDepartment,
            String workCenterType,
            Number operationLtId,
            String costCenter,
            Number efficiency,
            String shiftName,
            String status,
            String accountId,
            String employeeId,
            String accountName,
            Number hours,
            Number time,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String defaultWorkCenterFlag);

    /**
     * capacity follows defaultWorkCenterFlag, which differs from its position in the insert.
     */
    void updateWorkCenter(
            String siteId,
            String transactionId,
            String workCenter,
            String description,
            String workDepartment,
            String workCenterType,
            Number operationLtId,
            String costCenter,
            Number efficiency,
            String shiftName,
            String status,
            String accountId,
            String employeeId,
            String accountName,
            Number hours,
            Number time,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String defaultWorkCenterFlag,
            Number capacity);


    /**
     * Needs a transactionId, unlike deleteWorkCenterType.
     */
    void deleteWorkCenter(
            String siteId,
            String transactionId,
            String workCenter);
}
