/*
 * Holds the state of one discrepancy item as a mutable, serializable bean. The state includes a
 * composite identifier, references to about twenty related definition and record objects, scalar
 * part, order, operation, quantity, disposition and audit values, seven sets of child records, and
 * many user-configurable slots. Every getter returns its field as stored and every setter
 * overwrites it with the argument unchanged, so the object does no validation, defaulting, copying
 * or cross-field checking of its own. Related values held in separate fields stay consistent only
 * if callers set them together. Apart from the seven sets, which start as empty HashSets, every
 * field starts null unless the thirteen-argument constructor fills it.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.CustIdDef;
import com.alvotor.solumina.sffnd.domain.DocTypeDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;
import com.alvotor.solumina.sfsqa.domain.ChargeCodeDef;
import com.alvotor.solumina.sfsqa.domain.InspOrderIsInspItems;
import com.alvotor.solumina.sfwid.domain.AlterationDesc;
import com.alvotor.solumina.sfwid.domain.GroupJob;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements Serializable without declaring serialVersionUID, so Java serialization derives the
 * version id from the class shape. Adding, removing or retyping a field changes that id, and
 * streams written with the earlier shape then fail to deserialize with InvalidClassException.
 * equals and hashCode are not overridden, so two instances with equal ids are still unequal and
 * each is kept separately in a HashSet.
 */
public class DiscItem implements Serializable {

    // Fields

    private DiscItemId id;
    /**
     * dispDocTypeDef and the other reference fields down to groupJob hold whole related objects
     * rather than keys. A setter only swaps the reference; it never touches the related object or
     * any id string in this class that names the same record.
     */
    private DispDocTypeDef dispDocTypeDef;
    /**
     * respWorkCenterDef and rejectWorkCenterDef share the type WorkCenterDef, as do the two
     * WorkDeptDef and the two WorkLocDef fields below. The compiler cannot catch a value passed to
     * the wrong member of a pair, so which role a value takes depends only on which setter is
     * called.
     */
    private WorkCenterDef respWorkCenterDef;
    private WorkDeptDef rejectWorkDeptDef;
    private AlterationDesc alterationDesc;
    private ProgramDef programDef;
    private DocTypeDef docTypeDef;
    private ItemDescMasterAll itemDescMasterAll;
    private WorkLocDef respWorkLocDef;
    private DiscCategoryDef discCategoryDef;
    private UomDef uomDef;
    private ItemTypeDef itemTypeDef;
    private WorkDeptDef respWorkDeptDef;
    private WorkCenterDef rejectWorkCenterDef;
    private ChargeCodeDef chargeCodeDef;
    /**
     * inspOrderIsInspItems is an object reference, while inspOrderId and relatedInspOrderId
     * further down are plain strings. Nothing here derives one from another, so code that changes
     * one must also set the others it relies on.
     */
    private InspOrderIsInspItems inspOrderIsInspItems;
    private DiscDesc discDesc;
    private WorkLocDef rejectWorkLocDef;
    private DispTypeDef dispTypeDef;
    
    /**
     * custIdDef and groupJob are not among the thirteen constructor arguments, so they stay null
     * until their setters run.
     */
    private CustIdDef custIdDef;
    private GroupJob groupJob;
    
