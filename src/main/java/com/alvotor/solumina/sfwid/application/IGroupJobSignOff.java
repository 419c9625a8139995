/*
 * Declares four void sign-off calls on a group job number. Three take a user id; the last takes a
 * network address and interval unit instead.
 */
package com.alvotor.solumina.sfwid.application;

public interface IGroupJobSignOff {

    void signOffGroupJob( String groupJobNo, String userId, String timeDuration, String chargePointCode1 );

    void signOffGroupJobOnly( String groupJobNo, String userId, String timeDuration, String chargePointCode1 );

    void signOffGroupJobAutomaticallyForSecondUser( String groupJobNo, String userId, String secondUserFlag);

    void signOffAllOpenUserGroupJobActivities( String groupJobNo, String networkAddress, String intervalUnit );

}
