/*
 * Holds one row of eleven values with getters and setters only. Four fields carry the hist prefix,
 * and the remaining seven match the module, parameter and update fields that GlobalConfiguration
 * carries. It has no explicit constructor, so instances start with every field null and are filled
 * through setters. It defines no equals or hashCode, so two instances compare by identity.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class GlobalConfHist implements Serializable {
    /**
     * BigDecimal equals also compares scale, so compare values with compareTo when the scale may
     * differ.
     */
    private BigDecimal histId;
    /**
     * histTimeStamp and timeStamp are separate Date fields; setting one does not touch the other.
     */
    private Date histTimeStamp;
    private String histUserid;
    private String histAction;
    private String configModuleName;
    private String parameterName;
    private String parameterValue;
    private String parameterDesc;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public BigDecimal getHistId() {
        return this.histId;
    }

    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    /**
     * Returns the stored Date object itself, so changes a caller makes to it show up here.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getConfigModuleName() {
        return this.configModuleName;
    }

    public void setConfigModuleName(String configModuleName) {
        this.configModuleName = configModuleName;
    }

    public String getParameterName() {
        return this.parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterValue() {
        return this.parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public String getParameterDesc() {
        return this.parameterDesc;
    }

    public void setParameterDesc(String parameterDesc) {
        this.parameterDesc = parameterDesc;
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