    /**
     * partNo and partChg are plain strings stored apart from itemDescMasterAll. The class never
     * reconciles them, so a part number can disagree with the referenced item description if
     * callers set only one of them.
     */
    private String partNo;
    private String partChg;
    private String updtUserid;
    /**
     * No setter refreshes timeStamp or lastActivityTimeStamp; the constructor or a caller must
     * supply each value. The stored Date is the caller's own instance.
     */
    private Date timeStamp;
    private String lastAction;
    private String refDes;
    private String dispInstrType;
    /**
     * The Boolean wrapper flags have three states: TRUE, FALSE and null. null is the starting
     * value, and unboxing it, as in if (getLotFlag()), throws NullPointerException. Test with
     * Boolean.TRUE.equals(...) wherever null is possible.
     */
    private Boolean rejectComponentFlag;
    /**
     * affectedQty, inspectedQty and rejectedQty are independent; no rule ties one to another.
     * BigDecimal.equals compares scale as well as value, so new BigDecimal("2.0") and new
     * BigDecimal("2.00") are unequal under equals, while compareTo returns 0 for them.
     */
    private BigDecimal affectedQty;
    private BigDecimal inspectedQty;
    private Boolean orderMakeItemFlag;
    private Boolean caFlag;
    private Boolean caCauseOverrideFlag;
    private String discLineTitle;
    /**
     * discLineStatus is a free string. The class accepts any value and imposes no order of
     * transitions between statuses.
     */
    private String discLineStatus;
    private String findNo;
    private String poLineItem;
    private String orderId;
    /**
     * operKey and stepKey are numeric keys kept beside the string operNo. appendToOperKey,
     * appendToStepKey, appendToOperNo and appendToStepNo form a second, separate set. Nothing
     * checks that a key and its number refer to the same operation.
     */
    private BigDecimal operKey;
    private BigDecimal stepKey;
    /**
     * dispOrderId, dispDocNo and dispDocRev are strings kept apart from dispDocTypeDef; setting
     * one leaves the others as they were.
     */
    private String dispOrderId;
    private String dispDocNo;
    private String dispStopType;
    private Boolean custNotifFlag;
    private String notes;
    private String caId;
    /**
     * caNotes holds a java.sql.Clob reference rather than text. Reading it goes through the Clob
     * interface, for example getSubString(1, (int) length()), whose positions start at 1, not 0.
     */
    private Clob caNotes;
    /**
     * The ucfDiscItem slots fall into groups of one type each: fifteen Vch strings, five Character
     * flags, five BigDecimal numbers and five Dates, plus the Vch2551 to Vch2553 and Vch40001 to
     * Vch40002 strings. The class attaches no meaning or length limit to any of them.
     */
    private String ucfDiscItemVch1;
    private String ucfDiscItemVch2;
    private String ucfDiscItemVch3;
    private String ucfDiscItemVch4;
    private String ucfDiscItemVch5;
    private String ucfDiscItemVch6;
    private Character ucfDiscItemFlag1;
    private Character ucfDiscItemFlag2;
    private BigDecimal ucfDiscItemNum1;
    /**
     * Like every Date field here, this stores and returns the caller's mutable Date object.
     * Calling setTime on a returned value changes this item too.
     */
    private Date ucfDiscItemDate1;
    private Boolean lotFlag;
    private Boolean serialFlag;
    private String operNo;
    private BigDecimal appendToOperKey;
    private BigDecimal appendToStepKey;
    private String appendToOperNo;
    private String ucfDiscItemVch7;
    private String ucfDiscItemVch8;
    private String ucfDiscItemVch9;
    private String ucfDiscItemVch10;
    private String ucfDiscItemVch11;
    private String ucfDiscItemVch12;
    private String ucfDiscItemVch13;
    private String ucfDiscItemVch14;
    private String ucfDiscItemVch15;
    private Character ucfDiscItemFlag3;
    private Character ucfDiscItemFlag4;
    private Character ucfDiscItemFlag5;
    private BigDecimal ucfDiscItemNum2;
    private BigDecimal ucfDiscItemNum3;
    private BigDecimal ucfDiscItemNum4;
    private BigDecimal ucfDiscItemNum5;
    private Date ucfDiscItemDate2;
    private Date ucfDiscItemDate3;
    private Date ucfDiscItemDate4;
    private Date ucfDiscItemDate5;
    private String ucfDiscItemVch2551;
    private String ucfDiscItemVch2552;
    private String ucfDiscItemVch2553;
    private String ucfDiscItemVch40001;
    private String ucfDiscItemVch40002;
    /**
     * autoUpdateToImplemented has no behaviour attached in this class and starts null, not false.
     */
    private Boolean autoUpdateToImplemented;
    private String zone;
    private BigDecimal rejectedQty;
    private String relatedInspOrderId;
    private String securityGroup;
    private String customerRefNo;
    private String revisionIssue;
    private String notificationAgency;
    private Date availablDateReplacementPart;
    private Date availablDatePerformWork;
    private Boolean inserviceUnitAffectedFlag;
    private String overmaxUndermin;
    private String assemblyDwgNo;
    private String finalProductManufacturerSn;
    private String productCategory;
    private Boolean limitationFlag;
    private String limitationDesc;
    private String partMarking;
    private String additionalComments;
    private String dispDocRev;
    private String inspItemNo;
    private String origCompanyId;
    private String origCompanyName;
    /**
     * lastActivityTimeStamp is one of the thirteen constructor values, alongside timeStamp. The
     * two are kept separately.
     */
    private Date lastActivityTimeStamp;
    private String supplierRemarks;
    private String appendToStepNo;
    private String dcUpdtUserid;
    /**
     * dcUserLevelOnCompDi is a BigDecimal, while its neighbouring dc fields are strings.
     */
    private BigDecimal dcUserLevelOnCompDi;
    private String dcUserStatusOnCompDi;
    private String dcOverInspHoldId;
    private String caRequestId;
    private String commodityJurisdiction;
    private String commodityClassification;
    private String discrepancyDescriptionUdv;
    private String itemLotSerialUdv;
    private String componentLotSerialUdv;
    private String defectClassificationUdv;
    private String dispositionActionUdv;
    private String correctiveActionUdv;
    /**
     * Each next...Udv string pairs with the ...Udv field of the same stem above. The two are
     * stored separately, and no method copies one into the other.
     */
    private String nextDiscrepancyDescriptionUdv;
    private String nextItemLotSerialUdv;
    private String nextComponentLotSerialUdv;
    private String nextDefectClassificationUdv;
    private String nextDispositionActionUdv;
    private String nextCorrectiveActionUdv;
    /**
     * inspOrderId is a string that sits beside the inspOrderIsInspItems reference; setting one
     * leaves the other unchanged.
     */
    private String inspOrderId;
    /**
     * The seven child collections are raw Sets, so the compiler accepts any element type and
     * callers must cast on read. Each starts as a new empty HashSet with initial capacity 0, which
     * grows on the first add.
     */
    private Set discItemTexts = new HashSet(0);
    private Set discDefects = new HashSet(0);
    private Set discComponents = new HashSet(0);
    private Set discSymptoms = new HashSet(0);
    private Set discItemSerials = new HashSet(0);
    private Set discCauses = new HashSet(0);
    private Set discProcess = new HashSet(0);

    /**
     * Returns the live set, not a copy. Adding or removing through the returned reference changes
     * this item's own collection, and the same holds for every Set getter below.
     */
    public Set getDiscProcess() {
		return discProcess;
	}

	/**
	 * Replaces the whole set reference with the argument. null is accepted, after which
	 * getDiscProcess returns null and any caller that iterates the result throws
	 * NullPointerException. Every Set setter below behaves the same way.
	 */
	public void setDiscProcess(Set discProcess) {
		this.discProcess = discProcess;
	}

	/**
	 * Returns the same set object each time until setDiscDefects replaces it, so a reference
	 * obtained earlier stops reflecting this item after a replacement.
	 */
	public Set getDiscDefects() {
        return discDefects;
    }

