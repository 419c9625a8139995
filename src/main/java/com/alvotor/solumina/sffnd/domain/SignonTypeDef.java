/*
 * Holds one sign-on type record as plain fields with matching getters and setters, plus a set of
 * related user activities. No method here checks or derives a value, so any validation happens in
 * the code that fills these objects.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SignonTypeDef implements Serializable {

    private String signonType;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * A Boolean rather than a boolean, so it can be null; the four-argument and no-argument
     * constructors leave it null.
     */
    private Boolean obsoleteRecordFlag;
    private String signonTypeDesc;
    /**
     * Starts as an empty set, so an object built with the no-argument or four-argument constructor
     * returns an empty set, not null, from getUserActivities. The full constructor and the setter
     * replace it with whatever they are given, including null.
     */
    private Set userActivities = new HashSet(0);

    public SignonTypeDef() {
    }

    public SignonTypeDef(String signonType, String updtUserid, Date timeStamp, String lastAction) {
        this.signonType = signonType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Keeps the passed set itself rather than a copy, so later changes made through the caller's
     * reference show up here, and the getter hands out that same set.
     */
    public SignonTypeDef(String signonType, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String signonTypeDesc, Set userActivities) {
        this.signonType = signonType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.signonTypeDesc = signonTypeDesc;
        this.userActivities = userActivities;
    }

    public String getSignonType() {
        return this.signonType;
    }

    public void setSignonType(String signonType) {
        this.signonType = signonType;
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

    public String getSignonTypeDesc() {
        return this.signonTypeDesc;
    }

    public void setSignonTypeDesc(String signonTypeDesc) {
        this.signonTypeDesc = signonTypeDesc;
    }

    public Set getUserActivities() {
        return this.userActivities;
    }

    public void setUserActivities(Set userActivities) {
        this.userActivities = userActivities;
    }

}
