package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.event.WorkOrderStatusUpdateEvent;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfor.dao.ISfplOrderDao;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Order-level lookups and upkeep shared by the work order services: the order's number, control
 * and MRO kind, its status, the effectivity of components for its units and configuration, the
 * matching manufacturing BOM, the alteration log (the snapshots of the order kept per alteration
 * revision), the disposition-block controls of a discrepancy, the starting item of an upgrade and
 * the cleanup of text grids whose objects were removed.
 */
public class OrderDetailsImpl implements IOrderDetails {

	private final Log logger = LogFactory.getLog(OrderDetailsImpl.class);

	/**
	 * Global parameter holding the mask of operation numbers, "N/A" for none.
	 */
	private static final String OPERATION_NUMBER_MASK = "OPER_NUM_MASK";

	@Reference
	private IOrderDao orderDao = null;

	@Reference
	private IOperationDao operationDao = null;

	@Reference
	private ISerialDao serialDao = null;

	@Reference
	private ISfplOrderDao sfplOrderDao = null;

	@Reference
	private IBomDao bomDao = null;

	@Reference
	private IDiscrepancyDao discrepancyDao = null;

	@Reference
	private IGlobalConfigurationDao globalConfigurationDao = null;

	@Reference
	private IGlobalConfiguration globalConfiguration = null;

	@Reference
	private IOrderHelper orderHelper = null;

	@Reference
	private IMessage message = null;

	@Reference
	private DAO dao = null;

	@Reference
	private WorkOrderDao workOrderApplicationDao = null;

	@Reference
	private SoluminaEventPublisher publisher = null;

	public String getOrderNumber(String orderId) {
		return orderDao.selectOrderNumberByOrderId(orderId);
	}

