/*
 * Holds one history snapshot of a tool serial record's issue and status data as a mutable bean. It
 * carries the tool number, change and serial number fields, two counters, several status dates,
 * home and issued-to location triples, and a block of numbered ucfToolsrl* fields grouped by type.
 * Every field has a paired getter and setter that store and return the value with no validation,
 * conversion or side effects, so setters can be called in any order. Equality and hashing come
 * from Object, so two instances are equal only when they are the same object.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (BigDecimal, String, Date, Boolean, Character) is serializable, so an
 * instance can be written whole with Java serialization.
 */
public class ToolSrlDefIssueHist implements Serializable {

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
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * This Boolean wrapper has three states. Unboxing a null value, as in if
	 * (getObsoleteRecordFlag()), throws NullPointerException, so test for null first or use
	 * Boolean.TRUE.equals(getObsoleteRecordFlag()).
	 */
	private Boolean obsoleteRecordFlag;
	/**
	 * Compare these counters with compareTo, because equals also checks scale: 12 and 12.00 are
	 * unequal by equals while compareTo returns 0. Adding to one means replacing it, as in
	 * setCumlatvUseCtr(getCumlatvUseCtr().add(BigDecimal.ONE)), which throws NullPointerException
	 * while the counter is still null.
	 */
	private BigDecimal cumlatvUseCtr;
	private BigDecimal cumlatvHoursCtr;
	private String status;
	private String manufacturerCode;
	/**
	 * These four Date fields are independent. Nothing here checks their order or ties any of them
	 * to the status value.
	 */
	private Date outOfServiceDate;
	private Date missingDate;
	private Date toRepairDate;
	private Date estInserviceDate;
	private String comments;
	/**
	 * There are fifteen numbered String slots, each reached only through its own named accessor
	 * pair. There is no index-based access, so adding a slot means adding a field and its getter
	 * and setter.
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
	 * These five numbered BigDecimal slots are stored exactly as given, with no scale or rounding
	 * applied.
	 */
	private BigDecimal ucfToolsrlNum1;
	private BigDecimal ucfToolsrlNum2;
	private BigDecimal ucfToolsrlNum3;
	private BigDecimal ucfToolsrlNum4;
	private BigDecimal ucfToolsrlNum5;
	private Date ucfToolsrlDate1;
	private Date ucfToolsrlDate2;
	private Date ucfToolsrlDate3;
	private Date ucfToolsrlDate4;
	private Date ucfToolsrlDate5;
	/**
	 * The flag slots are Character wrappers rather than Boolean, so each holds any single char or
	 * null. Unboxing a null one into a char throws NullPointerException.
	 */
	private Character ucfToolsrlFlag1;
	private Character ucfToolsrlFlag2;
	private Character ucfToolsrlFlag3;
	private Character ucfToolsrlFlag4;
	private Character ucfToolsrlFlag5;
	/**
	 * This is stored as a plain String with no format check.
	 */
	private String ipAddress;
	/**
	 * The issued-to triple and the home triple below are set field by field and independently. A
	 * record may carry one triple, both, or only part of one.
	 */
	private String issuedToLocationId;
	private String issuedToDepartmentId;
	private String issuedToCenterId;
	private String homeLocationId;
	private String homeDepartmentId;
	private String homeCenterId;
	/**
	 * These String slots sit outside the numbered 1 to 15 set and have their own accessor pairs at
	 * the end of the class.
	 */
	private String ucfToolsrlVch2551;
	private String ucfToolsrlVch2552;
	private String ucfToolsrlVch2553;
	private String ucfToolsrlVch40001;
	private String ucfToolsrlVch40002;

	/**
	 * Leaves every field null, so callers must set what they need through setters.
	 */
	public ToolSrlDefIssueHist() {
	}

