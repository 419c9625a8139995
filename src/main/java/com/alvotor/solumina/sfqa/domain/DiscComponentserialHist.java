/*
 * Holds one record of values as a plain Serializable bean: every field is private and is reached
 * only through its own getter and setter or one of the three constructors. Nothing here computes,
 * checks or links fields, so each value stays exactly as last assigned, null included. The
 * no-argument constructor leaves all fields null for code that fills the bean through setters. The
 * four-argument one sets only the hist-prefixed fields, and the long one sets every field in
 * declaration order. No equals, hashCode or toString is overridden, so two beans holding the same
 * values still compare unequal and hash by identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable only marks the class, so default Java serialization writes every non-transient
 * field, and all field types here (BigDecimal, String, Date, Character) are themselves
 * serializable. Adding a field of a non-serializable type would make serializing an instance throw
 * NotSerializableException.
 */
public class DiscComponentserialHist implements Serializable {
	/**
	 * BigDecimal keeps scale, so 1 and 1.0 are stored as distinct values; no code here normalizes
	 * them, and callers comparing ids should use compareTo rather than equals if scale may differ.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String discId;
	private BigDecimal discLineNo;
	private String parentLotNo;
	private String parentSerialNo;
	private String itemId;
	private String refDes;
	private String lotNo;
	private String serialNo;
	private String updtUserid;
	/**
	 * Independent of histTimeStamp: no code here copies one into the other or orders them, so
	 * either may be null or later than the other.
	 */
	private Date timeStamp;
	private String lastAction;
	private String lotId;
	private String serialId;
	/**
	 * No sign or range check: a negative, zero or null quantity is stored as given and returned
	 * unchanged.
	 */
	private BigDecimal affectedQty;
	/**
	 * The ucf-prefixed fields form numbered sequences by type (text, flag, date, number); the
	 * number in each name is only part of the name, and nothing in the class ties a slot to a
	 * meaning or limits what it holds.
	 */
	private String ucfDiscCompSrlVch1;
	private String ucfDiscCompSrlVch2;
	private String ucfDiscCompSrlVch3;
	private String ucfDiscCompSrlVch4;
	private String ucfDiscCompSrlVch5;
	/**
	 * Boxed Character, so null is a distinct state from any character; unboxing a null flag into a
	 * char throws NullPointerException.
	 */
	private Character ucfDiscCompSrlFlag1;
	private Date ucfDiscCompSrlDate1;
	private BigDecimal ucfDiscCompSrlNum1;
	/**
	 * Both counters are BigDecimal rather than int, so no overflow or rounding occurs here, but
	 * callers needing an int must convert and handle values with a fraction or beyond int range.
	 */
	private BigDecimal operIteration;
	private BigDecimal operExeCount;
	private String ucfDiscCompSrlVch6;
	private String ucfDiscCompSrlVch7;
	private String ucfDiscCompSrlVch8;
	private String ucfDiscCompSrlVch9;
	private String ucfDiscCompSrlVch10;
	private String ucfDiscCompSrlVch11;
	private String ucfDiscCompSrlVch12;
	private String ucfDiscCompSrlVch13;
	private String ucfDiscCompSrlVch14;
	private String ucfDiscCompSrlVch15;
	private BigDecimal ucfDiscCompSrlNum2;
	private BigDecimal ucfDiscCompSrlNum3;
	private BigDecimal ucfDiscCompSrlNum4;
	private BigDecimal ucfDiscCompSrlNum5;
	private Date ucfDiscCompSrlDate2;
	private Date ucfDiscCompSrlDate3;
	private Date ucfDiscCompSrlDate4;
	private Date ucfDiscCompSrlDate5;
	private Character ucfDiscCompSrlFlag2;
	private Character ucfDiscCompSrlFlag3;
	private Character ucfDiscCompSrlFlag4;
	private Character ucfDiscCompSrlFlag5;
	/**
	 * Like the other text slots these are plain Strings with no length check; any length limit is
	 * not enforced by this class.
	 */
	private String ucfDiscCompSrlVch2551;
	private String ucfDiscCompSrlVch2552;
	private String ucfDiscCompSrlVch2553;
	private String ucfDiscCompSrlVch40001;
	private String ucfDiscCompSrlVch40002;
	/**
	 * Stored as text like the other id fields; nothing here looks it up or checks that it refers
	 * to anything.
	 */
	private String partDatColId;
	private String unitId;
	private String compUnitId;
	/**
	 * Declared last, and the long constructor takes it as its last parameter, matching the
	 * declaration order kept throughout.
	 */
	private BigDecimal compSampleNo;

