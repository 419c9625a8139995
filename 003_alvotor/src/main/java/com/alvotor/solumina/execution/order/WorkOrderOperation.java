package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.StepID;
import com.alvotor.solumina.systemadmin.location.Location;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A work-order operation extends the planned Operation with execution state for one order: status,
 * hold status, scheduled, revised and actual dates, quantities, user-defined fields and the steps
 * created under it.
 */
public interface WorkOrderOperation extends Operation {

	public String getOrderNo();
	public String getOperationStatus();
	/**
	 * Mutators on this interface use the change prefix, while setWorkOrder, setAsWorkedBoms and
	 * setLockFlag use set; both forms are part of the contract, so keep the naming when adding
	 * members.
	 */
	public void changeOperationStatus(String status);
	public String getStatusChangeReason();
	/**
	 * The parameter is named status but carries the status change reason returned by
	 * getStatusChangeReason.
	 */
	public void changeStatusChangeReason(String status);
    /**
     * Hold status is kept apart from the operation status, so a hold can be read or changed
     * without touching the main status value.
     */
    public String getOperationHoldStatus();
    public void changeOperationHoldStatus(String status);
	public ItemId getParentPart();
	public void changeParentPart(ItemId parent);
	public Location getAssignedLocation();
	public void changeAssignedLocation(Location location);
	public Boolean getAutoExcludeFlag();
	public void changeAutoExcludeFlag(Boolean flag);
	public Boolean getReworkFlag();
	public void changeReworkFlag(Boolean flag);
    public Date getSchedStartDate();
    public void changeSchedStartDate(Date date);
    public Date getSchedEndDate();
    public void changeSchedEndDate(Date date);
    public Date getRevisedStartDate();
    public void changeRevisedStartDate(Date date);
    public Date getRevisedEndDate();
    public void changeRevisedEndDate(Date date);
    public Date getActualStartDate();
    public void changeActualStartDate(Date date);
    public Date getActualEndDate();
    public void changeActualEndDate(Date date);
    /**
     * Only a mutator is declared for the actual crew quantity; no getter for it appears on this
     * interface.
     */
    public void changeActualCrewQty(BigDecimal qty);
	public String getAlterationId();
	String getOrderOperVch1();
	void changeOrderOperVch1(String string);

	String getOrderOperVch2();
	void changeOrderOperVch2(String string);

	BigDecimal getOrderOperNum1();
	void changeOrderOperNum1(BigDecimal value);

	BigDecimal getOrderOperNum2();
	void changeOrderOperNum2(BigDecimal value);

	/**
	 * The numbered user-defined fields come in fixed sets of fifteen strings, five numbers, five
	 * flags, five dates and five long strings, and each getter has a matching change method
	 * further down.
	 */
	Character getOrderOperFlag1();

	BigDecimal getOrderOperNum3();
	BigDecimal getOrderOperNum4();
	BigDecimal getOrderOperNum5();

	Date getOrderOperDate1();
	Date getOrderOperDate2();
	Date getOrderOperDate3();
	Date getOrderOperDate4();
	Date getOrderOperDate5();
	void changeOrderOperDate1(Date value);

	/**
	 * Looks up the unit status for one unit serial; getUnitStatusList returns a raw Map, so
	 * callers must cast its keys and values.
	 */
	public UnitStatus getUnitStatusForSerial(String unitSerial);
	public Map getUnitStatusList();

	public WorkOrder getWorkOrder();

	public void setWorkOrder(WorkOrder workOrder);

	/**
	 * Creates a step under this operation for the given StepID and returns it typed as a
	 * WorkOrderStep.
	 */
	public WorkOrderStep createWorkOrderStep(StepID stepID);
	/**
	 * Pairs with getAlterationId; the parameter name differs in spelling, but the value is the
	 * alteration id.
	 */
	public void changeAlterationId(String alternationId);

	public OperationKey getOrderOperationKey();

	/**
	 * Returns a raw List, so callers must cast its elements.
	 */
	public List getModifiedProperties();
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

	void changeOrderOperVch3(String strval);
	void changeOrderOperVch4(String strval);
	void changeOrderOperVch5(String strval);
	void changeOrderOperVch6(String strval);
	void changeOrderOperVch7(String strval);
	void changeOrderOperVch8(String strval);
	void changeOrderOperVch9(String strval);
	void changeOrderOperVch10(String strval);
	void changeOrderOperVch11(String strval);
	void changeOrderOperVch12(String strval);
	void changeOrderOperVch13(String strval);
	void changeOrderOperVch14(String strval);
	void changeOrderOperVch15(String strval);

	void changeOrderOperFlag1(Character charval);
	void changeOrderOperFlag2(Character charval);
	void changeOrderOperFlag3(Character charval);
	void changeOrderOperFlag4(Character charval);
	void changeOrderOperFlag5(Character charval);

	void changeOrderOperNum3(BigDecimal value);
	void changeOrderOperNum4(BigDecimal value);
	void changeOrderOperNum5(BigDecimal value);

	void changeOrderOperLongVarChar1(String strval);
	void changeOrderOperLongVarChar2(String strval);
	void changeOrderOperLongVarChar3(String strval);
	void changeOrderOperLongVarChar4(String strval);
	void changeOrderOperLongVarChar5(String strval);

	void changeOrderOperDate2(Date date);
	void changeOrderOperDate3(Date date);
	void changeOrderOperDate4(Date date);
	void changeOrderOperDate5(Date date);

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
     * Two writers exist for the lock flag, setLockFlag and changeLockFlag; the interface does not
     * say how they differ.
     */
    public Character getLockFlag();
    public void setLockFlag (Character lockFlagValue);
    public void changeLockFlag(Character value);

}
