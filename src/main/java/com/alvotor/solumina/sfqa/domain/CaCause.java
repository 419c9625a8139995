/*
 * Carries one record keyed by a CaCauseId and linked to a CaDesc. It also holds a process type,
 * audit fields (updating user, time stamp and last action) and four optional strings for defect
 * type, responsible resource type and related tool and machine numbers. The class adds no behavior
 * beyond its accessors and keeps Object's identity-based equals and hashCode, so two instances
 * with equal ids are still distinct objects.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Db mapping
 */
public class CaCause implements Serializable {

    /**
     * Composite key; its equals and hashCode compare caId and causeType, unlike this class's own
     * equality.
     */
    private CaCauseId id;
    private CaDesc caDesc;
    private String processType;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String defectType;
    private String respResourceType;
    private String relatedToolNo;
    private String relatedMachineNo;

    public CaCause() {
    }

    /**
     * Sets only the key, the CaDesc link, the process type and the audit fields. defectType,
     * respResourceType, relatedToolNo and relatedMachineNo stay null until their setters are
     * called.
     */
    public CaCause(CaCauseId id, CaDesc caDesc, String processType, String updtUserid,
            Date timeStamp, String lastAction) {
        this.id = id;
        this.caDesc = caDesc;
        this.processType = processType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public CaCauseId getId() {
        return this.id;
    }

    public void setId(CaCauseId id) {
        this.id = id;
    }

    public CaDesc getCaDesc() {
        return this.caDesc;
    }

    public void setCaDesc(CaDesc caDesc) {
        this.caDesc = caDesc;
    }

    public String getProcessType() {
        return this.processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, not a copy, so altering the returned object alters this
     * record's time stamp.
     */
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

    public String getDefectType() {
        return defectType;
    }

    public void setDefectType(String defectType) {
        this.defectType = defectType;
    }

    public String getRespResourceType() {
        return respResourceType;
    }

    public void setRespResourceType(String respResourceType) {
        this.respResourceType = respResourceType;
    }

    public String getRelatedToolNo() {
        return relatedToolNo;
    }

    public void setRelatedToolNo(String relatedToolNo) {
        this.relatedToolNo = relatedToolNo;
    }

    public String getRelatedMachineNo() {
        return relatedMachineNo;
    }

    public void setRelatedMachineNo(String relatedMachineNo) {
        this.relatedMachineNo = relatedMachineNo;
    }

}
