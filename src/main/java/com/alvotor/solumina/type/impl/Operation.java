/*
 * Holds one operation record as plain mutable state: a first block of 82 fields starting at
 * operKey and a second block of 37 fields starting at stepKey. Each field has a getter and setter
 * that read or write it directly, with no checks, conversion or copying. Five constructors take
 * ever longer positional argument lists, and each fills a superset of the fields the shorter one
 * fills, leaving the rest null. So what a new instance holds depends on which constructor built
 * it, until setters fill the gaps. clone then produces a shallow copy that shares every referenced
 * value with the original.
 */
package com.alvotor.solumina.type.impl;

import java.util.Date;

/**
 * Declaring Cloneable is what lets Object.clone inside clone() succeed instead of throwing. equals
 * and hashCode are inherited from Object, so two instances with identical field values still
 * compare unequal and hash differently. Code that puts these in sets or map keys therefore works
 * by identity, not content.
 */
public class Operation implements Cloneable, OperationComponent {

	// Oper Key Mapping
	private Number operKey;
	/**
	 * Every constructor takes operKey and operUpdtNo as its first two arguments and stores
	 * whatever is passed, null included. Nothing here checks or increments operUpdtNo; it changes
	 * only through a constructor or setOperUpdtNo.
	 */
	private Number operUpdtNo;
	private String operNo;
	/**
	 * Number fields accept any Number subclass and store it unconverted. Code reading them must
	 * pick intValue, doubleValue or similar and handle null. For example, a BigDecimal 1.5 stored
	 * here reads back as 1.5 from doubleValue but 1 from intValue.
	 */
	private Number schedMachineHoursPerUnit;
	/**
	 * Nothing here rejects zero, negative or null for schedUnitsPerRun or any other count, so code
	 * that divides by or loops over one of these values must guard it itself.
	 */
	private Number schedUnitsPerRun;
	private Number schedMachineHoursSetup;
	private String schedEngStdFlag;
	/**
	 * occurRate, like the other Number fields in the first 40 constructor arguments, is assigned
	 * by every constructor. If the caller passes null, it stays null.
	 */
	private Number occurRate;
	private String ospFlag;
	private Number ospCostPerUnit;
	private Number ospDays;
	private String autoCompleteFlag;
	private Number schedMoveHours;
	private String autoStartFlag;
	private String operType;
	private String operOptFlag;
	/**
	 * title and the other String fields are held as given. An empty string and null are distinct
	 * values here, and neither is normalised into the other.
	 */
	private String title;
	private Number schedLaborHoursSetup;
	private Number schedDurHoursSetup;
	private Number schedLaborHoursInspect;
	private Number schedDurHoursInspect;
	private Number schedLaborHoursPerUnit;
	private Number schedDurHoursPerUnit;
	private Number schedCrewQtySetup;
	private Number schedCrewQty;
	private String schedSetupType;
	/**
	 * supplierCode is the single field behind two accessor pairs, getSupplierCode/setSupplierCode
	 * and getOspVendorId/setOspVendorId. A write through either pair is visible through both.
	 */
	private String supplierCode;
	/**
	 * ucfPlanOperVch1 to ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1 and
	 * ucfPlanOperNum2 belong to the 40 leading arguments every constructor takes. The
	 * higher-numbered ucfPlanOper fields declared further down are not among them.
	 */
	private String ucfPlanOperVch1;
	private String ucfPlanOperVch2;
	private String ucfPlanOperVch3;
	private String ucfPlanOperVch4;
	private String ucfPlanOperVch5;
	private String ucfPlanOperFlag1;
	private String ucfPlanOperFlag2;
	private Number ucfPlanOperNum1;
	private Number ucfPlanOperNum2;
	/**
	 * altId, stdoperObjectId, testType and plannedMachineNumber close the 40 leading constructor
	 * arguments, in that order. plannedMachineNumber is the last field the 40-argument constructor
	 * fills.
	 */
	private String altId;
	private String stdoperObjectId;
	private String testType;
	private String plannedMachineNumber;
	/**
	 * From ucfPlanOperVch6 onward, fields are set only by the 70-, 73-, 82- and 119-argument
	 * constructors. An instance built with 40 arguments holds null in all of them.
	 */
	private String ucfPlanOperVch6;
	private String ucfPlanOperVch7;
	private String ucfPlanOperVch8;
	private String ucfPlanOperVch9;
	private String ucfPlanOperVch10;
	private String ucfPlanOperVch11;
	private String ucfPlanOperVch12;
	private String ucfPlanOperVch13;
	private String ucfPlanOperVch14;
	private String ucfPlanOperVch15;
	/**
	 * ucfPlanOperNum3 to ucfPlanOperNum5 follow the ten extra Vch values in constructor order.
	 * After them come the five Dates, then ucfPlanOperFlag3 to ucfPlanOperFlag5.
	 */
	private Number ucfPlanOperNum3;
	private Number ucfPlanOperNum4;
	private Number ucfPlanOperNum5;
	/**
	 * Date is mutable, and these fields keep the exact object handed in. If a caller keeps that
	 * Date and later calls setTime on it, the value seen through this record changes too, and the
	 * same holds for a Date obtained from a getter.
	 */
	private Date ucfPlanOperDate1;
	private Date ucfPlanOperDate2;
	private Date ucfPlanOperDate3;
	private Date ucfPlanOperDate4;
	private Date ucfPlanOperDate5;
	private String ucfPlanOperFlag3;
	private String ucfPlanOperFlag4;
	private String ucfPlanOperFlag5;
	/**
	 * ucfPlanOperVch2551 to ucfPlanOperVch2553 and ucfPlanOperVch40001 and ucfPlanOperVch40002 are
	 * plain String fields. Nothing in this class enforces any length on them.
	 */
	private String ucfPlanOperVch2551;
	private String ucfPlanOperVch2552;
	private String ucfPlanOperVch2553;
	private String ucfPlanOperVch40001;
	private String ucfPlanOperVch40002;
	/**
	 * The field is spelled stepSequceFlag, while every constructor that fills it takes a parameter
	 * named stepSequenceFlag. Its accessors follow the field's spelling: getStepSequceFlag and
	 * setStepSequceFlag.
	 */
	private String stepSequceFlag;
	/**
	 * operChangeLevel, stepSequceFlag and unitProcessing are set by every constructor from the
	 * 70-argument one up, in that parameter order: stepSequenceFlag, operChangeLevel,
	 * unitProcessing.
	 */
	private String operChangeLevel;
	private String unitProcessing;
	/**
	 * unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId and reconcileScrap are
	 * filled only by the 82- and 119-argument constructors. Instances built by a shorter
	 * constructor hold null in these fields until their setters run.
	 */
	private Number unitsPerCycle;
	private String autoBatchFlag;
	private String printLabel;
	private Number labelsPerCycle;
	private String reportId;
	private String reconcileScrap;
	/**
	 * orientationFlag, crossOrderFlag and mustIssuePartsFlag are filled by the 73-, 82- and
	 * 119-argument constructors. The 70-argument one leaves them null.
	 */
	private String orientationFlag;
	private String crossOrderFlag;
	private String mustIssuePartsFlag;
	/**
	 * executionOrder is set by every constructor from the 70-argument one up, but its position
	 * differs. It is the last argument of the 70- and 73-argument forms. In the 82- and
	 * 119-argument forms it comes right before the three assigned ids.
	 */
	private Number executionOrder;
	/**
	 * The three assigned ids are declared in the order department, center, location. Both
	 * constructors that fill them take them as location, department, center, so positional callers
	 * must follow the parameter order, not this declaration order.
	 */
	private String assignedDepartmentId;
	private String assignedCenterId;
	private String assignedLocationId;

	// Step Key Mapping
	private Number stepKey;
	/**
	 * stepUpdtNo, stepKey and the 35 ucfOrderOper fields below are set only by the 119-argument
	 * constructor. Any other constructor leaves the whole step block null until its setters are
	 * called.
	 */
	private Number stepUpdtNo;
	/**
	 * The ucfOrderOper fields mirror the ucfPlanOper names (Vch1–15, Num1–5, Date1–5, Flag1–5,
	 * Vch2551–2553, Vch40001–40002) but are separate storage. Writing one never changes its
	 * ucfPlanOper counterpart, and clone copies both independently.
	 */
	private String ucfOrderOperVch1;
	private String ucfOrderOperVch2;
	private String ucfOrderOperVch3;
	private String ucfOrderOperVch4;
	private String ucfOrderOperVch5;
	private String ucfOrderOperVch6;
	private String ucfOrderOperVch7;
	private String ucfOrderOperVch8;
	private String ucfOrderOperVch9;
	private String ucfOrderOperVch10;
	private String ucfOrderOperVch11;
	private String ucfOrderOperVch12;
	private String ucfOrderOperVch13;
	private String ucfOrderOperVch14;
	private String ucfOrderOperVch15;
	/**
	 * ucfOrderOperNum1 to ucfOrderOperNum5 hold any Number subclass unconverted, just like the
	 * first-block Number fields.
	 */
	private Number ucfOrderOperNum1;
	private Number ucfOrderOperNum2;
	private Number ucfOrderOperNum3;
	private Number ucfOrderOperNum4;
	private Number ucfOrderOperNum5;
	/**
	 * The ucfOrderOperDate fields keep the caller's Date objects by reference, so mutating such a
	 * Date elsewhere changes what this record reports.
	 */
	private Date ucfOrderOperDate1;
	private Date ucfOrderOperDate2;
	private Date ucfOrderOperDate3;
	private Date ucfOrderOperDate4;
	private Date ucfOrderOperDate5;
	/**
	 * ucfOrderOperFlag1 to ucfOrderOperFlag5 come after the five Dates in the 119-argument
	 * constructor. In the first block, by contrast, ucfPlanOperFlag1 and ucfPlanOperFlag2 come
	 * much earlier than ucfPlanOperFlag3 to ucfPlanOperFlag5.
	 */
	private String ucfOrderOperFlag1;
	private String ucfOrderOperFlag2;
	private String ucfOrderOperFlag3;
	private String ucfOrderOperFlag4;
	private String ucfOrderOperFlag5;
	private String ucfOrderOperVch2551;
	private String ucfOrderOperVch2552;
	private String ucfOrderOperVch2553;
	private String ucfOrderOperVch40001;
	private String ucfOrderOperVch40002;

