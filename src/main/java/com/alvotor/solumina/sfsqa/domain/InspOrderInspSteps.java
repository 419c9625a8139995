/*
 * Holds one inspection step of an inspection order as a plain mutable record: a composite
 * identifier, references to related definition objects, scalar status, scheduling and flag values,
 * numbered extra slots, and three child collections. Instances are filled either through the
 * no-argument constructor plus setters, or all at once through one of two constructors, the
 * shorter of which leaves most references and every numbered slot null. No method carries logic:
 * each getter returns the stored reference and each setter replaces it, so any caller holding a
 * returned object or collection shares it with this instance. Nothing validates values or requires
 * any call order, so which values are present depends entirely on the caller.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sffnd.domain.User;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements Serializable with no custom hooks, so default serialization writes every non-static,
 * non-transient field, including the referenced domain objects and the three sets; each non-null
 * object reached that way must itself be serializable for writing to succeed. Equality is
 * inherited from Object, so two instances with equal ids are still distinct in a HashSet or an
 * equals check.
 */
public class InspOrderInspSteps implements Serializable {

	/**
	 * Composite key object, stored as passed with no copy and no null check.
	 */
	private InspOrderInspStepsId id;
	/**
	 * The shorter constructor never sets user, workCenterDef, certDef, workDeptDef or workLocDef,
	 * so on such instances they stay null until their setters run.
	 */
	private User user;
	private InspStepDef inspStepDef;
	private WorkCenterDef workCenterDef;
	private CertDef certDef;
	private InspOrderDesc inspOrderDesc;
	private WorkDeptDef workDeptDef;
	private WorkLocDef workLocDef;
	/**
	 * stepNo and status are free strings; no range, format or emptiness rule is enforced here, so
	 * null and "" are both accepted.
	 */
	private String stepNo;
	private String status;
	private Date dateCreated;
	/**
	 * BigDecimal is immutable, so sharing this reference with callers cannot change it behind this
	 * instance's back, unlike the Date fields. Callers comparing values should use compareTo,
	 * because BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal under equals.
	 */
	private BigDecimal exeOrder;
	/**
	 * Boolean wrappers rather than primitives, so each flag can be null; auto-unboxing a null
	 * getter result into a boolean, for example inside an if condition, throws
	 * NullPointerException. The spelling of enforceInspItemSeqenceFlag is the one its getter and
	 * setter use.
	 */
	private Boolean enforceInspItemSeqenceFlag;
	private Boolean subcompPartFlag;
	private Boolean applySeverityRuleFlag;
	private Boolean checklistFlag;
	private Boolean faiOnlyStateFlag;
	private Boolean failureFlag;
	private Boolean optionalFlag;
	private Boolean applyRandomFlag;
	/**
	 * timeStamp, updtUserid and lastAction are plain fields; no setter in this class updates them
	 * when another field changes, so callers set them explicitly.
	 */
	private String updtUserid;
	/**
	 * Date is mutable and stored by reference in both directions, so calling setTime on a Date
	 * obtained from a getter changes this instance's value as well.
	 */
	private Date timeStamp;
	private String lastAction;
	private Boolean allowOverrideFlag;
	private Date dateStarted;
	/**
	 * recSource is a Boolean like the flags above, so the same null-unboxing rule applies.
	 */
	private Boolean recSource;
	/**
	 * The scheduling and progress dates are not checked against one another; for example
	 * schedEndDate may be earlier than schedStartDate, and dateCompleted may be set while
	 * dateStarted is null.
	 */
	private Date inQueueDate;
	private Date dateCompleted;
	private Date schedEndDate;
	/**
	 * priority is a String, so if compared as text the ordering is lexical: "10" sorts before "9".
	 */
	private String priority;
	private Date schedStartDate;
	/**
	 * Fifteen numbered text slots, followed by five numeric, five date and five single-character
	 * slots; each is independent, has its own accessor pair, and is left null by the shorter
	 * constructor.
	 */
	private String ucfInspOrderisVch1;
	private String ucfInspOrderisVch2;
	private String ucfInspOrderisVch3;
	private String ucfInspOrderisVch4;
	private String ucfInspOrderisVch5;
	private String ucfInspOrderisVch6;
	private String ucfInspOrderisVch7;
	private String ucfInspOrderisVch8;
	private String ucfInspOrderisVch9;
	private String ucfInspOrderisVch10;
	private String ucfInspOrderisVch11;
	private String ucfInspOrderisVch12;
	private String ucfInspOrderisVch13;
	private String ucfInspOrderisVch14;
	private String ucfInspOrderisVch15;
	private BigDecimal ucfInspOrderisNum1;
	private BigDecimal ucfInspOrderisNum2;
	private BigDecimal ucfInspOrderisNum3;
	private BigDecimal ucfInspOrderisNum4;
	private BigDecimal ucfInspOrderisNum5;
	private Date ucfInspOrderisDate1;
	private Date ucfInspOrderisDate2;
	private Date ucfInspOrderisDate3;
	private Date ucfInspOrderisDate4;
	private Date ucfInspOrderisDate5;
	/**
	 * Character wrappers hold one char or null; unboxing a null into a char throws
	 * NullPointerException.
	 */
	private Character ucfInspOrderisFlag1;
	private Character ucfInspOrderisFlag2;
	private Character ucfInspOrderisFlag3;
	private Character ucfInspOrderisFlag4;
	private Character ucfInspOrderisFlag5;
	/**
	 * comments sits among the numbered slots and is set only by the full constructor or
	 * setComments.
	 */
	private String comments;
	/**
	 * Three further text slots and two more after them, each with its own accessor pair, all null
	 * unless the full constructor or their setters assign them.
	 */
	private String ucfInspOrderisVch2551;
	private String ucfInspOrderisVch2552;
	private String ucfInspOrderisVch2553;
	private String ucfInspOrderisVch40001;
	private String ucfInspOrderisVch40002;
	/**
	 * Each child set starts as an empty HashSet, so on an instance made with the no-argument or
	 * the shorter constructor these getters return an empty set rather than null, unless a setter
	 * later stores null. The initial capacity of 0 only sizes the backing table; the set grows as
	 * elements are added. Membership uses the element types' equals and hashCode.
	 */
	private Set<InspOrderItems> inspOrderItemses = new HashSet<InspOrderItems>(0);
	private Set<InspOrderHolds> inspOrderHoldses = new HashSet<InspOrderHolds>(0);
	private Set<InspOrderIsNotes> inspOrderIsNoteses = new HashSet<InspOrderIsNotes>(0);

