/*
 * Holds one record that references an OrderDesc and two MmObject instances, keyed by a separate
 * OrdertextMmObjectsId, together with audit values (updtUserid, timeStamp, lastAction) and a set
 * of ucf string, number, date and Character slots. A seven-argument constructor fills the key,
 * mmObjectByObjectId, orderDesc, refId and the audit values; a longer one fills every field except
 * rtfLinkId, which only its setter assigns. Accessors store and return values unchanged. Equality
 * is Object identity because equals and hashCode are not overridden, even though the key sits in
 * its own id object.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrdertextMmObjects implements Serializable {

	/**
	 * Java compares this value on deserialization; because it is fixed, adding fields keeps older
	 * streams readable, while an incompatible field type change fails at read time.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The key is a single OrdertextMmObjectsId object rather than flat fields, so setId replaces
	 * the whole key at once.
	 */
	private OrdertextMmObjectsId id;
	/**
	 * Both constructors set mmObjectByObjectId, but only the long constructor or its setter sets
	 * mmObjectByOrigObjectId, so after the short constructor it is null.
	 */
	private MmObject mmObjectByObjectId;
	private MmObject mmObjectByOrigObjectId;
	/**
	 * orderDesc is an object reference, not an id string, so serializing this instance also
	 * serializes the referenced OrderDesc and MmObject graphs, and writeObject throws
	 * NotSerializableException if any of them is not Serializable.
	 */
	private OrderDesc orderDesc;
	/**
	 * refId and blockId are plain strings; nothing here links them to the MmObject references or
	 * checks that they match.
	 */
	private String refId;
	private String blockId;
	private String altId;
	/**
	 * altCount is a BigDecimal, so compare it with compareTo, since equals is scale-sensitive.
	 */
	private BigDecimal altCount;
	private String updtUserid;
	/**
	 * timeStamp is a mutable Date held and returned by reference.
	 */
	private Date timeStamp;
	private String lastAction;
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
	 * Flag slots are Character, so null and any char are accepted; nothing restricts them to
	 * particular letters.
	 */
	private Character ucfSfwidWoMmObjFlag1;
	private Character ucfSfwidWoMmObjFlag2;
	private Character ucfSfwidWoMmObjFlag3;
	private String ucfSfwidWoMmObjVch2551;
	private String ucfSfwidWoMmObjVch2552;
	private String sourceId;
	private String sourceType;
	/**
	 * Neither constructor assigns rtfLinkId, so it stays null until setRtfLinkId is called.
	 */
	private String rtfLinkId;

	public OrdertextMmObjects() {
	}

	/**
	 * Sets the key, mmObjectByObjectId, orderDesc, refId and the three audit values; every other
	 * field, including blockId, altId and all ucf slots, stays null.
	 */
	public OrdertextMmObjects(OrdertextMmObjectsId id, MmObject mmObjectByObjectId, OrderDesc orderDesc, String refId,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.mmObjectByObjectId = mmObjectByObjectId;
		this.orderDesc = orderDesc;
		this.refId = refId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Assigns every field except rtfLinkId, in declaration order. Many adjacent parameters share a
	 * type (five String slots, three BigDecimal, three Character), so a transposed argument
	 * compiles unnoticed.
	 */
	public OrdertextMmObjects(OrdertextMmObjectsId id, MmObject mmObjectByObjectId, MmObject mmObjectByOrigObjectId,
			OrderDesc orderDesc, String refId, String blockId, String altId, BigDecimal altCount, String updtUserid,
			Date timeStamp, String lastAction, String ucfSfwidWoMmObjVch1, String ucfSfwidWoMmObjVch2,
			String ucfSfwidWoMmObjVch3, String ucfSfwidWoMmObjVch4, String ucfSfwidWoMmObjVch5,
			BigDecimal ucfSfwidWoMmObjNum1, BigDecimal ucfSfwidWoMmObjNum2, BigDecimal ucfSfwidWoMmObjNum3,
			Date ucfSfwidWoMmObjDate1, Date ucfSfwidWoMmObjDate2, Character ucfSfwidWoMmObjFlag1,
			Character ucfSfwidWoMmObjFlag2, Character ucfSfwidWoMmObjFlag3, String ucfSfwidWoMmObjVch2551,
			String ucfSfwidWoMmObjVch2552, String sourceId, String sourceType) {
		this.id = id;
		this.mmObjectByObjectId = mmObjectByObjectId;
		this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
		this.orderDesc = orderDesc;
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

	/**
	 * Accessors from here on store and return references as given, with no validation or copying.
	 */
	public OrdertextMmObjectsId getId() {
		return this.id;
	}

	public void setId(OrdertextMmObjectsId id) {
		this.id = id;
	}

	public OrderDesc getOrderDesc() {
		return this.orderDesc;
	}

	public void setOrderDesc(OrderDesc orderDesc) {
		this.orderDesc = orderDesc;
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

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * setTimeStamp does not default to the current time, so a null argument stays null.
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
	 * Returns the same MmObject instance that was set, so mutating it changes what every holder of
	 * that instance sees.
	 */
	public MmObject getMmObjectByObjectId() {
		return this.mmObjectByObjectId;
	}

	public void setMmObjectByObjectId(MmObject mmObjectByObjectId) {
		this.mmObjectByObjectId = mmObjectByObjectId;
	}

	public MmObject getMmObjectByOrigObjectId() {
		return this.mmObjectByOrigObjectId;
	}

	public void setMmObjectByOrigObjectId(MmObject mmObjectByOrigObjectId) {
		this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
	}

	public String getRtfLinkId() {
		return rtfLinkId;
	}

	public void setRtfLinkId(String rtfLinkId) {
		this.rtfLinkId = rtfLinkId;
	}

}
