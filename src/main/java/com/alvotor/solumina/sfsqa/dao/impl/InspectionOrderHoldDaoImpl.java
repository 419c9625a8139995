package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * JDBC implementation of {@link IInspectionOrderHoldDao}: the holds of inspection orders
 * (SFSQA_INSP_ORDER_HOLDS) and the hold status they give the order header (SFSQA_INSP_ORDER_DESC).
 * The statements are in their Oracle form; the SQL Server subclass replaces
 * selectAffectedItemSuppliers.
 * <p>
 * As elsewhere in the hold code, SUPPLIER_CODE of a hold holds the supplier's location id and
 * HOLD_REF1 the id of the supplier or item hold it was raised from. An order is "affected" for a
 * supplier and item when it is an INSPECTION ORDER category order, not of type TEST, of that item
 * and responsible location, and its authorization-to-ship (else authorization-to-stock) step is
 * still PENDING or IN QUEUE.
 * </p>
 */
public class InspectionOrderHoldDaoImpl extends JdbcDaoSupport implements IInspectionOrderHoldDao {

	/**
	 * Every query that uses this list must alias the holds table as H. The trailing space lets
	 * "FROM" or ", " follow directly.
	 */
	private static final String HOLD_COLUMNS = "H.HOLD_ID, H.INSP_ORDER_ID, H.INSP_STEP_ID, H.INSP_ITEM_ID, H.ITEM_ID, "
			+ "H.HOLD_TYPE, H.HOLD_STATUS, H.STOP_TYPE, H.SCHED_END_DATE, H.ACTUAL_END_DATE, H.DATE_CREATED, H.NOTES, "
			+ "H.DISC_ID, H.DISC_LINE_NO, H.RELATED_INSP_ORDER_ID, H.SUPPLIER_CODE, H.HOLD_REF1, H.CA_ID ";

	private static final String DEFECT_CONTAINMENT = "DEFECT CONTAINMENT";

	/**
	 * Must be injected before selectNextInspectionOrderHoldSequence is called; it stays null
	 * otherwise and that call throws a NullPointerException.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	@Override
	public String selectNextInspectionOrderHoldSequence() {
		// These ids serve the single-row insertInspectionOrderHolds. The set-based inserts make
		// their own with SFDB_GUID().
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Inserts one hold. The arguments are, in order: hold id, inspection order id, step id,
	 * inspection item id, item id, hold type, hold status, stop type, scheduled end date, notes,
	 * discrepancy id and line, related inspection order id, supplier location id, user and the id
	 * of the supplier hold it comes from.
	 */
	@Override
	public void insertInspectionOrderHolds(String holdId, String inspectionOrderId, String inspectionStepId,
			String inspectionItemId, String itemId, String holdType, String holdStatus, String stopType,
			Date scheduledEndDate, String notes, String discrepancyId, Number discrepancyLineNumber,
			String relatedInspectionOrderId, String supplierId, String userName, String supplierHoldId) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_HOLDS (HOLD_ID, INSP_ORDER_ID, INSP_STEP_ID, INSP_ITEM_ID, ITEM_ID, "
				+ "HOLD_TYPE, HOLD_STATUS, STOP_TYPE, SCHED_END_DATE, DATE_CREATED, NOTES, DISC_ID, DISC_LINE_NO, "
				+ "RELATED_INSP_ORDER_ID, SUPPLIER_CODE, HOLD_REF1, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		// Values follow column order, so supplierHoldId (HOLD_REF1) goes before userName
		// (UPDT_USERID), against the order of the arguments. LAST_ACTION is always INSERTED.
		insert(sql, params(holdId, inspectionOrderId, inspectionStepId, inspectionItemId, itemId, holdType, holdStatus,
				stopType, scheduledEndDate, notes, discrepancyId, discrepancyLineNumber, relatedInspectionOrderId,
				supplierId, supplierHoldId, userName, "INSERTED"));
	}

	/**
	 * Inserts a hold (defect containment) on the authorization step of every order affected by a
	 * discrepancy found on another order: the arguments are the discrepancy's inspection order (left
	 * out), the item, hold type, status, stop type, scheduled end date, notes, discrepancy id and
	 * line, related order, supplier location id, user and supplier hold id. Orders already holding
	 * such a hold for the discrepancy line are skipped.
	 */
	@Override
	public void insertInspectionOrderHolds(String discrepancyInspectionOrderId, String itemId, String holdType,
			String holdStatus, String stopType, Date scheduledEndDate, String notes, String discrepancyId,
			Number discrepancyLineNumber, String relatedInspectionOrderId, String supplierId, String userName,
			String supplierHoldId) {
		// This overload runs the same statement as insertRemainingInspectionOrdersHolds. The NOT
		// EXISTS there keeps either call from adding a second hold for the same discrepancy line.
		insertAffectedOrderHolds(discrepancyInspectionOrderId, itemId, holdType, holdStatus, stopType,
				scheduledEndDate, notes, discrepancyId, discrepancyLineNumber, relatedInspectionOrderId, supplierId,
				userName, supplierHoldId);
	}

	/**
	 * Same as the thirteen argument insertInspectionOrderHolds: run after reopening the closed
	 * holds, it adds the hold to the affected orders that have none for the discrepancy line.
	 */
	@Override
	public void insertRemainingInspectionOrdersHolds(String discrepancyInspectionOrderId, String itemId,
			String holdType, String holdStatus, String stopType, Date scheduledEndDate, String notes,
			String discrepancyId, Number discrepancyLineNumber, String relatedInspectionOrderId, String supplierId,
			String userName, String supplierHoldId) {
		insertAffectedOrderHolds(discrepancyInspectionOrderId, itemId, holdType, holdStatus, stopType,
				scheduledEndDate, notes, discrepancyId, discrepancyLineNumber, relatedInspectionOrderId, supplierId,
				userName, supplierHoldId);
	}

	private void insertAffectedOrderHolds(String discrepancyInspectionOrderId, String itemId, String holdType,
			String holdStatus, String stopType, Date scheduledEndDate, String notes, String discrepancyId,
			Number discrepancyLineNumber, String relatedInspectionOrderId, String supplierId, String userName,
			String supplierHoldId) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_HOLDS (HOLD_ID, INSP_ORDER_ID, INSP_STEP_ID, INSP_ITEM_ID, ITEM_ID, "
				+ "HOLD_TYPE, HOLD_STATUS, STOP_TYPE, SCHED_END_DATE, DATE_CREATED, NOTES, DISC_ID, DISC_LINE_NO, "
				+ "RELATED_INSP_ORDER_ID, SUPPLIER_CODE, HOLD_REF1, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT " + getSchemaPrefix() + "SFDB_GUID(), I.INSP_ORDER_ID, C.INSP_STEP_ID, NULL, I.ITEM_ID, "
				+ "?, ?, ?, ?, " + getTimestampFunction() + ", ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_DESC I, SFSQA_INSP_ORDER_TYPE_DEF B, SFSQA_INSP_ORDER_INSP_STEPS C "
				+ "WHERE I.RESP_LOCATION_ID = ? AND I.ITEM_ID = ? AND I.INSP_ORDER_TYPE <> ? "
				+ "AND I.INSP_ORDER_ID <> ? AND I.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE AND B.INSP_ORDER_CATEGORY = ? "
				+ "AND I.INSP_ORDER_ID = C.INSP_ORDER_ID AND " + affectedStepCondition()
				+ "AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS X WHERE X.INSP_ORDER_ID = I.INSP_ORDER_ID "
				+ "    AND X.HOLD_TYPE = ? AND X.DISC_ID = ? AND X.DISC_LINE_NO = ?) ";
		// The values are bound in placeholder order, not argument order. The twelve of the select
		// list come first, with supplierHoldId before userName because HOLD_REF1 precedes
		// UPDT_USERID. The five of the WHERE clause follow, then the five of
		// affectedStepCondition, then the three of the NOT EXISTS. Moving a clause in the SQL
		// means moving its values here.
		ParameterHolder holder = params(holdType, holdStatus, stopType, scheduledEndDate, notes, discrepancyId,
				discrepancyLineNumber, relatedInspectionOrderId, supplierId, supplierHoldId, userName, "INSERTED",
				supplierId, itemId, "TEST", discrepancyInspectionOrderId, "INSPECTION ORDER");
		addAffectedStepParameters(holder);
		add(holder, holdType, discrepancyId, discrepancyLineNumber);
		insert(sql, holder);
	}

