/*
 * Inserts serial or lot units into a shop-floor work order. insertSerial checks privilege and
 * effectivity, reads the order header, and settles which lot the units join: the order's existing
 * lot, a lot already recorded for the units, or a new one. For each unit it then creates or
 * updates the as-worked item and writes the serial description and node rows. After that loop it
 * places the collected serial ids into starting and auto-excluded operations, creates holds, and
 * refreshes lot and order quantities. The helpers keep no state between calls; everything passes
 * through parameters, and the lot description must be written before any serial rows that use its
 * lot id.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IUidEntry;
import com.alvotor.solumina.sffnd.dao.IUidEntryDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.IHeader;
import com.alvotor.solumina.sfwid.application.IItemAlias;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.ILotValidator;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IRollUp;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISerialInsert;
import com.alvotor.solumina.sfwid.application.ISfwidOrder;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Holds no per-call data in fields, only a logger and injected collaborators. Each lookup failure
 * caught below is logged at debug level and then treated as "not found".
 */
public class SerialInsertImpl implements ISerialInsert {
	private Log logger = LogFactory.getLog(getClass());
	private @Reference IValidator validator;
	private @Reference ISerial serial;
	private @Reference ILotValidator lotValidator;
	private @Reference IOrderDao orderDao;
	private @Reference IMessage message;
	private @Reference ISerialDao serialDao;
	private @Reference ILot lot;
	private @Reference IUidEntryDao uidEntryDao;
	private @Reference IAsWorkedItemMain asWorkedItem;
	private @Reference IOperationDao operationDao;
	private @Reference IBuyoffExecution buyoffExecution;
	private @Reference IOrderDetails orderDetails;
	private @Reference IItemAlias itemAlias;
	private @Reference IHeader header;
	private @Reference IEvent event;
	private @Reference ILien lien;
	private @Reference ISfwidOrder sfwidOrder;
	private @Reference IUidEntry uidEntry;
	private @Reference ILotDao lotDao;
	private @Reference IWorkOrderOperation workOrderOperation;
	private @Reference IOperationMove operationMove;
	private @Reference IBuyoffDao buyoffDao;
	private @Reference IRollUp rollUp;
	private @Reference IOfd ofd;
	private @Reference IWorkOrderStatus workOrderStatus;
	private @Reference IBuyoffRollup buyoffRollup;

	/**
	 * Inserts the given serials into the order without UID label validation.
	 *
	 * @param orderId  String orderId
	 * @param serialNumberList String[] serialNumberList
	 * @param lotNumber  String lotNumber
	 * @param calledFrom  String calledFrom
	 * @param orderType String orderType
	 */
	@Override
	public void insertSerial(String orderId, String[] serialNumberList, String lotNumber, String calledFrom, String orderType) {
		// Passes null for uidLabel, validateEnterpriseId and validatePartNo. This skips the
		// part-number check and the single-serial UID label validation, while the Construct #1
		// check still runs.
		insertSerial(orderId, serialNumberList, lotNumber, calledFrom, orderType, null, null, null);
	}


