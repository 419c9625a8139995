/*
 * Flat record with the same data values as OperSkill plus four hist fields (histId, histUserid,
 * histTimeStamp, histAction). The key values are separate fields instead of an OperSkillId, the
 * skill category is a plain String instead of a SkillCategoryDef, and the alteration is kept as
 * String ids. Data reaches it only through its constructors or setters; it has no behaviour of its
 * own.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No equals or hashCode override, so two records with identical fields are still different objects
 * for collections.
 */
public class OperSkillHist  implements Serializable {

     private BigDecimal histId;
     private String histUserid;
     private Date histTimeStamp;
     private String histAction;
     /**
      * orderId, operKey, stepKey and skillCategory hold the same four values that OperSkillId
      * groups into one key object; nothing here builds or checks such a key.
      */
     private String orderId;
     private BigDecimal operKey;
     private BigDecimal stepKey;
     /**
      * Holds only the category String, not a SkillCategoryDef reference, so nothing from that
      * object is reachable from this record.
      */
     private String skillCategory;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     /**
      * Both counts are nullable BigDecimals; the four-argument constructor leaves them null.
      */
     private BigDecimal crewQty;
     private BigDecimal laborHours;
     private String altId;
     private BigDecimal altCount;
     private String histAltId;
     private Boolean mainSkillFlag;

    public OperSkillHist() {
    }

	
    /**
     * Sets only the four hist fields; every data field, including mainSkillFlag, stays null until
     * its setter runs.
     */
    public OperSkillHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }
    /**
     * Sets all seventeen fields, including altId, altCount and histAltId, unlike OperProcessHist
     * whose full constructor leaves altId and altCount unset. Several neighbours share a type and
     * would compile if swapped: operKey and stepKey, crewQty and laborHours.
     */
    public OperSkillHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String orderId, BigDecimal operKey, BigDecimal stepKey, String skillCategory, String updtUserid, Date timeStamp, String lastAction, BigDecimal crewQty, BigDecimal laborHours, String altId, BigDecimal altCount, String histAltId, Boolean mainSkillFlag) {
       this.histId = histId;
       this.histUserid = histUserid;
       this.histTimeStamp = histTimeStamp;
       this.histAction = histAction;
       this.orderId = orderId;
       this.operKey = operKey;
       this.stepKey = stepKey;
       this.skillCategory = skillCategory;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.crewQty = crewQty;
       this.laborHours = laborHours;
       this.altId = altId;
       this.altCount = altCount;
       this.histAltId = histAltId;
       this.mainSkillFlag = mainSkillFlag;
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
    public String getSkillCategory() {
        return this.skillCategory;
    }
    
    public void setSkillCategory(String skillCategory) {
        this.skillCategory = skillCategory;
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
    public BigDecimal getCrewQty() {
        return this.crewQty;
    }
    
    public void setCrewQty(BigDecimal crewQty) {
        this.crewQty = crewQty;
    }
    public BigDecimal getLaborHours() {
        return this.laborHours;
    }
    
    public void setLaborHours(BigDecimal laborHours) {
        this.laborHours = laborHours;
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
    /**
     * Set from the full constructor or here; separate from altId, and the two can hold different
     * values.
     */
    public String getHistAltId() {
        return this.histAltId;
    }
    
    public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }
    /**
     * Nullable Boolean; null, true and false are three distinct states, and unboxing null throws
     * NullPointerException.
     */
    public Boolean getMainSkillFlag() {
        return this.mainSkillFlag;
    }
    
    public void setMainSkillFlag(Boolean mainSkillFlag) {
        this.mainSkillFlag = mainSkillFlag;
    }




}
