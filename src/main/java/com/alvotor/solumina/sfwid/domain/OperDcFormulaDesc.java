/*
 * Holds a formula string with its OperDcFormulaDescId key, a reference to an OperDatCol, user id,
 * timestamp and last-action fields, and a set of related objects. Each field is reached only
 * through plain getters and setters, which do no validation.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OperDcFormulaDesc implements Serializable {

    private OperDcFormulaDescId id;
    private OperDatCol operDatCol;
    private String formula;
    private Boolean externalFlag;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String altId;
    private BigDecimal altCount;
    /**
     * A raw Set starts as an empty HashSet, so the getter returns an empty set rather than null
     * until the setter replaces it. Being raw, it accepts elements of any type without a
     * compile-time check.
     */
    private Set operDcFormulaVarses = new HashSet(0);

    public OperDcFormulaDesc() {
    }

    /**
     * Sets seven fields; altId and altCount stay null, and operDcFormulaVarses stays the empty set
     * created at declaration.
     */
    public OperDcFormulaDesc(final OperDcFormulaDescId id,
            final OperDatCol operDatCol,
            final String formula,
            final Boolean externalFlag,
            final String updtUserid,
            final Date timeStamp,
            final String lastAction) {
        this.id = id;
        this.operDatCol = operDatCol;
        this.formula = formula;
        this.externalFlag = externalFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public OperDcFormulaDescId getId() {
        return this.id;
    }

    public void setId(final OperDcFormulaDescId id) {
        this.id = id;
    }

    public OperDatCol getOperDatCol() {
        return this.operDatCol;
    }

    public void setOperDatCol(final OperDatCol operDatCol) {
        this.operDatCol = operDatCol;
    }

    public String getFormula() {
        return this.formula;
    }

    public void setFormula(final String formula) {
        this.formula = formula;
    }

    public Boolean getExternalFlag() {
        return this.externalFlag;
    }

    public void setExternalFlag(final Boolean externalFlag) {
        this.externalFlag = externalFlag;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(final String lastAction) {
        this.lastAction = lastAction;
    }

    public String getAltId() {
        return this.altId;
    }

    public void setAltId(final String altId) {
        this.altId = altId;
    }

    public BigDecimal getAltCount() {
        return this.altCount;
    }

    public void setAltCount(final BigDecimal altCount) {
        this.altCount = altCount;
    }

    /**
     * Returns the live set, so adding or removing elements through the result changes this object
     * directly.
     */
    public Set getOperDcFormulaVarses() {
        return this.operDcFormulaVarses;
    }

    /**
     * Stores the caller's set reference rather than copying it. Passing null makes
     * getOperDcFormulaVarses return null afterwards.
     */
    public void setOperDcFormulaVarses(final Set operDcFormulaVarses) {
        this.operDcFormulaVarses = operDcFormulaVarses;
    }

}
