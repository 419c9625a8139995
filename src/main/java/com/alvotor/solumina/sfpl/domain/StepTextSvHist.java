/*
 * Holds one row of step text values as plain state. The four hist-prefixed fields describe the
 * entry itself, and planId through lastAction carry the step text data beside them. The class has
 * no logic beyond storing and returning these values. It implements Serializable, so instances can
 * be written with Java serialization, and every field type used here (BigDecimal, String and Date)
 * is serializable.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StepTextSvHist implements Serializable {

	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
    private String planId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private BigDecimal stepUpdtNo;
    private String textType;
    private String tag;
    private String svvalue;
    private String refId;
    private String objectId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    /**
     * Leaves every field null, so callers fill the object through the setters.
     */
    public StepTextSvHist() {
    }

	/**
	 * Sets only the four hist fields; planId through lastAction stay null until their setters are
	 * called.
	 */
	public StepTextSvHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}
	/**
	 * Arguments are assigned in declaration order: the hist fields first, then planId to
	 * lastAction. Neighbouring parameters often share a type: operKey, stepKey and stepUpdtNo are
	 * all BigDecimal, and most others are String. A swapped argument therefore compiles without
	 * error, so match positions carefully.
	 */
	public StepTextSvHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String planId, BigDecimal operKey, BigDecimal stepKey, BigDecimal stepUpdtNo, String textType, String tag, String svvalue, String refId, String objectId, String updtUserid, Date timeStamp, String lastAction) {
	    this.histId = histId;
	    this.histUserid = histUserid;
	    this.histTimeStamp = histTimeStamp;
	    this.histAction = histAction;
        this.planId = planId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.textType = textType;
        this.tag = tag;
        this.svvalue = svvalue;
        this.refId = refId;
        this.objectId = objectId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
	}

    public BigDecimal getHistId() {
    	return histId;
    }
    
    public void setHistId(BigDecimal histId) {
    	this.histId = histId;
    }

    public String getHistUserid() {
    	return histUserid;
    }
    
    public void setHistUserid(String histUserid) {
    	this.histUserid = histUserid;
    }
    
    /**
     * Returns the stored Date reference itself, so a caller that changes it also changes this
     * object's value; the same holds for getTimeStamp.
     */
    public Date getHistTimeStamp() {
    	return histTimeStamp;
    }
    
    /**
     * Keeps the caller's Date reference rather than a copy, so later changes the caller makes to
     * that Date show here.
     */
    public void setHistTimeStamp(Date histTimeStamp) {
    	this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
    	return histAction;
    }
    
    public void setHistAction(String histAction) {
    	this.histAction = histAction;
    }

    public String getPlanId() {
        return this.planId;
    }
    
    public void setPlanId(String planId) {
        this.planId = planId;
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

    public BigDecimal getStepUpdtNo() {
        return this.stepUpdtNo;
    }
    
    public void setStepUpdtNo(BigDecimal stepUpdtNo) {
        this.stepUpdtNo = stepUpdtNo;
    }

    public String getTextType() {
        return this.textType;
    }
    
    public void setTextType(String textType) {
        this.textType = textType;
    }

    public String getTag() {
        return this.tag;
    }
    
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns svvalue exactly as it was set, with no trimming or checks, and null if it was never
     * set.
     */
    public String getSvvalue() {
        return this.svvalue;
    }
    
    public void setSvvalue(String svvalue) {
        this.svvalue = svvalue;
    }

    public String getRefId() {
        return this.refId;
    }
    
    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getObjectId() {
        return this.objectId;
    }
    
    public void setObjectId(String objectId) {
        this.objectId = objectId;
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
