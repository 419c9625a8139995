/*
 * Holds one record that links two InspOrderUnits objects under an InspOrderSubcompsId key,
 * together with who last changed it, when, and the last action, plus thirty-five extra slots of
 * text, number, date and one-character flag values. Nothing is computed. Each field is set either
 * by one of the three constructors or by its setter, and its getter reads it back unchanged. State
 * therefore lives only in the fields, with no checks on null, length or the order of calls.
 * Because the class is Serializable, Java serialization can write an instance only if the objects
 * held in its id and two link fields are serializable too.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * the InspOrderSubcomps pojo connects the InspOrderUnits pojo with itself, so that
 *  we can find the sub-components for a complete unit.
 */
public class InspOrderSubcomps implements Serializable {

    /**
     * The key object is held exactly as given; this class never builds, copies or checks it, so a
     * null id stays null.
     */
    private InspOrderSubcompsId id;
    /**
     * This is the first of the two InspOrderUnits references. Both have the same type, so nothing
     * here stops the same unit being stored in both fields or the two being swapped.
     */
    private InspOrderUnits inspOrderUnitsBySfsqaIdpSubcompsFk1;
    /**
     * The second InspOrderUnits reference is kept apart from the first only by its field name, so
     * code that reads a link must pick the getter for the side it means.
     */
    private InspOrderUnits inspOrderUnitsBySfsqaIdpSubcompsFk2;
    /**
     * The audit fields updtUserid, timeStamp and lastAction are set together by both non-default
     * constructors but are independent afterwards; changing one through its setter leaves the
     * other two as they were.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Fifteen numbered String slots, Vch1 to Vch15, are declared here. No length or content limit
     * is enforced, and null is a valid value that the no-arg and six-argument constructors leave
     * in place.
     */
    private String ucfInspOrderunitscompVch1;
    private String ucfInspOrderunitscompVch2;
    private String ucfInspOrderunitscompVch3;
    private String ucfInspOrderunitscompVch4;
    private String ucfInspOrderunitscompVch5;
    private String ucfInspOrderunitscompVch6;
    private String ucfInspOrderunitscompVch7;
    private String ucfInspOrderunitscompVch8;
    private String ucfInspOrderunitscompVch9;
    private String ucfInspOrderunitscompVch10;
    private String ucfInspOrderunitscompVch11;
    private String ucfInspOrderunitscompVch12;
    private String ucfInspOrderunitscompVch13;
    private String ucfInspOrderunitscompVch14;
    private String ucfInspOrderunitscompVch15;
    /**
     * Five BigDecimal slots keep each value exactly as passed, scale included, so
     * BigDecimal.equals treats 1.0 and 1.00 as different if callers compare them.
     */
    private BigDecimal ucfInspOrderunitscompNum1;
    private BigDecimal ucfInspOrderunitscompNum2;
    private BigDecimal ucfInspOrderunitscompNum3;
    private BigDecimal ucfInspOrderunitscompNum4;
    private BigDecimal ucfInspOrderunitscompNum5;
    /**
     * Five Date slots follow. Date is mutable and only the reference is stored, so changing a Date
     * after passing it in, or after reading it back, also changes the value held here.
     */
    private Date ucfInspOrderunitscompDate1;
    private Date ucfInspOrderunitscompDate2;
    private Date ucfInspOrderunitscompDate3;
    private Date ucfInspOrderunitscompDate4;
    private Date ucfInspOrderunitscompDate5;
    /**
     * The flags are boxed Character values, so null can stand for unset; unboxing a null flag into
     * a char throws NullPointerException.
     */
    private Character ucfInspOrderunitscompFlag1;
    private Character ucfInspOrderunitscompFlag2;
    private Character ucfInspOrderunitscompFlag3;
    private Character ucfInspOrderunitscompFlag4;
    private Character ucfInspOrderunitscompFlag5;
    /**
     * These three String slots are named with uscomp rather than unitscomp, and their getters and
     * setters follow that spelling exactly, so a property lookup built from the Vch1 to Vch15
     * pattern would not find them.
     */
    private String ucfInspOrderuscompVch2551;
    private String ucfInspOrderuscompVch2552;
    private String ucfInspOrderuscompVch2553;
    /**
     * The last two String slots use the same spelling as the group above and, like every field
     * here, are read and written only through their own getter and setter.
     */
    private String ucfInspOrderuscompVch40001;
    private String ucfInspOrderuscompVch40002;
    

