/*
 * Manages holds on inspection orders: it creates, closes and reopens single holds, then recomputes
 * each order's summary hold status from the highest open hold level. Many creation paths go
 * through createInspectionOrderHold and many closing paths through closeInspectionOrderHold, and
 * both of those end with updateInspectionOrderHoldStatus, so the order-level status follows every
 * single-hold change. The bulk paths for defect containment, supplier and discrepancy holds
 * instead write many hold rows through DAO calls. They then refresh order statuses from a
 * comma-separated list of single-quoted ids. All data lives behind the injected DAOs; the class
 * itself keeps only collaborator references.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderInspectionItem;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Each operation reads or writes hold rows through the DAOs and, for single-hold changes,
 * recomputes the order's ORDER_HOLD_STATUS afterwards; many creation paths skip orders whose
 * INSPECTION_TYPE is Manufacturing.
 */
public class InspectionOrderHoldImpl implements IInspectionOrderHold {
	/**
	 * Note text given to every defect containment hold created here, and to those reopened one at
	 * a time through reopenInspectionOrderHold.
	 */
	private static final String DEFECT_CONTAINMENT_HOLD_NOTE = "A defect was found. All units in the lot must be free of this defect before the Defect Containment can be closed.";
	/**
	 * Collaborators start as null and are filled by the setters at the end of the class; calling a
	 * method before its DAO is set ends in a NullPointerException.
	 */
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	private IPurchaseOrderDao purchaseOrderDao = null;
	private IInspectionOrderInspectionItem inspOrderInspItem = null;
	private IMessage message = null;
	private IEvent event = null;
	private IDateUtils dateUtils = null;
	private IValidator validator = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
	private IInspectionOrderStepDao inspectionOrderStepDao = null;
	private IDiscrepancyItemDao discrepancyItemDao = null;
	private ICaDao caDao = null;
	private IOrderDao widOrderDao = null;
	
	/**
	 * Step service used only to activate the product accountability step when a lien request is
	 * approved.
	 */
	@Reference private IInspectionOrderStep inspectionOrderStep=null;

	/**
	 * Delegates to the 13-argument version with a null supplier hold id; use that version when the
	 * order hold must carry the id of the supplier hold it derives from.
	 */
	@Override
	public void createInspectionOrderHold(String inspectionOrderId,
			String inspectionStepId, String inspectionItemId, String itemId,
			String holdType, String stopType, Date scheduledEndDate,
			String notes, String discrepancyId,
			Number discrepancyLineNumber, String relatedInspectionOrderId, String supplierCode) {
		createInspectionOrderHold(inspectionOrderId, inspectionStepId,
				inspectionItemId, itemId, holdType, stopType, scheduledEndDate,
				notes, discrepancyId, discrepancyLineNumber,
				relatedInspectionOrderId, supplierCode, null);
	}
	/**
	 * Takes the hold id from the DAO sequence, resolves the supplier code to a location id,
	 * inserts the row and recomputes the order summary; the recompute must follow the insert
	 * because it reads the open holds back from the database.
	 */
	public void createInspectionOrderHold(String inspectionOrderId,
			String inspectionStepId, String inspectionItemId, String itemId,
			String holdType, String stopType, Date scheduledEndDate,
			String notes, String discrepancyId,
			Number discrepancyLineNumber, String relatedInspectionOrderId, String supplierCode, String supplierHoldId) {
		
		String holdId = inspectionOrderHoldDao.selectNextInspectionOrderHoldSequence();
		String supplierId = widOrderDao.selectLocationId(supplierCode);
		// Every hold starts OPEN except in the Resubmit Order case below.
		String holdStatus = "OPEN";
		
		// a resubmit hold is created already closed when the related order is closed
		if (StringUtils.isNotEmpty(relatedInspectionOrderId) && StringUtils.equalsIgnoreCase(holdType, "Resubmit Order")) {
			// Only a Resubmit Order hold with a non-empty related order id triggers this lookup,
			// and both comparisons ignore case; for example, a related STATUS of Close inserts the
			// hold as CLOSED, while ACTIVE leaves it OPEN.
			Map orderStatusMap = inspectionOrderDao.selectInspectionOrderInfo(relatedInspectionOrderId);
			String relatedOrderStatus = (String)orderStatusMap.get("STATUS");
			if (StringUtils.equalsIgnoreCase(relatedOrderStatus, "CLOSE"))
				holdStatus = "CLOSED";
		}
		
		// The current user from ContextUtil is written with the row, together with the resolved
		// supplier id rather than the code.
		inspectionOrderHoldDao.insertInspectionOrderHolds(holdId, inspectionOrderId, 
				inspectionStepId, inspectionItemId, itemId, holdType, holdStatus, stopType, scheduledEndDate, 
				notes, discrepancyId, discrepancyLineNumber, 
				relatedInspectionOrderId, supplierId, ContextUtil.getUsername(), supplierHoldId);
		// Runs after the insert so that the new row is counted when the maximum open hold level is
		// read.
		updateInspectionOrderHoldStatus(inspectionOrderId);
	}
	
	/**
	 * Writes the given status, the current user, the notes and the database system time as the
	 * actual end date onto one hold, then recomputes the order summary; the status is written as
	 * passed, so callers also use this method with OPEN to reopen a hold and with the upper-cased
	 * approval status from approveRequestLienAuthorization.
	 */
	@Override
	public void closeInspectionOrderHold(String inspectionOrderId, String holdId, String notes, String holdStatus) {
		Date actualEndDate = dateUtils.selectDBSystemDate();						
		inspectionOrderHoldDao.updateInspectionOrderHolds(
				holdStatus, ContextUtil.getUsername(), notes, actualEndDate, holdId, inspectionOrderId);
		
		updateInspectionOrderHoldStatus(inspectionOrderId);
	}
	
	/**
	 * updates the inspection order stop status, on holds close or hold creation.
	 * 
	 * @param inspectionOrderId
	 */
	@Override	
	public void updateInspectionOrderHoldStatus(String inspectionOrderId) {
		// Maps the highest level among the order's OPEN holds to the summary status: 1 gives STEP
		// STOP, 2 ORDER STOP and 3 HOLD, while any other value leaves holdStatus null, and null is
		// then what gets written.
		Number maximumHoldLevel = inspectionOrderHoldDao.selectMaximumHoldLevel(inspectionOrderId,"OPEN");
		String holdStatus = null;
		
		if (maximumHoldLevel.intValue() == 1)
			holdStatus = StringUtils.upperCase("Step") + " " + "STOP";
		else if (maximumHoldLevel.intValue() == 2) 
			holdStatus = "ORDER STOP";
		else if (maximumHoldLevel.intValue() == 3) 
			holdStatus = "HOLD"; 

		// Reads the current summary so that the update below runs only on a change; a missing
		// order row leaves currentOrderHoldStatus null.
		Map orderDescription = inspectionOrderStepDao.selectOrderDetails(inspectionOrderId);
		
		String currentOrderHoldStatus = null;
		
		if (orderDescription != null)
			currentOrderHoldStatus = (String)orderDescription.get("ORDER_HOLD_STATUS");
		
				
		// The comparison ignores case and treats two nulls as equal, so an order with no stored
		// status and no mapped level is not rewritten; a stored Step Stop against a computed STEP
		// STOP also skips the write.
		if (!StringUtils.equalsIgnoreCase(currentOrderHoldStatus, holdStatus)) {
			inspectionOrderHoldDao.updateOrderHoldStatus(holdStatus, ContextUtil.getUsername(), inspectionOrderId);			
		}
	}

	/**
	 * Sets the summary status of several orders at once; inspectionOrderIdListStr is a
	 * comma-separated list of single-quoted ids such as 'A1','B2', built by the callers. A
	 * calledFrom of OPEN selects the DAO overload without excludedHoldStatus, and any other value,
	 * null included, passes excludedHoldStatus through.
	 */
	@Override
	public void updateInspectionOrdersHoldStatus(String inspectionOrderIdListStr, String orderHoldStatus, 
			String excludedHoldStatus, String calledFrom) {
		
		String userName = ContextUtil.getUsername();
		
		if (StringUtils.equalsIgnoreCase(calledFrom, "OPEN"))
			inspectionOrderHoldDao.updateInspectionOrdersDescription(orderHoldStatus, userName, inspectionOrderIdListStr);
		else 
			inspectionOrderHoldDao.updateInspectionOrdersDescription(orderHoldStatus, userName, inspectionOrderIdListStr, excludedHoldStatus);
	}
	
	/**
	 * Overload with no delivery number and no ship-to address; without a delivery number, both the
	 * delivery-quantity check and the delivery row insert are skipped.
	 */
	public void closePOIdentificationHold(String inspectionOrderId,
			String poNumber, String poRelease, String poLineItem, Number inspectionOrderQuantity) {		
		closePOIdentificationHold(inspectionOrderId, poNumber, poRelease, poLineItem, inspectionOrderQuantity, null, null);
	}

