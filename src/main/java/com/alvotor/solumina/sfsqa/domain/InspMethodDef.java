/*
 * Mutable bean for one inspection method entry. It holds the method name, which identifies the
 * entry, an obsolete flag and audit fields for the last change. Each method reads or writes a
 * single field.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Lists the available inspection methods that can be used for items being inspected.
 */
public class InspMethodDef implements Serializable {

    private String inspectionMethod;
    /**
     * Nullable Boolean: null is neither true nor false, and unboxing it throws
     * NullPointerException.
     */
    private Boolean obsoleteRecordFlag;
    private Date timeStamp;
    private String updtUserid;
    private String lastAction;

    public InspMethodDef() {
    }

    /**
     * The parameter order differs from the other definition beans: timeStamp comes before
     * updtUserid. Positional calls must follow this order or the values end up in the wrong
     * fields.
     */
    public InspMethodDef(String inspectionMethod, Boolean obsoleteRecordFlag, Date timeStamp, String updtUserid,
            String lastAction) {
        this.inspectionMethod = inspectionMethod;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.timeStamp = timeStamp;
        this.updtUserid = updtUserid;
        this.lastAction = lastAction;
    }

    public String getInspectionMethod() {
        return this.inspectionMethod;
    }

    public void setInspectionMethod(String inspectionMethod) {
        this.inspectionMethod = inspectionMethod;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

}
