/*
 * Describes a plan step as it runs in a work order. It extends Step with its StepKey and a block
 * of user-defined fields, each with a getter and a matching change* mutator. The fields reuse the
 * OrderOper names of WorkOrderOperation, but this interface does not extend that one. Same-named
 * methods on an operation and a step are separate declarations, and nothing here makes them share
 * data.
 */
package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.planning.plan.Step;

import java.math.BigDecimal;
import java.util.Date;

public interface WorkOrderStep extends Step {

	/**
	 * This returns the key for this step in its order. WorkOrderOperation.createWorkOrderStep
	 * takes a StepID, which is a different type from this StepKey.
	 */
	public StepKey getOrderStepKey();

    /**
     * There are fifteen numbered string fields, then three with suffix 255_n and two with 4000_n.
     * The suffixes are part of the names only, and this interface enforces no length.
     */
    public String getOrderOperVch1();
	public void changeOrderOperVch1(String orderOperVch1);
	public String getOrderOperVch2();
	public void changeOrderOperVch2(String orderOperVch2);
	public String getOrderOperVch3();
	public void changeOrderOperVch3(String orderOperVch3);
	public String getOrderOperVch4();
	public void changeOrderOperVch4(String orderOperVch4);
	public String getOrderOperVch5();
	public void changeOrderOperVch5(String orderOperVch5);
	public String getOrderOperVch6();
	public void changeOrderOperVch6(String orderOperVch6);
	public String getOrderOperVch7();
	public void changeOrderOperVch7(String orderOperVch7);
	public String getOrderOperVch8();
	public void changeOrderOperVch8(String orderOperVch8);
	public String getOrderOperVch9();
	public void changeOrderOperVch9(String orderOperVch9);
	public String getOrderOperVch10();
	public void changeOrderOperVch10(String orderOperVch10);
	public String getOrderOperVch11();
	public void changeOrderOperVch11(String orderOperVch11);
	public String getOrderOperVch12();
	public void changeOrderOperVch12(String orderOperVch12);
	public String getOrderOperVch13();
	public void changeOrderOperVch13(String orderOperVch13);
	public String getOrderOperVch14();
	public void changeOrderOperVch14(String orderOperVch14);
	public String getOrderOperVch15();
	public void changeOrderOperVch15(String orderOperVch15);
    public String getOrderOperVch255_1();
    public void changeOrderOperVch255_1(String orderOperVch255_1);
    public String getOrderOperVch255_2();
    public void changeOrderOperVch255_2(String orderOperVch255_2);
    public String getOrderOperVch255_3();
    public void changeOrderOperVch255_3(String orderOperVch255_3);
    public String getOrderOperVch4000_1();
    public void changeOrderOperVch4000_1(String orderOperVch4000_1);
    public String getOrderOperVch4000_2();
    public void changeOrderOperVch4000_2(String orderOperVch4000_2);
	/**
	 * These are five BigDecimal fields, and the wrapper type allows null.
	 */
	public BigDecimal getOrderOperNum1();
	public void changeOrderOperNum1(BigDecimal orderOperNum1);
	public BigDecimal getOrderOperNum2();
	public void changeOrderOperNum2(BigDecimal orderOperNum2);
	public BigDecimal getOrderOperNum3();
	public void changeOrderOperNum3(BigDecimal orderOperNum3);
	public BigDecimal getOrderOperNum4();
	public void changeOrderOperNum4(BigDecimal orderOperNum4);
	public BigDecimal getOrderOperNum5();
	public void changeOrderOperNum5(BigDecimal orderOperNum5);
	/**
	 * The flags are Character wrappers, so an unset flag may be null and unboxing it to char needs
	 * a null check first.
	 */
	public Character getOrderOperFlag1();
	public void changeOrderOperFlag1(Character orderOperFlag1);
	public Character getOrderOperFlag2();
	public void changeOrderOperFlag2(Character orderOperFlag2);
	public Character getOrderOperFlag3();
	public void changeOrderOperFlag3(Character orderOperFlag3);
	public Character getOrderOperFlag4();
	public void changeOrderOperFlag4(Character orderOperFlag4);
	public Character getOrderOperFlag5();
	public void changeOrderOperFlag5(Character orderOperFlag5);
	/**
	 * These are five Date fields. java.util.Date is mutable, so avoid altering a Date after
	 * passing it to a change* method unless the implementation is known to copy it.
	 */
	public Date getOrderOperDate1();
	public void changeOrderOperDate1(Date orderOperDate1);
	public Date getOrderOperDate2();
	public void changeOrderOperDate2(Date orderOperDate2);
	public Date getOrderOperDate3();
	public void changeOrderOperDate3(Date orderOperDate3);
	public Date getOrderOperDate4();
	public void changeOrderOperDate4(Date orderOperDate4);
	public Date getOrderOperDate5();
	public void changeOrderOperDate5(Date orderOperDate5);
}
