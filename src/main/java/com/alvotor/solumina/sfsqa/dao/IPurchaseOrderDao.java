package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * DAO contract for purchase order headers, lines, clauses, units and delivery schedules. Revisions
 * are passed as Strings in most methods.
 */
public interface IPurchaseOrderDao {

	/**
	 * Check if a Purchase Order Exists
	 * 
	 * @param purchaseOrderNumber
	 * @param purchaseOrderRelease
	 * @return true or false
	 */
	boolean selectPurchaseOrderExists(String purchaseOrderNumber, String purchaseOrderRelease);

	/**
	 * Get Purchase Order Header Details
	 * 
	 * @param purchaseOrderNumber
	 * @param purchaseOrderRelease
	 * @return Map
	 */
    Map selectPurchaseOrderHeader(String purchaseOrderNumber, String purchaseOrderRelease);

	/**
	 * Insert a Purchase Order Header
	 */
    void insertPurchaseOrderHeader(
            String purchaseOrderId, String purchaseOrderNumber, String purchaseOrderRelease,
            String userName, String supplierId, Date purchaseOrderReleasedDate,
            String vch1, String vch2, String vch3,
            String vch4, String vch5, String vch6,
            String vch7, String vch8, String vch9,
            String vch10, String vch11, String vch12,
            String vch13, String vch14, String vch15,
            Number num1, Number num2, Number num3,
            Number num4, Number num5, Date date1,
            Date date2, Date date3, Date date4, Date date5,
            String flag1, String flag2, String flag3,
            String flag4, String flag5,
            String vch255One, String vch255Two, String vch255Three, String vch4000One,
            String vch4000Two, String purchaseOrderRevision);

	/**
	 * Update a Purchase Order Header
	 */
    int updatePurchaseOrderHeader(
            String userName, Date purchaseOrderReleasedDate, String purchaseOrderId,
            String vch1, String vch2, String vch3,
            String vch4, String vch5, String vch6,
            String vch7, String vch8, String vch9,
            String vch10, String vch11, String vch12,
            String vch13, String vch14, String vch15,
            Number num1, Number num2, Number num3,
            Number num4, Number num5, Date date1,
            Date date2, Date date3, Date date4, Date date5,
            String flag1, String flag2, String flag3,
            String flag4, String flag5,
            String vch255One, String vch255Two,
            String vch255Three, String vch4000One, String vch4000Two,
            String purchaseOrderRevision, String supplierId);

	/**
	 * Delete a Purchase Order Header
	 * 
	 * @param purchaseOrderId
	 * @return Number of Rows Deleted
	 */
	int deletePurchaseOrderHeader(String purchaseOrderId);

