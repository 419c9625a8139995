/*
 * Holds one record's values as a plain mutable Serializable bean. It carries a composite
 * StdtextMmObjectsId key, the objectId, refId and blockId strings, a fixed set of ucf-prefixed
 * text, number, date and flag slots, the audit fields and rtfLinkId. Values enter through one of
 * the two argument constructors or the setters and leave through the matching getters. No method
 * reads another field, validates, converts or copies anything. The class declares no equals or
 * hashCode, so two instances compare equal only when they are the same object, even when their
 * keys are equal.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StdtextMmObjects implements Serializable {
    /**
     * Composite key. Unlike the String objectId below, its equality is defined by
     * StdtextMmObjectsId, which compares both of its string parts and treats two nulls as equal.
     */
    private StdtextMmObjectsId		id;
    /**
     * Plain string kept apart from the key in id. Nothing in this class keeps it in step with the
     * key's parts.
     */
    private String                  objectId;
    private String                  refId;
    private String                  blockId;
    private String                  ucfStdtextMmObjVch1;
    private String                  ucfStdtextMmObjVch2;
    private String                  ucfStdtextMmObjVch3;
    private String                  ucfStdtextMmObjVch4;
    private String                  ucfStdtextMmObjVch5;
    /**
     * The BigDecimal, Date and Character slots are object types, so each is null until assigned.
     * Callers must check before using a value, for example before unboxing a Character to char.
     */
    private BigDecimal              ucfStdtextMmObjNum1;
    private BigDecimal              ucfStdtextMmObjNum2;
    private BigDecimal              ucfStdtextMmObjNum3;
    private Date                    ucfStdtextMmObjDate1;
    private Date                    ucfStdtextMmObjDate2;
    private Character               ucfStdtextMmObjFlag1;
    private Character               ucfStdtextMmObjFlag2;
    private Character               ucfStdtextMmObjFlag3;
    /**
     * The two Vch255 slots are separate String fields from Vch1 to Vch5, and the class sets no
     * length limit on any of them.
     */
    private String                  ucfStdtextMmObjVch2551;
    private String                  ucfStdtextMmObjVch2552;
    /**
     * The constructors take the user as updUserId but store it here as updtUserid, so
     * getUpdtUserid returns whatever was passed as updUserId.
     */
    private String                  updtUserid;
    private Date                    timeStamp;
    private String                  lastAction;
    /**
     * Boolean rather than boolean, so it can be null. Using it directly in a condition such as if
     * (getLatestRevFlag()) throws NullPointerException when it was never set.
     */
    private Boolean                 latestRevFlag;
	/**
	 * Neither argument constructor assigns this, so it stays null until setRtfLinkId is called.
	 */
	private String                  rtfLinkId;

    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public StdtextMmObjects() {
    }
    
    /**
     * Short form: sets the key, objectId, refId and the four audit fields, while blockId, every
     * ucf slot and rtfLinkId stay null. objectId2 is the composite key, not a second copy of
     * objectId.
     */
    public StdtextMmObjects(StdtextMmObjectsId objectId2, String objectId, String refId,
			String updUserId, Date timeStamp, String lastAction, Boolean latestRevFlag) {
    	this.id = objectId2;
        this.objectId = objectId;
        this.refId = refId;
        this.updtUserid = updUserId;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.latestRevFlag=latestRevFlag;
        }
    
    /**
     * Full form: assigns every field except rtfLinkId, in declaration order. Arguments are stored
     * as given with no null checks, so passing null for any of them leaves that field null.
     */
    public StdtextMmObjects(StdtextMmObjectsId objectId2, String objectId, String refId,
			String blockId, String ucfStdtextMmObjVch1, String ucfStdtextMmObjVch2,
			String ucfStdtextMmObjVch3, String ucfStdtextMmObjVch4,
			String ucfStdtextMmObjVch5, BigDecimal ucfStdtextMmObjNum1,
			BigDecimal ucfStdtextMmObjNum2, BigDecimal ucfStdtextMmObjNum3,
			Date ucfStdtextMmObjDate1, Date ucfStdtextMmObjDate2,
			Character ucfStdtextMmObjFlag1, Character ucfStdtextMmObjFlag2,
			Character ucfStdtextMmObjFlag3, String ucfStdtextMmObjVch2551,
			String ucfStdtextMmObjVch2552, String updUserId, Date timeStamp,
			String lastAction, Boolean latestRevFlag) {
		this.id = objectId2;
		this.objectId = objectId;
        this.refId = refId;
        this.blockId = blockId;
        this.ucfStdtextMmObjVch1 = ucfStdtextMmObjVch1;
        this.ucfStdtextMmObjVch2 = ucfStdtextMmObjVch2;
        this.ucfStdtextMmObjVch3 = ucfStdtextMmObjVch3;
        this.ucfStdtextMmObjVch4 = ucfStdtextMmObjVch4;
        this.ucfStdtextMmObjVch5 = ucfStdtextMmObjVch5;
        this.ucfStdtextMmObjNum1 = ucfStdtextMmObjNum1;
        this.ucfStdtextMmObjNum2 = ucfStdtextMmObjNum2;
        this.ucfStdtextMmObjNum3 = ucfStdtextMmObjNum3;
        this.ucfStdtextMmObjDate1 = ucfStdtextMmObjDate1;
        this.ucfStdtextMmObjDate2 = ucfStdtextMmObjDate2;
        this.ucfStdtextMmObjFlag1 = ucfStdtextMmObjFlag1;
        this.ucfStdtextMmObjFlag2 = ucfStdtextMmObjFlag2;
        this.ucfStdtextMmObjFlag3 = ucfStdtextMmObjFlag3;
        this.ucfStdtextMmObjVch2551 = ucfStdtextMmObjVch2551;
        this.ucfStdtextMmObjVch2552 = ucfStdtextMmObjVch2552;
        this.updtUserid = updUserId;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.latestRevFlag=latestRevFlag;
		
	}

    
    /**
     * Returns the stored key instance itself, so changing its parts through the returned reference
     * changes this object's key.
     */
    public StdtextMmObjectsId getId() {
		return id;
	}

	/**
	 * The parameter is named objectId but receives the composite key. It replaces id and leaves
	 * the String objectId field untouched.
	 */
	public void setId(StdtextMmObjectsId objectId) {
		this.id = objectId;
	}

	public String getObjectId () {
        return objectId;
    }

    public void setObjectId (String objectId) {
        this.objectId = objectId;
    }

    public String getRefId () {
        return refId;
    }

    public void setRefId (String refId) {
        this.refId = refId;
    }

    public String getBlockId () {
        return blockId;
    }

    public void setBlockId (String blockId) {
        this.blockId = blockId;
    }

    public String getUcfStdtextMmObjVch1 () {
        return ucfStdtextMmObjVch1;
    }

    public void setUcfStdtextMmObjVch1 (String ucfStdtextMmObjVch1) {
        this.ucfStdtextMmObjVch1 = ucfStdtextMmObjVch1;
    }

    public String getUcfStdtextMmObjVch2 () {
        return ucfStdtextMmObjVch2;
    }

    public void setUcfStdtextMmObjVch2 (String ucfStdtextMmObjVch2) {
        this.ucfStdtextMmObjVch2 = ucfStdtextMmObjVch2;
    }

    public String getUcfStdtextMmObjVch3 () {
        return ucfStdtextMmObjVch3;
    }

    public void setUcfStdtextMmObjVch3 (String ucfStdtextMmObjVch3) {
        this.ucfStdtextMmObjVch3 = ucfStdtextMmObjVch3;
    }

    public String getUcfStdtextMmObjVch4 () {
        return ucfStdtextMmObjVch4;
    }

    public void setUcfStdtextMmObjVch4 (String ucfStdtextMmObjVch4) {
        this.ucfStdtextMmObjVch4 = ucfStdtextMmObjVch4;
    }

    public String getUcfStdtextMmObjVch5 () {
        return ucfStdtextMmObjVch5;
    }

    public void setUcfStdtextMmObjVch5 (String ucfStdtextMmObjVch5) {
        this.ucfStdtextMmObjVch5 = ucfStdtextMmObjVch5;
    }

    public BigDecimal getUcfStdtextMmObjNum1 () {
        return ucfStdtextMmObjNum1;
    }

    public void setUcfStdtextMmObjNum1 (BigDecimal ucfStdtextMmObjNum1) {
        this.ucfStdtextMmObjNum1 = ucfStdtextMmObjNum1;
    }

    public BigDecimal getUcfStdtextMmObjNum2 () {
        return ucfStdtextMmObjNum2;
    }

    public void setUcfStdtextMmObjNum2 (BigDecimal ucfStdtextMmObjNum2) {
        this.ucfStdtextMmObjNum2 = ucfStdtextMmObjNum2;
    }

    public BigDecimal getUcfStdtextMmObjNum3 () {
        return ucfStdtextMmObjNum3;
    }

    public void setUcfStdtextMmObjNum3 (BigDecimal ucfStdtextMmObjNum3) {
        this.ucfStdtextMmObjNum3 = ucfStdtextMmObjNum3;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this object's
     * value. The same holds for the other Date getters.
     */
    public Date getUcfStdtextMmObjDate1 () {
        return ucfStdtextMmObjDate1;
    }

    public void setUcfStdtextMmObjDate1 (Date ucfStdtextMmObjDate1) {
        this.ucfStdtextMmObjDate1 = ucfStdtextMmObjDate1;
    }

    public Date getUcfStdtextMmObjDate2 () {
        return ucfStdtextMmObjDate2;
    }

    public void setUcfStdtextMmObjDate2 (Date ucfStdtextMmObjDate2) {
        this.ucfStdtextMmObjDate2 = ucfStdtextMmObjDate2;
    }

    public Character getUcfStdtextMmObjFlag1 () {
        return ucfStdtextMmObjFlag1;
    }

    public void setUcfStdtextMmObjFlag1 (Character ucfStdtextMmObjFlag1) {
        this.ucfStdtextMmObjFlag1 = ucfStdtextMmObjFlag1;
    }

    public Character getUcfStdtextMmObjFlag2 () {
        return ucfStdtextMmObjFlag2;
    }

    public void setUcfStdtextMmObjFlag2 (Character ucfStdtextMmObjFlag2) {
        this.ucfStdtextMmObjFlag2 = ucfStdtextMmObjFlag2;
    }

    public Character getUcfStdtextMmObjFlag3 () {
        return ucfStdtextMmObjFlag3;
    }

    public void setUcfStdtextMmObjFlag3 (Character ucfStdtextMmObjFlag3) {
        this.ucfStdtextMmObjFlag3 = ucfStdtextMmObjFlag3;
    }

    public String getUcfStdtextMmObjVch2551 () {
        return ucfStdtextMmObjVch2551;
    }

    public void setUcfStdtextMmObjVch2551 (String ucfStdtextMmObjVch2551) {
        this.ucfStdtextMmObjVch2551 = ucfStdtextMmObjVch2551;
    }

    public String getUcfStdtextMmObjVch2552 () {
        return ucfStdtextMmObjVch2552;
    }

    public void setUcfStdtextMmObjVch2552 (String ucfStdtextMmObjVch2552) {
        this.ucfStdtextMmObjVch2552 = ucfStdtextMmObjVch2552;
    }

    public String getUpdtUserid () {
        return updtUserid;
    }

    public void setUpdtUserid (String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp () {
        return timeStamp;
    }

    public void setTimeStamp (Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction () {
        return lastAction;
    }

    public void setLastAction (String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * Returns null when the flag was never set. Boolean.TRUE.equals(getLatestRevFlag()) reads it
     * without risking an unboxing exception.
     */
    public Boolean getLatestRevFlag () {
        return latestRevFlag;
    }

    public void setLatestRevFlag (Boolean latestRevFlag) {
        this.latestRevFlag = latestRevFlag;
    }

    public String getRtfLinkId() {
		return rtfLinkId;
	}

	/**
	 * Only way to assign rtfLinkId; getRtfLinkId returns the stored string unchanged.
	 */
	public void setRtfLinkId(String rtfLinkId) {
		this.rtfLinkId = rtfLinkId;
	}

}
