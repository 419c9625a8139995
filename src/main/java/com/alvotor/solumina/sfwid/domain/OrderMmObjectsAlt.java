/*
 * Holds one record's values in memory as a serializable bean that only stores and returns them.
 * Two fields reference MmObject instances, one reached through the object id and one through the
 * original object id. Every other field is a String, BigDecimal, Date or Character value. Callers
 * build an instance empty, with just the two identifier strings, or with the long constructor, and
 * then read or change fields through matching getter and setter pairs. No method checks, converts
 * or derives a value, so whatever a caller stores comes back unchanged.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * OrderMmObjectsAlt entity.
 */

public class OrderMmObjectsAlt implements Serializable {

	// Fields

	private String orderMmObjectAlt;
	/**
	 * Both MmObject fields hold object references rather than ids, so serializing this bean also
	 * serializes the referenced MmObject graphs. Java serialization throws
	 * NotSerializableException unless each referenced instance is serializable.
	 */
	private MmObject mmObjectByObjectId;
	private MmObject mmObjectByOrigObjectId;
	private String completeAltId;
	/**
	 * A nullable BigDecimal rather than a primitive, so an unset revision stays null and is never
	 * confused with zero.
	 */
	private BigDecimal completeAltRev;
	private String orderId;
	private String textType;
	private String objectDatColId;
	private String refId;
	private String blockId;
	private String altId;
	private BigDecimal altCount;
	private String updtUserid;
	/**
	 * Holds whatever Date object was handed in, not a snapshot of its time.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * The five Vch fields, three Num fields, two Date fields, three Flag fields and two Vch255
	 * fields form a group of generic slots whose meaning this class does not define. Each one is a
	 * nullable reference that defaults to null.
	 */
	private String ucfSfwidWoMmObjVch1;
	private String ucfSfwidWoMmObjVch2;
	private String ucfSfwidWoMmObjVch3;
	private String ucfSfwidWoMmObjVch4;
	private String ucfSfwidWoMmObjVch5;
	private BigDecimal ucfSfwidWoMmObjNum1;
	private BigDecimal ucfSfwidWoMmObjNum2;
	private BigDecimal ucfSfwidWoMmObjNum3;
	private Date ucfSfwidWoMmObjDate1;
	private Date ucfSfwidWoMmObjDate2;
	/**
	 * Character rather than char, so an unset flag is null, and unboxing it into a char while it
	 * is null throws NullPointerException.
	 */
	private Character ucfSfwidWoMmObjFlag1;
	private Character ucfSfwidWoMmObjFlag2;
	private Character ucfSfwidWoMmObjFlag3;
	private String ucfSfwidWoMmObjVch2551;
	private String ucfSfwidWoMmObjVch2552;
	private String sourceId;
	private String sourceType;
	/**
	 * rtfLinkId is not a parameter of any constructor, so it stays null until setRtfLinkId is
	 * called.
	 */
	private String rtfLinkId;
	
	// Constructors

	/** default constructor */
	public OrderMmObjectsAlt() {
	}

	/** minimal constructor */
	public OrderMmObjectsAlt(String orderMmObjectAlt, String completeAltId) {
		// Only the two identifier strings are set here. The MmObject references, numeric, date,
		// flag and text fields all stay null.
		this.orderMmObjectAlt = orderMmObjectAlt;
		this.completeAltId = completeAltId;
	}