	/**
	 * Leaves every field null, including the four hist fields the shorter constructor sets; code
	 * using this path must call the setters before relying on any value.
	 */
	public DiscComponentserialHist() {
	}

	/**
	 * Sets exactly the four hist-prefixed fields and leaves all others null, e.g. new
	 * DiscComponentserialHist(id, user, now, action) gives getDiscId() == null until setDiscId is
	 * called.
	 */
	public DiscComponentserialHist(final BigDecimal histId,
	        final String histUserid, final Date histTimeStamp,
	        final String histAction) {
		// Each argument is stored by reference: a Date passed here is the same object later
		// returned by getHistTimeStamp, so mutating it afterwards changes this bean too.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	// CHECKSTYLE:OFF --Ignore more than 7 parameters warning from checkstyle

	public DiscComponentserialHist(final BigDecimal histId,
	        final String histUserid, final Date histTimeStamp,
	        final String histAction, final String discId,
	        final BigDecimal discLineNo, final String parentLotNo,
	        final String parentSerialNo, final String itemId,
	        final String refDes, final String lotNo, final String serialNo,
	        final String updtUserid, final Date timeStamp,
	        final String lastAction, final String lotId,
	        final String serialId, final BigDecimal affectedQty,
	        final String ucfDiscCompSrlVch1, final String ucfDiscCompSrlVch2,
	        final String ucfDiscCompSrlVch3, final String ucfDiscCompSrlVch4,
	        final String ucfDiscCompSrlVch5,
	        final Character ucfDiscCompSrlFlag1,
	        final Date ucfDiscCompSrlDate1,
	        final BigDecimal ucfDiscCompSrlNum1,
	        final BigDecimal operIteration, final BigDecimal operExeCount,
	        final String ucfDiscCompSrlVch6, final String ucfDiscCompSrlVch7,
	        final String ucfDiscCompSrlVch8, final String ucfDiscCompSrlVch9,
	        final String ucfDiscCompSrlVch10,
	        final String ucfDiscCompSrlVch11,
	        final String ucfDiscCompSrlVch12,
	        final String ucfDiscCompSrlVch13,
	        final String ucfDiscCompSrlVch14,
	        final String ucfDiscCompSrlVch15,
	        final BigDecimal ucfDiscCompSrlNum2,
	        final BigDecimal ucfDiscCompSrlNum3,
	        final BigDecimal ucfDiscCompSrlNum4,
	        final BigDecimal ucfDiscCompSrlNum5,
	        final Date ucfDiscCompSrlDate2, final Date ucfDiscCompSrlDate3,
	        final Date ucfDiscCompSrlDate4, final Date ucfDiscCompSrlDate5,
	        final Character ucfDiscCompSrlFlag2,
	        final Character ucfDiscCompSrlFlag3,
	        final Character ucfDiscCompSrlFlag4,
	        final Character ucfDiscCompSrlFlag5,
	        final String ucfDiscCompSrlVch2551,
	        final String ucfDiscCompSrlVch2552,
	        final String ucfDiscCompSrlVch2553,
	        final String ucfDiscCompSrlVch40001,
	        final String ucfDiscCompSrlVch40002, final String partDatColId,
	        final String unitId, final String compUnitId,
	        final BigDecimal compSampleNo) {
		// Parameters arrive in the same order as the field declarations, and many neighbours share
		// a type (runs of String, Date, BigDecimal, Character), so passing two arguments in
		// swapped order compiles silently and stores them in the wrong fields. Adding a field
		// means inserting its parameter and assignment at the matching position and updating every
		// caller.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.parentLotNo = parentLotNo;
		this.parentSerialNo = parentSerialNo;
		this.itemId = itemId;
		this.refDes = refDes;
		this.lotNo = lotNo;
		this.serialNo = serialNo;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.lotId = lotId;
		this.serialId = serialId;
		this.affectedQty = affectedQty;
		// The five text slots, then flag 1, date 1 and number 1 are interleaved with the later
		// slots exactly as declared; keep this order when editing, since the compiler only checks
		// types, not names.
		this.ucfDiscCompSrlVch1 = ucfDiscCompSrlVch1;
		this.ucfDiscCompSrlVch2 = ucfDiscCompSrlVch2;
		this.ucfDiscCompSrlVch3 = ucfDiscCompSrlVch3;
		this.ucfDiscCompSrlVch4 = ucfDiscCompSrlVch4;
		this.ucfDiscCompSrlVch5 = ucfDiscCompSrlVch5;
		this.ucfDiscCompSrlFlag1 = ucfDiscCompSrlFlag1;
		this.ucfDiscCompSrlDate1 = ucfDiscCompSrlDate1;
		this.ucfDiscCompSrlNum1 = ucfDiscCompSrlNum1;
		// operIteration and operExeCount sit between the first and second groups of slots,
		// mirroring the declaration order rather than grouping by kind.
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
		this.ucfDiscCompSrlVch6 = ucfDiscCompSrlVch6;
		this.ucfDiscCompSrlVch7 = ucfDiscCompSrlVch7;
		this.ucfDiscCompSrlVch8 = ucfDiscCompSrlVch8;
		this.ucfDiscCompSrlVch9 = ucfDiscCompSrlVch9;
		this.ucfDiscCompSrlVch10 = ucfDiscCompSrlVch10;
		this.ucfDiscCompSrlVch11 = ucfDiscCompSrlVch11;
		this.ucfDiscCompSrlVch12 = ucfDiscCompSrlVch12;
		this.ucfDiscCompSrlVch13 = ucfDiscCompSrlVch13;
		this.ucfDiscCompSrlVch14 = ucfDiscCompSrlVch14;
		this.ucfDiscCompSrlVch15 = ucfDiscCompSrlVch15;
		this.ucfDiscCompSrlNum2 = ucfDiscCompSrlNum2;
		this.ucfDiscCompSrlNum3 = ucfDiscCompSrlNum3;
		this.ucfDiscCompSrlNum4 = ucfDiscCompSrlNum4;
		this.ucfDiscCompSrlNum5 = ucfDiscCompSrlNum5;
		this.ucfDiscCompSrlDate2 = ucfDiscCompSrlDate2;
		this.ucfDiscCompSrlDate3 = ucfDiscCompSrlDate3;
		this.ucfDiscCompSrlDate4 = ucfDiscCompSrlDate4;
		this.ucfDiscCompSrlDate5 = ucfDiscCompSrlDate5;
		this.ucfDiscCompSrlFlag2 = ucfDiscCompSrlFlag2;
		this.ucfDiscCompSrlFlag3 = ucfDiscCompSrlFlag3;
		this.ucfDiscCompSrlFlag4 = ucfDiscCompSrlFlag4;
		this.ucfDiscCompSrlFlag5 = ucfDiscCompSrlFlag5;
		this.ucfDiscCompSrlVch2551 = ucfDiscCompSrlVch2551;
		this.ucfDiscCompSrlVch2552 = ucfDiscCompSrlVch2552;
		this.ucfDiscCompSrlVch2553 = ucfDiscCompSrlVch2553;
		this.ucfDiscCompSrlVch40001 = ucfDiscCompSrlVch40001;
		this.ucfDiscCompSrlVch40002 = ucfDiscCompSrlVch40002;
		this.partDatColId = partDatColId;
		this.unitId = unitId;
		this.compUnitId = compUnitId;
		// Last assignment; after it every one of the fields has been set from its argument, with
		// null arguments stored as null.
		this.compSampleNo = compSampleNo;
	}

	// CHECKSTYLE:ON

	public BigDecimal getHistId() {
		// Returns the stored reference directly; BigDecimal is immutable, so sharing it cannot
		// change this bean.
		return histId;
	}

	/**
	 * No validation: null or any scale is accepted and replaces the previous value outright.
	 */
	public void setHistId(final BigDecimal histId) {
		this.histId = histId;
	}

	public String getHistUserid() {
		return histUserid;
	}

	public void setHistUserid(final String histUserid) {
		this.histUserid = histUserid;
	}

	public Date getHistTimeStamp() {
		// Returns the same Date object held in the field, not a copy; calling setTime on the
		// result changes what this bean holds.
		return histTimeStamp;
	}

	/**
	 * Stores the caller's Date object itself, so later changes the caller makes to that Date show
	 * through this bean.
	 */
	public void setHistTimeStamp(final Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}

	public String getHistAction() {
		return histAction;
	}

	public void setHistAction(final String histAction) {
		// Any String, null or empty, is accepted; no code here restricts histAction to a set of
		// values.
		this.histAction = histAction;
	}

	public String getDiscId() {
		return discId;
	}

	public void setDiscId(final String discId) {
		this.discId = discId;
	}

	public BigDecimal getDiscLineNo() {
		return discLineNo;
	}

	public void setDiscLineNo(final BigDecimal discLineNo) {
		this.discLineNo = discLineNo;
	}

	public String getParentLotNo() {
		return parentLotNo;
	}

	public void setParentLotNo(final String parentLotNo) {
		this.parentLotNo = parentLotNo;
	}

	public String getParentSerialNo() {
		return parentSerialNo;
	}

	public void setParentSerialNo(final String parentSerialNo) {
		this.parentSerialNo = parentSerialNo;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(final String itemId) {
		this.itemId = itemId;
	}

	public String getRefDes() {
		return refDes;
	}

	public void setRefDes(final String refDes) {
		this.refDes = refDes;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(final String lotNo) {
		this.lotNo = lotNo;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(final String serialNo) {
		this.serialNo = serialNo;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(final String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		// Same sharing rule as the other Date accessors: the caller receives the field's own
		// object.
		return timeStamp;
	}

	public void setTimeStamp(final Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(final String lastAction) {
		this.lastAction = lastAction;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(final String lotId) {
		this.lotId = lotId;
	}

	public String getSerialId() {
		return serialId;
	}

	public void setSerialId(final String serialId) {
		this.serialId = serialId;
	}

	public BigDecimal getAffectedQty() {
		return affectedQty;
	}

	public void setAffectedQty(final BigDecimal affectedQty) {
		// Null clears the quantity; there is no default of zero.
		this.affectedQty = affectedQty;
	}

	public String getUcfDiscCompSrlVch1() {
		return ucfDiscCompSrlVch1;
	}

	public void setUcfDiscCompSrlVch1(final String ucfDiscCompSrlVch1) {
		this.ucfDiscCompSrlVch1 = ucfDiscCompSrlVch1;
	}

	public String getUcfDiscCompSrlVch2() {
		return ucfDiscCompSrlVch2;
	}

	public void setUcfDiscCompSrlVch2(final String ucfDiscCompSrlVch2) {
		this.ucfDiscCompSrlVch2 = ucfDiscCompSrlVch2;
	}

	public String getUcfDiscCompSrlVch3() {
		return ucfDiscCompSrlVch3;
	}

	public void setUcfDiscCompSrlVch3(final String ucfDiscCompSrlVch3) {
		this.ucfDiscCompSrlVch3 = ucfDiscCompSrlVch3;
	}

	public String getUcfDiscCompSrlVch4() {
		return ucfDiscCompSrlVch4;
	}

	public void setUcfDiscCompSrlVch4(final String ucfDiscCompSrlVch4) {
		this.ucfDiscCompSrlVch4 = ucfDiscCompSrlVch4;
	}

	public String getUcfDiscCompSrlVch5() {
		return ucfDiscCompSrlVch5;
	}

	public void setUcfDiscCompSrlVch5(final String ucfDiscCompSrlVch5) {
		this.ucfDiscCompSrlVch5 = ucfDiscCompSrlVch5;
	}

	public Character getUcfDiscCompSrlFlag1() {
		// May return null; assign to Character, not char, unless a non-null value is certain.
		return ucfDiscCompSrlFlag1;
	}

	/**
	 * Accepts null to clear the flag; a char argument is autoboxed by the compiler.
	 */
	public void setUcfDiscCompSrlFlag1(final Character ucfDiscCompSrlFlag1) {
		this.ucfDiscCompSrlFlag1 = ucfDiscCompSrlFlag1;
	}

	public Date getUcfDiscCompSrlDate1() {
		// Returns the field's Date object itself, so the caller shares it with this bean.
		return ucfDiscCompSrlDate1;
	}

	/**
	 * Stores the argument by reference, like every Date setter here.
	 */
	public void setUcfDiscCompSrlDate1(final Date ucfDiscCompSrlDate1) {
		this.ucfDiscCompSrlDate1 = ucfDiscCompSrlDate1;
	}

	public BigDecimal getUcfDiscCompSrlNum1() {
		return ucfDiscCompSrlNum1;
	}

	public void setUcfDiscCompSrlNum1(final BigDecimal ucfDiscCompSrlNum1) {
		// The value is kept with its given scale and precision; nothing rounds it.
		this.ucfDiscCompSrlNum1 = ucfDiscCompSrlNum1;
	}

	public BigDecimal getOperIteration() {
		return operIteration;
	}

	public void setOperIteration(final BigDecimal operIteration) {
		// Overwrites the counter; nothing here increments it or keeps it in step with
		// operExeCount.
		this.operIteration = operIteration;
	}

	public BigDecimal getOperExeCount() {
		return operExeCount;
	}

	public void setOperExeCount(final BigDecimal operExeCount) {
		this.operExeCount = operExeCount;
	}

	public String getUcfDiscCompSrlVch6() {
		return ucfDiscCompSrlVch6;
	}

	public void setUcfDiscCompSrlVch6(final String ucfDiscCompSrlVch6) {
		// Slots 6 to 15 behave exactly like slots 1 to 5: plain String storage with no checks.
		this.ucfDiscCompSrlVch6 = ucfDiscCompSrlVch6;
	}

	public String getUcfDiscCompSrlVch7() {
		return ucfDiscCompSrlVch7;
	}

	public void setUcfDiscCompSrlVch7(final String ucfDiscCompSrlVch7) {
		this.ucfDiscCompSrlVch7 = ucfDiscCompSrlVch7;
	}

	public String getUcfDiscCompSrlVch8() {
		return ucfDiscCompSrlVch8;
	}

	public void setUcfDiscCompSrlVch8(final String ucfDiscCompSrlVch8) {
		this.ucfDiscCompSrlVch8 = ucfDiscCompSrlVch8;
	}

	public String getUcfDiscCompSrlVch9() {
		return ucfDiscCompSrlVch9;
	}

	public void setUcfDiscCompSrlVch9(final String ucfDiscCompSrlVch9) {
		this.ucfDiscCompSrlVch9 = ucfDiscCompSrlVch9;
	}

	public String getUcfDiscCompSrlVch10() {
		return ucfDiscCompSrlVch10;
	}

	public void setUcfDiscCompSrlVch10(final String ucfDiscCompSrlVch10) {
		this.ucfDiscCompSrlVch10 = ucfDiscCompSrlVch10;
	}

	public String getUcfDiscCompSrlVch11() {
		return ucfDiscCompSrlVch11;
	}

	public void setUcfDiscCompSrlVch11(final String ucfDiscCompSrlVch11) {
		this.ucfDiscCompSrlVch11 = ucfDiscCompSrlVch11;
	}

	public String getUcfDiscCompSrlVch12() {
		return ucfDiscCompSrlVch12;
	}

	public void setUcfDiscCompSrlVch12(final String ucfDiscCompSrlVch12) {
		this.ucfDiscCompSrlVch12 = ucfDiscCompSrlVch12;
	}

	public String getUcfDiscCompSrlVch13() {
		return ucfDiscCompSrlVch13;
	}

	public void setUcfDiscCompSrlVch13(final String ucfDiscCompSrlVch13) {
		this.ucfDiscCompSrlVch13 = ucfDiscCompSrlVch13;
	}

	public String getUcfDiscCompSrlVch14() {
		return ucfDiscCompSrlVch14;
	}

	public void setUcfDiscCompSrlVch14(final String ucfDiscCompSrlVch14) {
		this.ucfDiscCompSrlVch14 = ucfDiscCompSrlVch14;
	}

	public String getUcfDiscCompSrlVch15() {
		return ucfDiscCompSrlVch15;
	}

	public void setUcfDiscCompSrlVch15(final String ucfDiscCompSrlVch15) {
		this.ucfDiscCompSrlVch15 = ucfDiscCompSrlVch15;
	}

	public BigDecimal getUcfDiscCompSrlNum2() {
		// Number slots 2 to 5 match slot 1: BigDecimal stored as given, null allowed.
		return ucfDiscCompSrlNum2;
	}

	public void setUcfDiscCompSrlNum2(final BigDecimal ucfDiscCompSrlNum2) {
		this.ucfDiscCompSrlNum2 = ucfDiscCompSrlNum2;
	}

	public BigDecimal getUcfDiscCompSrlNum3() {
		return ucfDiscCompSrlNum3;
	}

	public void setUcfDiscCompSrlNum3(final BigDecimal ucfDiscCompSrlNum3) {
		this.ucfDiscCompSrlNum3 = ucfDiscCompSrlNum3;
	}

	public BigDecimal getUcfDiscCompSrlNum4() {
		return ucfDiscCompSrlNum4;
	}

	public void setUcfDiscCompSrlNum4(final BigDecimal ucfDiscCompSrlNum4) {
		this.ucfDiscCompSrlNum4 = ucfDiscCompSrlNum4;
	}

	public BigDecimal getUcfDiscCompSrlNum5() {
		return ucfDiscCompSrlNum5;
	}

	public void setUcfDiscCompSrlNum5(final BigDecimal ucfDiscCompSrlNum5) {
		this.ucfDiscCompSrlNum5 = ucfDiscCompSrlNum5;
	}

	public Date getUcfDiscCompSrlDate2() {
		// Date slots 2 to 5 share the reference-returning behaviour of slot 1.
		return ucfDiscCompSrlDate2;
	}

	public void setUcfDiscCompSrlDate2(final Date ucfDiscCompSrlDate2) {
		this.ucfDiscCompSrlDate2 = ucfDiscCompSrlDate2;
	}

	public Date getUcfDiscCompSrlDate3() {
		return ucfDiscCompSrlDate3;
	}

	public void setUcfDiscCompSrlDate3(final Date ucfDiscCompSrlDate3) {
		this.ucfDiscCompSrlDate3 = ucfDiscCompSrlDate3;
	}

	public Date getUcfDiscCompSrlDate4() {
		return ucfDiscCompSrlDate4;
	}

	public void setUcfDiscCompSrlDate4(final Date ucfDiscCompSrlDate4) {
		this.ucfDiscCompSrlDate4 = ucfDiscCompSrlDate4;
	}

	public Date getUcfDiscCompSrlDate5() {
		return ucfDiscCompSrlDate5;
	}

	public void setUcfDiscCompSrlDate5(final Date ucfDiscCompSrlDate5) {
		this.ucfDiscCompSrlDate5 = ucfDiscCompSrlDate5;
	}

	public Character getUcfDiscCompSrlFlag2() {
		// Flag slots 2 to 5 return boxed Characters that may be null.
		return ucfDiscCompSrlFlag2;
	}

	public void setUcfDiscCompSrlFlag2(final Character ucfDiscCompSrlFlag2) {
		this.ucfDiscCompSrlFlag2 = ucfDiscCompSrlFlag2;
	}

	public Character getUcfDiscCompSrlFlag3() {
		return ucfDiscCompSrlFlag3;
	}

	public void setUcfDiscCompSrlFlag3(final Character ucfDiscCompSrlFlag3) {
		this.ucfDiscCompSrlFlag3 = ucfDiscCompSrlFlag3;
	}

	public Character getUcfDiscCompSrlFlag4() {
		return ucfDiscCompSrlFlag4;
	}

	public void setUcfDiscCompSrlFlag4(final Character ucfDiscCompSrlFlag4) {
		this.ucfDiscCompSrlFlag4 = ucfDiscCompSrlFlag4;
	}

	public Character getUcfDiscCompSrlFlag5() {
		return ucfDiscCompSrlFlag5;
	}

	public void setUcfDiscCompSrlFlag5(final Character ucfDiscCompSrlFlag5) {
		this.ucfDiscCompSrlFlag5 = ucfDiscCompSrlFlag5;
	}

	public String getUcfDiscCompSrlVch2551() {
		return ucfDiscCompSrlVch2551;
	}

	public void setUcfDiscCompSrlVch2551(final String ucfDiscCompSrlVch2551) {
		// Accepts text of any length; no truncation happens here.
		this.ucfDiscCompSrlVch2551 = ucfDiscCompSrlVch2551;
	}

	public String getUcfDiscCompSrlVch2552() {
		return ucfDiscCompSrlVch2552;
	}

	public void setUcfDiscCompSrlVch2552(final String ucfDiscCompSrlVch2552) {
		this.ucfDiscCompSrlVch2552 = ucfDiscCompSrlVch2552;
	}

	public String getUcfDiscCompSrlVch2553() {
		return ucfDiscCompSrlVch2553;
	}

	public void setUcfDiscCompSrlVch2553(final String ucfDiscCompSrlVch2553) {
		this.ucfDiscCompSrlVch2553 = ucfDiscCompSrlVch2553;
	}

	public String getUcfDiscCompSrlVch40001() {
		return ucfDiscCompSrlVch40001;
	}

	public void setUcfDiscCompSrlVch40001(final String ucfDiscCompSrlVch40001) {
		// Same plain storage as the other text slots, with no length limit applied by this class.
		this.ucfDiscCompSrlVch40001 = ucfDiscCompSrlVch40001;
	}

	public String getUcfDiscCompSrlVch40002() {
		return ucfDiscCompSrlVch40002;
	}

	public void setUcfDiscCompSrlVch40002(final String ucfDiscCompSrlVch40002) {
		this.ucfDiscCompSrlVch40002 = ucfDiscCompSrlVch40002;
	}

	public String getPartDatColId() {
		// Returns null when neither the long constructor nor this setter has supplied a value.
		return partDatColId;
	}

	public void setPartDatColId(final String partDatColId) {
		this.partDatColId = partDatColId;
	}

	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(final String unitId) {
		this.unitId = unitId;
	}

	public String getCompUnitId() {
		return compUnitId;
	}

	public void setCompUnitId(final String compUnitId) {
		// Stored separately from unitId; nothing here compares or copies one into the other.
		this.compUnitId = compUnitId;
	}

	public BigDecimal getCompSampleNo() {
		// Last getter; like the others it returns the field without copying, which is harmless
		// because BigDecimal is immutable.
		return compSampleNo;
	}

	/**
	 * The parameter lacks final, unlike the other setters; final on a parameter only stops
	 * reassignment inside the method, so callers see no difference.
	 */
	public void setCompSampleNo(BigDecimal compSampleNo) {
		this.compSampleNo = compSampleNo;
	}
}