    /**
     * Leaves all 41 fields null. Callers can then fill the object with setters in any order, since
     * no setter depends on another.
     */
    public InspOrderSubcomps() {
    }

	
    /**
     * Fills the key, both unit links and the three audit fields, and leaves the 35 slot fields
     * null. Passing a null timeStamp, for example, simply stores null, because no argument is
     * checked.
     */
    public InspOrderSubcomps(InspOrderSubcompsId id, InspOrderUnits inspOrderUnitsBySfsqaIdpSubcompsFk1, InspOrderUnits inspOrderUnitsBySfsqaIdpSubcompsFk2, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.inspOrderUnitsBySfsqaIdpSubcompsFk1 = inspOrderUnitsBySfsqaIdpSubcompsFk1;
        this.inspOrderUnitsBySfsqaIdpSubcompsFk2 = inspOrderUnitsBySfsqaIdpSubcompsFk2;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    /**
     * Assigns all 41 fields in declaration order. Many neighbouring parameters share a type: Vch1
     * to Vch15 are all String and the two links are both InspOrderUnits. Swapping two such
     * arguments therefore compiles and silently stores the values in the wrong fields.
     */
    public InspOrderSubcomps(InspOrderSubcompsId id, InspOrderUnits inspOrderUnitsBySfsqaIdpSubcompsFk1, InspOrderUnits inspOrderUnitsBySfsqaIdpSubcompsFk2, String updtUserid, Date timeStamp, String lastAction, String ucfInspOrderunitscompVch1, String ucfInspOrderunitscompVch2, String ucfInspOrderunitscompVch3, String ucfInspOrderunitscompVch4, String ucfInspOrderunitscompVch5, String ucfInspOrderunitscompVch6, String ucfInspOrderunitscompVch7, String ucfInspOrderunitscompVch8, String ucfInspOrderunitscompVch9, String ucfInspOrderunitscompVch10, String ucfInspOrderunitscompVch11, String ucfInspOrderunitscompVch12, String ucfInspOrderunitscompVch13, String ucfInspOrderunitscompVch14, String ucfInspOrderunitscompVch15, BigDecimal ucfInspOrderunitscompNum1, BigDecimal ucfInspOrderunitscompNum2, BigDecimal ucfInspOrderunitscompNum3, BigDecimal ucfInspOrderunitscompNum4, BigDecimal ucfInspOrderunitscompNum5, Date ucfInspOrderunitscompDate1, Date ucfInspOrderunitscompDate2, Date ucfInspOrderunitscompDate3, Date ucfInspOrderunitscompDate4, Date ucfInspOrderunitscompDate5, Character ucfInspOrderunitscompFlag1, Character ucfInspOrderunitscompFlag2, Character ucfInspOrderunitscompFlag3, Character ucfInspOrderunitscompFlag4, Character ucfInspOrderunitscompFlag5, String ucfInspOrderuscompVch2551, String ucfInspOrderuscompVch2552, String ucfInspOrderuscompVch2553, String ucfInspOrderuscompVch40001, String ucfInspOrderuscompVch40002) {
        this.id = id;
        this.inspOrderUnitsBySfsqaIdpSubcompsFk1 = inspOrderUnitsBySfsqaIdpSubcompsFk1;
        this.inspOrderUnitsBySfsqaIdpSubcompsFk2 = inspOrderUnitsBySfsqaIdpSubcompsFk2;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.ucfInspOrderunitscompVch1 = ucfInspOrderunitscompVch1;
        this.ucfInspOrderunitscompVch2 = ucfInspOrderunitscompVch2;
        this.ucfInspOrderunitscompVch3 = ucfInspOrderunitscompVch3;
        this.ucfInspOrderunitscompVch4 = ucfInspOrderunitscompVch4;
        this.ucfInspOrderunitscompVch5 = ucfInspOrderunitscompVch5;
        this.ucfInspOrderunitscompVch6 = ucfInspOrderunitscompVch6;
        this.ucfInspOrderunitscompVch7 = ucfInspOrderunitscompVch7;
        this.ucfInspOrderunitscompVch8 = ucfInspOrderunitscompVch8;
        this.ucfInspOrderunitscompVch9 = ucfInspOrderunitscompVch9;
        this.ucfInspOrderunitscompVch10 = ucfInspOrderunitscompVch10;
        this.ucfInspOrderunitscompVch11 = ucfInspOrderunitscompVch11;
        this.ucfInspOrderunitscompVch12 = ucfInspOrderunitscompVch12;
        this.ucfInspOrderunitscompVch13 = ucfInspOrderunitscompVch13;
        this.ucfInspOrderunitscompVch14 = ucfInspOrderunitscompVch14;
        this.ucfInspOrderunitscompVch15 = ucfInspOrderunitscompVch15;
        this.ucfInspOrderunitscompNum1 = ucfInspOrderunitscompNum1;
        this.ucfInspOrderunitscompNum2 = ucfInspOrderunitscompNum2;
        this.ucfInspOrderunitscompNum3 = ucfInspOrderunitscompNum3;
        this.ucfInspOrderunitscompNum4 = ucfInspOrderunitscompNum4;
        this.ucfInspOrderunitscompNum5 = ucfInspOrderunitscompNum5;
        this.ucfInspOrderunitscompDate1 = ucfInspOrderunitscompDate1;
        this.ucfInspOrderunitscompDate2 = ucfInspOrderunitscompDate2;
        this.ucfInspOrderunitscompDate3 = ucfInspOrderunitscompDate3;
        this.ucfInspOrderunitscompDate4 = ucfInspOrderunitscompDate4;
        this.ucfInspOrderunitscompDate5 = ucfInspOrderunitscompDate5;
        this.ucfInspOrderunitscompFlag1 = ucfInspOrderunitscompFlag1;
        this.ucfInspOrderunitscompFlag2 = ucfInspOrderunitscompFlag2;
        this.ucfInspOrderunitscompFlag3 = ucfInspOrderunitscompFlag3;
        this.ucfInspOrderunitscompFlag4 = ucfInspOrderunitscompFlag4;
        this.ucfInspOrderunitscompFlag5 = ucfInspOrderunitscompFlag5;
        this.ucfInspOrderuscompVch2551 = ucfInspOrderuscompVch2551;
        this.ucfInspOrderuscompVch2552 = ucfInspOrderuscompVch2552;
        this.ucfInspOrderuscompVch2553 = ucfInspOrderuscompVch2553;
        this.ucfInspOrderuscompVch40001 = ucfInspOrderuscompVch40001;
        this.ucfInspOrderuscompVch40002 = ucfInspOrderuscompVch40002;
    }
    

	/**
	 * Returns the stored key reference, the same object that was given to setId or the
	 * constructor.
	 */
	public InspOrderSubcompsId getId() {
        return this.id;
    }
    
    /**
     * Replaces the key reference without any check, so storing null is allowed.
     */
    public void setId(InspOrderSubcompsId id) {
        this.id = id;
    }
    
    /**
     * Returns the first link as stored; after the no-arg constructor it stays null until its
     * setter is called.
     */
    public InspOrderUnits getInspOrderUnitsBySfsqaIdpSubcompsFk1() {
        return this.inspOrderUnitsBySfsqaIdpSubcompsFk1;
    }
    
    /**
     * Overwrites only the first link and leaves the second untouched, so the two sides of a pair
     * must be set separately.
     */
    public void setInspOrderUnitsBySfsqaIdpSubcompsFk1(InspOrderUnits inspOrderUnitsBySfsqaIdpSubcompsFk1) {
        this.inspOrderUnitsBySfsqaIdpSubcompsFk1 = inspOrderUnitsBySfsqaIdpSubcompsFk1;
    }
    
    /**
     * Returns the second link as stored, which is null until a constructor or the setter below
     * fills it.
     */
    public InspOrderUnits getInspOrderUnitsBySfsqaIdpSubcompsFk2() {
        return this.inspOrderUnitsBySfsqaIdpSubcompsFk2;
    }
    
    /**
     * Changes only this object's second link and updates nothing on the InspOrderUnits passed in.
     */
    public void setInspOrderUnitsBySfsqaIdpSubcompsFk2(InspOrderUnits inspOrderUnitsBySfsqaIdpSubcompsFk2) {
        this.inspOrderUnitsBySfsqaIdpSubcompsFk2 = inspOrderUnitsBySfsqaIdpSubcompsFk2;
    }
    

	/**
	 * Returns the user id stored by a constructor or setter. This class never fills it on its own,
	 * so it stays at its old value unless callers set it on each change.
	 */
	public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    
    
    /**
     * Returns the same Date instance held in the field, so mutating the result changes this
     * object's time stamp.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }
    
    /**
     * Stores the caller's Date reference. For example, calling setTimeStamp(d) and then
     * d.setTime(0) leaves this object holding the changed instant.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    
    
    /**
     * Returns the lastAction text as stored; no set of allowed values is enforced here.
     */
    public String getLastAction() {
        return this.lastAction;
    }
    
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }
    
    
    /**
     * The Vch1 through Vch15 getters and setters that follow all work the same way: a plain read
     * or write of one field with no trimming, validation or default.
     */
    public String getUcfInspOrderunitscompVch1() {
        return this.ucfInspOrderunitscompVch1;
    }
    