	/**
	 * Leaves every field at its default: null for references and wrappers, and empty sets for the
	 * three collections; everything else must be populated through setters.
	 */
	public InspOrderInspSteps() {
	}

	/**
	 * Sets identity, step definition, order description and the scalar status and flag values.
	 * User, work center, certificate, department, location, the start, queue, completion and
	 * schedule dates, priority, comments and every numbered slot remain null, and the three sets
	 * keep their empty defaults. Arguments are stored as given, with no null checks.
	 */
	public InspOrderInspSteps(InspOrderInspStepsId id, InspStepDef inspStepDef, InspOrderDesc inspOrderDesc,
			String stepNo, String status, Date dateCreated, BigDecimal exeOrder, Boolean enforceInspItemSeqenceFlag,
			Boolean subcompPartFlag, Boolean applySeverityRuleFlag, Boolean checklistFlag, Boolean faiOnlyStateFlag,
			Boolean failureFlag, Boolean optionalFlag, Boolean applyRandomFlag, String updtUserid, Date timeStamp,
			String lastAction, Boolean allowOverrideFlag, Boolean recSource) {
		this.id = id;
		this.inspStepDef = inspStepDef;
		this.inspOrderDesc = inspOrderDesc;
		this.stepNo = stepNo;
		this.status = status;
		this.dateCreated = dateCreated;
		this.exeOrder = exeOrder;
		this.enforceInspItemSeqenceFlag = enforceInspItemSeqenceFlag;
		this.subcompPartFlag = subcompPartFlag;
		this.applySeverityRuleFlag = applySeverityRuleFlag;
		this.checklistFlag = checklistFlag;
		this.faiOnlyStateFlag = faiOnlyStateFlag;
		this.failureFlag = failureFlag;
		this.optionalFlag = optionalFlag;
		this.applyRandomFlag = applyRandomFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.allowOverrideFlag = allowOverrideFlag;
		this.recSource = recSource;
	}

