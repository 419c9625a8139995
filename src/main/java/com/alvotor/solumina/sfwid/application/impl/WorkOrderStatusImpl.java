package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.OperationKey;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.UnitKey;
import com.alvotor.solumina.execution.order.UnitStatus;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.event.OperationStatusUpdateEvent;
import com.alvotor.solumina.execution.order.event.OperationUnitStatusEvent;
import com.alvotor.solumina.execution.order.impl.ParentUnitInfoImpl;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IRollUp;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Status changes of work order operations, of the operations of the order's units (serial or
 * lot), of the units themselves and of the discrepancy items whose disposition the order
 * implements.
 * <p>
 * The interface names its parameters after another product; the callers of this project pass:
 * <ul>
 * <li>updateOperationStatus(orderId, operationKey, status, reworkFlag, statusChangeReason): the
 * order operation;</li>
 * <li>updateOperationStatus(orderId, operationKey, lotId, serialId, status, statusChangeReason,
 * statusChangeNotes, calledFrom[, values]): the operation of one unit, whose change is then
 * rolled up to the operation;</li>
 * <li>updateSerialStatus(orderId, lotId, serialId, status, statusChangeReason, statusChangeNotes[,
 * doUpdateRouting, affectedQuantity]): the unit.</li>
 * </ul>
 * Unit operation statuses: PENDING, IN QUEUE, ACTIVE, then one of the final statuses CLOSE,
 * COMPLETE, EXCLUDE, CANCEL, SKIP.
 * </p>
 */
public class WorkOrderStatusImpl implements IWorkOrderStatus {

	private final Log logger = LogFactory.getLog(WorkOrderStatusImpl.class);

	/** Step key that does not restrict a query to a step. */
	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOfdDao ofdDao;

	@Reference
	private IDiscrepancyDao discrepancyDao;

	@Reference
	private IOrderDetails orderDetails;

	@Reference
	private IRollUp rollUp;

	@Reference
	private IWorkOrderOperation workOrderOperation;

	@Reference
	private IMessage message;

	@Reference
	private SoluminaEventPublisher publisher;

	@Reference
	private WorkOrderDao workOrderApplicationDao;

	/**
	 * Sets the status of the order operation (all its steps). An operation that becomes ACTIVE
	 * makes an IN QUEUE order ACTIVE; an operation reopened (ACTIVE, IN QUEUE or PENDING again)
	 * loses its actual end, and on a closed order opens the order again. reworkFlag ("N" or null
	 * from every caller) is not kept. The change is published as an OperationStatusUpdateEvent
	 * (the operation with its new and old status) when a listener takes it.
	 */
	public void updateOperationStatus(String orderId, Number operationKey, String newStatus, String reworkFlag,
			String statusChangeReason) {
		if (operationKey == null || StringUtils.isEmpty(newStatus)) {
			return;
		}
		String oldStatus = selectOperationStatus(orderId, operationKey);
		// An unchanged status writes nothing, publishes nothing and leaves the order status alone.
		if (SoluminaUtils.stringEquals(oldStatus, newStatus)) {
			return;
		}
		operationDao.updateOperationStatus(orderId, newStatus, ContextUtil.getUsername(), statusChangeReason, operationKey,
				ALL_STEPS);
		// RESUME with a null date is written only when the operation goes from a final status back
		// to an open one.
		if (isOpenStatus(newStatus) && isFinalStatus(oldStatus)) {
			operationDao.updateOperationDescription(orderId, (Date) null, "RESUME", ContextUtil.getUsername(), null, operationKey,
					ALL_STEPS);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Operation " + operationKey + " of order " + orderId + ": " + oldStatus + " -> " + newStatus + " ("
					+ statusChangeReason + ")");
		}
		// The event is built only when a listener is registered. The operation is read after the
		// update, so it carries the new status, and the old one is set by hand.
		if (publisher.isListenerRegistered(OperationStatusUpdateEvent.class)) {
			OperationStatusUpdateEvent operationStatusUpdateEvent = new OperationStatusUpdateEvent(this);
			com.alvotor.solumina.execution.order.impl.WorkOrderOperationImpl operation = (com.alvotor.solumina.execution.order.impl.WorkOrderOperationImpl) workOrderApplicationDao
					.selectConfirmWIPOperation(new OrderKey(orderId), new OperationKey(operationKey, new OrderKey(orderId)));
			operation.setOldOperationStatus(oldStatus);
			operationStatusUpdateEvent.addWorkOrderOperation(operation);
			publisher.publishEvent(operationStatusUpdateEvent);
		}

		// The order status is read after the operation changed. An operation that turns ACTIVE on
		// an IN QUEUE order takes the first branch even when it was reopened from a final status.
		String orderStatus = orderDao.selectOrderStatus(orderId);
		if (SoluminaUtils.stringEquals(newStatus, "ACTIVE") && SoluminaUtils.stringEquals(orderStatus, "IN QUEUE")) {
			orderDetails.updateOrderStatus(orderId, "ACTIVE", statusChangeReason);
		} else if (isOpenStatus(newStatus) && isFinalStatus(oldStatus)
				&& (SoluminaUtils.stringEquals(orderStatus, "CLOSE") || SoluminaUtils.stringEquals(orderStatus, "COMPLETE"))) {
			orderDetails.updateOrderStatus(orderId, "REOPEN", statusChangeReason);
		}
	}

