/*
 * Describes an item in planning: its identity (string id, typed ItemID, number, revision, database
 * id), descriptive and audit values, numbered user fields and flags. Reads use get or is methods,
 * and most writes use change methods. An item holds item details keyed by program or work
 * location, and alternate items keyed by AlternateItemId, each reached through get, add and remove
 * methods. Related records come back as raw Sets, security groups and reference objects as lists,
 * and other values through a user-field map keyed by name.
 */
package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.program.ProgramId;
import com.alvotor.solumina.systemadmin.unitofmeasure.UnitOfMeasureId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public interface Item {

    /**
     * This returns a String, while getItemID returns the typed ItemId. The two names differ only
     * in the case of one letter, so a mix-up shows up as a type error where the result is used.
     */
    public String getItemId();

    public String getItemType();

    public String getItemSubtype();

    public void changeItemType(String itemType);

    public void changeItemSubtype(String itemSubtype);

    public ItemId getItemID();

    public String getItemNumber();

    public String getItemRevision();

    /**
     * The database id is a third identifier beside the string id and the typed ItemID, and no
     * change method is declared for it.
     */
    public String getDatabaseItemId();

    public String getTitle();

    public String getParentEngineeringPartChange();
    
	public String getParentEngineeringPartNumber();
	
	public String getExternalPlmNo();

    /**
     * There are fifteen string, five number, five flag and five date user fields. Each has a
     * change method in the block starting at changeItemVarChar1.
     */
    public String getItemVarChar1();
    public String getItemVarChar2();
    public String getItemVarChar3();
    public String getItemVarChar4();
    public String getItemVarChar5();
    public String getItemVarChar6();
    public String getItemVarChar7();
    public String getItemVarChar8();
    public String getItemVarChar9();
    public String getItemVarChar10();
    public String getItemVarChar11();
    public String getItemVarChar12();
    public String getItemVarChar13();
    public String getItemVarChar14();
    public String getItemVarChar15();

    public BigDecimal getItemNumber1();
    public BigDecimal getItemNumber2();
    public BigDecimal getItemNumber3();
    public BigDecimal getItemNumber4();
    public BigDecimal getItemNumber5();

    public Character getItemFlag1();
    public Character getItemFlag2();
    public Character getItemFlag3();
    public Character getItemFlag4();
    public Character getItemFlag5();

    public Date getItemDate1();
    public Date getItemDate2();
    public Date getItemDate3();
    public Date getItemDate4();
    public Date getItemDate5();

    public Date getUchartStartDate();

    /**
     * The update timestamp, update user and last action are read-only through this interface.
     */
    public Date getUpdateTimestamp();
    public String getUpdateUserId();
    public String getLastAction();

    /**
     * Flight flags are Boolean objects, so null is possible besides true and false. The is methods
     * below return primitives instead.
     */
    public Boolean getFlightSafetyFlag();

    public Boolean getFlightEssentialFlag();

    public String getSourceInspPlanId();

    public String getDestInspPlanId();

    public boolean isPart();

    public boolean isStandardPart();

    /**
     * This returns a primitive, while changeobsoleteRecordFlag takes a Boolean. How a null
     * argument is read is left to the implementation.
     */
    public boolean isObsolete();

    public boolean isNewStockUom();

    public boolean isConvertToStandardPart();

    public boolean hasOpenHold();

    public void changeItemId(String itemId);

    public void changeobsoleteRecordFlag(Boolean obsoleteRecordFlag);

    public void changeStockUom(UnitOfMeasureId uom);

    public void changeTitle(String title);

    public void changeParentEngineeringPartChange(String parentEngineeringPartChange);
    
    public void changeParentEngineeringPartNumber(String parentEngineeringPartNumber);
    
    /**
     * The standard part flag is set with a primitive boolean, so unlike the flight flags it cannot
     * be set to null.
     */
    public void changeStandardPartFlag(boolean standardPartFlag);
    
    public void changeExternalPlmNo(String externalPlmNo);

    public void changeItemVarChar1(String itemVarChar1);
    public void changeItemVarChar2(String itemVarChar2);
    public void changeItemVarChar3(String itemVarChar3);
    public void changeItemVarChar4(String itemVarChar4);
    public void changeItemVarChar5(String itemVarChar5);
    public void changeItemVarChar6(String itemVarChar6);
    public void changeItemVarChar7(String itemVarChar7);
    public void changeItemVarChar8(String itemVarChar8);
    public void changeItemVarChar9(String itemVarChar9);
    public void changeItemVarChar10(String itemVarChar10);
    public void changeItemVarChar11(String itemVarChar11);
    public void changeItemVarChar12(String itemVarChar12);
    public void changeItemVarChar13(String itemVarChar13);
    public void changeItemVarChar14(String itemVarChar14);
    public void changeItemVarChar15(String itemVarChar15);

    public void changeItemNumber1(BigDecimal itemNumber1);
    public void changeItemNumber2(BigDecimal itemNumber2);
    public void changeItemNumber3(BigDecimal itemNumber3);
    public void changeItemNumber4(BigDecimal itemNumber4);
    public void changeItemNumber5(BigDecimal itemNumber5);

    public void changeItemFlag1(Character itemFlag1);
    public void changeItemFlag2(Character itemFlag2);
    public void changeItemFlag3(Character itemFlag3);
    public void changeItemFlag4(Character itemFlag4);
    public void changeItemFlag5(Character itemFlag5);

    public void changeItemDate1(Date itemDate1);
    public void changeItemDate2(Date itemDate2);
    public void changeItemDate3(Date itemDate3);
    public void changeItemDate4(Date itemDate4);
    public void changeItemDate5(Date itemDate5);

    public void changeFlightSafetyFlag(Boolean flightSafetyFlag);

    public void changeFlightEssentialFlag(Boolean flightEssentialFlag);

    public void changeSourceInspPlanId(String sourceInspPlanId);

    public void changeDestInspPlanId(String destInspPlanId);

    /**
     * Item details are keyed either by ProgramId or by WorkLocationId, and the overload chosen
     * picks the key kind. Only the program key has a create method.
     */
    public ItemDetail getItemDetail(ProgramId program);

    public ItemDetail getItemDetail(WorkLocationId location);

    public void removeItemDetail(ProgramId program);

    public void removeItemDetail(WorkLocationId location);

    public ItemDetail createItemDetail(ProgramId program);

    public void addItemDetail(ProgramId program, ItemDetail details);

    public void addItemDetail(WorkLocationId location, ItemDetail details);

    public ItemDetail getItemDetail();

    /**
     * Alternate items are keyed by AlternateItemId, even though the parameter is named
     * alternatePartId.
     */
    public AlternateItem getAlternateItem(AlternateItemId alternatePartId);

    public void addAlternateItem(AlternateItemId alternatePartId, AlternateItem alternatePart);

    public AlternateItem createAlternateItem(AlternateItemId alternateItemId);

    public void removeAlternateItem(AlternateItemId alternatePartId);

    /**
     * Alternate items come back as an array. The related records below come back as raw Sets, so
     * their elements arrive as Object and need a cast.
     */
    public AlternateItem[] getAlternateItems();

	ItemDetail[] getItemDetails();

    /*
     *  Method to get Step Items which has a relationship with Item
     *  @return
     */
    public Set getStepItems();

    /**
    * Method that returns Planning Descriptions that has a relationship with the
    * item
    * @return
    */
    public Set getPlanDescs();

	public Set getMfgBomRevs();

    public Set getItemManufacturers();

    public Set getMfgBoms();

    public Set getItemHolds();

    public Set getItemAltXrefs();

    public Set getItemProgramDetails();

    public Set getOrderDescs();

    public Set getDiscItems();

    public Set getSerialOperItems();
    
    public Set getOperItems();

    public Object getUserField(String fieldName);

    public void setUserField(String fieldName, Object field);
    
    /**
     * Security groups travel as a list of raw HashMaps, so their keys and values are untyped.
     * getSecurityGroup gives a separate single string.
     */
    public List<HashMap> getItemSecurityGroups();

	public void changeItemSecurityGroups(List<HashMap> partSecurityGroups);
	
	/**
	 * The reference object list is raw too, and both its get and its change method spell the name
	 * Referenceobject.
	 */
	public void changeReferenceobjectList(List referenceObjectList);
	
	public List getReferenceobjectList();
	
	public String getSecurityGroup();
	
	public void changeSecurityGroup(String secGroups);
	
	public String getItemStatus();
	
	public void changeItemStatus(String itemStatus);
	
	public void changeItemSupplier(List<String> itemSuppliers);
	
	public List<String> getItemSuppliers();

    /**
     * The phantom kit flag has both a set method and a change method, and the interface does not
     * say how they differ.
     */
    public void setPhantomKitFlag(Boolean phantomKitFlag);
    public Boolean getPhantomKitFlag ();
    public void changePhantomKitFlag(Boolean phantomKitFlag);

        /**
     * New item fields
     *
     */
    
    
    public void changeUcfItemVch2551(String ucfItemVch2551);
    /**
     * Only change methods are declared for these custom string fields, and no getter with the same
     * suffix appears in this interface.
     */
    public void changeUcfItemVch2552(String ucfItemVch2552);
    public void changeUcfItemVch2553(String ucfItemVch2553);
    public void changeUcfItemVch40001(String ucfItemVch40001);
    public void changeUcfItemVch40002(String ucfItemVch40002);

    /**
     * The buy, make, cost and lead-time values use set methods rather than change methods, and all
     * of them are nullable wrapper types. priceCostUnit is a string beside the BigDecimal amounts.
     */
    public Boolean getBuyFlag();
    public void setBuyFlag(Boolean buyFlag);
    public Boolean getMakeFlag();
    public void setMakeFlag(Boolean makeFlag);
    public BigDecimal getAvgPurchasePricePerUnit();
    public void setAvgPurchasePricePerUnit(BigDecimal avgPurchasePricePerUnit);
    public BigDecimal getAvgMaterialCostPerUnit();
    public void setAvgMaterialCostPerUnit(BigDecimal avgMaterialCostPerUnit);
    public BigDecimal getAvgLaborCostPerUnit();
    public void setAvgLaborCostPerUnit(BigDecimal avgLaborCostPerUnit);
    public String getPriceCostUnit();
    public void setPriceCostUnit(String priceCostUnit);
    public BigDecimal getAvgOrderLeadTimeDays();
    public void setAvgOrderLeadTimeDays(BigDecimal avgOrderLeadTimeDays);

    public Boolean getExternalIncompleteFlag();
    public void setExternalIncompleteFlag(Boolean externalIncompleteFlag);

}
