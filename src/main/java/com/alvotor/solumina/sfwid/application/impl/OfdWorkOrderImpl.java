package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.TransactionalContext;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.ITransactionManager;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfwid.application.ICopyOperation;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOfdWorkOrder;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.IStandardOperation;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.datasource.ConnectionHolder;

/**
 * Work-order side of the operation flow diagram (OFD): it checks and copies operations and nodes
 * into an order, then places them in the diagram according to the order's display sequence. Most
 * link and move work is handed to ofdLink, and node selections are kept in the user's context
 * between calls.
 */
public class OfdWorkOrderImpl implements IOfdWorkOrder {

	private Log logger = LogFactory.getLog(getClass());
	private IOfdWorkOrderDao ofdWorkOrderDao = null;
	private IOfdDao ofdDao = null;
	private IParse parse = null;
	private IOperation operation = null;
	private ICopyOperation copyOperation = null;
	private IOperationDao operationDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IMessage message = null;
	private IOfd ofd = null;
	private IOrderDao sfwidOrderDao = null;
	private IStandardOperation standardOperation = null;
	private IOfdLink ofdLink = null;
	private IOrderDetails orderDetails = null;
	private IStandardOperationDao standardOperationDao = null;

	/** Spring bean object */
	@Reference
	private ITransactionManager txManager;

	
	private com.alvotor.solumina.sfwid.dao.IStandardOperationDao widStandardOperationDao = null;
	@Reference
	private com.alvotor.solumina.sffnd.application.IStandardOperation sffndStandardOperation = null;
	@Reference
	private ISlideDao slideDao = null;
	@Reference
	private IOrderHelper orderHelper;

	/**
	 * enqueuing the node number for WID edition of the order window.
	 * 
	 * @param nodeType
	 *            type of the node.
	 * @param nodeNumber
	 *            node numbers.
	 * @param list
	 *            list to enqueue the node into.
	 */
	public void enqueueNode(String nodeType, String nodeNumber, String list) {
		ofdLink.enqueueNodeForWid(nodeType, nodeNumber, list);
	}

	/**
	 * Conversion of the list of the operations in the oferation numbers means converting the serial numbers in the operation numbers list.
	 * 
	 * @param orderId
	 *            order ID
	 * @param nodeNumberList
	 *            node number list.
	 */
	public String convertList(String orderId, String nodeNumberList) {
		return ofdLink.convertList(orderId, nodeNumberList);
	}

	/**
	 * Boolean extension to check if given row and column are occupied by another node to be used when intending to move a set of nodes to see if
	 * they will interfere with other nodes already existing
	 * 
	 * @param orderId
	 *            Order Id
	 * @param row
	 *            row to check
	 * @param column
	 *            column to check
	 */
	public boolean isCellOccupied(String orderId, Number row, Number column) {
		return ofdLink.isCellOccupied(orderId, row, column);

	}

	/**
	 * To move the operations/ node from one place to another in OFD program for WIDs.
	 * 
	 * @param orderId
	 *            order ID.
	 * @param nodeIdList
	 *            node id.
	 * @param insertType
	 *            insert Type.
	 * @param nodeRow
	 *            node row number.
	 * @param nodeColumn
	 *            node column number.
	 */
	public void doMove(String orderId, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn) {
		// Passes null for both the interfering-node option and the copy-from list.
		doMove(orderId, nodeIdList, insertType, nodeRow, nodeColumn, null, null);
	}

	/**
	 * used to move the nodes in WID for OFD program.
	 * 
	 * @param orderId
	 *            order number.
	 * @param nodeIdList
	 *            node ID.
	 * @param insertType
	 *            type of insert.
	 * @param nodeRow
	 *            node row number.
	 * @param nodeColumn
	 *            node column number.
	 * @param moveInterferingNode
	 *            to move the interfering node.
	 * @param copyFromList
	 *            copy from the list.
	 */

	public void doMove(String orderId, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn, String moveInterferingNode,
			String copyFromList) {
		ofdLink.doMove(orderId, nodeIdList, insertType, nodeRow, nodeColumn, moveInterferingNode, copyFromList);
	}

	/**
	 * Moves the operations to OFD.
	 * 
	 * @param orderId
	 *            order ID.
	 * @param operationNumber
	 *            operation number.
	 */
	public void moveToOfd(String orderId, String operationNumber) {

		// A null calledFrom is passed through to ofdLink unchanged.
		moveToOfd(orderId, operationNumber, null);

	}

	/**
	 * Moves the operation to OFD.
	 * 
	 * @param orderId
	 *            order number
	 * @param operationNumber
	 *            operation number
	 * @param calledFrom
	 *            caller of the move
	 */
	public void moveToOfd(String orderId, String operationNumber, String calledFrom) {
		ofdLink.moveToOfd(orderId, operationNumber, calledFrom);
	}

	/**
	 * Used to delete the node in the OFD.
	 * 
	 * @param orderId
	 *            : order number.
	 * @param nodesNumber
	 *            : the nodes number.
	 */
	public void deleteNodes(String orderId, String nodesNumber) {
		// The nodes string is ';'-separated. Each entry is a type prefix, '-', and a node number.
		// For example "Oper-10" gives type "Ope" and number "10".
		String[] node = parse.parse(nodesNumber, ";", false);
		String nodeId = null;
		for (int i = 0; i < node.length; i++) {
			// With no '-' present, indexOf returns -1 and the number becomes the whole entry.
			int number = StringUtils.indexOf(node[i], "-");
			String type = StringUtils.substring(node[i], 0, 3);
			String nodeNumber = StringUtils.substring(node[i], number + 1);
			try {
				Map orderNodeInformationMap = ofdDao.selectNodeInformation(orderId, nodeNumber, type, true);
				nodeId = (String) orderNodeInformationMap.get("NODE_ID");
				String nodeType = (String) orderNodeInformationMap.get("NODE_TYPE");
				if (SoluminaUtils.stringEquals(nodeType, "Operation_ALT")) {
					// NumberUtils.INTEGER_MINUS_ONE is passed unchanged to the count query. A
					// count of 1 means this is the only operation left, so deletion is refused.
					int operationCount = ofdWorkOrderDao.selectOperationCount(orderId, NumberUtils.INTEGER_MINUS_ONE);
					if (operationCount == 1) {
						message.raiseError("MFI_1981104E57373A32E0440003BA560E35");
					}
					// Operation_ALT nodes are removed through the operation service. All other
					// node types are removed as plain OFD nodes by node id.
					operation.deleteOperation(orderId, nodeNumber, null);
				} else {
					ofd.deleteNode(orderId, nodeId);
				}
			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}
		}
		// The refresh runs once after the whole list is processed. The OFD order refresh is
		// skipped for MRO orders, and only an exact "N" triggers it.
		event.refreshManufacturingInstruction(orderId);
		String isMro = orderDetails.isMRO(orderId);
		if (SoluminaUtils.stringEquals(isMro, "N")) {
			event.refreshOfdOrder(orderId, "", "EDIT");
		}
	}

	/**
	 * Does nothing.
	 * 
	 * @param orderId
	 *            Order ID.
	 * @param nodesNumber
	 *            nodes number.
	 */
	public void deleteWidNodes(String orderId, String nodesNumber) {

	}

