package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * JDBC implementation of {@link IPurchaseOrderDao}: purchase order headers (SFSQA_PO_HDR), their
 * lines (SFSQA_PO_LINE), the clauses of a line (SFSQA_PO_LINE_CLAUSE), the serial and lot units
 * announced for a line (SFSQA_PO_LINE_UNITS) and the delivery schedules of a line
 * (SFSQA_PO_DELIVERY_SCHED), with the inspection order figures the purchase order service checks
 * them against (SFSQA_INSP_ORDER_DESC, SFSQA_INSP_ORDER_UNITS, SFSQA_INSP_ORDER_DELIVERY_INFO).
 * <p>
 * The supplier of a header is kept in SUPPLIER_CODE and that of a line in OWNER_CODE, both as the
 * supplier's location id (SFSQA_SUPPLIER.SUPPLIER_ID), which is what the service passes. The
 * interface's parameter names do not say what its callers pass; the parameters here are named after
 * what the callers pass, in their order. The statements are in their Oracle form. Methods of the
 * interface that nothing calls throw {@link UnsupportedOperationException}.
 * </p>
 */
public class PurchaseOrderDaoImpl extends JdbcDaoSupport implements IPurchaseOrderDao {

	private static final String INTERFACE_NAME = "IPurchaseOrderDao";

	/** The statuses of an inspection order whose units no longer count as in inspection. */
	private static final List<String> CLOSED_ORDER_STATUSES = Arrays.asList("COMPLETE", "CLOSE", "CLOSED", "CANCEL");

	/** The user-configurable columns of a purchase order header. */
	private static final String HEADER_UCF_COLUMNS = ucf("UCF_POHDR_");

	/** The user-configurable columns of a purchase order line. */
	private static final String LINE_UCF_COLUMNS = ucf("UCF_POLINE_");

	/**
	 * The quantity of an inspection order (A) still in inspection: its quantity less what was
	 * completed or taken out of it.
	 */
	private static final String IN_INSPECTION_QTY = "COALESCE(A.INSP_ORDER_QTY, 0) - COALESCE(A.COMPLETE_QTY, 0) "
			+ "- COALESCE(A.STOP_QTY, 0) - COALESCE(A.CANCEL_QTY, 0) - COALESCE(A.SCRAP_QTY, 0) - COALESCE(A.RETURN_QTY, 0) "
			+ "- COALESCE(A.REPLACE_QTY, 0) - COALESCE(A.SPLIT_QTY, 0)";

	/** The ids of new purchase orders. */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Whether a purchase order with the number and release exists (number, release; no release
	 * matches a header without one).
	 */
	@Override
	public boolean selectPurchaseOrderExists(String purchaseOrderNumber, String purchaseOrderRelease) {
		// A null release is compared as N/A on both sides, because = never matches two NULLs; so a
		// header stored without a release is found when no release is given. The CAST gives the
		// bind a declared type, so COALESCE still has a type when the release bound is null.
		return exists("SELECT 1 FROM SFSQA_PO_HDR WHERE PO_NUMBER = ? AND COALESCE(PO_RELEASE, ?) = COALESCE(CAST(? AS VARCHAR2(4000)), ?) ",
				params(purchaseOrderNumber, "N/A", purchaseOrderRelease, "N/A"));
	}

	/**
	 * The header of the purchase order with the number and release (PO_ID, PO_NUMBER, PO_RELEASE,
	 * PO_REVISION, SUPPLIER_ID, SUPPLIER_CODE, PO_RELEASED_DATE); exactly one must exist.
	 */
	@Override
	public Map selectPurchaseOrderHeader(String purchaseOrderNumber, String purchaseOrderRelease) {
		// The header's SUPPLIER_CODE column holds the location id, so it is returned as
		// SUPPLIER_ID and the supplier's own code comes from SFSQA_SUPPLIER. The outer join keeps
		// the header when the supplier is missing.
		String sql = "SELECT H.PO_ID, H.PO_NUMBER, H.PO_RELEASE, H.PO_REVISION, H.SUPPLIER_CODE AS SUPPLIER_ID, S.SUPPLIER_CODE, "
				+ "H.PO_RELEASED_DATE FROM SFSQA_PO_HDR H LEFT OUTER JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_ID = H.SUPPLIER_CODE "
				+ "WHERE H.PO_NUMBER = ? AND COALESCE(H.PO_RELEASE, ?) = COALESCE(CAST(? AS VARCHAR2(4000)), ?) ";
		return queryForMap(sql, params(purchaseOrderNumber, "N/A", purchaseOrderRelease, "N/A"));
	}

	/**
	 * Adds a purchase order header (id, number, release, user, supplier id, released date, the
	 * user fields VCH1-15, NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2, revision).
	 */
	@Override
	public void insertPurchaseOrderHeader(String purchaseOrderId, String purchaseOrderNumber, String purchaseOrderRelease,
			String userName, String supplierId, Date purchaseOrderReleasedDate, String vch1, String vch2, String vch3,
			String vch4, String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11,
			String vch12, String vch13, String vch14, String vch15, Number num1, Number num2, Number num3, Number num4,
			Number num5, Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2,
			String flag3, String flag4, String flag5, String vch255One, String vch255Two, String vch255Three,
			String vch4000One, String vch4000Two, String purchaseOrderRevision) {
		// 42 placeholders: six leading columns, 35 user fields (15 + 5 + 5 + 5 + 3 + 2) and the
		// revision. TIME_STAMP comes from the database, not from a bind.
		String sql = "INSERT INTO SFSQA_PO_HDR (PO_ID, PO_NUMBER, PO_RELEASE, UPDT_USERID, SUPPLIER_CODE, PO_RELEASED_DATE, "
				+ HEADER_UCF_COLUMNS + ", PO_REVISION, TIME_STAMP) VALUES (" + placeholders(42) + ", " + getTimestampFunction() + ") ";
		// The values must follow the column list exactly; a shift silently writes a field into its
		// neighbour's column.
		insert(sql, params(purchaseOrderId, purchaseOrderNumber, purchaseOrderRelease, userName, supplierId,
				purchaseOrderReleasedDate, vch1, vch2, vch3, vch4, vch5, vch6, vch7, vch8, vch9, vch10, vch11, vch12, vch13, vch14,
				vch15, num1, num2, num3, num4, num5, date1, date2, date3, date4, date5, flag1, flag2, flag3, flag4, flag5,
				vch255One, vch255Two, vch255Three, vch4000One, vch4000Two, purchaseOrderRevision));
	}

