package com.alvotor.solumina.sffnd.application;

import java.util.Map;

/**
* Interface public to SFFND application.
* Application: SoluminaFFND
* Interface: IUserActivity
*/
public interface IUserActivity
{

	/**
	 * orderNo is a String here but a Number in getOrderInformation.
	 */
	String    checkSignOnOffParams (
        String      siteId,
        String      orderNo
	);

	/**
	 * Returns a raw Map, so callers read the keys themselves.
	 */
	Map    getOrderInformation (
        String      siteId,
        Number      orderNo
	);

	/**
	 * Returns the flag as a String rather than a boolean.
	 */
	String    getLtaSendFlag (
        String      siteId,
        String      planId,
        String      workCenter,
        String      userId,
        String      eventType
	);


	void    signOffAllAccountsProjectsActivities (
        String      siteId,
        String      userId
	);


	void    signOffAllNonAttendanceActivities (
        String      siteId,
        String      userId
	);


	/**
	 * Signs the user off his open activity of the sign-on type on the order operation, project
	 * activity, account or group job given; the flag says whether the system signed him off.
	 */
	void    updateSignOff (
        String      signOnType,
        String      orderId,
        Number      operationKey,
        String      project,
        String      activity,
        String      accountName,
        String      userId,
        String      systemForceSignOffFlag,
        String      groupJobNo
	);

	/**
	 * Returns an int, unlike the other void update methods in this interface.
	 */
	int    cleanUp (
        String      siteId,
        String      eventType,
        Number      eventSequenceNo,
        String      eventCategory,
        String      eventCategoryId,
        String      eventUserId,
        String      eventOrderNo,
        String      eventOperationNo
	);

        /**
         * Returns "Y" when the user still needs to sign on (has no open activity of the sign-on
         * type on the order operation, project activity, account or group job given), "N" when he
         * is signed on; operationKey is a Number.
         */
        String needsSignOn (
        String      signOnType,
        String      orderId,
        Number      operationKey,
        String      project,
        String      activity,
        String      accountName,
        String      groupJobNo,
        String      userId
	);

	String    needsOrderUnitSignOn (
        String      siteId,
        Number      orderNo,
        String      operationNo,
        String      itemNo,
        String      workCenter
	);

	/**
	 * orderNo is a Number here.
	 */
	Map    execQueryNeedsSignOnInfoButtons (
        String      siteId,
        Number      orderNo,
        String      operationNo
	);

	Map    execQueryNeedsSignOnSkillCertCrew (
        String      siteId,
        Number      orderNo,
        String      operationNo
	);

	/**
	 * Takes no arguments; any flag it sets is held by the implementation.
	 */
	void    startMultiRecordSignOnFlag();

	/**
	 * signOnFlag is a primitive boolean, so it cannot be null.
	 */
	void    checkClockInBeforeSignOnOff (
        String      userId,
        boolean     signOnFlag
	);


	/**
	 * Whether a user activity of the sign-on type on the order, project or account is to be
	 * sent to the labor time accounting system.
	 */
	boolean isUserActivityEventEnabled (
        String      signOnType,
        String      orderId,
        String      project,
        String      accountName,
        String      userId
	);


	/**
	 * Publishes the user activity (by sign-on id) for the labor time accounting system: action is
	 * what happened to it (e.g. SIGN_OFF).
	 */
	void    fireUserActivityEvent (
        String      signOnId,
        String      action,
        String      transactionId,
        Number      sequenceNo
	);

    /**
     * The same as the four-argument form, with operationNo added.
     */
    void fireUserActivityEvent(
            String siteId,
            String userId,
            String jobClock,
            Number orderNo,
            String operationNo);

    /**
     * Takes no site or user, so the answer does not depend on a caller.
     */
    boolean     isApplicationLtaEnabled();
}
