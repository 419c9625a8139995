/*
 * Holds one severity rating definition with the same shape as the likelihood definition: an id, a
 * description, a decimal score, and the user, time and action of the last update. It can be built
 * empty and filled through setters, or built in one call with all six values. Every getter returns
 * the stored reference as it is, and nothing checks for null or ranges the score.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RiskSeverityRatDef implements Serializable {

    private String riskSeverityRatId;

    private String riskSeverityRatDesc;

    /**
     * With BigDecimal, 3.0 and 3 are unequal under equals but equal under compareTo.
     */
    private BigDecimal riskSeverityRatScore;

    private String updtUserid;

    /**
     * Both the setter and the getter share the same Date instance with the caller.
     */
    private Date timeStamp;

    private String lastAction;

    public RiskSeverityRatDef() {
    }

    /**
     * Arguments are assigned one-to-one; the fourth, fifth and sixth hold the update user, the
     * time and the action.
     */
    public RiskSeverityRatDef(String riskSeverityRatId, String riskSeverityRatDesc, BigDecimal riskSeverityRatScore, String updtUserid, Date timeStamp, String lastAction) {
        this.riskSeverityRatId = riskSeverityRatId;
        this.riskSeverityRatDesc = riskSeverityRatDesc;
        this.riskSeverityRatScore = riskSeverityRatScore;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getRiskSeverityRatId() {
        return this.riskSeverityRatId;
    }

    public void setRiskSeverityRatId(String riskSeverityRatId) {
        this.riskSeverityRatId = riskSeverityRatId;
    }

    public String getRiskSeverityRatDesc() {
        return this.riskSeverityRatDesc;
    }

    public void setRiskSeverityRatDesc(String riskSeverityRatDesc) {
        this.riskSeverityRatDesc = riskSeverityRatDesc;
    }

    public BigDecimal getRiskSeverityRatScore() {
        return this.riskSeverityRatScore;
    }

    public void setRiskSeverityRatScore(BigDecimal riskSeverityRatScore) {
        this.riskSeverityRatScore = riskSeverityRatScore;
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

    /**
     * The last action is free text, with no fixed set of values enforced here.
     */
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

}