	/**
	 * Does nothing.
	 * 
	 * @param orderId
	 *            Order id.
	 * @param operationNumber
	 *            operation number.
	 * @param operationType
	 *            operation type.
	 * @param operationOptionalFlag
	 *            operation optional flag.
	 * @param operationTitle
	 *            operation title.
	 * @param plannedMachineNumber
	 *            plan machine number.
	 * @param reworkFlag
	 *            rework flag.
	 * @param outSideProcessFlag
	 *            out side process flag.
	 * @param supplierCode
	 *            supplier code.
	 * @param outSideProcessDays
	 *            out side prcess days.
	 * @param outSideProcessCostPerUnit
	 *            out side prcess cost per unit.
	 * @param autoStartFlag
	 *            automatic start flag.
	 * @param autoCompleteFlag
	 *            autocomplete flag.
	 * @param planId
	 *            plan id.
	 * @param assignedWorkLocation
	 *            assgined work location.
	 * @param assignedWorkDepartment
	 *            work department.
	 * @param assignedWorkCenter
	 *            work center.
	 * @param planAssignedWorkLocation
	 *            plan permitted assigned work location.
	 * @param occurrenceRate
	 *            occurrence rate.
	 * @param testType
	 *            test type.
	 * @param ucfOrderOperationVch1
	 *            user category funtcion.
	 * @param ucfOrderOperationVch2
	 *            user category funtcion.
	 * @param ucfOrderOperationNumber1
	 *            user category funtcion.
	 * @param ucfOrderOperationFlag1
	 *            user category funtcion.
	 * @param ucfOrderOperationDate1
	 *            user category funtcion.
	 * @param ucfOrderOperationNumber2
	 *            user category funtcion.
	 */
	public void insertOperationForSqlId(String orderId, String operationNumber, String operationType, String operationOptionalFlag,
			String operationTitle, String plannedMachineNumber, String reworkFlag, String outSideProcessFlag, String supplierCode,
			Number outSideProcessDays, Number outSideProcessCostPerUnit, String autoStartFlag, String autoCompleteFlag, String planId,
			String assignedWorkLocation, String assignedWorkDepartment, String assignedWorkCenter, String planAssignedWorkLocation,
			Number occurrenceRate, String testType, String ucfOrderOperationVch1, String ucfOrderOperationVch2, Number ucfOrderOperationNumber1,
			String ucfOrderOperationFlag1, Date ucfOrderOperationDate1, Number ucfOrderOperationNumber2) {
	}

	/**
	 * Does nothing.
	 * 
	 * @param orderId
	 *            Order id.
	 * @param operationNumber
	 *            operation number.
	 * @param operationType
	 *            operation type.
	 * @param operationOptionalFlag
	 *            operation optional flag.
	 * @param operationTitle
	 *            operation title.
	 * @param plannedMachineNumber
	 *            plan machine number.
	 * @param reworkFlag
	 *            rework flag.
	 * @param outSideProcessFlag
	 *            out side process flag.
	 * @param supplierCode
	 *            supplier code.
	 * @param outSideProcessDays
	 *            out side prcess days.
	 * @param outSideProcessCostPerUnit
	 *            out side prcess cost per unit.
	 * @param autoStartFlag
	 *            automatic start flag.
	 * @param autoCompleteFlag
	 *            autocomplete flag.
	 * @param planId
	 *            plan id.
	 * @param assignedWorkLocation
	 *            assgined work location.
	 * @param assignedWorkDepartment
	 *            work department.
	 * @param assignedWorkCenter
	 *            work center.
	 * @param planAssignedWorkLocation
	 *            plan permitted assigned work location.
	 * @param occurrenceRate
	 *            occurrence rate.
	 * @param testType
	 *            test type.
	 * @param ucfOrderOperationVch1
	 *            user category funtcion.
	 * @param ucfOrderOperationVch2
	 *            user category funtcion.
	 * @param ucfOrderOperationNumber1
	 *            user category funtcion.
	 * @param ucfOrderOperationFlag1
	 *            user category funtcion.
	 * @param ucfOrderOperationDate1
	 *            user category funtcion.
	 * @param ucfOrderOperationNumber2
	 *            user category funtcion.
	 */
	public void insertOperation(String orderId, String operationNumber, String operationType, String operationOptionalFlag, String operationTitle,
			String plannedMachineNumber, String reworkFlag, String outSideProcessFlag, String supplierCode, Number outSideProcessDays,
			Number outSideProcessCostPerUnit, String autoStartFlag, String autoCompleteFlag, String planId, String assignedWorkLocation,
			String assignedWorkDepartment, String assignedWorkCenter, String planAssignedWorkLocation, Number occurrenceRate, String testType,
			String ucfOrderOperationVch1, String ucfOrderOperationVch2, Number ucfOrderOperationNumber1, String ucfOrderOperationFlag1,
			Date ucfOrderOperationDate1, Number ucfOrderOperationNumber2) {
	}

	/**
	 * Does nothing.
	 * 
	 * @param orderId
	 *            Order id.
	 * @param operationNumber
	 *            operation number.
	 * @param operationType
	 *            operation type.
	 * @param operationOptionalFlag
	 *            operation optional flag.
	 * @param operationTitle
	 *            operation title.
	 * @param plannedMachineNumber
	 *            plan machine number.
	 * @param reworkFlag
	 *            rework flag.
	 * @param outSideProcessFlag
	 *            out side process flag.
	 * @param supplierCode
	 *            supplier code.
	 * @param outSideProcessDays
	 *            out side prcess days.
	 * @param outSideProcessCostPerUnit
	 *            out side prcess cost per unit.
	 * @param autoStartFlag
	 *            automatic start flag.
	 * @param autoCompleteFlag
	 *            autocomplete flag.
	 * @param assignedWorkLocation
	 *            assgined work location.
	 * @param assignedWorkDepartment
	 *            work department.
	 * @param assignedWorkCenter
	 *            work center.
	 * @param planAssignedWorkLocation
	 *            plan permitted assigned work location.
	 * @param occurrenceRate
	 *            occurrence rate.
	 * @param testType
	 *            test type.
	 * @param ucfOrderOperationVch1
	 *            user category funtcion.
	 * @param ucfOrderOperationVch2
	 *            user category funtcion.
	 * @param ucfOrderOperationNumber1
	 *            user category funtcion.
	 * @param ucfOrderOperationFlag1
	 *            user category funtcion.
	 * @param ucfOrderOperationDate1
	 *            user category funtcion.
	 * @param ucfOrderOperationNumber2
	 *            user category funtcion.
	 */
	public void insertOperation(String orderId, String operationNumber, String operationType, String operationOptionalFlag, String operationTitle,
			String plannedMachineNumber, String reworkFlag, String outSideProcessFlag, String supplierCode, Number outSideProcessDays,
			Number outSideProcessCostPerUnit, String autoStartFlag, String autoCompleteFlag, String assignedWorkLocation,
			String assignedWorkDepartment, String assignedWorkCenter, String planAssignedWorkLocation, Number occurrenceRate, String testType,
			String ucfOrderOperationVch1, String ucfOrderOperationVch2, Number ucfOrderOperationNumber1, String ucfOrderOperationFlag1,
			Date ucfOrderOperationDate1, Number ucfOrderOperationNumber2) {
	}