	/**
	 * The 40-argument form fills operKey through plannedMachineNumber; every later field,
	 * including all of the step block, starts null. Arguments bind by position, and many
	 * neighbours share a type, such as the six Number hours values from schedLaborHoursSetup to
	 * schedDurHoursPerUnit. Swapped arguments therefore still compile and silently store values in
	 * the wrong fields.
	 */
	public Operation(Number operKey, Number operUpdtNo, String operNo, Number schedMachineHoursPerUnit, Number schedUnitsPerRun, Number schedMachineHoursSetup, String schedEngStdFlag, Number occurRate,
			String ospFlag, Number ospCostPerUnit, Number ospDays, String autoCompleteFlag, Number schedMoveHours, String autoStartFlag, String operType, String operOptFlag, String title,
			Number schedLaborHoursSetup, Number schedDurHoursSetup, Number schedLaborHoursInspect, Number schedDurHoursInspect, Number schedLaborHoursPerUnit, Number schedDurHoursPerUnit,
			Number schedCrewQtySetup, Number schedCrewQty, String schedSetupType, String supplierCode, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
			String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1, Number ucfPlanOperNum2, String altId, String stdoperObjectId, String testType,
			String plannedMachineNumber) {
		// Each assignment stores the reference it is given. Any argument may be null, and no value
		// is range-checked, so a zero or negative count is stored as is.
		this.operKey = operKey;
		this.operUpdtNo = operUpdtNo;
		this.operNo = operNo;
		this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
		this.schedUnitsPerRun = schedUnitsPerRun;
		this.schedMachineHoursSetup = schedMachineHoursSetup;
		this.schedEngStdFlag = schedEngStdFlag;
		this.occurRate = occurRate;
		this.ospFlag = ospFlag;
		this.ospCostPerUnit = ospCostPerUnit;
		this.ospDays = ospDays;
		this.autoCompleteFlag = autoCompleteFlag;
		this.schedMoveHours = schedMoveHours;
		this.autoStartFlag = autoStartFlag;
		this.operType = operType;
		this.operOptFlag = operOptFlag;
		this.title = title;
		this.schedLaborHoursSetup = schedLaborHoursSetup;
		this.schedDurHoursSetup = schedDurHoursSetup;
		this.schedLaborHoursInspect = schedLaborHoursInspect;
		this.schedDurHoursInspect = schedDurHoursInspect;
		this.schedLaborHoursPerUnit = schedLaborHoursPerUnit;
		this.schedDurHoursPerUnit = schedDurHoursPerUnit;
		this.schedCrewQtySetup = schedCrewQtySetup;
		this.schedCrewQty = schedCrewQty;
		this.schedSetupType = schedSetupType;
		this.supplierCode = supplierCode;
		this.ucfPlanOperVch1 = ucfPlanOperVch1;
		this.ucfPlanOperVch2 = ucfPlanOperVch2;
		this.ucfPlanOperVch3 = ucfPlanOperVch3;
		this.ucfPlanOperVch4 = ucfPlanOperVch4;
		this.ucfPlanOperVch5 = ucfPlanOperVch5;
		this.ucfPlanOperFlag1 = ucfPlanOperFlag1;
		this.ucfPlanOperFlag2 = ucfPlanOperFlag2;
		this.ucfPlanOperNum1 = ucfPlanOperNum1;
		this.ucfPlanOperNum2 = ucfPlanOperNum2;
		this.altId = altId;
		this.stdoperObjectId = stdoperObjectId;
		this.testType = testType;
		// With this constructor, plannedMachineNumber is the last field assigned. Reading any
		// ucfPlanOper field numbered above its first few, or any step field, returns null until a
		// setter fills it.
		this.plannedMachineNumber = plannedMachineNumber;

	}

	/**
	 * The 70-argument form takes the same 40 leading arguments, then the extra ucfPlanOper values,
	 * stepSequenceFlag, operChangeLevel, unitProcessing and finally executionOrder. It leaves
	 * unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId, reconcileScrap,
	 * orientationFlag, crossOrderFlag, mustIssuePartsFlag, the three assigned ids and the whole
	 * step block null.
	 */
	public Operation(Number operKey, Number operUpdtNo, String operNo, Number schedMachineHoursPerUnit, Number schedUnitsPerRun, Number schedMachineHoursSetup, String schedEngStdFlag, Number occurRate,
			String ospFlag, Number ospCostPerUnit, Number ospDays, String autoCompleteFlag, Number schedMoveHours, String autoStartFlag, String operType, String operOptFlag, String title,
			Number schedLaborHoursSetup, Number schedDurHoursSetup, Number schedLaborHoursInspect, Number schedDurHoursInspect, Number schedLaborHoursPerUnit, Number schedDurHoursPerUnit,
			Number schedCrewQtySetup, Number schedCrewQty, String schedSetupType, String supplierCode, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
			String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1, Number ucfPlanOperNum2, String altId, String stdoperObjectId, String testType,
			String plannedMachineNumber, String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8, String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
			String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4, Number ucfPlanOperNum5,
			Date ucfPlanOperDate1, Date ucfPlanOperDate2, Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepSequenceFlag, String operChangeLevel,
			String unitProcessing, Number executionOrder) {

		// The first 40 assignments repeat those of the 40-argument constructor line for line
		// rather than calling this(...). A change to how any of these fields is stored must
		// therefore be made in all five constructors.
		this.operKey = operKey;
		this.operUpdtNo = operUpdtNo;
		this.operNo = operNo;
		this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
		this.schedUnitsPerRun = schedUnitsPerRun;
		this.schedMachineHoursSetup = schedMachineHoursSetup;
		this.schedEngStdFlag = schedEngStdFlag;
		this.occurRate = occurRate;
		this.ospFlag = ospFlag;
		this.ospCostPerUnit = ospCostPerUnit;
		this.ospDays = ospDays;
		this.autoCompleteFlag = autoCompleteFlag;
		this.schedMoveHours = schedMoveHours;
		this.autoStartFlag = autoStartFlag;
		this.operType = operType;
		this.operOptFlag = operOptFlag;
		this.title = title;
		this.schedLaborHoursSetup = schedLaborHoursSetup;
		this.schedDurHoursSetup = schedDurHoursSetup;
		this.schedLaborHoursInspect = schedLaborHoursInspect;
		this.schedDurHoursInspect = schedDurHoursInspect;
		this.schedLaborHoursPerUnit = schedLaborHoursPerUnit;
		this.schedDurHoursPerUnit = schedDurHoursPerUnit;
		this.schedCrewQtySetup = schedCrewQtySetup;
		this.schedCrewQty = schedCrewQty;
		this.schedSetupType = schedSetupType;
		this.supplierCode = supplierCode;
		this.ucfPlanOperVch1 = ucfPlanOperVch1;
		this.ucfPlanOperVch2 = ucfPlanOperVch2;
		this.ucfPlanOperVch3 = ucfPlanOperVch3;
		this.ucfPlanOperVch4 = ucfPlanOperVch4;
		this.ucfPlanOperVch5 = ucfPlanOperVch5;
		this.ucfPlanOperFlag1 = ucfPlanOperFlag1;
		this.ucfPlanOperFlag2 = ucfPlanOperFlag2;
		this.ucfPlanOperNum1 = ucfPlanOperNum1;
		this.ucfPlanOperNum2 = ucfPlanOperNum2;
		this.altId = altId;
		this.stdoperObjectId = stdoperObjectId;
		this.testType = testType;
		this.plannedMachineNumber = plannedMachineNumber;
		// ucfPlanOperVch6 to ucfPlanOperVch15 are taken right after plannedMachineNumber. The
		// Num3–5, Date1–5, Flag3–5, Vch2551–2553 and Vch40001–40002 values follow, in that order.
		this.ucfPlanOperVch6 = ucfPlanOperVch6;
		this.ucfPlanOperVch7 = ucfPlanOperVch7;
		this.ucfPlanOperVch8 = ucfPlanOperVch8;
		this.ucfPlanOperVch9 = ucfPlanOperVch9;
		this.ucfPlanOperVch10 = ucfPlanOperVch10;
		this.ucfPlanOperVch11 = ucfPlanOperVch11;
		this.ucfPlanOperVch12 = ucfPlanOperVch12;
		this.ucfPlanOperVch13 = ucfPlanOperVch13;
		this.ucfPlanOperVch14 = ucfPlanOperVch14;
		this.ucfPlanOperVch15 = ucfPlanOperVch15;
		this.ucfPlanOperNum3 = ucfPlanOperNum3;
		this.ucfPlanOperNum4 = ucfPlanOperNum4;
		this.ucfPlanOperNum5 = ucfPlanOperNum5;
		this.ucfPlanOperDate1 = ucfPlanOperDate1;
		this.ucfPlanOperDate2 = ucfPlanOperDate2;
		this.ucfPlanOperDate3 = ucfPlanOperDate3;
		this.ucfPlanOperDate4 = ucfPlanOperDate4;
		this.ucfPlanOperDate5 = ucfPlanOperDate5;
		this.ucfPlanOperFlag3 = ucfPlanOperFlag3;
		this.ucfPlanOperFlag4 = ucfPlanOperFlag4;
		this.ucfPlanOperFlag5 = ucfPlanOperFlag5;
		this.ucfPlanOperVch2551 = ucfPlanOperVch2551;
		this.ucfPlanOperVch2552 = ucfPlanOperVch2552;
		this.ucfPlanOperVch2553 = ucfPlanOperVch2553;
		this.ucfPlanOperVch40001 = ucfPlanOperVch40001;
		this.ucfPlanOperVch40002 = ucfPlanOperVch40002;
		// The value passed as stepSequenceFlag is stored in the field stepSequceFlag, which
		// getStepSequceFlag returns.
		this.stepSequceFlag = stepSequenceFlag;
		this.operChangeLevel = operChangeLevel;
		this.unitProcessing = unitProcessing;
		// executionOrder is the final parameter here. Passing 70 arguments selects this
		// constructor over the 73-argument one purely by count.
		this.executionOrder = executionOrder;
	}