	/**
	 * Links an inspection order to a purchase order line and closes its PO Identification holds.
	 * All validation, quantity against the PO line and the delivery and then serial prefixes, runs
	 * before the first write. After that the method stores the PO link, closes the holds,
	 * recomputes the status, adds the PO clause inspection items, stamps the PO on the discrepancy
	 * items, records the delivery data and refreshes the tool.
	 */
	public void closePOIdentificationHold(String inspectionOrderId,
			String poNumber, String poRelease, String poLineItem, Number inspectionOrderQuantity, String deliveryNo, String shipToAddress) {
		// The PO header supplies PO_ID, which keys the line lookup and every later PO call.
		Map poHeaderRow = purchaseOrderDao.selectPurchaseOrderHeader(poNumber, poRelease);
		String poId = (String)poHeaderRow.get("PO_ID");
				
		Map poLineRow = purchaseOrderDao.selectPurchaseOrderLine(poId, poLineItem);		
		// The line's ordered and already-shipped quantities feed the remaining-quantity check.
		Number purchaseOrderItemQty = (Number)poLineRow.get("PO_ITEM_QTY");
		Number shippedQty = (Number)poLineRow.get("EXTERNAL_PO_SHIPPED_QTY");
		
		// The order type, inspection type, supplier, receipt date and actual quantity are read
		// once here and reused by both the validation and the delivery insert.
		Map inspectionOrderMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		
		String inspectionOrderType = (String)inspectionOrderMap.get("INSP_ORDER_TYPE");
		String inspectionType = (String)inspectionOrderMap.get("INSPECTION_TYPE");
		String supplierId = (String)inspectionOrderMap.get("SUPPLIER_ID");
		Date actualReceiptDate = (Date)inspectionOrderMap.get("RECEIPT_DATE");
		Number actualQty = (Number)inspectionOrderMap.get("ACTUAL_QTY");
		
		validateInspectionOrderQtyAgainstPoLineAvailableQty(poLineItem,inspectionOrderQuantity,
				deliveryNo,poId,purchaseOrderItemQty,shippedQty,inspectionOrderMap,
				inspectionOrderType,inspectionType);	
		
		raiseErrorIfInspOrderSerialPrefixNotMatchWithPoSerialPrefix(inspectionOrderId, poLineItem, poId);
		
		String userName = ContextUtil.getUsername();
		inspectionOrderHoldDao.updateInspectionOrderDescription(poId, poLineItem, userName, inspectionOrderId, deliveryNo, shipToAddress);
		// Passes CLOSED as the new status, with PO Identification and OPEN as the filters, in one
		// DAO call for the whole order.
		inspectionOrderHoldDao.updateInspectionOrderHolds("CLOSED", userName, inspectionOrderId,
				"PO Identification", "OPEN");
		// Must follow the bulk close so that the closed PO Identification holds no longer count
		// toward the maximum open level.
		updateInspectionOrderHoldStatus(inspectionOrderId);
		
		// Re-read after the description update; it supplies ITEM_ID and the order's obsolete
		// quantity.
		Map inspectionOrderDescription = inspectionOrderHoldDao.selectInspectionOrderDescription(inspectionOrderId);
		
		String itemId = (String)inspectionOrderDescription.get("ITEM_ID");		
		Number osoleteQuantity = (Number)inspectionOrderDescription.get("INSP_ORDER_OBS_QTY");		
		// The effective quantity excludes units already counted as obsolete; for example, an order
		// quantity of 10 with INSP_ORDER_OBS_QTY 2 gives a Double of 8.0.
		Number effectiveQuantity = new Double(inspectionOrderQuantity.doubleValue() - osoleteQuantity.doubleValue());
		// Adds the mandatory inspection items from the clauses of the linked PO line, passing
		// NORMAL and N together with the effective quantity.
		inspOrderInspItem.insertPOClauseMandateInspectionItems(inspectionOrderId, StringUtils.upperCase("NORMAL"), 
				itemId, poId, poLineItem, "N", effectiveQuantity);
		
		/**
		 * Update both PO header and PO Line in the Discrepancy item table  with respective value
		 */
		
		inspectionOrderHoldDao.updateDiscrepancyPurchaseOrderNumber(inspectionOrderId, poNumber, poRelease, userName);
		inspectionOrderHoldDao.updateDiscrepancyPurchaseOrderLineNumber(inspectionOrderId, poLineItem, userName);
		
		// Uses the order values captured before the PO link was written.
		insertDeliveryInfoWhenPoIdentificationHoldIsClosed(inspectionOrderId,poLineItem,
				inspectionOrderQuantity, deliveryNo,poId,inspectionOrderType,inspectionType,
				supplierId, actualReceiptDate, actualQty, userName);
		// Refreshes the client tool only after all database changes are done.
		event.refreshTool();
	}
	
	/**
	 * Method is used to check sent Inspection Order Serial prefix is starting from PO serial prefix. 
	 * If it does not match then, it will raise an error.
	 *  
	 * @param inspectionOrderId
	 * @param poLineItem
	 * @param poId
	 */
	protected void raiseErrorIfInspOrderSerialPrefixNotMatchWithPoSerialPrefix(String inspectionOrderId, String poLineItem, String poId){
		// Stays true unless some serial fails, so a single error is raised for the whole order
		// rather than one per serial.
		boolean matchedPrefix = true;
		List inspectionOrderSerialList = this.inspectionOrderUnitDao.selectInspectionOrderSerials(inspectionOrderId);
		// Re-reads the PO line for SERIAL_PREFIX; an empty or null prefix skips the check, and any
		// serials are accepted.
		String poSerialPrefix = (String) this.purchaseOrderDao.selectPurchaseOrderLine(poId, poLineItem).get("SERIAL_PREFIX");
		if(!StringUtils.isEmpty(poSerialPrefix) && poSerialPrefix != null)
		{
			Iterator inspectionOrderSerialIterator = inspectionOrderSerialList.iterator();
			while(inspectionOrderSerialIterator.hasNext()){
				Map serialNoMap = (Map) inspectionOrderSerialIterator.next();
				String serialNo = (String) serialNoMap.get("SERIAL_NO");
				// indexOf must be exactly 0, meaning the serial starts with the prefix; with the
				// prefix AB, AB123 passes, while XAB1 (index 1) and Z9 (index -1) fail.
				int index = serialNo.indexOf(poSerialPrefix);
				if(index != 0)
					matchedPrefix = false;
			}
			if (!matchedPrefix) {
				message.raiseError("MFI_4949F1463B924D96B1B4CA4D3F97ACBF");
			}
		}
	}
	
	/**
	 * Method is used to check sent Inspection order quantity is compared with Remaining quantity of Purchase Order Line.
	 * If sent Inspection order quantity is more than the Remaining quantity of Purchase Order Line, then it will raise an error.
	 * 
	 * @param poLineItem
	 * @param inspectionOrderQuantity
	 * @param deliveryNo
	 * @param poId
	 * @param purchaseOrderItemQty
	 * @param shippedQty
	 * @param inspectionOrderMap
	 * @param inspectionOrderType
	 * @param inspectionType
	 */
	protected void validateInspectionOrderQtyAgainstPoLineAvailableQty(String poLineItem,
			Number inspectionOrderQuantity, String deliveryNo, String poId,
			Number purchaseOrderItemQty, Number shippedQty, Map inspectionOrderMap,
			String inspectionOrderType, String inspectionType){
		
		// Test inspection orders skip this check
		if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")){
									
			// TEST orders skip this check. The remaining quantity is ordered minus shipped minus
			// the quantity already in inspection; for example, 100 - 30 - 50 = 20. An order
			// quantity of 25 then raises the error with 20.0 as the remaining value, and 20 passes
			// because the comparison is strict.
			Number poInInspectionQty = purchaseOrderDao.selectPOInInspectionQuantity(poId, poLineItem);
			Number remainingQuantity = new Double(purchaseOrderItemQty.doubleValue() - shippedQty.doubleValue()
					- poInInspectionQty.doubleValue());
			if (inspectionOrderQuantity.doubleValue() > remainingQuantity.doubleValue()) {
				message.raiseError("MFI_5318FA79072E6E35E0440003BA041A64", inspectionOrderQuantity.toString(), remainingQuantity.toString());
			}
		}
		
