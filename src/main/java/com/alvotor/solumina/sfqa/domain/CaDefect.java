/*
 * Records a defect count for each CaDefectId key, tied to a CaDesc, together with audit fields for
 * the updating user, time stamp and last action. It is a plain holder with accessors and Object's
 * identity-based equality.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Db mapping
 */
public class CaDefect implements Serializable {

    private CaDefectId id;
    private CaDesc caDesc;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private BigDecimal defectCount;

    public CaDefect() {
    }

    /**
     * Sets every field. No argument is checked, so any of them may be null.
     */
    public CaDefect(CaDefectId id, CaDesc caDesc, String updtUserid, Date timeStamp,
            String lastAction, BigDecimal defectCount) {
        this.id = id;
        this.caDesc = caDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.defectCount = defectCount;
    }

    public CaDefectId getId() {
        return this.id;
    }

    public void setId(CaDefectId id) {
        this.id = id;
    }

    public CaDesc getCaDesc() {
        return this.caDesc;
    }

    public void setCaDesc(CaDesc caDesc) {
        this.caDesc = caDesc;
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
     * A BigDecimal, so it may be null. Compare counts with compareTo when scales may differ,
     * because BigDecimal.equals treats 2 and 2.0 as different.
     */
    public BigDecimal getDefectCount() {
        return this.defectCount;
    }

    public void setDefectCount(BigDecimal defectCount) {
        this.defectCount = defectCount;
    }

}
