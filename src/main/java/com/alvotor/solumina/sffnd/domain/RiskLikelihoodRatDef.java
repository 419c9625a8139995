/*
 * Holds one likelihood rating definition as six mutable fields: an id, a description, a decimal
 * score, and the user, time and action of the last update. Values enter through the all-arguments
 * constructor, or through the no-argument constructor followed by setters, and leave through the
 * matching getters. No method validates, copies or derives anything, so null is accepted and
 * returned unchanged.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RiskLikelihoodRatDef implements Serializable {

    private String riskLikelihoodRatId;

    private String riskLikelihoodRatDesc;

    /**
     * BigDecimal keeps the exact value and scale as set, so 2 and 2.00 differ under equals; use
     * compareTo to compare by value.
     */
    private BigDecimal riskLikelihoodRatScore;

    private String updtUserid;

    /**
     * The caller's Date object is stored as given, so changing that object later also changes this
     * field.
     */
    private Date timeStamp;

    private String lastAction;

    /**
     * Every field stays null until its setter is called.
     */
    public RiskLikelihoodRatDef() {
    }

    /**
     * Five of the six parameters are String or Date, so a swapped pair of Strings still compiles;
     * the score is third.
     */
    public RiskLikelihoodRatDef(String riskLikelihoodRatId, String riskLikelihoodRatDesc, BigDecimal riskLikelihoodRatScore, String updtUserid, Date timeStamp, String lastAction) {
        this.riskLikelihoodRatId = riskLikelihoodRatId;
        this.riskLikelihoodRatDesc = riskLikelihoodRatDesc;
        this.riskLikelihoodRatScore = riskLikelihoodRatScore;        
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getRiskLikelihoodRatId() {
        return this.riskLikelihoodRatId;
    }

    public void setRiskLikelihoodRatId(String riskLikelihoodRatId) {
        this.riskLikelihoodRatId = riskLikelihoodRatId;
    }

    public String getRiskLikelihoodRatDesc() {
        return this.riskLikelihoodRatDesc;
    }

    public void setRiskLikelihoodRatDesc(String riskLikelihoodRatDesc) {
        this.riskLikelihoodRatDesc = riskLikelihoodRatDesc;
    }

    public BigDecimal getRiskLikelihoodRatScore() {
        return this.riskLikelihoodRatScore;
    }

    public void setRiskLikelihoodRatScore(BigDecimal riskLikelihoodRatScore) {
        this.riskLikelihoodRatScore = riskLikelihoodRatScore;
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

}
