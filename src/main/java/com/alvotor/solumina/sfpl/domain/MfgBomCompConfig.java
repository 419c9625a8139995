/*
 * Holds one serializable record that ties a composite MfgBomCompConfigId key to a ConfigDef and a
 * MfgBomComp, along with three audit values: updtUserid, timeStamp and lastAction. It has no logic
 * of its own. Each setter writes only its own field, and the six-argument constructor fills them
 * all at once.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.ConfigDef;

import java.io.Serializable;
import java.util.Date;

public class MfgBomCompConfig implements Serializable {

    /**
     * Nothing here keeps the key's bomId, bomCompId and configId in step with configDef or
     * mfgBomComp, so callers must set them consistently.
     */
    private MfgBomCompConfigId id;
    private ConfigDef configDef;
    private MfgBomComp mfgBomComp;

   
    public MfgBomCompConfig() {
    }

	
    /**
     * Stores each argument as given, with no null checks, so passing a null id leaves getId
     * returning null.
     */
    public MfgBomCompConfig(MfgBomCompConfigId id, ConfigDef configDef, MfgBomComp mfgBomComp, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.configDef = configDef;
        this.mfgBomComp = mfgBomComp;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    

   
    public MfgBomCompConfigId getId() {
        return this.id;
    }
    
    public void setId(MfgBomCompConfigId id) {
        this.id = id;
    }

    public ConfigDef getConfigDef() {
        return this.configDef;
    }
    
    public void setConfigDef(ConfigDef configDef) {
        this.configDef = configDef;
    }

    public MfgBomComp getMfgBomComp() {
        return this.mfgBomComp;
    }
    
    public void setMfgBomComp(MfgBomComp mfgBomComp) {
        this.mfgBomComp = mfgBomComp;
    }
    
    /**
     * These are declared after the accessors but have no initializers, so their position does not
     * matter; they start as null unless the constructor or a setter fills them.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    
    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date reference itself, so a caller that mutates it also changes this
     * record.
     */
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
}
