/*
 * Holds one operation record as a mutable bean. Its data is an OperationDescId key, a link to an
 * OperationMaster, links to operation type, test type, work center, location, department and
 * MmObject definitions, many scalar planning values, and four sets of related records. Every
 * accessor except setOrientationFlag(Boolean) stores or returns the given reference with no check
 * or copy, so any range or consistency rule has to be kept by callers. That one overload turns a
 * Boolean into a "Y" or "N" string. The five-argument constructor fills the key, master link,
 * user, timestamp and operNo and leaves everything else null except the four sets, which start
 * empty.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.OperTypeDef;
import com.alvotor.solumina.sffnd.domain.TestTypeDef;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OperationDesc implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization keeps reading streams written by any build of this class
	 * that kept the same value. Changing it makes earlier serialized instances fail with
	 * InvalidClassException. Serialization also walks into the referenced objects and set
	 * contents, so they must be serializable too for writeObject to succeed.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Key object. Only the five-argument constructor or setId sets it, so after the no-argument
	 * constructor it stays null until setId is called.
	 */
	private OperationDescId id;
	/**
	 * Definition objects are held by reference and start null under both constructors. A change
	 * made to a referenced object through another holder is visible here as well.
	 */
	private OperTypeDef operTypeDef;
	private MmObject mmObject;
	private WorkCenterDef workCenterDef;
	/**
	 * Set by the five-argument constructor together with id. Nothing here keeps it consistent with
	 * the key, so a caller replacing one must decide whether the other still matches.
	 */
	private OperationMaster operationMaster;
	private WorkLocDef workLocDef;
	private TestTypeDef testTypeDef;
	private WorkDeptDef workDeptDef;
	private String updtUserid;
	/**
	 * The Date object is kept and returned as the same reference, so mutating it through
	 * getTimeStamp or through the caller's copy changes this record's value too.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * Held as text, so comparing operation numbers as Strings orders them character by character:
	 * "10" sorts before "9".
	 */
	private String operNo;
	private String operState;
	/**
	 * Scheduling quantities are BigDecimal with no scale, sign or range enforced, and null means
	 * no value was stored. BigDecimal equals treats 1.0 and 1.00 as different, while compareTo
	 * treats them as equal.
	 */
	private BigDecimal schedMachineHoursPerUnit;
	private BigDecimal schedUnitsPerRun;
	private BigDecimal schedMachineHoursSetup;
	/**
	 * The Boolean wrapper fields have three states: true, false and null. Unboxing a null one into
	 * a boolean throws NullPointerException.
	 */
	private Boolean schedEngStdFlag;
	private BigDecimal occurRate;
	private Boolean ospFlag;
	private BigDecimal ospCostPerUnit;
	private BigDecimal ospDays;
	private Boolean autoCompleteFlag;
	private BigDecimal schedMoveHours;
	private Boolean autoStartFlag;
	private Boolean operOptFlag;
	private String operTitle;
	private String plndMachineNumber;
	private BigDecimal schedLaborHoursSetup;
	private BigDecimal schedDurHoursSetup;
	private BigDecimal schedLaborHoursInspect;
	private BigDecimal schedDurHoursInspect;
	private BigDecimal schedLaborHoursPerUnit;
	private BigDecimal schedDurHoursPerUnit;
	private BigDecimal schedCrewQtySetup;
	private BigDecimal schedCrewQty;
	private String schedSetupType;
	private String supplierCode;
	/**
	 * The ucfPlanOper group mixes Strings, Characters, BigDecimals and Dates under numbered names.
	 * Each field has its own independent accessor pair, and none checks length or format.
	 */
	private String ucfPlanOperVch1;
	private String ucfPlanOperVch2;
	private String ucfPlanOperVch3;
	private String ucfPlanOperVch4;
	private String ucfPlanOperVch5;
	/**
	 * These are Character rather than Boolean, so they can hold any single char or null, unlike
	 * the Boolean flags.
	 */
	private Character ucfPlanOperFlag1;
	private Character ucfPlanOperFlag2;
	private BigDecimal ucfPlanOperNum1;
	private BigDecimal ucfPlanOperNum2;
	private String stdoperObjectId;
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
	private BigDecimal ucfPlanOperNum3;
	private BigDecimal ucfPlanOperNum4;
	private BigDecimal ucfPlanOperNum5;
	/**
	 * The Date fields share the reference behaviour of timeStamp: the stored object is the
	 * caller's own instance.
	 */
	private Date ucfPlanOperDate1;
	private Date ucfPlanOperDate2;
	private Date ucfPlanOperDate3;
	private Date ucfPlanOperDate4;
	private Date ucfPlanOperDate5;
	private Character ucfPlanOperFlag3;
	private Character ucfPlanOperFlag4;
	private Character ucfPlanOperFlag5;
	private String ucfPlanOperVch2551;
	private String ucfPlanOperVch2552;
	private String ucfPlanOperVch2553;
	private String ucfPlanOperVch40001;
	private String ucfPlanOperVch40002;
	private Boolean seqStepsFlag;
	private String chgAuthNum;
	private String operChangeLevel;
	private BigDecimal exeOrder;
	/**
	 * Stored as a String even though one setter accepts a Boolean. That setter maps the value to
	 * "Y" or "N"; the String setter keeps any text.
	 */
	private String orientationFlag;
	private Boolean crossOrderFlag;
	private Boolean mustIssuePartsFlag;
	private BigDecimal unitsPerCycle;
	private Boolean autoCycleFlag;
	private String printLabel;
	/**
	 * A BigDecimal rather than an integer type, so fractional and negative counts are
	 * representable and are not rejected.
	 */
	private BigDecimal numberOfLabels;
	private String reconcileScrap;
	private String unitProcessing;
    private String reportId;
	/**
	 * Each related-record set starts as an empty HashSet with initial capacity 0, so its getter
	 * returns an empty set rather than null until a setter replaces it. The raw Set type admits
	 * elements of any class, so readers cast what they take out.
	 */
	private Set operationRevs = new HashSet(0);
	private Set operSkills = new HashSet(0);
	private Set operationTexts = new HashSet(0);
	private Set operProcesses = new HashSet(0);

	/**
	 * Field initializers still run, so only the four sets are non-null afterwards; every other
	 * field, including id and operationMaster, is null.
	 */
	public OperationDesc() {
	}

	/**
	 * The sets are already empty HashSets when this body runs. Arguments are stored without null
	 * checks. For example, new OperationDesc(key, master, "u1", now, "10") yields operNo "10", a
	 * null operState and a null reportId.
	 */
	public OperationDesc(OperationDescId id, OperationMaster operationMaster,
			String updtUserid, Date timeStamp, String operNo) {
		this.id = id;
		this.operationMaster = operationMaster;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.operNo = operNo;
	}


	/**
	 * @return the id
	 */
	public OperationDescId getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(OperationDescId id) {
		// Stores the given reference, null included; the key object is shared with the caller, not
		// duplicated.
		this.id = id;
	}

	/**
	 * @return the operTypeDef
	 */
	public OperTypeDef getOperTypeDef() {
		return operTypeDef;
	}

	/**
	 * @param operTypeDef
	 *            the operTypeDef to set
	 */
	public void setOperTypeDef(OperTypeDef operTypeDef) {
		this.operTypeDef = operTypeDef;
	}

	/**
	 * @return the workCenterDef
	 */
	public WorkCenterDef getWorkCenterDef() {
		return workCenterDef;
	}

	/**
	 * @param workCenterDef
	 *            the workCenterDef to set
	 */
	public void setWorkCenterDef(WorkCenterDef workCenterDef) {
		this.workCenterDef = workCenterDef;
	}

	/**
	 * @return the mmObject
	 */
	public MmObject getMmObject() {
		return mmObject;
	}

	/**
	 * @param mmObject
	 *            the mmObject to set
	 */
	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}

	/**
	 * @return the operationMaster
	 */
	public OperationMaster getOperationMaster() {
		return operationMaster;
	}

	/**
	 * @param operationMaster
	 *            the operationMaster to set
	 */
	public void setOperationMaster(OperationMaster operationMaster) {
		// Assigns only this object's field. Any reference the master may hold back to this record
		// is not touched here.
		this.operationMaster = operationMaster;
	}

	/**
	 * @return the workLocDef
	 */
	public WorkLocDef getWorkLocDef() {
		return workLocDef;
	}

	/**
	 * @param workLocDef
	 *            the workLocDef to set
	 */
	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	/**
	 * @return the testTypeDef
	 */
	public TestTypeDef getTestTypeDef() {
		return testTypeDef;
	}

	/**
	 * @param testTypeDef
	 *            the testTypeDef to set
	 */
	public void setTestTypeDef(TestTypeDef testTypeDef) {
		this.testTypeDef = testTypeDef;
	}

	/**
	 * @return the workDeptDef
	 */
	public WorkDeptDef getWorkDeptDef() {
		return workDeptDef;
	}

	/**
	 * @param workDeptDef
	 *            the workDeptDef to set
	 */
	public void setWorkDeptDef(WorkDeptDef workDeptDef) {
		this.workDeptDef = workDeptDef;
	}

	/**
	 * @return the updtUserid
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}

	/**
	 * @param updtUserid
	 *            the updtUserid to set
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * @return the timeStamp
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp
	 *            the timeStamp to set
	 */
	public void setTimeStamp(Date timeStamp) {
		// Keeps the caller's Date instance, so later changes the caller makes to that object alter
		// this record's timestamp too.
		this.timeStamp = timeStamp;
	}

	/**
	 * @return the lastAction
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * @param lastAction
	 *            the lastAction to set
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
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
		// No trimming or format check, and nothing ties this value to the one inside id.
		this.operNo = operNo;
	}

	/**
	 * @return the operState
	 */
	public String getOperState() {
		return operState;
	}

	/**
	 * @param operState
	 *            the operState to set
	 */
	public void setOperState(String operState) {
		this.operState = operState;
	}

	/**
	 * @return the schedMachineHoursPerUnit
	 */
	public BigDecimal getSchedMachineHoursPerUnit() {
		return schedMachineHoursPerUnit;
	}

	/**
	 * @param schedMachineHoursPerUnit
	 *            the schedMachineHoursPerUnit to set
	 */
	public void setSchedMachineHoursPerUnit(
			BigDecimal schedMachineHoursPerUnit) {
		// Stores the value with its scale, so 0.50 stays at scale 2 and is not normalised to 0.5.
		this.schedMachineHoursPerUnit = schedMachineHoursPerUnit;
	}

	/**
	 * @return the schedUnitsPerRun
	 */
	public BigDecimal getSchedUnitsPerRun() {
		return schedUnitsPerRun;
	}

	/**
	 * @param schedUnitsPerRun
	 *            the schedUnitsPerRun to set
	 */
	public void setSchedUnitsPerRun(BigDecimal schedUnitsPerRun) {
		this.schedUnitsPerRun = schedUnitsPerRun;
	}

	/**
	 * @return the schedMachineHoursSetup
	 */
	public BigDecimal getSchedMachineHoursSetup() {
		return schedMachineHoursSetup;
	}

	/**
	 * @param schedMachineHoursSetup
	 *            the schedMachineHoursSetup to set
	 */
	public void setSchedMachineHoursSetup(
			BigDecimal schedMachineHoursSetup) {
		this.schedMachineHoursSetup = schedMachineHoursSetup;
	}

	/**
	 * @return the schedEngStdFlag
	 */
	public Boolean getSchedEngStdFlag() {
		// May return null. Writing if (getSchedEngStdFlag()) unboxes and throws
		// NullPointerException when nothing was stored.
		return schedEngStdFlag;
	}

	/**
	 * @param schedEngStdFlag
	 *            the schedEngStdFlag to set
	 */
	public void setSchedEngStdFlag(Boolean schedEngStdFlag) {
		this.schedEngStdFlag = schedEngStdFlag;
	}

	/**
	 * @return the occurRate
	 */
	public BigDecimal getOccurRate() {
		return occurRate;
	}

	/**
	 * @param occurRate
	 *            the occurRate to set
	 */
	public void setOccurRate(BigDecimal occurRate) {
		this.occurRate = occurRate;
	}

	/**
	 * @return the ospFlag
	 */
	public Boolean getOspFlag() {
		return ospFlag;
	}

	/**
	 * @param ospFlag
	 *            the ospFlag to set
	 */
	public void setOspFlag(Boolean ospFlag) {
		this.ospFlag = ospFlag;
	}

	/**
	 * @return the ospCostPerUnit
	 */
	public BigDecimal getOspCostPerUnit() {
		return ospCostPerUnit;
	}

	/**
	 * @param ospCostPerUnit
	 *            the ospCostPerUnit to set
	 */
	public void setOspCostPerUnit(BigDecimal ospCostPerUnit) {
		this.ospCostPerUnit = ospCostPerUnit;
	}

	/**
	 * @return the ospDays
	 */
	public BigDecimal getOspDays() {
		return ospDays;
	}

	/**
	 * @param ospDays
	 *            the ospDays to set
	 */
	public void setOspDays(BigDecimal ospDays) {
		this.ospDays = ospDays;
	}

	/**
	 * @return the autoCompleteFlag
	 */
	public Boolean getAutoCompleteFlag() {
		// Boolean.TRUE.equals(getAutoCompleteFlag()) reads null as false without the unboxing risk
		// of a plain boolean test.
		return autoCompleteFlag;
	}

	/**
	 * @param autoCompleteFlag
	 *            the autoCompleteFlag to set
	 */
	public void setAutoCompleteFlag(Boolean autoCompleteFlag) {
		this.autoCompleteFlag = autoCompleteFlag;
	}

	/**
	 * @return the schedMoveHours
	 */
	public BigDecimal getSchedMoveHours() {
		return schedMoveHours;
	}

	/**
	 * @param schedMoveHours
	 *            the schedMoveHours to set
	 */
	public void setSchedMoveHours(BigDecimal schedMoveHours) {
		this.schedMoveHours = schedMoveHours;
	}

	/**
	 * @return the autoStartFlag
	 */
	public Boolean getAutoStartFlag() {
		return autoStartFlag;
	}

	/**
	 * @param autoStartFlag
	 *            the autoStartFlag to set
	 */
	public void setAutoStartFlag(Boolean autoStartFlag) {
		this.autoStartFlag = autoStartFlag;
	}

	/**
	 * @return Returns the operOptFlag.
	 */
	public Boolean getOperOptFlag() {
		return operOptFlag;
	}

	/**
	 * @param operOptFlag
	 *            The operOptFlag to set.
	 */
	public void setOperOptFlag(Boolean operOptFlag) {
		this.operOptFlag = operOptFlag;
	}

	/**
	 * @return Returns the operTitle.
	 */
	public String getOperTitle() {
		return operTitle;
	}

	/**
	 * @param operTitle
	 *            The operTitle to set.
	 */
	public void setOperTitle(String operTitle) {
		this.operTitle = operTitle;
	}

	public BigDecimal getSchedLaborHoursSetup() {
		// The setup, inspect and per-unit labor and duration hours are six independent fields. No
		// accessor derives one from another or keeps a total, so a caller that changes one updates
		// any related value itself.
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
		// Crew quantities are BigDecimal, so values such as 1.5 are accepted as they are.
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

	public String getSchedSetupType() {
		// Any text is accepted; no list of allowed setup types is checked here.
		return this.schedSetupType;
	}

	public void setSchedSetupType(String schedSetupType) {
		this.schedSetupType = schedSetupType;
	}

	public String getSupplierCode() {
		// Stored as given with no lookup, so an unknown code is kept without complaint.
		return this.supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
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

	public String getStdoperObjectId() {
		// Holds only an identifier string; no object is resolved or loaded from it here.
		return this.stdoperObjectId;
	}

	public void setStdoperObjectId(String stdoperObjectId) {
		this.stdoperObjectId = stdoperObjectId;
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
		// The numeric suffixes are only part of the names. The accessors accept a String of any
		// length, and no limit is enforced here.
		return this.ucfPlanOperVch2551;
	}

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

	public void setUcfPlanOperVch40001(String ucfPlanOperVch40001) {
		this.ucfPlanOperVch40001 = ucfPlanOperVch40001;
	}

	public String getUcfPlanOperVch40002() {
		return this.ucfPlanOperVch40002;
	}

	public void setUcfPlanOperVch40002(String ucfPlanOperVch40002) {
		this.ucfPlanOperVch40002 = ucfPlanOperVch40002;
	}

	/**
	 * @return the seqStepsFlag
	 */
	public Boolean getSeqStepsFlag() {
		// Same three-state rule as the other Boolean flags: null is distinct from false.
		return seqStepsFlag;
	}

	/**
	 * @param seqStepsFlag
	 *            the seqStepsFlag to set
	 */
	public void setSeqStepsFlag(Boolean seqStepsFlag) {
		this.seqStepsFlag = seqStepsFlag;
	}

	/**
	 * @return the chgAuthNum
	 */
	public String getChgAuthNum() {
		return chgAuthNum;
	}

	/**
	 * @param chgAuthNum
	 *            the chgAuthNum to set
	 */
	public void setChgAuthNum(String chgAuthNum) {
		this.chgAuthNum = chgAuthNum;
	}

	/**
	 * @return the operChangeLevel
	 */
	public String getOperChangeLevel() {
		return operChangeLevel;
	}

	/**
	 * @param operChangeLevel
	 *            the operChangeLevel to set
	 */
	public void setOperChangeLevel(String operChangeLevel) {
		this.operChangeLevel = operChangeLevel;
	}

	/**
	 * @return the orientationFlag
	 */
	public String getOrientationFlag() {
		// Returns whatever was stored last: "Y" or "N" if the Boolean overload was used, or any
		// text including null if the String overload was used.
		return orientationFlag;
	}

	/**
	 * @param orientationFlag
	 *            the orientationFlag to set
	 */
	public void setOrientationFlag(String orientationFlag) {
		// Stores the text unchanged, so values other than "Y" and "N" pass through.
		this.orientationFlag = orientationFlag;
	}

	/**
	 * @param orientationFlag
	 *            the orientationFlag to set
	 */
	public void setOrientationFlag(Boolean orientationFlag) {
		// The null test comes first so the || short-circuits before !orientationFlag would unbox a
		// null. Null and FALSE both give "N"; only TRUE gives "Y". A bare null argument matches
		// both overloads and does not compile, so callers cast it, e.g. (Boolean) null, which
		// stores "N".
		this.orientationFlag = (orientationFlag == null || !orientationFlag) ? "N"
				: "Y";
	}
	
	/**
	 * @return the crossOrderFlag
	 */
	public Boolean getCrossOrderFlag() {
		return crossOrderFlag;
	}

	/**
	 * @param crossOrderFlag
	 *            the crossOrderFlag to set
	 */
	public void setCrossOrderFlag(Boolean crossOrderFlag) {
		// Stored as given; null stays null and is not turned into false.
		this.crossOrderFlag = crossOrderFlag;
	}

	/**
	 * @return the mustIssuePartsFlag
	 */
	public Boolean getMustIssuePartsFlag() {
		return mustIssuePartsFlag;
	}

	/**
	 * @param mustIssuePartsFlag
	 *            the mustIssuePartsFlag to set
	 */
	public void setMustIssuePartsFlag(Boolean mustIssuePartsFlag) {
		this.mustIssuePartsFlag = mustIssuePartsFlag;
	}

	/**
	 * @return the operationRevs
	 */
	public Set getOperationRevs() {
		// Returns the live set, not a copy, so adding or removing through the result changes this
		// object's contents directly.
		return operationRevs;
	}

	/**
	 * @param operationRevs
	 *            the operationRevs to set
	 */
	public void setOperationRevs(Set operationRevs) {
		// Replaces the reference and drops the old set. Passing null makes getOperationRevs return
		// null afterwards instead of an empty set.
		this.operationRevs = operationRevs;
	}

	/**
	 * @return the operSkills
	 */
	public Set getOperSkills() {
		// Live reference, as with operationRevs: changes through the returned set are changes to
		// this record.
		return operSkills;
	}

	/**
	 * @param operSkills
	 *            the operSkills to set
	 */
	public void setOperSkills(Set operSkills) {
		// Replaces the whole set. A null argument leaves the field null, and callers iterating it
		// afterwards must handle that.
		this.operSkills = operSkills;
	}

	/**
	 * @return the operationTexts
	 */
	public Set getOperationTexts() {
		// Returns the held set itself; iterating it while another caller modifies it can throw
		// ConcurrentModificationException.
		return operationTexts;
	}

	/**
	 * @param operationTexts
	 *            the operationTexts to set
	 */
	public void setOperationTexts(Set operationTexts) {
		// The passed set becomes the one this object holds, so later changes made by the caller to
		// that set show up here.
		this.operationTexts = operationTexts;
	}

	/**
	 * @return the operProcesses
	 */
	public Set getOperProcesses() {
		// Same live-set behaviour as the other related-record getters.
		return operProcesses;
	}

	/**
	 * @param operProcesses
	 *            the operProcesses to set
	 */
	public void setOperProcesses(Set operProcesses) {
		// Like the other set setters, this swaps the reference only; no elements are copied or
		// merged from the old set.
		this.operProcesses = operProcesses;
	}

	/**
	 * @return the plndMachineNumber
	 */
	public String getPlndMachineNumber() {
		// Kept as a String, so leading zeros such as "007" survive unchanged.
		return plndMachineNumber;
	}

	/**
	 * @param plndMachineNumber
	 *            the plndMachineNumber to set
	 */
	public void setPlndMachineNumber(String plndMachineNumber) {
		this.plndMachineNumber = plndMachineNumber;
	}

	/**
	 * @return the exeOrder
	 */
	public BigDecimal getExeOrder() {
		// Ordering records by this value uses BigDecimal compareTo, which throws
		// NullPointerException for a null argument, so a comparator must handle unset values
		// itself.
		return exeOrder;
	}

	/**
	 * @param exeOrder
	 *            the exeOrder to set
	 */
	public void setExeOrder(BigDecimal exeOrder) {
		this.exeOrder = exeOrder;
	}

	/**
	 * @return the unitsPerCycle
	 */
	public BigDecimal getUnitsPerCycle() {
		// Zero and null are not rejected. BigDecimal divide by zero throws ArithmeticException, so
		// a caller dividing by this value guards both cases.
		return unitsPerCycle;
	}

	/**
	 * @param unitsPerCycle
	 *            the unitsPerCycle to set
	 */
	public void setUnitsPerCycle(BigDecimal unitsPerCycle) {
		this.unitsPerCycle = unitsPerCycle;
	}

	/**
	 * @return the autoCycleFlag
	 */
	public Boolean getAutoCycleFlag() {
		// Independent of unitsPerCycle; nothing here requires one to be set when the other is.
		return autoCycleFlag;
	}

	/**
	 * @param autoCycleFlag
	 *            the autoCycleFlag to set
	 */
	public void setAutoCycleFlag(Boolean autoCycleFlag) {
		this.autoCycleFlag = autoCycleFlag;
	}

	/**
	 * @return the printLabel
	 */
	public String getPrintLabel() {
		// Stored as text. No relation to numberOfLabels is enforced, so either can be set without
		// the other.
		return printLabel;
	}

	/**
	 * @param printLabel
	 *            the printLabel to set
	 */
	public void setPrintLabel(String printLabel) {
		this.printLabel = printLabel;
	}

	/**
	 * @return the numberOfLabels
	 */
	public BigDecimal getNumberOfLabels() {
		return numberOfLabels;
	}

	/**
	 * @param numberOfLabels
	 *            the numberOfLabels to set
	 */
	public void setNumberOfLabels(BigDecimal numberOfLabels) {
		// Accepts any BigDecimal, for example 2.5; a caller using intValue() would get 2, because
		// the fraction is truncated.
		this.numberOfLabels = numberOfLabels;
	}

	/**
	 * @return the reconcileScrap
	 */
	public String getReconcileScrap() {
		return reconcileScrap;
	}

	/**
	 * @param reconcileScrap
	 *            the reconcileScrap to set
	 */
	public void setReconcileScrap(String reconcileScrap) {
		// Any String is stored; no allowed values are checked here.
		this.reconcileScrap = reconcileScrap;
	}

	/**
	 * @return the unitProcessing
	 */
	public String getUnitProcessing() {
		return unitProcessing;
	}

	/**
	 * @param unitProcessing
	 *            the unitProcessing to set
	 */
	public void setUnitProcessing(String unitProcessing) {
		// Free text with no validation, like the other String settings in this class.
		this.unitProcessing = unitProcessing;
	}

    /**
  	 * @return the reportId
  	 */
    public String getReportId() {
      // Neither constructor sets reportId, so it reads null until setReportId runs.
      return reportId;
    }
    
    /**
     * @param reportId the reportId to set
     */
    public void setReportId(String reportId) {
      // Stores the given text as is, null included, replacing any earlier value.
      this.reportId = reportId;
    }
}
