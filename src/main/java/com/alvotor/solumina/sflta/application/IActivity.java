/*
 * Declares maintenance of activities keyed by a String, plus assigning and unassigning an activity
 * on a project; every method is void, so callers get no result to check.
 */
package com.alvotor.solumina.sflta.application;

public interface IActivity {
    void deleteActivity(String activity);
    void updateActivity(String activity, String activityDescription, String obsoleteFlag);
    void insertActivity(String activity, String activityDescription);
    void unAssignActivity(String project, String activity);
    void assignActivity(String project, String activity);
}
