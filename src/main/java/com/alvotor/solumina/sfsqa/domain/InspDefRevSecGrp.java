/*
 * Links one technique definition revision to one security group. It holds both related objects
 * alongside a composite key and audit fields. The InspDefRevSecGrpId key carries item, owner,
 * revision and group values in scalar form. Nothing here keeps the key and the two object
 * references in step, so a caller that changes one should change the other. The obsolete flag is
 * not set by any constructor and starts out null.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;

import java.io.Serializable;
import java.util.Date;

/**
 * InspDefRevSecGrp table controlling access to specifc InspDefRev
 */
public class InspDefRevSecGrp implements Serializable {

    private InspDefRevSecGrpId id;
    /**
     * Both related objects are stored as given. They stay null when the instance is built through
     * the no-argument constructor.
     */
    private SecurityGroupDef securityGroupDef;
    private InspDefinitionRev inspDefinitionRev;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Boolean wrapper, so null means unset rather than false; unboxing it without a check throws
     * NullPointerException.
     */
    private Boolean obsoleteRecordFlag;

    public InspDefRevSecGrp() {
    }

    public InspDefRevSecGrp(InspDefRevSecGrpId id, SecurityGroupDef securityGroupDef,
                            InspDefinitionRev inspDefinitionRev, String updtUserid, Date timeStamp,
                            String lastAction) {
        this.id = id;
        this.securityGroupDef = securityGroupDef;
        this.inspDefinitionRev = inspDefinitionRev;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public InspDefRevSecGrpId getId() {
        return this.id;
    }

    public void setId(InspDefRevSecGrpId id) {
        this.id = id;
    }

    public SecurityGroupDef getSecurityGroupDef() {
        return this.securityGroupDef;
    }

    public void setSecurityGroupDef(SecurityGroupDef securityGroupDef) {
        this.securityGroupDef = securityGroupDef;
    }

    public InspDefinitionRev getInspDefinitionRev() {
        return this.inspDefinitionRev;
    }

    public void setInspDefinitionRev(InspDefinitionRev inspDefinitionRev) {
        this.inspDefinitionRev = inspDefinitionRev;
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


}
