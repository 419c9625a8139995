package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IWorkOrder;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.type.IPlanChange;
import com.alvotor.solumina.type.IPlanType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Work order services of execution: starting alterations, the blocks of the order text that may
 * be edited, operation headers, writing plan changes (alterations, supersede) to an order,
 * pushing the latest revision of released objects, splitting an order, notes, and the
 * verify-rework hold of a split discrepancy line.
 */
public class OrderImpl implements IOrder {

	private final Log logger = LogFactory.getLog(OrderImpl.class);

	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	/** The order is not PENDING, IN QUEUE or ACTIVE (argument: its status). */
	private static final String ORDER_STATUS_ERROR = "MFI_0B9AB65EF17448028B4D027E599F1CBF";

	/** The order is under a supersede hold. */
	private static final String SUPERCEDE_HOLD_ERROR = "MFI_81410";

	/** No order has the number (argument: the number). */
	private static final String ORDER_NOT_FOUND_ERROR = "MFI_53890";

	/** The note type is not defined (argument: the type). */
	static final String NOTE_TYPE_ERROR = "MFI_NOTE_TYPE_NOT_DEFINED";

	/** The split quantity is not less than the order's quantity in process (argument: it). */
	static final String SPLIT_QUANTITY_ERROR = "MFI_SPLIT_QUANTITY_NOT_VALID";

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IAlterationDao alterationDao;

	@Reference
	private IHoldDao holdDao;

	@Reference
	private IOrderAlteration orderAlteration;

	@Reference
	private IOrderDetails orderDetails;

	@Reference
	private IOfdLink ofdLink;

	@Reference
	private IWorkOrder workOrder;

	@Reference
	private IWorkOrderOperation workOrderOperation;

	@Reference
	private IOperationMove operationMove;

	@Reference
	private ILot lot;

	@Reference
	private IHold hold;

	@Reference
	private IPlanObject planObject;

	@Reference
	private IChangeRequestHelper changeRequestHelper;

	@Reference
	private IEvent event;

	@Reference
	private IMessage message;

	/**
	 * "N" when an alteration of the order already has the number, else "Y".
	 */
	public String alterationUniqueNo(String orderId, String alterationNo) {
		List alterations = orderDao.selectOrderAlterationDescription(orderId);
		if (alterations != null) {
			for (Iterator iterator = alterations.iterator(); iterator.hasNext();) {
				if (StringUtils.equals(alterationNo, (String) ((Map) iterator.next()).get("ALT_NO"))) {
					return "N";
				}
			}
		}
		return "Y";
	}

