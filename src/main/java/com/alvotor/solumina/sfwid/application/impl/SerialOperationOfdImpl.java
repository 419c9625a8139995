package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfwid.application.IRollUp;
import com.alvotor.solumina.sfwid.application.ISerialOperStart;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Unit (serial or lot) services of the order flow: may the unit collect data at its operation
 * now, the part data collection status of a planned item for the unit, the quantity of it
 * installed, whether a serial may be deleted, and the operation status after units were split off
 * or returned.
 */
public class SerialOperationOfdImpl implements ISerialOperationOfd {

	private final Log logger = LogFactory.getLog(SerialOperationOfdImpl.class);

	/**
	 * Minus one, given as the step key to the unit and operation lookups below. A hold whose
	 * OPER_KEY is -1 (or null) counts at every operation in the hold loop.
	 */
	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	/** The order is not PENDING, IN QUEUE or ACTIVE (argument: its status). */
	private static final String ORDER_STATUS_ERROR = "MFI_0B9AB65EF17448028B4D027E599F1CBF";

	/** An open hold stops the unit (arguments: the hold id and its stop type). */
	private static final String UNIT_HOLD_ERROR = "MFI_20A6BD881C114013876687D5D05850ED";

	/** Work was started on the serial. */
	private static final String WORK_STARTED_ERROR = "MFI_50147";

	/** A hold stops the serial. */
	private static final String HOLD_EXISTS_ERROR = "MFI_56230";

	/** The serial is on a discrepancy. */
	private static final String DISCREPANCY_EXISTS_ERROR = "MFI_50157";

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IPartDao partDao;

	@Reference
	private IDiscrepancyState discrepancyState;

	@Reference
	private ISerialOperStart serialOperStart;

	@Reference
	private IWorkOrderStatus workOrderStatus;

	@Reference
	private IRollUp rollUp;

	@Reference
	private IMessage message;

