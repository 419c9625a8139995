/*
 * Selection entry keyed by DctypeSelectDefId. It carries a datColType string, a display line
 * number, obsolete and valid-result flags, an optional description, and the update user, timestamp
 * and last action. Both full constructors set the same eight fields, and the nine-argument one
 * also sets dcDesc. Members only store and return values; nothing here enforces any ordering or
 * uniqueness of display line numbers.
 */
package com.alvotor.solumina.sffnd.domain;

import java.math.BigDecimal;
import java.util.Date;

public class DctypeSelectDef implements java.io.Serializable {

    private DctypeSelectDefId id;
    private String datColType;
    /**
     * Held as a BigDecimal, so ordering needs compareTo; equals would treat 2 and 2.0 as
     * different.
     */
    private BigDecimal displayLineNo;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Both flags are nullable wrappers that no method defaults, so a null must be handled apart
     * from false before unboxing.
     */
    private Boolean obsoleteRecordFlag;
    private Boolean validResultFlag;
    private String dcDesc;

    public DctypeSelectDef() {
    }

    /**
     * Leaves dcDesc null; it is set through the nine-argument constructor or setDcDesc.
     */
    public DctypeSelectDef(final DctypeSelectDefId pId, final String pDatColType, final BigDecimal pDisplayLineNo,
        final String pUpdtUserid, final Date pTimeStamp, final String pLastAction, final Boolean pObsoleteRecordFlag,
        final Boolean pValidResultFlag) {
        this.id = pId;
        this.datColType = pDatColType;
        this.displayLineNo = pDisplayLineNo;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
        this.obsoleteRecordFlag = pObsoleteRecordFlag;
        this.validResultFlag = pValidResultFlag;
    }

    /**
     * Identical to the eight-argument constructor except that it also stores pDcDesc.
     */
    public DctypeSelectDef(final DctypeSelectDefId pId, final String pDatColType, final BigDecimal pDisplayLineNo,
        final String pUpdtUserid, final Date pTimeStamp, final String pLastAction, final Boolean pObsoleteRecordFlag,
        final Boolean pValidResultFlag, final String pDcDesc) {
        this.id = pId;
        this.datColType = pDatColType;
        this.displayLineNo = pDisplayLineNo;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
        this.obsoleteRecordFlag = pObsoleteRecordFlag;
        this.validResultFlag = pValidResultFlag;
        this.dcDesc = pDcDesc;
    }

    /**
     * Returns the stored key instance, so changes made to it alter this entry's identity.
     */
    public DctypeSelectDefId getId() {
        return this.id;
    }

    public void setId(final DctypeSelectDefId pId) {
        this.id = pId;
    }

    public String getDatColType() {
        return this.datColType;
    }

    public void setDatColType(final String pDatColType) {
        this.datColType = pDatColType;
    }

    public BigDecimal getDisplayLineNo() {
        return this.displayLineNo;
    }

    public void setDisplayLineNo(final BigDecimal pDisplayLineNo) {
        this.displayLineNo = pDisplayLineNo;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String pUpdtUserid) {
        this.updtUserid = pUpdtUserid;
    }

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

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(final Boolean pObsoleteRecordFlag) {
        this.obsoleteRecordFlag = pObsoleteRecordFlag;
    }

    public Boolean getValidResultFlag() {
        return this.validResultFlag;
    }

    public void setValidResultFlag(final Boolean pValidResultFlag) {
        this.validResultFlag = pValidResultFlag;
    }

    public String getDcDesc() {
        return this.dcDesc;
    }

    public void setDcDesc(final String pDcDesc) {
        this.dcDesc = pDcDesc;
    }

}
