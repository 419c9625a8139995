/*
 * Declares the data-access contract for user labor activity: existence checks for sign-ons by
 * order, project, account and group job, inserting and updating activity rows, signing users on
 * and off, forced and threshold-based sign-off, and claimed or assigned operations. It keeps no
 * state. Many operations are overloaded by argument count, including insertUserActivity,
 * updateUserActivity, selectSignOnIds and deleteOperationClaimedOrAssigned, so the number and
 * types of arguments pick the query. Time values use java.util.Date except completeUserActivity,
 * which takes a java.sql.Timestamp.
 */
package com.alvotor.solumina.sffnd.dao;

import com.alvotor.solumina.sffnd.domain.LaborTypeDef;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IUserActivityDao {

    String selectLtaSendFlagForProject(String project);

    String selectLtaSendFlagForAccount(String accountName);

    /**
     * Three Strings and two Numbers, in the order String, String, Number, String, Number.
     */
    boolean selectUserActivityExistsForOrder(String seq, String objectId, Number seqNo,
            String sourceId, Number orderNo1);

    /**
     * Four Strings, with project before activity.
     */
    boolean selectUserActivityExistsForProject(String userId, String signOnType, String project,
            String activity);

    boolean selectUserActivityExistsForGroupJob(String userId, String signOnType, String groupJobNo);

    boolean selectUserActivityExistsForAccount(String userId, String signOnType,
            String accountName);

    boolean selectUserActivityExists(String userId, String signOnType);

    boolean selectSignOnTypeExists(String parentTraceId);

    List selectAllOpenWorkOrderProjectAndAccountActivities(String mterObjectNo);

    List selectAllOpenProjectAndAccountActivities(String priority);

    /**
     * Both arguments are Strings with near-identical names, so a swap compiles.
     */
    int updateUserActivitySignOff(String userId, String userId2);

    /**
     * The third argument is a Number, not a Date.
     */
    boolean selectActualSkillExists(String userId, String userId2, Number cDate);

    Map selectSerialDescription(String lastRevisionId);

    /**
     * Forty-nine positional arguments. The ucf-prefixed slots are not grouped by type: ucfNum3 and
     * ucfNum4 follow ucfFlag2, ucfNum5 follows ucfVch2551, and the five Dates come near the end.
     * Adding or moving one slot shifts every later value.
     */
    void insertUserActivity(String userId,
                            String signOnType,
                            String orderId,
                            Number operationKey,
                            Number stepKey,
                            String project,
                            String activity,
                            String accountName,
                            String laborSignOnType,
                            String groupJobNo,
                            String status,
                            Number ucfNum1,
                            Number ucfNum2,
                            String ucfVch1,
                            String ucfVch2,
                            String ucfVch3,
                            String ucfVch4,
                            String ucfVch5,
                            String ucfFlag1,
                            String ucfFlag2,
                            Number ucfNum3,
                            Number ucfNum4,
                            String ucfVch6,
                            String ucfVch7,
                            String ucfVch8,
                            String ucfVch9,
                            String ucfVch10,
                            String ucfVch11,
                            String ucfVch12,
                            String ucfVch13,
                            String ucfVch14,
                            String ucfVch15,
                            String ucfFlag3,
                            String ucfFlag4,
                            String ucfFlag5,
                            String ucfVch2551,
                            Number ucfNum5,
                            Number unused1,
                            Number unused2,
                            Date ucfDate1,
                            Date ucfDate2,
                            Date ucfDate3,
                            Date ucfDate4,
                            Date ucfDate5,
                            String ucfVch2552,
                            String ucfVch2553,
                            String ucfVch40001,
                            String ucfVch40002,
                            String unused3);

    /**
     * secondUserFlag comes before orderId. signOffUserActivityForGroupJob below takes the same
     * first three leading Strings without status.
     */
    void signOnUserActivityForGroupJob(String userId,
                                        String signOnType,
                                        String groupJobNo,
                                        String status,
                                        String secondUserFlag,
                                        String orderId);

    /**
     * Same nine-argument signature as the ForAnyUser variant below, so only the method name
     * chooses between the two queries.
     */
    int updateUserActivityWithSystemForceSignOffFlag(String changeUserId,
                                                    String code,
                                                    String changeId,
                                                    Number orderNo1,
                                                    String orderNo,
                                                    Number orderUnit,
                                                    String cStatus,
                                                    String scope,
                                                    String cStringCr);

    int updateUserActivityWithSystemForceSignOffFlagForAnyUser(String changeUserId,
                                                                String code,
                                                                String changeId,
                                                                Number orderNo1,
                                                                String orderNo,
                                                                Number orderUnit,
                                                                String cStatus,
                                                                String scope,
                                                                String cStringCr);

    /**
     * userId leads here, while the AnyUser variant below leads with orderId and takes the sign-off
     * user second.
     */
    int updateUserActivityWithAnySignOnType(String userId,
                                            String orderId,
                                            Number operationKey);

    int updateUserActivityWithAnySignOnTypeAnyUser(String orderId,
                                                    String signOffUserId,
                                                    Number operationKey);

    /**
     * Takes only the threshold in hours, with no user argument.
     */
    int cleanupUserActivityWithAnySignOnTypeAnyUser(Number thresholdHours);

    /**
     * One of three selectSignOnIds overloads. This one takes two Strings then two Numbers. The
     * five-argument version inserts changeId as a third String, and the one-argument version takes
     * just the user id.
     */
    List selectSignOnIds(String changeUserId,
                        String code,
                        Number orderNo1,
                        Number orderUnit);

    /**
     * The ten-argument updateUserActivity. Its six-argument overload ends with serialId instead of
     * the project, account and flag fields, and a three-String overload sits further down.
     */
    int updateUserActivity(String userId,
                            String signOnType,
                            String orderId,
                            Number operationKey,
                            Number stepKey,
                            String project,
                            String activity,
                            String accountName,
                            String systemForceSignOffFlag,
                            String groupJobNo);

    int signOffUserActivityForGroupJob(String userId,
                                        String signOnType,
                                        String groupJobNo,
                                        String secondUserFlag);

    /**
     * Two Strings. The all-group-jobs variant below adds a third String.
     */
    int signOffAllUserActivityForGroupJob(String changeUserId,
                                            String code);

    int signOffUserActivityForAllGroupJobs(String changeUserId,
                                            String code,
                                            String priority);

    /**
     * Returns a single String where selectSignOnIds returns a List. Numbers and Strings are
     * interleaved in the signature.
     */
    String selectSignOnId(String changeUserId,
                            String code,
                            String changeId,
                            Number orderNo1,
                            Number orderUnit,
                            String orderNo,
                            String cStatus,
                            String scope);

    /**
     * Unlike the ten-argument update, this check passes signOnType after stepKey and ends with
     * serialId and status.
     */
    boolean selectUserActivityExistsForOrderUnit(String userId,
                                                String orderId,
                                                Number operationKey,
                                                Number stepKey,
                                                String signOnType,
                                                String serialId,
                                                String status);

    /**
     * The seven-argument insert puts status before operationKey. In the forty-nine-argument
     * overload, status comes after groupJobNo.
     */
    void insertUserActivity(String userId,
                            String signOnType,
                            String orderId,
                            String status,
                            Number operationKey,
                            Number stepKey,
                            String serialId);

    List selectSignOnIds(String changeUserId,
                        String code,
                        String changeId,
                        Number orderNo1,
                        Number orderUnit);

    int updateUserActivity(String userId,
                            String signOnType,
                            String orderId,
                            Number operationKey,
                            Number stepKey,
                            String serialId);

    int updateLaborSignOnType(String changeUserId,
                                String cStatus);

    /**
     * Returns the next value as a String.
     */
    String selectNextOrderSequence();

    int signUserOffAnyOpenUnits(String changeUserId,
                                Number orderNo1,
                                String orderNo);

    List selectSignOnIds(String changeUserId);

    int updateUserActivity(String changeUserId,
                            String code,
                            String changeId);

    /**
     * The fourth argument is typed Date.
     */
    int signOffUserActivity(String changeUserId,
                            String code,
                            String changeId,
                            Date orderNo);

    boolean selectSerialIdExists(String changeId);

    /**
     * Timestamp extends java.util.Date and adds nanosecond precision. This is the only method here
     * that requires it.
     */
    void completeUserActivity(String signOnId,
                                Timestamp signOffTimeStamp);

    /**
     * Takes a String labor type and a Number hour threshold and returns a raw List.
     */
    List selectThresholdAutoClockoutUser(String laborType,
                                        Number thresholdHours);

    String selectAssignedFlagIfUserExists(String changeUserId,
                                            Number orderNo1,
                                            Number orderUnit,
                                            String cStatus);

    /**
     * Two Strings, two Numbers, then the order id String last.
     */
    int updateOperationClaimedOrAssigned(String changeUserId,
                                            String code,
                                            Number orderNo1,
                                            Number orderUnit,
                                            String orderId);

    /**
     * The insert leads with orderId and the keys, while the delete overloads below lead with the
     * user id.
     */
    void insertOperationClaimedOrAssigned(String orderId,
                                            Number operationKey,
                                            Number stepKey,
                                            String userId,
                                            String assignmentType);

    /**
     * Overloaded by argument count: three arguments here, and four below with a String order
     * number added last.
     */
    int deleteOperationClaimedOrAssigned(String changeUserId,
                                            Number orderNo1,
                                            Number orderUnit);

    int deleteOperationClaimedOrAssigned(String changeUserId,
                                            Number orderNo1,
                                            Number orderUnit,
                                            String orderNo);

    /**
     * Returns just one flag String. selectLaborType below returns the whole LaborTypeDef.
     */
    String selectLaborTypeRequireClockFlag(String laborType);

    LaborTypeDef selectLaborType(String laborType);

    /**
     * One user activity (a row of SFFND_USER_ACTIVITY keyed by column name), or an empty map when
     * there is no activity with that sign-on id.
     */
    Map selectUserActivity(String signOnId);

}
