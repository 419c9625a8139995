package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfwid.application.ILot;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class InspectionOrderImpl implements IInspectionOrder {
	private IValidator validator = null;

	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;

	private IInspectionOrderHold inspectionOrderHold = null;

	private IInspectionOrderDao inspectionOrderDao = null;

	private IInspectionOrderStepDao inspectionOrderStepDao = null;

	private IItemOwnerDao itemOwnerDao = null;

	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;

	@Reference
	protected ILot lot = null;

	private IItemDao itemDao = null;

	protected void createFaiVerificationChecklistStep(String inspectionOrderId, String itemId, Number inspectionOrderQuantity, int pastMonths) {
		// If a step already holds execution order zero, existing steps are shifted first so the
		// new FAI verification step can take order zero without a clash.
		boolean exeOrderZeroExists = inspectionOrderDao.selectInspOrderInspStepExists(inspectionOrderId, NumberUtils.INTEGER_ZERO);
		if (exeOrderZeroExists) {
			inspectionOrderDao.updateInspOrderInspStepsForExeOrder(inspectionOrderId);
		}

		String userName = ContextUtil.getUsername();
		inspectionOrderDao.insertInspectionOrderSteps(inspectionOrderId, "FAI_VERIFICATION", "PPV_VER", "PENDING", NumberUtils.INTEGER_ZERO, "Y", "N", "N", "Y", userName);
		inspectionOrderDao.insertInspectionOrderItem(inspectionOrderId, "FAI_VERIFICATION", itemId, "PENDING", inspectionOrderQuantity, userName);
		// The checklist item id is drawn from the sequence before insert; pastMonths is only
		// written into the question text, for example 24 gives "Has it been more than 24 months
		// since this part was last built?".
		String checklistItemId = inspectionOrderDao.selectNextInspectionOrderSequence();
		String checklistItemDescription = "Has it been more than " + pastMonths + " months since this part was last built?";
		inspectionOrderDao.insertInspOrderInspItems(inspectionOrderId, "FAI_VERIFICATION", itemId, checklistItemId, "Checklist Item No 1", checklistItemDescription, "N/A", "Y", "N/A", userName, "N/A", "CHECKLISTITEM", NumberUtils.INTEGER_ZERO, NumberUtils.INTEGER_ZERO);
	}

	@Override
	public void createInspectionOrderUnits(String inspectionOrderId, String itemId, Number inspectionOrderQuantity, String serialNumberList, String lotNumber, String serialFlag, String lotFlag, String userName) {
		createInspectionOrderUnits(inspectionOrderId, itemId, inspectionOrderQuantity, serialNumberList, lotNumber, serialFlag, lotFlag, userName, null);
	}


	/**
	 * The dummy unit is always inserted first, whatever the flags. Source and receiving
	 * inspections start their units "IN QUEUE"; every other type, including a null type, starts
	 * "PENDING".
	 */
	public void createInspectionOrderUnits(String inspectionOrderId, String itemId, Number inspectionOrderQuantity, String serialNumberList, String lotNumber, String serialFlag, String lotFlag, String userName, String inspectionType) {
		// add dummy unit
		inspectionOrderDao.insertInspectionOrderUnitsDummy(inspectionOrderId, itemId, userName);

		// add lot or serialized units
		String status = StringUtils.equalsIgnoreCase(inspectionType, "Source") || StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING") ? "IN QUEUE" : "PENDING";
		// Lot number is used only when the item is lot-tracked; otherwise "N/A" is stored on the
		// units and the as-worked rows.
		String tempLotNumber = StringUtils.equalsIgnoreCase(lotFlag, "Y") ? lotNumber : "N/A";

		// A serialFlag other than "Y" or "N" (including null) adds no lot or serial units, though
		// the dummy unit and the as-worked rows are still written.
		if (StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
			List serialNoList = inspectionOrderUnitDao.selectInspectionOrderSerialUnits(itemId, tempLotNumber, serialNumberList);
			inspectionOrderUnitDao.insertInspectionOrderSerialUnits(inspectionOrderId, itemId, tempLotNumber, serialNumberList, status, userName, inspectionOrderQuantity);
			// The existing serials must be read before the serial units are inserted; they are
			// then passed as a quoted, comma-separated list so the second insert can tell new
			// serial numbers apart from ones already known for this item and lot.
			String serialNoStr = this.convertListToCommaSeparatedQuotedString(serialNoList, "SERIAL_NO");
			inspectionOrderUnitDao.insertInspectionOrderNewSerialUnits(inspectionOrderId, itemId, tempLotNumber, serialNumberList, status, userName, inspectionOrderQuantity, serialNoStr);
		} else if (StringUtils.equalsIgnoreCase(serialFlag, "N")) {
			inspectionOrderUnitDao.insertInspectionOrderLotUnits(inspectionOrderId, itemId, tempLotNumber, status, userName, NumberUtils.INTEGER_ONE, null, null);
		}
		//Insert as worked item serials
		Map<String, String> itemInformation = itemDao.selectPartInformation(itemId);
		String partNumber = itemInformation.get("PART_NO");
		String partChg = itemInformation.get("PART_CHG");
		String securityGroup = itemInformation.get("SECURITY_GROUP");

		insertAsWorkedItemSerials(partNumber, partChg, serialNumberList, tempLotNumber, serialFlag, lotFlag, itemId, securityGroup, inspectionOrderQuantity);
	}

	public void insertAsWorkedItemSerials(String partNumber, String partChg, String serialNumberList, String lotNumber, String serialFlag, String lotFlag, String itemId, String securityGroup) {
		insertAsWorkedItemSerials(partNumber, partChg, serialNumberList, lotNumber, serialFlag, lotFlag, itemId, securityGroup, NumberUtils.INTEGER_ONE);
	}

	/**
	 * The unit count passes through determineLotQuantity first, so the caller's quantity only
	 * reaches the as-worked row for lot-only items. An empty serial list is stored as "N/A" rather
	 * than empty.
	 */
	protected void insertAsWorkedItemSerials(String partNumber, String partChg, String serialNumberList, String lotNumber,
			String serialFlag, String lotFlag, String itemId, String securityGroup, Number quantity) {
		String lotId = lot.getLotId(itemId, lotNumber, serialFlag, lotFlag);

		if (StringUtils.isEmpty(serialNumberList)) {
			serialNumberList = "N/A";
		}
		quantity = determineLotQuantity(quantity, serialFlag, lotFlag);
		inspectionOrderUnitDao.insertAsWorkedItemForMultipleSerials(partNumber, lotId, lotNumber, serialNumberList, null, null, "N", quantity,
				"N", null, null, null, null, null, lotFlag, serialFlag, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null,
				securityGroup);
	}

	public Number determineLotQuantity(Number lotQuantity, String serialFlag, String lotFlag) {
		// Lot quantity is kept only for a lot-tracked, non-serialized item (serialFlag "N",
		// lotFlag "Y"); every other combination records one unit. The comparison is
		// case-sensitive, so "n"/"y" fall through to 1.
		return "N".equals(serialFlag) && "Y".equals(lotFlag) ? lotQuantity : NumberUtils.INTEGER_ONE;
	}

	/**
	 * Builds all holds for a new inspection order. Once the request-lien authorization hold on the
	 * ATS step is approved, the completion holds are copied from the original order in place of
	 * building the ATS, PPV and receipt "ORDER COMPLETION" holds.
	 */
	protected void createInspectionOrderHolds(String purchaseOrderId, String purchaseOrderLineItem, String inspectionOrderId, String itemId, String supplierCode, String inspectionOrderType) {
		boolean atsInspectionStepExists = false;
		boolean reqLienHoldStatusApprove = false;

		String supplierId = itemOwnerDao.selectLocationId(supplierCode);
		Map inspOrderInfoMap = inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
		String originalInspOrderId = (String) inspOrderInfoMap.get("ORIGINAL_INSP_ORDER_ID");
		String inspectionType = (String) inspOrderInfoMap.get("INSPECTION_TYPE");
		String inspectionStepId = getAffectedAtsInspStepId(inspectionOrderId, inspectionType);
		String atsStepStatus = "";
		String partNo = itemDao.selectPartNumber(itemId);

		if (StringUtils.isNotEmpty(inspectionStepId)) {
			atsInspectionStepExists = true;
			atsStepStatus = inspectionOrderStepDao.selectInspectionStepStatus(inspectionOrderId, inspectionStepId);

			if (StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
				reqLienHoldStatusApprove = inspectionOrderHoldDao.selectReqLienAuthHoldStatus(inspectionOrderId);
			}
		}
		// Receipt-information holds are created before the branch below, since they are needed
		// whether or not the lien hold is approved; only their "ORDER COMPLETION" rows are skipped
		// when it is.
		createInspOrderReceiptInfoRequiredHold(inspectionOrderId, itemId, originalInspOrderId, reqLienHoldStatusApprove, supplierId);

		if (reqLienHoldStatusApprove) {
			inspectionOrderDao.copyOrderCompletionHolds(inspectionOrderId, originalInspOrderId, ContextUtil.getUsername());
		} else {
			if (atsInspectionStepExists) {
				createInspOrderHoldsForAtsSteps(purchaseOrderId, purchaseOrderLineItem, inspectionOrderId, itemId, supplierCode, inspectionOrderType, inspectionStepId, inspectionType, partNo);
			}
			// A normal order whose ATS step is already closed gets no PPV hold. When no ATS step
			// exists atsStepStatus stays empty, so this test passes and the callee decides.
			if (StringUtils.equalsIgnoreCase(inspectionOrderType, "NORMAL") && !StringUtils.equalsIgnoreCase(atsStepStatus, "CLOSE")) {
				createPpvHoldForNormalInspOrder(inspectionOrderId, itemId, inspectionStepId, supplierId, atsInspectionStepExists, supplierCode);
			} else if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) {
				createPpvHoldForPpvInspOrder(inspectionOrderId, itemId, supplierCode, inspectionStepId, supplierId);
			}
		}

		List inspectionOrderTypeList = new ArrayList();
		inspectionOrderTypeList.add("TEST");
		inspectionOrderTypeList.add(StringUtils.upperCase("Investigation"));
		// The list comparison is case-sensitive, so only exact "TEST" and "INVESTIGATION" are
		// excluded from overdue CA holds.
		if (!inspectionOrderTypeList.contains(inspectionOrderType)) {
			if (atsInspectionStepExists) {
				createCaOverDueHoldIfNotExist(inspectionOrderId, itemId, inspectionStepId, supplierId, partNo);
			}
		}
	}

	protected void createInspOrderReceiptInfoRequiredHold(String inspectionOrderId, String itemId, String originalInspOrderId, boolean reqLienHoldStatusApprove, String supplierId) {
		//Create Receipt Information required hold
		List<Map<String, String>> openReceiptInfoRequiredHoldDetail = inspectionOrderDao.selectReceiptHoldInformation(originalInspOrderId);
		if (openReceiptInfoRequiredHoldDetail.size() > 0) {
			String inspStep = null;
			String stopType = null;
			String holdId = null;

			// One hold is created per open receipt hold on the original order, and the order's
			// hold status is refreshed after each insert.
			for (Map<String, String> receiptInfoMap : openReceiptInfoRequiredHoldDetail) {
				inspStep = receiptInfoMap.get("INSP_STEP_ID");
				stopType = receiptInfoMap.get("STOP_TYPE");
				if (StringUtils.equalsIgnoreCase(stopType, "ORDER COMPLETION") && reqLienHoldStatusApprove) {
					continue;
				}

				holdId = inspectionOrderHoldDao.selectNextInspectionOrderHoldSequence();
				inspectionOrderHoldDao.insertInspectionOrderHolds(holdId, inspectionOrderId, inspStep, null, itemId, "Receipt Information Required", "OPEN", stopType, null, null, null, null, null, supplierId, ContextUtil.getUsername(), null);
				inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
			}
		}
	}

	/*create PPV hold for PPV type order when nonFai inspection orders are open*/
	protected void createPpvHoldForPpvInspOrder(String inspectionOrderId, String itemId, String supplierCode, String inspectionStepId, String supplierId) {
		String relatedInspOrderId = inspectionOrderId;
		String notes = "An PPV Order exists for this Supplier/Part. The PPV Order must be closed before the ATS can be completed";

		// find all open non-FAI orders
		List affectedInspOrderList = inspectionOrderDao.selectOpenNonFaiInspectionOrders(itemId, supplierId);
		Iterator affectedInspOrderIterator = affectedInspOrderList.listIterator();
		while (affectedInspOrderIterator.hasNext()) {
			Map affectedInspOrderMap = (Map) affectedInspOrderIterator.next();
			String affectedInspOrderId = (String) affectedInspOrderMap.get("INSP_ORDER_ID");
			String affectedInspStepId = getAffectedAtsInspStepId(affectedInspOrderId, null);
			String affectedInspStepStatus = "";
			if (StringUtils.isNotEmpty(affectedInspStepId)) {
				affectedInspStepStatus = inspectionOrderStepDao.selectInspectionStepStatus(affectedInspOrderId, affectedInspStepId);
			}
			if (!StringUtils.equalsIgnoreCase(affectedInspStepStatus, "CLOSE")) {
				inspectionOrderHold.createInspectionOrderHold(affectedInspOrderId, affectedInspStepId, null, itemId, StringUtils.upperCase("PPV"), "STEP STOP", null, notes, null, null, relatedInspOrderId, supplierCode);
			}
		}
	}

	/* create PPV hold for Normal type of inspection order when FAI inspection orders are open*/
	protected void createPpvHoldForNormalInspOrder(String inspectionOrderId, String itemId, String inspectionStepId, String supplierId, boolean atsInspectionStepExists, String supplierCode) {
		// Here the hold goes on this normal order and each open FAI order is recorded as its
		// cause; manufacturing FAI orders are ignored. Without an ATS step nothing is created.
		if (atsInspectionStepExists) {
			String affectedInspOrderId = inspectionOrderId;
			String notes = "An PPV Order exists for this Supplier/Part. The PPV Order must be closed before the ATS can be completed";
			//find all open FAI orders
			List relatedInspOrderList = inspectionOrderDao.selectOpenFaiInspectionOrders(itemId, supplierId);
			Iterator relatedInspOrderIterator = relatedInspOrderList.listIterator();

			while (relatedInspOrderIterator.hasNext()) {
				Map relatedInspOrderMap = (Map) relatedInspOrderIterator.next();
				String relatedInspOrderId = (String) relatedInspOrderMap.get("INSP_ORDER_ID");
				String relatedOrderInspectionType = (String) relatedInspOrderMap.get("INSPECTION_TYPE");

				if (!StringUtils.equalsIgnoreCase(StringUtils.upperCase(relatedOrderInspectionType), "Manufacturing")) {
					inspectionOrderHold.createInspectionOrderHold(affectedInspOrderId, inspectionStepId, null, itemId, StringUtils.upperCase("PPV"), "STEP STOP", null, notes, null, null, relatedInspOrderId, supplierCode);
				}
			}
		}
	}

	/**
	 * The inspection type picks between both ATS steps when both exist: Source prefers ship,
	 * RECEIVING prefers stock. Otherwise ship wins over stock. The result is empty when neither
	 * step exists, and callers test for emptiness.
	 */
	protected String getAffectedAtsInspStepId(String inspectionOrderId, String inspectionType) {
		String inspectionStepId = "";
		boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");
		boolean authorizationToStockExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_STOCK");

		if (authorizationToShipExists && StringUtils.equalsIgnoreCase(inspectionType, "Source")) {
			inspectionStepId = "AUTHORIZATION_TO_SHIP";
		} else if (authorizationToStockExists && StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) {
			inspectionStepId = "AUTHORIZATION_TO_STOCK";
		} else if (authorizationToShipExists) {
			inspectionStepId = "AUTHORIZATION_TO_SHIP";
		} else if (authorizationToStockExists) {
			inspectionStepId = "AUTHORIZATION_TO_STOCK";
		}
		return inspectionStepId;
	}

	protected void createCaOverDueHoldIfNotExist(String inspectionOrderId, String itemId, String inspectionStepId, String supplierId, String partNo) {
		List overDueCaList = inspectionOrderDao.selectoverdueCAInfo(itemId, supplierId, partNo);
		Iterator overDueCaIterator = overDueCaList.listIterator();
		String notes = "";

		while (overDueCaIterator.hasNext()) {
			Map overDueCarMap = (Map) overDueCaIterator.next();

			String caId = (String) overDueCarMap.get("CA_ID");
			String affectedItemId = (String) overDueCarMap.get("ITEM_ID");
			String affectedOwnerCode = (String) overDueCarMap.get("SUPPLIER_ID");
			// Only CA rows matching both this item and this supplier produce holds. The existence
			// check keeps one open "Overdue CA" hold per order, item, supplier and CA, so repeated
			// calls add no duplicates.
			if (StringUtils.equalsIgnoreCase(affectedItemId, itemId) && StringUtils.equalsIgnoreCase(affectedOwnerCode, supplierId)) {
				boolean caOverDueholdExist = inspectionOrderDao.selectCaOverdueHoldExists(inspectionOrderId, affectedItemId, affectedOwnerCode, caId, "Overdue CA", "OPEN");

				if (!caOverDueholdExist) {
					String holdId = inspectionOrderDao.selectNextInspectionOrderSequence();
					inspectionOrderDao.insertInspectionOrderHolds(holdId, inspectionOrderId, inspectionStepId, itemId, supplierId, "Overdue CA", "OPEN", "STEP STOP", ContextUtil.getUsername(), caId, notes);
					inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
				}
			}
		}
	}

	/**
	 * Supplier holds come first, then PO identification, defect containment and execution holds.
	 */
	private void createInspOrderHoldsForAtsSteps(String purchaseOrderId, String purchaseOrderLineItem, String inspectionOrderId, String itemId, String supplierCode, String inspectionOrderType, String inspectionStepId, String inspectionType, String partNo) {
		inspectionOrderHold.createSupplierHolds(inspectionOrderId);
		createPoIdentificationHold(purchaseOrderId, purchaseOrderLineItem, inspectionOrderId, itemId, supplierCode, inspectionStepId, inspectionType);
		createDefectContainmentHolds(inspectionOrderId, itemId, supplierCode, inspectionOrderType, inspectionType, partNo);
		createInspOrderExecuteHolds(inspectionOrderId, itemId, supplierCode, inspectionOrderType, partNo);
	}

	protected void createPoIdentificationHold(String purchaseOrderId, String purchaseOrderLineItem, String inspectionOrderId, String itemId, String supplierCode, String inspectionStepId, String inspectionType) {
		// The PO identification hold is raised only when both the PO id and the line item are
		// empty, and never for manufacturing inspections.
		if (StringUtils.isEmpty(purchaseOrderId) && StringUtils.isEmpty(purchaseOrderLineItem) && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			inspectionOrderHold.createInspectionOrderHold(inspectionOrderId, inspectionStepId, null, itemId, "PO Identification", "STEP STOP", null, null, null, null, null, supplierCode);
		}
	}

	protected void createDefectContainmentHolds(String inspectionOrderId, String itemId, String supplierCode, String inspectionOrderType, String inspectionType, String partNo) {
		if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST") && !StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit Order") && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			inspectionOrderHold.createSQADefectContainmentHolds(inspectionOrderId, itemId, supplierCode, partNo);
			inspectionOrderHold.createDefectContainmentHolds(itemId, supplierCode, partNo);
		}
	}

	protected void createInspOrderExecuteHolds(String inspectionOrderId, String itemId, String supplierCode, String inspectionOrderType, String partNo) {
		if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit Order")) {
			inspectionOrderHold.createInspOrderExecuteHolds(inspectionOrderId, itemId, supplierCode, partNo);
		}
	}


	@Override
	public void deleteInspectionOrder(String inspectionOrderId) {
		Map inspectionOrderDetail = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String inspectionOrderType = (String) inspectionOrderDetail.get("INSP_ORDER_TYPE");
		String inspectionOrderStatus = (String) inspectionOrderDetail.get("STATUS");
		String inspectionType = (String) inspectionOrderDetail.get("INSPECTION_TYPE");

		if (StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST") || StringUtils.equalsIgnoreCase(inspectionOrderStatus, "IN QUEUE")
				|| StringUtils.equalsIgnoreCase(inspectionOrderStatus, "PENDING")
				|| StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			checkUserPrivilageForDifferentOrderType(inspectionOrderType);
			deleteInspectionOrderNoCheck(inspectionOrderId);
		}
	}

	protected void checkUserPrivilageForDifferentOrderType(String inspectionOrderType) {
		// TEST orders need the test-order create privilege and "Audit" orders need the audit
		// delete privilege; every other type needs the general create privilege. "Audit" here
		// differs from the "Audit Order" value tested elsewhere.
		if (StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
			validator.checkUserPrivilege("SFSQA_TEST_INSP_ORDER_CREATE");
		} else if (StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit")) {
			validator.checkUserPrivilege("AUDIT_DELETE");
		} else
			validator.checkUserPrivilege("SFSQA_INSP_ORDER_CREATE");
	}

}
