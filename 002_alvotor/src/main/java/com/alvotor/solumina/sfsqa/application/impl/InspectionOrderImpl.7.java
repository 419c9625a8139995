package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderInspectionItem;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class InspectionOrderImpl implements IInspectionOrder {

	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;

	private IInspectionOrderDao inspectionOrderDao = null;

	private IInspectionOrderStepDao inspectionOrderStepDao = null;

	private IInspectionOrderInspectionItemDao inspOrderInspItemDao = null;

	@Reference
	private IPlan plan = null;

	private IInspectionOrderLienDao inspectionOrderLienDao = null;

	private IAutoNumberGenerator autoNumberGenerator = null;

	/**
	 * Inserts the delivery information of a non test, resubmit or audit
	 * inspection order that has no authorization to ship step.
	 * 
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @param inspectionOrderType
	 * @param deliveryNo
	 * @param actualReceiptDate
	 * @param actualQty
	 * @param supplierId
	 * @param inspectionOrderId
	 * @param userName
	 */
	protected void insertDeliveryInfoWhenInspOrderIsCreatedWithNoShipStep(
			String purchaseOrderId, String purchaseOrderLineItem,
			String inspectionOrderType, String deliveryNo,
			Date actualReceiptDate, Number actualQty, String supplierId,
			String inspectionOrderId, String userName) {

		// TEST, Resubmit and Audit orders, matched without regard to case, never get delivery
		// information.
		if (!(StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")
				|| StringUtils.equalsIgnoreCase(inspectionOrderType,
						"Resubmit") || StringUtils.equalsIgnoreCase(
				inspectionOrderType, "Audit"))) {

			boolean isAuthorizationToShipExists = inspectionOrderStepDao
					.selectAtsStepExists(inspectionOrderId,
							"AUTHORIZATION_TO_SHIP");

			// Delivery details are written only when there is no authorization-to-ship step and
			// the PO, line and delivery number are all present. If an ATS step exists, delivery
			// information is left out.
			if (!isAuthorizationToShipExists
					&& StringUtils.isNotEmpty(purchaseOrderId)
					&& StringUtils.isNotEmpty(purchaseOrderLineItem)
					&& StringUtils.isNotEmpty(deliveryNo)) {
				Date scheduleReceiptDate = inspectionOrderDao
						.selectScheduleDeliveryDate(purchaseOrderId,
								purchaseOrderLineItem, deliveryNo);

				// The delivery row is inserted with flag "N"; the scheduled date comes from the PO
				// delivery and may differ from the actual receipt date.
				inspectionOrderDao.insertInspectionOrderDeliveryInformation(
						inspectionOrderId, supplierId, purchaseOrderId,
						purchaseOrderLineItem, deliveryNo, scheduleReceiptDate,
						actualReceiptDate, actualQty, "N", userName);
			}
		}
	}

	/**
	 * creating inspection order lien records.
	 */
	public void createInspectionOrderLien(String inspectionOrderId,
			String itemId, String inspectionOrderType, String serialFlag,
			String lotFlag, String lotNumber, String serialNumberList) {
		// Getting part number
		Map itemDescription = inspectionOrderDao
				.selectItemDescriptionMaster(itemId);
		String partNo = (String) itemDescription
				.get("PART_NO");

		// Lien records are created only for these four order types, matched without regard to
		// case. Any other type creates no liens.
		if (StringUtils.equalsIgnoreCase(inspectionOrderType,
				"PPV-FULL")
				|| StringUtils.equalsIgnoreCase(inspectionOrderType,
						"PPV-PARTIAL")
				|| StringUtils.equalsIgnoreCase(inspectionOrderType,
						"NORMAL")
				|| StringUtils.equalsIgnoreCase(inspectionOrderType,
						"REPLACEMENT")) {
			// creating insertInspectionOrderLien records if part is serial
			// controlled
			if (StringUtils.equalsIgnoreCase(serialFlag,
					"Y")) {
				// In case of no lot number specific serial number lets create a
				// not applicable lot number
				String lotNo = StringUtils.isEmpty(lotNumber) ? "N/A"
						: lotNumber;

				// The serial list is split on ";" and gives one OPEN lien for each entry. A null
				// list throws here, and an empty string still yields one lien with an empty
				// serial.
				String[] serialNumbers = serialNumberList.split(";");

				// looping through serial numbers
				for (String serialNumber : serialNumbers) {

					inspectionOrderLienDao.insertInspectionOrderLien(
							getNextInspectionOrderLienId(), inspectionOrderId,
							partNo, lotNo, serialNumber, "OPEN");
				}
			} else if (StringUtils
					.equalsIgnoreCase(lotFlag,
							"Y")) {
				// lot controlled part: not applicable serial number
				inspectionOrderLienDao
						.insertInspectionOrderLien(getNextInspectionOrderLienId(),
								inspectionOrderId, partNo, lotNumber,
								"N/A", "OPEN");
			}
		}
	}

	private DataFieldMaxValueIncrementer soluminaSequence;

	/**
	 * Inspection Order Lien ID from the number generator, or from the
	 * sequence when the generator gives none.
	 */
	@Override
	public String getNextInspectionOrderLienId() {
		// The number generator is asked first, with the type "INSPECTION".
		String lienId = autoNumberGenerator
				.getNextLienIdFromNumberGenerator(null, null, null,
						StringUtils
								.upperCase("Inspection"));
		// Falls back to the database sequence when the generator returns null or an empty string.
		if (StringUtils.isEmpty(lienId)) {
			lienId = soluminaSequence.nextStringValue();
		}
		return lienId;
	}

	public String getInspectionStepStatus(String inspectionPlanId,
			Number inspectionPlanRevision, String supplierCode,
			String inspectionOrderItemId, String inspectionStepId) {
		// This always returns an empty string, whatever the arguments are.
		return "";
	}

	/**
	 * Creates the inspection items of an inspection order and updates its
	 * description.
	 * 
	 * @param inspectionOrderId
	 * @param inspectionOrderType
	 * @param itemId
	 * @param supplierId
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @param faiFlag
	 * @param inspectionOrderQuantity
	 * @param partDrawingNo
	 * @param partDrawingChg
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param fullInspection
	 */
	protected void createInspectionOrderInspectionItems(
			String inspectionOrderId, String inspectionOrderType,
			String itemId, String supplierId, String purchaseOrderId,
			String purchaseOrderLineItem, String faiFlag,
			Number inspectionOrderQuantity, String partDrawingNo,
			String partDrawingChg, String inspectionPlanId,
			Number inspectionPlanRevision, boolean fullInspection) {

		// Test orders label each inserted item with its source, such as "PART" or "Supplier Part";
		// other orders pass null for that label.
		boolean isTestInspectionOrder = StringUtils.equalsIgnoreCase(
				inspectionOrderType, "TEST");

		Number partInspDefRevision = inspectionOrderDao
				.selectLatestInspDefinitionRevision(itemId,
						"PART", partDrawingNo,
						partDrawingChg, "PART");

		String partDwgNoRev = StringUtils.EMPTY;
		String commodityJurisdiction = StringUtils.EMPTY;
		String commodityClassification = StringUtils.EMPTY;
		String securityGroups = StringUtils.EMPTY;

		// Every item inserted here uses a component quantity of one.
		Number componentQuantity = NumberUtils.INTEGER_ONE;

		List partInspectionItems = new ArrayList();

		// A revision of zero means no part inspection definition exists, so no part item is
		// inserted and the part drawing and commodity stay empty. The DAO must return a non-null
		// revision here.
		if (partInspDefRevision.intValue() != 0) {

			// ...select Part inspection Items
			partInspectionItems = inspectionOrderDao
					.selectItemOwnerInspectionItems(inspectionOrderId,
							inspectionOrderType, itemId,
							"PART",
							partInspDefRevision, faiFlag, partDrawingNo,
							partDrawingChg);

			// Only the first row supplies the drawing, commodity and security group values, but a
			// single item row is inserted for the whole definition, whatever the number of rows.
			if (partInspectionItems != null) {
				// only the first row gives the drawing and commodity values
				Iterator iterator = partInspectionItems.iterator();
				if (iterator.hasNext()) {

					Map row = (Map) iterator.next();
					String partDwgNo = (String) row
							.get("DRAWING_NO");
					String partDwgRev = (String) row
							.get("DRAWING_CHG");
					// REPLACEMENT orders never take commodity values from inspection definitions.
					if (!StringUtils.equalsIgnoreCase(inspectionOrderType,
							"REPLACEMENT")) {
						commodityJurisdiction = (String) row
								.get("COMMODITY_JURISDICTION");
						commodityClassification = (String) row
								.get("COMMODITY_CLASSIFICATION");
					}
					String tempSecurityGroup = (String) row
							.get("SECURITY_GROUP");
					if (StringUtils.isNotEmpty(tempSecurityGroup)) {
						// A leading comma is added on every append, and it is stripped once at the
						// end.
						securityGroups += ","
								+ tempSecurityGroup;
						// Inheritance happens only when the definition row carries a security
						// group.
						inheritInspOrderSecurityGroups(inspectionOrderId,
								itemId, "PART", partInspDefRevision,
								null);
					}

					if (StringUtils.isNotEmpty(partDwgNo)) {
						partDwgNoRev = partDwgNo + "/" + partDwgRev;
					}
				}

				// inserting the part inspection item
				inspectionOrderUnitDao.insertInspectionOrderInspectionItem(
						inspectionOrderId, inspectionOrderQuantity, itemId,
						partInspDefRevision, faiFlag, "PART",
						isTestInspectionOrder ? "PART"
								: null, NumberUtils.INTEGER_ONE,
						NumberUtils.INTEGER_ZERO, StringUtils.EMPTY,
						StringUtils.EMPTY, StringUtils.EMPTY,
						NumberUtils.INTEGER_ZERO, fullInspection,
						componentQuantity,
						"PART");
			}
		}

		Map inspectionOrderDescMap = inspectionOrderDao
				.selectInspectionOrderDescription(inspectionOrderId);
		String bomNo = (String) inspectionOrderDescMap
				.get("BOM_NO");
		String mfgBomChg = (String) inspectionOrderDescMap
				.get("MFG_BOM_CHG");

		// Component items are created only when the order description has both a BOM number and a
		// manufacturing BOM change.
		if (StringUtils.isNotEmpty(bomNo) && StringUtils.isNotEmpty(mfgBomChg)) {
			// Create component inspection items from the BOM
			createInspectionOrderComponentInspectionItems(inspectionOrderId,
					inspectionOrderType, itemId, faiFlag,
					inspectionOrderQuantity, isTestInspectionOrder, bomNo,
					mfgBomChg, inspectionPlanId, inspectionPlanRevision,
					fullInspection);
		}

		/** Supplier Part */
		// creating inspection items for supplier inspection plan
		Number supInspDefRevision = inspectionOrderDao
				.selectLatestInspDefinitionRevision(itemId, supplierId, null,
						null, null);
		List supplierPartInspectionItems = new ArrayList();
		String supplierPartDwgNoRev = StringUtils.EMPTY;
		// The supplier definition is looked up with the supplier as owner and with no drawing
		// filter.
		if (supInspDefRevision.intValue() != 0) {

			// ...select Supplier inspection Items
			supplierPartInspectionItems = inspectionOrderDao
					.selectItemOwnerInspectionItems(inspectionOrderId,
							inspectionOrderType, itemId, supplierId,
							supInspDefRevision, faiFlag, null, null);

			if (supplierPartInspectionItems.size() > 0) {

				Iterator iterator = supplierPartInspectionItems.iterator();
				if (iterator.hasNext()) {

					Map row = (Map) iterator.next();
					String supplierPartDwgNo = (String) row
							.get("DRAWING_NO");
					String supplierPartDwgRev = (String) row
							.get("DRAWING_CHG");

					// When a supplier definition row exists it overrides the commodity values
					// taken from the part definition, because it is processed later.
					if (!StringUtils.equalsIgnoreCase(inspectionOrderType,
							"REPLACEMENT")) {
						commodityJurisdiction = (String) row
								.get("COMMODITY_JURISDICTION");
						commodityClassification = (String) row
								.get("COMMODITY_CLASSIFICATION");
					}

					String tempSecurityGroup = (String) row
							.get("SECURITY_GROUP");
					if (StringUtils.isNotEmpty(tempSecurityGroup)) {
						securityGroups += ","
								+ tempSecurityGroup;
						inheritInspOrderSecurityGroups(inspectionOrderId,
								itemId, supplierId, supInspDefRevision, null);
					}

					if (StringUtils.isNotEmpty(supplierPartDwgNo)) {
						supplierPartDwgNoRev = supplierPartDwgNo + "/"
								+ supplierPartDwgRev;
					}
				}

				// inserting corresponding insertInspectionOrderInspectionItem
				// records
				inspectionOrderUnitDao.insertInspectionOrderInspectionItem(
						inspectionOrderId, inspectionOrderQuantity, itemId,
						supInspDefRevision, faiFlag, supplierId,
						isTestInspectionOrder ? "Supplier Part" : null,
						NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ZERO,
						StringUtils.EMPTY, StringUtils.EMPTY,
						StringUtils.EMPTY, NumberUtils.INTEGER_ZERO,
						fullInspection, componentQuantity,
						"Supplier Part");
			}
		}

		/** Mandate Parts */
		// select mandate inspection items of the part
		List partMandateInspectionItems = inspectionOrderDao
				.selectItemMandateInspectionItems(inspectionOrderId,
						inspectionOrderType, itemId, faiFlag);

		String mandateDwgNoRev = StringUtils.EMPTY;

		if (partMandateInspectionItems.size() > 0) {

			Iterator rowIterator = partMandateInspectionItems.iterator();
			if (rowIterator.hasNext()) {

				Map row = (Map) rowIterator.next();
				String partMandateDwgNo = (String) row
						.get("DRAWING_NO");
				String partMandateDwgRev = (String) row
						.get("DRAWING_CHG");

				if (StringUtils.isNotEmpty(partMandateDwgNo)) {
					mandateDwgNoRev += partMandateDwgNo + "/"
							+ partMandateDwgRev + ",";
				}
			}

			// Mandate items are inserted with the part definition revision, which is zero when the
			// part has no definition, and with the supplier as owner.
			inspectionOrderUnitDao.insertInspectionOrderInspectionItem(
					inspectionOrderId, inspectionOrderQuantity, itemId,
					partInspDefRevision, faiFlag, supplierId,
					isTestInspectionOrder ? "Part-Mandate" : null,
					NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ZERO,
					StringUtils.EMPTY, StringUtils.EMPTY, StringUtils.EMPTY,
					NumberUtils.INTEGER_ZERO, fullInspection,
					componentQuantity,
					"Part-Mandate");

			// distinct definitions of the mandate items
			List<Map<String, Object>> tempInspDef = new ArrayList<Map<String, Object>>();
			// Collects the distinct definition, owner, revision and security group rows so that
			// security groups are inherited once per definition, not once per mandate row.
			for (Iterator iterator1 = partMandateInspectionItems
					.listIterator(); iterator1.hasNext();) {

				Map<String, Object> tempRow = new HashMap<String, Object>();
				Map row = (Map) iterator1.next();
				String tempSecurityGroup = (String) row
						.get("SECURITY_GROUP");
				if (StringUtils.isNotEmpty(tempSecurityGroup))
					securityGroups += ","
							+ tempSecurityGroup;
				tempRow.put("DEF_ITEM_ID",
						(String) row
								.get("DEF_ITEM_ID"));
				tempRow.put("OWNER_CODE",
						(String) row
								.get("OWNER_CODE"));
				tempRow.put("INSP_DEF_REV",
						(Number) row
								.get("INSP_DEF_REV"));
				tempRow.put("SECURITY_GROUP", tempSecurityGroup);
				// A row is added only when no equal map is already present; HashMap equality
				// compares all four keys, so rows that differ only in security group are both
				// kept.
				if (tempInspDef != null && tempInspDef.size() >= 1) {
					if (!tempInspDef.contains(tempRow))
						tempInspDef.add(tempRow);
				} else
					tempInspDef.add(tempRow);
			}

			for (Iterator iterator = tempInspDef.listIterator(); iterator
					.hasNext();) {
				Map temRow = (Map) iterator.next();
				String defItemId = (String) temRow
						.get("DEF_ITEM_ID");
				String defSupplierId = (String) temRow
						.get("OWNER_CODE");
				Number inspDefRevision = (Number) temRow
						.get("INSP_DEF_REV");
				String tempSecurityGroup = (String) temRow
						.get("SECURITY_GROUP");
				if (StringUtils.isNotEmpty(tempSecurityGroup)) {
					inheritInspOrderSecurityGroups(inspectionOrderId, defItemId, defSupplierId,
							inspDefRevision, null);
				}
			}
		}

		// supplier mandate inspection items
		List supplierMandateInspectionItems = inspectionOrderDao
				.selectSupplierMandateInspectionItems(inspectionOrderId,
						inspectionOrderType, itemId, supplierId, faiFlag);

		if (supplierMandateInspectionItems.size() > 0) {

			Iterator rowIterator = supplierMandateInspectionItems.iterator();
			if (rowIterator.hasNext()) {

				Map row = (Map) rowIterator.next();
				String supplierMandateDwgNo = (String) row
						.get("DRAWING_NO");
				String supplierMandateDwgRev = (String) row
						.get("DRAWING_CHG");

				if (StringUtils.isNotEmpty(supplierMandateDwgNo)) {
					mandateDwgNoRev += supplierMandateDwgNo + "/"
							+ supplierMandateDwgRev + ",";
				}
			}

			inspectionOrderUnitDao.insertInspectionOrderInspectionItem(
					inspectionOrderId, inspectionOrderQuantity, itemId,
					partInspDefRevision, faiFlag, supplierId,
					isTestInspectionOrder ? "Supplier-Mandate" : null,
					NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ZERO,
					StringUtils.EMPTY, StringUtils.EMPTY, StringUtils.EMPTY,
					NumberUtils.INTEGER_ZERO, fullInspection,
					componentQuantity,
					"Supplier-Mandate");

			List<Map<String, Object>> tempInspDef = new ArrayList<Map<String, Object>>();
			for (Iterator iterator1 = supplierMandateInspectionItems
					.listIterator(); iterator1.hasNext();) {

				Map<String, Object> tempRow = new HashMap<String, Object>();
				Map row = (Map) iterator1.next();
				String tempSecurityGroup = (String) row
						.get("SECURITY_GROUP");
				if (StringUtils.isNotEmpty(tempSecurityGroup))
					securityGroups += ","
							+ tempSecurityGroup;
				tempRow.put("DEF_ITEM_ID",
						(String) row
								.get("DEF_ITEM_ID"));
				tempRow.put("OWNER_CODE",
						(String) row
								.get("OWNER_CODE"));
				tempRow.put("INSP_DEF_REV",
						(Number) row
								.get("INSP_DEF_REV"));
				tempRow.put("SECURITY_GROUP", tempSecurityGroup);
				if (tempInspDef != null && tempInspDef.size() >= 1) {
					if (!tempInspDef.contains(tempRow))
						tempInspDef.add(tempRow);
				} else
					tempInspDef.add(tempRow);
			}

			for (Iterator iterator = tempInspDef.listIterator(); iterator
					.hasNext();) {
				Map temRow = (Map) iterator.next();
				String defItemId = (String) temRow
						.get("DEF_ITEM_ID");
				String defSupplierId = (String) temRow
						.get("OWNER_CODE");
				Number inspDefRevision = (Number) temRow
						.get("INSP_DEF_REV");
				String tempSecurityGroup = (String) temRow
						.get("SECURITY_GROUP");
				if (StringUtils.isNotEmpty(tempSecurityGroup)) {
					inheritInspOrderSecurityGroups(inspectionOrderId, defItemId, defSupplierId,
							inspDefRevision, null);
				}
			}
		}

		/** PO Mandates : */
		// creating inspection items based on po - clause attached to po
		// line
		if (StringUtils.isNotEmpty(purchaseOrderId)
				&& StringUtils.isNotEmpty(purchaseOrderLineItem)) {

			// ...select po mandate inspection items
			List poClauseMandateInspectionItems = inspOrderInspItemDao
					.selectPOClauseMandateInspectionItems(inspectionOrderId,
							inspectionOrderType, itemId, purchaseOrderId,
							purchaseOrderLineItem, faiFlag, null);
			// creating insertInspectionOrderInspectionItem record based on the
			// PO
			// clause

			if (poClauseMandateInspectionItems.size() > 0) {

				Iterator rowIterator = poClauseMandateInspectionItems
						.iterator();
				if (rowIterator.hasNext()) {

					Map row = (Map) rowIterator.next();
					String poClauseMandateDwgNo = (String) row
							.get("DRAWING_NO");
					String poClauseMandateDwgRev = (String) row
							.get("DRAWING_CHG");

					if (StringUtils.isNotEmpty(poClauseMandateDwgNo)) {
						mandateDwgNoRev += poClauseMandateDwgNo
								+ "/" + poClauseMandateDwgRev + ",";
					}
				}

				// Unlike the other sources, the whole PO clause row list is handed to a separate
				// service in a single call.
				inspOrderInspItem.insertInspectionOrderInspectionItem(
						inspectionOrderId, inspectionOrderQuantity,
						poClauseMandateInspectionItems, isTestInspectionOrder ? "Po-Mandate" : null,
						fullInspection);

				List<Map<String, Object>> tempInspDef = new ArrayList<Map<String, Object>>();
				for (Iterator iterator1 = poClauseMandateInspectionItems
						.listIterator(); iterator1.hasNext();) {

					Map<String, Object> tempRow = new HashMap<String, Object>();
					Map row = (Map) iterator1.next();
					String tempSecurityGroup = (String) row
							.get("SECURITY_GROUP");
					if (StringUtils.isNotEmpty(tempSecurityGroup))
						securityGroups += ","
								+ tempSecurityGroup;
					tempRow.put("DEF_ITEM_ID",
							(String) row
									.get("DEF_ITEM_ID"));
					tempRow.put(
							"OWNER_CODE",
							(String) row
									.get("OWNER_CODE"));
					tempRow.put("INSP_DEF_REV",
							(Number) row
									.get("INSP_DEF_REV"));
					tempRow.put("SECURITY_GROUP",
							tempSecurityGroup);
					if (tempInspDef != null && tempInspDef.size() >= 1) {
						if (!tempInspDef.contains(tempRow))
							tempInspDef.add(tempRow);
					} else
						tempInspDef.add(tempRow);
				}

				for (Iterator iterator = tempInspDef.listIterator(); iterator
						.hasNext();) {
					Map temRow = (Map) iterator.next();
					String defItemId = (String) temRow
							.get("DEF_ITEM_ID");
					String defSupplierId = (String) temRow
							.get("OWNER_CODE");
					Number inspDefRevision = (Number) temRow
							.get("INSP_DEF_REV");
					String tempSecurityGroup = (String) temRow
							.get("SECURITY_GROUP");
					if (StringUtils.isNotEmpty(tempSecurityGroup)) {
						inheritInspOrderSecurityGroups(inspectionOrderId, defItemId,
								defSupplierId, inspDefRevision, null);
					}
				}
			}
		}

		// Each source appends with a leading comma, so the first comma is removed before
		// duplicates are dropped. Example: ",G1,G2,G1" becomes "G1,G2,G1" and then the distinct
		// list of G1 and G2.
		if (StringUtils.isNotEmpty(securityGroups)) {
			securityGroups = StringUtils.removeStart(securityGroups,
					",");
			securityGroups = plan.getDistinctStringList(securityGroups, ",");

		}

		// Every mandate drawing entry ends with a comma, so only the trailing one is trimmed.
		// Example: "D1/A,D2/B," becomes "D1/A,D2/B".
		if (StringUtils.isNotEmpty(mandateDwgNoRev))
			mandateDwgNoRev = SoluminaUtils.rtrim(mandateDwgNoRev, ",");

		// Commodity values fall back to the item master only when neither the part nor the
		// supplier query returned exactly one row; a single row from either keeps the values read
		// from that row. For REPLACEMENT orders the fallback is skipped, so both stay empty unless
		// nothing else set them.
		if (partInspectionItems.size() > 1 || partInspectionItems.size() == 0) {
			if (supplierPartInspectionItems.size() > 1
					|| supplierPartInspectionItems.size() == 0) {
				Map commodityValueSelect = inspectionOrderDao
						.selectItemDescriptionMaster(itemId);
				if (!StringUtils
						.equalsIgnoreCase(
								inspectionOrderType,
								"REPLACEMENT")) {
					commodityJurisdiction = (String) commodityValueSelect
							.get("COMMODITY_JURISDICTION");
					commodityClassification = (String) commodityValueSelect
							.get("COMMODITY_CLASSIFICATION");
				}
			}
		}

		inspectionOrderDao.updateInspectionOrderDesc(inspectionOrderId,
				partDwgNoRev, supplierPartDwgNoRev, mandateDwgNoRev,
				commodityJurisdiction, commodityClassification,
				securityGroups, inspectionOrderType);
	}

	private IInspectionOrderInspectionItem inspOrderInspItem = null;

}
