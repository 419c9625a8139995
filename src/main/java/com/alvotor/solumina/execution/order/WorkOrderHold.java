/*
 * Describes a hold placed on a work order as pairs of read accessors and change methods over its
 * audit values, operation, type, status, quantity short, dates, notes, references and user fields.
 * A hold is tied to two WorkOrder references: the one from getWorkOrder and the one passed to
 * setWorkOrderOrig. Nothing in the interface fixes an order of calls or checks values, so any rule
 * on dates, statuses or quantities lies with the code that uses it.
 */
package com.alvotor.solumina.execution.order;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A hold on a work order with its dates, type, short quantity and user fields.
 */
public interface WorkOrderHold {
	/**
	 * No change method for the order exists here, so the order a hold belongs to can only be set
	 * outside this interface; getOrderNumber is a separate text value that can be read without
	 * loading the order.
	 */
	public WorkOrder getWorkOrder();
	
	/**
	 * Number of the order the hold is on.
	 */
	public String getOrderNumber();
	
	/**
	 * Update user, timestamp and last action each have their own change method here, unlike
	 * WorkOrder, where the matching values are read-only.
	 */
	public String getUpdtUserid();
	public void changeUpdtUserid(String updtUserid);
	
	public Date getTimeStamp();
	public void changeTimeStamp(Date timeStamp);
	
	public String getLastAction();
	public void changeLastAction(String lastAction);
	
	/**
	 * Operation number the hold refers to.
	 */
	public String getOperNo();
	/**
	 * The operation number is held as text, not as a number.
	 */
	public void changeOperNo(String operNo);
	
	/**
	 * Stop type, hold status and hold type are free strings; no allowed values are fixed by this
	 * interface.
	 */
	public String getStopType();
	public void changeStopType(String stopType);
	
	public String getHoldStatus();
	public void changeHoldStatus(String holdStatus);
	
	public String getHoldType();
	public void changeHoldType(String holdType);
	
	/**
	 * Quantity short as a BigDecimal.
	 */
	public BigDecimal getQtyShort();
	/**
	 * Boxed BigDecimal, so a quantity short may be fractional or null.
	 */
	public void changeQtyShort(BigDecimal qtyShort);
	
	/**
	 * Actual and scheduled dates are independent fields; nothing here requires the start to fall
	 * before the end.
	 */
	public Date getActualStartDate();
	public void changeActualStartDate(Date actualStartDate);
	
	public Date getActualEndDate();
	public void changeActualEndDate(Date actualEndDate);
	
	public Date getSchedStartDate();
	public void changeSchedStartDate(Date schedStartDate);
	
	public Date getSchedEndDate();
	public void changeSchedEndDate(Date schedEndDate);
	
	public String getNotes();
	public void changeNotes(String notes);
	
	/**
	 * Five hold reference texts.
	 */
	public String getHoldRef1();
	/**
	 * Each reference text has its own getter and change method pair, with the same number in both
	 * names.
	 */
	public void changeHoldRef1(String holdRef1);
	
	public String getHoldRef2();
	public void changeHoldRef2(String holdRef2);
	
	public String getHoldRef3();
	public void changeHoldRef3(String holdRef3);
	
	public String getHoldRef4();
	public void changeHoldRef4(String holdRef4);
	
	public String getHoldRef5();
	public void changeHoldRef5(String holdRef5);
	
	/**
	 * Fifteen text user fields of the hold, each with a matching change method.
	 */
	public String getUcfHoldVch1();
	/**
	 * User fields follow the WorkOrder style of a change prefix for writes, while setWorkOrderOrig
	 * uses a set prefix.
	 */
	public void changeUcfHoldVch1(String ucfHoldVch1);
	
	public String getUcfHoldVch2();
	public void changeUcfHoldVch2(String ucfHoldVch2);
	
	public String getUcfHoldVch3();
	public void changeUcfHoldVch3(String ucfHoldVch3);
	
