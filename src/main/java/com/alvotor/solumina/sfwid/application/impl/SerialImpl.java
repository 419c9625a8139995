package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.item.event.ItemDispositionEvent;
import com.alvotor.solumina.execution.item.impl.InventoryConsumptionLineImpl;
import com.alvotor.solumina.execution.item.impl.ItemDispositionImpl;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISerialOperation;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * The serial (unit) services of work order execution: completing and stopping the operation of
 * units, scrapping and renumbering them, the part data collection entry points (collect,
 * acknowledge, update, staging, issued material, removal from another assembly, item
 * disposition), reused serials, the walk-through of an operation's controls and the
 * manufacturing inspection order of a lot. Most of the work is done by the services it hands
 * over to (IOperationComplete, ISerialOperation, IPartDataCollection, IAlterationDiscrepancy,
 * IHold).
 * <p>
 * The interface declares many methods nothing in this installation calls; they throw
 * UnsupportedOperationException.
 * </p>
 */
public class SerialImpl implements ISerial {

	/**
	 * Written only at debug level, behind isDebugEnabled, so the joined messages are not built
	 * otherwise. The exceptions that updateSerial, updatePart and the serial lookups catch are
	 * logged here and not rethrown, so such a failure leaves no trace unless debug logging is on.
	 */
	private final Log logger = LogFactory.getLog(SerialImpl.class);

	/**
	 * Given to selectOperationDescription as the step key in executeIllustartionObject, where only
	 * OPER_NO is read from the result; insertAlterationPart writes the same -1, as text, for
	 * STEP_KEY when it gets no step key.
	 */
	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	/** Parts must be issued before they are collected (argument: the part). */
	static final String MUST_ISSUE_PARTS_ERROR = "MFI_PART_MUST_BE_ISSUED";

	/** An open lien is on the component unit (arguments: serial or lot number, part). */
	static final String COMPONENT_LIEN_MESSAGE = "MFI_COMPONENT_LIEN_EXISTS";

	/** The serial is already installed elsewhere (arguments: serial number, part, orders). */
	static final String REUSED_SERIAL_MESSAGE = "MFI_REUSED_SERIAL_INSTALLED";

	/** The unit number is used by another unit of the part (argument: the number). */
	static final String UNIT_NUMBER_USED_ERROR = "MFI_UNIT_NUMBER_ALREADY_USED";

	/** The serial is not within the effectivity of a component (arguments: serial, part). */
	static final String EFFECTIVITY_ERROR = "MFI_SERIAL_OUTSIDE_COMPONENT_EFFECTIVITY";

	@Reference
	private IOperationComplete operationComplete;

	/**
	 * Stops units one at a time in stopMultipleOperation, after selectUnits has resolved them, and
	 * scraps a component unit in scrapSerial.
	 */
	@Reference
	private ISerialOperation serialOperation;

	/**
	 * Receives the part collection calls: acknowledgeAllPart unchanged, and partDataCollectionPre
	 * both directly and through insertUpdatePartDataCollection.
	 */
	@Reference
	private IPartDataCollection partDataCollection;

	/**
	 * Moves a unit to a new serial id in updateSerial, and brings the reused-serial holds and
	 * discrepancies up to date there and in preUpdateReusedSerialHold.
	 */
	@Reference
	private IAlterationDiscrepancy alterationDiscrepancy;

	/**
	 * Signs users on to order operations during the walk-through, always with the mode "ON", for
	 * one operation or for each operation of a group job.
	 */
	@Reference
	private IOperationSignOnOff operSignOnOff;

	/**
	 * Judges a serial against a component's effectivity range in validateItemEffecitvityRange and
	 * gives the order number for the illustration launch.
	 */
	@Reference
	private IOrderDetails orderDetails;

	/**
	 * Used only to close the hold of a row in updateReusedSerialHold (CLOSEHOLD).
	 */
	@Reference
	private IHold hold;

	/**
	 * Adds units to an inspection order that already exists, in createMfgInspectionOrder.
	 */
	@Reference
	private IInspectionOrder inspectionOrder;

	/**
	 * Creates an inspection order from the order's plan. createMfgInspectionOrder calls it only
	 * when it has no inspection order id and is asked to create one.
	 */
	@Reference
	private com.alvotor.solumina.sfpl.application.IOrder sfplOrder;

	/**
	 * The unit lookups and updates: lot and serial ids and numbers, the order's units, the highest
	 * priority tasks, accepted buyoffs, walk-through pointers, as-worked rows and issued material.
	 */
	@Reference
	private ISerialDao serialDao;

	/**
	 * Gives the order details (PART_NO, ITEM_ID, ORDER_TYPE, PLAN_ID, ASGND_WORK_LOC) that several
	 * methods read, the component rows for the effectivity check, and the insert of an alteration
	 * part.
	 */
	@Reference
	private IOrderDao orderDao;

	/**
	 * Records instruction acknowledgements, reads the operation description for illustrations and
	 * hands out the ids of new staging rows.
	 */
	@Reference
	private IOperationDao operationDao;

	/**
	 * Finds where a serial of a part is installed (selectReusedAsWorkedBom), for the reused-serial
	 * warnings.
	 */
	@Reference
	private IDataCollectionDao dataCollectionDao;

	/**
	 * Stores the staging location rows of component units.
	 */
	@Reference
	private IAsWorkedBomDao asWorkedBomDao;

	/**
	 * Gives the three lien lookups that validateLienExists makes in turn.
	 */
	@Reference
	private ILienDao lienDao;

	/**
	 * Lists the orders and operations of a group job for signOnGroupJobManually.
	 */
	@Reference
	private IGroupJobDao groupJobDao;

	/**
	 * Cancels a discrepancy line for the CANCELDISC action of updateReusedSerialHold.
	 */
	@Reference
	private IDiscrepancyDao discrepancyDao;

	/**
	 * Reads the FOUNDATION parameter HOLD_ON_REUSED_SERIAL for the renumbering warning.
	 */
	@Reference
	private IGlobalConfigurationDao globalConfigurationDao;

	/**
	 * Refreshes the tool after a text object or standard text, and launches the illustrations of
	 * an operation.
	 */
	@Reference
	private IEvent event;

	/**
	 * Builds the warnings that are returned as text (reused serial, component lien) and reports
	 * the errors of the checks through raiseError.
	 */
	@Reference
	private IMessage message;

	/**
	 * Publishes the item disposition event, and is asked first whether anything listens for that
	 * event.
	 */
	@Reference
	private SoluminaEventPublisher publisher;

	/* ---------------------------------------------------------------- completion and stop */

	/**
	 * Completes the operation for the units of the order (lot numbers and serial numbers,
	 * ";"-separated), see IOperationComplete.completeMultipleOperation. The callers pass "N" and
	 * "Y" last: the units are checked (not only validated) and moved on to the next operations.
	 */
	public void completeMultipleOperation(String orderId, Number operationKey, String lotNumberList, String serialNumberList,
			String checkOnly, String moveNext) {
		// The six-argument form takes the lot list before the serial list but passes the serial
		// list first, the order the twelve-argument call expects. checkOnly "Y" becomes the mode
		// CHECK and every other value, null included, becomes SERIAL, so a caller passing "N"
		// completes the units. The units are named only by the lists, so the single serial and
		// lot, notes, quantity, reason and group job are null, and the user is taken from the
		// security context.
		operationComplete.completeMultipleOperation(orderId, operationKey, null, null, serialNumberList, lotNumberList,
				StringUtils.equals(checkOnly, "Y") ? "CHECK" : "SERIAL", null, null, null, ContextUtil.getUsername(), null);
	}

	/**
	 * As the six-argument form, for the units a machine cycle identified; sourceOrderId names the
	 * order the signal came from.
	 */
	public void completeMultipleOperation(String orderId, Number operationKey, String lotNumberList, String serialNumberList,
			String checkOnly, String moveNext, String sourceOrderId, String fromSignal) {
		if (logger.isDebugEnabled()) {
			logger.debug("Completion of operation " + operationKey + " of order " + orderId + " signalled by " + sourceOrderId + " ("
					+ fromSignal + ")");
		}
		// Does nothing beyond the trace, so a signalled completion behaves exactly like one
		// started from the six-argument form with the same lists and flags.
		completeMultipleOperation(orderId, operationKey, lotNumberList, serialNumberList, checkOnly, moveNext);
	}

	public void completeMultipleOperation(String orderId, Number operationKey, String serialNo, String lotNo, String serialNoList,
			String lotNoList, String calledFrom, String notes, Number completeQty, String reasonForChange, String userId,
			String groupJobNo) {
		// Every argument is passed on in the order received. The six-argument form calls the
		// service directly rather than through here, so a change made here does not reach it.
		operationComplete.completeMultipleOperation(orderId, operationKey, serialNo, lotNo, serialNoList, lotNoList, calledFrom, notes,
				completeQty, reasonForChange, userId, groupJobNo);
	}

	/**
	 * Stops the units of the order (serial numbers ";"- or ","-separated; "N/A" with a lot
	 * number: the units of that lot) with the notes. calledFrom tells where the stop comes from.
	 */
	public void stopMultipleOperation(String orderId, String serialNumberList, String lotNumber, String notes, String calledFrom) {
		// Each unit comes as {lot id, serial id, serial number}, in the order
		// selectUnitInformation returned them. When nothing matches, the loop does nothing and no
		// error is raised.
		for (String[] unit : selectUnits(orderId, serialNumberList, lotNumber)) {
			// A unit counts as serial when its serial number is present and is not "N/A". A lot
			// unit such as {"L1", "S9", "N/A"} gets null in the sixth argument instead of 1.
			boolean serialUnit = StringUtils.isNotEmpty(unit[2]) && !SoluminaUtils.stringEquals(unit[2], "N/A");
			// Each unit is stopped with its own call, so when a later unit fails, the units before
			// it have already had their stop call.
			serialOperation.stopOrderSerial(orderId, unit[0], unit[1], "STOP", notes, serialUnit ? NumberUtils.INTEGER_ONE : null, null,
					null);
		}
		// The trace shows the lists as given, not the units that matched them, so it is written
		// even when no unit was stopped.
		if (logger.isDebugEnabled()) {
			logger.debug("Units " + serialNumberList + "/" + lotNumber + " of order " + orderId + " stopped (" + calledFrom + ")");
		}
	}

	/**
	 * Scraps the quantity of the component unit (lot id, serial id, item id) on the orders it is
	 * on; discrepancyOrderId names the order of the discrepancy that scraps it, if any.
	 */
	public void scrapSerial(String lotId, String serialId, String itemId, Number quantity, String discrepancyOrderId) {
		// The discrepancy order id is passed on even when it is null, and the three trailing
		// arguments are always null from this form.
		serialOperation.scrapSerial(lotId, serialId, itemId, quantity, discrepancyOrderId, null, null, null);
	}

	/* ---------------------------------------------------------------- serial numbers */

