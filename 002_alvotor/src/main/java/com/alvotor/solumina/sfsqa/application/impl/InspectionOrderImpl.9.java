package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

@SuppressWarnings("unchecked")
public class InspectionOrderImpl implements IInspectionOrder {
	private Log logger = LogFactory.getLog(this.getClass()); // Logger for class
	private IMessage message = null;
	private IDateUtils dateUtils = null;
	private IInspectionOrderHold inspectionOrderHold = null;
	private IPurchaseOrderDao purchaseOrderDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IInspectionOrderStepDao inspectionOrderStepDao = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IDiscrepancyItemDao discrepancyItemDao = null;
	private ISerialDao serialDao = null;
	protected ILotDao lotDao = null;
	private IReleasePackageDao releasePackageDao = null;
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	private IItemDao itemDao = null;
	private IInspectionOrderLienDao inspectionOrderLienDao = null;

	private @Reference
	IHold hold = null;

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionOrder#deleteInspectionOrderNoCheck(java.lang.String)
	 */
	@Override
	public void deleteInspectionOrderNoCheck(String inspectionOrderId) {

		// Runs before any read or delete. If a release package change references this order, an
		// error is raised with the change number and object type, so nothing is removed.
		raiseErrorIfChangeNoExist(inspectionOrderId);

		Number inspOrderQty = NumberUtils.INTEGER_ZERO;
		String inspOrderType = null;
		String purchaseOrderId = null;
		String purchaseOrderLineItem = null;
		String partDrawingNoChg = null;
		String partDrawingNo = null;
		String partDrawingChg = null;
		String inspectionType = null;

		// Get the current inspection order Type and inspectionType.
		@SuppressWarnings("rawtypes")
		Map inspOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		// The type and the inspection type are read outside the try block below, so a failure here
		// stops the whole delete, unlike the fields read inside it.
		inspOrderType = (String) inspOrderInfo.get("INSP_ORDER_TYPE");
		inspectionType = (String) inspOrderInfo.get("INSPECTION_TYPE");

		// Validation must come before updateRelatedInspOrders so that a REPLACEMENT order that
		// still has related discrepancy items raises its error before any data is changed.
		selectRelatedDiscItemExist(inspectionOrderId, inspOrderType);

		// Related orders are updated while this order's rows still exist, so the DAO can still
		// find the links through this order id.
		updateRelatedInspOrders(inspectionOrderId, inspOrderType);

		// Get values from inspOrderInfo Map.
		try {
			// Any exception from these casts or from the hold cleanup below is only logged at
			// debug level, and deletion continues. Any values not read before the failure stay at
			// their defaults: zero quantity and null PO and drawing fields.
			inspOrderQty = (Number) inspOrderInfo.get("INSP_ORDER_QTY");
			purchaseOrderId = (String) inspOrderInfo.get("PO_ID");
			purchaseOrderLineItem = (String) inspOrderInfo.get("PO_LINE_ITEM");
			partDrawingNoChg = (String) inspOrderInfo.get("PART_DRAWING_NO_CHG");
			if (StringUtils.isNotEmpty(partDrawingNoChg)) {
				// Splits PART_DRAWING_NO_CHG at its first '/', e.g. "ABC/02" gives number "ABC"
				// and change "02". With no '/', indexOf returns -1, so the number becomes ""
				// (substring 0 to -1 is clamped to empty by StringUtils) and the change becomes
				// the whole value.
				partDrawingNo = StringUtils.substring(partDrawingNoChg, 0, partDrawingNoChg.indexOf('/'));
				partDrawingChg = StringUtils.substring(partDrawingNoChg, partDrawingNoChg.indexOf('/') + 1, partDrawingNoChg.length());
			}

			// Delete inspection order hold detail.
			deleteInspOrderHoldDetailAndUpdateHoldStatus(inspectionOrderId, inspOrderType);
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}

		// Check to see if an AUTHORIZATION_TO_SHIP step exists.
		boolean authorizationToShip = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");

		// Delete inspection order and related table data with this order id.
		deleteInspectionOrderDetails(inspectionOrderId, inspectionType, authorizationToShip);

		// Update PPV information and POShippedQuantity.
		updatePpvInfoAndPoLineItemShippedQty(inspOrderQty, inspOrderType, purchaseOrderId, purchaseOrderLineItem, partDrawingNo, partDrawingChg, inspectionType,
				authorizationToShip);
	}

