/*
 * Holds one bill-of-materials line as a mutable data object: an identifier, a description, a unit
 * type, a back reference to its owning Bom, a list of item entries, and thirty loosely typed
 * extension fields in text, number, date and single-character groups. Callers fill it in through
 * the two constructors, the change methods and the setters, and read it back through the getters.
 * No method validates, copies or cross-links anything. The identifier, the parent and the item
 * list are the same objects handed in or out, so a change made through any holder is seen by all
 * the others.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomLine;
import com.alvotor.solumina.planning.bom.BomLineId;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Inherits its base behaviour from SoluminaDataObject and exposes the line through the BomLine
 * interface; every field stays null until assigned, except bomItemList.
 */
public class BomLineImpl extends SoluminaDataObject implements BomLine {

	/**
	 * Stays null when the no-argument constructor is used, which makes changeLineNo and any caller
	 * that dereferences getBomLineId fail until an id is supplied some other way.
	 */
	private BomLineId bomLineId;
	private String lineDescription;
	private String unitType;
	/**
	 * Back reference only; nothing in this class adds the line to that Bom or keeps the two sides
	 * consistent.
	 */
	private Bom parentBom;
	/**
	 * First of fifteen free-form text fields; like the number, date and flag groups below, each
	 * has a plain getter and setter that store whatever is passed, including null.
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
	 * Numeric extension fields held as BigDecimal, so values keep their exact scale rather than
	 * being rounded through a double.
	 */
	private BigDecimal ucfBomLineNoOrigNum1;
	private BigDecimal ucfBomLineNoOrigNum2;
	private BigDecimal ucfBomLineNoOrigNum3;
	private BigDecimal ucfBomLineNoOrigNum4;
	private BigDecimal ucfBomLineNoOrigNum5;

	/**
	 * Date objects are stored and returned by reference, so mutating a returned Date changes the
	 * value held by this line.
	 */
	private Date ucfBomLineNoOrigDate1;
	private Date ucfBomLineNoOrigDate2;
	private Date ucfBomLineNoOrigDate3;
	private Date ucfBomLineNoOrigDate4;
	private Date ucfBomLineNoOrigDate5;

	/**
	 * Boxed Character so that an unset flag can be told apart from any real character by being
	 * null.
	 */
	private Character ucfBomLineNoOrigFlag1;
	private Character ucfBomLineNoOrigFlag2;
	private Character ucfBomLineNoOrigFlag3;
	private Character ucfBomLineNoOrigFlag4;
	private Character ucfBomLineNoOrigFlag5;
	/**
	 * Raw List, so the compiler does not stop non-BomItem objects from being added through the
	 * list returned by getBomItemList.
	 */
	private List bomItemList;

	/**
	 * Creates the item list up front so that addToBomItemList and getBomItemList never see null,
	 * whichever constructor is used.
	 */
	public BomLineImpl() {
		bomItemList = new ArrayList();
	}

	/**
	 * Chains to this() first, so the item list exists before the id is stored; the id is kept as
	 * the caller's instance, not a copy.
	 */
	public BomLineImpl(BomLineId bomLineId) {
		this();
		this.bomLineId = bomLineId;

	}

	public Bom getParentBom() {
		return parentBom;
	}

	/**
	 * Only replaces the reference; the previous parent, if any, is not told that the line has left
	 * it.
	 */
	public void setParentBom(Bom parentBom) {
		this.parentBom = parentBom;
	}

	/**
	 * Appends at the end without checking for duplicates or null, because ArrayList accepts both;
	 * the item's own state is not touched.
	 */
	public void addToBomItemList(BomItem bomItem) {
		bomItemList.add(bomItem);
	}

	public String getLineDescription() {
		return lineDescription;
	}

	/**
	 * Plain replacement of the description; no trimming or length check happens here.
	 */
	public void changeLineDescription(String lineDescription) {
		this.lineDescription = lineDescription;
	}

	/**
	 * Changes the line number inside the id object already held rather than replacing the id, so
	 * any other holder of that same BomLineId sees the new number; a NullPointerException results
	 * if no id was set.
	 */
	public void changeLineNo(String lineNo) {
		this.bomLineId.setLineNo(lineNo);
	}

	public String getUnitType() {
		return unitType;
	}

	public void changeUnitType(String unitType) {
		this.unitType = unitType;
	}

	/**
	 * Returns the live list, not a copy, so callers can add, remove or reorder items on this line
	 * directly.
	 */
	public List getBomItemList() {
		return bomItemList;
	}

	/**
	 * The identifier is exactly the object stored by the constructor, and changeLineNo changes it
	 * in place.
	 */
	@Override
	public BomLineId getBomLineId() {
		return bomLineId;
	}

	/**
	 * The fifteen text accessors that follow are symmetric pairs with no conversion, so a value
	 * read back is always the last one set, or null.
	 */
	public String getUcfBomLineNoOrigVch1() {
		return ucfBomLineNoOrigVch1;
	}

