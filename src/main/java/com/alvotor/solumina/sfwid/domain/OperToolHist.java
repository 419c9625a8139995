/*
 * Holds a flat record of tool data as a plain serializable bean with no logic beyond storing
 * fields. Each field is a nullable wrapper or reference, and its getter and setter store and
 * return the value as is, with no validation and no copying. The fields orderId, operKey, stepKey
 * and toolId hold the same four values that OperToolId groups as a key, but here they sit side by
 * side with everything else. Instances compare by identity because equals and hashCode are not
 * overridden, so two objects with equal fields stay distinct in hash-based collections.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * OperToolHist entity.
 */

public class OperToolHist implements Serializable {

	// Fields

	private BigDecimal histId;
	/**
	 * histUserid and histTimeStamp are stored apart from updtUserid and timeStamp further down.
	 * Setting one pair never touches the other, so a caller that needs both must set both.
	 */
	private String histUserid;
	private Date histTimeStamp;
	/**
	 * histAction and lastAction are separate free strings. No set of allowed values is enforced
	 * here, so any string is accepted, including null or empty.
	 */
	private String histAction;
	/**
	 * orderId, operKey, stepKey and toolId (toolId is declared last) hold the same four values as
	 * the OperToolId key. Nothing in this class builds an OperToolId from them or checks them
	 * against one.
	 */
	private String orderId;
	/**
	 * operKey and stepKey are BigDecimal, so 10.0 and 10 read back with their own scales. Compare
	 * them with compareTo when scale must not matter, because equals treats the two as different.
	 */
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String toolNo;
	private String toolChg;
	/**
	 * stepNo and operNo are strings kept alongside the numeric operKey and stepKey. The class does
	 * not link or convert between the two forms, so they can disagree.
	 */
	private String stepNo;
	private String operNo;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String toolTitle;
	private String toolNotes;
	/**
	 * serialFlag, expFlag and the other Boolean fields have three states: true, false, or null
	 * when never set. Unboxing one in a plain if without a null check throws NullPointerException.
	 */
	private Boolean serialFlag;
	private Boolean expFlag;
	/**
	 * qty has no range or sign check, so zero, negative and null values are all stored unchanged.
	 */
	private BigDecimal qty;
	private String manufacturer;
	private String toolModel;
	/**
	 * altId, altCount and histAltId are independent. altCount is not derived from anything in this
	 * class, so it changes only when setAltCount is called.
	 */
	private String altId;
	private BigDecimal altCount;
	private String histAltId;
	/**
	 * The ucfPlanTool fields are generic slots grouped by type: Vch1 to Vch15 are strings, Flag1
	 * to Flag5 are characters, Date1 to Date5 are dates and Num1 to Num5 are decimals, and two
	 * more string groups appear further down.
	 */
	private String ucfPlanToolVch1;
	private String ucfPlanToolVch2;
	private String ucfPlanToolVch3;
	/**
	 * Character flags such as ucfPlanToolFlag1 and orientationFlag hold a single char or null,
	 * unlike the Boolean flags. No allowed set of letters is checked, so any char is stored.
	 */
	private Character ucfPlanToolFlag1;
	private Date ucfPlanToolDate1;
	private BigDecimal ucfPlanToolNum1;
	private Character orientationFlag;
	private Boolean crossOrderFlag;
	private Boolean optionalFlag;
	private String refId;
	private String blockId;
	private Boolean suspectFlag;
	/**
	 * Slots 4 onward continue the string, number, date and flag groups begun above. They are
	 * declared apart from slots 1 to 3 but behave the same way.
	 */
	private String ucfPlanToolVch4;
	private String ucfPlanToolVch5;
	private String ucfPlanToolVch6;
	private String ucfPlanToolVch7;
	private String ucfPlanToolVch8;
	private String ucfPlanToolVch9;
	private String ucfPlanToolVch10;
	private String ucfPlanToolVch11;
	private String ucfPlanToolVch12;
	private String ucfPlanToolVch13;
	private String ucfPlanToolVch14;
	private String ucfPlanToolVch15;
	private BigDecimal ucfPlanToolNum2;
	private BigDecimal ucfPlanToolNum3;
	private BigDecimal ucfPlanToolNum4;
	private BigDecimal ucfPlanToolNum5;
	private Date ucfPlanToolDate2;
	private Date ucfPlanToolDate3;
	private Date ucfPlanToolDate4;
	private Date ucfPlanToolDate5;
	private Character ucfPlanToolFlag2;
	private Character ucfPlanToolFlag3;
	private Character ucfPlanToolFlag4;
	private Character ucfPlanToolFlag5;
	/**
	 * The Vch2551 to Vch2553 and Vch40001 to Vch40002 strings are further slots. This class checks
	 * no length limit on them.
	 */
	private String ucfPlanToolVch2551;
	private String ucfPlanToolVch2552;
	private String ucfPlanToolVch2553;
	private String ucfPlanToolVch40001;
	private String ucfPlanToolVch40002;
	/**
	 * externalPlmNo and externalErpNo are plain strings stored without any format check.
	 */
	private String externalPlmNo;
	private String externalErpNo;

