/*
 * Plain data holder for one tool assignment on an inspection item: a composite id, links to a Tool
 * and an InspDefInspItems object, audit values (user id, time stamp, last action), usage and
 * calibration settings, a quantity, notes, and numbered string, number, date and single-character
 * slots. Every accessor reads or assigns one field with no checks, defaults or copies, so objects
 * passed in, such as dates, the id and linked objects, are shared with the caller. Equality is
 * Object identity because equals and hashCode are not overridden, so two instances carrying equal
 * ids are still unequal and hash differently.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.Tool;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Tool assigned to an inspection item. The ucfIitools* fields are user-configurable columns.
 *
 */
public class InspDefInspItemTools implements Serializable { 

	/**
	 * Composite key object held by reference; because this class keeps Object equality, comparing
	 * two rows by key means comparing their getId() values rather than the rows themselves.
	 */
	private InspDefInspItemToolsId id;
	private Tool tool;
	/**
	 * Link to an InspDefInspItems object; assigning it updates only this field, and this class
	 * keeps no back-reference on the other side.
	 */
	private InspDefInspItems inspDefInspItems;
	private String updtUserid;
	/**
	 * Mutable Date stored as given, so a caller that changes its Date after handing it in also
	 * changes the value this object reports.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * The three flags are Boolean wrappers and may be null, for example after the no-argument
	 * constructor. Unboxing one in a condition such as if (getAllowToolChange()) then throws
	 * NullPointerException, so a null check or Boolean.TRUE.equals is needed.
	 */
	private Boolean collectionRequiredFlag;
	private Boolean allowToolChange;
	private Boolean calibrationRequiredFlag;
	/**
	 * Quantity as BigDecimal, so equals is scale-sensitive: 2 and 2.00 are unequal under equals,
	 * but compareTo returns 0 for them.
	 */
	private BigDecimal toolQty;
	private String calibrationType;
	/**
	 * Left null by the ten-argument constructor together with calibrationType; nothing here links
	 * its value to calibrationRequiredFlag.
	 */
	private BigDecimal calibrationFrequency;
	/**
	 * The numbered slots are independent fields with no shared array or index, so reading slot n
	 * means calling its own getter; none of them is checked for length or content.
	 */
	private String ucfIitoolsVch1;
	private String ucfIitoolsVch2;
	private String ucfIitoolsVch3;
	private String ucfIitoolsVch4;
	private String ucfIitoolsVch5;
	private String ucfIitoolsVch6;
	private String ucfIitoolsVch7;
	private String ucfIitoolsVch8;
	private String ucfIitoolsVch9;
	private String ucfIitoolsVch10;
	private String ucfIitoolsVch11;
	private String ucfIitoolsVch12;
	private String ucfIitoolsVch13;
	private String ucfIitoolsVch14;
	private String ucfIitoolsVch15;
	private BigDecimal ucfIitoolsNum1;
	private BigDecimal ucfIitoolsNum2;
	private BigDecimal ucfIitoolsNum3;
	private BigDecimal ucfIitoolsNum4;
	private BigDecimal ucfIitoolsNum5;
	private Date ucfIitoolsDate1;
	private Date ucfIitoolsDate2;
	private Date ucfIitoolsDate3;
	private Date ucfIitoolsDate4;
	private Date ucfIitoolsDate5;
	/**
	 * Character wrappers that may be null; == between two Character objects compares references,
	 * so equals or charValue() gives a value comparison.
	 */
	private Character ucfIitoolsFlag1;
	private Character ucfIitoolsFlag2;
	private Character ucfIitoolsFlag3;
	private Character ucfIitoolsFlag4;
	private Character ucfIitoolsFlag5;
	/**
	 * The only named field in the block of numbered slots; in the full constructor it sits between
	 * ucfIitoolsFlag5 and ucfIitoolsVch2551, so positional arguments must follow that order.
	 */
	private String toolNotes;
	private String ucfIitoolsVch2551;
	private String ucfIitoolsVch2552;
	private String ucfIitoolsVch2553;
	private String ucfIitoolsVch40001;
	private String ucfIitoolsVch40002;

	
	/**
	 * Leaves all 48 fields null, including the three Boolean flags and toolQty.
	 */
	public InspDefInspItemTools() { }
	