	/**
	 * Starts the alteration of the order (see IOrderAlteration.alterateStart); for an alteration
	 * of one operation (operationKey given) only that operation is altered. A discrepancy (id and
	 * line) the alteration implements is passed on with it.
	 */
	public void startAlteration(String orderId, String alterationReason, String changeAuthorizationType, String alterationNo,
			String calledFrom, String ucfOrderAlterationVch1, String ucfOrderAlterationVch2, String ucfOrderAlterationVch3,
			String ucfOrderAlterationVch4, String ucfOrderAlterationVch5, String ucfOrderAlterationVch6,
			String ucfOrderAlterationVch7, String ucfOrderAlterationVch8, String ucfOrderAlterationVch9,
			String ucfOrderAlterationVch10, String ucfOrderAlterationVch11, String ucfOrderAlterationVch12,
			String ucfOrderAlterationVch13, String ucfOrderAlterationVch14, String ucfOrderAlterationVch15,
			Number ucfOrderAlterationNum1, Number ucfOrderAlterationNum2, Number ucfOrderAlterationNum3,
			Number ucfOrderAlterationNum4, Number ucfOrderAlterationNum5, String ucfOrderAlterationFlag1,
			String ucfOrderAlterationFlag2, String ucfOrderAlterationFlag3, String ucfOrderAlterationFlag4,
			String ucfOrderAlterationFlag5, Date ucfOrderAlterationDate1, Date ucfOrderAlterationDate2,
			Date ucfOrderAlterationDate3, Date ucfOrderAlterationDate4, Date ucfOrderAlterationDate5, String alterationType,
			String p37, Number operationKey, String discrepancyId, Number discrepancyLineNumber, String objectId, String workFlow,
			String ucfOrderAlterationVch2551, String ucfOrderAlterationVch2552, String ucfOrderAlterationVch2553,
			String ucfOrderAlterationVch40001, String ucfOrderAlterationVch40002, String releasePackageId,
			String associateChange) {
		String operationNumberList = null;
		if (operationKey != null) {
			Map operation = operationDao.selectOperationDescription(orderId, operationKey, ALL_STEPS);
			operationNumberList = (String) operation.get("OPER_NO");
		}
		Map<String, Object> discrepancy = null;
		if (StringUtils.isNotEmpty(discrepancyId)) {
			discrepancy = new HashMap<String, Object>();
			discrepancy.put("DISC_ID", discrepancyId);
			discrepancy.put("DISC_LINE_NO", discrepancyLineNumber);
			discrepancy.put("ASSOCIATE_CHANGE", associateChange);
		}
		orderAlteration.alterateStart(orderId, alterationReason, alterationType, null, changeAuthorizationType, alterationNo,
				ucfOrderAlterationVch1, ucfOrderAlterationVch2, ucfOrderAlterationVch3, ucfOrderAlterationVch4, ucfOrderAlterationVch5,
				ucfOrderAlterationVch6, ucfOrderAlterationVch7, ucfOrderAlterationVch8, ucfOrderAlterationVch9,
				ucfOrderAlterationVch10, ucfOrderAlterationVch11, ucfOrderAlterationVch12, ucfOrderAlterationVch13,
				ucfOrderAlterationVch14, ucfOrderAlterationVch15, ucfOrderAlterationNum1, ucfOrderAlterationNum2,
				ucfOrderAlterationNum3, ucfOrderAlterationNum4, ucfOrderAlterationNum5, ucfOrderAlterationFlag1,
				ucfOrderAlterationFlag2, ucfOrderAlterationFlag3, ucfOrderAlterationFlag4, ucfOrderAlterationFlag5,
				ucfOrderAlterationDate1, ucfOrderAlterationDate2, ucfOrderAlterationDate3, ucfOrderAlterationDate4,
				ucfOrderAlterationDate5, operationNumberList, objectId, p37, workFlow, ucfOrderAlterationVch2551,
				ucfOrderAlterationVch2552, ucfOrderAlterationVch2553, ucfOrderAlterationVch40001, ucfOrderAlterationVch40002,
				releasePackageId, discrepancy);
		if (logger.isDebugEnabled()) {
			logger.debug("Alteration " + alterationNo + " of order " + orderId + " started from " + calledFrom);
		}
	}

	/**
	 * Checks that the order may be split by a disposition: it is IN QUEUE or ACTIVE and not under
	 * alteration.
	 */
	public void checkSplitDisposition(String orderId) {
		String orderStatus = orderDao.selectOrderStatus(orderId);
		if (!SoluminaUtils.stringEquals(orderStatus, "IN QUEUE") && !SoluminaUtils.stringEquals(orderStatus, "ACTIVE")) {
			message.raiseError(ORDER_STATUS_ERROR, orderStatus);
		}
		orderDetails.raiseErrorOnSplitIfOrderIsInAlteration(orderId, null);
	}