	public void setUcfBomLineNoOrigVch1(String ucfBomLineNoOrigVch1) {
		this.ucfBomLineNoOrigVch1 = ucfBomLineNoOrigVch1;
	}

	public String getUcfBomLineNoOrigVch2() {
		return ucfBomLineNoOrigVch2;
	}

	public void setUcfBomLineNoOrigVch2(String ucfBomLineNoOrigVch2) {
		this.ucfBomLineNoOrigVch2 = ucfBomLineNoOrigVch2;
	}

	public String getUcfBomLineNoOrigVch3() {
		return ucfBomLineNoOrigVch3;
	}

	public void setUcfBomLineNoOrigVch3(String ucfBomLineNoOrigVch3) {
		this.ucfBomLineNoOrigVch3 = ucfBomLineNoOrigVch3;
	}

	public String getUcfBomLineNoOrigVch4() {
		return ucfBomLineNoOrigVch4;
	}

	public void setUcfBomLineNoOrigVch4(String ucfBomLineNoOrigVch4) {
		this.ucfBomLineNoOrigVch4 = ucfBomLineNoOrigVch4;
	}

	public String getUcfBomLineNoOrigVch5() {
		return ucfBomLineNoOrigVch5;
	}

	public void setUcfBomLineNoOrigVch5(String ucfBomLineNoOrigVch5) {
		this.ucfBomLineNoOrigVch5 = ucfBomLineNoOrigVch5;
	}

	public String getUcfBomLineNoOrigVch6() {
		return ucfBomLineNoOrigVch6;
	}

	public void setUcfBomLineNoOrigVch6(String ucfBomLineNoOrigVch6) {
		this.ucfBomLineNoOrigVch6 = ucfBomLineNoOrigVch6;
	}

	public String getUcfBomLineNoOrigVch7() {
		return ucfBomLineNoOrigVch7;
	}

	public void setUcfBomLineNoOrigVch7(String ucfBomLineNoOrigVch7) {
		this.ucfBomLineNoOrigVch7 = ucfBomLineNoOrigVch7;
	}

	public String getUcfBomLineNoOrigVch8() {
		return ucfBomLineNoOrigVch8;
	}

	public void setUcfBomLineNoOrigVch8(String ucfBomLineNoOrigVch8) {
		this.ucfBomLineNoOrigVch8 = ucfBomLineNoOrigVch8;
	}

	public String getUcfBomLineNoOrigVch9() {
		return ucfBomLineNoOrigVch9;
	}

	public void setUcfBomLineNoOrigVch9(String ucfBomLineNoOrigVch9) {
		this.ucfBomLineNoOrigVch9 = ucfBomLineNoOrigVch9;
	}

	public String getUcfBomLineNoOrigVch10() {
		return ucfBomLineNoOrigVch10;
	}

	public void setUcfBomLineNoOrigVch10(String ucfBomLineNoOrigVch10) {
		this.ucfBomLineNoOrigVch10 = ucfBomLineNoOrigVch10;
	}

	public String getUcfBomLineNoOrigVch11() {
		return ucfBomLineNoOrigVch11;
	}

	public void setUcfBomLineNoOrigVch11(String ucfBomLineNoOrigVch11) {
		this.ucfBomLineNoOrigVch11 = ucfBomLineNoOrigVch11;
	}

	public String getUcfBomLineNoOrigVch12() {
		return ucfBomLineNoOrigVch12;
	}

	public void setUcfBomLineNoOrigVch12(String ucfBomLineNoOrigVch12) {
		this.ucfBomLineNoOrigVch12 = ucfBomLineNoOrigVch12;
	}

	public String getUcfBomLineNoOrigVch13() {
		return ucfBomLineNoOrigVch13;
	}

	public void setUcfBomLineNoOrigVch13(String ucfBomLineNoOrigVch13) {
		this.ucfBomLineNoOrigVch13 = ucfBomLineNoOrigVch13;
	}

	public String getUcfBomLineNoOrigVch14() {
		return ucfBomLineNoOrigVch14;
	}

	public void setUcfBomLineNoOrigVch14(String ucfBomLineNoOrigVch14) {
		this.ucfBomLineNoOrigVch14 = ucfBomLineNoOrigVch14;
	}

	public String getUcfBomLineNoOrigVch15() {
		return ucfBomLineNoOrigVch15;
	}

	public void setUcfBomLineNoOrigVch15(String ucfBomLineNoOrigVch15) {
		this.ucfBomLineNoOrigVch15 = ucfBomLineNoOrigVch15;
	}

	/**
	 * Numeric accessors pass BigDecimal references straight through; since BigDecimal is
	 * immutable, sharing them has no side effect.
	 */
	public BigDecimal getUcfBomLineNoOrigNum1() {
		return ucfBomLineNoOrigNum1;
	}

	public void setUcfBomLineNoOrigNum1(BigDecimal ucfBomLineNoOrigNum1) {
		this.ucfBomLineNoOrigNum1 = ucfBomLineNoOrigNum1;
	}

