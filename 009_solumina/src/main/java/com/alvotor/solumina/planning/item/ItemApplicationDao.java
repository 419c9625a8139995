package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.ItemDescAll;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;

import java.util.List;

/**
 * Data access for item master data, revisions, tools and item types; most boolean methods report
 * whether a referencing row exists.
 */
public interface ItemApplicationDao {
    String getNextStringValue();

    Item selectItemInfo(ItemId itemId);

    Item selectDefaultInfoFromMaxRevision(ItemId itemId);

    /**
     * Returns processing messages rather than throwing, so callers can collect per-item results
     * for a whole array.
     */
    List<ProcessingMessage> insertItems(Item[] items);

    /**
     * Like insertItems, the outcome for each item comes back as messages in the returned list.
     */
    List<ProcessingMessage> updateItems(Item[] items);

    /**
     * Adds any messages to the list passed in instead of returning them, so it can append to an
     * existing message list.
     */
    void validateAvgCostPerUnit(List<ProcessingMessage> messages, ItemDescMasterAll itemDescMaster);

    void insertRevisions(Item[] items);

    void obsoleteItems(Item[] items);

    boolean selectDiscrepancyComponentExists(ItemId itemId);

    boolean selectEBomExists(ItemId itemId);

    boolean selectItemTypeExists(String itemTypeElementValue);

    boolean selectItemSubtypeExists(String itemType, String itemSubtypeElementValue);

    boolean selectItemSecurityGroupExists(String itemType, String itemSgElementValue);

    boolean selectLocationExists(String itemLocElementValue);

    boolean selectProgramExists(String itemProgElementValue);

    boolean selectWorkOrderDataCollectionExists(ItemId itemId);

    boolean isSerailPlanMakePart(Item item);

    boolean isNonIntegerPlanComponent(Item partInfo);

    boolean isSerialOrderComponent(ItemId partId);

    boolean isNonIntegerOrderComponent(ItemId partId);

    boolean isSerialPlanComponent(Item item);

    boolean isSerialPartRevision(ItemId itemId);

    boolean isNewStockUom(Item item);

    public abstract ItemDescAll findItemDescAll(String elementValue, String elementRev, String elementUserlocale);

    int updateOtherPart(Item item);

    UomDef getUomDef(String uomCode);

    boolean selectStockUomExists(String elementValue, String uomCode);

    boolean isItemAssignedAsAlternateItem(String elementValue);

    /**
     * The Boolean serial filter is boxed, so null is a possible third value distinct from true and
     * false.
     */
    boolean selectPlanMakePartExists(String elementValue, Boolean isSerial);

    boolean selectWorkOrderMakePartExists(String elementValue);

    boolean selectDiscrepancyExists(String elementValue);

    boolean isPartMBomOrComponentInMBom(Item pDef);

    /**
     * Returns an int rather than a boolean; both serial flags are boxed Booleans and may be passed
     * as null.
     */
    int selectIsSerialItem(String elementValue, Boolean planSerialFlag, Boolean orderSerialFlag);

    /**
     * The primitive ignoreRelaxedUom flag sits beside a boxed isSerial flag; they are two separate
     * filters.
     */
    boolean selectPlanComponentExists(String elementValue, Boolean isSerial, boolean ignoreRelaxedUom);

    boolean selectWorkOrderComponentExists(String elementValue, Boolean isSerial);

    boolean selectWorkOrderComponentQuantityExists(String itemNo);

    int updateStockUomByPartNo(ItemProgramDetail progDetail, String itemNo);

    Item[] selectPartRevisionsForPartNumber(Item item);

    boolean selectItemExternalPlmNumberExists(ItemId tempId);

    String selectItemId(ItemId tempId);

    /**
     * Overloaded with selectToolExists(String, String) below; this form takes an ItemId.
     */
    boolean selectToolExists(ItemId item);

    ItemTypeDef selectItemTypeInfo(String type,String subType);

    void insertItemType(ItemTypeDef itemTypeDef);

    void updateItemTypeInfo(ItemTypeDef itemTypeDef);

    int deleteItemSecurityGroup(Item item);
    
    public abstract UomDef findUom(String uomCode);

     /***
     * The method will return the Item Security groups.
     *
     * @param itemType
     * @return
     */
    public abstract List getItemSecurityGroups(String itemType);

    public abstract void insertTool(Item item);

    void updateTool(Item tool);

    void deleteTool(Item tool);

	/**
	 * String overload of selectToolExists, keyed by item number and revision rather than an
	 * ItemId.
	 */
	boolean selectToolExists(String itemNo, String itemRev);

	boolean selectToolSerialExists(Item partInfo);

	boolean selectSfwidOperToolExists(Item partInfo);

	boolean selectToolManufacturerExists(Item partInfo);

	boolean selectAlternateItemReferencedExist(Item partInfo);

	boolean selectSfaltOperToolExists(Item partInfo);

	boolean selectStepToolExists(Item partInfo);

	String selectItemStatus(String item);

	void updateDetailItemId(ItemProgramDetail itemProgDetailInfo, String partId);

	void updateAltPartItemId(AlternateItem alternateItemInfo, Item part);

	/**
	 * Declared separately from insertTool and updateTool.
	 */
	public abstract void saveTool(Item tool);

	  boolean isItemHasMandate(String item);
	  
	  void updatePhantomKit(boolean phantomKitFlag,String itemNo);

	  List checkPhantomKitFlagForOtherRevision(String itemNo);
	  
	  Item queryItemMasterInfo(String partNo,String partRev);
	  
	  List getAttachedDocumentsList(String itemNo);
	  
	  /***
	   * 	Assigned the File to Item
	   * @param item
	   */
	  void assignFileToItem(Item item);
	  
	  String selectItemTypeIgnoreCaseExists(String itemType);
	  
	  boolean selectStepItemsExists(ItemId tempId);

	  boolean selectOperItemsExists(ItemId tempId);
	  
}