	/**
	 * Opens the dialog (udvToCall) that creates a stand-alone order of the item; the item's
	 * values are added to the parameters given.
	 */
	public void createStandAloneOrderPre(String itemId, String itemNo, String itemRev, String itemType, String itemSubType,
			String workOrderSerialFlag, String workOrderLotFlag, String location, String program, String udvToCall,
			String parameters, String calledFrom) {
		StringBuffer udvParameters = new StringBuffer(StringUtils.defaultString(parameters));
		if (udvParameters.length() > 0) {
			udvParameters.append(",");
		}
		udvParameters.append("ITEM_ID=").append(StringUtils.defaultString(itemId)).append(",PART_NO=")
				.append(StringUtils.defaultString(itemNo)).append(",PART_CHG=").append(StringUtils.defaultString(itemRev))
				.append(",ITEM_TYPE=").append(StringUtils.defaultString(itemType)).append(",ITEM_SUBTYPE=")
				.append(StringUtils.defaultString(itemSubType)).append(",WO_SERIAL_FLAG=")
				.append(StringUtils.defaultString(workOrderSerialFlag)).append(",WO_LOT_FLAG=")
				.append(StringUtils.defaultString(workOrderLotFlag)).append(",LOCATION=").append(StringUtils.defaultString(location))
				.append(",PROGRAM=").append(StringUtils.defaultString(program)).append(",CALLED_FROM=")
				.append(StringUtils.defaultString(calledFrom));
		event.showUdv(udvToCall, "Insert", LanguageUtils.getMessage("create.order"), null, udvParameters.toString());
	}

	/**
	 * Deletes the text object references of the order's plan text (objectType OrderPlanText) or of
	 * the operation's text (OrderOperText).
	 */
	public void deleteTextObjectReferences(String orderId, Number operationKey, Number stepKey, String textType, String objectType) {
		if (StringUtils.equalsIgnoreCase(objectType, "OrderPlanText")) {
			orderDao.deleteHtReferenceOrderText(orderId);
		} else if (operationKey != null) {
			operationDao.deleteHtReferenceOperationText(orderId, operationKey);
		}
	}

	/**
	 * The block of the order text to show: OrderPlanText (ORDER), OrderOperQAText (OPER QA),
	 * OrderOperDispText (OPER Disposition, OPER DISP) or OrderOperText (OPER), each with "RO"
	 * appended when it may not be edited now. A block may be edited in an edit mode ("Y") while
	 * the order is PENDING or under alteration (alteration status or flag), and, for an
	 * operation, while the operation is not done; a standard operation's own text stays read-only.
	 */
	public String getBlock(String blockType, String orderStatus, String alterationStatus, String control, String editMode,
			String alterationFlag, String standardOperationFlag, String operationStatus) {
		String block;
		if (StringUtils.equalsIgnoreCase(blockType, "ORDER")) {
			block = "OrderPlanText";
		} else if (StringUtils.equalsIgnoreCase(blockType, "OPER QA")) {
			block = "OrderOperQAText";
		} else if (StringUtils.equalsIgnoreCase(blockType, "OPER Disposition") || StringUtils.equalsIgnoreCase(blockType, "OPER DISP")) {
			block = "OrderOperDispText";
		} else {
			block = "OrderOperText";
		}
		boolean underChange = SoluminaUtils.stringEquals(orderStatus, "PENDING") || StringUtils.isNotEmpty(alterationStatus)
				|| SoluminaUtils.stringEquals(alterationFlag, "Y");
		boolean operationDone = SoluminaUtils.stringEquals(operationStatus, "CLOSE") || SoluminaUtils.stringEquals(operationStatus, "COMPLETE")
				|| SoluminaUtils.stringEquals(operationStatus, "EXCLUDE") || SoluminaUtils.stringEquals(operationStatus, "CANCEL");
		boolean editable = SoluminaUtils.stringEquals(editMode, "Y") && underChange && !operationDone
				&& !(SoluminaUtils.stringEquals(block, "OrderOperText") && SoluminaUtils.stringEquals(standardOperationFlag, "Y"));
		return editable ? block : block + "RO";
	}

	public String getOrderStatus(String orderId) {
		return orderDao.selectOrderStatus(orderId);
	}

