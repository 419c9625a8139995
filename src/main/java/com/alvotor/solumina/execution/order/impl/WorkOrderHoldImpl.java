/*
 * Wraps a Holds record for a work order behind the WorkOrderHold interface. Every getter except
 * getWorkOrderOrig reads from the inner holds object, and every changeX method writes to it, so
 * that object is the one state that reads and writes share. The constructors build that inner
 * record, either empty or from the same argument lists the Holds constructors accept. The link to
 * the order is kept on the inner record as an OrderDesc, and setWorkOrder converts the WorkOrder
 * it receives into that form before storing it. A second field keeps the WorkOrder exactly as a
 * caller hands it to setWorkOrderOrig, apart from that link.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderHold;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfwid.domain.AlterationDesc;
import com.alvotor.solumina.sfwid.domain.HoldTypeDef;
import com.alvotor.solumina.sfwid.domain.Holds;
import com.alvotor.solumina.sfwid.domain.HoldsId;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * The class extends Holds, but its overridden getters and equals and hashCode answer from the
 * wrapped holds field, not from inherited state. Holds setters are not overridden here, so calling
 * setX on this object acts on the inherited state and is not seen by the getters; writes meant to
 * show up in the getters must go through the changeX methods.
 */
public class WorkOrderHoldImpl extends Holds implements WorkOrderHold {
    /**
     * Each constructor assigns a new Holds here and nothing reassigns it, so the delegating
     * methods can call it without a null check.
     */
    private Holds holds;
    /**
     * Keeps the WorkOrder given to setWorkOrderOrig as passed; it is null until that method runs
     * and is independent of the order link stored on holds.
     */
    private WorkOrder workOrder;

    /**
     * Starts with an empty inner record that the changeX methods fill in. getOrderNumber needs an
     * order linked first, since it dereferences getOrderDesc() without a check.
     */
    public WorkOrderHoldImpl() {
	holds = new Holds();
    }

    /**
     * Passes the short argument list to the matching Holds constructor in the same order; fields
     * outside that list are left to that constructor.
     */
    public WorkOrderHoldImpl(com.alvotor.solumina.sfwid.domain.HoldsId id,
	    com.alvotor.solumina.sfwid.domain.HoldTypeDef holdTypeDef,
	    com.alvotor.solumina.sfwid.domain.OperDesc operDesc, com.alvotor.solumina.sfwid.domain.OrderDesc orderDesc,
	    java.lang.String updtUserid, java.util.Date timeStamp, java.lang.String lastAction) {
	holds = new Holds(id, holdTypeDef, operDesc, orderDesc, updtUserid, timeStamp, lastAction);
    }

