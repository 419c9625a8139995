/*
 * Declares the persistence operations for item master data, keyed either by an ItemId or by
 * part-number strings. These cover item and tool inserts, updates and obsoleting, usage checks
 * across plans, work orders, discrepancies and BOMs, item type and security-group upkeep, and
 * phantom-kit and attachment handling. Batch writes take Item arrays, and insertItems and
 * updateItems return ProcessingMessage lists.
 */
package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.ItemDescAll;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;

import java.util.List;

public interface ItemApplicationDao {
    String getNextStringValue();

    Item selectItemInfo(ItemId partIdentifier);

    Item selectDefaultInfoFromMaxRevision(ItemId partIdentifier);

    /**
     * Returns the messages for the batch, while insertRevisions and obsoleteItems take the same
     * array type and return void.
     */
    List<ProcessingMessage> insertItems(Item[] parts);

    List<ProcessingMessage> updateItems(Item[] parts);

    /**
     * Takes the caller's message list and the master record and returns void, unlike insertItems
     * and updateItems, which return their messages.
     */
    void validateAvgCostPerUnit(List<ProcessingMessage> messageList, ItemDescMasterAll itemDescMasterAll);

    void insertRevisions(Item[] parts);

    void obsoleteItems(Item[] parts);

    boolean selectDiscrepancyComponentExists(ItemId partId);

    boolean selectEBomExists(ItemId partId);

    boolean selectItemTypeExists(String partType);

    boolean selectItemSubtypeExists(String itemType, String itemSubtype);

    boolean selectItemSecurityGroupExists(String itemNumber, String securityGroup);

    boolean selectLocationExists(String location);

    boolean selectProgramExists(String program);

    boolean selectWorkOrderDataCollectionExists(ItemId partId);

    /**
     * The serial and non-integer checks differ in key: the plan checks take a whole Item, while
     * the order and revision checks take only an ItemId.
     */
    boolean isSerailPlanMakePart(Item part);

    boolean isNonIntegerPlanComponent(Item part);

    boolean isSerialOrderComponent(ItemId partId);

    boolean isNonIntegerOrderComponent(ItemId partId);

    boolean isSerialPlanComponent(Item part);

    boolean isSerialPartRevision(ItemId partId);

    boolean isNewStockUom(Item part);

    /**
     * Finds the description record by an item id string together with program and work location.
     */
    public abstract ItemDescAll findItemDescAll(String itemId, String program, String workLocation);

    int updateOtherPart(Item part);

    /**
     * getUomDef and findUom both map a UOM string to a UomDef.
     */
    UomDef getUomDef(String uom);

    boolean selectStockUomExists(String partNumber, String stockUom);

    boolean isItemAssignedAsAlternateItem(String partNumber);

    /**
     * The boxed serialFlag admits null as well as true and false, which a primitive flag could
     * not.
     */
    boolean selectPlanMakePartExists(String partNumber, Boolean serialFlag);

    boolean selectWorkOrderMakePartExists(String partNumber);

    boolean selectDiscrepancyExists(String partNumber);

    boolean isPartMBomOrComponentInMBom(Item item);

    /**
     * Returns an int rather than a boolean and takes two boxed flags, one for work orders and one
     * for components.
     */
    int selectIsSerialItem(String partNumber, Boolean workOrderSerialFlag, Boolean componentSerialFlag);

    /**
     * The primitive includeQuantity flag sits beside a boxed serialFlag flag; they are two separate
     * filters.
     */
    boolean selectPlanComponentExists(String partNumber, Boolean serialFlag, boolean includeQuantity);

    boolean selectWorkOrderComponentExists(String partNumber, Boolean serialFlag);

    boolean selectWorkOrderComponentQuantityExists(String partNumber);

    int updateStockUomByPartNo(ItemProgramDetail detail, String partNumber);

    Item[] selectPartRevisionsForPartNumber(Item part);

    boolean selectItemExternalPlmNumberExists(ItemId partId);

    /**
     * Returns the item id as a String, the key type taken by findItemDescAll, selectItemStatus,
     * isItemHasMandate and getAttachedDocumentsList.
     */
    String selectItemId(ItemId partId);

    /**
     * Overloaded with the toolNumber and toolChange form further down; this one takes an ItemId.
     */
    boolean selectToolExists(ItemId partId);

    ItemTypeDef selectItemTypeInfo(String itemType,String itemSubType);

    void insertItemType(ItemTypeDef itemTypeDef);

    void updateItemTypeInfo(ItemTypeDef itemTypeDef);

    /**
     * Returns an int rather than void.
     */
    int deleteItemSecurityGroup(Item part);
    
    public abstract UomDef findUom(String uom);

     /***
     * The method will return the Item Security groups.
     *
     * @param partNumber
     * @return
     */
    public abstract List getItemSecurityGroups(String partNumber);

    /**
     * insertTool, updateTool, deleteTool and saveTool each take an Item for the tool.
     */
    public abstract void insertTool(Item item);

    void updateTool(Item tool);

    void deleteTool(Item tool);

	boolean selectToolExists(String toolNumber, String toolChange);

	boolean selectToolSerialExists(Item tool);

	boolean selectSfwidOperToolExists(Item tool);

	boolean selectToolManufacturerExists(Item tool);

	boolean selectAlternateItemReferencedExist(Item item);

	boolean selectSfaltOperToolExists(Item tool);

	boolean selectStepToolExists(Item tool);

	String selectItemStatus(String itemId);

	void updateDetailItemId(ItemProgramDetail detail, String itemId);

	/**
	 * Takes the parent Item alongside the alternate, unlike updateDetailItemId, which takes a bare
	 * itemId string.
	 */
	void updateAltPartItemId(AlternateItem alternatePart, Item parentPart);

	public abstract void saveTool(Item item);

	  boolean isItemHasMandate(String itemId);
	  
	  /**
	   * Takes a primitive phantomKit flag and a part number, without a revision.
	   */
	  void updatePhantomKit(boolean phantomKit,String partNumber);

	  /**
	   * Returns a raw List keyed only by the part number.
	   */
	  List checkPhantomKitFlagForOtherRevision(String partNo);
	  
	  /**
	   * Looks up by part number and change strings instead of the ItemId that selectItemInfo
	   * takes.
	   */
	  Item queryItemMasterInfo(String partNumber,String partChange);
	  
	  List getAttachedDocumentsList(String itemId);
	  
	  /***
	   * 	Assigned the File to Item
	   * @param part
	   */
	  void assignFileToItem(Item part);
	  
	  /**
	   * Returns a String, not a boolean like the other exists-style lookups.
	   */
	  String selectItemTypeIgnoreCaseExists(String itemType);
	  
	  boolean selectStepItemsExists(ItemId partId);

	  boolean selectOperItemsExists(ItemId partId);
	  
}
