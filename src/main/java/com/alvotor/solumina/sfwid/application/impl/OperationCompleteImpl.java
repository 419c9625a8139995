package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IOperationQuantity;
import com.alvotor.solumina.sfwid.application.IOrderExecutionValidator;
import com.alvotor.solumina.sfwid.application.IOverInspectionValidator;
import com.alvotor.solumina.sfwid.application.IRollUp;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.application.ISerialOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Completes the operation of work order units (serials or lots): checked completion from the
 * user (one unit or a list), automatic completion in the flow, and partial completion of a lot
 * on an operation that overlaps its successors.
 * <p>
 * A completion starts a unit still IN QUEUE at the operation as a collection starts it (an open
 * hold that stops the unit refuses it), then checks the order (IN QUEUE or ACTIVE), the unit
 * (ACTIVE at the operation), the holds that stop the operation's completion (OPER COMPLETION),
 * the over-inspection hold, the buyoffs and data collections of the unit; then it sets the unit
 * operation COMPLETE, signs the users off the unit, moves the unit to the next operations of the
 * flow and rolls the operation, the unit and the order up.
 * </p>
 */
public class OperationCompleteImpl implements IOperationComplete {

	private final Log logger = LogFactory.getLog(OperationCompleteImpl.class);

	/**
	 * Step key -1 addresses the operation as a whole rather than one of its steps. Every status,
	 * quantity and control query here passes it.
	 */
	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	/** The order is not PENDING, IN QUEUE or ACTIVE (argument: its status). */
	private static final String ORDER_STATUS_ERROR = "MFI_0B9AB65EF17448028B4D027E599F1CBF";

	/** An open hold stops the completion of the operation. */
	private static final String OPER_COMPLETION_HOLD_ERROR = "MFI_FE6B14D6F42A4233BB2F5E424377DA0B";

	/** An open hold of a unit stops it (arguments: the hold id and its stop type). */
	private static final String UNIT_HOLD_ERROR = "MFI_20A6BD881C114013876687D5D05850ED";

	/** The unit is not ACTIVE at the operation (arguments: serial or lot number, status). */
	static final String UNIT_NOT_ACTIVE_ERROR = "MFI_OPER_COMPLETE_UNIT_NOT_ACTIVE";

	/** A unit number that is not on the order (argument: the number). */
	static final String UNIT_NOT_FOUND_ERROR = "MFI_1007";

	/** Buyoffs or data collections of the unit are not complete (argument: what is open). */
	static final String CONTROLS_OPEN_ERROR = "MFI_OPER_COMPLETE_CONTROLS_OPEN";

	/** An over-inspection hold stops the unit. */
	static final String OVER_INSPECTION_HOLD_ERROR = "MFI_OPER_COMPLETE_OVER_INSPECTION_HOLD";

	/** The order still has open operations (argument: their numbers). */
	static final String ORDER_OPEN_OPERATIONS_MESSAGE = "MFI_OPER_COMPLETE_ORDER_OPEN_OPERATIONS";

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IWorkOrderStatus workOrderStatus;

	@Reference
	private IWorkOrderOperation workOrderOperation;

	@Reference
	private IOperationMove operationMove;

	@Reference
	private IOfd ofd;

	@Reference
	private IRollUp rollUp;

	@Reference
	private IOrderExecutionValidator orderExecValidator;

	@Reference
	private IOverInspectionValidator overInspectionValidator;

	@Reference
	private ISerialOperationSignOnOff serialOperSignOnOff;

	@Reference
	private IOperationQuantity operationQuantity;

	@Reference
	private ISerialOperationOfd serialOperationOfd;

	@Reference
	private IMessage message;

