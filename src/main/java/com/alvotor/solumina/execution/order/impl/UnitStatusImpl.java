/*
 * Records the schedule and status of one unit: revised and actual start and end dates, a hold
 * status, a status value, and the reason and notes for a status change. Each field has a setter
 * and, for all but status, a getter; every field except unitStatus-style getters also has a change
 * method that assigns it the same way as the setter, so either name gives the same result. No
 * method checks that an end date follows its start date or that reason and notes match the status.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitStatus;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class UnitStatusImpl extends SoluminaDataObject implements UnitStatus {

    /**
     * Null is accepted here and by setUnit and changeUnit; getUnit returns whatever was stored.
     */
    private Unit unit;
    /**
     * Dates are kept by reference, not copied, so a caller that later mutates a Date it passed in
     * also changes what this object holds.
     */
    private Date revisedStartDate;
    private Date revisedEndDate;
    private Date actualStartDate;
    private Date actualEndDate;
    /**
     * Kept separately from status; neither value is derived from or checked against the other.
     */
    private String serialHoldStatus;
    private String statusChangeNotes;
    private String statusChangeReason;
    private String status;

    public UnitStatusImpl(Unit unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Reflection prints every field, including the unit through its own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    public Date getRevisedStartDate() {
        return revisedStartDate;
    }

    public void setRevisedStartDate(Date revisedStartDate) {
        this.revisedStartDate = revisedStartDate;
    }

    public void changeRevisedStartDate(Date revisedStartDate) {
        this.revisedStartDate = revisedStartDate;
    }

    public Date getRevisedEndDate() {
        return revisedEndDate;
    }

    public void setRevisedEndDate(Date revisedEndDate) {
        this.revisedEndDate = revisedEndDate;
    }

    public void changeRevisedEndDate(Date revisedEndDate) {
        this.revisedEndDate = revisedEndDate;
    }

    public Date getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public void changeActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public Date getActualEndDate() {
        return actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public void changeActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public String getSerialHoldStatus() {
        return serialHoldStatus;
    }

    public void setSerialHoldStatus(String serialHoldStatus) {
        this.serialHoldStatus = serialHoldStatus;
    }

    public void changeSerialHoldStatus(String serialHoldStatus) {
        this.serialHoldStatus = serialHoldStatus;
    }

    public String getStatusChangeNotes() {
        return statusChangeNotes;
    }

    public void setStatusChangeNotes(String statusChangeNotes) {
        this.statusChangeNotes = statusChangeNotes;
    }

    public void changeStatusChangeNotes(String statusChangeNotes) {
        this.statusChangeNotes = statusChangeNotes;
    }

    public String getStatusChangeReason() {
        return statusChangeReason;
    }

    public void setStatusChangeReason(String statusChangeReason) {
        this.statusChangeReason = statusChangeReason;
    }

    public void changeStatusChangeReason(String statusChangeReason) {
        this.statusChangeReason = statusChangeReason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Same assignment as setStatus; no transition rule between status values is applied, and the
     * change reason and notes are not updated with it.
     */
    public void changeStatus(String status) {
        this.status = status;

    }

    @Override
    public Unit getUnit() {
        return this.unit;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public void changeUnit(Unit unit) {
        this.unit = unit;
    }

}
