/*
 * Holds one record as a plain mutable Java bean: a composite key object in id, a reference to a
 * SerialOperTool, tool number strings, user, time and status values, and many numbered
 * general-purpose slots typed String, Character, Date and BigDecimal. Nothing in the class
 * computes, validates or converts anything. Each constructor and setter stores the reference it is
 * given, and each getter hands that same reference back. equals and hashCode are not overridden,
 * so two instances are equal only when they are the same object. To compare records by key,
 * compare their SerialOperToolDatColId values, whose equality is field-based.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Because the class implements Serializable, Java serialization writes every non-transient field
 * with it. Any object held in id or serialOperTool is therefore serialized along with this one and
 * must itself be serializable, or writeObject fails with NotSerializableException.
 */
public class SerialOperToolDatCol implements Serializable {

	/**
	 * The composite key object. Its equals and hashCode decide whether two keys match; this class
	 * adds no equality of its own.
	 */
	private SerialOperToolDatColId id;
	/**
	 * Stored exactly as given. Nothing here checks that this object agrees with the values inside
	 * id, so callers must keep the two consistent.
	 */
	private SerialOperTool serialOperTool;
	/**
	 * asgndToolNo and asgndToolChg are filled by both non-default constructors, unlike plndToolNo
	 * and plndToolChg at the end of the field list.
	 */
	private String asgndToolNo;
	private String asgndToolChg;
	/**
	 * updtUserid and timeStamp complete the six fields that the shorter constructor sets.
	 */
	private String updtUserid;
	/**
	 * java.util.Date is mutable and is stored without copying. A caller that later changes the
	 * Date it passed in also changes this record's timeStamp.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * serialNo is a separate String from id.serialId, and nothing in this class keeps the two in
	 * step.
	 */
	private String serialNo;
	private Date expDate;
	private String comments;
	/**
	 * These numbered String slots (1 to 15, then 2551 to 2553 and 40001 to 40002) get no length or
	 * content check here; any value, including null, is accepted.
	 */
	private String ucfSrlOperToolVch1;
	private String ucfSrlOperToolVch2;
	private String ucfSrlOperToolVch3;
	/**
	 * Character, unlike char, lets a flag be null. Unboxing a null flag into a char, for example
	 * by comparing it with a char literal using ==, throws NullPointerException.
	 */
	private Character ucfSrlOperToolFlag1;
	private Date ucfSrlOperToolDate1;
	/**
	 * BigDecimal keeps exact decimal values, but its equals also compares scale. For example, new
	 * BigDecimal("2") and new BigDecimal("2.00") are not equal even though compareTo returns 0.
	 */
	private BigDecimal ucfSrlOperToolNum1;
	/**
	 * operIteration and operExeCount are BigDecimal, which is immutable. Changing one means
	 * computing a new instance, for example with add, and passing it to the setter.
	 */
	private BigDecimal operIteration;
	private BigDecimal operExeCount;
	private String ucfSrlOperToolVch4;
	private String ucfSrlOperToolVch5;
	private String ucfSrlOperToolVch6;
	private String ucfSrlOperToolVch7;
	private String ucfSrlOperToolVch8;
	private String ucfSrlOperToolVch9;
	private String ucfSrlOperToolVch10;
	private String ucfSrlOperToolVch11;
	private String ucfSrlOperToolVch12;
	private String ucfSrlOperToolVch13;
	private String ucfSrlOperToolVch14;
	private String ucfSrlOperToolVch15;
	private BigDecimal ucfSrlOperToolNum2;
	private BigDecimal ucfSrlOperToolNum3;
	private BigDecimal ucfSrlOperToolNum4;
	private BigDecimal ucfSrlOperToolNum5;
	private Date ucfSrlOperToolDate2;
	private Date ucfSrlOperToolDate3;
	private Date ucfSrlOperToolDate4;
	private Date ucfSrlOperToolDate5;
	private Character ucfSrlOperToolFlag2;
	private Character ucfSrlOperToolFlag3;
	private Character ucfSrlOperToolFlag4;
	private Character ucfSrlOperToolFlag5;
	/**
	 * The remaining numbered String slots follow the same rules as Vch1 to Vch15.
	 */
	private String ucfSrlOperToolVch2551;
	private String ucfSrlOperToolVch2552;
	private String ucfSrlOperToolVch2553;
	private String ucfSrlOperToolVch40001;
	private String ucfSrlOperToolVch40002;
	/**
	 * qty is the last field the full constructor assigns.
	 */
	private BigDecimal qty;
	/**
	 * plndToolNo and plndToolChg are set by neither non-default constructor, so they stay null
	 * until their setters are called.
	 */
	private String plndToolNo;
	private String plndToolChg;