    public void setUcfInspOrderunitscompVch1(String ucfInspOrderunitscompVch1) {
        this.ucfInspOrderunitscompVch1 = ucfInspOrderunitscompVch1;
    }

    
    
    public String getUcfInspOrderunitscompVch2() {
        return this.ucfInspOrderunitscompVch2;
    }
    
    public void setUcfInspOrderunitscompVch2(String ucfInspOrderunitscompVch2) {
        this.ucfInspOrderunitscompVch2 = ucfInspOrderunitscompVch2;
    }

    
    
    public String getUcfInspOrderunitscompVch3() {
        return this.ucfInspOrderunitscompVch3;
    }
    
    public void setUcfInspOrderunitscompVch3(String ucfInspOrderunitscompVch3) {
        this.ucfInspOrderunitscompVch3 = ucfInspOrderunitscompVch3;
    }

    
    
    public String getUcfInspOrderunitscompVch4() {
        return this.ucfInspOrderunitscompVch4;
    }
    
    public void setUcfInspOrderunitscompVch4(String ucfInspOrderunitscompVch4) {
        this.ucfInspOrderunitscompVch4 = ucfInspOrderunitscompVch4;
    }

    
    
    public String getUcfInspOrderunitscompVch5() {
        return this.ucfInspOrderunitscompVch5;
    }
    