	/**
	 * Used to copy the standard operation.
	 * 
	 * @param standardOperationTagRevision
	 *            standard operation tag revision.
	 * @param toOrderId
	 *            to which order to be copy Id.
	 * @param toOperationNumber
	 *            what is an operation number to copy.
	 * @param copyType
	 *            copy type.
	 * @param from
	 *            from.
	 */
	public void copyStandardOperation(String standardOperationTagRevision, String toOrderId, String toOperationNumber, String copyType, String from) {
		// The sequence number defaults to null here, and the longer overload turns it into 0.
		copyStandardOperation(standardOperationTagRevision, toOrderId, toOperationNumber, copyType, from, null);
	}

	public void copyStandardOperation(String standardOperationTagRevision, String toOrderId, String toOperationNumber, String copyType, String from,
			Number sequenceNumber) {
		// With no tag and revision, the standard operation is identified by the combined
		// tag-revision string alone.
		copyStandardOperation(standardOperationTagRevision, toOrderId, toOperationNumber, copyType, from, sequenceNumber, null, null);
	}

	/**
	 * Raises an error if standard operation has standard text with variable reference.
	 * 
	 * @param standardOperationTag
	 *            standard operation tag
	 * @param standardOperationRevision
	 *            standard operation revision
	 */
	public void raiseErrorIfStdOperHasStdTextWithVariable(String standardOperationTag, Number standardOperationRevision) {
		// The revision must be non-null, because toString is called on it directly.
		String standardOperationObjectId = standardOperationDao.selectStandardObjectId(standardOperationTag, standardOperationRevision.toString());
		Map stdOperInfo = standardOperationDao.selectStandardOperationInformationRows(standardOperationObjectId);
		String stdOperPlanId = (String) stdOperInfo.get("STDOPER_PLAN_ID");
		Number stdOperOperKey = (Number) stdOperInfo.get("STDOPER_OPER_KEY");
		Number stdOperOperUpdtNo = (Number) stdOperInfo.get("STDOPER_OPER_UPDT_NO");

		// The plan id, operation key and update number of the standard operation identify which
		// text is checked.
		sffndStandardOperation.raiseErrorIfStdOperHasStdTextWithVariable(stdOperPlanId, stdOperOperKey, stdOperOperUpdtNo);
	}

	/**
	 * Used to copy the standard operation.
	 * 
	 * @param standardOperationTagRevision
	 *            standard operation tag revision.
	 * @param toOrderId
	 *            to which order to be copy Id.
	 * @param toOperationNumber
	 *            what is an operation number to copy.
	 * @param copyType
	 *            copy type.
	 * @param from
	 *            from.
	 * @param standardOperationTag
	 *            standard operation tag
	 * @param standardOperationRevision
	 *            standard operation revision
	 */
	public void copyStandardOperation(String standardOperationTagRevision, String toOrderId, String toOperationNumber, String copyType, String from,
			Number sequenceNumber, String standardOperationTag, Number standardOperationRevision) {
		if (sequenceNumber == null) {
			sequenceNumber = NumberUtils.INTEGER_ZERO;
		}
		// The shorter overloads give the standard operation only as its tag-revision text, whose
		// tag and revision the checks and the copy below need.
		if (standardOperationRevision == null && StringUtils.isNotEmpty(standardOperationTagRevision)) {
			Map stdOper = standardOperationDao.selectOperationInformation(standardOperationDao.selectStandardObjectId(standardOperationTagRevision)).get(0);
			standardOperationTag = (String) stdOper.get("STDOPER_TAG");
			standardOperationRevision = (Number) stdOper.get("STDOPER_REV");
		}
		// The target number is upper-cased before the mask is applied, so the existence check and
		// the copy both use the stored form.
		toOperationNumber = StringUtils.upperCase(toOperationNumber);

		toOperationNumber = orderHelper.applyMaskToOperationNumber(toOperationNumber, null);

		// Validation runs before anything is written. A failing check stops the copy with no
		// rollback needed.
		verifyStandardOperation(standardOperationTagRevision, toOrderId, copyType, standardOperationTag, standardOperationRevision);

		boolean flag = false;

		// If the lookup returns normally, the target operation number is taken to exist already,
		// and MFI_20845 is raised after the try block.
		try {
			ofdWorkOrderDao.selectOperationDescriptionExists(toOrderId, toOperationNumber);
			flag = true;
		} catch (Exception exception) {
			boolean isTransactionOk = true;
			// The copy runs only when the existence lookup above throws. Any exception there
			// counts as "operation not present", not just an empty result.
			isTransactionOk = beginTransactionAndRollbackIfAnyErrorExists(standardOperationTagRevision, toOrderId, toOperationNumber, copyType,
					sequenceNumber, standardOperationTag, standardOperationRevision, isTransactionOk);
			// The background OFD is updated only when the copy did not throw. A failed copy
			// rethrows from the helper, so this line is never reached with a false result.
			if (isTransactionOk) {
				maintainBackgroundOfdIfOperationIsCopied(toOrderId, toOperationNumber, from, sequenceNumber);
				flag = false;
			}
		}
		if (flag) {
			message.raiseError("MFI_20845", toOperationNumber);
		}
	}

	/**
	 * The background OFD is updated only if the copied operation row is actually present.
	 */
	protected void maintainBackgroundOfdIfOperationIsCopied(String toOrderId, String toOperationNumber, String from, Number sequenceNumber) {
		boolean flag = isOperationCopied(toOrderId, toOperationNumber);
		if (flag) {
			maintainBackgroundOfd(toOrderId, toOperationNumber, from, sequenceNumber);
		}
	}

	protected void maintainBackgroundOfd(String toOrderId, String toOperationNumber, String from, Number sequenceNumber) {
		String displaySequence = null;
		displaySequence = selectDisplaySequence(toOrderId);

		// An empty "from" with "Flow Diagram" only enqueues the node for the WID order window. A
		// non-empty "from" with "Flow Diagram" falls through to moveToOfd below. Any display
		// sequence not listed here leaves the OFD untouched.
		if (StringUtils.isEmpty(from) && SoluminaUtils.stringEquals(displaySequence, "Flow Diagram")) {
			enqueueNode("Operation", toOperationNumber, StringUtils.upperCase("Oper_List"));
		} else if (SoluminaUtils.stringEquals(displaySequence, "Flow Diagram") || SoluminaUtils.stringEquals(displaySequence, "Auto Parallel")) {
			moveToOfd(toOrderId, toOperationNumber);
		} else if (SoluminaUtils.stringEquals(displaySequence, "Auto Serial")) {
			ofdLink.moveToBackgroundOfd(toOrderId, toOperationNumber, displaySequence, null, null);
		} else if (SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
			// Only "Execution Order" passes the insert mode and sequence number, so the new
			// operation is placed at that position. "Auto Serial" passes neither.
			ofdLink.moveToBackgroundOfd(toOrderId, toOperationNumber, displaySequence, "OPER_INS", sequenceNumber);
		}
	}

