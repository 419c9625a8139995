/*
 * Checks whether a unit (lot and serial) may move between operation and decision nodes of an
 * order's flow, and checks predecessor, return-node and group-job conditions. moveOperationOk
 * walks the nodes the DAO returns for a node ID and hands decision nodes to moveDecisionOk;
 * getPredecessorStatus also calls moveDecisionOk for decision predecessors. Most checks first read
 * the unit's status-change notes, and an operation key whose text appears in those notes changes
 * how that operation is judged. Single-row lookups that find nothing are logged and handled as a
 * case rather than thrown. Results come back as "Y"/"N" strings, booleans, or through one-element
 * arrays.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IOfdValidator;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class OfdValidatorImpl implements IOfdValidator {

	// Constants
	private final Log logger = LogFactory.getLog(OfdValidatorImpl.class);

	// Required references
	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IOfdDao ofdDao;

	@Reference
	private IMessage message;


	/**
	 * Background function that validates if the unit can be moved to another
	 * operation.
	 */
	@Override
	public String moveDecisionOk(String orderId, String lotId, String serialId,
			String nodeId, String pendingCheck, String reason,
			String toOperationNodeId) {
		// The result starts as "Y" and is only ever turned to "N". Notes stay an empty string when
		// the unit has no notes row for the target node.
		String returnValue = "Y";
		String statusChangeNotes = "";
		try {
			statusChangeNotes = serialDao.selectSerialNodeStatusChangeNotes(
					orderId, toOperationNodeId, serialId, lotId);
		} catch (EmptyResultDataAccessException ex) {
			logger.info(ex.getMessage(), ex);
		}
		// Operation keys tied to the decision node for the given reason; each one is checked in
		// turn until one fails.
		List operationKeyList = serialDao.selectOperationKey(orderId, reason,
				nodeId, "Operation", "ALTERATION");
		Iterator operationKeyIterator = operationKeyList.listIterator();
		boolean continueFlag = true;
		// continueFlag is part of the loop test, so setting it to false ends the loop after the
		// current row.
		while (operationKeyIterator.hasNext() && continueFlag) {
			Map operationKeyMap = (Map) operationKeyIterator.next();
			Number operationKey = (Number) operationKeyMap.get("OPER_KEY");
			try {
				Map serialMap = serialDao.selectSerialOperationAndSerialDescriptionInformation(
																orderId,
																operationKey,
																NumberUtils.INTEGER_MINUS_ONE,
																lotId,
																serialId);
				String serialOperationStatus = (String) serialMap
						.get("SERIAL_OPER_STATUS");
				String movePendingFlag = (String) serialMap
						.get("MOVE_PENDING_FLAG");
				String serialStatus = (String) serialMap.get("SERIAL_STATUS");
				// A unit whose status is STOP or SCRAP fails at once. The continue goes back to
				// the loop test, which now exits.
				ArrayList serialStatusCollection = new ArrayList();
				serialStatusCollection.add("STOP");
				serialStatusCollection.add("SCRAP");

				if (serialStatusCollection.contains(serialStatus)) {
					returnValue = "N";
					continueFlag = false;
					continue;
				}

				// A completed operation with a pending move fails unless the key's text is found
				// in the notes at an index above zero. For example, key 20 with notes "moved from
				// 20" gives indexOf 11, so the check passes, while a miss gives -1 and the unit
				// fails.
				if (SoluminaUtils.stringEquals(pendingCheck, "Y")
						&& continueFlag
						&& SoluminaUtils.stringEquals(serialOperationStatus,
								StringUtils.upperCase("Complete"))
						&& (SoluminaUtils.stringEquals(movePendingFlag, "Y")
								&& (operationKey != null)
								&& StringUtils.indexOf(statusChangeNotes,
										operationKey.toString()) <= 0)) {
					returnValue = "N";
					continueFlag = false;
				}
			} catch (EmptyResultDataAccessException exception) {
				// A missing serial operation row counts as a failure under the same notes test,
				// whatever pendingCheck says.
				logger.info(exception.getMessage(), exception);
				if ((operationKey != null)
						&& (StringUtils.indexOf(statusChangeNotes, operationKey.toString()) <= 0)) {
					returnValue = "N";
					continueFlag = false;

				}

			}
		}
		// With reason ALTERATION, an empty key list is itself a failure. When the list is empty
		// the loop never ran, so continueFlag is still true here.
		if (SoluminaUtils.stringEquals(reason, "ALTERATION")
				&& operationKeyList.size() == 0 && continueFlag) {
			returnValue = "N";
		}
		return returnValue;
	}

	/***************************************************************************
	 * Background function that validates if the unit can be moved to another
	 * operation
	 ***************************************************************************/
	@Override
	public String moveOperationOk(String orderId, String lotId,
			String serialId, String nodeId, String reason) {
		boolean serialOperationAndOperationDescriptionExists;
		String nodeType;
		String returnValue = "Y";
		String statusChangeNotes = "";
		try {
			statusChangeNotes = this.serialDao.selectSerialNodeStatusChangeNotes(
					orderId, nodeId, serialId, lotId);
		} catch (EmptyResultDataAccessException ex) {
			logger.info(ex.getMessage(), ex);
		}
		// An empty reason becomes "x", so it never matches ALTERATION in the node-type tests
		// below. moveDecisionOk still receives the original reason.
		String tempReason = StringUtils.defaultIfEmpty(reason, "x");
		List orderNodeList = operationDao.selectOrderNodeInformationWithNodeType(
				orderId,
				nodeId);
		Iterator orderNodeIterator = orderNodeList.listIterator();
		boolean continueLoop = true;
		while (orderNodeIterator.hasNext() && continueLoop) {
			Map orderNodeMap = (Map) orderNodeIterator.next();
			Number operationKey = (Number) orderNodeMap.get("OPER_KEY");
			nodeType = (String) orderNodeMap.get("NODE_TYPE");
			String tempNodeId = (String) orderNodeMap.get("NODE_ID");

			// Because && binds tighter than ||, this reads as: the type is exactly "Operation", or
			// the reason is ALTERATION and the type merely starts with "Operation". The decision
			// branch below follows the same pattern.
			if ((SoluminaUtils.stringEquals(nodeType, "Operation"))
					|| (SoluminaUtils.stringEquals(tempReason, "ALTERATION"))
					&& (StringUtils.isNotEmpty(nodeType))
					&& (nodeType.startsWith("Operation"))) {
				serialOperationAndOperationDescriptionExists = this.serialDao.selectSerialOperationAndOperationDescriptionExists(
						orderId,
						operationKey,
						NumberUtils.INTEGER_MINUS_ONE,
						lotId,
						serialId,
						"Y");

				// The unit fails when it has no serial operation row and the key is null or absent
				// from the notes. A key present in the notes lets it through.
				if ((!serialOperationAndOperationDescriptionExists)
						&& ((operationKey == null) || (StringUtils.indexOf(
								statusChangeNotes, operationKey.toString()) < 0))) {
					returnValue = "N";
					continueLoop = false;
				}

			} else if (((SoluminaUtils.stringEquals(nodeType, "Decision")))
					|| ((SoluminaUtils.stringEquals(tempReason, "ALTERATION")))
					&& (StringUtils.isNotEmpty(nodeType))
					&& (nodeType.startsWith("Decision"))) {
				// Decision nodes are checked with the pending-move test off ("N"), and nodeId is
				// passed as the target whose notes moveDecisionOk reads.
				String decisionMove = moveDecisionOk(orderId, lotId, serialId,
						tempNodeId, "N", reason, nodeId);
				if (!SoluminaUtils.stringEquals(decisionMove, "Y")) {
					returnValue = "N";
					continueLoop = false;
				}
			}
		}
		return returnValue;
	}

	/***************************************************************************
	 * Returns true if any predecessor node is closed; open and excluded
	 * predecessors are flagged in the passed arrays. Nodes of type
	 * 'Operation' or 'Decision' can be passed.
	 ***************************************************************************/
	@Override
	public boolean getPredecessorStatus(String orderId, String nodeId,
			String lotId, String serialId, boolean[] predecessorOpenStatus,
			boolean[] predecessorExcludeStatus,
			String statusChangeNotesBuffer) throws SoluminaException {
		// The arrays are out-parameters and need at least one element. Both flags are cleared
		// first and afterwards only set to true, so they report whether any predecessor was open
		// or excluded.
		boolean predecessorFinalStatus = false;
		predecessorOpenStatus[0] = false;
		predecessorExcludeStatus[0] = false;
		String statusChangeNotes = "";
		// A non-empty notes buffer from the caller replaces the lookup. An empty or null buffer
		// triggers the query instead.
		if (StringUtils.isEmpty(statusChangeNotesBuffer)) {
			try {
				statusChangeNotes = serialDao.selectSerialNodeStatusChangeNotes(
						orderId, nodeId, serialId, lotId);
			} catch (EmptyResultDataAccessException ex) {
				logger.info(ex.getMessage(), ex);
			}
		} else {
			statusChangeNotes = statusChangeNotesBuffer;
		}
		List orderNodeList = this.operationDao.selectOrderNodeInformationWithNodeType(
				orderId,
				nodeId);
		Iterator orderNodeIterator = orderNodeList.listIterator();
		while (orderNodeIterator.hasNext()) {
			Map orderNodeMap = (Map) orderNodeIterator.next();
			String nodeType = (String) orderNodeMap.get("NODE_TYPE");
			Number operationKey = (Number) orderNodeMap.get("OPER_KEY");
			String newNodeId = (String) orderNodeMap.get("NODE_ID");
			// Operations whose key text appears in the notes are skipped entirely and change no
			// flag.
			if (nodeType.startsWith("Operation")
					&& (StringUtils.indexOf(statusChangeNotes, operationKey.toString()) == -1)) {
				try {
					Map serialOperationAndOperationDescriptionMap = operationDao.selectSerialOperationAndOperationDescriptionInformation(
																	orderId,
																	operationKey,
																	NumberUtils.INTEGER_MINUS_ONE,
																	lotId,
																	serialId);
					String serialOperationStatus = (String) serialOperationAndOperationDescriptionMap
							.get("SERIAL_OPER_STATUS");
					String autoCompleteFlag = (String) serialOperationAndOperationDescriptionMap
							.get("AUTO_COMPLETE_FLAG");
					ArrayList serialOperationStatusCollection = new ArrayList();
					serialOperationStatusCollection.add(StringUtils.upperCase("Complete"));
					serialOperationStatusCollection.add("CANCEL");
					// COMPLETE, CANCEL, or an auto-complete flag of "Y" counts as closed. Any
					// other status except EXCLUDE counts as open.
					if (serialOperationStatusCollection.contains(serialOperationStatus)
							|| SoluminaUtils.stringEquals(autoCompleteFlag,
									"Y")) {
						predecessorFinalStatus = true;
					} else if (!SoluminaUtils.stringEquals(
							serialOperationStatus, "EXCLUDE")) {
						predecessorOpenStatus[0] = true;
					} else if (SoluminaUtils.stringEquals(serialOperationStatus,
							"EXCLUDE")) {
						predecessorExcludeStatus[0] = true;
					}
				} catch (EmptyResultDataAccessException e) {
					logger.info(e.getMessage(), e);
					// A missing serial operation row is treated as an open predecessor.
					predecessorOpenStatus[0] = true;
				}
			} else if (nodeType.startsWith("Decision")) {
				// Decision predecessors are judged with the pending-move test on and a null target
				// node, so the notes lookup inside moveDecisionOk is made for a null node ID.
				String moveDecisionOk = moveDecisionOk(orderId, lotId, serialId,
															newNodeId, "Y",
															"ALTERATION", null);
				if (SoluminaUtils.stringEquals(moveDecisionOk, "Y")) {
					predecessorFinalStatus = true;
				} else {
					predecessorOpenStatus[0] = true;
				}
			}
		} // end loop
		// True if at least one predecessor was closed, even when others were open or excluded.
		return predecessorFinalStatus;
	}

	/***************************************************************************
	 * Checks if the next node is a return operation, and return the
	 * RETURN_TO_OPER_KEY for that operation.
	 ***************************************************************************/
	@Override
	public Number checkNextNodeIsReturn(String orderId, Number operationKey,
			String[] returnNodeId) {
		// Stays null when no Return node is found for the operation, and returnNodeId[0] is then
		// left unchanged. The returned key, not the array, tells whether a node was found.
		Number returnToOperationKey = null;
		String nodeType = "Return";
		try {
			Map orderNodeInformation = ofdDao.selectOrderNodeInformation(
					orderId,
					nodeType,
					operationKey);
			returnToOperationKey = (Number) orderNodeInformation.get("RETURN_TO_OPER_KEY");
			returnNodeId[0] = (String) orderNodeInformation.get("NODE_ID");
		} catch (EmptyResultDataAccessException exception) {
			logger.info(exception.getMessage(), exception);
		}
		return returnToOperationKey;
	}

	/***************************************************************************
	 * PL function to check to see if the PU is excluded in all predecessor
	 * nodes of a given decision node.
	 ***************************************************************************/
	@Override
	public boolean checkExcludedDecisionOk(String orderId,
			String decisionNodeId, String lotId, String serialId) {
		boolean isExcludedUnitInAllPredecessorOfDecisionNode = serialDao.selectIsUnitExcludedInPredecessorOfDecisionNode(
				orderId,
				decisionNodeId,
				StringUtils.upperCase("Operation"),
				lotId,
				serialId,
				"EXCLUDE",
				NumberUtils.INTEGER_MINUS_ONE,
				"EXCLUDE");
		// Returns the negation of the DAO answer, so true means the exclusion query returned false
		// for this decision node.
		return !isExcludedUnitInAllPredecessorOfDecisionNode;
	}

	/***************************************************************************
	 * Function to add validation of units in a Group Job with successor
	 * operation. Units in a Group Job are allowed when called from a Group Job.
	 ***************************************************************************/
	@Override
	public void updateSuccessorNodeOk(String orderId, Number operationKey,
			List successorNodeList, String serialId, String lotId,
			String serialNumber, String callFrom) {
		// Each successor map must carry OPER_KEY and OPER_NO, and every successor in the list is
		// checked, not just the first.
		Iterator successorNodeIterator = successorNodeList.listIterator();

		while (successorNodeIterator.hasNext()) {
			Map successorNodeMap = (Map) successorNodeIterator.next();
			Number operKey = (Number) successorNodeMap.get("OPER_KEY");
			String operationNumber = (String) successorNodeMap.get("OPER_NO");
			String groupJobNo = operationDao.selectUnitGroupJobNo(
					orderId,
					operKey,
					serialId,
					lotId);
			// A unit already in a group job at a successor raises an error naming the operation
			// number, serial number and group job, unless the call itself comes from "GROUP JOB".
			if (StringUtils.isNotEmpty(groupJobNo)
					&& !SoluminaUtils.stringEquals(callFrom, "GROUP JOB")) {
				message.raiseError(
						"MFI_D0AB1997859B450E9866D82435C8A1D5",
						operationNumber,
						serialNumber, groupJobNo);
			}
		}
	}


}