	/**
	 * Protected method for deleting inspection order from the related tables.
	 *
	 */
	protected void deleteInspectionOrderDetails(String inspectionOrderId, String inspectionType, boolean authorizationToShip) {
		// Child tables are cleared before SFSQA_INSP_ORDER_DESC, which is deleted last. The
		// delivery info, as-worked serial and inspection definition steps all still read the
		// description or its rows.
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_OVERIDE_RESULTS_TRACKER", inspectionOrderId);

		// Delete InspectionItemDataCollection
		deleteInspectionItemDataCollection(inspectionOrderId);

		// Delete Inspection Order Holds
		deleteInspectionOrderHolds(inspectionOrderId);

		// Close Discrepancy and Lien Holds
		closeDiscrepancyLienHolds(inspectionOrderId);

		// Delete Inspection Order Delivery information
		deleteInspOrderDeliveryInfo(inspectionOrderId, authorizationToShip);

		// Delete Liens for the Inspection Order
		deleteInspectionOrderLiens(inspectionOrderId);

		// Delete as-worked item serials for the inspection order
		deleteAsWorkedItemSerials(inspectionOrderId);

		// Delete Units and Component Units
		deleteInspectionOrderUnits(inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_IS_INSP_ITEMS
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_IS_INSP_ITEMS", inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_ITEMS
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_ITEMS", inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_NOTES
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_NOTES", inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_INSP_STEPS
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_INSP_STEPS", inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_INSP_DEF
		deleteInspOrderInspecDefDetailById(inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_SEC_GRP
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_SEC_GRP", inspectionOrderId);

		// Depends on inspectionType, which was read from the description before deletion started.
		deleteInspOrderItemSupplierData(inspectionOrderId, inspectionType);

		// delete data from SFSQA_INSP_ORDER_DESC
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_DESC", inspectionOrderId);
	}

	/**
	 * This protected method deletes the item supplier data of a Manufacturing inspection order.
	 *
	 */
	protected void deleteInspOrderItemSupplierData(String inspectionOrderId, String inspectionType) {
		// delete data from SFSQA_ITEM_SUPPLIER_DATA if inspection order type is Manufacturing
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			inspectionOrderDao.deleteInspectionOrderDetailByAssociatedInspOrderId("SFSQA_ITEM_SUPPLIER_DATA", inspectionOrderId);
		}
	}

	/**
	 * This method Updates PPV information and POShippedQuantity.
	 *
	 */
	protected void updatePpvInfoAndPoLineItemShippedQty(Number inspOrderQty, String inspOrderType, String purchaseOrderId, String purchaseOrderLineItem,
			String partDrawingNo, String partDrawingChg, String inspectionType, boolean authorizationToShip) {

		// PPV and shipped quantity updates need both a PO id and a line item. Orders with no PO
		// link skip this whole step.
		if (StringUtils.isNotEmpty(purchaseOrderId) && StringUtils.isNotEmpty(purchaseOrderLineItem)) {
			@SuppressWarnings("rawtypes")
			Map poLineRow = purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);
			String supplierCode = (String) poLineRow.get("SUPPLIER_CODE");
			String supplierId = (String) poLineRow.get("SUPPLIER_ID");
			String itemId = (String) poLineRow.get("ITEM_ID");
			Number poShippedQty = (Number) poLineRow.get("PO_SHIPPED_QTY");

			// Update PPV information
			updatePpvInfo(inspOrderQty, inspOrderType, partDrawingNo, partDrawingChg, inspectionType, supplierId, itemId);

			// Update PO line item shipped quantity
			updatePoLineItemShippedQty(inspOrderQty, inspOrderType, purchaseOrderId, purchaseOrderLineItem, authorizationToShip, poShippedQty);
		}
	}

