/*
 * Records one hold placed on a work order operation. It holds the operation it belongs to, who
 * last updated it and when, the last action, the stop type, hold type and hold status, the
 * quantity short, scheduled and actual dates, notes, five hold references and numbered
 * user-defined fields. Unlike WorkOrderOperation it uses plain set* mutators, and every property
 * except the operation link has one.
 */
package com.alvotor.solumina.execution.order;

import java.math.BigDecimal;
import java.util.Date;

public interface WorkOrderOperationHold {

	/**
	 * This is the only accessor without a setter, so the owning operation cannot be changed
	 * through this interface.
	 */
	public WorkOrderOperation getWorkOrderOperation();

	String getUpdtUserid();
	void setUpdtUserid(String updtUserid);

	Date getTimeStamp();
	void setTimeStamp(Date timeStamp);

	String getLastAction();
	void setLastAction(String lastAction);

	/**
	 * The operation number is also kept as a String, apart from getWorkOrderOperation, and nothing
	 * here keeps the two matching.
	 */
	String getOperNo();
	void setOperNo(String operNo);

	String getStopType();
	void setStopType(String stopType);

	/**
	 * Hold status and hold type are free strings; no allowed values are checked by this contract.
	 */
	String getHoldStatus();
	void setHoldStatus(String holdStatus);

	String getHoldType();
	void setHoldType(String holdType);

	/**
	 * The quantity short is a BigDecimal wrapper, so it may be null.
	 */
	BigDecimal getQtyShort();
	void setQtyShort(BigDecimal qtyShort);

	Date getActualStartDate();
	void setActualStartDate(Date actualStartDate);

	Date getActualEndDate();
	void setActualEndDate(Date actualEndDate);

	Date getSchedStartDate();
	void setSchedStartDate(Date schedStartDate);

	Date getSchedEndDate();
	void setSchedEndDate(Date schedEndDate);

	String getNotes();
	void setNotes(String notes);

	String getHoldRef1();
	void setHoldRef1(String holdRef1);

	String getHoldRef2();
	void setHoldRef2(String holdRef2);

	String getHoldRef3();
	void setHoldRef3(String holdRef3);

	String getHoldRef4();
	void setHoldRef4(String holdRef4);

	String getHoldRef5();
	void setHoldRef5(String holdRef5);

	/**
	 * The user-defined hold fields are fifteen strings, then five each of BigDecimal numbers,
	 * dates and Character flags.
	 */
	String getUcfHoldVch1();
	void setUcfHoldVch1(String ucfHoldVch1);

	String getUcfHoldVch2();
	void setUcfHoldVch2(String ucfHoldVch2);

	String getUcfHoldVch3();
	void setUcfHoldVch3(String ucfHoldVch3);

	String getUcfHoldVch4();
	void setUcfHoldVch4(String ucfHoldVch4);

	String getUcfHoldVch5();
	void setUcfHoldVch5(String ucfHoldVch5);

	String getUcfHoldVch6();
	void setUcfHoldVch6(String ucfHoldVch6);

	String getUcfHoldVch7();
	void setUcfHoldVch7(String ucfHoldVch7);

	String getUcfHoldVch8();
	void setUcfHoldVch8(String ucfHoldVch8);

	String getUcfHoldVch9();
	void setUcfHoldVch9(String ucfHoldVch9);

	String getUcfHoldVch10();
	void setUcfHoldVch10(String ucfHoldVch10);

	String getUcfHoldVch11();
	void setUcfHoldVch11(String ucfHoldVch11);

	String getUcfHoldVch12();
	void setUcfHoldVch12(String ucfHoldVch12);

	String getUcfHoldVch13();
	void setUcfHoldVch13(String ucfHoldVch13);

	String getUcfHoldVch14();
	void setUcfHoldVch14(String ucfHoldVch14);

	String getUcfHoldVch15();
	void setUcfHoldVch15(String ucfHoldVch15);

	BigDecimal getUcfHoldNum1();
	void setUcfHoldNum1(BigDecimal ucfHoldNum1);

	BigDecimal getUcfHoldNum2();
	void setUcfHoldNum2(BigDecimal ucfHoldNum2);

	BigDecimal getUcfHoldNum3();
	void setUcfHoldNum3(BigDecimal ucfHoldNum3);

	BigDecimal getUcfHoldNum4();
	void setUcfHoldNum4(BigDecimal ucfHoldNum4);

	BigDecimal getUcfHoldNum5();
	void setUcfHoldNum5(BigDecimal ucfHoldNum5);

	Date getUcfHoldDate1();
	void setUcfHoldDate1(Date ucfHoldDate1);

	Date getUcfHoldDate2();
	void setUcfHoldDate2(Date ucfHoldDate2);

	Date getUcfHoldDate3();
	void setUcfHoldDate3(Date ucfHoldDate3);

	Date getUcfHoldDate4();
	void setUcfHoldDate4(Date ucfHoldDate4);

	Date getUcfHoldDate5();
	void setUcfHoldDate5(Date ucfHoldDate5);

	Character getUcfHoldFlag1();
	void setUcfHoldFlag1(Character ucfHoldFlag1);

	Character getUcfHoldFlag2();
	void setUcfHoldFlag2(Character ucfHoldFlag2);

	Character getUcfHoldFlag3();
	void setUcfHoldFlag3(Character ucfHoldFlag3);

	Character getUcfHoldFlag4();
	void setUcfHoldFlag4(Character ucfHoldFlag4);

	Character getUcfHoldFlag5();
	void setUcfHoldFlag5(Character ucfHoldFlag5);

}