    /**
     * Passes every argument, including the raw serialHoldses set, to the full Holds constructor in
     * the same order. The order here must stay aligned with that constructor, because swapping two
     * parameters of the same type, such as two String fields, still compiles but stores values in
     * the wrong fields.
     */
    public WorkOrderHoldImpl(com.alvotor.solumina.sfwid.domain.HoldsId id,
	    com.alvotor.solumina.sfwid.domain.HoldTypeDef holdTypeDef,
	    com.alvotor.solumina.sfwid.domain.AlterationDesc alterationDesc,
	    com.alvotor.solumina.sfwid.domain.OperDesc operDesc,
	    com.alvotor.solumina.sfpl.domain.ItemDescMasterAll itemDescMasterAll,
	    com.alvotor.solumina.sfwid.domain.OrderDesc orderDesc, java.lang.String updtUserid,
	    java.util.Date timeStamp, java.lang.String lastAction, java.lang.String operNo,
	    java.lang.String stopType, java.lang.String holdStatus, java.math.BigDecimal qtyShort,
	    java.util.Date actualStartDate, java.util.Date actualEndDate, java.util.Date schedStartDate,
	    java.util.Date schedEndDate, java.lang.String notes, java.lang.String holdRef1,
	    java.lang.String holdRef2, java.lang.String holdRef3, java.lang.String holdRef4,
	    java.lang.String holdRef5, java.lang.String ucfHoldVch1, java.lang.String ucfHoldVch2,
	    java.lang.String ucfHoldVch3, java.lang.String ucfHoldVch4, java.lang.String ucfHoldVch5,
	    java.lang.String ucfHoldVch6, java.lang.String ucfHoldVch7, java.lang.String ucfHoldVch8,
	    java.lang.String ucfHoldVch9, java.lang.String ucfHoldVch10, java.lang.String ucfHoldVch11,
	    java.lang.String ucfHoldVch12, java.lang.String ucfHoldVch13, java.lang.String ucfHoldVch14,
	    java.lang.String ucfHoldVch15, java.math.BigDecimal ucfHoldNum1, java.math.BigDecimal ucfHoldNum2,
	    java.math.BigDecimal ucfHoldNum3, java.math.BigDecimal ucfHoldNum4, java.math.BigDecimal ucfHoldNum5,
	    java.util.Date ucfHoldDate1, java.util.Date ucfHoldDate2, java.util.Date ucfHoldDate3,
	    java.util.Date ucfHoldDate4, java.util.Date ucfHoldDate5, java.lang.Character ucfHoldFlag1,
	    java.lang.Character ucfHoldFlag2, java.lang.Character ucfHoldFlag3, java.lang.Character ucfHoldFlag4,
	    java.lang.Character ucfHoldFlag5, java.lang.String ucfHoldVch2551, java.lang.String ucfHoldVch2552,
	    java.lang.String ucfHoldVch2553, java.lang.String ucfHoldVch40001, java.lang.String ucfHoldVch40002,
	    java.util.Set serialHoldses) {
	holds = new Holds(id, holdTypeDef, alterationDesc, operDesc, itemDescMasterAll, orderDesc, updtUserid,
		timeStamp, lastAction, operNo, stopType, holdStatus, qtyShort, actualStartDate, actualEndDate,
		schedStartDate, schedEndDate, notes, holdRef1, holdRef2, holdRef3, holdRef4, holdRef5, ucfHoldVch1,
		ucfHoldVch2, ucfHoldVch3, ucfHoldVch4, ucfHoldVch5, ucfHoldVch6, ucfHoldVch7, ucfHoldVch8,
		ucfHoldVch9, ucfHoldVch10, ucfHoldVch11, ucfHoldVch12, ucfHoldVch13, ucfHoldVch14, ucfHoldVch15,
		ucfHoldNum1, ucfHoldNum2, ucfHoldNum3, ucfHoldNum4, ucfHoldNum5, ucfHoldDate1, ucfHoldDate2,
		ucfHoldDate3, ucfHoldDate4, ucfHoldDate5, ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4,
		ucfHoldFlag5, ucfHoldVch2551, ucfHoldVch2552, ucfHoldVch2553, ucfHoldVch40001, ucfHoldVch40002,
		serialHoldses);
    }

    /**
     * Get WorkOrder
     * 
     * @return WorkOrder
     */
    public WorkOrder getWorkOrder() {
	// Returns the inner record's OrderDesc, which the return type shows is itself a WorkOrder; it
	// is not the object given to setWorkOrder or setWorkOrderOrig. For example, after
	// setWorkOrder(impl) with a WorkOrderImpl, this returns impl.getOrderDesc(), not impl.
	return holds.getOrderDesc();
    }

    /**
     * Get OrderNumber
     * 
     * @return String
     */
    public String getOrderNumber() {
	// Reads the order number through the linked OrderDesc; when getOrderDesc() returns null, as
	// after setWorkOrder(null), this throws NullPointerException.
	return holds.getOrderDesc().getOrderNo();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
	// The result is whatever Holds.equals decides when the inner record is compared with obj. obj
	// is handed on unchanged, so comparing with another WorkOrderHoldImpl passes that wrapper
	// itself, not its inner record, to Holds.equals.
	return holds.equals(obj);
    }

    /**
     * From here to getUpdtUserid each getter returns the matching property of the inner record
     * with no conversion and no default, so an unset field comes back as the inner record holds
     * it.
     */
    public Date getActualEndDate() {
	return holds.getActualEndDate();
    }

    public Date getActualStartDate() {
	return holds.getActualStartDate();
    }

