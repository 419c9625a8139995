package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.application.IHeader;
import com.alvotor.solumina.sfwid.application.IRollUp;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IHeaderDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Work order header services: the status of an operation after its units changed, and the order
 * quantity when more units were added than the order was for.
 */
public class HeaderImpl implements IHeader {

	private final Log logger = LogFactory.getLog(HeaderImpl.class);

	/**
	 * This value is the step argument of both operation queries, so the unit count and the old
	 * status read the same rows.
	 */
	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IHeaderDao headerDao;

	@Reference
	private IWorkOrderStatus workOrderStatus;

	@Reference
	private IRollUp rollUp;

	/**
	 * Sets the operation status from its units after a unit's row there was removed (or, when the
	 * unit's operation was excluded in advance, kept with a new iteration): ACTIVE while a unit
	 * is ACTIVE, IN QUEUE while one waits, CLOSE (through the operation roll-up) when the units
	 * left are all done, PENDING when no unit is there any more. flag is the rework flag and
	 * calledFrom the reason of the change (e.g. RTN NODE).
	 */
	public void updateOperationStatus(String orderId, Number operationKey, String flag, String calledFrom,
			boolean operationExcludedInAdvance) {
		// A unit counts in active or inQueue and also in open. The result follows this order:
		// ACTIVE, then IN QUEUE, then PENDING, then roll-up.
		int active = 0;
		int inQueue = 0;
		int open = 0;
		List units = serialDao.selectOperationSerials(orderId, operationKey, ALL_STEPS);
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			String status = (String) ((Map) iterator.next()).get("SERIAL_OPER_STATUS");
			if (SoluminaUtils.stringEquals(status, "ACTIVE")) {
				active++;
			} else if (SoluminaUtils.stringEquals(status, "IN QUEUE")) {
				inQueue++;
			}
			if (SoluminaUtils.stringEquals(status, "ACTIVE") || SoluminaUtils.stringEquals(status, "IN QUEUE")
					|| SoluminaUtils.stringEquals(status, "PENDING")) {
				open++;
			}
		}
		String newStatus;
		// Examples: units ACTIVE and CLOSE give ACTIVE; IN QUEUE and PENDING give IN QUEUE;
		// PENDING and a finished unit give PENDING.
		if (active > 0) {
			newStatus = "ACTIVE";
		} else if (inQueue > 0) {
			newStatus = "IN QUEUE";
		} else if (units.isEmpty() || open > 0) {
			newStatus = "PENDING";
		} else {
			// When every unit left is in another status, the roll-up decides whether the operation
			// closes. Nothing is written or logged here.
			rollUp.rollUp(orderId, operationKey);
			return;
		}
		String oldStatus = null;
		// A missing operation row is only logged. oldStatus stays null, so the status is then
		// always written.
		try {
			oldStatus = operationDao.selectOperationStatus(orderId, operationKey, ALL_STEPS);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		// The status is written only when it changes.
		if (!SoluminaUtils.stringEquals(oldStatus, newStatus)) {
			workOrderStatus.updateOperationStatus(orderId, operationKey, newStatus, flag, calledFrom);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Operation " + operationKey + " of order " + orderId + " rolled up to " + newStatus
					+ (operationExcludedInAdvance ? " (unit excluded in advance)" : ""));
		}
	}

	/**
	 * Raises the order quantity to orderQuantity (never lowers it) and recomputes the missing
	 * quantities of the order's operations.
	 */
	public void updateOrderQuantityCheck(String orderId, Number orderQuantity, String calledFrom) {
		// A null quantity leaves the order untouched.
		if (orderQuantity == null) {
			return;
		}
		Map order = orderDao.selectOrderDetails(orderId);
		Number currentQuantity = (order == null) ? null : (Number) order.get("ORDER_QTY");
		// A missing order or order quantity counts as 0, so any positive quantity raises it.
		double current = (currentQuantity == null) ? 0d : currentQuantity.doubleValue();
		// The quantity is never lowered; an equal quantity changes nothing.
		if (orderQuantity.doubleValue() <= current) {
			return;
		}
		// The increase is passed here, not the new quantity. For example, current 10 and requested
		// 12 pass 2.0. The missing quantities below get the full 12.
		orderDao.updateOrderDescription(orderId, Double.valueOf(orderQuantity.doubleValue() - current), "ORDER");
		Number scrapQuantity = (order == null) ? null : (Number) order.get("ORDER_SCRAP_QTY");
		headerDao.updateMissingQuantities(ContextUtil.getUsername(), orderId, orderQuantity, scrapQuantity);
		if (logger.isDebugEnabled()) {
			logger.debug("Order " + orderId + " quantity raised from " + currentQuantity + " to " + orderQuantity + " (" + calledFrom
					+ ")");
		}
	}
}
