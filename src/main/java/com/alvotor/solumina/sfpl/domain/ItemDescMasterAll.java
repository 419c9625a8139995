/*
 * Holds one item record, keyed by part number and revision: scalar attributes, numbered user
 * fields of string, number, date and character type, and sets of related records. The bean get/set
 * pairs and the Item-interface get/change methods read and write the same fields under different
 * names. Per-program and per-location details sit in itemProgramDetails and are found by program
 * id and work location, with ANY as the fallback pair. createDefaultPartDetail builds the ANY/ANY
 * detail that changeStockUom and createAlternateItem rely on. Open holds in itemHolds drive
 * hasOpenHold, getAlertStatus and getHoldTypes. Security groups are kept as one comma-joined
 * string, rebuilt from a list of maps.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.planning.item.AlternateItem;
import com.alvotor.solumina.planning.item.AlternateItemId;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemDetail;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.program.ProgramId;
import com.alvotor.solumina.systemadmin.unitofmeasure.UnitOfMeasureId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Implements Serializable, so every field value, including each element of the collections, must
 * itself be serializable for an instance to serialize without error.
 */
public class ItemDescMasterAll implements Serializable, Item {
    private static final long serialVersionUID = 1L;
    /**
     * Database key, kept apart from the ItemId value that getItemID builds from partNo and
     * partChg. getItemId/setItemId, getDatabaseItemId/setDatabaseItemId and changeItemId all read
     * or write this one field.
     */
    private String itemId;
    /**
     * Held separately from the itemType string; nothing in this class keeps the two in step.
     */
    private ItemTypeDef itemTypeDef;
    /**
     * Returned by getItemNumber; paired with partChg (returned by getItemRevision) to form the
     * ItemId.
     */
    private String partNo;
    private String partChg;
    private String partTitle;
    private String parentEngPartNo;
    private String parentEngPartChg;
    private String ucfItemVch1;
    private String ucfItemVch2;
    private BigDecimal ucfItemNum1;
    private Character ucfItemFlag1;
    /**
     * These wrapper flags may be null; isObsolete, isPart and isStandardPart map null to false.
     */
    private Boolean obsoleteRecordFlag;
    private Boolean partFlag;
    private Boolean standardPartFlag;
    private Date uchartStartDate;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String ucfItemVch3;
    private String ucfItemVch4;
    private String ucfItemVch5;
    private String ucfItemVch6;
    private String ucfItemVch7;
    private String ucfItemVch8;
    private String ucfItemVch9;
    private String ucfItemVch10;
    private String ucfItemVch11;
    private String ucfItemVch12;
    private String ucfItemVch13;
    private String ucfItemVch14;
    private String ucfItemVch15;
    private BigDecimal ucfItemNum2;
    private BigDecimal ucfItemNum3;
    private BigDecimal ucfItemNum4;
    private BigDecimal ucfItemNum5;
    private Date ucfItemDate1;
    private Date ucfItemDate2;
    private Date ucfItemDate3;
    private Date ucfItemDate4;
    private Date ucfItemDate5;
    private Character ucfItemFlag2;
    private Character ucfItemFlag3;
    private Character ucfItemFlag4;
    private Character ucfItemFlag5;
    /**
     * Raw, untyped set that starts empty; setStepItems swaps in the caller's set object itself.
     */
    private Set stepItems = new HashSet(0);
    private String externalPlmNo;
    private String externalErpNo;
    private BigDecimal partsListRev;
    private Boolean flightSafetyFlag;
    private Boolean flightEssentialFlag;
    private String sourceInspPlanId;
    private String destInspPlanId;
    private String itemType;
    private String itemSubtype;
    /**
     * Comma-joined list of group names, for example "G1,G2", built by changeItemSecurityGroups or
     * overwritten whole by changeSecurityGroup.
     */
    private String securityGroup;
    private String itemStatus;
    private Boolean phantomKitFlag;
    private String mfgInspPlanId;
    private String serialNumGen;
    private String ucfItemVch2551;
    private String ucfItemVch2552;
    private String ucfItemVch2553;
    private String ucfItemVch40001;
    private String ucfItemVch40002;
    private Boolean buyFlag;
    private Boolean makeFlag;
    private BigDecimal avgPurchasePricePerUnit;
    private BigDecimal avgMaterialCostPerUnit;
    private BigDecimal avgLaborCostPerUnit;
    private String priceCostUnit;
    private BigDecimal avgOrderLeadTimeDays;
    private String commodityJurisdiction;
    private String commodityClassification;
	private Boolean externalIncompleteFlag;

    /**
     * Each set starts empty so the add and create methods work on a new instance. A setter stores
     * the given set object as is; passing null makes later add calls on that set throw
     * NullPointerException.
     */
    private Set planDescs = new HashSet(0);
    private Set mfgBomRevs = new HashSet(0);
    private Set itemManufacturers = new HashSet(0);
    private Set mfgBoms = new HashSet(0);
    private Set itemHolds = new HashSet(0);
    private Set itemAltXrefs = new HashSet(0);
    /**
     * Holds ItemProgramDetail objects; each lookup below casts elements to that type, so any other
     * element type would throw ClassCastException.
     */
    private Set itemProgramDetails = new HashSet(0);
    private Set orderDescs = new HashSet(0);
    private Set discItems = new HashSet(0);
    private Set serialOperItems = new HashSet(0);
    private Set operItems = new HashSet(0);
    /**
     * Stays null until the first setUserField call; getUserField copes with that null.
     */
    private Map<String,Object> userFields;
    /**
     * Each map is read through its "SecurityGroup" key by changeItemSecurityGroups.
     */
    private List <HashMap> partSecurityGroups = new ArrayList<HashMap>(0);
    private List partReferenceObjects = new ArrayList(0);
    /**
     * Each key maps to itself, so the map acts as a set of group names.
     */
    private Map<String,String> securityGroupsMap = new HashMap<String,String>(0);
    /**
     * Filled only by AddToDeletedPartSecurityGroupList.
     */
    private List<String> deletedPartSecurityGroupList = new ArrayList<String>();
    private List<String> itemSuppliers = new ArrayList<String>(0);

	private Set<StepBomLines> stepBomLineses = new HashSet<StepBomLines>(0);
	private Set<PlanBomLines> planBomLineses = new HashSet<PlanBomLines>(0);
	private Set<ResultingObjects> resultingObjects = new HashSet<ResultingObjects>(0);


    /**
     * Returns the earlier value for this key: the same string if the group was already present, or
     * null if it is new. A non-null result therefore marks a duplicate.
     */
    public String addToSecurityGroupsMap(String securityGroup)
    {
		return securityGroupsMap.put(securityGroup,securityGroup);
    }
    /**
     * Returns the removed group name, or null if it was not in the map.
     */
    public String removeFromSecurityGroupsMap(String securityGroup)
    {
		return securityGroupsMap.remove(securityGroup);
    }