	/**
	 * Inserts the given serials into the order, creating lot and as-worked item records as needed.
	 *
	 * @param orderId  String orderId
	 * @param serialNumberList String[] serialNumberList
	 * @param lotNumber  String lotNumber
	 * @param calledFrom  String calledFrom
	 * @param orderType String orderType
	 * @param uidLabel String uidLabel
	 * @param validateEnterpriseId String validateEnterpriseId
	 * @param validatePartNo String validatePartNo
	 */
	@Override
	public void insertSerial(String orderId, String[] serialNumberList, String lotNumber, String calledFrom, String orderType, String uidLabel, String validateEnterpriseId, String validatePartNo) {

		// check user privilege
		validator.checkUserPrivilege("SERIAL_LOT_CHG");
		
		
		// The order of these statuses is a ranking: createManufacturingOrderOnUnitIfNotExists uses
		// index + 1, so PENDING is 1, IN QUEUE is 2 and IN PROCESS is 3.
		ArrayList statusList = new ArrayList<>();
		
		statusList.add("PENDING");
		statusList.add("IN QUEUE");
		statusList.add("IN PROCESS");
		
		String userName = ContextUtil.getUsername();
		Number[] operationExecutionCount = new Number[1];
		
		Number[] operationURC = new Number[1];
		String serialId = null;
		String itemOrderType = null;
		String itemStatus = null;
		String scrapFlag = null;
		Number itemLotQuantity = null;
		Number itemLotScrapQuantity = null;
		String itemOrderId = null;
		
		String constructType = null;
		String enterpriseId = null;
		String issueAgencyCode = null;
		Map orderDescription = null;
		Map lotInformation = null;
		Map lotInformationForItem = null;
		Map asWorkedItemDetail = null;
		Map uidEntryMap = null;
		String calledFromForUpdateOrderQty=null;
		boolean useNewSerial;
		
		// ORDER_ADDDISCREPANCY behaves as ORDER_ADD for every later check. The original value is
		// kept only for header.updateOrderQuantityCheck at the end.
		if(SoluminaUtils.stringEquals(calledFrom,"ORDER_ADDDISCREPANCY")){
			calledFromForUpdateOrderQty = calledFrom;
			calledFrom = "ORDER_ADD";
		}
		
		// Order creation skips both effectivity checks; every other caller validates the serials
		// against component and alternate effectivity.
		if(!(SoluminaUtils.stringEquals(calledFrom, "Order Create"))){			
			serial.validateItemEffecitvityRange(orderId,serialNumberList,SoluminaConstants.COMPONENT);
			serial.validateItemEffecitvityRange(orderId,serialNumberList,SoluminaConstants.ALTERNATES);
		}
		
		// The lot check runs only when a caller is named and that caller is not LOT_INS.
		if (StringUtils.isNotEmpty(calledFrom)) {
			if (!SoluminaUtils.stringEquals(calledFrom, "LOT_INS"))
				lotValidator.checkLot(orderId, serialNumberList, null, null, "Y", calledFrom);
		}

		if (StringUtils.equalsIgnoreCase(orderType, "Rework"))
			checkDiscrepancyItemExists(orderId);

		// The order's status is reduced to two values: ACTIVE or IN QUEUE becomes IN QUEUE, and
		// anything else, null included, becomes PENDING. New rows get this status, and it decides
		// whether units enter the starting operations.
		orderDescription = orderDao.selectOrderDetails(orderId);
		String itemId = (String) orderDescription.get("ITEM_ID");
		String orderStatus = (String) orderDescription.get("ORDER_STATUS");
		String documentType = (String) orderDescription.get("DOC_TYPE");
		String orderNumber = (String) orderDescription.get("ORDER_NO");
		if ((SoluminaUtils.stringEquals(orderStatus, "ACTIVE")) || (SoluminaUtils.stringEquals(orderStatus, "IN QUEUE")))
			orderStatus = "IN QUEUE";
		else
			orderStatus = "PENDING";
		String serialFlag = (String) orderDescription.get("SERIAL_FLAG");
		String lotFlag = (String) orderDescription.get("LOT_FLAG");
		Number orderQuantity = (Number) orderDescription.get("ORDER_QTY");
		String unscrapFlag = (String) orderDescription.get("UNSCRAP_FLAG");
		String uidEntryName = (String) orderDescription.get("UID_ENTRY_NAME");
		String uidItemFlag = (String) orderDescription.get("UID_ITEM_FLAG");
		String planWorkLocation = (String) orderDescription.get("ASGND_WORK_LOC");
		String partNumber = (String) orderDescription.get("PART_NO");
		String partChange = (String) orderDescription.get("PART_CHG");
		
		// Only applies when the caller passes a part number to compare; the error carries the
		// given part and the order's part change.
		if (StringUtils.isNotEmpty(validatePartNo) && !SoluminaUtils.stringEquals(validatePartNo, partNumber)) {
			message.raiseError("MFI_30017E53B03D493682D74B664C7682E6", validatePartNo, partChange);
		}

		boolean lotIdExists = false;

		String localLotId = null;
		String localLotNumber = null;
		// Finds the lot already on the order. Exactly one row sets lotIdExists, and that lot's id
		// and number are kept.
		try {
			lotInformation = serialDao.selectLotInformation(orderId);
			localLotId = (String) lotInformation.get("LOT_ID");
			localLotNumber = (String) lotInformation.get("LOT_NO");
			lotIdExists = true;
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			// Zero rows: a lot-tracked order takes the given lot number or TEMP. A Supplemental
			// order with no given number tries the parent order's lot number and keeps TEMP if
			// there is none. Other orders take the given number or N/A. With several rows none of
			// this runs, and the lot number stays null.
			if (exception.getActualSize() == 0) {
				if (SoluminaUtils.stringEquals(lotFlag, "Y")) {
					localLotNumber = StringUtils.defaultIfEmpty(lotNumber, "TEMP");
					if (StringUtils.isEmpty(lotNumber)) {
						if (StringUtils.equalsIgnoreCase(orderType, "Supplemental")) {
							try {
								localLotNumber = serialDao.selectParentLotNo(orderId);
							} catch (EmptyResultDataAccessException exception2) {
								logger.debug(exception2.getMessage(), exception2);
							}
						}
					}
				} else {
					localLotNumber = StringUtils.defaultIfEmpty(lotNumber, "N/A");
				}
			}
		}

		// Baseline: lot of the first unit already known as an as-worked item. Every later known
		// unit must match its lot id and lot number.
		String firstLotId = null;
		String firstLotNumber = null;
		String firstSerialNumber = null;
		boolean found = false;
		boolean baseLineExists = false;

		// Serial-only orders look a unit up by part and serial first. When several lots hold that
		// serial, the lookup is narrowed by lot number.
		if (SoluminaUtils.stringEquals(lotFlag, "N") && SoluminaUtils.stringEquals(serialFlag, "Y")) {
			for (int count = 0; count < serialNumberList.length; ++count) {
				try {
					try {
						lotInformationForItem = serialDao.selectLotInformationForAsWorkedItem(partNumber, serialNumberList[count]);
					} catch (IncorrectResultSizeDataAccessException exception1) {
						if (exception1.getActualSize() > 0) {
							lotInformationForItem = serialDao.selectLotInformationForAsWorkedItem(partNumber, serialNumberList[count], localLotNumber);
							logger.debug(exception1.getMessage(), exception1);
						} else {
							// Turns "no rows" into EmptyResultDataAccessException. As a subclass,
							// it lands in the outer handler, so an unknown serial is simply
							// skipped.
							throw new EmptyResultDataAccessException(0);
						}
					}
					if (!(found)) {
						firstLotId = (String) lotInformationForItem.get("LOT_ID");
						firstLotNumber = (String) lotInformationForItem.get("LOT_NO");
						
						baseLineExists = true;
						found = true;
						firstSerialNumber = serialNumberList[count];
					}
					String tempLotId = (String) lotInformationForItem.get("LOT_ID");
					// A known unit whose lot id differs from the baseline's raises an error naming
					// that serial.
					if (!(SoluminaUtils.stringEquals(firstLotId, tempLotId))) {
						message.raiseError("MFI_81651", serialNumberList[count]);
					}
					
					String tempLotNumber = (String) lotInformationForItem.get("LOT_NO");
					
					// Lot numbers are compared only when both are present, so a unit with an empty
					// lot number never trips this check.
					if ((StringUtils.isNotEmpty(firstLotNumber)) && (StringUtils.isNotEmpty(tempLotNumber)) && (!(SoluminaUtils.stringEquals(firstLotNumber, tempLotNumber)))) {
						message.raiseError("MFI_81650");
					}

				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
			}
		} else {
			// Orders tracked by lot, or by neither serial nor lot, always look units up within the
			// chosen lot number.
			for (int count = 0; count < serialNumberList.length; ++count) {
				try {
					lotInformationForItem = serialDao.selectLotInformationForAsWorkedItem(partNumber, serialNumberList[count], localLotNumber);
					if (!(found)) {
						firstLotId = (String) lotInformationForItem.get("LOT_ID");
						firstLotNumber = (String) lotInformationForItem.get("LOT_NO");
						firstSerialNumber = serialNumberList[count];
						baseLineExists = true;

						found = true;
					}
					String tempLotId = (String) lotInformationForItem.get("LOT_ID");
					if (!(SoluminaUtils.stringEquals(firstLotId, tempLotId))) {
						message.raiseError("MFI_81651", serialNumberList[count]);
					}

					String tempLotNumber = (String) lotInformationForItem.get("LOT_NO");
					if ((StringUtils.isNotEmpty(firstLotNumber)) && (StringUtils.isNotEmpty(tempLotNumber)) && (!(SoluminaUtils.stringEquals(firstLotNumber, tempLotNumber)))) {
						message.raiseError("MFI_81650");
					}

				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
				}
			}
		}

		// An existing order lot plus known units on a lot-tracked order gets the same-unit checks.
		// Without an order lot, the units' baseline lot is adopted; if no unit is known, a lot id
		// comes from lot.getLotId. An existing order lot with no known units is kept as is.
		if ((lotIdExists) && (baseLineExists) && (SoluminaUtils.stringEquals(lotFlag, "Y"))) {
			checkMFGOrderOnSameunit(orderId, orderType, serialFlag, lotFlag, partNumber, localLotId, localLotNumber, firstLotId, firstLotNumber, firstSerialNumber);
		} else if (!lotIdExists) {
			if (baseLineExists) {
				localLotId = firstLotId;
				localLotNumber = firstLotNumber;
			} else {
				localLotId = lot.getLotId(itemId, localLotNumber, serialFlag, lotFlag);
			}
		}

		// Non-manufacturing serialized orders: if known units sit in a lot other than the order's
		// lot, and the order's lot already has serial rows, the first requested serial is
		// reported.
		if ((lotIdExists) && (baseLineExists) && (SoluminaUtils.stringEquals(serialFlag, "Y"))) {
			if (!(SoluminaUtils.stringEquals(orderType, "Manufacturing"))) {
				if (!(SoluminaUtils.stringEquals(orderType, "MFG"))) {
					if ((StringUtils.isNotEmpty(firstLotNumber)) && (StringUtils.isNotEmpty(localLotNumber)) && (!(SoluminaUtils.stringEquals(localLotId, firstLotId)))) {
						Number serialDescriptionCount = serialDao.selectSerialDescriptionCount(orderId, localLotId);
						if (serialDescriptionCount.doubleValue() > 0.0D) {
							message.raiseError("MFI_81651", serialNumberList[0]);
						}
					}
				}
			}
		}

		// Written before the per-unit loop, because the serial description rows below refer to
		// localLotId.
		if (!(lotIdExists)) {
			insertLotDescription(orderId, serialNumberList, lotNumber, calledFrom, orderType, userName, serialFlag, lotFlag, orderQuantity, partNumber, localLotId, localLotNumber);
		}

		useNewSerial = false;

		// UID details are read only for serialized orders whose UID item flag is not N. A missing
		// entry name is looked up by work location and is required. If the entry has no details,
		// construct type, enterprise and agency stay null.
		if ((SoluminaUtils.stringEquals(serialFlag, "Y")) && (!(SoluminaUtils.stringEquals(uidItemFlag, "N")))) {
			if (StringUtils.isEmpty(uidEntryName)) {
				uidEntryName = uidEntryDao.selectUidEntry(null, null, orderId, uidItemFlag, uidEntryName, planWorkLocation, null, "ShowOrderHeader");
				if (StringUtils.isEmpty(uidEntryName)) {
					message.raiseError("MFI_0EC5026D9CB94AE79C41F3212722344E");
				}
			}
			try {
				uidEntryMap = uidEntryDao.selectUidInformation(uidEntryName);
				constructType = (String) uidEntryMap.get("CONSTRUCT_TYPE");
				enterpriseId = (String) uidEntryMap.get("ENTERPRISE_ID");
				issueAgencyCode = (String) uidEntryMap.get("ISSUE_AGENCY_CODE");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
		}
		
		// orderSerialList feeds the DI lien hold step with serial/lot maps. serialIdList receives
		// one serial id per requested unit, in input order, and drives the operation inserts.
		List orderSerialList = new ArrayList<>();
		List<String> serialIdList = new ArrayList<>();
		for (int count = 0; count < serialNumberList.length; ++count) {
			// Same lookup strategy as the baseline loop. Any size mismatch, including no rows,
			// marks the unit as new.
			if ((SoluminaUtils.stringEquals("Y", serialFlag)) && (SoluminaUtils.stringEquals("Y", lotFlag))) {
				try {
					asWorkedItemDetail = serialDao.selectAsWorkedItemDetails(partNumber, serialNumberList[count], localLotNumber);
					useNewSerial = false;
				} catch (IncorrectResultSizeDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
					useNewSerial = true;
				}
			} else if (SoluminaUtils.stringEquals(serialFlag, "Y")) {
				try {
					try {
						asWorkedItemDetail = serialDao.selectAsWorkedItemDetails(partNumber, serialNumberList[count]);
					} catch (IncorrectResultSizeDataAccessException exception1) {
						if (exception1.getActualSize() > 0) {
							asWorkedItemDetail = serialDao.selectAsWorkedItemDetails(partNumber, serialNumberList[count], localLotNumber);
							useNewSerial = false;
							logger.debug(exception1.getMessage(), exception1);
						} else {
							throw new EmptyResultDataAccessException(0);
						}
					}
					useNewSerial = false;
				} catch (IncorrectResultSizeDataAccessException exception) {
					useNewSerial = true;
					logger.debug(exception.getMessage(), exception);
				}
			} else {
				try {
					asWorkedItemDetail = serialDao.selectAsWorkedItemDetails(partNumber, serialNumberList[count], localLotNumber);
					useNewSerial = false;
				} catch (IncorrectResultSizeDataAccessException exception) {
					useNewSerial = true;
					logger.debug(exception.getMessage(), exception);
				}
			}

			// Loads the as-worked item's values that the update branches below compare and modify.
			if ((asWorkedItemDetail != null) && (!(asWorkedItemDetail.isEmpty()))) {
				serialId = (String) asWorkedItemDetail.get("SERIAL_ID");
				itemOrderType = (String) asWorkedItemDetail.get("ORDER_TYPE");
				itemStatus = (String) asWorkedItemDetail.get("AS_WORKED_ITEM_STATUS");
				scrapFlag = (String) asWorkedItemDetail.get("SCRAP_FLAG");
				itemLotQuantity = (Number) asWorkedItemDetail.get("LOT_QTY");
				itemLotScrapQuantity = (Number) asWorkedItemDetail.get("LOT_SCRAP_QTY");
				itemOrderId = (String) asWorkedItemDetail.get("ORDER_ID");
				Map<String, String> map = new HashMap<>();
				map.put("SERIAL_ID", serialId);
				map.put("LOT_ID", localLotId);
				map.put("SERIAL_NO", serialNumberList[count]);
				map.put("LOT_NO", localLotNumber);
				orderSerialList.add(map);

			}

			// New items and non-tracked updates start with N; only the non-tracked branch can
			// raise it to Y.
			String multipleOrderOpenFlag = "N";
			// New unit: a fresh serial id is allocated and the as-worked item is created with the
			// order's derived status.
			if (useNewSerial) {
				serialId = insertAsWorkedItem(orderId, serialNumberList, orderType, orderStatus, serialFlag, lotFlag, orderQuantity, partNumber, partChange, localLotId, localLotNumber, count, multipleOrderOpenFlag);
			} else {
				// A serialized unit always counts as one, whatever lot quantity the item row held.
				if (SoluminaUtils.stringEquals("Y", serialFlag))
					itemLotQuantity = NumberUtils.INTEGER_ONE;
				

				String serialStatus = null;
				// Uses the unit's status on this order when a row exists, otherwise the derived
				// order status.
				try {
					serialStatus = serialDao.selectSerialStatus(orderId, serialId, localLotId);
				} catch (IncorrectResultSizeDataAccessException exception) {
					serialStatus = orderStatus;
					logger.debug(exception.getMessage(), exception);
				}

				// Untracked items are marked as open on several orders when more than one
				// order/serial description row exists for them.
				if ((SoluminaUtils.stringEquals(serialFlag, "N")) && (SoluminaUtils.stringEquals(lotFlag, "N"))) {
					int orderAndSerialDescriptionCount = serialDao.selectOrderAndSerialDescriptionCount(serialId, localLotId, itemId);
					if (orderAndSerialDescriptionCount > 1)
						multipleOrderOpenFlag = "Y";
					else {
						multipleOrderOpenFlag = "N";
					}

					Number newItemLotQuantity = null;
					// Manufacturing adds the full order quantity, e.g. lot 5 + order 3 = 8. Other
					// types add only the shortfall: order 10, lot 8, scrap 2 gives 10 - (8 - 2) =
					// 4, so 12. A shortfall of zero or less leaves the quantity null.
					if ((SoluminaUtils.stringEquals(orderType, "Manufacturing")) || (SoluminaUtils.stringEquals(orderType, "MFG"))) {
						newItemLotQuantity = itemLotQuantity.intValue() + orderQuantity.intValue();
					} else {
						itemLotScrapQuantity = (itemLotScrapQuantity == null) ? 0 : itemLotScrapQuantity;
						Number newLotQuantity = orderQuantity.intValue() - (itemLotQuantity.intValue() - itemLotScrapQuantity.intValue());

						if (newLotQuantity.intValue() > 0) {
							newItemLotQuantity = itemLotQuantity.intValue() + newLotQuantity.intValue();
						}
					}

					asWorkedItem.updateAsWorkedItem(partNumber, partChange, localLotId, serialId, serialStatus, null, null, orderType, "N", multipleOrderOpenFlag, newItemLotQuantity, null, null, null,
							orderId, null, null, null, null, null);
				} else if ((StringUtils.isNotEmpty(orderType)) && (!(StringUtils.equalsIgnoreCase(orderType, "Salvage")))) {
					if ((SoluminaUtils.stringEquals(scrapFlag, "Y")) && (SoluminaUtils.stringEquals(unscrapFlag, "Y"))) {
						scrapFlag = updateAsWorkedItem(orderId, orderType, partNumber, partChange, localLotId, serialId, serialStatus);
					}
					else if ((SoluminaUtils.stringEquals(scrapFlag, "Y")) && (SoluminaUtils.stringEquals(serialFlag, "Y"))) {
						message.raiseError("MFI_57438");
					}
					else if ((SoluminaUtils.stringEquals(itemStatus, "STOP")) && (SoluminaUtils.stringEquals(serialFlag, "Y"))) {
						message.raiseError("MFI_50146");
					}
					else {
						itemLotScrapQuantity = createManufacturingOrderOnUnitIfNotExists(orderId, serialNumberList, orderType, statusList, itemId, serialFlag, lotFlag, orderQuantity, partNumber, partChange,
								localLotId, localLotNumber, serialId, itemOrderType, itemStatus, itemLotQuantity, itemLotScrapQuantity, itemOrderId, count, serialStatus);
					}

				}
				else if (StringUtils.equalsIgnoreCase(orderType, "Salvage")) {
					// An empty order type reaches neither this branch nor the one above, so the
					// existing item is left unchanged.
					updateAsWorkedItemForSalvage(orderId, orderType, partNumber, partChange, localLotId, serialId, itemOrderType, itemStatus, scrapFlag, itemLotQuantity, itemLotScrapQuantity);
				}

			}

			// The serial description stores the lot number upper-cased only on lot-tracked orders
			// with a real number; TEMP or empty stores null. The else pairs with the inner if.
			String tmpLotNumber = null;
			if (SoluminaUtils.stringEquals(lotFlag, "Y"))
				if ((StringUtils.isNotEmpty(localLotNumber)) && !(SoluminaUtils.stringEquals(localLotNumber, "TEMP"))) {
					tmpLotNumber = localLotNumber.toUpperCase();
				}
				else
					tmpLotNumber = null;

			serialDao.insertSerialDescription(orderId, localLotId, serialId, userName, serialNumberList[count], orderStatus, uidEntryName, uidItemFlag, itemId, uidLabel, tmpLotNumber);

			// A duplicate node row is logged and ignored, so re-adding a unit whose node already
			// exists does not abort the insert.
			try {
				serialDao.insertSerialNodeOnOrderCreate(orderId, userName, localLotId, serialId, null);
			} catch (DataIntegrityViolationException ex) {
				logger.debug(ex.getMessage(), ex);
			}

			// Runs per unit after its rows exist, so an error here rolls back with whatever
			// transaction surrounds the call.
			validateUidLabelAndConstructType(orderId, serialNumberList, uidLabel, validateEnterpriseId, validatePartNo, serialFlag, uidItemFlag, partNumber, constructType, enterpriseId, issueAgencyCode,
					count);

			serialIdList.add(serialId);

		}

		// Only after every unit has its description row can the serials be placed into operations
		// as a group.
		insertSerialOperationAndRollUpBuyoff(orderId, calledFrom, userName, orderStatus, localLotId, serialIdList);

		createAndUpdateOrderHolds(orderId, serialNumberList, calledFrom, itemId, orderNumber, serialFlag, lotFlag, partNumber, partChange, localLotNumber, orderSerialList);

		// For serialized orders the lot description quantity is reset to the number of serial rows
		// now in the lot.
		if (SoluminaUtils.stringEquals(serialFlag, "Y")) {
			Number serialDescriptionCount = serialDao.selectSerialDescriptionCount(orderId, localLotId);

			serialDao.updateLotDescription(orderId, serialDescriptionCount);
		}

		// Clears current units at operation level and recomputes buyoff ready-to-collect flags
		// across the whole order.
		operationDao.deleteCurrentUnitsForOperation(orderId, null, true);
		buyoffExecution.updateReadyToCollectFlag(orderId, null, null);

		// MRO-Upgrade orders revalidate the starting item (except during order creation) and then
		// align serial aliases with the inserted serials.
		String instructionType = orderDao.selectInstructionTypeFromOrderType(documentType, orderType);
		if (SoluminaUtils.stringEquals(instructionType, "MRO-Upgrade")) {
			if (!(SoluminaUtils.stringEquals(calledFrom, "Order Create"))) {
				orderDetails.validateStartingItem(null, null, null, null, null, null, null, null, null, orderId);
			}
			itemAlias.updateSerialAlias(orderId, serialNumberList);
		}

		// The order quantity grows when serial rows outnumber it, e.g. quantity 2 with 3 serial
		// rows becomes 3. It never shrinks here.
		if (!(SoluminaUtils.stringEquals(calledFrom, "Order Create"))) {
			Map orderDescMap = orderDao.selectOrderDetails(orderId);
			Number orderQty = (Number) orderDescMap.get("ORDER_QTY");
			Number serialDescriptionCount = serialDao.selectSerialDescriptionCount(orderId);
			if (serialDescriptionCount.intValue() > orderQty.doubleValue()) {
				header.updateOrderQuantityCheck(orderId, serialDescriptionCount.intValue(),calledFromForUpdateOrderQty);
			}
		}
		event.refreshAuxUdv();

	}

	/**
	 * Clears the scrap flag of the as-worked item.
	 * @param orderId
	 * @param orderType
	 * @param partNumber
	 * @param partChange
	 * @param localLotId
	 * @param serialId
	 * @param serialStatus
	 * @return the new scrap flag
	 */
	private String updateAsWorkedItem(String orderId, String orderType, String partNumber, String partChange, String localLotId, String serialId, String serialStatus) {
		// Returns N so the caller's scrap flag matches the cleared value written for this unit.
		String scrapFlag = "N";
		asWorkedItem.updateAsWorkedItem(partNumber, partChange, localLotId, serialId, serialStatus, null, null, orderType, scrapFlag, null, null, null, 0, null, orderId, null, null, null, null, null);
		return scrapFlag;
	}

	/**
	 * Raises an error when the order has a discrepancy item that is not serialized.
	 * @param orderId
	 */
	private void checkDiscrepancyItemExists(String orderId) {
		// Called only for Rework orders: a discrepancy item that exists but is not serialized
		// blocks the insert.
		boolean discrepancyItemExists = serialDao.selectDiscrepancyItemExists(orderId);
		if (discrepancyItemExists) {
			boolean discrepancyItemIsSerial = serialDao.selectDiscrepancyItemIsSerial(orderId);
			if(!discrepancyItemIsSerial) {
				message.raiseError("MFI_1092");
			}
		}
	}
	/**
	 * Raises an error when another manufacturing order exists on the same unit or the lot numbers differ.
	 * @param orderId
	 * @param orderType
	 * @param serialFlag
	 * @param lotFlag
	 * @param partNumber
	 * @param localLotId
	 * @param localLotNumber
	 * @param firstLotId
	 * @param firstLotNumber
	 * @param firstSerialNumber
	 */
	private void checkMFGOrderOnSameunit(String orderId, String orderType, String serialFlag, String lotFlag, String partNumber, String localLotId, String localLotNumber, String firstLotId, String firstLotNumber, String firstSerialNumber) {
		List tempOrderInfoList;
		
		// Only when the units stay in the order's own lot and this is a manufacturing order: any
		// other manufacturing order on the first serial is an error.
		if ((SoluminaUtils.stringEquals(localLotId, firstLotId)) && ((SoluminaUtils.stringEquals(orderType, "MFG")) || (SoluminaUtils.stringEquals(orderType, "Manufacturing")))) {
			tempOrderInfoList = serialDao.selectManufacturingOrderInfo(partNumber, orderId, firstSerialNumber, firstLotNumber, serialFlag, lotFlag);
			if (!(tempOrderInfoList.isEmpty())) {
				message.raiseError("MFI_57436");
			}
		}
		// Applies to all order types: the order's lot number must equal the units' baseline lot
		// number when one is known.
		if ((StringUtils.isNotEmpty(firstLotNumber)) && (!(SoluminaUtils.stringEquals(localLotNumber, firstLotNumber)))) {
			message.raiseError("MFI_81650");
		}
	}
	
	/**
	 * Checks for an existing manufacturing order on the unit and updates the as-worked item
	 * with the order, status and lot quantity that now apply.
	 * 
	 * @return the lot scrap quantity, defaulted to zero for lot-tracked items
	 */
	private Number createManufacturingOrderOnUnitIfNotExists(String orderId, String[] serialNumberList, String orderType, ArrayList statusList, String itemId, String serialFlag, String lotFlag,
			Number orderQuantity, String partNumber, String partChange, String localLotId, String localLotNumber, String serialId, String itemOrderType, String itemStatus, Number itemLotQuantity,
			Number itemLotScrapQuantity, String itemOrderId, int count, String serialStatus) {
		List tempOrderInfoList;
		
		// Same manufacturing check as checkMFGOrderOnSameunit, but for the current unit and the
		// chosen lot number.
		if ((SoluminaUtils.stringEquals(orderType, "MFG")) || (SoluminaUtils.stringEquals(orderType, "Manufacturing"))) {
			tempOrderInfoList = serialDao.selectManufacturingOrderInfo(partNumber, orderId, serialNumberList[count], localLotNumber, serialFlag, lotFlag);
			if (!(tempOrderInfoList.isEmpty())) {
				message.raiseError("MFI_57436");
			}
		}
		
		// More than one order/serial description row for the item marks it as open on several
		// orders.
		int orderAndSerialDescriptionCount = serialDao.selectOrderAndSerialDescriptionCount(serialId, localLotId, itemId);
		String multipleOrderOpenFlag;
		if (orderAndSerialDescriptionCount > 1)
			multipleOrderOpenFlag = "Y";
		else
			multipleOrderOpenFlag = "N";

		// Ranks item status against this order's serial status; a null serial status ranks 0. Item
		// PENDING (1) and serial IN QUEUE (2) gives -1, so the item moves to this order. With
		// equal or lower serial rank, or a serial status outside the list, the item keeps its
		// order.
		if (statusList.contains(itemStatus)) {
			if (StringUtils.isNotEmpty(itemOrderType) && (StringUtils.isEmpty(serialStatus) || statusList.contains(serialStatus))) {				
					int itemStatusCode = statusList.indexOf(itemStatus)+1;

					// Setting the serialStatusCode to 0, in the null case
					int serialStatusCode = 0;
					if (statusList.contains(serialStatus)) {
						serialStatusCode = statusList.indexOf(serialStatus)+1;
					}

					int difference = itemStatusCode - serialStatusCode;

					if (difference < 0) {	
							itemOrderId = orderId;
							itemStatus = serialStatus;
							itemOrderType = orderType;
					}
			}
		} else {	
			itemOrderId = orderId;
			itemStatus = serialStatus;
			itemOrderType =  orderType;
		}


		Number newItemLotQuantity = itemLotQuantity;
		// Quantity is recalculated only for non-serialized items with both quantities known, using
		// the same add or shortfall rule as insertSerial.
		if ((SoluminaUtils.stringEquals(serialFlag, "N")) && (itemLotQuantity != null) && (orderQuantity != null)) {
			if (itemLotScrapQuantity == null) {
				itemLotScrapQuantity = NumberUtils.INTEGER_ZERO;
			}

			if ((SoluminaUtils.stringEquals(orderType, "Manufacturing")) || (SoluminaUtils.stringEquals(orderType, "MFG"))) {
				newItemLotQuantity = itemLotQuantity.intValue() + orderQuantity.intValue();
			} else {
				Number newLotQuantity = orderQuantity.intValue() - (itemLotQuantity.intValue() - itemLotScrapQuantity.intValue());

				if (newLotQuantity.intValue() > 0) {
					newItemLotQuantity = itemLotQuantity.intValue() + newLotQuantity.intValue();
				}
			}
		}

		asWorkedItem.updateAsWorkedItem(partNumber, partChange, localLotId, serialId, itemStatus, null, null, itemOrderType, "N", multipleOrderOpenFlag, newItemLotQuantity, null, null, null, itemOrderId,
				null, null, null, null, null);
		
		// The scrap quantity is defaulted to zero only inside the non-serialized branch; otherwise
		// it is returned unchanged.
		return itemLotScrapQuantity;
	}

	/**
	 * Creates the order liens and holds and updates the work order lien holds for the inserted serials.
	 */
	private void createAndUpdateOrderHolds(String orderId, String[] serialNumberList, String calledFrom, String itemId, String orderNumber, String serialFlag, String lotFlag, String partNumber,
			String partChange, String localLotNumber, List orderSerialList) {
		// Holds are handled only for ORDER_ADD and LOT_INS callers, which include the remapped
		// ORDER_ADDDISCREPANCY.
		if ((SoluminaUtils.stringEquals(calledFrom, "ORDER_ADD")) || (SoluminaUtils.stringEquals(calledFrom, "LOT_INS"))) {
			String orderControl = orderDetails.orderControl(orderId);
			// When the user context flags an order-creation call, order liens, holds and DI holds
			// are skipped, but the work-order lien updates below still run.
			String flag = (String) SoluminaContextHolder.getUserContext().get("CALL_FROM_CREATE_ORDER");
			if (!StringUtils.equalsIgnoreCase(flag, "Y")) {
				lien.createOrderLienAndOrderHolds(orderId,itemId, partNumber, partChange, serialNumberList, localLotNumber, serialFlag, lotFlag, orderControl, calledFrom);

				sfwidOrder.insertDIAndInheritedDILienHoldsOnCreatedOrder(orderNumber, itemId, orderId, orderSerialList);
			}
			
			String lienWoStopOrders=serialDao.selectParameterValue("LIEN_WO_STOP_ORDERS",StringUtils.upperCase("FOUNDATION"));
			
			// Work-order lien holds are skipped only when the foundation parameter is NONE in any
			// case; a null value lets them run.
			if(!"NONE".equalsIgnoreCase(lienWoStopOrders)){
				lien.updateWOLienHoldsOnOrder(itemId, orderId, serialNumberList, localLotNumber);
			}
			
			lien.updateInheritedWOLienHoldsOnOrder(itemId, orderId, serialNumberList, localLotNumber);
			
		}
	}

	/**
	 * Allocates a new serial id and inserts the as-worked item for it; salvage orders raise an error instead.
	 * @return the new serial id
	 */
	protected String insertAsWorkedItem(String orderId,String[] serialNumberList,String orderType,String orderStatus,
			String serialFlag,String lotFlag,Number orderQuantity,String partNumber,String partChange, 
			String localLotId,String localLotNumber,int count,String multipleOrderOpenFlag){
		
		Number itemLotQuantity=null;
		// The sequence value is drawn before the order type is checked, so a Salvage call consumes
		// one before raising its error.
		String serialId =serialDao.selectNextSerialSequence();
		
		
			
			// A serialized item starts with a lot quantity of one; otherwise it takes the whole
			// order quantity.
			if(SoluminaUtils.stringEquals("Y",serialFlag)){
				itemLotQuantity=NumberUtils.INTEGER_ONE;
			}else{
				itemLotQuantity=orderQuantity;
			}
		
			// Reduces to any non-empty type other than Salvage. With an empty type nothing is
			// inserted, but the new id is still returned and used.
			if(SoluminaUtils.stringEquals("Manufacturing",orderType)||SoluminaUtils.stringEquals("MFG", orderType)
					||(StringUtils.isNotEmpty(orderType) && !StringUtils.equalsIgnoreCase("Salvage", orderType))){
				asWorkedItem.insertAsWorkedItem(partNumber, partChange, localLotId, serialId,localLotNumber,SoluminaUtils.toUpperCaseWithSpecialChars(serialNumberList[count]), 
							orderStatus, orderId, orderType, "N", itemLotQuantity, multipleOrderOpenFlag, serialFlag, lotFlag,
							null, null, null,null,null,null, 
							null, null, null,null, null, null,
							null, null, null, null, null, null,
							null, null, null, null, null, null,
							null, null, null, null, null, null,
							null, null, null, null, null, null,
							null, null);
			
			}else if(StringUtils.equalsIgnoreCase("Salvage", orderType)){
				message.raiseError("MFI_57441");
			}
			
		return serialId;
		
		
		
	}

	/**
	 * Inserts the lot description for the order, checking the lot number is unique where required.
	 */
	protected void insertLotDescription(String orderId,String[] serialNumberList,String lotNumber,String calledFrom,
			String orderType,String userName,String serialFlag,String lotFlag,Number orderQuantity,String partNumber, 
			String localLotId,String localLotNumber ){
		
		// Serialized orders size the lot by the number of serials given, e.g. 3 serials make a lot
		// of 3; others use the order quantity.
		Number lotQuantity;
		lotQuantity=orderQuantity;
		
		if (SoluminaUtils.stringEquals(serialFlag, "Y")){
			lotQuantity=serialNumberList.length;
		}
		
		for (int i=0; i<serialNumberList.length; i++) { 
			
			// For an N/A lot, each serial's as-worked item is updated with the N/A lot and this
			// order before the lot row is written.
			if(SoluminaUtils.stringEquals(localLotNumber,"N/A")){
				serialDao.updateAsWorkedItemInformation(partNumber, serialNumberList[i], localLotNumber, "N/A", orderId, orderType, lotQuantity);
			}			
		}
		
		// Uniqueness is checked only for a real lot number on serial-and-lot tracked orders not
		// called from LOT_INS. Order creation passes Y as the fourth argument, and the caller's
		// lotNumber is checked.
		if(!(SoluminaUtils.stringEquals(localLotNumber,"TEMP"))){
			if((SoluminaUtils.stringEquals(serialFlag, "Y"))&& (SoluminaUtils.stringEquals(lotFlag, "Y"))){				
				if(!(SoluminaUtils.stringEquals(calledFrom, "LOT_INS"))){
					if((SoluminaUtils.stringEquals(calledFrom, "Order Create"))){
						lotValidator.checkUniqueLot(orderId, lotNumber, null, "Y", null);
					}else{
						lotValidator.checkUniqueLot(orderId, lotNumber, null, null, null);
					}
				}
			}
		}
	
		
		
		serialDao.insertLotDescription(orderId, localLotId, localLotNumber, userName, lotQuantity);
		

	}

	/**
	 * Validates the UID label and raises an error when a Construct #1 serial is already used on another order.
	 */
	protected void validateUidLabelAndConstructType(String orderId,String[] serialNumberList,String uidLabel,
			String validateEnterpriseId,String validatePartNo, String serialFlag, String uidItemFlag,String partNumber, 
			String constructType, String enterpriseId, String issueAgencyCode, int count){
		
		
		
		// Same gate as the UID entry lookup in insertSerial, so the construct fields are only
		// meaningful here.
		if ((SoluminaUtils.stringEquals(serialFlag, "Y"))&&(!(SoluminaUtils.stringEquals(uidItemFlag, "N")))) {			
			// A UID label can only belong to one unit, so it is validated only when exactly one
			// serial is inserted, where count is 0.
			if(StringUtils.isNotEmpty(uidLabel) && serialNumberList.length==1){
				
				uidEntry.validateUidLabel(uidLabel, constructType, enterpriseId, 
						validateEnterpriseId, issueAgencyCode, serialNumberList[count], partNumber, validatePartNo, null);
			}

		
			// For Construct #1, finding another order for this serial and part is an error naming
			// that order. No row is logged and accepted.
			if(SoluminaUtils.stringEquals(constructType,"Construct #1")){
				try{
					Map row=lotDao.selectOrderNumberForConstruct1(serialNumberList[count], partNumber, orderId);
					String tempOrderNumber = (String) row.get("ORDER_NO");
					message.raiseError("MFI_FE0ED6BF03A1434D897D707B5628430E", constructType, tempOrderNumber, serialNumberList[count]);
				}  catch(EmptyResultDataAccessException ex){
					logger.debug(ex.getMessage(),ex);
				}
			}

		}
	}

	/**
	 * For known callers, inserts the serials into the starting operations and processes auto-excluded operations.
	 * @param orderId
	 * @param calledFrom
	 * @param userName
	 * @param orderStatus
	 * @param lotId
	 * @param serialIdList
	 */
	protected void insertSerialOperationAndRollUpBuyoff(String orderId,String calledFrom, String userName,
			String orderStatus, String lotId, List<String> serialIdList){
				
		// Order Create is stored upper-cased as ORDER CREATE, and List.contains compares exactly,
		// so only that spelling matches.
		ArrayList callerList = getCallerList();
		
		if (callerList.contains(calledFrom)) {

			// Pending orders skip the starting operations; the auto-exclude step below still runs
			// for every serial.
			if ((StringUtils.isNotEmpty(orderStatus)) && (!(SoluminaUtils.stringEquals(orderStatus, "PENDING")))) {
				
				// Computed once per call and shared by all starting operations; it selects how the
				// operation iteration is obtained.
				boolean isReturnNodeExist=ofd.isReturnNodeInOfd(orderId);
				
				Number[] startingOperations = workOrderOperation.getStartingOperations(orderId);
				for (int i = 0; i < startingOperations.length; ++i) {
					Number firstOperationKey = startingOperations[i];

					insertOperationSerials(orderId, calledFrom, userName, lotId, serialIdList, isReturnNodeExist, firstOperationKey);
				}

			}

			// Fresh one-element arrays per serial keep counters from one unit out of the next.
			for (String serialIdTemp : serialIdList) {
				Number[] operationExecutionCount = new Number[1];

				Number[] operationURC = new Number[1];
				processAutoExcludeOperations(orderId, userName, operationExecutionCount, operationURC, lotId, serialIdTemp);
			}
		}
	}

	/**
	 * define the callerlist
	 */
	private ArrayList getCallerList(){
		
		ArrayList callerList = new ArrayList<>();
		callerList.add("ORDER_ADD");
		callerList.add("LOT_INS");
		callerList.add(StringUtils.upperCase("Order Create"));
		return callerList;
	}
	
	private void insertOperationSerials(String orderId, String calledFrom, String userName, String lotId, List<String> serialIdList, boolean isReturnNodeExist, Number operationKey) {
		List<String> operationInsertedSerials = new ArrayList<>();
		Map operationInformation = operationDao.selectOperationDescriptionInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		String operationStatus = (String) operationInformation.get("OPER_STATUS");
		String autoCompleteFlag = (String) operationInformation.get("AUTO_COMPLETE_FLAG");
		String operStatus;

		// An ACTIVE operation is treated as IN QUEUE; other statuses pass through.
		operStatus = (StringUtils.equalsIgnoreCase(operationStatus, "ACTIVE")) ? "IN QUEUE" : operationStatus;

	
		String serialOperStatus = operStatus;
		 
		String statusChangeReason=null;
		
		// EXCLUDE gets reason BRANCH. EXCL_ADV is stored as EXCLUDE with EXCL_ADV as its reason.
		if (SoluminaUtils.stringEquals(serialOperStatus, "EXCLUDE")) {
			statusChangeReason="BRANCH";
		} else if (SoluminaUtils.stringEquals(serialOperStatus, "EXCL_ADV")) {
			statusChangeReason = "EXCL_ADV";
			serialOperStatus = "EXCLUDE";
		}
		
		for (String serialId : serialIdList) {
			serialOperStatus = getSerialOperStatus(orderId, serialId, lotId, serialOperStatus);
			
			insertSerialOperation(orderId, operationKey, serialId, lotId, userName, isReturnNodeExist,
					operationInsertedSerials, operStatus, serialOperStatus, statusChangeReason);
			
			// An excluded serial marks the order node with L at this operation level.
			if (SoluminaUtils.stringEquals(serialOperStatus, "EXCLUDE")) {
				serialDao.updateOrderNode("L", userName, orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
			}
			updateOperationStatus(orderId, operationKey, serialOperStatus);
		}

		// Only serials whose operation row was actually inserted are quoted and joined for the
		// node update, control inserts, roll-up and auto-complete.
		String serialIds = getCommaSeparatedString(operationInsertedSerials);

		serialDao.updateSerialNodes(orderId, userName, operationKey, serialIds, lotId);
		insertSerialOperationControls(orderId, operationKey, operationInsertedSerials, userName, serialIds);

		buyoffRollup.rollUpBuyoff(orderId, operationKey, operationInsertedSerials, lotId);

		for (String serialId : operationInsertedSerials) {
			// On an auto-complete operation each inserted serial moves on at once, passing the
			// original caller and N.
			if (SoluminaUtils.stringEquals(autoCompleteFlag, "Y")) { 
				operationMove.getAndMoveNextOperation(orderId, operationKey, lotId, serialId, calledFrom, "N");
			}
		}
	}

	private String getSerialOperStatus(String orderId, String serialId, String lotId, String serialOperStatus) {
		String serialStatus = null;
		try {
			serialStatus = serialDao.selectSerialStatus(orderId, serialId, lotId);
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}
		// A scrapped or stopped unit entering an IN QUEUE operation is cancelled instead. An
		// unreadable status leaves the given status unchanged.
		if ((SoluminaUtils.stringEquals(serialStatus, "SCRAP")) || (SoluminaUtils.stringEquals(serialStatus, "STOP"))) {
			if(SoluminaUtils.stringEquals(serialOperStatus, "IN QUEUE")) {
				serialOperStatus = "CANCEL";
			}
		}
		return serialOperStatus;
	}

	private void insertSerialOperation(String orderId, Number operationKey, String serialId, String lotId, String userName,
			boolean isReturnNodeExist, List<String> operationInsertedSerials, String operStatus, String serialOperStatus,
			String statusChangeReason) {
		Number[] operationExecutionCount = new Number[1];
		Number[] operationUserResetableCounter = new Number[1];
		
		Number operationIteration = null;
		// With a return node, the iteration and both counters come from buyoffDao. Otherwise a
		// non-pending operation starts at iteration 1 with both counters at 1.
		if ((isReturnNodeExist) && !SoluminaUtils.stringEquals(StringUtils.upperCase(operStatus), "PENDING")) {
			operationIteration = buyoffDao.getOperationIteration(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId,
					serialId, serialOperStatus, operationExecutionCount, operationUserResetableCounter, "Y");

		} else if (!(SoluminaUtils.stringEquals(StringUtils.upperCase(operStatus), "PENDING"))) {
			operationIteration = NumberUtils.INTEGER_ONE;

			operationExecutionCount[0] = NumberUtils.INTEGER_ONE;

			operationUserResetableCounter[0] = NumberUtils.INTEGER_ONE;
		}

		// Pending operations get no serial row, and the serial is not added to the inserted list.
		if (!(SoluminaUtils.stringEquals(operStatus, "PENDING"))) {
			try {
				Date systemDate = new Date();

				serialDao.insertSerialOperation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId,
						userName, serialOperStatus, systemDate, statusChangeReason, operationIteration,
						operationExecutionCount[0], operationUserResetableCounter[0]);
				operationInsertedSerials.add(serialId);
			} catch (DataIntegrityViolationException ex) {
				logger.debug(ex.getMessage(), ex);
			}
		}
	}

	/**
	 * Rolls up an in-queue serial operation status to the operation while it is still pending.
	 * @param orderId
	 * @param operationKey
	 * @param serialOperStatus
	 */
	private void updateOperationStatus(String orderId, Number operationKey, String serialOperStatus) {
	
		// Only an IN QUEUE serial status is rolled up, and only while the operation row is still
		// PENDING.
		if (SoluminaUtils.stringEquals(serialOperStatus, "IN QUEUE")) {
			boolean operationDescriptionExists = serialDao.selectOperationDescriptionExists(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, "PENDING");
			
			if (operationDescriptionExists) {
				
				workOrderStatus.updateOperationStatus(orderId, operationKey, serialOperStatus, "N", "ROLLUP");
			}
		}
	}
	
	/**
	 * Inserts pending buyoff, data collection, item and tool records for the inserted serials.
	 * @param orderId
	 * @param operationKey
	 * @param operationInsertedSerials
	 * @param userName
	 * @param serialIds
	 */
	protected void insertSerialOperationControls(String orderId, Number operationKey, List<String> operationInsertedSerials, String userName, String serialIds) {
		// Each control record starts as PENDING for the quoted serial id list built by
		// getCommaSeparatedString.
		String oprStatus = "PENDING";
		serialDao.insertSerialOperationBuyoff(orderId, operationKey, userName, oprStatus, serialIds);
		serialDao.insertSerialOperationDataCollection(orderId, operationKey, userName, null, oprStatus, serialIds);
		serialDao.insertSerialOperationItems(orderId, operationKey, userName, oprStatus, serialIds);
		serialDao.insertSerialOperationTool(orderId, operationKey, userName, oprStatus, serialIds);
	}

	/**
	 * Joins the values in single quotes, separated by commas.
	 * @param valueList
	 * @return the joined values
	 */
	protected String getCommaSeparatedString(List<String> valueList) {
		// Produces a quoted list for the DAO, e.g. [A, B] becomes 'A','B'.
		List<String> valueListOfString = new ArrayList<>();
		for (String value : valueList) {
			valueListOfString.add("'" + value + "'");
		}
		return String.join(",", valueListOfString);
	}

	/**
	 * Inserts excluded serial operations for the auto-exclude operations of the order and rolls them up.
	 * @param orderId
	 * @param userName
	 * @param operationExecutionCount
	 * @param operationURC
	 * @param localLotId
	 * @param serialId
	 */
	protected void processAutoExcludeOperations(String orderId, String userName, Number[] operationExecutionCount,
			Number[] operationURC, String localLotId, String serialId) {
		// Fetches the operation keys selected by the Y flag; each one gets an excluded serial row
		// for this unit.
		List autoExcludeOperKeys = serialDao.selectOperationKeyList(orderId, "Y", NumberUtils.INTEGER_MINUS_ONE);
		Iterator operationKeyIterator = autoExcludeOperKeys.listIterator();
		while (operationKeyIterator.hasNext()) {
			Map operationRecord = (Map) operationKeyIterator.next();
			Number operationKey = (Number) operationRecord.get("OPER_KEY");
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			// The counter arrays go to getOperationIteration, and their first elements are read
			// afterwards.
			Number operationIteration = buyoffDao.getOperationIteration(orderId, operationKey, stepKey, localLotId,
					serialId, "EXCLUDE", operationExecutionCount, operationURC, "Y");

			Number operationExecutionCountScalar = null;
			// Tolerates null or empty arrays by passing null counters to the insert.
			if (operationExecutionCount != null && operationExecutionCount.length > 0)
				operationExecutionCountScalar = operationExecutionCount[0];

			Number operationURCScalar = null;
			if (operationURC != null && operationURC.length > 0)
				operationURCScalar = operationURC[0];

			// Inserted as EXCLUDE with EXCL_ADV as the reason, matching how insertOperationSerials
			// stores EXCL_ADV.
			serialDao.insertSerialOperationDescription(orderId, operationKey, stepKey, localLotId, serialId, userName,
					"EXCLUDE", "EXCL_ADV", operationIteration, operationExecutionCountScalar, operationURCScalar);
			// Rolls up the unit's status first, then the operation's status.
			rollUp.rollUp(orderId, localLotId, serialId);
			rollUp.rollUp(orderId, operationKey);

		}
	}

	/**
	 * Validates a unit for a salvage order and assigns the as-worked item to the order.
	 * @param orderId
	 * @param orderType
	 * @param partNumber
	 * @param partChange
	 * @param localLotId
	 * @param serialId
	 * @param itemOrderType
	 * @param itemStatus
	 * @param scrapFlag
	 * @param itemLotQuantity
	 * @param itemLotScrapQuantity
	 */
	protected void updateAsWorkedItemForSalvage(String orderId, String orderType, String partNumber, String partChange,
			String localLotId, String serialId, String itemOrderType, String itemStatus, String scrapFlag,
			Number itemLotQuantity, Number itemLotScrapQuantity) {
		// Checks run in order. An unscrapped unit with scrap quantity of zero or less fails. A
		// unit with no scrap whose status is set and neither STOP nor COMPLETE fails. A null scrap
		// quantity skips both checks.
		if ((SoluminaUtils.stringEquals(scrapFlag, "N")) && (itemLotScrapQuantity != null)
				&& (itemLotScrapQuantity.doubleValue() <= 0.0D)) {
			message.raiseError("MFI_57439");
		} else if ((StringUtils.isNotEmpty(itemStatus)) && (!(SoluminaUtils.stringEquals(itemStatus, "STOP")))
				&& (!(SoluminaUtils.stringEquals(itemStatus, StringUtils.upperCase("Complete")))) && (itemLotScrapQuantity != null)
				&& (itemLotScrapQuantity.doubleValue() == 0.0D)) {
			message.raiseError("MFI_57440");
		} else if (StringUtils.equalsIgnoreCase(itemOrderType, "Salvage")) {
			boolean serialDescriptionExists = serialDao.selectSerialDescriptionExists(orderId, localLotId, serialId);
			if (serialDescriptionExists) {
				message.raiseError("MFI_57437");
			}
		} else {
			// Assigns the item to this salvage order with its current lot quantity, leaving status
			// and scrap flag null in the update.
			String itemOrderId = orderId;
			itemOrderType = orderType;
			asWorkedItem.updateAsWorkedItem(partNumber, partChange, localLotId, serialId, null, null, null,
					itemOrderType, null, null, itemLotQuantity, null, null, null, itemOrderId, null, null, null, null,
					null);
		}
	}

}