    public void setUcfInspOrderunitscompVch5(String ucfInspOrderunitscompVch5) {
        this.ucfInspOrderunitscompVch5 = ucfInspOrderunitscompVch5;
    }

    
    
    public String getUcfInspOrderunitscompVch6() {
        return this.ucfInspOrderunitscompVch6;
    }
    
    public void setUcfInspOrderunitscompVch6(String ucfInspOrderunitscompVch6) {
        this.ucfInspOrderunitscompVch6 = ucfInspOrderunitscompVch6;
    }

    
    
    public String getUcfInspOrderunitscompVch7() {
        return this.ucfInspOrderunitscompVch7;
    }
    
    public void setUcfInspOrderunitscompVch7(String ucfInspOrderunitscompVch7) {
        this.ucfInspOrderunitscompVch7 = ucfInspOrderunitscompVch7;
    }

    
    
    public String getUcfInspOrderunitscompVch8() {
        return this.ucfInspOrderunitscompVch8;
    }
    
    public void setUcfInspOrderunitscompVch8(String ucfInspOrderunitscompVch8) {
        this.ucfInspOrderunitscompVch8 = ucfInspOrderunitscompVch8;
    }

    
    
    public String getUcfInspOrderunitscompVch9() {
        return this.ucfInspOrderunitscompVch9;
    }
    
    public void setUcfInspOrderunitscompVch9(String ucfInspOrderunitscompVch9) {
        this.ucfInspOrderunitscompVch9 = ucfInspOrderunitscompVch9;
    }

    
    
    public String getUcfInspOrderunitscompVch10() {
        return this.ucfInspOrderunitscompVch10;
    }
    
    public void setUcfInspOrderunitscompVch10(String ucfInspOrderunitscompVch10) {
        this.ucfInspOrderunitscompVch10 = ucfInspOrderunitscompVch10;
    }

    
    
    public String getUcfInspOrderunitscompVch11() {
        return this.ucfInspOrderunitscompVch11;
    }
    
    public void setUcfInspOrderunitscompVch11(String ucfInspOrderunitscompVch11) {
        this.ucfInspOrderunitscompVch11 = ucfInspOrderunitscompVch11;
    }

    
    
    public String getUcfInspOrderunitscompVch12() {
        return this.ucfInspOrderunitscompVch12;
    }
    
