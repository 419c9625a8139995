/*
 * Holds one link between a hold (Holds) and a serial description (SerialDesc), keyed by a
 * SerialHoldsId, together with audit values (updating user, timestamp, last action) and a block of
 * free-form columns: fifteen plain strings, five BigDecimal numbers, five Dates, five Character
 * flags, three Vch255 strings and two Vch4000 strings. No method has logic: constructors and
 * setters store arguments directly and getters return the stored references, with no validation,
 * defaults or copying. Because it implements Serializable, writing an instance out also requires
 * the referenced SerialHoldsId, Holds and SerialDesc objects to be serializable. Equality and
 * hashing are inherited from Object, so two instances with the same id are still distinct.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>Views the hold allocated to a serial.
 */
public class SerialHolds implements Serializable {

    /**
     * Identifier for the serial hold record.
     */

    private SerialHoldsId id;

    /**
     * Reference to the hold.
     */

    private Holds holds;

    /**
     * Reference to the serial description for the serial.
     */

    private SerialDesc serialDesc;

    /**
     * Identifier for the user that last updated the field.
     */

    private String updtUserid;

    /**
     * Timestamp of the most current status of the field.
     */

    private Date timeStamp;

    /**
     * Last action attempted on the record within the software.
     */

    private String lastAction;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch1;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch2;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch3;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch4;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch5;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch6;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch7;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch8;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch9;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch10;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch11;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch12;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch13;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch14;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch15;

    /**
     * Free form field.
     */

    private BigDecimal ucfSrlHoldNum1;

    /**
     * Free form field.
     */

    private BigDecimal ucfSrlHoldNum2;

    /**
     * Free form field.
     */

    private BigDecimal ucfSrlHoldNum3;

    /**
     * Free form field.
     */

    private BigDecimal ucfSrlHoldNum4;

    /**
     * Free form field.
     */

    private BigDecimal ucfSrlHoldNum5;

    /**
     * Free form field.
     */

    private Date ucfSrlHoldDate1;

    /**
     * Free form field.
     */

    private Date ucfSrlHoldDate2;

    /**
     * Free form field.
     */

    private Date ucfSrlHoldDate3;

    /**
     * Free form field.
     */

    private Date ucfSrlHoldDate4;

    /**
     * Free form field.
     */

    private Date ucfSrlHoldDate5;

    /**
     * Free form field.
     */

    private Character ucfSrlHoldFlag1;

    /**
     * Free form field.
     */

    private Character ucfSrlHoldFlag2;

    /**
     * Free form field.
     */

    private Character ucfSrlHoldFlag3;

    /**
     * Free form field.
     */

    private Character ucfSrlHoldFlag4;

    /**
     * Free form field.
     */

    private Character ucfSrlHoldFlag5;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch2551;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch2552;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch2553;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch40001;

    /**
     * Free form field.
     */

    private String ucfSrlHoldVch40002;

    /**
     * Leaves every field null, including id and both references, so an instance made this way has
     * no identity or links until the setters supply them.
     */
    public SerialHolds() {
    }

    /**
     * Stores the five core values exactly as given, with no null checks. lastAction and every
     * free-form field stay null.
     */
    public SerialHolds(SerialHoldsId id, Holds holds, SerialDesc serialDesc, String updtUserid, Date timeStamp) {
        this.id = id;
        this.holds = holds;
        this.serialDesc = serialDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    /**
     * Differs from the five-argument constructor only by also storing lastAction. It repeats the
     * assignments rather than delegating, so a change to the core fields has to be made in both
     * constructors.
     */
    public SerialHolds(SerialHoldsId id, Holds holds, SerialDesc serialDesc, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.holds = holds;
        this.serialDesc = serialDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Returns the stored key object itself, or null if the no-arg constructor was used and setId
     * never ran.
     */
    public SerialHoldsId getId() {
        return this.id;
    }

    /**
     * Replaces the key reference. Later changes made through the caller's SerialHoldsId object are
     * visible here because no copy is taken.
     */
    public void setId(SerialHoldsId id) {
        this.id = id;
    }

    /**
     * Returns the linked hold as stored. It is null unless a constructor or setHolds supplied one.
     */
    public Holds getHolds() {
        return this.holds;
    }

    /**
     * Swaps the hold reference only. Nothing here updates the SerialDesc side or the id, so
     * keeping them consistent is up to the caller.
     */
    public void setHolds(Holds holds) {
        this.holds = holds;
    }

    /**
     * Returns the linked serial description as stored, null if never set.
     */
    public SerialDesc getSerialDesc() {
        return this.serialDesc;
    }

    /**
     * Replaces only the serialDesc reference, independently of id and holds.
     */
    public void setSerialDesc(SerialDesc serialDesc) {
        this.serialDesc = serialDesc;
    }

    /**
     * Returns the stored user identifier string, null if never assigned.
     */
    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the same mutable Date object held by this instance, so calling setTime on the result
     * changes this record's timestamp too.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later edits to that Date by the caller
     * show up here.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Null when the five-argument or no-arg constructor was used and no setter has run since.
     */
    public String getLastAction() {
        return this.lastAction;
    }

    /**
     * Stores the string as given, with no check of its content or length.
     */
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * First of fifteen plain-string free-form accessors (Vch1 to Vch15). Each getter and setter
     * pair reads or writes exactly one field, and values start null.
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

    /**
     * Same direct read as the other numbered string fields. Only the suffix distinguishes Vch10
     * from Vch1.
     */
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

    /**
     * Last of the fifteen plain-string setters. The Vch255 and Vch4000 groups further down are
     * separate fields.
     */
    public void setUcfSrlHoldVch15(String ucfSrlHoldVch15) {
        this.ucfSrlHoldVch15 = ucfSrlHoldVch15;
    }

    /**
     * First of five BigDecimal free-form accessors. BigDecimal is immutable, so sharing the
     * returned instance cannot change the stored value. Arithmetic on it produces new objects that
     * must be passed to the setter to take effect.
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

    /**
     * Stores the given BigDecimal, including any scale it carries. For example, 1.50 and 1.5 are
     * kept as different values here.
     */
    public void setUcfSrlHoldNum5(BigDecimal ucfSrlHoldNum5) {
        this.ucfSrlHoldNum5 = ucfSrlHoldNum5;
    }

    /**
     * First of five Date free-form accessors. As with getTimeStamp, the returned Date is the
     * stored object, so mutating it alters this record.
     */
    public Date getUcfSrlHoldDate1() {
        return this.ucfSrlHoldDate1;
    }

    /**
     * Keeps the caller's Date reference, so the caller and this record share one mutable object.
     */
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
     * First of five Character flag accessors. The result is a boxed Character that is null until
     * set, so assigning it straight to a char variable throws NullPointerException in that case.
     */
    public Character getUcfSrlHoldFlag1() {
        return this.ucfSrlHoldFlag1;
    }

    /**
     * Accepts null as well as any character. No set of allowed flag values is enforced here.
     */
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

    /**
     * First of three Vch255 string accessors (Vch2551 to Vch2553), which work like the
     * plain-string ones with no length check in this class.
     */
    public String getUcfSrlHoldVch2551() {
        return this.ucfSrlHoldVch2551;
    }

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

    /**
     * First of two Vch4000 string accessors. Like every other setter here, the paired setter
     * stores its argument unchanged.
     */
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
     * Final accessor of the class. The free-form blocks have no bulk or indexed access, so each
     * field is reached only through its own getter and setter.
     */
    public void setUcfSrlHoldVch40002(String ucfSrlHoldVch40002) {
        this.ucfSrlHoldVch40002 = ucfSrlHoldVch40002;
    }

}
