/*
 * Holds one history row for a serial hold as a mutable, serializable bean with no behaviour of its
 * own. Each field is read and written only through its getter and setter, which store and return
 * the given reference unchanged. The history columns, the order, lot, serial and hold columns, the
 * audit columns and thirty-five extension slots all sit side by side as flat fields, and this
 * class never builds or uses a SerialHoldsId. Callers either pick one of the two partial
 * constructors and fill the rest with setters, or start empty and use setters alone. Nothing here
 * checks that any field is set.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The serial warning is suppressed because no serialVersionUID is declared, so Java derives one
 * from the class shape. Adding, removing or retyping a field changes that derived value, and
 * instances serialized before the change then fail to deserialize.
 */
@SuppressWarnings("serial")
public class SerialHoldsHist implements Serializable {

    /**
     * BigDecimal rather than a primitive, so an unset id stays null instead of reading as zero.
     * BigDecimal.equals also compares scale, so 5 and 5.0 are not equal there, while compareTo
     * returns 0 for them.
     */
    private BigDecimal histId;

    private String histUserid;

    private Date histTimeStamp;

    private String histAction;

    /**
     * These four key columns match the fields of SerialHoldsId one for one, but here they are
     * plain independent fields with no equality defined over them. This class does not override
     * equals or hashCode, so two history rows are equal only when they are the same object.
     */
    private String orderId;

    private String lotId;

    private String serialId;

    private String holdId;

    /**
     * updtUserid, timeStamp and lastAction are kept apart from histUserid, histTimeStamp and
     * histAction, and the long constructor takes them as separate arguments. A caller must
     * therefore fill each set on its own; neither set is copied from the other.
     */
    private String updtUserid;

    private Date timeStamp;

    private String lastAction;

    private String histAltId;

    /**
     * First of fifteen String slots numbered 1 to 15. Like every slot down to ucfSrlHoldVch40002,
     * it is set by no constructor and stays null until its setter runs.
     */
    private String ucfSrlHoldVch1;

    private String ucfSrlHoldVch2;

    private String ucfSrlHoldVch3;

    private String ucfSrlHoldVch4;

    private String ucfSrlHoldVch5;

    private String ucfSrlHoldVch6;

    private String ucfSrlHoldVch7;

    private String ucfSrlHoldVch8;

    private String ucfSrlHoldVch9;

    private String ucfSrlHoldVch10;

    private String ucfSrlHoldVch11;

    private String ucfSrlHoldVch12;

    private String ucfSrlHoldVch13;

    private String ucfSrlHoldVch14;

    private String ucfSrlHoldVch15;

    /**
     * Five BigDecimal slots. An unset one is null, not zero, so arithmetic on a getter result
     * needs a null check first.
     */
    private BigDecimal ucfSrlHoldNum1;

    private BigDecimal ucfSrlHoldNum2;

    private BigDecimal ucfSrlHoldNum3;

    private BigDecimal ucfSrlHoldNum4;

    private BigDecimal ucfSrlHoldNum5;

    /**
     * Five Date slots. Each getter returns the stored object itself, so a caller that mutates the
     * returned Date changes this record.
     */
    private Date ucfSrlHoldDate1;

    private Date ucfSrlHoldDate2;

    private Date ucfSrlHoldDate3;

    private Date ucfSrlHoldDate4;

    private Date ucfSrlHoldDate5;

    /**
     * Five boxed Character slots that start null. Unboxing an unset one into a char throws
     * NullPointerException.
     */
    private Character ucfSrlHoldFlag1;

    private Character ucfSrlHoldFlag2;

    private Character ucfSrlHoldFlag3;

    private Character ucfSrlHoldFlag4;

    private Character ucfSrlHoldFlag5;

    /**
     * Three more String slots, followed by two more at ucfSrlHoldVch40001 and ucfSrlHoldVch40002.
     * Apart from their names, the code treats them exactly like the numbered series, and no String
     * field here has its length or content checked.
     */
    private String ucfSrlHoldVch2551;

