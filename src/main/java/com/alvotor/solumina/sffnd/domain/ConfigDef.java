/*
 * Plain mutable record for one configuration: id, name, description, obsolete flag and audit
 * fields. Values are set by a constructor or setters and returned unchanged by getters, with no
 * checks or derived values.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class ConfigDef implements Serializable {
    /**
     * Fixed at 1 so Java serialization uses this id instead of one computed from the class shape,
     * which would shift whenever fields change.
     */
    private static final long serialVersionUID = 1L;

    private String configId;
    private String configName;
    private String configDesc;

    /**
     * Boolean, so it is null after the no-arg or two-argument constructor; unboxing it then throws
     * NullPointerException.
     */
    private Boolean obsoleteRecordFlag;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public ConfigDef() {
    }

    /**
     * Sets only name and description; configId, obsoleteRecordFlag and the audit fields stay null.
     */
    public ConfigDef(String configName, String configDesc) {
        this.configName = configName;
        this.configDesc = configDesc;
    }

    /**
     * Sets everything except configDesc, which stays null; neither constructor fills both configId
     * and configDesc.
     */
    public ConfigDef(String configId, String configName, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp, String lastAction) {
        this.configId = configId;
        this.configName = configName;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getConfigId() {
        return this.configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getConfigName() {
        return this.configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigDesc() {
        return this.configDesc;
    }

    public void setConfigDesc(String configDesc) {
        this.configDesc = configDesc;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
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
