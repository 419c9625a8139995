/*
 * Holds one process-type record as a plain mutable value object: a process type string, three
 * audit fields (user id, timestamp, last action), an obsolete flag, a description, a number named
 * processDnf, and many extra string, number, date and character slots. Callers fill it through one
 * of three constructors or field by field through the setters, and read it back through the
 * matching getters. No method checks, converts or copies a value on the way in or out. Every field
 * is a reference type and stays null until something sets it, so readers must allow for null in
 * any field.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Each getter returns the stored reference and each setter keeps the reference it is given. For
 * the Date fields, this means that later changes to a Date passed to a setter or taken from a
 * getter also change what this object holds.
 */
public class ProcessTypeDef implements Serializable {
    /**
     * Fixed at 1L, so Java serialization still reads streams written before fields were added or
     * removed, and fields missing from the stream come back null. Changing this value makes
     * instances serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set by both argument constructors. It is the only non-audit field that the four-argument
     * constructor fills.
     */
    private String processType;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * As a Boolean it has three states: true, false and null. It is null after the no-argument or
     * four-argument constructor. Writing if (getObsoleteRecordFlag()) unboxes it and throws
     * NullPointerException when null; Boolean.TRUE.equals(...) treats null as false.
     */
    private Boolean obsoleteRecordFlag;
    private String processDesc;
    private String ucfProcessTypeVch1;
    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal by equals, while
     * compareTo returns 0 for them. Use compareTo when comparing values held here.
     */
    private BigDecimal ucfProcessTypeNum1;
    /**
     * Comparing this Character to a char literal with == unboxes it and throws
     * NullPointerException while the field is still null.
     */
    private Character ucfProcessTypeFlag1;
    private BigDecimal processDnf;
    /**
     * No constructor takes this field or any declared after it, so each instance starts with all
     * of them null. Only their setters can fill them.
     */
    private String ucfProcessTypeVch2;
    private String ucfProcessTypeVch3;
    private String ucfProcessTypeVch4;
    private String ucfProcessTypeVch5;
    private String ucfProcessTypeVch6;
    private String ucfProcessTypeVch7;
    private String ucfProcessTypeVch8;
    private String ucfProcessTypeVch9;
    private String ucfProcessTypeVch10;
    private String ucfProcessTypeVch11;
    private String ucfProcessTypeVch12;
    private String ucfProcessTypeVch13;
    private String ucfProcessTypeVch14;
    private String ucfProcessTypeVch15;
    private BigDecimal ucfProcessTypeNum2;
    private BigDecimal ucfProcessTypeNum3;
    private BigDecimal ucfProcessTypeNum4;
    private BigDecimal ucfProcessTypeNum5;
    /**
     * Date is mutable and is stored without a copy, just like timeStamp.
     */
    private Date ucfProcessTypeDate1;
    private Date ucfProcessTypeDate2;
    private Date ucfProcessTypeDate3;
    private Date ucfProcessTypeDate4;
    private Date ucfProcessTypeDate5;
    private Character ucfProcessTypeFlag2;
    private Character ucfProcessTypeFlag3;
    private Character ucfProcessTypeFlag4;
    private Character ucfProcessTypeFlag5;
    private String ucfProcessTypeVch2551;
    private String ucfProcessTypeVch2552;
    private String ucfProcessTypeVch2553;
    private String ucfProcessTypeVch40001;
    private String ucfProcessTypeVch40002;

    /**
     * Leaves every field null. The explicit super() call only invokes Object's constructor, which
     * would run anyway.
     */
    public ProcessTypeDef() {
        super();
    }