    public com.alvotor.solumina.sfwid.domain.AlterationDesc getAlterationDesc() {
	return holds.getAlterationDesc();
    }

    public String getHoldRef1() {
	return holds.getHoldRef1();
    }

    public String getHoldRef2() {
	return holds.getHoldRef2();
    }

    public String getHoldRef3() {
	return holds.getHoldRef3();
    }

    public String getHoldRef4() {
	return holds.getHoldRef4();
    }

    public String getHoldRef5() {
	return holds.getHoldRef5();
    }

    public String getHoldStatus() {
	return holds.getHoldStatus();
    }

    /**
     * holdType is not a parameter of either argument-taking constructor, so within this class
     * changeHoldType is the way to set it.
     */
    public String getHoldType() {
	return holds.getHoldType();
    }

    public com.alvotor.solumina.sfwid.domain.HoldTypeDef getHoldTypeDef() {
	return holds.getHoldTypeDef();
    }

    /**
     * Returns the key object of the inner record; changeId replaces it.
     */
    public com.alvotor.solumina.sfwid.domain.HoldsId getId() {
	return holds.getId();
    }

    public com.alvotor.solumina.sfpl.domain.ItemDescMasterAll getItemDescMasterAll() {
	return holds.getItemDescMasterAll();
    }

    public String getLastAction() {
	return holds.getLastAction();
    }

    public String getNotes() {
	return holds.getNotes();
    }

    public com.alvotor.solumina.sfwid.domain.OperDesc getOperDesc() {
	return holds.getOperDesc();
    }

    public String getOperNo() {
	return holds.getOperNo();
    }

    public com.alvotor.solumina.sfwid.domain.OrderDesc getOrderDesc() {
	return holds.getOrderDesc();
    }

    public BigDecimal getQtyShort() {
	return holds.getQtyShort();
    }

    public Date getSchedEndDate() {
	return holds.getSchedEndDate();
    }

    public Date getSchedStartDate() {
	return holds.getSchedStartDate();
    }

    /**
     * Returns the raw Set kept by the inner record, so element types are not checked at compile
     * time and callers cast elements themselves.
     */
    public Set getSerialHoldses() {
	return holds.getSerialHoldses();
    }

    public String getStopType() {
	return holds.getStopType();
    }

    public Date getTimeStamp() {
	return holds.getTimeStamp();
    }

    public Date getUcfHoldDate1() {
	return holds.getUcfHoldDate1();
    }

    public Date getUcfHoldDate2() {
	return holds.getUcfHoldDate2();
    }

    public Date getUcfHoldDate3() {
	return holds.getUcfHoldDate3();
    }

    public Date getUcfHoldDate4() {
	return holds.getUcfHoldDate4();
    }

    public Date getUcfHoldDate5() {
	return holds.getUcfHoldDate5();
    }

    public Character getUcfHoldFlag1() {
	return holds.getUcfHoldFlag1();
    }

    public Character getUcfHoldFlag2() {
	return holds.getUcfHoldFlag2();
    }

    public Character getUcfHoldFlag3() {
	return holds.getUcfHoldFlag3();
    }

    public Character getUcfHoldFlag4() {
	return holds.getUcfHoldFlag4();
    }

    public Character getUcfHoldFlag5() {
	return holds.getUcfHoldFlag5();
    }

    public BigDecimal getUcfHoldNum1() {
	return holds.getUcfHoldNum1();
    }

    public BigDecimal getUcfHoldNum2() {
	return holds.getUcfHoldNum2();
    }

    public BigDecimal getUcfHoldNum3() {
	return holds.getUcfHoldNum3();
    }

    public BigDecimal getUcfHoldNum4() {
	return holds.getUcfHoldNum4();
    }

    public BigDecimal getUcfHoldNum5() {
	return holds.getUcfHoldNum5();
    }

    /**
     * The UCF getters and change methods run in text order (Vch1, Vch10 to Vch15, then Vch2,
     * Vch2551 and so on), so Vch2 appears after Vch15.
     */
    public String getUcfHoldVch1() {
	return holds.getUcfHoldVch1();
    }