	/**
	 * Completes the operation of the unit without the user checks (the flow completes it: an
	 * auto-complete operation, a decision or a return). The callers pass the unit ids: lotId,
	 * then serialId. A unit not IN QUEUE or ACTIVE at the operation is left alone.
	 */
	public void completeOperationAuto(String orderId, Number operationKey, String lotId, String serialId) {
		String unitStatus = selectUnitStatus(orderId, operationKey, lotId, serialId);
		// A null status (no unit operation row, see selectUnitStatus) is neither ACTIVE nor IN
		// QUEUE, so the unit is skipped without an error.
		if (!SoluminaUtils.stringEquals(unitStatus, "ACTIVE") && !SoluminaUtils.stringEquals(unitStatus, "IN QUEUE")) {
			return;
		}
		finishUnit(orderId, operationKey, lotId, serialId, "AUTO COMPLETE", null);
	}

	/**
	 * Completes the operation of the unit given by its serial or lot number; see the long form.
	 */
	public String completeOperation(String orderId, Number operationKey, String serialNo, String lotNo, String calledFrom,
			String reasonForChange, String notes) {
		return completeOperation(orderId, operationKey, serialNo, lotNo, calledFrom, reasonForChange, notes, "Y", null,
				ContextUtil.getUsername(), null, null, null);
	}

	/**
	 * Completes the operation of the unit given by its serial or lot number, after the checks, and
	 * moves the unit on; a unit still IN QUEUE is started first. completeFlag "N" runs the checks
	 * only. With a complete quantity (a lot on an operation that overlaps its successors) the
	 * quantity is completed partially. Returns the unit's status at the operation afterwards
	 * (COMPLETE, or its unchanged status when only checked or partially completed).
	 */
	public String completeOperation(String orderId, Number operationKey, String serialNo, String lotNo, String calledFrom,
			String reasonForChange, String notes, String completeFlag, Map parameters, String userId, Number completeQty,
			String groupJobNo, String taskId) throws SoluminaException {
		String[] unit = resolveUnit(orderId, serialNo, lotNo);
		String lotId = unit[0];
		String serialId = unit[1];
		// The serial number names the unit in messages unless it is empty or the "N/A"
		// placeholder; then the lot number is used.
		String unitNumber = StringUtils.isNotEmpty(serialNo) && !SoluminaUtils.stringEquals(serialNo, "N/A") ? serialNo : lotNo;

		// The unit is started here because checkCompletion accepts only ACTIVE. With completeFlag
		// "N" nothing is started, so a check-only call on an IN QUEUE unit fails as not ACTIVE.
		if (!SoluminaUtils.stringEquals(completeFlag, "N")
				&& SoluminaUtils.stringEquals(selectUnitStatus(orderId, operationKey, lotId, serialId), "IN QUEUE")) {
			serialOperationOfd.checkOperationDataCollectionExecution(orderId, operationKey, ALL_STEPS, lotId, serialId, "N", userId,
					"Complete", true, false, false, null, "Y", groupJobNo);
		}
		// The checks run after the start so they see the unit's status once it has been started.
		String unitStatus = checkCompletion(orderId, operationKey, lotId, serialId, unitNumber, userId, calledFrom);
		if (SoluminaUtils.stringEquals(completeFlag, "N")) {
			return unitStatus;
		}
		// The returned status is read again: it stays unchanged unless the completed quantity
		// reached the order's good quantity and the unit moved on.
		if (completeQty != null) {
			completeOperationPartial(orderId, operationKey, serialId, lotId, serialNo, lotNo, completeQty, calledFrom);
			return selectUnitStatus(orderId, operationKey, lotId, serialId);
		}
		// A reason of exactly "PARTIAL" would make finishUnit skip counting the unit in the
		// complete quantity. Only an empty reason becomes "COMPLETE".
		String reason = StringUtils.defaultIfEmpty(reasonForChange, "COMPLETE");
		finishUnit(orderId, operationKey, lotId, serialId, reason, notes);
		if (StringUtils.isNotEmpty(groupJobNo) && logger.isDebugEnabled()) {
			logger.debug("Unit " + unitNumber + " completed in group job " + groupJobNo + " (task " + taskId + ")");
		}
		// The unit is set COMPLETE before it moves, and the roll-up runs after the move, so both
		// see the unit at its next operations.
		moveToNextOperations(orderId, operationKey, lotId, serialId);
		rollUpUnitAndOrder(orderId, lotId, serialId);
		return "COMPLETE";
	}

