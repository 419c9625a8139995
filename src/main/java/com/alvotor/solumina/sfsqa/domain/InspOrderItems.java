/*
 * Carries the data of one inspection order item: an id object, a reference to an
 * InspOrderInspSteps object, a few core values, a large block of numbered spare fields (twenty
 * strings, five BigDecimal numbers, five dates and five Character flags) and a raw Set. The
 * shorter constructor fills only the eight core values. The full constructor fills every field,
 * including the set. All accessors read or write the field directly, with no checks or copies, so
 * objects passed in or handed out remain shared with the caller.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Declares no equals or hashCode of its own, so two instances compare by identity even when every
 * field matches.
 */
public class InspOrderItems implements Serializable {

	/**
	 * The id is held by reference, so changes that the caller later makes to the same
	 * InspOrderItemsId object show up here.
	 */
	private InspOrderItemsId id;
	/**
	 * Points at the related steps object. Nothing in this class adds this item to, or removes it
	 * from, any collection held on that side.
	 */
	private InspOrderInspSteps inspOrderInspSteps;
	/**
	 * Boxed, so null stays distinct from every character value.
	 */
	private Character itemTypeFlag;
	private String status;
	/**
	 * The quantity is never checked for sign or scale.
	 */
	private BigDecimal itemQty;
	private String updtUserid;
	/**
	 * A java.util.Date is mutable, and this reference is stored and returned as is.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * The numbered spare fields have no behaviour here. They are only set through the full
	 * constructor or their own setters, and they stay null after the no-argument or eight-argument
	 * constructor.
	 */
	private String ucfInspOrderitemVch1;
	private String ucfInspOrderitemVch2;
	private String ucfInspOrderitemVch3;
	private String ucfInspOrderitemVch4;
	private String ucfInspOrderitemVch5;
	private String ucfInspOrderitemVch6;
	private String ucfInspOrderitemVch7;
	private String ucfInspOrderitemVch8;
	private String ucfInspOrderitemVch9;
	private String ucfInspOrderitemVch10;
	private String ucfInspOrderitemVch11;
	private String ucfInspOrderitemVch12;
	private String ucfInspOrderitemVch13;
	private String ucfInspOrderitemVch14;
	private String ucfInspOrderitemVch15;
	private BigDecimal ucfInspOrderitemNum1;
	private BigDecimal ucfInspOrderitemNum2;
	private BigDecimal ucfInspOrderitemNum3;
	private BigDecimal ucfInspOrderitemNum4;
	private BigDecimal ucfInspOrderitemNum5;
	private Date ucfInspOrderitemDate1;
	private Date ucfInspOrderitemDate2;
	private Date ucfInspOrderitemDate3;
	private Date ucfInspOrderitemDate4;
	private Date ucfInspOrderitemDate5;
	private Character ucfInspOrderitemFlag1;
	private Character ucfInspOrderitemFlag2;
	private Character ucfInspOrderitemFlag3;
	private Character ucfInspOrderitemFlag4;
	private Character ucfInspOrderitemFlag5;
	/**
	 * This quantity sits among the spare fields but is separate from itemQty, and no code here
	 * links the two values.
	 */
	private BigDecimal individualCompQty;
	/**
	 * These five strings follow the same plain get/set pattern as the numbered ones above.
	 */
	private String ucfInspOrderitemVch2551;
	private String ucfInspOrderitemVch2552;
	private String ucfInspOrderitemVch2553;
	private String ucfInspOrderitemVch40001;
	private String ucfInspOrderitemVch40002;
	/**
	 * Starts as an empty HashSet, so an object made by either shorter constructor returns an empty
	 * set rather than null. The raw type means any object can be added without a compile-time
	 * check.
	 */
	private Set inspOrderIsInspItemses = new HashSet(0);

	/**
	 * Only the set has a value; every other field is null.
	 */
	public InspOrderItems() {
	}

