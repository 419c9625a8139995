/*
 * Carries the notes text for one record keyed by an InspOrderIsNotesId, together with the linked
 * InspOrderInspSteps and User objects and the updtUserid, timeStamp and lastAction values. It
 * defines no equals or hashCode, so two instances compare equal only when they are the same
 * object.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.User;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class InspOrderIsNotes implements Serializable {

    private InspOrderIsNotesId id;
    private InspOrderInspSteps inspOrderInspSteps;
    private User user;
    private String notes;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public InspOrderIsNotes() {
    }

    /**
     * Assigns every argument as given, including the Date reference, so later changes made to that
     * Date object through another reference show up here. Nothing checks that id agrees with
     * inspOrderInspSteps or user.
     */
    public InspOrderIsNotes(InspOrderIsNotesId id, InspOrderInspSteps inspOrderInspSteps, User user, String notes, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.inspOrderInspSteps = inspOrderInspSteps;
        this.user = user;
        this.notes = notes;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public InspOrderIsNotesId getId() {
        return id;
    }

    public void setId(InspOrderIsNotesId id) {
        this.id = id;
    }

    public InspOrderInspSteps getInspOrderInspSteps() {
        return inspOrderInspSteps;
    }

    public void setInspOrderInspSteps(InspOrderInspSteps inspOrderInspSteps) {
        this.inspOrderInspSteps = inspOrderInspSteps;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

}
