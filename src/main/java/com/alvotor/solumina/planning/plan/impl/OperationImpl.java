/*
 * Keeps the editable state of one planned operation: scheduling hours and quantities,
 * outside-processing values, machine and location assignments, change-authorization text and
 * numbered user fields. It also holds the operation's steps, its predecessor operations and an
 * instruction block. Scalar fields are written through two parallel families, change* and set*,
 * which store into the same fields with no checks and no conversion apart from setOperUpdtNo.
 * Steps and predecessors each live in a current list plus added and removed lists, which
 * addStep/removeStep and addPreviousOperation/removePreviousOperation keep in step. The find*
 * methods search the steps or the instruction block by key fields, and clone deep-copies only the
 * predecessor list.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.planning.plan.BlockInstructions;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.systemadmin.location.Location;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Implements Cloneable so that the clone override below can call super.clone. Callers work against
 * the Operation interface, and newStepInstance hands out StepImpl objects for it.
 */
public class OperationImpl extends SoluminaDataObject implements Operation, Cloneable {

	private OperationID operationId;
	/**
	 * Written only through setOperKey and read back through getOperationKey; no change* writer
	 * exists for it, unlike most other fields.
	 */
	private Number operKey;
	/**
	 * Held as BigDecimal but written through setOperUpdtNo, which accepts a Number and casts it.
	 */
	private java.math.BigDecimal operUpdtNo;
	private String operState;
	private java.lang.String title;
	private java.lang.String operType;
	private java.math.BigDecimal schedDurHoursSetup;
	private java.math.BigDecimal schedDurHoursPerUnit;
	private java.math.BigDecimal schedMoveHours;
	private Location plndLocation;
	/**
	 * This flag and the optional, auto-start, auto-complete and outside-processing flags below
	 * start as false rather than null. A fresh instance therefore reports false until a writer
	 * stores another value, which may itself be null.
	 */
	private java.lang.Boolean schedEngStdFlag = new Boolean(false);
	private java.math.BigDecimal occurRate;
	private java.lang.Boolean optionalFlag = new Boolean(false);
	private java.lang.Boolean autoStartFlag = new Boolean(false);
	private java.lang.Boolean autoCompleteFlag = new Boolean(false);
	private Boolean ospFlag = new Boolean(false);
	/**
	 * Backs two pairs of accessors: the outside-processing vendor id methods and the supplier code
	 * methods read and write this one field, so a value written through either pair is seen by
	 * both.
	 */
	private String supplierCode;
	private BigDecimal ospDays;
	private BigDecimal ospCostPerUnit;
	private BigDecimal schedMachineHoursSetup;
	private BigDecimal schedMachineHoursPerUnit;
	private BigDecimal schedCrewQty;
	private java.lang.String schedSetupType;
	private java.math.BigDecimal schedUnitsPerRun;
	private java.math.BigDecimal schedCrewQtySetup;
	private java.math.BigDecimal schedLaborHoursSetup;
	private java.math.BigDecimal schedLaborHoursPerUnit;
	private java.math.BigDecimal schedLaborHoursInspect;
	private java.math.BigDecimal schedDurHoursInspect;
	private java.lang.String plndMachineNumber;
	private java.lang.String asgndMachineId;
	private String actualMachineId;
	private String actualMachineNo;
	private String chgAuthType;
	private String chgAuthNo;
	private String chgAuthNote;
	private String alterationType;
	private java.lang.String planOperVch1;
	private java.lang.String planOperVch2;
	private java.lang.String planOperVch3;
	private java.lang.String planOperVch4;
	private java.lang.String planOperVch5;
	private String planOperVch6;
	private String planOperVch7;
	private String planOperVch8;
	private String planOperVch9;
	private String planOperVch10;
	private String planOperVch11;
	private String planOperVch12;
	private String planOperVch13;
	private String planOperVch14;
	private String planOperVch15;
	private String planOperVch255_1;
	private String planOperVch255_2;
	private String planOperVch255_3;
	private String planOperVch4000_1;
	private String planOperVch4000_2;
	private java.lang.Character planOperFlag1;
	private java.lang.Character planOperFlag2;
	private java.lang.Character planOperFlag3;
	private java.lang.Character planOperFlag4;
	private java.lang.Character planOperFlag5;
	private java.math.BigDecimal planOperNum1;
	private java.math.BigDecimal planOperNum2;
	private java.math.BigDecimal planOperNum3;
	private java.math.BigDecimal planOperNum4;
	private java.math.BigDecimal planOperNum5;
	private java.util.Date planOperDate1;
	private java.util.Date planOperDate2;
	private java.util.Date planOperDate3;
	private java.util.Date planOperDate4;
	private java.util.Date planOperDate5;


	/**
	 * Created with the instance and not reassigned anywhere in this class. findOperPart,
	 * findOperTool, findOperDC and findOperBuyoff all search it through getOperationInstruction.
	 */
	private BlockInstructions operationInstruction = new BlockInstructionsImpl();
	/**
	 * Current steps in insertion order. setSteps can replace this list wholesale, which bypasses
	 * the added and removed tracking kept by addStep and removeStep.
	 */
	private List steps = new ArrayList();
	/**
	 * addStep appends here, and removeStep takes an entry back out, so this list holds steps added
	 * and not yet removed.
	 */
	private List addedSteps = new ArrayList();
	private List modifiedSteps = new ArrayList();
	/**
	 * removeStep appends every step it is given here, in call order, without checking for repeats.
	 */
	private List removedSteps = new ArrayList();
	/**
	 * Predecessor operations, tracked the same way as steps: addPreviousOperation fills the
	 * current and added lists, and removePreviousOperation moves entries from those into the
	 * removed list.
	 */
	private List previousOperations = new ArrayList();
	private List addedPrevOperations = new ArrayList();
	private List removedPrevOperations = new ArrayList();