    public String getUcfHoldVch10() {
	return holds.getUcfHoldVch10();
    }

    public String getUcfHoldVch11() {
	return holds.getUcfHoldVch11();
    }

    public String getUcfHoldVch12() {
	return holds.getUcfHoldVch12();
    }

    public String getUcfHoldVch13() {
	return holds.getUcfHoldVch13();
    }

    public String getUcfHoldVch14() {
	return holds.getUcfHoldVch14();
    }

    public String getUcfHoldVch15() {
	return holds.getUcfHoldVch15();
    }

    public String getUcfHoldVch2() {
	return holds.getUcfHoldVch2();
    }

    public String getUcfHoldVch2551() {
	return holds.getUcfHoldVch2551();
    }

    public String getUcfHoldVch2552() {
	return holds.getUcfHoldVch2552();
    }

    public String getUcfHoldVch2553() {
	return holds.getUcfHoldVch2553();
    }

    public String getUcfHoldVch3() {
	return holds.getUcfHoldVch3();
    }

    public String getUcfHoldVch4() {
	return holds.getUcfHoldVch4();
    }

    public String getUcfHoldVch40001() {
	return holds.getUcfHoldVch40001();
    }

    public String getUcfHoldVch40002() {
	return holds.getUcfHoldVch40002();
    }

    public String getUcfHoldVch5() {
	return holds.getUcfHoldVch5();
    }

    public String getUcfHoldVch6() {
	return holds.getUcfHoldVch6();
    }

    public String getUcfHoldVch7() {
	return holds.getUcfHoldVch7();
    }

    public String getUcfHoldVch8() {
	return holds.getUcfHoldVch8();
    }

    public String getUcfHoldVch9() {
	return holds.getUcfHoldVch9();
    }

    public String getUpdtUserid() {
	return holds.getUpdtUserid();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
	// The hash comes from the inner record, as equals does, so objects equal under Holds.equals
	// hash alike as long as Holds keeps its own pair consistent.
	return holds.hashCode();
    }

    /**
     * From here to changeUpdtUserid each changeX method writes straight to the inner record, so
     * the matching getter returns the new value at once. No checks are made, so nulls reach the
     * Holds setter unchanged.
     */
    public void changeActualEndDate(final Date actualEndDate) {
	holds.setActualEndDate(actualEndDate);
    }

    public void changeActualStartDate(final Date actualStartDate) {
	holds.setActualStartDate(actualStartDate);
    }

    public void changeAlterationDesc(final com.alvotor.solumina.sfwid.domain.AlterationDesc alterationDesc) {
	holds.setAlterationDesc(alterationDesc);
    }

    public void changeHoldRef1(final String holdRef1) {
	holds.setHoldRef1(holdRef1);
    }

    public void changeHoldRef2(final String holdRef2) {
	holds.setHoldRef2(holdRef2);
    }

    public void changeHoldRef3(final String holdRef3) {
	holds.setHoldRef3(holdRef3);
    }

    public void changeHoldRef4(final String holdRef4) {
	holds.setHoldRef4(holdRef4);
    }

    public void changeHoldRef5(final String holdRef5) {
	holds.setHoldRef5(holdRef5);
    }

    public void changeHoldStatus(final String holdStatus) {
	holds.setHoldStatus(holdStatus);
    }

    public void changeHoldType(final String holdType) {
	holds.setHoldType(holdType);
    }

    public void changeHoldTypeDef(final com.alvotor.solumina.sfwid.domain.HoldTypeDef holdTypeDef) {
	holds.setHoldTypeDef(holdTypeDef);
    }

    /**
     * The inner record computes equality and hashing, so check Holds before changing the key of an
     * object already placed in a hash-based collection.
     */
    public void changeId(final com.alvotor.solumina.sfwid.domain.HoldsId id) {
	holds.setId(id);
    }

    public void changeItemDescMasterAll(final com.alvotor.solumina.sfpl.domain.ItemDescMasterAll itemDescMasterAll) {
	holds.setItemDescMasterAll(itemDescMasterAll);
    }

    public void changeLastAction(final String lastAction) {
	holds.setLastAction(lastAction);
    }

