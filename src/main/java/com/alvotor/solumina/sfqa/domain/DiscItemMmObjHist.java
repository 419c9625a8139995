/*
 * Holds one history record for an MmObject link of a disc item as a flat bean. The four hist
 * fields describe the history entry. They are followed by the disc item key values, the object,
 * reference and block ids, audit columns, a set of ucf fields of string, number, date and flag
 * types, and rtfLinkId. Nothing is computed or checked, so each getter returns what a constructor
 * or setter last stored. rtfLinkId is the one field neither constructor takes, so it can only be
 * filled through setRtfLinkId.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No equals or hashCode is declared, so two records with identical values still compare by
 * identity only.
 */
public class DiscItemMmObjHist implements Serializable {

    // Fields

    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * discId and discLineNo match the two parts of DiscItemId by name and type, but they are
     * stored as loose fields rather than as a key object.
     */
    private String discId;
    private BigDecimal discLineNo;
    private String objectDatColId;
    private String refId;
    private String objectId;
    private String blockId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * The ucf fields come in typed groups: five strings numbered 1 to 5, three BigDecimal numbers,
     * two dates, three flags and two more strings numbered 2551 and 2552.
     */
    private String ucfDiscItemMmObjVch1;
    private String ucfDiscItemMmObjVch2;
    private String ucfDiscItemMmObjVch3;
    private String ucfDiscItemMmObjVch4;
    private String ucfDiscItemMmObjVch5;
    private BigDecimal ucfDiscItemMmObjNum1;
    private BigDecimal ucfDiscItemMmObjNum2;
    private BigDecimal ucfDiscItemMmObjNum3;
    private Date ucfDiscItemMmObjDate1;
    private Date ucfDiscItemMmObjDate2;
    /**
     * Flags are boxed Character values, so null is a possible state besides any character.
     */
    private Character ucfDiscItemMmObjFlag1;
    private Character ucfDiscItemMmObjFlag2;
    private Character ucfDiscItemMmObjFlag3;
    private String ucfDiscItemMmObjVch2551;
    private String ucfDiscItemMmObjVch2552;
    /**
     * Left out of both constructors, this field stays null until setRtfLinkId is called.
     */
    private String rtfLinkId;

    // Constructors

    /** default constructor */
    public DiscItemMmObjHist() {
    }