    public void setUcfInspOrderunitscompVch12(String ucfInspOrderunitscompVch12) {
        this.ucfInspOrderunitscompVch12 = ucfInspOrderunitscompVch12;
    }

    
    
    public String getUcfInspOrderunitscompVch13() {
        return this.ucfInspOrderunitscompVch13;
    }
    
    public void setUcfInspOrderunitscompVch13(String ucfInspOrderunitscompVch13) {
        this.ucfInspOrderunitscompVch13 = ucfInspOrderunitscompVch13;
    }

    
    
    public String getUcfInspOrderunitscompVch14() {
        return this.ucfInspOrderunitscompVch14;
    }
    
    public void setUcfInspOrderunitscompVch14(String ucfInspOrderunitscompVch14) {
        this.ucfInspOrderunitscompVch14 = ucfInspOrderunitscompVch14;
    }

    
    
    public String getUcfInspOrderunitscompVch15() {
        return this.ucfInspOrderunitscompVch15;
    }
    
    public void setUcfInspOrderunitscompVch15(String ucfInspOrderunitscompVch15) {
        this.ucfInspOrderunitscompVch15 = ucfInspOrderunitscompVch15;
    }

    
    
    /**
     * Returns the stored BigDecimal. BigDecimal is immutable, so sharing this reference cannot
     * change the value held here.
     */
    public BigDecimal getUcfInspOrderunitscompNum1() {
        return this.ucfInspOrderunitscompNum1;
    }
    
    public void setUcfInspOrderunitscompNum1(BigDecimal ucfInspOrderunitscompNum1) {
        this.ucfInspOrderunitscompNum1 = ucfInspOrderunitscompNum1;
    }

    
    
    public BigDecimal getUcfInspOrderunitscompNum2() {
        return this.ucfInspOrderunitscompNum2;
    }
    
    public void setUcfInspOrderunitscompNum2(BigDecimal ucfInspOrderunitscompNum2) {
        this.ucfInspOrderunitscompNum2 = ucfInspOrderunitscompNum2;
    }

    
    
    public BigDecimal getUcfInspOrderunitscompNum3() {
        return this.ucfInspOrderunitscompNum3;
    }
    
    public void setUcfInspOrderunitscompNum3(BigDecimal ucfInspOrderunitscompNum3) {
        this.ucfInspOrderunitscompNum3 = ucfInspOrderunitscompNum3;
    }

    
    
    public BigDecimal getUcfInspOrderunitscompNum4() {
        return this.ucfInspOrderunitscompNum4;
    }
    
    public void setUcfInspOrderunitscompNum4(BigDecimal ucfInspOrderunitscompNum4) {
        this.ucfInspOrderunitscompNum4 = ucfInspOrderunitscompNum4;
    }

    
    
    public BigDecimal getUcfInspOrderunitscompNum5() {
        return this.ucfInspOrderunitscompNum5;
    }
    
    public void setUcfInspOrderunitscompNum5(BigDecimal ucfInspOrderunitscompNum5) {
        this.ucfInspOrderunitscompNum5 = ucfInspOrderunitscompNum5;
    }

    
    
    /**
     * Like getTimeStamp, the Date slot getters hand out the stored instance, so editing the
     * returned Date edits this object's value.
     */
    public Date getUcfInspOrderunitscompDate1() {
        return this.ucfInspOrderunitscompDate1;
    }
    
    public void setUcfInspOrderunitscompDate1(Date ucfInspOrderunitscompDate1) {
        this.ucfInspOrderunitscompDate1 = ucfInspOrderunitscompDate1;
    }

    
    
    public Date getUcfInspOrderunitscompDate2() {
        return this.ucfInspOrderunitscompDate2;
    }
    
    public void setUcfInspOrderunitscompDate2(Date ucfInspOrderunitscompDate2) {
        this.ucfInspOrderunitscompDate2 = ucfInspOrderunitscompDate2;
    }

    
    
    public Date getUcfInspOrderunitscompDate3() {
        return this.ucfInspOrderunitscompDate3;
    }
    
    public void setUcfInspOrderunitscompDate3(Date ucfInspOrderunitscompDate3) {
        this.ucfInspOrderunitscompDate3 = ucfInspOrderunitscompDate3;
    }

    
    
    public Date getUcfInspOrderunitscompDate4() {
        return this.ucfInspOrderunitscompDate4;
    }
    