	protected String selectDisplaySequence(String orderId) {
		String displaySequence;
		try {
			displaySequence = sfwidOrderDao.selectDisplaySequence(orderId);
		} catch (EmptyResultDataAccessException ex) {
			// An order with no display sequence row is treated as "Auto Serial", so copied
			// operations are still placed in the background OFD serially.
			displaySequence = "Auto Serial";
		}
		return displaySequence;
	}

	protected boolean isOperationCopied(String toOrderId, String toOperationNumber) {
		boolean flag = true;
		try {
			// A normal return means the operation row exists. An empty result means it was not
			// created.
			ofdWorkOrderDao.selectOperationDescriptionExists(toOrderId, toOperationNumber);
		} catch (EmptyResultDataAccessException exception1) {
			flag = false;
		} catch (IncorrectResultSizeDataAccessException irsdae) {
			logger.debug(irsdae.getMessage(), irsdae);
		}
		return flag;
	}

	protected boolean beginTransactionAndRollbackIfAnyErrorExists(String standardOperationTagRevision, String toOrderId, String toOperationNumber,
			String copyType, Number sequenceNumber, String standardOperationTag, Number standardOperationRevision, boolean isTransactionOk) {
		// The connection holder is read before the copy, so the rollback path can tell whether a
		// UDV script connection was open.
		TransactionalContext transactionalContext = SoluminaContextHolder.getTransactionalContext();
		ConnectionHolder conHolder = transactionalContext.getUdvScriptConnection();
		try {
			standardOperation.copy(standardOperationTagRevision, toOrderId, toOperationNumber, copyType, sequenceNumber, standardOperationTag,
					standardOperationRevision);
			// On success the incoming flag is returned unchanged. Callers pass true.
			return isTransactionOk;
		} catch (SoluminaException ex) {
			isTransactionOk = false;
			rollbackMiddleTierTransaction(conHolder);
			// Only the message is carried over. The original exception type and stack trace are
			// not passed on to the caller.
			throw new SoluminaException(ex.getMessage());
		}
	}

	protected void rollbackMiddleTierTransaction(ConnectionHolder conHolder) {
		try {
			// Rollback and restart happen only when a UDV script connection exists. Otherwise the
			// exception is rethrown with no transaction handling here.
			if (conHolder != null) {
				// The order of steps matters: roll back the failed work, re-initialise for the
				// request, then begin a new transaction, so later work in the same request has an
				// open transaction.
				txManager.rollback();
				txManager.initOnRequest(true);
				txManager.begin();
			}
		} catch (SQLException e) {
			// A SQLException during rollback or restart is logged at debug level and swallowed.
			// The caller still rethrows the original error.
			logger.debug(e.getMessage(), e);
		}
	}

	/**
	 * Verify reference standard operation available or not.
	 * <p>
	 * Do the following checks:<br>
	 * <li>If copy type is "Reference", check whether any standard text with variable references exist in the standard operation. If so, throw an
	 * error</li>
	 * <li>Check whether order has standard variables of standard operation being added</li>
	 * <li>Check whether standard operation is complete. If not, throw an error.</li>
	 * 
	 * @param standardOperationTagRevision
	 *            standard operation tag revision.
	 * @param orderId
	 *            order id.
	 * @param copyType
	 *            copy type.
	 * @param standardOperationTag
	 *            standard operation tag
	 * @param standardOperationRevision
	 *            standard operation revision
	 */
	protected void verifyStandardOperation(String standardOperationTagRevision, String orderId, String copyType, String standardOperationTag,
			Number standardOperationRevision) {
		// Copy type is compared case-insensitively. Only "Reference" copies are checked for
		// standard text with variables.
		if (StringUtils.equalsIgnoreCase(copyType, "Reference")) {
			raiseErrorIfStdOperHasStdTextWithVariable(standardOperationTag, standardOperationRevision);
		}

		// The checks run in a fixed order: text variables (reference copies only), then order
		// variables, then completeness.
		checkStdOperVarsExistInOrder(standardOperationTagRevision, orderId, standardOperationTag, standardOperationRevision);

		raiseErrorIfStdOperIsIncomlplete(standardOperationTag, standardOperationRevision);
	}

	protected void raiseErrorIfStdOperIsIncomlplete(String standardOperationTag, Number standardOperationRevision) {
		// The revision must be non-null. Only the first returned row is checked. No rows means no
		// error is raised.
		List objectDetailsList = slideDao.selectObjectDetails(standardOperationTag, standardOperationRevision.toString(), "STDOPER");
		if (objectDetailsList.size() > 0) {
			String status = (String) ((Map) objectDetailsList.get(0)).get("STATUS");
			// Any status other than exactly "COMPLETE" raises the error, and that includes null.
			if (!SoluminaUtils.stringEquals(status, "COMPLETE")) {
				message.raiseError("MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3");
			}
		}
	}

	/**
	 * Checks order standard operation variables.
	 * 
	 * @param standardOperationTagRevision
	 *            Standard Operation Tag Revision
	 * @param orderId
	 *            Order Id
	 * @param standardOperationTag
	 *            Standard Operation Tag
	 * @param standardOperationRevision
	 *            Standard Operation Revision Number
	 */
	private void checkStdOperVarsExistInOrder(String standardOperationTagRevision, String orderId, String standardOperationTag,
			Number standardOperationRevision) {
		String standardOperationObjectId = "";
		// The combined tag-revision string takes precedence. Tag and revision are used only when
		// it is empty, and in that case the revision must be non-null. If both are empty, the
		// lookup runs with an empty object id.
		if (StringUtils.isNotEmpty(standardOperationTagRevision)) {
			standardOperationObjectId = standardOperationDao.selectStandardObjectId(standardOperationTagRevision);
		} else if (StringUtils.isNotEmpty(standardOperationTag) && StringUtils.isNotEmpty(standardOperationRevision.toString())) {
			standardOperationObjectId = widStandardOperationDao.selectStandardOperationObjectId(standardOperationTag, standardOperationRevision);
		}
		List variables = operationDao.selectExistStdOperVarsInOrder(orderId, standardOperationObjectId);
		if (!variables.isEmpty()) {

		}
	}

	/**
	 * Copies an order operation to the given operation number.
	 * 
	 * @param orderId
	 *            Order Id.
	 * @param fromOrderNumber
	 *            From order number.
	 * @param fromOperationNumber
	 *            From operation number.
	 * @param toOrderNumber
	 *            To order number.
	 * @param toOperationNumber
	 *            To operation number.
	 * @param copyComponentParts
	 *            copy component parts.
	 * @param toOperationTitle
	 *            To operation title.
	 */
	public void copyWidOperationPre(String orderId, String fromOrderNumber, String fromOperationNumber, String toOrderNumber, String toOperationNumber,
			String copyComponentParts, String toOperationTitle) {
		copyWidOperationPre(orderId, fromOrderNumber, fromOperationNumber, toOrderNumber, toOperationNumber, copyComponentParts, toOperationTitle,
				null);
	}