    /** minimal constructor */
    public DiscItemMmObjHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        // Sets only the hist fields; the rest, rtfLinkId included, start out null.
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /** full constructor */
    public DiscItemMmObjHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String discId, BigDecimal discLineNo,
            String objectDatColId, String refId, String objectId, String blockId, String updtUserid, Date timeStamp, String lastAction,
            String ucfDiscItemMmObjVch1, String ucfDiscItemMmObjVch2, String ucfDiscItemMmObjVch3, String ucfDiscItemMmObjVch4, String ucfDiscItemMmObjVch5,
            BigDecimal ucfDiscItemMmObjNum1, BigDecimal ucfDiscItemMmObjNum2, BigDecimal ucfDiscItemMmObjNum3, Date ucfDiscItemMmObjDate1,
            Date ucfDiscItemMmObjDate2, Character ucfDiscItemMmObjFlag1, Character ucfDiscItemMmObjFlag2, Character ucfDiscItemMmObjFlag3,
            String ucfDiscItemMmObjVch2551, String ucfDiscItemMmObjVch2552) {
        // Assigns the 28 constructor arguments to the fields of the same names in order. No
        // argument is checked, and rtfLinkId is not among them.
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.discId = discId;
        this.discLineNo = discLineNo;
        this.objectDatColId = objectDatColId;
        this.refId = refId;
        this.objectId = objectId;
        this.blockId = blockId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.ucfDiscItemMmObjVch1 = ucfDiscItemMmObjVch1;
        this.ucfDiscItemMmObjVch2 = ucfDiscItemMmObjVch2;
        this.ucfDiscItemMmObjVch3 = ucfDiscItemMmObjVch3;
        this.ucfDiscItemMmObjVch4 = ucfDiscItemMmObjVch4;
        this.ucfDiscItemMmObjVch5 = ucfDiscItemMmObjVch5;
        this.ucfDiscItemMmObjNum1 = ucfDiscItemMmObjNum1;
        this.ucfDiscItemMmObjNum2 = ucfDiscItemMmObjNum2;
        this.ucfDiscItemMmObjNum3 = ucfDiscItemMmObjNum3;
        this.ucfDiscItemMmObjDate1 = ucfDiscItemMmObjDate1;
        this.ucfDiscItemMmObjDate2 = ucfDiscItemMmObjDate2;
        this.ucfDiscItemMmObjFlag1 = ucfDiscItemMmObjFlag1;
        this.ucfDiscItemMmObjFlag2 = ucfDiscItemMmObjFlag2;
        this.ucfDiscItemMmObjFlag3 = ucfDiscItemMmObjFlag3;
        this.ucfDiscItemMmObjVch2551 = ucfDiscItemMmObjVch2551;
        this.ucfDiscItemMmObjVch2552 = ucfDiscItemMmObjVch2552;
    }

    // Property accessors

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
     * Returns the stored Date itself, so altering it through the returned reference alters this
     * record.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getDiscId() {
        return this.discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public BigDecimal getDiscLineNo() {
        return this.discLineNo;
    }

    public void setDiscLineNo(BigDecimal discLineNo) {
        this.discLineNo = discLineNo;
    }

    /**
     * objectDatColId, like refId, objectId and blockId, is held as a plain string with no linked
     * object behind it here.
     */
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

    public String getUcfDiscItemMmObjVch1() {
        return this.ucfDiscItemMmObjVch1;
    }

    public void setUcfDiscItemMmObjVch1(String ucfDiscItemMmObjVch1) {
        this.ucfDiscItemMmObjVch1 = ucfDiscItemMmObjVch1;
    }

    public String getUcfDiscItemMmObjVch2() {
        return this.ucfDiscItemMmObjVch2;
    }

    public void setUcfDiscItemMmObjVch2(String ucfDiscItemMmObjVch2) {
        this.ucfDiscItemMmObjVch2 = ucfDiscItemMmObjVch2;
    }

    public String getUcfDiscItemMmObjVch3() {
        return this.ucfDiscItemMmObjVch3;
    }

    public void setUcfDiscItemMmObjVch3(String ucfDiscItemMmObjVch3) {
        this.ucfDiscItemMmObjVch3 = ucfDiscItemMmObjVch3;
    }

    public String getUcfDiscItemMmObjVch4() {
        return this.ucfDiscItemMmObjVch4;
    }

    public void setUcfDiscItemMmObjVch4(String ucfDiscItemMmObjVch4) {
        this.ucfDiscItemMmObjVch4 = ucfDiscItemMmObjVch4;
    }

    public String getUcfDiscItemMmObjVch5() {
        return this.ucfDiscItemMmObjVch5;
    }

    public void setUcfDiscItemMmObjVch5(String ucfDiscItemMmObjVch5) {
        this.ucfDiscItemMmObjVch5 = ucfDiscItemMmObjVch5;
    }

    public BigDecimal getUcfDiscItemMmObjNum1() {
        return this.ucfDiscItemMmObjNum1;
    }

    public void setUcfDiscItemMmObjNum1(BigDecimal ucfDiscItemMmObjNum1) {
        this.ucfDiscItemMmObjNum1 = ucfDiscItemMmObjNum1;
    }

    public BigDecimal getUcfDiscItemMmObjNum2() {
        return this.ucfDiscItemMmObjNum2;
    }

    public void setUcfDiscItemMmObjNum2(BigDecimal ucfDiscItemMmObjNum2) {
        this.ucfDiscItemMmObjNum2 = ucfDiscItemMmObjNum2;
    }

    public BigDecimal getUcfDiscItemMmObjNum3() {
        return this.ucfDiscItemMmObjNum3;
    }

    public void setUcfDiscItemMmObjNum3(BigDecimal ucfDiscItemMmObjNum3) {
        this.ucfDiscItemMmObjNum3 = ucfDiscItemMmObjNum3;
    }

    /**
     * The ucf date getters hand out the stored Date instances, not copies.
     */
    public Date getUcfDiscItemMmObjDate1() {
        return this.ucfDiscItemMmObjDate1;
    }

    public void setUcfDiscItemMmObjDate1(Date ucfDiscItemMmObjDate1) {
        this.ucfDiscItemMmObjDate1 = ucfDiscItemMmObjDate1;
    }

    public Date getUcfDiscItemMmObjDate2() {
        return this.ucfDiscItemMmObjDate2;
    }

    public void setUcfDiscItemMmObjDate2(Date ucfDiscItemMmObjDate2) {
        this.ucfDiscItemMmObjDate2 = ucfDiscItemMmObjDate2;
    }

    /**
     * Returns null when the flag was never set, and unboxing that null to a char throws
     * NullPointerException, so callers must check first.
     */
    public Character getUcfDiscItemMmObjFlag1() {
        return this.ucfDiscItemMmObjFlag1;
    }

    public void setUcfDiscItemMmObjFlag1(Character ucfDiscItemMmObjFlag1) {
        this.ucfDiscItemMmObjFlag1 = ucfDiscItemMmObjFlag1;
    }

    public Character getUcfDiscItemMmObjFlag2() {
        return this.ucfDiscItemMmObjFlag2;
    }

    public void setUcfDiscItemMmObjFlag2(Character ucfDiscItemMmObjFlag2) {
        this.ucfDiscItemMmObjFlag2 = ucfDiscItemMmObjFlag2;
    }

    public Character getUcfDiscItemMmObjFlag3() {
        return this.ucfDiscItemMmObjFlag3;
    }

    public void setUcfDiscItemMmObjFlag3(Character ucfDiscItemMmObjFlag3) {
        this.ucfDiscItemMmObjFlag3 = ucfDiscItemMmObjFlag3;
    }

    public String getUcfDiscItemMmObjVch2551() {
        return this.ucfDiscItemMmObjVch2551;
    }

    public void setUcfDiscItemMmObjVch2551(String ucfDiscItemMmObjVch2551) {
        this.ucfDiscItemMmObjVch2551 = ucfDiscItemMmObjVch2551;
    }

    public String getUcfDiscItemMmObjVch2552() {
        return this.ucfDiscItemMmObjVch2552;
    }

    public void setUcfDiscItemMmObjVch2552(String ucfDiscItemMmObjVch2552) {
        this.ucfDiscItemMmObjVch2552 = ucfDiscItemMmObjVch2552;
    }

    public String getRtfLinkId() {
        return this.rtfLinkId;
    }

    /**
     * This setter is the only way to set rtfLinkId. A record built through the full constructor
     * keeps a null rtfLinkId until it is called.
     */
    public void setRtfLinkId(String rtfLinkId) {
        this.rtfLinkId = rtfLinkId;
    }

}
