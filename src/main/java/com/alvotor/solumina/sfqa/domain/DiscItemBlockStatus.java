/*
 * Records a status for one block on a disc item, keyed by disc id, line number and block id
 * through DiscItemBlockStatusId. It also holds an optional parent block id and the update user,
 * timestamp and last-action columns. Values are only stored and returned, and no status value is
 * validated.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

public class DiscItemBlockStatus implements Serializable {

    // Fields

    private DiscItemBlockStatusId id;
    private String blockStatus;
    private String parentBlockId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    // Constructors

    /** default constructor */
    public DiscItemBlockStatus() {
    }

    /** minimal constructor */
    public DiscItemBlockStatus(DiscItemBlockStatusId id, String updtUserid, Date timeStamp, String lastAction) {
        // Leaves blockStatus and parentBlockId null, so a status row can exist without either
        // being set.
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /** full constructor */
    public DiscItemBlockStatus(DiscItemBlockStatusId id, String blockStatus, String parentBlockId, String updtUserid, Date timeStamp, String lastAction) {
        // Stores all six values as passed; parentBlockId is a plain string, not a reference to
        // another DiscItemBlockStatus.
        this.id = id;
        this.blockStatus = blockStatus;
        this.parentBlockId = parentBlockId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    // Property accessors

    public DiscItemBlockStatusId getId() {
        return this.id;
    }

    public void setId(DiscItemBlockStatusId id) {
        this.id = id;
    }

    public String getBlockStatus() {
        return this.blockStatus;
    }

    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }

    public String getParentBlockId() {
        return this.parentBlockId;
    }

    public void setParentBlockId(String parentBlockId) {
        this.parentBlockId = parentBlockId;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, so changes made through the returned object reach this
     * entity.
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
