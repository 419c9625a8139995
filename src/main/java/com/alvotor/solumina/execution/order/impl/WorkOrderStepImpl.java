/*
 * Holds one work-order step by extending the planning step type and adding a step key plus a fixed
 * set of nullable extra slots: fifteen plain strings, three Vch255 and two Vch4000 strings, five
 * Character flags, five BigDecimal numbers and five Dates. Each slot has two writers, an
 * overriding change method and a set method without @Override. Both store the argument directly,
 * with no checks, so null and values of any length pass through unchanged. Equality and hashing
 * look only at the step key, so slot values never affect identity. No method touches more than one
 * field, so calls need no particular order.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.execution.order.StepKey;
import com.alvotor.solumina.execution.order.WorkOrderStep;
import com.alvotor.solumina.planning.plan.impl.StepImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Instances compare by step key alone. Inherited StepImpl state and every slot field are ignored
 * by equals and hashCode.
 */
public class WorkOrderStepImpl extends StepImpl implements WorkOrderStep {

    /**
     * This is the only field used by equals and hashCode. It stays null until setOrderStepKey is
     * called.
     */
    private StepKey stepKey;
    /**
     * These fifteen numbered string slots each have a change method, a getter and a set method.
     * Nothing here limits their content or length.
     */
    private String orderOperVch1;
    private String orderOperVch2;
    private String orderOperVch3;
    private String orderOperVch4;
    private String orderOperVch5;
    private String orderOperVch6;
    private String orderOperVch7;
    private String orderOperVch8;
    private String orderOperVch9;
    private String orderOperVch10;
    private String orderOperVch11;
    private String orderOperVch12;
    private String orderOperVch13;
    private String orderOperVch14;
    private String orderOperVch15;

    /**
     * Only the naming separates these slots from the plain numbered ones. The code stores them the
     * same way and enforces no length.
     */
    private String orderOperVch255_1;
    private String orderOperVch255_2;
    private String orderOperVch255_3;

    /**
     * Like the Vch255 slots, these are assigned as given. No length is enforced here.
     */
    private String orderOperVch4000_1;
    private String orderOperVch4000_2;

    /**
     * A boxed Character, so a flag can be null as well as any char value.
     */
    private Character orderOperFlag1;
    private Character orderOperFlag2;
    private Character orderOperFlag3;
    private Character orderOperFlag4;
    private Character orderOperFlag5;

    /**
     * BigDecimal values are kept exactly as passed, including their scale, because nothing rounds
     * or normalises them.
     */
    private BigDecimal orderOperNum1;
    private BigDecimal orderOperNum2;
    private BigDecimal orderOperNum3;
    private BigDecimal orderOperNum4;
    private BigDecimal orderOperNum5;

    /**
     * A Date field holds the caller's reference, not a copy. If the caller later mutates that
     * Date, this step sees the change.
     */
    private Date orderOperDate1;
    private Date orderOperDate2;
    private Date orderOperDate3;
    private Date orderOperDate4;
    private Date orderOperDate5;

    @Override
    public StepKey getOrderStepKey() {
        return stepKey;
    }

