/*
 * Holds one line of a bill-of-material revision as plain state: a composite key, a link to the
 * parent MfgBomRev and to an ItemDescMasterAll, audit values, a description, the ucfBomLineNo
 * fields (fifteen String, five BigDecimal, five Date and five Character) and a set of MfgBomComp
 * children. There is no logic; values come in through the two constructors or the setters and go
 * out through the getters, which return the stored references as they are. Serializing an instance
 * also serializes every referenced object, so this works only if those objects are serializable as
 * well.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The class declares no equals or hashCode, so two instances are equal only when they are the same
 * object; to compare two lines by key, compare their getId() values.
 */
public class MfgBomRevLineNo implements Serializable {

	/**
	 * Composite key of bomId and bomLineId; this class leaves it null until a constructor or setId
	 * supplies it.
	 */
	private MfgBomRevLineNoId id;
	private MfgBomRev mfgBomRev;
	private ItemDescMasterAll item;
	/**
	 * Kept apart from the bomLineId inside id, and nothing here keeps the two values in step.
	 */
	private String lineNo;
	/**
	 * The short constructor sets updtUserid, lastAction and timeStamp together; nothing in this
	 * class fills or refreshes them on its own.
	 */
	private String updtUserid;
	private String lastAction;
	private Date timeStamp;
	private String lineDesc;
	/**
	 * None of the ucfBomLineNo fields is set by either constructor, so they stay null until their
	 * setters are called.
	 */
	private String ucfBomLineNoVch1;
	private String ucfBomLineNoVch2;
	private String ucfBomLineNoVch3;
	private String ucfBomLineNoVch4;
	private String ucfBomLineNoVch5;
	private String ucfBomLineNoVch6;
	private String ucfBomLineNoVch7;
	private String ucfBomLineNoVch8;
	private String ucfBomLineNoVch9;
	private String ucfBomLineNoVch10;
	private String ucfBomLineNoVch11;
	private String ucfBomLineNoVch12;
	private String ucfBomLineNoVch13;
	private String ucfBomLineNoVch14;
	private String ucfBomLineNoVch15;
	private BigDecimal ucfBomLineNoNum1;
	private BigDecimal ucfBomLineNoNum2;
	private BigDecimal ucfBomLineNoNum3;
	private BigDecimal ucfBomLineNoNum4;
	private BigDecimal ucfBomLineNoNum5;
	private Date ucfBomLineNoDate1;
	private Date ucfBomLineNoDate2;
	private Date ucfBomLineNoDate3;
	private Date ucfBomLineNoDate4;
	private Date ucfBomLineNoDate5;
	/**
	 * The flag fields are boxed Character rather than char, so null can stand for an unset flag.
	 */
	private Character ucfBomLineNoFlag1;
	private Character ucfBomLineNoFlag2;
	private Character ucfBomLineNoFlag3;
	private Character ucfBomLineNoFlag4;
	private Character ucfBomLineNoFlag5;
	/**
	 * Starts as an empty HashSet, so getMfgBomComps returns a non-null set after the no-argument
	 * or the short constructor; the full constructor and setMfgBomComps replace it with whatever
	 * reference they are given, null included.
	 */
	private Set<MfgBomComp> mfgBomComps = new HashSet<MfgBomComp>(0);

	/**
	 * Leaves every field null except mfgBomComps, which keeps its empty set; the caller must then
	 * fill the key and other values through the setters.
	 */
	public MfgBomRevLineNo() {
	}

	/**
	 * Sets the key, the parent revision and the three audit values; item, lineDesc and all
	 * ucfBomLineNo fields stay null, and mfgBomComps keeps its empty set.
	 */
	public MfgBomRevLineNo(MfgBomRevLineNoId id, MfgBomRev mfgBomRev, String lineNo, String updtUserid, String lastAction,
			Date timeStamp) {
		this.id = id;
		this.mfgBomRev = mfgBomRev;
		this.lineNo = lineNo;
		this.updtUserid = updtUserid;
		this.lastAction = lastAction;
		this.timeStamp = timeStamp;
	}

	/**
	 * The itemDescMasterAll parameter goes into the field named item. The given set is stored by
	 * reference, not copied, so later changes the caller makes to it are seen through this object.
	 */
	public MfgBomRevLineNo(MfgBomRevLineNoId id, MfgBomRev mfgBomRev, ItemDescMasterAll itemDescMasterAll, String lineNo,
			String updtUserid, String lastAction, Date timeStamp, String lineDesc, Set<MfgBomComp> mfgBomComps) {
		this.id = id;
		this.mfgBomRev = mfgBomRev;
		this.item = itemDescMasterAll;
		this.lineNo = lineNo;
		this.updtUserid = updtUserid;
		this.lastAction = lastAction;
		this.timeStamp = timeStamp;
		this.lineDesc = lineDesc;
		this.mfgBomComps = mfgBomComps;
	}