	/**
	 * Gives the unit (serial id) of the order the new serial number: the unit and everything
	 * recorded for it move to a new serial id under that number (see
	 * IAlterationDiscrepancy.updateLotIdAndSerialId). The reused-serial holds follow the new
	 * number when updateHolds is "Y". The four values in between are null from every caller.
	 */
	public void updateSerial(String orderId, String serialId, String newSerialNumber, String p3, String p4, String p5, String p6,
			String calledFrom, String updateHolds) {
		// The order must exist: its details are read without a null check, and they give PART_NO
		// for the hold refresh and ITEM_ID for the move.
		Map order = orderDao.selectOrderDetails(orderId);
		String partNumber = (String) order.get("PART_NO");
		String lotId = null;
		// When the unit has no lot row, or more than one, lotId stays null after the exception is
		// logged, and the serial number is then looked up with a null lot id.
		try {
			lotId = serialDao.selectLotId(orderId, serialId);
		} catch (IncorrectResultSizeDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		String oldSerialNumber = null;
		// When that lookup finds no row, oldSerialNumber stays null. If the new number is null
		// too, the equality test below ends the call; otherwise the renumbering goes on from a
		// null old number.
		try {
			oldSerialNumber = serialDao.selectSerialNumber(orderId, serialId, lotId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		// Renumbering to the same number changes nothing: no sequence value is drawn, nothing is
		// moved and no hold is touched. StringUtils.equals treats null safely and compares
		// case-sensitively, so "sn1" and "SN1" count as different numbers.
		if (StringUtils.equals(oldSerialNumber, newSerialNumber)) {
			return;
		}
		// The lot number is read for the lot id found above. It is passed both as the lot number
		// and as the new lot number, so the unit stays in its lot.
		String lotNumber = serialDao.selectLotNumber(orderId, lotId);
		// The new serial id is drawn only after the equality check, so an unchanged number uses up
		// no sequence value.
		String newSerialId = serialDao.selectNextSerialSequence();
		// The old and new lot ids are the same value. The serial moves from serialId to
		// newSerialId under the new number, with the item id of the order.
		alterationDiscrepancy.updateLotIdAndSerialId(orderId, lotId, lotId, lotNumber, oldSerialNumber, newSerialNumber, serialId,
				newSerialId, (String) order.get("ITEM_ID"), lotNumber, calledFrom);
		// The holds are refreshed only after the ids have moved, and only for updateHolds "Y";
		// null or "N" leave them as they were.
		if (SoluminaUtils.stringEquals(updateHolds, "Y")) {
			alterationDiscrepancy.createAndCloseReusedSerialHoldAndDI(oldSerialNumber, newSerialNumber, partNumber);
		}
		// The trace is written after both steps, so it appears only when neither of them threw.
		if (logger.isDebugEnabled()) {
			logger.debug("Serial " + oldSerialNumber + " of order " + orderId + " renumbered " + newSerialNumber + " (" + calledFrom + ")");
		}
	}

	/**
	 * The warning to show before a serial of the part is renumbered to a number already installed
	 * elsewhere (reused serial holds will follow); empty when there is nothing to warn about.
	 */
	public String generateUpdateSerialMessageForReuseSerial(String partNumber, String newSerialNumber, String oldSerialNumber) {
		// There is nothing to warn about when the new number is empty or equal to the old one
		// (case-sensitive). Both checks come before any lookup.
		if (StringUtils.isEmpty(newSerialNumber) || StringUtils.equals(newSerialNumber, oldSerialNumber)) {
			return "";
		}
		// The warning depends on HOLD_ON_REUSED_SERIAL being YES in any letter case. An unset
		// parameter gives null, and the method then returns the empty string.
		String holdOnReusedSerial = globalConfigurationDao.selectParameterValue("FOUNDATION", "HOLD_ON_REUSED_SERIAL");
		if (!StringUtils.equalsIgnoreCase(holdOnReusedSerial, "YES")) {
			return "";
		}
		// The part number is passed twice, with the literal "X". Only two things matter here:
		// whether any installation row comes back, and the order numbers in the rows.
		List installations = dataCollectionDao.selectReusedAsWorkedBom(newSerialNumber, partNumber, partNumber, "X");
		if (installations == null || installations.isEmpty()) {
			return "";
		}
		// The rows go to getDistinctOrderNumber as they came from the DAO, so duplicates of order
		// and operation are removed from that list in place. The list is not used afterwards, and
		// the message names each order once, for example "O1,O2".
		return message.buildMessage("", REUSED_SERIAL_MESSAGE, newSerialNumber, partNumber, getDistinctOrderNumber(installations));
	}

	/**
	 * Checks the new serial numbers against the effectivity of the order's components (type
	 * COMPONENT) or of their alternates (ALTERNATES): a component whose serial effectivity leaves
	 * out one of the serials raises an error.
	 */
	public void validateItemEffecitvityRange(String orderId, String[] serialNumbers, String effectivityType) {
		// With no serials there is nothing to check, and no component is read.
		if (serialNumbers == null || serialNumbers.length == 0) {
			return;
		}
		// ALTERNATES selects the alteration reference rows of the order. Any other value,
		// COMPONENT or null included, selects the operation items with the order description.
		List components = SoluminaUtils.stringEquals(effectivityType, "ALTERNATES") ? orderDao.selectOrderItemAlterationReference(orderId)
				: orderDao.selectOperationItemAndOrderDescription(orderId);
		// A null list counts as no components; an empty list simply skips the loop.
		if (components == null) {
			return;
		}
		for (Iterator iterator = components.iterator(); iterator.hasNext();) {
			Map component = (Map) iterator.next();
			String unitType = (String) component.get("EFF_UNIT_TYPE");
			// Only components whose EFF_UNIT_TYPE is SERIAL, in any letter case, are checked. Rows
			// of any other unit type, or with none, are passed over.
			if (!StringUtils.equalsIgnoreCase(unitType, "SERIAL")) {
				continue;
			}
			// Each serial is judged on its own, as a one-element array, against the component's
			// EFF_FROM and EFF_THRU. A serial that fails is reported through raiseError with that
			// serial and the component's PART_NO. The checks run component by component and,
			// within each, serial by serial.
			for (String serialNumber : serialNumbers) {
				if (!orderDetails.isEffectivityValueValidForComponent(new String[] {serialNumber}, null, orderId, unitType,
						(String) component.get("EFF_FROM"), (String) component.get("EFF_THRU"), null, null)) {
					message.raiseError(EFFECTIVITY_ERROR, serialNumber, (String) component.get("PART_NO"));
				}
			}
		}
	}

	/**
	 * Checks that the unit number (a lot number for unitType LOT, else each serial number) is
	 * not used by another unit of the order's part.
	 */
	public void validateOrderUnit(String orderId, String lotNumber, String[] serialNumbers, String unitType) {
		// The order must exist, and its PART_NO scopes both checks below.
		Map order = orderDao.selectOrderDetails(orderId);
		String partNumber = (String) order.get("PART_NO");
		// LOT, in any letter case, checks only the lot number and returns, so serial numbers
		// passed with it are not looked at. An empty lot number skips the check altogether.
		if (StringUtils.equalsIgnoreCase(unitType, "LOT")) {
			if (StringUtils.isNotEmpty(lotNumber) && serialDao.selectOrderDescriptionExistsForLotNumber(lotNumber, orderId, partNumber)) {
				message.raiseError(UNIT_NUMBER_USED_ERROR, lotNumber);
			}
			return;
		}
		// Any other unit type, null included, checks the serial numbers; a null array checks
		// nothing.
		if (serialNumbers != null) {
			for (String serialNumber : serialNumbers) {
				// The lookup gets the part, the order type and the serial number, but not this
				// order's id. Each serial that it reports as existing is raised with that number.
				if (serialDao.selectOrderDescriptionExistsForSerialNumber(partNumber, (String) order.get("ORDER_TYPE"), serialNumber)) {
					message.raiseError(UNIT_NUMBER_USED_ERROR, serialNumber);
				}
			}
		}
	}

	/**
	 * Adds to showMessageRaised (";"-separated) the message that an open lien is on the component
	 * unit (item, serial id, lot id) being installed; returns it unchanged otherwise.
	 */
	public String validateLienExists(String showMessageRaised, String itemId, String serialId, String lotId) {
		// The three lookups run in order and stop at the first one that returns rows, because ||
		// short-circuits. A null or empty result counts as no lien.
		boolean lienExists = !isEmpty(lienDao.selectDiscrepancyLiensOnUnit(itemId, serialId, lotId))
				|| !isEmpty(lienDao.selectDiscrepancyInheritedLiensOnUnit(itemId, serialId, lotId))
				|| !isEmpty(lienDao.selectLienIdsOfDiscrepancyLiensOnUnit(itemId, serialId, lotId));
		if (!lienExists) {
			return showMessageRaised;
		}
		// The message gets the serial id and the item id as passed, not looked-up numbers; the lot
		// id does not appear in it.
		String unitMessage = message.buildMessage("", COMPONENT_LIEN_MESSAGE, serialId, itemId);
		// Messages pile up joined by ";": "A" plus a new message gives "A;" followed by that
		// message, while null or empty input returns the new message alone.
		return StringUtils.isEmpty(showMessageRaised) ? unitMessage : showMessageRaised + ";" + unitMessage;
	}

	/* ---------------------------------------------------------------- walk-through */

	/**
	 * Records that the current user read the work instructions of the operation at its update
	 * number (readAcknowledge "Y") or not ("N").
	 */
	public void instructionReadAcknowledge(Number operationKey, Number operationUpdateNumber, String orderId,
			String readAcknowledge, String calledFrom) {
		// The order must exist, because its PLAN_ID is read without a null check.
		Map order = orderDao.selectOrderDetails(orderId);
		// The user comes from the security context, and a null or empty readAcknowledge is
		// recorded as "Y". So only an explicit "N" records that the instructions were not read.
		operationDao.updateAcknowledgeRequiredFlag(ContextUtil.getUsername(), orderId, operationKey, operationUpdateNumber,
				(String) order.get("PLAN_ID"), StringUtils.defaultIfEmpty(readAcknowledge, "Y"), calledFrom);
	}

	/**
	 * Signs the user on to the order operation during the walk-through and continues with its
	 * next control; true when a control to work on was found.
	 */
	public boolean signOnOrderUnitManually(String orderId, Number operationKey, String userName, String groupJobNo,
			boolean readAcknowledgementRequired) {
		// The sign-on comes first and happens in every case, even when the acknowledgement below
		// stops the walk-through, so a caller that gets false is still signed on.
		operSignOnOff.signOnAutomatically(orderId, operationKey, userName, "ON");
		if (readAcknowledgementRequired) {
			// The user must first acknowledge the instructions; the walk-through continues then.
			return false;
		}
		// With null serial and lot ids, the lookup asks for the highest priority task of the order
		// operation. Only whether a row exists is returned; the task itself is not started here.
		List tasks = serialDao.selectHighestPriorityTask(orderId, operationKey, null, null);
		return tasks != null && !tasks.isEmpty();
	}

	/**
	 * Signs the user on to every order operation of the group job; true when the user was signed
	 * on to at least one and no instruction acknowledgement is still due.
	 */
	public boolean signOnGroupJobManually(String groupJobNo, String userName, boolean readAcknowledgementRequired) {
		boolean signedOn = false;
		// The group job's rows must come back as a list, not null, and each row is read for
		// ORDER_ID and OPER_KEY.
		List orders = groupJobDao.selectOrderInfo(groupJobNo);
		for (Iterator iterator = orders.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			String orderId = (String) row.get("ORDER_ID");
			Number operationKey = (Number) row.get("OPER_KEY");
			// A row without an order id or an operation key is skipped instead of failing the
			// loop.
			if (orderId != null && operationKey != null) {
				operSignOnOff.signOnAutomatically(orderId, operationKey, userName, "ON");
				// One sign-on is enough to make signedOn true: with three rows of which only one
				// is complete, the user is signed on once and the flag still holds.
				signedOn = true;
			}
		}
		// An acknowledgement that is still due makes the result false, even though every sign-on
		// above has already been made.
		return signedOn && !readAcknowledgementRequired;
	}

	/**
	 * The row (1-based) of the control (step key, tag type, text type, reference id) in the
	 * authored controls; null when it is not there.
	 */
	public Number selectRowNumber(Number stepKey, String tagType, String textType, String referenceId, List authoredControls) {
		// Without a list the control cannot be found, so null is returned.
		if (authoredControls == null) {
			return null;
		}
		for (int i = 0; i < authoredControls.size(); i++) {
			Map row = (Map) authoredControls.get(i);
			Number rowStepKey = (Number) row.get("STEP_KEY");
			// Step keys are compared by value through doubleValue, so an Integer 5 and a
			// BigDecimal 5.0 match. Two null step keys also match, while a null key and a set key
			// do not.
			boolean sameStep = (stepKey == null && rowStepKey == null)
					|| (stepKey != null && rowStepKey != null && stepKey.doubleValue() == rowStepKey.doubleValue());
			// Tag type is compared ignoring case; text type and reference id are compared exactly,
			// with null equal to null. The first row that matches all four wins, so later
			// duplicates are never returned.
			if (sameStep && StringUtils.equalsIgnoreCase(tagType, (String) row.get("TAG_TYPE"))
					&& StringUtils.equals(textType, (String) row.get("TEXT_TYPE"))
					&& StringUtils.equals(referenceId, (String) row.get("REF_ID"))) {
				// The index is made 1-based: a match at index 0 gives row 1, the numbering that
				// selectInterMediateCtrl expects for lastRow and nextRow.
				return Integer.valueOf(i + 1);
			}
		}
		return null;
	}

	/**
	 * The control that follows the last one executed (row lastRow of the authored controls) when
	 * it comes before the next open control of the order (row nextRow); else the next open
	 * control; an empty map when there is none.
	 */
	public Map selectInterMediateCtrl(Number lastRow, Number nextRow, List authoredControls) {
		// A new map is returned and filled with putAll, so the caller can change it without
		// touching the rows of authoredControls. An empty map means no control.
		Map control = new HashMap();
		if (authoredControls == null || authoredControls.isEmpty()) {
			return control;
		}
		// lastRow is 1-based, so used as a 0-based index it points at the row after the last one
		// executed. A null lastRow starts at row 1.
		int following = (lastRow == null) ? 0 : lastRow.intValue();
		// The following row is taken when it exists and comes before nextRow. lastRow 2 with
		// nextRow 5 gives index 2, which is row 3, since 3 < 5. With lastRow 4 and nextRow 5, the
		// following row is the next open one itself, so the branch below returns row 5.
		if (following < authoredControls.size() && (nextRow == null || following + 1 < nextRow.intValue())) {
			control.putAll((Map) authoredControls.get(following));
		} else if (nextRow != null && nextRow.intValue() >= 1 && nextRow.intValue() <= authoredControls.size()) {
			control.putAll((Map) authoredControls.get(nextRow.intValue() - 1));
		}
		return control;
	}

	/**
	 * The buyoffs of the reference already collected (accepted) at the operation or step, for
	 * the group job when one is given.
	 */
	public List showCollectedBuyoff(String orderId, Number operationKey, Number stepKey, String referenceId, String groupJobNo) {
		// The final lookup argument is null here, and a null result becomes an empty list below,
		// so callers never get null.
		List buyoffs = serialDao.selectAcceptedBuyoff(orderId, operationKey, stepKey, referenceId, groupJobNo, null);
		return buyoffs == null ? new ArrayList() : buyoffs;
	}

	/**
	 * The walk-through reached a text object: it becomes the user's position in the operation.
	 */
	public void executeTextObject(String orderId, Number operationKey, Number stepKey, String tagType, String textType,
			String referenceId) {
		// The position is saved first and the tool is refreshed after it;
		// executeStandardTextObject does the same two steps in the same order.
		setWalkThroughPosition(orderId, operationKey, stepKey, tagType, textType, referenceId);
		event.refreshTool();
	}

	/**
	 * The walk-through reached an illustration or slide: it becomes the user's position and the
	 * operation's illustrations are shown.
	 */
	public void executeIllustartionObject(String orderId, Number operationKey, Number stepKey, String tagType, String textType,
			String referenceId) {
		// Unlike the text objects, no tool refresh follows; the illustrations of the operation are
		// launched instead.
		setWalkThroughPosition(orderId, operationKey, stepKey, tagType, textType, referenceId);
		// The operation description must exist, because OPER_NO is read from it without a null
		// check.
		Map operation = operationDao.selectOperationDescription(orderId, operationKey, ALL_STEPS);
		// The order number comes from orderDetails and the operation number from the description
		// above; the last argument is always false.
		event.launchIllustration(orderDetails.getOrderNumber(orderId), (String) operation.get("OPER_NO"), false);
	}

	/**
	 * The walk-through reached a standard text: it becomes the user's position in the operation.
	 */
	public void executeStandardTextObject(String orderId, Number operationKey, Number stepKey, String tagType, String textType,
			String referenceId) {
		// Identical to executeTextObject: the position is saved, then the tool is refreshed.
		setWalkThroughPosition(orderId, operationKey, stepKey, tagType, textType, referenceId);
		event.refreshTool();
	}

	/**
	 * Moves the walk-through of the unit on to its next open control (the highest priority task
	 * of the unit at the operation); text objects, illustrations and standard texts are executed
	 * at once. True when a control was found. The callers pass the order id, the operation key,
	 * the serial numbers, the serial id, the lot id, the step number and the mode (NORMAL).
	 */
	public boolean autoNextExecution(String orderId, Number operationKey, String serialNumberList, String serialId, String lotId,
			String stepNumber, String mode, String p7, String p8, String p9, String p10, String p11, String p12, String p13,
			String p14, String p15) {
		// Only the first row of the unit's highest priority tasks is used. With no tasks there is
		// no control, and no position is saved.
		List tasks = serialDao.selectHighestPriorityTask(orderId, operationKey, serialId, lotId);
		if (tasks == null || tasks.isEmpty()) {
			return false;
		}
		Map task = (Map) tasks.get(0);
		Number stepKey = (Number) task.get("STEP_KEY");
		String tagType = (String) task.get("TAG_TYPE");
		String textType = (String) task.get("TEXT_TYPE");
		String referenceId = (String) task.get("REF_ID");
		// The tag type, compared ignoring case, decides what happens. TEXTOBJECT, ILLUSTRATION or
		// SLIDE, and STDTEXT are executed at once, and each of those also saves the position.
		if (StringUtils.equalsIgnoreCase(tagType, "TEXTOBJECT")) {
			executeTextObject(orderId, operationKey, stepKey, tagType, textType, referenceId);
		} else if (StringUtils.equalsIgnoreCase(tagType, "ILLUSTRATION") || StringUtils.equalsIgnoreCase(tagType, "SLIDE")) {
			executeIllustartionObject(orderId, operationKey, stepKey, tagType, textType, referenceId);
		} else if (StringUtils.equalsIgnoreCase(tagType, "STDTEXT")) {
			executeStandardTextObject(orderId, operationKey, stepKey, tagType, textType, referenceId);
		} else {
			// Any other tag type only becomes the user's position, and the method still returns
			// true for it.
			setWalkThroughPosition(orderId, operationKey, stepKey, tagType, textType, referenceId);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Walk-through of " + serialNumberList + " (" + mode + ", step " + stepNumber + ") at " + tagType + " "
					+ referenceId);
		}
		return true;
	}

	/* ---------------------------------------------------------------- reused serials */

	/**
	 * Keeps one entry per order and operation in the list of rows (ORDER_NO, OPER_NO), joining
	 * the parent serial and lot lists (PARENT_SERIAL_NO_LIST, PARENT_LOT_NO_LIST) of the entries
	 * dropped; returns the distinct order numbers, ","-separated.
	 */
	public String getDistinctOrderNumber(List rows) {
		// A null list gives the empty string, so the message then names no order.
		if (rows == null) {
			return "";
		}
		// Rows are keyed by order number and operation number joined with "|". The LinkedHashMap
		// keeps the first row of each key, and orderNumbers keeps the order numbers in first-seen
		// order, without repeats.
		Map<String, Map> kept = new LinkedHashMap<String, Map>();
		List<String> orderNumbers = new ArrayList<String>();
		for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			String orderNumber = (String) row.get("ORDER_NO");
			// A missing value shows as "null" in the key, so two rows of one order that both lack
			// OPER_NO still merge.
			String key = orderNumber + "|" + row.get("OPER_NO");
			Map first = kept.get(key);
			// The first row of a key stays in the list and becomes the row that collects the
			// parent lists of later duplicates.
			if (first == null) {
				kept.put(key, row);
				if (!orderNumbers.contains(orderNumber)) {
					orderNumbers.add(orderNumber);
				}
				continue;
			}
			// A worked example with rows (O1, 10, S1), (O1, 10, S2), (O1, 20, S3) and (O2, 10,
			// S4): the first O1/10 row gets PARENT_SERIAL_NO_LIST "S1;S2", the second row is
			// dropped from the caller's list, and the method returns "O1,O2".
			first.put("PARENT_SERIAL_NO_LIST", join((String) first.get("PARENT_SERIAL_NO_LIST"), (String) row.get("PARENT_SERIAL_NO_LIST")));
			first.put("PARENT_LOT_NO_LIST", join((String) first.get("PARENT_LOT_NO_LIST"), (String) row.get("PARENT_LOT_NO_LIST")));
			// The duplicate is removed through the iterator, so the list passed in must be
			// modifiable and is changed for the caller. The kept row maps are changed as well.
			iterator.remove();
		}
		// The order numbers are joined with ",", the form that the reused serial message shows.
		return StringUtils.join(orderNumbers, ",");
	}

	/**
	 * One step of the reused-serial handling for a row: CREATINGHOLD adds the installation (an
	 * as-worked row: ORDER_ID, ORDER_NO, OPER_NO, STEP_NO, SERIAL_NO, PARENT_SERIAL_NO,
	 * PARENT_LOT_NO, PART_NO, AS_WORKED_BOM_ID) to the holds to create (when a hold is wanted)
	 * and to the discrepancies to create; CLOSEHOLD closes the hold of the row (HOLD_ID,
	 * ORDER_ID); CANCELDISC cancels the discrepancy line of the row (DISC_ID, DISC_LINE_NO).
	 */
	public void updateReusedSerialHold(Map row, String holdAction, List createHoldList, List createDiscList, boolean orderLevelHold,
			boolean operationLevelHold, boolean holdToUpdate, String stopType, String holdType) {
		// The action is compared ignoring case, and an action that none of the three branches
		// knows does nothing at all.
		if (StringUtils.equalsIgnoreCase(holdAction, "CLOSEHOLD")) {
			// The row's OPER_NO, an operation number, goes in the second argument of closeHold,
			// followed by HOLD_ID and a null last argument.
			hold.closeHold((String) row.get("ORDER_ID"), (String) row.get("OPER_NO"), (String) row.get("HOLD_ID"), null);
		} else if (StringUtils.equalsIgnoreCase(holdAction, "CANCELDISC")) {
			// The discrepancy line is set to CANCEL by the user of the security context;
			// DISC_LINE_NO must be a Number in the row.
			discrepancyDao.updateDiscrepancyItemLineStatus("CANCEL", ContextUtil.getUsername(), (String) row.get("DISC_ID"),
					(Number) row.get("DISC_LINE_NO"));
		} else if (StringUtils.equalsIgnoreCase(holdAction, "CREATINGHOLD")) {
			// A new entry is built rather than adding the row itself, so nothing later done to the
			// lists' entries changes the caller's row.
			Map entry = new HashMap();
			entry.put("ORDER_ID", row.get("ORDER_ID"));
			entry.put("ORDER_NO", row.get("ORDER_NO"));
			entry.put("OPER_NO", row.get("OPER_NO"));
			entry.put("STEP_NO", row.get("STEP_NO"));
			entry.put("SERIAL_NO", row.get("SERIAL_NO"));
			// ASSIGNED_PART_NO falls back to PART_NO only when it is null, because
			// StringUtils.defaultString replaces only null; an empty string is kept.
			entry.put("ASSIGNED_PART_NO", StringUtils.defaultString((String) row.get("ASSIGNED_PART_NO"), (String) row.get("PART_NO")));
			entry.put("AS_WORKED_BOM_ID", row.get("AS_WORKED_BOM_ID"));
			// The single parent serial and lot start the lists that getDistinctOrderNumber later
			// extends with ";" for entries of the same order and operation.
			entry.put("PARENT_SERIAL_NO_LIST", row.get("PARENT_SERIAL_NO"));
			entry.put("PARENT_LOT_NO_LIST", row.get("PARENT_LOT_NO"));
			// A hold entry needs holdToUpdate, an order-level or operation-level hold, and a list
			// to add to. It is a shallow copy, so the hold list and the discrepancy list do not
			// share the same map.
			if (holdToUpdate && (orderLevelHold || operationLevelHold) && createHoldList != null) {
				createHoldList.add(new HashMap(entry));
			}
			// Every CREATINGHOLD row goes to the discrepancy list when one is given, whether or
			// not a hold is wanted.
			if (createDiscList != null) {
				createDiscList.add(entry);
			}
			if (logger.isDebugEnabled()) {
				logger.debug(holdType + " (" + stopType + ") to raise for reused serial " + row.get("SERIAL_NO") + " on order "
						+ row.get("ORDER_NO"));
			}
		}
	}

	/**
	 * Before a serial component is installed (or removed): the reused-serial holds and
	 * discrepancies of the serial are brought up to date (see
	 * IAlterationDiscrepancy.createAndCloseReusedSerialHoldAndDI), and the message to show is
	 * returned when the serial is installed elsewhere too; empty otherwise.
	 */
	public String preUpdateReusedSerialHold(String orderId, String orderNumber, String operationNumber, String stepNumber,
			Number operationKey, Number stepKey, String assignedItemId, String referenceDesignator, String bomSerialNumber,
			String bomLotNumber, String componentSerialNumber, String componentLotNumber, String asWorkedBomId,
			String parentSerialNumber, String parentLotNumber, String plannedPartNumber, String plannedPartChange,
			String assignedPartNumber, String assignedPartChange, String serialFlag, String lotFlag, String partDcAction,
			String partDataCollectionId, Object batch, Object row) {
		// Only serial components ("Y") with a component serial number are handled. Lot components
		// return at once, with no hold refresh.
		if (!SoluminaUtils.stringEquals(serialFlag, "Y") || StringUtils.isEmpty(componentSerialNumber)) {
			return "";
		}
		// The assigned part takes priority over the planned part; a null or empty assigned part
		// number falls back to the planned one.
		String partNumber = StringUtils.defaultIfEmpty(assignedPartNumber, plannedPartNumber);
		// Both the old and the new number passed are the component serial. The call runs before
		// the Remove test, so a removal also goes through it.
		alterationDiscrepancy.createAndCloseReusedSerialHoldAndDI(componentSerialNumber, componentSerialNumber, partNumber);
		// A removal (Remove, in any letter case) gets no warning, so the installation lookup is
		// skipped.
		if (StringUtils.equalsIgnoreCase(partDcAction, "Remove")) {
			return "";
		}
		List installations = dataCollectionDao.selectReusedAsWorkedBom(componentSerialNumber, partNumber, partNumber, "X");
		// A single installation row gives no warning. Two or more give a warning naming their
		// distinct orders: rows on O1 and O2 give "O1,O2".
		if (installations == null || installations.size() <= 1) {
			return "";
		}
		// A copy of the list goes to getDistinctOrderNumber, so removing duplicates does not
		// shorten the DAO's list. The copy is shallow, so the merged parent lists still change the
		// row maps.
		return message.buildMessage("", REUSED_SERIAL_MESSAGE, componentSerialNumber, partNumber,
				getDistinctOrderNumber(new ArrayList(installations)));
	}

	/* ---------------------------------------------------------------- parts */

	/**
	 * Acknowledges (collects as planned) all parts of the reference for the units, see
	 * IPartDataCollection.acknowledgeAllPart.
	 */
	public void acknowledgeAllPart(String orderId, Number operationKey, Number stepKey, String referenceId, String calledFrom,
			String serialNumbers, String orderControlType, String mustIssuePartsFlag, String groupJobNo) {
		// Every argument is passed on unchanged, in the same order.
		partDataCollection.acknowledgeAllPart(orderId, operationKey, stepKey, referenceId, calledFrom, serialNumbers,
				orderControlType, mustIssuePartsFlag, groupJobNo);
	}

	/**
	 * Part data collection for the units, see IPartDataCollection.partDataCollectionPre.
	 */
	public void partDataCollectionPre(String orderId, Number operationKey, Number stepKey, String lotNumberList,
			String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId, String referenceDesignator,
			Number actualQuantity, String comments, String componentSerialNumber, String componentLotNumber, String spoolNumber,
			String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value,
			String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag, String calledFrom,
			String scrapFlag, String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
			String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
			String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11,
			String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15,
			Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4,
			Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3,
			Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
			String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551,
			String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002,
			String stagingLocation, String installedPartNumber, String installedPartChange, String removeFromPart,
			String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String ackFlag,
			Number partLineNo, Number controlAvailableQuantity, String groupJobNo, String constructType, String clientFlag) {
		// Every argument is passed on in the same order. insertUpdatePartDataCollection also ends
		// here, so both entry points reach the service the same way.
		partDataCollection.partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList,
				plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
				componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value, optionalDataCollection2Value,
				optionalDataCollection3Value, optionalDataCollection4Value, buttonFlag, calledFrom, scrapFlag, asWorkedBomId,
				ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3, ucfAsWorkedBomVch4, ucfAsWorkedBomVch5,
				ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8, ucfAsWorkedBomVch9, ucfAsWorkedBomVch10,
				ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13, ucfAsWorkedBomVch14, ucfAsWorkedBomVch15,
				ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3, ucfAsWorkedBomNum4, ucfAsWorkedBomNum5,
				ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3, ucfAsWorkedBomDate4, ucfAsWorkedBomDate5,
				ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3, ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5,
				ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552, ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001,
				ucfAsWorkedBomVch40002, stagingLocation, installedPartNumber, installedPartChange, removeFromPart,
				removeFromPartSerialNo, removeFromPartLotNo, partDataCollectionId, uidLabel, ackFlag, partLineNo,
				controlAvailableQuantity, groupJobNo, constructType, clientFlag);
	}