	public void copyWidOperationPre(String orderId, String fromOrderNumber, String fromOperationNumber, String toOrderNumber, String toOperationNumber,
			String copyComponentParts, String toOperationTitle, Number sequenceNumber) {

		String isMro = orderDetails.isMRO(orderId);

		// The total-operations check applies only to MRO orders, whose flag is compared
		// case-insensitively with "Y".
		if (StringUtils.equalsIgnoreCase(isMro, "Y")) {
			copyOperation.verifyTotalOrderOperations(orderId);
		}
		// A null sequence number defaults to 0 before it is passed on to the copy.
		sequenceNumber = sequenceNumber == null ? NumberUtils.INTEGER_ZERO : sequenceNumber;
		boolean flag = true;

		// The mask is applied before the existence check, so the check matches the number that
		// will be stored.
		toOperationNumber = orderHelper.applyMaskToOperationNumber(toOperationNumber, null);
		flag = selectOperationDescriptionExists(orderId, toOperationNumber, flag);

		if (flag) {
			message.raiseError("MFI_20845", toOperationNumber);
		} else {
			operation.copyOperationPre(fromOrderNumber, fromOperationNumber, toOrderNumber, toOperationNumber, copyComponentParts, toOperationTitle,
					"x", sequenceNumber);
			// After a successful paste, the new operation is always enqueued in the OPER_LIST for
			// the order window, whatever the display sequence.
			enqueueNode("Operation", toOperationNumber, StringUtils.upperCase("Oper_List"));
		}
	}

	/**
	 * Returns the incoming flag (true from callers) when the operation exists, or when several
	 * rows match. Returns false on an empty result or any other exception, which lets the caller
	 * go ahead with the paste.
	 */
	protected boolean selectOperationDescriptionExists(String orderId, String toOperationNumber, boolean flag) {
		try {
			ofdWorkOrderDao.selectOperationDescriptionExists(orderId, toOperationNumber);
		} catch (EmptyResultDataAccessException exception1) {
			flag = false;
		} catch (IncorrectResultSizeDataAccessException exception2) {
			logger.debug(exception2.getMessage(), exception2);
		} catch (Exception exception) {
			flag = false;
		}
		return flag;
	}

	/**
	 * This method is used to copy operation based on the input matrix.
	 * 
	 * @param fromOrderNumber
	 *            From order number.
	 * @param fromOperationList
	 *            From operation list.
	 * @param toOrderNumber
	 *            To order number.
	 * @param targetOperationNumber
	 *            Target operation number.
	 * @param incrementBy
	 *            Increment by.
	 */
	public void copyOperationThroughInputMatrix(String fromOrderNumber, String fromOperationList, String toOrderNumber, String targetOperationNumber,
			Number incrementBy) {

		// The increment must be between 1 and 1000 inclusive when given. A null increment skips
		// this check and the number-length check.
		if (incrementBy != null && (incrementBy.intValue() < 1 || incrementBy.intValue() > 1000)) {
			message.raiseError("MFI_800");
		}
		// Both order lookups are called only for their side effects. Their results are not used.
		operationDao.selectOrderInformation(fromOrderNumber);
		operationDao.selectOrderInformation(toOrderNumber);

		if (StringUtils.isEmpty(targetOperationNumber) && incrementBy != null) {
			message.raiseError("MFI_81053");
		} else if (StringUtils.isNotEmpty(fromOperationList) && fromOperationList.length() > 4000) {
			message.raiseError("MFI_960");
		} else if (incrementBy != null) {
			String[] serial = parse.parse(fromOperationList, ";", true);
			int totalOperations = serial.length;
			if (StringUtils.isNotEmpty(targetOperationNumber)) {
				try {
					long newTargetOperationNumber = NumberUtils.createNumber(targetOperationNumber).longValue();
					// The last target number is start + (count - 1) * increment. For example,
					// start 100, 5 operations and increment 10 give 100 + 4*10 = 140, which has 3
					// digits.
					long operationNumberValue = newTargetOperationNumber + (totalOperations - 1) * incrementBy.longValue();
					String operationNumberValueStr = String.valueOf(operationNumberValue);
					int operationNumberLength = operationNumberValueStr.length();
					// The check is on the decimal string length, so a negative result counts its
					// minus sign. More than 10 characters raises MFI_82211.
					if (operationNumberLength > 10) {
						message.raiseError("MFI_82211");
					}
				} catch (NumberFormatException exception) {
					logger.debug(exception.getMessage(), exception);
				}
			}
		}
	}

	public void copyPlanOperationThroughInputMatrix(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations,
			String fromPartNumber, String fromPartType, String fromProgram, String operationNumberList, String toOrderNumber, String toPartNumber,
			String toPartChange, String targetOperationNumber, Number incrementBy) {
		// Forwards with item type "PART", and the caller's part type becomes the item subtype.
		copyPlanOperationThroughInputMatrix(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromPartNumber, "PART",
																				fromPartType, fromProgram, operationNumberList, toOrderNumber, toPartNumber, toPartChange, targetOperationNumber, incrementBy);
	}

	public void copyPlanOperationThroughInputMatrix(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations,
			String fromPartNumber, String fromItemType, String fromItemSubtype, String fromProgram, String operationNumberList, String toOrderNumber,
			String toPartNumber, String toPartChange, String targetOperationNumber, Number incrementBy) {

		// The plan, part and program arguments are not used. Only the list, target order, start
		// number and increment are validated.
		copyPlanOperationThroughInputMatrix(operationNumberList, toOrderNumber, targetOperationNumber, incrementBy);
	}

	public void copyPlanOperationThroughInputMatrix(String operationNumberList, String toOrderNumber, String targetOperationNumber, Number incrementBy) {
		// Unlike the order-to-order variant, only the target order is looked up, and it is looked
		// up before the increment check.
		operationDao.selectOrderInformation(toOrderNumber);

		if (incrementBy != null && (incrementBy.intValue() < 1 || incrementBy.intValue() > 1000)) {
			message.raiseError("MFI_800");
		}

		if (StringUtils.isEmpty(targetOperationNumber) && incrementBy != null) {
			message.raiseError("MFI_81053");

		} else if (StringUtils.isNotEmpty(operationNumberList) && operationNumberList.length() > 4000) {
			message.raiseError("MFI_960");

		} else if (incrementBy != null) {
			String[] serial = parse.parse(operationNumberList, ";", true);
			int totalOperations = serial.length;
			if (StringUtils.isNotEmpty(targetOperationNumber)) {
				try {
					long newTargetOperationNumber = NumberUtils.createNumber(targetOperationNumber).longValue();
					long operationNumberValue = newTargetOperationNumber + (totalOperations - 1) * incrementBy.longValue();
					String operationNumberValueStr = String.valueOf(operationNumberValue);
					int operationNumberLength = operationNumberValueStr.length();

					if (operationNumberLength > 10) {
						message.raiseError("MFI_82211");
					}
				} catch (NumberFormatException exception) {
					logger.debug(exception.getMessage(), exception);
				}
			}
		}
	}

