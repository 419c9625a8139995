package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkCenterType
 */
public interface IWorkCenterType {

    /**
     * Takes a transactionId but no siteId.
     */
    void insertWorkCenterType(
            String transactionId,
            String workCenterType,
            String description,
            String workDepartment,
            String costCenter,
            String workLocation);

    /**
     * Only the update takes a status.
     */
    void updateWorkCenterType(
            String transactionId,
            String workCenterType,
            String description,
            String workDepartment,
            String costCenter,
            String workLocation,
            String status);

    /**
     * Keyed by type alone, with no transaction id.
     */
    void deleteWorkCenterType(
            String workCenterType);
}
