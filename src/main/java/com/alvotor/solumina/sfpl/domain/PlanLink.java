/*
 * Describes one directed link between a predecessor and a successor node in a plan's layout. It
 * holds the owning PlanDesc, a link type, the row and column of each end, optional node ids and a
 * title, and audit fields. Positions are primitive longs and ids are strings, and nothing checks
 * that they refer to the same nodes. With no equals or hashCode, instances compare by identity.
 */
package com.alvotor.solumina.sfpl.domain;

import java.util.Date;

/**
 * A PlanLink table contains a link between a predecessor and a successor node of a plan.
 */
public class PlanLink implements java.io.Serializable {

    private PlanLinkId id;
    private PlanDesc planDesc;
    /**
     * Plain String; no allowed set of values is checked here.
     */
    private String linkType;
    /**
     * Primitive long, so never null. After the no-arg constructor all four coordinates are 0 until
     * set, which looks the same as a real row or column 0.
     */
    private long predNodeRow;
    private long predNodeColumn;
    private long succNodeRow;
    private long succNodeColumn;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Node ids sit apart from the row and column coordinates; setting one does not update the
     * other.
     */
    private String predNodeId;
    private String succNodeId;
    private String linkTitle;


    public PlanLink() {
    }

    /**
     * Takes the coordinates in the order predecessor row, predecessor column, successor row,
     * successor column, all long, so a swapped pair compiles without error. predNodeId, succNodeId
     * and linkTitle stay null.
     */
    public PlanLink(PlanLinkId id,
            PlanDesc planDesc,
            String linkType, long predNodeRow, long predNodeColumn, long succNodeRow, long succNodeColumn,
            String updtUserid, Date timeStamp,
            String lastAction) {
        this.id = id;
        this.planDesc = planDesc;
        this.linkType = linkType;
        this.predNodeRow = predNodeRow;
        this.predNodeColumn = predNodeColumn;
        this.succNodeRow = succNodeRow;
        this.succNodeColumn = succNodeColumn;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Same as the shorter constructor, plus the two node ids and the title.
     */
    public PlanLink(PlanLinkId id,
            PlanDesc planDesc,
            String linkType, long predNodeRow, long predNodeColumn, long succNodeRow, long succNodeColumn,
            String updtUserid, Date timeStamp,
            String lastAction, String predNodeId, String succNodeId, String linkTitle) {
        this.id = id;
        this.planDesc = planDesc;
        this.linkType = linkType;
        this.predNodeRow = predNodeRow;
        this.predNodeColumn = predNodeColumn;
        this.succNodeRow = succNodeRow;
        this.succNodeColumn = succNodeColumn;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.predNodeId = predNodeId;
        this.succNodeId = succNodeId;
        this.linkTitle = linkTitle;
    }

    public PlanLinkId getId() {
        return this.id;
    }

    public void setId(PlanLinkId id) {
        this.id = id;
    }

    public PlanDesc getPlanDesc() {
        return this.planDesc;
    }

    public void setPlanDesc(PlanDesc planDesc) {
        this.planDesc = planDesc;
    }

    public String getLinkType() {
        return this.linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public long getPredNodeRow() {
        return this.predNodeRow;
    }

    public void setPredNodeRow(long predNodeRow) {
        this.predNodeRow = predNodeRow;
    }

    public long getPredNodeColumn() {
        return this.predNodeColumn;
    }

    public void setPredNodeColumn(long predNodeColumn) {
        this.predNodeColumn = predNodeColumn;
    }

    public long getSuccNodeRow() {
        return this.succNodeRow;
    }

    public void setSuccNodeRow(long succNodeRow) {
        this.succNodeRow = succNodeRow;
    }

    public long getSuccNodeColumn() {
        return this.succNodeColumn;
    }

    public void setSuccNodeColumn(long succNodeColumn) {
        this.succNodeColumn = succNodeColumn;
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

    public String getPredNodeId() {
        return this.predNodeId;
    }

    public void setPredNodeId(String predNodeId) {
        this.predNodeId = predNodeId;
    }

    public String getSuccNodeId() {
        return this.succNodeId;
    }

    public void setSuccNodeId(String succNodeId) {
        this.succNodeId = succNodeId;
    }

    public String getLinkTitle() {
        return this.linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

}
