/*
 * Holds one record's values as a plain mutable object: an id object, a link to an OperBuyoff,
 * updtUserid and timeStamp, status and iteration values, numbered text, number, date and flag
 * slots, and the percentComplete and completeQty numbers. Callers fill it in one of three ways:
 * the empty constructor followed by setters, the four-argument constructor, or the long
 * constructor for most slots at once. Every getter returns its field as stored and every setter
 * replaces it. There are no checks, conversions or cross-field rules, so the object keeps whatever
 * state its last writer left.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No equals or hashCode is declared here, so two instances holding the same values still compare
 * by identity. Code that puts these objects in sets or uses them as map keys gets one entry per
 * instance, not one per id value.
 */
public class SerialOperBuyoff implements Serializable {

	/**
	 * Nothing in this class builds or checks the key object, so it stays null until a constructor
	 * or setId supplies one.
	 */
	private SerialOperBuyoffId id;
	/**
	 * Kept exactly as given; this class neither loads it nor keeps it in step with id.
	 */
	private OperBuyoff operBuyoff;
	private String updtUserid;
	/**
	 * java.util.Date is mutable and is stored and returned by reference. A caller that changes the
	 * Date it passed in, or the one it got back, changes this object's value too.
	 */
	private Date timeStamp;
	private String lastAction;
	private String comments;
	/**
	 * Free text; no fixed set of values is enforced here, so comparisons elsewhere must match the
	 * exact strings that other code writes.
	 */
	private String buyoffStatus;
	/**
	 * Held as BigDecimal, so a stored 2 and a stored 2.0 differ under equals while compareTo
	 * treats them as equal. Use compareTo when scale may vary.
	 */
	private BigDecimal operIteration;
	private BigDecimal operExeCount;
	/**
	 * First of the fifteen numbered text slots. Slots 1 to 10 are declared here and 11 to 15
	 * further down, after the flags, and the long constructor takes its arguments in that same
	 * declared order.
	 */
	private String ucfSrlopbuyoffVch1;
	private String ucfSrlopbuyoffVch2;
	private String ucfSrlopbuyoffVch3;
	private String ucfSrlopbuyoffVch4;
	private String ucfSrlopbuyoffVch5;
	private String ucfSrlopbuyoffVch6;
	private String ucfSrlopbuyoffVch7;
	private String ucfSrlopbuyoffVch8;
	private String ucfSrlopbuyoffVch9;
	private String ucfSrlopbuyoffVch10;
	/**
	 * Five numeric slots, each null unless set. BigDecimal values are immutable, so sharing them
	 * with callers cannot alter this object.
	 */
	private BigDecimal ucfSrlopbuyoffNum1;
	private BigDecimal ucfSrlopbuyoffNum2;
	private BigDecimal ucfSrlopbuyoffNum3;
	private BigDecimal ucfSrlopbuyoffNum4;
	private BigDecimal ucfSrlopbuyoffNum5;
	/**
	 * Five date slots. Like timeStamp, each is mutable and shared by reference with whoever set or
	 * read it.
	 */
	private Date ucfSrlopbuyoffDate1;
	private Date ucfSrlopbuyoffDate2;
	private Date ucfSrlopbuyoffDate3;
	private Date ucfSrlopbuyoffDate4;
	private Date ucfSrlopbuyoffDate5;
	/**
	 * Single-character slots boxed as Character, so each can also be null. Reading one into a char
	 * primitive without a null check throws NullPointerException.
	 */
	private Character ucfSrlopbuyoffFlag1;
	private Character ucfSrlopbuyoffFlag2;
	private Character ucfSrlopbuyoffFlag3;
	private Character ucfSrlopbuyoffFlag4;
	private Character ucfSrlopbuyoffFlag5;
	/**
	 * Text slots 11 to 15, which the long constructor takes as its last five arguments.
	 */
	private String ucfSrlopbuyoffVch11;
	private String ucfSrlopbuyoffVch12;
	private String ucfSrlopbuyoffVch13;
	private String ucfSrlopbuyoffVch14;
	private String ucfSrlopbuyoffVch15;
	