    /**
     * Appends without checking for duplicates, so adding the same group twice records it twice.
     */
    public void AddToDeletedPartSecurityGroupList(String secgrp)
    {
		this.deletedPartSecurityGroupList.add(secgrp);
    }

    /**
     * Leaves every flag null, so isPart and isStandardPart report false until a flag is set; the
     * collections are still the empty sets built at field initialization.
     */
    public ItemDescMasterAll() {

    }

    /**
     * Stores itemNumber in partNo and fixes the flags to a part that is not standard (partFlag
     * true, standardPartFlag false).
     */
    public ItemDescMasterAll(String itemId, String itemNumber, String partChg) {
        this.itemId = itemId;
		this.partNo = itemNumber;
	        this.partChg = partChg;
		this.partFlag = true;
		this.standardPartFlag = false;

    }

    /**
     * Takes both flags as given; a null flag reads as false through the is... methods.
     */
    public ItemDescMasterAll(String partNo, String partChg, Boolean partFlag,Boolean standardPartFlag) {
        this.partNo = partNo;
        this.partChg = partChg;
        this.partFlag = partFlag;
		this.standardPartFlag = standardPartFlag;

    }
    /**
     * No database id is set here, so getDatabaseItemId returns null until one is given. A detail
     * created before that carries a null itemId in its id.
     */
    public ItemDescMasterAll(String partNo, String partChg)
    {
		this.partNo = partNo;
	        this.partChg = partChg;
		this.partFlag = true;
		this.standardPartFlag = false;
    }
    /**
     * Sets the database id together with the identity and both flags.
     */
    public ItemDescMasterAll(String itemId, String partNo, String partChg, Boolean partFlag,Boolean standardPartFlag) {
        this.itemId = itemId;
        this.partNo = partNo;
        this.partChg = partChg;
        this.partFlag = partFlag;
		this.standardPartFlag = standardPartFlag;

    }

    /**
     * Same field as getItemId.
     */
    public String getDatabaseItemId() {
        return this.itemId;
    }