    /**
     * The previous set is simply dropped: its elements are not moved into the new set, and this
     * item no longer refers to them.
     */
    public void setDiscDefects(Set discDefects) {
        this.discDefects = discDefects;
    }

    public Set getDiscComponents() {
        return discComponents;
    }

    public void setDiscComponents(Set discComponents) {
        this.discComponents = discComponents;
    }

    public Set getDiscSymptoms() {
        return discSymptoms;
    }

    public void setDiscSymptoms(Set discSymptoms) {
        this.discSymptoms = discSymptoms;
    }

    public Set getDiscItemSerials() {
        return discItemSerials;
    }

    public void setDiscItemSerials(Set discItemSerials) {
        this.discItemSerials = discItemSerials;
    }

    public Set getDiscCauses() {
        return discCauses;
    }

    public void setDiscCauses(Set discCauses) {
        this.discCauses = discCauses;
    }

    /**
     * discItemTexts is the last of the seven set pairs. As with the others, its initial empty
     * HashSet is discarded once the setter passes a new set.
     */
    public Set getDiscItemTexts() {
        return discItemTexts;
    }

    public void setDiscItemTexts(Set discItemTexts) {
        this.discItemTexts = discItemTexts;
    }

    // Constructors

    /** default constructor */
    public DiscItem() {
    }

    /** minimal constructor */
    public DiscItem(DiscItemId id, DocTypeDef docTypeDef,
            ItemDescMasterAll itemDescMasterAll,
            InspOrderIsInspItems inspOrderIsInspItems, DiscDesc discDesc,
            DispTypeDef dispTypeDef, String partNo, String partChg,
            String updtUserid, Date timeStamp, String lastAction, Boolean caFlag, Date lastActivityTimeStamp) {
        // Fills thirteen fields from the arguments in order, with no null checks; every other
        // reference and scalar stays null, and the seven sets keep their empty HashSets. For
        // example, new DiscItem(id, doc, item, insp, desc, disp, "P1", "A", "u", now, "X",
        // Boolean.FALSE, now) leaves custIdDef and affectedQty null. In that call timeStamp and
        // lastActivityTimeStamp share one Date instance, so mutating it changes both.
        this.id = id;
        this.docTypeDef = docTypeDef;
        this.itemDescMasterAll = itemDescMasterAll;
        this.inspOrderIsInspItems = inspOrderIsInspItems;
        this.discDesc = discDesc;
        this.dispTypeDef = dispTypeDef;
        this.partNo = partNo;
        this.partChg = partChg;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.caFlag = caFlag;
        this.lastActivityTimeStamp = lastActivityTimeStamp;
    }

    // Property accessors

    public DiscItemId getId() {
        // Returns the stored DiscItemId object itself. Changes made to its contents through the
        // returned reference show through this item.
        return this.id;
    }

    public void setId(DiscItemId id) {
        this.id = id;
    }

    public DispDocTypeDef getDispDocTypeDef() {
        return this.dispDocTypeDef;
    }

    public void setDispDocTypeDef(DispDocTypeDef dispDocTypeDef) {
        this.dispDocTypeDef = dispDocTypeDef;
    }

    public WorkCenterDef getRespWorkCenterDef() {
        return this.respWorkCenterDef;
    }

    /**
     * The parameter is stored into respWorkCenterDef; its name does not affect which field
     * changes.
     */
    public void setRespWorkCenterDef(
            WorkCenterDef workCenterDefBySfqaDiscItemFk18) {
        this.respWorkCenterDef = workCenterDefBySfqaDiscItemFk18;
    }

    public WorkDeptDef getRejectWorkDeptDef() {
        return this.rejectWorkDeptDef;
    }

    /**
     * Stores the argument into rejectWorkDeptDef, the reject counterpart of respWorkDeptDef.
     */
    public void setRejectWorkDeptDef(
            WorkDeptDef workDeptDefBySfqaDiscItemRejectDeptFk) {
        this.rejectWorkDeptDef = workDeptDefBySfqaDiscItemRejectDeptFk;
    }

    public AlterationDesc getAlterationDesc() {
        return this.alterationDesc;
    }

    public void setAlterationDesc(AlterationDesc alterationDesc) {
        this.alterationDesc = alterationDesc;
    }

    public ProgramDef getProgramDef() {
        return this.programDef;
    }

    public void setProgramDef(ProgramDef programDef) {
        this.programDef = programDef;
    }

    public DocTypeDef getDocTypeDef() {
        return this.docTypeDef;
    }

    public void setDocTypeDef(DocTypeDef docTypeDef) {
        this.docTypeDef = docTypeDef;
    }

    public ItemDescMasterAll getItemDescMasterAll() {
        return this.itemDescMasterAll;
    }

