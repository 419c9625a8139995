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
	 * @param purchaseOrderId
	 * @param supplierId
	 * @return true or false
	 */
	boolean selectPurchaseOrderExists(String purchaseOrderId, String supplierId);

	/**
	 * Get Purchase Order Header Details
	 * 
	 * @param purchaseOrderId
	 * @param purchaseOrderSuplierId
	 * @return Map
	 */
    Map selectPurchaseOrderHeader(String purchaseOrderId, String purchaseOrderSuplierId);

	/**
	 * Insert a Purchase Order Header
	 */
    void insertPurchaseOrderHeader(
            String text, String inspOrdId, String pdgText,
            String id, String textPos, Date textaz,
            String orgId, String externalSource, String statusId,
            String text1, String text2, String text3,
            String text4, String text5, String text6,
            String text7, String text8, String text9,
            String org, String org1, String org2,
            Number revision, Number partNumber, Number partSerialNum,
            Number partLot, Number eSigCount, Date eSigTimestamp,
            Date eoState, Date effFixPartSuper, Date stopDate, Date interface6,
            String project, String partSerial, String identifierType,
            String servicePartLocaction, String servicePartLastTestedBy,
            String kitFlag, String prodCmp, String org3, String org4,
            String textPartLabel, String userId);

	/**
	 * Update a Purchase Order Header
	 */
    int updatePurchaseOrderHeader(
            String textPos, Date textaz, String text,
            String pdgText, String inspOrdId, String ncrId,
            String text1, String text2, String text3,
            String text4, String text5, String text6,
            String text7, String text8, String text9,
            String org, String org1, String org2,
            Number revision, Number partNumber, Number partSerialNum,
            Number partLot, Number eSigCount, Date eSigTimeStamp,
            Date eoState, Date effFixPartSuper, Date stopDate, Date approveTimeStamp,
            String project, String partSerial, String identifierType,
            String serviceLocation, String servicePartLastTestedBy,
            String kitFlag, String prodCmp,
            String textPartLabel, String textSort, String sink,
            String rtcFromDate, String userId);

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
	 * @param purchseOrderId
	 * @param purchseOrderIdRev
	 * @return Number of Rows Deleted
	 */
	int deleteAllPoLineClause(String purchseOrderId, String purchseOrderIdRev);

	/**
	 * delete purchase order line
	 * 
	 * @param purchseOrderId
	 * @param purchseOrderIdRev
	 * @return Number of Rows Deleted
	 */
	int deletePurchaseOrderLine(String purchseOrderId, String purchseOrderIdRev);

	/**
	 * Check if an Item Supplier Exists
	 * 
	 * @param partId
	 * @param noGoCount
	 * @return true or false
	 */
	boolean selectItemSupplierExists(String partId, String noGoCount);

	/**
	 * Insert a Purchase Order Line
	 */
    void insertPurchaseOrderLine(
            String purchaseOrderId, String pdgText, Number revision,
            String parInspOrdId, String refDocSuppId, String parInspOrdSuppId,
            String textSupId, String rereplPartName, String textOrdNo,
            String gotoStack, String textSerialNo, String textPack,
            String textLot, String textPartLabel, String itemId,
            String controlChart, String parentId, String textChange,
            String textText, String logId, String nurceptId,
            String purchId, String contNo, String suppId,
            String workflowId, String cTypeInfo, String period,
            Number partNumber, Number eSigCount, Number volumeWeightPercent,
            Number qtyToFix, Number partLot, Date eSigTimeStamp,
            Date eoState, Date effFixPartSuper, Date stopDate,
            Date approveTimeStamp, String tpdId, String engFile,
            String itemDescription, String defDrawing, String drawing,
            String controlNo, String totalContactType, String nurceptDate,
            String identifierType, String partSerialNum, String timeStamp,
            String suplSink, String userId, Number linePartPart);    
    /**
	 * Update a Purchase Order Line
	 */
    int updatePurchaseOrderLine(
            Number revision, String inspOrdId, String id,
            String pdgText, Number partNumber, String engFile,
            String textOrd, String refDocSuppId, String parInspOrdSuppId,
            String textSupId, String rereplPartName, String textOrdNo,
            String textSerialNo, String textLot, String textPartLabel,
            String itemId, String ctlChart, String parentId,
            String identifierType, String identifierMarker, String textChange,
            String textText, String logId, String nurceptId,
            String purchId, Number eSigCount, Number partLot,
            Number volumeWeightPercent, Number qtyToFix, Number scheduleCloseDate,
            Date eSigTimeStamp, Date eoState, Date effFixPartSuper,
            Date stopDate, Date approveTimeSHist, String contNo,
            String suppId, String workflowId, String cTypeInfo,
            String period, String tpdId, String org,
            String org1, String org2, String org3,
            Date suplSink, String org4, String org5,
            String org6, String org7, String org8,
            Number qtyShip, Number unitPrice,
            String org9, String userId);

	/**
	 * Insert a PO Line Clause
	 * 
	 * @param price
	 * @param purchseOrderId
	 * @param purchseOrderIdRev
	 * @param cluaseId
	 * @param userId
	 */
	void insertPoLineClause(String price, String purchseOrderId,
			String purchseOrderIdRev, String cluaseId, String userId);

	/**
	 * Get Purchase Order Line Clause Details
	 * 
	 * @param purchseOrderId
	 * @param purchseOrderIdRev
	 * @return List
	 */
	List selectPOLineClause(String purchseOrderId, String purchseOrderIdRev);

	/**
	 * Delete a PO Line Clause
	 * 
	 * @param purchseOrderId
	 * @param purchseOrderIdRev
	 * @param cluaseId
	 * @return Number of Rows Deleted
	 */
	int deletePoLineClause(String purchseOrderId, String purchseOrderIdRev,
			String cluaseId);

	/**
	 * Select Next Purchase Order Sequence
	 * 
	 * @return String
	 */
	String selectNextPurchaseOrderSequence();

	/**
	 * select purchase order line
	 * 
	 * @param textOrigId
	 * @param revision
	 * @return map
	 */
	Map selectPurchaseOrderLine(String textOrigId, String revision);

	/**
	 * select purchase order line details
	 * 
	 * @param textOrigId
	 * @param revision
	 * @return map
	 */
	Map selectPurchaseOrderLineDetails(String textOrigId, String revision);

	/**
	 * select supplier as obsolete or not
	 * 
	 * @param suplr
	 * @return boolean
	 */
	boolean selectSupplierObsolete(String suplr);

	/**
	 * select when purchase order line exists
	 * 
	 * @param textOrigSupId
	 * @param supplierNo
	 * @return boolean
	 */
	boolean selectPurchaseOrderLineExists(String textOrigSupId, String supplierNo);

	/**
	 * Select Purchase order Line InInspection Quantity
	 * 
	 * @param textPartLabel
	 * @param revision
	 * @return Number
	 */
	Number selectPOInInspectionQuantity(String textPartLabel, String revision);

	/**
	 * select Item Description For The linked Purchase Order
	 * 
	 * @param purchId
	 * @param contNo
	 * @return Item Description
	 */
	public Map selectItemDescription(String purchId, String contNo);

	/**
	 * Overloaded with the long update and with the two-argument void form at 1262. The arity
	 * decides which one is called.
	 */
	public int updatePurchaseOrderLine(String userId, String purchId, String contNo, String engUnit);

	public boolean selectserialLotExists(String purchId, String contNo, String engUnit, String textPartLabel);

	/**
	 * Quantity is a Number and the timestamp is a String.
	 */
	void insertPoLineUnits(String purchaseId, String contNo, String engUnit, String serialNum, Number qtyShip, String timestamp);

	void updatePoLineUnits(String purchaseId, String contNo, String engUnit, String serialNum, Number qtyShip, String timestamp);
	
	/**
	 * Removes every unit of one line. The four-argument form removes a single unit.
	 */
	int deleteAllPoLineUnits(String purchaseId, String contNo);

	void deletePoLineUnits(String purchaseId, String contNo, String userId,
			String engUnit);

	Map selectoldItemId(String purchaseId, String contNo);

	void updateSerialLotFlag(String purchaseId, String contNo,
			String serialLotFlag, String wouldItemId,
			String pdgLabel);

	Map selectSerialLotFlag(String purchaseId);

	Number selectPoItemQty(String purchaseId, String contNo);

	Number selectPoItemNumberOfUnits(String purchaseId, String contNo);

	/**
	 * Overloaded. The three-argument form limits the count to one serial or lot.
	 */
	Number selectPoItemNumberOfUnits(String purchaseId, String contNo,
			String serialLotId);

	boolean selectserialNumberExists(String purchaseId, String contNo,
			String engUnit);

	boolean selectlotNumberExists(String purchaseId, String contNo,
			String lotNumberString);

	boolean selectSerialAndLotRefernceExists(String purchaseId, String contNo,
			String serialLotId, String engUnit);

	Number selectPOAvailableQty(String purchaseId, String contNo);

	Number selectPOLineLotAvailableQty(String purchaseId, String contNo,
			String lotNumberString);

	boolean selectPOLineItemExists(String itemNumber);

	Map selectPOLineDeliveryScheduleInfo(String linkedPurchaseOrderId,
			String linkedPurchaseOrderRevision, String linkedPurchaseOrderState);

	/**
	 * Overloaded. The four-argument form takes a purchase id and item number instead of a
	 * location.
	 */
	void updateInspectionOrderShiptoAddress(String inspectionOrderId,
			String inspectionOrderRevision, String locationId);

	void updateInspectionOrderShiptoAddress(String inspectionOrderId,
			String inspectionOrderRevision, String purchId, String itemNumber);

	void updatePoLineClause(String poId, String poRevision,
			String purchGroupReference, String clauseId, String newlyAddedSystem,
			String userId);

	void updatePoLineItem(String updatePoId, String updatePoRevision,
			String updatePoRev, Number unitPrice);

	/**
	 * The insert, update and delete methods for delivery schedules share the key of order id,
	 * revision and serial number.
	 */
	void insertPOLineDeliverySchedule(String insertPoId, String insertPoRev,
			String serialNumber, Date expirationDate, Number quantity, String updatedInSystemBy);

	void updatePOLineDeliverySchedule(String insertPoId, String insertPoRev,
			String serialNumber, Date expirationDate, Number quantity, String updatedInSystemBy);

	void deletePOLineDeliverySchedule(String insertPoId, String insertPoRev,
			String serialNumber);

	Number selectPOItemSchedQty(String insertPoId, String insertPoRev);

	boolean selectDeliveryScheduleExists(String insertPoId, String serialNumber);	
	
	String selectPOLineShiptoAddress(String inspectionOrderId, String inspectionOrderRevision);
	
	List selectPurchaseOrderLineItems(String purchId); 

	String selectCurrentPurchaseOrderSupplier(String purchId);

	void updatePurchaseOrderLine(String purchaseId, String lineNumber);

	boolean isInsepectionOrderExists(String irOrderId, String irOrdId);

	Number selectInInspectionQtyForDeliveryNo(String purchId, String contNo, String serialNumber);

	boolean isInsepectionOrderStarted(String irOrdId, String irOrdSuppId);

	Number selectDeliveryShippedQty(String purchId, String contNo, String serialNumber);

	Number selectPoShippedQty(String purchId, String contNo);

	Number selectDeliverySchedQtyForPOLine(String purchId, String contNo);

	/**
	 * Sets the receipt date for the delivery info of one supplier line.
	 */
	void updateScheduleReceiptDateForDeliveryInfo(String purchId, String contNo, String suppId, Date nurceptDate);
}