	public BigDecimal getUcfBomLineNoOrigNum2() {
		return ucfBomLineNoOrigNum2;
	}

	public void setUcfBomLineNoOrigNum2(BigDecimal ucfBomLineNoOrigNum2) {
		this.ucfBomLineNoOrigNum2 = ucfBomLineNoOrigNum2;
	}

	public BigDecimal getUcfBomLineNoOrigNum3() {
		return ucfBomLineNoOrigNum3;
	}

	public void setUcfBomLineNoOrigNum3(BigDecimal ucfBomLineNoOrigNum3) {
		this.ucfBomLineNoOrigNum3 = ucfBomLineNoOrigNum3;
	}

	public BigDecimal getUcfBomLineNoOrigNum4() {
		return ucfBomLineNoOrigNum4;
	}

	public void setUcfBomLineNoOrigNum4(BigDecimal ucfBomLineNoOrigNum4) {
		this.ucfBomLineNoOrigNum4 = ucfBomLineNoOrigNum4;
	}

	public BigDecimal getUcfBomLineNoOrigNum5() {
		return ucfBomLineNoOrigNum5;
	}

	public void setUcfBomLineNoOrigNum5(BigDecimal ucfBomLineNoOrigNum5) {
		this.ucfBomLineNoOrigNum5 = ucfBomLineNoOrigNum5;
	}

	/**
	 * Date accessors neither copy nor check their argument, unlike the immutable numeric and text
	 * fields.
	 */
	public Date getUcfBomLineNoOrigDate1() {
		return ucfBomLineNoOrigDate1;
	}

	public void setUcfBomLineNoOrigDate1(Date ucfBomLineNoOrigDate1) {
		this.ucfBomLineNoOrigDate1 = ucfBomLineNoOrigDate1;
	}

	public Date getUcfBomLineNoOrigDate2() {
		return ucfBomLineNoOrigDate2;
	}

	public void setUcfBomLineNoOrigDate2(Date ucfBomLineNoOrigDate2) {
		this.ucfBomLineNoOrigDate2 = ucfBomLineNoOrigDate2;
	}

	public Date getUcfBomLineNoOrigDate3() {
		return ucfBomLineNoOrigDate3;
	}

	public void setUcfBomLineNoOrigDate3(Date ucfBomLineNoOrigDate3) {
		this.ucfBomLineNoOrigDate3 = ucfBomLineNoOrigDate3;
	}

	public Date getUcfBomLineNoOrigDate4() {
		return ucfBomLineNoOrigDate4;
	}

	public void setUcfBomLineNoOrigDate4(Date ucfBomLineNoOrigDate4) {
		this.ucfBomLineNoOrigDate4 = ucfBomLineNoOrigDate4;
	}

	public Date getUcfBomLineNoOrigDate5() {
		return ucfBomLineNoOrigDate5;
	}

	public void setUcfBomLineNoOrigDate5(Date ucfBomLineNoOrigDate5) {
		this.ucfBomLineNoOrigDate5 = ucfBomLineNoOrigDate5;
	}

	/**
	 * Flag accessors take and return boxed Character, so unboxing a null result into a char would
	 * throw.
	 */
	public Character getUcfBomLineNoOrigFlag1() {
		return ucfBomLineNoOrigFlag1;
	}

	public void setUcfBomLineNoOrigFlag1(Character ucfBomLineNoOrigFlag1) {
		this.ucfBomLineNoOrigFlag1 = ucfBomLineNoOrigFlag1;
	}

	public Character getUcfBomLineNoOrigFlag2() {
		return ucfBomLineNoOrigFlag2;
	}

	public void setUcfBomLineNoOrigFlag2(Character ucfBomLineNoOrigFlag2) {
		this.ucfBomLineNoOrigFlag2 = ucfBomLineNoOrigFlag2;
	}

	public Character getUcfBomLineNoOrigFlag3() {
		return ucfBomLineNoOrigFlag3;
	}

	public void setUcfBomLineNoOrigFlag3(Character ucfBomLineNoOrigFlag3) {
		this.ucfBomLineNoOrigFlag3 = ucfBomLineNoOrigFlag3;
	}

	public Character getUcfBomLineNoOrigFlag4() {
		return ucfBomLineNoOrigFlag4;
	}

	public void setUcfBomLineNoOrigFlag4(Character ucfBomLineNoOrigFlag4) {
		this.ucfBomLineNoOrigFlag4 = ucfBomLineNoOrigFlag4;
	}

	public Character getUcfBomLineNoOrigFlag5() {
		return ucfBomLineNoOrigFlag5;
	}

	/**
	 * Last extension setter; adding further extension fields means adding a field and a matching
	 * accessor pair in the same pattern.
	 */
	public void setUcfBomLineNoOrigFlag5(Character ucfBomLineNoOrigFlag5) {
		this.ucfBomLineNoOrigFlag5 = ucfBomLineNoOrigFlag5;
	}

}
