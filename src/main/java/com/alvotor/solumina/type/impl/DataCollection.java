/*
 * Holds one data-collection record: a key made of operKey, stepKey and datColId, plus limits,
 * target, title, unit, display flags, many user-field slots and a list of Formula objects. The
 * record is filled through one of four constructors or through setters. Only the three key fields
 * decide equality and hashing, so two records with different limits still count as the same entry
 * in a set or map. clone() copies every field and gives the copy its own list of cloned formulas.
 * assignDefaultValues() can later replace still-null text fields with a single space or "N".
 */
package com.alvotor.solumina.type.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Implementing Cloneable is what lets super.clone() in clone() succeed. Fields have package
 * access, so code in the same package can read and write them without the accessors.
 */
public class DataCollection implements Cloneable, OperationComponent {
	/**
	 * operKey, stepKey and datColId are the key that equals and hashCode compare; no other field
	 * takes part. Every field starts null, so a record made with the no-argument constructor has
	 * no key until setters fill it in.
	 */
	Number operKey = null;
	Number stepKey = null;
	/**
	 * realStepKey is stored apart from stepKey and plays no part in equality, so two records that
	 * differ only here are equal.
	 */
	Number realStepKey = null;
	Number stepUpdtNo = null;
	String datColId = null;
	String upperLimit = null;
	String lowerLimit = null;
	String targetValue = null;
	String datColType = null;
	String datColCert = null;
	String datColTitle = null;
	String datColUom = null;
	String altId = null;
	String refId = null;
	Number displayLineNo = null;
	String orientationFlag = null;
	String crossOrderFlag = null;
	String optionalFlag = null;
	String blockId = null;
	String variableName = null;
	String visibility = null;
	Number numDecimalDigit = null;
	String calcDCFlag = null;
	/**
	 * Of the constructors, only the longest sets the ucfStepDc fields; the shorter ones leave them
	 * null. assignDefaultValues later turns the null text slots into a single space but leaves the
	 * Number and Date slots null.
	 */
	String ucfStepDcVch1 = null;
	String ucfStepDcVch2 = null;
	String ucfStepDcVch3 = null;
	String ucfStepDcVch4 = null;
	String ucfStepDcVch5 = null;
	String ucfStepDcVch6 = null;
	String ucfStepDcVch7 = null;
	String ucfStepDcVch8 = null;
	String ucfStepDcVch9 = null;
	String ucfStepDcVch10 = null;
	String ucfStepDcVch11 = null;
	String ucfStepDcVch12 = null;
	String ucfStepDcVch13 = null;
	String ucfStepDcVch14 = null;
	String ucfStepDcVch15 = null;
	Number ucfStepDcNum1 = null;
	Number ucfStepDcNum2 = null;
	Number ucfStepDcNum3 = null;
	Number ucfStepDcNum4 = null;
	Number ucfStepDcNum5 = null;
	/**
	 * Date objects are mutable, and clone() copies these references as they are. After cloning,
	 * the original and the copy hold the same Date instances, so calling setTime on one shows up
	 * in the other.
	 */
	Date ucfStepDcDate1 = null;
	Date ucfStepDcDate2 = null;
	Date ucfStepDcDate3 = null;
	Date ucfStepDcDate4 = null;
	Date ucfStepDcDate5 = null;
	String ucfStepDcFlag1 = null;
	String ucfStepDcFlag2 = null;
	String ucfStepDcFlag3 = null;
	String ucfStepDcFlag4 = null;
	String ucfStepDcFlag5 = null;
	String ucfStepDcVch2551 = null;
	String ucfStepDcVch2552 = null;
	String ucfStepDcVch2553 = null;
	String ucfStepDcVch40001 = null;
	String ucfStepDcVch40002 = null;
	/**
	 * These six fields are set only by the longest constructor or by their setters.
	 * assignDefaultValues gives auditFlag "N" and gives the other five a space.
	 */
	String slideEmbeddedRefId = null;
	String slideId = null;
	String auditFlag = null;
	String stdDatColId = null;
	String resultId = null;
	String templateFileId = null;
	
	/**
	 * Raw list of Formula objects; the casts in getFormula and cloneListedFormulas assume that
	 * every element is a Formula. No constructor touches it, so every new record starts with an
	 * empty list of its own. clone() needs it to be non-null, because cloneListedFormulas iterates
	 * over it.
	 */
	private List formulas = new ArrayList();