	/**
	 * Checks that the unit may collect data at the operation now: the order is IN QUEUE or
	 * ACTIVE, no open hold stops the unit there, and the unit is ACTIVE at the operation. A unit
	 * still IN QUEUE is started first when checkFlag is "Y" (collecting data starts the work),
	 * with the three checks given. The callers pass the lot id before the serial id, a flag ("N"),
	 * the user, where the check comes from, the three checks, the certification, checkFlag and the
	 * group job.
	 */
	public void checkOperationDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String flag, String userName, String calledFrom, boolean checkSkill, boolean checkAllPartsAvailable,
			boolean checkAllOptionalParts, String certification, String checkFlag, String groupJobNo) {
		// Only IN QUEUE and ACTIVE pass. A null status also fails and is passed as the message
		// argument.
		String orderStatus = orderDao.selectOrderStatus(orderId);
		if (!SoluminaUtils.stringEquals(orderStatus, "IN QUEUE") && !SoluminaUtils.stringEquals(orderStatus, "ACTIVE")) {
			message.raiseError(ORDER_STATUS_ERROR, orderStatus);
		}
		// No serial row leaves serialNumber null. The hold lookup then runs with a null SERIAL_NO,
		// and the not-active message falls back to serialId.
		String serialNumber = null;
		try {
			serialNumber = serialDao.selectSerialNumber(orderId, serialId, lotId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		// The hold lookup takes a list of unit rows keyed by SERIAL_NO; here the list holds this
		// one unit.
		List<Map<String, Object>> units = new ArrayList<Map<String, Object>>();
		Map<String, Object> unit = new HashMap<String, Object>();
		unit.put("SERIAL_NO", serialNumber);
		units.add(unit);
		List holds = serialDao.selectOpenHoldExistsOnUnit(orderId, units);
		// A null result means there are no holds.
		if (holds != null) {
			for (Iterator iterator = holds.iterator(); iterator.hasNext();) {
				Map hold = (Map) iterator.next();
				String stopType = (String) hold.get("STOP_TYPE");
				Number holdOperationKey = (Number) hold.get("OPER_KEY");
				// Keys are compared as doubles so that an Integer 10 and a Long 10 match. With a
				// null operationKey, only holds with no key or -1 count here.
				boolean atOperation = holdOperationKey == null || holdOperationKey.doubleValue() == -1
						|| (operationKey != null && holdOperationKey.doubleValue() == operationKey.doubleValue());
				// ORDER STOP and ALL STOP stop the unit wherever the hold sits, while OPER STOP
				// and STEP STOP stop it only at this operation. stepKey is not compared, and any
				// other stop type lets the unit through.
				if (SoluminaUtils.stringEquals(stopType, "ORDER STOP") || SoluminaUtils.stringEquals(stopType, "ALL STOP")
						|| (atOperation && (SoluminaUtils.stringEquals(stopType, "OPER STOP") || SoluminaUtils.stringEquals(stopType, "STEP STOP")))) {
					message.raiseError(UNIT_HOLD_ERROR, (String) hold.get("HOLD_ID"), stopType);
				}
			}
		}
		// Without checkFlag "Y", a unit still IN QUEUE is not started and fails the ACTIVE test
		// below.
		String unitStatus = selectUnitStatus(orderId, operationKey, lotId, serialId);
		if (SoluminaUtils.stringEquals(unitStatus, "IN QUEUE") && SoluminaUtils.stringEquals(checkFlag, "Y")) {
			// An empty user name, as well as null, falls back to the current user.
			serialOperStart.startOperation(orderId, operationKey, lotId, serialId, "N", checkSkill, checkAllPartsAvailable,
					checkAllOptionalParts, "Y", StringUtils.defaultIfEmpty(userName, ContextUtil.getUsername()));
			// Read again because the start changes the status, and the ACTIVE test must see the
			// new value.
			unitStatus = selectUnitStatus(orderId, operationKey, lotId, serialId);
		}
		// A null status (no unit row) also fails. The message names the serial number, else the
		// serial id.
		if (!SoluminaUtils.stringEquals(unitStatus, "ACTIVE")) {
			message.raiseError(OperationCompleteImpl.UNIT_NOT_ACTIVE_ERROR, StringUtils.defaultString(serialNumber, serialId),
					unitStatus);
		}
		if (logger.isDebugEnabled()) {
			logger.debug(calledFrom + " on unit " + serialNumber + " at operation " + operationKey + " step " + stepKey
					+ (StringUtils.isEmpty(groupJobNo) ? "" : " (group job " + groupJobNo + ")"));
		}
	}

	/**
	 * Sets the part data collection status of the planned item for the unit from the quantity
	 * collected (totalQuantity, or what was installed so far when none is given) against the
	 * planned quantity: COMPLETE when it is reached, PARTIAL below it, PENDING with none. A
	 * skipped item keeps SKIP. When the status changes, the operation (OPER_KEY) is added to
	 * operationList for the caller's roll-up.
	 */
	public void setPartStatus(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String plannedItemId, String referenceDesignator, String partDataCollectionId, String calledFrom, List operationList,
			Number totalQuantity, String orderControlType, String partAction, Number plannedItemQuantity,
			String itemDataCollectionStatus, boolean flag) {
		// No part row leaves part null, so the old status and planned quantity come only from the
		// arguments.
		Map part = null;
		try {
			part = partDao.selectSerialOperationPartInformation(orderId, operationKey, stepKey, lotId, serialId, partDataCollectionId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		// A status passed in wins over the stored one.
		String oldStatus = itemDataCollectionStatus;
		if (oldStatus == null && part != null) {
			oldStatus = (String) part.get("ITEM_DAT_COL_STATUS");
		}
		// SKIP is never recomputed or overwritten here.
		if (SoluminaUtils.stringEquals(oldStatus, "SKIP")) {
			return;
		}
		Number planned = plannedItemQuantity;
		if (planned == null && part != null) {
			planned = (Number) part.get("PLND_ITEM_QTY");
		}
		// With no total given, the quantity installed so far is used.
		Number collected = totalQuantity;
		if (collected == null) {
			collected = getActualQuantity(orderId, operationKey, stepKey, serialId, lotId, plannedItemId, referenceDesignator,
					partDataCollectionId);
		}
		String newStatus;
		// With planned 4, collected 0 or null gives PENDING, 2 gives PARTIAL, and 4 or 5 gives
		// COMPLETE. With no planned quantity, any positive amount is COMPLETE.
		if (collected == null || collected.doubleValue() <= 0) {
			newStatus = "PENDING";
		} else if (planned == null || collected.doubleValue() >= planned.doubleValue()) {
			newStatus = "COMPLETE";
		} else {
			newStatus = "PARTIAL";
		}
		// An unchanged status writes nothing and adds nothing to operationList.
		if (SoluminaUtils.stringEquals(oldStatus, newStatus)) {
			return;
		}
		partDao.updateItemDataCollectionStatus(orderId, ContextUtil.getUsername(), operationKey, stepKey, lotId, serialId,
				referenceDesignator, partDataCollectionId, newStatus);
		if (operationList != null) {
			// ListOrderedMap compares as a Map, so contains() finds an earlier entry holding only
			// the same OPER_KEY and each operation is listed once.
			Map operation = new ListOrderedMap();
			operation.put("OPER_KEY", operationKey);
			if (!operationList.contains(operation)) {
				operationList.add(operation);
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Part " + plannedItemId + " (" + partDataCollectionId + ", " + partAction + ") of unit " + serialId + ": "
					+ oldStatus + " -> " + newStatus + " (" + calledFrom + ", " + orderControlType + ", " + flag + ")");
		}
	}

	/**
	 * The quantity of the planned item collected for the unit in the current iteration of the
	 * operation; zero when none.
	 */
	public Number getActualQuantity(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String plannedItemId, String referenceDesignator, String partDataCollectionId) {
		return discrepancyState.getActualQuantity(orderId, operationKey, stepKey, serialId, lotId, plannedItemId,
				referenceDesignator, partDataCollectionId);
	}

	/**
	 * "Y" when the serial may be deleted from the order: no work started on it, no hold on it and
	 * no discrepancy on it; else "N" with the message id and its argument (the serial number) in
	 * the first element of messageId and messageArgument.
	 */
	public String deleteAllowedSerial(String orderId, String serialId, String[] messageId, String[] messageArgument) {
		// The work and hold checks take the ids as quoted list text; serial S1 becomes 'S1'.
		String serialIdList = "'" + serialId + "'";
		String lotId = null;
		// Catches no row as well as several rows; either way lotId stays null and the checks go on
		// with it.
		try {
			lotId = serialDao.selectLotId(orderId, serialId);
		} catch (IncorrectResultSizeDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		String errorId = null;
		// Checked in this order; the first check that applies gives the single message returned.
		if (serialDao.isAnyWorkStartedInAnySerial(orderId, serialIdList)) {
			errorId = WORK_STARTED_ERROR;
		} else if (serialDao.isAnyHoldExistOnAnySerial(orderId, serialIdList)) {
			errorId = HOLD_EXISTS_ERROR;
		} else if (serialDao.selectDiscrepancyItemSerialExists(orderId, serialId, lotId)) {
			errorId = DISCREPANCY_EXISTS_ERROR;
		}
		if (errorId == null) {
			return "Y";
		}
		// The message names the serial number, with the id used when no number is found.
		String serialNumber = serialId;
		try {
			serialNumber = StringUtils.defaultString(serialDao.selectSerialNumber(orderId, serialId, lotId), serialId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		// The output arrays are optional. Null or empty ones are left untouched, and only the "N"
		// reports the refusal.
		if (messageId != null && messageId.length > 0) {
			messageId[0] = errorId;
		}
		if (messageArgument != null && messageArgument.length > 0) {
			messageArgument[0] = serialNumber;
		}
		return "N";
	}

	/**
	 * Rolls the operation status up after units were split off or returned (rollUpFlag "Y"): a
	 * unit ACTIVE keeps it ACTIVE, a unit IN QUEUE makes it IN QUEUE, no unit left to work closes
	 * it through the operation roll-up, and with only PENDING units it goes back to PENDING.
	 */
	public void rollUpAfterSplit(String orderId, Number operationKey, String rollUpFlag) {
		// Without rollUpFlag "Y" and an operation key, nothing is read or changed.
		if (!SoluminaUtils.stringEquals(rollUpFlag, "Y") || operationKey == null) {
			return;
		}
		int active = 0;
		int inQueue = 0;
		int pending = 0;
		List units = serialDao.selectOperationSerials(orderId, operationKey, ALL_STEPS);
		// Units in any other status are not counted; they only make units non-empty below.
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			String status = (String) ((Map) iterator.next()).get("SERIAL_OPER_STATUS");
			if (SoluminaUtils.stringEquals(status, "ACTIVE")) {
				active++;
			} else if (SoluminaUtils.stringEquals(status, "IN QUEUE")) {
				inQueue++;
			} else if (SoluminaUtils.stringEquals(status, "PENDING")) {
				pending++;
			}
		}
		String operationStatus = null;
		try {
			operationStatus = operationDao.selectOperationStatus(orderId, operationKey, ALL_STEPS);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		String newStatus = null;
		// ACTIVE ranks over IN QUEUE, which ranks over PENDING.
		if (active > 0) {
			newStatus = "ACTIVE";
		} else if (inQueue > 0) {
			newStatus = "IN QUEUE";
		} else if (pending > 0) {
			newStatus = "PENDING";
		} else if (!units.isEmpty()) {
			rollUp.rollUp(orderId, operationKey);
			return;
		}
		// Written only on change. A missing operation row (null status) always counts as a change.
		if (newStatus != null && !SoluminaUtils.stringEquals(newStatus, operationStatus)) {
			workOrderStatus.updateOperationStatus(orderId, operationKey, newStatus, "N", "ROLLUP");
		}
	}

	/**
	 * Status of the unit at the operation as a whole, or null when there is no row.
	 */
	private String selectUnitStatus(String orderId, Number operationKey, String lotId, String serialId) {
		try {
			return serialDao.selectSerialOperationStatus(orderId, operationKey, ALL_STEPS, lotId, serialId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			return null;
		}
	}
}
