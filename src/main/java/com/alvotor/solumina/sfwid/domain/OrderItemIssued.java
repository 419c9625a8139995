/*
 * Holds one record of an item issued against an order as a serializable bag of values. It keeps
 * planned part data next to issued part data, along with quantity, serial, lot and spool numbers,
 * work location, a consumption flag, audit user and time, and many ucf fields of text, number,
 * date and character type. No method computes or checks anything: each getter returns the field as
 * stored and each setter overwrites it, so callers own validation and the order of writes. The two
 * argument-taking constructors fill different subsets of fields, and every field they leave out
 * stays null until its setter runs. Because every field has a reference type, null is a legal
 * value everywhere and marks a value never set.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderItemIssued implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable after compatible changes such as adding a
	 * field; changing the number makes bytes written under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored as plain text with no null or format check in any constructor or setter, so whoever
	 * creates the record is responsible for its uniqueness.
	 */
	private String orderPartIssueId;
	private String orderType;
	private String orderId;
	/**
	 * Keys and quantities are BigDecimal, whose equals is scale-sensitive: 1.0 and 1.00 are not
	 * equal, but compareTo returns 0 for them, so compare these fields with compareTo.
	 */
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String plndPartNo;
	private String plndPartChg;
	private String plndItemId;
	private String refDes;
	private String issuedPartNo;
	private String issuedPartChg;
	private String issuedItemId;
	/**
	 * No sign or scale rule is enforced; a negative, zero or null quantity is stored exactly as
	 * given.
	 */
	private BigDecimal issuedQty;
	private String issuedSerialNo;
	private String issuedLotNo;
	private String issuedSpoolNo;
	private String issuedWorkLoc;
	private String issuedWorkDept;
	private String issuedWorkCenter;
	private String issuedExternalErpNo;
	/**
	 * Boxed Boolean with three states: true, false, and null when never set; unboxing it into a
	 * boolean while it is null throws NullPointerException.
	 */
	private Boolean issuedConsumed;
	private String updtUserid;
	/**
	 * java.util.Date is mutable and the setter stores the caller's reference, so a later change to
	 * that same Date object is seen through this field as well.
	 */
	private Date timeStamp;
	private String lastAction;
	private String comments;
	private String storeLocation;
	/**
	 * This field and every field below it are set by neither argument-taking constructor, so they
	 * start null and get values only through their setters.
	 */
	private BigDecimal partLineNo;
	private String bomLineNo;
	private String phantomKitPartNo;
	private String phantomKitNo;
	/**
	 * Fifteen numbered text fields; this class enforces no length or content rule on them.
	 */
	private String ucfItemIssuedVch1;
	private String ucfItemIssuedVch2;
	private String ucfItemIssuedVch3;
	private String ucfItemIssuedVch4;
	private String ucfItemIssuedVch5;
	private String ucfItemIssuedVch6;
	private String ucfItemIssuedVch7;
	private String ucfItemIssuedVch8;
	private String ucfItemIssuedVch9;
	private String ucfItemIssuedVch10;
	private String ucfItemIssuedVch11;
	private String ucfItemIssuedVch12;
	private String ucfItemIssuedVch13;
	private String ucfItemIssuedVch14;
	private String ucfItemIssuedVch15;
	/**
	 * Five numeric, five date and five character ucf slots follow the same pattern: independent,
	 * nullable and untouched by the constructors.
	 */
	private BigDecimal ucfItemIssuedNum1;
	private BigDecimal ucfItemIssuedNum2;
	private BigDecimal ucfItemIssuedNum3;
	private BigDecimal ucfItemIssuedNum4;
	private BigDecimal ucfItemIssuedNum5;
	private Date ucfItemIssuedDate1;
	private Date ucfItemIssuedDate2;
	private Date ucfItemIssuedDate3;
	private Date ucfItemIssuedDate4;
	private Date ucfItemIssuedDate5;
	/**
	 * Character is boxed, so an unset flag is null rather than the char value zero; unboxing a
	 * null flag into a char throws NullPointerException.
	 */
	private Character ucfItemIssuedFlag1;
	private Character ucfItemIssuedFlag2;
	private Character ucfItemIssuedFlag3;
	private Character ucfItemIssuedFlag4;
	private Character ucfItemIssuedFlag5;
	/**
	 * The remaining ucf text fields are separate members; their numeric suffixes are only part of
	 * the names and drive no behaviour here.
	 */
	private String ucfItemIssuedVch2551;
	private String ucfItemIssuedVch2552;
	private String ucfItemIssuedVch2553;
	private String ucfItemIssuedVch40001;
	private String ucfItemIssuedVch40002;
	
	/**
	 * Leaves every field null, so the object is filled entirely through setters afterwards.
	 */
	public OrderItemIssued() {
		
	}
	
	/**
	 * Short form for a minimal issue record: it fills the id, order, issued part number, part
	 * change, item, quantity, user and time stamp, while orderType, operKey, stepKey and all
	 * planned, location and ucf fields stay null. For example, new OrderItemIssued(id, order,
	 * part, chg, item, BigDecimal.ONE, user, now) gives getIssuedQty() equal to ONE and
	 * getOrderType() returning null.
	 */
	public OrderItemIssued(String orderPartIssueId, String orderId, String issuedPartNo, String issuedPartChg,
			String issuedItemId, BigDecimal issuedQty, String updtUserid, Date timeStamp) {
		// Explicit call to Object's constructor; it does nothing beyond what the implicit call
		// would do.
		super();
		this.orderPartIssueId = orderPartIssueId;
		this.orderId = orderId;
		this.issuedPartNo = issuedPartNo;
		this.issuedPartChg = issuedPartChg;
		this.issuedItemId = issuedItemId;
		this.issuedQty = issuedQty;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}
	
	/**
	 * Long form covering order, operation and step keys, planned versus issued part data,
	 * traceability numbers, work location, consumption, audit fields and store location;
	 * partLineNo, bomLineNo, the phantom kit fields and all ucf fields remain null. Arguments are
	 * assigned without checks, so two String arguments swapped at the call site still compile and
	 * silently land in the wrong fields.
	 */
	public OrderItemIssued(String orderPartIssueId, String orderType, String orderId, BigDecimal operKey,
			BigDecimal stepKey, String positionNo, String plndPartNo, String plndPartChg, String plndItemId,
			String refDes, String issuedPartNo, String issuedPartChg, String issuedItemId, BigDecimal issuedQty,
			String issuedSerialNo, String issuedLotNo, String issuedSpoolNo, String issuedWorkLoc,
			String issuedWorkDept, String issuedWorkCenter, String issuedExternalErpNo, Boolean issuedConsumed,
			String updtUserid, Date timeStamp, String lastAction, String comments, String storeLocation) {
		super();
		this.orderPartIssueId = orderPartIssueId;
		this.orderType = orderType;
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.plndPartNo = plndPartNo;
		this.plndPartChg = plndPartChg;
		this.plndItemId = plndItemId;
		this.refDes = refDes;
		this.issuedPartNo = issuedPartNo;
		this.issuedPartChg = issuedPartChg;
		this.issuedItemId = issuedItemId;
		this.issuedQty = issuedQty;
		this.issuedSerialNo = issuedSerialNo;
		this.issuedLotNo = issuedLotNo;
		this.issuedSpoolNo = issuedSpoolNo;
		this.issuedWorkLoc = issuedWorkLoc;
		this.issuedWorkDept = issuedWorkDept;
		this.issuedWorkCenter = issuedWorkCenter;
		this.issuedExternalErpNo = issuedExternalErpNo;
		// issuedConsumed may be passed as null, which leaves the consumption state unknown rather
		// than false.
		this.issuedConsumed = issuedConsumed;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.comments = comments;
		this.storeLocation = storeLocation;
	}

	/**
	 * Accessors perform no copying, defaulting or conversion: each returns exactly what the last
	 * constructor or setter stored, null included.
	 */
	public String getOrderPartIssueId() {
		return orderPartIssueId;
	}

	public void setOrderPartIssueId(String orderPartIssueId) {
		this.orderPartIssueId = orderPartIssueId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public BigDecimal getOperKey() {
		return operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getStepKey() {
		return stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	public String getPlndPartNo() {
		return plndPartNo;
	}

	public void setPlndPartNo(String plndPartNo) {
		this.plndPartNo = plndPartNo;
	}

	public String getPlndPartChg() {
		return plndPartChg;
	}

	public void setPlndPartChg(String plndPartChg) {
		this.plndPartChg = plndPartChg;
	}

	public String getPlndItemId() {
		return plndItemId;
	}

	public void setPlndItemId(String plndItemId) {
		this.plndItemId = plndItemId;
	}

	public String getRefDes() {
		return refDes;
	}

	public void setRefDes(String refDes) {
		this.refDes = refDes;
	}

	public String getIssuedPartNo() {
		return issuedPartNo;
	}

	public void setIssuedPartNo(String issuedPartNo) {
		this.issuedPartNo = issuedPartNo;
	}

	public String getIssuedPartChg() {
		return issuedPartChg;
	}

	public void setIssuedPartChg(String issuedPartChg) {
		this.issuedPartChg = issuedPartChg;
	}

	public String getIssuedItemId() {
		return issuedItemId;
	}

	public void setIssuedItemId(String issuedItemId) {
		this.issuedItemId = issuedItemId;
	}

	public BigDecimal getIssuedQty() {
		return issuedQty;
	}

	/**
	 * Replaces the quantity instead of adding to it: setIssuedQty(3) followed by setIssuedQty(2)
	 * leaves 2. A running total needs getIssuedQty().add(...), which throws NullPointerException
	 * while the field is still null.
	 */
	public void setIssuedQty(BigDecimal issuedQty) {
		this.issuedQty = issuedQty;
	}

	public String getIssuedSerialNo() {
		return issuedSerialNo;
	}

	public void setIssuedSerialNo(String issuedSerialNo) {
		this.issuedSerialNo = issuedSerialNo;
	}

	public String getIssuedLotNo() {
		return issuedLotNo;
	}

	public void setIssuedLotNo(String issuedLotNo) {
		this.issuedLotNo = issuedLotNo;
	}

	public String getIssuedSpoolNo() {
		return issuedSpoolNo;
	}

	public void setIssuedSpoolNo(String issuedSpoolNo) {
		this.issuedSpoolNo = issuedSpoolNo;
	}

	public String getIssuedWorkLoc() {
		return issuedWorkLoc;
	}

	public void setIssuedWorkLoc(String issuedWorkLoc) {
		this.issuedWorkLoc = issuedWorkLoc;
	}

	public String getIssuedWorkDept() {
		return issuedWorkDept;
	}

	public void setIssuedWorkDept(String issuedWorkDept) {
		this.issuedWorkDept = issuedWorkDept;
	}

	public String getIssuedWorkCenter() {
		return issuedWorkCenter;
	}

	public void setIssuedWorkCenter(String issuedWorkCenter) {
		this.issuedWorkCenter = issuedWorkCenter;
	}

	public String getIssuedExternalErpNo() {
		return issuedExternalErpNo;
	}

	public void setIssuedExternalErpNo(String issuedExternalErpNo) {
		this.issuedExternalErpNo = issuedExternalErpNo;
	}

	/**
	 * Returns the boxed value, so a caller writing if (getIssuedConsumed()) gets
	 * NullPointerException when the value was never set; Boolean.TRUE.equals(getIssuedConsumed())
	 * is the null-tolerant check.
	 */
	public Boolean getIssuedConsumed() {
		return issuedConsumed;
	}

	public void setIssuedConsumed(Boolean issuedConsumed) {
		this.issuedConsumed = issuedConsumed;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, so modifying the result, for example with setTime, also
	 * changes this record's time stamp.
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getStoreLocation() {
		return storeLocation;
	}

	public void setStoreLocation(String storeLocation) {
		this.storeLocation = storeLocation;
	}

	/**
	 * partLineNo is numeric while bomLineNo is text, so comparing the two requires an explicit
	 * conversion of one side.
	 */
	public BigDecimal getPartLineNo() {
		return partLineNo;
	}

	public void setPartLineNo(BigDecimal partLineNo) {
		this.partLineNo = partLineNo;
	}

	public String getBomLineNo() {
		return bomLineNo;
	}

	public void setBomLineNo(String bomLineNo) {
		this.bomLineNo = bomLineNo;
	}

	public String getPhantomKitPartNo() {
		return phantomKitPartNo;
	}

	public void setPhantomKitPartNo(String phantomKitPartNo) {
		this.phantomKitPartNo = phantomKitPartNo;
	}

	public String getPhantomKitNo() {
		return phantomKitNo;
	}

	public void setPhantomKitNo(String phantomKitNo) {
		this.phantomKitNo = phantomKitNo;
	}

	/**
	 * Each ucf accessor pair below is a plain passthrough; the class attaches no meaning to any
	 * ucf value.
	 */
	public String getUcfItemIssuedVch1() {
		return ucfItemIssuedVch1;
	}

	public void setUcfItemIssuedVch1(String ucfItemIssuedVch1) {
		this.ucfItemIssuedVch1 = ucfItemIssuedVch1;
	}

	public String getUcfItemIssuedVch2() {
		return ucfItemIssuedVch2;
	}

	public void setUcfItemIssuedVch2(String ucfItemIssuedVch2) {
		this.ucfItemIssuedVch2 = ucfItemIssuedVch2;
	}

	public String getUcfItemIssuedVch3() {
		return ucfItemIssuedVch3;
	}

	public void setUcfItemIssuedVch3(String ucfItemIssuedVch3) {
		this.ucfItemIssuedVch3 = ucfItemIssuedVch3;
	}

	public String getUcfItemIssuedVch4() {
		return ucfItemIssuedVch4;
	}

	public void setUcfItemIssuedVch4(String ucfItemIssuedVch4) {
		this.ucfItemIssuedVch4 = ucfItemIssuedVch4;
	}

	public String getUcfItemIssuedVch5() {
		return ucfItemIssuedVch5;
	}

	public void setUcfItemIssuedVch5(String ucfItemIssuedVch5) {
		this.ucfItemIssuedVch5 = ucfItemIssuedVch5;
	}

	public String getUcfItemIssuedVch6() {
		return ucfItemIssuedVch6;
	}

	public void setUcfItemIssuedVch6(String ucfItemIssuedVch6) {
		this.ucfItemIssuedVch6 = ucfItemIssuedVch6;
	}

	public String getUcfItemIssuedVch7() {
		return ucfItemIssuedVch7;
	}

	public void setUcfItemIssuedVch7(String ucfItemIssuedVch7) {
		this.ucfItemIssuedVch7 = ucfItemIssuedVch7;
	}

	public String getUcfItemIssuedVch8() {
		return ucfItemIssuedVch8;
	}

	public void setUcfItemIssuedVch8(String ucfItemIssuedVch8) {
		this.ucfItemIssuedVch8 = ucfItemIssuedVch8;
	}

	public String getUcfItemIssuedVch9() {
		return ucfItemIssuedVch9;
	}

	public void setUcfItemIssuedVch9(String ucfItemIssuedVch9) {
		this.ucfItemIssuedVch9 = ucfItemIssuedVch9;
	}

	public String getUcfItemIssuedVch10() {
		return ucfItemIssuedVch10;
	}

	public void setUcfItemIssuedVch10(String ucfItemIssuedVch10) {
		this.ucfItemIssuedVch10 = ucfItemIssuedVch10;
	}

	public String getUcfItemIssuedVch11() {
		return ucfItemIssuedVch11;
	}

	public void setUcfItemIssuedVch11(String ucfItemIssuedVch11) {
		this.ucfItemIssuedVch11 = ucfItemIssuedVch11;
	}

	public String getUcfItemIssuedVch12() {
		return ucfItemIssuedVch12;
	}

	public void setUcfItemIssuedVch12(String ucfItemIssuedVch12) {
		this.ucfItemIssuedVch12 = ucfItemIssuedVch12;
	}

	public String getUcfItemIssuedVch13() {
		return ucfItemIssuedVch13;
	}

	public void setUcfItemIssuedVch13(String ucfItemIssuedVch13) {
		this.ucfItemIssuedVch13 = ucfItemIssuedVch13;
	}

	public String getUcfItemIssuedVch14() {
		return ucfItemIssuedVch14;
	}

	public void setUcfItemIssuedVch14(String ucfItemIssuedVch14) {
		this.ucfItemIssuedVch14 = ucfItemIssuedVch14;
	}

	public String getUcfItemIssuedVch15() {
		return ucfItemIssuedVch15;
	}

	public void setUcfItemIssuedVch15(String ucfItemIssuedVch15) {
		this.ucfItemIssuedVch15 = ucfItemIssuedVch15;
	}

	public BigDecimal getUcfItemIssuedNum1() {
		return ucfItemIssuedNum1;
	}

	public void setUcfItemIssuedNum1(BigDecimal ucfItemIssuedNum1) {
		this.ucfItemIssuedNum1 = ucfItemIssuedNum1;
	}

	public BigDecimal getUcfItemIssuedNum2() {
		return ucfItemIssuedNum2;
	}

	public void setUcfItemIssuedNum2(BigDecimal ucfItemIssuedNum2) {
		this.ucfItemIssuedNum2 = ucfItemIssuedNum2;
	}

	public BigDecimal getUcfItemIssuedNum3() {
		return ucfItemIssuedNum3;
	}

	public void setUcfItemIssuedNum3(BigDecimal ucfItemIssuedNum3) {
		this.ucfItemIssuedNum3 = ucfItemIssuedNum3;
	}

	public BigDecimal getUcfItemIssuedNum4() {
		return ucfItemIssuedNum4;
	}

	public void setUcfItemIssuedNum4(BigDecimal ucfItemIssuedNum4) {
		this.ucfItemIssuedNum4 = ucfItemIssuedNum4;
	}

	public BigDecimal getUcfItemIssuedNum5() {
		return ucfItemIssuedNum5;
	}

	public void setUcfItemIssuedNum5(BigDecimal ucfItemIssuedNum5) {
		this.ucfItemIssuedNum5 = ucfItemIssuedNum5;
	}

	/**
	 * Like getTimeStamp, the ucf date getters return the stored Date reference, so changes made to
	 * the result show up in this record.
	 */
	public Date getUcfItemIssuedDate1() {
		return ucfItemIssuedDate1;
	}

	public void setUcfItemIssuedDate1(Date ucfItemIssuedDate1) {
		this.ucfItemIssuedDate1 = ucfItemIssuedDate1;
	}

	public Date getUcfItemIssuedDate2() {
		return ucfItemIssuedDate2;
	}

	public void setUcfItemIssuedDate2(Date ucfItemIssuedDate2) {
		this.ucfItemIssuedDate2 = ucfItemIssuedDate2;
	}

	public Date getUcfItemIssuedDate3() {
		return ucfItemIssuedDate3;
	}

	public void setUcfItemIssuedDate3(Date ucfItemIssuedDate3) {
		this.ucfItemIssuedDate3 = ucfItemIssuedDate3;
	}

	public Date getUcfItemIssuedDate4() {
		return ucfItemIssuedDate4;
	}

	public void setUcfItemIssuedDate4(Date ucfItemIssuedDate4) {
		this.ucfItemIssuedDate4 = ucfItemIssuedDate4;
	}

	public Date getUcfItemIssuedDate5() {
		return ucfItemIssuedDate5;
	}

	public void setUcfItemIssuedDate5(Date ucfItemIssuedDate5) {
		this.ucfItemIssuedDate5 = ucfItemIssuedDate5;
	}

	/**
	 * Returns null when the flag was never set; comparing the result with == against a char
	 * literal unboxes it and throws NullPointerException in that case.
	 */
	public Character getUcfItemIssuedFlag1() {
		return ucfItemIssuedFlag1;
	}

	public void setUcfItemIssuedFlag1(Character ucfItemIssuedFlag1) {
		this.ucfItemIssuedFlag1 = ucfItemIssuedFlag1;
	}

	public Character getUcfItemIssuedFlag2() {
		return ucfItemIssuedFlag2;
	}

	public void setUcfItemIssuedFlag2(Character ucfItemIssuedFlag2) {
		this.ucfItemIssuedFlag2 = ucfItemIssuedFlag2;
	}

	public Character getUcfItemIssuedFlag3() {
		return ucfItemIssuedFlag3;
	}

	public void setUcfItemIssuedFlag3(Character ucfItemIssuedFlag3) {
		this.ucfItemIssuedFlag3 = ucfItemIssuedFlag3;
	}

	public Character getUcfItemIssuedFlag4() {
		return ucfItemIssuedFlag4;
	}

	public void setUcfItemIssuedFlag4(Character ucfItemIssuedFlag4) {
		this.ucfItemIssuedFlag4 = ucfItemIssuedFlag4;
	}

	public Character getUcfItemIssuedFlag5() {
		return ucfItemIssuedFlag5;
	}

	public void setUcfItemIssuedFlag5(Character ucfItemIssuedFlag5) {
		this.ucfItemIssuedFlag5 = ucfItemIssuedFlag5;
	}

	/**
	 * The text fields from here to the end follow the same passthrough rule as the numbered ucf
	 * text fields above.
	 */
	public String getUcfItemIssuedVch2551() {
		return ucfItemIssuedVch2551;
	}

	public void setUcfItemIssuedVch2551(String ucfItemIssuedVch2551) {
		this.ucfItemIssuedVch2551 = ucfItemIssuedVch2551;
	}

	public String getUcfItemIssuedVch2552() {
		return ucfItemIssuedVch2552;
	}

	public void setUcfItemIssuedVch2552(String ucfItemIssuedVch2552) {
		this.ucfItemIssuedVch2552 = ucfItemIssuedVch2552;
	}

	public String getUcfItemIssuedVch2553() {
		return ucfItemIssuedVch2553;
	}

	public void setUcfItemIssuedVch2553(String ucfItemIssuedVch2553) {
		this.ucfItemIssuedVch2553 = ucfItemIssuedVch2553;
	}

	public String getUcfItemIssuedVch40001() {
		return ucfItemIssuedVch40001;
	}

	public void setUcfItemIssuedVch40001(String ucfItemIssuedVch40001) {
		this.ucfItemIssuedVch40001 = ucfItemIssuedVch40001;
	}

	public String getUcfItemIssuedVch40002() {
		return ucfItemIssuedVch40002;
	}

	/**
	 * The class declares no equals, hashCode or toString, so two records with identical field
	 * values are still unequal and hash by identity, which matters when they are used in sets or
	 * as map keys.
	 */
	public void setUcfItemIssuedVch40002(String ucfItemIssuedVch40002) {
		this.ucfItemIssuedVch40002 = ucfItemIssuedVch40002;
	}
	
}