	/**
	 * The 73-argument form matches the 70-argument one but inserts orientationFlag, crossOrderFlag
	 * and mustIssuePartsFlag between unitProcessing and executionOrder. It still leaves
	 * unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId, reconcileScrap, the
	 * three assigned ids and the whole step block null.
	 */
	public Operation(Number operKey, Number operUpdtNo, String operNo, Number schedMachineHoursPerUnit, Number schedUnitsPerRun, Number schedMachineHoursSetup, String schedEngStdFlag, Number occurRate,
			String ospFlag, Number ospCostPerUnit, Number ospDays, String autoCompleteFlag, Number schedMoveHours, String autoStartFlag, String operType, String operOptFlag, String title,
			Number schedLaborHoursSetup, Number schedDurHoursSetup, Number schedLaborHoursInspect, Number schedDurHoursInspect, Number schedLaborHoursPerUnit, Number schedDurHoursPerUnit,
			Number schedCrewQtySetup, Number schedCrewQty, String schedSetupType, String supplierCode, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
			String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1, Number ucfPlanOperNum2, String altId, String stdoperObjectId, String testType,
			String plannedMachineNumber, String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8, String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
			String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4, Number ucfPlanOperNum5,
			Date ucfPlanOperDate1, Date ucfPlanOperDate2, Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepSequenceFlag, String operChangeLevel,
			String unitProcessing, String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag, Number executionOrder) {

		// The first 68 assignments match those of the 70-argument constructor. Only the tail after
		// unitProcessing differs.
		this.operKey = operKey;
		this.operUpdtNo = operUpdtNo;
		this.operNo = operNo;
		this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
		this.schedUnitsPerRun = schedUnitsPerRun;
		this.schedMachineHoursSetup = schedMachineHoursSetup;
		this.schedEngStdFlag = schedEngStdFlag;
		this.occurRate = occurRate;
		this.ospFlag = ospFlag;
		this.ospCostPerUnit = ospCostPerUnit;
		this.ospDays = ospDays;
		this.autoCompleteFlag = autoCompleteFlag;
		this.schedMoveHours = schedMoveHours;
		this.autoStartFlag = autoStartFlag;
		this.operType = operType;
		this.operOptFlag = operOptFlag;
		this.title = title;
		this.schedLaborHoursSetup = schedLaborHoursSetup;
		this.schedDurHoursSetup = schedDurHoursSetup;
		this.schedLaborHoursInspect = schedLaborHoursInspect;
		this.schedDurHoursInspect = schedDurHoursInspect;
		this.schedLaborHoursPerUnit = schedLaborHoursPerUnit;
		this.schedDurHoursPerUnit = schedDurHoursPerUnit;
		this.schedCrewQtySetup = schedCrewQtySetup;
		this.schedCrewQty = schedCrewQty;
		this.schedSetupType = schedSetupType;
		this.supplierCode = supplierCode;
		this.ucfPlanOperVch1 = ucfPlanOperVch1;
		this.ucfPlanOperVch2 = ucfPlanOperVch2;
		this.ucfPlanOperVch3 = ucfPlanOperVch3;
		this.ucfPlanOperVch4 = ucfPlanOperVch4;
		this.ucfPlanOperVch5 = ucfPlanOperVch5;
		this.ucfPlanOperFlag1 = ucfPlanOperFlag1;
		this.ucfPlanOperFlag2 = ucfPlanOperFlag2;
		this.ucfPlanOperNum1 = ucfPlanOperNum1;
		this.ucfPlanOperNum2 = ucfPlanOperNum2;
		this.altId = altId;
		this.stdoperObjectId = stdoperObjectId;
		this.testType = testType;
		this.plannedMachineNumber = plannedMachineNumber;
		this.ucfPlanOperVch6 = ucfPlanOperVch6;
		this.ucfPlanOperVch7 = ucfPlanOperVch7;
		this.ucfPlanOperVch8 = ucfPlanOperVch8;
		this.ucfPlanOperVch9 = ucfPlanOperVch9;
		this.ucfPlanOperVch10 = ucfPlanOperVch10;
		this.ucfPlanOperVch11 = ucfPlanOperVch11;
		this.ucfPlanOperVch12 = ucfPlanOperVch12;
		this.ucfPlanOperVch13 = ucfPlanOperVch13;
		this.ucfPlanOperVch14 = ucfPlanOperVch14;
		this.ucfPlanOperVch15 = ucfPlanOperVch15;
		this.ucfPlanOperNum3 = ucfPlanOperNum3;
		this.ucfPlanOperNum4 = ucfPlanOperNum4;
		this.ucfPlanOperNum5 = ucfPlanOperNum5;
		this.ucfPlanOperDate1 = ucfPlanOperDate1;
		this.ucfPlanOperDate2 = ucfPlanOperDate2;
		this.ucfPlanOperDate3 = ucfPlanOperDate3;
		this.ucfPlanOperDate4 = ucfPlanOperDate4;
		this.ucfPlanOperDate5 = ucfPlanOperDate5;
		this.ucfPlanOperFlag3 = ucfPlanOperFlag3;
		this.ucfPlanOperFlag4 = ucfPlanOperFlag4;
		this.ucfPlanOperFlag5 = ucfPlanOperFlag5;
		this.ucfPlanOperVch2551 = ucfPlanOperVch2551;
		this.ucfPlanOperVch2552 = ucfPlanOperVch2552;
		this.ucfPlanOperVch2553 = ucfPlanOperVch2553;
		this.ucfPlanOperVch40001 = ucfPlanOperVch40001;
		this.ucfPlanOperVch40002 = ucfPlanOperVch40002;
		// As in the other constructors, the stepSequenceFlag parameter lands in the field
		// stepSequceFlag.
		this.stepSequceFlag = stepSequenceFlag;
		this.operChangeLevel = operChangeLevel;
		this.unitProcessing = unitProcessing;
		// These three flags are stored between unitProcessing and executionOrder, matching their
		// parameter positions.
		this.orientationFlag = orientationFlag;
		this.crossOrderFlag = crossOrderFlag;
		this.mustIssuePartsFlag = mustIssuePartsFlag;
		// executionOrder remains the last parameter in this form. It moves ahead of the assigned
		// ids only in the two longer constructors.
		this.executionOrder = executionOrder;
	}

	/**
	 * The 82-argument form fills every field of the first block, and only the step block stays
	 * null. After unitProcessing the order is unitsPerCycle, autoBatchFlag, printLabel,
	 * labelsPerCycle, reportId, reconcileScrap, orientationFlag, crossOrderFlag,
	 * mustIssuePartsFlag, executionOrder, then the ids as location, department, center.
	 */
	public Operation(Number operKey, Number operUpdtNo, String operNo, Number schedMachineHoursPerUnit, Number schedUnitsPerRun, Number schedMachineHoursSetup, String schedEngStdFlag, Number occurRate,
			String ospFlag, Number ospCostPerUnit, Number ospDays, String autoCompleteFlag, Number schedMoveHours, String autoStartFlag, String operType, String operOptFlag, String title,
			Number schedLaborHoursSetup, Number schedDurHoursSetup, Number schedLaborHoursInspect, Number schedDurHoursInspect, Number schedLaborHoursPerUnit, Number schedDurHoursPerUnit,
			Number schedCrewQtySetup, Number schedCrewQty, String schedSetupType, String supplierCode, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
			String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1, Number ucfPlanOperNum2, String altId, String stdoperObjectId, String testType,
			String plannedMachineNumber, String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8, String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
			String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4, Number ucfPlanOperNum5,
			Date ucfPlanOperDate1, Date ucfPlanOperDate2, Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepSequenceFlag, String operChangeLevel,
			String unitProcessing, Number unitsPerCycle, String autoBatchFlag, String printLabel, Number labelsPerCycle, String reportId, String reconcileScrap, String orientationFlag,
			String crossOrderFlag, String mustIssuePartsFlag, Number executionOrder, String assignedLocationId, String assignedDepartmentId, String assignedCenterId) {

		// The leading assignments again duplicate the shorter constructors. Keep all five in step
		// when adding or renaming a first-block field.
		this.operKey = operKey;
		this.operUpdtNo = operUpdtNo;
		this.operNo = operNo;
		this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
		this.schedUnitsPerRun = schedUnitsPerRun;
		this.schedMachineHoursSetup = schedMachineHoursSetup;
		this.schedEngStdFlag = schedEngStdFlag;
		this.occurRate = occurRate;
		this.ospFlag = ospFlag;
		this.ospCostPerUnit = ospCostPerUnit;
		this.ospDays = ospDays;
		this.autoCompleteFlag = autoCompleteFlag;
		this.schedMoveHours = schedMoveHours;
		this.autoStartFlag = autoStartFlag;
		this.operType = operType;
		this.operOptFlag = operOptFlag;
		this.title = title;
		this.schedLaborHoursSetup = schedLaborHoursSetup;
		this.schedDurHoursSetup = schedDurHoursSetup;
		this.schedLaborHoursInspect = schedLaborHoursInspect;
		this.schedDurHoursInspect = schedDurHoursInspect;
		this.schedLaborHoursPerUnit = schedLaborHoursPerUnit;
		this.schedDurHoursPerUnit = schedDurHoursPerUnit;
		this.schedCrewQtySetup = schedCrewQtySetup;
		this.schedCrewQty = schedCrewQty;
		this.schedSetupType = schedSetupType;
		this.supplierCode = supplierCode;
		this.ucfPlanOperVch1 = ucfPlanOperVch1;
		this.ucfPlanOperVch2 = ucfPlanOperVch2;
		this.ucfPlanOperVch3 = ucfPlanOperVch3;
		this.ucfPlanOperVch4 = ucfPlanOperVch4;
		this.ucfPlanOperVch5 = ucfPlanOperVch5;
		this.ucfPlanOperFlag1 = ucfPlanOperFlag1;
		this.ucfPlanOperFlag2 = ucfPlanOperFlag2;
		this.ucfPlanOperNum1 = ucfPlanOperNum1;
		this.ucfPlanOperNum2 = ucfPlanOperNum2;
		this.altId = altId;
		this.stdoperObjectId = stdoperObjectId;
		this.testType = testType;
		this.plannedMachineNumber = plannedMachineNumber;
		this.ucfPlanOperVch6 = ucfPlanOperVch6;
		this.ucfPlanOperVch7 = ucfPlanOperVch7;
		this.ucfPlanOperVch8 = ucfPlanOperVch8;
		this.ucfPlanOperVch9 = ucfPlanOperVch9;
		this.ucfPlanOperVch10 = ucfPlanOperVch10;
		this.ucfPlanOperVch11 = ucfPlanOperVch11;
		this.ucfPlanOperVch12 = ucfPlanOperVch12;
		this.ucfPlanOperVch13 = ucfPlanOperVch13;
		this.ucfPlanOperVch14 = ucfPlanOperVch14;
		this.ucfPlanOperVch15 = ucfPlanOperVch15;
		this.ucfPlanOperNum3 = ucfPlanOperNum3;
		this.ucfPlanOperNum4 = ucfPlanOperNum4;
		this.ucfPlanOperNum5 = ucfPlanOperNum5;
		this.ucfPlanOperDate1 = ucfPlanOperDate1;
		this.ucfPlanOperDate2 = ucfPlanOperDate2;
		this.ucfPlanOperDate3 = ucfPlanOperDate3;
		this.ucfPlanOperDate4 = ucfPlanOperDate4;
		this.ucfPlanOperDate5 = ucfPlanOperDate5;
		this.ucfPlanOperFlag3 = ucfPlanOperFlag3;
		this.ucfPlanOperFlag4 = ucfPlanOperFlag4;
		this.ucfPlanOperFlag5 = ucfPlanOperFlag5;
		this.ucfPlanOperVch2551 = ucfPlanOperVch2551;
		this.ucfPlanOperVch2552 = ucfPlanOperVch2552;
		this.ucfPlanOperVch2553 = ucfPlanOperVch2553;
		this.ucfPlanOperVch40001 = ucfPlanOperVch40001;
		this.ucfPlanOperVch40002 = ucfPlanOperVch40002;
		// The stepSequenceFlag parameter is stored in stepSequceFlag.
		this.stepSequceFlag = stepSequenceFlag;
		this.operChangeLevel = operChangeLevel;
		this.unitProcessing = unitProcessing;
		// unitsPerCycle through reconcileScrap are assigned here and in the 119-argument
		// constructor, and nowhere else during construction.
		this.unitsPerCycle = unitsPerCycle;
		this.autoBatchFlag = autoBatchFlag;
		this.printLabel = printLabel;
		this.labelsPerCycle = labelsPerCycle;
		this.reportId = reportId;
		this.reconcileScrap = reconcileScrap;
		this.orientationFlag = orientationFlag;
		this.crossOrderFlag = crossOrderFlag;
		this.mustIssuePartsFlag = mustIssuePartsFlag;
		this.executionOrder = executionOrder;
		// Each id is assigned by name, so the differing orders cannot mix them up inside the
		// class. For example, passing "L1", "D1", "C1" as the last three arguments makes
		// getAssignedLocationId return "L1", getAssignedDepartmentId "D1" and getAssignedCenterId
		// "C1".
		this.assignedLocationId = assignedLocationId;
		this.assignedDepartmentId = assignedDepartmentId;
		this.assignedCenterId = assignedCenterId;

	}

