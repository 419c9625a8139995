/*
 * Mutable bean for an inspection item class record. It holds a numeric class key, a description,
 * audit fields for the last update, and a default sampling setup. That setup is kept both as a
 * linked AqlDef object and as a separate numeric AqlDef id. There is no logic here: every accessor
 * reads or writes one field directly.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The inspection item class describes what category or class of data the item (whose data will be collected) would be
 * classified as.
 * <p>
 * Each inspection item class is associated with a default AQL with an associated default SampleAllowedFlag.
 */
public class InspItemClassDef implements Serializable {

    /**
     * A getter named getClass would clash with the final Object.getClass, so this field is read
     * and written through getClass_ and setClass_.
     */
    private BigDecimal class_;
    private String classDesc;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * defaultAql and defaultAqlId are set independently, and nothing here keeps the id equal to
     * the linked object's id. A caller that changes one has to change the other.
     */
    private AqlDef defaultAql;
    private BigDecimal defaultAqlId;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Unboxing a null value
     * throws NullPointerException.
     */
    private Boolean defaultSampleAllowedFlag;

    public InspItemClassDef() {
    }

    /**
     * Leaves classDesc, defaultAql and defaultAqlId null until their setters are called.
     */
    public InspItemClassDef(BigDecimal class_, String updtUserid, Date timeStamp, String lastAction,
            Boolean defaultSampleAllowedFlag) {
        this.class_ = class_;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.defaultSampleAllowedFlag = defaultSampleAllowedFlag;
    }

    public BigDecimal getClass_() {
        return this.class_;
    }

    public void setClass_(BigDecimal class_) {
        this.class_ = class_;
    }

    public String getClassDesc() {
        return this.classDesc;
    }

    public void setClassDesc(String classDesc) {
        this.classDesc = classDesc;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so changing it alters this record.
     */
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

    public AqlDef getDefaultAql() {
        return defaultAql;
    }

    public void setDefaultAql(AqlDef defaultAql) {
        this.defaultAql = defaultAql;
    }

    public BigDecimal getDefaultAqlId() {
        return this.defaultAqlId;
    }

    public void setDefaultAqlId(BigDecimal defaultAqlId) {
        this.defaultAqlId = defaultAqlId;
    }

    public Boolean getDefaultSampleAllowedFlag() {
        return this.defaultSampleAllowedFlag;
    }

    public void setDefaultSampleAllowedFlag(Boolean defaultSampleAllowedFlag) {
        this.defaultSampleAllowedFlag = defaultSampleAllowedFlag;
    }

}
