/*
 * Holds one record's worth of values as a mutable bean: identifiers, two references to MmObject
 * instances, numeric keys, an audit user and timestamp, a group of generically named extra
 * columns, and source and link identifiers. The class has no behaviour beyond storing and
 * returning these values. Callers fill an instance through one of three constructors or through
 * the setters, and read it back through the getters. No method checks, converts or copies a value.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Equality and hashing come from Object, so two instances holding identical field values are still
 * unequal unless they are the same object. Java serialization of an instance also writes both
 * MmObject references, so MmObject must be serializable for writeObject to succeed.
 */
public class OperMmObjectsAlt implements Serializable {

    /**
     * Every constructor sets this field. It and completeAltId are the only two that the
     * two-argument constructor sets.
     */
    private String operMmObjectAlt;
    /**
     * This reference and mmObjectByOrigObjectId are stored independently. Setting one never
     * changes the other, and both may point to the same MmObject or be null.
     */
    private MmObject mmObjectByObjectId;
    private MmObject mmObjectByOrigObjectId;
    private String completeAltId;
    /**
     * BigDecimal keys and counts should be compared with compareTo rather than equals, because
     * equals also compares scale: new BigDecimal("1.0") and new BigDecimal("1") are
     * compareTo-equal but not equals-equal.
     */
    private BigDecimal completeAltRev;
    private String orderId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String objectDatColId;
    private String refId;
    private String blockId;
    private String altId;
    private String updtUserid;
    /**
     * The setter and getter pass this Date by reference. A caller that mutates a Date after
     * passing it in, or mutates the Date it got back, changes the value held here.
     */
    private Date timeStamp;
    private BigDecimal altCount;
    private String lastAction;
    /**
     * The fields from here through ucfSfwidOperMmObjVch2552 form a fixed group: seven String,
     * three BigDecimal, two Date and three Character slots. Nothing in this class gives them
     * meaning beyond their types.
     */
    private String ucfSfwidOperMmObjVch1;
    private String ucfSfwidOperMmObjVch2;
    private String ucfSfwidOperMmObjVch3;
    private String ucfSfwidOperMmObjVch4;
    private String ucfSfwidOperMmObjVch5;
    private BigDecimal ucfSfwidOperMmObjNum1;
    private BigDecimal ucfSfwidOperMmObjNum2;
    private BigDecimal ucfSfwidOperMmObjNum3;
    private Date ucfSfwidOperMmObjDate1;
    private Date ucfSfwidOperMmObjDate2;
    /**
     * These flags are boxed Character values, so each may be null. Assigning one to a char
     * variable unboxes it and throws NullPointerException when it is null.
     */
    private Character ucfSfwidOperMmObjFlag1;
    private Character ucfSfwidOperMmObjFlag2;
    private Character ucfSfwidOperMmObjFlag3;
    private String ucfSfwidOperMmObjVch2551;
    private String ucfSfwidOperMmObjVch2552;
    private String sourceId;
    private String sourceType;
    /**
     * No constructor sets this field. It stays null until setRtfLinkId is called, even after the
     * full constructor.
     */
    private String rtfLinkId;

    /**
     * Leaves every field at null, ready for setter-by-setter population.
     */
    public OperMmObjectsAlt() {
    }

    /**
     * Sets only the two identifier fields. All other references, including both MmObject links and
     * the numeric keys, remain null.
     */
    public OperMmObjectsAlt(String operMmObjectAlt, String completeAltId) {
        this.operMmObjectAlt = operMmObjectAlt;
        this.completeAltId = completeAltId;
    }

