/*
 * Holds the stored image of one plan revision as a character large object, keyed by PlanImageId
 * and linked to its PlanRev, with audit fields. It only keeps references and has no equals or
 * hashCode, so instances compare by identity.
 */
package com.alvotor.solumina.sfpl.domain;

import java.sql.Clob;
import java.util.Date;

/**
 * A PlanImage table holds the stored image of a plan revision.
 */
public class PlanImage implements java.io.Serializable {

    private PlanImageId id;
    private PlanRev planRev;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * A java.sql.Clob handle, not the text itself; its content is read through methods such as
     * getSubString or getCharacterStream. Under JDBC a Clob is valid for the duration of the
     * transaction that created it.
     */
    private Clob planImage;

    public PlanImage() {
    }

    /**
     * Leaves lastAction and planImage null.
     */
    public PlanImage(PlanImageId id, PlanRev planRev, String updtUserid, Date timeStamp) {
        this.id = id;
        this.planRev = planRev;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    public PlanImage(PlanImageId id, PlanRev planRev, String updtUserid, Date timeStamp, String lastAction, Clob planImage) {
        this.id = id;
        this.planRev = planRev;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.planImage = planImage;
    }

    public PlanImageId getId() {
        return id;
    }

    public void setId(PlanImageId id) {
        this.id = id;
    }

    public PlanRev getPlanRev() {
        return planRev;
    }

    public void setPlanRev(PlanRev planRev) {
        this.planRev = planRev;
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

    public Clob getPlanImage() {
        return planImage;
    }

    public void setPlanImage(Clob planImage) {
        this.planImage = planImage;
    }

}
