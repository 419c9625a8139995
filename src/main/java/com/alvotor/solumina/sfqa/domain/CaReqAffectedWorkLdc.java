/*
 * Represents one record linking a request to a work center, keyed by a CaReqAffectedWorkLdcId and
 * carrying the linked CaRequest and WorkCenterDef objects along with who last changed it, when,
 * and the last action. The key strings and the two object references are set independently, and
 * nothing here keeps them consistent with each other.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.WorkCenterDef;

import java.util.Date;

public class CaReqAffectedWorkLdc implements java.io.Serializable {

    /**
     * Composite key whose caRequestId and location, department and center strings are not derived
     * from caRequest or workCenterDef.
     */
    private CaReqAffectedWorkLdcId id;
    private WorkCenterDef workCenterDef;
    private CaRequest caRequest;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public CaReqAffectedWorkLdc() {
    }

    /**
     * Stores every argument as given, nulls included; nothing is validated.
     */
    public CaReqAffectedWorkLdc(CaReqAffectedWorkLdcId id, WorkCenterDef workCenterDef, CaRequest caRequest, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.workCenterDef = workCenterDef;
        this.caRequest = caRequest;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public CaReqAffectedWorkLdcId getId() {
        return this.id;
    }

    public void setId(CaReqAffectedWorkLdcId id) {
        this.id = id;
    }

    public WorkCenterDef getWorkCenterDef() {
        return this.workCenterDef;
    }

    public void setWorkCenterDef(WorkCenterDef workCenterDef) {
        this.workCenterDef = workCenterDef;
    }

    public CaRequest getCaRequest() {
        return this.caRequest;
    }

    public void setCaRequest(CaRequest caRequest) {
        this.caRequest = caRequest;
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
