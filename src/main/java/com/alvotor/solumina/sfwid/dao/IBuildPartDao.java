/*
 * Declares the data-access contract for changing the part that an order builds. Read methods
 * return raw List, Map, String, Number or boolean results, and write methods return an int, except
 * one clear method that returns void. Many update methods take an old and a new item id, part
 * number and part change, so the caller must hold both sets before it calls them. Nearly all
 * parameters are String or Number, so a swapped argument of the same type still compiles. The raw
 * collection types leave each element's type to the caller, who must cast.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public interface IBuildPartDao {

	public List selectOrderNumbersForConsumedPart(String itemId, String removedFlag, String orderId);

	public String selectTopOrderInHierarchy(String orderId);

	public List selectAllOrdersInHierarchy(String orderId);
	
	/**
	 * The orderHierarchyDetails parameter is the same raw List type that
	 * selectAllOrdersInHierarchy returns, so that result can be passed straight in. calledFrom is
	 * a free String rather than an enum, so its valid values are not checked when the code
	 * compiles.
	 */
	public List selectAllRelatedOrders(String rootOrderId, List orderHierarchyDetails, String calledFrom);
	
	public boolean selectIsOrderRelated(String orderId, String orderIdToValidate);

	/**
	 * The count comes back as a Number, not an int, so its concrete class is up to the
	 * implementation; compare it through intValue() or longValue(), because equals() between an
	 * Integer and a Long is false even when both hold 3.
	 */
	public Number selectSerialNoCount(String orderId);
	
	public List selectSerialNumber(String orderId);

	public boolean selectComponentPartExists(String orderId, String partNo);

	/**
	 * This overload adds a String for the serial number to exclude; the one-argument form above
	 * takes only the order.
	 */
	public List selectSerialNumber(String orderId, String serialNumberExcluded);

	/**
	 * The argument order is serialNo, partNo, orderType. Callers must match it exactly,
	 * because all three are Strings and a swap still compiles.
	 */
	public String selectOrderNumber(String serialNo, String partNo, String orderType);

	/**
	 * New values come before updtUserId and old values after it, each in the order item id, part
	 * number, part change. updatePlanInfo puts the old values first and orders them part number,
	 * change, item id, so the two cannot share a single argument list.
	 */
	public int updateDiscrepancyItemInformation(String orderId, String newItemId, String newPartNo, String newPartChg, String updtUserId, String oldItemId, String oldPartNo, String oldPartChg);

	public boolean isDiscrepancyExists(String orderId, String itemId, String partNo, String partChg);

	public int updateDiscrepancyItemSerialInformation(String orderId, String newItemId, String newPartNumber, String newPartChange, String userId);

	/**
	 * This method uses the same layout as updateDiscrepancyItemInformation (new values, then the
	 * user, then old values) but has no part change on either side.
	 */
	public int updateAsWorkedBomInformation(String orderId, String newItemId, String newPartNo, String updtUserId, String oldItemId, String oldPartNo);

	public List selectOrderLienInfoToChange(String orderId, String partNo);

	public List selectDiscrepancyLienInfoToChange(String orderId, String partNo);

	/**
	 * Only part numbers are paired here: newPartNo comes before updtUserId and oldPartNo after it,
	 * with secGroup last.
	 */
	public int updateAsWorkedItemInformation(String orderId, String newPartNo, String updtUserId, String oldPartNo, String secGroup);
	
	/**
	 * This is the same argument list as updateAsWorkedItemInformation with three Number quantities
	 * added after secGroup, in the order lot, scrap, stop.
	 */
	public int updateAsWorkedItemInformationWithQty(String orderId, String newPartNo, String updtUserId, String oldPartNo, String secGroup, Number lotQty, Number lotScrapQty, Number lotStopQty);

	/**
	 * The method takes nineteen String arguments in this order: orderId; new item, part and
	 * change; item type and subtype; the user; the old item, part and change; BOM change, BOM
	 * number, security group, BOM id and link flag; UOM name and UOM-changed flag; location;
	 * program. Because all of them are Strings, a shifted argument compiles without error.
	 */
	public int updateOrderInformation(String orderId, String newItemId, String newPartNo, String newPartChg, String itemType, String itemSubtype, String updtUserId, String oldItemId, String oldPartNo, String oldPartChg, String mfgBOMChange, String bomNumber, String secGroup, String bomId, String explicitBOMLink, String newUomName, String uomChanged, String locationID,
			String programId);

	public List selectSerialNumbersCompleted(String orderId, String serialStatus);

	/**
	 * Unlike the other order updates, newItemId comes last, after oldPartChg.
	 */
	public int updateOrderVariables(String orderId, String newPartNo, String newPartChg, String updtUserId, String oldPartNo, String oldPartChg, String newItemId);

	/**
	 * The table name is a runtime String argument, so one method serves several tables and the
	 * caller picks which one.
	 */
	public int updateOrderItemIdSerialLots(String orderId, String newItemId, String newPartNo, String oldPartNo, String tableName);

	public String selectPlanId(String orderId);

	public boolean selectPlanExists(String partNumber);

	/**
	 * 
	 * Select record from PLAN_MFG_BOM_CHANGE table.
	 * 
	 * @param planId
	 * @param versionNo
	 * @param revisionNo
	 * @param alterationNo
	 */
	public Map selectPlanMfgBomChange(String planId, Number versionNo, Number revisionNo, Number alterationNo);
	
	/**
	 * Updates the BOM, location and program of the order orderId and returns the row count.
	 */
	public int updateMfgBomChange(String mfgBOMChange, String bOMNO, String updtUserId, String orderId, String bomId, String explicitBOMLink, String locationID, String programId);
	
	/**
	 * This is the plan counterpart of updateMfgBomChange. It is keyed by planId together with a
	 * Number updtLevel, and it has no location or program arguments.
	 */
	public int updatePlanMfgBomChange(String mfgBOMChg, String bOMNO, String updtUserId, String planId, Number updtLevel, String bomID, String bomLinkFlag);
	
	public List selectComponentPartOfAlternatePart(String orderId, String partNo);

	public String selectPartSecurityGroup(String itemId);
	
	/**
	 * This order-level clear returns void, while the plan-level clear below returns an int.
	 */
	public void clearPhantomKitPartNoValueForOrderComp(String orderId);

	public Number selectMaxStepUpdateNumber(String planId);

	/**
	 * The maxStepUpdateNumber argument has the type and name of the value
	 * selectMaxStepUpdateNumber returns for a plan, so that value is read for the same planId
	 * first.
	 */
	public int clearPhantomKitPartNoValueForPlanComp(String planId, Number maxStepUpdateNumber);
	
	public boolean isNewPartExistsAsComponentInPlan(String planId, String itemNo, String itemChg);

	/**
	 * Long positional String list. The old and new part numbers are separated only by the old part
	 * change and item id, so they are easy to swap.
	 */
	public int updatePlanInfo(String planId, Number planUpdtNumber, String oldPartNumber, String oldPartChange, String oldItemId, String newPartNumber, String newPartChange, String newItemId, String mfgBOMChg, String itemType, String itemSubtype, String bomNumber, String bomID, String securityGroup, String userName, String explicitBOMLinkFlag, String orderUOM, String locationId, String programId);

	/**
	 * This method takes a raw List of order ids rather than a single orderId, so one call covers
	 * every order the caller collected.
	 */
	public List selectAsWokedItemInformation(String partNo, List orderIdsToChange);
	
	public boolean selectAsWorkedItemInfoExists(String partNo, String serialNo, String lotNo);

	public List getAsWorkedItemLatestUpgradePartList(String orderId, String partNo);

	public List getAsWorkedItemUpgradeList(String orderId, String partNo);
    
    public List getAsWorkedItemAliasPartList(String orderId, String partNo);
	
    public boolean isBomExistsForItem(String itemId, String bomNo, String mfgBomChg);

	public List selectRelatedInspectionOrders(String orderId, String itemId);

	/**
	 * serialNoForInClause is one String and noOfSerials a separate Number, so the caller builds
	 * the serial text and its count independently and must keep them in agreement.
	 */
	public List selectReletedOrdersWithUnitsReferencedInMultipleOrder(String itemId, String lotNo, String serialNoForInClause, Number noOfSerials);

	public int updateBuildItemForUchartOperations(String orderId, String oldPartNo, String oldPartChg, String oldItemId, String newPartNo, String newPartChg, String newItemId);

}
