/*
 * Holds one security-group assignment of a plan description as a serializable bean. It bundles a
 * composite key, the linked SecurityGroupDef and PlanDesc objects, an obsolete flag and the last
 * updating user, time and action. There is no equals or hashCode here, so two instances compare by
 * identity even when their keys match; compare getId() values instead.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;

import java.util.Date;

public class PlanDescSecGrp implements java.io.Serializable {

    /**
     * Key holding the plan id, update number and security group as plain values. No setter copies
     * them to or from planDesc and securityGroupDef, so callers must keep both views in step.
     */
    private PlanDescSecGrpId id;
    private SecurityGroupDef securityGroupDef;
    private PlanDesc planDesc;
    /**
     * Boxed Boolean, so it may be null as well as true or false; unboxing a null value in a
     * condition throws NullPointerException.
     */
    private Boolean obsoleteRecordFlag;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public PlanDescSecGrp() {
    }

    /**
     * Stores each argument as given, with no null checks or copies.
     */
    public PlanDescSecGrp(PlanDescSecGrpId id, SecurityGroupDef securityGroupDef, PlanDesc planDesc, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.securityGroupDef = securityGroupDef;
        this.planDesc = planDesc;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public PlanDescSecGrpId getId() {
        return id;
    }

    public void setId(PlanDescSecGrpId id) {
        this.id = id;
    }

    public SecurityGroupDef getSecurityGroupDef() {
        return securityGroupDef;
    }

    public void setSecurityGroupDef(SecurityGroupDef securityGroupDef) {
        this.securityGroupDef = securityGroupDef;
    }

    public PlanDesc getPlanDesc() {
        return planDesc;
    }

    public void setPlanDesc(PlanDesc planDesc) {
        this.planDesc = planDesc;
    }

    public Boolean getObsoleteRecordFlag() {
        return obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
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

}