	/** full constructor */
	public OrderMmObjectsAlt(String orderMmObjectAlt,
			MmObject mmObjectByObjectId, MmObject mmObjectByOrigObjectId,
			String completeAltId, BigDecimal completeAltRev, String orderId,
			String textType, String objectDatColId, String refId,
			String blockId, String altId, BigDecimal altCount,
			String updtUserid, Date timeStamp, String lastAction,
			String ucfSfwidWoMmObjVch1, String ucfSfwidWoMmObjVch2,
			String ucfSfwidWoMmObjVch3, String ucfSfwidWoMmObjVch4,
			String ucfSfwidWoMmObjVch5, BigDecimal ucfSfwidWoMmObjNum1,
			BigDecimal ucfSfwidWoMmObjNum2, BigDecimal ucfSfwidWoMmObjNum3,
			Date ucfSfwidWoMmObjDate1, Date ucfSfwidWoMmObjDate2,
			Character ucfSfwidWoMmObjFlag1, Character ucfSfwidWoMmObjFlag2,
			Character ucfSfwidWoMmObjFlag3, String ucfSfwidWoMmObjVch2551,
			String ucfSfwidWoMmObjVch2552, String sourceId, String sourceType) {
		// Assigns each argument straight to its field in declaration order, with no checks and no
		// copying. The Date arguments are the caller's own objects and are shared with this
		// instance.
		this.orderMmObjectAlt = orderMmObjectAlt;
		this.mmObjectByObjectId = mmObjectByObjectId;
		this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
		this.completeAltId = completeAltId;
		this.completeAltRev = completeAltRev;
		this.orderId = orderId;
		this.textType = textType;
		this.objectDatColId = objectDatColId;
		this.refId = refId;
		this.blockId = blockId;
		this.altId = altId;
		this.altCount = altCount;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfSfwidWoMmObjVch1 = ucfSfwidWoMmObjVch1;
		this.ucfSfwidWoMmObjVch2 = ucfSfwidWoMmObjVch2;
		this.ucfSfwidWoMmObjVch3 = ucfSfwidWoMmObjVch3;
		this.ucfSfwidWoMmObjVch4 = ucfSfwidWoMmObjVch4;
		this.ucfSfwidWoMmObjVch5 = ucfSfwidWoMmObjVch5;
		this.ucfSfwidWoMmObjNum1 = ucfSfwidWoMmObjNum1;
		this.ucfSfwidWoMmObjNum2 = ucfSfwidWoMmObjNum2;
		this.ucfSfwidWoMmObjNum3 = ucfSfwidWoMmObjNum3;
		this.ucfSfwidWoMmObjDate1 = ucfSfwidWoMmObjDate1;
		this.ucfSfwidWoMmObjDate2 = ucfSfwidWoMmObjDate2;
		this.ucfSfwidWoMmObjFlag1 = ucfSfwidWoMmObjFlag1;
		this.ucfSfwidWoMmObjFlag2 = ucfSfwidWoMmObjFlag2;
		this.ucfSfwidWoMmObjFlag3 = ucfSfwidWoMmObjFlag3;
		this.ucfSfwidWoMmObjVch2551 = ucfSfwidWoMmObjVch2551;
		this.ucfSfwidWoMmObjVch2552 = ucfSfwidWoMmObjVch2552;
		this.sourceId = sourceId;
		this.sourceType = sourceType;
	}

	// Property accessors

	public String getOrderMmObjectAlt() {
		return this.orderMmObjectAlt;
	}

	/**
	 * Replacing the identifier after construction leaves every other field as it was; nothing here
	 * keeps them in step.
	 */
	public void setOrderMmObjectAlt(String orderMmObjectAlt) {
		this.orderMmObjectAlt = orderMmObjectAlt;
	}

	public String getCompleteAltId() {
		return this.completeAltId;
	}

	public void setCompleteAltId(String completeAltId) {
		this.completeAltId = completeAltId;
	}

	/**
	 * BigDecimal is immutable, so handing out the stored reference cannot let a caller alter this
	 * field; only the setter changes it.
	 */
	public BigDecimal getCompleteAltRev() {
		return this.completeAltRev;
	}

