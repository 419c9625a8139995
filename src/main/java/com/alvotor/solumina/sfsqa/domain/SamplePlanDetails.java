/*
 * One detail row of a sampling plan, keyed by plan id and detail id and tied back to its
 * SamplePlanDesc header. It carries numeric plan settings (lot size range, aql, sample size,
 * allowable failures, initialization, number to skip) plus notes and audit fields. It only stores
 * values: no method here checks ranges, computes a sample size or relates the numbers to one
 * another.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * SamplePlanDetails is the detail table for Sampling Plans.
 * 
 * 
 */
public class SamplePlanDetails implements Serializable {


	/**
	 * The plan id inside this key and the samplePlanDesc reference are set independently, and
	 * nothing here keeps them in agreement.
	 */
	private SamplePlanDetailsId id;
	private SamplePlanDesc samplePlanDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Both bounds are kept as given, null included; this class does not require lotSizeFrom to be
	 * at most lotSizeThru.
	 */
	private BigDecimal lotSizeFrom;
	private BigDecimal lotSizeThru;
	private BigDecimal aql;
	private BigDecimal sampleSize;
	private BigDecimal allowableFailures;
	private BigDecimal initialization;
	private BigDecimal numberToSkip;
	private String notes;

	public SamplePlanDetails() {
	}

	/**
	 * Leaves every BigDecimal setting and the notes null, so readers of those getters must handle
	 * null.
	 */
	public SamplePlanDetails(SamplePlanDetailsId id,
			SamplePlanDesc samplePlanDesc, String updtUserid, Date timeStamp,
			String lastAction) {
		this.id = id;
		this.samplePlanDesc = samplePlanDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Stores each argument as passed. BigDecimal and String are immutable, but the Date and the
	 * SamplePlanDesc are shared with the caller.
	 */
	public SamplePlanDetails(SamplePlanDetailsId id,
			SamplePlanDesc samplePlanDesc, String updtUserid, Date timeStamp,
			String lastAction, BigDecimal lotSizeFrom, BigDecimal lotSizeThru,
			BigDecimal aql, BigDecimal sampleSize,
			BigDecimal allowableFailures, BigDecimal initialization,
			BigDecimal numberToSkip, String notes) {
		this.id = id;
		this.samplePlanDesc = samplePlanDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.lotSizeFrom = lotSizeFrom;
		this.lotSizeThru = lotSizeThru;
		this.aql = aql;
		this.sampleSize = sampleSize;
		this.allowableFailures = allowableFailures;
		this.initialization = initialization;
		this.numberToSkip = numberToSkip;
		this.notes = notes;
	}

	public SamplePlanDetailsId getId() {
		return this.id;
	}

	public void setId(SamplePlanDetailsId id) {
		this.id = id;
	}

	public SamplePlanDesc getSamplePlanDesc() {
		return this.samplePlanDesc;
	}

	public void setSamplePlanDesc(SamplePlanDesc samplePlanDesc) {
		// Replaces only the header reference; it does not add this detail to that header's
		// samplePlanDetailses set.
		this.samplePlanDesc = samplePlanDesc;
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

	/**
	 * BigDecimal equals is scale-sensitive, so callers comparing a lot size such as 10 against
	 * 10.00 need compareTo.
	 */
	public BigDecimal getLotSizeFrom() {
		return this.lotSizeFrom;
	}

	public void setLotSizeFrom(BigDecimal lotSizeFrom) {
		this.lotSizeFrom = lotSizeFrom;
	}

	public BigDecimal getLotSizeThru() {
		return this.lotSizeThru;
	}

	public void setLotSizeThru(BigDecimal lotSizeThru) {
		this.lotSizeThru = lotSizeThru;
	}

	public BigDecimal getAql() {
		return this.aql;
	}

	public void setAql(BigDecimal aql) {
		this.aql = aql;
	}

	public BigDecimal getSampleSize() {
		return this.sampleSize;
	}

	public void setSampleSize(BigDecimal sampleSize) {
		this.sampleSize = sampleSize;
	}

	public BigDecimal getAllowableFailures() {
		return this.allowableFailures;
	}

	public void setAllowableFailures(BigDecimal allowableFailures) {
		this.allowableFailures = allowableFailures;
	}

	public BigDecimal getInitialization() {
		return this.initialization;
	}

	public void setInitialization(BigDecimal initialization) {
		this.initialization = initialization;
	}

	public BigDecimal getNumberToSkip() {
		return this.numberToSkip;
	}

	public void setNumberToSkip(BigDecimal numberToSkip) {
		this.numberToSkip = numberToSkip;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

}
