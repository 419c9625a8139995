/*
 * Holds one tool data-collection entry for a plan instruction as a mutable set of values that
 * callers fill and read one field at a time. Each field has a getter and a change method, and some
 * also have a JavaBean-style set method that writes the same field, so the two kinds of mutator
 * can be mixed freely and the last write wins. No mutator checks its argument, so nulls, empty
 * strings and any numbers are stored as given. The only behaviour beyond storage is validate,
 * which hands straight to the parent class.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.planning.plan.ToolDataCollectionKey;

import java.math.BigDecimal;
import java.util.Date;

public class ToolDataCollectionImpl extends InstructionElementImpl implements ToolDataCollection {

    /**
     * Null until changeToolDataCollectionKey or setToolDataCollectionKey runs; both assign this
     * same field.
     */
    private ToolDataCollectionKey toolDataCollectionKey;
    private String toolId;
    private String toolNumber;
    private String toolChange;
    /**
     * Every new instance starts as "TOOL"; the other fields start null. Passing null to
     * changeItemType clears it, and the default is not applied again.
     */
    private String itemType = "TOOL";
    private String itemSubtype;
    private String toolModel;
    private String manufacturer;
    /**
     * Read through getToolNotes and written by both changeToolNotes and setNotes, so the field
     * name differs from its accessor names.
     */
    private String notes;
    /**
     * No range check, so zero, negative or null quantities are stored unchanged.
     */
    private BigDecimal qty;
    /**
     * Boolean wrappers allow three states (null, true, false); unboxing a null flag to a primitive
     * boolean throws NullPointerException.
     */
    private Boolean serialFlag;
    private Boolean expFlag;
    /**
     * Fifteen numbered string slots, each with a getter and a change method; only slots 1 to 3
     * also have a set method.
     */
    private String planToolVch1;
    private String planToolVch2;
    private String planToolVch3;
    private String planToolVch4;
    private String planToolVch5;
    private String planToolVch6;
    private String planToolVch7;
    private String planToolVch8;
    private String planToolVch9;
    private String planToolVch10;
    private String planToolVch11;
    private String planToolVch12;
    private String planToolVch13;
    private String planToolVch14;
    private String planToolVch15;
    /**
     * Five Character slots; only planToolFlag1 also has a set method. Null is a valid stored
     * value.
     */
    private Character planToolFlag1;
    private Character planToolFlag2;
    private Character planToolFlag3;
    private Character planToolFlag4;
    private Character planToolFlag5;
    /**
     * Each Date is kept as the reference that was passed in, so changing that Date object
     * afterwards also changes what the getter returns.
     */
    private Date planToolDate1;
    private Date planToolDate2;
    private Date planToolDate3;
    private Date planToolDate4;
    private Date planToolDate5;
    /**
     * Five BigDecimal slots; only planToolNum1 also has a set method.
     */
    private BigDecimal planToolNum1;
    private BigDecimal planToolNum2;
    private BigDecimal planToolNum3;
    private BigDecimal planToolNum4;
    private BigDecimal planToolNum5;
    /**
     * These five string slots are reachable only through their getters and change methods; none
     * has a set method.
     */
    private String planToolVch255_1;
    private String planToolVch255_2;
    private String planToolVch255_3;
    private String planToolVch4000_1;
    private String planToolVch4000_2;
    /**
     * Held as strings, so a value like "010" keeps its leading zero and is never parsed here.
     */
    private String operNo;
    private String stepNo;

    /**
     * Adds no checks for the fields declared in this class, so the result is exactly what the
     * parent's validate returns.
     */
    @Override
    public boolean validate() {
        return super.validate();
    }

    public ToolDataCollectionKey getToolDataCollectionKey() {
        return toolDataCollectionKey;
    }

    /**
     * Writes the same field as setToolDataCollectionKey; whichever of the two ran last decides the
     * stored key.
     */
    public void changeToolDataCollectionKey(final ToolDataCollectionKey toolDataCollectionKey) {
        this.toolDataCollectionKey = toolDataCollectionKey;
    }

    public String getToolId() {
        return toolId;
    }

    public void changeToolId(final String toolId) {
        this.toolId = toolId;
    }

    @Override
    public String getToolNumber() {
        return toolNumber;
    }

    public void changeToolNumber(final String toolNumber) {
        this.toolNumber = toolNumber;
    }

    @Override
    public String getToolChange() {
        return toolChange;
    }

    public void changeToolChange(final String toolChange) {
        this.toolChange = toolChange;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * Replaces the "TOOL" default with any value, including null or an empty string.
     */
    public void changeItemType(final String itemType) {
        this.itemType = itemType;
    }

    public String getItemSubtype() {
        return itemSubtype;
    }

    public void changeItemSubtype(final String itemSubtype) {
        this.itemSubtype = itemSubtype;
    }

    public String getToolModel() {
        return toolModel;
    }

    public void changeToolModel(final String toolModel) {
        this.toolModel = toolModel;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void changeManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * The only getter for the notes field; no getNotes exists to pair with setNotes.
     */
    public String getToolNotes() {
        return notes;
    }

    /**
     * Assigns notes, the same field setNotes writes.
     */
    public void changeToolNotes(final String toolNotes) {
        this.notes = toolNotes;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void changeQty(final BigDecimal qty) {
        this.qty = qty;
    }

    /**
     * May return null when no flag has been set, as well as true or false.
     */
    public Boolean getSerialFlag() {
        return serialFlag;
    }

    public void changeSerialFlag(final Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }

    /**
     * Same three-state rule as getSerialFlag: null when never set.
     */
    public Boolean getExpFlag() {
        return expFlag;
    }

    public void changeExpFlag(final Boolean expFlag) {
        this.expFlag = expFlag;
    }

    public String getPlanToolVch1() {
        return planToolVch1;
    }

    public void changePlanToolVch1(final String planToolVch1) {
        this.planToolVch1 = planToolVch1;
    }

    public String getPlanToolVch2() {
        return planToolVch2;
    }

    public void changePlanToolVch2(final String planToolVch2) {
        this.planToolVch2 = planToolVch2;
    }

    public String getPlanToolVch3() {
        return planToolVch3;
    }

    public void changePlanToolVch3(final String planToolVch3) {
        this.planToolVch3 = planToolVch3;
    }

    public String getPlanToolVch4() {
        return planToolVch4;
    }

    public void changePlanToolVch4(final String planToolVch4) {
        this.planToolVch4 = planToolVch4;
    }

    public String getPlanToolVch5() {
        return planToolVch5;
    }

    public void changePlanToolVch5(final String planToolVch5) {
        this.planToolVch5 = planToolVch5;
    }

    public String getPlanToolVch6() {
        return planToolVch6;
    }

    public void changePlanToolVch6(final String planToolVch6) {
        this.planToolVch6 = planToolVch6;
    }

    public String getPlanToolVch7() {
        return planToolVch7;
    }

    public void changePlanToolVch7(final String planToolVch7) {
        this.planToolVch7 = planToolVch7;
    }

    public String getPlanToolVch8() {
        return planToolVch8;
    }

    public void changePlanToolVch8(final String planToolVch8) {
        this.planToolVch8 = planToolVch8;
    }

    public String getPlanToolVch9() {
        return planToolVch9;
    }

    public void changePlanToolVch9(final String planToolVch9) {
        this.planToolVch9 = planToolVch9;
    }

    public String getPlanToolVch10() {
        return planToolVch10;
    }

    public void changePlanToolVch10(final String planToolVch10) {
        this.planToolVch10 = planToolVch10;
    }

    public String getPlanToolVch11() {
        return planToolVch11;
    }

    public void changePlanToolVch11(final String planToolVch11) {
        this.planToolVch11 = planToolVch11;
    }

    public String getPlanToolVch12() {
        return planToolVch12;
    }

    public void changePlanToolVch12(final String planToolVch12) {
        this.planToolVch12 = planToolVch12;
    }

    public String getPlanToolVch13() {
        return planToolVch13;
    }

    public void changePlanToolVch13(final String planToolVch13) {
        this.planToolVch13 = planToolVch13;
    }

    public String getPlanToolVch14() {
        return planToolVch14;
    }

    public void changePlanToolVch14(final String planToolVch14) {
        this.planToolVch14 = planToolVch14;
    }

    public String getPlanToolVch15() {
        return planToolVch15;
    }

    public void changePlanToolVch15(final String planToolVch15) {
        this.planToolVch15 = planToolVch15;
    }

    public String getPlanToolVch255_1() {
        return planToolVch255_1;
    }

    public void changePlanToolVch255_1(final String planToolVch255_1) {
        this.planToolVch255_1 = planToolVch255_1;
    }

    public String getPlanToolVch255_2() {
        return planToolVch255_2;
    }

    public void changePlanToolVch255_2(final String planToolVch255_2) {
        this.planToolVch255_2 = planToolVch255_2;
    }

    public String getPlanToolVch255_3() {
        return planToolVch255_3;
    }

    public void changePlanToolVch255_3(final String planToolVch255_3) {
        this.planToolVch255_3 = planToolVch255_3;
    }

    public String getPlanToolVch4000_1() {
        return planToolVch4000_1;
    }

    public void changePlanToolVch4000_1(final String planToolVch4000_1) {
        this.planToolVch4000_1 = planToolVch4000_1;
    }

    public String getPlanToolVch4000_2() {
        return planToolVch4000_2;
    }

    public void changePlanToolVch4000_2(final String planToolVch4000_2) {
        this.planToolVch4000_2 = planToolVch4000_2;
    }

    public Character getPlanToolFlag1() {
        return planToolFlag1;
    }

    public void changePlanToolFlag1(final Character planToolFlag1) {
        this.planToolFlag1 = planToolFlag1;
    }

    public Character getPlanToolFlag2() {
        return planToolFlag2;
    }

    public void changePlanToolFlag2(final Character planToolFlag2) {
        this.planToolFlag2 = planToolFlag2;
    }

    public Character getPlanToolFlag3() {
        return planToolFlag3;
    }

    public void changePlanToolFlag3(final Character planToolFlag3) {
        this.planToolFlag3 = planToolFlag3;
    }

    public Character getPlanToolFlag4() {
        return planToolFlag4;
    }

    public void changePlanToolFlag4(final Character planToolFlag4) {
        this.planToolFlag4 = planToolFlag4;
    }

    public Character getPlanToolFlag5() {
        return planToolFlag5;
    }

    public void changePlanToolFlag5(final Character planToolFlag5) {
        this.planToolFlag5 = planToolFlag5;
    }

    public Date getPlanToolDate1() {
        return planToolDate1;
    }

    public void changePlanToolDate1(final Date planToolDate1) {
        this.planToolDate1 = planToolDate1;
    }

    public Date getPlanToolDate2() {
        return planToolDate2;
    }

    public void changePlanToolDate2(final Date planToolDate2) {
        this.planToolDate2 = planToolDate2;
    }

    public Date getPlanToolDate3() {
        return planToolDate3;
    }

    public void changePlanToolDate3(final Date planToolDate3) {
        this.planToolDate3 = planToolDate3;
    }

    public Date getPlanToolDate4() {
        return planToolDate4;
    }

    public void changePlanToolDate4(final Date planToolDate4) {
        this.planToolDate4 = planToolDate4;
    }

    public Date getPlanToolDate5() {
        return planToolDate5;
    }

    public void changePlanToolDate5(final Date planToolDate5) {
        this.planToolDate5 = planToolDate5;
    }

    public BigDecimal getPlanToolNum1() {
        return planToolNum1;
    }

    public void changePlanToolNum1(final BigDecimal planToolNum1) {
        this.planToolNum1 = planToolNum1;
    }

    public BigDecimal getPlanToolNum2() {
        return planToolNum2;
    }

    public void changePlanToolNum2(final BigDecimal planToolNum2) {
        this.planToolNum2 = planToolNum2;
    }

    public BigDecimal getPlanToolNum3() {
        return planToolNum3;
    }

    public void changePlanToolNum3(final BigDecimal planToolNum3) {
        this.planToolNum3 = planToolNum3;
    }

    public BigDecimal getPlanToolNum4() {
        return planToolNum4;
    }

    public void changePlanToolNum4(final BigDecimal planToolNum4) {
        this.planToolNum4 = planToolNum4;
    }

    public BigDecimal getPlanToolNum5() {
        return planToolNum5;
    }

    public void changePlanToolNum5(final BigDecimal planToolNum5) {
        this.planToolNum5 = planToolNum5;
    }

    /**
     * Returns whatever changeOperNo or setOperNo stored last, or null if neither ran.
     */
    public String getOperNo() {
        return operNo;
    }

    public void changeOperNo(final String operNo) {
        this.operNo = operNo;
    }

    public String getStepNo() {
        return stepNo;
    }

    public void changeStepNo(final String stepNo) {
        this.stepNo = stepNo;
    }

    /**
     * From here to the end, set methods mirror a subset of the change methods and assign the same
     * fields, so an object filled through either style reads back identically through the getters.
     */
    public void setToolModel(String toolModel) {
        this.toolModel = toolModel;
    }


    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }


    /**
     * Writes notes, which is read back through getToolNotes rather than a matching getNotes.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }


    /**
     * Same effect as changeQty; no rounding or scale change is applied to the BigDecimal.
     */
    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }


    public void setSerialFlag(Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }


    public void setExpFlag(Boolean expFlag) {
        this.expFlag = expFlag;
    }


    public void setPlanToolVch1(String planToolVch1) {
        this.planToolVch1 = planToolVch1;
    }


    public void setPlanToolVch2(String planToolVch2) {
        this.planToolVch2 = planToolVch2;
    }


    public void setPlanToolVch3(String planToolVch3) {
        this.planToolVch3 = planToolVch3;
    }


    /**
     * Only flag slot with a set method; flags 2 to 5 change only through their change methods.
     */
    public void setPlanToolFlag1(Character planToolFlag1) {
        this.planToolFlag1 = planToolFlag1;
    }


    /**
     * Stores the given Date reference, as changePlanToolDate1 does.
     */
    public void setPlanToolDate1(Date planToolDate1) {
        this.planToolDate1 = planToolDate1;
    }


    public void setPlanToolNum1(BigDecimal planToolNum1) {
        this.planToolNum1 = planToolNum1;
    }

    /**
     * Equivalent to changeToolDataCollectionKey; both assign one field with no null check.
     */
    public void setToolDataCollectionKey(ToolDataCollectionKey toolDataCollectionKey) {
        this.toolDataCollectionKey = toolDataCollectionKey;
    }

    /**
     * Equivalent to changeOperNo.
     */
    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }

    /**
     * Equivalent to changeStepNo; the value is stored as given.
     */
    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

}
