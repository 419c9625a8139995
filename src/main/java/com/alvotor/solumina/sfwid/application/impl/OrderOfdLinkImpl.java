/*
 * Creates, validates and deletes links between nodes of an order's flow diagram, enforcing rules
 * by node type through message.raiseError codes. insertLink checks the alteration state, runs
 * checkValidLink on the pair, writes the link under a new sequence id, moves serials across it and
 * updates status-change notes of serials at the successor. deleteLink reads the link's two nodes,
 * checks them with checkDeleteLink, resets iteration counters, deletes the row, then either
 * replays excluded units through temporary lot and serial rows or moves serials to the successor.
 * The calledFrom string steers both paths: MOVE_COPY_NODES and MOVE_LINK skip the alteration and
 * needs-review steps, and LINKS_TAB triggers a tool refresh.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOfdDecision;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;
import com.alvotor.solumina.sfwid.application.IOperationDelete;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.application.ISerialMove;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class OrderOfdLinkImpl implements IOrderOfdLink {

	private final Log logger = LogFactory.getLog(OrderOfdLinkImpl.class);

	/**
	 * Direct table reads and writes in this class go through this DAO, apart from two serialDao
	 * updates.
	 */
	@Reference
	private IOfdDao ofdDao;

	@Reference
	private IMessage message;

	@Reference
	private IAlterationValidator alterationValidator;

	@Reference
	private IHtReferenceText htReferenceText;

	@Reference
	private IOfdDecision ofdDecision;

	@Reference
	private INode node;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IOfdNeedsReview ofdNeedsReview;

	@Reference
	private IEvent event;

	/**
	 * Points at the IOrderOfdLink service itself; deleteLink calls checkDeleteLink through this
	 * reference rather than directly on this object.
	 */
	@Reference
	private IOrderOfdLink orderOfdLink;
	
	@Reference
	private IOperationDelete operationDelete;
	
	@Reference
	private INote note;
	
	@Reference
	private ISerialMove serialMove;
	
	/**
	 * Supplies getNextAndExcluded, the call that processes each excluded unit in deleteLink.
	 */
	@Reference
	private IOfd ofd;

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.IOrderOfdLink#insertLink(java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	@Override
	public void insertLink(String orderId, String predecessorNodeId, String successorNodeId, Number predecessorNodeRow,
			Number predecessorNodeColumn, Number successorNodeRow, Number successorNodeColumn, String calledFrom) {

		// Callers passing MOVE_COPY_NODES or MOVE_LINK skip the alteration check; a null or empty
		// calledFrom becomes "x", which matches neither, so the check runs for it.
		if(!SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(calledFrom, "x"), StringUtils.upperCase("Move_Copy_Nodes")) &&
			 !SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(calledFrom, "x"), StringUtils.upperCase("Move_Link"))) {
			alterationValidator.alterationOrderOk(orderId, StringUtils.upperCase("EditModes.EDIT_PL"), calledFrom);
		}

		// The alteration id is read before the link exists and is stored on the new link row.
		String alterationId = htReferenceText.getAlteration(orderId);

		// Every rule for the new pair is applied here, before a sequence number is taken or any
		// row is written.
		checkValidLink(orderId, predecessorNodeId, successorNodeId);

		// The same sequence also supplies the temporary lot and serial ids created in deleteLink.
		String linkId = ofdDao.selectNextOfdSequence();

		// Written with the literal FS, an empty string, the given grid positions of both ends, the
		// current user and the alteration id.
		ofdDao.insertOrderLink(orderId, linkId, predecessorNodeId, successorNodeId, "FS", "", predecessorNodeRow, predecessorNodeColumn, successorNodeRow, successorNodeColumn, ContextUtil.getUsername(), alterationId);

		// Update order node status
		serialMove.moveSerial(orderId, predecessorNodeId, successorNodeId);

		// Only the predecessor's OPER_KEY is used from this map; it is the second value handed to
		// both note updates below.
		Map map = ofdDao.selectOrderNodeInformation(orderId, predecessorNodeId);

		Number currentNodeOperationKey = (Number)map.get("OPER_KEY");

		// Walks every serial at the successor; those with empty status-change notes are skipped,
		// the rest are checked against each Operation key of the predecessor node.
		List<Map<String,Object>> serialNodeList =  ofdDao.selectSerialNodes(orderId,successorNodeId);
		Iterator serialsIterator = serialNodeList.iterator();
		while(serialsIterator.hasNext()) {
			Map serial = (Map)serialsIterator.next();

			String serialId = (String)serial.get("SERIAL_ID");
			String lotId = (String)serial.get("LOT_ID");
			String statusChangeNotes = (String)serial.get("STATUS_CHG_NOTES");
			Number successorNodeOperationKey = (Number)serial.get("OPER_KEY");

			if (StringUtils.isNotEmpty(statusChangeNotes)) {
				// Looks up the Operation rows for the predecessor node id, each carrying its own
				// OPER_KEY.
				List orderNodeList = ofdDao.selectNodeIdOperKey(orderId,"Operation",predecessorNodeId);
				Iterator orderNodeIterator = orderNodeList.iterator();
				while(orderNodeIterator.hasNext()) {
					Map ordeNodeMap = (Map)orderNodeIterator.next();
					Number predecessorNodeOperationKey = (Number)ordeNodeMap.get("OPER_KEY");
					// A plain substring test: with key 12, notes containing 120 also match.
					if(StringUtils.indexOf(statusChangeNotes, predecessorNodeOperationKey.toString()) != -1) {
						// Both the operation-level notes for the successor's OPER_KEY (with -1 as
						// last argument) and the serial-node notes for this serial and lot are
						// updated with the matched key and the predecessor's OPER_KEY, each as a
						// string.
						ofdDao.updateStatusChangeNotes(predecessorNodeOperationKey.toString(),
							currentNodeOperationKey.toString(), orderId, successorNodeOperationKey, NumberUtils.INTEGER_MINUS_ONE);
						serialDao.updateReplaceSerialNodeStatusChangeNotes(predecessorNodeOperationKey.toString(),
							currentNodeOperationKey.toString(), orderId, successorNodeId, serialId, lotId);
					}
				}
			}
		}
		// Same caller test as at the start: the two move callers skip the review update for the
		// successor.
		if(!SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(calledFrom, "x"), StringUtils.upperCase("Move_Copy_Nodes")) &&
				!SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(calledFrom, "x"), StringUtils.upperCase("Move_Link"))) {
				ofdNeedsReview.updateNeedsReview(orderId, successorNodeId);
				}
		// Only the links tab asks for a tool refresh; the comparison uses the upper-cased
		// LINKS_TAB.
		if(SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Links_Tab"))){
			event.refreshTool();
		}

	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.IOrderOfdLink#checkValidLink(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void checkValidLink(String orderId, String predecessorNodeId, String successorNodeId) {

		// Both ends are read before any test; NODE_TYPE drives every rule below by prefix, suffix
		// or substring match, and OPER_KEY feeds the operation lookups.
		Map successorNodeMap = ofdDao.selectOrderNodeInformation(orderId, successorNodeId);
		Map predecessorNodeMap = ofdDao.selectOrderNodeInformation(orderId, predecessorNodeId);

		String predecessorNodeType = (String)predecessorNodeMap.get("NODE_TYPE");
		String successorNodeType = (String)successorNodeMap.get("NODE_TYPE");

		Number predecessorOperKey = (Number)predecessorNodeMap.get("OPER_KEY");
		Number successorOperKey = (Number)successorNodeMap.get("OPER_KEY");

		//Self Link ?
		if(SoluminaUtils.stringEquals(predecessorNodeId, successorNodeId)) {
			message.raiseError("MFI_53485");
		}

		// Link exists ?
		boolean linkIdExists = ofdDao.selectLinkIdExists(orderId,predecessorNodeId,successorNodeId);

		if(linkIdExists ) {
			message.raiseError("MFI_53486");
		}

		// Predecessor type is a Decision ?
		if(predecessorNodeType.startsWith("Decision")) {
			// Successor type is a Decision ?
			if(successorNodeType.startsWith("Decision")) {
				message.raiseError("MFI_55453");
			}
			if(successorNodeType.startsWith("Operation")) {
				// First operation of Flow?
				try {
					// MFI_55454 is raised only when this query returns normally; an
					// EmptyResultDataAccessException means no Decision row was found for the
					// successor, and it is only logged.
					ofdDao.selectOrderLinkAndOrderNodeWithNodeTypeExists(orderId, successorNodeId, "Decision");
					message.raiseError("MFI_55454");
				} catch(EmptyResultDataAccessException exception) {
					logger.info(exception.getMessage(), exception);
				}
			}
		}

		// Operation to decision link
		if(predecessorNodeType.startsWith("Operation") && successorNodeType.startsWith("Decision")){

			// Predecessor already linked to a decision ?
			try {
				// Same pattern: a returned row for this predecessor with type Decision raises
				// MFI_55456, while an empty result is logged and the checks go on.
				ofdDao.selectOrderLinkAndOrderNodeWithPredecessorNodeIdExists(orderId, predecessorNodeId, "Decision");
				message.raiseError("MFI_55456");
			} catch(EmptyResultDataAccessException exception) {
				logger.info(exception.getMessage(), exception);
			}

			// A predecessor whose AUTO_COMPLETE_FLAG is Y raises MFI_55457 for an
			// Operation-to-Decision link.
			Map map = ofdDao.selectOrderNodeAndOperationDescriptionInformation(orderId, predecessorNodeId, NumberUtils.INTEGER_MINUS_ONE);

			String autoCompleteFlag = (String)map.get("AUTO_COMPLETE_FLAG");

			if(SoluminaUtils.stringEquals(autoCompleteFlag, "Y")) {
				message.raiseError("MFI_55457");
			}

		}

		// Operation to operation link: predecessor auto completed and successor auto started
		if(predecessorNodeType.startsWith("Operation") && successorNodeType.startsWith("Operation")){

			// Uses the OPER_KEY values read at the top; the successor is read only when the
			// predecessor auto-completes, so MFI_55477 needs both flags equal to Y.
			Map map = ofdDao.selectOperationInformation(orderId,predecessorOperKey, NumberUtils.INTEGER_MINUS_ONE);

			String autoCompleteFlag = (String)map.get("AUTO_COMPLETE_FLAG");

			// Predecessor Operation auto completed ?
			if(SoluminaUtils.stringEquals(autoCompleteFlag, "Y")) {

				map = ofdDao.selectOperationInformation(orderId, successorOperKey, NumberUtils.INTEGER_MINUS_ONE);

				String autoStartFlag = (String)map.get("AUTO_START_FLAG");

				// Successor operation auto started
				if(SoluminaUtils.stringEquals(autoStartFlag, "Y")) {
					message.raiseError("MFI_55477");
				}
			}
		}

		// The predecessor needs ALT anywhere in its type and the successor at its end, so
		// Operation_ALT to Operation_ALT enters here; Decision_ALTS does not end with ALT and goes
		// to the else branch.
		if(StringUtils.contains(predecessorNodeType, "ALT") &&  successorNodeType.endsWith("ALT")) {
			// Only an exact Operation_ALT successor gets the status and decision checks; other ALT
			// successors pass this block without a test.
			if(SoluminaUtils.stringEquals(successorNodeType, "Operation_ALT")) {

				Map map = ofdDao.selectOperationInformation(orderId, successorOperKey, NumberUtils.INTEGER_MINUS_ONE);

				String successorOperationStatus = (String)map.get("OPER_STATUS");

				// An empty status passes; any status other than PENDING or IN QUEUE raises
				// MFI_1099, and the prior-decision test runs only when the status passes.
				if(StringUtils.isNotEmpty(successorOperationStatus) && !SoluminaUtils.stringEquals(successorOperationStatus,"PENDING")
						&& !SoluminaUtils.stringEquals(successorOperationStatus,"IN QUEUE")) {
					message.raiseError("MFI_1099");
				} else {

					boolean priorDecisionMade = ofdDecision.madeAnyPriorDecision(orderId, successorNodeId);

					if(priorDecisionMade) {
						message.raiseError("MFI_1101");
					}
				}
			}
		} else if(!StringUtils.contains(predecessorNodeType, "ALT") || !SoluminaUtils.stringEquals(successorNodeType, "Decision_ALTS")) {
			// Reached when either end lacks the ALT form above; the one exception is a predecessor
			// containing ALT with a successor exactly Decision_ALTS. Operation_ALT to
			// Decision_ALTS therefore passes, while Operation to Operation has no ALT and raises
			// MFI_56600.
			message.raiseError("MFI_56600");
		}

		// Predecessor type is a return ?
		if(predecessorNodeType.startsWith("Return")) {
			// Any Return-type predecessor raises FND28_3, whatever the successor type.
			message.raiseError("FND28_3");
		}

		// Operation to return link
		if(predecessorNodeType.startsWith("Operation") && successorNodeType.startsWith("Return")){

			// Predecessor-Return link exists ?
			try {
				// Exactly one matching row reaches the raise below. EmptyResultDataAccessException
				// is an IncorrectResultSizeDataAccessException with actual size 0, so no row
				// passes, while more than one row raises FND28_4 in the catch.
				ofdDao.selectOrderLinkAndOrderNodeExists(orderId, predecessorNodeId);
				message.raiseError("FND28_4");
			} catch(IncorrectResultSizeDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
				if (exception.getActualSize() > 1) {
					message.raiseError("FND28_4");
				}
			}

			//Complete By Hand Flag Exists for predecessor Operation
			boolean serialOperationAndOrderNodeExists = ofdDao.selectSerialOperationAndOrderNodeExists(predecessorNodeId,
				orderId, NumberUtils.INTEGER_MINUS_ONE, StringUtils.upperCase("Complete"));
			// A serial operation row for the predecessor with the upper-cased status COMPLETE and
			// -1 raises MFI_56600.
			if(serialOperationAndOrderNodeExists) {
				message.raiseError("MFI_56600");
			}
		}

		// Predecessor already linked to a return ?
		if(predecessorNodeType.startsWith("Operation")) {
			
			// Runs for every Operation predecessor, not only when the successor is a Return, so
			// any existing Return link of the predecessor is caught here with the same zero, one
			// or many row handling.
			try {
				ofdDao.selectOrderLinkAndOrderNodeWithPredecessorNodeIdExists(orderId, predecessorNodeId, "Return");
				message.raiseError("FND28_4");
			} catch(IncorrectResultSizeDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
				if (exception.getActualSize() > 1) {
					message.raiseError("FND28_4");
				}
			}
		}

		// Successor-Return link exists ?
		if(successorNodeType.startsWith("Return")) {

			// Same size handling for a Return successor: zero rows pass, while one or more rows
			// raise FND28_5.
			try {
				ofdDao.selectOrderLinkExists(orderId, successorNodeId);
				message.raiseError("FND28_5");
			} catch(IncorrectResultSizeDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
				if (exception.getActualSize() > 1) {
					message.raiseError("FND28_5");
				}
			}
		}

		// Successor type is a return
		if(successorNodeType.startsWith("Return") && predecessorNodeType.startsWith("Operation")){

			// A Return whose RETURN_TO_OPER_KEY equals the predecessor's OPER_KEY raises FND28_31;
			// values are compared by intValue, and a null on either side skips the test.
			Number returnToOperationKey = (Number)successorNodeMap.get("RETURN_TO_OPER_KEY");
			Number operationKey = (Number)predecessorNodeMap.get("OPER_KEY");

			if(returnToOperationKey != null && operationKey != null && returnToOperationKey.intValue() == operationKey.intValue()) {
				message.raiseError("FND28_31");
			}

		}

	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.IOrderOfdLink#checkDeleteLink(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void checkDeleteLink(String orderId, String predecessorNodeId, String successorNodeId, String predecessorNodeType, String successorNodeType, String calledFrom) {

			 // Types left empty by the caller are read from the node service; a type still empty
			 // after that is caught by the combined test below.
			 if(StringUtils.isEmpty(predecessorNodeType)) {
				predecessorNodeType = node.getNodeType(orderId,predecessorNodeId);
			}

			if(StringUtils.isEmpty(successorNodeType)) {
				successorNodeType = node.getNodeType(orderId,successorNodeId);
			}
			// Outside the STDOPER_PROP caller, both ends must contain ALT; the same message id is
			// used for every refusal in this method.
			if(StringUtils.isNotEmpty(predecessorNodeType) && !StringUtils.contains(predecessorNodeType, "ALT") && !SoluminaUtils.stringEquals(calledFrom, "STDOPER_PROP")) {
				message.raiseError("MFI_92E22018A54B4DDEAA33079420BA62BC");
			}

			if(StringUtils.isNotEmpty(successorNodeType) && !StringUtils.contains(successorNodeType, "ALT") && !SoluminaUtils.stringEquals(calledFrom, "STDOPER_PROP")) {
				message.raiseError("MFI_92E22018A54B4DDEAA33079420BA62BC");
			}
			// && binds tighter than ||, so an empty type raises even for STDOPER_PROP. Otherwise
			// the raise is skipped for STDOPER_PROP, a Return_ALT successor, or three pairs:
			// Operation_ALT* to a type ending in ALT, Decision_ALT* to exactly Operation_ALT,
			// Operation_ALT* to Decision_ALT*. Decision_ALTS to Decision_ALT matches none and
			// raises.
			if(StringUtils.isEmpty(predecessorNodeType) || StringUtils.isEmpty(successorNodeType) || (
				!predecessorNodeType.startsWith("Operation_ALT") || !successorNodeType.endsWith("ALT")) && (
					!predecessorNodeType.startsWith("Decision_ALT") || !SoluminaUtils.stringEquals(successorNodeType, "Operation_ALT"))
					&& (!predecessorNodeType.startsWith("Operation_ALT") || !successorNodeType.startsWith("Decision_ALT"))
					&& !SoluminaUtils.stringEquals(successorNodeType, "Return_ALT") && !SoluminaUtils.stringEquals(calledFrom, "STDOPER_PROP")) {
				message.raiseError("MFI_92E22018A54B4DDEAA33079420BA62BC");
			}

			// For an Operation successor whose OPER_STATUS is IN QUEUE, an existing serial
			// operation with status for its OPER_KEY raises the same error; other statuses pass.
			if(StringUtils.isNotEmpty(successorNodeType) && successorNodeType.startsWith("Operation")) {

				Map orderNodeAndOperationDescriptionInformation = ofdDao.selectOrderNodeAndOperationDescriptionInformation(orderId, successorNodeId, NumberUtils.INTEGER_MINUS_ONE);

				Number successorOperationKey = (Number)orderNodeAndOperationDescriptionInformation.get("OPER_KEY");
				String successorOperationStatus = (String)orderNodeAndOperationDescriptionInformation.get("OPER_STATUS");

				if(SoluminaUtils.stringEquals(successorOperationStatus, "IN QUEUE")) {

					// serial operation exists with status for successor operation ?
					boolean serialOperationExists = ofdDao.selectSerialOperationWithStatusExists(orderId, successorOperationKey);

					if(serialOperationExists) {
						message.raiseError("MFI_92E22018A54B4DDEAA33079420BA62BC");
					}
				}

			}
		}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.IOrderOfdLink#deleteLink(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void deleteLink(String orderId, String linkId, String calledFrom) {
		// A caller string containing EXCLUDED is passed to the alteration check as that word
		// alone; any other caller passes null there instead of calledFrom.
		String includeExclude = StringUtils.contains(calledFrom, "EXCLUDED") ? "EXCLUDED" : null;
		
		// Any caller string containing Move_Copy_Nodes is reduced to exactly that value before the
		// move-caller comparisons below.
		calledFrom = StringUtils.contains(calledFrom, "Move_Copy_Nodes") ? "Move_Copy_Nodes" : calledFrom;
		if(!SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(calledFrom, "x"), StringUtils.upperCase("Move_Copy_Nodes"))
			&& !SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(calledFrom, "x"), StringUtils.upperCase("Move_Link"))){
			alterationValidator.alterationOrderOk(orderId, StringUtils.upperCase("EditModes.EDIT_PL"), includeExclude);
		}

			// The link row supplies both node ids, and each node is read for its NODE_TYPE; this
			// must happen before deleteOrderLink removes the row, and the maps are kept for the
			// OPER_KEY reads after it.
			Map orderLinkInformationMap = ofdDao.selectOrderLinkInformation(orderId,linkId);

			String predecessorNodeId = (String)orderLinkInformationMap.get("PRED_NODE_ID");
			Map predecessorNodeMap = ofdDao.selectOrderNodeInformation(orderId, predecessorNodeId);
			String predecessorNodeType = (String)predecessorNodeMap.get("NODE_TYPE");
			String successorNodeId = (String)orderLinkInformationMap.get("SUCC_NODE_ID");

			Map successorNodeMap = ofdDao.selectOrderNodeInformation(orderId, successorNodeId);
			String successorNodeType = (String)successorNodeMap.get("NODE_TYPE");

			// Goes through the injected reference rather than this; passing the types read here
			// means checkDeleteLink looks them up again only when they are empty.
			orderOfdLink.checkDeleteLink(orderId, predecessorNodeId, successorNodeId, predecessorNodeType, successorNodeType, calledFrom);
			
			// Reset iteration counts of the successor's serial nodes for all units
			boolean updateSerialNodes = ofdDao.selectSerialNodeIterationExists(orderId,successorNodeId);

			// All three counters are set to 0 for every unit at the successor, and only when an
			// iteration row exists for it.
			if(updateSerialNodes)
				serialDao.updateSerialNodeIterationExeCountAndURCForAllUnits(0,0,0,ContextUtil.getUsername(),orderId,successorNodeId);

			// delete the link.
			ofdDao.deleteOrderLink(orderId, linkId);

			// Stays null unless the successor is an Operation; the exclude handling below uses
			// that null to choose the branch that walks the successor's description rows.
			Number successorOperationKey = null;
			if(StringUtils.isNotEmpty(successorNodeType) && successorNodeType.startsWith("Operation")){
				successorOperationKey = (Number)successorNodeMap.get("OPER_KEY");
				// Notes are updated only for an Operation-to-Operation link, and only for serials
				// at the successor whose non-empty notes contain the predecessor's OPER_KEY as a
				// substring.
				if (StringUtils.isNotEmpty(predecessorNodeType) && predecessorNodeType.startsWith("Operation")) {
					Number predecessorOperationKey = (Number)predecessorNodeMap.get("OPER_KEY");
					List<Map<String,Object>> serialNodeList =  ofdDao.selectSerialNodes(orderId,successorNodeId);
					Iterator serialsIterator = serialNodeList.iterator();
					while(serialsIterator.hasNext()) {
						Map serial = (Map)serialsIterator.next();
						String serialId = (String)serial.get("SERIAL_ID");
						String lotId = (String)serial.get("LOT_ID");
						String statusChangeNotes = (String)serial.get("STATUS_CHG_NOTES");

						if(StringUtils.isNotEmpty(statusChangeNotes)) {
							if(statusChangeNotes.contains(predecessorOperationKey.toString())) {
								note.updateOperationNotes(orderId, statusChangeNotes, predecessorOperationKey, successorOperationKey, serialId, lotId);
							}
						}
					}
				} 
				
				// Runs for every Operation successor after the link row is already gone, with null
				// and true as the last two arguments.
				operationDelete.getAndDeleteNextOperation(orderId,successorOperationKey,successorNodeId,null,true);
			}

			// Update Decision "Move Pending" flag
			if(StringUtils.isNotEmpty(successorNodeType) && successorNodeType.startsWith("Decision")) {
				// For a Decision successor, called with N, the predecessor id, -1 and Y.
				ofdDao.updateMovePendingFlag("N", orderId, predecessorNodeId, NumberUtils.INTEGER_MINUS_ONE, "Y");
			}

			// exclude becomes true only when selectOrderNodeExists finds nothing for this
			// successor, predecessor and EXCLUDE while selectOrderNodeInformationExists finds a
			// row; otherwise the else branch moves serials.
			boolean exclude = false;
			boolean orderNodeExists = ofdDao.selectOrderNodeExists(orderId, successorNodeId, predecessorNodeId, "EXCLUDE");
			// Exists the EXCLUDE node in order node table?
			if(!orderNodeExists) {
				boolean orderNodeInformationExists = ofdDao.selectOrderNodeInformationExists(orderId, successorNodeId, predecessorNodeId, "EXCLUDE");
				if(orderNodeInformationExists)
					exclude = true;
			}

			String lotId = null;
			String serialId = null;
			String statusChangeReason = null;
			String userName = ContextUtil.getUsername();

			String decisionNodeId = null;

			if(exclude) {

				try {
					// Stays null when the successor has no Decision row; it is passed to every
					// getNextAndExcluded call below.
					decisionNodeId = ofdDao.selectNodeIdFromOrderNode(orderId,"Decision",successorNodeId);
				} catch(EmptyResultDataAccessException exception) {
					logger.info(exception.getMessage(), exception);
				}
				// Does not exist any lot in ofd_lot_description table?
				boolean insertLot = false;
				// When the order has no lot, a DUMMY lot with the value 1 is created under a new
				// sequence id, and insertLot records that it must be deleted afterwards.
				try {
					lotId = ofdDao.selectLotId(orderId);
				} catch(EmptyResultDataAccessException exception) {
					logger.info(exception.getMessage(), exception);
					insertLot = true;
					lotId = ofdDao.selectNextOfdSequence();
					ofdDao.insertLotDescription(orderId, lotId, StringUtils.upperCase("Dummy"), NumberUtils.INTEGER_ONE, userName);
				}

				// Serial description is exists?
				boolean serialDescriptionExists = ofdDao.selectSerialDescriptionExists(orderId);
				boolean insertSerial = false;
				// Likewise a serial description with N/A and PENDING is created only when the
				// order has none, and insertSerial marks it for removal.
				if(!serialDescriptionExists) {
					insertSerial = true;
					serialId = ofdDao.selectNextOfdSequence();
					ofdDao.insertSerialDescription(orderId,lotId,serialId , userName, "N/A", "PENDING");
				}

				String successorOperationNodeId = null;
				String successorOperationNodeType = null;
				// Process the excluded units of the successor operations
				if(successorOperationKey == null) {

					// The successor is not an Operation here, so each of its description rows
					// supplies the OPER_KEY, node id and type; the serial operation query does not
					// depend on the row, so the same excluded units are processed once per row.
					List orderNodeDescriptionList = ofdDao.selectOrderNodeDescription(orderId, successorNodeId);
					Iterator orderNodeDescriptionIterator = orderNodeDescriptionList.listIterator();

					while(orderNodeDescriptionIterator.hasNext()) {

						Map orderNodeDescriptionMap = (Map)orderNodeDescriptionIterator.next();
						successorOperationKey = (Number)orderNodeDescriptionMap.get("OPER_KEY");
						successorOperationNodeId = (String)orderNodeDescriptionMap.get("NODE_ID");
						successorOperationNodeType = (String)orderNodeDescriptionMap.get("NODE_TYPE");

						List serialOperationList = ofdDao.selectSerialOperationDescription(orderId,successorNodeId,predecessorNodeId,"EXCLUDE");

						Iterator serialOperationIterator = serialOperationList.listIterator();
						while(serialOperationIterator.hasNext()) {

							Map serialOperationMap = (Map)serialOperationIterator.next();
							serialId = (String)serialOperationMap.get("SERIAL_ID");
							lotId = (String)serialOperationMap.get("LOT_ID");
							statusChangeReason = (String)serialOperationMap.get("STATUS_CHG_REASON");
							// A null or empty reason becomes N, so only EXCL_ADV takes the first
							// branch; the two calls differ only in Y versus N as the eighth
							// argument.
							String tempStatusChangeReason = StringUtils.defaultIfEmpty(statusChangeReason, "N");

							if(SoluminaUtils.stringEquals(tempStatusChangeReason , "EXCL_ADV")) {
								ofd.getNextAndExcluded(orderId, successorOperationKey, successorOperationNodeId, successorOperationNodeType,lotId,
									serialId, decisionNodeId, "Y", "Y", false,null,"N");
								ofdDao.selectSerialNumber(orderId,serialId);
							} else {
								ofd.getNextAndExcluded(orderId, successorOperationKey, successorOperationNodeId, successorOperationNodeType,lotId,
									serialId, decisionNodeId, "N", "Y", false,null,"N");
							}
						}

						// With no excluded unit found and both temporary lot and serial rows
						// created here, an EXCLUDE operation description still triggers one call
						// with Y, using the temporary lot and serial ids.
						if(serialOperationList.isEmpty() && insertSerial && insertLot) {

							// Exists the EXCLUDE operation description for any unit in OFD_OPER_DESCRIPTION table?
							boolean operationDescriptionExists = ofdDao.selectOperationDescriptionExists(orderId, successorNodeId, predecessorNodeId, "EXCLUDE", NumberUtils.INTEGER_MINUS_ONE);
							if(operationDescriptionExists) {
								ofd.getNextAndExcluded(orderId, successorOperationKey, successorOperationNodeId, successorOperationNodeType,lotId,
									serialId, decisionNodeId, "Y", "Y", false,null,"N");
							}
						}
					}
				} else {
					// Operation successor: the successor node itself is passed, with the same
					// reason handling and fallback as the branch above.
					List serialOperationList = ofdDao.selectSerialOperationDescription(orderId,successorNodeId,predecessorNodeId,"EXCLUDE");

					Iterator serialOperationIterator = serialOperationList.listIterator();
					while(serialOperationIterator.hasNext()) {

						Map serialOperationMap = (Map) serialOperationIterator.next();
						serialId = (String)serialOperationMap.get("SERIAL_ID");
						lotId = (String)serialOperationMap.get("LOT_ID");
						statusChangeReason = (String)serialOperationMap.get("STATUS_CHG_REASON");
						String tempStatusChangeReason = StringUtils.defaultIfEmpty(statusChangeReason, "N");

						if(SoluminaUtils.stringEquals(tempStatusChangeReason, "EXCL_ADV")) {
							ofd.getNextAndExcluded(orderId,successorOperationKey,successorNodeId,successorNodeType,lotId,serialId,decisionNodeId,
								"Y", "Y", false,null,"N");
							ofdDao.selectSerialNumber(orderId,serialId);
						} else {
							ofd.getNextAndExcluded(orderId,successorOperationKey,successorNodeId,successorNodeType,lotId,serialId,
								decisionNodeId, "N", "Y", false,null,"N");
						}
					}
					if(serialOperationList.isEmpty() && insertSerial && insertLot) {

						// Exists the EXCLUDE operation description for any unit in OFD_OPER_DESCRIPTION table?
						boolean operationDescriptionExists = ofdDao.selectOperationDescriptionExists(orderId,successorNodeId,predecessorNodeId,
							"EXCLUDE", NumberUtils.INTEGER_MINUS_ONE);
						if(operationDescriptionExists) {
							ofd.getNextAndExcluded(orderId,successorOperationKey,successorNodeId,successorNodeType,lotId,serialId,decisionNodeId,
								"Y", "Y", false,null,"N");
						}
					}
				}

				// Serial description inserted?
				if(insertSerial) {
					// The temporary rows exist only for the getNextAndExcluded calls; serial
					// operations are removed before the serial description, then the lot.
					ofdDao.deleteSerialOperation(orderId, serialId);
					ofdDao.deleteSerialDescription(orderId, serialId);
				}
				// Lot description inserted?
				if(insertLot) {
					ofdDao.deleteLotDescription(orderId, lotId);
				}
				
				// Update order node status
				ofdDao.updateOrderNode("Operation", orderId, "EXCLUDE");
				// Alternative Flow ?
				List nodeIdList = ofdDao.selectNodeIdAlterFlag(orderId, "Decision_ALT");
				Iterator nodeIdIterator = nodeIdList.listIterator();
				String decisionType = null;
				while(nodeIdIterator.hasNext()) {

					Map nodeIdMap = (Map)nodeIdIterator.next();
					decisionNodeId= (String)nodeIdMap.get("NODE_ID");
					// Reset per node so a type found for an earlier node is never written to this
					// one; a node whose rows have no serial operations keeps its type.
					decisionType = null;

					try {
						List orderNodeDescriptionList = ofdDao.selectOrderNodeDescription(orderId, decisionNodeId);
						Iterator orderNodeDescriptionIterator = orderNodeDescriptionList.listIterator();
						while(orderNodeDescriptionIterator.hasNext()) {

							Map orderNodeDescriptionMap = (Map)orderNodeDescriptionIterator.next();
							successorOperationKey = (Number)orderNodeDescriptionMap.get("OPER_KEY");
							successorOperationNodeId = (String)orderNodeDescriptionMap.get("NODE_ID");
							successorOperationNodeType = (String)orderNodeDescriptionMap.get("NODE_TYPE");

							// If any unit's operation was excluded with reason EXCL_ADV the node type is Decision,
							// otherwise Decision_ALTS.
							boolean seriaOperationlExists = ofdDao.selectSerialOperationExists(orderId, successorOperationKey);
							if(seriaOperationlExists) {

								boolean serialOperationExists = ofdDao.selectSerialOperationExists(orderId, successorOperationKey, NumberUtils.INTEGER_MINUS_ONE, "EXCL_ADV");
								if(serialOperationExists) {
									decisionType = "Decision";
								} else {
									decisionType = "Decision_ALTS";
								}
							}
						}

						if(StringUtils.isNotEmpty(decisionType)) {
							ofdDao.updateNodeType(decisionType,orderId, decisionNodeId);
						}
					} catch(Exception exception) {
						// A failure for one decision node is logged at debug and the loop goes on
						// with the next node.
						logger.debug(exception.getMessage(), exception);
					}
				}

			} else {
				// Update order node status
				try {
					// Without the exclude case, serials move from the node returned for this
					// successor and predecessor to the successor; when the lookup finds no row,
					// nothing moves and the exception is only logged.
					String completeNodeId = ofdDao.selectOrderNodeId(orderId,successorNodeId,predecessorNodeId);
					serialMove.moveSerial(orderId, completeNodeId, successorNodeId);
				} catch(EmptyResultDataAccessException exception) {
					logger.info(exception.getMessage(), exception);
				}
			}
			if(!SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(calledFrom, "x"), StringUtils.upperCase("Move_Copy_Nodes")) &&
				!SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(calledFrom, "x"), StringUtils.upperCase("Move_Link"))) {
				// Needs-review is recalculated with a null node id here, while insertLink passes
				// the successor.
				ofdNeedsReview.updateNeedsReview(orderId, null);
				}
			if(SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Links_Tab"))){
				event.refreshTool();
			}
	}

}
