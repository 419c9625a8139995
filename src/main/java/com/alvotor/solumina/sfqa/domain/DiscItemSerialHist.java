/*
 * Holds one history entry as a plain serializable bean. It carries four hist fields (id, user,
 * time stamp, action), then disc, lot, serial and operation fields, then numbered ucf slots of
 * text, flag, number and date types, and finally unitId and sampleNo. Objects are built empty,
 * with only the four hist fields, or with every field in declaration order. After that, each field
 * is read and written only through its own getter and setter pair. No method touches more than one
 * field or checks its input, so any mix of values, including all nulls, is accepted.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * There is no serialVersionUID, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that id, and bytes written from the earlier shape then fail
 * to deserialize with InvalidClassException. No equals or hashCode is declared, so two objects
 * holding identical values are still unequal, and a HashSet keeps both.
 */
public class DiscItemSerialHist implements Serializable {

    /**
     * Every field is a reference type, so each one starts as null. Null is the only way a field
     * records no value, and nothing here substitutes a default.
     */
    private BigDecimal histId;
    private String histUserid;
    /**
     * histTimeStamp and timeStamp (declared further down) are separate fields. No code keeps them
     * equal or ordered, so either can be set without the other.
     */
    private Date histTimeStamp;
    private String histAction;
    private String discId;
    /**
     * BigDecimal equality includes scale: a discLineNo of 1.0 does not equal 1.00 under equals,
     * although compareTo returns 0 for them. Compare line numbers with compareTo when the scale
     * may differ.
     */
    private BigDecimal discLineNo;
    private String lotNo;
    private String serialNo;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String lotId;
    private String serialId;
    /**
     * The setter takes any BigDecimal here, including zero, negative values and null. Any range
     * rule for affectedQty must be enforced by callers.
     */
    private BigDecimal affectedQty;
    private BigDecimal operIteration;
    private BigDecimal operExeCount;
    private String ucfDiscItemSrlVch1;
    private String ucfDiscItemSrlVch2;
    private String ucfDiscItemSrlVch3;
    private String ucfDiscItemSrlVch4;
    private String ucfDiscItemSrlVch5;
    private String ucfDiscItemSrlVch6;
    private String ucfDiscItemSrlVch7;
    private String ucfDiscItemSrlVch8;
    private String ucfDiscItemSrlVch9;
    private String ucfDiscItemSrlVch10;
    private String ucfDiscItemSrlVch11;
    private String ucfDiscItemSrlVch12;
    private String ucfDiscItemSrlVch13;
    private String ucfDiscItemSrlVch14;
    private String ucfDiscItemSrlVch15;
    /**
     * The flags are Character, not char, so they can hold null. Assigning a null flag to a char
     * variable auto-unboxes it and throws NullPointerException.
     */
    private Character ucfDiscItemSrlFlag1;
    private Character ucfDiscItemSrlFlag2;
    private BigDecimal ucfDiscItemSrlNum1;
    private BigDecimal ucfDiscItemSrlNum2;
    private BigDecimal ucfDiscItemSrlNum3;
    private BigDecimal ucfDiscItemSrlNum4;
    private BigDecimal ucfDiscItemSrlNum5;
    private Date ucfDiscItemSrlDate1;
    private Date ucfDiscItemSrlDate2;
    private Date ucfDiscItemSrlDate3;
    private Date ucfDiscItemSrlDate4;
    private Date ucfDiscItemSrlDate5;
    /**
     * Flag3 to Flag5 are declared after the dates rather than beside Flag2. The full constructor
     * follows declaration order, so their parameters come after ucfDiscItemSrlDate5.
     */
    private Character ucfDiscItemSrlFlag3;
    private Character ucfDiscItemSrlFlag4;
    private Character ucfDiscItemSrlFlag5;
    private String ucfDiscItemSrlVch2551;
    private String ucfDiscItemSrlVch2552;
    private String ucfDiscItemSrlVch2553;
    private String ucfDiscItemSrlVch40001;
    private String ucfDiscItemSrlVch40002;
    private String unitId;
    private BigDecimal sampleNo;

