package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: ITestType
 */
public interface ITestType {

    /**
     * Takes no site or user id, unlike updateTestType.
     */
    void insertTestType(
            String testTypeString,
            String testTypeDescription);

    void updateTestType(
            String testTypeString,
            String testTypeDescription,
            String obsoleteRecordFlag);

    void deleteTestType(
            String testTypeString);
}
