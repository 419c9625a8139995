/*
 * A serializable data holder for one lot/serial record under a DiscItem: a key object, a reference
 * to the owning DiscItem, audit values, part and operation details, many user-defined string,
 * flag, number and date slots, and a set of component serial records. Every method either assigns
 * fields or reads one back, with no validation, copying or derived values. Any field can be null,
 * except that the component set starts as an empty HashSet unless a constructor or setter replaces
 * it. No equals or hashCode is declared, so instances compare by identity. Serializing an instance
 * also serializes the referenced key, DiscItem and set contents, so those must be serializable
 * too.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * Lot and serial level details of a {@link DiscItem}.
 * 
 */
public class DiscItemSerial implements Serializable {

	/**
	 * The key is held as a separate DiscItemSerialId object. Nothing here builds or checks it, so
	 * a caller must supply it through a constructor or setId.
	 */
	private DiscItemSerialId id;
	/**
	 * This is a one-way back-reference. Setting it does not add this record to anything on the
	 * DiscItem side, so callers must keep both sides consistent themselves.
	 */
	private DiscItem discItem;
	/**
	 * Together with id and discItem, updtUserid, timeStamp and lastAction are the only values the
	 * short constructor requires. Everything from lotId onward can stay null.
	 */
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * lotId and serialId are independent, optional strings. Nothing requires either to be present,
	 * and nothing checks that they are consistent with partNo.
	 */
	private String lotId;
	private String serialId;
	/**
	 * No sign or range is enforced. BigDecimal.equals depends on scale, so 1.0 and 1.00 are
	 * unequal; use compareTo when comparing quantities.
	 */
	private BigDecimal affectedQty;
	private String partNo;
	private String operNo;
	/**
	 * operIteration and operExeCount are BigDecimal rather than int, so any arithmetic on them
	 * must use BigDecimal methods, and either value may be null.
	 */
	private BigDecimal operIteration;
	private BigDecimal operExeCount;
	/**
	 * The user-defined slots are fifteen numbered strings, five flags, five numbers, five dates,
	 * three more strings suffixed 2551 to 2553 and two suffixed 40001 and 40002. No length limit
	 * is checked here.
	 */
	private String ucfDiscItemSrlVch1;
	private String ucfDiscItemSrlVch2;
	private String ucfDiscItemSrlVch3;
	private String ucfDiscItemSrlVch4;
	private String ucfDiscItemSrlVch5;
	private String ucfDiscItemSrlVch6;
	private String ucfDiscItemSrlVch7;
	private String ucfDiscItemSrlVch8;
	private String ucfDiscItemSrlVch9;
	private String ucfDiscItemSrlVch10;
	private String ucfDiscItemSrlVch11;
	private String ucfDiscItemSrlVch12;
	private String ucfDiscItemSrlVch13;
	private String ucfDiscItemSrlVch14;
	private String ucfDiscItemSrlVch15;
	/**
	 * Flag1 and Flag2 are declared here, and Flag3 to Flag5 after the dates. The full constructor
	 * follows this declaration order, so positional arguments must follow it rather than numeric
	 * grouping.
	 */
	private Character ucfDiscItemSrlFlag1;
	private Character ucfDiscItemSrlFlag2;
	private BigDecimal ucfDiscItemSrlNum1;
	private BigDecimal ucfDiscItemSrlNum2;
	private BigDecimal ucfDiscItemSrlNum3;
	private BigDecimal ucfDiscItemSrlNum4;
	private BigDecimal ucfDiscItemSrlNum5;
	/**
	 * Date is mutable and is stored by reference. A caller that later calls setTime on the object
	 * it passed in also changes the value held here.
	 */
	private Date ucfDiscItemSrlDate1;
	private Date ucfDiscItemSrlDate2;
	private Date ucfDiscItemSrlDate3;
	private Date ucfDiscItemSrlDate4;
	private Date ucfDiscItemSrlDate5;
	private Character ucfDiscItemSrlFlag3;
	private Character ucfDiscItemSrlFlag4;
	private Character ucfDiscItemSrlFlag5;
	private String ucfDiscItemSrlVch2551;
	private String ucfDiscItemSrlVch2552;
	private String ucfDiscItemSrlVch2553;
	private String ucfDiscItemSrlVch40001;
	private String ucfDiscItemSrlVch40002;
	private BigDecimal sampleNo;
	/**
	 * This is a raw Set, so element types are not checked at compile time. The initializer gives
	 * every new instance an empty set unless a constructor or setter replaces it.
	 */
	private Set discComponentSerials = new HashSet(0);

