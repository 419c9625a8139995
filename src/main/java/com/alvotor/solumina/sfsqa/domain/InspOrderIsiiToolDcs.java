/*
 * Holds one record's values as a mutable, serializable bean: a key object, a reference to an
 * InspOrderIsiiTools instance, two audit strings and a date, a tool tag and date, and a fixed bank
 * of numbered String, BigDecimal, Date and Character slots plus notes. Values enter through one of
 * three constructors or through the setters, and leave through the matching getters. No method
 * reads or changes any field but its own. Every field starts as null, and nothing here checks or
 * defaults a value, so callers decide which fields must be filled. Getters and setters pass object
 * references straight through, so callers share the stored Date and key objects with this
 * instance.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements java.io.Serializable without declaring serialVersionUID, so the runtime derives the
 * stream version from the class shape; adding, removing or retyping a field makes previously
 * written streams unreadable. Equality is inherited from Object, so two instances holding the same
 * id are still unequal unless they are the same object, and collections such as HashSet treat them
 * as distinct.
 */
public class InspOrderIsiiToolDcs implements Serializable {
	/**
	 * Key object of the record, kept by reference, so later changes made to the
	 * InspOrderIsiiToolDcsId object passed to setId also change what this instance reports.
	 * Serializing an instance writes this object too, which fails with NotSerializableException
	 * unless its class is serializable.
	 */
	private InspOrderIsiiToolDcsId id;
	/**
	 * Serialization follows this reference as well and pulls the whole referenced object graph
	 * into the stream. Nothing here ties its value to id: setting one leaves the other as it was.
	 */
	private InspOrderIsiiTools inspOrderIsiiTools;
	/**
	 * These three fields, with id and inspOrderIsiiTools, are the only ones the shorter
	 * constructor fills. None has a default, so a user or action left unset stays null.
	 */
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Set only by the full constructor or by its setter; the other two constructors leave it, and
	 * toolCalDate, null.
	 */
	private String toolTag;
	/**
	 * java.util.Date is mutable and kept by reference: a caller that calls setTime on the Date it
	 * passed in, or on the one getToolCalDate returns, alters this field without any setter call.
	 * The same holds for timeStamp and every numbered Date slot below.
	 */
	private Date toolCalDate;
	/**
	 * First of fifteen numbered String slots, Vch1 through Vch15, each with its own getter and
	 * setter and no length or content check. The full constructor fills them in numeric order
	 * right after toolCalDate.
	 */
	private String ucfInspOrderiiitooldcsVch1;
	private String ucfInspOrderiiitooldcsVch2;
	private String ucfInspOrderiiitooldcsVch3;
	private String ucfInspOrderiiitooldcsVch4;
	private String ucfInspOrderiiitooldcsVch5;
	private String ucfInspOrderiiitooldcsVch6;
	private String ucfInspOrderiiitooldcsVch7;
	private String ucfInspOrderiiitooldcsVch8;
	private String ucfInspOrderiiitooldcsVch9;
	private String ucfInspOrderiiitooldcsVch10;
	private String ucfInspOrderiiitooldcsVch11;
	private String ucfInspOrderiiitooldcsVch12;
	private String ucfInspOrderiiitooldcsVch13;
	private String ucfInspOrderiiitooldcsVch14;
	private String ucfInspOrderiiitooldcsVch15;
	/**
	 * Five numbered BigDecimal slots. BigDecimal is immutable, so unlike the Date fields a stored
	 * value cannot change through a shared reference, only be replaced by the setter. Under
	 * equals, 1.0 and 1.00 differ because their scales differ, while compareTo treats them as
	 * equal.
	 */
	private BigDecimal ucfInspOrderiiitooldcsNum1;
	private BigDecimal ucfInspOrderiiitooldcsNum2;
	private BigDecimal ucfInspOrderiiitooldcsNum3;
	private BigDecimal ucfInspOrderiiitooldcsNum4;
	private BigDecimal ucfInspOrderiiitooldcsNum5;
	/**
	 * Five numbered Date slots, shared by reference with callers in the same way as toolCalDate.
	 */
	private Date ucfInspOrderiiitooldcsDate1;
	private Date ucfInspOrderiiitooldcsDate2;
	private Date ucfInspOrderiiitooldcsDate3;
	private Date ucfInspOrderiiitooldcsDate4;
	private Date ucfInspOrderiiitooldcsDate5;
	/**
	 * Five numbered flag slots held as boxed Character, so each can be null. Assigning a getter
	 * result to a primitive char unboxes it and throws NullPointerException when the slot was
	 * never set; for example, char f = getUcfInspOrderiiitooldcsFlag1() on a new instance throws.
	 */
	private Character ucfInspOrderiiitooldcsFlag1;
	private Character ucfInspOrderiiitooldcsFlag2;
	private Character ucfInspOrderiiitooldcsFlag3;
	private Character ucfInspOrderiiitooldcsFlag4;
	private Character ucfInspOrderiiitooldcsFlag5;
	/**
	 * Free-form text with no length limit enforced here; the full constructor takes it between
	 * Flag5 and the Vch2551 slot.
	 */
	private String notes;
	/**
	 * A second, separately named group of five String slots, three ending in 255x and two in
	 * 4000x. No code here limits their length, whatever the suffixes suggest.
	 */
	private String ucfInspOrderiiitdcVch2551;
	private String ucfInspOrderiiitdcVch2552;
	private String ucfInspOrderiiitdcVch2553;
	private String ucfInspOrderiiitdcVch40001;
	private String ucfInspOrderiiitdcVch40002;