	/**
	 * Sets the id, links, audit values, three flags and quantity; calibrationType,
	 * calibrationFrequency, toolNotes and every numbered slot stay null.
	 */
	public InspDefInspItemTools(InspDefInspItemToolsId id, Tool tool
		, InspDefInspItems inspDefInspItems, String updtUserid, Date timeStamp
		, String lastAction, Boolean collectionRequiredFlag, Boolean allowToolChange
		, Boolean calibrationRequiredFlag, BigDecimal toolQty) {
		this.id = id;
		this.tool = tool;
		this.inspDefInspItems = inspDefInspItems;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.collectionRequiredFlag = collectionRequiredFlag;
		this.allowToolChange = allowToolChange;
		this.calibrationRequiredFlag = calibrationRequiredFlag;
		this.toolQty = toolQty;
	}

	/**
	 * Takes all 48 fields in declaration order. Long runs share a type, such as the fifteen
	 * Strings from ucfIitoolsVch1 to ucfIitoolsVch15, so two swapped arguments still compile and
	 * land in the wrong fields.
	 */
	public InspDefInspItemTools(InspDefInspItemToolsId id, Tool tool
		, InspDefInspItems inspDefInspItems, String updtUserid, Date timeStamp
		, String lastAction, Boolean collectionRequiredFlag, Boolean allowToolChange
		, Boolean calibrationRequiredFlag, BigDecimal toolQty, String calibrationType
		, BigDecimal calibrationFrequency, String ucfIitoolsVch1, String ucfIitoolsVch2
		, String ucfIitoolsVch3, String ucfIitoolsVch4, String ucfIitoolsVch5
		, String ucfIitoolsVch6, String ucfIitoolsVch7, String ucfIitoolsVch8
		, String ucfIitoolsVch9, String ucfIitoolsVch10, String ucfIitoolsVch11
		, String ucfIitoolsVch12, String ucfIitoolsVch13, String ucfIitoolsVch14
		, String ucfIitoolsVch15, BigDecimal ucfIitoolsNum1, BigDecimal ucfIitoolsNum2
		, BigDecimal ucfIitoolsNum3, BigDecimal ucfIitoolsNum4, BigDecimal ucfIitoolsNum5
		, Date ucfIitoolsDate1, Date ucfIitoolsDate2, Date ucfIitoolsDate3
		, Date ucfIitoolsDate4, Date ucfIitoolsDate5, Character ucfIitoolsFlag1
		, Character ucfIitoolsFlag2, Character ucfIitoolsFlag3, Character ucfIitoolsFlag4
		, Character ucfIitoolsFlag5, String toolNotes, String ucfIitoolsVch2551
		, String ucfIitoolsVch2552, String ucfIitoolsVch2553, String ucfIitoolsVch40001
		, String ucfIitoolsVch40002) {
		this.id = id;
		this.tool = tool;
		this.inspDefInspItems = inspDefInspItems;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.collectionRequiredFlag = collectionRequiredFlag;
		this.allowToolChange = allowToolChange;
		this.calibrationRequiredFlag = calibrationRequiredFlag;
		this.toolQty = toolQty;
		this.calibrationType = calibrationType;
		this.calibrationFrequency = calibrationFrequency;
		this.ucfIitoolsVch1 = ucfIitoolsVch1;
		this.ucfIitoolsVch2 = ucfIitoolsVch2;
		this.ucfIitoolsVch3 = ucfIitoolsVch3;
		this.ucfIitoolsVch4 = ucfIitoolsVch4;
		this.ucfIitoolsVch5 = ucfIitoolsVch5;
		this.ucfIitoolsVch6 = ucfIitoolsVch6;
		this.ucfIitoolsVch7 = ucfIitoolsVch7;
		this.ucfIitoolsVch8 = ucfIitoolsVch8;
		this.ucfIitoolsVch9 = ucfIitoolsVch9;
		this.ucfIitoolsVch10 = ucfIitoolsVch10;
		this.ucfIitoolsVch11 = ucfIitoolsVch11;
		this.ucfIitoolsVch12 = ucfIitoolsVch12;
		this.ucfIitoolsVch13 = ucfIitoolsVch13;
		this.ucfIitoolsVch14 = ucfIitoolsVch14;
		this.ucfIitoolsVch15 = ucfIitoolsVch15;
		this.ucfIitoolsNum1 = ucfIitoolsNum1;
		this.ucfIitoolsNum2 = ucfIitoolsNum2;
		this.ucfIitoolsNum3 = ucfIitoolsNum3;
		this.ucfIitoolsNum4 = ucfIitoolsNum4;
		this.ucfIitoolsNum5 = ucfIitoolsNum5;
		this.ucfIitoolsDate1 = ucfIitoolsDate1;
		this.ucfIitoolsDate2 = ucfIitoolsDate2;
		this.ucfIitoolsDate3 = ucfIitoolsDate3;
		this.ucfIitoolsDate4 = ucfIitoolsDate4;
		this.ucfIitoolsDate5 = ucfIitoolsDate5;
		this.ucfIitoolsFlag1 = ucfIitoolsFlag1;
		this.ucfIitoolsFlag2 = ucfIitoolsFlag2;
		this.ucfIitoolsFlag3 = ucfIitoolsFlag3;
		this.ucfIitoolsFlag4 = ucfIitoolsFlag4;
		this.ucfIitoolsFlag5 = ucfIitoolsFlag5;
		this.toolNotes = toolNotes;
		this.ucfIitoolsVch2551 = ucfIitoolsVch2551;
		this.ucfIitoolsVch2552 = ucfIitoolsVch2552;
		this.ucfIitoolsVch2553 = ucfIitoolsVch2553;
		this.ucfIitoolsVch40001 = ucfIitoolsVch40001;
		this.ucfIitoolsVch40002 = ucfIitoolsVch40002;
	}
	

