package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.planning.plan.Step;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A step of a work-order operation, adding a step key and user-defined fields to the planned Step;
 * the field names reuse the OrderOper prefix used on operations.
 */
public interface WorkOrderStep extends Step {

	public StepKey getOrderStepKey();

    /**
     * There are fifteen string fields, three 255-suffixed fields, two 4000-suffixed fields, and
     * five each of numbers, flags and dates, all with change mutators.
     */
    public String getOrderOperVch1();
	public void changeOrderOperVch1(String value);
	public String getOrderOperVch2();
	public void changeOrderOperVch2(String value);
	public String getOrderOperVch3();
	public void changeOrderOperVch3(String value);
	public String getOrderOperVch4();
	public void changeOrderOperVch4(String value);
	public String getOrderOperVch5();
	public void changeOrderOperVch5(String value);
	public String getOrderOperVch6();
	public void changeOrderOperVch6(String value);
	public String getOrderOperVch7();
	public void changeOrderOperVch7(String value);
	public String getOrderOperVch8();
	public void changeOrderOperVch8(String value);
	public String getOrderOperVch9();
	public void changeOrderOperVch9(String value);
	public String getOrderOperVch10();
	public void changeOrderOperVch10(String value);
	public String getOrderOperVch11();
	public void changeOrderOperVch11(String value);
	public String getOrderOperVch12();
	public void changeOrderOperVch12(String value);
	public String getOrderOperVch13();
	public void changeOrderOperVch13(String value);
	public String getOrderOperVch14();
	public void changeOrderOperVch14(String vchval);
	public String getOrderOperVch15();
	public void changeOrderOperVch15(String value);
    /**
     * The 255 and 4000 suffixes mark a second group of longer string fields, indexed after the
     * underscore.
     */
    public String getOrderOperVch255_1();
    public void changeOrderOperVch255_1(String value);
    public String getOrderOperVch255_2();
    public void changeOrderOperVch255_2(String value);
    public String getOrderOperVch255_3();
    public void changeOrderOperVch255_3(String value);
    public String getOrderOperVch4000_1();
    public void changeOrderOperVch4000_1(String value);
    public String getOrderOperVch4000_2();
    public void changeOrderOperVch4000_2(String value);
	public BigDecimal getOrderOperNum1();
	public void changeOrderOperNum1(BigDecimal value);
	public BigDecimal getOrderOperNum2();
	public void changeOrderOperNum2(BigDecimal value);
	public BigDecimal getOrderOperNum3();
	public void changeOrderOperNum3(BigDecimal value);
	public BigDecimal getOrderOperNum4();
	public void changeOrderOperNum4(BigDecimal value);
	public BigDecimal getOrderOperNum5();
	public void changeOrderOperNum5(BigDecimal value);
	/**
	 * Flags here are Characters, while WorkOrderRequest uses Strings for its flags.
	 */
	public Character getOrderOperFlag1();
	public void changeOrderOperFlag1(Character value);
	public Character getOrderOperFlag2();
	public void changeOrderOperFlag2(Character value);
	public Character getOrderOperFlag3();
	public void changeOrderOperFlag3(Character value);
	public Character getOrderOperFlag4();
	public void changeOrderOperFlag4(Character value);
	public Character getOrderOperFlag5();
	public void changeOrderOperFlag5(Character value);
	public Date getOrderOperDate1();
	public void changeOrderOperDate1(Date date);
	public Date getOrderOperDate2();
	public void changeOrderOperDate2(Date date);
	public Date getOrderOperDate3();
	public void changeOrderOperDate3(Date date);
	public Date getOrderOperDate4();
	public void changeOrderOperDate4(Date date);
	public Date getOrderOperDate5();
	public void changeOrderOperDate5(Date date);
}
