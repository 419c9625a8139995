package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkDepartment
 */
public interface IWorkDepartment {

    /**
     * This is the short form: the key, description and cost centre.
     */
    void insertWorkDepartment(
            String siteId,
            String workDepartment,
            String description,
            String costCenter);

    /**
     * The parameter is spelled capcityEndDate here, and the same name is used by the update
     * overloads. There are five attributes, compared with four for a work centre.
     */
    void insertWorkDepartment(
            String siteId,
            String workDepartment,
            String description,
            String costCenter,
            String status,
            String shiftName,
            String workCenterType,
            String workCenter,
            Number efficiency,
            Number hours,
            Number time,
            Date capacityStartDate,
            Date capcityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String attribute5);

    /**
     * transactionId comes second, unlike in the insert.
     */
    void updateWorkDepartment(
            String siteId,
            String transactionId,
            String workDepartment,
            String description,
            String costCenter);

    void updateWorkDepartment(
            String siteId,
            String transactionId,
            String workDepartment,
            String description,
            String costCenter,
            String status,
            String shiftName,
            String workCenterType,
            String workCenter,
            Number efficiency,
            Number hours,
            Number time,
            Date capacityStartDate,
            Date capcityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String attribute5);

    /**
     * Adds attribute6, which has no insert counterpart.
     */
    void updateWorkDepartment(
            String siteId,
            String transactionId,
            String workDepartment,
            String description,
            String costCenter,
            String status,
            String shiftName,
            String workCenterType,
            String workCenter,
            Number efficiency,
            Number hours,
            Number time,
            Date capacityStartDate,
            Date capcityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String attribute5,
            String attribute6);

    /**
     * Has no transactionId, unlike deleteWorkCenter.
     */
    void deleteWorkDepartment(
            String siteId,
            String workDepartment);
}
