package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sffnd.dao.IUserActivityDao;
import com.alvotor.solumina.sfwid.application.ISerialOperationSignOnOff;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Signs users on and off the units (serials or lots) of an order operation. A user's work on a
 * unit is a WORK_ORDER user activity of the order operation that names the unit's serial.
 */
public class SerialOperationSignOnOffImpl implements ISerialOperationSignOnOff {

	private final Log logger = LogFactory.getLog(SerialOperationSignOnOffImpl.class);

	/**
	 * Activities are recorded and looked up with step -1, not per step.
	 */
	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	private static final String WORK_ORDER = "WORK_ORDER";

	@Reference
	private IUserActivityDao userActivityDao;

	public String signOnOperationOK(String siteId, Number workOrderNumber, String partNumberAndOperations, String partOwnerSiteId) {
		throw new UnsupportedOperationException("ISerialOperationSignOnOff.signOnOperationOK(4 arguments) has no caller");
	}

	public String signOnOperationOK(String siteId, Number workOrderNumber, String operationNumber, String partNumber,
			boolean isMfgAreaProcess, Map mainInOut) {
		throw new UnsupportedOperationException("ISerialOperationSignOnOff.signOnOperationOK(6 arguments) has no caller");
	}

	/**
	 * Signs the user on ("ON") or off ("OFF") the unit at the order operation without asking. The
	 * callers pass the order id, the operation key, the serial id, the lot id, the user (null:
	 * the current user), ON or OFF, and two values (material transfer statuses) that are null
	 * from every caller. Signing on twice keeps one activity; signing off a user not on the unit
	 * changes nothing.
	 */
	public void signOnOrderUnitAutomatically(String orderId, Number operationKey, String serialId, String lotId, String userName,
			String signOnOff, String transferMaterialHeaderStatus, String transferMaterialLineStatus) {
		// An empty name, as well as null, falls back to the current user.
		String user = StringUtils.defaultIfEmpty(userName, ContextUtil.getUsername());
		// ON and OFF are matched ignoring case. Any other value changes nothing and only logs.
		if (StringUtils.equalsIgnoreCase(signOnOff, "ON")) {
			// Checked first so that signing on again does not insert a second ACTIVE activity for
			// the same user, unit and operation.
			if (!userActivityDao.selectUserActivityExistsForOrderUnit(user, orderId, operationKey, ALL_STEPS, WORK_ORDER, serialId,
					"ACTIVE")) {
				userActivityDao.insertUserActivity(user, WORK_ORDER, orderId, "ACTIVE", operationKey, ALL_STEPS, serialId);
			}
		} else if (StringUtils.equalsIgnoreCase(signOnOff, "OFF")) {
			// Sign-off updates the user's activity for the unit. The lot id is used only in the
			// log, and the two transfer statuses not at all.
			userActivityDao.updateUserActivity(user, WORK_ORDER, orderId, operationKey, ALL_STEPS, serialId);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("User " + user + " signed " + signOnOff + " unit " + serialId + "/" + lotId + " at operation " + operationKey
					+ " of order " + orderId);
		}
	}

	public void insertOrderUnitSignOn(String partSiteId, Number workOrderNumber, String operationNumber, String serialNumber,
			String partNumber, String partOwnerSiteId) {
		throw new UnsupportedOperationException("ISerialOperationSignOnOff.insertOrderUnitSignOn has no caller");
	}

	public void updateOrderUnitSignOnOff(String partSiteId, Number workOrderNumber, String operationNumber, String serialNumber,
			String partOwnerSiteId) {
		throw new UnsupportedOperationException("ISerialOperationSignOnOff.updateOrderUnitSignOnOff has no caller");
	}

	public void preExecuteOrderUnitSignOnOff(String siteId, Number workOrderNumber, String location) {
		throw new UnsupportedOperationException("ISerialOperationSignOnOff.preExecuteOrderUnitSignOnOff(3 arguments) has no caller");
	}

	public void preExecuteOrderUnitSignOnOff(String partSiteId, Number workOrderNumber, String operationNumber, String serialNumber,
			String partNumber) {
		throw new UnsupportedOperationException("ISerialOperationSignOnOff.preExecuteOrderUnitSignOnOff(5 arguments) has no caller");
	}

	public void checkOperationOkAndSignOn(String partSiteId, Number workOrderNumber, String operationNumber, String partNumber,
			String serialNumber, String partOwnerSiteId) {
		throw new UnsupportedOperationException("ISerialOperationSignOnOff.checkOperationOkAndSignOn has no caller");
	}
}