    public void setDatabaseItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemType() {
        return this.itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public ItemTypeDef getItemTypeDef() {
        return this.itemTypeDef;
    }

    /**
     * Does not update the itemType string.
     */
    public void setItemTypeDef(ItemTypeDef tempItemTypeDef) {
        this.itemTypeDef = tempItemTypeDef;
    }

    public String getItemSubtype() {
        return this.itemSubtype;
    }

    public void setItemSubtype(String itemSubtype) {
        this.itemSubtype = itemSubtype;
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

    public String getPartTitle() {
        return this.partTitle;
    }

    public void setPartTitle(String partTitle) {
        this.partTitle = partTitle;
    }

    public String getParentEngPartNo() {
        return this.parentEngPartNo;
    }

    public void setParentEngPartNo(String parentEngPartNo) {
        this.parentEngPartNo = parentEngPartNo;
    }

    public String getParentEngPartChg() {
        return this.parentEngPartChg;
    }

    public void setParentEngPartChg(String parentEngPartChg) {
        this.parentEngPartChg = parentEngPartChg;
    }

    public String getUcfItemVch1() {
        return this.ucfItemVch1;
    }

    public void setUcfItemVch1(String ucfItemVch1) {
        this.ucfItemVch1 = ucfItemVch1;
    }

    public String getUcfItemVch2() {
        return this.ucfItemVch2;
    }

    public void setUcfItemVch2(String ucfItemVch2) {
        this.ucfItemVch2 = ucfItemVch2;
    }

    public BigDecimal getUcfItemNum1() {
        return this.ucfItemNum1;
    }

    public void setUcfItemNum1(BigDecimal ucfItemNum1) {
        this.ucfItemNum1 = ucfItemNum1;
    }

    public Character getUcfItemFlag1() {
        return this.ucfItemFlag1;
    }

    public void setUcfItemFlag1(Character ucfItemFlag1) {
        this.ucfItemFlag1 = ucfItemFlag1;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public Boolean getPartFlag() {
        return this.partFlag;
    }

    public void setPartFlag(Boolean partFlag) {
        this.partFlag = partFlag;
    }



     public Boolean getStandardPartFlag() {
        return this.standardPartFlag;
    }

    public void setStandardPartFlag(Boolean standardPartFlag) {
        this.standardPartFlag = standardPartFlag;
    }

    public Date getUchartStartDate() {
        return this.uchartStartDate;
    }

    public void setUchartStartDate(Date uchartStartDate) {
        this.uchartStartDate = uchartStartDate;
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

    public String getUcfItemVch3() {
        return this.ucfItemVch3;
    }

    public void setUcfItemVch3(String ucfItemVch3) {
        this.ucfItemVch3 = ucfItemVch3;
    }

    public String getUcfItemVch4() {
        return this.ucfItemVch4;
    }

    public void setUcfItemVch4(String ucfItemVch4) {
        this.ucfItemVch4 = ucfItemVch4;
    }

    public String getUcfItemVch5() {
        return this.ucfItemVch5;
    }

    public void setUcfItemVch5(String ucfItemVch5) {
        this.ucfItemVch5 = ucfItemVch5;
    }

    public String getUcfItemVch6() {
        return this.ucfItemVch6;
    }

    public void setUcfItemVch6(String ucfItemVch6) {
        this.ucfItemVch6 = ucfItemVch6;
    }

    public String getUcfItemVch7() {
        return this.ucfItemVch7;
    }

    public void setUcfItemVch7(String ucfItemVch7) {
        this.ucfItemVch7 = ucfItemVch7;
    }

    public String getUcfItemVch8() {
        return this.ucfItemVch8;
    }

    public void setUcfItemVch8(String ucfItemVch8) {
        this.ucfItemVch8 = ucfItemVch8;
    }

    public String getUcfItemVch9() {
        return this.ucfItemVch9;
    }

    public void setUcfItemVch9(String ucfItemVch9) {
        this.ucfItemVch9 = ucfItemVch9;
    }

    public String getUcfItemVch10() {
        return this.ucfItemVch10;
    }

    public void setUcfItemVch10(String ucfItemVch10) {
        this.ucfItemVch10 = ucfItemVch10;
    }

    public String getUcfItemVch11() {
        return this.ucfItemVch11;
    }

    public void setUcfItemVch11(String ucfItemVch11) {
        this.ucfItemVch11 = ucfItemVch11;
    }

    public String getUcfItemVch12() {
        return this.ucfItemVch12;
    }

    public void setUcfItemVch12(String ucfItemVch12) {
        this.ucfItemVch12 = ucfItemVch12;
    }

    public String getUcfItemVch13() {
        return this.ucfItemVch13;
    }

    public void setUcfItemVch13(String ucfItemVch13) {
        this.ucfItemVch13 = ucfItemVch13;
    }

    public String getUcfItemVch14() {
        return this.ucfItemVch14;
    }

    public void setUcfItemVch14(String ucfItemVch14) {
        this.ucfItemVch14 = ucfItemVch14;
    }

    public String getUcfItemVch15() {
        return this.ucfItemVch15;
    }

    public void setUcfItemVch15(String ucfItemVch15) {
        this.ucfItemVch15 = ucfItemVch15;
    }

    public BigDecimal getUcfItemNum2() {
        return this.ucfItemNum2;
    }

    public void setUcfItemNum2(BigDecimal ucfItemNum2) {
        this.ucfItemNum2 = ucfItemNum2;
    }

    public BigDecimal getUcfItemNum3() {
        return this.ucfItemNum3;
    }

    public void setUcfItemNum3(BigDecimal ucfItemNum3) {
        this.ucfItemNum3 = ucfItemNum3;
    }

    public BigDecimal getUcfItemNum4() {
        return this.ucfItemNum4;
    }

    public void setUcfItemNum4(BigDecimal ucfItemNum4) {
        this.ucfItemNum4 = ucfItemNum4;
    }

    public BigDecimal getUcfItemNum5() {
        return this.ucfItemNum5;
    }

    public void setUcfItemNum5(BigDecimal ucfItemNum5) {
        this.ucfItemNum5 = ucfItemNum5;
    }

    public Date getUcfItemDate1() {
        return this.ucfItemDate1;
    }

    public void setUcfItemDate1(Date ucfItemDate1) {
        this.ucfItemDate1 = ucfItemDate1;
    }

    public Date getUcfItemDate2() {
        return this.ucfItemDate2;
    }

    public void setUcfItemDate2(Date ucfItemDate2) {
        this.ucfItemDate2 = ucfItemDate2;
    }

    public Date getUcfItemDate3() {
        return this.ucfItemDate3;
    }

    public void setUcfItemDate3(Date ucfItemDate3) {
        this.ucfItemDate3 = ucfItemDate3;
    }

    public Date getUcfItemDate4() {
        return this.ucfItemDate4;
    }

    public void setUcfItemDate4(Date ucfItemDate4) {
        this.ucfItemDate4 = ucfItemDate4;
    }

    public Date getUcfItemDate5() {
        return this.ucfItemDate5;
    }

    public void setUcfItemDate5(Date ucfItemDate5) {
        this.ucfItemDate5 = ucfItemDate5;
    }

    public Character getUcfItemFlag2() {
        return this.ucfItemFlag2;
    }

    public void setUcfItemFlag2(Character ucfItemFlag2) {
        this.ucfItemFlag2 = ucfItemFlag2;
    }

    public Character getUcfItemFlag3() {
        return this.ucfItemFlag3;
    }

    public void setUcfItemFlag3(Character ucfItemFlag3) {
        this.ucfItemFlag3 = ucfItemFlag3;
    }

    public Character getUcfItemFlag4() {
        return this.ucfItemFlag4;
    }

    public void setUcfItemFlag4(Character ucfItemFlag4) {
        this.ucfItemFlag4 = ucfItemFlag4;
    }

    public Character getUcfItemFlag5() {
        return this.ucfItemFlag5;
    }

    public void setUcfItemFlag5(Character ucfItemFlag5) {
        this.ucfItemFlag5 = ucfItemFlag5;
    }

    public String getExternalPlmNo() {
        return this.externalPlmNo;
    }

    public void setExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }

    public String getExternalErpNo() {
        return this.externalErpNo;
    }

    public void setExternalErpNo(String externalErpNo) {
        this.externalErpNo = externalErpNo;
    }

    public BigDecimal getPartsListRev() {
        return this.partsListRev;
    }

    public void setPartsListRev(BigDecimal partsListRev) {
        this.partsListRev = partsListRev;
    }

    public Boolean getFlightSafetyFlag() {
        return this.flightSafetyFlag;
    }

    public void setFlightSafetyFlag(Boolean flightSafetyFlag) {
        this.flightSafetyFlag = flightSafetyFlag;
    }

    public Boolean getFlightEssentialFlag() {
        return this.flightEssentialFlag;
    }

    public void setFlightEssentialFlag(Boolean flightEssentialFlag) {
        this.flightEssentialFlag = flightEssentialFlag;
    }

    public String getSourceInspPlanId() {
        return this.sourceInspPlanId;
    }

    public void setSourceInspPlanId(String sourceInspPlanId) {
        this.sourceInspPlanId = sourceInspPlanId;
    }

    public String getDestInspPlanId() {
        return this.destInspPlanId;
    }

    public void setDestInspPlanId(String destInspPlanId) {
        this.destInspPlanId = destInspPlanId;
    }

    public String getSecurityGroup() {
        return this.securityGroup;
    }

    /**
     * Goes through changeSecurityGroup, so the bean setter also replaces the whole comma-joined
     * value; partSecurityGroups and securityGroupsMap are left untouched.
     */
    public void setSecurityGroup(String securityGroup) {
		changeSecurityGroup(securityGroup);
    }

    public Set getStepItems() {
        return this.stepItems;
    }

    /**
     * Keeps the caller's set object itself, so later changes the caller makes to that set show up
     * here too.
     */
    public void setStepItems(Set stepItemses) {
        this.stepItems = stepItemses;
    }

    public Set getPlanDescs() {
        return this.planDescs;
    }

    public void setPlanDescs(Set planDescs) {
        this.planDescs = planDescs;
    }

    public Set getMfgBomRevs() {
        return this.mfgBomRevs;
    }

    public void setMfgBomRevs(Set mfgBomRevs) {
        this.mfgBomRevs = mfgBomRevs;
    }

    public Set getItemManufacturers() {
        return this.itemManufacturers;
    }

    public void setItemManufacturers(Set itemManufacturers) {
        this.itemManufacturers = itemManufacturers;
    }

    public Set getMfgBoms() {
        return this.mfgBoms;
    }

    public void setMfgBoms(Set mfgBoms) {
        this.mfgBoms = mfgBoms;
    }

    public Set getItemHolds() {
        return this.itemHolds;
    }

    public void setItemHolds(Set itemHoldses) {
        this.itemHolds = itemHoldses;
    }

    public Set getItemAltXrefs() {
        return this.itemAltXrefs;
    }

    public void setItemAltXrefs(Set itemAltXrefsForItemId) {
        this.itemAltXrefs = itemAltXrefsForItemId;
    }

    public Set getItemProgramDetails() {
        return this.itemProgramDetails;
    }

    public void setItemProgramDetails(Set itemProgramDetailses) {
        this.itemProgramDetails = itemProgramDetailses;
    }

    /**
     * Casts to ItemProgramDetail, so any other ItemDetail type throws ClassCastException before
     * anything changes. It sets the back-reference first, then adds. If the set already holds an
     * equal detail, by ItemProgramDetail's equals, the add leaves the set unchanged, but the
     * back-reference on the passed object is still set.
     */
    public void addItemDetail(ItemDetail details) {
        ItemProgramDetail detail = (ItemProgramDetail) details;
        detail.setItem(this);
        itemProgramDetails.add(detail);
    }

    public Set getOrderDescs() {
        return this.orderDescs;
    }

    public void setOrderDescs(Set orderDescs) {
        this.orderDescs = orderDescs;
    }

    public Set getDiscItems() {
        return this.discItems;
    }

    public void setDiscItems(Set discItems) {
        this.discItems = discItems;
    }

    public Set getSerialOperItems() {
        return this.serialOperItems;
    }

    public void setSerialOperItems(Set serialOperItems) {
        this.serialOperItems = serialOperItems;
    }

    public Set getOperItems() {
        return this.operItems;
    }

    public void setOperItems(Set operItems) {
        this.operItems = operItems;
    }

    /**
     * The change... methods write the same fields as the setUcfItem... setters; either path
     * overwrites the other.
     */
    public void changeItemFlag1(Character itemFlag1) {
        this.ucfItemFlag1 = itemFlag1;
    }

    public void changeItemNumber1(BigDecimal itemNumber1) {
        this.ucfItemNum1 = itemNumber1;
    }

    public void changeItemVarChar1(String itemVarChar1) {
        this.ucfItemVch1 = itemVarChar1;
    }

    public void changeItemVarChar2(String itemVarChar2) {
        this.ucfItemVch2 = itemVarChar2;
    }

    public void changeParentEngineeringPartChange(String parentEngineeringPartChange) {

        this.parentEngPartChg = parentEngineeringPartChange;
    }

    public void changeParentEngineeringPartNumber(String parentEngineeringPartNumber) {
        this.parentEngPartNo = parentEngineeringPartNumber;
    }

    public void changePartChange(String partChange) {

        this.partChg = partChange;
    }

    public void changePartTitle(String partTitle) {
        this.partTitle = partTitle;
    }

    /**
     * Wraps the primitive, so after this call standardPartFlag is never null.
     */
    public void changeStandardPartFlag(boolean standardPartFlag) {
        this.standardPartFlag = new Boolean(standardPartFlag);
    }

    /**
     * Acts only on the ANY/ANY detail. If that detail has not been created, the call does nothing
     * and raises no error.
     */
    public void changeStockUom(UnitOfMeasureId uom) {
        ItemProgramDetail detail = getDefaultProgramDetail();
        if (detail != null) {

            // A null uom clears the stock unit on the default detail instead of leaving the old
            // value.
            if (uom != null) {
                detail.setStockUom(uom.getUom());
			} else {
                detail.setStockUom(null);
			}
	}
	}

    /**
     * The id takes the database item id at this moment. Because strings are immutable, a later
     * changeItemId does not reach an id already built. Location is fixed to ANY and the program
     * comes from the argument; a null program throws NullPointerException before the set changes.
     */
    public ItemDetail createItemDetail(ProgramId program) {
        ItemProgramDetail detail = new ItemProgramDetail();
        ItemProgramDetailId id = new ItemProgramDetailId();
	    id.setItemId(this.getDatabaseItemId());
        id.setProgram(program.getValue());
        id.setLocationId(WorkLocationId.ANY.getValue());
        detail.setId(id);
        detail.setItem(this);
        itemProgramDetails.add(detail);
        return detail;
    }

    /**
     * Builds the ANY program / ANY location detail with a matching WorkLocDef and passes the
     * current itemType and itemSubtype to it. It does not check for an existing default detail, so
     * calling it again adds another unless the set finds an equal one.
     */
    public ItemDetail createDefaultPartDetail() {
        ItemProgramDetail detail = new ItemProgramDetail();
        ItemProgramDetailId id = new ItemProgramDetailId();
	    id.setItemId(this.getDatabaseItemId());
        id.setProgram(ProgramId.ANY.getValue());
        id.setLocationId(WorkLocationId.ANY.getValue());
        detail.setId(id);
        WorkLocDef workLocDef = new WorkLocDef(WorkLocationId.ANY.getValue());
        workLocDef.setLocationId(WorkLocationId.ANY.getValue());
		detail.setWorkLocDef(workLocDef);
		detail.setItem(this);
		// Uses itemType and itemSubtype as they are now, so set them before this call if the
		// detail should carry them.
		detail.changeItemSubType(itemType,itemSubtype);
        itemProgramDetails.add(detail);
        return detail;
    }

    /**
     * These getItem... readers return the same fields as the getUcfItem... getters.
     */
    public Character getItemFlag1() {
        return ucfItemFlag1;
    }

    public BigDecimal getItemNumber1() {
        return ucfItemNum1;
    }

    public String getItemVarChar1() {
        return ucfItemVch1;
    }

    public String getItemVarChar2() {
        return ucfItemVch2;
    }

    public String getParentEngineeringPartChange() {
        return this.parentEngPartChg;
    }

    public String getParentEngineeringPartNumber() {
        return this.parentEngPartNo;
    }
    /**
     * Returns a new array. Its order follows HashSet iteration and is not specified.
     */
    public ItemDetail[] getItemDetails()
    {
        return (ItemDetail[]) itemProgramDetails.toArray(new ItemDetail[itemProgramDetails.size()]);
    }
    /**
     * Builds a new value object on each call from partNo and partChg; the database itemId plays no
     * part in it.
     */
    @Override
    public ItemId getItemID()
    {
        return new ItemId(this.partNo,this.partChg);
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Alias for the timeStamp field.
     */
    public Date getUpdateTimestamp() {

        return this.timeStamp;
    }

    public String getUpdateUserId() {
        return this.updtUserid;
    }

    /**
     * Stops at the first open hold. An empty hold set yields false.
     */
    public boolean hasOpenHold() {

        boolean rtn = false;
	   for(Iterator it = this.getItemHolds().iterator(); it.hasNext(); )  {
		    ItemHold hold = (ItemHold)it.next();
            if(hold.isOpen()) {
                rtn = true;
                break;
		    }
	    }
        return rtn;

    }

    /**
     * Always returns false, whatever the item's state.
     */
    public boolean isConvertToStandardPart() {
        return false;
    }

    public boolean isNewStockUom() {
        return false;
    }

    /**
     * A null flag counts as not obsolete.
     */
    public boolean isObsolete() {
        return obsoleteRecordFlag==null?false:obsoleteRecordFlag.booleanValue();
    }

    public boolean isPart() {
        return partFlag==null?false:partFlag.booleanValue();
    }

    public boolean isPlanComponent() {
        return false;
    }

    public boolean isPlanMakePart() {
        return false;
    }

    public boolean isStandardPart() {
        return standardPartFlag==null?false:standardPartFlag.booleanValue();
    }

    public boolean isWorkOrderComponent() {
        return false;
    }

    public boolean isWorkOrderMakePart() {
        return false;
    }

    /**
     * Removes first, then clears the back-reference. A null argument passes remove and the cast
     * but throws NullPointerException at setItem.
     */
    public void removePartDetail(ItemDetail details) {

        itemProgramDetails.remove(details);
        ItemProgramDetail detail = (ItemProgramDetail) details;
        detail.setItem(null);

    }

    /**
     * Returns "3" when any hold is open and "0" otherwise; no other value comes from here.
     */
    public String getAlertStatus() {
        return (hasOpenHold()) ? "3" : "0";
    }

    /**
     * Collects the hold types of open holds that apply to the requested program and location, and
     * returns them comma-joined. Example: open holds (ANY, L1, type A), (P1, ANY, type B) and (P2,
     * L1, type C), asked for P1 and L1. The first becomes (P1, L1) and the second (P1, L1), so
     * both match; the third does not. Result: "A,B", in set order.
     */
    public String getHoldTypes(String program, String locationId) {

	    // A HashSet drops repeated types, so two matching holds of the same type show up once.
	    HashSet types = new HashSet();
        Iterator it = getItemHolds().iterator();
        while (it.hasNext()) {
            ItemHold hold = (ItemHold)it.next();
	     if(hold.isOpen())  {
			 String holdProgram = hold.getId().getProgram();
             // The hold id's supplier code is what gets compared with the requested location.
             String holdLocationId = hold.getId().getSupplierCode();
			 String tempLocationId = holdLocationId;
			 String tempProgram = holdProgram;

                // A hold for the ANY program takes the requested program, so it matches whatever
                // program is asked for.
                if (ProgramId.ANY.getValue().equals(holdProgram)) {
                    tempProgram = program;
                }

                // Likewise, a hold for the ANY location matches the requested location.
                if (WorkLocationId.ANY.getValue().equals(holdLocationId)) {

                    tempLocationId = locationId;

                }
                //if hold is for ANY & ANY, then add it to the list.
                if (ProgramId.ANY.getValue().equals(holdProgram) & ProgramId.ANY.getValue().equals(holdLocationId)) {
                    types.add(hold.getItemHoldTypeDef().getHoldType());
                } else if (StringUtils.equals(tempProgram, program) & StringUtils.equals(tempLocationId, locationId)) {
                    //generate the list of hold type add this to the list.
                    types.add(hold.getItemHoldTypeDef().getHoldType());
                }
            }
        }
        // Joins with commas and no trailing separator. No match gives an empty string, and order
        // follows HashSet iteration.
        it = types.iterator();
        StringBuffer sb = new StringBuffer();
        while (it.hasNext()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(it.next());
        }
        return sb.toString();
    }

    /**
     * Returns the ANY/ANY detail, or null if createDefaultPartDetail has not run.
     */
    public ItemProgramDetail getDefaultProgramDetail() {
        return getItemProgramDetail(ProgramId.ANY.getValue(),WorkLocationId.ANY.getValue());
    }

    /**
     * Linear scan returning the first match. The program is compared case-sensitively, the
     * location case-insensitively against the detail's WorkLocDef. Returns null when nothing
     * matches, including when either argument is null.
     */
    public ItemProgramDetail getItemProgramDetail(String programId, String workLocationId) {
        ItemProgramDetail detail;
        Iterator it = itemProgramDetails.iterator();
        while (it.hasNext()) {
            detail = (ItemProgramDetail) it.next();
            if (detail.getId().getProgram().equals(programId) && detail.getWorkLocDef().getWorkLoc().equalsIgnoreCase(workLocationId)) {
                return detail;
            }
        }
        return null;
    }

    /**
     * Normalizes the arguments before the lookup. Examples: (null, null) looks up ANY/ANY; ("",
     * "L2") looks up ANY/L2; ("P1", "L1") looks up P1/ANY.
     */
    public ItemProgramDetail findItemProgramDetail(String programId, String workLocationId)
    {
        // A null or empty program counts as ANY.
        if (programId== null || programId.length() == 0) {
            programId= ProgramId.ANY.getValue();
        }

        // A blank location becomes ANY only when the program is ANY.
        if(programId.equals(ProgramId.ANY.getValue())) {
            if (workLocationId == null || workLocationId.length() == 0) {
                workLocationId= WorkLocationId.ANY.getValue();
            }

            return getItemProgramDetail(programId, workLocationId);

        } else {
            // For a specific program the location argument is replaced by ANY.
            return getItemProgramDetail(programId, WorkLocationId.ANY.getValue());
		}
    }

    /**
     * Casts the given AlternateItem to ItemAltXref (other types throw ClassCastException), links
     * it back to this item and adds it. The xref's own id decides where it is filed.
     */
    public void addAlternateItem(AlternateItemId alternatePartId, AlternateItem alternatePart) {
        ItemAltXref itemAltXref = (ItemAltXref) alternatePart;
        itemAltXref.setItem(this);
        itemAltXrefs.add(itemAltXref);
    }

    /**
     * Delegates to addItemDetail(ItemDetail). The detail is filed under its own id; the program
     * argument does not change it.
     */
    public void addItemDetail(ProgramId program, ItemDetail details) {
        this.addItemDetail(details);
    }

    /**
     * Same delegation; the location argument does not change how the detail is filed.
     */
    public void addItemDetail(WorkLocationId location, ItemDetail details) {
        this.addItemDetail(details);
    }

    public void changeItemDate1(Date itemDate1) {
        this.ucfItemDate1 = itemDate1;
    }

    public void changeItemDate2(Date itemDate2) {
        this.ucfItemDate2 = itemDate2;
    }

    public void changeItemDate3(Date itemDate3) {
        this.ucfItemDate3 = itemDate3;
    }

    public void changeItemDate4(Date itemDate4) {
        this.ucfItemDate4 = itemDate4;
    }

    public void changeItemDate5(Date itemDate5) {
        this.ucfItemDate5 = itemDate5;
    }

    public void changeItemFlag2(Character itemFlag2) {
        this.ucfItemFlag2 = itemFlag2;
    }

    public void changeItemFlag3(Character itemFlag3) {
        this.ucfItemFlag3 = itemFlag3;
    }

    public void changeItemFlag4(Character itemFlag4) {
        this.ucfItemFlag4 = itemFlag4;
    }

    public void changeItemFlag5(Character itemFlag5) {
        this.ucfItemFlag5 = itemFlag5;
    }

    public void changeItemId(String itemId) {
        this.itemId = itemId;
    }

    public void changeItemNumber2(BigDecimal itemNumber2) {
        this.ucfItemNum2 = itemNumber2;
    }

    public void changeItemNumber3(BigDecimal itemNumber3) {
        this.ucfItemNum3 = itemNumber3;
    }

    public void changeItemNumber4(BigDecimal itemNumber4) {
        this.ucfItemNum4 = itemNumber4;
    }

    public void changeItemNumber5(BigDecimal itemNumber5) {
        this.ucfItemNum5 = itemNumber5;
    }

    public void changeItemVarChar10(String itemVarChar10) {
        this.ucfItemVch10 = itemVarChar10;
    }

    public void changeItemVarChar11(String itemVarChar11) {
        this.ucfItemVch11 = itemVarChar11;
    }

    public void changeItemVarChar12(String itemVarChar12) {
        this.ucfItemVch12 = itemVarChar12;
    }

    public void changeItemVarChar13(String itemVarChar13) {
        this.ucfItemVch13 = itemVarChar13;
    }

    public void changeItemVarChar14(String itemVarChar14) {
        this.ucfItemVch14 = itemVarChar14;
    }

    public void changeItemVarChar15(String itemVarChar15) {
        this.ucfItemVch15 = itemVarChar15;
    }

    public void changeItemVarChar3(String itemVarChar3) {

        this.ucfItemVch3 = itemVarChar3;
    }

    public void changeItemVarChar4(String itemVarChar4) {
        this.ucfItemVch4 = itemVarChar4;
    }

    public void changeItemVarChar5(String itemVarChar5) {
        this.ucfItemVch5 = itemVarChar5;
    }

    public void changeItemVarChar6(String itemVarChar6) {
        this.ucfItemVch6 = itemVarChar6;
    }

    public void changeItemVarChar7(String itemVarChar7) {
        this.ucfItemVch7 = itemVarChar7;
    }

    public void changeItemVarChar8(String itemVarChar8) {
        this.ucfItemVch8 = itemVarChar8;
    }

    public void changeItemVarChar9(String itemVarChar9) {
        this.ucfItemVch9 = itemVarChar9;
    }

    /**
     * Builds an xref from this item to a new, unsaved ItemDescMasterAll for the alternate number
     * and revision, adds it to itemAltXrefs and returns it. This item must already have an ANY/ANY
     * detail, or the stock-unit copy throws NullPointerException after the xref has been partly
     * built.
     */
    public AlternateItem createAlternateItem(AlternateItemId alternateItemId) {
        ItemAltXref itemAltXref = new ItemAltXref();
        itemAltXref.setItem(this);

        // The new alternate has no database id, so its default detail's id carries a null itemId.
        ItemDescMasterAll alternateItem = new ItemDescMasterAll();
        alternateItem.setPartNo(alternateItemId.getAlternateItemId().getItemNumber());
        alternateItem.setPartChg(alternateItemId.getAlternateItemId().getItemRevision());
        // Must run before the next line, which reads the alternate's default detail to give it
        // this item's stock unit.
        alternateItem.createDefaultPartDetail();
        alternateItem.getDefaultProgramDetail().setStockUom(getDefaultProgramDetail().getStockUom());
        itemAltXref.setAltItem(alternateItem);

        // The xref id takes this item's database id and the requested program.
        ItemAltXrefId altXrefId = new ItemAltXrefId();
        altXrefId.setItemId(this.getDatabaseItemId());
        altXrefId.setProgram(alternateItemId.getProgramId().getValue());
        altXrefId.setLocationId(alternateItemId.getWorkLocationId().getValue());
        altXrefId.setLocationId(WorkLocationId.ANY.getValue());
        itemAltXref.setId(altXrefId);

        // The WorkLocDef is built for the requested location. Its location id is set only when
        // that location is ANY.
        WorkLocDef workLocDef = new WorkLocDef(alternateItemId.getWorkLocationId().getValue());
		if(StringUtils.equals(alternateItemId.getWorkLocationId().getValue(), WorkLocationId.ANY.getValue()))
            workLocDef.setLocationId(alternateItemId.getWorkLocationId().getValue());
        itemAltXref.setWorkLocDef(workLocDef);

        // Added after the id is set, so the set sees the final id.
        itemAltXrefs.add(itemAltXref);
        return itemAltXref;
    }

    /**
     * Linear scan comparing AlternateItemId values with equals; returns the first match, or null.
     */
    public AlternateItem getAlternateItem(AlternateItemId alternatePartId) {
        AlternateItem alternatePart;

        Iterator it = itemAltXrefs.iterator();
        while (it.hasNext()) {
            alternatePart = (AlternateItem) it.next();
            if (alternatePart.getAlternateItemId().equals(alternatePartId)) {
                return alternatePart;
            }
        }
        return null;
    }

    /**
     * Returns a new array in HashSet order, or null when the set reference is null.
     */
    public AlternateItem[] getAlternateItems() {
        if (itemAltXrefs != null)
            return (AlternateItem[]) itemAltXrefs.toArray(new AlternateItem[itemAltXrefs.size()]);
        else
            return null;
    }

    public Date getItemDate1() {
        return ucfItemDate1;
    }

    public Date getItemDate2() {
        return ucfItemDate2;
    }

    public Date getItemDate3() {
        return ucfItemDate3;
    }

    public Date getItemDate4() {
        return ucfItemDate4;
    }

    public Date getItemDate5() {
        return ucfItemDate5;
    }

    public Character getItemFlag2() {
        return ucfItemFlag2;
    }

    public Character getItemFlag3() {
        return ucfItemFlag3;
    }

    public Character getItemFlag4() {
        return ucfItemFlag4;
    }

    public Character getItemFlag5() {
        return ucfItemFlag5;
    }

    public BigDecimal getItemNumber2() {
        return ucfItemNum2;
    }

    public BigDecimal getItemNumber3() {
        return ucfItemNum3;
    }

    public BigDecimal getItemNumber4() {
        return ucfItemNum4;
    }

    public BigDecimal getItemNumber5() {
        return ucfItemNum5;
    }

    public String getItemVarChar10() {
        return ucfItemVch10;
    }
   public String getItemVarChar11() {
        return ucfItemVch11;
    }

   public String getItemVarChar12() {
        return ucfItemVch12;
    }

   public String getItemVarChar13() {
        return ucfItemVch13;
    }

    public String getItemVarChar14() {
        return ucfItemVch14;
    }

    public String getItemVarChar15() {
        return ucfItemVch15;
    }

    public String getItemVarChar3() {
        return ucfItemVch3;
    }

    public String getItemVarChar4() {
        return ucfItemVch4;
    }

    public String getItemVarChar5() {
        return ucfItemVch5;
    }

    public String getItemVarChar6() {
        return ucfItemVch6;
    }

    public String getItemVarChar7() {
        return ucfItemVch7;
    }

    public String getItemVarChar8() {
        return ucfItemVch8;
    }

    public String getItemVarChar9() {
        return ucfItemVch9;
    }
	/**
	 * @return Returns the itemStatus.
	 */
	public String getItemStatus() {
		return itemStatus;
	}
	/**
	 * @param itemStatus The itemStatus to set.
	 */
	public void setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
	}

    /**
     * Program-specific detail at the ANY location; null if none exists.
     */
    public ItemDetail getItemDetail(ProgramId program) {
        return getItemProgramDetail(program.getValue(),WorkLocationId.ANY.getValue());
    }

    /**
     * Location-specific detail under the ANY program; null if none exists.
     */
    public ItemDetail getItemDetail(WorkLocationId location) {
        return getItemProgramDetail(ProgramId.ANY.getValue(), location.getValue());
    }

    /**
     * Same lookup as getDefaultProgramDetail, typed as the interface.
     */
    public ItemDetail getItemDetail() {
        return getItemProgramDetail(ProgramId.ANY.getValue(),WorkLocationId.ANY.getValue());
    }

    /**
     * If nothing matches, the lookup returns null and removing null from a HashSet changes
     * nothing.
     */
    public void removeAlternateItem(AlternateItemId alternatePartId) {
        AlternateItem alternatePart = getAlternateItem(alternatePartId);
        itemAltXrefs.remove(alternatePart);
    }

    /**
     * When no detail exists for the program, detail is null and setItem throws
     * NullPointerException; the set is left as it was.
     */
    public void removeItemDetail(ProgramId program) {
        ItemProgramDetail detail = (ItemProgramDetail) getItemDetail(program);
        itemProgramDetails.remove(detail);
        detail.setItem(null);
        }

    /**
     * Same pattern for a location; a missing detail throws NullPointerException at setItem.
     */
    public void removeItemDetail(WorkLocationId location) {
        ItemProgramDetail detail = (ItemProgramDetail) getItemDetail(location);
        itemProgramDetails.remove(detail);
        detail.setItem(null);
    }

	public void changeobsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	/**
	 * Returns null both for an unknown name and for a name stored with a null value.
	 */
	public Object getUserField(String fieldName) {
		if (userFields == null) {

			return null;
		}
		return userFields.get(fieldName);
	}

	/**
	 * Creates the map on the first call. A later call with the same name replaces the earlier
	 * value. A null value is stored as a real mapping.
	 */
	public void setUserField(String fieldName, Object field) {


		if(userFields != null)
		{
			if (userFields.containsKey(fieldName)) {
				userFields.remove(fieldName);
			}
		}
		else
		{
			userFields = new HashMap<String,Object>();
		}
		userFields.put(fieldName,field);

	}
public void changeExternalPlmNo(String externalPlmNo) {
	this.externalPlmNo = externalPlmNo;
}
public void changeItemType(String itemType) {
	this.itemType = itemType;
}
public void changeItemSubtype(String itemSubtype) {
	this.itemSubtype = itemSubtype;
}
	/**
	 * Returns the stored list itself, not a copy. Changes made through it do not update
	 * securityGroup until changeItemSecurityGroups runs again.
	 */
	public List<HashMap> getItemSecurityGroups() {
    return partSecurityGroups;
}
/**
 * Returns the stored list itself.
 */
public List getReferenceobjectList() {
    return partReferenceObjects;
}
	/**
	 * Returns the stored list itself.
	 */
	public List<String> getItemSuppliers() {
    return itemSuppliers;
}
	/**
	 * Keeps whatever securityGroup already holds and adds each entry to it. Example: securityGroup
	 * "G0" with entries G1 and G2 gives "G0,G1,G2"; starting from null it gives "G1,G2". A map
	 * without the key adds the text "null" when appended.
	 */
	public void changeItemSecurityGroups(List<HashMap> partSecurityGroups) {
		this.partSecurityGroups = partSecurityGroups;
		// Appends each group's "SecurityGroup" value to the comma-separated securityGroup
		if((partSecurityGroups != null ) && !partSecurityGroups.isEmpty() && (partSecurityGroups.size() > 0) )
		{
			Iterator it = partSecurityGroups.iterator();
			while(it.hasNext())
			{
				// An empty or null current value starts the string without a leading comma. If the
				// first map lacks the key, the value stays null and the next entry starts the
				// string again.
				if(StringUtils.isEmpty(this.securityGroup))
				{
					Map securityGroupMap = (Map)it.next();
					this.securityGroup = (String)securityGroupMap.get("SecurityGroup");
				}
				else
				{
					Map securityGroupMap = (Map)it.next();
					this.securityGroup = this.securityGroup +","+ (String)securityGroupMap.get("SecurityGroup");
				}
			}
		}
		else
		{
			// A null or empty list clears the joined value entirely.
			this.securityGroup = null;
		}
	}
public void changeReferenceobjectList(List referenceObjectList) {
	this.partReferenceObjects = referenceObjectList;
}
public void changeItemSupplier(List<String> itemSuppliers) {
	this.itemSuppliers = itemSuppliers;
}
/**
 * Overwrites the whole joined string with the given value.
 */
public void changeSecurityGroup(String secGroups) {
	this.securityGroup = secGroups;
}
	public void changeDestInspPlanId(String destInspPlanId) {
		this.destInspPlanId = destInspPlanId;
	}
	public void changeFlightEssentialFlag(Boolean flightEssentialFlag) {
		this.flightEssentialFlag = flightEssentialFlag;
	}
	public void changeFlightSafetyFlag(Boolean flightSafetyFlag) {
		this.flightSafetyFlag = flightSafetyFlag;
	}
	public void changeSourceInspPlanId(String sourceInspPlanId) {
		this.sourceInspPlanId = sourceInspPlanId;
	}

	public void changeTitle(String title) {
		this.partTitle = title;
	}

	public void changeItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
	}
	/**
	 * getTitle, getItemNumber and getItemRevision are interface aliases for partTitle, partNo and
	 * partChg.
	 */
	public String getTitle() {

		return partTitle;
}
	public String getItemNumber() {
		return partNo;
	}
	public String getItemRevision() {
		return partChg;
	}

    /**
     * getPhantomKitFlag, setPhantomKitFlag and changePhantomKitFlag all use one field, which may
     * be null.
     */
    public Boolean getPhantomKitFlag() {
        return phantomKitFlag;
    }

    public void setPhantomKitFlag(Boolean phantomKitFlag) {
        this.phantomKitFlag = phantomKitFlag;
    }

    public void changePhantomKitFlag(Boolean phantomKitFlag) {
        this.phantomKitFlag = phantomKitFlag;
    }

    public String getMfgInspPlanId() {
        return this.mfgInspPlanId;
    }

    public void setMfgInspPlanId(String mfgInspPlanId) {
        this.mfgInspPlanId = mfgInspPlanId;
    }
    /**
     * @return Returns the serialNumGen.
     */
    public String getSerialNumGen() {
        return serialNumGen;
    }
    /**
     * @param serialNumGen The serialNumGen to set.
     */
    public void setSerialNumGen(String serialNumGen) {
        this.serialNumGen = serialNumGen;
    }

    public String getUcfItemVch2551() {
        return ucfItemVch2551;
    }

    public void setUcfItemVch2551(String ucfItemVch2551) {
        this.ucfItemVch2551 = ucfItemVch2551;
    }

    public String getUcfItemVch2552() {
        return ucfItemVch2552;
    }

    public void setUcfItemVch2552(String ucfItemVch2552) {
        this.ucfItemVch2552 = ucfItemVch2552;
    }

    public String getUcfItemVch2553() {
        return ucfItemVch2553;
    }

    public void setUcfItemVch2553(String ucfItemVch2553) {
        this.ucfItemVch2553 = ucfItemVch2553;
    }

    public String getUcfItemVch40001() {
        return ucfItemVch40001;
    }

    public void setUcfItemVch40001(String ucfItemVch40001) {
        this.ucfItemVch40001 = ucfItemVch40001;
    }

    public String getUcfItemVch40002() {
        return ucfItemVch40002;
    }

    public void setUcfItemVch40002(String ucfItemVch40002) {
        this.ucfItemVch40002 = ucfItemVch40002;
    }

	   /**
	    * These change methods write the same fields as the matching setUcfItemVch... setters.
	    */
	   public void changeUcfItemVch2551(String ucfItemVch2551) {
	        this.ucfItemVch2551 = ucfItemVch2551;
	    }
	   public void changeUcfItemVch2552(String ucfItemVch2552) {
	        this.ucfItemVch2552 = ucfItemVch2552;
	    }
	   public void changeUcfItemVch2553(String ucfItemVch2553) {
	        this.ucfItemVch2553 = ucfItemVch2553;
	    }
	   public void changeUcfItemVch40001(String ucfItemVch40001) {
	        this.ucfItemVch40001 = ucfItemVch40001;
	    }
	   public void changeUcfItemVch40002(String ucfItemVch40002) {
	        this.ucfItemVch40002 = ucfItemVch40002;
	    }

	 	/**
	 	 * buyFlag and makeFlag are stored independently; this class enforces no rule between them.
	 	 */
	 	public Boolean getBuyFlag(){
	 		return buyFlag;
	 	}

		public void setBuyFlag(Boolean buyFlag){
			this.buyFlag = buyFlag;
		}

	 	public Boolean getMakeFlag(){
	 		return makeFlag;
	 	}

		public void setMakeFlag(Boolean makeFlag){
			this.makeFlag = makeFlag;
		}

	 	/**
	 	 * Cost, price and lead-time values are stored as given, with no rounding or unit
	 	 * conversion. priceCostUnit is kept as a separate string beside them.
	 	 */
	 	public BigDecimal getAvgPurchasePricePerUnit(){
	 		return avgPurchasePricePerUnit;
	 	}

		public void setAvgPurchasePricePerUnit(BigDecimal avgPurchasePricePerUnit){
			this.avgPurchasePricePerUnit = avgPurchasePricePerUnit;
		}

	 	public BigDecimal getAvgMaterialCostPerUnit(){
	 		return avgMaterialCostPerUnit;
	 	}

		public void setAvgMaterialCostPerUnit(BigDecimal avgMaterialCostPerUnit){
			this.avgMaterialCostPerUnit = avgMaterialCostPerUnit;
		}

	 	public BigDecimal getAvgLaborCostPerUnit(){
	 		return avgLaborCostPerUnit;
	 	}

		public void setAvgLaborCostPerUnit(BigDecimal avgLaborCostPerUnit){
			this.avgLaborCostPerUnit = avgLaborCostPerUnit;
		}

	 	public String getPriceCostUnit(){
	 		return priceCostUnit;
	 	}

		public void setPriceCostUnit(String priceCostUnit){
			this.priceCostUnit = priceCostUnit;
		}

	 	public BigDecimal getAvgOrderLeadTimeDays(){
	 		return avgOrderLeadTimeDays;
	 	}

		public void setAvgOrderLeadTimeDays(BigDecimal avgOrderLeadTimeDays){
			this.avgOrderLeadTimeDays = avgOrderLeadTimeDays;
		}

	 	public String getCommodityJurisdiction(){
	 		return commodityJurisdiction;
	 	}

		public void setCommodityJurisdiction(String commodityJurisdiction){
			this.commodityJurisdiction = commodityJurisdiction;
		}

	 	public String getCommodityClassification(){
	 		return commodityClassification;
	 	}

		public void setCommodityClassification(String commodityClassification){
			this.commodityClassification = commodityClassification;
		}

		/**
		 * Wrapper flag, null until set.
		 */
		public Boolean getExternalIncompleteFlag() {
			return externalIncompleteFlag;
		}
		public void setExternalIncompleteFlag(Boolean externalIncompleteFlag) {
			this.externalIncompleteFlag = externalIncompleteFlag;
		}
		/**
		 * Typed sets, unlike the raw ones above; each setter keeps the caller's set object itself.
		 */
		public Set<StepBomLines> getStepBomLineses() {
			return stepBomLineses;
		}
		public void setStepBomLineses(Set<StepBomLines> stepBomLineses) {
			this.stepBomLineses = stepBomLineses;
		}

		public Set<ResultingObjects> getResultingObjects() {
			return resultingObjects;
		}

		public void setResultingObjects(Set<ResultingObjects> resultingObjects) {
			this.resultingObjects = resultingObjects;
		}
		public Set<PlanBomLines> getPlanBomLineses() {
			return planBomLineses;
		}
		public void setPlanBomLineses(Set<PlanBomLines> planBomLineses) {
			this.planBomLineses = planBomLineses;
		}

}
