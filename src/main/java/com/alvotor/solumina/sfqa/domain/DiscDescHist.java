/*
 * A mutable, serializable JavaBean that stores 49 nullable values and has no behaviour beyond
 * storing and returning them. Four hist-prefixed fields tag a snapshot: an id, a user, a timestamp
 * and an action. The other 45 fields carry the snapshot's own values: identity, status, dates and
 * a block of generic ucf slots typed as String, BigDecimal, Date and Character. Callers either use
 * the no-argument constructor and fill it through setters, or pass values to one of two
 * constructors. No constructor, getter or setter checks, converts or copies anything, and equality
 * stays the identity-based default from Object.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * This entity represents a history copy of DiscDesc.
 *
 **/

public class DiscDescHist implements Serializable {
    /**
     * The four hist fields are the only ones the short constructor sets, so any record built that
     * way carries its snapshot tag and nothing else.
     */
    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * Held only as a String with no format check; an empty string and null are stored as given and
     * stay distinct.
     */
    private String discId;
    private String discType;
    private String updtUserid;
    /**
     * Separate from histTimeStamp: this one travels in the full constructor's record values, while
     * histTimeStamp sits in the snapshot tag, so the two can hold different instants.
     */
    private Date timeStamp;
    private String lastAction;
    private String discStatus;
    private String poNo;
    /**
     * Kept as a mutable java.util.Date reference, like every Date field here, so the object passed
     * in is the object stored.
     */
    private Date discStartDate;
    private String discTitle;
    /**
     * The ucfDiscVch fields are generic String slots with no length limit enforced in Java, so any
     * length passes through unchanged.
     */
    private String ucfDiscVch1;
    private String ucfDiscVch2;
    private String ucfDiscVch3;
    /**
     * A boxed Character rather than char, so null means unset and is not the same as any character
     * value; unboxing a null flag into a char throws NullPointerException.
     */
    private Character ucfDiscFlag1;
    private String ucfDiscVch4;
    private String ucfDiscVch5;
    private String ucfDiscVch6;
    private String ucfDiscVch7;
    private String ucfDiscVch8;
    private String ucfDiscVch9;
    private String ucfDiscVch10;
    private String ucfDiscVch11;
    private String ucfDiscVch12;
    private String ucfDiscVch13;
    private String ucfDiscVch14;
    private String ucfDiscVch15;
    /**
     * The numeric slots use BigDecimal, so scale is kept as supplied, and BigDecimal.equals treats
     * values such as 1.0 and 1.00 as different.
     */
    private BigDecimal ucfDiscNum1;
    private BigDecimal ucfDiscNum2;
    private BigDecimal ucfDiscNum3;
    private BigDecimal ucfDiscNum4;
    private BigDecimal ucfDiscNum5;
    /**
     * The five generic date slots follow the same reference-holding rule as the other Date fields.
     */
    private Date ucfDiscDate1;
    private Date ucfDiscDate2;
    private Date ucfDiscDate3;
    private Date ucfDiscDate4;
    private Date ucfDiscDate5;
    /**
     * Flags two to five follow the same null-means-unset rule as ucfDiscFlag1, which is declared
     * apart from them among the String slots.
     */
    private Character ucfDiscFlag2;
    private Character ucfDiscFlag3;
    private Character ucfDiscFlag4;
    private Character ucfDiscFlag5;
    /**
     * These three are further String slots with no limit checked in this class.
     */
    private String ucfDiscVch2551;
    private String ucfDiscVch2552;
    private String ucfDiscVch2553;
    /**
     * One of the two 4000-suffixed String slots; its sibling ucfDiscVch40002 is declared near the
     * end of the class.
     */
    private String ucfDiscVch40001;

