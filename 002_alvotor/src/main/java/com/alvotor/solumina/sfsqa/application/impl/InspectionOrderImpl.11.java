package com.alvotor.solumina.sfsqa.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;

public class InspectionOrderImpl implements IInspectionOrder {
	private IMessage message = null;
	private IDateUtils dateUtils = null;
	private IValidator validator = null;
	private IEvent event = null;
	private IInspectionOrderStep inspectionOrderStep = null;
	private IInspectionOrderHold inspectionOrderHold = null;
	private IPurchaseOrderDao purchaseOrderDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IInspectionOrderStepDao inspectionOrderStepDao = null;
	private IItemOwnerDao itemOwnerDao = null;
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;
	private IInspectionOrderLienDao inspectionOrderLienDao = null;
	private IInspectionOrderLien inspectionOrderLien = null;

	protected void validateScheduleDates(final Date scheduledStartDate, final Date scheduledEndDate) {

		// Equal dates pass. Either date may be null, and then no check is made.
		if ((scheduledStartDate != null) && (scheduledEndDate != null) && (scheduledStartDate.after(scheduledEndDate))) {
			message.raiseError("MFI_50861");
		}
	}

	protected void validateHeaderParameters(final String inspectionOrderId, final Map inspOrderInfo, final String respUserId,
			final Number actualQty, final Date actualReceiptDate, final Date tempPriorityDate, final Date orderScheduledStartDate,
			final Date orderScheduledEndDate) {
		// A single database date is used for both the priority-date check and the receipt-date
		// check.
		final Date dbSystemDate = dateUtils.selectDBSystemDate();
		validator.checkUserPrivilege("SFSQA_INSP_ORDER_CREATE");
		validateScheduleDates(orderScheduledStartDate, orderScheduledEndDate);
		validateUserPrivToChangeAssignee(inspectionOrderId, respUserId);
		validatePriorityDate(inspectionOrderId, tempPriorityDate, dbSystemDate);
		validateActualReceiptDate(actualReceiptDate, dbSystemDate);
		validateActualQty(actualQty, inspOrderInfo);
	}

	protected void validatePriorityDate(final String inspectionOrderId, final Date priorityDate, final Date systemDate) {
		final boolean ispriorityDateChanged = inspectionOrderDao.selectPriorityDateExists(priorityDate, inspectionOrderId);
		// A priority date earlier today is still accepted, and only a change to the stored value
		// is checked.
		if (ispriorityDateChanged && (priorityDate != null) && systemDate.after(priorityDate) && !DateUtils.isSameDay(systemDate, priorityDate)) {
			message.raiseError("MFI_D1E8BFDB2E5E436195C82E238DEC78AF");
		}
	}

	protected void validateUserPrivToChangeAssignee(final String inspectionOrderId, final String respUserId) {
		final boolean isRespUserIdChanged = inspectionOrderDao.selectRespUserIdExists(respUserId, inspectionOrderId);
		if (isRespUserIdChanged) {
			validator.checkUserPrivilege("INSP_ORDER_ASSIGN_INSPECTOR");
		}
	}

	protected void validateActualReceiptDate(final Date actualReceiptDate, final Date systemDate) {
		// Compares whole days only, so a receipt later today passes and a receipt tomorrow fails.
		if ((actualReceiptDate != null)
				&& DateUtils.truncate(actualReceiptDate, Calendar.DATE).after(DateUtils.truncate(systemDate, Calendar.DATE))) {
			message.raiseError("MFI_A78F1FDBD7C44B7B8253C90FFC27FE70");
		}
	}

	public void resumeInspectionUnit(final String supplierCode, final String serialNumber, final String lotNumber, final String itemId,
			final String originalInspOrderId, final String purchaseOrderId, final String purchaseOrderLineItem) {
		resumeInspectionUnit(supplierCode, serialNumber, lotNumber, itemId, originalInspOrderId, purchaseOrderId, purchaseOrderLineItem,
				null);
	}

	public void resumeInspectionUnit(final String supplierCode, final String serialNumber, final String lotNumber, final String itemId,
			final String originalInspOrderId, final String purchaseOrderId, final String purchaseOrderLineItem,
			final Number resumeQuantity) {
		resumeInspectionUnit(supplierCode, serialNumber, lotNumber, itemId, originalInspOrderId, purchaseOrderId, purchaseOrderLineItem,
				resumeQuantity, null, null);
	}

