package com.alvotor.solumina.sflta.application;

import java.util.Map;

/**
 * Sign-on and sign-off handling for activities, plus checks on whether an action needs a sign-on.
 */
public interface IUser {
    void signOnOffActivity(String sSignOnUserId, String sActionModuleId, String sActionObjectId, String sActionObjectRevision, String sSignOnId, String sBypassSoundPointsInd);
    /**
     * Same parameters as execQueryNeedsSignOnText; this variant serves the display form of the
     * answer.
     */
    Map execQueryNeedsSignOnDispl(String sUserId, String sModuleId, Number nModuleRevision, String sScreen, String sObjectId, String sObjectType, String sAction);
    Map execQueryNeedsSignOnText(String sUserId, String sModuleId, Number nModuleRevision, String sScreen, String sObjectId, String sObjectType, String sAction);
}