	/**
	 * The assignments repeat the field initializers and change nothing; the listed fields, and all
	 * the others, are null afterwards, and formulas is an empty list.
	 */
	public DataCollection() {
		operKey = null;
		stepKey = null;
		realStepKey = null;
		stepUpdtNo = null;
		datColId = null;
		upperLimit = null;
		lowerLimit = null;
		targetValue = null;
		datColType = null;
		datColCert = null;
		datColTitle = null;
		datColUom = null;
		altId = null;
		refId = null;
		displayLineNo = null;
		orientationFlag = null;
		crossOrderFlag = null;
		optionalFlag = null;
		blockId = null;
		variableName = null;
		visibility = null;
		numDecimalDigit = null;
		calcDCFlag = null;
	}

	/**
	 * Fills the key, limits and display fields. optionalFlag, blockId, variableName, visibility,
	 * numDecimalDigit, calcDCFlag and every later field stay null.
	 */
	public DataCollection(Number operKey, Number stepKey, Number realStepKey,
			Number stepUpdtNo, String datColId, String upperLimit,
			String lowerLimit, String targetValue, String datColType,
			String datColCert, String datColTitle, String datColUom,
			String altId, String refId, Number displayLineNo,
			String orientationFlag, String crossOrderFlag) {
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.realStepKey = realStepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.datColId = datColId;
		this.upperLimit = upperLimit;
		this.lowerLimit = lowerLimit;
		this.targetValue = targetValue;
		this.datColType = datColType;
		this.datColCert = datColCert;
		this.datColTitle = datColTitle;
		this.datColUom = datColUom;
		this.altId = altId;
		this.refId = refId;
		this.displayLineNo = displayLineNo;
		this.orientationFlag = orientationFlag;
		this.crossOrderFlag = crossOrderFlag;
	}

	/**
	 * Same as the shorter constructor plus six more fields; the user-field slots and the slide,
	 * audit, standard, result and template fields stay null.
	 */
	public DataCollection(Number operKey, Number stepKey, Number realstepKey,
			Number stepUpdtNo, String datColId, String upperLimit,
			String lowerLimit, String targetValue, String datColType,
			String datColCert, String datColTitle, String datColUom,
			String altId, String refId, Number displayLineNo,
			String orientationFlag, String crossOrderFlag, String optionalFlag,
			String blockId, String variableName, String visibility,
			Number numDecimalDigit, String calcDCFlag) {
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.realStepKey = realstepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.datColId = datColId;
		this.upperLimit = upperLimit;
		this.lowerLimit = lowerLimit;
		this.targetValue = targetValue;
		this.datColType = datColType;
		this.datColCert = datColCert;
		this.datColTitle = datColTitle;
		this.datColUom = datColUom;
		this.altId = altId;
		this.refId = refId;
		this.displayLineNo = displayLineNo;
		this.orientationFlag = orientationFlag;
		this.crossOrderFlag = crossOrderFlag;
		this.optionalFlag = optionalFlag;
		this.blockId = blockId;
		this.variableName = variableName;
		this.visibility = visibility;
		this.numDecimalDigit = numDecimalDigit;
		this.calcDCFlag = calcDCFlag;
	}

