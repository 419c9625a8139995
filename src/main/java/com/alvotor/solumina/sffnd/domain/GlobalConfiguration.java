/*
 * Holds one parameter's value and description under a GlobalConfigurationId key, together with a
 * ConfigModuleDef reference and update fields. getConfigModuleName and getParameterName read
 * through to the id rather than keeping copies. They therefore reflect whatever the id holds at
 * call time and need the id to be set first.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class GlobalConfiguration implements Serializable, GlobalConfigInterface {
    private GlobalConfigurationId id;
    /**
     * Stored separately from id, and no code here ties it to the id's configModuleName, so setting
     * one never changes the other.
     */
    private ConfigModuleDef configModuleDef;
    private String parameterValue;
    private String parameterDesc;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    /**
     * Leaves id null; calling getConfigModuleName or getParameterName before setId throws
     * NullPointerException.
     */
    public GlobalConfiguration() {
    }

    /**
     * Sets every field except lastAction, which stays null.
     */
    public GlobalConfiguration(GlobalConfigurationId id, ConfigModuleDef configModuleDef, String parameterValue, String parameterDesc, String updtUserid,
            Date timeStamp) {
        this.id = id;
        this.configModuleDef = configModuleDef;
        this.parameterValue = parameterValue;
        this.parameterDesc = parameterDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    public GlobalConfiguration(GlobalConfigurationId id, ConfigModuleDef configModuleDef, String parameterValue, String parameterDesc, String updtUserid,
            Date timeStamp, String lastAction) {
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

    public void setId(GlobalConfigurationId id) {
        this.id = id;
    }

    /**
     * Delegates to the id on each call: with the id's configModuleName "A" this returns "A", and
     * after id.setConfigModuleName("B") it returns "B" with no change to this object.
     */
    public String getConfigModuleName() {
        return id.getConfigModuleName();
    }

    public String getParameterName() {
        return id.getParameterName();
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
