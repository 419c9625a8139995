package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Holds of work orders (SFWID_HOLDS): raising them on the order, an operation or some units,
 * closing, approving or rejecting them, and the hold status that follows for the order and its
 * units. A hold stops work according to its stop type: ORDER STOP and ALL STOP stop the order,
 * OPER STOP and STEP STOP the operation, ORDER COMPLETION and OPER COMPLETION the completion of
 * the order or the operation.
 * <p>
 * Hold statuses: OPEN, IN WORK, CLOSED; a VERIFY REWORK HOLD may also be APPROVE or REJECT.
 * </p>
 */
public class HoldImpl implements IHold {

	private final Log logger = LogFactory.getLog(HoldImpl.class);

	private static final String OPEN = "OPEN";

	private static final String IN_WORK = "IN WORK";

	private static final String CLOSED = "CLOSED";

	private static final String VERIFY_REWORK_HOLD = "VERIFY REWORK HOLD";

	private static final String EXCEEDED_PART_LIMITS = "EXCEEDED PART LIMITS";

	/** A mandatory field is empty (argument: the field's name). */
	private static final String MANDATORY_FIELD_ERROR = "MFI_1103";

	/** An unparsable scheduled end date (arguments: the parse error and the date mask). */
	private static final String DATE_FORMAT_ERROR = "MFI_C836B35943E843668055C8183126E756";

	/** Stop types by the weight they give the hold status; the heaviest open hold wins. */
	private static final String[] STOP_TYPES_BY_WEIGHT = {"OPER COMPLETION", "STEP STOP", "OPER STOP", "ORDER COMPLETION",
			"ORDER STOP", "ALL STOP"};

	@Reference
	private IHoldDao holdDao;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IStepDatColDao widStepDatColDao;

	@Reference
	private IAsWorkedBomDao asWorkedBomDao;

	@Reference
	private IDateUtils dateUtils;

	@Reference
	private IMessage message;

	public void insertHold(String orderId, String operationNumber, String holdType, String stopType, String scheduledEndDate,
			String holdNotes, String orderNumber, String serialNumberList, String lotNumberList, String holdRef1, String holdRef2,
			String holdRef3, String holdRef4, String holdRef5) {
		// The short form passes no references 6 to 8, so nothing extra is logged.
		insertHold(orderId, operationNumber, holdType, stopType, scheduledEndDate, holdNotes, orderNumber, serialNumberList,
				lotNumberList, holdRef1, holdRef2, holdRef3, holdRef4, holdRef5, null, null, null);
	}

	/**
	 * As the short form. The hold table keeps five references; holdRef6 to holdRef8 (given only
	 * by the supersede hold) are written to the log.
	 */
	public void insertHold(String orderId, String operationNumber, String holdType, String stopType, String scheduledEndDate,
			String holdNotes, String orderNumber, String serialNumberList, String lotNumberList, String holdRef1, String holdRef2,
			String holdRef3, String holdRef4, String holdRef5, String holdRef6, String holdRef7, String holdRef8) {
		// References 6 to 8 have no column, so they only reach the debug log.
		if (logger.isDebugEnabled() && (holdRef6 != null || holdRef7 != null || holdRef8 != null)) {
			logger.debug(holdType + " of order " + orderNumber + ": references 6 to 8 " + holdRef6 + ", " + holdRef7 + ", "
					+ holdRef8);
		}
		// This calls the full form directly: no user fields, includeUcfFlag "N", flags "N" and no
		// assigned item.
		insertHold(orderId, operationNumber, holdType, stopType, scheduledEndDate, holdNotes, orderNumber, serialNumberList,
				lotNumberList, holdRef1, holdRef2, holdRef3, holdRef4, holdRef5, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, "N", null, null, null, null, null, "N", "N", "N", null);
	}

