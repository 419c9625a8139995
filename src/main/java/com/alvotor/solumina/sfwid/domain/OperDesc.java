/*
 * Holds one work-order operation as a persistence bean and also serves as the WorkOrderOperation
 * that execution code reads and changes. Most methods are accessors over a single field. The
 * interface methods are often second or third names for the same field: operStatus, for example,
 * is written by setOperStatus, setOperationStatus and changeOperationStatus. Location, department,
 * center and operation type live in def objects, and getAssignedLocation and setAssignedLocation
 * convert between those defs and a Location. The owning OrderDesc supplies the order number and
 * the WorkOrder view. Steps, previous operations, unit statuses and user fields are held in lists
 * and maps of their own, apart from the child Set fields, and findOperPart and findOperTool search
 * the operation instruction block.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.execution.order.OperationKey;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.UnitStatus;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderStep;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderStepImpl;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.plan.BlockInstructions;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.StepID;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.planning.plan.impl.BlockInstructionsImpl;
import com.alvotor.solumina.planning.plan.impl.StepImpl;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.OperTypeDef;
import com.alvotor.solumina.sffnd.domain.TestTypeDef;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Operation row of a work order that also serves as the WorkOrderOperation view of it. Many
 * interface methods set the same fields as the plain bean setters, so a `change...` method and its
 * `set...` twin must stay in step.
 */
public class OperDesc implements Serializable, WorkOrderOperation
{

    /**
     * Fixed at 1 rather than computed, so Java serialization does not reject streams written
     * before compatible changes such as added fields.
     */
    private static final long serialVersionUID = 1;
    /**
     * Composite key holding the order id, operation key and step part. getOrderOperationKey and
     * getOperationKey read it; setId and setOrderOperationKey replace it.
     */
    private OperDescId id;
    /**
     * Department def. getAsgndWorkDept reads its name, getAssignedLocation reads its department
     * id, and setAssignedLocation replaces it or clears it.
     */
    private WorkDeptDef                   workDeptDef;
    private MmObject mmObject;
    private AlterationDesc alterationDesc;
    /**
     * Center def behind getAsgndWorkCenter and the center part of getAssignedLocation.
     * setAssignedLocation builds a new one linked to the new department, or clears it.
     */
    private WorkCenterDef              workCenterDef;
    /**
     * Read by getOperType. changeOperType creates one when none is set and otherwise renames the
     * one already here.
     */
    private OperTypeDef                operTypeDef;
    /**
     * Decides whether getAssignedLocation returns anything at all: without it that method returns
     * null even when department and center defs are set.
     */
    private WorkLocDef                 workLocDef;
    /**
     * Same type as workLocDef but a separate reference; getAssignedLocation and
     * setAssignedLocation read and write only workLocDef.
     */
    private WorkLocDef                 supplierCodeDef;
    private TestTypeDef                testTypeDef;
    /**
     * Owning order. getWorkOrder returns it as is, setWorkOrder and setOrderDesc replace it, and
     * setOrderNo creates a bare one when it is null.
     */
    private OrderDesc                      orderDesc;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean autoExcludeFlag;
    private Boolean operOptFlag;
    private Boolean alterFlag;
    /**
     * Source of getOperationId, which wraps it in a new OperationID on each call;
     * changeOperationId copies it out of an OperationID.
     */
    private String operNo;
    private BigDecimal operUpdtNo;
    /**
     * Plain stored value; findStep compares the step numbers inside each step's own id and never
     * reads this field.
     */
    private String stepNo;
    private BigDecimal stepUpdtNo;
    private String plndMachineNumber;
    private String asgndMachineId;
    /**
     * Written under three names (setOperStatus, setOperationStatus, changeOperationStatus) and
     * read by getOperStatus and getOperationStatus.
     */
    private String operStatus;
    /**
     * Same pattern as operStatus: setOperHoldStatus, setOperationHoldStatus and
     * changeOperationHoldStatus all write it.
     */
    private String operHoldStatus;
    private String title;
    private String alterType;
    /**
     * Exposed through getAlterationId, setAlterationId and changeAlterationId; no accessor carries
     * the field's own name.
     */
    private String alterId;
    private BigDecimal altCount;
    private String statusChgNotes;
    private Boolean ospFlag;
    private Boolean reworkFlag;
    private Boolean autoCompleteFlag;
    private Boolean autoStartFlag;
    private Date schedStartDate;
    private Date schedEndDate;
    private Date revisedStartDate;
    private Date revisedEndDate;
    private Date actualStartDate;
    private Date actualEndDate;
    private BigDecimal revisedCrewQtySetup;
    private BigDecimal revisedCrewQty;
    private BigDecimal actualCrewQtySetup;
    private BigDecimal actualCrewQty;
    private BigDecimal schedLaborHoursSetup;
    private BigDecimal schedDurHoursSetup;
    private BigDecimal schedLaborHoursInspect;
    private BigDecimal schedDurHoursInspect;
    private BigDecimal schedLaborHoursPerUnit;
    private BigDecimal schedDurHoursPerUnit;
    private BigDecimal schedCrewQtySetup;
    private BigDecimal schedCrewQty;
    private BigDecimal schedMachineHoursPerUnit;
    private BigDecimal schedUnitsPerRun;
    private String schedSetupType;
    private BigDecimal schedMachineHoursSetup;
    private Boolean schedEngStdFlag;
    private BigDecimal schedMoveHours;
    private BigDecimal occurRate;
    private String supplierCode;
    private BigDecimal ospDays;
    private BigDecimal ospCostPerUnit;
    /**
     * Plan-level user columns. The getPlanOper… and changePlanOper… methods further down read and
     * write these same fields, one for one.
     */
    private String ucfPlanOperVch1;
    private String ucfPlanOperVch2;
    private String ucfPlanOperVch3;
    private String ucfPlanOperVch4;
    private String ucfPlanOperVch5;
    private BigDecimal ucfPlanOperNum1;
    private BigDecimal ucfPlanOperNum2;
    private Character ucfPlanOperFlag1;
    private Character ucfPlanOperFlag2;
    /**
     * Order-level user columns. The getOrderOper… and setOrderOper… aliases, the changeOrderOper…
     * aliases and the getUcf…/setUcf… bean accessors all reach these same fields.
     */
    private String ucfOrderOperVch1;
    private String ucfOrderOperVch2;
    private BigDecimal ucfOrderOperNum1;
    private BigDecimal ucfOrderOperNum2;
    private Character ucfOrderOperFlag1;
    private Date ucfOrderOperDate1;
    /**
     * Backs getStatusChgReason and also the interface names getStatusChangeReason,
     * setStatusChangeReason and changeStatusChangeReason.
     */
    private String statusChgReason;
    /**
     * Separate from standardOperationObjectId; each has its own getter and setter, and neither
     * value is copied into the other.
     */
    private String stdoperObjectId;
    private Boolean	oocCauseFlag;
    private String oocReason;
    private BigDecimal oocReasonNum;
    private BigDecimal uchartUbarValue;
    private BigDecimal uchartUclValue;
    private BigDecimal uchartLclValue;
    private Boolean outlierFlag;
    private String altStatus;
    private String lastOperHdrChgAltId;
    /**
     * Plan user columns 6 to 15. getPlanOperVchN and changePlanOperVchN use the same number N as
     * the field.
     */
    private String ucfPlanOperVch6,ucfPlanOperVch7,ucfPlanOperVch8,ucfPlanOperVch9,ucfPlanOperVch10,ucfPlanOperVch11,ucfPlanOperVch12,ucfPlanOperVch13,ucfPlanOperVch14,ucfPlanOperVch15;
    private BigDecimal ucfPlanOperNum3,ucfPlanOperNum4,ucfPlanOperNum5;
    private Date ucfPlanOperDate1,ucfPlanOperDate2,ucfPlanOperDate3,ucfPlanOperDate4,ucfPlanOperDate5;
    private Character ucfPlanOperFlag3,ucfPlanOperFlag4,ucfPlanOperFlag5;
    /**
     * The 255 and 4000 fields carry an underscore in their interface names: ucfPlanOperVch2551 is
     * getPlanOperVch255_1, and ucfPlanOperVch40001 is getPlanOperVch4000_1.
     */
    private String ucfPlanOperVch2551,ucfPlanOperVch2552,ucfPlanOperVch2553,ucfPlanOperVch40001,ucfPlanOperVch40002;
    private String ucfOrderOperVch3,ucfOrderOperVch4,ucfOrderOperVch5,ucfOrderOperVch6,ucfOrderOperVch7,ucfOrderOperVch8;
    private String ucfOrderOperVch9,ucfOrderOperVch10,ucfOrderOperVch11,ucfOrderOperVch12,ucfOrderOperVch13,ucfOrderOperVch14,ucfOrderOperVch15;
    private BigDecimal ucfOrderOperNum3,ucfOrderOperNum4,ucfOrderOperNum5;
    private Date ucfOrderOperDate2,ucfOrderOperDate3,ucfOrderOperDate4,ucfOrderOperDate5;
    private Character ucfOrderOperFlag2,ucfOrderOperFlag3,ucfOrderOperFlag4,ucfOrderOperFlag5;
    /**
     * Exposed as the long-varchar set 1 to 5 in declaration order: 2551, 2552, 2553, 40001, 40002.
     */
    private String ucfOrderOperVch2551,ucfOrderOperVch2552,ucfOrderOperVch2553,ucfOrderOperVch40001,ucfOrderOperVch40002;
    /**
     * changeExternalPlmNo and changeExternalErpNo write these same two fields.
     */
    private String externalPlmNo, externalErpNo;
    private Boolean seqStepsFlag;
    /**
     * Only stored and returned; nothing in this class orders steps or operations by it.
     */
    private BigDecimal exeOrder;
    private String operChangeLevel;
    private String included;
    private Boolean standardFlag;
    /**
     * Plain id strings kept apart from the def references. getAssignedLocation and
     * setAssignedLocation neither read nor write them.
     */
    private String asgndLocationId ;
	private String asgndDepartmentId;
	private String asgndCenterId;
	/**
	 * Kept as a String. The Boolean overload of setOrientationFlag maps into "Y" or "N", while the
	 * String overload stores any text.
	 */
	private String orientationFlag;
	private Boolean crossOrderFlag ;
	private Boolean mustIssuePartsFlag ;
	private BigDecimal percentComplete;
	private String percentCompleteComments;
    private String activity;
    private String accountLabor;
    /**
     * Separate from operationCompleteQty and operationScrapQty below; no method here copies one
     * quantity into the other.
     */
    private BigDecimal completeQty;
    private BigDecimal scrapQty;
    private BigDecimal missingQty;
    private BigDecimal unitsPerCycle;
    private Boolean autoCycleFlag;
    private String printLabel;
    private BigDecimal numberOfLabels;
    private String reconcileScrap;
    private String unitProcessing;
    private BigDecimal unitsPerCycleActual;
    private BigDecimal availableQty;
    private BigDecimal completeCycleQty;
    private String reportId;
    private String actualMachineNo;
    private String actualMachineId;
    /**
     * Separate from stdoperObjectId, with its own accessors; setting one leaves the other
     * unchanged.
     */
    private String standardOperationObjectId;
    /**
     * Child collections start as empty sets rather than null, so callers can iterate before
     * anything is loaded. A setter can still replace them with null.
     */
    private Set serialOperItems = new HashSet(0);
    private Set serialOperDatCols = new HashSet(0);
    private Set orderItemAltXrefs = new HashSet(0);
    private Set orderNotes = new HashSet(0);
    private Set operTexts = new HashSet(0);
    private Set holds = new HashSet(0);
    private Set operItems = new HashSet(0);
    private Set operTools = new HashSet(0);
    private Set operSkills = new HashSet(0);
    private Set serialOperTools = new HashSet(0);
    private Set userActivities = new HashSet(0);
    private Set serialOpers = new HashSet(0);
    private Set comms = new HashSet(0);
    private Set operCrews = new HashSet(0);
    private Set operDatCols = new HashSet(0);
    private Set operProcesses = new HashSet(0);
    private Set operBuyoffs = new HashSet(0);

    /**
     * Created lazily by setUserField, so it stays null until the first user field is stored.
     */
    private Map<String, Object> userFields;
    /**
     * Created lazily by insertUnitStatus and keyed by serial number. LinkedHashMap keeps units in
     * the order they were first inserted.
     */
    private java.util.LinkedHashMap unitStatusMap;
    /**
     * Independent of completeQty and scrapQty; each pair is set and read only through its own
     * accessors.
     */
    private BigDecimal operationCompleteQty;
    private BigDecimal operationSkipQty;
    private BigDecimal operationScrapQty;
    private String deltaOperationActionCode;
    /**
     * Steps in insertion order. getAllSteps and findStep walk this list, so its order decides
     * which duplicate is found first.
     */
    private List steps = new ArrayList();
    /**
     * Operations registered through addPreviousOperation, in insertion order, with duplicates
     * kept.
     */
    private List previousOperations = new ArrayList();
    /**
     * Starts as an empty instance so the find methods have something to walk. A later
     * setOperationInstruction(null) turns those searches into no-ops.
     */
    private BlockInstructions operationInstruction = new BlockInstructionsImpl();
    /**
     * Written by setLockFlag and changeLockFlag alike.
     */
    private Character lockFlag;

    /**
     * Leaves id and orderDesc null, so getOrderOperationKey, getOperationKey and getOrderNo return
     * null until they are set.
     */
    public OperDesc() {
    }


    /**
     * Sets only the key, owning order and audit fields. Every other scalar field stays null and
     * every collection keeps its empty start value.
     */
    public OperDesc(OperDescId id, OrderDesc orderDesc,
            String updtUserid, Date timeStamp) {
        this.id = id;
        this.orderDesc = orderDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }


    public OperDescId getId() {
        return this.id;
    }

    /**
     * Replaces the key directly, with none of the checks setOrderOperationKey applies; a null here
     * makes getOrderOperationKey return null.
     */
    public void setId(OperDescId id) {
        this.id = id;
    }


    public WorkDeptDef getWorkDeptDef() {
        return this.workDeptDef;
    }

    /**
     * Changing this also changes what getAsgndWorkDept and getAssignedLocation report, since both
     * derive from the def.
     */
    public void setWorkDeptDef(WorkDeptDef workDeptDef) {
        this.workDeptDef = workDeptDef;
    }


    public MmObject getMmObject() {
        return this.mmObject;
    }

    public void setMmObject(MmObject mmObject) {
        this.mmObject = mmObject;
    }


    public AlterationDesc getAlterationDesc() {
        return this.alterationDesc;
    }

    public void setAlterationDesc(AlterationDesc alterationDesc) {
        this.alterationDesc = alterationDesc;
    }


    public WorkCenterDef getWorkCenterDef() {
        return this.workCenterDef;
    }

    /**
     * getAsgndWorkCenter and getAssignedLocation derive from this def, so replacing it changes
     * both at once.
     */
    public void setWorkCenterDef(WorkCenterDef workCenterDef) {
        this.workCenterDef = workCenterDef;
    }


    public OperTypeDef getOperTypeDef(){
		return this.operTypeDef;
	}

	/**
	 * changeOperType edits whatever def object is set here rather than replacing it, so the def
	 * passed in receives later type changes.
	 */
	public void setOperTypeDef(OperTypeDef operTypeDef){
		this.operTypeDef = operTypeDef;
	}

	public WorkLocDef getWorkLocDef(){
		return this.workLocDef;
	}

	/**
	 * getAssignedLocation returns null whenever this def is null, regardless of department and
	 * center.
	 */
	public void setWorkLocDef(WorkLocDef workLocDef){
		this.workLocDef = workLocDef;
	}

	public WorkLocDef getSupplierCodeDef(){
		return this.supplierCodeDef;
	}

	/**
	 * Changes only this def; supplierCode, the string set by setSupplierCode and
	 * changeSupplierCode, is kept separately.
	 */
	public void setSupplierCodeDef(WorkLocDef supplierCodeDef){
		this.supplierCodeDef = supplierCodeDef;
	}

	public TestTypeDef getTestTypeDef(){
		return this.testTypeDef;
	}
	public void setTestTypeDef(TestTypeDef testTypeDef){
		this.testTypeDef = testTypeDef;
	}


	public OrderDesc getOrderDesc() {
        return this.orderDesc;
    }

    /**
     * Same field that setWorkOrder and setOrderNo write; getWorkOrder returns whatever is set
     * here.
     */
    public void setOrderDesc(OrderDesc orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public Boolean getOperOptFlag() {
        return this.operOptFlag;
    }

    public void setOperOptFlag(Boolean operOptFlag) {
        this.operOptFlag = operOptFlag;
    }

    public Boolean getAlterFlag() {
        return this.alterFlag;
    }

    public void setAlterFlag(Boolean alterFlag) {
        this.alterFlag = alterFlag;
    }

    public String getOperNo() {
        return this.operNo;
    }

    /**
     * getOperationId builds its OperationID from this value on each call, so a change here shows
     * in the next call.
     */
    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }

    public BigDecimal getOperUpdtNo() {
        return this.operUpdtNo;
    }

    public void setOperUpdtNo(BigDecimal operUpdtNo) {
        this.operUpdtNo = operUpdtNo;
    }

    public String getStepNo() {
        return this.stepNo;
    }

    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    public BigDecimal getStepUpdtNo() {
        return this.stepUpdtNo;
    }

    public void setStepUpdtNo(BigDecimal stepUpdtNo) {
        this.stepUpdtNo = stepUpdtNo;
    }

    public String getPlndMachineNumber() {
        return this.plndMachineNumber;
    }

    public void setPlndMachineNumber(String plndMachineNumber) {
        this.plndMachineNumber = plndMachineNumber;
    }

    public String getAsgndMachineId() {
        return this.asgndMachineId;
    }

    public void setAsgndMachineId(String asgndMachineId) {
        this.asgndMachineId = asgndMachineId;
    }

    public String getOperStatus() {
        return this.operStatus;
    }

    /**
     * setOperationStatus and changeOperationStatus assign this same field; none of them checks the
     * value.
     */
    public void setOperStatus(String operStatus) {
        this.operStatus = operStatus;
    }

    public String getOperHoldStatus() {
        return this.operHoldStatus;
    }

    /**
     * setOperationHoldStatus and changeOperationHoldStatus assign the same field.
     */
    public void setOperHoldStatus(String operHoldStatus) {
        this.operHoldStatus = operHoldStatus;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * changeTitle writes this same field.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlterType() {
        return this.alterType;
    }

    public void setAlterType(String alterType) {
        this.alterType = alterType;
    }


    public BigDecimal getAltCount() {
        return this.altCount;
    }

    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }

    public String getStatusChgNotes() {
        return this.statusChgNotes;
    }

    public void setStatusChgNotes(String statusChgNotes) {
        this.statusChgNotes = statusChgNotes;
    }


    public Boolean getOspFlag() {
        return this.ospFlag;
    }

    /**
     * changeOspFlag assigns the same field.
     */
    public void setOspFlag(Boolean ospFlag) {
        this.ospFlag = ospFlag;
    }

    public Boolean getAutoCompleteFlag() {
        return this.autoCompleteFlag;
    }

    public void setAutoCompleteFlag(Boolean autoCompleteFlag) {
        this.autoCompleteFlag = autoCompleteFlag;
    }

    public Boolean getAutoStartFlag() {
        return this.autoStartFlag;
    }

    public void setAutoStartFlag(Boolean autoStartFlag) {
        this.autoStartFlag = autoStartFlag;
    }

    public Date getSchedStartDate() {
        return this.schedStartDate;
    }

    /**
     * changeSchedStartDate assigns the same field; neither setter compares the value with
     * schedEndDate.
     */
    public void setSchedStartDate(Date schedStartDate) {
        this.schedStartDate = schedStartDate;
    }

    public Date getSchedEndDate() {
        return this.schedEndDate;
    }