	/**
	 * Sets the status of the operation of one unit; see the nine-argument form.
	 */
	public void updateOperationStatus(String orderId, Number operationKey, String lotId, String serialId, String status,
			String statusChangeReason, String statusChangeNotes, String calledFrom) {
		updateOperationStatus(orderId, operationKey, lotId, serialId, status, statusChangeReason, statusChangeNotes, calledFrom,
				null);
	}

	/**
	 * Sets the status of the operation of one unit and rolls the change up to the operation. A
	 * unit that has no row at the operation yet gets one (with its controls) unless the new status
	 * is PENDING. EXCL_ADV is kept as EXCLUDE with the reason EXCL_ADV. A unit (a serial, or the
	 * lot of a lot order) open again at the operation (from COMPLETE) no longer counts in its
	 * complete quantity. Of the unit's dates, IN QUEUE stamps the in-queue date and an open
	 * status clears the end date; start and end dates are set by the callers through
	 * IWorkOrderOperation.updateOperationDates.
	 * values, when given, holds the dates the caller already worked out (ACTUAL_IN_QUEUE_DATE,
	 * ACTUAL_END_DATE), which are written as they are, and the unit's numbers (SERIAL_NO, LOT_NO).
	 * A change of the unit's status at the operation is published, once rolled up to the operation,
	 * as an OperationUnitStatusEvent when a listener takes it (the S_WO_OPER_STATUS processor sends
	 * the ones the ERP is told of).
	 */
	public void updateOperationStatus(String orderId, Number operationKey, String lotId, String serialId, String status,
			String statusChangeReason, String statusChangeNotes, String calledFrom, Map values) {
		if (operationKey == null || StringUtils.isEmpty(status)) {
			return;
		}
		String newStatus = status;
		String reason = statusChangeReason;
		// The mapped reason replaces any reason the caller gave.
		if (SoluminaUtils.stringEquals(newStatus, "EXCL_ADV")) {
			newStatus = "EXCLUDE";
			reason = "EXCL_ADV";
		}
		String userName = ContextUtil.getUsername();

		String oldStatus = null;
		try {
			oldStatus = serialDao.selectSerialOperationStatus(orderId, operationKey, ALL_STEPS, lotId, serialId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}

		if (oldStatus == null) {
			// No row for the unit yet: a PENDING unit operation needs none.
			if (!SoluminaUtils.stringEquals(newStatus, "PENDING")) {
				// The row is inserted with EXCL_ADV itself whenever the reason is EXCL_ADV, not
				// with the mapped EXCLUDE. No event is published on this path.
				workOrderOperation.insertAllOperations(orderId, operationKey, lotId, serialId,
						SoluminaUtils.stringEquals(reason, "EXCL_ADV") ? "EXCL_ADV" : newStatus, "N", "Update_Status");
				rollUpOperationStatus(orderId, operationKey, newStatus, reason);
			}
			return;
		}

		// A unit queued again gets a new in-queue date; one open again (ACTIVE, IN QUEUE or PENDING)
		// loses its end date.
		Map unitRow = selectUnitRow(orderId, operationKey, lotId, serialId);
		// getDate checks containsKey, so a key the caller put into values with a null value wins
		// over the stored date, and the stored date is kept only when the key is absent.
		Date inQueueDate = getDate(values, unitRow, "ACTUAL_IN_QUEUE_DATE");
		Date endDate = getDate(values, unitRow, "ACTUAL_END_DATE");
		// An IN QUEUE unit always gets a new in-queue date unless values carries a non-null one;
		// an explicit null in values does not stop the stamp.
		if (SoluminaUtils.stringEquals(newStatus, "IN QUEUE") && (values == null || values.get("ACTUAL_IN_QUEUE_DATE") == null)) {
			inQueueDate = new Date();
		}
		if (isOpenStatus(newStatus)) {
			endDate = null;
		}

		// The unit row is written even when the status did not change, so the notes and dates
		// still take effect; only the event below depends on a real change.
		serialDao.updateSerialOperation(newStatus, userName, statusChangeNotes, inQueueDate, endDate, reason, orderId,
				operationKey, ALL_STEPS, lotId, serialId);
		// Only a change from COMPLETE to an open status takes the unit off the operation's
		// complete quantity; CLOSE or SKIP reopened leaves it as it is.
		if (SoluminaUtils.stringEquals(oldStatus, "COMPLETE") && isOpenStatus(newStatus)) {
			takeOffCompleteQuantity(orderId, operationKey, lotId);
		}

		String nodeId = selectNodeId(orderId, operationKey);
		// The unit's node status is only written when the operation has a node.
		if (nodeId != null) {
			serialDao.updateSerialNodeStatus(newStatus, userName, orderId, lotId, serialId, nodeId);
		}

		if (values != null && StringUtils.isNotEmpty((String) values.get("SERIAL_NO")) && logger.isDebugEnabled()) {
			logger.debug("Unit " + values.get("SERIAL_NO") + "/" + values.get("LOT_NO") + " of order " + orderId + " at operation "
					+ operationKey + ": " + oldStatus + " -> " + newStatus + " (" + reason + ")");
		}

		// The roll-up runs on every call, changed or not, and before the event, so a listener sees
		// the operation status the roll-up produced.
		rollUpOperationStatus(orderId, operationKey, newStatus, reason);
		if (!SoluminaUtils.stringEquals(oldStatus, newStatus) && publisher.isListenerRegistered(OperationUnitStatusEvent.class)) {
			publishUnitStatus(orderId, operationKey, lotId, serialId, newStatus, reason,
					SoluminaUtils.stringEquals(newStatus, "COMPLETE"));
		}
	}

	/**
	 * Publishes the new status of the unit at the operation as an OperationUnitStatusEvent: the unit
	 * and the operation with the unit's status there, and whether the order has an ERP or PLM number.
	 */
	private void publishUnitStatus(String orderId, Number operationKey, String lotId, String serialId, String status,
			String reason, boolean completed) {
		UnitKey unitKey = new UnitKey();
		unitKey.setLotID(lotId);
		unitKey.setSerialID(serialId);
		WorkOrderOperation operation = workOrderApplicationDao.selectConfirmWIPOperation(new OrderKey(orderId), new OperationKey(
				operationKey, new OrderKey(orderId)), unitKey);
		com.alvotor.solumina.execution.order.impl.WorkOrderImpl order = (com.alvotor.solumina.execution.order.impl.WorkOrderImpl) operation
				.getWorkOrder();
		ParentUnitInfoImpl parentUnitInfo = new ParentUnitInfoImpl();
		// The operation is read with the unit's key and the first entry of its unit status list is
		// taken as the unit, so the list must hold at least one entry; next() on an empty map
		// throws NoSuchElementException.
		parentUnitInfo.changeParentUnit(((UnitStatus) operation.getUnitStatusList().values().iterator().next()).getUnit());
		parentUnitInfo.changeWorkOrderOperation(operation);
		parentUnitInfo.setExtErpNoExist(SoluminaUtils.stringEquals(SoluminaUtils.isErpNoExists(order.getExternalPlmNo(),
				order.getExternalErpNo()), "Y"));
		parentUnitInfo.setUnitStatusValid(true);
		parentUnitInfo.setCompleteSerial(completed);
		parentUnitInfo.setStatus(status);
		parentUnitInfo.setStatusChangeReason(reason);
		OperationUnitStatusEvent operationUnitStatusEvent = new OperationUnitStatusEvent(this);
		operationUnitStatusEvent.addParentUnitInfo(parentUnitInfo);
		publisher.publishEvent(operationUnitStatusEvent);
	}

	/**
	 * Rolls the statuses of the units at the operation up to the operation: a unit ACTIVE makes it
	 * ACTIVE, a unit IN QUEUE makes a PENDING operation IN QUEUE, an operation whose units are all
	 * PENDING again goes back to PENDING, and when every unit reached a final status the
	 * operation roll-up decides whether it closes.
	 */
	protected void rollUpOperationStatus(String orderId, Number operationKey, String unitStatus, String reason) {
		String operationStatus = selectOperationStatus(orderId, operationKey);
		int active = 0;
		int inQueue = 0;
		int pending = 0;
		int open = 0;
		List units = serialDao.selectOperationSerials(orderId, operationKey, ALL_STEPS);
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			String status = (String) ((Map) iterator.next()).get("SERIAL_OPER_STATUS");
			if (SoluminaUtils.stringEquals(status, "ACTIVE")) {
				active++;
			} else if (SoluminaUtils.stringEquals(status, "IN QUEUE")) {
				inQueue++;
			} else if (SoluminaUtils.stringEquals(status, "PENDING")) {
				pending++;
			}
			// Any status that is not final counts as open, including null and statuses outside the
			// three counted above.
			if (!isFinalStatus(status)) {
				open++;
			}
		}
		String rollUpReason = StringUtils.defaultIfEmpty(reason, "ROLLUP");
		// Order of precedence: any ACTIVE unit, then any IN QUEUE unit, then any PENDING unit,
		// then all final. Units ACTIVE and COMPLETE give ACTIVE; units COMPLETE and PENDING stop
		// at the PENDING branch, so the operation does not close.
		if (active > 0) {
			if (!SoluminaUtils.stringEquals(operationStatus, "ACTIVE")) {
				updateOperationStatus(orderId, operationKey, "ACTIVE", "N", rollUpReason);
			}
		} else if (inQueue > 0) {
			// IN QUEUE units move the operation only from no status, PENDING or a final status; an
			// ACTIVE operation stays ACTIVE.
			if (StringUtils.isEmpty(operationStatus) || SoluminaUtils.stringEquals(operationStatus, "PENDING") || isFinalStatus(operationStatus)) {
				updateOperationStatus(orderId, operationKey, "IN QUEUE", "N", rollUpReason);
			}
		} else if (pending > 0) {
			if (SoluminaUtils.stringEquals(operationStatus, "IN QUEUE")) {
				updateOperationStatus(orderId, operationKey, "PENDING", "N", rollUpReason);
			}
		} else if (open == 0 && !units.isEmpty() && isFinalStatus(unitStatus)) {
			rollUp.rollUp(orderId, operationKey);
		}
	}