	/**
	 * The step the containment holds go on: authorization to ship when the order has it, else
	 * authorization to stock, while that step is still PENDING or IN QUEUE (alias C of
	 * SFSQA_INSP_ORDER_INSP_STEPS, I of SFSQA_INSP_ORDER_DESC).
	 */
	private static String affectedStepCondition() {
		// The CASE picks authorization to ship only when the order has exactly one such step row.
		// Otherwise it falls back to authorization to stock. An order with neither step matches no
		// C row and is left out. The five values bind in placeholder order: the step id counted,
		// the WHEN result, the ELSE result, then the two statuses.
		return "C.INSP_STEP_ID = CASE (SELECT COUNT(1) FROM SFSQA_INSP_ORDER_INSP_STEPS "
				+ "    WHERE INSP_ORDER_ID = I.INSP_ORDER_ID AND INSP_STEP_ID = ?) WHEN 1 THEN ? ELSE ? END "
				+ "AND C.STATUS IN (?, ?) ";
	}

	private static void addAffectedStepParameters(ParameterHolder holder) {
		// Must follow the placeholders of affectedStepCondition: counted step, step when found,
		// step otherwise, then the two statuses of the IN list.
		add(holder, "AUTHORIZATION_TO_SHIP", "AUTHORIZATION_TO_SHIP", "AUTHORIZATION_TO_STOCK", "IN QUEUE", "PENDING");
	}

	/**
	 * The highest stop level of the order's holds in the given status: 1 for STEP STOP, 2 for
	 * ORDER STOP, 3 for ORDER COMPLETION, 0 when there is none.
	 */
	@Override
	public Number selectMaximumHoldLevel(String inspectionOrderId, String holdStatus) {
		// Each hold ranks STEP STOP 1, ORDER STOP 2, ORDER COMPLETION 3, anything else 0. COALESCE
		// turns the NULL that MAX gives over no rows into 0. Example: one open STEP STOP and one
		// open ORDER STOP give 2.
		String sql = "SELECT COALESCE(MAX(CASE STOP_TYPE WHEN ? THEN 1 WHEN ? THEN 2 WHEN ? THEN 3 ELSE 0 END), 0) "
				+ "AS MAX_HOLD_LEVEL FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND HOLD_STATUS = ? ";
		Number level = (Number) queryForObject(sql, params("STEP STOP", "ORDER STOP", "ORDER COMPLETION",
				inspectionOrderId, holdStatus), Number.class);
		// Keeps the result non-null when no value comes back, so callers can compare it directly.
		return level == null ? Integer.valueOf(0) : level;
	}

