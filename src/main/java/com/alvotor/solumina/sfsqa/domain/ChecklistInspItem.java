/*
 * Holds one checklist inspection item as a mutable, serializable JavaBean: plain values,
 * references to definition objects from this and other packages, four references to other items of
 * the same class, and five raw sets. Data comes in through one of three constructors or through
 * setters, and goes out through getters that return the stored reference itself. No method here
 * validates, copies, converts or derives a value. No call order is enforced, so any field read
 * before it is set is null, except the five sets, which start out empty.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;
import com.alvotor.solumina.sffnd.domain.UomDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Because the class is Serializable, writing an instance also writes every non-transient object it
 * reaches: the definition objects, the linked items and every set element. The write succeeds only
 * if all of them are serializable too. Java serialization records an object already written as a
 * back-reference, so cycles among linked items do not recurse forever.
 */
public class ChecklistInspItem implements Serializable {

    /**
     * Identifier object, null after the no-argument constructor until setId is called; neither
     * constructor nor setter rejects null.
     */
    private ChecklistInspItemId id;
    /**
     * Stored exactly as given; nothing in this class checks it against a list of allowed values.
     */
    private String datColType;
	/**
	 * Definition references are held as plain references and may be null; the shorter constructor
	 * sets this one and the next two, but not the three after them.
	 */
	private InspItemTypeDef inspItemTypeDef;
	private InspMethodDef inspMethodDef;
	private InspPlanInspSteps inspPlanInspSteps;
	private MmObject mmObject;
	private CertDef certDef;
	private ValidResultTypeDef validResultTypeDef;
	/**
	 * One of four links to other ChecklistInspItem instances, told apart only by their Fk suffix.
	 * An item may point at itself or take part in a chain, and since no method here follows these
	 * links, nothing in this class checks for cycles.
	 */
	private ChecklistInspItem checklistInspItemBySfsqaClistIiFk9;
	private ChecklistInspItem checklistInspItemBySfsqaClistIiFk8;
	private UomDef uomDef;
	private ChecklistInspItem checklistInspItemBySfsqaClistIiFk10;
	private ChecklistInspItem checklistInspItemBySfsqaClistIiFk11;
	private String checklistItemName;
	/**
	 * BigDecimal equals counts scale, so 1.0 and 1.00 are unequal under equals but compare as 0
	 * under compareTo; code that sorts or matches on this value should use compareTo.
	 */
	private BigDecimal exeOrder;
	private String status;
	/**
	 * This flag, validateResultFlag and masterSubFlag are wrapper Booleans and may be null. A test
	 * such as if (item.getCdcRequiredFlag()) unboxes and throws NullPointerException when the flag
	 * was never set, while Boolean.TRUE.equals(item.getCdcRequiredFlag()) treats null as false.
	 */
	private Boolean cdcRequiredFlag;
	private String updtUserid;
	/**
	 * java.util.Date is mutable and is stored and returned by reference, so whoever holds the same
	 * Date object can change this value without calling a setter.
	 */
	private Date timeStamp;
	private String lastAction;
	private Boolean validateResultFlag;
	private Boolean masterSubFlag;
	private Date obsDate;
	/**
	 * BigDecimal is immutable, so sharing this value with callers cannot change it behind this
	 * object's back, unlike the Date fields.
	 */
	private BigDecimal obsoleteCount;
	private BigDecimal inspItemGrouping;
	private String slideEmbeddedRefId;
	private String inspItemDesc;
	private String rejectValue;
	/**
	 * Fifteen numbered free-text slots, followed by five date, five flag and five number slots and
	 * then three and two further text slots. Each is independent, has its own getter and setter,
	 * and is read by no other method in this class.
	 */
	private String ucfChecklistIiVch1;
	private String ucfChecklistIiVch2;
	private String ucfChecklistIiVch3;
	private String ucfChecklistIiVch4;
	private String ucfChecklistIiVch5;
	private String ucfChecklistIiVch6;
	private String ucfChecklistIiVch7;
	private String ucfChecklistIiVch8;
	private String ucfChecklistIiVch9;
	private String ucfChecklistIiVch10;
	private String ucfChecklistIiVch11;
	private String ucfChecklistIiVch12;
	private String ucfChecklistIiVch13;
	private String ucfChecklistIiVch14;
	private String ucfChecklistIiVch15;
	private Date ucfChecklistIiDate1;
	private Date ucfChecklistIiDate2;
	private Date ucfChecklistIiDate3;
	private Date ucfChecklistIiDate4;
	private Date ucfChecklistIiDate5;
	/**
	 * Wrapper Character flags are null when unset; assigning one to a char variable unboxes it and
	 * throws NullPointerException in that case.
	 */
	private Character ucfChecklistIiFlag1;
	private Character ucfChecklistIiFlag2;
	private Character ucfChecklistIiFlag3;
	private Character ucfChecklistIiFlag4;
	private Character ucfChecklistIiFlag5;
	private BigDecimal ucfChecklistIiNum1;
	private BigDecimal ucfChecklistIiNum2;
	private BigDecimal ucfChecklistIiNum3;
	private BigDecimal ucfChecklistIiNum4;
	private BigDecimal ucfChecklistIiNum5;
	private String ucfChecklistIiVch2551;
	private String ucfChecklistIiVch2552;
	private String ucfChecklistIiVch2553;
	private String ucfChecklistIiVch40001;
	private String ucfChecklistIiVch40002;
	/**
	 * The limits and the target value are Strings, and nothing here parses them as numbers.
	 * Comparing them as text gives string order: "10".compareTo("9") is negative, so "10" sorts
	 * before "9".
	 */
	private String lowerLimit;
	private String upperLimit;
	private String targetValue;
	/**
	 * Each raw set starts as an empty HashSet with initial capacity 0, which only delays the
	 * allocation of its table until the first add and does not limit its size. A fresh instance
	 * therefore returns an empty set rather than null. The full constructor and the setters
	 * replace the set with whatever they are given, including null.
	 */
	private Set checklistInspItemsForSfsqaClistIiFk11 = new HashSet(0);
	private Set checklistInspItemsForSfsqaClistIiFk10 = new HashSet(0);
	private Set checklistInspItemsForSfsqaClistIiFk9 = new HashSet(0);
	private Set checklistInspItemsForSfsqaClistIiFk8 = new HashSet(0);
	/**
	 * Follows the same rules as the four sets above. As a raw Set it accepts any element type, so
	 * readers must cast what they take out.
	 */
	private Set checklistExecuteRuleses = new HashSet(0);
    /**
     * A second MmObject reference, kept apart from mmObject; setting either one leaves the other
     * unchanged.
     */
    private MmObject templateFile;
    private SkillCategoryDef skillCategoryDef;

