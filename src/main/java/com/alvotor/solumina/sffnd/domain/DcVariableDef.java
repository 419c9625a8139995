/*
 * Variable definition keyed by DcVariableDefId, that is, variable name plus visibility. It links
 * to a DcFormatTypeDef and a VariableVisibilityDef and holds a constant flag, an obsolete flag, a
 * description, a value kept as text, a BigDecimal count of decimal digits and the update audit
 * fields. The key's visibility string and the variableVisibilityDef reference are stored
 * separately, and setting one never updates the other, so keeping them consistent is up to the
 * caller. No value is checked or derived.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DcVariableDef implements Serializable {
    private static final long serialVersionUID = 1L;

    private DcVariableDefId id;
    /**
     * The seven-argument constructor leaves this null; only setDcFormatTypeDef fills it.
     */
    private DcFormatTypeDef dcFormatTypeDef;
    private VariableVisibilityDef variableVisibilityDef;
    private Boolean constantFlag;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private String variableDesc;
    /**
     * Stored as a String whatever the format; nothing here parses it or applies numDecimalDigits
     * to it.
     */
    private String varValue;
    /**
     * Nullable, and no constructor sets it.
     */
    private BigDecimal numDecimalDigits;

    public DcVariableDef() {
    }

    /**
     * Sets the key, visibility link, constant flag and audit fields. dcFormatTypeDef,
     * variableDesc, varValue and numDecimalDigits remain null.
     */
    public DcVariableDef(final DcVariableDefId pId, final VariableVisibilityDef pVariableVisibilityDef,
        final Boolean pConstantFlag, final String pUpdtUserid, final Date pTimeStamp, final String pLastAction,
        final Boolean pObsoleteRecordFlag) {
        this.id = pId;
        this.variableVisibilityDef = pVariableVisibilityDef;
        this.constantFlag = pConstantFlag;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
        this.obsoleteRecordFlag = pObsoleteRecordFlag;
    }

    public DcVariableDefId getId() {
        return this.id;
    }

    public void setId(final DcVariableDefId pId) {
        this.id = pId;
    }

    public DcFormatTypeDef getDcFormatTypeDef() {
        return this.dcFormatTypeDef;
    }

    public void setDcFormatTypeDef(final DcFormatTypeDef pDcFormatTypeDef) {
        this.dcFormatTypeDef = pDcFormatTypeDef;
    }

    public VariableVisibilityDef getVariableVisibilityDef() {
        return this.variableVisibilityDef;
    }

    /**
     * Replaces only the linked object; getId().getVisibility() keeps its old value.
     */
    public void setVariableVisibilityDef(final VariableVisibilityDef pVariableVisibilityDef) {
        this.variableVisibilityDef = pVariableVisibilityDef;
    }

    public Boolean getConstantFlag() {
        return this.constantFlag;
    }

    public void setConstantFlag(final Boolean pConstantFlag) {
        this.constantFlag = pConstantFlag;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String pUpdtUserid) {
        this.updtUserid = pUpdtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final Date pTimeStamp) {
        this.timeStamp = pTimeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(final String pLastAction) {
        this.lastAction = pLastAction;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(final Boolean pObsoleteRecordFlag) {
        this.obsoleteRecordFlag = pObsoleteRecordFlag;
    }

    public String getVariableDesc() {
        return this.variableDesc;
    }

    public void setVariableDesc(final String pVariableDesc) {
        this.variableDesc = pVariableDesc;
    }

    public String getVarValue() {
        return this.varValue;
    }

    public void setVarValue(final String pVarValue) {
        this.varValue = pVarValue;
    }

    public BigDecimal getNumDecimalDigits() {
        return this.numDecimalDigits;
    }

    public void setNumDecimalDigits(final BigDecimal pNumDecimalDigits) {
        this.numDecimalDigits = pNumDecimalDigits;
    }

}