    /**
     * Changing the key changes both hashCode and equals. Calling this while the instance sits in a
     * HashSet or is a HashMap key strands it under its old hash, so set the key before inserting.
     */
    public void setOrderStepKey(StepKey stepKey) {
        this.stepKey = stepKey;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-based hash seeded with 1, applied to one field. A null key gives 31
        // * 1 + 0 = 31. A key whose hashCode is 5 gives 31 + 5 = 36. Large values wrap under int
        // arithmetic without error.
        final int prime = 31;
        int result = 1;
        // A null key contributes 0 rather than throwing. This matches equals, which treats two
        // null keys as equal.
        result = prime * result + ((stepKey == null) ? 0 : stepKey.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Fast path: the same reference is always equal, even when the key is null.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // This is an exact runtime-class match, so a subclass instance with the same key is not
        // equal to a WorkOrderStepImpl. That keeps equals symmetric across the hierarchy.
        if (getClass() != obj.getClass())
            return false;
        WorkOrderStepImpl other = (WorkOrderStepImpl) obj;
        // Two steps whose keys are both null count as equal. A null key never equals a non-null
        // one.
        if (stepKey == null) {
            if (other.stepKey != null)
                return false;
        } else if (!stepKey.equals(other.stepKey))
            return false;
        return true;
    }

    @Override
    public void changeOrderOperVch1(String orderOperVch1) {
        this.orderOperVch1 = orderOperVch1;
    }

    @Override
    public String getOrderOperVch1() {
        return orderOperVch1;
    }

    @Override
    public void changeOrderOperVch2(String orderOperVch2) {
        this.orderOperVch2 = orderOperVch2;
    }

    @Override
    public String getOrderOperVch2() {
        return orderOperVch2;
    }

    @Override
    public void changeOrderOperVch3(String orderOperVch3) {
        this.orderOperVch3 = orderOperVch3;
    }

    @Override
    public String getOrderOperVch3() {
        return orderOperVch3;
    }

    @Override
    public void changeOrderOperVch4(String orderOperVch4) {
        this.orderOperVch4 = orderOperVch4;
    }

    @Override
    public String getOrderOperVch4() {
        return orderOperVch4;
    }

    @Override
    public void changeOrderOperVch5(String orderOperVch5) {
        this.orderOperVch5 = orderOperVch5;
    }

    @Override
    public String getOrderOperVch5() {
        return orderOperVch5;
    }

    @Override
    public void changeOrderOperVch6(String orderOperVch6) {
        this.orderOperVch6 = orderOperVch6;
    }

    @Override
    public String getOrderOperVch6() {
        return orderOperVch6;
    }

    @Override
    public void changeOrderOperVch7(String orderOperVch7) {
        this.orderOperVch7 = orderOperVch7;
    }

    @Override
    public String getOrderOperVch7() {
        return orderOperVch7;
    }

    @Override
    public void changeOrderOperVch8(String orderOperVch8) {
        this.orderOperVch8 = orderOperVch8;
    }

    @Override
    public String getOrderOperVch8() {
        return orderOperVch8;
    }

    @Override
    public void changeOrderOperVch9(String orderOperVch9) {
        this.orderOperVch9 = orderOperVch9;
    }

    @Override
    public String getOrderOperVch9() {
        return orderOperVch9;
    }

    @Override
    public void changeOrderOperVch10(String orderOperVch10) {
        this.orderOperVch10 = orderOperVch10;
    }

    @Override
    public String getOrderOperVch10() {
        return orderOperVch10;
    }

    @Override
    public void changeOrderOperVch11(String orderOperVch11) {
        this.orderOperVch11 = orderOperVch11;
    }

    @Override
    public String getOrderOperVch11() {
        return orderOperVch11;
    }

    @Override
    public void changeOrderOperVch12(String orderOperVch12) {
        this.orderOperVch12 = orderOperVch12;
    }

    @Override
    public String getOrderOperVch12() {
        return orderOperVch12;
    }

    @Override
    public void changeOrderOperVch13(String orderOperVch13) {
        this.orderOperVch13 = orderOperVch13;
    }

    @Override
    public String getOrderOperVch13() {
        return orderOperVch13;
    }

    @Override
    public void changeOrderOperVch14(String orderOperVch14) {
        this.orderOperVch14 = orderOperVch14;
    }

    @Override
    public String getOrderOperVch14() {
        return orderOperVch14;
    }

    @Override
    public void changeOrderOperVch15(String orderOperVch15) {
        this.orderOperVch15 = orderOperVch15;
    }

    @Override
    public String getOrderOperVch15() {
        return orderOperVch15;
    }

    @Override
    public void changeOrderOperDate1(Date orderOperDate1) {
        this.orderOperDate1 = orderOperDate1;
    }

    @Override
    public void changeOrderOperDate2(Date orderOperDate2) {
        this.orderOperDate2 = orderOperDate2;
    }

    @Override
    public void changeOrderOperDate3(Date orderOperDate3) {
        this.orderOperDate3 = orderOperDate3;
    }

    @Override
    public void changeOrderOperDate4(Date orderOperDate4) {
        this.orderOperDate4 = orderOperDate4;
    }

    @Override
    public void changeOrderOperDate5(Date orderOperDate5) {
        this.orderOperDate5 = orderOperDate5;
    }

    @Override
    public void changeOrderOperFlag1(Character orderOperFlag1) {
        this.orderOperFlag1 = orderOperFlag1;
    }

    @Override
    public void changeOrderOperFlag2(Character orderOperFlag2) {
        this.orderOperFlag2 = orderOperFlag2;
    }

    @Override
    public void changeOrderOperFlag3(Character orderOperFlag3) {
        this.orderOperFlag3 = orderOperFlag3;
    }

    @Override
    public void changeOrderOperFlag4(Character orderOperFlag4) {
        this.orderOperFlag4 = orderOperFlag4;
    }

    @Override
    public void changeOrderOperFlag5(Character orderOperFlag5) {
        this.orderOperFlag5 = orderOperFlag5;
    }

    @Override
    public void changeOrderOperNum1(BigDecimal orderOperNum1) {
        this.orderOperNum1 = orderOperNum1;
    }

    @Override
    public void changeOrderOperNum2(BigDecimal orderOperNum2) {
        this.orderOperNum2 = orderOperNum2;
    }

    @Override
    public void changeOrderOperNum3(BigDecimal orderOperNum3) {
        this.orderOperNum3 = orderOperNum3;
    }

    @Override
    public void changeOrderOperNum4(BigDecimal orderOperNum4) {
        this.orderOperNum4 = orderOperNum4;
    }

    @Override
    public void changeOrderOperNum5(BigDecimal orderOperNum5) {
        this.orderOperNum5 = orderOperNum5;
    }

    @Override
    public void changeOrderOperVch255_1(String orderOperVch255_1) {
        this.orderOperVch255_1 = orderOperVch255_1;
    }

    @Override
    public void changeOrderOperVch255_2(String orderOperVch255_2) {
        this.orderOperVch255_2 = orderOperVch255_2;
    }

    @Override
    public void changeOrderOperVch255_3(String orderOperVch255_3) {
        this.orderOperVch255_3 = orderOperVch255_3;
    }

    @Override
    public void changeOrderOperVch4000_1(String orderOperVch4000_1) {
        this.orderOperVch4000_1 = orderOperVch4000_1;
    }

    @Override
    public void changeOrderOperVch4000_2(String orderOperVch4000_2) {
        this.orderOperVch4000_2 = orderOperVch4000_2;
    }

    @Override
    public Date getOrderOperDate1() {
        return orderOperDate1;
    }

    @Override
    public Date getOrderOperDate2() {
        return orderOperDate2;
    }

    @Override
    public Date getOrderOperDate3() {
        return orderOperDate3;
    }

    @Override
    public Date getOrderOperDate4() {
        return orderOperDate4;
    }

    @Override
    public Date getOrderOperDate5() {
        return orderOperDate5;
    }

    @Override
    public Character getOrderOperFlag1() {
        return orderOperFlag1;
    }

    @Override
    public Character getOrderOperFlag2() {
        return orderOperFlag2;
    }

    @Override
    public Character getOrderOperFlag3() {
        return orderOperFlag3;
    }

    @Override
    public Character getOrderOperFlag4() {
        return orderOperFlag4;
    }

    @Override
    public Character getOrderOperFlag5() {
        return orderOperFlag5;
    }

    @Override
    public BigDecimal getOrderOperNum1() {
        return orderOperNum1;
    }

    @Override
    public BigDecimal getOrderOperNum2() {
        return orderOperNum2;
    }

    @Override
    public BigDecimal getOrderOperNum3() {
        return orderOperNum3;
    }

    @Override
    public BigDecimal getOrderOperNum4() {
        return orderOperNum4;
    }

    @Override
    public BigDecimal getOrderOperNum5() {
        return orderOperNum5;
    }

    @Override
    public String getOrderOperVch255_1() {
        return orderOperVch255_1;
    }

    @Override
    public String getOrderOperVch255_2() {
        return orderOperVch255_2;
    }

    @Override
    public String getOrderOperVch255_3() {
        return orderOperVch255_3;
    }

    @Override
    public String getOrderOperVch4000_1() {
        return orderOperVch4000_1;
    }

    @Override
    public String getOrderOperVch4000_2() {
        return orderOperVch4000_2;
    }

    public void setOrderOperVch1(String orderOperVch1) {
        this.orderOperVch1 = orderOperVch1;
    }

    public void setOrderOperVch2(String orderOperVch2) {
        this.orderOperVch2 = orderOperVch2;
    }

    public void setOrderOperVch3(String orderOperVch3) {
        this.orderOperVch3 = orderOperVch3;
    }

    public void setOrderOperVch4(String orderOperVch4) {
        this.orderOperVch4 = orderOperVch4;
    }

    public void setOrderOperVch5(String orderOperVch5) {
        this.orderOperVch5 = orderOperVch5;
    }

    public void setOrderOperVch6(String orderOperVch6) {
        this.orderOperVch6 = orderOperVch6;
    }

    public void setOrderOperVch7(String orderOperVch7) {
        this.orderOperVch7 = orderOperVch7;
    }

    public void setOrderOperVch8(String orderOperVch8) {
        this.orderOperVch8 = orderOperVch8;
    }

    public void setOrderOperVch9(String orderOperVch9) {
        this.orderOperVch9 = orderOperVch9;
    }

    public void setOrderOperVch10(String orderOperVch10) {
        this.orderOperVch10 = orderOperVch10;
    }

    public void setOrderOperVch11(String orderOperVch11) {
        this.orderOperVch11 = orderOperVch11;
    }

    public void setOrderOperVch12(String orderOperVch12) {
        this.orderOperVch12 = orderOperVch12;
    }

    public void setOrderOperVch13(String orderOperVch13) {
        this.orderOperVch13 = orderOperVch13;
    }

    public void setOrderOperVch14(String orderOperVch14) {
        this.orderOperVch14 = orderOperVch14;
    }

    public void setOrderOperVch15(String orderOperVch15) {
        this.orderOperVch15 = orderOperVch15;
    }

    /**
     * This date setter shares the reference semantics of changeOrderOperDate1 and stores the
     * caller's object without copying it.
     */
    public void setOrderOperDate1(Date orderOperDate1) {
        this.orderOperDate1 = orderOperDate1;
    }

    public void setOrderOperDate2(Date orderOperDate2) {
        this.orderOperDate2 = orderOperDate2;
    }

    public void setOrderOperDate3(Date orderOperDate3) {
        this.orderOperDate3 = orderOperDate3;
    }

    public void setOrderOperDate4(Date orderOperDate4) {
        this.orderOperDate4 = orderOperDate4;
    }

    public void setOrderOperDate5(Date orderOperDate5) {
        this.orderOperDate5 = orderOperDate5;
    }

    /**
     * This flag setter performs the same direct assignment as changeOrderOperFlag1 and accepts
     * null.
     */
    public void setOrderOperFlag1(Character orderOperFlag1) {
        this.orderOperFlag1 = orderOperFlag1;
    }

    public void setOrderOperFlag2(Character orderOperFlag2) {
        this.orderOperFlag2 = orderOperFlag2;
    }

    public void setOrderOperFlag3(Character orderOperFlag3) {
        this.orderOperFlag3 = orderOperFlag3;
    }

    public void setOrderOperFlag4(Character orderOperFlag4) {
        this.orderOperFlag4 = orderOperFlag4;
    }

    public void setOrderOperFlag5(Character orderOperFlag5) {
        this.orderOperFlag5 = orderOperFlag5;
    }

    /**
     * This number setter performs the same direct assignment as changeOrderOperNum1, with no
     * rounding or null check.
     */
    public void setOrderOperNum1(BigDecimal orderOperNum1) {
        this.orderOperNum1 = orderOperNum1;
    }

    public void setOrderOperNum2(BigDecimal orderOperNum2) {
        this.orderOperNum2 = orderOperNum2;
    }

    public void setOrderOperNum3(BigDecimal orderOperNum3) {
        this.orderOperNum3 = orderOperNum3;
    }

    public void setOrderOperNum4(BigDecimal orderOperNum4) {
        this.orderOperNum4 = orderOperNum4;
    }

    public void setOrderOperNum5(BigDecimal orderOperNum5) {
        this.orderOperNum5 = orderOperNum5;
    }

    /**
     * This is the plain setter for the first Vch255 slot. It keeps the value exactly as given.
     */
    public void setOrderOperVch255_1(String orderOperVch255_1) {
        this.orderOperVch255_1 = orderOperVch255_1;
    }

    public void setOrderOperVch255_2(String orderOperVch255_2) {
        this.orderOperVch255_2 = orderOperVch255_2;
    }

    public void setOrderOperVch255_3(String orderOperVch255_3) {
        this.orderOperVch255_3 = orderOperVch255_3;
    }

    /**
     * This is the plain setter for the first Vch4000 slot. Like every setter here, it leaves
     * equality and hashing untouched.
     */
    public void setOrderOperVch4000_1(String orderOperVch4000_1) {
        this.orderOperVch4000_1 = orderOperVch4000_1;
    }

    public void setOrderOperVch4000_2(String orderOperVch4000_2) {
        this.orderOperVch4000_2 = orderOperVch4000_2;
    }

}
