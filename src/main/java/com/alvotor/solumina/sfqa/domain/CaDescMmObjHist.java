/*
 * Holds one flat record of 28 fields. Four hist-prefixed fields (histId and the user, time stamp
 * and action of the entry) come first, then caId, objectDatColId, refId, objectId and blockId, a
 * second set of audit fields, fifteen ucf fields of mixed types and rtfLinkId. Values enter
 * through one of three constructors or through the setters and leave unchanged through the
 * getters. No accessor copies, checks or converts what it is given. No equals or hashCode override
 * exists, so two instances with the same histId are still unequal objects, and the class must not
 * be used as a value key in sets or maps.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Db mapping
 */
public class CaDescMmObjHist implements Serializable {
    /**
     * BigDecimal rather than a primitive, so it may be null. Compare it with compareTo when scales
     * can differ.
     */
    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    private String caId;
    private String objectDatColId;
    private String refId;
    private String objectId;
    private String blockId;
    private String updtUserid;
    /**
     * Kept apart from histTimeStamp; each is set on its own and nothing here keeps the two in
     * step.
     */
    private Date timeStamp;
    private String lastAction;
    /**
     * Fifteen ucf fields follow: five Strings numbered 1 to 5, three BigDecimals, two Dates, three
     * Character flags and two more Strings suffixed 2551 and 2552.
     */
    private String ucfCaDescMmObjVch1;
    private String ucfCaDescMmObjVch2;
    private String ucfCaDescMmObjVch3;
    private String ucfCaDescMmObjVch4;
    private String ucfCaDescMmObjVch5;
    private BigDecimal ucfCaDescMmObjNum1;
    private BigDecimal ucfCaDescMmObjNum2;
    private BigDecimal ucfCaDescMmObjNum3;
    private Date ucfCaDescMmObjDate1;
    private Date ucfCaDescMmObjDate2;
    /**
     * Boxed Character, so each flag may also be null. Unboxing a null flag into a char throws
     * NullPointerException.
     */
    private Character ucfCaDescMmObjFlag1;
    private Character ucfCaDescMmObjFlag2;
    private Character ucfCaDescMmObjFlag3;
    private String ucfCaDescMmObjVch2551;
    private String ucfCaDescMmObjVch2552;
    /**
     * Taken by neither constructor, so it stays null until setRtfLinkId is called.
     */
    private String rtfLinkId;

    /**
     * Leaves all 28 fields null, so every getter returns null until a setter runs.
     */
    public CaDescMmObjHist() {
    }

    /**
     * Fills only the four hist fields; the other twenty-four stay null.
     */
    public CaDescMmObjHist(BigDecimal histId, String histUserid, Date histTimeStamp,
            String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * Assigns 27 of the 28 fields in parameter order, leaving only rtfLinkId null. Many
     * neighboring parameters share a type (String, BigDecimal, Date or Character), so arguments
     * swapped within a type still compile but land in the wrong field. Check call sites against
     * the assignment order below.
     */
    public CaDescMmObjHist(BigDecimal histId, String histUserid, Date histTimeStamp,
            String histAction, String caId, String objectDatColId, String refId, String objectId,
            String blockId, String updtUserid, Date timeStamp, String lastAction,
            String ucfCaDescMmObjVch1, String ucfCaDescMmObjVch2, String ucfCaDescMmObjVch3,
            String ucfCaDescMmObjVch4, String ucfCaDescMmObjVch5, BigDecimal ucfCaDescMmObjNum1,
            BigDecimal ucfCaDescMmObjNum2, BigDecimal ucfCaDescMmObjNum3,
            Date ucfCaDescMmObjDate1, Date ucfCaDescMmObjDate2, Character ucfCaDescMmObjFlag1,
            Character ucfCaDescMmObjFlag2, Character ucfCaDescMmObjFlag3,
            String ucfCaDescMmObjVch2551, String ucfCaDescMmObjVch2552) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.caId = caId;
        this.objectDatColId = objectDatColId;
        this.refId = refId;
        this.objectId = objectId;
        this.blockId = blockId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.ucfCaDescMmObjVch1 = ucfCaDescMmObjVch1;
        this.ucfCaDescMmObjVch2 = ucfCaDescMmObjVch2;
        this.ucfCaDescMmObjVch3 = ucfCaDescMmObjVch3;
        this.ucfCaDescMmObjVch4 = ucfCaDescMmObjVch4;
        this.ucfCaDescMmObjVch5 = ucfCaDescMmObjVch5;
        this.ucfCaDescMmObjNum1 = ucfCaDescMmObjNum1;
        this.ucfCaDescMmObjNum2 = ucfCaDescMmObjNum2;
        this.ucfCaDescMmObjNum3 = ucfCaDescMmObjNum3;
        this.ucfCaDescMmObjDate1 = ucfCaDescMmObjDate1;
        this.ucfCaDescMmObjDate2 = ucfCaDescMmObjDate2;
        this.ucfCaDescMmObjFlag1 = ucfCaDescMmObjFlag1;
        this.ucfCaDescMmObjFlag2 = ucfCaDescMmObjFlag2;
        this.ucfCaDescMmObjFlag3 = ucfCaDescMmObjFlag3;
        this.ucfCaDescMmObjVch2551 = ucfCaDescMmObjVch2551;
        this.ucfCaDescMmObjVch2552 = ucfCaDescMmObjVch2552;
    }

