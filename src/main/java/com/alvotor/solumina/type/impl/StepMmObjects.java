package com.alvotor.solumina.type.impl;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Mutable holder for one row of step object data. Every field starts null and may stay null;
 * nothing here checks or converts values, so callers own their meaning and format. Implements
 * OperationComponent, whose contract is defined elsewhere.
 */
public class StepMmObjects implements Cloneable, OperationComponent {
	String objectId = null;
	Number operKey = null;
	Number stepKey = null;
	Number stepUpdtNo = null;
	String objectDatColId = null;
	String refId = null;
	String updtUserid = null;
	Date timeStamp = null;
	String lastAction = null;
	String ucfSfplStepMmObjVch1 = null;
	String ucfSfplStepMmObjVch2 = null;
	String ucfSfplStepMmObjVch3 = null;
	String ucfSfplStepMmObjVch4 = null;
	String ucfSfplStepMmObjVch5 = null;
	Number ucfSfplStepMmObjNum1 = null;
	Number ucfSfplStepMmObjNum2 = null;
	Number ucfSfplStepMmObjNum3 = null;
	Date ucfSfplStepMmObjDate1 = null;
	Date ucfSfplStepMmObjDate2 = null;
	String ucfSfplStepMmObjFlag1 = null;
	String ucfSfplStepMmObjFlag2 = null;
	String ucfSfplStepMmObjFlag3 = null;
	String ucfSfplStepMmObjVch2551 = null;
	String ucfSfplStepMmObjVch2552 = null;
	String altId = null;
	String blockId = null;
	String sourceId = null;
	String sourceType = null;
	String origObjectId = null;
	String rtfLinkId = null;

	
	/**
	 * @param objectId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param objectDatColId
	 * @param refId
	 * @param updtUserid
	 * @param timeStamp
	 * @param lastAction
	 * @param ucfSfplStepMmObjVch1
	 * @param ucfSfplStepMmObjVch2
	 * @param ucfSfplStepMmObjVch3
	 * @param ucfSfplStepMmObjVch4
	 * @param ucfSfplStepMmObjVch5
	 * @param ucfSfplStepMmObjNum1
	 * @param ucfSfplStepMmObjNum2
	 * @param ucfSfplStepMmObjNum3
	 * @param ucfSfplStepMmObjDate1
	 * @param ucfSfplStepMmObjDate2
	 * @param ucfSfplStepMmObjFlag1
	 * @param ucfSfplStepMmObjFlag2
	 * @param ucfSfplStepMmObjFlag3
	 * @param ucfSfplStepMmObjVch2551
	 * @param ucfSfplStepMmObjVch2552
	 * @param altId
	 * @param blockId
	 * @param sourceId
	 * @param sourceType
	 * @param origObjectId
	 * @param rtfLinkId
	 */
	public StepMmObjects(String objectId, Number operKey, Number stepKey,
			Number stepUpdtNo, String objectDatColId, String refId,
			String updtUserid, Date timeStamp, String lastAction,
			String ucfSfplStepMmObjVch1, String ucfSfplStepMmObjVch2,
			String ucfSfplStepMmObjVch3, String ucfSfplStepMmObjVch4,
			String ucfSfplStepMmObjVch5, Number ucfSfplStepMmObjNum1,
			Number ucfSfplStepMmObjNum2, Number ucfSfplStepMmObjNum3,
			Date ucfSfplStepMmObjDate1, Date ucfSfplStepMmObjDate2,
			String ucfSfplStepMmObjFlag1, String ucfSfplStepMmObjFlag2,
			String ucfSfplStepMmObjFlag3, String ucfSfplStepMmObjVch2551,
			String ucfSfplStepMmObjVch2552, String altId, String blockId,
			String sourceId, String sourceType, String origObjectId,
			String rtfLinkId) {
		// Stores every argument as given, null included; Number and Date arguments are kept by
		// reference, so a caller that later changes a Date it passed in also changes this object.
		super();
		this.objectId = objectId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.objectDatColId = objectDatColId;
		this.refId = refId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfSfplStepMmObjVch1 = ucfSfplStepMmObjVch1;
		this.ucfSfplStepMmObjVch2 = ucfSfplStepMmObjVch2;
		this.ucfSfplStepMmObjVch3 = ucfSfplStepMmObjVch3;
		this.ucfSfplStepMmObjVch4 = ucfSfplStepMmObjVch4;
		this.ucfSfplStepMmObjVch5 = ucfSfplStepMmObjVch5;
		this.ucfSfplStepMmObjNum1 = ucfSfplStepMmObjNum1;
		this.ucfSfplStepMmObjNum2 = ucfSfplStepMmObjNum2;
		this.ucfSfplStepMmObjNum3 = ucfSfplStepMmObjNum3;
		this.ucfSfplStepMmObjDate1 = ucfSfplStepMmObjDate1;
		this.ucfSfplStepMmObjDate2 = ucfSfplStepMmObjDate2;
		this.ucfSfplStepMmObjFlag1 = ucfSfplStepMmObjFlag1;
		this.ucfSfplStepMmObjFlag2 = ucfSfplStepMmObjFlag2;
		this.ucfSfplStepMmObjFlag3 = ucfSfplStepMmObjFlag3;
		this.ucfSfplStepMmObjVch2551 = ucfSfplStepMmObjVch2551;
		this.ucfSfplStepMmObjVch2552 = ucfSfplStepMmObjVch2552;
		this.altId = altId;
		this.blockId = blockId;
		this.sourceId = sourceId;
		this.sourceType = sourceType;
		this.origObjectId = origObjectId;
		this.rtfLinkId = rtfLinkId;
	}