	public MfgBomRevLineNoId getId() {
		return this.id;
	}

	public void setId(MfgBomRevLineNoId id) {
		this.id = id;
	}

	public MfgBomRev getMfgBomRev() {
		return this.mfgBomRev;
	}

	public void setMfgBomRev(MfgBomRev mfgBomRev) {
		this.mfgBomRev = mfgBomRev;
	}

	/**
	 * Returns whatever the full constructor or setItem stored, or null if neither supplied one.
	 */
	public ItemDescMasterAll getItem() {
		return this.item;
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

	public String getUcfBomLineNoVch1() {
		return this.ucfBomLineNoVch1;
	}

	public void setUcfBomLineNoVch1(String ucfBomLineNoVch1) {
		this.ucfBomLineNoVch1 = ucfBomLineNoVch1;
	}

	public String getUcfBomLineNoVch2() {
		return this.ucfBomLineNoVch2;
	}

	public void setUcfBomLineNoVch2(String ucfBomLineNoVch2) {
		this.ucfBomLineNoVch2 = ucfBomLineNoVch2;
	}

	public String getUcfBomLineNoVch3() {
		return this.ucfBomLineNoVch3;
	}

	public void setUcfBomLineNoVch3(String ucfBomLineNoVch3) {
		this.ucfBomLineNoVch3 = ucfBomLineNoVch3;
	}

	public String getUcfBomLineNoVch4() {
		return this.ucfBomLineNoVch4;
	}

	public void setUcfBomLineNoVch4(String ucfBomLineNoVch4) {
		this.ucfBomLineNoVch4 = ucfBomLineNoVch4;
	}

	public String getUcfBomLineNoVch5() {
		return this.ucfBomLineNoVch5;
	}

	public void setUcfBomLineNoVch5(String ucfBomLineNoVch5) {
		this.ucfBomLineNoVch5 = ucfBomLineNoVch5;
	}

	public String getUcfBomLineNoVch6() {
		return this.ucfBomLineNoVch6;
	}

	public void setUcfBomLineNoVch6(String ucfBomLineNoVch6) {
		this.ucfBomLineNoVch6 = ucfBomLineNoVch6;
	}

	public String getUcfBomLineNoVch7() {
		return this.ucfBomLineNoVch7;
	}

	public void setUcfBomLineNoVch7(String ucfBomLineNoVch7) {
		this.ucfBomLineNoVch7 = ucfBomLineNoVch7;
	}

	public String getUcfBomLineNoVch8() {
		return this.ucfBomLineNoVch8;
	}

	public void setUcfBomLineNoVch8(String ucfBomLineNoVch8) {
		this.ucfBomLineNoVch8 = ucfBomLineNoVch8;
	}

	public String getUcfBomLineNoVch9() {
		return this.ucfBomLineNoVch9;
	}

	public void setUcfBomLineNoVch9(String ucfBomLineNoVch9) {
		this.ucfBomLineNoVch9 = ucfBomLineNoVch9;
	}

	public String getUcfBomLineNoVch10() {
		return this.ucfBomLineNoVch10;
	}

	public void setUcfBomLineNoVch10(String ucfBomLineNoVch10) {
		this.ucfBomLineNoVch10 = ucfBomLineNoVch10;
	}

	public String getUcfBomLineNoVch11() {
		return this.ucfBomLineNoVch11;
	}

	public void setUcfBomLineNoVch11(String ucfBomLineNoVch11) {
		this.ucfBomLineNoVch11 = ucfBomLineNoVch11;
	}

	public String getUcfBomLineNoVch12() {
		return this.ucfBomLineNoVch12;
	}

	public void setUcfBomLineNoVch12(String ucfBomLineNoVch12) {
		this.ucfBomLineNoVch12 = ucfBomLineNoVch12;
	}

	public String getUcfBomLineNoVch13() {
		return this.ucfBomLineNoVch13;
	}

	public void setUcfBomLineNoVch13(String ucfBomLineNoVch13) {
		this.ucfBomLineNoVch13 = ucfBomLineNoVch13;
	}

	public String getUcfBomLineNoVch14() {
		return this.ucfBomLineNoVch14;
	}

	public void setUcfBomLineNoVch14(String ucfBomLineNoVch14) {
		this.ucfBomLineNoVch14 = ucfBomLineNoVch14;
	}

	public String getUcfBomLineNoVch15() {
		return this.ucfBomLineNoVch15;
	}

	public void setUcfBomLineNoVch15(String ucfBomLineNoVch15) {
		this.ucfBomLineNoVch15 = ucfBomLineNoVch15;
	}

	public BigDecimal getUcfBomLineNoNum1() {
		return this.ucfBomLineNoNum1;
	}

	public void setUcfBomLineNoNum1(BigDecimal ucfBomLineNoNum1) {
		this.ucfBomLineNoNum1 = ucfBomLineNoNum1;
	}

	public BigDecimal getUcfBomLineNoNum2() {
		return this.ucfBomLineNoNum2;
	}

	public void setUcfBomLineNoNum2(BigDecimal ucfBomLineNoNum2) {
		this.ucfBomLineNoNum2 = ucfBomLineNoNum2;
	}

	public BigDecimal getUcfBomLineNoNum3() {
		return this.ucfBomLineNoNum3;
	}

	public void setUcfBomLineNoNum3(BigDecimal ucfBomLineNoNum3) {
		this.ucfBomLineNoNum3 = ucfBomLineNoNum3;
	}

	public BigDecimal getUcfBomLineNoNum4() {
		return this.ucfBomLineNoNum4;
	}

	public void setUcfBomLineNoNum4(BigDecimal ucfBomLineNoNum4) {
		this.ucfBomLineNoNum4 = ucfBomLineNoNum4;
	}

	public BigDecimal getUcfBomLineNoNum5() {
		return this.ucfBomLineNoNum5;
	}

	public void setUcfBomLineNoNum5(BigDecimal ucfBomLineNoNum5) {
		this.ucfBomLineNoNum5 = ucfBomLineNoNum5;
	}

	public Date getUcfBomLineNoDate1() {
		return this.ucfBomLineNoDate1;
	}

	public void setUcfBomLineNoDate1(Date ucfBomLineNoDate1) {
		this.ucfBomLineNoDate1 = ucfBomLineNoDate1;
	}

	public Date getUcfBomLineNoDate2() {
		return this.ucfBomLineNoDate2;
	}

	public void setUcfBomLineNoDate2(Date ucfBomLineNoDate2) {
		this.ucfBomLineNoDate2 = ucfBomLineNoDate2;
	}

	public Date getUcfBomLineNoDate3() {
		return this.ucfBomLineNoDate3;
	}

	public void setUcfBomLineNoDate3(Date ucfBomLineNoDate3) {
		this.ucfBomLineNoDate3 = ucfBomLineNoDate3;
	}

	public Date getUcfBomLineNoDate4() {
		return this.ucfBomLineNoDate4;
	}

	public void setUcfBomLineNoDate4(Date ucfBomLineNoDate4) {
		this.ucfBomLineNoDate4 = ucfBomLineNoDate4;
	}

	public Date getUcfBomLineNoDate5() {
		return this.ucfBomLineNoDate5;
	}

	public void setUcfBomLineNoDate5(Date ucfBomLineNoDate5) {
		this.ucfBomLineNoDate5 = ucfBomLineNoDate5;
	}

	public Character getUcfBomLineNoFlag1() {
		return this.ucfBomLineNoFlag1;
	}

	public void setUcfBomLineNoFlag1(Character ucfBomLineNoFlag1) {
		this.ucfBomLineNoFlag1 = ucfBomLineNoFlag1;
	}

	public Character getUcfBomLineNoFlag2() {
		return this.ucfBomLineNoFlag2;
	}

	public void setUcfBomLineNoFlag2(Character ucfBomLineNoFlag2) {
		this.ucfBomLineNoFlag2 = ucfBomLineNoFlag2;
	}

	public Character getUcfBomLineNoFlag3() {
		return this.ucfBomLineNoFlag3;
	}

	public void setUcfBomLineNoFlag3(Character ucfBomLineNoFlag3) {
		this.ucfBomLineNoFlag3 = ucfBomLineNoFlag3;
	}

	public Character getUcfBomLineNoFlag4() {
		return this.ucfBomLineNoFlag4;
	}

	public void setUcfBomLineNoFlag4(Character ucfBomLineNoFlag4) {
		this.ucfBomLineNoFlag4 = ucfBomLineNoFlag4;
	}

	public Character getUcfBomLineNoFlag5() {
		return this.ucfBomLineNoFlag5;
	}

	public void setUcfBomLineNoFlag5(Character ucfBomLineNoFlag5) {
		this.ucfBomLineNoFlag5 = ucfBomLineNoFlag5;
	}

	/**
	 * Returns the live set, so adding to or removing from it changes this line's children
	 * directly.
	 */
	public Set<MfgBomComp> getMfgBomComps() {
		return this.mfgBomComps;
	}

	/**
	 * Swaps in the given set reference; the previous set is dropped, not merged.
	 */
	public void setMfgBomComps(Set<MfgBomComp> mfgBomComps) {
		this.mfgBomComps = mfgBomComps;
	}

}