	/**
	 * Returns the stored id object itself, not a copy.
	 */
	public InspDefInspItemToolsId getId() {
		return this.id;
	}
	
	public void setId(InspDefInspItemToolsId id) {
		this.id = id;
	}
	

	public Tool getTool() {
		return this.tool;
	}
	
	/**
	 * Assigns only this reference; null is accepted and clears the link.
	 */
	public void setTool(Tool tool) {
		this.tool = tool;
	}
	

	public InspDefInspItems getInspDefInspItems() {
		return this.inspDefInspItems;
	}
	
	public void setInspDefInspItems(InspDefInspItems inspDefInspItems) {
		this.inspDefInspItems = inspDefInspItems;
	}
	

	public String getUpdtUserid() {
		return this.updtUserid;
	}
	
	/**
	 * Assigns the user id as given; nothing here fills it automatically or updates timeStamp
	 * alongside it.
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}
	

	public Date getTimeStamp() {
		return this.timeStamp;
	}
	
	/**
	 * Null clears the time stamp; nothing here sets it to the current time.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	

	public String getLastAction() {
		return this.lastAction;
	}
	
	/**
	 * Any string is accepted; no set of allowed actions is checked here.
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	

	public Boolean getCollectionRequiredFlag() {
		return this.collectionRequiredFlag;
	}
	
	public void setCollectionRequiredFlag(Boolean collectionRequiredFlag) {
		this.collectionRequiredFlag = collectionRequiredFlag;
	}
	

	public Boolean getAllowToolChange() {
		return this.allowToolChange;
	}
	
	/**
	 * Stores Boolean.TRUE, Boolean.FALSE or null, and null stays distinct from false for any code
	 * that unboxes the value.
	 */
	public void setAllowToolChange(Boolean allowToolChange) {
		this.allowToolChange = allowToolChange;
	}
	

