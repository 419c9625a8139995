/*
 * Records one history snapshot of a plan effectivity as a flat serializable bean. It pairs a
 * numeric history id and the user, time and action of the history entry with a copy of each
 * PlanEff value. Unlike PlanEff, it stores the key parts as separate plain fields rather than a
 * PlanEffId, and holds no PlanRev or PlanMaster reference. There is no equals or hashCode, so
 * instances compare by identity, not by histId.
 */
package com.alvotor.solumina.sfpl.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A PlanEffHist table contains the history information for a plan effectivity.
 */
public class PlanEffHist implements java.io.Serializable {

    /**
     * Identifier of the history entry, held as a BigDecimal. Compare values with compareTo when
     * scales may differ: 5 and 5.00 are unequal under equals, but compareTo returns 0.
     */
    private BigDecimal histId;
    /**
     * The hist fields describe the history entry itself. They are separate from updtUserid,
     * timeStamp and lastAction further down, which mirror the same-named PlanEff fields.
     */
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * These six fields match the parts of PlanEffId one to one. Building a PlanEffId from them
     * needs the constructor order planId, planVersion, planRevision, planAlterations, effType,
     * effFrom.
     */
    private String planId;
    private BigDecimal planVersion;
    private BigDecimal planRevision;
    private BigDecimal planAlterations;
    private String effType;
    private String effFrom;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String effThru;
    /**
     * Dates are kept by reference in the constructors and setters, so changing a passed Date
     * afterwards changes this snapshot as well.
     */
    private Date effFromDate;
    private Date effThruDate;
    private String notes;

    public PlanEffHist() {
    }

    /**
     * Sets only the four history fields; every plan and effectivity field stays null.
     */
    public PlanEffHist(BigDecimal histId,
            String histUserid, Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * Assigns all seventeen fields in parameter order. Several String and BigDecimal parameters
     * sit next to each other, so swapped arguments such as effFrom and effThru still compile.
     */
    public PlanEffHist(BigDecimal histId,
            String histUserid, Date histTimeStamp, String histAction,
            String planId, BigDecimal planVersion,
            BigDecimal planRevision,
            BigDecimal planAlterations,
            String effType,
            String effFrom, String updtUserid,
            Date timeStamp, String lastAction, String effThru,
            Date effFromDate,
            Date effThruDate, String notes) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.planId = planId;
        this.planVersion = planVersion;
        this.planRevision = planRevision;
        this.planAlterations = planAlterations;
        this.effType = effType;
        this.effFrom = effFrom;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.effThru = effThru;
        this.effFromDate = effFromDate;
        this.effThruDate = effThruDate;
        this.notes = notes;
    }

    public BigDecimal getHistId() {
        return this.histId;
    }

    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getPlanId() {
        return this.planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public BigDecimal getPlanVersion() {
        return this.planVersion;
    }

    public void setPlanVersion(BigDecimal planVersion) {
        this.planVersion = planVersion;
    }

    public BigDecimal getPlanRevision() {
        return this.planRevision;
    }

    public void setPlanRevision(BigDecimal planRevision) {
        this.planRevision = planRevision;
    }

    public BigDecimal getPlanAlterations() {
        return this.planAlterations;
    }

    public void setPlanAlterations(BigDecimal planAlterations) {
        this.planAlterations = planAlterations;
    }

    public String getEffType() {
        return this.effType;
    }

    public void setEffType(String effType) {
        this.effType = effType;
    }

    public String getEffFrom() {
        return this.effFrom;
    }

    public void setEffFrom(String effFrom) {
        this.effFrom = effFrom;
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

    public String getEffThru() {
        return this.effThru;
    }

    public void setEffThru(String effThru) {
        this.effThru = effThru;
    }

    public Date getEffFromDate() {
        return this.effFromDate;
    }

    public void setEffFromDate(Date effFromDate) {
        this.effFromDate = effFromDate;
    }

    public Date getEffThruDate() {
        return this.effThruDate;
    }

    public void setEffThruDate(Date effThruDate) {
        this.effThruDate = effThruDate;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