		// This second check applies only to orders that are neither TEST nor RESUBMIT, have an
		// inspection type of SOURCE or RECEIVING, and carry a delivery number, PO id and line; it
		// measures against the delivery rather than the PO line.
		if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST") 
				&& !StringUtils.equalsIgnoreCase(inspectionOrderType, "Resubmit".toUpperCase()) 
				&& (StringUtils.equalsIgnoreCase(inspectionType, "Source".toUpperCase()) 
						|| StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING"))
					&& StringUtils.isNotEmpty(deliveryNo)
					&& StringUtils.isNotEmpty(poId)
					&& StringUtils.isNotEmpty(poLineItem)) {
			// The delivery row supplies AVAILABLE_QTY for this PO line and delivery number.
			Map deliveryInfo = inspectionOrderDao.selectInspOrderDeliveryInfo(poId, poLineItem, deliveryNo);
			Number availableQty = (Number)deliveryInfo.get("AVAILABLE_QTY");
			
			int inProcessQty = 0;
			
			Number inspOrderCompleteQty = (Number)inspectionOrderMap.get("COMPLETE_QTY");
			Number inspOrderStopQty = (Number)inspectionOrderMap.get("STOP_QTY");
			Number inspOrderCancelQty = (Number)inspectionOrderMap.get("CANCEL_QTY");
			Number inspOrderScrapQty = (Number)inspectionOrderMap.get("SCRAP_QTY");
			Number inspOrderReturnQty = (Number)inspectionOrderMap.get("RETURN_QTY");
			Number inspOrderReplaceQty = (Number)inspectionOrderMap.get("REPLACE_QTY");
			Number inspOrderSplitQty = (Number)inspectionOrderMap.get("SPLIT_QTY");
			
			// The in-process quantity is the order quantity minus every quantity already
			// dispositioned, each truncated to int; for example, a quantity of 25 with
			// COMPLETE_QTY 5 and the rest 0 gives 20, which raises the error when the delivery has
			// fewer than 20 available.
			inProcessQty = inspectionOrderQuantity.intValue() 
								- (inspOrderCompleteQty.intValue()
								+ inspOrderStopQty.intValue()
								+ inspOrderCancelQty.intValue()
								+ inspOrderScrapQty.intValue()
								+ inspOrderReturnQty.intValue()
								+ inspOrderReplaceQty.intValue()
								+ inspOrderSplitQty.intValue());
				
			if (inProcessQty > availableQty.intValue()) {
				// Truncates the available quantity to an int so the message shows a whole number,
				// for example 18 rather than 18.0.
				availableQty = availableQty.intValue();
				message.raiseError("MFI_C60166B09CD54E5BA060299694B0009D", availableQty.toString(), deliveryNo);
			}
		}	
	}
	
	
	/**
	 * @param inspectionOrderId
	 * @param poLineItem
	 * @param inspectionOrderQuantity
	 * @param deliveryNo
	 * @param poId
	 * @param inspectionOrderType
	 * @param inspectionType
	 * @param supplierId
	 * @param actualReceiptDate
	 * @param actualQty
	 * @param userName
	 */
	protected void insertDeliveryInfoWhenPoIdentificationHoldIsClosed(String inspectionOrderId,
			String poLineItem, Number inspectionOrderQuantity, String deliveryNo, String poId,
			String inspectionOrderType, String inspectionType,
			String supplierId, Date actualReceiptDate,
			Number actualQty, String userName) {
		
		// The whole body runs only for RECEIVING orders without an AUTHORIZATION_TO_SHIP step; any
		// other order gets neither a delivery row nor a shipped-quantity update.
		boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");
		if (!authorizationToShipExists && StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING"))
		{

		// Within that, TEST, Resubmit and Audit orders, and orders without a delivery number, skip
		// the delivery row but still get the shipped-quantity update below.
		if ((!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")
				&& !StringUtils.equalsIgnoreCase(inspectionOrderType, "Resubmit")
				&& !StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit")
				)
				&& StringUtils.isNotEmpty(deliveryNo)) {
			// The scheduled receipt date comes from the PO delivery schedule, while the actual
			// receipt date and quantity are the order's own values.
			Date scheduleReceiptDate = this.inspectionOrderDao.selectScheduleDeliveryDate(poId, poLineItem, deliveryNo);
			
			inspectionOrderDao.insertInspectionOrderDeliveryInformation(inspectionOrderId, supplierId, poId,
					poLineItem, deliveryNo, scheduleReceiptDate, actualReceiptDate, actualQty, "N", userName);
		}
		
		// Updates the shipped quantity of the PO line with the order quantity, for each qualifying
		// RECEIVING order.
		inspectionOrderUnitDao.updateShippedQty(inspectionOrderQuantity, poId, poLineItem);
		
		}
	}

	/**
	 * Closes one defect containment hold at a user's request. It requires the SFSQA_HOLD_CLOSE
	 * privilege, raises an error for holds already COMPLETE or CLOSED, and requires the order to
	 * be ACTIVE or IN QUEUE. Only a holdStatus of CLOSE, in any case, changes anything; any other
	 * value does nothing past the checks.
	 */
	public void closeDefectContainmentHold(String inspectionOrderId,
			String holdId, String notes, String holdStatus) {
		
		validator.checkUserPrivilege("SFSQA_HOLD_CLOSE");
		
		String userName = ContextUtil.getUsername();
		
		Map holdStatusMap = inspectionOrderHoldDao.selectInspectionOrderHolds(holdId, inspectionOrderId);
		
		String status = (String)holdStatusMap.get("HOLD_STATUS");
		String holdType = (String)holdStatusMap.get("HOLD_TYPE");
		
		// COMPLETE and CLOSED both count as finished, and the comparison ignores case.
		if (StringUtils.equalsIgnoreCase(status, StringUtils.upperCase("Complete"))
				|| StringUtils.equalsIgnoreCase(status, "CLOSED"))
			message.raiseError("MFI_52967");
		
		Map orderStatusMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		
		String orderStatus = (String)orderStatusMap.get("STATUS");
		
		// Any order status other than ACTIVE or IN QUEUE, null included, raises this error.
		if (!StringUtils.equalsIgnoreCase(orderStatus, "ACTIVE")
				&& !StringUtils.equalsIgnoreCase(orderStatus, "IN QUEUE"))
			message.raiseError("MFI_82010");
		
		if (StringUtils.equalsIgnoreCase(holdStatus, "CLOSE")) {
			// Closing stamps the database time as the actual end date, then recomputes the order
			// summary and refreshes the tool.
			Date actualEndDate = dateUtils.selectDBSystemDate();						
			inspectionOrderHoldDao.updateInspectionOrderHolds(
					"CLOSED", userName, notes, actualEndDate, holdId, inspectionOrderId);
			
			updateInspectionOrderHoldStatus(inspectionOrderId);
			
			event.refreshTool();
		}
	}
	
	/**
	 *	closes all holds of given category for the inspection orders
	 * 	that are of PPV category and for the inspection orders for which PPV Orders are produced(related inspection order)
	 * 	based on the received inspection order
	 * @param relatedInspectionOrderId : related inspection order
	 */
	@Override
	public void closeFaiHolds(String relatedInspectionOrderId) {
		// Passes PPV as the hold type and CLOSED as a status argument to the DAO; each returned
		// hold is then closed separately, so its order's summary is recomputed once per hold.
		List faiHoldList = inspectionOrderHoldDao.selectInspectionOrderHolds(relatedInspectionOrderId, StringUtils.upperCase("PPV"), "CLOSED");
		Iterator faiHoldIterator = faiHoldList.iterator();	
		while(faiHoldIterator.hasNext()){
			Map faiHoldMap = (Map)faiHoldIterator.next();
			String holdId = (String)faiHoldMap.get("HOLD_ID");
			String inspectionOrderId = (String) faiHoldMap.get("INSP_ORDER_ID");
			closeInspectionOrderHold(inspectionOrderId, holdId, null, "CLOSED");				
		}		
	}
	
	/**
	 * Close  'Overdue PPV' holds based on the supplierCode and itemId
	 * @param itemId
	 * @param supplierCode
	 */
	@Override
	public void closeOverdueFaiHolds(String itemId, String supplierCode){
		// Resolves the supplier code to its location id before querying the item's Overdue PPV
		// holds; each hold is closed separately with no notes.
		String supplierId = this.widOrderDao.selectLocationId(supplierCode);
		List overduePpvHoldList = this.inspectionOrderHoldDao.selectInspectionOrderHolds(itemId, supplierId, "Overdue PPV", "CLOSED");
		Iterator overduePpvHoldIterator = overduePpvHoldList.iterator();	
		while(overduePpvHoldIterator.hasNext()){
			Map overduePpvHoldMap = (Map)overduePpvHoldIterator.next();
			String holdId = (String)overduePpvHoldMap.get("HOLD_ID");
			String inspectionOrderId = (String) overduePpvHoldMap.get("INSP_ORDER_ID");
					
			closeInspectionOrderHold(inspectionOrderId, holdId, null, "CLOSED");				
		}
	}
	
	/**
	 * Sets one hold back to OPEN with a null actual end date, then recomputes the order summary;
	 * used when a closed defect containment hold for the same discrepancy line already exists.
	 */
	private void reopenInspectionOrderHold(String inspectionOrderId, String holdId, String notes){
		Date actualEndDate = null;
		inspectionOrderHoldDao.updateInspectionOrderHolds("OPEN", ContextUtil.getUsername(), notes, actualEndDate, holdId, inspectionOrderId);
		
		updateInspectionOrderHoldStatus(inspectionOrderId);
		  																					
	}

	/**
	 * Defaults showMessage to false, so no reopened-hold message appears.
	 */
	@Override
	public String createDefectContainmentHolds(String discrepancyId,
			Number discrepancyLineNumber, String itemId, String supplierCode){
		return createDefectContainmentHolds(discrepancyId, discrepancyLineNumber, itemId, supplierCode, false);
	}

	/**
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param itemId
	 * @param supplierCode
	 * @param showMessage
	 */
	@Override
	public String createDefectContainmentHolds(String discrepancyId,
			Number discrepancyLineNumber, String itemId, String supplierCode, boolean showMessage){
		
		// Resolves the supplier code to its location id and passes both on; the code is still
		// needed for new holds, while the id keys the queries.
		String supplierId = widOrderDao.selectLocationId(supplierCode);
		 return createDefectContainmentHolds(discrepancyId, discrepancyLineNumber, itemId, supplierCode, showMessage, supplierId);


	}
	/**
	 * For each affected order that is not Manufacturing, reopens the closed defect containment
	 * hold for this discrepancy line when exactly one is found, and otherwise creates a new one.
	 * Returns supplierCode unchanged so that callers can collect the suppliers involved.
	 */
	protected String createDefectContainmentHolds(String discrepancyId,
			Number discrepancyLineNumber, String itemId, String supplierCode, boolean showMessage, String supplierId){
		
		// Set when at least one hold is reopened; only then can the message appear.
		boolean isDefectContainmentHoldReopened = false;		
		List affectedInspectionOrdersList = inspectionOrderHoldDao.selectAffectedInspectionOrders(itemId, supplierId, discrepancyId, discrepancyLineNumber);
		Iterator affectedInspectionOrdersIterator = affectedInspectionOrdersList.listIterator();
		
		while(affectedInspectionOrdersIterator.hasNext()) {
			Map affectedInspectionOrder = (Map)affectedInspectionOrdersIterator.next();
			String inspectionOrderId = (String)affectedInspectionOrder.get("INSP_ORDER_ID");
			String inspectionType = (String)affectedInspectionOrder.get("INSPECTION_TYPE");
			String inspectionOrderItemId = (String)affectedInspectionOrder.get("ITEM_ID");
			
			if (!StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionType), StringUtils.upperCase("Manufacturing"))) {
				try {
					// The catch below treats IncorrectResultSizeDataAccessException, which Spring
					// uses when a query expected to return one row returns a different number, as
					// the signal to create a hold instead of reopening one.
					Map inspectionOrderHold = inspectionOrderHoldDao.selectInspectionOrderHolds(inspectionOrderId, 
							StringUtils.upperCase("Defect Containment"), discrepancyId, discrepancyLineNumber, 
							inspectionOrderItemId, supplierId, "CLOSED"); 
					String holdId = (String)inspectionOrderHold.get("HOLD_ID");
					reopenInspectionOrderHold(inspectionOrderId, holdId, DEFECT_CONTAINMENT_HOLD_NOTE);
					isDefectContainmentHoldReopened = true;
				} catch (IncorrectResultSizeDataAccessException e) {
					// no closed hold to reopen, so create a new one
					String inspectionStepId = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP") ? "AUTHORIZATION_TO_SHIP"
							: "AUTHORIZATION_TO_STOCK";
					
					// A new hold goes on AUTHORIZATION_TO_SHIP when the order has that step and on
					// AUTHORIZATION_TO_STOCK otherwise, always as a STEP STOP with the shared
					// note.
					createInspectionOrderHold(inspectionOrderId, inspectionStepId, null, inspectionOrderItemId,
							StringUtils.upperCase("Defect Containment"), "STEP STOP", null, 
							DEFECT_CONTAINMENT_HOLD_NOTE, discrepancyId, discrepancyLineNumber, null, supplierCode);
				}
			}
		}
		
		// The message needs both a reopen and showMessage; newly created holds alone never trigger
		// it.
		if (isDefectContainmentHoldReopened && showMessage) {
			// Built from the discrepancy id and line, prefixed with a newline, and shown as the
			// detail of the second message.
			String affectedDiscrepancyItems = "\n" + this.message.buildUnformattedMessage("", "MFI_6A6C79B91D3D4075A4B8361BAF90F093", discrepancyId, discrepancyLineNumber.toString(), false);
			this.message.showMessage("MFI_B9AE123AAB3840FB81865820CC48EEF7", affectedDiscrepancyItems);
		}
		
		return supplierCode;
		
	}
	
	/**
	 * Closes the defect containment holds of a discrepancy line that are held against its
	 * responsible supplier, found through caDao. Any IncorrectResultSizeDataAccessException, such
	 * as when there is no single responsible-supplier row, is swallowed and the method ends
	 * quietly.
	 */
	@Override
	public void closeDefectContainmentHolds(String discrepancyId,
			Number discrepancyLineNumber, String itemId) {
		
		try {
			Map supplierMap = caDao.selectAffectedSupplierMap(discrepancyId, discrepancyLineNumber);
			String respSupplierCode = (String)supplierMap.get("RESP_SUPPLIER_CODE");
			String respSupplierId = (String)supplierMap.get("RESP_SUPPLIER_ID");
			
			// Read before the bulk close below; it supplies both the order ids to refresh and
			// whether the message appears.
			List holdList = inspectionOrderHoldDao.selectInspectionOrderHolds(discrepancyId, discrepancyLineNumber, itemId, respSupplierId, StringUtils.upperCase("Defect Containment"), "CLOSED");
			
			String inspectionOrderIdListStr = "";
			
			Iterator holdIterator = holdList.iterator();
			
			while(holdIterator.hasNext()){
				Map holdMap = (Map)holdIterator.next();
	
				String holdId = (String)holdMap.get("HOLD_ID");
				String inspectionOrderId = (String) holdMap.get("INSP_ORDER_ID");
				String orderStopStatus = (String)holdMap.get("ORDER_HOLD_STATUS");
				
				// Only orders that already carry a summary status are listed for refreshing; for
				// example, orders X and Y give 'X','Y'.
				if (StringUtils.isNotEmpty(orderStopStatus)) {
					
					if (StringUtils.isEmpty(inspectionOrderIdListStr))
						inspectionOrderIdListStr = "'"+inspectionOrderId+"'";
					else inspectionOrderIdListStr += "," +"'"+inspectionOrderId+"'";
				}
			}
			
			// close all holds for the discrepancy
			inspectionOrderHoldDao.updateInspectionOrdersHolds(
					"CLOSED", ContextUtil.getUsername(), null, dateUtils.selectDBSystemDate(), discrepancyId, discrepancyLineNumber, itemId, respSupplierId, StringUtils.upperCase("Defect Containment"), "CLOSED");
			
			// A calledFrom of CLOSED selects the DAO overload that receives OPEN as the excluded
			// status, with null as the new summary status.
			if (StringUtils.isNotEmpty(inspectionOrderIdListStr))
				updateInspectionOrdersHoldStatus(inspectionOrderIdListStr, null,
						"OPEN", "CLOSED");
			
			// The message names the item's part and the responsible supplier, and appears whenever
			// the query returned at least one hold.
			if(holdList != null && holdList.size()>0)
			{
				showDefectContainmentHoldMessage(itemId, respSupplierCode);
			}
		} catch (IncorrectResultSizeDataAccessException e) {
			// do nothing
		}
		
	}
	
	/**
	 * Finds the supplier responsible for the given item, lot and serial, then reopens or creates
	 * its holds without a message. Returns that supplier's code, which stays empty when the
	 * supplier lookup throws IncorrectResultSizeDataAccessException.
	 */
	@Override
	public String createDefectContainmentHolds(String discrepancyId, Number discrepancyLineNumber, String itemId, String lotNumber, String serialNumber) {
		String respSupplierId = "";
		String respSupplierCode = "";

		try {
			Map respSupplierInfo = inspectionOrderHoldDao.selectRespSupplierForWO(itemId, lotNumber, serialNumber);
			
			respSupplierCode = (String)respSupplierInfo.get("SUPPLIER_CODE");
			respSupplierId = (String)respSupplierInfo.get("SUPPLIER_ID");
		
			createDefectContainmentHolds(discrepancyId, discrepancyLineNumber, itemId, respSupplierCode, false, respSupplierId);
		} catch(IncorrectResultSizeDataAccessException e) {
			// no single responsible supplier, so no holds are created
		}
		
		return respSupplierCode;
	}
	
	/**
	 * Delegates with a null part number.
	 */
	@Override
	public void createDefectContainmentHolds(String itemId, String supplierCode) {
		createDefectContainmentHolds(itemId, supplierCode, null);
	}
	
	/**
	 * For each work-order discrepancy item the supplier is responsible for, creates defect
	 * containment holds on the affected non-Manufacturing orders; this path does not reopen closed
	 * holds, and an order lacking both authorization steps gets none.
	 */
	@Override
	public void createDefectContainmentHolds(String itemId, String supplierCode, String partNumber) {
		
		String supplierId = this.widOrderDao.selectLocationId(supplierCode);
		
		// partNumber may be null, as passed by the two-argument overload.
		List discrepancyItemList = this.inspectionOrderHoldDao.selectResponsibleWODiscrepanyItems(itemId, supplierId, partNumber);
		Iterator discrepancyItemIterator = discrepancyItemList.listIterator();

		while(discrepancyItemIterator.hasNext()) {
			Map discrepancyItemMap = (Map)discrepancyItemIterator.next();
			
			String discrepancyId = (String)discrepancyItemMap.get("DISC_ID");
			Number discrepancyLineNumber = (Number)discrepancyItemMap.get("DISC_LINE_NO");
			
			// Affected orders are looked up per discrepancy item, so one order can receive a hold
			// for each discrepancy line.
			List inspectionOrderList = this.inspectionOrderHoldDao.selectAffectedInspectionOrders(itemId, supplierId, discrepancyId, discrepancyLineNumber);

			Iterator inspectionOrderIterator = inspectionOrderList.listIterator();
	
			while(inspectionOrderIterator.hasNext()) {
				Map inspectionOrderMap = (Map)inspectionOrderIterator.next();
				
				String affectedInspectionOrderId = (String)inspectionOrderMap.get("INSP_ORDER_ID");
				String inspectionType = (String)inspectionOrderMap.get("INSPECTION_TYPE");
				String affectedInspectionOrderItemId = (String)inspectionOrderMap.get("ITEM_ID");
				
				if (!StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionType), StringUtils.upperCase("Manufacturing")))
					createDefectContainmentHoldIfAuthToShipExists(affectedInspectionOrderId, itemId, discrepancyId, discrepancyLineNumber,supplierCode);
				
			}
		}
	}
	/**
	 * @param affectedInspectionOrderId
	 * @param itemId
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param supplierCode
	 */
	protected void createDefectContainmentHoldIfAuthToShipExists(String affectedInspectionOrderId, String itemId,
			String discrepancyId, Number discrepancyLineNumber,String supplierCode) {
		// Prefers AUTHORIZATION_TO_SHIP. When that step is missing, AUTHORIZATION_TO_STOCK is
		// checked, and the flag then reports the stock step. A hold is therefore created only when
		// one of the two steps is on the order.
		String affectedInspectionStepId = "AUTHORIZATION_TO_SHIP";
			
		boolean authorizationToShipExists = this.inspectionOrderDao.selectInspectionOrderStepExists(affectedInspectionOrderId, "AUTHORIZATION_TO_SHIP");
		
		if (authorizationToShipExists) 
			affectedInspectionStepId = "AUTHORIZATION_TO_SHIP";
			
		else {
			authorizationToShipExists = this.inspectionOrderDao.selectInspectionOrderStepExists(affectedInspectionOrderId, "AUTHORIZATION_TO_STOCK");
			
			affectedInspectionStepId = "AUTHORIZATION_TO_STOCK";
		}
		if (authorizationToShipExists) {
			this.createInspectionOrderHold(affectedInspectionOrderId, affectedInspectionStepId, null,
					itemId, StringUtils.upperCase("Defect Containment"),
					"STEP STOP", null, DEFECT_CONTAINMENT_HOLD_NOTE,
					discrepancyId, discrepancyLineNumber, null, supplierCode);
		}
	}
			
	/**
	 * Closes the defect containment holds of a discrepancy line only when no component serial of
	 * the responsible supplier still exists for it, so the holds stay while any affected serial
	 * remains; lookup failures of the IncorrectResultSizeDataAccessException kind are swallowed.
	 */
	public void closeDefectContainmentHolds(String discrepancyId, Number discrepancyLineNumber, String itemId,
					String lotNumber, String serialNumber) {
 
		try {
			Map supplierMap = this.caDao.selectAffectedSupplierMap(discrepancyId, discrepancyLineNumber);
			String supplierCode = (String)supplierMap.get("RESP_SUPPLIER_CODE");
			String supplierId = (String)supplierMap.get("RESP_SUPPLIER_ID");
			
			boolean componentSerialExists = this.inspectionOrderHoldDao.selectDiscrepancyComponentSerialExists(discrepancyId, discrepancyLineNumber, itemId, supplierId);
			
			if (!componentSerialExists) {
				List holdList = this.inspectionOrderHoldDao.selectInspectionOrderHolds(discrepancyId, discrepancyLineNumber, itemId, supplierId, StringUtils.upperCase("Defect Containment"), "CLOSED");
				
				Iterator holdIterator = holdList.iterator();
				
				while(holdIterator.hasNext()) {
					Map holdMap = (Map)holdIterator.next();
		
					String holdId = (String)holdMap.get("HOLD_ID");
					String inspectionOrderId = (String)holdMap.get("INSP_ORDER_ID");
					
					// Each hold is closed separately, which recomputes its order's summary each
					// time, unlike the single bulk update in the three-argument overload.
					closeInspectionOrderHold(inspectionOrderId, holdId, null, "CLOSED");
				}
				
				if(holdList != null && holdList.size()>0)
				{
					showDefectContainmentHoldMessage(itemId, supplierCode);
				}
			}
		} catch (IncorrectResultSizeDataAccessException ex) {
			// do nothing
		}
	}

	/**
	 * Method to  show Defect Containment Holds Message after closing the holds for the defected components
	 * @param itemId
	 * @param supplierCode
	 */
	public void showDefectContainmentHoldMessage(String itemId,String supplierCode){
		// Looks up the part number and change of the item and shows one tab-indented line naming
		// them with the supplier code.
		Map itemDescription = this.inspectionOrderDao.selectItemDescriptionMaster(itemId);
		String partNumber = (String)itemDescription.get("PART_NO");
		String partChange = (String)itemDescription.get("PART_CHG");
		
		String affectedItemSuppliers = "\n\t" +  this.message.buildUnformattedMessage("", "MFI_6E272CE19C9D4F348FDA7E42D9A9EF32", partNumber, partChange, supplierCode, false);																		
		this.message.showMessage("MFI_8D1C177EC9A745EAA138AFC8FB295D6B", affectedItemSuppliers.toString()); 
	} 
	/**
	 * Method to  create Defect Containment Holds for responsible work order discrepanacy items
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 */	
	public void createDefectContainmentHoldsForWODiscItem(
			String discrepancyId, Number discrepancyLineNumber) {
	
		// Does nothing unless the DAO reports the discrepancy item as live for defect containment.
		boolean discItemRespForDefectContainment = inspectionOrderHoldDao.selectIsDiscItemLiveForDefectContainment(discrepancyId,discrepancyLineNumber);
		if(discItemRespForDefectContainment){
			
			// prevItemId and affectedSuppliers carry the group being built across loop iterations;
			// a message line is produced each time the item changes.
			String supplierCode = "";
			String partNumber;
			String partChange;
			String itemId;
			String prevItemId = "";
			String prevPartNumber="";
			String prevPartChange = "";
			
			String affectedItemSuppliers = ""; 
			String affectedSuppliers = "";

			//get live component serial for the discrepancy item
			List discrepancyComponentSerialList = this.inspectionOrderHoldDao.selectDiscrepancyComponentSerial(discrepancyId, discrepancyLineNumber);
			
			// Rows are grouped by comparing each ITEM_ID with the previous row's, so the grouping
			// holds only when rows of the same item arrive together.
			Iterator discrepancyComponentSerialIterator = discrepancyComponentSerialList.listIterator();	
			while(discrepancyComponentSerialIterator.hasNext()){
				Map discrepancyComponentSerialMap = (Map) discrepancyComponentSerialIterator.next();
				
				String lotNumber = (String)discrepancyComponentSerialMap.get("LOT_NO");
				String serialNumber = (String)discrepancyComponentSerialMap.get("SERIAL_NO");
				itemId = (String)discrepancyComponentSerialMap.get("ITEM_ID");
				partNumber = (String)discrepancyComponentSerialMap.get("PART_NO");
				partChange = (String)discrepancyComponentSerialMap.get("PART_CHG");
						
				//create or reopen defect containment hold on all the affect inspection order for a discrepancy serial component
				supplierCode = createDefectContainmentHolds(discrepancyId, discrepancyLineNumber, itemId, lotNumber,serialNumber);
				
					// On an item change, flushes the finished group before this row's supplier is
					// added; for example, rows (I1,S1), (I1,S2), (I2,S3) produce a line for I1
					// listing S1,S2 when the third row arrives, and S3 starts the next group.
					if ((StringUtils.isNotEmpty(prevItemId)) 
							&& (!StringUtils.equalsIgnoreCase(prevItemId, itemId)) 
								&& (StringUtils.isNotEmpty(affectedSuppliers))) {

							affectedItemSuppliers += "\n" + "\t" + this.message.buildUnformattedMessage("", "MFI_6E272CE19C9D4F348FDA7E42D9A9EF32", prevPartNumber, prevPartChange, affectedSuppliers, false);
							affectedSuppliers = "";
					}
					// An empty code, returned when no single responsible supplier was found, is
					// not listed; a repeated code is appended again, giving for example S1,S1.
					if (StringUtils.isNotEmpty(supplierCode)) {
						if (StringUtils.isEmpty(affectedSuppliers))
							affectedSuppliers = supplierCode;
						else affectedSuppliers += "," + supplierCode;
					}
	
					prevItemId = itemId;
					prevPartNumber = partNumber;
					prevPartChange = partChange;
			}
			// Flushes the last group, which the loop itself does not emit.
			if ((StringUtils.isNotEmpty(prevItemId)) && (StringUtils.isNotEmpty(affectedSuppliers))) {
					affectedItemSuppliers += "\n" + "\t" + this.message.buildUnformattedMessage("", "MFI_6E272CE19C9D4F348FDA7E42D9A9EF32", prevPartNumber, prevPartChange, affectedSuppliers, false);
			}
			// The message appears only when at least one group had a supplier.
			if (StringUtils.isNotEmpty(affectedItemSuppliers)){
				this.message.showMessage("MFI_239489C613034BC9BDB43DBEF2A47166", affectedItemSuppliers);
			}}
	}	
	/**
	 * Method to  create Defect Containment Holds for responsible SQA discrepanacy items
	 * @param affectedInspectionOrderId
	 * @param itemId
	 * @param supplierCode
	 */	

	@Override 
	public void createSQADefectContainmentHolds(String affectedInspectionOrderId, String itemId, String supplierCode) {
		// Delegates with a null part number.
		createSQADefectContainmentHolds(affectedInspectionOrderId,itemId,supplierCode,null);
	}
	
	@Override
	public void createSQADefectContainmentHolds(String affectedInspectionOrderId, String itemId, String supplierCode, String partNumber) {
		
		// For each SQA discrepancy item the supplier is responsible for, places at most one defect
		// containment hold on the given order, at its AUTHORIZATION_TO_SHIP step or else at its
		// AUTHORIZATION_TO_STOCK step.
		String supplierId = this.widOrderDao.selectLocationId(supplierCode);
		
		List discrepancyItemList = this.inspectionOrderHoldDao.selectResponsibleSQADiscrepanyItems(itemId, supplierId, partNumber);
		Iterator discrepancyItemIterator = discrepancyItemList.listIterator();
	
		while(discrepancyItemIterator.hasNext()) {
			Map discrepancyItemMap = (Map)discrepancyItemIterator.next();
			
			String discrepancyId = (String)discrepancyItemMap.get("DISC_ID");
			Number discrepancyLineNumber = (Number)discrepancyItemMap.get("DISC_LINE_NO");
			
			 String inspectionStepId = "AUTHORIZATION_TO_SHIP";
			 
			// When the ship step is absent, the flag is overwritten by the stock-step check, so
			// false means the order has neither step.
			boolean authorizationToShipExists = this.inspectionOrderDao.selectInspectionOrderStepExists(affectedInspectionOrderId, "AUTHORIZATION_TO_SHIP");
			if (authorizationToShipExists) {
				inspectionStepId = "AUTHORIZATION_TO_SHIP";
			}
			else{
				authorizationToShipExists = this.inspectionOrderDao.selectInspectionOrderStepExists(affectedInspectionOrderId, "AUTHORIZATION_TO_STOCK");
				inspectionStepId = "AUTHORIZATION_TO_STOCK";				
			}
			createDefectContainmentHoldsOnInspOrder(affectedInspectionOrderId, itemId, inspectionStepId, discrepancyId,
							discrepancyLineNumber, supplierCode, authorizationToShipExists);
			
		}
	}
	/**
	 * @param affectedInspectionOrderId
	 * @param itemId
	 * @param inspectionStepId
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param supplierCode
	 * @param authorizationToShipExists
	 */
	protected void createDefectContainmentHoldsOnInspOrder(
			String affectedInspectionOrderId, String itemId,
			String inspectionStepId,
			String discrepancyId, Number discrepancyLineNumber,
			String supplierCode, boolean authorizationToShipExists) {
		
		// Checks for an existing defect containment hold of this order and discrepancy line, so
		// calling this twice for the same line creates only one hold.
		boolean defectContainmentHoldExists = this.inspectionOrderDao.selectDefectContainmentHoldExists(affectedInspectionOrderId,
						discrepancyId, discrepancyLineNumber);
				
		// Creation needs both a usable step and no existing hold; despite its name, the flag also
		// covers the stock step.
		if (authorizationToShipExists && !defectContainmentHoldExists) {	
			this.createInspectionOrderHold(affectedInspectionOrderId, inspectionStepId, null,
				itemId, StringUtils.upperCase("Defect Containment"),
					"STEP STOP", null, DEFECT_CONTAINMENT_HOLD_NOTE,
					discrepancyId, discrepancyLineNumber, null, supplierCode);
		}
	}
	
	/**
	 * @param discrepancyId - Discrepancy Id
	 * @param discrepancyLineNumber - Discrepancy Item Line Number
	 */
	@Override 
	public void closeDiscrepancyHold(String discrepancyId, Number discrepancyLineNumber){
		// Expects a single DISCREPANCY hold for the discrepancy line; the map gives the hold and
		// its order, and the hold is closed with no notes.
		Map inspectionOrderHoldMap =  inspectionOrderHoldDao.selectInspectionOrderHolds(discrepancyId, discrepancyLineNumber, "DISCREPANCY");	
			
		String holdId = (String) inspectionOrderHoldMap.get("HOLD_ID");
		String inspectionOrderId = (String) inspectionOrderHoldMap.get("INSP_ORDER_ID");
		closeInspectionOrderHold(inspectionOrderId, holdId, null, "CLOSED");
		
	}
	
	/**
	 * @param discrepancyId - Discrepancy Id
	 * @param discrepancyLineNumber - Discrepancy Item Line Number
	 */
	@Override 
	public void openDiscrepancyHold(String discrepancyId, Number discrepancyLineNumber){
		// Reopens each DISCREPANCY hold of the line through closeInspectionOrderHold with OPEN,
		// keeping the hold's existing notes and stamping the database time as its actual end date;
		// holds on Manufacturing orders are left unchanged.
		List inspectionOrderHoldList =  this.discrepancyItemDao.selectInspectionOrderHolds(discrepancyId, discrepancyLineNumber, "DISCREPANCY");
		Iterator inspectionOrderHoldIterator = inspectionOrderHoldList.iterator(); 
		
		while (inspectionOrderHoldIterator.hasNext()) {
			Map inspectionOrderHoldMap = (Map) inspectionOrderHoldIterator.next();
			
			String holdId = (String) inspectionOrderHoldMap.get("HOLD_ID");
			String inspectionOrderId = (String) inspectionOrderHoldMap.get("INSP_ORDER_ID");
			// The inspection type comes from a separate order lookup, made once per hold.
			Map inspectionOrderInfor = this.inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
			String inspectionType = (String) inspectionOrderInfor.get("INSPECTION_TYPE");
			String notes = (String) inspectionOrderHoldMap.get("NOTES");
			
			if (!StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionType), StringUtils.upperCase("Manufacturing"))) {
				closeInspectionOrderHold(inspectionOrderId, holdId, notes, "OPEN"); 
			}
			
		} 
	}
	
	/**
	 * Function is used to create Request to Lien hold for inspection order.
	 * 
	 */
	public void createRequestLienAuthorization(String inspectionOrderId, String inspectionStepId, String itemId,String holdType, String stopType, String requestLienReason, String supplierCode){
		// Requires SFSQA_REQUEST_LIEN_AUTH. The request reason becomes the hold's notes and the
		// stop type is fixed at STEP STOP; the tool is refreshed even when a Manufacturing order
		// gets no hold.
		this.validator.checkUserPrivilege("SFSQA_REQUEST_LIEN_AUTH");
		
		Map inspectionOrderInfo = this.inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
		
		String inspectionType = (String)inspectionOrderInfo.get("INSPECTION_TYPE");
		
		//Request Lien should not be allowed for Manufacturing Inspection Orders.
		if (!StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionType),
				StringUtils.upperCase("Manufacturing"))){
			createInspectionOrderHold(inspectionOrderId,inspectionStepId, null,
				  itemId, holdType,"STEP STOP", null,
				  requestLienReason, null, null, null, supplierCode);
			
		}
		
		this.event.refreshTool();
	}
	
	
	/**
	 * Function is used to Approve/Disapprove the Request to Lien Authorization hold.
	 * 
	 */
	public void approveRequestLienAuthorization(String inspectionOrderId, String holdId, String notes, String approvalStatus){
		
		// The same privilege gates both approval and disapproval.
		this.validator.checkUserPrivilege("SFSQA_CLOSE_REQUEST_LIEN_AUTH");
		
		// Only Approve, in any case, changes the step flow: the execution order is reset from the
		// last completed step, the product accountability step is activated when the order has
		// one, and the ATS holds are updated.
		if (StringUtils.equalsIgnoreCase(approvalStatus, "Approve")) {
			
			 //get the execution order of the last completed inspection step
			Number lastCompletedExeOrder = this.inspectionOrderStepDao.selectLastCompletedInspectionStepExeOrder(inspectionOrderId);
			
			String userName = ContextUtil.getUsername();
			this.inspectionOrderStepDao.updateInspectionStepExecutionOrder(inspectionOrderId,
					lastCompletedExeOrder, userName);
			
			boolean isPaiStepExist = this.inspectionOrderStepDao.isPaiStepExist(inspectionOrderId);
			if(isPaiStepExist){
				this.inspectionOrderStep.activateInspectionOrderStep(inspectionOrderId, StringUtils.upperCase("PRODUCT_ACCOUNTABILITY_INFORMATION"));
			}			
			
			//Update ATS holds for the inspection order.
			this.inspectionOrderStepDao.updateInspectionOrderATSHolds(inspectionOrderId, userName);
		}	
		
		// The hold's new status is the upper-cased approval status, so Approve becomes APPROVE;
		// this close runs for every approval status.
		closeInspectionOrderHold(inspectionOrderId, holdId, notes, approvalStatus.toUpperCase());
		this.event.refreshTool();
	}
	/**
	 * creates SUPPLIER hold types for the Material summary concept. 
	 * 
	 * @param supplierHoldId
	 * @param supplierCode
	 * @param holdType
	 * @param scheduleEndDate
	 * @param notes
	 */
	@Override 
	public void createSupplierHolds(String supplierHoldId, String supplierCode, String holdType, Date scheduleEndDate, String notes) {
		
		// By default the hold is step-level on AUTHORIZATION_TO_SHIP; the Supplier Hold type below
		// switches to an order-level hold with no step.
		String inspectionStepId = "AUTHORIZATION_TO_SHIP";
		String stopType = "STEP STOP";
		String supplierId = this.widOrderDao.selectLocationId(supplierCode);
		
		List affectedInspectionOrdersList = inspectionOrderHoldDao.selectAffectedInspectionOrders(supplierId);
		
		// For Supplier Hold, targets the supplier-related orders instead, with a null step and
		// ORDER STOP; the hold type comparison ignores case.
		if (StringUtils.equalsIgnoreCase(holdType, "Supplier Hold")) {
			affectedInspectionOrdersList = inspectionOrderHoldDao.selectSupplierRelatedInspectionOrders(supplierId);
			inspectionStepId = null;
			stopType = "ORDER STOP";
		}
		
		Iterator affectedInspectionOrdersIterator = affectedInspectionOrdersList.listIterator();
		
		while(affectedInspectionOrdersIterator.hasNext()) {
			Map affectedInspectionOrder = (Map)affectedInspectionOrdersIterator.next();
			
			String inspectionOrderId = (String)affectedInspectionOrder.get("INSP_ORDER_ID");
			String itemId = (String)affectedInspectionOrder.get("ITEM_ID");
			String inspectionType = (String)affectedInspectionOrder.get("INSPECTION_TYPE");
			
			if (!StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionType), StringUtils.upperCase("Manufacturing"))) {
			
				// supplierHoldId links each order hold back to the supplier-level hold it came
				// from, which the close methods keyed by supplierHoldId query on.
				createInspectionOrderHold(inspectionOrderId, inspectionStepId, null,
						itemId, holdType,stopType, scheduleEndDate,
						notes, null, null, null, supplierCode, supplierHoldId);
			}
		}
	}
	
	@Override 
	public void createSupplierHold(String supplierHoldId, String supplierId, String supplierCode, String holdType, Date scheduleEndDate, String notes) {
		
		// Inserts one Supplier Hold record for the supplier, OPEN with ORDER STOP and no step,
		// then updates the summary status of the supplier's affected orders in batches rather than
		// inserting a hold for each order.
		List affectedInspectionOrdersList = inspectionOrderHoldDao.selectSupplierAffectedInspectionOrders(supplierId);		
		int affectedInspectionOrdersListCount = affectedInspectionOrdersList.size();
		
		StringBuffer inspectionOrderIdListStr = new StringBuffer(); // string to be passed to update status
		Iterator affectedInspectionOrdersItr= affectedInspectionOrdersList.listIterator(); // iterator of Supplier Related affected inspection order IDs
		
		String inspectionStepId = null;
		
		// Following are the variables required for looping while updating the status of order description due to the holds creation
		String stopType = "ORDER STOP";
		
		// Each batch holds 10,000 ids; for example, 25,000 affected orders give noOfLoops =
		// ceil(2.5) = 3 batches of 10,000, 10,000 and 5,000, while zero orders give no status
		// update although the hold is still inserted.
		int loopStart = 0;
		int batchSize = 10000;
		int loopEnd = loopStart + batchSize;
		long loopMax = affectedInspectionOrdersListCount;
		int noOfLoops = (int) Math.ceil((double) loopMax/batchSize);
		
		if(loopEnd > loopMax) {
			loopEnd = (int) loopMax;				
		}		
		
		
			inspectionOrderStepDao.insertInspectionOrderHold(inspectionStepId, null, holdType,
					"OPEN", stopType, scheduleEndDate, notes, null, null, null, supplierId, ContextUtil.getUsername(), supplierHoldId);	
			
			for (int j = 0; j < noOfLoops; j++) {

				for (int k = 1; k <= batchSize; k++) {
					// The inner loop stops early once the iterator runs out, which is how the
					// last, shorter batch ends.
					if (affectedInspectionOrdersItr.hasNext()) {
						Map affectedInspectionOrdersMap = (Map)affectedInspectionOrdersItr.next();
						String inspectionOrderId = (String)affectedInspectionOrdersMap.get("INSP_ORDER_ID");
						
						if (inspectionOrderIdListStr.length() == 0) {
							inspectionOrderIdListStr.append("'").append(inspectionOrderId).append("'");	
						} else {
							inspectionOrderIdListStr.append(",").append("'").append(inspectionOrderId).append("'");	
						}	
					} else {
						break;
					}
				}
				
				// Each batch's id list is one quoted, comma-separated string, so batching limits
				// the size of the string passed to a single update.
				inspectionOrderStepDao.updateInspectionOrderHoldStatus("OPEN", ContextUtil.getUsername(), inspectionOrderIdListStr.toString());
				
				loopStart = loopEnd;
				loopEnd = loopStart + batchSize;
				if(loopEnd > loopMax) {
					loopEnd = (int) loopMax;				
				}
				inspectionOrderIdListStr.setLength(0); // initialize the StringBuffer instance
				
			}		

	}
	
	/**
	 * This function closes all the Supplier holds of input ID 'supplierId' and hold type 'Supplier Hold' for all the related inspection orders
	 * @param supplierCode
	 * @param supplierId
	 */
	@Override 
	public void closeSupplierHold(String supplierCode, String supplierId){
		
		// Closes the supplier's Supplier Hold records with the database time as the end date, then
		// refreshes the summary status of the related orders in batches of 10,000, as
		// createSupplierHold does.
		Date actualEndDate = dateUtils.selectDBSystemDate();
		
		// The affected orders are read with the OPEN filter before the close below, so the list is
		// taken while those holds still have their earlier status.
		List affectedInspOrderIdList = inspectionOrderHoldDao.selectSupplierRelatedInspectionOrderHolds(supplierId, "Supplier Hold", "OPEN");
		int affectedInspectionOrdersListCount = affectedInspOrderIdList.size();
		
		StringBuffer inspectionOrderIdListStr = new StringBuffer(); // string to be passed to update status
		Iterator affectedInspectionOrdersItr= affectedInspOrderIdList.listIterator(); // iterator of Supplier Related affected inspection order IDs
		
		// Following are the variables required for looping while updating the status of order description due to the holds creation
		int loopStart = 0;
		int batchSize = 10000;
		int loopEnd = loopStart + batchSize;
		long loopMax = affectedInspectionOrdersListCount;
		int noOfLoops = (int) Math.ceil((double) loopMax/batchSize);		
		
		if(loopEnd > loopMax) {
			loopEnd = (int) loopMax;				
		}	
		
		this.inspectionOrderStepDao.updateInspectionOrderHold("CLOSED", ContextUtil.getUsername(), null, actualEndDate, supplierId, "Supplier Hold");	
		
		for (int j = 0; j < noOfLoops; j++) {

			for (int k = 1; k <= batchSize; k++) {
				if (affectedInspectionOrdersItr.hasNext()) {
					Map affectedInspectionOrdersMap = (Map)affectedInspectionOrdersItr.next();
					String inspectionOrderId = (String)affectedInspectionOrdersMap.get("INSP_ORDER_ID");
					
					if (inspectionOrderIdListStr.length() == 0) {
						inspectionOrderIdListStr.append("'").append(inspectionOrderId).append("'");	
					} else {
						inspectionOrderIdListStr.append(",").append("'").append(inspectionOrderId).append("'");	
					}	
				} else {
					break;
				}
			}
			
			// Passes OPEN and Supplier Hold with each batch of quoted ids.
			this.inspectionOrderStepDao.updateInspectionOrderHoldsStatus("OPEN", ContextUtil.getUsername(), "Supplier Hold", inspectionOrderIdListStr.toString());
			
			loopStart = loopEnd;
			loopEnd = loopStart + batchSize;
			if(loopEnd > loopMax) {
				loopEnd = (int) loopMax;				
			}
			inspectionOrderIdListStr.setLength(0); // initialize the StringBuffer instance
		}		
	}
	
	/**
	 * this function creates holds for the input affected inspection order based on the supplier holds corresponding
	 * to the inspection order 	
	 * @param affectedInspectionOrderId
	 */
	@Override 
	public void createSupplierHolds(String affectedInspectionOrderId) {
		
		// Copies each supplier hold of the order's supplier onto a non-Manufacturing order, taking
		// the type, scheduled end date and notes from the supplier hold and its HOLD_ID as the
		// link.
		Map inspectionOrderMap = inspectionOrderDao.selectInspectionOrderDescription(affectedInspectionOrderId);
		String supplierCode = (String)inspectionOrderMap.get("SUPPLIER_CODE");
		String supplierId = (String)inspectionOrderMap.get("SUPPLIER_ID");
		String itemId = (String)inspectionOrderMap.get("ITEM_ID");
		String inspectionType = (String)inspectionOrderMap.get("INSPECTION_TYPE");
		
		if (!StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionType), StringUtils.upperCase("Manufacturing"))) {
		
			List supplierHoldsList = inspectionOrderHoldDao.selectSupplierHolds(supplierId);
			Iterator supplierHoldsIterator = supplierHoldsList.listIterator();
			
			while (supplierHoldsIterator.hasNext()) {
				Map supplierHold = (Map)supplierHoldsIterator.next();
				
				String holdId = (String)supplierHold.get("HOLD_ID");
				String holdType = (String)supplierHold.get("HOLD_TYPE");			
				Date scheduleEndDate = (Date)supplierHold.get("SCHED_END_DATE");
				String notes = (String)supplierHold.get("NOTES");
				
				String affectedInspectionStepId = "AUTHORIZATION_TO_SHIP";
				// Uses AUTHORIZATION_TO_SHIP when the order has it and AUTHORIZATION_TO_STOCK
				// otherwise, rechecked for every supplier hold.
				boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(affectedInspectionOrderId, "AUTHORIZATION_TO_SHIP");
				
				if (authorizationToShipExists) {
					affectedInspectionStepId = "AUTHORIZATION_TO_SHIP";
				} else {
					affectedInspectionStepId = "AUTHORIZATION_TO_STOCK";
				}
				
				this.createInspectionOrderHold(affectedInspectionOrderId, affectedInspectionStepId, null, itemId, holdType,
						"STEP STOP", scheduleEndDate, notes, null, null, null, supplierCode, holdId);
			} 
		}		 
	}	
	
	/**
	 * this function closes all the inspection order holds of the supplier hold 'supplierHoldId'
	 * @param supplierHoldId
	 * @param notes
	 */
	public void closeSupplierHolds(String supplierHoldId, String notes){
		// The supplier is the one the supplier hold was placed on.
		closeSupplierHolds(supplierHoldId, notes, (String)this.inspectionOrderHoldDao.selectSupplierHold(supplierHoldId).get("SUPPLIER_CODE"));		
	}

	
	/**
	 * Closes the order holds derived from one supplier hold and lists the affected order numbers
	 * in a message. The third argument must be non-empty, and it is checked under the label
	 * Supplier Code.
	 */
	@Override
	public void closeSupplierHolds(String supplierHoldId, String notes, String supplierId){
		validator.checkMandatoryField("Supplier Code", supplierId);
		
		String affectedInspectionOrders = "";
		
		String holdType = (String)this.inspectionOrderHoldDao.selectSupplierHold(supplierHoldId).get("HOLD_TYPE"); 
				
		List holdList = null;
		// Supplier Hold records are matched to order holds by supplier and type; any other type is
		// matched by the supplier hold id.
		if (StringUtils.equalsIgnoreCase(holdType, "Supplier Hold"))
			holdList = this.inspectionOrderHoldDao.selectInspOrderHolds(supplierId, holdType);
		else
			holdList = this.inspectionOrderHoldDao.selectInspectionOrderHolds(supplierHoldId);

		Iterator holdIterator = holdList.iterator();
		
		while(holdIterator.hasNext()){
			Map holdMap = (Map)holdIterator.next();

			String holdId = (String)holdMap.get("HOLD_ID");
			String inspectionOrderId = (String) holdMap.get("INSP_ORDER_ID");
			String inspectionOrderNumber = (String) holdMap.get("INSP_ORDER_NO");
			
			closeInspectionOrderHold(inspectionOrderId, holdId, notes, "CLOSED");
			// Builds a newline followed by the order numbers joined with semicolons, for example
			// IO1; IO2.
			if (StringUtils.isEmpty(affectedInspectionOrders)) 
				affectedInspectionOrders = "\n" + inspectionOrderNumber;
			else affectedInspectionOrders += "; " + inspectionOrderNumber;
		}
		
		// No message appears when nothing was closed.
		if (!affectedInspectionOrders.isEmpty())
			this.message.showMessage("MFI_4DB93B3F80714C9D8C01999D98F0C354", holdType, affectedInspectionOrders);
	}
	
	/**
	* This function closes all the open 'Supplier Hold' holds of the supplier for all the related inspection orders
	* @param supplierCode
	*/
	public void closeSupplierHolds(String supplierCode){
		
		// Resolves the supplier code and closes its open Supplier Hold holds one by one with no
		// notes, recomputing each order's summary per hold, unlike the batched closeSupplierHold.
		String supplierId = this.widOrderDao.selectLocationId(supplierCode);
		List holdList = this.inspectionOrderHoldDao.selectSupplierRelatedInspectionOrderHolds(supplierId, "Supplier Hold", "OPEN");
		Iterator holdIterator = holdList.iterator();
		while(holdIterator.hasNext()){
			Map holdMap = (Map)holdIterator.next();
			
			String holdId = (String)holdMap.get("HOLD_ID");
			String inspectionOrderId = (String) holdMap.get("INSP_ORDER_ID");
			closeInspectionOrderHold(inspectionOrderId, holdId, null, "CLOSED");
		}		
	}
	 
	@Override
	public void createDefectContainmentHoldsForSQADiscItem(String discId,
			Number discLineNumber, String discInspOrderId, String discInspeOrderCategory,
			String supplierCode, String itemId) {
		
		// Acts only when the discrepancy belongs to the INSPECTION ORDER category. The DAO inserts
		// the defect containment holds as OPEN STEP STOP with the shared note, and the summaries
		// are then refreshed in bulk.
		String userName = ContextUtil.getUsername();
		if (StringUtils.equalsIgnoreCase(discInspeOrderCategory,
				"Inspection Order".toUpperCase())) {
			String supplierId = this.widOrderDao.selectLocationId(supplierCode);
			this.inspectionOrderHoldDao.insertInspectionOrderHolds(discInspOrderId, itemId,StringUtils
					.upperCase("Defect Containment"), "OPEN",
					"STEP STOP", null, DEFECT_CONTAINMENT_HOLD_NOTE, discId,
					discLineNumber, null, supplierId,
					userName, null);
			
			updateInspectionOrderHoldStatus(discInspOrderId, itemId, userName, supplierId);
		}
	}

	/**
	 * Overload of the single-order status update: the DAO returns one row whose INSP_ORDER_IDS
	 * holds a string of ids, and those orders receive STEP STOP in one update.
	 */
	public void updateInspectionOrderHoldStatus(String discInspOrderId,
			String itemId, String userName, String supplierId) {
		
		List inspectionOrderIdsList = this.inspectionOrderStepDao.selectInspectionOrderListForDefectContainmentHold(
				supplierId, itemId, discInspOrderId, "STEP STOP", userName);

		// An empty result or an empty id string means no update.
		if (!inspectionOrderIdsList.isEmpty()) {
			
			Map inspectionOrderIdsMap = (Map)inspectionOrderIdsList.get(0);
			
			String inspectionOrderIds = (String)inspectionOrderIdsMap.get("INSP_ORDER_IDS");
			
			if (StringUtils.isNotEmpty(inspectionOrderIds)) {
				this.inspectionOrderHoldDao.updateOrderHoldStatusForInspOrdersDesc(inspectionOrderIds, "STEP STOP", userName);
			}
		}
	}
	
	//For each open non-PPV inspection order of the supplier/part, reopens its closed PPV hold or creates a new one.
	
	@Override
	public void generateFaiHolds(String relatedInspectionOrderId, String itemId, String supplierCode){
		
		String supplierId = this.widOrderDao.selectLocationId(supplierCode);
		List affectedInspOrderList = this.inspectionOrderDao.selectOpenNonFaiInspectionOrders(itemId, supplierId);
		
		Iterator affectedInspOrderIterator = affectedInspOrderList.listIterator();
		
		// Fixed note given to each new PPV hold created here.
		String notes = "An PPV Order exists for this Supplier/Part. The PPV Order must be closed before the ATS can be completed";
		while(affectedInspOrderIterator.hasNext()){
				Map affectedInspOrderMap = (Map)affectedInspOrderIterator.next();
							
				String affectedInspOrderId = (String)affectedInspOrderMap.get("INSP_ORDER_ID");
				String inspectionType = (String)affectedInspOrderMap.get("INSPECTION_TYPE");
				String affectedInspStepId = "AUTHORIZATION_TO_SHIP";
				
				if (!StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionType), StringUtils.upperCase("Manufacturing"))) {
					// Uses the ship step when present and the stock step otherwise.
					boolean authorizationToShipExists = this.inspectionOrderStepDao.selectAtsStepExists(affectedInspOrderId, "AUTHORIZATION_TO_SHIP");
					
					if (authorizationToShipExists) {
						affectedInspStepId = "AUTHORIZATION_TO_SHIP";
					} else {
						affectedInspStepId = "AUTHORIZATION_TO_STOCK";
					}
					
					// A closed PPV hold at the chosen step that points at the same related order
					// is reopened in place by the DAO, followed by an explicit status recompute
					// because this path bypasses reopenInspectionOrderHold.
					boolean faiHoldExists = this.inspectionOrderHoldDao.selectFaiHoldExists(affectedInspOrderId, affectedInspStepId, StringUtils.upperCase("PPV"), "STEP STOP", "CLOSED", relatedInspectionOrderId);
					
					if(faiHoldExists){
						//Re-open this hold on Insp Order
						this.inspectionOrderHoldDao.updateInspectionOrderFaiHold("OPEN", ContextUtil.getUsername(), null, affectedInspOrderId, affectedInspStepId, StringUtils.upperCase("PPV"), relatedInspectionOrderId);
						
						updateInspectionOrderHoldStatus(affectedInspOrderId);
					}else{
						//Create a new hold record
						this.createInspectionOrderHold(affectedInspOrderId, affectedInspStepId, null,
								itemId, StringUtils.upperCase("PPV"),
								"STEP STOP", null, notes,
								null, null, relatedInspectionOrderId, supplierCode);
					}
				}
		}		
	}
	
	/**
	 * creates INSPECTION ORDER EXECUTE-SHIP and INSPECTION ORDER EXECUTE-STOCK hold types for the 
	 * Inspection Order based on the Supplier, Part Number and Part Change. 
	 * 
	 */
	public void createInspOrderExecuteHolds(String inspectionOrderId, String itemId, String supplierCode) {	
		// Delegates with a null part number.
		createInspOrderExecuteHolds(inspectionOrderId, itemId, supplierCode, null);
	}
	

	@Override
	public void createInspOrderExecuteHolds(String inspectionOrderId, String itemId, String supplierCode, String partNumber){
		
		// Loads the execute-hold definitions for the item and part, then creates an order hold for
		// each one whose step exists on this order; HOLD_DESC becomes the notes.
		List holdIdList = this.inspectionOrderHoldDao.selectHoldId(itemId, partNumber);
		boolean authorizationToShipExist = this.inspectionOrderDao.selectInspectionOrderStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");
		boolean authorizationToStockExist = this.inspectionOrderDao.selectInspectionOrderStepExists(inspectionOrderId, "AUTHORIZATION_TO_STOCK");
		Iterator holdIdIterator = holdIdList.listIterator();
		
		while(holdIdIterator.hasNext()){
			Map holdIdMap = (Map)holdIdIterator.next();
			String supplierHoldId = (String) holdIdMap.get("HOLD_ID");
			String notes = (String) holdIdMap.get("HOLD_DESC");
			String holdType = (String) holdIdMap.get("HOLD_TYPE");
			Date scheduledEndDate = (Date) holdIdMap.get("SCHED_END_DATE");
			
			// The two checks are independent ifs, so each definition is tested against both types:
			// an EXECUTE-SHIP definition needs the ship step, an EXECUTE-STOCK one needs the stock
			// step, and any other type creates nothing.
			if (StringUtils.equalsIgnoreCase(holdType, "INSPECTION ORDER EXECUTE-SHIP") && authorizationToShipExist){
				createInspectionOrderHold(inspectionOrderId, "AUTHORIZATION_TO_SHIP", null, itemId, StringUtils.upperCase("INSPECTION ORDER EXECUTE-SHIP"), "STEP STOP", scheduledEndDate, notes, null, null, null, supplierCode, supplierHoldId);
			} if (StringUtils.equalsIgnoreCase(holdType, "INSPECTION ORDER EXECUTE-STOCK") && authorizationToStockExist)
				createInspectionOrderHold(inspectionOrderId, "AUTHORIZATION_TO_STOCK", null, itemId, StringUtils.upperCase("INSPECTION ORDER EXECUTE-STOCK"), "STEP STOP", scheduledEndDate, notes, null, null, null, supplierCode, supplierHoldId);
		}
	}

	/**
	 * Applies a new execute-hold definition to existing orders: the hold type picks the step, and
	 * each order the DAO returns for the item, step and part gets a STEP STOP hold linked by
	 * supplierHoldId.
	 */
	public void createInspOrderExecuteHolds(String supplierHoldId, String itemId, String supplierCode, String holdType, Date scheduleStartDate, Date scheduleEndDate, String notes, String partNumber,String partChange){
		
		String inspectionStepId="";
		
		// Any other hold type leaves the step as an empty string for the query.
		if (StringUtils.equalsIgnoreCase(holdType, "INSPECTION ORDER EXECUTE-SHIP"))
			inspectionStepId = "AUTHORIZATION_TO_SHIP";
		else if (StringUtils.equalsIgnoreCase(holdType, "INSPECTION ORDER EXECUTE-STOCK"))
			inspectionStepId = "AUTHORIZATION_TO_STOCK";
		
		List inspectionOrderIdList = inspectionOrderHoldDao.selectInspOrderId(itemId, inspectionStepId, partNumber);
		Iterator inspectionOrderIdIterator = inspectionOrderIdList.listIterator();
		while(inspectionOrderIdIterator.hasNext()) {
			Map inspOrderMap = (Map)inspectionOrderIdIterator.next();
			
			String inspOrderId = (String)inspOrderMap.get("INSP_ORDER_ID");
			
				createInspectionOrderHold(inspOrderId, inspectionStepId, null,
						itemId, holdType,"STEP STOP", scheduleEndDate,
						notes, null, null, null, supplierCode, supplierHoldId);
		}
	}	

	public void closeInspOrderExecuteHolds(String supplierHoldId,
			String holdDescription, String holdStatus) {
		// Delegates with a null hold type.
		closeInspOrderExecuteHolds(supplierHoldId, holdDescription, holdStatus, null);
	}
	
	public void closeInspOrderExecuteHolds(String supplierHoldId,
			String holdDescription, String holdStatus, String holdType) {
		// Passes the hold type and CLOSED to the DAO, then closes each returned hold with
		// holdDescription as its notes.
		List holdList = inspectionOrderHoldDao.selectInspOrderExecuteHolds(supplierHoldId, holdType, "CLOSED");
		Iterator holdIterator = holdList.iterator();
		
		while(holdIterator.hasNext()){
			Map holdMap = (Map)holdIterator.next();
			
			String holdId = (String)holdMap.get("HOLD_ID");
			String inspectionOrderId = (String) holdMap.get("INSP_ORDER_ID");
			
			closeInspectionOrderHold(inspectionOrderId, holdId, holdDescription, "CLOSED");
		}
	}

	/**
	 *	closes all 'Overdue PPV' holds of the Manufacturing Inspection Orders
	 * 	for the given item and plan
	 * @param itemId
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 */
	@Override
	public void closeMfgInspOrdersOverduePpvHolds(String itemId, String planId, Number planVersion, Number planRevision, Number planAlterations){
		// Closes the Overdue PPV holds found by item and by the full plan key of id, version,
		// revision and alterations, one hold at a time.
		List overduePpvHoldList = this.inspectionOrderHoldDao.selectMfgInspectionOrderHolds(itemId, planId, planVersion, planRevision, planAlterations, "Overdue PPV", "CLOSED");
		Iterator overduePpvHoldIterator = overduePpvHoldList.iterator();	
		while(overduePpvHoldIterator.hasNext()){
			Map overduePpvHoldMap = (Map)overduePpvHoldIterator.next();
			String holdId = (String)overduePpvHoldMap.get("HOLD_ID");
			String inspectionOrderId = (String) overduePpvHoldMap.get("INSP_ORDER_ID");
			closeInspectionOrderHold(inspectionOrderId, holdId, null, "CLOSED");
		}		
	}
	
	/**
	 * Reopens the closed defect containment holds of an SQA discrepancy line in bulk and refreshes
	 * the affected summaries, then adds holds on the remaining orders and updates their summaries.
	 */
	@Override
	public void reopenDefectContainmentHoldsForSQADiscItem(String discId,
			Number discLineNumber, String discInspOrderId,
			String discInspeOrderCategory, String supplierCode, String itemId) {

		// Acts only for the INSPECTION ORDER category, in any case.
		if (StringUtils.equalsIgnoreCase(discInspeOrderCategory,
				"Inspection Order".toUpperCase())) {

			String userName = ContextUtil.getUsername();
			String supplierId = this.widOrderDao.selectLocationId(supplierCode);
			// Read before the bulk reopen below, while the holds are still CLOSED, to collect the
			// ids of the orders whose summary must change.
			List inspectionOrderHoldsList = this.discrepancyItemDao
					.selectCloseInspectionOrderHolds(discId, discLineNumber,
							StringUtils
									.upperCase("Defect Containment"),
							"CLOSED");
			Iterator inspectionOrderHoldsIterator = inspectionOrderHoldsList
					.listIterator();
			String inspectionOrderIdListStr = ""; // used for updating the order hold status
			while (inspectionOrderHoldsIterator.hasNext()) {
				Map inspectionOrderHoldMap = (Map) inspectionOrderHoldsIterator
						.next();

				String inspectionOrderId = (String) inspectionOrderHoldMap
						.get("INSP_ORDER_ID");

				if (StringUtils.isEmpty(inspectionOrderIdListStr))
					inspectionOrderIdListStr = "'" + inspectionOrderId + "'";
				else
					inspectionOrderIdListStr += "," + "'" + inspectionOrderId
							+ "'";
			}

			// The returned row count decides whether the reopen message appears.
			int updateCount = this.discrepancyItemDao.updateInspectionOrderHolds(discId, discLineNumber,StringUtils
					.upperCase("Defect Containment"), "OPEN", "CLOSED", ContextUtil
					.getUsername(), null);
			
			if (updateCount > 0) {
				String affectedDiscrepancyItems = "\n"
						+ this.message.buildUnformattedMessage(
								"",
								"MFI_6A6C79B91D3D4075A4B8361BAF90F093", discId,
								discLineNumber.toString(), false);
				this.message.showMessage(
						"MFI_B9AE123AAB3840FB81865820CC48EEF7", affectedDiscrepancyItems);
				
			}
			// A calledFrom of OPEN selects the DAO overload without an excluded status, setting
			// STEP STOP on the listed orders.
			if (StringUtils.isNotEmpty(inspectionOrderIdListStr))
				updateInspectionOrdersHoldStatus(inspectionOrderIdListStr, "STEP STOP", null,
						"OPEN");

			// Inserts holds on the remaining affected orders with the same values the SQA creation
			// path uses.
			this.inspectionOrderHoldDao.insertRemainingInspectionOrdersHolds(discInspOrderId, itemId, StringUtils
					.upperCase("Defect Containment"), "OPEN",
					"STEP STOP", null, DEFECT_CONTAINMENT_HOLD_NOTE, discId,
					discLineNumber, null, supplierId,
					userName, null);
			
			// Passes the supplier, item, discrepancy order and STEP STOP so that the summaries of
			// the defected orders are updated.
			this.inspectionOrderHoldDao.updateDefectedInspOrdersDesc(supplierId, itemId, discInspOrderId, "STEP STOP", userName);
		}
		
		
		
	}
	
    /**
     * Works like closeInspectionOrderHold but is gated by the OVERDUE_PPV_HOLD_CLOSE privilege and
     * followed by a tool refresh; holdStatus is written as passed.
     */
    public void closeOverduePpvHold(String inspectionOrderId, String holdId, String notes, String holdStatus) {
    	this.validator.checkUserPrivilege("OVERDUE_PPV_HOLD_CLOSE");
    	
    	Date actualEndDate = this.dateUtils.selectDBSystemDate();           
    	this.inspectionOrderHoldDao.updateInspectionOrderHolds(holdStatus, ContextUtil.getUsername(), notes, actualEndDate, holdId, inspectionOrderId);
    	    	
    	updateInspectionOrderHoldStatus(inspectionOrderId);         
    	this.event.refreshTool();
    	
    }

	/**
	 * Setters used for injection; each field stays null until its setter runs.
	 */
	public void setInspectionOrderHoldDao(
			IInspectionOrderHoldDao inspectionOrderHoldDao) {
		this.inspectionOrderHoldDao = inspectionOrderHoldDao;
	}

	public void setPurchaseOrderDao(IPurchaseOrderDao purchaseOrderDao) {
		this.purchaseOrderDao = purchaseOrderDao;
	}

	public void setInspOrderInspItem(
			IInspectionOrderInspectionItem inspOrderInspItem) {
		this.inspOrderInspItem = inspOrderInspItem;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

	public void setInspectionOrderUnitDao(
			IInspectionOrderUnitDao inspectionOrderUnitDao) {
		this.inspectionOrderUnitDao = inspectionOrderUnitDao;
	}

	public void setInspectionOrderStepDao(
			IInspectionOrderStepDao inspectionOrderStepDao) {
		this.inspectionOrderStepDao = inspectionOrderStepDao;
	}

	public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
		this.discrepancyItemDao = discrepancyItemDao;
	}

	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}

	public void setWidOrderDao(IOrderDao widOrderDao) {
		this.widOrderDao = widOrderDao;
	}
	public void setInspectionOrderStep(IInspectionOrderStep inspectionOrderStep)
	{
		this.inspectionOrderStep=inspectionOrderStep;
	}
}
