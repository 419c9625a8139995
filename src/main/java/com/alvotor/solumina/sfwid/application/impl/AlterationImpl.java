/*
 * Wraps a few alteration services around DAOs and sibling services, with no state of its own
 * beyond the injected references. Both alteration lookups pass straight to IAlterationGet.
 * assignAlterationPart fills a parameter list for one alteration reference row and hands it to the
 * batch insert. Both overlap methods read the order's operations the same way. The check is meant
 * to run before the flag changes and may raise an error per partly complete operation. The action
 * runs after the flag is set to "Y" and recomputes each operation's quantities.
 * showUdvWithOrderListForAlterationPropogation only raises an error, and every other interface
 * method throws.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Alteration services of work orders used by execution and supersede: the alteration an order
 * or operation is under, alternate parts assigned during an alteration, the operation overlap
 * flag of an order changed by a supersede, and the completion of an alteration while
 * propagation holds are open.
 * <p>
 * The interface declares many methods nothing in this installation calls; they throw
 * UnsupportedOperationException.
 * </p>
 */
public class AlterationImpl implements IAlteration {

	/**
	 * Used only behind isDebugEnabled guards, so the message strings are built only when debug
	 * logging is on.
	 */
	private final Log logger = LogFactory.getLog(AlterationImpl.class);

	/**
	 * Passed as the step key when validateOperationOverlapFlag reads each operation's description;
	 * its value is NumberUtils.INTEGER_MINUS_ONE, the same constant AlterationGetImpl passes to
	 * selectAlterationId.
	 */
	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	/** A hold of the type stops the order (arguments: the hold type, the order number). */
	private static final String HOLD_TYPE_OPEN_ERROR = "MFI_8D9712E5BF4448B1ACDA5381375AA09B";

	/** The operation overlap may not be turned off while operations are partly complete. */
	static final String OVERLAP_IN_USE_ERROR = "MFI_OPERATION_OVERLAP_IN_USE";

	/**
	 * Both getAlteration(orderId, operationKey) and getType delegate here, so any change to how
	 * the alteration is found belongs in that service.
	 */
	@Reference
	private IAlterationGet alterationGet;

	/**
	 * Gives assignAlterationPart both the key of the new row (selectNextOrderSequence) and the
	 * batch insert.
	 */
	@Reference
	private IOrderDao orderDao;

	/**
	 * Source of the operation list and per-operation details for both overlap methods.
	 */
	@Reference
	private IOperationDao operationDao;

	/**
	 * Does the quantity and unit move work once the overlap flag is turned on.
	 */
	@Reference
	private IHtReferenceText htReferenceText;

	/**
	 * Supplies the order number only when showUdvWithOrderListForAlterationPropogation is not
	 * given one.
	 */
	@Reference
	private IOrderDetails orderDetails;

	/**
	 * All user-facing errors of this class go through raiseError with a message id and its
	 * arguments.
	 */
	@Reference
	private IMessage message;

	/**
	 * The alteration the order (or its operation) is under, see IAlterationGet.getAlteration.
	 */
	public String getAlteration(String orderId, Number operationKey) {
		// Nothing is checked or cached here. AlterationGetImpl, for example, returns null when the
		// order has no alteration, or when it is an OPERATION alteration and operationKey is null.
		return alterationGet.getAlteration(orderId, operationKey);
	}

	/**
	 * The type of the alteration the order is under, see IAlterationGet.getType.
	 */
	public String getType(String orderId) {
		return alterationGet.getType(orderId);
	}

