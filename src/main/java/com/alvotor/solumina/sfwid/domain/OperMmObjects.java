/*
 * Carries one record tied to an operation description. It holds a separate OperMmObjectsId key, a
 * reference to its OperDesc, one MmObject reached by object id and another by original object id,
 * reference, block and alternate fields, audit fields, and sets of extra text, number, date and
 * character slots. Instances are filled by one of two constructors or field by field through
 * setters, and each getter returns the stored reference unchanged. No equals or hashCode is
 * defined, so two instances compare by identity even when they hold equal ids.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperMmObjects implements Serializable {

    /**
     * The key object is stored as given and the class never reads inside it, so whoever builds the
     * key must fill its fields.
     */
    private OperMmObjectsId id;
    private OperDesc operDesc;
    /**
     * Two separate MmObject references are kept; the seven-argument constructor sets only this one
     * and leaves mmObjectByOrigObjectId null.
     */
    private MmObject mmObjectByObjectId;
    private MmObject mmObjectByOrigObjectId;
    private String refId;
    private String blockId;
    private String altId;
    /**
     * altCount is a BigDecimal, not a primitive, so when it is not given it stays null rather than
     * defaulting to zero.
     */
    private BigDecimal altCount;
    /**
     * updtUserid, timeStamp and lastAction are taken by both constructors. Nothing in the class
     * updates them when other fields change, so the caller must refresh them.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * The extra slots are grouped by type: Vch1 to Vch5 are text, Num1 to Num3 numbers, Date1 and
     * Date2 dates, Flag1 to Flag3 single characters, and Vch2551 and Vch2552 more text. All of
     * them start null and are set only through the full constructor or their setters.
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
     * Flags are boxed Character, so an unset flag is null rather than the char zero, and unboxing
     * a null flag into a char throws NullPointerException.
     */
    private Character ucfSfwidOperMmObjFlag1;
    private Character ucfSfwidOperMmObjFlag2;
    private Character ucfSfwidOperMmObjFlag3;
    private String ucfSfwidOperMmObjVch2551;
    private String ucfSfwidOperMmObjVch2552;
    private String sourceId;
    private String sourceType;
    /**
     * rtfLinkId is taken by neither constructor.
     */
    private String rtfLinkId;

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public OperMmObjects() {
    }

    /**
     * Sets the seven values passed and leaves every other field null, including
     * mmObjectByOrigObjectId, blockId, altId, altCount, all extra slots, sourceId, sourceType and
     * rtfLinkId.
     */
    public OperMmObjects(OperMmObjectsId id, OperDesc operDesc, MmObject mmObjectByObjectId, String refId,
            String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.operDesc = operDesc;
        this.mmObjectByObjectId = mmObjectByObjectId;
        this.refId = refId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Sets each field except rtfLinkId from its parameter, in declaration order. With 28
     * parameters of repeated types, swapping two String or BigDecimal arguments still compiles but
     * stores the values in the wrong fields.
     */
    public OperMmObjects(OperMmObjectsId id, OperDesc operDesc, MmObject mmObjectByObjectId,
            MmObject mmObjectByOrigObjectId, String refId, String blockId, String altId, BigDecimal altCount,
            String updtUserid, Date timeStamp, String lastAction, String ucfSfwidOperMmObjVch1,
            String ucfSfwidOperMmObjVch2, String ucfSfwidOperMmObjVch3, String ucfSfwidOperMmObjVch4,
            String ucfSfwidOperMmObjVch5, BigDecimal ucfSfwidOperMmObjNum1, BigDecimal ucfSfwidOperMmObjNum2,
            BigDecimal ucfSfwidOperMmObjNum3, Date ucfSfwidOperMmObjDate1, Date ucfSfwidOperMmObjDate2,
            Character ucfSfwidOperMmObjFlag1, Character ucfSfwidOperMmObjFlag2, Character ucfSfwidOperMmObjFlag3,
            String ucfSfwidOperMmObjVch2551, String ucfSfwidOperMmObjVch2552, String sourceId, String sourceType) {
        this.id = id;
        this.operDesc = operDesc;
        this.mmObjectByObjectId = mmObjectByObjectId;
        this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
        this.refId = refId;
        this.blockId = blockId;
        this.altId = altId;
        this.altCount = altCount;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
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

    public OperMmObjectsId getId() {
        return this.id;
    }

    public void setId(OperMmObjectsId id) {
        this.id = id;
    }

    public OperDesc getOperDesc() {
        return this.operDesc;
    }

    /**
     * Only this object's field changes; nothing here updates anything held by the OperDesc passed
     * in.
     */
    public void setOperDesc(OperDesc operDesc) {
        this.operDesc = operDesc;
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
     * The caller's Date object itself is kept, so changing that Date later also changes what
     * getTimeStamp returns.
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

    public Character getUcfSfwidOperMmObjFlag1() {
        return this.ucfSfwidOperMmObjFlag1;
    }

    /**
     * Accepts any Character, or null; no check limits which values are stored.
     */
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

    /**
     * sourceId and sourceType are independent fields; setting one neither clears nor checks the
     * other.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public MmObject getMmObjectByObjectId() {
        return this.mmObjectByObjectId;
    }

    /**
     * Replacing this MmObject does not touch mmObjectByOrigObjectId, which has its own setter.
     */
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

    /**
     * Calling this is the only way to give rtfLinkId a value; after either constructor it is null
     * until this runs.
     */
    public void setRtfLinkId(String rtfLinkId) {
        this.rtfLinkId = rtfLinkId;
    }
}