	/**
	 * "Y" when the operation is the last of the order's flow (no operation follows it), else "N".
	 */
	public String isOperationFinal(String orderId, Number operationKey) {
		List successors = operationDao.selectOperationKey(orderId, "Operation", "COMPLETE", operationKey);
		// A null or empty list of following operation keys means nothing follows, so the operation
		// is final.
		return (successors == null || successors.isEmpty()) ? "Y" : "N";
	}

	/**
	 * Completes part of a lot at an operation that overlaps its successors: the quantity the
	 * units completed (completeQty; the quantity collected so far when none is given) becomes
	 * the operation's complete quantity as far as its available quantity allows, and the
	 * successors get the quantity now available (see IOperationQuantity). The caller passes the
	 * unit's ids, then its numbers, the quantity and where it comes from (Cycle, DELETE...). When
	 * the whole lot is complete the operation of the unit completes and the unit moves on.
	 */
	public void completeOperationPartial(String orderId, Number operationKey, String serialId, String lotId, String serialNumber,
			String lotNumber, Number completeQty, String calledFrom) {
		Map operation = operationDao.selectOperationDescriptionInformation(orderId, operationKey, ALL_STEPS);
		if (operation == null || operation.isEmpty()) {
			return;
		}
		// The quantities passed are the ones read before the update. An empty calledFrom is
		// reported as "PARTIAL".
		operationQuantity.updateOperationQuantities(orderId, operationKey, (String) operation.get("UNIT_PROCESSING"),
				(Number) operation.get("ORDER_QTY"), completeQty, (Number) operation.get("OPER_AVAILABLE_QTY"),
				(Number) operation.get("COMPLETE_QTY"), (Number) operation.get("COMPLETE_CYCLE_QTY"),
				StringUtils.defaultIfEmpty(calledFrom, "PARTIAL"));

		Map order = orderDao.selectOrderDetails(orderId);
		// The operation is read again because the update just changed its complete quantity.
		Map updated = operationDao.selectOperationDescriptionInformation(orderId, operationKey, ALL_STEPS);
		// The good quantity is the order quantity less scrapped and stopped units, and missing
		// values count as 0. For example, 10 ordered, 2 scrapped and 1 stopped gives 7.
		double goodQuantity = toDouble(order.get("ORDER_QTY")) - toDouble(order.get("ORDER_SCRAP_QTY"))
				- toDouble(order.get("ORDER_STOP_QTY"));
		// The unit completes once COMPLETE_QTY reaches the good quantity, here 7 or more. An order
		// with nothing good left (0 or less) never completes through this path.
		if (goodQuantity > 0 && toDouble(updated.get("COMPLETE_QTY")) >= goodQuantity) {
			String unitStatus = selectUnitStatus(orderId, operationKey, lotId, serialId);
			if (SoluminaUtils.stringEquals(unitStatus, "ACTIVE") || SoluminaUtils.stringEquals(unitStatus, "IN QUEUE")) {
				// The reason "PARTIAL" keeps finishUnit from adding the lot's quantity a second
				// time, since updateOperationQuantities has already counted it.
				finishUnit(orderId, operationKey, lotId, serialId, "PARTIAL", null);
				moveToNextOperations(orderId, operationKey, lotId, serialId);
				rollUpUnitAndOrder(orderId, lotId, serialId);
			}
		}
	}