    /**
     * Leaves every field null except the five sets. For example, new
     * ChecklistInspItem().getChecklistExecuteRuleses().size() is 0, while getCertDef() returns
     * null.
     */
    public ChecklistInspItem() {
    }

	/**
	 * Sets nineteen fields from its arguments. mmObject, certDef, validResultTypeDef,
	 * templateFile, skillCategoryDef and the descriptive and numbered slot fields stay null, and
	 * the five sets keep their empty defaults because this constructor does not assign them.
	 */
	public ChecklistInspItem(ChecklistInspItemId id, String datColType, InspItemTypeDef inspItemTypeDef, InspMethodDef inspMethodDef, InspPlanInspSteps inspPlanInspSteps, ChecklistInspItem checklistInspItemBySfsqaClistIiFk9, ChecklistInspItem checklistInspItemBySfsqaClistIiFk8, UomDef uomDef, ChecklistInspItem checklistInspItemBySfsqaClistIiFk10, ChecklistInspItem checklistInspItemBySfsqaClistIiFk11, String checklistItemName, BigDecimal exeOrder, String status, Boolean cdcRequiredFlag, String updtUserid, Date timeStamp, String lastAction, Boolean validateResultFlag, Boolean masterSubFlag) {
        this.id = id;
        this.datColType = datColType;
		this.inspItemTypeDef = inspItemTypeDef;
		this.inspMethodDef = inspMethodDef;
		this.inspPlanInspSteps = inspPlanInspSteps;
		this.checklistInspItemBySfsqaClistIiFk9 = checklistInspItemBySfsqaClistIiFk9;
		this.checklistInspItemBySfsqaClistIiFk8 = checklistInspItemBySfsqaClistIiFk8;
		this.uomDef = uomDef;
		this.checklistInspItemBySfsqaClistIiFk10 = checklistInspItemBySfsqaClistIiFk10;
		this.checklistInspItemBySfsqaClistIiFk11 = checklistInspItemBySfsqaClistIiFk11;
		this.checklistItemName = checklistItemName;
		this.exeOrder = exeOrder;
		this.status = status;
		this.cdcRequiredFlag = cdcRequiredFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.validateResultFlag = validateResultFlag;
		this.masterSubFlag = masterSubFlag;
	}
	/**
	 * Assigns every field from the argument of the same name, in declaration order. Many
	 * neighbouring parameters share a type, such as the long run of String slot arguments, so two
	 * swapped arguments still compile and silently land in the wrong fields. A null Set argument
	 * replaces the empty default, and the matching getter then returns null.
	 */
	public ChecklistInspItem(ChecklistInspItemId id, String datColType, InspItemTypeDef inspItemTypeDef, InspMethodDef inspMethodDef, InspPlanInspSteps inspPlanInspSteps, MmObject mmObject, CertDef certDef, ValidResultTypeDef validResultTypeDef, ChecklistInspItem checklistInspItemBySfsqaClistIiFk9, ChecklistInspItem checklistInspItemBySfsqaClistIiFk8, UomDef uomDef, ChecklistInspItem checklistInspItemBySfsqaClistIiFk10, ChecklistInspItem checklistInspItemBySfsqaClistIiFk11, String checklistItemName, BigDecimal exeOrder, String status, Boolean cdcRequiredFlag, String updtUserid, Date timeStamp, String lastAction, Boolean validateResultFlag, Boolean masterSubFlag, Date obsDate, BigDecimal obsoleteCount, BigDecimal inspItemGrouping, String slideEmbeddedRefId, String inspItemDesc, String rejectValue, String ucfChecklistIiVch1, String ucfChecklistIiVch2, String ucfChecklistIiVch3, String ucfChecklistIiVch4, String ucfChecklistIiVch5, String ucfChecklistIiVch6, String ucfChecklistIiVch7, String ucfChecklistIiVch8, String ucfChecklistIiVch9, String ucfChecklistIiVch10, String ucfChecklistIiVch11, String ucfChecklistIiVch12, String ucfChecklistIiVch13, String ucfChecklistIiVch14, String ucfChecklistIiVch15, Date ucfChecklistIiDate1, Date ucfChecklistIiDate2, Date ucfChecklistIiDate3, Date ucfChecklistIiDate4, Date ucfChecklistIiDate5, Character ucfChecklistIiFlag1, Character ucfChecklistIiFlag2, Character ucfChecklistIiFlag3, Character ucfChecklistIiFlag4, Character ucfChecklistIiFlag5, BigDecimal ucfChecklistIiNum1, BigDecimal ucfChecklistIiNum2, BigDecimal ucfChecklistIiNum3, BigDecimal ucfChecklistIiNum4, BigDecimal ucfChecklistIiNum5, String ucfChecklistIiVch2551, String ucfChecklistIiVch2552, String ucfChecklistIiVch2553, String ucfChecklistIiVch40001, String ucfChecklistIiVch40002, String lowerLimit, String upperLimit, String targetValue, Set checklistInspItemsForSfsqaClistIiFk11, Set checklistInspItemsForSfsqaClistIiFk10, Set checklistInspItemsForSfsqaClistIiFk9, Set checklistInspItemsForSfsqaClistIiFk8, Set checklistExecuteRuleses, MmObject templateFile, SkillCategoryDef skillCategoryDef) {
       this.id = id;
        this.datColType = datColType;
		this.inspItemTypeDef = inspItemTypeDef;
		this.inspMethodDef = inspMethodDef;
		this.inspPlanInspSteps = inspPlanInspSteps;
		this.mmObject = mmObject;
		this.certDef = certDef;
		this.validResultTypeDef = validResultTypeDef;
		this.checklistInspItemBySfsqaClistIiFk9 = checklistInspItemBySfsqaClistIiFk9;
		this.checklistInspItemBySfsqaClistIiFk8 = checklistInspItemBySfsqaClistIiFk8;
		this.uomDef = uomDef;
		this.checklistInspItemBySfsqaClistIiFk10 = checklistInspItemBySfsqaClistIiFk10;
		this.checklistInspItemBySfsqaClistIiFk11 = checklistInspItemBySfsqaClistIiFk11;
		this.checklistItemName = checklistItemName;
		this.exeOrder = exeOrder;
		this.status = status;
		this.cdcRequiredFlag = cdcRequiredFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.validateResultFlag = validateResultFlag;
		this.masterSubFlag = masterSubFlag;
		this.obsDate = obsDate;
		this.obsoleteCount = obsoleteCount;
		this.inspItemGrouping = inspItemGrouping;
		this.slideEmbeddedRefId = slideEmbeddedRefId;
		this.inspItemDesc = inspItemDesc;
		this.rejectValue = rejectValue;
		this.ucfChecklistIiVch1 = ucfChecklistIiVch1;
		this.ucfChecklistIiVch2 = ucfChecklistIiVch2;
		this.ucfChecklistIiVch3 = ucfChecklistIiVch3;
		this.ucfChecklistIiVch4 = ucfChecklistIiVch4;
		this.ucfChecklistIiVch5 = ucfChecklistIiVch5;
		this.ucfChecklistIiVch6 = ucfChecklistIiVch6;
		this.ucfChecklistIiVch7 = ucfChecklistIiVch7;
		this.ucfChecklistIiVch8 = ucfChecklistIiVch8;
		this.ucfChecklistIiVch9 = ucfChecklistIiVch9;
		this.ucfChecklistIiVch10 = ucfChecklistIiVch10;
		this.ucfChecklistIiVch11 = ucfChecklistIiVch11;
		this.ucfChecklistIiVch12 = ucfChecklistIiVch12;
		this.ucfChecklistIiVch13 = ucfChecklistIiVch13;
		this.ucfChecklistIiVch14 = ucfChecklistIiVch14;
		this.ucfChecklistIiVch15 = ucfChecklistIiVch15;
		this.ucfChecklistIiDate1 = ucfChecklistIiDate1;
		this.ucfChecklistIiDate2 = ucfChecklistIiDate2;
		this.ucfChecklistIiDate3 = ucfChecklistIiDate3;
		this.ucfChecklistIiDate4 = ucfChecklistIiDate4;
		this.ucfChecklistIiDate5 = ucfChecklistIiDate5;
		this.ucfChecklistIiFlag1 = ucfChecklistIiFlag1;
		this.ucfChecklistIiFlag2 = ucfChecklistIiFlag2;
		this.ucfChecklistIiFlag3 = ucfChecklistIiFlag3;
		this.ucfChecklistIiFlag4 = ucfChecklistIiFlag4;
		this.ucfChecklistIiFlag5 = ucfChecklistIiFlag5;
		this.ucfChecklistIiNum1 = ucfChecklistIiNum1;
		this.ucfChecklistIiNum2 = ucfChecklistIiNum2;
		this.ucfChecklistIiNum3 = ucfChecklistIiNum3;
		this.ucfChecklistIiNum4 = ucfChecklistIiNum4;
		this.ucfChecklistIiNum5 = ucfChecklistIiNum5;
		this.ucfChecklistIiVch2551 = ucfChecklistIiVch2551;
		this.ucfChecklistIiVch2552 = ucfChecklistIiVch2552;
		this.ucfChecklistIiVch2553 = ucfChecklistIiVch2553;
		this.ucfChecklistIiVch40001 = ucfChecklistIiVch40001;
		this.ucfChecklistIiVch40002 = ucfChecklistIiVch40002;
		this.lowerLimit = lowerLimit;
		this.upperLimit = upperLimit;
		this.targetValue = targetValue;
		this.checklistInspItemsForSfsqaClistIiFk11 = checklistInspItemsForSfsqaClistIiFk11;
		this.checklistInspItemsForSfsqaClistIiFk10 = checklistInspItemsForSfsqaClistIiFk10;
		this.checklistInspItemsForSfsqaClistIiFk9 = checklistInspItemsForSfsqaClistIiFk9;
		this.checklistInspItemsForSfsqaClistIiFk8 = checklistInspItemsForSfsqaClistIiFk8;
		this.checklistExecuteRuleses = checklistExecuteRuleses;
		this.templateFile = templateFile;
		this.skillCategoryDef = skillCategoryDef;
	}

