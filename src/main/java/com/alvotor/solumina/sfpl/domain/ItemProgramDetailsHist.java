/*
 * A mutable, serializable holder for one history record that carries no logic of its own. It pairs
 * four history values (an id, a user, a timestamp and an action) with a full snapshot of item
 * program detail values: flags, quantities, costs, a location and numbered string, number, date
 * and character slots. Instances are built through one of three constructors and then read or
 * changed through plain getters and setters. No method reads another field, checks a value or
 * changes anything beyond its own field, so the calls can come in any order and every field may
 * stay null.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field is a boxed or reference type, so each one can be null, including the Boolean and
 * Character flags. equals and hashCode are inherited from Object. Two instances with identical
 * values are therefore unequal, and keying a set or map by this class compares identity.
 */
public class ItemProgramDetailsHist implements Serializable {

	/**
	 * Kept as a BigDecimal. Equality checks on ids should use compareTo, because BigDecimal.equals
	 * also compares scale: new BigDecimal("1") and new BigDecimal("1.0") are not equal under
	 * equals, but compareTo returns 0.
	 */
	private BigDecimal histId;
	/**
	 * This field and the next three form the history group. Both non-default constructors always
	 * set this group, while the five-argument constructor sets little else.
	 */
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String itemId;
	private String program;
	private String stockUom;
	/**
	 * Stored as given, with no sign or scale check, so zero, negative and fractional values are
	 * all accepted.
	 */
	private BigDecimal batchSize;
	/**
	 * The Boolean flags have three states: true, false and null. Unboxing a null one, as in if
	 * (getCompSerialFlag()), throws NullPointerException, so callers should test for null or use
	 * Boolean.TRUE.equals(...).
	 */
	private Boolean compSerialFlag;
	private Boolean compLotFlag;
	private Boolean woSerialFlag;
	private Boolean woLotFlag;
	private Boolean expFlag;
	private Boolean spoolFlag;
	/**
	 * optDc1Flag through optDc4Flag are four independent Boolean slots. Nothing links their values
	 * to each other.
	 */
	private Boolean optDc1Flag;
	private Boolean optDc2Flag;
	private Boolean optDc3Flag;
	private Boolean optDc4Flag;
	private String updtUserid;
	/**
	 * A second Date, separate from histTimeStamp. The two are set and read independently, and
	 * nothing here keeps either in step with the other.
	 */
	private Date timeStamp;
	private String lastAction;
	private String utilizationRule;
	private Boolean trackableFlag;
	private String uidEntryName;
	private Boolean uidItemFlag;
	/**
	 * Declared Boolean despite the name, so it can only hold true, false or null.
	 */
	private Boolean uidAcquisitionCode;
	/**
	 * qtyOnHand through stdCost are unchecked BigDecimals. Any of them may be null, and arithmetic
	 * such as getQtyOnHand().add(x) then throws NullPointerException.
	 */
	private BigDecimal qtyOnHand;
	private BigDecimal flightHours;
	private BigDecimal flightDays;
	private BigDecimal flightCycles;
	private BigDecimal stdCost;
	private String locationId;
	/**
	 * Fifteen string slots numbered 1 to 15. Each has its own getter and setter, and the full
	 * constructor takes them in numeric order.
	 */
	private String ucfItemProgDetailVch1;
	private String ucfItemProgDetailVch2;
	private String ucfItemProgDetailVch3;
	private String ucfItemProgDetailVch4;
	private String ucfItemProgDetailVch5;
	private String ucfItemProgDetailVch6;
	private String ucfItemProgDetailVch7;
	private String ucfItemProgDetailVch8;
	private String ucfItemProgDetailVch9;
	private String ucfItemProgDetailVch10;
	private String ucfItemProgDetailVch11;
	private String ucfItemProgDetailVch12;
	private String ucfItemProgDetailVch13;
	private String ucfItemProgDetailVch14;
	private String ucfItemProgDetailVch15;
	/**
	 * Five numeric slots. Like the other BigDecimal fields, they are stored without any scale or
	 * range check.
	 */
	private BigDecimal ucfItemProgDetailNum1;
	private BigDecimal ucfItemProgDetailNum2;
	private BigDecimal ucfItemProgDetailNum3;
	private BigDecimal ucfItemProgDetailNum4;
	private BigDecimal ucfItemProgDetailNum5;
	/**
	 * Five Date slots, stored by reference like the other Date fields.
	 */
	private Date ucfItemProgDetailDate1;
	private Date ucfItemProgDetailDate2;
	private Date ucfItemProgDetailDate3;
	private Date ucfItemProgDetailDate4;
	private Date ucfItemProgDetailDate5;
	/**
	 * Single-character flags, unlike the Boolean flags above. Compare them with equals rather than
	 * ==, because == on Character relies on the box cache: it happens to work for values up to 127
	 * and can fail above that.
	 */
	private Character ucfItemProgDetailFlag1;
	private Character ucfItemProgDetailFlag2;
	private Character ucfItemProgDetailFlag3;
	private Character ucfItemProgDetailFlag4;
	private Character ucfItemProgDetailFlag5;
	/**
	 * Five more string slots, kept apart from the Vch1 to Vch15 series. Their setters store a
	 * string of any length without trimming or checking.
	 */
	private String ucfItemProgDetailVch2551;
	private String ucfItemProgDetailVch2552;
	private String ucfItemProgDetailVch2553;
	private String ucfItemProgDetailVch40001;
	private String ucfItemProgDetailVch40002;