	/**
	 * slideEmbeddedRefId and slideId are independent strings. Nothing here requires one to be set
	 * when the other is.
	 */
	private String slideEmbeddedRefId;
	private String slideId;

	/**
	 * isToolKitted is a Boolean wrapper with accessors named getIsToolKitted and setIsToolKitted,
	 * so JavaBeans introspection sees the property as isToolKitted. serialKitted is a separate
	 * string and is not tied to it.
	 */
	private Boolean isToolKitted;
	private String serialKitted;

	private String itemType;
	private String itemSubtype;
	private String securityGroup;

	/**
	 * displayLineNo is a BigDecimal with no ordering rule, so duplicates or gaps across records
	 * are not detected here.
	 */
	private BigDecimal displayLineNo;

	/**
	 * overuseFlag is a Character like the other single-char flags, so it accepts any char or null.
	 */
	private Character overuseFlag;

	/**
	 * toolId completes the four values shared with OperToolId. The minimal constructor leaves it
	 * null until setToolId is called.
	 */
	private String toolId;

	// Constructors

	/** default constructor */
	public OperToolHist() {
	}

	/** minimal constructor */
	public OperToolHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
			Character orientationFlag, Boolean crossOrderFlag) {
		// Sets only the four hist fields plus orientationFlag and crossOrderFlag. Every other
		// field, including orderId and toolId, stays null until its setter runs.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orientationFlag = orientationFlag;
		this.crossOrderFlag = crossOrderFlag;
	}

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
	 * Returns the stored Date itself, not a copy, so a caller that mutates it changes this object.
	 * The same holds for every Date getter and setter in this class.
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

	public String getToolNo() {
		return this.toolNo;
	}

	public void setToolNo(String toolNo) {
		this.toolNo = toolNo;
	}

	public String getToolChg() {
		return this.toolChg;
	}

	public void setToolChg(String toolChg) {
		this.toolChg = toolChg;
	}

	public String getStepNo() {
		return this.stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public String getOperNo() {
		return this.operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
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

	public String getToolTitle() {
		return toolTitle;
	}

	public void setToolTitle(String toolTitle) {
		this.toolTitle = toolTitle;
	}

	public String getToolNotes() {
		return toolNotes;
	}

	public void setToolNotes(String toolNotes) {
		this.toolNotes = toolNotes;
	}

	public Boolean getSerialFlag() {
		return serialFlag;
	}

	public void setSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}

	public Boolean getExpFlag() {
		return expFlag;
	}

	public void setExpFlag(Boolean expFlag) {
		this.expFlag = expFlag;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getToolModel() {
		return toolModel;
	}

	public void setToolModel(String toolModel) {
		this.toolModel = toolModel;
	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public BigDecimal getAltCount() {
		return altCount;
	}

	public void setAltCount(BigDecimal altCount) {
		this.altCount = altCount;
	}

	public String getHistAltId() {
		return histAltId;
	}

	public void setHistAltId(String histAltId) {
		this.histAltId = histAltId;
	}

	public String getUcfPlanToolVch1() {
		return ucfPlanToolVch1;
	}

	public void setUcfPlanToolVch1(String ucfPlanToolVch1) {
		this.ucfPlanToolVch1 = ucfPlanToolVch1;
	}

	public String getUcfPlanToolVch2() {
		return ucfPlanToolVch2;
	}

	public void setUcfPlanToolVch2(String ucfPlanToolVch2) {
		this.ucfPlanToolVch2 = ucfPlanToolVch2;
	}

	public String getUcfPlanToolVch3() {
		return ucfPlanToolVch3;
	}

	public void setUcfPlanToolVch3(String ucfPlanToolVch3) {
		this.ucfPlanToolVch3 = ucfPlanToolVch3;
	}

	public Character getUcfPlanToolFlag1() {
		return ucfPlanToolFlag1;
	}

	public void setUcfPlanToolFlag1(Character ucfPlanToolFlag1) {
		this.ucfPlanToolFlag1 = ucfPlanToolFlag1;
	}

	public Date getUcfPlanToolDate1() {
		return ucfPlanToolDate1;
	}

	public void setUcfPlanToolDate1(Date ucfPlanToolDate1) {
		this.ucfPlanToolDate1 = ucfPlanToolDate1;
	}

	public BigDecimal getUcfPlanToolNum1() {
		return ucfPlanToolNum1;
	}

	public void setUcfPlanToolNum1(BigDecimal ucfPlanToolNum1) {
		this.ucfPlanToolNum1 = ucfPlanToolNum1;
	}

	public Character getOrientationFlag() {
		return orientationFlag;
	}

	public void setOrientationFlag(Character orientationFlag) {
		this.orientationFlag = orientationFlag;
	}

	public Boolean getCrossOrderFlag() {
		return crossOrderFlag;
	}

	public void setCrossOrderFlag(Boolean crossOrderFlag) {
		this.crossOrderFlag = crossOrderFlag;
	}

	public Boolean getOptionalFlag() {
		return optionalFlag;
	}

	public void setOptionalFlag(Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getBlockId() {
		return blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	public Boolean getSuspectFlag() {
		return suspectFlag;
	}

	public void setSuspectFlag(Boolean suspectFlag) {
		this.suspectFlag = suspectFlag;
	}

	public String getUcfPlanToolVch4() {
		return ucfPlanToolVch4;
	}

	public void setUcfPlanToolVch4(String ucfPlanToolVch4) {
		this.ucfPlanToolVch4 = ucfPlanToolVch4;
	}

	public String getUcfPlanToolVch5() {
		return ucfPlanToolVch5;
	}

	public void setUcfPlanToolVch5(String ucfPlanToolVch5) {
		this.ucfPlanToolVch5 = ucfPlanToolVch5;
	}

	public String getUcfPlanToolVch6() {
		return ucfPlanToolVch6;
	}

	public void setUcfPlanToolVch6(String ucfPlanToolVch6) {
		this.ucfPlanToolVch6 = ucfPlanToolVch6;
	}

	public String getUcfPlanToolVch7() {
		return ucfPlanToolVch7;
	}

	public void setUcfPlanToolVch7(String ucfPlanToolVch7) {
		this.ucfPlanToolVch7 = ucfPlanToolVch7;
	}

	public String getUcfPlanToolVch8() {
		return ucfPlanToolVch8;
	}

	public void setUcfPlanToolVch8(String ucfPlanToolVch8) {
		this.ucfPlanToolVch8 = ucfPlanToolVch8;
	}

	public String getUcfPlanToolVch9() {
		return ucfPlanToolVch9;
	}

	public void setUcfPlanToolVch9(String ucfPlanToolVch9) {
		this.ucfPlanToolVch9 = ucfPlanToolVch9;
	}

	public String getUcfPlanToolVch10() {
		return ucfPlanToolVch10;
	}

	public void setUcfPlanToolVch10(String ucfPlanToolVch10) {
		this.ucfPlanToolVch10 = ucfPlanToolVch10;
	}

	public String getUcfPlanToolVch11() {
		return ucfPlanToolVch11;
	}

	public void setUcfPlanToolVch11(String ucfPlanToolVch11) {
		this.ucfPlanToolVch11 = ucfPlanToolVch11;
	}

	public String getUcfPlanToolVch12() {
		return ucfPlanToolVch12;
	}

	public void setUcfPlanToolVch12(String ucfPlanToolVch12) {
		this.ucfPlanToolVch12 = ucfPlanToolVch12;
	}

	public String getUcfPlanToolVch13() {
		return ucfPlanToolVch13;
	}

	public void setUcfPlanToolVch13(String ucfPlanToolVch13) {
		this.ucfPlanToolVch13 = ucfPlanToolVch13;
	}

	public String getUcfPlanToolVch14() {
		return ucfPlanToolVch14;
	}

	public void setUcfPlanToolVch14(String ucfPlanToolVch14) {
		this.ucfPlanToolVch14 = ucfPlanToolVch14;
	}

	public String getUcfPlanToolVch15() {
		return ucfPlanToolVch15;
	}

	public void setUcfPlanToolVch15(String ucfPlanToolVch15) {
		this.ucfPlanToolVch15 = ucfPlanToolVch15;
	}

	public BigDecimal getUcfPlanToolNum2() {
		return ucfPlanToolNum2;
	}

	public void setUcfPlanToolNum2(BigDecimal ucfPlanToolNum2) {
		this.ucfPlanToolNum2 = ucfPlanToolNum2;
	}

	public BigDecimal getUcfPlanToolNum3() {
		return ucfPlanToolNum3;
	}

	public void setUcfPlanToolNum3(BigDecimal ucfPlanToolNum3) {
		this.ucfPlanToolNum3 = ucfPlanToolNum3;
	}

	public BigDecimal getUcfPlanToolNum4() {
		return ucfPlanToolNum4;
	}

	public void setUcfPlanToolNum4(BigDecimal ucfPlanToolNum4) {
		this.ucfPlanToolNum4 = ucfPlanToolNum4;
	}

	public BigDecimal getUcfPlanToolNum5() {
		return ucfPlanToolNum5;
	}

	public void setUcfPlanToolNum5(BigDecimal ucfPlanToolNum5) {
		this.ucfPlanToolNum5 = ucfPlanToolNum5;
	}

	public Date getUcfPlanToolDate2() {
		return ucfPlanToolDate2;
	}

	public void setUcfPlanToolDate2(Date ucfPlanToolDate2) {
		this.ucfPlanToolDate2 = ucfPlanToolDate2;
	}

	public Date getUcfPlanToolDate3() {
		return ucfPlanToolDate3;
	}

	public void setUcfPlanToolDate3(Date ucfPlanToolDate3) {
		this.ucfPlanToolDate3 = ucfPlanToolDate3;
	}

	public Date getUcfPlanToolDate4() {
		return ucfPlanToolDate4;
	}

	public void setUcfPlanToolDate4(Date ucfPlanToolDate4) {
		this.ucfPlanToolDate4 = ucfPlanToolDate4;
	}

	public Date getUcfPlanToolDate5() {
		return ucfPlanToolDate5;
	}

	public void setUcfPlanToolDate5(Date ucfPlanToolDate5) {
		this.ucfPlanToolDate5 = ucfPlanToolDate5;
	}

	public Character getUcfPlanToolFlag2() {
		return ucfPlanToolFlag2;
	}

	public void setUcfPlanToolFlag2(Character ucfPlanToolFlag2) {
		this.ucfPlanToolFlag2 = ucfPlanToolFlag2;
	}

	public Character getUcfPlanToolFlag3() {
		return ucfPlanToolFlag3;
	}

	public void setUcfPlanToolFlag3(Character ucfPlanToolFlag3) {
		this.ucfPlanToolFlag3 = ucfPlanToolFlag3;
	}

	public Character getUcfPlanToolFlag4() {
		return ucfPlanToolFlag4;
	}

	public void setUcfPlanToolFlag4(Character ucfPlanToolFlag4) {
		this.ucfPlanToolFlag4 = ucfPlanToolFlag4;
	}

	public Character getUcfPlanToolFlag5() {
		return ucfPlanToolFlag5;
	}

	public void setUcfPlanToolFlag5(Character ucfPlanToolFlag5) {
		this.ucfPlanToolFlag5 = ucfPlanToolFlag5;
	}

	public String getUcfPlanToolVch2551() {
		return ucfPlanToolVch2551;
	}

	public void setUcfPlanToolVch2551(String ucfPlanToolVch2551) {
		this.ucfPlanToolVch2551 = ucfPlanToolVch2551;
	}

	public String getUcfPlanToolVch2552() {
		return ucfPlanToolVch2552;
	}

	public void setUcfPlanToolVch2552(String ucfPlanToolVch2552) {
		this.ucfPlanToolVch2552 = ucfPlanToolVch2552;
	}

	public String getUcfPlanToolVch2553() {
		return ucfPlanToolVch2553;
	}

	public void setUcfPlanToolVch2553(String ucfPlanToolVch2553) {
		this.ucfPlanToolVch2553 = ucfPlanToolVch2553;
	}

	public String getUcfPlanToolVch40001() {
		return ucfPlanToolVch40001;
	}

	public void setUcfPlanToolVch40001(String ucfPlanToolVch40001) {
		this.ucfPlanToolVch40001 = ucfPlanToolVch40001;
	}

	public String getUcfPlanToolVch40002() {
		return ucfPlanToolVch40002;
	}

	public void setUcfPlanToolVch40002(String ucfPlanToolVch40002) {
		this.ucfPlanToolVch40002 = ucfPlanToolVch40002;
	}

	public String getExternalPlmNo() {
		return externalPlmNo;
	}

	public void setExternalPlmNo(String externalPlmNo) {
		this.externalPlmNo = externalPlmNo;
	}

	public String getExternalErpNo() {
		return externalErpNo;
	}

	public void setExternalErpNo(String externalErpNo) {
		this.externalErpNo = externalErpNo;
	}

	public String getSlideEmbeddedRefId() {
		return slideEmbeddedRefId;
	}

	public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
		this.slideEmbeddedRefId = slideEmbeddedRefId;
	}

	public String getSlideId() {
		return slideId;
	}

	public void setSlideId(String slideId) {
		this.slideId = slideId;
	}

	public Boolean getIsToolKitted() {
		return isToolKitted;
	}

	public void setIsToolKitted(Boolean isToolKitted) {
		this.isToolKitted = isToolKitted;
	}

	public String getSerialKitted() {
		return serialKitted;
	}

	public void setSerialKitted(String serialKitted) {
		this.serialKitted = serialKitted;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getItemSubtype() {
		return itemSubtype;
	}

	public void setItemSubtype(String itemSubtype) {
		this.itemSubtype = itemSubtype;
	}

	public String getSecurityGroup() {
		return securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	public BigDecimal getDisplayLineNo() {
		return displayLineNo;
	}

	public void setDisplayLineNo(BigDecimal displayLineNo) {
		this.displayLineNo = displayLineNo;
	}

	public Character getOveruseFlag() {
		return overuseFlag;
	}

	public void setOveruseFlag(Character overuseFlag) {
		this.overuseFlag = overuseFlag;
	}

	/**
	 * Like the other accessors, these store and return toolId unchanged and allow null.
	 */
	public String getToolId() {
		return this.toolId;
	}

	public void setToolId(String toolId) {
		this.toolId = toolId;
	}
}
