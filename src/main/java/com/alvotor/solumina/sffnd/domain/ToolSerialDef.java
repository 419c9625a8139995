/*
 * Holds one serial-numbered tool record as a plain mutable bean. It carries a composite key
 * object, a Tool reference, audit values, usage counters and limits, calibration data, three
 * location/department/center triples, and numbered extension slots of several types. Every
 * accessor only reads or writes its own field, with no validation, defaulting, conversion or
 * derived value, so any field can be null until a caller sets it. No call order is required. The
 * class does not override equals or hashCode, so comparing two instances falls back to reference
 * identity; value equality of the key is defined on ToolSerialDefId.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ToolSerialDef implements Serializable{
	/**
	 * The composite key is held by reference. getId hands back this same instance, so calling
	 * setters on the returned key changes this record's key in place.
	 */
	private ToolSerialDefId id;
	/**
	 * The Tool is stored exactly as passed. Nothing here checks that it agrees with the parts of
	 * id.
	 */
	private Tool tool;
	/**
	 * updtUserid, timeStamp and lastAction form the audit values. Nothing in this class fills
	 * them, so they stay null unless a caller sets them.
	 */
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * This is a Boolean wrapper, so it has three states: null, TRUE and FALSE. Unboxing a null
	 * value, as in a plain if test, throws NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;
	private Date lastCalibDate; 
	/**
	 * The cumulative use and hour counters are BigDecimal. No arithmetic or comparison against
	 * maxNumberOfUses or maxNumberOfHours happens in this class.
	 */
	private BigDecimal cumlatvUseCtr;
	private BigDecimal cumlatvHoursCtr;
	private String status;
	private Date expirationDate;
	/**
	 * The limits on uses, hours (and, further down, days) are independent values. Nothing here
	 * rejects a counter that exceeds its limit or a negative limit.
	 */
	private BigDecimal maxNumberOfUses;
	private BigDecimal maxNumberOfHours;
	/**
	 * The issued-to location, department and center are three separate Strings set one at a time.
	 * The class never checks that they form a consistent set.
	 */
	private String issuedToLocationId;
	private String issuedToDepartmentId;
	private String issuedToCenterId;
	private String manufacturerCode;
	private String calibProc;
	/**
	 * The calibration location, department and center follow the same unchecked three-String
	 * pattern as the issued-to and home groups.
	 */
	private String calibLocationId;
	private String calibDepartmentId;
	private String calibCenterId;
	private String certificateNo;
	/**
	 * The out-of-service, missing, to-repair and estimated in-service dates are unrelated Date
	 * fields. No ordering between them is enforced.
	 */
	private Date outOfServiceDate;
	private Date missingDate;
	private Date toRepairDate;
	private Date estInserviceDate;
	private String comments;
	private String homeLocationId;
	private String homeDepartmentId;
	private String homeCenterId;
	private BigDecimal maxNumberOfDays;
	
	/**
	 * The Vch slots are fifteen String fields numbered 1 to 15. Each has its own getter and setter
	 * pair, and there is no indexed access.
	 */
	private String ucfToolsrlVch1;
	private String ucfToolsrlVch2;
	private String ucfToolsrlVch3;
	private String ucfToolsrlVch4;
	private String ucfToolsrlVch5;
	private String ucfToolsrlVch6;
	private String ucfToolsrlVch7;
	private String ucfToolsrlVch8;
	private String ucfToolsrlVch9;
	private String ucfToolsrlVch10;
	private String ucfToolsrlVch11;
	private String ucfToolsrlVch12;
	private String ucfToolsrlVch13;
	private String ucfToolsrlVch14;
	private String ucfToolsrlVch15;
	/**
	 * The Num slots are five BigDecimal fields numbered 1 to 5.
	 */
	private BigDecimal ucfToolsrlNum1;
	private BigDecimal ucfToolsrlNum2;
	private BigDecimal ucfToolsrlNum3;
	private BigDecimal ucfToolsrlNum4;
	private BigDecimal ucfToolsrlNum5;
	/**
	 * The Date slots are five Date fields numbered 1 to 5, stored and returned by reference.
	 */
	private Date ucfToolsrlDate1;
	private Date ucfToolsrlDate2;
	private Date ucfToolsrlDate3;
	private Date ucfToolsrlDate4;
	private Date ucfToolsrlDate5;
	/**
	 * The Flag slots are five Character wrappers numbered 1 to 5. Each is null when unset, so
	 * unboxing one to char without a null check throws NullPointerException.
	 */
	private Character ucfToolsrlFlag1;
	private Character ucfToolsrlFlag2;
	private Character ucfToolsrlFlag3;
	private Character ucfToolsrlFlag4;
	private Character ucfToolsrlFlag5;
	
	/**
	 * These three calibration values are String-typed, while their frequency counterparts are
	 * Integer. The class does no conversion or cross-check between the two groups.
	 */
	private String toolSerialCalibrateDays;
	private String toolSerialCalibrateHours;
	private String toolSerialCalibrateUses;
	private Integer toolSerialCalibDaysFreq;
	private Integer toolSerialCalibHoursFreq;
	private Integer toolSerialCalibUsesFreq;
	/**
	 * totalHours and totalUses are kept apart from cumlatvHoursCtr and cumlatvUseCtr. Nothing here
	 * keeps the two pairs in step.
	 */
	private BigDecimal totalHours;
	private BigDecimal totalUses;
	/**
	 * The IP address is stored as an unparsed String with no format check.
	 */
	private String ipAddress;

	/**
	 * Three more String slots, numbered 2551 to 2553, and two numbered 40001 and 40002 sit outside
	 * the 1 to 15 series and have accessors of their own.
	 */
	private String ucfToolsrlVch2551;
	private String ucfToolsrlVch2552;
	private String ucfToolsrlVch2553;
	private String ucfToolsrlVch40001;
	private String ucfToolsrlVch40002;

	/**
	 * This constructor leaves every field null, so an instance built here must be filled through
	 * setters before any field is meaningful.
	 */
	public ToolSerialDef() {
	}

	/**
	 * Only the key and the Tool are assigned. Every other field, including the counters and
	 * obsoleteRecordFlag, stays null.
	 */
	public ToolSerialDef(ToolSerialDefId id, Tool tool) {
		this.id = id;
		this.tool = tool;
	}

	/**
	 * Returns the stored key instance itself, not a copy.
	 */
	public ToolSerialDefId getId() {
		return id;
	}

	/**
	 * Replaces the key reference. A null argument is accepted.
	 */
	public void setId(ToolSerialDefId id) {
		this.id = id;
	}

	public Tool getTool() {
		return tool;
	}

	public void setTool(Tool tool) {
		this.tool = tool;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date object itself. Because java.util.Date is mutable, calling setTime on
	 * the result changes this record's timestamp.
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * May return null. Compare with Boolean.TRUE.equals(...) to treat unset as false without
	 * unboxing.
	 */
	public Boolean getObsoleteRecordFlag() {
		return obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public Date getLastCalibDate() {
		return lastCalibDate;
	}
	public void setLastCalibDate(Date lastCalibDate) {
		this.lastCalibDate = lastCalibDate;
	}
	/**
	 * BigDecimal is immutable, so sharing the returned value cannot change this record. A null
	 * result means the counter was never set, not zero.
	 */
	public BigDecimal getCumlatvUseCtr() {
		return cumlatvUseCtr;
	}
	public void setCumlatvUseCtr(BigDecimal cumlatvUseCtr) {
		this.cumlatvUseCtr = cumlatvUseCtr;
	}
	public BigDecimal getCumlatvHoursCtr() {
		return cumlatvHoursCtr;
	}
	public void setCumlatvHoursCtr(BigDecimal cumlatvHoursCtr) {
		this.cumlatvHoursCtr = cumlatvHoursCtr;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Returns the stored Date by reference, like every Date getter in this class.
	 */
	public Date getExpirationDate() {
		return expirationDate;
	}
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}
	public BigDecimal getMaxNumberOfUses() {
		return maxNumberOfUses;
	}
	public void setMaxNumberOfUses(BigDecimal maxNumberOfUses) {
		this.maxNumberOfUses = maxNumberOfUses;
	}
	public BigDecimal getMaxNumberOfHours() {
		return maxNumberOfHours;
	}
	public void setMaxNumberOfHours(BigDecimal maxNumberOfHours) {
		this.maxNumberOfHours = maxNumberOfHours;
	}
	public String getManufacturerCode() {
		return manufacturerCode;
	}
	public void setManufacturerCode(String manufacturerCode) {
		this.manufacturerCode = manufacturerCode;
	}
	public String getCalibProc() {
		return calibProc;
	}
	public void setCalibProc(String calibProc) {
		this.calibProc = calibProc;
	}
	public String getCertificateNo() {
		return certificateNo;
	}
	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}
	public Date getOutOfServiceDate() {
		return outOfServiceDate;
	}
	public void setOutOfServiceDate(Date outOfServiceDate) {
		this.outOfServiceDate = outOfServiceDate;
	}
	public Date getMissingDate() {
		return missingDate;
	}
	public void setMissingDate(Date missingDate) {
		this.missingDate = missingDate;
	}
	public Date getToRepairDate() {
		return toRepairDate;
	}
	public void setToRepairDate(Date toRepairDate) {
		this.toRepairDate = toRepairDate;
	}
	public Date getEstInserviceDate() {
		return estInserviceDate;
	}
	public void setEstInserviceDate(Date estInserviceDate) {
		this.estInserviceDate = estInserviceDate;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * maxNumberOfDays is BigDecimal while the calibration day frequency is Integer. Callers mixing
	 * the two must convert themselves.
	 */
	public BigDecimal getMaxNumberOfDays() {
		return maxNumberOfDays;
	}

	public void setMaxNumberOfDays(BigDecimal maxNumberOfDays) {
		this.maxNumberOfDays = maxNumberOfDays;
	}
	
	/**
	 * This is the pattern for every numbered slot accessor. The getter returns the field as
	 * stored, and the setter overwrites it, accepting null.
	 */
	public String getUcfToolsrlVch1() {
		return ucfToolsrlVch1;
	}

	public void setUcfToolsrlVch1(String ucfToolsrlVch1) {
		this.ucfToolsrlVch1 = ucfToolsrlVch1;
	}

	public String getUcfToolsrlVch2() {
		return ucfToolsrlVch2;
	}

	public void setUcfToolsrlVch2(String ucfToolsrlVch2) {
		this.ucfToolsrlVch2 = ucfToolsrlVch2;
	}

	public String getUcfToolsrlVch3() {
		return ucfToolsrlVch3;
	}

	public void setUcfToolsrlVch3(String ucfToolsrlVch3) {
		this.ucfToolsrlVch3 = ucfToolsrlVch3;
	}

	public String getUcfToolsrlVch4() {
		return ucfToolsrlVch4;
	}

	public void setUcfToolsrlVch4(String ucfToolsrlVch4) {
		this.ucfToolsrlVch4 = ucfToolsrlVch4;
	}

	public String getUcfToolsrlVch5() {
		return ucfToolsrlVch5;
	}

	public void setUcfToolsrlVch5(String ucfToolsrlVch5) {
		this.ucfToolsrlVch5 = ucfToolsrlVch5;
	}

	public String getUcfToolsrlVch6() {
		return ucfToolsrlVch6;
	}

	public void setUcfToolsrlVch6(String ucfToolsrlVch6) {
		this.ucfToolsrlVch6 = ucfToolsrlVch6;
	}

	public String getUcfToolsrlVch7() {
		return ucfToolsrlVch7;
	}

	public void setUcfToolsrlVch7(String ucfToolsrlVch7) {
		this.ucfToolsrlVch7 = ucfToolsrlVch7;
	}

	public String getUcfToolsrlVch8() {
		return ucfToolsrlVch8;
	}

	public void setUcfToolsrlVch8(String ucfToolsrlVch8) {
		this.ucfToolsrlVch8 = ucfToolsrlVch8;
	}

	public String getUcfToolsrlVch9() {
		return ucfToolsrlVch9;
	}

	public void setUcfToolsrlVch9(String ucfToolsrlVch9) {
		this.ucfToolsrlVch9 = ucfToolsrlVch9;
	}

	public String getUcfToolsrlVch10() {
		return ucfToolsrlVch10;
	}

	public void setUcfToolsrlVch10(String ucfToolsrlVch10) {
		this.ucfToolsrlVch10 = ucfToolsrlVch10;
	}

	public String getUcfToolsrlVch11() {
		return ucfToolsrlVch11;
	}

	public void setUcfToolsrlVch11(String ucfToolsrlVch11) {
		this.ucfToolsrlVch11 = ucfToolsrlVch11;
	}

	public String getUcfToolsrlVch12() {
		return ucfToolsrlVch12;
	}

	public void setUcfToolsrlVch12(String ucfToolsrlVch12) {
		this.ucfToolsrlVch12 = ucfToolsrlVch12;
	}

	public String getUcfToolsrlVch13() {
		return ucfToolsrlVch13;
	}

	public void setUcfToolsrlVch13(String ucfToolsrlVch13) {
		this.ucfToolsrlVch13 = ucfToolsrlVch13;
	}

	public String getUcfToolsrlVch14() {
		return ucfToolsrlVch14;
	}

	public void setUcfToolsrlVch14(String ucfToolsrlVch14) {
		this.ucfToolsrlVch14 = ucfToolsrlVch14;
	}

	public String getUcfToolsrlVch15() {
		return ucfToolsrlVch15;
	}

	public void setUcfToolsrlVch15(String ucfToolsrlVch15) {
		this.ucfToolsrlVch15 = ucfToolsrlVch15;
	}

	public BigDecimal getUcfToolsrlNum1() {
		return ucfToolsrlNum1;
	}

	public void setUcfToolsrlNum1(BigDecimal ucfToolsrlNum1) {
		this.ucfToolsrlNum1 = ucfToolsrlNum1;
	}

	public BigDecimal getUcfToolsrlNum2() {
		return ucfToolsrlNum2;
	}

	public void setUcfToolsrlNum2(BigDecimal ucfToolsrlNum2) {
		this.ucfToolsrlNum2 = ucfToolsrlNum2;
	}

	public BigDecimal getUcfToolsrlNum3() {
		return ucfToolsrlNum3;
	}

	public void setUcfToolsrlNum3(BigDecimal ucfToolsrlNum3) {
		this.ucfToolsrlNum3 = ucfToolsrlNum3;
	}

	public BigDecimal getUcfToolsrlNum4() {
		return ucfToolsrlNum4;
	}

	public void setUcfToolsrlNum4(BigDecimal ucfToolsrlNum4) {
		this.ucfToolsrlNum4 = ucfToolsrlNum4;
	}

	public BigDecimal getUcfToolsrlNum5() {
		return ucfToolsrlNum5;
	}

	public void setUcfToolsrlNum5(BigDecimal ucfToolsrlNum5) {
		this.ucfToolsrlNum5 = ucfToolsrlNum5;
	}

	public Date getUcfToolsrlDate1() {
		return ucfToolsrlDate1;
	}

	public void setUcfToolsrlDate1(Date ucfToolsrlDate1) {
		this.ucfToolsrlDate1 = ucfToolsrlDate1;
	}

	public Date getUcfToolsrlDate2() {
		return ucfToolsrlDate2;
	}

	public void setUcfToolsrlDate2(Date ucfToolsrlDate2) {
		this.ucfToolsrlDate2 = ucfToolsrlDate2;
	}

	public Date getUcfToolsrlDate3() {
		return ucfToolsrlDate3;
	}

	public void setUcfToolsrlDate3(Date ucfToolsrlDate3) {
		this.ucfToolsrlDate3 = ucfToolsrlDate3;
	}

	public Date getUcfToolsrlDate4() {
		return ucfToolsrlDate4;
	}

	public void setUcfToolsrlDate4(Date ucfToolsrlDate4) {
		this.ucfToolsrlDate4 = ucfToolsrlDate4;
	}

	public Date getUcfToolsrlDate5() {
		return ucfToolsrlDate5;
	}

	public void setUcfToolsrlDate5(Date ucfToolsrlDate5) {
		this.ucfToolsrlDate5 = ucfToolsrlDate5;
	}

	/**
	 * Returns the Character wrapper as stored. For example, a slot never set returns null rather
	 * than a default character.
	 */
	public Character getUcfToolsrlFlag1() {
		return ucfToolsrlFlag1;
	}

	public void setUcfToolsrlFlag1(Character ucfToolsrlFlag1) {
		this.ucfToolsrlFlag1 = ucfToolsrlFlag1;
	}

	public Character getUcfToolsrlFlag2() {
		return ucfToolsrlFlag2;
	}

	public void setUcfToolsrlFlag2(Character ucfToolsrlFlag2) {
		this.ucfToolsrlFlag2 = ucfToolsrlFlag2;
	}

	public Character getUcfToolsrlFlag3() {
		return ucfToolsrlFlag3;
	}

	public void setUcfToolsrlFlag3(Character ucfToolsrlFlag3) {
		this.ucfToolsrlFlag3 = ucfToolsrlFlag3;
	}

	public Character getUcfToolsrlFlag4() {
		return ucfToolsrlFlag4;
	}

	public void setUcfToolsrlFlag4(Character ucfToolsrlFlag4) {
		this.ucfToolsrlFlag4 = ucfToolsrlFlag4;
	}

	public Character getUcfToolsrlFlag5() {
		return ucfToolsrlFlag5;
	}

	public void setUcfToolsrlFlag5(Character ucfToolsrlFlag5) {
		this.ucfToolsrlFlag5 = ucfToolsrlFlag5;
	}

	/**
	 * Returns the raw String unchanged. Any interpretation as a number or a yes/no value is left
	 * to the caller.
	 */
	public String getToolSerialCalibrateDays() {
		return toolSerialCalibrateDays;
	}

	public void setToolSerialCalibrateDays(String toolSerialCalibrateDays) {
		this.toolSerialCalibrateDays = toolSerialCalibrateDays;
	}

	public String getToolSerialCalibrateHours() {
		return toolSerialCalibrateHours;
	}

	public void setToolSerialCalibrateHours(String toolSerialCalibrateHours) {
		this.toolSerialCalibrateHours = toolSerialCalibrateHours;
	}

	public String getToolSerialCalibrateUses() {
		return toolSerialCalibrateUses;
	}

	public void setToolSerialCalibrateUses(String toolSerialCalibrateUses) {
		this.toolSerialCalibrateUses = toolSerialCalibrateUses;
	}

	/**
	 * Returns null when no frequency was set. Auto-unboxing to int in arithmetic would then throw
	 * NullPointerException.
	 */
	public Integer getToolSerialCalibDaysFreq() {
		return toolSerialCalibDaysFreq;
	}

	public void setToolSerialCalibDaysFreq(Integer toolSerialCalibDaysFreq) {
		this.toolSerialCalibDaysFreq = toolSerialCalibDaysFreq;
	}

	public Integer getToolSerialCalibHoursFreq() {
		return toolSerialCalibHoursFreq;
	}

	public void setToolSerialCalibHoursFreq(Integer toolSerialCalibHoursFreq) {
		this.toolSerialCalibHoursFreq = toolSerialCalibHoursFreq;
	}

	public Integer getToolSerialCalibUsesFreq() {
		return toolSerialCalibUsesFreq;
	}

	public void setToolSerialCalibUsesFreq(Integer toolSerialCalibUsesFreq) {
		this.toolSerialCalibUsesFreq = toolSerialCalibUsesFreq;
	}

	/**
	 * Returns the stored total unchanged. No sum is computed from the cumulative counters.
	 */
	public BigDecimal getTotalHours() {
		return totalHours;
	}

	public void setTotalHours(BigDecimal totalHours) {
		this.totalHours = totalHours;
	}

	public BigDecimal getTotalUses() {
		return totalUses;
	}

	public void setTotalUses(BigDecimal totalUses) {
		this.totalUses = totalUses;
	}

	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * The issued-to, calibration and home accessors below each touch a single field. Changing one
	 * member of a triple leaves the other two untouched.
	 */
	public String getIssuedToLocationId() {
		return this.issuedToLocationId;
	}

	public void setIssuedToLocationId(String issuedToLocationId) {
		this.issuedToLocationId = issuedToLocationId;
	}
	
	public String getIssuedToDepartmentId() {
		return this.issuedToDepartmentId;
	}

	public void setIssuedToDepartmentId(String issuedToDepartmentId) {
		this.issuedToDepartmentId = issuedToDepartmentId;
	}
	
	public String getIssuedToCenterId() {
		return this.issuedToCenterId;
	}

	public void setIssuedToCenterId(String issuedToCenterId) {
		this.issuedToCenterId = issuedToCenterId;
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
	
	public String getHomeLocationId() {
		return this.homeLocationId;
	}

	public void setHomeLocationId(String homeLocationId) {
		this.homeLocationId = homeLocationId;
	}
	
	public String getHomeDepartmentId() {
		return this.homeDepartmentId;
	}

	public void setHomeDepartmentId(String homeDepartmentId) {
		this.homeDepartmentId = homeDepartmentId;
	}
	
	public String getHomeCenterId() {
		return this.homeCenterId;
	}

	public void setHomeCenterId(String homeCenterId) {
		this.homeCenterId = homeCenterId;
	}

	/**
	 * The accessors for the 2551 to 2553 and 40001 to 40002 slots follow the same plain pattern as
	 * the 1 to 15 series.
	 */
	public String getUcfToolsrlVch2551() {
		return ucfToolsrlVch2551;
	}

	public void setUcfToolsrlVch2551(String ucfToolsrlVch2551) {
		this.ucfToolsrlVch2551 = ucfToolsrlVch2551;
	}

	public String getUcfToolsrlVch2552() {
		return ucfToolsrlVch2552;
	}

	public void setUcfToolsrlVch2552(String ucfToolsrlVch2552) {
		this.ucfToolsrlVch2552 = ucfToolsrlVch2552;
	}

	public String getUcfToolsrlVch2553() {
		return ucfToolsrlVch2553;
	}

	public void setUcfToolsrlVch2553(String ucfToolsrlVch2553) {
		this.ucfToolsrlVch2553 = ucfToolsrlVch2553;
	}

	public String getUcfToolsrlVch40001() {
		return ucfToolsrlVch40001;
	}

	public void setUcfToolsrlVch40001(String ucfToolsrlVch40001) {
		this.ucfToolsrlVch40001 = ucfToolsrlVch40001;
	}

	public String getUcfToolsrlVch40002() {
		return ucfToolsrlVch40002;
	}

	/**
	 * Stores the value as given, with no length or null check.
	 */
	public void setUcfToolsrlVch40002(String ucfToolsrlVch40002) {
		this.ucfToolsrlVch40002 = ucfToolsrlVch40002;
	}
}
