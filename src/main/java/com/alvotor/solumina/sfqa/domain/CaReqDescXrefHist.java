/*
 * Holds one history entry for a description-to-request link: histId, histUserid, histTimeStamp and
 * histAction describe the entry itself, while caId, caRequestId, updtUserid, timeStamp and
 * lastAction repeat the linked record's values as plain fields. Unlike CaReqDescXref, the request
 * and description appear only as id strings, so the entry holds no reference to those objects.
 */
package com.alvotor.solumina.sfqa.domain;

import java.math.BigDecimal;
import java.util.Date;

public class CaReqDescXrefHist implements java.io.Serializable {

    /**
     * A BigDecimal rather than a primitive, so it is null until assigned.
     */
    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * Together with caRequestId, mirrors the two parts of CaReqDescXrefId, but as loose strings
     * that nothing here validates.
     */
    private String caId;
    private String caRequestId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public CaReqDescXrefHist() {
    }

    /**
     * Sets only the four history fields; caId, caRequestId, updtUserid, timeStamp and lastAction
     * stay null until set.
     */
    public CaReqDescXrefHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * Fills all nine fields in one step, in the order the fields are declared.
     */
    public CaReqDescXrefHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String caId, String caRequestId, String updtUserid, Date timeStamp, String lastAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.caId = caId;
        this.caRequestId = caRequestId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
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

    public String getCaId() {
        return this.caId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public String getCaRequestId() {
        return this.caRequestId;
    }

    public void setCaRequestId(String caRequestId) {
        this.caRequestId = caRequestId;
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

}