	/**
	 * Sets every field except formulas, in declaration order. When adding a field, extend this
	 * list, the field declarations and, for text fields, assignDefaultValues together.
	 */
	public DataCollection(Number operKey, Number stepKey, Number realstepKey,
			Number stepUpdtNo, String datColId, String upperLimit,
			String lowerLimit, String targetValue, String datColType,
			String datColCert, String datColTitle, String datColUom,
			String altId, String refId, Number displayLineNo,
			String orientationFlag, String crossOrderFlag, String optionalFlag,
			String blockId, String variableName, String visibility,
			Number numDecimalDigit, String calcDCFlag, String ucfStepDcVch1,
			String ucfStepDcVch2, String ucfStepDcVch3, String ucfStepDcVch4,
			String ucfStepDcVch5, String ucfStepDcVch6, String ucfStepDcVch7,
			String ucfStepDcVch8, String ucfStepDcVch9, String ucfStepDcVch10,
			String ucfStepDcVch11, String ucfStepDcVch12,
			String ucfStepDcVch13, String ucfStepDcVch14,
			String ucfStepDcVch15, Number ucfStepDcNum1, Number ucfStepDcNum2,
			Number ucfStepDcNum3, Number ucfStepDcNum4, Number ucfStepDcNum5,
			Date ucfStepDcDate1, Date ucfStepDcDate2, Date ucfStepDcDate3,
			Date ucfStepDcDate4, Date ucfStepDcDate5, String ucfStepDcFlag1,
			String ucfStepDcFlag2, String ucfStepDcFlag3,
			String ucfStepDcFlag4, String ucfStepDcFlag5,
			String ucfStepDcVch2551, String ucfStepDcVch2552,
			String ucfStepDcVch2553, String ucfStepDcVch40001,
			String ucfStepDcVch40002, String slideEmbeddedRefId,
			String slideId, String auditFlag, String stdDatColId,
			String resultId, String templateFileId) {
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.realStepKey = realstepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.datColId = datColId;
		this.upperLimit = upperLimit;
		this.lowerLimit = lowerLimit;
		this.targetValue = targetValue;
		this.datColType = datColType;
		this.datColCert = datColCert;
		this.datColTitle = datColTitle;
		this.datColUom = datColUom;
		this.altId = altId;
		this.refId = refId;
		this.displayLineNo = displayLineNo;
		this.orientationFlag = orientationFlag;
		this.crossOrderFlag = crossOrderFlag;
		this.optionalFlag = optionalFlag;
		this.blockId = blockId;
		this.variableName = variableName;
		this.visibility = visibility;
		this.numDecimalDigit = numDecimalDigit;
		this.calcDCFlag = calcDCFlag;
		this.ucfStepDcVch1 = ucfStepDcVch1;
		this.ucfStepDcVch2 = ucfStepDcVch2;
		this.ucfStepDcVch3 = ucfStepDcVch3;
		this.ucfStepDcVch4 = ucfStepDcVch4;
		this.ucfStepDcVch5 = ucfStepDcVch5;
		this.ucfStepDcVch6 = ucfStepDcVch6;
		this.ucfStepDcVch7 = ucfStepDcVch7;
		this.ucfStepDcVch8 = ucfStepDcVch8;
		this.ucfStepDcVch9 = ucfStepDcVch9;
		this.ucfStepDcVch10 = ucfStepDcVch10;
		this.ucfStepDcVch11 = ucfStepDcVch11;
		this.ucfStepDcVch12 = ucfStepDcVch12;
		this.ucfStepDcVch13 = ucfStepDcVch13;
		this.ucfStepDcVch14 = ucfStepDcVch14;
		this.ucfStepDcVch15 = ucfStepDcVch15;
		this.ucfStepDcNum1 = ucfStepDcNum1;
		this.ucfStepDcNum2 = ucfStepDcNum2;
		this.ucfStepDcNum3 = ucfStepDcNum3;
		this.ucfStepDcNum4 = ucfStepDcNum4;
		this.ucfStepDcNum5 = ucfStepDcNum5;
		this.ucfStepDcDate1 = ucfStepDcDate1;
		this.ucfStepDcDate2 = ucfStepDcDate2;
		this.ucfStepDcDate3 = ucfStepDcDate3;
		this.ucfStepDcDate4 = ucfStepDcDate4;
		this.ucfStepDcDate5 = ucfStepDcDate5;
		this.ucfStepDcFlag1 = ucfStepDcFlag1;
		this.ucfStepDcFlag2 = ucfStepDcFlag2;
		this.ucfStepDcFlag3 = ucfStepDcFlag3;
		this.ucfStepDcFlag4 = ucfStepDcFlag4;
		this.ucfStepDcFlag5 = ucfStepDcFlag5;
		this.ucfStepDcVch2551 = ucfStepDcVch2551;
		this.ucfStepDcVch2552 = ucfStepDcVch2552;
		this.ucfStepDcVch2553 = ucfStepDcVch2553;
		this.ucfStepDcVch40001 = ucfStepDcVch40001;
		this.ucfStepDcVch40002 = ucfStepDcVch40002;

		this.slideEmbeddedRefId = slideEmbeddedRefId;
		this.slideId = slideId;
		this.auditFlag = auditFlag;
		this.stdDatColId = stdDatColId;
		this.resultId = resultId;
		this.templateFileId = templateFileId;
	}

