/*
 * Holds one detectability rating record: an identifier, a description, a numeric score, and the
 * user, time and last action of its latest update. The fields are set through the full constructor
 * or the setters.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or changing
 * members therefore changes it and makes older serialized instances unreadable.
 */
public class RiskDetectableRatDef implements Serializable {

	private String riskDetectabilityRatId;
	private String riskDetectabilityRatDesc;
	/**
	 * Kept as a BigDecimal so the score holds the exact decimal value given. No range is checked,
	 * and null is allowed.
	 */
	private BigDecimal riskDetectabilityRatScore;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	
	/**
	 * Leaves all six fields null, to be filled through the setters.
	 */
	public RiskDetectableRatDef() {
		
	}
	
	public RiskDetectableRatDef(String riskDetectabilityRatId, String riskDetectabilityRatDesc, BigDecimal riskDetectabilityRatScore, String updtUserid, Date timeStamp, String lastAction) {
		this.riskDetectabilityRatId = riskDetectabilityRatId;
		this.riskDetectabilityRatDesc = riskDetectabilityRatDesc;
		this.riskDetectabilityRatScore = riskDetectabilityRatScore;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getRiskDetectabilityRatId() {
		return this.riskDetectabilityRatId;
	}

	public void setRiskDetectabilityRatId(String riskDetectabilityRatId) {
		this.riskDetectabilityRatId = riskDetectabilityRatId;
	}

	public String getRiskDetectabilityRatDesc() {
		return this.riskDetectabilityRatDesc;
	}

	public void setRiskDetectabilityRatDesc(String riskDetectabilityRatDesc) {
		this.riskDetectabilityRatDesc = riskDetectabilityRatDesc;
	}

	public BigDecimal getRiskDetectabilityRatScore() {
		return this.riskDetectabilityRatScore;
	}

	public void setRiskDetectabilityRatScore(BigDecimal riskDetectabilityRatScore) {
		this.riskDetectabilityRatScore = riskDetectabilityRatScore;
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