	public ChecklistInspItemId getId() {
		return this.id;
	}

	/**
	 * Replaces the identifier reference only; the previous id object itself is left unchanged.
	 */
	public void setId(ChecklistInspItemId id) {
		this.id = id;
	}

	public InspItemTypeDef getInspItemTypeDef() {
		return this.inspItemTypeDef;
	}

	public void setInspItemTypeDef(InspItemTypeDef inspItemTypeDef) {
		this.inspItemTypeDef = inspItemTypeDef;
	}

	public InspMethodDef getInspMethodDef() {
		return this.inspMethodDef;
	}

	public void setInspMethodDef(InspMethodDef inspMethodDef) {
		this.inspMethodDef = inspMethodDef;
	}

	public InspPlanInspSteps getInspPlanInspSteps() {
		return this.inspPlanInspSteps;
	}

	public void setInspPlanInspSteps(InspPlanInspSteps inspPlanInspSteps) {
		this.inspPlanInspSteps = inspPlanInspSteps;
	}

	public MmObject getMmObject() {
		return this.mmObject;
	}

	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}

	public CertDef getCertDef() {
		return this.certDef;
	}

	public void setCertDef(CertDef certDef) {
		this.certDef = certDef;
	}

	public ValidResultTypeDef getValidResultTypeDef() {
		return this.validResultTypeDef;
	}

	public void setValidResultTypeDef(ValidResultTypeDef validResultTypeDef) {
		this.validResultTypeDef = validResultTypeDef;
	}

	/**
	 * Returns the linked item itself, not a copy, so changes made through it are seen by every
	 * object that holds the same item.
	 */
	public ChecklistInspItem getChecklistInspItemBySfsqaClistIiFk9() {
		return this.checklistInspItemBySfsqaClistIiFk9;
	}

	/**
	 * Stores the given item as is; passing this links the item to itself, and passing null clears
	 * the link.
	 */
	public void setChecklistInspItemBySfsqaClistIiFk9(ChecklistInspItem checklistInspItemBySfsqaClistIiFk9) {
		this.checklistInspItemBySfsqaClistIiFk9 = checklistInspItemBySfsqaClistIiFk9;
	}

	public ChecklistInspItem getChecklistInspItemBySfsqaClistIiFk8() {
		return this.checklistInspItemBySfsqaClistIiFk8;
	}

	public void setChecklistInspItemBySfsqaClistIiFk8(ChecklistInspItem checklistInspItemBySfsqaClistIiFk8) {
		this.checklistInspItemBySfsqaClistIiFk8 = checklistInspItemBySfsqaClistIiFk8;
	}

	public UomDef getUomDef() {
		return this.uomDef;
	}

	public void setUomDef(UomDef uomDef) {
		this.uomDef = uomDef;
	}

	public ChecklistInspItem getChecklistInspItemBySfsqaClistIiFk10() {
		return this.checklistInspItemBySfsqaClistIiFk10;
	}

	public void setChecklistInspItemBySfsqaClistIiFk10(ChecklistInspItem checklistInspItemBySfsqaClistIiFk10) {
		this.checklistInspItemBySfsqaClistIiFk10 = checklistInspItemBySfsqaClistIiFk10;
	}

	public ChecklistInspItem getChecklistInspItemBySfsqaClistIiFk11() {
		return this.checklistInspItemBySfsqaClistIiFk11;
	}

	public void setChecklistInspItemBySfsqaClistIiFk11(ChecklistInspItem checklistInspItemBySfsqaClistIiFk11) {
		this.checklistInspItemBySfsqaClistIiFk11 = checklistInspItemBySfsqaClistIiFk11;
	}

	public String getChecklistItemName() {
		return this.checklistItemName;
	}

	public void setChecklistItemName(String checklistItemName) {
		this.checklistItemName = checklistItemName;
	}

	/**
	 * Since BigDecimal is immutable, storing the caller's instance directly cannot be disturbed by
	 * later changes on the caller's side.
	 */
	public BigDecimal getExeOrder() {
		return this.exeOrder;
	}

	public void setExeOrder(BigDecimal exeOrder) {
		this.exeOrder = exeOrder;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * May return null; see the note on the field before unboxing the result.
	 */
	public Boolean getCdcRequiredFlag() {
		return this.cdcRequiredFlag;
	}

	public void setCdcRequiredFlag(Boolean cdcRequiredFlag) {
		this.cdcRequiredFlag = cdcRequiredFlag;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date object; calling setTime on the result changes this item's timestamp
	 * without any setter call.
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * Keeps the caller's Date object, so changes the caller makes to it later also show up here.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public Boolean getValidateResultFlag() {
		return this.validateResultFlag;
	}

	public void setValidateResultFlag(Boolean validateResultFlag) {
		this.validateResultFlag = validateResultFlag;
	}

	public Boolean getMasterSubFlag() {
		return this.masterSubFlag;
	}

	public void setMasterSubFlag(Boolean masterSubFlag) {
		this.masterSubFlag = masterSubFlag;
	}

	/**
	 * Same by-reference behaviour as getTimeStamp: the returned Date is the stored object.
	 */
	public Date getObsDate() {
		return this.obsDate;
	}

	public void setObsDate(Date obsDate) {
		this.obsDate = obsDate;
	}

	public BigDecimal getObsoleteCount() {
		return this.obsoleteCount;
	}

	public void setObsoleteCount(BigDecimal obsoleteCount) {
		this.obsoleteCount = obsoleteCount;
	}

	public BigDecimal getInspItemGrouping() {
		return this.inspItemGrouping;
	}

	public void setInspItemGrouping(BigDecimal inspItemGrouping) {
		this.inspItemGrouping = inspItemGrouping;
	}

	public String getSlideEmbeddedRefId() {
		return this.slideEmbeddedRefId;
	}

	public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
		this.slideEmbeddedRefId = slideEmbeddedRefId;
	}

	public String getInspItemDesc() {
		return this.inspItemDesc;
	}

	public void setInspItemDesc(String inspItemDesc) {
		this.inspItemDesc = inspItemDesc;
	}

	/**
	 * Returned as stored text; nothing in this class compares a result against it.
	 */
	public String getRejectValue() {
		return this.rejectValue;
	}

	public void setRejectValue(String rejectValue) {
		this.rejectValue = rejectValue;
	}

	/**
	 * Returns the slot as stored, or null if it was never set; the same holds for every numbered
	 * slot accessor that follows.
	 */
	public String getUcfChecklistIiVch1() {
		return this.ucfChecklistIiVch1;
	}

	public void setUcfChecklistIiVch1(String ucfChecklistIiVch1) {
		this.ucfChecklistIiVch1 = ucfChecklistIiVch1;
	}

	public String getUcfChecklistIiVch2() {
		return this.ucfChecklistIiVch2;
	}

	public void setUcfChecklistIiVch2(String ucfChecklistIiVch2) {
		this.ucfChecklistIiVch2 = ucfChecklistIiVch2;
	}

	public String getUcfChecklistIiVch3() {
		return this.ucfChecklistIiVch3;
	}

	public void setUcfChecklistIiVch3(String ucfChecklistIiVch3) {
		this.ucfChecklistIiVch3 = ucfChecklistIiVch3;
	}

	public String getUcfChecklistIiVch4() {
		return this.ucfChecklistIiVch4;
	}

	public void setUcfChecklistIiVch4(String ucfChecklistIiVch4) {
		this.ucfChecklistIiVch4 = ucfChecklistIiVch4;
	}

	public String getUcfChecklistIiVch5() {
		return this.ucfChecklistIiVch5;
	}

	public void setUcfChecklistIiVch5(String ucfChecklistIiVch5) {
		this.ucfChecklistIiVch5 = ucfChecklistIiVch5;
	}

	public String getUcfChecklistIiVch6() {
		return this.ucfChecklistIiVch6;
	}

	public void setUcfChecklistIiVch6(String ucfChecklistIiVch6) {
		this.ucfChecklistIiVch6 = ucfChecklistIiVch6;
	}

	public String getUcfChecklistIiVch7() {
		return this.ucfChecklistIiVch7;
	}

	public void setUcfChecklistIiVch7(String ucfChecklistIiVch7) {
		this.ucfChecklistIiVch7 = ucfChecklistIiVch7;
	}

	public String getUcfChecklistIiVch8() {
		return this.ucfChecklistIiVch8;
	}

	public void setUcfChecklistIiVch8(String ucfChecklistIiVch8) {
		this.ucfChecklistIiVch8 = ucfChecklistIiVch8;
	}

	public String getUcfChecklistIiVch9() {
		return this.ucfChecklistIiVch9;
	}

	public void setUcfChecklistIiVch9(String ucfChecklistIiVch9) {
		this.ucfChecklistIiVch9 = ucfChecklistIiVch9;
	}

	public String getUcfChecklistIiVch10() {
		return this.ucfChecklistIiVch10;
	}

	public void setUcfChecklistIiVch10(String ucfChecklistIiVch10) {
		this.ucfChecklistIiVch10 = ucfChecklistIiVch10;
	}

	public String getUcfChecklistIiVch11() {
		return this.ucfChecklistIiVch11;
	}

	public void setUcfChecklistIiVch11(String ucfChecklistIiVch11) {
		this.ucfChecklistIiVch11 = ucfChecklistIiVch11;
	}

	public String getUcfChecklistIiVch12() {
		return this.ucfChecklistIiVch12;
	}

	public void setUcfChecklistIiVch12(String ucfChecklistIiVch12) {
		this.ucfChecklistIiVch12 = ucfChecklistIiVch12;
	}

	public String getUcfChecklistIiVch13() {
		return this.ucfChecklistIiVch13;
	}

	public void setUcfChecklistIiVch13(String ucfChecklistIiVch13) {
		this.ucfChecklistIiVch13 = ucfChecklistIiVch13;
	}

	public String getUcfChecklistIiVch14() {
		return this.ucfChecklistIiVch14;
	}

	public void setUcfChecklistIiVch14(String ucfChecklistIiVch14) {
		this.ucfChecklistIiVch14 = ucfChecklistIiVch14;
	}

	public String getUcfChecklistIiVch15() {
		return this.ucfChecklistIiVch15;
	}

	public void setUcfChecklistIiVch15(String ucfChecklistIiVch15) {
		this.ucfChecklistIiVch15 = ucfChecklistIiVch15;
	}

	/**
	 * The returned Date is the stored object, so changing it changes this item's slot directly.
	 */
	public Date getUcfChecklistIiDate1() {
		return this.ucfChecklistIiDate1;
	}

	public void setUcfChecklistIiDate1(Date ucfChecklistIiDate1) {
		this.ucfChecklistIiDate1 = ucfChecklistIiDate1;
	}

	public Date getUcfChecklistIiDate2() {
		return this.ucfChecklistIiDate2;
	}

	public void setUcfChecklistIiDate2(Date ucfChecklistIiDate2) {
		this.ucfChecklistIiDate2 = ucfChecklistIiDate2;
	}

	public Date getUcfChecklistIiDate3() {
		return this.ucfChecklistIiDate3;
	}

	public void setUcfChecklistIiDate3(Date ucfChecklistIiDate3) {
		this.ucfChecklistIiDate3 = ucfChecklistIiDate3;
	}

	public Date getUcfChecklistIiDate4() {
		return this.ucfChecklistIiDate4;
	}

	public void setUcfChecklistIiDate4(Date ucfChecklistIiDate4) {
		this.ucfChecklistIiDate4 = ucfChecklistIiDate4;
	}

	public Date getUcfChecklistIiDate5() {
		return this.ucfChecklistIiDate5;
	}

	public void setUcfChecklistIiDate5(Date ucfChecklistIiDate5) {
		this.ucfChecklistIiDate5 = ucfChecklistIiDate5;
	}

	/**
	 * May return null; unboxing the result to char without a null check throws
	 * NullPointerException.
	 */
	public Character getUcfChecklistIiFlag1() {
		return this.ucfChecklistIiFlag1;
	}

	public void setUcfChecklistIiFlag1(Character ucfChecklistIiFlag1) {
		this.ucfChecklistIiFlag1 = ucfChecklistIiFlag1;
	}

	public Character getUcfChecklistIiFlag2() {
		return this.ucfChecklistIiFlag2;
	}

	public void setUcfChecklistIiFlag2(Character ucfChecklistIiFlag2) {
		this.ucfChecklistIiFlag2 = ucfChecklistIiFlag2;
	}

	public Character getUcfChecklistIiFlag3() {
		return this.ucfChecklistIiFlag3;
	}

	public void setUcfChecklistIiFlag3(Character ucfChecklistIiFlag3) {
		this.ucfChecklistIiFlag3 = ucfChecklistIiFlag3;
	}

	public Character getUcfChecklistIiFlag4() {
		return this.ucfChecklistIiFlag4;
	}

	public void setUcfChecklistIiFlag4(Character ucfChecklistIiFlag4) {
		this.ucfChecklistIiFlag4 = ucfChecklistIiFlag4;
	}

	public Character getUcfChecklistIiFlag5() {
		return this.ucfChecklistIiFlag5;
	}

	public void setUcfChecklistIiFlag5(Character ucfChecklistIiFlag5) {
		this.ucfChecklistIiFlag5 = ucfChecklistIiFlag5;
	}

	/**
	 * Numbered number slots hold immutable BigDecimal values and may be null when unset.
	 */
	public BigDecimal getUcfChecklistIiNum1() {
		return this.ucfChecklistIiNum1;
	}

	public void setUcfChecklistIiNum1(BigDecimal ucfChecklistIiNum1) {
		this.ucfChecklistIiNum1 = ucfChecklistIiNum1;
	}

	public BigDecimal getUcfChecklistIiNum2() {
		return this.ucfChecklistIiNum2;
	}

	public void setUcfChecklistIiNum2(BigDecimal ucfChecklistIiNum2) {
		this.ucfChecklistIiNum2 = ucfChecklistIiNum2;
	}

	public BigDecimal getUcfChecklistIiNum3() {
		return this.ucfChecklistIiNum3;
	}

	public void setUcfChecklistIiNum3(BigDecimal ucfChecklistIiNum3) {
		this.ucfChecklistIiNum3 = ucfChecklistIiNum3;
	}

	public BigDecimal getUcfChecklistIiNum4() {
		return this.ucfChecklistIiNum4;
	}

	public void setUcfChecklistIiNum4(BigDecimal ucfChecklistIiNum4) {
		this.ucfChecklistIiNum4 = ucfChecklistIiNum4;
	}

	public BigDecimal getUcfChecklistIiNum5() {
		return this.ucfChecklistIiNum5;
	}

	public void setUcfChecklistIiNum5(BigDecimal ucfChecklistIiNum5) {
		this.ucfChecklistIiNum5 = ucfChecklistIiNum5;
	}

	public String getUcfChecklistIiVch2551() {
		return this.ucfChecklistIiVch2551;
	}

	public void setUcfChecklistIiVch2551(String ucfChecklistIiVch2551) {
		this.ucfChecklistIiVch2551 = ucfChecklistIiVch2551;
	}

	public String getUcfChecklistIiVch2552() {
		return this.ucfChecklistIiVch2552;
	}

	public void setUcfChecklistIiVch2552(String ucfChecklistIiVch2552) {
		this.ucfChecklistIiVch2552 = ucfChecklistIiVch2552;
	}

	public String getUcfChecklistIiVch2553() {
		return this.ucfChecklistIiVch2553;
	}

	public void setUcfChecklistIiVch2553(String ucfChecklistIiVch2553) {
		this.ucfChecklistIiVch2553 = ucfChecklistIiVch2553;
	}

	public String getUcfChecklistIiVch40001() {
		return this.ucfChecklistIiVch40001;
	}

	public void setUcfChecklistIiVch40001(String ucfChecklistIiVch40001) {
		this.ucfChecklistIiVch40001 = ucfChecklistIiVch40001;
	}

	public String getUcfChecklistIiVch40002() {
		return this.ucfChecklistIiVch40002;
	}

	public void setUcfChecklistIiVch40002(String ucfChecklistIiVch40002) {
		this.ucfChecklistIiVch40002 = ucfChecklistIiVch40002;
	}

	/**
	 * Text, not a number: for example, a lower limit of "10" and a reading of "9" compare the
	 * wrong way if compared as Strings, so parse before comparing.
	 */
	public String getLowerLimit() {
		return this.lowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public String getUpperLimit() {
		return this.upperLimit;
	}

	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public String getTargetValue() {
		return this.targetValue;
	}

	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}

