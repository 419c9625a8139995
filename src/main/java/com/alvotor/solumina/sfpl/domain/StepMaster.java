/*
 * Carries one step's compound identifier, its parent operation, audit fields and a set of related
 * step descriptions as plain mutable state behind getters and setters. It defines no equals or
 * hashCode, so two instances compare by identity even when their ids hold the same values; key
 * equality comes from comparing getId() results, which StepMasterId supports. Both constructors
 * store arguments without checks.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class StepMaster implements Serializable {

    private StepMasterId id;
    private OperationMaster operationMaster;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String lockState;
    /**
     * Starts as an empty HashSet so getStepDescs returns a non-null set after the no-argument or
     * four-argument constructor; the seven-argument constructor and setStepDescs store whatever
     * set is passed, null included, as the same reference. The set is raw, so element types are
     * not checked.
     */
    private Set stepDescs = new HashSet(0);

    public StepMaster() {
    }

    public StepMaster(StepMasterId id, OperationMaster operationMaster, String updtUserid, Date timeStamp) {
        this.id = id;
        this.operationMaster = operationMaster;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    public StepMaster(StepMasterId id, OperationMaster operationMaster, String updtUserid, Date timeStamp,
            String lastAction, String lockState, Set stepDescs) {
        this.id = id;
        this.operationMaster = operationMaster;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.lockState = lockState;
        this.stepDescs = stepDescs;
    }

    public StepMasterId getId() {
        return id;
    }

    public void setId(StepMasterId id) {
        this.id = id;
    }

    public OperationMaster getOperationMaster() {
        return operationMaster;
    }

    public void setOperationMaster(OperationMaster operationMaster) {
        this.operationMaster = operationMaster;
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

    public String getLockState() {
        return lockState;
    }

    public void setLockState(String lockState) {
        this.lockState = lockState;
    }

    public Set getStepDescs() {
        return stepDescs;
    }

    public void setStepDescs(Set stepDescs) {
        this.stepDescs = stepDescs;
    }

}
