package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.dao.IUserActivityDao;
import com.alvotor.solumina.sfwid.application.IOperationSignOnOff;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Signs users on and off order operations without asking them (the flow moved the operation
 * back, closed it or cancelled its units) and keeps the operation's actual start and end dates.
 * A user's work on an operation is a WORK_ORDER user activity.
 */
public class OperationSignOnOffImpl implements IOperationSignOnOff {

	private final Log logger = LogFactory.getLog(OperationSignOnOffImpl.class);

	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	private static final String WORK_ORDER = "WORK_ORDER";

	@Reference
	private IUserActivityDao userActivityDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IDateUtils dateUtils;

	/**
	 * Signs every user still signed on to the order operation off, whatever the sign-on type.
	 */
	public void signOffAll(String orderId, Number operationKey) {
		int signedOff = userActivityDao.updateUserActivityWithAnySignOnTypeAnyUser(orderId, ContextUtil.getUsername(), operationKey);
		if (logger.isDebugEnabled()) {
			logger.debug(signedOff + " user(s) signed off operation " + operationKey + " of order " + orderId);
		}
	}

	/**
	 * Signs the user on ("ON") or off ("OFF") the order operation. Once the operation is no longer
	 * IN QUEUE or ACTIVE, signing off signs every user off it.
	 */
	public void signOnAutomatically(String orderId, Number operationKey, String userName, String signOnOff) {
		String user = StringUtils.defaultIfEmpty(userName, ContextUtil.getUsername());
		if (StringUtils.equalsIgnoreCase(signOnOff, "ON")) {
			if (!userActivityDao.selectUserActivityExistsForOrderUnit(user, orderId, operationKey, ALL_STEPS, WORK_ORDER, null,
					"ACTIVE")) {
				userActivityDao.insertUserActivity(user, WORK_ORDER, orderId, "ACTIVE", operationKey, ALL_STEPS, null);
			}
			return;
		}
		String operationStatus = null;
		try {
			operationStatus = operationDao.selectOperationStatus(orderId, operationKey, ALL_STEPS);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		if (SoluminaUtils.stringEquals(operationStatus, "IN QUEUE") || SoluminaUtils.stringEquals(operationStatus, "ACTIVE")) {
			userActivityDao.updateUserActivityWithAnySignOnType(user, orderId, operationKey);
		} else {
			signOffAll(orderId, operationKey);
		}
	}

	/**
	 * Sets the operation's actual start date (action START, only when it has none yet) or end
	 * date (END) to now; RESUME clears the end date again. Other actions change nothing.
	 */
	public void updateOperationDate(String orderId, Number operationKey, String action) {
		String dateAction = StringUtils.upperCase(action);
		if (SoluminaUtils.stringEquals(dateAction, "START")) {
			Date actualStartDate = null;
			try {
				actualStartDate = operationDao.selectActualStartDate(orderId, operationKey, ALL_STEPS);
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
			if (actualStartDate != null) {
				return;
			}
		} else if (!SoluminaUtils.stringEquals(dateAction, "END") && !SoluminaUtils.stringEquals(dateAction, "RESUME")) {
			return;
		}
		Date date = SoluminaUtils.stringEquals(dateAction, "RESUME") ? null : dateUtils.selectDBSystemDate();
		operationDao.updateOperationDescription(orderId, date, dateAction, ContextUtil.getUsername(), null, operationKey, ALL_STEPS);
	}
}