	/**
	 * The 119-argument form takes the 82 first-block arguments in the same order as the
	 * 82-argument constructor. It then takes stepKey, stepUpdtNo and the 35 ucfOrderOper values in
	 * the order Vch1–15, Num1–5, Date1–5, Flag1–5, Vch2551–2553, Vch40001–40002. It is the only
	 * constructor that fills the step block.
	 */
	public Operation(

			Number operKey, Number operUpdtNo, String operNo, Number schedMachineHoursPerUnit, Number schedUnitsPerRun, Number schedMachineHoursSetup, String schedEngStdFlag, Number occurRate,
			String ospFlag, Number ospCostPerUnit, Number ospDays, String autoCompleteFlag, Number schedMoveHours, String autoStartFlag, String operType, String operOptFlag, String title,
			Number schedLaborHoursSetup, Number schedDurHoursSetup, Number schedLaborHoursInspect, Number schedDurHoursInspect, Number schedLaborHoursPerUnit, Number schedDurHoursPerUnit,
			Number schedCrewQtySetup, Number schedCrewQty, String schedSetupType, String supplierCode, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
			String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1, Number ucfPlanOperNum2, String altId, String stdoperObjectId, String testType,
			String plannedMachineNumber, String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8, String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
			String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4, Number ucfPlanOperNum5,
			Date ucfPlanOperDate1, Date ucfPlanOperDate2, Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepSequenceFlag, String operChangeLevel,
			String unitProcessing, Number unitsPerCycle, String autoBatchFlag, String printLabel, Number labelsPerCycle, String reportId, String reconcileScrap, String orientationFlag,
			String crossOrderFlag, String mustIssuePartsFlag, Number executionOrder, String assignedLocationId, String assignedDepartmentId, String assignedCenterId, Number stepKey,
			Number stepUpdtNo, String ucfOrderOperVch1, String ucfOrderOperVch2, String ucfOrderOperVch3, String ucfOrderOperVch4, String ucfOrderOperVch5, String ucfOrderOperVch6,
			String ucfOrderOperVch7, String ucfOrderOperVch8, String ucfOrderOperVch9, String ucfOrderOperVch10, String ucfOrderOperVch11, String ucfOrderOperVch12, String ucfOrderOperVch13,
			String ucfOrderOperVch14, String ucfOrderOperVch15, Number ucfOrderOperNum1, Number ucfOrderOperNum2, Number ucfOrderOperNum3, Number ucfOrderOperNum4, Number ucfOrderOperNum5,
			Date ucfOrderOperDate1, Date ucfOrderOperDate2, Date ucfOrderOperDate3, Date ucfOrderOperDate4, Date ucfOrderOperDate5, String ucfOrderOperFlag1, String ucfOrderOperFlag2,
			String ucfOrderOperFlag3, String ucfOrderOperFlag4, String ucfOrderOperFlag5, String ucfOrderOperVch2551, String ucfOrderOperVch2552, String ucfOrderOperVch2553,
			String ucfOrderOperVch40001, String ucfOrderOperVch40002) {

		// The first-block assignments here are identical to those of the 82-argument constructor,
		// including the location, department, center parameter order for the ids.
		this.operKey = operKey;
		this.operUpdtNo = operUpdtNo;
		this.operNo = operNo;
		this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
		this.schedUnitsPerRun = schedUnitsPerRun;
		this.schedMachineHoursSetup = schedMachineHoursSetup;
		this.schedEngStdFlag = schedEngStdFlag;
		this.occurRate = occurRate;
		this.ospFlag = ospFlag;
		this.ospCostPerUnit = ospCostPerUnit;
		this.ospDays = ospDays;
		this.autoCompleteFlag = autoCompleteFlag;
		this.schedMoveHours = schedMoveHours;
		this.autoStartFlag = autoStartFlag;
		this.operType = operType;
		this.operOptFlag = operOptFlag;
		this.title = title;
		this.schedLaborHoursSetup = schedLaborHoursSetup;
		this.schedDurHoursSetup = schedDurHoursSetup;
		this.schedLaborHoursInspect = schedLaborHoursInspect;
		this.schedDurHoursInspect = schedDurHoursInspect;
		this.schedLaborHoursPerUnit = schedLaborHoursPerUnit;
		this.schedDurHoursPerUnit = schedDurHoursPerUnit;
		this.schedCrewQtySetup = schedCrewQtySetup;
		this.schedCrewQty = schedCrewQty;
		this.schedSetupType = schedSetupType;
		this.supplierCode = supplierCode;
		this.ucfPlanOperVch1 = ucfPlanOperVch1;
		this.ucfPlanOperVch2 = ucfPlanOperVch2;
		this.ucfPlanOperVch3 = ucfPlanOperVch3;
		this.ucfPlanOperVch4 = ucfPlanOperVch4;
		this.ucfPlanOperVch5 = ucfPlanOperVch5;
		this.ucfPlanOperFlag1 = ucfPlanOperFlag1;
		this.ucfPlanOperFlag2 = ucfPlanOperFlag2;
		this.ucfPlanOperNum1 = ucfPlanOperNum1;
		this.ucfPlanOperNum2 = ucfPlanOperNum2;
		this.altId = altId;
		this.stdoperObjectId = stdoperObjectId;
		this.testType = testType;
		this.plannedMachineNumber = plannedMachineNumber;
		this.ucfPlanOperVch6 = ucfPlanOperVch6;
		this.ucfPlanOperVch7 = ucfPlanOperVch7;
		this.ucfPlanOperVch8 = ucfPlanOperVch8;
		this.ucfPlanOperVch9 = ucfPlanOperVch9;
		this.ucfPlanOperVch10 = ucfPlanOperVch10;
		this.ucfPlanOperVch11 = ucfPlanOperVch11;
		this.ucfPlanOperVch12 = ucfPlanOperVch12;
		this.ucfPlanOperVch13 = ucfPlanOperVch13;
		this.ucfPlanOperVch14 = ucfPlanOperVch14;
		this.ucfPlanOperVch15 = ucfPlanOperVch15;
		this.ucfPlanOperNum3 = ucfPlanOperNum3;
		this.ucfPlanOperNum4 = ucfPlanOperNum4;
		this.ucfPlanOperNum5 = ucfPlanOperNum5;
		this.ucfPlanOperDate1 = ucfPlanOperDate1;
		this.ucfPlanOperDate2 = ucfPlanOperDate2;
		this.ucfPlanOperDate3 = ucfPlanOperDate3;
		this.ucfPlanOperDate4 = ucfPlanOperDate4;
		this.ucfPlanOperDate5 = ucfPlanOperDate5;
		this.ucfPlanOperFlag3 = ucfPlanOperFlag3;
		this.ucfPlanOperFlag4 = ucfPlanOperFlag4;
		this.ucfPlanOperFlag5 = ucfPlanOperFlag5;
		this.ucfPlanOperVch2551 = ucfPlanOperVch2551;
		this.ucfPlanOperVch2552 = ucfPlanOperVch2552;
		this.ucfPlanOperVch2553 = ucfPlanOperVch2553;
		this.ucfPlanOperVch40001 = ucfPlanOperVch40001;
		this.ucfPlanOperVch40002 = ucfPlanOperVch40002;
		// The stepSequenceFlag parameter is stored in stepSequceFlag here as well.
		this.stepSequceFlag = stepSequenceFlag;
		this.operChangeLevel = operChangeLevel;
		this.unitProcessing = unitProcessing;
		this.unitsPerCycle = unitsPerCycle;
		this.autoBatchFlag = autoBatchFlag;
		this.printLabel = printLabel;
		this.labelsPerCycle = labelsPerCycle;
		this.reportId = reportId;
		this.reconcileScrap = reconcileScrap;
		this.orientationFlag = orientationFlag;
		this.crossOrderFlag = crossOrderFlag;
		this.mustIssuePartsFlag = mustIssuePartsFlag;
		this.executionOrder = executionOrder;
		// The assigned ids follow executionOrder in the parameter list and are stored by name into
		// their fields.
		this.assignedLocationId = assignedLocationId;
		this.assignedDepartmentId = assignedDepartmentId;
		this.assignedCenterId = assignedCenterId;

		// Step Key Data
		this.stepKey = stepKey;
		// Each ucfOrderOper parameter goes to the field of the same name. Swapping two same-typed
		// arguments at the call site, such as two Dates, would still compile and store them
		// crosswise.
		this.stepUpdtNo = stepUpdtNo;
		this.ucfOrderOperVch1 = ucfOrderOperVch1;
		this.ucfOrderOperVch2 = ucfOrderOperVch2;
		this.ucfOrderOperVch3 = ucfOrderOperVch3;
		this.ucfOrderOperVch4 = ucfOrderOperVch4;
		this.ucfOrderOperVch5 = ucfOrderOperVch5;
		this.ucfOrderOperVch6 = ucfOrderOperVch6;
		this.ucfOrderOperVch7 = ucfOrderOperVch7;
		this.ucfOrderOperVch8 = ucfOrderOperVch8;
		this.ucfOrderOperVch9 = ucfOrderOperVch9;
		this.ucfOrderOperVch10 = ucfOrderOperVch10;
		this.ucfOrderOperVch11 = ucfOrderOperVch11;
		this.ucfOrderOperVch12 = ucfOrderOperVch12;
		this.ucfOrderOperVch13 = ucfOrderOperVch13;
		this.ucfOrderOperVch14 = ucfOrderOperVch14;
		this.ucfOrderOperVch15 = ucfOrderOperVch15;
		this.ucfOrderOperNum1 = ucfOrderOperNum1;
		this.ucfOrderOperNum2 = ucfOrderOperNum2;
		this.ucfOrderOperNum3 = ucfOrderOperNum3;
		this.ucfOrderOperNum4 = ucfOrderOperNum4;
		this.ucfOrderOperNum5 = ucfOrderOperNum5;
		this.ucfOrderOperDate1 = ucfOrderOperDate1;
		this.ucfOrderOperDate2 = ucfOrderOperDate2;
		this.ucfOrderOperDate3 = ucfOrderOperDate3;
		this.ucfOrderOperDate4 = ucfOrderOperDate4;
		this.ucfOrderOperDate5 = ucfOrderOperDate5;
		this.ucfOrderOperFlag1 = ucfOrderOperFlag1;
		this.ucfOrderOperFlag2 = ucfOrderOperFlag2;
		this.ucfOrderOperFlag3 = ucfOrderOperFlag3;
		this.ucfOrderOperFlag4 = ucfOrderOperFlag4;
		this.ucfOrderOperFlag5 = ucfOrderOperFlag5;
		this.ucfOrderOperVch2551 = ucfOrderOperVch2551;
		this.ucfOrderOperVch2552 = ucfOrderOperVch2552;
		this.ucfOrderOperVch2553 = ucfOrderOperVch2553;
		this.ucfOrderOperVch40001 = ucfOrderOperVch40001;
		// ucfOrderOperVch40002 is the final argument and the last field this constructor assigns.
		this.ucfOrderOperVch40002 = ucfOrderOperVch40002;

	}

	/**
	 * Object.clone copies each field into a new Operation, so the copy's Number, String and Date
	 * fields point to the very same objects as the original's. Calling a setter on one copy
	 * rebinds only that copy's field, but calling setTime on a shared Date changes it for both.
	 * The declared return type is Object, so callers must cast to Operation.
	 */
	public Object clone() {
		try {
			// Because the class implements Cloneable, Object.clone does not throw
			// CloneNotSupportedException here. The catch branch would be reached only if that
			// declaration were removed from the class.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// The checked exception is rethrown as an unchecked InternalError that carries only
			// the exception's toString text, not the exception itself as a cause.
			throw new InternalError(e.toString());
		}
	}

