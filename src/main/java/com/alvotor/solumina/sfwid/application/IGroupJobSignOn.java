/*
 * Declares three void sign-on calls for a group job and user. Two add trustee, status and
 * category; one adds a second user id.
 */
package com.alvotor.solumina.sfwid.application;

public interface IGroupJobSignOn {

    void signOnAndUpdateStatusOfGroupJob( String groupJob, String userId, String trustee, String status, String category );

    void signOnGroupJobOnly( String groupJob, String userId, String trustee, String status, String category );

    void signOnGroupJobAutomaticallyForSecondUser( String groupJob, String userId, String secondUserId );
}
