package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IUserClass
 */
public interface IUserClass {

    void insertUserClass(String userClass, String description);

    /**
     * The attempt date and time are passed as Strings, not Dates. attemptCount is a Number.
     */
    void updateUserLoginAttemptDetail(String siteId, String userId,
                                      String ipAddress, String terminalId,
                                      String attemptDate, String attemptTime,
                                      String status, String loginName,
                                      Number attemptCount, String reason);

    void deleteUserClass(String userClass);

    /**
     * Only the update takes a status; the insert does not.
     */
    void updateUserClass(String userClass, String description, String status);
}
