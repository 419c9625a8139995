/*
 * Drives unit-level (serial and lot) execution for work orders: reopening a completed operation
 * for chosen units, returning units to a prior operation, and scrapping or stopping units across
 * the orders that hold them. Reopen and return both call retrieveFromSuccessors. It walks
 * successor operations and decision nodes and deletes or resets the unit's downstream
 * serial-operation records before the source operation gets its new status. Scrapping runs through
 * stopOrderSerial, which cancels operations, signs units off and rolls up status, either at once
 * or deferred through caller-supplied maps. State shared across calls lives in the user context
 * (prior-return flag, undone decision node, scrap origin) and in a request-context batch used when
 * scrapping related orders.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.event.WorkOrderStatusUpdateEvent;
import com.alvotor.solumina.pdf.arch.application.IOrderArchiving;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IUserActivityDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IIdpOrder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICDCExecution;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.ICurrentUnit;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.IOfdDecision;
import com.alvotor.solumina.sfwid.application.IOperationDelete;
import com.alvotor.solumina.sfwid.application.IOperationExclude;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IOperationQuantity;
import com.alvotor.solumina.sfwid.application.IOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.IOptionalDC;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderExecutionValidator;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.IPartDCExecution;
import com.alvotor.solumina.sfwid.application.IRollUp;
import com.alvotor.solumina.sfwid.application.ISerialOperation;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.application.ISerialOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.UncategorizedSQLException;

/**
 * No method here assigns an instance field except the setters, so per-request state is kept only
 * in ContextUtil's user and request contexts. Concurrent calls share only the injected
 * collaborators.
 */
public class SerialOperationImpl implements ISerialOperation {
	protected final Log logger = LogFactory.getLog(SerialOperationImpl.class);

	
	/**
	 * Collaborators wired through the setters at the end of the class. Each starts null and the
	 * methods dereference them without null checks, so wiring must be complete before the first
	 * business call.
	 */
	private ISerialOperationDao serialOperationDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IUser privilege = null;
	private IEvent event = null;
	private IOrderDetails orderDetails = null;
	private ISerialOperationOfd serialOperationOfd = null;
	private IIdpOrder idpOrder = null;
	private IOrderDao orderDao = null;
	private IOperationDao operationDao = null;
	private ISerialDao serialDao = null;
	protected IAsWorkedItemMain asWorkedItem = null;
	protected IBuyoffRollup buyoffRollup = null;
	protected ILotDao lotDao = null;
	protected IHold hold = null;
	private IPartDao partDao = null;
	private IItemDao itemDao = null;
	private IHoldDao holdDao = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IBuyoffDao buyoffDao = null;
	private IToolDao toolDao = null;
	
	private SoluminaEventPublisher publisher = null;
	private WorkOrderDao workOrderApplicationDao = null;
	private IHtReferenceTextDao htReferenceTextDao = null;
	private IUserActivityDao userActivityDao = null;
	@Reference
	private IDiscrepancyState discrepancyState = null;

	@Reference
	private ILien lien = null;	
	@Reference
	private IOrderArchiving orderArchivingImpl = null;
	@Reference
	protected IParameters parameters = null;	
	@Reference
	private ICDCExecution cdcExecution = null;
	@Reference
	private ICurrentUnit currentUnit = null;
	@Reference
	private IWorkOrderStatus workOrderStatus;
	@Reference 
	private IRollUp rollUp = null;

	@Reference
	private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;
	@Reference	private IOperationSignOnOff operSignOnOff;
	@Reference	private ISerialOperationSignOnOff serialOperSignOnOff;
	@Reference private IWorkOrderOperation workOrderOperation;
	@Reference private IOrderExecutionValidator orderExecValidator;
	@Reference private IOperationDelete operationDelete;
	@Reference private IOperationMove operationMove;
	@Reference private IPartDCExecution partDCExec;
	@Reference private IOfdDecision ofdDecision;
	@Reference private IOptionalDC optionalDC;
	@Reference private IOperationExclude operationExclude;
	@Reference private IOrderHelper orderHelper;
	@Reference private IOperationQuantity operationQuantity;
	@Reference private IGlobalConfigurationDao globalConfigDao;
	@Reference private IInspectionOrderDao inspectionOrderDao;
		
	/**
	 * Generic DAO. It is read only in selectRelatedWorkOrdersForScrapUnits, which loads an
	 * OrderDesc by order id to compute the main order's available quantity.
	 */
	private DAO dao = null;

	/**
	 * Thin delegate to the execution validator. It returns whatever string that validator returns
	 * and adds no checks of its own; priorReturn and the successor walkers call orderExecValidator
	 * directly instead.
	 */
	public String reopenOk(final String orderId, final Number operationKey, final String lotId, final String serialId,
			final String serialNumber, final String operationNumber) {
		return orderExecValidator.reopenOk(orderId, operationKey, lotId, serialId, serialNumber, operationNumber);
	}

	/**
	 * Derives the status an operation, or a unit at an operation, falls back to: ACTIVE if an
	 * actual start date was recorded, otherwise IN QUEUE. The most specific lookup the inputs
	 * allow is used: per unit when order, key, lot and serial are all present; per operation when
	 * only order and key are; per order when only the order id is. With no order id nothing is
	 * queried and IN QUEUE comes back.
	 */
	public String getPreviousStatus(final String orderId, final Number operationKey, final String lotId,
			final String serialId) {
		// Default for an untouched operation, and for inputs too sparse to query.
		String status = "IN QUEUE";
				
		Date actualStartDate = null;
		
		if (StringUtils.isNotEmpty(lotId) && StringUtils.isNotEmpty(serialId) && operationKey != null
				&& StringUtils.isNotEmpty(orderId)) {
			
			// The -1 step key is the value this class passes everywhere for operation-level rather
			// than step-level rows. For example, a unit that was started on the operation has a
			// start date here and yields ACTIVE.
			actualStartDate = serialOperationDao.selectActualStartDateFromSerialOperation(orderId, operationKey,
					NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);
			
				if (actualStartDate != null) {
					status = "ACTIVE";
				}			
		} else if (operationKey != null && StringUtils.isNotEmpty(orderId)) {
			
			// Reached when lot or serial is missing, such as through the two-argument overload,
			// which passes null for both.
			actualStartDate = serialOperationDao.selectActualStartDateFromOperationDescription(orderId,
					operationKey, NumberUtils.INTEGER_MINUS_ONE);
			
			
				if (actualStartDate != null) {
					status = "ACTIVE";
				}
			
			
		} else if (StringUtils.isNotEmpty(orderId)) {
			
			// Order-level fallback when no operation key is given; any recorded start on the order
			// yields ACTIVE.
			actualStartDate = serialOperationDao.selectActualStartDate(orderId);
			
				if (actualStartDate != null) {
					status = "ACTIVE";
				}
			
			
		}
		
		return status;
	}

	/**
	 * Operation-level form. Passing null lot and serial skips the per-unit branch, so the
	 * operation's own start date decides.
	 */
	public String getPreviousStatus(final String orderId, final Number operationKey) {
		return getPreviousStatus(orderId, operationKey, null, null);
	}

	/**
	 * Delegates to the decision service. statusChangeReason and allUnitsProcessed pass through
	 * unchanged.
	 */
	public void undoDecision(final String orderId, final String nodeId, final String lotId, final String serialId,
			final String statusChangeReason, final boolean allUnitsProcessed) {
		ofdDecision.undoDecision(orderId, nodeId, lotId, serialId, statusChangeReason, allUnitsProcessed);
	}

	/**
	 * Returns one or more units from operationKey to the earlier operation named by
	 * toOperationNumber. Each semicolon-separated serial is processed in turn: checks run, records
	 * downstream of the prior operation are cleared, the prior operation gets its status back, and
	 * the unit's record at the current operation is deleted or set back to PENDING. After the last
	 * unit, a closed prior operation is reopened and the current operation's status and quantities
	 * are settled.
	 */
	public void priorReturn(final String orderId, final Number operationKey, final String serialNumberList,
			final String toOperationNumber) {
		
		// Marks this request as a prior return. checkAndUndoDecision reads the flag during the
		// successor walk so it does not undo a decision already undone for the unit.
		// reopenOperation clears the flag through resetUserContextParameters.
		ContextUtil.getUser()
		.getContext()
		.setPriorReturnCalled(true);
		
		final String userName = ContextUtil.getUsername(); 
		
		// Requires ORDER_OPER_REOPEN, a serial list for SERIAL or SERIAL-LOT orders, and a target
		// operation number, checked in that order.
		checkPrivilageAndMandatoryField(orderId, serialNumberList, toOperationNumber);
		
		final Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
		// One row giving the current operation's node id, number, overlap flag and order
		// quantities. These values are reused for every unit in the loop and after it.
		final Map operationAndOrderMap = serialOperationDao.selectOperationDescriptionAndOrderNodeInformation(orderId, operationKey, stepKey);
		
		String operationNodeId = (String) operationAndOrderMap.get("NODE_ID");
		final String operationNumber = (String) operationAndOrderMap.get("OPER_NO");
		final String operationOverlapFlag = (String) operationAndOrderMap.get("OPERATION_OVERLAP_FLAG");
		final Number orderQuantity = (Number) operationAndOrderMap.get("ORDER_QTY");
		final Number orderScrapQuantity = (Number) operationAndOrderMap.get("ORDER_SCRAP_QTY");
		
		// Resolves the target operation number to its key. The lock check, change-note check and
		// target status check below all work on this key.
		final Number toOperationKey = serialOperationDao.selectOperationKey(orderId, toOperationNumber, stepKey);
		
		checkOperationLock(orderId, toOperationNumber, toOperationKey);
		
		// Signs the current user off the current operation automatically before any unit record
		// changes.
		operSignOnOff.signOnAutomatically(orderId, operationKey, userName, "OFF");

		String serialNumber = "";
		StringTokenizer tok = null;
		
		// A list such as 'S1;S2;S3' yields S1 now; the remaining tokens are read at the end of
		// each loop pass. With no list, the order's serial number is looked up instead and tok
		// stays null, which means exactly one pass.
		if (StringUtils.isNotEmpty(serialNumberList)) {
			tok = new StringTokenizer(serialNumberList, ";");
			serialNumber = tok.nextToken();
		} else {
			serialNumber = getSerialNoOrRaiseErrorIfNotExists(orderId, operationNumber, serialNumber);
		}
		
		Number priorOperationKey = null;
		String priorOperationStatus = null ;
		String priorOperationAutoCompleteFlag = null;
		
		// One pass per serial number. continueFlag drops to false after the last token, or after
		// the single pass when tok is null.
		boolean continueFlag = true;
		while (continueFlag) {
			boolean decision = false;

			String serialId = null;
			String lotId = null;
			
			try {
				
				// Maps the serial number to its serial and lot ids. An unknown serial raises
				// MFI_56248 and leaves both ids null.
				final Map serialDescription = serialOperationDao.selectSerialDescription(orderId , serialNumber);
				
				serialId = (String) serialDescription.get("SERIAL_ID");
				lotId = (String) serialDescription.get("LOT_ID");
			} catch (final EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
				message.raiseError("MFI_56248", serialNumber);
			}
			
			// Blocks the return when the unit's status-change notes at the current node already
			// refer to the target operation (see checkChangeNotesStatus for the exact patterns).
			checkChangeNotesStatus(orderId, operationNodeId, toOperationKey, serialId, lotId);

			// Group-job number of the unit at the current operation. checkSerialOperStatus rejects
			// the unit when this is set.
			String groupJobNo = operationDao.selectUnitGroupJobNo(orderId, operationKey, serialId, lotId);
			checkSerialOperStatus(orderId, toOperationNumber, operationNumber, toOperationKey, serialNumber, serialId,
					lotId, groupJobNo);
			
			orderExecValidator.reopenOk(orderId, operationKey, lotId, serialId, serialNumber, operationNumber);
			
			// Finds the operation the unit goes back to, either directly by target number or
			// through a Decision node tied to the current operation. DECISION in the result
			// records which path matched.
			Map prioOperInfoMap = getPriorOperationInfo(orderId, operationKey, toOperationKey, serialId, lotId,
					toOperationNumber, serialNumber);
			
			decision = (Boolean) prioOperInfoMap.get("DECISION");
			priorOperationStatus = (String) prioOperInfoMap.get("PRIOR_OPER_STATUS");
			priorOperationAutoCompleteFlag = (String) prioOperInfoMap.get("PRIOR_OPER_AUTOCOMPLETE_FLAG");
			priorOperationKey = (Number) prioOperInfoMap.get("PRIOR_OPER_KEY");
			
			final String nodeId = (String) prioOperInfoMap.get("NODE_ID");
			
			// Reads the group job again, now at the prior operation, so a unit grouped there is
			// rejected as well.
			groupJobNo = operationDao.selectUnitGroupJobNo(orderId, priorOperationKey, serialId, lotId);
			
			if (StringUtils.isNotEmpty(groupJobNo)) {
				message.raiseError("MFI_D0AB1997859B450E9866D82435C8A1D5", toOperationNumber, serialNumber, groupJobNo);
			}
			
			// Clears the unit's records downstream of the prior operation with reason RTP. The
			// last argument is true only for the final unit: for 'S1;S2;S3' it is false, false,
			// then true; with no list it is true.
			retrieveFromSuccessors(orderId, priorOperationKey, lotId, serialId, serialNumber, "RTP",
					tok == null ? true : !tok.hasMoreTokens());
			
			// Puts the unit at the prior operation back to ACTIVE or IN QUEUE, depending on
			// whether that unit had a recorded start there.
			final String previousStatus = getPreviousStatus(orderId, priorOperationKey, lotId, serialId);
			workOrderStatus.updateOperationStatus(orderId, priorOperationKey, lotId, serialId, previousStatus,
					StringUtils.upperCase("Return"), null, null);
			
			// The same serial-operation update that reopenOperation makes after changing a unit's
			// status, applied here at the prior operation.
			serialOperationDao.updateSerialOperation("N", orderId, priorOperationKey, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);
			
			// When the prior operation was reached through a decision, that decision is undone and
			// its node id is stored in the user context. While the prior-return flag is set,
			// checkAndUndoDecision compares each decision node it meets against this id. The id is
			// cleared again before the next unit.
			if (decision) {
				ofdDecision.undoDecision(orderId, nodeId, lotId, serialId, "RTP",
						tok == null ? true : !tok.hasMoreTokens());
				
				ContextUtil.getUser()
		        .getContext()
		        .setUndoneDecisionNodeId(nodeId);
			}
			
			// selectOrderLinkExists acts as a row-count check on the current node's links.
			// Returning normally leads to deleting the unit's record at the current operation. A
			// wrong-size result lands in the catch: a size of 0 is rethrown by
			// updateOperStatusAndDeleteDCBuyoff, and a larger size takes its multi-link path.
			try {
				serialOperationDao.selectOrderLinkExists(orderId, operationNodeId);
				operationDelete.deleteSerialOperation(orderId, operationKey, lotId, serialId, "RTP");
				
			} catch (final IncorrectResultSizeDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
				
				updateOperStatusAndDeleteDCBuyoff(orderId, operationKey, operationNodeId, decision, serialId, lotId,
						exception);
			}

			// If the prior operation auto-completes, the unit is moved straight on from it.
			moveToNextOperationIfAutoCompleteFlagIsY(orderId, priorOperationKey, priorOperationAutoCompleteFlag,
					serialId, lotId);

			// Advances to the next serial, or ends the loop after the last one.
			if (tok != null && tok.hasMoreTokens()) {
				serialNumber = tok.nextToken();
				logger.trace("2 > " + "Tokenizes comma delimited variable.");
			} else {
				continueFlag = false;
				logger.trace("3 > " + "multiple is not 'Y'.");
			}
			
			// Clears the undone decision id before the next unit, so a decision undone for one
			// unit is not skipped for the next.
			if (continueFlag) {
				ContextUtil.getUser()
				.getContext()
				.setUndoneDecisionNodeId(null);
			}

			// Runs for every unit after the token advance. With operation overlap Y it checks
			// successor completions and moves the unit on from the prior operation.
			checkAndMoveToNextOperation(orderId, toOperationNumber, operationOverlapFlag, orderQuantity,
					orderScrapQuantity, priorOperationKey, serialId, lotId);
		}
		
		// Uses the prior operation status from the last unit's lookup. If that operation was
		// CLOSE, it is reopened at operation level with its derived previous status.
		if (SoluminaUtils.stringEquals(priorOperationStatus, "CLOSE")) {
			final String previousStatus = getPreviousStatus(orderId, priorOperationKey);
			workOrderStatus.updateOperationStatus(orderId, priorOperationKey, previousStatus, null, "REOPEN");
		}
		
		// Settles the current operation only after all units have left it.
		updateOperStatusAndQty(orderId, operationKey, stepKey, operationOverlapFlag, orderQuantity, orderScrapQuantity);
		
		event.refreshTool();
		
		// Recomputes the current operation's unit list now that the returned units have left, and
		// stores it for the user.
		final String currentUnits = serialOperationDao.selectOperationSerials(orderId, operationKey,
				NumberUtils.INTEGER_MINUS_ONE);
		currentUnit.setCurrentUnits(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, currentUnits, userName,false);
	}

	/**
	 * Finds where the unit returns to. The first query is keyed by the current operation key; the
	 * second is keyed by the node id of a Decision node found for that operation, and when it
	 * succeeds it overrides the first result and sets DECISION true. MFI_56388 is raised only when
	 * both lookups come back empty. The result map carries DECISION, PRIOR_OPER_STATUS,
	 * PRIOR_OPER_AUTOCOMPLETE_FLAG, PRIOR_OPER_KEY, PRIOR_OPER_FOUND and NODE_ID.
	 */
	protected Map getPriorOperationInfo(final String orderId, final Number operationKey, final Number toOperationKey,
			final String serialId, final String lotId, final String toOperationNumber, final String serialNumber) {
		Map map;
		Number priorOperationKey = null;
		String priorOperationStatus = null ;
		String priorOperationAutoCompleteFlag = null;
		boolean decision = false;
		
		boolean priorOperationFound = false;
		
		try {
			final Map operationInformation = serialOperationDao.selectOperationInformation(orderId, operationKey,
					lotId, serialId, "EXCLUDE", "Operation", toOperationNumber);
			
			priorOperationKey = (Number) operationInformation.get("OPER_KEY");
			priorOperationStatus = (String) operationInformation.get("OPER_STATUS");
			priorOperationAutoCompleteFlag = (String) operationInformation.get("AUTO_COMPLETE_FLAG");
			priorOperationFound = true;
		} catch (final EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}
		
		// Stays null when no decision node is found; priorReturn then skips undoDecision.
		String nodeId = null;
		try {
			
			 // A missing Decision node and an empty operation lookup behind it both end in the
			 // catch below.
			 map = operationDao.selectOrderNodeInformation(orderId, operationKey, "Decision");
			 
			 nodeId = (String) map.get("NODE_ID");
			 
			 final Map operationInformation = serialOperationDao.selectOperationInformation(orderId, nodeId, lotId,
					 serialId, "EXCLUDE", "Operation", toOperationNumber);
			 
			 priorOperationKey = (Number) operationInformation.get("OPER_KEY");
			 priorOperationStatus = (String) operationInformation.get("OPER_STATUS");
			 priorOperationAutoCompleteFlag = (String) operationInformation.get("AUTO_COMPLETE_FLAG");
			 decision = true;
			 
		} catch (final EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			
			if (!priorOperationFound) {
				message.raiseError("MFI_56388", serialNumber, toOperationNumber);
			}
		}
		
		// Checks buyoffs at the chosen prior operation (a null key if neither lookup succeeded)
		// and reports the target operation number.
		raiseErrorIfSerialOperBuyoffExistsWithDispositionOrCancelStatus(orderId, priorOperationKey, toOperationNumber);
		
		map = new HashMap();
		map.put("DECISION", decision);
		map.put("PRIOR_OPER_STATUS", priorOperationStatus);
		map.put("PRIOR_OPER_AUTOCOMPLETE_FLAG", priorOperationAutoCompleteFlag);
		map.put("PRIOR_OPER_KEY", priorOperationKey);
		map.put("PRIOR_OPER_FOUND", priorOperationFound);
		map.put("NODE_ID", nodeId);

		return map;

	}

