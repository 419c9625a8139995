/*
 * Holds one record's worth of values in 53 private fields. Each field has a plain getter and
 * setter pair that stores or returns the value with no checks, conversion or copying. Four fields
 * prefixed hist stand apart from the rest, and a dedicated constructor fills only those four. A
 * second constructor fills those four plus the next 22 fields in declaration order, up to stepKey.
 * The remaining 27 fields, from objectId on, can be filled only through setters, so a caller that
 * builds an instance with either constructor must set them afterwards if it needs them.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * All field types (String, BigDecimal, Date and Character) are serializable, so an instance can be
 * written with standard Java serialization as declared. equals and hashCode are inherited from
 * Object, so two instances holding identical values are still unequal and usually hash
 * differently.
 */
public class OrderNotesHist implements Serializable {

	/**
	 * BigDecimal.equals compares scale as well as value. An id stored as 5 and one read back as
	 * 5.0 are not equal by equals, yet compareTo returns 0 for them, so comparing ids with
	 * compareTo matches on numeric value alone.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	/**
	 * orderId through stepKey are the 22 fields the 26-argument constructor fills after the four
	 * hist fields, in the same order as its parameters.
	 */
	private String orderId;
	private String noteId;
	private String noteType;
	private String noteText;
	private String updtUserid;
	/**
	 * timeStamp and histTimeStamp are separate Date fields with separate accessors, and setting
	 * one never touches the other.
	 */
	private Date timeStamp;
	private String lastAction;
	private String ucfOrderNoteVch1;
	private String ucfOrderNoteVch2;
	private String ucfOrderNoteVch3;
	private String ucfOrderNoteVch4;
	private String ucfOrderNoteVch5;
	/**
	 * Flags are boxed Character values so that they can hold null. Assigning a getter result
	 * straight to a char unboxes it, which throws NullPointerException when the flag was never
	 * set, as after the no-argument or four-argument constructor.
	 */
	private Character ucfOrderNoteFlag1;
	private Character ucfOrderNoteFlag2;
	private BigDecimal ucfOrderNoteNum1;
	private BigDecimal ucfOrderNoteNum2;
	private Date ucfOrderNoteDate1;
	private String noteTitle;
	private String noteNo;
	private String noteStatus;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	/**
	 * objectId and every field declared after it appear in neither filling constructor, so they
	 * stay null until their setters run.
	 */
	private String objectId;
	private String objectReference;
	private String ucfOrderNoteVch6;
	private String ucfOrderNoteVch7;
	private String ucfOrderNoteVch8;
	private String ucfOrderNoteVch9;
	private String ucfOrderNoteVch10;
	private String ucfOrderNoteVch11;
	private String ucfOrderNoteVch12;
	private String ucfOrderNoteVch13;
	private String ucfOrderNoteVch14;
	private String ucfOrderNoteVch15;
	private BigDecimal ucfOrderNoteNum3;
	private BigDecimal ucfOrderNoteNum4;
	private BigDecimal ucfOrderNoteNum5;
	private Date ucfOrderNoteDate2;
	private Date ucfOrderNoteDate3;
	private Date ucfOrderNoteDate4;
	private Date ucfOrderNoteDate5;
	private Character ucfOrderNoteFlag3;
	private Character ucfOrderNoteFlag4;
	private Character ucfOrderNoteFlag5;
	private String ucfOrderNoteVch2551;
	private String ucfOrderNoteVch2552;
	private String ucfOrderNoteVch2553;
	private String ucfOrderNoteVch40001;
	private String ucfOrderNoteVch40002;

	/**
	 * Leaves all 53 fields null, and callers fill them one by one through the setters.
	 */
	public OrderNotesHist() {
	}