	private String externalPlmNo;
	private String externalErpNo;
	private String standardOperationObjectId;

	public OperationID getOperationId() {
		return this.operationId;
	}

	/**
	 * The change* writers here and the set* writers further down store into the same fields, so
	 * either family may be used. Neither validates its argument, and objects such as Date and
	 * Location are stored by reference, so later changes the caller makes to them show through the
	 * getters.
	 */
	public void changeOperationId(OperationID operationId) {
		this.operationId = operationId;
	}

	public Number getOperationKey() {
		return this.operKey;
	}

	public java.lang.String getTitle() {
		return this.title;
	}

	/**
	 * The parameter is named stepTitle, but the value becomes this operation's title.
	 */
	public void changeTitle(String stepTitle) {
		this.title = stepTitle;
	}

	public java.lang.String getOperType() {
		return this.operType;
	}

	public void changeOperType(String operType) {
		this.operType = operType;
	}

	public java.math.BigDecimal getSchedDurHoursSetup() {
		return this.schedDurHoursSetup;
	}

	public void changeSchedDurHoursSetup(BigDecimal schedDurHoursSetup) {
		this.schedDurHoursSetup = schedDurHoursSetup;
	}

	/**
	 * Returns the schedDurHoursPerUnit of this instance.
	 * 
	 * @return java.math.BigDecimal
	 */
	public java.math.BigDecimal getSchedDurHoursPerUnit() {
		return this.schedDurHoursPerUnit;
	}

	/**
	 * Sets the schedDurHoursPerUnit for this instance.
	 * 
	 * @param schedDurHoursPerUnit
	 *            java.math.BigDecimal
	 */
	public void changeSchedDurHoursPerUnit(BigDecimal schedDurHoursPerUnit) {

		this.schedDurHoursPerUnit = schedDurHoursPerUnit;
	}

	public java.math.BigDecimal getSchedMoveHours() {
		return this.schedMoveHours;
	}

	public void changeSchedMoveHours(java.math.BigDecimal schedMoveHours) {
		this.schedMoveHours = schedMoveHours;
	}

	public Boolean getSchedEngStdFlag() {
		return this.schedEngStdFlag;
	}

	public void changeSchedEngStdFlag(Boolean schedEngStdFlag) {
		this.schedEngStdFlag = schedEngStdFlag;
	}

	public java.math.BigDecimal getOccurRate() {
		return this.occurRate;
	}

	public void changeOccurRate(java.math.BigDecimal occurRate) {
		this.occurRate = occurRate;
	}

	public java.lang.Boolean getOptionalFlag() {
		return this.optionalFlag;
	}

