package com.alvotor.solumina.sffnd.dao;

import com.alvotor.solumina.sffnd.domain.LaborTypeDef;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for user labor activity: sign on, sign off, group jobs, claimed or assigned
 * operations and labor types.
 */
public interface IUserActivityDao {

    String selectLtaSendFlagForProject(String objectType);

    String selectLtaSendFlagForAccount(String objectId);

    /**
     * Each existence check is scoped differently: by order, project, group job, account, or a
     * plain key.
     */
    boolean selectUserActivityExistsForOrder(String seq, String objectId, Number seqNo,
            String sourceId, Number orderNo1);

    boolean selectUserActivityExistsForProject(String objectType, String objectId, String sourceId,
            String objectId2);

    boolean selectUserActivityExistsForGroupJob(String changeUserId, String code, String parentTraceId);

    boolean selectUserActivityExistsForAccount(String changeUserId, String status,
            String lastRevisionId);

    boolean selectUserActivityExists(String changeUserId, String ckey);

    boolean selectSignOnTypeExists(String parentTraceId);

    List selectAllOpenWorkOrderProjectAndAccountActivities(String mterObjectNo);

    List selectAllOpenProjectAndAccountActivities(String priority);

    int updateUserActivitySignOff(String userId, String userId2);

    boolean selectActualSkillExists(String userId, String userId2, Number cDate);

    Map selectSerialDescription(String lastRevisionId);

    /**
     * The long insertUserActivity overload. Dates appear as Strings, Numbers and Dates under
     * similar names, so arguments bind only by position. A shorter seven-argument overload also
     * exists.
     */
    void insertUserActivity(String changeUserId,
                            String code,
                            String changeId,
                            Number orderNo,
                            Number seq,
                            String orderId,
                            String orderUnit,
                            String cStatus,
                            String cStringCr,
                            String priority,
                            String parentTraceId,
                            Number weight,
                            Number lockReference,
                            String priorLocation,
                            String objectId,
                            String objectId2,
                            String objectId3,
                            String objectId4,
                            String weight1,
                            String createDate,
                            Number cJobTime,
                            Number cSetupTime,
                            String objectId5,
                            String totalSkills,
                            String createdBy,
                            String sourceId,
                            String date,
                            String modifyDate,
                            String objectId6,
                            String objectId7,
                            String cPSerial,
                            String revision,
                            String objectId8,
                            String number,
                            String objectId9,
                            String objectId10,
                            Number cDate,
                            Number cKey,
                            Number cLong,
                            Date cDateTime,
                            Date cDate1,
                            Date cDate2,
                            Date cDate3,
                            Date cDate4,
                            String comment,
                            String comment1,
                            String comment2,
                            String comment3,
                            String comment4);

    /**
     * Sign-on for a group job. Paired with signOffUserActivityForGroupJob.
     */
    void signOnUserActivityForGroupJob(String changeUserId,
                                        String code,
                                        String changeId,
                                        String cStatus,
                                        String priority,
                                        String parentTraceId);

    /**
     * The ForAnyUser variant below has an identical signature, so only the method name decides the
     * behaviour.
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
     * Same signature as the AnyUser variant below; the method name is the only difference.
     */
    int updateUserActivityWithAnySignOnType(String changeUserId,
                                            String code,
                                            Number orderNo);

    int updateUserActivityWithAnySignOnTypeAnyUser(String changeUserId,
                                                    String code,
                                                    Number orderNo);

    /**
     * Takes only the order number, with no user argument.
     */
    int cleanupUserActivityWithAnySignOnTypeAnyUser(Number orderNo);

    /**
     * selectSignOnIds has three overloads taking one, four and five arguments. The four- and
     * five-argument forms differ by the String changeId.
     */
    List selectSignOnIds(String changeUserId,
                        String code,
                        Number orderNo1,
                        Number orderUnit);

    /**
     * updateUserActivity is overloaded with ten, six and three arguments, so argument count
     * selects the query.
     */
    int updateUserActivity(String changeUserId,
                            String code,
                            String changeId,
                            Number orderNo1,
                            Number orderUnit,
                            String cStatus,
                            String scope,
                            String cStringCr,
                            String priority,
                            String parentTraceId);

    /**
     * Three sign-off variants follow: one group job, all of a user's group jobs, and all group
     * jobs matching a priority.
     */
    int signOffUserActivityForGroupJob(String changeUserId,
                                        String code,
                                        String changeId,
                                        String priority);

    int signOffAllUserActivityForGroupJob(String changeUserId,
                                            String code);

    int signOffUserActivityForAllGroupJobs(String changeUserId,
                                            String code,
                                            String priority);

    String selectSignOnId(String changeUserId,
                            String code,
                            String changeId,
                            Number orderNo1,
                            Number orderUnit,
                            String orderNo,
                            String cStatus,
                            String scope);

    boolean selectUserActivityExistsForOrderUnit(String changeUserId,
                                                String code,
                                                Number orderNo1,
                                                Number orderUnit,
                                                String changeId,
                                                String orderNo,
                                                String cStatus);

    /**
     * The short insert overload. It ends with a release flag String after the two Number keys.
     */
    void insertUserActivity(String changeUserId,
                            String code,
                            String changeId,
                            String cStatus,
                            Number orderNo1,
                            Number orderUnit,
                            String releasePromFlag);

    List selectSignOnIds(String changeUserId,
                        String code,
                        String changeId,
                        Number orderNo1,
                        Number orderUnit);

    int updateUserActivity(String changeUserId,
                            String code,
                            String changeId,
                            Number orderNo1,
                            Number orderUnit,
                            String cStatus);

    int updateLaborSignOnType(String changeUserId,
                                String cStatus);

    String selectNextOrderSequence();

    int signUserOffAnyOpenUnits(String changeUserId,
                                Number orderNo1,
                                String orderNo);

    List selectSignOnIds(String changeUserId);

    int updateUserActivity(String changeUserId,
                            String code,
                            String changeId);

    /**
     * Takes the sign-off time as a Date, while completeUserActivity takes a java.sql.Timestamp.
     */
    int signOffUserActivity(String changeUserId,
                            String code,
                            String changeId,
                            Date orderNo);

    boolean selectSerialIdExists(String changeId);

    void completeUserActivity(String changeId,
                                Timestamp cDateTime);

    /**
     * Returns raw List rows for the given status and threshold weight.
     */
    List selectThresholdAutoClockoutUser(String cStatus,
                                        Number weight);

    String selectAssignedFlagIfUserExists(String changeUserId,
                                            Number orderNo1,
                                            Number orderUnit,
                                            String cStatus);

    int updateOperationClaimedOrAssigned(String changeUserId,
                                            String code,
                                            Number orderNo1,
                                            Number orderUnit,
                                            String orderId);

    void insertOperationClaimedOrAssigned(String changeUserId,
                                            Number orderNo1,
                                            Number orderUnit,
                                            String code,
                                            String orderNo);

    /**
     * Overloaded with and without a trailing order String. The shorter form is not limited by that
     * value.
     */
    int deleteOperationClaimedOrAssigned(String changeUserId,
                                            Number orderNo1,
                                            Number orderUnit);

    int deleteOperationClaimedOrAssigned(String changeUserId,
                                            Number orderNo1,
                                            Number orderUnit,
                                            String orderNo);

    String selectLaborTypeRequireClockFlag(String laborType);

    /**
     * Returns a typed LaborTypeDef, unlike the raw results elsewhere in this interface.
     */
    LaborTypeDef selectLaborType(String laborType);

}