    public void changeNotes(final String notes) {
	holds.setNotes(notes);
    }

    public void changeOperDesc(final com.alvotor.solumina.sfwid.domain.OperDesc operDesc) {
	holds.setOperDesc(operDesc);
    }

    public void changeOperNo(final String operNo) {
	holds.setOperNo(operNo);
    }

    /**
     * Sets the same link that setWorkOrder sets and getWorkOrder reads, but takes the OrderDesc
     * directly without conversion.
     */
    public void changeOrderDesc(final com.alvotor.solumina.sfwid.domain.OrderDesc orderDesc) {
	holds.setOrderDesc(orderDesc);
    }

    public void changeQtyShort(final BigDecimal qtyShort) {
	holds.setQtyShort(qtyShort);
    }

    public void changeSchedEndDate(final Date schedEndDate) {
	holds.setSchedEndDate(schedEndDate);
    }

    public void changeSchedStartDate(final Date schedStartDate) {
	holds.setSchedStartDate(schedStartDate);
    }

    /**
     * Stores the given raw set on the inner record, and getSerialHoldses returns what that record
     * keeps.
     */
    public void changeSerialHoldses(final Set serialHoldses) {
	holds.setSerialHoldses(serialHoldses);
    }

    public void changeStopType(final String stopType) {
	holds.setStopType(stopType);
    }

    public void changeTimeStamp(final Date timeStamp) {
	holds.setTimeStamp(timeStamp);
    }

    public void changeUcfHoldDate1(final Date ucfHoldDate1) {
	holds.setUcfHoldDate1(ucfHoldDate1);
    }

    public void changeUcfHoldDate2(final Date ucfHoldDate2) {
	holds.setUcfHoldDate2(ucfHoldDate2);
    }

    public void changeUcfHoldDate3(final Date ucfHoldDate3) {
	holds.setUcfHoldDate3(ucfHoldDate3);
    }

    public void changeUcfHoldDate4(final Date ucfHoldDate4) {
	holds.setUcfHoldDate4(ucfHoldDate4);
    }

    public void changeUcfHoldDate5(final Date ucfHoldDate5) {
	holds.setUcfHoldDate5(ucfHoldDate5);
    }

    public void changeUcfHoldFlag1(final Character ucfHoldFlag1) {
	holds.setUcfHoldFlag1(ucfHoldFlag1);
    }

    public void changeUcfHoldFlag2(final Character ucfHoldFlag2) {
	holds.setUcfHoldFlag2(ucfHoldFlag2);
    }

    public void changeUcfHoldFlag3(final Character ucfHoldFlag3) {
	holds.setUcfHoldFlag3(ucfHoldFlag3);
    }

    public void changeUcfHoldFlag4(final Character ucfHoldFlag4) {
	holds.setUcfHoldFlag4(ucfHoldFlag4);
    }

    public void changeUcfHoldFlag5(final Character ucfHoldFlag5) {
	holds.setUcfHoldFlag5(ucfHoldFlag5);
    }

    public void changeUcfHoldNum1(final BigDecimal ucfHoldNum1) {
	holds.setUcfHoldNum1(ucfHoldNum1);
    }

    public void changeUcfHoldNum2(final BigDecimal ucfHoldNum2) {
	holds.setUcfHoldNum2(ucfHoldNum2);
    }

    public void changeUcfHoldNum3(final BigDecimal ucfHoldNum3) {
	holds.setUcfHoldNum3(ucfHoldNum3);
    }

    public void changeUcfHoldNum4(final BigDecimal ucfHoldNum4) {
	holds.setUcfHoldNum4(ucfHoldNum4);
    }

    public void changeUcfHoldNum5(final BigDecimal ucfHoldNum5) {
	holds.setUcfHoldNum5(ucfHoldNum5);
    }

    public void changeUcfHoldVch1(final String ucfHoldVch1) {
	holds.setUcfHoldVch1(ucfHoldVch1);
    }

    public void changeUcfHoldVch10(final String ucfHoldVch10) {
	holds.setUcfHoldVch10(ucfHoldVch10);
    }