	/**
	 * Leaves every field null. Callers fill values through the setters, and since no setter
	 * depends on another field, the order of those calls does not matter.
	 */
	public ItemProgramDetailsHist() {
	}


	/**
	 * Sets only the four history values and uidItemFlag, and leaves every other field null. For
	 * example, new ItemProgramDetailsHist(id, user, ts, "A", Boolean.TRUE) returns null from
	 * getItemId() and getProgram().
	 */
	public ItemProgramDetailsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
								  Boolean uidItemFlag) {
		super();
		// The history fields are assigned straight from the arguments, with no null or blank
		// check.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.uidItemFlag = uidItemFlag;
	}

	/**
	 * Parameters follow the field declaration order. Many neighbouring parameters share a type,
	 * such as fifteen Strings in a row for Vch1 to Vch15 or five Dates in a row. Passing two of
	 * them in swapped positions still compiles and silently stores each value in the other's
	 * field, so callers must match positions exactly.
	 */
	public ItemProgramDetailsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
			String itemId, String program, String stockUom, BigDecimal batchSize, Boolean compSerialFlag,
			Boolean compLotFlag, Boolean woSerialFlag, Boolean woLotFlag, Boolean expFlag, Boolean spoolFlag,
			Boolean optDc1Flag, Boolean optDc2Flag, Boolean optDc3Flag, Boolean optDc4Flag, String updtUserid,
			Date timeStamp, String lastAction, String utilizationRule, Boolean trackableFlag, String uidEntryName,
			Boolean uidItemFlag, Boolean uidAcquisitionCode, BigDecimal qtyOnHand, BigDecimal flightHours,
			BigDecimal flightDays, BigDecimal flightCycles, BigDecimal stdCost, String locationId,
			String ucfItemProgDetailVch1, String ucfItemProgDetailVch2, String ucfItemProgDetailVch3,
			String ucfItemProgDetailVch4, String ucfItemProgDetailVch5, String ucfItemProgDetailVch6,
			String ucfItemProgDetailVch7, String ucfItemProgDetailVch8, String ucfItemProgDetailVch9,
			String ucfItemProgDetailVch10, String ucfItemProgDetailVch11, String ucfItemProgDetailVch12,
			String ucfItemProgDetailVch13, String ucfItemProgDetailVch14, String ucfItemProgDetailVch15,
			BigDecimal ucfItemProgDetailNum1, BigDecimal ucfItemProgDetailNum2, BigDecimal ucfItemProgDetailNum3,
			BigDecimal ucfItemProgDetailNum4, BigDecimal ucfItemProgDetailNum5, Date ucfItemProgDetailDate1,
			Date ucfItemProgDetailDate2, Date ucfItemProgDetailDate3, Date ucfItemProgDetailDate4,
			Date ucfItemProgDetailDate5, Character ucfItemProgDetailFlag1, Character ucfItemProgDetailFlag2,
			Character ucfItemProgDetailFlag3, Character ucfItemProgDetailFlag4, Character ucfItemProgDetailFlag5,
			String ucfItemProgDetailVch2551, String ucfItemProgDetailVch2552, String ucfItemProgDetailVch2553,
			String ucfItemProgDetailVch40001, String ucfItemProgDetailVch40002) {
		super();
		// Every field is assigned from the parameter of the same name. Null arguments are stored
		// as null, and nothing is validated or converted.
		this.histId = histId;
		this.histUserid = histUserid;
		// The Date argument is stored by reference, not copied. If the caller later calls setTime
		// on that same Date, this record's value changes too.
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.itemId = itemId;
		this.program = program;
		this.stockUom = stockUom;
		this.batchSize = batchSize;
		this.compSerialFlag = compSerialFlag;
		this.compLotFlag = compLotFlag;
		this.woSerialFlag = woSerialFlag;
		this.woLotFlag = woLotFlag;
		this.expFlag = expFlag;
		this.spoolFlag = spoolFlag;
		this.optDc1Flag = optDc1Flag;
		this.optDc2Flag = optDc2Flag;
		this.optDc3Flag = optDc3Flag;
		this.optDc4Flag = optDc4Flag;
		this.updtUserid = updtUserid;
		// Stored by reference, the same as histTimeStamp above.
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.utilizationRule = utilizationRule;
		this.trackableFlag = trackableFlag;
		this.uidEntryName = uidEntryName;
		this.uidItemFlag = uidItemFlag;
		this.uidAcquisitionCode = uidAcquisitionCode;
		this.qtyOnHand = qtyOnHand;
		this.flightHours = flightHours;
		this.flightDays = flightDays;
		this.flightCycles = flightCycles;
		this.stdCost = stdCost;
		this.locationId = locationId;
		// From here on, the string, number, date and character slots are assigned in the same
		// numeric order as their parameters.
		this.ucfItemProgDetailVch1 = ucfItemProgDetailVch1;
		this.ucfItemProgDetailVch2 = ucfItemProgDetailVch2;
		this.ucfItemProgDetailVch3 = ucfItemProgDetailVch3;
		this.ucfItemProgDetailVch4 = ucfItemProgDetailVch4;
		this.ucfItemProgDetailVch5 = ucfItemProgDetailVch5;
		this.ucfItemProgDetailVch6 = ucfItemProgDetailVch6;
		this.ucfItemProgDetailVch7 = ucfItemProgDetailVch7;
		this.ucfItemProgDetailVch8 = ucfItemProgDetailVch8;
		this.ucfItemProgDetailVch9 = ucfItemProgDetailVch9;
		this.ucfItemProgDetailVch10 = ucfItemProgDetailVch10;
		this.ucfItemProgDetailVch11 = ucfItemProgDetailVch11;
		this.ucfItemProgDetailVch12 = ucfItemProgDetailVch12;
		this.ucfItemProgDetailVch13 = ucfItemProgDetailVch13;
		this.ucfItemProgDetailVch14 = ucfItemProgDetailVch14;
		this.ucfItemProgDetailVch15 = ucfItemProgDetailVch15;
		this.ucfItemProgDetailNum1 = ucfItemProgDetailNum1;
		this.ucfItemProgDetailNum2 = ucfItemProgDetailNum2;
		this.ucfItemProgDetailNum3 = ucfItemProgDetailNum3;
		this.ucfItemProgDetailNum4 = ucfItemProgDetailNum4;
		this.ucfItemProgDetailNum5 = ucfItemProgDetailNum5;
		this.ucfItemProgDetailDate1 = ucfItemProgDetailDate1;
		this.ucfItemProgDetailDate2 = ucfItemProgDetailDate2;
		this.ucfItemProgDetailDate3 = ucfItemProgDetailDate3;
		this.ucfItemProgDetailDate4 = ucfItemProgDetailDate4;
		this.ucfItemProgDetailDate5 = ucfItemProgDetailDate5;
		this.ucfItemProgDetailFlag1 = ucfItemProgDetailFlag1;
		this.ucfItemProgDetailFlag2 = ucfItemProgDetailFlag2;
		this.ucfItemProgDetailFlag3 = ucfItemProgDetailFlag3;
		this.ucfItemProgDetailFlag4 = ucfItemProgDetailFlag4;
		this.ucfItemProgDetailFlag5 = ucfItemProgDetailFlag5;
		this.ucfItemProgDetailVch2551 = ucfItemProgDetailVch2551;
		this.ucfItemProgDetailVch2552 = ucfItemProgDetailVch2552;
		this.ucfItemProgDetailVch2553 = ucfItemProgDetailVch2553;
		this.ucfItemProgDetailVch40001 = ucfItemProgDetailVch40001;
		this.ucfItemProgDetailVch40002 = ucfItemProgDetailVch40002;
	}


	/**
	 * Returns the stored reference. BigDecimal is immutable, so callers cannot alter the held id
	 * through the returned value.
	 */
	public BigDecimal getHistId() {
		return histId;
	}


	/**
	 * Replaces the id with no check, and null is allowed.
	 */
	public void setHistId(BigDecimal histId) {
		this.histId = histId;
	}


	public String getHistUserid() {
		return histUserid;
	}


	public void setHistUserid(String histUserid) {
		this.histUserid = histUserid;
	}


	/**
	 * Returns the same Date instance the object holds, so calling setTime on the result changes
	 * this record's value.
	 */
	public Date getHistTimeStamp() {
		return histTimeStamp;
	}


	/**
	 * Keeps the given Date by reference, so later changes to that Date show up here.
	 */
	public void setHistTimeStamp(Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}


	public String getHistAction() {
		return histAction;
	}


	public void setHistAction(String histAction) {
		this.histAction = histAction;
	}


	public String getItemId() {
		return itemId;
	}


	public void setItemId(String itemId) {
		this.itemId = itemId;
	}


	public String getProgram() {
		return program;
	}


	public void setProgram(String program) {
		this.program = program;
	}


	public String getStockUom() {
		return stockUom;
	}


	public void setStockUom(String stockUom) {
		this.stockUom = stockUom;
	}


	public BigDecimal getBatchSize() {
		return batchSize;
	}


	public void setBatchSize(BigDecimal batchSize) {
		this.batchSize = batchSize;
	}


	/**
	 * May return null when the flag was never set or was set to null.
	 */
	public Boolean getCompSerialFlag() {
		return compSerialFlag;
	}


	public void setCompSerialFlag(Boolean compSerialFlag) {
		this.compSerialFlag = compSerialFlag;
	}


	public Boolean getCompLotFlag() {
		return compLotFlag;
	}


	public void setCompLotFlag(Boolean compLotFlag) {
		this.compLotFlag = compLotFlag;
	}


	/**
	 * Returns the stored Boolean as is, which may be null.
	 */
	public Boolean getWoSerialFlag() {
		return woSerialFlag;
	}


	public void setWoSerialFlag(Boolean woSerialFlag) {
		this.woSerialFlag = woSerialFlag;
	}


	public Boolean getWoLotFlag() {
		return woLotFlag;
	}


	public void setWoLotFlag(Boolean woLotFlag) {
		this.woLotFlag = woLotFlag;
	}


	public Boolean getExpFlag() {
		return expFlag;
	}


	public void setExpFlag(Boolean expFlag) {
		this.expFlag = expFlag;
	}


	public Boolean getSpoolFlag() {
		return spoolFlag;
	}


	public void setSpoolFlag(Boolean spoolFlag) {
		this.spoolFlag = spoolFlag;
	}


	public Boolean getOptDc1Flag() {
		return optDc1Flag;
	}


	public void setOptDc1Flag(Boolean optDc1Flag) {
		this.optDc1Flag = optDc1Flag;
	}


	public Boolean getOptDc2Flag() {
		return optDc2Flag;
	}


	public void setOptDc2Flag(Boolean optDc2Flag) {
		this.optDc2Flag = optDc2Flag;
	}


	public Boolean getOptDc3Flag() {
		return optDc3Flag;
	}


	public void setOptDc3Flag(Boolean optDc3Flag) {
		this.optDc3Flag = optDc3Flag;
	}


	public Boolean getOptDc4Flag() {
		return optDc4Flag;
	}


	public void setOptDc4Flag(Boolean optDc4Flag) {
		this.optDc4Flag = optDc4Flag;
	}


	public String getUpdtUserid() {
		return updtUserid;
	}


	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}


	/**
	 * Reads timeStamp, not histTimeStamp. The two are different fields with their own setters.
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}


	/**
	 * Stores the Date by reference, the same as the other Date setters.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}


	public String getLastAction() {
		return lastAction;
	}


	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}


	public String getUtilizationRule() {
		return utilizationRule;
	}


	public void setUtilizationRule(String utilizationRule) {
		this.utilizationRule = utilizationRule;
	}


	public Boolean getTrackableFlag() {
		return trackableFlag;
	}


	public void setTrackableFlag(Boolean trackableFlag) {
		this.trackableFlag = trackableFlag;
	}


	public String getUidEntryName() {
		return uidEntryName;
	}


	public void setUidEntryName(String uidEntryName) {
		this.uidEntryName = uidEntryName;
	}


	/**
	 * The only flag the five-argument constructor sets. Every other flag starts null with that
	 * constructor.
	 */
	public Boolean getUidItemFlag() {
		return uidItemFlag;
	}


	public void setUidItemFlag(Boolean uidItemFlag) {
		this.uidItemFlag = uidItemFlag;
	}


	/**
	 * Returns a Boolean, matching the field's declared type.
	 */
	public Boolean getUidAcquisitionCode() {
		return uidAcquisitionCode;
	}


	public void setUidAcquisitionCode(Boolean uidAcquisitionCode) {
		this.uidAcquisitionCode = uidAcquisitionCode;
	}


	/**
	 * May return null. Callers doing arithmetic should check for null first.
	 */
	public BigDecimal getQtyOnHand() {
		return qtyOnHand;
	}


	/**
	 * Accepts any value, including negatives and null, with no check against other fields.
	 */
	public void setQtyOnHand(BigDecimal qtyOnHand) {
		this.qtyOnHand = qtyOnHand;
	}


	public BigDecimal getFlightHours() {
		return flightHours;
	}


	public void setFlightHours(BigDecimal flightHours) {
		this.flightHours = flightHours;
	}


	public BigDecimal getFlightDays() {
		return flightDays;
	}


	public void setFlightDays(BigDecimal flightDays) {
		this.flightDays = flightDays;
	}


	public BigDecimal getFlightCycles() {
		return flightCycles;
	}


	public void setFlightCycles(BigDecimal flightCycles) {
		this.flightCycles = flightCycles;
	}


	public BigDecimal getStdCost() {
		return stdCost;
	}


	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
	}


	public String getLocationId() {
		return locationId;
	}


	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}


	/**
	 * The first of fifteen parallel string accessors. Each pair reads or writes only its own
	 * numbered field.
	 */
	public String getUcfItemProgDetailVch1() {
		return ucfItemProgDetailVch1;
	}


	/**
	 * Stores the string as given, with no length limit, trimming or null check.
	 */
	public void setUcfItemProgDetailVch1(String ucfItemProgDetailVch1) {
		this.ucfItemProgDetailVch1 = ucfItemProgDetailVch1;
	}


	public String getUcfItemProgDetailVch2() {
		return ucfItemProgDetailVch2;
	}


	public void setUcfItemProgDetailVch2(String ucfItemProgDetailVch2) {
		this.ucfItemProgDetailVch2 = ucfItemProgDetailVch2;
	}


	public String getUcfItemProgDetailVch3() {
		return ucfItemProgDetailVch3;
	}


	public void setUcfItemProgDetailVch3(String ucfItemProgDetailVch3) {
		this.ucfItemProgDetailVch3 = ucfItemProgDetailVch3;
	}


	public String getUcfItemProgDetailVch4() {
		return ucfItemProgDetailVch4;
	}


	public void setUcfItemProgDetailVch4(String ucfItemProgDetailVch4) {
		this.ucfItemProgDetailVch4 = ucfItemProgDetailVch4;
	}


	public String getUcfItemProgDetailVch5() {
		return ucfItemProgDetailVch5;
	}


	public void setUcfItemProgDetailVch5(String ucfItemProgDetailVch5) {
		this.ucfItemProgDetailVch5 = ucfItemProgDetailVch5;
	}


	public String getUcfItemProgDetailVch6() {
		return ucfItemProgDetailVch6;
	}


	public void setUcfItemProgDetailVch6(String ucfItemProgDetailVch6) {
		this.ucfItemProgDetailVch6 = ucfItemProgDetailVch6;
	}


	public String getUcfItemProgDetailVch7() {
		return ucfItemProgDetailVch7;
	}


	public void setUcfItemProgDetailVch7(String ucfItemProgDetailVch7) {
		this.ucfItemProgDetailVch7 = ucfItemProgDetailVch7;
	}


	public String getUcfItemProgDetailVch8() {
		return ucfItemProgDetailVch8;
	}


	public void setUcfItemProgDetailVch8(String ucfItemProgDetailVch8) {
		this.ucfItemProgDetailVch8 = ucfItemProgDetailVch8;
	}


	public String getUcfItemProgDetailVch9() {
		return ucfItemProgDetailVch9;
	}


	public void setUcfItemProgDetailVch9(String ucfItemProgDetailVch9) {
		this.ucfItemProgDetailVch9 = ucfItemProgDetailVch9;
	}


	public String getUcfItemProgDetailVch10() {
		return ucfItemProgDetailVch10;
	}


	public void setUcfItemProgDetailVch10(String ucfItemProgDetailVch10) {
		this.ucfItemProgDetailVch10 = ucfItemProgDetailVch10;
	}


	public String getUcfItemProgDetailVch11() {
		return ucfItemProgDetailVch11;
	}


	public void setUcfItemProgDetailVch11(String ucfItemProgDetailVch11) {
		this.ucfItemProgDetailVch11 = ucfItemProgDetailVch11;
	}


	public String getUcfItemProgDetailVch12() {
		return ucfItemProgDetailVch12;
	}


	public void setUcfItemProgDetailVch12(String ucfItemProgDetailVch12) {
		this.ucfItemProgDetailVch12 = ucfItemProgDetailVch12;
	}


	public String getUcfItemProgDetailVch13() {
		return ucfItemProgDetailVch13;
	}


	public void setUcfItemProgDetailVch13(String ucfItemProgDetailVch13) {
		this.ucfItemProgDetailVch13 = ucfItemProgDetailVch13;
	}


	public String getUcfItemProgDetailVch14() {
		return ucfItemProgDetailVch14;
	}


	public void setUcfItemProgDetailVch14(String ucfItemProgDetailVch14) {
		this.ucfItemProgDetailVch14 = ucfItemProgDetailVch14;
	}


	public String getUcfItemProgDetailVch15() {
		return ucfItemProgDetailVch15;
	}


	public void setUcfItemProgDetailVch15(String ucfItemProgDetailVch15) {
		this.ucfItemProgDetailVch15 = ucfItemProgDetailVch15;
	}


	/**
	 * The first of five numeric slot accessors. It may return null.
	 */
	public BigDecimal getUcfItemProgDetailNum1() {
		return ucfItemProgDetailNum1;
	}


	public void setUcfItemProgDetailNum1(BigDecimal ucfItemProgDetailNum1) {
		this.ucfItemProgDetailNum1 = ucfItemProgDetailNum1;
	}


	public BigDecimal getUcfItemProgDetailNum2() {
		return ucfItemProgDetailNum2;
	}


	public void setUcfItemProgDetailNum2(BigDecimal ucfItemProgDetailNum2) {
		this.ucfItemProgDetailNum2 = ucfItemProgDetailNum2;
	}


	public BigDecimal getUcfItemProgDetailNum3() {
		return ucfItemProgDetailNum3;
	}


	public void setUcfItemProgDetailNum3(BigDecimal ucfItemProgDetailNum3) {
		this.ucfItemProgDetailNum3 = ucfItemProgDetailNum3;
	}


	public BigDecimal getUcfItemProgDetailNum4() {
		return ucfItemProgDetailNum4;
	}


	public void setUcfItemProgDetailNum4(BigDecimal ucfItemProgDetailNum4) {
		this.ucfItemProgDetailNum4 = ucfItemProgDetailNum4;
	}


	public BigDecimal getUcfItemProgDetailNum5() {
		return ucfItemProgDetailNum5;
	}


	public void setUcfItemProgDetailNum5(BigDecimal ucfItemProgDetailNum5) {
		this.ucfItemProgDetailNum5 = ucfItemProgDetailNum5;
	}


	/**
	 * Returns the held Date instance itself, so changes made through it reach this record.
	 */
	public Date getUcfItemProgDetailDate1() {
		return ucfItemProgDetailDate1;
	}


	/**
	 * Stores the Date by reference, not as a copy.
	 */
	public void setUcfItemProgDetailDate1(Date ucfItemProgDetailDate1) {
		this.ucfItemProgDetailDate1 = ucfItemProgDetailDate1;
	}


	public Date getUcfItemProgDetailDate2() {
		return ucfItemProgDetailDate2;
	}


	public void setUcfItemProgDetailDate2(Date ucfItemProgDetailDate2) {
		this.ucfItemProgDetailDate2 = ucfItemProgDetailDate2;
	}


	public Date getUcfItemProgDetailDate3() {
		return ucfItemProgDetailDate3;
	}


	public void setUcfItemProgDetailDate3(Date ucfItemProgDetailDate3) {
		this.ucfItemProgDetailDate3 = ucfItemProgDetailDate3;
	}


	public Date getUcfItemProgDetailDate4() {
		return ucfItemProgDetailDate4;
	}


	public void setUcfItemProgDetailDate4(Date ucfItemProgDetailDate4) {
		this.ucfItemProgDetailDate4 = ucfItemProgDetailDate4;
	}


	public Date getUcfItemProgDetailDate5() {
		return ucfItemProgDetailDate5;
	}


	public void setUcfItemProgDetailDate5(Date ucfItemProgDetailDate5) {
		this.ucfItemProgDetailDate5 = ucfItemProgDetailDate5;
	}


	/**
	 * Returns the boxed character. Unboxing a null into a char throws NullPointerException.
	 */
	public Character getUcfItemProgDetailFlag1() {
		return ucfItemProgDetailFlag1;
	}


	/**
	 * Accepts any character or null. Nothing limits the values to a fixed set.
	 */
	public void setUcfItemProgDetailFlag1(Character ucfItemProgDetailFlag1) {
		this.ucfItemProgDetailFlag1 = ucfItemProgDetailFlag1;
	}


	public Character getUcfItemProgDetailFlag2() {
		return ucfItemProgDetailFlag2;
	}


	public void setUcfItemProgDetailFlag2(Character ucfItemProgDetailFlag2) {
		this.ucfItemProgDetailFlag2 = ucfItemProgDetailFlag2;
	}


	public Character getUcfItemProgDetailFlag3() {
		return ucfItemProgDetailFlag3;
	}


	public void setUcfItemProgDetailFlag3(Character ucfItemProgDetailFlag3) {
		this.ucfItemProgDetailFlag3 = ucfItemProgDetailFlag3;
	}


	public Character getUcfItemProgDetailFlag4() {
		return ucfItemProgDetailFlag4;
	}


	public void setUcfItemProgDetailFlag4(Character ucfItemProgDetailFlag4) {
		this.ucfItemProgDetailFlag4 = ucfItemProgDetailFlag4;
	}


	public Character getUcfItemProgDetailFlag5() {
		return ucfItemProgDetailFlag5;
	}


	public void setUcfItemProgDetailFlag5(Character ucfItemProgDetailFlag5) {
		this.ucfItemProgDetailFlag5 = ucfItemProgDetailFlag5;
	}


	/**
	 * Reads only this slot, independent of the Vch1 to Vch15 series.
	 */
	public String getUcfItemProgDetailVch2551() {
		return ucfItemProgDetailVch2551;
	}


	public void setUcfItemProgDetailVch2551(String ucfItemProgDetailVch2551) {
		this.ucfItemProgDetailVch2551 = ucfItemProgDetailVch2551;
	}


	public String getUcfItemProgDetailVch2552() {
		return ucfItemProgDetailVch2552;
	}


	public void setUcfItemProgDetailVch2552(String ucfItemProgDetailVch2552) {
		this.ucfItemProgDetailVch2552 = ucfItemProgDetailVch2552;
	}


	public String getUcfItemProgDetailVch2553() {
		return ucfItemProgDetailVch2553;
	}


	public void setUcfItemProgDetailVch2553(String ucfItemProgDetailVch2553) {
		this.ucfItemProgDetailVch2553 = ucfItemProgDetailVch2553;
	}


	/**
	 * Returns the stored string as is, which may be null.
	 */
	public String getUcfItemProgDetailVch40001() {
		return ucfItemProgDetailVch40001;
	}


	public void setUcfItemProgDetailVch40001(String ucfItemProgDetailVch40001) {
		this.ucfItemProgDetailVch40001 = ucfItemProgDetailVch40001;
	}


	public String getUcfItemProgDetailVch40002() {
		return ucfItemProgDetailVch40002;
	}


	/**
	 * Like every setter here, overwrites one field and has no other effect.
	 */
	public void setUcfItemProgDetailVch40002(String ucfItemProgDetailVch40002) {
		this.ucfItemProgDetailVch40002 = ucfItemProgDetailVch40002;
	}


}
