/*
 * Describes a planned operation as it runs inside one work order. It extends Operation with the
 * order number, status and hold status, dates, location, quantities, numbered user-defined fields,
 * and links to the owning WorkOrder, its steps and its as-worked BOMs. Reads use get* methods.
 * Most writes go through change* methods that pair with them, while the WorkOrder, the lock flag
 * and the as-worked BOM list also have set* methods. The interface fixes no order of calls; it
 * only lists what an implementation must expose.
 */
package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.StepID;
import com.alvotor.solumina.systemadmin.location.Location;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface WorkOrderOperation extends Operation {

	/**
	 * The order number is a String. The operation also reaches its order as an object through
	 * getWorkOrder, and nothing in this interface keeps the number and the object in step.
	 */
	public String getOrderNo();
	/**
	 * Status and its change reason are separate properties with separate mutators, so changing one
	 * does not change the other through this contract.
	 */
	public String getOperationStatus();
	public void changeOperationStatus(String operationStatus);
	public String getStatusChangeReason();
	public void changeStatusChangeReason(String statusChangeReason);
    /**
     * Hold status is kept apart from operation status, so an operation can report both at once.
     */
    public String getOperationHoldStatus();
    public void changeOperationHoldStatus(String operationHoldStatus);
	public ItemId getParentPart();
	public void changeParentPart(ItemId parentPart);
	public Location getAssignedLocation();
	public void changeAssignedLocation(Location assignedLocation);
	/**
	 * These flags are Boolean wrappers, so they can be null as well as true or false. Callers that
	 * unbox them must handle null.
	 */
	public Boolean getAutoExcludeFlag();
	public void changeAutoExcludeFlag(Boolean autoExcludeFlag);
	public Boolean getReworkFlag();
	public void changeReworkFlag(Boolean reWorkFlag);
    /**
     * There are three pairs of start and end dates: scheduled, revised and actual. Each date is
     * changed on its own, so nothing here requires a start to come before its end.
     */
    public Date getSchedStartDate();
    public void changeSchedStartDate(Date schedStartDate);
    public Date getSchedEndDate();
    public void changeSchedEndDate(Date schedEndDate);
    public Date getRevisedStartDate();
    public void changeRevisedStartDate(Date revisedStartDate);
    public Date getRevisedEndDate();
    public void changeRevisedEndDate(Date revisedEndDate);
    public Date getActualStartDate();
    public void changeActualStartDate(Date actualStartDate);
    public Date getActualEndDate();
    public void changeActualEndDate(Date actualEndDate);
    /**
     * Crew quantity has only a mutator in this interface.
     */
    public void changeActualCrewQty(BigDecimal actualCrewQty);
	public String getAlterationId();
	/**
	 * The numbered user-defined fields come as strings, numbers, single-character flags and dates.
	 * Their getters and change* methods are spread over two groups: the first few here and the
	 * rest further down, grouped by type.
	 */
	String getOrderOperVch1();
	void changeOrderOperVch1(String orderOperVch1);

	String getOrderOperVch2();
	void changeOrderOperVch2(String orderOperVch2);

	BigDecimal getOrderOperNum1();
	void changeOrderOperNum1(BigDecimal orderOperNum1);

	BigDecimal getOrderOperNum2();
	void changeOrderOperNum2(BigDecimal orderOperNum2);

	Character getOrderOperFlag1();

	BigDecimal getOrderOperNum3();
	BigDecimal getOrderOperNum4();
	BigDecimal getOrderOperNum5();

	Date getOrderOperDate1();
	Date getOrderOperDate2();
	Date getOrderOperDate3();
	Date getOrderOperDate4();
	Date getOrderOperDate5();
	void changeOrderOperDate1(Date orderOperDate1);

	/**
	 * Unit status is looked up by a serial number string. getUnitStatusList returns a raw Map, so
	 * its key and value types are not fixed by the signature and callers must cast.
	 */
	public UnitStatus getUnitStatusForSerial(String serialNumber);
	public Map getUnitStatusList();

	public WorkOrder getWorkOrder();

	public void setWorkOrder(WorkOrder workOrder);

	/**
	 * This is a factory that turns a planning StepID into the execution-side WorkOrderStep.
	 */
	public WorkOrderStep createWorkOrderStep(StepID stepId);
	/**
	 * Pairs with getAlterationId.
	 */
	public void changeAlterationId(String alterationId);

	public OperationKey getOrderOperationKey();

	/**
	 * This is a raw List, so the element type is not fixed here and callers must cast.
	 */
	public List getModifiedProperties();
	/**
	 * The as-worked BOM list can be read, or replaced as a whole with setAsWorkedBoms.
	 */
	public List<AsWorkedBom> getAsWorkedBoms();
	public void setAsWorkedBoms(List<AsWorkedBom> asWorkedBoms);

	String getOrderOperVch3();
	String getOrderOperVch4();
	String getOrderOperVch5();
	String getOrderOperVch6();
	String getOrderOperVch7();
	String getOrderOperVch8();
	String getOrderOperVch9();
	String getOrderOperVch10();
	String getOrderOperVch11();
	String getOrderOperVch12();
	String getOrderOperVch13();
	String getOrderOperVch14();
	String getOrderOperVch15();

	Character getOrderOperFlag2();
	Character getOrderOperFlag3();
	Character getOrderOperFlag4();
	Character getOrderOperFlag5();

	String getOrderOperationLongVarChar1();
	String getOrderOperationLongVarChar2();
	String getOrderOperationLongVarChar3();
	String getOrderOperationLongVarChar4();
	String getOrderOperationLongVarChar5();

	void changeOrderOperVch3(String orderOperationVarChar3);
	void changeOrderOperVch4(String orderOperationVarChar4);
	void changeOrderOperVch5(String orderOperationVarChar5);
	void changeOrderOperVch6(String orderOperationVarChar6);
	void changeOrderOperVch7(String orderOperationVarChar7);
	void changeOrderOperVch8(String orderOperationVarChar8);
	void changeOrderOperVch9(String orderOperationVarChar9);
	void changeOrderOperVch10(String orderOperationVarChar10);
	void changeOrderOperVch11(String orderOperationVarChar11);
	void changeOrderOperVch12(String orderOperationVarChar12);
	void changeOrderOperVch13(String orderOperationVarChar13);
	void changeOrderOperVch14(String orderOperationVarChar14);
	void changeOrderOperVch15(String orderOperationVarChar15);

	void changeOrderOperFlag1(Character orderOperFlag1);
	void changeOrderOperFlag2(Character orderOperationFlag2);
	void changeOrderOperFlag3(Character orderOperationFlag3);
	void changeOrderOperFlag4(Character orderOperationFlag4);
	void changeOrderOperFlag5(Character orderOperationFlag5);

	void changeOrderOperNum3(BigDecimal orderOperationNumber3);
	void changeOrderOperNum4(BigDecimal orderOperationNumber4);
	void changeOrderOperNum5(BigDecimal orderOperationNumber5);

	void changeOrderOperLongVarChar1(String orderOperationLongVarChar1);
	void changeOrderOperLongVarChar2(String orderOperationLongVarChar2);
	void changeOrderOperLongVarChar3(String orderOperationLongVarChar3);
	void changeOrderOperLongVarChar4(String orderOperationLongVarChar4);
	void changeOrderOperLongVarChar5(String orderOperationLongVarChar5);

	void changeOrderOperDate2(Date orderOperationDate2);
	void changeOrderOperDate3(Date orderOperationDate3);
	void changeOrderOperDate4(Date orderOperationDate4);
	void changeOrderOperDate5(Date orderOperationDate5);

    /**
     * Complete, skip and scrap quantities are read-only through this interface, as are the delta
     * action code, the change-authorization fields and the alteration type below.
     */
    public BigDecimal getOperationCompleteQty();
    public BigDecimal getOperationSkipQty();
    public BigDecimal getOperationScrapQty();
    public String getDeltaOperationActionCode();
    public String getAccountLabor();
    public String getActivity();

    public void changeAccountLabor(String accountLabor);
    public void changeActivity(String activity);


    public String getChgAuthType();
    public String getChgAuthNo();
    public String getChgAuthNote();
    public String getAlterationType();

    /**
     * The lock flag has both setLockFlag and changeLockFlag. The interface does not say how they
     * differ, so check the implementation before choosing one.
     */
    public Character getLockFlag();
    public void setLockFlag (Character lockFlag);
    public void changeLockFlag(Character lockFlag);

}
