/*
 * Links a CA description (CaDesc) to a CaRequest under a two-part CaReqDescXrefId key, with audit
 * fields recording the last user, time and action. The key's caId and caRequestId strings and the
 * caDesc and caRequest references are stored separately, and this class does not keep them in
 * step.
 */
package com.alvotor.solumina.sfqa.domain;

import java.util.Date;

public class CaReqDescXref implements java.io.Serializable {

    private CaReqDescXrefId id;
    private CaDesc caDesc;
    private CaRequest caRequest;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public CaReqDescXref() {
    }

    /**
     * Copies all six arguments directly with no null checks; the Date is kept by reference, so
     * later changes to that Date object show through getTimeStamp.
     */
    public CaReqDescXref(CaReqDescXrefId id, CaDesc caDesc, CaRequest caRequest, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.caDesc = caDesc;
        this.caRequest = caRequest;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public CaReqDescXrefId getId() {
        return this.id;
    }

    public void setId(CaReqDescXrefId id) {
        this.id = id;
    }

    public CaDesc getCaDesc() {
        return this.caDesc;
    }

    public void setCaDesc(CaDesc caDesc) {
        this.caDesc = caDesc;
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