    /**
     * Arguments are assigned purely by position. Many neighbouring parameters share a type, such
     * as the String run from objectDatColId through altId, so the compiler won't catch two swapped
     * arguments. Check the order against this list when adding or moving a parameter. The
     * parameter list stops at sourceType and has no rtfLinkId.
     */
    public OperMmObjectsAlt(String operMmObjectAlt,
            MmObject mmObjectByObjectId, MmObject mmObjectByOrigObjectId,
            String completeAltId, BigDecimal completeAltRev, String orderId,
            BigDecimal operKey,
            BigDecimal stepKey, String objectDatColId, String refId,
            String blockId, String altId, String updtUserid, Date timeStamp,
            BigDecimal altCount, String lastAction,
            String ucfSfwidOperMmObjVch1, String ucfSfwidOperMmObjVch2,
            String ucfSfwidOperMmObjVch3, String ucfSfwidOperMmObjVch4,
            String ucfSfwidOperMmObjVch5, BigDecimal ucfSfwidOperMmObjNum1,
            BigDecimal ucfSfwidOperMmObjNum2,
            BigDecimal ucfSfwidOperMmObjNum3, Date ucfSfwidOperMmObjDate1,
            Date ucfSfwidOperMmObjDate2, Character ucfSfwidOperMmObjFlag1,
            Character ucfSfwidOperMmObjFlag2,
            Character ucfSfwidOperMmObjFlag3, String ucfSfwidOperMmObjVch2551,
            String ucfSfwidOperMmObjVch2552, String sourceId,
            String sourceType) {
        // Each assignment below stores the argument as given, with no null check or defensive
        // copy. The Date and MmObject arguments therefore remain shared with the caller.
        this.operMmObjectAlt = operMmObjectAlt;
        this.mmObjectByObjectId = mmObjectByObjectId;
        this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
        this.completeAltId = completeAltId;
        this.completeAltRev = completeAltRev;
        this.orderId = orderId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.objectDatColId = objectDatColId;
        this.refId = refId;
        this.blockId = blockId;
        this.altId = altId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.altCount = altCount;
        this.lastAction = lastAction;
        this.ucfSfwidOperMmObjVch1 = ucfSfwidOperMmObjVch1;
        this.ucfSfwidOperMmObjVch2 = ucfSfwidOperMmObjVch2;
        this.ucfSfwidOperMmObjVch3 = ucfSfwidOperMmObjVch3;
        this.ucfSfwidOperMmObjVch4 = ucfSfwidOperMmObjVch4;
        this.ucfSfwidOperMmObjVch5 = ucfSfwidOperMmObjVch5;
        this.ucfSfwidOperMmObjNum1 = ucfSfwidOperMmObjNum1;
        this.ucfSfwidOperMmObjNum2 = ucfSfwidOperMmObjNum2;
        this.ucfSfwidOperMmObjNum3 = ucfSfwidOperMmObjNum3;
        this.ucfSfwidOperMmObjDate1 = ucfSfwidOperMmObjDate1;
        this.ucfSfwidOperMmObjDate2 = ucfSfwidOperMmObjDate2;
        this.ucfSfwidOperMmObjFlag1 = ucfSfwidOperMmObjFlag1;
        this.ucfSfwidOperMmObjFlag2 = ucfSfwidOperMmObjFlag2;
        this.ucfSfwidOperMmObjFlag3 = ucfSfwidOperMmObjFlag3;
        this.ucfSfwidOperMmObjVch2551 = ucfSfwidOperMmObjVch2551;
        this.ucfSfwidOperMmObjVch2552 = ucfSfwidOperMmObjVch2552;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
    }

    public String getOperMmObjectAlt() {
        return this.operMmObjectAlt;
    }

    public void setOperMmObjectAlt(String operMmObjectAlt) {
        this.operMmObjectAlt = operMmObjectAlt;
    }

    public String getCompleteAltId() {
        return this.completeAltId;
    }

    public void setCompleteAltId(String completeAltId) {
        this.completeAltId = completeAltId;
    }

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