	/**
	 * Copies the record so that the copy's formula list can be changed without touching the
	 * original.
	 */
	public Object clone() {
		try {
			// Object.clone makes a shallow copy, so the copy shares the original's Strings,
			// Numbers, Dates and, for the moment, its formula list.
			DataCollection dataCollectionClone = (DataCollection) super.clone();
			// Without this step both records would share one list, and adding or removing a
			// formula on one would change the other.
			dataCollectionClone.formulas = cloneListedFormulas(this.formulas);

			return dataCollectionClone;

		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so super.clone() does not throw here. Wrapping the
			// checked exception in an Error lets clone() leave it out of its signature.
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * determines if this DataCollection equals another DataCollection
	 *   by determining if the pk's match exactly
	 */
	public boolean equals(DataCollection dc){
		// A null argument is never equal. This guard also covers the cast in equals(Object), which
		// passes only DataCollection instances.
		if(dc == null){
			return false;
		}
		if(this == dc){
			return true;
		}
		// Keys are compared through intValue(), so an Integer 5 and a Long 5 count as the same
		// operKey. operKey and stepKey on both records are dereferenced, so they must be set
		// before comparing. datColId goes through StringUtils.equals, where two nulls match.
		return  (this.operKey.intValue() == dc.getOperKey().intValue() &&
				 this.stepKey.intValue() ==dc.getStepKey().intValue() &&
				 StringUtils.equals(this.datColId, dc.getDatColId())); 
	}

	/**
	 * Collections call this method, so it applies the same key comparison as equals(DataCollection).
	 */
	public boolean equals(Object obj){
		// instanceof is false for null and for other types, so those return false before the cast.
		if(!(obj instanceof DataCollection)){
			return false;
		}
		return equals((DataCollection) obj);
	}

	/**
	 * Built from operKey, stepKey and datColId only, to match equals.
	 */
	public int hashCode(){
		// Uses the same intValue() conversion as equals, so records that compare equal get the
		// same hash. Example: operKey 10, stepKey 2 and a null datColId give 10, then 10*31+2 =
		// 312, then 312*31+0 = 9672.
		int hash = (operKey == null) ? 0 : operKey.intValue();
		hash = 31 * hash + ((stepKey == null) ? 0 : stepKey.intValue());
		hash = 31 * hash + ((datColId == null) ? 0 : datColId.hashCode());
		return hash;
	}

	/**
	 * creates a new, identical List with new Formula objects for each Formula
	 * in list to avoid passing the same Formula object to multiple
	 * DataCollection objects
	 */
	private List cloneListedFormulas(List fromList) {
		// Builds a fresh ArrayList in the same order and adds the result of clone() on each
		// Formula, so the copy and the original share no list and no Formula objects. An empty
		// list gives an empty list.
		List toList = new ArrayList();
		Formula fromFormula;
		Formula formula;
		Iterator fromListIter = fromList.listIterator();
		while (fromListIter.hasNext()) {
			// The cast throws ClassCastException if anything other than a Formula was put in the
			// list.
			fromFormula = (Formula) fromListIter.next();
			formula = (Formula) fromFormula.clone();
			toList.add(formula);
		}
		return toList;
	}

	/**
	 * True when getFormula finds a match, which depends on Formula.equals and not on identity.
	 */
	public boolean hasFormula(Formula formula) {
		return getFormula(formula) != null;
	}

	/**
	 * Walks the list from the front and returns the first stored Formula whose equals accepts the
	 * argument. It returns the stored instance, not the argument, so callers can change the entry
	 * held in this record. Returns null when nothing matches.
	 */
	public Formula getFormula(Formula formula) {
		Formula form;

		for (Iterator f = formulas.iterator(); f.hasNext();) {
			form = (Formula) f.next();
			if (form.equals(formula)) {
				return form;
			}
		}
		return null;
	}

	/**
	 * Removes only the first match. When none matches, the list is asked to remove null; the
	 * default ArrayList then returns false unless it holds a null element.
	 */
	public boolean removeFormula(Formula formula) {
		return formulas.remove(getFormula(formula));
	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public String getCrossOrderFlag() {
		return crossOrderFlag;
	}

	public void setCrossOrderFlag(String crossOrderFlag) {
		this.crossOrderFlag = crossOrderFlag;
	}

	public String getDatColCert() {
		return datColCert;
	}

	public void setDatColCert(String datColCert) {
		this.datColCert = datColCert;
	}

	public String getDatColId() {
		return datColId;
	}

	/**
	 * datColId is part of the key. Changing it, or operKey or stepKey, while the record sits in a
	 * HashSet or is used as a HashMap key changes its hash, and later lookups no longer find it.
	 */
	public void setDatColId(String datColId) {
		this.datColId = datColId;
	}

	public String getDatColTitle() {
		return datColTitle;
	}

	public void setDatColTitle(String datColTitle) {
		this.datColTitle = datColTitle;
	}

	public String getDatColType() {
		return datColType;
	}

	public void setDatColType(String datColType) {
		this.datColType = datColType;
	}

	public String getDatColUom() {
		return datColUom;
	}

	public void setDatColUom(String datColUom) {
		this.datColUom = datColUom;
	}

	public Number getDisplayLineNo() {
		return displayLineNo;
	}

	public void setDisplayLineNo(Number displayLineNo) {
		this.displayLineNo = displayLineNo;
	}

	public String getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public Number getOperKey() {
		return operKey;
	}

	/**
	 * Changes part of the equality key; see setDatColId.
	 */
	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}

	public String getOrientationFlag() {
		return orientationFlag;
	}

	public void setOrientationFlag(String orientationFlag) {
		this.orientationFlag = orientationFlag;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public Number getStepKey() {
		return stepKey;
	}

	/**
	 * Changes part of the equality key; see setDatColId.
	 */
	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}

	public Number getStepUpdtNo() {
		return stepUpdtNo;
	}

	public void setStepUpdtNo(Number stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}

	public String getTargetValue() {
		return targetValue;
	}

	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}

	public String getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public String getOptionalFlag() {
		return optionalFlag;
	}

	public void setOptionalFlag(String optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	public String getBlockId() {
		return blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public Number getNumDecimalDigit() {
		return numDecimalDigit;
	}

	public void setNumDecimalDigit(Number numDecimalDigit) {
		this.numDecimalDigit = numDecimalDigit;
	}

	public String getCalcDCFlag() {
		return calcDCFlag;
	}

	public void setCalcDCFlag(String calcDCFlag) {
		this.calcDCFlag = calcDCFlag;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing through it changes this record
	 * directly.
	 */
	public List getFormulas() {
		return formulas;
	}

	/**
	 * Stores the given list reference as it is. A null here makes a later clone() fail, because
	 * cloneListedFormulas iterates over the list.
	 */
	public void setFormulas(List formulas) {
		this.formulas = formulas;
	}

	public Number getRealStepKey() {
		return realStepKey;
	}

	public void setRealStepKey(Number realStepKey) {
		this.realStepKey = realStepKey;
	}

	public String getUcfStepDcVch1() {
		return ucfStepDcVch1;
	}

	public void setUcfStepDcVch1(String ucfStepDcVch1) {
		this.ucfStepDcVch1 = ucfStepDcVch1;
	}

	public String getUcfStepDcVch2() {
		return ucfStepDcVch2;
	}

	public void setUcfStepDcVch2(String ucfStepDcVch2) {
		this.ucfStepDcVch2 = ucfStepDcVch2;
	}

	public String getUcfStepDcVch3() {
		return ucfStepDcVch3;
	}

	public void setUcfStepDcVch3(String ucfStepDcVch3) {
		this.ucfStepDcVch3 = ucfStepDcVch3;
	}

	public String getUcfStepDcVch4() {
		return ucfStepDcVch4;
	}

	public void setUcfStepDcVch4(String ucfStepDcVch4) {
		this.ucfStepDcVch4 = ucfStepDcVch4;
	}

	public String getUcfStepDcVch5() {
		return ucfStepDcVch5;
	}

	public void setUcfStepDcVch5(String ucfStepDcVch5) {
		this.ucfStepDcVch5 = ucfStepDcVch5;
	}

	public String getUcfStepDcVch6() {
		return ucfStepDcVch6;
	}

	public void setUcfStepDcVch6(String ucfStepDcVch6) {
		this.ucfStepDcVch6 = ucfStepDcVch6;
	}

	public String getUcfStepDcVch7() {
		return ucfStepDcVch7;
	}

	public void setUcfStepDcVch7(String ucfStepDcVch7) {
		this.ucfStepDcVch7 = ucfStepDcVch7;
	}

	public String getUcfStepDcVch8() {
		return ucfStepDcVch8;
	}

	public void setUcfStepDcVch8(String ucfStepDcVch8) {
		this.ucfStepDcVch8 = ucfStepDcVch8;
	}

	public String getUcfStepDcVch9() {
		return ucfStepDcVch9;
	}

	public void setUcfStepDcVch9(String ucfStepDcVch9) {
		this.ucfStepDcVch9 = ucfStepDcVch9;
	}

	public String getUcfStepDcVch10() {
		return ucfStepDcVch10;
	}

	public void setUcfStepDcVch10(String ucfStepDcVch10) {
		this.ucfStepDcVch10 = ucfStepDcVch10;
	}

	public String getUcfStepDcVch11() {
		return ucfStepDcVch11;
	}

	public void setUcfStepDcVch11(String ucfStepDcVch11) {
		this.ucfStepDcVch11 = ucfStepDcVch11;
	}

	public String getUcfStepDcVch12() {
		return ucfStepDcVch12;
	}

	public void setUcfStepDcVch12(String ucfStepDcVch12) {
		this.ucfStepDcVch12 = ucfStepDcVch12;
	}

	public String getUcfStepDcVch13() {
		return ucfStepDcVch13;
	}

	public void setUcfStepDcVch13(String ucfStepDcVch13) {
		this.ucfStepDcVch13 = ucfStepDcVch13;
	}

	public String getUcfStepDcVch14() {
		return ucfStepDcVch14;
	}

	public void setUcfStepDcVch14(String ucfStepDcVch14) {
		this.ucfStepDcVch14 = ucfStepDcVch14;
	}

	public String getUcfStepDcVch15() {
		return ucfStepDcVch15;
	}

	public void setUcfStepDcVch15(String ucfStepDcVch15) {
		this.ucfStepDcVch15 = ucfStepDcVch15;
	}

	public Number getUcfStepDcNum1() {
		return ucfStepDcNum1;
	}

	public void setUcfStepDcNum1(Number ucfStepDcNum1) {
		this.ucfStepDcNum1 = ucfStepDcNum1;
	}

	public Number getUcfStepDcNum2() {
		return ucfStepDcNum2;
	}

	public void setUcfStepDcNum2(Number ucfStepDcNum2) {
		this.ucfStepDcNum2 = ucfStepDcNum2;
	}

	public Number getUcfStepDcNum3() {
		return ucfStepDcNum3;
	}

	public void setUcfStepDcNum3(Number ucfStepDcNum3) {
		this.ucfStepDcNum3 = ucfStepDcNum3;
	}

	public Number getUcfStepDcNum4() {
		return ucfStepDcNum4;
	}

	public void setUcfStepDcNum4(Number ucfStepDcNum4) {
		this.ucfStepDcNum4 = ucfStepDcNum4;
	}

	public Number getUcfStepDcNum5() {
		return ucfStepDcNum5;
	}

	public void setUcfStepDcNum5(Number ucfStepDcNum5) {
		this.ucfStepDcNum5 = ucfStepDcNum5;
	}

	public Date getUcfStepDcDate1() {
		return ucfStepDcDate1;
	}

	public void setUcfStepDcDate1(Date ucfStepDcDate1) {
		this.ucfStepDcDate1 = ucfStepDcDate1;
	}

	public Date getUcfStepDcDate2() {
		return ucfStepDcDate2;
	}

	public void setUcfStepDcDate2(Date ucfStepDcDate2) {
		this.ucfStepDcDate2 = ucfStepDcDate2;
	}

	public Date getUcfStepDcDate3() {
		return ucfStepDcDate3;
	}

	public void setUcfStepDcDate3(Date ucfStepDcDate3) {
		this.ucfStepDcDate3 = ucfStepDcDate3;
	}

	public Date getUcfStepDcDate4() {
		return ucfStepDcDate4;
	}

	public void setUcfStepDcDate4(Date ucfStepDcDate4) {
		this.ucfStepDcDate4 = ucfStepDcDate4;
	}

	public Date getUcfStepDcDate5() {
		return ucfStepDcDate5;
	}

	public void setUcfStepDcDate5(Date ucfStepDcDate5) {
		this.ucfStepDcDate5 = ucfStepDcDate5;
	}

	public String getUcfStepDcFlag1() {
		return ucfStepDcFlag1;
	}

	public void setUcfStepDcFlag1(String ucfStepDcFlag1) {
		this.ucfStepDcFlag1 = ucfStepDcFlag1;
	}

	public String getUcfStepDcFlag2() {
		return ucfStepDcFlag2;
	}

	public void setUcfStepDcFlag2(String ucfStepDcFlag2) {
		this.ucfStepDcFlag2 = ucfStepDcFlag2;
	}

	public String getUcfStepDcFlag3() {
		return ucfStepDcFlag3;
	}

	public void setUcfStepDcFlag3(String ucfStepDcFlag3) {
		this.ucfStepDcFlag3 = ucfStepDcFlag3;
	}

	public String getUcfStepDcFlag4() {
		return ucfStepDcFlag4;
	}

	public void setUcfStepDcFlag4(String ucfStepDcFlag4) {
		this.ucfStepDcFlag4 = ucfStepDcFlag4;
	}

	public String getUcfStepDcFlag5() {
		return ucfStepDcFlag5;
	}

	public void setUcfStepDcFlag5(String ucfStepDcFlag5) {
		this.ucfStepDcFlag5 = ucfStepDcFlag5;
	}

	public String getUcfStepDcVch2551() {
		return ucfStepDcVch2551;
	}

	public void setUcfStepDcVch2551(String ucfStepDcVch2551) {
		this.ucfStepDcVch2551 = ucfStepDcVch2551;
	}

	public String getUcfStepDcVch2552() {
		return ucfStepDcVch2552;
	}

	public void setUcfStepDcVch2552(String ucfStepDcVch2552) {
		this.ucfStepDcVch2552 = ucfStepDcVch2552;
	}

	public String getUcfStepDcVch2553() {
		return ucfStepDcVch2553;
	}

	public void setUcfStepDcVch2553(String ucfStepDcVch2553) {
		this.ucfStepDcVch2553 = ucfStepDcVch2553;
	}

	public String getUcfStepDcVch40001() {
		return ucfStepDcVch40001;
	}

	public void setUcfStepDcVch40001(String ucfStepDcVch40001) {
		this.ucfStepDcVch40001 = ucfStepDcVch40001;
	}

	public String getUcfStepDcVch40002() {
		return ucfStepDcVch40002;
	}

	public void setUcfStepDcVch40002(String ucfStepDcVch40002) {
		this.ucfStepDcVch40002 = ucfStepDcVch40002;
	}

	public String getSlideId() {
		return slideId;
	}

	public void setSlideId(String slideId) {
		this.slideId = slideId;
	}

	public String getSlideEmbeddedRefId() {
		return slideEmbeddedRefId;
	}

	public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
		this.slideEmbeddedRefId = slideEmbeddedRefId;
	}

	public String getAuditFlag() {
		return auditFlag;
	}

	public void setAuditFlag(String auditFlag) {
		this.auditFlag = auditFlag;
	}
	
	/**
	 * This method assigns default values (a single space, or "N" for flags)
	 * to DataCollection fields that are still null.
	 */
	public void assignDefaultValues() {
		//assign default values
		if (this.upperLimit == null)
			upperLimit= " ";
		
		// Each field is changed only when it is null. A value already present, such as an
		// upperLimit of "5", is left alone, so calling the method twice has the same effect as
		// calling it once. Key fields, Number fields, Date fields, altId, refId and blockId are
		// not touched and may stay null.
		if (this.lowerLimit == null)
			lowerLimit= " ";
		
		if (this.targetValue == null)
			targetValue= " ";
		
		if (this.datColType == null)
			datColType= " ";
		
		if (this.datColCert == null)
			datColCert= " ";
		
		if (this.datColTitle == null)
			datColTitle = " ";
		
		if (this.datColUom == null)
			datColUom= " ";
		
		// orientationFlag, crossOrderFlag, optionalFlag and calcDCFlag default to "N" rather than
		// a space.
		if (this.orientationFlag == null)
			orientationFlag= "N";
		
		if (this.crossOrderFlag == null)
			crossOrderFlag= "N";
		
		if (this.optionalFlag == null)
			optionalFlag= "N";
		
		if (this.variableName == null)
			variableName= " ";
		
		if (this.visibility == null)
			visibility= " ";
		
		if (this.calcDCFlag == null)
			calcDCFlag= "N";
		
		if (this.ucfStepDcVch1 == null)
			ucfStepDcVch1= " ";
		
		if (this.ucfStepDcVch2 == null)
			ucfStepDcVch2= " ";
		
		if (this.ucfStepDcVch3 == null)
			ucfStepDcVch3= " ";
		
		if (this.ucfStepDcVch4 == null)
			ucfStepDcVch4= " ";
		
		if (this.ucfStepDcVch5 == null)
			ucfStepDcVch5= " ";
		
		if (this.ucfStepDcVch6 == null)
			ucfStepDcVch6= " ";
		
		if (this.ucfStepDcVch7 == null)
			ucfStepDcVch7= " ";
		
		if (this.ucfStepDcVch8 == null)
			ucfStepDcVch8= " ";
		
		if (this.ucfStepDcVch9 == null)
			ucfStepDcVch9= " ";
		
		if (this.ucfStepDcVch10 == null)
			ucfStepDcVch10= " ";
		
		if (this.ucfStepDcVch11 == null)
			ucfStepDcVch11= " ";
		
		if (this.ucfStepDcVch12 == null)
			ucfStepDcVch12= " ";
		
		if (this.ucfStepDcVch13 == null)
			ucfStepDcVch13= " ";
		
		if (this.ucfStepDcVch14 == null)
			ucfStepDcVch14= " ";
		
		if (this.ucfStepDcVch15 == null)
			ucfStepDcVch15 = " ";
					
		// Unlike the flags above, ucfStepDcFlag1 to ucfStepDcFlag5 default to a single space, not
		// "N".
		if (this.ucfStepDcFlag1 == null)
			ucfStepDcFlag1 = " ";
		
		if (this.ucfStepDcFlag2 == null)
			ucfStepDcFlag2 = " ";
		
		if (this.ucfStepDcFlag3 == null)
			ucfStepDcFlag3 = " ";
		
		if (this.ucfStepDcFlag4 == null)
			ucfStepDcFlag4 = " ";
		
		if (this.ucfStepDcFlag5 == null)
			ucfStepDcFlag5 = " ";
		
		if (this.ucfStepDcVch2551 == null)
			ucfStepDcVch2551 = " ";
		
		if (this.ucfStepDcVch2552 == null)
			ucfStepDcVch2552 = " ";
		
		if (this.ucfStepDcVch2553 == null)
			ucfStepDcVch2553 = " ";
		
		if (this.ucfStepDcVch40001 == null)
			ucfStepDcVch40001 = " ";
		
		if (this.ucfStepDcVch40002 == null)
			ucfStepDcVch40002 = " ";
			
		if (this.slideEmbeddedRefId == null)
			slideEmbeddedRefId = " ";
		
		if (this.slideId == null)
			slideId = " ";
		
		// auditFlag is the only field after the user-field slots that defaults to "N".
		if(this.auditFlag == null)
			auditFlag = "N";
	
		if(this.stdDatColId == null)
			stdDatColId = " ";
		
		if(this.resultId == null)
			resultId = " ";
		
		// Once the method returns, the only text fields that can still be null are datColId,
		// altId, refId and blockId.
		if(this.templateFileId == null)
			templateFileId = " ";
	}

    /**
     * Set only by the longest constructor or by the setter; assignDefaultValues turns null into a
     * space.
     */
    public String getStdDatColId() {
        return stdDatColId;
    }

    public void setStdDatColId(String stdDatColId) {
        this.stdDatColId = stdDatColId;
    }
	
    /**
     * Like stdDatColId, set only by the longest constructor or by the setter, and defaulted to a
     * space.
     */
    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

	/**
	 * Set only by the longest constructor or by the setter; assignDefaultValues defaults it to a
	 * space. It takes no part in equals or hashCode.
	 */
	public String getTemplateFileId() {
		return templateFileId;
	}

	public void setTemplateFileId(String templateFileId) {
		this.templateFileId = templateFileId;
	}
}