	/**
	 * @return the altId
	 */
	public String getAltId() {
		// Returns the stored reference unchanged. It is null if the constructor argument was null
		// or if setAltId was given null.
		return altId;
	}

	/**
	 * @param altId
	 *            the altId to set
	 */
	public void setAltId(String altId) {
		// No check or trimming is done; the next getAltId call returns exactly this reference.
		this.altId = altId;
	}

	/**
	 * @return the autoCompleteFlag
	 */
	public String getAutoCompleteFlag() {
		// Every constructor fills autoCompleteFlag from its twelfth argument, so this returns that
		// value or whatever a later setter stored.
		return autoCompleteFlag;
	}

	/**
	 * @param autoCompleteFlag
	 *            the autoCompleteFlag to set
	 */
	public void setAutoCompleteFlag(String autoCompleteFlag) {
		this.autoCompleteFlag = autoCompleteFlag;
	}

	/**
	 * @return the autoStartFlag
	 */
	public String getAutoStartFlag() {
		// autoStartFlag is the fourteenth constructor argument in every form, directly after
		// schedMoveHours.
		return autoStartFlag;
	}

	/**
	 * @param autoStartFlag
	 *            the autoStartFlag to set
	 */
	public void setAutoStartFlag(String autoStartFlag) {
		this.autoStartFlag = autoStartFlag;
	}

	/**
	 * @return the occurRate
	 */
	public Number getOccurRate() {
		// Returns the Number as stored, so the caller chooses the numeric view and must handle
		// null.
		return occurRate;
	}

	/**
	 * @param occurRate
	 *            the occurRate to set
	 */
	public void setOccurRate(Number occurRate) {
		this.occurRate = occurRate;
	}

	/**
	 * @return the operKey
	 */
	public Number getOperKey() {
		// operKey is the first argument of every constructor and is returned as stored. Nothing
		// here guarantees it is non-null or unique across instances.
		return operKey;
	}

	/**
	 * @param operKey
	 *            the operKey to set
	 */
	public void setOperKey(Number operKey) {
		// Changing operKey does not touch stepKey or any other field; the two keys are
		// independent.
		this.operKey = operKey;
	}

	/**
	 * @return the operNo
	 */
	public String getOperNo() {
		return operNo;
	}

	/**
	 * @param operNo
	 *            the operNo to set
	 */
	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	/**
	 * @return the operOptFlag
	 */
	public String getOperOptFlag() {
		return operOptFlag;
	}

	/**
	 * @param operOptFlag
	 *            the operOptFlag to set
	 */
	public void setOperOptFlag(String operOptFlag) {
		this.operOptFlag = operOptFlag;
	}

	/**
	 * @return the operType
	 */
	public String getOperType() {
		return operType;
	}

	/**
	 * @param operType
	 *            the operType to set
	 */
	public void setOperType(String operType) {
		this.operType = operType;
	}

	/**
	 * @return the operUpdtNo
	 */
	public Number getOperUpdtNo() {
		// operUpdtNo is returned as stored. No method here compares or increments it.
		return operUpdtNo;
	}

	/**
	 * @param operUpdtNo
	 *            the operUpdtNo to set
	 */
	public void setOperUpdtNo(Number operUpdtNo) {
		// Overwrites operUpdtNo with no relation to the previous value; a lower number is accepted
		// too.
		this.operUpdtNo = operUpdtNo;
	}

	/**
	 * @return the ospCostPerUnit
	 */
	public Number getOspCostPerUnit() {
		// ospCostPerUnit is returned as the Number the caller supplied, with no rounding or
		// scaling.
		return ospCostPerUnit;
	}

	/**
	 * @param ospCostPerUnit
	 *            the ospCostPerUnit to set
	 */
	public void setOspCostPerUnit(Number ospCostPerUnit) {
		this.ospCostPerUnit = ospCostPerUnit;
	}

	/**
	 * @return the ospDays
	 */
	public Number getOspDays() {
		// ospDays is returned as stored. Nothing here rejects zero or negative values.
		return ospDays;
	}

	/**
	 * @param ospDays
	 *            the ospDays to set
	 */
	public void setOspDays(Number ospDays) {
		this.ospDays = ospDays;
	}

	/**
	 * @return the ospFlag
	 */
	public String getOspFlag() {
		return ospFlag;
	}

	/**
	 * @param ospFlag
	 *            the ospFlag to set
	 */
	public void setOspFlag(String ospFlag) {
		this.ospFlag = ospFlag;
	}

	/**
	 * @return the ospVendorId
	 */
	public String getOspVendorId() {
		// Reads supplierCode, the same field getSupplierCode returns, so both getters always
		// agree.
		return supplierCode;
	}

	/**
	 * @param supplierCode
	 *            the ospVendorId to set
	 */
	public void setOspVendorId(String supplierCode) {
		// Writes supplierCode. For example, after setOspVendorId("S1"), getSupplierCode() returns
		// "S1".
		this.supplierCode = supplierCode;
	}

	/**
	 * @return the supplierCode
	 */
	public String getSupplierCode() {
		// Returns the same field as getOspVendorId.
		return supplierCode;
	}

	/**
	 * @param supplierCode
	 *            the supplierCode to set
	 */
	public void setSupplierCode(String supplierCode) {
		// Overwrites supplierCode, so the new value is also what getOspVendorId reports.
		this.supplierCode = supplierCode;
	}

	/**
	 * @return the schedCrewQty
	 */
	public Number getSchedCrewQty() {
		// schedCrewQty is returned as stored, with no check that it is a whole or positive number.
		return schedCrewQty;
	}

	/**
	 * @param schedCrewQty
	 *            the schedCrewQty to set
	 */
	public void setSchedCrewQty(Number schedCrewQty) {
		this.schedCrewQty = schedCrewQty;
	}

	/**
	 * @return the schedCrewQtySetup
	 */
	public Number getSchedCrewQtySetup() {
		return schedCrewQtySetup;
	}

	/**
	 * @param schedCrewQtySetup
	 *            the schedCrewQtySetup to set
	 */
	public void setSchedCrewQtySetup(Number schedCrewQtySetup) {
		this.schedCrewQtySetup = schedCrewQtySetup;
	}

	/**
	 * @return the schedDurHoursInspect
	 */
	public Number getSchedDurHoursInspect() {
		// Each of the sched...Hours getters returns its own field. Nothing here derives one from
		// another, such as a total from setup and per-unit values.
		return schedDurHoursInspect;
	}

	/**
	 * @param schedDurHoursInspect
	 *            the schedDurHoursInspect to set
	 */
	public void setSchedDurHoursInspect(Number schedDurHoursInspect) {
		this.schedDurHoursInspect = schedDurHoursInspect;
	}

	/**
	 * @return the schedDurHoursPerUnit
	 */
	public Number getSchedDurHoursPerUnit() {
		return schedDurHoursPerUnit;
	}

	/**
	 * @param schedDurHoursPerUnit
	 *            the schedDurHoursPerUnit to set
	 */
	public void setSchedDurHoursPerUnit(Number schedDurHoursPerUnit) {
		this.schedDurHoursPerUnit = schedDurHoursPerUnit;
	}

	/**
	 * @return the schedDurHoursSetup
	 */
	public Number getSchedDurHoursSetup() {
		return schedDurHoursSetup;
	}

	/**
	 * @param schedDurHoursSetup
	 *            the schedDurHoursSetup to set
	 */
	public void setSchedDurHoursSetup(Number schedDurHoursSetup) {
		this.schedDurHoursSetup = schedDurHoursSetup;
	}

	/**
	 * @return the schedEngStdFlag
	 */
	public String getSchedEngStdFlag() {
		return schedEngStdFlag;
	}

	/**
	 * @param schedEngStdFlag
	 *            the schedEngStdFlag to set
	 */
	public void setSchedEngStdFlag(String schedEngStdFlag) {
		this.schedEngStdFlag = schedEngStdFlag;
	}

	/**
	 * @return the schedLaborHoursInspect
	 */
	public Number getSchedLaborHoursInspect() {
		return schedLaborHoursInspect;
	}

	/**
	 * @param schedLaborHoursInspect
	 *            the schedLaborHoursInspect to set
	 */
	public void setSchedLaborHoursInspect(Number schedLaborHoursInspect) {
		this.schedLaborHoursInspect = schedLaborHoursInspect;
	}

	/**
	 * @return the schedLaborHoursPerUnit
	 */
	public Number getSchedLaborHoursPerUnit() {
		return schedLaborHoursPerUnit;
	}

	/**
	 * @param schedLaborHoursPerUnit
	 *            the schedLaborHoursPerUnit to set
	 */
	public void setSchedLaborHoursPerUnit(Number schedLaborHoursPerUnit) {
		this.schedLaborHoursPerUnit = schedLaborHoursPerUnit;
	}

	/**
	 * @return the schedLaborHoursSetup
	 */
	public Number getSchedLaborHoursSetup() {
		return schedLaborHoursSetup;
	}

	/**
	 * @param schedLaborHoursSetup
	 *            the schedLaborHoursSetup to set
	 */
	public void setSchedLaborHoursSetup(Number schedLaborHoursSetup) {
		this.schedLaborHoursSetup = schedLaborHoursSetup;
	}

	/**
	 * @return the schedMachineHoursPerUnit
	 */
	public Number getSchedMachineHoursPerUnit() {
		return schedMachineHoursPerUnit;
	}

	/**
	 * @param schedMachineHoursPerUnit
	 *            the schedMachineHoursPerUnit to set
	 */
	public void setSchedMachineHoursPerUnit(Number schedMachineHoursPerUnit) {
		this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
	}

	/**
	 * @return the schedMachineHoursSetup
	 */
	public Number getSchedMachineHoursSetup() {
		return schedMachineHoursSetup;
	}

	/**
	 * @param schedMachineHoursSetup
	 *            the schedMachineHoursSetup to set
	 */
	public void setSchedMachineHoursSetup(Number schedMachineHoursSetup) {
		this.schedMachineHoursSetup = schedMachineHoursSetup;
	}

	/**
	 * @return the schedMoveHours
	 */
	public Number getSchedMoveHours() {
		return schedMoveHours;
	}

	/**
	 * @param schedMoveHours
	 *            the schedMoveHours to set
	 */
	public void setSchedMoveHours(Number schedMoveHours) {
		this.schedMoveHours = schedMoveHours;
	}

	/**
	 * @return the schedSetupType
	 */
	public String getSchedSetupType() {
		return schedSetupType;
	}

	/**
	 * @param schedSetupType
	 *            the schedSetupType to set
	 */
	public void setSchedSetupType(String schedSetupType) {
		this.schedSetupType = schedSetupType;
	}

	/**
	 * @return the schedUnitsPerRun
	 */
	public Number getSchedUnitsPerRun() {
		// Returns schedUnitsPerRun as stored. Code that divides by it must handle zero and null
		// itself.
		return schedUnitsPerRun;
	}

	/**
	 * @param schedUnitsPerRun
	 *            the schedUnitsPerRun to set
	 */
	public void setSchedUnitsPerRun(Number schedUnitsPerRun) {
		this.schedUnitsPerRun = schedUnitsPerRun;
	}