    public void setSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
    }

    public Date getRevisedStartDate() {
        return this.revisedStartDate;
    }

    /**
     * changeRevisedStartDate writes the same field, and no method checks it against
     * revisedEndDate.
     */
    public void setRevisedStartDate(Date revisedStartDate) {
        this.revisedStartDate = revisedStartDate;
    }

    public Date getRevisedEndDate() {
        return this.revisedEndDate;
    }

    public void setRevisedEndDate(Date revisedEndDate) {
        this.revisedEndDate = revisedEndDate;
    }

    public Date getActualStartDate() {
        return this.actualStartDate;
    }

    /**
     * changeActualStartDate writes the same field with no ordering check against actualEndDate.
     */
    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public Date getActualEndDate() {
        return this.actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public BigDecimal getRevisedCrewQtySetup() {
        return this.revisedCrewQtySetup;
    }

    public void setRevisedCrewQtySetup(BigDecimal revisedCrewQtySetup) {
        this.revisedCrewQtySetup = revisedCrewQtySetup;
    }

    public BigDecimal getRevisedCrewQty() {
        return this.revisedCrewQty;
    }

    public void setRevisedCrewQty(BigDecimal revisedCrewQty) {
        this.revisedCrewQty = revisedCrewQty;
    }

    public BigDecimal getActualCrewQtySetup() {
        return this.actualCrewQtySetup;
    }

    public void setActualCrewQtySetup(BigDecimal actualCrewQtySetup) {
        this.actualCrewQtySetup = actualCrewQtySetup;
    }

    public BigDecimal getActualCrewQty() {
        return this.actualCrewQty;
    }

    /**
     * changeActualCrewQty writes this too; actualCrewQtySetup has no change… counterpart.
     */
    public void setActualCrewQty(BigDecimal actualCrewQty) {
        this.actualCrewQty = actualCrewQty;
    }

    public BigDecimal getSchedLaborHoursSetup() {
        return this.schedLaborHoursSetup;
    }

    public void setSchedLaborHoursSetup(BigDecimal schedLaborHoursSetup) {
        this.schedLaborHoursSetup = schedLaborHoursSetup;
    }

    public BigDecimal getSchedDurHoursSetup() {
        return this.schedDurHoursSetup;
    }

    public void setSchedDurHoursSetup(BigDecimal schedDurHoursSetup) {
        this.schedDurHoursSetup = schedDurHoursSetup;
    }

    public BigDecimal getSchedLaborHoursInspect() {
        return this.schedLaborHoursInspect;
    }

    public void setSchedLaborHoursInspect(BigDecimal schedLaborHoursInspect) {
        this.schedLaborHoursInspect = schedLaborHoursInspect;
    }

    public BigDecimal getSchedDurHoursInspect() {
        return this.schedDurHoursInspect;
    }

    public void setSchedDurHoursInspect(BigDecimal schedDurHoursInspect) {
        this.schedDurHoursInspect = schedDurHoursInspect;
    }

    public BigDecimal getSchedLaborHoursPerUnit() {
        return this.schedLaborHoursPerUnit;
    }

    public void setSchedLaborHoursPerUnit(BigDecimal schedLaborHoursPerUnit) {
        this.schedLaborHoursPerUnit = schedLaborHoursPerUnit;
    }

    public BigDecimal getSchedDurHoursPerUnit() {
        return this.schedDurHoursPerUnit;
    }

    public void setSchedDurHoursPerUnit(BigDecimal schedDurHoursPerUnit) {
        this.schedDurHoursPerUnit = schedDurHoursPerUnit;
    }

    public BigDecimal getSchedCrewQtySetup() {
        return this.schedCrewQtySetup;
    }

    public void setSchedCrewQtySetup(BigDecimal schedCrewQtySetup) {
        this.schedCrewQtySetup = schedCrewQtySetup;
    }

    public BigDecimal getSchedCrewQty() {
        return this.schedCrewQty;
    }

    public void setSchedCrewQty(BigDecimal schedCrewQty) {
        this.schedCrewQty = schedCrewQty;
    }

    public BigDecimal getSchedMachineHoursPerUnit() {
        return this.schedMachineHoursPerUnit;
    }

    public void setSchedMachineHoursPerUnit(
            BigDecimal schedMachineHoursPerUnit) {
        this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
    }

    public BigDecimal getSchedUnitsPerRun() {
        return this.schedUnitsPerRun;
    }

    public void setSchedUnitsPerRun(BigDecimal schedUnitsPerRun) {
        this.schedUnitsPerRun = schedUnitsPerRun;
    }

    public String getSchedSetupType() {
        return this.schedSetupType;
    }

    public void setSchedSetupType(String schedSetupType) {
        this.schedSetupType = schedSetupType;
    }

    public BigDecimal getSchedMachineHoursSetup() {
        return this.schedMachineHoursSetup;
    }

    public void setSchedMachineHoursSetup(BigDecimal schedMachineHoursSetup) {
        this.schedMachineHoursSetup = schedMachineHoursSetup;
    }

    public Boolean getSchedEngStdFlag() {
        return this.schedEngStdFlag;
    }

    public void setSchedEngStdFlag(Boolean schedEngStdFlag) {
        this.schedEngStdFlag = schedEngStdFlag;
    }

    public BigDecimal getSchedMoveHours() {
        return this.schedMoveHours;
    }

    public void setSchedMoveHours(BigDecimal schedMoveHours) {
        this.schedMoveHours = schedMoveHours;
    }

    public BigDecimal getOccurRate() {
        return this.occurRate;
    }

    /**
     * changeOccurRate writes the same field.
     */
    public void setOccurRate(BigDecimal occurRate) {
        this.occurRate = occurRate;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    /**
     * Sets only the string; supplierCodeDef stays as it is.
     */
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public BigDecimal getOspDays() {
        return this.ospDays;
    }

    public void setOspDays(BigDecimal ospDays) {
        this.ospDays = ospDays;
    }

    public BigDecimal getOspCostPerUnit() {
        return this.ospCostPerUnit;
    }

    public void setOspCostPerUnit(BigDecimal ospCostPerUnit) {
        this.ospCostPerUnit = ospCostPerUnit;
    }

    public String getUcfPlanOperVch1() {
        return this.ucfPlanOperVch1;
    }

    public void setUcfPlanOperVch1(String ucfPlanOperVch1) {
        this.ucfPlanOperVch1 = ucfPlanOperVch1;
    }

    public String getUcfPlanOperVch2() {
        return this.ucfPlanOperVch2;
    }

    public void setUcfPlanOperVch2(String ucfPlanOperVch2) {
        this.ucfPlanOperVch2 = ucfPlanOperVch2;
    }

    public String getUcfPlanOperVch3() {
        return this.ucfPlanOperVch3;
    }

    public void setUcfPlanOperVch3(String ucfPlanOperVch3) {
        this.ucfPlanOperVch3 = ucfPlanOperVch3;
    }

    public String getUcfPlanOperVch4() {
        return this.ucfPlanOperVch4;
    }

    public void setUcfPlanOperVch4(String ucfPlanOperVch4) {
        this.ucfPlanOperVch4 = ucfPlanOperVch4;
    }

    public String getUcfPlanOperVch5() {
        return this.ucfPlanOperVch5;
    }

    public void setUcfPlanOperVch5(String ucfPlanOperVch5) {
        this.ucfPlanOperVch5 = ucfPlanOperVch5;
    }

    public BigDecimal getUcfPlanOperNum1() {
        return this.ucfPlanOperNum1;
    }

    public void setUcfPlanOperNum1(BigDecimal ucfPlanOperNum1) {
        this.ucfPlanOperNum1 = ucfPlanOperNum1;
    }

    public BigDecimal getUcfPlanOperNum2() {
        return this.ucfPlanOperNum2;
    }

    public void setUcfPlanOperNum2(BigDecimal ucfPlanOperNum2) {
        this.ucfPlanOperNum2 = ucfPlanOperNum2;
    }

    public Character getUcfPlanOperFlag1() {
        return this.ucfPlanOperFlag1;
    }

    public void setUcfPlanOperFlag1(Character ucfPlanOperFlag1) {
        this.ucfPlanOperFlag1 = ucfPlanOperFlag1;
    }

    public Character getUcfPlanOperFlag2() {
        return this.ucfPlanOperFlag2;
    }

    public void setUcfPlanOperFlag2(Character ucfPlanOperFlag2) {
        this.ucfPlanOperFlag2 = ucfPlanOperFlag2;
    }

    public String getUcfOrderOperVch1() {
        return this.ucfOrderOperVch1;
    }

    /**
     * Three methods write this field: this one, changeOrderOperVch1 and setOrderOperVch1.
     */
    public void setUcfOrderOperVch1(String ucfOrderOperVch1) {
        this.ucfOrderOperVch1 = ucfOrderOperVch1;
    }

    public String getUcfOrderOperVch2() {
        return this.ucfOrderOperVch2;
    }

    public void setUcfOrderOperVch2(String ucfOrderOperVch2) {
        this.ucfOrderOperVch2 = ucfOrderOperVch2;
    }

    public BigDecimal getUcfOrderOperNum1() {
        return this.ucfOrderOperNum1;
    }

    /**
     * Five methods write ucfOrderOperNum1: this one, changeOrderOperNum1, setOrderOperNum1,
     * setOrderOperationNumber1 and changeOrderOperationNumber1.
     */
    public void setUcfOrderOperNum1(BigDecimal ucfOrderOperNum1) {
        this.ucfOrderOperNum1 = ucfOrderOperNum1;
    }

    public BigDecimal getUcfOrderOperNum2() {
        return this.ucfOrderOperNum2;
    }

    public void setUcfOrderOperNum2(BigDecimal ucfOrderOperNum2) {
        this.ucfOrderOperNum2 = ucfOrderOperNum2;
    }

    public Character getUcfOrderOperFlag1() {
        return this.ucfOrderOperFlag1;
    }

    /**
     * Four methods write ucfOrderOperFlag1: this one, changeOrderOperFlag1, setOrderOperFlag1 and
     * setOrderOperationFlag1.
     */
    public void setUcfOrderOperFlag1(Character ucfOrderOperFlag1) {
        this.ucfOrderOperFlag1 = ucfOrderOperFlag1;
    }

    public Date getUcfOrderOperDate1() {
        return this.ucfOrderOperDate1;
    }

    /**
     * Written by this, changeOrderOperDate1, setOrderOperDate1 and setOrderOperationDate1; read by
     * getUcfOrderOperDate1, getOrderOperDate1 and getOrderOperationDate1.
     */
    public void setUcfOrderOperDate1(Date ucfOrderOperDate1) {
        this.ucfOrderOperDate1 = ucfOrderOperDate1;
    }

    public String getStatusChgReason() {
        return this.statusChgReason;
    }

    public void setStatusChgReason(String statusChgReason) {
        this.statusChgReason = statusChgReason;
    }

    public String getStdoperObjectId() {
        return this.stdoperObjectId;
    }

    /**
     * Does not touch standardOperationObjectId, which has its own setter.
     */
    public void setStdoperObjectId(String stdoperObjectId) {
        this.stdoperObjectId = stdoperObjectId;
    }

    public Boolean getOocCauseFlag() {
        return this.oocCauseFlag;
    }

    public void setOocCauseFlag(Boolean oocCauseFlag) {
        this.oocCauseFlag = oocCauseFlag;
    }

    public String getOocReason() {
        return this.oocReason;
    }

    public void setOocReason(String oocReason) {
        this.oocReason = oocReason;
    }

    public BigDecimal getOocReasonNum() {
        return this.oocReasonNum;
    }

    public void setOocReasonNum(BigDecimal oocReasonNum) {
        this.oocReasonNum = oocReasonNum;
    }

    public BigDecimal getUchartUbarValue() {
        return this.uchartUbarValue;
    }

    public void setUchartUbarValue(BigDecimal uchartUbarValue) {
        this.uchartUbarValue = uchartUbarValue;
    }

    public BigDecimal getUchartUclValue() {
        return this.uchartUclValue;
    }

    public void setUchartUclValue(BigDecimal uchartUclValue) {
        this.uchartUclValue = uchartUclValue;
    }

    public BigDecimal getUchartLclValue() {
        return this.uchartLclValue;
    }

    public void setUchartLclValue(BigDecimal uchartLclValue) {
        this.uchartLclValue = uchartLclValue;
    }

    public Boolean getOutlierFlag() {
        return this.outlierFlag;
    }

    public void setOutlierFlag(Boolean outlierFlag) {
        this.outlierFlag = outlierFlag;
    }

    public String getAltStatus() {
        return this.altStatus;
    }

    public void setAltStatus(String altStatus) {
        this.altStatus = altStatus;
    }

    public String getLastOperHdrChgAltId() {
        return this.lastOperHdrChgAltId;
    }

    public void setLastOperHdrChgAltId(String lastOperHdrChgAltId) {
        this.lastOperHdrChgAltId = lastOperHdrChgAltId;
    }

    public String getUcfPlanOperVch6() {
        return this.ucfPlanOperVch6;
    }

    public void setUcfPlanOperVch6(String ucfPlanOperVch6) {
        this.ucfPlanOperVch6 = ucfPlanOperVch6;
    }

    public String getUcfPlanOperVch7() {
        return this.ucfPlanOperVch7;
    }

    public void setUcfPlanOperVch7(String ucfPlanOperVch7) {
        this.ucfPlanOperVch7 = ucfPlanOperVch7;
    }

    public String getUcfPlanOperVch8() {
        return this.ucfPlanOperVch8;
    }

    public void setUcfPlanOperVch8(String ucfPlanOperVch8) {
        this.ucfPlanOperVch8 = ucfPlanOperVch8;
    }

    public String getUcfPlanOperVch9() {
        return this.ucfPlanOperVch9;
    }

    public void setUcfPlanOperVch9(String ucfPlanOperVch9) {
        this.ucfPlanOperVch9 = ucfPlanOperVch9;
    }

    public String getUcfPlanOperVch10() {
        return this.ucfPlanOperVch10;
    }

    public void setUcfPlanOperVch10(String ucfPlanOperVch10) {
        this.ucfPlanOperVch10 = ucfPlanOperVch10;
    }

    public String getUcfPlanOperVch11() {
        return this.ucfPlanOperVch11;
    }

    public void setUcfPlanOperVch11(String ucfPlanOperVch11) {
        this.ucfPlanOperVch11 = ucfPlanOperVch11;
    }

    public String getUcfPlanOperVch12() {
        return this.ucfPlanOperVch12;
    }

    public void setUcfPlanOperVch12(String ucfPlanOperVch12) {
        this.ucfPlanOperVch12 = ucfPlanOperVch12;
    }

    public String getUcfPlanOperVch13() {
        return this.ucfPlanOperVch13;
    }

    public void setUcfPlanOperVch13(String ucfPlanOperVch13) {
        this.ucfPlanOperVch13 = ucfPlanOperVch13;
    }

    public String getUcfPlanOperVch14() {
        return this.ucfPlanOperVch14;
    }

    public void setUcfPlanOperVch14(String ucfPlanOperVch14) {
        this.ucfPlanOperVch14 = ucfPlanOperVch14;
    }

    public String getUcfPlanOperVch15() {
        return this.ucfPlanOperVch15;
    }

    public void setUcfPlanOperVch15(String ucfPlanOperVch15) {
        this.ucfPlanOperVch15 = ucfPlanOperVch15;
    }

    public BigDecimal getUcfPlanOperNum3() {
        return this.ucfPlanOperNum3;
    }

    public void setUcfPlanOperNum3(BigDecimal ucfPlanOperNum3) {
        this.ucfPlanOperNum3 = ucfPlanOperNum3;
    }

    public BigDecimal getUcfPlanOperNum4() {
        return this.ucfPlanOperNum4;
    }

    public void setUcfPlanOperNum4(BigDecimal ucfPlanOperNum4) {
        this.ucfPlanOperNum4 = ucfPlanOperNum4;
    }

    public BigDecimal getUcfPlanOperNum5() {
        return this.ucfPlanOperNum5;
    }

    public void setUcfPlanOperNum5(BigDecimal ucfPlanOperNum5) {
        this.ucfPlanOperNum5 = ucfPlanOperNum5;
    }

    public Date getUcfPlanOperDate1() {
        return this.ucfPlanOperDate1;
    }

    /**
     * changePlanOperDate1 writes this field too, and getPlanOperDate1 reads it.
     */
    public void setUcfPlanOperDate1(Date ucfPlanOperDate1) {
        this.ucfPlanOperDate1 = ucfPlanOperDate1;
    }

    public Date getUcfPlanOperDate2() {
        return this.ucfPlanOperDate2;
    }

    public void setUcfPlanOperDate2(Date ucfPlanOperDate2) {
        this.ucfPlanOperDate2 = ucfPlanOperDate2;
    }

    public Date getUcfPlanOperDate3() {
        return this.ucfPlanOperDate3;
    }

    public void setUcfPlanOperDate3(Date ucfPlanOperDate3) {
        this.ucfPlanOperDate3 = ucfPlanOperDate3;
    }

    public Date getUcfPlanOperDate4() {
        return this.ucfPlanOperDate4;
    }

    public void setUcfPlanOperDate4(Date ucfPlanOperDate4) {
        this.ucfPlanOperDate4 = ucfPlanOperDate4;
    }

    public Date getUcfPlanOperDate5() {
        return this.ucfPlanOperDate5;
    }

    public void setUcfPlanOperDate5(Date ucfPlanOperDate5) {
        this.ucfPlanOperDate5 = ucfPlanOperDate5;
    }

    public Character getUcfPlanOperFlag3() {
        return this.ucfPlanOperFlag3;
    }

    public void setUcfPlanOperFlag3(Character ucfPlanOperFlag3) {
        this.ucfPlanOperFlag3 = ucfPlanOperFlag3;
    }

    public Character getUcfPlanOperFlag4() {
        return this.ucfPlanOperFlag4;
    }

    public void setUcfPlanOperFlag4(Character ucfPlanOperFlag4) {
        this.ucfPlanOperFlag4 = ucfPlanOperFlag4;
    }

    public Character getUcfPlanOperFlag5() {
        return this.ucfPlanOperFlag5;
    }

    public void setUcfPlanOperFlag5(Character ucfPlanOperFlag5) {
        this.ucfPlanOperFlag5 = ucfPlanOperFlag5;
    }

    public String getUcfPlanOperVch2551() {
        return this.ucfPlanOperVch2551;
    }

    /**
     * Also written by changePlanOperVch255_1 and read by getPlanOperVch255_1.
     */
    public void setUcfPlanOperVch2551(String ucfPlanOperVch2551) {
        this.ucfPlanOperVch2551 = ucfPlanOperVch2551;
    }

    public String getUcfPlanOperVch2552() {
        return this.ucfPlanOperVch2552;
    }

    public void setUcfPlanOperVch2552(String ucfPlanOperVch2552) {
        this.ucfPlanOperVch2552 = ucfPlanOperVch2552;
    }

    public String getUcfPlanOperVch2553() {
        return this.ucfPlanOperVch2553;
    }

    public void setUcfPlanOperVch2553(String ucfPlanOperVch2553) {
        this.ucfPlanOperVch2553 = ucfPlanOperVch2553;
    }

    public String getUcfPlanOperVch40001() {
        return this.ucfPlanOperVch40001;
    }

    /**
     * Also written by changePlanOperVch4000_1 and read by getPlanOperVch4000_1.
     */
    public void setUcfPlanOperVch40001(String ucfPlanOperVch40001) {
        this.ucfPlanOperVch40001 = ucfPlanOperVch40001;
    }

    public String getUcfPlanOperVch40002() {
        return this.ucfPlanOperVch40002;
    }

    public void setUcfPlanOperVch40002(String ucfPlanOperVch40002) {
        this.ucfPlanOperVch40002 = ucfPlanOperVch40002;
    }

    public String getUcfOrderOperVch3() {
        return this.ucfOrderOperVch3;
    }

    public void setUcfOrderOperVch3(String ucfOrderOperVch3) {
        this.ucfOrderOperVch3 = ucfOrderOperVch3;
    }

    public String getUcfOrderOperVch4() {
        return this.ucfOrderOperVch4;
    }

    public void setUcfOrderOperVch4(String ucfOrderOperVch4) {
        this.ucfOrderOperVch4 = ucfOrderOperVch4;
    }

    public String getUcfOrderOperVch5() {
        return this.ucfOrderOperVch5;
    }

    public void setUcfOrderOperVch5(String ucfOrderOperVch5) {
        this.ucfOrderOperVch5 = ucfOrderOperVch5;
    }

    public String getUcfOrderOperVch6() {
        return this.ucfOrderOperVch6;
    }

    public void setUcfOrderOperVch6(String ucfOrderOperVch6) {
        this.ucfOrderOperVch6 = ucfOrderOperVch6;
    }

    public String getUcfOrderOperVch7() {
        return this.ucfOrderOperVch7;
    }

    public void setUcfOrderOperVch7(String ucfOrderOperVch7) {
        this.ucfOrderOperVch7 = ucfOrderOperVch7;
    }

    public String getUcfOrderOperVch8() {
        return this.ucfOrderOperVch8;
    }

    public void setUcfOrderOperVch8(String ucfOrderOperVch8) {
        this.ucfOrderOperVch8 = ucfOrderOperVch8;
    }

    public String getUcfOrderOperVch9() {
        return this.ucfOrderOperVch9;
    }

    public void setUcfOrderOperVch9(String ucfOrderOperVch9) {
        this.ucfOrderOperVch9 = ucfOrderOperVch9;
    }

    public String getUcfOrderOperVch10() {
        return this.ucfOrderOperVch10;
    }

    public void setUcfOrderOperVch10(String ucfOrderOperVch10) {
        this.ucfOrderOperVch10 = ucfOrderOperVch10;
    }

    public String getUcfOrderOperVch11() {
        return this.ucfOrderOperVch11;
    }

    public void setUcfOrderOperVch11(String ucfOrderOperVch11) {
        this.ucfOrderOperVch11 = ucfOrderOperVch11;
    }

    public String getUcfOrderOperVch12() {
        return this.ucfOrderOperVch12;
    }

    public void setUcfOrderOperVch12(String ucfOrderOperVch12) {
        this.ucfOrderOperVch12 = ucfOrderOperVch12;
    }

    public String getUcfOrderOperVch13() {
        return this.ucfOrderOperVch13;
    }

    public void setUcfOrderOperVch13(String ucfOrderOperVch13) {
        this.ucfOrderOperVch13 = ucfOrderOperVch13;
    }

    public String getUcfOrderOperVch14() {
        return this.ucfOrderOperVch14;
    }

    public void setUcfOrderOperVch14(String ucfOrderOperVch14) {
        this.ucfOrderOperVch14 = ucfOrderOperVch14;
    }

    public String getUcfOrderOperVch15() {
        return this.ucfOrderOperVch15;
    }

    public void setUcfOrderOperVch15(String ucfOrderOperVch15) {
        this.ucfOrderOperVch15 = ucfOrderOperVch15;
    }

    public BigDecimal getUcfOrderOperNum3() {
        return this.ucfOrderOperNum3;
    }

    public void setUcfOrderOperNum3(BigDecimal ucfOrderOperNum3) {
        this.ucfOrderOperNum3 = ucfOrderOperNum3;
    }

    public BigDecimal getUcfOrderOperNum4() {
        return this.ucfOrderOperNum4;
    }

    public void setUcfOrderOperNum4(BigDecimal ucfOrderOperNum4) {
        this.ucfOrderOperNum4 = ucfOrderOperNum4;
    }

    public BigDecimal getUcfOrderOperNum5() {
        return this.ucfOrderOperNum5;
    }

    public void setUcfOrderOperNum5(BigDecimal ucfOrderOperNum5) {
        this.ucfOrderOperNum5 = ucfOrderOperNum5;
    }

    public Date getUcfOrderOperDate2() {
        return this.ucfOrderOperDate2;
    }

    public void setUcfOrderOperDate2(Date ucfOrderOperDate2) {
        this.ucfOrderOperDate2 = ucfOrderOperDate2;
    }

    public Date getUcfOrderOperDate3() {
        return this.ucfOrderOperDate3;
    }

    public void setUcfOrderOperDate3(Date ucfOrderOperDate3) {
        this.ucfOrderOperDate3 = ucfOrderOperDate3;
    }

    public Date getUcfOrderOperDate4() {
        return this.ucfOrderOperDate4;
    }

    public void setUcfOrderOperDate4(Date ucfOrderOperDate4) {
        this.ucfOrderOperDate4 = ucfOrderOperDate4;
    }

    public Date getUcfOrderOperDate5() {
        return this.ucfOrderOperDate5;
    }

    public void setUcfOrderOperDate5(Date ucfOrderOperDate5) {
        this.ucfOrderOperDate5 = ucfOrderOperDate5;
    }

    public Character getUcfOrderOperFlag2() {
        return this.ucfOrderOperFlag2;
    }

    public void setUcfOrderOperFlag2(Character ucfOrderOperFlag2) {
        this.ucfOrderOperFlag2 = ucfOrderOperFlag2;
    }

    public Character getUcfOrderOperFlag3() {
        return this.ucfOrderOperFlag3;
    }

    public void setUcfOrderOperFlag3(Character ucfOrderOperFlag3) {
        this.ucfOrderOperFlag3 = ucfOrderOperFlag3;
    }

    public Character getUcfOrderOperFlag4() {
        return this.ucfOrderOperFlag4;
    }

    public void setUcfOrderOperFlag4(Character ucfOrderOperFlag4) {
        this.ucfOrderOperFlag4 = ucfOrderOperFlag4;
    }

    public Character getUcfOrderOperFlag5() {
        return this.ucfOrderOperFlag5;
    }

    public void setUcfOrderOperFlag5(Character ucfOrderOperFlag5) {
        this.ucfOrderOperFlag5 = ucfOrderOperFlag5;
    }

    public String getUcfOrderOperVch2551() {
        return this.ucfOrderOperVch2551;
    }

    /**
     * Also written by setOrderOperationLongVarChar1 and changeOrderOperLongVarChar1, and read by
     * getOrderOperationLongVarChar1.
     */
    public void setUcfOrderOperVch2551(String ucfOrderOperVch2551) {
        this.ucfOrderOperVch2551 = ucfOrderOperVch2551;
    }

    public String getUcfOrderOperVch2552() {
        return this.ucfOrderOperVch2552;
    }

    public void setUcfOrderOperVch2552(String ucfOrderOperVch2552) {
        this.ucfOrderOperVch2552 = ucfOrderOperVch2552;
    }

    public String getUcfOrderOperVch2553() {
        return this.ucfOrderOperVch2553;
    }

    public void setUcfOrderOperVch2553(String ucfOrderOperVch2553) {
        this.ucfOrderOperVch2553 = ucfOrderOperVch2553;
    }

    public String getUcfOrderOperVch40001() {
        return this.ucfOrderOperVch40001;
    }

    public void setUcfOrderOperVch40001(String ucfOrderOperVch40001) {
        this.ucfOrderOperVch40001 = ucfOrderOperVch40001;
    }

    public String getUcfOrderOperVch40002() {
        return this.ucfOrderOperVch40002;
    }

    public void setUcfOrderOperVch40002(String ucfOrderOperVch40002) {
        this.ucfOrderOperVch40002 = ucfOrderOperVch40002;
    }

    public String getExternalPlmNo() {
        return this.externalPlmNo;
    }

    /**
     * changeExternalPlmNo assigns the same field.
     */
    public void setExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }

    public String getExternalErpNo() {
        return this.externalErpNo;
    }

    public void setExternalErpNo(String externalErpNo) {
        this.externalErpNo = externalErpNo;
    }

    public Boolean getSeqStepsFlag() {
        return this.seqStepsFlag;
    }

    /**
     * Only stored; addStep, findStep and getAllSteps do not consult it.
     */
    public void setSeqStepsFlag(Boolean seqStepsFlag) {
        this.seqStepsFlag = seqStepsFlag;
    }

    public BigDecimal getExeOrder() {
        return this.exeOrder;
    }

    public String getOperChangeLevel() {
		return operChangeLevel;
	}

	public void setOperChangeLevel(String operChangeLevel) {
		this.operChangeLevel = operChangeLevel;
	}

	public String getIncluded() {
		return included;
	}

	public void setIncluded(String included) {
		this.included = included;
	}

	public Boolean getStandardFlag() {
		return standardFlag;
	}

	public void setStandardFlag(Boolean standardFlag) {
		this.standardFlag = standardFlag;
	}

	public void setExeOrder(BigDecimal exeOrder) {
        this.exeOrder = exeOrder;
    }



	public String getOrientationFlag() {
		return orientationFlag;
	}

	/**
	 * Stores the text as given; unlike the Boolean overload it does not map values to "Y" or "N".
	 */
	public void setOrientationFlag(String orientationFlag) {
		this.orientationFlag = orientationFlag;
	}

	public void setOrientationFlag(Boolean orientationFlag) {
		// A null flag is stored as "N", the same as false. Only Boolean.TRUE gives "Y".
		this.orientationFlag = (orientationFlag == null || !orientationFlag.booleanValue())? "N" : "Y" ;
	}

	public Boolean getCrossOrderFlag() {
		return this.crossOrderFlag;
	}

	public void setCrossOrderFlag(Boolean crossOrderFlag) {
		this.crossOrderFlag = crossOrderFlag;
	}

	public Boolean getMustIssuePartsFlag() {
		return this.mustIssuePartsFlag;
	}

	public void setMustIssuePartsFlag(Boolean mustIssuePartsFlag) {
		this.mustIssuePartsFlag = mustIssuePartsFlag;
	}



	/**
	 * Returns the live set, so adding to it changes this operation's collection directly.
	 */
	public Set getSerialOperItems(){
		return this.serialOperItems;
	}

	/**
	 * The caller's set becomes the operation's own, so later changes through either reference show
	 * up in both.
	 */
	public void setSerialOperItems(Set serialOperItemses){
		this.serialOperItems = serialOperItemses;
	}

	public Set getSerialOperDatCols(){
		return this.serialOperDatCols;
	}

	public void setSerialOperDatCols(Set serialOperDatCols){
		this.serialOperDatCols = serialOperDatCols;
	}

	public Set getOrderItemAltXrefs() {
        return this.orderItemAltXrefs;
    }

    public void setOrderItemAltXrefs(Set orderItemAltXrefs) {
        this.orderItemAltXrefs = orderItemAltXrefs;
    }

    public Set getOrderNotes(){
		return this.orderNotes;
	}

	public void setOrderNotes(Set orderNoteses){
		this.orderNotes = orderNoteses;
	}

	public Set getOperTexts(){
		return this.operTexts;
	}

	public void setOperTexts(Set operTexts){
		this.operTexts = operTexts;
	}

	public Set getHolds(){
		return this.holds;
	}

	public void setHolds(Set holdses){
		this.holds = holdses;
	}

	public Set getOperItems(){
		return this.operItems;
	}

	public void setOperItems(Set operItemses){
		this.operItems = operItemses;
	}

	public Set getOperTools(){
		return this.operTools;
	}

	public void setOperTools(Set operTools){
		this.operTools = operTools;
	}

	public Set getOperSkills(){
		return this.operSkills;
	}

	public void setOperSkills(Set operSkills){
		this.operSkills = operSkills;
	}

	public Set getSerialOperTools(){
		return this.serialOperTools;
	}

	public void setSerialOperTools(Set serialOperTools){
		this.serialOperTools = serialOperTools;
	}

	public Set getUserActivities(){
		return this.userActivities;
	}

	public void setUserActivities(Set userActivities){
		this.userActivities = userActivities;
	}

	public Set getSerialOpers(){
		return this.serialOpers;
	}

	public void setSerialOpers(Set serialOpers){
		this.serialOpers = serialOpers;
	}
	public Set getComms(){
		return this.comms;
	}

	public void setComms(Set comms){
		this.comms = comms;
	}

	public Set getOperCrews(){
		return this.operCrews;
	}

	public void setOperCrews(Set operCrews){
		this.operCrews = operCrews;
	}

	public Set getOperDatCols(){
		return this.operDatCols;
	}

	public void setOperDatCols(Set operDatCols){
		this.operDatCols = operDatCols;
	}

	public Set getOperProcesses(){
		return this.operProcesses;
	}

	public void setOperProcesses(Set operProcesses){
		this.operProcesses = operProcesses;
	}

	public Set getOperBuyoffs(){
		return this.operBuyoffs;
	}

	public void setOperBuyoffs(Set operBuyoffs){
		this.operBuyoffs = operBuyoffs;
	}

	public String getAsgndWorkCenter()
	{
		 // Reads the name from the center def, not from asgndCenterId, so it is null whenever no
		 // center def is set.
		 return workCenterDef ==null?null:workCenterDef.getWorkCenter();
	}

	 public java.lang.String getAsgndWorkDept()
	    {
	        // Reads getWorkDept on the def, whereas getAssignedLocation goes through the def's
	        // department id.
	        return workDeptDef ==null?null:workDeptDef.getWorkDept();
	    }

	 public java.lang.String getAsgndWorkLoc()
	    {
	        // Null when no location def is set, the same case in which getAssignedLocation returns
	        // null.
	        return workLocDef==null?null:workLocDef.getWorkLoc();
	    }

	 public String getOperationHoldStatus()
	    {
	    	// Interface name for the operHoldStatus field, returning what getOperHoldStatus
	    	// returns.
	    	return operHoldStatus;
	    }


	    public String getOperationStatus()
	    {
	    	// Interface name for operStatus; gives the same result as getOperStatus.
	    	return operStatus;
	    }

	    /**
	     * Returns null both when no map exists yet and when the key is absent or holds null.
	     * Callers cannot tell these cases apart.
	     */
	    public Object getUserField(String fieldName){
	        if(userFields==null)
	            return null;
	        else
	            return userFields.get(fieldName);
	    }

	    /**
	     * The map is created on first use. An existing key is overwritten, so each field name
	     * holds a single value.
	     */
	    public void setUserField(String fieldName, Object field){
	        if(userFields!=null){
	            if(userFields.containsKey(fieldName))
	               userFields.remove(fieldName);
	        }
	        else
	            userFields = new HashMap();

	        // HashMap accepts a null field name as a key as well as a null value.
	        userFields.put(fieldName, field);
	    }
	    
	    public void changeOperationStatus(String operationStatus)
	    {
	    	// Assigns operStatus without checking the value; setOperStatus and setOperationStatus
	    	// write the same field.
	    	operStatus = operationStatus;
	    	
	    }
	    
	    public String getStatusChangeReason()
	    {
	    	// Interface name for statusChgReason, the same value getStatusChgReason returns.
	    	return statusChgReason;
	    }
	    
	    public void changeStatusChangeReason(String statusChangeReason)
	    {
	    	// Same effect as setStatusChgReason and setStatusChangeReason.
	    	statusChgReason = statusChangeReason;
	    	
	    }
	    
	    public void changeOperationHoldStatus(String operationHoldStatus)
	    {
	    	// Same field as setOperHoldStatus and setOperationHoldStatus.
	    	operHoldStatus = operationHoldStatus;
	    }
	    
	    public void changeAssignedLocation(Location assignedLocation)
	    {
	    	// Delegates to setAssignedLocation, so a null argument throws there and an empty
	    	// location name leaves all three defs as they were.
	    	setAssignedLocation(assignedLocation);
	    }
	    
	    public Boolean getAutoExcludeFlag()
	    {
	    	return autoExcludeFlag;
	    }
	    
	    public void changeAutoExcludeFlag(Boolean autoExcludeFlag)
	    {
	    	// Interface writer for autoExcludeFlag; setAutoExcludeFlag assigns the same field.
	    	this.autoExcludeFlag=autoExcludeFlag;    
	    
	    } 
	    public Boolean getReworkFlag()
	    {
	    	return reworkFlag;
	    }
	    
	    public void changeReworkFlag(Boolean reWorkFlag)
	    {
	    	// Same field as setReworkFlag and read by getReworkFlag.
	    	reworkFlag = reWorkFlag;
	    }
	    
	    public void changeSchedStartDate(Date schedStartDate)
	    {
	    	// The changeSched…, changeRevised… and changeActual… date methods each assign one
	    	// field with no check, so null and out-of-order dates are stored as given.
	    	this.schedStartDate=schedStartDate;
	    }
	    
	    public void changeSchedEndDate(Date schedEndDate)
	    {
	    	this.schedEndDate=schedEndDate;
	    }
	    
	    public void changeRevisedStartDate(Date revisedStartDate)
	    {
	    	this.revisedStartDate=revisedStartDate ;
	    }
	    
	    public void changeRevisedEndDate(Date revisedEndDate)
	    {
	    	this.revisedEndDate=revisedEndDate;
	    }
	    public void  changeActualStartDate(Date actualStartDate)
	    {
	    	// No comparison with actualEndDate is made here or in changeActualEndDate.
	    	this.actualStartDate=actualStartDate;
	    
	    }
	    public void changeActualEndDate(Date actualEndDate)
	    {
	    	this.actualEndDate=actualEndDate;
	    	
	    }
	    
	    public void changeActualCrewQty(BigDecimal actualCrewQty)
	    {
	    	this.actualCrewQty=actualCrewQty;
	    	
	    }
	    
	    public String getAlterationId()
	    {
	    	// Returns alterId, the field that setAlterationId and changeAlterationId write.
	    	return alterId;
	    }
	    
	    public void changeAlterationId(String alterationId)
	    {
	    	alterId = alterationId;
	    	
	    }	    
	    
	    public String getOrderOperVch1()
	    {
	    	return ucfOrderOperVch1;
	    }
	    
	    public void changeOrderOperVch1(String orderOperVch1)
	    {
	    	// Same field as setUcfOrderOperVch1 and setOrderOperVch1.
	    	ucfOrderOperVch1 = orderOperVch1;
	    }
	    public void changeSchedCrewQtySetup(BigDecimal schedCrewQtySetup)
	    {
	    	// Each changeSched… method from here to changeSchedMoveHours assigns one field with no
	    	// checks; null and negative values are stored as given.
	    	this.schedCrewQtySetup=schedCrewQtySetup;
	    
	    }
	    
	    public void changeSchedCrewQty(BigDecimal schedCrewQty)
	    {
	    	this.schedCrewQty=schedCrewQty;

	    }
	    
	    public void changeSchedLaborHoursSetup(BigDecimal schedLaborHoursSetup)
	    {
	    	this.schedLaborHoursSetup=schedLaborHoursSetup;
	    }
	    
	    public void changeSchedDurHoursSetup(BigDecimal schedDurHoursSetup)
	    {
	    	this.schedDurHoursSetup=schedDurHoursSetup;
	    
	    }
	    public void changeSchedLaborHoursInspect(BigDecimal schedLaborHoursInspect)
	    {
	    	this.schedLaborHoursInspect=schedLaborHoursInspect;
	    	
	    }
	    public void changeSchedDurHoursInspect(BigDecimal schedDurHoursInspect)
	    {
	    	this.schedDurHoursInspect=schedDurHoursInspect;
	    	
	    }
	    
	    public void changeSchedLaborHoursPerUnit(BigDecimal schedLaborHoursPerUnit)
	    {
	    	this.schedLaborHoursPerUnit=schedLaborHoursPerUnit;
	    }

	    public void changeSchedDurHoursPerUnit(BigDecimal schedDurHoursPerUnit)
	    {
	    	this.schedDurHoursPerUnit=schedDurHoursPerUnit;
	    	
	    }
	    public void changeSchedMachineHoursPerUnit(BigDecimal schedMachineHoursPerUnit)
	    {
	    	this.schedMachineHoursPerUnit=schedMachineHoursPerUnit;
	    	
	    }
	    
	    public void changeSchedUnitsPerRun(BigDecimal schedUnitsPerRun)
	    {
	    	this.schedUnitsPerRun=schedUnitsPerRun;
	    	
	    }
	    
	    public void changeSchedSetupType(String schedSetupType)
	    {
	    	this.schedSetupType=schedSetupType;
	    }

	    public void changeSchedMachineHoursSetup(BigDecimal schedMachineHoursSetup)
	    {
	    	this.schedMachineHoursSetup=schedMachineHoursSetup;
	    	
	    }
	    
	    public void changeSchedEngStdFlag(Boolean schedEngStdFlag)
	    {
	    	this.schedEngStdFlag=schedEngStdFlag;
	    	
	    }
	    
	    public void changeSchedMoveHours(BigDecimal schedMoveHours)
	    {
	    	this.schedMoveHours=schedMoveHours;
	    }
	    
	    public String getOrderOperVch2()
	    {
	    	// Reads ucfOrderOperVch2, the same value getUcfOrderOperVch2 returns.
	    	return ucfOrderOperVch2;
	    }
	    
	    public void changeOrderOperVch2(String orderOperVch2)
	    {
	    	ucfOrderOperVch2 = orderOperVch2;
	    }
	    
	    public BigDecimal getOrderOperNum1()
	    {
	    	// Reads ucfOrderOperNum1, the same value getUcfOrderOperNum1 returns.
	    	return ucfOrderOperNum1;
	    }
	    
	    public void changeOrderOperNum1(BigDecimal orderOperNum1)
	    {
	    	ucfOrderOperNum1 = orderOperNum1;
	    }
	    
	    public BigDecimal getOrderOperNum2()
	    {
	    	return ucfOrderOperNum2;
	    }
	    
	    public void changeOrderOperNum2(BigDecimal orderOperNum2)
	    {
	    	ucfOrderOperNum2 = orderOperNum2;
	    }
	    
	    public Character getOrderOperFlag1()
	    {
	    	return ucfOrderOperFlag1;
	    }
	    
	    public void changeOrderOperFlag1(Character orderOperFlag1)
	    {
	    	ucfOrderOperFlag1 = orderOperFlag1;
	    }
	    
	    public Date getOrderOperDate1()
	    {
	    	// Same field as getUcfOrderOperDate1 and getOrderOperationDate1.
	    	return ucfOrderOperDate1;
	    }
	    
	    public void changeOrderOperDate1(Date orderOperDate1)
	    {
	    	ucfOrderOperDate1 = orderOperDate1;
	    }
	    
	    public void setOperationStatus(String operationStatus) {
			// Third writer of operStatus besides setOperStatus and changeOperationStatus.
			this.operStatus = operationStatus;
		}

		public void setStatusChangeReason(String statusChangeReason) {
			// Writes statusChgReason, as setStatusChgReason and changeStatusChangeReason do.
			this.statusChgReason = statusChangeReason;
		}


		public void setOperationHoldStatus(String operationHoldStatus) {
			// Writes operHoldStatus, as setOperHoldStatus and changeOperationHoldStatus do.
			this.operHoldStatus = operationHoldStatus;
		}


		public void setAutoExcludeFlag(Boolean autoExcludeFlag) {
			this.autoExcludeFlag = autoExcludeFlag;
		}

		public void setReworkFlag(Boolean reworkFlag) {
			this.reworkFlag = reworkFlag;
		}

		public void setAlterationId(String alterationId) {
			// Writes alterId; getAlterationId reads it back.
			this.alterId = alterationId;
		}

		public void setOrderOperVch1(String orderOperVch1) {
			this.ucfOrderOperVch1 = orderOperVch1;
		}

		public void setOrderOperVch2(String orderOperVch2) {
			this.ucfOrderOperVch2 = orderOperVch2;
		}

		public void setOrderOperNum1(BigDecimal orderOperNum1) {
			this.ucfOrderOperNum1 = orderOperNum1;
		}

		public void setOrderOperNum2(BigDecimal orderOperNum2) {
			this.ucfOrderOperNum2 = orderOperNum2;
		}

		public void setOrderOperFlag1(Character orderOperFlag1) {
			this.ucfOrderOperFlag1 = orderOperFlag1;
		}

		public void setOrderOperDate1(Date orderOperDate1) {
			this.ucfOrderOperDate1 = orderOperDate1;
		}

	/** @return string representation of the object. */
	public String toString() {
		// Reflection includes every field and collection, so the output can be large and can touch
		// lazily loaded sets.
		return ToStringBuilder.reflectionToString(this);
	}
	
	/**
	 * The key is the unit's serial number. Inserting the same serial again replaces the status but
	 * keeps that unit's original position in iteration order.
	 */
	public void insertUnitStatus(UnitStatus unitStatus)
    {
        // Created here on first insert; until then getUnitStatusList returns null.
        if(unitStatusMap == null)
            unitStatusMap = new LinkedHashMap();
        // Walks unit, unit id and serial number; a null at any link throws NullPointerException
        // before the status is stored. A null serial number itself is accepted, since
        // LinkedHashMap allows one null key.
        unitStatusMap.put(unitStatus.getUnit().getUnitID().getSerialNumber(), unitStatus);
        
    }

   /**
    * Callers must have inserted at least one unit status first, because the map only exists after
    * that.
    */
   public UnitStatus getUnitStatusForSerial(String serialNumber)
    {
        // Null for an unknown serial. The cast relies on the map holding only UnitStatus values,
        // which insertUnitStatus keeps unless the map from getUnitStatusList is changed directly.
        return (UnitStatus)unitStatusMap.get(serialNumber);
    }

    /**
     * Returns the live internal map rather than a copy, or null if no status was ever inserted.
     * Changes made through it affect this operation.
     */
    public Map getUnitStatusList()
    {
        return unitStatusMap;
    }

    /**
     * Null when no order is attached.
     */
    public String getOrderNo() {
        return this.orderDesc == null ? null : this.orderDesc.getOrderNo();
    }
	
	/**
	 * If no order is attached, a bare OrderDesc is created just to carry the number. getWorkOrder
	 * then returns that new object, not one loaded from storage.
	 */
	public void setOrderNo(String orderNo)
    {
        if(this.orderDesc == null)
        {
        	OrderDesc orderDesc = new OrderDesc();
            this.orderDesc = orderDesc;
        }
        // The number is written onto the existing order object, so every holder of that OrderDesc
        // sees the new number.
        this.orderDesc.setOrderNo(orderNo);
    }
	public void changeOrderNo(String orderNo) {
		// Same path as setOrderNo, including the bare OrderDesc created when none is attached.
		this.setOrderNo(orderNo);
	}

    public WorkOrder getWorkOrder() {
        // Returns the OrderDesc itself as the WorkOrder, without wrapping it in a WorkOrderImpl.
        return this.orderDesc;
    }

    /**
     * A WorkOrderImpl is unwrapped to its OrderDesc. Any other type, including null, leaves the
     * current order unchanged.
     */
    public void setWorkOrder(WorkOrder workOrder) {
        // Example: a WorkOrderImpl stores the OrderDesc it wraps, a plain OrderDesc is stored as
        // is, and anything else is ignored.
        if (workOrder instanceof WorkOrderImpl) {
            this.orderDesc = ((WorkOrderImpl)workOrder).getOrderDesc();
        } else if (workOrder instanceof OrderDesc) {
            // Stored by reference, so this operation and the caller share the same order object.
            this.orderDesc = (com.alvotor.solumina.sfwid.domain.OrderDesc)workOrder;
        }
    }

    /**
     * A location exists only when a work location is set. Department and center become null if
     * their defs are missing, even when the matching asgnd id strings are set.
     */
    public Location getAssignedLocation() {
        if (workLocDef != null) {
            // Builds a new LocationImpl on each call from plain strings, so editing the returned
            // object does not change this operation's defs.
            return new LocationImpl(workLocDef.getWorkLoc(), workDeptDef == null ? null : workDeptDef.getWorkDepartmentId().getWorkDepartment(), workCenterDef == null ? null : workCenterDef.getWorkCenterId().getWorkCenter());
        } else {
            return null;
        }
    }

    /**
     * Builds the location, department and center defs top-down from the names, in place of the
     * ones the operation has (the place an ERP message names wins over the plan's). A department is
     * only considered when the work location is non-empty, and a center only when the department is
     * non-empty; a part not given is left empty. The defs have no ids until
     * WorkOrderDao.updateWorkOrderOperAssignedLocation looks the names up. The argument must not be
     * null.
     */
    public void setAssignedLocation(Location assignedLocation) {
        // When the location name is null or empty, the method ends with all three defs unchanged,
        // so it cannot clear an assigned location.
        if (StringUtils.isNotEmpty(assignedLocation.getWorkLocationString())) {
            workLocDef = new WorkLocDef(assignedLocation.getWorkLocationString());
            // Cleared first so that a department or center from the earlier assignment never
            // survives under a new location.
            workDeptDef = null;
            workCenterDef = null;
            if (StringUtils.isNotEmpty(assignedLocation.getWorkDepartment())) {
                workDeptDef = new WorkDeptDef();
                workDeptDef.setWorkDept(assignedLocation.getWorkDepartment());
                // Links the new department to the new location def, so the chain location,
                // department, center hangs together.
                workDeptDef.setWorkLocDef(workLocDef);
                if (StringUtils.isNotEmpty(assignedLocation.getWorkCenter())) {
                    workCenterDef = new WorkCenterDef();
                    workCenterDef.setWorkCenter(assignedLocation.getWorkCenter());
                    // Example: location L1, department D1 and an empty center give new location
                    // and department defs and a null center.
                    workCenterDef.setWorkDeptDef(workDeptDef);
                }
            }
        }
    }

    /**
     * The new step points back to this operation and is appended to the step list before it is
     * returned, so callers need not add it again.
     */
    public WorkOrderStep createWorkOrderStep(StepID stepId) {
        WorkOrderStepImpl workOrderStep = new WorkOrderStepImpl();
        workOrderStep.setStepId(stepId);
        workOrderStep.setOperation(this);
        // The step id is not checked against existing steps, so two calls with the same id add two
        // steps and findStep returns the first one.
        addStep(workOrderStep);
        return workOrderStep;
    }

    /**
     * Null until an id is set. The step part of the id is not carried into the key built here.
     */
    public OperationKey getOrderOperationKey() {
        if (id == null) {
            return null;
        }
        else {
            // Example: order id A and operation key 10 give an OperationKey of 10 that holds
            // OrderKey A.
            return new OperationKey(id.getOperKey(), new OrderKey(id.getOrderId()));
        }
    }
	
	 /**
	  * The id is rebuilt only when the order id is non-empty and the operation key is present.
	  * Otherwise the current id stays. The keys are cast to BigDecimal, so other Number types
	  * throw ClassCastException.
	  */
	 public void setOrderOperationKey(OperationKey orderOperationKey) {
	        if (orderOperationKey != null
	                && StringUtils.isNotEmpty(orderOperationKey.getOrderKey().getOrderID())
	                    && orderOperationKey.getOperKey() != null) {
	            // The step key is cast as well; a null step key passes the cast and becomes a null
	            // step part. A null getOrderKey makes the condition above throw.
	            id = new OperDescId(orderOperationKey.getOrderKey().getOrderID(),(java.math.BigDecimal)orderOperationKey.getOperKey(), (java.math.BigDecimal)orderOperationKey.getStepKey());
	        }
	    }


	/**
	 * Writes ucfPlanOperVch1, the field behind getUcfPlanOperVch1 and getPlanOperVch1.
	 */
	public void changePlanOperVch1(String planOperVch1) {
		this.ucfPlanOperVch1 = planOperVch1;
	}

	public void changePlanOperVch2(String planOperVch2) {
		this.ucfPlanOperVch2 = planOperVch2;
	}

	public void changePlanOperVch3(String planOperVch3) {
		this.ucfPlanOperVch3 = planOperVch3;
	}

	public void changePlanOperVch4(String planOperVch4) {
		this.ucfPlanOperVch4 = planOperVch4;
	}

	public void changePlanOperVch5(String planOperVch5) {
		this.ucfPlanOperVch5 = planOperVch5;
	}

	public void changePlanOperNum1(BigDecimal planOperNum1) {
		this.ucfPlanOperNum1 = planOperNum1;
	}

	public void changePlanOperNum2(BigDecimal planOperNum2) {
		this.ucfPlanOperNum2 = planOperNum2;
	}

	public void changePlanOperFlag1(Character planOperFlag1) {
		this.ucfPlanOperFlag1 = planOperFlag1;
	}

	public void changePlanOperFlag2(Character planOperFlag2) {
		this.ucfPlanOperFlag2 = planOperFlag2;
	}

	public String getOrderOperVch3() {
		return ucfOrderOperVch3;
	}

	public String getOrderOperVch4() {
		return ucfOrderOperVch4;
	}

	public String getOrderOperVch5() {
		return ucfOrderOperVch5;
	}

	public String getOrderOperVch6() {
		return ucfOrderOperVch6;
	}

	public String getOrderOperVch7() {
		return ucfOrderOperVch7;
	}

	public String getOrderOperVch8() {
		return ucfOrderOperVch8;
	}

	public String getOrderOperVch9() {
		return ucfOrderOperVch9;
	}

	public String getOrderOperVch10() {
		return ucfOrderOperVch10;
	}

	public String getOrderOperVch11() {
		return ucfOrderOperVch11;
	}

	public String getOrderOperVch12() {
		return ucfOrderOperVch12;
	}

	public String getOrderOperVch13() {
		return ucfOrderOperVch13;
	}

	public String getOrderOperVch14() {
		return ucfOrderOperVch14;
	}

	public String getOrderOperVch15() {
		return ucfOrderOperVch15;
	}

	public Character getOrderOperFlag2() {
		return ucfOrderOperFlag2;
	}

	public Character getOrderOperFlag3() {
		return ucfOrderOperFlag3;
	}

	public Character getOrderOperFlag4() {
		return ucfOrderOperFlag4;
	}

	public Character getOrderOperFlag5() {
		return ucfOrderOperFlag5;
	}

	public BigDecimal getOrderOperNum3() {
		return ucfOrderOperNum3;
	}

	public BigDecimal getOrderOperNum4() {
		return ucfOrderOperNum4;
	}

	public BigDecimal getOrderOperNum5() {
		return ucfOrderOperNum5;
	}

	/**
	 * The long-varchar getters 1 to 5 read ucfOrderOperVch2551, 2552, 2553, 40001 and 40002 in
	 * that order.
	 */
	public String getOrderOperationLongVarChar1() {
		return ucfOrderOperVch2551;
	}

	public String getOrderOperationLongVarChar2() {
		return ucfOrderOperVch2552;
	}

	public String getOrderOperationLongVarChar3() {
		return ucfOrderOperVch2553;
	}

	public String getOrderOperationLongVarChar4() {
		return ucfOrderOperVch40001;
	}

	public String getOrderOperationLongVarChar5() {
		return ucfOrderOperVch40002;
	}

	/**
	 * Same field as getOrderOperDate1 and getUcfOrderOperDate1.
	 */
	public Date getOrderOperationDate1() {
		return ucfOrderOperDate1;
	}

	public Date getOrderOperDate2() {
		return ucfOrderOperDate2;
	}

	public Date getOrderOperDate3() {
		return ucfOrderOperDate3;
	}

	public Date getOrderOperDate4() {
		return ucfOrderOperDate4;
	}

	public Date getOrderOperDate5() {
		return ucfOrderOperDate5;
	}

	/**
	 * Each setOrderOperVchN from 3 to 15 assigns the matching ucfOrderOperVchN field, the same one
	 * changeOrderOperVchN and setUcfOrderOperVchN write.
	 */
	public void setOrderOperVch3(String orderOperVch3) {
		this.ucfOrderOperVch3 = orderOperVch3;
	}

	public void setOrderOperVch4(String orderOperVch4) {
		this.ucfOrderOperVch4 = orderOperVch4;
	}

	public void setOrderOperVch5(String orderOperVch5) {
		this.ucfOrderOperVch5 = orderOperVch5;
	}

	public void setOrderOperVch6(String orderOperVch6) {
		this.ucfOrderOperVch6 = orderOperVch6;
	}

	public void setOrderOperVch7(String orderOperVch7) {
		this.ucfOrderOperVch7 = orderOperVch7;
	}

	public void setOrderOperVch8(String orderOperVch8) {
		this.ucfOrderOperVch8 = orderOperVch8;
	}

	public void setOrderOperVch9(String orderOperVch9) {
		this.ucfOrderOperVch9 = orderOperVch9;
	}

	public void setOrderOperVch10(String orderOperVch10) {
		this.ucfOrderOperVch10 = orderOperVch10;
	}

	public void setOrderOperVch11(String orderOperVch11) {
		this.ucfOrderOperVch11 = orderOperVch11;
	}

	public void setOrderOperVch12(String orderOperVch12) {
		this.ucfOrderOperVch12 = orderOperVch12;
	}

	public void setOrderOperVch13(String orderOperVch13) {
		this.ucfOrderOperVch13 = orderOperVch13;
	}

	public void setOrderOperVch14(String orderOperVch14) {
		this.ucfOrderOperVch14 = orderOperVch14;
	}

	public void setOrderOperVch15(String orderOperVch15) {
		this.ucfOrderOperVch15 = orderOperVch15;
	}

	/**
	 * The setOrderOperationFlagN setters write ucfOrderOperFlagN, as the setUcfOrderOperFlagN
	 * setters do.
	 */
	public void setOrderOperationFlag1(Character orderOperationFlag1) {
		this.ucfOrderOperFlag1 = orderOperationFlag1;
	}

	public void setOrderOperationFlag2(Character orderOperationFlag2) {
		this.ucfOrderOperFlag2 = orderOperationFlag2;
	}

	public void setOrderOperationFlag3(Character orderOperationFlag3) {
		this.ucfOrderOperFlag3 = orderOperationFlag3;
	}

	public void setOrderOperationFlag4(Character orderOperationFlag4) {
		this.ucfOrderOperFlag4 = orderOperationFlag4;
	}

	public void setOrderOperationFlag5(Character orderOperationFlag5) {
		this.ucfOrderOperFlag5 = orderOperationFlag5;
	}

	/**
	 * Writes ucfOrderOperNum1, as setOrderOperNum1 and changeOrderOperationNumber1 do.
	 */
	public void setOrderOperationNumber1(BigDecimal orderOperationNumber1) {
		this.ucfOrderOperNum1 = orderOperationNumber1;
	}

	public void setOrderOperationNumber2(BigDecimal orderOperationNumber2) {
		this.ucfOrderOperNum2 = orderOperationNumber2;
	}

	public void setOrderOperationNumber3(BigDecimal orderOperationNumber3) {
		this.ucfOrderOperNum3 = orderOperationNumber3;
	}

	public void setOrderOperationNumber4(BigDecimal orderOperationNumber4) {
		this.ucfOrderOperNum4 = orderOperationNumber4;
	}

	public void setOrderOperationNumber5(BigDecimal orderOperationNumber5) {
		this.ucfOrderOperNum5 = orderOperationNumber5;
	}

	/**
	 * Long-varchar 1 maps to ucfOrderOperVch2551; the following setters continue through 2552,
	 * 2553, 40001 and 40002.
	 */
	public void setOrderOperationLongVarChar1(String orderOperationLongVarChar1) {
		this.ucfOrderOperVch2551 = orderOperationLongVarChar1;
	}

	public void setOrderOperationLongVarChar2(String orderOperationLongVarChar2) {
		this.ucfOrderOperVch2552 = orderOperationLongVarChar2;
	}

	public void setOrderOperationLongVarChar3(String orderOperationLongVarChar3) {
		this.ucfOrderOperVch2553 = orderOperationLongVarChar3;
	}

	public void setOrderOperationLongVarChar4(String orderOperationLongVarChar4) {
		this.ucfOrderOperVch40001 = orderOperationLongVarChar4;
	}

	public void setOrderOperationLongVarChar5(String orderOperationLongVarChar5) {
		this.ucfOrderOperVch40002 = orderOperationLongVarChar5;
	}

	/**
	 * Same field as setOrderOperDate1, setUcfOrderOperDate1 and changeOrderOperDate1.
	 */
	public void setOrderOperationDate1(Date orderOperationDate1) {
		this.ucfOrderOperDate1 = orderOperationDate1;
	}

	public void setOrderOperationDate2(Date orderOperationDate2) {
		this.ucfOrderOperDate2 = orderOperationDate2;
	}

	public void setOrderOperationDate3(Date orderOperationDate3) {
		this.ucfOrderOperDate3 = orderOperationDate3;
	}

	public void setOrderOperationDate4(Date orderOperationDate4) {
		this.ucfOrderOperDate4 = orderOperationDate4;
	}

	public void setOrderOperationDate5(Date orderOperationDate5) {
		this.ucfOrderOperDate5 = orderOperationDate5;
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
    
    public void changeOrderOperVch3(String orderOperationVarChar3)
	{
		this.ucfOrderOperVch3 = orderOperationVarChar3;
	}

	public void changeOrderOperVch4(String orderOperationVarChar4)
	{
		this.ucfOrderOperVch4 = orderOperationVarChar4;
	}

	public void changeOrderOperVch5(String orderOperationVarChar5)
	{
		this.ucfOrderOperVch5 = orderOperationVarChar5;
	}
	public void changeOrderOperVch6(String orderOperationVarChar6)
	{
		this.ucfOrderOperVch6 = orderOperationVarChar6;
	}


	public void changeOrderOperVch7(String orderOperationVarChar7)
	{
		this.ucfOrderOperVch7 = orderOperationVarChar7;
	}


	public void changeOrderOperVch8(String orderOperationVarChar8)
	{
		this.ucfOrderOperVch8 = orderOperationVarChar8;
	}


	public void changeOrderOperVch9(String orderOperationVarChar9)
	{
		this.ucfOrderOperVch9 = orderOperationVarChar9;
	}


	public void changeOrderOperVch10(String orderOperationVarChar10)
	{
		this.ucfOrderOperVch10 = orderOperationVarChar10;
	}


	public void changeOrderOperVch11(String orderOperationVarChar11)
	{
		this.ucfOrderOperVch11 = orderOperationVarChar11;
	}


	public void changeOrderOperVch12(String orderOperationVarChar12)
	{
		this.ucfOrderOperVch12 = orderOperationVarChar12;
	}


	public void changeOrderOperVch13(String orderOperationVarChar13)
	{
		this.ucfOrderOperVch13 = orderOperationVarChar13;
	}


	public void changeOrderOperVch14(String orderOperationVarChar14)
	{
		this.ucfOrderOperVch14 = orderOperationVarChar14;
	}


	public void changeOrderOperVch15(String orderOperationVarChar15)
	{
		this.ucfOrderOperVch15 = orderOperationVarChar15;
	}

	/**
	 * Flag changers 2 to 5 use the short name while the matching setters use
	 * setOrderOperationFlagN; both write ucfOrderOperFlagN.
	 */
	public void changeOrderOperFlag2(Character orderOperationFlag2)
	{
		this.ucfOrderOperFlag2 = orderOperationFlag2;
	}

	public void changeOrderOperFlag3(Character orderOperationFlag3)
	{
		this.ucfOrderOperFlag3 = orderOperationFlag3;
	}

	public void changeOrderOperFlag4(Character orderOperationFlag4)
	{
		this.ucfOrderOperFlag4 = orderOperationFlag4;
	}


	public void changeOrderOperFlag5(Character orderOperationFlag5)
	{
		this.ucfOrderOperFlag5 = orderOperationFlag5;
	}

	/**
	 * Writes the same field as changeOrderOperNum1; only number 1 has this long-named variant.
	 */
	public void changeOrderOperationNumber1(BigDecimal orderOperationNumber1)
	{
		this.ucfOrderOperNum1 = orderOperationNumber1;
	}

	/**
	 * changeOrderOperNum3 to 5 write the same fields as setOrderOperationNumber3 to 5 and
	 * setUcfOrderOperNum3 to 5.
	 */
	public void changeOrderOperNum3(BigDecimal orderOperationNumber3)
	{
		this.ucfOrderOperNum3 = orderOperationNumber3;
	}

	public void changeOrderOperNum4(BigDecimal orderOperationNumber4)
	{
		this.ucfOrderOperNum4 = orderOperationNumber4;
	}

	public void changeOrderOperNum5(BigDecimal orderOperationNumber5)
	{
		this.ucfOrderOperNum5 = orderOperationNumber5;
	}


	/**
	 * Writes ucfOrderOperVch2551, the field read by getOrderOperationLongVarChar1.
	 */
	public void changeOrderOperLongVarChar1(String orderOperationLongVarChar1)
	{
		this.ucfOrderOperVch2551 = orderOperationLongVarChar1;
	}


	public void changeOrderOperLongVarChar2(String orderOperationLongVarChar2)
	{
		this.ucfOrderOperVch2552 = orderOperationLongVarChar2;
	}

	public void changeOrderOperLongVarChar3(String orderOperationLongVarChar3)
	{
		this.ucfOrderOperVch2553 = orderOperationLongVarChar3;
	}

	public void changeOrderOperLongVarChar4(String orderOperationLongVarChar4)
	{
		this.ucfOrderOperVch40001 = orderOperationLongVarChar4;
	}

	public void changeOrderOperLongVarChar5(String orderOperationLongVarChar5)
	{
		this.ucfOrderOperVch40002 = orderOperationLongVarChar5;
	}


	/**
	 * changeOrderOperDate2 to 5 write the same fields as setOrderOperationDate2 to 5 and
	 * setUcfOrderOperDate2 to 5.
	 */
	public void changeOrderOperDate2(Date orderOperationDate2)
	{
		this.ucfOrderOperDate2 = orderOperationDate2;
	}

	public void changeOrderOperDate3(Date orderOperationDate3)
	{
		this.ucfOrderOperDate3 = orderOperationDate3;
	}

	public void changeOrderOperDate4(Date orderOperationDate4)
	{
		this.ucfOrderOperDate4 = orderOperationDate4;
	}

	public void changeOrderOperDate5(Date orderOperationDate5)
	{
		this.ucfOrderOperDate5 = orderOperationDate5;
	}


	 public List getModifiedProperties()
	    {
		return null;
	    }
	 public void changeAsgndMachineId(String asgndMachineId)
	 {
		 // Same field as setAsgndMachineId.
		 this.asgndMachineId = asgndMachineId;
	 }
	 public void changeAutoCompleteFlag(Boolean autoCompleteFlag)
	 {
		 // Same field as setAutoCompleteFlag; changeAutoStartFlag below pairs with
		 // setAutoStartFlag the same way.
		 this.autoCompleteFlag = autoCompleteFlag;
	 }
	 public void changeAutoStartFlag(Boolean autoStartFlag)
	 {
		 this.autoStartFlag = autoStartFlag;
	 }
	 public void changeExternalErpNo(String externalErpNo)
	 {
		 // Same field as setExternalErpNo.
		 this.externalErpNo = externalErpNo;
	 }
	 public void changeExternalPlmNo(String externalPlmNo)
	 {
		 this.externalPlmNo = externalPlmNo;
	 }
	 public void changeOccurRate(BigDecimal occurRate)
	 {
		 this.occurRate = occurRate;
	 }
	 /**
	  * Creates an operation type def on demand, so the type can be set before one is loaded.
	  */
	 public void changeOperType(String operType)
	 {
		 if(this.operTypeDef == null) {
			 this.operTypeDef = new OperTypeDef();
		 }
		 // Sets the name on the def in place, so getOperType returns it at once and any other
		 // holder of this def object sees it too.
		 this.operTypeDef.setOperType(operType);
	 }
	 /**
	  * Only the operation number is kept from the id. The operation id must not be null.
	  */
	 public void changeOperationId(OperationID operationId)
	 {
		 // Example: an id with operation number 20 sets operNo to 20, and getOperationId later
		 // returns a new OperationID of 20.
		 this.operNo = operationId.getOperationNumber();
	 }
	 public void changeOptionalFlag(Boolean optionalFlag)
	 {
		 // Writes operOptFlag, the field read by getOptionalFlag and getOperOptFlag.
		 this.operOptFlag = optionalFlag;
	 }
	 public void changeOspCostPerUnit(BigDecimal ospCostPerUnit)
	 {
		 this.ospCostPerUnit = ospCostPerUnit;
	 }
	 public void changeOspDays(BigDecimal ospDays)
	 {
		 this.ospDays = ospDays;
	 }
	 public void changeOspFlag(Boolean ospFlag)
	 {
		 this.ospFlag = ospFlag;
	 }
	 public void changeOspVendorId(String supplierCode)
	 {
	 }
	 public void changePlanOperDate1(Date planOperDate1)
	 {
		 // Same field as setUcfPlanOperDate1; the changePlanOperDate2 to 5 methods below follow
		 // the same numbering.
		 this.ucfPlanOperDate1 = planOperDate1;
	 }
	 public void changePlanOperDate2(Date planOperDate2) {
		 this.ucfPlanOperDate2 = planOperDate2;
	 }
	 public void changePlanOperDate3(Date planOperDate3) {

		 this.ucfPlanOperDate3 = planOperDate3;
	 }
	 public void changePlanOperDate4(Date planOperDate4) {
		 this.ucfPlanOperDate4 = planOperDate4;
	 }
	 public void changePlanOperDate5(Date planOperDate5) {
		 this.ucfPlanOperDate5 = planOperDate5;
	 }
	 public void changePlanOperFlag3(Character planOperFlag3) {
		 this.ucfPlanOperFlag3 = planOperFlag3;
	 }
	 public void changePlanOperFlag4(Character planOperFlag4) {
		 this.ucfPlanOperFlag4 = planOperFlag4;
	 }
	 public void changePlanOperFlag5(Character planOperFlag5) {
		 this.ucfPlanOperFlag5 = planOperFlag5;
	 }
	 public void changePlanOperNum3(BigDecimal planOperNum3) {
		 this.ucfPlanOperNum3 = planOperNum3;
	 }
	 public void changePlanOperNum4(BigDecimal planOperNum4) {
		 this.ucfPlanOperNum4 = planOperNum4;
	 }
	 public void changePlanOperNum5(BigDecimal planOperNum5) {
		 this.ucfPlanOperNum5 = planOperNum5;
	 }
	 public void changePlanOperVch10(String planOperVch10) {
		 this.ucfPlanOperVch10 = planOperVch10;
	 }
	 public void changePlanOperVch11(String planOperVch11) {
		 this.ucfPlanOperVch11 = planOperVch11;
	 }
	 public void changePlanOperVch12(String planOperVch12) {
		 this.ucfPlanOperVch12 = planOperVch12;
	 }
	 public void changePlanOperVch13(String planOperVch13) {
		 this.ucfPlanOperVch13 = planOperVch13;
	 }
	 public void changePlanOperVch14(String planOperVch14) {
		  this.ucfPlanOperVch14 = planOperVch14;
	 }
	 public void changePlanOperVch15(String planOperVch15) {
		 this.ucfPlanOperVch15 = planOperVch15;
	 }
	 public void changePlanOperVch255_1(String planOperVch255_1) {
		 // Underscore names map to the fields without one: 255_1 to ucfPlanOperVch2551, and 4000_1
		 // to ucfPlanOperVch40001.
		 this.ucfPlanOperVch2551 = planOperVch255_1;
	 }
	 public void changePlanOperVch255_2(String planOperVch255_2) {
		 this.ucfPlanOperVch2552 = planOperVch255_2;
	 }
	 public void changePlanOperVch255_3(String planOperVch255_3) {
		 this.ucfPlanOperVch2553 = planOperVch255_3;
	 }
	 public void changePlanOperVch4000_1(String planOperVch4000_1) {
		 this.ucfPlanOperVch40001 = planOperVch4000_1;
	 }
	 public void changePlanOperVch4000_2(String planOperVch4000_2) {
		 this.ucfPlanOperVch40002 = planOperVch4000_2;
	 }
	 public void changePlanOperVch6(String planOperVch6) {
		 this.ucfPlanOperVch6 = planOperVch6;
	 }
	 public void changePlanOperVch7(String planOperVch7) {
		 this.ucfPlanOperVch7 = planOperVch7;
	 }
	 public void changePlanOperVch8(String planOperVch8) {
		 this.ucfPlanOperVch8 = planOperVch8;
	 }
	 public void changePlanOperVch9(String planOperVch9) {
		 this.ucfPlanOperVch9 = planOperVch9;
	 }
	 public void changePlndLocation(Location plndLocation) {

	 }
	 public void changePlndMachineNumber(java.lang.String plndMachineNumber) {

	 }
	 public void changeSupplierCode(String supplierCode) {
		 // Sets only the string; supplierCodeDef is left as it is.
		 this.supplierCode = supplierCode;
	 }
	 public void changeTitle(String operTitle) {
		 // Same field as setTitle.
		 this.title = operTitle;
	 }
	 /**
	  * Matches on part number, part change and reference designator, and returns the first hit. A
	  * null designator on either side is compared as "N/A", so null matches null. The result is
	  * null if the sought part lacks a number or change, if there is no instruction block, or if
	  * nothing matches.
	  */
	 public PartDataCollection findOperPart(PartDataCollection partToFind) {
		 PartDataCollection returnPart = null;
	        // The sought part is read directly, so a null partToFind throws instead of returning
	        // null.
	        if (partToFind.getPartNo() != null && partToFind.getPartChg() != null && getOperationInstruction() != null) {
	            // Each component is cast to PartDataCollection, so the block must yield only that
	            // type from getAllComponents.
	            Iterator iter = getOperationInstruction().getAllComponents();
	            while (iter.hasNext()) {
	                PartDataCollection foundPart = (PartDataCollection)iter.next();
	                // Example: sought part P at change A with no designator matches a stored P at
	                // change A whose designator is null, but not one with designator R1.
	                if (foundPart.getPartNo() != null && foundPart.getPartChg() != null
	                        && foundPart.getPartNo().equals(partToFind.getPartNo())
	                            && foundPart.getPartChg().equals(partToFind.getPartChg()) 
	                            	&& (foundPart.getRefDes() == null?"N/A":foundPart.getRefDes()).equals(partToFind.getRefDes() == null?"N/A":partToFind.getRefDes())) {
	                    returnPart = foundPart;
	                    // The break keeps the first match in iteration order; a later equal entry
	                    // is never returned.
	                    break;
	                }
	            }
	        }
	        return returnPart;
	 }
	 /**
	  * Matches on tool number and tool change only, and returns the first hit. The result is null
	  * if either key of the sought tool is null, if there is no instruction block, or if nothing
	  * matches.
	  */
	 public ToolDataCollection findOperTool(ToolDataCollection toolToFind) {
		 ToolDataCollection  returnTool = null;
	        // As in findOperPart, a null toolToFind throws rather than returning null.
	        if (toolToFind.getToolNumber() != null && toolToFind.getToolChange() != null && getOperationInstruction() != null) {
	            // Each entry from getAllTools is cast to ToolDataCollection, so the block must
	            // supply only that type.
	            Iterator iter = getOperationInstruction().getAllTools();
	            while (iter.hasNext()) {
	            	ToolDataCollection foundTool = (ToolDataCollection)iter.next();
	                // No designator is compared here, unlike findOperPart, so the first tool with
	                // the same number and change wins.
	                if (foundTool.getToolNumber() != null && foundTool.getToolChange() != null
	                        && foundTool.getToolNumber().equals(toolToFind.getToolNumber())
	                            && foundTool.getToolChange().equals(toolToFind.getToolChange())) {
	                    returnTool = foundTool;
	                    break;
	                }
	            }
	        }
	        return returnTool;
	 }
	 /**
	  * Duplicates are allowed. The list does not check for an existing equal step.
	  */
	 public void addStep(Step step) {
		steps.add(step);
	 }
	 /**
	  * Removes only the first equal element. A step added twice stays once.
	  */
	 public void removeStep(Step removeStep) {
		 // contains and remove both use the step's equals, so a step that is equal to a stored one
		 // but not the same object is still removed.
		 if (this.steps != null && this.steps.contains(removeStep)) {
			 this.steps.remove(removeStep);
	      }
	 }
	 public Iterator getAddedSteps(){
		 return null;
	 }
	 /**
	  * Iterates the live list. Adding or removing steps during the iteration throws
	  * ConcurrentModificationException.
	  */
	 public Iterator getAllSteps(){
		 return this.steps.iterator();
	 }
	 public Iterator getModifiedSteps(){
		 return null;
	 }

	 public String getOperState(){
		 return null;
	 }
	 public String getOperType(){
		 // Null when no type def is set; changeOperType creates one on demand.
		 return this.operTypeDef == null ? null:this.operTypeDef.getOperType() ;
	 }
	 /**
	  * A new OperationID is built on each call, so compare results by equals, not identity. Null
	  * when no operation number is set.
	  */
	 public com.alvotor.solumina.planning.plan.OperationID   getOperationId() {
		return this.operNo == null ? null : new com.alvotor.solumina.planning.plan.OperationID(this.operNo);
	 }
	 public BlockInstructions getOperationInstruction() {
		// Returns the live block that findOperPart and findOperTool search, not a copy.
		return this.operationInstruction;
	 }
	 public Number getOperationKey(){
		 // Operation part of the id as a Number; null until an id is set.
		 return this.id == null ? null : this.id.getOperKey();
	 }
	 public Boolean getOptionalFlag(){
		 // Same field as getOperOptFlag, written by changeOptionalFlag and setOperOptFlag.
		 return this.operOptFlag;
	 }
	 public String  getOspVendorId(){
		 return null;
	 }
	 public Date getPlanOperDate1() {
		 // Reads ucfPlanOperDate1; getPlanOperDate2 to 5 below read the matching numbered fields.
		 return this.ucfPlanOperDate1;
	 }
	 public Date getPlanOperDate2() {
		return this.ucfPlanOperDate2;
	 }
	 public Date getPlanOperDate3() {
		 return this.ucfPlanOperDate3;
	 }
	 public Date getPlanOperDate4() {
		 return this.ucfPlanOperDate4;
	 }
	 public Date getPlanOperDate5() {
		 return this.ucfPlanOperDate5;
	 }
	 public Character getPlanOperFlag1() {
		 return this.ucfPlanOperFlag1;
	 }
	 public Character getPlanOperFlag2() {
		 return this.ucfPlanOperFlag2;
	 }
	 public Character getPlanOperFlag3() {
		 return this.ucfPlanOperFlag3;
	 }
	 public Character getPlanOperFlag4() {
		 return this.ucfPlanOperFlag4;
	 }
	 public Character getPlanOperFlag5() {
		 return this.ucfPlanOperFlag5;
	 }
	 public BigDecimal getPlanOperNum1() {
		 return this.ucfPlanOperNum1;
	 }
	 public BigDecimal getPlanOperNum2() {
		 return this.ucfPlanOperNum2;
	 }
	 public BigDecimal getPlanOperNum3() {
		 return this.ucfPlanOperNum3;
	 }
	 public BigDecimal getPlanOperNum4() {
		 return this.ucfPlanOperNum4;
	 }
	 public BigDecimal getPlanOperNum5() {
		 return this.ucfPlanOperNum5;
	 }
	 public String getPlanOperVch1() {
		 return this.ucfPlanOperVch1;
	 }
	 public String getPlanOperVch10() {
		 return this.ucfPlanOperVch10;
	 }
	 public String getPlanOperVch11() {
		 return this.ucfPlanOperVch11;
	 }
	 public String getPlanOperVch12() {
		 return this.ucfPlanOperVch12;
	 }
	 public String getPlanOperVch13() {
		 return this.ucfPlanOperVch13;
	 }
	 public String getPlanOperVch14() {
		 return this.ucfPlanOperVch14;
	 }
	 public String getPlanOperVch15() {
		 return this.ucfPlanOperVch15;
	 }
	 public String getPlanOperVch2() {
		 return this.ucfPlanOperVch2;
	 }
	 public String getPlanOperVch255_1() {
		 // Reads ucfPlanOperVch2551, the field changePlanOperVch255_1 writes.
		 return this.ucfPlanOperVch2551;
	 }
	 public String getPlanOperVch255_2() {
		 return this.ucfPlanOperVch2552;
	 }
	 public String getPlanOperVch255_3() {
		 return this.ucfPlanOperVch2553;
	 }
	 public String getPlanOperVch3() {
		 return this.ucfPlanOperVch3;
	 }
	 public String getPlanOperVch4() {
		 return this.ucfPlanOperVch4;
	 }
	 public String getPlanOperVch4000_1() {
		 // Reads ucfPlanOperVch40001, the field changePlanOperVch4000_1 writes.
		 return this.ucfPlanOperVch40001;
	 }
	 public String getPlanOperVch4000_2() {
		 return this.ucfPlanOperVch40002;
	 }
	 public String getPlanOperVch5() {
		 return this.ucfPlanOperVch5;
	 }
	 public String getPlanOperVch6() {
		 return this.ucfPlanOperVch6;
	 }
	 public String getPlanOperVch7() {
		 return this.ucfPlanOperVch7;
	 }
	 public String getPlanOperVch8() {
		 return this.ucfPlanOperVch8;
	 }
	 public String getPlanOperVch9() {
		return this.ucfPlanOperVch9;
	}
	 public Location getPlndLocation() {
		 return null;
	}

	public BigDecimal getPercentComplete() {
		return percentComplete;
	}

	public void setPercentComplete(BigDecimal percentComplete) {
		this.percentComplete = percentComplete;
	}

	public String getPercentCompleteComments() {
		return percentCompleteComments;
	}

	public void setPercentCompleteComments(String percentCompleteComments) {
		this.percentCompleteComments = percentCompleteComments;
	}

	public Iterator getRemovedSteps() {
		return null;
	}
	 public Step newStepInstance() {
		 // Returns a bare StepImpl that is neither linked to this operation nor added to the step
		 // list; createWorkOrderStep does both.
		 return new StepImpl();
	}

	 /**
	  * Compares step numbers only and returns the first match in insertion order. Null if the
	  * sample, its id or its step number is null. Every stored step must have a non-null id and
	  * step number, or the comparison throws.
	  */
	 public Step findStep(Step sampleStep){

		 Step foundStep = null;
		 if(sampleStep != null && sampleStep.getStepId()!= null && sampleStep.getStepId().getStepNumber() != null) {
	            Iterator iter = getAllSteps();
	            while (iter.hasNext()) {
	            	Step foundInnerStep = (Step)iter.next();
	                // Example: with steps numbered 10, 20 and 20 in that order, a sample numbered
	                // 20 returns the first of the two 20s.
	                if (foundInnerStep.getStepId().getStepNumber().equals(sampleStep.getStepId().getStepNumber()) ) {
	                    foundStep = foundInnerStep;
	                    break;
	                }
	            }
	        }
	        return foundStep;
	 }
	 public Object clone() {
		 return null;
	 }
	 /**
	  * Duplicates are allowed. remove drops only the first equal entry.
	  */
	 public void addPreviousOperation(Operation previousOper)  {
		previousOperations.add(previousOper);
	 }
	 public void removePreviousOperation(Operation removeOper)  {
		 if (previousOperations != null && previousOperations.contains(removeOper))
		 {
			 previousOperations.remove(removeOper);
		 }
	 }
	 public Iterator getAllPreviousOperations()  {
		// Iterator over the live list in insertion order; adding or removing during iteration
		// throws ConcurrentModificationException.
		return previousOperations.iterator() ;
	 }

	/**
	 * @param operationInstruction the operationInstruction to set
	 */
	public void setOperationInstruction(BlockInstructions operationInstruction) {
		// Replaces the block that findOperPart and findOperTool search; both check for null before
		// using it.
		this.operationInstruction = operationInstruction;
	}
	public Buyoff findOperBuyoff(Buyoff oldBuyoff){
		return null;
	}
	public ParametricDataCollection findOperDC(ParametricDataCollection oldDC){
		return null;
	}
	/**
	 * 
	 * @return the deltaOperationActionCode
	 */
	public String getDeltaOperationActionCode() {
		
		return this.deltaOperationActionCode;
	}

	/**
	 * 
	 * @param deltaOperationActionCode the deltaOperationActionCode to set
	 */
	public void setDeltaOperationActionCode(String deltaOperationActionCode) {
		this.deltaOperationActionCode=deltaOperationActionCode;
	}
	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getAccountLabor() {
		return accountLabor;
	}

	public void setAccountLabor(String accountLabor) {
		this.accountLabor = accountLabor;
	}
	public void changeAccountLabor(String accountLabor)
	{
		// Same field as setAccountLabor.
		this.accountLabor = accountLabor;
	}
	public void changeActivity(String activity)
	{
		// Same field as setActivity.
		this.activity = activity;
	}

	public String getAlterationType()
	{
		return null;
	}

	public String getChgAuthNo(){

		return null;
	}

	public String getChgAuthNote(){
		return null;
	}

	public String getChgAuthType(){
		return null;
	}

	public BigDecimal getCompleteQty() {
		return completeQty;
	}

	public void setCompleteQty(BigDecimal completeQty) {
		// Does not touch operationCompleteQty, which has its own setter.
		this.completeQty = completeQty;
	}

	public BigDecimal getScrapQty() {
		return scrapQty;
	}

	public void setScrapQty(BigDecimal scrapQty) {
		this.scrapQty = scrapQty;
	}

	public BigDecimal getMissingQty() {
		return missingQty;
	}

	public void setMissingQty(BigDecimal missingQty) {
		this.missingQty = missingQty;
	}

	public BigDecimal getUnitsPerCycle() {
		return unitsPerCycle;
	}

	public void setUnitsPerCycle(BigDecimal unitsPerCycle) {
		this.unitsPerCycle = unitsPerCycle;
	}

	public Boolean getAutoCycleFlag() {
		return autoCycleFlag;
	}

	public void setAutoCycleFlag(Boolean autoCycleFlag) {
		this.autoCycleFlag = autoCycleFlag;
	}

	public String getPrintLabel() {
		return printLabel;
	}

	public void setPrintLabel(String printLabel) {
		this.printLabel = printLabel;
	}

	public BigDecimal getNumberOfLabels() {
		return numberOfLabels;
	}

	public void setNumberOfLabels(BigDecimal numberOfLabels) {
		this.numberOfLabels = numberOfLabels;
	}

	public String getReconcileScrap() {
		return reconcileScrap;
	}

	public void setReconcileScrap(String reconcileScrap) {
		this.reconcileScrap = reconcileScrap;
	}

	public String getUnitProcessing() {
		return unitProcessing;
	}

	public void setUnitProcessing(String unitProcessing) {
		this.unitProcessing = unitProcessing;
	}

	public BigDecimal getUnitsPerCycleActual() {
		return unitsPerCycleActual;
	}

	public void setUnitsPerCycleActual(BigDecimal unitsPerCycleActual) {
		this.unitsPerCycleActual = unitsPerCycleActual;
	}

	public BigDecimal getAvailableQty() {
		return availableQty;
	}

	public void setAvailableQty(BigDecimal availableQty) {
		this.availableQty = availableQty;
	}

	public BigDecimal getCompleteCycleQty() {
		return completeCycleQty;
	}

	public void setCompleteCycleQty(BigDecimal completeCycleQty) {
		this.completeCycleQty = completeCycleQty;
	}

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getAsgndLocationId() {
		return asgndLocationId;
	}

	public void setAsgndLocationId(String asgndLocationId) {
		// Changes only this string; getAssignedLocation still reads workLocDef.
		this.asgndLocationId = asgndLocationId;
	}

	public String getAsgndDepartmentId() {
		return asgndDepartmentId;
	}

	public void setAsgndDepartmentId(String asgndDepartmentId) {
		this.asgndDepartmentId = asgndDepartmentId;
	}

	public String getAsgndCenterId() {
		return asgndCenterId;
	}

	public void setAsgndCenterId(String asgndCenterId) {
		this.asgndCenterId = asgndCenterId;
	}
	public String getActualMachineNo() {
		return actualMachineNo;
	}

	public void setActualMachineNo(String actualMachineNo) {
		this.actualMachineNo = actualMachineNo;
	}

	public String getActualMachineId() {
		return actualMachineId;
	}

	public void setActualMachineId(String actualMachineId) {
		this.actualMachineId = actualMachineId;
	}

	public Character getLockFlag() {
		return lockFlag;
	}

	public void setLockFlag(Character lockFlag) {
		this.lockFlag = lockFlag;
	}
	
	
	public void changeLockFlag(Character lockFlag) {
		// Same field as setLockFlag.
		this.lockFlag = lockFlag;
	}

	public ItemId getParentPart()
	{
		return null;

	}

	public void changeParentPart(ItemId parentPart)
	{

	}

	public List<com.alvotor.solumina.execution.order.AsWorkedBom> getAsWorkedBoms()
	{
		return null;
	}

	public void setAsWorkedBoms(List<com.alvotor.solumina.execution.order.AsWorkedBom> asWorkedBoms)
	{

	}

	public String getStandardOperationObjectId() {
		return standardOperationObjectId;
	}

	/**
	 * Does not update stdoperObjectId, which is set through setStdoperObjectId.
	 */
	public void setStandardOperationObjectId(String standardOperationObjectId) {
		this.standardOperationObjectId = standardOperationObjectId;
	}
}
