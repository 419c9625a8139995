package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfwid.application.IOrderExecutionValidator;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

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
 * Checks run before work on an order, an operation or a unit: whether the unit's buyoffs and data
 * collections at an operation are done, whether a control of a step already reached its final
 * status, whether a unit's operation may be reopened, and whether the order's item allows an
 * alteration task.
 */
public class OrderExecutionValidatorImpl implements IOrderExecutionValidator {

	private final Log logger = LogFactory.getLog(OrderExecutionValidatorImpl.class);

	/**
	 * -1 stands for no particular step; isUnitRow also treats a step key of -1 as any step.
	 */
	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	/** The order's item is not released (arguments: part number, item status). */
	static final String ITEM_NOT_RELEASED_ERROR = "MFI_ORDER_ITEM_NOT_RELEASED";

	@Reference
	private IOperationDao operationDao;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IItemDao itemDao;

	@Reference
	private IMessage message;

	/**
	 * True when a control (buyoff or data collection) of the step tied to the same reference
	 * (referenceId, at display line sequenceNumber) already reached its final status for the unit,
	 * so that the referenced part may no longer be collected. The callers pass the lot id before
	 * the serial id, then the reference id, the display line and the control type (PART).
	 */
	public boolean checkAnyControlHasFinalStatus(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String referenceId, Number sequenceNumber, String controlType) {
		// The DAO takes the reference id before the lot and serial ids, unlike this method's
		// parameter order.
		return operationDao.selectAnyControlHasFinalStatus(orderId, operationKey, stepKey, referenceId, lotId, serialId,
				sequenceNumber, controlType, true, null);
	}

	public boolean checkAnyControlHasFinalStatus(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String controlType, Number quantity, String calledFrom, String unitType) {
		throw new UnsupportedOperationException("IOrderExecutionValidator.checkAnyControlHasFinalStatus(9 arguments) has no caller");
	}

	/**
	 * "Y" when every data collection of the unit at the operation (at the step, when one is given)
	 * is COMPLETE or optional, else "N".
	 */
	public String checkAllDataCollectionOk(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String calledFrom) {
		// All rows of the lot come back, so isUnitRow narrows them to the operation, the step and
		// the unit.
		List dataCollections = serialDao.selectSerialOperationDataCollections(orderId, lotId);
		for (Iterator iterator = dataCollections.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			if (!isUnitRow(row, operationKey, stepKey, serialId)) {
				continue;
			}
			String status = (String) row.get("DAT_COL_STATUS");
			// The status is compared ignoring case, the optional flag only as "Y". A null status
			// blocks unless the row is optional.
			if (!StringUtils.equalsIgnoreCase(status, "COMPLETE") && !SoluminaUtils.stringEquals((String) row.get("OPTIONAL_FLAG"), "Y")) {
				return "N";
			}
		}
		// An empty list, or no row of the unit, also gives "Y".
		return "Y";
	}

	/**
	 * "Y" when every buyoff of the unit at the operation (at the step, when one is given) is
	 * accepted or optional, else "N".
	 */
	public String checkSerialBuyoffOk(String orderId, Number operationKey, Number stepKey, String serialId, String lotId) {
		List buyoffs = serialDao.selectSerialOperationBuyoffs(orderId, lotId);
		for (Iterator iterator = buyoffs.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			if (!isUnitRow(row, operationKey, stepKey, serialId)) {
				continue;
			}
			String status = (String) row.get("BUYOFF_STATUS");
			if (!StringUtils.equalsIgnoreCase(status, "ACCEPT") && !SoluminaUtils.stringEquals((String) row.get("OPTIONAL_FLAG"), "Y")) {
				return "N";
			}
		}
		return "Y";
	}

	public String completeTypeBlock(String orderId, Number operationKey, Number stepKey, String calledFrom) {
		throw new UnsupportedOperationException("IOrderExecutionValidator.completeTypeBlock has no caller");
	}

	public boolean checkPartAvailableForExecution(String orderId, Number operationKey, Number stepKey, String partNo,
			String partChg, String serialId, String lotId, String calledFrom) {
		throw new UnsupportedOperationException("IOrderExecutionValidator.checkPartAvailableForExecution has no caller");
	}