	/**
	 * Completes the operation for several units: the serial and lot number lists are separated by
	 * ";" or ","; a single serialNo or lotNo is taken when no list is given, and with neither the
	 * unit is resolved once without a number (the only lot of an order of one lot). Each unit is
	 * checked and completed on its own; the first failing unit stops the others.
	 */
	public void completeMultipleOperation(String orderId, Number operationKey, String serialNo, String lotNo,
			String serialNoList, String lotNoList, String calledFrom, String notes, Number completeQty, String reasonForChange,
			String userId, String groupJobNo) {
		// A non-empty list takes precedence over the single number.
		List<String> serials = split(StringUtils.defaultIfEmpty(serialNoList, serialNo));
		List<String> lots = split(StringUtils.defaultIfEmpty(lotNoList, lotNo));
		String user = StringUtils.defaultIfEmpty(userId, ContextUtil.getUsername());
		if (serials.isEmpty()) {
			if (lots.isEmpty()) {
				// A single null lot lets resolveUnit pick the order's only lot.
				lots.add(null);
			}
			for (String lot : lots) {
				completeOperation(orderId, operationKey, null, lot, calledFrom, reasonForChange, notes, "Y", null, user, completeQty,
						groupJobNo, null);
			}
			return;
		}
		// Lots pair with serials by position when the counts match, and one lot applies to every
		// serial. For example, "S1;S2" with "L1,L2" gives S1/L1 and S2/L2; with "L1" both take L1;
		// with "L1,L2,L3" both take null.
		String singleLot = lots.size() == 1 ? lots.get(0) : null;
		for (int i = 0; i < serials.size(); i++) {
			String lot = lots.size() == serials.size() ? lots.get(i) : singleLot;
			completeOperation(orderId, operationKey, serials.get(i), lot, calledFrom, reasonForChange, notes, "Y", null, user,
					completeQty, groupJobNo, null);
		}
	}

	public String isvalidToCloseOrder(String orderId, String calledFrom) {
		throw new UnsupportedOperationException("IOperationComplete.isvalidToCloseOrder has no caller");
	}

