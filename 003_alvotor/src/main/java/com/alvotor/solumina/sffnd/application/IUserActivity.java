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


	void    updateSignOff (
        String      siteId,
        String      transactionId,
        Number      sequenceNo,
        String      signOnCode,
        String      userId,
        String      signOrderNo,
        String      signOperationNo,
        String      signWorkCenter,
        String      signLocation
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
         * Returns a String; orderNo is a Number.
         */
        String needsSignOn (
        String      siteId,
        String      userId,
        Number      orderNo,
        String      operationNo,
        String      itemNo,
        String      workCenter,
        String      location,
        String      signOnCode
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


	boolean isUserActivityEventEnabled (
        String      siteId,
        String      userId,
        String      eventType,
        String      eventCategoryId,
        String      eventOrderNo
	);


	void    fireUserActivityEvent (
        String      siteId,
        String      userId,
        String      jobClock,
        Number      orderNo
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
