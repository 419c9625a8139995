/*
 * Holds one snapshot row: a BigDecimal history id with the user, time and action recorded for the
 * row, then a flat set of tool fields. These cover number, change, title, obsolete flag, object
 * id, comments, calibration and extension values and update audit data. Unlike Tool, the number
 * and change are plain strings instead of a ToolId, and there is no item type, user-configurable
 * column or named extra value. Every member is a plain getter or setter, so no field is derived
 * from another and filling the row is left to callers.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ToolHist implements Serializable {
    /**
     * Identifies the snapshot row; this class never generates or checks it.
     */
    private BigDecimal histId;
    /**
     * The four hist* fields are kept apart from updtUserid, timeStamp and lastAction below, so a
     * row can carry both its own audit data and the tool's.
     */
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * Two loose strings with no key object; the class does not override equals or hashCode, so two
     * rows compare by identity, even when the values match.
     */
    private String toolNo;
    private String toolChg;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private String toolTitle;
    private String objectId;
    private String comments;
    /**
     * Strings, as in Tool, while the frequency and extension fields below are integers.
     */
    private String toolCalibrateDays;
    private String toolCalibrateHours;
    private String toolCalibrateUses;
    private Integer toolCalibrationDaysFreq;
    private Integer toolCalibrationHoursFreq;
    private Integer toolCalibrationUsesFreq;
    private Integer extendCalibDays;
    private Integer extendCalibHours;
    private Integer extendCalibUses;
    
    public String getToolCalibrateDays() {
        return toolCalibrateDays;
    }

    public void setToolCalibrateDays(String toolCalibrateDays) {
        this.toolCalibrateDays = toolCalibrateDays;
    }

    public String getToolCalibrateHours() {
        return toolCalibrateHours;
    }

    public void setToolCalibrateHours(String toolCalibrateHours) {
        this.toolCalibrateHours = toolCalibrateHours;
    }

    public String getToolCalibrateUses() {
        return toolCalibrateUses;
    }

    public void setToolCalibrateUses(String toolCalibrateUses) {
        this.toolCalibrateUses = toolCalibrateUses;
    }

    /**
     * Leaves every field null so the row can be filled through setters.
     */
    public ToolHist() {
        super();
    }

    /**
     * Sets only the four hist* fields; every tool field starts null and must be set separately.
     */
    public ToolHist(BigDecimal histId, 
                    String histUserid, 
                    Date histTimeStamp, 
                    String histAction) {
        super();
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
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

    public Date getHistTimeStamp() {
        return histTimeStamp;
    }

    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getToolNo() {
        return toolNo;
    }

    public void setToolNo(String toolNo) {
        this.toolNo = toolNo;
    }

    public String getToolChg() {
        return toolChg;
    }

    public void setToolChg(String toolChg) {
        this.toolChg = toolChg;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public Boolean getObsoleteRecordFlag() {
        return obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getToolTitle() {
        return toolTitle;
    }

    public void setToolTitle(String toolTitle) {
        this.toolTitle = toolTitle;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Integer getToolCalibrationDaysFreq() {
        return toolCalibrationDaysFreq;
    }

    public void setToolCalibrationDaysFreq(Integer toolCalibrationDaysFreq) {
        this.toolCalibrationDaysFreq = toolCalibrationDaysFreq;
    }

    public Integer getToolCalibrationHoursFreq() {
        return toolCalibrationHoursFreq;
    }

    public void setToolCalibrationHoursFreq(Integer toolCalibrationHoursFreq) {
        this.toolCalibrationHoursFreq = toolCalibrationHoursFreq;
    }

    public Integer getToolCalibrationUsesFreq() {
        return toolCalibrationUsesFreq;
    }

    public void setToolCalibrationUsesFreq(Integer toolCalibrationUsesFreq) {
        this.toolCalibrationUsesFreq = toolCalibrationUsesFreq;
    }

    public Integer getExtendCalibDays() {
        return extendCalibDays;
    }

    public void setExtendCalibDays(Integer extendCalibDays) {
        this.extendCalibDays = extendCalibDays;
    }

    public Integer getExtendCalibHours() {
        return extendCalibHours;
    }

    public void setExtendCalibHours(Integer extendCalibHours) {
        this.extendCalibHours = extendCalibHours;
    }

    public Integer getExtendCalibUses() {
        return extendCalibUses;
    }

    public void setExtendCalibUses(Integer extendCalibUses) {
        this.extendCalibUses = extendCalibUses;
    }
}
