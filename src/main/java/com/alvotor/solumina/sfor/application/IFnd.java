/*
 * Declares operations on multimedia object status, user work-location assignments, work-location
 * records and the workflow pre-update for an order. The interface holds no state, and callers pick
 * an overload by argument count.
 */
package com.alvotor.solumina.sfor.application;

import java.util.Map;

/**
 * The two multimedia methods differ only in the case of "Media" and take unrelated parameters.
 */
public interface IFnd {
    void multiMediaObjectComponent(String fromTaskId, String toStatus, String fromQueue);
    void multimediaObjectComponent(String fromTaskId, String toStatus);
    /**
     * The eight-argument overload pairs the current location, department and center with new ones
     * and adds a transaction string, while the five-argument form below takes only a new location.
     */
    void insertUserWorkLocation(String userName, String assignedWorkLocation, String assignedWorkDepartment, String assignedWorkCenter, String newAssignedWorkLocation, String newAssignedWorkDepartment, String newAssignedWorkCenter, String transaction);
    void insertUserWorkLocation(String userName, String assignedWorkLocation, String assignedWorkDepartment, String assignedWorkCenter, String newAssignedWorkLocation);
    void deleteWorkLocationPre(String workLocation);
    void insertWorkLocationPre(String workLocation, String locationTitle, String outSideProcessFlag, String ucfWorkLocationVch1);
    void updateWorkLocationPre(String workLocation, String locationTitle, String outSideProcessFlag, String ucfWorkLocationVch1, String obsolete);
    /**
     * Returns a Map, while the single-argument overload returns nothing.
     */
    Map updateWorkFlowPre(String orderId, String calledFrom, String taskId, Number blockEdit);
    void updateWorkFlowPre(String orderId);
}
