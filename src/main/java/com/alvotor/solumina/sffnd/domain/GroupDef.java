/*
 * Holds a group record of seven scalar values plus two raw Sets, with getters and setters only.
 * Both sets start as empty HashSets, so a new instance can be added to without a null check. The
 * full constructor and the set setters replace them with whatever references callers pass,
 * including null.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class GroupDef implements Serializable {
    private String groupId;
    private String configModuleName;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private String groupDesc;
    /**
     * Raw Set with no element type, so the compiler does not check what is added; initial capacity
     * 0 keeps an unused empty set small.
     */
    private Set groupRevControls = new HashSet(0);
    private Set groupRevs = new HashSet(0);

    public GroupDef() {
    }

    /**
     * Sets four scalars; configModuleName, obsoleteRecordFlag and groupDesc stay null, and both
     * sets stay the empty ones from the field initializers.
     */
    public GroupDef(String groupId, String updtUserid, Date timeStamp, String lastAction) {
        this.groupId = groupId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Stores the two Set arguments by reference, so later changes the caller makes to those sets
     * show here, and a null argument replaces the empty default.
     */
    public GroupDef(String groupId, String configModuleName, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String groupDesc,
            Set groupRevControls, Set groupRevs) {
        this.groupId = groupId;
        this.configModuleName = configModuleName;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.groupDesc = groupDesc;
        this.groupRevControls = groupRevControls;
        this.groupRevs = groupRevs;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getGroupDesc() {
        return this.groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    /**
     * Returns the live set rather than a copy, so adding to or removing from the result changes
     * this object.
     */
    public Set getGroupRevControls() {
        return this.groupRevControls;
    }

    public void setGroupRevControls(Set groupRevControls) {
        this.groupRevControls = groupRevControls;
    }

    public Set getGroupRevs() {
        return this.groupRevs;
    }

    public void setGroupRevs(Set groupRevs) {
        this.groupRevs = groupRevs;
    }

}