	public Boolean getCalibrationRequiredFlag() {
		return this.calibrationRequiredFlag;
	}
	
	public void setCalibrationRequiredFlag(Boolean calibrationRequiredFlag) {
		this.calibrationRequiredFlag = calibrationRequiredFlag;
	}
	

	public BigDecimal getToolQty() {
		return this.toolQty;
	}
	
	/**
	 * Accepts null, zero or negative quantities; no range is enforced in this class.
	 */
	public void setToolQty(BigDecimal toolQty) {
		this.toolQty = toolQty;
	}
	

	public String getCalibrationType() {
		return this.calibrationType;
	}
	
	/**
	 * Free text stored as given; no list of calibration types is checked here.
	 */
	public void setCalibrationType(String calibrationType) {
		this.calibrationType = calibrationType;
	}
	

	public BigDecimal getCalibrationFrequency() {
		return this.calibrationFrequency;
	}
	
	/**
	 * No unit or range is applied; the value is stored exactly as passed.
	 */
	public void setCalibrationFrequency(BigDecimal calibrationFrequency) {
		this.calibrationFrequency = calibrationFrequency;
	}
	

	public String getUcfIitoolsVch1() {
		return this.ucfIitoolsVch1;
	}
	
	public void setUcfIitoolsVch1(String ucfIitoolsVch1) {
		this.ucfIitoolsVch1 = ucfIitoolsVch1;
	}
	

	public String getUcfIitoolsVch2() {
		return this.ucfIitoolsVch2;
	}
	
	public void setUcfIitoolsVch2(String ucfIitoolsVch2) {
		this.ucfIitoolsVch2 = ucfIitoolsVch2;
	}
	

	public String getUcfIitoolsVch3() {
		return this.ucfIitoolsVch3;
	}
	
	public void setUcfIitoolsVch3(String ucfIitoolsVch3) {
		this.ucfIitoolsVch3 = ucfIitoolsVch3;
	}
	

	public String getUcfIitoolsVch4() {
		return this.ucfIitoolsVch4;
	}
	
	public void setUcfIitoolsVch4(String ucfIitoolsVch4) {
		this.ucfIitoolsVch4 = ucfIitoolsVch4;
	}
	

	public String getUcfIitoolsVch5() {
		return this.ucfIitoolsVch5;
	}
	
	public void setUcfIitoolsVch5(String ucfIitoolsVch5) {
		this.ucfIitoolsVch5 = ucfIitoolsVch5;
	}
	

	public String getUcfIitoolsVch6() {
		return this.ucfIitoolsVch6;
	}
	
	public void setUcfIitoolsVch6(String ucfIitoolsVch6) {
		this.ucfIitoolsVch6 = ucfIitoolsVch6;
	}
	

	public String getUcfIitoolsVch7() {
		return this.ucfIitoolsVch7;
	}
	
	public void setUcfIitoolsVch7(String ucfIitoolsVch7) {
		this.ucfIitoolsVch7 = ucfIitoolsVch7;
	}
	

	public String getUcfIitoolsVch8() {
		return this.ucfIitoolsVch8;
	}
	
	public void setUcfIitoolsVch8(String ucfIitoolsVch8) {
		this.ucfIitoolsVch8 = ucfIitoolsVch8;
	}
	

	public String getUcfIitoolsVch9() {
		return this.ucfIitoolsVch9;
	}
	
	public void setUcfIitoolsVch9(String ucfIitoolsVch9) {
		this.ucfIitoolsVch9 = ucfIitoolsVch9;
	}
	

	public String getUcfIitoolsVch10() {
		return this.ucfIitoolsVch10;
	}
	
