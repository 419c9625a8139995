/*
 * Holds one snapshot record. It has four hist* fields that describe the snapshot itself: its
 * numeric id, a user id, a time and an action. Beside them sits a flat copy of the columns that
 * DiscDescMmObjects carries, where the two parts of DiscDescMmObjectsId appear as the plain
 * strings discId and objectDatColId and no object references are held. Every field is private and
 * is reached only through its getter and setter pair, and nothing is checked or defaulted, so
 * anything never set stays null. Because equals and hashCode are not overridden, two snapshots
 * with identical values are still unequal objects.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DiscDescMmObjHist implements Serializable {
	/**
	 * Identifies the snapshot, not the copied row. BigDecimal keeps the scale it is given, so 5
	 * and 5.0 are different values under BigDecimal.equals.
	 */
	private BigDecimal histId;
	
	private String histUserid;

	private Date histTimeStamp;
	
	private String histAction;
	
	/**
	 * discId and objectDatColId together mirror the two parts of DiscDescMmObjectsId. Here they
	 * are plain columns, and nothing in this class keeps a pair unique across snapshots.
	 */
	private String discId;

	private String objectDatColId;

	private String refId;

	/**
	 * Has no same-named field in DiscDescMmObjects, which holds an MmObject reference where this
	 * class holds only strings. No link between the two is made here.
	 */
	private String objectId;
	
	private String blockId;

	/**
	 * From here down to rtfLinkId the fields match DiscDescMmObjects one for one and in the same
	 * order. Copying a live row means calling each getter there and the matching setter here, and
	 * a field added there needs a twin here to be captured.
	 */
	private String updtUserid;
	
	private Date timeStamp;

	private String lastAction;

	private String ucfDiscDescMmObjVch1;

	private String ucfDiscDescMmObjVch2;

	private String ucfDiscDescMmObjVch3;

	private String ucfDiscDescMmObjVch4;

	private String ucfDiscDescMmObjVch5;

	/**
	 * BigDecimal holds the value exactly, so no rounding happens when it is stored or copied.
	 */
	private BigDecimal ucfDiscDescMmObjNum1;

	private BigDecimal ucfDiscDescMmObjNum2;

	private BigDecimal ucfDiscDescMmObjNum3;

	private Date ucfDiscDescMmObjDate1;

	private Date ucfDiscDescMmObjDate2;
	
	/**
	 * The boxed Character type lets a flag be null. Unboxing a null flag to char throws
	 * NullPointerException.
	 */
	private Character ucfDiscDescMmObjFlag1;

	private Character ucfDiscDescMmObjFlag2;

	private Character ucfDiscDescMmObjFlag3;

	private String ucfDiscDescMmObjVch2551;

	private String ucfDiscDescMmObjVch2552;

	private String rtfLinkId;

	/**
	 * Getters return the stored reference itself, with no copy, so a Date taken from this bean and
	 * then changed alters the bean too.
	 */
	public BigDecimal getHistId() {
		return this.histId;
	}	
	public void setHistId( BigDecimal histId ) {
		this.histId = histId;
	}
	public String getHistUserid() {
		return this.histUserid;
	}
	public void setHistUserid( String histUserid ) {
		this.histUserid = histUserid;
	}
	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}
	public void setHistTimeStamp( Date histTimeStamp ) {
		this.histTimeStamp = histTimeStamp;
	}
	public String getHistAction() {
		return this.histAction;
	}
	public void setHistAction( String histAction ) {
		this.histAction = histAction;
	}
	public String getDiscId() {
		return this.discId;
	}
	public void setDiscId( String discId ) {
		this.discId = discId;
	}
	public String getObjectDatColId() {
		return this.objectDatColId;
	}
	public void setObjectDatColId( String objectDatColId ) {
		this.objectDatColId = objectDatColId;
	}
	public String getRefId() {
		return this.refId;
	}
	public void setRefId( String refId ) {
		this.refId = refId;
	}
	public String getObjectId() {
		return this.objectId;
	}
	public void setObjectId( String objectId ) {
		this.objectId = objectId;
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
	/**
	 * Stores the caller's Date object. A later change to that object shows up here as well.
	 */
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
	 * Leaves every field null, so the values must be filled in afterwards through the setters.
	 */
	public DiscDescMmObjHist() {
	}

	/**
	 * Sets only the four hist* fields. The copied columns stay null until their setters run.
	 */
	public DiscDescMmObjHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Assigns the arguments in declaration order. Several parameters of the same type sit side by
	 * side, such as five Strings and three BigDecimals, so swapped arguments compile without
	 * warning. rtfLinkId is not a parameter and stays null until setRtfLinkId is called.
	 */
	public DiscDescMmObjHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, 
			String discId, String objectDatColId,
			String refId, String objectId, String blockId,
			String updtUserid, Date timeStamp, String lastAction, String ucfDiscDescMmObjVch1,
			String ucfDiscDescMmObjVch2, String ucfDiscDescMmObjVch3,
			String ucfDiscDescMmObjVch4, String ucfDiscDescMmObjVch5,
			BigDecimal ucfDiscDescMmObjNum1, BigDecimal ucfDiscDescMmObjNum2,
			BigDecimal ucfDiscDescMmObjNum3, Date ucfDiscDescMmObjDate1,
			Date ucfDiscDescMmObjDate2, Character ucfDiscDescMmObjFlag1,
			Character ucfDiscDescMmObjFlag2, Character ucfDiscDescMmObjFlag3,
			String ucfDiscDescMmObjVch2551, String ucfDiscDescMmObjVch2552) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.discId = discId;
		this.objectDatColId = objectDatColId;
		this.refId = refId;
		this.objectId = objectId;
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