	public String getUcfHoldVch4();
	public void changeUcfHoldVch4(String ucfHoldVch4);
	
	public String getUcfHoldVch5();
	public void changeUcfHoldVch5(String ucfHoldVch5);
	
	public String getUcfHoldVch6();
	public void changeUcfHoldVch6(String ucfHoldVch6);
	
	public String getUcfHoldVch7();
	public void changeUcfHoldVch7(String ucfHoldVch7);
	
	public String getUcfHoldVch8();
	public void changeUcfHoldVch8(String ucfHoldVch8);
	
	public String getUcfHoldVch9();
	public void changeUcfHoldVch9(String ucfHoldVch9);
	
	public String getUcfHoldVch10();
	public void changeUcfHoldVch10(String ucfHoldVch10);
	
	public String getUcfHoldVch11();
	public void changeUcfHoldVch11(String ucfHoldVch11);
	
	public String getUcfHoldVch12();
	public void changeUcfHoldVch12(String ucfHoldVch12);
	
	public String getUcfHoldVch13();
	public void changeUcfHoldVch13(String ucfHoldVch13);
	
	public String getUcfHoldVch14();
	public void changeUcfHoldVch14(String ucfHoldVch14);
	
	public String getUcfHoldVch15();
	public void changeUcfHoldVch15(String ucfHoldVch15);
	
	/**
	 * Five numeric user fields of the hold.
	 */
	public BigDecimal getUcfHoldNum1();
	public void changeUcfHoldNum1(BigDecimal ucfHoldNum1);
	
	public BigDecimal getUcfHoldNum2();
	public void changeUcfHoldNum2(BigDecimal ucfHoldNum2);
	
	public BigDecimal getUcfHoldNum3();
	public void changeUcfHoldNum3(BigDecimal ucfHoldNum3);
	
	public BigDecimal getUcfHoldNum4();
	public void changeUcfHoldNum4(BigDecimal ucfHoldNum4);
	
	public BigDecimal getUcfHoldNum5();
	public void changeUcfHoldNum5(BigDecimal ucfHoldNum5);
	
	/**
	 * Five date user fields of the hold.
	 */
	public Date getUcfHoldDate1();
	public void changeUcfHoldDate1(Date ucfHoldDate1);
	
	public Date getUcfHoldDate2();
	public void changeUcfHoldDate2(Date ucfHoldDate2);
	
	public Date getUcfHoldDate3();
	public void changeUcfHoldDate3(Date ucfHoldDate3);
	
	public Date getUcfHoldDate4();
	public void changeUcfHoldDate4(Date ucfHoldDate4);
	
	public Date getUcfHoldDate5();
	public void changeUcfHoldDate5(Date ucfHoldDate5);
	
	/**
	 * Five one-character user flags of the hold.
	 */
	public Character getUcfHoldFlag1();
	/**
	 * Flags are boxed Character values, so a flag may be null as well as a single character.
	 */
	public void changeUcfHoldFlag1(Character ucfHoldFlag1);
	
	public Character getUcfHoldFlag2();
	public void changeUcfHoldFlag2(Character ucfHoldFlag2);
	
	public Character getUcfHoldFlag3();
	public void changeUcfHoldFlag3(Character ucfHoldFlag3);
	
	public Character getUcfHoldFlag4();
	public void changeUcfHoldFlag4(Character ucfHoldFlag4);
	
	public Character getUcfHoldFlag5();
	public void changeUcfHoldFlag5(Character ucfHoldFlag5);
	
	/**
	 * A second WorkOrder kept apart from getWorkOrder, read back by getWorkOrderOrig.
	 */
	public void setWorkOrderOrig(WorkOrder order);
	
	/**
	 * Has the same type as getWorkOrder, so either reference can be used wherever a WorkOrder is
	 * expected.
	 */
	public WorkOrder getWorkOrderOrig();
}
