/*
 * Holds one history snapshot of a tool serial record's calibration settings as a mutable bean,
 * with a paired getter and setter for every field and no validation, defaults or derived values.
 * Callers fill it either through the four-argument constructor followed by setters, or through
 * setters alone. Any field not set stays null. No method reads another field, so setters can be
 * called in any order. Equality and hashing come from Object, so two instances with identical
 * values are still unequal unless they are the same object.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (BigDecimal, String, Date, Boolean) is itself serializable, so an instance
 * can be written whole with Java serialization.
 */
public class ToolSrlDefCalibHist implements Serializable {

	/**
	 * The four hist* fields are the only ones the four-argument constructor fills.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String toolNo;
	private String toolChg;
	private String toolSerialNo;
	private Date lastCalibDate;
	/**
	 * These three flags are Boolean wrappers with three states: null, true and false. Unboxing a
	 * null one, as in if (getToolSerialCalibrateDays()), throws NullPointerException.
	 */
	private Boolean toolSerialCalibrateDays;
	private Boolean toolSerialCalibrateHours;
	private Boolean toolSerialCalibrateUses;
	/**
	 * BigDecimal equals also compares scale, so 30 and 30.0 are unequal by equals while compareTo
	 * returns 0. Compare these values with compareTo.
	 */
	private BigDecimal toolSerialCalibDaysFreq;
	private BigDecimal toolSerialCalibHoursFreq;
	private BigDecimal toolSerialCalibUsesFreq;
	private BigDecimal maxNumberOfUses;
	private BigDecimal maxNumberOfHours;
	private BigDecimal maxNumberOfDays;
	private Date expirationDate;
	private String calibProc;
	private String certificateNo;
	private String status;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private BigDecimal totalHours;
	private BigDecimal totalUses;
	private String calibLocationId;
	private String calibDepartmentId;
	private String calibCenterId;

	/**
	 * Leaves every field null, so callers must set what they need through setters.
	 */
	public ToolSrlDefCalibHist() {
	}

	/**
	 * Sets only the four hist fields and leaves the tool, calibration and counter fields null
	 * until their setters are called. Arguments are stored as given, with no null check.
	 */
	public ToolSrlDefCalibHist(BigDecimal histId, String histUserid, Date histTimeStamp,
							   String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	public BigDecimal getHistId() {
		return this.histId;
	}

	public void setHistId(BigDecimal histId) {
		this.histId = histId;
	}

	public String getHistUserid() {
		return this.histUserid;
	}

	public void setHistUserid(String histUserid) {
		this.histUserid = histUserid;
	}

	/**
	 * Returns the stored Date reference itself, not a copy, so a caller that changes the returned
	 * Date also changes this object's value. The same holds for every Date getter and setter in
	 * the class.
	 */
	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}

	public void setHistTimeStamp(Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}

	public String getHistAction() {
		return this.histAction;
	}

	public void setHistAction(String histAction) {
		this.histAction = histAction;
	}

	public String getToolNo() {
		return this.toolNo;
	}

	public void setToolNo(String toolNo) {
		this.toolNo = toolNo;
	}

	public String getToolChg() {
		return this.toolChg;
	}

	public void setToolChg(String toolChg) {
		this.toolChg = toolChg;
	}

	public String getToolSerialNo() {
		return this.toolSerialNo;
	}

	public void setToolSerialNo(String toolSerialNo) {
		this.toolSerialNo = toolSerialNo;
	}

	public Date getLastCalibDate() {
		return this.lastCalibDate;
	}

	public void setLastCalibDate(Date lastCalibDate) {
		this.lastCalibDate = lastCalibDate;
	}

	public Boolean getToolSerialCalibrateDays() {
		return this.toolSerialCalibrateDays;
	}

	public void setToolSerialCalibrateDays(Boolean toolSerialCalibrateDays) {
		this.toolSerialCalibrateDays = toolSerialCalibrateDays;
	}

	public Boolean getToolSerialCalibrateHours() {
		return this.toolSerialCalibrateHours;
	}

	public void setToolSerialCalibrateHours(Boolean toolSerialCalibrateHours) {
		this.toolSerialCalibrateHours = toolSerialCalibrateHours;
	}

	public Boolean getToolSerialCalibrateUses() {
		return this.toolSerialCalibrateUses;
	}

	public void setToolSerialCalibrateUses(Boolean toolSerialCalibrateUses) {
		this.toolSerialCalibrateUses = toolSerialCalibrateUses;
	}

	public BigDecimal getToolSerialCalibDaysFreq() {
		return this.toolSerialCalibDaysFreq;
	}

	public void setToolSerialCalibDaysFreq(BigDecimal toolSerialCalibDaysFreq) {
		this.toolSerialCalibDaysFreq = toolSerialCalibDaysFreq;
	}

	public BigDecimal getToolSerialCalibHoursFreq() {
		return this.toolSerialCalibHoursFreq;
	}

	public void setToolSerialCalibHoursFreq(BigDecimal toolSerialCalibHoursFreq) {
		this.toolSerialCalibHoursFreq = toolSerialCalibHoursFreq;
	}

	public BigDecimal getToolSerialCalibUsesFreq() {
		return this.toolSerialCalibUsesFreq;
	}

	public void setToolSerialCalibUsesFreq(BigDecimal toolSerialCalibUsesFreq) {
		this.toolSerialCalibUsesFreq = toolSerialCalibUsesFreq;
	}

	public BigDecimal getMaxNumberOfUses() {
		return this.maxNumberOfUses;
	}

	public void setMaxNumberOfUses(BigDecimal maxNumberOfUses) {
		this.maxNumberOfUses = maxNumberOfUses;
	}

	public BigDecimal getMaxNumberOfHours() {
		return this.maxNumberOfHours;
	}

	public void setMaxNumberOfHours(BigDecimal maxNumberOfHours) {
		this.maxNumberOfHours = maxNumberOfHours;
	}

	public BigDecimal getMaxNumberOfDays() {
		return this.maxNumberOfDays;
	}

	public void setMaxNumberOfDays(BigDecimal maxNumberOfDays) {
		this.maxNumberOfDays = maxNumberOfDays;
	}

	public Date getExpirationDate() {
		return this.expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getCalibProc() {
		return this.calibProc;
	}

	public void setCalibProc(String calibProc) {
		this.calibProc = calibProc;
	}

	public String getCertificateNo() {
		return this.certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public BigDecimal getTotalHours() {
		return this.totalHours;
	}

	public void setTotalHours(BigDecimal totalHours) {
		this.totalHours = totalHours;
	}

	public BigDecimal getTotalUses() {
		return this.totalUses;
	}

	public void setTotalUses(BigDecimal totalUses) {
		this.totalUses = totalUses;
	}

	public String getCalibLocationId() {
		return this.calibLocationId;
	}

	public void setCalibLocationId(String calibLocationId) {
		this.calibLocationId = calibLocationId;
	}

	public String getCalibDepartmentId() {
		return this.calibDepartmentId;
	}

	public void setCalibDepartmentId(String calibDepartmentId) {
		this.calibDepartmentId = calibDepartmentId;
	}

	public String getCalibCenterId() {
		return this.calibCenterId;
	}

	public void setCalibCenterId(String calibCenterId) {
		this.calibCenterId = calibCenterId;
	}

}