	public void insertHold(String orderId, String operationNumber, String holdType, String stopType, String scheduledEndDate,
			String holdNotes, String orderNumber, String serialNumberList, String lotNumberList, String holdRef1, String holdRef2,
			String holdRef3, String holdRef4, String holdRef5, String ucfHoldVarchar1, String ucfHoldVarchar2,
			String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7,
			String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10, String ucfHoldVarchar11,
			String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15,
			Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5,
			String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5,
			Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag,
			String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001,
			String ucfHoldVarchar40002, String flag1, String flag2, String flag3) {
		// The assigned item is null, so the hold is not tied to an installed item.
		insertHold(orderId, operationNumber, holdType, stopType, scheduledEndDate, holdNotes, orderNumber, serialNumberList,
				lotNumberList, holdRef1, holdRef2, holdRef3, holdRef4, holdRef5, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3,
				ucfHoldVarchar4, ucfHoldVarchar5, ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9,
				ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14, ucfHoldVarchar15,
				ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5, ucfHoldFlag1, ucfHoldFlag2,
				ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4, ucfHoldDate5,
				includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553, ucfHoldVarchar40001,
				ucfHoldVarchar40002, flag1, flag2, flag3, null);
	}

	/**
	 * Raises an OPEN hold on the order, or on the operation when operationNumber is given, from
	 * now until the scheduled end date (text in the client's date format, empty for none). The
	 * units in serialNumberList (or, without serials, the units of the lots in lotNumberList),
	 * both ";"-separated, are the only ones it stops; without units it stops every unit.
	 * assignedItemId is the installed item the hold is raised for. The hold status of the order
	 * and its units is then rolled up. A hold without a hold type is refused.
	 */
	public void insertHold(String orderId, String operationNumber, String holdType, String stopType, String scheduledEndDate,
			String holdNotes, String orderNumber, String serialNumberList, String lotNumberList, String holdRef1, String holdRef2,
			String holdRef3, String holdRef4, String holdRef5, String ucfHoldVarchar1, String ucfHoldVarchar2,
			String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7,
			String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10, String ucfHoldVarchar11,
			String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15,
			Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5,
			String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5,
			Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag,
			String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001,
			String ucfHoldVarchar40002, String flag1, String flag2, String flag3, String assignedItemId) {
		// Hold type is the only mandatory field checked.
		if (StringUtils.isEmpty(holdType)) {
			message.raiseError(MANDATORY_FIELD_ERROR, "Hold Type");
		}
		String userName = ContextUtil.getUsername();
		String holdId = holdDao.selectNextHoldSequence();
		Number operationKey = null;
		if (StringUtils.isNotEmpty(operationNumber)) {
			// An operation number that is not found only logs the error. The hold is then stored
			// with that number but without an operation key.
			try {
				operationKey = widStepDatColDao.selectOperationKey(orderId, operationNumber);
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
		}
		// The start date is the database clock, not the server's, so it orders correctly with
		// other database timestamps.
		Date scheduledStartDate = dateUtils.selectDBSystemDate();
		Date scheduledEnd = parseScheduledEndDate(scheduledEndDate);

		// An empty operation number is stored as null, so the hold counts as raised on the order.
		holdDao.insertHold(holdId, userName, orderId, StringUtils.defaultIfEmpty(operationNumber, null), holdType, stopType, OPEN,
				assignedItemId, null, scheduledStartDate, scheduledEnd, holdNotes, operationKey, holdRef1, holdRef2, holdRef3,
				holdRef4, holdRef5, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5,
				ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9, ucfHoldVarchar10, ucfHoldVarchar11,
				ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14, ucfHoldVarchar15, ucfHoldNumber1, ucfHoldNumber2,
				ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5, ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4,
				ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4, ucfHoldDate5, includeUcfFlag,
				ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553, ucfHoldVarchar40001, ucfHoldVarchar40002, flag1, flag2,
				flag3, null, null, null, operationKey == null ? null : Integer.valueOf(-1));

		// Without resolvable units no serial hold rows are written. The roll-up then treats the
		// hold as covering the whole order.
		for (String[] unit : selectUnits(orderId, serialNumberList, lotNumberList)) {
			serialDao.insertSerialHolds(holdId, orderId, unit[0], unit[1], userName, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null);
		}
		if (logger.isDebugEnabled()) {
			logger.debug(holdType + " " + holdId + " (" + stopType + ") raised on order " + orderNumber
					+ (operationKey == null ? "" : " operation " + operationNumber));
		}
		// The roll-up must follow the serial rows. Run earlier, it would see the new hold without
		// units and apply it to every unit.
		rollUpHold(orderId, operationNumber, holdId);
	}

	/**
	 * Rolls the hold statuses up after a hold of the order was raised or changed.
	 */
	public void rollUpHold(String orderId, String operationNumber, String holdId) {
		updateHoldStatus(orderId);
	}

	/**
	 * Closes the hold (see the long form) with the given notes.
	 */
	public void closeHold(String orderId, String operationNumber, String holdId, String notes) {
		// includeUcfFlag is "N", so the user-defined fields of the hold are not written.
		closeHold(orderId, operationNumber, holdId, notes, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				"N", null, null, null, null, null, null);
	}

	public void closeHold(String orderId, String operationNumber, String holdId, String notes, String calledFrom,
			String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5,
			String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
			String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14,
			String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4,
			Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4,
			String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5,
			String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553,
			String ucfHoldVarchar40001, String ucfHoldVarchar40002, String calledFromHoldClose) {
		// No nexting keys and no group job: the hold is looked up under orderId.
		closeHold(orderId, operationNumber, holdId, notes, calledFrom, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3,
				ucfHoldVarchar4, ucfHoldVarchar5, ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9,
				ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14, ucfHoldVarchar15,
				ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5, ucfHoldFlag1, ucfHoldFlag2,
				ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4, ucfHoldDate5,
				includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553, ucfHoldVarchar40001,
				ucfHoldVarchar40002, calledFromHoldClose, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Closes the hold: it becomes CLOSED now, with the notes (and the user-defined fields when
	 * includeUcfFlag is "Y"). A hold closed from a group job is looked up under the group job's
	 * order. A hold already closed, or not found, is left as it is. The nexting keys only tell
	 * where the user continues and change nothing here.
	 */
	public void closeHold(String orderId, String operationNumber, String holdId, String notes, String calledFrom,
			String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5,
			String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
			String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14,
			String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4,
			Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4,
			String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5,
			String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553,
			String ucfHoldVarchar40001, String ucfHoldVarchar40002, String calledFromHoldClose, Number nextingOperKey,
			Number nextingStepKey, String groupJobNo, Number groupJobStepKey, String groupJobNavLevel, String groupJobStepNo,
			String groupJobPlanId, Number groupJobPlanVer, Number groupJobPlanRev, Number groupJobPlanAlt, String groupJobOrderId) {
		setHoldStatus(orderId, holdId, notes, CLOSED, groupJobNo, groupJobOrderId, ucfHoldVarchar1, ucfHoldVarchar2,
				ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5, ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8,
				ucfHoldVarchar9, ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14,
				ucfHoldVarchar15, ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5, ucfHoldFlag1,
				ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4,
				ucfHoldDate5, includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553, ucfHoldVarchar40001,
				ucfHoldVarchar40002);
		// The nexting keys reach only the log.
		if (logger.isDebugEnabled() && nextingOperKey != null) {
			logger.debug("Hold " + holdId + " closed from " + calledFromHoldClose + " at operation " + nextingOperKey + " step "
					+ nextingStepKey);
		}
	}

	/**
	 * Settles a verify-rework hold as holdStatus says: APPROVE (the rework is verified), REJECT
	 * (the units must be dispositioned again) or CLOSED (see closeHold).
	 */
	public void approveRejectOrCloseHold(String orderId, String operationNumber, String holdId, String notes, String calledFrom,
			String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5,
			String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
			String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14,
			String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4,
			Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4,
			String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5,
			String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553,
			String ucfHoldVarchar40001, String ucfHoldVarchar40002, String calledFromHoldClose, Number nextingOperKey,
			Number nextingStepKey, String groupJobNo, Number groupJobStepKey, String groupJobNavLevel, String groupJobStepNo,
			String groupJobPlanId, Number groupJobPlanVer, Number groupJobPlanRev, Number groupJobPlanAlt, String groupJobOrderId,
			String holdStatus) {
		// An empty status closes the hold. Case is ignored, and any value other than REJECT or
		// APPROVE also closes.
		String status = StringUtils.upperCase(StringUtils.defaultIfEmpty(holdStatus, CLOSED));
		if (SoluminaUtils.stringEquals(status, "REJECT")) {
			// For a group job the hold belongs to groupJobOrderId when given, else to orderId.
			String holdOrderId = StringUtils.isNotEmpty(groupJobNo) ? StringUtils.defaultIfEmpty(groupJobOrderId, orderId) : orderId;
			// REJECT updates the notes and the reject action rather than going through
			// setHoldStatus, so a CLOSED hold is not skipped here.
			holdDao.updateHoldNotes(holdId, holdOrderId, notes, ContextUtil.getUsername());
			holdDao.updateHoldRejectAction(holdId, holdOrderId, ContextUtil.getUsername());
			updateHoldStatus(holdOrderId);
		} else if (SoluminaUtils.stringEquals(status, "APPROVE")) {
			// APPROVE is neither OPEN nor IN WORK, so after the roll-up an approved hold no longer
			// stops work.
			setHoldStatus(orderId, holdId, notes, "APPROVE", groupJobNo, groupJobOrderId, ucfHoldVarchar1, ucfHoldVarchar2,
					ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5, ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8,
					ucfHoldVarchar9, ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14,
					ucfHoldVarchar15, ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5,
					ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3,
					ucfHoldDate4, ucfHoldDate5, includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553,
					ucfHoldVarchar40001, ucfHoldVarchar40002);
		} else {
			closeHold(orderId, operationNumber, holdId, notes, calledFrom, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3,
					ucfHoldVarchar4, ucfHoldVarchar5, ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9,
					ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14, ucfHoldVarchar15,
					ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5, ucfHoldFlag1, ucfHoldFlag2,
					ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4,
					ucfHoldDate5, includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553,
					ucfHoldVarchar40001, ucfHoldVarchar40002, calledFromHoldClose, nextingOperKey, nextingStepKey, groupJobNo,
					groupJobStepKey, groupJobNavLevel, groupJobStepNo, groupJobPlanId, groupJobPlanVer, groupJobPlanRev,
					groupJobPlanAlt, groupJobOrderId);
		}
	}

	/**
	 * Closes the holds of holdList (rows with HOLD_ID) when holdExist is true: the installed item
	 * they were raised for is within its limits again.
	 */
	public void closeHoldIfExists(String orderId, String operationNumber, boolean holdExist, List holdList) {
		// With holdExist false or no list, nothing is closed.
		if (!holdExist || holdList == null) {
			return;
		}
		for (Iterator iterator = holdList.iterator(); iterator.hasNext();) {
			Map hold = (Map) iterator.next();
			String holdId = (String) hold.get("HOLD_ID");
			// Rows without HOLD_ID are skipped. The short close form keeps the user fields and
			// takes the row's notes.
			if (StringUtils.isNotEmpty(holdId)) {
				closeHold(orderId, operationNumber, holdId, (String) hold.get("NOTES"));
			}
		}
	}

	/**
	 * True when the installed item's accumulated hours or cycles pass the flight hours or cycles
	 * allowed, or its expiration date is reached. A missing value does not count.
	 */
	public boolean checkHold(Number flightHours, Number flightCycles, Number accumulatedHours, Number accumulatedCycles,
			Date expirationDate, Date currentDate) {
		// The limits are strict: 100 accumulated hours against 100 allowed raise no hold, while
		// 100.5 does.
		if (flightHours != null && accumulatedHours != null && accumulatedHours.doubleValue() > flightHours.doubleValue()) {
			return true;
		}
		if (flightCycles != null && accumulatedCycles != null && accumulatedCycles.doubleValue() > flightCycles.doubleValue()) {
			return true;
		}
		// Without a current date the JVM clock is used. Reaching the expiration instant itself
		// already counts.
		Date today = (currentDate == null) ? new Date() : currentDate;
		return expirationDate != null && !today.before(expirationDate);
	}

	/**
	 * On installing a part (action INSERT): raises an EXCEEDED PART LIMITS hold (stop type ORDER
	 * COMPLETION) on the order when the installed unit is beyond its limits on this order, unless
	 * the order's program and location are both ANY. asWorkedBomMap describes the installation
	 * (OPER_KEY, OPER_NO, PART_NO, SERIAL_ID, LOT_ID, PARENT_SERIAL_NO, PARENT_LOT_NO, ORDER_NO,
	 * ASGND_ITEM_ID, PART_DAT_COL_ID).
	 */
	public void createHoldWhilePartDCCollection(String orderId, String asWorkedBomId, String p3, String p4, String p5, String p6,
			String p7, String p8, String action, String program, String workLocation, Map asWorkedBomMap,
			String componentSerialNumber) {
		// A removal goes to the close branch; program and location play no part there.
		if (SoluminaUtils.stringEquals(action, "REM")) {
			createHoldWhilePartDCCollection(orderId, asWorkedBomId, p3, p4, p5, p6, p7, p8, action, componentSerialNumber);
			return;
		}
		// Both program and location must be ANY (empty counts as ANY) to skip. One specific value
		// is enough to check.
		if (asWorkedBomMap == null || (SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(program, "ANY"), "ANY")
				&& SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(workLocation, "ANY"), "ANY"))) {
			return;
		}
		String partNumber = (String) asWorkedBomMap.get("PART_NO");
		String serialId = (String) asWorkedBomMap.get("SERIAL_ID");
		String lotId = (String) asWorkedBomMap.get("LOT_ID");
		List installedOn = asWorkedBomDao.selectOrderOnInstalledItem(partNumber, serialId, lotId);
		for (Iterator iterator = installedOn.iterator(); iterator.hasNext();) {
			Map installed = (Map) iterator.next();
			// Only installations on this order are judged.
			if (!StringUtils.equals(orderId, (String) installed.get("ORDER_ID"))) {
				continue;
			}
			boolean holdNeeded = checkHold((Number) installed.get("FLIGHT_HOURS"), (Number) installed.get("FLIGHT_CYCLES"),
					(Number) installed.get("ACCUMULATED_HOURS"), (Number) installed.get("ACCUMULATED_CYCLES"),
					(Date) installed.get("EXPIRATION_DATE"), (Date) installed.get("CURRENT_DATE"));
			if (!holdNeeded) {
				continue;
			}
			Number operationKey = (Number) asWorkedBomMap.get("OPER_KEY");
			String operationNumber = (String) asWorkedBomMap.get("OPER_NO");
			String parentSerialNumber = (String) asWorkedBomMap.get("PARENT_SERIAL_NO");
			String assignedItemId = (String) asWorkedBomMap.get("ASGND_ITEM_ID");
			String partDataCollectionId = (String) asWorkedBomMap.get("PART_DAT_COL_ID");
			// An open hold already raised for the same installed item prevents a duplicate when
			// the part data is collected again.
			List holds = holdDao.selectHoldExistsForInstalledItem(orderId, operationKey, operationNumber, componentSerialNumber,
					partNumber, assignedItemId, parentSerialNumber, asWorkedBomId, partDataCollectionId);
			if (holds.isEmpty()) {
				// Reference 1 is the component serial and reference 4 the as-worked BOM id. The
				// removal branch matches holds on these two. The parent serial and lot are the
				// units held.
				insertHold(orderId, operationNumber, EXCEEDED_PART_LIMITS, "ORDER COMPLETION", null, null,
						(String) asWorkedBomMap.get("ORDER_NO"), parentSerialNumber, (String) asWorkedBomMap.get("PARENT_LOT_NO"),
						componentSerialNumber, partNumber, parentSerialNumber, asWorkedBomId, partDataCollectionId, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, "Y", null, null, null, null, null, "N", "N", "N",
						assignedItemId);
			}
			// The method stops after the first installation on this order that is over its limits,
			// whether or not a hold was inserted.
			return;
		}
	}

	/**
	 * On removing a part (action REM): closes the open EXCEEDED PART LIMITS holds raised for the
	 * as-worked BOM entry of the removed unit.
	 */
	public void createHoldWhilePartDCCollection(String orderId, String asWorkedBomId, String p3, String p4, String p5, String p6,
			String p7, String p8, String action, String componentSerialNumber) {
		List<Map<String, Object>> holds = holdDao.selectOrderHolds(orderId);
		for (Map<String, Object> hold : holds) {
			String status = (String) hold.get("HOLD_STATUS");
			// An empty component serial matches every hold of the BOM entry. Only OPEN or IN WORK
			// holds are closed.
			if (SoluminaUtils.stringEquals((String) hold.get("HOLD_TYPE"), EXCEEDED_PART_LIMITS)
					&& StringUtils.equals(asWorkedBomId, (String) hold.get("HOLD_REF4"))
					&& (StringUtils.isEmpty(componentSerialNumber) || StringUtils.equals(componentSerialNumber, (String) hold.get("HOLD_REF1")))
					&& (SoluminaUtils.stringEquals(status, OPEN) || SoluminaUtils.stringEquals(status, IN_WORK))) {
				closeHold(orderId, (String) hold.get("OPER_NO"), (String) hold.get("HOLD_ID"), (String) hold.get("NOTES"));
			}
		}
	}

	/**
	 * The hold light of the units installed for the planned item by the part data collection:
	 * RED when an open hold stops work on one of them, YELLOW when only other holds are open, an
	 * empty text when none is. The holds already read for the operation (by part data collection
	 * id) are used when given.
	 */
	public String selectInstalledPartsUnitsHold(String plannedItemNo, String plannedItemRev, String orderId,
			String partDataCollectionId, Map<String, List<Map<String, Object>>> instanceLevelPartHoldMap, String woSerialFlag) {
		List holds = null;
		if (instanceLevelPartHoldMap != null) {
			// A key missing from the map gives null and falls back to the query. An empty list in
			// the map is used as it is and gives "".
			holds = instanceLevelPartHoldMap.get(partDataCollectionId);
		}
		if (holds == null) {
			holds = holdDao.selectInstalledPartsUnitsHold(plannedItemNo, plannedItemRev, orderId, partDataCollectionId);
		}
		return getLedStatus(holds);
	}

	/**
	 * The hold light (see selectInstalledPartsUnitsHold) of the issued component unit.
	 */
	public String selectIssuedPartsUnitsHold(String itemNo, String itemChange, String serialNumber, String lotNumber) {
		// Without an item number the result is "" and the database is not read.
		if (StringUtils.isEmpty(itemNo)) {
			return "";
		}
		return getLedStatus(holdDao.selectIssuedPartsUnitsHold(itemNo, itemChange, serialNumber, lotNumber));
	}

	/**
	 * Recomputes the hold status of the order and of its units: the stop type of the heaviest hold
	 * still open or in work that applies (see STOP_TYPES_BY_WEIGHT), none when no hold is open. A
	 * hold with units applies to those units only.
	 */
	public void updateHoldStatus(String orderId) {
		String userName = ContextUtil.getUsername();
		List<Map<String, Object>> holds = holdDao.selectOrderHolds(orderId);
		List<Map<String, Object>> openHolds = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> hold : holds) {
			String status = (String) hold.get("HOLD_STATUS");
			// APPROVE, REJECT and CLOSED holds play no part in the roll-up.
			if (SoluminaUtils.stringEquals(status, OPEN) || SoluminaUtils.stringEquals(status, IN_WORK)) {
				openHolds.add(hold);
			}
		}
		String orderHoldStatus = null;
		List<Object[]> unitHolds = new ArrayList<Object[]>();
		for (Map<String, Object> hold : openHolds) {
			String stopType = (String) hold.get("STOP_TYPE");
			Set<String> serialIds = new HashSet<String>();
			for (Iterator iterator = holdDao.selectSerialNumbers((String) hold.get("HOLD_ID")).iterator(); iterator.hasNext();) {
				serialIds.add((String) ((Map) iterator.next()).get("SERIAL_ID"));
			}
			unitHolds.add(new Object[] {stopType, serialIds});
			// A hold without units weighs on the order status, and through it on every unit.
			if (serialIds.isEmpty()) {
				orderHoldStatus = heavier(orderHoldStatus, stopType);
			}
		}
		// Null is written when no order-wide hold is open, which clears the order's hold status.
		orderDao.updateOrderDescription(orderId, orderHoldStatus, userName);

		List units = serialDao.selectUnitInformation(orderId);
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			String serialId = (String) unit.get("SERIAL_ID");
			// A unit starts from the order status and takes a heavier hold of its own. With order
			// OPER STOP, a unit ALL STOP hold gives ALL STOP, while a unit STEP STOP hold leaves
			// OPER STOP.
			String unitHoldStatus = orderHoldStatus;
			for (Object[] unitHold : unitHolds) {
				Set serialIds = (Set) unitHold[1];
				if (!serialIds.isEmpty() && serialIds.contains(serialId)) {
					unitHoldStatus = heavier(unitHoldStatus, (String) unitHold[0]);
				}
			}
			serialDao.updateSerialHoldStatusForIncompleteSerial(unitHoldStatus, orderId, (String) unit.get("LOT_ID"), serialId);
		}
	}

	/**
	 * Sets the responsible resource type of the holds raised for the discrepancy item; a "Part"
	 * resource is the item's part number.
	 */
	public void updateResponsibleResourceType(String discrepancyId, Number discrepancyLineNumber, String responsibleResourceType) {
		String resourceNumber = null;
		// "Part" is matched case-insensitively. Any other type leaves the resource number null.
		if (StringUtils.equalsIgnoreCase(responsibleResourceType, "Part")) {
			resourceNumber = holdDao.selectPartNoForDI(discrepancyId, discrepancyLineNumber);
		}
		String userName = ContextUtil.getUsername();
		for (Map<String, Object> hold : holdDao.selectReworkHoldDetailsForDiscrepancy(discrepancyId, discrepancyLineNumber)) {
			holdDao.updateResponsibleResourceType((String) hold.get("HOLD_ID"), (String) hold.get("ORDER_ID"), "N/A",
					responsibleResourceType, resourceNumber, userName);
		}
	}

	/**
	 * Follows the exclusion or inclusion of a rework operation with its verify-rework holds: an
	 * operation EXCLUDE(D) closes the holds still open at it, an operation INCLUDE(D) opens again
	 * the holds closed at it.
	 */
	public void updateVerifyReworkHoldOnExcludeInclude(String orderId, String includeExclude, Number operationKey) {
		// Without an operation key no hold is touched and no roll-up runs.
		if (operationKey == null) {
			return;
		}
		boolean changed = false;
		// The prefix match accepts both EXCLUDE and EXCLUDED; other values change nothing.
		if (StringUtils.startsWithIgnoreCase(includeExclude, "EXCLUDE")) {
			// One database timestamp is used for every hold closed in this call.
			Date now = dateUtils.selectDBSystemDate();
			for (Map<String, Object> hold : holdDao.selectReworkHoldDetails(orderId, true, null, operationKey)) {
				holdDao.updateHold((String) hold.get("HOLD_ID"), orderId, CLOSED, now, ContextUtil.getUsername());
				changed = true;
			}
		} else if (StringUtils.startsWithIgnoreCase(includeExclude, "INCLUDE")) {
			for (Map<String, Object> hold : holdDao.selectOrderHolds(orderId)) {
				Number holdOperationKey = (Number) hold.get("OPER_KEY");
				if (SoluminaUtils.stringEquals((String) hold.get("HOLD_TYPE"), VERIFY_REWORK_HOLD)
						&& SoluminaUtils.stringEquals((String) hold.get("HOLD_STATUS"), CLOSED) && holdOperationKey != null
						&& holdOperationKey.doubleValue() == operationKey.doubleValue()) {
					holdDao.reOpenEligibleVerifyReworkHold(orderId, ContextUtil.getUsername(), (String) hold.get("HOLD_ID"));
					changed = true;
				}
			}
		}
		// The roll-up runs only when a hold changed.
		if (changed) {
			updateHoldStatus(orderId);
		}
	}

	/**
	 * Sets the status and notes of the hold (looked up under the group job's order for a group
	 * job) and rolls the hold status up; a hold already closed or not found is left alone.
	 */
	private void setHoldStatus(String orderId, String holdId, String notes, String holdStatus, String groupJobNo,
			String groupJobOrderId, String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4,
			String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9,
			String ucfHoldVarchar10, String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13,
			String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3,
			Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3,
			String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4,
			Date ucfHoldDate5, String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552,
			String ucfHoldVarchar2553, String ucfHoldVarchar40001, String ucfHoldVarchar40002) {
		Map hold;
		if (StringUtils.isNotEmpty(groupJobNo)) {
			hold = holdDao.selectHoldInformationByGroupJob(groupJobNo, holdId);
		} else {
			hold = holdDao.selectHoldInformation(holdId, orderId);
		}
		// A closed hold is left alone, but an approved one can still be closed. A hold not found
		// causes no roll-up.
		if (hold == null || hold.isEmpty() || SoluminaUtils.stringEquals((String) hold.get("HOLD_STATUS"), CLOSED)) {
			return;
		}
		// The row's order id wins, because a hold found through the group job may belong to
		// another order.
		String holdOrderId = StringUtils.defaultIfEmpty((String) hold.get("ORDER_ID"), orderId);
		// Empty notes keep the hold's existing notes.
		String holdNotes = StringUtils.isEmpty(notes) ? (String) hold.get("NOTES") : notes;
		holdDao.updateHoldStatus(ContextUtil.getUsername(), holdNotes, holdId, holdOrderId, holdStatus, ucfHoldVarchar1,
				ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5, ucfHoldVarchar6, ucfHoldVarchar7,
				ucfHoldVarchar8, ucfHoldVarchar9, ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13,
				ucfHoldVarchar14, ucfHoldVarchar15, ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5,
				ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3,
				ucfHoldDate4, ucfHoldDate5, includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553,
				ucfHoldVarchar40001, ucfHoldVarchar40002);
		updateHoldStatus(holdOrderId);
		// The group job's order is also rolled up when it differs from the hold's order.
		if (StringUtils.isNotEmpty(groupJobOrderId) && !StringUtils.equals(groupJobOrderId, holdOrderId)) {
			updateHoldStatus(groupJobOrderId);
		}
	}

	/**
	 * The units (lot id, serial id) given by ";"-separated serial numbers, or, without serials,
	 * by ";"-separated lot numbers.
	 */
	private List<String[]> selectUnits(String orderId, String serialNumberList, String lotNumberList) {
		List<String[]> units = new ArrayList<String[]>();
		// Serials take precedence: when both lists are given, the lot list is ignored.
		if (StringUtils.isNotBlank(serialNumberList)) {
			for (String serialNumber : StringUtils.split(serialNumberList, ";")) {
				// Blank entries such as the middle one of "A; ;B" are skipped.
				if (StringUtils.isBlank(serialNumber)) {
					continue;
				}
				try {
					Map ids = serialDao.selectSerialIdAndLotIdFromSerialDescription(orderId, serialNumber.trim());
					if (ids != null && ids.get("SERIAL_ID") != null) {
						units.add(new String[] {(String) ids.get("LOT_ID"), (String) ids.get("SERIAL_ID")});
					}
				} catch (IncorrectResultSizeDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
			}
		} else if (StringUtils.isNotBlank(lotNumberList)) {
			Set<String> lots = new HashSet<String>();
			for (String lotNumber : StringUtils.split(lotNumberList, ";")) {
				// Lot numbers are trimmed and compared exactly with each unit's LOT_NO.
				lots.add(lotNumber.trim());
			}
			for (Iterator iterator = serialDao.selectUnitInformation(orderId).iterator(); iterator.hasNext();) {
				Map unit = (Map) iterator.next();
				if (lots.contains((String) unit.get("LOT_NO"))) {
					units.add(new String[] {(String) unit.get("LOT_ID"), (String) unit.get("SERIAL_ID")});
				}
			}
		}
		return units;
	}

	private Date parseScheduledEndDate(String scheduledEndDate) {
		// Text holding "/  /" is an unfilled date mask and means no end date.
		if (StringUtils.isBlank(scheduledEndDate) || StringUtils.contains(scheduledEndDate, "/  /")) {
			return null;
		}
		try {
			// The parsed client date is shifted to the server time zone before it is stored.
			return dateUtils.tzShiftToServer(SoluminaUtils.parseDate(scheduledEndDate));
		} catch (ParseException e) {
			// After the error the end date is null.
			message.raiseError(DATE_FORMAT_ERROR, e.getMessage(), scheduledEndDate);
			return null;
		}
	}

	private static String heavier(String current, String stopType) {
		// On a tie the current status stays; only a strictly heavier stop type replaces it.
		return weight(stopType) > weight(current) ? stopType : current;
	}

	private static int weight(String stopType) {
		if (stopType == null) {
			return -1;
		}
		for (int i = 0; i < STOP_TYPES_BY_WEIGHT.length; i++) {
			if (STOP_TYPES_BY_WEIGHT[i].equalsIgnoreCase(stopType)) {
				return i;
			}
		}
		// An unknown stop type replaces null but never a known stop type.
		return 0;
	}

	private static String getLedStatus(List holds) {
		if (holds == null || holds.isEmpty()) {
			return "";
		}
		for (Iterator iterator = holds.iterator(); iterator.hasNext();) {
			String stopType = (String) ((Map) iterator.next()).get("STOP_TYPE");
			// Any stop type ending in STOP (ORDER, ALL, OPER or STEP STOP) gives RED at once.
			// COMPLETION types and null give YELLOW.
			if (StringUtils.endsWithIgnoreCase(stopType, "STOP")) {
				return "RED";
			}
		}
		return "YELLOW";
	}
}
