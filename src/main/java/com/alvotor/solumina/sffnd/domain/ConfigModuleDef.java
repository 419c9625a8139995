/*
 * Plain mutable record for one config module: its name, audit fields, obsolete flag, description
 * and a set of related globalConfigurations. Constructors and setters assign as given and getters
 * return the stored references; nothing is checked or derived.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ConfigModuleDef implements Serializable {
    private String configModuleName;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private String configModuleDesc;
    /**
     * Starts as an empty HashSet, so the no-arg and four-argument constructors leave a non-null
     * set. The raw Set type means element types are not checked at compile time.
     */
    private Set globalConfigurations = new HashSet(0);

    public ConfigModuleDef() {
    }

    public ConfigModuleDef(String configModuleName, String updtUserid, Date timeStamp, String lastAction) {
        this.configModuleName = configModuleName;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Stores the given set reference, not a copy, replacing the empty default; passing null makes
     * getGlobalConfigurations return null.
     */
    public ConfigModuleDef(String configModuleName, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String configModuleDesc, Set globalConfigurations) {
        this.configModuleName = configModuleName;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.configModuleDesc = configModuleDesc;
        this.globalConfigurations = globalConfigurations;
    }

    public String getConfigModuleName() {
        return this.configModuleName;
    }

    public void setConfigModuleName(String configModuleName) {
        this.configModuleName = configModuleName;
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

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getConfigModuleDesc() {
        return this.configModuleDesc;
    }

    public void setConfigModuleDesc(String configModuleDesc) {
        this.configModuleDesc = configModuleDesc;
    }

    /**
     * Returns the live set, so adding or removing through it changes this object's contents. A set
     * handed to setGlobalConfigurations stays shared with the caller in the same way.
     */
    public Set getGlobalConfigurations() {
        return this.globalConfigurations;
    }

    public void setGlobalConfigurations(Set globalConfigurations) {
        this.globalConfigurations = globalConfigurations;
    }

}
