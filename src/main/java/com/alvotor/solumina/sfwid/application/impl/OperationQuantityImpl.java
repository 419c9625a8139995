package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.application.IOperationQuantity;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Quantities of the operations of a lot that flows continuously (operation overlap, not serial
 * controlled): how much of the lot an operation has completed, and how much its successors may
 * therefore work on.
 * <p>
 * The callers pass, after the order id and the operation key: the operation's unit processing
 * ("Cycle" when the lot is worked in cycles), the order quantity, the quantity the units
 * completed (null when not counted), the operation's available quantity, its complete quantity
 * and its complete cycle quantity.
 * </p>
 */
public class OperationQuantityImpl implements IOperationQuantity {

	private final Log logger = LogFactory.getLog(OperationQuantityImpl.class);

	/** Mode of IOperationDao.updateOperationQuantities that sets the complete quantity. */
	private static final String COMPLETE_MODE = "Cycle Complete";

	/** Mode of IOperationDao.updateOperationQuantities that sets the available quantity. */
	private static final String AVAILABLE_MODE = "Start Work On Unit";

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IOrderDao orderDao;

	/**
	 * Sets the operation's complete quantity to what it may count as complete (see
	 * getMinimumOperationCompleteQty) and gives each following operation the quantity its
	 * predecessors have now completed (never more than the order quantity less scrap).
	 */
	public void updateOperationQuantities(String orderId, Number operationKey, String unitProcessing, Number orderQuantity,
			Number unitsCompleteQuantity, Number availableQuantity, Number completeQuantity, Number completeCycleQuantity,
			String calledFrom) {
		Number scrapQuantity = orderDao.selectOrderScrapQuantity(orderId);
		Number minimumCompleteQuantity = getMinimumOperationCompleteQty(orderId, operationKey, unitProcessing, orderQuantity,
				unitsCompleteQuantity, availableQuantity, completeQuantity, completeCycleQuantity, null);
		operationDao.updateOperationQuantities(orderId, operationKey, orderQuantity, scrapQuantity, COMPLETE_MODE,
				minimumCompleteQuantity);

		double goodQuantity = toDouble(orderQuantity) - toDouble(scrapQuantity);
		List successors = operationDao.selectOperationKey(orderId, "Operation", "ROLLUP", operationKey);
		for (Iterator iterator = successors.iterator(); iterator.hasNext();) {
			Map successor = (Map) iterator.next();
			Number successorKey = (Number) successor.get("OPER_KEY");
			String nodeId = (String) successor.get("NODE_ID");
			Number available = null;
			try {
				available = operationDao.selectMinCompletePredecessorQuantity(orderId, nodeId);
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
			if (successorKey == null || available == null) {
				continue;
			}
			double successorAvailable = Math.min(available.doubleValue(), goodQuantity);
			operationDao.updateOperationQuantities(orderId, successorKey, orderQuantity, scrapQuantity, AVAILABLE_MODE,
					Double.valueOf(successorAvailable));
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Operation " + operationKey + " of order " + orderId + " complete quantity " + minimumCompleteQuantity + " ("
					+ calledFrom + ")");
		}
	}

	/**
	 * The quantity the operation may count as complete: its available quantity, no more than
	 * the quantity the units completed (when counted) and, for cycles, the complete cycle
	 * quantity, and never more than the order quantity. When quantities is given the result is
	 * also put there under MIN_OPER_COMPLETE_QTY.
	 */
	public Number getMinimumOperationCompleteQty(String orderId, Number operationKey, String unitProcessing,
			Number orderQuantity, Number unitsCompleteQuantity, Number availableQuantity, Number completeQuantity,
			Number completeCycleQuantity, Map quantities) {
		double minimum = availableQuantity != null ? availableQuantity.doubleValue() : toDouble(orderQuantity);
		if (unitsCompleteQuantity != null) {
			minimum = Math.min(minimum, unitsCompleteQuantity.doubleValue());
		}
		if (SoluminaUtils.stringEquals(unitProcessing, "Cycle") && completeCycleQuantity != null) {
			minimum = Math.min(minimum, completeCycleQuantity.doubleValue());
		}
		if (orderQuantity != null) {
			minimum = Math.min(minimum, orderQuantity.doubleValue());
		}
		minimum = Math.max(minimum, 0d);
		Number result = (minimum == Math.rint(minimum)) ? (Number) Long.valueOf((long) minimum) : (Number) Double.valueOf(minimum);
		if (quantities != null) {
			quantities.put("MIN_OPER_COMPLETE_QTY", result);
		}
		return result;
	}

	private static double toDouble(Object value) {
		return (value instanceof Number) ? ((Number) value).doubleValue() : 0d;
	}
}
