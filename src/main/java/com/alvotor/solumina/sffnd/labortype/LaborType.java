/*
 * Holds one labor type record: its key, a description, three flags, a decimal user activity
 * threshold, audit fields (update user, timestamp, last action) and the obsolete state inherited
 * from ObsoletableObject. Each flag is kept as the string "Y" or "N": the string setters normalise
 * any input, the boolean setters pass through them, and the getters and is-methods turn a null
 * field into "N" as they read it. The persistent constructor routes flags and obsolete state
 * through those setters. updateWithValuesFrom copies the editable values from another instance
 * onto this one.
 */
package com.alvotor.solumina.sffnd.labortype;

import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Labor Type record.
 * Labor Types can be inserted, updated and obsoleted.
 * 
 */

public class LaborType extends ObsoletableObject implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String laborType;
	private String laborTypeDesc;
	private String ltaSendFlag; // default N
	private String requireClockFlag; // default N
	private String thresholdAutoClockFlag; // default N
	/**
	 * Stored as given with no range check and may be null.
	 */
	private BigDecimal userActivityThreshold;
	private String updateUserId;
	/**
	 * The DAO's save inserts the row when this is null and updates it when it is set, so this
	 * field decides insert or update.
	 */
	private java.util.Date updateTimestamp;
	private String lastAction;

	/** No-args constructor */
	public LaborType() {}

	/** persistent constructor */
	public LaborType(String laborType, String laborTypeDesc, Boolean sendLabor,
			Boolean requireClock, Boolean thresholdAutoClock,
			BigDecimal userActivityThreshold, String updateUserId,
			java.util.Date updateTimestamp, String lastAction, Boolean obsoleteRecord) {
		// The Boolean flag arguments and obsoleteRecord are unboxed into boolean setters, so none
		// of them may be null.
		this.laborType = laborType;
		this.laborTypeDesc = laborTypeDesc;
		this.setLtaSend(sendLabor);
		this.setRequireClock(requireClock);
		this.setThresholdAutoClock(thresholdAutoClock);
		this.userActivityThreshold = userActivityThreshold;		
		this.updateUserId = updateUserId;
		this.updateTimestamp = updateTimestamp;			
		this.lastAction = lastAction;
		this.setObsolete(obsoleteRecord);
	}	

	public String getLaborType() {
		return this.laborType;
	}

	public void setLaborType(String laborType) {
		this.laborType = laborType;
	}

	public BigDecimal getUserActivityThreshold() {
		return this.userActivityThreshold;
	}

	public void setUserActivityThreshold(BigDecimal userActivityThreshold) {
		this.userActivityThreshold = userActivityThreshold;
	}

	@Override
	public String getUpdateUserId() {
		return this.updateUserId;
	}

	@Override
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	@Override
	public java.util.Date getUpdateTimestamp() {
		return this.updateTimestamp;
	}

	@Override
	public void setUpdateTimestamp(java.util.Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	
	/**
	 * Reading the flag also writes "N" into a null field, so a getter can change the object's
	 * state.
	 */
	public String getLtaSendFlag() {
		if (ltaSendFlag == null){
			ltaSendFlag = "N";
		}
		return this.ltaSendFlag;		
	}

	/**
	 * Only text equal to "Y" ignoring case is kept, as "Y". For example, "y" becomes "Y", while
	 * "yes", "" and null all become "N".
	 */
	public void setLtaSendFlag(String ltaSend) {
		if (ltaSend == null){
			ltaSend = "N";
		} else if ("Y".equalsIgnoreCase(ltaSend)) {
			ltaSend = "Y";
		} else {
			ltaSend = "N";
		}
		this.ltaSendFlag = ltaSend;
	}

	/**
	 * Compares against "Y" exactly, which works because the setters store only upper-case "Y" or
	 * "N".
	 */
	public boolean isLtaSend() {
		boolean sendLabor = false;
		if (ltaSendFlag == null){
			ltaSendFlag = "N";
		}
		if ((null != ltaSendFlag) && ("Y".equals(ltaSendFlag))){
			sendLabor = true;
		}
		return sendLabor;
	}

	public void setLtaSend(boolean sendLabor) {
		if (sendLabor) {
			setLtaSendFlag("Y");
		} else {
			setLtaSendFlag("N");
		}
	}
	
	public String getRequireClockFlag() {
		if (requireClockFlag == null){
			requireClockFlag = "N";
		}
		return this.requireClockFlag;		
	}

	/**
	 * Same normalisation as setLtaSendFlag: null or anything but "Y" ignoring case is stored as
	 * "N".
	 */
	public void setRequireClockFlag(String requireClockFlag) {
		if (requireClockFlag == null){
			requireClockFlag = "N";
		} else if ("Y".equalsIgnoreCase(requireClockFlag)) {
			requireClockFlag = "Y";
		} else {
			requireClockFlag = "N";
		}
		this.requireClockFlag = requireClockFlag;
	}
	
	public boolean isRequireClock() {
		boolean requireClock = false;
		if (requireClockFlag == null){
			requireClockFlag = "N";
		}
		if ((null != requireClockFlag) && ("Y".equals(requireClockFlag))){
			requireClock = true;
		}
		return requireClock;
	}

	public void setRequireClock(boolean requireClock) {
		if (requireClock) {
			setRequireClockFlag("Y");
		} else {
			setRequireClockFlag("N");
		}
	}
	
	public String getThresholdAutoClockFlag() {
		if (thresholdAutoClockFlag == null){
			thresholdAutoClockFlag = "N";
		}
		return this.thresholdAutoClockFlag;		
	}

	/**
	 * Same normalisation as the other flag setters.
	 */
	public void setThresholdAutoClockFlag(String thresholdAutoClockFlag) {
		if (thresholdAutoClockFlag == null){
			thresholdAutoClockFlag = "N";
		} else if ("Y".equalsIgnoreCase(thresholdAutoClockFlag)) {
			thresholdAutoClockFlag = "Y";
		} else {
			thresholdAutoClockFlag = "N";
		}
		this.thresholdAutoClockFlag = thresholdAutoClockFlag;
	}
	
	public boolean isThresholdAutoClock() {
		boolean thresholdAutoClock = false;
		if (thresholdAutoClockFlag == null){
			thresholdAutoClockFlag = "N";
		}
		if ((null != thresholdAutoClockFlag) && ("Y".equals(thresholdAutoClockFlag))){
			thresholdAutoClock = true;
		}
		return thresholdAutoClock;
	}

	public void setThresholdAutoClock(boolean thresholdAutoClock) {
		if (thresholdAutoClock) {
			setThresholdAutoClockFlag("Y");
		} else {
			setThresholdAutoClockFlag("N");
		}
	}
	
	public String getLaborTypeDesc() {
		return this.laborTypeDesc;
	}

	public void setLaborTypeDesc(String laborTypeDesc) {
		this.laborTypeDesc = laborTypeDesc;
	}
	
	@Override
	public void setObsolete(boolean isSet) {
		super.setObsolete(isSet);
	}

	/**
	 * Update an existing instance with values from 
	 * another instance.
	 * 
	 * @param laborType a LaborType instance with updated values
	 */
	public void updateWithValuesFrom(LaborType laborType) {
		// The update user id and last action are not copied, so the caller sets them before
		// saving. The timestamp is copied, so the source's timestamp decides insert or update on
		// save. updateLaborType passes a new Date(), which makes the save an update.
		setLaborType(laborType.getLaborType());
		setLaborTypeDesc(laborType.getLaborTypeDesc());
		// Flags are read through the is-methods, so a null flag in the source arrives here as "N".
		setRequireClock(laborType.isRequireClock());
		setLtaSend(laborType.isLtaSend());
		setThresholdAutoClock(laborType.isThresholdAutoClock());
		setUserActivityThreshold(laborType.getUserActivityThreshold());
		setObsolete(laborType.isObsolete());
		setUpdateTimestamp(laborType.getUpdateTimestamp());
	}
		
}
