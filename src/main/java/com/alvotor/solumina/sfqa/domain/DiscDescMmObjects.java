/*
 * Holds one row that references both a DiscDesc and an MmObject and is keyed by a
 * DiscDescMmObjectsId. It carries the same updtUserid-to-rtfLinkId columns that DiscDescMmObjHist
 * copies field for field. The key's two strings and the two object references are stored
 * independently, and nothing here keeps them in agreement. Every field goes through a plain getter
 * and setter pair that stores or returns the reference as given. Without overridden equals or
 * hashCode, rows compare by identity.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DiscDescMmObjects implements Serializable {
	/**
	 * Two keys compare by value through DiscDescMmObjectsId.equals. Rows holding equal keys are
	 * still unequal objects, because this class keeps the identity equality of Object.
	 */
	private DiscDescMmObjectsId id;
	/**
	 * Setting this reference does not touch id. A maintainer changing the linked object must also
	 * keep id.getObjectDatColId() consistent with it by hand.
	 */
	private MmObject mmObject;
	/**
	 * The same applies here: id.getDiscId() is not derived from this reference.
	 */
	private DiscDesc discDesc;
	private String refId;
	private String blockId;
	private String updtUserid;
	/**
	 * Stored as the given Date object, so a caller that later changes that Date changes this row's
	 * value.
	 */
	private Date timeStamp;
	private String lastAction;
	private String ucfDiscDescMmObjVch1;
	private String ucfDiscDescMmObjVch2;
	private String ucfDiscDescMmObjVch3;
	private String ucfDiscDescMmObjVch4;
	private String ucfDiscDescMmObjVch5;
	private BigDecimal ucfDiscDescMmObjNum1;
	private BigDecimal ucfDiscDescMmObjNum2;
	private BigDecimal ucfDiscDescMmObjNum3;
	private Date ucfDiscDescMmObjDate1;
	private Date ucfDiscDescMmObjDate2;
	private Character ucfDiscDescMmObjFlag1;
	private Character ucfDiscDescMmObjFlag2;
	private Character ucfDiscDescMmObjFlag3;
	private String ucfDiscDescMmObjVch2551;
	private String ucfDiscDescMmObjVch2552;
	private String rtfLinkId;
	
	/**
	 * Returns the live key object. Calling its setters changes this row's key in place and also
	 * changes its hashCode, which breaks lookup if the key already sits in a hash-based
	 * collection.
	 */
	public DiscDescMmObjectsId getId() {
		return this.id;
	}
	public void setId( DiscDescMmObjectsId id ) {
		this.id = id;
	}
	public MmObject getMmObject() {
		return this.mmObject;
	}
	public void setMmObject( MmObject mmObject ) {
		this.mmObject = mmObject;
	}
	public DiscDesc getDiscDesc() {
		return this.discDesc;
	}
	public void setDiscDesc( DiscDesc discDesc ) {
		this.discDesc = discDesc;
	}
	public String getRefId() {
		return this.refId;
	}
	public void setRefId( String refId ) {
		this.refId = refId;
	}
	public String getBlockId() {
		return this.blockId;
	}
	public void setBlockId( String blockId ) {
		this.blockId = blockId;
	}
	public String getUpdtUserid() {
		return this.updtUserid;
	}
	public void setUpdtUserid( String updtUserid ) {
		this.updtUserid = updtUserid;
	}
	public Date getTimeStamp() {
		return this.timeStamp;
	}
	public void setTimeStamp( Date timeStamp ) {
		this.timeStamp = timeStamp;
	}
	public String getLastAction() {
		return this.lastAction;
	}
	public void setLastAction( String lastAction ) {
		this.lastAction = lastAction;
	}
	public String getUcfDiscDescMmObjVch1() {
		return this.ucfDiscDescMmObjVch1;
	}
	public void setUcfDiscDescMmObjVch1( String ucfDiscDescMmObjVch1 ) {
		this.ucfDiscDescMmObjVch1 = ucfDiscDescMmObjVch1;
	}
	public String getUcfDiscDescMmObjVch2() {
		return this.ucfDiscDescMmObjVch2;
	}
	public void setUcfDiscDescMmObjVch2( String ucfDiscDescMmObjVch2 ) {
		this.ucfDiscDescMmObjVch2 = ucfDiscDescMmObjVch2;
	}
	public String getUcfDiscDescMmObjVch3() {
		return this.ucfDiscDescMmObjVch3;
	}
	public void setUcfDiscDescMmObjVch3( String ucfDiscDescMmObjVch3 ) {
		this.ucfDiscDescMmObjVch3 = ucfDiscDescMmObjVch3;
	}
	public String getUcfDiscDescMmObjVch4() {
		return this.ucfDiscDescMmObjVch4;
	}
	public void setUcfDiscDescMmObjVch4( String ucfDiscDescMmObjVch4 ) {
		this.ucfDiscDescMmObjVch4 = ucfDiscDescMmObjVch4;
	}
	public String getUcfDiscDescMmObjVch5() {
		return this.ucfDiscDescMmObjVch5;
	}
	public void setUcfDiscDescMmObjVch5( String ucfDiscDescMmObjVch5 ) {
		this.ucfDiscDescMmObjVch5 = ucfDiscDescMmObjVch5;
	}
	public BigDecimal getUcfDiscDescMmObjNum1() {
		return this.ucfDiscDescMmObjNum1;
	}
	public void setUcfDiscDescMmObjNum1( BigDecimal ucfDiscDescMmObjNum1 ) {
		this.ucfDiscDescMmObjNum1 = ucfDiscDescMmObjNum1;
	}
	public BigDecimal getUcfDiscDescMmObjNum2() {
		return this.ucfDiscDescMmObjNum2;
	}
	public void setUcfDiscDescMmObjNum2( BigDecimal ucfDiscDescMmObjNum2 ) {
		this.ucfDiscDescMmObjNum2 = ucfDiscDescMmObjNum2;
	}
	public BigDecimal getUcfDiscDescMmObjNum3() {
		return this.ucfDiscDescMmObjNum3;
	}
	public void setUcfDiscDescMmObjNum3( BigDecimal ucfDiscDescMmObjNum3 ) {
		this.ucfDiscDescMmObjNum3 = ucfDiscDescMmObjNum3;
	}
	public Date getUcfDiscDescMmObjDate1() {
		return this.ucfDiscDescMmObjDate1;
	}
	public void setUcfDiscDescMmObjDate1( Date ucfDiscDescMmObjDate1 ) {
		this.ucfDiscDescMmObjDate1 = ucfDiscDescMmObjDate1;
	}
	public Date getUcfDiscDescMmObjDate2() {
		return this.ucfDiscDescMmObjDate2;
	}
	public void setUcfDiscDescMmObjDate2( Date ucfDiscDescMmObjDate2 ) {
		this.ucfDiscDescMmObjDate2 = ucfDiscDescMmObjDate2;
	}
	public Character getUcfDiscDescMmObjFlag1() {
		return this.ucfDiscDescMmObjFlag1;
	}
	public void setUcfDiscDescMmObjFlag1( Character ucfDiscDescMmObjFlag1 ) {
		this.ucfDiscDescMmObjFlag1 = ucfDiscDescMmObjFlag1;
	}
	public Character getUcfDiscDescMmObjFlag2() {
		return this.ucfDiscDescMmObjFlag2;
	}
	public void setUcfDiscDescMmObjFlag2( Character ucfDiscDescMmObjFlag2 ) {
		this.ucfDiscDescMmObjFlag2 = ucfDiscDescMmObjFlag2;
	}
	public Character getUcfDiscDescMmObjFlag3() {
		return this.ucfDiscDescMmObjFlag3;
	}
	public void setUcfDiscDescMmObjFlag3( Character ucfDiscDescMmObjFlag3 ) {
		this.ucfDiscDescMmObjFlag3 = ucfDiscDescMmObjFlag3;
	}
	public String getUcfDiscDescMmObjVch2551() {
		return this.ucfDiscDescMmObjVch2551;
	}
	public void setUcfDiscDescMmObjVch2551( String ucfDiscDescMmObjVch2551 ) {
		this.ucfDiscDescMmObjVch2551 = ucfDiscDescMmObjVch2551;
	}
	public String getUcfDiscDescMmObjVch2552() {
		return this.ucfDiscDescMmObjVch2552;
	}
	public void setUcfDiscDescMmObjVch2552( String ucfDiscDescMmObjVch2552 ) {
		this.ucfDiscDescMmObjVch2552 = ucfDiscDescMmObjVch2552;
	}
	public String getRtfLinkId() {
		return this.rtfLinkId;
	}
	public void setRtfLinkId( String rtfLinkId ) {
		this.rtfLinkId = rtfLinkId;
	}
	/**
	 * Leaves every field null, including id, so a row built this way has no key until setId is
	 * called.
	 */
	public DiscDescMmObjects() {
	}

	/**
	 * Fills the key, both references, refId and the three update fields. blockId, all ucf* fields
	 * and rtfLinkId stay null.
	 */
	public DiscDescMmObjects(DiscDescMmObjectsId id, MmObject mmObject, DiscDesc discDesc, String refId,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.mmObject = mmObject;
		this.discDesc = discDesc;
		this.refId = refId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Assigns the arguments in declaration order. Neighbouring parameters of the same type can be
	 * swapped without a compile error. rtfLinkId is not a parameter and needs setRtfLinkId.
	 */
	public DiscDescMmObjects(DiscDescMmObjectsId id, MmObject mmObject, DiscDesc discDesc, String refId,
			String blockId, String updtUserid, Date timeStamp, String lastAction, String ucfDiscDescMmObjVch1,
			String ucfDiscDescMmObjVch2, String ucfDiscDescMmObjVch3,
			String ucfDiscDescMmObjVch4, String ucfDiscDescMmObjVch5,
			BigDecimal ucfDiscDescMmObjNum1, BigDecimal ucfDiscDescMmObjNum2,
			BigDecimal ucfDiscDescMmObjNum3, Date ucfDiscDescMmObjDate1,
			Date ucfDiscDescMmObjDate2, Character ucfDiscDescMmObjFlag1,
			Character ucfDiscDescMmObjFlag2, Character ucfDiscDescMmObjFlag3,
			String ucfDiscDescMmObjVch2551, String ucfDiscDescMmObjVch2552) {
		this.id = id;
		this.mmObject = mmObject;
		this.discDesc = discDesc;
		this.refId = refId;
		this.blockId = blockId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfDiscDescMmObjVch1 = ucfDiscDescMmObjVch1;
		this.ucfDiscDescMmObjVch2 = ucfDiscDescMmObjVch2;
		this.ucfDiscDescMmObjVch3 = ucfDiscDescMmObjVch3;
		this.ucfDiscDescMmObjVch4 = ucfDiscDescMmObjVch4;
		this.ucfDiscDescMmObjVch5 = ucfDiscDescMmObjVch5;
		this.ucfDiscDescMmObjNum1 = ucfDiscDescMmObjNum1;
		this.ucfDiscDescMmObjNum2 = ucfDiscDescMmObjNum2;
		this.ucfDiscDescMmObjNum3 = ucfDiscDescMmObjNum3;
		this.ucfDiscDescMmObjDate1 = ucfDiscDescMmObjDate1;
		this.ucfDiscDescMmObjDate2 = ucfDiscDescMmObjDate2;
		this.ucfDiscDescMmObjFlag1 = ucfDiscDescMmObjFlag1;
		this.ucfDiscDescMmObjFlag2 = ucfDiscDescMmObjFlag2;
		this.ucfDiscDescMmObjFlag3 = ucfDiscDescMmObjFlag3;
		this.ucfDiscDescMmObjVch2551 = ucfDiscDescMmObjVch2551;
		this.ucfDiscDescMmObjVch2552 = ucfDiscDescMmObjVch2552;
	}
}
