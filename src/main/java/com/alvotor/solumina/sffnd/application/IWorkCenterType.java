package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkCenterType
 */
public interface IWorkCenterType {

    /**
     * Takes a workCenterType but no siteId.
     */
    void insertWorkCenterType(
            String workCenterType,
            String workCenterTypeDescription,
            String unitProcessing,
            String orientationFlag,
            String crossOrderFlag,
            String mustIssuePartsFlag);

    /**
     * Only the update takes an obsoleteRecordFlag.
     */
    void updateWorkCenterType(
            String workCenterType,
            String workCenterTypeDescription,
            String unitProcessing,
            String orientationFlag,
            String crossOrderFlag,
            String mustIssuePartsFlag,
            String obsoleteRecordFlag);

    /**
     * Keyed by type alone, with no transaction id.
     */
    void deleteWorkCenterType(
            String workCenterType);
}
