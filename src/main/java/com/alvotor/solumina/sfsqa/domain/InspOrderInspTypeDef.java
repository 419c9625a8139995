/*
 * Holds one inspection type code with its description and the user id, time stamp and last-action
 * values, as a plain serializable bean with getters and setters. It has no equals or hashCode, so
 * two instances with the same inspection type are still different objects to collections.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

public class InspOrderInspTypeDef implements Serializable {

    /**
     * Nothing in this class checks this code for null or duplicates.
     */
    private String inspectionType;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String inspectionTypeDesc;

    public InspOrderInspTypeDef() {
    }

    /**
     * Leaves inspectionTypeDesc null; set it afterwards with setInspectionTypeDesc.
     */
    public InspOrderInspTypeDef(String inspectionType, String updtUserid,
            Date timeStamp, String lastAction) {
        this.inspectionType = inspectionType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getInspectionType() {
        return this.inspectionType;
    }

    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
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

    public String getInspectionTypeDesc() {
        return this.inspectionTypeDesc;
    }

    public void setInspectionTypeDesc(String inspectionTypeDesc) {
        this.inspectionTypeDesc = inspectionTypeDesc;
    }

}
