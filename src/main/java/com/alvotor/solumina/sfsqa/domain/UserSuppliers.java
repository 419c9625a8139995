/*
 * Mutable record under a UserSuppliersId key that holds an Owner, a User from the sffnd domain
 * package, an update user id, a time stamp and a last action, plus 35 optional slots: fifteen
 * plain strings, five BigDecimal numbers, five Dates, five Character flags and five further
 * strings. Callers build it either with the six core values, leaving every slot null, or with all
 * 41 values by position, then read or change any field through its getter and setter. No equals or
 * hashCode is defined, so instances compare by identity.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UserSuppliers implements Serializable {

    /**
     * Key object whose fields and equality rules live in UserSuppliersId; this class never reads
     * them.
     */
    private UserSuppliersId id;

    private Owner owner;

    /**
     * User comes from the com.alvotor.solumina.sffnd.domain package rather than this one and is
     * held by reference, like every other field.
     */
    private User user;

    /**
     * updtUserid, timeStamp and lastAction are set only through the constructors and their
     * setters; nothing in this class fills or refreshes them on its own.
     */
    private String updtUserid;

    private Date timeStamp;

    private String lastAction;

    /**
     * First of fifteen String slots, ucfUserSupplierVch1 through ucfUserSupplierVch15; the class
     * puts no length, format or non-null rule on any of them.
     */
    private String ucfUserSupplierVch1;

    private String ucfUserSupplierVch2;

    private String ucfUserSupplierVch3;

    private String ucfUserSupplierVch4;

    private String ucfUserSupplierVch5;

    private String ucfUserSupplierVch6;

    private String ucfUserSupplierVch7;

    private String ucfUserSupplierVch8;

    private String ucfUserSupplierVch9;

    private String ucfUserSupplierVch10;

    private String ucfUserSupplierVch11;

    private String ucfUserSupplierVch12;

    private String ucfUserSupplierVch13;

    private String ucfUserSupplierVch14;

    private String ucfUserSupplierVch15;

    /**
     * Five BigDecimal slots where null means unset. When comparing values read from them,
     * BigDecimal.equals treats 1.0 and 1.00 as different while compareTo treats them as equal.
     */
    private BigDecimal ucfUserSupplierNum1;

    private BigDecimal ucfUserSupplierNum2;

    private BigDecimal ucfUserSupplierNum3;

    private BigDecimal ucfUserSupplierNum4;

    private BigDecimal ucfUserSupplierNum5;

    /**
     * Five Date slots, each stored as the reference passed in, so a caller that later mutates its
     * Date also changes what the getter returns.
     */
    private Date ucfUserSupplierDate1;

    private Date ucfUserSupplierDate2;

    private Date ucfUserSupplierDate3;

    private Date ucfUserSupplierDate4;

    private Date ucfUserSupplierDate5;

    /**
     * Five Character flag slots; any char or null is accepted, and unboxing a null one to char
     * throws NullPointerException.
     */
    private Character ucfUserSupplierFlag1;

    private Character ucfUserSupplierFlag2;

    private Character ucfUserSupplierFlag3;

    private Character ucfUserSupplierFlag4;

    private Character ucfUserSupplierFlag5;

    /**
     * Three more String slots, ucfUserSupplierVch2551 to ucfUserSupplierVch2553, checked no more
     * than the others.
     */
    private String ucfUserSupplierVch2551;

    private String ucfUserSupplierVch2552;

    private String ucfUserSupplierVch2553;

    /**
     * Last two String slots, ucfUserSupplierVch40001 and ucfUserSupplierVch40002, ending the 35
     * optional fields that the long constructor fills.
     */
    private String ucfUserSupplierVch40001;

    private String ucfUserSupplierVch40002;

    /**
     * Leaves all 41 fields null, to be filled through setters.
     */
    public UserSuppliers() {

    }

    /**
     * Fills only the six core fields; the 35 optional slots stay null until their setters are
     * called.
     */
    public UserSuppliers(UserSuppliersId id, Owner owner, User user, String updtUserid, Date timeStamp,
        String lastAction) {
        this.id = id;
        this.owner = owner;
        this.user = user;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Takes all 41 values by position in field order: the 6 core values, then 15 Vch strings, 5
     * numbers, 5 dates, 5 flags, and finally the 2551 to 2553 and 40001 to 40002 strings. Many
     * neighbouring parameters share a type, so swapping two String arguments still compiles and
     * silently stores a value in the wrong slot.
     */
    public UserSuppliers(UserSuppliersId id, Owner owner, User user, String updtUserid, Date timeStamp,
        String lastAction, String ucfUserSupplierVch1, String ucfUserSupplierVch2, String ucfUserSupplierVch3,
        String ucfUserSupplierVch4, String ucfUserSupplierVch5, String ucfUserSupplierVch6, String ucfUserSupplierVch7,
        String ucfUserSupplierVch8, String ucfUserSupplierVch9, String ucfUserSupplierVch10,
        String ucfUserSupplierVch11, String ucfUserSupplierVch12, String ucfUserSupplierVch13,
        String ucfUserSupplierVch14, String ucfUserSupplierVch15, BigDecimal ucfUserSupplierNum1,
        BigDecimal ucfUserSupplierNum2, BigDecimal ucfUserSupplierNum3, BigDecimal ucfUserSupplierNum4,
        BigDecimal ucfUserSupplierNum5, Date ucfUserSupplierDate1, Date ucfUserSupplierDate2,
        Date ucfUserSupplierDate3, Date ucfUserSupplierDate4, Date ucfUserSupplierDate5,
        Character ucfUserSupplierFlag1, Character ucfUserSupplierFlag2, Character ucfUserSupplierFlag3,
        Character ucfUserSupplierFlag4, Character ucfUserSupplierFlag5, String ucfUserSupplierVch2551,
        String ucfUserSupplierVch2552, String ucfUserSupplierVch2553, String ucfUserSupplierVch40001,
        String ucfUserSupplierVch40002) {
        // Core fields are set exactly as in the six-argument constructor, so both paths give the
        // same state when every optional argument is null.
        this.id = id;
        this.owner = owner;
        this.user = user;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        // Each optional slot takes its argument unchanged, with no defaulting, trimming or
        // validation.
        this.ucfUserSupplierVch1 = ucfUserSupplierVch1;
        this.ucfUserSupplierVch2 = ucfUserSupplierVch2;
        this.ucfUserSupplierVch3 = ucfUserSupplierVch3;
        this.ucfUserSupplierVch4 = ucfUserSupplierVch4;
        this.ucfUserSupplierVch5 = ucfUserSupplierVch5;
        this.ucfUserSupplierVch6 = ucfUserSupplierVch6;
        this.ucfUserSupplierVch7 = ucfUserSupplierVch7;
        this.ucfUserSupplierVch8 = ucfUserSupplierVch8;
        this.ucfUserSupplierVch9 = ucfUserSupplierVch9;
        this.ucfUserSupplierVch10 = ucfUserSupplierVch10;
        this.ucfUserSupplierVch11 = ucfUserSupplierVch11;
        this.ucfUserSupplierVch12 = ucfUserSupplierVch12;
        this.ucfUserSupplierVch13 = ucfUserSupplierVch13;
        this.ucfUserSupplierVch14 = ucfUserSupplierVch14;
        this.ucfUserSupplierVch15 = ucfUserSupplierVch15;
        // The numeric block starts here; a null argument stays null rather than becoming zero.
        this.ucfUserSupplierNum1 = ucfUserSupplierNum1;
        this.ucfUserSupplierNum2 = ucfUserSupplierNum2;
        this.ucfUserSupplierNum3 = ucfUserSupplierNum3;
        this.ucfUserSupplierNum4 = ucfUserSupplierNum4;
        this.ucfUserSupplierNum5 = ucfUserSupplierNum5;
        this.ucfUserSupplierDate1 = ucfUserSupplierDate1;
        this.ucfUserSupplierDate2 = ucfUserSupplierDate2;
        this.ucfUserSupplierDate3 = ucfUserSupplierDate3;
        this.ucfUserSupplierDate4 = ucfUserSupplierDate4;
        this.ucfUserSupplierDate5 = ucfUserSupplierDate5;
        // Flag parameters are boxed Characters, so a char literal passed in is autoboxed and a
        // null stays null.
        this.ucfUserSupplierFlag1 = ucfUserSupplierFlag1;
        this.ucfUserSupplierFlag2 = ucfUserSupplierFlag2;
        this.ucfUserSupplierFlag3 = ucfUserSupplierFlag3;
        this.ucfUserSupplierFlag4 = ucfUserSupplierFlag4;
        this.ucfUserSupplierFlag5 = ucfUserSupplierFlag5;
        // These five strings come after the flags in the parameter list, matching the field order.
        this.ucfUserSupplierVch2551 = ucfUserSupplierVch2551;
        this.ucfUserSupplierVch2552 = ucfUserSupplierVch2552;
        this.ucfUserSupplierVch2553 = ucfUserSupplierVch2553;
        this.ucfUserSupplierVch40001 = ucfUserSupplierVch40001;
        this.ucfUserSupplierVch40002 = ucfUserSupplierVch40002;
    }

    /**
     * Returns the stored key object itself, so any change made to that object is seen by this
     * record.
     */
    public UserSuppliersId getId() {
        return this.id;
    }

    public void setId(UserSuppliersId id) {
        this.id = id;
    }

    public Owner getOwner() {
        return this.owner;
    }

    /**
     * Replaces the Owner reference only; id is left as it was, and no check ties the two together.
     */
    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public User getUser() {
        return this.user;
    }

    /**
     * Replaces the User reference without touching id or owner.
     */
    public void setUser(User user) {
        this.user = user;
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

    /**
     * Stores the given Date as is; no current time is put in its place when null is passed.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    /**
     * Any string, null included, is accepted as the last action.
     */
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * Getters for the optional slots return null unless the long constructor or the matching
     * setter has supplied a value.
     */
    public String getUcfUserSupplierVch1() {
        return this.ucfUserSupplierVch1;
    }

    /**
     * Setters for the optional slots each overwrite one field and touch nothing else, so a partial
     * update leaves the other slots as they were.
     */
    public void setUcfUserSupplierVch1(String ucfUserSupplierVch1) {
        this.ucfUserSupplierVch1 = ucfUserSupplierVch1;
    }

    public String getUcfUserSupplierVch2() {
        return this.ucfUserSupplierVch2;
    }

    public void setUcfUserSupplierVch2(String ucfUserSupplierVch2) {
        this.ucfUserSupplierVch2 = ucfUserSupplierVch2;
    }

    public String getUcfUserSupplierVch3() {
        return this.ucfUserSupplierVch3;
    }

    public void setUcfUserSupplierVch3(String ucfUserSupplierVch3) {
        this.ucfUserSupplierVch3 = ucfUserSupplierVch3;
    }

    public String getUcfUserSupplierVch4() {
        return this.ucfUserSupplierVch4;
    }

    public void setUcfUserSupplierVch4(String ucfUserSupplierVch4) {
        this.ucfUserSupplierVch4 = ucfUserSupplierVch4;
    }

    public String getUcfUserSupplierVch5() {
        return this.ucfUserSupplierVch5;
    }

    public void setUcfUserSupplierVch5(String ucfUserSupplierVch5) {
        this.ucfUserSupplierVch5 = ucfUserSupplierVch5;
    }

    public String getUcfUserSupplierVch6() {
        return this.ucfUserSupplierVch6;
    }

    public void setUcfUserSupplierVch6(String ucfUserSupplierVch6) {
        this.ucfUserSupplierVch6 = ucfUserSupplierVch6;
    }

    public String getUcfUserSupplierVch7() {
        return this.ucfUserSupplierVch7;
    }

    public void setUcfUserSupplierVch7(String ucfUserSupplierVch7) {
        this.ucfUserSupplierVch7 = ucfUserSupplierVch7;
    }

    public String getUcfUserSupplierVch8() {
        return this.ucfUserSupplierVch8;
    }

    public void setUcfUserSupplierVch8(String ucfUserSupplierVch8) {
        this.ucfUserSupplierVch8 = ucfUserSupplierVch8;
    }

    public String getUcfUserSupplierVch9() {
        return this.ucfUserSupplierVch9;
    }

    public void setUcfUserSupplierVch9(String ucfUserSupplierVch9) {
        this.ucfUserSupplierVch9 = ucfUserSupplierVch9;
    }

    public String getUcfUserSupplierVch10() {
        return this.ucfUserSupplierVch10;
    }

    public void setUcfUserSupplierVch10(String ucfUserSupplierVch10) {
        this.ucfUserSupplierVch10 = ucfUserSupplierVch10;
    }

    public String getUcfUserSupplierVch11() {
        return this.ucfUserSupplierVch11;
    }

    public void setUcfUserSupplierVch11(String ucfUserSupplierVch11) {
        this.ucfUserSupplierVch11 = ucfUserSupplierVch11;
    }

    public String getUcfUserSupplierVch12() {
        return this.ucfUserSupplierVch12;
    }

    public void setUcfUserSupplierVch12(String ucfUserSupplierVch12) {
        this.ucfUserSupplierVch12 = ucfUserSupplierVch12;
    }

    public String getUcfUserSupplierVch13() {
        return this.ucfUserSupplierVch13;
    }

    public void setUcfUserSupplierVch13(String ucfUserSupplierVch13) {
        this.ucfUserSupplierVch13 = ucfUserSupplierVch13;
    }

    public String getUcfUserSupplierVch14() {
        return this.ucfUserSupplierVch14;
    }

    public void setUcfUserSupplierVch14(String ucfUserSupplierVch14) {
        this.ucfUserSupplierVch14 = ucfUserSupplierVch14;
    }

    /**
     * ucfUserSupplierVch15 is the last of the fifteen String slots; the accessors that follow
     * switch to BigDecimal.
     */
    public String getUcfUserSupplierVch15() {
        return this.ucfUserSupplierVch15;
    }

    public void setUcfUserSupplierVch15(String ucfUserSupplierVch15) {
        this.ucfUserSupplierVch15 = ucfUserSupplierVch15;
    }

    /**
     * Hands back the stored BigDecimal; BigDecimal is immutable, so callers cannot alter the value
     * held here through the result.
     */
    public BigDecimal getUcfUserSupplierNum1() {
        return this.ucfUserSupplierNum1;
    }

    public void setUcfUserSupplierNum1(BigDecimal ucfUserSupplierNum1) {
        this.ucfUserSupplierNum1 = ucfUserSupplierNum1;
    }

    public BigDecimal getUcfUserSupplierNum2() {
        return this.ucfUserSupplierNum2;
    }

    public void setUcfUserSupplierNum2(BigDecimal ucfUserSupplierNum2) {
        this.ucfUserSupplierNum2 = ucfUserSupplierNum2;
    }

    public BigDecimal getUcfUserSupplierNum3() {
        return this.ucfUserSupplierNum3;
    }

    public void setUcfUserSupplierNum3(BigDecimal ucfUserSupplierNum3) {
        this.ucfUserSupplierNum3 = ucfUserSupplierNum3;
    }

    public BigDecimal getUcfUserSupplierNum4() {
        return this.ucfUserSupplierNum4;
    }

    public void setUcfUserSupplierNum4(BigDecimal ucfUserSupplierNum4) {
        this.ucfUserSupplierNum4 = ucfUserSupplierNum4;
    }

    public BigDecimal getUcfUserSupplierNum5() {
        return this.ucfUserSupplierNum5;
    }

    public void setUcfUserSupplierNum5(BigDecimal ucfUserSupplierNum5) {
        this.ucfUserSupplierNum5 = ucfUserSupplierNum5;
    }

    /**
     * Returns the stored Date reference itself, so calling setTime on the result changes this
     * record's value too.
     */
    public Date getUcfUserSupplierDate1() {
        return this.ucfUserSupplierDate1;
    }

    public void setUcfUserSupplierDate1(Date ucfUserSupplierDate1) {
        this.ucfUserSupplierDate1 = ucfUserSupplierDate1;
    }

    public Date getUcfUserSupplierDate2() {
        return this.ucfUserSupplierDate2;
    }

    public void setUcfUserSupplierDate2(Date ucfUserSupplierDate2) {
        this.ucfUserSupplierDate2 = ucfUserSupplierDate2;
    }

    public Date getUcfUserSupplierDate3() {
        return this.ucfUserSupplierDate3;
    }

    public void setUcfUserSupplierDate3(Date ucfUserSupplierDate3) {
        this.ucfUserSupplierDate3 = ucfUserSupplierDate3;
    }

    public Date getUcfUserSupplierDate4() {
        return this.ucfUserSupplierDate4;
    }

    public void setUcfUserSupplierDate4(Date ucfUserSupplierDate4) {
        this.ucfUserSupplierDate4 = ucfUserSupplierDate4;
    }

    public Date getUcfUserSupplierDate5() {
        return this.ucfUserSupplierDate5;
    }

    /**
     * Keeps the caller's Date object rather than a copy; pass a separate instance if the caller's
     * own Date will keep changing.
     */
    public void setUcfUserSupplierDate5(Date ucfUserSupplierDate5) {
        this.ucfUserSupplierDate5 = ucfUserSupplierDate5;
    }

    /**
     * Returns the boxed flag; compare it with equals, or unbox it only after a null check.
     */
    public Character getUcfUserSupplierFlag1() {
        return this.ucfUserSupplierFlag1;
    }

    public void setUcfUserSupplierFlag1(Character ucfUserSupplierFlag1) {
        this.ucfUserSupplierFlag1 = ucfUserSupplierFlag1;
    }

    public Character getUcfUserSupplierFlag2() {
        return this.ucfUserSupplierFlag2;
    }

    public void setUcfUserSupplierFlag2(Character ucfUserSupplierFlag2) {
        this.ucfUserSupplierFlag2 = ucfUserSupplierFlag2;
    }

    public Character getUcfUserSupplierFlag3() {
        return this.ucfUserSupplierFlag3;
    }

    public void setUcfUserSupplierFlag3(Character ucfUserSupplierFlag3) {
        this.ucfUserSupplierFlag3 = ucfUserSupplierFlag3;
    }

    public Character getUcfUserSupplierFlag4() {
        return this.ucfUserSupplierFlag4;
    }

    public void setUcfUserSupplierFlag4(Character ucfUserSupplierFlag4) {
        this.ucfUserSupplierFlag4 = ucfUserSupplierFlag4;
    }

    public Character getUcfUserSupplierFlag5() {
        return this.ucfUserSupplierFlag5;
    }

    public void setUcfUserSupplierFlag5(Character ucfUserSupplierFlag5) {
        this.ucfUserSupplierFlag5 = ucfUserSupplierFlag5;
    }

    /**
     * The 2551 to 2553 accessors behave like the other String accessors, storing and returning the
     * value as given.
     */
    public String getUcfUserSupplierVch2551() {
        return this.ucfUserSupplierVch2551;
    }

    public void setUcfUserSupplierVch2551(String ucfUserSupplierVch2551) {
        this.ucfUserSupplierVch2551 = ucfUserSupplierVch2551;
    }

    public String getUcfUserSupplierVch2552() {
        return this.ucfUserSupplierVch2552;
    }

    public void setUcfUserSupplierVch2552(String ucfUserSupplierVch2552) {
        this.ucfUserSupplierVch2552 = ucfUserSupplierVch2552;
    }

    public String getUcfUserSupplierVch2553() {
        return this.ucfUserSupplierVch2553;
    }

    public void setUcfUserSupplierVch2553(String ucfUserSupplierVch2553) {
        this.ucfUserSupplierVch2553 = ucfUserSupplierVch2553;
    }

    public String getUcfUserSupplierVch40001() {
        return this.ucfUserSupplierVch40001;
    }

    public void setUcfUserSupplierVch40001(String ucfUserSupplierVch40001) {
        this.ucfUserSupplierVch40001 = ucfUserSupplierVch40001;
    }

    public String getUcfUserSupplierVch40002() {
        return this.ucfUserSupplierVch40002;
    }

    /**
     * Last setter in the class; like every other setter here, it stores the argument directly and
     * returns nothing.
     */
    public void setUcfUserSupplierVch40002(String ucfUserSupplierVch40002) {
        this.ucfUserSupplierVch40002 = ucfUserSupplierVch40002;
    }

}