	/**
	 * Raises an error when the item the order builds is not released (its status is not
	 * COMPLETE), so that the alteration task (action, e.g. "Generate Task" or "Complete Task") may
	 * not go on. The callers pass the order id, the queue type, the action, the document type and
	 * subtype, and the work flow.
	 */
	public void validateItemStatus(String orderId, String queueType, String action, String documentType, String documentSubType,
			String workFlow) {
		Map order = orderDao.selectOrderDetails(orderId);
		// Without an order or an item there is nothing to check, and no error is raised.
		if (order == null) {
			return;
		}
		String itemId = (String) order.get("ITEM_ID");
		if (StringUtils.isEmpty(itemId)) {
			return;
		}
		String itemStatus = null;
		try {
			itemStatus = itemDao.selectItemStatus(itemId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		// Only a known status other than COMPLETE refuses the task.
		if (StringUtils.isNotEmpty(itemStatus) && !SoluminaUtils.stringEquals(itemStatus, "COMPLETE")) {
			if (logger.isDebugEnabled()) {
				logger.debug(action + " on order " + orderId + " (" + documentType + "/" + documentSubType + ", queue " + queueType
						+ ", flow " + workFlow + ") refused: item status " + itemStatus);
			}
			// The arguments follow the message's order: part number, then item status.
			message.raiseError(ITEM_NOT_RELEASED_ERROR, (String) order.get("PART_NO"), itemStatus);
		}
	}

	/**
	 * "Y" when the unit's operation may be reopened: the order is not closed or cancelled, the
	 * unit is neither scrapped nor stopped, and the unit's operation has reached a final status
	 * (COMPLETE, CLOSE, SKIP, EXCLUDE); else "N". The callers pass the lot id before the serial
	 * id, then the serial number and the operation number.
	 */
	public String reopenOk(String orderId, Number operationKey, String lotId, String serialId, String serialNumber,
			String operationNumber) {
		String orderStatus = orderDao.selectOrderStatus(orderId);
		// The order status is checked first, so the unit is not read for a closed or cancelled
		// order.
		if (SoluminaUtils.stringEquals(orderStatus, "CANCEL") || SoluminaUtils.stringEquals(orderStatus, "CLOSE")) {
			return "N";
		}
		String serialStatus = null;
		try {
			serialStatus = serialDao.selectSerialStatus(orderId, serialId, lotId);
		} catch (IncorrectResultSizeDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		if (SoluminaUtils.stringEquals(serialStatus, "SCRAP") || SoluminaUtils.stringEquals(serialStatus, "STOP")) {
			return "N";
		}
		String unitStatus = null;
		try {
			// ALL_STEPS asks for the unit's status at the operation as a whole, not at one step.
			unitStatus = serialDao.selectSerialOperationStatus(orderId, operationKey, ALL_STEPS, lotId, serialId);
		} catch (EmptyResultDataAccessException e) {
			// With no row the status stays null, which is not final, so the answer is "N".
			logger.debug(e.getMessage(), e);
		}
		boolean finalStatus = SoluminaUtils.stringEquals(unitStatus, "COMPLETE") || SoluminaUtils.stringEquals(unitStatus, "CLOSE")
				|| SoluminaUtils.stringEquals(unitStatus, "SKIP") || SoluminaUtils.stringEquals(unitStatus, "EXCLUDE");
		if (!finalStatus && logger.isDebugEnabled()) {
			logger.debug("Operation " + operationNumber + " of unit " + serialNumber + " is " + unitStatus + ", not reopened");
		}
		return finalStatus ? "Y" : "N";
	}

	public String checkAllDataCollectionOkForTextType(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, Number textKey) {
		throw new UnsupportedOperationException("IOrderExecutionValidator.checkAllDataCollectionOkForTextType has no caller");
	}

	public String checkSerialBuyoffOkForTextType(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, Number textKey) {
		throw new UnsupportedOperationException("IOrderExecutionValidator.checkSerialBuyoffOkForTextType has no caller");
	}

	/**
	 * Whether a row of the lot's controls belongs to the unit at the operation (and step, when a
	 * step other than -1 is given).
	 */
	private static boolean isUnitRow(Map row, Number operationKey, Number stepKey, String serialId) {
		Number rowOperationKey = (Number) row.get("OPER_KEY");
		// Keys are compared by value because the row and the caller may hold different Number
		// types, such as BigDecimal and Integer, where equals would fail. A null key on either
		// side excludes the row.
		if (rowOperationKey == null || operationKey == null || rowOperationKey.doubleValue() != operationKey.doubleValue()) {
			return false;
		}
		Number rowStepKey = (Number) row.get("STEP_KEY");
		// A null or -1 step, or a row without a step key, matches every step.
		if (stepKey != null && stepKey.doubleValue() != -1 && rowStepKey != null && rowStepKey.doubleValue() != stepKey.doubleValue()) {
			return false;
		}
		String rowSerialId = (String) row.get("SERIAL_ID");
		// A row without a serial id counts for every unit of the lot, and so does every row when
		// no serial is given.
		return rowSerialId == null || StringUtils.isEmpty(serialId) || StringUtils.equals(rowSerialId, serialId);
	}
}