/**
 * Returns the live set held by this item, so adding to or removing from it changes this item. The
 * result is null if a null set was given to the full constructor or the setter.
 */
public Set getChecklistInspItemsForSfsqaClistIiFk11() {
		return this.checklistInspItemsForSfsqaClistIiFk11;
	}

	/**
	 * Stores the caller's set reference rather than copying it; later changes the caller makes to
	 * that set show through here, and null replaces the set entirely.
	 */
	public void setChecklistInspItemsForSfsqaClistIiFk11(Set checklistInspItemsForSfsqaClistIiFk11) {
		this.checklistInspItemsForSfsqaClistIiFk11 = checklistInspItemsForSfsqaClistIiFk11;
	}

	public Set getChecklistInspItemsForSfsqaClistIiFk10() {
		return this.checklistInspItemsForSfsqaClistIiFk10;
	}

	public void setChecklistInspItemsForSfsqaClistIiFk10(Set checklistInspItemsForSfsqaClistIiFk10) {
		this.checklistInspItemsForSfsqaClistIiFk10 = checklistInspItemsForSfsqaClistIiFk10;
	}

	public Set getChecklistInspItemsForSfsqaClistIiFk9() {
		return this.checklistInspItemsForSfsqaClistIiFk9;
	}

	public void setChecklistInspItemsForSfsqaClistIiFk9(Set checklistInspItemsForSfsqaClistIiFk9) {
		this.checklistInspItemsForSfsqaClistIiFk9 = checklistInspItemsForSfsqaClistIiFk9;
	}

	public Set getChecklistInspItemsForSfsqaClistIiFk8() {
		return this.checklistInspItemsForSfsqaClistIiFk8;
	}

	public void setChecklistInspItemsForSfsqaClistIiFk8(Set checklistInspItemsForSfsqaClistIiFk8) {
		this.checklistInspItemsForSfsqaClistIiFk8 = checklistInspItemsForSfsqaClistIiFk8;
	}

	/**
	 * Returns the live raw set; elements are untyped, and changes made through the result change
	 * this item.
	 */
	public Set getChecklistExecuteRuleses() {
		return this.checklistExecuteRuleses;
	}

	/**
	 * Whatever the parameter is called, the value is stored in checklistExecuteRuleses, the same
	 * field that getChecklistExecuteRuleses returns; null is accepted.
	 */
	public void setChecklistExecuteRuleses(Set checklistExecuteRulesesForUcfSfsqaFk10) {
		this.checklistExecuteRuleses = checklistExecuteRulesesForUcfSfsqaFk10;
	}

	/**
	 * Set only by the constructors and setDatColType; returned as stored.
	 */
	public String getDatColType() {
		return datColType;
	}

	public void setDatColType(String datColType) {
		this.datColType = datColType;
	}

	/**
	 * Independent of getMmObject; the two return different fields, even though both hold MmObject
	 * values.
	 */
	public MmObject getTemplateFile() {
		return templateFile;
	}

	public void setTemplateFile(MmObject templateFile) {
		this.templateFile = templateFile;
	}

	/**
	 * Null after the no-argument or shorter constructor, because only the full constructor and
	 * setSkillCategoryDef assign it.
	 */
	public SkillCategoryDef getSkillCategoryDef() {
		return skillCategoryDef;
	}

	/**
	 * Stores the reference as given; null clears it, and no check ties it to any other field of
	 * this item.
	 */
	public void setSkillCategoryDef(SkillCategoryDef skillCategoryDef) {
		this.skillCategoryDef = skillCategoryDef;
	}
}
