/*
 * Holds a GroupRevControlId key, a GroupDef reference and three update fields, set through the
 * five-argument constructor or the setters, with no logic of its own.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class GroupRevControl implements Serializable {
    private GroupRevControlId id;
    /**
     * Assigned without touching the GroupDef's groupRevControls set, so that set contains this
     * object only if a caller adds it there.
     */
    private GroupDef groupDef;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    /**
     * Leaves all five fields null, including id and groupDef.
     */
    public GroupRevControl() {
    }

    public GroupRevControl(GroupRevControlId id, GroupDef groupDef, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.groupDef = groupDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public GroupRevControlId getId() {
        return this.id;
    }

    public void setId(GroupRevControlId id) {
        this.id = id;
    }

    public GroupDef getGroupDef() {
        return this.groupDef;
    }

    public void setGroupDef(GroupDef groupDef) {
        this.groupDef = groupDef;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself rather than a copy.
     */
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