	/**
	 * For each discrepancy item the control was executed for: once the item is dispositioned and
	 * its disposition is being worked (a part, tool, buyoff or data collection of its
	 * disposition block collected), the item becomes IMPLEMENTED.
	 */
	public void updateDiscrepancyItemStatusToImplemented(String discrepancyId, Number discrepancyLineNumber, String controlType) {
		updateDiscrepancyItemStatusToImplemented(discrepancyId, discrepancyLineNumber, controlType, null);
	}

	/**
	 * Sets the discrepancy item to IMPLEMENTED when it is DISPOSITIONED (or IN WORK); returns the
	 * item's old and new line status (OLD_STATUS, NEW_STATUS) and UPDATED ("Y" or "N").
	 * requestorName, when given, is recorded as the updating user.
	 */
	public Map<String, Object> updateDiscrepancyItemStatusToImplemented(String discrepancyId, Number discrepancyLineNumber,
			String controlType, String requestorName) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("UPDATED", "N");
		// Without an item nothing is read, and the result holds only UPDATED N, with no OLD_STATUS
		// or NEW_STATUS.
		if (StringUtils.isEmpty(discrepancyId) || discrepancyLineNumber == null) {
			return result;
		}
		String lineStatus = null;
		try {
			lineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId, discrepancyLineNumber);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		result.put("OLD_STATUS", lineStatus);
		result.put("NEW_STATUS", lineStatus);
		// Every other line status, null included, is left as it is, and NEW_STATUS equals
		// OLD_STATUS.
		if (SoluminaUtils.stringEquals(lineStatus, "DISPOSITIONED") || SoluminaUtils.stringEquals(lineStatus, "IN WORK")) {
			String userName = StringUtils.defaultIfEmpty(requestorName, ContextUtil.getUsername());
			discrepancyDao.updateDiscrepancyItemLineStatus("IMPLEMENTED", userName, discrepancyId, discrepancyLineNumber);
			result.put("NEW_STATUS", "IMPLEMENTED");
			result.put("UPDATED", "Y");
			if (logger.isDebugEnabled()) {
				logger.debug("Discrepancy item " + discrepancyId + "/" + discrepancyLineNumber + " implemented by " + controlType);
			}
		}
		return result;
	}

	public boolean isAnyControlOpenForDispInstrType(String siteId, Number orderKey, String instructionsBufferKey,
			String creationDate, Map<String, Object> controls, String dispInstrType) {
		throw new UnsupportedOperationException("IWorkOrderStatus.isAnyControlOpenForDispInstrType has no caller");
	}

	/**
	 * Sets the status of the unit; see the eight-argument form.
	 */
	public void updateSerialStatus(String orderId, String lotId, String serialId, String status, String statusChangeReason,
			String statusChangeNotes) {
		updateSerialStatus(orderId, lotId, serialId, status, statusChangeReason, statusChangeNotes, true, null);
	}

	public void updateSerialStatus(String siteId, String assemblySecRef, String requestType, String seqNumberType,
			String fromNumber, String quantity, boolean doUpdateRouting) {
		throw new UnsupportedOperationException("IWorkOrderStatus.updateSerialStatus(7 arguments) has no caller");
	}

	/**
	 * Sets the status of the unit (IN QUEUE, IN PROCESS, COMPLETE, PENDING, SCRAP, STOP...). The
	 * order quantities follow: a unit that becomes COMPLETE adds to the complete quantity of the
	 * order and of its lot (the reopen of a unit takes it off again); SCRAP and STOP add the
	 * affected quantity (the unit's when none is given) to the order's scrap or stop quantity.
	 * doUpdateRouting is true from every caller; the unit's operations are the callers' to cancel.
	 */
	public void updateSerialStatus(String orderId, String lotId, String serialId, String status, String statusChangeReason,
			String statusChangeNotes, boolean doUpdateRouting, Number affectedQuantity) {
		if (StringUtils.isEmpty(status)) {
			return;
		}
		String oldStatus = null;
		try {
			// IncorrectResultSizeDataAccessException also covers the empty result, so a missing
			// unit and several matching units both leave oldStatus null.
			oldStatus = serialDao.selectSerialStatus(orderId, serialId, lotId);
		} catch (IncorrectResultSizeDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		if (SoluminaUtils.stringEquals(oldStatus, status)) {
			return;
		}
		serialDao.updateSerialDescription(ContextUtil.getUsername(), statusChangeReason, null, statusChangeNotes, lotId,
				serialId, status, orderId);

		// An affected quantity given by the caller replaces the unit's own quantity for both the
		// complete and the scrap or stop counts.
		Number unitQuantity = affectedQuantity;
		if (unitQuantity == null) {
			unitQuantity = getUnitQuantity(orderId, lotId);
		}
		if (SoluminaUtils.stringEquals(status, "COMPLETE")) {
			orderDao.updateOrderDescription(orderId, unitQuantity, "COMPLETE");
			orderDao.updateCompleteQuantityForLotDescription(orderId, lotId, unitQuantity);
		}
		if (SoluminaUtils.stringEquals(status, "SCRAP") || SoluminaUtils.stringEquals(status, "STOP")) {
			orderDao.updateOrderDescription(orderId, unitQuantity, status);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Unit " + serialId + "/" + lotId + " of order " + orderId + ": " + oldStatus + " -> " + status + " ("
					+ statusChangeReason + ", routing " + doUpdateRouting + ")");
		}
	}

	/**
	 * Sets the operations of the unit back to PENDING. With an operation key only that operation;
	 * without one (a new display sequence) every operation of the unit that has not started,
	 * except the first operation of the order, which stays where it is. statusChangeNotes is
	 * kept on the unit operations.
	 */
	public void updateOperationsToPending(String orderId, String nodeId, Number operationKey, String lotId, String serialId,
			String calledFrom, String statusChangeNotes) {
		if (operationKey != null) {
			setUnitOperationPending(orderId, operationKey, lotId, serialId, calledFrom, statusChangeNotes);
			// The roll-up runs only when the operation is still IN QUEUE, with calledFrom as its
			// reason.
			String operationStatus = selectOperationStatus(orderId, operationKey);
			if (SoluminaUtils.stringEquals(operationStatus, "IN QUEUE")) {
				rollUpOperationStatus(orderId, operationKey, "PENDING", calledFrom);
			}
			return;
		}
		List operations = ofdDao.selectOperationDescription(orderId);
		// Index 0 is skipped, so the first row of the operation list is never set back; rows
		// without OPER_KEY are passed over.
		for (int i = 1; i < operations.size(); i++) {
			Number key = (Number) ((Map) operations.get(i)).get("OPER_KEY");
			if (key != null) {
				setUnitOperationPending(orderId, key, lotId, serialId, calledFrom, statusChangeNotes);
			}
		}
	}

	private void setUnitOperationPending(String orderId, Number operationKey, String lotId, String serialId, String calledFrom,
			String statusChangeNotes) {
		String unitStatus = null;
		try {
			unitStatus = serialDao.selectSerialOperationStatus(orderId, operationKey, ALL_STEPS, lotId, serialId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		// Only a unit IN QUEUE at the operation is set back. ACTIVE, final and missing units stay
		// as they are. calledFrom serves as both the reason and calledFrom.
		if (SoluminaUtils.stringEquals(unitStatus, "IN QUEUE")) {
			updateOperationStatus(orderId, operationKey, lotId, serialId, "PENDING", calledFrom, statusChangeNotes, calledFrom,
					null);
		}
	}

	/**
	 * Puts an IN QUEUE operation, and its units still waiting there, back to PENDING (the
	 * operation now follows another that has not completed).
	 */
	public void makeOperationStatusToPending(String orderId, Number operationKey) {
		if (operationKey == null) {
			return;
		}
		List units = serialDao.selectOperationSerials(orderId, operationKey, ALL_STEPS);
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			if (SoluminaUtils.stringEquals((String) unit.get("SERIAL_OPER_STATUS"), "IN QUEUE")) {
				updateOperationStatus(orderId, operationKey, (String) unit.get("LOT_ID"), (String) unit.get("SERIAL_ID"), "PENDING",
						"ROLLUP", null, null, null);
			}
		}
		// The status is read again because each unit's change has already rolled up and may have
		// set the operation to PENDING.
		if (SoluminaUtils.stringEquals(selectOperationStatus(orderId, operationKey), "IN QUEUE")) {
			updateOperationStatus(orderId, operationKey, "PENDING", "N", "ROLLUP");
		}
	}

	/**
	 * Whether the lot order has nothing left in process once the affected quantity is scrapped or
	 * stopped: order quantity less the complete, scrap, stop and affected quantities. A serial
	 * order ("Y") is judged unit by unit elsewhere and gives false.
	 */
	public boolean isOrderQuantityCompletedForLot(String orderId, String serialFlag, String stopType, Number affectedQuantity) {
		if (SoluminaUtils.stringEquals(serialFlag, "Y")) {
			return false;
		}
		Map order = orderDao.selectOrderDetails(orderId);
		if (order == null || order.isEmpty()) {
			return false;
		}
		// Non-numeric or missing quantities count as 0. Example: order 10, complete 6, scrap 1,
		// stop 0, and 3 affected by SCRAP gives 0 remaining, so the result is true.
		double remaining = toDouble(order.get("ORDER_QTY")) - toDouble(order.get("ORDER_COMPLETE_QTY"))
				- toDouble(order.get("ORDER_SCRAP_QTY")) - toDouble(order.get("ORDER_STOP_QTY"));
		if (SoluminaUtils.stringEquals(stopType, "SCRAP") || SoluminaUtils.stringEquals(stopType, "STOP")) {
			remaining -= toDouble(affectedQuantity);
		}
		return remaining <= 0;
	}

	private static boolean isFinalStatus(String status) {
		return SoluminaUtils.stringEquals(status, "CLOSE") || SoluminaUtils.stringEquals(status, "COMPLETE")
				|| SoluminaUtils.stringEquals(status, "EXCLUDE") || SoluminaUtils.stringEquals(status, "CANCEL")
				|| SoluminaUtils.stringEquals(status, "SKIP");
	}

	private static boolean isOpenStatus(String status) {
		return SoluminaUtils.stringEquals(status, "ACTIVE") || SoluminaUtils.stringEquals(status, "IN QUEUE")
				|| SoluminaUtils.stringEquals(status, "PENDING");
	}

	private String selectOperationStatus(String orderId, Number operationKey) {
		try {
			return operationDao.selectOperationStatus(orderId, operationKey, ALL_STEPS);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			return null;
		}
	}

	private String selectNodeId(String orderId, Number operationKey) {
		try {
			return orderDao.selectNodeId(orderId, operationKey, "Operation");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * The row of the unit among the units at the operation; an empty map when there is none.
	 */
	private Map selectUnitRow(String orderId, Number operationKey, String lotId, String serialId) {
		List units = serialDao.selectOperationSerials(orderId, operationKey, ALL_STEPS);
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			// The match is case-insensitive, and a null lot or serial id matches a row whose id is
			// also null.
			if (StringUtils.equalsIgnoreCase((String) unit.get("SERIAL_ID"), serialId)
					&& StringUtils.equalsIgnoreCase((String) unit.get("LOT_ID"), lotId)) {
				return unit;
			}
		}
		// An empty map makes getDate return null for every date not given in values.
		return new HashMap();
	}

	private static Date getDate(Map values, Map row, String key) {
		if (values != null && values.containsKey(key)) {
			return (Date) values.get(key);
		}
		return (Date) row.get(key);
	}

	/**
	 * The quantity one unit stands for: 1 on a serial order; on a lot order the quantity of its
	 * lot.
	 */
	private Number getUnitQuantity(String orderId, String lotId) {
		String orderControl = orderDetails.orderControl(orderId);
		if (orderControl != null && orderControl.startsWith("SERIAL")) {
			return NumberUtils.INTEGER_ONE;
		}
		Number lotQuantity = orderDao.selectLotQuantity(lotId, orderId);
		// A lot with no quantity on record counts as 1.
		return lotQuantity == null ? NumberUtils.INTEGER_ONE : lotQuantity;
	}

	/**
	 * Takes the reopened unit off the complete quantity of the operation (as decimals, not below
	 * 0): one for a serial, the lot's quantity for a lot.
	 */
	private void takeOffCompleteQuantity(String orderId, Number operationKey, String lotId) {
		Map operation = operationDao.selectOperationDescriptionInformation(orderId, operationKey, ALL_STEPS);
		BigDecimal unitQuantity = BigDecimal.ONE;
		if (!SoluminaUtils.stringEquals((String) operation.get("SERIAL_FLAG"), "Y")) {
			unitQuantity = toDecimal(orderDao.selectLotQuantity(lotId, orderId));
		}
		// The available quantity is written back unchanged. Example: complete 5 less a lot of 3
		// gives 2; complete 2 less a lot of 5 gives 0, not -3.
		orderDao.updateOperationQuantities(orderId, (Number) operation.get("OPER_AVAILABLE_QTY"),
				toDecimal(operation.get("COMPLETE_QTY")).subtract(unitQuantity).max(BigDecimal.ZERO), operationKey);
	}

	private static double toDouble(Object value) {
		return (value instanceof Number) ? ((Number) value).doubleValue() : 0d;
	}

	private static BigDecimal toDecimal(Object value) {
		// BigDecimal is built from toString, so a double keeps its printed digits.
		return (value instanceof Number) ? new BigDecimal(value.toString()) : BigDecimal.ZERO;
	}
}