	/**
	 * Leaves every field null, so each getter returns null until its setter runs; for example,
	 * getId() on a fresh instance returns null.
	 */
	public InspOrderIsiiToolDcs() {
	}

	/**
	 * Fills the key, the related tools object, updtUserid, timeStamp and lastAction, and leaves
	 * the remaining thirty-eight fields null. No argument is checked, so a null passes through
	 * unchanged.
	 */
	public InspOrderIsiiToolDcs(InspOrderIsiiToolDcsId id, InspOrderIsiiTools inspOrderIsiiTools, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.inspOrderIsiiTools = inspOrderIsiiTools;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Assigns all forty-three fields in declaration order. Many neighbouring parameters share a
	 * type, such as the fifteen Strings Vch1 to Vch15, so passing two in the wrong order still
	 * compiles and silently stores each value in the other's field. Match the argument order
	 * against the field list when calling or editing this constructor.
	 */
	public InspOrderIsiiToolDcs(InspOrderIsiiToolDcsId id, InspOrderIsiiTools inspOrderIsiiTools, String updtUserid,
			Date timeStamp, String lastAction, String toolTag, Date toolCalDate, String ucfInspOrderiiitooldcsVch1,
			String ucfInspOrderiiitooldcsVch2, String ucfInspOrderiiitooldcsVch3, String ucfInspOrderiiitooldcsVch4,
			String ucfInspOrderiiitooldcsVch5, String ucfInspOrderiiitooldcsVch6, String ucfInspOrderiiitooldcsVch7,
			String ucfInspOrderiiitooldcsVch8, String ucfInspOrderiiitooldcsVch9, String ucfInspOrderiiitooldcsVch10,
			String ucfInspOrderiiitooldcsVch11, String ucfInspOrderiiitooldcsVch12, String ucfInspOrderiiitooldcsVch13,
			String ucfInspOrderiiitooldcsVch14, String ucfInspOrderiiitooldcsVch15, BigDecimal ucfInspOrderiiitooldcsNum1,
			BigDecimal ucfInspOrderiiitooldcsNum2, BigDecimal ucfInspOrderiiitooldcsNum3, BigDecimal ucfInspOrderiiitooldcsNum4,
			BigDecimal ucfInspOrderiiitooldcsNum5, Date ucfInspOrderiiitooldcsDate1, Date ucfInspOrderiiitooldcsDate2,
			Date ucfInspOrderiiitooldcsDate3, Date ucfInspOrderiiitooldcsDate4, Date ucfInspOrderiiitooldcsDate5,
			Character ucfInspOrderiiitooldcsFlag1, Character ucfInspOrderiiitooldcsFlag2, Character ucfInspOrderiiitooldcsFlag3,
			Character ucfInspOrderiiitooldcsFlag4, Character ucfInspOrderiiitooldcsFlag5, String notes,
			String ucfInspOrderiiitdcVch2551, String ucfInspOrderiiitdcVch2552, String ucfInspOrderiiitdcVch2553,
			String ucfInspOrderiiitdcVch40001, String ucfInspOrderiiitdcVch40002) {
		this.id = id;
		this.inspOrderIsiiTools = inspOrderIsiiTools;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.toolTag = toolTag;
		this.toolCalDate = toolCalDate;
		this.ucfInspOrderiiitooldcsVch1 = ucfInspOrderiiitooldcsVch1;
		this.ucfInspOrderiiitooldcsVch2 = ucfInspOrderiiitooldcsVch2;
		this.ucfInspOrderiiitooldcsVch3 = ucfInspOrderiiitooldcsVch3;
		this.ucfInspOrderiiitooldcsVch4 = ucfInspOrderiiitooldcsVch4;
		this.ucfInspOrderiiitooldcsVch5 = ucfInspOrderiiitooldcsVch5;
		this.ucfInspOrderiiitooldcsVch6 = ucfInspOrderiiitooldcsVch6;
		this.ucfInspOrderiiitooldcsVch7 = ucfInspOrderiiitooldcsVch7;
		this.ucfInspOrderiiitooldcsVch8 = ucfInspOrderiiitooldcsVch8;
		this.ucfInspOrderiiitooldcsVch9 = ucfInspOrderiiitooldcsVch9;
		this.ucfInspOrderiiitooldcsVch10 = ucfInspOrderiiitooldcsVch10;
		this.ucfInspOrderiiitooldcsVch11 = ucfInspOrderiiitooldcsVch11;
		this.ucfInspOrderiiitooldcsVch12 = ucfInspOrderiiitooldcsVch12;
		this.ucfInspOrderiiitooldcsVch13 = ucfInspOrderiiitooldcsVch13;
		this.ucfInspOrderiiitooldcsVch14 = ucfInspOrderiiitooldcsVch14;
		this.ucfInspOrderiiitooldcsVch15 = ucfInspOrderiiitooldcsVch15;
		this.ucfInspOrderiiitooldcsNum1 = ucfInspOrderiiitooldcsNum1;
		this.ucfInspOrderiiitooldcsNum2 = ucfInspOrderiiitooldcsNum2;
		this.ucfInspOrderiiitooldcsNum3 = ucfInspOrderiiitooldcsNum3;
		this.ucfInspOrderiiitooldcsNum4 = ucfInspOrderiiitooldcsNum4;
		this.ucfInspOrderiiitooldcsNum5 = ucfInspOrderiiitooldcsNum5;
		this.ucfInspOrderiiitooldcsDate1 = ucfInspOrderiiitooldcsDate1;
		this.ucfInspOrderiiitooldcsDate2 = ucfInspOrderiiitooldcsDate2;
		this.ucfInspOrderiiitooldcsDate3 = ucfInspOrderiiitooldcsDate3;
		this.ucfInspOrderiiitooldcsDate4 = ucfInspOrderiiitooldcsDate4;
		this.ucfInspOrderiiitooldcsDate5 = ucfInspOrderiiitooldcsDate5;
		this.ucfInspOrderiiitooldcsFlag1 = ucfInspOrderiiitooldcsFlag1;
		this.ucfInspOrderiiitooldcsFlag2 = ucfInspOrderiiitooldcsFlag2;
		this.ucfInspOrderiiitooldcsFlag3 = ucfInspOrderiiitooldcsFlag3;
		this.ucfInspOrderiiitooldcsFlag4 = ucfInspOrderiiitooldcsFlag4;
		this.ucfInspOrderiiitooldcsFlag5 = ucfInspOrderiiitooldcsFlag5;
		this.notes = notes;
		this.ucfInspOrderiiitdcVch2551 = ucfInspOrderiiitdcVch2551;
		this.ucfInspOrderiiitdcVch2552 = ucfInspOrderiiitdcVch2552;
		this.ucfInspOrderiiitdcVch2553 = ucfInspOrderiiitdcVch2553;
		this.ucfInspOrderiiitdcVch40001 = ucfInspOrderiiitdcVch40001;
		this.ucfInspOrderiiitdcVch40002 = ucfInspOrderiiitdcVch40002;
	}

	/**
	 * Returns the stored key reference itself, not a copy, so changes made through it are seen by
	 * this instance.
	 */
	public InspOrderIsiiToolDcsId getId() {
		return this.id;
	}

	/**
	 * Replaces the key without touching inspOrderIsiiTools or any other field; null is accepted.
	 */
	public void setId(InspOrderIsiiToolDcsId id) {
		this.id = id;
	}

	public InspOrderIsiiTools getInspOrderIsiiTools() {
		return this.inspOrderIsiiTools;
	}

	/**
	 * Accepts null and leaves id as it was.
	 */
	public void setInspOrderIsiiTools(InspOrderIsiiTools inspOrderIsiiTools) {
		this.inspOrderIsiiTools = inspOrderIsiiTools;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date object itself, so calling setTime on the result also changes this
	 * instance's timeStamp.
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

	public String getToolTag() {
		return this.toolTag;
	}

	public void setToolTag(String toolTag) {
		this.toolTag = toolTag;
	}

	public Date getToolCalDate() {
		return this.toolCalDate;
	}

	public void setToolCalDate(Date toolCalDate) {
		this.toolCalDate = toolCalDate;
	}

	public String getUcfInspOrderiiitooldcsVch1() {
		return this.ucfInspOrderiiitooldcsVch1;
	}

	public void setUcfInspOrderiiitooldcsVch1(String ucfInspOrderiiitooldcsVch1) {
		this.ucfInspOrderiiitooldcsVch1 = ucfInspOrderiiitooldcsVch1;
	}

	public String getUcfInspOrderiiitooldcsVch2() {
		return this.ucfInspOrderiiitooldcsVch2;
	}

	public void setUcfInspOrderiiitooldcsVch2(String ucfInspOrderiiitooldcsVch2) {
		this.ucfInspOrderiiitooldcsVch2 = ucfInspOrderiiitooldcsVch2;
	}

	public String getUcfInspOrderiiitooldcsVch3() {
		return this.ucfInspOrderiiitooldcsVch3;
	}

	public void setUcfInspOrderiiitooldcsVch3(String ucfInspOrderiiitooldcsVch3) {
		this.ucfInspOrderiiitooldcsVch3 = ucfInspOrderiiitooldcsVch3;
	}

	public String getUcfInspOrderiiitooldcsVch4() {
		return this.ucfInspOrderiiitooldcsVch4;
	}

	public void setUcfInspOrderiiitooldcsVch4(String ucfInspOrderiiitooldcsVch4) {
		this.ucfInspOrderiiitooldcsVch4 = ucfInspOrderiiitooldcsVch4;
	}

	public String getUcfInspOrderiiitooldcsVch5() {
		return this.ucfInspOrderiiitooldcsVch5;
	}

	public void setUcfInspOrderiiitooldcsVch5(String ucfInspOrderiiitooldcsVch5) {
		this.ucfInspOrderiiitooldcsVch5 = ucfInspOrderiiitooldcsVch5;
	}

	public String getUcfInspOrderiiitooldcsVch6() {
		return this.ucfInspOrderiiitooldcsVch6;
	}

	public void setUcfInspOrderiiitooldcsVch6(String ucfInspOrderiiitooldcsVch6) {
		this.ucfInspOrderiiitooldcsVch6 = ucfInspOrderiiitooldcsVch6;
	}

	public String getUcfInspOrderiiitooldcsVch7() {
		return this.ucfInspOrderiiitooldcsVch7;
	}

	public void setUcfInspOrderiiitooldcsVch7(String ucfInspOrderiiitooldcsVch7) {
		this.ucfInspOrderiiitooldcsVch7 = ucfInspOrderiiitooldcsVch7;
	}

	public String getUcfInspOrderiiitooldcsVch8() {
		return this.ucfInspOrderiiitooldcsVch8;
	}

	public void setUcfInspOrderiiitooldcsVch8(String ucfInspOrderiiitooldcsVch8) {
		this.ucfInspOrderiiitooldcsVch8 = ucfInspOrderiiitooldcsVch8;
	}

	public String getUcfInspOrderiiitooldcsVch9() {
		return this.ucfInspOrderiiitooldcsVch9;
	}

	public void setUcfInspOrderiiitooldcsVch9(String ucfInspOrderiiitooldcsVch9) {
		this.ucfInspOrderiiitooldcsVch9 = ucfInspOrderiiitooldcsVch9;
	}

	public String getUcfInspOrderiiitooldcsVch10() {
		return this.ucfInspOrderiiitooldcsVch10;
	}

	public void setUcfInspOrderiiitooldcsVch10(String ucfInspOrderiiitooldcsVch10) {
		this.ucfInspOrderiiitooldcsVch10 = ucfInspOrderiiitooldcsVch10;
	}

	public String getUcfInspOrderiiitooldcsVch11() {
		return this.ucfInspOrderiiitooldcsVch11;
	}

	public void setUcfInspOrderiiitooldcsVch11(String ucfInspOrderiiitooldcsVch11) {
		this.ucfInspOrderiiitooldcsVch11 = ucfInspOrderiiitooldcsVch11;
	}

	public String getUcfInspOrderiiitooldcsVch12() {
		return this.ucfInspOrderiiitooldcsVch12;
	}

	public void setUcfInspOrderiiitooldcsVch12(String ucfInspOrderiiitooldcsVch12) {
		this.ucfInspOrderiiitooldcsVch12 = ucfInspOrderiiitooldcsVch12;
	}

	public String getUcfInspOrderiiitooldcsVch13() {
		return this.ucfInspOrderiiitooldcsVch13;
	}

	public void setUcfInspOrderiiitooldcsVch13(String ucfInspOrderiiitooldcsVch13) {
		this.ucfInspOrderiiitooldcsVch13 = ucfInspOrderiiitooldcsVch13;
	}

	public String getUcfInspOrderiiitooldcsVch14() {
		return this.ucfInspOrderiiitooldcsVch14;
	}

	public void setUcfInspOrderiiitooldcsVch14(String ucfInspOrderiiitooldcsVch14) {
		this.ucfInspOrderiiitooldcsVch14 = ucfInspOrderiiitooldcsVch14;
	}

	public String getUcfInspOrderiiitooldcsVch15() {
		return this.ucfInspOrderiiitooldcsVch15;
	}

	public void setUcfInspOrderiiitooldcsVch15(String ucfInspOrderiiitooldcsVch15) {
		this.ucfInspOrderiiitooldcsVch15 = ucfInspOrderiiitooldcsVch15;
	}

	/**
	 * Returns whatever was stored, including null for an unset slot, so arithmetic on the result
	 * needs a null check first.
	 */
	public BigDecimal getUcfInspOrderiiitooldcsNum1() {
		return this.ucfInspOrderiiitooldcsNum1;
	}

	public void setUcfInspOrderiiitooldcsNum1(BigDecimal ucfInspOrderiiitooldcsNum1) {
		this.ucfInspOrderiiitooldcsNum1 = ucfInspOrderiiitooldcsNum1;
	}

	public BigDecimal getUcfInspOrderiiitooldcsNum2() {
		return this.ucfInspOrderiiitooldcsNum2;
	}

	public void setUcfInspOrderiiitooldcsNum2(BigDecimal ucfInspOrderiiitooldcsNum2) {
		this.ucfInspOrderiiitooldcsNum2 = ucfInspOrderiiitooldcsNum2;
	}

	public BigDecimal getUcfInspOrderiiitooldcsNum3() {
		return this.ucfInspOrderiiitooldcsNum3;
	}

	public void setUcfInspOrderiiitooldcsNum3(BigDecimal ucfInspOrderiiitooldcsNum3) {
		this.ucfInspOrderiiitooldcsNum3 = ucfInspOrderiiitooldcsNum3;
	}

	public BigDecimal getUcfInspOrderiiitooldcsNum4() {
		return this.ucfInspOrderiiitooldcsNum4;
	}

	public void setUcfInspOrderiiitooldcsNum4(BigDecimal ucfInspOrderiiitooldcsNum4) {
		this.ucfInspOrderiiitooldcsNum4 = ucfInspOrderiiitooldcsNum4;
	}

	public BigDecimal getUcfInspOrderiiitooldcsNum5() {
		return this.ucfInspOrderiiitooldcsNum5;
	}

	public void setUcfInspOrderiiitooldcsNum5(BigDecimal ucfInspOrderiiitooldcsNum5) {
		this.ucfInspOrderiiitooldcsNum5 = ucfInspOrderiiitooldcsNum5;
	}

	public Date getUcfInspOrderiiitooldcsDate1() {
		return this.ucfInspOrderiiitooldcsDate1;
	}

	public void setUcfInspOrderiiitooldcsDate1(Date ucfInspOrderiiitooldcsDate1) {
		this.ucfInspOrderiiitooldcsDate1 = ucfInspOrderiiitooldcsDate1;
	}

	public Date getUcfInspOrderiiitooldcsDate2() {
		return this.ucfInspOrderiiitooldcsDate2;
	}

	public void setUcfInspOrderiiitooldcsDate2(Date ucfInspOrderiiitooldcsDate2) {
		this.ucfInspOrderiiitooldcsDate2 = ucfInspOrderiiitooldcsDate2;
	}

	public Date getUcfInspOrderiiitooldcsDate3() {
		return this.ucfInspOrderiiitooldcsDate3;
	}

	public void setUcfInspOrderiiitooldcsDate3(Date ucfInspOrderiiitooldcsDate3) {
		this.ucfInspOrderiiitooldcsDate3 = ucfInspOrderiiitooldcsDate3;
	}

	public Date getUcfInspOrderiiitooldcsDate4() {
		return this.ucfInspOrderiiitooldcsDate4;
	}

	public void setUcfInspOrderiiitooldcsDate4(Date ucfInspOrderiiitooldcsDate4) {
		this.ucfInspOrderiiitooldcsDate4 = ucfInspOrderiiitooldcsDate4;
	}

	public Date getUcfInspOrderiiitooldcsDate5() {
		return this.ucfInspOrderiiitooldcsDate5;
	}

	public void setUcfInspOrderiiitooldcsDate5(Date ucfInspOrderiiitooldcsDate5) {
		this.ucfInspOrderiiitooldcsDate5 = ucfInspOrderiiitooldcsDate5;
	}

	public Character getUcfInspOrderiiitooldcsFlag1() {
		return this.ucfInspOrderiiitooldcsFlag1;
	}

	public void setUcfInspOrderiiitooldcsFlag1(Character ucfInspOrderiiitooldcsFlag1) {
		this.ucfInspOrderiiitooldcsFlag1 = ucfInspOrderiiitooldcsFlag1;
	}

	public Character getUcfInspOrderiiitooldcsFlag2() {
		return this.ucfInspOrderiiitooldcsFlag2;
	}

	public void setUcfInspOrderiiitooldcsFlag2(Character ucfInspOrderiiitooldcsFlag2) {
		this.ucfInspOrderiiitooldcsFlag2 = ucfInspOrderiiitooldcsFlag2;
	}

	public Character getUcfInspOrderiiitooldcsFlag3() {
		return this.ucfInspOrderiiitooldcsFlag3;
	}

	public void setUcfInspOrderiiitooldcsFlag3(Character ucfInspOrderiiitooldcsFlag3) {
		this.ucfInspOrderiiitooldcsFlag3 = ucfInspOrderiiitooldcsFlag3;
	}

	public Character getUcfInspOrderiiitooldcsFlag4() {
		return this.ucfInspOrderiiitooldcsFlag4;
	}

	public void setUcfInspOrderiiitooldcsFlag4(Character ucfInspOrderiiitooldcsFlag4) {
		this.ucfInspOrderiiitooldcsFlag4 = ucfInspOrderiiitooldcsFlag4;
	}

	public Character getUcfInspOrderiiitooldcsFlag5() {
		return this.ucfInspOrderiiitooldcsFlag5;
	}

	public void setUcfInspOrderiiitooldcsFlag5(Character ucfInspOrderiiitooldcsFlag5) {
		this.ucfInspOrderiiitooldcsFlag5 = ucfInspOrderiiitooldcsFlag5;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getUcfInspOrderiiitdcVch2551() {
		return this.ucfInspOrderiiitdcVch2551;
	}

	public void setUcfInspOrderiiitdcVch2551(String ucfInspOrderiiitdcVch2551) {
		this.ucfInspOrderiiitdcVch2551 = ucfInspOrderiiitdcVch2551;
	}

	public String getUcfInspOrderiiitdcVch2552() {
		return this.ucfInspOrderiiitdcVch2552;
	}

	public void setUcfInspOrderiiitdcVch2552(String ucfInspOrderiiitdcVch2552) {
		this.ucfInspOrderiiitdcVch2552 = ucfInspOrderiiitdcVch2552;
	}

	public String getUcfInspOrderiiitdcVch2553() {
		return this.ucfInspOrderiiitdcVch2553;
	}

	public void setUcfInspOrderiiitdcVch2553(String ucfInspOrderiiitdcVch2553) {
		this.ucfInspOrderiiitdcVch2553 = ucfInspOrderiiitdcVch2553;
	}

	public String getUcfInspOrderiiitdcVch40001() {
		return this.ucfInspOrderiiitdcVch40001;
	}

	public void setUcfInspOrderiiitdcVch40001(String ucfInspOrderiiitdcVch40001) {
		this.ucfInspOrderiiitdcVch40001 = ucfInspOrderiiitdcVch40001;
	}

	public String getUcfInspOrderiiitdcVch40002() {
		return this.ucfInspOrderiiitdcVch40002;
	}

	/**
	 * Like every other setter here, this one only assigns its own field, so setters may be called
	 * in any order.
	 */
	public void setUcfInspOrderiiitdcVch40002(String ucfInspOrderiiitdcVch40002) {
		this.ucfInspOrderiiitdcVch40002 = ucfInspOrderiiitdcVch40002;
	}

}
