package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IOperationPrecedenceValidator;
import com.alvotor.solumina.sfwid.application.IOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.ISerialOperStart;
import com.alvotor.solumina.sfwid.application.ISerialOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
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
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Starts the operation of a work order unit: the unit goes from IN QUEUE to ACTIVE at the
 * operation, gets its start date, and the operation and the order follow (see
 * IWorkOrderStatus); the unit is IN PROCESS, and the unit and the order keep the actual start of
 * their first start. An order that is not IN QUEUE or ACTIVE, a precedence rule not met or an
 * open hold that stops the operation keep the unit where it is.
 */
public class SerialOperStartImpl implements ISerialOperStart {

	private final Log logger = LogFactory.getLog(SerialOperStartImpl.class);

	/**
	 * Step key passed to both the status lookup and the operation start-date update, so both
	 * address the same unit operation rows.
	 */
	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	/** An open hold stops the unit (arguments: the hold id and its stop type). */
	private static final String UNIT_HOLD_ERROR = "MFI_20A6BD881C114013876687D5D05850ED";

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IWorkOrderStatus workOrderStatus;

	@Reference
	private IOperationPrecedenceValidator operationPrecedenceValidator;

	@Reference
	private IOperationSignOnOff operSignOnOff;

	@Reference
	private ISerialOperationSignOnOff serialOperSignOnOff;

	@Reference
	private IMessage message;

	/**
	 * Starts the unit's operation. The callers pass the order id, the operation key, the lot id,
	 * the serial id, "Y" when the flow starts it on its own (auto start) or "N", the three checks
	 * (skill, all parts available, optional parts; their rules are the data collection's), "Y" to
	 * sign the current user on to the unit, and the user (null: the current user). A unit not IN
	 * QUEUE is left as it is. An auto start that a hold or a precedence rule stops is simply not
	 * made; otherwise the hold raises an error.
	 */
	public void startOperation(String orderId, Number operationKey, String lotId, String serialId, String autoStart,
			boolean checkSkill, boolean checkAllPartsAvailable, boolean checkAllOptionalParts, String signOnUnit, String userId) {
		String unitStatus = null;
		// A unit with no operation row leaves the status null, so the check below returns without
		// starting anything.
		try {
			unitStatus = serialDao.selectSerialOperationStatus(orderId, operationKey, ALL_STEPS, lotId, serialId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		if (!SoluminaUtils.stringEquals(unitStatus, "IN QUEUE")) {
			return;
		}
		String orderStatus = orderDao.selectOrderStatus(orderId);
		// Any other order status ends the start silently, even for a manual start.
		if (!SoluminaUtils.stringEquals(orderStatus, "IN QUEUE") && !SoluminaUtils.stringEquals(orderStatus, "ACTIVE")) {
			return;
		}
		boolean auto = SoluminaUtils.stringEquals(autoStart, "Y");
		// A true result stops the start with no error, for auto and manual starts alike.
		if (operationPrecedenceValidator.checkOperationPrecedence(orderId, operationKey, "START")) {
			return;
		}
		Map stoppingHold = selectStoppingHold(orderId, operationKey, serialId, lotId);
		if (stoppingHold != null) {
			// An auto start skips a held unit quietly; a manual start reports the hold's id and
			// stop type.
			if (auto) {
				return;
			}
			message.raiseError(UNIT_HOLD_ERROR, (String) stoppingHold.get("HOLD_ID"), (String) stoppingHold.get("STOP_TYPE"));
		}

		// A null or empty user id falls back to the current user, who is then the one signed on.
		String user = StringUtils.defaultIfEmpty(userId, ContextUtil.getUsername());
		// The reason recorded is AUTO START only when autoStart is exactly "Y".
		workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId, "ACTIVE", auto ? "AUTO START" : "START", null,
				"START");
		workOrderStatus.updateSerialStatus(orderId, lotId, serialId, "IN PROCESS", auto ? "AUTO START" : "START", null);
		// One timestamp is shared so the unit, its operation and the order get the same start
		// date.
		Date started = new Date();
		serialDao.updateActualStartDate(started, orderId, lotId, serialId);
		serialDao.updateActualStartDate(started, orderId, operationKey, ALL_STEPS, lotId, serialId);
		orderDao.updateActualStartDate(started, orderId);
		operSignOnOff.updateOperationDate(orderId, operationKey, "START");
		if (SoluminaUtils.stringEquals(signOnUnit, "Y")) {
			serialOperSignOnOff.signOnOrderUnitAutomatically(orderId, operationKey, serialId, lotId, user, "ON", null, null);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Unit " + serialId + "/" + lotId + " started at operation " + operationKey + " of order " + orderId
					+ " (checks: skill " + checkSkill + ", parts " + checkAllPartsAvailable + ", optional parts "
					+ checkAllOptionalParts + ")");
		}
	}

	public void checkOperationDataCollectionExecution(String partSiteId, Number workOrderNumber, Number operationNumber,
			String serialNumber, String status, String lotNumber, String userId, String location, boolean checkSkill,
			boolean checkAllPartsAvailable, boolean checkAllOptionalParts, String ownerId, String bcOpt, String warehouse) {
		throw new UnsupportedOperationException("ISerialOperStart.checkOperationDataCollectionExecution has no caller");
	}

	/**
	 * The first open hold of the unit that stops work at the operation (OPER STOP or STEP STOP at
	 * this operation, ORDER STOP or ALL STOP anywhere); null when there is none.
	 */
	private Map selectStoppingHold(String orderId, Number operationKey, String serialId, String lotId) {
		String serialNumber = null;
		try {
			// An unknown serial leaves the number null; the hold query still runs with that null
			// SERIAL_NO.
			serialNumber = serialDao.selectSerialNumber(orderId, serialId, lotId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		List<Map<String, Object>> units = new ArrayList<Map<String, Object>>();
		Map<String, Object> unit = new HashMap<String, Object>();
		unit.put("SERIAL_NO", serialNumber);
		units.add(unit);
		// A null list is treated as no open holds.
		List holds = serialDao.selectOpenHoldExistsOnUnit(orderId, units);
		if (holds == null) {
			return null;
		}
		for (Iterator iterator = holds.iterator(); iterator.hasNext();) {
			Map hold = (Map) iterator.next();
			String stopType = (String) hold.get("STOP_TYPE");
			Number holdOperationKey = (Number) hold.get("OPER_KEY");
			// A hold with no operation key, or -1, applies to every operation; keys compare as
			// doubles, so Integer 10 matches BigDecimal 10.
			boolean atOperation = holdOperationKey == null || holdOperationKey.doubleValue() == -1
					|| (operationKey != null && holdOperationKey.doubleValue() == operationKey.doubleValue());
			// ORDER STOP and ALL STOP stop the unit at any operation; the first matching hold in
			// query order is returned.
			if (SoluminaUtils.stringEquals(stopType, "ORDER STOP") || SoluminaUtils.stringEquals(stopType, "ALL STOP")
					|| (atOperation && (SoluminaUtils.stringEquals(stopType, "OPER STOP") || SoluminaUtils.stringEquals(stopType, "STEP STOP")))) {
				return hold;
			}
		}
		return null;
	}
}