	/**
	 * Updates a purchase order header (user, released date, id, the user fields VCH1-15, NUM1-5,
	 * DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2, revision, supplier id); returns the rows changed.
	 */
	@Override
	public int updatePurchaseOrderHeader(String userName, Date purchaseOrderReleasedDate, String purchaseOrderId,
			String vch1, String vch2, String vch3, String vch4, String vch5, String vch6, String vch7, String vch8,
			String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15, Number num1,
			Number num2, Number num3, Number num4, Number num5, Date date1, Date date2, Date date3, Date date4, Date date5,
			String flag1, String flag2, String flag3, String flag4, String flag5, String vch255One, String vch255Two,
			String vch255Three, String vch4000One, String vch4000Two, String purchaseOrderRevision, String supplierId) {
		// setList leaves a trailing ", " after the last user field, so PO_REVISION follows
		// directly.
		String sql = "UPDATE SFSQA_PO_HDR SET UPDT_USERID = ?, PO_RELEASED_DATE = ?, " + setList(HEADER_UCF_COLUMNS)
				+ "PO_REVISION = ?, SUPPLIER_CODE = ?, TIME_STAMP = " + getTimestampFunction() + " WHERE PO_ID = ? ";
		// The id is the third argument but is bound last, for the WHERE clause; the supplier id
		// comes after the revision.
		return update(sql, params(userName, purchaseOrderReleasedDate, vch1, vch2, vch3, vch4, vch5, vch6, vch7, vch8, vch9,
				vch10, vch11, vch12, vch13, vch14, vch15, num1, num2, num3, num4, num5, date1, date2, date3, date4, date5, flag1,
				flag2, flag3, flag4, flag5, vch255One, vch255Two, vch255Three, vch4000One, vch4000Two, purchaseOrderRevision,
				supplierId, purchaseOrderId));
	}

	/**
	 * Deletes a purchase order header; its lines must be gone (the service checks).
	 */
	@Override
	public int deletePurchaseOrderHeader(String purchaseOrderId) {
		// Only the header row is removed; nothing here deletes lines, clauses, units or schedules.
		return delete("DELETE FROM SFSQA_PO_HDR WHERE PO_ID = ? ", params(purchaseOrderId));
	}

