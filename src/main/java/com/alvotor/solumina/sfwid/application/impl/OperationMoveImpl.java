/*
 * Moves work-order operations forward after one completes. getAndMoveNextOperation reads the
 * successor operations and moves each one, unless the completed operation's key appears in that
 * node's status change notes. It then recurses from each successor that has auto-complete set and
 * is IN QUEUE or ACTIVE. moveOperation asks the OFD validator whether the operation may move. If
 * it may, the serial operation status is set (inserting the row when absent) and the operation may
 * be auto-started; if not, a PENDING serial operation is created when none exists. Every call then
 * recomputes available quantity for non-serial continuous-flow orders, refreshes part statuses and
 * updates the buyoff ready-to-collect flag.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOfdValidator;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IPartDCExecution;
import com.alvotor.solumina.sfwid.application.ISerialOperStart;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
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

public class OperationMoveImpl implements IOperationMove {
	private final Log logger = LogFactory.getLog(WorkOrderOperationImpl.class);

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IWorkOrderStatus workOrderStatus;

	@Reference
	private IOfd ofd;

	@Reference
	private IPartDCExecution partDCExec;

	@Reference
	private IOfdValidator ofdValidator;

	@Reference
	private IWorkOrderOperation workOrderOperation;

	@Reference
	private ISerialOperStart serialOperStart;
	
	@Reference
	private IBuyoffExecution buyoffExecution;

	/**
	 * A blank multiUnitFlag becomes "N" before any call below uses it. The recursion ends along a
	 * branch once a successor lacks the auto-complete flag, is in another status, or has no
	 * successors of its own.
	 */
	@Override
	public void getAndMoveNextOperation(String orderId, Number operationKey,
			String lotId, String serialId, String statusChangeReason,
			String multiUnitFlag) throws SoluminaException {
		// get next operation and move it
		multiUnitFlag = StringUtils.defaultIfEmpty(multiUnitFlag, "N");

		// get operation key and node id of the next operations from the OFD
		// also make sure that all decisions were excluded that belong to the
		// last
		// completed node

        List operationKeyList = operationDao.selectOperationKey(orderId, "Operation", statusChangeReason,
                operationKey);

		// Each row is a map holding OPER_KEY and NODE_ID of one successor operation.
		Iterator operationKeyIterator = operationKeyList.listIterator();

		while (operationKeyIterator.hasNext()) {
			Map operationKeyMap = (Map) operationKeyIterator.next();
			Number tempOperationKey = (Number) operationKeyMap.get("OPER_KEY");
			String tempNodeId = (String) operationKeyMap.get("NODE_ID");

			// check if there are alterations for the node previously completed
            String statusChangeNotes = "";
			// When no notes row exists, the exception is only logged at debug level, and the notes
			// stay empty so the move goes ahead.
			try {
                statusChangeNotes = serialDao.selectSerialNodeStatusChangeNotes(orderId, tempNodeId, serialId,
						lotId);
			} catch (EmptyResultDataAccessException ex) {
				logger.debug(ex.getMessage(), ex);
			}
			statusChangeNotes = StringUtils.defaultIfEmpty(statusChangeNotes, "");

			// The notes are searched for "DC" or "DE" followed by the completed operation's key;
			// for key 20 that is "DC20" or "DE20". A match skips the move, but the auto-complete
			// check below still runs for this successor.
			if (StringUtils.indexOf(statusChangeNotes,
					"DC" + operationKey) == -1
					&& StringUtils.indexOf(statusChangeNotes,
							"DE" + operationKey) == -1) {
				// there are no alterations, continue with regular processing

				moveOperation(orderId, tempOperationKey, lotId, serialId,
						statusChangeReason, multiUnitFlag);
			}

			// Check if the operation has auto complete flag.
			// If so, process get and move next operation
			// for the operations whose status is in-queue or active.
            Map operationDescriptionMap = operationDao.selectOperationDescription(orderId, tempOperationKey,
					NumberUtils.INTEGER_MINUS_ONE);

			// The description is read after the move, so the status seen here already includes
			// changes made by moveOperation, such as an auto start to ACTIVE.
			String autoCompleteFlag = (String) operationDescriptionMap
					.get("AUTO_COMPLETE_FLAG");
			String operationStatus = (String) operationDescriptionMap
					.get("OPER_STATUS");

			if (SoluminaUtils.stringEquals(autoCompleteFlag, "Y")
					&& (SoluminaUtils.stringEquals(operationStatus, "IN QUEUE") || SoluminaUtils
							.stringEquals(operationStatus, "ACTIVE"))) {
				// The successor becomes the completed operation for the next level of recursion.
				getAndMoveNextOperation(orderId, tempOperationKey, lotId,
						serialId, statusChangeReason, multiUnitFlag);
			}
		}
	}

	/**
	 * The closing steps (quantity, part status, buyoff flag) run whether or not the validator
	 * allowed the move.
	 */
	@Override
	public void moveOperation(String orderId, Number operationKey,
			String lotId, String serialId, String statusChangeReason,
			String multiUnitFlag) {
		// This starting value is handed to the overload, which replaces it with the result of
		// updateSerialOperationStatus.
		boolean setInqueue = true;
		String calledFromForInsertallOper;

        Map orderNodeInformationAndOperationDescriptionMap = operationDao
				.selectOperationDescriptionAndOrderNodeInformation(orderId, operationKey,
						NumberUtils.INTEGER_MINUS_ONE);

		String nodeId = (String) orderNodeInformationAndOperationDescriptionMap
				.get("NODE_ID");
		String autoStartFlag = (String) orderNodeInformationAndOperationDescriptionMap
				.get("AUTO_START_FLAG");

		// check ofd
		String moveOperationOk = ofdValidator.moveOperationOk(orderId, lotId,
				serialId, nodeId, statusChangeReason);
		// Only the reason "WO RELEASE" is passed on to insertAllOperations as the caller marker;
		// any other reason passes null.
		calledFromForInsertallOper = SoluminaUtils.stringEquals(
				statusChangeReason, "WO RELEASE") ? statusChangeReason : null;
		// When the move is refused, an existing serial operation keeps its current status; only a
		// missing one is inserted as PENDING.
		if (!SoluminaUtils.stringEquals(moveOperationOk, "Y")) {
			// check if the serial operation exists; if so - it was moved by
			// dispatch/release screen and it must remain in its current status
            boolean serialOperationExists = orderDao.selectSerialOperationExists(orderId, operationKey,
					NumberUtils.INTEGER_MINUS_ONE, serialId, lotId);
			if (!serialOperationExists) {
				// if not yet processed, create it and set the status to pending
                workOrderOperation.insertAllOperations(orderId, operationKey, lotId, serialId, "PENDING", multiUnitFlag,
                        calledFromForInsertallOper);
			}
		} else {
            moveOperation(orderId, operationKey, lotId, serialId, statusChangeReason, multiUnitFlag, setInqueue,
                    nodeId, autoStartFlag, calledFromForInsertallOper);
		}

		// determine if the order is serial
		// and if the routing uses continuous flow
		// if these are on "Y", set available quantity

        Map orderDetails = orderDao.selectOrderDetails(orderId);
		Number orderQuantity = (Number) orderDetails.get("ORDER_QTY");
		Number orderScrapQuantity = (Number) orderDetails.get("ORDER_SCRAP_QTY");
		String serialFlag = (String) orderDetails.get("SERIAL_FLAG");
		String continousFlowFlag = (String) orderDetails
				.get("OPERATION_OVERLAP_FLAG");

		// Available quantity is managed only for orders that are not serial and whose routing
		// allows operation overlap.
		if (!SoluminaUtils.stringEquals(serialFlag, "Y")
				&& SoluminaUtils.stringEquals(continousFlowFlag, "Y")) {
			Number minimumAvailableQuantity = operationDao
					.selectMinCompletePredecessorQuantity(orderId, nodeId);

			// Worked example: order quantity 10, scrap 2, minimum completed predecessor quantity
			// 9. 9 ≤ 10 and 9 ≥ 8, so the value is capped at 8 before the update. With a minimum
			// of 5, it stays 5. With a minimum of 12, nothing is updated.
			if (minimumAvailableQuantity.doubleValue() <= orderQuantity
					.doubleValue()) {
				if (minimumAvailableQuantity.doubleValue() >= orderQuantity
						.doubleValue() - orderScrapQuantity.doubleValue()) {
					minimumAvailableQuantity = orderQuantity.doubleValue()
							- orderScrapQuantity.doubleValue();
				}

				operationDao.updateOperationQuantities(orderId, operationKey,
						orderQuantity, orderScrapQuantity,
						"Start Work On Unit", minimumAvailableQuantity);

				// A zero or negative available quantity sends the operation back to pending, with
				// reason "Execution Order".
				if (minimumAvailableQuantity.doubleValue() <= 0) {
					// set to pending
					workOrderStatus.updateOperationsToPending(orderId, nodeId,
							operationKey, lotId, serialId, "Execution Order",
							null);
				}
			}
		}

		// for handling off of multiple line items

        List serialOperationItemList = serialDao
				.selectSerialOperationItemInformation(orderId, operationKey,
						NumberUtils.INTEGER_MINUS_ONE, lotId, serialId, continousFlowFlag);

		// Each row supplies a planned item id, a reference designator and a part data collection
		// id for one part status refresh.
		Iterator serialOperationItemIterator = serialOperationItemList
				.listIterator();

		while (serialOperationItemIterator.hasNext()) {
			Map serialOperationItemMap = (Map) serialOperationItemIterator
					.next();
			String plannedItemId = (String) serialOperationItemMap
					.get("PLND_ITEM_ID");
			String referenceDesignator = (String) serialOperationItemMap
					.get("REF_DES");
			String partDatColId = (String) serialOperationItemMap
					.get("PART_DAT_COL_ID");

			partDCExec.updatePartStatus(orderId, operationKey,
					NumberUtils.INTEGER_MINUS_ONE, lotId, serialId,
					plannedItemId, referenceDesignator, partDatColId, null);
		}
		buyoffExecution.updateReadyToCollectFlag(orderId, operationKey, null);
	}

	/**
	 * The status step runs first, and its result decides whether auto start is allowed. Only an
	 * operation left IN QUEUE by that step and flagged AUTO_START_FLAG "Y" is started.
	 */
	public void moveOperation(String orderId, Number operationKey,
			String lotId, String serialId, String statusChangeReason,
			String multiUnitFlag, boolean setInqueue, String nodeId,
			String autoStartFlag, String calledFromForInsertallOper) {

		setInqueue = updateSerialOperationStatus(orderId, operationKey, lotId,
				serialId, statusChangeReason, multiUnitFlag, setInqueue,
				nodeId, calledFromForInsertallOper);

		// auto start
		if (setInqueue && SoluminaUtils.stringEquals(autoStartFlag, "Y")) {
			serialOperStart.startOperation(orderId, operationKey, lotId,
					serialId, "Y", true, true, true, "Y", null);

            // The operation status is read again after the start. If it is still IN QUEUE, it is
            // forced to ACTIVE with reason "RTN NODE".
            String operStatus = operationDao.selectOperationStatus(orderId, operationKey,
					NumberUtils.INTEGER_MINUS_ONE);

			// update operation from IN QUEUE to ACTIVE
			if (SoluminaUtils.stringEquals(operStatus, "IN QUEUE")) {
                workOrderStatus.updateOperationStatus(orderId, operationKey, "ACTIVE", null, "RTN NODE");
			}
		}
	}

	/**
	 * Returns true when the serial operation is put IN QUEUE. An existing row whose status is not
	 * PENDING is left untouched, and the incoming setInqueue is returned as given. A missing row
	 * is signalled by EmptyResultDataAccessException and handled in the catch below.
	 */
	protected boolean updateSerialOperationStatus(String orderId,
			Number operationKey, String lotId, String serialId,
			String statusChangeReason, String multiUnitFlag,
			boolean setInqueue, String nodeId, String calledFromForInsertallOper) {
		String serialOperationStatus;

		// if serial operation does not exist, it means that this is the first
		// time the operation is visited
		// check if predecessor decisions were taken
		try {
            String status = serialDao.selectSerialOperationStatus(orderId, operationKey,
					NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);

			// Only a PENDING row is reconsidered for queueing.
			if (SoluminaUtils.stringEquals(status, "PENDING")) {
				try {
                    // A predecessor decision node reached by "ALTERATION" is looked up. If none is
                    // found, the catch treats the operation as free to queue.
                    String predecessorDecisionNode = serialDao.selectNodeId(orderId, "Decision", statusChangeReason,
							"ALTERATION", nodeId);

                    String moveDecisionOk = ofdValidator.moveDecisionOk(orderId, lotId, serialId,
							predecessorDecisionNode, "Y", statusChangeReason, nodeId);

					if (!SoluminaUtils.stringEquals(moveDecisionOk, "Y")) {
						setInqueue = false;
						serialOperationStatus = "PENDING";
					} else {
						setInqueue = true;
						serialOperationStatus = "IN QUEUE";
					}
				} catch (EmptyResultDataAccessException exception) {
					logger.debug(exception.getMessage(), exception);
					setInqueue = true;
					serialOperationStatus = "IN QUEUE";
				}

				// A PENDING row that stays pending gets no status or date update.
				if (setInqueue) {
					workOrderStatus.updateOperationStatus(orderId,
							operationKey, lotId, serialId, "IN QUEUE",
							statusChangeReason, null, null);
					workOrderOperation.updateOperationDates(orderId,
							operationKey, lotId, serialId, "IN QUEUE");
				}
			}
		}

		// create serial operation and set the status to pending, exclude
		// or in queue
		catch (EmptyResultDataAccessException exception) {
			// No serial operation exists yet, so this is the first visit, and an initial status is
			// chosen for the insert below.
			logger.debug(exception.getMessage(), exception);
			try {
                String predecessorDecisionNode = serialDao.selectNodeId(orderId, "Decision", statusChangeReason,
						"ALTERATION", nodeId);

                String moveDecisionOk = ofdValidator.moveDecisionOk(orderId, lotId, serialId, predecessorDecisionNode,
						"Y", statusChangeReason, nodeId);

				// Decision outcomes: not yet taken gives PENDING; taken with reason ALTERATION
				// gives EXCLUDE; taken otherwise gives IN QUEUE.
				if (!SoluminaUtils.stringEquals(moveDecisionOk, "Y")) {
					// set to pending if decision is not taken yet
					setInqueue = false;
					serialOperationStatus = "PENDING";
				} else if (SoluminaUtils.stringEquals(statusChangeReason,
						"ALTERATION")) {
					// excluded if decision is alterated
					setInqueue = false;
					serialOperationStatus = "EXCLUDE";
				} else {
					setInqueue = true;
					serialOperationStatus = "IN QUEUE";
				}
			} catch (EmptyResultDataAccessException newException) {
				logger.debug(newException.getMessage(), newException);
				// if no decisions are found, only exclude if it is alterated
				// and all predecessors are excluded
				if (SoluminaUtils.stringEquals(statusChangeReason, "ALTERATION")) {
                    boolean allPredecessorExcludedExists = ofd.allPredecessorExcluded(orderId, lotId, serialId,
							nodeId);
					if (allPredecessorExcludedExists) {
						setInqueue = false;
						serialOperationStatus = "EXCLUDE";
					} else {
						setInqueue = true;
						serialOperationStatus = "IN QUEUE";
					}
				} else {
					setInqueue = true;
					serialOperationStatus = "IN QUEUE";
				}
			}
            // The insert runs on every branch of this catch, with whichever status was chosen.
            workOrderOperation.insertAllOperations(orderId, operationKey, lotId, serialId, serialOperationStatus,
                    multiUnitFlag, calledFromForInsertallOper);
		}

		return setInqueue;
	}

    public void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }
}