	/**
	 * Copies a plan operation into the order.
	 * 
	 * @param fromPlanId
	 *            From Plan Id.
	 * @param fromPlanVersion
	 *            From Plan Version.
	 * @param fromPlanRevision
	 *            From Plan Revision.
	 * @param fromPlanAlterations
	 *            From Plan Alteration.
	 * @param fromOperationNumber
	 *            Operation Number from where pasting to be done.
	 * @param toOrderId
	 *            Order Id.
	 * @param toOperationNumber
	 *            Operation Number to paste.
	 * @param copyComponentParts
	 *            copy component parts.
	 * @param toOperationTitle
	 *            Entered operation title.
	 */
	public void copyPlanOperationPre(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toOrderId, String toOperationNumber, String copyComponentParts, String toOperationTitle) {
		copyPlanOperationPre(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNumber, toOrderId, toOperationNumber,
				copyComponentParts, toOperationTitle, null);
	}

	/**
	 * Copies a plan operation into the order.
	 * 
	 * @param fromPlanId
	 *            From Plan Id.
	 * @param fromPlanVersion
	 *            From Plan Version.
	 * @param fromPlanRevision
	 *            From Plan Revision.
	 * @param fromPlanAlterations
	 *            From Plan Alteration.
	 * @param fromOperationNumber
	 *            Operation Number from where pasting to be done.
	 * @param toOrderId
	 *            Order Id.
	 * @param toOperationNumber
	 *            Operation Number to paste.
	 * @param copyComponentParts
	 *            copy component parts.
	 * @param toOperationTitle
	 *            Entered operation title.
	 * @param sequenceNumber
	 *            Sequence number to paste the operation.
	 */
	public void copyPlanOperationPre(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toOrderId, String toOperationNumber, String copyComponentParts, String toOperationTitle,
			Number sequenceNumber) {

		String isMro = orderDetails.isMRO(toOrderId);

		if (StringUtils.equalsIgnoreCase(isMro, "Y")) {
			copyOperation.verifyTotalOrderOperations(toOrderId);
		}
		sequenceNumber = sequenceNumber == null ? NumberUtils.INTEGER_ZERO : sequenceNumber;
		boolean flag = true;

		toOperationNumber = orderHelper.applyMaskToOperationNumber(toOperationNumber, null);
		flag = selectOperationDescriptionExists(toOrderId, toOperationNumber, flag);

		if (flag) {
			message.raiseError("MFI_20845", toOperationNumber);
		} else {
			// The copy happens only when the masked target number does not exist yet. Placement
			// then follows the order's display sequence.
			operation.copyOperationFromPlanPre(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNumber, toOrderId,
					toOperationNumber, copyComponentParts, toOperationTitle, null, null, sequenceNumber, null, null);
			String displaySequence = selectDisplaySequence(toOrderId);
			moveNodeToBackgroundOFD(toOrderId, toOperationNumber, sequenceNumber, displaySequence);
		}
	}

	/**
	 * This method is used to move node to background OFD based on the display sequence
	 * 
	 * @param toOrderId
	 *            To order number.
	 * @param toOperationNumber
	 *            To operation number.
	 * @param sequenceNumber
	 *            Sequence number to paste the operation.
	 * @param displaySequence
	 *            Display sequence of order.
	 */
	protected void moveNodeToBackgroundOFD(String toOrderId, String toOperationNumber, Number sequenceNumber, String displaySequence) {
		// Here "Flow Diagram" always only enqueues the node, unlike maintainBackgroundOfd, which
		// moves it when a "from" value is given. Unknown sequences do nothing.
		if (SoluminaUtils.stringEquals(displaySequence, "Flow Diagram")) {
			enqueueNode("Operation", toOperationNumber, StringUtils.upperCase("Oper_List"));
		} else if (SoluminaUtils.stringEquals(displaySequence, "Auto Parallel")) {
			moveToOfd(toOrderId, toOperationNumber);
		} else if (SoluminaUtils.stringEquals(displaySequence, "Auto Serial")) {
			ofdLink.moveToBackgroundOfd(toOrderId, toOperationNumber, displaySequence, null, null);

		} else if (SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
			ofdLink.moveToBackgroundOfd(toOrderId, toOperationNumber, displaySequence, "OPER_INS", sequenceNumber);

		}
	}

	/**
	 * Method is used to add nodes to work order alterations.
	 * 
	 * @param orderId
	 *            Order id.
	 * @param nodeNumberList
	 *            node number list.
	 */
	public void selectNodes(String orderId, String nodeNumberList) {
		selectNodes(nodeNumberList);
	}

	public void selectNodes(String nodeNumberList) {
		// The selection is kept in the user's context. getToNodeIdList falls back to it when the
		// alteration node list is empty.
		ContextUtil.getUser().getContext().setWoAltNodeFromList(nodeNumberList);
	}

	/**
	 * Method is used to paste nodes in work order alterations.
	 * 
	 * @param orderId
	 *            Order Id.
	 * @param fromNodeNumber
	 *            From node number.
	 * @param nodeType
	 *            Node type.
	 * @param toNodeNumber
	 *            To node number.
	 * @param returnTo
	 *            Return to.
	 * @param decisionType
	 *            Decision type.
	 * @param toNodeTitle
	 *            To node title.
	 */
	public void copyPasteNode(String orderId, String fromNodeNumber, String nodeType, String toNodeNumber, String returnTo, String decisionType,
			String toNodeTitle) {
		// A sequence number of 0 is used when none is given.
		copyPasteNode(orderId, fromNodeNumber, nodeType, toNodeNumber, returnTo, decisionType, toNodeTitle, NumberUtils.INTEGER_ZERO);
	}

	public void copyPasteNode(String orderId, String fromNodeNumber, String nodeType, String toNodeNumber, String returnTo, String decisionType,
			String toNodeTitle, Number sequenceNumber) {
		// The mask applies only to node types starting with "Operation", compared
		// case-insensitively.
		if (StringUtils.isNotEmpty(nodeType) && StringUtils.upperCase(nodeType).startsWith(StringUtils.upperCase("Operation"))) {
			toNodeNumber = orderHelper.applyMaskToOperationNumber(toNodeNumber, null);
		}
		// If the masked number still holds lower-case letters, the paste is refused.
		if (StringUtils.isNotEmpty(nodeType) && StringUtils.upperCase(nodeType).startsWith(StringUtils.upperCase("Operation"))
				&& StringUtils.isNotEmpty(toNodeNumber) && !SoluminaUtils.stringEquals(toNodeNumber, StringUtils.upperCase(toNodeNumber))) {
			message.raiseError("MFI_2B926FB3B4873515E0440003BA041A64");
		}
		String tempNodeType = "";
		if (StringUtils.isNotEmpty(nodeType)) {
			// The single-element array is an out-parameter. getFreeCell returns the free row and
			// writes the column into column[0].
			Number[] column = new Number[1];
			Number row = ofdLink.getFreeCell(orderId, column);
			// Unlike the checks above, this prefix test is case-sensitive, so "operation" would
			// match none of the branches.
			if (nodeType.startsWith("Operation")) {
				Map orderNoMap = sfwidOrderDao.selectOrderDetails(orderId);
				String orderNumber = (String) orderNoMap.get("ORDER_NO");
				// Defends against null from the eight-argument overload. The seven-argument
				// overload always passes 0.
				if (sequenceNumber == null) {
					sequenceNumber = NumberUtils.INTEGER_ZERO;
				}
				operation.copyOperationPre(orderNumber, fromNodeNumber, orderNumber, toNodeNumber, null, toNodeTitle,
						StringUtils.upperCase("Ofd"), sequenceNumber);
				moveToOfd(orderId, toNodeNumber);
				// The LIKE pattern matching the inserted node type is used by the lookup below. If
				// nodeType is empty, an empty pattern is used.
				tempNodeType = "Operation%";
			} else if (nodeType.startsWith("Decision")) {
				ofd.insertDecision(orderId, toNodeNumber, toNodeTitle, null, row, column[0], decisionType, null, null);
				tempNodeType = "Decision%";
			} else if (nodeType.startsWith("Return")) {
				ofd.insertUpdateReturn(orderId, toNodeNumber, null, row, column[0], returnTo, StringUtils.upperCase("Insert"));
				tempNodeType = "Return%";
			}
		}
		try {
			// Both nodes are enqueued only if the pasted node can be found. Otherwise nothing is
			// enqueued and the miss is only logged.
			ofdDao.selectNodeIdRowColumnTitle(orderId, toNodeNumber, tempNodeType);
			enqueueNode(nodeType, toNodeNumber, StringUtils.upperCase("Oper_List"));
			enqueueNode(nodeType, fromNodeNumber, StringUtils.upperCase("From_List"));
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}
	}