	/**
	 * Sets only the four hist fields and leaves every other field null until its setter is called.
	 * Arguments are stored as given, with no null check.
	 */
	public ToolSrlDefIssueHist(BigDecimal histId, String histUserid, Date histTimeStamp,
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
	 * Returns the stored Date reference, not a copy, so changing the returned Date changes this
	 * object too. The same holds for every Date getter and setter in the class, including the
	 * ucfToolsrlDate slots.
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

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	/**
	 * BigDecimal values cannot change after creation, so the returned reference cannot alter this
	 * field. Only setCumlatvUseCtr replaces it.
	 */
	public BigDecimal getCumlatvUseCtr() {
		return this.cumlatvUseCtr;
	}

	public void setCumlatvUseCtr(BigDecimal cumlatvUseCtr) {
		this.cumlatvUseCtr = cumlatvUseCtr;
	}

	public BigDecimal getCumlatvHoursCtr() {
		return this.cumlatvHoursCtr;
	}

	public void setCumlatvHoursCtr(BigDecimal cumlatvHoursCtr) {
		this.cumlatvHoursCtr = cumlatvHoursCtr;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getManufacturerCode() {
		return this.manufacturerCode;
	}

	public void setManufacturerCode(String manufacturerCode) {
		this.manufacturerCode = manufacturerCode;
	}

	/**
	 * Returns null until setOutOfServiceDate is called, and neither constructor sets it.
	 */
	public Date getOutOfServiceDate() {
		return this.outOfServiceDate;
	}

	public void setOutOfServiceDate(Date outOfServiceDate) {
		this.outOfServiceDate = outOfServiceDate;
	}

	public Date getMissingDate() {
		return this.missingDate;
	}

	public void setMissingDate(Date missingDate) {
		this.missingDate = missingDate;
	}

	public Date getToRepairDate() {
		return this.toRepairDate;
	}

	public void setToRepairDate(Date toRepairDate) {
		this.toRepairDate = toRepairDate;
	}

	public Date getEstInserviceDate() {
		return this.estInserviceDate;
	}

	public void setEstInserviceDate(Date estInserviceDate) {
		this.estInserviceDate = estInserviceDate;
	}

	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * Each numbered slot's getter returns whatever its setter last stored, or null. No slot has a
	 * default or a fallback to another slot.
	 */
	public String getUcfToolsrlVch1() {
		return this.ucfToolsrlVch1;
	}

	public void setUcfToolsrlVch1(String ucfToolsrlVch1) {
		this.ucfToolsrlVch1 = ucfToolsrlVch1;
	}

	public String getUcfToolsrlVch2() {
		return this.ucfToolsrlVch2;
	}

	public void setUcfToolsrlVch2(String ucfToolsrlVch2) {
		this.ucfToolsrlVch2 = ucfToolsrlVch2;
	}

	public String getUcfToolsrlVch3() {
		return this.ucfToolsrlVch3;
	}

	public void setUcfToolsrlVch3(String ucfToolsrlVch3) {
		this.ucfToolsrlVch3 = ucfToolsrlVch3;
	}

	public String getUcfToolsrlVch4() {
		return this.ucfToolsrlVch4;
	}

	public void setUcfToolsrlVch4(String ucfToolsrlVch4) {
		this.ucfToolsrlVch4 = ucfToolsrlVch4;
	}

	public String getUcfToolsrlVch5() {
		return this.ucfToolsrlVch5;
	}

	public void setUcfToolsrlVch5(String ucfToolsrlVch5) {
		this.ucfToolsrlVch5 = ucfToolsrlVch5;
	}

	public String getUcfToolsrlVch6() {
		return this.ucfToolsrlVch6;
	}

	public void setUcfToolsrlVch6(String ucfToolsrlVch6) {
		this.ucfToolsrlVch6 = ucfToolsrlVch6;
	}

	public String getUcfToolsrlVch7() {
		return this.ucfToolsrlVch7;
	}

	public void setUcfToolsrlVch7(String ucfToolsrlVch7) {
		this.ucfToolsrlVch7 = ucfToolsrlVch7;
	}

	public String getUcfToolsrlVch8() {
		return this.ucfToolsrlVch8;
	}

	public void setUcfToolsrlVch8(String ucfToolsrlVch8) {
		this.ucfToolsrlVch8 = ucfToolsrlVch8;
	}

	public String getUcfToolsrlVch9() {
		return this.ucfToolsrlVch9;
	}

	public void setUcfToolsrlVch9(String ucfToolsrlVch9) {
		this.ucfToolsrlVch9 = ucfToolsrlVch9;
	}

	public String getUcfToolsrlVch10() {
		return this.ucfToolsrlVch10;
	}

	public void setUcfToolsrlVch10(String ucfToolsrlVch10) {
		this.ucfToolsrlVch10 = ucfToolsrlVch10;
	}

	public String getUcfToolsrlVch11() {
		return this.ucfToolsrlVch11;
	}

	public void setUcfToolsrlVch11(String ucfToolsrlVch11) {
		this.ucfToolsrlVch11 = ucfToolsrlVch11;
	}

	public String getUcfToolsrlVch12() {
		return this.ucfToolsrlVch12;
	}

	public void setUcfToolsrlVch12(String ucfToolsrlVch12) {
		this.ucfToolsrlVch12 = ucfToolsrlVch12;
	}

	public String getUcfToolsrlVch13() {
		return this.ucfToolsrlVch13;
	}

	public void setUcfToolsrlVch13(String ucfToolsrlVch13) {
		this.ucfToolsrlVch13 = ucfToolsrlVch13;
	}

	public String getUcfToolsrlVch14() {
		return this.ucfToolsrlVch14;
	}

	public void setUcfToolsrlVch14(String ucfToolsrlVch14) {
		this.ucfToolsrlVch14 = ucfToolsrlVch14;
	}

	public String getUcfToolsrlVch15() {
		return this.ucfToolsrlVch15;
	}

	public void setUcfToolsrlVch15(String ucfToolsrlVch15) {
		this.ucfToolsrlVch15 = ucfToolsrlVch15;
	}

	public BigDecimal getUcfToolsrlNum1() {
		return this.ucfToolsrlNum1;
	}

	public void setUcfToolsrlNum1(BigDecimal ucfToolsrlNum1) {
		this.ucfToolsrlNum1 = ucfToolsrlNum1;
	}

	public BigDecimal getUcfToolsrlNum2() {
		return this.ucfToolsrlNum2;
	}

	public void setUcfToolsrlNum2(BigDecimal ucfToolsrlNum2) {
		this.ucfToolsrlNum2 = ucfToolsrlNum2;
	}

	public BigDecimal getUcfToolsrlNum3() {
		return this.ucfToolsrlNum3;
	}

	public void setUcfToolsrlNum3(BigDecimal ucfToolsrlNum3) {
		this.ucfToolsrlNum3 = ucfToolsrlNum3;
	}

	public BigDecimal getUcfToolsrlNum4() {
		return this.ucfToolsrlNum4;
	}

	public void setUcfToolsrlNum4(BigDecimal ucfToolsrlNum4) {
		this.ucfToolsrlNum4 = ucfToolsrlNum4;
	}

	public BigDecimal getUcfToolsrlNum5() {
		return this.ucfToolsrlNum5;
	}

	public void setUcfToolsrlNum5(BigDecimal ucfToolsrlNum5) {
		this.ucfToolsrlNum5 = ucfToolsrlNum5;
	}

	public Date getUcfToolsrlDate1() {
		return this.ucfToolsrlDate1;
	}

	public void setUcfToolsrlDate1(Date ucfToolsrlDate1) {
		this.ucfToolsrlDate1 = ucfToolsrlDate1;
	}

	public Date getUcfToolsrlDate2() {
		return this.ucfToolsrlDate2;
	}

	public void setUcfToolsrlDate2(Date ucfToolsrlDate2) {
		this.ucfToolsrlDate2 = ucfToolsrlDate2;
	}

	public Date getUcfToolsrlDate3() {
		return this.ucfToolsrlDate3;
	}

	public void setUcfToolsrlDate3(Date ucfToolsrlDate3) {
		this.ucfToolsrlDate3 = ucfToolsrlDate3;
	}

	public Date getUcfToolsrlDate4() {
		return this.ucfToolsrlDate4;
	}

	public void setUcfToolsrlDate4(Date ucfToolsrlDate4) {
		this.ucfToolsrlDate4 = ucfToolsrlDate4;
	}

	public Date getUcfToolsrlDate5() {
		return this.ucfToolsrlDate5;
	}

	public void setUcfToolsrlDate5(Date ucfToolsrlDate5) {
		this.ucfToolsrlDate5 = ucfToolsrlDate5;
	}

	/**
	 * Returns the boxed value, which may be null. Assigning it to a char variable unboxes it and
	 * throws NullPointerException when it is null.
	 */
	public Character getUcfToolsrlFlag1() {
		return this.ucfToolsrlFlag1;
	}

	public void setUcfToolsrlFlag1(Character ucfToolsrlFlag1) {
		this.ucfToolsrlFlag1 = ucfToolsrlFlag1;
	}

	public Character getUcfToolsrlFlag2() {
		return this.ucfToolsrlFlag2;
	}

	public void setUcfToolsrlFlag2(Character ucfToolsrlFlag2) {
		this.ucfToolsrlFlag2 = ucfToolsrlFlag2;
	}

	public Character getUcfToolsrlFlag3() {
		return this.ucfToolsrlFlag3;
	}

	public void setUcfToolsrlFlag3(Character ucfToolsrlFlag3) {
		this.ucfToolsrlFlag3 = ucfToolsrlFlag3;
	}

	public Character getUcfToolsrlFlag4() {
		return this.ucfToolsrlFlag4;
	}

	public void setUcfToolsrlFlag4(Character ucfToolsrlFlag4) {
		this.ucfToolsrlFlag4 = ucfToolsrlFlag4;
	}

	public Character getUcfToolsrlFlag5() {
		return this.ucfToolsrlFlag5;
	}

	public void setUcfToolsrlFlag5(Character ucfToolsrlFlag5) {
		this.ucfToolsrlFlag5 = ucfToolsrlFlag5;
	}

	public String getIpAddress() {
		return this.ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * The three issued-to getters read separate fields. Any of them can be null while the others
	 * are set.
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
	 * Like the numbered slots, these extra String slots keep whatever string they are given, with
	 * no trimming or length check.
	 */
	public String getUcfToolsrlVch2551() {
		return this.ucfToolsrlVch2551;
	}

	public void setUcfToolsrlVch2551(String ucfToolsrlVch2551) {
		this.ucfToolsrlVch2551 = ucfToolsrlVch2551;
	}

	public String getUcfToolsrlVch2552() {
		return this.ucfToolsrlVch2552;
	}

	public void setUcfToolsrlVch2552(String ucfToolsrlVch2552) {
		this.ucfToolsrlVch2552 = ucfToolsrlVch2552;
	}

	public String getUcfToolsrlVch2553() {
		return this.ucfToolsrlVch2553;
	}

	public void setUcfToolsrlVch2553(String ucfToolsrlVch2553) {
		this.ucfToolsrlVch2553 = ucfToolsrlVch2553;
	}

	public String getUcfToolsrlVch40001() {
		return this.ucfToolsrlVch40001;
	}

	public void setUcfToolsrlVch40001(String ucfToolsrlVch40001) {
		this.ucfToolsrlVch40001 = ucfToolsrlVch40001;
	}

	/**
	 * Every accessor pair follows the get/set plus capitalised field name pattern used throughout
	 * the class, so a new field needs a matching pair in the same form.
	 */
	public String getUcfToolsrlVch40002() {
		return this.ucfToolsrlVch40002;
	}

	public void setUcfToolsrlVch40002(String ucfToolsrlVch40002) {
		this.ucfToolsrlVch40002 = ucfToolsrlVch40002;
	}

}
