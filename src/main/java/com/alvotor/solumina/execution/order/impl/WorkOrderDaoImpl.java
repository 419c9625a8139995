/*
 * Reads and writes work orders, their operations, units, holds, requests and notes for the order
 * application and its outbound messages. Entities come from the dao as OrderDesc, OperDesc and
 * Holds objects, while single columns, unit lists and all changes go through parameterized SQL
 * built in StringBuilders. Every SQL write stamps UPDT_USERID with the context user, TIME_STAMP
 * with getTimestampFunction() and LAST_ACTION. loadOrder is the shared path for reading an order:
 * the public selects resolve a number or key to an order id and then call it to attach the
 * operation rows. Message copies (WorkOrderImpl, WorkOrderOperationImpl, WorkOrderHoldImpl) are
 * built by copyHeader and toWorkOrderHold, while other selects return the session entities
 * themselves.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.Effectivity;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.execution.order.AsWorkedBom;
import com.alvotor.solumina.execution.order.OperationKey;
import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.OrderNotes;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.UnitKey;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.WorkOrderHold;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderOperationHold;
import com.alvotor.solumina.execution.order.WorkOrderRequest;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderOperationImpl;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.domain.HtrefWidOperText;
import com.alvotor.solumina.sffnd.domain.HtrefWidOperTextId;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkCenterDefId;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDefId;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;
import com.alvotor.solumina.sfwid.domain.Holds;
import com.alvotor.solumina.sfwid.domain.HoldsId;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OperDescId;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.systemadmin.location.Location;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the work orders of the execution module. Orders, operations and holds are read
 * as the Hibernate entities (OrderDesc, OperDesc, Holds) through the hibernateDAO, which also
 * implement the WorkOrder, WorkOrderOperation and WorkOrderOperationHold interfaces; keys and
 * single columns are looked up, and simple changes made, with parameterized SQL.
 * <p>
 * The operations of an order are not a mapped collection of OrderDesc, so they are read here
 * (the operation rows, STEP_KEY -1, in operation number order) and put on the order.
 * </p>
 */
public class WorkOrderDaoImpl extends JdbcDaoSupport implements WorkOrderDao {

	/** The step key of the row that describes an operation itself. */
	private static final BigDecimal OPERATION_STEP_KEY = new BigDecimal(-1);

	/** Hold type of the holds an alteration puts on an order or its operations. */
	private static final String ALTERATION_HOLD = "ALTERATION";

	/** Hold type of the order-level hold of an alteration started through work scope. */
	private static final String WORK_SCOPE_HOLD = "WORK SCOPE HOLD";

	protected Log logger = LogFactory.getLog(WorkOrderDaoImpl.class);

	/**
	 * Entity access for OrderDesc, OperDesc, Holds and the location defs: get by id, select by
	 * ObjectQuery, and flush and evict in selectUpdateProductionOrder. It must be set through
	 * setDao before any method that reads an entity runs.
	 */
	protected DAO dao;

	protected IMessage message;

	/**
	 * Turns location, department and center names into ids in updateWorkOrderOperAssignedLocation;
	 * each lookup there takes the ids found before it.
	 */
	protected ILocDeptCentrDao locDeptCentrDao;

	/** Ids of new order requests and notes. */
	protected DataFieldMaxValueIncrementer soluminaSequence;

	// ------------------------------------------------------------------ orders

	/**
	 * The order with the number, as a WorkOrder with its operations; null when there is none.
	 */
	public WorkOrder selectOrder(String orderNo) {
		// Two steps: SQL resolves the number to an id, then loadOrder reads the entity and its
		// operations. An unknown number stops at the first step and gives null, with no entity
		// read.
		String orderId = selectOrderId(orderNo);
		return orderId == null ? null : loadOrder(orderId);
	}

	/**
	 * The order with the key, with its operations; null when there is none.
	 */
	public WorkOrder selectWorkOrder(OrderKey orderKey) {
		// A key without an order id is treated like no key, so callers get null rather than a dao
		// lookup with a null id.
		if (orderKey == null || orderKey.getOrderID() == null) {
			return null;
		}
		return loadOrder(orderKey.getOrderID());
	}

	/**
	 * The order with the key, with its operations, each operation marked with the alteration
	 * (the alteration that was completed, or a pseudo alteration such as "WO RELEASE") so that the
	 * outbound messages carry it.
	 */
	public WorkOrder selectWorkOrder(OrderKey orderKey, String alterationId) {
		// The cast holds because the key form returns what loadOrder built, and that is an
		// OrderDesc.
		OrderDesc order = (OrderDesc) selectWorkOrder(orderKey);
		if (order != null) {
			// Each operation the order hands out is marked in place on the entity, so the returned
			// order itself carries the alteration id; a null alterationId is passed on as it is.
			Iterator operations = order.getAllOperations();
			while (operations.hasNext()) {
				((WorkOrderOperation) operations.next()).changeAlterationId(alterationId);
			}
		}
		return order;
	}

	/**
	 * The order with the order number (the MES document id of a production order); null when the
	 * number is missing or no such order exists.
	 */
	public WorkOrder selectWorkOrder(OrderID orderNumber) {
		// A missing OrderID or a missing number gives null before any SQL runs.
		if (orderNumber == null || StringUtils.isEmpty(orderNumber.getOrderNumber())) {
			return null;
		}
		return selectOrder(orderNumber.getOrderNumber());
	}

	/**
	 * The order as it is sent in a production order update (UpdateProductionOrder): a
	 * WorkOrderImpl with the header values of the order and the status of each of its units
	 * (UnitStatusImpl), as stored: the session's changes are written, and its copy of the order,
	 * which misses the changes made by SQL since it was read (the complete quantity of a
	 * completion or reopen), is read again. Null when there is no such order.
	 */
	public WorkOrder selectUpdateProductionOrder(OrderKey productionOrderKey) {
		if (productionOrderKey == null || productionOrderKey.getOrderID() == null) {
			return null;
		}
		// The flush must come first: it writes the session's pending changes, and only then does
		// the evict drop the session copy, so the get below reads the row as stored, including
		// quantities changed by direct SQL since the order was loaded. Evicting first would drop
		// those pending changes instead of writing them.
		dao.flush();
		dao.evict(OrderDesc.class, productionOrderKey.getOrderID());
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, productionOrderKey.getOrderID());
		// The order can be gone even for a well-formed key; the result is then null, as for a null
		// key.
		if (order == null) {
			return null;
		}
		// The result is a fresh WorkOrderImpl, so the unit data set below never touches the
		// entity.
		WorkOrderImpl workOrder = copyHeader(order);

