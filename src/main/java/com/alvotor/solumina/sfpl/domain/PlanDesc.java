/*
 * Holds one plan record as a mutable, serializable JavaBean: a composite key of type PlanDescId,
 * references to related definition and master objects, scalar columns of text, numbers, dates and
 * flags, and four collections of child objects. No method holds logic: every getter returns its
 * field and every setter replaces it, so data moves in and out only through these accessor pairs.
 * Neither getters nor setters copy anything, so callers share state with the object through the
 * references passed in and handed back. No call order is required, but the key stays null until
 * setId is called.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.ConditionDef;
import com.alvotor.solumina.sffnd.domain.CustIdDef;
import com.alvotor.solumina.sffnd.domain.DocTypeDef;
import com.alvotor.solumina.sffnd.domain.EngGroupDef;
import com.alvotor.solumina.sffnd.domain.ModelDef;
import com.alvotor.solumina.sffnd.domain.PlgGroupDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.UidEntry;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Equality and hashing come from Object, since this class overrides neither, so two instances
 * holding equal keys are still unequal. A HashSet of PlanDesc keeps both, and code that needs key
 * equality must compare getId() results instead. Because the class is Serializable and no field is
 * transient, serializing it also writes every non-null referenced object and collection, each of
 * which must itself be serializable or writing throws NotSerializableException.
 */
public class PlanDesc implements Serializable {
	/**
	 * Composite key, compared by both of its parts in PlanDescId, so a record is identified by the
	 * pair and not by either part alone. The implicit constructor leaves it null.
	 */
	private PlanDescId id;
	/**
	 * References to related objects, each null until its setter is called; none is checked against
	 * any other field here, so keeping them consistent with the scalar columns is up to callers.
	 */
	private UomDef uomDef;
	private ProjectDef projectDef;
	private MmObject mmObject;
	private ItemDescMasterAll item;
	private WorkLocDef workLocDef;
	private ModelDef modelDef;
	private ConditionDef conditionDef;
	private ItemTypeDef itemTypeDef;
	private CustIdDef custIdDef;
	/**
	 * Two separate PlanMaster references; setting one leaves the other unchanged, and nothing here
	 * requires them to point at different objects.
	 */
	private PlanMaster nextPlanMaster;
	private PlanMaster planMaster;
	private PlgGroupDef plgGroupDef;
	private DocTypeDef docTypeDef;
	private UnitTypeDef unitTypeDef;
	private UidEntry uidEntry;
	private EngGroupDef engGroupDef;
	private MfgBomRev mfgBomRev;
	private String docType;
	private String planType;
	private String workFlow;
	private String program;
	private String updtUserid;
	/**
	 * Date is mutable and stored by reference, so a caller that calls setTime on the instance it
	 * passed in, or on the one the getter returns, changes this object's value too.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * BigDecimal keeps its scale, so 5 and 5.00 are stored as given and are unequal under equals,
	 * though compareTo returns 0 for them; compare quantities with compareTo.
	 */
	private BigDecimal plndOrderQty;
	/**
	 * Wrapper Booleans with no initializer, so each starts null rather than false; unboxing one,
	 * as in if (getSeqFlag()), throws NullPointerException until a value is set.
	 */
	private Boolean seqFlag;
	private Boolean serialFlag;
	private Boolean lotFlag;
	private String partNo;
	private String partChg;
	private String planState;
	private String planTitle;
	private String planStatus;
	private String mfgIndexNo;
	private String engPartNo;
	private String engPartChg;
	private String initialStores;
	private String finalStores;
	/**
	 * Stored independently of each other and of plndOrderQty; no setter compares them, so any
	 * ordering among minimum, order and maximum quantity is the caller's to keep.
	 */
	private BigDecimal plndMaxOrderQty;
	private BigDecimal plndMinOrderQty;
	private Boolean needsReviewFlag;
	/**
	 * Numbered text columns; like the rest of this group through ucfPlanVch40002, each is a plain
	 * independent value, null until set, with no length limit enforced here.
	 */
	private String ucfPlanVch1;
	private String ucfPlanVch2;
	private String ucfPlanVch3;
	private String ucfPlanVch4;
	private String ucfPlanVch5;
	private String ucfPlanVch6;
	private String ucfPlanVch7;
	private String ucfPlanVch8;
	/**
	 * Single-character flags, a different type from the Boolean flags above; unboxing a null one
	 * into char throws NullPointerException.
	 */
	private Character ucfPlanFlag1;
	private Character ucfPlanFlag2;
	private BigDecimal ucfPlanNum1;
	private BigDecimal ucfPlanNum2;
	private Boolean ltaSendFlag;
	private String ucfPlanVch9;
	private String ucfPlanVch10;
	private String ucfPlanVch11;
	private String ucfPlanVch12;
	private String ucfPlanVch13;
	private String ucfPlanVch14;
	private String ucfPlanVch15;
	private BigDecimal ucfPlanNum3;
	private BigDecimal ucfPlanNum4;
	private BigDecimal ucfPlanNum5;
	/**
	 * The same mutable-Date sharing described for timeStamp applies to these five fields.
	 */
	private Date ucfPlanDate1;
	private Date ucfPlanDate2;
	private Date ucfPlanDate3;
	private Date ucfPlanDate4;
	private Date ucfPlanDate5;
	private Character ucfPlanFlag3;
	private Character ucfPlanFlag4;
	private Character ucfPlanFlag5;
	private String ucfPlanVch2551;
	private String ucfPlanVch2552;
	private String ucfPlanVch2553;
	private String ucfPlanVch40001;
	private String ucfPlanVch40002;
	private String planNo;
	private Character uidItemFlag;
	private String securityGroup;
	private String displaySequence;
	/**
	 * The only scalar field with a non-null default: a new instance reports Boolean.FALSE here,
	 * while the other Boolean flags report null.
	 */
	private Boolean operationOverlapFlag = Boolean.FALSE;
	private String bomNo;
	private String mfgBomChg;
	private String commodityJurisdiction;
	private String commodityClassification;
	/**
	 * Raw-typed sets created empty with initial capacity 0, so a new instance returns an empty set
	 * rather than null. The raw type lets any element type in without a compile-time check, so
	 * code reading them must cast elements itself.
	 */
	private Set planLinks = new HashSet(0);
	private Set planTexts = new HashSet(0);
	private Set planRevs = new HashSet(0);