    public void changeUcfHoldVch11(final String ucfHoldVch11) {
	holds.setUcfHoldVch11(ucfHoldVch11);
    }

    public void changeUcfHoldVch12(final String ucfHoldVch12) {
	holds.setUcfHoldVch12(ucfHoldVch12);
    }

    public void changeUcfHoldVch13(final String ucfHoldVch13) {
	holds.setUcfHoldVch13(ucfHoldVch13);
    }

    public void changeUcfHoldVch14(final String ucfHoldVch14) {
	holds.setUcfHoldVch14(ucfHoldVch14);
    }

    public void changeUcfHoldVch15(final String ucfHoldVch15) {
	holds.setUcfHoldVch15(ucfHoldVch15);
    }

    public void changeUcfHoldVch2(final String ucfHoldVch2) {
	holds.setUcfHoldVch2(ucfHoldVch2);
    }

    public void changeUcfHoldVch2551(final String ucfHoldVch2551) {
	holds.setUcfHoldVch2551(ucfHoldVch2551);
    }

    public void changeUcfHoldVch2552(final String ucfHoldVch2552) {
	holds.setUcfHoldVch2552(ucfHoldVch2552);
    }

    public void changeUcfHoldVch2553(final String ucfHoldVch2553) {
	holds.setUcfHoldVch2553(ucfHoldVch2553);
    }

    public void changeUcfHoldVch3(final String ucfHoldVch3) {
	holds.setUcfHoldVch3(ucfHoldVch3);
    }

    public void changeUcfHoldVch4(final String ucfHoldVch4) {
	holds.setUcfHoldVch4(ucfHoldVch4);
    }

    public void changeUcfHoldVch40001(final String ucfHoldVch40001) {
	holds.setUcfHoldVch40001(ucfHoldVch40001);
    }

    public void changeUcfHoldVch40002(final String ucfHoldVch40002) {
	holds.setUcfHoldVch40002(ucfHoldVch40002);
    }

    public void changeUcfHoldVch5(final String ucfHoldVch5) {
	holds.setUcfHoldVch5(ucfHoldVch5);
    }

    public void changeUcfHoldVch6(final String ucfHoldVch6) {
	holds.setUcfHoldVch6(ucfHoldVch6);
    }

    public void changeUcfHoldVch7(final String ucfHoldVch7) {
	holds.setUcfHoldVch7(ucfHoldVch7);
    }

    public void changeUcfHoldVch8(final String ucfHoldVch8) {
	holds.setUcfHoldVch8(ucfHoldVch8);
    }

    public void changeUcfHoldVch9(final String ucfHoldVch9) {
	holds.setUcfHoldVch9(ucfHoldVch9);
    }

    public void changeUpdtUserid(final String updtUserid) {
	holds.setUpdtUserid(updtUserid);
    }

    public void setWorkOrder(WorkOrder order) {
	// Starts as null, so null input or a WorkOrder matching neither branch below clears the link
	// instead of keeping the old one. For example, setWorkOrder(null) followed by getOrderNumber
	// throws NullPointerException.
	OrderDesc orderForSet = null;
	// A WorkOrderImpl is unwrapped to its own OrderDesc. This test runs first, so an object of
	// both types takes this branch.
	if (order instanceof WorkOrderImpl) {
	    orderForSet = ((WorkOrderImpl) order).getOrderDesc();
	} else if (order instanceof OrderDesc) {
	    // An OrderDesc is already a WorkOrder, so it is stored as is.
	    orderForSet = (OrderDesc) order;
	}

	// Always writes, even when orderForSet is null, which replaces any order linked before.
	holds.setOrderDesc(orderForSet);

    }

    public void setWorkOrderOrig(WorkOrder order) {
	// Only stores the reference and leaves the inner record's order link alone; setWorkOrder never
	// updates this field, so getWorkOrder and getWorkOrderOrig can return different orders.
	workOrder = order;
    }

    public WorkOrder getWorkOrderOrig() {
	// Returns null until setWorkOrderOrig has been called, whatever order setWorkOrder or the
	// constructors have linked.
	return workOrder;
    }

}