		List unitStatuses = new ArrayList();
		Map<UnitID, Unit> units = new HashMap<UnitID, Unit>();
		// One row per serial of each lot, plus one row with null serial columns for each lot
		// without a serial, because of the outer join in selectOrderUnits; rows come sorted by lot
		// number, then serial number.
		Iterator rows = selectOrderUnits(order.getOrderId()).iterator();
		while (rows.hasNext()) {
			Map row = (Map) rows.next();
			// For a lot row the serial number is null, so the UnitID names the lot only, and the
			// key pairs LOT_ID with a null SERIAL_ID.
			UnitImpl unit = new UnitImpl(new UnitID((String) row.get("SERIAL_NO"), (String) row.get("LOT_NO")));
			unit.setUnitKey((String) row.get("LOT_ID"), (String) row.get("SERIAL_ID"));
			units.put(unit.getUnitID(), unit);

			UnitStatusImpl unitStatus = new UnitStatusImpl(unit);
			// A unit without a serial (a lot) has the status of the order.
			unitStatus.setStatus(row.get("SERIAL_ID") == null ? order.getOrderStatus() : (String) row.get("SERIAL_STATUS"));
			// The hold status follows the same rule: a serialless lot takes the order's hold
			// status, while a serial in the same order reports its own SERIAL_HOLD_STATUS.
			unitStatus.setSerialHoldStatus(row.get("SERIAL_ID") == null ? order.getOrderHoldStatus()
					: (String) row.get("SERIAL_HOLD_STATUS"));
			// Dates, reasons and notes come from the serial columns, so for a lot row they stay
			// null.
			unitStatus.setActualStartDate((Date) row.get("ACTUAL_START_DATE"));
			unitStatus.setActualEndDate((Date) row.get("ACTUAL_END_DATE"));
			unitStatus.setRevisedStartDate((Date) row.get("REVISED_START_DATE"));
			unitStatus.setRevisedEndDate((Date) row.get("REVISED_END_DATE"));
			unitStatus.setStatusChangeReason((String) row.get("STATUS_CHG_REASON"));
			unitStatus.setStatusChangeNotes((String) row.get("STATUS_CHG_NOTES"));
			unitStatuses.add(unitStatus);
		}
		// Both collections are set even when empty: an order without lot rows gets an empty map
		// and an empty list, not null.
		workOrder.setOrderUnits(units);
		workOrder.setOrderUnitStatuses(unitStatuses);
		return workOrder;
	}

	/**
	 * The operation as an UpdateConfirmWIP reports it; see the three-key form.
	 */
	public WorkOrderOperation selectConfirmWIPOperation(OrderKey orderKey, OperationKey operationKey) {
		// A null unit key means no unit filter, so the status of every unit at the operation is
		// read.
		return selectConfirmWIPOperation(orderKey, operationKey, null);
	}

	/**
	 * The operation of the order as an UpdateConfirmWIP reports it, as stored: a WorkOrderOperationImpl with its number,
	 * status and status change reason, hold status, actual dates and complete and scrap quantities, its order (a
	 * WorkOrderImpl with the header values and the PLM number of the order) and the status at the operation of each unit
	 * that has one (UnitStatusImpl), of the unit only when a unit key is given. Null when there is no such operation.
	 */
	public WorkOrderOperation selectConfirmWIPOperation(OrderKey orderKey, OperationKey operationKey, UnitKey unitKey) {
		// orderKey and operationKey must not be null; both are dereferenced without a check. The
		// entity is read before the SQL but checked only after it, so a missing order still runs
		// the first query.
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderKey.getOrderID());
		// Reads the operation row itself (STEP_KEY -1), not its steps; only the first row returned
		// is used.
		StringBuilder select = new StringBuilder()
				.append("SELECT OPER_NO, OPER_STATUS, STATUS_CHG_REASON, OPER_HOLD_STATUS, ACTUAL_START_DATE, ACTUAL_END_DATE, ")
				.append("       COMPLETE_QTY, SCRAP_QTY ")
				.append("FROM SFWID_OPER_DESC ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND OPER_KEY = ? ")
				.append("  AND STEP_KEY = -1 ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderKey.getOrderID());
		params.addParameter(operationKey.getOperKey());
		List rows = queryForList(select.toString(), params);
		// A missing order and a missing operation row both give null.
		if (order == null || rows.isEmpty()) {
			return null;
		}
		Map row = (Map) rows.get(0);
		// The order copy gets the PLM number as well, which copyHeader leaves out.
		WorkOrderImpl workOrder = copyHeader(order);
		workOrder.setExternalPlmNo(order.getExternalPlmNo());
		WorkOrderOperationImpl operation = new WorkOrderOperationImpl();
		// The operation is rebuilt from the row rather than taken from the entity, so it shows
		// what SQL last wrote.
		operation.changeOperationId(new OperationID((String) row.get("OPER_NO")));
		// The key is built from the passed order key and the operation key, which ties the
		// operation back to its order.
		operation.setOrderOperationKey(new OperationKey(operationKey.getOperKey(), orderKey));
		operation.setOrderNo(order.getOrderNo());
		operation.setWorkOrder(workOrder);
		operation.setOperationStatus((String) row.get("OPER_STATUS"));
		operation.setStatusChangeReason((String) row.get("STATUS_CHG_REASON"));
		operation.setOperationHoldStatus((String) row.get("OPER_HOLD_STATUS"));
		operation.setActualStartDate((Date) row.get("ACTUAL_START_DATE"));
		operation.setActualEndDate((Date) row.get("ACTUAL_END_DATE"));
		// Row values are plain Objects; toBigDecimal converts them by their text, so an Integer 5
		// becomes 5 and a null stays null.
		operation.setOperationCompleteQty(toBigDecimal(row.get("COMPLETE_QTY")));
		operation.setOperationScrapQty(toBigDecimal(row.get("SCRAP_QTY")));

		// Status of each unit at this operation. The inner join drops a unit row that has no lot
		// row; the outer join keeps lot-level rows, whose SERIAL_NO is null.
		select = new StringBuilder()
				.append("SELECT U.LOT_ID, U.SERIAL_ID, L.LOT_NO, S.SERIAL_NO, U.SERIAL_OPER_STATUS, U.STATUS_CHG_REASON, ")
				.append("       U.SERIAL_OPER_HOLD_STATUS, U.ACTUAL_START_DATE, U.ACTUAL_END_DATE ")
				.append("FROM SFWID_SERIAL_OPER U ")
				.append("JOIN SFWID_LOT_DESC L ON L.ORDER_ID = U.ORDER_ID AND L.LOT_ID = U.LOT_ID ")
				.append("LEFT OUTER JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = U.ORDER_ID AND S.LOT_ID = U.LOT_ID AND S.SERIAL_ID = U.SERIAL_ID ")
				.append("WHERE U.ORDER_ID = ? ")
				.append("  AND U.OPER_KEY = ? ")
				.append("  AND U.STEP_KEY = -1 ");
		params = new ParameterHolder();
		params.addParameter(orderKey.getOrderID());
		params.addParameter(operationKey.getOperKey());
		// With a unit key the result narrows to that lot and serial. SQL equality never matches
		// NULL, so a unit key with a null serial id selects no row.
		if (unitKey != null) {
			select.append("  AND U.LOT_ID = ? AND U.SERIAL_ID = ? ");
			params.addParameter(unitKey.getLotID());
			params.addParameter(unitKey.getSerialID());
		}
		// Appended after the optional filter so that ORDER BY stays the last clause of the
		// statement.
		select.append("ORDER BY L.LOT_NO, S.SERIAL_NO ");
		Iterator units = queryForList(select.toString(), params).iterator();
		while (units.hasNext()) {
			Map unitRow = (Map) units.next();
			UnitImpl unit = new UnitImpl(new UnitID((String) unitRow.get("SERIAL_NO"), (String) unitRow.get("LOT_NO")));
			unit.setUnitKey((String) unitRow.get("LOT_ID"), (String) unitRow.get("SERIAL_ID"));
			UnitStatusImpl unitStatus = new UnitStatusImpl(unit);
			unitStatus.setStatus((String) unitRow.get("SERIAL_OPER_STATUS"));
			unitStatus.setStatusChangeReason((String) unitRow.get("STATUS_CHG_REASON"));
			unitStatus.setSerialHoldStatus((String) unitRow.get("SERIAL_OPER_HOLD_STATUS"));
			unitStatus.setActualStartDate((Date) unitRow.get("ACTUAL_START_DATE"));
			unitStatus.setActualEndDate((Date) unitRow.get("ACTUAL_END_DATE"));
			// Units are added in lot-number then serial-number order; an operation without unit
			// rows is returned with none.
			operation.insertUnitStatus(unitStatus);
		}
		return operation;
	}

	/**
	 * The order with the changes of one alteration marked for the revision delta message: the
	 * order itself is a "Change" when the alteration last changed its header; an operation is an
	 * "Add" when the alteration last changed its header and the alteration's baseline copy
	 * (SFWID_OPER_DESC_ALT rows completed by it) does not hold it, a "Change" when the baseline
	 * holds it, and an operation of the baseline that the order no longer has is added to the
	 * order as a "Delete" (an operation object that is not saved).
	 */
	public WorkOrder selectWorkOrderDelta(OrderKey orderKey, String deltaId) {
		// Starts from the full order with its operations from loadOrder, so the set read below is
		// the LinkedHashSet in operation number order.
		OrderDesc order = (OrderDesc) selectWorkOrder(orderKey);
		if (order == null) {
			return null;
		}
		// A null deltaId never marks the order, even when the last header alteration id is null
		// too.
		if (deltaId != null && StringUtils.equals(order.getLastOrderHdrChgAltId(), deltaId)) {
			order.setDeltaOrderActionCode("Change");
		}

		// Baseline rows keyed by operation key. With a null deltaId the query matches no row,
		// because COMPLETE_ALT_ID = NULL is never true, so no operation gets a code.
		Map baselineOperations = new HashMap();
		Iterator baseline = selectBaselineOperations(order.getOrderId(), deltaId).iterator();
		while (baseline.hasNext()) {
			Map row = (Map) baseline.next();
			// OPER_KEY is converted so it compares with the BigDecimal keys of the entities.
			// BigDecimal.equals also compares scale, so both sides must carry the same scale for a
			// key to match.
			baselineOperations.put(toBigDecimal(row.get("OPER_KEY")), row);
		}

		// This is the live set that loadOrder put on the entity, so operations added to it below
		// become part of the returned order.
		Set operations = order.getOperDescs();
		Set currentKeys = new HashSet();
		Iterator iterator = operations.iterator();
		while (iterator.hasNext()) {
			OperDesc operation = (OperDesc) iterator.next();
			BigDecimal operationKey = operation.getId().getOperKey();
			currentKeys.add(operationKey);
			// Presence in the baseline decides first: such an operation is a Change whatever
			// alteration last changed it. Example: baseline keys 10 and 20, order keys 20 and 30,
			// with 30 last changed by this delta: 20 becomes Change, 30 becomes Add, and 10 is
			// added as Delete.
			if (baselineOperations.containsKey(operationKey)) {
				operation.setDeltaOperationActionCode("Change");
			} else if (deltaId != null && StringUtils.equals(operation.getLastOperHdrChgAltId(), deltaId)) {
				operation.setDeltaOperationActionCode("Add");
			}
		}

		// A second pass over the baseline is needed because currentKeys is only complete once the
		// loop above has seen every operation.
		Iterator deleted = baselineOperations.entrySet().iterator();
		while (deleted.hasNext()) {
			Map.Entry entry = (Map.Entry) deleted.next();
			if (currentKeys.contains(entry.getKey())) {
				continue;
			}
			Map row = (Map) entry.getValue();
			// A new OperDesc represents the removed operation: only its id, number, title and
			// order are set, with STEP_KEY -1 as for every operation row.
			OperDesc operation = new OperDesc();
			operation.setId(new OperDescId(order.getOrderId(), (BigDecimal) entry.getKey(), OPERATION_STEP_KEY));
			operation.setOperNo((String) row.get("OPER_NO"));
			operation.setTitle((String) row.get("TITLE"));
			operation.setOrderDesc(order);
			operation.setDeltaOperationActionCode("Delete");
			// Delete entries come after the current operations in the set's iteration order, and
			// the HashMap gives them no fixed order among themselves.
			operations.add(operation);
		}
		return order;
	}

	/**
	 * The serial and lot ids of the units of the order with the number (rows with SERIAL_ID and
	 * LOT_ID; SERIAL_ID is null for a lot without serials).
	 */
	public List selectSerialIdAndLotIdFromOrderNumber(OrderID orderID) {
		// One row per serial, or one row with a null SERIAL_ID for each serialless lot; an unknown
		// number gives an empty list.
		StringBuilder select = new StringBuilder()
				.append("SELECT L.LOT_ID, S.SERIAL_ID ")
				.append("FROM SFWID_ORDER_DESC O ")
				.append("JOIN SFWID_LOT_DESC L ON L.ORDER_ID = O.ORDER_ID ")
				.append("LEFT OUTER JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = L.ORDER_ID AND S.LOT_ID = L.LOT_ID ")
				.append("WHERE O.ORDER_NO = ? ");
		ParameterHolder params = new ParameterHolder();
		// A null OrderID is bound as a null parameter, and ORDER_NO = NULL matches nothing, so the
		// list is then empty.
		params.addParameter(orderID == null ? null : orderID.getOrderNumber());
		return queryForList(select.toString(), params);
	}

	/**
	 * The orders (rows with ORDER_ID) that hold the serial or the lot: the order itself and the
	 * orders split from it or into it, which keep the unit ids.
	 */
	public List selectRelatedOrderIds(String serialId, String lotId) {
		// UNION drops duplicate order ids, so an order holding both the serial and the lot appears
		// once. Either id may be null, and then its half of the union matches no row.
		StringBuilder select = new StringBuilder()
				.append("SELECT ORDER_ID FROM SFWID_SERIAL_DESC WHERE SERIAL_ID = ? ")
				.append("UNION ")
				.append("SELECT ORDER_ID FROM SFWID_LOT_DESC WHERE LOT_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(serialId);
		params.addParameter(lotId);
		return queryForList(select.toString(), params);
	}

	/**
	 * Appends the note to the notes of the holds of the order that are not closed.
	 */
	public void updateWorkOrderHoldNote(String orderId, String note) {
		// Only holds not CLOSED are touched, and the note is added after the existing notes rather
		// than in their place.
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_HOLDS ")
				.append("SET NOTES = NVL(NOTES, '') || ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND HOLD_STATUS <> 'CLOSED' ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(note);
		// The acting user is read from the security context at call time.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(orderId);
		update(update.toString(), params);
	}

	/**
	 * Sets the status and the note of the work order request (SFWID_ORDER_REQUEST) the ERP
	 * answered.
	 */
	public void updateWorkOrderRequestStatus(String status, String note, String requestId) {
		// The status is replaced while the note is appended, so repeated answers build up in
		// REQUEST_NOTE.
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_ORDER_REQUEST ")
				.append("SET REQUEST_STATUS = ?, ")
				.append("    REQUEST_NOTE = NVL(REQUEST_NOTE, '') || ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE REQUEST_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(status);
		params.addParameter(note);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(requestId);
		update(update.toString(), params);
	}

	/**
	 * The lock flag (Y when the ERP locked it) of the operation; null when it has none.
	 */
	public String selectLockFlag(String orderId, Number operationKey) {
		StringBuilder select = new StringBuilder()
				.append("SELECT LOCK_FLAG ")
				.append("FROM SFWID_OPER_DESC ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND OPER_KEY = ? ")
				.append("  AND STEP_KEY = -1 ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		// Only the operation row (STEP_KEY -1) is read; a missing row and a row with a null flag
		// both give null.
		List rows = queryForList(select.toString(), params);
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("LOCK_FLAG");
	}

	// ------------------------------------------------------------------ holds

	/**
	 * The open (not closed) alteration hold of the operation, the latest when there are several;
	 * null when there is none.
	 */
	public WorkOrderOperationHold selectOpenOperationAlterationHold(String orderId, String operationNo) {
		// Newest first by TIME_STAMP, so the first row is the latest hold. The operation is
		// matched by its number, not its key.
		StringBuilder select = new StringBuilder()
				.append("SELECT HOLD_ID ")
				.append("FROM SFWID_HOLDS ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND OPER_NO = ? ")
				.append("  AND HOLD_TYPE = ? ")
				.append("  AND HOLD_STATUS <> 'CLOSED' ")
				.append("ORDER BY TIME_STAMP DESC ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationNo);
		params.addParameter(ALTERATION_HOLD);
		List rows = queryForList(select.toString(), params);
		if (rows.isEmpty()) {
			return null;
		}
		String holdId = (String) ((Map) rows.get(0)).get("HOLD_ID");
		// The entity is returned as it is, Holds serving as the WorkOrderOperationHold. The
		// HoldsId pairs the hold id with the order id; a hold removed between the two reads gives
		// null.
		return (Holds) dao.get(Holds.class, new HoldsId(holdId, orderId));
	}

	/**
	 * The open order-level hold (no operation) of the order's alteration, an ALTERATION or a WORK
	 * SCOPE HOLD, the latest when there are several, as a WorkOrderHoldImpl whose original work
	 * order is the order with its operations.
	 *
	 * @throws EmptyResultDataAccessException when the order has no such hold
	 */
	public WorkOrderHold selectOpenOrderAlterationHold(String orderId) {
		StringBuilder select = new StringBuilder()
				.append("SELECT HOLD_ID ")
				.append("FROM SFWID_HOLDS ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND OPER_NO IS NULL ")
				.append("  AND HOLD_TYPE IN (?, ?) ")
				.append("  AND HOLD_STATUS <> 'CLOSED' ")
				.append("ORDER BY TIME_STAMP DESC ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(ALTERATION_HOLD);
		params.addParameter(WORK_SCOPE_HOLD);
		// Unlike the operation form, having no hold is an error here, not null; the expected size
		// of 1 says one row was wanted.
		List rows = queryForList(select.toString(), params);
		if (rows.isEmpty()) {
			throw new EmptyResultDataAccessException("No open alteration hold on order " + orderId, 1);
		}
		String holdId = (String) ((Map) rows.get(0)).get("HOLD_ID");
		// The entity can still be missing when the row vanished after the query; that is reported
		// the same way as no hold.
		Holds holds = (Holds) dao.get(Holds.class, new HoldsId(holdId, orderId));
		if (holds == null) {
			throw new EmptyResultDataAccessException("No open alteration hold on order " + orderId, 1);
		}
		// The entity is copied into a WorkOrderHoldImpl, and the order is read again through
		// loadOrder so the hold carries the order with its operations.
		WorkOrderHoldImpl hold = toWorkOrderHold(holds);
		hold.setWorkOrderOrig(loadOrder(orderId));
		return hold;
	}

	// ------------------------------------------------------------------ updates of the order application

	/**
	 * Writes the header values of the order that the ERP maintains: customer, customer order,
	 * work location, schedule, priority, contract, unit, program, stock location, accounts, ERP
	 * number and the order user fields. The status and the quantity are left alone; they change
	 * through release, status updates and updateWorkOrderQty.
	 */
	@Override
	public void updateWorkOrderHeader(WorkOrder workOrder) {
		// The SET list and the parameters must stay in the same order: 13 header values, 15 VCH
		// fields, then NUM, FLAG and DATE interleaved for each index 1 to 5, 5 long fields, the
		// user and the order id, 50 placeholders in all.
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_ORDER_DESC ")
				.append("SET ORDER_CUST_ID = ?, CUSTOMER_ORDER_NO = ?, ASGND_WORK_LOC = ?, ")
				.append("    SCHED_START_DATE = ?, SCHED_END_DATE = ?, SCHED_PRIORITY = ?, ")
				.append("    CONTRACT_NO = ?, UNIT_NO = ?, PROGRAM = NVL(?, PROGRAM), ")
				.append("    INVENTORY_STOCK_LOC = ?, ACCOUNT_LABOR = ?, ACCOUNT_MATERIAL = ?, ")
				.append("    EXTERNAL_ERP_NO = NVL(?, EXTERNAL_ERP_NO), ");
		// Builds UCF_ORDER_VCH1 = ? through UCF_ORDER_VCH15 = ?, each followed by a comma for the
		// next column.
		for (int i = 1; i <= 15; i++) {
			update.append("UCF_ORDER_VCH").append(i).append(" = ?, ");
		}
		// Columns are grouped per index (NUM1, FLAG1, DATE1, NUM2 and so on), which the parameter
		// loop further down follows.
		for (int i = 1; i <= 5; i++) {
			update.append("UCF_ORDER_NUM").append(i).append(" = ?, ");
			update.append("UCF_ORDER_FLAG").append(i).append(" = ?, ");
			update.append("UCF_ORDER_DATE").append(i).append(" = ?, ");
		}
		update.append("    UCF_ORDER_VCH255_1 = ?, UCF_ORDER_VCH255_2 = ?, UCF_ORDER_VCH255_3 = ?, ")
				.append("    UCF_ORDER_VCH4000_1 = ?, UCF_ORDER_VCH4000_2 = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(workOrder.getOrderCustId());
		params.addParameter(workOrder.getCustomerOrderNo());
		// The work location is written by its value; a null location clears the column.
		params.addParameter(workOrder.getAsgndWorkLoc() == null ? null : workOrder.getAsgndWorkLoc().getValue());
		params.addParameter(workOrder.getSchedStartDate());
		params.addParameter(workOrder.getSchedEndDate());
		params.addParameter(workOrder.getSchedPriority());
		params.addParameter(workOrder.getContractNo());
		params.addParameter(workOrder.getUnitNo());
		// PROGRAM and EXTERNAL_ERP_NO use NVL, so a null or blank value (trimToNull turns spaces
		// into null) keeps the stored one, while a null in any other field clears its column.
		params.addParameter(StringUtils.trimToNull(workOrder.getProgram()));
		params.addParameter(workOrder.getInventoryStockLoc());
		params.addParameter(workOrder.getAccountLabor());
		params.addParameter(workOrder.getAccountMaterial());
		params.addParameter(StringUtils.trimToNull(workOrder.getExternalErpNo()));
		// The 15 VCH getters, in column order 1 to 15.
		String[] vch = { workOrder.getOrderVarChar1(), workOrder.getOrderVarChar2(), workOrder.getOrderVarChar3(),
				workOrder.getOrderVarChar4(), workOrder.getOrderVarChar5(), workOrder.getOrderVarChar6(),
				workOrder.getOrderVarChar7(), workOrder.getOrderVarChar8(), workOrder.getOrderVarChar9(),
				workOrder.getOrderVarChar10(), workOrder.getOrderVarChar11(), workOrder.getOrderVarChar12(),
				workOrder.getOrderVarChar13(), workOrder.getOrderVarChar14(), workOrder.getOrderVarChar15() };
		for (int i = 0; i < vch.length; i++) {
			params.addParameter(vch[i]);
		}
		BigDecimal[] num = { workOrder.getOrderNum1(), workOrder.getOrderNum2(), workOrder.getOrderNum3(),
				workOrder.getOrderNum4(), workOrder.getOrderNum5() };
		Character[] flag = { workOrder.getOrderFlag1(), workOrder.getOrderFlag2(), workOrder.getOrderFlag3(),
				workOrder.getOrderFlag4(), workOrder.getOrderFlag5() };
		Date[] date = { workOrder.getOrderDate1(), workOrder.getOrderDate2(), workOrder.getOrderDate3(),
				workOrder.getOrderDate4(), workOrder.getOrderDate5() };
		// Each pass adds num, flag and date for one index, matching the interleaved SET clause; a
		// Character flag Y is bound as the String "Y", and a null flag as null.
		for (int i = 0; i < 5; i++) {
			params.addParameter(num[i]);
			params.addParameter(flag[i] == null ? null : flag[i].toString());
			params.addParameter(date[i]);
		}
		// By position, LongVarChar1 to 3 fill UCF_ORDER_VCH255_1 to 3, and LongVarChar4 and 5 fill
		// UCF_ORDER_VCH4000_1 and 2.
		params.addParameter(workOrder.getOrderLongVarChar1());
		params.addParameter(workOrder.getOrderLongVarChar2());
		params.addParameter(workOrder.getOrderLongVarChar3());
		params.addParameter(workOrder.getOrderLongVarChar4());
		params.addParameter(workOrder.getOrderLongVarChar5());
		params.addParameter(ContextUtil.getUsername());
		// getOrderKey() must be set. No row count is returned, so an order id that matches no row
		// passes without notice.
		params.addParameter(workOrder.getOrderKey().getOrderID());
		update(update.toString(), params);
	}

	/**
	 * Records the plan the order was created from (plan id, version, revision, alterations,
	 * number, title and type) on the order header.
	 */
	@Override
	public void updateWorkOrderHeaderInfo(WorkOrder workOrder) {
		// Plan fields are overwritten as given, nulls included, except PLAN_TYPE, which a null
		// leaves as stored through NVL.
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_ORDER_DESC ")
				.append("SET PLAN_ID = ?, PLAN_VERSION = ?, PLAN_REVISION = ?, PLAN_ALTERATIONS = ?, ")
				.append("    PLAN_NO = ?, PLAN_TITLE = ?, PLAN_TYPE = NVL(?, PLAN_TYPE), ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(workOrder.getPlanId());
		params.addParameter(workOrder.getPlanVersion());
		params.addParameter(workOrder.getPlanRevision());
		params.addParameter(workOrder.getPlanAlterations());
		params.addParameter(workOrder.getPlanNo());
		params.addParameter(workOrder.getPlanTitle());
		params.addParameter(workOrder.getPlanType());
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(workOrder.getOrderKey().getOrderID());
		update(update.toString(), params);
	}

	/**
	 * Writes the scheduled and revised dates of the operation.
	 */
	@Override
	public void updateWorkOrderOperSchedule(WorkOrderOperation workOrderOperation) {
		// The operation key must carry its order key; together with STEP_KEY -1 both parts name
		// the operation row.
		OperationKey key = workOrderOperation.getOrderOperationKey();
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_OPER_DESC ")
				.append("SET SCHED_START_DATE = ?, SCHED_END_DATE = ?, ")
				.append("    REVISED_START_DATE = ?, REVISED_END_DATE = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ");
		ParameterHolder params = new ParameterHolder();
		// All four dates are written as given, so a null date clears the stored one.
		params.addParameter(workOrderOperation.getSchedStartDate());
		params.addParameter(workOrderOperation.getSchedEndDate());
		params.addParameter(workOrderOperation.getRevisedStartDate());
		params.addParameter(workOrderOperation.getRevisedEndDate());
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(key.getOrderKey().getOrderID());
		params.addParameter(key.getOperKey());
		update(update.toString(), params);
	}

	/**
	 * Writes the order operation user fields of the operation.
	 */
	@Override
	public void updateWorkOrderOperationUCFs(WorkOrderOperation operation) {
		OperationKey key = operation.getOrderOperationKey();
		// Same layout as updateWorkOrderHeader on the UCF_ORDER_OPER columns: 15 VCH, interleaved
		// NUM, FLAG and DATE for 1 to 5, 5 long fields, the user and the two key values, 38
		// placeholders.
		StringBuilder update = new StringBuilder("UPDATE SFWID_OPER_DESC SET ");
		for (int i = 1; i <= 15; i++) {
			update.append("UCF_ORDER_OPER_VCH").append(i).append(" = ?, ");
		}
		for (int i = 1; i <= 5; i++) {
			update.append("UCF_ORDER_OPER_NUM").append(i).append(" = ?, ");
			update.append("UCF_ORDER_OPER_FLAG").append(i).append(" = ?, ");
			update.append("UCF_ORDER_OPER_DATE").append(i).append(" = ?, ");
		}
		update.append("UCF_ORDER_OPER_VCH255_1 = ?, UCF_ORDER_OPER_VCH255_2 = ?, UCF_ORDER_OPER_VCH255_3 = ?, ")
				.append("UCF_ORDER_OPER_VCH4000_1 = ?, UCF_ORDER_OPER_VCH4000_2 = ?, ")
				.append("UPDT_USERID = ?, ")
				.append("TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ");
		ParameterHolder params = new ParameterHolder();
		String[] vch = { operation.getOrderOperVch1(), operation.getOrderOperVch2(), operation.getOrderOperVch3(),
				operation.getOrderOperVch4(), operation.getOrderOperVch5(), operation.getOrderOperVch6(),
				operation.getOrderOperVch7(), operation.getOrderOperVch8(), operation.getOrderOperVch9(),
				operation.getOrderOperVch10(), operation.getOrderOperVch11(), operation.getOrderOperVch12(),
				operation.getOrderOperVch13(), operation.getOrderOperVch14(), operation.getOrderOperVch15() };
		for (int i = 0; i < vch.length; i++) {
			params.addParameter(vch[i]);
		}
		BigDecimal[] num = { operation.getOrderOperNum1(), operation.getOrderOperNum2(), operation.getOrderOperNum3(),
				operation.getOrderOperNum4(), operation.getOrderOperNum5() };
		Character[] flag = { operation.getOrderOperFlag1(), operation.getOrderOperFlag2(), operation.getOrderOperFlag3(),
				operation.getOrderOperFlag4(), operation.getOrderOperFlag5() };
		Date[] date = { operation.getOrderOperDate1(), operation.getOrderOperDate2(), operation.getOrderOperDate3(),
				operation.getOrderOperDate4(), operation.getOrderOperDate5() };
		// The interleaving here must match the column loop at the top of the method, index by
		// index.
		for (int i = 0; i < 5; i++) {
			params.addParameter(num[i]);
			params.addParameter(flag[i] == null ? null : flag[i].toString());
			params.addParameter(date[i]);
		}
		// Long fields map by position: 1 to 3 go to VCH255_1 to 3, and 4 and 5 to VCH4000_1 and 2.
		params.addParameter(operation.getOrderOperationLongVarChar1());
		params.addParameter(operation.getOrderOperationLongVarChar2());
		params.addParameter(operation.getOrderOperationLongVarChar3());
		params.addParameter(operation.getOrderOperationLongVarChar4());
		params.addParameter(operation.getOrderOperationLongVarChar5());
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(key.getOrderKey().getOrderID());
		params.addParameter(key.getOperKey());
		update(update.toString(), params);
	}

	/**
	 * Gives the operation the ids of the location, department and center whose names the ERP
	 * gave it (OperDesc.setAssignedLocation leaves its defs without ids, which the flush refuses as
	 * unsaved), and their rows in place of those defs; a place already stored, and an operation
	 * not stored, are left alone. A name that no row of its location (and department) holds is
	 * refused (EmptyResultDataAccessException).
	 */
	@Override
	public void updateWorkOrderOperAssignedLocation(WorkOrderOperation workOrderOperation) {
		// Only an OperDesc entity can take the ids; any other WorkOrderOperation is left
		// unchanged.
		OperDesc operDesc = workOrderOperation instanceof OperDesc ? (OperDesc) workOrderOperation : null;
		// getWorkLocDef() is checked for null before its location id is read, so the guard order
		// matters.
		if (operDesc == null || operDesc.getWorkLocDef() == null || operDesc.getWorkLocDef().getLocationId() != null) {
			return;
		}
		// The names come from the location the operation was assigned, as the ERP set it.
		Location place = operDesc.getAssignedLocation();
		// Each lookup narrows the next: the department is looked up within the location, and the
		// center within the location and the department.
		String locationId = locDeptCentrDao.selectLocationId(place.getWorkLocationString());
		String departmentId = locDeptCentrDao.selectDepartmentId(locationId, place.getWorkDepartment());
		String centerId = locDeptCentrDao.selectCenterId(locationId, departmentId, place.getWorkCenter());
		// The id columns and the def associations are set together so they name the same rows.
		operDesc.setAsgndLocationId(locationId);
		operDesc.setAsgndDepartmentId(departmentId);
		operDesc.setAsgndCenterId(centerId);
		// dao.get returns the stored WorkLocDef for the id; the department and center defs are
		// read only when their ids were found, and are set to null otherwise.
		operDesc.setWorkLocDef((WorkLocDef) dao.get(WorkLocDef.class, locationId));
		operDesc.setWorkDeptDef(departmentId == null ? null : (WorkDeptDef) dao.get(WorkDeptDef.class, new WorkDeptDefId(locationId, departmentId)));
		operDesc.setWorkCenterDef(centerId == null ? null : (WorkCenterDef) dao.get(WorkCenterDef.class, new WorkCenterDefId(locationId,
				departmentId, centerId)));
	}

	/**
	 * Writes what the ERP released for the operation: its revised dates and the lock flag (Y
	 * when the ERP locked the operation). Returns the number of rows changed.
	 */
	@Override
	public int updateWorkOrderOperationReleaseInfo(WorkOrderOperation workOrderOper) {
		OperationKey key = workOrderOper.getOrderOperationKey();
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_OPER_DESC ")
				.append("SET REVISED_START_DATE = ?, REVISED_END_DATE = ?, ")
				.append("    LOCK_FLAG = NVL(?, LOCK_FLAG), ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(workOrderOper.getRevisedStartDate());
		params.addParameter(workOrderOper.getRevisedEndDate());
		// A null lock flag keeps LOCK_FLAG through NVL, while null revised dates clear the stored
		// ones.
		params.addParameter(workOrderOper.getLockFlag() == null ? null : workOrderOper.getLockFlag().toString());
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(key.getOrderKey().getOrderID());
		params.addParameter(key.getOperKey());
		// The row count lets the caller tell an operation row that exists (non-zero) from a key
		// that matches none (0).
		return update(update.toString(), params);
	}

	/**
	 * Writes the labor account and the activity of the operation; returns the rows changed.
	 */
	@Override
	public int updateWorkOrderOperationDistribution(WorkOrderOperation workOrderOper) {
		OperationKey key = workOrderOper.getOrderOperationKey();
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_OPER_DESC ")
				.append("SET ACCOUNT_LABOR = ?, ACTIVITY = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ");
		ParameterHolder params = new ParameterHolder();
		// Both values are written as given, so nulls clear them; the returned count shows whether
		// the operation row was found.
		params.addParameter(workOrderOper.getAccountLabor());
		params.addParameter(workOrderOper.getActivity());
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(key.getOrderKey().getOrderID());
		params.addParameter(key.getOperKey());
		return update(update.toString(), params);
	}

	/**
	 * Writes the LTA send flag (Y/N) of the order with the number.
	 */
	@Override
	public void updateWorkOrderLTAFlag(WorkOrder workOrder) {
		// Matched by ORDER_NO rather than ORDER_ID, so the order must carry its OrderID.
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_ORDER_DESC ")
				.append("SET LTA_SEND_FLAG = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_NO = ? ");
		Boolean flag = workOrder.getLtaSendFlag();
		ParameterHolder params = new ParameterHolder();
		// TRUE gives Y, FALSE gives N, and null clears the flag.
		params.addParameter(flag == null ? null : (flag.booleanValue() ? "Y" : "N"));
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(workOrder.getOrderID().getOrderNumber());
		update(update.toString(), params);
	}

	/**
	 * Sets the external ERP number of the order with the number: the ERP number of the order,
	 * else the order number itself (orders the ERP asked for carry its number).
	 */
	@Override
	public void updateExternalErpNumber(WorkOrder workOrder) {
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_ORDER_DESC ")
				.append("SET EXTERNAL_ERP_NO = NVL(?, ORDER_NO), ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_NO = ? ");
		ParameterHolder params = new ParameterHolder();
		// Example: a blank ERP number becomes null through trimToNull, so NVL stores the order's
		// own ORDER_NO, and order WO-100 gets EXTERNAL_ERP_NO WO-100.
		params.addParameter(StringUtils.trimToNull(workOrder.getExternalErpNo()));
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(workOrder.getOrderID().getOrderNumber());
		update(update.toString(), params);
	}

	/**
	 * Writes the quantity of the order; a lot without serials follows the order quantity.
	 */
	@Override
	public void updateWorkOrderQty(WorkOrder workOrder) {
		String orderId = workOrder.getOrderKey().getOrderID();
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_ORDER_DESC ")
				.append("SET ORDER_QTY = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(workOrder.getOrderQty());
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(orderId);
		// The order row is written first; the lot update runs as a separate statement and sees the
		// lot and serial tables as they stand.
		update(update.toString(), params);

		// The lot changes only when the order has exactly one lot and no serial numbered other
		// than N/A. One lot with a single N/A serial row follows the quantity; two lots, or a lot
		// with serial S1, keep theirs. A serial with a null SERIAL_NO does not block the change,
		// since <> never matches NULL.
		StringBuilder updateLot = new StringBuilder()
				.append("UPDATE SFWID_LOT_DESC ")
				.append("SET LOT_QTY = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND (SELECT COUNT(*) FROM SFWID_LOT_DESC L WHERE L.ORDER_ID = ?) = 1 ")
				.append("  AND NOT EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = ? AND S.SERIAL_NO <> ?) ");
		ParameterHolder lotParams = new ParameterHolder();
		lotParams.addParameter(workOrder.getOrderQty());
		lotParams.addParameter(ContextUtil.getUsername());
		lotParams.addParameter(orderId);
		lotParams.addParameter(orderId);
		lotParams.addParameter(orderId);
		// The same order id is bound three times, once for the target rows and once for each
		// subquery.
		lotParams.addParameter("N/A");
		update(updateLot.toString(), lotParams);
	}

	/**
	 * Writes the lock flag (ORDER_LOCKED Y/N) the command carries onto its order; returns the
	 * rows changed.
	 */
	@Override
	public int updateOrderLockStatus(OrderDesc orderCommand) {
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_ORDER_DESC ")
				.append("SET ORDER_LOCKED = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = ? ");
		Boolean locked = orderCommand.getOrderLocked();
		ParameterHolder params = new ParameterHolder();
		// Anything but TRUE, null included, is written as N.
		params.addParameter(Boolean.TRUE.equals(locked) ? "Y" : "N");
		// The command's own updater is written when it has one; otherwise the context user is.
		params.addParameter(StringUtils.defaultIfEmpty(orderCommand.getUpdtUserid(), ContextUtil.getUsername()));
		params.addParameter(orderCommand.getOrderId());
		return update(update.toString(), params);
	}

	/**
	 * The serials of the order that are not closed, scrapped or cancelled yet (rows with
	 * SERIAL_ID, SERIAL_NO, LOT_ID and SERIAL_STATUS).
	 */
	@Override
	public List selectOrderSerialNumbersToCancel(WorkOrder workOrder) {
		// A null status counts as IN QUEUE, so serials without a status are listed too; the list
		// is sorted by serial number.
		StringBuilder select = new StringBuilder()
				.append("SELECT S.SERIAL_ID, S.SERIAL_NO, S.LOT_ID, S.SERIAL_STATUS ")
				.append("FROM SFWID_SERIAL_DESC S ")
				.append("WHERE S.ORDER_ID = ? ")
				.append("  AND NVL(S.SERIAL_STATUS, 'IN QUEUE') NOT IN ('CLOSE', 'SCRAP', 'CANCEL') ")
				.append("ORDER BY S.SERIAL_NO ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(workOrder.getOrderKey().getOrderID());
		return queryForList(select.toString(), params);
	}

	/**
	 * The open (not closed) order-level hold of the type on the order with the id, the latest
	 * when there are several; null when there is none.
	 */
	@Override
	public WorkOrderHold selectWorkOrderHold(String orderNo, String holdType) {
		// orderNo is bound to ORDER_ID and used in the HoldsId, so callers pass the order id in
		// it.
		StringBuilder select = new StringBuilder()
				.append("SELECT HOLD_ID ")
				.append("FROM SFWID_HOLDS ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND OPER_NO IS NULL ")
				.append("  AND HOLD_TYPE = ? ")
				.append("  AND HOLD_STATUS <> 'CLOSED' ")
				.append("ORDER BY TIME_STAMP DESC ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderNo);
		params.addParameter(holdType);
		// No open hold of the type gives null; otherwise the latest by TIME_STAMP is used.
		List rows = queryForList(select.toString(), params);
		if (rows.isEmpty()) {
			return null;
		}
		Holds holds = (Holds) dao.get(Holds.class, new HoldsId((String) ((Map) rows.get(0)).get("HOLD_ID"), orderNo));
		// Unlike selectOpenOrderAlterationHold, the copy gets no original work order from
		// loadOrder.
		return holds == null ? null : toWorkOrderHold(holds);
	}

	/**
	 * The order request with the id as a row of SFWID_ORDER_REQUEST; null when there is none.
	 */
	@Override
	public Map selectOrderRequest(String workOrderRequestId) {
		ParameterHolder params = new ParameterHolder();
		params.addParameter(workOrderRequestId);
		List rows = queryForList("SELECT * FROM SFWID_ORDER_REQUEST WHERE REQUEST_ID = ? ", params);
		// SELECT * returns each column keyed by its name; only the first row is returned.
		return rows.isEmpty() ? null : (Map) rows.get(0);
	}

	/**
	 * Stores the order request sent to the ERP (SFWID_ORDER_REQUEST); a request without id gets
	 * one from the sequence.
	 */
	@Override
	public void insertOrderRequest(WorkOrderRequest workOrderRequest) {
		// The generated id is written back onto the request, so the caller can read it after the
		// insert.
		if (StringUtils.isEmpty(workOrderRequest.getRequestId())) {
			workOrderRequest.setRequestId(soluminaSequence.nextStringValue());
		}
		WorkOrder workOrder = workOrderRequest.getWorkOrder();
		StringBuilder insert = new StringBuilder()
				.append("INSERT INTO SFWID_ORDER_REQUEST (REQUEST_ID, REQUEST_STATUS, REQUEST_NOTE, ORDER_ID, ORDER_NO, ")
				.append("  PART_NO, PART_CHG, ORDER_QTY, ORDER_TYPE, ERP_ORDER_TYPE, PLAN_NO, PLAN_VERSION, PLAN_REVISION, ")
				.append("  PROGRAM, PROJECT, ACCOUNT_LABOR, ASGND_WORK_LOC, LOT_NO, SERIAL_NO_LIST, ")
				.append("  SCHED_START_DATE, SCHED_END_DATE, ERP_ROUTING_ID, END_UNIT_NO, ")
				.append("  UPDT_USERID, TIME_STAMP, LAST_ACTION) ")
				.append("VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
				.append(getTimestampFunction()).append(", 'INSERTED') ");
		// 24 bound values in column order, then the timestamp function; the parameter adds below
		// must keep this order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(workOrderRequest.getRequestId());
		params.addParameter(workOrderRequest.getRequestStatus());
		params.addParameter(workOrderRequest.getRequestNote());
		// A request without a work order, or one whose order lacks a key or a number, stores a
		// null ORDER_ID or ORDER_NO.
		params.addParameter(workOrder == null || workOrder.getOrderKey() == null ? null : workOrder.getOrderKey().getOrderID());
		params.addParameter(workOrder == null || workOrder.getOrderID() == null ? null : workOrder.getOrderID().getOrderNumber());
		params.addParameter(workOrderRequest.getPartNumber());
		params.addParameter(workOrderRequest.getPartChange());
		params.addParameter(workOrderRequest.getOrderQuantity());
		params.addParameter(workOrderRequest.getOrderType());
		params.addParameter(workOrderRequest.getErpOrderType());
		params.addParameter(workOrderRequest.getPlanNumber());
		params.addParameter(workOrderRequest.getPlanVersion());
		params.addParameter(workOrderRequest.getPlanRevision());
		params.addParameter(workOrderRequest.getProgram());
		params.addParameter(workOrderRequest.getProject());
		params.addParameter(workOrderRequest.getAccountLabor());
		params.addParameter(workOrderRequest.getAssignedWorkLocation());
		params.addParameter(workOrderRequest.getLotNumber());
		params.addParameter(workOrderRequest.getSerialNumberList());
		params.addParameter(workOrderRequest.getScheduleStartDate());
		params.addParameter(workOrderRequest.getScheduleEndDate());
		params.addParameter(workOrderRequest.getErpRoutingId());
		params.addParameter(workOrderRequest.getEndUnitNo());
		params.addParameter(ContextUtil.getUsername());
		insert(insert.toString(), params);
	}

	/**
	 * Adds the note to its order (SFWID_ORDER_NOTES); a note without id gets one from the
	 * sequence.
	 */
	@Override
	public void insertOrderNote(OrderNotes orderNotes) {
		// orderNotes.getId() must not be null; its order id names the order the note goes to.
		String noteId = orderNotes.getId().getNoteId();
		if (StringUtils.isEmpty(noteId)) {
			noteId = soluminaSequence.nextStringValue();
			// The new id is also set on the notes' id object, so the caller sees the id that was
			// stored.
			orderNotes.getId().setNoteId(noteId);
		}
		StringBuilder insert = new StringBuilder()
				.append("INSERT INTO SFWID_ORDER_NOTES (ORDER_ID, NOTE_ID, NOTE_TITLE, NOTE_TEXT, NOTE_STATUS, ")
				.append("  UPDT_USERID, TIME_STAMP, LAST_ACTION) ")
				.append("VALUES (?, ?, ?, ?, ?, ?, ").append(getTimestampFunction()).append(", 'INSERTED') ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderNotes.getId().getOrderId());
		params.addParameter(noteId);
		params.addParameter(orderNotes.getNoteTitle());
		params.addParameter(orderNotes.getNoteText());
		params.addParameter(orderNotes.getNoteStatus());
		params.addParameter(ContextUtil.getUsername());
		insert(insert.toString(), params);
	}

	/**
	 * Renames the lot of the order with the number (the lot with the old number, or every lot
	 * of the order when no old number is given).
	 */
	@Override
	public void updateLotNumber(String orderNo, String oldLotNo, String newLotNo) {
		// The order id comes from a subquery on ORDER_NO, so an unknown number changes no row.
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_LOT_DESC ")
				.append("SET LOT_NO = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ORDER_ID = (SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_NO = ?) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newLotNo);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(orderNo);
		// Without an old lot number every lot of the order is renamed; with one, only the lot of
		// that number.
		if (oldLotNo != null) {
			update.append("  AND LOT_NO = ? ");
			params.addParameter(oldLotNo);
		}
		update(update.toString(), params);
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * The order id of the order number; null when there is no such order.
	 */
	protected String selectOrderId(String orderNo) {
		// Only the first row's ORDER_ID is taken; an unknown number and a null number both give
		// null.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderNo);
		List rows = queryForList("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_NO = ? ", params);
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("ORDER_ID");
	}

	/**
	 * Reads the order entity and puts its operations (the operation rows, in operation number
	 * order) on it; null when there is no such order.
	 */
	protected OrderDesc loadOrder(String orderId) {
		// The entity comes from the dao first; its operations are then queried separately and
		// replace whatever set the entity held.
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);
		if (order == null) {
			return null;
		}
		ObjectQuery query = new ObjectQuery(OperDesc.class);
		query.add(query.eq("id.orderId", orderId));
		// STEP_KEY -1 keeps only operation rows and leaves out the step rows stored in the same
		// table.
		query.add(query.eq("id.stepKey", OPERATION_STEP_KEY));
		query.addAscendingOrder("operNo");
		// The LinkedHashSet keeps the query's ascending operNo order for anyone iterating the set.
		Set operations = new LinkedHashSet(dao.select(query));
		order.setOperDescs(operations);
		return order;
	}

	/**
	 * The units of the order: its lots, each with its serials (rows with LOT_ID, LOT_NO and the
	 * serial columns, which are null for a lot without serials).
	 */
	protected List selectOrderUnits(String orderId) {
		// The outer join keeps a lot without serials as one row with null serial columns; sorting
		// by lot, then serial number, sets the order of unit statuses in
		// selectUpdateProductionOrder.
		StringBuilder select = new StringBuilder()
				.append("SELECT L.LOT_ID, L.LOT_NO, S.SERIAL_ID, S.SERIAL_NO, S.SERIAL_STATUS, S.SERIAL_HOLD_STATUS, ")
				.append("       S.ACTUAL_START_DATE, S.ACTUAL_END_DATE, S.REVISED_START_DATE, S.REVISED_END_DATE, ")
				.append("       S.STATUS_CHG_REASON, S.STATUS_CHG_NOTES ")
				.append("FROM SFWID_LOT_DESC L ")
				.append("LEFT OUTER JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = L.ORDER_ID AND S.LOT_ID = L.LOT_ID ")
				.append("WHERE L.ORDER_ID = ? ")
				.append("ORDER BY L.LOT_NO, S.SERIAL_NO ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		return queryForList(select.toString(), params);
	}

	/**
	 * The operations of the alteration's baseline copy: the operation rows of SFWID_OPER_DESC_ALT
	 * that the alteration completed (OPER_KEY, OPER_NO, TITLE).
	 */
	protected List selectBaselineOperations(String orderId, String alterationId) {
		// Only operation rows (STEP_KEY -1) whose COMPLETE_ALT_ID is the alteration; a null
		// alteration id matches no row.
		StringBuilder select = new StringBuilder()
				.append("SELECT OPER_KEY, OPER_NO, TITLE ")
				.append("FROM SFWID_OPER_DESC_ALT ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND STEP_KEY = -1 ")
				.append("  AND COMPLETE_ALT_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(alterationId);
		return queryForList(select.toString(), params);
	}

	/**
	 * A WorkOrderImpl with the header values of the order entity.
	 */
	protected WorkOrderImpl copyHeader(OrderDesc order) {
		// Copied field by field; operations, units and the PLM number are not copied, and the
		// callers that need them add them afterwards.
		WorkOrderImpl workOrder = new WorkOrderImpl(new OrderID(order.getOrderNo()));
		workOrder.setOrderKey(order.getOrderKey());
		workOrder.setParentOrderID(order.getParentOrderID());
		workOrder.setOrderStatus(order.getOrderStatus());
		workOrder.setOrderHoldStatus(order.getOrderHoldStatus());
		workOrder.setOrderCustId(order.getOrderCustId());
		workOrder.setCustomerOrderNo(order.getCustomerOrderNo());
		workOrder.setOrderQty(order.getOrderQty());
		workOrder.setOrderCompleteQty(order.getOrderCompleteQty());
		workOrder.setOrderScrapQty(order.getOrderScrapQty());
		workOrder.setAsgndWorkLoc(order.getAsgndWorkLoc());
		workOrder.setSchedStartDate(order.getSchedStartDate());
		workOrder.setSchedEndDate(order.getSchedEndDate());
		workOrder.setActualStartDate(order.getActualStartDate());
		workOrder.setActualEndDate(order.getActualEndDate());
		workOrder.setEffectiveStartDate(order.getEffectiveStartDate());
		workOrder.setSchedPriority(order.getSchedPriority());
		workOrder.setOrderType(order.getOrderType());
		workOrder.setErpOrderType(order.getErpOrderType());
		workOrder.setExternalErpNo(order.getExternalErpNo());
		workOrder.setContractNo(order.getContractNo());
		workOrder.setUnitNo(order.getUnitNo());
		workOrder.setLotNo(order.getLotNo());
		workOrder.setNotes(order.getNotes());
		workOrder.setOrderNotes(order.getOrderNotes());
		workOrder.setOrderLocked(order.getOrderLocked());
		workOrder.setSplitParentWorkOrder(order.isSplitParentWorkOrder());
		workOrder.setInventoryStockLoc(order.getInventoryStockLoc());
		workOrder.setAccountLabor(order.getAccountLabor());
		workOrder.setAccountMaterial(order.getAccountMaterial());
		workOrder.setDiscrepancyId(order.getDiscrepancyId());
		workOrder.setDiscrepancyLineNumber(order.getDiscrepancyLineNumber());
		workOrder.setAliasPartNumber(order.getAliasPartNumber());
		workOrder.setAliasPartChange(order.getAliasPartChange());
		workOrder.setInstructionsType(order.getInstructionsType());
		// The delta action code is copied too, so a copy made after selectWorkOrderDelta carries
		// its Change mark.
		workOrder.setDeltaOrderActionCode(order.getDeltaOrderActionCode());
		workOrder.setConfigurationNames(order.getConfigurationNames());
		workOrder.setOrderVarChar1(order.getOrderVarChar1());
		workOrder.setOrderVarChar2(order.getOrderVarChar2());
		workOrder.setOrderVarChar3(order.getOrderVarChar3());
		workOrder.setOrderVarChar4(order.getOrderVarChar4());
		workOrder.setOrderVarChar5(order.getOrderVarChar5());
		workOrder.setOrderVarChar6(order.getOrderVarChar6());
		workOrder.setOrderVarChar7(order.getOrderVarChar7());
		workOrder.setOrderVarChar8(order.getOrderVarChar8());
		workOrder.setOrderVarChar9(order.getOrderVarChar9());
		workOrder.setOrderVarChar10(order.getOrderVarChar10());
		workOrder.setOrderVarChar11(order.getOrderVarChar11());
		workOrder.setOrderVarChar12(order.getOrderVarChar12());
		workOrder.setOrderVarChar13(order.getOrderVarChar13());
		workOrder.setOrderVarChar14(order.getOrderVarChar14());
		workOrder.setOrderVarChar15(order.getOrderVarChar15());
		workOrder.setOrderLongVarChar1(order.getOrderLongVarChar1());
		workOrder.setOrderLongVarChar2(order.getOrderLongVarChar2());
		workOrder.setOrderLongVarChar3(order.getOrderLongVarChar3());
		workOrder.setOrderLongVarChar4(order.getOrderLongVarChar4());
		workOrder.setOrderLongVarChar5(order.getOrderLongVarChar5());
		workOrder.setOrderNum1(order.getOrderNum1());
		workOrder.setOrderNum2(order.getOrderNum2());
		workOrder.setOrderNum3(order.getOrderNum3());
		workOrder.setOrderNum4(order.getOrderNum4());
		workOrder.setOrderNum5(order.getOrderNum5());
		workOrder.setOrderFlag1(order.getOrderFlag1());
		workOrder.setOrderFlag2(order.getOrderFlag2());
		workOrder.setOrderFlag3(order.getOrderFlag3());
		workOrder.setOrderFlag4(order.getOrderFlag4());
		workOrder.setOrderFlag5(order.getOrderFlag5());
		workOrder.setOrderDate1(order.getOrderDate1());
		workOrder.setOrderDate2(order.getOrderDate2());
		workOrder.setOrderDate3(order.getOrderDate3());
		workOrder.setOrderDate4(order.getOrderDate4());
		workOrder.setOrderDate5(order.getOrderDate5());
		return workOrder;
	}

	/**
	 * A WorkOrderHoldImpl with the values of the hold entity and its order.
	 */
	protected WorkOrderHoldImpl toWorkOrderHold(Holds h) {
		// The constructor takes the entity's values by position, so their order must match
		// WorkOrderHoldImpl's parameter list exactly.
		WorkOrderHoldImpl hold = new WorkOrderHoldImpl(h.getId(), h.getHoldTypeDef(), h.getAlterationDesc(),
				h.getOperDesc(), h.getItemDescMasterAll(), h.getOrderDesc(), h.getUpdtUserid(), h.getTimeStamp(),
				h.getLastAction(), h.getOperNo(), h.getStopType(), h.getHoldStatus(), h.getQtyShort(),
				h.getActualStartDate(), h.getActualEndDate(), h.getSchedStartDate(), h.getSchedEndDate(), h.getNotes(),
				h.getHoldRef1(), h.getHoldRef2(), h.getHoldRef3(), h.getHoldRef4(), h.getHoldRef5(), h.getUcfHoldVch1(),
				h.getUcfHoldVch2(), h.getUcfHoldVch3(), h.getUcfHoldVch4(), h.getUcfHoldVch5(), h.getUcfHoldVch6(),
				h.getUcfHoldVch7(), h.getUcfHoldVch8(), h.getUcfHoldVch9(), h.getUcfHoldVch10(), h.getUcfHoldVch11(),
				h.getUcfHoldVch12(), h.getUcfHoldVch13(), h.getUcfHoldVch14(), h.getUcfHoldVch15(), h.getUcfHoldNum1(),
				h.getUcfHoldNum2(), h.getUcfHoldNum3(), h.getUcfHoldNum4(), h.getUcfHoldNum5(), h.getUcfHoldDate1(),
				h.getUcfHoldDate2(), h.getUcfHoldDate3(), h.getUcfHoldDate4(), h.getUcfHoldDate5(), h.getUcfHoldFlag1(),
				h.getUcfHoldFlag2(), h.getUcfHoldFlag3(), h.getUcfHoldFlag4(), h.getUcfHoldFlag5(),
				h.getUcfHoldVch2551(), h.getUcfHoldVch2552(), h.getUcfHoldVch2553(), h.getUcfHoldVch40001(),
				h.getUcfHoldVch40002(), h.getSerialHoldses());
		// The hold type is not among the constructor arguments and is set afterwards.
		hold.changeHoldType(h.getHoldType());
		return hold;
	}

	/**
	 * Converts a column value by its text: a BigDecimal or null is returned as it is, an Integer 5
	 * becomes 5, a Double 2.5 becomes 2.5; text that is not a number throws NumberFormatException.
	 */
	private static BigDecimal toBigDecimal(Object value) {
		if (value == null || value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		return new BigDecimal(value.toString());
	}

	/**
	 * Must be called before any method that reads an entity; every entity read and the flush and
	 * evict go through this dao.
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setLocDeptCentrDao(ILocDeptCentrDao locDeptCentrDao) {
		this.locDeptCentrDao = locDeptCentrDao;
	}

	/**
	 * Needed only when a request or a note arrives without an id.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ no callers in the tree

	@Override
	public List<String> getOrderHoldIds(WorkOrder impl, String callerObjectId) {
		// Throws on every call; open order-level holds are read one type at a time through
		// selectWorkOrderHold.
		throw new UnsupportedOperationException("WorkOrderDao.getOrderHoldIds has no caller");
	}

	@Override
	public Map<UnitID, Unit> selectOrderSerialNumbers(WorkOrder workOrder) {
		// Throws on every call; the units of an order are read through selectOrderUnits, and their
		// ids by number through selectSerialIdAndLotIdFromOrderNumber.
		throw new UnsupportedOperationException("WorkOrderDao.selectOrderSerialNumbers has no caller");
	}

	@Override
	public void updateLotQty(WorkOrder workorder, Unit unit, BigDecimal quantity) {
		// Throws on every call; in this class lot quantities change only through
		// updateWorkOrderQty.
		throw new UnsupportedOperationException("WorkOrderDao.updateLotQty has no caller");
	}

	@Override
	public int countOrderOperationStatus(WorkOrder workOrder, String operationStatusCompleted) {
		throw new UnsupportedOperationException("WorkOrderDao.countOrderOperationStatus has no caller");
	}

	@Override
	public List selectOrderOperationNumber(WorkOrder order, String sql) {
		throw new UnsupportedOperationException("WorkOrderDao.selectOrderOperationNumber has no caller");
	}

	@Override
	public WorkOrder selectWorkOrder(String orderNo) {
		// The String overload throws, while selectOrder(String) reads an order by number.
		throw new UnsupportedOperationException("WorkOrderDao.selectWorkOrder has no caller");
	}

	@Override
	public WorkOrderOperation selectConfirmWIPOperation(String orderNo, String operationNo) {
		// The number form throws; the key form of selectConfirmWIPOperation reads the operation.
		throw new UnsupportedOperationException("WorkOrderDao.selectConfirmWIPOperation has no caller");
	}

	@Override
	public WorkOrder selectConfirmWIP(OrderKey orderKey, OperationKey operKey) {
		// Throws on every call; selectConfirmWIPOperation returns the operation together with its
		// order copy.
		throw new UnsupportedOperationException("WorkOrderDao.selectConfirmWIP has no caller");
	}

	@Override
	public String getPlanID(WorkOrder erpWorkOrder) throws SQLException {
		throw new UnsupportedOperationException("WorkOrderDao.getPlanID has no caller");
	}

	@Override
	public OrderKey getOrderID(OrderID orderNo) throws SQLException {
		// Throws on every call; selectOrderId resolves an order number to an order id.
		throw new UnsupportedOperationException("WorkOrderDao.getOrderID has no caller");
	}

	@Override
	public boolean workOrderExists(OrderID orderNo) {
		throw new UnsupportedOperationException("WorkOrderDao.workOrderExists has no caller");
	}

	@Override
	public void updateWorkOrderOperScheduleAndCrewQuantity(WorkOrderOperation workOrderOperation) {
		// Throws; operation dates are written by updateWorkOrderOperSchedule and
		// updateWorkOrderOperationReleaseInfo.
		throw new UnsupportedOperationException("WorkOrderDao.updateWorkOrderOperScheduleAndCrewQuantity has no caller");
	}

	@Override
	public void updateWorkOrderOperStandards(WorkOrderOperation workOrderOperation) {
		throw new UnsupportedOperationException("WorkOrderDao.updateWorkOrderOperStandards has no caller");
	}

	@Override
	public Map selectOperationInformation(OperationKey key) {
		throw new UnsupportedOperationException("WorkOrderDao.selectOperationInformation has no caller");
	}

	@Override
	public Map selectWorkOrderSchedule(OrderKey orderKey) {
		throw new UnsupportedOperationException("WorkOrderDao.selectWorkOrderSchedule has no caller");
	}

	@Override
	public Map selectWorkOrderOperStandards(OperationKey key) {
		throw new UnsupportedOperationException("WorkOrderDao.selectWorkOrderOperStandards has no caller");
	}

	@Override
	public List selectOrderDescByOrderNo(OrderID orderID) {
		throw new UnsupportedOperationException("WorkOrderDao.selectOrderDescByOrderNo has no caller");
	}

	@Override
	public void updateWorkOrderUCFs(WorkOrder workOrder, String fieldsToUpdate) {
		// Throws; all order user fields are written together by updateWorkOrderHeader.
		throw new UnsupportedOperationException("WorkOrderDao.updateWorkOrderUCFs has no caller");
	}

	@Override
	public void updateWorkOrderPlanUCFs(WorkOrder workOrder, UpdateQuery updateQuery) {
		throw new UnsupportedOperationException("WorkOrderDao.updateWorkOrderPlanUCFs has no caller");
	}

	@Override
	public Effectivity[] selectEffectivity(String itemNo, Number itemRevision, Number operationNo, Number operationSequence) {
		throw new UnsupportedOperationException("WorkOrderDao.selectEffectivity has no caller");
	}

	@Override
	public List selectWorkOrderLotNos(OrderKey orderKey) {
		// Both selectWorkOrderLotNos overloads throw; lot rows come from selectOrderUnits.
		throw new UnsupportedOperationException("WorkOrderDao.selectWorkOrderLotNos has no caller");
	}

	@Override
	public List selectWorkOrderLotNos(OrderKey orderKey, UnitKey unitKey) {
		throw new UnsupportedOperationException("WorkOrderDao.selectWorkOrderLotNos has no caller");
	}

	@Override
	public int updateOperationDescription(String orderNo, Number operationNo, Number operationSequence, String descriptionLine1, String descriptionLine2, String descriptionLine3) {
		throw new UnsupportedOperationException("WorkOrderDao.updateOperationDescription has no caller");
	}

	@Override
	public int updateOrderDescription(String orderNo, String description) {
		throw new UnsupportedOperationException("WorkOrderDao.updateOrderDescription has no caller");
	}

	@Override
	public void selectPlanIdFromErpNumber(String erpNumber, WorkOrder workOrder) {
		throw new UnsupportedOperationException("WorkOrderDao.selectPlanIdFromErpNumber has no caller");
	}

	@Override
	public void getPlanInfoFromDataBase(WorkOrder workOrder) {
		throw new UnsupportedOperationException("WorkOrderDao.getPlanInfoFromDataBase has no caller");
	}

	@Override
	public int updateOperationOSPFlag(WorkOrderOperation operToCancel, Boolean ospFlag) {
		throw new UnsupportedOperationException("WorkOrderDao.updateOperationOSPFlag has no caller");
	}

	@Override
	public String[] selectOrderAlterationTaskInformation(String orderNo, String alterationId) {
		throw new UnsupportedOperationException("WorkOrderDao.selectOrderAlterationTaskInformation has no caller");
	}

	@Override
	public void insertOrderTool(ToolDataCollection toolDataCollection) {
		throw new UnsupportedOperationException("WorkOrderDao.insertOrderTool has no caller");
	}

	@Override
	public int selectPartExists(String partNo, String itemOwner) {
		throw new UnsupportedOperationException("WorkOrderDao.selectPartExists has no caller");
	}

	@Override
	public void insertOperationHtrefEmbedObjectText(HtrefWidOperText htrefTextData, String embedObjectId) {
		throw new UnsupportedOperationException("WorkOrderDao.insertOperationHtrefEmbedObjectText has no caller");
	}

	@Override
	public String selectOperationHtrefText(WorkOrderOperation operation) {
		throw new UnsupportedOperationException("WorkOrderDao.selectOperationHtrefText has no caller");
	}

	@Override
	public String selectOrderTypeFromErpOrderType(String erpOrderType) {
		throw new UnsupportedOperationException("WorkOrderDao.selectOrderTypeFromErpOrderType has no caller");
	}

	@Override
	public void updateWorkOrderType(WorkOrder workOrder) {
		throw new UnsupportedOperationException("WorkOrderDao.updateWorkOrderType has no caller");
	}

	@Override
	public void deleteOperationHtrefEmbedObjectText(HtrefWidOperTextId htrefWidOperTextId) {
		throw new UnsupportedOperationException("WorkOrderDao.deleteOperationHtrefEmbedObjectText has no caller");
	}

	@Override
	public WorkOrderOperationHold selectWorkOrderOperationHold(String orderNo, String operationNo) {
		// Throws; the open alteration hold of an operation comes from
		// selectOpenOperationAlterationHold.
		throw new UnsupportedOperationException("WorkOrderDao.selectWorkOrderOperationHold has no caller");
	}

	@Override
	public Map selectPlanTypeFromErpOrderType(String erpOrderType) {
		throw new UnsupportedOperationException("WorkOrderDao.selectPlanTypeFromErpOrderType has no caller");
	}

	@Override
	public List<AsWorkedBom> selectParentUnitAsWorkedBom(OperationKey operationKey, UnitKey unitKey) {
		throw new UnsupportedOperationException("WorkOrderDao.selectParentUnitAsWorkedBom has no caller");
	}

	@Override
	public List<AsWorkedBom> selectParentUnitAsWorkedBom(String orderNumber, Number operationNo) {
		throw new UnsupportedOperationException("WorkOrderDao.selectParentUnitAsWorkedBom has no caller");
	}

	@Override
	public String selectOrderAlterationId(String deltaId) {
		throw new UnsupportedOperationException("WorkOrderDao.selectOrderAlterationId has no caller");
	}

	@Override
	public int selectInProcessQuantityInOperation(String orderNo, Number operationNo) {
		throw new UnsupportedOperationException("WorkOrderDao.selectInProcessQuantityInOperation has no caller");
	}

	@Override
	public List selectOrderLotDescritpion(String orderNo) {
		throw new UnsupportedOperationException("WorkOrderDao.selectOrderLotDescritpion has no caller");
	}

	@Override
	public int selectOrderCount(String orderNo, String itemNo, String orderType) {
		throw new UnsupportedOperationException("WorkOrderDao.selectOrderCount has no caller");
	}

	@Override
	public void insertItemTypeDef(String itemNo, String erpType) {
		throw new UnsupportedOperationException("WorkOrderDao.insertItemTypeDef has no caller");
	}

	@Override
	public void updateItemTypeDef(ItemTypeDef itemTypeDef) {
		throw new UnsupportedOperationException("WorkOrderDao.updateItemTypeDef has no caller");
	}

	@Override
	public Map selectItemInfo(String orderNo, String itemNo) {
		throw new UnsupportedOperationException("WorkOrderDao.selectItemInfo has no caller");
	}

	@Override
	public int updateWORequest(BigDecimal quantity, String itemNo, String serialNo, String uom, String lotNo, String partNo, String note, String status, String type, String orderId, String requestId, Date dueDate, Date orderDueDate, String owner) {
		throw new UnsupportedOperationException("WorkOrderDao.updateWORequest has no caller");
	}

	@Override
	public Map selectChgAuthInfo(String requestId) {
		throw new UnsupportedOperationException("WorkOrderDao.selectChgAuthInfo has no caller");
	}

	@Override
	public List selectOperationDelta(OrderKey orderKey, String deltaId) {
		// Throws; operation deltas are marked on the order by selectWorkOrderDelta.
		throw new UnsupportedOperationException("WorkOrderDao.selectOperationDelta has no caller");
	}

	@Override
	public List selectWorkOrderOperationDescription(OrderKey workOrderKey, Number workOrderOperationNumber) {
		throw new UnsupportedOperationException("WorkOrderDao.selectWorkOrderOperationDescription has no caller");
	}

	@Override
	public void loadWorkOrderOperationSerialStatus(WorkOrderOperationImpl workOrderOperation, boolean needThis) {
		throw new UnsupportedOperationException("WorkOrderDao.loadWorkOrderOperationSerialStatus has no caller");
	}

	@Override
	public void loadWorkOrderTools(WorkOrderOperation workOrderOperation) {
		throw new UnsupportedOperationException("WorkOrderDao.loadWorkOrderTools has no caller");
	}

	@Override
	public void loadWorkOrderOperationSteps(WorkOrderOperationImpl workOrderOperation) {
		throw new UnsupportedOperationException("WorkOrderDao.loadWorkOrderOperationSteps has no caller");
	}

	@Override
	public Map selectParentDiscrepancyInfo(String parentId) {
		throw new UnsupportedOperationException("WorkOrderDao.selectParentDiscrepancyInfo has no caller");
	}

	@Override
	public WorkLocDef selectWorkLocationInfo(String workLocation) {
		// Throws; location rows are resolved through locDeptCentrDao in
		// updateWorkOrderOperAssignedLocation.
		throw new UnsupportedOperationException("WorkOrderDao.selectWorkLocationInfo has no caller");
	}

	@Override
	public Map selectPlanInformation(String orderGroupId) {
		throw new UnsupportedOperationException("WorkOrderDao.selectPlanInformation has no caller");
	}

	/**
	 * Throws; loadOrder puts the operations on the order entity.
	 */
	@Override
	public List selectWorkOrderOperations(String orderNo) {
		throw new UnsupportedOperationException("WorkOrderDao.selectWorkOrderOperations has no caller");
	}

	@Override
	public Map selectAliasPartInfo(String orderLinePart) {
		throw new UnsupportedOperationException("WorkOrderDao.selectAliasPartInfo has no caller");
	}

	@Override
	public Map selectPlanTypeFromErpOrderType(String orderType, String itemGroup) {
		throw new UnsupportedOperationException("WorkOrderDao.selectPlanTypeFromErpOrderType has no caller");
	}

	@Override
	public boolean checkLockedOperationExists(String orderNo) {
		// Throws; the lock flag of a single operation is read by selectLockFlag.
		throw new UnsupportedOperationException("WorkOrderDao.checkLockedOperationExists has no caller");
	}

	@Override
	public String selectDeletedOperNo(String orderNo, String operationNo, String workLocId) {
		throw new UnsupportedOperationException("WorkOrderDao.selectDeletedOperNo has no caller");
	}

	@Override
	public void addDeletedOperInfoInWorkOrderOperation(WorkOrderImpl order, Number operationNo, String orderSequence, String description) {
		throw new UnsupportedOperationException("WorkOrderDao.addDeletedOperInfoInWorkOrderOperation has no caller");
	}

	@Override
	public void addInsertedAndUpdatedOperInfoInWorkOrderOperation(WorkOrderImpl order, String operationNo, Number orderSequence, String description) {
		throw new UnsupportedOperationException("WorkOrderDao.addInsertedAndUpdatedOperInfoInWorkOrderOperation has no caller");
	}

	@Override
	public boolean checkIfUnobsoletedItemExists(String erpPartNo, String erpOwnerNumber) {
		// Throws like every method from getOrderHoldIds down; a caller of any of them gets an
		// UnsupportedOperationException, never a result.
		throw new UnsupportedOperationException("WorkOrderDao.checkIfUnobsoletedItemExists has no caller");
	}
}