	/**
	 * Shallow copy: the clone shares the same String, Number and Date instances as this object.
	 * Strings are immutable, but a Date changed through one copy is seen by the other, so copy
	 * dates before changing them in place.
	 */
	public Object clone() {
		try {
			StepMmObjects imageListClone = (StepMmObjects) super.clone();
			return imageListClone;
		} catch (CloneNotSupportedException e) {
			// Cannot normally happen, because this class implements Cloneable; it is turned into
			// an Error so callers need not catch a checked exception.
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * This is an overload taking StepMmObjects, not an override of Object.equals(Object).
	 * Collections, hashCode-based lookups and any call through an Object reference still use
	 * identity equality, and hashCode is not overridden to match.
	 */
	public boolean equals(StepMmObjects t)
	{
		// A null argument is not equal; any other argument reaches the key comparison below.
		if (t == null)
			return false;
		
		// Identity here is operKey, stepKey, objectDatColId and refId only; objectId, stepUpdtNo,
		// timestamps and every user field are ignored. The keys are compared through intValue, so
		// both objects need non-null operKey and stepKey or a NullPointerException is thrown, and
		// any fractional part is dropped: 3.7 and 3.2 both become 3 and compare equal. The string
		// keys use StringUtils.equals, which is null-safe, so two nulls count as equal.
		if (this.operKey.intValue() != t.getOperKey().intValue() || this.stepKey.intValue() != t.getStepKey().intValue()
				|| !StringUtils.equals(this.objectDatColId, t.objectDatColId) || !StringUtils.equals(this.refId, t.getRefId()))
			return false;
		
		return true;
	}
	
	/**
	 * @return the objectId
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * @param objectId the objectId to set
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * @return the operKey
	 */
	public Number getOperKey() {
		return operKey;
	}

	/**
	 * @param operKey the operKey to set
	 */
	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}

	/**
	 * @return the stepKey
	 */
	public Number getStepKey() {
		return stepKey;
	}

	/**
	 * @param stepKey the stepKey to set
	 */
	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}

	/**
	 * @return the stepUpdtNo
	 */
	public Number getStepUpdtNo() {
		return stepUpdtNo;
	}

	/**
	 * @param stepUpdtNo the stepUpdtNo to set
	 */
	public void setStepUpdtNo(Number stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}

	/**
	 * @return the objectDatColId
	 */
	public String getObjectDatColId() {
		return objectDatColId;
	}

	/**
	 * @param objectDatColId the objectDatColId to set
	 */
	public void setObjectDatColId(String objectDatColId) {
		this.objectDatColId = objectDatColId;
	}

	/**
	 * @return the refId
	 */
	public String getRefId() {
		return refId;
	}

	/**
	 * @param refId the refId to set
	 */
	public void setRefId(String refId) {
		this.refId = refId;
	}

	/**
	 * @return the updtUserid
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}

	/**
	 * @param updtUserid the updtUserid to set
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * @return the timeStamp
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * @return the lastAction
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * @param lastAction the lastAction to set
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * @return the ucfSfplStepMmObjVch1
	 */
	public String getUcfSfplStepMmObjVch1() {
		return ucfSfplStepMmObjVch1;
	}