	/**
	 * Reads the unit's status-change notes at the current node and blocks two cases. With
	 * toOperationKey 15, notes containing both 'D' and '15' raise MFI_660; otherwise notes
	 * containing 'NP15' raise MFI_700. With a null key the first test never passes, because
	 * StringUtils.contains with a null search string is false, and the second test looks for a
	 * bare 'NP'.
	 */
	protected void checkChangeNotesStatus(final String orderId, final String operationNodeId,
			final Number toOperationKey, final String serialId, final String lotId) {
		String statusChangeNotes = serialDao.selectSerialNodeStatusChangeNotes(orderId, operationNodeId, serialId,
				lotId);

		String statusChangeNotes1 = null;
		String statusChangeNotes2 = "NP";
		
		if (toOperationKey != null) {
			statusChangeNotes1 = ""+toOperationKey.intValue();
			statusChangeNotes2 = statusChangeNotes2 + toOperationKey.intValue();
		}
		
		if (StringUtils.contains(statusChangeNotes, "D")
				&& StringUtils.contains(statusChangeNotes, statusChangeNotes1)) {
			message.raiseError("MFI_660");
		}
	
		else if (StringUtils.contains(statusChangeNotes, statusChangeNotes2)) {
			message.raiseError("MFI_700");
		}
	}

	/**
	 * Order of checks: privilege first, then the serial list for serial-controlled orders, then
	 * the presence of a target operation number.
	 */
	protected void checkPrivilageAndMandatoryField(final String orderId, final String serialNumberList,
			final String toOperationNumber) {
		validator.checkUserPrivilege("ORDER_OPER_REOPEN");
		
		final String control = orderDetails.orderControl(orderId);
		validateSerialNoIfOrderControlIsSerialOrSerialLot(serialNumberList, control);
		
		validator.checkMandatoryField("Return to Oper", toOperationNumber);
	}

	/**
	 * Raises the lock message with the caller's target operation number when the target's lock
	 * flag is Y, in any case. A failing flag lookup is logged and the operation is treated as
	 * unlocked.
	 */
	protected void checkOperationLock(final String orderId, final String toOperationNumber, final Number toOperationKey) {
		String lockFlag = null;
		try {
			lockFlag = workOrderApplicationDao.selectLockFlag(orderId, toOperationKey);
		} catch (final Exception e) {
			logger.debug(e.getMessage(), e);
		}

		if (StringUtils.equalsIgnoreCase(lockFlag, "Y")) {
			String operNo = null;
			try {
				operNo = operationDao.selectOperationNumber(orderId, toOperationKey);
			} catch (final Exception e) {
				logger.debug(e.getMessage(), e);
			}
			message.raiseError("MFI_F803AB567FD14A47AB8334052756CF8D", toOperationNumber);
		}
	}

