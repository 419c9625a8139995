/*
 * Carries one effectivity entry of a plan revision: a PlanEffId key, the owning PlanRev and
 * PlanMaster objects, the effectivity end as a string and as a date range, notes, and audit
 * fields. It only stores and returns values; no method validates them or relates them to each
 * other. With no equals or hashCode, instances compare by identity.
 */
package com.alvotor.solumina.sfpl.domain;

import java.util.Date;

/**
 * A PlanEff table contains the effectivity information for a plan element.
 */
public class PlanEff implements java.io.Serializable {

    /**
     * The key already holds the plan id, version, revision and alterations, while planRev is a
     * separate reference; nothing ties the two together.
     */
    private PlanEffId id;
    private PlanRev planRev;
    /**
     * Neither constructor sets this; it stays null until setPlanMaster is called.
     */
    private PlanMaster planMaster;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Kept next to effFromDate and effThruDate with no check that they agree or that the from date
     * precedes the thru date.
     */
    private String effThru;
    private Date effFromDate;
    private Date effThruDate;
    private String notes;

    public PlanEff() {
    }

    /**
     * Leaves effThru, effFromDate, effThruDate, notes and planMaster null.
     */
    public PlanEff(PlanEffId id, PlanRev planRev, String updtUserid,
            Date timeStamp, String lastAction) {
        this.id = id;
        this.planRev = planRev;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Fills every field except planMaster.
     */
    public PlanEff(PlanEffId id, PlanRev planRev,
            String updtUserid, Date timeStamp,
            String lastAction, String effThru,
            Date effFromDate,
            Date effThruDate, String notes) {
        this.id = id;
        this.planRev = planRev;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.effThru = effThru;
        this.effFromDate = effFromDate;
        this.effThruDate = effThruDate;
        this.notes = notes;
    }

    public PlanEffId getId() {
        return this.id;
    }

    public void setId(PlanEffId id) {
        this.id = id;
    }

    public PlanRev getPlanRev() {
        return this.planRev;
    }

    public void setPlanRev(PlanRev planRev) {
        this.planRev = planRev;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getEffThru() {
        return this.effThru;
    }

    public void setEffThru(String effThru) {
        this.effThru = effThru;
    }

    public Date getEffFromDate() {
        return this.effFromDate;
    }

    public void setEffFromDate(Date effFromDate) {
        this.effFromDate = effFromDate;
    }

    public Date getEffThruDate() {
        return this.effThruDate;
    }

    public void setEffThruDate(Date effThruDate) {
        this.effThruDate = effThruDate;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public PlanMaster getPlanMaster() {
        return planMaster;
    }

    public void setPlanMaster(PlanMaster planMaster) {
        this.planMaster = planMaster;
    }

}
