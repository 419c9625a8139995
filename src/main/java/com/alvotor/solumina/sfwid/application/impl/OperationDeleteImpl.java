package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfor.application.IWidSubject;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.application.IOfdRearrange;
import com.alvotor.solumina.sfwid.application.IOfdValidator;
import com.alvotor.solumina.sfwid.application.IOperationDelete;
import com.alvotor.solumina.sfwid.application.IOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IStepDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Operation Delete
 */
public class OperationDeleteImpl implements IOperationDelete {
	
	protected final Log logger = LogFactory.getLog(OperationDeleteImpl.class);
	
	@Reference
	private IOperationDao operationDao;
	
	@Reference
	private IStepDao stepDao;
	
	@Reference
	private IOrder order;
	
	@Reference
	private IFile file;
	
	@Reference
	private IDataCollectionDao dataCollectionDao;
	
	@Reference
	private IHtReferenceTextDao htReferenceTextDao;
	
	@Reference
	private IMessage message;
	
	@Reference
	private IWidSubject widSubject;
	
	@Reference
	private ISerialDao serialDao;
	
	@Reference
	private IOrderDao orderDao;
	
	@Reference
	private IWorkOrderStatus workOrderStatus;
	
	@Reference
	private IOfdDao ofdDao;
	
	@Reference
	private IOperationSignOnOff operSignOnOff;
	
	@Reference
	private IOfdValidator ofdValidator;
	
	@Reference
	private IAlterationDao alterationDao;
	
	@Reference
	private INote note;
	
	@Reference
	private IOfdRearrange ofdRearrange;
	