	public void resumeInspectionUnit(final String supplierCode, final String serialNumber, final String lotNumber, final String itemId,
			final String originalInspOrderId, final String purchaseOrderId, final String purchaseOrderLineItem,
			final Number resumeQuantity, final String serialId, final String lotId) {
		resumeInspectionUnit(supplierCode, serialNumber, lotNumber, itemId, originalInspOrderId, purchaseOrderId, purchaseOrderLineItem,
				resumeQuantity, serialId, lotId, null, null);
	}

	@Override
	public void resumeInspectionUnit(final String supplierCode, final String serialNumber, final String lotNumber, String itemId,
			final String originalInspOrderId, final String purchaseOrderId, final String purchaseOrderLineItem,
			final Number resumeQuantity, final String serialId, final String lotId, final String deliveryNo, final String shipToAddress) {
		final List unitInfoList;
		Number inspectionOrderQuantity = NumberUtils.INTEGER_ONE;
		Map inspOrderInfo = null;
		Map poLineRow = null;
		String inspectionOrderId = null;
		String partDrawingNoChg = null;
		String suppPartDrawingNoChg = null;
		String reqGrpDrawingNoChg = null;
		String partDrawingNo = null;
		String partDrawingChg = null;
		String orderSerialFlag = "";
		validator.checkUserPrivilege("SFSQA_INSP_RESUME");

		String inspectionType = "";
		String serialFlag = "";
		String lotFlag = "";
		final String userName;
		String inspectionOrderType = "NORMAL".toUpperCase();
		String inspectionOrderNo = null;
		String inspectionPlanId = null;
		Number inspectionPlanRevision = null;
		String sourceInspOrderType = null;
		String securityGroup = null;
		String commodityJurisdiction = null;
		String commodityClassification = null;
		String respLocationId = null;

		// The original order is assumed to exist. A null map would throw on the next line.
		inspOrderInfo = inspectionOrderDao.selectInspectionOrderInfo(originalInspOrderId);
		serialFlag = (String) inspOrderInfo.get("SERIAL_FLAG");
		partDrawingNoChg = (String) inspOrderInfo.get("PART_DRAWING_NO_CHG");
		suppPartDrawingNoChg = (String) inspOrderInfo.get("SUPP_PART_DRAWING_NO_CHG");
		reqGrpDrawingNoChg = (String) inspOrderInfo.get("REQ_GROUP_DRAWING_NO_CHG");
		inspectionType = (String) inspOrderInfo.get("INSPECTION_TYPE");
		respLocationId = (String) inspOrderInfo.get("RESP_LOCATION_ID");
		raiseErrorIfSupplierIsNotActive(inspectionType, respLocationId);
		if (StringUtils.isNotEmpty(partDrawingNoChg)) {
			// Splits "number/change" at the first '/': for "ABC-1/B", the number is "ABC-1" and
			// the change is "B". With no '/', indexOf gives -1, so the number comes out empty and
			// the change is the whole string.
			partDrawingNo = StringUtils.substring(partDrawingNoChg, 0, partDrawingNoChg.indexOf('/'));
			partDrawingChg = StringUtils.substring(partDrawingNoChg, partDrawingNoChg.indexOf('/') + 1, partDrawingNoChg.length());
		}
		orderSerialFlag = serialFlag;
		// Is evaluated before the purchase-order lookup, so it uses the original order's serial
		// flag. The result stays 1 unless that flag is "N".
		inspectionOrderQuantity = getInspOrderQtyForNonSerialInspOrder(serialNumber, itemId, originalInspOrderId, resumeQuantity,
				serialFlag, inspectionOrderQuantity);
		// When both purchase-order keys are given, the line's item, inspection type and serial and
		// lot flags replace those taken from the original order. Without a purchase order, lotFlag
		// stays empty and no lot number is required.
		if (StringUtils.isNotEmpty(purchaseOrderId) && StringUtils.isNotEmpty(purchaseOrderLineItem)) {
			poLineRow = purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);
			itemId = (String) poLineRow.get("ITEM_ID");
			inspectionType = (String) poLineRow.get("INSPECTION_TYPE");
			serialFlag = (String) poLineRow.get("SERIAL_FLAG");
			lotFlag = (String) poLineRow.get("LOT_FLAG");
		}
		validateSerialLotNumber(serialNumber, lotNumber, serialFlag, lotFlag);