	/**
	 * The serial numbers of the order's units, ";"-separated.
	 */
	public String getUpdatedSerialString(String orderId) {
		List<String> serialNumbers = new ArrayList<String>();
		for (Iterator iterator = serialDao.selectUnitInformation(orderId).iterator(); iterator.hasNext();) {
			String serialNumber = (String) ((Map) iterator.next()).get("SERIAL_NO");
			if (StringUtils.isNotEmpty(serialNumber) && !serialNumbers.contains(serialNumber)) {
				serialNumbers.add(serialNumber);
			}
		}
		return StringUtils.join(serialNumbers, ";");
	}

	/**
	 * Records in the change log of the alteration that every operation of the order may change.
	 */
	public void insertDefaultOperationChangeLog(String alterationId, String orderId) {
		orderDao.insertDefaultOperationChangeLog(orderId, alterationId, null, null, null, null, null, null);
	}

	/**
	 * Brings the units of the order to its first operations again (after a supersede): a first
	 * operation still PENDING for a unit is moved to (IN QUEUE) for it.
	 */
	public void moveFirstOperation(String orderId) {
		String orderStatus = orderDao.selectOrderStatus(orderId);
		if (!SoluminaUtils.stringEquals(orderStatus, "IN QUEUE") && !SoluminaUtils.stringEquals(orderStatus, "ACTIVE")) {
			return;
		}
		Number[] startingOperations = workOrderOperation.getStartingOperations(orderId);
		if (startingOperations == null) {
			return;
		}
		List units = serialDao.selectUnitInformation(orderId);
		for (Number operationKey : startingOperations) {
			for (Iterator iterator = units.iterator(); iterator.hasNext();) {
				Map unit = (Map) iterator.next();
				String lotId = (String) unit.get("LOT_ID");
				String serialId = (String) unit.get("SERIAL_ID");
				String unitStatus = null;
				try {
					unitStatus = serialDao.selectSerialOperationStatus(orderId, operationKey, ALL_STEPS, lotId, serialId);
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
				if (unitStatus == null || SoluminaUtils.stringEquals(unitStatus, "PENDING")) {
					operationMove.moveOperation(orderId, operationKey, lotId, serialId, "SUPERCEDE", "N");
				}
			}
		}
	}

	/**
	 * The header of the operation in the order text: its number and title.
	 */
	public String operationDescription(String orderId, String operationNumber, Number operationKey, String editMode,
			String completeAltId) {
		Map operation = operationDao.selectOperationDescription(orderId, operationKey, ALL_STEPS);
		String number = StringUtils.defaultIfEmpty((String) operation.get("OPER_NO"), operationNumber);
		String title = (String) operation.get("OPER_TITLE");
		return StringUtils.isEmpty(title) ? StringUtils.defaultString(number) : StringUtils.defaultString(number) + " " + title;
	}

	/**
	 * The header of the operation for its side notes: see operationDescription (the operation key
	 * comes as text).
	 */
	public String operationDescriptionSideNotes(String orderId, String operationKey, String editMode, String completeAltId) {
		Number key = NumberUtils.isNumber(operationKey) ? NumberUtils.createNumber(operationKey) : null;
		if (key == null) {
			return "";
		}
		return operationDescription(orderId, null, key, editMode, completeAltId);
	}

	/**
	 * Writes the changes of sqlTable (plan changes) to the target order, one after the other (see
	 * IPlanObject.run); each change carries the alteration it is made under.
	 */
	public void orderWriteChanges(IPlanType sourceOrder, IPlanType originalOrder, IPlanType targetOrder, List sqlTable,
			String alterationId, String calledFrom) {
		if (sqlTable == null) {
			return;
		}
		for (Iterator iterator = sqlTable.iterator(); iterator.hasNext();) {
			Object change = iterator.next();
			if (change instanceof IPlanChange) {
				planObject.run((IPlanChange) change);
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug(sqlTable.size() + " change(s) written to order " + (targetOrder == null ? null : targetOrder.getOrderId())
					+ " under alteration " + alterationId + " (" + calledFrom + ")");
		}
	}

	/**
	 * Checks that the order (by number) may move to the supersede target list of the plan: it is
	 * not closed or cancelled and not under a supersede hold already.
	 */
	public void preMoveToSupercedeTargetList(String planId, String planVersion, String planRevision, String planAlterations,
			String orderNumber, String supercedeScope, String action) {
		String orderId = null;
		try {
			orderId = orderDao.selectOrderIdByOrderNumber(orderNumber);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		if (StringUtils.isEmpty(orderId)) {
			message.raiseError(ORDER_NOT_FOUND_ERROR, orderNumber);
		}
		String orderStatus = orderDao.selectOrderStatus(orderId);
		if (!SoluminaUtils.stringEquals(orderStatus, "PENDING") && !SoluminaUtils.stringEquals(orderStatus, "IN QUEUE")
				&& !SoluminaUtils.stringEquals(orderStatus, "ACTIVE")) {
			message.raiseError(ORDER_STATUS_ERROR, orderStatus);
		}
		if (SoluminaUtils.stringEquals(alterationDao.selectHoldExists(orderId, "SUPERCEDE HOLD"), "X")) {
			message.raiseError(SUPERCEDE_HOLD_ERROR);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Order " + orderNumber + " to supersede to plan " + planId + " " + planVersion + "/" + planRevision + "/"
					+ planAlterations + " (" + supercedeScope + ", " + action + ")");
		}
	}

	/**
	 * Pushes the latest revision (objectRev) of a released object to the orders that still use a
	 * previous one: each such order is altered for it, under the change request and release
	 * package given.
	 */
	public void pushLatestObjects(String objectTag, String objectId, String objectRev, String objectType, String p5,
			String changeRequestId, String plannedActionId, String releasePackageId) {
		List orders = changeRequestHelper.orderUsingAllPreviousRevOfObjectAuthoredList(objectTag, objectType, null, objectRev, objectRev);
		if (orders == null) {
			return;
		}
		for (Iterator iterator = orders.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			String orderId = (String) row.get("ORDER_ID");
			if (StringUtils.isEmpty(orderId)) {
				continue;
			}
			startAlteration(orderId, "PUSH LATEST " + StringUtils.upperCase(objectType), "CHANGE REQUEST", changeRequestId, "PUSH_LATEST_OBJECT",
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, "ORDER", p5, null, null, null, objectId,
					null, null, null, null, null, null, releasePackageId, null);
			if (logger.isDebugEnabled()) {
				logger.debug(objectType + " " + objectTag + " rev " + objectRev + " pushed to order " + orderId + " (planned action "
						+ plannedActionId + ")");
			}
		}
	}

	/**
	 * Rearranges the swim lane diagram of the order so that no column stays empty (see
	 * IOfdLink.rearrangeAllNodesOfOrderForSwimLaneToFillEmptyColumns), for swim lane display
	 * sequences only.
	 */
	public void rearrangeAllNodesOfOrderForSwimLaneToFillEmptyColumns(String orderId, String alterationId, String documentType,
			String documentSubType, String queueType, String workFlow, String displaySequence) {
		if (StringUtils.isNotEmpty(displaySequence) && !StringUtils.containsIgnoreCase(displaySequence, "Swim")) {
			return;
		}
		ofdLink.rearrangeAllNodesOfOrderForSwimLaneToFillEmptyColumns(orderId, alterationId);
	}

	/**
	 * Splits newSplitQuantity off the order (by number) into a new order of the same item and
	 * plan (newOrderNumber): the new order is created without units, the lot (with the serials
	 * given, ";"-separated) moves to it, and the old order keeps the rest. calledFrom (e.g.
	 * DI_SPLIT) tells who splits it.
	 */
	public void splitOrder(String oldOrderNumber, String newOrderNumber, Number newSplitQuantity, String lotNumber,
			String serialNumber, String p6, String owpId, String p8, String p9, String p10, String p11, String p12, String p13,
			String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23,
			String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33,
			String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43,
			String p44, String calledFrom, String p46, String sampleNumbers) {
		String orderId = orderDao.selectOrderIdByOrderNumber(oldOrderNumber);
		checkSplitDisposition(orderId);
		Map order = orderDao.selectOrderDetails(orderId);
		double inProcess = toDouble(order.get("ORDER_QTY")) - toDouble(order.get("ORDER_COMPLETE_QTY"))
				- toDouble(order.get("ORDER_SCRAP_QTY")) - toDouble(order.get("ORDER_STOP_QTY"));
		if (newSplitQuantity == null || newSplitQuantity.doubleValue() <= 0 || newSplitQuantity.doubleValue() > inProcess) {
			message.raiseError(SPLIT_QUANTITY_ERROR, newSplitQuantity == null ? null : newSplitQuantity.toString());
		}
		workOrder.createStandAloneOrder((String) order.get("ITEM_ID"), (String) order.get("ORDER_TYPE"), newOrderNumber, newSplitQuantity.toString(),
				(String) order.get("PART_NO"), (String) order.get("ITEM_TYPE"), (String) order.get("ITEM_SUBTYPE"), (String)
				order.get("PART_CHG"), (String) order.get("PROGRAM"), (String) order.get("ASGND_WORK_LOC"), null, null, "N",
				null, "N", null, null, null, null, null, null, null, null, null, null, "Split from " + oldOrderNumber, owpId,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (String)
				order.get("DISPLAY_SEQUENCE"), orderId, null, null, null, null, null, null, null, null, null, (String)
				order.get("ORDER_UOM"), null, null, null, null, null);
		String newOrderId = orderDao.selectOrderIdByOrderNumber(newOrderNumber);
		String lotId = null;
		for (Iterator iterator = serialDao.selectUnitInformation(orderId).iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			if (StringUtils.isEmpty(lotNumber) || StringUtils.equals(lotNumber, (String) unit.get("LOT_NO"))) {
				lotId = (String) unit.get("LOT_ID");
				break;
			}
		}
		if (lotId != null) {
			lot.reassignLot(orderId, newOrderId, lotId, lotNumber, StringUtils.defaultIfEmpty(serialNumber, sampleNumbers),
					newSplitQuantity);
		}
		orderDao.updateOrderDescription(orderId, Double.valueOf(-newSplitQuantity.doubleValue()), "ORDER");
		orderDao.updateOrderSplitFlag(orderId);
		if (logger.isDebugEnabled()) {
			logger.debug("Order " + oldOrderNumber + " split into " + newOrderNumber + " (" + newSplitQuantity + ", " + calledFrom + ")");
		}
	}

	/**
	 * Deletes, when a plan change is superseded into the order, the order's text objects of the
	 * change: the plan header's text (class PLANHEADER: text key1, object key2) or the
	 * operation's texts. The keys come as text.
	 */
	public void supOrderObjsDel(String orderId, String operationKey, String stepKey, String key1, String key2, String classP) {
		if (StringUtils.equalsIgnoreCase(classP, "PLANHEADER")) {
			orderDao.deleteHtReferenceOrderText(orderId, key1, key2);
		} else if (NumberUtils.isNumber(operationKey)) {
			operationDao.deleteHtReferenceOperationText(orderId, NumberUtils.createNumber(operationKey));
		}
	}

	/**
	 * Updates a note of the order (at the operation or step, when given): its type (which must
	 * be defined), title, text and user-defined fields.
	 */
	public void updateNote(String orderId, String noteId, String noteType, Number operationKey, Number stepKey, String noteTitle,
			String noteText, String ucfOrderNoteVch1, String ucfOrderNoteVch2, String ucfOrderNoteVch3, String ucfOrderNoteVch4,
			String ucfOrderNoteVch5, String ucfOrderNoteFlag1, String ucfOrderNoteFlag2, Number ucfOrderNoteNum1,
			Number ucfOrderNoteNum2, Date ucfOrderNoteDate1, String operationNumber, String p19, String p20, String p21,
			String ucfOrderNoteVch6, String ucfOrderNoteVch7, String ucfOrderNoteVch8, String ucfOrderNoteVch9,
			String ucfOrderNoteVch10, String ucfOrderNoteVch11, String ucfOrderNoteVch12, String ucfOrderNoteVch13,
			String ucfOrderNoteVch14, String ucfOrderNoteVch15, String ucfOrderNoteFlag3, String ucfOrderNoteFlag4,
			String ucfOrderNoteFlag5, Number ucfOrderNoteNum3, Number ucfOrderNoteNum4, Number ucfOrderNoteNum5,
			Date ucfOrderNoteDate2, Date ucfOrderNoteDate3, Date ucfOrderNoteDate4, Date ucfOrderNoteDate5,
			String ucfOrderNoteVch2551, String ucfOrderNoteVch2552, String ucfOrderNoteVch2553, String ucfOrderNoteVch40001,
			String ucfOrderNoteVch40002) {
		if (StringUtils.isNotEmpty(noteType) && !orderDao.selectNoteTypeExists(noteType)) {
			message.raiseError(NOTE_TYPE_ERROR, noteType);
		}
		orderDao.updateOrderNote(orderId, operationKey, stepKey, noteId, noteType, noteTitle, noteText, ucfOrderNoteVch1,
				ucfOrderNoteVch2, ucfOrderNoteVch3, ucfOrderNoteVch4, ucfOrderNoteVch5, ucfOrderNoteNum1, ucfOrderNoteNum2,
				ucfOrderNoteDate1, ucfOrderNoteFlag1, ucfOrderNoteFlag2, ucfOrderNoteVch6, ucfOrderNoteVch7, ucfOrderNoteVch8,
				ucfOrderNoteVch9, ucfOrderNoteVch10, ucfOrderNoteVch11, ucfOrderNoteVch12, ucfOrderNoteVch13, ucfOrderNoteVch14,
				ucfOrderNoteVch15, ucfOrderNoteFlag3, ucfOrderNoteFlag4, ucfOrderNoteFlag5, ContextUtil.getUsername(), operationNumber,
				p19, ucfOrderNoteNum3, ucfOrderNoteNum4, ucfOrderNoteNum5, ucfOrderNoteDate2, ucfOrderNoteDate3, ucfOrderNoteDate4,
				ucfOrderNoteDate5, ucfOrderNoteVch2551, ucfOrderNoteVch2552, ucfOrderNoteVch2553, ucfOrderNoteVch40001,
				ucfOrderNoteVch40002);
	}

	/**
	 * The verify-rework holds of the disposition order raised for the discrepancy line
	 * (discrepancyLineNumber) are copied to the new line of the split (lineNumber).
	 */
	public void updateVerifyReworkHold(String orderId, String discrepancyId, Number lineNumber, Number discrepancyLineNumber) {
		boolean copied = false;
		for (Map<String, Object> reworkHold : holdDao.selectReworkHoldDetailsForDiscrepancy(discrepancyId, discrepancyLineNumber)) {
			if (!StringUtils.equals(orderId, (String) reworkHold.get("ORDER_ID"))
					|| SoluminaUtils.stringEquals((String) reworkHold.get("HOLD_STATUS"), "CLOSED")) {
				continue;
			}
			holdDao.insertVerifyReworkHoldOnDiscrepancySplit(discrepancyId, discrepancyLineNumber, orderId, null, lineNumber,
					holdDao.selectNextHoldSequence(), (String) reworkHold.get("HOLD_ID"));
			copied = true;
		}
		if (copied) {
			hold.updateHoldStatus(orderId);
		}
	}

	private static double toDouble(Object value) {
		return (value instanceof Number) ? ((Number) value).doubleValue() : 0d;
	}
}