	/**
	 * Collects (or, with skip "Y", skips) a part for the units from the REST API: the part data
	 * collection of partDataCollectionPre, which updates the as-worked entry asWorkedBomId when one
	 * is given. oldAssignedItemId (the part installed before) is only logged.
	 */
	public void insertUpdatePartDataCollection(String orderId, Number operationKey, Number stepKey, String lotNumberList,
			String serialNumberList, String orderNumberList, String plannedItemId, String assignedItemId, String referenceDesignator,
			Number actualQuantity, String comments, String componentSerialNumber, String componentLotNumber, String spoolNumber,
			String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value,
			String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag, String calledFrom,
			String scrapFlag, String asWorkedBomId, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3,
			String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7,
			String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11,
			String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15,
			Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4,
			Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3,
			Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
			String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551,
			String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002,
			String stagingLocation, String installedPartNumber, String installedPartChange, String removeFromPart,
			String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
			String oldAssignedItemId, String ackFlag, String skip, Number partLineNo, Number controlAvailableQuantity, String groupJobNo,
			String constructType, String clientFlag) {
		// skip "Y" replaces calledFrom with SKIP. Any other value, null included, keeps the
		// caller's calledFrom: with skip "N", a calledFrom of "REST" stays "REST".
		String partCalledFrom = SoluminaUtils.stringEquals(skip, "Y") ? "SKIP" : calledFrom;
		// The replaced part is traced only when debug logging is on and an old item id was given.
		if (logger.isDebugEnabled() && StringUtils.isNotEmpty(oldAssignedItemId)) {
			logger.debug("Part " + assignedItemId + " replaces " + oldAssignedItemId + " at " + referenceDesignator);
		}
		// The call goes through this class's partDataCollectionPre. skip reaches the service only
		// as the changed calledFrom.
		partDataCollectionPre(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList, plannedItemId,
				assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber, componentLotNumber, spoolNumber,
				expirationDate, optionalDataCollection1Value, optionalDataCollection2Value, optionalDataCollection3Value,
				optionalDataCollection4Value, buttonFlag, partCalledFrom, scrapFlag, asWorkedBomId, ucfAsWorkedBomVch1,
				ucfAsWorkedBomVch2, ucfAsWorkedBomVch3, ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6,
				ucfAsWorkedBomVch7, ucfAsWorkedBomVch8, ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11,
				ucfAsWorkedBomVch12, ucfAsWorkedBomVch13, ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1,
				ucfAsWorkedBomNum2, ucfAsWorkedBomNum3, ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1,
				ucfAsWorkedBomDate2, ucfAsWorkedBomDate3, ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1,
				ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3, ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551,
				ucfAsWorkedBomVch2552, ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, stagingLocation,
				installedPartNumber, installedPartChange, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo,
				partDataCollectionId, uidLabel, ackFlag, partLineNo, controlAvailableQuantity, groupJobNo, constructType, clientFlag);
	}

