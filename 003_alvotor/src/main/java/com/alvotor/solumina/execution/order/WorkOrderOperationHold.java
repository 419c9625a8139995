package com.alvotor.solumina.execution.order;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A hold record on a work-order operation, with its hold and stop type, status, short quantity,
 * dates, notes, five reference fields and user-defined fields.
 */
public interface WorkOrderOperationHold {

	/**
	 * Links the hold back to its operation; only a getter is declared, so the interface gives no
	 * way to move a hold to another operation.
	 */
	public WorkOrderOperation getWorkOrderOperation();

	/**
	 * Every field here uses plain set mutators, unlike the change methods on WorkOrderOperation.
	 */
	String getUpdtUserid();
	void setUpdtUserid(String strval);

	Date getTimeStamp();
	void setTimeStamp(Date date);

	/**
	 * Together with the update user id and timestamp, this records the latest action taken on the
	 * hold.
	 */
	String getLastAction();
	void setLastAction(String strval);

	String getOperNo();
	void setOperNo(String strval);

	String getStopType();
	void setStopType(String strval);

	String getHoldStatus();
	void setHoldStatus(String strval);

	String getHoldType();
	void setHoldType(String strval);

	/**
	 * The quantity short is a BigDecimal, so compare it with compareTo rather than equals, since
	 * equals also compares scale.
	 */
	BigDecimal getQtyShort();
	void setQtyShort(BigDecimal value);

	Date getActualStartDate();
	void setActualStartDate(Date date);

	Date getActualEndDate();
	void setActualEndDate(Date date);

	Date getSchedStartDate();
	void setSchedStartDate(Date date);

	Date getSchedEndDate();
	void setSchedEndDate(Date date);

	String getNotes();
	void setNotes(String strval);

	String getHoldRef1();
	void setHoldRef1(String strval);

	String getHoldRef2();
	void setHoldRef2(String strval);

	String getHoldRef3();
	void setHoldRef3(String strval);

	String getHoldRef4();
	void setHoldRef4(String strval);

	String getHoldRef5();
	void setHoldRef5(String strval);

	/**
	 * There are fifteen string, five number, five date and five flag user-defined fields, each
	 * with its own getter and setter.
	 */
	String getUcfHoldVch1();
	void setUcfHoldVch1(String strval);

	String getUcfHoldVch2();
	void setUcfHoldVch2(String strval);

	String getUcfHoldVch3();
	void setUcfHoldVch3(String strval);

	String getUcfHoldVch4();
	void setUcfHoldVch4(String strval);

	String getUcfHoldVch5();
	void setUcfHoldVch5(String strval);

	String getUcfHoldVch6();
	void setUcfHoldVch6(String strval);

	String getUcfHoldVch7();
	void setUcfHoldVch7(String strval);

	String getUcfHoldVch8();
	void setUcfHoldVch8(String strval);

	String getUcfHoldVch9();
	void setUcfHoldVch9(String strval);

	String getUcfHoldVch10();
	void setUcfHoldVch10(String strval);

	String getUcfHoldVch11();
	void setUcfHoldVch11(String strval);

	String getUcfHoldVch12();
	void setUcfHoldVch12(String strval);

	String getUcfHoldVch13();
	void setUcfHoldVch13(String strval);

	String getUcfHoldVch14();
	void setUcfHoldVch14(String strval);

	String getUcfHoldVch15();
	void setUcfHoldVch15(String strval);

	BigDecimal getUcfHoldNum1();
	void setUcfHoldNum1(BigDecimal value);

	BigDecimal getUcfHoldNum2();
	void setUcfHoldNum2(BigDecimal value);

	BigDecimal getUcfHoldNum3();
	void setUcfHoldNum3(BigDecimal value);

	BigDecimal getUcfHoldNum4();
	void setUcfHoldNum4(BigDecimal value);

	BigDecimal getUcfHoldNum5();
	void setUcfHoldNum5(BigDecimal value);

	Date getUcfHoldDate1();
	void setUcfHoldDate1(Date date);

	Date getUcfHoldDate2();
	void setUcfHoldDate2(Date date);

	Date getUcfHoldDate3();
	void setUcfHoldDate3(Date date);

	Date getUcfHoldDate4();
	void setUcfHoldDate4(Date date);

	Date getUcfHoldDate5();
	void setUcfHoldDate5(Date date);

	Character getUcfHoldFlag1();
	void setUcfHoldFlag1(Character charval);

	Character getUcfHoldFlag2();
	void setUcfHoldFlag2(Character charval);

	Character getUcfHoldFlag3();
	void setUcfHoldFlag3(Character charval);

	Character getUcfHoldFlag4();
	void setUcfHoldFlag4(Character charval);

	Character getUcfHoldFlag5();
	void setUcfHoldFlag5(Character charval);

}
