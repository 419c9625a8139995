/*
 * History record for a global configuration parameter. The hist fields record when, by whom and
 * with what action the entry was written. The other fields repeat a configuration row's module
 * name, parameter name, value, description and audit fields. Unlike GlobalConfiguration, the
 * module and parameter names are plain strings here rather than a GlobalConfigurationId, and no
 * module object is referenced.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

public class GlobalConfHist implements Serializable {

    /**
     * Sole identifier of the entry. equals and hashCode are not overridden, so instances compare
     * by identity even when their histId values match.
     */
    private String histId;
    private Date histTimeStamp;
    private String histUserid;
    private String histAction;
    private String configModuleName;
    private String parameterName;
    private String parameterValue;
    private String parameterDesc;
    /**
     * updtUserid, timeStamp and lastAction describe the copied configuration row. They are
     * separate from histUserid, histTimeStamp and histAction, which describe the history entry
     * itself.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public GlobalConfHist() {
    }

    /**
     * Fills only the history header; all copied configuration fields stay null.
     */
    public GlobalConfHist(String histId, Date histTimeStamp, String histUserid, String histAction) {
        this.histId = histId;
        this.histTimeStamp = histTimeStamp;
        this.histUserid = histUserid;
        this.histAction = histAction;
    }

    /**
     * Arguments follow field order: the four history fields first, then the configuration values
     * and their audit fields. Swapping the two Date arguments or the two user id arguments still
     * compiles but stores each value in the other's slot.
     */
    public GlobalConfHist(String histId, Date histTimeStamp, String histUserid, String histAction, String configModuleName, String parameterName, String parameterValue, String parameterDesc, String updtUserid, Date timeStamp, String lastAction) {
        this.histId = histId;
        this.histTimeStamp = histTimeStamp;
        this.histUserid = histUserid;
        this.histAction = histAction;
        this.configModuleName = configModuleName;
        this.parameterName = parameterName;
        this.parameterValue = parameterValue;
        this.parameterDesc = parameterDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getHistId() {
        return this.histId;
    }

    public void setHistId(String histId) {
        this.histId = histId;
    }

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
