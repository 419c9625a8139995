/*
 * Holds the state of one as-worked item as a mutable bean. It carries a composite identifier
 * object, a linked ConditionDef, lot and serial identifiers, status and order data, quantity
 * figures, boolean flags, dates and a block of numbered extension slots. There is no logic beyond
 * storing and returning values: each getter returns the field's current reference and each setter
 * overwrites it without any check. Callers therefore decide what combinations are valid, and any
 * field may be null until someone sets it.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.ConditionDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serialization through the Serializable marker succeeds only if the objects held in id and
 * conditionDef are themselves serializable or null. Since no serialVersionUID is declared, the JVM
 * derives one from the class structure. Adding, removing or retyping a field changes it, and
 * streams written before the change then fail to deserialize.
 */
public class AsWorkedItem  implements Serializable {

    /**
     * Identity is held as a single AsWorkedItemId object rather than as separate key fields. Code
     * that compares or looks up items has to go through that object; this class defines no equals
     * or hashCode of its own.
     */
    private AsWorkedItemId id;
    /**
     * Holds a reference to a ConditionDef object, not a copy. Changes made to that object
     * elsewhere show through getConditionDef.
     */
    private ConditionDef conditionDef;
    private String lotId;
    private String serialId;
    private String asWorkedItemStatus;
    private String orderType;
    /**
     * The flags use boxed Boolean, so each has three states: true, false and null when never set.
     * Code that writes if (item.getScrapFlag()) unboxes and throws NullPointerException on the
     * null case. Use Boolean.TRUE.equals(...) to treat null as false.
     */
    private Boolean scrapFlag;
    private Boolean multiOrderOpenFlag;
    /**
     * The quantities are BigDecimal and start out null, not zero. BigDecimal.equals also compares
     * scale, so new BigDecimal("5.0") and new BigDecimal("5.00") are not equal, while compareTo
     * returns 0 for them. Compare quantities with compareTo.
     */
    private BigDecimal lotQty;
    private BigDecimal lotScrapQty;
    private BigDecimal lotStopQty;
    /**
     * java.util.Date is mutable, and the setter stores the caller's instance as given. Calling
     * setTime on the Date passed in, or on one returned by getTimeStamp, changes the value this
     * item holds. The same applies to every Date field below.
     */
    private Date timeStamp;
    private Boolean lotFlag;
    private Boolean serialFlag;
    private String orderId;
    private Boolean splitFlag;
    private String parentLotId;
    private String origLotId;

    /**
     * Fifteen String slots numbered 1 to 15 follow. Like all other fields here, they are plain
     * pass-through storage with no length or content check, so any limit has to be enforced by the
     * code that fills them.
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
     * Five BigDecimal extension slots. They follow the same null-until-set and compareTo rules as
     * the quantity fields above.
     */
    private BigDecimal ucfAswrkdItemNum1;
    private BigDecimal ucfAswrkdItemNum2;
    private BigDecimal ucfAswrkdItemNum3;
    private BigDecimal ucfAswrkdItemNum4;
    private BigDecimal ucfAswrkdItemNum5;

    private Date ucfAswrkdItemDate1;
    private Date ucfAswrkdItemDate2;
    private Date ucfAswrkdItemDate3;
    private Date ucfAswrkdItemDate4;
    private Date ucfAswrkdItemDate5;

    /**
     * Five Character extension slots. Being boxed, each can be null, and unboxing one to a char
     * primitive throws NullPointerException when it was never set.
     */
    private Character ucfAswrkdItemFlag1;
    private Character ucfAswrkdItemFlag2;
    private Character ucfAswrkdItemFlag3;
    private Character ucfAswrkdItemFlag4;
    private Character ucfAswrkdItemFlag5;

    /**
     * Three further String extension slots, then two more at the next group. These are stored
     * exactly like the numbered slots above.
     */
    private String ucfAswrkdItemVch2551;
    private String ucfAswrkdItemVch2552;
    private String ucfAswrkdItemVch2553;

    private String ucfAswrkdItemVch40001;
    private String ucfAswrkdItemVch40002;

    /**
     * The remaining fields repeat the earlier patterns. schedEndDate and expirationDate are
     * mutable Date references, the flight figures are nullable BigDecimal values, and assignedTo
     * and securityGroup are plain strings.
     */
    private Date schedEndDate;
    private String assignedTo;
    private BigDecimal accumulatedFlightHours;
    private BigDecimal accumulatedFlightCycles;
    private Date expirationDate;
    private String securityGroup;


    /**
     * The no-argument constructor leaves every field null, including id. An instance built this
     * way has no identity until setId is called.
     */
    public AsWorkedItem() {
    }