	/**
	 * Delete Operation
	 * 
	 * Deletes the order operation and its dependent records without further checks.
	 */
	@Override
	public void deleteOperationNoCheck(
		final String orderId,
		final Number operationKey,
		final String calledFrom) {
		
		//
		// Get order number for use in error messages so they are more informative to end user

		String orderNumber = null;
		String operationNumber = null;
		
		// The order and operation numbers are only used in error texts; if no row is found they
		// stay null and the messages show "null".
		Map row = operationDao.selectOrderOperation(orderId, operationKey);

		if ((row != null) && !row.isEmpty()) {
			orderNumber = (String) row.get("ORDER_NO");
			operationNumber = (String) row.get("OPER_NO");
		}
		
		// Read before any rows are deleted so the template file ids are still available for the
		// slide cleanup further down.
		List<Map<String, Object>> operationDataCollection = stepDao.selectOperationDataCollection(
			orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, null, null);
		
		// Text object references are removed here only when the whole order is being deleted.
		if (SoluminaUtils.stringEquals(calledFrom, "ORDER_DELETE")) {
			order.deleteTextObjectReferences(orderId, operationKey, null, null, "OrderOperText");
		}
		
		operationDao.deleteOperationAssignment(orderId, operationKey);
		
		// tableName is reassigned before each delete so the catch block reports the table whose
		// delete raised the integrity violation.
		String tableName = "SFWID_SERIAL_OPER_DAT_COL ORDER_NO=";
		
		// Each delete in this block runs after the rows that depend on it, so that dependent rows
		// do not block the next delete.
		try {
			operationDao.deleteCDCFormulaVariables(orderId, operationKey);
			operationDao.deleteCDCFormula(orderId, operationKey);
			operationDao.deleteSerialVariables(orderId, operationKey);
			operationDao.deleteSerialOperationDataCollection(orderId, operationKey); // SFWID_SERIAL_OPER_DAT_COL
			
			tableName = "SFWID_SERIAL_OPER_ITEMS ORDER_NO=";
			operationDao.deleteSerialOperationItem(orderId, operationKey); // SFWID_SERIAL_OPER_ITEMS
			
			tableName = "SFWID_SERIAL_OPER_TOOL ORDER_NO=";
			operationDao.deleteSerialOperationTool(orderId, operationKey); // SFWID_SERIAL_OPER_TOOL
			
			tableName = "SFWID_SERIAL_OPER_BUYOFF ORDER_NO=";
			operationDao.deleteSerialOperationBuyoff(orderId, operationKey); // SFWID_SERIAL_OPER_BUYOFF
			
			tableName = "FWID_SERIAL_OPER ORDER_NO=";
			operationDao.deleteSerialOperation(orderId, operationKey); // SFWID_SERIAL_OPER
			
			tableName = "sffnd_htref_wid_oper_text ORDER_NO=";
			// The text objects must be selected before their reference rows are deleted, or the
			// query would return nothing to clean up.
			List htReferenceOperationTextObjects = operationDao.selectHtReferenceOperationTextObjects(orderId, operationKey);
			operationDao.deleteOperationImageList(orderId, operationKey);
			operationDao.deleteHtReferenceOperationText(orderId, operationKey); // SFFND_HTREF_WID_OPER_TEXT
			
			// The file cleanup is skipped when the operation has no text objects.
			if (htReferenceOperationTextObjects.size() > 0) {
				file.deleteAllMMHtrefObjetReference(htReferenceOperationTextObjects, null);
			}
			
			tableName = "SFWID_OPER_TEXT ORDER_NO=";
			operationDao.deleteOperationText(orderId, operationKey); // SFWID_OPER_TEXT
			
			tableName = "SFWID_OPER_SKILL ORDER_NO=";
			operationDao.deleteOperationSkill(orderId, operationKey); // SFWID_OPER_SKILL
			
			tableName = "SFWID_OPER_PROCESS ORDER_NO=";
			operationDao.deleteOperationProcess(orderId, operationKey); // SFWID_OPER_PROCESS
			
			tableName = "SFWID_OPER_CREW ORDER_NO=";
			operationDao.deleteOperationCrew(orderId, operationKey); // SFWID_OPER_CREW
			
			tableName = "SFFND_USER_ACTIVITY ORDER_NO=";
			operationDao.deleteUserActivity(orderId, operationKey); // SFFND_USER_ACTIVITY
			
			tableName = "SFWID_HOLDS ORDER_NO=";
			operationDao.deleteHolds(orderId, operationKey); // SFWID_HOLDS
			
			tableName = "SFWID_OPER_BUYOFF ORDER_NO=";
			operationDao.deleteOperationBuyoff(orderId, operationKey); // SFWID_OPER_BUYOFF
			
			tableName = "SFWID_OPER_DAT_COL ORDER_NO=";
			operationDao.deleteOperationDataCollection(orderId, operationKey); // SFWID_OPER_DAT_COL
			
			//
			// Must delete any slides created for operation data collection
			tableName = "SFWID_OPER_DAT_COL ORDER_NO=";
			
			// A slide is removed only when no remaining data collection still uses its template
			// file.
			if (operationDataCollection.size() > 0) {
				for (Object obj : operationDataCollection) {
					Map templateFile = (Map) obj;
					String templateFileId = (String) templateFile.get("TEMPLATE_FILE_ID");
					boolean isExists = dataCollectionDao.isExistsTemplateFile(templateFileId);
					
					if (!isExists) {
						htReferenceTextDao.deleteSlide(templateFileId);
					}
				}
			}
			
			tableName = "SFWID_OPER_TOOL ORDER_NO=";
			operationDao.deleteOperationTool(orderId, operationKey); // SFWID_OPER_TOOL
			
			tableName = "SFWID_OPER_ITEMS ORDER_NO=";
			operationDao.deleteOperationItems(orderId, operationKey); // SFWID_OPER_ITEMS
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			// The message reads like "SFWID_OPER_TOOL ORDER_NO=<order number>" with
			// "OPER_NO=<operation number>" as a second argument.
			tableName += orderNumber;
			String operationReference = "OPER_NO=" + operationNumber;
			
			logger.debug(dataIntegrityViolationException.getMessage(), dataIntegrityViolationException);
			// raiseError is assumed to throw, so the later deletes do not run after a reference
			// conflict.
			message.raiseError("REFERENCE_EXISTS", tableName, operationReference);
		}
		
		try {
			// Notifications are keyed by operation number, not operation key; when the operation
			// row was not found this passes null.
			operationDao.deleteOrderNotification(orderId, operationNumber); // SFWID_ORDER_NOTIFICATION
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			String notificationTable = "SFWID_ORDER_NOTIFICATION ORDER_NO=";
			String operationReference = "OPER_NO=" + operationNumber;
			
			logger.debug(dataIntegrityViolationException.getMessage(), dataIntegrityViolationException);
			message.raiseError("REFERENCE_EXISTS", notificationTable, orderNumber, operationReference);
		}
		
		// This must run before the rearrange step below, which can delete the order node whose id
		// is needed for the note updates.
		String nodeId = updateOperationAndNodeStatusChgNotes(
			orderId,
			operationKey);
		
		//
		// If displaysequence is Automatic serial then rearrange the ordernode and orderlink
		// for background or if it Execution order then rearrange forwardbackground for swimlanes
		// Only for operational deletes and not when called by Order Delete
		
		rearrangeOrderNodeAndLinkBasedOnDispSequence(
			orderId,
			operationKey,
			calledFrom,
			nodeId);

		//
		// Delete any alteration xref objects

		// Does the operation have any alterations referencing it?
		operationDao.deleteOrderItemAlterationXRef(orderId, operationKey);
		
		// Does the operation have any alterations referencing it?
		operationDao.deleteOrderToolAlterationXRef(orderId, operationKey);
		
		//
		// Update the subject standard information and any remaining subjects at a higher level

		widSubject.updateSubjectStandardFlagsAndDeleteSubject(orderId, operationKey);
		
		//
		// Delete the precedence records that reference the order/operation

		operationDao.deleteOperationPrecedence(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		
		// Runs again after the subject and precedence cleanup, so rows still referencing the
		// operation at this point are removed as well.
		operationDao.deleteOperationImageList(orderId, operationKey);
		
		List htReferenceOperationTextObjects = operationDao.selectHtReferenceOperationTextObjects(orderId, operationKey);
		
		if (htReferenceOperationTextObjects.size() > 0) {
			file.deleteAllMMHtrefObjetReference(htReferenceOperationTextObjects, null);
		}
		
		operationDao.deleteCurrentUnitsForOperation(orderId, operationKey, false);
		
		//
		// Delete any operation deviation acknowledgement records for this operation/iteration

		operationDao.deleteUserOperDeviationAck(orderId, operationKey);
		
		//
		// Delete any user operation position records for this order operation

		operationDao.deleteUserOperLastPos(orderId, operationKey);
		
		//
		// Delete the order operation description

		try {
			operationDao.deleteOperationDescription(orderId, operationKey);
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			// This message passes the order number inside the table text, unlike the notification
			// message, which passes it as a separate argument.
			String descriptionTable = "SFWID_OPER_DESC ORDER_NO=" + orderNumber;
			String operationReference = "OPER_NO=" + operationNumber;
			
			logger.debug(dataIntegrityViolationException.getMessage(), dataIntegrityViolationException);
			message.raiseError("REFERENCE_EXISTS", descriptionTable, operationReference);
		}
	}
	
	/**
	 * Deletes one serial or lot's copy of the operation, child tables first and SFWID_SERIAL_OPER
	 * last.
	 */
	@Override
	public void deleteOperationNoCheck(
		final String orderId,
		final Number operationKey,
		final String serialId,
		final String lotId) throws SoluminaException {
		
		//
		// Delete the WID_SERIAL_ASWORKED_BOM record for the serial oper
		// if there is no WID_SERIAL_ASWORKED_OO record for the serial
		
		serialDao.deleteAsWorkedBom(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the SFWID_SERIAL_OPER_ITEMS record for the serial oper
		
		serialDao.deleteSerialOperationItems(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the SFWID_SERIAL_OPER_TOOL_DAT_COLS records for the serial oper

		serialDao.deleteSerialOperationToolDataCollections(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the SFWID_SERIAL_OPER_TOOL records for the serial oper

		serialDao.deleteSerialOperationTools(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the data collection records for this serial operation

		serialDao.deleteSerialOperationDataCollections(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the buyoff records for this serial operation

		serialDao.deleteSerialOperationBuyoffs(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the SFWID_SERIAL_OPER record for the serial

		serialDao.deleteSerialOperation(orderId, operationKey, serialId, lotId);
	}

	@Override
	public void prepareBatchParamsToDeleteSerialOperation(final List<ParameterHolder> serialOperationParamsList, final String orderId, final Number operationKey, final String lotId, final String serialId){
		// The DAO takes serialId before lotId, the reverse of this method's parameter order.
		serialDao.prepareDeleteSerialOperationParameters(serialOperationParamsList, orderId, operationKey, serialId, lotId);
	}

	/**
	 * Every delete takes the same parameter list, which is built with
	 * prepareBatchParamsToDeleteSerialOperation. The parent SFWID_SERIAL_OPER rows go last so that
	 * their child rows are already gone.
	 */
	@Override
	public void deleteSerialOperationInBatch(final List<ParameterHolder> serialOperationParamsList) {
		serialDao.deleteSerialOperationDataCollectionsInBatch(serialOperationParamsList);
		
		//
		// Delete the WID_SERIAL_ASWORKED_BOM record for the serial oper
		serialDao.deleteAsWorkedBomInBatch(serialOperationParamsList);
		
		//
		// Delete the SFWID_SERIAL_OPER_ITEMS record for the serial oper
		serialDao.deleteSerialOperationItemsInBatch(serialOperationParamsList);
		
		//
		// Delete the SFWID_SERIAL_OPER_TOOL_DAT_COLS records for the serial oper
		serialDao.deleteSerialOperationToolDataCollectionsInBatch(serialOperationParamsList);
		
		//
		// Delete the SFWID_SERIAL_OPER_TOOL records for the serial oper
		serialDao.deleteSerialOperationToolsInBatch(serialOperationParamsList);
		
		//
		// Delete the buyoff records for this serial operation
		serialDao.deleteSerialOperationBuyoffsInBatch(serialOperationParamsList);
		
		//
		// Delete the SFWID_SERIAL_OPER record for the serial
		serialDao.deleteSerialOperationInBatch(serialOperationParamsList);
	}
	
	/**
	 * Clears the _INFO copies of the serial operation tables for every serial of the operation,
	 * with the parent record deleted last.
	 */
	@Override
	public void deleteSerialOperationAndDataCollectionInfo(final String orderId, final Number operationKey){
		
		//
		// Delete the SFWID_SERIAL_OPER_DAT_COL_INFO record for the serial oper
		serialDao.deleteSerialOperationDataCollectionInfo(orderId, operationKey);
		
		//
		// Delete the WID_SERIAL_ASWORKED_BOM record for the serial oper
		// if there is no WID_SERIAL_ASWORKED_OO record for the serial
		serialDao.deleteAsWorkedBomInfo(orderId, operationKey);
		
		//
		// Delete the SFWID_SERIAL_OPER_ITEMS_INFO record for the serial oper
		serialDao.deleteSerialOperationItemsInfo(orderId, operationKey);
		
		//
		// Delete the SFWID_SERIAL_OPER_TOOL_DAT_COLS_INFO records for the serial oper
		serialDao.deleteSerialOperationToolDataCollectionsInfo(orderId, operationKey);
		
		//
		// Delete the SFWID_SERIAL_OPER_TOOL_INFO records for the serial oper
		serialDao.deleteSerialOperationToolsInBatchInfo(orderId, operationKey);
		
		//
		// Delete the SFWID_SERIAL_OPER_BUYOFF_INFO records for this serial operation
		serialDao.deleteSerialOperationBuyoffsInfo(orderId, operationKey);
		
		//
		// Delete the SFWID_SERIAL_OPER_INFO record for the serial
		serialDao.deleteSerialOperationInfo(orderId, operationKey);
	}
	
	/**
	 * Removes one serial operation. For a status change reason of RTP, REOPEN or RTAB it also
	 * steps the serial node's counters back before the serial operation row is deleted.
	 */
	@Override
	public void deleteSerialOperation(
		final String orderId,
		final Number operationKey,
		final String lotId,
		final String serialId,
		final String statusChangeReason) {
		
		//
		// Delete the data collection records for this serial operation

		serialDao.deleteSerialOperationDataCollections(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the WID_SERIAL_ASWORKED_BOM record for the serial oper
		// if there is no WID_SERIAL_ASWORKED_OO record for the serial

		serialDao.deleteAsWorkedBom(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the SFWID_SERIAL_OPER_ITEMS record for the serial oper

		serialDao.deleteSerialOperationItems(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the SFWID_SERIAL_OPER_TOOL_DAT_COLS records for the serial oper

		serialDao.deleteSerialOperationToolDataCollections(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the SFWID_SERIAL_OPER_TOOL records for the serial oper

		serialDao.deleteSerialOperationTools(orderId, operationKey, serialId, lotId);
		
		//
		// Delete the buyoff records for this serial operation

		serialDao.deleteSerialOperationBuyoffs(orderId, operationKey, serialId, lotId);

		//
		// For RTP, REOPEN and RTAB step back the serial node iteration and counters

		ArrayList<String> statusList = new ArrayList<String>();
		
		statusList.add("RTP");
		statusList.add("REOPEN");
		statusList.add("RTAB");
		
		// The counters are read from the serial operation row, so this must run before
		// deleteSerialOperation at the end of the method.
		if (statusList.contains(statusChangeReason)) {
			try {
				Map serialOperationInformationMap = serialDao.selectSerialOperationInformation(
					orderId,
					operationKey,
					NumberUtils.INTEGER_MINUS_ONE,
					serialId,
					lotId);
				
				String serialOperationStatus = (String) serialOperationInformationMap.get("SERIAL_OPER_STATUS");
				Number operationIteration = (Number) serialOperationInformationMap.get("OPER_ITERATION");
				Number operationExecutionCount = (Number) serialOperationInformationMap.get("OPER_EXE_COUNT");
				Number operationUserResetableCounter = (Number) serialOperationInformationMap.get("OPER_URC");
				
				if (null != operationIteration) {
					// This produces a Double. For example, an iteration of 3 becomes 2.0.
					operationIteration = operationIteration.doubleValue() - 1.0;
				}

				// An EXCLUDE serial operation keeps its execution count and user resetable
				// counter; only the iteration steps back.
				if (!SoluminaUtils.stringEquals(serialOperationStatus, "EXCLUDE")) {
					// Decrement the execution counts and user resetable counter
					if (null != operationExecutionCount) {
						operationExecutionCount = operationExecutionCount.doubleValue() - 1.0;
					}
					if (null != operationUserResetableCounter) {
						operationUserResetableCounter = operationUserResetableCounter.doubleValue() - 1.0;
					}
				}
				
				// This uses the order's own node lookup with the "Operation" type, so the serial
				// node is updated for the operation node and not for a decision node.
				serialDao.updateOrderNodeInformation("Y", ContextUtil.getUsername(), orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
				
				// Get the *Operational* node id for the order
				String nodeId = orderDao.selectNodeId(orderId, operationKey, "Operation");
				
				serialDao.updateSerialNodeIterationExeCountURC(operationIteration, operationExecutionCount, operationUserResetableCounter, ContextUtil.getUsername(), orderId, nodeId, serialId, lotId);
			} catch (IncorrectResultSizeDataAccessException incorrectResultSizeDataAccessException) {
				logger.debug(incorrectResultSizeDataAccessException.getMessage(), incorrectResultSizeDataAccessException);
			}
		}
		
		//
		// Delete the SFWID_SERIAL_OPER record for the serial

		serialDao.deleteSerialOperation(orderId, operationKey, serialId, lotId);
	}
	
	/**
	 * Updates the status change notes of the operations merged with the
	 * given operation for every serial of the order and returns the
	 * node id of the operation.
	 */
	
	protected String updateOperationAndNodeStatusChgNotes(
		final String orderId,
		final Number operationKey) {
		
		//
		// Return SFWID_ORDER_NODE.NODE_ID for a given SFWID_ORDER_OPERATION.OPER_KEY

		String nodeId = null;
		
		// An operation without an order node yields a null nodeId, which is still passed to the
		// note lookup and returned.
		try {
			Map map = operationDao.selectNodeInformation(
				orderId,
				operationKey);
			
			nodeId = (String) map.get("NODE_ID");
		} catch (EmptyResultDataAccessException erdae) {
			logger.info(erdae.getMessage(), erdae);
		}

		// Status change notes of merged operations are updated once per serial or lot of the
		// order.
		List<Map<String,Object>> serials = operationDao.selectSerialDescription(orderId);
		Iterator<Map<String,Object>> serialsIterator = serials.iterator();
		
		while (serialsIterator.hasNext()) {	
			Map<String,Object> serial = serialsIterator.next();
			String serialId = (String) serial.get("SERIAL_ID");
			String lotId = (String) serial.get("LOT_ID");
			
			//
			// Return the order operation keys for order nodes referencing a polymorphic node

			List<Map<String,Object>> orderNodeAndOperationDescriptionList = operationDao.selectOrderNodeAndOperationDescription(
				orderId,
				operationKey,
				nodeId,
				serialId,
				lotId);
			
			Iterator<Map<String,Object>> orderNodeAndOperationDescriptionIterator = orderNodeAndOperationDescriptionList.listIterator();
			
			while (orderNodeAndOperationDescriptionIterator.hasNext()) {
				Map<String,Object> orderNodeAndOperationDescriptionMap = orderNodeAndOperationDescriptionIterator.next();
				Number mergeOperationKey = (Number) orderNodeAndOperationDescriptionMap.get("OPER_KEY");
				String statusChangeNotes = (String) orderNodeAndOperationDescriptionMap.get("STATUS_CHG_NOTES");
				
				// A missing note is logged and skipped, so one serial without notes does not stop
				// the rest.
				try {
					//
					// Update the notes for an existing note.

					note.updateOperationNotes(
						orderId,
						statusChangeNotes,
						operationKey,
						mergeOperationKey,
						serialId,
						lotId);
				} catch (EmptyResultDataAccessException emptyResultDataAccessException) {
					logger.info(emptyResultDataAccessException.getMessage(), emptyResultDataAccessException);
				}
			}
		}
		
		// The caller uses this node id to rearrange or delete the order node and its links.
		return nodeId;
	}
	
	protected void rearrangeOrderNodeAndLinkBasedOnDispSequence(
		final String orderId,
		final Number operationKey,
		final String calledFrom,
		final String nodeId) {
		
		//
		// Get the order display sequence
		
		String displaySequence = null;
		
		try {
			displaySequence = orderDao.selectDisplaySequence(orderId);
		} catch (EmptyResultDataAccessException ex) {
			logger.info(ex.getMessage(), ex);
			
			// When the order has no display sequence, it is treated as "Auto Serial".
			displaySequence = "Auto Serial";
		}
		
		// ORDER_DELETE always takes this branch, whatever the display sequence. The node and its
		// links are removed directly here, with no rearrange.
		if (SoluminaUtils.stringEquals(displaySequence, "Auto Parallel") ||
			SoluminaUtils.stringEquals(displaySequence, "Flow Diagram") ||
			SoluminaUtils.stringEquals(calledFrom, "STDOPER_PROP") ||
			SoluminaUtils.stringEquals(calledFrom, "ORDER_DELETE")) {
			//
			// For auto parallel and flow diagram rearrangeOfds is called one time
			// for background ofd and not every time operation is deleted.
			// If operations are deleted from propagate oper changes dialog,
			// rearrangeOfds is called at the end (after all the operations got deleted).
			// if operations got deleted from order delete, 
			// order record will be deleted which will inturn delete nodes and links.
			// So rearranging can be skipped.
			if (StringUtils.isNotEmpty(nodeId)) {
				operationDao.deleteOrderLink(orderId, nodeId);
			}
			
			Number nullNumber = null;
			
			// This update runs before the serial nodes and the order node are deleted.
			operationDao.updateOrderNode(orderId, nullNumber, operationKey, true);
			serialDao.deleteSerialNodeForAllUnits(orderId, nodeId);
			operationDao.deleteOrderNode(
				orderId,
				operationKey);
		} else if (!SoluminaUtils.stringEquals(calledFrom, "ORDER_DELETE") && SoluminaUtils.stringEquals(displaySequence, "Auto Serial")) {
			//
			// Rearrange the background ofd and not for forward and reverse.
			// Order Node will be deleted and order link will be retained
			// after rearranging, then the orderlink will be deleted.

			ofdRearrange.rearrangeBackgroundOrderOfd(orderId, nodeId, null);
		} else if (!SoluminaUtils.stringEquals(calledFrom, "ORDER_DELETE") && SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
			//
			// Rearrange the background and swimlane ofds
			// Get OrderOperation record to retrieve the exe order

			Map operationInformation = operationDao.selectOperationInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
			
			// The operation's EXE_ORDER value is used to place the deletion among the swimlanes.
			Number sequenceNumber = (Number) operationInformation.get("EXE_ORDER");
			ofdRearrange.rearrangeBackgroundOfdForSwimLane(orderId, operationKey, sequenceNumber, nodeId, "DELETE");
		}
	}
	
	/**
	 * Goes through the list of successor nodes and updates the serial
	 * operations of each node to the alteration state.
	 * 
	 * IN QUEUE or ACTIVE operations without PENDING serial operations
	 * are set to PENDING and their users are signed off automatically,
	 * unless called from a delete.
	 */
	
	@Override
	public void getAndDeleteNextOperation(
		final String orderId,
		final Number operationKey,
		final String nodeId,
		final String reason,
		final boolean isCalledFromDelete) { 
		//
		// Get the next order operation
		
		List orderNodeList = orderDao.selectOrderNode(orderId, "Operation", nodeId);
		Iterator orderNodeIterator = orderNodeList.listIterator();
		
		boolean flag = true;
		 
		while (flag) {
			//
			// Update the serial operations to match the order operation

			List serialOperationList = operationDao.selectSerialOperationInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
			Iterator serialOperationIterator = serialOperationList.listIterator();
			
			while (serialOperationIterator.hasNext()) {
				Map serialOperationMap = (Map) serialOperationIterator.next();
				String serialId = (String) serialOperationMap.get("SERIAL_ID");
				String lotId = (String) serialOperationMap.get("LOT_ID");
				
				//
				// Get the predecessor status for the operation node

				boolean[] predecessorOpenStatus = new boolean[1];
				boolean[] predecessorExcludeStatus = new boolean[1];
				boolean predecessorFinalStatus = ofdValidator.getPredecessorStatus(
					orderId,
					nodeId,
					lotId, 
					serialId,
					predecessorOpenStatus,
					predecessorExcludeStatus,
					null);
				
				updateSerialOperationInformation(
					orderId,
					operationKey,
					nodeId,
					serialId,
					lotId,
					predecessorOpenStatus,
					predecessorFinalStatus);
				
				// Decision nodes start as Decision_ALT and are set back to Decision once a
				// successor has serial records.
				String nodeType = "Decision_ALT";
				
				List nodeIdList = operationDao.selectNodeId(orderId, "Decision", operationKey);
				
				updateOrderNodeType(
					orderId,
					nodeType,
					nodeIdList);
			}
			
			autoStartInQueueAndActionOperation(
				orderId,
				operationKey,
				isCalledFromDelete);
			
			// Each successor is handled by a recursive call, so the traversal follows the node
			// graph depth first.
			flag = orderNodeIterator.hasNext();
			
			if (flag) {
				Map orderNodeMap = (Map) orderNodeIterator.next();
				Number nextOperationKey = (Number) orderNodeMap.get("OPER_KEY");
				String nextNodeId = (String) orderNodeMap.get("NODE_ID");
				
				getAndDeleteNextOperation(orderId, nextOperationKey, nextNodeId, reason, isCalledFromDelete);
			}
		}
	}
	
	/**
	 * nodeType starts from the given value for each node. Only a node with a successor that has
	 * serial records is updated with "Decision".
	 */
	protected void updateOrderNodeType(
		final String orderId,
		String nodeType,
		final List nodeIdList) {
		//
		// Update the order node type table

		Iterator nodeIdIterator = nodeIdList.listIterator();
		final String initialNodeType = nodeType;
		
		while (nodeIdIterator.hasNext()) {
			nodeType = initialNodeType;
			Map nodeIdMap = (Map) nodeIdIterator.next();
			String newNodeId = (String) nodeIdMap.get("NODE_ID");
			List successorOperationKeyList = ofdDao.selectOrderNodeDescription(orderId, newNodeId);
			Iterator successorOperationKeyIterator = successorOperationKeyList.listIterator();
			
			boolean continueFlag = true;
			
			// The scan stops at the first successor operation that has serial records.
			while (successorOperationKeyIterator.hasNext() && continueFlag) {
				Map successorOperationKeyMap = (Map) successorOperationKeyIterator.next();
				Number successorOperationKey = (Number) successorOperationKeyMap.get("OPER_KEY");
				
				boolean anySerialRecordExists = anySerialRecords(orderId, successorOperationKey);
				
				if (anySerialRecordExists) {
					nodeType = "Decision";
					continueFlag = false;
				}
			}
			
			ofdDao.updateOrderNode(nodeType, orderId, newNodeId);
		}
	}
	
	protected void autoStartInQueueAndActionOperation(
		final String orderId,
		final Number operationKey,
		final boolean isCalledFromDelete) {
	
		//
		// Get the overall state of the operation; if in queue or active then auto sign off any users

		String operationStatus = operationDao.selectOperationStatus(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		
		// Only IN QUEUE or ACTIVE operations are considered. Any other status, including null,
		// leaves the operation unchanged.
		if (SoluminaUtils.stringEquals(operationStatus, "IN QUEUE") || SoluminaUtils.stringEquals(operationStatus, "ACTIVE")) {
			boolean serialOperationExists = operationDao.selectSerialOperationExists(orderId,
				operationKey,
				NumberUtils.INTEGER_MINUS_ONE,
				"PENDING");
			
			// An operation with at least one PENDING serial operation, or a call made during a
			// delete, keeps its status and signed-on users.
			if (!serialOperationExists && !isCalledFromDelete) {
				workOrderStatus.updateOperationStatus(orderId, operationKey, "PENDING", "N", "ROLLUP");
				operSignOnOff.signOnAutomatically(orderId, operationKey, ContextUtil.getUsername(), "OFF");
			}
		}
	}
	
	protected void updateSerialOperationInformation(
		final String orderId,
		final Number operationKey,
		final String nodeId,
		final String serialId,
		final String lotId,
		final boolean[] predecessorOpenStatus,
		final boolean predecessorFinalStatus) {
		//
		// Update the serial operation
		
		if (predecessorFinalStatus) {
			//
			// If an open ALTERATION node is found anywhere
			// upstream in the graph then hold the downstream nodes
			// If not then put the node in the IN QUEUE state

			if (predecessorOpenStatus[0]) {
				//
				// Call the status roll up routine using this node (not the previous nodes)

				workOrderStatus.updateOperationStatus(
					orderId,
					operationKey,
					lotId,
					serialId,
					"PENDING",
					"ALTERATION",
					"ALTERATION",
					null);
				
				//
				// Set the serial node status to PENDING

				serialDao.updateSerialNodeStatus("PENDING", ContextUtil.getUsername(), orderId, lotId, serialId, nodeId);
			} else {
				//
				// All non-exclude ALTERATION nodes are closed
				// If the node was already PENDING then take it out of hold
				// If the node was not PENDING then it will not be in IN QUEUE since it could not have 
				// been started and needed to return to IN QUEUE state

				workOrderStatus.updateOperationStatus(
					orderId,
					operationKey,
					lotId,
					serialId,
					"IN QUEUE",
					"ALTERATION",
					"ALTERATION",
					null);
			}
		} else {
			//
			// If there is a serial operation on any predecessor
			// that is not in a terminal state (which means it could be
			// started later) then set a PENDING state and hold
			// This is similar to the state that would be set if a
			// decision point was ahead and the person should wait
			// until the decision was made before continuing

			workOrderStatus.updateOperationStatus(
				orderId,
				operationKey,
				lotId,
				serialId,
				"PENDING",
				"ALTERATION",
				"ALTERATION",
				null);
			
			// The serial operation is deleted here because its predecessors may still start it
			// later.
			deleteOperationNoCheck(orderId, operationKey, serialId, lotId);
			
			//
			// Need to specifically set the node status after deleting the serial operation
			// so that the node is not missed when there is a status set, but no operations actually there

			serialDao.updateSerialNodeStatus("PENDING", ContextUtil.getUsername(), orderId, lotId, serialId, nodeId);
		}
	}
	
	/**
	 * nodeKey is passed to the DAO as an operation key.
	 */
	private boolean anySerialRecords(final String orderId, final Number nodeKey) {
		return alterationDao.selectSerialOperation(orderId, nodeKey);
	}
	
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}
}
