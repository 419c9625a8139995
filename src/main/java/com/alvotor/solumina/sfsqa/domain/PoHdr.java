/*
 * Header of a purchase order: its id, number, release, revision, the supplier as a WorkLocDef,
 * audit fields, a fixed set of numbered ucf slots by type, and the set of its lines. addPoLineItem
 * and removePoLineItem keep both sides of the header–line link in step. addPoLineItem stamps the
 * header's poId into the line's key and sets the line's back-reference. getPoLineItems and
 * getPoLineItem read the same raw poLines set as PoLineItem views.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.execution.po.POLineId;
import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PoHdr implements Serializable{

	private String poId;
	/**
	 * Supplier location; it is reached only through getWorkLocDef and setWorkLocDef, and no getter
	 * or setter is named after the field.
	 */
	private WorkLocDef supplier;
	private String poNumber;
	private String poRelease;
	private String updtUserid;
	private Date timeStamp;
	private Date poReleasedDate;
	/**
	 * The ucf fields are generic numbered slots grouped by Java type: fifteen strings, five
	 * BigDecimal, five Date and five Character values, plus the Vch2551–2553 and Vch40001–40002
	 * strings. The code gives none of them a meaning of its own, and every one is set only by the
	 * full constructor or its setter.
	 */
	private String ucfPohdrVch1;
	private String ucfPohdrVch2;
	private String ucfPohdrVch3;
	private String ucfPohdrVch4;
	private String ucfPohdrVch5;
	private String ucfPohdrVch6;
	private String ucfPohdrVch7;
	private String ucfPohdrVch8;
	private String ucfPohdrVch9;
	private String ucfPohdrVch10;
	private String ucfPohdrVch11;
	private String ucfPohdrVch12;
	private String ucfPohdrVch13;
	private String ucfPohdrVch14;
	private String ucfPohdrVch15;
	private BigDecimal ucfPohdrNum1;
	private BigDecimal ucfPohdrNum2;
	private BigDecimal ucfPohdrNum3;
	private BigDecimal ucfPohdrNum4;
	private BigDecimal ucfPohdrNum5;
	private Date ucfPohdrDate1;
	private Date ucfPohdrDate2;
	private Date ucfPohdrDate3;
	private Date ucfPohdrDate4;
	private Date ucfPohdrDate5;
	private Character ucfPohdrFlag1;
	private Character ucfPohdrFlag2;
	private Character ucfPohdrFlag3;
	private Character ucfPohdrFlag4;
	private Character ucfPohdrFlag5;
	private String ucfPohdrVch2551;
	private String ucfPohdrVch2552;
	private String ucfPohdrVch2553;
	private String ucfPohdrVch40001;
	private String ucfPohdrVch40002;
	/**
	 * Neither constructor sets poRevision, so it stays null until setPoRevision is called.
	 */
	private String poRevision;
	/**
	 * Starts as an empty HashSet so that a header built with either of the first two constructors
	 * can take lines at once. Elements are treated both as PoLine (in add and remove) and as
	 * PoLineItem (in the lookups), so every element must be a PoLine that implements PoLineItem.
	 */
	private Set poLines = new HashSet(0);

	public PoHdr() {
	}

	/**
	 * Sets the key, supplier, number, release and audit fields; every other field stays null and
	 * poLines stays the empty set.
	 */
	public PoHdr(String poId, WorkLocDef supplier, String poNumber,
			String poRelease, String updtUserid, Date timeStamp) {
		this.poId = poId;
		this.supplier = supplier;
		this.poNumber = poNumber;
		this.poRelease = poRelease;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/**
	 * Stores every field except poRevision. The given set is kept as-is rather than copied, so
	 * later changes made through the caller's reference show up here as well. If null is passed,
	 * poLines is null, and getPoLineItems, getPoLineItem, addPoLineItem and removePoLineItem then
	 * throw NullPointerException.
	 */
	public PoHdr(String poId, WorkLocDef supplier, String poNumber,
			String poRelease, String updtUserid, Date timeStamp,
			Date poReleasedDate, String ucfPohdrVch1, String ucfPohdrVch2,
			String ucfPohdrVch3, String ucfPohdrVch4, String ucfPohdrVch5,
			String ucfPohdrVch6, String ucfPohdrVch7, String ucfPohdrVch8,
			String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11,
			String ucfPohdrVch12, String ucfPohdrVch13, String ucfPohdrVch14,
			String ucfPohdrVch15, BigDecimal ucfPohdrNum1,
			BigDecimal ucfPohdrNum2, BigDecimal ucfPohdrNum3,
			BigDecimal ucfPohdrNum4, BigDecimal ucfPohdrNum5,
			Date ucfPohdrDate1, Date ucfPohdrDate2, Date ucfPohdrDate3,
			Date ucfPohdrDate4, Date ucfPohdrDate5, Character ucfPohdrFlag1,
			Character ucfPohdrFlag2, Character ucfPohdrFlag3,
			Character ucfPohdrFlag4, Character ucfPohdrFlag5,
			String ucfPohdrVch2551, String ucfPohdrVch2552,
			String ucfPohdrVch2553, String ucfPohdrVch40001,
			String ucfPohdrVch40002, Set poLines) {
		this.poId = poId;
		this.supplier = supplier;
		this.poNumber = poNumber;
		this.poRelease = poRelease;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.poReleasedDate = poReleasedDate;
		this.ucfPohdrVch1 = ucfPohdrVch1;
		this.ucfPohdrVch2 = ucfPohdrVch2;
		this.ucfPohdrVch3 = ucfPohdrVch3;
		this.ucfPohdrVch4 = ucfPohdrVch4;
		this.ucfPohdrVch5 = ucfPohdrVch5;
		this.ucfPohdrVch6 = ucfPohdrVch6;
		this.ucfPohdrVch7 = ucfPohdrVch7;
		this.ucfPohdrVch8 = ucfPohdrVch8;
		this.ucfPohdrVch9 = ucfPohdrVch9;
		this.ucfPohdrVch10 = ucfPohdrVch10;
		this.ucfPohdrVch11 = ucfPohdrVch11;
		this.ucfPohdrVch12 = ucfPohdrVch12;
		this.ucfPohdrVch13 = ucfPohdrVch13;
		this.ucfPohdrVch14 = ucfPohdrVch14;
		this.ucfPohdrVch15 = ucfPohdrVch15;
		this.ucfPohdrNum1 = ucfPohdrNum1;
		this.ucfPohdrNum2 = ucfPohdrNum2;
		this.ucfPohdrNum3 = ucfPohdrNum3;
		this.ucfPohdrNum4 = ucfPohdrNum4;
		this.ucfPohdrNum5 = ucfPohdrNum5;
		this.ucfPohdrDate1 = ucfPohdrDate1;
		this.ucfPohdrDate2 = ucfPohdrDate2;
		this.ucfPohdrDate3 = ucfPohdrDate3;
		this.ucfPohdrDate4 = ucfPohdrDate4;
		this.ucfPohdrDate5 = ucfPohdrDate5;
		this.ucfPohdrFlag1 = ucfPohdrFlag1;
		this.ucfPohdrFlag2 = ucfPohdrFlag2;
		this.ucfPohdrFlag3 = ucfPohdrFlag3;
		this.ucfPohdrFlag4 = ucfPohdrFlag4;
		this.ucfPohdrFlag5 = ucfPohdrFlag5;
		this.ucfPohdrVch2551 = ucfPohdrVch2551;
		this.ucfPohdrVch2552 = ucfPohdrVch2552;
		this.ucfPohdrVch2553 = ucfPohdrVch2553;
		this.ucfPohdrVch40001 = ucfPohdrVch40001;
		this.ucfPohdrVch40002 = ucfPohdrVch40002;
		this.poLines = poLines;
	}

	public String getPoId() {
		return this.poId;
	}

	public void setPoId(String poId) {
		this.poId = poId;
	}

	public String getPoNumber() {
		return this.poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public String getPoRelease() {
		return this.poRelease;
	}

	public void setPoRelease(String poRelease) {
		this.poRelease = poRelease;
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

	public Date getPoReleasedDate() {
		return this.poReleasedDate;
	}

	public void setPoReleasedDate(Date poReleasedDate) {
		this.poReleasedDate = poReleasedDate;
	}

	public String getUcfPohdrVch1() {
		return this.ucfPohdrVch1;
	}

	public void setUcfPohdrVch1(String ucfPohdrVch1) {
		this.ucfPohdrVch1 = ucfPohdrVch1;
	}

	public String getUcfPohdrVch2() {
		return this.ucfPohdrVch2;
	}

	public void setUcfPohdrVch2(String ucfPohdrVch2) {
		this.ucfPohdrVch2 = ucfPohdrVch2;
	}

	public String getUcfPohdrVch3() {
		return this.ucfPohdrVch3;
	}

	public void setUcfPohdrVch3(String ucfPohdrVch3) {
		this.ucfPohdrVch3 = ucfPohdrVch3;
	}

	public String getUcfPohdrVch4() {
		return this.ucfPohdrVch4;
	}

	public void setUcfPohdrVch4(String ucfPohdrVch4) {
		this.ucfPohdrVch4 = ucfPohdrVch4;
	}

	public String getUcfPohdrVch5() {
		return this.ucfPohdrVch5;
	}

	public void setUcfPohdrVch5(String ucfPohdrVch5) {
		this.ucfPohdrVch5 = ucfPohdrVch5;
	}

	public String getUcfPohdrVch6() {
		return this.ucfPohdrVch6;
	}

	public void setUcfPohdrVch6(String ucfPohdrVch6) {
		this.ucfPohdrVch6 = ucfPohdrVch6;
	}

	public String getUcfPohdrVch7() {
		return this.ucfPohdrVch7;
	}

	public void setUcfPohdrVch7(String ucfPohdrVch7) {
		this.ucfPohdrVch7 = ucfPohdrVch7;
	}

	public String getUcfPohdrVch8() {
		return this.ucfPohdrVch8;
	}

	public void setUcfPohdrVch8(String ucfPohdrVch8) {
		this.ucfPohdrVch8 = ucfPohdrVch8;
	}

	public String getUcfPohdrVch9() {
		return this.ucfPohdrVch9;
	}

	public void setUcfPohdrVch9(String ucfPohdrVch9) {
		this.ucfPohdrVch9 = ucfPohdrVch9;
	}

	public String getUcfPohdrVch10() {
		return this.ucfPohdrVch10;
	}

	public void setUcfPohdrVch10(String ucfPohdrVch10) {
		this.ucfPohdrVch10 = ucfPohdrVch10;
	}

	public String getUcfPohdrVch11() {
		return this.ucfPohdrVch11;
	}

	public void setUcfPohdrVch11(String ucfPohdrVch11) {
		this.ucfPohdrVch11 = ucfPohdrVch11;
	}

	public String getUcfPohdrVch12() {
		return this.ucfPohdrVch12;
	}

	public void setUcfPohdrVch12(String ucfPohdrVch12) {
		this.ucfPohdrVch12 = ucfPohdrVch12;
	}

	public String getUcfPohdrVch13() {
		return this.ucfPohdrVch13;
	}

	public void setUcfPohdrVch13(String ucfPohdrVch13) {
		this.ucfPohdrVch13 = ucfPohdrVch13;
	}

	public String getUcfPohdrVch14() {
		return this.ucfPohdrVch14;
	}

	public void setUcfPohdrVch14(String ucfPohdrVch14) {
		this.ucfPohdrVch14 = ucfPohdrVch14;
	}

	public String getUcfPohdrVch15() {
		return this.ucfPohdrVch15;
	}

	public void setUcfPohdrVch15(String ucfPohdrVch15) {
		this.ucfPohdrVch15 = ucfPohdrVch15;
	}

	public BigDecimal getUcfPohdrNum1() {
		return this.ucfPohdrNum1;
	}

	public void setUcfPohdrNum1(BigDecimal ucfPohdrNum1) {
		this.ucfPohdrNum1 = ucfPohdrNum1;
	}

	public BigDecimal getUcfPohdrNum2() {
		return this.ucfPohdrNum2;
	}

	public void setUcfPohdrNum2(BigDecimal ucfPohdrNum2) {
		this.ucfPohdrNum2 = ucfPohdrNum2;
	}

	public BigDecimal getUcfPohdrNum3() {
		return this.ucfPohdrNum3;
	}

	public void setUcfPohdrNum3(BigDecimal ucfPohdrNum3) {
		this.ucfPohdrNum3 = ucfPohdrNum3;
	}

	public BigDecimal getUcfPohdrNum4() {
		return this.ucfPohdrNum4;
	}

	public void setUcfPohdrNum4(BigDecimal ucfPohdrNum4) {
		this.ucfPohdrNum4 = ucfPohdrNum4;
	}

	public BigDecimal getUcfPohdrNum5() {
		return this.ucfPohdrNum5;
	}

	public void setUcfPohdrNum5(BigDecimal ucfPohdrNum5) {
		this.ucfPohdrNum5 = ucfPohdrNum5;
	}

	public Date getUcfPohdrDate1() {
		return this.ucfPohdrDate1;
	}

	public void setUcfPohdrDate1(Date ucfPohdrDate1) {
		this.ucfPohdrDate1 = ucfPohdrDate1;
	}

	public Date getUcfPohdrDate2() {
		return this.ucfPohdrDate2;
	}

	public void setUcfPohdrDate2(Date ucfPohdrDate2) {
		this.ucfPohdrDate2 = ucfPohdrDate2;
	}

	public Date getUcfPohdrDate3() {
		return this.ucfPohdrDate3;
	}

	public void setUcfPohdrDate3(Date ucfPohdrDate3) {
		this.ucfPohdrDate3 = ucfPohdrDate3;
	}

	public Date getUcfPohdrDate4() {
		return this.ucfPohdrDate4;
	}

	public void setUcfPohdrDate4(Date ucfPohdrDate4) {
		this.ucfPohdrDate4 = ucfPohdrDate4;
	}

	public Date getUcfPohdrDate5() {
		return this.ucfPohdrDate5;
	}

	public void setUcfPohdrDate5(Date ucfPohdrDate5) {
		this.ucfPohdrDate5 = ucfPohdrDate5;
	}

	public Character getUcfPohdrFlag1() {
		return this.ucfPohdrFlag1;
	}

	public void setUcfPohdrFlag1(Character ucfPohdrFlag1) {
		this.ucfPohdrFlag1 = ucfPohdrFlag1;
	}

	public Character getUcfPohdrFlag2() {
		return this.ucfPohdrFlag2;
	}

	public void setUcfPohdrFlag2(Character ucfPohdrFlag2) {
		this.ucfPohdrFlag2 = ucfPohdrFlag2;
	}

	public Character getUcfPohdrFlag3() {
		return this.ucfPohdrFlag3;
	}

	public void setUcfPohdrFlag3(Character ucfPohdrFlag3) {
		this.ucfPohdrFlag3 = ucfPohdrFlag3;
	}

	public Character getUcfPohdrFlag4() {
		return this.ucfPohdrFlag4;
	}

	public void setUcfPohdrFlag4(Character ucfPohdrFlag4) {
		this.ucfPohdrFlag4 = ucfPohdrFlag4;
	}

	public Character getUcfPohdrFlag5() {
		return this.ucfPohdrFlag5;
	}

	public void setUcfPohdrFlag5(Character ucfPohdrFlag5) {
		this.ucfPohdrFlag5 = ucfPohdrFlag5;
	}

	public String getUcfPohdrVch2551() {
		return this.ucfPohdrVch2551;
	}

	public void setUcfPohdrVch2551(String ucfPohdrVch2551) {
		this.ucfPohdrVch2551 = ucfPohdrVch2551;
	}

	public String getUcfPohdrVch2552() {
		return this.ucfPohdrVch2552;
	}

	public void setUcfPohdrVch2552(String ucfPohdrVch2552) {
		this.ucfPohdrVch2552 = ucfPohdrVch2552;
	}

	public String getUcfPohdrVch2553() {
		return this.ucfPohdrVch2553;
	}

	public void setUcfPohdrVch2553(String ucfPohdrVch2553) {
		this.ucfPohdrVch2553 = ucfPohdrVch2553;
	}

	public String getUcfPohdrVch40001() {
		return this.ucfPohdrVch40001;
	}

	public void setUcfPohdrVch40001(String ucfPohdrVch40001) {
		this.ucfPohdrVch40001 = ucfPohdrVch40001;
	}

	public String getUcfPohdrVch40002() {
		return this.ucfPohdrVch40002;
	}

	public void setUcfPohdrVch40002(String ucfPohdrVch40002) {
		this.ucfPohdrVch40002 = ucfPohdrVch40002;
	}

	public String getPoRevision() {
		return this.poRevision;
	}

	public void setPoRevision(String poRevision) {
		this.poRevision = poRevision;
	}

	public Set getPoLines() {
		return this.poLines;
	}

	public void setPoLines(Set poLines) {
		this.poLines = poLines;
	}

	/**
	 * Copies the lines into a new array sized to the set, so changing the array does not change
	 * poLines, though the elements are the same objects. The order follows HashSet iteration, not
	 * the order in which lines were added. An element that is not a PoLineItem makes toArray throw
	 * ArrayStoreException.
	 */
	public PoLineItem[] getPoLineItems() {
		return (PoLineItem[]) poLines.toArray(new PoLineItem[poLines.size()]);
	}

	/**
	 * Scans the set one line at a time, compares each line's POLineId with the argument through
	 * equals, and returns the first match. It returns null when no line matches or the set is
	 * empty.
	 */
	public PoLineItem getPoLineItem(POLineId poLineId) {

		Iterator it = poLines.iterator();
		while (it.hasNext()) {
			PoLineItem poLineItem = (PoLineItem) it.next();
			if (poLineItem.getPOLineId().equals(poLineId)) {
				return poLineItem;
			}
		}
		return null;
	}

	/**
	 * The cast means the argument must be a PoLine, or a ClassCastException is thrown before
	 * anything changes. If the set already holds an equal line, add leaves the set unchanged, but
	 * the key update and back-reference still apply to the argument.
	 */
	public void addPoLineItem(PoLineItem poLineItem) {
		PoLine poLine = (PoLine) poLineItem;
		// A line whose key is null is still added and linked, but it does not receive this
		// header's poId.
		if (poLine.getId() != null)
			poLine.getId().setPoId(this.getPoId());
		// Sets the back-reference before the line enters the set, so the line already points to
		// this header once it is held.
		poLine.setPoHdr(this);
		poLines.add(poLine);
	}

	/**
	 * Removes the line first and then clears its back-reference. The back-reference is cleared
	 * even when the line was not in the set. The poId already stamped into the line's key is left
	 * unchanged.
	 */
	public void removePoLineItem(PoLineItem poLineItem) {
		poLines.remove(poLineItem);
		((PoLine) poLineItem).setPoHdr(null);
	}

	/**
	 * Returns the supplier field, the same WorkLocDef that the constructors set.
	 */
	public WorkLocDef getWorkLocDef() {
		return this.supplier;
	}

	public void setWorkLocDef(WorkLocDef supplier) {
		this.supplier = supplier;

	}

}