	/**
	 * True when the operation completes by itself (its auto-complete flag is "Y"), so that no
	 * controls may be added to it.
	 */
	public boolean checkAutoComplete(String orderId, Number operationKey, Number stepKey, String calledFrom) {
		String autoCompleteFlag = null;
		try {
			// A missing row counts as no flag, so the result is false.
			autoCompleteFlag = serialDao.selectAutoCompleteFlag(orderId, operationKey, ALL_STEPS);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		return SoluminaUtils.stringEquals(autoCompleteFlag, "Y");
	}

	/**
	 * Whether the order may be completed: an empty text when every operation is CLOSE, COMPLETE,
	 * EXCLUDE, CANCEL or SKIP, otherwise the message naming the operations still open.
	 */
	public String isvalidToCompleteOrder(String orderId) {
		List operations = operationDao.selectOperations(orderId, "INCLUDED", true);
		List<String> openOperations = new ArrayList<String>();
		for (Iterator iterator = operations.iterator(); iterator.hasNext();) {
			Map operation = (Map) iterator.next();
			Number operationKey = (Number) operation.get("OPER_KEY");
			String status = (String) operation.get("OPER_STATUS");
			// An operation row without a status has its status read separately.
			if (status == null && operationKey != null) {
				status = operationDao.selectOperationStatus(orderId, operationKey, ALL_STEPS);
			}
			if (!isFinalStatus(status)) {
				// The operation number labels the open operation, with the key as a fallback.
				openOperations.add(String.valueOf(operation.get("OPER_NO") != null ? operation.get("OPER_NO") : operationKey));
			}
		}
		if (openOperations.isEmpty()) {
			return "";
		}
		return message.buildMessage("", ORDER_OPEN_OPERATIONS_MESSAGE, StringUtils.join(openOperations, ", "));
	}

	/**
	 * Checks that the unit's operation may be completed; returns the unit's status there.
	 */
	protected String checkCompletion(String orderId, Number operationKey, String lotId, String serialId, String unitNumber,
			String userId, String calledFrom) {
		String orderStatus = orderDao.selectOrderStatus(orderId);
		// Only IN QUEUE and ACTIVE pass; every other order status, null included, is refused.
		if (!SoluminaUtils.stringEquals(orderStatus, "IN QUEUE") && !SoluminaUtils.stringEquals(orderStatus, "ACTIVE")) {
			message.raiseError(ORDER_STATUS_ERROR, orderStatus);
		}
		String unitStatus = selectUnitStatus(orderId, operationKey, lotId, serialId);
		if (!SoluminaUtils.stringEquals(unitStatus, "ACTIVE")) {
			message.raiseError(UNIT_NOT_ACTIVE_ERROR, unitNumber, unitStatus);
		}
		// The order of checks decides which message the user sees first: holds, then
		// over-inspection, then buyoffs, then data collections.
		checkCompletionHolds(orderId, operationKey, unitNumber);
		if (overInspectionValidator.overInspectionHoldExists(orderId, operationKey, unitNumber, "COMPLETE")) {
			message.raiseError(OVER_INSPECTION_HOLD_ERROR, unitNumber);
		}
		String buyoffsOk = orderExecValidator.checkSerialBuyoffOk(orderId, operationKey, ALL_STEPS, serialId, lotId);
		// Only an explicit "N" counts as open; null or any other answer passes.
		if (SoluminaUtils.stringEquals(buyoffsOk, "N")) {
			message.raiseError(CONTROLS_OPEN_ERROR, unitNumber, "BUYOFF");
		}
		String dataCollectionsOk = orderExecValidator.checkAllDataCollectionOk(orderId, operationKey, ALL_STEPS, serialId, lotId,
				calledFrom);
		if (SoluminaUtils.stringEquals(dataCollectionsOk, "N")) {
			message.raiseError(CONTROLS_OPEN_ERROR, unitNumber, "DATA COLLECTION");
		}
		return unitStatus;
	}

	/**
	 * Raises an error for an open hold of the operation or of the unit whose stop type stops
	 * the completion of the operation (or all work on it).
	 */
	protected void checkCompletionHolds(String orderId, Number operationKey, String unitNumber) {
		List<Map<String, Object>> units = new ArrayList<Map<String, Object>>();
		Map<String, Object> unit = new HashMap<String, Object>();
		// The query takes a list of unit rows. The unit number goes under SERIAL_NO even when it
		// is a lot number.
		unit.put("SERIAL_NO", unitNumber);
		units.add(unit);
		List holds = serialDao.selectOpenHoldExistsOnUnit(orderId, units);
		if (holds == null) {
			return;
		}
		String operationKeyText = String.valueOf(operationKey);
		for (Iterator iterator = holds.iterator(); iterator.hasNext();) {
			Map hold = (Map) iterator.next();
			String stopType = (String) hold.get("STOP_TYPE");
			Number holdOperationKey = (Number) hold.get("OPER_KEY");
			// A hold applies when it has no operation key, the key -1 (no single operation), or
			// the same key compared by its text form.
			boolean onThisOperation = holdOperationKey == null || holdOperationKey.doubleValue() == -1
					|| StringUtils.equals(String.valueOf(holdOperationKey), operationKeyText);
			if (!onThisOperation) {
				continue;
			}
			if (SoluminaUtils.stringEquals(stopType, "OPER COMPLETION")) {
				// An OPER COMPLETION hold without a serial number covers the whole operation. One
				// with a serial number is reported as the unit's hold.
				if (StringUtils.isEmpty((String) hold.get("SERIAL_NO"))) {
					message.raiseError(OPER_COMPLETION_HOLD_ERROR);
				}
				message.raiseError(UNIT_HOLD_ERROR, (String) hold.get("HOLD_ID"), stopType);
			} else if (SoluminaUtils.stringEquals(stopType, "OPER STOP") || SoluminaUtils.stringEquals(stopType, "ORDER STOP")
					|| SoluminaUtils.stringEquals(stopType, "ALL STOP")) {
				message.raiseError(UNIT_HOLD_ERROR, (String) hold.get("HOLD_ID"), stopType);
			}
		}
	}

	/**
	 * Writes the unit's end date at the operation and counts the unit in the operation's complete
	 * quantity (a partial completion has set it already), then sets the unit operation COMPLETE,
	 * whose change is published with both, and signs the users off the unit.
	 */
	protected void finishUnit(String orderId, Number operationKey, String lotId, String serialId, String reason, String notes) {
		// The end date is written before the status, so the status change can be published with
		// it.
		workOrderOperation.updateOperationDates(orderId, operationKey, lotId, serialId, "END");
		if (!SoluminaUtils.stringEquals(reason, "PARTIAL")) {
			addToCompleteQuantity(orderId, operationKey, lotId);
		}
		workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId, "COMPLETE", reason, notes, "COMPLETE");
		// Users are signed off under the context user, not the userId the checked completion was
		// called with.
		serialOperSignOnOff.signOnOrderUnitAutomatically(orderId, operationKey, serialId, lotId, ContextUtil.getUsername(), "OFF",
				null, null);
	}

