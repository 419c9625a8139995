/*
 * Holds one flat, mutable set of nullable values: identifiers, part, lot and serial numbers,
 * status and order codes, three lot quantities, several Boolean flags, dates, and blocks of
 * numbered String, BigDecimal, Date and Character slots. Each field is private and is reached only
 * through a get/set pair that stores or returns the value as given, with no validation, defaulting
 * or derived result, so any rule linking fields must be kept by callers. It defines no equals or
 * hashCode, so two instances are equal only when they are the same object.
 */
package com.alvotor.solumina.sfwid.domain;

import java.math.BigDecimal;

public class AsWorkedItemHist implements java.io.Serializable {

    /**
     * BigDecimal keeps the value exact, but BigDecimal.equals also compares scale, so an id of 1
     * and an id of 1.0 are not equal, while compareTo returns 0 for them.
     */
    private BigDecimal histId;

    private String histUserid;

    /**
     * Separate from timeStamp below; setting one never changes the other.
     */
    private java.util.Date histTimeStamp;

    /**
     * Free-form String; nothing in this class limits it to a fixed set of values.
     */
    private String histAction;

    private String serialId;

    private String lotId;

    /**
     * partNo, lotNo and serialNo are the same three values that AsWorkedItemId groups into one
     * key; here they are plain fields, so moving between the two types means copying each value by
     * hand.
     */
    private String partNo;

    private String lotNo;

    private String serialNo;

    private String asWorkedItemStatus;

    private String orderType;

    /**
     * Boolean wrapper rather than boolean, so each flag has three states: true, false and null,
     * and null is what both constructors leave. Unboxing a null flag, as in if (getScrapFlag()),
     * throws NullPointerException, so callers must test for null or compare with Boolean.TRUE.
     */
    private Boolean scrapFlag;

    private Boolean multiOrderOpenFlag;

    /**
     * No check ties lotQty to lotScrapQty or lotStopQty; a scrap quantity larger than the lot
     * quantity is stored as given. Compare quantities with compareTo, since new BigDecimal("5")
     * and new BigDecimal("5.00") are not equals.
     */
    private BigDecimal lotQty;

    private BigDecimal lotScrapQty;

    private BigDecimal lotStopQty;

    /**
     * Date is mutable and the getter returns the stored object itself, so a caller that calls
     * setTime on the result changes this object's value too; the same holds for every Date field
     * here.
     */
    private java.util.Date timeStamp;

    /**
     * splitFlag, parentLotId and origLotId are stored independently: nothing requires a parent lot
     * id when the split flag is true, or clears it when the flag is false.
     */
    private Boolean splitFlag;

    private String parentLotId;

    private String origLotId;

    /**
     * lotFlag and serialFlag are independent; both may be true, both false, or either null.
     */
    private Boolean lotFlag;

    private Boolean serialFlag;

    private String orderId;

    /**
     * The numbered ucfAswrkdItem fields carry no logic of their own; each is a separate slot with
     * its own get/set pair, and their number suffixes mean nothing to this code beyond telling
     * them apart.
     */
    private String ucfAswrkdItemVch1;

    private String ucfAswrkdItemVch2;

    private String ucfAswrkdItemVch3;

    private String ucfAswrkdItemVch4;

    private String ucfAswrkdItemVch5;

    private String ucfAswrkdItemVch6;

    private String ucfAswrkdItemVch7;

    private String ucfAswrkdItemVch8;

    private String ucfAswrkdItemVch9;

    private String ucfAswrkdItemVch10;

    private String ucfAswrkdItemVch11;

    private String ucfAswrkdItemVch12;

    private String ucfAswrkdItemVch13;

    private String ucfAswrkdItemVch14;

    private String ucfAswrkdItemVch15;

    /**
     * Numbered BigDecimal slots; like the other BigDecimal fields they may be null and are stored
     * with no rounding or scale applied here.
     */
    private BigDecimal ucfAswrkdItemNum1;

    private BigDecimal ucfAswrkdItemNum2;

    private BigDecimal ucfAswrkdItemNum3;

    private BigDecimal ucfAswrkdItemNum4;

    private BigDecimal ucfAswrkdItemNum5;

    private java.util.Date ucfAswrkdItemDate1;

