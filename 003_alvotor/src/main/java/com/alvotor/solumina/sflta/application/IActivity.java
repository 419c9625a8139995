package com.alvotor.solumina.sflta.application;

/**
 * Maintains activities and which signed-on users they are assigned to.
 */
public interface IActivity {
    void deleteActivity(String sActivityId);
    /**
     * Takes the new id first and the current id second, so an activity can be renamed in place.
     */
    void updateActivity(String sNewActivityId, String sActivityId, String sName);
    void insertActivity(String sActivityId, String sName);
    void unAssignActivity(String sActivityId, String sSignOnUserId);
    void assignActivity(String sActivityId, String sSignOnUserId);
}
