/*
 * Ties an InspOrderSecGrpId key to an InspOrderDesc and a SecurityGroupDef object. It also holds
 * who last changed the record, when, the last action, and an obsolete flag. The key and the two
 * referenced objects are set independently, so nothing here keeps the key's strings in step with
 * those objects. With no equals or hashCode of its own, instances compare by identity.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;

import java.io.Serializable;
import java.util.Date;

/**
 * InspOrderSecGrp entity.
 */
public class InspOrderSecGrp implements Serializable {

    // Fields

    private InspOrderSecGrpId id;
    private InspOrderDesc inspOrderDesc;
    private SecurityGroupDef securityGroupDef;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;

    // Constructors

    /** default constructor */
    public InspOrderSecGrp() {
    }

    /** constructor without the obsolete record flag */
    public InspOrderSecGrp(InspOrderSecGrpId id, String updtUserid,
                           InspOrderDesc inspOrderDesc,
                           SecurityGroupDef securityGroupDef, Date timeStamp,
                           String lastAction) {
        // The parameters come in a different order from the fields, with updtUserid second.
        // obsoleteRecordFlag is not taken and stays null until setObsoleteRecordFlag runs.
        this.id = id;
        this.inspOrderDesc = inspOrderDesc;
        this.securityGroupDef = securityGroupDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    // Property accessors

    public InspOrderSecGrpId getId() {
        return this.id;
    }

    public void setId(InspOrderSecGrpId id) {
        this.id = id;
    }

    public InspOrderDesc getInspOrderDesc() {
        return this.inspOrderDesc;
    }

    public void setInspOrderDesc(InspOrderDesc inspOrderDesc) {
        this.inspOrderDesc = inspOrderDesc;
    }

    public SecurityGroupDef getSecurityGroupDef() {
        return this.securityGroupDef;
    }

    public void setSecurityGroupDef(SecurityGroupDef securityGroupDef) {
        this.securityGroupDef = securityGroupDef;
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
        // May return null, which a caller unboxing it to boolean would hit as a
        // NullPointerException.
        return obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
}
