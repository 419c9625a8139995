package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.execution.order.AsWorkedBom;
import com.alvotor.solumina.execution.order.OperationKey;
import com.alvotor.solumina.execution.order.UnitStatus;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderStep;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.StepID;
import com.alvotor.solumina.planning.plan.impl.OperationImpl;
import com.alvotor.solumina.sffnd.domain.OperTypeDef;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OperDescId;
import com.alvotor.solumina.systemadmin.location.Location;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Work-order operation built on the planned operation. It adds order status, dates, quantities,
 * per-unit status and user-defined fields, and keeps a list of the properties changed through its
 * change methods.
 */
public class WorkOrderOperationImpl extends OperationImpl implements WorkOrderOperation {

    private OperationKey orderOperationKey;
    private String orderNo;
    private String operationStatus;
    private String statusChangeReason;
    private String operationHoldStatus;
    private ItemId parentPart;
    private List <AsWorkedBom>asWorkedBoms= new ArrayList<>();
    private Location assignedLocation;
    private Boolean autoExcludeFlag = new Boolean(false);
    private Boolean reworkFlag = new Boolean(false);
    private Date schedStartDate;
    private Date schedEndDate;
    private Date revisedStartDate;
    private Date revisedEndDate;
    private Date actualEndDate;
    private Date actualStartDate;
    private BigDecimal actualCrewQty;
    private String alterationId;
    private String orderOperationVarChar1;
    private String orderOperationVarChar2;
    private String orderOperationVarChar3;
    private String orderOperationVarChar4;
    private String orderOperationVarChar5;
    private String orderOperationVarChar6;
    private String orderOperationVarChar7;
    private String orderOperationVarChar8;
    private String orderOperationVarChar9;
    private String orderOperationVarChar10;
    private String orderOperationVarChar11;
    private String orderOperationVarChar12;
    private String orderOperationVarChar13;
    private String orderOperationVarChar14;
    private String orderOperationVarChar15;
    private Character orderOperationFlag1;
    private Character orderOperationFlag2;
    private Character orderOperationFlag3;
    private Character orderOperationFlag4;
    private Character orderOperationFlag5;
    private BigDecimal orderOperationNumber1;
    private BigDecimal orderOperationNumber2;
    private BigDecimal orderOperationNumber3;
    private BigDecimal orderOperationNumber4;
    private BigDecimal orderOperationNumber5;
    private String orderOperationLongVarChar1;
    private String orderOperationLongVarChar2;
    private String orderOperationLongVarChar3;
    private String orderOperationLongVarChar4;
    private String orderOperationLongVarChar5;
    private Date orderOperationDate1;
    private Date orderOperationDate2;
    private Date orderOperationDate3;
    private Date orderOperationDate4;
    private Date orderOperationDate5;
    // Map of UnitStatus objects for the WorkOrderOperation, keyed by serial number
    private LinkedHashMap unitStatusMap;
    
    private BigDecimal operationCompleteQty;
    private BigDecimal operationSkipQty;
    private BigDecimal operationScrapQty;
    private String deltaOperationActionCode;
    
    private String accountLabor;
    private String activity;
    
    private WorkOrder workOrder;
    
    /**
     * Holds property names, one per call to a recording change method. Repeated changes add the
     * same name again, so a name can appear more than once. The set methods never add to this
     * list.
     */
    private List modifiedProperties = new ArrayList();

    /**
     * @return the modifiedProperties
     */
    public List getModifiedProperties() {
        // Returns the live list, not a copy, so a caller that clears it also resets what is seen
        // as modified here.
        return modifiedProperties;
    }

    /**
     * @return the operationStatus
     */
    public String getOperationStatus() {
        return operationStatus;
    }

    /**
     * @param operationStatus the operationStatus to set
     */
    public void changeOperationStatus(String operationStatus) {
        // The change methods record the field name, not the method name. The set methods store the
        // value without recording anything.
        this.operationStatus = operationStatus;
        modifiedProperties.add("operationStatus");
    }

    /**
     * @return the statusChangeReason
     */
     public String getStatusChangeReason() {
        return statusChangeReason;
    }

    /**
     * @param statusChangeReason the statusChangeReason to set
     */
    public void changeStatusChangeReason(String statusChangeReason) {
        this.statusChangeReason = statusChangeReason;
        modifiedProperties.add("statusChangeReason");
    }

    /**
     * @return the operationHoldStatus
     */
    public String getOperationHoldStatus() {
        return operationHoldStatus;
    }

    /**
     * @return the parentPart
     */
    public ItemId getParentPart() {
        return parentPart;
    }

    /**
     * @param parentPart the parentPart to set
     */
    public void changeParentPart(ItemId parentPart) {
        // This change method does not add to modifiedProperties.
        this.parentPart = parentPart;
    }

    /**
     * @return the asWorkedBoms
     */
    public List getAsWorkedBoms() {
        return asWorkedBoms;
    }

    /**
     * @param asWorkedBoms the asWorkedBoms to set
     */
    public void setAsWorkedBoms(List <AsWorkedBom>asWorkedBoms) {
        // Replaces the list reference given by the caller. No copy is made and no change is
        // recorded.
        this.asWorkedBoms = asWorkedBoms;
    }

    /**
     * @param operationHoldStatus the operationHoldStatus to set
     */
    public void changeOperationHoldStatus(String operationHoldStatus) {
        this.operationHoldStatus = operationHoldStatus;
        modifiedProperties.add("operationHoldStatus");
    }

    /**
     * @param assignedLocation the assignedLocation to set
     */
    public void changeAssignedLocation(Location assignedLocation) {
        this.assignedLocation = assignedLocation;
        modifiedProperties.add("assignedLocation");
    }

    /**
     * @return the autoExcludeFlag
     */
    public Boolean getAutoExcludeFlag() {
        return autoExcludeFlag;
    }

    /**
     * @param autoExcludeFlag the autoExcludeFlag to set
     */
    public void changeAutoExcludeFlag(Boolean autoExcludeFlag) {
        this.autoExcludeFlag = autoExcludeFlag;
        modifiedProperties.add("autoExcludeFlag");
    }

    /**
     * @return the reworkFlag
     */
    public Boolean getReworkFlag() {
        return reworkFlag;
    }

    /**
     * @param reworkFlag the reworkFlag to set
     */
    public void changeReworkFlag(Boolean reWorkFlag) {
        this.reworkFlag = reWorkFlag;
        modifiedProperties.add("reworkFlag");
    }
    /**
     * @return the schedStartDate
     */
    public Date getSchedStartDate() {
        return schedStartDate;
    }

    /**
     * @param schedStartDate the schedStartDate to set
     */
    public void changeSchedStartDate(Date schedStartDate) {
        this.schedStartDate = schedStartDate;
        modifiedProperties.add("schedStartDate");
    }

    /**
     * @return the schedEndDate
     */
    public Date getSchedEndDate() {
        return schedEndDate;
    }

