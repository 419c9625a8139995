/*
 * Links a step description to MmObject records under its own compound id, holding a current and a
 * second MmObject reference, a reference id, an optional block id, audit fields, numbered ucf
 * fields of string, number, date and character types, and source and line data. All state is plain
 * and mutable: the short constructor fills a required subset, the full constructor nearly
 * everything, and setters the rest. No equals or hashCode is defined, so instances compare by
 * identity while their StepMmObjectsId values carry key equality.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StepMmObjects implements Serializable {

    /**
     * Compound key; two instances with equal ids are still unequal here because this class keeps
     * Object's identity equality.
     */
    private StepMmObjectsId id;
    /**
     * Filled by both constructors, unlike the second MmObject reference below.
     */
    private MmObject mmObjectByObjectId;
    /**
     * Set only by the full constructor or its setter, so it stays null after the short
     * constructor.
     */
    private MmObject mmObjectByOrigObjectId;
    /**
     * Stored as given; nothing here adds this object to any collection held by the StepDesc.
     */
    private StepDesc stepDesc;
    private String refId;
    private String blockId;
    /**
     * updtUserid, timeStamp and lastAction are set by both constructors, but nothing here
     * refreshes them when other fields change, so a caller has to set them on each update.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * The five string ucf fields, like the Num, Date, Flag and Vch255 groups below, are only
     * stored and returned, with no validation or defaults.
     */
    private String ucfSfplStepMmObjVch1;
    private String ucfSfplStepMmObjVch2;
    private String ucfSfplStepMmObjVch3;
    private String ucfSfplStepMmObjVch4;
    private String ucfSfplStepMmObjVch5;
    private BigDecimal ucfSfplStepMmObjNum1;
    private BigDecimal ucfSfplStepMmObjNum2;
    private BigDecimal ucfSfplStepMmObjNum3;
    private Date ucfSfplStepMmObjDate1;
    private Date ucfSfplStepMmObjDate2;
    /**
     * Boxed Character rather than char, so an unset flag stays null instead of defaulting to the
     * zero character.
     */
    private Character ucfSfplStepMmObjFlag1;
    private Character ucfSfplStepMmObjFlag2;
    private Character ucfSfplStepMmObjFlag3;
    private String ucfSfplStepMmObjVch2551;
    private String ucfSfplStepMmObjVch2552;
    /**
     * sourceId, sourceType and bomLineNo are filled only by the full constructor or their setters.
     */
    private String sourceId;
    private String sourceType;
    private String bomLineNo;
    /**
     * No constructor sets this; it is null until setRtfLinkId is called after construction.
     */
    private String rtfLinkId;

    public StepMmObjects() {
    }

    /**
     * Fills id, current MmObject, step description, reference id and the three audit fields; the
     * second MmObject, block id, every ucf field, source fields, line number and rtf link id stay
     * null.
     */
    public StepMmObjects(StepMmObjectsId id, MmObject mmObjectByObjectId, StepDesc stepDesc, String refId,
            String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.mmObjectByObjectId = mmObjectByObjectId;
        this.stepDesc = stepDesc;
        this.refId = refId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Takes every field except rtfLinkId, in declaration order; arguments are stored without
     * checks, so nulls pass straight through.
     */
    public StepMmObjects(StepMmObjectsId id, MmObject mmObjectByObjectId, MmObject mmObjectByOrigObjectId, StepDesc stepDesc,
            String refId, String blockId, String updtUserid, Date timeStamp, String lastAction,
            String ucfSfplStepMmObjVch1, String ucfSfplStepMmObjVch2, String ucfSfplStepMmObjVch3,
            String ucfSfplStepMmObjVch4, String ucfSfplStepMmObjVch5, BigDecimal ucfSfplStepMmObjNum1,
            BigDecimal ucfSfplStepMmObjNum2, BigDecimal ucfSfplStepMmObjNum3, Date ucfSfplStepMmObjDate1,
            Date ucfSfplStepMmObjDate2, Character ucfSfplStepMmObjFlag1, Character ucfSfplStepMmObjFlag2,
            Character ucfSfplStepMmObjFlag3, String ucfSfplStepMmObjVch2551, String ucfSfplStepMmObjVch2552,
            String sourceId, String sourceType, String bomLineNo) {
        this.id = id;
        this.mmObjectByObjectId = mmObjectByObjectId;
        this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
        this.stepDesc = stepDesc;
        this.refId = refId;
        this.blockId = blockId;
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
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.bomLineNo = bomLineNo;
    }

    public StepMmObjectsId getId() {
        return id;
    }

    public void setId(StepMmObjectsId id) {
        this.id = id;
    }

    public StepDesc getStepDesc() {
        return stepDesc;
    }

    public void setStepDesc(StepDesc stepDesc) {
        this.stepDesc = stepDesc;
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

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores the Date reference itself, so later changes to that Date object show through
     * getTimeStamp.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getUcfSfplStepMmObjVch1() {
        return ucfSfplStepMmObjVch1;
    }

    public void setUcfSfplStepMmObjVch1(String ucfSfplStepMmObjVch1) {
        this.ucfSfplStepMmObjVch1 = ucfSfplStepMmObjVch1;
    }

    public String getUcfSfplStepMmObjVch2() {
        return ucfSfplStepMmObjVch2;
    }

    public void setUcfSfplStepMmObjVch2(String ucfSfplStepMmObjVch2) {
        this.ucfSfplStepMmObjVch2 = ucfSfplStepMmObjVch2;
    }

    public String getUcfSfplStepMmObjVch3() {
        return ucfSfplStepMmObjVch3;
    }

    public void setUcfSfplStepMmObjVch3(String ucfSfplStepMmObjVch3) {
        this.ucfSfplStepMmObjVch3 = ucfSfplStepMmObjVch3;
    }

    public String getUcfSfplStepMmObjVch4() {
        return ucfSfplStepMmObjVch4;
    }

    public void setUcfSfplStepMmObjVch4(String ucfSfplStepMmObjVch4) {
        this.ucfSfplStepMmObjVch4 = ucfSfplStepMmObjVch4;
    }

    public String getUcfSfplStepMmObjVch5() {
        return ucfSfplStepMmObjVch5;
    }

    public void setUcfSfplStepMmObjVch5(String ucfSfplStepMmObjVch5) {
        this.ucfSfplStepMmObjVch5 = ucfSfplStepMmObjVch5;
    }

    public BigDecimal getUcfSfplStepMmObjNum1() {
        return ucfSfplStepMmObjNum1;
    }

    public void setUcfSfplStepMmObjNum1(BigDecimal ucfSfplStepMmObjNum1) {
        this.ucfSfplStepMmObjNum1 = ucfSfplStepMmObjNum1;
    }

    public BigDecimal getUcfSfplStepMmObjNum2() {
        return ucfSfplStepMmObjNum2;
    }

    public void setUcfSfplStepMmObjNum2(BigDecimal ucfSfplStepMmObjNum2) {
        this.ucfSfplStepMmObjNum2 = ucfSfplStepMmObjNum2;
    }

    public BigDecimal getUcfSfplStepMmObjNum3() {
        return ucfSfplStepMmObjNum3;
    }

    public void setUcfSfplStepMmObjNum3(BigDecimal ucfSfplStepMmObjNum3) {
        this.ucfSfplStepMmObjNum3 = ucfSfplStepMmObjNum3;
    }

    public Date getUcfSfplStepMmObjDate1() {
        return ucfSfplStepMmObjDate1;
    }

    public void setUcfSfplStepMmObjDate1(Date ucfSfplStepMmObjDate1) {
        this.ucfSfplStepMmObjDate1 = ucfSfplStepMmObjDate1;
    }

    public Date getUcfSfplStepMmObjDate2() {
        return ucfSfplStepMmObjDate2;
    }

    public void setUcfSfplStepMmObjDate2(Date ucfSfplStepMmObjDate2) {
        this.ucfSfplStepMmObjDate2 = ucfSfplStepMmObjDate2;
    }

    public Character getUcfSfplStepMmObjFlag1() {
        return ucfSfplStepMmObjFlag1;
    }

    public void setUcfSfplStepMmObjFlag1(Character ucfSfplStepMmObjFlag1) {
        this.ucfSfplStepMmObjFlag1 = ucfSfplStepMmObjFlag1;
    }

    public Character getUcfSfplStepMmObjFlag2() {
        return ucfSfplStepMmObjFlag2;
    }

    public void setUcfSfplStepMmObjFlag2(Character ucfSfplStepMmObjFlag2) {
        this.ucfSfplStepMmObjFlag2 = ucfSfplStepMmObjFlag2;
    }

    public Character getUcfSfplStepMmObjFlag3() {
        return ucfSfplStepMmObjFlag3;
    }

    public void setUcfSfplStepMmObjFlag3(Character ucfSfplStepMmObjFlag3) {
        this.ucfSfplStepMmObjFlag3 = ucfSfplStepMmObjFlag3;
    }

    public String getUcfSfplStepMmObjVch2551() {
        return ucfSfplStepMmObjVch2551;
    }

    public void setUcfSfplStepMmObjVch2551(String ucfSfplStepMmObjVch2551) {
        this.ucfSfplStepMmObjVch2551 = ucfSfplStepMmObjVch2551;
    }

    public String getUcfSfplStepMmObjVch2552() {
        return ucfSfplStepMmObjVch2552;
    }

    public void setUcfSfplStepMmObjVch2552(String ucfSfplStepMmObjVch2552) {
        this.ucfSfplStepMmObjVch2552 = ucfSfplStepMmObjVch2552;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getBomLineNo() {
        return bomLineNo;
    }

    public void setBomLineNo(String bomLineNo) {
        this.bomLineNo = bomLineNo;
    }

    public MmObject getMmObjectByObjectId()
    {
        return mmObjectByObjectId;
    }

    public void setMmObjectByObjectId(MmObject mmObjectByObjectId)
    {
        this.mmObjectByObjectId = mmObjectByObjectId;
    }

    public MmObject getMmObjectByOrigObjectId()
    {
        return mmObjectByOrigObjectId;
    }

    public void setMmObjectByOrigObjectId(MmObject mmObjectByOrigObjectId)
    {
        this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
    }

    public String getRtfLinkId() {
        return rtfLinkId;
    }

    public void setRtfLinkId(String rtfLinkId) {
        this.rtfLinkId = rtfLinkId;
    }
}
