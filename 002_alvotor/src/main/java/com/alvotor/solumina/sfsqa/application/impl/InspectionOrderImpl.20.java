package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionOrderImpl implements IInspectionOrder {

	private Log logger = LogFactory.getLog(this.getClass());

	private IParse parse = null;

	private IEvent event = null;

	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;

	private IInspectionOrderDao inspectionOrderDao = null;

	private IInspectionOrderStepDao inspectionOrderStepDao = null;

	private IDispositionDao dispositionDao = null;

	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;

	@Reference
	private IInspectionOrderUnit inspectionOrderUnit = null;

	/**
	 * Returns the header row for an inspection order with two extra flags, READ_ONLY_ACTUAL_QTY
	 * and IS_RECEIPT_NO_DATE_REQUIRED, each "Y" or "N". When no row exists, every header key is
	 * still present with a null value, so callers always see the same key set.
	 */
	public Map selectInspectionOrderHeaderTabInfo(String inspectionOrderId) {
		// If the lookup throws, this empty ordered map is what the catch block fills, so the keys
		// come back in the order they are put.
		Map row = new ListOrderedMap();
		try {
			row = inspectionOrderUnitDao.selectInspectionOrderHeaderTabInfo(inspectionOrderId);

			final String VALUE_N = "N";
			String readOnlyActualQty = VALUE_N;
			String isReceiptNoDateRequired = VALUE_N;
			String inspectionOrderType = (String) row.get("INSPECTION_CATEGORY");
			String inspectionType = (String) row.get("INSPECTION_TYPE");

			// The flags and ACTUAL_QTY_TEMP are worked out only for categories other than Resubmit
			// and TEST and for types other than Manufacturing. In those other cases both flags
			// stay "N" and ACTUAL_QTY_TEMP is not set.
			if (!(StringUtils.equalsIgnoreCase(inspectionOrderType, "Resubmit")
					|| StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")
					|| StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))) {

				boolean isAuthorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(
						inspectionOrderId, "AUTHORIZATION_TO_SHIP");
				if (isAuthorizationToShipExists) {
					List<Map<String, String>> receiptInfoHold = this.inspectionOrderDao
							.selectReceiptHoldInformation(inspectionOrderId);
					// With an authorization-to-ship step and no receipt hold, the actual quantity
					// is read-only. If the first hold row is a STEP STOP, the receipt number and
					// date are required instead.
					if (receiptInfoHold.size() == 0)
						readOnlyActualQty = "Y";
					else if ((receiptInfoHold.size() > 0)
							&& SoluminaUtils.stringEquals(
									receiptInfoHold.get(0).get("STOP_TYPE"), "STEP STOP")) {
						isReceiptNoDateRequired = "Y";
					}
				}
				else if (StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) {
					readOnlyActualQty = "Y";
				}

				// temporary set it to the in Process Quantity
				Number inspOrderInProcessQty = (Number) row.get("IN_PROCESS_QTY");
				Number inspOrderActualQty = (Number) row.get("ACTUAL_QTY");

				// Falls back to the in-process quantity only when the actual quantity is null and
				// still editable. Otherwise the stored actual quantity, possibly null, is used.
				if (inspOrderActualQty == null && StringUtils.equalsIgnoreCase(readOnlyActualQty, VALUE_N)) {
					row.put("ACTUAL_QTY_TEMP", inspOrderInProcessQty);

				}
				else {
					row.put("ACTUAL_QTY_TEMP", inspOrderActualQty);
				}

			}
			row.put("IS_RECEIPT_NO_DATE_REQUIRED", isReceiptNoDateRequired);
			row.put("READ_ONLY_ACTUAL_QTY", readOnlyActualQty);
		}
		catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			row.put("INSP_ORDER_ID", null);
			row.put("ORDER_NO", null);
			row.put("INSP_ORDER_QTY", null);
			row.put("STOCK_UOM", null);
			row.put("INSPECTION_CATEGORY", null);
			row.put("SUPPLIER_CODE", null);
			row.put("SUPPLIER_NAME", null);
			row.put("SUPP_PART_NO", null);
			row.put("SUPP_PART_CHG", null);
			row.put("INSP_PLAN_NO", null);
			row.put("INSP_PLAN_REV", null);
			row.put("PART_NO", null);
			row.put("PART_CHG", null);
			row.put("PLAN_NO", null);
			row.put("INSP_PLAN_TITLE", null);
			row.put("INSPECTION_TYPE", null);
			row.put("RESP_USERID", null);
			row.put("FULL_NAME", null);
			row.put("PO_NUMBER", null);
			row.put("PO_RELEASE", null);
			row.put("PO_LINE_ITEM", null);
			row.put("SERIAL_PREFIX", null);
			row.put("SERIAL_SUFFIX", null);
			row.put("LOT_FLAG", null);
			row.put("SERIAL_FLAG", null);
			row.put("SPLIT_FLAG", null);
			row.put("IN_PROCESS_QTY", null);
			row.put("COMPLETE_QTY", null);
			row.put("STOP_QTY", null);
			row.put("SCRAP_QTY", null);
			row.put("REPLACE_QTY", null);
			row.put("SCHED_PRIORITY", null);
			row.put("SCHED_START_DATE", null);
			row.put("SCHED_END_DATE", null);
			row.put("DATE_STARTED", null);
			row.put("DATE_COMPLETE", null);
			row.put("RECEIPT_NO", null);
			row.put("RECEIPT_DATE", null);
			row.put("RECEIVED_LOCATION", null);
			row.put("RECEIVING_UOM", null);
			row.put("PRIORITY_DATE", null);
			row.put("SHIP_TO_ADDRESS", null);
			row.put("SCHED_RECEIPT_DATE", null);
			row.put("SCHED_QTY", null);
			row.put("DELIVERY_NO", null);
			row.put("ACTUAL_QTY_TEMP", null);
			row.put("ACTUAL_QTY", null);
			row.put("SECURITY_GROUP", null);
			row.put("UCF_INSP_ORDER_VCH1", null);
			row.put("UCF_INSP_ORDER_VCH2", null);
			row.put("UCF_INSP_ORDER_VCH3", null);
			row.put("UCF_INSP_ORDER_VCH4", null);
			row.put("UCF_INSP_ORDER_VCH5", null);
			row.put("UCF_INSP_ORDER_VCH6", null);
			row.put("UCF_INSP_ORDER_VCH7", null);
			row.put("UCF_INSP_ORDER_VCH8", null);
			row.put("UCF_INSP_ORDER_VCH9", null);
			row.put("UCF_INSP_ORDER_VCH10", null);
			row.put("UCF_INSP_ORDER_VCH11", null);
			row.put("UCF_INSP_ORDER_VCH12", null);
			row.put("UCF_INSP_ORDER_VCH13", null);
			row.put("UCF_INSP_ORDER_VCH14", null);
			row.put("UCF_INSP_ORDER_VCH15", null);
			row.put("UCF_INSP_ORDER_NUM1", null);
			row.put("UCF_INSP_ORDER_NUM2", null);
			row.put("UCF_INSP_ORDER_NUM3", null);
			row.put("UCF_INSP_ORDER_NUM4", null);
			row.put("UCF_INSP_ORDER_NUM5", null);
			row.put("UCF_INSP_ORDER_DATE1", null);
			row.put("UCF_INSP_ORDER_DATE2", null);
			row.put("UCF_INSP_ORDER_DATE3", null);
			row.put("UCF_INSP_ORDER_DATE4", null);
			row.put("UCF_INSP_ORDER_DATE5", null);
			row.put("UCF_INSP_ORDER_FLAG1", null);
			row.put("UCF_INSP_ORDER_FLAG2", null);
			row.put("UCF_INSP_ORDER_FLAG3", null);
			row.put("UCF_INSP_ORDER_FLAG4", null);
			row.put("UCF_INSP_ORDER_FLAG5", null);
			row.put("UCF_INSP_ORDER_VCH255_1", null);
			row.put("UCF_INSP_ORDER_VCH255_2", null);
			row.put("UCF_INSP_ORDER_VCH255_3", null);
			row.put("UCF_INSP_ORDER_VCH4000_1", null);
			row.put("UCF_INSP_ORDER_VCH4000_2", null);
			row.put("DRAWING_NO", null);
			row.put("DRAWING_CHG", null);
			row.put("COMMODITY_JURISDICTION", null);
			row.put("COMMODITY_CLASSIFICATION", null);
			row.put("READ_ONLY_ACTUAL_QTY", null);
			row.put("IS_RECEIPT_NO_DATE_REQUIRED", null);
		}
		return row;
	}

	/**
	 * True only when at least one receipt hold exists and the first row is a STEP STOP. An empty
	 * list gives false.
	 */
	protected boolean isStepStopReceiptInfoRequiredHoldExist(String inspOrderId) {
		List<Map<String, String>> receiptInfo = this.inspectionOrderDao
				.selectReceiptHoldInformation(inspOrderId);
		return ((receiptInfo.size() > 0) && SoluminaUtils.stringEquals(receiptInfo.get(0).get(
				"STOP_TYPE"), "STEP STOP"));
	}

	/*
	 * Resumes the original inspection order: reactivates its stopped (or else
	 * cancelled) units, adjusts the purchase order shipped quantity and
	 * updates the PO line information, then resumes the related inspection
	 * orders.
	 */
	public void resumeOriginalInspectionOrder(String inspectionOrderId, String itemId,
			String purchaseOrderId, String purchaseOrderLineItem, Number resumeQty) {
		// Delegates with a null delivery number and ship-to address. The PO comparison below then
		// treats a stored delivery number as differing from null.
		this.resumeOriginalInspectionOrder(inspectionOrderId, itemId, purchaseOrderId,
				purchaseOrderLineItem, resumeQty, null, null);
	}

	public void resumeOriginalInspectionOrder(String inspectionOrderId, String itemId,
			String purchaseOrderId, String purchaseOrderLineItem, Number resumeQty,
			String deliveryNo, String shipToAddress) {
		// The user name is read once and reused for the PO line update.
		final String userName = ContextUtil.getUsername();
		String unitStatus = "";
		List unitInfoList = null;

		/* check if any stopped units exist, otherwise take the cancelled ones */
		unitInfoList = inspectionOrderDao.selectStoppedUnits(inspectionOrderId, itemId, "N/A");
		// Stopped units take precedence. Cancelled units are used only when no stopped unit
		// exists. unitStatus then decides whether STOP_QTY or CANCEL_QTY is read later.
		if ((unitInfoList != null) && (unitInfoList.size() > 0)) {
			unitStatus = "STOP";
		}
		else {
			unitInfoList = inspectionOrderDao.selectCancelledUnits(inspectionOrderId, itemId,
					"N/A");
			unitStatus = "CANCEL";
		}

		/* build a quoted, comma separated list of the unit ids */
		Iterator unitInfoIterator = unitInfoList.iterator();
		// Stays null when no units are found. In that case the order lookup below is skipped and
		// null is passed to the status update.
		String unitIdList = null;
		while (unitInfoIterator.hasNext()) {
			Map row = (Map) unitInfoIterator.next();
			String unitId = (String) row.get("UNIT_ID");
			// Each id is wrapped in single quotes with embedded quotes doubled, for example O'K
			// becomes 'O''K'.
			String quotedUnitId = quoteSqlLiteral(unitId);
			if (StringUtils.isEmpty(unitIdList)) {
				unitIdList = quotedUnitId;
			}
			else {
				unitIdList = unitIdList + ", " + quotedUnitId;
			}
		}

		/* find the inspection orders that hold these units */
		List resumeInspOrderList = new ArrayList();
		if (StringUtils.isNotEmpty(unitIdList)) {
			resumeInspOrderList = inspectionOrderUnitDao.selectUnitSpecificInspectionOrders(itemId,
					unitIdList, unitStatus);
		}

		/* set the unit status back to ACTIVE */
		dispositionDao.updateInspOrderUnitListStatus("ACTIVE", ContextUtil.getUsername(), itemId,
				unitIdList, unitStatus);

		String inspOrderType = "";
		String inspectionType = "";
		// Type and inspection type come from the original order and decide the ship-quantity
		// handling for every related order below.
		Map inspOrderInfoMap = inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
		inspOrderType = (String) inspOrderInfoMap.get("INSP_ORDER_TYPE");
		inspectionType = (String) inspOrderInfoMap.get("INSPECTION_TYPE");

		if (resumeInspOrderList.size() > 0) {

			// calling the resample for every child inspection order id
			Iterator resumeInspOrderIterator = resumeInspOrderList.iterator();
			while (resumeInspOrderIterator.hasNext()) {
				Map resumeInspOrderMap = (Map) resumeInspOrderIterator.next();
				String resumeInspOrderId = (String) resumeInspOrderMap.get("INSP_ORDER_ID");
				Number resampleInspOrderQty = (Number) resumeInspOrderMap.get("INSP_ORDER_QTY");
				String resampleInspOrderUnits = (String) resumeInspOrderMap.get("UNIT_ID_LIST");
				// The unit list is parsed while it is still raw, before the quoting below changes
				// it.
				List resampleInspOrderUnitList = parse.parseFcn(resampleInspOrderUnits, ",",
						"UNIT_ID");
				// Quotes must be doubled before the commas are expanded and the outer quotes
				// added. Otherwise the added quotes would be doubled too. For example, A,B'C
				// becomes 'A','B''C'.
				resampleInspOrderUnits = StringUtils.replace(resampleInspOrderUnits, "'", "''");
				resampleInspOrderUnits = StringUtils.replace(resampleInspOrderUnits, ",", "','");
				resampleInspOrderUnits = "'" + resampleInspOrderUnits + "'";

				Map inspectionOrderDescription = inspectionOrderDao
						.selectInspectionOrderDescription(resumeInspOrderId);

				if (StringUtils.equalsIgnoreCase(unitStatus, "CANCEL")) {
					// The caller's resumeQty is replaced here by each related order's own
					// cancelled or stopped quantity. The passed value is used only when no related
					// order exists.
					resumeQty = (Number) inspectionOrderDescription.get("CANCEL_QTY");
				}
				else {
					resumeQty = (Number) inspectionOrderDescription.get("STOP_QTY");
				}

				String oldPurchaseOrderId = (String) inspectionOrderDescription.get("PO_ID");
				String oldPurchaseOrderLineItem = (String) inspectionOrderDescription
						.get("PO_LINE_ITEM");
				String oldDeliveryNo = (String) inspectionOrderDescription.get("DELIVERY_NO");

				/* decrease obsolete quantity */
				dispositionDao.decreaseInspOrderObsoleteQuantity(resumeQty, unitStatus,
						ContextUtil.getUsername(), itemId, resumeInspOrderId);

				// PO details are rewritten only when a new PO and line item are given and the PO,
				// line item or delivery number differs, compared without regard to case.
				if (StringUtils.isNotEmpty(purchaseOrderId)
						&& StringUtils.isNotEmpty(purchaseOrderLineItem)
						&& (!StringUtils.equalsIgnoreCase(oldPurchaseOrderId, purchaseOrderId)
								|| !StringUtils.equalsIgnoreCase(oldPurchaseOrderLineItem,
										purchaseOrderLineItem) || !StringUtils.equalsIgnoreCase(
								oldDeliveryNo, deliveryNo))) {
					inspectionOrderHoldDao.updateInspectionOrderPOLineDetails(purchaseOrderId,
							purchaseOrderLineItem, userName, resumeInspOrderId, deliveryNo,
							shipToAddress);
				}

				// add qty to ship only if the step is still open

				if (!StringUtils.equalsIgnoreCase(inspOrderType, StringUtils.upperCase("Resubmit"))
						&& !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
					// The authorization-to-ship step is read from the original order, not from the
					// related order being resumed.
					Map atsStepInfoMap = inspectionOrderStepDao.selectAtsStepInformation(
							inspectionOrderId, "AUTHORIZATION_TO_SHIP");
					String atsStepId = (String) atsStepInfoMap.get("INSP_STEP_ID");
					String atsStatus = (String) atsStepInfoMap.get("STATUS");

					// Quantity is added back to the PO shipped amount only when the step exists
					// and is not CLOSE.
					if (StringUtils.equalsIgnoreCase(atsStepId, "AUTHORIZATION_TO_SHIP")
							&& !StringUtils.equalsIgnoreCase(atsStatus, "CLOSE")) {
						inspectionOrderUnit.adjustPOShippedQty(resumeInspOrderId, resumeQty, "Add");
					}
				}

				/* resume the inspection orders related to these units */
				resumeRelatedInspectionOrder(resumeInspOrderId, itemId, resampleInspOrderUnits,
						unitStatus);

				/* call resample inspection order for each unit here */
				inspectionOrderUnit.resampleInspectionOrder(resumeInspOrderId, itemId,
						resampleInspOrderUnitList, "N", resampleInspOrderQty, unitStatus);

			}
		}
		else {
			/* decrease obsolete quantity */
			dispositionDao.decreaseInspOrderObsoleteQuantity(resumeQty, unitStatus, ContextUtil
					.getUsername(), itemId, inspectionOrderId);

			// Without related orders, the original order's PO line and item are written directly,
			// and delivery and ship-to are cleared with null.
			inspectionOrderHoldDao.updateInspectionOrderDescription(purchaseOrderId,
					purchaseOrderLineItem, userName, inspectionOrderId, null, null);
			if (!StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")
					&& !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
				Map atsStepInfoMap = inspectionOrderStepDao.selectAtsStepInformation(
						inspectionOrderId, "AUTHORIZATION_TO_SHIP");
				String atsStepId = (String) atsStepInfoMap.get("INSP_STEP_ID");
				String atsStatus = (String) atsStepInfoMap.get("STATUS");

				if (StringUtils.equalsIgnoreCase(atsStepId, "AUTHORIZATION_TO_SHIP")
						&& !StringUtils.equalsIgnoreCase(atsStatus, "CLOSE")) {
					inspectionOrderUnit.adjustPOShippedQty(inspectionOrderId, resumeQty, "Add");
				}
			}

			/* resume the inspection orders related to these units */
			resumeRelatedInspectionOrder(inspectionOrderId, itemId, unitIdList, unitStatus);
		}

		// A null or empty order id becomes an empty string inside the tool command.
		String command = new StringBuilder().append("Extinvoke(InspOrderInstructions(INSP_ORDER_ID=")
				.append(StringUtils.defaultIfEmpty(inspectionOrderId, "")).append("))").append(",@InvokeToolmode=")
				.append("ViewModes.VIEW").append("))").toString();
		event.launchSqaTool(command, "EVENT13");
	}

	/*
	 * Resumes the related inspection orders, treating the obsolete units as
	 * stopped.
	 */
	public void resumeRelatedInspectionOrder(String inspectionOrderId, String itemId,
			String unitIdList) {
		// Defaults the obsolete unit status to STOP.
		this.resumeRelatedInspectionOrder(inspectionOrderId, itemId, unitIdList, "STOP");

	}

	public void resumeRelatedInspectionOrder(String inspectionOrderId, String itemId,
			String unitIdList, String obsoleteUnitStatus) {
		// Passes null as the extra argument.
		this.resumeRelatedInspectionOrder(inspectionOrderId, itemId, unitIdList,
				obsoleteUnitStatus, null);
	}

	/**
	 * Builds a SQL string literal by doubling embedded single quotes and wrapping the value in
	 * single quotes.
	 */
	private static String quoteSqlLiteral(String value) {
		return "'" + StringUtils.replace(value, "'", "''") + "'";
	}

}
