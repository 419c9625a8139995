package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IUserDao;
import com.alvotor.solumina.sfwid.application.IOverInspectionHold;
import com.alvotor.solumina.sfwid.application.IOverInspectionValidator;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Over-inspection checks of an operation: whether its data collections call for an
 * over-inspection hold (and then raising it), whether such a hold stops the operation or some
 * of its units, and whether a user is an active inspector.
 * <p>
 * The over-inspection hold is an OVER INSPECTION HOLD with stop type OPER STOP, on the
 * operation or, when the foundation parameter LEVEL_OF_OVER_INSPECTION_HOLD is UNIT HOLD, on the
 * units whose data collections were selected for over inspection.
 * </p>
 */
public class OverInspectionValidatorImpl implements IOverInspectionValidator {

	/**
	 * Used only for debug output, including the serial lookups that fail and are skipped.
	 */
	private final Log logger = LogFactory.getLog(OverInspectionValidatorImpl.class);

	private static final String OVER_INSPECTION_HOLD = "OVER INSPECTION HOLD";

	private static final String MANUAL_OVER_INSPECTION_HOLD = "MANUAL OVER INSPECTION HOLD";

	@Reference
	private IStepDatColDao widStepDatColDao;

	@Reference
	private IAssembleDao assembleDao;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IGlobalConfigurationDao globalConfigurationDao;

	@Reference
	private IUserDao userDao;

	@Reference
	private IOverInspectionHold overInspectionHold;

	/**
	 * Whether the operation needs an over-inspection hold, and if so raises it (with the units,
	 * end date and notes given by a manual request). Data collections of the operation waiting for
	 * their over inspection call for the hold; a manual request also takes audited data
	 * collections not yet chosen for over inspection. The caller passes calledFrom third, then the
	 * lot and serial lists (";"-separated), the scheduled end date and the notes.
	 */
	public boolean overInspectionCheck(String orderId, Number operationKey, String calledFrom, String lotList, String serialList,
			String scheduledEndDate, String notes) {
		// Any over-inspection data collection of the operation still incomplete calls for the
		// hold, whatever calledFrom says.
		boolean holdRequired = !widStepDatColDao.isOverInspectionDCComplete(orderId, operationKey);
		// Only a manual request, matched without regard to case, also looks at audited data
		// collections. For any other caller a complete set means no hold is raised.
		if (!holdRequired && StringUtils.equalsIgnoreCase(calledFrom, MANUAL_OVER_INSPECTION_HOLD)) {
			holdRequired = widStepDatColDao.isDCWithOverInspectionAuditExists(orderId, operationKey, null, null);
		}
		if (holdRequired) {
			// The hold is raised only here and only when required. The returned flag tells the
			// caller whether it was raised.
			overInspectionHold.createOverInspectionHold(orderId, operationKey, calledFrom, lotList, serialList, scheduledEndDate,
					notes);
		}
		return holdRequired;
	}

	/**
	 * Whether an open (or in work) over-inspection hold stops the operation. On a unit-level hold
	 * with units given (";"-separated serial numbers), only a hold on one of those units counts.
	 * calledFrom only tells where the check comes from.
	 */
	public boolean overInspectionHoldExists(String orderId, Number operationKey, String serialList, String calledFrom) {
		// Only an open hold of type OVER INSPECTION HOLD with stop type OPER STOP counts. The
		// MANUAL OVER INSPECTION HOLD name is not looked up here.
		boolean holdExists = widStepDatColDao.selectHoldExists(orderId, operationKey, "OPEN", "OPER STOP", OVER_INSPECTION_HOLD);
		// No such hold gives false straight away. Without units the operation-level answer stands
		// and the parameter is never read.
		if (!holdExists || StringUtils.isEmpty(serialList)) {
			return holdExists;
		}
		String level = globalConfigurationDao.selectParameterValue("FOUNDATION", "LEVEL_OF_OVER_INSPECTION_HOLD");
		// Any level other than UNIT HOLD, an unset parameter included, means the hold stops every
		// unit.
		if (!SoluminaUtils.stringEquals(level, "UNIT HOLD")) {
			return true;
		}
		Map hold = assembleDao.selectOrderOverInspectionHoldInfo(orderId, operationKey);
		String holdId = (hold == null) ? null : (String) hold.get("HOLD_ID");
		// Without a hold id the units cannot be matched against the hold, so the hold is taken to
		// stop them all.
		if (StringUtils.isEmpty(holdId)) {
			return true;
		}
		// split drops empty tokens, so "S1;;S2" checks only S1 and S2. Each token is trimmed
		// before the lookup.
		for (String serialNumber : StringUtils.split(serialList, ";")) {
			try {
				// A serial number that matches no unit, or more than one, throws
				// IncorrectResultSizeDataAccessException. That unit is skipped and the next one is
				// checked.
				Map ids = serialDao.selectSerialIdAndLotIdFromSerialDescription(orderId, serialNumber.trim());
				if (ids != null && widStepDatColDao.selectUnitHoldExists(holdId, (String) ids.get("SERIAL_ID"))) {
					return true;
				}
			} catch (IncorrectResultSizeDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
		}
		// The hold exists, but none of the given units is on it, so these units are not stopped.
		return false;
	}

	/**
	 * Whether the user is an active inspector: approved or certified (operator inspector), or
	 * approved for over inspection. The second argument tells the role asked for
	 * (OPERATOR_INSPECTOR) or where the check comes from; every role is judged the same way.
	 */
	public boolean isUserActiveInspector(String userId, String calledFrom) {
		// A null or empty user is never an inspector, and the DAO is not asked.
		if (StringUtils.isEmpty(userId)) {
			return false;
		}
		// The answer rests on this one DAO check. calledFrom is not passed on.
		return userDao.isRequiredLastEyeExamDate(userId);
	}
}