	/**
	 * Adds the completed unit to the operation's complete quantity (as decimals): one for a
	 * serial, the lot's quantity for a lot.
	 */
	protected void addToCompleteQuantity(String orderId, Number operationKey, String lotId) {
		Map operation = operationDao.selectOperationDescriptionInformation(orderId, operationKey, ALL_STEPS);
		if (operation == null || operation.isEmpty()) {
			return;
		}
		// A serial counts as one and a lot counts as its lot quantity. For example, complete 4
		// plus a lot of 6 gives 10; the available quantity is written back unchanged.
		BigDecimal unitQuantity = BigDecimal.ONE;
		if (!SoluminaUtils.stringEquals((String) operation.get("SERIAL_FLAG"), "Y")) {
			unitQuantity = toDecimal(orderDao.selectLotQuantity(lotId, orderId));
		}
		orderDao.updateOperationQuantities(orderId, (Number) operation.get("OPER_AVAILABLE_QTY"),
				toDecimal(operation.get("COMPLETE_QTY")).add(unitQuantity), operationKey);
	}

	/**
	 * Moves the unit from the completed operation to the next operations of the flow. When a
	 * Decision follows the operation, the unit passes it through the flow diagram's decision
	 * (IOfd.moveToFurtherOperationsBasedOnDecisionMade): it takes the one branch it has not
	 * excluded, else it stays before the Decision until it is taken.
	 */
	private void moveToNextOperations(String orderId, Number operationKey, String lotId, String serialId) {
		Map decisionNode;
		try {
			// When no Decision node follows the operation, the query finds no row and the unit
			// makes a plain move.
			decisionNode = serialDao.selectOrderNodeDescription(orderId, "Decision", operationKey);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			operationMove.getAndMoveNextOperation(orderId, operationKey, lotId, serialId, "COMPLETE", "N");
			return;
		}
		Map decision = new HashMap();
		decision.put("DECISION_FOLLOW", Boolean.TRUE);
		decision.put("DECISION_NODE_ID", decisionNode.get("NODE_ID"));
		ofd.moveToFurtherOperationsBasedOnDecisionMade(orderId, operationKey, lotId, serialId, "COMPLETE", decision, ALL_STEPS, "N", "N");
	}

	/**
	 * Once the unit has no operation left to work, the unit completes and the order may close.
	 */
	protected void rollUpUnitAndOrder(String orderId, String lotId, String serialId) {
		// The unit rolls up before the order, so the order sees the unit's new state.
		rollUp.rollUp(orderId, lotId, serialId);
		rollUp.rollUp(orderId);
	}

