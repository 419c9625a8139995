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
            String testType,
            String description);

    void updateTestType(
            String testType,
            String description,
            String userId);

    void deleteTestType(
            String testType);
}
