/*
 * Represents one tool entry as a serializable bean keyed by a StdDatcolToolId. Alongside the key
 * it holds serial and lot flags, a BigDecimal quantity, optional notes and the audit trio. The two
 * populated constructors differ only in whether toolNotes is set. Without equals or hashCode of
 * its own, instances compare by identity; comparing records by key means comparing their id
 * objects.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * As in the other beans, no serialVersionUID is declared, so field changes alter the computed id
 * and break deserialization of old streams.
 */
@SuppressWarnings("serial")
public class StdDatcolTool implements Serializable {

    /**
     * The composite key. Its equals and hashCode compare three strings, so the key should not be
     * mutated while it sits in a hash-based collection.
     */
    private StdDatcolToolId id;
    private Boolean serialFlag;
    private Boolean lotFlag;
    /**
     * BigDecimal.equals is scale-sensitive, so 2.0 and 2.00 are unequal. Use compareTo when
     * comparing quantities numerically.
     */
    private BigDecimal toolQty;
    private String toolNotes;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public StdDatcolTool() {
    }

    /**
     * Leaves toolNotes null. The other constructor is the same apart from the added toolNotes
     * parameter.
     */
    public StdDatcolTool(final StdDatcolToolId id, final Boolean serialFlag, final Boolean lotFlag,
            final BigDecimal toolQty, final String updtUserid, final Date timeStamp, final String lastAction) {
        this.id = id;
        this.serialFlag = serialFlag;
        this.lotFlag = lotFlag;
        this.toolQty = toolQty;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public StdDatcolTool(final StdDatcolToolId id, final Boolean serialFlag, final Boolean lotFlag,
            final BigDecimal toolQty, final String toolNotes, final String updtUserid, final Date timeStamp,
            final String lastAction) {
        this.id = id;
        this.serialFlag = serialFlag;
        this.lotFlag = lotFlag;
        this.toolQty = toolQty;
        this.toolNotes = toolNotes;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public StdDatcolToolId getId() {
        return id;
    }

    public void setId(final StdDatcolToolId id) {
        this.id = id;
    }

    public Boolean getSerialFlag() {
        return serialFlag;
    }

    public void setSerialFlag(final Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }

    public Boolean getLotFlag() {
        return lotFlag;
    }

    public void setLotFlag(final Boolean lotFlag) {
        this.lotFlag = lotFlag;
    }

    public BigDecimal getToolQty() {
        return toolQty;
    }

    public void setToolQty(final BigDecimal toolQty) {
        this.toolQty = toolQty;
    }

    public String getToolNotes() {
        return toolNotes;
    }

    public void setToolNotes(final String toolNotes) {
        this.toolNotes = toolNotes;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(final String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(final Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(final String lastAction) {
        this.lastAction = lastAction;
    }
}
