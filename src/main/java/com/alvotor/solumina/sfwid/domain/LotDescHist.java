/*
 * Holds one history record for a lot: a history header (id, user, timestamp, action) together with
 * a copy of the lot's order, quantity, split and custom-field values. It is a plain serializable
 * bean. State lives only in private fields, which are set through constructors or setters and read
 * back through getters, with no validation, defaults or derived values. Three constructors build
 * an empty object, the history header alone, or the header plus the core lot data. The numbered
 * custom fields can only be filled through their setters. It defines no equals or hashCode, so two
 * instances with identical fields are still unequal and hash differently.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class LotDescHist implements Serializable {
    /**
     * These four header fields are the only ones the four-argument constructor fills; every other
     * field stays null until a setter or the long constructor sets it.
     */
    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * orderId and lotId are the same two fields that LotDescId compares in its equals, but this
     * class holds them as loose strings rather than through a key object.
     */
    private String orderId;
    private String lotId;
    /**
     * Quantities are BigDecimal and may be null. Compare them with compareTo rather than equals,
     * because BigDecimal.equals also checks scale, so 5 and 5.0 are unequal.
     */
    private BigDecimal lotScrapQty;
    private BigDecimal lotCompleteQty;
    private BigDecimal lotStopQty;
    /**
     * updtUserid, timeStamp and lastAction describe the lot row's own last update. They are kept
     * separate from histUserid, histTimeStamp and histAction of the history entry.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String lotNo;
    private String batchNo;
    /**
     * As a Boolean wrapper this has three states, and auto-unboxing a null splitFlag into boolean
     * throws NullPointerException.
     */
    private Boolean splitFlag;
    /**
     * parentLotId and origLotId are free strings; nothing in this class ties them to lotId or
     * checks that they differ from it.
     */
    private String parentLotId;
    private String origLotId;
    /**
     * lotQty is stored beside the scrap, complete and stop quantities, but no code here sums or
     * compares them.
     */
    private BigDecimal lotQty;
    private String histAltId;
    /**
     * Custom string slots 1 to 15 are not set by any constructor, so each starts null and is
     * written only through its setter.
     */
    private String ucfLotVch1;
    private String ucfLotVch2;
    private String ucfLotVch3;
    private String ucfLotVch4;
    private String ucfLotVch5;
    private String ucfLotVch6;
    private String ucfLotVch7;
    private String ucfLotVch8;
    private String ucfLotVch9;
    private String ucfLotVch10;
    private String ucfLotVch11;
    private String ucfLotVch12;
    private String ucfLotVch13;
    private String ucfLotVch14;
    private String ucfLotVch15;
    /**
     * Numeric custom slots follow the same scale-sensitive equals as the quantities above.
     */
    private BigDecimal ucfLotNum1;
    private BigDecimal ucfLotNum2;
    private BigDecimal ucfLotNum3;
    private BigDecimal ucfLotNum4;
    private BigDecimal ucfLotNum5;
    /**
     * java.util.Date is mutable, and these setters and getters pass the reference straight
     * through, so changing a Date after setting it also changes this record.
     */
    private Date ucfLotDate1;
    private Date ucfLotDate2;
    private Date ucfLotDate3;
    private Date ucfLotDate4;
    private Date ucfLotDate5;
    /**
     * Character flags are null by default, and unboxing a null one into char throws
     * NullPointerException.
     */
    private Character ucfLotFlag1;
    private Character ucfLotFlag2;
    private Character ucfLotFlag3;
    private Character ucfLotFlag4;
    private Character ucfLotFlag5;
    /**
     * These five string slots sit beyond the first fifteen, and the class applies no length limit
     * to any of them.
     */
    private String ucfLotVch2551;
    private String ucfLotVch2552;
    private String ucfLotVch2553;
    private String ucfLotVch40001;
    private String ucfLotVch40002;

    /**
     * Leaves every field null, so an object built this way has to be filled through setters before
     * it holds any data.
     */
    public LotDescHist() {
    }

    /**
     * Fills only the history header, leaving order, lot, quantity and custom data null.
     */
    public LotDescHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * The parameter order differs from the field declarations: batchNo comes last although it is
     * declared after lotNo. Several neighbouring parameters share the type String or BigDecimal,
     * so swapping for example orderId and lotId still compiles and silently stores them in the
     * wrong fields. No custom ucf field is a parameter, so all of them stay null.
     */
    public LotDescHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String orderId, String lotId, BigDecimal lotScrapQty, BigDecimal lotCompleteQty, BigDecimal lotStopQty, String updtUserid, Date timeStamp, String lastAction, String lotNo, Boolean splitFlag, String parentLotId, String origLotId, BigDecimal lotQty, String histAltId, String batchNo) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.orderId = orderId;
        this.lotId = lotId;
        this.lotScrapQty = lotScrapQty;
        this.lotCompleteQty = lotCompleteQty;
        this.lotStopQty = lotStopQty;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.lotNo = lotNo;
        this.splitFlag = splitFlag;
        this.parentLotId = parentLotId;
        this.origLotId = origLotId;
        this.lotQty = lotQty;
        this.histAltId = histAltId;
        this.batchNo = batchNo;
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
     * Returns the stored Date itself, so a caller that mutates it alters this record's history
     * time.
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

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLotId() {
        return this.lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    /**
     * Returns null if the quantity was never set; callers doing arithmetic must check for that
     * first.
     */
    public BigDecimal getLotScrapQty() {
        return this.lotScrapQty;
    }

    public void setLotScrapQty(BigDecimal lotScrapQty) {
        this.lotScrapQty = lotScrapQty;
    }

    public BigDecimal getLotCompleteQty() {
        return this.lotCompleteQty;
    }

    public void setLotCompleteQty(BigDecimal lotCompleteQty) {
        this.lotCompleteQty = lotCompleteQty;
    }

    public BigDecimal getLotStopQty() {
        return this.lotStopQty;
    }

    public void setLotStopQty(BigDecimal lotStopQty) {
        this.lotStopQty = lotStopQty;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Like the history timestamp, this hands out the live Date reference held by the record.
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

    public String getLotNo() {
        return this.lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    /**
     * May return null as well as TRUE or FALSE, so test it with Boolean.TRUE.equals rather than by
     * unboxing.
     */
    public Boolean getSplitFlag() {
        return this.splitFlag;
    }

    public void setSplitFlag(Boolean splitFlag) {
        this.splitFlag = splitFlag;
    }

    public String getParentLotId() {
        return this.parentLotId;
    }

    public void setParentLotId(String parentLotId) {
        this.parentLotId = parentLotId;
    }

    public String getOrigLotId() {
        return this.origLotId;
    }

    public void setOrigLotId(String origLotId) {
        this.origLotId = origLotId;
    }

    public BigDecimal getLotQty() {
        return this.lotQty;
    }

    public void setLotQty(BigDecimal lotQty) {
        this.lotQty = lotQty;
    }

    /**
     * histAltId is filled by the long constructor and this setter; nothing here relates it to
     * histId.
     */
    public String getHistAltId() {
        return this.histAltId;
    }

    public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }

    public String getUcfLotVch1() {
        return this.ucfLotVch1;
    }

    public void setUcfLotVch1(String ucfLotVch1) {
        this.ucfLotVch1 = ucfLotVch1;
    }

    public String getUcfLotVch2() {
        return this.ucfLotVch2;
    }

    public void setUcfLotVch2(String ucfLotVch2) {
        this.ucfLotVch2 = ucfLotVch2;
    }

    public String getUcfLotVch3() {
        return this.ucfLotVch3;
    }

    public void setUcfLotVch3(String ucfLotVch3) {
        this.ucfLotVch3 = ucfLotVch3;
    }

    public String getUcfLotVch4() {
        return this.ucfLotVch4;
    }

    public void setUcfLotVch4(String ucfLotVch4) {
        this.ucfLotVch4 = ucfLotVch4;
    }

    public String getUcfLotVch5() {
        return this.ucfLotVch5;
    }

    public void setUcfLotVch5(String ucfLotVch5) {
        this.ucfLotVch5 = ucfLotVch5;
    }

    public String getUcfLotVch6() {
        return this.ucfLotVch6;
    }

    public void setUcfLotVch6(String ucfLotVch6) {
        this.ucfLotVch6 = ucfLotVch6;
    }

    public String getUcfLotVch7() {
        return this.ucfLotVch7;
    }

    public void setUcfLotVch7(String ucfLotVch7) {
        this.ucfLotVch7 = ucfLotVch7;
    }

    public String getUcfLotVch8() {
        return this.ucfLotVch8;
    }

    public void setUcfLotVch8(String ucfLotVch8) {
        this.ucfLotVch8 = ucfLotVch8;
    }

    public String getUcfLotVch9() {
        return this.ucfLotVch9;
    }

    public void setUcfLotVch9(String ucfLotVch9) {
        this.ucfLotVch9 = ucfLotVch9;
    }

    public String getUcfLotVch10() {
        return this.ucfLotVch10;
    }

    public void setUcfLotVch10(String ucfLotVch10) {
        this.ucfLotVch10 = ucfLotVch10;
    }

    public String getUcfLotVch11() {
        return this.ucfLotVch11;
    }

    public void setUcfLotVch11(String ucfLotVch11) {
        this.ucfLotVch11 = ucfLotVch11;
    }

    public String getUcfLotVch12() {
        return this.ucfLotVch12;
    }

    public void setUcfLotVch12(String ucfLotVch12) {
        this.ucfLotVch12 = ucfLotVch12;
    }

    public String getUcfLotVch13() {
        return this.ucfLotVch13;
    }

    public void setUcfLotVch13(String ucfLotVch13) {
        this.ucfLotVch13 = ucfLotVch13;
    }

    public String getUcfLotVch14() {
        return this.ucfLotVch14;
    }

    public void setUcfLotVch14(String ucfLotVch14) {
        this.ucfLotVch14 = ucfLotVch14;
    }

    public String getUcfLotVch15() {
        return this.ucfLotVch15;
    }

    public void setUcfLotVch15(String ucfLotVch15) {
        this.ucfLotVch15 = ucfLotVch15;
    }

    public BigDecimal getUcfLotNum1() {
        return this.ucfLotNum1;
    }

    public void setUcfLotNum1(BigDecimal ucfLotNum1) {
        this.ucfLotNum1 = ucfLotNum1;
    }

    public BigDecimal getUcfLotNum2() {
        return this.ucfLotNum2;
    }

    public void setUcfLotNum2(BigDecimal ucfLotNum2) {
        this.ucfLotNum2 = ucfLotNum2;
    }

    public BigDecimal getUcfLotNum3() {
        return this.ucfLotNum3;
    }

    public void setUcfLotNum3(BigDecimal ucfLotNum3) {
        this.ucfLotNum3 = ucfLotNum3;
    }

    public BigDecimal getUcfLotNum4() {
        return this.ucfLotNum4;
    }

    public void setUcfLotNum4(BigDecimal ucfLotNum4) {
        this.ucfLotNum4 = ucfLotNum4;
    }

    public BigDecimal getUcfLotNum5() {
        return this.ucfLotNum5;
    }

    public void setUcfLotNum5(BigDecimal ucfLotNum5) {
        this.ucfLotNum5 = ucfLotNum5;
    }

    public Date getUcfLotDate1() {
        return this.ucfLotDate1;
    }

    public void setUcfLotDate1(Date ucfLotDate1) {
        this.ucfLotDate1 = ucfLotDate1;
    }

    public Date getUcfLotDate2() {
        return this.ucfLotDate2;
    }

    public void setUcfLotDate2(Date ucfLotDate2) {
        this.ucfLotDate2 = ucfLotDate2;
    }

    public Date getUcfLotDate3() {
        return this.ucfLotDate3;
    }

    public void setUcfLotDate3(Date ucfLotDate3) {
        this.ucfLotDate3 = ucfLotDate3;
    }

    public Date getUcfLotDate4() {
        return this.ucfLotDate4;
    }

    public void setUcfLotDate4(Date ucfLotDate4) {
        this.ucfLotDate4 = ucfLotDate4;
    }

    public Date getUcfLotDate5() {
        return this.ucfLotDate5;
    }

    public void setUcfLotDate5(Date ucfLotDate5) {
        this.ucfLotDate5 = ucfLotDate5;
    }

    /**
     * Returns a Character that can be null; comparing it with == against another boxed Character
     * tests identity, not value.
     */
    public Character getUcfLotFlag1() {
        return this.ucfLotFlag1;
    }

    public void setUcfLotFlag1(Character ucfLotFlag1) {
        this.ucfLotFlag1 = ucfLotFlag1;
    }

    public Character getUcfLotFlag2() {
        return this.ucfLotFlag2;
    }

    public void setUcfLotFlag2(Character ucfLotFlag2) {
        this.ucfLotFlag2 = ucfLotFlag2;
    }

    public Character getUcfLotFlag3() {
        return this.ucfLotFlag3;
    }

    public void setUcfLotFlag3(Character ucfLotFlag3) {
        this.ucfLotFlag3 = ucfLotFlag3;
    }

    public Character getUcfLotFlag4() {
        return this.ucfLotFlag4;
    }

    public void setUcfLotFlag4(Character ucfLotFlag4) {
        this.ucfLotFlag4 = ucfLotFlag4;
    }

    public Character getUcfLotFlag5() {
        return this.ucfLotFlag5;
    }

    public void setUcfLotFlag5(Character ucfLotFlag5) {
        this.ucfLotFlag5 = ucfLotFlag5;
    }

    public String getUcfLotVch2551() {
        return this.ucfLotVch2551;
    }

    public void setUcfLotVch2551(String ucfLotVch2551) {
        this.ucfLotVch2551 = ucfLotVch2551;
    }

    public String getUcfLotVch2552() {
        return this.ucfLotVch2552;
    }

    public void setUcfLotVch2552(String ucfLotVch2552) {
        this.ucfLotVch2552 = ucfLotVch2552;
    }

    public String getUcfLotVch2553() {
        return this.ucfLotVch2553;
    }

    public void setUcfLotVch2553(String ucfLotVch2553) {
        this.ucfLotVch2553 = ucfLotVch2553;
    }

    public String getUcfLotVch40001() {
        return this.ucfLotVch40001;
    }

    public void setUcfLotVch40001(String ucfLotVch40001) {
        this.ucfLotVch40001 = ucfLotVch40001;
    }

    public String getUcfLotVch40002() {
        return this.ucfLotVch40002;
    }

    public void setUcfLotVch40002(String ucfLotVch40002) {
        this.ucfLotVch40002 = ucfLotVch40002;
    }

    /**
     * batchNo is set by the long constructor as its last argument, even though its accessors are
     * declared at the end of the class.
     */
    public String getBatchNo() {
        return this.batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
