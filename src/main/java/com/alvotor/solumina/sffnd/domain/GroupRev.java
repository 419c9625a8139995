/*
 * Holds one record under a GroupRevId key, with a reference to a GroupDef, update fields, a
 * description, a status string and a raw Set, through getters and setters only. The link to the
 * GroupDef is one-way in this class. setGroupDef does not add this object to any of the GroupDef's
 * sets, so those sets list this object only if a caller adds it there.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class GroupRev implements Serializable {
    private GroupRevId id;
    /**
     * Held by reference, so the same GroupDef object can be shared by many GroupRev instances.
     */
    private GroupDef groupDef;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String groupDesc;
    private String status;
    /**
     * Starts as an empty HashSet; the full constructor or the setter can replace it with any
     * reference, including null.
     */
    private Set projActivGroupXrefs = new HashSet(0);

    public GroupRev() {
    }

    /**
     * Leaves groupDesc and status null and keeps the empty projActivGroupXrefs set.
     */
    public GroupRev(GroupRevId id, GroupDef groupDef, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.groupDef = groupDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public GroupRev(GroupRevId id, GroupDef groupDef, String updtUserid, Date timeStamp, String lastAction, String groupDesc, String status,
            Set projActivGroupXrefs) {
        this.id = id;
        this.groupDef = groupDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.groupDesc = groupDesc;
        this.status = status;
        this.projActivGroupXrefs = projActivGroupXrefs;
    }

    public GroupRevId getId() {
        return this.id;
    }

    public void setId(GroupRevId id) {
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

    public String getGroupDesc() {
        return this.groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored set itself, so changes made through the result alter this object's
     * contents.
     */
    public Set getProjActivGroupXrefs() {
        return this.projActivGroupXrefs;
    }

    public void setProjActivGroupXrefs(Set projActivGroupXrefs) {
        this.projActivGroupXrefs = projActivGroupXrefs;
    }

}
