/*
 * Holds one history record for an operation description as a mutable set of nullable fields. The
 * fields cover stamp values prefixed hist, order, operation and step keys, dates, hours,
 * quantities, statuses, flags and numbered slot values. Nothing is computed here: each getter
 * returns its field and each setter overwrites it with the argument unchanged, without checks.
 * Callers therefore own every rule about which values belong together. An instance is filled
 * either by the no-argument constructor plus setters, or by the six-argument constructor plus
 * setters for the rest. No call order is required, and any field never set reads back as null.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Uses the default serialized form, so every declared field is written, and each field type
 * (BigDecimal, String, Date, Boolean, Character) is serializable itself. No serialVersionUID is
 * declared, so the JVM computes one from the class shape; adding, removing or retyping a field
 * makes previously written bytes fail to read with InvalidClassException. No equals or hashCode is
 * declared, so two instances with identical values are still distinct keys in a HashMap or
 * HashSet.
 */
public class OperDescHist implements Serializable {
    /**
     * BigDecimal equals and hashCode include scale, so new BigDecimal("7") and new
     * BigDecimal("7.0") are not equal, although compareTo returns 0. Match ids with compareTo when
     * they may arrive at different scales.
     */
    private BigDecimal histId;
    private String histUserid;
    /**
     * Date is mutable and the setter keeps the caller's reference, not a copy. If the caller later
     * calls setTime on that same object, the value read back from this record changes too. Pass
     * new Date(source.getTime()) when the source Date will be reused; the same applies to every
     * Date field in this class.
     */
    private Date histTimeStamp;
    /**
     * Any String is accepted, including null and empty, so valid action values are enforced only
     * by whoever calls the setter.
     */
    private String histAction;
    /**
     * Neither constructor sets these three keys, so a record built with the six-argument
     * constructor has orderId, operKey and stepKey null until their setters run.
     */
    private String orderId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    /**
     * A second user and time pair, kept apart from histUserid and histTimeStamp. Setting one pair
     * never touches the other, so a caller wanting both filled must set both.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Boolean flags here are three-state: null is distinct from FALSE. Unboxing a null, as in if
     * (getAlterFlag()), throws NullPointerException, while Boolean.TRUE.equals(getAlterFlag())
     * reads null as false.
     */
    private Boolean autoExcludeFlag;
    private Boolean alterFlag;
    private Boolean operOptFlag;
    /**
     * operNo and stepNo are Strings, while their update counters are BigDecimals. Sorting by the
     * String value is lexical, so "10" comes before "9"; parse the text first if numeric order is
     * wanted.
     */
    private String operNo;
    private BigDecimal operUpdtNo;
    private String stepNo;
    private BigDecimal stepUpdtNo;
    /**
     * Planned and assigned machine values are separate Strings. Nothing here copies one into the
     * other or checks that they match.
     */
    private String plndMachineNo;
    private String asgndMachineId;
    /**
     * Status and hold status are independent Strings. Changing operStatus leaves operHoldStatus as
     * it was, and no list of allowed values is checked.
     */
    private String operStatus;
    private String operHoldStatus;
    private String operType;
    private String title;
    private String alterType;
    private String altId;
    /**
     * altCount is not tied to altId: changing altId does not increment or reset it, so a caller
     * that changes one must update the other itself.
     */
    private BigDecimal altCount;
    private String statusChgNotes;
    /**
     * Four more three-state Boolean flags. Each can still be null after either constructor, so
     * every read needs the same null handling as the flags above.
     */
    private Boolean ospFlag;
    private Boolean reworkFlag;
    private Boolean autoCompleteFlag;
    private Boolean autoStartFlag;
    /**
     * Three start/end pairs with no ordering check. An end earlier than its start is stored as
     * given, so a duration computed as end.getTime() - start.getTime() can be negative: a start at
     * 10:00 with an end at 09:00 gives -3600000 ms.
     */
    private Date schedStartDate;
    private Date schedEndDate;
    private Date revisedStartDate;
    private Date revisedEndDate;
    private Date actualStartDate;
    private Date actualEndDate;
    /**
     * Revised and actual crew quantities are stored separately from the scheduled crew values
     * further down, and none of them is derived from another.
     */
    private BigDecimal revisedCrewQtySetup;
    private BigDecimal revisedCrewQty;
    private BigDecimal actualCrewQtySetup;
    private BigDecimal actualCrewQty;
    /**
     * Hour values keep whatever scale the caller used: new BigDecimal("2.50") prints as 2.50 and
     * is not equals to 2.5. Zero and negative values are accepted unchanged.
     */
    private BigDecimal schedLaborHoursSetup;
    private BigDecimal schedDurHoursSetup;
    private BigDecimal schedLaborHoursInspect;
    private BigDecimal schedDurHoursInspect;
    private BigDecimal schedLaborHoursPerUnit;
    private BigDecimal schedDurHoursPerUnit;
    private BigDecimal schedCrewQtySetup;
    private BigDecimal schedCrewQty;
    private BigDecimal schedMachineHoursPerUnit;
    /**
     * A caller dividing by this value must handle null and zero itself: BigDecimal.divide throws
     * ArithmeticException on zero. It also throws on a non-terminating quotient such as 1/3 unless
     * a scale or MathContext is given.
     */
    private BigDecimal schedUnitsPerRun;
    private String schedSetupType;
    private BigDecimal schedMachineHoursSetup;
    /**
     * Three-state like the other Boolean flags; a null here is not the same as FALSE.
     */
    private Boolean schedEngStdFlag;
    private BigDecimal schedMoveHours;
    /**
     * No range is enforced, so values above 1, at 0 or below 0 are stored as passed.
     */
    private BigDecimal occurRate;
    private String supplierCode;
    /**
     * No totals are computed here. A cost of 12.50 per unit times 4 units gives 50.00 through
     * BigDecimal.multiply, which keeps scale 2 in that example.
     */
    private BigDecimal ospDays;
    private BigDecimal ospCostPerUnit;
    /**
     * These numbered plan slots are split across the declaration. Vch1 to 5, Num1 to 2 and Flag1
     * to 2 sit here, while Vch6 to 15, Num3 to 5, Date1 to 5 and Flag3 to 5 come later. Code that
     * copies or clears the whole series must cover both blocks.
     */
    private String ucfPlanOperVch1;
    private String ucfPlanOperVch2;
    private String ucfPlanOperVch3;
    private String ucfPlanOperVch4;
    private String ucfPlanOperVch5;
    private BigDecimal ucfPlanOperNum1;
    private BigDecimal ucfPlanOperNum2;
    /**
     * These are Character, not Boolean, unlike the flags above. Compare them with equals, or unbox
     * after a null check. == between boxed Characters compares references, and autoboxing
     * guarantees a shared instance only for values up to 127.
     */
    private Character ucfPlanOperFlag1;
    private Character ucfPlanOperFlag2;
    /**
     * The order-side slots are distinct from the plan-side ones. Nothing copies ucfPlanOperVch1
     * into ucfOrderOperVch1, or the reverse.
     */
    private String ucfOrderOperVch1;
    private String ucfOrderOperVch2;
    private BigDecimal ucfOrderOperNum1;
    private BigDecimal ucfOrderOperNum2;
    private Character ucfOrderOperFlag1;
    /**
     * The only order-side Date slot in this block; Date2 to 5 are declared further down.
     */
    private Date ucfOrderOperDate1;
    /**
     * histAltId is a separate String from altId, and the class never synchronizes the two.
     */
    private String histAltId;
    /**
     * statusChgReason and statusChgNotes are independent Strings: setting one leaves the other
     * unchanged.
     */
    private String statusChgReason;
    private String stdoperObjectId;
    /**
     * The flag, the reason text and the reason number are three independent fields. Setting
     * oocReason neither fills oocReasonNum nor sets oocCauseFlag.
     */
    private Boolean oocCauseFlag;
    private String oocReason;
    private BigDecimal oocReasonNum;
    /**
     * Three chart values with no check that the lower bound is below the upper one. A caller
     * testing whether a value lies between them must handle null or reversed bounds itself.
     */
    private BigDecimal uchartUbarValue;
    private BigDecimal uchartUclValue;
    private BigDecimal uchartLclValue;
    private String testType;
    private Boolean outlierFlag;
    /**
     * Both are free Strings, with no link to altId or histAltId.
     */
    private String altStatus;
    private String lastOperHdrChgAltId;
    /**
     * These continue the plan-side String series started with ucfPlanOperVch1 to 5 above.
     */
    private String ucfPlanOperVch6;
    private String ucfPlanOperVch7;
    private String ucfPlanOperVch8;
    private String ucfPlanOperVch9;
    private String ucfPlanOperVch10;
    private String ucfPlanOperVch11;
    private String ucfPlanOperVch12;
    private String ucfPlanOperVch13;
    private String ucfPlanOperVch14;
    private String ucfPlanOperVch15;
    /**
     * These continue the plan-side number series after Num1 and Num2 above.
     */
    private BigDecimal ucfPlanOperNum3;
    private BigDecimal ucfPlanOperNum4;
    private BigDecimal ucfPlanOperNum5;
    /**
     * All five plan-side Date slots are here. Each keeps the caller's Date reference, like every
     * other Date field.
     */
    private Date ucfPlanOperDate1;
    private Date ucfPlanOperDate2;
    private Date ucfPlanOperDate3;
    private Date ucfPlanOperDate4;
    private Date ucfPlanOperDate5;
    /**
     * Flags 3 to 5 continue Flag1 and Flag2 above and are also Character, so they need the same
     * null and equals handling.
     */
    private Character ucfPlanOperFlag3;
    private Character ucfPlanOperFlag4;
    private Character ucfPlanOperFlag5;
    /**
     * String slots whose names end in digits. No length limit is applied to any of them here, so
     * any size limit is enforced by whatever stores the record.
     */
    private String ucfPlanOperVch2551;
    private String ucfPlanOperVch2552;
    private String ucfPlanOperVch2553;
    private String ucfPlanOperVch40001;
    private String ucfPlanOperVch40002;
    /**
     * These continue the order-side String series after Vch1 and Vch2 above.
     */
    private String ucfOrderOperVch3;
    private String ucfOrderOperVch4;
    private String ucfOrderOperVch5;
    private String ucfOrderOperVch6;
    private String ucfOrderOperVch7;
    private String ucfOrderOperVch8;
    private String ucfOrderOperVch9;
    private String ucfOrderOperVch10;
    private String ucfOrderOperVch11;
    private String ucfOrderOperVch12;
    private String ucfOrderOperVch13;
    private String ucfOrderOperVch14;
    private String ucfOrderOperVch15;
    private BigDecimal ucfOrderOperNum3;
    private BigDecimal ucfOrderOperNum4;
    private BigDecimal ucfOrderOperNum5;
    /**
     * Order-side Date slots 2 to 5; Date1 is declared in the earlier block.
     */
    private Date ucfOrderOperDate2;
    private Date ucfOrderOperDate3;
    private Date ucfOrderOperDate4;
    private Date ucfOrderOperDate5;
    /**
     * Order-side Character flags 2 to 5; Flag1 is declared in the earlier block.
     */
    private Character ucfOrderOperFlag2;
    private Character ucfOrderOperFlag3;
    private Character ucfOrderOperFlag4;
    private Character ucfOrderOperFlag5;
    private String ucfOrderOperVch2551;
    private String ucfOrderOperVch2552;
    private String ucfOrderOperVch2553;
    private String ucfOrderOperVch40001;
    private String ucfOrderOperVch40002;
    private String externalPlmNo;
    private String externalErpNo;
    /**
     * Apart from the four hist fields, seqStepsFlag and exeOrder are the only fields the
     * six-argument constructor sets.
     */
    private Boolean seqStepsFlag;
    private BigDecimal exeOrder;
    /**
     * included is a String, not a Boolean, so test it by string comparison. orientationFlag below
     * is also a String despite its name, beside Boolean and Character flags elsewhere, so check a
     * flag's declared type before comparing.
     */
    private String included;
    private Boolean standardFlag;
    private String operChangeLevel;
    private String percentCompleteComments;
    private String orientationFlag;
    private Boolean crossOrderFlag;
    private Boolean mustIssuePartsFlag;
    private String activity;
    private String accountLabor;
    /**
     * percentComplete is stored without range checks, so values such as 150 or -5 are kept.
     * Nothing recomputes it from completeQty or the other quantities.
     */
    private BigDecimal percentComplete;
    /**
     * The quantities are independent: completeQty 10 with availableQty 4 is stored as is. A sum
     * such as complete plus scrap must null-check each term, because BigDecimal.add(null) throws
     * NullPointerException.
     */
    private BigDecimal completeQty;
    private BigDecimal scrapQty;
    private BigDecimal missingQty;
    /**
     * unitsPerCycle and unitsPerCycleActual are separate fields, and neither is set from the
     * other.
     */
    private BigDecimal unitsPerCycle;
    private Boolean autoCycleFlag;
    private String printLabel;
    /**
     * numberOfLabels is a BigDecimal, so it can hold fractions. intValue() drops the fraction (2.7
     * gives 2), while intValueExact() throws ArithmeticException instead.
     */
    private BigDecimal numberOfLabels;
    private String reconcileScrap;
    private String unitProcessing;
    private BigDecimal unitsPerCycleActual;
    private BigDecimal availableQty;
    private BigDecimal completeCycleQty;
    private String reportId;
    /**
     * The actual machine fields are separate from plndMachineNo and asgndMachineId, so all three
     * sets can hold different values at once.
     */
    private String actualMachineNo;
    private String actualMachineId;
    private String asgndLocationId;
    private String asgndDepartmentId;
    private String asgndCenterId;
    /**
     * Another Character flag, nullable like the other Character fields.
     */
    private Character lockFlag;