	/**
	 * Updates a part already collected (its as-worked entry asWorkedBomId): expiration date,
	 * spool, optional data, comments, component serial and lot, staging, the part it was
	 * removed from, the UID label and the user-defined fields; a staging location given is
	 * recorded for the component.
	 */
	public void updatePart(String asWorkedBomId, String expirationDate, String spoolNumber, String optionalDataCollection1Value,
			String optionalDataCollection2Value, String optionalDataCollection3Value, String optionalDataCollection4Value,
			String comments, String calledFrom, String componentSerialNumber, String componentLotNumber, String plannedItemId,
			String referenceDesignator, String stagingLocation, String removeFromPart, String removeFromPartSerialNo,
			String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String constructType,
			String installedPartNumber, String installedPartChange, Number partLineNo, String ucfAsWorkedBomVch14,
			String ucfAsWorkedBomVch13, String groupJobNo, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2,
			String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6,
			String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
			String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
			Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
			Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
			Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2, String ucfAsWorkedBomFlag3,
			String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552,
			String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002) {
		// A blank or missing date gives null.
		Date expiration = null;
		if (StringUtils.isNotBlank(expirationDate)) {
			try {
				// An unparseable date is logged at debug and also leaves null, so the update below
				// runs as if no date were given instead of failing.
				expiration = SoluminaUtils.parseDate(expirationDate);
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
			}
		}
		// The update gets null between the third and fourth optional values, and the user of the
		// security context. The user-defined fields go in numeric order, ucfAsWorkedBomVch13
		// before Vch14, although the method receives Vch14 first.
		serialDao.updateAsWorkedBom(expiration, spoolNumber, optionalDataCollection1Value, optionalDataCollection2Value,
				optionalDataCollection3Value, null, optionalDataCollection4Value, comments, componentSerialNumber, componentLotNumber,
				stagingLocation, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo, uidLabel, ContextUtil.getUsername(),
				asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3, ucfAsWorkedBomVch4, ucfAsWorkedBomVch5,
				ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8, ucfAsWorkedBomVch9, ucfAsWorkedBomVch10,
				ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13, ucfAsWorkedBomVch14, ucfAsWorkedBomVch15,
				ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3, ucfAsWorkedBomNum4, ucfAsWorkedBomNum5,
				ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3, ucfAsWorkedBomDate4, ucfAsWorkedBomDate5,
				ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, ucfAsWorkedBomFlag3, ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5,
				ucfAsWorkedBomVch2551, ucfAsWorkedBomVch2552, ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002);
		// A staging location is recorded only when one is given, and only after the as-worked
		// update.
		if (StringUtils.isNotEmpty(stagingLocation)) {
			// The installed part number is used when present; otherwise plannedItemId, an item id,
			// is passed in its place.
			String partNumber = StringUtils.isNotEmpty(installedPartNumber) ? installedPartNumber : plannedItemId;
			// No quantity is known here, so the staging row gets null.
			insertStagingLocation(partNumber, componentSerialNumber, componentLotNumber, stagingLocation, null);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Part entry " + asWorkedBomId + " (" + partDataCollectionId + ", " + referenceDesignator + ", line " + partLineNo
					+ ", " + constructType + ", " + installedPartChange + ", group job " + groupJobNo + ") updated from " + calledFrom);
		}
	}

	/**
	 * Adds the part to the order operation (by number) during an alteration: its reference
	 * designator and rank, find number, BOM quantity, part action and the data to collect for it.
	 * The caller passes the order id, the operation number, the step key, the part number and
	 * change, the reference designator, its rank, the find number, the BOM quantity, the part
	 * action, then the tracking and optional data flags; the rest is null from the caller.
	 */
	public void insertAlterationPart(String orderId, String operationNumber, Number stepKey, String partNumber, String partChange,
			String referenceDesignator, Number referenceDesignatorRank, String findNumber, Number bomQuantity, String partAction,
			String p10, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalDataCollection1Flag,
			String optionalDataCollection2Flag, String optionalDataCollection3Flag, String optionalDataCollection4Flag, String p19,
			String p20, String p21, String p22, String p23, String p24, String p25, Number p26, Number p27, String p28, String p29,
			String p30, String p31, String p32, String p33) {
		// Column names and values as pairs, all as text: a null step key becomes "-1", a null rank
		// or quantity stays null, a null or empty part action becomes USE, and the flags go as
		// given. The user comes from the security context.
		String[][] values = {{"STEP_KEY", stepKey == null ? "-1" : stepKey.toString()}, {"PART_NO", partNumber},
				{"PART_CHG", partChange}, {"REF_DES", referenceDesignator},
				{"REF_DES_PREF_RANK", referenceDesignatorRank == null ? null : referenceDesignatorRank.toString()},
				{"FIND_NO", findNumber}, {"PLND_ITEM_QTY", bomQuantity == null ? null : bomQuantity.toString()},
				{"PART_ACTION", StringUtils.defaultIfEmpty(partAction, "USE")}, {"SERIAL_FLAG", serialFlag}, {"LOT_FLAG", lotFlag},
				{"EXP_FLAG", expirationFlag}, {"SPOOL_FLAG", spoolFlag}, {"OPT_DC1_FLAG", optionalDataCollection1Flag},
				{"OPT_DC2_FLAG", optionalDataCollection2Flag}, {"OPT_DC3_FLAG", optionalDataCollection3Flag},
				{"OPT_DC4_FLAG", optionalDataCollection4Flag}, {"UPDT_USERID", ContextUtil.getUsername()}};
		// The operation is named by its number, not its key, and the insert gets the pairs in the
		// order listed.
		orderDao.insertOperationItem(orderId, operationNumber, values);
	}