    /**
     * Sets only the identifier and leaves every other field null. A null argument is accepted and
     * gives the same state as the no-argument constructor.
     */
    public AsWorkedItem(AsWorkedItemId id) {
       this.id = id;
    }

    // Property accessors
    public AsWorkedItemId getId() {
        // Returns the stored identifier object itself, so mutating what this returns also changes
        // this item's identity.
        return this.id;
    }

    /**
     * Replaces the identifier with no check. Passing null puts the item back into the
     * identity-less state.
     */
    public void setId(AsWorkedItemId id) {
        this.id = id;
    }

    public ConditionDef getConditionDef() {
        return conditionDef;
    }

    public void setConditionDef(ConditionDef conditionDef) {
        this.conditionDef = conditionDef;
    }

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getAsWorkedItemStatus() {
        return asWorkedItemStatus;
    }

    public void setAsWorkedItemStatus(String asWorkedItemStatus) {
        this.asWorkedItemStatus = asWorkedItemStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * May return null when the flag was never set, as well as true or false.
     */
    public Boolean getScrapFlag() {
        return scrapFlag;
    }

    public void setScrapFlag(Boolean scrapFlag) {
        this.scrapFlag = scrapFlag;
    }

    public Boolean getMultiOrderOpenFlag() {
        return multiOrderOpenFlag;
    }

    public void setMultiOrderOpenFlag(Boolean multiOrderOpenFlag) {
        this.multiOrderOpenFlag = multiOrderOpenFlag;
    }

    /**
     * Returns null rather than zero when no quantity was set. Arithmetic such as
     * getLotQty().subtract(getLotScrapQty()) throws NullPointerException unless both values were
     * filled first.
     */
    public BigDecimal getLotQty() {
        return lotQty;
    }

    public void setLotQty(BigDecimal lotQty) {
        this.lotQty = lotQty;
    }

    public BigDecimal getLotScrapQty() {
        return lotScrapQty;
    }

    public void setLotScrapQty(BigDecimal lotScrapQty) {
        this.lotScrapQty = lotScrapQty;
    }

    public BigDecimal getLotStopQty() {
        return lotStopQty;
    }

    public void setLotStopQty(BigDecimal lotStopQty) {
        this.lotStopQty = lotStopQty;
    }

    /**
     * Returns the stored Date instance, not a copy. Editing it edits this item.
     */
    public Date getTimeStamp() {
        return timeStamp;
    }

    /**
     * Keeps the reference passed in. A caller that reuses one Date object for several items makes
     * all of them report the same moment after any later change.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Boolean getLotFlag() {
        return lotFlag;
    }

    public void setLotFlag(Boolean lotFlag) {
        this.lotFlag = lotFlag;
    }

    public Boolean getSerialFlag() {
        return serialFlag;
    }

    public void setSerialFlag(Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Boolean getSplitFlag() {
        return splitFlag;
    }

    public void setSplitFlag(Boolean splitFlag) {
        this.splitFlag = splitFlag;
    }

    public String getParentLotId() {
        return parentLotId;
    }

    public void setParentLotId(String parentLotId) {
        this.parentLotId = parentLotId;
    }

    public String getOrigLotId() {
        return origLotId;
    }

    public void setOrigLotId(String origLotId) {
        this.origLotId = origLotId;
    }

    /**
     * Like every extension accessor that follows, this only reads or writes its own slot. No slot
     * is read by any other method here, so their meaning comes entirely from the callers.
     */
    public String getUcfAswrkdItemVch1() {
        return ucfAswrkdItemVch1;
    }

    public void setUcfAswrkdItemVch1(String ucfAswrkdItemVch1) {
        this.ucfAswrkdItemVch1 = ucfAswrkdItemVch1;
    }

    public String getUcfAswrkdItemVch2() {
        return ucfAswrkdItemVch2;
    }

    public void setUcfAswrkdItemVch2(String ucfAswrkdItemVch2) {
        this.ucfAswrkdItemVch2 = ucfAswrkdItemVch2;
    }

    public String getUcfAswrkdItemVch3() {
        return ucfAswrkdItemVch3;
    }

    public void setUcfAswrkdItemVch3(String ucfAswrkdItemVch3) {
        this.ucfAswrkdItemVch3 = ucfAswrkdItemVch3;
    }

    public String getUcfAswrkdItemVch4() {
        return ucfAswrkdItemVch4;
    }

    public void setUcfAswrkdItemVch4(String ucfAswrkdItemVch4) {
        this.ucfAswrkdItemVch4 = ucfAswrkdItemVch4;
    }

    public String getUcfAswrkdItemVch5() {
        return ucfAswrkdItemVch5;
    }

    public void setUcfAswrkdItemVch5(String ucfAswrkdItemVch5) {
        this.ucfAswrkdItemVch5 = ucfAswrkdItemVch5;
    }

    public String getUcfAswrkdItemVch6() {
        return ucfAswrkdItemVch6;
    }

    public void setUcfAswrkdItemVch6(String ucfAswrkdItemVch6) {
        this.ucfAswrkdItemVch6 = ucfAswrkdItemVch6;
    }

    public String getUcfAswrkdItemVch7() {
        return ucfAswrkdItemVch7;
    }

    public void setUcfAswrkdItemVch7(String ucfAswrkdItemVch7) {
        this.ucfAswrkdItemVch7 = ucfAswrkdItemVch7;
    }

    public String getUcfAswrkdItemVch8() {
        return ucfAswrkdItemVch8;
    }

    public void setUcfAswrkdItemVch8(String ucfAswrkdItemVch8) {
        this.ucfAswrkdItemVch8 = ucfAswrkdItemVch8;
    }

    public String getUcfAswrkdItemVch9() {
        return ucfAswrkdItemVch9;
    }

    public void setUcfAswrkdItemVch9(String ucfAswrkdItemVch9) {
        this.ucfAswrkdItemVch9 = ucfAswrkdItemVch9;
    }

    public String getUcfAswrkdItemVch10() {
        return ucfAswrkdItemVch10;
    }

    public void setUcfAswrkdItemVch10(String ucfAswrkdItemVch10) {
        this.ucfAswrkdItemVch10 = ucfAswrkdItemVch10;
    }

    public String getUcfAswrkdItemVch11() {
        return ucfAswrkdItemVch11;
    }

    public void setUcfAswrkdItemVch11(String ucfAswrkdItemVch11) {
        this.ucfAswrkdItemVch11 = ucfAswrkdItemVch11;
    }

    public String getUcfAswrkdItemVch12() {
        return ucfAswrkdItemVch12;
    }

    public void setUcfAswrkdItemVch12(String ucfAswrkdItemVch12) {
        this.ucfAswrkdItemVch12 = ucfAswrkdItemVch12;
    }

    public String getUcfAswrkdItemVch13() {
        return ucfAswrkdItemVch13;
    }

    public void setUcfAswrkdItemVch13(String ucfAswrkdItemVch13) {
        this.ucfAswrkdItemVch13 = ucfAswrkdItemVch13;
    }

    public String getUcfAswrkdItemVch14() {
        return ucfAswrkdItemVch14;
    }

    public void setUcfAswrkdItemVch14(String ucfAswrkdItemVch14) {
        this.ucfAswrkdItemVch14 = ucfAswrkdItemVch14;
    }

    public String getUcfAswrkdItemVch15() {
        return ucfAswrkdItemVch15;
    }

    public void setUcfAswrkdItemVch15(String ucfAswrkdItemVch15) {
        this.ucfAswrkdItemVch15 = ucfAswrkdItemVch15;
    }

    public BigDecimal getUcfAswrkdItemNum1() {
        return ucfAswrkdItemNum1;
    }

    public void setUcfAswrkdItemNum1(BigDecimal ucfAswrkdItemNum1) {
        this.ucfAswrkdItemNum1 = ucfAswrkdItemNum1;
    }

    public BigDecimal getUcfAswrkdItemNum2() {
        return ucfAswrkdItemNum2;
    }

    public void setUcfAswrkdItemNum2(BigDecimal ucfAswrkdItemNum2) {
        this.ucfAswrkdItemNum2 = ucfAswrkdItemNum2;
    }

    public BigDecimal getUcfAswrkdItemNum3() {
        return ucfAswrkdItemNum3;
    }

    public void setUcfAswrkdItemNum3(BigDecimal ucfAswrkdItemNum3) {
        this.ucfAswrkdItemNum3 = ucfAswrkdItemNum3;
    }

    public BigDecimal getUcfAswrkdItemNum4() {
        return ucfAswrkdItemNum4;
    }

    public void setUcfAswrkdItemNum4(BigDecimal ucfAswrkdItemNum4) {
        this.ucfAswrkdItemNum4 = ucfAswrkdItemNum4;
    }

    public BigDecimal getUcfAswrkdItemNum5() {
        return ucfAswrkdItemNum5;
    }

    public void setUcfAswrkdItemNum5(BigDecimal ucfAswrkdItemNum5) {
        this.ucfAswrkdItemNum5 = ucfAswrkdItemNum5;
    }

    public Date getUcfAswrkdItemDate1() {
        return ucfAswrkdItemDate1;
    }

    public void setUcfAswrkdItemDate1(Date ucfAswrkdItemDate1) {
        this.ucfAswrkdItemDate1 = ucfAswrkdItemDate1;
    }

    public Date getUcfAswrkdItemDate2() {
        return ucfAswrkdItemDate2;
    }

    public void setUcfAswrkdItemDate2(Date ucfAswrkdItemDate2) {
        this.ucfAswrkdItemDate2 = ucfAswrkdItemDate2;
    }

    public Date getUcfAswrkdItemDate3() {
        return ucfAswrkdItemDate3;
    }

    public void setUcfAswrkdItemDate3(Date ucfAswrkdItemDate3) {
        this.ucfAswrkdItemDate3 = ucfAswrkdItemDate3;
    }

    public Date getUcfAswrkdItemDate4() {
        return ucfAswrkdItemDate4;
    }

    public void setUcfAswrkdItemDate4(Date ucfAswrkdItemDate4) {
        this.ucfAswrkdItemDate4 = ucfAswrkdItemDate4;
    }

    public Date getUcfAswrkdItemDate5() {
        return ucfAswrkdItemDate5;
    }

    public void setUcfAswrkdItemDate5(Date ucfAswrkdItemDate5) {
        this.ucfAswrkdItemDate5 = ucfAswrkdItemDate5;
    }

    /**
     * Returns a boxed Character that may be null, so check for null before comparing with ==
     * against a char literal, which unboxes.
     */
    public Character getUcfAswrkdItemFlag1() {
        return ucfAswrkdItemFlag1;
    }

    public void setUcfAswrkdItemFlag1(Character ucfAswrkdItemFlag1) {
        this.ucfAswrkdItemFlag1 = ucfAswrkdItemFlag1;
    }

    public Character getUcfAswrkdItemFlag2() {
        return ucfAswrkdItemFlag2;
    }

    public void setUcfAswrkdItemFlag2(Character ucfAswrkdItemFlag2) {
        this.ucfAswrkdItemFlag2 = ucfAswrkdItemFlag2;
    }

    public Character getUcfAswrkdItemFlag3() {
        return ucfAswrkdItemFlag3;
    }

    public void setUcfAswrkdItemFlag3(Character ucfAswrkdItemFlag3) {
        this.ucfAswrkdItemFlag3 = ucfAswrkdItemFlag3;
    }

    public Character getUcfAswrkdItemFlag4() {
        return ucfAswrkdItemFlag4;
    }

    public void setUcfAswrkdItemFlag4(Character ucfAswrkdItemFlag4) {
        this.ucfAswrkdItemFlag4 = ucfAswrkdItemFlag4;
    }

    public Character getUcfAswrkdItemFlag5() {
        return ucfAswrkdItemFlag5;
    }

    public void setUcfAswrkdItemFlag5(Character ucfAswrkdItemFlag5) {
        this.ucfAswrkdItemFlag5 = ucfAswrkdItemFlag5;
    }

    public String getUcfAswrkdItemVch2551() {
        return ucfAswrkdItemVch2551;
    }

    public void setUcfAswrkdItemVch2551(String ucfAswrkdItemVch2551) {
        this.ucfAswrkdItemVch2551 = ucfAswrkdItemVch2551;
    }

    public String getUcfAswrkdItemVch2552() {
        return ucfAswrkdItemVch2552;
    }

    public void setUcfAswrkdItemVch2552(String ucfAswrkdItemVch2552) {
        this.ucfAswrkdItemVch2552 = ucfAswrkdItemVch2552;
    }

    public String getUcfAswrkdItemVch2553() {
        return ucfAswrkdItemVch2553;
    }

    public void setUcfAswrkdItemVch2553(String ucfAswrkdItemVch2553) {
        this.ucfAswrkdItemVch2553 = ucfAswrkdItemVch2553;
    }

    public String getUcfAswrkdItemVch40001() {
        return ucfAswrkdItemVch40001;
    }

    public void setUcfAswrkdItemVch40001(String ucfAswrkdItemVch40001) {
        this.ucfAswrkdItemVch40001 = ucfAswrkdItemVch40001;
    }

    public String getUcfAswrkdItemVch40002() {
        return ucfAswrkdItemVch40002;
    }

    public void setUcfAswrkdItemVch40002(String ucfAswrkdItemVch40002) {
        this.ucfAswrkdItemVch40002 = ucfAswrkdItemVch40002;
    }

    public Date getSchedEndDate() {
        return schedEndDate;
    }

    public void setSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    /**
     * Returns a nullable BigDecimal. As with the quantities, treat null as "not recorded" and
     * compare values with compareTo.
     */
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

    /**
     * Returns the stored Date reference, which is shared with whoever passed it to the setter.
     */
    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }


    /**
     * Returns whatever string was last set, possibly null. Nothing here checks or restricts its
     * value.
     */
    public String getSecurityGroup() {
        return securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

}