	/**
	 * @param ucfSfplStepMmObjVch1 the ucfSfplStepMmObjVch1 to set
	 */
	public void setUcfSfplStepMmObjVch1(String ucfSfplStepMmObjVch1) {
		this.ucfSfplStepMmObjVch1 = ucfSfplStepMmObjVch1;
	}

	/**
	 * @return the ucfSfplStepMmObjVch2
	 */
	public String getUcfSfplStepMmObjVch2() {
		return ucfSfplStepMmObjVch2;
	}

	/**
	 * @param ucfSfplStepMmObjVch2 the ucfSfplStepMmObjVch2 to set
	 */
	public void setUcfSfplStepMmObjVch2(String ucfSfplStepMmObjVch2) {
		this.ucfSfplStepMmObjVch2 = ucfSfplStepMmObjVch2;
	}

	/**
	 * @return the ucfSfplStepMmObjVch3
	 */
	public String getUcfSfplStepMmObjVch3() {
		return ucfSfplStepMmObjVch3;
	}

	/**
	 * @param ucfSfplStepMmObjVch3 the ucfSfplStepMmObjVch3 to set
	 */
	public void setUcfSfplStepMmObjVch3(String ucfSfplStepMmObjVch3) {
		this.ucfSfplStepMmObjVch3 = ucfSfplStepMmObjVch3;
	}

	/**
	 * @return the ucfSfplStepMmObjVch4
	 */
	public String getUcfSfplStepMmObjVch4() {
		return ucfSfplStepMmObjVch4;
	}

	/**
	 * @param ucfSfplStepMmObjVch4 the ucfSfplStepMmObjVch4 to set
	 */
	public void setUcfSfplStepMmObjVch4(String ucfSfplStepMmObjVch4) {
		this.ucfSfplStepMmObjVch4 = ucfSfplStepMmObjVch4;
	}

	/**
	 * @return the ucfSfplStepMmObjVch5
	 */
	public String getUcfSfplStepMmObjVch5() {
		return ucfSfplStepMmObjVch5;
	}

	/**
	 * @param ucfSfplStepMmObjVch5 the ucfSfplStepMmObjVch5 to set
	 */
	public void setUcfSfplStepMmObjVch5(String ucfSfplStepMmObjVch5) {
		this.ucfSfplStepMmObjVch5 = ucfSfplStepMmObjVch5;
	}

	/**
	 * @return the ucfSfplStepMmObjNum1
	 */
	public Number getUcfSfplStepMmObjNum1() {
		return ucfSfplStepMmObjNum1;
	}

	/**
	 * @param ucfSfplStepMmObjNum1 the ucfSfplStepMmObjNum1 to set
	 */
	public void setUcfSfplStepMmObjNum1(Number ucfSfplStepMmObjNum1) {
		this.ucfSfplStepMmObjNum1 = ucfSfplStepMmObjNum1;
	}

	/**
	 * @return the ucfSfplStepMmObjNum2
	 */
	public Number getUcfSfplStepMmObjNum2() {
		return ucfSfplStepMmObjNum2;
	}

	/**
	 * @param ucfSfplStepMmObjNum2 the ucfSfplStepMmObjNum2 to set
	 */
	public void setUcfSfplStepMmObjNum2(Number ucfSfplStepMmObjNum2) {
		this.ucfSfplStepMmObjNum2 = ucfSfplStepMmObjNum2;
	}

	/**
	 * @return the ucfSfplStepMmObjNum3
	 */
	public Number getUcfSfplStepMmObjNum3() {
		return ucfSfplStepMmObjNum3;
	}

	/**
	 * @param ucfSfplStepMmObjNum3 the ucfSfplStepMmObjNum3 to set
	 */
	public void setUcfSfplStepMmObjNum3(Number ucfSfplStepMmObjNum3) {
		this.ucfSfplStepMmObjNum3 = ucfSfplStepMmObjNum3;
	}

	/**
	 * @return the ucfSfplStepMmObjDate1
	 */
	public Date getUcfSfplStepMmObjDate1() {
		return ucfSfplStepMmObjDate1;
	}

	/**
	 * @param ucfSfplStepMmObjDate1 the ucfSfplStepMmObjDate1 to set
	 */
	public void setUcfSfplStepMmObjDate1(Date ucfSfplStepMmObjDate1) {
		this.ucfSfplStepMmObjDate1 = ucfSfplStepMmObjDate1;
	}