    public BigDecimal getHistId() {
        return this.histId;
    }

    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    /**
     * Returns the stored Date object, not a copy; mutating it changes this record's history time
     * stamp.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    /**
     * Stores the caller's Date reference, so later changes the caller makes to that Date show up
     * here.
     */
    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getCaId() {
        return this.caId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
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
     * Also returns the stored Date object itself rather than a copy.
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

    public String getUcfCaDescMmObjVch1() {
        return this.ucfCaDescMmObjVch1;
    }

    public void setUcfCaDescMmObjVch1(String ucfCaDescMmObjVch1) {
        this.ucfCaDescMmObjVch1 = ucfCaDescMmObjVch1;
    }

    public String getUcfCaDescMmObjVch2() {
        return this.ucfCaDescMmObjVch2;
    }

    public void setUcfCaDescMmObjVch2(String ucfCaDescMmObjVch2) {
        this.ucfCaDescMmObjVch2 = ucfCaDescMmObjVch2;
    }

    public String getUcfCaDescMmObjVch3() {
        return this.ucfCaDescMmObjVch3;
    }

    public void setUcfCaDescMmObjVch3(String ucfCaDescMmObjVch3) {
        this.ucfCaDescMmObjVch3 = ucfCaDescMmObjVch3;
    }

    public String getUcfCaDescMmObjVch4() {
        return this.ucfCaDescMmObjVch4;
    }

    public void setUcfCaDescMmObjVch4(String ucfCaDescMmObjVch4) {
        this.ucfCaDescMmObjVch4 = ucfCaDescMmObjVch4;
    }

    public String getUcfCaDescMmObjVch5() {
        return this.ucfCaDescMmObjVch5;
    }

    public void setUcfCaDescMmObjVch5(String ucfCaDescMmObjVch5) {
        this.ucfCaDescMmObjVch5 = ucfCaDescMmObjVch5;
    }

    public BigDecimal getUcfCaDescMmObjNum1() {
        return this.ucfCaDescMmObjNum1;
    }

    public void setUcfCaDescMmObjNum1(BigDecimal ucfCaDescMmObjNum1) {
        this.ucfCaDescMmObjNum1 = ucfCaDescMmObjNum1;
    }

    public BigDecimal getUcfCaDescMmObjNum2() {
        return this.ucfCaDescMmObjNum2;
    }

    public void setUcfCaDescMmObjNum2(BigDecimal ucfCaDescMmObjNum2) {
        this.ucfCaDescMmObjNum2 = ucfCaDescMmObjNum2;
    }

    public BigDecimal getUcfCaDescMmObjNum3() {
        return this.ucfCaDescMmObjNum3;
    }

    public void setUcfCaDescMmObjNum3(BigDecimal ucfCaDescMmObjNum3) {
        this.ucfCaDescMmObjNum3 = ucfCaDescMmObjNum3;
    }

    /**
     * Returns the shared Date reference, as every Date getter here does; null when the field was
     * never set.
     */
    public Date getUcfCaDescMmObjDate1() {
        return this.ucfCaDescMmObjDate1;
    }

    public void setUcfCaDescMmObjDate1(Date ucfCaDescMmObjDate1) {
        this.ucfCaDescMmObjDate1 = ucfCaDescMmObjDate1;
    }

    public Date getUcfCaDescMmObjDate2() {
        return this.ucfCaDescMmObjDate2;
    }

    public void setUcfCaDescMmObjDate2(Date ucfCaDescMmObjDate2) {
        this.ucfCaDescMmObjDate2 = ucfCaDescMmObjDate2;
    }

    /**
     * May return null; assigning the result to a char auto-unboxes it and throws
     * NullPointerException in that case.
     */
    public Character getUcfCaDescMmObjFlag1() {
        return this.ucfCaDescMmObjFlag1;
    }

    public void setUcfCaDescMmObjFlag1(Character ucfCaDescMmObjFlag1) {
        this.ucfCaDescMmObjFlag1 = ucfCaDescMmObjFlag1;
    }

    public Character getUcfCaDescMmObjFlag2() {
        return this.ucfCaDescMmObjFlag2;
    }

    public void setUcfCaDescMmObjFlag2(Character ucfCaDescMmObjFlag2) {
        this.ucfCaDescMmObjFlag2 = ucfCaDescMmObjFlag2;
    }

    public Character getUcfCaDescMmObjFlag3() {
        return this.ucfCaDescMmObjFlag3;
    }

    public void setUcfCaDescMmObjFlag3(Character ucfCaDescMmObjFlag3) {
        this.ucfCaDescMmObjFlag3 = ucfCaDescMmObjFlag3;
    }

    /**
     * Same plain pass-through as the numbered String fields; no length or content check applies.
     */
    public String getUcfCaDescMmObjVch2551() {
        return this.ucfCaDescMmObjVch2551;
    }

    public void setUcfCaDescMmObjVch2551(String ucfCaDescMmObjVch2551) {
        this.ucfCaDescMmObjVch2551 = ucfCaDescMmObjVch2551;
    }

    public String getUcfCaDescMmObjVch2552() {
        return this.ucfCaDescMmObjVch2552;
    }

    public void setUcfCaDescMmObjVch2552(String ucfCaDescMmObjVch2552) {
        this.ucfCaDescMmObjVch2552 = ucfCaDescMmObjVch2552;
    }

    /**
     * Null unless setRtfLinkId was called, since neither constructor takes this value.
     */
    public String getRtfLinkId() {
        return rtfLinkId;
    }

    /**
     * The only way to set rtfLinkId; the 27-argument constructor does not cover it.
     */
    public void setRtfLinkId(String rtfLinkId) {
        this.rtfLinkId = rtfLinkId;
    }


}