	/**
	 * The lot id and serial id of the unit with the serial number on the order, or, on a lot order,
	 * of the unit of the lot with the lot number (each lot split off another has the unit N/A2),
	 * which an empty lot number names only on an order of one lot; without a serial number, a unit
	 * that carries one is not taken, except on a lot order.
	 */
	protected String[] resolveUnit(String orderId, String serialNo, String lotNo) {
		// SERIAL_FLAG "N" marks a lot order.
		boolean lotOrder = SoluminaUtils.stringEquals((String) orderDao.selectOrderDetails(orderId).get("SERIAL_FLAG"), "N");
		// A direct lookup by serial number happens only for a real serial number on a serial
		// order. Lot orders search the unit list even when a serial number is given.
		if (StringUtils.isNotEmpty(serialNo) && !SoluminaUtils.stringEquals(serialNo, "N/A") && !lotOrder) {
			Map ids = null;
			try {
				ids = serialDao.selectSerialIdAndLotIdFromSerialDescription(orderId, serialNo);
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
			if (ids == null || ids.get("SERIAL_ID") == null) {
				message.raiseError(UNIT_NOT_FOUND_ERROR, serialNo);
			}
			return new String[] {(String) ids.get("LOT_ID"), (String) ids.get("SERIAL_ID")};
		}
		List units = serialDao.selectUnitInformation(orderId);
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			String rowSerialNo = (String) row.get("SERIAL_NO");
			// On a lot order every row qualifies. On a serial order only rows without a serial
			// number (empty or "N/A") do.
			boolean noSerial = StringUtils.isEmpty(rowSerialNo) || SoluminaUtils.stringEquals(rowSerialNo, "N/A") || lotOrder;
			boolean sameSerial = StringUtils.isEmpty(serialNo) || SoluminaUtils.stringEquals(serialNo, "N/A")
					|| StringUtils.equals(serialNo, rowSerialNo);
			// An empty lot number matches any row on a serial order, but on a lot order only when
			// the order has a single unit. The first matching row wins.
			boolean sameLot = StringUtils.isEmpty(lotNo) ? !lotOrder || units.size() == 1
					: StringUtils.equals(lotNo, (String) row.get("LOT_NO"));
			if (noSerial && sameSerial && sameLot) {
				return new String[] {(String) row.get("LOT_ID"), (String) row.get("SERIAL_ID")};
			}
		}
		// defaultString falls back to the serial number only for a null lot number; an empty lot
		// number is reported as empty.
		message.raiseError(UNIT_NOT_FOUND_ERROR, StringUtils.defaultString(lotNo, serialNo));
		return new String[2];
	}

	private String selectUnitStatus(String orderId, Number operationKey, String lotId, String serialId) {
		try {
			return serialDao.selectSerialOperationStatus(orderId, operationKey, ALL_STEPS, lotId, serialId);
		} catch (EmptyResultDataAccessException e) {
			// A missing unit operation row reads as null, which callers treat as neither ACTIVE
			// nor IN QUEUE.
			logger.debug(e.getMessage(), e);
			return null;
		}
	}

	private static List<String> split(String list) {
		List<String> values = new ArrayList<String>();
		if (StringUtils.isEmpty(list)) {
			return values;
		}
		// Both ";" and "," separate values, blanks are dropped and values are trimmed. For
		// example, "A; B,,C" gives [A, B, C].
		for (String value : StringUtils.split(list, ";,")) {
			if (StringUtils.isNotBlank(value)) {
				values.add(value.trim());
			}
		}
		return values;
	}

	private static boolean isFinalStatus(String status) {
		return SoluminaUtils.stringEquals(status, "CLOSE") || SoluminaUtils.stringEquals(status, "COMPLETE")
				|| SoluminaUtils.stringEquals(status, "EXCLUDE") || SoluminaUtils.stringEquals(status, "CANCEL")
				|| SoluminaUtils.stringEquals(status, "SKIP");
	}

	private static double toDouble(Object value) {
		// Null and non-numeric values count as 0.
		return (value instanceof Number) ? ((Number) value).doubleValue() : 0d;
	}

	private static BigDecimal toDecimal(Object value) {
		// The value is converted through its text, so a Double 0.1 becomes exactly 0.1 rather than
		// its binary expansion. Non-numbers count as 0.
		return (value instanceof Number) ? new BigDecimal(value.toString()) : BigDecimal.ZERO;
	}
}
