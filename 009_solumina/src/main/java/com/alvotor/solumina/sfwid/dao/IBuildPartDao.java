package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for build parts. Most results are raw List or Map, so callers cast the
 * elements themselves, and nothing here fixes what those elements contain.
 */
public interface IBuildPartDao {

	public List selectOrderNumbersForConsumedPart(String orderNumber, String partNumber, String serialNumber);

	public String selectTopOrderInHierarchy(String orderNumber);

	public List selectAllOrdersInHierarchy(String orderNumber);
	
	/**
	 * The hierarchy list is passed in, so a caller can reuse the result of
	 * selectAllOrdersInHierarchy instead of querying it again.
	 */
	public List selectAllRelatedOrders(String orderNumber, List orderHierarchy, String partNumber);
	
	public boolean selectIsOrderRelated(String orderNumber, String parentOrderNumber);

	public Number selectSerialNoCount(String orderNumber);
	
	/**
	 * Overloaded below with a partNumber argument. Changing either signature can silently switch
	 * overload resolution at call sites that pass null.
	 */
	public List selectSerialNumber(String orderNumber);

	public boolean selectComponentPartExists(String orderNumber, String partNumber);

	/**
	 * This overload narrows the other selectSerialNumber by part number. Both return a raw List.
	 */
	public List selectSerialNumber(String orderNumber, String partNumber);

	/**
	 * The argument order is orderNumber, serialNumber, partNumber, which differs from the
	 * order/part/serial order used elsewhere in this interface. Callers must match it exactly,
	 * because all three are Strings and a swap still compiles.
	 */
	public String selectOrderNumber(String orderNumber, String serialNumber, String partNumber);

	/**
	 * The src* arguments and the target part, serial and lot arguments are all Strings. A
	 * transposed argument compiles without error.
	 */
	public int updateDiscrepancyItemInformation(String srcOrderNumber, String srcPartNumber, String srcSerialNumber, String partNumber, String discrepancyKeyId, String userId, String serialNumber, String lotNumber);

	public boolean isDiscrepancyExists(String orderNumber, String partNumber, String serialNumber, String discrepancyKeyId);

	public int updateDiscrepancyItemSerialInformation(String orderNumber, String srcPartNumber, String srcSerialNumber, String discrepancyKeyId, String serialNumber);

	/**
	 * The old and new serial numbers are separate arguments, so the component can be looked up by
	 * its old serial while it is set to the new one.
	 */
	public int updateAsWorkedBomInformation(String srcOrderNumber, String srcPartNumber, String srcSerialNumber, String componentPartNumber, String oldSerialNumber, String serialNumber);

	public List selectOrderLienInfoToChange(String orderNumber, String serialNumber);

	public List selectDiscrepancyLienInfoToChange(String orderNumber, String discrepancyKeyId);

	public int updateAsWorkedItemInformation(String srcOrderNumber, String srcPartNumber, String srcSerialNumber, String partNumber, String serialNumber);
	
	/**
	 * Differs from updateAsWorkedItemInformation only in the three quantity arguments.
	 */
	public int updateAsWorkedItemInformationWithQty(String srcOrderNumber, String srcPartNumber, String srcSerialNumber, String partNumber, String serialNumber, Number acceptedQty, Number rejectedQty, Number requiredQty);

	/**
	 * Nineteen String arguments in a fixed order. Old and new values are interleaved, so check
	 * each position against the declaration when calling.
	 */
	public int updateOrderInformation(String newOrderNumber, String partNumber, String orderStatus, String orderType, String oldOrderNumber, String newPartNumber, String newOrderStatus, String newPriority, String lotNumber, String oldLotNumber, String userId, String description, String siteId, String customerId, String qualityOrderType, String partSecurityGroup, String newRouting, String newRevision,
			String lotStatus);

	public List selectSerialNumbersCompleted(String orderNumber, String partNumber);

	/**
	 * Takes a subset of the old and new order and part values of updateOrderInformation, in its
	 * own order.
	 */
	public int updateOrderVariables(String newOrderNumber, String partNumber, String orderStatus, String oldOrderNumber, String newPartNumber, String newOrderStatus, String userId);

	public int updateOrderItemIdSerialLots(String orderNumber, String partNumber, String serialNumber, String lotNumber, String itemId);

	public String selectPlanId(String orderNumber);

	public boolean selectPlanExists(String planId);

	/**
	 * 
	 * Select record from PLAN_MFG_BOM_CHANGE table.
	 * 
	 * @param planId
	 * @param changeNumber
	 * @param operationNumber
	 * @param stepNumber
	 */
	public Map selectPlanMfgBomChange(String planId, Number changeNumber, Number operationNumber, Number stepNumber);
	
	/**
	 * The target table name is passed in as a String, mfgBomChangeTable, instead of being fixed by
	 * the method.
	 */
	public int updateMfgBomChange(String orderNumber, String partNumber, String componentPartNumber, String serialNumber, String lotNumber, String userId, String planId, String mfgBomChangeTable);
	
	public int updatePlanMfgBomChange(String newPlanId, String oldPlanId, String userId, String orderNumber, Number planVersion, String planId, String routingId);
	
	public List selectComponentPartOfAlternatePart(String componentPartNumber, String partNumber);

	public String selectPartSecurityGroup(String partNumber);
	
	public void clearPhantomKitPartNoValueForOrderComp(String orderNumber);

	public Number selectMaxStepUpdateNumber(String planId);

	/**
	 * Also takes a step number, unlike the order-level clear above, which returns void while this
	 * one returns int.
	 */
	public int clearPhantomKitPartNoValueForPlanComp(String orderNumber, Number stepNumber);
	
	public boolean isNewPartExistsAsComponentInPlan(String newPartNumber, String planId, String oldPartNumber);

	/**
	 * Long positional String list. The old and new part numbers are separated by description, so
	 * they are easy to swap.
	 */
	public int updatePlanInfo(String newPlanId, Number revisionNumber, String oldPartNumber, String description, String newPartNumber, String status, String newPlanStatus, String planId, String partNumber, String priority, String revision, String ruleId, String updateId, String planType, String planTitle, String userId, String siteId, String routingId, String drawingNumber);

	/**
	 * Takes a list of order numbers.
	 */
	public List selectAsWokedItemInformation(String planId, List orderNumbers);
	
	public boolean selectAsWorkedItemInfoExists(String orderNumber, String planId, String oldPartNumber);

	public List getAsWorkedItemLatestUpgradePartList(String partNumber, String serialNumber);

	public List getAsWorkedItemUpgradeList(String revision, String partNumber);
    
    public List getAsWorkedItemAliasPartList(String partNumber, String serialNumber);
	
    public boolean isBomExistsForItem(String packageId, String partNumber, String orderNumber);

	public List selectRelatedInspectionOrders(String planOrles, String operYN);

	/**
	 * The discrepancy key is a Number here but a String in isDiscrepancyExists and the discrepancy
	 * updates above.
	 */
	public List selectReletedOrdersWithUnitsReferencedInMultipleOrder(String orderNumber, String serialNumber, String partNumber, Number discrepancyKeyId);

	public int updateBuildItemForUchartOperations(String newOrderNumber, String oldOrderNumber, String oldPartNumber, String oldSerialNumber, String newSerialNumber, String userId, String topOrderNumber);

}
