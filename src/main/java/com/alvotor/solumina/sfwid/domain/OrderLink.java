/*
 * Holds one link from a predecessor node to a successor node as a mutable, Serializable bean,
 * keyed by an OrderLinkId and holding references to an OrderDesc and an AlterationDesc. Each
 * node's position is kept as a row and a column in primitive longs, so these default to 0 rather
 * than null. Nothing is computed: getters return what the constructors or setters last stored.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderLink implements Serializable {

    /**
     * Composite key whose equals and hashCode compare orderId and linkId by value. OrderLink
     * itself keeps the default identity-based equals and hashCode.
     */
    private OrderLinkId id;
    private AlterationDesc alterationDesc;
    private OrderDesc orderDesc;
    private String linkType;
    /**
     * Reads 0 both when set to 0 and when never set, because a primitive long has no null;
     * OrderLinkHist uses Long, so there the two cases differ.
     */
    private long predNodeRow;
    private long predNodeColumn;
    private long succNodeRow;
    private long succNodeColumn;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String predNodeId;
    private String succNodeId;
    private String linkTitle;
    /**
     * A nullable BigDecimal, unlike the long positions.
     */
    private BigDecimal altCount;

    /**
     * Leaves object and String fields null and the four row and column longs at 0.
     */
    public OrderLink() {
    }

    /**
     * Sets the key, the OrderDesc, the type, the four positions and the audit fields.
     * alterationDesc, predNodeId, succNodeId, linkTitle and altCount stay null.
     */
    public OrderLink(OrderLinkId id, OrderDesc orderDesc, String linkType,
            long predNodeRow, long predNodeColumn, long succNodeRow,
            long succNodeColumn, String updtUserid, Date timeStamp,
            String lastAction) {
        this.id = id;
        this.orderDesc = orderDesc;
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
     * Assigns all fifteen fields in declaration order with no checks. predNodeId and succNodeId
     * are stored independently of the row and column numbers, and nothing here keeps the two in
     * step.
     */
    public OrderLink(OrderLinkId id, AlterationDesc alterationDesc,
            OrderDesc orderDesc, String linkType, long predNodeRow,
            long predNodeColumn, long succNodeRow, long succNodeColumn,
            String updtUserid, Date timeStamp, String lastAction,
            String predNodeId, String succNodeId, String linkTitle,
            BigDecimal altCount) {
        this.id = id;
        this.alterationDesc = alterationDesc;
        this.orderDesc = orderDesc;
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
        this.altCount = altCount;
    }

    public OrderLinkId getId() {
        return this.id;
    }

    public void setId(OrderLinkId id) {
        this.id = id;
    }

    public AlterationDesc getAlterationDesc() {
        return this.alterationDesc;
    }

    public void setAlterationDesc(AlterationDesc alterationDesc) {
        this.alterationDesc = alterationDesc;
    }

    public OrderDesc getOrderDesc() {
        return this.orderDesc;
    }

    public void setOrderDesc(OrderDesc orderDesc) {
        this.orderDesc = orderDesc;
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

    public BigDecimal getAltCount() {
        return this.altCount;
    }

    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }

}