	/**
	 * Assigns every field from its matching argument in declaration order. The three set arguments
	 * replace the empty defaults outright, so passing null makes the matching getter return null,
	 * and passing a set that is also held elsewhere makes later additions through either holder
	 * visible to both.
	 */
	public InspOrderInspSteps(InspOrderInspStepsId id, User user, InspStepDef inspStepDef,
			WorkCenterDef workCenterDef, CertDef certDef, InspOrderDesc inspOrderDesc, WorkDeptDef workDeptDef,
			WorkLocDef workLocDef, String stepNo, String status, Date dateCreated, BigDecimal exeOrder,
			Boolean enforceInspItemSeqenceFlag, Boolean subcompPartFlag, Boolean applySeverityRuleFlag,
			Boolean checklistFlag, Boolean faiOnlyStateFlag, Boolean failureFlag, Boolean optionalFlag,
			Boolean applyRandomFlag, String updtUserid, Date timeStamp, String lastAction, Boolean allowOverrideFlag,
			Date dateStarted, Boolean recSource, Date inQueueDate, Date dateCompleted, Date schedEndDate,
			String priority, Date schedStartDate, String ucfInspOrderisVch1, String ucfInspOrderisVch2,
			String ucfInspOrderisVch3, String ucfInspOrderisVch4, String ucfInspOrderisVch5, String ucfInspOrderisVch6,
			String ucfInspOrderisVch7, String ucfInspOrderisVch8, String ucfInspOrderisVch9,
			String ucfInspOrderisVch10, String ucfInspOrderisVch11, String ucfInspOrderisVch12,
			String ucfInspOrderisVch13, String ucfInspOrderisVch14, String ucfInspOrderisVch15,
			BigDecimal ucfInspOrderisNum1, BigDecimal ucfInspOrderisNum2, BigDecimal ucfInspOrderisNum3,
			BigDecimal ucfInspOrderisNum4, BigDecimal ucfInspOrderisNum5, Date ucfInspOrderisDate1,
			Date ucfInspOrderisDate2, Date ucfInspOrderisDate3, Date ucfInspOrderisDate4, Date ucfInspOrderisDate5,
			Character ucfInspOrderisFlag1, Character ucfInspOrderisFlag2, Character ucfInspOrderisFlag3,
			Character ucfInspOrderisFlag4, Character ucfInspOrderisFlag5, String comments, String ucfInspOrderisVch2551,
			String ucfInspOrderisVch2552, String ucfInspOrderisVch2553, String ucfInspOrderisVch40001,
			String ucfInspOrderisVch40002, Set<InspOrderItems> inspOrderItemses, Set<InspOrderHolds> inspOrderHoldses,
			Set<InspOrderIsNotes> inspOrderIsNoteses) {
		this.id = id;
		this.user = user;
		this.inspStepDef = inspStepDef;
		this.workCenterDef = workCenterDef;
		this.certDef = certDef;
		this.inspOrderDesc = inspOrderDesc;
		this.workDeptDef = workDeptDef;
		this.workLocDef = workLocDef;
		this.stepNo = stepNo;
		this.status = status;
		this.dateCreated = dateCreated;
		this.exeOrder = exeOrder;
		this.enforceInspItemSeqenceFlag = enforceInspItemSeqenceFlag;
		this.subcompPartFlag = subcompPartFlag;
		this.applySeverityRuleFlag = applySeverityRuleFlag;
		this.checklistFlag = checklistFlag;
		this.faiOnlyStateFlag = faiOnlyStateFlag;
		this.failureFlag = failureFlag;
		this.optionalFlag = optionalFlag;
		this.applyRandomFlag = applyRandomFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.allowOverrideFlag = allowOverrideFlag;
		this.dateStarted = dateStarted;
		this.recSource = recSource;
		this.inQueueDate = inQueueDate;
		this.dateCompleted = dateCompleted;
		this.schedEndDate = schedEndDate;
		this.priority = priority;
		this.schedStartDate = schedStartDate;
		this.ucfInspOrderisVch1 = ucfInspOrderisVch1;
		this.ucfInspOrderisVch2 = ucfInspOrderisVch2;
		this.ucfInspOrderisVch3 = ucfInspOrderisVch3;
		this.ucfInspOrderisVch4 = ucfInspOrderisVch4;
		this.ucfInspOrderisVch5 = ucfInspOrderisVch5;
		this.ucfInspOrderisVch6 = ucfInspOrderisVch6;
		this.ucfInspOrderisVch7 = ucfInspOrderisVch7;
		this.ucfInspOrderisVch8 = ucfInspOrderisVch8;
		this.ucfInspOrderisVch9 = ucfInspOrderisVch9;
		this.ucfInspOrderisVch10 = ucfInspOrderisVch10;
		this.ucfInspOrderisVch11 = ucfInspOrderisVch11;
		this.ucfInspOrderisVch12 = ucfInspOrderisVch12;
		this.ucfInspOrderisVch13 = ucfInspOrderisVch13;
		this.ucfInspOrderisVch14 = ucfInspOrderisVch14;
		this.ucfInspOrderisVch15 = ucfInspOrderisVch15;
		this.ucfInspOrderisNum1 = ucfInspOrderisNum1;
		this.ucfInspOrderisNum2 = ucfInspOrderisNum2;
		this.ucfInspOrderisNum3 = ucfInspOrderisNum3;
		this.ucfInspOrderisNum4 = ucfInspOrderisNum4;
		this.ucfInspOrderisNum5 = ucfInspOrderisNum5;
		this.ucfInspOrderisDate1 = ucfInspOrderisDate1;
		this.ucfInspOrderisDate2 = ucfInspOrderisDate2;
		this.ucfInspOrderisDate3 = ucfInspOrderisDate3;
		this.ucfInspOrderisDate4 = ucfInspOrderisDate4;
		this.ucfInspOrderisDate5 = ucfInspOrderisDate5;
		this.ucfInspOrderisFlag1 = ucfInspOrderisFlag1;
		this.ucfInspOrderisFlag2 = ucfInspOrderisFlag2;
		this.ucfInspOrderisFlag3 = ucfInspOrderisFlag3;
		this.ucfInspOrderisFlag4 = ucfInspOrderisFlag4;
		this.ucfInspOrderisFlag5 = ucfInspOrderisFlag5;
		this.comments = comments;
		this.ucfInspOrderisVch2551 = ucfInspOrderisVch2551;
		this.ucfInspOrderisVch2552 = ucfInspOrderisVch2552;
		this.ucfInspOrderisVch2553 = ucfInspOrderisVch2553;
		this.ucfInspOrderisVch40001 = ucfInspOrderisVch40001;
		this.ucfInspOrderisVch40002 = ucfInspOrderisVch40002;
		this.inspOrderItemses = inspOrderItemses;
		this.inspOrderHoldses = inspOrderHoldses;
		this.inspOrderIsNoteses = inspOrderIsNoteses;
	}