    /**
     * Leaves every field null, including the Boolean flags, which read as null rather than false
     * until they are set.
     */
    public OperDescHist() {
    }

    /**
     * Stores the four stamp values plus seqStepsFlag and exeOrder exactly as passed, nulls
     * included. Every other field starts null.
     */
    public OperDescHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, Boolean seqStepsFlag, BigDecimal exeOrder) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.seqStepsFlag = seqStepsFlag;
        this.exeOrder = exeOrder;
    }

    /**
     * BigDecimal is immutable, so the returned value cannot be altered through this reference;
     * only setHistId replaces it.
     */
    public BigDecimal getHistId() {
        return this.histId;
    }

    /**
     * Overwrites without comparing to the old id. Since hashCode is identity-based, changing the
     * id does not move the record inside a hash set it is already in.
     */
    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result changes this
     * record's value as well.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    /**
     * Keeps the argument reference, so the caller and this record share one Date object from here
     * on.
     */
    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getOperKey() {
        return this.operKey;
    }

    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }

    public BigDecimal getStepKey() {
        return this.stepKey;
    }

    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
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

    /**
     * Can return null, so unboxing the result straight into a boolean throws NullPointerException.
     */
    public Boolean getAutoExcludeFlag() {
        return this.autoExcludeFlag;
    }

    public void setAutoExcludeFlag(Boolean autoExcludeFlag) {
        this.autoExcludeFlag = autoExcludeFlag;
    }

    public Boolean getAlterFlag() {
        return this.alterFlag;
    }

    public void setAlterFlag(Boolean alterFlag) {
        this.alterFlag = alterFlag;
    }

    public Boolean getOperOptFlag() {
        return this.operOptFlag;
    }

    public void setOperOptFlag(Boolean operOptFlag) {
        this.operOptFlag = operOptFlag;
    }

    /**
     * Returns the text as stored, with no trimming or padding, so " 10" and "10" differ for
     * equals.
     */
    public String getOperNo() {
        return this.operNo;
    }

    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }

    public BigDecimal getOperUpdtNo() {
        return this.operUpdtNo;
    }

    public void setOperUpdtNo(BigDecimal operUpdtNo) {
        this.operUpdtNo = operUpdtNo;
    }

    public String getStepNo() {
        return this.stepNo;
    }

    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    public BigDecimal getStepUpdtNo() {
        return this.stepUpdtNo;
    }

    public void setStepUpdtNo(BigDecimal stepUpdtNo) {
        this.stepUpdtNo = stepUpdtNo;
    }

    public String getPlndMachineNo() {
        return this.plndMachineNo;
    }

    public void setPlndMachineNo(String plndMachineNo) {
        this.plndMachineNo = plndMachineNo;
    }

    public String getAsgndMachineId() {
        return this.asgndMachineId;
    }

    public void setAsgndMachineId(String asgndMachineId) {
        this.asgndMachineId = asgndMachineId;
    }

    public String getOperStatus() {
        return this.operStatus;
    }

    public void setOperStatus(String operStatus) {
        this.operStatus = operStatus;
    }

    public String getOperHoldStatus() {
        return this.operHoldStatus;
    }

    public void setOperHoldStatus(String operHoldStatus) {
        this.operHoldStatus = operHoldStatus;
    }

    public String getOperType() {
        return this.operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlterType() {
        return this.alterType;
    }

    public void setAlterType(String alterType) {
        this.alterType = alterType;
    }

    public String getAltId() {
        return this.altId;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public BigDecimal getAltCount() {
        return this.altCount;
    }

    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }

    public String getStatusChgNotes() {
        return this.statusChgNotes;
    }

    public void setStatusChgNotes(String statusChgNotes) {
        this.statusChgNotes = statusChgNotes;
    }

    public Boolean getOspFlag() {
        return this.ospFlag;
    }

    public void setOspFlag(Boolean ospFlag) {
        this.ospFlag = ospFlag;
    }

    public Boolean getReworkFlag() {
        return this.reworkFlag;
    }

    public void setReworkFlag(Boolean reworkFlag) {
        this.reworkFlag = reworkFlag;
    }

    public Boolean getAutoCompleteFlag() {
        return this.autoCompleteFlag;
    }

    public void setAutoCompleteFlag(Boolean autoCompleteFlag) {
        this.autoCompleteFlag = autoCompleteFlag;
    }

    public Boolean getAutoStartFlag() {
        return this.autoStartFlag;
    }

    public void setAutoStartFlag(Boolean autoStartFlag) {
        this.autoStartFlag = autoStartFlag;
    }

    /**
     * Returns the shared Date, or null when unset; convert with getTime() only after a null check.
     */
    public Date getSchedStartDate() {
        return this.schedStartDate;
    }

    public void setSchedStartDate(Date schedStartDate) {
        this.schedStartDate = schedStartDate;
    }

    public Date getSchedEndDate() {
        return this.schedEndDate;
    }

    public void setSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
    }

    public Date getRevisedStartDate() {
        return this.revisedStartDate;
    }

    public void setRevisedStartDate(Date revisedStartDate) {
        this.revisedStartDate = revisedStartDate;
    }

    public Date getRevisedEndDate() {
        return this.revisedEndDate;
    }

    public void setRevisedEndDate(Date revisedEndDate) {
        this.revisedEndDate = revisedEndDate;
    }

    public Date getActualStartDate() {
        return this.actualStartDate;
    }

    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public Date getActualEndDate() {
        return this.actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public BigDecimal getRevisedCrewQtySetup() {
        return this.revisedCrewQtySetup;
    }

    public void setRevisedCrewQtySetup(BigDecimal revisedCrewQtySetup) {
        this.revisedCrewQtySetup = revisedCrewQtySetup;
    }

    public BigDecimal getRevisedCrewQty() {
        return this.revisedCrewQty;
    }

    public void setRevisedCrewQty(BigDecimal revisedCrewQty) {
        this.revisedCrewQty = revisedCrewQty;
    }

    public BigDecimal getActualCrewQtySetup() {
        return this.actualCrewQtySetup;
    }

    public void setActualCrewQtySetup(BigDecimal actualCrewQtySetup) {
        this.actualCrewQtySetup = actualCrewQtySetup;
    }

    public BigDecimal getActualCrewQty() {
        return this.actualCrewQty;
    }

    public void setActualCrewQty(BigDecimal actualCrewQty) {
        this.actualCrewQty = actualCrewQty;
    }

    public BigDecimal getSchedLaborHoursSetup() {
        return this.schedLaborHoursSetup;
    }

    public void setSchedLaborHoursSetup(BigDecimal schedLaborHoursSetup) {
        this.schedLaborHoursSetup = schedLaborHoursSetup;
    }

    public BigDecimal getSchedDurHoursSetup() {
        return this.schedDurHoursSetup;
    }

    public void setSchedDurHoursSetup(BigDecimal schedDurHoursSetup) {
        this.schedDurHoursSetup = schedDurHoursSetup;
    }

    public BigDecimal getSchedLaborHoursInspect() {
        return this.schedLaborHoursInspect;
    }

    public void setSchedLaborHoursInspect(BigDecimal schedLaborHoursInspect) {
        this.schedLaborHoursInspect = schedLaborHoursInspect;
    }

    public BigDecimal getSchedDurHoursInspect() {
        return this.schedDurHoursInspect;
    }

    public void setSchedDurHoursInspect(BigDecimal schedDurHoursInspect) {
        this.schedDurHoursInspect = schedDurHoursInspect;
    }

    public BigDecimal getSchedLaborHoursPerUnit() {
        return this.schedLaborHoursPerUnit;
    }

    public void setSchedLaborHoursPerUnit(BigDecimal schedLaborHoursPerUnit) {
        this.schedLaborHoursPerUnit = schedLaborHoursPerUnit;
    }

    public BigDecimal getSchedDurHoursPerUnit() {
        return this.schedDurHoursPerUnit;
    }

    public void setSchedDurHoursPerUnit(BigDecimal schedDurHoursPerUnit) {
        this.schedDurHoursPerUnit = schedDurHoursPerUnit;
    }

    public BigDecimal getSchedCrewQtySetup() {
        return this.schedCrewQtySetup;
    }

    public void setSchedCrewQtySetup(BigDecimal schedCrewQtySetup) {
        this.schedCrewQtySetup = schedCrewQtySetup;
    }

    public BigDecimal getSchedCrewQty() {
        return this.schedCrewQty;
    }

    public void setSchedCrewQty(BigDecimal schedCrewQty) {
        this.schedCrewQty = schedCrewQty;
    }

    public BigDecimal getSchedMachineHoursPerUnit() {
        return this.schedMachineHoursPerUnit;
    }

    public void setSchedMachineHoursPerUnit(BigDecimal schedMachineHoursPerUnit) {
        this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
    }

    public BigDecimal getSchedUnitsPerRun() {
        return this.schedUnitsPerRun;
    }

    public void setSchedUnitsPerRun(BigDecimal schedUnitsPerRun) {
        this.schedUnitsPerRun = schedUnitsPerRun;
    }

    public String getSchedSetupType() {
        return this.schedSetupType;
    }

    public void setSchedSetupType(String schedSetupType) {
        this.schedSetupType = schedSetupType;
    }

    public BigDecimal getSchedMachineHoursSetup() {
        return this.schedMachineHoursSetup;
    }

    public void setSchedMachineHoursSetup(BigDecimal schedMachineHoursSetup) {
        this.schedMachineHoursSetup = schedMachineHoursSetup;
    }

    public Boolean getSchedEngStdFlag() {
        return this.schedEngStdFlag;
    }

    public void setSchedEngStdFlag(Boolean schedEngStdFlag) {
        this.schedEngStdFlag = schedEngStdFlag;
    }

    public BigDecimal getSchedMoveHours() {
        return this.schedMoveHours;
    }

    public void setSchedMoveHours(BigDecimal schedMoveHours) {
        this.schedMoveHours = schedMoveHours;
    }

    public BigDecimal getOccurRate() {
        return this.occurRate;
    }

    public void setOccurRate(BigDecimal occurRate) {
        this.occurRate = occurRate;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public BigDecimal getOspDays() {
        return this.ospDays;
    }

    public void setOspDays(BigDecimal ospDays) {
        this.ospDays = ospDays;
    }

    public BigDecimal getOspCostPerUnit() {
        return this.ospCostPerUnit;
    }

    public void setOspCostPerUnit(BigDecimal ospCostPerUnit) {
        this.ospCostPerUnit = ospCostPerUnit;
    }

    public String getUcfPlanOperVch1() {
        return this.ucfPlanOperVch1;
    }

    public void setUcfPlanOperVch1(String ucfPlanOperVch1) {
        this.ucfPlanOperVch1 = ucfPlanOperVch1;
    }

    public String getUcfPlanOperVch2() {
        return this.ucfPlanOperVch2;
    }

    public void setUcfPlanOperVch2(String ucfPlanOperVch2) {
        this.ucfPlanOperVch2 = ucfPlanOperVch2;
    }

    public String getUcfPlanOperVch3() {
        return this.ucfPlanOperVch3;
    }

    public void setUcfPlanOperVch3(String ucfPlanOperVch3) {
        this.ucfPlanOperVch3 = ucfPlanOperVch3;
    }

    public String getUcfPlanOperVch4() {
        return this.ucfPlanOperVch4;
    }

    public void setUcfPlanOperVch4(String ucfPlanOperVch4) {
        this.ucfPlanOperVch4 = ucfPlanOperVch4;
    }

    public String getUcfPlanOperVch5() {
        return this.ucfPlanOperVch5;
    }

    public void setUcfPlanOperVch5(String ucfPlanOperVch5) {
        this.ucfPlanOperVch5 = ucfPlanOperVch5;
    }

    public BigDecimal getUcfPlanOperNum1() {
        return this.ucfPlanOperNum1;
    }

    public void setUcfPlanOperNum1(BigDecimal ucfPlanOperNum1) {
        this.ucfPlanOperNum1 = ucfPlanOperNum1;
    }

    public BigDecimal getUcfPlanOperNum2() {
        return this.ucfPlanOperNum2;
    }

    public void setUcfPlanOperNum2(BigDecimal ucfPlanOperNum2) {
        this.ucfPlanOperNum2 = ucfPlanOperNum2;
    }

    /**
     * Returns a nullable Character; unboxing to char without a null check throws
     * NullPointerException.
     */
    public Character getUcfPlanOperFlag1() {
        return this.ucfPlanOperFlag1;
    }

    public void setUcfPlanOperFlag1(Character ucfPlanOperFlag1) {
        this.ucfPlanOperFlag1 = ucfPlanOperFlag1;
    }

    public Character getUcfPlanOperFlag2() {
        return this.ucfPlanOperFlag2;
    }

    public void setUcfPlanOperFlag2(Character ucfPlanOperFlag2) {
        this.ucfPlanOperFlag2 = ucfPlanOperFlag2;
    }

    public String getUcfOrderOperVch1() {
        return this.ucfOrderOperVch1;
    }

    public void setUcfOrderOperVch1(String ucfOrderOperVch1) {
        this.ucfOrderOperVch1 = ucfOrderOperVch1;
    }

    public String getUcfOrderOperVch2() {
        return this.ucfOrderOperVch2;
    }

    public void setUcfOrderOperVch2(String ucfOrderOperVch2) {
        this.ucfOrderOperVch2 = ucfOrderOperVch2;
    }

    public BigDecimal getUcfOrderOperNum1() {
        return this.ucfOrderOperNum1;
    }

    public void setUcfOrderOperNum1(BigDecimal ucfOrderOperNum1) {
        this.ucfOrderOperNum1 = ucfOrderOperNum1;
    }

    public BigDecimal getUcfOrderOperNum2() {
        return this.ucfOrderOperNum2;
    }

    public void setUcfOrderOperNum2(BigDecimal ucfOrderOperNum2) {
        this.ucfOrderOperNum2 = ucfOrderOperNum2;
    }

    public Character getUcfOrderOperFlag1() {
        return this.ucfOrderOperFlag1;
    }

    public void setUcfOrderOperFlag1(Character ucfOrderOperFlag1) {
        this.ucfOrderOperFlag1 = ucfOrderOperFlag1;
    }

    public Date getUcfOrderOperDate1() {
        return this.ucfOrderOperDate1;
    }

    public void setUcfOrderOperDate1(Date ucfOrderOperDate1) {
        this.ucfOrderOperDate1 = ucfOrderOperDate1;
    }

    public String getHistAltId() {
        return this.histAltId;
    }

    public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }

    public String getStatusChgReason() {
        return this.statusChgReason;
    }

    public void setStatusChgReason(String statusChgReason) {
        this.statusChgReason = statusChgReason;
    }

    public String getStdoperObjectId() {
        return this.stdoperObjectId;
    }

    public void setStdoperObjectId(String stdoperObjectId) {
        this.stdoperObjectId = stdoperObjectId;
    }

    public Boolean getOocCauseFlag() {
        return this.oocCauseFlag;
    }

    public void setOocCauseFlag(Boolean oocCauseFlag) {
        this.oocCauseFlag = oocCauseFlag;
    }

    public String getOocReason() {
        return this.oocReason;
    }

    public void setOocReason(String oocReason) {
        this.oocReason = oocReason;
    }

    public BigDecimal getOocReasonNum() {
        return this.oocReasonNum;
    }

    public void setOocReasonNum(BigDecimal oocReasonNum) {
        this.oocReasonNum = oocReasonNum;
    }

    public BigDecimal getUchartUbarValue() {
        return this.uchartUbarValue;
    }

    public void setUchartUbarValue(BigDecimal uchartUbarValue) {
        this.uchartUbarValue = uchartUbarValue;
    }

    public BigDecimal getUchartUclValue() {
        return this.uchartUclValue;
    }

    public void setUchartUclValue(BigDecimal uchartUclValue) {
        this.uchartUclValue = uchartUclValue;
    }

    public BigDecimal getUchartLclValue() {
        return this.uchartLclValue;
    }

    public void setUchartLclValue(BigDecimal uchartLclValue) {
        this.uchartLclValue = uchartLclValue;
    }

    public String getTestType() {
        return this.testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public Boolean getOutlierFlag() {
        return this.outlierFlag;
    }

    public void setOutlierFlag(Boolean outlierFlag) {
        this.outlierFlag = outlierFlag;
    }

    public String getAltStatus() {
        return this.altStatus;
    }

    public void setAltStatus(String altStatus) {
        this.altStatus = altStatus;
    }

    public String getLastOperHdrChgAltId() {
        return this.lastOperHdrChgAltId;
    }

    public void setLastOperHdrChgAltId(String lastOperHdrChgAltId) {
        this.lastOperHdrChgAltId = lastOperHdrChgAltId;
    }

    public String getUcfPlanOperVch6() {
        return this.ucfPlanOperVch6;
    }

    public void setUcfPlanOperVch6(String ucfPlanOperVch6) {
        this.ucfPlanOperVch6 = ucfPlanOperVch6;
    }

    public String getUcfPlanOperVch7() {
        return this.ucfPlanOperVch7;
    }

    public void setUcfPlanOperVch7(String ucfPlanOperVch7) {
        this.ucfPlanOperVch7 = ucfPlanOperVch7;
    }

    public String getUcfPlanOperVch8() {
        return this.ucfPlanOperVch8;
    }

    public void setUcfPlanOperVch8(String ucfPlanOperVch8) {
        this.ucfPlanOperVch8 = ucfPlanOperVch8;
    }

    public String getUcfPlanOperVch9() {
        return this.ucfPlanOperVch9;
    }

    public void setUcfPlanOperVch9(String ucfPlanOperVch9) {
        this.ucfPlanOperVch9 = ucfPlanOperVch9;
    }

    public String getUcfPlanOperVch10() {
        return this.ucfPlanOperVch10;
    }

    public void setUcfPlanOperVch10(String ucfPlanOperVch10) {
        this.ucfPlanOperVch10 = ucfPlanOperVch10;
    }

    public String getUcfPlanOperVch11() {
        return this.ucfPlanOperVch11;
    }

    public void setUcfPlanOperVch11(String ucfPlanOperVch11) {
        this.ucfPlanOperVch11 = ucfPlanOperVch11;
    }

    public String getUcfPlanOperVch12() {
        return this.ucfPlanOperVch12;
    }

    public void setUcfPlanOperVch12(String ucfPlanOperVch12) {
        this.ucfPlanOperVch12 = ucfPlanOperVch12;
    }

    public String getUcfPlanOperVch13() {
        return this.ucfPlanOperVch13;
    }

    public void setUcfPlanOperVch13(String ucfPlanOperVch13) {
        this.ucfPlanOperVch13 = ucfPlanOperVch13;
    }

    public String getUcfPlanOperVch14() {
        return this.ucfPlanOperVch14;
    }

    public void setUcfPlanOperVch14(String ucfPlanOperVch14) {
        this.ucfPlanOperVch14 = ucfPlanOperVch14;
    }

    public String getUcfPlanOperVch15() {
        return this.ucfPlanOperVch15;
    }

    public void setUcfPlanOperVch15(String ucfPlanOperVch15) {
        this.ucfPlanOperVch15 = ucfPlanOperVch15;
    }

    public BigDecimal getUcfPlanOperNum3() {
        return this.ucfPlanOperNum3;
    }

    public void setUcfPlanOperNum3(BigDecimal ucfPlanOperNum3) {
        this.ucfPlanOperNum3 = ucfPlanOperNum3;
    }

    public BigDecimal getUcfPlanOperNum4() {
        return this.ucfPlanOperNum4;
    }

    public void setUcfPlanOperNum4(BigDecimal ucfPlanOperNum4) {
        this.ucfPlanOperNum4 = ucfPlanOperNum4;
    }

    public BigDecimal getUcfPlanOperNum5() {
        return this.ucfPlanOperNum5;
    }

    public void setUcfPlanOperNum5(BigDecimal ucfPlanOperNum5) {
        this.ucfPlanOperNum5 = ucfPlanOperNum5;
    }

    public Date getUcfPlanOperDate1() {
        return this.ucfPlanOperDate1;
    }

    public void setUcfPlanOperDate1(Date ucfPlanOperDate1) {
        this.ucfPlanOperDate1 = ucfPlanOperDate1;
    }

    public Date getUcfPlanOperDate2() {
        return this.ucfPlanOperDate2;
    }

    public void setUcfPlanOperDate2(Date ucfPlanOperDate2) {
        this.ucfPlanOperDate2 = ucfPlanOperDate2;
    }

    public Date getUcfPlanOperDate3() {
        return this.ucfPlanOperDate3;
    }

    public void setUcfPlanOperDate3(Date ucfPlanOperDate3) {
        this.ucfPlanOperDate3 = ucfPlanOperDate3;
    }

    public Date getUcfPlanOperDate4() {
        return this.ucfPlanOperDate4;
    }

    public void setUcfPlanOperDate4(Date ucfPlanOperDate4) {
        this.ucfPlanOperDate4 = ucfPlanOperDate4;
    }

    public Date getUcfPlanOperDate5() {
        return this.ucfPlanOperDate5;
    }

    public void setUcfPlanOperDate5(Date ucfPlanOperDate5) {
        this.ucfPlanOperDate5 = ucfPlanOperDate5;
    }

    public Character getUcfPlanOperFlag3() {
        return this.ucfPlanOperFlag3;
    }

    public void setUcfPlanOperFlag3(Character ucfPlanOperFlag3) {
        this.ucfPlanOperFlag3 = ucfPlanOperFlag3;
    }

    public Character getUcfPlanOperFlag4() {
        return this.ucfPlanOperFlag4;
    }

    public void setUcfPlanOperFlag4(Character ucfPlanOperFlag4) {
        this.ucfPlanOperFlag4 = ucfPlanOperFlag4;
    }

    public Character getUcfPlanOperFlag5() {
        return this.ucfPlanOperFlag5;
    }

    public void setUcfPlanOperFlag5(Character ucfPlanOperFlag5) {
        this.ucfPlanOperFlag5 = ucfPlanOperFlag5;
    }

    public String getUcfPlanOperVch2551() {
        return this.ucfPlanOperVch2551;
    }

    public void setUcfPlanOperVch2551(String ucfPlanOperVch2551) {
        this.ucfPlanOperVch2551 = ucfPlanOperVch2551;
    }

    public String getUcfPlanOperVch2552() {
        return this.ucfPlanOperVch2552;
    }

    public void setUcfPlanOperVch2552(String ucfPlanOperVch2552) {
        this.ucfPlanOperVch2552 = ucfPlanOperVch2552;
    }

    public String getUcfPlanOperVch2553() {
        return this.ucfPlanOperVch2553;
    }

    public void setUcfPlanOperVch2553(String ucfPlanOperVch2553) {
        this.ucfPlanOperVch2553 = ucfPlanOperVch2553;
    }

    public String getUcfPlanOperVch40001() {
        return this.ucfPlanOperVch40001;
    }

    public void setUcfPlanOperVch40001(String ucfPlanOperVch40001) {
        this.ucfPlanOperVch40001 = ucfPlanOperVch40001;
    }

    public String getUcfPlanOperVch40002() {
        return this.ucfPlanOperVch40002;
    }

    public void setUcfPlanOperVch40002(String ucfPlanOperVch40002) {
        this.ucfPlanOperVch40002 = ucfPlanOperVch40002;
    }

    public String getUcfOrderOperVch3() {
        return this.ucfOrderOperVch3;
    }

    public void setUcfOrderOperVch3(String ucfOrderOperVch3) {
        this.ucfOrderOperVch3 = ucfOrderOperVch3;
    }

    public String getUcfOrderOperVch4() {
        return this.ucfOrderOperVch4;
    }

    public void setUcfOrderOperVch4(String ucfOrderOperVch4) {
        this.ucfOrderOperVch4 = ucfOrderOperVch4;
    }

    public String getUcfOrderOperVch5() {
        return this.ucfOrderOperVch5;
    }

    public void setUcfOrderOperVch5(String ucfOrderOperVch5) {
        this.ucfOrderOperVch5 = ucfOrderOperVch5;
    }

    public String getUcfOrderOperVch6() {
        return this.ucfOrderOperVch6;
    }

    public void setUcfOrderOperVch6(String ucfOrderOperVch6) {
        this.ucfOrderOperVch6 = ucfOrderOperVch6;
    }

    public String getUcfOrderOperVch7() {
        return this.ucfOrderOperVch7;
    }

    public void setUcfOrderOperVch7(String ucfOrderOperVch7) {
        this.ucfOrderOperVch7 = ucfOrderOperVch7;
    }

    public String getUcfOrderOperVch8() {
        return this.ucfOrderOperVch8;
    }

    public void setUcfOrderOperVch8(String ucfOrderOperVch8) {
        this.ucfOrderOperVch8 = ucfOrderOperVch8;
    }

    public String getUcfOrderOperVch9() {
        return this.ucfOrderOperVch9;
    }

    public void setUcfOrderOperVch9(String ucfOrderOperVch9) {
        this.ucfOrderOperVch9 = ucfOrderOperVch9;
    }

    public String getUcfOrderOperVch10() {
        return this.ucfOrderOperVch10;
    }

    public void setUcfOrderOperVch10(String ucfOrderOperVch10) {
        this.ucfOrderOperVch10 = ucfOrderOperVch10;
    }

    public String getUcfOrderOperVch11() {
        return this.ucfOrderOperVch11;
    }

    public void setUcfOrderOperVch11(String ucfOrderOperVch11) {
        this.ucfOrderOperVch11 = ucfOrderOperVch11;
    }

    public String getUcfOrderOperVch12() {
        return this.ucfOrderOperVch12;
    }

    public void setUcfOrderOperVch12(String ucfOrderOperVch12) {
        this.ucfOrderOperVch12 = ucfOrderOperVch12;
    }

    public String getUcfOrderOperVch13() {
        return this.ucfOrderOperVch13;
    }

    public void setUcfOrderOperVch13(String ucfOrderOperVch13) {
        this.ucfOrderOperVch13 = ucfOrderOperVch13;
    }

    public String getUcfOrderOperVch14() {
        return this.ucfOrderOperVch14;
    }

    public void setUcfOrderOperVch14(String ucfOrderOperVch14) {
        this.ucfOrderOperVch14 = ucfOrderOperVch14;
    }

    public String getUcfOrderOperVch15() {
        return this.ucfOrderOperVch15;
    }

    public void setUcfOrderOperVch15(String ucfOrderOperVch15) {
        this.ucfOrderOperVch15 = ucfOrderOperVch15;
    }

    public BigDecimal getUcfOrderOperNum3() {
        return this.ucfOrderOperNum3;
    }

    public void setUcfOrderOperNum3(BigDecimal ucfOrderOperNum3) {
        this.ucfOrderOperNum3 = ucfOrderOperNum3;
    }

    public BigDecimal getUcfOrderOperNum4() {
        return this.ucfOrderOperNum4;
    }

    public void setUcfOrderOperNum4(BigDecimal ucfOrderOperNum4) {
        this.ucfOrderOperNum4 = ucfOrderOperNum4;
    }

    public BigDecimal getUcfOrderOperNum5() {
        return this.ucfOrderOperNum5;
    }

    public void setUcfOrderOperNum5(BigDecimal ucfOrderOperNum5) {
        this.ucfOrderOperNum5 = ucfOrderOperNum5;
    }

    public Date getUcfOrderOperDate2() {
        return this.ucfOrderOperDate2;
    }

    public void setUcfOrderOperDate2(Date ucfOrderOperDate2) {
        this.ucfOrderOperDate2 = ucfOrderOperDate2;
    }

    public Date getUcfOrderOperDate3() {
        return this.ucfOrderOperDate3;
    }

    public void setUcfOrderOperDate3(Date ucfOrderOperDate3) {
        this.ucfOrderOperDate3 = ucfOrderOperDate3;
    }

    public Date getUcfOrderOperDate4() {
        return this.ucfOrderOperDate4;
    }

    public void setUcfOrderOperDate4(Date ucfOrderOperDate4) {
        this.ucfOrderOperDate4 = ucfOrderOperDate4;
    }

    public Date getUcfOrderOperDate5() {
        return this.ucfOrderOperDate5;
    }

    public void setUcfOrderOperDate5(Date ucfOrderOperDate5) {
        this.ucfOrderOperDate5 = ucfOrderOperDate5;
    }

    public Character getUcfOrderOperFlag2() {
        return this.ucfOrderOperFlag2;
    }

    public void setUcfOrderOperFlag2(Character ucfOrderOperFlag2) {
        this.ucfOrderOperFlag2 = ucfOrderOperFlag2;
    }

    public Character getUcfOrderOperFlag3() {
        return this.ucfOrderOperFlag3;
    }

    public void setUcfOrderOperFlag3(Character ucfOrderOperFlag3) {
        this.ucfOrderOperFlag3 = ucfOrderOperFlag3;
    }

    public Character getUcfOrderOperFlag4() {
        return this.ucfOrderOperFlag4;
    }

    public void setUcfOrderOperFlag4(Character ucfOrderOperFlag4) {
        this.ucfOrderOperFlag4 = ucfOrderOperFlag4;
    }

    public Character getUcfOrderOperFlag5() {
        return this.ucfOrderOperFlag5;
    }

    public void setUcfOrderOperFlag5(Character ucfOrderOperFlag5) {
        this.ucfOrderOperFlag5 = ucfOrderOperFlag5;
    }

    public String getUcfOrderOperVch2551() {
        return this.ucfOrderOperVch2551;
    }

    public void setUcfOrderOperVch2551(String ucfOrderOperVch2551) {
        this.ucfOrderOperVch2551 = ucfOrderOperVch2551;
    }

    public String getUcfOrderOperVch2552() {
        return this.ucfOrderOperVch2552;
    }

    public void setUcfOrderOperVch2552(String ucfOrderOperVch2552) {
        this.ucfOrderOperVch2552 = ucfOrderOperVch2552;
    }

    public String getUcfOrderOperVch2553() {
        return this.ucfOrderOperVch2553;
    }

    public void setUcfOrderOperVch2553(String ucfOrderOperVch2553) {
        this.ucfOrderOperVch2553 = ucfOrderOperVch2553;
    }

    public String getUcfOrderOperVch40001() {
        return this.ucfOrderOperVch40001;
    }

    public void setUcfOrderOperVch40001(String ucfOrderOperVch40001) {
        this.ucfOrderOperVch40001 = ucfOrderOperVch40001;
    }

    public String getUcfOrderOperVch40002() {
        return this.ucfOrderOperVch40002;
    }

    public void setUcfOrderOperVch40002(String ucfOrderOperVch40002) {
        this.ucfOrderOperVch40002 = ucfOrderOperVch40002;
    }

    public String getExternalPlmNo() {
        return this.externalPlmNo;
    }

    public void setExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }

    public String getExternalErpNo() {
        return this.externalErpNo;
    }

    public void setExternalErpNo(String externalErpNo) {
        this.externalErpNo = externalErpNo;
    }

    /**
     * Null after the no-argument constructor unless set. After the six-argument constructor it
     * returns whatever was passed, null included.
     */
    public Boolean getSeqStepsFlag() {
        return this.seqStepsFlag;
    }

    public void setSeqStepsFlag(Boolean seqStepsFlag) {
        this.seqStepsFlag = seqStepsFlag;
    }

    /**
     * As a BigDecimal, compareTo orders 2 before 10 numerically, unlike a String key such as
     * operNo, where "10" sorts first.
     */
    public BigDecimal getExeOrder() {
        return this.exeOrder;
    }

    public void setExeOrder(BigDecimal exeOrder) {
        this.exeOrder = exeOrder;
    }

    /**
     * Returns the String as stored; a caller treating it as yes/no must decide how null and empty
     * are read.
     */
    public String getIncluded() {
        return this.included;
    }

    public void setIncluded(String included) {
        this.included = included;
    }

    public Boolean getStandardFlag() {
        return this.standardFlag;
    }

    public void setStandardFlag(Boolean standardFlag) {
        this.standardFlag = standardFlag;
    }

    public String getOperChangeLevel() {
        return this.operChangeLevel;
    }

    public void setOperChangeLevel(String operChangeLevel) {
        this.operChangeLevel = operChangeLevel;
    }

    public String getPercentCompleteComments() {
        return this.percentCompleteComments;
    }

    public void setPercentCompleteComments(String percentCompleteComments) {
        this.percentCompleteComments = percentCompleteComments;
    }

    public String getOrientationFlag() {
        return this.orientationFlag;
    }

    public void setOrientationFlag(String orientationFlag) {
        this.orientationFlag = orientationFlag;
    }

    public Boolean getCrossOrderFlag() {
        return this.crossOrderFlag;
    }

    public void setCrossOrderFlag(Boolean crossOrderFlag) {
        this.crossOrderFlag = crossOrderFlag;
    }

    public Boolean getMustIssuePartsFlag() {
        return this.mustIssuePartsFlag;
    }

    public void setMustIssuePartsFlag(Boolean mustIssuePartsFlag) {
        this.mustIssuePartsFlag = mustIssuePartsFlag;
    }

    public String getActivity() {
        return this.activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getAccountLabor() {
        return this.accountLabor;
    }

    public void setAccountLabor(String accountLabor) {
        this.accountLabor = accountLabor;
    }

    /**
     * Returns the stored value unchanged; no clamping to a range happens on read or write.
     */
    public BigDecimal getPercentComplete() {
        return this.percentComplete;
    }

    public void setPercentComplete(BigDecimal percentComplete) {
        this.percentComplete = percentComplete;
    }

    public BigDecimal getCompleteQty() {
        return this.completeQty;
    }

    public void setCompleteQty(BigDecimal completeQty) {
        this.completeQty = completeQty;
    }

    public BigDecimal getScrapQty() {
        return this.scrapQty;
    }

    public void setScrapQty(BigDecimal scrapQty) {
        this.scrapQty = scrapQty;
    }

    public BigDecimal getMissingQty() {
        return this.missingQty;
    }

    public void setMissingQty(BigDecimal missingQty) {
        this.missingQty = missingQty;
    }

    public BigDecimal getUnitsPerCycle() {
        return this.unitsPerCycle;
    }

    public void setUnitsPerCycle(BigDecimal unitsPerCycle) {
        this.unitsPerCycle = unitsPerCycle;
    }

    public Boolean getAutoCycleFlag() {
        return this.autoCycleFlag;
    }

    public void setAutoCycleFlag(Boolean autoCycleFlag) {
        this.autoCycleFlag = autoCycleFlag;
    }

    public String getPrintLabel() {
        return this.printLabel;
    }

    public void setPrintLabel(String printLabel) {
        this.printLabel = printLabel;
    }

    /**
     * Returns the BigDecimal as stored, so a caller needing a count must convert it and handle
     * fractions and null.
     */
    public BigDecimal getNumberOfLabels() {
        return this.numberOfLabels;
    }

    public void setNumberOfLabels(BigDecimal numberOfLabels) {
        this.numberOfLabels = numberOfLabels;
    }

    public String getReconcileScrap() {
        return this.reconcileScrap;
    }

    public void setReconcileScrap(String reconcileScrap) {
        this.reconcileScrap = reconcileScrap;
    }

    public String getUnitProcessing() {
        return this.unitProcessing;
    }

    public void setUnitProcessing(String unitProcessing) {
        this.unitProcessing = unitProcessing;
    }

    public BigDecimal getUnitsPerCycleActual() {
        return this.unitsPerCycleActual;
    }

    public void setUnitsPerCycleActual(BigDecimal unitsPerCycleActual) {
        this.unitsPerCycleActual = unitsPerCycleActual;
    }

    public BigDecimal getAvailableQty() {
        return this.availableQty;
    }

    public void setAvailableQty(BigDecimal availableQty) {
        this.availableQty = availableQty;
    }

    public BigDecimal getCompleteCycleQty() {
        return this.completeCycleQty;
    }

    public void setCompleteCycleQty(BigDecimal completeCycleQty) {
        this.completeCycleQty = completeCycleQty;
    }

    public String getReportId() {
        return this.reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getActualMachineNo() {
        return this.actualMachineNo;
    }

    public void setActualMachineNo(String actualMachineNo) {
        this.actualMachineNo = actualMachineNo;
    }

    public String getActualMachineId() {
        return this.actualMachineId;
    }

    public void setActualMachineId(String actualMachineId) {
        this.actualMachineId = actualMachineId;
    }

    public String getAsgndLocationId() {
        return this.asgndLocationId;
    }

    public void setAsgndLocationId(String asgndLocationId) {
        this.asgndLocationId = asgndLocationId;
    }

    public String getAsgndDepartmentId() {
        return this.asgndDepartmentId;
    }

    public void setAsgndDepartmentId(String asgndDepartmentId) {
        this.asgndDepartmentId = asgndDepartmentId;
    }

    public String getAsgndCenterId() {
        return this.asgndCenterId;
    }

    public void setAsgndCenterId(String asgndCenterId) {
        this.asgndCenterId = asgndCenterId;
    }

    /**
     * Nullable Character, like the other Character flags.
     */
    public Character getLockFlag() {
        return this.lockFlag;
    }

    /**
     * Stores the argument as passed, null included, and does not touch any other field.
     */
    public void setLockFlag(Character lockFlag) {
        this.lockFlag = lockFlag;
    }

}
