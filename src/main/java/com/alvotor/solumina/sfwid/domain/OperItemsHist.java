/*
 * A mutable holder for one history record of a planned item, combining a history header (id, user,
 * time, action) with item, operation, step, part, effectivity and many numbered custom fields. It
 * contains no logic: every field is a private reference type, read and written only through its
 * own getter and setter pair. Callers either start empty with the no-argument constructor or set
 * the six header-related fields through the second constructor, then fill the rest with setters in
 * any order. The class implements Serializable, so its field values can travel together as one
 * serialized object.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (BigDecimal, String, Date, Character, Short, Boolean) is itself
 * Serializable, so default Java serialization writes all fields. No equals or hashCode is
 * declared, so two instances holding identical values are still unequal and hash by object
 * identity.
 */
public class OperItemsHist implements Serializable {
	/**
	 * Held as BigDecimal, so callers comparing ids should use compareTo: equals treats 5 and 5.0
	 * as different because their scales differ.
	 */
	private BigDecimal histId;
	private String histUserid;
	/**
	 * A mutable Date that the getter and setter pass by reference. A caller that later changes the
	 * Date it supplied also changes this record.
	 */
	private Date histTimeStamp;
	/**
	 * Free text with no check on allowed values; any string or null is stored as given.
	 */
	private String histAction;
	private String orderId;
	/**
	 * operKey and stepKey are numeric, while operNo and stepNo below are strings. The two pairs
	 * are independent fields and nothing here keeps them consistent.
	 */
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String plndItemId;
	private String refDes;
	private String partNo;
	private String partChg;
	private String updtUserid;
	/**
	 * A second timestamp, separate from histTimeStamp. Setting one never touches the other.
	 */
	private Date timeStamp;
	private String lastAction;
	private String operNo;
	private String stepNo;
	/**
	 * No range check is made, so zero, negative or fractional quantities are stored exactly as
	 * passed.
	 */
	private BigDecimal plndItemQty;
	private String altId;
	private BigDecimal altCount;
	private String partAction;
	private String histAltId;
	private String uom;
	private String ucfPlanItemVch1;
	private String ucfPlanItemVch2;
	private String ucfPlanItemVch3;
	private String ucfPlanItemVch4;
	private String ucfPlanItemVch5;
	/**
	 * Character wrappers, so a flag can hold any single char or null. Comparing with a char
	 * literal through == unboxes the value and throws NullPointerException when it is null.
	 */
	private Character ucfPlanItemFlag1;
	private Character ucfPlanItemFlag2;
	private BigDecimal ucfPlanItemNum1;
	private BigDecimal ucfPlanItemNum2;
	/**
	 * Boolean wrappers give three states: true, false and null for unset. Using one directly in an
	 * if statement unboxes it and throws NullPointerException on null.
	 */
	private Boolean overConsumptionFlag;
	private String orientationFlag;
	private Boolean crossOrderFlag;
	private String itemCategory;
	private String storeLoc;
	private String unloadingPoint;
	private Boolean serialFlag;
	private Boolean spoolFlag;
	private Boolean lotFlag;
	private Boolean expFlag;
	/**
	 * A Short holds only -32768 to 32767. Callers passing an int literal must cast it, for example
	 * (short) 3.
	 */
	private Short refDesPrefRank;
	private String findNo;
	private String itemNotes;
	private Boolean optDc1Flag;
	private Boolean optDc2Flag;
	private Boolean optDc3Flag;
	private Boolean optDc4Flag;
	private Boolean optionalFlag;
	private String refId;
	private String blockId;
	private Boolean suspectFlag;
	private String ucfPlanItemVch6;
	private String ucfPlanItemVch7;
	private String ucfPlanItemVch8;
	private String ucfPlanItemVch9;
	private String ucfPlanItemVch10;
	private String ucfPlanItemVch11;
	private String ucfPlanItemVch12;
	private String ucfPlanItemVch13;
	private String ucfPlanItemVch14;
	private String ucfPlanItemVch15;
	private BigDecimal ucfPlanItemNum3;
	private BigDecimal ucfPlanItemNum4;
	private BigDecimal ucfPlanItemNum5;
	private Date ucfPlanItemDate1;
	private Date ucfPlanItemDate2;
	private Date ucfPlanItemDate3;
	private Date ucfPlanItemDate4;
	private Date ucfPlanItemDate5;
	private Character ucfPlanItemFlag3;
	private Character ucfPlanItemFlag4;
	private Character ucfPlanItemFlag5;
	/**
	 * These are plain Strings like the other text fields. Nothing here enforces any maximum
	 * length, so length limits elsewhere are not checked on set.
	 */
	private String ucfPlanItemVch2551;
	private String ucfPlanItemVch2552;
	private String ucfPlanItemVch2553;
	private String ucfPlanItemVch40001;
	private String ucfPlanItemVch40002;
	private String externalPlmNo;
	private String externalErpNo;
	private String slideEmbeddedRefId;
	private String slideId;
	private String removeAction;
	private String utilizationRule;
	private Boolean trackableFlag;
	private Boolean uidItemFlag;
	private String uidEntryName;
	private String partDatColId;
	private String unitType;
	/**
	 * effFrom and effThru are text, while effFromDate and effThruDate are separate Date fields.
	 * Setting one form never derives or updates the other.
	 */
	private String effFrom;
	private String effThru;
	private Date effFromDate;
	private Date effThruDate;
	private String securityGroup;
	/**
	 * displayLineNo and partLineNo are numeric, but bomLineNo is a String. Ordering bomLineNo as
	 * text puts "10" before "9" unless it is parsed first.
	 */
	private BigDecimal displayLineNo;
	/**
	 * Separate from partDatColId. The two values are stored independently and may differ.
	 */
	private String dispPartDatColId;
	private BigDecimal partLineNo;
	private String bomLineNo;
	private String phantomKitPartNo;
	private String replacementPartNo;
	private String replacementPartChg;
	private String bomCompId;