		// The quantity check runs before the "PO Identification" holds are closed, so an oversized
		// resume fails with those holds still open.
		if (StringUtils.isNotEmpty(purchaseOrderId) && StringUtils.isNotEmpty(purchaseOrderLineItem)) {
			raiseErrorIfInspOrderQtyIsGreaterThanRemainingPoLineQty(purchaseOrderId, purchaseOrderLineItem, inspectionOrderQuantity);
			updateInspectionOrderHoldStatus(originalInspOrderId);
		}
		// Branches on the flag read from the original order, not the purchase-order flag read
		// above. A non-serial order is resumed in place, while any other value creates a new order
		// for the stopped units.
		if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N")) {
			resumeOriginalInspectionOrder(originalInspOrderId, itemId, purchaseOrderId, purchaseOrderLineItem, resumeQuantity, deliveryNo,
					shipToAddress);
			updateInspOrderReceiptInformation(originalInspOrderId, itemId, inspectionOrderType, inspectionType);
			updateResumeOrderSubordinateInspItemStatus(originalInspOrderId, itemId, null);
			updateInspectionOrderLienInfo(originalInspOrderId, lotNumber);
		} else {
			inspectionPlanId = (String) inspOrderInfo.get("INSP_PLAN_ID");
			inspectionPlanRevision = (Number) inspOrderInfo.get("INSP_PLAN_REV");
			sourceInspOrderType = (String) inspOrderInfo.get("INSP_ORDER_TYPE");
			commodityJurisdiction = (String) inspOrderInfo.get("COMMODITY_JURISDICTION");
			commodityClassification = (String) inspOrderInfo.get("COMMODITY_CLASSIFICATION");
			inspectionOrderNo = (String) inspOrderInfo.get("INSP_ORDER_NO");
			inspectionType = (String) inspOrderInfo.get("INSPECTION_TYPE");
			userName = ContextUtil.getUsername();
			inspectionOrderId = inspectionOrderDao.selectNextInspectionOrderSequence();
			if (StringUtils.isEmpty(inspectionType)) {
				inspectionType = (String) inspOrderInfo.get("INSPECTION_TYPE");
			}
			if (StringUtils.isEmpty(serialFlag)) {
				serialFlag = (String) inspOrderInfo.get("SERIAL_FLAG");
			}
			final String supplierId = itemOwnerDao.selectLocationId(supplierCode);
			inspectionOrderType = insertResumeInspOrderDescription(itemId, originalInspOrderId, purchaseOrderId, purchaseOrderLineItem,
					serialFlag, lotFlag, inspectionType, inspectionOrderQuantity, inspectionOrderType, inspectionPlanId, inspectionPlanRevision,
					sourceInspOrderType, commodityJurisdiction, commodityClassification, userName, inspectionOrderId, supplierId,
					inspectionOrderNo, deliveryNo, shipToAddress, partDrawingNoChg, suppPartDrawingNoChg,
					reqGrpDrawingNoChg);

			unitInfoList = inspectionOrderDao.selectStoppedUnits(originalInspOrderId, itemId, serialNumber);
			// Sets a per-user context flag before the creation steps below. lanchInspectionOrder
			// clears it again, so an exception between here and there leaves it set.
			ContextUtil.getUser().getContext().set("INSERT_ACTIVITY_TIMESTAMP", "Y");
			Iterator unitInfoIterator = unitInfoList.iterator();
			String unitId = null;
			String serialNo = null;
			String unitIdList = null;
			String serialNumberList = null;
			while (unitInfoIterator.hasNext()) {
				Map row = (Map) unitInfoIterator.next();
				unitId = (String) row.get("UNIT_ID");
				serialNo = (String) row.get("SERIAL_NO");
				// Builds a comma-separated list of quoted literals, for example 'U1', 'U2', for
				// the DAO calls below. An empty stopped-unit list leaves both lists null.
				if (StringUtils.isEmpty(unitIdList)) {
					unitIdList = quoteLiteral(unitId);
				} else {
					unitIdList = unitIdList + ", " + quoteLiteral(unitId);
				}
				if (StringUtils.isEmpty(serialNumberList)) {
					serialNumberList = quoteLiteral(serialNo);
				} else {
					// Serial numbers are joined with "," and no space, unlike the unit list above.
					serialNumberList = serialNumberList + "," + quoteLiteral(serialNo);
				}
			}
			// The new order's steps, samples, data-collection slots and holds are updated only
			// after the order exists. Keep these calls after this one.
			createResumeOrderFromOriginalIO(originalInspOrderId, purchaseOrderId, purchaseOrderLineItem, supplierCode, inspectionOrderId,
					inspectionOrderQuantity, itemId, unitIdList, serialFlag, userName, inspectionOrderType, serialId, lotId, inspectionType,
					serialNumber, lotNumber);

			updateSampleInResumeOrder(inspectionOrderId, inspectionOrderQuantity, inspectionPlanId, inspectionPlanRevision, itemId, userName);
			updateResumeOrderInspItemStatus(inspectionOrderId, itemId, unitIdList);
			// Moves the new order's steps to PENDING before the data-collection slot and the step
			// statuses are updated for the resumed units.
			inspectionOrderDao.updateInspectionOrderStepStatus(inspectionOrderId, "PENDING", userName, "RESUME");
			updateResumeOrderDCSlot(inspectionOrderId, unitInfoList, itemId, userName);
			updateResumeOrderSubordinateInspItemStatus(inspectionOrderId, itemId, unitIdList);
			updateResumeOrderStepStatus(inspectionOrderId, inspectionType, itemId, userName);
			createInspectionOrderHolds(purchaseOrderId, purchaseOrderLineItem, inspectionOrderId, itemId, supplierCode, inspectionOrderType);
			// The hold status is recalculated only after createInspectionOrderHolds has added the
			// new order's holds.
			inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
			inspectionOrderLienDao.updateInspectionOrderLienAndStatus(inspectionOrderId, "OPEN", serialNumberList, originalInspOrderId);
			//update Lien reference id with original inspection order id
			inspectionOrderLienDao.updateInheritedInspOrderHoldRef(inspectionOrderId, originalInspOrderId);
			final List lienList = inspectionOrderLienDao.selectInspectionOrderLiens(inspectionOrderId);
			inspectionOrderLien.reopenInheritedInspOrderLienAndHolds(lienList);
			updatePpvInformation(originalInspOrderId, itemId, supplierId, inspectionOrderQuantity, inspectionOrderType, inspectionType,
					partDrawingNo, partDrawingChg);
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
			// Must stay last: it clears the activity-timestamp flag that was set before the units
			// were processed.
			lanchInspectionOrder(inspectionOrderId);
		}
	}

	// Clears the activity timestamp flag and opens the inspection order instructions tool
	protected void lanchInspectionOrder(final String inspectionOrderId) {
		ContextUtil.getUser().getContext().set("INSERT_ACTIVITY_TIMESTAMP", null);
		final String command = new StringBuilder().append("Extinvoke").append("(").append("InspOrderInstructions")
				.append("(INSP_ORDER_ID=").append(StringUtils.defaultIfEmpty(inspectionOrderId, "")).append(")")
				.append(")").append(",@InvokeToolmode=").append("ViewModes.VIEW").append(")").append(")")
				.toString();
		event.launchSqaTool(command, "EVENT13");
	}

	protected void updatePpvInformation(final String originalInspOrderId, final String itemId, final String supplierId,
			final Number inspectionOrderQuantity, final String inspectionOrderType, final String inspectionType, final String partDrawingNo,
			final String partDrawingChg) {
		// Only PPV orders update PPV data. Manufacturing orders adjust the original order's step
		// quantities, and all other orders update part-level PPV info.
		if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) {
			if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
				updatePpvInfo(itemId, "PART", supplierId, inspectionOrderQuantity, partDrawingNo, partDrawingChg, null);
			} else {
				inspectionOrderStep.updatePPVQuantities(originalInspOrderId, "ACTIVE", null, null, null, inspectionOrderQuantity);
			}
		}
	}

	protected void updateInspectionOrderLienInfo(String originalInspOrderId, String lotNumber) {
		// Non-serial orders reopen liens with the fixed serial "N/A" and the lot given, then
		// reopen any inherited liens and holds.
		final String serialList = "'" + "N/A" + "'";
		final String lotNo = quoteLiteral(lotNumber);
		inspectionOrderLienDao.updateInspectionOrderLienStatus(originalInspOrderId, serialList, lotNo, "OPEN");
		final List lienList = inspectionOrderLienDao.selectInspectionOrderLiens(originalInspOrderId);
		inspectionOrderLien.reopenInheritedInspOrderLienAndHolds(lienList);
	}

	/**
	 * Wraps the value in single quotes and doubles any embedded quote, so O'Brien becomes
	 * 'O''Brien'.
	 */
	private static String quoteLiteral(final String value) {
		return "'" + StringUtils.replace(value, "'", "''") + "'";
	}

	protected void updateInspOrderReceiptInformation(final String originalInspOrderId, final String itemId,
			final String inspectionOrderType, final String inspectionType) {
		// TEST orders skip the receipt update. Receipt info is cleared only when the actual
		// quantity is not displayed, the authorization-to-ship step is CLOSE and a receipt-info
		// hold is open.
		if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
			final Map authToShipMap = getAuthShipStepExistence(inspectionType, itemId);
			final String actualQtyToDisplay = (String) authToShipMap.get("ACTUAL_DATE_QTY_DISPLAY");
			String atsStatus = "";
			// Manufacturing orders leave atsStatus empty, so the condition below is never met for
			// them.
			if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
				final Map getAtsStatusMap = inspectionOrderStepDao.selectAtsStepInformation(originalInspOrderId, "AUTHORIZATION_TO_SHIP");
				atsStatus = (String) getAtsStatusMap.get("STATUS");
			}
			final List<Map<String, String>> openReceiptInfoRequiredHoldDetail = inspectionOrderDao.selectReceiptHoldInformation(originalInspOrderId);
			if (StringUtils.equalsIgnoreCase(actualQtyToDisplay, "N") && StringUtils.equalsIgnoreCase(atsStatus, "CLOSE")
					&& !openReceiptInfoRequiredHoldDetail.isEmpty()) {
				inspectionOrderDao.updateInspectionOrderReceiptInformation(originalInspOrderId, null, ContextUtil.getUsername(), null, null,
						null, null);
			}
		}
	}

	protected void updateInspectionOrderHoldStatus(String originalInspOrderId) {
		inspectionOrderHoldDao.updateInspectionOrderHolds("CLOSED", ContextUtil.getUsername(), originalInspOrderId, "PO Identification", "OPEN");
		inspectionOrderHold.updateInspectionOrderHoldStatus(originalInspOrderId);
	}

	/**
	 * Non-serial orders use the explicit resume quantity, or otherwise the count of stopped units.
	 * Zero stopped units gives 0. Any other flag returns the default passed in.
	 */
	protected Number getInspOrderQtyForNonSerialInspOrder(final String serialNumber, final String itemId, final String originalInspOrderId,
			final Number resumeQuantity, String serialFlag, Number inspectionOrderQuantity) {
		List stoppedUnitsList;
		if (StringUtils.equalsIgnoreCase(serialFlag, "N")) {
			if (resumeQuantity != null) {
				inspectionOrderQuantity = resumeQuantity;
			} else {
				stoppedUnitsList = inspectionOrderDao.selectStoppedUnits(originalInspOrderId, itemId, serialNumber);
				inspectionOrderQuantity = stoppedUnitsList.size();
			}
		}
		return inspectionOrderQuantity;
	}

	protected void raiseErrorIfInspOrderQtyIsGreaterThanRemainingPoLineQty(final String purchaseOrderId,
			final String purchaseOrderLineItem, final Number inspectionOrderQuantity) {

		final Map poLineRow = purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);
		final Number purchaseOrderItemQty = (Number) poLineRow.get("PO_ITEM_QTY");
		final Number shippedQty = (Number) poLineRow.get("EXTERNAL_PO_SHIPPED_QTY");
		final Number poInInspectionQty = purchaseOrderDao.selectPOInInspectionQuantity(purchaseOrderId, purchaseOrderLineItem);
		// Remaining = ordered - shipped - in inspection, for example 100 - 60 - 30 = 10. A resume
		// quantity of 11 raises the error. Any null quantity throws here.
		final Number remainingQuantity = (purchaseOrderItemQty.doubleValue() - shippedQty.doubleValue()) - poInInspectionQty.doubleValue();

		if (inspectionOrderQuantity.doubleValue() > remainingQuantity.doubleValue()) {
			message.raiseError("MFI_5318FA79072E6E35E0440003BA041A64", inspectionOrderQuantity.toString(), remainingQuantity.toString());
		}

	}

	protected void raiseErrorIfSupplierIsNotActive(final String inspectionType, final String respLocationId) {
		// Manufacturing orders and orders without a responsible location skip the supplier check.
		// The status match is exact and case-sensitive.
		if (StringUtils.isNotEmpty(respLocationId) && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			final String supplierStatus = inspectionOrderDao.selectSupplierStatus(respLocationId);
			final ArrayList statusCollection = new ArrayList<>();
			statusCollection.add("ON HOLD");
			statusCollection.add("DISQUALIFIED");
			statusCollection.add("INACTIVE");
			if (statusCollection.contains(supplierStatus)) {
				message.raiseError("MFI_A8FC17BB06914A4FA2F1FEBA84D906A2", supplierStatus);
			}
		}
	}

	protected void validateSerialLotNumber(final String serialNumber, final String lotNumber, final String serialFlag, final String lotFlag) {
		if (StringUtils.equalsIgnoreCase(lotFlag, "Y")) {
			validator.checkMandatoryField("Lot No", lotNumber);
		}
		// Lot is enforced as a mandatory field. A missing serial raises its own message instead.
		if (StringUtils.equalsIgnoreCase(serialFlag, "Y") && StringUtils.isEmpty(serialNumber)) {
			message.raiseError("MFI_57898");
		}
	}

}