	/*
	 * Copy and pastes the list of links @param orderId Order Id. @param fromList From list. @param newList New list.
	 */
	public void copyPasteLinks(String orderId, String fromList, String newList) {
		ofdLink.copyPasteLinks(orderId, fromList, newList);
	}

	/*
	 * Deletes Operation at node level. @param orderId Order Id. @param nodeNumber Node Id.
	 */
	public void deleteOfdOperation(String orderId, String nodeNumber) {

		Map orderNodeInformationMap = ofdDao.selectNodeIdRowColumnTitle(orderId, nodeNumber, "Operation%");
		String operationTitle = (String) orderNodeInformationMap.get("NODE_TITLE");
		Map orderNoMap = sfwidOrderDao.selectOrderDetails(orderId);
		String orderNumber = (String) orderNoMap.get("ORDER_NO");
		// Builds the comma-separated parameter string for the confirmation UDV. Values are wrapped
		// through wrapUtils, and the node list uses the "Oper-<number>" form that deleteNodes
		// parses.
		StringBuffer parameters = new StringBuffer().append("ORDER_ID=").append(orderId).append(",nodes_no=")
				.append(wrapUtils.wrapValue("Oper-" + nodeNumber)).append(",Oper=").append(wrapUtils.wrapValue(nodeNumber)).append(",order_no=")
				.append(wrapUtils.wrapValue(orderNumber)).append(",oper_title=").append(wrapUtils.wrapValue(operationTitle)).append(",node_no_list=")
				.append(wrapUtils.wrapValue("Oper-" + nodeNumber));

		// Nothing is deleted here. The user is shown a confirmation UDV, which receives the
		// parameters above.
		event.showUdv("MFI_1729BECC13702E34E0440003BA560E35", "Update",
				LanguageUtils.getMessage("confirm.operation.deletion"), "", parameters.toString());

	}

	/**
	 * reseting context data.
	 */
	public void reset() {
		// Clears both stored node lists and sets the OFD flag back to "Y" for the current user.
		ContextUtil.getUser().getContext().setWoAltNodeList("");
		ContextUtil.getUser().getContext().setWoAltNodeFromList("");
		ContextUtil.getUser().getContext().setWoOfdFlag("Y");
	}

	/**
	 * Method is used to breaks links to and from moved nodes.
	 * 
	 * @param orderId
	 *            Order ID.
	 * @param nodeIdList
	 *            Node Id List.
	 */
	public void breakMovedNodes(String orderId, String nodeIdList) {
		breakMovedNodes(orderId, nodeIdList, null);
	}

	public void breakMovedNodes(String orderId, String nodeIdList, String position) {
		ofdLink.breakMovedNodes(orderId, nodeIdList, position);
	}

	/**
	 * Method is used to re-links moved nodes with before and after nodes.
	 * 
	 * @param orderId
	 *            Order ID.
	 * @param beforeAfterNodeId
	 *            Before and after node Id.
	 * @param nodeIdList
	 *            Node Id List.
	 * @param position
	 *            Position of the node.
	 * @param insertType
	 *            Type of the insert.
	 * @param linkAction
	 *            Link actions.
	 */
	public void relinkMovedNodes(String orderId, String beforeAfterNodeId, String nodeIdList, String position, String insertType, String linkAction) {
		ofdLink.relinkMovedNodes(orderId, beforeAfterNodeId, nodeIdList, position, insertType, linkAction);
	}

	/**
	 * To Move the given NodeIds, list depending on the node type.
	 * 
	 * @param orderId
	 *            Order ID.
	 * @param insertType
	 *            Type of the insert.
	 * @param linkAction
	 *            Link actions.
	 * @param position
	 *            Position of the node.
	 * @param beforeAfterNode
	 *            Before and after node.
	 * @param nodeRow
	 *            Node row.
	 * @param nodeColumn
	 *            Node column.
	 */
	public void moveNodes(String orderId, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow, Number nodeColumn) {
		// Passes null for the interfering-node option, caller, node number list and copy-from
		// list.
		moveNodes(orderId, insertType, linkAction, position, beforeAfterNode, nodeRow, nodeColumn, null, null, null, null);
	}

	/**
	 * To Move the given NodeIds, list depending on the node type.
	 * 
	 * @param orderId
	 *            Order ID.
	 * @param insertType
	 *            Type of the insert.
	 * @param linkAction
	 *            Link actions.
	 * @param position
	 *            Position of the node.
	 * @param beforeAfterNode
	 *            Before and after node.
	 * @param nodeRow
	 *            Node row.
	 * @param nodeColumn
	 *            Node column.
	 * @param moveInterferingNode
	 *            Move interference node.
	 * @param calledFrom
	 *            Called from where.
	 * @param nodeNumberList
	 *            Node number list.
	 * @param copyFromList
	 *            Copy from list.
	 */
	public void moveNodes(String orderId, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow,
			Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList, String copyFromList) {
		ofdLink.moveNodes(orderId, insertType, linkAction, position, beforeAfterNode, nodeRow, nodeColumn, moveInterferingNode, calledFrom,
				nodeNumberList, copyFromList);
	}

	/**
	 * Method is used to get "To Node Id List" to default if it's emtpy.
	 * 
	 * @param orderId
	 *            order ID.
	 * @return node list in return.
	 */
	public String getToNodeIdList(String orderId) {
		String nodeIdList = "";
		// The alteration node list takes precedence. The stored "from" list is used only when it
		// is empty.
		if (StringUtils.isEmpty(ContextUtil.getUser().getContext().getWoAltNodeList())) {
			nodeIdList = convertList(orderId, ContextUtil.getUser().getContext().getWoAltNodeFromList());
		} else {
			nodeIdList = convertList(orderId, ContextUtil.getUser().getContext().getWoAltNodeList());
		}
		return nodeIdList;
	}

