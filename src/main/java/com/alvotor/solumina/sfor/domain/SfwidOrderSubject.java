/*
 * Carries one subject record belonging to an order as a serializable holder of plain values and
 * object references. Its key is a separate SfwidOrderSubjectId that pairs orderId with subjectNo.
 * The order, the alteration and the disc item are held as whole OrderDesc, AlterationDesc and
 * DiscItem objects. A short constructor fills the key, order, revision, user and time stamp, and a
 * full one fills every field. Each setter stores the given reference and each getter returns it
 * unchanged, with no checks, so callers share whatever objects and collections pass through.
 */
package com.alvotor.solumina.sfor.domain;

import com.alvotor.solumina.sfqa.domain.DiscItem;
import com.alvotor.solumina.sfwid.domain.AlterationDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SfwidOrderSubject implements Serializable {

    /**
     * Key equality comes from SfwidOrderSubjectId.equals, which compares orderId and subjectNo.
     * This class defines no equals of its own, so two SfwidOrderSubject objects are equal only
     * when they are the same instance, even if their keys match.
     */
    private SfwidOrderSubjectId id;
    private AlterationDesc alterationDesc;
    private DiscItem discItem;
    private OrderDesc orderDesc;
    private BigDecimal subjectRev;
    private String title;
    private String authority;
    private String updtUserid;
    /**
     * Date is mutable and is stored and returned by reference, so changing the returned object
     * also changes this record's time stamp.
     */
    private Date timeStamp;
    private String lastAction;
    /**
     * Boxed Boolean flags can be null, for example after the short constructor, and unboxing such
     * a value into a boolean throws NullPointerException. includedFlag beside them is a String,
     * not a Boolean.
     */
    private Boolean obsoleteRecordFlag;
    private String includedFlag;
    private Boolean standardFlag;
    private String subjectStatus;
    private BigDecimal altCount;
    private String notes;
    /**
     * Starts as an empty HashSet of initial capacity 0, so the short and no-argument constructors
     * give a non-null set. The set is raw, so its elements are not type-checked.
     */
    private Set sfwidOperSubjects = new HashSet(0);

    public SfwidOrderSubject() {
    }

    /**
     * Leaves title, authority, the flags, status, notes and the alteration and disc item
     * references null, and keeps the empty default set.
     */
    public SfwidOrderSubject(SfwidOrderSubjectId id, OrderDesc orderDesc, BigDecimal subjectRev,
            String updtUserid, Date timeStamp) {
        this.id = id;
        this.orderDesc = orderDesc;
        this.subjectRev = subjectRev;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    public SfwidOrderSubject(SfwidOrderSubjectId id, AlterationDesc alterationDesc,
            DiscItem discItem, OrderDesc orderDesc, BigDecimal subjectRev, String title,
            String authority, String updtUserid, Date timeStamp, String lastAction,
            Boolean obsoleteRecordFlag, String includedFlag, Boolean standardFlag, String subjectStatus,
            BigDecimal altCount, String notes, Set sfwidOperSubjects) {
        this.id = id;
        this.alterationDesc = alterationDesc;
        this.discItem = discItem;
        this.orderDesc = orderDesc;
        this.subjectRev = subjectRev;
        this.title = title;
        this.authority = authority;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.includedFlag = includedFlag;
        this.standardFlag = standardFlag;
        this.subjectStatus = subjectStatus;
        this.altCount = altCount;
        this.notes = notes;
        // Replaces the default empty set with the caller's own set object, and passing null here
        // makes getSfwidOperSubjects return null.
        this.sfwidOperSubjects = sfwidOperSubjects;
    }

    public SfwidOrderSubjectId getId() {
        return this.id;
    }

    public void setId(SfwidOrderSubjectId id) {
        this.id = id;
    }

    public AlterationDesc getAlterationDesc() {
        return this.alterationDesc;
    }

    public void setAlterationDesc(AlterationDesc alterationDesc) {
        this.alterationDesc = alterationDesc;
    }

    public DiscItem getDiscItem() {
        return this.discItem;
    }

    public void setDiscItem(DiscItem discItem) {
        this.discItem = discItem;
    }

    public OrderDesc getOrderDesc() {
        return this.orderDesc;
    }

    public void setOrderDesc(OrderDesc orderDesc) {
        this.orderDesc = orderDesc;
    }

    public BigDecimal getSubjectRev() {
        return this.subjectRev;
    }

    public void setSubjectRev(BigDecimal subjectRev) {
        this.subjectRev = subjectRev;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthority() {
        return this.authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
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

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getIncludedFlag() {
        return this.includedFlag;
    }

    public void setIncludedFlag(String includedFlag) {
        this.includedFlag = includedFlag;
    }

    public Boolean getStandardFlag() {
        return this.standardFlag;
    }

    public void setStandardFlag(Boolean standardFlag) {
        this.standardFlag = standardFlag;
    }

    public String getSubjectStatus() {
        return this.subjectStatus;
    }

    public void setSubjectStatus(String subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

    public BigDecimal getAltCount() {
        return this.altCount;
    }

    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns the stored set itself, so adding or removing elements through the result changes
     * this subject's set.
     */
    public Set getSfwidOperSubjects() {
        return this.sfwidOperSubjects;
    }

    public void setSfwidOperSubjects(Set sfwidOperSubjects) {
        this.sfwidOperSubjects = sfwidOperSubjects;
    }
}
