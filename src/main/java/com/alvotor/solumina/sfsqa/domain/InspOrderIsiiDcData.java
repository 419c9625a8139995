/*
 * A serializable data holder that carries one set of values together with links to an
 * InspOrderIsiiDcDataId key, an InspMethodDef, an InspOrderIsInspItems, an InspOrderUnits and an
 * MmObject, plus a Set of related objects. It has no logic of its own: callers fill it through one
 * of three constructors or through the setters, and read it back through the getters, which return
 * the stored references unchanged. The only state set up without a caller is
 * overideResultsTrackers, which starts as an empty HashSet. No setter validates, copies or checks
 * its argument, so any rules on these values must be kept by the calling code.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Declares no serialVersionUID, so Java serialization computes one from the class structure;
 * adding, removing or retyping a field changes that value, and instances serialized before the
 * change then fail to deserialize. Because equals and hashCode are not overridden, two instances
 * holding the same id are still unequal, and a HashSet will keep both.
 */
public class InspOrderIsiiDcData implements java.io.Serializable {

/**
 * Holds the key object by reference; it may be null after the no-arg constructor, and nothing here
 * checks that it matches the linked inspOrderIsInspItems or inspOrderUnits.
 */
private InspOrderIsiiDcDataId id;
private InspMethodDef inspMethodDef;
private InspOrderIsInspItems inspOrderIsInspItems;
private InspOrderUnits inspOrderUnits;
/**
 * Plain strings that are stored exactly as passed; this class applies no allowed-value list,
 * trimming or length limit, so an empty string and null stay distinct.
 */
private String status;
private String updtUserid;
/**
 * java.util.Date is mutable and is kept by reference, so a caller that changes the Date it passed
 * in, or the one returned by getTimeStamp, changes this record's value as well.
 */
private Date timeStamp;
private String lastAction;
/**
 * Boxed Booleans have three states, true, false and null. A caller that unboxes one of these
 * flags, for example in an if statement, gets a NullPointerException while the value is still
 * null.
 */
private Boolean recSource;
/**
 * BigDecimal equals also compares scale: new BigDecimal("1.0").equals(new BigDecimal("1")) is
 * false, while compareTo returns 0. Callers that compare sample or occurrence numbers should
 * therefore use compareTo.
 */
private BigDecimal sampleNo;
private BigDecimal occuranceNo;
private Boolean noResponseFlag;
private Boolean slotFlag;
private Boolean manuallyMarkedAsRejectFlag;
private String cdcValue;
private String notes;
/**
 * Held as a java.sql.Clob rather than a String, so its text is read through the Clob's own
 * methods, such as getSubString or getCharacterStream, which can throw SQLException.
 */
private Clob cdcTextValue;
/**
 * The numbered user-field strings, Vch1 through Vch15 and the later Vch255x and Vch4000x ones, are
 * stored exactly as given; this class checks neither their content nor their length.
 */
private String ucfInspOrderiiidcVch1;
private String ucfInspOrderiiidcVch2;
private String ucfInspOrderiiidcVch3;
private String ucfInspOrderiiidcVch4;
private String ucfInspOrderiiidcVch5;
private String ucfInspOrderiiidcVch6;
private String ucfInspOrderiiidcVch7;
private String ucfInspOrderiiidcVch8;
private String ucfInspOrderiiidcVch9;
private String ucfInspOrderiiidcVch10;
private String ucfInspOrderiiidcVch11;
private String ucfInspOrderiiidcVch12;
private String ucfInspOrderiiidcVch13;
private String ucfInspOrderiiidcVch14;
private String ucfInspOrderiiidcVch15;
/**
 * Like timeStamp, these Dates are mutable and shared by reference with whoever set or read them.
 */
private Date ucfInspOrderiiidcDate1;
private Date ucfInspOrderiiidcDate2;
private Date ucfInspOrderiiidcDate3;
private Date ucfInspOrderiiidcDate4;
private Date ucfInspOrderiiidcDate5;
/**
 * Each Character flag holds a single char or null; no set of allowed characters is enforced here.
 */
private Character ucfInspOrderiiidcFlag1;
private Character ucfInspOrderiiidcFlag2;
private Character ucfInspOrderiiidcFlag3;
private Character ucfInspOrderiiidcFlag4;
private Character ucfInspOrderiiidcFlag5;
/**
 * Numeric user fields held as BigDecimal, so they keep the exact scale of whatever value was set.
 */
private BigDecimal ucfInspOrderiiidcNum1;
private BigDecimal ucfInspOrderiiidcNum2;
private BigDecimal ucfInspOrderiiidcNum3;
private BigDecimal ucfInspOrderiiidcNum4;
private BigDecimal ucfInspOrderiiidcNum5;
private String ucfInspOrderiiidcVch2551;
private String ucfInspOrderiiidcVch2552;
private String ucfInspOrderiiidcVch2553;
private String ucfInspOrderiiidcVch40001;
private String ucfInspOrderiiidcVch40002;
/**
 * Neither argument-taking constructor assigns certStampNo, compUnitId, compSampleNo or
 * compOccuranceNo, so these four stay null until their setters are called.
 */
private String certStampNo;
private String compUnitId;
private BigDecimal compSampleNo;
private BigDecimal compOccuranceNo;
/**
 * Starts as an empty HashSet (initial capacity 0), so a record built with either the no-arg or the
 * short constructor returns a non-null, empty set. The full constructor overwrites this field with
 * its argument, which may be null. The raw Set type means element types are not checked at compile
 * time.
 */
private Set overideResultsTrackers = new HashSet(0);
/**
 * Linked object that only the full constructor or setTemplateFile assigns; it is otherwise null.
 */
private MmObject templateFile;

/**
 * Leaves every field null except overideResultsTrackers, which keeps its empty HashSet; callers
 * must set at least id through setId before the object carries a key.
 */
public InspOrderIsiiDcData() {
}


/**
 * Sets the key, the two linked items and the core status, sample and flag values. It leaves
 * inspMethodDef, cdcValue, notes, cdcTextValue, every user field and templateFile null, and keeps
 * the empty default tracker set. For example, a record built here returns null from
 * getInspMethodDef and an empty set from getOverideResultsTrackers.
 */
public InspOrderIsiiDcData(InspOrderIsiiDcDataId id, InspOrderIsInspItems inspOrderIsInspItems, InspOrderUnits inspOrderUnits,
	String status, String updtUserid, Date timeStamp, String lastAction, Boolean recSource,
	BigDecimal sampleNo, BigDecimal occuranceNo, Boolean noResponseFlag, Boolean slotFlag,
	Boolean manuallyMarkedAsRejectFlag) {
	this.id = id;
	this.inspOrderIsInspItems = inspOrderIsInspItems;
	this.inspOrderUnits = inspOrderUnits;
	this.status = status;
	this.updtUserid = updtUserid;
	this.timeStamp = timeStamp;
	this.lastAction = lastAction;
	this.recSource = recSource;
	this.sampleNo = sampleNo;
	this.occuranceNo = occuranceNo;
	this.noResponseFlag = noResponseFlag;
	this.slotFlag = slotFlag;
	this.manuallyMarkedAsRejectFlag = manuallyMarkedAsRejectFlag;
}

/**
 * Assigns every field except certStampNo, compUnitId, compSampleNo and compOccuranceNo. All
 * arguments are stored by reference with no null checks, and the arguments follow the same order
 * as the field declarations, so two adjacent parameters of the same type, such as the Vch strings,
 * can be swapped without any compile error.
 */
public InspOrderIsiiDcData(InspOrderIsiiDcDataId id, InspMethodDef inspMethodDef, InspOrderIsInspItems inspOrderIsInspItems,
	InspOrderUnits inspOrderUnits, String status, String updtUserid, Date timeStamp,
	String lastAction, Boolean recSource, BigDecimal sampleNo, BigDecimal occuranceNo,
	Boolean noResponseFlag, Boolean slotFlag, Boolean manuallyMarkedAsRejectFlag,
	String cdcValue, String notes, Clob cdcTextValue, String ucfInspOrderiiidcVch1, String ucfInspOrderiiidcVch2,
	String ucfInspOrderiiidcVch3, String ucfInspOrderiiidcVch4, String ucfInspOrderiiidcVch5, String ucfInspOrderiiidcVch6,
	String ucfInspOrderiiidcVch7, String ucfInspOrderiiidcVch8, String ucfInspOrderiiidcVch9, String ucfInspOrderiiidcVch10,
	String ucfInspOrderiiidcVch11, String ucfInspOrderiiidcVch12, String ucfInspOrderiiidcVch13,
	String ucfInspOrderiiidcVch14, String ucfInspOrderiiidcVch15, Date ucfInspOrderiiidcDate1,
	Date ucfInspOrderiiidcDate2, Date ucfInspOrderiiidcDate3, Date ucfInspOrderiiidcDate4,
	Date ucfInspOrderiiidcDate5, Character ucfInspOrderiiidcFlag1, Character ucfInspOrderiiidcFlag2,
	Character ucfInspOrderiiidcFlag3, Character ucfInspOrderiiidcFlag4, Character ucfInspOrderiiidcFlag5,
	BigDecimal ucfInspOrderiiidcNum1, BigDecimal ucfInspOrderiiidcNum2, BigDecimal ucfInspOrderiiidcNum3,
	BigDecimal ucfInspOrderiiidcNum4, BigDecimal ucfInspOrderiiidcNum5, String ucfInspOrderiiidcVch2551,
	String ucfInspOrderiiidcVch2552, String ucfInspOrderiiidcVch2553, String ucfInspOrderiiidcVch40001,
	String ucfInspOrderiiidcVch40002, Set overideResultsTrackers, MmObject templateFile) {
	this.id = id;
	this.inspMethodDef = inspMethodDef;
	this.inspOrderIsInspItems = inspOrderIsInspItems;
	this.inspOrderUnits = inspOrderUnits;
	this.status = status;
	this.updtUserid = updtUserid;
	this.timeStamp = timeStamp;
	this.lastAction = lastAction;
	this.recSource = recSource;
	this.sampleNo = sampleNo;
	this.occuranceNo = occuranceNo;
	this.noResponseFlag = noResponseFlag;
	this.slotFlag = slotFlag;
	this.manuallyMarkedAsRejectFlag = manuallyMarkedAsRejectFlag;
	this.cdcValue = cdcValue;
	this.notes = notes;
	this.cdcTextValue = cdcTextValue;
	this.ucfInspOrderiiidcVch1 = ucfInspOrderiiidcVch1;
	this.ucfInspOrderiiidcVch2 = ucfInspOrderiiidcVch2;
	this.ucfInspOrderiiidcVch3 = ucfInspOrderiiidcVch3;
	this.ucfInspOrderiiidcVch4 = ucfInspOrderiiidcVch4;
	this.ucfInspOrderiiidcVch5 = ucfInspOrderiiidcVch5;
	this.ucfInspOrderiiidcVch6 = ucfInspOrderiiidcVch6;
	this.ucfInspOrderiiidcVch7 = ucfInspOrderiiidcVch7;
	this.ucfInspOrderiiidcVch8 = ucfInspOrderiiidcVch8;
	this.ucfInspOrderiiidcVch9 = ucfInspOrderiiidcVch9;
	this.ucfInspOrderiiidcVch10 = ucfInspOrderiiidcVch10;
	this.ucfInspOrderiiidcVch11 = ucfInspOrderiiidcVch11;
	this.ucfInspOrderiiidcVch12 = ucfInspOrderiiidcVch12;
	this.ucfInspOrderiiidcVch13 = ucfInspOrderiiidcVch13;
	this.ucfInspOrderiiidcVch14 = ucfInspOrderiiidcVch14;
	this.ucfInspOrderiiidcVch15 = ucfInspOrderiiidcVch15;
	this.ucfInspOrderiiidcDate1 = ucfInspOrderiiidcDate1;
	this.ucfInspOrderiiidcDate2 = ucfInspOrderiiidcDate2;
	this.ucfInspOrderiiidcDate3 = ucfInspOrderiiidcDate3;
	this.ucfInspOrderiiidcDate4 = ucfInspOrderiiidcDate4;
	this.ucfInspOrderiiidcDate5 = ucfInspOrderiiidcDate5;
	this.ucfInspOrderiiidcFlag1 = ucfInspOrderiiidcFlag1;
	this.ucfInspOrderiiidcFlag2 = ucfInspOrderiiidcFlag2;
	this.ucfInspOrderiiidcFlag3 = ucfInspOrderiiidcFlag3;
	this.ucfInspOrderiiidcFlag4 = ucfInspOrderiiidcFlag4;
	this.ucfInspOrderiiidcFlag5 = ucfInspOrderiiidcFlag5;
	this.ucfInspOrderiiidcNum1 = ucfInspOrderiiidcNum1;
	this.ucfInspOrderiiidcNum2 = ucfInspOrderiiidcNum2;
	this.ucfInspOrderiiidcNum3 = ucfInspOrderiiidcNum3;
	this.ucfInspOrderiiidcNum4 = ucfInspOrderiiidcNum4;
	this.ucfInspOrderiiidcNum5 = ucfInspOrderiiidcNum5;
	this.ucfInspOrderiiidcVch2551 = ucfInspOrderiiidcVch2551;
	this.ucfInspOrderiiidcVch2552 = ucfInspOrderiiidcVch2552;
	this.ucfInspOrderiiidcVch2553 = ucfInspOrderiiidcVch2553;
	this.ucfInspOrderiiidcVch40001 = ucfInspOrderiiidcVch40001;
	this.ucfInspOrderiiidcVch40002 = ucfInspOrderiiidcVch40002;
	// Replaces the default empty HashSet with the caller's set, or with null; the object then
	// shares that set with the caller rather than holding its own copy.
	this.overideResultsTrackers = overideResultsTrackers;
	this.templateFile = templateFile;
}

/**
 * Returns the stored key reference itself, so changes made to the returned object are seen through
 * this record.
 */
public InspOrderIsiiDcDataId getId() {
	return this.id;
}

/**
 * Only reassigns the reference; nothing checks the new key against the linked items or orders.
 */
public void setId(InspOrderIsiiDcDataId id) {
	this.id = id;
}

public InspMethodDef getInspMethodDef() {
	return this.inspMethodDef;
}

public void setInspMethodDef(InspMethodDef inspMethodDef) {
	this.inspMethodDef = inspMethodDef;
}

public InspOrderIsInspItems getInspOrderIsInspItems() {
	return this.inspOrderIsInspItems;
}

public void setInspOrderIsInspItems(InspOrderIsInspItems inspOrderIsInspItems) {
	this.inspOrderIsInspItems = inspOrderIsInspItems;
}

public InspOrderUnits getInspOrderUnits() {
	return this.inspOrderUnits;
}

public void setInspOrderUnits(InspOrderUnits inspOrderUnits) {
	this.inspOrderUnits = inspOrderUnits;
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

/**
 * Returns the same Date instance this object holds, not a copy.
 */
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

public Boolean getRecSource() {
	return this.recSource;
}

public void setRecSource(Boolean recSource) {
	this.recSource = recSource;
}

/**
 * May return null, for example when the no-arg constructor was used and setSampleNo was never
 * called.
 */
public BigDecimal getSampleNo() {
	return this.sampleNo;
}

public void setSampleNo(BigDecimal sampleNo) {
	this.sampleNo = sampleNo;
}

public BigDecimal getOccuranceNo() {
	return this.occuranceNo;
}

public void setOccuranceNo(BigDecimal occuranceNo) {
	this.occuranceNo = occuranceNo;
}

public Boolean getNoResponseFlag() {
	return this.noResponseFlag;
}

public void setNoResponseFlag(Boolean noResponseFlag) {
	this.noResponseFlag = noResponseFlag;
}

public Boolean getSlotFlag() {
	return this.slotFlag;
}

public void setSlotFlag(Boolean slotFlag) {
	this.slotFlag = slotFlag;
}

public Boolean getManuallyMarkedAsRejectFlag() {
	return this.manuallyMarkedAsRejectFlag;
}

public void setManuallyMarkedAsRejectFlag(Boolean manuallyMarkedAsRejectFlag) {
	this.manuallyMarkedAsRejectFlag = manuallyMarkedAsRejectFlag;
}

public String getCdcValue() {
	return this.cdcValue;
}

public void setCdcValue(String cdcValue) {
	this.cdcValue = cdcValue;
}

public String getNotes() {
	return this.notes;
}

public void setNotes(String notes) {
	this.notes = notes;
}

/**
 * Returns the stored Clob reference; reading its text is left to the caller.
 */
public Clob getCdcTextValue() {
	return this.cdcTextValue;
}

public void setCdcTextValue(Clob cdcTextValue) {
	this.cdcTextValue = cdcTextValue;
}

public String getUcfInspOrderiiidcVch1() {
	return this.ucfInspOrderiiidcVch1;
}

public void setUcfInspOrderiiidcVch1(String ucfInspOrderiiidcVch1) {
	this.ucfInspOrderiiidcVch1 = ucfInspOrderiiidcVch1;
}

public String getUcfInspOrderiiidcVch2() {
	return this.ucfInspOrderiiidcVch2;
}

public void setUcfInspOrderiiidcVch2(String ucfInspOrderiiidcVch2) {
	this.ucfInspOrderiiidcVch2 = ucfInspOrderiiidcVch2;
}

public String getUcfInspOrderiiidcVch3() {
	return this.ucfInspOrderiiidcVch3;
}

public void setUcfInspOrderiiidcVch3(String ucfInspOrderiiidcVch3) {
	this.ucfInspOrderiiidcVch3 = ucfInspOrderiiidcVch3;
}

public String getUcfInspOrderiiidcVch4() {
	return this.ucfInspOrderiiidcVch4;
}

public void setUcfInspOrderiiidcVch4(String ucfInspOrderiiidcVch4) {
	this.ucfInspOrderiiidcVch4 = ucfInspOrderiiidcVch4;
}

public String getUcfInspOrderiiidcVch5() {
	return this.ucfInspOrderiiidcVch5;
}

public void setUcfInspOrderiiidcVch5(String ucfInspOrderiiidcVch5) {
	this.ucfInspOrderiiidcVch5 = ucfInspOrderiiidcVch5;
}

public String getUcfInspOrderiiidcVch6() {
	return this.ucfInspOrderiiidcVch6;
}

public void setUcfInspOrderiiidcVch6(String ucfInspOrderiiidcVch6) {
	this.ucfInspOrderiiidcVch6 = ucfInspOrderiiidcVch6;
}

public String getUcfInspOrderiiidcVch7() {
	return this.ucfInspOrderiiidcVch7;
}

public void setUcfInspOrderiiidcVch7(String ucfInspOrderiiidcVch7) {
	this.ucfInspOrderiiidcVch7 = ucfInspOrderiiidcVch7;
}

public String getUcfInspOrderiiidcVch8() {
	return this.ucfInspOrderiiidcVch8;
}

public void setUcfInspOrderiiidcVch8(String ucfInspOrderiiidcVch8) {
	this.ucfInspOrderiiidcVch8 = ucfInspOrderiiidcVch8;
}

public String getUcfInspOrderiiidcVch9() {
	return this.ucfInspOrderiiidcVch9;
}

public void setUcfInspOrderiiidcVch9(String ucfInspOrderiiidcVch9) {
	this.ucfInspOrderiiidcVch9 = ucfInspOrderiiidcVch9;
}

public String getUcfInspOrderiiidcVch10() {
	return this.ucfInspOrderiiidcVch10;
}

public void setUcfInspOrderiiidcVch10(String ucfInspOrderiiidcVch10) {
	this.ucfInspOrderiiidcVch10 = ucfInspOrderiiidcVch10;
}

public String getUcfInspOrderiiidcVch11() {
	return this.ucfInspOrderiiidcVch11;
}

public void setUcfInspOrderiiidcVch11(String ucfInspOrderiiidcVch11) {
	this.ucfInspOrderiiidcVch11 = ucfInspOrderiiidcVch11;
}

public String getUcfInspOrderiiidcVch12() {
	return this.ucfInspOrderiiidcVch12;
}

public void setUcfInspOrderiiidcVch12(String ucfInspOrderiiidcVch12) {
	this.ucfInspOrderiiidcVch12 = ucfInspOrderiiidcVch12;
}

public String getUcfInspOrderiiidcVch13() {
	return this.ucfInspOrderiiidcVch13;
}

public void setUcfInspOrderiiidcVch13(String ucfInspOrderiiidcVch13) {
	this.ucfInspOrderiiidcVch13 = ucfInspOrderiiidcVch13;
}

public String getUcfInspOrderiiidcVch14() {
	return this.ucfInspOrderiiidcVch14;
}

public void setUcfInspOrderiiidcVch14(String ucfInspOrderiiidcVch14) {
	this.ucfInspOrderiiidcVch14 = ucfInspOrderiiidcVch14;
}

public String getUcfInspOrderiiidcVch15() {
	return this.ucfInspOrderiiidcVch15;
}

public void setUcfInspOrderiiidcVch15(String ucfInspOrderiiidcVch15) {
	this.ucfInspOrderiiidcVch15 = ucfInspOrderiiidcVch15;
}

public Date getUcfInspOrderiiidcDate1() {
	return this.ucfInspOrderiiidcDate1;
}

public void setUcfInspOrderiiidcDate1(Date ucfInspOrderiiidcDate1) {
	this.ucfInspOrderiiidcDate1 = ucfInspOrderiiidcDate1;
}

public Date getUcfInspOrderiiidcDate2() {
	return this.ucfInspOrderiiidcDate2;
}

public void setUcfInspOrderiiidcDate2(Date ucfInspOrderiiidcDate2) {
	this.ucfInspOrderiiidcDate2 = ucfInspOrderiiidcDate2;
}

public Date getUcfInspOrderiiidcDate3() {
	return this.ucfInspOrderiiidcDate3;
}

public void setUcfInspOrderiiidcDate3(Date ucfInspOrderiiidcDate3) {
	this.ucfInspOrderiiidcDate3 = ucfInspOrderiiidcDate3;
}

public Date getUcfInspOrderiiidcDate4() {
	return this.ucfInspOrderiiidcDate4;
}

public void setUcfInspOrderiiidcDate4(Date ucfInspOrderiiidcDate4) {
	this.ucfInspOrderiiidcDate4 = ucfInspOrderiiidcDate4;
}

public Date getUcfInspOrderiiidcDate5() {
	return this.ucfInspOrderiiidcDate5;
}

public void setUcfInspOrderiiidcDate5(Date ucfInspOrderiiidcDate5) {
	this.ucfInspOrderiiidcDate5 = ucfInspOrderiiidcDate5;
}

public Character getUcfInspOrderiiidcFlag1() {
	return this.ucfInspOrderiiidcFlag1;
}

public void setUcfInspOrderiiidcFlag1(Character ucfInspOrderiiidcFlag1) {
	this.ucfInspOrderiiidcFlag1 = ucfInspOrderiiidcFlag1;
}

public Character getUcfInspOrderiiidcFlag2() {
	return this.ucfInspOrderiiidcFlag2;
}

public void setUcfInspOrderiiidcFlag2(Character ucfInspOrderiiidcFlag2) {
	this.ucfInspOrderiiidcFlag2 = ucfInspOrderiiidcFlag2;
}

public Character getUcfInspOrderiiidcFlag3() {
	return this.ucfInspOrderiiidcFlag3;
}

public void setUcfInspOrderiiidcFlag3(Character ucfInspOrderiiidcFlag3) {
	this.ucfInspOrderiiidcFlag3 = ucfInspOrderiiidcFlag3;
}

public Character getUcfInspOrderiiidcFlag4() {
	return this.ucfInspOrderiiidcFlag4;
}

public void setUcfInspOrderiiidcFlag4(Character ucfInspOrderiiidcFlag4) {
	this.ucfInspOrderiiidcFlag4 = ucfInspOrderiiidcFlag4;
}

public Character getUcfInspOrderiiidcFlag5() {
	return this.ucfInspOrderiiidcFlag5;
}

public void setUcfInspOrderiiidcFlag5(Character ucfInspOrderiiidcFlag5) {
	this.ucfInspOrderiiidcFlag5 = ucfInspOrderiiidcFlag5;
}

public BigDecimal getUcfInspOrderiiidcNum1() {
	return this.ucfInspOrderiiidcNum1;
}

public void setUcfInspOrderiiidcNum1(BigDecimal ucfInspOrderiiidcNum1) {
	this.ucfInspOrderiiidcNum1 = ucfInspOrderiiidcNum1;
}

public BigDecimal getUcfInspOrderiiidcNum2() {
	return this.ucfInspOrderiiidcNum2;
}

public void setUcfInspOrderiiidcNum2(BigDecimal ucfInspOrderiiidcNum2) {
	this.ucfInspOrderiiidcNum2 = ucfInspOrderiiidcNum2;
}

public BigDecimal getUcfInspOrderiiidcNum3() {
	return this.ucfInspOrderiiidcNum3;
}

public void setUcfInspOrderiiidcNum3(BigDecimal ucfInspOrderiiidcNum3) {
	this.ucfInspOrderiiidcNum3 = ucfInspOrderiiidcNum3;
}

public BigDecimal getUcfInspOrderiiidcNum4() {
	return this.ucfInspOrderiiidcNum4;
}

public void setUcfInspOrderiiidcNum4(BigDecimal ucfInspOrderiiidcNum4) {
	this.ucfInspOrderiiidcNum4 = ucfInspOrderiiidcNum4;
}

public BigDecimal getUcfInspOrderiiidcNum5() {
	return this.ucfInspOrderiiidcNum5;
}

public void setUcfInspOrderiiidcNum5(BigDecimal ucfInspOrderiiidcNum5) {
	this.ucfInspOrderiiidcNum5 = ucfInspOrderiiidcNum5;
}

public String getUcfInspOrderiiidcVch2551() {
	return this.ucfInspOrderiiidcVch2551;
}

public void setUcfInspOrderiiidcVch2551(String ucfInspOrderiiidcVch2551) {
	this.ucfInspOrderiiidcVch2551 = ucfInspOrderiiidcVch2551;
}

public String getUcfInspOrderiiidcVch2552() {
	return this.ucfInspOrderiiidcVch2552;
}

public void setUcfInspOrderiiidcVch2552(String ucfInspOrderiiidcVch2552) {
	this.ucfInspOrderiiidcVch2552 = ucfInspOrderiiidcVch2552;
}

public String getUcfInspOrderiiidcVch2553() {
	return this.ucfInspOrderiiidcVch2553;
}

public void setUcfInspOrderiiidcVch2553(String ucfInspOrderiiidcVch2553) {
	this.ucfInspOrderiiidcVch2553 = ucfInspOrderiiidcVch2553;
}

public String getUcfInspOrderiiidcVch40001() {
	return this.ucfInspOrderiiidcVch40001;
}

public void setUcfInspOrderiiidcVch40001(String ucfInspOrderiiidcVch40001) {
	this.ucfInspOrderiiidcVch40001 = ucfInspOrderiiidcVch40001;
}

public String getUcfInspOrderiiidcVch40002() {
	return this.ucfInspOrderiiidcVch40002;
}

public void setUcfInspOrderiiidcVch40002(String ucfInspOrderiiidcVch40002) {
	this.ucfInspOrderiiidcVch40002 = ucfInspOrderiiidcVch40002;
}

/**
 * Returns null unless setCertStampNo was called, because no constructor assigns this field.
 */
public String getCertStampNo() {
	return this.certStampNo;
}

public void setCertStampNo(String certStampNo) {
	this.certStampNo = certStampNo;
}

public String getCompUnitId() {
	return this.compUnitId;
}

public void setCompUnitId(String compUnitId) {
	this.compUnitId = compUnitId;
}

/**
 * Returns null unless setCompSampleNo was called; compare values with compareTo for the reason
 * given at the sampleNo field.
 */
public BigDecimal getCompSampleNo() {
	return this.compSampleNo;
}

public void setCompSampleNo(BigDecimal compSampleNo) {
	this.compSampleNo = compSampleNo;
}

public BigDecimal getCompOccuranceNo() {
	return this.compOccuranceNo;
}

public void setCompOccuranceNo(BigDecimal compOccuranceNo) {
	this.compOccuranceNo = compOccuranceNo;
}

/**
 * Returns the live set rather than a copy, so adding or removing elements through it changes this
 * record. It is null only if null was passed to the full constructor or to
 * setOverideResultsTrackers.
 */
public Set getOverideResultsTrackers() {
	return this.overideResultsTrackers;
}

/**
 * Stores the given set as is, dropping the previous set and any elements it held; passing null
 * makes later getOverideResultsTrackers calls return null.
 */
public void setOverideResultsTrackers(Set overideResultsTrackers) {
	this.overideResultsTrackers = overideResultsTrackers;
}

/**
 * Returns null when the object was built with the no-arg or short constructor and setTemplateFile
 * was never called.
 */
public MmObject getTemplateFile() {
	return this.templateFile;
}

/**
 * Reassigns the linked object by reference without any checks.
 */
public void setTemplateFile(MmObject templateFile) {
	this.templateFile = templateFile;
}


}