	/**
	 * These three slots and the two below can be reached only through their setters. Neither
	 * populating constructor assigns them, so they start as null.
	 */
	private String ucfSrlopbuyoffVch2551;
	private String ucfSrlopbuyoffVch2552;
	private String ucfSrlopbuyoffVch2553;
	
	private String ucfSrlopbuyoffVch40001;
	private String ucfSrlopbuyoffVch40002;
	
	/**
	 * These two numbers are stored independently. Nothing here derives one from the other, limits
	 * percentComplete to 0..100, or keeps it consistent with completeQty, and neither populating
	 * constructor sets them.
	 */
	private BigDecimal percentComplete;
	private BigDecimal completeQty;

	/**
	 * Leaves every field null, so getters return null until the needed setters have run.
	 */
	public SerialOperBuyoff() {
	}

	/**
	 * Sets only these four fields; the other 42 stay null. For example, new SerialOperBuyoff(id,
	 * ob, "u", now).getBuyoffStatus() returns null.
	 */
	public SerialOperBuyoff(SerialOperBuyoffId id, OperBuyoff operBuyoff, String updtUserid, Date timeStamp) {
		this.id = id;
		this.operBuyoff = operBuyoff;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/**
	 * The 39 arguments map one-to-one onto the first 39 declared fields, in the same order, which
	 * puts Vch11 to Vch15 after the five flags. The seven fields declared after them (the 255x and
	 * 4000x slots and the two completion numbers) stay null. Runs of same-typed arguments, such as
	 * Vch1 to Vch10, are not told apart by the compiler. An argument shifted by one position
	 * therefore still compiles and lands in the neighbouring slot.
	 */
	public SerialOperBuyoff(SerialOperBuyoffId id, OperBuyoff operBuyoff, String updtUserid, Date timeStamp, String lastAction, String comments,
			String buyoffStatus, BigDecimal operIteration, BigDecimal operExeCount, String ucfSrlopbuyoffVch1, String ucfSrlopbuyoffVch2,
			String ucfSrlopbuyoffVch3, String ucfSrlopbuyoffVch4, String ucfSrlopbuyoffVch5, String ucfSrlopbuyoffVch6, String ucfSrlopbuyoffVch7,
			String ucfSrlopbuyoffVch8, String ucfSrlopbuyoffVch9, String ucfSrlopbuyoffVch10, BigDecimal ucfSrlopbuyoffNum1, BigDecimal ucfSrlopbuyoffNum2,
			BigDecimal ucfSrlopbuyoffNum3, BigDecimal ucfSrlopbuyoffNum4, BigDecimal ucfSrlopbuyoffNum5, Date ucfSrlopbuyoffDate1, Date ucfSrlopbuyoffDate2,
			Date ucfSrlopbuyoffDate3, Date ucfSrlopbuyoffDate4, Date ucfSrlopbuyoffDate5, Character ucfSrlopbuyoffFlag1, Character ucfSrlopbuyoffFlag2,
			Character ucfSrlopbuyoffFlag3, Character ucfSrlopbuyoffFlag4, Character ucfSrlopbuyoffFlag5, String ucfSrlopbuyoffVch11, String ucfSrlopbuyoffVch12,
			String ucfSrlopbuyoffVch13, String ucfSrlopbuyoffVch14, String ucfSrlopbuyoffVch15) {
		// Plain field assignment with no null checks, so any argument, id included, may be null
		// and is stored as is.
		this.id = id;
		this.operBuyoff = operBuyoff;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.comments = comments;
		this.buyoffStatus = buyoffStatus;
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
		this.ucfSrlopbuyoffVch1 = ucfSrlopbuyoffVch1;
		this.ucfSrlopbuyoffVch2 = ucfSrlopbuyoffVch2;
		this.ucfSrlopbuyoffVch3 = ucfSrlopbuyoffVch3;
		this.ucfSrlopbuyoffVch4 = ucfSrlopbuyoffVch4;
		this.ucfSrlopbuyoffVch5 = ucfSrlopbuyoffVch5;
		this.ucfSrlopbuyoffVch6 = ucfSrlopbuyoffVch6;
		this.ucfSrlopbuyoffVch7 = ucfSrlopbuyoffVch7;
		this.ucfSrlopbuyoffVch8 = ucfSrlopbuyoffVch8;
		this.ucfSrlopbuyoffVch9 = ucfSrlopbuyoffVch9;
		this.ucfSrlopbuyoffVch10 = ucfSrlopbuyoffVch10;
		this.ucfSrlopbuyoffNum1 = ucfSrlopbuyoffNum1;
		this.ucfSrlopbuyoffNum2 = ucfSrlopbuyoffNum2;
		this.ucfSrlopbuyoffNum3 = ucfSrlopbuyoffNum3;
		this.ucfSrlopbuyoffNum4 = ucfSrlopbuyoffNum4;
		this.ucfSrlopbuyoffNum5 = ucfSrlopbuyoffNum5;
		this.ucfSrlopbuyoffDate1 = ucfSrlopbuyoffDate1;
		this.ucfSrlopbuyoffDate2 = ucfSrlopbuyoffDate2;
		this.ucfSrlopbuyoffDate3 = ucfSrlopbuyoffDate3;
		this.ucfSrlopbuyoffDate4 = ucfSrlopbuyoffDate4;
		this.ucfSrlopbuyoffDate5 = ucfSrlopbuyoffDate5;
		this.ucfSrlopbuyoffFlag1 = ucfSrlopbuyoffFlag1;
		this.ucfSrlopbuyoffFlag2 = ucfSrlopbuyoffFlag2;
		this.ucfSrlopbuyoffFlag3 = ucfSrlopbuyoffFlag3;
		this.ucfSrlopbuyoffFlag4 = ucfSrlopbuyoffFlag4;
		this.ucfSrlopbuyoffFlag5 = ucfSrlopbuyoffFlag5;
		this.ucfSrlopbuyoffVch11 = ucfSrlopbuyoffVch11;
		this.ucfSrlopbuyoffVch12 = ucfSrlopbuyoffVch12;
		this.ucfSrlopbuyoffVch13 = ucfSrlopbuyoffVch13;
		this.ucfSrlopbuyoffVch14 = ucfSrlopbuyoffVch14;
		this.ucfSrlopbuyoffVch15 = ucfSrlopbuyoffVch15;
	}

	/**
	 * Returns the stored key object itself, so changes made through the returned reference show in
	 * this record.
	 */
	public SerialOperBuyoffId getId() {
		return this.id;
	}

	public void setId(SerialOperBuyoffId id) {
		this.id = id;
	}

	public OperBuyoff getOperBuyoff() {
		return this.operBuyoff;
	}

	public void setOperBuyoff(OperBuyoff operBuyoff) {
		this.operBuyoff = operBuyoff;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Hands back the same Date instance held in the field. Copy it before modifying it if this
	 * record must stay unchanged.
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * Keeps the caller's Date instance, so a later change to that Date by the caller also changes
	 * this record's time stamp.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getBuyoffStatus() {
		return this.buyoffStatus;
	}

	public void setBuyoffStatus(String buyoffStatus) {
		this.buyoffStatus = buyoffStatus;
	}

	/**
	 * Returns null when never set, so callers doing arithmetic must check for null before calling
	 * methods such as add.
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

	/**
	 * This getter and every other getter and setter for the numbered slots below follow one
	 * pattern. Each reads or replaces its field directly, allows null, and applies no length or
	 * format check.
	 */
	public String getUcfSrlopbuyoffVch1() {
		return this.ucfSrlopbuyoffVch1;
	}

	public void setUcfSrlopbuyoffVch1(String ucfSrlopbuyoffVch1) {
		this.ucfSrlopbuyoffVch1 = ucfSrlopbuyoffVch1;
	}

	public String getUcfSrlopbuyoffVch2() {
		return this.ucfSrlopbuyoffVch2;
	}

	public void setUcfSrlopbuyoffVch2(String ucfSrlopbuyoffVch2) {
		this.ucfSrlopbuyoffVch2 = ucfSrlopbuyoffVch2;
	}

	public String getUcfSrlopbuyoffVch3() {
		return this.ucfSrlopbuyoffVch3;
	}

	public void setUcfSrlopbuyoffVch3(String ucfSrlopbuyoffVch3) {
		this.ucfSrlopbuyoffVch3 = ucfSrlopbuyoffVch3;
	}

	public String getUcfSrlopbuyoffVch4() {
		return this.ucfSrlopbuyoffVch4;
	}

	public void setUcfSrlopbuyoffVch4(String ucfSrlopbuyoffVch4) {
		this.ucfSrlopbuyoffVch4 = ucfSrlopbuyoffVch4;
	}

	public String getUcfSrlopbuyoffVch5() {
		return this.ucfSrlopbuyoffVch5;
	}

	public void setUcfSrlopbuyoffVch5(String ucfSrlopbuyoffVch5) {
		this.ucfSrlopbuyoffVch5 = ucfSrlopbuyoffVch5;
	}

	public String getUcfSrlopbuyoffVch6() {
		return this.ucfSrlopbuyoffVch6;
	}

	public void setUcfSrlopbuyoffVch6(String ucfSrlopbuyoffVch6) {
		this.ucfSrlopbuyoffVch6 = ucfSrlopbuyoffVch6;
	}

	public String getUcfSrlopbuyoffVch7() {
		return this.ucfSrlopbuyoffVch7;
	}

	public void setUcfSrlopbuyoffVch7(String ucfSrlopbuyoffVch7) {
		this.ucfSrlopbuyoffVch7 = ucfSrlopbuyoffVch7;
	}

	public String getUcfSrlopbuyoffVch8() {
		return this.ucfSrlopbuyoffVch8;
	}

	public void setUcfSrlopbuyoffVch8(String ucfSrlopbuyoffVch8) {
		this.ucfSrlopbuyoffVch8 = ucfSrlopbuyoffVch8;
	}

	public String getUcfSrlopbuyoffVch9() {
		return this.ucfSrlopbuyoffVch9;
	}

	public void setUcfSrlopbuyoffVch9(String ucfSrlopbuyoffVch9) {
		this.ucfSrlopbuyoffVch9 = ucfSrlopbuyoffVch9;
	}

	public String getUcfSrlopbuyoffVch10() {
		return this.ucfSrlopbuyoffVch10;
	}

	public void setUcfSrlopbuyoffVch10(String ucfSrlopbuyoffVch10) {
		this.ucfSrlopbuyoffVch10 = ucfSrlopbuyoffVch10;
	}

	public BigDecimal getUcfSrlopbuyoffNum1() {
		return this.ucfSrlopbuyoffNum1;
	}

	public void setUcfSrlopbuyoffNum1(BigDecimal ucfSrlopbuyoffNum1) {
		this.ucfSrlopbuyoffNum1 = ucfSrlopbuyoffNum1;
	}

	public BigDecimal getUcfSrlopbuyoffNum2() {
		return this.ucfSrlopbuyoffNum2;
	}

	public void setUcfSrlopbuyoffNum2(BigDecimal ucfSrlopbuyoffNum2) {
		this.ucfSrlopbuyoffNum2 = ucfSrlopbuyoffNum2;
	}

	public BigDecimal getUcfSrlopbuyoffNum3() {
		return this.ucfSrlopbuyoffNum3;
	}

	public void setUcfSrlopbuyoffNum3(BigDecimal ucfSrlopbuyoffNum3) {
		this.ucfSrlopbuyoffNum3 = ucfSrlopbuyoffNum3;
	}

	public BigDecimal getUcfSrlopbuyoffNum4() {
		return this.ucfSrlopbuyoffNum4;
	}

	public void setUcfSrlopbuyoffNum4(BigDecimal ucfSrlopbuyoffNum4) {
		this.ucfSrlopbuyoffNum4 = ucfSrlopbuyoffNum4;
	}

	public BigDecimal getUcfSrlopbuyoffNum5() {
		return this.ucfSrlopbuyoffNum5;
	}

	public void setUcfSrlopbuyoffNum5(BigDecimal ucfSrlopbuyoffNum5) {
		this.ucfSrlopbuyoffNum5 = ucfSrlopbuyoffNum5;
	}

	public Date getUcfSrlopbuyoffDate1() {
		return this.ucfSrlopbuyoffDate1;
	}

	public void setUcfSrlopbuyoffDate1(Date ucfSrlopbuyoffDate1) {
		this.ucfSrlopbuyoffDate1 = ucfSrlopbuyoffDate1;
	}

	public Date getUcfSrlopbuyoffDate2() {
		return this.ucfSrlopbuyoffDate2;
	}

	public void setUcfSrlopbuyoffDate2(Date ucfSrlopbuyoffDate2) {
		this.ucfSrlopbuyoffDate2 = ucfSrlopbuyoffDate2;
	}

	public Date getUcfSrlopbuyoffDate3() {
		return this.ucfSrlopbuyoffDate3;
	}

	public void setUcfSrlopbuyoffDate3(Date ucfSrlopbuyoffDate3) {
		this.ucfSrlopbuyoffDate3 = ucfSrlopbuyoffDate3;
	}

	public Date getUcfSrlopbuyoffDate4() {
		return this.ucfSrlopbuyoffDate4;
	}

	public void setUcfSrlopbuyoffDate4(Date ucfSrlopbuyoffDate4) {
		this.ucfSrlopbuyoffDate4 = ucfSrlopbuyoffDate4;
	}

	public Date getUcfSrlopbuyoffDate5() {
		return this.ucfSrlopbuyoffDate5;
	}

	public void setUcfSrlopbuyoffDate5(Date ucfSrlopbuyoffDate5) {
		this.ucfSrlopbuyoffDate5 = ucfSrlopbuyoffDate5;
	}

	/**
	 * Returns the boxed value, which may be null; unboxing a null value to char throws
	 * NullPointerException.
	 */
	public Character getUcfSrlopbuyoffFlag1() {
		return this.ucfSrlopbuyoffFlag1;
	}

	public void setUcfSrlopbuyoffFlag1(Character ucfSrlopbuyoffFlag1) {
		this.ucfSrlopbuyoffFlag1 = ucfSrlopbuyoffFlag1;
	}

	public Character getUcfSrlopbuyoffFlag2() {
		return this.ucfSrlopbuyoffFlag2;
	}

	public void setUcfSrlopbuyoffFlag2(Character ucfSrlopbuyoffFlag2) {
		this.ucfSrlopbuyoffFlag2 = ucfSrlopbuyoffFlag2;
	}

	public Character getUcfSrlopbuyoffFlag3() {
		return this.ucfSrlopbuyoffFlag3;
	}

	public void setUcfSrlopbuyoffFlag3(Character ucfSrlopbuyoffFlag3) {
		this.ucfSrlopbuyoffFlag3 = ucfSrlopbuyoffFlag3;
	}

	public Character getUcfSrlopbuyoffFlag4() {
		return this.ucfSrlopbuyoffFlag4;
	}

	public void setUcfSrlopbuyoffFlag4(Character ucfSrlopbuyoffFlag4) {
		this.ucfSrlopbuyoffFlag4 = ucfSrlopbuyoffFlag4;
	}

	public Character getUcfSrlopbuyoffFlag5() {
		return this.ucfSrlopbuyoffFlag5;
	}

	public void setUcfSrlopbuyoffFlag5(Character ucfSrlopbuyoffFlag5) {
		this.ucfSrlopbuyoffFlag5 = ucfSrlopbuyoffFlag5;
	}

	public String getUcfSrlopbuyoffVch11() {
		return this.ucfSrlopbuyoffVch11;
	}

	public void setUcfSrlopbuyoffVch11(String ucfSrlopbuyoffVch11) {
		this.ucfSrlopbuyoffVch11 = ucfSrlopbuyoffVch11;
	}

	public String getUcfSrlopbuyoffVch12() {
		return this.ucfSrlopbuyoffVch12;
	}

	public void setUcfSrlopbuyoffVch12(String ucfSrlopbuyoffVch12) {
		this.ucfSrlopbuyoffVch12 = ucfSrlopbuyoffVch12;
	}

	public String getUcfSrlopbuyoffVch13() {
		return this.ucfSrlopbuyoffVch13;
	}

	public void setUcfSrlopbuyoffVch13(String ucfSrlopbuyoffVch13) {
		this.ucfSrlopbuyoffVch13 = ucfSrlopbuyoffVch13;
	}

	public String getUcfSrlopbuyoffVch14() {
		return this.ucfSrlopbuyoffVch14;
	}

	public void setUcfSrlopbuyoffVch14(String ucfSrlopbuyoffVch14) {
		this.ucfSrlopbuyoffVch14 = ucfSrlopbuyoffVch14;
	}

	public String getUcfSrlopbuyoffVch15() {
		return this.ucfSrlopbuyoffVch15;
	}

	public void setUcfSrlopbuyoffVch15(String ucfSrlopbuyoffVch15) {
		this.ucfSrlopbuyoffVch15 = ucfSrlopbuyoffVch15;
	}

	/**
	 * No constructor fills this slot, so it reads null unless setUcfSrlopbuyoffVch2551 has run
	 * first.
	 */
	public String getUcfSrlopbuyoffVch2551() {
		return this.ucfSrlopbuyoffVch2551;
	}

	public void setUcfSrlopbuyoffVch2551(String ucfSrlopbuyoffVch2551) {
		this.ucfSrlopbuyoffVch2551 = ucfSrlopbuyoffVch2551;
	}

	public String getUcfSrlopbuyoffVch2552() {
		return this.ucfSrlopbuyoffVch2552;
	}
	
	public void setUcfSrlopbuyoffVch2552(String ucfSrlopbuyoffVch2552) {
		this.ucfSrlopbuyoffVch2552 = ucfSrlopbuyoffVch2552;
	}
	
	public String getUcfSrlopbuyoffVch2553() {
		return this.ucfSrlopbuyoffVch2553;
	}
	
	public void setUcfSrlopbuyoffVch2553(String ucfSrlopbuyoffVch2553) {
		this.ucfSrlopbuyoffVch2553 = ucfSrlopbuyoffVch2553;
	}
	
	/**
	 * Like the 255x slots, this one is filled only through its setter, and no length limit is
	 * checked here.
	 */
	public String getUcfSrlopbuyoffVch40001() {
		return this.ucfSrlopbuyoffVch40001;
	}
	
	public void setUcfSrlopbuyoffVch40001(String ucfSrlopbuyoffVch40001) {
		this.ucfSrlopbuyoffVch40001 = ucfSrlopbuyoffVch40001;
	}
	
	public String getUcfSrlopbuyoffVch40002() {
		return this.ucfSrlopbuyoffVch40002;
	}
	
	public void setUcfSrlopbuyoffVch40002(String ucfSrlopbuyoffVch40002) {
		this.ucfSrlopbuyoffVch40002 = ucfSrlopbuyoffVch40002;
	}
	
	/**
	 * Returned exactly as stored, with no scaling or rounding: a value stored as 50 reads back as
	 * 50, and one stored as 0.5 reads back as 0.5.
	 */
	public BigDecimal getPercentComplete() {
		return this.percentComplete;
	}
	
	public void setPercentComplete(BigDecimal percentComplete) {
		this.percentComplete = percentComplete;
	}
	
	public BigDecimal getCompleteQty() {
		return this.completeQty;
	}
	
	/**
	 * Replaces the quantity without touching percentComplete, so callers that need the two in step
	 * must set both.
	 */
	public void setCompleteQty(BigDecimal completeQty) {
		this.completeQty = completeQty;
	}

}