	public void setUcfIitoolsVch10(String ucfIitoolsVch10) {
		this.ucfIitoolsVch10 = ucfIitoolsVch10;
	}
	

	public String getUcfIitoolsVch11() {
		return this.ucfIitoolsVch11;
	}
	
	public void setUcfIitoolsVch11(String ucfIitoolsVch11) {
		this.ucfIitoolsVch11 = ucfIitoolsVch11;
	}
	

	public String getUcfIitoolsVch12() {
		return this.ucfIitoolsVch12;
	}
	
	public void setUcfIitoolsVch12(String ucfIitoolsVch12) {
		this.ucfIitoolsVch12 = ucfIitoolsVch12;
	}
	

	public String getUcfIitoolsVch13() {
		return this.ucfIitoolsVch13;
	}
	
	public void setUcfIitoolsVch13(String ucfIitoolsVch13) {
		this.ucfIitoolsVch13 = ucfIitoolsVch13;
	}
	

	public String getUcfIitoolsVch14() {
		return this.ucfIitoolsVch14;
	}
	
	public void setUcfIitoolsVch14(String ucfIitoolsVch14) {
		this.ucfIitoolsVch14 = ucfIitoolsVch14;
	}
	

	public String getUcfIitoolsVch15() {
		return this.ucfIitoolsVch15;
	}
	
	public void setUcfIitoolsVch15(String ucfIitoolsVch15) {
		this.ucfIitoolsVch15 = ucfIitoolsVch15;
	}
	

	/**
	 * The number slots hold BigDecimal, so values keep the scale they were set with; nothing
	 * rounds them here.
	 */
	public BigDecimal getUcfIitoolsNum1() {
		return this.ucfIitoolsNum1;
	}
	
	public void setUcfIitoolsNum1(BigDecimal ucfIitoolsNum1) {
		this.ucfIitoolsNum1 = ucfIitoolsNum1;
	}
	

	public BigDecimal getUcfIitoolsNum2() {
		return this.ucfIitoolsNum2;
	}
	
	public void setUcfIitoolsNum2(BigDecimal ucfIitoolsNum2) {
		this.ucfIitoolsNum2 = ucfIitoolsNum2;
	}
	

	public BigDecimal getUcfIitoolsNum3() {
		return this.ucfIitoolsNum3;
	}
	
	public void setUcfIitoolsNum3(BigDecimal ucfIitoolsNum3) {
		this.ucfIitoolsNum3 = ucfIitoolsNum3;
	}
	

	public BigDecimal getUcfIitoolsNum4() {
		return this.ucfIitoolsNum4;
	}
	
	public void setUcfIitoolsNum4(BigDecimal ucfIitoolsNum4) {
		this.ucfIitoolsNum4 = ucfIitoolsNum4;
	}
	

	public BigDecimal getUcfIitoolsNum5() {
		return this.ucfIitoolsNum5;
	}
	
	public void setUcfIitoolsNum5(BigDecimal ucfIitoolsNum5) {
		this.ucfIitoolsNum5 = ucfIitoolsNum5;
	}
	

	/**
	 * Returns the stored Date itself; a caller that modifies it changes this object's value too.
	 */
	public Date getUcfIitoolsDate1() {
		return this.ucfIitoolsDate1;
	}
	
	public void setUcfIitoolsDate1(Date ucfIitoolsDate1) {
		this.ucfIitoolsDate1 = ucfIitoolsDate1;
	}
	

	public Date getUcfIitoolsDate2() {
		return this.ucfIitoolsDate2;
	}
	
	public void setUcfIitoolsDate2(Date ucfIitoolsDate2) {
		this.ucfIitoolsDate2 = ucfIitoolsDate2;
	}
	

	public Date getUcfIitoolsDate3() {
		return this.ucfIitoolsDate3;
	}
	
	public void setUcfIitoolsDate3(Date ucfIitoolsDate3) {
		this.ucfIitoolsDate3 = ucfIitoolsDate3;
	}
	