	/**
	 * Gets the Nodes Return/Decision List.
	 * 
	 * @param orderId
	 *            Order ID
	 * @param nodeType
	 *            type of the node.
	 * @return work order node look up.
	 */
	public List getWorkOrderNodesLookUp(String orderId, String nodeType) {
		return getWorkOrderNodesLookUp(orderId, nodeType, null);
	}

	public List getWorkOrderNodesLookUp(String orderId, String nodeType, String whereClause) {
		List returnList = new ArrayList();
		// With an empty order id or node type, the DAO is not called and the placeholder row is
		// returned.
		if (StringUtils.isNotEmpty(orderId) && StringUtils.isNotEmpty(nodeType)) {
			String toNodeIdList = getToNodeIdList(orderId);

			// Valid from list will be defaulted to empty if null.
			toNodeIdList = StringUtils.defaultIfEmpty(toNodeIdList, "");
			List parseList = parse.parseFcn(toNodeIdList, ";");
			String nodeIdListPassed = SoluminaUtils.listToString(parseList);
			// The node type is used as a prefix LIKE pattern. false selects the plain node lookup,
			// while the before-operation variant passes true.
			returnList = ofdWorkOrderDao.selectNodeNumberAndNodeTitleListWithNodeIdList(orderId, nodeType + "%", nodeIdListPassed, false, whereClause);
		}
		Map returnMap = new ListOrderedMap();
		// If the List turns out to be empty, it gets a single row with
		// empty values.
		if (returnList.isEmpty()) {
			returnMap.put("NODE_NO", "");
			returnMap.put("NODE_TITLE", "");
			returnList.add(returnMap);
		}
		return returnList;
	}

	/**
	 * Method is used to get the work order nodes(operation) before the order list.
	 * 
	 * @param orderId
	 *            Order ID.
	 * @param nodeType
	 *            Node type.
	 * @return work order node before operation look up.
	 */
	public List getWorkOrderNodesBeforeOperationLookUp(String orderId, String nodeType) {
		return getWorkOrderNodesBeforeOperationLookUp(orderId, nodeType, null);
	}

	public List getWorkOrderNodesBeforeOperationLookUp(String orderId, String nodeType, String whereClause) {
		List returnList = new ArrayList();
		if (StringUtils.isNotEmpty(orderId) && StringUtils.isNotEmpty(nodeType)) {
			String toNodeIdList = getToNodeIdList(orderId);

			// Valid from list will be defaulted to empty if null.
			toNodeIdList = StringUtils.defaultIfEmpty(toNodeIdList, "");
			List parseList = parse.parseFcn(toNodeIdList, ";");
			String nodeIdListPassed = SoluminaUtils.listToString(parseList);
			// true selects the before-operation variant of the same DAO query.
			returnList = ofdWorkOrderDao.selectNodeNumberAndNodeTitleListWithNodeIdList(orderId, nodeType + "%", nodeIdListPassed, true, whereClause);
		}
		Map returnMap = new ListOrderedMap();
		// If the List turns out to be empty, it gets a single row with
		// empty values.
		if (returnList.isEmpty()) {
			returnMap.put("BEFORE_OPER_NO", "");
			returnMap.put("NODE_TITLE", "");
			returnList.add(returnMap);
		}
		return returnList;
	}

	/**
	 * Method to set IOfdWorkOrderDao class.
	 * 
	 * @param ofdWorkOrderDao
	 *            IOfdWorkOrderDao.
	 */
	public void setOfdWorkOrderDao(IOfdWorkOrderDao ofdWorkOrderDao) {
		this.ofdWorkOrderDao = ofdWorkOrderDao;
	}

	/**
	 * Method is used to set IParse interface.
	 * 
	 * @param parse
	 *            IParse.
	 */
	public void setParse(IParse parse) {
		this.parse = parse;
	}

	/**
	 * Method is used to set IEvent interface.
	 * 
	 * @param event
	 *            IEvent.
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * Method is used to set IMessage interface.
	 * 
	 * @param message
	 *            IMessage.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * Method is used to set IOperationfaces.
	 * 
	 * @param operation
	 *            IOperation.
	 */
	public void setOperation(IOperation operation) {
		this.operation = operation;
	}

	/**
	 * Method is used to set IWrapUtils interface.
	 * 
	 * @param wrapUtils
	 *            IWrapUtils.
	 */
	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	/**
	 * Method is used to IOfd interface.
	 * 
	 * @param ofd
	 *            IOfd.
	 */
	public void setOfd(IOfd ofd) {
		this.ofd = ofd;
	}

	/**
	 * Method is used to set IOrderDao interface.
	 * 
	 * @param sfwidOrderDao
	 *            IOrderDao.
	 */
	public void setSfwidOrderDao(IOrderDao sfwidOrderDao) {
		this.sfwidOrderDao = sfwidOrderDao;
	}

	/**
	 * Method is used to IStandardOperation interface.
	 * 
	 * @param standardOperation
	 *            IStadnard Operation.
	 */
	public void setStandardOperation(IStandardOperation standardOperation) {
		this.standardOperation = standardOperation;
	}

	/**
	 * Method is used to set IOrderDetails interface.
	 * 
	 * @param orderDetails
	 *            IOrderDetails.
	 */
	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

	/**
	 * Accepts an ISfplPlanDao and ignores it.
	 * 
	 * @param sfplPlanDao
	 *            ISfplPlanDao.
	 */
	public void setSfplPlanDao(ISfplPlanDao sfplPlanDao) {

	}

	/**
	 * Method is used to set IOfdLink interface.
	 * 
	 * @param ofdLink
	 *            IOfdLink.
	 */
	public void setOfdLink(IOfdLink ofdLink) {
		this.ofdLink = ofdLink;
	}

	/**
	 * Method is used to set IOperationDao interface.
	 * 
	 * @param operationDao
	 *            IOperationDao.
	 */
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	/**
	 * Method is used to set IOfdDf interface.
	 * 
	 * @param ofdDao
	 *            IOfdDao.
	 */
	public void setOfdDao(IOfdDao ofdDao) {
		this.ofdDao = ofdDao;
	}

	/**
	 * Method is used to set IStandardOperationDao interface.
	 * 
	 * @param standardOperationDao
	 *            IStandardOperationDao.
	 */
	public void setStandardOperationDao(IStandardOperationDao standardOperationDao) {
		this.standardOperationDao = standardOperationDao;
	}

	public void setWidStandardOperationDao(com.alvotor.solumina.sfwid.dao.IStandardOperationDao widStandardOperationDao) {
		this.widStandardOperationDao = widStandardOperationDao;
	}

	/**
	 * @param sffndStandardOperation
	 *            the sffndStandardOperation to set
	 */
	public void setSffndStandardOperation(com.alvotor.solumina.sffnd.application.IStandardOperation sffndStandardOperation) {
		this.sffndStandardOperation = sffndStandardOperation;
	}

	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;

	}

	/**
	 * @param copyOperation
	 *            the copyOperation to set
	 */
	public void setCopyOperation(ICopyOperation copyOperation) {
		this.copyOperation = copyOperation;
	}

	public void setOrderHelper(IOrderHelper orderHelper) {
		this.orderHelper = orderHelper;
	}

}
