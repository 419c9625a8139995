package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkLocation
 */
public interface IWorkLocation {

    /**
     * This is the shortest form, with no description.
     */
    void insertWorkLocation(
            String siteId,
            String workLocation,
            String workLocationType,
            String workDepartment);

    void insertWorkLocation(
            String siteId,
            String workLocation,
            String workLocationType,
            String workDepartment,
            String description);

    /**
     * Has five attributes. Hours, time and efficiency come before the capacity dates, whereas a
     * work centre takes efficiency first.
     */
    void insertWorkLocation(
            String siteId,
            String workLocation,
            String workLocationType,
            String workDepartment,
            String description,
            String workCenterType,
            String workCenter,
            String status,
            String shiftName,
            Number hours,
            Number time,
            Number efficiency,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String attribute5);

    /**
     * Adds attribute6 and attribute7.
     */
    void insertWorkLocation(
            String siteId,
            String workLocation,
            String workLocationType,
            String workDepartment,
            String description,
            String workCenterType,
            String workCenter,
            String status,
            String shiftName,
            Number hours,
            Number time,
            Number efficiency,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String attribute5,
            String attribute6,
            String attribute7);

    /**
     * Adds attribute8.
     */
    void insertWorkLocation(
            String siteId,
            String workLocation,
            String workLocationType,
            String workDepartment,
            String description,
            String workCenterType,
            String workCenter,
            String status,
            String shiftName,
            Number hours,
            Number time,
            Number efficiency,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String attribute5,
            String attribute6,
            String attribute7,
            String attribute8);

    /**
     * transactionId comes second, unlike in the insert.
     */
    void updateWorkLocation(
            String siteId,
            String transactionId,
            String workLocation,
            String workLocationType,
            String workDepartment);

    void updateWorkLocation(
            String siteId,
            String transactionId,
            String workLocation,
            String workLocationType,
            String workDepartment,
            String description);

    void updateWorkLocation(
            String siteId,
            String transactionId,
            String workLocation,
            String workLocationType,
            String workDepartment,
            String description,
            String workCenterType,
            String workCenter,
            String status,
            String shiftName,
            Number hours,
            Number time,
            Number efficiency,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String attribute5);

    /**
     * Mirrors the eight-attribute insert.
     */
    void updateWorkLocation(
            String siteId,
            String transactionId,
            String workLocation,
            String workLocationType,
            String workDepartment,
            String description,
            String workCenterType,
            String workCenter,
            String status,
            String shiftName,
            Number hours,
            Number time,
            Number efficiency,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String attribute5,
            String attribute6,
            String attribute7,
            String attribute8);

    /**
     * attribute9 exists only on this update, with no insert counterpart.
     */
    void updateWorkLocation(
            String siteId,
            String transactionId,
            String workLocation,
            String workLocationType,
            String workDepartment,
            String description,
            String workCenterType,
            String workCenter,
            String status,
            String shiftName,
            Number hours,
            Number time,
            Number efficiency,
            Date capacityStartDate,
            Date capacityEndDate,
            String attribute1,
            String attribute2,
            String attribute3,
            String attribute4,
            String attribute5,
            String attribute6,
            String attribute7,
            String attribute8,
            String attribute9);

    /**
     * Keyed by location alone, with no site id.
     */
    void deleteWorkLocation(
            String workLocation);
}