    /**
     * @param schedEndDate the schedEndDate to set
     */
    public void changeSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
        modifiedProperties.add("schedEndDate");
    }

    /**
     * @return the revisedStartDate
     */
    public Date getRevisedStartDate() {
        return revisedStartDate;
    }

    /**
     * @param revisedStartDate the revisedStartDate to set
     */
    public void changeRevisedStartDate(Date revisedStartDate) {
        this.revisedStartDate = revisedStartDate;
        modifiedProperties.add("revisedStartDate");
    }

    /**
     * @return the revisedEndDate
     */
    public Date getRevisedEndDate() {
        return revisedEndDate;
    }

    /**
     * @param revisedEndDate the revisedEndDate to set
     */
    public void changeRevisedEndDate(Date revisedEndDate) {
        this.revisedEndDate = revisedEndDate;
        modifiedProperties.add("revisedEndDate");
    }

    /**
     * @return the actualStartDate
     */
    public Date getActualStartDate() {
        return actualStartDate;
    }

    /**
     * @param actualStartDate the actualStartDate to set
     */
    public void changeActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
        modifiedProperties.add("actualStartDate");
    }
    /**
     * @return the actualEndDate
     */
    public Date getActualEndDate() {
        return actualEndDate;
    }

    /**
     * @param actualEndDate the actualEndDate to set
     */
    public void changeActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
        modifiedProperties.add("actualEndDate");
    }

    /**
     * @return the actualCrewQty
     */
    public BigDecimal getActualCrewQty() {
        return actualCrewQty;
    }

    /**
     * @param actualCrewQty the actualCrewQty to set
     */
    public void changeActualCrewQty(BigDecimal actualCrewQty) {
        this.actualCrewQty = actualCrewQty;
        modifiedProperties.add("actualCrewQty");
    }
    
    /**
     * @return the alterationId
     */
    public String getAlterationId() {
        return alterationId;
    }

    /**
     * @param alterationId the alterationId to set
     */
    public void changeAlterationId(String alterationId) {
        this.alterationId = alterationId;
        modifiedProperties.add("alterationId");
    }
    /**
     * @return the orderOperationVarChar1
     */
    public String getOrderOperVch1() {
        return orderOperationVarChar1;
    }

    /**
     * @param orderOperVch1 the orderOperationVarChar1 to set
     */
    public void changeOrderOperVch1(String orderOperVch1) {
        this.orderOperationVarChar1 = orderOperVch1;
       // The recorded name is the field name "orderOperationVarChar1", not the accessor name
       // "OrderOperVch1".
       modifiedProperties.add("orderOperationVarChar1");
    }
    /**
     * @param schedCrewQtySetup the schedCrewQtySetup to set
     */
    @Override
	public void changeSchedCrewQtySetup(BigDecimal schedCrewQtySetup) {
		// The parent stores the value first. The name is recorded only after that call returns
		// normally.
		super.changeSchedCrewQtySetup(schedCrewQtySetup);
        modifiedProperties.add("schedCrewQtySetup");
	}


    /**
     * @param schedCrewQty the schedCrewQty to set
     */
    @Override
	public void changeSchedCrewQty(BigDecimal schedCrewQty) {
		super.changeSchedCrewQty(schedCrewQty);
        modifiedProperties.add("schedCrewQty");
	}

    /**
     * @param schedLaborHoursSetup the schedLaborHoursSetup to set
     */
    @Override
	public void changeSchedLaborHoursSetup(BigDecimal schedLaborHoursSetup) {
		super.changeSchedLaborHoursSetup(schedLaborHoursSetup);
        modifiedProperties.add("schedLaborHoursSetup");
	}

    /**
     * @param schedDurHoursSetup the schedDurHoursSetup to set
     */
    @Override
	public void changeSchedDurHoursSetup(BigDecimal schedDurHoursSetup) {
		super.changeSchedDurHoursSetup(schedDurHoursSetup);
        modifiedProperties.add("schedDurHoursSetup");
	}

    /**
     * @param schedLaborHoursInspect the schedLaborHoursInspect to set
     */
    @Override
	public void changeSchedLaborHoursInspect(BigDecimal schedLaborHoursInspect) {
		super.changeSchedLaborHoursInspect(schedLaborHoursInspect);
        modifiedProperties.add("schedLaborHoursInspect");
	}

    /**
     * @param schedDurHoursInspect the schedDurHoursInspect to set
     */
    @Override
	public void changeSchedDurHoursInspect(BigDecimal schedDurHoursInspect) {
		super.changeSchedDurHoursInspect(schedDurHoursInspect);
        modifiedProperties.add("schedDurHoursInspect");
	}

    /**
     * @param schedLaborHoursPerUnit the schedLaborHoursPerUnit to set
     */
    @Override
	public void changeSchedLaborHoursPerUnit(BigDecimal schedLaborHoursPerUnit) {
		super.changeSchedLaborHoursPerUnit(schedLaborHoursPerUnit);
        modifiedProperties.add("schedLaborHoursPerUnit");
	}

    /**
     * @param schedDurHoursPerUnit the schedDurHoursPerUnit to set
     */
    @Override
	public void changeSchedDurHoursPerUnit(BigDecimal schedDurHoursPerUnit) {
		super.changeSchedDurHoursPerUnit(schedDurHoursPerUnit);
        modifiedProperties.add("schedDurHoursPerUnit");
	}

    /**
     * @param schedMachineHoursPerUnit the schedMachineHoursPerUnit to set
     */
    @Override
	public void changeSchedMachineHoursPerUnit(BigDecimal schedMachineHoursPerUnit) {
		super.changeSchedMachineHoursPerUnit(schedMachineHoursPerUnit);
        modifiedProperties.add("schedMachineHoursPerUnit");
	}

    /**
     * @param schedUnitsPerRun the schedUnitsPerRun to set
     */
    @Override
	public void changeSchedUnitsPerRun(BigDecimal schedUnitsPerRun) {
		super.changeSchedUnitsPerRun(schedUnitsPerRun);
        modifiedProperties.add("schedUnitsPerRun");
	}
    /**
     * @param schedSetupType the schedSetupType to set
     */
    @Override
	public void changeSchedSetupType(String schedSetupType) {
		super.changeSchedSetupType(schedSetupType);
        modifiedProperties.add("schedSetupType");
	}
    /**
     * @param schedMachineHoursSetup the schedMachineHoursSetup to set
     */
    @Override
	public void changeSchedMachineHoursSetup(BigDecimal schedMachineHoursSetup) {
		super.changeSchedMachineHoursSetup(schedMachineHoursSetup);
        modifiedProperties.add("schedMachineHoursSetup");
	}


    /**
     * @param schedEngStdFlag the schedEngStdFlag to set
     */
    @Override
	public void changeSchedEngStdFlag(Boolean schedEngStdFlag) {
		super.changeSchedEngStdFlag(schedEngStdFlag);
        modifiedProperties.add("schedEngStdFlag");
	}

    /**
     * @param schedMoveHours the schedMoveHours to set
     */
    @Override
	public void changeSchedMoveHours(BigDecimal schedMoveHours) {
		super.changeSchedMoveHours(schedMoveHours);
        modifiedProperties.add("schedMoveHours");
	}


    /**
     * @return the orderOperationVarChar2
     */
    public String getOrderOperVch2() {
        return orderOperationVarChar2;
    }

    /**
     * @param orderOperVch2 the orderOperationVarChar2 to set
     */
    public void changeOrderOperVch2(String orderOperVch2) {
        this.orderOperationVarChar2 = orderOperVch2;
        modifiedProperties.add("orderOperationVarChar2");
    }
    /**
     * @return the orderOperationNumber1
     */
    public BigDecimal getOrderOperNum1() {
        return orderOperationNumber1;
    }

    /**
     * @param orderOperNum1 the orderOperationNumber1 to set
     */
    public void changeOrderOperNum1(BigDecimal orderOperNum1) {
        this.orderOperationNumber1 = orderOperNum1;
        modifiedProperties.add("orderOperationNumber1");
    }
    /**
     * @return the orderOperationNumber2
     */
    public BigDecimal getOrderOperNum2() {
        return orderOperationNumber2;
    }

    /**
     * @param orderOperNum2 the orderOperationNumber2 to set
     */
    public void changeOrderOperNum2(BigDecimal orderOperNum2) {
        this.orderOperationNumber2 = orderOperNum2;
        modifiedProperties.add("orderOperationNumber2");
    }
    /**
     * @return the orderOperationFlag1
     */
    public Character getOrderOperFlag1() {
        return orderOperationFlag1;
    }

    /**
     * @param orderOperFlag1 the orderOperationFlag1 to set
     */
    public void changeOrderOperFlag1(Character orderOperFlag1) {
        this.orderOperationFlag1 = orderOperFlag1;
        modifiedProperties.add("orderOperationFlag1");
    }
    /**
     * @return the orderOperationDate1
     */
    public Date getOrderOperDate1() {
        return orderOperationDate1;
    }

    /**
     * @param orderOperDate1 the orderOperationDate1 to set
     */
    public void changeOrderOperDate1(Date orderOperDate1) {
        this.orderOperationDate1 = orderOperDate1;
        modifiedProperties.add("orderOperationDate1");
    }

    /**
     * @param operationStatus the operationStatus to set
     */
    public void setOperationStatus(String operationStatus) {
        // The set methods assign the field without touching modifiedProperties.
        this.operationStatus = operationStatus;
    }

    /**
     * @param statusChangeReason the statusChangeReason to set
     */
    public void setStatusChangeReason(String statusChangeReason) {
        this.statusChangeReason = statusChangeReason;
    }
    /**
     * @param operationHoldStatus the operationHoldStatus to set
     */
    public void setOperationHoldStatus(String operationHoldStatus) {
        this.operationHoldStatus = operationHoldStatus;
    }

    /**
     * @param autoExcludeFlag the autoExcludeFlag to set
     */
    public void setAutoExcludeFlag(Boolean autoExcludeFlag) {
        this.autoExcludeFlag = autoExcludeFlag;
    }

    /**
     * @param reworkFlag the reworkFlag to set
     */
    public void setReworkFlag(Boolean reworkFlag) {
        this.reworkFlag = reworkFlag;
    }

    /**
     * @param schedStartDate the schedStartDate to set
     */
    public void setSchedStartDate(Date schedStartDate) {
        this.schedStartDate = schedStartDate;
    }

    /**
     * @param schedEndDate the schedEndDate to set
     */
    public void setSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
    }

    /**
     * @param revisedStartDate the revisedStartDate to set
     */
    public void setRevisedStartDate(Date revisedStartDate) {
        this.revisedStartDate = revisedStartDate;
    }

    /**
     * @param revisedEndDate the revisedEndDate to set
     */
    public void setRevisedEndDate(Date revisedEndDate) {
        this.revisedEndDate = revisedEndDate;
    }

    /**
     * @param actualEndDate the actualEndDate to set
     */
    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    /**
     * @param actualStartDate the actualStartDate to set
     */
    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    /**
     * @param actualCrewQty the actualCrewQty to set
     */
    public void setActualCrewQty(BigDecimal actualCrewQty) {
        this.actualCrewQty = actualCrewQty;
    }

    /**
     * @param alterationId the alterationId to set
     */
    public void setAlterationId(String alterationId) {
        this.alterationId = alterationId;
    }

    /**
     * @param orderOperVch1 the orderOperVch1 to set
     */
    public void setOrderOperVch1(String orderOperVch1) {
        this.orderOperationVarChar1 = orderOperVch1;
    }

    /**
     * @param orderOperVch2 the orderOperVch2 to set
     */
    public void setOrderOperVch2(String orderOperVch2) {
        this.orderOperationVarChar2 = orderOperVch2;
    }

    /**
     * @param orderOperNum1 the orderOperNum1 to set
     */
    public void setOrderOperNum1(BigDecimal orderOperNum1) {
        this.orderOperationNumber1 = orderOperNum1;
    }

    /**
     * @param orderOperNum2 the orderOperNum2 to set
     */
    public void setOrderOperNum2(BigDecimal orderOperNum2) {
        this.orderOperationNumber2 = orderOperNum2;
    }

    /**
     * @param orderOperFlag1 the orderOperFlag1 to set
     */
    public void setOrderOperFlag1(Character orderOperFlag1) {
        this.orderOperationFlag1 = orderOperFlag1;
    }

    /**
     * @param orderOperDate1 the orderOperDate1 to set
     */
    public void setOrderOperDate1(Date orderOperDate1) {
        this.orderOperationDate1 = orderOperDate1;
    }
    /**
     * toString for WorkOrderOperationImpl
     *
     */
	@Override
	public String toString() {
		// Builds the text from every field by reflection, including workOrder, unitStatusMap and
		// modifiedProperties.
		return ToStringBuilder.reflectionToString(this);
	} //toString

    /**
     * Insert a UnitStatus into the WorkOrderOperationImpl.
     * 
     * @param unitStatus
     *            the UnitStatus to be inserted
     */
    public void insertUnitStatus(UnitStatus unitStatus) {

        // The map is created on first insert. Until then it stays null.
        if (unitStatusMap == null) {
            unitStatusMap = new LinkedHashMap();
        }

        // put into Map by serial number
        unitStatusMap.put(unitStatus.getUnit().getUnitID().getSerialNumber(), unitStatus);
    }

    /**
     * Locate and return a UnitStatus inside the WorkOrderOperation.
     * 
     * @param serialNumber
     *            the serial number of the UnitStatus within the WorkOrderOperation
     */
    @Override
    public UnitStatus getUnitStatusForSerial(String serialNumber) {

        // When nothing has been inserted yet, the result is null rather than an exception.
        if (unitStatusMap == null) {
            return null;
        }
        // Also null when no status was inserted for this serial.
        return (UnitStatus) unitStatusMap.get(serialNumber);
    }

    /**
     * Return the list of UnitStatus objects for this operation.
     */
    public Map getUnitStatusList() {

        // Null until insertUnitStatus has been called once. Otherwise it is the live map in
        // insertion order, keyed by serial number.
        return unitStatusMap;
    }
    /**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}
	
	/**
	 * @param orderNo the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	} 
	
	public void changeOrderNo(String orderNo) {
		// This change method does not add to modifiedProperties.
		this.orderNo = orderNo;
	}
	
	/**
	 * @return the workOrder
	 */
	public WorkOrder getWorkOrder() {
		return workOrder;
	}
	/**
	 * @param workOrder the workOrder to set
	 */
	public void setWorkOrder(WorkOrder workOrder) {
		this.workOrder = workOrder;
	}
	/**
	 * @return the assignedLocation
	 */
	public Location getAssignedLocation() {
		return assignedLocation;
	}
	/**
	 * @param assignedLocation the assignedLocation to set
	 */
	public void setAssignedLocation(Location assignedLocation) {
		this.assignedLocation = assignedLocation;
	}

	public WorkOrderStep createWorkOrderStep(StepID stepId) {
		// The back-reference to this operation is set before the step is added, so the step
		// already knows its operation when addStep runs.
		WorkOrderStepImpl workOrderStep = new WorkOrderStepImpl();
		workOrderStep.setStepId(stepId);
		workOrderStep.setOperation(this);
		addStep(workOrderStep);
		return workOrderStep;
	}
    /**
     * @return the orderOperationKey
     */
	public OperationKey getOrderOperationKey() {
		return orderOperationKey;
	}
	/**
	 * @param orderOperationKey the orderOperationKey to set
	 */
	public void setOrderOperationKey(OperationKey orderOperationKey) {
		this.orderOperationKey = orderOperationKey;
	}
	@Override
	public void changePlanOperVch1(String planOperVch1) {
		super.changePlanOperVch1(planOperVch1);
       // The recorded names follow the parent's field naming, such as "planOperationVarChar1".
       modifiedProperties.add("planOperationVarChar1");
	}
	@Override
	public void changePlanOperVch2(String planOperVch2) {
		super.changePlanOperVch2(planOperVch2);
       modifiedProperties.add("planOperationVarChar2");
	}
	@Override
	public void changePlanOperVch3(String planOperVch3) {
		super.changePlanOperVch3(planOperVch3);
       modifiedProperties.add("planOperationVarChar3");
	}
	@Override
	public void changePlanOperVch4(String planOperVch4) {
		super.changePlanOperVch4(planOperVch4);
       modifiedProperties.add("planOperationVarChar4");
	}
	@Override
	public void changePlanOperVch5(String planOperVch5) {
		super.changePlanOperVch5(planOperVch5);
       modifiedProperties.add("planOperationVarChar5");
	}
	@Override
	public void changePlanOperNum1(BigDecimal planOperNum1) {
		super.changePlanOperNum1(planOperNum1);
       modifiedProperties.add("planOperationNumber1");
	}
	@Override
	public void changePlanOperNum2(BigDecimal planOperNum2) {
		super.changePlanOperNum2(planOperNum2);
       modifiedProperties.add("planOperationNumber2");
	}
	@Override
	public void changePlanOperFlag1(Character planOperFlag1) {
		super.changePlanOperFlag1(planOperFlag1);
       modifiedProperties.add("planOperationFlag1");
	}
	@Override
	public void changePlanOperFlag2(Character planOperFlag2) {
		super.changePlanOperFlag2(planOperFlag2);
       modifiedProperties.add("planOperationFlag2");
	}
	
	/**
	 * @return the orderOperationVarChar3
	 */
	public String getOrderOperVch3() {
		return orderOperationVarChar3;
	}
	/**
	 * @return the orderOperationVarChar4
	 */
	public String getOrderOperVch4() {
		return orderOperationVarChar4;
	}
	/**
	 * @return the orderOperationVarChar5
	 */
	public String getOrderOperVch5() {
		return orderOperationVarChar5;
	}
	/**
	 * @return the orderOperationVarChar6
	 */
	public String getOrderOperVch6() {
		return orderOperationVarChar6;
	}
	/**
	 * @return the orderOperationVarChar7
	 */
	public String getOrderOperVch7() {
		return orderOperationVarChar7;
	}
	/**
	 * @return the orderOperationVarChar8
	 */
	public String getOrderOperVch8() {
		return orderOperationVarChar8;
	}
	/**
	 * @return the orderOperationVarChar9
	 */
	public String getOrderOperVch9() {
		return orderOperationVarChar9;
	}
	/**
	 * @return the orderOperationVarChar10
	 */
	public String getOrderOperVch10() {
		return orderOperationVarChar10;
	}
	/**
	 * @return the orderOperationVarChar11
	 */
	public String getOrderOperVch11() {
		return orderOperationVarChar11;
	}
	/**
	 * @return the orderOperationVarChar12
	 */
	public String getOrderOperVch12() {
		return orderOperationVarChar12;
	}
	/**
	 * @return the orderOperationVarChar13
	 */
	public String getOrderOperVch13() {
		return orderOperationVarChar13;
	}
	/**
	 * @return the orderOperationVarChar14
	 */
	public String getOrderOperVch14() {
		return orderOperationVarChar14;
	}
	/**
	 * @return the orderOperationVarChar15
	 */
	public String getOrderOperVch15() {
		return orderOperationVarChar15;
	}
	/**
	 * @return the orderOperationFlag2
	 */
	public Character getOrderOperFlag2() {
		return orderOperationFlag2;
	}
	/**
	 * @return the orderOperationFlag3
	 */
	public Character getOrderOperFlag3() {
		return orderOperationFlag3;
	}
	/**
	 * @return the orderOperationFlag4
	 */
	public Character getOrderOperFlag4() {
		return orderOperationFlag4;
	}
	/**
	 * @return the orderOperationFlag5
	 */
	public Character getOrderOperFlag5() {
		return orderOperationFlag5;
	}
	/**
	 * @return the orderOperationNumber3
	 */
	public BigDecimal getOrderOperNum3() {
		return orderOperationNumber3;
	}
	/**
	 * @return the orderOperationNumber4
	 */
	public BigDecimal getOrderOperNum4() {
		return orderOperationNumber4;
	}
	/**
	 * @return the orderOperationNumber5
	 */
	public BigDecimal getOrderOperNum5() {
		return orderOperationNumber5;
	}
	/**
	 * @return the orderOperationLongVarChar1
	 */
	public String getOrderOperationLongVarChar1() {
		return orderOperationLongVarChar1;
	}
	/**
	 * @return the orderOperationLongVarChar2
	 */
	public String getOrderOperationLongVarChar2() {
		return orderOperationLongVarChar2;
	}
	/**
	 * @return the orderOperationLongVarChar3
	 */
	public String getOrderOperationLongVarChar3() {
		return orderOperationLongVarChar3;
	}
	/**
	 * @return the orderOperationLongVarChar4
	 */
	public String getOrderOperationLongVarChar4() {
		return orderOperationLongVarChar4;
	}
	/**
	 * @return the orderOperationLongVarChar5
	 */
	public String getOrderOperationLongVarChar5() {
		return orderOperationLongVarChar5;
	}
	/**
	 * @return the orderOperationDate1
	 */
	public Date getOrderOperationDate1() {
		return orderOperationDate1;
	}
	/**
	 * @return the orderOperationDate2
	 */
	public Date getOrderOperDate2() {
		return orderOperationDate2;
	}
	/**
	 * @return the orderOperationDate3
	 */
	public Date getOrderOperDate3() {
		return orderOperationDate3;
	}
	/**
	 * @return the orderOperationDate4
	 */
	public Date getOrderOperDate4() {
		return orderOperationDate4;
	}
	/**
	 * @return the orderOperationDate5
	 */
	public Date getOrderOperDate5() {
		return orderOperationDate5;
	}
	/**
	 * @param orderOperationVarChar3 the orderOperationVarChar3 to set
	 */
	public void setOrderOperVch3(String orderOperationVarChar3) {
		this.orderOperationVarChar3 = orderOperationVarChar3;
	}
	/**
	 * @param orderOperationVarChar4 the orderOperationVarChar4 to set
	 */
	public void setOrderOperVch4(String orderOperationVarChar4) {
		this.orderOperationVarChar4 = orderOperationVarChar4;
	}
	/**
	 * @param orderOperationVarChar5 the orderOperationVarChar5 to set
	 */
	public void setOrderOperVch5(String orderOperationVarChar5) {
		this.orderOperationVarChar5 = orderOperationVarChar5;
	}
	/**
	 * @param orderOperationVarChar6 the orderOperationVarChar6 to set
	 */
	public void setOrderOperVch6(String orderOperationVarChar6) {
		this.orderOperationVarChar6 = orderOperationVarChar6;
	}
	/**
	 * @param orderOperationVarChar7 the orderOperationVarChar7 to set
	 */
	public void setOrderOperVch7(String orderOperationVarChar7) {
		this.orderOperationVarChar7 = orderOperationVarChar7;
	}
	/**
	 * @param orderOperationVarChar8 the orderOperationVarChar8 to set
	 */
	public void setOrderOperVch8(String orderOperationVarChar8) {
		this.orderOperationVarChar8 = orderOperationVarChar8;
	}
	/**
	 * @param orderOperationVarChar9 the orderOperationVarChar9 to set
	 */
	public void setOrderOperVch9(String orderOperationVarChar9) {
		this.orderOperationVarChar9 = orderOperationVarChar9;
	}
	/**
	 * @param orderOperationVarChar10 the orderOperationVarChar10 to set
	 */
	public void setOrderOperVch10(String orderOperationVarChar10) {
		this.orderOperationVarChar10 = orderOperationVarChar10;
	}
	/**
	 * @param orderOperationVarChar11 the orderOperationVarChar11 to set
	 */
	public void setOrderOperVch11(String orderOperationVarChar11) {
		this.orderOperationVarChar11 = orderOperationVarChar11;
	}
	/**
	 * @param orderOperationVarChar12 the orderOperationVarChar12 to set
	 */
	public void setOrderOperVch12(String orderOperationVarChar12) {
		this.orderOperationVarChar12 = orderOperationVarChar12;
	}
	/**
	 * @param orderOperationVarChar13 the orderOperationVarChar13 to set
	 */
	public void setOrderOperVch13(String orderOperationVarChar13) {
		this.orderOperationVarChar13 = orderOperationVarChar13;
	}
	/**
	 * @param orderOperationVarChar14 the orderOperationVarChar14 to set
	 */
	public void setOrderOperVch14(String orderOperationVarChar14) {
		this.orderOperationVarChar14 = orderOperationVarChar14;
	}
	/**
	 * @param orderOperationVarChar15 the orderOperationVarChar15 to set
	 */
	public void setOrderOperVch15(String orderOperationVarChar15) {
		this.orderOperationVarChar15 = orderOperationVarChar15;
	}
	/**
	 * @param orderOperationFlag1 the orderOperationFlag1 to set
	 */
	public void setOrderOperationFlag1(Character orderOperationFlag1) {
		this.orderOperationFlag1 = orderOperationFlag1;
	}
	/**
	 * @param orderOperationFlag2 the orderOperationFlag2 to set
	 */
	public void setOrderOperationFlag2(Character orderOperationFlag2) {
		this.orderOperationFlag2 = orderOperationFlag2;
	}
	/**
	 * @param orderOperationFlag3 the orderOperationFlag3 to set
	 */
	public void setOrderOperationFlag3(Character orderOperationFlag3) {
		this.orderOperationFlag3 = orderOperationFlag3;
	}
	/**
	 * @param orderOperationFlag4 the orderOperationFlag4 to set
	 */
	public void setOrderOperationFlag4(Character orderOperationFlag4) {
		this.orderOperationFlag4 = orderOperationFlag4;
	}
	/**
	 * @param orderOperationFlag5 the orderOperationFlag5 to set
	 */
	public void setOrderOperationFlag5(Character orderOperationFlag5) {
		this.orderOperationFlag5 = orderOperationFlag5;
	}
	/**
	 * @param orderOperationNumber1 the orderOperationNumber1 to set
	 */
	public void setOrderOperationNumber1(BigDecimal orderOperationNumber1) {
		this.orderOperationNumber1 = orderOperationNumber1;
	}
	/**
	 * @param orderOperationNumber2 the orderOperationNumber2 to set
	 */
	public void setOrderOperationNumber2(BigDecimal orderOperationNumber2) {
		this.orderOperationNumber2 = orderOperationNumber2;
	}
	/**
	 * @param orderOperationNumber3 the orderOperationNumber3 to set
	 */
	public void setOrderOperationNumber3(BigDecimal orderOperationNumber3) {
		this.orderOperationNumber3 = orderOperationNumber3;
	}
	/**
	 * @param orderOperationNumber4 the orderOperationNumber4 to set
	 */
	public void setOrderOperationNumber4(BigDecimal orderOperationNumber4) {
		this.orderOperationNumber4 = orderOperationNumber4;
	}
	/**
	 * @param orderOperationNumber5 the orderOperationNumber5 to set
	 */
	public void setOrderOperationNumber5(BigDecimal orderOperationNumber5) {
		this.orderOperationNumber5 = orderOperationNumber5;
	}
	/**
	 * @param orderOperationLongVarChar1 the orderOperationLongVarChar1 to set
	 */
	public void setOrderOperationLongVarChar1(String orderOperationLongVarChar1) {
		this.orderOperationLongVarChar1 = orderOperationLongVarChar1;
	}
	/**
	 * @param orderOperationLongVarChar2 the orderOperationLongVarChar2 to set
	 */
	public void setOrderOperationLongVarChar2(String orderOperationLongVarChar2) {
		this.orderOperationLongVarChar2 = orderOperationLongVarChar2;
	}
	/**
	 * @param orderOperationLongVarChar3 the orderOperationLongVarChar3 to set
	 */
	public void setOrderOperationLongVarChar3(String orderOperationLongVarChar3) {
		this.orderOperationLongVarChar3 = orderOperationLongVarChar3;
	}
	/**
	 * @param orderOperationLongVarChar4 the orderOperationLongVarChar4 to set
	 */
	public void setOrderOperationLongVarChar4(String orderOperationLongVarChar4) {
		this.orderOperationLongVarChar4 = orderOperationLongVarChar4;
	}
	/**
	 * @param orderOperationLongVarChar5 the orderOperationLongVarChar5 to set
	 */
	public void setOrderOperationLongVarChar5(String orderOperationLongVarChar5) {
		this.orderOperationLongVarChar5 = orderOperationLongVarChar5;
	}
	/**
	 * @param orderOperationDate1 the orderOperationDate1 to set
	 */
	public void setOrderOperationDate1(Date orderOperationDate1) {
		this.orderOperationDate1 = orderOperationDate1;
	}
	/**
	 * @param orderOperationDate2 the orderOperationDate2 to set
	 */
	public void setOrderOperationDate2(Date orderOperationDate2) {
		this.orderOperationDate2 = orderOperationDate2;
	}
	/**
	 * @param orderOperationDate3 the orderOperationDate3 to set
	 */
	public void setOrderOperationDate3(Date orderOperationDate3) {
		this.orderOperationDate3 = orderOperationDate3;
	}
	/**
	 * @param orderOperationDate4 the orderOperationDate4 to set
	 */
	public void setOrderOperationDate4(Date orderOperationDate4) {
		this.orderOperationDate4 = orderOperationDate4;
	}
	/**
	 * @param orderOperationDate5 the orderOperationDate5 to set
	 */
	public void setOrderOperationDate5(Date orderOperationDate5) {
		this.orderOperationDate5 = orderOperationDate5;
	}

	/**
	 * @return the operationCompleteQty
	 */
	public BigDecimal getOperationCompleteQty() {
		return operationCompleteQty;
	}

	/**
	 * @param operationCompleteQty the operationCompleteQty to set
	 */
	public void setOperationCompleteQty(BigDecimal operationCompleteQty) {
		this.operationCompleteQty = operationCompleteQty;
	}

	/**
	 * @return the operationSkipQty
	 */
	public BigDecimal getOperationSkipQty() {
		return operationSkipQty;
	}

	/**
	 * @param operationSkipQty the operationSkipQty to set
	 */
	public void setOperationSkipQty(BigDecimal operationSkipQty) {
		this.operationSkipQty = operationSkipQty;
	}

	/**
	 * @return the operationScrapQty
	 */
	public BigDecimal getOperationScrapQty() {
		return operationScrapQty;
	}

	/**
	 * @param operationScrapQty the operationScrapQty to set
	 */
	public void setOperationScrapQty(BigDecimal operationScrapQty) {
		this.operationScrapQty = operationScrapQty;
	}

	/**
	 * @param orderOperationVarChar3  the orderOperVch3 to set
	 */
	public void changeOrderOperVch3(String orderOperationVarChar3){
		// The change methods from this point on assign the field only and do not add to
		// modifiedProperties.
		this.orderOperationVarChar3 = orderOperationVarChar3;
	}
	/**
	 * @param orderOperationVarChar4  the orderOperVch4 to set
	 */
	public void changeOrderOperVch4(String orderOperationVarChar4){
		this.orderOperationVarChar4 = orderOperationVarChar4;
	}
	/**
	 * @param orderOperationVarChar5  the orderOperVch5 to set
	 */
	public void changeOrderOperVch5(String orderOperationVarChar5){
		this.orderOperationVarChar5 = orderOperationVarChar5;
	}
	/**
	 * @param orderOperationVarChar6  the orderOperVch6 to set
	 */
	public void changeOrderOperVch6(String orderOperationVarChar6){
		this.orderOperationVarChar6 = orderOperationVarChar6;
	}
	/**
	 * @param orderOperationVarChar7  the orderOperVch7 to set
	 */
	public void changeOrderOperVch7(String orderOperationVarChar7){
		this.orderOperationVarChar7 = orderOperationVarChar7;
	}
	/**
	 * @param orderOperationVarChar8  the orderOperVch8 to set
	 */
	public void changeOrderOperVch8(String orderOperationVarChar8){
		this.orderOperationVarChar8 = orderOperationVarChar8;
	}
	
	/**
	 * @param orderOperationVarChar9  the orderOperVch9 to set
	 */
	public void changeOrderOperVch9(String orderOperationVarChar9){
		this.orderOperationVarChar9 = orderOperationVarChar9;
	}
	
	/**
	 * @param orderOperationVarChar10  the orderOperVch10 to set
	 */
	public void changeOrderOperVch10(String orderOperationVarChar10){
		this.orderOperationVarChar10 = orderOperationVarChar10;
	}
	
	/**
	 * @param orderOperationVarChar11  the orderOperVch11 to set
	 */
	public void changeOrderOperVch11(String orderOperationVarChar11){
		this.orderOperationVarChar11 = orderOperationVarChar11;
	}
	
	/**
	 * @param orderOperationVarChar12  the orderOperVch12 to set
	 */
	public void changeOrderOperVch12(String orderOperationVarChar12){
		this.orderOperationVarChar12 = orderOperationVarChar12;
	}
	
	/**
	 * @param orderOperationVarChar13  the orderOperVch13 to set
	 */
	public void changeOrderOperVch13(String orderOperationVarChar13){
		this.orderOperationVarChar13 = orderOperationVarChar13;
	}
	
	/**
	 * @param orderOperationVarChar14  the orderOperVch14 to set
	 */
	public void changeOrderOperVch14(String orderOperationVarChar14){
		this.orderOperationVarChar14 = orderOperationVarChar14;
	}
	
	/**
	 * @param orderOperationVarChar15  the orderOperVch15 to set
	 */
	public void changeOrderOperVch15(String orderOperationVarChar15){
		this.orderOperationVarChar15 = orderOperationVarChar15;
	}
	
	/**
	 * @param orderOperationFlag2  the orderOperFlag2 to set
	 */
	public void changeOrderOperFlag2(Character orderOperationFlag2){
		this.orderOperationFlag2 = orderOperationFlag2;
	}
	
	/**
	 * @param orderOperationFlag3  the orderOperFlag3 to set
	 */
	public void changeOrderOperFlag3(Character orderOperationFlag3){
		this.orderOperationFlag3 = orderOperationFlag3;
	}
	
	/**
	 * @param orderOperationFlag4  the orderOperFlag4 to set
	 */
	public void changeOrderOperFlag4(Character orderOperationFlag4){
		this.orderOperationFlag4 = orderOperationFlag4;
	}
	
	/**
	 * @param orderOperationFlag5  the orderOperFlag5 to set
	 */
	public void changeOrderOperFlag5(Character orderOperationFlag5){
		this.orderOperationFlag5 = orderOperationFlag5;
	}
	
	/**
	 * @param orderOperationNumber1  the orderOperNum1 to set
	 */
	public void changeOrderOperationNumber1(BigDecimal orderOperationNumber1){
		this.orderOperationNumber1 = orderOperationNumber1;
	}
	
	/**
	 * @param orderOperationNumber3  the orderOperNum3 to set
	 */
	public void changeOrderOperNum3(BigDecimal orderOperationNumber3){
		this.orderOperationNumber3 = orderOperationNumber3;
	}
	
	/**
	 * @param orderOperationNumber4  the orderOperNum4 to set
	 */
	public void changeOrderOperNum4(BigDecimal orderOperationNumber4){
		this.orderOperationNumber4 = orderOperationNumber4;
	}
	
	/**
	 * @param orderOperationNumber5  the orderOperNum5 to set
	 */
	public void changeOrderOperNum5(BigDecimal orderOperationNumber5){
		this.orderOperationNumber5 = orderOperationNumber5;
	}
	
	/**
	 * @param orderOperationLongVarChar1  the orderOperationLongVarChar1 to set
	 */
	public void changeOrderOperLongVarChar1(String orderOperationLongVarChar1){
		this.orderOperationLongVarChar1 = orderOperationLongVarChar1;
	}
	
	/**
	 * @param orderOperationLongVarChar2  the orderOperationLongVarChar2 to set
	 */
	public void changeOrderOperLongVarChar2(String orderOperationLongVarChar2){
		this.orderOperationLongVarChar2 = orderOperationLongVarChar2;
	}
	
	/**
	 * @param orderOperationLongVarChar3  the orderOperationLongVarChar3 to set
	 */
	public void changeOrderOperLongVarChar3(String orderOperationLongVarChar3){
		this.orderOperationLongVarChar3 = orderOperationLongVarChar3;
	}
	
	/**
	 * @param orderOperationLongVarChar4  the orderOperationLongVarChar4 to set
	 */
	public void changeOrderOperLongVarChar4(String orderOperationLongVarChar4){
		this.orderOperationLongVarChar4 = orderOperationLongVarChar4;
	}
	
	/**
	 * @param orderOperationLongVarChar5  the orderOperationLongVarChar5 to set
	 */
	public void changeOrderOperLongVarChar5(String orderOperationLongVarChar5){
		this.orderOperationLongVarChar5 = orderOperationLongVarChar5;
	}
	
	/**
	 * @param orderOperationDate2  the orderOperDate2 to set
	 */
	public void changeOrderOperDate2(Date orderOperationDate2){
		this.orderOperationDate2 = orderOperationDate2;
	}
	
	/**
	 * @param orderOperationDate3  the orderOperDate3 to set
	 */
	public void changeOrderOperDate3(Date orderOperationDate3){
		this.orderOperationDate3 = orderOperationDate3;
	}
	
	/**
	 * @param orderOperationDate4  the orderOperDate4 to set
	 */
	public void changeOrderOperDate4(Date orderOperationDate4){
		this.orderOperationDate4 = orderOperationDate4;
	}
	
	/**
	 * @param orderOperationDate5  the orderOperDate5 to set
	 */
	public void changeOrderOperDate5(Date orderOperationDate5){
		this.orderOperationDate5 = orderOperationDate5;
	}
	
	
	/**
	 * @return the OperDesc
	 */
	public OperDesc getOperDesc(){
		
		// Each call builds a new OperDesc. Changes made to it do not flow back into this
		// operation.
		OperDesc operDesc = new OperDesc();
		
		// The shared operation fields are copied first. The order-level values below are then set
		// on top.
		copyOperationToOperDesc(this,operDesc);
		// Null values are skipped throughout, so the OperDesc keeps its own default for that
		// field.
		if(super.getOperationInstruction() != null){
			operDesc.setOperationInstruction(super.getOperationInstruction());
		}
		
		operDesc.setAlterationId(this.getAlterationId());
		
		// A null flag leaves the OperDesc default in place. A non-null flag is unboxed to a
		// primitive.
		if(this.getAutoExcludeFlag() != null){
			operDesc.setAutoExcludeFlag(this.getAutoExcludeFlag().booleanValue());
		}
		if(this.getReworkFlag() != null){
			operDesc.setReworkFlag(this.getReworkFlag().booleanValue());
		}
		
		/** Set UDFs **/
		if(this.getOrderOperationLongVarChar1() != null)
			operDesc.setUcfOrderOperVch2551(this.getOrderOperationLongVarChar1());
	
		if(this.getOrderOperationLongVarChar2() != null)
			operDesc.setUcfOrderOperVch2552(this.getOrderOperationLongVarChar2());
		
		if(this.getOrderOperationLongVarChar3() != null)
			operDesc.setUcfOrderOperVch2553(this.getOrderOperationLongVarChar3());
		
		if(this.getOrderOperationLongVarChar4() != null)
			operDesc.setUcfOrderOperVch40001(this.getOrderOperationLongVarChar4());
		
		if(this.getOrderOperationLongVarChar5() != null)
			operDesc.setUcfOrderOperVch40002(this.getOrderOperationLongVarChar5());
		
		if(this.getOrderOperVch1() != null)
			operDesc.setUcfOrderOperVch1(this.getOrderOperVch1()); 

		if(this.getOrderOperVch2() != null)
			operDesc.setUcfOrderOperVch2(this.getOrderOperVch2());

		if(this.getOrderOperVch3() != null)
			operDesc.setUcfOrderOperVch3(this.getOrderOperVch3());

		if(this.getOrderOperVch4() != null)
			operDesc.setUcfOrderOperVch4(this.getOrderOperVch4()); 

		if(this.getOrderOperVch5() != null)
			operDesc.setUcfOrderOperVch5(this.getOrderOperVch5()); 

		if(this.getOrderOperVch6() != null)
			operDesc.setUcfOrderOperVch6(this.getOrderOperVch6()); 

		if(this.getOrderOperVch7() != null)
			operDesc.setUcfOrderOperVch7(this.getOrderOperVch7()); 

		if(this.getOrderOperVch8() != null)
			operDesc.setUcfOrderOperVch8(this.getOrderOperVch8()); 

		if(this.getOrderOperVch9() != null)
			operDesc.setUcfOrderOperVch9(this.getOrderOperVch9()); 

		if(this.getOrderOperVch10() != null)
			operDesc.setUcfOrderOperVch10(this.getOrderOperVch10()); 

		if(this.getOrderOperVch11() != null)
			operDesc.setUcfOrderOperVch11(this.getOrderOperVch11()); 

		if(this.getOrderOperVch12() != null)
			operDesc.setUcfOrderOperVch12(this.getOrderOperVch12()); 

		if(this.getOrderOperVch13() != null)
			operDesc.setUcfOrderOperVch13(this.getOrderOperVch13()); 

		if(this.getOrderOperVch14() != null)
			operDesc.setUcfOrderOperVch14(this.getOrderOperVch14()); 

		if(this.getOrderOperVch15() != null)
			operDesc.setUcfOrderOperVch15(this.getOrderOperVch15()); 

		if(this.getOrderOperFlag1() != null)
			operDesc.setUcfOrderOperFlag1(this.getOrderOperFlag1());

		if(this.getOrderOperFlag2() != null)
			operDesc.setUcfOrderOperFlag2(this.getOrderOperFlag2()); 

		if(this.getOrderOperFlag3() != null)
			operDesc.setUcfOrderOperFlag3(this.getOrderOperFlag3()); 

		if(this.getOrderOperFlag4() != null)
			operDesc.setUcfOrderOperFlag4(this.getOrderOperFlag4()); 

		if(this.getOrderOperFlag5() != null)
			operDesc.setUcfOrderOperFlag5(this.getOrderOperFlag5()); 

		if(this.getOrderOperNum1() != null)
			operDesc.setUcfOrderOperNum1(this.getOrderOperNum1()); 

		if(this.getOrderOperNum2() != null)
			operDesc.setUcfOrderOperNum2(this.getOrderOperNum2()); 

		if(this.getOrderOperNum3() != null)
			operDesc.setUcfOrderOperNum3(this.getOrderOperNum3()); 

		if(this.getOrderOperNum4() != null)
			operDesc.setUcfOrderOperNum4(this.getOrderOperNum4()); 

		if(this.getOrderOperNum5() != null)
			operDesc.setUcfOrderOperNum5(this.getOrderOperNum5()); 

		if(this.getOrderOperDate1() != null)
			operDesc.setUcfOrderOperDate1(this.getOrderOperDate1()); 

		if(this.getOrderOperDate2() != null)
			operDesc.setUcfOrderOperDate2(this.getOrderOperDate2()); 

		if(this.getOrderOperDate3() != null)
			operDesc.setUcfOrderOperDate3(this.getOrderOperDate3()); 

		if(this.getOrderOperDate4() != null)
			operDesc.setUcfOrderOperDate4(this.getOrderOperDate4()); 

		if(this.getOrderOperDate5() != null)
			operDesc.setUcfOrderOperDate5(this.getOrderOperDate5()); 
		
		// The lock flag is the one declared at the bottom of this class.
		if(this.getLockFlag() != null)
			operDesc.setLockFlag(this.getLockFlag());
		
		return operDesc;
	}
	
	/**
	 * Copies the planned-operation values into operDesc. It uses this class's workOrder field for
	 * the order ID, not a value taken from oper.
	 */
	private void copyOperationToOperDesc(Operation oper,OperDesc operDesc){
		
		// getOperationId() must not return null, or this line throws.
		if(oper.getOperationId().getOperationNumber() != null){
			operDesc.setOperNo(oper.getOperationId().getOperationNumber());
		}
		// The id is set only when the operation key, the work order and its order key are all
		// present. Otherwise operDesc keeps no id from here.
		if(oper.getOperationKey() != null && workOrder != null && workOrder.getOrderKey() != null){
			// The operation key is cast to BigDecimal, and this throws if it holds any other type.
			// The third part of the id is always -1.
			OperDescId id = new OperDescId(workOrder.getOrderKey().getOrderID(),(BigDecimal)oper.getOperationKey(),new BigDecimal(-1));
			operDesc.setId(id);
		}
		// Title, machine ID, machine number and supplier code are copied even when null, which
		// overwrites any OperDesc default.
		operDesc.setTitle(oper.getTitle());
		operDesc.setActualMachineId(oper.getActualMachineId());
		operDesc.setActualMachineNo(oper.getActualMachineNo());
		operDesc.setSupplierCode(oper.getSupplierCode());
		if(oper.getOperType() != null){
			// Only the type code is set, on a new OperTypeDef. No other definition fields are
			// filled in.
			OperTypeDef operTypeDef = new OperTypeDef();
			operTypeDef.setOperType(oper.getOperType());
			operDesc.setOperTypeDef(operTypeDef);
		}
		if(oper.getSchedDurHoursSetup() != null){
			operDesc.setSchedDurHoursSetup(oper.getSchedDurHoursSetup());
		}
		if(oper.getSchedDurHoursPerUnit() != null){
			operDesc.setSchedDurHoursPerUnit(oper.getSchedDurHoursPerUnit());
		}
		if(oper.getSchedMoveHours() != null){
			operDesc.setSchedMoveHours(oper.getSchedMoveHours());
		}
		if(oper.getSchedMachineHoursSetup() != null){
			operDesc.setSchedMachineHoursSetup(oper.getSchedMachineHoursSetup());
		}
		if(oper.getSchedMachineHoursPerUnit() != null){
			operDesc.setSchedMachineHoursPerUnit(oper.getSchedMachineHoursPerUnit());
		}
		if(oper.getSchedCrewQty() != null){
			operDesc.setSchedCrewQty(oper.getSchedCrewQty());
		}
		if(oper.getSchedSetupType() != null){
			operDesc.setSchedSetupType(oper.getSchedSetupType());
		}
		if(oper.getSchedUnitsPerRun() != null){
			operDesc.setSchedUnitsPerRun(oper.getSchedUnitsPerRun());
		}
		if(oper.getSchedCrewQtySetup() != null){
			operDesc.setSchedCrewQtySetup(oper.getSchedCrewQtySetup());
		}
		if(oper.getSchedLaborHoursSetup() != null){
			operDesc.setSchedLaborHoursSetup(oper.getSchedLaborHoursSetup());
		}
		if(oper.getSchedLaborHoursPerUnit() != null){
			operDesc.setSchedLaborHoursPerUnit(oper.getSchedLaborHoursPerUnit());
		}
		if(oper.getSchedLaborHoursInspect() != null){
			operDesc.setSchedLaborHoursInspect(oper.getSchedLaborHoursInspect());
		}
		if(oper.getSchedDurHoursInspect() != null){
			operDesc.setSchedDurHoursInspect(oper.getSchedDurHoursInspect());
		}
		if(oper.getSchedEngStdFlag() != null){
			// Boolean flags are unboxed, so they are copied only when non-null.
			operDesc.setSchedEngStdFlag(oper.getSchedEngStdFlag().booleanValue());
		}
		if(oper.getOccurRate() != null){
			operDesc.setOccurRate(oper.getOccurRate());
		}
		if(oper.getAutoStartFlag() != null) {
			operDesc.setAutoStartFlag(oper.getAutoStartFlag().booleanValue());
		}
		if(oper.getAutoCompleteFlag() != null) {
			operDesc.setAutoCompleteFlag(oper.getAutoCompleteFlag().booleanValue());
		}
		if(oper.getOptionalFlag() != null) {
			operDesc.setOperOptFlag(oper.getOptionalFlag().booleanValue());
		}
		if(oper.getOspFlag() != null) {
			operDesc.setOspFlag(oper.getOspFlag().booleanValue());
		}
		if(oper.getOspDays() != null) {
			operDesc.setOspDays(oper.getOspDays());
		}
		if(oper.getOspCostPerUnit() != null) {
			operDesc.setOspCostPerUnit(oper.getOspCostPerUnit());
		}
		
		/** Set UDFs **/
		if(oper.getPlanOperVch1() != null)
			operDesc.setUcfPlanOperVch1(oper.getPlanOperVch1()); 

		if(oper.getPlanOperVch2() != null)
			operDesc.setUcfPlanOperVch2(oper.getPlanOperVch2());

		if(oper.getPlanOperVch3() != null)
			operDesc.setUcfPlanOperVch3(oper.getPlanOperVch3());

		if(oper.getPlanOperVch4() != null)
			operDesc.setUcfPlanOperVch4(oper.getPlanOperVch4()); 

		if(oper.getPlanOperVch5() != null)
			operDesc.setUcfPlanOperVch5(oper.getPlanOperVch5()); 

		if(oper.getPlanOperVch6() != null)
			operDesc.setUcfPlanOperVch6(oper.getPlanOperVch6()); 

		if(oper.getPlanOperVch7() != null)
			operDesc.setUcfPlanOperVch7(oper.getPlanOperVch7()); 

		if(oper.getPlanOperVch8() != null)
			operDesc.setUcfPlanOperVch8(oper.getPlanOperVch8()); 

		if(oper.getPlanOperVch9() != null)
			operDesc.setUcfPlanOperVch9(oper.getPlanOperVch9()); 

		if(oper.getPlanOperVch10() != null)
			operDesc.setUcfPlanOperVch10(oper.getPlanOperVch10()); 

		if(oper.getPlanOperVch11() != null)
			operDesc.setUcfPlanOperVch11(oper.getPlanOperVch11()); 

		if(oper.getPlanOperVch12() != null)
			operDesc.setUcfPlanOperVch12(oper.getPlanOperVch12()); 

		if(oper.getPlanOperVch13() != null)
			operDesc.setUcfPlanOperVch13(oper.getPlanOperVch13()); 

		if(oper.getPlanOperVch14() != null)
			operDesc.setUcfPlanOperVch14(oper.getPlanOperVch14()); 

		if(oper.getPlanOperVch15() != null)
			operDesc.setUcfPlanOperVch15(oper.getPlanOperVch15()); 

		if(oper.getPlanOperFlag1() != null)
			operDesc.setUcfPlanOperFlag1(oper.getPlanOperFlag1());

		if(oper.getPlanOperFlag2() != null)
			operDesc.setUcfPlanOperFlag2(oper.getPlanOperFlag2()); 

		if(oper.getPlanOperFlag3() != null)
			operDesc.setUcfPlanOperFlag3(oper.getPlanOperFlag3()); 

		if(oper.getPlanOperFlag4() != null)
			operDesc.setUcfPlanOperFlag4(oper.getPlanOperFlag4()); 

		if(oper.getPlanOperFlag5() != null)
			operDesc.setUcfPlanOperFlag5(oper.getPlanOperFlag5()); 

		// The source methods with an underscore, such as PlanOperVch255_1, map to the OperDesc
		// setters without one, such as UcfPlanOperVch2551.
		if(oper.getPlanOperVch255_1() != null)
			operDesc.setUcfPlanOperVch2551(oper.getPlanOperVch255_1()); 

		if(oper.getPlanOperVch255_2() != null)
			operDesc.setUcfPlanOperVch2552(oper.getPlanOperVch255_2()); 

		if(oper.getPlanOperVch255_3() != null)
			operDesc.setUcfPlanOperVch2553(oper.getPlanOperVch255_3());

		if(oper.getPlanOperVch4000_1() != null)
			operDesc.setUcfPlanOperVch40001(oper.getPlanOperVch4000_1()); 

		if(oper.getPlanOperVch4000_2() != null)
			operDesc.setUcfPlanOperVch40002(oper.getPlanOperVch4000_2()); 

		if(oper.getPlanOperNum1() != null)
			operDesc.setUcfPlanOperNum1(oper.getPlanOperNum1()); 

		if(oper.getPlanOperNum2() != null)
			operDesc.setUcfPlanOperNum2(oper.getPlanOperNum2()); 

		if(oper.getPlanOperNum3() != null)
			operDesc.setUcfPlanOperNum3(oper.getPlanOperNum3()); 

		if(oper.getPlanOperNum4() != null)
			operDesc.setUcfPlanOperNum4(oper.getPlanOperNum4()); 

		if(oper.getPlanOperNum5() != null)
			operDesc.setUcfPlanOperNum5(oper.getPlanOperNum5()); 

		if(oper.getPlanOperDate1() != null)
			operDesc.setUcfPlanOperDate1(oper.getPlanOperDate1()); 

		if(oper.getPlanOperDate2() != null)
			operDesc.setUcfPlanOperDate2(oper.getPlanOperDate2()); 

		if(oper.getPlanOperDate3() != null)
			operDesc.setUcfPlanOperDate3(oper.getPlanOperDate3()); 

		if(oper.getPlanOperDate4() != null)
			operDesc.setUcfPlanOperDate4(oper.getPlanOperDate4()); 

		if(oper.getPlanOperDate5() != null)
			operDesc.setUcfPlanOperDate5(oper.getPlanOperDate5());
	}
	
	public String getDeltaOperationActionCode() {
		return deltaOperationActionCode;
	}

	public void setDeltaOperationActionCode(String deltaOperationActionCode) {
		this.deltaOperationActionCode = deltaOperationActionCode;
	}
	
	public void setAccountLabor(String accountLabor) {
		this.accountLabor = accountLabor;
	}
	
	public String getAccountLabor() {
		return this.accountLabor;
	}
	
	public void changeAccountLabor(String accountLabor) {
		// This change method does not add to modifiedProperties.
		this.accountLabor = accountLabor;
	}
	
	public void setActivity(String activity) {
		this.activity = activity;
	}
	
	public String getActivity() {
		return this.activity;
	}
	
	public void changeActivity(String activity) {
		this.activity = activity;
	}

    private Character lockFlag;

	public Character getLockFlag() {
		return this.lockFlag;
	}
	
	public void setLockFlag(Character lockFlag){
		this.lockFlag = lockFlag;
	}
	
	public void changeLockFlag(Character lockFlag){
		// This change method does not add to modifiedProperties.
		this.lockFlag = lockFlag;
	}
	
    /**
     * Nothing in this class assigns this field apart from its setter. changeOperationStatus does
     * not update it.
     */
    private String oldOperationStatus;
	
	public String getOldOperationStatus() {
		return oldOperationStatus;
	}
	
	public void setOldOperationStatus(String oldOperationStatus){
		this.oldOperationStatus = oldOperationStatus;
	}
}