	public void setCompleteAltRev(BigDecimal completeAltRev) {
		this.completeAltRev = completeAltRev;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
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

	public String getBlockId() {
		return this.blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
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
		this.altCount = altCount;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on the result also changes this entity's
	 * value.
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * Keeps the caller's Date object, so later changes the caller makes to it show up here as
	 * well.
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

	public String getUcfSfwidWoMmObjVch1() {
		return this.ucfSfwidWoMmObjVch1;
	}

	public void setUcfSfwidWoMmObjVch1(String ucfSfwidWoMmObjVch1) {
		this.ucfSfwidWoMmObjVch1 = ucfSfwidWoMmObjVch1;
	}

	public String getUcfSfwidWoMmObjVch2() {
		return this.ucfSfwidWoMmObjVch2;
	}

	public void setUcfSfwidWoMmObjVch2(String ucfSfwidWoMmObjVch2) {
		this.ucfSfwidWoMmObjVch2 = ucfSfwidWoMmObjVch2;
	}

	public String getUcfSfwidWoMmObjVch3() {
		return this.ucfSfwidWoMmObjVch3;
	}

	public void setUcfSfwidWoMmObjVch3(String ucfSfwidWoMmObjVch3) {
		this.ucfSfwidWoMmObjVch3 = ucfSfwidWoMmObjVch3;
	}

	public String getUcfSfwidWoMmObjVch4() {
		return this.ucfSfwidWoMmObjVch4;
	}

	public void setUcfSfwidWoMmObjVch4(String ucfSfwidWoMmObjVch4) {
		this.ucfSfwidWoMmObjVch4 = ucfSfwidWoMmObjVch4;
	}

	public String getUcfSfwidWoMmObjVch5() {
		return this.ucfSfwidWoMmObjVch5;
	}

	public void setUcfSfwidWoMmObjVch5(String ucfSfwidWoMmObjVch5) {
		this.ucfSfwidWoMmObjVch5 = ucfSfwidWoMmObjVch5;
	}

	public BigDecimal getUcfSfwidWoMmObjNum1() {
		return this.ucfSfwidWoMmObjNum1;
	}

	public void setUcfSfwidWoMmObjNum1(BigDecimal ucfSfwidWoMmObjNum1) {
		this.ucfSfwidWoMmObjNum1 = ucfSfwidWoMmObjNum1;
	}

	public BigDecimal getUcfSfwidWoMmObjNum2() {
		return this.ucfSfwidWoMmObjNum2;
	}

	public void setUcfSfwidWoMmObjNum2(BigDecimal ucfSfwidWoMmObjNum2) {
		this.ucfSfwidWoMmObjNum2 = ucfSfwidWoMmObjNum2;
	}

	public BigDecimal getUcfSfwidWoMmObjNum3() {
		return this.ucfSfwidWoMmObjNum3;
	}

	public void setUcfSfwidWoMmObjNum3(BigDecimal ucfSfwidWoMmObjNum3) {
		this.ucfSfwidWoMmObjNum3 = ucfSfwidWoMmObjNum3;
	}

	/**
	 * Like timeStamp, the custom Date slots hand out and keep the same Date instance rather than a
	 * copy.
	 */
	public Date getUcfSfwidWoMmObjDate1() {
		return this.ucfSfwidWoMmObjDate1;
	}

	public void setUcfSfwidWoMmObjDate1(Date ucfSfwidWoMmObjDate1) {
		this.ucfSfwidWoMmObjDate1 = ucfSfwidWoMmObjDate1;
	}

	public Date getUcfSfwidWoMmObjDate2() {
		return this.ucfSfwidWoMmObjDate2;
	}

	public void setUcfSfwidWoMmObjDate2(Date ucfSfwidWoMmObjDate2) {
		this.ucfSfwidWoMmObjDate2 = ucfSfwidWoMmObjDate2;
	}

	/**
	 * Returns null when the flag was never set. Comparing with equals, or checking for null before
	 * unboxing, avoids a NullPointerException.
	 */
	public Character getUcfSfwidWoMmObjFlag1() {
		return this.ucfSfwidWoMmObjFlag1;
	}

	public void setUcfSfwidWoMmObjFlag1(Character ucfSfwidWoMmObjFlag1) {
		this.ucfSfwidWoMmObjFlag1 = ucfSfwidWoMmObjFlag1;
	}

	public Character getUcfSfwidWoMmObjFlag2() {
		return this.ucfSfwidWoMmObjFlag2;
	}

	public void setUcfSfwidWoMmObjFlag2(Character ucfSfwidWoMmObjFlag2) {
		this.ucfSfwidWoMmObjFlag2 = ucfSfwidWoMmObjFlag2;
	}

	public Character getUcfSfwidWoMmObjFlag3() {
		return this.ucfSfwidWoMmObjFlag3;
	}

	public void setUcfSfwidWoMmObjFlag3(Character ucfSfwidWoMmObjFlag3) {
		this.ucfSfwidWoMmObjFlag3 = ucfSfwidWoMmObjFlag3;
	}

	public String getUcfSfwidWoMmObjVch2551() {
		return this.ucfSfwidWoMmObjVch2551;
	}

	public void setUcfSfwidWoMmObjVch2551(String ucfSfwidWoMmObjVch2551) {
		this.ucfSfwidWoMmObjVch2551 = ucfSfwidWoMmObjVch2551;
	}

	public String getUcfSfwidWoMmObjVch2552() {
		return this.ucfSfwidWoMmObjVch2552;
	}

	public void setUcfSfwidWoMmObjVch2552(String ucfSfwidWoMmObjVch2552) {
		this.ucfSfwidWoMmObjVch2552 = ucfSfwidWoMmObjVch2552;
	}

	public String getSourceId() {
		return this.sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceType() {
		return this.sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Returns the held MmObject instance itself, so changes made through it are seen by every
	 * holder of that reference.
	 */
	public MmObject getMmObjectByObjectId() {
		return mmObjectByObjectId;
	}

	public void setMmObjectByObjectId(MmObject mmObjectByObjectId) {
		this.mmObjectByObjectId = mmObjectByObjectId;
	}

	/**
	 * Independent of mmObjectByObjectId: setting one never updates the other, and both may point
	 * at the same instance.
	 */
	public MmObject getMmObjectByOrigObjectId() {
		return mmObjectByOrigObjectId;
	}

	public void setMmObjectByOrigObjectId(MmObject mmObjectByOrigObjectId) {
		this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
	}

	/**
	 * Null after every constructor; only setRtfLinkId gives it a value.
	 */
	public String getRtfLinkId() {
		return rtfLinkId;
	}

	public void setRtfLinkId(String rtfLinkId) {
		this.rtfLinkId = rtfLinkId;
	}

}
