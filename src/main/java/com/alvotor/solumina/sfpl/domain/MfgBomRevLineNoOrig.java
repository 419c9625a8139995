/*
 * Holds one line of an MfgBomRevOrig as a mutable, serializable bean. It carries a composite
 * MfgBomRevLineNoId key, a parent MfgBomRevOrig, an ItemDescMasterAll item, line text, update
 * user, last action and timestamp values, numbered string, number, date and flag slots, and a set
 * of MfgBomCompOrig children. Each accessor reads or writes exactly one field directly, with no
 * validation, defaulting or copying. Callers therefore keep the fields consistent with each other
 * and may set them in any order. Only mfgBomComps starts non-null; every other field stays null
 * until its setter runs.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * No equals or hashCode is declared here, so two instances are equal only when they are the same
 * object, even if their ids match. This matters if instances are put into hash-based collections.
 */
public class MfgBomRevLineNoOrig implements Serializable {

	/**
	 * The UID is fixed at 1, so adding or removing fields does not change it. A stream written
	 * before a field change will still deserialize without a version error, and the new fields
	 * will simply be left at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The key is a separate MfgBomRevLineNoId object held by reference. Changing that object after
	 * setId also changes what this line reports through getId.
	 */
	private MfgBomRevLineNoId id;
	/**
	 * The field is named mfgBomRevOrig, but its accessors are getMfgBomRev and setMfgBomRev. Any
	 * property-name-based tooling therefore sees a property called mfgBomRev, not mfgBomRevOrig.
	 */
	private MfgBomRevOrig mfgBomRevOrig;
	/**
	 * The property is exposed as item through getItem and setItem, even though its type is
	 * ItemDescMasterAll.
	 */
	private ItemDescMasterAll item;
	/**
	 * The line number is stored as a String, so it sorts as text: "10" comes before "9".
	 */
	private String lineNo;
	private String updtUserid;
	private String lastAction;
	/**
	 * The Date is stored and returned by reference. Mutating the returned Date changes this line's
	 * timestamp without any setter being called.
	 */
	private Date timeStamp;
	private String lineDesc;
	/**
	 * There are fifteen String slots, Vch1 to Vch15, and each is a plain nullable field with its
	 * own getter and setter pair.
	 */
	private String ucfBomLineNoOrigVch1;
	private String ucfBomLineNoOrigVch2;
	private String ucfBomLineNoOrigVch3;
	private String ucfBomLineNoOrigVch4;
	private String ucfBomLineNoOrigVch5;
	private String ucfBomLineNoOrigVch6;
	private String ucfBomLineNoOrigVch7;
	private String ucfBomLineNoOrigVch8;
	private String ucfBomLineNoOrigVch9;
	private String ucfBomLineNoOrigVch10;
	private String ucfBomLineNoOrigVch11;
	private String ucfBomLineNoOrigVch12;
	private String ucfBomLineNoOrigVch13;
	private String ucfBomLineNoOrigVch14;
	private String ucfBomLineNoOrigVch15;
	/**
	 * BigDecimal.equals compares scale as well as value, so 1.0 and 1.00 are not equal. Use
	 * compareTo when only the numeric value matters.
	 */
	private BigDecimal ucfBomLineNoOrigNum1;
	private BigDecimal ucfBomLineNoOrigNum2;
	private BigDecimal ucfBomLineNoOrigNum3;
	private BigDecimal ucfBomLineNoOrigNum4;
	private BigDecimal ucfBomLineNoOrigNum5;
	/**
	 * Like timeStamp, these five Date slots are held by reference, so a caller that mutates a
	 * returned Date alters this object.
	 */
	private Date ucfBomLineNoOrigDate1;
	private Date ucfBomLineNoOrigDate2;
	private Date ucfBomLineNoOrigDate3;
	private Date ucfBomLineNoOrigDate4;
	private Date ucfBomLineNoOrigDate5;
	/**
	 * The flags are boxed Characters and may be null. Assigning a null flag to a char variable
	 * unboxes it and throws NullPointerException.
	 */
	private Character ucfBomLineNoOrigFlag1;
	private Character ucfBomLineNoOrigFlag2;
	private Character ucfBomLineNoOrigFlag3;
	private Character ucfBomLineNoOrigFlag4;
	private Character ucfBomLineNoOrigFlag5;
    /**
     * The set starts empty rather than null, with an initial capacity of 0. Since MfgBomCompOrig
     * membership uses whatever equals and hashCode that class defines, duplicates are decided
     * there.
     */
    private Set<MfgBomCompOrig> mfgBomComps = new HashSet<MfgBomCompOrig>(0);
	