	public void changeOptionalFlag(java.lang.Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	public java.lang.Boolean getAutoStartFlag() {
		return this.autoStartFlag;
	}

	public void changeAutoStartFlag(java.lang.Boolean autoStartFlag) {
		this.autoStartFlag = autoStartFlag;
	}

	public java.lang.Boolean getAutoCompleteFlag() {
		return this.autoCompleteFlag;
	}

	public void changeAutoCompleteFlag(java.lang.Boolean autoCompleteFlag) {
		this.autoCompleteFlag = autoCompleteFlag;
	}

	public Boolean getOspFlag() {
		return this.ospFlag;
	}

	public void changeOspFlag(Boolean ospFlag) {
		this.ospFlag = ospFlag;
	}

	/**
	 * Reads supplierCode; there is no separate vendor id field.
	 */
	public String getOspVendorId() {
		return this.supplierCode;
	}

	/**
	 * Overwrites supplierCode, so a later getSupplierCode returns this value too, and the reverse
	 * also holds.
	 */
	public void changeOspVendorId(String ospVendorId) {
		this.supplierCode = ospVendorId;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void changeSupplierCode(String code) {
		this.supplierCode = code;
	}

	public BigDecimal getOspDays() {
		return this.ospDays;
	}

	public void changeOspDays(BigDecimal ospDays) {
		this.ospDays = ospDays;
	}

	public BigDecimal getOspCostPerUnit() {
		return this.ospCostPerUnit;
	}

	public void changeOspCostPerUnit(BigDecimal ospCostPerUnit) {
		this.ospCostPerUnit = ospCostPerUnit;
	}

	/**
	 * Returns the schedMachineHoursSetup of this instance.
	 * 
	 * @return java.math.BigDecimal
	 */
	public java.math.BigDecimal getSchedMachineHoursSetup() {
		return this.schedMachineHoursSetup;
	}

	/**
	 * Sets the schedMachineHoursSetup for this instance.
	 * 
	 * @param schedMachineHoursSetup
	 *            java.math.BigDecimal
	 */
	public void changeSchedMachineHoursSetup(BigDecimal schedMachineHoursSetup) {
		this.schedMachineHoursSetup = schedMachineHoursSetup;
	}

	/**
	 * Returns the schedMachineHoursPerUnit of this instance.
	 * 
	 * @return java.math.BigDecimal
	 */
	public java.math.BigDecimal getSchedMachineHoursPerUnit() {
		return this.schedMachineHoursPerUnit;
	}

	/**
	 * Sets the schedMachineHoursPerUnit for this instance.
	 * 
	 * @param schedMachineHoursPerUnit
	 *            java.math.BigDecimal
	 */
	public void changeSchedMachineHoursPerUnit(BigDecimal schedMachineHoursPerUnit) {
		this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
	}

	/**
	 * Returns the schedCrewQty of this instance.
	 * 
	 * @return java.math.BigDecimal
	 */
	public BigDecimal getSchedCrewQty() {
		return this.schedCrewQty;
	}

	/**
	 * Sets the schedCrewQty for this instance.
	 * 
	 * @param schedCrewQty
	 *            java.math.BigDecimal
	 */
	public void changeSchedCrewQty(BigDecimal schedCrewQty) {
		this.schedCrewQty = schedCrewQty;
	}

	public java.lang.String getSchedSetupType() {
		return this.schedSetupType;
	}

	public void changeSchedSetupType(java.lang.String schedSetupType) {
		this.schedSetupType = schedSetupType;
	}

	public java.math.BigDecimal getSchedUnitsPerRun() {
		return this.schedUnitsPerRun;
	}

	public void changeSchedUnitsPerRun(java.math.BigDecimal schedUnitsPerRun) {
		this.schedUnitsPerRun = schedUnitsPerRun;
	}

	public java.math.BigDecimal getSchedCrewQtySetup() {
		return this.schedCrewQtySetup;
	}

	public void changeSchedCrewQtySetup(java.math.BigDecimal schedCrewQtySetup) {
		this.schedCrewQtySetup = schedCrewQtySetup;
	}

	public java.math.BigDecimal getSchedLaborHoursSetup() {
		return this.schedLaborHoursSetup;
	}

	public void changeSchedLaborHoursSetup(java.math.BigDecimal schedLaborHoursSetup) {
		this.schedLaborHoursSetup = schedLaborHoursSetup;
	}

	public java.math.BigDecimal getSchedLaborHoursPerUnit() {
		return this.schedLaborHoursPerUnit;
	}

	public void changeSchedLaborHoursPerUnit(java.math.BigDecimal schedLaborHoursPerUnit) {
		this.schedLaborHoursPerUnit = schedLaborHoursPerUnit;
	}

	public java.math.BigDecimal getSchedLaborHoursInspect() {
		return this.schedLaborHoursInspect;
	}

	public void changeSchedLaborHoursInspect(java.math.BigDecimal schedLaborHoursInspect) {
		this.schedLaborHoursInspect = schedLaborHoursInspect;
	}

	public java.math.BigDecimal getSchedDurHoursInspect() {
		return this.schedDurHoursInspect;
	}

	public void changeSchedDurHoursInspect(java.math.BigDecimal schedDurHoursInspect) {
		this.schedDurHoursInspect = schedDurHoursInspect;
	}

	public java.lang.String getPlndMachineNumber() {
		return this.plndMachineNumber;
	}

	public void changePlndMachineNumber(java.lang.String plndMachineNumber) {
		this.plndMachineNumber = plndMachineNumber;
	}

	public java.lang.String getAsgndMachineId() {
		return this.asgndMachineId;
	}

	public void changeAsgndMachineId(java.lang.String asgndMachineId) {
		this.asgndMachineId = asgndMachineId;
	}

	public String getActualMachineId() {
		return actualMachineId;
	}

	/**
	 * The actual machine id and number have only set* writers, with no change* counterparts.
	 */
	public void setActualMachineId(String actualMachineId) {
		this.actualMachineId = actualMachineId;
	}

	public String getActualMachineNo() {
		return actualMachineNo;
	}

	public void setActualMachineNo(String actualMachineNo) {
		this.actualMachineNo = actualMachineNo;
	}

	/**
	 * The planOperVch, planOperFlag, planOperNum and planOperDate groups are numbered user fields,
	 * each with a getter, a change* writer here and a set* writer further down. This class stores
	 * them without interpreting them.
	 */
	public java.lang.String getPlanOperVch1() {
		return this.planOperVch1;
	}

	public void changePlanOperVch1(java.lang.String planOperVch1) {
		this.planOperVch1 = planOperVch1;
	}

	public java.lang.String getPlanOperVch2() {
		return this.planOperVch2;
	}

	public void changePlanOperVch2(java.lang.String planOperVch2) {
		this.planOperVch2 = planOperVch2;
	}

	public java.lang.String getPlanOperVch3() {
		return this.planOperVch3;
	}

	public void changePlanOperVch3(java.lang.String planOperVch3) {
		this.planOperVch3 = planOperVch3;
	}

	public java.lang.String getPlanOperVch4() {
		return this.planOperVch4;
	}

	public void changePlanOperVch4(java.lang.String planOperVch4) {
		this.planOperVch4 = planOperVch4;
	}

	public java.lang.String getPlanOperVch5() {
		return this.planOperVch5;
	}

	public void changePlanOperVch5(java.lang.String planOperVch5) {
		this.planOperVch5 = planOperVch5;
	}

	public String getPlanOperVch6() {
		return this.planOperVch6;
	}

	public void changePlanOperVch6(String planOperVch6) {
		this.planOperVch6 = planOperVch6;
	}

	public String getPlanOperVch7() {
		return this.planOperVch7;
	}

	public void changePlanOperVch7(String planOperVch7) {
		this.planOperVch7 = planOperVch7;
	}

	public String getPlanOperVch8() {
		return this.planOperVch8;
	}

	public void changePlanOperVch8(String planOperVch8) {
		this.planOperVch8 = planOperVch8;
	}

	public String getPlanOperVch9() {
		return this.planOperVch9;
	}

	public void changePlanOperVch9(String planOperVch9) {
		this.planOperVch9 = planOperVch9;
	}

	public String getPlanOperVch10() {
		return this.planOperVch10;
	}

	public void changePlanOperVch10(String planOperVch10) {
		this.planOperVch10 = planOperVch10;
	}

	public String getPlanOperVch11() {
		return this.planOperVch11;
	}

	public void changePlanOperVch11(String planOperVch11) {
		this.planOperVch11 = planOperVch11;
	}

	public String getPlanOperVch12() {
		return this.planOperVch12;
	}

	public void changePlanOperVch12(String planOperVch12) {
		this.planOperVch12 = planOperVch12;
	}

	public String getPlanOperVch13() {
		return this.planOperVch13;
	}

	public void changePlanOperVch13(String planOperVch13) {
		this.planOperVch13 = planOperVch13;
	}

	public String getPlanOperVch14() {
		return this.planOperVch14;
	}

	public void changePlanOperVch14(String planOperVch14) {
		this.planOperVch14 = planOperVch14;
	}

	public String getPlanOperVch15() {
		return this.planOperVch15;
	}

	public void changePlanOperVch15(String planOperVch15) {
		this.planOperVch15 = planOperVch15;
	}

	public String getPlanOperVch255_1() {
		return this.planOperVch255_1;
	}

	public void changePlanOperVch255_1(String planOperVch255_1) {
		this.planOperVch255_1 = planOperVch255_1;
	}

	public String getPlanOperVch255_2() {
		return this.planOperVch255_2;
	}

	public void changePlanOperVch255_2(String planOperVch255_2) {
		this.planOperVch255_2 = planOperVch255_2;
	}

	public String getPlanOperVch255_3() {
		return this.planOperVch255_3;
	}

	public void changePlanOperVch255_3(String planOperVch255_3) {
		this.planOperVch255_3 = planOperVch255_3;
	}

	public String getPlanOperVch4000_1() {
		return this.planOperVch4000_1;
	}

	public void changePlanOperVch4000_1(String planOperVch4000_1) {
		this.planOperVch4000_1 = planOperVch4000_1;
	}

	public String getPlanOperVch4000_2() {
		return this.planOperVch4000_2;
	}

	public void changePlanOperVch4000_2(String planOperVch4000_2) {
		this.planOperVch4000_2 = planOperVch4000_2;
	}

	/**
	 * These flags are Character rather than Boolean, start as null, and accept any character or
	 * null.
	 */
	public java.lang.Character getPlanOperFlag1() {
		return this.planOperFlag1;
	}

	public void changePlanOperFlag1(java.lang.Character planOperFlag1) {
		this.planOperFlag1 = planOperFlag1;
	}

	public java.lang.Character getPlanOperFlag2() {
		return this.planOperFlag2;
	}

	public void changePlanOperFlag2(java.lang.Character planOperFlag2) {
		this.planOperFlag2 = planOperFlag2;
	}

	public java.lang.Character getPlanOperFlag3() {
		return this.planOperFlag3;
	}

	public void changePlanOperFlag3(java.lang.Character planOperFlag3) {
		this.planOperFlag3 = planOperFlag3;
	}

	public java.lang.Character getPlanOperFlag4() {
		return this.planOperFlag4;
	}

	public void changePlanOperFlag4(java.lang.Character planOperFlag4) {
		this.planOperFlag4 = planOperFlag4;
	}

	public java.lang.Character getPlanOperFlag5() {
		return this.planOperFlag5;
	}

	public void changePlanOperFlag5(java.lang.Character planOperFlag5) {
		this.planOperFlag5 = planOperFlag5;
	}

	public java.math.BigDecimal getPlanOperNum1() {
		return this.planOperNum1;
	}

	public void changePlanOperNum1(java.math.BigDecimal planOperNum1) {
		this.planOperNum1 = planOperNum1;
	}

	public java.math.BigDecimal getPlanOperNum2() {
		return this.planOperNum2;
	}

	public void changePlanOperNum2(java.math.BigDecimal planOperNum2) {
		this.planOperNum2 = planOperNum2;
	}

	public java.math.BigDecimal getPlanOperNum3() {
		return this.planOperNum3;
	}

	public void changePlanOperNum3(java.math.BigDecimal planOperNum3) {
		this.planOperNum3 = planOperNum3;
	}

	public java.math.BigDecimal getPlanOperNum4() {
		return this.planOperNum4;
	}

	public void changePlanOperNum4(java.math.BigDecimal planOperNum4) {
		this.planOperNum4 = planOperNum4;
	}

	public java.math.BigDecimal getPlanOperNum5() {
		return this.planOperNum5;
	}

	public void changePlanOperNum5(java.math.BigDecimal planOperNum5) {
		this.planOperNum5 = planOperNum5;
	}

	public java.util.Date getPlanOperDate1() {
		return this.planOperDate1;
	}

	/**
	 * The Date is stored by reference, so the caller's later changes to that object are visible
	 * through getPlanOperDate1. The same holds for the other date fields.
	 */
	public void changePlanOperDate1(java.util.Date planOperDate1) {
		this.planOperDate1 = planOperDate1;
	}

	public java.util.Date getPlanOperDate2() {
		return this.planOperDate2;
	}

	public void changePlanOperDate2(java.util.Date planOperDate2) {
		this.planOperDate2 = planOperDate2;
	}

	public java.util.Date getPlanOperDate3() {
		return this.planOperDate3;
	}

	public void changePlanOperDate3(java.util.Date planOperDate3) {
		this.planOperDate3 = planOperDate3;
	}

	public java.util.Date getPlanOperDate4() {
		return this.planOperDate4;
	}

	public void changePlanOperDate4(java.util.Date planOperDate4) {
		this.planOperDate4 = planOperDate4;
	}

	public java.util.Date getPlanOperDate5() {
		return this.planOperDate5;
	}

	public void changePlanOperDate5(java.util.Date planOperDate5) {
		this.planOperDate5 = planOperDate5;
	}

	/**
	 * Returns the live instruction block, not a copy. Components, tools, data collections and
	 * buyoffs added to it are what the find* methods search.
	 */
	public BlockInstructions getOperationInstruction() {
		return this.operationInstruction;
	}

	/**
	 * Appends to both the current list and the added list with no duplicate check. Adding step A
	 * twice gives steps [A, A] and addedSteps [A, A].
	 */
	public void addStep(Step step) {
		this.steps.add(step);
		this.addedSteps.add(step);
	}

	public void removeStep(Step step) {

		// steps can be set to null through setSteps, hence the guard. List.remove drops only the
		// first equal element, so with steps [A, A] one call leaves [A].
		if (this.steps != null && this.steps.contains(step)) {
			this.steps.remove(step);
		}

		// A step that was added and then removed is taken out of addedSteps, so it is no longer
		// reported as added.
		if (this.addedSteps != null && this.addedSteps.contains(step)) {
			this.addedSteps.remove(step);
		}

		// Appended unconditionally, even when the step was not in steps, so removedSteps can hold
		// steps that were never in the current list, and can hold the same step more than once.
		this.removedSteps.add(step);

	}

	/**
	 * Iterates the live list. When steps is an ArrayList, calling addStep or removeStep during the
	 * iteration makes the next iterator call throw ConcurrentModificationException, and removing
	 * through the iterator changes steps without any entry in removedSteps.
	 */
	public Iterator getAllSteps() {
		return this.steps.iterator();
	}

	/**
	 * Yields steps passed to addStep that have not since been passed to removeStep.
	 */
	public Iterator getAddedSteps() {
		return this.addedSteps.iterator();
	}

	public Iterator getModifiedSteps() {
		return this.modifiedSteps.iterator();
	}

	public Iterator getRemovedSteps() {
		return this.removedSteps.iterator();
	}

	/**
	 * Only creates a StepImpl; the new step is not attached to this operation until it is passed
	 * to addStep.
	 */
	public Step newStepInstance() {
		return new StepImpl();
	}

	/**
	 * Same bookkeeping as addStep: no duplicate check, and the predecessor goes into both the
	 * current list and the added list.
	 */
	public void addPreviousOperation(Operation previousOperation) {
		this.previousOperations.add(previousOperation);
		this.addedPrevOperations.add(previousOperation);
	}

	public void removePreviousOperation(Operation previousOperation) {

		// previousOperations can be set to null through setPreviousOperations, hence the guard;
		// only the first equal entry is removed.
		if (this.previousOperations != null && this.previousOperations.contains(previousOperation)) {
			this.previousOperations.remove(previousOperation);
		}

		if (this.addedPrevOperations != null && this.addedPrevOperations.contains(previousOperation)) {
			this.addedPrevOperations.remove(previousOperation);
		}

		// Recorded even if the operation was never a predecessor, so repeated calls leave repeated
		// entries.
		this.removedPrevOperations.add(previousOperation);

	}

	/**
	 * Looks for a stored step whose step number equals that of the given step, ignoring every
	 * other part of the step id. Returns null when the argument, its id or its number is null, or
	 * when nothing matches. If two stored steps share a number, the first in list order wins.
	 */
	public Step findStep(Step step) {

		Step foundStep = null;
		if (step != null && step.getStepId() != null && step.getStepId().getStepNumber() != null) {

			Step s;
			Iterator iter = this.getAllSteps();

			while (iter.hasNext()) {

				s = (Step) iter.next();

				// Stored steps are dereferenced without checks, so each must have a step id with a
				// step number. The stored number's equals decides the match, so boxed numbers of
				// different classes, such as Integer 10 and Long 10, do not match.
				if (s.getStepId().getStepNumber().equals(step.getStepId().getStepNumber())) {
					foundStep = s;
					break;
				}
			}
		}

		return foundStep;
	}

	/**
	 * Iterates the live predecessor list, under the same rules as getAllSteps.
	 */
	public Iterator getAllPreviousOperations() {
		return this.previousOperations.iterator();
	}

	public Iterator getAddedPreviousOperations() {
		return this.addedPrevOperations.iterator();
	}

	public Iterator getRemovedPreviousOperations() {
		return this.removedPrevOperations.iterator();
	}

	/**
	 * Same effect as changeOperationId; both write operationId.
	 */
	public void setOperationId(OperationID operationId) {
		this.operationId = operationId;
	}

	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}

	public void setTitle(java.lang.String title) {
		this.title = title;
	}

	public void setOperType(java.lang.String operType) {
		this.operType = operType;
	}

	public void setSchedDurHoursSetup(java.math.BigDecimal schedDurHoursSetup) {
		this.schedDurHoursSetup = schedDurHoursSetup;
	}

	public void setSchedDurHoursPerUnit(java.math.BigDecimal schedDurHoursPerUnit) {
		this.schedDurHoursPerUnit = schedDurHoursPerUnit;
	}

	public void setSchedMoveHours(java.math.BigDecimal schedMoveHours) {
		this.schedMoveHours = schedMoveHours;
	}

	public void setSchedEngStdFlag(Boolean schedEngStdFlag) {
		this.schedEngStdFlag = schedEngStdFlag;
	}

	public void setOccurRate(java.math.BigDecimal occurRate) {
		this.occurRate = occurRate;
	}

	public void setOptionalFlag(java.lang.Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	public void setAutoStartFlag(java.lang.Boolean autoStartFlag) {
		this.autoStartFlag = autoStartFlag;
	}

	public void setAutoCompleteFlag(java.lang.Boolean autoCompleteFlag) {
		this.autoCompleteFlag = autoCompleteFlag;
	}

	public void setOspFlag(Boolean ospFlag) {
		this.ospFlag = ospFlag;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public void setOspDays(BigDecimal ospDays) {
		this.ospDays = ospDays;
	}

	public void setOspCostPerUnit(BigDecimal ospCostPerUnit) {
		this.ospCostPerUnit = ospCostPerUnit;
	}

	/**
	 * Despite the parameter name, the value goes into the setup machine hours field, which
	 * getSchedMachineHoursSetup returns.
	 */
	public void setSchedMachineHoursSetup(BigDecimal schedMachineHours) {
		this.schedMachineHoursSetup = schedMachineHours;
	}

	public void setSchedMachineHoursPerUnit(BigDecimal schedMachineHoursPerUnit) {
		this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
	}

	/**
	 * The parameter is named maxCrewQty, but it is stored as schedCrewQty and read back by
	 * getSchedCrewQty.
	 */
	public void setSchedCrewQty(BigDecimal maxCrewQty) {
		this.schedCrewQty = maxCrewQty;
	}

	public void setSchedSetupType(java.lang.String schedSetupType) {
		this.schedSetupType = schedSetupType;
	}

	public void setSchedUnitsPerRun(java.math.BigDecimal schedUnitsPerRun) {
		this.schedUnitsPerRun = schedUnitsPerRun;
	}

	public void setSchedCrewQtySetup(java.math.BigDecimal schedCrewQtySetup) {
		this.schedCrewQtySetup = schedCrewQtySetup;
	}

	public void setSchedLaborHoursSetup(java.math.BigDecimal schedLaborHoursSetup) {
		this.schedLaborHoursSetup = schedLaborHoursSetup;
	}

	public void setSchedLaborHoursPerUnit(java.math.BigDecimal schedLaborHoursPerUnit) {
		this.schedLaborHoursPerUnit = schedLaborHoursPerUnit;
	}

	public void setSchedLaborHoursInspect(java.math.BigDecimal schedLaborHoursInspect) {
		this.schedLaborHoursInspect = schedLaborHoursInspect;
	}

	public void setSchedDurHoursInspect(java.math.BigDecimal schedDurHoursInspect) {
		this.schedDurHoursInspect = schedDurHoursInspect;
	}

	public void setPlndMachineNumber(java.lang.String plndMachineNumber) {
		this.plndMachineNumber = plndMachineNumber;
	}

	public void setAsgndMachineId(java.lang.String asgndMachineId) {
		this.asgndMachineId = asgndMachineId;
	}

	public void setPlanOperVch1(java.lang.String planOperVch1) {
		this.planOperVch1 = planOperVch1;
	}

	public void setPlanOperVch2(java.lang.String planOperVch2) {
		this.planOperVch2 = planOperVch2;
	}

	public void setPlanOperVch3(java.lang.String planOperVch3) {
		this.planOperVch3 = planOperVch3;
	}

	public void setPlanOperVch4(java.lang.String planOperVch4) {
		this.planOperVch4 = planOperVch4;
	}

	public void setPlanOperVch5(java.lang.String planOperVch5) {
		this.planOperVch5 = planOperVch5;
	}

	public void setPlanOperFlag1(java.lang.Character planOperFlag1) {
		this.planOperFlag1 = planOperFlag1;
	}

	public void setPlanOperFlag2(java.lang.Character planOperFlag2) {
		this.planOperFlag2 = planOperFlag2;
	}

	public void setPlanOperNum1(java.math.BigDecimal planOperNum1) {
		this.planOperNum1 = planOperNum1;
	}

	public void setPlanOperNum2(java.math.BigDecimal planOperNum2) {
		this.planOperNum2 = planOperNum2;
	}

	/**
	 * Returns the internal list itself, so adding or removing through it skips the addedSteps and
	 * removedSteps bookkeeping that addStep and removeStep perform.
	 */
	public List getSteps() {
		return steps;
	}

	/**
	 * Replaces the list reference without touching addedSteps or removedSteps. After a null here,
	 * addStep, getAllSteps and findStep (for any step with a number) throw NullPointerException,
	 * while removeStep still completes.
	 */
	public void setSteps(List steps) {
		this.steps = steps;
	}

	public List getPreviousOperations() {
		return this.previousOperations;
	}

	/**
	 * clone also uses this writer to install the copied list. A null stored here makes clone throw
	 * NullPointerException when it walks the list.
	 */
	public void setPreviousOperations(List previousOperations) {
		this.previousOperations = previousOperations;
	}

	/**
	 * Searches the instruction block's components for one with equal part number, part change and
	 * reference designator. partToFind itself is not null-checked, unlike in findOperDC and
	 * findOperBuyoff, so a null argument throws NullPointerException. A null part number or change
	 * on it returns null without searching.
	 */
	public PartDataCollection findOperPart(PartDataCollection partToFind) {
		PartDataCollection returnPart = null;

		if (partToFind.getPartNo() != null && partToFind.getPartChg() != null && getOperationInstruction() != null) {
			BlockInstructions bi = getOperationInstruction();

			PartDataCollection foundPart;
			Iterator iter = bi.getAllComponents();

			while (iter.hasNext()) {

				foundPart = (PartDataCollection) iter.next();

				// Entries with a null part number or change are skipped. Matching uses equals, so
				// values that differ only in letter case do not match.
				if (foundPart.getPartNo() != null && foundPart.getPartChg() != null && foundPart.getPartNo().equals(partToFind.getPartNo())
						&& foundPart.getPartChg().equals(partToFind.getPartChg())) {

					String foundRefDes;
					String partToFindRefDes;

					// A null reference designator becomes the text N/A on both sides, so two nulls
					// match. A null also matches a stored literal N/A: found null against sought
					// "N/A" compares "N/A" with "N/A" and returns the found part.
					foundRefDes = (foundPart.getRefDes() == null) ? "N/A" : foundPart.getRefDes();
					partToFindRefDes = (partToFind.getRefDes() == null) ? "N/A" : partToFind.getRefDes();

					// When number and change match but the designators differ, the search
					// continues, so one part listed several times under different designators is
					// found per designator.
					if (foundRefDes.equals(partToFindRefDes)) {
						returnPart = foundPart;
						break;
					}
				}

			}

		}

		return returnPart;
	}

	/**
	 * Matches on tool number and tool change only, returning the first tool in the instruction
	 * block with both equal, otherwise null. As with findOperPart, a null toolToFind throws
	 * NullPointerException rather than returning null.
	 */
	public ToolDataCollection findOperTool(ToolDataCollection toolToFind) {

		ToolDataCollection returnTool = null;

		if (toolToFind.getToolNumber() != null && toolToFind.getToolChange() != null && getOperationInstruction() != null) {
			BlockInstructions bi = getOperationInstruction();

			Iterator iter = bi.getAllTools();
			ToolDataCollection foundTool;
			while (iter.hasNext()) {

				foundTool = (ToolDataCollection) iter.next();

				if (foundTool.getToolNumber() != null && foundTool.getToolChange() != null
						&& foundTool.getToolNumber().equals(toolToFind.getToolNumber()) && foundTool.getToolChange().equals(toolToFind.getToolChange())) {
					returnTool = foundTool;
					break;
				}
			}
		}

		return returnTool;
	}

	/**
	 * Relies on super.clone for the field copy, then swaps in a fresh list of cloned predecessors,
	 * so the copy's predecessors can be edited without affecting the source. The step lists, the
	 * tracking lists and the instruction block are left as super.clone produced them; with a
	 * field-by-field copy they are shared, so addStep on the clone would also change the source's
	 * steps.
	 */
	public Object clone() {
		try {
			OperationImpl clonedOperation = (OperationImpl) super.clone();
			clonedOperation.setPreviousOperations(cloneListedPreviousOperations(getPreviousOperations()));
			return clonedOperation;
		} catch (CloneNotSupportedException e) {
			// The checked exception has to be caught here. It is rethrown as an unchecked
			// InternalError carrying the cause, so clone declares no exception.
			throw new InternalError(e);
		}
	}

	/**
	 * Builds a new list holding one clone per entry, in the same order. Because each entry's own
	 * clone is called, OperationImpl entries recurse into their predecessors too: for a chain
	 * where C follows B and B follows A, cloning C copies B and A. A predecessor reachable by two
	 * paths is copied twice, and the predecessor links must not form a cycle, since the recursion
	 * ends only at operations with no predecessors.
	 */
	private List cloneListedPreviousOperations(List fromList) {
		List toList = new ArrayList();
		Iterator fromListIter = fromList.listIterator();
		Operation fromOperation;

		while (fromListIter.hasNext()) {
			fromOperation = (Operation) fromListIter.next();
			Operation operation = (Operation) fromOperation.clone();
			toList.add(operation);
		}

		return toList;
	}

	/**
	 * Returns the live added list as a List rather than an iterator; setAddedPrevOperations can
	 * replace it.
	 */
	public List getAddedPrevOperationList() {
		return this.addedPrevOperations;
	}

	/**
	 * Returns the same list object as getRemovedPrevOperations.
	 */
	public List getRemovedPrevOperationList() {
		return this.removedPrevOperations;
	}

	/**
	 * Replacing this list does not adjust previousOperations. A null here makes
	 * addPreviousOperation throw, while removePreviousOperation checks for it.
	 */
	public void setAddedPrevOperations(List addedPrevOperations) {
		this.addedPrevOperations = addedPrevOperations;
	}

	public List getRemovedPrevOperations() {
		return this.removedPrevOperations;
	}

	/**
	 * A null here makes removePreviousOperation throw when it records the removal.
	 */
	public void setRemovedPrevOperations(List removedPrevOperations) {
		this.removedPrevOperations = removedPrevOperations;
	}

	public java.math.BigDecimal getOperUpdtNo() {
		return this.operUpdtNo;
	}

	/**
	 * Casts rather than converts: a BigDecimal or null is stored as given, and any other Number,
	 * such as an Integer 3, throws ClassCastException.
	 */
	public void setOperUpdtNo(Number operUpdtNo) {
		this.operUpdtNo = (java.math.BigDecimal) operUpdtNo;
	}

	public String getOperState() {
		return this.operState;
	}

	public void setOperState(String operState) {
		this.operState = operState;
	}

	public Location getPlndLocation() {
		return plndLocation;
	}

	public void setPlndLocation(Location plndLocation) {
		this.plndLocation = plndLocation;
	}

	/**
	 * Same effect as setPlndLocation; the Location is stored by reference.
	 */
	public void changePlndLocation(Location plndLocation) {
		this.plndLocation = plndLocation;
	}

	public void setPlanOperVch6(String planOperVch6) {
		this.planOperVch6 = planOperVch6;
	}

	public void setPlanOperVch7(String planOperVch7) {
		this.planOperVch7 = planOperVch7;
	}

	public void setPlanOperVch8(String planOperVch8) {
		this.planOperVch8 = planOperVch8;
	}

	public void setPlanOperVch9(String planOperVch9) {
		this.planOperVch9 = planOperVch9;
	}

	public void setPlanOperVch10(String planOperVch10) {
		this.planOperVch10 = planOperVch10;
	}

	public void setPlanOperVch11(String planOperVch11) {
		this.planOperVch11 = planOperVch11;
	}

	public void setPlanOperVch12(String planOperVch12) {
		this.planOperVch12 = planOperVch12;
	}

	public void setPlanOperVch13(String planOperVch13) {
		this.planOperVch13 = planOperVch13;
	}

	public void setPlanOperVch14(String planOperVch14) {
		this.planOperVch14 = planOperVch14;
	}

	public void setPlanOperVch15(String planOperVch15) {
		this.planOperVch15 = planOperVch15;
	}

	public void setPlanOperVch255_1(String planOperVch255_1) {
		this.planOperVch255_1 = planOperVch255_1;
	}

	public void setPlanOperVch255_2(String planOperVch255_2) {
		this.planOperVch255_2 = planOperVch255_2;
	}

	public void setPlanOperVch255_3(String planOperVch255_3) {
		this.planOperVch255_3 = planOperVch255_3;
	}

	public void setPlanOperVch4000_1(String planOperVch4000_1) {
		this.planOperVch4000_1 = planOperVch4000_1;
	}

	public void setPlanOperVch4000_2(String planOperVch4000_2) {
		this.planOperVch4000_2 = planOperVch4000_2;
	}

	public void setPlanOperFlag3(java.lang.Character planOperFlag3) {
		this.planOperFlag3 = planOperFlag3;
	}

	public void setPlanOperFlag4(java.lang.Character planOperFlag4) {
		this.planOperFlag4 = planOperFlag4;
	}

	public void setPlanOperFlag5(java.lang.Character planOperFlag5) {
		this.planOperFlag5 = planOperFlag5;
	}

	public void setPlanOperNum3(java.math.BigDecimal planOperNum3) {
		this.planOperNum3 = planOperNum3;
	}

	public void setPlanOperNum4(java.math.BigDecimal planOperNum4) {
		this.planOperNum4 = planOperNum4;
	}

	public void setPlanOperNum5(java.math.BigDecimal planOperNum5) {
		this.planOperNum5 = planOperNum5;
	}

	public void setPlanOperDate1(java.util.Date planOperDate1) {
		this.planOperDate1 = planOperDate1;
	}

	public void setPlanOperDate2(java.util.Date planOperDate2) {
		this.planOperDate2 = planOperDate2;
	}

	public void setPlanOperDate3(java.util.Date planOperDate3) {
		this.planOperDate3 = planOperDate3;
	}

	public void setPlanOperDate4(java.util.Date planOperDate4) {
		this.planOperDate4 = planOperDate4;
	}

	public void setPlanOperDate5(java.util.Date planOperDate5) {
		this.planOperDate5 = planOperDate5;
	}

	/**
	 * The external ERP and PLM numbers are written only through change* methods, with no set*
	 * counterparts.
	 */
	public void changeExternalErpNo(String externalErpNo) {
		this.externalErpNo = externalErpNo;
	}

	public void changeExternalPlmNo(String externalPlmNo) {
		this.externalPlmNo = externalPlmNo;
	}

	public String getExternalErpNo() {
		return this.externalErpNo;
	}

	public String getExternalPlmNo() {
		return this.externalPlmNo;
	}

	/**
	 * Matches on data-collection type alone and returns the first entry in the instruction block
	 * with an equal type, so several collections of one type cannot be told apart here. A null
	 * argument or a null type returns null.
	 */
	public ParametricDataCollection findOperDC(ParametricDataCollection dcToFind) {
		ParametricDataCollection returnDC = null;

		if (dcToFind != null && dcToFind.getDatColType() != null && getOperationInstruction() != null) {
			BlockInstructions bi = getOperationInstruction();

			ParametricDataCollection foundDC;
			Iterator iter = bi.getAllDataCollections();

			while (iter.hasNext()) {
				foundDC = (ParametricDataCollection) iter.next();

				if (foundDC.getDatColType() != null && foundDC.getDatColType().equals(dcToFind.getDatColType())) {
					returnDC = foundDC;
					break;
				}
			}
		}

		return returnDC;
	}

	public Buyoff findOperBuyoff(Buyoff buyoffToFind) {
		Buyoff returnBuyoff = null;

		// StringUtils.isNotEmpty rejects both null and the empty string, so a buyoff with no type
		// finds nothing.
		if (buyoffToFind != null && StringUtils.isNotEmpty(buyoffToFind.getBuyoffType()) && getOperationInstruction() != null) {
			BlockInstructions bi = getOperationInstruction();

			Buyoff foundBuyoff;
			Iterator iter = bi.getAllBuyoffs();

			while (iter.hasNext()) {
				foundBuyoff = (Buyoff) iter.next();

				// StringUtils.equals is null-safe, so stored buyoffs with a null type are compared
				// without throwing and never match, because the sought type is known to be
				// non-empty.
				if (StringUtils.equals(foundBuyoff.getBuyoffType(), buyoffToFind.getBuyoffType())) {
					returnBuyoff = foundBuyoff;
					break;
				}
			}
		}

		return returnBuyoff;
	}

	/**
	 * The change-authorization type, number and note and the alteration type are plain holders
	 * with set* writers only.
	 */
	public String getChgAuthType() {
		return this.chgAuthType;
	}

	public void setChgAuthType(String chgAuthType) {
		this.chgAuthType = chgAuthType;
	}

	public String getChgAuthNo() {
		return this.chgAuthNo;
	}

	public void setChgAuthNo(String chgAuthNo) {
		this.chgAuthNo = chgAuthNo;
	}

	public String getChgAuthNote() {
		return this.chgAuthNote;
	}

	public void setChgAuthNote(String chgAuthNote) {
		this.chgAuthNote = chgAuthNote;
	}

	public String getAlterationType() {
		return this.alterationType;
	}

	public void setAlterationType(String alterationType) {
		this.alterationType = alterationType;
	}

	public String getStandardOperationObjectId() {
		return this.standardOperationObjectId;
	}

	public void setStandardOperationObjectId(String standardOperationObjectId) {
		this.standardOperationObjectId = standardOperationObjectId;
	}
}