	/**
	 * This protected method Updates PO line item shipped quantity.
	 *
	 */
	protected void updatePoLineItemShippedQty(Number inspOrderQty, String inspOrderType, String purchaseOrderId, String purchaseOrderLineItem,
			boolean authorizationToShip, Number poShippedQty) {
		// The shipped quantity is adjusted only when the PO line already shows a positive shipped
		// quantity, no AUTHORIZATION_TO_SHIP step exists, and the order is not a Resubmit. A null
		// shipped quantity is treated as nothing shipped.
		if (poShippedQty != null && poShippedQty.doubleValue() > 0 && !authorizationToShip && !StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")) {
			String userName = ContextUtil.getUsername();
			purchaseOrderDao.updatePoLineItem(purchaseOrderId, purchaseOrderLineItem, userName, inspOrderQty);
		}
	}

	/**
	 * This protected method Updates PPV information.
	 *
	 */
	protected void updatePpvInfo(Number inspOrderQty, String inspOrderType, String partDrawingNo, String partDrawingChg, String inspectionType, String supplierId,
			String itemId) {
		// Only PPV-FULL and PPV-PARTIAL orders with a non-Manufacturing inspection type reverse
		// PPV data, using the "DELETE" action. The comparison ignores case.
		if (StringUtils.equalsIgnoreCase(inspOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspOrderType, "PPV-PARTIAL")) {
			if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
				updatePpvInfo(itemId, "PART", supplierId, inspOrderQty, partDrawingNo, partDrawingChg, "DELETE");
			}
		}
	}

	/**
	 * This protected method deletes Units and Component Units.
	 *
	 */
	protected void deleteInspectionOrderUnits(String inspectionOrderId) {
		// Component units are removed before the units they belong to.
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_COMP_UNITS", inspectionOrderId);
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_UNITS", inspectionOrderId);
	}

	/**
	 * This protected method Deletes Liens for the Inspection Order.
	 *
	 */
	protected void deleteInspectionOrderLiens(String inspectionOrderId) {
		// Inherited liens are removed before this order's own lien rows. closeDiscrepancyLienHolds
		// has already read the inherited lien holds before this runs.
		inspectionOrderLienDao.deleteInheritedInspOrderLiens(inspectionOrderId);
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_LIENS", inspectionOrderId);
	}

	/**
	 *
	 * This method Deletes Inspection Order Delivery information.
	 *
	 */
	protected void deleteInspOrderDeliveryInfo(String inspectionOrderId, boolean authorizationToShip) {
		// Delete delivery info if the AUTHORIZATION_TO_SHIP step does not exist.
		if (!authorizationToShip) {
			// The order description is read again here, so this must run before
			// SFSQA_INSP_ORDER_DESC is deleted at the end of deleteInspectionOrderDetails.
			@SuppressWarnings("rawtypes")
			Map inspectionOrderDetail = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
			String locationId = (String) inspectionOrderDetail.get("SUPPLIER_ID");
			// Delete from location delivery table.
			inspectionOrderDao.deleteInspOrderDeliveryInfo(inspectionOrderId, locationId);

		}
	}

	/**
	 * This method Deletes Inspection Order Holds.
	 *
	 */
	protected void deleteInspectionOrderHolds(String inspectionOrderId) {
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_HOLDS", inspectionOrderId);
		inspectionOrderDao.deleteInspectionOrderHoldsDetailByReletedInspOrderId(inspectionOrderId);

	}

	/**
	 * This protected method Deletes InspectionItemDataCollection.
	 *
	 */
	protected void deleteInspectionItemDataCollection(String inspectionOrderId) {
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_ISII_DC_DATA", inspectionOrderId);

		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_ISII_TOOL_DCS", inspectionOrderId);

		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_ISII_TOOLS", inspectionOrderId);
	}

	/**
	 *
	 * This protected method Updates related Insp Orders, unless the order being deleted is a Replacement or Resubmit order.
	 *
	 */
	protected void updateRelatedInspOrders(String inspectionOrderId, String inspOrderType) {
		String actionType = StringUtils.EMPTY;
		// Every type except REPLACEMENT and Resubmit, compared without case, leads to a related
		// order update. A null type also qualifies.
		if (!(StringUtils.equalsIgnoreCase(inspOrderType, "REPLACEMENT") || StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit"))) {
			actionType = "DELETE";
		}
		if (!actionType.equals(StringUtils.EMPTY)) {
			String userName = ContextUtil.getUsername();
			discrepancyItemDao.updateRelatedInspOrders(inspectionOrderId, userName);
		}
	}

	/**
	 * This protected method deletes data from SFSQA_INSP_ORDER_INSP_DEF.
	 *
	 */
	protected void deleteInspOrderInspecDefDetailById(String inspectionOrderId) {
		// Rows are deleted one by one using the item, owner code and revision of each definition.
		// An empty list deletes nothing.
		List listInspOrderInspDef = inspectionOrderDao.selectInspectionOrderInspDef(inspectionOrderId);

		Iterator inspOrderInspDefIterator = listInspOrderInspDef.iterator();
		while (inspOrderInspDefIterator.hasNext()) {
			Map inspOrderInspDefMap = (Map) inspOrderInspDefIterator.next();
			String itemId = (String) inspOrderInspDefMap.get("ITEM_ID");
			String ownerCode = (String) inspOrderInspDefMap.get("OWNER_CODE");
			Number inspDefRev = (Number) inspOrderInspDefMap.get("INSP_DEF_REV");

			inspectionOrderDao.deleteInspectionOrderInspDefDetailById("SFSQA_INSP_ORDER_INSP_DEF", itemId, ownerCode, inspDefRev, inspectionOrderId);
		}
	}

	/**
	 *
	 * This protected method closes Discrepancy Lien Holds.
	 *
	 */
	protected void closeDiscrepancyLienHolds(String inspectionOrderId) {
		// Each inherited lien hold is closed on the order that owns it, not on the order being
		// deleted.
		List inspOrderInheritedlienHoldsList = inspectionOrderLienDao.selectInheritedInspOrderLienHolds(inspectionOrderId);

		Iterator inspOrderInheritedlienHoldsIterator = inspOrderInheritedlienHoldsList.iterator();

		while (inspOrderInheritedlienHoldsIterator.hasNext()) {
			Map holdToCloseMap = (Map) inspOrderInheritedlienHoldsIterator.next();
			String holdId = (String) holdToCloseMap.get("HOLD_ID");
			String orderIdWithLienHolds = (String) holdToCloseMap.get("ORDER_ID");
			hold.closeHold(orderIdWithLienHolds, null, holdId, "Close Lien Hold as Inspection Order is deleted");
		}
	}

	/**
	 *
	 * This protected method deletes Insp Order Hold Detail and Updates the hold status.
	 *
	 */
	@SuppressWarnings("unused")
	protected void deleteInspOrderHoldDetailAndUpdateHoldStatus(String inspectionOrderId, String inspOrderType) {
		// Only Resubmit orders are handled here. Affected holds are read before the hold detail is
		// deleted, so their order ids are still available to recompute the status afterwards.
		if (StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")) {

			// Get the all Affected Inspection order Holds.
			List affectedInspectionOrderHolds = inspectionOrderHoldDao.selectAffectedInspectionOrderHolds(inspectionOrderId, "Resubmit Order", "OPEN");

			// Delete inspection order hold detail.
			inspectionOrderDao.deleteInspectionOrderHoldsDetail(inspectionOrderId, null);

			// Update hold status if an affected inspection order exists.
			if (affectedInspectionOrderHolds.size() > 0) {
				// Get the current date value
				Date currentDate = dateUtils.selectDBSystemDate();

				Iterator affectedInspectionOrderHoldsIterator = affectedInspectionOrderHolds.iterator();
				while (affectedInspectionOrderHoldsIterator.hasNext()) {
					Map affectedInspectionOrderHoldsMap = (Map) affectedInspectionOrderHoldsIterator.next();
					String affectedInspectionOrderId = (String) affectedInspectionOrderHoldsMap.get("INSP_ORDER_ID");
					inspectionOrderHold.updateInspectionOrderHoldStatus(affectedInspectionOrderId);
				}
			}
		}
	}

	/**
	 * This protected method is used to Select related Discrepancy Item exist.
	 * @param inspectionOrderId
	 * @param inspOrderType
	 *
	 */
	protected void selectRelatedDiscItemExist(String inspectionOrderId, String inspOrderType) {
		if (StringUtils.equalsIgnoreCase(inspOrderType, "REPLACEMENT")) {
			boolean isRelatedDiscrepancyItemExists = inspectionOrderDao.selectRelatedDiscrepancyItemExists(inspectionOrderId);

			if (isRelatedDiscrepancyItemExists) {
				message.raiseError("MFI_7CAFCA61FECC419FAC7E0EF49FC18026");
			}
		}
	}

	/**
	 * This Protected method Raise error if change no exist.
	 * @param inspectionOrderId
	 *
	 */
	protected void raiseErrorIfChangeNoExist(String inspectionOrderId) {
		// Only the inspection order id filter is set, and only the first matching row is reported
		// in the error.
		List affectedResultingOrImpactedObject = releasePackageDao.selectAffectedResultingOrImpactedObject(null, null, null, null, null, null, null, null, null,
				null, inspectionOrderId, null, null, null);
		if (affectedResultingOrImpactedObject.size() > 0) {
			Map row = (Map) affectedResultingOrImpactedObject.get(0);
			String changeNo = (String) row.get("CHANGE_NO");
			String changeObjectType = (String) row.get("CHANGE_OBJECT_TYPE");
			message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC", changeNo, changeObjectType);
		}
	}

	/**
	 * @param inspectionOrderId
	 *
	 * Deletes Serial and its all information for an Inspection Order; if there is no discrepancy item information and no asWorkedBOM
	 */
	@SuppressWarnings("rawtypes")
	private void deleteAsWorkedItemSerials(String inspectionOrderId) {

		// The description is read again here, so this must run before SFSQA_INSP_ORDER_DESC is
		// deleted.
		Map inspectionOrderDetail = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String itemId = (String) inspectionOrderDetail.get("ITEM_ID");
		List tempSerialLotNoList = inspectionOrderDao.selectSerialLotNo(itemId, inspectionOrderId);
		Iterator tempSerialLotNoIterator = tempSerialLotNoList.iterator();
		while (tempSerialLotNoIterator.hasNext()) {
			Map tempSerialLotNoMap = (Map) tempSerialLotNoIterator.next();
			String tempSerialNumber = (String) tempSerialLotNoMap.get("SERIAL_NO");
			String tempLotNumber = (String) tempSerialLotNoMap.get("LOT_NO");

			// If no serial or lot id is found, an EmptyResultDataAccessException is logged and the
			// loop moves to the next serial or lot.
			try {
				Map asWorkedItemInformation = discrepancyDao.selectSerialLotId(itemId, tempSerialNumber, tempLotNumber);
				String serialId = (String) asWorkedItemInformation.get("SERIAL_ID");
				String lotId = (String) asWorkedItemInformation.get("LOT_ID");
				boolean discrepancyItemSerialExists = serialDao.selectDiscrepancyItemSerialExists(serialId, lotId);
				boolean asWorkedBomExists = lotDao.selectAsWorkedBomExists(itemId, lotId, serialId);

				// A serial or lot that is still used by a discrepancy item or an as-worked BOM is
				// kept.
				if (discrepancyItemSerialExists || asWorkedBomExists) {
					continue;
				}
				String partNo = itemDao.selectPartNumber(itemId);
				// A failure to delete one serial or lot is logged at debug level and does not stop
				// the loop or the order delete.
				try {
					serialDao.deleteAsWorkedItemInformation(serialId, lotId, partNo);
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
					//IGNORE
				}
			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}
		}
	}

	public void updateInspectionOrderHeader(String inspectionOrderId, String scheduledPriority, String scheduledStartDate, String scheduledEndDate) {

		// Delegates with every UCF value set to null.
		updateInspectionOrderHeader(inspectionOrderId, scheduledPriority, scheduledStartDate, scheduledEndDate, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null);
	}

	/**
	 * Updates the inspection order header together with its UCF values.
	 */
	public void updateInspectionOrderHeader(String inspectionOrderId, String scheduledPriority, String scheduledStartDate, String scheduledEndDate,
			String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6,
			String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12,
			String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3,
			Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001,
			String ucfInspOrderVch40002) {
		// Inserts null for the second and sixth parameters of the wider overload. The UCF values
		// are passed through in the same order.
		updateInspectionOrderHeader(inspectionOrderId, null, scheduledPriority, scheduledStartDate, scheduledEndDate, null, ucfInspOrderVch1, ucfInspOrderVch2,
				ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10,
				ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2,
				ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5,
				ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552,
				ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002);
	}

}
