/*
 * One global configuration parameter, keyed by a GlobalConfigurationId that holds the module and
 * parameter names. It links to its ConfigModuleDef and carries the value, description and audit
 * fields. setId and setConfigModuleDef are independent, and neither updates the module name held
 * by the other.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

public class GlobalConfiguration implements Serializable {

    /**
     * Composite key whose equals and hashCode use both names, so the parameter is identified by
     * value.
     */
    private GlobalConfigurationId id;
    private ConfigModuleDef configModuleDef;
    /**
     * Stored as a String whatever it represents; callers convert it themselves.
     */
    private String parameterValue;
    private String parameterDesc;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public GlobalConfiguration() {
    }

    /**
     * Leaves lastAction null; the seven-argument form sets it.
     */
    public GlobalConfiguration(GlobalConfigurationId id, ConfigModuleDef configModuleDef, String parameterValue, String parameterDesc, String updtUserid, Date timeStamp) {
        this.id = id;
        this.configModuleDef = configModuleDef;
        this.parameterValue = parameterValue;
        this.parameterDesc = parameterDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    public GlobalConfiguration(GlobalConfigurationId id, ConfigModuleDef configModuleDef, String parameterValue, String parameterDesc, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.configModuleDef = configModuleDef;
        this.parameterValue = parameterValue;
        this.parameterDesc = parameterDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public GlobalConfigurationId getId() {
        return this.id;
    }

    /**
     * Stores the key object without copying it, so later setter calls on that key change what this
     * row reports as its key.
     */
    public void setId(GlobalConfigurationId id) {
        this.id = id;
    }

    public ConfigModuleDef getConfigModuleDef() {
        return this.configModuleDef;
    }

    public void setConfigModuleDef(ConfigModuleDef configModuleDef) {
        this.configModuleDef = configModuleDef;
    }

    public String getParameterValue() {
        return this.parameterValue;
    }

    /**
     * Plain assignment with no checks. It leaves timeStamp, updtUserid and lastAction unchanged,
     * so callers update the audit fields themselves.
     */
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