	/**
	 * @return the stdoperObjectId
	 */
	public String getStdoperObjectId() {
		// stdoperObjectId is the 38th argument of every constructor and is returned unchanged.
		return stdoperObjectId;
	}

	/**
	 * @param stdoperObjectId
	 *            the stdoperObjectId to set
	 */
	public void setStdoperObjectId(String stdoperObjectId) {
		this.stdoperObjectId = stdoperObjectId;
	}

	/**
	 * @return the testType
	 */
	public String getTestType() {
		return testType;
	}

	/**
	 * @param testType
	 *            the testType to set
	 */
	public void setTestType(String testType) {
		this.testType = testType;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		// title is returned exactly as stored; it may be null or empty.
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the ucfPlanOperFlag1
	 */
	public String getUcfPlanOperFlag1() {
		// ucfPlanOperFlag1 is filled by every constructor, unlike ucfPlanOperFlag3 to
		// ucfPlanOperFlag5.
		return ucfPlanOperFlag1;
	}

	/**
	 * @param ucfPlanOperFlag1
	 *            the ucfPlanOperFlag1 to set
	 */
	public void setUcfPlanOperFlag1(String ucfPlanOperFlag1) {
		this.ucfPlanOperFlag1 = ucfPlanOperFlag1;
	}

	/**
	 * @return the ucfPlanOperFlag2
	 */
	public String getUcfPlanOperFlag2() {
		return ucfPlanOperFlag2;
	}

	/**
	 * @param ucfPlanOperFlag2
	 *            the ucfPlanOperFlag2 to set
	 */
	public void setUcfPlanOperFlag2(String ucfPlanOperFlag2) {
		this.ucfPlanOperFlag2 = ucfPlanOperFlag2;
	}

	/**
	 * @return the ucfPlanOperNum1
	 */
	public Number getUcfPlanOperNum1() {
		// ucfPlanOperNum1 and ucfPlanOperNum2 are filled by every constructor; ucfPlanOperNum3 to
		// ucfPlanOperNum5 are not.
		return ucfPlanOperNum1;
	}

	/**
	 * @param ucfPlanOperNum1
	 *            the ucfPlanOperNum1 to set
	 */
	public void setUcfPlanOperNum1(Number ucfPlanOperNum1) {
		this.ucfPlanOperNum1 = ucfPlanOperNum1;
	}

	/**
	 * @return the ucfPlanOperNum2
	 */
	public Number getUcfPlanOperNum2() {
		return ucfPlanOperNum2;
	}

	/**
	 * @param ucfPlanOperNum2
	 *            the ucfPlanOperNum2 to set
	 */
	public void setUcfPlanOperNum2(Number ucfPlanOperNum2) {
		this.ucfPlanOperNum2 = ucfPlanOperNum2;
	}

	/**
	 * @return the ucfPlanOperVch1
	 */
	public String getUcfPlanOperVch1() {
		return ucfPlanOperVch1;
	}

	/**
	 * @param ucfPlanOperVch1
	 *            the ucfPlanOperVch1 to set
	 */
	public void setUcfPlanOperVch1(String ucfPlanOperVch1) {
		this.ucfPlanOperVch1 = ucfPlanOperVch1;
	}

	/**
	 * @return the ucfPlanOperVch2
	 */
	public String getUcfPlanOperVch2() {
		return ucfPlanOperVch2;
	}

	/**
	 * @param ucfPlanOperVch2
	 *            the ucfPlanOperVch2 to set
	 */
	public void setUcfPlanOperVch2(String ucfPlanOperVch2) {
		this.ucfPlanOperVch2 = ucfPlanOperVch2;
	}

	/**
	 * @return the ucfPlanOperVch3
	 */
	public String getUcfPlanOperVch3() {
		return ucfPlanOperVch3;
	}

	/**
	 * @param ucfPlanOperVch3
	 *            the ucfPlanOperVch3 to set
	 */
	public void setUcfPlanOperVch3(String ucfPlanOperVch3) {
		this.ucfPlanOperVch3 = ucfPlanOperVch3;
	}

	/**
	 * @return the ucfPlanOperVch4
	 */
	public String getUcfPlanOperVch4() {
		return ucfPlanOperVch4;
	}

	/**
	 * @param ucfPlanOperVch4
	 *            the ucfPlanOperVch4 to set
	 */
	public void setUcfPlanOperVch4(String ucfPlanOperVch4) {
		this.ucfPlanOperVch4 = ucfPlanOperVch4;
	}

	/**
	 * @return the ucfPlanOperVch5
	 */
	public String getUcfPlanOperVch5() {
		return ucfPlanOperVch5;
	}

	/**
	 * @param ucfPlanOperVch5
	 *            the ucfPlanOperVch5 to set
	 */
	public void setUcfPlanOperVch5(String ucfPlanOperVch5) {
		this.ucfPlanOperVch5 = ucfPlanOperVch5;
	}

	/**
	 * @return the plannedMachineNumber
	 */
	public String getPlannedMachineNumber() {
		// plannedMachineNumber, the 40th argument, is the last value the shortest constructor
		// stores.
		return plannedMachineNumber;
	}

	/**
	 * @param plannedMachineNumber
	 *            the plannedMachineNumber to set
	 */
	public void setPlannedMachineNumber(String plannedMachineNumber) {
		this.plannedMachineNumber = plannedMachineNumber;
	}

	/**
	 * This returns null for instances built by the 40-argument constructor until
	 * setUcfPlanOperVch6 is called.
	 */
	public String getUcfPlanOperVch6() {
		return ucfPlanOperVch6;
	}

	public void setUcfPlanOperVch6(String ucfPlanOperVch6) {
		this.ucfPlanOperVch6 = ucfPlanOperVch6;
	}

	public String getUcfPlanOperVch7() {
		return ucfPlanOperVch7;
	}

	public void setUcfPlanOperVch7(String ucfPlanOperVch7) {
		this.ucfPlanOperVch7 = ucfPlanOperVch7;
	}

	public String getUcfPlanOperVch8() {
		return ucfPlanOperVch8;
	}

	public void setUcfPlanOperVch8(String ucfPlanOperVch8) {
		this.ucfPlanOperVch8 = ucfPlanOperVch8;
	}

	public String getUcfPlanOperVch9() {
		return ucfPlanOperVch9;
	}

	public void setUcfPlanOperVch9(String ucfPlanOperVch9) {
		this.ucfPlanOperVch9 = ucfPlanOperVch9;
	}

	public String getUcfPlanOperVch10() {
		return ucfPlanOperVch10;
	}

	public void setUcfPlanOperVch10(String ucfPlanOperVch10) {
		this.ucfPlanOperVch10 = ucfPlanOperVch10;
	}

	public String getUcfPlanOperVch11() {
		return ucfPlanOperVch11;
	}

	public void setUcfPlanOperVch11(String ucfPlanOperVch11) {
		this.ucfPlanOperVch11 = ucfPlanOperVch11;
	}

	public String getUcfPlanOperVch12() {
		return ucfPlanOperVch12;
	}

	public void setUcfPlanOperVch12(String ucfPlanOperVch12) {
		this.ucfPlanOperVch12 = ucfPlanOperVch12;
	}

	public String getUcfPlanOperVch13() {
		return ucfPlanOperVch13;
	}

	public void setUcfPlanOperVch13(String ucfPlanOperVch13) {
		this.ucfPlanOperVch13 = ucfPlanOperVch13;
	}

	public String getUcfPlanOperVch14() {
		return ucfPlanOperVch14;
	}

	public void setUcfPlanOperVch14(String ucfPlanOperVch14) {
		this.ucfPlanOperVch14 = ucfPlanOperVch14;
	}

	public String getUcfPlanOperVch15() {
		return ucfPlanOperVch15;
	}

	public void setUcfPlanOperVch15(String ucfPlanOperVch15) {
		this.ucfPlanOperVch15 = ucfPlanOperVch15;
	}

	/**
	 * Returns null unless a constructor with 70 or more arguments or setUcfPlanOperNum3 supplied a
	 * value.
	 */
	public Number getUcfPlanOperNum3() {
		return ucfPlanOperNum3;
	}

	public void setUcfPlanOperNum3(Number ucfPlanOperNum3) {
		this.ucfPlanOperNum3 = ucfPlanOperNum3;
	}

	public Number getUcfPlanOperNum4() {
		return ucfPlanOperNum4;
	}

	public void setUcfPlanOperNum4(Number ucfPlanOperNum4) {
		this.ucfPlanOperNum4 = ucfPlanOperNum4;
	}

	public Number getUcfPlanOperNum5() {
		return ucfPlanOperNum5;
	}

	public void setUcfPlanOperNum5(Number ucfPlanOperNum5) {
		this.ucfPlanOperNum5 = ucfPlanOperNum5;
	}

	/**
	 * Returns the Date object held in the field itself, so mutating the result changes this
	 * record's value.
	 */
	public Date getUcfPlanOperDate1() {
		return ucfPlanOperDate1;
	}

	/**
	 * Stores the caller's Date object by reference, not a copy.
	 */
	public void setUcfPlanOperDate1(Date ucfPlanOperDate1) {
		this.ucfPlanOperDate1 = ucfPlanOperDate1;
	}

	public Date getUcfPlanOperDate2() {
		return ucfPlanOperDate2;
	}

	public void setUcfPlanOperDate2(Date ucfPlanOperDate2) {
		this.ucfPlanOperDate2 = ucfPlanOperDate2;
	}

	public Date getUcfPlanOperDate3() {
		return ucfPlanOperDate3;
	}

	public void setUcfPlanOperDate3(Date ucfPlanOperDate3) {
		this.ucfPlanOperDate3 = ucfPlanOperDate3;
	}

	public Date getUcfPlanOperDate4() {
		return ucfPlanOperDate4;
	}

	public void setUcfPlanOperDate4(Date ucfPlanOperDate4) {
		this.ucfPlanOperDate4 = ucfPlanOperDate4;
	}

	public Date getUcfPlanOperDate5() {
		return ucfPlanOperDate5;
	}

	public void setUcfPlanOperDate5(Date ucfPlanOperDate5) {
		this.ucfPlanOperDate5 = ucfPlanOperDate5;
	}

	/**
	 * ucfPlanOperFlag3 is null after the 40-argument constructor until this getter's setter fills
	 * it.
	 */
	public String getUcfPlanOperFlag3() {
		return ucfPlanOperFlag3;
	}

	public void setUcfPlanOperFlag3(String ucfPlanOperFlag3) {
		this.ucfPlanOperFlag3 = ucfPlanOperFlag3;
	}

	public String getUcfPlanOperFlag4() {
		return ucfPlanOperFlag4;
	}

	public void setUcfPlanOperFlag4(String ucfPlanOperFlag4) {
		this.ucfPlanOperFlag4 = ucfPlanOperFlag4;
	}

	public String getUcfPlanOperFlag5() {
		return ucfPlanOperFlag5;
	}

	public void setUcfPlanOperFlag5(String ucfPlanOperFlag5) {
		this.ucfPlanOperFlag5 = ucfPlanOperFlag5;
	}

	/**
	 * ucfPlanOperVch2551 is returned as stored. Nothing here enforces a length limit on it.
	 */
	public String getUcfPlanOperVch2551() {
		return ucfPlanOperVch2551;
	}

	public void setUcfPlanOperVch2551(String ucfPlanOperVch2551) {
		this.ucfPlanOperVch2551 = ucfPlanOperVch2551;
	}

	public String getUcfPlanOperVch2552() {
		return ucfPlanOperVch2552;
	}

	public void setUcfPlanOperVch2552(String ucfPlanOperVch2552) {
		this.ucfPlanOperVch2552 = ucfPlanOperVch2552;
	}

	public String getUcfPlanOperVch2553() {
		return ucfPlanOperVch2553;
	}

	public void setUcfPlanOperVch2553(String ucfPlanOperVch2553) {
		this.ucfPlanOperVch2553 = ucfPlanOperVch2553;
	}

	public String getUcfPlanOperVch40001() {
		return ucfPlanOperVch40001;
	}

	public void setUcfPlanOperVch40001(String ucfPlanOperVch40001) {
		this.ucfPlanOperVch40001 = ucfPlanOperVch40001;
	}

	public String getUcfPlanOperVch40002() {
		return ucfPlanOperVch40002;
	}

	public void setUcfPlanOperVch40002(String ucfPlanOperVch40002) {
		this.ucfPlanOperVch40002 = ucfPlanOperVch40002;
	}

	/**
	 * Returns the value passed to a constructor as stepSequenceFlag, or null after the 40-argument
	 * constructor.
	 */
	public String getStepSequceFlag() {
		return stepSequceFlag;
	}

	/**
	 * Writes the field stepSequceFlag, the same one every constructor with 70 or more arguments
	 * fills from stepSequenceFlag.
	 */
	public void setStepSequceFlag(String stepSequceFlag) {
		this.stepSequceFlag = stepSequceFlag;
	}

	public String getOperChangeLevel() {
		return operChangeLevel;
	}

	public void setOperChangeLevel(String operChangeLevel) {
		this.operChangeLevel = operChangeLevel;
	}

	/**
	 * unitProcessing is null after the 40-argument constructor and filled by all longer ones.
	 */
	public String getUnitProcessing() {
		return unitProcessing;
	}

	/**
	 * Returns null unless the 82- or 119-argument constructor, or setUnitsPerCycle, gave it a
	 * value.
	 */
	public Number getUnitsPerCycle() {
		return unitsPerCycle;
	}

	public String getAutoBatchFlag() {
		return autoBatchFlag;
	}

	public String getPrintLabel() {
		return printLabel;
	}

	/**
	 * labelsPerCycle is returned as stored, with no relation enforced between it and
	 * unitsPerCycle.
	 */
	public Number getLabelsPerCycle() {
		return labelsPerCycle;
	}

	public String getReportId() {
		return reportId;
	}

	public String getReconcileScrap() {
		return reconcileScrap;
	}

	/**
	 * Returns null for instances built with 40 or 70 arguments until setOrientationFlag is called.
	 */
	public String getOrientationFlag() {
		return orientationFlag;
	}

	public String getCrossOrderFlag() {
		return crossOrderFlag;
	}

	/**
	 * mustIssuePartsFlag is filled at construction only by the 73-, 82- and 119-argument forms.
	 */
	public String getMustIssuePartsFlag() {
		return mustIssuePartsFlag;
	}

	/**
	 * From here the class lists the setters for unitProcessing through mustIssuePartsFlag, after
	 * their getters rather than interleaved with them.
	 */
	public void setUnitProcessing(String unitProcessing) {
		this.unitProcessing = unitProcessing;
	}

	public void setUnitsPerCycle(Number unitsPerCycle) {
		this.unitsPerCycle = unitsPerCycle;
	}

	public void setAutoBatchFlag(String autoBatchFlag) {
		this.autoBatchFlag = autoBatchFlag;
	}

	public void setPrintLabel(String printLabel) {
		this.printLabel = printLabel;
	}

	public void setLabelsPerCycle(Number labelsPerCycle) {
		this.labelsPerCycle = labelsPerCycle;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public void setReconcileScrap(String reconcileScrap) {
		this.reconcileScrap = reconcileScrap;
	}

	public void setOrientationFlag(String orientationFlag) {
		this.orientationFlag = orientationFlag;
	}

	public void setCrossOrderFlag(String crossOrderFlag) {
		this.crossOrderFlag = crossOrderFlag;
	}

	public void setMustIssuePartsFlag(String mustIssuePartsFlag) {
		this.mustIssuePartsFlag = mustIssuePartsFlag;
	}

	/**
	 * The Number is stored without checks, so duplicate or out-of-sequence executionOrder values
	 * across instances go unnoticed here.
	 */
	public void setExecutionOrder(Number executionOrder) {
		this.executionOrder = executionOrder;
	}

	/**
	 * Returns executionOrder as stored; it is null only after the 40-argument constructor or an
	 * explicit null.
	 */
	public Number getExecutionOrder() {
		return executionOrder;
	}

	public void setAssignedDepartmentId(String assignedDepartmentId) {
		this.assignedDepartmentId = assignedDepartmentId;
	}

	public void setAssignedCenterId(String assignedCenterId) {
		this.assignedCenterId = assignedCenterId;
	}

	/**
	 * Writes the location id. The constructors take it first of the three ids, even though it is
	 * declared last.
	 */
	public void setAssignedLocationId(String assignedLocationId) {
		this.assignedLocationId = assignedLocationId;
	}

	public String getAssignedDepartmentId() {
		return assignedDepartmentId;
	}

	public String getAssignedCenterId() {
		return assignedCenterId;
	}

	/**
	 * Returns null unless the 82- or 119-argument constructor, or setAssignedLocationId, gave it a
	 * value.
	 */
	public String getAssignedLocationId() {
		return assignedLocationId;
	}

	/**
	 * @return the stepKey
	 */
	public Number getStepKey() {
		// Returns null unless the 119-argument constructor or setStepKey supplied it.
		return stepKey;
	}

	/**
	 * @param stepKey
	 *            the stepKey to set
	 */
	public void setStepKey(Number stepKey) {
		// Setting stepKey alone leaves stepUpdtNo and the ucfOrderOper fields as they were; each
		// must be set separately.
		this.stepKey = stepKey;
	}

	/**
	 * @return the stepUpdtNo
	 */
	public Number getStepUpdtNo() {
		// stepUpdtNo has no link to operUpdtNo; each is read and written on its own.
		return stepUpdtNo;
	}

	/**
	 * @param stepUpdtNo
	 *            the stepUpdtNo to set
	 */
	public void setStepUpdtNo(Number stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}

	/**
	 * @return the ucfOrderOperVch1
	 */
	public String getUcfOrderOperVch1() {
		// Returns null for instances built by any constructor shorter than 119 arguments, until
		// setUcfOrderOperVch1 runs.
		return ucfOrderOperVch1;
	}

	/**
	 * @param ucfOrderOperVch1
	 *            the ucfOrderOperVch1 to set
	 */
	public void setUcfOrderOperVch1(String ucfOrderOperVch1) {
		this.ucfOrderOperVch1 = ucfOrderOperVch1;
	}

	/**
	 * @return the ucfOrderOperVch2
	 */
	public String getUcfOrderOperVch2() {
		return ucfOrderOperVch2;
	}

	/**
	 * @param ucfOrderOperVch2
	 *            the ucfOrderOperVch2 to set
	 */
	public void setUcfOrderOperVch2(String ucfOrderOperVch2) {
		this.ucfOrderOperVch2 = ucfOrderOperVch2;
	}

	/**
	 * @return the ucfOrderOperVch3
	 */
	public String getUcfOrderOperVch3() {
		return ucfOrderOperVch3;
	}

	/**
	 * @param ucfOrderOperVch3
	 *            the ucfOrderOperVch3 to set
	 */
	public void setUcfOrderOperVch3(String ucfOrderOperVch3) {
		this.ucfOrderOperVch3 = ucfOrderOperVch3;
	}

	/**
	 * @return the ucfOrderOperVch4
	 */
	public String getUcfOrderOperVch4() {
		return ucfOrderOperVch4;
	}

	/**
	 * @param ucfOrderOperVch4
	 *            the ucfOrderOperVch4 to set
	 */
	public void setUcfOrderOperVch4(String ucfOrderOperVch4) {
		this.ucfOrderOperVch4 = ucfOrderOperVch4;
	}

	/**
	 * @return the ucfOrderOperVch5
	 */
	public String getUcfOrderOperVch5() {
		return ucfOrderOperVch5;
	}

	/**
	 * @param ucfOrderOperVch5
	 *            the ucfOrderOperVch5 to set
	 */
	public void setUcfOrderOperVch5(String ucfOrderOperVch5) {
		this.ucfOrderOperVch5 = ucfOrderOperVch5;
	}

	/**
	 * @return the ucfOrderOperVch6
	 */
	public String getUcfOrderOperVch6() {
		return ucfOrderOperVch6;
	}

	/**
	 * @param ucfOrderOperVch6
	 *            the ucfOrderOperVch6 to set
	 */
	public void setUcfOrderOperVch6(String ucfOrderOperVch6) {
		this.ucfOrderOperVch6 = ucfOrderOperVch6;
	}

	/**
	 * @return the ucfOrderOperVch7
	 */
	public String getUcfOrderOperVch7() {
		return ucfOrderOperVch7;
	}

	/**
	 * @param ucfOrderOperVch7
	 *            the ucfOrderOperVch7 to set
	 */
	public void setUcfOrderOperVch7(String ucfOrderOperVch7) {
		this.ucfOrderOperVch7 = ucfOrderOperVch7;
	}

	/**
	 * @return the ucfOrderOperVch8
	 */
	public String getUcfOrderOperVch8() {
		return ucfOrderOperVch8;
	}

	/**
	 * @param ucfOrderOperVch8
	 *            the ucfOrderOperVch8 to set
	 */
	public void setUcfOrderOperVch8(String ucfOrderOperVch8) {
		this.ucfOrderOperVch8 = ucfOrderOperVch8;
	}

	/**
	 * @return the ucfOrderOperVch9
	 */
	public String getUcfOrderOperVch9() {
		return ucfOrderOperVch9;
	}

	/**
	 * @param ucfOrderOperVch9
	 *            the ucfOrderOperVch9 to set
	 */
	public void setUcfOrderOperVch9(String ucfOrderOperVch9) {
		// The accessors after this jump from Vch9 to Vch11; the pair for ucfOrderOperVch10 sits at
		// the end of the class.
		this.ucfOrderOperVch9 = ucfOrderOperVch9;
	}

	/**
	 * @return the ucfOrderOperVch11
	 */
	public String getUcfOrderOperVch11() {
		return ucfOrderOperVch11;
	}

	/**
	 * @param ucfOrderOperVch11
	 *            the ucfOrderOperVch11 to set
	 */
	public void setUcfOrderOperVch11(String ucfOrderOperVch11) {
		this.ucfOrderOperVch11 = ucfOrderOperVch11;
	}

	/**
	 * @return the ucfOrderOperVch12
	 */
	public String getUcfOrderOperVch12() {
		return ucfOrderOperVch12;
	}

	/**
	 * @param ucfOrderOperVch12
	 *            the ucfOrderOperVch12 to set
	 */
	public void setUcfOrderOperVch12(String ucfOrderOperVch12) {
		this.ucfOrderOperVch12 = ucfOrderOperVch12;
	}

	/**
	 * @return the ucfOrderOperVch13
	 */
	public String getUcfOrderOperVch13() {
		return ucfOrderOperVch13;
	}

	/**
	 * @param ucfOrderOperVch13
	 *            the ucfOrderOperVch13 to set
	 */
	public void setUcfOrderOperVch13(String ucfOrderOperVch13) {
		this.ucfOrderOperVch13 = ucfOrderOperVch13;
	}

	/**
	 * @return the ucfOrderOperVch14
	 */
	public String getUcfOrderOperVch14() {
		return ucfOrderOperVch14;
	}

	/**
	 * @param ucfOrderOperVch14
	 *            the ucfOrderOperVch14 to set
	 */
	public void setUcfOrderOperVch14(String ucfOrderOperVch14) {
		this.ucfOrderOperVch14 = ucfOrderOperVch14;
	}

	/**
	 * @return the ucfOrderOperVch15
	 */
	public String getUcfOrderOperVch15() {
		return ucfOrderOperVch15;
	}

	/**
	 * @param ucfOrderOperVch15
	 *            the ucfOrderOperVch15 to set
	 */
	public void setUcfOrderOperVch15(String ucfOrderOperVch15) {
		this.ucfOrderOperVch15 = ucfOrderOperVch15;
	}

	/**
	 * @return the ucfOrderOperNum1
	 */
	public Number getUcfOrderOperNum1() {
		// Returns the Number exactly as the 119-argument constructor or setUcfOrderOperNum1 stored
		// it.
		return ucfOrderOperNum1;
	}

	/**
	 * @param ucfOrderOperNum1
	 *            the ucfOrderOperNum1 to set
	 */
	public void setUcfOrderOperNum1(Number ucfOrderOperNum1) {
		this.ucfOrderOperNum1 = ucfOrderOperNum1;
	}

	/**
	 * @return the ucfOrderOperNum2
	 */
	public Number getUcfOrderOperNum2() {
		return ucfOrderOperNum2;
	}

	/**
	 * @param ucfOrderOperNum2
	 *            the ucfOrderOperNum2 to set
	 */
	public void setUcfOrderOperNum2(Number ucfOrderOperNum2) {
		this.ucfOrderOperNum2 = ucfOrderOperNum2;
	}

	/**
	 * @return the ucfOrderOperNum3
	 */
	public Number getUcfOrderOperNum3() {
		return ucfOrderOperNum3;
	}

	/**
	 * @param ucfOrderOperNum3
	 *            the ucfOrderOperNum3 to set
	 */
	public void setUcfOrderOperNum3(Number ucfOrderOperNum3) {
		this.ucfOrderOperNum3 = ucfOrderOperNum3;
	}

	/**
	 * @return the ucfOrderOperNum4
	 */
	public Number getUcfOrderOperNum4() {
		return ucfOrderOperNum4;
	}

	/**
	 * @param ucfOrderOperNum4
	 *            the ucfOrderOperNum4 to set
	 */
	public void setUcfOrderOperNum4(Number ucfOrderOperNum4) {
		this.ucfOrderOperNum4 = ucfOrderOperNum4;
	}

	/**
	 * @return the ucfOrderOperNum5
	 */
	public Number getUcfOrderOperNum5() {
		return ucfOrderOperNum5;
	}

	/**
	 * @param ucfOrderOperNum5
	 *            the ucfOrderOperNum5 to set
	 */
	public void setUcfOrderOperNum5(Number ucfOrderOperNum5) {
		this.ucfOrderOperNum5 = ucfOrderOperNum5;
	}

	/**
	 * @return the ucfOrderOperDate1
	 */
	public Date getUcfOrderOperDate1() {
		// Returns the stored Date itself, so calling setTime on the result changes this record.
		return ucfOrderOperDate1;
	}

	/**
	 * @param ucfOrderOperDate1
	 *            the ucfOrderOperDate1 to set
	 */
	public void setUcfOrderOperDate1(Date ucfOrderOperDate1) {
		// Keeps the caller's Date object; later changes to it by the caller show through
		// getUcfOrderOperDate1.
		this.ucfOrderOperDate1 = ucfOrderOperDate1;
	}

	/**
	 * @return the ucfOrderOperDate2
	 */
	public Date getUcfOrderOperDate2() {
		return ucfOrderOperDate2;
	}

	/**
	 * @param ucfOrderOperDate2
	 *            the ucfOrderOperDate2 to set
	 */
	public void setUcfOrderOperDate2(Date ucfOrderOperDate2) {
		this.ucfOrderOperDate2 = ucfOrderOperDate2;
	}

	/**
	 * @return the ucfOrderOperDate3
	 */
	public Date getUcfOrderOperDate3() {
		return ucfOrderOperDate3;
	}

	/**
	 * @param ucfOrderOperDate3
	 *            the ucfOrderOperDate3 to set
	 */
	public void setUcfOrderOperDate3(Date ucfOrderOperDate3) {
		this.ucfOrderOperDate3 = ucfOrderOperDate3;
	}

	/**
	 * @return the ucfOrderOperDate4
	 */
	public Date getUcfOrderOperDate4() {
		return ucfOrderOperDate4;
	}

	/**
	 * @param ucfOrderOperDate4
	 *            the ucfOrderOperDate4 to set
	 */
	public void setUcfOrderOperDate4(Date ucfOrderOperDate4) {
		this.ucfOrderOperDate4 = ucfOrderOperDate4;
	}

	/**
	 * @return the ucfOrderOperDate5
	 */
	public Date getUcfOrderOperDate5() {
		return ucfOrderOperDate5;
	}

	/**
	 * @param ucfOrderOperDate5
	 *            the ucfOrderOperDate5 to set
	 */
	public void setUcfOrderOperDate5(Date ucfOrderOperDate5) {
		this.ucfOrderOperDate5 = ucfOrderOperDate5;
	}

	/**
	 * @return the ucfOrderOperFlag1
	 */
	public String getUcfOrderOperFlag1() {
		// ucfOrderOperFlag1 is independent of ucfPlanOperFlag1, even though the two names differ
		// only in Order versus Plan.
		return ucfOrderOperFlag1;
	}

	/**
	 * @param ucfOrderOperFlag1
	 *            the ucfOrderOperFlag1 to set
	 */
	public void setUcfOrderOperFlag1(String ucfOrderOperFlag1) {
		this.ucfOrderOperFlag1 = ucfOrderOperFlag1;
	}

	/**
	 * @return the ucfOrderOperFlag2
	 */
	public String getUcfOrderOperFlag2() {
		return ucfOrderOperFlag2;
	}

	/**
	 * @param ucfOrderOperFlag2
	 *            the ucfOrderOperFlag2 to set
	 */
	public void setUcfOrderOperFlag2(String ucfOrderOperFlag2) {
		this.ucfOrderOperFlag2 = ucfOrderOperFlag2;
	}

	/**
	 * @return the ucfOrderOperFlag3
	 */
	public String getUcfOrderOperFlag3() {
		return ucfOrderOperFlag3;
	}

	/**
	 * @param ucfOrderOperFlag3
	 *            the ucfOrderOperFlag3 to set
	 */
	public void setUcfOrderOperFlag3(String ucfOrderOperFlag3) {
		this.ucfOrderOperFlag3 = ucfOrderOperFlag3;
	}

	/**
	 * @return the ucfOrderOperFlag4
	 */
	public String getUcfOrderOperFlag4() {
		return ucfOrderOperFlag4;
	}

	/**
	 * @param ucfOrderOperFlag4
	 *            the ucfOrderOperFlag4 to set
	 */
	public void setUcfOrderOperFlag4(String ucfOrderOperFlag4) {
		this.ucfOrderOperFlag4 = ucfOrderOperFlag4;
	}

	/**
	 * @return the ucfOrderOperFlag5
	 */
	public String getUcfOrderOperFlag5() {
		return ucfOrderOperFlag5;
	}

	/**
	 * @param ucfOrderOperFlag5
	 *            the ucfOrderOperFlag5 to set
	 */
	public void setUcfOrderOperFlag5(String ucfOrderOperFlag5) {
		this.ucfOrderOperFlag5 = ucfOrderOperFlag5;
	}

	/**
	 * @return the ucfOrderOperVch2551
	 */
	public String getUcfOrderOperVch2551() {
		// ucfOrderOperVch2551 is returned as stored, with no length check.
		return ucfOrderOperVch2551;
	}

	/**
	 * @param ucfOrderOperVch2551
	 *            the ucfOrderOperVch2551 to set
	 */
	public void setUcfOrderOperVch2551(String ucfOrderOperVch2551) {
		this.ucfOrderOperVch2551 = ucfOrderOperVch2551;
	}

	/**
	 * @return the ucfOrderOperVch2552
	 */
	public String getUcfOrderOperVch2552() {
		return ucfOrderOperVch2552;
	}

	/**
	 * @param ucfOrderOperVch2552
	 *            the ucfOrderOperVch2552 to set
	 */
	public void setUcfOrderOperVch2552(String ucfOrderOperVch2552) {
		this.ucfOrderOperVch2552 = ucfOrderOperVch2552;
	}

	/**
	 * @return the ucfOrderOperVch2553
	 */
	public String getUcfOrderOperVch2553() {
		return ucfOrderOperVch2553;
	}

	/**
	 * @param ucfOrderOperVch2553
	 *            the ucfOrderOperVch2553 to set
	 */
	public void setUcfOrderOperVch2553(String ucfOrderOperVch2553) {
		this.ucfOrderOperVch2553 = ucfOrderOperVch2553;
	}

	/**
	 * @return the ucfOrderOperVch40001
	 */
	public String getUcfOrderOperVch40001() {
		return ucfOrderOperVch40001;
	}

	/**
	 * @param ucfOrderOperVch40001
	 *            the ucfOrderOperVch40001 to set
	 */
	public void setUcfOrderOperVch40001(String ucfOrderOperVch40001) {
		this.ucfOrderOperVch40001 = ucfOrderOperVch40001;
	}

	/**
	 * @return the ucfOrderOperVch40002
	 */
	public String getUcfOrderOperVch40002() {
		// ucfOrderOperVch40002 is the last argument of the 119-argument constructor and is
		// returned unchanged.
		return ucfOrderOperVch40002;
	}

	/**
	 * @param ucfOrderOperVch40002
	 *            the ucfOrderOperVch40002 to set
	 */
	public void setUcfOrderOperVch40002(String ucfOrderOperVch40002) {
		this.ucfOrderOperVch40002 = ucfOrderOperVch40002;
	}

	/**
	 * @return the ucfOrderOperVch10
	 */
	public String getUcfOrderOperVch10() {
		// This pair for ucfOrderOperVch10 is placed after ucfOrderOperVch40002 rather than between
		// Vch9 and Vch11, but it reads and writes the field like the others.
		return ucfOrderOperVch10;
	}

	/**
	 * @param ucfOrderOperVch10
	 *            the ucfOrderOperVch10 to set
	 */
	public void setUcfOrderOperVch10(String ucfOrderOperVch10) {
		// This is the last accessor in the class. Like every setter here, it replaces the field's
		// reference without any check.
		this.ucfOrderOperVch10 = ucfOrderOperVch10;
	}

}
