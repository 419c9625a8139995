/*
 * Flat record with the same data values as OperProcess plus four hist fields (histId, histUserid,
 * histTimeStamp, histAction). The four key values are kept as separate fields instead of an
 * OperProcessId, and the alteration appears only as String ids instead of an AlterationDesc
 * object. It is filled through one of its constructors or through setters and has no behaviour of
 * its own.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No equals or hashCode override, so instances compare by identity even when every field matches.
 */
public class OperProcessHist  implements Serializable {

     private BigDecimal histId;
     private String histUserid;
     private Date histTimeStamp;
     private String histAction;
     /**
      * orderId, operKey, stepKey and processType hold the same four values that OperProcessId
      * groups into one object, but nothing here checks or builds such a key.
      */
     private String orderId;
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private String processType;
     private BigDecimal occurCount;
     private BigDecimal operProcDnf;
     private String updtUserid;
     private String lastAction;
     private Date timeStamp;
     /**
      * Both alteration ids are plain Strings; the full constructor sets histAltId but not altId.
      */
     private String histAltId;
     private String altId;
     private BigDecimal altCount;

    public OperProcessHist() {
    }

	
    /**
     * Sets only the four hist fields; all data fields, from orderId onward, stay null until their
     * setters run.
     */
    public OperProcessHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }
    /**
     * altId and altCount are not parameters, so after this constructor they are null until
     * setAltId and setAltCount are called. Here lastAction comes before timeStamp, the reverse of
     * OperProcess's constructor; that swap would fail to compile because the types differ, but
     * operKey and stepKey, and occurCount and operProcDnf, are adjacent BigDecimals and swapping
     * either pair compiles silently.
     */
    public OperProcessHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String orderId, BigDecimal operKey, BigDecimal stepKey, String processType, BigDecimal occurCount, BigDecimal operProcDnf, String updtUserid, String lastAction, Date timeStamp, String histAltId) {
       this.histId = histId;
       this.histUserid = histUserid;
       this.histTimeStamp = histTimeStamp;
       this.histAction = histAction;
       this.orderId = orderId;
       this.operKey = operKey;
       this.stepKey = stepKey;
       this.processType = processType;
       this.occurCount = occurCount;
       this.operProcDnf = operProcDnf;
       this.updtUserid = updtUserid;
       this.lastAction = lastAction;
       this.timeStamp = timeStamp;
       this.histAltId = histAltId;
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
    public String getProcessType() {
        return this.processType;
    }
    
    public void setProcessType(String processType) {
        this.processType = processType;
    }
    public BigDecimal getOccurCount() {
        return this.occurCount;
    }
    
    public void setOccurCount(BigDecimal occurCount) {
        this.occurCount = occurCount;
    }
    public BigDecimal getOperProcDnf() {
        return this.operProcDnf;
    }
    
    public void setOperProcDnf(BigDecimal operProcDnf) {
        this.operProcDnf = operProcDnf;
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
    public Date getTimeStamp() {
        return this.timeStamp;
    }
    
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
    public String getHistAltId() {
        return this.histAltId;
    }
    
    public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }
    /**
     * The only way to set altId, since neither constructor takes it.
     */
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




}
