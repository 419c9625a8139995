/*
 * Holds one inspection-plan step as a mutable bean: a composite InspPlanInspStepsId, references to
 * an InspStepDef, a CertDef and an InspPlanDesc, order and flag values, audit values, blocks of
 * generically named String, Date, Character and BigDecimal slots, and two raw sets. Every setter
 * stores its argument as given and every getter returns the stored reference, with no validation,
 * copying or cross-field rule, so callers keep the fields consistent. No equals or hashCode is
 * declared, so two instances are equal only when they are the same object, which decides how they
 * behave inside hash-based sets.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.CertDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * InspPlanInspSteps entity.
 * 
 */
public class InspPlanInspSteps implements Serializable {

	/**
	 * Composite key object whose equals and hashCode compare plan id, revision and step id by
	 * value, so changing those fields while this object's id is used as a key in a hashed
	 * collection breaks lookups.
	 */
	private InspPlanInspStepsId id;
	/**
	 * Plain object references; setting them does not update any reverse link on the referenced
	 * object.
	 */
	private InspStepDef inspStepDef;
	private CertDef certDef;
	private InspPlanDesc inspPlanDesc;
	/**
	 * Held as text, so any ordering done with String comparison is lexical, e.g. "10" sorts before
	 * "9".
	 */
	private String stepNo;
	/**
	 * BigDecimal equals is scale-sensitive, so 1.0 and 1.00 are not equal, while compareTo treats
	 * them as the same; compare execution orders with compareTo.
	 */
	private BigDecimal exeOrder;
	/**
	 * These Boolean wrappers start as null, not false; unboxing a null one in an if or a boolean
	 * assignment throws NullPointerException, so callers must handle null as a third state.
	 */
	private Boolean enforceInspItemSeqenceFlag;
	private Boolean subcompPartFlag;
	private Boolean applySeverityRuleFlag;
	private Boolean checklistFlag;
	private Boolean faiOnlyStateFlag;
	private Boolean failureFlag;
	private Boolean optionalFlag;
	private Boolean applyRandomFlag;
	private Boolean allowOverrideFlag;
	/**
	 * Written only through setters; nothing here stamps the user, time or action automatically.
	 */
	private String updtUserid;
	/**
	 * java.util.Date is mutable and the getter hands out the stored instance, so a caller calling
	 * setTime on it changes this object's value too.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * No unit or range is enforced; any BigDecimal, including a negative value or null, is stored.
	 */
	private BigDecimal leadTime;
	/**
	 * Fifteen String slots, followed by five Date, five Character, five BigDecimal and five more
	 * String slots; the class gives them no meaning, length limit or default, and each is stored
	 * and returned untouched.
	 */
	private String ucfInspPlanisVch1;
	private String ucfInspPlanisVch2;
	private String ucfInspPlanisVch3;
	private String ucfInspPlanisVch4;
	private String ucfInspPlanisVch5;
	private String ucfInspPlanisVch6;
	private String ucfInspPlanisVch7;
	private String ucfInspPlanisVch8;
	private String ucfInspPlanisVch9;
	private String ucfInspPlanisVch10;
	private String ucfInspPlanisVch11;
	private String ucfInspPlanisVch12;
	private String ucfInspPlanisVch13;
	private String ucfInspPlanisVch14;
	private String ucfInspPlanisVch15;
	private Date ucfInspPlanisDate1;
	private Date ucfInspPlanisDate2;
	private Date ucfInspPlanisDate3;
	private Date ucfInspPlanisDate4;
	private Date ucfInspPlanisDate5;
	/**
	 * Character wrappers rather than Boolean; any char or null is accepted, so compare with equals
	 * or check for null before unboxing.
	 */
	private Character ucfInspPlanisFlag1;
	private Character ucfInspPlanisFlag2;
	private Character ucfInspPlanisFlag3;
	private Character ucfInspPlanisFlag4;
	private Character ucfInspPlanisFlag5;
	private BigDecimal ucfInspPlanisNum1;
	private BigDecimal ucfInspPlanisNum2;
	private BigDecimal ucfInspPlanisNum3;
	private BigDecimal ucfInspPlanisNum4;
	private BigDecimal ucfInspPlanisNum5;
	private String ucfInspPlanisVch2551;
	private String ucfInspPlanisVch2552;
	private String ucfInspPlanisVch2553;
	private String ucfInspPlanisVch40001;
	private String ucfInspPlanisVch40002;
	/**
	 * Free text with no check on the allowed values.
	 */
	private String priority;
	/**
	 * The only flag with a default: getIncludeCompInspFlag returns false rather than null on a
	 * fresh object, though setIncludeCompInspFlag(null) can still make it null.
	 */
	private Boolean includeCompInspFlag = false;
	/**
	 * Raw Sets, so the compiler does not check element types and readers must cast. Both start as
	 * empty HashSets with initial capacity 0 that grow on the first add, so a fresh object never
	 * returns null from their getters unless a setter was given null.
	 */
	private Set inspPlanStepInclCtrls = new HashSet(0);
	private Set checklistInspItems = new HashSet(0);