	/**
	 * Records where the component unit (part, serial, lot) is staged, with the quantity.
	 */
	public void insertStagingLocation(String partNumber, String serialNumber, String lotNumber, String stagingLocation,
			Number quantity) {
		// No location means no row: an empty or null staging location returns before any sequence
		// value is drawn.
		if (StringUtils.isEmpty(stagingLocation)) {
			return;
		}
		// Each call draws a new id from the sequence, so two calls for the same unit and location
		// store two rows. The four trailing values are null.
		asWorkedBomDao.insertStagingLocation(operationDao.selectNextSoluminaSequence(), partNumber, lotNumber, serialNumber,
				stagingLocation, quantity, null, null, null, null);
	}

	/**
	 * The quantity of parents a collected part quantity completes on an operation that overlaps
	 * its successors: the collected quantity itself when no quantity is planned per parent, else
	 * the collected quantity over the planned one (partial parents count).
	 */
	public Number getCompleteQtyWhenOperationOverlapFlagY(Number plannedItemQuantity, Number collectedQuantity) {
		// With no collected quantity nothing is completed, so 0 is returned rather than null.
		if (collectedQuantity == null) {
			return NumberUtils.INTEGER_ZERO;
		}
		// Without a planned quantity per parent, or with 0, the collected quantity is returned as
		// it came, which also avoids dividing by zero.
		if (plannedItemQuantity == null || plannedItemQuantity.doubleValue() == 0) {
			return collectedQuantity;
		}
		// Partial parents count: collecting 3 with 2 planned per parent gives 1.5, and collecting
		// 1 with 4 planned gives 0.25, always as a Double.
		return Double.valueOf(collectedQuantity.doubleValue() / plannedItemQuantity.doubleValue());
	}

	public void updateOperAndOrderLevelIssuedConsumeFlag(String orderId, Number operationKey, String plannedItemId,
			String referenceDesignator, String issuedItemId, String serialNumber, String lotNumber, String spoolNumber,
			String userName, boolean consume, boolean validate, String mustIssuePartsFlag, String issuedOperationItemExists,
			String issuedOrderItemExists, Number partLineNo) {
		// The fifteen-argument form adds a null parent serial number, and the sixteen-argument
		// form below does the work.
		updateOperAndOrderLevelIssuedConsumeFlag(orderId, operationKey, plannedItemId, referenceDesignator, issuedItemId,
				serialNumber, lotNumber, spoolNumber, userName, consume, validate, mustIssuePartsFlag, issuedOperationItemExists,
				issuedOrderItemExists, partLineNo, null);
	}

	/**
	 * Marks the material issued to the order (operation, planned item, reference designator,
	 * issued unit) as consumed (consume true: the part was collected) or as not consumed (it was
	 * removed). With validate, a part that must be issued (mustIssuePartsFlag "Y") and has no
	 * issued material on the operation or the order raises an error.
	 */
	public void updateOperAndOrderLevelIssuedConsumeFlag(String orderId, Number operationKey, String plannedItemId,
			String referenceDesignator, String issuedItemId, String serialNumber, String lotNumber, String spoolNumber,
			String userName, boolean consume, boolean validate, String mustIssuePartsFlag, String issuedOperationItemExists,
			String issuedOrderItemExists, Number partLineNo, String parentSerialNumber) {
		// The check runs only with validate, and only for a part that must be issued ("Y"). It
		// fails only when neither the operation nor the order has issued material: issued flags
		// "N" and "Y" pass, while "N" and "N" raise.
		if (validate && SoluminaUtils.stringEquals(mustIssuePartsFlag, "Y") && !SoluminaUtils.stringEquals(issuedOperationItemExists, "Y")
				&& !SoluminaUtils.stringEquals(issuedOrderItemExists, "Y")) {
			// The error names the planned item and is raised before the consume flag is written.
			message.raiseError(MUST_ISSUE_PARTS_ERROR, plannedItemId);
		}
		// consume true writes "Y" and false writes "N". A null or empty userName falls back to the
		// user of the security context.
		serialDao.updateIssuedConsumeFlag(orderId, operationKey, plannedItemId, referenceDesignator, issuedItemId, serialNumber,
				lotNumber, spoolNumber, consume ? "Y" : "N", StringUtils.defaultIfEmpty(userName, ContextUtil.getUsername()));
		if (logger.isDebugEnabled()) {
			logger.debug("Issued " + issuedItemId + " " + serialNumber + "/" + lotNumber + " consumed " + consume + " (line " + partLineNo
					+ ", parent " + parentSerialNumber + ")");
		}
	}

	/**
	 * When a component unit is installed from another assembly (removeFromPart, with its serial or
	 * lot), marks it removed there.
	 */
	public void updateRemoveFlagForComponent(String installedPartNumber, String componentSerialNumber, String componentLotNumber,
			String spoolNumber, String referenceDesignator, String orderPartNumber, String parentSerialId, String parentLotId,
			String removeFromPart, String removeFromPartSerialNo, String removeFromPartLotNo, String orderItemId) {
		// A component not taken from another assembly needs nothing, so an empty removeFromPart
		// ends the call.
		if (StringUtils.isEmpty(removeFromPart)) {
			return;
		}
		// The component is identified by installed part, serial, lot and spool, and the assembly
		// by removeFromPart with its serial and lot. The flag written is "Y", by the user of the
		// security context.
		serialDao.updateRemoveFlagForComponent(installedPartNumber, componentSerialNumber, componentLotNumber, spoolNumber,
				removeFromPart, removeFromPartSerialNo, removeFromPartLotNo, "Y", ContextUtil.getUsername(), orderItemId);
		if (logger.isDebugEnabled()) {
			logger.debug("Unit " + componentSerialNumber + "/" + componentLotNumber + " of " + installedPartNumber + " removed from "
					+ removeFromPart + " " + removeFromPartSerialNo + " (installed at " + referenceDesignator + " of " + orderPartNumber
					+ " " + parentSerialId + "/" + parentLotId + ")");
		}
	}

	public void generateItemDispositionEvent(String assignedItemId, String partNumber, String partChange, String partTitle,
			Number quantity, String scrapFlag, String orderId, Number operationKey, Number stepKey, String referenceId,
			String serialNumber, String lotNumber, String referenceDesignator, String parentSerialNumber, String parentLotNumber,
			String spoolNumber, String externalErpOrderNumber, String orderNumber, String operationNumber, String returnToVendorFlag,
			String returnToInventoryFlag, String dispositionPartDataCollectionId, List discrepancies,
			String requiredExternalProcessingFlag, String dispositionFlag, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14,
			String ucfAsWorkedBomVch15, Number partLineNo) {
		// The form without an order item id passes null for it and otherwise passes everything on
		// in order.
		generateItemDispositionEvent(assignedItemId, partNumber, partChange, partTitle, quantity, scrapFlag, orderId, operationKey,
				stepKey, referenceId, serialNumber, lotNumber, referenceDesignator, parentSerialNumber, parentLotNumber, spoolNumber,
				externalErpOrderNumber, orderNumber, operationNumber, returnToVendorFlag, returnToInventoryFlag,
				dispositionPartDataCollectionId, discrepancies, requiredExternalProcessingFlag, dispositionFlag, ucfAsWorkedBomVch13,
				ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, partLineNo, null);
	}

	/**
	 * Tells the integration that a removed component was scrapped (SCRAP), returned to its vendor
	 * (RTV) or to inventory (RTI), when a listener is registered for item dispositions. A
	 * component with none of these flags is not reported.
	 */
	public void generateItemDispositionEvent(String assignedItemId, String partNumber, String partChange, String partTitle,
			Number quantity, String scrapFlag, String orderId, Number operationKey, Number stepKey, String referenceId,
			String serialNumber, String lotNumber, String referenceDesignator, String parentSerialNumber, String parentLotNumber,
			String spoolNumber, String externalErpOrderNumber, String orderNumber, String operationNumber, String returnToVendorFlag,
			String returnToInventoryFlag, String dispositionPartDataCollectionId, List discrepancies,
			String requiredExternalProcessingFlag, String dispositionFlag, String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14,
			String ucfAsWorkedBomVch15, Number partLineNo, String orderItemId) {
		// Only one status is reported, in this order of precedence: scrap, then return to vendor,
		// then return to inventory. A component flagged both scrap and RTV is reported as SCRAP.
		String statusCode = null;
		if (SoluminaUtils.stringEquals(scrapFlag, "Y")) {
			statusCode = "SCRAP";
		} else if (SoluminaUtils.stringEquals(returnToVendorFlag, "Y")) {
			statusCode = "RTV";
		} else if (SoluminaUtils.stringEquals(returnToInventoryFlag, "Y")) {
			statusCode = "RTI";
		}
		// Nothing is built or published when no flag is set or when nothing listens for
		// ItemDispositionEvent.
		if (statusCode == null || !publisher.isListenerRegistered(ItemDispositionEvent.class)) {
			return;
		}
		// The quantity becomes a BigDecimal through its text, so a Double 0.1 becomes exactly 0.1
		// rather than the binary value new BigDecimal(double) would give; null stays null.
		BigDecimal affectedQuantity = (quantity == null) ? null : new BigDecimal(quantity.toString());
		ItemDispositionImpl disposition = new ItemDispositionImpl();
		disposition.setItemId(assignedItemId);
		disposition.setPartNumber(partNumber);
		disposition.setPartChange(partChange);
		disposition.setPartTitle(partTitle);
		disposition.setAffectedQuantity(affectedQuantity);
		disposition.setStatusCode(statusCode);
		// CALLED_FROM tells listeners where the disposition came from: dispositionFlag "Y" gives
		// DISCREPANCY, and any other value gives PART DATA COLLECTION.
		disposition.setUserField("CALLED_FROM", SoluminaUtils.stringEquals(dispositionFlag, "Y") ? "DISCREPANCY" : "PART DATA COLLECTION");
		disposition.setUserField("ORDER_ID", orderId);
		disposition.setUserField("ORDER_NO", orderNumber);
		disposition.setUserField("ORDER_ITEM_ID", orderItemId);
		disposition.setUserField("OPER_KEY", operationKey);
		disposition.setUserField("STEP_KEY", stepKey);
		disposition.setUserField("OPER_NO", operationNumber);
		disposition.setUserField("REF_ID", referenceId);
		disposition.setUserField("REF_DES", referenceDesignator);
		disposition.setUserField("PARENT_SERIAL_NO", parentSerialNumber);
		disposition.setUserField("PARENT_LOT_NO", parentLotNumber);
		disposition.setUserField("SPOOL_NO", spoolNumber);
		disposition.setUserField("PART_DAT_COL_ID", dispositionPartDataCollectionId);
		disposition.setUserField("REQ_EXT_PROCESSING_FLAG", requiredExternalProcessingFlag);
		disposition.setUserField("PART_LINE_NO", partLineNo);
		disposition.setUserField("UCF_AS_WORKED_BOM_VCH13", ucfAsWorkedBomVch13);
		disposition.setUserField("UCF_AS_WORKED_BOM_VCH14", ucfAsWorkedBomVch14);
		disposition.setUserField("UCF_AS_WORKED_BOM_VCH15", ucfAsWorkedBomVch15);
		// The discrepancy list is set as one user field, as given, null included.
		disposition.setUserField("DISCREPANCIES", discrepancies);

		// A single consumption line carries the part, unit, quantity and status of the
		// disposition, along with the ERP order number and the operation number.
		InventoryConsumptionLineImpl line = new InventoryConsumptionLineImpl();
		line.setPartNumber(partNumber);
		line.setPartChange(partChange);
		line.setPartTitle(partTitle);
		line.setSerialNumber(serialNumber);
		line.setLotNumber(lotNumber);
		line.setAffectedQuantity(affectedQuantity);
		line.setStatusCode(statusCode);
		line.setExternalErpNo(externalErpOrderNumber);
		line.setOperationNumber(operationNumber);
		disposition.insertInventoryConsumptionLine(line);

		// The event has this service as its source and carries a single disposition.
		ItemDispositionEvent dispositionEvent = new ItemDispositionEvent(this);
		dispositionEvent.addItemDisposition(disposition);
		publisher.publishEvent(dispositionEvent);
	}

