/*
 * Holds the hist* fields together with copies of the columns that CaRequestMmObjects carries, as a
 * plain serializable bean. Here caRequestId, objectDatColId and objectId are kept as plain
 * strings, where CaRequestMmObjects has the composite id and an MmObject reference. A caller can
 * fill an instance in two ways: through one of the constructors followed by setters, or through
 * setters alone after the no-argument constructor. Nothing checks any value, and each setter
 * stores exactly the reference it is given.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Defines no equals or hashCode, so two instances compare by identity even when every field
 * matches; code looking for duplicate entries has to compare fields itself.
 */
public class CaRequestMmObjHist implements Serializable {

	/**
	 * The class never generates histId; after the no-argument constructor it stays null until a
	 * constructor argument or setHistId supplies it.
	 */
	private BigDecimal histId;
	private String histUserid;
	/**
	 * histTimeStamp is separate from timeStamp below: the first belongs to the hist* group and the
	 * second to the copied columns, and the constructors fill them from different parameters.
	 */
	private Date histTimeStamp;
	private String histAction;
	/**
	 * caRequestId and objectDatColId together mirror the two parts of CaRequestMmObjectsId, held
	 * here as loose strings rather than as a key object.
	 */
	private String caRequestId;
	private String objectDatColId;
	private String refId;
	/**
	 * objectId is a plain string here, where CaRequestMmObjects instead holds an MmObject
	 * reference.
	 */
	private String objectId;
	private String blockId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * The ucf* fields from here through ucfCaRequestMmObjVch2552 match the same-named fields of
	 * CaRequestMmObjects one for one, in type and in order.
	 */
	private String ucfCaRequestMmObjVch1;
	private String ucfCaRequestMmObjVch2;
	private String ucfCaRequestMmObjVch3;
	private String ucfCaRequestMmObjVch4;
	private String ucfCaRequestMmObjVch5;
	private BigDecimal ucfCaRequestMmObjNum1;
	private BigDecimal ucfCaRequestMmObjNum2;
	private BigDecimal ucfCaRequestMmObjNum3;
	private Date ucfCaRequestMmObjDate1;
	private Date ucfCaRequestMmObjDate2;
	private Character ucfCaRequestMmObjFlag1;
	private Character ucfCaRequestMmObjFlag2;
	private Character ucfCaRequestMmObjFlag3;
	private String ucfCaRequestMmObjVch2551;
	private String ucfCaRequestMmObjVch2552;
	/**
	 * rtfLinkId is not a parameter of either constructor, so it stays null unless setRtfLinkId is
	 * called.
	 */
	private String rtfLinkId;

	/**
	 * Leaves every field null; callers then fill the bean through setters.
	 */
	public CaRequestMmObjHist() {
	}

