/*
 * Holds one row of step BOM line data as a mutable, serializable bean: a composite key of type
 * StepBomLinesId, references to an ItemDescMasterAll and a StepDesc, and plain string and date
 * attributes. Values come in through one of two constructors or the setters and go out through the
 * getters unchanged. The class defines no equals or hashCode, so two instances compare by identity
 * even when their ids are equal.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * The Class StepBomLines.
 */
public class StepBomLines implements Serializable {

    /** The id. */
    private StepBomLinesId id;
    /**
     * Null after the seven-argument constructor; only the eight-argument constructor or its setter
     * fills it.
     */
    private ItemDescMasterAll itemDescMasterAll;

    /** The step desc. */
    private StepDesc stepDesc;

    /** The ref id. */
    private String refId;
    private String blockId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Neither constructor sets bomId or bomLineId, so both stay null until their setters are
     * called.
     */
    private String bomId;
    private String bomLineId;

    public StepBomLines() {
    }

    /**
     * Leaves itemDescMasterAll, bomId and bomLineId null; every argument is stored as given, with
     * no null checks.
     */
    public StepBomLines(StepBomLinesId id, StepDesc stepDesc, String refId,
            String blockId, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.stepDesc = stepDesc;
        this.refId = refId;
        this.blockId = blockId;
        this.updtUserid = updtUserid;
        // Keeps the caller's Date instance, so later changes the caller makes to that Date show up
        // through getTimeStamp.
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public StepBomLines(StepBomLinesId id,
            ItemDescMasterAll itemDescMasterAll, StepDesc stepDesc,
            String refId, String blockId, String updtUserid, Date timeStamp,
            String lastAction) {
        this.id = id;
        this.itemDescMasterAll = itemDescMasterAll;
        this.stepDesc = stepDesc;
        this.refId = refId;
        this.blockId = blockId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Returns the stored key object itself; changing it through its setters changes this row's key
     * and, since the key's hashCode reads those fields, its hash.
     */
    public StepBomLinesId getId() {
        return this.id;
    }

    public void setId(StepBomLinesId id) {
        this.id = id;
    }

    public ItemDescMasterAll getItemDescMasterAll() {
        return this.itemDescMasterAll;
    }

    public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
        this.itemDescMasterAll = itemDescMasterAll;
    }

    public StepDesc getStepDesc() {
        return this.stepDesc;
    }

    public void setStepDesc(StepDesc stepDesc) {
        this.stepDesc = stepDesc;
    }

    public String getRefId() {
        return this.refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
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

    public String getBomId() {
        return bomId;
    }

    public void setBomId(String bomId) {
        this.bomId = bomId;
    }

    public String getBomLineId() {
        return bomLineId;
    }

    public void setBomLineId(String bomLineId) {
        this.bomLineId = bomLineId;
    }

}