	/* ---------------------------------------------------------------- inspection order */

	/**
	 * Adds the units of the manufacturing lot (or the serials given) to the order's manufacturing
	 * inspection order; without one, an inspection order is created from the order's plan. The
	 * caller passes the order id, the serials, the inspection order id, the order number and
	 * unit of measure, the serial and lot flags, the item id, the plan (id, version, revision,
	 * alterations), whether to create it, the scheduled start and end dates, the unit type, the
	 * quantity and the lot number.
	 */
	public void createMfgInspectionOrder(String orderId, String[] serialNumbers, String inspectionOrderId, String orderNumber,
			String orderUom, String serialFlag, String lotFlag, String itemId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, boolean create, String scheduledStartDate, String scheduledEndDate,
			String unitType, Number quantity, String lotNumber) {
		// The serials are joined with ";" for the unit insert, so {"S1", "S2"} gives "S1;S2"; a
		// null array gives null.
		String serialList = (serialNumbers == null) ? null : StringUtils.join(serialNumbers, ";");
		// An existing inspection order takes the units and ends the call, whatever create says, so
		// nothing is created in that case.
		if (StringUtils.isNotEmpty(inspectionOrderId)) {
			inspectionOrder.createInspectionOrderUnits(inspectionOrderId, itemId, quantity, serialList, lotNumber, serialFlag, lotFlag,
					ContextUtil.getUsername());
			return;
		}
		// Without an inspection order and without create, nothing happens.
		if (!create) {
			return;
		}
		// The order must exist, because ASGND_WORK_LOC is read from it without a null check and
		// passed as the work location. The serials go as the array, not as the joined list.
		Map order = orderDao.selectOrderDetails(orderId);
		sfplOrder.createInspectionOrder(planId, serialNumbers, lotNumber, (String) order.get("ASGND_WORK_LOC"), itemId, serialFlag,
				lotFlag, scheduledStartDate, scheduledEndDate, orderNumber, quantity, orderId, null, orderUom);
		if (logger.isDebugEnabled()) {
			logger.debug("Inspection order of " + unitType + " " + lotNumber + " of order " + orderNumber + " created from plan " + planId
					+ " " + planVersion + "/" + planRevision + "/" + planAlterations);
		}
	}

	/* ---------------------------------------------------------------- helpers */

	/**
	 * The walk-through position of the current user in the operation becomes the control.
	 */
	private void setWalkThroughPosition(String orderId, Number operationKey, Number stepKey, String tagType, String textType,
			String referenceId) {
		// Each user keeps one position per order and operation, under the name taken from the
		// security context.
		String userName = ContextUtil.getUsername();
		Map position = serialDao.selectUserOperWalkThroughPtr(userName, orderId, operationKey);
		// A missing or empty row leads to an insert, and an existing row to an update of that row.
		if (position == null || position.isEmpty()) {
			serialDao.insertUserOperWalkThroughPtr(userName, orderId, operationKey, stepKey, tagType, textType, referenceId);
		} else {
			serialDao.updateUserOperWalkThroughPtr(userName, orderId, operationKey, stepKey, tagType, textType, referenceId);
		}
	}

	/**
	 * The units (lot id, serial id, serial number) of the order given by serial numbers
	 * (";"- or ","-separated), or, for "N/A" or none, by the lot number.
	 */
	private List<String[]> selectUnits(String orderId, String serialNumberList, String lotNumber) {
		List<String[]> units = new ArrayList<String[]>();
		List<String> serials = new ArrayList<String>();
		// A blank list yields no serials, which switches to the lot mode below.
		if (StringUtils.isNotBlank(serialNumberList)) {
			// StringUtils.split with ";," splits on either character and drops empty pieces, so
			// "S1, N/A;;S2" gives "S1", " N/A" and "S2". Blank pieces and "N/A" are then left out
			// and the rest trimmed, which leaves S1 and S2.
			for (String serialNumber : StringUtils.split(serialNumberList, ";,")) {
				if (StringUtils.isNotBlank(serialNumber) && !SoluminaUtils.stringEquals(serialNumber.trim(), "N/A")) {
					serials.add(serialNumber.trim());
				}
			}
		}
		// selectUnitInformation must return a list, not null; its rows are the order's units and
		// set the order of the result.
		for (Iterator iterator = serialDao.selectUnitInformation(orderId).iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			String serialNumber = (String) unit.get("SERIAL_NO");
			// With serials, a unit matches when its SERIAL_NO is in the list, exactly. Without
			// serials, it matches when its LOT_NO equals lotNumber, so a null lotNumber matches
			// the units that have no LOT_NO.
			boolean match = serials.isEmpty() ? StringUtils.equals(lotNumber, (String) unit.get("LOT_NO")) : serials.contains(serialNumber);
			if (match) {
				// The triple is lot id, serial id, serial number, the order in which
				// stopMultipleOperation reads it.
				units.add(new String[] {(String) unit.get("LOT_ID"), (String) unit.get("SERIAL_ID"), serialNumber});
			}
		}
		return units;
	}

	/**
	 * Adds a parent number to a ";"-list only once: (null, "S3") gives "S3", ("S1;S2", "S2") keeps
	 * "S1;S2", and ("S1", "S3") gives "S1;S3".
	 */
	private static String join(String first, String second) {
		if (StringUtils.isEmpty(first)) {
			return second;
		}
		// The duplicate test compares whole pieces of first split on ";", so a second value that
		// itself holds ";" never matches and is appended whole.
		if (StringUtils.isEmpty(second) || Arrays.asList(first.split(";")).contains(second)) {
			return first;
		}
		return first + ";" + second;
	}

	/**
	 * Treats a null list as empty, for the lien lookups whose results may be null.
	 */
	private static boolean isEmpty(List list) {
		return list == null || list.isEmpty();
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public void stopOrderSerial(String serialNumber, String p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.stopOrderSerial(4 arguments) has no caller");
	}

	public void stopOrderSerial(String serialNumber, String p1, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.stopOrderSerial(5 arguments) has no caller");
	}

	public void stopOrderSerial(String serialNumber, String p1, String p2, String p3, String p4, Number p5) {
		throw new UnsupportedOperationException("ISerial.stopOrderSerial(6 arguments) has no caller");
	}

	public void stopOrderSerial(String serialNumber, String p1, String p2, String p3, String p4, Number p5, Map p6, Map<String, String> p7) {
		throw new UnsupportedOperationException("ISerial.stopOrderSerial(8 arguments) has no caller");
	}

	public void updateOperationDates(String serialNumber, Number operationKey, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.updateOperationDates has no caller");
	}

	public String getOperations(String serialNumber, String s2) {
		throw new UnsupportedOperationException("ISerial.getOperations has no caller");
	}

	public void partDataCollection(String serialNumber, Number operationKey, Number stepKey, String p3, String p4, String p5, String s1, Number p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String scrapFlag) {
		throw new UnsupportedOperationException("ISerial.partDataCollection(20 arguments) has no caller");
	}

	public void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43, Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54) {
		throw new UnsupportedOperationException("ISerial.partDataCollection(55 arguments) has no caller");
	}

