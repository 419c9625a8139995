/*
 * Format type record identified by its format string. It holds a description, an obsolete flag, an
 * applicableToSpcDataFlag, and the update user, timestamp and last action. DcVariableDef refers to
 * it through its dcFormatTypeDef field. All members are plain accessors that store and return
 * values unchanged.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class DcFormatTypeDef implements Serializable {
    /**
     * A fixed serial version means Java serialization does not compute one from the class
     * structure, so instances written before fields were added or removed can still be read.
     */
    private static final long serialVersionUID = 1L;

    private String format;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private String formatDesc;
    private Boolean applicableToSpcDataFlag;

    public DcFormatTypeDef() {
    }

    /**
     * Takes every field except formatDesc, which stays null until setFormatDesc is called.
     */
    public DcFormatTypeDef(final String pFormat, final String pUpdtUserid, final Date pTimeStamp,
        final String pLastAction, final Boolean pObsoleteRecordFlag, final Boolean pApplicableToSpcDataFlag) {
        this.format = pFormat;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
        this.obsoleteRecordFlag = pObsoleteRecordFlag;
        this.applicableToSpcDataFlag = pApplicableToSpcDataFlag;
    }

    // GETTER SETTERS

    public String getFormat() {
        return this.format;
    }

    public void setFormat(final String pFormat) {
        this.format = pFormat;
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

    /**
     * Returns the wrapper as stored, so it may be null, and unboxing a null into a boolean throws
     * NullPointerException. Unlike CustIdDef.isObsolete, no default is applied here.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(final Boolean pObsoleteRecordFlag) {
        this.obsoleteRecordFlag = pObsoleteRecordFlag;
    }

    public String getFormatDesc() {
        return this.formatDesc;
    }

    public void setFormatDesc(final String pFormatDesc) {
        this.formatDesc = pFormatDesc;
    }

    /**
     * Follows the same null rule as the obsolete flag: nothing defaults it, so callers must treat
     * null separately from false.
     */
    public Boolean getApplicableToSpcDataFlag() {
        return this.applicableToSpcDataFlag;
    }

    public void setApplicableToSpcDataFlag(final Boolean pApplicableToSpcDataFlag) {
        this.applicableToSpcDataFlag = pApplicableToSpcDataFlag;
    }

}
