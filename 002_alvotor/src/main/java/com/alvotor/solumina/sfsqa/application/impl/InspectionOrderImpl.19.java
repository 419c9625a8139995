package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderInspectionItem;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionOrderImpl implements IInspectionOrder {

	private Log logger = LogFactory.getLog(this.getClass());

	private IMessage message = null;

	private IValidator validator = null;

	private IEvent event = null;

	private IInspectionOrderStep inspectionOrderStep = null;

	private IInspectionOrderInspectionItem inspOrderInspItem = null;

	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;

	private IInspectionOrderHold inspectionOrderHold = null;

	private IPurchaseOrderDao purchaseOrderDao = null;

	private IInspectionOrderDao inspectionOrderDao = null;

	private IInspectionOrderStepDao inspectionOrderStepDao = null;

	private IToolDao toolDao = null;

	private ISerialDao serialDao = null;

	private IBomDao bomDao = null;

	private IItemDao itemDao = null;

	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	protected String convertListToCommaSeparatedQuotedString(
			List<Map<String, String>> list, String key) {
		// Returns the values stored under the key in each map, quoted and comma separated
		StringBuilder formattedString = new StringBuilder();
		for (Map<String, String> record : list) {
			// Values are wrapped in single quotes without escaping, and a missing key yields
			// 'null'. For example, values A and B give 'A','B'.
			formattedString.append(("'" + record.get(key) + "'") + ",");
		}
		// This removes the trailing comma. An empty list gives an empty string.
		if (formattedString.length() != 0) {
			formattedString.deleteCharAt(formattedString.length() - 1);
		}
		return formattedString.toString();
	}

	protected List<Map<String, String>> getSerialNoAssociatedWithLotNumber(
			String itemId, String oldLotNo, String lotId, String inspectionType) {
		List<Map<String, String>> serialNoList = new ArrayList<Map<String, String>>();
		// For Manufacturing inspection orders with a TEMP lot, the serials are also looked up by the lot id
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
				&& StringUtils.equalsIgnoreCase(oldLotNo, "TEMP")) {
			serialNoList = inspectionOrderDao.selectInspectionOrderSerialNo(
					itemId, oldLotNo, lotId);
		} else {
			// This method returns a list of serial numbers which are associated to lot number
			serialNoList = inspectionOrderDao.selectInspectionOrderSerialNo(
					itemId, oldLotNo);
		}
		return serialNoList;
	}

	protected void raiseErrorIfStandAloneDIExistsOnLotNumber(String itemId,
			String newLotNo, String inspectionType, boolean isLotControlOrder) {
		// The below method will return list of all the serial numbers with associated to lot number and having stand alone Discrepant Items
		// If the inspectionType is <Manufacturing> and the updated newLotNo has stand alone DI's attached to it then will raise an exception
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			List standAloneSqaDiscItemSerialsList = inspectionOrderDao
					.selectStandAloneSqaDiscItemLotSerials(itemId, null,
							isLotControlOrder, newLotNo);
			if (standAloneSqaDiscItemSerialsList.size() > 0) {
				message.raiseError("MFI_3EAA65D776DB4B40B6BC1696599871EA",
						newLotNo);
			}
		}
	}

	protected void raiseErrorIfLotUpdatedFromResubmitOrResumeIO(
			String inspOrderType, String resumeFlag, String serialFlag,
			String inspectionType) {
		// Because && binds tighter than ||, a Resubmit order always raises the error; otherwise
		// all three must hold together: resume flag Y, serial flag Y and a type other than
		// Manufacturing.
		if (StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")
				|| StringUtils.equalsIgnoreCase(resumeFlag, "Y")
				&& StringUtils.equalsIgnoreCase(serialFlag, "Y")
				&& !StringUtils.equalsIgnoreCase(inspectionType,
						"Manufacturing")) {
			message.raiseError("MFI_84C2EAE59F024FA7A6758804A28EAC81");
		}
	}

	protected void createInspectionOrderComponentInspectionItems(
			String inspectionOrderId,
			String inspectionOrderType,
			String itemId,
			String faiFlag,
			Number inspectionOrderQuantity,
			boolean isTestInspectionOrder,
			String bomNo,
			String mfgBomChange,
			String inspectionPlanId,
			Number inspectionPlanRevision,
			boolean fullInspection
	) {
		List componentPartsList = this.bomDao.selectMBomInfoForInspOrder(
				bomNo, mfgBomChange);
		Iterator componentPartsIterator = componentPartsList.listIterator();
		Map componentPartsMap = null;
		String componentItemId = null;
		String bomComponentId = null;
		String bomId = null;
		Number tempInspDefRevision = null;
		List partInspectionItems = null;
		Map inspOrderDetails = this.inspectionOrderDao
				.selectInspectionOrderDescription(inspectionOrderId);
		String inspOrderItemId = (String) inspOrderDetails.get("ITEM_ID");
		boolean udpateActivity = false;
		boolean inspOrderInspItemInserted = false;
		while (componentPartsIterator.hasNext()) {
			componentPartsMap = (Map) componentPartsIterator.next();
			componentItemId = (String) componentPartsMap.get("ITEM_ID");
			bomComponentId = (String) componentPartsMap.get("BOM_COMP_ID");
			bomId = (String) componentPartsMap.get("BOM_ID");
			tempInspDefRevision = this.inspectionOrderDao
					.selectLatestInspDefinitionRevision(componentItemId,
							"PART", null, null, null);
			partInspectionItems = this.inspectionOrderDao
					.selectItemOwnerInspectionItems(inspectionOrderId,
							inspectionOrderType, componentItemId, "PART",
							tempInspDefRevision, faiFlag, null, null);
			inspOrderInspItemInserted = this.inspOrderInspItem
					.insertInspectionOrderInspectionItem(inspectionOrderId,
							inspectionOrderQuantity, partInspectionItems,
							(isTestInspectionOrder ? "PART" : null),
							componentItemId, bomComponentId, inspectionPlanId,
							inspectionPlanRevision,
							fullInspection, bomId, inspOrderItemId, "N");
			// The inspection definition is linked only when a part definition revision exists,
			// meaning the revision is greater than 0.
			if (tempInspDefRevision.intValue() > 0) {
				this.inspectionOrderDao.insertInspOrderInspDefLink(
						componentItemId, "PART", tempInspDefRevision,
						inspectionOrderId);
			}
			// The activity timestamp is touched once after the loop, and only if at least one
			// component inserted inspection items.
			if ((!udpateActivity) && inspOrderInspItemInserted) {
				udpateActivity = true;
			}

			System.gc();
		}
		if (udpateActivity) {
			this.lastActivityTimeStampDao
					.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		System.gc();
	}

	public void closeCompSampleIdentificationHold(String inspectionOrderId,
			String inspectionStepId, String itemId, String unitId,
			String compItemId, String compUnitId, String compSerialNo,
			String compLotNo, Number sampleNo, Number componentSampleNo,
			String compSerialFlag, String compLotFlag) {
		String userName = ContextUtil.getUsername();
		// Empty component serial and lot numbers are stored as N/A, and N/A is then rejected for
		// serial- or lot-controlled components.
		compSerialNo = StringUtils.defaultIfEmpty(compSerialNo, "N/A");
		compLotNo = StringUtils.defaultIfEmpty(compLotNo, "N/A");
		raiseErrorIfControlledAndCompNa(compSerialNo, compSerialFlag,
				"Component Serial No");
		raiseErrorIfControlledAndCompNa(compLotNo, compLotFlag,
				"Component Lot No");
		boolean sampleCompSerialExists = false;
		// An actual component serial must not already be present as an as-worked item for this
		// part number. The lookup throws when no single row matches, and that is taken to mean the
		// serial is free.
		if (!StringUtils.equalsIgnoreCase(compSerialNo, "N/A")) {
			Map<String, String> componentpartNoChgMap = this.inspectionOrderDao
					.selectItemDescriptionMaster(compItemId);
			String componentPartNo = componentpartNoChgMap.get("PART_NO");
			try {
				this.serialDao.selectAsWorkedItemDetails(componentPartNo,
						compSerialNo);
				sampleCompSerialExists = true;
			} catch (IncorrectResultSizeDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}

		}
		if (sampleCompSerialExists) {
			this.message.raiseError("MFI_28105EDE062D48C1BC48BC83B5D86972",
					compSerialNo);
		}
		this.inspectionOrderStepDao.updateInspectionOrderCompUnits(userName,
				inspectionOrderId, itemId, unitId, compItemId, compUnitId,
				compSerialNo, compLotNo);
		List<Map<String, Object>> inspectionStepInfoList = this.inspectionOrderStepDao
				.selectInspectionStepInfo(inspectionOrderId);
		for (Map<String, Object> inspectionStepInfoMap : inspectionStepInfoList) {
			String tempInspectionStepId = (String) inspectionStepInfoMap
					.get("INSP_STEP_ID");
			this.inspectionOrderStepDao.updateInspectionItemDatColCompUnits(
					compUnitId, ContextUtil.getUsername(), inspectionOrderId,
					tempInspectionStepId, itemId, sampleNo, unitId,
					componentSampleNo, compItemId);
			boolean allDataCollectionUnitsExist = inspectionOrderStepDao
					.selectAllDataColUnitsExist(inspectionOrderId,
							tempInspectionStepId);
			boolean compItemExists = inspectionOrderStepDao
					.selectComponentItemExists(inspectionOrderId,
							tempInspectionStepId);
			// When some data collection units are still missing but a component item exists and
			// component samples remain to identify, the step is treated as complete for closing
			// the hold.
			if (!allDataCollectionUnitsExist && compItemExists) {
				boolean compSamplesToIdentify = this.inspectionOrderStep
						.selectCompSamplesToIdentify(inspectionOrderId,
								tempInspectionStepId, itemId);
				if (compSamplesToIdentify) {
					allDataCollectionUnitsExist = true;
				}
			}
			// The Sample Identification hold on a step is closed only when its data collection
			// units are complete, or are treated as complete above. The order's hold status and
			// the tool are then refreshed.
			if (!allDataCollectionUnitsExist) {
				this.inspectionOrderStepDao.updateInspectionOrderHoldClose(
						inspectionOrderId, tempInspectionStepId,
						"Sample Identification", "OPEN", userName);
				this.inspectionOrderStep.updateHoldStatus(inspectionOrderId);
				this.event.refreshTool();
			}
		}
		Map bomComponentDetails = this.inspectionOrderStepDao
				.selectBomComponentDetails(inspectionOrderId, compItemId);
		String serialFlag = (String) bomComponentDetails.get("SERIAL_FLAG");
		String lotFlag = (String) bomComponentDetails.get("LOT_FLAG");
		Map itemInformation = this.itemDao.selectPartInformation(compItemId);
		String partNumber = (String) itemInformation.get("PART_NO");
		String partChg = (String) itemInformation.get("PART_CHG");
		String securityGroup = (String) itemInformation.get("SECURITY_GROUP");
		// As-worked records are written with the flags from the BOM component and the part data
		// from the item master. This runs after the per-step hold updates.
		this.insertAsWorkedItemSerials(partNumber, partChg, compSerialNo,
				compLotNo, serialFlag, lotFlag, itemId, securityGroup);
	}

	protected void raiseErrorIfControlledAndCompNa(String controlNo,
			String controlFlag, String component) {
		if (StringUtils.equalsIgnoreCase(controlFlag, "Y")
				&& StringUtils.equalsIgnoreCase(controlNo, "N/A")) {
			// The error text depends on which label the caller passed. Any label other than
			// Component Serial No gets the lot message.
			if (StringUtils.equalsIgnoreCase(component, "Component Serial No")) {
				this.message.raiseError("MFI_9F7B92B16615450FA882FC948353AE3D");
			} else {
				this.message.raiseError("MFI_865FAE295F154DBEA1DFB08C0AC43AA1");
			}
		}
	}

	public void updateInspOrderDeliveryNo(
			String deliveryNo, String inspOrderId, Date actualReceiptDate,
			String inspOrderReceiptNo, Number actualQty,
			String inspOrderReceivedLocation, String inspOrderReceivingUom
	) {
		this.validator.checkUserPrivilege("SFSQA_PO_UPD_DELIVERY_SCHED");
		// The step status is read before the delivery number is updated, and the delivery number
		// is saved whether or not receipt data is required.
		boolean atsStepCompleted = this.inspDataCollectionDao
				.selectInspStepWithStatusExists(inspOrderId,
						"AUTHORIZATION_TO_SHIP", "CLOSE");
		this.inspectionOrderDao.updateInspOrderDeliveryNo(deliveryNo,
				inspOrderId);
		// Once the authorization to ship step is closed, the receipt information is required
		if (atsStepCompleted) {
			// The receipt date, receipt number and actual quantity are all required. Location and
			// unit of measure may be empty.
			if (actualReceiptDate == null
					|| StringUtils.isEmpty(inspOrderReceiptNo)
					|| actualQty == null) {
				this.message.raiseError("MFI_A6C3A93450CD4DB68CB80B8B8A13EAA8");
			}
			this.inspectionOrderDao.updateInspectionOrderReceiptInformation(
					inspOrderId, actualQty, ContextUtil.getUsername(),
					actualReceiptDate, inspOrderReceiptNo,
					inspOrderReceivedLocation, inspOrderReceivingUom);
			this.insertInspOrderDeliveryInformation(inspOrderId);
		}
	}

	public String selectPOLineShiptoAddress(String purchaseOrderId,
			String purchaseOrderLineItem, String deliveryNo) {
		String shipToAddress = "";
		// Without a delivery number no schedule is looked up, and an empty string is returned.
		if (StringUtils.isNotEmpty(deliveryNo)) {
			Map poLineDeliveryScheduleInfo = this.purchaseOrderDao
					.selectPOLineDeliveryScheduleInfo(purchaseOrderId,
							purchaseOrderLineItem, deliveryNo);
			shipToAddress = (String) poLineDeliveryScheduleInfo
					.get("SHIP_TO_ADDRESS");
		}
		return shipToAddress;
	}

	public void alertOverduePpvHold() {
		Calendar calendar = Calendar.getInstance();
		int months = NumberUtils
				.toInt(toolDao.selectParameterValue(StringUtils
						.upperCase("FOUNDATION"),
						"TRIGGER_PPV_CHECKLIST_IN_MONTHS"));
		// The parameter holds a month count. A missing or non-numeric value becomes 0 through
		// toInt, so the cutoff becomes today.
		calendar.add(Calendar.MONTH, -months);
		// The time of day is dropped, so the cutoff is midnight of the date that many months back.
		// With 24, a run at any hour on a given day uses the same cutoff date.
		Date previousDate = DateUtils.truncate(calendar.getTime(),
				Calendar.DAY_OF_MONTH);
		List overdueItemsSupplierList = this.inspectionOrderDao
				.selectAllItemSuppliersWithOverduePpvCompleteDate(previousDate);
		if (!overdueItemsSupplierList.isEmpty()) {
			Iterator overdueItemsSupplierIterator = overdueItemsSupplierList
					.iterator();
			while (overdueItemsSupplierIterator.hasNext()) {
				Map itemSupplierMap = (Map) overdueItemsSupplierIterator.next();
				String itemId = (String) itemSupplierMap.get("ITEM_ID");
				String supplierId = (String) itemSupplierMap
						.get("RESP_LOCATION_ID");
				// Create hold for these overdue items
				this.createItemSupplierReatedMfgInpectionOrdersHold(itemId,
						supplierId, null);
			}
		}
	}

	public void createItemSupplierReatedMfgInpectionOrdersHold(String itemId,
			String supplierId, String currentInspectionOrderId) {
		List overdueInspectionOrdersList = this.inspectionOrderDao
				.selectAllItemSuppliersInspectionOrders(itemId, supplierId);
		// The current order is added to the DAO result even if that query did not return it. Its
		// map has only INSP_ORDER_ID, so its type reads as null and it always passes the
		// Manufacturing filter below.
		if (StringUtils.isNotEmpty(currentInspectionOrderId)) {
			Map currentInspectionOrderMap = new HashMap();
			currentInspectionOrderMap.put("INSP_ORDER_ID",
					currentInspectionOrderId);
			overdueInspectionOrdersList.add(currentInspectionOrderMap);
		}
		if (!overdueInspectionOrdersList.isEmpty()) {
			Iterator overdueInspectionOrdersIterator = overdueInspectionOrdersList
					.iterator();
			while (overdueInspectionOrdersIterator.hasNext()) {
				Map inspectionOrderMap = (Map) overdueInspectionOrdersIterator
						.next();
				String inspectionOrderId = (String) inspectionOrderMap
						.get("INSP_ORDER_ID");
				String inspectionType = (String) inspectionOrderMap
						.get("INSPECTION_TYPE");
				// Manufacturing orders are skipped. Every other order gets an ORDER STOP hold on
				// each step that is next available to start.
				if (!StringUtils
						.equalsIgnoreCase(inspectionType, "Manufacturing")) {
					List nextStepToStartList = this.inspDataCollectionDao
							.selectNextAvailableStepToStart(inspectionOrderId);
					Map inspectionOrderInfo = this.inspDataCollectionDao
							.selectInspectionOrderInfo(inspectionOrderId);
					String supplierCode = (String) inspectionOrderInfo
							.get("SUPPLIER_CODE");
					Iterator nextStepToStartIterator = nextStepToStartList
							.iterator();
					while (nextStepToStartIterator.hasNext()) {
						Map map = (Map) nextStepToStartIterator.next();
						String inspectionStepId = (String) map
								.get("INSP_STEP_ID");
						String holdNotes = "It has been more than 24 months since this part was last built.  "
								+ "An PPV Requirement must be created before continuing.";
						this.inspectionOrderHold.createInspectionOrderHold(
								inspectionOrderId, inspectionStepId, null,
								itemId, "Overdue PPV", "ORDER STOP", null,
								holdNotes, null, null, null, supplierCode);
					}
				}
			}
		}
	}

	public void updatePpvInfo(String itemId, String ownerCode,
			String locationId, Number inspectionOrderQuantity,
			String partDrawingNo, String partDrawingChg, String calledFrom) {
		List ppvInfo = this.inspectionOrderDao.selectPPVInfo(itemId, ownerCode,
				locationId, partDrawingNo, partDrawingChg, null);
		if (ppvInfo.size() > 0) {
			Iterator iterator = ppvInfo.iterator();
			while (iterator.hasNext()) {
				Map row = (Map) iterator.next();
				String ppvRequiredFlag = (String) row.get("PPV_REQ_FLAG");
				String ppvType = (String) row.get("PPV_TYPE");
				Number ppvPendingQty = (Number) row.get("PPV_PENDING_QTY");
				Number ppvInProcessQty = (Number) row.get("PPV_INPROCESS_QTY");
				Number ppvCompleteQty = (Number) row.get("PPV_COMPLETE_QTY");
				Number inspDefRev = (Number) row.get("INSP_DEF_REV");
				if (!StringUtils.equalsIgnoreCase(calledFrom, "DELETE")) {
					// Creating an order moves its quantity from pending to in process; DELETE
					// moves it back. For example, pending 10, in process 0 and quantity 4 give 6
					// and 4, and a delete then restores 10 and 0.
					ppvPendingQty = ppvPendingQty.intValue()
							- inspectionOrderQuantity.intValue();
					ppvInProcessQty = ppvInProcessQty.intValue()
							+ inspectionOrderQuantity.intValue();
				} else {
					ppvPendingQty = ppvPendingQty.intValue()
							+ inspectionOrderQuantity.intValue();
					ppvInProcessQty = ppvInProcessQty.intValue()
							- inspectionOrderQuantity.intValue();
				}
				// Both counts are clamped at zero, so a quantity larger than what is pending or in
				// process never drives a stored count negative.
				if (ppvPendingQty.intValue() < 0) {
					ppvPendingQty = 0;
				}
				if (ppvInProcessQty.intValue() < 0) {
					ppvInProcessQty = 0;
				}
				// Once nothing is pending, the PPV requirement flag is cleared. The complete
				// quantity is written back unchanged.
				if (ppvPendingQty.intValue() == 0) {
					ppvRequiredFlag = "N";
				}
				this.inspectionOrderDao.updatePPVInfo(itemId, ownerCode,
						locationId, inspDefRev, ppvRequiredFlag,
						ppvPendingQty, ppvInProcessQty, ppvCompleteQty);
			}
		}
	}

	public Map selectSampleNumber(String inspectionOrderId, String itemId,
			String serialNumber, String lotNumber) {
		String sampleNumbers = null;
		List sampleNumberList = this.inspectionOrderDao.selectSampleNo(
				inspectionOrderId, itemId, serialNumber, lotNumber);
		Iterator sampleNumberIterator = sampleNumberList.iterator();
		while (sampleNumberIterator.hasNext()) {
			Map row = (Map) sampleNumberIterator.next();
			Number sampleNo = (Number) row.get("SAMPLE_NO");
			if (sampleNo != null) {
				// Non-null sample numbers are joined with semicolons, for example "1;3". When
				// there are none the map holds null.
				if (StringUtils.isEmpty(sampleNumbers)) {
					sampleNumbers = sampleNo.toString();
				} else {
					sampleNumbers += ";" + sampleNo.toString();
				}
			}
		}
		Map returnMap = new HashMap();
		returnMap.put("SAMPLE_NO", sampleNumbers);
		// The security group is always returned as null.
		returnMap.put("SECURITY_GROUP", null);
		return returnMap;
	}
}