    public void setUcfInspOrderunitscompDate4(Date ucfInspOrderunitscompDate4) {
        this.ucfInspOrderunitscompDate4 = ucfInspOrderunitscompDate4;
    }

    
    
    public Date getUcfInspOrderunitscompDate5() {
        return this.ucfInspOrderunitscompDate5;
    }
    
    public void setUcfInspOrderunitscompDate5(Date ucfInspOrderunitscompDate5) {
        this.ucfInspOrderunitscompDate5 = ucfInspOrderunitscompDate5;
    }

    
    
    /**
     * Returns the boxed flag, which may be null; assigning it to a char unboxes it and throws
     * NullPointerException when it is null.
     */
    public Character getUcfInspOrderunitscompFlag1() {
        return this.ucfInspOrderunitscompFlag1;
    }
    
    public void setUcfInspOrderunitscompFlag1(Character ucfInspOrderunitscompFlag1) {
        this.ucfInspOrderunitscompFlag1 = ucfInspOrderunitscompFlag1;
    }

    
    
    public Character getUcfInspOrderunitscompFlag2() {
        return this.ucfInspOrderunitscompFlag2;
    }
    
    public void setUcfInspOrderunitscompFlag2(Character ucfInspOrderunitscompFlag2) {
        this.ucfInspOrderunitscompFlag2 = ucfInspOrderunitscompFlag2;
    }

    
    
    public Character getUcfInspOrderunitscompFlag3() {
        return this.ucfInspOrderunitscompFlag3;
    }
    
    public void setUcfInspOrderunitscompFlag3(Character ucfInspOrderunitscompFlag3) {
        this.ucfInspOrderunitscompFlag3 = ucfInspOrderunitscompFlag3;
    }

    
    
    public Character getUcfInspOrderunitscompFlag4() {
        return this.ucfInspOrderunitscompFlag4;
    }
    
    public void setUcfInspOrderunitscompFlag4(Character ucfInspOrderunitscompFlag4) {
        this.ucfInspOrderunitscompFlag4 = ucfInspOrderunitscompFlag4;
    }

    
    
    public Character getUcfInspOrderunitscompFlag5() {
        return this.ucfInspOrderunitscompFlag5;
    }
    
    public void setUcfInspOrderunitscompFlag5(Character ucfInspOrderunitscompFlag5) {
        this.ucfInspOrderunitscompFlag5 = ucfInspOrderunitscompFlag5;
    }

    
    
    /**
     * The accessor names keep the uscomp spelling of the field, so callers must use exactly this
     * name rather than the unitscomp form.
     */
    public String getUcfInspOrderuscompVch2551() {
        return this.ucfInspOrderuscompVch2551;
    }
    
    public void setUcfInspOrderuscompVch2551(String ucfInspOrderuscompVch2551) {
        this.ucfInspOrderuscompVch2551 = ucfInspOrderuscompVch2551;
    }

    
    
    public String getUcfInspOrderuscompVch2552() {
        return this.ucfInspOrderuscompVch2552;
    }
    
    public void setUcfInspOrderuscompVch2552(String ucfInspOrderuscompVch2552) {
        this.ucfInspOrderuscompVch2552 = ucfInspOrderuscompVch2552;
    }

    
    
    public String getUcfInspOrderuscompVch2553() {
        return this.ucfInspOrderuscompVch2553;
    }
    
    public void setUcfInspOrderuscompVch2553(String ucfInspOrderuscompVch2553) {
        this.ucfInspOrderuscompVch2553 = ucfInspOrderuscompVch2553;
    }

    
    
    public String getUcfInspOrderuscompVch40001() {
        return this.ucfInspOrderuscompVch40001;
    }
    
    public void setUcfInspOrderuscompVch40001(String ucfInspOrderuscompVch40001) {
        this.ucfInspOrderuscompVch40001 = ucfInspOrderuscompVch40001;
    }

    
    
    /**
     * The last accessor pair, like every other, holds no logic, so the class has no cross-field
     * rule to keep when a field is added or changed.
     */
    public String getUcfInspOrderuscompVch40002() {
        return this.ucfInspOrderuscompVch40002;
    }
    
    public void setUcfInspOrderuscompVch40002(String ucfInspOrderuscompVch40002) {
        this.ucfInspOrderuscompVch40002 = ucfInspOrderuscompVch40002;
    }

}
