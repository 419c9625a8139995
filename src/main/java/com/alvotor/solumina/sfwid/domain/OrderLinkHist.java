/*
 * Holds one order-link record as a mutable, Serializable bean: five hist-prefixed fields followed
 * by the link's own values, stored as plain fields. Where OrderLink keeps an OrderLinkId key and
 * OrderDesc and AlterationDesc references, this class stores orderId, linkId and altId as separate
 * strings. The row and column positions are boxed Long rather than long, so they can hold null.
 * Values enter through the constructors or setters and come back unchanged.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderLinkHist implements Serializable {

    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * histAltId and altId are two distinct strings; neither is set from the other here.
     */
    private String histAltId;
    private String orderId;
    /**
     * orderId and linkId hold the same pair that OrderLinkId wraps. This class does not override
     * equals or hashCode, so two instances with equal ids are still unequal.
     */
    private String linkId;
    private String linkType;
    /**
     * Boxed Long, so null is possible; unboxing a null into a long, for example to copy it into
     * OrderLink's primitive field, throws NullPointerException.
     */
    private Long predNodeRow;
    private Long predNodeColumn;
    private Long succNodeRow;
    private Long succNodeColumn;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String predNodeId;
    private String succNodeId;
    private String linkTitle;
    private String altId;
    private BigDecimal altCount;

    /**
     * Every field starts null, including the Long positions.
     */
    public OrderLinkHist() {
    }

    /**
     * Fills only the four hist fields; histAltId and all link values stay null.
     */
    public OrderLinkHist(BigDecimal histId, String histUserid,
            Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * Assigns all twenty fields in declaration order as given. The four Long arguments may be null
     * here, unlike the matching long parameters of OrderLink.
     */
    public OrderLinkHist(BigDecimal histId, String histUserid,
            Date histTimeStamp, String histAction, String histAltId,
            String orderId, String linkId, String linkType,
            Long predNodeRow, Long predNodeColumn, Long succNodeRow,
            Long succNodeColumn, String updtUserid, Date timeStamp,
            String lastAction, String predNodeId, String succNodeId,
            String linkTitle, String altId, BigDecimal altCount) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.histAltId = histAltId;
        this.orderId = orderId;
        this.linkId = linkId;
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
        this.altId = altId;
        this.altCount = altCount;
    }

    public BigDecimal getHistId() {
        return this.histId;
    }

    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getHistAltId() {
        return this.histAltId;
    }

    public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLinkId() {
        return this.linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkType() {
        return this.linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public Long getPredNodeRow() {
        return this.predNodeRow;
    }

    public void setPredNodeRow(Long predNodeRow) {
        this.predNodeRow = predNodeRow;
    }

    public Long getPredNodeColumn() {
        return this.predNodeColumn;
    }

    public void setPredNodeColumn(Long predNodeColumn) {
        this.predNodeColumn = predNodeColumn;
    }

    public Long getSuccNodeRow() {
        return this.succNodeRow;
    }

    public void setSuccNodeRow(Long succNodeRow) {
        this.succNodeRow = succNodeRow;
    }

    public Long getSuccNodeColumn() {
        return this.succNodeColumn;
    }

    public void setSuccNodeColumn(Long succNodeColumn) {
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

    public String getAltId() {
        return this.altId;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    /**
     * A nullable BigDecimal; compare values with compareTo, since equals also compares scale (2.0
     * and 2.00 are not equal).
     */
    public BigDecimal getAltCount() {
        return this.altCount;
    }

    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }

}