	/**
	 * Leaves all 50 fields null, including id, so the record gets its key and values only through
	 * the setters.
	 */
	public SerialOperToolDatCol() {
	}

	/**
	 * Sets id, serialOperTool, asgndToolNo, asgndToolChg, updtUserid and timeStamp. The other 44
	 * fields stay null.
	 */
	public SerialOperToolDatCol(SerialOperToolDatColId id, SerialOperTool serialOperTool, String asgndToolNo,
			String asgndToolChg, String updtUserid, Date timeStamp) {
		// This explicit super() only reaches Object's constructor; the assignments below are the
		// whole initialization.
		super();
		this.id = id;
		this.serialOperTool = serialOperTool;
		this.asgndToolNo = asgndToolNo;
		this.asgndToolChg = asgndToolChg;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/**
	 * Takes 48 arguments, in field-declaration order from id through qty. Because the arguments
	 * are positional, swapping two adjacent ones of the same type, such as ucfSrlOperToolVch2551
	 * and ucfSrlOperToolVch2552, still compiles but stores each value in the other's slot.
	 */
	public SerialOperToolDatCol(SerialOperToolDatColId id, SerialOperTool serialOperTool, String asgndToolNo,
			String asgndToolChg, String updtUserid, Date timeStamp, String lastAction, String serialNo, Date expDate,
			String comments, String ucfSrlOperToolVch1, String ucfSrlOperToolVch2, String ucfSrlOperToolVch3,
			Character ucfSrlOperToolFlag1, Date ucfSrlOperToolDate1, BigDecimal ucfSrlOperToolNum1,
			BigDecimal operIteration, BigDecimal operExeCount, String ucfSrlOperToolVch4, String ucfSrlOperToolVch5,
			String ucfSrlOperToolVch6, String ucfSrlOperToolVch7, String ucfSrlOperToolVch8, String ucfSrlOperToolVch9,
			String ucfSrlOperToolVch10, String ucfSrlOperToolVch11, String ucfSrlOperToolVch12,
			String ucfSrlOperToolVch13, String ucfSrlOperToolVch14, String ucfSrlOperToolVch15,
			BigDecimal ucfSrlOperToolNum2, BigDecimal ucfSrlOperToolNum3, BigDecimal ucfSrlOperToolNum4,
			BigDecimal ucfSrlOperToolNum5, Date ucfSrlOperToolDate2, Date ucfSrlOperToolDate3, Date ucfSrlOperToolDate4,
			Date ucfSrlOperToolDate5, Character ucfSrlOperToolFlag2, Character ucfSrlOperToolFlag3,
			Character ucfSrlOperToolFlag4, Character ucfSrlOperToolFlag5, String ucfSrlOperToolVch2551,
			String ucfSrlOperToolVch2552, String ucfSrlOperToolVch2553, String ucfSrlOperToolVch40001,
			String ucfSrlOperToolVch40002, BigDecimal qty) {
		super();
		this.id = id;
		this.serialOperTool = serialOperTool;
		this.asgndToolNo = asgndToolNo;
		this.asgndToolChg = asgndToolChg;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.serialNo = serialNo;
		this.expDate = expDate;
		this.comments = comments;
		this.ucfSrlOperToolVch1 = ucfSrlOperToolVch1;
		this.ucfSrlOperToolVch2 = ucfSrlOperToolVch2;
		this.ucfSrlOperToolVch3 = ucfSrlOperToolVch3;
		this.ucfSrlOperToolFlag1 = ucfSrlOperToolFlag1;
		this.ucfSrlOperToolDate1 = ucfSrlOperToolDate1;
		this.ucfSrlOperToolNum1 = ucfSrlOperToolNum1;
		// operIteration and operExeCount sit between the Num1 and Vch4 arguments, so the argument
		// order does not follow the slot numbering.
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
		this.ucfSrlOperToolVch4 = ucfSrlOperToolVch4;
		this.ucfSrlOperToolVch5 = ucfSrlOperToolVch5;
		this.ucfSrlOperToolVch6 = ucfSrlOperToolVch6;
		this.ucfSrlOperToolVch7 = ucfSrlOperToolVch7;
		this.ucfSrlOperToolVch8 = ucfSrlOperToolVch8;
		this.ucfSrlOperToolVch9 = ucfSrlOperToolVch9;
		this.ucfSrlOperToolVch10 = ucfSrlOperToolVch10;
		this.ucfSrlOperToolVch11 = ucfSrlOperToolVch11;
		this.ucfSrlOperToolVch12 = ucfSrlOperToolVch12;
		this.ucfSrlOperToolVch13 = ucfSrlOperToolVch13;
		this.ucfSrlOperToolVch14 = ucfSrlOperToolVch14;
		this.ucfSrlOperToolVch15 = ucfSrlOperToolVch15;
		this.ucfSrlOperToolNum2 = ucfSrlOperToolNum2;
		this.ucfSrlOperToolNum3 = ucfSrlOperToolNum3;
		this.ucfSrlOperToolNum4 = ucfSrlOperToolNum4;
		this.ucfSrlOperToolNum5 = ucfSrlOperToolNum5;
		this.ucfSrlOperToolDate2 = ucfSrlOperToolDate2;
		this.ucfSrlOperToolDate3 = ucfSrlOperToolDate3;
		this.ucfSrlOperToolDate4 = ucfSrlOperToolDate4;
		this.ucfSrlOperToolDate5 = ucfSrlOperToolDate5;
		this.ucfSrlOperToolFlag2 = ucfSrlOperToolFlag2;
		this.ucfSrlOperToolFlag3 = ucfSrlOperToolFlag3;
		this.ucfSrlOperToolFlag4 = ucfSrlOperToolFlag4;
		this.ucfSrlOperToolFlag5 = ucfSrlOperToolFlag5;
		this.ucfSrlOperToolVch2551 = ucfSrlOperToolVch2551;
		this.ucfSrlOperToolVch2552 = ucfSrlOperToolVch2552;
		this.ucfSrlOperToolVch2553 = ucfSrlOperToolVch2553;
		this.ucfSrlOperToolVch40001 = ucfSrlOperToolVch40001;
		this.ucfSrlOperToolVch40002 = ucfSrlOperToolVch40002;
		// plndToolNo and plndToolChg are not parameters here, so an object built this way still
		// has them null.
		this.qty = qty;
	}

	/**
	 * Returns the live key object. Calling its setters changes this record's key in place, and the
	 * key's hashCode changes with it.
	 */
	public SerialOperToolDatColId getId() {
		return this.id;
	}

	public void setId(SerialOperToolDatColId id) {
		this.id = id;
	}

	/**
	 * Returns the stored reference, which is null until a constructor or setter provides one.
	 */
	public SerialOperTool getSerialOperTool() {
		return this.serialOperTool;
	}

	public void setSerialOperTool(SerialOperTool serialOperTool) {
		this.serialOperTool = serialOperTool;
	}

	public String getAsgndToolNo() {
		return this.asgndToolNo;
	}

	public void setAsgndToolNo(String asgndToolNo) {
		this.asgndToolNo = asgndToolNo;
	}

	public String getAsgndToolChg() {
		return this.asgndToolChg;
	}

	public void setAsgndToolChg(String asgndToolChg) {
		this.asgndToolChg = asgndToolChg;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the same Date instance that was stored, so mutating it alters this record.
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

	public String getSerialNo() {
		return this.serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * expDate is handed out by reference just like timeStamp, so changes made through the returned
	 * Date show up here.
	 */
	public Date getExpDate() {
		return this.expDate;
	}

	public void setExpDate(Date expDate) {
		this.expDate = expDate;
	}

	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getUcfSrlOperToolVch1() {
		return this.ucfSrlOperToolVch1;
	}

	public void setUcfSrlOperToolVch1(String ucfSrlOperToolVch1) {
		this.ucfSrlOperToolVch1 = ucfSrlOperToolVch1;
	}

	public String getUcfSrlOperToolVch2() {
		return this.ucfSrlOperToolVch2;
	}

	public void setUcfSrlOperToolVch2(String ucfSrlOperToolVch2) {
		this.ucfSrlOperToolVch2 = ucfSrlOperToolVch2;
	}

	public String getUcfSrlOperToolVch3() {
		return this.ucfSrlOperToolVch3;
	}

	public void setUcfSrlOperToolVch3(String ucfSrlOperToolVch3) {
		this.ucfSrlOperToolVch3 = ucfSrlOperToolVch3;
	}

	/**
	 * May return null. Test for null before unboxing or comparing with a char.
	 */
	public Character getUcfSrlOperToolFlag1() {
		return this.ucfSrlOperToolFlag1;
	}

	public void setUcfSrlOperToolFlag1(Character ucfSrlOperToolFlag1) {
		this.ucfSrlOperToolFlag1 = ucfSrlOperToolFlag1;
	}

	public Date getUcfSrlOperToolDate1() {
		return this.ucfSrlOperToolDate1;
	}

	public void setUcfSrlOperToolDate1(Date ucfSrlOperToolDate1) {
		this.ucfSrlOperToolDate1 = ucfSrlOperToolDate1;
	}

	public BigDecimal getUcfSrlOperToolNum1() {
		return this.ucfSrlOperToolNum1;
	}

	public void setUcfSrlOperToolNum1(BigDecimal ucfSrlOperToolNum1) {
		this.ucfSrlOperToolNum1 = ucfSrlOperToolNum1;
	}

	/**
	 * Returns the immutable BigDecimal as stored, or null if unset. Callers doing arithmetic must
	 * check for null first.
	 */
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

	public String getUcfSrlOperToolVch4() {
		return this.ucfSrlOperToolVch4;
	}

	public void setUcfSrlOperToolVch4(String ucfSrlOperToolVch4) {
		this.ucfSrlOperToolVch4 = ucfSrlOperToolVch4;
	}

	public String getUcfSrlOperToolVch5() {
		return this.ucfSrlOperToolVch5;
	}

	public void setUcfSrlOperToolVch5(String ucfSrlOperToolVch5) {
		this.ucfSrlOperToolVch5 = ucfSrlOperToolVch5;
	}

	public String getUcfSrlOperToolVch6() {
		return this.ucfSrlOperToolVch6;
	}

	public void setUcfSrlOperToolVch6(String ucfSrlOperToolVch6) {
		this.ucfSrlOperToolVch6 = ucfSrlOperToolVch6;
	}

	public String getUcfSrlOperToolVch7() {
		return this.ucfSrlOperToolVch7;
	}

	public void setUcfSrlOperToolVch7(String ucfSrlOperToolVch7) {
		this.ucfSrlOperToolVch7 = ucfSrlOperToolVch7;
	}

	public String getUcfSrlOperToolVch8() {
		return this.ucfSrlOperToolVch8;
	}

	public void setUcfSrlOperToolVch8(String ucfSrlOperToolVch8) {
		this.ucfSrlOperToolVch8 = ucfSrlOperToolVch8;
	}

	public String getUcfSrlOperToolVch9() {
		return this.ucfSrlOperToolVch9;
	}

	public void setUcfSrlOperToolVch9(String ucfSrlOperToolVch9) {
		this.ucfSrlOperToolVch9 = ucfSrlOperToolVch9;
	}

	public String getUcfSrlOperToolVch10() {
		return this.ucfSrlOperToolVch10;
	}

	public void setUcfSrlOperToolVch10(String ucfSrlOperToolVch10) {
		this.ucfSrlOperToolVch10 = ucfSrlOperToolVch10;
	}

	public String getUcfSrlOperToolVch11() {
		return this.ucfSrlOperToolVch11;
	}

	public void setUcfSrlOperToolVch11(String ucfSrlOperToolVch11) {
		this.ucfSrlOperToolVch11 = ucfSrlOperToolVch11;
	}

	public String getUcfSrlOperToolVch12() {
		return this.ucfSrlOperToolVch12;
	}

	public void setUcfSrlOperToolVch12(String ucfSrlOperToolVch12) {
		this.ucfSrlOperToolVch12 = ucfSrlOperToolVch12;
	}

	public String getUcfSrlOperToolVch13() {
		return this.ucfSrlOperToolVch13;
	}

	public void setUcfSrlOperToolVch13(String ucfSrlOperToolVch13) {
		this.ucfSrlOperToolVch13 = ucfSrlOperToolVch13;
	}

	public String getUcfSrlOperToolVch14() {
		return this.ucfSrlOperToolVch14;
	}

	public void setUcfSrlOperToolVch14(String ucfSrlOperToolVch14) {
		this.ucfSrlOperToolVch14 = ucfSrlOperToolVch14;
	}

	public String getUcfSrlOperToolVch15() {
		return this.ucfSrlOperToolVch15;
	}

	public void setUcfSrlOperToolVch15(String ucfSrlOperToolVch15) {
		this.ucfSrlOperToolVch15 = ucfSrlOperToolVch15;
	}

	public BigDecimal getUcfSrlOperToolNum2() {
		return this.ucfSrlOperToolNum2;
	}

	public void setUcfSrlOperToolNum2(BigDecimal ucfSrlOperToolNum2) {
		this.ucfSrlOperToolNum2 = ucfSrlOperToolNum2;
	}

	public BigDecimal getUcfSrlOperToolNum3() {
		return this.ucfSrlOperToolNum3;
	}

	public void setUcfSrlOperToolNum3(BigDecimal ucfSrlOperToolNum3) {
		this.ucfSrlOperToolNum3 = ucfSrlOperToolNum3;
	}

	public BigDecimal getUcfSrlOperToolNum4() {
		return this.ucfSrlOperToolNum4;
	}

	public void setUcfSrlOperToolNum4(BigDecimal ucfSrlOperToolNum4) {
		this.ucfSrlOperToolNum4 = ucfSrlOperToolNum4;
	}

	public BigDecimal getUcfSrlOperToolNum5() {
		return this.ucfSrlOperToolNum5;
	}

	public void setUcfSrlOperToolNum5(BigDecimal ucfSrlOperToolNum5) {
		this.ucfSrlOperToolNum5 = ucfSrlOperToolNum5;
	}

	public Date getUcfSrlOperToolDate2() {
		return this.ucfSrlOperToolDate2;
	}

	public void setUcfSrlOperToolDate2(Date ucfSrlOperToolDate2) {
		this.ucfSrlOperToolDate2 = ucfSrlOperToolDate2;
	}

	public Date getUcfSrlOperToolDate3() {
		return this.ucfSrlOperToolDate3;
	}

	public void setUcfSrlOperToolDate3(Date ucfSrlOperToolDate3) {
		this.ucfSrlOperToolDate3 = ucfSrlOperToolDate3;
	}

	public Date getUcfSrlOperToolDate4() {
		return this.ucfSrlOperToolDate4;
	}

	public void setUcfSrlOperToolDate4(Date ucfSrlOperToolDate4) {
		this.ucfSrlOperToolDate4 = ucfSrlOperToolDate4;
	}

	public Date getUcfSrlOperToolDate5() {
		return this.ucfSrlOperToolDate5;
	}

	public void setUcfSrlOperToolDate5(Date ucfSrlOperToolDate5) {
		this.ucfSrlOperToolDate5 = ucfSrlOperToolDate5;
	}

	public Character getUcfSrlOperToolFlag2() {
		return this.ucfSrlOperToolFlag2;
	}

	public void setUcfSrlOperToolFlag2(Character ucfSrlOperToolFlag2) {
		this.ucfSrlOperToolFlag2 = ucfSrlOperToolFlag2;
	}

	public Character getUcfSrlOperToolFlag3() {
		return this.ucfSrlOperToolFlag3;
	}

	public void setUcfSrlOperToolFlag3(Character ucfSrlOperToolFlag3) {
		this.ucfSrlOperToolFlag3 = ucfSrlOperToolFlag3;
	}

	public Character getUcfSrlOperToolFlag4() {
		return this.ucfSrlOperToolFlag4;
	}

	public void setUcfSrlOperToolFlag4(Character ucfSrlOperToolFlag4) {
		this.ucfSrlOperToolFlag4 = ucfSrlOperToolFlag4;
	}

	public Character getUcfSrlOperToolFlag5() {
		return this.ucfSrlOperToolFlag5;
	}

	public void setUcfSrlOperToolFlag5(Character ucfSrlOperToolFlag5) {
		this.ucfSrlOperToolFlag5 = ucfSrlOperToolFlag5;
	}

	public String getUcfSrlOperToolVch2551() {
		return this.ucfSrlOperToolVch2551;
	}

	public void setUcfSrlOperToolVch2551(String ucfSrlOperToolVch2551) {
		this.ucfSrlOperToolVch2551 = ucfSrlOperToolVch2551;
	}

	public String getUcfSrlOperToolVch2552() {
		return this.ucfSrlOperToolVch2552;
	}

	public void setUcfSrlOperToolVch2552(String ucfSrlOperToolVch2552) {
		this.ucfSrlOperToolVch2552 = ucfSrlOperToolVch2552;
	}

	public String getUcfSrlOperToolVch2553() {
		return this.ucfSrlOperToolVch2553;
	}

	public void setUcfSrlOperToolVch2553(String ucfSrlOperToolVch2553) {
		this.ucfSrlOperToolVch2553 = ucfSrlOperToolVch2553;
	}

	public String getUcfSrlOperToolVch40001() {
		return this.ucfSrlOperToolVch40001;
	}

	public void setUcfSrlOperToolVch40001(String ucfSrlOperToolVch40001) {
		this.ucfSrlOperToolVch40001 = ucfSrlOperToolVch40001;
	}

	public String getUcfSrlOperToolVch40002() {
		return this.ucfSrlOperToolVch40002;
	}

	public void setUcfSrlOperToolVch40002(String ucfSrlOperToolVch40002) {
		this.ucfSrlOperToolVch40002 = ucfSrlOperToolVch40002;
	}

	/**
	 * qty is null unless it was set by the full constructor or by setQty, so arithmetic on the
	 * result needs a null check.
	 */
	public BigDecimal getQty() {
		return this.qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	/**
	 * Reads the field without the this. qualifier, which behaves the same as the other getters.
	 */
	public String getPlndToolNo() {
		return plndToolNo;
	}

	public void setPlndToolNo(String plndToolNo) {
		this.plndToolNo = plndToolNo;
	}

	/**
	 * Null unless setPlndToolChg has been called, because no constructor assigns this field.
	 */
	public String getPlndToolChg() {
		return plndToolChg;
	}

	/**
	 * Stores the reference as given, with no check, like every setter in this class.
	 */
	public void setPlndToolChg(String plndToolChg) {
		this.plndToolChg = plndToolChg;
	}
}