	public void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43, Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55) {
		throw new UnsupportedOperationException("ISerial.partDataCollection(56 arguments) has no caller");
	}

	public void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43, Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55, String p56, String p57) {
		throw new UnsupportedOperationException("ISerial.partDataCollection(58 arguments) has no caller");
	}

	public void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43, Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61) {
		throw new UnsupportedOperationException("ISerial.partDataCollection(62 arguments) has no caller");
	}

	public void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43, Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62) {
		throw new UnsupportedOperationException("ISerial.partDataCollection(63 arguments) has no caller");
	}

	public void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43, Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, boolean p63, String p64) {
		throw new UnsupportedOperationException("ISerial.partDataCollection(65 arguments) has no caller");
	}

	public void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43, Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, boolean p65, String p66, String p67, Map p68, String p69) {
		throw new UnsupportedOperationException("ISerial.partDataCollection(70 arguments) has no caller");
	}

	public void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43, Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, boolean p65, String p66, String p67, Map p68, String p69, Number p70) {
		throw new UnsupportedOperationException("ISerial.partDataCollection(71 arguments) has no caller");
	}

	public void partDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, Number p35, Number p36, Number p37, Number p38, Number p39, Date p40, Date p41, Date p42, Date p43, Date p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, boolean p66, String p67, String p68, Map p69, String p70, Number p71, Number p72, String p73) {
		throw new UnsupportedOperationException("ISerial.partDataCollection(74 arguments) has no caller");
	}

	public String signOnOperationOK(String serialNumber, Number p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.signOnOperationOK has no caller");
	}

	public void insertSerial(String serialNumber, String[] p1, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.insertSerial has no caller");
	}

	public void deleteSerial(String serialNumber, String p1) {
		throw new UnsupportedOperationException("ISerial.deleteSerial(2 arguments) has no caller");
	}

	public void deleteSerial(String serialNumber, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.deleteSerial(3 arguments) has no caller");
	}

	public void checkLot(String serialNumber, String[] p1, String p2, Number p3, String p4) {
		throw new UnsupportedOperationException("ISerial.checkLot has no caller");
	}

	public String deleteAllowedSerial(String serialNumber, String p1, String[] p2, String[] p3) {
		throw new UnsupportedOperationException("ISerial.deleteAllowedSerial has no caller");
	}

	public String updateAllowedSerial(String serialNumber, String p1, String[] p2, String[] p3) {
		throw new UnsupportedOperationException("ISerial.updateAllowedSerial has no caller");
	}

	public void reassignMultipleSerial(String serialNumber, String p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.reassignMultipleSerial has no caller");
	}

	public void insertAlterationPart(String serialNumber, String p1, Number p2, String p3, String p4, String p5, Number p6, String p7, Number p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, Number p26, Number p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34) {
		throw new UnsupportedOperationException("ISerial.insertAlterationPart(35 arguments) has no caller");
	}

	public void deleteNumberCheck(String serialNumber, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.deleteNumberCheck has no caller");
	}

	public void checkDuplicateSerial(String[] p0) {
		throw new UnsupportedOperationException("ISerial.checkDuplicateSerial has no caller");
	}

	public void insertSerialPre(String serialNumber, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.insertSerialPre(3 arguments) has no caller");
	}

	public void insertSerialPre(String serialNumber, String p1, String p2, String p3, String p4, String p5) {
		throw new UnsupportedOperationException("ISerial.insertSerialPre(6 arguments) has no caller");
	}

	public void insertSerialPre(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8) {
		throw new UnsupportedOperationException("ISerial.insertSerialPre(8 arguments) has no caller");
	}

	public String checkSerial(String partNumber, String serial) {
		throw new UnsupportedOperationException("ISerial.checkSerial has no caller");
	}

	public void checkLotVersionRevision(String p0, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.checkLotVersionRevision has no caller");
	}

	public String getOperationToolStatus(String serialNumber, Number p0, Number p1, String tool, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.getOperationToolStatus has no caller");
	}

	public String getOperationDataCollectionStatus(String p0, Number p1, Number p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.getOperationDataCollectionStatus(5 arguments) has no caller");
	}

	public String getOperationDataCollectionStatus(String p0, Number p1, Number p2, String p3, String p4, String p5) {
		throw new UnsupportedOperationException("ISerial.getOperationDataCollectionStatus(6 arguments) has no caller");
	}

	public String acceptSerialBuyoff(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6) {
		throw new UnsupportedOperationException("ISerial.acceptSerialBuyoff has no caller");
	}

	public void rejectBuyoff(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7) {
		throw new UnsupportedOperationException("ISerial.rejectBuyoff(8 arguments) has no caller");
	}

	public void rejectBuyoff(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8) {
		throw new UnsupportedOperationException("ISerial.rejectBuyoff(9 arguments) has no caller");
	}

	public String checkSerialBuyoffOk(String p0, Number p1, Number p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.checkSerialBuyoffOk has no caller");
	}

	public void acknowledgeAllPart(String p0, Number p1, Number p2, String p3) {
		throw new UnsupportedOperationException("ISerial.acknowledgeAllPart(4 arguments) has no caller");
	}

	public String getOperationPartStatus(String p0, Number p1, Number p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.getOperationPartStatus has no caller");
	}

	public void updatePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {
		throw new UnsupportedOperationException("ISerial.updatePartPre(10 arguments) has no caller");
	}

	public void updatePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9) {
		throw new UnsupportedOperationException("ISerial.updatePartPre(11 arguments) has no caller");
	}

	public void updatePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10) {
		throw new UnsupportedOperationException("ISerial.updatePartPre(12 arguments) has no caller");
	}

	public void updatePartPre(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8) {
		throw new UnsupportedOperationException("ISerial.updatePartPre(9 arguments) has no caller");
	}

	public void partButton(String serialNumber, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8) {
		throw new UnsupportedOperationException("ISerial.partButton has no caller");
	}

	public void updateOperationStatus(String p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7) {
		throw new UnsupportedOperationException("ISerial.updateOperationStatus(8 arguments) has no caller");
	}

	public void updateOperationStatus(String p0, Number p1, String p2, String p3, String p4, String p5) {
		throw new UnsupportedOperationException("ISerial.updateOperationStatus(6 arguments) has no caller");
	}

	public void insertAllOperations(String serialNumber, Number p0, String p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.insertAllOperations has no caller");
	}

	public void partButtonPre(String serialNumber, Number p0, Number p1, String p2) {
		throw new UnsupportedOperationException("ISerial.partButtonPre(4 arguments) has no caller");
	}

	public void partButtonPre(String serialNumber, Number p0, Number p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.partButtonPre(5 arguments) has no caller");
	}

	public void partButtonPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.partButtonPre(6 arguments) has no caller");
	}

	public void partButtonPre(String s0, Number n1, Number n2, String s1, String s2, String s3, String s4) {
		throw new UnsupportedOperationException("ISerial.partButtonPre(7 arguments) has no caller");
	}

	public void executePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {
		throw new UnsupportedOperationException("ISerial.executePartPre(10 arguments) has no caller");
	}

	public void executePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9) {
		throw new UnsupportedOperationException("ISerial.executePartPre(11 arguments) has no caller");
	}

	public void executePartPre(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10) {
		throw new UnsupportedOperationException("ISerial.executePartPre(12 arguments) has no caller");
	}

	public void deletePart(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11) {
		throw new UnsupportedOperationException("ISerial.deletePart has no caller");
	}

	public void updatePartStatus(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5) {
		throw new UnsupportedOperationException("ISerial.updatePartStatus(7 arguments) has no caller");
	}

	public void updatePartStatus(String s0, Number n1, Number n2, String s1, String s2, String s3, String s4, String s5) {
		throw new UnsupportedOperationException("ISerial.updatePartStatus(8 arguments) has no caller");
	}

	public void moveSerialAutoComplete(String serialNumber, Number p0, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.moveSerialAutoComplete has no caller");
	}

	public void checkPartReferenceDesignator(String referenceDesignator) {
		throw new UnsupportedOperationException("ISerial.checkPartReferenceDesignator(1 arguments) has no caller");
	}

	public void checkPartReferenceDesignator(String referenceDesignator, String p1) {
		throw new UnsupportedOperationException("ISerial.checkPartReferenceDesignator(2 arguments) has no caller");
	}

	public String getPartStatus(String p0, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.getPartStatus has no caller");
	}

	public void reassignSerial(String serialNumber, String p0, String p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.reassignSerial has no caller");
	}

	public String getStartSerial(String serialNumber, Number p0) {
		throw new UnsupportedOperationException("ISerial.getStartSerial has no caller");
	}

	public void checkLotLists(String serialNumber, String p0, String[] p1, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.checkLotLists(6 arguments) has no caller");
	}

	public void checkLotLists(String[] p0, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.checkLotLists(3 arguments) has no caller");
	}

	public void updateLotOne(String serialNumber, String p0, String p1, String p2, String p3, Number p4) {
		throw new UnsupportedOperationException("ISerial.updateLotOne(6 arguments) has no caller");
	}

	public void updateLotOne(String serialNumber, String p0, String p1, String p2, String p3, Number p4, String p5, String p6, String p7, String p8) {
		throw new UnsupportedOperationException("ISerial.updateLotOne(10 arguments) has no caller");
	}

	public void updateLotOnePre(String serialNumber, String p0, String p1, Number p2) {
		throw new UnsupportedOperationException("ISerial.updateLotOnePre(4 arguments) has no caller");
	}

	public void updateLotOnePre(String serialNumber, String p0, String p1, Number p2, String p3) {
		throw new UnsupportedOperationException("ISerial.updateLotOnePre(5 arguments) has no caller");
	}

	public void updateSerial(String serialNumber, String p0, String p1) {
		throw new UnsupportedOperationException("ISerial.updateSerial(3 arguments) has no caller");
	}

	public void updateSerial(String serialNumber, String p0, String p1, String p2, String p3, String p4, String p5) {
		throw new UnsupportedOperationException("ISerial.updateSerial(7 arguments) has no caller");
	}

	public void updateSerial(String serialNumber, String p0, String p1, String p2, String p3, String p4, String p5, String p6) {
		throw new UnsupportedOperationException("ISerial.updateSerial(8 arguments) has no caller");
	}

	public void checkUniqueLot(String p0, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.checkUniqueLot has no caller");
	}

	public void deleteAlterationPart(String serialNumber, Number p0, Number p1, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.deleteAlterationPart(6 arguments) has no caller");
	}

	public void deleteAlterationPart(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5) {
		throw new UnsupportedOperationException("ISerial.deleteAlterationPart(7 arguments) has no caller");
	}

	public void deleteAlterationPart(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, String p7) {
		throw new UnsupportedOperationException("ISerial.deleteAlterationPart(9 arguments) has no caller");
	}

	public void insertAlterationPartPre(String serialNumber, Number p0, Number p1, String p2) {
		throw new UnsupportedOperationException("ISerial.insertAlterationPartPre has no caller");
	}

	public void updateAlterationPart(String serialNumber, String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, Number p15, String p16, String p17, String p18, Number p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, Number p27, Number p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35) {
		throw new UnsupportedOperationException("ISerial.updateAlterationPart(37 arguments) has no caller");
	}

	public void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33) {
		throw new UnsupportedOperationException("ISerial.updateAlterationPart(34 arguments) has no caller");
	}

	public void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60) {
		throw new UnsupportedOperationException("ISerial.updateAlterationPart(61 arguments) has no caller");
	}

	public void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63) {
		throw new UnsupportedOperationException("ISerial.updateAlterationPart(64 arguments) has no caller");
	}

	public void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65) {
		throw new UnsupportedOperationException("ISerial.updateAlterationPart(66 arguments) has no caller");
	}

	public void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68) {
		throw new UnsupportedOperationException("ISerial.updateAlterationPart(69 arguments) has no caller");
	}

	public void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68, Number p69) {
		throw new UnsupportedOperationException("ISerial.updateAlterationPart(70 arguments) has no caller");
	}

	public void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68, Number p69, String p70) {
		throw new UnsupportedOperationException("ISerial.updateAlterationPart(71 arguments) has no caller");
	}

	public void updateAlterationPart(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68, Number p69, String p70, String p71, String p72, String p73, String p74) {
		throw new UnsupportedOperationException("ISerial.updateAlterationPart(75 arguments) has no caller");
	}

	public void updateAlterationPart(String serialNumber, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30) {
		throw new UnsupportedOperationException("ISerial.updateAlterationPart(31 arguments) has no caller");
	}

	public String dataCollectionLimits(String serialNumber, Number operNumber, Number qty, String seqNumber, String itemNumber) {
		throw new UnsupportedOperationException("ISerial.dataCollectionLimits has no caller");
	}

	public boolean checkExcludedDecisionOk(String serialNumber, String p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.checkExcludedDecisionOk has no caller");
	}

	public String getSerialStatus(String serialNumber, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.getSerialStatus has no caller");
	}

	public String checkAllDataCollectionOk(String serialNumber, Number operNumber, Number qty, String seqNumber, String itemNumber) {
		throw new UnsupportedOperationException("ISerial.checkAllDataCollectionOk has no caller");
	}

	public String moveOperationOk(String serialNumber, String dsgNumber, String itemNumber, String dspositionNumber, String stepNumber) {
		throw new UnsupportedOperationException("ISerial.moveOperationOk(5 arguments) has no caller");
	}

	public String moveOperationOk(String serialNumber, String dsgNumber, String itemNumber, String dspositionNumber) {
		throw new UnsupportedOperationException("ISerial.moveOperationOk(4 arguments) has no caller");
	}

	public String moveDecisionOk(String serialNumber, String dsgNumber, String itemNumber, String dspositionNumber, String dspQty, String load, String stepNumber) {
		throw new UnsupportedOperationException("ISerial.moveDecisionOk(7 arguments) has no caller");
	}

	public String moveDecisionOk(String serialNumber, String dsgNumber, String itemNumber, String dspositionNumber, String dspQty) {
		throw new UnsupportedOperationException("ISerial.moveDecisionOk(5 arguments) has no caller");
	}

	public String movePendingSerial(String serialNumber, String originOrNumber) {
		throw new UnsupportedOperationException("ISerial.movePendingSerial has no caller");
	}

	public String checkOperationCompleteOk(String serialNumber, Number load, String seqNumber, String itemNumber) {
		throw new UnsupportedOperationException("ISerial.checkOperationCompleteOk has no caller");
	}

	public String getOperationItemStatus(String serialNumber, Number load, Number p0, String seqNumber, String itemNumber) {
		throw new UnsupportedOperationException("ISerial.getOperationItemStatus has no caller");
	}

	public void startOperation(String serialNumber, Number load, String seqNumber, String itemNumber, String itemStatus) {
		throw new UnsupportedOperationException("ISerial.startOperation has no caller");
	}

	public void deleteOperationDataCollectionBuyoff(String serialNumber, Number load, String seqNumber, String itemNumber, String itemStatus) {
		throw new UnsupportedOperationException("ISerial.deleteOperationDataCollectionBuyoff has no caller");
	}

	public void moveOperation(String serialNumber, Number load, String seqNumber, String itemNumber, String itemStatus) {
		throw new UnsupportedOperationException("ISerial.moveOperation has no caller");
	}

	public void deleteOperationNoCheck(String serialNumber, Number load, String seqNumber, String itemNumber) {
		throw new UnsupportedOperationException("ISerial.deleteOperationNoCheck has no caller");
	}

	public void startMultipleOperation(String serialNumber, Number load, String seqNumber) {
		throw new UnsupportedOperationException("ISerial.startMultipleOperation has no caller");
	}

	public void completeOperationAuto(String serialNumber, Number load, String seqNumber, String itemStatus) {
		throw new UnsupportedOperationException("ISerial.completeOperationAuto has no caller");
	}

	public void stop(String serialNumber, String seqNumber, String itemStatus, String userId) {
		throw new UnsupportedOperationException("ISerial.stop has no caller");
	}

	public void updateSerialStatus(String serialNumber, String s0, String s1, String s2, String s3, Number n1, String s4) {
		throw new UnsupportedOperationException("ISerial.updateSerialStatus(7 arguments) has no caller");
	}

	public void updateSerialStatus(String serialNumber, String p0, String p1, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.updateSerialStatus(6 arguments) has no caller");
	}

	public void updateSerialStatus(String serialNumber, String p0, String p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.updateSerialStatus(5 arguments) has no caller");
	}

	public void updateDates(String seqNumber, String materialNumber, String currentDate1, String currentDate2) {
		throw new UnsupportedOperationException("ISerial.updateDates has no caller");
	}

	public void skipMultipleOperation(String seqNumber, Number load, String materialNumber, String materialName) {
		throw new UnsupportedOperationException("ISerial.skipMultipleOperation has no caller");
	}

	public void resumeSerialPre(String userId, String seqNumber, String p1, String p2, String p3, String p4, String p5, String p6) {
		throw new UnsupportedOperationException("ISerial.resumeSerialPre has no caller");
	}

	public void rollUp(String serialNumber, String load, String seqNumber) {
		throw new UnsupportedOperationException("ISerial.rollUp has no caller");
	}

	public String completeOperation(String p0, Number p1, String p2, String p3, String p4, String p5, String p6) {
		throw new UnsupportedOperationException("ISerial.completeOperation(7 arguments) has no caller");
	}

	public String completeOperation(String p0, Number p1, String p2, String p3, String p4, String p5) {
		throw new UnsupportedOperationException("ISerial.completeOperation(6 arguments) has no caller");
	}

	public void returnOperation(String p0, Number p1, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.returnOperation has no caller");
	}

	public void moveMultipleOperation(String p0, String p1, String p2, String p3, String p4, String p5, String p6, Number p7) {
		throw new UnsupportedOperationException("ISerial.moveMultipleOperation has no caller");
	}

	public void stopMultipleOperation(String p0, String p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.stopMultipleOperation(4 arguments) has no caller");
	}

	public void stopMultipleOperation(String p0, String p1, String p2, String p3, String p4, String p5) {
		throw new UnsupportedOperationException("ISerial.stopMultipleOperation(6 arguments) has no caller");
	}

	public void completeMultipleOperation(String p0, Number p1, String p2, String p3, String p4, String p5, String p6) {
		throw new UnsupportedOperationException("ISerial.completeMultipleOperation(7 arguments) has no caller");
	}

	public List scrapSerial(String s0, String s1, String s2, Number qty, String s3, String s4, Map attrName, Map attrValue) {
		throw new UnsupportedOperationException("ISerial.scrapSerial(8 arguments) has no caller");
	}

	public void scrapSerial(String p0, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.scrapSerial(3 arguments) has no caller");
	}

	public void resumeSerial(String seqNumber, String p1, String p2, String p3, String p4, String p5) {
		throw new UnsupportedOperationException("ISerial.resumeSerial(6 arguments) has no caller");
	}

	public void resumeSerial(String p0, String p1, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.resumeSerial(5 arguments) has no caller");
	}

	public void resumeSerial(String p0, String p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.resumeSerial(4 arguments) has no caller");
	}

	public String getOperationColumnValue(String p0, Number p1, String seqNumber, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.getOperationColumnValue has no caller");
	}

	public String completeTypeBlock(String p0, Number p1, Number p2, String p3) {
		throw new UnsupportedOperationException("ISerial.completeTypeBlock has no caller");
	}

	public void displayNextValidOperation(String p0, Number p1) {
		throw new UnsupportedOperationException("ISerial.displayNextValidOperation has no caller");
	}

	public void launchOperationInQueue(String p0, String p1) {
		throw new UnsupportedOperationException("ISerial.launchOperationInQueue has no caller");
	}

	public void insertAlterationPart(String serialNumber, String p1, Number p2, String p3, String p4, String p5, Number p6, String p7, Number p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, Number p26, Number p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36) {
		throw new UnsupportedOperationException("ISerial.insertAlterationPart(37 arguments) has no caller");
	}

	public void insertAlterationPart(String serialNumber, String p1, Number p2, String p3, String p4, String p5, Number p6, String p7, Number p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, Number p26, Number p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String p45, String p46, Number p47, Number p48, Number p49, Date p50, Date p51, Date p52, Date p53, Date p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62) {
		throw new UnsupportedOperationException("ISerial.insertAlterationPart(63 arguments) has no caller");
	}

	public void insertAlterationPart(String p0, String s1, Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String p45, Number p46, Number p47, Number p48, Date p49, Date p50, Date p51, Date p52, Date p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64) {
		throw new UnsupportedOperationException("ISerial.insertAlterationPart(66 arguments) has no caller");
	}

	public void insertAlterationPart(String p0, String s1, Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String p45, Number p46, Number p47, Number p48, Date p49, Date p50, Date p51, Date p52, Date p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66) {
		throw new UnsupportedOperationException("ISerial.insertAlterationPart(68 arguments) has no caller");
	}

	public void insertAlterationPart(String p0, String s1, Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String p45, Number p46, Number p47, Number p48, Date p49, Date p50, Date p51, Date p52, Date p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, Number p67, String p68) {
		throw new UnsupportedOperationException("ISerial.insertAlterationPart(70 arguments) has no caller");
	}

	public void insertAlterationPart(String p0, String s1, Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String p45, Number p46, Number p47, Number p48, Date p49, Date p50, Date p51, Date p52, Date p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, Number p67, String p68, String p69) {
		throw new UnsupportedOperationException("ISerial.insertAlterationPart(71 arguments) has no caller");
	}

	public void insertAlterationPart(String p0, String s1, Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String p45, Number p46, Number p47, Number p48, Date p49, Date p50, Date p51, Date p52, Date p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, Number p67, String p68, String p69, String p70) {
		throw new UnsupportedOperationException("ISerial.insertAlterationPart(72 arguments) has no caller");
	}

	public void insertAlterationPart(String p0, String s1, Number p1, String p2, String p3, String p4, Number p5, String p6, Number p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String p45, Number p46, Number p47, Number p48, Date p49, Date p50, Date p51, Date p52, Date p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, Number p67, String p68, String p69, String p70, String p71, Number p72, String p73, String p74, String p75, String p76) {
		throw new UnsupportedOperationException("ISerial.insertAlterationPart(78 arguments) has no caller");
	}

	public void acknowledgeAllPart(String serialNumber, Number p0, Number p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.acknowledgeAllPart(5 arguments) has no caller");
	}

	public void startNextTask(String p0, Number p1, String p2) {
		throw new UnsupportedOperationException("ISerial.startNextTask(3 arguments) has no caller");
	}

	public void startNextTask(String p0, Number p1, Number p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.startNextTask(5 arguments) has no caller");
	}

	public void startNextTask(String serialNumber, Number p0, Number p1, String p2, String p3, String p4) {
		throw new UnsupportedOperationException("ISerial.startNextTask(6 arguments) has no caller");
	}

	public void getIssuedItemConsumeFlag(String serialNumber, Number p0, String p1, String p2, String p3, String p4, String p5, String p6, boolean condition, String p7, boolean s1, boolean s2) {
		throw new UnsupportedOperationException("ISerial.getIssuedItemConsumeFlag has no caller");
	}

	public void updateOperAndOrderLevelIssuedConsumeFlag(String serialNumber, Number p0, String p1, String oper, String p2, String p3, String p4, String p5, String p6, boolean condition, boolean s1) {
		throw new UnsupportedOperationException("ISerial.updateOperAndOrderLevelIssuedConsumeFlag(11 arguments) has no caller");
	}

	public void checkForMultUnitRule(String p0, Number p1, String p2) {
		throw new UnsupportedOperationException("ISerial.checkForMultUnitRule has no caller");
	}

	public void launchPartSerialInfo(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11) {
		throw new UnsupportedOperationException("ISerial.launchPartSerialInfo has no caller");
	}

	public List selectSerialNumberTab(String p0, String p1) {
		throw new UnsupportedOperationException("ISerial.selectSerialNumberTab has no caller");
	}

	public void collectOptionalDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8) {
		throw new UnsupportedOperationException("ISerial.collectOptionalDataCollection(9 arguments) has no caller");
	}

	public void collectOptionalDataCollection(String p0, Number p1, Number p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9) {
		throw new UnsupportedOperationException("ISerial.collectOptionalDataCollection(10 arguments) has no caller");
	}

	public void updateDataCollectionAndBuyoffStatus(String p0, String p1, String p2, Number p3, Number p4) {
		throw new UnsupportedOperationException("ISerial.updateDataCollectionAndBuyoffStatus has no caller");
	}

	public void generateItemDispositionEvent(String s0, String s1, String s2, String s3, Number n1, String s4, String s5, Number n2, Number n3, String s6, String s7, String s8, String s9, String s10, String s11, String s12, String s13, String s14, String s15, String s16, String s17, String s18, List list1) {
		throw new UnsupportedOperationException("ISerial.generateItemDispositionEvent(23 arguments) has no caller");
	}

	public List orderOfBuyoffs(String[] orderIds) {
		throw new UnsupportedOperationException("ISerial.orderOfBuyoffs has no caller");
	}

	public void scrapUnits(String p0, Number p1, Number p2, String p3, String p4, String p5) {
		throw new UnsupportedOperationException("ISerial.scrapUnits has no caller");
	}

	public void insertUpdateAlterationPartsPre(String p0, String p1, Number p2, Number p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, Number p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, Number p25, Number p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, Number p44, Number p45, Number p46, Date p47, Date p48, Date p49, Date p50, Date p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68, Number p69, String p70, String p71, String p72, Number p73, String p74, String p75, String p76, String p77) {
		throw new UnsupportedOperationException("ISerial.insertUpdateAlterationPartsPre has no caller");
	}

	public void startNextTaskForGroupJob(Number p0, String p1, String p2, String p3, String p4, Number p5, Number p6, Number p7) {
		throw new UnsupportedOperationException("ISerial.startNextTaskForGroupJob has no caller");
	}

	public void completeMultipleOperationForGroupJob(String p0, String p1, String p2) {
		throw new UnsupportedOperationException("ISerial.completeMultipleOperationForGroupJob has no caller");
	}

	public void optionalDataCollectionPriorToBuyoffForGroupJob(Number p0, String p1, String p2, String p3) {
		throw new UnsupportedOperationException("ISerial.optionalDataCollectionPriorToBuyoffForGroupJob has no caller");
	}

	public void optionalDataCollectionAndCompleteOperForGroupJob(String p0) {
		throw new UnsupportedOperationException("ISerial.optionalDataCollectionAndCompleteOperForGroupJob has no caller");
	}

	public void closeHoldManually(String serialNumber, Number p0, Number p1, String p2, String p3, String p4, String p5, String p6, Number p7, Number p8, Number p9, String p10) {
		throw new UnsupportedOperationException("ISerial.closeHoldManually has no caller");
	}

	public Map<String, String> selectOrderEmbeddedStdText(String serialNumber, Number p0, Number p1, String itemNumber, String newchkdate, String multiSTxtSrcKy) {
		throw new UnsupportedOperationException("ISerial.selectOrderEmbeddedStdText has no caller");
	}

	public void updatePartOnDragAndDropInOrder(String serialNumber, String seq, String partNumber, String itemAlias, String itemref, Number p0, Number p1, Number p2, Number p3, String itemBinLocation, String itemWhseLocation, Number tqissue, Number owissue, String filterID, String orderId, String operId, String sourceSerial, String sourceOrder, String targetOrder, String uid) {
		throw new UnsupportedOperationException("ISerial.updatePartOnDragAndDropInOrder has no caller");
	}

	public void updateDCOnDragAndDropInOrder(String serialNumber, String seq, String partNumber, String itemAlias, String itemref, Number p0, Number p1, Number p2, Number p3, String itemBinLocation, String itemWhseLocation, Number tqissue, Number owissue, String filterID, String orderId, String operId, String sourceSerial, String sourceOrder, String targetOrder, String uid, String uidLabel, String skip) {
		throw new UnsupportedOperationException("ISerial.updateDCOnDragAndDropInOrder has no caller");
	}

	public void updateToolOnDragAndDropInOrder(String serialNumber, String seq, String partNumber, String itemAlias, String itemref, Number p0, Number p1, Number p2, Number p3, String itemBinLocation, String itemWhseLocation, Number tqissue, Number owissue, String filterID, String orderId, String operId, String sourceSerial, String sourceOrder, String targetOrder, String uid, String uidLabel, String skip, String toolCO, String toolSerial) {
		throw new UnsupportedOperationException("ISerial.updateToolOnDragAndDropInOrder has no caller");
	}

	public void updateBuyoffOnDragAndDropInOrder(String uniqueInstructionId, String seq, String partNumber, String itemref, String acknowledgeFlag, Number p0, Number p1, Number p2, Number p3, String orderId, String sourceOrder, String targetOrder, String operId, String filterID, String uid, String p15) {
		throw new UnsupportedOperationException("ISerial.updateBuyoffOnDragAndDropInOrder has no caller");
	}

	public void executeAutoCompleteOperation(String s0, String s1, Number orderSuffix, String s2) {
		throw new UnsupportedOperationException("ISerial.executeAutoCompleteOperation has no caller");
	}

	public void deleteAlterationPart(String s0, Number partLineKey, Number orderSuffix, String s1, String s2, String s3, String s4, String s5, String s6, String p66) {
		throw new UnsupportedOperationException("ISerial.deleteAlterationPart(10 arguments) has no caller");
	}
}
