/*
 * Holds one detail row of a severity rule as a serializable bean. It carries a composite key of
 * three strings, object references to the rule type, the owning severity rule and the from and to
 * type definitions, and four BigDecimal numbers. Getters and setters each read and write one
 * field, with no range or null checks.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SeverityRuleDetails implements Serializable {


    /**
     * The key repeats as strings what severityRuleDesc, srTypeDefByFromSrType and
     * srTypeDefByToSrType hold as objects. Each setter writes only its own field, so keeping the
     * key strings and the references matching is up to the caller.
     */
    private SeverityRuleDetailsId id;
    private SeverityRuleType severityRuleType;
    private SeverityRuleDesc severityRuleDesc;
    /**
     * Two fields of the same type, SrTypeDef, told apart only by name. One is for the from side
     * and one for the to side, matching fromSrType and toSrType in SeverityRuleDetailsId.
     */
    private SrTypeDef srTypeDefByFromSrType;
    private SrTypeDef srTypeDefByToSrType;
    /**
     * None of the four numbers gets a bound or scale here. Any value, including null or a negative
     * one, is kept exactly as given.
     */
    private BigDecimal switchToAql;
    private BigDecimal numNonconformities;
    private BigDecimal numPreviousLots;
    private BigDecimal maxMonthsToScan;

    /**
     * Leaves every field null, including the key.
     */
    public SeverityRuleDetails() {
    }

    /**
     * The only constructor that fills fields. It sets all nine, and every value, null included, is
     * stored without checks.
     */
    public SeverityRuleDetails(SeverityRuleDetailsId id, SeverityRuleType severityRuleType, SeverityRuleDesc severityRuleDesc, SrTypeDef srTypeDefByFromSrType, SrTypeDef srTypeDefByToSrType, BigDecimal switchToAql, BigDecimal numNonconformities, BigDecimal numPreviousLots, BigDecimal maxMonthsToScan) {
        this.id = id;
        this.severityRuleType = severityRuleType;
        this.severityRuleDesc = severityRuleDesc;
        this.srTypeDefByFromSrType = srTypeDefByFromSrType;
        this.srTypeDefByToSrType = srTypeDefByToSrType;
        this.switchToAql = switchToAql;
        this.numNonconformities = numNonconformities;
        this.numPreviousLots = numPreviousLots;
        this.maxMonthsToScan = maxMonthsToScan;
    }

    public SeverityRuleDetailsId getId() {
        return this.id;
    }

    public void setId(SeverityRuleDetailsId id) {
        this.id = id;
    }

    public SeverityRuleType getSeverityRuleType() {
        return this.severityRuleType;
    }

    public void setSeverityRuleType(SeverityRuleType severityRuleType) {
        this.severityRuleType = severityRuleType;
    }

    public SeverityRuleDesc getSeverityRuleDesc() {
        return this.severityRuleDesc;
    }

    public void setSeverityRuleDesc(SeverityRuleDesc severityRuleDesc) {
        this.severityRuleDesc = severityRuleDesc;
    }

    public SrTypeDef getSrTypeDefByFromSrType() {
        return this.srTypeDefByFromSrType;
    }

    public void setSrTypeDefByFromSrType(SrTypeDef srTypeDefByFromSrType) {
        this.srTypeDefByFromSrType = srTypeDefByFromSrType;
    }

    public SrTypeDef getSrTypeDefByToSrType() {
        return this.srTypeDefByToSrType;
    }

    public void setSrTypeDefByToSrType(SrTypeDef srTypeDefByToSrType) {
        this.srTypeDefByToSrType = srTypeDefByToSrType;
    }

    public BigDecimal getSwitchToAql() {
        return this.switchToAql;
    }

    public void setSwitchToAql(BigDecimal switchToAql) {
        this.switchToAql = switchToAql;
    }

    public BigDecimal getNumNonconformities() {
        return this.numNonconformities;
    }

    public void setNumNonconformities(BigDecimal numNonconformities) {
        this.numNonconformities = numNonconformities;
    }

    public BigDecimal getNumPreviousLots() {
        return this.numPreviousLots;
    }

    public void setNumPreviousLots(BigDecimal numPreviousLots) {
        this.numPreviousLots = numPreviousLots;
    }

    public BigDecimal getMaxMonthsToScan() {
        return this.maxMonthsToScan;
    }

    public void setMaxMonthsToScan(BigDecimal maxMonthsToScan) {
        this.maxMonthsToScan = maxMonthsToScan;
    }


}