	/**
	 * Leaves every field null, because all fields are wrapper or reference types with no
	 * initializers. Getters on a fresh instance return null until the matching setter runs.
	 */
	public OperItemsHist() {
	}

	/**
	 * Fills only these six fields. Everything else, for example orderId, stays null until its
	 * setter is called. Arguments are stored unchecked, so nulls are kept.
	 */
	public OperItemsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String orientationFlag,
			Boolean crossOrderFlag) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orientationFlag = orientationFlag;
		this.crossOrderFlag = crossOrderFlag;
	}

	public BigDecimal getHistId() {
		// Returns the stored reference itself. Because BigDecimal is immutable, sharing it cannot
		// change this record.
		return this.histId;
	}

	public void setHistId(BigDecimal histId) {
		// Overwrites any earlier value with no check. The last call wins, and null clears the
		// field.
		this.histId = histId;
	}

	public String getHistUserid() {
		return this.histUserid;
	}

	public void setHistUserid(String histUserid) {
		this.histUserid = histUserid;
	}

	public Date getHistTimeStamp() {
		// Returns the same Date object held in the field, so mutating the returned Date alters
		// this record's history time.
		return this.histTimeStamp;
	}

	public void setHistTimeStamp(Date histTimeStamp) {
		// Stores the caller's Date instance directly rather than a copy, so caller and record
		// share the object after this call.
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
		// Accepts any string, including null or empty. Nothing ties it to operKey or stepKey.
		this.orderId = orderId;
	}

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

	public String getPlndItemId() {
		return this.plndItemId;
	}

	public void setPlndItemId(String plndItemId) {
		this.plndItemId = plndItemId;
	}

	public String getRefDes() {
		return this.refDes;
	}

	public void setRefDes(String refDes) {
		this.refDes = refDes;
	}

	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartChg() {
		return this.partChg;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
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
		// Sets the general timestamp only. histTimeStamp keeps its own value.
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getOperNo() {
		return this.operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public String getStepNo() {
		return this.stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public BigDecimal getPlndItemQty() {
		return this.plndItemQty;
	}

	public void setPlndItemQty(BigDecimal plndItemQty) {
		// Stores the quantity as passed. For example, passing new BigDecimal("-2") keeps -2 with
		// no rounding or validation.
		this.plndItemQty = plndItemQty;
	}

	public String getAltId() {
		return this.altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public BigDecimal getAltCount() {
		return this.altCount;
	}

	public void setAltCount(BigDecimal altCount) {
		// Like plndItemQty, the count is kept as passed, and its scale is preserved (2 and 2.00
		// stay distinct for equals).
		this.altCount = altCount;
	}

	public String getPartAction() {
		return this.partAction;
	}

	public void setPartAction(String partAction) {
		this.partAction = partAction;
	}

	public String getHistAltId() {
		return this.histAltId;
	}

	public void setHistAltId(String histAltId) {
		this.histAltId = histAltId;
	}

	public String getUom() {
		return this.uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public String getUcfPlanItemVch1() {
		return this.ucfPlanItemVch1;
	}

	public void setUcfPlanItemVch1(String ucfPlanItemVch1) {
		this.ucfPlanItemVch1 = ucfPlanItemVch1;
	}

	public String getUcfPlanItemVch2() {
		return this.ucfPlanItemVch2;
	}

	public void setUcfPlanItemVch2(String ucfPlanItemVch2) {
		this.ucfPlanItemVch2 = ucfPlanItemVch2;
	}

	public String getUcfPlanItemVch3() {
		return this.ucfPlanItemVch3;
	}

	public void setUcfPlanItemVch3(String ucfPlanItemVch3) {
		this.ucfPlanItemVch3 = ucfPlanItemVch3;
	}

	public String getUcfPlanItemVch4() {
		return this.ucfPlanItemVch4;
	}

	public void setUcfPlanItemVch4(String ucfPlanItemVch4) {
		this.ucfPlanItemVch4 = ucfPlanItemVch4;
	}

	public String getUcfPlanItemVch5() {
		return this.ucfPlanItemVch5;
	}

	public void setUcfPlanItemVch5(String ucfPlanItemVch5) {
		this.ucfPlanItemVch5 = ucfPlanItemVch5;
	}

	public Character getUcfPlanItemFlag1() {
		// May return null. Callers should check for null before unboxing to char.
		return this.ucfPlanItemFlag1;
	}

	public void setUcfPlanItemFlag1(Character ucfPlanItemFlag1) {
		this.ucfPlanItemFlag1 = ucfPlanItemFlag1;
	}

	public Character getUcfPlanItemFlag2() {
		return this.ucfPlanItemFlag2;
	}

	public void setUcfPlanItemFlag2(Character ucfPlanItemFlag2) {
		this.ucfPlanItemFlag2 = ucfPlanItemFlag2;
	}

	public BigDecimal getUcfPlanItemNum1() {
		return this.ucfPlanItemNum1;
	}

	public void setUcfPlanItemNum1(BigDecimal ucfPlanItemNum1) {
		this.ucfPlanItemNum1 = ucfPlanItemNum1;
	}

	public BigDecimal getUcfPlanItemNum2() {
		return this.ucfPlanItemNum2;
	}

	public void setUcfPlanItemNum2(BigDecimal ucfPlanItemNum2) {
		this.ucfPlanItemNum2 = ucfPlanItemNum2;
	}

	public Boolean getOverConsumptionFlag() {
		// Returns the wrapper, which may be null. A caller needing a plain boolean must pick a
		// default for null, for example Boolean.TRUE.equals(value).
		return this.overConsumptionFlag;
	}

	public void setOverConsumptionFlag(Boolean overConsumptionFlag) {
		this.overConsumptionFlag = overConsumptionFlag;
	}

	public String getOrientationFlag() {
		return this.orientationFlag;
	}

	public void setOrientationFlag(String orientationFlag) {
		this.orientationFlag = orientationFlag;
	}

	public Boolean getCrossOrderFlag() {
		return this.crossOrderFlag;
	}

	public void setCrossOrderFlag(Boolean crossOrderFlag) {
		// Can also be set through the six-argument constructor. This setter replaces whatever that
		// constructor stored.
		this.crossOrderFlag = crossOrderFlag;
	}

	public String getItemCategory() {
		return this.itemCategory;
	}

	public void setItemCategory(String itemCategory) {
		this.itemCategory = itemCategory;
	}

	public String getStoreLoc() {
		return this.storeLoc;
	}

	public void setStoreLoc(String storeLoc) {
		this.storeLoc = storeLoc;
	}

	public String getUnloadingPoint() {
		return this.unloadingPoint;
	}

	public void setUnloadingPoint(String unloadingPoint) {
		this.unloadingPoint = unloadingPoint;
	}

	public Boolean getSerialFlag() {
		return this.serialFlag;
	}

	public void setSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}

	public Boolean getSpoolFlag() {
		return this.spoolFlag;
	}

	public void setSpoolFlag(Boolean spoolFlag) {
		this.spoolFlag = spoolFlag;
	}

	public Boolean getLotFlag() {
		return this.lotFlag;
	}

	public void setLotFlag(Boolean lotFlag) {
		this.lotFlag = lotFlag;
	}

	public Boolean getExpFlag() {
		return this.expFlag;
	}

	public void setExpFlag(Boolean expFlag) {
		this.expFlag = expFlag;
	}

	public Short getRefDesPrefRank() {
		// Returns null when unset. Unboxing to short in arithmetic then throws
		// NullPointerException.
		return this.refDesPrefRank;
	}

	public void setRefDesPrefRank(Short refDesPrefRank) {
		// Any Short, including negative values or null, is accepted.
		this.refDesPrefRank = refDesPrefRank;
	}

	public String getFindNo() {
		return this.findNo;
	}

	public void setFindNo(String findNo) {
		this.findNo = findNo;
	}

	public String getItemNotes() {
		return this.itemNotes;
	}

	public void setItemNotes(String itemNotes) {
		this.itemNotes = itemNotes;
	}

	public Boolean getOptDc1Flag() {
		return this.optDc1Flag;
	}

	public void setOptDc1Flag(Boolean optDc1Flag) {
		this.optDc1Flag = optDc1Flag;
	}

	public Boolean getOptDc2Flag() {
		return this.optDc2Flag;
	}

	public void setOptDc2Flag(Boolean optDc2Flag) {
		this.optDc2Flag = optDc2Flag;
	}

	public Boolean getOptDc3Flag() {
		return this.optDc3Flag;
	}

	public void setOptDc3Flag(Boolean optDc3Flag) {
		this.optDc3Flag = optDc3Flag;
	}

	public Boolean getOptDc4Flag() {
		return this.optDc4Flag;
	}

	public void setOptDc4Flag(Boolean optDc4Flag) {
		this.optDc4Flag = optDc4Flag;
	}

	public Boolean getOptionalFlag() {
		return this.optionalFlag;
	}

	public void setOptionalFlag(Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getBlockId() {
		return this.blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	public Boolean getSuspectFlag() {
		return this.suspectFlag;
	}

	public void setSuspectFlag(Boolean suspectFlag) {
		this.suspectFlag = suspectFlag;
	}

	public String getUcfPlanItemVch6() {
		return this.ucfPlanItemVch6;
	}

	public void setUcfPlanItemVch6(String ucfPlanItemVch6) {
		this.ucfPlanItemVch6 = ucfPlanItemVch6;
	}

	public String getUcfPlanItemVch7() {
		return this.ucfPlanItemVch7;
	}

	public void setUcfPlanItemVch7(String ucfPlanItemVch7) {
		this.ucfPlanItemVch7 = ucfPlanItemVch7;
	}

	public String getUcfPlanItemVch8() {
		return this.ucfPlanItemVch8;
	}

	public void setUcfPlanItemVch8(String ucfPlanItemVch8) {
		this.ucfPlanItemVch8 = ucfPlanItemVch8;
	}

	public String getUcfPlanItemVch9() {
		return this.ucfPlanItemVch9;
	}

	public void setUcfPlanItemVch9(String ucfPlanItemVch9) {
		this.ucfPlanItemVch9 = ucfPlanItemVch9;
	}

	public String getUcfPlanItemVch10() {
		return this.ucfPlanItemVch10;
	}

	public void setUcfPlanItemVch10(String ucfPlanItemVch10) {
		this.ucfPlanItemVch10 = ucfPlanItemVch10;
	}

	public String getUcfPlanItemVch11() {
		return this.ucfPlanItemVch11;
	}

	public void setUcfPlanItemVch11(String ucfPlanItemVch11) {
		this.ucfPlanItemVch11 = ucfPlanItemVch11;
	}

	public String getUcfPlanItemVch12() {
		return this.ucfPlanItemVch12;
	}

	public void setUcfPlanItemVch12(String ucfPlanItemVch12) {
		this.ucfPlanItemVch12 = ucfPlanItemVch12;
	}

	public String getUcfPlanItemVch13() {
		return this.ucfPlanItemVch13;
	}

	public void setUcfPlanItemVch13(String ucfPlanItemVch13) {
		this.ucfPlanItemVch13 = ucfPlanItemVch13;
	}

	public String getUcfPlanItemVch14() {
		return this.ucfPlanItemVch14;
	}

	public void setUcfPlanItemVch14(String ucfPlanItemVch14) {
		this.ucfPlanItemVch14 = ucfPlanItemVch14;
	}

	public String getUcfPlanItemVch15() {
		return this.ucfPlanItemVch15;
	}

	public void setUcfPlanItemVch15(String ucfPlanItemVch15) {
		this.ucfPlanItemVch15 = ucfPlanItemVch15;
	}

	public BigDecimal getUcfPlanItemNum3() {
		return this.ucfPlanItemNum3;
	}

	public void setUcfPlanItemNum3(BigDecimal ucfPlanItemNum3) {
		this.ucfPlanItemNum3 = ucfPlanItemNum3;
	}

	public BigDecimal getUcfPlanItemNum4() {
		return this.ucfPlanItemNum4;
	}

	public void setUcfPlanItemNum4(BigDecimal ucfPlanItemNum4) {
		this.ucfPlanItemNum4 = ucfPlanItemNum4;
	}

	public BigDecimal getUcfPlanItemNum5() {
		return this.ucfPlanItemNum5;
	}

	public void setUcfPlanItemNum5(BigDecimal ucfPlanItemNum5) {
		this.ucfPlanItemNum5 = ucfPlanItemNum5;
	}

	public Date getUcfPlanItemDate1() {
		// Like the other Date getters, this hands out the stored mutable instance rather than a
		// copy.
		return this.ucfPlanItemDate1;
	}

	public void setUcfPlanItemDate1(Date ucfPlanItemDate1) {
		// Keeps a reference to the caller's Date. Later changes to that object show through this
		// getter.
		this.ucfPlanItemDate1 = ucfPlanItemDate1;
	}

	public Date getUcfPlanItemDate2() {
		return this.ucfPlanItemDate2;
	}

	public void setUcfPlanItemDate2(Date ucfPlanItemDate2) {
		this.ucfPlanItemDate2 = ucfPlanItemDate2;
	}

	public Date getUcfPlanItemDate3() {
		return this.ucfPlanItemDate3;
	}

	public void setUcfPlanItemDate3(Date ucfPlanItemDate3) {
		this.ucfPlanItemDate3 = ucfPlanItemDate3;
	}

	public Date getUcfPlanItemDate4() {
		return this.ucfPlanItemDate4;
	}

	public void setUcfPlanItemDate4(Date ucfPlanItemDate4) {
		this.ucfPlanItemDate4 = ucfPlanItemDate4;
	}

	public Date getUcfPlanItemDate5() {
		return this.ucfPlanItemDate5;
	}

	public void setUcfPlanItemDate5(Date ucfPlanItemDate5) {
		this.ucfPlanItemDate5 = ucfPlanItemDate5;
	}

	public Character getUcfPlanItemFlag3() {
		// ucfPlanItemFlag3 to ucfPlanItemFlag5 behave like flags 1 and 2: nullable Character
		// values with no allowed-value check.
		return this.ucfPlanItemFlag3;
	}

	public void setUcfPlanItemFlag3(Character ucfPlanItemFlag3) {
		this.ucfPlanItemFlag3 = ucfPlanItemFlag3;
	}

	public Character getUcfPlanItemFlag4() {
		return this.ucfPlanItemFlag4;
	}

	public void setUcfPlanItemFlag4(Character ucfPlanItemFlag4) {
		this.ucfPlanItemFlag4 = ucfPlanItemFlag4;
	}

	public Character getUcfPlanItemFlag5() {
		return this.ucfPlanItemFlag5;
	}

	public void setUcfPlanItemFlag5(Character ucfPlanItemFlag5) {
		this.ucfPlanItemFlag5 = ucfPlanItemFlag5;
	}

	public String getUcfPlanItemVch2551() {
		return this.ucfPlanItemVch2551;
	}

	public void setUcfPlanItemVch2551(String ucfPlanItemVch2551) {
		this.ucfPlanItemVch2551 = ucfPlanItemVch2551;
	}

	public String getUcfPlanItemVch2552() {
		return this.ucfPlanItemVch2552;
	}

	public void setUcfPlanItemVch2552(String ucfPlanItemVch2552) {
		this.ucfPlanItemVch2552 = ucfPlanItemVch2552;
	}

	public String getUcfPlanItemVch2553() {
		return this.ucfPlanItemVch2553;
	}

	public void setUcfPlanItemVch2553(String ucfPlanItemVch2553) {
		this.ucfPlanItemVch2553 = ucfPlanItemVch2553;
	}

	public String getUcfPlanItemVch40001() {
		return this.ucfPlanItemVch40001;
	}

	public void setUcfPlanItemVch40001(String ucfPlanItemVch40001) {
		this.ucfPlanItemVch40001 = ucfPlanItemVch40001;
	}

	public String getUcfPlanItemVch40002() {
		return this.ucfPlanItemVch40002;
	}

	public void setUcfPlanItemVch40002(String ucfPlanItemVch40002) {
		this.ucfPlanItemVch40002 = ucfPlanItemVch40002;
	}

	public String getExternalPlmNo() {
		return this.externalPlmNo;
	}

	public void setExternalPlmNo(String externalPlmNo) {
		this.externalPlmNo = externalPlmNo;
	}

	public String getExternalErpNo() {
		return this.externalErpNo;
	}

	public void setExternalErpNo(String externalErpNo) {
		this.externalErpNo = externalErpNo;
	}

	public String getSlideEmbeddedRefId() {
		return this.slideEmbeddedRefId;
	}

	public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
		this.slideEmbeddedRefId = slideEmbeddedRefId;
	}

	public String getSlideId() {
		return this.slideId;
	}

	public void setSlideId(String slideId) {
		this.slideId = slideId;
	}

	public String getRemoveAction() {
		return this.removeAction;
	}

	public void setRemoveAction(String removeAction) {
		this.removeAction = removeAction;
	}

	public String getUtilizationRule() {
		return this.utilizationRule;
	}

	public void setUtilizationRule(String utilizationRule) {
		this.utilizationRule = utilizationRule;
	}

	public Boolean getTrackableFlag() {
		// Returns the three-state Boolean unchanged. Null stays null and is not turned into false.
		return this.trackableFlag;
	}

	public void setTrackableFlag(Boolean trackableFlag) {
		this.trackableFlag = trackableFlag;
	}

	public Boolean getUidItemFlag() {
		return this.uidItemFlag;
	}

	public void setUidItemFlag(Boolean uidItemFlag) {
		this.uidItemFlag = uidItemFlag;
	}

	public String getUidEntryName() {
		return this.uidEntryName;
	}

	public void setUidEntryName(String uidEntryName) {
		this.uidEntryName = uidEntryName;
	}

	public String getPartDatColId() {
		return this.partDatColId;
	}

	public void setPartDatColId(String partDatColId) {
		this.partDatColId = partDatColId;
	}

	public String getUnitType() {
		return this.unitType;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	public String getEffFrom() {
		return this.effFrom;
	}

	public void setEffFrom(String effFrom) {
		// Stores the text form only. effFromDate is not parsed from or updated by this value.
		this.effFrom = effFrom;
	}

	public String getEffThru() {
		return this.effThru;
	}

	public void setEffThru(String effThru) {
		this.effThru = effThru;
	}

	public Date getEffFromDate() {
		return this.effFromDate;
	}

	public void setEffFromDate(Date effFromDate) {
		// Stores the Date form only. The effFrom text is left as it was.
		this.effFromDate = effFromDate;
	}

	public Date getEffThruDate() {
		return this.effThruDate;
	}

	public void setEffThruDate(Date effThruDate) {
		this.effThruDate = effThruDate;
	}

	public String getSecurityGroup() {
		return this.securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	public BigDecimal getDisplayLineNo() {
		return this.displayLineNo;
	}

	public void setDisplayLineNo(BigDecimal displayLineNo) {
		// Numeric line number with no ordering or uniqueness check against other records.
		this.displayLineNo = displayLineNo;
	}

	public String getDispPartDatColId() {
		return this.dispPartDatColId;
	}

	public void setDispPartDatColId(String dispPartDatColId) {
		this.dispPartDatColId = dispPartDatColId;
	}

	public BigDecimal getPartLineNo() {
		return this.partLineNo;
	}

	public void setPartLineNo(BigDecimal partLineNo) {
		this.partLineNo = partLineNo;
	}

	public String getBomLineNo() {
		return this.bomLineNo;
	}

	public void setBomLineNo(String bomLineNo) {
		// Stored as text. Leading zeros or spaces are kept exactly as passed, so "010" and "10"
		// remain different values.
		this.bomLineNo = bomLineNo;
	}

	public String getPhantomKitPartNo() {
		return this.phantomKitPartNo;
	}

	public void setPhantomKitPartNo(String phantomKitPartNo) {
		// Accepts null or any string. No link to partNo or replacementPartNo is enforced.
		this.phantomKitPartNo = phantomKitPartNo;
	}

	public String getReplacementPartNo() {
		return this.replacementPartNo;
	}

	public void setReplacementPartNo(String replacementPartNo) {
		// replacementPartNo and replacementPartChg are set separately. Changing one leaves the
		// other as it was.
		this.replacementPartNo = replacementPartNo;
	}

	public String getReplacementPartChg() {
		return this.replacementPartChg;
	}

	public void setReplacementPartChg(String replacementPartChg) {
		this.replacementPartChg = replacementPartChg;
	}

	public String getBomCompId() {
		return this.bomCompId;
	}

	public void setBomCompId(String bomCompId) {
		// The last setter in the class. Like every setter here, it assigns straight to the field
		// with no validation or side effects.
		this.bomCompId = bomCompId;
	}

}
