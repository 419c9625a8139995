/*
 * Links one InspOrderHolds object to one InspOrderUnits object under a four-part
 * InspOrderHoldSerialsId key, along with user id, time stamp, last action and a status string. The
 * object references and the key strings in id are set separately, and nothing in this class keeps
 * them in agreement. Code that builds one fills both itself.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

public class InspOrderHoldSerials implements Serializable {

    /**
     * Key parts are hold id, inspection order id, item id and unit id. This class has no equals or
     * hashCode of its own, so comparisons by value go through id.
     */
    private InspOrderHoldSerialsId id;
    private InspOrderHolds inspOrderHolds;
    private InspOrderUnits inspOrderUnits;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String holdSerialStatus;

    public InspOrderHoldSerials() {
    }

    /**
     * Leaves holdSerialStatus null. Use the seven-argument constructor or setHoldSerialStatus to
     * give it a value.
     */
    public InspOrderHoldSerials(InspOrderHoldSerialsId id,
            InspOrderHolds inspOrderHolds, InspOrderUnits inspOrderUnits,
            String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.inspOrderHolds = inspOrderHolds;
        this.inspOrderUnits = inspOrderUnits;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Same as the six-argument form plus the status. All references are stored without copying or
     * checks.
     */
    public InspOrderHoldSerials(InspOrderHoldSerialsId id,
            InspOrderHolds inspOrderHolds, InspOrderUnits inspOrderUnits,
            String updtUserid, Date timeStamp, String lastAction,
            String holdSerialStatus) {
        this.id = id;
        this.inspOrderHolds = inspOrderHolds;
        this.inspOrderUnits = inspOrderUnits;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.holdSerialStatus = holdSerialStatus;
    }

    public InspOrderHoldSerialsId getId() {
        return this.id;
    }

    public void setId(InspOrderHoldSerialsId id) {
        this.id = id;
    }

    public InspOrderHolds getInspOrderHolds() {
        return this.inspOrderHolds;
    }

    public void setInspOrderHolds(InspOrderHolds inspOrderHolds) {
        this.inspOrderHolds = inspOrderHolds;
    }

    public InspOrderUnits getInspOrderUnits() {
        return this.inspOrderUnits;
    }

    public void setInspOrderUnits(InspOrderUnits inspOrderUnits) {
        this.inspOrderUnits = inspOrderUnits;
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

    public String getHoldSerialStatus() {
        return this.holdSerialStatus;
    }

    public void setHoldSerialStatus(String holdSerialStatus) {
        this.holdSerialStatus = holdSerialStatus;
    }

}