	/**
	 * Handles a current node with more than one link; an actual size of 0 is rethrown unchanged.
	 * Through a decision, a COMPLETE match (flag N) for the unit on the node sets the unit at the
	 * current operation to PENDING with reason RETURN; without a match the unit's record there is
	 * deleted.
	 */
	protected void updateOperStatusAndDeleteDCBuyoff(final String orderId, final Number operationKey,
			final String operationNodeId, final boolean decision, final String serialId, final String lotId,
			final IncorrectResultSizeDataAccessException exception) {
		if (exception.getActualSize() == 0) {
			throw exception;
		}

		if (decision) {
			boolean serialOperationAndOrderNodeExists = serialOperationDao
					.selectSerialOperationAndOrderNodeExists(orderId, operationNodeId,
							lotId, serialId, StringUtils.upperCase("Complete"), "N");
			
			if (serialOperationAndOrderNodeExists) {
				workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId,
						"PENDING", StringUtils.upperCase("Return"), null, null);
			} else {
				operationDelete.deleteSerialOperation(orderId, operationKey, lotId, serialId,
						"RTP");
			}
		} else {
			
			boolean serialOperationAndOrderNodeExists = serialOperationDao
					.selectSerialOperationAndOrderNodeExists(orderId, lotId, serialId,
							operationNodeId, StringUtils.upperCase("Complete"));
			
			
			// No completed record ties this unit to the node. The code then looks for a Decision
			// node before it: a COMPLETE record (flag N) for the unit at that decision sets
			// PENDING; no decision node at all leads to deleting the record. With a decision node
			// but no record, nothing changes.
			if (!serialOperationAndOrderNodeExists) {
				try {
					final String decisionNodeId = serialOperationDao.selectNodeId(orderId,
							operationNodeId, "Decision");
					
					final boolean serialOperationExists = serialOperationDao.selectSerialOperationExists(orderId,
							decisionNodeId, lotId, serialId, StringUtils.upperCase("Complete"), "N");
					
					if (serialOperationExists) {
						workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId, "PENDING",
								StringUtils.upperCase("Return"), null, null);
					}
				} catch (final EmptyResultDataAccessException emptyResultDataAccessException) {
					logger.debug(emptyResultDataAccessException.getMessage(), emptyResultDataAccessException);
					operationDelete.deleteSerialOperation(orderId, operationKey, lotId, serialId, "RTP");
				}
			} else {
				workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId, "PENDING",
				StringUtils.upperCase("Return"), null, null);

			}
		}
	}

	/**
	 * Applies only with operation overlap Y. The complete quantity selectCompleteQuantity returns
	 * for the prior node (MAX, Succ) is capped at the good order quantity: order 10, scrap 2 and
	 * successor value 12 give 8. A positive value raises MFI_4781… with the target number and that
	 * count; the move to the next operation with reason WO RELEASE comes after the check.
	 */
	protected void checkAndMoveToNextOperation(final String orderId, final String toOperationNumber,
			final String operationOverlapFlag, final Number orderQuantity, final Number orderScrapQuantity,
			final Number priorOperationKey, final String serialId, final String lotId) {
		
		if (SoluminaUtils.stringEquals(operationOverlapFlag, "Y")) {
			Number maxCompleteQuantitySuccessors = null;
			
			try {
				final Map orderNodeMap = operationDao.selectNodeInformation(orderId, priorOperationKey);
				
				final String priorNodeId = (String) orderNodeMap.get("NODE_ID");
				maxCompleteQuantitySuccessors = operationDao.selectCompleteQuantity(orderId, priorNodeId, "MAX", "Succ");
				
				// A null successor value, or an empty result, skips the cap and the error check.
				if (maxCompleteQuantitySuccessors != null && maxCompleteQuantitySuccessors.doubleValue() >= (orderQuantity.doubleValue() - orderScrapQuantity.doubleValue())) {
					maxCompleteQuantitySuccessors = new Double(orderQuantity.doubleValue() - orderScrapQuantity.doubleValue());
				}
			} catch (final EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
			
			if (maxCompleteQuantitySuccessors != null && maxCompleteQuantitySuccessors.doubleValue() > 0) {
				message.raiseError("MFI_4781C9585D184BD2B6B6FC817B371E2F", toOperationNumber,
						maxCompleteQuantitySuccessors.intValue() + "");
			}
			
			operationMove.getAndMoveNextOperation(orderId, priorOperationKey, lotId, serialId, "WO RELEASE", "N");

		}
	}

	/**
	 * serialOperationExists ends true only if all three queries report true: serial records with
	 * status argument PENDING, then EXCLUDE, then serial operation info. Later queries are skipped
	 * once one is false. If any is false, the operation goes to PENDING unless already there, and
	 * with overlap Y its quantities are written through 'Start Work On Unit' with 0.
	 */
	protected void updateOperStatusAndQty(final String orderId, final Number operationKey, final Number stepKey,
			final String operationOverlapFlag, final Number orderQuantity, final Number orderScrapQuantity) {
		boolean serialOperationExists = serialOperationDao.selectSerialOperationExists(orderId, operationKey, stepKey,
				"PENDING");

		if (serialOperationExists) {
			serialOperationExists = serialOperationDao.selectSerialOperationExists(orderId, operationKey,
					NumberUtils.INTEGER_MINUS_ONE, "EXCLUDE");
		}

		if (serialOperationExists) {
			serialOperationExists = operationDao.selectSerialOperInfoExists(orderId, operationKey);
		}

		if (!serialOperationExists) {
			final String operStatus = operationDao.selectOperationStatus(orderId, operationKey, stepKey);

			if (!SoluminaUtils.stringEquals(operStatus, "PENDING")) {
				workOrderStatus.updateOperationStatus(orderId, operationKey, "PENDING", null, null);
			}

			if (SoluminaUtils.stringEquals(operationOverlapFlag, "Y")) {
				operationDao.updateOperationQuantities(orderId, operationKey, orderQuantity, orderScrapQuantity,
						"Start Work On Unit", new Integer(0));
			}
		}

	}

	/**
	 * The unit needs a record at the target operation whose status is empty or COMPLETE. No
	 * record, or any other status, raises MFI_680 with the serial and target numbers. A group job
	 * at the current operation then raises the group-job message with the current operation
	 * number.
	 */
	protected void checkSerialOperStatus(final String orderId, final String toOperationNumber,
			final String operationNumber, final Number toOperationKey, final String serialNumber, final String serialId,
			final String lotId, final String groupJobNo) {
		String serialOperationStatus = null;
		
		try {
			
			final Map serialOperationMap = serialOperationDao.selectSerialOperationInformation(orderId, toOperationKey,
					lotId, serialId);
			
			serialOperationStatus = (String) serialOperationMap.get("SERIAL_OPER_STATUS");
		} catch (final EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_680", serialNumber, toOperationNumber);
		}

		if (StringUtils.isNotEmpty(serialOperationStatus)
				&& !SoluminaUtils.stringEquals(serialOperationStatus, StringUtils.upperCase("Complete"))) {
			message.raiseError("MFI_680", serialNumber, toOperationNumber);
		}

		if (StringUtils.isNotEmpty(groupJobNo)) {
			message.raiseError("MFI_D0AB1997859B450E9866D82435C8A1D5", operationNumber, serialNumber,
					groupJobNo);
		}

	}

	/**
	 * Overload without an operation key, so only the archiving and order-lock checks run before
	 * the reopen screen opens.
	 */
	public void reopenOperationPre(final String orderId, final String hideColumns, final String parameters) {
		reopenOperationPre(orderId, hideColumns, parameters, null);
	}

	/**
	 * Pre-check before the reopen screen. Archiving must not have started for the order; if an
	 * operation key is given, its status must be CLOSE or ACTIVE. A locked order (flag Y) raises
	 * an error with the order number; otherwise the Insert UDV MFI_1010483 opens with the caller's
	 * hidden columns and parameters.
	 */
	public void reopenOperationPre(final String orderId, final String hideColumns, final String parameters,
			final Number operationKey) {

		orderArchivingImpl.raiseErrorIfOrderArchivingIsStarted(orderId);

		if (operationKey != null) {
			final Map operInfo = orderDao.selectOperationInformation(orderId, operationKey,
					NumberUtils.INTEGER_MINUS_ONE);
			// Precondition: the operation row has a non-null OPER_STATUS, since toString is called
			// on it directly.
			final String operationStatus = operInfo.get("OPER_STATUS").toString();

			if (!SoluminaUtils.stringEquals(operationStatus, "CLOSE")
					&& !SoluminaUtils.stringEquals(operationStatus, "ACTIVE")) {
				message.raiseError("MFI_72608FAAC9B84F519143184DA3986304");
			}

		}
		
		final String orderNo = orderDao.selectOrderNumberByOrderId(orderId);
		// Precondition: the lock query returns a non-null flag, since equals is called on it.
		if (orderDao.selectOrderLocked(orderId).equals("Y")) {
			message.raiseError("MFI_519AE61E97243965E0440003BA041A64", orderNo);
		} else {

			event.showUdv("MFI_1010483", "Insert" ,
					LanguageUtils.getMessage("reopen.operation"), hideColumns, parameters);
		}

	}

	/**
	 * Reopens with no calledFrom value.
	 */
	@Override
	public void reopenOperation(final String orderId, final Number operationKey, final String serialNumberList) {
		reopenOperation(orderId, operationKey, serialNumberList, null);
	}

	/**
	 * This method reopens the selected operation and move the work in process
	 * from the successor operation.
	 * 
	 * @param orderId
	 *            Order_id
	 * @param operationKey
	 *            Operation Key
	 * @param serialNumberList
	 *            Semicolon separated serial numbers
	 * @param calledFrom
	 *            From where method is called
	 * 
	 */

	public void reopenOperation(final String orderId,  Number operationKey,
			 String serialNumberList, final String calledFrom) {


		// Steps run in this order: lock check, context reset, serial-list validation, assignment
		// cleanup and claim record, then one read of operation and order data reused by the later
		// steps. Each unit is validated and reopened in the loop. Afterwards the operation's
		// status is reset, quantities are settled by order control, rework holds are updated, and
		// a status event is published if the order was reopened.
		raiseErrorIfOperationIsLocked(orderId, operationKey);

		// Clears the prior-return flag and undone decision id that an earlier prior return may
		// have left in this user context, so the successor walk undoes every decision it meets.
		resetUserContextParameters();

		String control = orderDetails.orderControl(orderId);
		validateSerialNoIfOrderControlIsSerialOrSerialLot(serialNumberList, control);

		final String userName = ContextUtil.getUsername();

		// Checked once for the whole call. Without the privilege, each unit must pass
		// validateUserIfUserHasNotPrivilege.
		boolean hasPrivilege = privilege.hasPrivilege("ORDER_OPER_REOPEN");

		// Removes the operation's assignments and records a claim ('C') for the current user at
		// operation level.
		operationDao.deleteOperationAssignment(orderId, operationKey);

		userActivityDao.insertOperationClaimedOrAssigned(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, userName,
				"C");

		// Read before any status change, so operationStatus and the quantities below hold their
		// values from before the reopen.
		final Map<String, Object> operationAndOrderInformation = serialOperationDao
				.selectOperationAndOrderInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);

		String operationStatus = (String) operationAndOrderInformation.get("OPER_STATUS");
		String operationNumber = (String) operationAndOrderInformation.get("OPER_NO");
		String orderStatus = (String) operationAndOrderInformation.get("ORDER_STATUS");
		String orderType = (String) operationAndOrderInformation.get("ORDER_TYPE");
		String itemId = (String) operationAndOrderInformation.get("ITEM_ID");
		String autoCompleteFlag = (String) operationAndOrderInformation.get("AUTO_COMPLETE_FLAG");
		String operationOverlapFlag = (String) operationAndOrderInformation.get("OPERATION_OVERLAP_FLAG");
		String unitProcessing = (String) operationAndOrderInformation.get("UNIT_PROCESSING");
		Number orderQuantity = (Number) operationAndOrderInformation.get("ORDER_QTY");
		Number completeCycleQuantity = (Number) operationAndOrderInformation.get("COMPLETE_CYCLE_QTY");
		Number operAvailableQty = (Number) operationAndOrderInformation.get("OPER_AVAILABLE_QTY");
		Number orderScrapQuantity = (Number) operationAndOrderInformation.get("ORDER_SCRAP_QTY");
		Number operCompleteQuantity = (Number) operationAndOrderInformation.get("COMPLETE_QTY");
		
		// Non-serial orders may be reopened only from CLOSE; serial-controlled orders may reopen
		// from any status.
		raiseErrorIfOrderControlIsNotSerialAndOperStatusIsNotClose(control, operationStatus, operationNumber);

		raiseErrorIfSerialOperBuyoffExistsWithDispositionOrCancelStatus(orderId, operationKey, operationNumber);

		// Reopens a CLOSE order first. The returned flag later decides whether the status event is
		// published.
		final boolean isOrderReopened = updateOrderStatus(orderId, orderStatus);

		// Splits the list on ';'. With no list, a one-element array is filled from the order's
		// serial lookup.
		final String[] serialNumbers = getSerialNumbers(orderId, operationNumber, serialNumberList);
		
		// Counts reopened units whose serial status was COMPLETE; after the first increment the
		// count is a Double. For example, reopening 'S1;S2' where only S1 was complete gives 1.0.
		Number completeQuantity = NumberUtils.INTEGER_ZERO;

		for (String serialNumber : serialNumbers) {

			final Map<String,String> serialAndLotInformation = getSerialLotInformation(orderId, operationKey, operationNumber,
					serialNumber);

			String serialId = serialAndLotInformation.get("SERIAL_ID");
			String lotId = serialAndLotInformation.get("LOT_ID");
			String serialStatus = serialAndLotInformation.get("SERIAL_STATUS");
			String serialOperationStatus = serialAndLotInformation.get("SERIAL_OPER_STATUS") ;

			raiseErrorIfSerialIsScrapOrStop(operationNumber, serialNumber, serialStatus);

			raiseErrorIfUnitIsInOpenGroupJob(orderId, operationKey, operationNumber, serialNumber, serialId, lotId);
			
			// Runs before the privilege and status checks below, so a complete serial is already
			// back IN PROCESS when those checks run.
			completeQuantity = reopenSerial(orderId, completeQuantity, serialId, lotId, serialStatus);
			 
			validateUserIfUserHasNotPrivilege(orderId, operationKey, userName, hasPrivilege, serialNumber, serialId,
					lotId);
			 
			raiseErrorIfSerialOperationStatusIsNotComplete(operationNumber, serialNumber, serialOperationStatus);
			 
			
			// Only applies when the order was CLOSE at the time of the read above.
			validateOrderTypeScrapFlagAndAsWorkedItemStatusIfClosedOrder(orderStatus, orderType, itemId,
					serialId, lotId);
			
			// Clears downstream records with reason REOPEN. allUnitsProcessed is the literal true
			// here for every unit.
			retrieveFromSuccessors(orderId, operationKey, lotId, serialId, serialNumber, "REOPEN", true);
			
			// Refreshes the current units of each direct successor operation, since units were
			// just pulled back from them.
			setCurrentUnitsIfSuccessorOperationIsAvailable(orderId, operationKey, userName);
			
			// Returns the unit to ACTIVE or IN QUEUE at this operation, depending on its recorded
			// start date.
			final String previousStatus = getPreviousStatus(orderId, operationKey, lotId, serialId);
			workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId,
					previousStatus, "REOPEN", null, null);
			
			serialOperationDao.updateSerialOperation("N", orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);

			// An auto-complete operation moves the unit straight on again.
			moveToNextOperationIfAutoCompleteFlagIsY(orderId, operationKey, autoCompleteFlag, serialId, lotId);
			 
		}
		
		// The operation-level status is reset only when it was CLOSE before the loop.
		updateOperationToPreviousStatus(orderId, operationKey, operationStatus);

		// serialNumbers[0] supplies the unit used for overlap processing on non-serial orders.
		updateCompleteQuantityBasedOnOrderControlAndStatus(orderId, operationKey, operationNumber, orderStatus,
				operationOverlapFlag, unitProcessing, orderQuantity, completeCycleQuantity, operAvailableQty,
				orderScrapQuantity, operCompleteQuantity, serialNumbers[0], completeQuantity);

		// Updates verify and rework holds for the reopened operation as INCLUDED.
		hold.updateVerifyReworkHoldOnExcludeInclude(orderId, "INCLUDED", operationKey);
		
		refreshDocumentIfOperationStatusIsClose(operationStatus);

		// Uses the flag from updateOrderStatus, so the event is published only when this call
		// reopened a closed order.
		createAndPublishWorkOrderStatusUpdateEvent(orderId, isOrderReopened);
	

	}

	/**
	 * Both values are read by checkAndUndoDecision; priorReturn sets them and this method clears
	 * them.
	 */
	protected void resetUserContextParameters() {
		ContextUtil.getUser()
		.getContext()
		.setUndoneDecisionNodeId(null);
		
		ContextUtil.getUser()
		.getContext()
		.setPriorReturnCalled(false);
	}

	/**
	 * Refreshes only when the operation status read before the reopen was CLOSE.
	 */
	protected void refreshDocumentIfOperationStatusIsClose(String operationStatus) {
		boolean refresh = SoluminaUtils.stringEquals(operationStatus, "CLOSE");
		if (refresh) {
			event.refreshTool();
		}
	}

	/**
	 * 'A;B' gives [A, B]. Java's split drops trailing empty parts, so 'A;B;' also gives [A, B],
	 * while ';A' gives ["", "A"]. An empty or null list gives a single entry from the order's
	 * serial lookup.
	 */
	protected String[] getSerialNumbers(final String orderId, final String operationNumber,
			final String serialNumberList) {
		
		final String[] serialNumber;
		
		if (StringUtils.isNotEmpty(serialNumberList)) {
			
			serialNumber = serialNumberList.split(";");
		} else {
			serialNumber = new String[1];
		
			serialNumber[0] = getSerialNoOrRaiseErrorIfNotExists(orderId, operationNumber, serialNumber[0]);
		}
		return serialNumber;
	}

	
	/**
	 * Returns the order's serial number. When none is found, MFI_56328 is raised with the incoming
	 * value and the operation number, and that incoming value is returned unchanged.
	 */
	protected String getSerialNoOrRaiseErrorIfNotExists(final String orderId, final String operationNumber,
			String serialNumber) {
		try {
			serialNumber = serialOperationDao.selectSerialNumber(orderId);
		} catch (final EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_56328", serialNumber, operationNumber);
		}
		return serialNumber;
	}

	/**
	 * For example, control 'LOT' with status ACTIVE raises MFI_56947. 'SERIAL-LOT' passes because
	 * it starts with SERIAL, and an empty or null control also passes.
	 */
	protected void raiseErrorIfOrderControlIsNotSerialAndOperStatusIsNotClose(final String control,
			final String operationStatus, final String operationNumber) {
	
		if (StringUtils.isNotEmpty(control) && !control.startsWith("SERIAL")  && 
				!SoluminaUtils.stringEquals(operationStatus, "CLOSE")) {
			message.raiseError("MFI_56947", operationNumber, operationStatus);
		}
		
	}

	/**
	 * Only a CLOSE order changes, to REOPEN with reason REOPEN. The return value tells the caller
	 * whether that happened.
	 */
	protected  boolean updateOrderStatus(final String orderId, final String orderStatus) {
		boolean isOrderReopened = false;
			
		if (SoluminaUtils.stringEquals(orderStatus, "CLOSE")) {
			orderDetails.updateOrderStatus(orderId, "REOPEN", "REOPEN");
			isOrderReopened = true;
		}
		
		return isOrderReopened;
			
	}

	/**
	 * Raises MFI_50049 with the given operation number when the DAO reports a matching
	 * serial-operation buyoff for the operation. Reopen calls this for the operation itself; prior
	 * return calls it for the operation the unit goes back to.
	 */
	protected void raiseErrorIfSerialOperBuyoffExistsWithDispositionOrCancelStatus(final String orderId,
			final Number operationKey, final String operationNumber) {
		final boolean serialOperationBuyoffExists = serialOperationDao.selectSerialOperationBuyoffExists(orderId,
				operationKey);

		if (serialOperationBuyoffExists) {
			message.raiseError("MFI_50049", operationNumber);
		}
	}

	/**
	 * Only SERIAL and SERIAL-LOT orders must name units; other controls may leave the list empty.
	 */
	protected void validateSerialNoIfOrderControlIsSerialOrSerialLot(final String serialNumberList,
			final String control) {
		if (SoluminaUtils.stringEquals(control, "SERIAL")
				|| SoluminaUtils.stringEquals(control, "SERIAL-LOT")) {
			validator.checkMandatoryField("Serial No", serialNumberList);
		}
	}

	/**
	 * Same lock test as checkOperationLock, but for the current operation, and it reports the
	 * looked-up operation number. Lookup failures are logged; a failed flag lookup counts as
	 * unlocked.
	 */
	protected void raiseErrorIfOperationIsLocked(final String orderId, final Number operationKey) {
		
		String lockFlag = null;
		try {
			lockFlag = workOrderApplicationDao.selectLockFlag(orderId, operationKey);
		} catch (final Exception e) {
			logger.debug(e.getMessage(), e);
		}

		if (StringUtils.equalsIgnoreCase(lockFlag, "Y")) {
			String operNo = null;
			try {
				operNo = operationDao.selectOperationNumber(orderId, operationKey);
			} catch (final Exception e) {
				logger.debug(e.getMessage(), e);
			}
			message.raiseError("MFI_F803AB567FD14A47AB8334052756CF8D", operNo);
		}
	}

	/**
	 * Applies only to a CLOSE order and checks the unit's as-worked item. A salvage order raises
	 * MFI_50130 when the scrap flag is N. Any other order type raises MFI_50131 when the flag is
	 * Y, and a separate message when the item status is STOP.
	 */
	protected void validateOrderTypeScrapFlagAndAsWorkedItemStatusIfClosedOrder(final String orderStatus, final String orderType,
			final String itemId, final String serialId, final String lotId) {
		if (SoluminaUtils.stringEquals(orderStatus, "CLOSE")) {

			Map asWorkedItemInformation = serialOperationDao.selectAsWorkedItemInformation(itemId, lotId, serialId);
			final String scrapFlag = (String) asWorkedItemInformation.get("SCRAP_FLAG");
			final String asWorkedItemStatus = (String) asWorkedItemInformation.get("AS_WORKED_ITEM_STATUS");
			
			if (StringUtils.equalsIgnoreCase(orderType, "Salvage")) {
				
				if (SoluminaUtils.stringEquals(scrapFlag, "N")) {
					message.raiseError("MFI_50130");
				}
			} else {
				
				if (SoluminaUtils.stringEquals(scrapFlag, "Y")) {
					message.raiseError("MFI_50131");
				}

				if (SoluminaUtils.stringEquals(asWorkedItemStatus, "STOP")) {
					message.raiseError("MFI_276A164C0DA2461CAEEE6F2666F3DE0A");
				}
			}
		}
	}

	/**
	 * Accepts only COMPLETE. Null or any other status raises MFI_56809, which carries the actual
	 * status.
	 */
	protected void raiseErrorIfSerialOperationStatusIsNotComplete(final String operationNumber,
			final String serialNumber, final String serialOperationStatus) {
		
		if (!SoluminaUtils.stringEquals(serialOperationStatus, StringUtils.upperCase("Complete"))) {
			message.raiseError("MFI_56809", serialNumber, operationNumber, serialOperationStatus);
		}
	}

	/**
	 * Reopen must not touch a unit that belongs to an open group job at the operation; the message
	 * names the job.
	 */
	protected void raiseErrorIfUnitIsInOpenGroupJob(final String orderId, final Number operationKey,
			final String operationNumber, final String serialNumber, final String serialId, final String lotId) {
		String groupJobNo = null;
		groupJobNo = operationDao.selectUnitGroupJobNo(orderId, operationKey, serialId, lotId);

		if (StringUtils.isNotEmpty(groupJobNo)) {
			message.raiseError("MFI_D0AB1997859B450E9866D82435C8A1D5", operationNumber, serialNumber, groupJobNo);
		}
	}

	/**
	 * Wraps the DAO lookup. A missing unit raises MFI_56328, and the empty map is returned, so ids
	 * read from it are null.
	 */
	protected Map<String,String> getSerialLotInformation(final String orderId, final Number operationKey,
			final String operationNumber, final String serialNumber) {

		Map<String,String> serialAndLotInformation = new HashMap<String, String>();
		try {
			serialAndLotInformation = serialOperationDao.selectSerialAndLotInformation(orderId, serialNumber,
					operationKey);
		} catch (final EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_56328", serialNumber, operationNumber);
		}

		return serialAndLotInformation;
	}

	/**
	 * SCRAP and STOP units cannot be reopened; the same message code as the status check is used,
	 * carrying the serial status.
	 */
	protected void raiseErrorIfSerialIsScrapOrStop(final String operationNumber, final String serialNumber,
			final String serialStatus) {
		if (SoluminaUtils.stringEquals(serialStatus, "SCRAP")
				|| SoluminaUtils.stringEquals(serialStatus, "STOP")) {
			message.raiseError("MFI_56809", serialNumber, operationNumber, serialStatus);
		}

	}

	/**
	 * WO RELEASE and N are the fixed arguments every move call in this class passes.
	 */
	protected void moveToNextOperationIfAutoCompleteFlagIsY(final String orderId, final Number operationKey,
			final String autoCompleteFlag, final String serialId, final String lotId) {
		if (SoluminaUtils.stringEquals(autoCompleteFlag, "Y")) {

			operationMove.getAndMoveNextOperation(orderId, operationKey, lotId, serialId, "WO RELEASE", "N");

		}
	}

	/**
	 * Lists successor nodes of type Operation and refreshes each one's current units with its
	 * OPER_KEY.
	 */
	protected void setCurrentUnitsIfSuccessorOperationIsAvailable(final String orderId, final Number operationKey,
			final String userName) {
		final List<Map<String,Number>> successorOperationList = serialOperationDao.selectSuccessorNodes(orderId, operationKey,
				NumberUtils.INTEGER_MINUS_ONE, "Operation");

		successorOperationList.stream()
		.map(succOperMap -> succOperMap.get("OPER_KEY"))
		.forEach(succOperKey -> setCurrentUnits(orderId, succOperKey, userName));
	}

	/**
	 * Reads the units now at the given operation and stores them for the user, passing false as
	 * the last flag.
	 */
	protected void setCurrentUnits(final String orderId, final Number successorOperationKey,
			final String userName) {
		final String currentUnits = serialOperationDao.selectOperationSerials(orderId, successorOperationKey,
				NumberUtils.INTEGER_MINUS_ONE);
		currentUnit.setCurrentUnits(orderId, successorOperationKey, NumberUtils.INTEGER_MINUS_ONE, currentUnits,
				userName, false);
	}

	/**
	 * Without the privilege, the user must have a matching serial-operation row for this unit. An
	 * empty result raises MFI_F98F… with the serial number.
	 */
	protected void validateUserIfUserHasNotPrivilege(final String orderId,  Number operationKey, final String userName,
			final boolean hasPrivilege, final String serialNumber, final String serialId, final String lotId) {
		if (!hasPrivilege) {
			try {
				serialOperationDao.selectSerialOperationExists(orderId, userName, operationKey, lotId,
						serialId);
			} catch (final EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
				message.raiseError("MFI_F98F17C0A7024649B003B8163C8A9A5D", serialNumber);
			}
		}
	}

	/**
	 * Only COMPLETE units change: the serial status goes to IN PROCESS with reason REOPEN, the
	 * actual end date is cleared, and the running count rises by one. Other statuses return the
	 * count unchanged.
	 */
	protected Number reopenSerial(final String orderId, Number completeQuantity, final String serialId, final String lotId,
			final String serialStatus) {
		
		if (SoluminaUtils.stringEquals(serialStatus, StringUtils.upperCase("Complete"))) {
			workOrderStatus.updateSerialStatus(orderId, lotId, serialId, "IN PROCESS", "REOPEN", null);

			serialOperationDao.updateActualEndDate(null, orderId, lotId, serialId);
			
			completeQuantity = new Double(completeQuantity.doubleValue() + 1.0);

		}
		return completeQuantity;
	}

	/**
	 * Reopens the operation itself only if it was CLOSE, with its derived previous status and
	 * reason REOPEN.
	 */
	protected void updateOperationToPreviousStatus(final String orderId, final Number operationKey,
			String operationStatus) {
		if (SoluminaUtils.stringEquals(operationStatus, "CLOSE")) {

			operationStatus = getPreviousStatus(orderId, operationKey);
			workOrderStatus.updateOperationStatus(orderId, operationKey, operationStatus, null,
					"REOPEN");
		}
	}

	/**
	 * Branches on order control, read again here. Non-serial orders (control present and not
	 * starting with SERIAL) zero order and lot quantities if the order was CLOSE, then handle
	 * overlap quantities. Serial-controlled orders, or an empty control, pass the count of
	 * reopened complete units to the order and lot complete-quantity updates.
	 */
	protected void updateCompleteQuantityBasedOnOrderControlAndStatus(final String orderId, final Number operationKey,
			final String operationNumber, final String orderStatus, final String operationOverlapFlag,
			final String unitProcessing, final Number orderQuantity, final Number completeCycleQuantity,
			final Number operAvailableQty, final Number orderScrapQuantity, Number operCompleteQuantity,
			final String serialNumber, final Number completeQuantity) {

		final String control = orderDetails.orderControl(orderId);
		
		if (StringUtils.isNotEmpty(control) && !control.startsWith("SERIAL")) {
			
			updateOrderQtyAndLotQtyToZeroIfOrderStatusIsClose(orderId, orderStatus);
			
			updateOperationQuantitiesAndMoveNextOperationIfOperationOverlapFlagIsY(orderId, operationKey, operationNumber,
					operationOverlapFlag, unitProcessing, orderQuantity, completeCycleQuantity, operAvailableQty,
					orderScrapQuantity, operCompleteQuantity, serialNumber);
			
		} else {
			updateOrderCompleteQtyAndLotCompleteQtyForSerialControlOrder(orderId, completeQuantity);
		}
	}

	/**
	 * Applies only with overlap Y. It looks up the given unit's ids and recomputes the operation's
	 * complete quantity. If that is positive, it checks successors as checkAndMoveToNextOperation
	 * does: capped at order minus scrap, raising MFI_4CD9… when positive. Quantities are then
	 * written under 'Cycle Complete', the quantity service updates, and the unit is moved on.
	 */
	protected void updateOperationQuantitiesAndMoveNextOperationIfOperationOverlapFlagIsY(final String orderId, final Number operationKey,
			final String operationNumber, final String operationOverlapFlag, final String unitProcessing,
			final Number orderQuantity, final Number completeCycleQuantity, final Number operAvailableQty,
			final Number orderScrapQuantity, Number operCompleteQuantity, final String serialNumber) {
		
		if (SoluminaUtils.stringEquals(operationOverlapFlag, "Y")) {

			Map<String,String> serialAndLotInformation = getSerialLotInformation(orderId, operationKey, operationNumber, serialNumber);
			String serialId = serialAndLotInformation.get("SERIAL_ID");
			String lotId = serialAndLotInformation.get("LOT_ID");

			operCompleteQuantity = getOperCompleteQuantity(orderId, operationKey, completeCycleQuantity,
					operCompleteQuantity);
			
			if (operCompleteQuantity.doubleValue() > 0) {

				Number maxCompleteQuantitySuccessors = null;
				try {
					final Map orderNodeMap = operationDao.selectNodeInformation(orderId, operationKey);
					final String nodeId = (String) orderNodeMap.get("NODE_ID");
					maxCompleteQuantitySuccessors = operationDao.selectCompleteQuantity(orderId, nodeId, "MAX", "Succ");
					
					if (maxCompleteQuantitySuccessors != null && maxCompleteQuantitySuccessors.doubleValue() >= (orderQuantity.doubleValue() - orderScrapQuantity.doubleValue())) {
						maxCompleteQuantitySuccessors = new Double(orderQuantity.doubleValue	() - orderScrapQuantity.doubleValue());
					}
				} catch (final EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
				
				if (maxCompleteQuantitySuccessors != null && maxCompleteQuantitySuccessors.doubleValue() > 0) {
					message.raiseError("MFI_4CD9E209D6A64D10948066C28745F27B", maxCompleteQuantitySuccessors.intValue() + "" );
				}

			}
				
			operationDao.updateOperationQuantities(orderId, operationKey, orderQuantity, orderScrapQuantity, "Cycle Complete", operCompleteQuantity);
			
			operationQuantity.updateOperationQuantities(orderId, operationKey, unitProcessing, orderQuantity, operCompleteQuantity, 
					operAvailableQty, operCompleteQuantity, completeCycleQuantity, null);
			
			operationMove.getAndMoveNextOperation(orderId, operationKey, lotId, serialId, "WO RELEASE", "N");
		
		}
	}

	/**
	 * Keeps the stored complete quantity only when the operation has a positive complete cycle
	 * quantity, or a data collection or buyoff in a block. Otherwise it becomes 0; for example,
	 * cycle quantity 0 with no data collection or buyoff turns 5 into 0.
	 */
	protected Number getOperCompleteQuantity(final String orderId, final Number operationKey, final Number completeCycleQuantity,
			Number operCompleteQuantity) {
		
		boolean controlExists = completeCycleQuantity.doubleValue() > 0 ;
		
		if (!controlExists) {
			controlExists = htReferenceTextDao
					.selectDataCollectionOrBuyoffExistsInBlock(orderId, operationKey, null, "%");

		}
		if (!controlExists) {
			operCompleteQuantity = new Integer(0);
		}
		return operCompleteQuantity;
	}

	/**
	 * Skipped when no complete unit was reopened, for example when the count is 0.
	 */
	protected void updateOrderCompleteQtyAndLotCompleteQtyForSerialControlOrder(final String orderId,
			final Number completeQuantity) {
		
		if (completeQuantity.doubleValue() > 0) {

			serialOperationDao.updateOrderCompleteQuantity(completeQuantity, orderId);
			serialOperationDao.updateLotCompleteQuantity(completeQuantity, orderId);
		}
	}

	/**
	 * A CLOSE non-serial order has its order and lot descriptions written with 0 before the
	 * overlap quantities are recomputed.
	 */
	protected void updateOrderQtyAndLotQtyToZeroIfOrderStatusIsClose(final String orderId, final String orderStatus) {
		
		if (SoluminaUtils.stringEquals(orderStatus, "CLOSE")) {

			serialOperationDao.updateOrderDescription(NumberUtils.INTEGER_ZERO, orderId);
			serialOperationDao.updateLotDescription(NumberUtils.INTEGER_ZERO, orderId);

		}

	}

	/**
	 * Reads the order's status after the reopen. A WorkOrderStatusUpdateEvent is published only
	 * when this call reopened the order and a listener is registered, so the order load happens
	 * only then. The loaded order must be a WorkOrderImpl for the cast to succeed.
	 */
	protected void createAndPublishWorkOrderStatusUpdateEvent(final String orderId, final boolean isOrderReopened) {
		final String workOrderStatus = orderDao.selectOrderStatus(orderId);
		
		if (isOrderReopened && publisher.isListenerRegistered(WorkOrderStatusUpdateEvent.class)) {
			
			final WorkOrderStatusUpdateEvent workOrderStatusUpdateEvent = new WorkOrderStatusUpdateEvent(this);
			
			final com.alvotor.solumina.execution.order.impl.WorkOrderImpl workOrder = (com.alvotor.solumina.execution.order.impl.WorkOrderImpl) workOrderApplicationDao
					.selectUpdateProductionOrder(new OrderKey(orderId));
			workOrder.setOrderStatus(workOrderStatus);
			
			workOrderStatusUpdateEvent.addWorkOrder(workOrder);
			publisher.publishEvent(workOrderStatusUpdateEvent);
		}
	}

	/**
	 * For each successor row of the operation for this unit, reads the unit's status-change notes
	 * at that node and then dispatches by node type. Operation successors are checked and their
	 * unit record deleted or reset. Decision successors are expanded into the operations behind
	 * them and the decision is undone. Other node types are ignored.
	 */
	public void retrieveFromSuccessors(final String orderId, final Number operationKey,
			final String lotId, final String serialId, final String serialNumber, final String statusChangeReason,
			final boolean allUnitsProcessed)
			{
		final List orderNodeAndOperationInformationList = serialOperationDao.selectOrderNodeAndOperationInformation(orderId, operationKey, lotId, serialId);
		final Iterator orderNodeAndOperationInformationIterator = orderNodeAndOperationInformationList.listIterator();
		
		while (orderNodeAndOperationInformationIterator.hasNext()) {
			final Map orderNodeAndOperationInformation = (Map) orderNodeAndOperationInformationIterator.next();
			
			final Number successorOperationKey = (Number) orderNodeAndOperationInformation.get("OPER_KEY");
			final String successorNodeId = (String) orderNodeAndOperationInformation.get("NODE_ID");
			final String successorNodeType = (String) orderNodeAndOperationInformation.get("NODE_TYPE");
			final String successorOperationNumber = (String) orderNodeAndOperationInformation.get("OPER_NO");
			final String successorOperationStatus = (String) orderNodeAndOperationInformation.get("OPER_STATUS");
			String successorStatusChangeNotes = serialDao.selectSerialNodeStatusChangeNotes(orderId, successorNodeId,
					serialId,  lotId);
			// The 'X' default makes the notes non-empty and never matching the D pattern, so
			// reopenOk still runs on an operation successor that has no notes.
			successorStatusChangeNotes = StringUtils.defaultIfEmpty(successorStatusChangeNotes, "X");
			if (SoluminaUtils.stringEquals(successorNodeType, "Operation")) 
				
				checkReopenOKAndUpdateOperationStatusWhenSuccessorNodeIsOperation(orderId, operationKey, lotId,
						serialId, serialNumber, statusChangeReason, successorOperationKey, successorNodeId,
						successorOperationNumber, successorOperationStatus, successorStatusChangeNotes);
			else if (SoluminaUtils.stringEquals(successorNodeType, "Decision")) {
				
				checkReopenOKAndUpdateOperationStatusWhenSuccessorNodeIsDecision(orderId, operationKey, lotId, serialId,
						serialNumber, statusChangeReason, successorNodeId, allUnitsProcessed);
				continue;
			}
			
		}

	}

	/**
	 * Walks the operations behind the decision node for the unit (EXCLUDE filter). Each one passes
	 * reopenOk; then its unit record is deleted when selectOrderLinkExists finds a single link, or
	 * handed to the multi-predecessor path when it finds more, while a size of 0 is rethrown. The
	 * undo runs after each operation and once more after the loop, so it runs at least once.
	 * Finally the move-pending flag T is set for all predecessors (Y).
	 */
	protected void checkReopenOKAndUpdateOperationStatusWhenSuccessorNodeIsDecision(final String orderId,
			final Number operationKey, final String lotId, final String serialId, final String serialNumber,
			final String statusChangeReason, final String successorNodeId, final boolean allUnitsProcessed) {
		
		final String decisionNodeId = successorNodeId;
		String successorNodeId1 = successorNodeId;
		
		final List orderNodeAndOperationList = serialOperationDao.selectOrderNodeAndOperationInformation(orderId, successorNodeId1, lotId, serialId, "EXCLUDE");
		final Iterator orderNodeAndOperationIterator = orderNodeAndOperationList.listIterator();
		
		while (orderNodeAndOperationIterator.hasNext()) {
			
			final Map orderNodeAndOperation = (Map) orderNodeAndOperationIterator.next();
			
			final Number successorOperationKey = (Number) orderNodeAndOperation.get("OPER_KEY");
			final String successorOperationNumber = (String) orderNodeAndOperation.get("OPER_NO");
			// successorNodeId1 is overwritten with the operation's own node id, while
			// decisionNodeId keeps the decision's id for the undo calls.
			successorNodeId1 = (String) orderNodeAndOperation.get("NODE_ID");
			final String successorOperationStatus = (String) orderNodeAndOperation.get("OPER_STATUS");

			orderExecValidator.reopenOk(orderId, successorOperationKey, lotId, serialId, serialNumber, successorOperationNumber);
			
			try {
				updateSuccessorOperationStatusIfOnlyOnePredecessor(orderId, lotId, serialId, statusChangeReason,
						successorNodeId1, successorOperationKey, successorOperationStatus);
				
			} catch (final IncorrectResultSizeDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			
				if (exception.getActualSize() == 0) {
					throw exception;
				}

				updateSuccessorOperationStatusIfMultiplePredecessor(orderId, operationKey, lotId, serialId,
						statusChangeReason, successorNodeId1, successorOperationKey);
			}

			checkAndUndoDecision(orderId, lotId, serialId, statusChangeReason, decisionNodeId, allUnitsProcessed);
			
			hold.updateVerifyReworkHoldOnExcludeInclude(orderId, "INCLUDED", successorOperationKey);
		}

		checkAndUndoDecision(orderId, lotId, serialId, statusChangeReason, decisionNodeId, allUnitsProcessed);
		
		updateMpFlag(orderId, null, decisionNodeId, lotId, serialId, "T", "Y");
	}

	/**
	 * If a COMPLETE unit record (flag N) ties the successor node to a predecessor other than this
	 * operation, the successor is set back to PENDING with reason RETURN. Otherwise the unit's
	 * record there is deleted. Either way the successor is rolled up after split with Y.
	 */
	protected void updateSuccessorOperationStatusIfMultiplePredecessor(final String orderId, final Number operationKey,
			final String lotId, final String serialId, final String statusChangeReason,
			final String successorNodeId1, final Number successorOperationKey) {
		final boolean serialOperationAndOrderNodeExists = serialOperationDao.selectSerialOperationAndOrderNodeExists(orderId, lotId, serialId,
				StringUtils.upperCase("Complete"), operationKey, "N", successorNodeId1);
					
		if (serialOperationAndOrderNodeExists) {
			workOrderStatus.updateOperationStatus(orderId, successorOperationKey, lotId, serialId, "PENDING",
					StringUtils.upperCase("Return"), null, null);
			serialOperationOfd.rollUpAfterSplit(orderId, successorOperationKey, "Y");
		} else {
			operationDelete.deleteSerialOperation(orderId, successorOperationKey, lotId, serialId, statusChangeReason);
			serialOperationOfd.rollUpAfterSplit(orderId, successorOperationKey, "Y");
		}
	}

	/**
	 * Any size error from selectOrderLinkExists propagates to the caller and skips the delete, so
	 * the delete and status reset run only when that lookup returns normally.
	 */
	protected  void updateSuccessorOperationStatusIfOnlyOnePredecessor(final String orderId, final String lotId,
			final String serialId, final String statusChangeReason, final String successorNodeId1, final Number successorOperationKey, final String successorOperationStatus) {
		serialOperationDao.selectOrderLinkExists(orderId, successorNodeId1);
		
		operationDelete.deleteSerialOperation(orderId, successorOperationKey, lotId, serialId,
				statusChangeReason);
		
		updateSuccessorOperationStatusToPendingIfNeeded(orderId, successorOperationKey, successorOperationStatus);
		
	}

	/**
	 * Outside a prior return the decision is always undone. During a prior return it is undone
	 * unless it is the node already undone for this unit. An unset id is replaced by '1', so it
	 * then matches only a decision node whose id is '1'.
	 */
	protected  void checkAndUndoDecision(final String orderId, final String lotId, final String serialId,
			final String statusChangeReason, final String decisionNodeId, final boolean allUnitsProcessed) {
		if (ContextUtil.getUser()
		.getContext()
		.isPriorReturnCalled()) {
			
			final String undoneDecisionNodeId = StringUtils.defaultIfEmpty(ContextUtil.getUser()
					.getContext()
					.getUndoneDecisionNodeId(), "1");
			
			if (!SoluminaUtils.stringEquals(undoneDecisionNodeId, decisionNodeId)) {
				ofdDecision.undoDecision(orderId, decisionNodeId, lotId, serialId, statusChangeReason,
						allUnitsProcessed);
				logger.trace("9 > " + "priorReturnCalled : " + ContextUtil.getUser()
				.getContext()
				.isPriorReturnCalled());
			}
		} else {
			ofdDecision.undoDecision(orderId, decisionNodeId, lotId, serialId, statusChangeReason,
					allUnitsProcessed);
			logger.trace("10 > " + "priorReturnCalled : " + ContextUtil.getUser()
			.getContext()
			.isPriorReturnCalled());
		}
	}

	/**
	 * Applies only to successors in IN QUEUE or ACTIVE. Unless both the PENDING and EXCLUDE
	 * queries report records, the successor is set to PENDING at operation level.
	 */
	protected void updateSuccessorOperationStatusToPendingIfNeeded(final String orderId,
			final Number successorOperationKey, final String successorOperationStatus) {
		if (SoluminaUtils.stringEquals(successorOperationStatus, "IN QUEUE")
				|| SoluminaUtils.stringEquals(successorOperationStatus, "ACTIVE")) {
			boolean serialOperationExists = serialOperationDao.selectSerialOperationExists(orderId,
					successorOperationKey, NumberUtils.INTEGER_MINUS_ONE, "PENDING");

			if (serialOperationExists) {
				serialOperationExists = serialOperationDao.selectSerialOperationExists(orderId, successorOperationKey,
						NumberUtils.INTEGER_MINUS_ONE, "EXCLUDE");
			}

			if (!serialOperationExists) {
				workOrderStatus.updateOperationStatus(orderId, successorOperationKey, "PENDING", null, null);
			}
		}
	}

	/**
	 * Builds two patterns from the source key. For key 20 these are the text 'NP20' and the regex
	 * [\s|\S]*D[\s|\S]20[\s|\S]*, which matches whole notes containing D, any one character, then
	 * 20, such as 'D:20'. Notes holding 'NP20' but not matching the regex raise MFI_721. Notes
	 * that do not match the regex, including the 'X' default, get reopenOk on the successor.
	 */
	protected void checkReopenOKAndUpdateOperationStatusWhenSuccessorNodeIsOperation(final String orderId,
			final Number operationKey, final String lotId, final String serialId, final String serialNumber,
			final String statusChangeReason, final Number successorOperationKey, final String successorNodeId,
			final String successorOperationNumber, final String successorOperationStatus,
			final String successorStatusChangeNotes) {
		
		String successorNodeId1 = successorNodeId;
		
		String tempStatusChangeNotes1 = "NP";
		String tempStatusChangeNotes2 = "[\\s|\\S]*D[\\s|\\S]";

		if (operationKey != null) {
			tempStatusChangeNotes1 = tempStatusChangeNotes1 + operationKey;
			tempStatusChangeNotes2 = tempStatusChangeNotes2 + operationKey;
		}

		tempStatusChangeNotes2 = tempStatusChangeNotes2 + "[\\s|\\S]*";

		if (StringUtils.contains(successorStatusChangeNotes, tempStatusChangeNotes1)
				&& StringUtils.isNotEmpty(successorStatusChangeNotes)
				&& !successorStatusChangeNotes.matches(tempStatusChangeNotes2)) {
			message.raiseError("MFI_721", serialNumber, successorOperationNumber);
		}

		if (StringUtils.isNotEmpty(successorStatusChangeNotes)
				&& !successorStatusChangeNotes.matches(tempStatusChangeNotes2)) {
			orderExecValidator.reopenOk(orderId, successorOperationKey, lotId, serialId, serialNumber, successorOperationNumber);
		}

		// With a single link the record is deleted and, if needed, the user signed off and the
		// status set to PENDING. More than one link takes the multi-predecessor path; a size of 0
		// is rethrown.
		try {
			signOnAndUpdateSuccessorOperationStatusIfOnlyOnePredecessor(orderId, lotId, serialId, statusChangeReason,
					successorOperationKey, successorNodeId1, successorOperationStatus);
		} catch (final IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			
			if (exception.getActualSize() == 0) {
				throw exception;
			}

			updateSuccessorOperationStatusIfMultiplePredecessors(orderId, operationKey, lotId, serialId,
					statusChangeReason, successorOperationKey, successorNodeId1, successorOperationStatus,
					successorStatusChangeNotes, tempStatusChangeNotes2);
		}

	}

	/**
	 * When no COMPLETE record ties the unit through this operation to the successor node and the
	 * notes do not match the D pattern, the successor record is handled by
	 * deleteAllSerialOperationDCs…; if there is no decision node it is deleted. When such a record
	 * exists and the notes do not match, a non-PENDING successor becomes PENDING with reason
	 * REOPEN. The successor is rolled up after split in all cases.
	 */
	protected void updateSuccessorOperationStatusIfMultiplePredecessors(final String orderId,
			final Number operationKey, final String lotId, final String serialId, final String statusChangeReason,
			final Number successorOperationKey, final String successorNodeId, final String successorOperationStatus,
			final String successorStatusChangeNotes, final String tempStatusChangeNotes2) {
		
		final boolean serialOperationAndOrderNodeExists = serialOperationDao.selectSerialOperationAndOrderNodeExists(orderId, lotId, serialId, successorNodeId, "Operation", operationKey,
				StringUtils.upperCase("Complete"));
		
		if (!serialOperationAndOrderNodeExists) {
			
			if (StringUtils.isNotEmpty(successorStatusChangeNotes)
					&& !successorStatusChangeNotes.matches(tempStatusChangeNotes2)) {
				try {
					
					deleteAllSerialOperationDCsAndUpdateSuccessorOperationStatusIfDecisionNodeFound(orderId,
							operationKey, lotId, serialId, statusChangeReason, successorOperationKey, successorNodeId);
				} catch (final EmptyResultDataAccessException emptyResultDataAccessException) {
					logger.debug(emptyResultDataAccessException.getMessage(), emptyResultDataAccessException);
					operationDelete.deleteSerialOperation(orderId, successorOperationKey, lotId, serialId, statusChangeReason);
				}
			}
		} else if (StringUtils.isNotEmpty(successorStatusChangeNotes)
				&& !successorStatusChangeNotes.matches(tempStatusChangeNotes2)) {
			
			if (!SoluminaUtils.stringEquals(successorOperationStatus, "PENDING")) {
				workOrderStatus.updateOperationStatus(orderId, successorOperationKey, lotId, serialId, "PENDING",
						"REOPEN", null, null);
			}
		}
		serialOperationOfd.rollUpAfterSplit(orderId, successorOperationKey, "Y");
	}

	/**
	 * Finds the Decision node before the successor and a COMPLETE record (flag N) for the unit
	 * there from this operation. If found and the decision links to the successor by a single row,
	 * the unit's successor record is deleted. More than one row keeps the record and sets it to
	 * PENDING with reason RETURN; zero rows become an application exception carrying the message.
	 * With no such record, the successor record is deleted.
	 */
	protected void deleteAllSerialOperationDCsAndUpdateSuccessorOperationStatusIfDecisionNodeFound(final String orderId,
			final Number operationKey, final String lotId, final String serialId, final String statusChangeReason,
			final Number successorOperationKey, final String successorNodeId) {
		
		final String decisionNodeId = serialOperationDao.selectNodeId(orderId, successorNodeId, "Decision");
				
		final boolean serialOperationExists = serialOperationDao.selectSerialOperationExists(orderId, decisionNodeId, lotId, serialId,
				StringUtils.upperCase("Complete"), operationKey, "N");

		if (serialOperationExists) {
			boolean serialRecordsDeleted = false;
			try {
				serialOperationDao.selectOrderNodeAndOrderLinkExists(orderId, decisionNodeId, successorNodeId);
				// Set before the delete, so the PENDING update below runs only when the link
				// lookup did not return normally.
				serialRecordsDeleted = true;
				operationDelete.deleteSerialOperation(orderId, successorOperationKey, lotId, serialId, statusChangeReason);
				
			} catch (final IncorrectResultSizeDataAccessException incorrectResultSizeException) {
				logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
				
				 
				if (incorrectResultSizeException.getActualSize() == 0) {
					throw new SoluminaException(incorrectResultSizeException.getMessage());
				}
			}
			
			if (!serialRecordsDeleted) {
				workOrderStatus.updateOperationStatus(orderId, successorOperationKey, lotId, serialId,
						"PENDING", StringUtils.upperCase("Return"), null, null);
			}
		} else {
			operationDelete.deleteSerialOperation(orderId, successorOperationKey, lotId, serialId, statusChangeReason);
		}
	}

	/**
	 * Single-link form used for operation successors. It checks the link, deletes the unit's
	 * record, and then the status step also signs the current user off before setting PENDING.
	 */
	protected void signOnAndUpdateSuccessorOperationStatusIfOnlyOnePredecessor(final String orderId,
			final String lotId, final String serialId, final String statusChangeReason,
			final Number successorOperationKey, final String successorNodeId1, final String successorOperationStatus) {
		
		serialOperationDao.selectOrderLinkExists(orderId, successorNodeId1);
		operationDelete.deleteSerialOperation(orderId, successorOperationKey, lotId, serialId, statusChangeReason);
		signOnAndupdateSuccessorOperationStatusToPendingIfNeeded(orderId, successorOperationKey, successorOperationStatus);
	}

	/**
	 * Same two-query test as updateSuccessorOperationStatusToPendingIfNeeded, with an automatic
	 * sign-off of the current user before the PENDING update.
	 */
	protected void signOnAndupdateSuccessorOperationStatusToPendingIfNeeded(final String orderId,
			final Number successorOperationKey, final String successorOperationStatus) {
		
		if (SoluminaUtils.stringEquals(successorOperationStatus, "IN QUEUE")
				|| SoluminaUtils.stringEquals(successorOperationStatus, "ACTIVE")) {
			boolean serialOperationExists = serialOperationDao.selectSerialOperationExists(orderId,
					successorOperationKey, NumberUtils.INTEGER_MINUS_ONE, "PENDING");

			if (serialOperationExists) {
				serialOperationExists = serialOperationDao.selectSerialOperationExists(orderId, successorOperationKey,
						NumberUtils.INTEGER_MINUS_ONE, "EXCLUDE");
			}

			if (!serialOperationExists) {
				operSignOnOff.signOnAutomatically(orderId, successorOperationKey, ContextUtil.getUsername(), "OFF");
				workOrderStatus.updateOperationStatus(orderId, successorOperationKey, "PENDING", null, null);
			}
		}
	}

	/**
	 * Delegates to the exclude service with the extra trailing argument fixed to N.
	 */
	public String excludeOperation(final String orderId, final Number operationKey, final String lotId,
			final String serialId, final String decisionNodeId, final String autoExclude,
			final String rollupFlag, final String nodeId, final String nodeType, final boolean firstOperation) {
		return operationExclude.excludeOperation(orderId, operationKey, lotId, serialId, decisionNodeId, autoExclude, 
				rollupFlag, nodeId, nodeType, firstOperation, "N");
	}

	public void skipMultipleOperation(final String orderId, final Number operationKey,
			final String serialNumberList, final String lotNumberList) {
	}

	/**
	 * Overload without the last five ucf arguments; it forwards everything and passes null for
	 * those five.
	 */
	public void updateBuyoff(final String orderId, final Number operationKey, final Number stepKey,
			final String lotId, final String serialId, final String buyoffId, final String buyoffType,
			final String buyoffStatus, final String buyoffComment, final String ucfSerialOperationBuyoffVCH1,
			final String ucfSerialOperationBuyoffVCH2, final String ucfSerialOperationBuyoffVCH3,
			final String ucfSerialOperationBuyoffVCH4, final String ucfSerialOperationBuyoffVCH5,
			final String ucfSerialOperationBuyoffVCH6, final String ucfSerialOperationBuyoffVCH7,
			final String ucfSerialOperationBuyoffVCH8, final String ucfSerialOperationBuyoffVCH9,
			final String ucfSerialOperationBuyoffVCH10, final String ucfSerialOperationBuyoffVCH11,
			final String ucfSerialOperationBuyoffVCH12, final String ucfSerialOperationBuyoffVCH13,
			final String ucfSerialOperationBuyoffVCH14, final String ucfSerialOperationBuyoffVCH15,
			final Number ucfSerialOperationBuyoffNumber1, final Number ucfSerialOperationBuyoffNumber2,
			final Number ucfSerialOperationBuyoffNumber3, final Number ucfSerialOperationBuyoffNumber4,
			final Number ucfSerialOperationBuyoffNumber5, final String ucfSerialOperationBuyoffFlag1,
			final String ucfSerialOperationBuyoffFlag2, final String ucfSerialOperationBuyoffFlag3,
			final String ucfSerialOperationBuyoffFlag4, final String ucfSerialOperationBuyoffFlag5,
			final Date ucfSerialOperationBuyoffDate1, final Date ucfSerialOperationBuyoffDate2,
			final Date ucfSerialOperationBuyoffDate3, final Date ucfSerialOperationBuyoffDate4,
			final Date ucfSerialOperationBuyoffDate5) {
		updateBuyoff(orderId, operationKey, stepKey, lotId, serialId, buyoffId, buyoffType, buyoffStatus, buyoffComment,
				ucfSerialOperationBuyoffVCH1, ucfSerialOperationBuyoffVCH2, ucfSerialOperationBuyoffVCH3,
				ucfSerialOperationBuyoffVCH4, ucfSerialOperationBuyoffVCH5, ucfSerialOperationBuyoffVCH6,
				ucfSerialOperationBuyoffVCH7, ucfSerialOperationBuyoffVCH8, ucfSerialOperationBuyoffVCH9,
				ucfSerialOperationBuyoffVCH10, ucfSerialOperationBuyoffVCH11, ucfSerialOperationBuyoffVCH12,
				ucfSerialOperationBuyoffVCH13, ucfSerialOperationBuyoffVCH14, ucfSerialOperationBuyoffVCH15,
				ucfSerialOperationBuyoffNumber1, ucfSerialOperationBuyoffNumber2, ucfSerialOperationBuyoffNumber3,
				ucfSerialOperationBuyoffNumber4, ucfSerialOperationBuyoffNumber5, ucfSerialOperationBuyoffFlag1,
				ucfSerialOperationBuyoffFlag2, ucfSerialOperationBuyoffFlag3, ucfSerialOperationBuyoffFlag4,
				ucfSerialOperationBuyoffFlag5, ucfSerialOperationBuyoffDate1, ucfSerialOperationBuyoffDate2,
				ucfSerialOperationBuyoffDate3, ucfSerialOperationBuyoffDate4, ucfSerialOperationBuyoffDate5, null, null,
				null, null, null);
	}

	/**
	 * Requires the privilege BUYOFF_ followed by the buyoff type; for example, type QA needs
	 * BUYOFF_QA. It then writes the comment, current user and every ucf value in one DAO update
	 * keyed by order, operation, step, lot, serial and buyoff id.
	 */
	public void updateBuyoff(final String orderId, final Number operationKey, final Number stepKey,
			final String lotId, final String serialId, final String buyoffId, final String buyoffType,
			final String buyoffStatus, final String buyoffComment, final String ucfSerialOperationBuyoffVCH1,
			final String ucfSerialOperationBuyoffVCH2, final String ucfSerialOperationBuyoffVCH3,
			final String ucfSerialOperationBuyoffVCH4, final String ucfSerialOperationBuyoffVCH5,
			final String ucfSerialOperationBuyoffVCH6, final String ucfSerialOperationBuyoffVCH7,
			final String ucfSerialOperationBuyoffVCH8, final String ucfSerialOperationBuyoffVCH9,
			final String ucfSerialOperationBuyoffVCH10, final String ucfSerialOperationBuyoffVCH11,
			final String ucfSerialOperationBuyoffVCH12, final String ucfSerialOperationBuyoffVCH13,
			final String ucfSerialOperationBuyoffVCH14, final String ucfSerialOperationBuyoffVCH15,
			final Number ucfSerialOperationBuyoffNumber1, final Number ucfSerialOperationBuyoffNumber2,
			final Number ucfSerialOperationBuyoffNumber3, final Number ucfSerialOperationBuyoffNumber4,
			final Number ucfSerialOperationBuyoffNumber5, final String ucfSerialOperationBuyoffFlag1,
			final String ucfSerialOperationBuyoffFlag2, final String ucfSerialOperationBuyoffFlag3,
			final String ucfSerialOperationBuyoffFlag4, final String ucfSerialOperationBuyoffFlag5,
			final Date ucfSerialOperationBuyoffDate1, final Date ucfSerialOperationBuyoffDate2,
			final Date ucfSerialOperationBuyoffDate3, final Date ucfSerialOperationBuyoffDate4,
			final Date ucfSerialOperationBuyoffDate5, final String ucfSerialOperationBuyoffVch2551,
			final String ucfSerialOperationBuyoffVch2552, final String ucfSerialOperationBuyoffVch2553,
			final String ucfSerialOperationBuyoffVch40001, final String ucfSerialOperationBuyoffVch40002) {
		
		validator.checkUserPrivilege("BUYOFF_" + buyoffType);

		serialOperationDao.updateSerialOperationBuyoff(buyoffComment, ContextUtil.getUsername(),
				ucfSerialOperationBuyoffVCH1, ucfSerialOperationBuyoffVCH2, ucfSerialOperationBuyoffVCH3,
				ucfSerialOperationBuyoffVCH4, ucfSerialOperationBuyoffVCH5, ucfSerialOperationBuyoffVCH6,
				ucfSerialOperationBuyoffVCH7, ucfSerialOperationBuyoffVCH8, ucfSerialOperationBuyoffVCH9,
				ucfSerialOperationBuyoffVCH10, ucfSerialOperationBuyoffVCH11, ucfSerialOperationBuyoffVCH12,
				ucfSerialOperationBuyoffVCH13, ucfSerialOperationBuyoffVCH14, ucfSerialOperationBuyoffVCH15,
				ucfSerialOperationBuyoffNumber1, ucfSerialOperationBuyoffNumber2, ucfSerialOperationBuyoffNumber3,
				ucfSerialOperationBuyoffNumber4, ucfSerialOperationBuyoffNumber5, ucfSerialOperationBuyoffFlag1,
				ucfSerialOperationBuyoffFlag2, ucfSerialOperationBuyoffFlag3, ucfSerialOperationBuyoffFlag4,
				ucfSerialOperationBuyoffFlag5, ucfSerialOperationBuyoffDate1, ucfSerialOperationBuyoffDate2,
				ucfSerialOperationBuyoffDate3, ucfSerialOperationBuyoffDate4, ucfSerialOperationBuyoffDate5, orderId,
				operationKey, stepKey, lotId, serialId, buyoffId, ucfSerialOperationBuyoffVch2551,
				ucfSerialOperationBuyoffVch2552, ucfSerialOperationBuyoffVch2553, ucfSerialOperationBuyoffVch40001,
				ucfSerialOperationBuyoffVch40002);
	}

	/**
	 * Delegates to the order service; a null operation key is passed by the decision walk, which
	 * identifies the node by decisionNodeId.
	 */
	public void updateMpFlag(final String orderId, final Number operationKey, final String decisionNodeId,
			final String lotId, final String serialId, final String movePendingFlag,
			final String allPredecessorOperations) {

		idpOrder.updateMpFlag(orderId, operationKey, decisionNodeId, lotId, serialId, movePendingFlag,
				allPredecessorOperations);

	}

	/**
	 * Delegates to the optional data-collection service with the arguments unchanged.
	 */
	public void optionalDataCollection(final String orderId, final Number operationKey, final Number stepKey,
			final String serialId, final String lotId, final String level) {
		optionalDC.optionalDataCollection(orderId, operationKey, stepKey, serialId, lotId, level);
	}

	/**
	 * Scraps a unit or lot quantity across its orders and updates the as-worked item. The affected
	 * quantity is settled first and a non-zero lot stop quantity is rejected. The scrap then runs
	 * by item kind: serialized units (serial flag Y) are scrapped on every order, lot-flagged
	 * items take the lot path, and other items go through the order hierarchy of the discrepancy
	 * order. Returns the inspection order ids collected along the way.
	 */
	@Override
	public List scrapSerial(final String lotId, final String serialId, final String itemId, Number affectedQuantity,
			final String discOrderId, final String calledFrom, final Map orderOperKeyMap,
			final Map orderOperSerialNoMap) {

		final Map asWorkedItemMap = serialDao.selectAsWorkedItem(serialId, lotId, itemId);
		Number lotStopQuantity = (Number) asWorkedItemMap.get("LOT_STOP_QTY");
		Number lotScrapQuantity = (Number) asWorkedItemMap.get("LOT_SCRAP_QTY");
		final String asWorkedStatus = (String) asWorkedItemMap.get("AS_WORKED_ITEM_STATUS");
		final String serialFlag = (String) asWorkedItemMap.get("SERIAL_FLAG");
		Number lotQuantity = (Number) asWorkedItemMap.get("LOT_QTY");
		final String partNumber = (String) asWorkedItemMap.get("PART_NO");
		final String partChange = (String) asWorkedItemMap.get("PART_CHG");
		final String lotFLag = (String) asWorkedItemMap.get("LOT_FLAG");
		final String lotNo = (String) asWorkedItemMap.get("LOT_NO");

		affectedQuantity = determineAffectedQuantity(affectedQuantity, calledFrom, serialFlag, lotQuantity);
		lotStopQuantity = validateLotStopQuantity(lotStopQuantity);

		final List mfgInspOrderIds = new ArrayList();

		// Set only on the lot-flagged path; it lets checkIfLotCannotBeScrappedAndStopped keep a
		// used-up lot out of STOP.
		boolean lotControlled = false;
		
		if (StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
			
			stopOrderSerialsWhenSerialFlagIsY(lotId, serialId, affectedQuantity, orderOperKeyMap, orderOperSerialNoMap,
					mfgInspOrderIds);
		} else if (StringUtils.equalsIgnoreCase(lotFLag, "Y")) {
			
			processToUpdateOrderScrapQtyAndStopLot(lotId, serialId, itemId, affectedQuantity, discOrderId, calledFrom,
					mfgInspOrderIds);
			lotControlled = true;
		} else {
						
			processToUpdateOrderScrapeQtyAndStopSerials(lotId, serialId, itemId, affectedQuantity, discOrderId,
					calledFrom, mfgInspOrderIds);
		}

		
		// Defaults for a full scrap are STOP with scrap flag Y; serialized units always keep
		// these.
		String tempStatus = "STOP";
		String scrapFlag = "Y";
		if (StringUtils.equalsIgnoreCase(serialFlag, "N")) {
		
			lotScrapQuantity = ifNullThenZero(lotScrapQuantity);
			lotStopQuantity = ifNullThenZero(lotStopQuantity);
			affectedQuantity = ifNullThenZero(affectedQuantity);
			lotQuantity = ifNullThenZero(lotQuantity);

			// For example, lot scrap 3 plus affected 2 gives a total of 5.
			final double totalScrapQty = new Double(lotScrapQuantity.doubleValue() + affectedQuantity.doubleValue());
			
			// With no discrepancy order and lot flag N, the lot quantity first grows by the
			// affected amount (5 + 2 = 7) and is then raised to at least the total scrap.
			lotQuantity = determineLotQuantity(affectedQuantity, discOrderId, lotQuantity, totalScrapQty, lotFLag);

			final boolean openOrderExists = serialDao.selectAnyOpenOrderExists(itemId, serialId, lotId);

			// Full STOP with flag Y applies only when the lot quantity does not exceed the total
			// scrap and no open order holds the unit. In the example 7 > 5, so the as-worked
			// status stays and the flag is N. A used-up lot-controlled item also keeps its status
			// (or IN PROCESS) with flag N when checkIfLotCannotBeScrappedAndStopped returns true.
			if (!(lotQuantity.doubleValue() > totalScrapQty) && !openOrderExists) {
				boolean notOkToStopAndScrap = checkIfLotCannotBeScrappedAndStopped(partNumber, lotNo, lotControlled,
						scrapFlag, tempStatus);
				
				if (notOkToStopAndScrap) {
					tempStatus = StringUtils.isNotEmpty(asWorkedStatus) ? asWorkedStatus : "IN PROCESS";
					scrapFlag = "N";
				}

			}
			else
			{
				tempStatus=asWorkedStatus;
				scrapFlag="N";
			}

		}
		
		// Writes status, scrap flag, lot quantity and affected quantity to the as-worked item for
		// the part and change.
		asWorkedItem.updateAsWorkedItem(partNumber, partChange, lotId, serialId, tempStatus, null, null, null,
				scrapFlag, null, lotQuantity, null, affectedQuantity, null, null, null, null, null, null, null);
		
		// For non-serial items, the stored quantities are then read back and corrected when scrap
		// exceeds the lot quantity.
		if (StringUtils.equalsIgnoreCase(serialFlag, "N")) {
			
			processToUpdateAsWorkedItemForGreaterLotScrapQtyThanLotQty(lotId, serialId, itemId, partNumber);
		}
		
		return mfgInspOrderIds;
	}

	/**
	 * Returns true, which keeps the lot out of STOP, only for a lot-controlled item about to get
	 * STOP with flag Y when none of these hold: the FOUNDATION setting
	 * SET_REJECTED_COMP_LOT_STATUS_TO_STOP is Y, the part and lot are installed as a component, or
	 * an inspection order exists for them.
	 */
	protected boolean checkIfLotCannotBeScrappedAndStopped(final String partNumber, final String lotNo,
			boolean lotControlled, final String scrapFlag, final String tempStatus) {
		
		if (!lotControlled) {
			
			return false;
		}
		
		if (SoluminaUtils.stringEquals(scrapFlag, "Y") && SoluminaUtils.stringEquals(tempStatus, "STOP")) {
			
			if (globalConfigDao.selectConfigurationExists("FOUNDATION", "SET_REJECTED_COMP_LOT_STATUS_TO_STOP", "Y")) {
				return false;
			}

			if (orderDao.isComponentInstalled(partNumber, lotNo)) {
				return false;
			}
			
			if (inspectionOrderDao.selectIOExistsForPartNoLotNo(partNumber, lotNo)) {
				return false;
			}
			
			return true;
		}
		return false;
	}

	/**
	 * Adding the affected amount makes the lot quantity a Long, and raising it to the total makes
	 * it a Double. For example, lot 4, affected 1 and total scrap 6 give 5, then 6.0.
	 */
	protected Number determineLotQuantity(final Number affectedQuantity, final String discOrderId,
			Number lotQuantity, final double totalScrapQty, final String lotFLag) {
		
		if (StringUtils.isEmpty(discOrderId) && StringUtils.equalsIgnoreCase(lotFLag, "N")) {
			
			lotQuantity = lotQuantity.longValue() + affectedQuantity.longValue();
		}
		
		if (lotQuantity.doubleValue() < totalScrapQty) {
			lotQuantity = totalScrapQty;
		}
		
		return lotQuantity;
	}

	/**
	 * Null counts as 0. Any non-zero stop quantity raises MFI_CFB6…; the zero-defaulted value is
	 * returned.
	 */
	protected Number validateLotStopQuantity(Number lotStopQuantity) {
		
		lotStopQuantity = ifNullThenZero(lotStopQuantity);
		
		if (lotStopQuantity.intValue() != 0) {
			message.raiseError("MFI_CFB6CA0244E04CEF816E9931BDA07980");
		}
		
		return lotStopQuantity;
	}

	/**
	 * A null affected quantity, or a serialized item, takes the lot quantity. A call from
	 * MFG_INSP_ORDER_LINKED for a non-serial item returns 1 regardless of the above.
	 */
	protected Number determineAffectedQuantity(Number affectedQuantity, final String calledFrom, final String serialFlag,
			final Number lotQuantity) {
		if (affectedQuantity == null || StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
			
			affectedQuantity = lotQuantity;
		
		}
		if (StringUtils.equalsIgnoreCase(calledFrom, "MFG_INSP_ORDER_LINKED")
				&& StringUtils.equalsIgnoreCase(serialFlag, "N")) {
			return NumberUtils.INTEGER_ONE;
		}
		return affectedQuantity;
	}

	
	/**
	 * Null-safe default used before quantity arithmetic.
	 */
	protected Number ifNullThenZero(Number quantity) {
		
		return quantity == null ? NumberUtils.INTEGER_ZERO : quantity;
	}

	/**
	 * Reads the as-worked item again after the update. If stored scrap exceeds the lot quantity
	 * (for example lot 4, scrap 6), the discrepancy DAO's as-worked update is called with the
	 * scrap quantity in both of its first two arguments.
	 */
	protected void processToUpdateAsWorkedItemForGreaterLotScrapQtyThanLotQty(final String lotId,
			final String serialId, final String itemId, final String partNumber) {
		
		final Map asWorkedItemInfoMap = serialDao.selectAsWorkedItem(serialId, lotId, itemId);
		Number newLotQuantity = (Number) asWorkedItemInfoMap.get("LOT_QTY");
		Number newScrapQuantity = (Number) asWorkedItemInfoMap.get("LOT_SCRAP_QTY");

		if (newLotQuantity != null && newScrapQuantity != null
				&& newLotQuantity.doubleValue() < newScrapQuantity.doubleValue()) {
			
			discrepancyDao.updateAsWorkedItem(newScrapQuantity, newScrapQuantity, null, null, partNumber, lotId,
					serialId);
		}
	}

	/**
	 * Runs only with a discrepancy order. All upper-hierarchy order ids are collected first. For
	 * each upper order, the unit is scrapped there, then on each of its lower-hierarchy children
	 * (queried with the upper ids joined by listToString), and discrepancies are cancelled on
	 * orders whose in-process quantity reaches zero. Each lower order's cancel comes right after
	 * its scrap, and the upper order's cancel comes last.
	 */
	protected void processToUpdateOrderScrapeQtyAndStopSerials(final String lotId, final String serialId,
			final String itemId, final Number affectedQuantity, final String discOrderId, final String calledFrom,
			final List mfgInspOrderIds) {
		
		if (StringUtils.isNotEmpty(discOrderId)) {

			final List allOrdersInUpperHierarchy = serialDao.selectAllOrdersInUpperHierarchy(discOrderId, serialId,
					lotId);

			// Two iterators over the same list: one builds the id list, the other drives the
			// processing.
			final Iterator allOrdersInUpperHierarchyIterator = allOrdersInUpperHierarchy.listIterator();
			
			final ListIterator upperLevelOrdersIt = allOrdersInUpperHierarchy.listIterator();
			
			final ArrayList upperLevelOrders = new ArrayList();

			while (upperLevelOrdersIt.hasNext()) {
				
				final Map map = (Map) upperLevelOrdersIt.next();
				final String upperLevelOrderId = (String) map.get("ORDER_ID");
				upperLevelOrders.add(upperLevelOrderId);
			}
			
			while (allOrdersInUpperHierarchyIterator.hasNext()) {
				
				final Map upperOrderIdMap = (Map) allOrdersInUpperHierarchyIterator.next();
				final String upperOrderId = (String) upperOrderIdMap.get("ORDER_ID");
				
				updateScrapQtyAndStopOrderSerial(lotId, serialId, itemId, affectedQuantity, calledFrom,
						mfgInspOrderIds, upperOrderId);

				final String allOrdersInUpperHierarchyString = SoluminaUtils.listToString(upperLevelOrders);
				final List allOrdersInLowerHierarchy = serialDao.selectAllChlidrenOrdersInLowerHierarchy(upperOrderId,
						serialId, lotId, allOrdersInUpperHierarchyString);
				
				final Iterator allOrdersInLowerHierarchyIterator = allOrdersInLowerHierarchy.listIterator();
				
				while (allOrdersInLowerHierarchyIterator.hasNext()) {
					
					final Map lowerOrderIdMap = (Map) allOrdersInLowerHierarchyIterator.next();
					final String lowerOrderId = (String) lowerOrderIdMap.get("ORDER_ID");
					updateScrapQtyAndStopOrderSerial(lotId, serialId, itemId, affectedQuantity, calledFrom,
							mfgInspOrderIds, lowerOrderId);

					cancelDiscrepancyForLotControlledWorkOrder(lowerOrderId, lotId, serialId, itemId);
				}
				cancelDiscrepancyForLotControlledWorkOrder(upperOrderId, lotId, serialId, itemId);
			}

		}
	}

	/**
	 * Runs only with a discrepancy order. If SCRAPPED_UNIT_FROM is set in the user context, only
	 * the discrepancy order is processed; otherwise every order holding the lot and serial is. The
	 * flag is cleared at the end in every case, so it affects a single call.
	 */
	protected void processToUpdateOrderScrapQtyAndStopLot(final String lotId, final String serialId,
			final String itemId, final Number affectedQuantity, final String discOrderId, final String calledFrom,
			final List mfgInspOrderIds) {
		
		if (StringUtils.isNotEmpty(discOrderId)) {
			
			if (ContextUtil.getUser()
			.getContext()
			.get("SCRAPPED_UNIT_FROM") != null) {

				updateScrapQtyAndStopOrderSerial(lotId, serialId, itemId, affectedQuantity, calledFrom,
						mfgInspOrderIds, discOrderId);

				cancelDiscrepancyForLotControlledWorkOrder(discOrderId, lotId, serialId, itemId);

			} else {
				
				final List orderIdList = serialDao.selectOrderId(lotId, serialId);
				final Iterator orderIdIterator = orderIdList.listIterator();
				
				while (orderIdIterator.hasNext()) {
					
					final Map orderIdMap = (Map) orderIdIterator.next();
					final String orderId = (String) orderIdMap.get("ORDER_ID");
					
					updateScrapQtyAndStopOrderSerial(lotId, serialId, itemId, affectedQuantity, calledFrom,
							mfgInspOrderIds, orderId);

					cancelDiscrepancyForLotControlledWorkOrder(orderId, lotId, serialId, itemId);
				}
			}
		}
		
		ContextUtil.getUser()
		.getContext()
		.set("SCRAPPED_UNIT_FROM", null);
	}

	/**
	 * A call from ORDER_SPLIT first has its scrap quantities updated. The unit is then scrapped on
	 * the order, and the order's inspection order id, if any, is added to the caller's list
	 * without checking for duplicates.
	 */
	public void updateScrapQtyAndStopOrderSerial(final String lotId, final String serialId,
			final String itemId, final Number affectedQuantity, final String calledFrom, final List mfgInspOrderIds,
			final String orderId) {
		
		if (StringUtils.equalsIgnoreCase(calledFrom, "ORDER_SPLIT")) {
			updateScrapQuantity(orderId, itemId, lotId, serialId, affectedQuantity);
		}
		
		stopOrderSerial(orderId, lotId, serialId, "SCRAP", null, affectedQuantity, null, null);
		final Map orderDescMap = orderDao.selectOrderDetails(orderId);
		
		if (StringUtils.isNotEmpty((String) orderDescMap.get("INSP_ORDER_ID"))) {
			mfgInspOrderIds.add((String) orderDescMap.get("INSP_ORDER_ID"));
		}
	}

	/**
	 * Uses intValue arithmetic, so fractions are truncated before subtracting; for example 10 - 2
	 * - 0 - 3 = 5.
	 */
	protected Number getOrderAvailableQty(final OrderDesc orderDesc) {
		return orderDesc.getOrderQty().intValue() - orderDesc.getOrderScrapQty().intValue()
				- orderDesc.getOrderStopQty().intValue() - orderDesc.getOrderCompleteQty().intValue();
	}

	/**
	 * Applies the quantity to the as-worked item (by part number), the lot description and the
	 * order description, in that order.
	 */
	public void updateScrapQuantity(final String orderId, final String itemId, final String lotId, final String serialId,
			final Number oldScrapQuantity) {
		final String partNo = itemDao.selectPartNumber(itemId);
		orderDao.updateScrapQuantityForAsWorkedItem(partNo, lotId, serialId, oldScrapQuantity);
		orderDao.updateScrapQuantityForLotDescription(orderId, lotId, oldScrapQuantity);
		orderDao.updateScrapQuantityForOrderDescription(orderId, oldScrapQuantity);

	}

	
	/**
	 * Stops or scraps one unit on one order. With a null orderOperKeyMap, every touched operation
	 * and the order are rolled up at once. Otherwise the operation keys are gathered in a list
	 * stored back in the map under the order id, so the caller can roll up later. A non-null
	 * orderOperSerialNoMap likewise collects serial numbers per 'orderId;operKey' instead of
	 * replacing current units directly.
	 */
	@Override
	public void stopOrderSerial(final String orderId, final String lotId, final String serialId,
			final String stopType, final String notes, final Number affectedQuantity,
			final Map orderOperKeyMap, final Map<String,String> orderOperSerialNoMap) {
		
		List<Number> operKeyList = null;
		// An existing list for this order is reused, so repeated calls for the same order keep
		// appending to it.
		if (orderOperKeyMap != null) {
			operKeyList = (ArrayList) orderOperKeyMap.get(orderId);
			if (operKeyList == null) {
				operKeyList = new ArrayList<Number>();
				
			}
		}

		final Number stepKey = NumberUtils.INTEGER_MINUS_ONE;

		final Map asWorkedItemInformation = orderDao.selectScrapStopQuantity(orderId, lotId, serialId);
		final Number orderScrapQty = (Number) asWorkedItemInformation.get("ORDER_SCRAP_QTY");
		final Number orderQty = (Number) asWorkedItemInformation.get("ORDER_QTY");
		final Number orderCompleteQty = (Number) asWorkedItemInformation.get("ORDER_COMPLETE_QTY");
		final String externalPlmNo = (String) asWorkedItemInformation.get("EXTERNAL_PLM_NO");
		final String externalErpNo = (String) asWorkedItemInformation.get("EXTERNAL_ERP_NO");
		final String serialNumber = (String) asWorkedItemInformation.get("SERIAL_NO");
		final String lotNumber = (String) asWorkedItemInformation.get("LOT_NO");
		final Date newActualEndDate = (Date) asWorkedItemInformation.get("DB_SYSTEM_DATE");
		final String extErpNoExist = SoluminaUtils.isErpNoExists(externalPlmNo, externalErpNo);
		Number lotStopQuantity = (Number) asWorkedItemInformation.get("LOT_STOP_QTY");
		final Number orderStopQty = (Number) asWorkedItemInformation.get("ORDER_STOP_QTY");
		final String serialFlag = (String) asWorkedItemInformation.get("SERIAL_FLAG");

		// In-process quantity; for example 10 - 1 - 0 - 6 = 3, and an affected quantity of 5 makes
		// 3 - 5 negative.
		final Number availableInProcessQty = orderQty.intValue() - orderScrapQty.intValue() - orderStopQty.intValue()
				- orderCompleteQty.intValue();

		// A SCRAP larger than the in-process amount raises MFI_50132 only for serialized units. A
		// STOP with an existing lot stop quantity raises the other message. Because of the
		// else-if, at most one of the two tests raises.
		if (availableInProcessQty != null && affectedQuantity!=null && (availableInProcessQty.intValue() - affectedQuantity.intValue()) < 0
				&& StringUtils.equalsIgnoreCase(stopType, "SCRAP")) {
			if (StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
				message.raiseError("MFI_50132");
			}
			
		} else if (lotStopQuantity != null && lotStopQuantity.doubleValue() > 0
				&& StringUtils.equalsIgnoreCase(stopType, "STOP")) {
			message.raiseError("MFI_1F308BA2D3CE4F48B88AE6ED33527370");
		}

		// Sets the unit's status to the stop type on this order, with reason, notes, true and the
		// affected quantity.
		workOrderStatus.updateSerialStatus(orderId, lotId, serialId, stopType, stopType, notes, true,
				affectedQuantity);

		// False for a partial non-serial scrap. In that case operations are not cancelled, and
		// data collections and buyoffs are completed instead.
		final boolean checkOperationsToBeCancelledAfterScrap = updateDCStatusAndCreateHoldWhenNonSerialOrderIsScrapped(orderId, lotId,
				serialId, stopType, serialFlag);

		if (checkOperationsToBeCancelledAfterScrap) {

			final List serialOperationInformation = orderDao.selectSerialOperationInformation(orderId, lotId, serialId,
					stepKey);

			final Iterator serialOperationInformationIterator = serialOperationInformation.listIterator();
			
			Map inputOutputParameters = null;
			
			while (serialOperationInformationIterator.hasNext()) {
				
				final Map row = (Map) serialOperationInformationIterator.next();
				final Number operationKey = (Number) row.get("OPER_KEY");
				// Serial bookkeeping per operation: with a map, key 'WO1;5' holding 'S1' becomes
				// 'S1;S2'; without one, the unit is replaced in the current units directly.
				if (orderOperSerialNoMap == null) {
					currentUnit.replaceCurrentUnits(orderId, operationKey, serialNumber, null);

				} else if (orderOperSerialNoMap.containsKey(orderId + ";" + operationKey)) {
					
					String serialNumberString = orderOperSerialNoMap.get(orderId + ";" + operationKey);
					serialNumberString = serialNumberString + ";" + serialNumber;
					orderOperSerialNoMap.put(orderId + ";" + operationKey, serialNumberString);
				} else {
					
					orderOperSerialNoMap.put(orderId + ";" + operationKey, serialNumber);
				}

				// Cancels the unit's record at this operation and signs the user off it.
				cancelAndSignOffSerialOper(orderId, lotId, serialId, stopType, notes, serialNumber, lotNumber,
						newActualEndDate, extErpNoExist, row, operationKey);

				if (orderOperKeyMap == null) {
					rollUp.rollUp(orderId, operationKey);
				} else {
					if (!operKeyList.contains(operationKey)) {
						operKeyList.add(operationKey);
					}
				}
			}
		}

		// Every operation still returned for the unit then gets an automatic sign-off of the
		// current user, and an immediate or deferred rollup as above.
		final List remainingOperationKeyList = orderDao.selectOperationKey(orderId, stepKey, lotId, serialId);
		final Iterator remainingOperationKeyIterator = remainingOperationKeyList.listIterator();

		while (remainingOperationKeyIterator.hasNext()) {
			final Map row = (Map) remainingOperationKeyIterator.next();

			final Number operationKey = (Number) row.get("OPER_KEY");

			serialOperSignOnOff.signOnOrderUnitAutomatically(orderId, operationKey, serialId, lotId,
					ContextUtil.getUsername(), "OFF", null, null);

			if (orderOperKeyMap == null) {
				rollUp.rollUp(orderId, operationKey);
			} else {
				if (!operKeyList.contains(operationKey)) {
					operKeyList.add(operationKey);
				}
			}

		}

		// The order-level rollup happens only in immediate mode; deferred callers get the order's
		// key list back in the map.
		if (orderOperKeyMap == null) {
			rollUp.rollUp(orderId);
		} else {
			orderOperKeyMap.put(orderId, operKeyList);

		}

	}

	/**
	 * Returns false only for a SCRAP of a non-serial unit while the order quantity still exceeds
	 * the scrap quantity (for example 10 > 4), after completing data collections and buyoffs.
	 * Otherwise returns true.
	 */
	protected boolean updateDCStatusAndCreateHoldWhenNonSerialOrderIsScrapped(final String orderId, final String lotId, final String serialId,
			final String stopType, final String serialFlag) {
		boolean checkOperationsToBeCancelledAfterScrap = true;
		if (StringUtils.equalsIgnoreCase(stopType, "SCRAP") && StringUtils.equalsIgnoreCase(serialFlag, "N")) {

			final Map orderInformationMap = orderDao.selectOrderDetails(orderId);
			final Number orderCompleteQuantity = (Number) orderInformationMap.get("ORDER_COMPLETE_QTY");
			final Number orderQuantity = (Number) orderInformationMap.get("ORDER_QTY");
			final Number orderScrapQuantity = (Number) orderInformationMap.get("ORDER_SCRAP_QTY");
			final Number orderStopQuantity = (Number) orderInformationMap.get("ORDER_STOP_QTY");

			boolean isScrapQtyPartial = (orderQuantity.floatValue() > orderScrapQuantity.floatValue());

			if (isScrapQtyPartial) {
				checkOperationsToBeCancelledAfterScrap = false;
				updateDataCollectionAndBuyoffStatus(orderId, lotId, serialId, orderQuantity, orderScrapQuantity);

			}
		}
		return checkOperationsToBeCancelledAfterScrap;
	}

	/**
	 * Completes parts, tools, buyoffs and data collections whose requirement is met by what
	 * remains after scrap, in that order, collecting each touched operation in operList. Each
	 * collected operation then gets an OPER HOLD with reason OPER STOP and the fixed note, unless
	 * it already has an operation-level hold.
	 */
	@Override
	public void updateDataCollectionAndBuyoffStatus(final String orderId, final String lotId,
			final String serialId,
			final Number orderQuantity, final Number orderScrapQuantity) {
		final String serialNumber = serialDao.selectSerialNumber(orderId);
		List operList = new ArrayList();
		updatePartStatusToCompleteIfNoQtyLeft(orderId, lotId, serialId, operList);
		updateToolStatusToCompleteIfNoQtyLeft(orderId, lotId, serialId, orderQuantity, orderScrapQuantity, operList);
		updateBuyoffStatusToCompleteIfNoQtyLeft(orderId, lotId, serialId, orderQuantity, orderScrapQuantity,
				serialNumber, operList);
		updateDCStatusToCompleteIfNoQtyLeft(orderId, lotId, serialId, orderQuantity, orderScrapQuantity, operList);

		final Iterator operKeyListIterator = operList.listIterator();
		
		while (operKeyListIterator.hasNext()) {
			final Map OperRow = (Map) operKeyListIterator.next();
			final Number operKey = (Number) OperRow.get("OPER_KEY");
			final String operationNumber = serialDao.selectOperationNumber(orderId, operKey,NumberUtils.INTEGER_MINUS_ONE);
			
			final String notes = "This hold was automatically created due to automatic data collection or buyoff completion at this operation.  The data collection/buyoff was completed due to a lot scrap.  You should review the data collections and buyoff to insure accuracy of the order.";
			
			final boolean operLevelHoldExists = holdDao.selectOperationLevelHoldExists(orderId, operKey);

			if (!operLevelHoldExists) {
				hold.insertHold(orderId, operationNumber, "OPER HOLD", "OPER STOP", null, notes, null, null, null, null,
						null, null, null, null);
			}
		}
	}

	/**
	 * For each pending part data collection of the lot, PENDING or PARTIAL items get setPartStatus
	 * with the shared operList. A reference designator other than empty or N/A marks the
	 * discrepancy items found by that designator as implemented. Without one, the item's
	 * discrepancy item is marked implemented when its text type contains DISP.
	 */
	protected void updatePartStatusToCompleteIfNoQtyLeft(final String orderId, final String lotId, final String serialId,
			final List operList) {
		final List serialOperationItemList = lotDao.selectPendingSerialOperationItems(orderId, lotId);
		final Iterator serialOperationItem = serialOperationItemList.listIterator();
		
		while (serialOperationItem.hasNext()) {
			
			final Map serialRow = (Map) serialOperationItem.next();

			final Number serialOperationKey = (Number) serialRow.get("OPER_KEY");
			final Number serialStepKey = (Number) serialRow.get("STEP_KEY");
			final String serialPartDatColId = (String) serialRow.get("PART_DAT_COL_ID");
			final String serialPlannedItemId = (String) serialRow.get("PLND_ITEM_ID");
			final String serialReferenceDesignator = (String) serialRow.get("REF_DES");
			
			final String itemStatus = partDao.selectItemDataCollectionStatus(orderId, serialOperationKey,
					serialStepKey, lotId, serialId, serialPartDatColId);
			
			if (StringUtils.equalsIgnoreCase(itemStatus, "PENDING") || StringUtils.equalsIgnoreCase(itemStatus, "PARTIAL")) {

				partDCExec.setPartStatus(orderId, serialOperationKey, serialStepKey, serialId, lotId,
						serialPlannedItemId, serialReferenceDesignator, serialPartDatColId, null, operList, null, null,
						null, null, null, true);
			}
			
			if (StringUtils.isNotEmpty(serialReferenceDesignator)
					&& !StringUtils.equalsIgnoreCase(serialReferenceDesignator, "N/A")) {
				
				final List operationPartList = serialDao.selectOperationItemInformation(orderId,
						serialReferenceDesignator);
				
				final Iterator operationPartIterator = operationPartList.listIterator();
				
				while (operationPartIterator.hasNext()) {
					
					final Map row = (Map) operationPartIterator.next();
					final String discrepancyId = (String) row.get("DISC_ID");
					final Number discrepancyLineNumber = (Number) row.get("DISC_LINE_NO");
					if (StringUtils.isNotEmpty(discrepancyId)) {
						workOrderStatus.updateDiscrepancyItemStatusToImplemented(discrepancyId,
								discrepancyLineNumber, "PART");
					}
				}
			} else {
				
				final Map operationItemInfoMap = serialDao.selectOperationItemInformationWithFlag(orderId,
						serialOperationKey, serialStepKey, serialPartDatColId);
			

				final String referenceId = (String) operationItemInfoMap.get("REF_ID");
				final String textType = orderHelper.getTextType(orderId, serialOperationKey, serialStepKey,
						referenceId);
				
				if (StringUtils.contains(textType, "DISP")) {
					final Map discrepancyItemMap = discrepancyDao.selectDiscrepancyItem(orderId, serialOperationKey,
							serialStepKey, textType);
				
					
					final String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
					final Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
					if (StringUtils.isNotEmpty(discrepancyId)) {
						workOrderStatus.updateDiscrepancyItemStatusToImplemented(discrepancyId, discrepancyLineNumber,
								"PART");
					}
				}
			}
		}

	}

	/**
	 * For example, 2 assigned per unit with order 10 and scrap 4 needs 12. A collected quantity of
	 * 12 meets it, so a tool not yet Complete becomes COMPLETE and its operation is added once. A
	 * missing collected quantity counts as 0.
	 */
	protected void updateToolStatusToCompleteIfNoQtyLeft(final String orderId, final String lotId, final String serialId,
			final Number orderQuantity, final Number orderScrapQuantity, final List operList) {
		final List serialOperationToolList = serialDao.selectSerialOperationTools(orderId, lotId);
		final Iterator serialOperationTool = serialOperationToolList.listIterator();
		
		while (serialOperationTool.hasNext()) {
			final Map serialRow = (Map) serialOperationTool.next();

			final Number serialOperationKey = (Number) serialRow.get("OPER_KEY");
			final Number serialStepKey = (Number) serialRow.get("STEP_KEY");
			final String serialToolId = (String) serialRow.get("ASGND_TOOL_ID");
			final Number assignedToolQuantity = (Number) serialRow.get("ASGND_TOOL_QTY");
			final String toolDatColStatus = (String) serialRow.get("TOOL_DAT_COL_STATUS");

			Number totalCollectedQuantity = NumberUtils.INTEGER_ZERO;

			try {
				
				totalCollectedQuantity = toolDao
						.selectToolCollectedQuantity(orderId, serialOperationKey, serialStepKey, lotId, serialId,
								serialToolId, null);
			} catch (final EmptyResultDataAccessException er) {
				totalCollectedQuantity = 0;
				logger.debug(er.getMessage(), er);
			}

			if ((assignedToolQuantity.intValue() * (orderQuantity.intValue() - orderScrapQuantity.intValue())) <= totalCollectedQuantity
					.intValue()) {
				if (!StringUtils.equalsIgnoreCase(toolDatColStatus, "Complete")) {
					final int toolUpdate = toolDao.updateSerialOperationTool(StringUtils.upperCase("Complete"), orderId,
							serialOperationKey, serialStepKey, lotId, serialId, serialToolId);
				
					
					if (toolUpdate > 0) {
					
						// Single-key ListOrderedMap. List.contains compares maps by their entries,
						// so each operation key is added only once.
						final Map operKeyInfo = new ListOrderedMap();
						operKeyInfo.put("OPER_KEY", serialOperationKey);

						if (!operList.contains(operKeyInfo)) {
							operList.add(operKeyInfo);
						}
					}
				}
			}

			// Independent of completion, a tool whose text type contains DISP marks its
			// discrepancy item implemented as TOOL.
			final Map operationToolMap = toolDao.selectOperationTool(orderId, serialOperationKey, serialStepKey,
					serialToolId);
			
			
			final String referenceId = (String) operationToolMap.get("REF_ID");
			final String textType = orderHelper.getTextType(orderId, serialOperationKey, serialStepKey, referenceId);
						
			if (StringUtils.contains(textType, "DISP")) {
				
				final Map discrepancyItemMap = discrepancyDao.selectDiscrepancyItem(orderId, serialOperationKey,
						serialStepKey, textType);
				
				final String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
				final Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
				
				if (StringUtils.isNotEmpty(discrepancyId)) {
					workOrderStatus.updateDiscrepancyItemStatusToImplemented(discrepancyId, discrepancyLineNumber,
							"TOOL");
				}
			}
		}

	}

	/**
	 * A row whose COMPLETE_QTY covers the remaining order quantity (for example 10 - 4 = 6 <= 6)
	 * and is not yet ACCEPT is accepted for the current user. The CDC is recalculated with the key
	 * 'Buyoff@block@type@seq', the buyoff is rolled up, and any DISP discrepancy item is
	 * implemented. Rows with a null COMPLETE_QTY are skipped.
	 */
	protected void updateBuyoffStatusToCompleteIfNoQtyLeft(final String orderId, final String lotId, final String serialId,
			final Number orderQuantity, final Number orderScrapQuantity, final String serialNumber, final List operList) {
		final List serialOperationBuyoffList = serialDao.selectSerialOperationBuyoffs(orderId, lotId);
		final Iterator serialOperationBuyoff = serialOperationBuyoffList.listIterator();
		
		while (serialOperationBuyoff.hasNext()) {
			final Map serialRow = (Map) serialOperationBuyoff.next();

			final Number serialOperationKey = (Number) serialRow.get("OPER_KEY");
			final Number serialStepKey = (Number) serialRow.get("STEP_KEY");
			final String buyoffId = (String) serialRow.get("BUYOFF_ID");
			final String buyoffStatus = (String) serialRow.get("BUYOFF_STATUS");
			final Number qtyComplete = (Number) serialRow.get("COMPLETE_QTY");

			if (qtyComplete != null) {
				
				if ((orderQuantity.intValue() - orderScrapQuantity.intValue()) <= qtyComplete.intValue()) {
					if (!StringUtils.equalsIgnoreCase(buyoffStatus, "ACCEPT")) {
						final int buyoffUpdate = serialDao.updateSerialOperationBuyoffStatus("ACCEPT",
								ContextUtil.getUsername(), orderId, serialOperationKey, serialStepKey, serialId, lotId,
								buyoffId);
						
						final Map blockIdMap = buyoffDao.selectBlockIdAndTextType(orderId, serialOperationKey,
								serialStepKey, buyoffId);
						final String blockId = (String) blockIdMap.get("BLOCK_ID");
						final String textType = (String) blockIdMap.get("TEXT_TYPE");
						final Number controlSequence = (Number) blockIdMap.get("CONTROL_SEQ_NO");
						
						cdcExecution.recalculateCDC(orderId, serialOperationKey, serialStepKey,
								"Buyoff@" + blockId + "@" + textType + "@" + controlSequence, "N", serialNumber);
						buyoffRollup.rollUpBuyoff(orderId, serialOperationKey, lotId, serialId, "ACCEPT");
						
						if (StringUtils.contains(textType, "DISP")) {
							
							final Map discrepancyItemMap = discrepancyDao.selectDiscrepancyItem(orderId,
									serialOperationKey,
									serialStepKey, textType);
							
							final String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
							final Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
							
							if (StringUtils.isNotEmpty(discrepancyId)) {
								workOrderStatus.updateDiscrepancyItemStatusToImplemented(discrepancyId,
										discrepancyLineNumber, "Buyoff");
							}
						}
						// The operation is recorded only when the status update changed at least
						// one row.
						if (buyoffUpdate > 0) {
						
							final Map operKeyInfo = new ListOrderedMap();
							operKeyInfo.put("OPER_KEY", serialOperationKey);
							if (!operList.contains(operKeyInfo)) {
								operList.add(operKeyInfo);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Same rule for data collections: a non-null COMPLETE_QTY covering order minus scrap sets a
	 * collection that is not yet Complete to COMPLETE, and the operation is recorded only when a
	 * row changed.
	 */
	protected void updateDCStatusToCompleteIfNoQtyLeft(final String orderId, final String lotId, final String serialId,
			final Number orderQuantity, final Number orderScrapQuantity, final List operList) {
		final List serialOperationDataCollectionList = serialDao.selectSerialOperationDataCollections(orderId, lotId);
		final Iterator serialOperationDatCollection = serialOperationDataCollectionList.listIterator();

		while (serialOperationDatCollection.hasNext()) {
			final Map serialRow = (Map) serialOperationDatCollection.next();
			final Number serialOperationKey = (Number) serialRow.get("OPER_KEY");
			
			final Number serialStepKey = (Number) serialRow.get("STEP_KEY");
			final String datColId = (String) serialRow.get("DAT_COL_ID");
			
			final String datColStatus = (String) serialRow.get("DAT_COL_STATUS");
			final Number qtyComplete = (Number) serialRow.get("COMPLETE_QTY");

			if (qtyComplete != null) {
				
				if ((orderQuantity.intValue() - orderScrapQuantity.intValue()) <= qtyComplete.intValue()) {
					if (!StringUtils.equalsIgnoreCase(datColStatus, "Complete")) {
						
						final int dataCollectionUpdate = serialDao.updateSerialOperationDataCollectionStatus("COMPLETE",
								ContextUtil.getUsername(), orderId, serialOperationKey, serialStepKey, serialId, lotId,
								datColId);
						
						if (dataCollectionUpdate > 0) {
							final Map operKeyInfo = new ListOrderedMap();
							operKeyInfo.put("OPER_KEY", serialOperationKey);
							if (!operList.contains(operKeyInfo)) {
								operList.add(operKeyInfo);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Cancels the unit's record at one operation, using the stop type as reason. An ACTIVE record
	 * gets the database time passed in as its end date; other statuses keep their own. The dates,
	 * serial and lot numbers and the ERP flag travel in the input/output parameter map, and the
	 * user is then signed off the unit there.
	 */
	@Override
	public void cancelAndSignOffSerialOper(final String orderId, final String lotId, final String serialId,
			final String stopType, final String notes, final String serialNumber, final String lotNumber,
			final Date newActualEndDate, final String extErpNoExist, final Map row, final Number operationKey) {
		final String serialOperationStatus = (String) row.get("SERIAL_OPER_STATUS");
		Date actualEndDate = (Date) row.get("ACTUAL_END_DATE");
		final Date actualInQueueDate = (Date) row.get("ACTUAL_IN_QUEUE_DATE");
		final Date actualStartDate = (Date) row.get("ACTUAL_START_DATE");

		if (StringUtils.equalsIgnoreCase(serialOperationStatus, "ACTIVE")) {
			actualEndDate = newActualEndDate;
		}
	
		Map inputOutputParameters = new HashMap();
		
		inputOutputParameters.put("SERIAL_OPER_STATUS", serialOperationStatus);
		inputOutputParameters.put("ACTUAL_END_DATE", actualEndDate);
		inputOutputParameters.put("ACTUAL_IN_QUEUE_DATE", actualInQueueDate);
		inputOutputParameters.put("ACTUAL_START_DATE", actualStartDate);
		inputOutputParameters.put("IS_EXTERNAL_ERP_NO_EXIST", extErpNoExist);
		inputOutputParameters.put("SERIAL_NO", serialNumber);
		inputOutputParameters.put("LOT_NO", lotNumber);
		
		workOrderStatus.updateOperationStatus(orderId, operationKey, lotId, serialId, "CANCEL", stopType,
				notes, null, inputOutputParameters);

		serialOperSignOnOff.signOnOrderUnitAutomatically(orderId, operationKey, serialId, lotId,
				ContextUtil.getUsername(), "OFF", null, null);
	}

	/**
	 * A null order quantity counts as 1 and other nulls as 0, so a row without quantities is not
	 * treated as used up. For example 10 - 6 - 4 - 0 = 0 leads to cancelling the active
	 * discrepancy items.
	 */
	protected void cancelDiscrepancyForLotControlledWorkOrder(final String orderId, final String lotId,
			final String serialId, final String itemId) {
		final Map orderInformationMap = orderDao.selectOrderDetails(orderId);
		Number orderQuantity = (Number) orderInformationMap.get("ORDER_QTY");
		Number orderCompleteQuantity = (Number) orderInformationMap.get("ORDER_COMPLETE_QTY");
		Number orderScrapQuantity = (Number) orderInformationMap.get("ORDER_SCRAP_QTY");
		Number orderStopQuantity = (Number) orderInformationMap.get("ORDER_STOP_QTY");

		orderQuantity = orderQuantity == null ? NumberUtils.INTEGER_ONE : orderQuantity;
		orderCompleteQuantity = orderCompleteQuantity == null ? NumberUtils.INTEGER_ZERO : orderCompleteQuantity;
		orderScrapQuantity = orderScrapQuantity == null ? NumberUtils.INTEGER_ZERO : orderScrapQuantity;
		orderStopQuantity = orderStopQuantity == null ? NumberUtils.INTEGER_ZERO : orderStopQuantity;

		final double result = orderQuantity.doubleValue() - orderCompleteQuantity.doubleValue()
				- orderScrapQuantity.doubleValue() - orderStopQuantity.doubleValue();
		
		if (result <= 0) {
			selectAllActiveDIAndUpdateStatusIfOrderHasZeroInProcessQty(orderId, lotId, serialId, itemId);
		}
	}

	
	/**
	 * Serialized case: scraps the affected quantity on every order holding the unit, passes the
	 * caller's maps through for deferred rollup, and collects inspection order ids.
	 */
	protected void stopOrderSerialsWhenSerialFlagIsY(final String lotId, final String serialId,
			final Number affectedQuantity, final Map orderOperKeyMap, final Map orderOperSerialNoMap,
			final List mfgInspOrderIds) {
		final List orderIdList = serialDao.selectOrderId(lotId, serialId);
		final Iterator orderIdIterator = orderIdList.listIterator();
		while (orderIdIterator.hasNext()) {
			final Map orderIdMap = (Map) orderIdIterator.next();
			final String orderId = (String) orderIdMap.get("ORDER_ID");
		
			stopOrderSerial(orderId, lotId, serialId, "SCRAP", null, affectedQuantity, orderOperKeyMap,
					orderOperSerialNoMap);
			
			final Map orderDescMap = orderDao.selectOrderDetails(orderId);
			
			if (StringUtils.isNotEmpty((String) orderDescMap.get("INSP_ORDER_ID"))) {
				mfgInspOrderIds.add((String) orderDescMap.get("INSP_ORDER_ID"));
			}
		}
	}

	/**
	 * Each active discrepancy item on the order is set to CANCEL for the current user, its
	 * discrepancy is rolled up, and that item's lien is removed from the unit with reason
	 * CompleteDI.
	 */
	protected void selectAllActiveDIAndUpdateStatusIfOrderHasZeroInProcessQty(final String orderId, final String lotId,
			final String serialId, final String itemId) {
		final List orderDiscrepancyList = discrepancyDao.selectActiveDiscrepanciesForWorkOrder(orderId);
		final Iterator orderDiscrepancyItr = orderDiscrepancyList.iterator();
		
		while (orderDiscrepancyItr.hasNext()) {
			
			final Map orderDiscrepancyMap = (Map) orderDiscrepancyItr.next();
			
			final String discrepancyId = (String) orderDiscrepancyMap.get("DISC_ID");
			final Number discrepancyLineNumber = (Number) orderDiscrepancyMap.get("DISC_LINE_NO");
			
			
			discrepancyDao.updateDiscrepancyItemDetail("CANCEL", ContextUtil.getUsername(), discrepancyId,
					discrepancyLineNumber);
			
			discrepancyState.rollUp(discrepancyId);
			
			lien.removeDiscrepancyLienFromDI(itemId, serialId, lotId, discrepancyId, discrepancyLineNumber, null,
					"CompleteDI");
		}
	}

	/**
	 * Lists the other orders holding the same serial and lot for the related-scrap screen. The
	 * main available quantity adds back the scrap just entered; for example available 5 plus scrap
	 * 2 gives 7. Extra filter text is wrapped as '  AND <filter>  ORDER BY ORDER_NO '. Each row is
	 * reshaped with QTY_TO_SCRAP 0 and an empty SECURITY_GROUP, and an empty result becomes one
	 * all-null row.
	 */
	public List selectRelatedWorkOrdersForScrapUnits(final String orderId, final Number mainOrderScrapQty, String whereClause) {

		final Map<String, Object> serialLotMap = orderDao.selectSerialLot(orderId);

		// Add back the scrap quantity of the current order.
		final Number mainOrderAvailableQty = getOrderAvailableQty((OrderDesc) dao.get(OrderDesc.class, orderId)).intValue()
			+ mainOrderScrapQty.intValue();

		final List returnList = new ArrayList();

		final String serialId = (String) serialLotMap.get("SERIAL_ID");
		final String lotId = (String) serialLotMap.get("LOT_ID");

		if (StringUtils.isNotEmpty(whereClause)) {
			whereClause = "  AND " + whereClause + "  ORDER BY ORDER_NO ";
		} else {
			whereClause = "  ORDER BY ORDER_NO ";
		}
		
		((List<Map<String, Object>>) orderDao.selectRelatedOrdersForScrapUnits(orderId, serialId, lotId, mainOrderAvailableQty, whereClause)).forEach(map -> {
			final Map returnMap = new HashMap();
			returnMap.put("ORDER_ID", (String) map.get("ORDER_ID"));
			returnMap.put("RELATED_ORDER_NO", (String) map.get("ORDER_NO"));
			returnMap.put("ORDER_QTY", (Number) map.get("ORDER_QTY"));
			returnMap.put("ORDER_SCRAP_QTY", (Number) map.get("ORDER_SCRAP_QTY"));
			returnMap.put("ORDER_STOP_QTY",  map.get("ORDER_STOP_QTY"));
			returnMap.put("ORDER_COMPLETE_QTY", (Number) map.get("ORDER_COMPLETE_QTY"));
			returnMap.put("ORDER_INPROCESS_QTY", (Number) map.get("ORDER_INPROCESS_QTY"));
			returnMap.put("SECURITY_GROUP", "");
			returnMap.put("QTY_TO_SCRAP", 0);
			returnList.add(returnMap);
		});

		return returnList.isEmpty() ? returnEmptyRelatedOrdersList(returnList) : returnList;
	}

	/**
	 * Adds a single row with the same keys but null values, so the screen always receives at least
	 * one row.
	 */
	protected List returnEmptyRelatedOrdersList(final List returnList) {
		final Map returnMap = new HashMap();
		returnMap.put("ORDER_ID", null);
		returnMap.put("RELATED_ORDER_NO", null);
		returnMap.put("ORDER_QTY", null);
		returnMap.put("ORDER_SCRAP_QTY", null);
		returnMap.put("ORDER_STOP_QTY", null);
		returnMap.put("ORDER_COMPLETE_QTY", null);
		returnMap.put("ORDER_INPROCESS_QTY", null);
		returnMap.put("SECURITY_GROUP", "");
		returnMap.put("QTY_TO_SCRAP", null);
		returnList.add(returnMap);
		return returnList;
	}

	/**
	 * Looks up the order's serial, lot and item, then either shows the related-orders screen or
	 * scraps related orders directly.
	 */
	@Override
	public void scrapRelatedOrderUnitsForLotControlOrders(final String orderId, final String orderNumber,
			final String orderType, final Number orderQuantity, final Number orderAvailableQuantity,
			final Number scrapQuantity) {
		final Map<String, Object> serialLotMap = orderDao.selectSerialLot(orderId);
		final String serialId = (String) serialLotMap.get("SERIAL_ID");
		final String lotId = (String) serialLotMap.get("LOT_ID");
		final String lotNo = (String) serialLotMap.get("LOT_NO");
		
		final String itemId = orderDao.selectOrderItemId(orderId);

		relatedOrdersWithDifferentActiveQty(orderId, scrapQuantity, orderNumber, orderAvailableQuantity, orderQuantity,
				orderType, serialId, lotId, lotNo, itemId);
	}

	/**
	 * Shows the screen when related orders exist, except when the whole available quantity is
	 * scrapped and no related order has more in process than the scrap. For example, available 4,
	 * scrap 4 and related in-process 3 and 4 skip the screen and scrap directly; a related order
	 * with 5 in process brings the screen back.
	 */
	protected void relatedOrdersWithDifferentActiveQty(final String orderId, final Number scrapQuantity,
			final String orderNumber, final Number orderAvailableQuantity, final Number orderQuantity,
			final String orderType, final String serialId, final String lotId, final String lotNo, final String itemId) {

		boolean isLotScrapRelatedOrdersUdvShow = false;
		final List relatedOrdersList = orderDao.selectRelatedOrdersForScrapUnits(orderId, serialId, lotId,
				orderAvailableQuantity, null);
		
		if (!relatedOrdersList.isEmpty()) {
			
			isLotScrapRelatedOrdersUdvShow = true;
			
			if (orderAvailableQuantity.intValue() == scrapQuantity.intValue()) {
				
				isLotScrapRelatedOrdersUdvShow = false;
				
				final Iterator relatedOrdersListIterator = relatedOrdersList.listIterator();
				
				while (relatedOrdersListIterator.hasNext()) {
					final Map relatedOrdersListMap = (Map) relatedOrdersListIterator.next();
					final Number relatedOrderInProcessQty = (Number) relatedOrdersListMap.get("ORDER_INPROCESS_QTY");
					if (relatedOrderInProcessQty.intValue() > scrapQuantity.intValue()) {
						isLotScrapRelatedOrdersUdvShow = true;
						
						break;
					}
				}
			}
		}

		if (isLotScrapRelatedOrdersUdvShow) {
			
			// Comma-separated NAME=value pairs, such as 'ORDER_ID=WO1,ORDER_NO=100,…', handed to
			// the InputMatrix screen.
			final StringBuffer parameters = new StringBuffer();
			
			parameters.append("ORDER_ID=").append(orderId);
			parameters.append(",ORDER_NO=").append(orderNumber);
			parameters.append(",ORDER_QTY=").append(orderQuantity);
			parameters.append(",ORDER_AVAILABLE_QTY=").append(orderAvailableQuantity);
			parameters.append(",LOT_NO=").append(lotNo);
			parameters.append(",MAIN_ORDER_SCRAP_QTY=").append(scrapQuantity);
			parameters.append(",ITEM_ID=").append(itemId);
			parameters.append(",SERIAL_ID=").append(serialId);
			parameters.append(",LOT_ID=").append(lotId);
			parameters.append(",ORDER_TYPE=").append(orderType);
		
			
			event.showUdv("MFI_3046F344138748E9972D5A289D235A50", "InputMatrix" , "Scrap Related Orders", null,
					parameters.toString());
		} else {
			
			scrapRelatedOrdersWithSameOrLessActiveQty(scrapQuantity, orderAvailableQuantity, serialId, lotId, itemId, orderId);
		}
	}

	
	/**
	 * Scraps the smaller of the scrap quantity and each related order's in-process quantity; for
	 * example scrap 4 on an order with 3 in process scraps 3.
	 */
	public void scrapRelatedOrdersWithSameOrLessActiveQty(final Number scrapQuantity,
			final Number orderAvailableQuantity, final String serialId, final String lotId, final String itemId, final String orderId) {
		
		// Filter that excludes this order and keeps orders whose in-process quantity is at most
		// the available quantity; for available 4 it reads "AND ORDER_ID !='WO1' AND
		// ORDER_INPROCESS_QTY<=4".
		final String whereClause = new StringBuilder().append("AND ORDER_ID !='").append(orderId).append("' ")
				.append("AND ORDER_INPROCESS_QTY<=").append(orderAvailableQuantity).toString();
		
		final List<Map> relatedOrderWithSameOrLessActiveQty = serialDao.selectAllRelatedOrders(itemId, serialId, lotId,
				whereClause);

		if (!relatedOrderWithSameOrLessActiveQty.isEmpty()) {
			
			// Salvage orders are dropped in memory after the query.
			relatedOrderWithSameOrLessActiveQty.removeIf(order -> StringUtils
					.equalsIgnoreCase((String) order.get("ORDER_TYPE"), "Salvage"));

			for (Map row : relatedOrderWithSameOrLessActiveQty) {
				Number qtyToBeScrapped;
				
				final Number orderInprocessQty = (Number) row.get("ORDER_INPROCESS_QTY");
				
				if (scrapQuantity.intValue() <= orderInprocessQty.intValue()) {
					qtyToBeScrapped = scrapQuantity;
				} else {
					qtyToBeScrapped = orderInprocessQty;
				}

				stopOrderSerial((String) row.get("ORDER_ID"), lotId, serialId, "SCRAP", null, qtyToBeScrapped, null,
						null);
			}
		}
	}

	/**
	 * Scraps the full quantity on every order whose in-process quantity equals the given available
	 * quantity. When the order type is Manufacturing, other Manufacturing orders are left out by
	 * the filter.
	 */
	public void scrapRelatedOrdersWithSameActiveQty(final Number scrapQuantity,
			final Number orderAvailableQuantity, final String orderType, final String serialId, final String lotId, final String itemId) {
		
		String whereClause = "";
		
		if (StringUtils.equalsIgnoreCase(orderType, "Manufacturing")) {
			
			whereClause = "AND ORDER_TYPE!='Manufacturing' AND ORDER_INPROCESS_QTY=" + orderAvailableQuantity;
		} else {
			
			whereClause = " AND ORDER_INPROCESS_QTY=" + orderAvailableQuantity;
		}
	
		final List<Map> relatedOrderWithSameActiveQty = serialDao.selectAllRelatedOrders(itemId, serialId, lotId,
				whereClause);

		if (!relatedOrderWithSameActiveQty.isEmpty()) {
			for (Map row : relatedOrderWithSameActiveQty) {
				stopOrderSerial((String) row.get("ORDER_ID"), lotId, serialId, "SCRAP", null, scrapQuantity, null, null);
			}
		}
	}

	/**
	 * Batch entry point for the related-orders screen, called once per row. The first call builds
	 * the whole batch, validates all rows and scraps them; each call then records its own row's
	 * result.
	 */
	public void scrapRelatedOrder(final String orderId, String orderNumber, final String orderType,
			Number mainOrderAvailableQty, final String serialNo, final String lotNumber, final String serialId,
			final String lotId, final Number orderQuantity, final Number mainOrderScrappedQty,
			final Number scrappedQty, final Number stoppedQty, final Number completedQty, final Number activeQty,
			final String itemId, final Number toScrapeQty, final String relatedOrderNo) {

		WorkOrderScrapBatch batch;
		boolean isErrorRaised;
		// Clears any user message before validation may set one.
		message.setUserMessage("");
		final int numberOfParameters = 17;
		RequestContext ctx = ContextUtil.getRequestContext();
		
		// A request context counts as this batch only when its rows carry 17 parameters; otherwise
		// the call runs as a single row.
		if (ctx != null && ctx.getBatchParameters()[0].length != numberOfParameters) {
			ctx = null;
		}
		
		final int currentBatchIndex = ctx == null ? 0 : ctx.getCurrentBatchIndex();
		// The first call of a batch finds no WO_BATCH and does the work for every row. Later calls
		// reuse the stored batch and only report their own row's result.
		batch = ctx == null ? null : (WorkOrderScrapBatch) ctx.getUserData().get("WO_BATCH");

			if (batch == null) {
				// Original available quantity, kept for the equal-quantity scrap below.
				final Number tempMainOrderAvailableQty = mainOrderAvailableQty;
			
				boolean mfgRelatedOrderExists = true;
				
				// For a non-Manufacturing order, the first Manufacturing order holding the unit
				// supplies the available quantity and order number used in validation. With none,
				// mfgRelatedOrderExists becomes false and the quantity-balance messages are
				// skipped.
				if (!StringUtils.equalsIgnoreCase(orderType, "Manufacturing")) {
					final List<Map> mfgOrderList = serialDao.selectMfgOrderInProcessQty(lotId, serialId);
					
					if (!mfgOrderList.isEmpty()) {
						mainOrderAvailableQty = (Number) mfgOrderList.get(0).get("ORDER_INPROCESS_QTY");
						orderNumber = (String) mfgOrderList.get(0).get("ORDER_NO");
					}
					
					else
					{
						mfgRelatedOrderExists=false;
					}

				}

				batch = new WorkOrderScrapBatch();
				
				setValuesInBatch(orderId, orderNumber, orderType, mainOrderAvailableQty, serialNo, lotNumber, serialId,
						lotId, orderQuantity, mainOrderScrappedQty, scrappedQty, stoppedQty, completedQty, activeQty,
						itemId, toScrapeQty, batch);

				if (ctx != null) {
					
					setRowsFromRequestContext(orderNumber, mainOrderAvailableQty, orderType, ctx, currentBatchIndex,
							batch, mainOrderScrappedQty);
				} else {
					
					setRowWhenNullRequestContext(orderId, orderNumber, mainOrderAvailableQty, orderType, serialId,
							lotId, orderQuantity, scrappedQty, stoppedQty, completedQty, activeQty, itemId, toScrapeQty,
							batch, mainOrderScrappedQty, relatedOrderNo);
				}

				isErrorRaised = validateRelatedOrderRows(orderNumber, mainOrderAvailableQty, orderType, batch,
						mainOrderScrappedQty, mfgRelatedOrderExists);
				
				 
					// Only an error-free batch scraps: first the equal-quantity related orders
					// with the main scrap quantity, then each row by its own quantity.
					if (!isErrorRaised) {
						scrapRelatedOrdersWithSameActiveQty(mainOrderScrappedQty, tempMainOrderAvailableQty, orderType, serialId,
								lotId, itemId);
						scrapRelatedOrderQty(batch);
					}
			}

			// batch is non-null here, either built above or taken from the context.
			batch.rows[currentBatchIndex].setResult();
		}

	/**
	 * Single-row batch built from the method arguments. The row's order number is relatedOrderNo,
	 * not the main order number.
	 */
	protected void setRowWhenNullRequestContext(final String orderId, final String orderNumber,
			final Number mainOrderAvailableQty, final String orderType, final String serialId, final String lotId,
			final Number orderQuantity, final Number scrappedQty, final Number stoppedQty, final Number completedQty,
			final Number activeQty, final String itemId, final Number toScrapeQty, final WorkOrderScrapBatch batch,
			final Number mainOrderScrappedQty, final String relatedOrderNo) {
		
		batch.rows = new ScrapRelatedOrdersRow[1];
		
		final ScrapRelatedOrdersRow row = new ScrapRelatedOrdersRow();
		
		
		batch.rows[0] = row;
		row.orderId = orderId;
		row.orderNo = relatedOrderNo;
		row.orderQty = orderQuantity;
		row.serialId = serialId;
		row.lotId = lotId;
		row.itemId = itemId;
		row.scrappedQty = scrappedQty;
		row.stoppedQty = stoppedQty;
		row.completedQty = completedQty;
		row.activeQty = activeQty;
		row.toScrapeQty = toScrapeQty;
	}

	/**
	 * Stores the batch in the request's user data so later rows find it, then maps each parameter
	 * row by column: 0 order id, 6 serial id, 7 lot id, 8 order quantity, 10 to 13 scrapped,
	 * stopped, completed and active quantities, 14 item id, 15 quantity to scrap, 16 order number.
	 */
	protected void setRowsFromRequestContext(final String orderNumber,
			final Number mainOrderAvailableQty, final String orderType, final RequestContext ctx,
			final int currentBatchIndex, final WorkOrderScrapBatch batch, final Number mainOrderScrappedQty) {
		ctx.getUserData().put("WO_BATCH", batch);
		
		batch.rows = new ScrapRelatedOrdersRow[ctx.getBatchSize()];

		final Object[][] batchParameters = ctx.getBatchParameters();

		for (int i = 0; i < batch.rows.length; i++) {
			
			final ScrapRelatedOrdersRow row = new ScrapRelatedOrdersRow();
			
			batch.rows[i] = row;
			row.orderId = (String) batchParameters[i][0];
			row.orderNo = (String) batchParameters[i][16];
			row.serialId = (String) batchParameters[i][6];
			row.lotId = (String) batchParameters[i][7];
			row.orderQty = (Number) batchParameters[i][8];
			row.itemId = (String) batchParameters[i][14];
			row.scrappedQty = (Number) batchParameters[i][10];
			row.stoppedQty = (Number) batchParameters[i][11];
			row.completedQty = (Number) batchParameters[i][12];
			row.activeQty = (Number) batchParameters[i][13];
			row.toScrapeQty = (Number) batchParameters[i][15];
		}
	}

	
	/**
	 * Validates every row not already in error and turns any exception into that row's error.
	 * Returns whether any row failed. Progress runs from 0 to the row count, one step per row.
	 */
	protected boolean validateRelatedOrderRows(final String orderNumber,
			final Number mainOrderAvailableQty, final String orderType, final WorkOrderScrapBatch batch,
			final Number mainOrderScrappedQty, final boolean mfgRelatedOrderExists) { 
		
		boolean isErrorRaised = false;
		
		final UserContext ctx1 = ContextUtil.getUser().getContext();
		int progressCounter = 0;
		ctx1.setProgressMaximum(batch.rows.length);
		
		for (ScrapRelatedOrdersRow row : batch.rows) {
			
			if (row.error == null) {
				
				try {
					
					validateOrderScrapQty(row.orderNo, mainOrderAvailableQty, orderType, row.activeQty, row.toScrapeQty, orderNumber, mainOrderScrappedQty, mfgRelatedOrderExists);
                    
				} catch (SoluminaException e) {
					row.error = e;
					isErrorRaised = true;
					logger.debug(e.getMessage(), e);
				} catch (UncategorizedSQLException ex) {
					row.error = new SoluminaException(ex.getSQLException());
					isErrorRaised = true;
					logger.debug(ex.getMessage(), ex);
				} catch (Exception e) {
					row.error = new SoluminaException(e.getMessage());
					isErrorRaised = true;
					logger.debug(e.getMessage(), e);
				} finally {
					row.getResult();
				}
			}
			progressCounter++;
			ctx1.setProgress(progressCounter);
		}
		return isErrorRaised;
	}

	/**
	 * Copies the call's values into the batch header; the rows are filled separately.
	 */
	protected void setValuesInBatch(final String orderId, final String orderNumber, final String orderType,
			final Number mainOrderAvailableQty, final String serialNo, final String lotNumber, final String serialId,
			final String lotId, final Number orderQuantity, final Number mainOrderScrappedQty,
			final Number scrappedQty, final Number stoppedQty, final Number completedQty, final Number activeQty,
			final String itemId, final Number toScrapeQty, final WorkOrderScrapBatch batch) {
		batch.orderId = orderId;
		batch.orderNumber = orderNumber;
		batch.orderType = orderType;
		batch.serialId = serialId;
		batch.lotId = lotId;
		batch.serialNo = serialNo;
		batch.lotNumber = lotNumber;
		batch.orderQuantity = orderQuantity;
		batch.activeQty = activeQty;
		batch.scrappedQty = scrappedQty;
		batch.stoppedQty = stoppedQty;
		batch.completedQty = completedQty;
		batch.itemId = itemId;
		batch.toScrapeQty = toScrapeQty;
		batch.mainOrderScrappedQty = mainOrderScrappedQty;
		batch.mainOrderAvailableQty = mainOrderAvailableQty;
	}

	/**
	 * Scraps each row without an error by its own quantity to scrap.
	 */
	protected void scrapRelatedOrderQty(final WorkOrderScrapBatch batch) {
		for (int i = 0; i < batch.rows.length; i++) {
			if (batch.rows[i].error == null) {
				stopOrderSerial(batch.rows[i].orderId, batch.rows[i].lotId, batch.rows[i].serialId, "SCRAP", null,
						batch.rows[i].toScrapeQty, null, null);
			}
		}

	}

	/**
	 * A null quantity counts as 0. Negative values, and values above the order's active quantity,
	 * raise errors. With a Manufacturing order present, a non-Manufacturing call sets a user
	 * message when what stays active exceeds the main available quantity (active 6, scrap 1,
	 * available 4: 5 > 4). A Manufacturing call compares against available minus main scrapped.
	 */
	protected void validateOrderScrapQty(final String relatedOrderNo,
			final Number mainOrderAvailableQty, final String orderType, final Number orderActiveQty,
			Number qtyToScrap, final String orderNo, final Number mainOrderScrappedQty,
			final boolean mfgRelatedOrderExists) {

		qtyToScrap = qtyToScrap == null ? NumberUtils.INTEGER_ZERO : qtyToScrap;

		if (qtyToScrap.intValue() < 0) {
			message.raiseError("MFI_F815A7B8F382402CBE33EEFA1F8E896A");
		}
		
		if (qtyToScrap.intValue() > orderActiveQty.intValue()) {
			message.raiseError("MFI_A7B803743A144798A121BE7B9877A415");
		}
		
		if (mfgRelatedOrderExists) {
			
			if (!StringUtils.equalsIgnoreCase(orderType, "Manufacturing")) {
				if (orderActiveQty.intValue() - qtyToScrap.intValue() > mainOrderAvailableQty.intValue()) {
					message.setUserMessage("MFI_130931F08468441DABA46158BFBB63C6", qtyToScrap.toString(),
							relatedOrderNo, orderNo);
				}
			} else {
				if ((orderActiveQty.intValue() - qtyToScrap.intValue()) > (mainOrderAvailableQty.intValue() - mainOrderScrappedQty.intValue())) {
					message.setUserMessage("MFI_130931F08468441DABA46158BFBB63C6", qtyToScrap.toString(),
							relatedOrderNo, orderNo);
				}
			}
		}
	}

	/**
	 * Setter injection points; each stores the given collaborator for use by the business methods.
	 */
	public void setSerialOperationDao(final ISerialOperationDao serialOperationDao) {
		this.serialOperationDao = serialOperationDao;
	}

	public void setMessage(final IMessage message) {
		this.message = message;
	}

	public void setValidator(final IValidator validator) {
		this.validator = validator;
	}

	public void setPrivilege(final IUser privilege) {
		this.privilege = privilege;
	}

	public void setEvent(final IEvent event) {
		this.event = event;
	}

	public void setOrderDetails(final IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

	public void setSerialOperationOfd(final ISerialOperationOfd serialOperationOfd) {
		this.serialOperationOfd = serialOperationOfd;
	}

	public void setOrderDao(final IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setIdpOrder(final IIdpOrder idpOrder) {
		this.idpOrder = idpOrder;
	}

	public void setOperationDao(final IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setSerialDao(final ISerialDao serialDao) {
		this.serialDao = serialDao;
	}

	public void setPublisher(final SoluminaEventPublisher publisher) {
		this.publisher = publisher;
	}

	public void setWorkOrderApplicationDao(final WorkOrderDao workOrderApplicationDao) {
		this.workOrderApplicationDao = workOrderApplicationDao;
	}

	public void setHtReferenceTextDao(final IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}

	public void setUserActivityDao(final IUserActivityDao userActivityDao) {
		this.userActivityDao = userActivityDao;
	}

	public void setAsWorkedItem(final IAsWorkedItemMain asWorkedItem) {
		this.asWorkedItem = asWorkedItem;
	}

	public void setBuyoffRollup(final IBuyoffRollup buyoffRollup) {
		this.buyoffRollup = buyoffRollup;
	}

	public void setLotDao(final ILotDao lotDao) {
		this.lotDao = lotDao;
	}

	public void setHold(final IHold hold) {
		this.hold = hold;
	}

	public void setPartDao(final IPartDao partDao) {
		this.partDao = partDao;
	}

	public void setItemDao(final IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	public void setHoldDao(final IHoldDao holdDao) {
		this.holdDao = holdDao;
	}

	public void setDiscrepancyDao(final IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}

	public void setBuyoffDao(final IBuyoffDao buyoffDao) {
		this.buyoffDao = buyoffDao;
	}

	public void setToolDao(final IToolDao toolDao) {
		this.toolDao = toolDao;
	}

	public void setDiscrepancyState(final IDiscrepancyState discrepancyState) {
		this.discrepancyState = discrepancyState;
	}

	
	public void setLien(final ILien lien) {
		this.lien = lien;
	}

	/**
	 * Exposes the generic DAO used to load OrderDesc entities.
	 */
	public DAO getDao() {
		return dao;
	}

	public void setDao(final DAO dao) {
		this.dao = dao;
	}

	public void setParameters(final IParameters parameters) {
		this.parameters = parameters;
	}
	
	public void setGlobalConfigDao(IGlobalConfigurationDao globalConfigDao) {
		this.globalConfigDao = globalConfigDao;
	}

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

}