	public PlanDescId getId() {
		return id;
	}

	/**
	 * Stores the key by reference; PlanDescId has setters, so changing the key's fields after
	 * setId also changes this object's key.
	 */
	public void setId(PlanDescId id) {
		this.id = id;
	}

	public UomDef getUomDef() {
		return uomDef;
	}

	public void setUomDef(UomDef uomDef) {
		this.uomDef = uomDef;
	}

	public ProjectDef getProjectDef() {
		return projectDef;
	}

	public void setProjectDef(ProjectDef projectDef) {
		this.projectDef = projectDef;
	}

	public MmObject getMmObject() {
		return mmObject;
	}

	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}

	public ItemDescMasterAll getItem() {
		return item;
	}

	public void setItem(ItemDescMasterAll item) {
		this.item = item;
	}

	public WorkLocDef getWorkLocDef() {
		return workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	public ModelDef getModelDef() {
		return modelDef;
	}

	public void setModelDef(ModelDef modelDef) {
		this.modelDef = modelDef;
	}

	public ConditionDef getConditionDef() {
		return conditionDef;
	}

	public void setConditionDef(ConditionDef conditionDef) {
		this.conditionDef = conditionDef;
	}

	public ItemTypeDef getItemTypeDef() {
		return itemTypeDef;
	}

	public void setItemTypeDef(ItemTypeDef itemTypeDef) {
		this.itemTypeDef = itemTypeDef;
	}

	public CustIdDef getCustIdDef() {
		return custIdDef;
	}

	public void setCustIdDef(CustIdDef custIdDef) {
		this.custIdDef = custIdDef;
	}

	public PlanMaster getNextPlanMaster() {
		return nextPlanMaster;
	}

	public void setNextPlanMaster(PlanMaster nextPlanMaster) {
		this.nextPlanMaster = nextPlanMaster;
	}

	public PlanMaster getPlanMaster() {
		return planMaster;
	}

	public void setPlanMaster(PlanMaster planMaster) {
		this.planMaster = planMaster;
	}

	public PlgGroupDef getPlgGroupDef() {
		return plgGroupDef;
	}

	public void setPlgGroupDef(PlgGroupDef plgGroupDef) {
		this.plgGroupDef = plgGroupDef;
	}

	public DocTypeDef getDocTypeDef() {
		return docTypeDef;
	}

	public void setDocTypeDef(DocTypeDef docTypeDef) {
		this.docTypeDef = docTypeDef;
	}

	public UnitTypeDef getUnitTypeDef() {
		return unitTypeDef;
	}

	public void setUnitTypeDef(UnitTypeDef unitTypeDef) {
		this.unitTypeDef = unitTypeDef;
	}

	public UidEntry getUidEntry() {
		return uidEntry;
	}

	public void setUidEntry(UidEntry uidEntry) {
		this.uidEntry = uidEntry;
	}

	public EngGroupDef getEngGroupDef() {
		return engGroupDef;
	}

	public void setEngGroupDef(EngGroupDef engGroupDef) {
		this.engGroupDef = engGroupDef;
	}

	public MfgBomRev getMfgBomRev() {
		return mfgBomRev;
	}

	public void setMfgBomRev(MfgBomRev mfgBomRev) {
		this.mfgBomRev = mfgBomRev;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getWorkFlow() {
		return workFlow;
	}

	public void setWorkFlow(String workFlow) {
		this.workFlow = workFlow;
	}

	public String getProgram() {
		return program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Keeps the caller's Date instance; later changes the caller makes to it show through
	 * getTimeStamp.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public BigDecimal getPlndOrderQty() {
		return plndOrderQty;
	}

	public void setPlndOrderQty(BigDecimal plndOrderQty) {
		this.plndOrderQty = plndOrderQty;
	}

	public Boolean getSeqFlag() {
		return seqFlag;
	}

	public void setSeqFlag(Boolean seqFlag) {
		this.seqFlag = seqFlag;
	}

	public Boolean getSerialFlag() {
		return serialFlag;
	}

	public void setSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}

	public Boolean getLotFlag() {
		return lotFlag;
	}

	public void setLotFlag(Boolean lotFlag) {
		this.lotFlag = lotFlag;
	}

	public String getPartNo() {
		return partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartChg() {
		return partChg;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}

	public String getPlanState() {
		return planState;
	}

	public void setPlanState(String planState) {
		this.planState = planState;
	}

	public String getPlanTitle() {
		return planTitle;
	}

	public void setPlanTitle(String planTitle) {
		this.planTitle = planTitle;
	}

	public String getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(String planStatus) {
		this.planStatus = planStatus;
	}

	public String getMfgIndexNo() {
		return mfgIndexNo;
	}

	public void setMfgIndexNo(String mfgIndexNo) {
		this.mfgIndexNo = mfgIndexNo;
	}

	public String getEngPartNo() {
		return engPartNo;
	}

	public void setEngPartNo(String engPartNo) {
		this.engPartNo = engPartNo;
	}

	public String getEngPartChg() {
		return engPartChg;
	}

	public void setEngPartChg(String engPartChg) {
		this.engPartChg = engPartChg;
	}

	public String getInitialStores() {
		return initialStores;
	}

	public void setInitialStores(String initialStores) {
		this.initialStores = initialStores;
	}

	public String getFinalStores() {
		return finalStores;
	}

	public void setFinalStores(String finalStores) {
		this.finalStores = finalStores;
	}

	public BigDecimal getPlndMaxOrderQty() {
		return plndMaxOrderQty;
	}

	public void setPlndMaxOrderQty(BigDecimal plndMaxOrderQty) {
		this.plndMaxOrderQty = plndMaxOrderQty;
	}

	public BigDecimal getPlndMinOrderQty() {
		return plndMinOrderQty;
	}

	public void setPlndMinOrderQty(BigDecimal plndMinOrderQty) {
		this.plndMinOrderQty = plndMinOrderQty;
	}

	public Boolean getNeedsReviewFlag() {
		return needsReviewFlag;
	}

	public void setNeedsReviewFlag(Boolean needsReviewFlag) {
		this.needsReviewFlag = needsReviewFlag;
	}

	public String getUcfPlanVch1() {
		return ucfPlanVch1;
	}

	public void setUcfPlanVch1(String ucfPlanVch1) {
		this.ucfPlanVch1 = ucfPlanVch1;
	}

	public String getUcfPlanVch2() {
		return ucfPlanVch2;
	}

	public void setUcfPlanVch2(String ucfPlanVch2) {
		this.ucfPlanVch2 = ucfPlanVch2;
	}

	public String getUcfPlanVch3() {
		return ucfPlanVch3;
	}

	public void setUcfPlanVch3(String ucfPlanVch3) {
		this.ucfPlanVch3 = ucfPlanVch3;
	}

	public String getUcfPlanVch4() {
		return ucfPlanVch4;
	}

	public void setUcfPlanVch4(String ucfPlanVch4) {
		this.ucfPlanVch4 = ucfPlanVch4;
	}

	public String getUcfPlanVch5() {
		return ucfPlanVch5;
	}

	public void setUcfPlanVch5(String ucfPlanVch5) {
		this.ucfPlanVch5 = ucfPlanVch5;
	}

	public String getUcfPlanVch6() {
		return ucfPlanVch6;
	}

	public void setUcfPlanVch6(String ucfPlanVch6) {
		this.ucfPlanVch6 = ucfPlanVch6;
	}

	public String getUcfPlanVch7() {
		return ucfPlanVch7;
	}

	public void setUcfPlanVch7(String ucfPlanVch7) {
		this.ucfPlanVch7 = ucfPlanVch7;
	}

	public String getUcfPlanVch8() {
		return ucfPlanVch8;
	}

	public void setUcfPlanVch8(String ucfPlanVch8) {
		this.ucfPlanVch8 = ucfPlanVch8;
	}

	public Character getUcfPlanFlag1() {
		return ucfPlanFlag1;
	}

	public void setUcfPlanFlag1(Character ucfPlanFlag1) {
		this.ucfPlanFlag1 = ucfPlanFlag1;
	}

	public Character getUcfPlanFlag2() {
		return ucfPlanFlag2;
	}

	public void setUcfPlanFlag2(Character ucfPlanFlag2) {
		this.ucfPlanFlag2 = ucfPlanFlag2;
	}

	public BigDecimal getUcfPlanNum1() {
		return ucfPlanNum1;
	}

	public void setUcfPlanNum1(BigDecimal ucfPlanNum1) {
		this.ucfPlanNum1 = ucfPlanNum1;
	}

	public BigDecimal getUcfPlanNum2() {
		return ucfPlanNum2;
	}

	public void setUcfPlanNum2(BigDecimal ucfPlanNum2) {
		this.ucfPlanNum2 = ucfPlanNum2;
	}

	public Boolean getLtaSendFlag() {
		return ltaSendFlag;
	}

	public void setLtaSendFlag(Boolean ltaSendFlag) {
		this.ltaSendFlag = ltaSendFlag;
	}

	public String getUcfPlanVch9() {
		return ucfPlanVch9;
	}

	public void setUcfPlanVch9(String ucfPlanVch9) {
		this.ucfPlanVch9 = ucfPlanVch9;
	}

	public String getUcfPlanVch10() {
		return ucfPlanVch10;
	}

	public void setUcfPlanVch10(String ucfPlanVch10) {
		this.ucfPlanVch10 = ucfPlanVch10;
	}

	public String getUcfPlanVch11() {
		return ucfPlanVch11;
	}

	public void setUcfPlanVch11(String ucfPlanVch11) {
		this.ucfPlanVch11 = ucfPlanVch11;
	}

	public String getUcfPlanVch12() {
		return ucfPlanVch12;
	}

	public void setUcfPlanVch12(String ucfPlanVch12) {
		this.ucfPlanVch12 = ucfPlanVch12;
	}

	public String getUcfPlanVch13() {
		return ucfPlanVch13;
	}

	public void setUcfPlanVch13(String ucfPlanVch13) {
		this.ucfPlanVch13 = ucfPlanVch13;
	}

	public String getUcfPlanVch14() {
		return ucfPlanVch14;
	}

	public void setUcfPlanVch14(String ucfPlanVch14) {
		this.ucfPlanVch14 = ucfPlanVch14;
	}

	public String getUcfPlanVch15() {
		return ucfPlanVch15;
	}

	public void setUcfPlanVch15(String ucfPlanVch15) {
		this.ucfPlanVch15 = ucfPlanVch15;
	}

	public BigDecimal getUcfPlanNum3() {
		return ucfPlanNum3;
	}

	public void setUcfPlanNum3(BigDecimal ucfPlanNum3) {
		this.ucfPlanNum3 = ucfPlanNum3;
	}

	public BigDecimal getUcfPlanNum4() {
		return ucfPlanNum4;
	}

	public void setUcfPlanNum4(BigDecimal ucfPlanNum4) {
		this.ucfPlanNum4 = ucfPlanNum4;
	}

	public BigDecimal getUcfPlanNum5() {
		return ucfPlanNum5;
	}

	public void setUcfPlanNum5(BigDecimal ucfPlanNum5) {
		this.ucfPlanNum5 = ucfPlanNum5;
	}

	public Date getUcfPlanDate1() {
		return ucfPlanDate1;
	}

	public void setUcfPlanDate1(Date ucfPlanDate1) {
		this.ucfPlanDate1 = ucfPlanDate1;
	}

	public Date getUcfPlanDate2() {
		return ucfPlanDate2;
	}

	public void setUcfPlanDate2(Date ucfPlanDate2) {
		this.ucfPlanDate2 = ucfPlanDate2;
	}

	public Date getUcfPlanDate3() {
		return ucfPlanDate3;
	}

	public void setUcfPlanDate3(Date ucfPlanDate3) {
		this.ucfPlanDate3 = ucfPlanDate3;
	}

	public Date getUcfPlanDate4() {
		return ucfPlanDate4;
	}

	public void setUcfPlanDate4(Date ucfPlanDate4) {
		this.ucfPlanDate4 = ucfPlanDate4;
	}

	public Date getUcfPlanDate5() {
		return ucfPlanDate5;
	}

	public void setUcfPlanDate5(Date ucfPlanDate5) {
		this.ucfPlanDate5 = ucfPlanDate5;
	}

	public Character getUcfPlanFlag3() {
		return ucfPlanFlag3;
	}

	public void setUcfPlanFlag3(Character ucfPlanFlag3) {
		this.ucfPlanFlag3 = ucfPlanFlag3;
	}

	public Character getUcfPlanFlag4() {
		return ucfPlanFlag4;
	}

	public void setUcfPlanFlag4(Character ucfPlanFlag4) {
		this.ucfPlanFlag4 = ucfPlanFlag4;
	}

	public Character getUcfPlanFlag5() {
		return ucfPlanFlag5;
	}

	public void setUcfPlanFlag5(Character ucfPlanFlag5) {
		this.ucfPlanFlag5 = ucfPlanFlag5;
	}

	public String getUcfPlanVch2551() {
		return ucfPlanVch2551;
	}

	public void setUcfPlanVch2551(String ucfPlanVch2551) {
		this.ucfPlanVch2551 = ucfPlanVch2551;
	}

	public String getUcfPlanVch2552() {
		return ucfPlanVch2552;
	}

	public void setUcfPlanVch2552(String ucfPlanVch2552) {
		this.ucfPlanVch2552 = ucfPlanVch2552;
	}

	public String getUcfPlanVch2553() {
		return ucfPlanVch2553;
	}

	public void setUcfPlanVch2553(String ucfPlanVch2553) {
		this.ucfPlanVch2553 = ucfPlanVch2553;
	}

	public String getUcfPlanVch40001() {
		return ucfPlanVch40001;
	}

	public void setUcfPlanVch40001(String ucfPlanVch40001) {
		this.ucfPlanVch40001 = ucfPlanVch40001;
	}

	public String getUcfPlanVch40002() {
		return ucfPlanVch40002;
	}

	public void setUcfPlanVch40002(String ucfPlanVch40002) {
		this.ucfPlanVch40002 = ucfPlanVch40002;
	}

	public String getPlanNo() {
		return planNo;
	}

	public void setPlanNo(String planNo) {
		this.planNo = planNo;
	}

	public Character getUidItemFlag() {
		return uidItemFlag;
	}

	public void setUidItemFlag(Character uidItemFlag) {
		this.uidItemFlag = uidItemFlag;
	}

	public String getSecurityGroup() {
		return securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	public String getDisplaySequence() {
		return displaySequence;
	}

	public void setDisplaySequence(String displaySequence) {
		this.displaySequence = displaySequence;
	}

	/**
	 * Returns null only after setOperationOverlapFlag(null); otherwise it returns the FALSE
	 * default or the last value set.
	 */
	public Boolean getOperationOverlapFlag() {
		return operationOverlapFlag;
	}

	public void setOperationOverlapFlag(Boolean operationOverlapFlag) {
		this.operationOverlapFlag = operationOverlapFlag;
	}

	/**
	 * Returns the live set, so adding or removing through it changes this object's collection.
	 */
	public Set getPlanLinks() {
		return planLinks;
	}

	/**
	 * Stores the caller's set as is, sharing it with the caller; passing null makes getPlanLinks
	 * return null afterwards, unlike a new instance where it is empty.
	 */
	public void setPlanLinks(Set planLinks) {
		this.planLinks = planLinks;
	}

	public Set getPlanTexts() {
		return planTexts;
	}

	/**
	 * Same sharing as setPlanLinks: the argument becomes this object's set without copying.
	 */
	public void setPlanTexts(Set planTexts) {
		this.planTexts = planTexts;
	}

	public Set getPlanRevs() {
		return planRevs;
	}

	/**
	 * Same by-reference replacement as the other set setters; null is accepted.
	 */
	public void setPlanRevs(Set planRevs) {
		this.planRevs = planRevs;
	}

	/**
	 * Declared after the methods but still an instance field: its initializer runs with the others
	 * whenever an instance is built, so it starts as an empty set. Unlike the three raw sets it is
	 * typed, so only PlanBomLines elements compile.
	 */
	private Set<PlanBomLines> planBomLineses = new HashSet<PlanBomLines>(0);

	/**
	 * Kept apart from the mfgBomRev reference; setting this text does not update that object, nor
	 * the reverse.
	 */
	public String getBomNo() {
		return bomNo;
	}

	public void setBomNo(String bomNo) {
		this.bomNo = bomNo;
	}

	public String getMfgBomChg() {
		return mfgBomChg;
	}

	public void setMfgBomChg(String mfgBomChg) {
		this.mfgBomChg = mfgBomChg;
	}

	public String getCommodityJurisdiction() {
		return commodityJurisdiction;
	}

	public void setCommodityJurisdiction(String commodityJurisdiction) {
		this.commodityJurisdiction = commodityJurisdiction;
	}

	public String getCommodityClassification() {
		return commodityClassification;
	}

	public void setCommodityClassification(String commodityClassification) {
		this.commodityClassification = commodityClassification;
	}

	/**
	 * Returns the live typed set, so changes made through it change this object.
	 */
	public Set<PlanBomLines> getPlanBomLineses() {
		return planBomLineses;
	}

	/**
	 * Replaces the set by reference; null is accepted and is then returned by the getter.
	 */
	public void setPlanBomLineses(Set<PlanBomLines> planBomLineses) {
		this.planBomLineses = planBomLineses;
	}


}