	/**
	 * Deletes every clause of a purchase order line (order, line).
	 */
	@Override
	public int deleteAllPoLineClause(String purchaseOrderId, String purchaseOrderLineItem) {
		return delete("DELETE FROM SFSQA_PO_LINE_CLAUSE WHERE PO_ID = ? AND PO_LINE_ITEM = ? ",
				params(purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * Deletes a purchase order line (order, line).
	 */
	@Override
	public int deletePurchaseOrderLine(String purchaseOrderId, String purchaseOrderLineItem) {
		return delete("DELETE FROM SFSQA_PO_LINE WHERE PO_ID = ? AND PO_LINE_ITEM = ? ",
				params(purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * Whether the supplier (location id) is set up for the item (SFSQA_ITEM_OWNER).
	 */
	@Override
	public boolean selectItemSupplierExists(String itemId, String supplierId) {
		// OWNER_CODE here holds the supplier's location id, as in SFSQA_PO_LINE.
		return exists("SELECT 1 FROM SFSQA_ITEM_OWNER WHERE ITEM_ID = ? AND OWNER_CODE = ? ", params(itemId, supplierId));
	}

	/**
	 * Adds a purchase order line (order, line, quantity, supplier id, item, user, inspection type,
	 * serial prefix and suffix, serial and lot flag, unit of measure, the user fields VCH1-15,
	 * NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2, drawing number and change, notes, shipped
	 * quantity). The shipped quantity given is what an outside system already shipped, so it is
	 * both the line's shipped and its external shipped quantity (0 when not given).
	 */
	@Override
	public void insertPurchaseOrderLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity,
			String supplierId, String itemId, String userName, String inspectionType, String serialPrefix,
			String serialSuffix, String serialFlag, String lotFlag, String uom, String vch1, String vch2, String vch3,
			String vch4, String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11,
			String vch12, String vch13, String vch14, String vch15, Number num1, Number num2, Number num3, Number num4,
			Number num5, Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2,
			String flag3, String flag4, String flag5, String vch255One, String vch255Two, String vch255Three,
			String vch4000One, String vch4000Two, String drawingNumber, String drawingChange, String notes,
			Number poShippedQty) {
		// 50 placeholders: twelve leading columns, 35 user fields and the drawing number, drawing
		// change and notes. The two shipped quantities follow as their own COALESCE binds, so a
		// null is stored as 0; the CAST gives a null bind a type.
		String sql = "INSERT INTO SFSQA_PO_LINE (PO_ID, PO_LINE_ITEM, PO_ITEM_QTY, OWNER_CODE, ITEM_ID, UPDT_USERID, "
				+ "INSPECTION_TYPE, SERIAL_PREFIX, SERIAL_SUFFIX, SERIAL_FLAG, LOT_FLAG, UOM, " + LINE_UCF_COLUMNS
				+ ", DRAWING_NO, DRAWING_CHG, PO_LINE_NOTES, PO_SHIPPED_QTY, PO_EXTERNAL_SHIPPED_QTY, TIME_STAMP) VALUES ("
				+ placeholders(50) + ", COALESCE(CAST(? AS NUMBER), 0), COALESCE(CAST(? AS NUMBER), 0), " + getTimestampFunction() + ") ";
		// The given shipped quantity is bound twice, once as the shipped quantity and once as the
		// external shipped quantity.
		insert(sql, params(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierId, itemId, userName,
				inspectionType, serialPrefix, serialSuffix, serialFlag, lotFlag, uom, vch1, vch2, vch3, vch4, vch5, vch6, vch7,
				vch8, vch9, vch10, vch11, vch12, vch13, vch14, vch15, num1, num2, num3, num4, num5, date1, date2, date3, date4,
				date5, flag1, flag2, flag3, flag4, flag5, vch255One, vch255Two, vch255Three, vch4000One, vch4000Two,
				drawingNumber, drawingChange, notes, poShippedQty, poShippedQty));
	}

	/**
	 * Updates a purchase order line (quantity, user, item, inspection type, FAI inspections, order,
	 * line, serial prefix and suffix, unit of measure, the user fields VCH1-15, NUM1-5, DATE1-5,
	 * FLAG1-5, VCH255_1-3, VCH4000_1-2, due date, ship-to address, drawing number and change,
	 * notes, supplier id, shipped quantity, external shipped quantity, serial and lot flag). A null
	 * FAI inspection count keeps the stored one.
	 */
	@Override
	public int updatePurchaseOrderLine(Number purchaseOrderItemQuantity, String userName, String itemId,
			String inspectionType, Number faiInspections, String purchaseOrderId, String purchaseOrderLineItem,
			String serialPrefix, String serialSuffix, String uom, String vch1, String vch2, String vch3, String vch4,
			String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11, String vch12,
			String vch13, String vch14, String vch15, Number num1, Number num2, Number num3, Number num4, Number num5,
			Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3,
			String flag4, String flag5, String vch255One, String vch255Two, String vch255Three, String vch4000One,
			String vch4000Two, Date dueDate, String shipToAddress, String drawingNumber, String drawingChange,
			String notes, String supplierId, Number poShippedQty, Number externalPoShippedQty, String serialFlag,
			String lotFlag) {
		// A null FAI count keeps the stored value, but null shipped quantities are written as 0,
		// not kept.
		String sql = "UPDATE SFSQA_PO_LINE SET PO_ITEM_QTY = ?, UPDT_USERID = ?, ITEM_ID = ?, INSPECTION_TYPE = ?, "
				+ "FAI_INSPECTIONS = COALESCE(CAST(? AS NUMBER), FAI_INSPECTIONS), SERIAL_PREFIX = ?, SERIAL_SUFFIX = ?, UOM = ?, "
				+ setList(LINE_UCF_COLUMNS) + "DUE_DATE = ?, SHIP_TO_ADDRESS = ?, DRAWING_NO = ?, DRAWING_CHG = ?, "
				+ "PO_LINE_NOTES = ?, OWNER_CODE = ?, PO_SHIPPED_QTY = COALESCE(CAST(? AS NUMBER), 0), PO_EXTERNAL_SHIPPED_QTY = COALESCE(CAST(? AS NUMBER), 0), "
				+ "SERIAL_FLAG = ?, LOT_FLAG = ?, TIME_STAMP = " + getTimestampFunction() + " WHERE PO_ID = ? AND PO_LINE_ITEM = ? ";
		// The order and line are passed sixth and seventh but bound last, for the WHERE clause;
		// the rest follow the SET list.
		return update(sql, params(purchaseOrderItemQuantity, userName, itemId, inspectionType, faiInspections, serialPrefix,
				serialSuffix, uom, vch1, vch2, vch3, vch4, vch5, vch6, vch7, vch8, vch9, vch10, vch11, vch12, vch13, vch14, vch15,
				num1, num2, num3, num4, num5, date1, date2, date3, date4, date5, flag1, flag2, flag3, flag4, flag5, vch255One,
				vch255Two, vch255Three, vch4000One, vch4000Two, dueDate, shipToAddress, drawingNumber, drawingChange, notes,
				supplierId, poShippedQty, externalPoShippedQty, serialFlag, lotFlag, purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * Adds a clause to a purchase order line (clause, description, order, line, user); a clause
	 * the line already has is refused (SFSQA_PO_LINE_CLAUSE is unique on order, line and clause).
	 */
	@Override
	public void insertPoLineClause(String poClause, String poClauseDescription, String purchaseOrderId,
			String purchaseOrderLineItem, String userName) {
		String sql = "INSERT INTO SFSQA_PO_LINE_CLAUSE (PO_ID, PO_LINE_ITEM, PO_CLAUSE, PO_CLAUSE_DESC, OBSOLETE_RECORD_FLAG, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// A new clause starts as not obsolete ("N") with LAST_ACTION INSERTED.
		insert(sql, params(purchaseOrderId, purchaseOrderLineItem, poClause, poClauseDescription, "N", userName, "INSERTED"));
	}

	/**
	 * The clauses of a purchase order line, one row each with PO_CLAUSE only (the service compares
	 * the rows with maps holding just that key).
	 */
	@Override
	public List selectPOLineClause(String purchaseOrderId, String purchaseOrderLineItem) {
		// Only PO_CLAUSE is selected, because the service compares these rows as whole maps;
		// another column would make no row equal.
		return queryForList("SELECT PO_CLAUSE FROM SFSQA_PO_LINE_CLAUSE WHERE PO_ID = ? AND PO_LINE_ITEM = ? ORDER BY PO_CLAUSE ",
				params(purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * Deletes a clause of a purchase order line (clause, order, line).
	 */
	@Override
	public int deletePoLineClause(String poClause, String purchaseOrderId, String purchaseOrderLineItem) {
		return delete("DELETE FROM SFSQA_PO_LINE_CLAUSE WHERE PO_CLAUSE = ? AND PO_ID = ? AND PO_LINE_ITEM = ? ",
				params(poClause, purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * The id of a new purchase order.
	 */
	@Override
	public String selectNextPurchaseOrderSequence() {
		// The sequence must be injected through setSoluminaSequence first; the field starts out
		// null.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * A purchase order line with its order and supplier (PO_ID, PO_LINE_ITEM, PO_NUMBER, PO_RELEASE,
	 * PO_ITEM_QTY, PO_SHIPPED_QTY and EXTERNAL_PO_SHIPPED_QTY (0 when not set), ITEM_ID, PART_NO,
	 * PART_CHG, SERIAL_FLAG, LOT_FLAG, SERIAL_PREFIX, SERIAL_SUFFIX, INSPECTION_TYPE, FAI_REQUIRED_FLAG,
	 * FAI_INSPECTIONS, UOM, DUE_DATE, SHIP_TO_ADDRESS, DRAWING_NO, DRAWING_CHG, PO_LINE_NOTES,
	 * SUPPLIER_ID, SUPPLIER_CODE); exactly one must exist (order, line).
	 */
	@Override
	public Map selectPurchaseOrderLine(String purchaseOrderId, String purchaseOrderLineItem) {
		// Outer joins keep the line when its header, supplier or item is missing; those columns
		// then come back null. The external shipped quantity is read as EXTERNAL_PO_SHIPPED_QTY,
		// not under its column name.
		String sql = "SELECT L.PO_ID, L.PO_LINE_ITEM, H.PO_NUMBER, H.PO_RELEASE, L.PO_ITEM_QTY, "
				+ "COALESCE(L.PO_SHIPPED_QTY, 0) AS PO_SHIPPED_QTY, COALESCE(L.PO_EXTERNAL_SHIPPED_QTY, 0) AS EXTERNAL_PO_SHIPPED_QTY, "
				+ "L.ITEM_ID, M.PART_NO, M.PART_CHG, L.SERIAL_FLAG, L.LOT_FLAG, L.SERIAL_PREFIX, L.SERIAL_SUFFIX, L.INSPECTION_TYPE, "
				+ "L.FAI_REQUIRED_FLAG, L.FAI_INSPECTIONS, L.UOM, L.DUE_DATE, L.SHIP_TO_ADDRESS, L.DRAWING_NO, L.DRAWING_CHG, "
				+ "L.PO_LINE_NOTES, L.OWNER_CODE AS SUPPLIER_ID, S.SUPPLIER_CODE FROM SFSQA_PO_LINE L "
				+ "LEFT OUTER JOIN SFSQA_PO_HDR H ON H.PO_ID = L.PO_ID LEFT OUTER JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_ID = L.OWNER_CODE "
				+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = L.ITEM_ID WHERE L.PO_ID = ? AND L.PO_LINE_ITEM = ? ";
		return queryForMap(sql, params(purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * The purchase order number, drawing and part of a purchase order line (PO_NUMBER, DRAWING_NO,
	 * DRAWING_CHG, PART_NO, PART_CHG); exactly one must exist (order, line).
	 */
	@Override
	public Map selectPurchaseOrderLineDetails(String purchaseOrderId, String purchaseOrderLineItem) {
		// Unlike selectPurchaseOrderLine, the header join is inner, so a line without a header
		// gives no row.
		String sql = "SELECT H.PO_NUMBER, L.DRAWING_NO, L.DRAWING_CHG, M.PART_NO, M.PART_CHG FROM SFSQA_PO_LINE L "
				+ "JOIN SFSQA_PO_HDR H ON H.PO_ID = L.PO_ID LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = L.ITEM_ID "
				+ "WHERE L.PO_ID = ? AND L.PO_LINE_ITEM = ? ";
		return queryForMap(sql, params(purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * Whether the supplier (location id) is marked obsolete.
	 */
	@Override
	public boolean selectSupplierObsolete(String supplierId) {
		// Only the flag Y counts as obsolete; N, a null flag or an unknown supplier give false.
		return exists("SELECT 1 FROM SFSQA_SUPPLIER WHERE SUPPLIER_ID = ? AND OBSOLETE_RECORD_FLAG = ? ", params(supplierId, "Y"));
	}

	/**
	 * Whether the purchase order has the line (order, line).
	 */
	@Override
	public boolean selectPurchaseOrderLineExists(String purchaseOrderId, String purchaseOrderLineItem) {
		return exists("SELECT 1 FROM SFSQA_PO_LINE WHERE PO_ID = ? AND PO_LINE_ITEM = ? ",
				params(purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * The quantity of the line held by its inspection orders that are still open (order, line); 0
	 * when none.
	 */
	@Override
	public Number selectPOInInspectionQuantity(String purchaseOrderId, String purchaseOrderLineItem) {
		// COALESCE turns a null STATUS into N/A, so an order without a status counts as open; NOT
		// IN against a bare NULL would drop the row instead. Example of the in-inspection figure:
		// INSP_ORDER_QTY 10, COMPLETE_QTY 3, SCRAP_QTY 1 and the rest null leaves 6. Each column
		// has its own COALESCE, so one null column does not null the whole difference.
		String sql = "SELECT COALESCE(SUM(" + IN_INSPECTION_QTY + "), 0) AS QTY FROM SFSQA_INSP_ORDER_DESC A "
				+ "WHERE A.PO_ID = ? AND A.PO_LINE_ITEM = ? AND COALESCE(A.STATUS, ?) NOT IN (" + placeholders(CLOSED_ORDER_STATUSES.size())
				+ ") ";
		// One placeholder is generated per entry of CLOSED_ORDER_STATUSES, and the list is bound
		// right after the N/A, so the two must stay in step.
		return (Number) firstValue(sql, params(purchaseOrderId, purchaseOrderLineItem, "N/A", CLOSED_ORDER_STATUSES), "QTY");
	}

	/**
	 * The item with the part number and change (ITEM_ID, PART_NO, PART_CHG, SERIAL_FLAG,
	 * LOT_FLAG); exactly one must exist.
	 */
	@Override
	public Map selectItemDescription(String partNumber, String partChange) {
		// With = a null part number or change matches no item.
		return queryForMap("SELECT ITEM_ID, PART_NO, PART_CHG, SERIAL_FLAG, LOT_FLAG FROM SFPL_ITEM_DESC_MASTER_ALL "
				+ "WHERE PART_NO = ? AND PART_CHG = ? ", params(partNumber, partChange));
	}

	@Override
	public int updatePurchaseOrderLine(String userId, String purchId, String contNo, String engUnit) {
		throw notCalled("updatePurchaseOrderLine(String, String, String, String)");
	}

	@Override
	public boolean selectserialLotExists(String purchId, String contNo, String engUnit, String textPartLabel) {
		throw notCalled("selectserialLotExists");
	}

	/**
	 * Adds a serial or lot unit to a purchase order line (order, line, serial number or N/A, lot
	 * number or N/A, quantity, user).
	 */
	@Override
	public void insertPoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber, String lotNumber,
			Number lotQty, String userName) {
		String sql = "INSERT INTO SFSQA_PO_LINE_UNITS (PO_ID, PO_LINE_ITEM, SERIAL_NO, LOT_NO, LOT_QTY, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// An empty or null serial or lot is stored as N/A, not NULL, because = never matches NULL.
		// The update and delete of a unit apply the same default, or they would not find the row.
		insert(sql, params(purchaseOrderId, purchaseOrderLineItem, StringUtils.defaultIfEmpty(serialNumber, "N/A"),
				StringUtils.defaultIfEmpty(lotNumber, "N/A"), lotQty, userName, "INSERTED"));
	}

	/**
	 * Sets the quantity of a unit of a purchase order line (order, line, serial number, lot
	 * number, quantity, user).
	 */
	@Override
	public void updatePoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber, String lotNumber,
			Number lotQty, String userName) {
		String sql = "UPDATE SFSQA_PO_LINE_UNITS SET LOT_QTY = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND SERIAL_NO = ? AND LOT_NO = ? ";
		// The row count is not returned, so updating a unit that does not exist does nothing and
		// raises no error.
		update(sql, params(lotQty, userName, "UPDATED", purchaseOrderId, purchaseOrderLineItem,
				StringUtils.defaultIfEmpty(serialNumber, "N/A"), StringUtils.defaultIfEmpty(lotNumber, "N/A")));
	}

	/**
	 * Deletes every unit of a purchase order line (order, line).
	 */
	@Override
	public int deleteAllPoLineUnits(String purchaseOrderId, String purchaseOrderLineItem) {
		return delete("DELETE FROM SFSQA_PO_LINE_UNITS WHERE PO_ID = ? AND PO_LINE_ITEM = ? ",
				params(purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * Deletes one unit of a purchase order line (order, line, serial number, lot number).
	 */
	@Override
	public void deletePoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber, String lotNumber) {
		delete("DELETE FROM SFSQA_PO_LINE_UNITS WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND SERIAL_NO = ? AND LOT_NO = ? ",
				params(purchaseOrderId, purchaseOrderLineItem, StringUtils.defaultIfEmpty(serialNumber, "N/A"),
						StringUtils.defaultIfEmpty(lotNumber, "N/A")));
	}

	/**
	 * The item and the serial and lot flags a purchase order line has now (ITEM_ID, SERIAL_FLAG,
	 * LOT_FLAG); exactly one line must exist (order, line).
	 */
	@Override
	public Map selectoldItemId(String purchaseOrderId, String purchaseOrderLineItem) {
		return queryForMap("SELECT ITEM_ID, SERIAL_FLAG, LOT_FLAG FROM SFSQA_PO_LINE WHERE PO_ID = ? AND PO_LINE_ITEM = ? ",
				params(purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * Gives a purchase order line of the item the item's serial and lot flags (item, order, line,
	 * serial flag, lot flag).
	 */
	@Override
	public void updateSerialLotFlag(String itemId, String purchaseOrderId, String purchaseOrderLineItem, String serialFlag,
			String lotFlag) {
		// ITEM_ID is part of the WHERE, so a line that no longer has the item is left as it is and
		// no error is raised.
		String sql = "UPDATE SFSQA_PO_LINE SET SERIAL_FLAG = ?, LOT_FLAG = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND ITEM_ID = ? ";
		update(sql, params(serialFlag, lotFlag, purchaseOrderId, purchaseOrderLineItem, itemId));
	}

	/**
	 * The serial and lot flags of the item (SERIAL_FLAG, LOT_FLAG); exactly one item must exist.
	 */
	@Override
	public Map selectSerialLotFlag(String itemId) {
		return queryForMap("SELECT SERIAL_FLAG, LOT_FLAG FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ", params(itemId));
	}

	/**
	 * The ordered quantity of a purchase order line (order, line); 0 when the line has none.
	 */
	@Override
	public Number selectPoItemQty(String purchaseOrderId, String purchaseOrderLineItem) {
		Number qty = (Number) firstValue("SELECT COALESCE(PO_ITEM_QTY, 0) AS QTY FROM SFSQA_PO_LINE WHERE PO_ID = ? "
				+ "AND PO_LINE_ITEM = ? ", params(purchaseOrderId, purchaseOrderLineItem), "QTY");
		// firstValue's null, as for a missing line, is turned into 0.
		return qty == null ? Integer.valueOf(0) : qty;
	}

	/**
	 * How many units were announced for a purchase order line (order, line): a serial counts one,
	 * a lot its quantity; 0 when none.
	 */
	@Override
	public Number selectPoItemNumberOfUnits(String purchaseOrderId, String purchaseOrderLineItem) {
		// A unit without LOT_QTY is a serial and counts 1. Example: serials S1 and S2 plus a lot
		// of 5 give 7. The outer COALESCE gives 0 when the line has no units.
		return (Number) firstValue("SELECT COALESCE(SUM(COALESCE(LOT_QTY, 1)), 0) AS QTY FROM SFSQA_PO_LINE_UNITS "
				+ "WHERE PO_ID = ? AND PO_LINE_ITEM = ? ", params(purchaseOrderId, purchaseOrderLineItem), "QTY");
	}

	/**
	 * How many units were announced for a purchase order line besides those of the lot (order,
	 * line, lot number): the service adds the lot's new quantity to this count.
	 */
	@Override
	public Number selectPoItemNumberOfUnits(String purchaseOrderId, String purchaseOrderLineItem, String lotNumber) {
		// An empty lot number becomes N/A, the value stored for units without a lot, so then every
		// serial unit is left out of the count.
		return (Number) firstValue("SELECT COALESCE(SUM(COALESCE(LOT_QTY, 1)), 0) AS QTY FROM SFSQA_PO_LINE_UNITS "
				+ "WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND LOT_NO <> ? ",
				params(purchaseOrderId, purchaseOrderLineItem, StringUtils.defaultIfEmpty(lotNumber, "N/A")), "QTY");
	}

	/**
	 * Whether the purchase order line has a unit with the serial number (order, line, serial).
	 */
	@Override
	public boolean selectserialNumberExists(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber) {
		return exists("SELECT 1 FROM SFSQA_PO_LINE_UNITS WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND SERIAL_NO = ? ",
				params(purchaseOrderId, purchaseOrderLineItem, serialNumber));
	}

	/**
	 * Whether the purchase order line has a unit of the lot (order, line, lot number).
	 */
	@Override
	public boolean selectlotNumberExists(String purchaseOrderId, String purchaseOrderLineItem, String lotNumber) {
		return exists("SELECT 1 FROM SFSQA_PO_LINE_UNITS WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND LOT_NO = ? ",
				params(purchaseOrderId, purchaseOrderLineItem, lotNumber));
	}

	/**
	 * Whether an inspection order of the purchase order line already uses the unit (order, line,
	 * serial number, lot number): the serial when one is given, otherwise the lot.
	 */
	@Override
	public boolean selectSerialAndLotRefernceExists(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber,
			String lotNumber) {
		// N/A marks a unit without a serial, so it falls back to the lot like an empty serial.
		boolean bySerial = StringUtils.isNotEmpty(serialNumber) && !"N/A".equals(serialNumber);
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_DESC A JOIN SFSQA_INSP_ORDER_UNITS U ON U.INSP_ORDER_ID = A.INSP_ORDER_ID "
				+ "WHERE A.PO_ID = ? AND A.PO_LINE_ITEM = ? AND " + (bySerial ? "U.SERIAL_NO = ? " : "U.LOT_NO = ? ");
		return exists(sql, params(purchaseOrderId, purchaseOrderLineItem, bySerial ? serialNumber : lotNumber));
	}

	/**
	 * The quantity of a purchase order line still available for inspection (order, line): ordered
	 * less shipped less what open inspection orders hold; null when there is no such line.
	 */
	@Override
	public Number selectPOAvailableQty(String purchaseOrderId, String purchaseOrderLineItem) {
		// The placeholders of the subquery come before those of the outer WHERE in the text, so
		// "N/A" and the statuses are bound ahead of the order and line. Example: ordered 100,
		// shipped 30 and open inspection orders holding 20 give 50. With no such line the query
		// returns no row at all, rather than 0.
		String sql = "SELECT COALESCE(L.PO_ITEM_QTY, 0) - COALESCE(L.PO_SHIPPED_QTY, 0) - COALESCE((SELECT SUM(" + IN_INSPECTION_QTY
				+ ") FROM SFSQA_INSP_ORDER_DESC A WHERE A.PO_ID = L.PO_ID AND A.PO_LINE_ITEM = L.PO_LINE_ITEM "
				+ "AND COALESCE(A.STATUS, ?) NOT IN (" + placeholders(CLOSED_ORDER_STATUSES.size()) + ")), 0) AS QTY "
				+ "FROM SFSQA_PO_LINE L WHERE L.PO_ID = ? AND L.PO_LINE_ITEM = ? ";
		return (Number) firstValue(sql, params("N/A", CLOSED_ORDER_STATUSES, purchaseOrderId, purchaseOrderLineItem), "QTY");
	}

	/**
	 * The quantity of a lot of a purchase order line still available for inspection (order, line,
	 * lot number): the lot's announced quantity less the quantity of the inspection orders of the
	 * line that have a unit of the lot and are not cancelled.
	 */
	@Override
	public Number selectPOLineLotAvailableQty(String purchaseOrderId, String purchaseOrderLineItem, String lotNumber) {
		// The lot's figure counts a unit without LOT_QTY as 1. Only orders in the status CANCEL
		// are left out, so completed and closed orders still hold their quantity, less what was
		// cancelled or split off. Example: lot quantity 10 and one order of 6 with 2 split off
		// gives 10 - 4 = 6. The query has no table of its own, so it selects from the dual table.
		String sql = "SELECT COALESCE((SELECT SUM(COALESCE(P.LOT_QTY, 1)) FROM SFSQA_PO_LINE_UNITS P WHERE P.PO_ID = ? "
				+ "AND P.PO_LINE_ITEM = ? AND P.LOT_NO = ?), 0) - COALESCE((SELECT SUM(COALESCE(A.INSP_ORDER_QTY, 0) "
				+ "- COALESCE(A.CANCEL_QTY, 0) - COALESCE(A.SPLIT_QTY, 0)) FROM SFSQA_INSP_ORDER_DESC A WHERE A.PO_ID = ? "
				+ "AND A.PO_LINE_ITEM = ? AND COALESCE(A.STATUS, ?) <> ? AND EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_UNITS U "
				+ "WHERE U.INSP_ORDER_ID = A.INSP_ORDER_ID AND U.LOT_NO = ?)), 0) AS QTY " + getDualTable();
		// The order and line are bound twice and the lot twice, in the order their placeholders
		// appear: units subquery first, inspection order subquery second.
		return (Number) firstValue(sql, params(purchaseOrderId, purchaseOrderLineItem, lotNumber, purchaseOrderId,
				purchaseOrderLineItem, "N/A", "CANCEL", lotNumber), "QTY");
	}

	/**
	 * Whether the purchase order has a line.
	 */
	@Override
	public boolean selectPOLineItemExists(String purchaseOrderId) {
		return exists("SELECT 1 FROM SFSQA_PO_LINE WHERE PO_ID = ? ", params(purchaseOrderId));
	}

	/**
	 * A delivery schedule of a purchase order line (SCHED_QTY, SCHED_DELIVERY_DATE,
	 * SHIP_TO_ADDRESS); exactly one must exist (order, line, delivery number).
	 */
	@Override
	public Map selectPOLineDeliveryScheduleInfo(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo) {
		return queryForMap("SELECT DELIVERY_NO, SCHED_QTY, SCHED_DELIVERY_DATE, SHIP_TO_ADDRESS FROM SFSQA_PO_DELIVERY_SCHED "
				+ "WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND DELIVERY_NO = ? ",
				params(purchaseOrderId, purchaseOrderLineItem, deliveryNo));
	}

	/**
	 * Of the two updateInspectionOrderShiptoAddress overloads, callers use the four-argument form
	 * below; this one only throws.
	 */
	@Override
	public void updateInspectionOrderShiptoAddress(String inspectionOrderId, String inspectionOrderRevision, String locationId) {
		throw notCalled("updateInspectionOrderShiptoAddress(String, String, String)");
	}

	/**
	 * Gives the inspection orders of a delivery of a purchase order line the ship-to address
	 * (address, order, line, delivery number).
	 */
	@Override
	public void updateInspectionOrderShiptoAddress(String shipToAddress, String purchaseOrderId, String purchaseOrderLineItem,
			String deliveryNo) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET SHIP_TO_ADDRESS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND DELIVERY_NO = ? ";
		// The user is taken from the security context, not from a parameter.
		update(sql, params(shipToAddress, ContextUtil.getUsername(), purchaseOrderId, purchaseOrderLineItem, deliveryNo));
	}

	/**
	 * Sets the description and obsolete flag of a clause of a purchase order line (clause,
	 * description, order, line, user, obsolete flag).
	 */
	@Override
	public void updatePoLineClause(String poClause, String poClauseDescription, String purchaseOrderId,
			String purchaseOrderLineItem, String userName, String obsoleteFlag) {
		String sql = "UPDATE SFSQA_PO_LINE_CLAUSE SET PO_CLAUSE_DESC = ?, OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE PO_CLAUSE = ? AND PO_ID = ? AND PO_LINE_ITEM = ? ";
		update(sql, params(poClauseDescription, obsoleteFlag, userName, "UPDATED", poClause, purchaseOrderId,
				purchaseOrderLineItem));
	}

	/**
	 * Takes a quantity off the shipped quantity of a purchase order line (order, line, user,
	 * quantity): the units went back into inspection.
	 */
	@Override
	public void updatePoLineItem(String purchaseOrderId, String purchaseOrderLineItem, String userName, Number quantity) {
		// A null stored shipped quantity counts as 0 and a null quantity takes off nothing.
		// Example: shipped 30, quantity 5 leaves 25. Nothing keeps the result from going below 0.
		String sql = "UPDATE SFSQA_PO_LINE SET PO_SHIPPED_QTY = COALESCE(PO_SHIPPED_QTY, 0) - COALESCE(CAST(? AS NUMBER), 0), UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + " WHERE PO_ID = ? AND PO_LINE_ITEM = ? ";
		update(sql, params(quantity, userName, purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * Adds a delivery schedule to a purchase order line (order, line, delivery number, scheduled
	 * delivery date, quantity, ship-to address); stamped with the current user.
	 */
	@Override
	public void insertPOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo,
			Date scheduledDeliveryDate, Number scheduledQty, String shipToAddress) {
		String sql = "INSERT INTO SFSQA_PO_DELIVERY_SCHED (PO_ID, PO_LINE_ITEM, DELIVERY_NO, SCHED_DELIVERY_DATE, SCHED_QTY, "
				+ "SHIP_TO_ADDRESS, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction()
				+ ", ?) ";
		// The user is taken from the security context, not from a parameter.
		insert(sql, params(purchaseOrderId, purchaseOrderLineItem, deliveryNo, scheduledDeliveryDate, scheduledQty, shipToAddress,
				ContextUtil.getUsername(), "INSERTED"));
	}

	/**
	 * Updates a delivery schedule of a purchase order line (order, line, delivery number,
	 * scheduled delivery date, quantity, ship-to address).
	 */
	@Override
	public void updatePOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo,
			Date scheduledDeliveryDate, Number scheduledQty, String shipToAddress) {
		String sql = "UPDATE SFSQA_PO_DELIVERY_SCHED SET SCHED_DELIVERY_DATE = ?, SCHED_QTY = ?, SHIP_TO_ADDRESS = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE PO_ID = ? "
				+ "AND PO_LINE_ITEM = ? AND DELIVERY_NO = ? ";
		update(sql, params(scheduledDeliveryDate, scheduledQty, shipToAddress, ContextUtil.getUsername(), "UPDATED",
				purchaseOrderId, purchaseOrderLineItem, deliveryNo));
	}

	/**
	 * Deletes a delivery schedule of a purchase order line (order, line, delivery number).
	 */
	@Override
	public void deletePOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo) {
		delete("DELETE FROM SFSQA_PO_DELIVERY_SCHED WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND DELIVERY_NO = ? ",
				params(purchaseOrderId, purchaseOrderLineItem, deliveryNo));
	}

	/**
	 * The quantity the delivery schedules of a purchase order line hold together (order, line); 0
	 * when none.
	 */
	@Override
	public Number selectPOItemSchedQty(String purchaseOrderId, String purchaseOrderLineItem) {
		// Same figure as selectDeliverySchedQtyForPOLine, which it calls.
		return selectDeliverySchedQtyForPOLine(purchaseOrderId, purchaseOrderLineItem);
	}

	/**
	 * Whether the purchase order line has a delivery schedule (order, line).
	 */
	@Override
	public boolean selectDeliveryScheduleExists(String purchaseOrderId, String purchaseOrderLineItem) {
		return exists("SELECT 1 FROM SFSQA_PO_DELIVERY_SCHED WHERE PO_ID = ? AND PO_LINE_ITEM = ? ",
				params(purchaseOrderId, purchaseOrderLineItem));
	}

	@Override
	public String selectPOLineShiptoAddress(String inspectionOrderId, String inspectionOrderRevision) {
		throw notCalled("selectPOLineShiptoAddress");
	}

	/**
	 * The items of the lines of a purchase order, one row each (ITEM_ID).
	 */
	@Override
	public List selectPurchaseOrderLineItems(String purchaseOrderId) {
		// DISTINCT gives each item once even when several lines share it; lines without an item
		// are skipped.
		return queryForList("SELECT DISTINCT ITEM_ID FROM SFSQA_PO_LINE WHERE PO_ID = ? AND ITEM_ID IS NOT NULL ",
				params(purchaseOrderId));
	}

	/**
	 * The supplier (location id) of a purchase order; null when there is no such order.
	 */
	@Override
	public String selectCurrentPurchaseOrderSupplier(String purchaseOrderId) {
		return (String) firstValue("SELECT SUPPLIER_CODE FROM SFSQA_PO_HDR WHERE PO_ID = ? ", params(purchaseOrderId),
				"SUPPLIER_CODE");
	}

	/**
	 * Moves every line of a purchase order to the supplier (order, supplier id).
	 */
	@Override
	public void updatePurchaseOrderLine(String purchaseOrderId, String supplierId) {
		// Every line of the order is moved, whatever supplier it had before.
		update("UPDATE SFSQA_PO_LINE SET OWNER_CODE = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE PO_ID = ? ", params(supplierId, ContextUtil.getUsername(), purchaseOrderId));
	}

	@Override
	public boolean isInsepectionOrderExists(String irOrderId, String irOrdId) {
		throw notCalled("isInsepectionOrderExists");
	}

	/**
	 * The quantity of a delivery of a purchase order line held by its inspection orders that are
	 * still open (order, line, delivery number); 0 when none.
	 */
	@Override
	public Number selectInInspectionQtyForDeliveryNo(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo) {
		String sql = "SELECT COALESCE(SUM(" + IN_INSPECTION_QTY + "), 0) AS QTY FROM SFSQA_INSP_ORDER_DESC A "
				+ "WHERE A.PO_ID = ? AND A.PO_LINE_ITEM = ? AND A.DELIVERY_NO = ? AND COALESCE(A.STATUS, ?) NOT IN ("
				+ placeholders(CLOSED_ORDER_STATUSES.size()) + ") ";
		return (Number) firstValue(sql, params(purchaseOrderId, purchaseOrderLineItem, deliveryNo, "N/A", CLOSED_ORDER_STATUSES),
				"QTY");
	}

	/**
	 * Whether an inspection order of the purchase order line has started (order, line).
	 */
	@Override
	public boolean isInsepectionOrderStarted(String purchaseOrderId, String purchaseOrderLineItem) {
		// An inspection order counts as started once DATE_STARTED is set, whatever its status.
		return exists("SELECT 1 FROM SFSQA_INSP_ORDER_DESC WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND DATE_STARTED IS NOT NULL ",
				params(purchaseOrderId, purchaseOrderLineItem));
	}

	/**
	 * The quantity of a delivery of a purchase order line that its inspection orders completed
	 * (order, line, delivery number); 0 when none.
	 */
	@Override
	public Number selectDeliveryShippedQty(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo) {
		// Every inspection order of the delivery counts, whatever its status.
		return (Number) firstValue("SELECT COALESCE(SUM(COALESCE(A.COMPLETE_QTY, 0)), 0) AS QTY FROM SFSQA_INSP_ORDER_DESC A "
				+ "WHERE A.PO_ID = ? AND A.PO_LINE_ITEM = ? AND A.DELIVERY_NO = ? ",
				params(purchaseOrderId, purchaseOrderLineItem, deliveryNo), "QTY");
	}

	/**
	 * The shipped quantity of a purchase order line (order, line); 0 when not set or no such line.
	 */
	@Override
	public Number selectPoShippedQty(String purchaseOrderId, String purchaseOrderLineItem) {
		Number qty = (Number) firstValue("SELECT COALESCE(PO_SHIPPED_QTY, 0) AS QTY FROM SFSQA_PO_LINE WHERE PO_ID = ? "
				+ "AND PO_LINE_ITEM = ? ", params(purchaseOrderId, purchaseOrderLineItem), "QTY");
		// firstValue's null, as for a missing line, is turned into 0.
		return qty == null ? Integer.valueOf(0) : qty;
	}

	/**
	 * The quantity the delivery schedules of a purchase order line hold together (order, line); 0
	 * when none.
	 */
	@Override
	public Number selectDeliverySchedQtyForPOLine(String purchaseOrderId, String purchaseOrderLineItem) {
		// SUM skips null scheduled quantities; the COALESCE gives 0 when the line has no
		// schedules.
		return (Number) firstValue("SELECT COALESCE(SUM(SCHED_QTY), 0) AS QTY FROM SFSQA_PO_DELIVERY_SCHED WHERE PO_ID = ? "
				+ "AND PO_LINE_ITEM = ? ", params(purchaseOrderId, purchaseOrderLineItem), "QTY");
	}

	/**
	 * Carries a changed scheduled delivery date into the delivery information the inspection
	 * orders of the delivery keep (order, line, delivery number, date).
	 */
	@Override
	public void updateScheduleReceiptDateForDeliveryInfo(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo,
			Date scheduledDeliveryDate) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DELIVERY_INFO SET SCHEDULE_DELIVERY_DATE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE PO_ID = ? AND PO_LINE_ITEM = ? AND DELIVERY_NO = ? ";
		update(sql, params(scheduledDeliveryDate, ContextUtil.getUsername(), "UPDATED", purchaseOrderId, purchaseOrderLineItem,
				deliveryNo));
	}

	/** The columns as "C1 = ?, C2 = ?, " for an UPDATE. */
	private static String setList(String columns) {
		StringBuffer set = new StringBuffer();
		// Depends on ucf separating columns with ", " and ending without a comma; trim drops the
		// space. Example: "UCF_POHDR_VCH1, UCF_POHDR_VCH2" becomes "UCF_POHDR_VCH1 = ?,
		// UCF_POHDR_VCH2 = ?, ".
		for (String column : columns.split(",")) {
			set.append(column.trim()).append(" = ?, ");
		}
		return set.toString();
	}

	/**
	 * The user-configurable columns with the prefix, in the order the callers pass them:
	 * VCH1-15, NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucf(String prefix) {
		// 35 columns in all; the VCH255 and VCH4000 names are written out because they take an
		// underscore before the number.
		StringBuffer columns = new StringBuffer();
		for (int i = 1; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("NUM").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("DATE").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("FLAG").append(i).append(", ");
		}
		columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix).append("VCH255_3, ");
		// The last column has no trailing comma: the INSERTs append ", ..." after the list, and
		// setList splits on the commas.
		columns.append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2");
		return columns.toString();
	}

	/**
	 * For the methods of the interface that nothing calls.
	 */
	private static UnsupportedOperationException notCalled(String method) {
		// The message names the interface and the method, so the failing call is clear from the
		// log.
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method + " has no caller");
	}
}