	/**
	 * Sets only the four hist* fields; every copied column, including caRequestId, stays null
	 * until its setter runs.
	 */
	public CaRequestMmObjHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Takes the hist* values first, then the copied columns. From blockId on, the order matches
	 * the CaRequestMmObjects full constructor, with caRequestId, objectDatColId and objectId
	 * passed as strings in place of the id and object references. Swapping two neighbours of the
	 * same type, such as two of the five Vch strings, still compiles and stores each value in the
	 * other's field.
	 */
	public CaRequestMmObjHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction, String caRequestId,
			String objectDatColId, String refId, String objectId,
			String blockId, String updtUserid, Date timeStamp, String lastAction, String ucfCaRequestMmObjVch1,
			String ucfCaRequestMmObjVch2, String ucfCaRequestMmObjVch3, String ucfCaRequestMmObjVch4,
			String ucfCaRequestMmObjVch5, BigDecimal ucfCaRequestMmObjNum1,
			BigDecimal ucfCaRequestMmObjNum2, BigDecimal ucfCaRequestMmObjNum3,
			Date ucfCaRequestMmObjDate1, Date ucfCaRequestMmObjDate2,
			Character ucfCaRequestMmObjFlag1, Character ucfCaRequestMmObjFlag2,
			Character ucfCaRequestMmObjFlag3, String ucfCaRequestMmObjVch2551, String ucfCaRequestMmObjVch2552) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.caRequestId = caRequestId;
		this.objectDatColId = objectDatColId;
		this.refId = refId;
		this.objectId = objectId;
		this.blockId = blockId;
		this.updtUserid = updtUserid;
		// Date is mutable and is stored by reference, so a caller that later changes the Date it
		// passed also changes this field.
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfCaRequestMmObjVch1 = ucfCaRequestMmObjVch1;
		this.ucfCaRequestMmObjVch2 = ucfCaRequestMmObjVch2;
		this.ucfCaRequestMmObjVch3 = ucfCaRequestMmObjVch3;
		this.ucfCaRequestMmObjVch4 = ucfCaRequestMmObjVch4;
		this.ucfCaRequestMmObjVch5 = ucfCaRequestMmObjVch5;
		this.ucfCaRequestMmObjNum1 = ucfCaRequestMmObjNum1;
		this.ucfCaRequestMmObjNum2 = ucfCaRequestMmObjNum2;
		this.ucfCaRequestMmObjNum3 = ucfCaRequestMmObjNum3;
		this.ucfCaRequestMmObjDate1 = ucfCaRequestMmObjDate1;
		this.ucfCaRequestMmObjDate2 = ucfCaRequestMmObjDate2;
		this.ucfCaRequestMmObjFlag1 = ucfCaRequestMmObjFlag1;
		this.ucfCaRequestMmObjFlag2 = ucfCaRequestMmObjFlag2;
		this.ucfCaRequestMmObjFlag3 = ucfCaRequestMmObjFlag3;
		this.ucfCaRequestMmObjVch2551 = ucfCaRequestMmObjVch2551;
		this.ucfCaRequestMmObjVch2552 = ucfCaRequestMmObjVch2552;
	}

	public BigDecimal getHistId() {
		return this.histId;
	}

	/**
	 * Accepts null and any other value without checks, as do all the other setters here.
	 */
	public void setHistId(BigDecimal histId) {
		this.histId = histId;
	}

	public String getHistUserid() {
		return this.histUserid;
	}

	public void setHistUserid(String histUserid) {
		this.histUserid = histUserid;
	}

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

	public String getCaRequestId() {
		return this.caRequestId;
	}

	public void setCaRequestId(String caRequestId) {
		this.caRequestId = caRequestId;
	}

	public String getObjectDatColId() {
		return this.objectDatColId;
	}

	public void setObjectDatColId(String objectDatColId) {
		this.objectDatColId = objectDatColId;
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getBlockId() {
		return this.blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, so changes the caller makes to it reach this object.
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

	public String getUcfCaRequestMmObjVch1() {
		return this.ucfCaRequestMmObjVch1;
	}

	public void setUcfCaRequestMmObjVch1(String ucfCaRequestMmObjVch1) {
		this.ucfCaRequestMmObjVch1 = ucfCaRequestMmObjVch1;
	}

	public String getUcfCaRequestMmObjVch2() {
		return this.ucfCaRequestMmObjVch2;
	}

	public void setUcfCaRequestMmObjVch2(String ucfCaRequestMmObjVch2) {
		this.ucfCaRequestMmObjVch2 = ucfCaRequestMmObjVch2;
	}

	public String getUcfCaRequestMmObjVch3() {
		return this.ucfCaRequestMmObjVch3;
	}

	public void setUcfCaRequestMmObjVch3(String ucfCaRequestMmObjVch3) {
		this.ucfCaRequestMmObjVch3 = ucfCaRequestMmObjVch3;
	}

	public String getUcfCaRequestMmObjVch4() {
		return this.ucfCaRequestMmObjVch4;
	}

	public void setUcfCaRequestMmObjVch4(String ucfCaRequestMmObjVch4) {
		this.ucfCaRequestMmObjVch4 = ucfCaRequestMmObjVch4;
	}

	public String getUcfCaRequestMmObjVch5() {
		return this.ucfCaRequestMmObjVch5;
	}

	public void setUcfCaRequestMmObjVch5(String ucfCaRequestMmObjVch5) {
		this.ucfCaRequestMmObjVch5 = ucfCaRequestMmObjVch5;
	}

	public BigDecimal getUcfCaRequestMmObjNum1() {
		return this.ucfCaRequestMmObjNum1;
	}

	public void setUcfCaRequestMmObjNum1(BigDecimal ucfCaRequestMmObjNum1) {
		this.ucfCaRequestMmObjNum1 = ucfCaRequestMmObjNum1;
	}

	public BigDecimal getUcfCaRequestMmObjNum2() {
		return this.ucfCaRequestMmObjNum2;
	}

	public void setUcfCaRequestMmObjNum2(BigDecimal ucfCaRequestMmObjNum2) {
		this.ucfCaRequestMmObjNum2 = ucfCaRequestMmObjNum2;
	}

	public BigDecimal getUcfCaRequestMmObjNum3() {
		return this.ucfCaRequestMmObjNum3;
	}

	public void setUcfCaRequestMmObjNum3(BigDecimal ucfCaRequestMmObjNum3) {
		this.ucfCaRequestMmObjNum3 = ucfCaRequestMmObjNum3;
	}

	public Date getUcfCaRequestMmObjDate1() {
		return this.ucfCaRequestMmObjDate1;
	}

	public void setUcfCaRequestMmObjDate1(Date ucfCaRequestMmObjDate1) {
		this.ucfCaRequestMmObjDate1 = ucfCaRequestMmObjDate1;
	}

	public Date getUcfCaRequestMmObjDate2() {
		return this.ucfCaRequestMmObjDate2;
	}

	public void setUcfCaRequestMmObjDate2(Date ucfCaRequestMmObjDate2) {
		this.ucfCaRequestMmObjDate2 = ucfCaRequestMmObjDate2;
	}

	public Character getUcfCaRequestMmObjFlag1() {
		return this.ucfCaRequestMmObjFlag1;
	}

	public void setUcfCaRequestMmObjFlag1(Character ucfCaRequestMmObjFlag1) {
		this.ucfCaRequestMmObjFlag1 = ucfCaRequestMmObjFlag1;
	}

	public Character getUcfCaRequestMmObjFlag2() {
		return this.ucfCaRequestMmObjFlag2;
	}

	public void setUcfCaRequestMmObjFlag2(Character ucfCaRequestMmObjFlag2) {
		this.ucfCaRequestMmObjFlag2 = ucfCaRequestMmObjFlag2;
	}

	public Character getUcfCaRequestMmObjFlag3() {
		return this.ucfCaRequestMmObjFlag3;
	}

	public void setUcfCaRequestMmObjFlag3(Character ucfCaRequestMmObjFlag3) {
		this.ucfCaRequestMmObjFlag3 = ucfCaRequestMmObjFlag3;
	}

	public String getUcfCaRequestMmObjVch2551() {
		return ucfCaRequestMmObjVch2551;
	}

	public void setUcfCaRequestMmObjVch2551(String ucfCaRequestMmObjVch2551) {
		this.ucfCaRequestMmObjVch2551 = ucfCaRequestMmObjVch2551;
	}

	public String getUcfCaRequestMmObjVch2552() {
		return ucfCaRequestMmObjVch2552;
	}

	public void setUcfCaRequestMmObjVch2552(String ucfCaRequestMmObjVch2552) {
		this.ucfCaRequestMmObjVch2552 = ucfCaRequestMmObjVch2552;
	}

	public String getRtfLinkId() {
		return rtfLinkId;
	}

	public void setRtfLinkId(String rtfLinkId) {
		this.rtfLinkId = rtfLinkId;
	}

}
