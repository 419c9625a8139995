/*
 * Releases a pending work order into execution. releaseOrder checks the privilege, the order
 * details, the LTA send flag, obsolete standard operations, the status and the review flag. It
 * then sets the order to IN QUEUE and hands each starting operation to updateOrderOperation. That
 * method sets the operation status, may auto-complete successor nodes, and calls
 * updatePartStatusSerialWise. updatePartStatusSerialWise queues serials, inserts serial operation
 * rows through insertAllOperationWhileWORelease, updates part status and rolls up buyoffs.
 * Afterwards, MRO orders shown in execution order get an alteration pass, ready-to-collect flags
 * are refreshed, a linked inspection order is released, and release events are published.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.event.WorkOrderAlterationCompleteEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderReleaseEvent;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfor.application.IExecutionOrderNode;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderRelease;
import com.alvotor.solumina.sfwid.application.IPartDCExecution;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;
import com.alvotor.solumina.sfwid.dao.IStandardOperationDao;
import com.alvotor.solumina.sfwid.dao.impl.OrderDaoImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class OrderReleaseImpl implements IOrderRelease {

	protected final Log logger = LogFactory.getLog(OrderReleaseImpl.class);

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IWorkOrderStatus workOrderStatus;

	@Reference
	private IMessage message;

	@Reference
	private IValidator validator;

	@Reference
	private IOrderDetails orderDetails = null;

	@Reference
	private IWorkOrderOperation workOrderOperation;

	@Reference
	private IInspectionOrderDao inspectionOrderDao;

	@Reference
	private IInspectionOrder inspectionOrder;

	@Reference
	private SoluminaEventPublisher publisher;

	@Reference
	private WorkOrderDao workOrderApplicationDao;

	@Reference
	private com.alvotor.solumina.sflta.dao.IOrderDao sfltaOrderDao;

	@Reference
	private IUser privilege;

	@Reference
	private ISerialOperationDao serialOperationDao;

	@Reference
	private IPartDCExecution partDCExec;

	@Reference
	private IBuyoffRollup buyoffRollup;

	@Reference
	private IWrapUtils valueWrapper;

	@Reference
	private IEvent event;

	@Reference
	private IWrapUtils wrapUtils;

	@Reference
	private IBuyoffExecution buyoffExecution;

	@Reference
	private IOperationMove operationMove;

	@Reference
	private IExecutionOrderNode executionOrderNode;

	@Reference
	private IOfdLink ofdLink;

	@Reference
	private IAlterationGet alterationGet;

	@Reference
	private IStandardOperationDao stdOperDao;

	/**
	 * Inserts the serial-level rows for one operation at release: the serial operation itself,
	 * then buyoff, data collection, item and tool rows for whichever of these the operation has.
	 * EXCL_ADV is stored as EXCLUDE with reason EXCL_ADV, and a plain EXCLUDE gets reason BRANCH.
	 */
	@Override
	public void insertAllOperationWhileWORelease(String orderId, Number operationKey, String status, String multiUnitOrderFlag) {
		String newStatus = status;
		String statusChangeReason = null;

		if (SoluminaUtils.stringEquals(newStatus, "EXCLUDE")) {
			statusChangeReason = "BRANCH";
		} else if (SoluminaUtils.stringEquals(newStatus, "EXCL_ADV")) {
			statusChangeReason = "EXCL_ADV";
			newStatus = "EXCLUDE";
		}

		Number operationExecutionCount = null;
		Number operationUserResetableCounter = null;
		Number operationIteration = null;

		// Multi-unit orders always start at iteration, execution count and resettable counter 1. A
		// single-unit EXCLUDE operation starts at (1, 0, 0) and any other single-unit status at
		// (1, 1, 1).
		if (SoluminaUtils.stringEquals(multiUnitOrderFlag, "Y")) {
			operationIteration = NumberUtils.INTEGER_ONE;
			operationExecutionCount = NumberUtils.INTEGER_ONE;
			operationUserResetableCounter = NumberUtils.INTEGER_ONE;
		} else {
			if (!SoluminaUtils.stringEquals(newStatus, "EXCLUDE")) {
				operationIteration = NumberUtils.INTEGER_ONE;
				operationExecutionCount = NumberUtils.INTEGER_ONE;
				operationUserResetableCounter = NumberUtils.INTEGER_ONE;
			} else {
				operationIteration = NumberUtils.INTEGER_ONE;
				operationExecutionCount = NumberUtils.INTEGER_ZERO;
				operationUserResetableCounter = NumberUtils.INTEGER_ZERO;
			}
		}

		String userName = ContextUtil.getUsername();
		Date systemDate = new Date();

		boolean isSerialOperationInserted = false;
		// This test uses the original status, so PENDING inserts nothing. Because the flag then
		// stays false, no child rows follow either.
		if (!SoluminaUtils.stringEquals(status, "PENDING")) {
			try {
				serialDao.insertSerialOperWhileWORelease(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, userName,
						newStatus, systemDate, statusChangeReason, operationIteration, operationExecutionCount,
						operationUserResetableCounter);

				isSerialOperationInserted = true;
				String nodeId = orderDao.selectNodeId(orderId, operationKey, "Operation");

				serialDao.updateSerialNodeWhileWORelease(orderId, nodeId, newStatus,
						operationIteration, operationExecutionCount, operationUserResetableCounter);
			} catch (DataIntegrityViolationException ex) {
				logger.debug(ex.getMessage(), ex);
			}
		}

		if (isSerialOperationInserted) {
			boolean buyoffExists = operationDao.selectOperationBuyoffExist(orderId, operationKey);

			if (buyoffExists) {
				serialDao.insertSerialOperBuyoffWhileWORelease(orderId, operationKey, userName, "PENDING",
						operationIteration, operationExecutionCount);
			}

			boolean dataCollectionExists = operationDao.selectOperationDataCollectionExist(orderId, operationKey);

			if (dataCollectionExists) {
				serialDao.insertSerialOperDCWhileWORelease(orderId, operationKey, userName, null, operationIteration,
						operationExecutionCount);
			}

			boolean partExists = operationDao.selectOperationItemExist(orderId, operationKey);

			if (partExists) {
				serialDao.insertSerialOperItemsWhileWORelease(orderId, operationKey, userName, "PENDING",
						operationIteration, operationExecutionCount);
			}

			boolean toolExists = operationDao.selectOperationToolExist(orderId, operationKey);

			if (toolExists) {
				serialDao.insertSerialOperToolWhileWORelease(orderId, operationKey, userName, "PENDING",
						operationIteration, operationExecutionCount);
			}
		}

		// The IN QUEUE status is rolled up only when a PENDING operation description exists for
		// this operation.
		if (SoluminaUtils.stringEquals(newStatus, "IN QUEUE")) {
			boolean operationDescriptionExists = serialDao.selectOperationDescriptionExists(orderId, operationKey,
					NumberUtils.INTEGER_MINUS_ONE, "PENDING");

			if (operationDescriptionExists) {
				workOrderStatus.updateOperationStatus(orderId, operationKey, newStatus, "N", "ROLLUP");
			}
		}

		if (SoluminaUtils.stringEquals(newStatus, "EXCLUDE")) {
			serialDao.updateOrderNode("L", userName, orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		}
	}

	/**
	 * Fails on the ORDER_RELEASE privilege before anything is read. The returned map comes from
	 * publishWorkOrderEvent and is empty when no listener is registered.
	 */
	@Override
	public Map releaseOrder(String orderId, String sendLtaFlag) {
		validator.checkUserPrivilege("ORDER_RELEASE");
		String orderNumber = "";
		Map orderDetails = new HashMap();
		List serialNoList = new ArrayList();
		// The outer catch turns an EmptyResultDataAccessException from any release step into
		// MFI_50140.
		try {
			try {
				orderDetails = orderDao.selectOrderDetailsWhileReleaseOrder(orderId);
			}
			catch (EmptyResultDataAccessException erdae) {
				// Missing details are only logged here and are reported by the empty-map check
				// below.
				logger.info(erdae.getMessage(), erdae);
			}
			if (MapUtils.isEmpty(orderDetails)) {
				// orderNumber is still the empty string at this point because no details were
				// found.
				message.raiseError("MFI_50140", orderNumber);
			}
			// The LTA flag and ERP privilege are checked before the order status, so those errors
			// take precedence.
			updateSendLTAFlag(orderId, sendLtaFlag, orderDetails);
			orderNumber = (String) orderDetails.get("ORDER_NO");
			String orderStatus = (String) orderDetails.get("ORDER_STATUS");
			String needsReviewFlag = (String) orderDetails.get("NEEDS_REVIEW_FLAG");
			raiseErrorIfObsoleteStdOperExistsInOrder(orderId, orderNumber);
			if (!SoluminaUtils.stringEquals(orderStatus, "PENDING")) {
				message.raiseError("MFI_50141");
			}
			if (SoluminaUtils.stringEquals(needsReviewFlag, "Y")) {
				message.raiseError("MFI_96", orderNumber);
			}
			// The order status changes before any operation is touched, and both use the reason WO
			// RELEASE.
			this.orderDetails.updateOrderStatus(orderId, "IN QUEUE", "WO RELEASE");
			Number[] startingOperations = workOrderOperation.getStartingOperations(orderId);
			List serialLotDetails = orderDao.selectSerialLotId(orderId);
			Number orderQty = (Number) orderDetails.get("ORDER_QTY");
			String serialFlag = (String) orderDetails.get("SERIAL_FLAG");
			String multiUnitOrderFlag = "N";
			// For example, SERIAL_FLAG Y with ORDER_QTY 5 gives Y, while quantity 1 or a null
			// quantity gives N.
			if (SoluminaUtils.stringEquals(serialFlag, "Y") && orderQty != null && orderQty.intValue() > 1) {
				multiUnitOrderFlag = "Y";
			}
			// At least one included operation must remain. This runs after the order status update
			// above.
			boolean includedOperRemains = operationDao.selectIncludedOperExists(orderId);
			if (!includedOperRemains) {
				message.raiseError("MFI_74E50D93B5836539E04400144FA7B7D2");
			}
			updateOrderOperation(orderId, startingOperations, multiUnitOrderFlag, serialLotDetails, serialNoList);
			String displaySequence = orderDao.selectDisplaySequence(orderId);
			// For MRO orders displayed in execution order, an alteration is started if none
			// exists. Operation sequence gaps are then filled, and the alteration is completed if
			// executionOrderNode holds an alteration id.
			if ("Execution Order".equals(displaySequence)) {
				if (executionOrderNode.isMRO(orderId)) {
						String alterationId = alterationGet.getAlteration(orderId, null);
						if (StringUtils.isEmpty(alterationId)) {
							executionOrderNode.startAlteration(orderId, displaySequence);
						}
						executionOrderNode.fillOperationSequenceGap(orderId,
								null, null);
						if (StringUtils.isNotEmpty(executionOrderNode.getAlterationId())) {
							executionOrderNode.completeAlteration(orderId);
						}
				}
			}
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_50140");
		}
		// Runs outside the try. serialNoList holds the rows collected during updateOrderOperation
		// and is empty if that step never ran.
		buyoffExecution.updateReadyToCollectFlag(orderId, null, serialNoList);
		String inspectionOrderId = (String) orderDetails.get("INSP_ORDER_ID");
		// The inspection order is released only when the order carries a non-empty INSP_ORDER_ID.
		if (StringUtils.isNotEmpty(inspectionOrderId)) {
			inspectionOrder.releaseInspectionOrder(inspectionOrderId);
		}
		return publishWorkOrderEvent(orderId);
	}

	protected void raiseErrorIfObsoleteStdOperExistsInOrder(String orderId, String orderNumber) {
		if (stdOperDao.isObsoleteStdOperationExistsInOrder(orderId)) {
			message.raiseError("MFI_286B67B0CFEF48E9809363790A817AE3", orderNumber);
		}
	}

	/**
	 * A null sendLtaFlag leaves everything unchanged. Otherwise the ERP privilege check runs
	 * first. If the user's context has the LTA system flag set, the stored flag is updated; if
	 * not, only a request of Y raises SFLTA_87642.
	 */
	public void updateSendLTAFlag(String orderId, String sendLtaFlag, Map<String, String> orderDetails) {
		if (sendLtaFlag != null) {
			String externalErpNumber = orderDetails.get("EXTERNAL_ERP_NO");
			String orderNumber = orderDetails.get("ORDER_NO");
			raiseErrorForErpOrderIfUserDoesNotHaveExternalOrderReleasePrivilege(orderNumber, externalErpNumber);
			if (ContextUtil.getUser().getContext().getSendLtaSystemFlag()) {
				updateSendLtaFlag(orderId, sendLtaFlag, orderDetails);
			}
			else {
				raiseErrorIfLtaSystemIsNotAvailable(sendLtaFlag);
			}
		}
	}

	protected void raiseErrorIfLtaSystemIsNotAvailable(String sendLtaFlag) {
		if (SoluminaUtils.stringEquals(sendLtaFlag, "Y")) {
			message.raiseError("SFLTA_87642");
		}
	}

	/**
	 * Writes only when the requested flag differs from the stored one, with an empty stored flag
	 * read as N. A request of Y over a null stored flag is written, and a request of N over null
	 * is not. Values other than Y or N are never written.
	 */
	protected void updateSendLtaFlag(String orderId, String sendLtaFlag, Map<String, String> orderDetails) {
		boolean updateFlag = false;
		String orderLtaSendFlag = StringUtils.defaultIfEmpty(orderDetails.get("LTA_SEND_FLAG"), "N");
		if (SoluminaUtils.stringEquals(sendLtaFlag, "Y") && SoluminaUtils.stringEquals(orderLtaSendFlag, "N")) {
			updateFlag = true;
		}
		else if (SoluminaUtils.stringEquals(sendLtaFlag, "N") && SoluminaUtils.stringEquals(orderLtaSendFlag, "Y")) {
			updateFlag = true;
		}
		if (updateFlag) {
			sfltaOrderDao.updateOrderDescription(sendLtaFlag, orderId);
		}
	}

	protected void raiseErrorForErpOrderIfUserDoesNotHaveExternalOrderReleasePrivilege(String orderNumber, String externalErpNumber) {
		// Only orders with a non-empty external ERP number need the EXTERNAL_ORDER_RELEASE
		// privilege.
		if (StringUtils.isNotEmpty(externalErpNumber) && !privilege.hasPrivilege("EXTERNAL_ORDER_RELEASE")) {
			message.raiseError("MFI_2313DF2D2C8D409FA5AFC7B7A5D9D5D1", orderNumber);
		}
	}

	/**
	 * Walks the starting operations in array order. firstOperation is true only for index 0, so
	 * serial statuses are set to IN QUEUE only while handling the first operation.
	 */
	protected void updateOrderOperation(String orderId, Number[] startingOperations,
			String multiUnitOrderFlag, List serialLotDetails, List serialNoList) throws SoluminaException {
		boolean firstOperation = true;
		for (int i = 0; i < startingOperations.length; i++) {
			String newOperationStatus = "IN QUEUE";
			// An operation whose included flag equals EXCLUDED, ignoring case, is released as
			// EXCLUDE instead of IN QUEUE.
			if (StringUtils.equalsIgnoreCase(
					"EXCLUDED",
					operationDao.selectIncludedFlag(orderId, startingOperations[i],
							NumberUtils.INTEGER_MINUS_ONE))) {
				newOperationStatus = "EXCLUDE";
			}
			workOrderStatus.updateOperationStatus(orderId, startingOperations[i], newOperationStatus, "N", "WO RELEASE");
			Map operationDescriptionInformationMap = serialOperationDao
					.selectOperationDescriptionAndOrderNodeInformation(orderId, startingOperations[i],
							NumberUtils.INTEGER_MINUS_ONE);
			String autoCompleteFlag = (String) operationDescriptionInformationMap
					.get("AUTO_COMPLETE_FLAG");
			// A missing or empty auto-complete flag is treated as N, which skips both
			// auto-complete and the move to the next operation.
			autoCompleteFlag = StringUtils.defaultIfEmpty(autoCompleteFlag, "N");
			checkForAutoCompleteFlag(orderId, newOperationStatus, autoCompleteFlag,
					operationDescriptionInformationMap);
			updatePartStatusSerialWise(orderId, serialNoList, startingOperations, serialLotDetails, multiUnitOrderFlag,
					firstOperation, newOperationStatus, i, autoCompleteFlag);
			firstOperation = false;
		}
	}

	/**
	 * The work order is loaded only if a listener exists for either event, and one instance is
	 * shared by both events. The alteration-complete event carries the alteration id WO RELEASE
	 * and is not hidden.
	 */
	protected Map publishWorkOrderEvent(String orderId) {
		Map workOrderMap = new HashMap();
		if (publisher.isListenerRegistered(WorkOrderReleaseEvent.class)
				|| publisher.isListenerRegistered(WorkOrderAlterationCompleteEvent.class)) {
			WorkOrder workOrder = workOrderApplicationDao.selectWorkOrder(new OrderKey(orderId));
			if (publisher.isListenerRegistered(WorkOrderReleaseEvent.class)) {
				logger.debug("Publishing WorkOrderReleaseEvent");
				WorkOrderReleaseEvent wore = new WorkOrderReleaseEvent(this);
				wore.addWorkOrder(workOrder);
				publisher.publishEvent(wore);
			}
			if (publisher.isListenerRegistered(WorkOrderAlterationCompleteEvent.class)) {
				logger.debug("Publishing WorkOrderAlterationCompleteEvent");
				WorkOrderAlterationCompleteEvent woare = new WorkOrderAlterationCompleteEvent(this);
				woare.addWorkOrder(workOrder);
				woare.setAlterationId("WO RELEASE");
				woare.setHideAlterationFlag(false);
				publisher.publishEvent(woare);
			}
			workOrderMap.put("WORK_ORDER", workOrder);
		}
		return workOrderMap;
	}

	/**
	 * Runs only when the flag is Y. It reads the order nodes for the operation's NODE_ID and gives
	 * each one the same new status. A node is updated only if its link lookup succeeds. Zero
	 * results abort with a SoluminaException, while any other wrong size is logged and that node
	 * is skipped.
	 */
	protected void checkForAutoCompleteFlag(String orderId,
			String newOperationStatus, String autoCompleteFlag,
			Map operationDescriptionInformationMap) throws SoluminaException {
		String firstNodeId = (String) operationDescriptionInformationMap.get("NODE_ID");
		String nodeType = "Operation%";
		if (SoluminaUtils.stringEquals(autoCompleteFlag, "Y")) {
			List orderNodeList = orderDao.selectOrderNode(orderId,
					nodeType, firstNodeId);
			Iterator orderNodeIterator = orderNodeList.listIterator();
			while (orderNodeIterator.hasNext()) {
				Map orderNodeMap = (Map) orderNodeIterator.next();
				Number tempOperationKey = (Number) orderNodeMap.get("OPER_KEY");
				String successorNodeId = (String) orderNodeMap.get("NODE_ID");
				try {
					orderDao.selectOrderLinkExists(orderId, successorNodeId);
					workOrderStatus.updateOperationStatus(orderId, tempOperationKey,
							newOperationStatus, "N", "WO RELEASE");
				} catch (IncorrectResultSizeDataAccessException incorrectResultSizeException) {
					if (incorrectResultSizeException.getActualSize() == 0) {
						throw new SoluminaException(incorrectResultSizeException.getMessage());
					} else {
						logger.debug(incorrectResultSizeException.getMessage(),
								incorrectResultSizeException);
					}
				}
			}
		}
	}

	/**
	 * Every serial or lot row is added to serialNoList, scrapped ones included, but scrapped rows
	 * get no further processing. For the rest, it updates the part status of each component and
	 * rolls up buyoffs with START. When auto-complete is Y, it moves the serial to the next
	 * operation.
	 */
	protected void updatePartStatusSerialWise(String orderId,
			List serialNoList, Number[] startingOperations, List serialLotDetails,
			String multiUnitOrderFlag, boolean firstOperation, String newOperationStatus, int i, String autoCompleteFlag)
			throws SoluminaException {
		boolean serialOperInserted = false;
		// Buyoff existence and the component list are looked up once per operation and reused for
		// every serial.
		boolean buyoffExists = operationDao.selectOperationBuyoffExist(orderId,
				startingOperations[i]);
		List componentsList = operationDao.selectComponentPartInfo(orderId, startingOperations[i]);
		Iterator serialLotDetailsIterator = serialLotDetails.listIterator();
		while (serialLotDetailsIterator.hasNext()) {
			Map serialLotIdMap = (Map) serialLotDetailsIterator.next();
			String serialId = (String) serialLotIdMap.get("SERIAL_ID");
			String lotId = (String) serialLotIdMap.get("LOT_ID");
			String serialStatus = (String) serialLotIdMap.get("SERIAL_STATUS");
			serialNoList.add(serialLotIdMap);
			if (!SoluminaUtils.stringEquals(serialStatus, "SCRAP")) {
				if (firstOperation) {
					workOrderStatus.updateSerialStatus(orderId, lotId,
							serialId, "IN QUEUE", "WO RELEASE", null);
				}
				// Serial operation rows are inserted once per operation, on the first serial that
				// is not scrapped. An operation whose serials are all scrapped gets no rows.
				if (!serialOperInserted) {
					insertAllOperationWhileWORelease(orderId,
							startingOperations[i], newOperationStatus, multiUnitOrderFlag);
					serialOperInserted = true;
				}
				Iterator componentsIterator = componentsList.listIterator();
				while (componentsIterator.hasNext()) {
					Map componentsListMap = (Map) componentsIterator.next();
					String itemId = (String) componentsListMap.get("PLND_ITEM_ID");
					String refDes = (String) componentsListMap.get("REF_DES");
					Number stepKey = (Number) componentsListMap.get("STEP_KEY");
					String partDatColId = (String) componentsListMap.get("PART_DAT_COL_ID");
					partDCExec.updatePartStatus(orderId,
							startingOperations[i], stepKey, lotId, serialId, itemId,
							refDes, partDatColId, "WO RELEASE");
				}

				if (buyoffExists) {
					buyoffRollup.rollUpBuyoff(orderId, startingOperations[i],
							lotId, serialId, "START");
				}

				if (SoluminaUtils.stringEquals(autoCompleteFlag, "Y")) {
					operationMove.getAndMoveNextOperation(orderId, startingOperations[i], lotId, serialId,
							"WO RELEASE", "N");
				}
			}
		}
	}

	/**
	 * Shows UDV MFI_2684 in INSERT mode only if the alteration type is in the list, the order is
	 * PENDING and selectExternalErpPlmNumbers returns false. The parameters read
	 * ORDER_ID=<id>,ORDER_NO=<wrapped number>.
	 */
	@Override
	public void preReleaseOrder(ArrayList alterationTypeList,
			String alterationType, String orderStatus, String orderId, String orderNumber) {
		if (alterationTypeList.contains(alterationType)
				&& SoluminaUtils.stringEquals(orderStatus, "PENDING")
				&& !orderDao.selectExternalErpPlmNumbers(orderId)) {
			StringBuffer parameters = new StringBuffer()
					.append("ORDER_ID=")
					.append(orderId)
					.append(",ORDER_NO=").append(wrapUtils.wrapValue(orderNumber));
			event.showUdv("MFI_2684", StringUtils.upperCase("Insert"),
					LanguageUtils.getMessage("release.work.order"), null, parameters.toString());
		}
	}

	/**
	 * Replaces the injected order DAO and accepts only the concrete OrderDaoImpl.
	 */
	public void setOrderDao(OrderDaoImpl orderDao) {
		this.orderDao = orderDao;
	}

}