    /**
     * Fills the process type and the three audit fields and leaves the remaining fields null. For
     * example, the obsolete flag, description and processDnf stay null until their setters run.
     */
    public ProcessTypeDef(String processType, String updtUserid, Date timeStamp,
                          String lastAction) {
        super();
        this.processType = processType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Parameters follow the order in which the first ten fields are declared. processType and
     * updtUserid are adjacent String parameters, as are processDesc and ucfProcessTypeVch1, so
     * swapping either pair at a call site still compiles and silently stores values in the wrong
     * fields.
     */
    public ProcessTypeDef(String processType, String updtUserid, Date timeStamp,
                          String lastAction, Boolean obsoleteRecordFlag, String processDesc, String ucfProcessTypeVch1,
                          BigDecimal ucfProcessTypeNum1, Character ucfProcessTypeFlag1, BigDecimal processDnf) {
        super();
        this.processType = processType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.processDesc = processDesc;
        this.ucfProcessTypeVch1 = ucfProcessTypeVch1;
        this.ucfProcessTypeNum1 = ucfProcessTypeNum1;
        this.ucfProcessTypeFlag1 = ucfProcessTypeFlag1;
        this.processDnf = processDnf;
    }

    public String getProcessType() {
        return this.processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this record's
     * timestamp.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Stores the caller's Date reference; a caller who changes that Date later also changes this
     * field.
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

    /**
     * May return null, as described at the field. Callers that unbox the result must handle that
     * case.
     */
    public Boolean getObsoleteRecordFlag() {
        return obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getProcessDesc() {
        return processDesc;
    }

    public void setProcessDesc(String processDesc) {
        this.processDesc = processDesc;
    }

    public String getUcfProcessTypeVch1() {
        return ucfProcessTypeVch1;
    }

    public void setUcfProcessTypeVch1(String ucfProcessTypeVch1) {
        this.ucfProcessTypeVch1 = ucfProcessTypeVch1;
    }

    public BigDecimal getUcfProcessTypeNum1() {
        return ucfProcessTypeNum1;
    }

    public void setUcfProcessTypeNum1(BigDecimal ucfProcessTypeNum1) {
        this.ucfProcessTypeNum1 = ucfProcessTypeNum1;
    }

    public Character getUcfProcessTypeFlag1() {
        return ucfProcessTypeFlag1;
    }

    public void setUcfProcessTypeFlag1(Character ucfProcessTypeFlag1) {
        this.ucfProcessTypeFlag1 = ucfProcessTypeFlag1;
    }

    /**
     * Returns null unless the ten-argument constructor or setProcessDnf supplied a value.
     */
    public BigDecimal getProcessDnf() {
        return processDnf;
    }

    public void setProcessDnf(BigDecimal processDnf) {
        this.processDnf = processDnf;
    }

    /**
     * This and each of the other extra-slot setters stores its argument as given. No length,
     * format or null check happens here, so any such limit must be enforced by the caller or by
     * whatever stores the record.
     */
    public String getUcfProcessTypeVch2() {
        return ucfProcessTypeVch2;
    }

    public void setUcfProcessTypeVch2(String ucfProcessTypeVch2) {
        this.ucfProcessTypeVch2 = ucfProcessTypeVch2;
    }

    public String getUcfProcessTypeVch3() {
        return ucfProcessTypeVch3;
    }

    public void setUcfProcessTypeVch3(String ucfProcessTypeVch3) {
        this.ucfProcessTypeVch3 = ucfProcessTypeVch3;
    }

    public String getUcfProcessTypeVch4() {
        return ucfProcessTypeVch4;
    }

    public void setUcfProcessTypeVch4(String ucfProcessTypeVch4) {
        this.ucfProcessTypeVch4 = ucfProcessTypeVch4;
    }

    public String getUcfProcessTypeVch5() {
        return ucfProcessTypeVch5;
    }

    public void setUcfProcessTypeVch5(String ucfProcessTypeVch5) {
        this.ucfProcessTypeVch5 = ucfProcessTypeVch5;
    }

    public String getUcfProcessTypeVch6() {
        return ucfProcessTypeVch6;
    }

    public void setUcfProcessTypeVch6(String ucfProcessTypeVch6) {
        this.ucfProcessTypeVch6 = ucfProcessTypeVch6;
    }

    public String getUcfProcessTypeVch7() {
        return ucfProcessTypeVch7;
    }

    public void setUcfProcessTypeVch7(String ucfProcessTypeVch7) {
        this.ucfProcessTypeVch7 = ucfProcessTypeVch7;
    }

    public String getUcfProcessTypeVch8() {
        return ucfProcessTypeVch8;
    }

    public void setUcfProcessTypeVch8(String ucfProcessTypeVch8) {
        this.ucfProcessTypeVch8 = ucfProcessTypeVch8;
    }

    public String getUcfProcessTypeVch9() {
        return ucfProcessTypeVch9;
    }

    public void setUcfProcessTypeVch9(String ucfProcessTypeVch9) {
        this.ucfProcessTypeVch9 = ucfProcessTypeVch9;
    }

    public String getUcfProcessTypeVch10() {
        return ucfProcessTypeVch10;
    }

    public void setUcfProcessTypeVch10(String ucfProcessTypeVch10) {
        this.ucfProcessTypeVch10 = ucfProcessTypeVch10;
    }

    public String getUcfProcessTypeVch11() {
        return ucfProcessTypeVch11;
    }

    public void setUcfProcessTypeVch11(String ucfProcessTypeVch11) {
        this.ucfProcessTypeVch11 = ucfProcessTypeVch11;
    }

    public String getUcfProcessTypeVch12() {
        return ucfProcessTypeVch12;
    }

    public void setUcfProcessTypeVch12(String ucfProcessTypeVch12) {
        this.ucfProcessTypeVch12 = ucfProcessTypeVch12;
    }

    public String getUcfProcessTypeVch13() {
        return ucfProcessTypeVch13;
    }

    public void setUcfProcessTypeVch13(String ucfProcessTypeVch13) {
        this.ucfProcessTypeVch13 = ucfProcessTypeVch13;
    }

    public String getUcfProcessTypeVch14() {
        return ucfProcessTypeVch14;
    }

    public void setUcfProcessTypeVch14(String ucfProcessTypeVch14) {
        this.ucfProcessTypeVch14 = ucfProcessTypeVch14;
    }

    public String getUcfProcessTypeVch15() {
        return ucfProcessTypeVch15;
    }

    public void setUcfProcessTypeVch15(String ucfProcessTypeVch15) {
        this.ucfProcessTypeVch15 = ucfProcessTypeVch15;
    }

    /**
     * Same scale rule as the other BigDecimal fields: setting 5.0 and later comparing against 5.00
     * with equals returns false.
     */
    public BigDecimal getUcfProcessTypeNum2() {
        return ucfProcessTypeNum2;
    }

    public void setUcfProcessTypeNum2(BigDecimal ucfProcessTypeNum2) {
        this.ucfProcessTypeNum2 = ucfProcessTypeNum2;
    }

    public BigDecimal getUcfProcessTypeNum3() {
        return ucfProcessTypeNum3;
    }

    public void setUcfProcessTypeNum3(BigDecimal ucfProcessTypeNum3) {
        this.ucfProcessTypeNum3 = ucfProcessTypeNum3;
    }

    public BigDecimal getUcfProcessTypeNum4() {
        return ucfProcessTypeNum4;
    }

    public void setUcfProcessTypeNum4(BigDecimal ucfProcessTypeNum4) {
        this.ucfProcessTypeNum4 = ucfProcessTypeNum4;
    }

    public BigDecimal getUcfProcessTypeNum5() {
        return ucfProcessTypeNum5;
    }

    public void setUcfProcessTypeNum5(BigDecimal ucfProcessTypeNum5) {
        this.ucfProcessTypeNum5 = ucfProcessTypeNum5;
    }

    public Date getUcfProcessTypeDate1() {
        return ucfProcessTypeDate1;
    }

    /**
     * Like the other date slots, this keeps the given Date without copying it. Pass a fresh Date
     * when the caller may go on changing its own instance.
     */
    public void setUcfProcessTypeDate1(Date ucfProcessTypeDate1) {
        this.ucfProcessTypeDate1 = ucfProcessTypeDate1;
    }

    public Date getUcfProcessTypeDate2() {
        return ucfProcessTypeDate2;
    }

    public void setUcfProcessTypeDate2(Date ucfProcessTypeDate2) {
        this.ucfProcessTypeDate2 = ucfProcessTypeDate2;
    }

    public Date getUcfProcessTypeDate3() {
        return ucfProcessTypeDate3;
    }

    public void setUcfProcessTypeDate3(Date ucfProcessTypeDate3) {
        this.ucfProcessTypeDate3 = ucfProcessTypeDate3;
    }

    public Date getUcfProcessTypeDate4() {
        return ucfProcessTypeDate4;
    }

    public void setUcfProcessTypeDate4(Date ucfProcessTypeDate4) {
        this.ucfProcessTypeDate4 = ucfProcessTypeDate4;
    }

    public Date getUcfProcessTypeDate5() {
        return ucfProcessTypeDate5;
    }

    public void setUcfProcessTypeDate5(Date ucfProcessTypeDate5) {
        this.ucfProcessTypeDate5 = ucfProcessTypeDate5;
    }

    /**
     * Returns null until setUcfProcessTypeFlag2 runs, because no constructor fills this field.
     */
    public Character getUcfProcessTypeFlag2() {
        return ucfProcessTypeFlag2;
    }

    public void setUcfProcessTypeFlag2(Character ucfProcessTypeFlag2) {
        this.ucfProcessTypeFlag2 = ucfProcessTypeFlag2;
    }

    public Character getUcfProcessTypeFlag3() {
        return ucfProcessTypeFlag3;
    }

    public void setUcfProcessTypeFlag3(Character ucfProcessTypeFlag3) {
        this.ucfProcessTypeFlag3 = ucfProcessTypeFlag3;
    }

    public Character getUcfProcessTypeFlag4() {
        return ucfProcessTypeFlag4;
    }

    public void setUcfProcessTypeFlag4(Character ucfProcessTypeFlag4) {
        this.ucfProcessTypeFlag4 = ucfProcessTypeFlag4;
    }

    public Character getUcfProcessTypeFlag5() {
        return ucfProcessTypeFlag5;
    }

    public void setUcfProcessTypeFlag5(Character ucfProcessTypeFlag5) {
        this.ucfProcessTypeFlag5 = ucfProcessTypeFlag5;
    }

    /**
     * Plain pass-through getter; the digits in the name are part of the field name and have no
     * effect on behaviour here.
     */
    public String getUcfProcessTypeVch2551() {
        return ucfProcessTypeVch2551;
    }

    public void setUcfProcessTypeVch2551(String ucfProcessTypeVch2551) {
        this.ucfProcessTypeVch2551 = ucfProcessTypeVch2551;
    }

    public String getUcfProcessTypeVch2552() {
        return ucfProcessTypeVch2552;
    }

    public void setUcfProcessTypeVch2552(String ucfProcessTypeVch2552) {
        this.ucfProcessTypeVch2552 = ucfProcessTypeVch2552;
    }

    public String getUcfProcessTypeVch2553() {
        return ucfProcessTypeVch2553;
    }

    public void setUcfProcessTypeVch2553(String ucfProcessTypeVch2553) {
        this.ucfProcessTypeVch2553 = ucfProcessTypeVch2553;
    }

    public String getUcfProcessTypeVch40001() {
        return ucfProcessTypeVch40001;
    }

    public void setUcfProcessTypeVch40001(String ucfProcessTypeVch40001) {
        this.ucfProcessTypeVch40001 = ucfProcessTypeVch40001;
    }

    /**
     * The last extra slot. Like its neighbours, it has a getter and setter and no constructor
     * argument, so an instance only carries a value here after setUcfProcessTypeVch40002 is
     * called.
     */
    public String getUcfProcessTypeVch40002() {
        return ucfProcessTypeVch40002;
    }

    public void setUcfProcessTypeVch40002(String ucfProcessTypeVch40002) {
        this.ucfProcessTypeVch40002 = ucfProcessTypeVch40002;
    }

}
