package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IOperationPrecedenceValidator;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Base of the batched data collection services of a work order (part data collection,
 * parametric data collection). A collection is prepared as a {@link DataCollectionBatch}: the
 * orders of the batch (its order set map), the parent units the rows are collected for and the
 * rows themselves. This class holds the steps every kind of collection shares: finding the parent
 * units (also across orders), reading their status at the operation, the precedence and readiness
 * checks, the discrepancy update after the collection, and the unit lookups of the entry screens.
 */
public abstract class AbstractDataCollectionImpl {

	private final Log logger = LogFactory.getLog(AbstractDataCollectionImpl.class);

	/**
	 * Raises errors and shows messages to the user.
	 */
	@Reference
	protected IMessage message = null;

	@Reference
	protected ISerialDao serialDao = null;

	@Reference
	protected IOperationDao operationDao = null;

	@Reference
	protected IOrderDao orderDao = null;

	@Reference
	protected IToolDao toolDao = null;

	@Reference
	protected IBuyoffDao buyoffDao = null;

	/**
	 * Loads domain objects, e.g. the order (OrderDesc) of a batch.
	 */
	@Reference
	protected DAO dao = null;

	@Reference
	private ISerialOperationOfd serialOperationOfd = null;

	@Reference
	private IOperationPrecedenceValidator operationPrecedenceValidator = null;

	@Reference
	private IOrderHelper orderHelper = null;

	@Reference
	private IWorkOrderStatus workOrderStatus = null;

	@Reference
	private IDiscrepancyDao discrepancyDao = null;