    /**
     * Builds an instance with all 49 fields null, ready for setters to fill in any order.
     */
    public DiscDescHist() {
        super();
    }
    /**
     * Sets only the four snapshot-tag fields; the remaining 45 stay null until their setters are
     * called.
     */
    public DiscDescHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        super();
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }
    /**
     * Takes 48 values by position, every field except poRelease, which stays null. Many
     * neighbouring parameters share the type String, so swapping two of them still compiles and
     * silently stores values in the wrong fields. The order also follows declaration order, not
     * type grouping: ucfDiscFlag1 comes between ucfDiscVch3 and ucfDiscVch4, while flags two to
     * five follow ucfDiscDate5.
     */
    public DiscDescHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String discId,
            String discType, String updtUserid, Date timeStamp, String lastAction, String discStatus, String poNo,
            Date discStartDate, String discTitle, String ucfDiscVch1, String ucfDiscVch2, String ucfDiscVch3,
            Character ucfDiscFlag1, String ucfDiscVch4, String ucfDiscVch5, String ucfDiscVch6, String ucfDiscVch7,
            String ucfDiscVch8, String ucfDiscVch9, String ucfDiscVch10, String ucfDiscVch11, String ucfDiscVch12,
            String ucfDiscVch13, String ucfDiscVch14, String ucfDiscVch15, BigDecimal ucfDiscNum1,
            BigDecimal ucfDiscNum2, BigDecimal ucfDiscNum3, BigDecimal ucfDiscNum4, BigDecimal ucfDiscNum5,
            Date ucfDiscDate1, Date ucfDiscDate2, Date ucfDiscDate3, Date ucfDiscDate4, Date ucfDiscDate5,
            Character ucfDiscFlag2, Character ucfDiscFlag3, Character ucfDiscFlag4, Character ucfDiscFlag5,
            String ucfDiscVch2551, String ucfDiscVch2552, String ucfDiscVch2553, String ucfDiscVch40001,
            String ucfDiscVch40002) {
        super();
        // Assignments store each argument as given, nulls included; nothing is trimmed, defaulted
        // or validated.
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        // From here the constructor copies the record's own fields, starting with its identity and
        // status values.
        this.discId = discId;
        this.discType = discType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.discStatus = discStatus;
        this.poNo = poNo;
        this.discStartDate = discStartDate;
        this.discTitle = discTitle;
        // The ucf slots are assigned in parameter order, which is why ucfDiscFlag1 lands between
        // the third and fourth String slots.
        this.ucfDiscVch1 = ucfDiscVch1;
        this.ucfDiscVch2 = ucfDiscVch2;
        this.ucfDiscVch3 = ucfDiscVch3;
        this.ucfDiscFlag1 = ucfDiscFlag1;
        this.ucfDiscVch4 = ucfDiscVch4;
        this.ucfDiscVch5 = ucfDiscVch5;
        this.ucfDiscVch6 = ucfDiscVch6;
        this.ucfDiscVch7 = ucfDiscVch7;
        this.ucfDiscVch8 = ucfDiscVch8;
        this.ucfDiscVch9 = ucfDiscVch9;
        this.ucfDiscVch10 = ucfDiscVch10;
        this.ucfDiscVch11 = ucfDiscVch11;
        this.ucfDiscVch12 = ucfDiscVch12;
        this.ucfDiscVch13 = ucfDiscVch13;
        this.ucfDiscVch14 = ucfDiscVch14;
        this.ucfDiscVch15 = ucfDiscVch15;
        // The numeric and date slots are stored by reference; a BigDecimal cannot change after
        // creation, but a Date can.
        this.ucfDiscNum1 = ucfDiscNum1;
        this.ucfDiscNum2 = ucfDiscNum2;
        this.ucfDiscNum3 = ucfDiscNum3;
        this.ucfDiscNum4 = ucfDiscNum4;
        this.ucfDiscNum5 = ucfDiscNum5;
        this.ucfDiscDate1 = ucfDiscDate1;
        this.ucfDiscDate2 = ucfDiscDate2;
        this.ucfDiscDate3 = ucfDiscDate3;
        this.ucfDiscDate4 = ucfDiscDate4;
        this.ucfDiscDate5 = ucfDiscDate5;
        this.ucfDiscFlag2 = ucfDiscFlag2;
        this.ucfDiscFlag3 = ucfDiscFlag3;
        this.ucfDiscFlag4 = ucfDiscFlag4;
        this.ucfDiscFlag5 = ucfDiscFlag5;
        // The final assignments cover the longer String slots, including ucfDiscVch40002, whose
        // field is declared below the accessors.
        this.ucfDiscVch2551 = ucfDiscVch2551;
        this.ucfDiscVch2552 = ucfDiscVch2552;
        this.ucfDiscVch2553 = ucfDiscVch2553;
        this.ucfDiscVch40001 = ucfDiscVch40001;
        this.ucfDiscVch40002 = ucfDiscVch40002;
    }
    /**
     * Returns the stored BigDecimal, or null if neither a constructor nor the setter supplied one.
     */
    public BigDecimal getHistId() {
        return histId;
    }
    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }
    public String getHistUserid() {
        return histUserid;
    }
    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }
    /**
     * Hands back the stored Date object itself, so calling setTime on the result changes this
     * record's snapshot timestamp too.
     */
    public Date getHistTimeStamp() {
        return histTimeStamp;
    }
    /**
     * Stores the caller's Date by reference; later changes the caller makes to that object show
     * through this record.
     */
    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }
    public String getHistAction() {
        return histAction;
    }
    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }
    public String getDiscId() {
        return discId;
    }
    public void setDiscId(String discId) {
        this.discId = discId;
    }
    public String getDiscType() {
        return discType;
    }
    public void setDiscType(String discType) {
        this.discType = discType;
    }
    public String getUpdtUserid() {
        return updtUserid;
    }
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    /**
     * Same shared-reference behaviour as the other Date getters.
     */
    public Date getTimeStamp() {
        return timeStamp;
    }
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
    public String getLastAction() {
        return lastAction;
    }
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }
    public String getDiscStatus() {
        return discStatus;
    }
    public void setDiscStatus(String discStatus) {
        this.discStatus = discStatus;
    }
    public String getPoNo() {
        return poNo;
    }
    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }
    public Date getDiscStartDate() {
        return discStartDate;
    }
    public void setDiscStartDate(Date discStartDate) {
        this.discStartDate = discStartDate;
    }
    public String getDiscTitle() {
        return discTitle;
    }
    public void setDiscTitle(String discTitle) {
        this.discTitle = discTitle;
    }
    public String getUcfDiscVch1() {
        return ucfDiscVch1;
    }
    public void setUcfDiscVch1(String ucfDiscVch1) {
        this.ucfDiscVch1 = ucfDiscVch1;
    }
    public String getUcfDiscVch2() {
        return ucfDiscVch2;
    }
    public void setUcfDiscVch2(String ucfDiscVch2) {
        this.ucfDiscVch2 = ucfDiscVch2;
    }
    public String getUcfDiscVch3() {
        return ucfDiscVch3;
    }
    public void setUcfDiscVch3(String ucfDiscVch3) {
        this.ucfDiscVch3 = ucfDiscVch3;
    }
    /**
     * May return null; a caller that unboxes the result into a char must check for null first.
     */
    public Character getUcfDiscFlag1() {
        return ucfDiscFlag1;
    }
    public void setUcfDiscFlag1(Character ucfDiscFlag1) {
        this.ucfDiscFlag1 = ucfDiscFlag1;
    }
    public String getUcfDiscVch4() {
        return ucfDiscVch4;
    }
    public void setUcfDiscVch4(String ucfDiscVch4) {
        this.ucfDiscVch4 = ucfDiscVch4;
    }
    public String getUcfDiscVch5() {
        return ucfDiscVch5;
    }
    public void setUcfDiscVch5(String ucfDiscVch5) {
        this.ucfDiscVch5 = ucfDiscVch5;
    }
    public String getUcfDiscVch6() {
        return ucfDiscVch6;
    }
    public void setUcfDiscVch6(String ucfDiscVch6) {
        this.ucfDiscVch6 = ucfDiscVch6;
    }
    public String getUcfDiscVch7() {
        return ucfDiscVch7;
    }
    public void setUcfDiscVch7(String ucfDiscVch7) {
        this.ucfDiscVch7 = ucfDiscVch7;
    }
    public String getUcfDiscVch8() {
        return ucfDiscVch8;
    }
    public void setUcfDiscVch8(String ucfDiscVch8) {
        this.ucfDiscVch8 = ucfDiscVch8;
    }
    public String getUcfDiscVch9() {
        return ucfDiscVch9;
    }
    public void setUcfDiscVch9(String ucfDiscVch9) {
        this.ucfDiscVch9 = ucfDiscVch9;
    }
    public String getUcfDiscVch10() {
        return ucfDiscVch10;
    }
    public void setUcfDiscVch10(String ucfDiscVch10) {
        this.ucfDiscVch10 = ucfDiscVch10;
    }
    public String getUcfDiscVch11() {
        return ucfDiscVch11;
    }
    public void setUcfDiscVch11(String ucfDiscVch11) {
        this.ucfDiscVch11 = ucfDiscVch11;
    }
    public String getUcfDiscVch12() {
        return ucfDiscVch12;
    }
    public void setUcfDiscVch12(String ucfDiscVch12) {
        this.ucfDiscVch12 = ucfDiscVch12;
    }
    public String getUcfDiscVch13() {
        return ucfDiscVch13;
    }
    public void setUcfDiscVch13(String ucfDiscVch13) {
        this.ucfDiscVch13 = ucfDiscVch13;
    }
    public String getUcfDiscVch14() {
        return ucfDiscVch14;
    }
    public void setUcfDiscVch14(String ucfDiscVch14) {
        this.ucfDiscVch14 = ucfDiscVch14;
    }
    public String getUcfDiscVch15() {
        return ucfDiscVch15;
    }
    public void setUcfDiscVch15(String ucfDiscVch15) {
        this.ucfDiscVch15 = ucfDiscVch15;
    }
    /**
     * Returns the BigDecimal exactly as stored, with its original scale.
     */
    public BigDecimal getUcfDiscNum1() {
        return ucfDiscNum1;
    }
    public void setUcfDiscNum1(BigDecimal ucfDiscNum1) {
        this.ucfDiscNum1 = ucfDiscNum1;
    }
    public BigDecimal getUcfDiscNum2() {
        return ucfDiscNum2;
    }
    public void setUcfDiscNum2(BigDecimal ucfDiscNum2) {
        this.ucfDiscNum2 = ucfDiscNum2;
    }
    public BigDecimal getUcfDiscNum3() {
        return ucfDiscNum3;
    }
    public void setUcfDiscNum3(BigDecimal ucfDiscNum3) {
        this.ucfDiscNum3 = ucfDiscNum3;
    }
    public BigDecimal getUcfDiscNum4() {
        return ucfDiscNum4;
    }
    public void setUcfDiscNum4(BigDecimal ucfDiscNum4) {
        this.ucfDiscNum4 = ucfDiscNum4;
    }
    public BigDecimal getUcfDiscNum5() {
        return ucfDiscNum5;
    }
    public void setUcfDiscNum5(BigDecimal ucfDiscNum5) {
        this.ucfDiscNum5 = ucfDiscNum5;
    }
    /**
     * Returns the shared Date reference, or null when the slot was never set.
     */
    public Date getUcfDiscDate1() {
        return ucfDiscDate1;
    }
    public void setUcfDiscDate1(Date ucfDiscDate1) {
        this.ucfDiscDate1 = ucfDiscDate1;
    }
    public Date getUcfDiscDate2() {
        return ucfDiscDate2;
    }
    public void setUcfDiscDate2(Date ucfDiscDate2) {
        this.ucfDiscDate2 = ucfDiscDate2;
    }
    public Date getUcfDiscDate3() {
        return ucfDiscDate3;
    }
    public void setUcfDiscDate3(Date ucfDiscDate3) {
        this.ucfDiscDate3 = ucfDiscDate3;
    }
    public Date getUcfDiscDate4() {
        return ucfDiscDate4;
    }
    public void setUcfDiscDate4(Date ucfDiscDate4) {
        this.ucfDiscDate4 = ucfDiscDate4;
    }
    public Date getUcfDiscDate5() {
        return ucfDiscDate5;
    }
    public void setUcfDiscDate5(Date ucfDiscDate5) {
        this.ucfDiscDate5 = ucfDiscDate5;
    }
    public Character getUcfDiscFlag2() {
        return ucfDiscFlag2;
    }
    public void setUcfDiscFlag2(Character ucfDiscFlag2) {
        this.ucfDiscFlag2 = ucfDiscFlag2;
    }
    public Character getUcfDiscFlag3() {
        return ucfDiscFlag3;
    }
    public void setUcfDiscFlag3(Character ucfDiscFlag3) {
        this.ucfDiscFlag3 = ucfDiscFlag3;
    }
    public Character getUcfDiscFlag4() {
        return ucfDiscFlag4;
    }
    public void setUcfDiscFlag4(Character ucfDiscFlag4) {
        this.ucfDiscFlag4 = ucfDiscFlag4;
    }
    public Character getUcfDiscFlag5() {
        return ucfDiscFlag5;
    }
    public void setUcfDiscFlag5(Character ucfDiscFlag5) {
        this.ucfDiscFlag5 = ucfDiscFlag5;
    }
    public String getUcfDiscVch2551() {
        return ucfDiscVch2551;
    }
    public void setUcfDiscVch2551(String ucfDiscVch2551) {
        this.ucfDiscVch2551 = ucfDiscVch2551;
    }
    public String getUcfDiscVch2552() {
        return ucfDiscVch2552;
    }
    public void setUcfDiscVch2552(String ucfDiscVch2552) {
        this.ucfDiscVch2552 = ucfDiscVch2552;
    }
    public String getUcfDiscVch2553() {
        return ucfDiscVch2553;
    }
    public void setUcfDiscVch2553(String ucfDiscVch2553) {
        this.ucfDiscVch2553 = ucfDiscVch2553;
    }
    public String getUcfDiscVch40001() {
        return ucfDiscVch40001;
    }
    public void setUcfDiscVch40001(String ucfDiscVch40001) {
        this.ucfDiscVch40001 = ucfDiscVch40001;
    }
    /**
     * Reads the field declared after the accessors; the field's position in the class makes no
     * difference to initialisation.
     */
    public String getUcfDiscVch40002() {
        return ucfDiscVch40002;
    }
    public void setUcfDiscVch40002(String ucfDiscVch40002) {
        this.ucfDiscVch40002 = ucfDiscVch40002;
    }
    /**
     * Null unless setPoRelease was called, because neither constructor assigns this field.
     */
    public String getPoRelease() {
        return poRelease;
    }
    /**
     * The only way to give poRelease a value, including on objects built with the 48-argument
     * constructor.
     */
    public void setPoRelease(String poRelease) {
        this.poRelease = poRelease;
    }
    /**
     * Set by the full constructor as its last argument, even though it is declared here rather
     * than with the other ucf slots.
     */
    private String ucfDiscVch40002;
    /**
     * The one field no constructor touches, so it starts as null in every instance.
     */
    private String poRelease;

}