	/**
	 * Sets only the four hist fields and leaves the other 49 null.
	 */
	public OrderNotesHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Assigns 26 fields by position. Many neighbouring parameters share a type, such as noteType
	 * and noteText or operKey and stepKey, so a call that swaps two of them still compiles and
	 * stores each value in the other's field.
	 */
	public OrderNotesHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String orderId,
			String noteId, String noteType, String noteText, String updtUserid, Date timeStamp, String lastAction,
			String ucfOrderNoteVch1, String ucfOrderNoteVch2, String ucfOrderNoteVch3, String ucfOrderNoteVch4,
			String ucfOrderNoteVch5, Character ucfOrderNoteFlag1, Character ucfOrderNoteFlag2,
			BigDecimal ucfOrderNoteNum1, BigDecimal ucfOrderNoteNum2, Date ucfOrderNoteDate1, String noteTitle,
			String noteNo, String noteStatus, BigDecimal operKey, BigDecimal stepKey) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orderId = orderId;
		this.noteId = noteId;
		this.noteType = noteType;
		this.noteText = noteText;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfOrderNoteVch1 = ucfOrderNoteVch1;
		this.ucfOrderNoteVch2 = ucfOrderNoteVch2;
		this.ucfOrderNoteVch3 = ucfOrderNoteVch3;
		this.ucfOrderNoteVch4 = ucfOrderNoteVch4;
		this.ucfOrderNoteVch5 = ucfOrderNoteVch5;
		this.ucfOrderNoteFlag1 = ucfOrderNoteFlag1;
		this.ucfOrderNoteFlag2 = ucfOrderNoteFlag2;
		this.ucfOrderNoteNum1 = ucfOrderNoteNum1;
		this.ucfOrderNoteNum2 = ucfOrderNoteNum2;
		this.ucfOrderNoteDate1 = ucfOrderNoteDate1;
		this.noteTitle = noteTitle;
		this.noteNo = noteNo;
		this.noteStatus = noteStatus;
		this.operKey = operKey;
		this.stepKey = stepKey;
	}

	/**
	 * Each accessor returns or replaces its field directly and accepts null without validation, so
	 * the value passed to a setter is exactly what the next getter returns.
	 */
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
	 * Returns the stored Date itself rather than a copy, so a caller that mutates it with setTime
	 * also changes this record. The same sharing applies to every Date getter and setter in the
	 * class.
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

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getNoteId() {
		return this.noteId;
	}

	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	public String getNoteType() {
		return this.noteType;
	}

	public void setNoteType(String noteType) {
		this.noteType = noteType;
	}

	public String getNoteText() {
		return this.noteText;
	}

	public void setNoteText(String noteText) {
		this.noteText = noteText;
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

	public String getUcfOrderNoteVch1() {
		return this.ucfOrderNoteVch1;
	}

	public void setUcfOrderNoteVch1(String ucfOrderNoteVch1) {
		this.ucfOrderNoteVch1 = ucfOrderNoteVch1;
	}

	public String getUcfOrderNoteVch2() {
		return this.ucfOrderNoteVch2;
	}

	public void setUcfOrderNoteVch2(String ucfOrderNoteVch2) {
		this.ucfOrderNoteVch2 = ucfOrderNoteVch2;
	}

	public String getUcfOrderNoteVch3() {
		return this.ucfOrderNoteVch3;
	}

	public void setUcfOrderNoteVch3(String ucfOrderNoteVch3) {
		this.ucfOrderNoteVch3 = ucfOrderNoteVch3;
	}

	public String getUcfOrderNoteVch4() {
		return this.ucfOrderNoteVch4;
	}

	public void setUcfOrderNoteVch4(String ucfOrderNoteVch4) {
		this.ucfOrderNoteVch4 = ucfOrderNoteVch4;
	}

	public String getUcfOrderNoteVch5() {
		return this.ucfOrderNoteVch5;
	}

	public void setUcfOrderNoteVch5(String ucfOrderNoteVch5) {
		this.ucfOrderNoteVch5 = ucfOrderNoteVch5;
	}

	/**
	 * May return null, including after the 26-argument constructor when null was passed for this
	 * flag.
	 */
	public Character getUcfOrderNoteFlag1() {
		return this.ucfOrderNoteFlag1;
	}

	public void setUcfOrderNoteFlag1(Character ucfOrderNoteFlag1) {
		this.ucfOrderNoteFlag1 = ucfOrderNoteFlag1;
	}

	public Character getUcfOrderNoteFlag2() {
		return this.ucfOrderNoteFlag2;
	}

	public void setUcfOrderNoteFlag2(Character ucfOrderNoteFlag2) {
		this.ucfOrderNoteFlag2 = ucfOrderNoteFlag2;
	}

	/**
	 * BigDecimal instances are immutable, so handing this reference to callers cannot alter the
	 * stored value.
	 */
	public BigDecimal getUcfOrderNoteNum1() {
		return this.ucfOrderNoteNum1;
	}

	public void setUcfOrderNoteNum1(BigDecimal ucfOrderNoteNum1) {
		this.ucfOrderNoteNum1 = ucfOrderNoteNum1;
	}

	public BigDecimal getUcfOrderNoteNum2() {
		return this.ucfOrderNoteNum2;
	}

	public void setUcfOrderNoteNum2(BigDecimal ucfOrderNoteNum2) {
		this.ucfOrderNoteNum2 = ucfOrderNoteNum2;
	}

	public Date getUcfOrderNoteDate1() {
		return this.ucfOrderNoteDate1;
	}

	public void setUcfOrderNoteDate1(Date ucfOrderNoteDate1) {
		this.ucfOrderNoteDate1 = ucfOrderNoteDate1;
	}

	public String getNoteTitle() {
		return this.noteTitle;
	}

	public void setNoteTitle(String noteTitle) {
		this.noteTitle = noteTitle;
	}

	public String getNoteNo() {
		return this.noteNo;
	}

	public void setNoteNo(String noteNo) {
		this.noteNo = noteNo;
	}

	public String getNoteStatus() {
		return this.noteStatus;
	}

	public void setNoteStatus(String noteStatus) {
		this.noteStatus = noteStatus;
	}

	/**
	 * operKey and stepKey are BigDecimal like histId, so the scale rule given there applies when
	 * comparing them.
	 */
	public BigDecimal getOperKey() {
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getStepKey() {
		return this.stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	/**
	 * objectId, like objectReference below, is reachable only through its accessors because no
	 * constructor takes it.
	 */
	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectReference() {
		return this.objectReference;
	}

	public void setObjectReference(String objectReference) {
		this.objectReference = objectReference;
	}

	public String getUcfOrderNoteVch6() {
		return this.ucfOrderNoteVch6;
	}

	public void setUcfOrderNoteVch6(String ucfOrderNoteVch6) {
		this.ucfOrderNoteVch6 = ucfOrderNoteVch6;
	}

	public String getUcfOrderNoteVch7() {
		return this.ucfOrderNoteVch7;
	}

	public void setUcfOrderNoteVch7(String ucfOrderNoteVch7) {
		this.ucfOrderNoteVch7 = ucfOrderNoteVch7;
	}

	public String getUcfOrderNoteVch8() {
		return this.ucfOrderNoteVch8;
	}

	public void setUcfOrderNoteVch8(String ucfOrderNoteVch8) {
		this.ucfOrderNoteVch8 = ucfOrderNoteVch8;
	}

	public String getUcfOrderNoteVch9() {
		return this.ucfOrderNoteVch9;
	}

	public void setUcfOrderNoteVch9(String ucfOrderNoteVch9) {
		this.ucfOrderNoteVch9 = ucfOrderNoteVch9;
	}

	public String getUcfOrderNoteVch10() {
		return this.ucfOrderNoteVch10;
	}

	public void setUcfOrderNoteVch10(String ucfOrderNoteVch10) {
		this.ucfOrderNoteVch10 = ucfOrderNoteVch10;
	}

	public String getUcfOrderNoteVch11() {
		return this.ucfOrderNoteVch11;
	}

	public void setUcfOrderNoteVch11(String ucfOrderNoteVch11) {
		this.ucfOrderNoteVch11 = ucfOrderNoteVch11;
	}

	public String getUcfOrderNoteVch12() {
		return this.ucfOrderNoteVch12;
	}

	public void setUcfOrderNoteVch12(String ucfOrderNoteVch12) {
		this.ucfOrderNoteVch12 = ucfOrderNoteVch12;
	}

	public String getUcfOrderNoteVch13() {
		return this.ucfOrderNoteVch13;
	}

	public void setUcfOrderNoteVch13(String ucfOrderNoteVch13) {
		this.ucfOrderNoteVch13 = ucfOrderNoteVch13;
	}

	public String getUcfOrderNoteVch14() {
		return this.ucfOrderNoteVch14;
	}

	public void setUcfOrderNoteVch14(String ucfOrderNoteVch14) {
		this.ucfOrderNoteVch14 = ucfOrderNoteVch14;
	}

	public String getUcfOrderNoteVch15() {
		return this.ucfOrderNoteVch15;
	}

	public void setUcfOrderNoteVch15(String ucfOrderNoteVch15) {
		this.ucfOrderNoteVch15 = ucfOrderNoteVch15;
	}

	/**
	 * Num3 to Num5 have the same BigDecimal type as Num1, but unlike Num1 and Num2 no constructor
	 * sets them.
	 */
	public BigDecimal getUcfOrderNoteNum3() {
		return this.ucfOrderNoteNum3;
	}

	public void setUcfOrderNoteNum3(BigDecimal ucfOrderNoteNum3) {
		this.ucfOrderNoteNum3 = ucfOrderNoteNum3;
	}

	public BigDecimal getUcfOrderNoteNum4() {
		return this.ucfOrderNoteNum4;
	}

	public void setUcfOrderNoteNum4(BigDecimal ucfOrderNoteNum4) {
		this.ucfOrderNoteNum4 = ucfOrderNoteNum4;
	}

	public BigDecimal getUcfOrderNoteNum5() {
		return this.ucfOrderNoteNum5;
	}

	public void setUcfOrderNoteNum5(BigDecimal ucfOrderNoteNum5) {
		this.ucfOrderNoteNum5 = ucfOrderNoteNum5;
	}

	/**
	 * Date2 to Date5 share the reference behaviour described at getHistTimeStamp and, unlike
	 * Date1, are set only here.
	 */
	public Date getUcfOrderNoteDate2() {
		return this.ucfOrderNoteDate2;
	}

	public void setUcfOrderNoteDate2(Date ucfOrderNoteDate2) {
		this.ucfOrderNoteDate2 = ucfOrderNoteDate2;
	}

	public Date getUcfOrderNoteDate3() {
		return this.ucfOrderNoteDate3;
	}

	public void setUcfOrderNoteDate3(Date ucfOrderNoteDate3) {
		this.ucfOrderNoteDate3 = ucfOrderNoteDate3;
	}

	public Date getUcfOrderNoteDate4() {
		return this.ucfOrderNoteDate4;
	}

	public void setUcfOrderNoteDate4(Date ucfOrderNoteDate4) {
		this.ucfOrderNoteDate4 = ucfOrderNoteDate4;
	}

	public Date getUcfOrderNoteDate5() {
		return this.ucfOrderNoteDate5;
	}

	public void setUcfOrderNoteDate5(Date ucfOrderNoteDate5) {
		this.ucfOrderNoteDate5 = ucfOrderNoteDate5;
	}

	/**
	 * Flag3 to Flag5 are set only through their setters, so they are null on any instance built by
	 * a constructor.
	 */
	public Character getUcfOrderNoteFlag3() {
		return this.ucfOrderNoteFlag3;
	}

	public void setUcfOrderNoteFlag3(Character ucfOrderNoteFlag3) {
		this.ucfOrderNoteFlag3 = ucfOrderNoteFlag3;
	}

	public Character getUcfOrderNoteFlag4() {
		return this.ucfOrderNoteFlag4;
	}

	public void setUcfOrderNoteFlag4(Character ucfOrderNoteFlag4) {
		this.ucfOrderNoteFlag4 = ucfOrderNoteFlag4;
	}

	public Character getUcfOrderNoteFlag5() {
		return this.ucfOrderNoteFlag5;
	}

	public void setUcfOrderNoteFlag5(Character ucfOrderNoteFlag5) {
		this.ucfOrderNoteFlag5 = ucfOrderNoteFlag5;
	}

	/**
	 * The Vch2551 to Vch2553 and Vch40001 to Vch40002 fields are plain Strings with no length
	 * check here, and are set only through these setters.
	 */
	public String getUcfOrderNoteVch2551() {
		return this.ucfOrderNoteVch2551;
	}

	public void setUcfOrderNoteVch2551(String ucfOrderNoteVch2551) {
		this.ucfOrderNoteVch2551 = ucfOrderNoteVch2551;
	}

	public String getUcfOrderNoteVch2552() {
		return this.ucfOrderNoteVch2552;
	}

	public void setUcfOrderNoteVch2552(String ucfOrderNoteVch2552) {
		this.ucfOrderNoteVch2552 = ucfOrderNoteVch2552;
	}

	public String getUcfOrderNoteVch2553() {
		return this.ucfOrderNoteVch2553;
	}

	public void setUcfOrderNoteVch2553(String ucfOrderNoteVch2553) {
		this.ucfOrderNoteVch2553 = ucfOrderNoteVch2553;
	}

	public String getUcfOrderNoteVch40001() {
		return this.ucfOrderNoteVch40001;
	}

	public void setUcfOrderNoteVch40001(String ucfOrderNoteVch40001) {
		this.ucfOrderNoteVch40001 = ucfOrderNoteVch40001;
	}

	public String getUcfOrderNoteVch40002() {
		return this.ucfOrderNoteVch40002;
	}

	public void setUcfOrderNoteVch40002(String ucfOrderNoteVch40002) {
		this.ucfOrderNoteVch40002 = ucfOrderNoteVch40002;
	}

}