	/**
	 * Delete a PO Line Clause
	 * 
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @return Number of Rows Deleted
	 */
	int deleteAllPoLineClause(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * delete purchase order line
	 * 
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @return Number of Rows Deleted
	 */
	int deletePurchaseOrderLine(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * Check if an Item Supplier Exists
	 * 
	 * @param itemId
	 * @param supplierId
	 * @return true or false
	 */
	boolean selectItemSupplierExists(String itemId, String supplierId);

	/**
	 * Insert a Purchase Order Line
	 */
    void insertPurchaseOrderLine(
            String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
            String supplierId, String itemId, String userName,
            String inspectionType, String serialPrefix, String serialSuffix,
            String serialFlag, String lotFlag, String uom,
            String vch1, String vch2, String vch3,
            String vch4, String vch5, String vch6,
            String vch7, String vch8, String vch9,
            String vch10, String vch11, String vch12,
            String vch13, String vch14, String vch15,
            Number num1, Number num2, Number num3,
            Number num4, Number num5, Date date1,
            Date date2, Date date3, Date date4,
            Date date5, String flag1, String flag2,
            String flag3, String flag4, String flag5,
            String vch255One, String vch255Two, String vch255Three,
            String vch4000One, String vch4000Two, String drawingNumber,
            String drawingChange, String notes, Number poShippedQty);    
    /**
	 * Update a Purchase Order Line
	 */
    int updatePurchaseOrderLine(
            Number purchaseOrderItemQuantity, String userName, String itemId,
            String inspectionType, Number faiInspections, String purchaseOrderId,
            String purchaseOrderLineItem, String serialPrefix, String serialSuffix,
            String uom, String vch1, String vch2,
            String vch3, String vch4, String vch5,
            String vch6, String vch7, String vch8,
            String vch9, String vch10, String vch11,
            String vch12, String vch13, String vch14,
            String vch15, Number num1, Number num2,
            Number num3, Number num4, Number num5,
            Date date1, Date date2, Date date3,
            Date date4, Date date5, String flag1,
            String flag2, String flag3, String flag4,
            String flag5, String vch255One, String vch255Two,
            String vch255Three, String vch4000One, String vch4000Two,
            Date dueDate, String shipToAddress, String drawingNumber,
            String drawingChange, String notes, String supplierId,
            Number poShippedQty, Number externalPoShippedQty,
            String serialFlag, String lotFlag);

	/**
	 * Insert a PO Line Clause
	 * 
	 * @param poClause
	 * @param poClauseDescription
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @param userName
	 */
	void insertPoLineClause(String poClause, String poClauseDescription,
			String purchaseOrderId, String purchaseOrderLineItem, String userName);

	/**
	 * Get Purchase Order Line Clause Details
	 * 
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @return List
	 */
	List selectPOLineClause(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * Delete a PO Line Clause
	 * 
	 * @param poClause
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @return Number of Rows Deleted
	 */
	int deletePoLineClause(String poClause, String purchaseOrderId,
			String purchaseOrderLineItem);

	/**
	 * Select Next Purchase Order Sequence
	 * 
	 * @return String
	 */
	String selectNextPurchaseOrderSequence();

	/**
	 * select purchase order line
	 * 
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @return map
	 */
	Map selectPurchaseOrderLine(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * select purchase order line details
	 * 
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @return map
	 */
	Map selectPurchaseOrderLineDetails(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * select supplier as obsolete or not
	 * 
	 * @param supplierId
	 * @return boolean
	 */
	boolean selectSupplierObsolete(String supplierId);

	/**
	 * select when purchase order line exists
	 * 
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @return boolean
	 */
	boolean selectPurchaseOrderLineExists(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * Select Purchase order Line InInspection Quantity
	 * 
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @return Number
	 */
	Number selectPOInInspectionQuantity(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * select Item Description For The linked Purchase Order
	 * 
	 * @param partNumber
	 * @param partChange
	 * @return Item Description
	 */
	public Map selectItemDescription(String partNumber, String partChange);

	/**
	 * Overloaded with the long update and with the two-argument void form further down. The arity
	 * decides which one is called.
	 */
	public int updatePurchaseOrderLine(String userId, String purchId, String contNo, String engUnit);

	public boolean selectserialLotExists(String purchId, String contNo, String engUnit, String textPartLabel);

	void insertPoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber, String lotNumber, Number lotQty, String userName);

	void updatePoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber, String lotNumber, Number lotQty, String userName);
	
	/**
	 * Removes every unit of one line. deletePoLineUnits, which also takes serialNumber and
	 * lotNumber, removes a single unit.
	 */
	int deleteAllPoLineUnits(String purchaseOrderId, String purchaseOrderLineItem);

	void deletePoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber,
			String lotNumber);

	Map selectoldItemId(String purchaseOrderId, String purchaseOrderLineItem);

	void updateSerialLotFlag(String itemId, String purchaseOrderId,
			String purchaseOrderLineItem, String serialFlag,
			String lotFlag);

	Map selectSerialLotFlag(String itemId);

	Number selectPoItemQty(String purchaseOrderId, String purchaseOrderLineItem);

	Number selectPoItemNumberOfUnits(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * Overloaded. The three-argument form leaves out the units of lotNumber.
	 */
	Number selectPoItemNumberOfUnits(String purchaseOrderId, String purchaseOrderLineItem,
			String lotNumber);

	boolean selectserialNumberExists(String purchaseOrderId, String purchaseOrderLineItem,
			String serialNumber);

	boolean selectlotNumberExists(String purchaseOrderId, String purchaseOrderLineItem,
			String lotNumber);

	boolean selectSerialAndLotRefernceExists(String purchaseOrderId, String purchaseOrderLineItem,
			String serialNumber, String lotNumber);

	Number selectPOAvailableQty(String purchaseOrderId, String purchaseOrderLineItem);

	Number selectPOLineLotAvailableQty(String purchaseOrderId, String purchaseOrderLineItem,
			String lotNumber);

	boolean selectPOLineItemExists(String purchaseOrderId);

	Map selectPOLineDeliveryScheduleInfo(String purchaseOrderId,
			String purchaseOrderLineItem, String deliveryNo);

	/**
	 * Overloaded. The four-argument form takes shipToAddress and a purchase order line delivery
	 * instead of an inspection order and location.
	 */
	void updateInspectionOrderShiptoAddress(String inspectionOrderId,
			String inspectionOrderRevision, String locationId);

	void updateInspectionOrderShiptoAddress(String shipToAddress,
			String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo);

	void updatePoLineClause(String poClause, String poClauseDescription,
			String purchaseOrderId, String purchaseOrderLineItem, String userName,
			String obsoleteFlag);

	void updatePoLineItem(String purchaseOrderId, String purchaseOrderLineItem,
			String userName, Number quantity);

	/**
	 * The insert, update and delete methods for delivery schedules share the key of
	 * purchaseOrderId, purchaseOrderLineItem and deliveryNo.
	 */
	void insertPOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem,
			String deliveryNo, Date scheduledDeliveryDate, Number scheduledQty, String shipToAddress);

	void updatePOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem,
			String deliveryNo, Date scheduledDeliveryDate, Number scheduledQty, String shipToAddress);

	void deletePOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem,
			String deliveryNo);

	Number selectPOItemSchedQty(String purchaseOrderId, String purchaseOrderLineItem);

	boolean selectDeliveryScheduleExists(String purchaseOrderId, String purchaseOrderLineItem);	
	
	String selectPOLineShiptoAddress(String inspectionOrderId, String inspectionOrderRevision);
	
	List selectPurchaseOrderLineItems(String purchaseOrderId); 

	String selectCurrentPurchaseOrderSupplier(String purchaseOrderId);

	void updatePurchaseOrderLine(String purchaseOrderId, String supplierId);

	boolean isInsepectionOrderExists(String irOrderId, String irOrdId);

	Number selectInInspectionQtyForDeliveryNo(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo);

	boolean isInsepectionOrderStarted(String purchaseOrderId, String purchaseOrderLineItem);

	Number selectDeliveryShippedQty(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo);

	Number selectPoShippedQty(String purchaseOrderId, String purchaseOrderLineItem);

	Number selectDeliverySchedQtyForPOLine(String purchaseOrderId, String purchaseOrderLineItem);

	/**
	 * Sets scheduledDeliveryDate in the inspection order delivery info of one delivery of a
	 * purchase order line.
	 */
	void updateScheduleReceiptDateForDeliveryInfo(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo, Date scheduledDeliveryDate);
}