	/**
	 * Returns the stored key itself; no defensive copy is made.
	 */
	public InspOrderInspStepsId getId() {
		return this.id;
	}

	public void setId(InspOrderInspStepsId id) {
		this.id = id;
	}

	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public InspStepDef getInspStepDef() {
		return this.inspStepDef;
	}

	public void setInspStepDef(InspStepDef inspStepDef) {
		this.inspStepDef = inspStepDef;
	}

	public WorkCenterDef getWorkCenterDef() {
		return this.workCenterDef;
	}

	public void setWorkCenterDef(WorkCenterDef workCenterDef) {
		this.workCenterDef = workCenterDef;
	}

	public CertDef getCertDef() {
		return this.certDef;
	}

	public void setCertDef(CertDef certDef) {
		this.certDef = certDef;
	}

	public InspOrderDesc getInspOrderDesc() {
		return this.inspOrderDesc;
	}

	public void setInspOrderDesc(InspOrderDesc inspOrderDesc) {
		this.inspOrderDesc = inspOrderDesc;
	}

	public WorkDeptDef getWorkDeptDef() {
		return this.workDeptDef;
	}

	public void setWorkDeptDef(WorkDeptDef workDeptDef) {
		this.workDeptDef = workDeptDef;
	}

	public WorkLocDef getWorkLocDef() {
		return this.workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	public String getStepNo() {
		return this.stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getDateCreated() {
		return this.dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	/**
	 * May return null, for instance on an instance built with the no-argument constructor whose
	 * setter was never called.
	 */
	public BigDecimal getExeOrder() {
		return this.exeOrder;
	}

	public void setExeOrder(BigDecimal exeOrder) {
		this.exeOrder = exeOrder;
	}

	/**
	 * Returns null when never set; Boolean.TRUE.equals(getEnforceInspItemSeqenceFlag()) treats
	 * null as false without risking an unboxing exception.
	 */
	public Boolean getEnforceInspItemSeqenceFlag() {
		return this.enforceInspItemSeqenceFlag;
	}

	public void setEnforceInspItemSeqenceFlag(Boolean enforceInspItemSeqenceFlag) {
		this.enforceInspItemSeqenceFlag = enforceInspItemSeqenceFlag;
	}

	public Boolean getSubcompPartFlag() {
		return this.subcompPartFlag;
	}

	public void setSubcompPartFlag(Boolean subcompPartFlag) {
		this.subcompPartFlag = subcompPartFlag;
	}

	public Boolean getApplySeverityRuleFlag() {
		return this.applySeverityRuleFlag;
	}

	public void setApplySeverityRuleFlag(Boolean applySeverityRuleFlag) {
		this.applySeverityRuleFlag = applySeverityRuleFlag;
	}

	public Boolean getChecklistFlag() {
		return this.checklistFlag;
	}

	public void setChecklistFlag(Boolean checklistFlag) {
		this.checklistFlag = checklistFlag;
	}

	public Boolean getFaiOnlyStateFlag() {
		return this.faiOnlyStateFlag;
	}

	public void setFaiOnlyStateFlag(Boolean faiOnlyStateFlag) {
		this.faiOnlyStateFlag = faiOnlyStateFlag;
	}

	public Boolean getFailureFlag() {
		return this.failureFlag;
	}

	public void setFailureFlag(Boolean failureFlag) {
		this.failureFlag = failureFlag;
	}

	public Boolean getOptionalFlag() {
		return this.optionalFlag;
	}

	public void setOptionalFlag(Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	public Boolean getApplyRandomFlag() {
		return this.applyRandomFlag;
	}

	public void setApplyRandomFlag(Boolean applyRandomFlag) {
		this.applyRandomFlag = applyRandomFlag;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the same Date instance held here; to work with the value without changing this
	 * record, use a copy such as new Date(d.getTime()).
	 */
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

	public Boolean getAllowOverrideFlag() {
		return this.allowOverrideFlag;
	}

	public void setAllowOverrideFlag(Boolean allowOverrideFlag) {
		this.allowOverrideFlag = allowOverrideFlag;
	}

	public Date getDateStarted() {
		return this.dateStarted;
	}

	/**
	 * Stores the caller's Date as it is, so later changes made through the caller's reference also
	 * change dateStarted.
	 */
	public void setDateStarted(Date dateStarted) {
		this.dateStarted = dateStarted;
	}

	public Boolean getRecSource() {
		return this.recSource;
	}

	public void setRecSource(Boolean recSource) {
		this.recSource = recSource;
	}

	public Date getInQueueDate() {
		return this.inQueueDate;
	}

	public void setInQueueDate(Date inQueueDate) {
		this.inQueueDate = inQueueDate;
	}

	public Date getDateCompleted() {
		return this.dateCompleted;
	}

	public void setDateCompleted(Date dateCompleted) {
		this.dateCompleted = dateCompleted;
	}

	public Date getSchedEndDate() {
		return this.schedEndDate;
	}

	public void setSchedEndDate(Date schedEndDate) {
		this.schedEndDate = schedEndDate;
	}

	public String getPriority() {
		return this.priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public Date getSchedStartDate() {
		return this.schedStartDate;
	}

	public void setSchedStartDate(Date schedStartDate) {
		this.schedStartDate = schedStartDate;
	}

	/**
	 * The numbered slot accessors all follow one pattern: read or replace a single field, with no
	 * length, format or null checks.
	 */
	public String getUcfInspOrderisVch1() {
		return this.ucfInspOrderisVch1;
	}

	public void setUcfInspOrderisVch1(String ucfInspOrderisVch1) {
		this.ucfInspOrderisVch1 = ucfInspOrderisVch1;
	}

	public String getUcfInspOrderisVch2() {
		return this.ucfInspOrderisVch2;
	}

	public void setUcfInspOrderisVch2(String ucfInspOrderisVch2) {
		this.ucfInspOrderisVch2 = ucfInspOrderisVch2;
	}

	public String getUcfInspOrderisVch3() {
		return this.ucfInspOrderisVch3;
	}

	public void setUcfInspOrderisVch3(String ucfInspOrderisVch3) {
		this.ucfInspOrderisVch3 = ucfInspOrderisVch3;
	}

	public String getUcfInspOrderisVch4() {
		return this.ucfInspOrderisVch4;
	}

	public void setUcfInspOrderisVch4(String ucfInspOrderisVch4) {
		this.ucfInspOrderisVch4 = ucfInspOrderisVch4;
	}

	public String getUcfInspOrderisVch5() {
		return this.ucfInspOrderisVch5;
	}

	public void setUcfInspOrderisVch5(String ucfInspOrderisVch5) {
		this.ucfInspOrderisVch5 = ucfInspOrderisVch5;
	}

	public String getUcfInspOrderisVch6() {
		return this.ucfInspOrderisVch6;
	}

	public void setUcfInspOrderisVch6(String ucfInspOrderisVch6) {
		this.ucfInspOrderisVch6 = ucfInspOrderisVch6;
	}

	public String getUcfInspOrderisVch7() {
		return this.ucfInspOrderisVch7;
	}

	public void setUcfInspOrderisVch7(String ucfInspOrderisVch7) {
		this.ucfInspOrderisVch7 = ucfInspOrderisVch7;
	}

	public String getUcfInspOrderisVch8() {
		return this.ucfInspOrderisVch8;
	}

	public void setUcfInspOrderisVch8(String ucfInspOrderisVch8) {
		this.ucfInspOrderisVch8 = ucfInspOrderisVch8;
	}

	public String getUcfInspOrderisVch9() {
		return this.ucfInspOrderisVch9;
	}

	public void setUcfInspOrderisVch9(String ucfInspOrderisVch9) {
		this.ucfInspOrderisVch9 = ucfInspOrderisVch9;
	}

	public String getUcfInspOrderisVch10() {
		return this.ucfInspOrderisVch10;
	}

	public void setUcfInspOrderisVch10(String ucfInspOrderisVch10) {
		this.ucfInspOrderisVch10 = ucfInspOrderisVch10;
	}

	public String getUcfInspOrderisVch11() {
		return this.ucfInspOrderisVch11;
	}

	public void setUcfInspOrderisVch11(String ucfInspOrderisVch11) {
		this.ucfInspOrderisVch11 = ucfInspOrderisVch11;
	}

	public String getUcfInspOrderisVch12() {
		return this.ucfInspOrderisVch12;
	}

	public void setUcfInspOrderisVch12(String ucfInspOrderisVch12) {
		this.ucfInspOrderisVch12 = ucfInspOrderisVch12;
	}

	public String getUcfInspOrderisVch13() {
		return this.ucfInspOrderisVch13;
	}

	public void setUcfInspOrderisVch13(String ucfInspOrderisVch13) {
		this.ucfInspOrderisVch13 = ucfInspOrderisVch13;
	}

	public String getUcfInspOrderisVch14() {
		return this.ucfInspOrderisVch14;
	}

	public void setUcfInspOrderisVch14(String ucfInspOrderisVch14) {
		this.ucfInspOrderisVch14 = ucfInspOrderisVch14;
	}

	public String getUcfInspOrderisVch15() {
		return this.ucfInspOrderisVch15;
	}

	public void setUcfInspOrderisVch15(String ucfInspOrderisVch15) {
		this.ucfInspOrderisVch15 = ucfInspOrderisVch15;
	}

	public BigDecimal getUcfInspOrderisNum1() {
		return this.ucfInspOrderisNum1;
	}

	/**
	 * Accepts any scale and sign; nothing here rounds or limits the value.
	 */
	public void setUcfInspOrderisNum1(BigDecimal ucfInspOrderisNum1) {
		this.ucfInspOrderisNum1 = ucfInspOrderisNum1;
	}

	public BigDecimal getUcfInspOrderisNum2() {
		return this.ucfInspOrderisNum2;
	}

	public void setUcfInspOrderisNum2(BigDecimal ucfInspOrderisNum2) {
		this.ucfInspOrderisNum2 = ucfInspOrderisNum2;
	}

	public BigDecimal getUcfInspOrderisNum3() {
		return this.ucfInspOrderisNum3;
	}

	public void setUcfInspOrderisNum3(BigDecimal ucfInspOrderisNum3) {
		this.ucfInspOrderisNum3 = ucfInspOrderisNum3;
	}

	public BigDecimal getUcfInspOrderisNum4() {
		return this.ucfInspOrderisNum4;
	}

	public void setUcfInspOrderisNum4(BigDecimal ucfInspOrderisNum4) {
		this.ucfInspOrderisNum4 = ucfInspOrderisNum4;
	}

	public BigDecimal getUcfInspOrderisNum5() {
		return this.ucfInspOrderisNum5;
	}

	public void setUcfInspOrderisNum5(BigDecimal ucfInspOrderisNum5) {
		this.ucfInspOrderisNum5 = ucfInspOrderisNum5;
	}

	public Date getUcfInspOrderisDate1() {
		return this.ucfInspOrderisDate1;
	}

	/**
	 * Keeps the caller's Date instance, so the same aliasing rule as for the other dates applies.
	 */
	public void setUcfInspOrderisDate1(Date ucfInspOrderisDate1) {
		this.ucfInspOrderisDate1 = ucfInspOrderisDate1;
	}

	public Date getUcfInspOrderisDate2() {
		return this.ucfInspOrderisDate2;
	}

	public void setUcfInspOrderisDate2(Date ucfInspOrderisDate2) {
		this.ucfInspOrderisDate2 = ucfInspOrderisDate2;
	}

	public Date getUcfInspOrderisDate3() {
		return this.ucfInspOrderisDate3;
	}

	public void setUcfInspOrderisDate3(Date ucfInspOrderisDate3) {
		this.ucfInspOrderisDate3 = ucfInspOrderisDate3;
	}

	public Date getUcfInspOrderisDate4() {
		return this.ucfInspOrderisDate4;
	}

	public void setUcfInspOrderisDate4(Date ucfInspOrderisDate4) {
		this.ucfInspOrderisDate4 = ucfInspOrderisDate4;
	}

	public Date getUcfInspOrderisDate5() {
		return this.ucfInspOrderisDate5;
	}

	public void setUcfInspOrderisDate5(Date ucfInspOrderisDate5) {
		this.ucfInspOrderisDate5 = ucfInspOrderisDate5;
	}

	public Character getUcfInspOrderisFlag1() {
		return this.ucfInspOrderisFlag1;
	}

	/**
	 * Stores the Character wrapper directly; passing a char literal autoboxes it.
	 */
	public void setUcfInspOrderisFlag1(Character ucfInspOrderisFlag1) {
		this.ucfInspOrderisFlag1 = ucfInspOrderisFlag1;
	}

	public Character getUcfInspOrderisFlag2() {
		return this.ucfInspOrderisFlag2;
	}

	public void setUcfInspOrderisFlag2(Character ucfInspOrderisFlag2) {
		this.ucfInspOrderisFlag2 = ucfInspOrderisFlag2;
	}

	public Character getUcfInspOrderisFlag3() {
		return this.ucfInspOrderisFlag3;
	}

	public void setUcfInspOrderisFlag3(Character ucfInspOrderisFlag3) {
		this.ucfInspOrderisFlag3 = ucfInspOrderisFlag3;
	}

	public Character getUcfInspOrderisFlag4() {
		return this.ucfInspOrderisFlag4;
	}

	public void setUcfInspOrderisFlag4(Character ucfInspOrderisFlag4) {
		this.ucfInspOrderisFlag4 = ucfInspOrderisFlag4;
	}

	public Character getUcfInspOrderisFlag5() {
		return this.ucfInspOrderisFlag5;
	}

	public void setUcfInspOrderisFlag5(Character ucfInspOrderisFlag5) {
		this.ucfInspOrderisFlag5 = ucfInspOrderisFlag5;
	}

	/**
	 * Returns null unless comments were supplied.
	 */
	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getUcfInspOrderisVch2551() {
		return this.ucfInspOrderisVch2551;
	}

	public void setUcfInspOrderisVch2551(String ucfInspOrderisVch2551) {
		this.ucfInspOrderisVch2551 = ucfInspOrderisVch2551;
	}

	public String getUcfInspOrderisVch2552() {
		return this.ucfInspOrderisVch2552;
	}

	public void setUcfInspOrderisVch2552(String ucfInspOrderisVch2552) {
		this.ucfInspOrderisVch2552 = ucfInspOrderisVch2552;
	}

	public String getUcfInspOrderisVch2553() {
		return this.ucfInspOrderisVch2553;
	}

	public void setUcfInspOrderisVch2553(String ucfInspOrderisVch2553) {
		this.ucfInspOrderisVch2553 = ucfInspOrderisVch2553;
	}

	public String getUcfInspOrderisVch40001() {
		return this.ucfInspOrderisVch40001;
	}

	public void setUcfInspOrderisVch40001(String ucfInspOrderisVch40001) {
		this.ucfInspOrderisVch40001 = ucfInspOrderisVch40001;
	}

	public String getUcfInspOrderisVch40002() {
		return this.ucfInspOrderisVch40002;
	}

	public void setUcfInspOrderisVch40002(String ucfInspOrderisVch40002) {
		this.ucfInspOrderisVch40002 = ucfInspOrderisVch40002;
	}

	/**
	 * Returns the live set, not a copy; adding or removing elements through the result changes
	 * this step's children directly.
	 */
	public Set<InspOrderItems> getInspOrderItemses() {
		return this.inspOrderItemses;
	}

	/**
	 * Replaces the whole set reference; the previous set is no longer held by this step but stays
	 * unchanged for anyone else holding it. Passing null makes getInspOrderItemses return null.
	 */
	public void setInspOrderItemses(Set<InspOrderItems> inspOrderItemses) {
		this.inspOrderItemses = inspOrderItemses;
	}

	/**
	 * Same live-set behaviour as the items collection: changes through the returned set land in
	 * this step.
	 */
	public Set<InspOrderHolds> getInspOrderHoldses() {
		return this.inspOrderHoldses;
	}

	public void setInspOrderHoldses(Set<InspOrderHolds> inspOrderHoldses) {
		this.inspOrderHoldses = inspOrderHoldses;
	}

	public Set<InspOrderIsNotes> getInspOrderIsNoteses() {
		return this.inspOrderIsNoteses;
	}

	/**
	 * Replaces the notes set; as with the other two collection setters, a null argument is stored
	 * as it is.
	 */
	public void setInspOrderIsNoteses(Set<InspOrderIsNotes> inspOrderIsNoteses) {
		this.inspOrderIsNoteses = inspOrderIsNoteses;
	}

}
