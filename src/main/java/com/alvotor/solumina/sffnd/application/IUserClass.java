package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IUserClass
 */
public interface IUserClass {

    void insertUserClass(String viUserClass, String viUserClassDesc);

    /**
     * userAttempt is a Number.
     */
    void updateUserLoginAttemptDetail(String connectionId, String userId,
                                      String loginStatus, String failureReason,
                                      String connectionType, String ipAddress,
                                      String applicationIniId, String applicationVersion,
                                      Number userAttempt, String calledFrom);

    void deleteUserClass(String viUserClass);

    /**
     * Only the update takes viObsoleteRecordFlag; the insert does not.
     */
    void updateUserClass(String viUserClass, String viUserClassDesc, String viObsoleteRecordFlag);
}