	/**
	 * Sets the hold status of an order (status, user, inspection order id).
	 */
	@Override
	public int updateOrderHoldStatus(String orderHoldStatus, String userName, String inspectionOrderId) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET ORDER_HOLD_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return update(sql, params(orderHoldStatus, userName, "UPDATED", inspectionOrderId));
	}

	/**
	 * Sets the hold status of several orders (status, user, list of quoted order ids as built by
	 * the caller, e.g. 'A','B').
	 */
	@Override
	public int updateInspectionOrdersDescription(String orderHoldStatus, String userName,
			String inspectionOrderIdList) {
		List<String> ids = splitIdList(inspectionOrderIdList);
		// Returning here also keeps the statement from being built with an empty IN (), which is
		// not valid SQL; no row is touched and 0 is returned.
		if (ids.isEmpty()) {
			return 0;
		}
		// Each id gets its own placeholder instead of being pasted into the SQL, which is why
		// splitIdList strips the quotes the caller added.
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET ORDER_HOLD_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID IN (" + placeholders(ids.size()) + ") ";
		ParameterHolder holder = params(orderHoldStatus, userName, "UPDATED");
		add(holder, ids.toArray());
		return update(sql, holder);
	}

	/**
	 * Recomputes the hold status of several orders from their holds that are in the given status
	 * (status argument, user, quoted order id list, hold status that still counts); an order left
	 * with no such hold gets no hold status. When a status is given it is set as it is.
	 */
	@Override
	public int updateInspectionOrdersDescription(String orderHoldStatus, String userName,
			String inspectionOrderIdList, String countedHoldStatus) {
		// A given status is written as it is, and countedHoldStatus is then not used.
		if (orderHoldStatus != null) {
			return updateInspectionOrdersDescription(orderHoldStatus, userName, inspectionOrderIdList);
		}
		List<String> ids = splitIdList(inspectionOrderIdList);
		if (ids.isEmpty()) {
			return 0;
		}
		// An order with no hold in the counted status gives MAX over no rows, which is NULL, so
		// the CASE falls to ELSE and the hold status is cleared. Stop types other than the three
		// rank 0 and also give NULL. Example: an open STEP STOP (1) and an open ORDER COMPLETION
		// (3) give 3, written as HOLD.
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC D SET ORDER_HOLD_STATUS = ("
				+ "    SELECT CASE MAX(CASE H.STOP_TYPE WHEN ? THEN 1 WHEN ? THEN 2 WHEN ? THEN 3 ELSE 0 END) "
				+ "        WHEN 1 THEN ? WHEN 2 THEN ? WHEN 3 THEN ? ELSE NULL END "
				+ "    FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = D.INSP_ORDER_ID AND H.HOLD_STATUS = ?), "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE D.INSP_ORDER_ID IN (" + placeholders(ids.size()) + ") ";
		// The first three values rank the stop types. The next three are the statuses written for
		// levels 1, 2 and 3; level 3 is written as HOLD, not as its stop type. countedHoldStatus
		// then picks the holds that count.
		ParameterHolder holder = params("STEP STOP", "ORDER STOP", "ORDER COMPLETION", "STEP STOP", "ORDER STOP",
				"HOLD", countedHoldStatus, userName, "UPDATED");
		add(holder, ids.toArray());
		return update(sql, holder);
	}

	/**
	 * Gives the orders affected by a discrepancy of the supplier and item (supplier location id,
	 * item, the discrepancy's order, which is left out, status, user) that have an open hold with
	 * that stop type and no hold status yet, that hold status.
	 */
	@Override
	public int updateDefectedInspOrdersDesc(String supplierId, String itemId, String discrepancyInspectionOrderId,
			String stopType, String userName) {
		// The status written is the stop type itself. Only orders with no hold status yet are
		// touched, so an order already carrying one keeps it. The orders are picked by location,
		// item and the left-out discrepancy order only; their type, category and steps are not
		// checked here.
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC D SET ORDER_HOLD_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE D.RESP_LOCATION_ID = ? AND D.ITEM_ID = ? AND D.INSP_ORDER_ID <> ? AND D.ORDER_HOLD_STATUS IS NULL "
				+ "AND EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = D.INSP_ORDER_ID "
				+ "    AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ?) ";
		return update(sql, params(stopType, userName, "UPDATED", supplierId, itemId, discrepancyInspectionOrderId,
				"OPEN", stopType));
	}

	/**
	 * Sets the hold status of several orders (quoted order id list, status, user).
	 */
	@Override
	public int updateOrderHoldStatusForInspOrdersDesc(String inspectionOrderIdList, String orderHoldStatus,
			String userName) {
		return updateInspectionOrdersDescription(orderHoldStatus, userName, inspectionOrderIdList);
	}

	/**
	 * Writes the purchase order line found for an order (PO id, PO line, user, inspection order
	 * id, delivery number, ship-to address).
	 */
	@Override
	public int updateInspectionOrderDescription(String poId, String poLineItem, String userName,
			String inspectionOrderId, String deliveryNo, String shipToAddress) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET PO_ID = ?, PO_LINE_ITEM = ?, DELIVERY_NO = ?, SHIP_TO_ADDRESS = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return update(sql, params(poId, poLineItem, deliveryNo, shipToAddress, userName, "UPDATED", inspectionOrderId));
	}

	/**
	 * Sets the status of the order's holds of a type that are in a status (new status, user,
	 * inspection order id, hold type, current status), stamping their end date.
	 */
	@Override
	public int updateInspectionOrderHolds(String newStatus, String userName, String inspectionOrderId,
			String holdType, String currentStatus) {
		// The end date is stamped whatever the new status is, so moving holds back to an open
		// status through this method also sets it.
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, ACTUAL_END_DATE = " + getTimestampFunction()
				+ ", UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ORDER_ID = ? AND HOLD_TYPE = ? AND HOLD_STATUS = ? ";
		return update(sql, params(newStatus, userName, "UPDATED", inspectionOrderId, holdType, currentStatus));
	}

	/**
	 * The item of an order and its obsolete quantity, the units stopped, canceled, scrapped,
	 * returned, replaced or split off (INSP_ORDER_OBS_QTY); throws EmptyResultDataAccessException
	 * when the order does not exist.
	 */
	@Override
	public Map selectInspectionOrderDescription(String inspectionOrderId) {
		// Each quantity is wrapped in COALESCE because a single NULL would make the whole sum
		// NULL. Example: STOP_QTY 2, SCRAP_QTY NULL, SPLIT_QTY 3 and the rest 0 give 5.
		String sql = "SELECT INSP_ORDER_ID, INSP_ORDER_NO, ITEM_ID, INSP_ORDER_TYPE, INSPECTION_TYPE, STATUS, "
				+ "ORDER_HOLD_STATUS, INSP_ORDER_QTY, PO_ID, PO_LINE_ITEM, RESP_LOCATION_ID AS SUPPLIER_ID, "
				+ "COALESCE(STOP_QTY, 0) + COALESCE(CANCEL_QTY, 0) + COALESCE(SCRAP_QTY, 0) + COALESCE(RETURN_QTY, 0) "
				+ "+ COALESCE(REPLACE_QTY, 0) + COALESCE(SPLIT_QTY, 0) AS INSP_ORDER_OBS_QTY "
				+ "FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? ";
		return queryForMap(sql, params(inspectionOrderId));
	}

	/**
	 * Closes a hold (hold id, user).
	 */
	@Override
	public int closeHold(String holdId, String userName) {
		// There is no status check: closing a hold that is already closed stamps a new end date.
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, ACTUAL_END_DATE = " + getTimestampFunction()
				+ ", UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE HOLD_ID = ? ";
		return update(sql, params("CLOSED", userName, "UPDATED", holdId));
	}

	/**
	 * One hold of an order (hold id, inspection order id); throws EmptyResultDataAccessException
	 * when it does not exist.
	 */
	@Override
	public Map selectInspectionOrderHolds(String holdId, String inspectionOrderId) {
		String sql = "SELECT " + HOLD_COLUMNS + "FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.HOLD_ID = ? AND H.INSP_ORDER_ID = ? ";
		return queryForMap(sql, params(holdId, inspectionOrderId));
	}

	/**
	 * Sets the status, notes (kept when none are given) and end date of one hold (status, user,
	 * notes, end date, hold id, inspection order id).
	 */
	@Override
	public int updateInspectionOrderHolds(String holdStatus, String userName, String notes, Date actualEndDate,
			String holdId, String inspectionOrderId) {
		// NOTES keeps its value when null is passed, but ACTUAL_END_DATE is written as given, so
		// null clears it.
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, NOTES = COALESCE(?, NOTES), ACTUAL_END_DATE = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE HOLD_ID = ? AND INSP_ORDER_ID = ? ";
		return update(sql, params(holdStatus, notes, actualEndDate, userName, "UPDATED", holdId, inspectionOrderId));
	}

	/**
	 * Writes the purchase order (number and release) on the discrepancies with items on an
	 * inspection order (inspection order id, PO number, release, user).
	 */
	@Override
	public int updateDiscrepancyPurchaseOrderNumber(String inspectionOrderId, String poNumber, String poRelease,
			String userName) {
		String sql = "UPDATE SFQA_DISC_DESC SET PO_NO = ?, PO_RELEASE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE DISC_ID IN (SELECT DISC_ID FROM SFQA_DISC_ITEM WHERE INSP_ORDER_ID = ?) ";
		return update(sql, params(poNumber, poRelease, userName, "UPDATED", inspectionOrderId));
	}

	/**
	 * Writes the purchase order line on the discrepancy items of an inspection order (inspection
	 * order id, PO line, user).
	 */
	@Override
	public int updateDiscrepancyPurchaseOrderLineNumber(String inspectionOrderId, String poLineItem,
			String userName) {
		String sql = "UPDATE SFQA_DISC_ITEM SET PO_LINE_ITEM = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return update(sql, params(poLineItem, userName, "UPDATED", inspectionOrderId));
	}

	/**
	 * The holds of a type that point to a related order (related order id, hold type) and are not
	 * in the given status.
	 */
	@Override
	public List selectInspectionOrderHolds(String relatedInspectionOrderId, String holdType, String excludedStatus) {
		String sql = "SELECT " + HOLD_COLUMNS + "FROM SFSQA_INSP_ORDER_HOLDS H "
				+ "WHERE H.RELATED_INSP_ORDER_ID = ? AND H.HOLD_TYPE = ? AND H.HOLD_STATUS <> ? ";
		return queryForList(sql, params(relatedInspectionOrderId, holdType, excludedStatus));
	}

	/**
	 * The holds of a type on an item from a supplier (item id, supplier location id, hold type)
	 * that are not in the given status, with the order's inspection type.
	 */
	@Override
	public List selectInspectionOrderHolds(String itemId, String supplierId, String holdType, String excludedStatus) {
		String sql = "SELECT " + HOLD_COLUMNS + ", D.INSPECTION_TYPE "
				+ "FROM SFSQA_INSP_ORDER_HOLDS H, SFSQA_INSP_ORDER_DESC D "
				+ "WHERE H.ITEM_ID = ? AND H.SUPPLIER_CODE = ? AND H.HOLD_TYPE = ? AND H.HOLD_STATUS <> ? "
				+ "AND D.INSP_ORDER_ID = H.INSP_ORDER_ID ";
		return queryForList(sql, params(itemId, supplierId, holdType, excludedStatus));
	}

	/**
	 * Closes every hold of an investigation order (user, notes, end date, inspection order id).
	 */
	@Override
	public int closeCaInvestigationOrderAllHolds(String userName, String notes, Date actualEndDate,
			String inspectionOrderId) {
		// Unlike the other hold updates, NOTES and ACTUAL_END_DATE are written as given, so null
		// clears them. Holds already CLOSED keep their own notes and end date. A hold whose status
		// is NULL is not matched by <> either.
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, NOTES = ?, ACTUAL_END_DATE = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ORDER_ID = ? AND HOLD_STATUS <> ? ";
		return update(sql, params("CLOSED", notes, actualEndDate, userName, "UPDATED", inspectionOrderId, "CLOSED"));
	}

	@Override
	public List selectAffectedInspectionOrders(String inspOrderId, String holdStatus, String partId, String suppId,
			Number liveHoldStatusOrder) {
		throw notSupported("selectAffectedInspectionOrders(5 arguments)");
	}

	/**
	 * The open discrepancy items of work orders whose responsible supplier is the given one, for
	 * the item or, when given, any item of the part number (item id, supplier location id, part
	 * number).
	 */
	@Override
	public List selectResponsibleWODiscrepanyItems(String itemId, String supplierId, String partNumber) {
		// ORDER_ID IS NOT NULL limits this to discrepancy items raised on work orders. With a null
		// part number only the item matches; with one, every item of that part number matches too.
		// partNumber is bound twice, once for the null test and once for the comparison.
		String sql = "SELECT DISTINCT DI.DISC_ID, DI.DISC_LINE_NO, DI.INSP_ORDER_ID, DI.ITEM_ID "
				+ "FROM SFQA_DISC_ITEM DI "
				+ "WHERE DI.ORDER_ID IS NOT NULL AND DI.RESP_LOCATION_ID = ? "
				+ "AND (DI.ITEM_ID = ? OR (? IS NOT NULL AND DI.PART_NO = ?)) "
				+ "AND DI.DISC_LINE_STATUS NOT IN (?, ?) ";
		return queryForList(sql, params(supplierId, itemId, partNumber, partNumber, "CANCEL", "IMPLEMENTED"));
	}

	/**
	 * The parts of the open defect containment holds of a discrepancy line, each with the
	 * comma-separated supplier codes holding it (discrepancy id, line, hold status).
	 */
	@Override
	public List selectAffectedItemSuppliers(String discrepancyId, Number discrepancyLineNumber, String holdStatus) {
		// LISTAGG is Oracle syntax, which is why the SQL Server subclass replaces this method. The
		// inner DISTINCT lists each supplier code once per part and change. Example: holds from X,
		// Y and X on one part give "X,Y".
		String sql = "SELECT X.PART_NO, X.PART_CHG, LISTAGG(X.SUPPLIER_CODE, ',') WITHIN GROUP (ORDER BY X.SUPPLIER_CODE) "
				+ "AS SUPPLIER_CODE "
				+ "FROM (SELECT DISTINCT B.PART_NO, B.PART_CHG, A.SUPPLIER_CODE "
				+ "      FROM SFSQA_INSP_ORDER_HOLDS_V A, SFPL_ITEM_DESC_MASTER_ALL B "
				+ "      WHERE A.ITEM_ID = B.ITEM_ID AND A.DISC_ID = ? AND A.DISC_LINE_NO = ? AND A.HOLD_TYPE = ? "
				+ "      AND A.HOLD_STATUS = ?) X "
				+ "GROUP BY X.PART_NO, X.PART_CHG ORDER BY X.PART_NO, X.PART_CHG ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, DEFECT_CONTAINMENT, holdStatus));
	}

	/**
	 * The holds of a discrepancy line on an item from a supplier (discrepancy id, line, item id,
	 * supplier location id, hold type) that are not in the given status, with the order's hold
	 * status.
	 */
	@Override
	public List selectInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String itemId,
			String supplierId, String holdType, String excludedStatus) {
		String sql = "SELECT " + HOLD_COLUMNS + ", D.ORDER_HOLD_STATUS, B.PART_NO, B.PART_CHG "
				+ "FROM SFSQA_INSP_ORDER_HOLDS H, SFSQA_INSP_ORDER_DESC D, SFPL_ITEM_DESC_MASTER_ALL B "
				+ "WHERE H.DISC_ID = ? AND H.DISC_LINE_NO = ? AND H.ITEM_ID = ? AND H.SUPPLIER_CODE = ? "
				+ "AND H.HOLD_TYPE = ? AND H.HOLD_STATUS <> ? AND D.INSP_ORDER_ID = H.INSP_ORDER_ID "
				+ "AND B.ITEM_ID = H.ITEM_ID ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, itemId, supplierId, holdType,
				excludedStatus));
	}

	/**
	 * The one hold of an order for a discrepancy line, item and supplier in the given status
	 * (inspection order id, hold type, discrepancy id, line, item id, supplier location id,
	 * status); throws EmptyResultDataAccessException when there is none and
	 * IncorrectResultSizeDataAccessException when there are several.
	 */
	@Override
	public Map selectInspectionOrderHolds(String inspectionOrderId, String holdType, String discrepancyId,
			Number discrepancyLineNumber, String itemId, String supplierId, String holdStatus) {
		String sql = "SELECT " + HOLD_COLUMNS + "FROM SFSQA_INSP_ORDER_HOLDS H "
				+ "WHERE H.INSP_ORDER_ID = ? AND H.HOLD_TYPE = ? AND H.DISC_ID = ? AND H.DISC_LINE_NO = ? "
				+ "AND H.ITEM_ID = ? AND H.SUPPLIER_CODE = ? AND H.HOLD_STATUS = ? ";
		return queryForMap(sql, params(inspectionOrderId, holdType, discrepancyId, discrepancyLineNumber, itemId,
				supplierId, holdStatus));
	}

	/**
	 * Gives the holds of a discrepancy line on an item from a supplier that are not yet in the
	 * new status that status (new status, user, notes, end date, discrepancy id, line, item id,
	 * supplier location id, hold type, status left alone).
	 */
	@Override
	public int updateInspectionOrdersHolds(String newStatus, String userName, String notes, Date actualEndDate,
			String discrepancyId, Number discrepancyLineNumber, String itemId, String supplierId, String holdType,
			String excludedStatus) {
		// NOTES keeps its value when null is passed, while ACTUAL_END_DATE is written as given.
		// Holds with a NULL status are not matched by <>.
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, NOTES = COALESCE(?, NOTES), ACTUAL_END_DATE = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND ITEM_ID = ? AND SUPPLIER_CODE = ? AND HOLD_TYPE = ? "
				+ "AND HOLD_STATUS <> ? ";
		return update(sql, params(newStatus, notes, actualEndDate, userName, "UPDATED", discrepancyId,
				discrepancyLineNumber, itemId, supplierId, holdType, excludedStatus));
	}

	@Override
	public String selectSupplier(String suppObjectId, String orderId, String suppIdQryFlag) {
		throw notSupported("selectSupplier");
	}

	/**
	 * Whether component serials of a discrepancy line are still recorded for the item from the
	 * supplier (discrepancy id, line, item id, supplier location id).
	 */
	@Override
	public boolean selectDiscrepancyComponentSerialExists(String discrepancyId, Number discrepancyLineNumber,
			String itemId, String supplierId) {
		// The join to SFQA_DISC_ITEM limits the serials to lines whose responsible location is the
		// given supplier; any number of matching rows gives true.
		String sql = "SELECT 1 FROM SFQA_DISC_COMPONENT_SERIAL S, SFQA_DISC_ITEM DI "
				+ "WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND S.ITEM_ID = ? "
				+ "AND DI.DISC_ID = S.DISC_ID AND DI.DISC_LINE_NO = S.DISC_LINE_NO AND DI.RESP_LOCATION_ID = ? ";
		return !queryForList(sql, params(discrepancyId, discrepancyLineNumber, itemId, supplierId)).isEmpty();
	}

	/**
	 * The component serials and lots recorded on a discrepancy line, with their part.
	 */
	@Override
	public List selectDiscrepancyComponentSerial(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT S.ITEM_ID, S.SERIAL_NO, S.LOT_NO, B.PART_NO, B.PART_CHG "
				+ "FROM SFQA_DISC_COMPONENT_SERIAL S, SFPL_ITEM_DESC_MASTER_ALL B "
				+ "WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND B.ITEM_ID = S.ITEM_ID "
				+ "ORDER BY B.PART_NO, B.PART_CHG, S.LOT_NO, S.SERIAL_NO ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The orders affected by a discrepancy line (item id, supplier location id, discrepancy id,
	 * line): the item's orders from the supplier other than the discrepancy's own, whose
	 * authorization step is still to come.
	 */
	@Override
	public List selectAffectedInspectionOrders(String itemId, String supplierId, String discrepancyId,
			Number discrepancyLineNumber) {
		// The NOT EXISTS leaves out every order that itself has an item on the discrepancy line,
		// not just one given order.
		String sql = "SELECT DISTINCT I.INSP_ORDER_ID, I.INSPECTION_TYPE, I.ITEM_ID, C.INSP_STEP_ID, "
				+ "I.RESP_LOCATION_ID AS RESP_SUPPLIER_ID "
				+ "FROM SFSQA_INSP_ORDER_DESC I, SFSQA_INSP_ORDER_TYPE_DEF B, SFSQA_INSP_ORDER_INSP_STEPS C "
				+ "WHERE I.ITEM_ID = ? AND I.RESP_LOCATION_ID = ? AND I.INSP_ORDER_TYPE <> ? "
				+ "AND I.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE AND B.INSP_ORDER_CATEGORY = ? "
				+ "AND I.INSP_ORDER_ID = C.INSP_ORDER_ID AND " + affectedStepCondition()
				+ "AND NOT EXISTS (SELECT 1 FROM SFQA_DISC_ITEM DI WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? "
				+ "    AND DI.INSP_ORDER_ID = I.INSP_ORDER_ID) ";
		ParameterHolder holder = params(itemId, supplierId, "TEST", "INSPECTION ORDER");
		addAffectedStepParameters(holder);
		add(holder, discrepancyId, discrepancyLineNumber);
		return queryForList(sql, holder);
	}

	/**
	 * The supplier of the receiving inspection order an item, lot or serial came in on (item id,
	 * lot number, serial number); throws EmptyResultDataAccessException when none is found and
	 * IncorrectResultSizeDataAccessException when several suppliers are.
	 */
	@Override
	public Map selectRespSupplierForWO(String itemId, String lotNumber, String serialNumber) {
		String sql = "SELECT DISTINCT S.SUPPLIER_CODE, S.SUPPLIER_ID "
				+ "FROM SFSQA_INSP_ORDER_UNITS U, SFSQA_INSP_ORDER_DESC D, SFSQA_SUPPLIER S "
				+ "WHERE U.ITEM_ID = ? AND ((? IS NOT NULL AND U.LOT_NO = ?) OR (? IS NOT NULL AND U.SERIAL_NO = ?)) "
				+ "AND D.INSP_ORDER_ID = U.INSP_ORDER_ID AND S.SUPPLIER_ID = D.RESP_LOCATION_ID ";
		return queryForMap(sql, params(itemId, lotNumber, lotNumber, serialNumber, serialNumber));
	}

	/**
	 * Whether a discrepancy line is still open and has a responsible supplier, so its defect
	 * containment holds apply.
	 */
	@Override
	public boolean selectIsDiscItemLiveForDefectContainment(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND RESP_LOCATION_ID IS NOT NULL AND DISC_LINE_STATUS NOT IN (?, ?) ";
		return !queryForList(sql, params(discrepancyId, discrepancyLineNumber, "CANCEL", "IMPLEMENTED")).isEmpty();
	}

	/**
	 * The open discrepancy items of inspection orders whose responsible supplier is the given one,
	 * for the item or any item of the part number (item id, supplier location id, part number).
	 */
	@Override
	public List selectResponsibleSQADiscrepanyItems(String itemId, String supplierId, String partNumber) {
		// INSP_ORDER_ID IS NOT NULL limits this to discrepancy items raised on inspection orders.
		// The part number test works as in selectResponsibleWODiscrepanyItems.
		String sql = "SELECT DISTINCT DI.DISC_ID, DI.DISC_LINE_NO "
				+ "FROM SFQA_DISC_ITEM DI "
				+ "WHERE DI.INSP_ORDER_ID IS NOT NULL AND DI.RESP_LOCATION_ID = ? "
				+ "AND (DI.ITEM_ID = ? OR (? IS NOT NULL AND DI.PART_NO = ?)) "
				+ "AND DI.DISC_LINE_STATUS NOT IN (?, ?) ";
		return queryForList(sql, params(supplierId, itemId, partNumber, partNumber, "CANCEL", "IMPLEMENTED"));
	}

	/**
	 * The hold of a type raised for a discrepancy line (discrepancy id, line, hold type); throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String holdType) {
		String sql = "SELECT " + HOLD_COLUMNS + "FROM SFSQA_INSP_ORDER_HOLDS H "
				+ "WHERE H.DISC_ID = ? AND H.DISC_LINE_NO = ? AND H.HOLD_TYPE = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber, holdType));
	}

	/**
	 * The orders a supplier hold applies to (supplier location id): the supplier's open orders of
	 * the INSPECTION ORDER category, other than TEST and manufacturing orders, whose authorization
	 * step is still to come.
	 */
	@Override
	public List selectAffectedInspectionOrders(String supplierId) {
		// This does not leave out orders already under a supplier hold and has no order status
		// filter. The step condition alone limits it to orders still before authorization.
		String sql = "SELECT DISTINCT I.INSP_ORDER_ID, I.ITEM_ID, I.INSPECTION_TYPE, C.INSP_STEP_ID "
				+ "FROM SFSQA_INSP_ORDER_DESC I, SFSQA_INSP_ORDER_TYPE_DEF B, SFSQA_INSP_ORDER_INSP_STEPS C "
				+ "WHERE I.RESP_LOCATION_ID = ? AND I.INSP_ORDER_TYPE <> ? AND I.INSPECTION_TYPE <> ? "
				+ "AND I.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE AND B.INSP_ORDER_CATEGORY = ? "
				+ "AND I.INSP_ORDER_ID = C.INSP_ORDER_ID AND " + affectedStepCondition();
		ParameterHolder holder = params(supplierId, "TEST", "MANUFACTURING", "INSPECTION ORDER");
		addAffectedStepParameters(holder);
		return queryForList(sql, holder);
	}

	/**
	 * The open holds placed on the supplier (supplier location id).
	 */
	@Override
	public List selectSupplierHolds(String supplierId) {
		String sql = "SELECT HOLD_ID, HOLD_TYPE, HOLD_STATUS, SCHED_START_DATE, SCHED_END_DATE, NOTES "
				+ "FROM SFSQA_SUPPLIER_HOLDS WHERE SUPPLIER_CODE = ? AND HOLD_STATUS = ? ";
		return queryForList(sql, params(supplierId, "OPEN"));
	}

	/**
	 * The open order holds raised from a supplier hold (supplier hold id), with the order number.
	 */
	@Override
	public List selectInspectionOrderHolds(String supplierHoldId) {
		String sql = "SELECT " + HOLD_COLUMNS + ", D.INSP_ORDER_NO "
				+ "FROM SFSQA_INSP_ORDER_HOLDS H, SFSQA_INSP_ORDER_DESC D "
				+ "WHERE H.HOLD_REF1 = ? AND H.HOLD_STATUS = ? AND D.INSP_ORDER_ID = H.INSP_ORDER_ID ";
		return queryForList(sql, params(supplierHoldId, "OPEN"));
	}

	/**
	 * A supplier hold (hold id); throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectSupplierHold(String supplierHoldId) {
		String sql = "SELECT HOLD_ID, SUPPLIER_CODE, HOLD_TYPE, HOLD_STATUS, SCHED_START_DATE, SCHED_END_DATE, NOTES "
				+ "FROM SFSQA_SUPPLIER_HOLDS WHERE HOLD_ID = ? ";
		return queryForMap(sql, params(supplierHoldId));
	}

	/**
	 * Sets the status of the holds of a type on a step of an order (inspection order id, step id,
	 * end date, hold type, status, user, notes kept when none are given).
	 */
	@Override
	public int updateInspectionOrderHolds(String inspectionOrderId, String inspectionStepId, Date actualEndDate,
			String holdType, String holdStatus, String userName, String notes) {
		// There is no status filter: every hold of the type on the step is set, closed ones
		// included.
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, ACTUAL_END_DATE = ?, NOTES = COALESCE(?, NOTES), "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND HOLD_TYPE = ? ";
		return update(sql, params(holdStatus, actualEndDate, notes, userName, "UPDATED", inspectionOrderId,
				inspectionStepId, holdType));
	}

	/**
	 * Whether a step of an order has a hold of a type, stop type and status (inspection order id,
	 * step id, hold type, stop type, status).
	 */
	@Override
	public boolean selectHoldExists(String inspectionOrderId, String inspectionStepId, String holdType,
			String stopType, String holdStatus) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? "
				+ "AND HOLD_TYPE = ? AND STOP_TYPE = ? AND HOLD_STATUS = ? ";
		return !queryForList(sql, params(inspectionOrderId, inspectionStepId, holdType, stopType, holdStatus)).isEmpty();
	}

	/**
	 * Whether an inspection item of a step has a hold of a type, stop type and status (inspection
	 * order id, step id, inspection item id, hold type, stop type, status).
	 */
	@Override
	public boolean selectHoldExists(String inspectionOrderId, String inspectionStepId, String inspectionItemId,
			String holdType, String stopType, String holdStatus) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? "
				+ "AND INSP_ITEM_ID = ? AND HOLD_TYPE = ? AND STOP_TYPE = ? AND HOLD_STATUS = ? ";
		return !queryForList(sql, params(inspectionOrderId, inspectionStepId, inspectionItemId, holdType, stopType,
				holdStatus)).isEmpty();
	}

	/**
	 * Same as the six argument selectHoldExists; with no status, any hold that is not CLOSED
	 * counts.
	 */
	@Override
	public boolean selectItemHoldExists(String inspectionOrderId, String inspectionStepId, String inspectionItemId,
			String holdType, String stopType, String holdStatus) {
		// With a status, only holds in that status match. With null, HOLD_STATUS = NULL is never
		// true, so the second branch counts every hold that is not CLOSED. A hold whose own status
		// is NULL matches in neither case. holdStatus is bound twice, once for each placeholder.
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? "
				+ "AND INSP_ITEM_ID = ? AND HOLD_TYPE = ? AND STOP_TYPE = ? "
				+ "AND (HOLD_STATUS = ? OR (? IS NULL AND HOLD_STATUS <> ?)) ";
		return !queryForList(sql, params(inspectionOrderId, inspectionStepId, inspectionItemId, holdType, stopType,
				holdStatus, holdStatus, "CLOSED")).isEmpty();
	}

	/**
	 * All open orders of the supplier (supplier location id) of the INSPECTION ORDER category that
	 * are not TEST or manufacturing orders.
	 */
	@Override
	public List selectSupplierRelatedInspectionOrders(String supplierId) {
		String sql = "SELECT I.INSP_ORDER_ID, I.ITEM_ID, I.INSPECTION_TYPE "
				+ "FROM SFSQA_INSP_ORDER_DESC I, SFSQA_INSP_ORDER_TYPE_DEF B "
				+ "WHERE I.RESP_LOCATION_ID = ? AND I.INSP_ORDER_TYPE <> ? AND I.INSPECTION_TYPE <> ? "
				+ "AND I.STATUS NOT IN (?, ?) AND I.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE AND B.INSP_ORDER_CATEGORY = ? ";
		return queryForList(sql, params(supplierId, "TEST", "MANUFACTURING", "CLOSE", "CANCEL", "INSPECTION ORDER"));
	}

	/**
	 * The open orders of the supplier that a new supplier hold stops: as
	 * selectSupplierRelatedInspectionOrders, without those already under an open Supplier Hold.
	 */
	@Override
	public List selectSupplierAffectedInspectionOrders(String supplierId) {
		String sql = "SELECT I.INSP_ORDER_ID "
				+ "FROM SFSQA_INSP_ORDER_DESC I, SFSQA_INSP_ORDER_TYPE_DEF B "
				+ "WHERE I.RESP_LOCATION_ID = ? AND I.INSP_ORDER_TYPE <> ? AND I.INSPECTION_TYPE <> ? AND I.STATUS <> ? "
				+ "AND I.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE AND B.INSP_ORDER_CATEGORY = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = I.INSP_ORDER_ID "
				+ "    AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ?) ";
		// String comparison is exact, so only holds stored with the type "Supplier Hold" in this
		// case count.
		return queryForList(sql, params(supplierId, "TEST", "MANUFACTURING", "CLOSE", "INSPECTION ORDER",
				"Supplier Hold", "OPEN"));
	}

	/**
	 * The order holds of a type and status placed for a supplier (supplier location id, hold
	 * type, status).
	 */
	@Override
	public List selectSupplierRelatedInspectionOrderHolds(String supplierId, String holdType, String holdStatus) {
		String sql = "SELECT " + HOLD_COLUMNS + "FROM SFSQA_INSP_ORDER_HOLDS H "
				+ "WHERE H.SUPPLIER_CODE = ? AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ? AND H.INSP_ORDER_ID IS NOT NULL ";
		return queryForList(sql, params(supplierId, holdType, holdStatus));
	}

	@Override
	public List selectInspectionOrdersWithATSNotStarted(String status, String orderId) {
		throw notSupported("selectInspectionOrdersWithATSNotStarted");
	}

	/**
	 * Whether a step of an order has a hold of a type, stop type and status for a related order
	 * (inspection order id, step id, hold type, stop type, status, related order id).
	 */
	@Override
	public boolean selectFaiHoldExists(String inspectionOrderId, String inspectionStepId, String holdType,
			String stopType, String holdStatus, String relatedInspectionOrderId) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? "
				+ "AND HOLD_TYPE = ? AND STOP_TYPE = ? AND HOLD_STATUS = ? AND RELATED_INSP_ORDER_ID = ? ";
		return !queryForList(sql, params(inspectionOrderId, inspectionStepId, holdType, stopType, holdStatus,
				relatedInspectionOrderId)).isEmpty();
	}

	/**
	 * Sets the status of the holds of a type on a step of an order that point to a related order
	 * (status, user, end date, inspection order id, step id, hold type, related order id).
	 */
	@Override
	public int updateInspectionOrderFaiHold(String holdStatus, String userName, Date actualEndDate,
			String inspectionOrderId, String inspectionStepId, String holdType, String relatedInspectionOrderId) {
		// There is no status filter: every matching hold is set whatever its current status.
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, ACTUAL_END_DATE = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND HOLD_TYPE = ? AND RELATED_INSP_ORDER_ID = ? ";
		return update(sql, params(holdStatus, actualEndDate, userName, "UPDATED", inspectionOrderId, inspectionStepId,
				holdType, relatedInspectionOrderId));
	}

	/**
	 * The order holds raised from a supplier or item hold (its id, its type when given) that are
	 * not in the given status.
	 */
	@Override
	public List selectInspOrderExecuteHolds(String supplierHoldId, String holdType, String excludedStatus) {
		// A null holdType makes the first test true and matches holds of every type; the type is
		// bound twice, once for the null test and once for the comparison.
		String sql = "SELECT " + HOLD_COLUMNS + "FROM SFSQA_INSP_ORDER_HOLDS H "
				+ "WHERE H.HOLD_REF1 = ? AND (? IS NULL OR H.HOLD_TYPE = ?) AND H.HOLD_STATUS <> ? ";
		return queryForList(sql, params(supplierHoldId, holdType, holdType, excludedStatus));
	}

	/**
	 * The item of an order; null when the order does not exist.
	 */
	@Override
	public String selectItemId(String inspectionOrderId) {
		List rows = queryForList("SELECT ITEM_ID FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? ",
				params(inspectionOrderId));
		// When several rows come back, only the first is used.
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("ITEM_ID");
	}

	/**
	 * The open orders of an item, or of any item of the part number, whose given step is not yet
	 * complete (item id, step id, part number).
	 */
	@Override
	public List selectInspOrderId(String itemId, String inspectionStepId, String partNumber) {
		String sql = "SELECT DISTINCT I.INSP_ORDER_ID "
				+ "FROM SFSQA_INSP_ORDER_DESC I, SFSQA_INSP_ORDER_INSP_STEPS C "
				+ "WHERE (I.ITEM_ID = ? OR (? IS NOT NULL AND I.ITEM_ID IN "
				+ "    (SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ?))) "
				+ "AND I.STATUS NOT IN (?, ?) AND C.INSP_ORDER_ID = I.INSP_ORDER_ID AND C.INSP_STEP_ID = ? "
				+ "AND C.STATUS IN (?, ?) ";
		return queryForList(sql, params(itemId, partNumber, partNumber, "CLOSE", "CANCEL", inspectionStepId,
				"IN QUEUE", "PENDING"));
	}

	/**
	 * The open item holds that stop inspection order execution (INSPECTION ORDER EXECUTE-SHIP and
	 * -STOCK) of an item or, when given, of any item of the part number (item id, part number).
	 */
	@Override
	public List selectHoldId(String itemId, String partNumber) {
		String sql = "SELECT HOLD_ID, HOLD_DESC, HOLD_TYPE, SCHED_END_DATE, ITEM_ID, SUPPLIER_CODE "
				+ "FROM SFPL_ITEM_HOLDS "
				+ "WHERE (ITEM_ID = ? OR (? IS NOT NULL AND ITEM_ID IN "
				+ "    (SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ?))) "
				+ "AND HOLD_STATUS = ? AND HOLD_TYPE IN (?, ?) ";
		return queryForList(sql, params(itemId, partNumber, partNumber, "OPEN", "INSPECTION ORDER EXECUTE-SHIP",
				"INSPECTION ORDER EXECUTE-STOCK"));
	}

	@Override
	public Map selectInspOrderInspItemDetails(String inspOrderId, String inspStepId, String inspItemId, String unitId,
			Number seqNo) {
		throw notSupported("selectInspOrderInspItemDetails");
	}

	@Override
	public List selectAlternateInspectionItemDetails(String aorId, String aorIdNeNStatusCondition,
			String tempAdjTestFlag, String purItemName, String alternateFlag, String purItemNo) {
		throw notSupported("selectAlternateInspectionItemDetails");
	}

	@Override
	public void insertInspOrderInspItemTools(String inspOrderId, String inspStepId, String inspItemId, String unitId,
			String toolId) {
		throw notSupported("insertInspOrderInspItemTools");
	}

	@Override
	public int deleteInspOrderInspItemTools(String inspOrderId, String holdObjectIdString, String fitType,
			String holdType, String holdFlag) {
		throw notSupported("deleteInspOrderInspItemTools");
	}

	@Override
	public int deleteInspectionOrderInspectionItem(String inspOrderId, String inspStepId, String inspItemId,
			String unitId, Number seqNo, String userId) {
		throw notSupported("deleteInspectionOrderInspectionItem");
	}

	/**
	 * The holds of a type and status that a (resubmit) order placed on other orders (its id, hold
	 * type, status).
	 */
	@Override
	public List selectAffectedInspectionOrderHolds(String relatedInspectionOrderId, String holdType,
			String holdStatus) {
		String sql = "SELECT " + HOLD_COLUMNS + "FROM SFSQA_INSP_ORDER_HOLDS H "
				+ "WHERE H.RELATED_INSP_ORDER_ID = ? AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ? ";
		return queryForList(sql, params(relatedInspectionOrderId, holdType, holdStatus));
	}

	/**
	 * The holds of a type, not in the given status, of the manufacturing inspection orders of an
	 * item raised for work orders of a plan revision (item id, plan id, version, revision,
	 * alterations, hold type, status).
	 */
	@Override
	public List selectMfgInspectionOrderHolds(String itemId, String planId, Number planVersion, Number planRevision,
			Number planAlterations, String holdType, String excludedStatus) {
		// A null plan field matches no work order, since = never holds on NULL.
		String sql = "SELECT " + HOLD_COLUMNS + "FROM SFSQA_INSP_ORDER_HOLDS H, SFSQA_INSP_ORDER_DESC D, SFWID_ORDER_DESC W "
				+ "WHERE H.ITEM_ID = ? AND H.HOLD_TYPE = ? AND H.HOLD_STATUS <> ? AND D.INSP_ORDER_ID = H.INSP_ORDER_ID "
				+ "AND D.INSPECTION_TYPE = ? AND W.ORDER_ID = D.ASSOCIATED_ORDER_ID AND W.PLAN_ID = ? "
				+ "AND W.PLAN_VERSION = ? AND W.PLAN_REVISION = ? AND W.PLAN_ALTERATIONS = ? ";
		return queryForList(sql, params(itemId, holdType, excludedStatus, "MANUFACTURING", planId, planVersion,
				planRevision, planAlterations));
	}

	/**
	 * The open order holds of a type placed for a supplier (supplier location id, hold type), with
	 * the order number.
	 */
	@Override
	public List selectInspOrderHolds(String supplierId, String holdType) {
		String sql = "SELECT " + HOLD_COLUMNS + ", D.INSP_ORDER_NO "
				+ "FROM SFSQA_INSP_ORDER_HOLDS H, SFSQA_INSP_ORDER_DESC D "
				+ "WHERE H.SUPPLIER_CODE = ? AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ? AND D.INSP_ORDER_ID = H.INSP_ORDER_ID ";
		return queryForList(sql, params(supplierId, holdType, "OPEN"));
	}

	/**
	 * Writes the purchase order line on an order resumed from another (PO id, PO line, user,
	 * inspection order id, delivery number, ship-to address).
	 */
	@Override
	public int updateInspectionOrderPOLineDetails(String poId, String poLineItem, String userName,
			String inspectionOrderId, String deliveryNo, String shipToAddress) {
		return updateInspectionOrderDescription(poId, poLineItem, userName, inspectionOrderId, deliveryNo,
				shipToAddress);
	}

	/**
	 * The main orders and steps holding a Resubmit Order hold of a resubmit order (its id, hold
	 * type, status), with the main order's quantities.
	 */
	@Override
	public List selectMainInspectionOrderFromResubmitOrderHold(String resubmitInspectionOrderId, String holdType,
			String holdStatus) {
		String sql = "SELECT H.HOLD_ID, H.INSP_ORDER_ID, H.INSP_STEP_ID, D.RESP_LOCATION_ID AS SUPPLIER_ID, D.STATUS, "
				+ "D.INSP_ORDER_QTY, D.SCRAP_QTY, D.STOP_QTY, D.CANCEL_QTY, D.RETURN_QTY, D.REPLACE_QTY, D.SPLIT_QTY "
				+ "FROM SFSQA_INSP_ORDER_HOLDS H, SFSQA_INSP_ORDER_DESC D "
				+ "WHERE H.RELATED_INSP_ORDER_ID = ? AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ? "
				+ "AND D.INSP_ORDER_ID = H.INSP_ORDER_ID ";
		return queryForList(sql, params(resubmitInspectionOrderId, holdType, holdStatus));
	}

	/**
	 * Copies the Request Lien Authorization holds of an order to an order split from it (new
	 * order id, original order id), each under a new hold id.
	 */
	@Override
	public void insertRequestLienAuthHold(String inspectionOrderId, String originalInspectionOrderId) {
		// Everything but the hold id, order id, TIME_STAMP and LAST_ACTION is copied, including
		// status, end date, creation date and user. Holds of every status are copied. The new
		// order id is bound first because it is in the select list; the original id and the type
		// follow for the WHERE clause.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_HOLDS (HOLD_ID, INSP_ORDER_ID, INSP_STEP_ID, INSP_ITEM_ID, ITEM_ID, "
				+ "HOLD_TYPE, HOLD_STATUS, STOP_TYPE, SCHED_END_DATE, ACTUAL_END_DATE, DATE_CREATED, NOTES, DISC_ID, "
				+ "DISC_LINE_NO, RELATED_INSP_ORDER_ID, SUPPLIER_CODE, HOLD_REF1, REQUEST_LIEN_REASON, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) "
				+ "SELECT " + getSchemaPrefix() + "SFDB_GUID(), ?, INSP_STEP_ID, INSP_ITEM_ID, ITEM_ID, HOLD_TYPE, "
				+ "HOLD_STATUS, STOP_TYPE, SCHED_END_DATE, ACTUAL_END_DATE, DATE_CREATED, NOTES, DISC_ID, DISC_LINE_NO, "
				+ "RELATED_INSP_ORDER_ID, SUPPLIER_CODE, HOLD_REF1, REQUEST_LIEN_REASON, UPDT_USERID, "
				+ getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND HOLD_TYPE = ? ";
		// No hold status filter: closed Request Lien Authorization holds are copied along with
		// open ones.
		insert(sql, params(inspectionOrderId, "INSERTED", originalInspectionOrderId, "Request Lien Authorization"));
	}

	/**
	 * Whether the order has an approved Request Lien Authorization hold.
	 */
	@Override
	public boolean selectReqLienAuthHoldStatus(String inspectionOrderId) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND HOLD_TYPE = ? AND HOLD_STATUS = ? ";
		return !queryForList(sql, params(inspectionOrderId, "Request Lien Authorization", "APPROVE")).isEmpty();
	}

	/**
	 * Moves the Resubmit Order hold a related resubmit order placed on the original order to the
	 * order split from it (new order id, original order id, user, related order id).
	 */
	@Override
	public int updateResubmitHoldInspOrderId(String inspectionOrderId, String originalInspectionOrderId,
			String userName, String relatedInspectionOrderId) {
		// This moves the holds rather than copying them: afterwards the original order no longer
		// has them. Only holds pointing to the given related order move.
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET INSP_ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ORDER_ID = ? AND RELATED_INSP_ORDER_ID = ? AND HOLD_TYPE = ? ";
		return update(sql, params(inspectionOrderId, userName, "UPDATED", originalInspectionOrderId,
				relatedInspectionOrderId, "Resubmit Order"));
	}

	/**
	 * Whether the order has an open Receipt Information Required hold.
	 */
	@Override
	public boolean isReceiptInformationHoldExist(String inspectionOrderId) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND HOLD_TYPE = ? AND HOLD_STATUS = ? ";
		return !queryForList(sql, params(inspectionOrderId, "Receipt Information Required", "OPEN")).isEmpty();
	}

	/**
	 * Closes the order's open holds of a type and stop type (inspection order id, user, notes,
	 * stop type, hold type).
	 */
	@Override
	public int closeReceiptInfoHold(String inspectionOrderId, String userName, String notes, String stopType,
			String holdType) {
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, NOTES = COALESCE(?, NOTES), ACTUAL_END_DATE = "
				+ getTimestampFunction() + ", UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ORDER_ID = ? AND HOLD_TYPE = ? AND STOP_TYPE = ? AND HOLD_STATUS = ? ";
		return update(sql, params("CLOSED", notes, userName, "UPDATED", inspectionOrderId, holdType, stopType, "OPEN"));
	}

	/**
	 * The steps the order's open Receipt Information Required holds stop, with the step's
	 * sequence flag and the receipt data of the order.
	 */
	@Override
	public List<Map<String, String>> selectReceiptInfoHoldContainsSteps(String inspectionOrderId) {
		// The outer join keeps a hold whose step has no row in SFSQA_INSP_ORDER_INSP_STEPS; its
		// flag then comes back null. Holds with no step are left out by the last condition.
		String sql = "SELECT DISTINCT H.ITEM_ID, H.INSP_STEP_ID, S.ENFORCE_INSP_ITEM_SEQENCE_FLAG, D.RESUME_FLAG, "
				+ "D.RESP_LOCATION_ID AS SUPPLIER_ID, D.PO_ID, D.PO_LINE_ITEM, D.DELIVERY_NO, D.RECEIPT_DATE, D.ACTUAL_QTY "
				+ "FROM SFSQA_INSP_ORDER_HOLDS H "
				+ "JOIN SFSQA_INSP_ORDER_DESC D ON D.INSP_ORDER_ID = H.INSP_ORDER_ID "
				+ "LEFT OUTER JOIN SFSQA_INSP_ORDER_INSP_STEPS S ON S.INSP_ORDER_ID = H.INSP_ORDER_ID "
				+ "    AND S.INSP_STEP_ID = H.INSP_STEP_ID "
				+ "WHERE H.INSP_ORDER_ID = ? AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ? AND H.INSP_STEP_ID IS NOT NULL ";
		return queryForList(sql, params(inspectionOrderId, "Receipt Information Required", "OPEN"));
	}

	/**
	 * Splits a list of quoted ids as the callers build it ('A','B') into the ids.
	 */
	private static List<String> splitIdList(String idList) {
		List<String> ids = new ArrayList<String>();
		if (idList == null) {
			return ids;
		}
		// Example: "'A', 'B',''" gives A and B. Each part is trimmed, one pair of outer quotes is
		// removed, and empty ids are dropped. A null list gives an empty list. Quotes inside an id
		// stay as they are.
		for (String part : idList.split(",")) {
			String id = part.trim();
			// The length check keeps a lone quote, which both starts and ends with a quote, from
			// reaching substring(1, 0); it is kept as the id "'".
			if (id.startsWith("'") && id.endsWith("'") && id.length() >= 2) {
				id = id.substring(1, id.length() - 1);
			}
			if (id.length() > 0) {
				ids.add(id);
			}
		}
		return ids;
	}

	/**
	 * Values are appended in the order given and must follow the order of the placeholders they
	 * fill.
	 */
	private static void add(ParameterHolder holder, Object... values) {
		for (Object value : values) {
			addParameter(holder, value);
		}
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		return new UnsupportedOperationException("IInspectionOrderHoldDao." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
