/*
 * Record of one cycles request. It holds a request id, an optional link to an OrderDesc, the
 * source IP address, machine number and id, odometer reading, operation number, request status and
 * error message, plus the update user, timestamp and last action. Constructors and setters store
 * values as given and getters return them, with no validation, conversion or derived state. No
 * equals or hashCode is defined, so two instances compare by reference even when their requestId
 * values match.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.Date;

public class Cycles implements java.io.Serializable {

    private String requestId;
    /**
     * Holds a reference to an OrderDesc object rather than an order key; the six-argument
     * constructor leaves it null.
     */
    private OrderDesc orderDesc;
    private String ipAddress;
    private String machineNo;
    private String machineId;
    /**
     * Kept as text, so no numeric range or format is checked here.
     */
    private String odometer;
    private String operNo;
    private String requestStatus;
    private String errorMessage;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public Cycles() {
    }

    /**
     * Fills only the request id, IP address, odometer and audit fields. orderDesc, machineNo,
     * machineId, operNo, requestStatus and errorMessage stay null until they are set.
     */
    public Cycles(final String pRequestId, final String pIpAddress, final String pOdometer,
                  final String pUpdtUserid, final Date pTimeStamp, final String pLastAction) {
        this.requestId = pRequestId;
        this.ipAddress = pIpAddress;
        this.odometer = pOdometer;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
    }

    /**
     * Sets all twelve fields from the matching parameters.
     */
    public Cycles(final String pRequestId, final OrderDesc pOrderDesc, final String pIpAddress,
                  final String pMachineNo, final String pMachineId, final String pOdometer,
                  final String pOperNo, final String pRequestStatus, final String pErrorMessage,
                  final String pUpdtUserid, final Date pTimeStamp, final String pLastAction) {
        this.requestId = pRequestId;
        this.orderDesc = pOrderDesc;
        this.ipAddress = pIpAddress;
        this.machineNo = pMachineNo;
        this.machineId = pMachineId;
        this.odometer = pOdometer;
        this.operNo = pOperNo;
        this.requestStatus = pRequestStatus;
        this.errorMessage = pErrorMessage;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(final String pRequestId) {
        this.requestId = pRequestId;
    }

    public OrderDesc getOrderDesc() {
        return this.orderDesc;
    }

    /**
     * Stores the caller's OrderDesc instance itself, so later changes to that object are visible
     * through getOrderDesc.
     */
    public void setOrderDesc(final OrderDesc pOrderDesc) {
        this.orderDesc = pOrderDesc;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public void setIpAddress(final String pIpAddress) {
        this.ipAddress = pIpAddress;
    }

    public String getMachineNo() {
        return this.machineNo;
    }

    public void setMachineNo(final String pMachineNo) {
        this.machineNo = pMachineNo;
    }

    public String getMachineId() {
        return this.machineId;
    }

    public void setMachineId(final String pMachineId) {
        this.machineId = pMachineId;
    }

    public String getOdometer() {
        return this.odometer;
    }

    public void setOdometer(final String pOdometer) {
        this.odometer = pOdometer;
    }

    public String getOperNo() {
        return this.operNo;
    }

    public void setOperNo(final String pOperNo) {
        this.operNo = pOperNo;
    }

    public String getRequestStatus() {
        return this.requestStatus;
    }

    public void setRequestStatus(final String pRequestStatus) {
        this.requestStatus = pRequestStatus;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(final String pErrorMessage) {
        this.errorMessage = pErrorMessage;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String pUpdtUserid) {
        this.updtUserid = pUpdtUserid;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this record's timestamp.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final Date pTimeStamp) {
        this.timeStamp = pTimeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(final String pLastAction) {
        this.lastAction = pLastAction;
    }

}