    public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
        this.itemDescMasterAll = itemDescMasterAll;
    }

    public WorkLocDef getRespWorkLocDef() {
        return this.respWorkLocDef;
    }

    /**
     * Stores into respWorkLocDef; rejectWorkLocDef changes only through setRejectWorkLocDef.
     */
    public void setRespWorkLocDef(WorkLocDef workLocDefByRespLocationId) {
        this.respWorkLocDef = workLocDefByRespLocationId;
    }

    public DiscCategoryDef getDiscCategoryDef() {
        return this.discCategoryDef;
    }

    public void setDiscCategoryDef(DiscCategoryDef discCategoryDef) {
        this.discCategoryDef = discCategoryDef;
    }

    public UomDef getUomDef() {
        return this.uomDef;
    }

    public void setUomDef(UomDef uomDef) {
        this.uomDef = uomDef;
    }

    public ItemTypeDef getItemTypeDef() {
        return this.itemTypeDef;
    }

    public void setItemTypeDef(ItemTypeDef itemTypeDef) {
        this.itemTypeDef = itemTypeDef;
    }

    public WorkDeptDef getRespWorkDeptDef() {
        return this.respWorkDeptDef;
    }

    /**
     * Stores into respWorkDeptDef, not rejectWorkDeptDef, even though both setters take a
     * WorkDeptDef.
     */
    public void setRespWorkDeptDef(
            WorkDeptDef workDeptDefBySfqaDiscItemFk17) {
        this.respWorkDeptDef = workDeptDefBySfqaDiscItemFk17;
    }

    public WorkCenterDef getRejectWorkCenterDef() {
        return this.rejectWorkCenterDef;
    }

    /**
     * Stores into rejectWorkCenterDef. setRespWorkCenterDef sets the other WorkCenterDef field.
     */
    public void setRejectWorkCenterDef(
            WorkCenterDef workCenterDefBySfqaDiscItemRejectCntrFk) {
        this.rejectWorkCenterDef = workCenterDefBySfqaDiscItemRejectCntrFk;
    }

    public ChargeCodeDef getChargeCodeDef() {
        return this.chargeCodeDef;
    }

    public void setChargeCodeDef(ChargeCodeDef chargeCodeDef) {
        this.chargeCodeDef = chargeCodeDef;
    }

    public InspOrderIsInspItems getInspOrderIsInspItems() {
        return this.inspOrderIsInspItems;
    }

    /**
     * Replaces only the object reference; inspOrderId and relatedInspOrderId keep their values.
     */
    public void setInspOrderIsInspItems(
            InspOrderIsInspItems inspOrderIsInspItems) {
        this.inspOrderIsInspItems = inspOrderIsInspItems;
    }

    public DiscDesc getDiscDesc() {
        return this.discDesc;
    }

    public void setDiscDesc(DiscDesc discDesc) {
        this.discDesc = discDesc;
    }

    public WorkLocDef getRejectWorkLocDef() {
        return this.rejectWorkLocDef;
    }

    public void setRejectWorkLocDef(WorkLocDef workLocDefByRejectLocationId) {
        this.rejectWorkLocDef = workLocDefByRejectLocationId;
    }

    public DispTypeDef getDispTypeDef() {
        return this.dispTypeDef;
    }

    public void setDispTypeDef(DispTypeDef dispTypeDef) {
        this.dispTypeDef = dispTypeDef;
    }

    /**
     * Neither constructor sets custIdDef, so this returns null until setCustIdDef is called.
     */
    public CustIdDef getCustIdDef() {
        return custIdDef;
    }

    public void setCustIdDef(CustIdDef custIdDef) {
        this.custIdDef = custIdDef;
    }

    public GroupJob getGroupJob() {
        return groupJob;
    }

    public void setGroupJob(GroupJob groupJob) {
        this.groupJob = groupJob;
    }

    public String getPartNo() {
        return this.partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartChg() {
        return this.partChg;
    }

    public void setPartChg(String partChg) {
        this.partChg = partChg;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the same Date instance held in the field, so a caller that mutates it alters this
     * item's stored time.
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

    public String getRefDes() {
        return this.refDes;
    }

    public void setRefDes(String refDes) {
        this.refDes = refDes;
    }

    public String getDispInstrType() {
        return this.dispInstrType;
    }

    public void setDispInstrType(String dispInstrType) {
        this.dispInstrType = dispInstrType;
    }

    /**
     * Returns the Boolean as stored, possibly null; unboxing it directly then throws
     * NullPointerException.
     */
    public Boolean getRejectComponentFlag() {
        return this.rejectComponentFlag;
    }

    public void setRejectComponentFlag(Boolean rejectComponentFlag) {
        this.rejectComponentFlag = rejectComponentFlag;
    }

    /**
     * BigDecimal is immutable, so arithmetic on the returned value yields a new object and leaves
     * this field unchanged.
     */
    public BigDecimal getAffectedQty() {
        return this.affectedQty;
    }

    public void setAffectedQty(BigDecimal affectedQty) {
        this.affectedQty = affectedQty;
    }

    public BigDecimal getInspectedQty() {
        return this.inspectedQty;
    }

    public void setInspectedQty(BigDecimal inspectedQty) {
        this.inspectedQty = inspectedQty;
    }

    public Boolean getOrderMakeItemFlag() {
        return this.orderMakeItemFlag;
    }

    public void setOrderMakeItemFlag(Boolean orderMakeItemFlag) {
        this.orderMakeItemFlag = orderMakeItemFlag;
    }

    /**
     * caFlag is the only Boolean the thirteen-argument constructor sets; every other Boolean field
     * starts null.
     */
    public Boolean getCaFlag() {
        return this.caFlag;
    }

    public void setCaFlag(Boolean caFlag) {
        this.caFlag = caFlag;
    }

    public Boolean getCaCauseOverrideFlag() {
        return this.caCauseOverrideFlag;
    }

    public void setCaCauseOverrideFlag(Boolean caCauseOverrideFlag) {
        this.caCauseOverrideFlag = caCauseOverrideFlag;
    }

    public String getDiscLineTitle() {
        return this.discLineTitle;
    }

    public void setDiscLineTitle(String discLineTitle) {
        this.discLineTitle = discLineTitle;
    }

    public String getDiscLineStatus() {
        return this.discLineStatus;
    }

    public void setDiscLineStatus(String discLineStatus) {
        this.discLineStatus = discLineStatus;
    }

    public String getFindNo() {
        return this.findNo;
    }

    public void setFindNo(String findNo) {
        this.findNo = findNo;
    }

    public String getPoLineItem() {
        return this.poLineItem;
    }

    public void setPoLineItem(String poLineItem) {
        this.poLineItem = poLineItem;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * operKey is a BigDecimal, so keys read from different sources should be compared with
     * compareTo. Under equals, 10 and 10.0 are unequal.
     */
    public BigDecimal getOperKey() {
        return this.operKey;
    }

    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }

    public BigDecimal getStepKey() {
        return this.stepKey;
    }

    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
    }

    public String getDispOrderId() {
        return this.dispOrderId;
    }

    public void setDispOrderId(String dispOrderId) {
        this.dispOrderId = dispOrderId;
    }

    public String getDispDocNo() {
        return this.dispDocNo;
    }

    public void setDispDocNo(String dispDocNo) {
        this.dispDocNo = dispDocNo;
    }

    public String getDispStopType() {
        return this.dispStopType;
    }

    public void setDispStopType(String dispStopType) {
        this.dispStopType = dispStopType;
    }

    public Boolean getCustNotifFlag() {
        return this.custNotifFlag;
    }

    public void setCustNotifFlag(Boolean custNotifFlag) {
        this.custNotifFlag = custNotifFlag;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCaId() {
        return this.caId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    /**
     * Returns the stored Clob reference; the result is null for items that never set it.
     */
    public Clob getCaNotes() {
        return this.caNotes;
    }

    /**
     * Stores the Clob reference as given. The class never reads or copies its content.
     */
    public void setCaNotes(Clob caNotes) {
        this.caNotes = caNotes;
    }

    public String getUcfDiscItemVch1() {
        return this.ucfDiscItemVch1;
    }

    public void setUcfDiscItemVch1(String ucfDiscItemVch1) {
        this.ucfDiscItemVch1 = ucfDiscItemVch1;
    }

    public String getUcfDiscItemVch2() {
        return this.ucfDiscItemVch2;
    }

    public void setUcfDiscItemVch2(String ucfDiscItemVch2) {
        this.ucfDiscItemVch2 = ucfDiscItemVch2;
    }

    public String getUcfDiscItemVch3() {
        return this.ucfDiscItemVch3;
    }

    public void setUcfDiscItemVch3(String ucfDiscItemVch3) {
        this.ucfDiscItemVch3 = ucfDiscItemVch3;
    }

    public String getUcfDiscItemVch4() {
        return this.ucfDiscItemVch4;
    }

    public void setUcfDiscItemVch4(String ucfDiscItemVch4) {
        this.ucfDiscItemVch4 = ucfDiscItemVch4;
    }

    public String getUcfDiscItemVch5() {
        return this.ucfDiscItemVch5;
    }

    public void setUcfDiscItemVch5(String ucfDiscItemVch5) {
        this.ucfDiscItemVch5 = ucfDiscItemVch5;
    }

    public String getUcfDiscItemVch6() {
        return this.ucfDiscItemVch6;
    }

    public void setUcfDiscItemVch6(String ucfDiscItemVch6) {
        this.ucfDiscItemVch6 = ucfDiscItemVch6;
    }

    public Character getUcfDiscItemFlag1() {
        return ucfDiscItemFlag1;
    }

    public void setUcfDiscItemFlag1(Character ucfDiscItemFlag1) {
        this.ucfDiscItemFlag1 = ucfDiscItemFlag1;
    }

    public Character getUcfDiscItemFlag2() {
        return ucfDiscItemFlag2;
    }

    public void setUcfDiscItemFlag2(Character ucfDiscItemFlag2) {
        this.ucfDiscItemFlag2 = ucfDiscItemFlag2;
    }

    public BigDecimal getUcfDiscItemNum1() {
        return this.ucfDiscItemNum1;
    }

    public void setUcfDiscItemNum1(BigDecimal ucfDiscItemNum1) {
        this.ucfDiscItemNum1 = ucfDiscItemNum1;
    }

    /**
     * Returns the stored Date reference, which is null until a setter supplies one.
     */
    public Date getUcfDiscItemDate1() {
        return ucfDiscItemDate1;
    }

    public void setUcfDiscItemDate1(Date ucfDiscItemDate1) {
        this.ucfDiscItemDate1 = ucfDiscItemDate1;
    }

    public Boolean getLotFlag() {
        return this.lotFlag;
    }

    public void setLotFlag(Boolean lotFlag) {
        this.lotFlag = lotFlag;
    }

    public Boolean getSerialFlag() {
        return this.serialFlag;
    }

    public void setSerialFlag(Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }

    public String getOperNo() {
        return this.operNo;
    }

    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }

    public BigDecimal getAppendToOperKey() {
        return this.appendToOperKey;
    }

    public void setAppendToOperKey(BigDecimal appendToOperKey) {
        this.appendToOperKey = appendToOperKey;
    }

    public BigDecimal getAppendToStepKey() {
        return this.appendToStepKey;
    }

    public void setAppendToStepKey(BigDecimal appendToStepKey) {
        this.appendToStepKey = appendToStepKey;
    }

    public String getAppendToOperNo() {
        return this.appendToOperNo;
    }

    public void setAppendToOperNo(String appendToOperNo) {
        this.appendToOperNo = appendToOperNo;
    }

    public String getUcfDiscItemVch7() {
        return this.ucfDiscItemVch7;
    }

    public void setUcfDiscItemVch7(String ucfDiscItemVch7) {
        this.ucfDiscItemVch7 = ucfDiscItemVch7;
    }

    public String getUcfDiscItemVch8() {
        return this.ucfDiscItemVch8;
    }

    public void setUcfDiscItemVch8(String ucfDiscItemVch8) {
        this.ucfDiscItemVch8 = ucfDiscItemVch8;
    }

    public String getUcfDiscItemVch9() {
        return this.ucfDiscItemVch9;
    }

    public void setUcfDiscItemVch9(String ucfDiscItemVch9) {
        this.ucfDiscItemVch9 = ucfDiscItemVch9;
    }

    public String getUcfDiscItemVch10() {
        return this.ucfDiscItemVch10;
    }

    public void setUcfDiscItemVch10(String ucfDiscItemVch10) {
        this.ucfDiscItemVch10 = ucfDiscItemVch10;
    }

    public String getUcfDiscItemVch11() {
        return this.ucfDiscItemVch11;
    }

    public void setUcfDiscItemVch11(String ucfDiscItemVch11) {
        this.ucfDiscItemVch11 = ucfDiscItemVch11;
    }

    public String getUcfDiscItemVch12() {
        return this.ucfDiscItemVch12;
    }

    public void setUcfDiscItemVch12(String ucfDiscItemVch12) {
        this.ucfDiscItemVch12 = ucfDiscItemVch12;
    }

    public String getUcfDiscItemVch13() {
        return this.ucfDiscItemVch13;
    }

    public void setUcfDiscItemVch13(String ucfDiscItemVch13) {
        this.ucfDiscItemVch13 = ucfDiscItemVch13;
    }

    public String getUcfDiscItemVch14() {
        return this.ucfDiscItemVch14;
    }

    public void setUcfDiscItemVch14(String ucfDiscItemVch14) {
        this.ucfDiscItemVch14 = ucfDiscItemVch14;
    }

    public String getUcfDiscItemVch15() {
        return this.ucfDiscItemVch15;
    }

    public void setUcfDiscItemVch15(String ucfDiscItemVch15) {
        this.ucfDiscItemVch15 = ucfDiscItemVch15;
    }

    public Character getUcfDiscItemFlag3() {
        return this.ucfDiscItemFlag3;
    }

    public void setUcfDiscItemFlag3(Character ucfDiscItemFlag3) {
        this.ucfDiscItemFlag3 = ucfDiscItemFlag3;
    }

    public Character getUcfDiscItemFlag4() {
        return this.ucfDiscItemFlag4;
    }

    public void setUcfDiscItemFlag4(Character ucfDiscItemFlag4) {
        this.ucfDiscItemFlag4 = ucfDiscItemFlag4;
    }

    public Character getUcfDiscItemFlag5() {
        return this.ucfDiscItemFlag5;
    }

    public void setUcfDiscItemFlag5(Character ucfDiscItemFlag5) {
        this.ucfDiscItemFlag5 = ucfDiscItemFlag5;
    }

    public BigDecimal getUcfDiscItemNum2() {
        return this.ucfDiscItemNum2;
    }

    public void setUcfDiscItemNum2(BigDecimal ucfDiscItemNum2) {
        this.ucfDiscItemNum2 = ucfDiscItemNum2;
    }

    public BigDecimal getUcfDiscItemNum3() {
        return this.ucfDiscItemNum3;
    }

    public void setUcfDiscItemNum3(BigDecimal ucfDiscItemNum3) {
        this.ucfDiscItemNum3 = ucfDiscItemNum3;
    }

    public BigDecimal getUcfDiscItemNum4() {
        return this.ucfDiscItemNum4;
    }

    public void setUcfDiscItemNum4(BigDecimal ucfDiscItemNum4) {
        this.ucfDiscItemNum4 = ucfDiscItemNum4;
    }

    public BigDecimal getUcfDiscItemNum5() {
        return this.ucfDiscItemNum5;
    }

    public void setUcfDiscItemNum5(BigDecimal ucfDiscItemNum5) {
        this.ucfDiscItemNum5 = ucfDiscItemNum5;
    }

    public Date getUcfDiscItemDate2() {
        return this.ucfDiscItemDate2;
    }

    public void setUcfDiscItemDate2(Date ucfDiscItemDate2) {
        this.ucfDiscItemDate2 = ucfDiscItemDate2;
    }

    public Date getUcfDiscItemDate3() {
        return this.ucfDiscItemDate3;
    }

    public void setUcfDiscItemDate3(Date ucfDiscItemDate3) {
        this.ucfDiscItemDate3 = ucfDiscItemDate3;
    }

    public Date getUcfDiscItemDate4() {
        return this.ucfDiscItemDate4;
    }

    public void setUcfDiscItemDate4(Date ucfDiscItemDate4) {
        this.ucfDiscItemDate4 = ucfDiscItemDate4;
    }

    public Date getUcfDiscItemDate5() {
        return this.ucfDiscItemDate5;
    }

    public void setUcfDiscItemDate5(Date ucfDiscItemDate5) {
        this.ucfDiscItemDate5 = ucfDiscItemDate5;
    }

    public String getUcfDiscItemVch2551() {
        return this.ucfDiscItemVch2551;
    }

    public void setUcfDiscItemVch2551(String ucfDiscItemVch2551) {
        this.ucfDiscItemVch2551 = ucfDiscItemVch2551;
    }

    public String getUcfDiscItemVch2552() {
        return this.ucfDiscItemVch2552;
    }

    public void setUcfDiscItemVch2552(String ucfDiscItemVch2552) {
        this.ucfDiscItemVch2552 = ucfDiscItemVch2552;
    }

    public String getUcfDiscItemVch2553() {
        return this.ucfDiscItemVch2553;
    }

    public void setUcfDiscItemVch2553(String ucfDiscItemVch2553) {
        this.ucfDiscItemVch2553 = ucfDiscItemVch2553;
    }

    public String getUcfDiscItemVch40001() {
        return this.ucfDiscItemVch40001;
    }

    public void setUcfDiscItemVch40001(String ucfDiscItemVch40001) {
        this.ucfDiscItemVch40001 = ucfDiscItemVch40001;
    }

    public String getUcfDiscItemVch40002() {
        return this.ucfDiscItemVch40002;
    }

    public void setUcfDiscItemVch40002(String ucfDiscItemVch40002) {
        this.ucfDiscItemVch40002 = ucfDiscItemVch40002;
    }

    /**
     * Returns null, not false, when the value was never set.
     */
    public Boolean getAutoUpdateToImplemented() {
        return this.autoUpdateToImplemented;
    }

    public void setAutoUpdateToImplemented(Boolean autoUpdateToImplemented) {
        this.autoUpdateToImplemented = autoUpdateToImplemented;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * rejectedQty is never compared with affectedQty or inspectedQty in this class, so a value
     * larger than either is accepted.
     */
    public BigDecimal getRejectedQty() {
        return rejectedQty;
    }

    public void setRejectedQty(BigDecimal rejectedQty) {
        this.rejectedQty = rejectedQty;
    }

    public String getRelatedInspOrderId() {
        return relatedInspOrderId;
    }

    public void setRelatedInspOrderId(String relatedInspOrderId) {
        this.relatedInspOrderId = relatedInspOrderId;
    }

    /**
     * securityGroup is stored and returned unchanged; no check on its value happens here.
     */
    public String getSecurityGroup() {
        return securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    public String getCustomerRefNo() {
        return customerRefNo;
    }

    public void setCustomerRefNo(String customerRefNo) {
        this.customerRefNo = customerRefNo;
    }

    public String getRevisionIssue() {
        return revisionIssue;
    }

    public void setRevisionIssue(String revisionIssue) {
        this.revisionIssue = revisionIssue;
    }

    public String getNotificationAgency() {
        return notificationAgency;
    }

    public void setNotificationAgency(String notificationAgency) {
        this.notificationAgency = notificationAgency;
    }

    /**
     * The two availability dates are stored independently. No order is enforced between them or
     * relative to timeStamp.
     */
    public Date getAvailablDateReplacementPart() {
        return availablDateReplacementPart;
    }

    public void setAvailablDateReplacementPart(Date availablDateReplacementPart) {
        this.availablDateReplacementPart = availablDateReplacementPart;
    }

    public Date getAvailablDatePerformWork() {
        return availablDatePerformWork;
    }

    public void setAvailablDatePerformWork(Date availablDatePerformWork) {
        this.availablDatePerformWork = availablDatePerformWork;
    }

    public Boolean getInserviceUnitAffectedFlag() {
        return inserviceUnitAffectedFlag;
    }

    public void setInserviceUnitAffectedFlag(Boolean inserviceUnitAffectedFlag) {
        this.inserviceUnitAffectedFlag = inserviceUnitAffectedFlag;
    }

    public String getOvermaxUndermin() {
        return overmaxUndermin;
    }

    public void setOvermaxUndermin(String overmaxUndermin) {
        this.overmaxUndermin = overmaxUndermin;
    }

    public String getAssemblyDwgNo() {
        return assemblyDwgNo;
    }

    public void setAssemblyDwgNo(String assemblyDwgNo) {
        this.assemblyDwgNo = assemblyDwgNo;
    }

    public String getFinalProductManufacturerSn() {
        return finalProductManufacturerSn;
    }

    public void setFinalProductManufacturerSn(String finalProductManufacturerSn) {
        this.finalProductManufacturerSn = finalProductManufacturerSn;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    /**
     * limitationFlag and limitationDesc are independent, so setting the flag to FALSE does not
     * clear the description.
     */
    public Boolean getLimitationFlag() {
        return limitationFlag;
    }

    public void setLimitationFlag(Boolean limitationFlag) {
        this.limitationFlag = limitationFlag;
    }

    public String getLimitationDesc() {
        return limitationDesc;
    }

    public void setLimitationDesc(String limitationDesc) {
        this.limitationDesc = limitationDesc;
    }

    public String getPartMarking() {
        return partMarking;
    }

    public void setPartMarking(String partMarking) {
        this.partMarking = partMarking;
    }

    public String getAdditionalComments() {
        return additionalComments;
    }

    public void setAdditionalComments(String additionalComments) {
        this.additionalComments = additionalComments;
    }

    public String getDispDocRev() {
        return dispDocRev;
    }

    public void setDispDocRev(String dispDocRev) {
        this.dispDocRev = dispDocRev;
    }

    public String getInspItemNo() {
        return inspItemNo;
    }

    public void setInspItemNo(String inspItemNo) {
        this.inspItemNo = inspItemNo;
    }

    /**
     * origCompanyId and origCompanyName are stored separately. A name can be set without an id,
     * and neither is looked up from the other.
     */
    public String getOrigCompanyId() {
        return origCompanyId;
    }

    public void setOrigCompanyId(String origCompanyId) {
        this.origCompanyId = origCompanyId;
    }

    public String getOrigCompanyName() {
        return origCompanyName;
    }

    public void setOrigCompanyName(String origCompanyName) {
        this.origCompanyName = origCompanyName;
    }

    public Date getLastActivityTimeStamp() {
        return lastActivityTimeStamp;
    }

    /**
     * Setting this leaves timeStamp unchanged, and setTimeStamp likewise leaves this field
     * unchanged.
     */
    public void setLastActivityTimeStamp(Date lastActivityTimeStamp) {
        this.lastActivityTimeStamp = lastActivityTimeStamp;
    }

    public String getSupplierRemarks() {
        return supplierRemarks;
    }

    public void setSupplierRemarks(String supplierRemarks) {
        this.supplierRemarks = supplierRemarks;
    }

    public String getAppendToStepNo() {
        return appendToStepNo;
    }

    public void setAppendToStepNo(String appendToStepNo) {
        this.appendToStepNo = appendToStepNo;
    }

    public String getDcUpdtUserid() {
        return dcUpdtUserid;
    }

    public void setDcUpdtUserid(String dcUpdtUserid) {
        this.dcUpdtUserid = dcUpdtUserid;
    }

    /**
     * A null return means the level was never set; it is not treated as zero.
     */
    public BigDecimal getDcUserLevelOnCompDi() {
        return dcUserLevelOnCompDi;
    }

    public void setDcUserLevelOnCompDi(BigDecimal dcUserLevelOnCompDi) {
        this.dcUserLevelOnCompDi = dcUserLevelOnCompDi;
    }

    public String getDcUserStatusOnCompDi() {
        return dcUserStatusOnCompDi;
    }

    public void setDcUserStatusOnCompDi(String dcUserStatusOnCompDi) {
        this.dcUserStatusOnCompDi = dcUserStatusOnCompDi;
    }

    public String getDcOverInspHoldId() {
        return dcOverInspHoldId;
    }

    public void setDcOverInspHoldId(String dcOverInspHoldId) {
        this.dcOverInspHoldId = dcOverInspHoldId;
    }

    public String getCaRequestId() {
        return caRequestId;
    }

    public void setCaRequestId(String caRequestId) {
        this.caRequestId = caRequestId;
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

    public String getDiscrepancyDescriptionUdv() {
        return discrepancyDescriptionUdv;
    }

    public void setDiscrepancyDescriptionUdv(String discrepancyDescriptionUdv) {
        this.discrepancyDescriptionUdv = discrepancyDescriptionUdv;
    }

    public String getItemLotSerialUdv() {
        return itemLotSerialUdv;
    }

    public void setItemLotSerialUdv(String itemLotSerialUdv) {
        this.itemLotSerialUdv = itemLotSerialUdv;
    }

    public String getComponentLotSerialUdv() {
        return componentLotSerialUdv;
    }

    public void setComponentLotSerialUdv(String componentLotSerialUdv) {
        this.componentLotSerialUdv = componentLotSerialUdv;
    }

    public String getDefectClassificationUdv() {
        return defectClassificationUdv;
    }

    public void setDefectClassificationUdv(String defectClassificationUdv) {
        this.defectClassificationUdv = defectClassificationUdv;
    }

    public String getDispositionActionUdv() {
        return dispositionActionUdv;
    }

    public void setDispositionActionUdv(String dispositionActionUdv) {
        this.dispositionActionUdv = dispositionActionUdv;
    }

    public String getCorrectiveActionUdv() {
        return correctiveActionUdv;
    }

    public void setCorrectiveActionUdv(String correctiveActionUdv) {
        this.correctiveActionUdv = correctiveActionUdv;
    }

    /**
     * Reads only the next-stage value. getDiscrepancyDescriptionUdv holds the other value, and
     * this field's setter does not affect it.
     */
    public String getNextDiscrepancyDescriptionUdv() {
        return nextDiscrepancyDescriptionUdv;
    }

    public void setNextDiscrepancyDescriptionUdv(
            String nextDiscrepancyDescriptionUdv) {
        this.nextDiscrepancyDescriptionUdv = nextDiscrepancyDescriptionUdv;
    }

    public String getNextItemLotSerialUdv() {
        return nextItemLotSerialUdv;
    }

    public void setNextItemLotSerialUdv(String nextItemLotSerialUdv) {
        this.nextItemLotSerialUdv = nextItemLotSerialUdv;
    }

    public String getNextComponentLotSerialUdv() {
        return nextComponentLotSerialUdv;
    }

    public void setNextComponentLotSerialUdv(String nextComponentLotSerialUdv) {
        this.nextComponentLotSerialUdv = nextComponentLotSerialUdv;
    }

    public String getNextDefectClassificationUdv() {
        return nextDefectClassificationUdv;
    }

    public void setNextDefectClassificationUdv(
            String nextDefectClassificationUdv) {
        this.nextDefectClassificationUdv = nextDefectClassificationUdv;
    }

    public String getNextDispositionActionUdv() {
        return nextDispositionActionUdv;
    }

    public void setNextDispositionActionUdv(String nextDispositionActionUdv) {
        this.nextDispositionActionUdv = nextDispositionActionUdv;
    }

    public String getNextCorrectiveActionUdv() {
        return nextCorrectiveActionUdv;
    }

    public void setNextCorrectiveActionUdv(String nextCorrectiveActionUdv) {
        this.nextCorrectiveActionUdv = nextCorrectiveActionUdv;
    }

	/**
	 * Returns the string id, which is independent of the object returned by
	 * getInspOrderIsInspItems.
	 */
	public String getInspOrderId() {
		return inspOrderId;
	}

	/**
	 * Sets only the string. An inspOrderIsInspItems reference pointing to a different record stays
	 * in place.
	 */
	public void setInspOrderId(String inspOrderId) {
		this.inspOrderId = inspOrderId;
	}
}