    private String ucfSrlHoldVch2552;

    private String ucfSrlHoldVch2553;

    private String ucfSrlHoldVch40001;

    private String ucfSrlHoldVch40002;

    /**
     * Leaves every field null, so each value must then come through a setter.
     */
    public SerialHoldsHist() {
    }

    /**
     * Sets only the four history columns; the key, audit and slot fields all stay null.
     */
    public SerialHoldsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * Sets the history, key and audit columns but none of the thirty-five slots. Six Strings in a
     * row (histAction, orderId, lotId, serialId, holdId, updtUserid) mean that swapped arguments
     * still compile and land in the wrong field without any error.
     */
    public SerialHoldsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String orderId,
                           String lotId, String serialId, String holdId, String updtUserid, Date timeStamp,
                           String lastAction, String histAltId) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.orderId = orderId;
        this.lotId = lotId;
        this.serialId = serialId;
        this.holdId = holdId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.histAltId = histAltId;
    }

    /**
     * Returns the stored reference, or null when neither a constructor nor setHistId supplied one.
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
     * java.util.Date is mutable, and this returns the same object held in the field, not a copy.
     * Changing the result therefore changes this record.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    /**
     * Keeps the caller's Date object itself, so later changes the caller makes to it show up here
     * as well.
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

    public String getSerialId() {
        return this.serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getHoldId() {
        return this.holdId;
    }

    public void setHoldId(String holdId) {
        this.holdId = holdId;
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

    public String getHistAltId() {
        return this.histAltId;
    }

    public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }

    /**
     * From here to the end, each slot accessor only reads or writes its own field, with no checks,
     * defaults or conversion.
     */
    public String getUcfSrlHoldVch1() {
        return this.ucfSrlHoldVch1;
    }

    public void setUcfSrlHoldVch1(String ucfSrlHoldVch1) {
        this.ucfSrlHoldVch1 = ucfSrlHoldVch1;
    }

    public String getUcfSrlHoldVch2() {
        return this.ucfSrlHoldVch2;
    }

    public void setUcfSrlHoldVch2(String ucfSrlHoldVch2) {
        this.ucfSrlHoldVch2 = ucfSrlHoldVch2;
    }

    public String getUcfSrlHoldVch3() {
        return this.ucfSrlHoldVch3;
    }

    public void setUcfSrlHoldVch3(String ucfSrlHoldVch3) {
        this.ucfSrlHoldVch3 = ucfSrlHoldVch3;
    }

    public String getUcfSrlHoldVch4() {
        return this.ucfSrlHoldVch4;
    }

    public void setUcfSrlHoldVch4(String ucfSrlHoldVch4) {
        this.ucfSrlHoldVch4 = ucfSrlHoldVch4;
    }

    public String getUcfSrlHoldVch5() {
        return this.ucfSrlHoldVch5;
    }

    public void setUcfSrlHoldVch5(String ucfSrlHoldVch5) {
        this.ucfSrlHoldVch5 = ucfSrlHoldVch5;
    }

    public String getUcfSrlHoldVch6() {
        return this.ucfSrlHoldVch6;
    }

    public void setUcfSrlHoldVch6(String ucfSrlHoldVch6) {
        this.ucfSrlHoldVch6 = ucfSrlHoldVch6;
    }

    public String getUcfSrlHoldVch7() {
        return this.ucfSrlHoldVch7;
    }

    public void setUcfSrlHoldVch7(String ucfSrlHoldVch7) {
        this.ucfSrlHoldVch7 = ucfSrlHoldVch7;
    }

    public String getUcfSrlHoldVch8() {
        return this.ucfSrlHoldVch8;
    }

    public void setUcfSrlHoldVch8(String ucfSrlHoldVch8) {
        this.ucfSrlHoldVch8 = ucfSrlHoldVch8;
    }

    public String getUcfSrlHoldVch9() {
        return this.ucfSrlHoldVch9;
    }

    public void setUcfSrlHoldVch9(String ucfSrlHoldVch9) {
        this.ucfSrlHoldVch9 = ucfSrlHoldVch9;
    }

    public String getUcfSrlHoldVch10() {
        return this.ucfSrlHoldVch10;
    }

    public void setUcfSrlHoldVch10(String ucfSrlHoldVch10) {
        this.ucfSrlHoldVch10 = ucfSrlHoldVch10;
    }

    public String getUcfSrlHoldVch11() {
        return this.ucfSrlHoldVch11;
    }

    public void setUcfSrlHoldVch11(String ucfSrlHoldVch11) {
        this.ucfSrlHoldVch11 = ucfSrlHoldVch11;
    }

    public String getUcfSrlHoldVch12() {
        return this.ucfSrlHoldVch12;
    }

    public void setUcfSrlHoldVch12(String ucfSrlHoldVch12) {
        this.ucfSrlHoldVch12 = ucfSrlHoldVch12;
    }

    public String getUcfSrlHoldVch13() {
        return this.ucfSrlHoldVch13;
    }

    public void setUcfSrlHoldVch13(String ucfSrlHoldVch13) {
        this.ucfSrlHoldVch13 = ucfSrlHoldVch13;
    }

    public String getUcfSrlHoldVch14() {
        return this.ucfSrlHoldVch14;
    }

    public void setUcfSrlHoldVch14(String ucfSrlHoldVch14) {
        this.ucfSrlHoldVch14 = ucfSrlHoldVch14;
    }

    public String getUcfSrlHoldVch15() {
        return this.ucfSrlHoldVch15;
    }

    public void setUcfSrlHoldVch15(String ucfSrlHoldVch15) {
        this.ucfSrlHoldVch15 = ucfSrlHoldVch15;
    }

    /**
     * Returns null when the slot was never set. BigDecimal is immutable, so unlike the Date
     * getters, the shared reference cannot be altered through the result.
     */
    public BigDecimal getUcfSrlHoldNum1() {
        return this.ucfSrlHoldNum1;
    }

    public void setUcfSrlHoldNum1(BigDecimal ucfSrlHoldNum1) {
        this.ucfSrlHoldNum1 = ucfSrlHoldNum1;
    }

    public BigDecimal getUcfSrlHoldNum2() {
        return this.ucfSrlHoldNum2;
    }

    public void setUcfSrlHoldNum2(BigDecimal ucfSrlHoldNum2) {
        this.ucfSrlHoldNum2 = ucfSrlHoldNum2;
    }

    public BigDecimal getUcfSrlHoldNum3() {
        return this.ucfSrlHoldNum3;
    }

    public void setUcfSrlHoldNum3(BigDecimal ucfSrlHoldNum3) {
        this.ucfSrlHoldNum3 = ucfSrlHoldNum3;
    }

    public BigDecimal getUcfSrlHoldNum4() {
        return this.ucfSrlHoldNum4;
    }

    public void setUcfSrlHoldNum4(BigDecimal ucfSrlHoldNum4) {
        this.ucfSrlHoldNum4 = ucfSrlHoldNum4;
    }

    public BigDecimal getUcfSrlHoldNum5() {
        return this.ucfSrlHoldNum5;
    }

    public void setUcfSrlHoldNum5(BigDecimal ucfSrlHoldNum5) {
        this.ucfSrlHoldNum5 = ucfSrlHoldNum5;
    }

    /**
     * Returns the same Date object held here, not a copy.
     */
    public Date getUcfSrlHoldDate1() {
        return this.ucfSrlHoldDate1;
    }

    public void setUcfSrlHoldDate1(Date ucfSrlHoldDate1) {
        this.ucfSrlHoldDate1 = ucfSrlHoldDate1;
    }

    public Date getUcfSrlHoldDate2() {
        return this.ucfSrlHoldDate2;
    }

    public void setUcfSrlHoldDate2(Date ucfSrlHoldDate2) {
        this.ucfSrlHoldDate2 = ucfSrlHoldDate2;
    }

    public Date getUcfSrlHoldDate3() {
        return this.ucfSrlHoldDate3;
    }

    public void setUcfSrlHoldDate3(Date ucfSrlHoldDate3) {
        this.ucfSrlHoldDate3 = ucfSrlHoldDate3;
    }

    public Date getUcfSrlHoldDate4() {
        return this.ucfSrlHoldDate4;
    }

    public void setUcfSrlHoldDate4(Date ucfSrlHoldDate4) {
        this.ucfSrlHoldDate4 = ucfSrlHoldDate4;
    }

    public Date getUcfSrlHoldDate5() {
        return this.ucfSrlHoldDate5;
    }

    public void setUcfSrlHoldDate5(Date ucfSrlHoldDate5) {
        this.ucfSrlHoldDate5 = ucfSrlHoldDate5;
    }

    /**
     * May return null. Assigning the result straight to a char unboxes it and throws
     * NullPointerException in that case.
     */
    public Character getUcfSrlHoldFlag1() {
        return this.ucfSrlHoldFlag1;
    }

    public void setUcfSrlHoldFlag1(Character ucfSrlHoldFlag1) {
        this.ucfSrlHoldFlag1 = ucfSrlHoldFlag1;
    }

    public Character getUcfSrlHoldFlag2() {
        return this.ucfSrlHoldFlag2;
    }

    public void setUcfSrlHoldFlag2(Character ucfSrlHoldFlag2) {
        this.ucfSrlHoldFlag2 = ucfSrlHoldFlag2;
    }

    public Character getUcfSrlHoldFlag3() {
        return this.ucfSrlHoldFlag3;
    }

    public void setUcfSrlHoldFlag3(Character ucfSrlHoldFlag3) {
        this.ucfSrlHoldFlag3 = ucfSrlHoldFlag3;
    }

    public Character getUcfSrlHoldFlag4() {
        return this.ucfSrlHoldFlag4;
    }

    public void setUcfSrlHoldFlag4(Character ucfSrlHoldFlag4) {
        this.ucfSrlHoldFlag4 = ucfSrlHoldFlag4;
    }

    public Character getUcfSrlHoldFlag5() {
        return this.ucfSrlHoldFlag5;
    }

    public void setUcfSrlHoldFlag5(Character ucfSrlHoldFlag5) {
        this.ucfSrlHoldFlag5 = ucfSrlHoldFlag5;
    }

    public String getUcfSrlHoldVch2551() {
        return this.ucfSrlHoldVch2551;
    }

    /**
     * Accepts any String, including null or an empty string, and stores it as given.
     */
    public void setUcfSrlHoldVch2551(String ucfSrlHoldVch2551) {
        this.ucfSrlHoldVch2551 = ucfSrlHoldVch2551;
    }

    public String getUcfSrlHoldVch2552() {
        return this.ucfSrlHoldVch2552;
    }

    public void setUcfSrlHoldVch2552(String ucfSrlHoldVch2552) {
        this.ucfSrlHoldVch2552 = ucfSrlHoldVch2552;
    }

    public String getUcfSrlHoldVch2553() {
        return this.ucfSrlHoldVch2553;
    }

    public void setUcfSrlHoldVch2553(String ucfSrlHoldVch2553) {
        this.ucfSrlHoldVch2553 = ucfSrlHoldVch2553;
    }

    public String getUcfSrlHoldVch40001() {
        return this.ucfSrlHoldVch40001;
    }

    public void setUcfSrlHoldVch40001(String ucfSrlHoldVch40001) {
        this.ucfSrlHoldVch40001 = ucfSrlHoldVch40001;
    }

    public String getUcfSrlHoldVch40002() {
        return this.ucfSrlHoldVch40002;
    }

    /**
     * Like every setter here, this replaces the value outright. No setter updates updtUserid,
     * timeStamp or lastAction, so those change only when set explicitly.
     */
    public void setUcfSrlHoldVch40002(String ucfSrlHoldVch40002) {
        this.ucfSrlHoldVch40002 = ucfSrlHoldVch40002;
    }

}