	/**
	 * All fields are left null except discComponentSerials, which keeps the empty set from its
	 * initializer.
	 */
	public DiscItemSerial() {
	}

	/**
	 * This constructor sets only the key, the owner and the three audit values. The remaining
	 * fields stay null and the component set stays empty.
	 */
	public DiscItemSerial(DiscItemSerialId id, DiscItem discItem,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.discItem = discItem;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * There is one parameter per field, in field declaration order, and every field is assigned.
	 * Adding or reordering a field means changing this signature and every positional caller.
	 */
	public DiscItemSerial(DiscItemSerialId id, DiscItem discItem,
			String updtUserid, Date timeStamp, String lastAction,
			String lotId, String serialId, BigDecimal affectedQty,
			String partNo, String operNo, BigDecimal operIteration,
			BigDecimal operExeCount, String ucfDiscItemSrlVch1,
			String ucfDiscItemSrlVch2, String ucfDiscItemSrlVch3,
			String ucfDiscItemSrlVch4, String ucfDiscItemSrlVch5,
			String ucfDiscItemSrlVch6, String ucfDiscItemSrlVch7,
			String ucfDiscItemSrlVch8, String ucfDiscItemSrlVch9,
			String ucfDiscItemSrlVch10, String ucfDiscItemSrlVch11,
			String ucfDiscItemSrlVch12, String ucfDiscItemSrlVch13,
			String ucfDiscItemSrlVch14, String ucfDiscItemSrlVch15,
			Character ucfDiscItemSrlFlag1, Character ucfDiscItemSrlFlag2,
			BigDecimal ucfDiscItemSrlNum1, BigDecimal ucfDiscItemSrlNum2,
			BigDecimal ucfDiscItemSrlNum3, BigDecimal ucfDiscItemSrlNum4,
			BigDecimal ucfDiscItemSrlNum5, Date ucfDiscItemSrlDate1,
			Date ucfDiscItemSrlDate2, Date ucfDiscItemSrlDate3,
			Date ucfDiscItemSrlDate4, Date ucfDiscItemSrlDate5,
			Character ucfDiscItemSrlFlag3, Character ucfDiscItemSrlFlag4,
			Character ucfDiscItemSrlFlag5, String ucfDiscItemSrlVch2551,
			String ucfDiscItemSrlVch2552, String ucfDiscItemSrlVch2553,
			String ucfDiscItemSrlVch40001, String ucfDiscItemSrlVch40002,
			BigDecimal sampleNo, Set discComponentSerials) {
		this.id = id;
		this.discItem = discItem;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.lotId = lotId;
		this.serialId = serialId;
		this.affectedQty = affectedQty;
		this.partNo = partNo;
		this.operNo = operNo;
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
		this.ucfDiscItemSrlVch1 = ucfDiscItemSrlVch1;
		this.ucfDiscItemSrlVch2 = ucfDiscItemSrlVch2;
		this.ucfDiscItemSrlVch3 = ucfDiscItemSrlVch3;
		this.ucfDiscItemSrlVch4 = ucfDiscItemSrlVch4;
		this.ucfDiscItemSrlVch5 = ucfDiscItemSrlVch5;
		this.ucfDiscItemSrlVch6 = ucfDiscItemSrlVch6;
		this.ucfDiscItemSrlVch7 = ucfDiscItemSrlVch7;
		this.ucfDiscItemSrlVch8 = ucfDiscItemSrlVch8;
		this.ucfDiscItemSrlVch9 = ucfDiscItemSrlVch9;
		this.ucfDiscItemSrlVch10 = ucfDiscItemSrlVch10;
		this.ucfDiscItemSrlVch11 = ucfDiscItemSrlVch11;
		this.ucfDiscItemSrlVch12 = ucfDiscItemSrlVch12;
		this.ucfDiscItemSrlVch13 = ucfDiscItemSrlVch13;
		this.ucfDiscItemSrlVch14 = ucfDiscItemSrlVch14;
		this.ucfDiscItemSrlVch15 = ucfDiscItemSrlVch15;
		this.ucfDiscItemSrlFlag1 = ucfDiscItemSrlFlag1;
		this.ucfDiscItemSrlFlag2 = ucfDiscItemSrlFlag2;
		this.ucfDiscItemSrlNum1 = ucfDiscItemSrlNum1;
		this.ucfDiscItemSrlNum2 = ucfDiscItemSrlNum2;
		this.ucfDiscItemSrlNum3 = ucfDiscItemSrlNum3;
		this.ucfDiscItemSrlNum4 = ucfDiscItemSrlNum4;
		this.ucfDiscItemSrlNum5 = ucfDiscItemSrlNum5;
		this.ucfDiscItemSrlDate1 = ucfDiscItemSrlDate1;
		this.ucfDiscItemSrlDate2 = ucfDiscItemSrlDate2;
		this.ucfDiscItemSrlDate3 = ucfDiscItemSrlDate3;
		this.ucfDiscItemSrlDate4 = ucfDiscItemSrlDate4;
		this.ucfDiscItemSrlDate5 = ucfDiscItemSrlDate5;
		this.ucfDiscItemSrlFlag3 = ucfDiscItemSrlFlag3;
		this.ucfDiscItemSrlFlag4 = ucfDiscItemSrlFlag4;
		this.ucfDiscItemSrlFlag5 = ucfDiscItemSrlFlag5;
		this.ucfDiscItemSrlVch2551 = ucfDiscItemSrlVch2551;
		this.ucfDiscItemSrlVch2552 = ucfDiscItemSrlVch2552;
		this.ucfDiscItemSrlVch2553 = ucfDiscItemSrlVch2553;
		this.ucfDiscItemSrlVch40001 = ucfDiscItemSrlVch40001;
		this.ucfDiscItemSrlVch40002 = ucfDiscItemSrlVch40002;
		this.sampleNo = sampleNo;
		// Field initializers run before this body, so the empty HashSet is replaced by the
		// argument. Passing null leaves the field null rather than empty, and the given set is
		// shared, not copied.
		this.discComponentSerials = discComponentSerials;
	}

	public DiscItemSerialId getId() {
		return this.id;
	}

	public void setId(DiscItemSerialId id) {
		this.id = id;
	}

	public DiscItem getDiscItem() {
		return this.discItem;
	}

	public void setDiscItem(DiscItem discItem) {
		this.discItem = discItem;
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

	public String getLotId() {
		return this.lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getSerialId() {
		return this.serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	/**
	 * This may return null when no quantity was set. Callers doing arithmetic must handle that
	 * before calling BigDecimal methods.
	 */
	public BigDecimal getAffectedQty() {
		return this.affectedQty;
	}

	public void setAffectedQty(BigDecimal affectedQty) {
		this.affectedQty = affectedQty;
	}

	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getOperNo() {
		return this.operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public BigDecimal getOperIteration() {
		return this.operIteration;
	}

	public void setOperIteration(BigDecimal operIteration) {
		this.operIteration = operIteration;
	}

	public BigDecimal getOperExeCount() {
		return this.operExeCount;
	}

	public void setOperExeCount(BigDecimal operExeCount) {
		this.operExeCount = operExeCount;
	}

	/**
	 * The user-defined string accessors from here to Vch40002 pass values through unchanged. An
	 * empty string and null stay distinct.
	 */
	public String getUcfDiscItemSrlVch1() {
		return this.ucfDiscItemSrlVch1;
	}

	public void setUcfDiscItemSrlVch1(String ucfDiscItemSrlVch1) {
		this.ucfDiscItemSrlVch1 = ucfDiscItemSrlVch1;
	}

	public String getUcfDiscItemSrlVch2() {
		return this.ucfDiscItemSrlVch2;
	}

	public void setUcfDiscItemSrlVch2(String ucfDiscItemSrlVch2) {
		this.ucfDiscItemSrlVch2 = ucfDiscItemSrlVch2;
	}

	public String getUcfDiscItemSrlVch3() {
		return this.ucfDiscItemSrlVch3;
	}

	public void setUcfDiscItemSrlVch3(String ucfDiscItemSrlVch3) {
		this.ucfDiscItemSrlVch3 = ucfDiscItemSrlVch3;
	}

	public String getUcfDiscItemSrlVch4() {
		return this.ucfDiscItemSrlVch4;
	}

	public void setUcfDiscItemSrlVch4(String ucfDiscItemSrlVch4) {
		this.ucfDiscItemSrlVch4 = ucfDiscItemSrlVch4;
	}

	public String getUcfDiscItemSrlVch5() {
		return this.ucfDiscItemSrlVch5;
	}

	public void setUcfDiscItemSrlVch5(String ucfDiscItemSrlVch5) {
		this.ucfDiscItemSrlVch5 = ucfDiscItemSrlVch5;
	}

	public String getUcfDiscItemSrlVch6() {
		return this.ucfDiscItemSrlVch6;
	}

	public void setUcfDiscItemSrlVch6(String ucfDiscItemSrlVch6) {
		this.ucfDiscItemSrlVch6 = ucfDiscItemSrlVch6;
	}

	public String getUcfDiscItemSrlVch7() {
		return this.ucfDiscItemSrlVch7;
	}

	public void setUcfDiscItemSrlVch7(String ucfDiscItemSrlVch7) {
		this.ucfDiscItemSrlVch7 = ucfDiscItemSrlVch7;
	}

	public String getUcfDiscItemSrlVch8() {
		return this.ucfDiscItemSrlVch8;
	}

	public void setUcfDiscItemSrlVch8(String ucfDiscItemSrlVch8) {
		this.ucfDiscItemSrlVch8 = ucfDiscItemSrlVch8;
	}

	public String getUcfDiscItemSrlVch9() {
		return this.ucfDiscItemSrlVch9;
	}

	public void setUcfDiscItemSrlVch9(String ucfDiscItemSrlVch9) {
		this.ucfDiscItemSrlVch9 = ucfDiscItemSrlVch9;
	}

	public String getUcfDiscItemSrlVch10() {
		return this.ucfDiscItemSrlVch10;
	}

	public void setUcfDiscItemSrlVch10(String ucfDiscItemSrlVch10) {
		this.ucfDiscItemSrlVch10 = ucfDiscItemSrlVch10;
	}

	public String getUcfDiscItemSrlVch11() {
		return this.ucfDiscItemSrlVch11;
	}

	public void setUcfDiscItemSrlVch11(String ucfDiscItemSrlVch11) {
		this.ucfDiscItemSrlVch11 = ucfDiscItemSrlVch11;
	}

	public String getUcfDiscItemSrlVch12() {
		return this.ucfDiscItemSrlVch12;
	}

	public void setUcfDiscItemSrlVch12(String ucfDiscItemSrlVch12) {
		this.ucfDiscItemSrlVch12 = ucfDiscItemSrlVch12;
	}

	public String getUcfDiscItemSrlVch13() {
		return this.ucfDiscItemSrlVch13;
	}

	public void setUcfDiscItemSrlVch13(String ucfDiscItemSrlVch13) {
		this.ucfDiscItemSrlVch13 = ucfDiscItemSrlVch13;
	}

	public String getUcfDiscItemSrlVch14() {
		return this.ucfDiscItemSrlVch14;
	}

	public void setUcfDiscItemSrlVch14(String ucfDiscItemSrlVch14) {
		this.ucfDiscItemSrlVch14 = ucfDiscItemSrlVch14;
	}

	public String getUcfDiscItemSrlVch15() {
		return this.ucfDiscItemSrlVch15;
	}

	public void setUcfDiscItemSrlVch15(String ucfDiscItemSrlVch15) {
		this.ucfDiscItemSrlVch15 = ucfDiscItemSrlVch15;
	}

	/**
	 * This returns null when the flag was never set. Assigning the result to a primitive char
	 * unboxes it and throws NullPointerException in that case.
	 */
	public Character getUcfDiscItemSrlFlag1() {
		return this.ucfDiscItemSrlFlag1;
	}

	public void setUcfDiscItemSrlFlag1(Character ucfDiscItemSrlFlag1) {
		this.ucfDiscItemSrlFlag1 = ucfDiscItemSrlFlag1;
	}

	public Character getUcfDiscItemSrlFlag2() {
		return this.ucfDiscItemSrlFlag2;
	}

	public void setUcfDiscItemSrlFlag2(Character ucfDiscItemSrlFlag2) {
		this.ucfDiscItemSrlFlag2 = ucfDiscItemSrlFlag2;
	}

	/**
	 * The number slots keep whatever scale the caller supplied. For example, 5 and 5.00 are stored
	 * as given and compare unequal with equals.
	 */
	public BigDecimal getUcfDiscItemSrlNum1() {
		return this.ucfDiscItemSrlNum1;
	}

	public void setUcfDiscItemSrlNum1(BigDecimal ucfDiscItemSrlNum1) {
		this.ucfDiscItemSrlNum1 = ucfDiscItemSrlNum1;
	}

	public BigDecimal getUcfDiscItemSrlNum2() {
		return this.ucfDiscItemSrlNum2;
	}

	public void setUcfDiscItemSrlNum2(BigDecimal ucfDiscItemSrlNum2) {
		this.ucfDiscItemSrlNum2 = ucfDiscItemSrlNum2;
	}

	public BigDecimal getUcfDiscItemSrlNum3() {
		return this.ucfDiscItemSrlNum3;
	}

	public void setUcfDiscItemSrlNum3(BigDecimal ucfDiscItemSrlNum3) {
		this.ucfDiscItemSrlNum3 = ucfDiscItemSrlNum3;
	}

	public BigDecimal getUcfDiscItemSrlNum4() {
		return this.ucfDiscItemSrlNum4;
	}

	public void setUcfDiscItemSrlNum4(BigDecimal ucfDiscItemSrlNum4) {
		this.ucfDiscItemSrlNum4 = ucfDiscItemSrlNum4;
	}

	public BigDecimal getUcfDiscItemSrlNum5() {
		return this.ucfDiscItemSrlNum5;
	}

	public void setUcfDiscItemSrlNum5(BigDecimal ucfDiscItemSrlNum5) {
		this.ucfDiscItemSrlNum5 = ucfDiscItemSrlNum5;
	}

	/**
	 * This returns the stored Date instance itself, so mutating the returned object changes this
	 * record's value as well.
	 */
	public Date getUcfDiscItemSrlDate1() {
		return this.ucfDiscItemSrlDate1;
	}

	public void setUcfDiscItemSrlDate1(Date ucfDiscItemSrlDate1) {
		this.ucfDiscItemSrlDate1 = ucfDiscItemSrlDate1;
	}

	public Date getUcfDiscItemSrlDate2() {
		return this.ucfDiscItemSrlDate2;
	}

	public void setUcfDiscItemSrlDate2(Date ucfDiscItemSrlDate2) {
		this.ucfDiscItemSrlDate2 = ucfDiscItemSrlDate2;
	}

	public Date getUcfDiscItemSrlDate3() {
		return this.ucfDiscItemSrlDate3;
	}

	public void setUcfDiscItemSrlDate3(Date ucfDiscItemSrlDate3) {
		this.ucfDiscItemSrlDate3 = ucfDiscItemSrlDate3;
	}

	public Date getUcfDiscItemSrlDate4() {
		return this.ucfDiscItemSrlDate4;
	}

	public void setUcfDiscItemSrlDate4(Date ucfDiscItemSrlDate4) {
		this.ucfDiscItemSrlDate4 = ucfDiscItemSrlDate4;
	}

	public Date getUcfDiscItemSrlDate5() {
		return this.ucfDiscItemSrlDate5;
	}

	public void setUcfDiscItemSrlDate5(Date ucfDiscItemSrlDate5) {
		this.ucfDiscItemSrlDate5 = ucfDiscItemSrlDate5;
	}

	public Character getUcfDiscItemSrlFlag3() {
		return this.ucfDiscItemSrlFlag3;
	}

	public void setUcfDiscItemSrlFlag3(Character ucfDiscItemSrlFlag3) {
		this.ucfDiscItemSrlFlag3 = ucfDiscItemSrlFlag3;
	}

	public Character getUcfDiscItemSrlFlag4() {
		return this.ucfDiscItemSrlFlag4;
	}

	public void setUcfDiscItemSrlFlag4(Character ucfDiscItemSrlFlag4) {
		this.ucfDiscItemSrlFlag4 = ucfDiscItemSrlFlag4;
	}

	public Character getUcfDiscItemSrlFlag5() {
		return this.ucfDiscItemSrlFlag5;
	}

	public void setUcfDiscItemSrlFlag5(Character ucfDiscItemSrlFlag5) {
		this.ucfDiscItemSrlFlag5 = ucfDiscItemSrlFlag5;
	}

	/**
	 * The three 255x strings and two 4000x strings behave like the numbered strings. The suffix is
	 * part of the name only and nothing here enforces a length.
	 */
	public String getUcfDiscItemSrlVch2551() {
		return this.ucfDiscItemSrlVch2551;
	}

	public void setUcfDiscItemSrlVch2551(String ucfDiscItemSrlVch2551) {
		this.ucfDiscItemSrlVch2551 = ucfDiscItemSrlVch2551;
	}

	public String getUcfDiscItemSrlVch2552() {
		return this.ucfDiscItemSrlVch2552;
	}

	public void setUcfDiscItemSrlVch2552(String ucfDiscItemSrlVch2552) {
		this.ucfDiscItemSrlVch2552 = ucfDiscItemSrlVch2552;
	}

	public String getUcfDiscItemSrlVch2553() {
		return this.ucfDiscItemSrlVch2553;
	}

	public void setUcfDiscItemSrlVch2553(String ucfDiscItemSrlVch2553) {
		this.ucfDiscItemSrlVch2553 = ucfDiscItemSrlVch2553;
	}

	public String getUcfDiscItemSrlVch40001() {
		return this.ucfDiscItemSrlVch40001;
	}

	public void setUcfDiscItemSrlVch40001(String ucfDiscItemSrlVch40001) {
		this.ucfDiscItemSrlVch40001 = ucfDiscItemSrlVch40001;
	}

	public String getUcfDiscItemSrlVch40002() {
		return this.ucfDiscItemSrlVch40002;
	}

	public void setUcfDiscItemSrlVch40002(String ucfDiscItemSrlVch40002) {
		this.ucfDiscItemSrlVch40002 = ucfDiscItemSrlVch40002;
	}

	/**
	 * sampleNo is a BigDecimal like the operation counters, and nothing relates it to affectedQty
	 * or serialId.
	 */
	public BigDecimal getSampleNo() {
		return this.sampleNo;
	}

	public void setSampleNo(BigDecimal sampleNo) {
		this.sampleNo = sampleNo;
	}

	/**
	 * This returns the live set, not a copy. Adding or removing elements through it changes this
	 * record's components directly, and it can return null after a null was passed in.
	 */
	public Set getDiscComponentSerials() {
		return this.discComponentSerials;
	}

	/**
	 * The reference is stored as given, so later changes by the caller to that set are seen here.
	 * Passing null replaces the default empty set with null.
	 */
	public void setDiscComponentSerials(Set discComponentSerials) {
		this.discComponentSerials = discComponentSerials;
	}
}