	/**
	 * Adds the status of each parent unit at its operation to its serial information:
	 * SERIAL_OPER_STATUS, OPER_ITERATION, OPER_EXE_COUNT and OPER_URC of the unit's operation row
	 * (step -1). A unit without an operation row keeps a null status, which the readiness check
	 * then rejects.
	 */
	protected void selectSerialOperStatus(DataCollectionBatch batch) {
		// Without parent units there is nothing to read, so the batch is left unchanged.
		if (batch.parentSerialInformations == null) {
			return;
		}
		for (Map serialInformation : batch.parentSerialInformations) {
			String orderId = (String) serialInformation.get("ORDER_ID");
			// Cross-order units carry their own OPER_KEY; units without one fall back to the
			// batch's operation.
			Number operationKey = getNumber(serialInformation, "OPER_KEY", batch.operationKey);
			String serialId = (String) serialInformation.get("PARENT_SERIAL_ID");
			String lotId = (String) serialInformation.get("PARENT_LOT_ID");
			try {
				// Step key -1 reads the unit's row for the operation as a whole, even when the
				// batch collects at a step.
				Map serialOperation = serialDao.selectSerialOperationInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE,
						serialId, lotId);
				serialInformation.put("SERIAL_OPER_STATUS", serialOperation.get("SERIAL_OPER_STATUS"));
				// The iteration and counters of the unit's current pass through the operation are
				// stamped on everything collected for it.
				copyIfPresent(serialOperation, serialInformation, "OPER_ITERATION");
				copyIfPresent(serialOperation, serialInformation, "OPER_EXE_COUNT");
				copyIfPresent(serialOperation, serialInformation, "OPER_URC");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
				// Put explicitly so a status left on the map by an earlier pass cannot survive the
				// failed lookup.
				serialInformation.put("SERIAL_OPER_STATUS", null);
			}
		}
	}

	/**
	 * Applies the operation precedence when the batch asks for it (batch.checkPrecedence): a unit
	 * whose operation is not active yet starts it by this collection, which the operations before
	 * it must allow. The precedence is checked once per order and operation, as a START. Units of
	 * an operation the precedence holds back are taken out of the batch, so nothing is collected
	 * for them; the precedence check reports the violation itself (as when a single unit is
	 * acknowledged).
	 */
	protected void checkDataCollectionPrecendce(DataCollectionBatch batch) {
		// A batch that does not ask for precedence, or has no units, is left as it is.
		if (!batch.checkPrecedence || batch.parentSerialInformations == null) {
			return;
		}
		Map<String, Boolean> precedenceHolds = new HashMap<String, Boolean>();
		for (Iterator<Map> iterator = batch.parentSerialInformations.iterator(); iterator.hasNext();) {
			Map serialInformation = iterator.next();
			// Active units have already started the operation, so the START precedence no longer
			// concerns them. A null status is not ACTIVE, so those units are still checked.
			if (StringUtils.equalsIgnoreCase((String) serialInformation.get("SERIAL_OPER_STATUS"), "ACTIVE")) {
				continue;
			}
			String orderId = (String) serialInformation.get("ORDER_ID");
			Number operationKey = getNumber(serialInformation, "OPER_KEY", batch.operationKey);
			// The cache key is the order and the operation, e.g. order O1 at operation 10 gives
			// "O1_10". The step is left out because the precedence is per operation.
			String key = orderId + "_" + operationKey;
			Boolean precedenceHoldExists = precedenceHolds.get(key);
			if (precedenceHoldExists == null) {
				// There is one validator call per key, so ten inactive units of the same operation
				// cost one check. A true result is cached and removes every inactive unit of that
				// operation.
				precedenceHoldExists = Boolean.valueOf(operationPrecedenceValidator.checkOperationPrecedence(orderId, operationKey, "START"));
				precedenceHolds.put(key, precedenceHoldExists);
			}
			if (precedenceHoldExists.booleanValue()) {
				// Removing through the iterator keeps the loop valid; removing from the list
				// directly would throw ConcurrentModificationException.
				iterator.remove();
			}
		}
	}

	/**
	 * Checks that a parent unit is ready for the data collection: the unit's operation (or step)
	 * must allow data collection to be executed now (status, holds, skills and the like, checked
	 * as for an acknowledgement), and the collection itself must be free to work for the unit (no
	 * earlier collection it waits for is pending). Raises an error otherwise.
	 * 
	 * @param dataCollectionId the data collection (part data collection id for PART) checked
	 * @param referenceDesignator reference designator of a part collection; empty or null for all
	 * @param serialOperationStatus the unit's status at the operation
	 * @param dataCollectionType PART for part data collection, DATCOL for parametric data
	 * @param serialInformation the unit's serial information (order, operation and step keys)
	 */
	protected void checkDataCollectionsReadyToWork(DataCollectionBatch batch, String orderId, String serialId, String lotId,
			String dataCollectionId, String referenceDesignator, String serialOperationStatus, String dataCollectionType,
			Map serialInformation) {
		Number operationKey = getNumber(serialInformation, "OPER_KEY", batch.operationKey);
		Number stepKey = getNumber(serialInformation, "STEP_KEY", batch.stepKey);
		// Only PART (in any case) counts as part data collection; every other type is looked up as
		// DC below.
		boolean partDataCollection = StringUtils.equalsIgnoreCase(dataCollectionType, "PART");

		// A unit that is not working on the operation yet is started by the collection, so the
		// full execution check applies to it; an active unit has passed it when it started.
		if (!StringUtils.equalsIgnoreCase(serialOperationStatus, "ACTIVE")) {
			serialOperationOfd.checkOperationDataCollectionExecution(orderId, operationKey, stepKey, lotId, serialId, "N", batch.userName,
					partDataCollection ? "Part Data Collection" : "Data Collection", true, false, false, null, "Y", batch.groupJobNo);
		}

		// An empty reference designator is passed as null, so "" and null both mean every
		// designator.
		String okToWork = operationDao.selectDataCollectioinIsOkToWork(orderId, operationKey, stepKey, serialId, lotId, dataCollectionId,
				StringUtils.defaultIfEmpty(referenceDesignator, null), partDataCollection ? "PART" : "DC", null, null);
		// Any answer but Y, null included, raises the error.
		if (!StringUtils.equalsIgnoreCase(okToWork, "Y")) {
			// Nothing can be collected for the unit while the collection is pending.
			message.raiseError("MFI_7E837D50B22435DCE04400144FA7B7D2");
		}
	}

	/**
	 * Builds batch.parentSerialInformations from each order of the order set map: the parent
	 * serials or lots of the entered units of the order. Lot-controlled orders are looked up by the
	 * lot numbers entered, uncontrolled orders through their single lot ("N/A" as unit). Raises
	 * MFI_56248 for an entered unit that the order does not have.
	 */
	protected void selectParentSerialLotInformations(DataCollectionBatch batch, Map orderSetMap) {
		// This replaces any list already on the batch, unlike the cross-order assignment, which
		// appends.
		batch.parentSerialInformations = new ArrayList<Map>();
		for (Iterator iterator = orderSetMap.values().iterator(); iterator.hasNext();) {
			Map orderDetailsMap = (Map) iterator.next();
			String orderId = (String) orderDetailsMap.get("ORDER_ID");
			Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
			Number stepKey = (Number) orderDetailsMap.get("STEP_KEY");
			String orderControlType = (String) orderDetailsMap.get("ORDER_CONTROL_TYPE");

			List<String> units = splitUnits((Set<String>) orderDetailsMap.get("UNIT_SET"));
			// Any control type other than SERIAL or LOT, null included, ignores the entered units
			// and looks up the single unit "N/A".
			if (!StringUtils.equalsIgnoreCase(orderControlType, "SERIAL") && !StringUtils.equalsIgnoreCase(orderControlType, "LOT")) {
				units = new ArrayList<String>(1);
				units.add("N/A");
			}

			List parentSerialLotInformationList = new LinkedList();
			List actualSerialNumberList = new LinkedList();
			// A failed lookup leaves both lists empty, so every entered unit is reported below.
			try {
				// A parametric collection installs no component parts, so no reference designator
				// bookkeeping is asked for.
				Map<String, List> serialLotInformations = serialDao.selectSerialLotDescription(orderId, operationKey, stepKey,
						(String) orderDetailsMap.get("ORDER_NO"), (Number) orderDetailsMap.get("ORDER_QTY"),
						(Number) orderDetailsMap.get("ORDER_SCRAP_QTY"), units, false);
				parentSerialLotInformationList = serialLotInformations.get("PARENT_SERIAL_LOT_LIST");
				actualSerialNumberList = serialLotInformations.get("ACTUAL_SERIAL_NUMBER_LIST");
			} catch (Exception exception) {
				logger.debug(exception.getMessage(), exception);
			}
			// The per-unit scan runs only when fewer actual serial numbers came back than units
			// were entered. Each entered unit absent from them is reported with MFI_56248.
			if (actualSerialNumberList.size() < units.size()) {
				for (String unit : units) {
					if (!actualSerialNumberList.contains(unit)) {
						message.raiseError("MFI_56248", unit);
					}
				}
			}
			// Units are appended order by order, in the iteration order of the order set map.
			batch.parentSerialInformations.addAll(parentSerialLotInformationList);
		}
	}

	/**
	 * Regroups the order set map of a cross-order collection by the orders the entered units
	 * really belong to (data-centric entry, or a skip): the same collection exists at an operation
	 * of each of those orders, and each order, operation and step gets its own entry holding its
	 * units. Units no order claims stay on the entry they were entered on, so the unit check
	 * reports them. The map is changed in place.
	 * 
	 * @param dataCollectionType PART for a part data collection, DC for parametric data
	 */
	protected void updateOrderSetMapForDataCentric(DataCollectionBatch batch, String dataCollectionType, String dataCollectionId) {
		// Insertion order keeps the groups in the order they were first met, and the order set map
		// takes that order over at the end.
		Map<String, Map> regrouped = new LinkedHashMap<String, Map>();
		for (Iterator iterator = batch.ordersetMap.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String entryKey = (String) entry.getKey();
			Map orderDetailsMap = (Map) entry.getValue();
			String orderId = (String) orderDetailsMap.get("ORDER_ID");
			Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
			Number stepKey = (Number) orderDetailsMap.get("STEP_KEY");
			String orderControlType = (String) orderDetailsMap.get("ORDER_CONTROL_TYPE");
			List<String> units = splitUnits((Set<String>) orderDetailsMap.get("UNIT_SET"));

			List<Map> unitInformations = selectCrossOrderUnitInformations(dataCollectionType, orderId, orderControlType, units, operationKey,
					stepKey, dataCollectionId);
			Set<String> claimedUnits = new HashSet<String>();
			for (Map unitInformation : unitInformations) {
				String unitNumber = (String) unitInformation.get("UNIT_NO");
				String unitOrderId = StringUtils.defaultIfEmpty((String) unitInformation.get("ORDER_ID"), orderId);
				Number unitOperationKey = getNumber(unitInformation, "OPER_KEY", operationKey);
				Number unitStepKey = getNumber(unitInformation, "STEP_KEY", stepKey);
				// This uses the same key format as the order set map, e.g. order O1, operation 10,
				// step -1 gives "O1_10_-1". A unit of the entry's own order, operation and step
				// matches entryKey and reuses its details.
				String key = unitOrderId + "_" + unitOperationKey + "_" + unitStepKey;
				Map details = regrouped.get(key);
				if (details == null) {
					// A copy gets a fresh unit set, so the entry's original set is never added to.
					// A group of another order is loaded from the database instead.
					details = key.equals(entryKey) ? copyOrderDetails(orderDetailsMap)
							: selectOrderDetails(unitOrderId, unitOperationKey, unitStepKey);
					regrouped.put(key, details);
				}
				((Set<String>) details.get("UNIT_SET")).add(unitNumber);
				claimedUnits.add(unitNumber);
			}

			// Units that no row claimed go back to the entry they were entered on, so the later
			// unit check still reports them.
			for (String unit : units) {
				if (!claimedUnits.contains(unit)) {
					Map details = regrouped.get(entryKey);
					if (details == null) {
						details = copyOrderDetails(orderDetailsMap);
						regrouped.put(entryKey, details);
					}
					((Set<String>) details.get("UNIT_SET")).add(unit);
				}
			}
		}
		// The map is cleared and refilled rather than replaced, so every holder of the same map
		// sees the regrouping. Changing it inside the loop above would break the iteration.
		batch.ordersetMap.clear();
		batch.ordersetMap.putAll(regrouped);
	}

	/**
	 * Adds the parent units of a cross-order collection to batch.parentSerialInformations, from the
	 * unit rows found for the entered units (one row per unit and order: ORDER_ID, ORDER_NO,
	 * OPER_KEY, STEP_KEY, UNIT_NO, SERIAL_ID, SERIAL_NO, LOT_ID, LOT_NO, ORDER_QTY,
	 * ORDER_SCRAP_QTY). Each unit is marked as cross-order with the collection's orientation.
	 * Raises MFI_56248 for an entered unit no row was found for.
	 * 
	 * @param orderDetailsMap the order the units were entered on; it supplies missing keys
	 */
	protected void assignCrossOrderSerialLotInformations(DataCollectionBatch batch, List<Map> unitInformations, List<String> units,
			String orientationFlag, Map orderDetailsMap) {
		// This appends, so units of several entries can be gathered into one list.
		if (batch.parentSerialInformations == null) {
			batch.parentSerialInformations = new ArrayList<Map>();
		}
		for (String unit : units) {
			boolean unitFound = false;
			// A unit with rows in several orders yields one serial information per row.
			for (Map unitInformation : unitInformations) {
				if (!StringUtils.equals(unit, (String) unitInformation.get("UNIT_NO"))) {
					continue;
				}
				unitFound = true;
				String orderId = StringUtils.defaultIfEmpty((String) unitInformation.get("ORDER_ID"), (String) orderDetailsMap.get("ORDER_ID"));
				Number operationKey = getNumber(unitInformation, "OPER_KEY", (Number) orderDetailsMap.get("OPER_KEY"));
				Number stepKey = getNumber(unitInformation, "STEP_KEY", (Number) orderDetailsMap.get("STEP_KEY"));
				// The quantities come with the unit's own order; the order set entry of that order
				// stands in when the row has none.
				Map unitOrderDetails = batch.ordersetMap == null ? null : (Map) batch.ordersetMap.get(orderId + "_" + operationKey + "_" + stepKey);
				if (unitOrderDetails == null) {
					unitOrderDetails = orderDetailsMap;
				}

				Map serialInformation = new HashMap();
				serialInformation.put("PARENT_SERIAL_ID", unitInformation.get("SERIAL_ID"));
				serialInformation.put("PARENT_SERIAL_NO", unitInformation.get("SERIAL_NO"));
				serialInformation.put("PARENT_LOT_ID", unitInformation.get("LOT_ID"));
				serialInformation.put("PARENT_LOT_NO", unitInformation.get("LOT_NO"));
				serialInformation.put("ORDER_ID", orderId);
				serialInformation.put("OPER_KEY", operationKey);
				serialInformation.put("STEP_KEY", stepKey);
				serialInformation.put("ORDER_NO", firstNotNull(unitInformation.get("ORDER_NO"), unitOrderDetails.get("ORDER_NO")));
				serialInformation.put("ORDER_QTY", firstNotNull(unitInformation.get("ORDER_QTY"), unitOrderDetails.get("ORDER_QTY")));
				serialInformation.put("ORDER_SCRAP_QTY",
						firstNotNull(unitInformation.get("ORDER_SCRAP_QTY"), unitOrderDetails.get("ORDER_SCRAP_QTY")));
				// Every unit added here is flagged cross-order, whichever order it came from.
				serialInformation.put("CROSS_ORDER_FLAG", "Y");
				serialInformation.put("ORIENTATION_FLAG", orientationFlag);
				batch.parentSerialInformations.add(serialInformation);
			}
			if (!unitFound) {
				message.raiseError("MFI_56248", unit);
			}
		}
	}

	/**
	 * Sets the discrepancy items implemented by the collection to implemented: for each order,
	 * operation and step of the batch, the open discrepancy item of the step's text (if any).
	 * 
	 * @param dataCollectionType the kind of collection that implemented them, e.g. DATCOL
	 */
	protected void updateDiscrepancyItemStatus(DataCollectionBatch batch, String dataCollectionType) {
		if (batch.ordersetMap == null) {
			return;
		}
		for (Iterator iterator = batch.ordersetMap.values().iterator(); iterator.hasNext();) {
			Map orderDetailsMap = (Map) iterator.next();
			String orderId = (String) orderDetailsMap.get("ORDER_ID");
			Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
			Number stepKey = (Number) orderDetailsMap.get("STEP_KEY");

			String textType = orderHelper.getTextType(orderId, operationKey, stepKey, batch.referenceId);
			Map discrepancyItem = discrepancyDao.selectDiscrepancyItem(orderId, operationKey, stepKey, textType);
			if (discrepancyItem == null) {
				continue;
			}
			String discrepancyId = (String) discrepancyItem.get("DISC_ID");
			Number discrepancyLineNumber = (Number) discrepancyItem.get("DISC_LINE_NO");
			// A discrepancy row without a DISC_ID is skipped.
			if (StringUtils.isNotEmpty(discrepancyId)) {
				workOrderStatus.updateDiscrepancyItemStatusToImplemented(discrepancyId, discrepancyLineNumber, dataCollectionType);
			}
		}
	}

	/**
	 * The orders a unit lookup covers, as a comma-separated list of quoted ids ('O1','O2') for an
	 * IN clause: the orders sharing the operation's collection when the collection is cross-order
	 * (crossOrderFlag Y), else the order itself.
	 */
	protected String getOrderIdCommaSeparated(String orderId, Number operationKey, String crossOrderFlag) {
		List<String> orderIds = new ArrayList<String>();
		// Only Y, in any case, looks up the cross orders.
		if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
			List crossOrders = operationDao.selectCrossOrders(orderId, operationKey, crossOrderFlag);
			for (Iterator iterator = crossOrders.iterator(); iterator.hasNext();) {
				String crossOrderId = (String) ((Map) iterator.next()).get("ORDER_ID");
				// Null ids and repeats are dropped, and the first-seen order is kept.
				if (crossOrderId != null && !orderIds.contains(crossOrderId)) {
					orderIds.add(crossOrderId);
				}
			}
		}
		// The order itself stands in when no cross order was found, so the result is never an
		// empty IN list.
		if (orderIds.isEmpty()) {
			orderIds.add(orderId);
		}
		return SoluminaUtils.listToString(orderIds);
	}

	/**
	 * Whether a unit lookup of the entry screen applies to the order: the LOT lookup to a
	 * lot-controlled order, the ORDER lookup to an order controlled neither by serial nor by lot.
	 * Serial-controlled orders use neither.
	 */
	protected boolean isLookupVisible(String orderId, String lookupType) {
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);
		// An order that cannot be found, or a serial-controlled one, shows no lookup.
		if (order == null || order.isSerial()) {
			return false;
		}
		if (StringUtils.equalsIgnoreCase(lookupType, "LOT")) {
			return order.isLot();
		}
		if (StringUtils.equalsIgnoreCase(lookupType, "ORDER")) {
			return !order.isLot();
		}
		return false;
	}

	/**
	 * The unit rows of the cross orders for the entered units, from the lookup of the kind of
	 * collection.
	 */
	private List<Map> selectCrossOrderUnitInformations(String dataCollectionType, String orderId, String orderControlType, List<String> units,
			Number operationKey, Number stepKey, String dataCollectionId) {
		List unitInformations;
		if (StringUtils.equalsIgnoreCase(dataCollectionType, "PART")) {
			unitInformations = serialDao.selectCrossOrderAndSerialInfo(orderId, orderControlType, units, operationKey, stepKey,
					dataCollectionId);
		} else {
			unitInformations = serialDao.selectParametricDataCollectionCrossOrderAndSerialInfo(orderId, orderControlType, units,
					operationKey, stepKey, dataCollectionId);
		}
		// A null result becomes an empty list, so the caller can loop without a null check.
		return (unitInformations == null) ? new ArrayList<Map>() : unitInformations;
	}

	/**
	 * The details of an order for the order set map, as the services record them for the orders
	 * they prepare, with an empty unit set.
	 */
	private Map selectOrderDetails(String orderId, Number operationKey, Number stepKey) {
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);
		Map orderDetailsMap = new HashMap();
		orderDetailsMap.put("ORDER_ID", orderId);
		orderDetailsMap.put("OPER_KEY", operationKey);
		orderDetailsMap.put("STEP_KEY", stepKey);
		orderDetailsMap.put("ORDER_DESC", order);
		orderDetailsMap.put("UNIT_SET", new HashSet<String>());
		orderDetailsMap.put("ORDER_CONTROL_TYPE", order.isSerial() ? "SERIAL" : (order.isLot() ? "LOT" : "NONE"));
		// Boolean.TRUE.equals maps a null flag to N.
		orderDetailsMap.put("ORDER_SERIAL_FLAG", Boolean.TRUE.equals(order.getSerialFlag()) ? "Y" : "N");
		orderDetailsMap.put("ORDER_LOCATION_ID", order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId());
		orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", order.getExternalErpNumber());
		orderDetailsMap.put("OPER_OVERLAP_FLAG", Boolean.TRUE.equals(order.getOperationOverlapFlag()) ? "Y" : "N");
		orderDetailsMap.put("ORDER_PART_NUMBER", order.getPartNo());
		orderDetailsMap.put("ORDER_ITEM_ID", order.getItemId());
		orderDetailsMap.put("ORDER_QTY", order.getOrderQty());
		orderDetailsMap.put("ORDER_SCRAP_QTY", order.getOrderScrapQty());
		orderDetailsMap.put("ORDER_PROGRAM", order.getProgram());
		orderDetailsMap.put("ORDER_NO", order.getOrderNo());
		return orderDetailsMap;
	}

	/**
	 * A copy of the order details with a new, empty unit set.
	 */
	private static Map copyOrderDetails(Map orderDetailsMap) {
		// This is a shallow copy: the OrderDesc and the other values are shared with the original.
		Map copy = new HashMap(orderDetailsMap);
		copy.put("UNIT_SET", new HashSet<String>());
		return copy;
	}

	/**
	 * The units of a unit set, each entry split at ";" ("S1;S2" holds S1 and S2).
	 */
	private static List<String> splitUnits(Set<String> unitSet) {
		List<String> units = new ArrayList<String>();
		if (unitSet == null) {
			return units;
		}
		for (String entry : unitSet) {
			if (entry == null) {
				continue;
			}
			// String.split drops trailing empty pieces but keeps inner ones: "S1;;S2" gives S1, ""
			// and S2, while "S1;" gives only S1.
			for (String unit : entry.split(";")) {
				units.add(unit);
			}
		}
		return units;
	}

	/**
	 * A missing key and a null value both give the default.
	 */
	private static Number getNumber(Map map, String key, Number defaultValue) {
		Number value = (Number) map.get(key);
		return (value == null) ? defaultValue : value;
	}

	private static Object firstNotNull(Object value, Object defaultValue) {
		return (value == null) ? defaultValue : value;
	}

	private static void copyIfPresent(Map from, Map to, String key) {
		// A key present with a null value copies the null; an absent key leaves the target's value
		// as it was.
		if (from.containsKey(key)) {
			to.put(key, from.get(key));
		}
	}
}
