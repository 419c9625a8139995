package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IOperationPrecedenceValidator;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Checks the precedence rules of order operations (SFWID_OPER_PRECEDENCE): an action on an
 * operation (START) may need another operation (the precedent) to have started or completed
 * first. A broken rule is shown to the user and reported as true, so the caller stops quietly.
 */
public class OperationPrecedenceValidatorImpl implements IOperationPrecedenceValidator {

	private final Log logger = LogFactory.getLog(OperationPrecedenceValidatorImpl.class);

	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	/** The precedent operation has not reached the condition (arguments: its number, the condition). */
	static final String PRECEDENCE_NOT_MET_MESSAGE = "MFI_OPER_PRECEDENCE_NOT_MET";

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IMessage message;

	/**
	 * True (after showing why) when a precedence rule of the operation for the action
	 * (calledFrom, e.g. START) is not met: its precedent must have completed (CONDITION COMPLETE:
	 * CLOSE, COMPLETE, EXCLUDE, CANCEL or SKIP) or started (CONDITION START: ACTIVE or a completed
	 * status).
	 */
	public boolean checkOperationPrecedence(String orderId, Number operationKey, String calledFrom) {
		String action = StringUtils.defaultIfEmpty(StringUtils.upperCase(calledFrom), "START");
		List rules = operationDao.selectOperationPrecedenceInfo(orderId, operationKey, action);
		if (rules == null) {
			return false;
		}
		for (Iterator iterator = rules.iterator(); iterator.hasNext();) {
			Map rule = (Map) iterator.next();
			String condition = StringUtils.upperCase((String) rule.get("CONDITION"));
			String precedentStatus = (String) rule.get("PRECEDENT_OPER_STATUS");
			if (!isConditionMet(condition, precedentStatus)) {
				String precedentNumber = String.valueOf(rule.get("PRECEDENT_OPER_NO") != null ? rule.get("PRECEDENT_OPER_NO")
						: rule.get("PRECEDENT_OPER_KEY"));
				message.showMessage(PRECEDENCE_NOT_MET_MESSAGE, precedentNumber, condition);
				if (logger.isDebugEnabled()) {
					logger.debug("Operation " + operationKey + " of order " + orderId + " may not " + action + ": operation "
							+ precedentNumber + " is " + precedentStatus);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * As checkOperationPrecedence for START, skipped (false) when the operation is already
	 * ACTIVE.
	 */
	public boolean checkOperationPrecedenceIfOperStatusNotActive(String orderId, Number operationKey) {
		String operationStatus = null;
		try {
			operationStatus = operationDao.selectOperationStatus(orderId, operationKey, ALL_STEPS);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		if (SoluminaUtils.stringEquals(operationStatus, "ACTIVE")) {
			return false;
		}
		return checkOperationPrecedence(orderId, operationKey, "START");
	}

	/**
	 * True when the precedence of one of the group job's operations (rows with ORDER_ID and
	 * OPER_KEY) is not met for starting it.
	 */
	public boolean checkGroupJobOperationPrecedenceIfOperStatusNotActive(String groupJobNo, List<Map<String, Object>> operations) {
		if (operations == null) {
			return false;
		}
		for (Map<String, Object> operation : operations) {
			String orderId = (String) operation.get("ORDER_ID");
			Number operationKey = (Number) operation.get("OPER_KEY");
			if (orderId != null && operationKey != null && checkOperationPrecedenceIfOperStatusNotActive(orderId, operationKey)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isConditionMet(String condition, String status) {
		boolean completed = SoluminaUtils.stringEquals(status, "CLOSE") || SoluminaUtils.stringEquals(status, "COMPLETE")
				|| SoluminaUtils.stringEquals(status, "EXCLUDE") || SoluminaUtils.stringEquals(status, "CANCEL")
				|| SoluminaUtils.stringEquals(status, "SKIP");
		if (SoluminaUtils.stringEquals(condition, "START")) {
			return completed || SoluminaUtils.stringEquals(status, "ACTIVE");
		}
		return completed;
	}
}
