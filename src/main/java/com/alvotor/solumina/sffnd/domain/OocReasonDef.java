/*
 * Holds an out-of-control reason record keyed by a composite OocReasonDefId, with a description
 * and audit values (updating user id, timestamp, last action). All of these are stored and
 * returned as given.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * OocReasonDef takes on a description of an out of control (ooc) issue.
 */
public class OocReasonDef implements Serializable {

    /**
     * Composite key. Its equals and hashCode compare both parts by value, while this class keeps
     * Object identity, so two records with equal keys are still distinct objects.
     */
    private OocReasonDefId id;
    private String         oocReasonDesc;
    private String         updtUserid;
    private Date           timeStamp;
    private String         lastAction;

    public OocReasonDef()
    {

    }

    /**
     * Leaves oocReasonDesc null; the five-argument constructor differs only in setting it.
     */
    public OocReasonDef(OocReasonDefId id, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public OocReasonDef(OocReasonDefId id, String oocReasonDesc, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.oocReasonDesc = oocReasonDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Returns the stored key object itself, not a copy, so calling its setters changes this
     * record's key too.
     */
    public OocReasonDefId getId() {
        return this.id;
    }

    public void setId(OocReasonDefId id) {
        this.id = id;
    }

    public String getOocReasonDesc() {
        return this.oocReasonDesc;
    }

    public void setOocReasonDesc(String oocReasonDesc) {
        this.oocReasonDesc = oocReasonDesc;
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

}