	/**
	 * Only the no-argument constructor exists, so all state arrives through setters and the id
	 * stays null until setId is called.
	 */
	public InspPlanInspSteps() {
	}

	public InspPlanInspStepsId getId() {
		return this.id;
	}

	/**
	 * Stores the key object itself, not a copy, so later calls to the InspPlanInspStepsId setters
	 * show up through this entity as well.
	 */
	public void setId(InspPlanInspStepsId id) {
		this.id = id;
	}

	public InspStepDef getInspStepDef() {
		return this.inspStepDef;
	}

	public void setInspStepDef(InspStepDef inspStepDef) {
		this.inspStepDef = inspStepDef;
	}

	public CertDef getCertDef() {
		return this.certDef;
	}

	public void setCertDef(CertDef certDef) {
		this.certDef = certDef;
	}

	public InspPlanDesc getInspPlanDesc() {
		return this.inspPlanDesc;
	}

	public void setInspPlanDesc(InspPlanDesc inspPlanDesc) {
		this.inspPlanDesc = inspPlanDesc;
	}

	public String getStepNo() {
		return this.stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public BigDecimal getExeOrder() {
		return this.exeOrder;
	}

	public void setExeOrder(BigDecimal exeOrder) {
		this.exeOrder = exeOrder;
	}

	/**
	 * Returns the wrapper as stored, possibly null; Boolean.TRUE.equals(value) gives a null-safe
	 * test.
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

	public Boolean getAllowOverrideFlag() {
		return this.allowOverrideFlag;
	}

	public void setAllowOverrideFlag(Boolean allowOverrideFlag) {
		this.allowOverrideFlag = allowOverrideFlag;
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

	public BigDecimal getLeadTime() {
		return this.leadTime;
	}

	public void setLeadTime(BigDecimal leadTime) {
		this.leadTime = leadTime;
	}

	public String getUcfInspPlanisVch1() {
		return this.ucfInspPlanisVch1;
	}

	public void setUcfInspPlanisVch1(String ucfInspPlanisVch1) {
		this.ucfInspPlanisVch1 = ucfInspPlanisVch1;
	}

	public String getUcfInspPlanisVch2() {
		return this.ucfInspPlanisVch2;
	}

	public void setUcfInspPlanisVch2(String ucfInspPlanisVch2) {
		this.ucfInspPlanisVch2 = ucfInspPlanisVch2;
	}

	public String getUcfInspPlanisVch3() {
		return this.ucfInspPlanisVch3;
	}

	public void setUcfInspPlanisVch3(String ucfInspPlanisVch3) {
		this.ucfInspPlanisVch3 = ucfInspPlanisVch3;
	}

	public String getUcfInspPlanisVch4() {
		return this.ucfInspPlanisVch4;
	}

	public void setUcfInspPlanisVch4(String ucfInspPlanisVch4) {
		this.ucfInspPlanisVch4 = ucfInspPlanisVch4;
	}

	public String getUcfInspPlanisVch5() {
		return this.ucfInspPlanisVch5;
	}

	public void setUcfInspPlanisVch5(String ucfInspPlanisVch5) {
		this.ucfInspPlanisVch5 = ucfInspPlanisVch5;
	}

	public String getUcfInspPlanisVch6() {
		return this.ucfInspPlanisVch6;
	}

	public void setUcfInspPlanisVch6(String ucfInspPlanisVch6) {
		this.ucfInspPlanisVch6 = ucfInspPlanisVch6;
	}

	public String getUcfInspPlanisVch7() {
		return this.ucfInspPlanisVch7;
	}

	public void setUcfInspPlanisVch7(String ucfInspPlanisVch7) {
		this.ucfInspPlanisVch7 = ucfInspPlanisVch7;
	}

	public String getUcfInspPlanisVch8() {
		return this.ucfInspPlanisVch8;
	}

	public void setUcfInspPlanisVch8(String ucfInspPlanisVch8) {
		this.ucfInspPlanisVch8 = ucfInspPlanisVch8;
	}

	public String getUcfInspPlanisVch9() {
		return this.ucfInspPlanisVch9;
	}

	public void setUcfInspPlanisVch9(String ucfInspPlanisVch9) {
		this.ucfInspPlanisVch9 = ucfInspPlanisVch9;
	}

	public String getUcfInspPlanisVch10() {
		return this.ucfInspPlanisVch10;
	}

	public void setUcfInspPlanisVch10(String ucfInspPlanisVch10) {
		this.ucfInspPlanisVch10 = ucfInspPlanisVch10;
	}

	public String getUcfInspPlanisVch11() {
		return this.ucfInspPlanisVch11;
	}

	public void setUcfInspPlanisVch11(String ucfInspPlanisVch11) {
		this.ucfInspPlanisVch11 = ucfInspPlanisVch11;
	}

	public String getUcfInspPlanisVch12() {
		return this.ucfInspPlanisVch12;
	}

	public void setUcfInspPlanisVch12(String ucfInspPlanisVch12) {
		this.ucfInspPlanisVch12 = ucfInspPlanisVch12;
	}

	public String getUcfInspPlanisVch13() {
		return this.ucfInspPlanisVch13;
	}

	public void setUcfInspPlanisVch13(String ucfInspPlanisVch13) {
		this.ucfInspPlanisVch13 = ucfInspPlanisVch13;
	}

	public String getUcfInspPlanisVch14() {
		return this.ucfInspPlanisVch14;
	}

	public void setUcfInspPlanisVch14(String ucfInspPlanisVch14) {
		this.ucfInspPlanisVch14 = ucfInspPlanisVch14;
	}

	public String getUcfInspPlanisVch15() {
		return this.ucfInspPlanisVch15;
	}

	public void setUcfInspPlanisVch15(String ucfInspPlanisVch15) {
		this.ucfInspPlanisVch15 = ucfInspPlanisVch15;
	}

	public Date getUcfInspPlanisDate1() {
		return this.ucfInspPlanisDate1;
	}

	public void setUcfInspPlanisDate1(Date ucfInspPlanisDate1) {
		this.ucfInspPlanisDate1 = ucfInspPlanisDate1;
	}

	public Date getUcfInspPlanisDate2() {
		return this.ucfInspPlanisDate2;
	}

	public void setUcfInspPlanisDate2(Date ucfInspPlanisDate2) {
		this.ucfInspPlanisDate2 = ucfInspPlanisDate2;
	}

	public Date getUcfInspPlanisDate3() {
		return this.ucfInspPlanisDate3;
	}

	public void setUcfInspPlanisDate3(Date ucfInspPlanisDate3) {
		this.ucfInspPlanisDate3 = ucfInspPlanisDate3;
	}

	public Date getUcfInspPlanisDate4() {
		return this.ucfInspPlanisDate4;
	}

	public void setUcfInspPlanisDate4(Date ucfInspPlanisDate4) {
		this.ucfInspPlanisDate4 = ucfInspPlanisDate4;
	}

	public Date getUcfInspPlanisDate5() {
		return this.ucfInspPlanisDate5;
	}

	public void setUcfInspPlanisDate5(Date ucfInspPlanisDate5) {
		this.ucfInspPlanisDate5 = ucfInspPlanisDate5;
	}

	public Character getUcfInspPlanisFlag1() {
		return this.ucfInspPlanisFlag1;
	}

	public void setUcfInspPlanisFlag1(Character ucfInspPlanisFlag1) {
		this.ucfInspPlanisFlag1 = ucfInspPlanisFlag1;
	}

	public Character getUcfInspPlanisFlag2() {
		return this.ucfInspPlanisFlag2;
	}

	public void setUcfInspPlanisFlag2(Character ucfInspPlanisFlag2) {
		this.ucfInspPlanisFlag2 = ucfInspPlanisFlag2;
	}

	public Character getUcfInspPlanisFlag3() {
		return this.ucfInspPlanisFlag3;
	}

	public void setUcfInspPlanisFlag3(Character ucfInspPlanisFlag3) {
		this.ucfInspPlanisFlag3 = ucfInspPlanisFlag3;
	}

	public Character getUcfInspPlanisFlag4() {
		return this.ucfInspPlanisFlag4;
	}

	public void setUcfInspPlanisFlag4(Character ucfInspPlanisFlag4) {
		this.ucfInspPlanisFlag4 = ucfInspPlanisFlag4;
	}

	public Character getUcfInspPlanisFlag5() {
		return this.ucfInspPlanisFlag5;
	}

	public void setUcfInspPlanisFlag5(Character ucfInspPlanisFlag5) {
		this.ucfInspPlanisFlag5 = ucfInspPlanisFlag5;
	}

	public BigDecimal getUcfInspPlanisNum1() {
		return this.ucfInspPlanisNum1;
	}

	public void setUcfInspPlanisNum1(BigDecimal ucfInspPlanisNum1) {
		this.ucfInspPlanisNum1 = ucfInspPlanisNum1;
	}

	public BigDecimal getUcfInspPlanisNum2() {
		return this.ucfInspPlanisNum2;
	}

	public void setUcfInspPlanisNum2(BigDecimal ucfInspPlanisNum2) {
		this.ucfInspPlanisNum2 = ucfInspPlanisNum2;
	}

	public BigDecimal getUcfInspPlanisNum3() {
		return this.ucfInspPlanisNum3;
	}

	public void setUcfInspPlanisNum3(BigDecimal ucfInspPlanisNum3) {
		this.ucfInspPlanisNum3 = ucfInspPlanisNum3;
	}

	public BigDecimal getUcfInspPlanisNum4() {
		return this.ucfInspPlanisNum4;
	}

	public void setUcfInspPlanisNum4(BigDecimal ucfInspPlanisNum4) {
		this.ucfInspPlanisNum4 = ucfInspPlanisNum4;
	}

	public BigDecimal getUcfInspPlanisNum5() {
		return this.ucfInspPlanisNum5;
	}

	public void setUcfInspPlanisNum5(BigDecimal ucfInspPlanisNum5) {
		this.ucfInspPlanisNum5 = ucfInspPlanisNum5;
	}

	public String getUcfInspPlanisVch2551() {
		return this.ucfInspPlanisVch2551;
	}

	public void setUcfInspPlanisVch2551(String ucfInspPlanisVch2551) {
		this.ucfInspPlanisVch2551 = ucfInspPlanisVch2551;
	}

	public String getUcfInspPlanisVch2552() {
		return this.ucfInspPlanisVch2552;
	}

	public void setUcfInspPlanisVch2552(String ucfInspPlanisVch2552) {
		this.ucfInspPlanisVch2552 = ucfInspPlanisVch2552;
	}

	public String getUcfInspPlanisVch2553() {
		return this.ucfInspPlanisVch2553;
	}

	public void setUcfInspPlanisVch2553(String ucfInspPlanisVch2553) {
		this.ucfInspPlanisVch2553 = ucfInspPlanisVch2553;
	}

	public String getUcfInspPlanisVch40001() {
		return this.ucfInspPlanisVch40001;
	}

	public void setUcfInspPlanisVch40001(String ucfInspPlanisVch40001) {
		this.ucfInspPlanisVch40001 = ucfInspPlanisVch40001;
	}

	public String getUcfInspPlanisVch40002() {
		return this.ucfInspPlanisVch40002;
	}

	public void setUcfInspPlanisVch40002(String ucfInspPlanisVch40002) {
		this.ucfInspPlanisVch40002 = ucfInspPlanisVch40002;
	}

	public String getPriority() {
		return this.priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public Boolean getIncludeCompInspFlag() {
		return this.includeCompInspFlag;
	}

	public void setIncludeCompInspFlag(Boolean includeCompInspFlag) {
		this.includeCompInspFlag = includeCompInspFlag;
	}

	/**
	 * Returns the live set, not a copy, so adding or removing through it changes this step's
	 * contents directly. If an InspPlanStepInclCtrl is added, its own inspPlanInspSteps reference
	 * is not set by this class; both sides have to be linked separately.
	 */
	public Set getInspPlanStepInclCtrls() {
		return this.inspPlanStepInclCtrls;
	}

	/**
	 * Replaces the whole set reference: the old set is dropped, not merged, and passing null makes
	 * the getter return null.
	 */
	public void setInspPlanStepInclCtrls(Set inspPlanStepInclCtrls) {
		this.inspPlanStepInclCtrls = inspPlanStepInclCtrls;
	}

	/**
	 * Also the live set, with the same sharing and raw-type rules as the inclusion-control set.
	 */
	public Set getChecklistInspItems() {
		return this.checklistInspItems;
	}

	/**
	 * Replaces rather than merges, and a null argument is stored as null.
	 */
	public void setChecklistInspItems(Set checklistInspItems) {
		this.checklistInspItems = checklistInspItems;
	}

}
