/*
 * Records one history entry for an order subject as a flat, serializable row of plain values. The
 * hist-prefixed fields describe the entry itself: its id, user, time, action and alt id. The other
 * fields copy the subject's columns. orderId and subjectNo are written out as separate fields, and
 * the alteration and disc item are held as the plain values altId, discId and discLineNo rather
 * than object references. Unlike the subject, it has a filteredFlag and no sfwidOperSubjects set.
 * It defines no equals or hashCode, so two entries with the same histId are still different
 * objects to Object.equals and to hashed collections.
 */
package com.alvotor.solumina.sfor.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SfwidOrderSubjectHist implements Serializable {

    /**
     * A BigDecimal, so comparing two ids with equals depends on scale. For example, 5 and 5.0 are
     * not equal under equals, but compareTo treats them as equal.
     */
    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * Kept separate from altId further down, and the full constructor fills each from its own
     * parameter. Both sit among other String parameters, so a swapped argument still compiles.
     */
    private String histAltId;
    private String orderId;
    /**
     * Together with orderId this is the same pair that SfwidOrderSubjectId holds as a key. Here
     * the two values are independent fields with no combined equality.
     */
    private BigDecimal subjectNo;
    private BigDecimal subjectRev;
    private String title;
    private String authority;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private String includedFlag;
    private Boolean standardFlag;
    /**
     * Only the full constructor or its setter fills this flag. After the short constructor it is
     * null, and unboxing it to boolean would throw NullPointerException.
     */
    private Boolean filteredFlag;
    private String subjectStatus;
    private String altId;
    private BigDecimal altCount;
    private String notes;
    private String discId;
    private BigDecimal discLineNo;

    public SfwidOrderSubjectHist() {
    }

    /**
     * Short form: fills the hist id, user, time and action plus orderId, subjectNo, subjectRev,
     * updtUserid and timeStamp. It leaves histAltId and every other field null.
     */
    public SfwidOrderSubjectHist(BigDecimal histId, String histUserid, Date histTimeStamp,
            String histAction, String orderId, BigDecimal subjectNo, BigDecimal subjectRev,
            String updtUserid, Date timeStamp) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.orderId = orderId;
        this.subjectNo = subjectNo;
        this.subjectRev = subjectRev;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    /**
     * Arguments are positional and many share a type, such as the three Boolean flags
     * obsoleteRecordFlag, standardFlag and filteredFlag in that order. A call must follow this
     * exact order, or values land in the wrong fields without any compile error.
     */
    public SfwidOrderSubjectHist(BigDecimal histId, String histUserid, Date histTimeStamp,
            String histAction, String histAltId, String orderId, BigDecimal subjectNo,
            BigDecimal subjectRev, String title, String authority, String updtUserid,
            Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String includedFlag,
            Boolean standardFlag, Boolean filteredFlag, String subjectStatus, String altId,
            BigDecimal altCount, String notes, String discId, BigDecimal discLineNo) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.histAltId = histAltId;
        this.orderId = orderId;
        this.subjectNo = subjectNo;
        this.subjectRev = subjectRev;
        this.title = title;
        this.authority = authority;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.includedFlag = includedFlag;
        this.standardFlag = standardFlag;
        this.filteredFlag = filteredFlag;
        this.subjectStatus = subjectStatus;
        this.altId = altId;
        this.altCount = altCount;
        this.notes = notes;
        this.discId = discId;
        this.discLineNo = discLineNo;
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

    /**
     * Returns the stored Date itself, which is mutable, so changes made through the result alter
     * this entry.
     */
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

    public String getHistAltId() {
        return this.histAltId;
    }

    public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getSubjectNo() {
        return this.subjectNo;
    }

    public void setSubjectNo(BigDecimal subjectNo) {
        this.subjectNo = subjectNo;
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

    public Boolean getFilteredFlag() {
        return this.filteredFlag;
    }

    public void setFilteredFlag(Boolean filteredFlag) {
        this.filteredFlag = filteredFlag;
    }

    public String getSubjectStatus() {
        return this.subjectStatus;
    }

    public void setSubjectStatus(String subjectStatus) {
        this.subjectStatus = subjectStatus;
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

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDiscId() {
        return this.discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    /**
     * discLineNo pairs with discId, and both stay null unless the full constructor or their
     * setters fill them.
     */
    public BigDecimal getDiscLineNo() {
        return this.discLineNo;
    }

    public void setDiscLineNo(BigDecimal discLineNo) {
        this.discLineNo = discLineNo;
    }
}