	/**
	 * The MRO flag of the order as a one-row list (MRO_FLAG "Y" or "N"), for screens that read
	 * rows.
	 */
	public List getMroFlag(String orderId) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("MRO_FLAG", isMRO(orderId));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(1);
		rows.add(row);
		return rows;
	}

	/**
	 * "Y" when the order's instructions are of an MRO type, else "N".
	 */
	public String isMRO(String orderId) {
		return orderDao.selectIsInstructionTypeMRO(orderId) ? "Y" : "N";
	}

	/**
	 * The control of the order's units: SERIAL, LOT, SERIAL-LOT or NONE, with "1" appended when
	 * the order holds a single unit (SERIAL1, LOT1, SERIAL-LOT1), so that its unit can be taken
	 * from the order instead of being chosen. A serial order holds as many units as its quantity,
	 * a lot order as many as it has lots.
	 */
	public String orderControl(String orderId) {
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);
		if (order == null) {
			return null;
		}
		boolean serial = order.isSerial();
		boolean lot = order.isLot();
		if (!serial && !lot) {
			return "NONE";
		}
		String control = serial ? (lot ? "SERIAL-LOT" : "SERIAL") : "LOT";
		boolean singleUnit;
		if (serial) {
			BigDecimal orderQuantity = order.getOrderQty();
			singleUnit = orderQuantity != null && orderQuantity.compareTo(BigDecimal.ONE) == 0;
		} else {
			singleUnit = orderDao.selectLotCount(orderId) == 1;
		}
		return singleUnit ? control + "1" : control;
	}

	/**
	 * Sets the status of the order. REOPEN makes a closed order ACTIVE again, without its actual
	 * end; CLOSE stamps the time of the close as the order's actual end, by which the dashboard's
	 * snapshot finds the orders closed since the one before; any other status (IN QUEUE on
	 * release, PENDING on a roll-up) is set as given. The close of a roll-up goes out to the
	 * outside systems as a work order status update.
	 * 
	 * @param calledFrom the action changing the status (WO RELEASE, ROLLUP, REOPEN)
	 */
	public void updateOrderStatus(String orderId, String orderStatus, String calledFrom) {
		boolean reopen = StringUtils.equalsIgnoreCase(orderStatus, "REOPEN");
		String newStatus = reopen ? "ACTIVE" : orderStatus;
		int updated = reopen || StringUtils.equals(newStatus, "CLOSE") ? orderDao.updateOrderDescription(orderId, newStatus,
				reopen ? null : new Date(), ContextUtil.getUsername()) : sfplOrderDao.updateOrderStatus(newStatus, orderId);
		if (logger.isDebugEnabled()) {
			logger.debug("Order " + orderId + " set to " + newStatus + " by " + calledFrom + " (" + updated + " row)");
		}
		if (StringUtils.equals(newStatus, "CLOSE") && StringUtils.equals(calledFrom, "ROLLUP")) {
			publishWOStatus(orderId, "the close of order " + orderId);
		}
	}

	/**
	 * Not available: the split of an order at a decision node is entered through a dialog (UDV)
	 * whose definition is not part of this installation.
	 */
	public void insertSplitOrderPre(String orderId, String nodeId, String parameters) {
		throw new UnsupportedOperationException("The split order dialog of decision node " + nodeId + " of order " + orderId
				+ " is not defined");
	}

	/**
	 * Whether a component whose effectivity is given by a unit type and a range applies to the
	 * order's units: a DATE range must hold the order's scheduled start (today when the order has
	 * none); a SERIAL range one of the serials (the given ones, else the order's); a LOT range the
	 * lot (the given one, else the order's); an ORDER range the order number. A value within the
	 * range may equal a bound; a missing bound leaves that side open. Numbers are compared as
	 * numbers, other values as text.
	 */
	public boolean isEffectivityValueValidForComponent(String[] serialNumbers, String lotNumber, String orderId, String unitType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate) {
		if (StringUtils.equalsIgnoreCase(unitType, "DATE")) {
			OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);
			Date date = (order != null && order.getSchedStartDate() != null) ? order.getSchedStartDate() : new Date();
			return (effectivityFromDate == null || !date.before(effectivityFromDate))
					&& (effectivityThruDate == null || !date.after(effectivityThruDate));
		}

		List<String> unitValues = new ArrayList<String>();
		if (StringUtils.equalsIgnoreCase(unitType, "SERIAL")) {
			if (serialNumbers != null && serialNumbers.length > 0) {
				for (String serialNumber : serialNumbers) {
					unitValues.add(serialNumber);
				}
			} else {
				for (Iterator iterator = serialDao.selectUnitInformation(orderId).iterator(); iterator.hasNext();) {
					unitValues.add((String) ((Map) iterator.next()).get("SERIAL_NO"));
				}
			}
		} else if (StringUtils.equalsIgnoreCase(unitType, "LOT")) {
			if (StringUtils.isNotEmpty(lotNumber)) {
				unitValues.add(lotNumber);
			} else {
				try {
					unitValues.add(serialDao.selectLotNumber(orderId));
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
			}
		} else if (StringUtils.equalsIgnoreCase(unitType, "ORDER")) {
			unitValues.add(getOrderNumber(orderId));
		} else {
			// A unit type without a unit value of the order cannot exclude the component.
			return true;
		}

		for (String unitValue : unitValues) {
			if (StringUtils.isNotEmpty(unitValue) && !StringUtils.equals(unitValue, "N/A")
					&& isWithinRange(unitValue, effectivityFrom, effectivityThru)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether a BOM component applies to the configuration of the order: always for an order
	 * built to no configuration, else when the component is configured for one of the order's
	 * configurations in the order's BOM.
	 */
	public boolean isEffectiveComponenentForConfig(String orderId, String componentId) {
		List configurations = orderDao.selectOrderConfigId(orderId);
		if (configurations == null || configurations.isEmpty()) {
			return true;
		}
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);
		String bomId = (order == null) ? null : order.getBomId();
		for (Iterator iterator = configurations.iterator(); iterator.hasNext();) {
			Object configuration = iterator.next();
			String configId = (configuration instanceof Map) ? (String) ((Map) configuration).get("CONFIG_ID") : (String) configuration;
			if (bomDao.isBOMComponentConfigExist(bomId, componentId, configId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes from the operation or step text (step key -1 for the operation) the grid entries of
	 * parts that are no longer on it.
	 */
	public void removeTextForInvalidComponentGrid(String orderId, Number operationKey, Number stepKey) {
		removeTextReferences(orderId, operationKey, stepKey, orderDao.selectDeletedComponentPartGrid(orderId, operationKey, stepKey, null, null, null));
	}

	/**
	 * As {@link #removeTextForInvalidComponentGrid}, for the tools grid.
	 */
	public void removeTextForInvalidToolGrid(String orderId, Number operationKey, Number stepKey) {
		removeTextReferences(orderId, operationKey, stepKey, orderDao.selectDeletedComponentToolGrid(orderId, operationKey, stepKey, null, null, null));
	}

	/**
	 * As {@link #removeTextForInvalidComponentGrid}, for the illustrations grid.
	 */
	public void removeTextForInvalidIllustrationGrid(String orderId, Number operationKey, Number stepKey) {
		removeTextReferences(orderId, operationKey, stepKey, orderDao.selectDeletedIllustrationGrid(orderId, operationKey, stepKey, null));
	}

	/**
	 * As {@link #removeTextForInvalidComponentGrid}, for the data collection grid.
	 */
	public void removeTextForInvalidDataCollectionGrid(String orderId, Number operationKey, Number stepKey) {
		removeTextReferences(orderId, operationKey, stepKey, orderDao.selectDeletedDataCollectionGrid(orderId, operationKey, stepKey, null, null, null));
	}

	/**
	 * As {@link #removeTextForInvalidComponentGrid}, for the buyoff grid.
	 */
	public void removeTextForInvalidBuyoffGrid(String orderId, Number operationKey, Number stepKey) {
		removeTextReferences(orderId, operationKey, stepKey, orderDao.selectDeletedBuyoffGrid(orderId, operationKey, stepKey, null, null, null));
	}

	/**
	 * The manufacturing BOM an order of the item builds to: the matching BOM of the type and
	 * subtype (e.g. MBOM of the order type) for the location, in a status an order may use; an
	 * empty map when none matches.
	 */
	public Map getMatchingBomDetailForOrder(String itemId, String bomType, String bomSubType, String locationId) {
		return getMatchingBomDetailForOrder(itemId, bomType, bomSubType, locationId, null);
	}

	/**
	 * As the form above, also matching the program. Whether location and program take part in the
	 * match is set by the global configuration.
	 */
	public Map<String, Object> getMatchingBomDetailForOrder(String itemId, String bomType, String bomSubType, String locationId,
			String program) {
		Map<String, Object> bomDetail = null;
		try {
			bomDetail = bomDao.getMatchingBomDetail(itemId, bomType, bomSubType, locationId, true, null, program,
					globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		return (bomDetail == null) ? new HashMap<String, Object>() : bomDetail;
	}

	/**
	 * Logs the order as it stands at the current alteration revision of the order (0 for the
	 * baseline logged before the first alteration): the order header, flow, subjects and text, and
	 * the operations the alteration changed with everything under them.
	 * 
	 * @param notes why the log is taken, e.g. Baseline or Complete Order Alteration
	 */
	public void insertOrderAlterationLog(String orderId, String alterationId, String notes) {
		Number revision = Integer.valueOf(operationDao.selectMaximumAtlerationRevOfOder(orderId));
		if (logger.isDebugEnabled()) {
			logger.debug("Alteration log of order " + orderId + " at revision " + revision + ": " + notes);
		}

		operationDao.insertOrderDesAltLog(orderId, revision, alterationId);
		operationDao.insertOrderNodeAltLog(orderId, revision, alterationId);
		operationDao.insertOrderLinkAltLog(orderId, revision, alterationId);
		operationDao.insertOrderSubjectAltLog(orderId, revision, alterationId);
		operationDao.insertOperSubjectAlterationLog(orderId, revision, alterationId);
		operationDao.insertOrderTextAltLog(orderId, revision, alterationId);
		operationDao.insertOrderTextSubVarAltLog(orderId, revision, alterationId);
		operationDao.insertHtrefOrderTextAltLog(orderId, revision, alterationId);
		operationDao.insertOrderMmObjectsSubVarAltLog(orderId, revision, alterationId);

		List operationKeys = operationDao.selectOperKeys(orderId, alterationId, revision);
		if (operationKeys == null || operationKeys.isEmpty()) {
			return;
		}
		operationDao.insertOperDescAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperTextAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperTextSubVarAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertHtrefOperTextAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperMmObjectsAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperBuyoffAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperDataColAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperDcFormulaDescAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperDcFormulaVarAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperItemsAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperToolAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperCrewAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperProcessAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperPrecedenceAltLog(orderId, revision, alterationId, operationKeys);
		operationDao.insertOperSkillAltLog(orderId, revision, alterationId, operationKeys);
	}

	/**
	 * Drops every alteration log of the order (e.g. when the order is deleted).
	 */
	public void deleteOrderAllAlterationLog(String orderId) {
		operationDao.deleteOrderDescAlterationLog(orderId);
		operationDao.deleteOrderNodeAlterationLog(orderId);
		operationDao.deleteOrderLinkAlterationLog(orderId);
		operationDao.deleteOrderSubjectAlterationLog(orderId);
		operationDao.deleteOperSubjectAlterationLog(orderId);
		operationDao.deleteOrderTextAlterationLog(orderId);
		operationDao.deleteOrderTextSubvarAlterationLog(orderId);
		operationDao.deleteHtrefOrderTextAlterationLog(orderId);
		operationDao.deleteOrderMmObjectsAlterationLog(orderId);
		operationDao.deleteOperDescAlterationLog(orderId);
		operationDao.deleteOperTextAlterationLog(orderId);
		operationDao.deleteOperTextSubvarAlterationLog(orderId);
		operationDao.deleteHtrefWidOperTextAlterationLog(orderId);
		operationDao.deleteOperMmObjectsAlterationLog(orderId);
		operationDao.deleteOperBuyoffAlterationLog(orderId);
		operationDao.deleteOperDatColAlterationLog(orderId);
		operationDao.deleteOperDcFormulaDescAlterationLog(orderId);
		operationDao.deleteOperDcFormulaVarsAlterationLog(orderId);
		operationDao.deleteOperItemsAlterationLog(orderId);
		operationDao.deleteOperToolAlterationLog(orderId);
		operationDao.deleteOperCrewAlterationLog(orderId);
		operationDao.deleteOperProcessAlterationLog(orderId);
		operationDao.deleteOperPrecedenceAlterationLog(orderId);
		operationDao.deleteOperSkillAlterationLog(orderId);
	}

	/**
	 * Deletes the unit controls (buyoffs, data collections, part and tool data collections) a
	 * disposition instruction created in its disposition block for the affected units of a
	 * discrepancy item.
	 */
	public void deleteSerialOperControlsInDI(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			Number affectedQuantity, String orderId, String componentRemovalFlag) {
		discrepancyDao.deleteSerialOperBuyoffInDI(discrepancyId, discrepancyLineNumber, affectedItemId, affectedQuantity, orderId,
				componentRemovalFlag);
		discrepancyDao.deleteSerialOperDatColInDI(discrepancyId, discrepancyLineNumber, affectedItemId, affectedQuantity, orderId,
				componentRemovalFlag);
		discrepancyDao.deleteSerialOperPartDatColInDI(discrepancyId, discrepancyLineNumber, affectedItemId, affectedQuantity, orderId,
				componentRemovalFlag);
		discrepancyDao.deleteSerialOperToolDatColInDI(discrepancyId, discrepancyLineNumber, affectedItemId, affectedQuantity, orderId,
				componentRemovalFlag);
	}

	/**
	 * Adds the unit controls of the disposition block for the units of the discrepancy item that
	 * have none yet (the remaining quantity).
	 * 
	 * @param operationElement the operation (element) of the disposition block
	 */
	public void insertRemainingSerialsInDispositionControls(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			Number affectedQuantity, String orderId, String operationElement, String componentRemovalFlag) {
		discrepancyDao.insertRemainingSerialsInDispBlockBuyoff(discrepancyId, discrepancyLineNumber, affectedItemId, affectedQuantity, orderId,
				operationElement, componentRemovalFlag);
		discrepancyDao.insertRemainingSerialsInDispBlockDC(discrepancyId, discrepancyLineNumber, affectedItemId, affectedQuantity, orderId,
				operationElement, componentRemovalFlag);
		discrepancyDao.insertRemainingSerialsInDispBlockPartDC(discrepancyId, discrepancyLineNumber, affectedItemId, affectedQuantity,
				orderId, operationElement, componentRemovalFlag);
		discrepancyDao.insertRemainingSerialsInDispBlockToolDC(discrepancyId, discrepancyLineNumber, affectedItemId, affectedQuantity,
				orderId, operationElement, componentRemovalFlag);
	}

	/**
	 * Brings the unit controls of the disposition block in line with the affected units after
	 * they changed: the controls of units no longer affected are deleted, and the units now
	 * affected get theirs. Controls of lot-type units (unitType LOT) are kept per lot and are
	 * rebuilt in the same way.
	 */
	public void adjustUnitsForControlsInDispBlock(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			Number affectedQuantity, String orderId, String operationElement, String unitType, String componentRemovalFlag) {
		if (logger.isDebugEnabled()) {
			logger.debug("Adjusting the " + unitType + " controls of discrepancy " + discrepancyId + "/" + discrepancyLineNumber);
		}
		deleteSerialOperControlsInDI(discrepancyId, discrepancyLineNumber, affectedItemId, affectedQuantity, orderId, componentRemovalFlag);
		insertRemainingSerialsInDispositionControls(discrepancyId, discrepancyLineNumber, affectedItemId, affectedQuantity, orderId,
				operationElement, componentRemovalFlag);
	}

	/**
	 * Checks the starting item (alias part) of an upgrade order: the part and change must exist
	 * (MFI_51861 otherwise). With only the order id given, the starting item recorded on the order
	 * is checked.
	 */
	public void validateStartingItem(String partNumber, String partChange, String instructionsType, String itemType, String lotNumber,
			String[] serialNumbers, String serialFlag, String lotFlag, Number quantity, String orderId) {
		String startingPartNumber = partNumber;
		String startingPartChange = partChange;
		if (StringUtils.isEmpty(startingPartNumber) && StringUtils.isNotEmpty(orderId)) {
			try {
				Map startingItem = orderDao.selectStartingItem(orderId);
				startingPartNumber = (String) startingItem.get("ALIAS_PART_NO");
				startingPartChange = (String) startingItem.get("ALIAS_PART_CHG");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
		}
		if (StringUtils.isEmpty(startingPartNumber)) {
			return;
		}
		try {
			orderDao.selectItemInfo(startingPartNumber, startingPartChange);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_51861");
		}
	}

	/**
	 * The operation numbers joined with ",".
	 */
	public String getOperationNumberList(List operations) {
		return getOperationNumberList(operations, false, ",");
	}

	public String getOperationNumberList(List operations, boolean applyMask) {
		return getOperationNumberList(operations, applyMask, ",");
	}

	/**
	 * The operation numbers (entries given as numbers or as rows holding OPER_NO) joined with the
	 * delimiter; with applyMask each is formatted with the operation number mask of the global
	 * configuration (unless the mask is N/A).
	 */
	public String getOperationNumberList(List operations, boolean applyMask, String delimiter) {
		if (operations == null || operations.isEmpty()) {
			return StringUtils.EMPTY;
		}
		String mask = applyMask ? globalConfigurationDao.selectParameterValue("FOUNDATION", OPERATION_NUMBER_MASK) : null;
		boolean masked = StringUtils.isNotEmpty(mask) && !StringUtils.equalsIgnoreCase(mask, "N/A");
		StringBuilder operationNumbers = new StringBuilder();
		for (Iterator iterator = operations.iterator(); iterator.hasNext();) {
			Object operation = iterator.next();
			Object value = (operation instanceof Map) ? ((Map) operation).get("OPER_NO") : operation;
			if (value == null) {
				continue;
			}
			String operationNumber = value.toString();
			if (masked) {
				operationNumber = orderHelper.applyMaskToOperationNumber(operationNumber, mask);
			}
			if (operationNumbers.length() > 0) {
				operationNumbers.append(StringUtils.defaultString(delimiter));
			}
			operationNumbers.append(operationNumber);
		}
		return operationNumbers.toString();
	}

	/**
	 * Not available: no error for a split of an order under alteration is defined in this
	 * installation, and no service calls the check.
	 */
	public void raiseErrorOnSplitIfOrderIsInAlteration(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("No split check for order " + orderId + " under alteration is defined");
	}

	/**
	 * Reports a scrap to the outside systems: publishes the status of the order (with its units)
	 * as a work order status update, when a listener wants it.
	 * 
	 * @param serialId the scrapped serial; null when the whole order was scrapped
	 * @param scrapOrder whether the whole order was scrapped
	 */
	public void generateWOStatusOutboundOnScrap(String orderId, String serialId, boolean scrapOrder) {
		publishWOStatus(orderId, "the scrap of " + (scrapOrder ? "order " + orderId : "serial " + serialId));
	}

	/**
	 * Publishes the status of the order (with its units) as a work order status update, when a
	 * listener wants it; action tells what changed it, for the log.
	 */
	private void publishWOStatus(String orderId, String action) {
		if (!publisher.isListenerRegistered(WorkOrderStatusUpdateEvent.class)) {
			return;
		}
		WorkOrder workOrder = workOrderApplicationDao.selectUpdateProductionOrder(new OrderKey(orderId));
		if (workOrder == null) {
			return;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Publishing WorkOrderStatusUpdateEvent for " + action);
		}
		WorkOrderStatusUpdateEvent event = new WorkOrderStatusUpdateEvent(this);
		event.addWorkOrder(workOrder);
		publisher.publishEvent(event);
	}

	/**
	 * Deletes the text references (TEXT_TYPE, REF_ID) of the given grid rows from the operation
	 * or step text.
	 */
	private void removeTextReferences(String orderId, Number operationKey, Number stepKey, List gridRows) {
		if (gridRows == null) {
			return;
		}
		for (Iterator iterator = gridRows.iterator(); iterator.hasNext();) {
			Map gridRow = (Map) iterator.next();
			orderDao.deleteHtReferenceOperationText(orderId, (String) gridRow.get("TEXT_TYPE"), (String) gridRow.get("REF_ID"), operationKey,
					stepKey);
		}
	}

	/**
	 * Whether the value lies within [from, thru]; empty bounds are open. Compared as numbers when
	 * all given values are numbers, else as text.
	 */
	private static boolean isWithinRange(String value, String from, String thru) {
		boolean numeric = SoluminaUtils.isNumeric(value) && (StringUtils.isEmpty(from) || SoluminaUtils.isNumeric(from))
				&& (StringUtils.isEmpty(thru) || SoluminaUtils.isNumeric(thru));
		if (numeric) {
			BigDecimal number = new BigDecimal(value);
			return (StringUtils.isEmpty(from) || number.compareTo(new BigDecimal(from)) >= 0)
					&& (StringUtils.isEmpty(thru) || number.compareTo(new BigDecimal(thru)) <= 0);
		}
		return (StringUtils.isEmpty(from) || value.compareTo(from) >= 0) && (StringUtils.isEmpty(thru) || value.compareTo(thru) <= 0);
	}
}