	/**
	 * Lets the planned item of the operation's part data collection (at the step) be replaced by
	 * the alternate item issued for it: an alteration reference of the order item is recorded.
	 * The caller passes the order id, operation and step keys, the part data collection id, the
	 * planned item, the alternate item, the reference designator and "Y".
	 */
	public void assignAlterationPart(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,
			String plannedItemId, String alternateItemId, String referenceDesignator, String alternateFlag) {
		// The list starts empty on each call, so the insert receives only the parameters prepared
		// for this assignment.
		List<ParameterHolder> parameters = new ArrayList<ParameterHolder>();
		// The arguments are positional against the DAO's parameter order, so moving a value or
		// dropping a null shifts every later column. A new order sequence is drawn on each call,
		// giving each assignment its own key. The current user's name is recorded with the row.
		orderDao.prepareInsertOrderItemAlterationReferenceParams(parameters, orderDao.selectNextOrderSequence(), orderId, operationKey, stepKey, plannedItemId, alternateItemId, referenceDesignator, null, ContextUtil.getUsername(), null, null, null, null, null, null, null, null, null, null, null, alternateFlag, partDataCollectionId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		// Must follow the prepare call; an empty list here would insert nothing.
		orderDao.insertOrderItemAlterationReferenceInBatch(parameters);
	}

	/**
	 * Checks that the order's operation overlap flag may change from oldValue to newValue: it may
	 * not be turned off ("N") while an operation of the order is partly complete (a complete
	 * quantity but not done).
	 */
	public void validateOperationOverlapFlag(String orderId, String newValue, String oldValue) {
		// Only the change from "Y" to "N" is checked. Any other pair, e.g. "N" to "Y" or "Y" to
		// "Y", returns before any query runs.
		if (!SoluminaUtils.stringEquals(newValue, "N") || !SoluminaUtils.stringEquals(oldValue, "Y")) {
			return;
		}
		// Reads the order's operations with the "INCLUDED" selector; each row is a map from which
		// only OPER_KEY is used.
		for (Iterator iterator = operationDao.selectOperations(orderId, "INCLUDED", true).iterator(); iterator.hasNext();) {
			Number operationKey = (Number) ((Map) iterator.next()).get("OPER_KEY");
			// A row without an operation key has no details to read, so it is passed over rather
			// than queried with a null key.
			if (operationKey == null) {
				continue;
			}
			Map operation = operationDao.selectOperationDescriptionInformation(orderId, operationKey, ALL_STEPS);
			Number completeQuantity = (Number) operation.get("COMPLETE_QTY");
			String status = (String) operation.get("OPER_STATUS");
			// Both conditions must hold. COMPLETE_QTY 3 with status ACTIVE or IN QUEUE leads to
			// the error. COMPLETE_QTY 0 or null, or any other status, lets the operation pass.
			if (completeQuantity != null && completeQuantity.doubleValue() > 0
					&& (SoluminaUtils.stringEquals(status, "ACTIVE") || SoluminaUtils.stringEquals(status, "IN QUEUE"))) {
				// The operation number is the message argument, so the user sees which operation
				// blocks turning the overlap off.
				message.raiseError(OVERLAP_IN_USE_ERROR, (String) operation.get("OPER_NO"));
			}
		}
	}

	/**
	 * After the order's operation overlap flag changed to newValue: with overlap, the quantities
	 * of every operation are worked out again and the units move on as far as they may (see
	 * IHtReferenceText.updateOperationQuantitiesAndMoveUnits).
	 */
	public void doActionWhenOperationOverlapFlagIsUpdated(String orderId, String newValue, String calledFromSupersede) {
		// Turning overlap off needs no follow-up here, so anything but "Y" returns before reading
		// operations or logging.
		if (!SoluminaUtils.stringEquals(newValue, "Y")) {
			return;
		}
		for (Iterator iterator = operationDao.selectOperations(orderId, "INCLUDED", true).iterator(); iterator.hasNext();) {
			Number operationKey = (Number) ((Map) iterator.next()).get("OPER_KEY");
			if (operationKey != null) {
				// Called once per operation, in the order selectOperations returns them; rows with
				// a null key are skipped as in the validation above.
				htReferenceText.updateOperationQuantitiesAndMoveUnits(orderId, operationKey);
			}
		}
		// calledFromSupersede is read only by this log line, so a call from a supersede and any
		// other call do the same work.
		if (logger.isDebugEnabled()) {
			logger.debug("Operation overlap of order " + orderId + " now " + newValue + " (supersede " + calledFromSupersede + ")");
		}
	}

	/**
	 * The alteration of the order may not complete while propagation holds are open: the user is
	 * told so, naming the order.
	 */
	public void showUdvWithOrderListForAlterationPropogation(String orderId, String orderNumber, String alterationId, String taskId,
			String taskNotes) {
		// alterationId and taskId appear only in this debug message; the error raised below names
		// just the hold type and the order.
		if (logger.isDebugEnabled()) {
			logger.debug("Alteration " + alterationId + " (task " + taskId + ") of order " + orderId + " waits for propagation");
		}
		// Java evaluates the argument orderDetails.getOrderNumber(orderId) before defaultIfEmpty
		// picks a value, so that lookup runs even when orderNumber is given. A null or empty
		// orderNumber falls back to the looked-up one.
		message.raiseError(HOLD_TYPE_OPEN_ERROR, "PROPAGATION HOLD",
				StringUtils.defaultIfEmpty(orderNumber, orderDetails.getOrderNumber(orderId)));
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public String getAlteration(String orderNumber) {
		// Each method from here to the end throws UnsupportedOperationException. The message names
		// the interface method, plus the argument count for overloads, so a call that reaches one
		// is easy to identify.
		throw new UnsupportedOperationException("IAlteration.getAlteration(1 arguments) has no caller");
	}

	public String startAlteration(String orderNumber, String siteId, String userId, String queue) {
		throw new UnsupportedOperationException("IAlteration.startAlteration has no caller");
	}

	public String alterateStart(String orderNumber, String siteId, String queue, String userId, String tag, String modeName) {
		throw new UnsupportedOperationException("IAlteration.alterateStart has no caller");
	}

	public String getAlterationPropagationHoldReference1(String orderNumber) {
		throw new UnsupportedOperationException("IAlteration.getAlterationPropagationHoldReference1 has no caller");
	}

	public void excludeFromAlteration(String orderNumber, String reference) {
		throw new UnsupportedOperationException("IAlteration.excludeFromAlteration has no caller");
	}

	public String getAlterationPropHoldType(String orderNumber) {
		throw new UnsupportedOperationException("IAlteration.getAlterationPropHoldType has no caller");
	}

	public void alterationOrderOk(String orderNumber, String queue, String userId) {
		throw new UnsupportedOperationException("IAlteration.alterationOrderOk has no caller");
	}

	public void runCopyAlterationAll(String orderNumber, String userId, String siteId) {
		throw new UnsupportedOperationException("IAlteration.runCopyAlterationAll(3 arguments) has no caller");
	}

	public void runCopyAlterationAll(String orderNumber, String userId, String siteId, String modeName) {
		throw new UnsupportedOperationException("IAlteration.runCopyAlterationAll(4 arguments) has no caller");
	}

	public List selectCommaSeparatedTargetOrdersList(String commaSeparatedTargetOrders) {
		throw new UnsupportedOperationException("IAlteration.selectCommaSeparatedTargetOrdersList has no caller");
	}

	public void runCopyAlterationForSelectedTargetOrders(String orderNumber, String userId, String siteId, String modeName, String commaSeparatedTargetOrders, String tag, String queue) {
		throw new UnsupportedOperationException("IAlteration.runCopyAlterationForSelectedTargetOrders has no caller");
	}

	/**
	 * This runCopyAlterationAll overload, like the 3- and 4-argument ones above, throws; none of
	 * the three forms does any work.
	 */
	public void runCopyAlterationAll(String orderNumber) {
		throw new UnsupportedOperationException("IAlteration.runCopyAlterationAll(1 arguments) has no caller");
	}

	public void runCopyAlteration(String targetOrder, String alterationReference) {
		throw new UnsupportedOperationException("IAlteration.runCopyAlteration has no caller");
	}

	public void includeInAlteration(String orderNumber) {
		throw new UnsupportedOperationException("IAlteration.includeInAlteration has no caller");
	}

	public void includeInAlterationProp(String orderNumber, String siteId, String userId) {
		throw new UnsupportedOperationException("IAlteration.includeInAlterationProp(3 arguments) has no caller");
	}

	public void includeInAlterationProp(String message, String orderNumber) {
		throw new UnsupportedOperationException("IAlteration.includeInAlterationProp(2 arguments) has no caller");
	}

	public void holdAlteration(String orderNumber, String queue, String userId, String modeName) {
		throw new UnsupportedOperationException("IAlteration.holdAlteration has no caller");
	}

	/**
	 * Not the same method as the eight-argument assignAlterationPart above: only that one writes a
	 * row, and this 7-argument form and the 11-argument form below throw.
	 */
	public void assignAlterationPart(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String state, String tag) {
		throw new UnsupportedOperationException("IAlteration.assignAlterationPart(7 arguments) has no caller");
	}

	public void assignAlterationPart(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String state, String tag, String resource, String shift, String site, String code) {
		throw new UnsupportedOperationException("IAlteration.assignAlterationPart(11 arguments) has no caller");
	}

	public void insertAlterationPart(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String state, String tag, String resource, String shift, String site, String code, String queue, String userId, String siteId, Number quantity, Number sequencedCurrentUnit, String shiftReference, String queueReference, Date completeDate, Date current) {
		throw new UnsupportedOperationException("IAlteration.insertAlterationPart(20 arguments) has no caller");
	}

	public void insertAlterationPart(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String state, String tag, String resource, String shift, String site, String code, String queue, String userId, String siteId, Number quantity, Number sequencedCurrentUnit, String shiftReference, String queueReference, Date completeDate, Date current, String remarks) {
		throw new UnsupportedOperationException("IAlteration.insertAlterationPart(21 arguments) has no caller");
	}

	/**
	 * The three insertAlterationPart overloads differ only by trailing parameters, and all of them
	 * throw, so adding values at the end changes nothing.
	 */
	public void insertAlterationPart(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String state, String tag, String resource, String shift, String site, String code, String queue, String userId, String siteId, Number quantity, Number sequencedCurrentUnit, String shiftReference, String queueReference, Date completeDate, Date current, String remarks, String etag, String roleId, String prohibitPrint, Number volume, String seqno, String firstHoldCode, String returnSequence, String maxReworkCount, String prohibitPrintErule, String inSocket, String outSocket, String tag1, String tag2, String contract, String dataType, String unit, String unitLabel, Number subassyInPath, Number sequenceReference, String defaultValue, String reason, Date startDate, Date endDate, Date dueDate, String attribute, String owner, String departmentId) {
		throw new UnsupportedOperationException("IAlteration.insertAlterationPart(48 arguments) has no caller");
	}

	/**
	 * Each updateAlteration overload, whether 34, 38 or 4 arguments, throws regardless of its
	 * parameters.
	 */
	public void updateAlteration(String code, String label, String format, String rule, String queue, String userId, String siteId, String orderNumber, String partNumber, String program, String recipe, String line, String group, String operationReference, String serialNumber, String prohibitReport, String reportObject, String result, String prohibitPrint, Number recipeCount, Number inPath, Number operationCount, Number sequencedCurrentUnit, Number sequenceReference, String shiftReference, String note, String attribute, String extra, String extra2, Date current, Date startDate, Date endDate, Date dueDate, Date releaseDate) {
		throw new UnsupportedOperationException("IAlteration.updateAlteration(34 arguments) has no caller");
	}

	public void updateAlteration(String label, String format, String rule, String queue, String userId, String siteId, String orderNumber, String partNumber, String program, String recipe, String line, String group, String operationReference, String serialNumber, String prohibitReport, String reportObject, String result, String prohibitPrint, Number recipeCount, Number inPath, Number operationCount, Number sequencedCurrentUnit, Number sequenceReference, String shiftReference, String note, String attribute, String extra, String extra2, Date current, Date startDate, Date endDate, Date dueDate, Date releaseDate, String extra3, String extra4, String extra5, String extra6, String extra7) {
		throw new UnsupportedOperationException("IAlteration.updateAlteration(38 arguments) has no caller");
	}

	public void updateAlteration(String queue, String siteId, String orderNumber, String serialNumber) {
		throw new UnsupportedOperationException("IAlteration.updateAlteration(4 arguments) has no caller");
	}

	public void updateTask(String orderNumber, String userType) {
		throw new UnsupportedOperationException("IAlteration.updateTask(2 arguments) has no caller");
	}

	public void updateTaskPre(String orderNumber, String userType) {
		throw new UnsupportedOperationException("IAlteration.updateTaskPre has no caller");
	}

	public void updateTask(String orderNumber, String userType, String queue) {
		throw new UnsupportedOperationException("IAlteration.updateTask(3 arguments) has no caller");
	}

	/**
	 * All three updateTask overloads and updateTaskPre throw alike.
	 */
	public void updateTask(String orderNumber, String userType, String queue, String userId) {
		throw new UnsupportedOperationException("IAlteration.updateTask(4 arguments) has no caller");
	}

	public void returnPriorTask(String orderNumber, String operationNumber, String partNumber, String serialNumber, String lotNumber, String queue) {
		throw new UnsupportedOperationException("IAlteration.returnPriorTask has no caller");
	}

	public List getWidScope(String orderNumber) {
		throw new UnsupportedOperationException("IAlteration.getWidScope has no caller");
	}

	public void alterationTextTypeCheck(String orderNumber, Number operationNumber, String taskType) {
		throw new UnsupportedOperationException("IAlteration.alterationTextTypeCheck(3 arguments) has no caller");
	}

	public void alterationTextTypeCheck(String orderNumber, Number operationNumber, String taskType, String queue) {
		throw new UnsupportedOperationException("IAlteration.alterationTextTypeCheck(4 arguments) has no caller");
	}

	public void includeExcludeFAIOperation(String orderNumber, String queue, String userId) {
		throw new UnsupportedOperationException("IAlteration.includeExcludeFAIOperation has no caller");
	}

	public boolean compareObjects(Object firstBean, Object secondBean, List ignoredFields, String queue) {
		throw new UnsupportedOperationException("IAlteration.compareObjects has no caller");
	}

	public String fetchPreMessageTextForHeadingInOriginalMessage(int i) {
		throw new UnsupportedOperationException("IAlteration.fetchPreMessageTextForHeadingInOriginalMessage has no caller");
	}

	public String buildMessageForRemovedPartIsNotReInstalled(String orderNumber, String originalWIPQueue, String partNumber, String serialNumber, String lotNumber, boolean isClassPart, String userId, String originatorSite) {
		throw new UnsupportedOperationException("IAlteration.buildMessageForRemovedPartIsNotReInstalled has no caller");
	}

	public StringBuffer prepareWarningMessageForOrdersMissingProperPartAction(String orderNumber, List missingPartOrders, String partNumber, String subassyPartNumber, String subassySerialNumber, Map replacementPropHoldProperties) {
		// The last of the methods that throw; every working method of this class appears above the
		// divider comment.
		throw new UnsupportedOperationException("IAlteration.prepareWarningMessageForOrdersMissingProperPartAction has no caller");
	}
}