	/**
	 * Sets the eight core fields. All spare fields and individualCompQty stay null, and the set
	 * keeps the empty HashSet from its initializer.
	 */
	public InspOrderItems(InspOrderItemsId id,
			InspOrderInspSteps inspOrderInspSteps, Character itemTypeFlag,
			String status, BigDecimal itemQty, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.inspOrderInspSteps = inspOrderInspSteps;
		this.itemTypeFlag = itemTypeFlag;
		this.status = status;
		this.itemQty = itemQty;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * The parameters follow the field declaration order, so swapping two same-typed arguments
	 * compiles but stores the values in the wrong fields.
	 */
	public InspOrderItems(InspOrderItemsId id,
			InspOrderInspSteps inspOrderInspSteps, Character itemTypeFlag,
			String status, BigDecimal itemQty, String updtUserid,
			Date timeStamp, String lastAction, String ucfInspOrderitemVch1,
			String ucfInspOrderitemVch2, String ucfInspOrderitemVch3,
			String ucfInspOrderitemVch4, String ucfInspOrderitemVch5,
			String ucfInspOrderitemVch6, String ucfInspOrderitemVch7,
			String ucfInspOrderitemVch8, String ucfInspOrderitemVch9,
			String ucfInspOrderitemVch10, String ucfInspOrderitemVch11,
			String ucfInspOrderitemVch12, String ucfInspOrderitemVch13,
			String ucfInspOrderitemVch14, String ucfInspOrderitemVch15,
			BigDecimal ucfInspOrderitemNum1, BigDecimal ucfInspOrderitemNum2,
			BigDecimal ucfInspOrderitemNum3, BigDecimal ucfInspOrderitemNum4,
			BigDecimal ucfInspOrderitemNum5, Date ucfInspOrderitemDate1,
			Date ucfInspOrderitemDate2, Date ucfInspOrderitemDate3,
			Date ucfInspOrderitemDate4, Date ucfInspOrderitemDate5,
			Character ucfInspOrderitemFlag1,
			Character ucfInspOrderitemFlag2, Character ucfInspOrderitemFlag3,
			Character ucfInspOrderitemFlag4, Character ucfInspOrderitemFlag5,
			BigDecimal individualCompQty, String ucfInspOrderitemVch2551,
			String ucfInspOrderitemVch2552, String ucfInspOrderitemVch2553,
			String ucfInspOrderitemVch40001, String ucfInspOrderitemVch40002,
			Set inspOrderIsInspItemses) {
		this.id = id;
		this.inspOrderInspSteps = inspOrderInspSteps;
		this.itemTypeFlag = itemTypeFlag;
		this.status = status;
		this.itemQty = itemQty;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfInspOrderitemVch1 = ucfInspOrderitemVch1;
		this.ucfInspOrderitemVch2 = ucfInspOrderitemVch2;
		this.ucfInspOrderitemVch3 = ucfInspOrderitemVch3;
		this.ucfInspOrderitemVch4 = ucfInspOrderitemVch4;
		this.ucfInspOrderitemVch5 = ucfInspOrderitemVch5;
		this.ucfInspOrderitemVch6 = ucfInspOrderitemVch6;
		this.ucfInspOrderitemVch7 = ucfInspOrderitemVch7;
		this.ucfInspOrderitemVch8 = ucfInspOrderitemVch8;
		this.ucfInspOrderitemVch9 = ucfInspOrderitemVch9;
		this.ucfInspOrderitemVch10 = ucfInspOrderitemVch10;
		this.ucfInspOrderitemVch11 = ucfInspOrderitemVch11;
		this.ucfInspOrderitemVch12 = ucfInspOrderitemVch12;
		this.ucfInspOrderitemVch13 = ucfInspOrderitemVch13;
		this.ucfInspOrderitemVch14 = ucfInspOrderitemVch14;
		this.ucfInspOrderitemVch15 = ucfInspOrderitemVch15;
		this.ucfInspOrderitemNum1 = ucfInspOrderitemNum1;
		this.ucfInspOrderitemNum2 = ucfInspOrderitemNum2;
		this.ucfInspOrderitemNum3 = ucfInspOrderitemNum3;
		this.ucfInspOrderitemNum4 = ucfInspOrderitemNum4;
		this.ucfInspOrderitemNum5 = ucfInspOrderitemNum5;
		this.ucfInspOrderitemDate1 = ucfInspOrderitemDate1;
		this.ucfInspOrderitemDate2 = ucfInspOrderitemDate2;
		this.ucfInspOrderitemDate3 = ucfInspOrderitemDate3;
		this.ucfInspOrderitemDate4 = ucfInspOrderitemDate4;
		this.ucfInspOrderitemDate5 = ucfInspOrderitemDate5;
		this.ucfInspOrderitemFlag1 = ucfInspOrderitemFlag1;
		this.ucfInspOrderitemFlag2 = ucfInspOrderitemFlag2;
		this.ucfInspOrderitemFlag3 = ucfInspOrderitemFlag3;
		this.ucfInspOrderitemFlag4 = ucfInspOrderitemFlag4;
		this.ucfInspOrderitemFlag5 = ucfInspOrderitemFlag5;
		this.individualCompQty = individualCompQty;
		this.ucfInspOrderitemVch2551 = ucfInspOrderitemVch2551;
		this.ucfInspOrderitemVch2552 = ucfInspOrderitemVch2552;
		this.ucfInspOrderitemVch2553 = ucfInspOrderitemVch2553;
		this.ucfInspOrderitemVch40001 = ucfInspOrderitemVch40001;
		this.ucfInspOrderitemVch40002 = ucfInspOrderitemVch40002;
		// This runs after the field initializer, so passing null here replaces the empty set with
		// null.
		this.inspOrderIsInspItemses = inspOrderIsInspItemses;
	}

	public InspOrderItemsId getId() {
		return this.id;
	}

	/**
	 * Replaces the id reference without copying it.
	 */
	public void setId(InspOrderItemsId id){
		this.id = id;
	}

	public InspOrderInspSteps getInspOrderInspSteps() {
		return this.inspOrderInspSteps;
	}

	/**
	 * Only this side of the link changes.
	 */
	public void setInspOrderInspSteps(
			InspOrderInspSteps inspOrderInspSteps) {
		this.inspOrderInspSteps = inspOrderInspSteps;
	}

	public Character getItemTypeFlag() {
		return this.itemTypeFlag;
	}

	public void setItemTypeFlag(Character itemTypeFlag) {
		this.itemTypeFlag = itemTypeFlag;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getItemQty() {
		return this.itemQty;
	}

	public void setItemQty(BigDecimal itemQty) {
		this.itemQty = itemQty;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on the result changes this object's
	 * timestamp.
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * Stores the caller's Date instance, not a copy.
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

	/**
	 * The spare string accessors neither trim nor check length; null and empty strings are stored
	 * as given.
	 */
	public String getUcfInspOrderitemVch1() {
		return this.ucfInspOrderitemVch1;
	}

	public void setUcfInspOrderitemVch1(String ucfInspOrderitemVch1) {
		this.ucfInspOrderitemVch1 = ucfInspOrderitemVch1;
	}

	public String getUcfInspOrderitemVch2() {
		return this.ucfInspOrderitemVch2;
	}

	public void setUcfInspOrderitemVch2(String ucfInspOrderitemVch2) {
		this.ucfInspOrderitemVch2 = ucfInspOrderitemVch2;
	}

	public String getUcfInspOrderitemVch3() {
		return this.ucfInspOrderitemVch3;
	}

	public void setUcfInspOrderitemVch3(String ucfInspOrderitemVch3) {
		this.ucfInspOrderitemVch3 = ucfInspOrderitemVch3;
	}

	public String getUcfInspOrderitemVch4() {
		return this.ucfInspOrderitemVch4;
	}

	public void setUcfInspOrderitemVch4(String ucfInspOrderitemVch4) {
		this.ucfInspOrderitemVch4 = ucfInspOrderitemVch4;
	}

	public String getUcfInspOrderitemVch5() {
		return this.ucfInspOrderitemVch5;
	}

	public void setUcfInspOrderitemVch5(String ucfInspOrderitemVch5) {
		this.ucfInspOrderitemVch5 = ucfInspOrderitemVch5;
	}

	public String getUcfInspOrderitemVch6() {
		return this.ucfInspOrderitemVch6;
	}

	public void setUcfInspOrderitemVch6(String ucfInspOrderitemVch6) {
		this.ucfInspOrderitemVch6 = ucfInspOrderitemVch6;
	}

	public String getUcfInspOrderitemVch7() {
		return this.ucfInspOrderitemVch7;
	}

	public void setUcfInspOrderitemVch7(String ucfInspOrderitemVch7) {
		this.ucfInspOrderitemVch7 = ucfInspOrderitemVch7;
	}

	public String getUcfInspOrderitemVch8() {
		return this.ucfInspOrderitemVch8;
	}

	public void setUcfInspOrderitemVch8(String ucfInspOrderitemVch8) {
		this.ucfInspOrderitemVch8 = ucfInspOrderitemVch8;
	}

	public String getUcfInspOrderitemVch9() {
		return this.ucfInspOrderitemVch9;
	}

	public void setUcfInspOrderitemVch9(String ucfInspOrderitemVch9) {
		this.ucfInspOrderitemVch9 = ucfInspOrderitemVch9;
	}

	public String getUcfInspOrderitemVch10() {
		return this.ucfInspOrderitemVch10;
	}

	public void setUcfInspOrderitemVch10(String ucfInspOrderitemVch10) {
		this.ucfInspOrderitemVch10 = ucfInspOrderitemVch10;
	}

	public String getUcfInspOrderitemVch11() {
		return this.ucfInspOrderitemVch11;
	}

	public void setUcfInspOrderitemVch11(String ucfInspOrderitemVch11) {
		this.ucfInspOrderitemVch11 = ucfInspOrderitemVch11;
	}

	public String getUcfInspOrderitemVch12() {
		return this.ucfInspOrderitemVch12;
	}

	public void setUcfInspOrderitemVch12(String ucfInspOrderitemVch12) {
		this.ucfInspOrderitemVch12 = ucfInspOrderitemVch12;
	}

	public String getUcfInspOrderitemVch13() {
		return this.ucfInspOrderitemVch13;
	}

	public void setUcfInspOrderitemVch13(String ucfInspOrderitemVch13) {
		this.ucfInspOrderitemVch13 = ucfInspOrderitemVch13;
	}

	public String getUcfInspOrderitemVch14() {
		return this.ucfInspOrderitemVch14;
	}

	public void setUcfInspOrderitemVch14(String ucfInspOrderitemVch14) {
		this.ucfInspOrderitemVch14 = ucfInspOrderitemVch14;
	}

	public String getUcfInspOrderitemVch15() {
		return this.ucfInspOrderitemVch15;
	}

	public void setUcfInspOrderitemVch15(String ucfInspOrderitemVch15) {
		this.ucfInspOrderitemVch15 = ucfInspOrderitemVch15;
	}

	/**
	 * The spare numbers keep whatever scale the caller supplied.
	 */
	public BigDecimal getUcfInspOrderitemNum1() {
		return this.ucfInspOrderitemNum1;
	}

	public void setUcfInspOrderitemNum1(BigDecimal ucfInspOrderitemNum1) {
		this.ucfInspOrderitemNum1 = ucfInspOrderitemNum1;
	}

	public BigDecimal getUcfInspOrderitemNum2() {
		return this.ucfInspOrderitemNum2;
	}

	public void setUcfInspOrderitemNum2(BigDecimal ucfInspOrderitemNum2) {
		this.ucfInspOrderitemNum2 = ucfInspOrderitemNum2;
	}

	public BigDecimal getUcfInspOrderitemNum3() {
		return this.ucfInspOrderitemNum3;
	}

	public void setUcfInspOrderitemNum3(BigDecimal ucfInspOrderitemNum3) {
		this.ucfInspOrderitemNum3 = ucfInspOrderitemNum3;
	}

	public BigDecimal getUcfInspOrderitemNum4() {
		return this.ucfInspOrderitemNum4;
	}

	public void setUcfInspOrderitemNum4(BigDecimal ucfInspOrderitemNum4) {
		this.ucfInspOrderitemNum4 = ucfInspOrderitemNum4;
	}

	public BigDecimal getUcfInspOrderitemNum5() {
		return this.ucfInspOrderitemNum5;
	}

	public void setUcfInspOrderitemNum5(BigDecimal ucfInspOrderitemNum5) {
		this.ucfInspOrderitemNum5 = ucfInspOrderitemNum5;
	}

	/**
	 * As with timeStamp, the spare dates are shared mutable objects.
	 */
	public Date getUcfInspOrderitemDate1() {
		return this.ucfInspOrderitemDate1;
	}

	public void setUcfInspOrderitemDate1(Date ucfInspOrderitemDate1) {
		this.ucfInspOrderitemDate1 = ucfInspOrderitemDate1;
	}

	public Date getUcfInspOrderitemDate2() {
		return this.ucfInspOrderitemDate2;
	}

	public void setUcfInspOrderitemDate2(Date ucfInspOrderitemDate2) {
		this.ucfInspOrderitemDate2 = ucfInspOrderitemDate2;
	}

	public Date getUcfInspOrderitemDate3() {
		return this.ucfInspOrderitemDate3;
	}

	public void setUcfInspOrderitemDate3(Date ucfInspOrderitemDate3) {
		this.ucfInspOrderitemDate3 = ucfInspOrderitemDate3;
	}

	public Date getUcfInspOrderitemDate4() {
		return this.ucfInspOrderitemDate4;
	}

	public void setUcfInspOrderitemDate4(Date ucfInspOrderitemDate4) {
		this.ucfInspOrderitemDate4 = ucfInspOrderitemDate4;
	}

	public Date getUcfInspOrderitemDate5() {
		return this.ucfInspOrderitemDate5;
	}

	public void setUcfInspOrderitemDate5(Date ucfInspOrderitemDate5) {
		this.ucfInspOrderitemDate5 = ucfInspOrderitemDate5;
	}

	/**
	 * The spare flags accept any character or null.
	 */
	public Character getUcfInspOrderitemFlag1() {
		return this.ucfInspOrderitemFlag1;
	}

	public void setUcfInspOrderitemFlag1(Character ucfInspOrderitemFlag1) {
		this.ucfInspOrderitemFlag1 = ucfInspOrderitemFlag1;
	}

	public Character getUcfInspOrderitemFlag2() {
		return this.ucfInspOrderitemFlag2;
	}

	public void setUcfInspOrderitemFlag2(Character ucfInspOrderitemFlag2) {
		this.ucfInspOrderitemFlag2 = ucfInspOrderitemFlag2;
	}

	public Character getUcfInspOrderitemFlag3() {
		return this.ucfInspOrderitemFlag3;
	}

	public void setUcfInspOrderitemFlag3(Character ucfInspOrderitemFlag3) {
		this.ucfInspOrderitemFlag3 = ucfInspOrderitemFlag3;
	}

	public Character getUcfInspOrderitemFlag4() {
		return this.ucfInspOrderitemFlag4;
	}

	public void setUcfInspOrderitemFlag4(Character ucfInspOrderitemFlag4) {
		this.ucfInspOrderitemFlag4 = ucfInspOrderitemFlag4;
	}

	public Character getUcfInspOrderitemFlag5() {
		return this.ucfInspOrderitemFlag5;
	}

	public void setUcfInspOrderitemFlag5(Character ucfInspOrderitemFlag5) {
		this.ucfInspOrderitemFlag5 = ucfInspOrderitemFlag5;
	}

	/**
	 * Read and written only through this pair and the full constructor.
	 */
	public BigDecimal getIndividualCompQty() {
		return this.individualCompQty;
	}

	public void setIndividualCompQty(BigDecimal individualCompQty) {
		this.individualCompQty = individualCompQty;
	}

	/**
	 * Plain accessors with the same behaviour as the numbered spare strings.
	 */
	public String getUcfInspOrderitemVch2551() {
		return this.ucfInspOrderitemVch2551;
	}

	public void setUcfInspOrderitemVch2551(String ucfInspOrderitemVch2551) {
		this.ucfInspOrderitemVch2551 = ucfInspOrderitemVch2551;
	}

	public String getUcfInspOrderitemVch2552() {
		return this.ucfInspOrderitemVch2552;
	}

	public void setUcfInspOrderitemVch2552(String ucfInspOrderitemVch2552) {
		this.ucfInspOrderitemVch2552 = ucfInspOrderitemVch2552;
	}

	public String getUcfInspOrderitemVch2553() {
		return this.ucfInspOrderitemVch2553;
	}

	public void setUcfInspOrderitemVch2553(String ucfInspOrderitemVch2553) {
		this.ucfInspOrderitemVch2553 = ucfInspOrderitemVch2553;
	}

	public String getUcfInspOrderitemVch40001() {
		return this.ucfInspOrderitemVch40001;
	}

	public void setUcfInspOrderitemVch40001(String ucfInspOrderitemVch40001) {
		this.ucfInspOrderitemVch40001 = ucfInspOrderitemVch40001;
	}

	public String getUcfInspOrderitemVch40002() {
		return this.ucfInspOrderitemVch40002;
	}

	public void setUcfInspOrderitemVch40002(String ucfInspOrderitemVch40002) {
		this.ucfInspOrderitemVch40002 = ucfInspOrderitemVch40002;
	}

	/**
	 * Returns the live set, so adding to or removing from the result changes this object's
	 * contents directly.
	 */
	public Set getInspOrderIsInspItemses() {
		return this.inspOrderIsInspItemses;
	}

	/**
	 * Replaces the whole set. After a null is stored here, the getter returns null instead of an
	 * empty set.
	 */
	public void setInspOrderIsInspItemses(Set inspOrderIsInspItemses) {
		this.inspOrderIsInspItemses = inspOrderIsInspItemses;
	}

}