    private java.util.Date ucfAswrkdItemDate2;

    private java.util.Date ucfAswrkdItemDate3;

    private java.util.Date ucfAswrkdItemDate4;

    private java.util.Date ucfAswrkdItemDate5;

    /**
     * Character wrapper, so a slot can be null; assigning a null getUcfAswrkdItemFlag1() result to
     * a char throws NullPointerException. No check limits which character is stored.
     */
    private Character ucfAswrkdItemFlag1;

    private Character ucfAswrkdItemFlag2;

    private Character ucfAswrkdItemFlag3;

    private Character ucfAswrkdItemFlag4;

    private Character ucfAswrkdItemFlag5;

    /**
     * Further String slots, held and returned unchanged; no length limit is enforced in this
     * class.
     */
    private String ucfAswrkdItemVch2551;

    private String ucfAswrkdItemVch2552;

    private String ucfAswrkdItemVch2553;

    private String ucfAswrkdItemVch40001;

    private String ucfAswrkdItemVch40002;

    /**
     * Plain nullable Date with no ordering check against expirationDate or any other date field.
     */
    private java.util.Date schedEndDate;

    private String assignedTo;

    private String condition;

    /**
     * BigDecimal keeps fractional values such as 12.5 exactly; nothing here rejects a negative
     * value or keeps the value from going down.
     */
    private BigDecimal accumulatedFlightHours;

    private BigDecimal accumulatedFlightCycles;

    private java.util.Date expirationDate;

    /**
     * Stored as a plain String; this class applies no access check based on it.
     */
    private String securityGroup;

    /**
     * currLocationId, currDepartmentId and currCenterId are stored independently; nothing checks
     * that they agree with one another.
     */
    private String currLocationId;

    private String currDepartmentId;

    private String currCenterId;

