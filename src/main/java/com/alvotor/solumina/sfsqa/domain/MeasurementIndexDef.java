/*
 * Holds a measurement index code, its description in miDesc and the three audit fields user id,
 * time stamp and last action. There is no logic beyond getters and setters. equals is not
 * overridden, so instances compare by reference, and two objects with the same measurementIndex
 * are not equal.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

public class MeasurementIndexDef implements Serializable {

	private String measurementIndex;
	private String miDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public MeasurementIndexDef() {
	}

	/**
	 * Leaves miDesc null, and getMiDesc returns null until setMiDesc is called.
	 */
	public MeasurementIndexDef(String measurementIndex, String updtUserid,
			Date timeStamp, String lastAction) {
		this.measurementIndex = measurementIndex;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Identical to the four-argument form except that it also sets miDesc. The two constructors
	 * differ only in whether a description exists from the start.
	 */
	public MeasurementIndexDef(String measurementIndex, String miDesc,
			String updtUserid, Date timeStamp, String lastAction) {
		this.measurementIndex = measurementIndex;
		this.miDesc = miDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getMeasurementIndex() {
		return this.measurementIndex;
	}

	public void setMeasurementIndex(String measurementIndex) {
		this.measurementIndex = measurementIndex;
	}

	public String getMiDesc() {
		return this.miDesc;
	}

	public void setMiDesc(String miDesc) {
		this.miDesc = miDesc;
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
