/*
 * Represents a user class: an identifier and description, an obsolete flag, audit fields for the
 * last update, and the set of users that belong to it. The set is held as a raw Set, so its
 * element type is not checked, and it is passed in and out by reference. No equals or hashCode is
 * defined, so two instances are equal only when they are the same object.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sffnd.UserClass;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Assignee classes.
 */
public class UserClassDef implements Serializable, UserClass {
    private static final long serialVersionUID = 1L;

    /**
     * User class identifier
     */
    private String userClass;

    /**
     * Update user id
     */
    private String updtUserid;

    /**
     * Last update timestamp
     */
    private Date timeStamp;

    /**
     * Last action performed on this record
     */
    private String lastAction;

    /**
     * flag to indicate if this record is obsolete
     */
    private Boolean obsoleteRecordFlag;

    /**
     * Description of this userClass
     */
    private String userClassDesc;

    /**
     * Users belonging to this class
     */
    private Set users = new HashSet(0);

    /**
     * Starts with an empty users set and every other field null.
     */
    public UserClassDef() {
    }

    /**
     * Keeps the empty users set from the field initializer; the obsolete flag and description stay
     * null.
     */
    public UserClassDef(String userClass, String updtUserid, Date timeStamp,
                        String lastAction) {
        this.userClass = userClass;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public UserClassDef(String userClass, String updtUserid, Date timeStamp,
                        String lastAction, Boolean obsoleteRecordFlag,
                        String userClassDesc, Set users) {
        this.userClass = userClass;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.userClassDesc = userClassDesc;
        // Replaces the initial empty set with the given one as is, so passing null makes getUsers
        // return null.
        this.users = users;
    }

    public String getUserClass() {
        return this.userClass;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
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

    /**
     * Boxed, so the flag can be null as well as true or false; callers unboxing it must handle
     * null.
     */
    public Boolean getObsoleteRecordFlag() {
        return obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getUserClassDesc() {
        return userClassDesc;
    }

    public void setUserClassDesc(String userClassDesc) {
        this.userClassDesc = userClassDesc;
    }

    /**
     * Returns the held set itself; adding or removing elements through it changes this object's
     * membership.
     */
    public Set getUsers() {
        return this.users;
    }

    /**
     * Stores the reference without copying, so later changes to the caller's set show up here.
     */
    public void setUsers(Set users) {
        this.users = users;
    }
}