	public Date getUcfIitoolsDate4() {
		return this.ucfIitoolsDate4;
	}
	
	public void setUcfIitoolsDate4(Date ucfIitoolsDate4) {
		this.ucfIitoolsDate4 = ucfIitoolsDate4;
	}
	

	public Date getUcfIitoolsDate5() {
		return this.ucfIitoolsDate5;
	}
	
	public void setUcfIitoolsDate5(Date ucfIitoolsDate5) {
		this.ucfIitoolsDate5 = ucfIitoolsDate5;
	}
	

	/**
	 * May return null when the flag was never set.
	 */
	public Character getUcfIitoolsFlag1() {
		return this.ucfIitoolsFlag1;
	}
	
	/**
	 * Any char or null is accepted; no fixed set of flag values is enforced.
	 */
	public void setUcfIitoolsFlag1(Character ucfIitoolsFlag1) {
		this.ucfIitoolsFlag1 = ucfIitoolsFlag1;
	}
	

	public Character getUcfIitoolsFlag2() {
		return this.ucfIitoolsFlag2;
	}
	
	public void setUcfIitoolsFlag2(Character ucfIitoolsFlag2) {
		this.ucfIitoolsFlag2 = ucfIitoolsFlag2;
	}
	

	public Character getUcfIitoolsFlag3() {
		return this.ucfIitoolsFlag3;
	}
	
	public void setUcfIitoolsFlag3(Character ucfIitoolsFlag3) {
		this.ucfIitoolsFlag3 = ucfIitoolsFlag3;
	}
	

	public Character getUcfIitoolsFlag4() {
		return this.ucfIitoolsFlag4;
	}
	
	public void setUcfIitoolsFlag4(Character ucfIitoolsFlag4) {
		this.ucfIitoolsFlag4 = ucfIitoolsFlag4;
	}
	

	public Character getUcfIitoolsFlag5() {
		return this.ucfIitoolsFlag5;
	}
	
	public void setUcfIitoolsFlag5(Character ucfIitoolsFlag5) {
		this.ucfIitoolsFlag5 = ucfIitoolsFlag5;
	}
	

	/**
	 * Returns the notes as stored, with no trimming or length limit applied.
	 */
	public String getToolNotes() {
		return this.toolNotes;
	}
	
	public void setToolNotes(String toolNotes) {
		this.toolNotes = toolNotes;
	}
	

	/**
	 * Stored as passed, with no length check.
	 */
	public String getUcfIitoolsVch2551() {
		return this.ucfIitoolsVch2551;
	}
	
	public void setUcfIitoolsVch2551(String ucfIitoolsVch2551) {
		this.ucfIitoolsVch2551 = ucfIitoolsVch2551;
	}
	

	public String getUcfIitoolsVch2552() {
		return this.ucfIitoolsVch2552;
	}
	
	public void setUcfIitoolsVch2552(String ucfIitoolsVch2552) {
		this.ucfIitoolsVch2552 = ucfIitoolsVch2552;
	}
	

	public String getUcfIitoolsVch2553() {
		return this.ucfIitoolsVch2553;
	}
	
	public void setUcfIitoolsVch2553(String ucfIitoolsVch2553) {
		this.ucfIitoolsVch2553 = ucfIitoolsVch2553;
	}
	

	public String getUcfIitoolsVch40001() {
		return this.ucfIitoolsVch40001;
	}
	
	public void setUcfIitoolsVch40001(String ucfIitoolsVch40001) {
		this.ucfIitoolsVch40001 = ucfIitoolsVch40001;
	}
	

	public String getUcfIitoolsVch40002() {
		return this.ucfIitoolsVch40002;
	}
	
	/**
	 * Last of the numbered string slots, matching the final parameter of the full constructor.
	 */
	public void setUcfIitoolsVch40002(String ucfIitoolsVch40002) {
		this.ucfIitoolsVch40002 = ucfIitoolsVch40002;
	}
}