    /**
     * Returns the stored BigDecimal, which may be null when the object came from the no-argument
     * or two-argument constructor. Unboxing-style arithmetic on the result needs a null check
     * first.
     */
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

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the same Date instance that was stored, not a copy, so changes made through the
     * result are seen by later calls.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Accepts null and replaces any previous value outright. Nothing here fills in the current
     * time when the argument is missing.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Like the other BigDecimal getters, this returns null until a value has been supplied. Code
     * that adds to the count must first check for null.
     */
    public BigDecimal getAltCount() {
        return this.altCount;
    }

    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }

    /**
     * Returns whatever String was last stored. This class places no restriction on which values
     * lastAction may hold.
     */
    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getUcfSfwidOperMmObjVch1() {
        return this.ucfSfwidOperMmObjVch1;
    }

    public void setUcfSfwidOperMmObjVch1(String ucfSfwidOperMmObjVch1) {
        this.ucfSfwidOperMmObjVch1 = ucfSfwidOperMmObjVch1;
    }

    public String getUcfSfwidOperMmObjVch2() {
        return this.ucfSfwidOperMmObjVch2;
    }

    public void setUcfSfwidOperMmObjVch2(String ucfSfwidOperMmObjVch2) {
        this.ucfSfwidOperMmObjVch2 = ucfSfwidOperMmObjVch2;
    }

    public String getUcfSfwidOperMmObjVch3() {
        return this.ucfSfwidOperMmObjVch3;
    }

    public void setUcfSfwidOperMmObjVch3(String ucfSfwidOperMmObjVch3) {
        this.ucfSfwidOperMmObjVch3 = ucfSfwidOperMmObjVch3;
    }

    public String getUcfSfwidOperMmObjVch4() {
        return this.ucfSfwidOperMmObjVch4;
    }

    public void setUcfSfwidOperMmObjVch4(String ucfSfwidOperMmObjVch4) {
        this.ucfSfwidOperMmObjVch4 = ucfSfwidOperMmObjVch4;
    }

    public String getUcfSfwidOperMmObjVch5() {
        return this.ucfSfwidOperMmObjVch5;
    }

    public void setUcfSfwidOperMmObjVch5(String ucfSfwidOperMmObjVch5) {
        this.ucfSfwidOperMmObjVch5 = ucfSfwidOperMmObjVch5;
    }

    public BigDecimal getUcfSfwidOperMmObjNum1() {
        return this.ucfSfwidOperMmObjNum1;
    }

    public void setUcfSfwidOperMmObjNum1(BigDecimal ucfSfwidOperMmObjNum1) {
        this.ucfSfwidOperMmObjNum1 = ucfSfwidOperMmObjNum1;
    }

    public BigDecimal getUcfSfwidOperMmObjNum2() {
        return this.ucfSfwidOperMmObjNum2;
    }

    public void setUcfSfwidOperMmObjNum2(BigDecimal ucfSfwidOperMmObjNum2) {
        this.ucfSfwidOperMmObjNum2 = ucfSfwidOperMmObjNum2;
    }

    public BigDecimal getUcfSfwidOperMmObjNum3() {
        return this.ucfSfwidOperMmObjNum3;
    }

    public void setUcfSfwidOperMmObjNum3(BigDecimal ucfSfwidOperMmObjNum3) {
        this.ucfSfwidOperMmObjNum3 = ucfSfwidOperMmObjNum3;
    }

    public Date getUcfSfwidOperMmObjDate1() {
        return this.ucfSfwidOperMmObjDate1;
    }

    public void setUcfSfwidOperMmObjDate1(Date ucfSfwidOperMmObjDate1) {
        this.ucfSfwidOperMmObjDate1 = ucfSfwidOperMmObjDate1;
    }

    public Date getUcfSfwidOperMmObjDate2() {
        return this.ucfSfwidOperMmObjDate2;
    }

    public void setUcfSfwidOperMmObjDate2(Date ucfSfwidOperMmObjDate2) {
        this.ucfSfwidOperMmObjDate2 = ucfSfwidOperMmObjDate2;
    }

    /**
     * May return null. The three flag getters behave the same way, so any comparison against a
     * char literal should guard for null or compare with equals on the boxed value.
     */
    public Character getUcfSfwidOperMmObjFlag1() {
        return this.ucfSfwidOperMmObjFlag1;
    }

    public void setUcfSfwidOperMmObjFlag1(Character ucfSfwidOperMmObjFlag1) {
        this.ucfSfwidOperMmObjFlag1 = ucfSfwidOperMmObjFlag1;
    }

    public Character getUcfSfwidOperMmObjFlag2() {
        return this.ucfSfwidOperMmObjFlag2;
    }

    public void setUcfSfwidOperMmObjFlag2(Character ucfSfwidOperMmObjFlag2) {
        this.ucfSfwidOperMmObjFlag2 = ucfSfwidOperMmObjFlag2;
    }

    public Character getUcfSfwidOperMmObjFlag3() {
        return this.ucfSfwidOperMmObjFlag3;
    }

    public void setUcfSfwidOperMmObjFlag3(Character ucfSfwidOperMmObjFlag3) {
        this.ucfSfwidOperMmObjFlag3 = ucfSfwidOperMmObjFlag3;
    }

    /**
     * This getter and getUcfSfwidOperMmObjVch2552 return plain Strings with no length checks. Any
     * size limit a store may impose is not applied in this class.
     */
    public String getUcfSfwidOperMmObjVch2551() {
        return this.ucfSfwidOperMmObjVch2551;
    }

    public void setUcfSfwidOperMmObjVch2551(String ucfSfwidOperMmObjVch2551) {
        this.ucfSfwidOperMmObjVch2551 = ucfSfwidOperMmObjVch2551;
    }

    public String getUcfSfwidOperMmObjVch2552() {
        return this.ucfSfwidOperMmObjVch2552;
    }

    public void setUcfSfwidOperMmObjVch2552(String ucfSfwidOperMmObjVch2552) {
        this.ucfSfwidOperMmObjVch2552 = ucfSfwidOperMmObjVch2552;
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
     * Returns the linked MmObject itself, so changes made through it affect every holder of that
     * same instance.
     */
    public MmObject getMmObjectByObjectId() {
        return mmObjectByObjectId;
    }

    public void setMmObjectByObjectId(MmObject mmObjectByObjectId) {
        this.mmObjectByObjectId = mmObjectByObjectId;
    }

    public MmObject getMmObjectByOrigObjectId() {
        return mmObjectByOrigObjectId;
    }

    /**
     * Replaces only the original-object link. The object link held by mmObjectByObjectId is left
     * as it was.
     */
    public void setMmObjectByOrigObjectId(MmObject mmObjectByOrigObjectId) {
        this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
    }

    public String getRtfLinkId() {
        return rtfLinkId;
    }

    /**
     * This setter is the only way to give rtfLinkId a value. Code that builds instances with the
     * full constructor must call it separately when a link id is needed.
     */
    public void setRtfLinkId(String rtfLinkId) {
        this.rtfLinkId = rtfLinkId;
    }
}