    /**
     * Fills only histId, histUserid, histTimeStamp and histAction; every other field stays null
     * until its setter is called. Arguments are stored as given, including null, and the Date
     * argument is kept by reference.
     */
    public AsWorkedItemHist(BigDecimal histId, String histUserid, java.util.Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /** default constructor */
    public AsWorkedItemHist() {
    }

    /**
     * Returns the stored reference; because a BigDecimal value cannot change, a caller cannot
     * alter this field through it.
     */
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
     * Returns the same Date object the field holds, so a change made to it through setTime shows
     * up in this object.
     */
    public java.util.Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes the caller makes to that
     * object also change this field.
     */
    public void setHistTimeStamp(java.util.Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getSerialId() {
        return this.serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    /**
     * May return the same value as getParentLotId or getOrigLotId; nothing here keeps the three
     * lot ids distinct.
     */
    public String getLotId() {
        return this.lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getPartNo() {
        return this.partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getLotNo() {
        return this.lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getAsWorkedItemStatus() {
        return this.asWorkedItemStatus;
    }

    public void setAsWorkedItemStatus(String asWorkedItemStatus) {
        this.asWorkedItemStatus = asWorkedItemStatus;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * May return null; see the note on scrapFlag about unboxing.
     */
    public Boolean getScrapFlag() {
        return this.scrapFlag;
    }

    public void setScrapFlag(Boolean scrapFlag) {
        this.scrapFlag = scrapFlag;
    }

    public Boolean getMultiOrderOpenFlag() {
        return this.multiOrderOpenFlag;
    }

    public void setMultiOrderOpenFlag(Boolean multiOrderOpenFlag) {
        this.multiOrderOpenFlag = multiOrderOpenFlag;
    }

    /**
     * Returns the value with the scale it was set with, so a quantity set as 3.50 comes back as
     * 3.50, not 3.5.
     */
    public BigDecimal getLotQty() {
        return this.lotQty;
    }

    /**
     * Accepts null and negative values alike; any quantity rule lives with the caller.
     */
    public void setLotQty(BigDecimal lotQty) {
        this.lotQty = lotQty;
    }

    public BigDecimal getLotScrapQty() {
        return this.lotScrapQty;
    }

    public void setLotScrapQty(BigDecimal lotScrapQty) {
        this.lotScrapQty = lotScrapQty;
    }

    public BigDecimal getLotStopQty() {
        return this.lotStopQty;
    }

    public void setLotStopQty(BigDecimal lotStopQty) {
        this.lotStopQty = lotStopQty;
    }

    /**
     * Independent of getHistTimeStamp; the two Date fields are never kept in step here.
     */
    public java.util.Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(java.util.Date timeStamp) {
        this.timeStamp = timeStamp;
    }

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

    public Boolean getLotFlag() {
        return this.lotFlag;
    }

    public void setLotFlag(Boolean lotFlag) {
        this.lotFlag = lotFlag;
    }

    public Boolean getSerialFlag() {
        return this.serialFlag;
    }

    public void setSerialFlag(Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUcfAswrkdItemVch1() {
        return this.ucfAswrkdItemVch1;
    }

    public void setUcfAswrkdItemVch1(String ucfAswrkdItemVch1) {
        this.ucfAswrkdItemVch1 = ucfAswrkdItemVch1;
    }

    public String getUcfAswrkdItemVch2() {
        return this.ucfAswrkdItemVch2;
    }

    public void setUcfAswrkdItemVch2(String ucfAswrkdItemVch2) {
        this.ucfAswrkdItemVch2 = ucfAswrkdItemVch2;
    }

    public String getUcfAswrkdItemVch3() {
        return this.ucfAswrkdItemVch3;
    }

    public void setUcfAswrkdItemVch3(String ucfAswrkdItemVch3) {
        this.ucfAswrkdItemVch3 = ucfAswrkdItemVch3;
    }

    public String getUcfAswrkdItemVch4() {
        return this.ucfAswrkdItemVch4;
    }

    public void setUcfAswrkdItemVch4(String ucfAswrkdItemVch4) {
        this.ucfAswrkdItemVch4 = ucfAswrkdItemVch4;
    }

    public String getUcfAswrkdItemVch5() {
        return this.ucfAswrkdItemVch5;
    }

    public void setUcfAswrkdItemVch5(String ucfAswrkdItemVch5) {
        this.ucfAswrkdItemVch5 = ucfAswrkdItemVch5;
    }

    public String getUcfAswrkdItemVch6() {
        return this.ucfAswrkdItemVch6;
    }

    public void setUcfAswrkdItemVch6(String ucfAswrkdItemVch6) {
        this.ucfAswrkdItemVch6 = ucfAswrkdItemVch6;
    }

    public String getUcfAswrkdItemVch7() {
        return this.ucfAswrkdItemVch7;
    }

    public void setUcfAswrkdItemVch7(String ucfAswrkdItemVch7) {
        this.ucfAswrkdItemVch7 = ucfAswrkdItemVch7;
    }

    public String getUcfAswrkdItemVch8() {
        return this.ucfAswrkdItemVch8;
    }

    public void setUcfAswrkdItemVch8(String ucfAswrkdItemVch8) {
        this.ucfAswrkdItemVch8 = ucfAswrkdItemVch8;
    }

    public String getUcfAswrkdItemVch9() {
        return this.ucfAswrkdItemVch9;
    }

    public void setUcfAswrkdItemVch9(String ucfAswrkdItemVch9) {
        this.ucfAswrkdItemVch9 = ucfAswrkdItemVch9;
    }

    public String getUcfAswrkdItemVch10() {
        return this.ucfAswrkdItemVch10;
    }

    public void setUcfAswrkdItemVch10(String ucfAswrkdItemVch10) {
        this.ucfAswrkdItemVch10 = ucfAswrkdItemVch10;
    }

    public String getUcfAswrkdItemVch11() {
        return this.ucfAswrkdItemVch11;
    }

    public void setUcfAswrkdItemVch11(String ucfAswrkdItemVch11) {
        this.ucfAswrkdItemVch11 = ucfAswrkdItemVch11;
    }

    public String getUcfAswrkdItemVch12() {
        return this.ucfAswrkdItemVch12;
    }

    public void setUcfAswrkdItemVch12(String ucfAswrkdItemVch12) {
        this.ucfAswrkdItemVch12 = ucfAswrkdItemVch12;
    }

    public String getUcfAswrkdItemVch13() {
        return this.ucfAswrkdItemVch13;
    }

    public void setUcfAswrkdItemVch13(String ucfAswrkdItemVch13) {
        this.ucfAswrkdItemVch13 = ucfAswrkdItemVch13;
    }

    public String getUcfAswrkdItemVch14() {
        return this.ucfAswrkdItemVch14;
    }

    public void setUcfAswrkdItemVch14(String ucfAswrkdItemVch14) {
        this.ucfAswrkdItemVch14 = ucfAswrkdItemVch14;
    }

    public String getUcfAswrkdItemVch15() {
        return this.ucfAswrkdItemVch15;
    }

    public void setUcfAswrkdItemVch15(String ucfAswrkdItemVch15) {
        this.ucfAswrkdItemVch15 = ucfAswrkdItemVch15;
    }

    public BigDecimal getUcfAswrkdItemNum1() {
        return this.ucfAswrkdItemNum1;
    }

    public void setUcfAswrkdItemNum1(BigDecimal ucfAswrkdItemNum1) {
        this.ucfAswrkdItemNum1 = ucfAswrkdItemNum1;
    }

    public BigDecimal getUcfAswrkdItemNum2() {
        return this.ucfAswrkdItemNum2;
    }

    public void setUcfAswrkdItemNum2(BigDecimal ucfAswrkdItemNum2) {
        this.ucfAswrkdItemNum2 = ucfAswrkdItemNum2;
    }

    public BigDecimal getUcfAswrkdItemNum3() {
        return this.ucfAswrkdItemNum3;
    }

    public void setUcfAswrkdItemNum3(BigDecimal ucfAswrkdItemNum3) {
        this.ucfAswrkdItemNum3 = ucfAswrkdItemNum3;
    }

    public BigDecimal getUcfAswrkdItemNum4() {
        return this.ucfAswrkdItemNum4;
    }

    public void setUcfAswrkdItemNum4(BigDecimal ucfAswrkdItemNum4) {
        this.ucfAswrkdItemNum4 = ucfAswrkdItemNum4;
    }

    public BigDecimal getUcfAswrkdItemNum5() {
        return this.ucfAswrkdItemNum5;
    }

    public void setUcfAswrkdItemNum5(BigDecimal ucfAswrkdItemNum5) {
        this.ucfAswrkdItemNum5 = ucfAswrkdItemNum5;
    }

    public java.util.Date getUcfAswrkdItemDate1() {
        return this.ucfAswrkdItemDate1;
    }

    public void setUcfAswrkdItemDate1(java.util.Date ucfAswrkdItemDate1) {
        this.ucfAswrkdItemDate1 = ucfAswrkdItemDate1;
    }

    public java.util.Date getUcfAswrkdItemDate2() {
        return this.ucfAswrkdItemDate2;
    }

    public void setUcfAswrkdItemDate2(java.util.Date ucfAswrkdItemDate2) {
        this.ucfAswrkdItemDate2 = ucfAswrkdItemDate2;
    }

    public java.util.Date getUcfAswrkdItemDate3() {
        return this.ucfAswrkdItemDate3;
    }

    public void setUcfAswrkdItemDate3(java.util.Date ucfAswrkdItemDate3) {
        this.ucfAswrkdItemDate3 = ucfAswrkdItemDate3;
    }

    public java.util.Date getUcfAswrkdItemDate4() {
        return this.ucfAswrkdItemDate4;
    }

    public void setUcfAswrkdItemDate4(java.util.Date ucfAswrkdItemDate4) {
        this.ucfAswrkdItemDate4 = ucfAswrkdItemDate4;
    }

    public java.util.Date getUcfAswrkdItemDate5() {
        return this.ucfAswrkdItemDate5;
    }

    public void setUcfAswrkdItemDate5(java.util.Date ucfAswrkdItemDate5) {
        this.ucfAswrkdItemDate5 = ucfAswrkdItemDate5;
    }

    public Character getUcfAswrkdItemFlag1() {
        return this.ucfAswrkdItemFlag1;
    }

    public void setUcfAswrkdItemFlag1(Character ucfAswrkdItemFlag1) {
        this.ucfAswrkdItemFlag1 = ucfAswrkdItemFlag1;
    }

    public Character getUcfAswrkdItemFlag2() {
        return this.ucfAswrkdItemFlag2;
    }

    public void setUcfAswrkdItemFlag2(Character ucfAswrkdItemFlag2) {
        this.ucfAswrkdItemFlag2 = ucfAswrkdItemFlag2;
    }

    public Character getUcfAswrkdItemFlag3() {
        return this.ucfAswrkdItemFlag3;
    }

    public void setUcfAswrkdItemFlag3(Character ucfAswrkdItemFlag3) {
        this.ucfAswrkdItemFlag3 = ucfAswrkdItemFlag3;
    }

    public Character getUcfAswrkdItemFlag4() {
        return this.ucfAswrkdItemFlag4;
    }

    public void setUcfAswrkdItemFlag4(Character ucfAswrkdItemFlag4) {
        this.ucfAswrkdItemFlag4 = ucfAswrkdItemFlag4;
    }

    public Character getUcfAswrkdItemFlag5() {
        return this.ucfAswrkdItemFlag5;
    }

    public void setUcfAswrkdItemFlag5(Character ucfAswrkdItemFlag5) {
        this.ucfAswrkdItemFlag5 = ucfAswrkdItemFlag5;
    }

    public String getUcfAswrkdItemVch2551() {
        return this.ucfAswrkdItemVch2551;
    }

    public void setUcfAswrkdItemVch2551(String ucfAswrkdItemVch2551) {
        this.ucfAswrkdItemVch2551 = ucfAswrkdItemVch2551;
    }

    public String getUcfAswrkdItemVch2552() {
        return this.ucfAswrkdItemVch2552;
    }

    public void setUcfAswrkdItemVch2552(String ucfAswrkdItemVch2552) {
        this.ucfAswrkdItemVch2552 = ucfAswrkdItemVch2552;
    }

    public String getUcfAswrkdItemVch2553() {
        return this.ucfAswrkdItemVch2553;
    }

    public void setUcfAswrkdItemVch2553(String ucfAswrkdItemVch2553) {
        this.ucfAswrkdItemVch2553 = ucfAswrkdItemVch2553;
    }

    public String getUcfAswrkdItemVch40001() {
        return this.ucfAswrkdItemVch40001;
    }

    public void setUcfAswrkdItemVch40001(String ucfAswrkdItemVch40001) {
        this.ucfAswrkdItemVch40001 = ucfAswrkdItemVch40001;
    }

    public String getUcfAswrkdItemVch40002() {
        return this.ucfAswrkdItemVch40002;
    }

    public void setUcfAswrkdItemVch40002(String ucfAswrkdItemVch40002) {
        this.ucfAswrkdItemVch40002 = ucfAswrkdItemVch40002;
    }

    /**
     * Reads the field without this., which gives the same result as the getters above because no
     * parameter or local variable shadows the name.
     */
    public java.util.Date getSchedEndDate() {
        return schedEndDate;
    }

    public void setSchedEndDate(java.util.Date schedEndDate) {
        this.schedEndDate = schedEndDate;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    /**
     * Free-form String; no set of allowed values is checked.
     */
    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public BigDecimal getAccumulatedFlightHours() {
        return accumulatedFlightHours;
    }

    public void setAccumulatedFlightHours(BigDecimal accumulatedFlightHours) {
        this.accumulatedFlightHours = accumulatedFlightHours;
    }

    public BigDecimal getAccumulatedFlightCycles() {
        return accumulatedFlightCycles;
    }

    public void setAccumulatedFlightCycles(BigDecimal accumulatedFlightCycles) {
        this.accumulatedFlightCycles = accumulatedFlightCycles;
    }

    public java.util.Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(java.util.Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getSecurityGroup() {
        return securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    public String getCurrLocationId() {
        return currLocationId;
    }

    public void setCurrLocationId(String currLocationId) {
        this.currLocationId = currLocationId;
    }

    public String getCurrDepartmentId() {
        return currDepartmentId;
    }

    public void setCurrDepartmentId(String currDepartmentId) {
        this.currDepartmentId = currDepartmentId;
    }

    public String getCurrCenterId() {
        return currCenterId;
    }

    /**
     * Like every setter in this class it touches no other field, so setters may be called in any
     * order.
     */
    public void setCurrCenterId(String currCenterId) {
        this.currCenterId = currCenterId;
    }

}