	/**
	 * @return the ucfSfplStepMmObjDate2
	 */
	public Date getUcfSfplStepMmObjDate2() {
		return ucfSfplStepMmObjDate2;
	}

	/**
	 * @param ucfSfplStepMmObjDate2 the ucfSfplStepMmObjDate2 to set
	 */
	public void setUcfSfplStepMmObjDate2(Date ucfSfplStepMmObjDate2) {
		this.ucfSfplStepMmObjDate2 = ucfSfplStepMmObjDate2;
	}

	/**
	 * @return the ucfSfplStepMmObjFlag1
	 */
	public String getUcfSfplStepMmObjFlag1() {
		return ucfSfplStepMmObjFlag1;
	}

	/**
	 * @param ucfSfplStepMmObjFlag1 the ucfSfplStepMmObjFlag1 to set
	 */
	public void setUcfSfplStepMmObjFlag1(String ucfSfplStepMmObjFlag1) {
		this.ucfSfplStepMmObjFlag1 = ucfSfplStepMmObjFlag1;
	}

	/**
	 * @return the ucfSfplStepMmObjFlag2
	 */
	public String getUcfSfplStepMmObjFlag2() {
		return ucfSfplStepMmObjFlag2;
	}

	/**
	 * @param ucfSfplStepMmObjFlag2 the ucfSfplStepMmObjFlag2 to set
	 */
	public void setUcfSfplStepMmObjFlag2(String ucfSfplStepMmObjFlag2) {
		this.ucfSfplStepMmObjFlag2 = ucfSfplStepMmObjFlag2;
	}

	/**
	 * @return the ucfSfplStepMmObjFlag3
	 */
	public String getUcfSfplStepMmObjFlag3() {
		return ucfSfplStepMmObjFlag3;
	}

	/**
	 * @param ucfSfplStepMmObjFlag3 the ucfSfplStepMmObjFlag3 to set
	 */
	public void setUcfSfplStepMmObjFlag3(String ucfSfplStepMmObjFlag3) {
		this.ucfSfplStepMmObjFlag3 = ucfSfplStepMmObjFlag3;
	}

	/**
	 * @return the ucfSfplStepMmObjVch2551
	 */
	public String getUcfSfplStepMmObjVch2551() {
		return ucfSfplStepMmObjVch2551;
	}

	/**
	 * @param ucfSfplStepMmObjVch2551 the ucfSfplStepMmObjVch2551 to set
	 */
	public void setUcfSfplStepMmObjVch2551(String ucfSfplStepMmObjVch2551) {
		this.ucfSfplStepMmObjVch2551 = ucfSfplStepMmObjVch2551;
	}

	/**
	 * @return the ucfSfplStepMmObjVch2552
	 */
	public String getUcfSfplStepMmObjVch2552() {
		return ucfSfplStepMmObjVch2552;
	}

	/**
	 * @param ucfSfplStepMmObjVch2552 the ucfSfplStepMmObjVch2552 to set
	 */
	public void setUcfSfplStepMmObjVch2552(String ucfSfplStepMmObjVch2552) {
		this.ucfSfplStepMmObjVch2552 = ucfSfplStepMmObjVch2552;
	}

	/**
	 * @return the altId
	 */
	public String getAltId() {
		return altId;
	}

	/**
	 * @param altId the altId to set
	 */
	public void setAltId(String altId) {
		this.altId = altId;
	}

	/**
	 * @return the blockId
	 */
	public String getBlockId() {
		return blockId;
	}

	/**
	 * @param blockId the blockId to set
	 */
	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	/**
	 * @return the sourceId
	 */
	public String getSourceId() {
		return sourceId;
	}

	/**
	 * @param sourceId the sourceId to set
	 */
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * @return the sourceType
	 */
	public String getSourceType() {
		return sourceType;
	}

	/**
	 * @param sourceType the sourceType to set
	 */
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * @return the origObjectId
	 */
	public String getOrigObjectId() {
		return origObjectId;
	}

	/**
	 * @param origObjectId the origObjectId to set
	 */
	public void setOrigObjectId(String origObjectId) {
		this.origObjectId = origObjectId;
	}

	/**
	 * @return the rtfLinkId
	 */
	public String getRtfLinkId() {
		return rtfLinkId;
	}

	/**
	 * @param rtfLinkId the rtfLinkId to set
	 */
	public void setRtfLinkId(String rtfLinkId) {
		this.rtfLinkId = rtfLinkId;
	}

}