    /**
     * Leaves all 53 fields null; values are then filled one at a time through the setters.
     */
    public DiscItemSerialHist() {
    }

    /**
     * Sets only the four hist fields and leaves every other field null until its setter is called.
     */
    public DiscItemSerialHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * Arguments are positional and bind in field declaration order. Many neighbours share a type:
     * swapping lotNo and serialNo, or any two adjacent String slots, still compiles and silently
     * stores each value in the other's field. Each argument is stored as passed, so a Date given
     * here stays shared with the caller.
     */
    public DiscItemSerialHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
            String discId, BigDecimal discLineNo, String lotNo, String serialNo, String updtUserid,
            Date timeStamp, String lastAction, String lotId, String serialId, BigDecimal affectedQty,
            BigDecimal operIteration, BigDecimal operExeCount, String ucfDiscItemSrlVch1,
            String ucfDiscItemSrlVch2, String ucfDiscItemSrlVch3, String ucfDiscItemSrlVch4,
            String ucfDiscItemSrlVch5, String ucfDiscItemSrlVch6, String ucfDiscItemSrlVch7,
            String ucfDiscItemSrlVch8, String ucfDiscItemSrlVch9, String ucfDiscItemSrlVch10,
            String ucfDiscItemSrlVch11, String ucfDiscItemSrlVch12, String ucfDiscItemSrlVch13,
            String ucfDiscItemSrlVch14, String ucfDiscItemSrlVch15, Character ucfDiscItemSrlFlag1,
            Character ucfDiscItemSrlFlag2, BigDecimal ucfDiscItemSrlNum1, BigDecimal ucfDiscItemSrlNum2,
            BigDecimal ucfDiscItemSrlNum3, BigDecimal ucfDiscItemSrlNum4, BigDecimal ucfDiscItemSrlNum5,
            Date ucfDiscItemSrlDate1, Date ucfDiscItemSrlDate2, Date ucfDiscItemSrlDate3,
            Date ucfDiscItemSrlDate4, Date ucfDiscItemSrlDate5, Character ucfDiscItemSrlFlag3,
            Character ucfDiscItemSrlFlag4, Character ucfDiscItemSrlFlag5, String ucfDiscItemSrlVch2551,
            String ucfDiscItemSrlVch2552, String ucfDiscItemSrlVch2553, String ucfDiscItemSrlVch40001,
            String ucfDiscItemSrlVch40002, String unitId, BigDecimal sampleNo) {
        // Each parameter goes straight into the field of the same name, in declaration order. A
        // new field needs both a parameter and an assignment here; otherwise objects built this
        // way keep it null.
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.discId = discId;
        this.discLineNo = discLineNo;
        this.lotNo = lotNo;
        this.serialNo = serialNo;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.lotId = lotId;
        this.serialId = serialId;
        this.affectedQty = affectedQty;
        this.operIteration = operIteration;
        this.operExeCount = operExeCount;
        this.ucfDiscItemSrlVch1 = ucfDiscItemSrlVch1;
        this.ucfDiscItemSrlVch2 = ucfDiscItemSrlVch2;
        this.ucfDiscItemSrlVch3 = ucfDiscItemSrlVch3;
        this.ucfDiscItemSrlVch4 = ucfDiscItemSrlVch4;
        this.ucfDiscItemSrlVch5 = ucfDiscItemSrlVch5;
        this.ucfDiscItemSrlVch6 = ucfDiscItemSrlVch6;
        this.ucfDiscItemSrlVch7 = ucfDiscItemSrlVch7;
        this.ucfDiscItemSrlVch8 = ucfDiscItemSrlVch8;
        this.ucfDiscItemSrlVch9 = ucfDiscItemSrlVch9;
        this.ucfDiscItemSrlVch10 = ucfDiscItemSrlVch10;
        this.ucfDiscItemSrlVch11 = ucfDiscItemSrlVch11;
        this.ucfDiscItemSrlVch12 = ucfDiscItemSrlVch12;
        this.ucfDiscItemSrlVch13 = ucfDiscItemSrlVch13;
        this.ucfDiscItemSrlVch14 = ucfDiscItemSrlVch14;
        this.ucfDiscItemSrlVch15 = ucfDiscItemSrlVch15;
        this.ucfDiscItemSrlFlag1 = ucfDiscItemSrlFlag1;
        this.ucfDiscItemSrlFlag2 = ucfDiscItemSrlFlag2;
        this.ucfDiscItemSrlNum1 = ucfDiscItemSrlNum1;
        this.ucfDiscItemSrlNum2 = ucfDiscItemSrlNum2;
        this.ucfDiscItemSrlNum3 = ucfDiscItemSrlNum3;
        this.ucfDiscItemSrlNum4 = ucfDiscItemSrlNum4;
        this.ucfDiscItemSrlNum5 = ucfDiscItemSrlNum5;
        this.ucfDiscItemSrlDate1 = ucfDiscItemSrlDate1;
        this.ucfDiscItemSrlDate2 = ucfDiscItemSrlDate2;
        this.ucfDiscItemSrlDate3 = ucfDiscItemSrlDate3;
        this.ucfDiscItemSrlDate4 = ucfDiscItemSrlDate4;
        this.ucfDiscItemSrlDate5 = ucfDiscItemSrlDate5;
        this.ucfDiscItemSrlFlag3 = ucfDiscItemSrlFlag3;
        this.ucfDiscItemSrlFlag4 = ucfDiscItemSrlFlag4;
        this.ucfDiscItemSrlFlag5 = ucfDiscItemSrlFlag5;
        this.ucfDiscItemSrlVch2551 = ucfDiscItemSrlVch2551;
        this.ucfDiscItemSrlVch2552 = ucfDiscItemSrlVch2552;
        this.ucfDiscItemSrlVch2553 = ucfDiscItemSrlVch2553;
        this.ucfDiscItemSrlVch40001 = ucfDiscItemSrlVch40001;
        this.ucfDiscItemSrlVch40002 = ucfDiscItemSrlVch40002;
        this.unitId = unitId;
        this.sampleNo = sampleNo;
    }

    /**
     * Like every getter here, this returns the stored value unchanged, which is null if it was
     * never set.
     */
    public BigDecimal getHistId() {
        return this.histId;
    }

    /**
     * Like every setter here, this overwrites the field with no check, so passing null clears it.
     */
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
     * Returns the stored Date object itself. Calling setTime on the result changes this record's
     * history time as well.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    /**
     * Keeps a reference to the caller's Date rather than a copy. Later changes to that Date object
     * show up through getHistTimeStamp.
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

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Also returns the stored reference, so mutating the result alters this object's timeStamp.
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

    /**
     * May return null. Arithmetic such as affectedQty.add(x) on an unset quantity throws
     * NullPointerException.
     */
    public BigDecimal getAffectedQty() {
        return this.affectedQty;
    }

    public void setAffectedQty(BigDecimal affectedQty) {
        this.affectedQty = affectedQty;
    }

    public BigDecimal getOperIteration() {
        return this.operIteration;
    }

    public void setOperIteration(BigDecimal operIteration) {
        this.operIteration = operIteration;
    }

    public BigDecimal getOperExeCount() {
        return this.operExeCount;
    }

    public void setOperExeCount(BigDecimal operExeCount) {
        this.operExeCount = operExeCount;
    }

    public String getUcfDiscItemSrlVch1() {
        return this.ucfDiscItemSrlVch1;
    }

    public void setUcfDiscItemSrlVch1(String ucfDiscItemSrlVch1) {
        this.ucfDiscItemSrlVch1 = ucfDiscItemSrlVch1;
    }

    public String getUcfDiscItemSrlVch2() {
        return this.ucfDiscItemSrlVch2;
    }

    public void setUcfDiscItemSrlVch2(String ucfDiscItemSrlVch2) {
        this.ucfDiscItemSrlVch2 = ucfDiscItemSrlVch2;
    }

    public String getUcfDiscItemSrlVch3() {
        return this.ucfDiscItemSrlVch3;
    }

    public void setUcfDiscItemSrlVch3(String ucfDiscItemSrlVch3) {
        this.ucfDiscItemSrlVch3 = ucfDiscItemSrlVch3;
    }

    public String getUcfDiscItemSrlVch4() {
        return this.ucfDiscItemSrlVch4;
    }

    public void setUcfDiscItemSrlVch4(String ucfDiscItemSrlVch4) {
        this.ucfDiscItemSrlVch4 = ucfDiscItemSrlVch4;
    }

    public String getUcfDiscItemSrlVch5() {
        return this.ucfDiscItemSrlVch5;
    }

    public void setUcfDiscItemSrlVch5(String ucfDiscItemSrlVch5) {
        this.ucfDiscItemSrlVch5 = ucfDiscItemSrlVch5;
    }

    public String getUcfDiscItemSrlVch6() {
        return this.ucfDiscItemSrlVch6;
    }

    public void setUcfDiscItemSrlVch6(String ucfDiscItemSrlVch6) {
        this.ucfDiscItemSrlVch6 = ucfDiscItemSrlVch6;
    }

    public String getUcfDiscItemSrlVch7() {
        return this.ucfDiscItemSrlVch7;
    }

    public void setUcfDiscItemSrlVch7(String ucfDiscItemSrlVch7) {
        this.ucfDiscItemSrlVch7 = ucfDiscItemSrlVch7;
    }

    public String getUcfDiscItemSrlVch8() {
        return this.ucfDiscItemSrlVch8;
    }

    public void setUcfDiscItemSrlVch8(String ucfDiscItemSrlVch8) {
        this.ucfDiscItemSrlVch8 = ucfDiscItemSrlVch8;
    }

    public String getUcfDiscItemSrlVch9() {
        return this.ucfDiscItemSrlVch9;
    }

    public void setUcfDiscItemSrlVch9(String ucfDiscItemSrlVch9) {
        this.ucfDiscItemSrlVch9 = ucfDiscItemSrlVch9;
    }

    public String getUcfDiscItemSrlVch10() {
        return this.ucfDiscItemSrlVch10;
    }

    public void setUcfDiscItemSrlVch10(String ucfDiscItemSrlVch10) {
        this.ucfDiscItemSrlVch10 = ucfDiscItemSrlVch10;
    }

    public String getUcfDiscItemSrlVch11() {
        return this.ucfDiscItemSrlVch11;
    }

    public void setUcfDiscItemSrlVch11(String ucfDiscItemSrlVch11) {
        this.ucfDiscItemSrlVch11 = ucfDiscItemSrlVch11;
    }

    public String getUcfDiscItemSrlVch12() {
        return this.ucfDiscItemSrlVch12;
    }

    public void setUcfDiscItemSrlVch12(String ucfDiscItemSrlVch12) {
        this.ucfDiscItemSrlVch12 = ucfDiscItemSrlVch12;
    }

    public String getUcfDiscItemSrlVch13() {
        return this.ucfDiscItemSrlVch13;
    }

    public void setUcfDiscItemSrlVch13(String ucfDiscItemSrlVch13) {
        this.ucfDiscItemSrlVch13 = ucfDiscItemSrlVch13;
    }

    public String getUcfDiscItemSrlVch14() {
        return this.ucfDiscItemSrlVch14;
    }

    public void setUcfDiscItemSrlVch14(String ucfDiscItemSrlVch14) {
        this.ucfDiscItemSrlVch14 = ucfDiscItemSrlVch14;
    }

    public String getUcfDiscItemSrlVch15() {
        return this.ucfDiscItemSrlVch15;
    }

    public void setUcfDiscItemSrlVch15(String ucfDiscItemSrlVch15) {
        this.ucfDiscItemSrlVch15 = ucfDiscItemSrlVch15;
    }

    /**
     * Returns null when the flag was never set. Code that compares with == against a char literal
     * unboxes the value first, and fails on null.
     */
    public Character getUcfDiscItemSrlFlag1() {
        return this.ucfDiscItemSrlFlag1;
    }

    public void setUcfDiscItemSrlFlag1(Character ucfDiscItemSrlFlag1) {
        this.ucfDiscItemSrlFlag1 = ucfDiscItemSrlFlag1;
    }

    public Character getUcfDiscItemSrlFlag2() {
        return this.ucfDiscItemSrlFlag2;
    }

    public void setUcfDiscItemSrlFlag2(Character ucfDiscItemSrlFlag2) {
        this.ucfDiscItemSrlFlag2 = ucfDiscItemSrlFlag2;
    }

    /**
     * Returns the BigDecimal exactly as stored, scale included. Two slots set to 5 and 5.00 hold
     * different values under equals.
     */
    public BigDecimal getUcfDiscItemSrlNum1() {
        return this.ucfDiscItemSrlNum1;
    }

    public void setUcfDiscItemSrlNum1(BigDecimal ucfDiscItemSrlNum1) {
        this.ucfDiscItemSrlNum1 = ucfDiscItemSrlNum1;
    }

    public BigDecimal getUcfDiscItemSrlNum2() {
        return this.ucfDiscItemSrlNum2;
    }

    public void setUcfDiscItemSrlNum2(BigDecimal ucfDiscItemSrlNum2) {
        this.ucfDiscItemSrlNum2 = ucfDiscItemSrlNum2;
    }

    public BigDecimal getUcfDiscItemSrlNum3() {
        return this.ucfDiscItemSrlNum3;
    }

    public void setUcfDiscItemSrlNum3(BigDecimal ucfDiscItemSrlNum3) {
        this.ucfDiscItemSrlNum3 = ucfDiscItemSrlNum3;
    }

    public BigDecimal getUcfDiscItemSrlNum4() {
        return this.ucfDiscItemSrlNum4;
    }

    public void setUcfDiscItemSrlNum4(BigDecimal ucfDiscItemSrlNum4) {
        this.ucfDiscItemSrlNum4 = ucfDiscItemSrlNum4;
    }

    public BigDecimal getUcfDiscItemSrlNum5() {
        return this.ucfDiscItemSrlNum5;
    }

    public void setUcfDiscItemSrlNum5(BigDecimal ucfDiscItemSrlNum5) {
        this.ucfDiscItemSrlNum5 = ucfDiscItemSrlNum5;
    }

    /**
     * The returned Date is the stored one, as with every date getter here. Altering it changes
     * this slot.
     */
    public Date getUcfDiscItemSrlDate1() {
        return this.ucfDiscItemSrlDate1;
    }

    public void setUcfDiscItemSrlDate1(Date ucfDiscItemSrlDate1) {
        this.ucfDiscItemSrlDate1 = ucfDiscItemSrlDate1;
    }

    public Date getUcfDiscItemSrlDate2() {
        return this.ucfDiscItemSrlDate2;
    }

    public void setUcfDiscItemSrlDate2(Date ucfDiscItemSrlDate2) {
        this.ucfDiscItemSrlDate2 = ucfDiscItemSrlDate2;
    }

    public Date getUcfDiscItemSrlDate3() {
        return this.ucfDiscItemSrlDate3;
    }

    public void setUcfDiscItemSrlDate3(Date ucfDiscItemSrlDate3) {
        this.ucfDiscItemSrlDate3 = ucfDiscItemSrlDate3;
    }

    public Date getUcfDiscItemSrlDate4() {
        return this.ucfDiscItemSrlDate4;
    }

    public void setUcfDiscItemSrlDate4(Date ucfDiscItemSrlDate4) {
        this.ucfDiscItemSrlDate4 = ucfDiscItemSrlDate4;
    }

    public Date getUcfDiscItemSrlDate5() {
        return this.ucfDiscItemSrlDate5;
    }

    public void setUcfDiscItemSrlDate5(Date ucfDiscItemSrlDate5) {
        this.ucfDiscItemSrlDate5 = ucfDiscItemSrlDate5;
    }

    public Character getUcfDiscItemSrlFlag3() {
        return this.ucfDiscItemSrlFlag3;
    }

    public void setUcfDiscItemSrlFlag3(Character ucfDiscItemSrlFlag3) {
        this.ucfDiscItemSrlFlag3 = ucfDiscItemSrlFlag3;
    }

    public Character getUcfDiscItemSrlFlag4() {
        return this.ucfDiscItemSrlFlag4;
    }

    public void setUcfDiscItemSrlFlag4(Character ucfDiscItemSrlFlag4) {
        this.ucfDiscItemSrlFlag4 = ucfDiscItemSrlFlag4;
    }

    public Character getUcfDiscItemSrlFlag5() {
        return this.ucfDiscItemSrlFlag5;
    }

    public void setUcfDiscItemSrlFlag5(Character ucfDiscItemSrlFlag5) {
        this.ucfDiscItemSrlFlag5 = ucfDiscItemSrlFlag5;
    }

    /**
     * Returns the string as set, with no trimming or length check applied by this class.
     */
    public String getUcfDiscItemSrlVch2551() {
        return this.ucfDiscItemSrlVch2551;
    }

    public void setUcfDiscItemSrlVch2551(String ucfDiscItemSrlVch2551) {
        this.ucfDiscItemSrlVch2551 = ucfDiscItemSrlVch2551;
    }

    public String getUcfDiscItemSrlVch2552() {
        return this.ucfDiscItemSrlVch2552;
    }

    public void setUcfDiscItemSrlVch2552(String ucfDiscItemSrlVch2552) {
        this.ucfDiscItemSrlVch2552 = ucfDiscItemSrlVch2552;
    }

    public String getUcfDiscItemSrlVch2553() {
        return this.ucfDiscItemSrlVch2553;
    }

    public void setUcfDiscItemSrlVch2553(String ucfDiscItemSrlVch2553) {
        this.ucfDiscItemSrlVch2553 = ucfDiscItemSrlVch2553;
    }

    public String getUcfDiscItemSrlVch40001() {
        return this.ucfDiscItemSrlVch40001;
    }

    public void setUcfDiscItemSrlVch40001(String ucfDiscItemSrlVch40001) {
        this.ucfDiscItemSrlVch40001 = ucfDiscItemSrlVch40001;
    }

    public String getUcfDiscItemSrlVch40002() {
        return this.ucfDiscItemSrlVch40002;
    }

    public void setUcfDiscItemSrlVch40002(String ucfDiscItemSrlVch40002) {
        this.ucfDiscItemSrlVch40002 = ucfDiscItemSrlVch40002;
    }

    /**
     * unitId is an ordinary String with no link to lotId or serialId. Setting one leaves the
     * others as they were.
     */
    public String getUnitId() {
        return this.unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * sampleNo is the last parameter of the full constructor. Any field appended after it also
     * goes after it in that parameter list.
     */
    public BigDecimal getSampleNo() {
        return this.sampleNo;
    }

    /**
     * Stores the given value, or null, with no range check, so zero or negative sample numbers are
     * kept as given.
     */
    public void setSampleNo(BigDecimal sampleNo) {
        this.sampleNo = sampleNo;
    }
}