	public MfgBomRevLineNoId getId() {
		return this.id;
	}

	public void setId(MfgBomRevLineNoId id) {
		this.id = id;
	}

	/**
	 * Returns the parent held in mfgBomRevOrig. This link is independent of mfgBomComps, and
	 * nothing here keeps the two in step.
	 */
	public MfgBomRevOrig getMfgBomRev() {
		return this.mfgBomRevOrig;
	}

	public void setMfgBomRev(MfgBomRevOrig mfgBomRevOrig) {
		this.mfgBomRevOrig = mfgBomRevOrig;
	}

	public ItemDescMasterAll getItem() {
		return item;
	}

	public void setItem(ItemDescMasterAll itemDescMasterAll) {
		this.item = itemDescMasterAll;
	}

	public String getLineNo() {
		return this.lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * Returns the same Date instance that was passed to setTimeStamp, or null if it was never set.
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	public String getLineDesc() {
		return this.lineDesc;
	}

	public void setLineDesc(String lineDesc) {
		this.lineDesc = lineDesc;
	}

	public String getUcfBomLineNoOrigVch1() {
		return this.ucfBomLineNoOrigVch1;
	}

	public void setUcfBomLineNoOrigVch1(String ucfBomLineNoOrigVch1) {
		this.ucfBomLineNoOrigVch1 = ucfBomLineNoOrigVch1;
	}

	public String getUcfBomLineNoOrigVch2() {
		return this.ucfBomLineNoOrigVch2;
	}

	public void setUcfBomLineNoOrigVch2(String ucfBomLineNoOrigVch2) {
		this.ucfBomLineNoOrigVch2 = ucfBomLineNoOrigVch2;
	}

	public String getUcfBomLineNoOrigVch3() {
		return this.ucfBomLineNoOrigVch3;
	}

	public void setUcfBomLineNoOrigVch3(String ucfBomLineNoOrigVch3) {
		this.ucfBomLineNoOrigVch3 = ucfBomLineNoOrigVch3;
	}

	public String getUcfBomLineNoOrigVch4() {
		return this.ucfBomLineNoOrigVch4;
	}

	public void setUcfBomLineNoOrigVch4(String ucfBomLineNoOrigVch4) {
		this.ucfBomLineNoOrigVch4 = ucfBomLineNoOrigVch4;
	}

	public String getUcfBomLineNoOrigVch5() {
		return this.ucfBomLineNoOrigVch5;
	}

	public void setUcfBomLineNoOrigVch5(String ucfBomLineNoOrigVch5) {
		this.ucfBomLineNoOrigVch5 = ucfBomLineNoOrigVch5;
	}

	public String getUcfBomLineNoOrigVch6() {
		return this.ucfBomLineNoOrigVch6;
	}

	public void setUcfBomLineNoOrigVch6(String ucfBomLineNoOrigVch6) {
		this.ucfBomLineNoOrigVch6 = ucfBomLineNoOrigVch6;
	}

	public String getUcfBomLineNoOrigVch7() {
		return this.ucfBomLineNoOrigVch7;
	}

	public void setUcfBomLineNoOrigVch7(String ucfBomLineNoOrigVch7) {
		this.ucfBomLineNoOrigVch7 = ucfBomLineNoOrigVch7;
	}

	public String getUcfBomLineNoOrigVch8() {
		return this.ucfBomLineNoOrigVch8;
	}

	public void setUcfBomLineNoOrigVch8(String ucfBomLineNoOrigVch8) {
		this.ucfBomLineNoOrigVch8 = ucfBomLineNoOrigVch8;
	}

	public String getUcfBomLineNoOrigVch9() {
		return this.ucfBomLineNoOrigVch9;
	}

	public void setUcfBomLineNoOrigVch9(String ucfBomLineNoOrigVch9) {
		this.ucfBomLineNoOrigVch9 = ucfBomLineNoOrigVch9;
	}

	public String getUcfBomLineNoOrigVch10() {
		return this.ucfBomLineNoOrigVch10;
	}

	public void setUcfBomLineNoOrigVch10(String ucfBomLineNoOrigVch10) {
		this.ucfBomLineNoOrigVch10 = ucfBomLineNoOrigVch10;
	}

	public String getUcfBomLineNoOrigVch11() {
		return this.ucfBomLineNoOrigVch11;
	}

	public void setUcfBomLineNoOrigVch11(String ucfBomLineNoOrigVch11) {
		this.ucfBomLineNoOrigVch11 = ucfBomLineNoOrigVch11;
	}

	public String getUcfBomLineNoOrigVch12() {
		return this.ucfBomLineNoOrigVch12;
	}

	public void setUcfBomLineNoOrigVch12(String ucfBomLineNoOrigVch12) {
		this.ucfBomLineNoOrigVch12 = ucfBomLineNoOrigVch12;
	}

	public String getUcfBomLineNoOrigVch13() {
		return this.ucfBomLineNoOrigVch13;
	}

	public void setUcfBomLineNoOrigVch13(String ucfBomLineNoOrigVch13) {
		this.ucfBomLineNoOrigVch13 = ucfBomLineNoOrigVch13;
	}

	public String getUcfBomLineNoOrigVch14() {
		return this.ucfBomLineNoOrigVch14;
	}

	public void setUcfBomLineNoOrigVch14(String ucfBomLineNoOrigVch14) {
		this.ucfBomLineNoOrigVch14 = ucfBomLineNoOrigVch14;
	}

	public String getUcfBomLineNoOrigVch15() {
		return this.ucfBomLineNoOrigVch15;
	}

	public void setUcfBomLineNoOrigVch15(String ucfBomLineNoOrigVch15) {
		this.ucfBomLineNoOrigVch15 = ucfBomLineNoOrigVch15;
	}

	public BigDecimal getUcfBomLineNoOrigNum1() {
		return this.ucfBomLineNoOrigNum1;
	}

	public void setUcfBomLineNoOrigNum1(BigDecimal ucfBomLineNoOrigNum1) {
		this.ucfBomLineNoOrigNum1 = ucfBomLineNoOrigNum1;
	}

	public BigDecimal getUcfBomLineNoOrigNum2() {
		return this.ucfBomLineNoOrigNum2;
	}

	public void setUcfBomLineNoOrigNum2(BigDecimal ucfBomLineNoOrigNum2) {
		this.ucfBomLineNoOrigNum2 = ucfBomLineNoOrigNum2;
	}

	public BigDecimal getUcfBomLineNoOrigNum3() {
		return this.ucfBomLineNoOrigNum3;
	}

	public void setUcfBomLineNoOrigNum3(BigDecimal ucfBomLineNoOrigNum3) {
		this.ucfBomLineNoOrigNum3 = ucfBomLineNoOrigNum3;
	}

	public BigDecimal getUcfBomLineNoOrigNum4() {
		return this.ucfBomLineNoOrigNum4;
	}

	public void setUcfBomLineNoOrigNum4(BigDecimal ucfBomLineNoOrigNum4) {
		this.ucfBomLineNoOrigNum4 = ucfBomLineNoOrigNum4;
	}

	public BigDecimal getUcfBomLineNoOrigNum5() {
		return this.ucfBomLineNoOrigNum5;
	}

	public void setUcfBomLineNoOrigNum5(BigDecimal ucfBomLineNoOrigNum5) {
		this.ucfBomLineNoOrigNum5 = ucfBomLineNoOrigNum5;
	}

	public Date getUcfBomLineNoOrigDate1() {
		return this.ucfBomLineNoOrigDate1;
	}

	public void setUcfBomLineNoOrigDate1(Date ucfBomLineNoOrigDate1) {
		this.ucfBomLineNoOrigDate1 = ucfBomLineNoOrigDate1;
	}

	public Date getUcfBomLineNoOrigDate2() {
		return this.ucfBomLineNoOrigDate2;
	}

	public void setUcfBomLineNoOrigDate2(Date ucfBomLineNoOrigDate2) {
		this.ucfBomLineNoOrigDate2 = ucfBomLineNoOrigDate2;
	}

	public Date getUcfBomLineNoOrigDate3() {
		return this.ucfBomLineNoOrigDate3;
	}

	public void setUcfBomLineNoOrigDate3(Date ucfBomLineNoOrigDate3) {
		this.ucfBomLineNoOrigDate3 = ucfBomLineNoOrigDate3;
	}

	public Date getUcfBomLineNoOrigDate4() {
		return this.ucfBomLineNoOrigDate4;
	}

	public void setUcfBomLineNoOrigDate4(Date ucfBomLineNoOrigDate4) {
		this.ucfBomLineNoOrigDate4 = ucfBomLineNoOrigDate4;
	}

	public Date getUcfBomLineNoOrigDate5() {
		return this.ucfBomLineNoOrigDate5;
	}

	public void setUcfBomLineNoOrigDate5(Date ucfBomLineNoOrigDate5) {
		this.ucfBomLineNoOrigDate5 = ucfBomLineNoOrigDate5;
	}

	/**
	 * Returns null when the flag was never set, so callers comparing against a char should check
	 * for null first.
	 */
	public Character getUcfBomLineNoOrigFlag1() {
		return this.ucfBomLineNoOrigFlag1;
	}

	public void setUcfBomLineNoOrigFlag1(Character ucfBomLineNoOrigFlag1) {
		this.ucfBomLineNoOrigFlag1 = ucfBomLineNoOrigFlag1;
	}

	public Character getUcfBomLineNoOrigFlag2() {
		return this.ucfBomLineNoOrigFlag2;
	}

	public void setUcfBomLineNoOrigFlag2(Character ucfBomLineNoOrigFlag2) {
		this.ucfBomLineNoOrigFlag2 = ucfBomLineNoOrigFlag2;
	}

	public Character getUcfBomLineNoOrigFlag3() {
		return this.ucfBomLineNoOrigFlag3;
	}

	public void setUcfBomLineNoOrigFlag3(Character ucfBomLineNoOrigFlag3) {
		this.ucfBomLineNoOrigFlag3 = ucfBomLineNoOrigFlag3;
	}

	public Character getUcfBomLineNoOrigFlag4() {
		return this.ucfBomLineNoOrigFlag4;
	}

	public void setUcfBomLineNoOrigFlag4(Character ucfBomLineNoOrigFlag4) {
		this.ucfBomLineNoOrigFlag4 = ucfBomLineNoOrigFlag4;
	}

	public Character getUcfBomLineNoOrigFlag5() {
		return this.ucfBomLineNoOrigFlag5;
	}

	public void setUcfBomLineNoOrigFlag5(Character ucfBomLineNoOrigFlag5) {
		this.ucfBomLineNoOrigFlag5 = ucfBomLineNoOrigFlag5;
	}

	/**
	 * Returns the live set, not a copy. Adding or removing elements through it changes this line's
	 * children directly.
	 */
	public Set<MfgBomCompOrig> getMfgBomComps() {
		return mfgBomComps;
	}

	/**
	 * Replaces the set reference outright and accepts null. After setMfgBomComps(null),
	 * getMfgBomComps returns null instead of the initial empty set.
	 */
	public void setMfgBomComps(Set<MfgBomCompOrig> mfgBomComps) {
		this.mfgBomComps = mfgBomComps;
	}

}
