package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * JDBC implementation of {@link IInspectionOrderDao}: supplier-quality inspection orders
 * (SFSQA_INSP_ORDER_DESC) with their steps (SFSQA_INSP_ORDER_INSP_STEPS), step items
 * (SFSQA_INSP_ORDER_ITEMS), inspection items (SFSQA_INSP_ORDER_IS_INSP_ITEMS), units and component
 * units (SFSQA_INSP_ORDER_UNITS, SFSQA_INSP_ORDER_COMP_UNITS), data collection slots, tools and tool
 * data collections (SFSQA_INSP_ORDER_ISII_DC_DATA, SFSQA_INSP_ORDER_ISII_TOOLS,
 * SFSQA_INSP_ORDER_ISII_TOOL_DCS), holds (SFSQA_INSP_ORDER_HOLDS), notes (SFSQA_INSP_ORDER_NOTES),
 * security groups (SFSQA_INSP_ORDER_SEC_GRP), the inspection definitions used
 * (SFSQA_INSP_ORDER_INSP_DEF), the delivery information of the supplier location
 * (SFSQA_INSP_ORDER_DELIVERY_INFO), the randomization control of item suppliers
 * (SFSQA_INSP_ORD_STEP_INCL_CTRL); also the item, supplier, plan, definition, purchase order,
 * discrepancy and work order rows the inspection order screens read.
 * <p>
 * The interface's parameter names do not always say what its callers pass; the parameters here are
 * named after what the callers pass, in their order. Lists of ids arrive as the callers build
 * them, quoted and comma-separated ('A','B'); they are split and bound one placeholder a value. The
 * statements are in their Oracle form. Methods of the interface that nothing calls throw
 * {@link UnsupportedOperationException}.
 * </p>
 */
public class InspectionOrderDaoImpl extends JdbcDaoSupport implements IInspectionOrderDao {

	/**
	 * Named in the message notCalled builds.
	 */
	private static final String INTERFACE_NAME = "IInspectionOrderDao";

	/** The statuses of an inspection order, step or item that is finished. */
	private static final List<String> CLOSED_STATUSES = Arrays.asList("CLOSE", "CLOSED", "COMPLETE", "CANCEL", "STOP");

	/** The statuses of a unit that no longer takes part in the inspection. */
	private static final List<String> OBSOLETE_UNIT_STATUSES = Arrays.asList("STOP", "CANCEL", "SCRAP", "RETURN", "REPLACE",
			"SPLIT");

	/** The user-configurable columns of an inspection order row (SFSQA_INSP_ORDER_DESC). */
	private static final String ORDER_UCF_COLUMNS = ucf("UCF_INSP_ORDER_");

	/** The user-configurable columns copied from the inspection plan to the order. */
	private static final String PLAN_UCF_COLUMNS = ucf("UCF_INSP_PLAN_");

	/**
	 * The columns of an inspection item of an order (SFSQA_INSP_ORDER_IS_INSP_ITEMS) besides the
	 * order, the user and the audit columns, as a copy of an item carries them.
	 */
	private static final String INSP_ITEM_COPY_COLUMNS = "INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, INSP_ITEM_COUNT, "
			+ "CHECKLIST_ITEM_NAME, STATUS, CLASS, SAMPLE_RULE_TYPE, SAMPLE_SIZE, SAMPLE_TAKEN, PERFERRED_INSP_METHOD, "
			+ "VALIDATE_RESULT_FLAG, IC_FLAG, FREQUENCY, FAI_INSPECTION_FLAG, CDC_REQUIRED_FLAG, FLIGHT_SAFETY_FLAG, "
			+ "SAMPLE_RULE_ID, INSP_ITEM_SEQ_NO, UOM, DAT_COL_TYPE, AQL, SUPPLEMENTAL_FLAG, MAST_SUB_FLAG, NUMBER_UNITS, "
			+ "REC_SOURCE, B4_FINAL_ASSEMBLY_FLAG, NONCONFORMING_QTY, TRUE_SKIP_TO_INSP_ITEM_ID, FALSE_SKIP_TO_INSP_ITEM_ID, "
			+ "SKIP_TO_INSP_ITEM_ID, UPPER_LIMIT, LOWER_LIMIT, NOTES, ORIGINAL_INSP_ITEM_ID, ACCEPTANCE_QTY, DATE_COMPLETE, "
			+ "CERT, INSP_ITEM_GROUPING, MASTER_INSP_ITEM_ID, INSP_ITEM_DESC, TARGET_VALUE, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, "
			+ "RESULT_ID, REJECT_VALUE, " + ucf("UCF_INSP_ORDERISII_");

	/** The columns of a tool of an inspection item besides the key and the audit columns. */
	private static final String TOOL_COPY_COLUMNS = "TOOL_NO, TOOL_CHG, TOOL_QTY, TOOL_NOTES, ALLOW_TOOL_CHANGE, "
			+ "CALIBRATION_REQUIRED_FLAG, CALIBRATION_TYPE, CALIBRATION_FREQUENCY, COLLECTION_REQUIRED_FLAG, "
			+ "UCF_INSP_ORDERIIITOOL_VCH1, UCF_INSP_ORDERIIITOOL_VCH2, UCF_INSP_ORDERIIITOOL_VCH3, UCF_INSP_ORDERIIITOOL_VCH4, "
			+ "UCF_INSP_ORDERIIITOOL_VCH5, UCF_INSP_ORDERIIITOOL_VCH6, UCF_INSP_ORDERIIITOOL_VCH7, UCF_INSP_ORDERIIITOOL_VCH8, "
			+ "UCF_INSP_ORDERIIITOOL_VCH9, UCF_INSP_ORDERIIITOOL_VCH10, UCF_INSP_ORDERIIITOOL_VCH11, UCF_INSP_ORDERIIITOOL_VCH12, "
			+ "UCF_INSP_ORDERIIITOOL_VCH13, UCF_INSP_ORDERIIITOOL_VCH14, UCF_INSP_ORDERIIITOOL_VCH15, UCF_INSP_ORDERIIITOOL_NUM1, "
			+ "UCF_INSP_ORDERIIITOOL_NUM2, UCF_INSP_ORDERIIITOOL_NUM3, UCF_INSP_ORDERIIITOOL_NUM4, UCF_INSP_ORDERIIITOOL_NUM5, "
			+ "UCF_INSP_ORDERIIITOOL_DATE1, UCF_INSP_ORDERIIITOOL_DATE2, UCF_INSP_ORDERIIITOOL_DATE3, UCF_INSP_ORDERIIITOOL_DATE4, "
			+ "UCF_INSP_ORDERIIITOOL_DATE5, UCF_INSP_ORDERIIITOOL_FLAG1, UCF_INSP_ORDERIIITOOL_FLAG2, UCF_INSP_ORDERIIITOOL_FLAG3, "
			+ "UCF_INSP_ORDERIIITOOL_FLAG4, UCF_INSP_ORDERIIITOOL_FLAG5, UCF_INSP_ORDERIITOOL_VCH255_1, "
			+ "UCF_INSP_ORDERIITOOL_VCH255_2, UCF_INSP_ORDERIITOOL_VCH255_3, UCF_INSP_ORDERIITOOL_VCH4000_1, "
			+ "UCF_INSP_ORDERIITOOL_VCH4000_2";

	/** The columns of a hold copied from one order to another, besides the hold id and order. */
	private static final String HOLD_COPY_COLUMNS = "INSP_STEP_ID, INSP_ITEM_ID, ITEM_ID, HOLD_TYPE, HOLD_STATUS, STOP_TYPE, "
			+ "SCHED_END_DATE, ACTUAL_END_DATE, DATE_CREATED, NOTES, DISC_ID, DISC_LINE_NO, RELATED_INSP_ORDER_ID, "
			+ "SUPPLIER_CODE, HOLD_REF1, CA_ID, REQUEST_LIEN_REASON";

	/**
	 * The tables whose rows of an inspection order deleteInspectionOrderDetailById deletes: the
	 * table name comes from the caller, so only these are accepted.
	 */
	private static final Set<String> ORDER_DETAIL_TABLES = new HashSet<String>(Arrays.asList("SFSQA_OVERIDE_RESULTS_TRACKER",
			"SFSQA_INSP_ORDER_IS_INSP_ITEMS", "SFSQA_INSP_ORDER_ITEMS", "SFSQA_INSP_ORDER_NOTES", "SFSQA_INSP_ORDER_INSP_STEPS",
			"SFSQA_INSP_ORDER_SEC_GRP", "SFSQA_INSP_ORDER_DESC", "SFSQA_INSP_ORDER_COMP_UNITS", "SFSQA_INSP_ORDER_UNITS",
			"SFSQA_INSP_ORDER_LIENS", "SFSQA_INSP_ORDER_HOLDS", "SFSQA_INSP_ORDER_ISII_DC_DATA", "SFSQA_INSP_ORDER_ISII_TOOL_DCS",
			"SFSQA_INSP_ORDER_ISII_TOOLS", "SFSQA_INSP_ORDER_INSP_DEF", "SFSQA_INSP_ORDER_ATTACHMENTS",
			"SFSQA_INSP_ORDER_HOLD_SERIALS", "SFSQA_INSP_ORDER_ISII_DC_HIST", "SFSQA_INSP_ORDER_DELIVERY_INFO"));

	/** The ids of orders, holds, items and request numbers. */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/** The ids of inspection order notes. */
	private DataFieldMaxValueIncrementer noteSequence = null;

	/** Refreshes an order's last-activity time after a change to its steps or items. */
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		// Required: the order, hold and item ids and the request numbers come from it.
		this.soluminaSequence = soluminaSequence;
	}

	public void setNoteSequence(DataFieldMaxValueIncrementer noteSequence) {
		// Optional: without it, notes take their ids from soluminaSequence.
		this.noteSequence = noteSequence;
	}

	/**
	 * How many inspection definitions the item has and how many of them have no drawing number
	 * (TOTAL, BLANK); both are always returned.
	 */
	@Override
	public Map checkBlankDrawingNoInspDef(String itemId) {
		String sql = "SELECT COUNT(*) AS TOTAL, SUM(CASE WHEN DRAWING_NO IS NULL THEN 1 ELSE 0 END) AS BLANK "
				+ "FROM SFSQA_INSP_DEFINITION_REV WHERE ITEM_ID = ? AND OWNER_CODE = ? ";
		Map row = queryForMap(sql, params(itemId, "PART"));
		// SUM over no rows is null while COUNT is 0. BLANK is set to 0 so callers can always read
		// both.
		if (row.get("BLANK") == null) {
			row.put("BLANK", Integer.valueOf(0));
		}
		return row;
	}

	/**
	 * Whether the order has a sampled unit of the item (a unit with a sample number) that is still
	 * taking part in the inspection.
	 */
	@Override
	public boolean checkInspectionOrderSampleExists(String inspectionOrderId, String itemId) {
		// The obsolete statuses are bound after the order and item. Their count sets the number of
		// placeholders, so a status added to the list needs no other change.
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND SAMPLE_NO IS NOT NULL "
				+ "AND STATUS NOT IN (" + placeholders(OBSOLETE_UNIT_STATUSES.size()) + ") ";
		return exists(sql, params(inspectionOrderId, itemId, OBSOLETE_UNIT_STATUSES));
	}

	/**
	 * Copies the ORDER COMPLETION holds of the original order to the new order (new order,
	 * original order, user); each copy gets a new hold id.
	 */
	@Override
	public void copyOrderCompletionHolds(String inspectionOrderId, String originalInspectionOrderId, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_HOLDS (HOLD_ID, INSP_ORDER_ID, " + HOLD_COPY_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT " + getSchemaPrefix() + "SFDB_GUID(), ?, " + HOLD_COPY_COLUMNS
				+ ", ?, " + getTimestampFunction() + ", ? FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND STOP_TYPE = ? ";
		insert(sql, params(inspectionOrderId, userName, "INSERTED", originalInspectionOrderId, "ORDER COMPLETION"));
	}

	/**
	 * Gives the new order the security groups of the order it is copied from (new order, source
	 * order).
	 */
	@Override
	public void copySecurityGroupFromInspOrder(String inspectionOrderId, String sourceInspectionOrderId) {
		// Groups the new order already has are skipped, so copying twice or after other groups
		// were added leaves no duplicates.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_SEC_GRP (INSP_ORDER_ID, SECURITY_GROUP, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, SECURITY_GROUP, ?, " + getTimestampFunction() + ", ? FROM SFSQA_INSP_ORDER_SEC_GRP S "
				+ "WHERE S.INSP_ORDER_ID = ? AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_SEC_GRP T "
				+ "WHERE T.INSP_ORDER_ID = ? AND T.SECURITY_GROUP = S.SECURITY_GROUP) ";
		insert(sql, params(inspectionOrderId, currentUser(), "INSERTED", sourceInspectionOrderId, inspectionOrderId));
	}

	/**
	 * Deletes a note of an order (order, note id).
	 */
	@Override
	public void deleteInpectionOrderNote(String inspectionOrderId, String noteId) {
		delete("DELETE FROM SFSQA_INSP_ORDER_NOTES WHERE INSP_ORDER_ID = ? AND NOTE_ID = ? ", params(inspectionOrderId, noteId));
	}

	/**
	 * Deletes the delivery information the order left at its supplier location (order, location).
	 */
	@Override
	public void deleteInspOrderDeliveryInfo(String inspectionOrderId, String locationId) {
		delete("DELETE FROM SFSQA_INSP_ORDER_DELIVERY_INFO WHERE INSP_ORDER_ID = ? AND LOCATION_ID = ? ",
				params(inspectionOrderId, locationId));
	}

	/**
	 * Deletes the data collection slots of the given units of the item on the order that hold no
	 * value yet (order, item, quoted unit ids).
	 */
	@Override
	public int deleteInspectionOrderDCData(String inspectionOrderId, String itemId, String unitIds) {
		List<String> units = splitList(unitIds);
		// With no unit ids nothing is deleted and 0 is returned instead of running an invalid
		// empty IN list.
		if (units.isEmpty()) {
			return 0;
		}
		String sql = "DELETE FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID IN ("
				+ placeholders(units.size()) + ") AND STATUS <> ? ";
		return delete(sql, params(inspectionOrderId, itemId, units, "COMPLETE"));
	}

	/**
	 * Deletes the rows of a table that name the order as their associated inspection order (table,
	 * order).
	 */
	@Override
	public int deleteInspectionOrderDetailByAssociatedInspOrderId(String tableName, String inspectionOrderId) {
		// Only SFSQA_ITEM_SUPPLIER_DATA has associated-order rows here. Any other name is refused,
		// so a table name from the caller never reaches the SQL.
		if (!StringUtils.equalsIgnoreCase(tableName, "SFSQA_ITEM_SUPPLIER_DATA")) {
			throw new IllegalArgumentException("No associated inspection order rows in " + tableName);
		}
		return delete("DELETE FROM SFSQA_ITEM_SUPPLIER_DATA WHERE ASSOCIATED_INSP_ORDER_ID = ? ", params(inspectionOrderId));
	}

	/**
	 * Deletes the rows of an order in one of its tables (table, order); only the order's own
	 * tables are accepted.
	 */
	@Override
	public int deleteInspectionOrderDetailById(String tableName, String inspectionOrderId) {
		// A table name cannot be bound as a parameter and goes into the statement text. It is
		// trimmed and uppercased before the check, and only names in ORDER_DETAIL_TABLES are used,
		// so " sfsqa_insp_order_notes " is accepted.
		String table = StringUtils.upperCase(StringUtils.trim(tableName));
		if (!ORDER_DETAIL_TABLES.contains(table)) {
			throw new IllegalArgumentException(tableName + " is not a table of an inspection order");
		}
		return delete("DELETE FROM " + table + " WHERE INSP_ORDER_ID = ? ", params(inspectionOrderId));
	}

	/**
	 * Deletes the holds the order placed on other orders (order, hold id); a null hold id deletes
	 * all of them.
	 */
	@Override
	public int deleteInspectionOrderHoldsDetail(String inspectionOrderId, String holdId) {
		// Only holds this order placed on other orders are deleted; its holds on itself are kept.
		// holdId is bound twice so that null selects all of them.
		String sql = "DELETE FROM SFSQA_INSP_ORDER_HOLDS WHERE RELATED_INSP_ORDER_ID = ? AND INSP_ORDER_ID <> ? "
				+ "AND (? IS NULL OR HOLD_ID = ?) ";
		return delete(sql, params(inspectionOrderId, inspectionOrderId, holdId, holdId));
	}

	/**
	 * Deletes every hold that names the order as its related order.
	 */
	@Override
	public int deleteInspectionOrderHoldsDetailByReletedInspOrderId(String inspectionOrderId) {
		return delete("DELETE FROM SFSQA_INSP_ORDER_HOLDS WHERE RELATED_INSP_ORDER_ID = ? ", params(inspectionOrderId));
	}

	/**
	 * Deletes the link between the order and one inspection definition revision (table, item,
	 * owner, revision, order).
	 */
	@Override
	public int deleteInspectionOrderInspDefDetailById(String tableName, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspectionOrderId) {
		if (!StringUtils.equalsIgnoreCase(tableName, "SFSQA_INSP_ORDER_INSP_DEF")) {
			throw new IllegalArgumentException(tableName + " holds no inspection definition links");
		}
		String sql = "DELETE FROM SFSQA_INSP_ORDER_INSP_DEF WHERE ITEM_ID = ? AND OWNER_CODE = ? AND INSP_DEF_REV = ? "
				+ "AND INSP_ORDER_ID = ? ";
		return delete(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionOrderId));
	}

	/**
	 * Forgets the randomization control of an item supplier (item, supplier), so the steps of its
	 * next order are chosen afresh.
	 */
	@Override
	public void deleteRandomizationInclusionInfo(String itemId, String supplierId) {
		delete("DELETE FROM SFSQA_INSP_ORD_STEP_INCL_CTRL WHERE ITEM_ID = ? AND SUPPLIER_ID = ? ", params(itemId, supplierId));
	}

	/**
	 * The security groups of an order (SECURITY_GROUP), one row each.
	 */
	@Override
	public List getInspectionOrderSecurityGroup(String inspectionOrderId) {
		return queryForList("SELECT SECURITY_GROUP FROM SFSQA_INSP_ORDER_SEC_GRP WHERE INSP_ORDER_ID = ? ORDER BY SECURITY_GROUP ",
				params(inspectionOrderId));
	}

	/**
	 * Copies the closed alternate inspection item holds of the original order to the order split
	 * from it (new order, original order, user).
	 */
	@Override
	public void insertAlternateItemCloseHolds(String inspectionOrderId, String originalInspectionOrderId, String userName) {
		copyHolds(inspectionOrderId, originalInspectionOrderId, userName, "HOLD_TYPE = ? AND HOLD_STATUS = ? ",
				"ALTERNATE INSPECTION ITEM", "CLOSED");
	}

	/**
	 * Copies the alternate inspection item holds of the original order, open or closed, to the
	 * order resumed from it (new order, original order).
	 */
	@Override
	public void insertAlternateItemHolds(String inspectionOrderId, String originalInspectionOrderId) {
		copyHolds(inspectionOrderId, originalInspectionOrderId, currentUser(), "HOLD_TYPE = ? ", "ALTERNATE INSPECTION ITEM");
	}

	/**
	 * Gives the order the security groups of the inspection definition revision it uses (item,
	 * order, owner, definition revision).
	 */
	@Override
	public void insertInheritedInspOrderSecurityGroup(String itemId, String inspectionOrderId, String ownerCode,
			Number inspectionDefinitionRevision) {
		// DISTINCT and NOT EXISTS keep each group once, even when the revision lists it more than
		// once or the order already has it.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_SEC_GRP (INSP_ORDER_ID, SECURITY_GROUP, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT DISTINCT ?, G.SECURITY_GROUP, ?, " + getTimestampFunction() + ", ? FROM SFSQA_INSP_DEF_REV_SEC_GRP G "
				+ "WHERE G.ITEM_ID = ? AND G.OWNER_CODE = ? AND G.INSP_DEF_REV = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFSQA_INSP_ORDER_SEC_GRP T WHERE T.INSP_ORDER_ID = ? AND T.SECURITY_GROUP = G.SECURITY_GROUP) ";
		insert(sql, params(inspectionOrderId, currentUser(), "INSERTED", itemId, ownerCode, inspectionDefinitionRevision,
				inspectionOrderId));
	}

	/**
	 * Copies the checklist items of the original order to the order resumed from it (original
	 * order, new order, user); they start again as PENDING.
	 */
	@Override
	public void insertInspOrderChecklistItemsForResumeUnit(String originalInspectionOrderId, String inspectionOrderId,
			String userName) {
		// replace removes every occurrence of the text. Any later column whose name ends in STATUS
		// or DATE_COMPLETE would also be dropped from the copy. STATUS is taken out so it can be
		// set to PENDING below.
		String columns = INSP_ITEM_COPY_COLUMNS.replace("STATUS, ", "").replace("DATE_COMPLETE, ", "");
		String sql = "INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS (INSP_ORDER_ID, STATUS, " + columns
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, " + columns + ", ?, " + getTimestampFunction()
				+ ", ? FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I WHERE I.INSP_ORDER_ID = ? AND EXISTS (SELECT 1 "
				+ "FROM SFSQA_INSP_ORDER_INSP_STEPS S WHERE S.INSP_ORDER_ID = I.INSP_ORDER_ID AND S.INSP_STEP_ID = I.INSP_STEP_ID "
				+ "AND S.CHECKLIST_FLAG = ?) ";
		insert(sql, params(inspectionOrderId, "PENDING", userName, "INSERTED", originalInspectionOrderId, "Y"));
	}

	/**
	 * Copies the inspection definition links of the original order to the new order (new order,
	 * user, original order).
	 */
	@Override
	public void insertInspOrderInspDefLink(String inspectionOrderId, String userName, String originalInspectionOrderId) {
		// Links the new order already has are skipped, so repeating the copy adds nothing.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_INSP_DEF (INSP_ORDER_ID, ITEM_ID, OWNER_CODE, INSP_DEF_REV, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT ?, ITEM_ID, OWNER_CODE, INSP_DEF_REV, ?, " + getTimestampFunction()
				+ ", ? FROM SFSQA_INSP_ORDER_INSP_DEF D WHERE D.INSP_ORDER_ID = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFSQA_INSP_ORDER_INSP_DEF T WHERE T.INSP_ORDER_ID = ? AND T.ITEM_ID = D.ITEM_ID "
				+ "AND T.OWNER_CODE = D.OWNER_CODE AND T.INSP_DEF_REV = D.INSP_DEF_REV) ";
		insert(sql, params(inspectionOrderId, userName, "INSERTED", originalInspectionOrderId, inspectionOrderId));
	}

	/**
	 * Links the order to an inspection definition revision (item, owner, revision, order).
	 */
	@Override
	public void insertInspOrderInspDefLink(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionOrderId) {
		// NOT EXISTS makes linking the same revision twice insert nothing, so the call can be
		// repeated.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_INSP_DEF (INSP_ORDER_ID, ITEM_ID, OWNER_CODE, INSP_DEF_REV, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?" + getDualTable()
				+ " WHERE NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_INSP_DEF WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? "
				+ "AND OWNER_CODE = ? AND INSP_DEF_REV = ?) ";
		insert(sql, params(inspectionOrderId, itemId, ownerCode, inspectionDefinitionRevision, currentUser(), "INSERTED",
				inspectionOrderId, itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * Links a new order to the inspection definitions it is created from (item, supplier, purchase
	 * order, line, user, order, drawing number, drawing change): the latest complete revision of
	 * the part definition for the drawing, of the supplier's definition and of the definitions of
	 * the mandates on the purchase order line, the item and the supplier.
	 */
	@Override
	public void insertInspOrderInspDefLink(String itemId, String supplierId, String purchaseOrderId,
			String purchaseOrderLineItem, String userName, String inspectionOrderId, String drawingNo, String drawingChg) {
		// A definition counts when it is the part definition for the drawing, the supplier's own,
		// a purchase order line clause's, an item mandate's or a supplier mandate's. MAX per item
		// and owner keeps only the latest COMPLETE revision of each.
		String latest = "SELECT R.ITEM_ID, R.OWNER_CODE, MAX(R.INSP_DEF_REV) AS INSP_DEF_REV FROM SFSQA_INSP_DEFINITION_REV R "
				+ "WHERE R.STATUS = ? AND ((R.ITEM_ID = ? AND R.OWNER_CODE = ? AND COALESCE(R.DRAWING_NO, ?) = ? "
				+ "AND COALESCE(R.DRAWING_CHG, ?) = ?) OR (R.ITEM_ID = ? AND R.OWNER_CODE = ?) "
				+ "OR (R.ITEM_ID = ? AND R.OWNER_CODE IN (SELECT C.PO_CLAUSE FROM SFSQA_PO_LINE_CLAUSE C "
				+ "WHERE C.PO_ID = ? AND C.PO_LINE_ITEM = ?)) "
				+ "OR (R.ITEM_ID = ? AND R.OWNER_CODE IN (SELECT M.MANDATE_ID FROM SFSQA_ITEM_MANDATES M WHERE M.ITEM_ID = ?)) "
				+ "OR (R.ITEM_ID = ? AND R.OWNER_CODE IN (SELECT S.MANDATE_ID FROM SFSQA_SUPPLIER_MANDATES S JOIN SFSQA_SUPPLIER P ON P.SUPPLIER_CODE = S.SUPPLIER_CODE WHERE P.SUPPLIER_ID = ?))) "
				+ "GROUP BY R.ITEM_ID, R.OWNER_CODE";
		String sql = "INSERT INTO SFSQA_INSP_ORDER_INSP_DEF (INSP_ORDER_ID, ITEM_ID, OWNER_CODE, INSP_DEF_REV, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT ?, L.ITEM_ID, L.OWNER_CODE, L.INSP_DEF_REV, ?, " + getTimestampFunction()
				+ ", ? FROM (" + latest + ") L ";
		// The clause and mandate definitions are matched under item "N/A", not the order's item.
		// The drawing number and change default to "N/A", as null drawing columns do, so an order
		// without a drawing takes a part revision without one. For example, drawingNo null matches
		// a revision with DRAWING_NO null but not one with D-100.
		insert(sql, params(inspectionOrderId, userName, "INSERTED", "COMPLETE", itemId, "PART", "N/A",
				StringUtils.defaultIfEmpty(drawingNo, "N/A"), "N/A", StringUtils.defaultIfEmpty(drawingChg, "N/A"), itemId, supplierId,
				"N/A", purchaseOrderId, purchaseOrderLineItem, "N/A", itemId, "N/A",
				supplierId));
	}

	/**
	 * Adds a checklist item to a step of the order (order, step, item, checklist item id, name,
	 * question, unit of measure, data collection required flag, sample rule, user, master item,
	 * data collection type, sequence number, sample size).
	 */
	@Override
	public void insertInspOrderInspItems(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, String checklistItemName, String inspectionItemDescription, String unitOfMeasure,
			String cdcRequiredFlag, String sampleRuleId, String userName, String masterInspectionItemId,
			String dataCollectionType, Number inspectionItemSequenceNumber, Number sampleSize) {
		// Each item starts at count 1 with no sample taken and a frequency of 1. MAST_SUB_FLAG is
		// M.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_COUNT, CHECKLIST_ITEM_NAME, INSP_ITEM_DESC, UOM, CDC_REQUIRED_FLAG, SAMPLE_RULE_ID, "
				+ "MASTER_INSP_ITEM_ID, DAT_COL_TYPE, INSP_ITEM_SEQ_NO, SAMPLE_SIZE, SAMPLE_TAKEN, FREQUENCY, STATUS, MAST_SUB_FLAG, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, 1, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 1, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, checklistItemName,
				inspectionItemDescription, unitOfMeasure, cdcRequiredFlag, sampleRuleId, masterInspectionItemId,
				dataCollectionType, inspectionItemSequenceNumber, sampleSize, "PENDING", "M", userName, "INSERTED"));
		touchOrder(inspectionOrderId);
	}

	/**
	 * Gives the inspection items of a new order the tools their definition items name (order,
	 * status of the definition, user, drawing number, drawing change).
	 */
	@Override
	public void insertInspectionItemTools(String inspectionOrderId, String definitionStatus, String userName,
			String drawingNo, String drawingChg) {
		// Part definitions give tools only when they are of the order's drawing, while other
		// owners' definitions always do. DISTINCT and NOT EXISTS keep one tool row per item and
		// tool even when two definitions name it or the call is repeated.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_ISII_TOOLS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_COUNT, TOOL_NO, TOOL_CHG, TOOL_QTY, TOOL_NOTES, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT DISTINCT I.INSP_ORDER_ID, I.INSP_STEP_ID, I.ITEM_ID, I.INSP_ITEM_ID, I.INSP_ITEM_COUNT, T.TOOL_NO, "
				+ "T.TOOL_CHG, T.TOOL_QTY, T.TOOL_NOTES, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I JOIN SFSQA_INSP_ORDER_INSP_DEF D ON D.INSP_ORDER_ID = I.INSP_ORDER_ID "
				+ "JOIN SFSQA_INSP_DEFINITION_REV R ON R.ITEM_ID = D.ITEM_ID AND R.OWNER_CODE = D.OWNER_CODE "
				+ "AND R.INSP_DEF_REV = D.INSP_DEF_REV "
				+ "JOIN SFSQA_INSP_DEF_INSP_ITEM_TOOLS T ON T.ITEM_ID = D.ITEM_ID AND T.OWNER_CODE = D.OWNER_CODE "
				+ "AND T.INSP_DEF_REV = D.INSP_DEF_REV AND T.INSP_ITEM_ID = I.INSP_ITEM_ID "
				+ "WHERE I.INSP_ORDER_ID = ? AND R.STATUS = ? AND (R.OWNER_CODE <> ? OR (COALESCE(R.DRAWING_NO, ?) = ? "
				+ "AND COALESCE(R.DRAWING_CHG, ?) = ?)) AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_ISII_TOOLS X "
				+ "WHERE X.INSP_ORDER_ID = I.INSP_ORDER_ID AND X.INSP_STEP_ID = I.INSP_STEP_ID AND X.ITEM_ID = I.ITEM_ID "
				+ "AND X.INSP_ITEM_ID = I.INSP_ITEM_ID AND X.INSP_ITEM_COUNT = I.INSP_ITEM_COUNT AND X.TOOL_NO = T.TOOL_NO "
				+ "AND X.TOOL_CHG = T.TOOL_CHG) ";
		// Needs the order's inspection items and definition links in place first, since both are
		// joined. A missing drawing number or change is matched as "N/A", like a revision without
		// one.
		insert(sql, params(userName, "INSERTED", inspectionOrderId, definitionStatus, "PART", "N/A",
				StringUtils.defaultIfEmpty(drawingNo, "N/A"), "N/A", StringUtils.defaultIfEmpty(drawingChg, "N/A")));
	}

	/**
	 * Copies the tools of one inspection item of the original order to the same item of the order
	 * resumed from it (new order, original order, step, item, inspection item, count, user).
	 */
	@Override
	public void insertInspectionItemTools(String inspectionOrderId, String originalInspectionOrderId, String inspectionStepId,
			String itemId, String inspectionItemId, Number inspectionItemCount, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_ISII_TOOLS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_COUNT, " + TOOL_COPY_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, INSP_STEP_ID, "
				+ "ITEM_ID, INSP_ITEM_ID, INSP_ITEM_COUNT, " + TOOL_COPY_COLUMNS + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_ISII_TOOLS WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND ITEM_ID = ? "
				+ "AND INSP_ITEM_ID = ? AND INSP_ITEM_COUNT = ? ";
		insert(sql, params(inspectionOrderId, userName, "INSERTED", originalInspectionOrderId, inspectionStepId, itemId,
				inspectionItemId, inspectionItemCount));
	}

	/**
	 * Copies the tools of every inspection item of the original order to the order split from it
	 * (new order, original order, user).
	 */
	@Override
	public void insertInspectionItemsTools(String inspectionOrderId, String originalInspectionOrderId, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_ISII_TOOLS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_COUNT, " + TOOL_COPY_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, INSP_STEP_ID, "
				+ "ITEM_ID, INSP_ITEM_ID, INSP_ITEM_COUNT, " + TOOL_COPY_COLUMNS + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_ISII_TOOLS WHERE INSP_ORDER_ID = ? ";
		insert(sql, params(inspectionOrderId, userName, "INSERTED", originalInspectionOrderId));
	}

	/**
	 * Copies the tool data collections of the original order to the order split from it (new
	 * order, original order, user).
	 */
	@Override
	public void insertInspectionItemsToolsDC(String inspectionOrderId, String originalInspectionOrderId, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_ISII_TOOL_DCS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_COUNT, TOOL_NO, TOOL_CHG, TOOL_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, INSP_STEP_ID, "
				+ "ITEM_ID, INSP_ITEM_ID, INSP_ITEM_COUNT, TOOL_NO, TOOL_CHG, TOOL_COUNT, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_ISII_TOOL_DCS WHERE INSP_ORDER_ID = ? ";
		insert(sql, params(inspectionOrderId, userName, "INSERTED", originalInspectionOrderId));
	}

	/**
	 * Gives the checklist steps of a new order the checklist items the plan revision names for
	 * them (order, plan, plan revision, user), of the order's item; those of a CA investigation
	 * plan are of the item N/A, as the investigation order's execution asks them.
	 */
	@Override
	public void insertInspectionOrderChecklistItems(String inspectionOrderId, String inspectionPlanId,
			Number inspectionPlanRevision, String userName) {
		// Needs the order row and its steps in place first; only steps with CHECKLIST_FLAG Y get
		// items. Checklist items with status null are taken, OBSOLETE ones are not.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_COUNT, CHECKLIST_ITEM_NAME, INSP_ITEM_DESC, INSP_ITEM_SEQ_NO, CDC_REQUIRED_FLAG, SAMPLE_SIZE, "
				+ "SAMPLE_TAKEN, FREQUENCY, DAT_COL_TYPE, STATUS, MAST_SUB_FLAG, UOM, TRUE_SKIP_TO_INSP_ITEM_ID, "
				+ "FALSE_SKIP_TO_INSP_ITEM_ID, SKIP_TO_INSP_ITEM_ID, REJECT_VALUE, CERT, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT S.INSP_ORDER_ID, S.INSP_STEP_ID, CASE WHEN P.DOC_TYPE = ? THEN ? ELSE O.ITEM_ID END, C.INSP_ITEM_ID, 1, C.CHECKLIST_ITEM_NAME, "
				+ "C.INSP_ITEM_DESC, C.EXE_ORDER, COALESCE(C.CDC_REQUIRED_FLAG, ?), 1, 0, 1, COALESCE(C.DAT_COL_TYPE, ?), ?, "
				+ "C.MASTER_SUB_FLAG, C.UOM, C.TRUE_SKIP_TO_INSP_ITEM_ID, C.FALSE_SKIP_TO_INSP_ITEM_ID, C.SKIP_TO_INSP_ITEM_ID, "
				+ "C.REJECT_VALUE, C.CERT, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_INSP_STEPS S JOIN SFSQA_INSP_ORDER_DESC O ON O.INSP_ORDER_ID = S.INSP_ORDER_ID "
				+ "JOIN SFSQA_CHECKLIST_INSP_ITEM C ON C.INSP_PLAN_ID = ? AND C.INSP_PLAN_REV = ? AND C.INSP_STEP_ID = S.INSP_STEP_ID "
				+ "LEFT JOIN SFSQA_INSP_PLAN_DESC P ON P.INSP_PLAN_ID = C.INSP_PLAN_ID AND P.INSP_PLAN_REV = C.INSP_PLAN_REV "
				+ "WHERE S.INSP_ORDER_ID = ? AND S.CHECKLIST_FLAG = ? AND (C.STATUS IS NULL OR C.STATUS <> ?) ";
		// The values follow the statement: the CA plan type and "N/A" for the CASE, the defaults Y
		// and CHECKLISTITEM, PENDING, user and action, then plan, revision, order, checklist flag
		// and OBSOLETE.
		insert(sql, params("CA Investigation Plan", "N/A", "Y", "CHECKLISTITEM", "PENDING", userName, "INSERTED", inspectionPlanId,
				inspectionPlanRevision, inspectionOrderId, "Y", "OBSOLETE"));
	}

	/**
	 * Copies the component units of the given units of the original order to the order resumed
	 * from it (new order, item, user, original order, quoted unit ids).
	 */
	@Override
	public void insertInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String userName,
			String originalInspectionOrderId, String unitIds) {
		copyComponentUnits(inspectionOrderId, itemId, userName, originalInspectionOrderId, unitIds);
	}

	/**
	 * Copies the component units of the given units of the original order to the order split
	 * from it (new order, item, user, original order, quoted unit ids).
	 */
	@Override
	public void insertInspectionOrderComponentUnitsFromOrigInspectionOrder(String inspectionOrderId, String itemId,
			String userName, String originalInspectionOrderId, String unitIds) {
		copyComponentUnits(inspectionOrderId, itemId, userName, originalInspectionOrderId, unitIds);
	}

	/**
	 * Records the delivery of the order at its supplier location (order, location, purchase order,
	 * line, delivery number, scheduled delivery date, actual delivery date, actual quantity, all
	 * units obsolete flag, user); an existing record of the order at the location is replaced.
	 */
	@Override
	public void insertInspectionOrderDeliveryInformation(String inspectionOrderId, String locationId,
			String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo, Date scheduleDeliveryDate,
			Date actualDeliveryDate, Number actualQty, String allUnitsObsoleteFlag, String userName) {
		// Deleting first makes a second recording for the same order and location replace the
		// first instead of adding a row.
		deleteInspOrderDeliveryInfo(inspectionOrderId, locationId);
		String sql = "INSERT INTO SFSQA_INSP_ORDER_DELIVERY_INFO (INSP_ORDER_ID, LOCATION_ID, PO_ID, PO_LINE_ITEM, DELIVERY_NO, "
				+ "SCHEDULE_DELIVERY_DATE, ACTUAL_DELIVERY_DATE, ACTUAL_QTY, ALL_UNITS_OBSOLETE_FLAG, RECEIPT_DATE, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// The actual delivery date is also stored as the receipt date.
		insert(sql, params(inspectionOrderId, locationId, purchaseOrderId, purchaseOrderLineItem, deliveryNo,
				scheduleDeliveryDate, actualDeliveryDate, actualQty, allUnitsObsoleteFlag, actualDeliveryDate, userName,
				"INSERTED"));
	}

	/**
	 * Creates an inspection order (the order, its number, status, order type, inspection type,
	 * item, creation date, user, purchase order and line, quantity, associated order, original
	 * order, notes, plan and plan revision, scheduled start and end, serial and lot flags, resume
	 * flag, supplier location, responsible user, priority, audit coordinator, security group, the
	 * 35 user fields of the order and the 35 of the plan, ship-to address, BOM number and change,
	 * delivery number, receipt date, actual quantity, receiving unit of measure, commodity
	 * jurisdiction and classification, part, supplier part and requirement group drawing
	 * number/change, receipt number and received location).
	 */
	@Override
	public void insertInspectionOrderDescription(String inspectionOrderId, String inspectionOrderNo, String status,
			String inspectionOrderType, String inspectionType, String itemId, Date dateCreated, String userName,
			String purchaseOrderId, String purchaseOrderLineItem, Number inspectionOrderQty, String associatedOrderId,
			String originalInspectionOrderId, String notes, String inspectionPlanId, Number inspectionPlanRevision,
			Date scheduledStartDate, Date scheduledEndDate, String serialFlag, String lotFlag, String resumeFlag,
			String supplierId, String responsibleUserId, String scheduledPriority, String auditCoordinatorUserId,
			String securityGroup, String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3,
			String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7,
			String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11,
			String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15,
			Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4,
			Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3,
			Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2,
			String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551,
			String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001,
			String ucfInspOrderVch40002, String ucfInspPlanVch1, String ucfInspPlanVch2, String ucfInspPlanVch3,
			String ucfInspPlanVch4, String ucfInspPlanVch5, String ucfInspPlanVch6, String ucfInspPlanVch7,
			String ucfInspPlanVch8, String ucfInspPlanVch9, String ucfInspPlanVch10, String ucfInspPlanVch11,
			String ucfInspPlanVch12, String ucfInspPlanVch13, String ucfInspPlanVch14, String ucfInspPlanVch15,
			Number ucfInspPlanNum1, Number ucfInspPlanNum2, Number ucfInspPlanNum3, Number ucfInspPlanNum4,
			Number ucfInspPlanNum5, Date ucfInspPlanDate1, Date ucfInspPlanDate2, Date ucfInspPlanDate3,
			Date ucfInspPlanDate4, Date ucfInspPlanDate5, String ucfInspPlanFlag1, String ucfInspPlanFlag2,
			String ucfInspPlanFlag3, String ucfInspPlanFlag4, String ucfInspPlanFlag5, String ucfInspPlanVch2551,
			String ucfInspPlanVch2552, String ucfInspPlanVch2553, String ucfInspPlanVch40001, String ucfInspPlanVch40002,
			String shipToAddress, String bomNo, String mfgBomChange, String deliveryNo, Date receiptDate, Number actualQty,
			String receivingUom, String commodityJurisdiction, String commodityClassification, String partDrawingNoChg,
			String supplierPartDrawingNoChg, String requirementGroupDrawingNoChg, String receiptNo,
			String receivedLocation) {
		String columns = "INSP_ORDER_ID, INSP_ORDER_NO, STATUS, INSP_ORDER_TYPE, INSPECTION_TYPE, ITEM_ID, DATE_CREATED, "
				+ "UPDT_USERID, PO_ID, PO_LINE_ITEM, INSP_ORDER_QTY, ASSOCIATED_ORDER_ID, ORIGINAL_INSP_ORDER_ID, NOTES, "
				+ "INSP_PLAN_ID, INSP_PLAN_REV, SCHED_START_DATE, SCHED_END_DATE, SERIAL_FLAG, LOT_FLAG, RESUME_FLAG, "
				+ "RESP_LOCATION_ID, RESP_USERID, SCHED_PRIORITY, AUDIT_COORDINATOR_USERID, SECURITY_GROUP, " + ORDER_UCF_COLUMNS
				+ ", " + PLAN_UCF_COLUMNS + ", SHIP_TO_ADDRESS, BOM_NO, MFG_BOM_CHG, DELIVERY_NO, RECEIPT_DATE, ACTUAL_QTY, "
				+ "RECEIVING_UOM, COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION, PART_DRAWING_NO_CHG, "
				+ "SUPP_PART_DRAWING_NO_CHG, REQ_GROUP_DRAWING_NO_CHG, RECEIPT_NO, RECEIVED_LOCATION";
		// 110 placeholders are the 26 leading columns, 35 order and 35 plan user fields, and the
		// 14 closing columns. Adding a column means raising this count and adding its value in the
		// same position below.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_DESC (" + columns + ", LAST_ACTIVITY_TIME_STAMP, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (" + placeholders(110) + ", " + getTimestampFunction() + ", " + getTimestampFunction() + ", ?) ";
		insert(sql, params(inspectionOrderId, inspectionOrderNo, status, inspectionOrderType, inspectionType, itemId,
				dateCreated, userName, purchaseOrderId, purchaseOrderLineItem, inspectionOrderQty, associatedOrderId,
				originalInspectionOrderId, notes, inspectionPlanId, inspectionPlanRevision, scheduledStartDate,
				scheduledEndDate, serialFlag, lotFlag, resumeFlag, supplierId, responsibleUserId, scheduledPriority,
				auditCoordinatorUserId, securityGroup, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4,
				ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10,
				ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15,
				ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1,
				ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1,
				ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551,
				ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002, ucfInspPlanVch1,
				ucfInspPlanVch2, ucfInspPlanVch3, ucfInspPlanVch4, ucfInspPlanVch5, ucfInspPlanVch6, ucfInspPlanVch7,
				ucfInspPlanVch8, ucfInspPlanVch9, ucfInspPlanVch10, ucfInspPlanVch11, ucfInspPlanVch12, ucfInspPlanVch13,
				ucfInspPlanVch14, ucfInspPlanVch15, ucfInspPlanNum1, ucfInspPlanNum2, ucfInspPlanNum3, ucfInspPlanNum4,
				ucfInspPlanNum5, ucfInspPlanDate1, ucfInspPlanDate2, ucfInspPlanDate3, ucfInspPlanDate4, ucfInspPlanDate5,
				ucfInspPlanFlag1, ucfInspPlanFlag2, ucfInspPlanFlag3, ucfInspPlanFlag4, ucfInspPlanFlag5, ucfInspPlanVch2551,
				ucfInspPlanVch2552, ucfInspPlanVch2553, ucfInspPlanVch40001, ucfInspPlanVch40002, shipToAddress, bomNo,
				mfgBomChange, deliveryNo, receiptDate, actualQty, receivingUom, commodityJurisdiction,
				commodityClassification, partDrawingNoChg, supplierPartDrawingNoChg, requirementGroupDrawingNoChg, receiptNo,
				receivedLocation, "INSERTED"));
	}

	/**
	 * Creates the order split from an original order as a copy of it (new order, new order number,
	 * quantity, original order, user): the copy starts with no dates of its own and no split flag.
	 */
	@Override
	public void insertInspectionOrderDescription(String inspectionOrderId, String inspectionOrderNo,
			Number inspectionOrderQty, String originalInspectionOrderId, String userName) {
		String copied = "INSP_ORDER_TYPE, INSPECTION_TYPE, ITEM_ID, STATUS, PO_ID, PO_LINE_ITEM, NOTES, INSP_PLAN_ID, "
				+ "INSP_PLAN_REV, SCHED_START_DATE, SCHED_END_DATE, SCHED_PRIORITY, SERIAL_FLAG, LOT_FLAG, RESUME_FLAG, "
				+ "RESP_LOCATION_ID, RESP_USERID, AUDIT_COORDINATOR_USERID, SECURITY_GROUP, " + ORDER_UCF_COLUMNS + ", "
				+ PLAN_UCF_COLUMNS + ", SHIP_TO_ADDRESS, BOM_NO, MFG_BOM_CHG, DELIVERY_NO, RECEIPT_DATE, RECEIPT_NO, "
				+ "RECEIVED_LOCATION, RECEIVING_UOM, COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION, PART_DRAWING_NO_CHG, "
				+ "SUPP_PART_DRAWING_NO_CHG, REQ_GROUP_DRAWING_NO_CHG, PRIORITY_DATE";
		// The original's own id is selected into ORIGINAL_INSP_ORDER_ID. DATE_CREATED is now and
		// SPLIT_FLAG is N. Dates and quantities not in the copied list start empty.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_DESC (INSP_ORDER_ID, INSP_ORDER_NO, INSP_ORDER_QTY, ORIGINAL_INSP_ORDER_ID, "
				+ "DATE_CREATED, SPLIT_FLAG, " + copied + ", UPDT_USERID, LAST_ACTIVITY_TIME_STAMP, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, INSP_ORDER_ID, " + getTimestampFunction() + ", ?, " + copied + ", ?, " + getTimestampFunction()
				+ ", " + getTimestampFunction() + ", ? FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? ";
		insert(sql, params(inspectionOrderId, inspectionOrderNo, inspectionOrderQty, "N", userName, "INSERTED",
				originalInspectionOrderId));
	}

	/**
	 * Puts a hold on an order (hold id, order, step, item, supplier location, hold type, hold
	 * status, stop type, user, corrective action, notes); the supplier code is read from the
	 * location.
	 */
	@Override
	public void insertInspectionOrderHolds(String holdId, String inspectionOrderId, String inspectionStepId, String itemId,
			String supplierId, String holdType, String holdStatus, String stopType, String userName,
			String correctiveActionId, String notes) {
		// MIN keeps the scalar subquery to one value even if the location had several codes, and
		// gives null when the location is not a supplier. The hold is inserted either way.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_HOLDS (HOLD_ID, INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, SUPPLIER_CODE, "
				+ "HOLD_TYPE, HOLD_STATUS, STOP_TYPE, CA_ID, NOTES, DATE_CREATED, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, (SELECT MIN(S.SUPPLIER_CODE) FROM SFSQA_SUPPLIER S WHERE S.SUPPLIER_ID = ?), ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?, " + getTimestampFunction() + ", ?" + getDualTable();
		insert(sql, params(holdId, inspectionOrderId, inspectionStepId, itemId, supplierId, holdType, holdStatus, stopType,
				correctiveActionId, notes, userName, "INSERTED"));
	}

	/**
	 * Copies the holds of the original order to the order split from it (new order, original
	 * order, user): the open holds other than the request lien authorization and alternate
	 * inspection item holds, which are copied apart.
	 */
	@Override
	public void insertInspectionOrderHolds(String inspectionOrderId, String originalInspectionOrderId, String userName) {
		// Holds with a null type are not copied, since NOT IN is never true for a null.
		copyHolds(inspectionOrderId, originalInspectionOrderId, userName, "HOLD_STATUS = ? AND HOLD_TYPE NOT IN (?, ?) ", "OPEN",
				"Request Lien Authorization", "ALTERNATE INSPECTION ITEM");
	}

	/**
	 * Copies the data collection slots of the given units of the item from the original order to
	 * the order resumed from it (new order, user, original order, item, quoted unit ids, serial
	 * flag); without unit ids the slots of all units that are not stopped or cancelled are copied.
	 * Slots of inspection items the new order does not have are left out.
	 */
	@Override
	public void insertInspectionOrderInspectionItemDCData(String inspectionOrderId, String userName,
			String originalInspectionOrderId, String itemId, String unitIds, String serialFlag) {
		copyDataCollections(inspectionOrderId, userName, originalInspectionOrderId, itemId, unitIds);
	}

	/**
	 * Copies the data collection slots of the given units of the item from the original order to
	 * the order split from it (new order, user, original order, item, quoted unit ids).
	 */
	@Override
	public void insertInspectionOrderInspectionItemDCDataCollection(String inspectionOrderId, String userName,
			String originalInspectionOrderId, String itemId, String unitIds) {
		copyDataCollections(inspectionOrderId, userName, originalInspectionOrderId, itemId, unitIds);
	}

	/**
	 * Copies the tool data collections of one inspection item from the original order to the
	 * order resumed from it (new order, original order, step, item, inspection item, count, user).
	 */
	@Override
	public void insertInspectionOrderInspectionItemToolDC(String inspectionOrderId, String originalInspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_ISII_TOOL_DCS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_COUNT, TOOL_NO, TOOL_CHG, TOOL_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, INSP_STEP_ID, "
				+ "ITEM_ID, INSP_ITEM_ID, INSP_ITEM_COUNT, TOOL_NO, TOOL_CHG, TOOL_COUNT, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_ISII_TOOL_DCS WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND ITEM_ID = ? "
				+ "AND INSP_ITEM_ID = ? AND INSP_ITEM_COUNT = ? ";
		insert(sql, params(inspectionOrderId, userName, "INSERTED", originalInspectionOrderId, inspectionStepId, itemId,
				inspectionItemId, inspectionItemCount));
	}

	/**
	 * Copies the inspection items of the original order to the order split from it (new order,
	 * original order, user).
	 */
	@Override
	public void insertInspectionOrderInspectionItems(String inspectionOrderId, String originalInspectionOrderId,
			String userName) {
		String columns = INSP_ITEM_COPY_COLUMNS + ", DRAWING_NO, DRAWING_CHG, SHEET_NO, DZONE, X_COORD, Y_COORD, Z_COORD, "
				+ "IS_ALTERNATE_ASSIGNED, ALT_OF_INSP_ITEM_ID, COMP_ITEM_ID, TEMPLATE_FILE_ID, TEMPLATE_UPDT_COUNT, SKILL_CATEGORY";
		String sql = "INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS (INSP_ORDER_ID, " + columns + ", UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) SELECT ?, " + columns + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS WHERE INSP_ORDER_ID = ? ";
		insert(sql, params(inspectionOrderId, userName, "INSERTED", originalInspectionOrderId));
		touchOrder(inspectionOrderId);
	}

	/**
	 * Adds the item to one step of the order (order, step, item, status, quantity, user).
	 */
	@Override
	public void insertInspectionOrderItem(String inspectionOrderId, String inspectionStepId, String itemId, String status,
			Number itemQty, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_ITEMS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, STATUS, "
				+ "ITEM_QTY, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction()
				+ ", ?) ";
		insert(sql, params(inspectionOrderId, inspectionStepId, itemId, status, itemQty, userName, "INSERTED"));
	}

	/**
	 * Copies the step items of the original order to the order split from it (new order, original
	 * order, user).
	 */
	@Override
	public void insertInspectionOrderItems(String inspectionOrderId, String originalInspectionOrderId, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_ITEMS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, ITEM_TYPE_FLAG, STATUS, ITEM_QTY, "
				+ "INDIVIDUAL_COMP_QTY, " + ucf("UCF_INSP_ORDERITEM_") + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, INSP_STEP_ID, ITEM_ID, ITEM_TYPE_FLAG, STATUS, ITEM_QTY, INDIVIDUAL_COMP_QTY, "
				+ ucf("UCF_INSP_ORDERITEM_") + ", ?, " + getTimestampFunction() + ", ? FROM SFSQA_INSP_ORDER_ITEMS "
				+ "WHERE INSP_ORDER_ID = ? ";
		insert(sql, params(inspectionOrderId, userName, "INSERTED", originalInspectionOrderId));
	}

	/**
	 * Adds the item to every step of the order (order, status, quantity, user, item).
	 */
	@Override
	public void insertInspectionOrderItems(String inspectionOrderId, String status, Number itemQty, String userName,
			String itemId) {
		// Needs the order's steps in place first. Steps that already have the item are skipped, so
		// the call can be repeated.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_ITEMS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, STATUS, ITEM_QTY, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT S.INSP_ORDER_ID, S.INSP_STEP_ID, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ? FROM SFSQA_INSP_ORDER_INSP_STEPS S WHERE S.INSP_ORDER_ID = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_ITEMS I WHERE I.INSP_ORDER_ID = S.INSP_ORDER_ID "
				+ "AND I.INSP_STEP_ID = S.INSP_STEP_ID AND I.ITEM_ID = ?) ";
		insert(sql, params(itemId, status, itemQty, userName, "INSERTED", inspectionOrderId, itemId));
	}

	/**
	 * Adds a note to an order (order, step, note id, note type, title, text, status, attached
	 * object, file name, user fields VCH1-5, FLAG1-3, NUM1-3, DATE1-2, VCH255_1-2, user).
	 */
	@Override
	public void insertInspectionOrderNote(String inspectionOrderId, String inspectionStepId, String noteId, String noteType,
			String noteTitle, String noteText, String noteStatus, String objectId, String fileName,
			String ucfInspOrderNoteVch1, String ucfInspOrderNoteVch2, String ucfInspOrderNoteVch3,
			String ucfInspOrderNoteVch4, String ucfInspOrderNoteVch5, String ucfInspOrderNoteFlag1,
			String ucfInspOrderNoteFlag2, String ucfInspOrderNoteFlag3, Number ucfInspOrderNoteNumber1,
			Number ucfInspOrderNoteNumber2, Number ucfInspOrderNoteNumber3, Date ucfInspOrderNoteDate1,
			Date ucfInspOrderNoteDate2, String ucfInspOrderNoteVch2551, String ucfInspOrderNoteVch2552, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_NOTES (INSP_ORDER_ID, INSP_STEP_ID, NOTE_ID, NOTE_TYPE, NOTE_TITLE, NOTE_TEXT, "
				+ "NOTE_STATUS, OBJECT_ID, OBJECT_REFERENCE, " + NOTE_UCF_COLUMNS + ", CREATED_BY, DATE_CREATED, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (" + placeholders(24) + ", ?, " + getTimestampFunction() + ", ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(inspectionOrderId, inspectionStepId, noteId, noteType, noteTitle, noteText, noteStatus, objectId,
				fileName, ucfInspOrderNoteVch1, ucfInspOrderNoteVch2, ucfInspOrderNoteVch3, ucfInspOrderNoteVch4,
				ucfInspOrderNoteVch5, ucfInspOrderNoteFlag1, ucfInspOrderNoteFlag2, ucfInspOrderNoteFlag3,
				ucfInspOrderNoteNumber1, ucfInspOrderNoteNumber2, ucfInspOrderNoteNumber3, ucfInspOrderNoteDate1,
				ucfInspOrderNoteDate2, ucfInspOrderNoteVch2551, ucfInspOrderNoteVch2552, userName, userName, "INSERTED"));
	}

	/**
	 * Copies the notes of one order to another (source order, target order); notes the target
	 * already has are kept.
	 */
	@Override
	public void insertInspectionOrderNotes(String sourceInspectionOrderId, String inspectionOrderId) {
		String columns = "INSP_STEP_ID, NOTE_ID, NOTE_TYPE, NOTE_TITLE, NOTE_TEXT, NOTE_STATUS, OBJECT_ID, OBJECT_REFERENCE, "
				+ NOTE_UCF_COLUMNS + ", CREATED_BY, DATE_CREATED";
		String sql = "INSERT INTO SFSQA_INSP_ORDER_NOTES (INSP_ORDER_ID, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, " + columns + ", ?, " + getTimestampFunction() + ", ? FROM SFSQA_INSP_ORDER_NOTES N "
				+ "WHERE N.INSP_ORDER_ID = ? AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_NOTES T WHERE T.INSP_ORDER_ID = ? "
				+ "AND T.NOTE_ID = N.NOTE_ID) ";
		// Notes are matched by note id. A note the target already has keeps its own text, and the
		// current user is recorded as updater.
		insert(sql, params(inspectionOrderId, currentUser(), "INSERTED", sourceInspectionOrderId, inspectionOrderId));
	}

	/**
	 * Copies the notes users left on the steps of one order to the same steps of another (source
	 * order, target order).
	 */
	@Override
	public void insertInspectionOrderNotesHistory(String sourceInspectionOrderId, String inspectionOrderId) {
		// Only notes of steps the target order has are copied, so its steps must be in place
		// first. The original author and time are kept, and only the action is new.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_IS_NOTES (INSP_ORDER_ID, INSP_STEP_ID, OWNER, NOTES, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) SELECT ?, N.INSP_STEP_ID, N.OWNER, N.NOTES, N.UPDT_USERID, N.TIME_STAMP, ? "
				+ "FROM SFSQA_INSP_ORDER_IS_NOTES N WHERE N.INSP_ORDER_ID = ? AND EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_INSP_STEPS S "
				+ "WHERE S.INSP_ORDER_ID = ? AND S.INSP_STEP_ID = N.INSP_STEP_ID) AND NOT EXISTS (SELECT 1 "
				+ "FROM SFSQA_INSP_ORDER_IS_NOTES T WHERE T.INSP_ORDER_ID = ? AND T.INSP_STEP_ID = N.INSP_STEP_ID "
				+ "AND T.OWNER = N.OWNER) ";
		insert(sql, params(inspectionOrderId, "INSERTED", sourceInspectionOrderId, inspectionOrderId, inspectionOrderId));
	}

	/**
	 * Adds one step to an order (order, step, step number, status, execution order, checklist
	 * flag, FAI only flag, enforce item sequence flag, allow override flag, user).
	 */
	@Override
	public void insertInspectionOrderSteps(String inspectionOrderId, String inspectionStepId, String stepNo, String status,
			Number executionOrder, String checklistFlag, String faiOnlyStateFlag, String enforceSequenceFlag,
			String allowOverrideFlag, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_INSP_STEPS (INSP_ORDER_ID, INSP_STEP_ID, STEP_NO, STATUS, EXE_ORDER, "
				+ "CHECKLIST_FLAG, FAI_ONLY_STATE_FLAG, ENFORCE_INSP_ITEM_SEQENCE_FLAG, ALLOW_OVERRIDE_FLAG, OPTIONAL_FLAG, "
				+ "SUBCOMP_PART_FLAG, APPLY_SEVERITY_RULE_FLAG, APPLY_RANDOM_FLAG, FAILURE_FLAG, DATE_CREATED, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(inspectionOrderId, inspectionStepId, stepNo, status, executionOrder, checklistFlag,
				faiOnlyStateFlag, enforceSequenceFlag, allowOverrideFlag, "N", "N", "N", "N", "N", userName, "INSERTED"));
		touchOrder(inspectionOrderId);
	}

	/**
	 * Copies the steps of the original order to a new order (original order, creation date, user,
	 * new order); the copies keep their status.
	 */
	@Override
	public void insertInspectionOrderSteps(String originalInspectionOrderId, Date dateCreated, String userName,
			String inspectionOrderId) {
		String columns = "INSP_STEP_ID, STEP_NO, STATUS, EXE_ORDER, ENFORCE_INSP_ITEM_SEQENCE_FLAG, SUBCOMP_PART_FLAG, "
				+ "APPLY_SEVERITY_RULE_FLAG, CHECKLIST_FLAG, FAI_ONLY_STATE_FLAG, FAILURE_FLAG, OPTIONAL_FLAG, APPLY_RANDOM_FLAG, "
				+ "ALLOW_OVERRIDE_FLAG, REC_SOURCE, PRIORITY, SCHED_START_DATE, SCHED_END_DATE, " + ucf("UCF_INSP_ORDERIS_");
		String sql = "INSERT INTO SFSQA_INSP_ORDER_INSP_STEPS (INSP_ORDER_ID, DATE_CREATED, " + columns + ", UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT ?, ?, " + columns + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_ORDER_ID = ? ";
		insert(sql, params(inspectionOrderId, dateCreated, userName, "INSERTED", originalInspectionOrderId));
	}

	/**
	 * Gives a new order the steps of its plan revision (order, creation date, user, plan, plan
	 * revision, FAI flag pattern, order type, received location): steps only for first article
	 * inspection are taken when their flag matches the pattern ("%" for PPV orders), steps tied to
	 * locations only when the order was received at one of them. The steps start PENDING.
	 */
	@Override
	public void insertInspectionOrderSteps(String inspectionOrderId, Date dateCreated, String userName,
			String inspectionPlanId, Number inspectionPlanRevision, String faiFlag, String inspectionOrderType,
			String receivedLocationId) {
		String columns = "STEP_NO, EXE_ORDER, ENFORCE_INSP_ITEM_SEQENCE_FLAG, SUBCOMP_PART_FLAG, APPLY_SEVERITY_RULE_FLAG, "
				+ "CHECKLIST_FLAG, FAI_ONLY_STATE_FLAG, FAILURE_FLAG, OPTIONAL_FLAG, APPLY_RANDOM_FLAG, ALLOW_OVERRIDE_FLAG, "
				+ "PRIORITY";
		// A step flagged first-article-only is taken only when its flag matches the pattern. Steps
		// with the flag N or null are always taken. The pattern "%" takes every step, while "N"
		// leaves out steps flagged Y.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_INSP_STEPS (INSP_ORDER_ID, INSP_STEP_ID, STATUS, DATE_CREATED, "
				+ columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, P.INSP_STEP_ID, ?, ?, " + prefixed("P.", columns)
				+ ", ?, " + getTimestampFunction() + ", ? FROM SFSQA_INSP_PLAN_INSP_STEPS P WHERE P.INSP_PLAN_ID = ? "
				+ "AND P.INSP_PLAN_REV = ? AND (COALESCE(P.FAI_ONLY_STATE_FLAG, ?) = ? OR COALESCE(P.FAI_ONLY_STATE_FLAG, ?) LIKE ?) "
				+ "AND (NOT EXISTS (SELECT 1 FROM SFSQA_INSP_PLAN_STEP_LOCATIONS L WHERE L.INSP_PLAN_ID = P.INSP_PLAN_ID "
				+ "AND L.INSP_PLAN_REV = P.INSP_PLAN_REV AND L.INSP_STEP_ID = P.INSP_STEP_ID) OR EXISTS (SELECT 1 "
				+ "FROM SFSQA_INSP_PLAN_STEP_LOCATIONS L WHERE L.INSP_PLAN_ID = P.INSP_PLAN_ID AND L.INSP_PLAN_REV = P.INSP_PLAN_REV "
				+ "AND L.INSP_STEP_ID = P.INSP_STEP_ID AND L.LOCATION_ID = ?)) ";
		// Values run PENDING, creation date, user and action for the select list, then plan and
		// revision, then the three "N"s of the two COALESCE tests, then the pattern and the
		// location.
		insert(sql, params(inspectionOrderId, "PENDING", dateCreated, userName, "INSERTED",
				inspectionPlanId, inspectionPlanRevision, "N", "N", "N", faiFlag, receivedLocationId));
		touchOrder(inspectionOrderId);
	}

	/**
	 * Adds one unit to an order (order, item, lot number, serial number, sample number, serial id,
	 * lot id, user); the unit gets a new id and starts IN QUEUE.
	 */
	@Override
	public void insertInspectionOrderUnit(String inspectionOrderId, String itemId, String lotNo, String serialNo,
			Number sampleNo, String serialId, String lotId, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_UNITS (INSP_ORDER_ID, ITEM_ID, UNIT_ID, LOT_NO, SERIAL_NO, SAMPLE_NO, STATUS, "
				+ "SERIAL_ID, LOT_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, " + getSchemaPrefix() + "SFDB_GUID(), "
				+ "?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// Empty lot and serial numbers are stored as "N/A", as the unit lookups expect. The unit
		// id comes from the database, one per row.
		insert(sql, params(inspectionOrderId, itemId, StringUtils.defaultIfEmpty(lotNo, "N/A"),
				StringUtils.defaultIfEmpty(serialNo, "N/A"), sampleNo, "IN QUEUE", serialId, lotId, userName, "INSERTED"));
	}

	/**
	 * Copies the given units of the original order to the order split from it (new order, original
	 * order, user, quoted unit ids); the "N/A" unit always goes with them.
	 */
	@Override
	public void insertInspectionOrderUnits(String inspectionOrderId, String originalInspectionOrderId, String userName,
			String unitIds) {
		copyUnits(inspectionOrderId, null, userName, originalInspectionOrderId, unitIds);
	}

	/**
	 * Copies the given units of the original order to the order resumed from it (new order,
	 * status, user, original order, quoted unit ids); they take the given status, the "N/A" unit
	 * goes with them.
	 */
	@Override
	public void insertInspectionOrderUnits(String inspectionOrderId, String status, String userName,
			String originalInspectionOrderId, String unitIds) {
		copyUnits(inspectionOrderId, status, userName, originalInspectionOrderId, unitIds);
	}

	/**
	 * Adds the "N/A" unit, which stands for the item as a whole, to an order (order, item, user).
	 */
	@Override
	public void insertInspectionOrderUnitsDummy(String inspectionOrderId, String itemId, String userName) {
		// Selecting the constants from getDualTable lets NOT EXISTS skip the insert. An order then
		// has at most one "N/A" unit for the item, and calling this twice is harmless.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_UNITS (INSP_ORDER_ID, ITEM_ID, UNIT_ID, LOT_NO, SERIAL_NO, STATUS, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?" + getDualTable()
				+ " WHERE NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID = ?) ";
		insert(sql, params(inspectionOrderId, itemId, "N/A", "N/A", "N/A", "N/A", userName, "INSERTED", inspectionOrderId, itemId,
				"N/A"));
	}

	/**
	 * Adds an inspection item of the product acceptance inspection step (order, step, item,
	 * inspection item, item name, master item, data collection required flag, sample rule, user,
	 * unit of measure, data collection type, AQL, order quantity, sample size, samples taken,
	 * sequence number, frequency).
	 */
	@Override
	public void insertPaiInspectionItems(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, String inspectionItemNameId, String masterInspectionItemId, String cdcRequiredFlag,
			String sampleRuleId, String userName, String unitOfMeasure, String dataCollectionType, Number aql,
			Number numberUnits, Number sampleSize, Number sampleTaken, Number inspectionItemSequenceNumber,
			Number frequency) {
		// The caller sets every sampling figure here, unlike checklist items. The count starts at
		// 1 and the item at PENDING with MAST_SUB_FLAG M.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS (INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_COUNT, CHECKLIST_ITEM_NAME, MASTER_INSP_ITEM_ID, CDC_REQUIRED_FLAG, SAMPLE_RULE_ID, UOM, DAT_COL_TYPE, "
				+ "AQL, NUMBER_UNITS, SAMPLE_SIZE, SAMPLE_TAKEN, INSP_ITEM_SEQ_NO, FREQUENCY, STATUS, MAST_SUB_FLAG, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, 1, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemNameId,
				masterInspectionItemId, cdcRequiredFlag, sampleRuleId, unitOfMeasure, dataCollectionType, aql, numberUnits,
				sampleSize, sampleTaken, inspectionItemSequenceNumber, frequency, "PENDING", "M", userName, "INSERTED"));
		touchOrder(inspectionOrderId);
	}

	/**
	 * Whether the unit has, for the occurrence, a data collection of the inspection item but none
	 * of the item named (order, item name, unit, occurrence, inspection item): a value collected
	 * for the inspection item is then missing its material or process name.
	 */
	@Override
	public boolean isDCValueNotExistsForProcessNameWithSameOccurrence(String inspectionOrderId, String inspectionItemNameId,
			String unitId, Number occurrence, String inspectionItemId) {
		// True when the unit has a value for the inspection item at the occurrence but no value or
		// text for the named item at the same occurrence.
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_ISII_DC_DATA D WHERE D.INSP_ORDER_ID = ? AND D.UNIT_ID = ? "
				+ "AND D.OCCURANCE_NO = ? AND D.INSP_ITEM_ID = ? AND D.CDC_VALUE IS NOT NULL AND NOT EXISTS (SELECT 1 "
				+ "FROM SFSQA_INSP_ORDER_ISII_DC_DATA P JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS I ON I.INSP_ORDER_ID = P.INSP_ORDER_ID "
				+ "AND I.INSP_STEP_ID = P.INSP_STEP_ID AND I.ITEM_ID = P.ITEM_ID AND I.INSP_ITEM_ID = P.INSP_ITEM_ID "
				+ "AND I.INSP_ITEM_COUNT = P.INSP_ITEM_COUNT WHERE P.INSP_ORDER_ID = D.INSP_ORDER_ID AND P.UNIT_ID = D.UNIT_ID "
				+ "AND P.OCCURANCE_NO = D.OCCURANCE_NO AND I.CHECKLIST_ITEM_NAME = ? "
				+ "AND (P.CDC_VALUE IS NOT NULL OR P.CDC_TEXT_VALUE IS NOT NULL)) ";
		return exists(sql, params(inspectionOrderId, unitId, occurrence, inspectionItemId, inspectionItemNameId));
	}

	/**
	 * Sets the PPV required flag of the latest complete part definition revision of the item for
	 * the drawing at the supplier location (item, location, drawing number, drawing change, owner,
	 * flag) and restarts its PPV counts.
	 */
	@Override
	public int resetInspDefPpvReqFlag(String itemId, String locationId, String drawingNo, String drawingChg, String ownerCode,
			String ppvRequiredFlag) {
		// PPV_PENDING_QTY returns to the full PPV_QTY and the other counts to 0. Only the latest
		// complete revision for the drawing is touched; a null drawing matches revisions without
		// one.
		String sql = "UPDATE SFSQA_INSP_DEF_PPV_INFO SET PPV_REQ_FLAG = ?, PPV_PENDING_QTY = PPV_QTY, PPV_INPROCESS_QTY = 0, "
				+ "PPV_COMPLETE_QTY = 0, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE ITEM_ID = ? AND OWNER_CODE = ? AND LOCATION_ID = ? AND INSP_DEF_REV = (SELECT MAX(R.INSP_DEF_REV) "
				+ "FROM SFSQA_INSP_DEFINITION_REV R WHERE R.ITEM_ID = ? AND R.OWNER_CODE = ? AND R.STATUS = ? "
				+ "AND COALESCE(R.DRAWING_NO, ?) = COALESCE(?, ?) AND COALESCE(R.DRAWING_CHG, ?) = COALESCE(?, ?)) ";
		return update(sql, params(ppvRequiredFlag, currentUser(), "UPDATED", itemId, ownerCode, locationId, itemId, ownerCode,
				"COMPLETE", "N/A", drawingNo, "N/A", "N/A", drawingChg, "N/A"));
	}

	/**
	 * Whether a step of the order is ACTIVE.
	 */
	@Override
	public boolean selectActiveInspectionOrderSteps(String inspectionOrderId) {
		return exists("SELECT 1 FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_ORDER_ID = ? AND STATUS = ? ",
				params(inspectionOrderId, "ACTIVE"));
	}

	/**
	 * The units of the item on the order that still take part in the inspection (UNIT_ID): PENDING,
	 * IN QUEUE or ACTIVE; the "N/A" unit is left out (item, order).
	 */
	@Override
	public List selectActiveUnits(String itemId, String inspectionOrderId) {
		String sql = "SELECT UNIT_ID FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID <> ? "
				+ "AND STATUS IN (?, ?, ?) ORDER BY SAMPLE_NO, UNIT_ID ";
		return queryForList(sql, params(inspectionOrderId, itemId, "N/A", "PENDING", "IN QUEUE", "ACTIVE"));
	}

	/**
	 * The open orders of the item at the supplier location (INSP_ORDER_ID, INSPECTION_TYPE,
	 * SUPPLIER_CODE and the step of the order that authorizes shipping or stocking, INSP_STEP_ID).
	 */
	@Override
	public List selectAllItemSuppliersInspectionOrders(String itemId, String supplierId) {
		// When the order has both authorization steps, MIN returns AUTHORIZATION_TO_SHIP because
		// it sorts before AUTHORIZATION_TO_STOCK. INSP_STEP_ID is null when it has neither.
		String sql = "SELECT A.INSP_ORDER_ID, A.INSPECTION_TYPE, S.SUPPLIER_CODE, (SELECT MIN(T.INSP_STEP_ID) "
				+ "FROM SFSQA_INSP_ORDER_INSP_STEPS T WHERE T.INSP_ORDER_ID = A.INSP_ORDER_ID AND T.INSP_STEP_ID IN (?, ?)) "
				+ "AS INSP_STEP_ID FROM SFSQA_INSP_ORDER_DESC A LEFT OUTER JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_ID = A.RESP_LOCATION_ID "
				+ "WHERE A.ITEM_ID = ? AND A.RESP_LOCATION_ID = ? AND A.STATUS NOT IN (" + placeholders(CLOSED_STATUSES.size())
				+ ") ORDER BY A.INSP_ORDER_ID ";
		return queryForList(sql, params("AUTHORIZATION_TO_SHIP", "AUTHORIZATION_TO_STOCK", itemId, supplierId,
				CLOSED_STATUSES));
	}

	/**
	 * The item suppliers whose product verification is still required although it was last
	 * completed before the date (ITEM_ID, RESP_LOCATION_ID).
	 */
	@Override
	public List selectAllItemSuppliersWithOverduePpvCompleteDate(Date ppvCompleteDate) {
		// Rows that were never completed, with a null date, are left out.
		String sql = "SELECT DISTINCT P.ITEM_ID, P.LOCATION_ID AS RESP_LOCATION_ID FROM SFSQA_INSP_DEF_PPV_INFO P "
				+ "WHERE P.PPV_REQ_FLAG = ? AND P.LAST_PPV_COMPLETE_DATE IS NOT NULL AND P.LAST_PPV_COMPLETE_DATE < ? "
				+ "ORDER BY P.ITEM_ID ";
		return queryForList(sql, params("Y", ppvCompleteDate));
	}

	/**
	 * The work orders that carry the unit (ORDER_ID): the order given and every order holding the
	 * serial or the lot (order, serial id, lot id).
	 */
	@Override
	public List selectAllWorkOrdersInHierarchy(String orderId, String serialId, String lotId) {
		// UNION drops duplicates, so an order named in more than one way is listed once.
		String sql = "SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? UNION SELECT ORDER_ID FROM SFWID_SERIAL_DESC "
				+ "WHERE SERIAL_ID = ? UNION SELECT ORDER_ID FROM SFWID_LOT_DESC WHERE LOT_ID = ? ";
		return queryForList(sql, params(orderId, serialId, lotId));
	}

	/**
	 * Whether the plan revision has the step (step, plan, plan revision).
	 */
	@Override
	public boolean selectAuthShipStepCheck(String inspectionStepId, String inspectionPlanId, Number inspectionPlanRevision) {
		String sql = "SELECT 1 FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? AND INSP_STEP_ID = ? ";
		return exists(sql, params(inspectionPlanId, inspectionPlanRevision, inspectionStepId));
	}

	/**
	 * Whether another order of the same item, received from the same supplier, has open holds of
	 * the overdue corrective action (order, item, supplier location, corrective action, hold type,
	 * hold status).
	 */
	@Override
	public boolean selectCaOverdueHoldExists(String inspectionOrderId, String itemId, String supplierId,
			String correctiveActionId, String holdType, String holdStatus) {
		// A null supplier skips the location check; it is bound twice for that. Only holds on the
		// given order are looked at.
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.ITEM_ID = ? AND H.CA_ID = ? "
				+ "AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ? AND (? IS NULL OR EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_DESC A "
				+ "WHERE A.INSP_ORDER_ID = H.INSP_ORDER_ID AND A.RESP_LOCATION_ID = ?)) ";
		return exists(sql, params(inspectionOrderId, itemId, correctiveActionId, holdType, holdStatus, supplierId,
				supplierId));
	}

	/**
	 * The cancelled units of the item on the order (UNIT_ID, SERIAL_NO, LOT_NO, SAMPLE_NO) other
	 * than the unit given ("N/A" for the unit that stands for the whole item).
	 */
	@Override
	public List selectCancelledUnits(String inspectionOrderId, String itemId, String excludedUnitId) {
		String sql = "SELECT UNIT_ID, SERIAL_NO, LOT_NO, SAMPLE_NO FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? "
				+ "AND ITEM_ID = ? AND UNIT_ID <> ? AND STATUS = ? ORDER BY SAMPLE_NO, UNIT_ID ";
		return queryForList(sql, params(inspectionOrderId, itemId, StringUtils.defaultIfEmpty(excludedUnitId, "N/A"), "CANCEL"));
	}

	/**
	 * The units of the closed or cancelled discrepancy items of the order (DISC_ID, DISC_LINE_NO,
	 * AFFECTED_QTY, SAMPLE_NO, UNIT_ID), one row a unit.
	 */
	@Override
	public List selectCloseDiscrepancyItemDetails(String inspectionOrderId) {
		// A discrepancy item without units gives one row with null SAMPLE_NO and UNIT_ID.
		String sql = "SELECT I.DISC_ID, I.DISC_LINE_NO, I.AFFECTED_QTY, S.SAMPLE_NO, S.UNIT_ID FROM SFQA_DISC_ITEM I "
				+ "LEFT OUTER JOIN SFQA_DISC_ITEM_SERIAL S ON S.DISC_ID = I.DISC_ID AND S.DISC_LINE_NO = I.DISC_LINE_NO "
				+ "WHERE I.INSP_ORDER_ID = ? AND I.DISC_LINE_STATUS IN (?, ?, ?, ?) ORDER BY I.DISC_ID, I.DISC_LINE_NO, S.SAMPLE_NO ";
		return queryForList(sql, params(inspectionOrderId, "CLOSE", "CLOSED", "CANCEL", "IMPLEMENTED"));
	}

	/**
	 * How many sampled units of the item a closed order had, whatever their status now; the "N/A"
	 * unit is left out (order, item).
	 */
	@Override
	public int selectCloseInspectionOrderSampleSize(String inspectionOrderId, String itemId) {
		// Unlike the sample size of an open order, the status is not checked here. Units cancelled
		// or scrapped later still count toward the closed order.
		String sql = "SELECT COUNT(*) FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID <> ? "
				+ "AND SAMPLE_NO IS NOT NULL ";
		return queryForInt(sql, params(inspectionOrderId, itemId, "N/A"));
	}

	/**
	 * For each master inspection item of the item on the order whose subordinate items wait on
	 * it, how many of its data collections for the units were rejected (REJECT_COUNT) and how
	 * many data collections of its subordinate items for the units are complete
	 * (SUB_COMPLETE_COUNT), with MASTER_INSP_ITEM_ID, INSP_STEP_ID and INSP_ITEM_COUNT (order,
	 * quoted unit ids, item).
	 */
	@Override
	public List selectCompleteMasterInspectionItem(String inspectionOrderId, String unitIds, String itemId) {
		List<String> units = splitList(unitIds);
		String unitFilter = units.isEmpty() ? "" : "AND D.UNIT_ID IN (" + placeholders(units.size()) + ") ";
		// unitFilter is spliced into both count subqueries, so the unit ids are bound twice. With
		// no unit ids both counts cover every unit. For example, two units with one REJECT slot
		// each and three COMPLETE slots on subordinate items give REJECT_COUNT 2 and
		// SUB_COMPLETE_COUNT 3.
		String sql = "SELECT M.INSP_ITEM_ID AS MASTER_INSP_ITEM_ID, M.INSP_STEP_ID, M.INSP_ITEM_COUNT, "
				+ "(SELECT COUNT(*) FROM SFSQA_INSP_ORDER_ISII_DC_DATA D WHERE D.INSP_ORDER_ID = M.INSP_ORDER_ID "
				+ "AND D.INSP_STEP_ID = M.INSP_STEP_ID AND D.ITEM_ID = M.ITEM_ID AND D.INSP_ITEM_ID = M.INSP_ITEM_ID "
				+ "AND D.INSP_ITEM_COUNT = M.INSP_ITEM_COUNT AND (D.STATUS = ? OR D.MANUALLY_MARKED_AS_REJECT_FLAG = ?) " + unitFilter
				+ ") AS REJECT_COUNT, (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_ISII_DC_DATA D JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS S "
				+ "ON S.INSP_ORDER_ID = D.INSP_ORDER_ID AND S.INSP_STEP_ID = D.INSP_STEP_ID AND S.ITEM_ID = D.ITEM_ID "
				+ "AND S.INSP_ITEM_ID = D.INSP_ITEM_ID AND S.INSP_ITEM_COUNT = D.INSP_ITEM_COUNT WHERE S.INSP_ORDER_ID = M.INSP_ORDER_ID "
				+ "AND S.INSP_STEP_ID = M.INSP_STEP_ID AND S.ITEM_ID = M.ITEM_ID AND S.MASTER_INSP_ITEM_ID = M.INSP_ITEM_ID "
				+ "AND D.STATUS = ? " + unitFilter + ") AS SUB_COMPLETE_COUNT FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS M "
				+ "WHERE M.INSP_ORDER_ID = ? AND M.ITEM_ID = ? AND EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS S "
				+ "WHERE S.INSP_ORDER_ID = M.INSP_ORDER_ID AND S.INSP_STEP_ID = M.INSP_STEP_ID AND S.ITEM_ID = M.ITEM_ID "
				+ "AND S.MASTER_INSP_ITEM_ID = M.INSP_ITEM_ID) ORDER BY M.INSP_STEP_ID, M.INSP_ITEM_ID ";
		// The values go in the order their placeholders appear in the statement text. The two
		// patterns REJECT and Y belong to the first subquery, followed by its unit ids. COMPLETE
		// and the unit ids again belong to the second subquery. The order and item belong to the
		// outer WHERE. Moving a condition in the SQL means reordering this list.
		List<Object> values = new ArrayList<Object>(Arrays.<Object> asList("REJECT", "Y"));
		values.addAll(units);
		values.add("COMPLETE");
		values.addAll(units);
		values.add(inspectionOrderId);
		values.add(itemId);
		return queryForList(sql, params(values.toArray()));
	}

	/**
	 * The components of a unit of the order (COMP_PART_NO, COMP_PART_TITLE, COMP_SERIAL_NO,
	 * COMP_LOT_NO, the number of an order that inspected the component unit, COMP_INSP_ORDER_NO,
	 * and the security group of the component item).
	 */
	@Override
	public List selectComponentParts(String inspectionOrderId, String unitId) {
		// MIN picks one number when several other orders inspected the component unit. A unit
		// without serial or lot never matches, since nulls do not compare equal.
		String sql = "SELECT M.PART_NO AS COMP_PART_NO, M.PART_TITLE AS COMP_PART_TITLE, C.COMP_SERIAL_NO, C.COMP_LOT_NO, "
				+ "(SELECT MIN(O.INSP_ORDER_NO) FROM SFSQA_INSP_ORDER_DESC O JOIN SFSQA_INSP_ORDER_UNITS U ON U.INSP_ORDER_ID = O.INSP_ORDER_ID "
				+ "WHERE O.ITEM_ID = C.COMP_ITEM_ID AND U.SERIAL_NO = C.COMP_SERIAL_NO AND U.LOT_NO = C.COMP_LOT_NO "
				+ "AND O.INSP_ORDER_ID <> C.INSP_ORDER_ID) AS COMP_INSP_ORDER_NO, M.SECURITY_GROUP "
				+ "FROM SFSQA_INSP_ORDER_COMP_UNITS C JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = C.COMP_ITEM_ID "
				+ "WHERE C.INSP_ORDER_ID = ? AND C.UNIT_ID = ? ORDER BY M.PART_NO, C.COMP_SERIAL_NO ";
		return queryForList(sql, params(inspectionOrderId, unitId));
	}

	/**
	 * Whether a component unit of the part already has the serial number (part number, serial).
	 */
	@Override
	public boolean selectComponentSerialNumberExists(String componentPartNo, String serialNo) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_COMP_UNITS C JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = C.COMP_ITEM_ID "
				+ "WHERE M.PART_NO = ? AND C.COMP_SERIAL_NO = ? ";
		return exists(sql, params(componentPartNo, serialNo));
	}

	/**
	 * Whether the order has an open defect containment hold for the discrepancy item (order,
	 * discrepancy, line).
	 */
	@Override
	public boolean selectDefectContainmentHoldExists(String inspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND HOLD_TYPE = ? AND DISC_ID = ? "
				+ "AND DISC_LINE_NO = ? AND HOLD_STATUS = ? ";
		return exists(sql, params(inspectionOrderId, "DEFECT CONTAINMENT", discrepancyId, discrepancyLineNumber, "OPEN"));
	}

	/**
	 * The sample numbers of the units of the discrepancy item that are not among the given units
	 * (SAMPLE_NO), that is those that stay on the original order (discrepancy, line, quoted unit
	 * ids).
	 */
	@Override
	public List selectDiRemainingSamples(String discrepancyId, Number discrepancyLineNumber, String unitIds) {
		// With no unit ids, NOT IN is left out and every sample of the discrepancy item is
		// returned. The two branches bind different value lists for that reason.
		List<String> units = splitList(unitIds);
		String sql = "SELECT DISTINCT SAMPLE_NO FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND SAMPLE_NO IS NOT NULL " + (units.isEmpty() ? "" : "AND UNIT_ID NOT IN (" + placeholders(units.size()) + ") ")
				+ "ORDER BY SAMPLE_NO ";
		if (units.isEmpty()) {
			return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
		}
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, units));
	}

	/**
	 * The sample numbers of the units of the discrepancy item that are among the given units
	 * (SAMPLE_NO) (discrepancy, line, quoted unit ids).
	 */
	@Override
	public List selectDiSamples(String discrepancyId, Number discrepancyLineNumber, String unitIds) {
		List<String> units = splitList(unitIds);
		String sql = "SELECT DISTINCT SAMPLE_NO FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND SAMPLE_NO IS NOT NULL AND UNIT_ID IN (" + placeholders(Math.max(1, units.size())) + ") ORDER BY SAMPLE_NO ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, units));
	}

	/**
	 * The units of the discrepancy item (UNIT_ID), limited to the given units when there are any
	 * (discrepancy, line, quoted unit ids or null).
	 */
	@Override
	public List selectDiUnits(String discrepancyId, Number discrepancyLineNumber, String unitIds) {
		List<String> units = splitList(unitIds);
		String sql = "SELECT DISTINCT UNIT_ID FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND UNIT_ID IS NOT NULL " + (units.isEmpty() ? "" : "AND UNIT_ID IN (" + placeholders(units.size()) + ") ")
				+ "ORDER BY UNIT_ID ";
		// Without unit ids, every unit of the discrepancy item is returned.
		if (units.isEmpty()) {
			return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
		}
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, units));
	}

	/**
	 * The open discrepancy items of the item that have a unit of the lot (DISC_ID, DISC_LINE_NO)
	 * (item, lot number).
	 */
	@Override
	public List selectDiscIdLineNoOnLot(String itemId, String lotNo) {
		String sql = "SELECT DISTINCT I.DISC_ID, I.DISC_LINE_NO FROM SFQA_DISC_ITEM I JOIN SFQA_DISC_ITEM_SERIAL S "
				+ "ON S.DISC_ID = I.DISC_ID AND S.DISC_LINE_NO = I.DISC_LINE_NO WHERE I.ITEM_ID = ? AND S.LOT_NO = ? "
				+ "AND I.DISC_LINE_STATUS NOT IN (?, ?, ?, ?) ORDER BY I.DISC_ID, I.DISC_LINE_NO ";
		return queryForList(sql, params(itemId, lotNo, "CLOSE", "CLOSED", "CANCEL", "IMPLEMENTED"));
	}

	/**
	 * The discrepancy items raised on the order (DISC_ID, DISC_LINE_NO, AFFECTED_QTY,
	 * DISC_LINE_TITLE, DISP_TYPE, DISC_LINE_STATUS, SERIAL_FLAG, LOT_FLAG).
	 */
	@Override
	public List selectDiscrepancyItemDetails(String inspectionOrderId) {
		String sql = "SELECT I.DISC_ID, I.DISC_LINE_NO, I.AFFECTED_QTY, I.DISC_LINE_TITLE, I.DISP_TYPE, I.DISC_LINE_STATUS, "
				+ "I.SERIAL_FLAG, I.LOT_FLAG FROM SFQA_DISC_ITEM I WHERE I.INSP_ORDER_ID = ? ORDER BY I.DISC_ID, I.DISC_LINE_NO ";
		return queryForList(sql, params(inspectionOrderId));
	}

	/**
	 * The drawing numbers and changes of the part inspection definitions of the item, latest
	 * revision first (DRAWING_NO, DRAWING_CHG).
	 */
	@Override
	public List selectDrawingNoAndRev(String itemId) {
		// A drawing and change listed several times appear once, under their latest revision.
		String sql = "SELECT DRAWING_NO, DRAWING_CHG, MAX(INSP_DEF_REV) AS INSP_DEF_REV FROM SFSQA_INSP_DEFINITION_REV "
				+ "WHERE ITEM_ID = ? AND OWNER_CODE = ? AND DRAWING_NO IS NOT NULL GROUP BY DRAWING_NO, DRAWING_CHG "
				+ "ORDER BY MAX(INSP_DEF_REV) DESC ";
		return queryForList(sql, params(itemId, "PART"));
	}

	/**
	 * The other manufacturing inspection orders of the item that have a unit of the lot
	 * (INSP_ORDER_ID, INSP_ORDER_NO) (order, lot number, item).
	 */
	@Override
	public List selectExistingManufacturingOrderWithSameLot(String inspectionOrderId, String lotNo, String itemId) {
		String sql = "SELECT DISTINCT A.INSP_ORDER_ID, A.INSP_ORDER_NO FROM SFSQA_INSP_ORDER_DESC A JOIN SFSQA_INSP_ORDER_UNITS U "
				+ "ON U.INSP_ORDER_ID = A.INSP_ORDER_ID WHERE A.ITEM_ID = ? AND A.INSPECTION_TYPE = ? AND A.INSP_ORDER_ID <> ? "
				+ "AND U.LOT_NO = ? ";
		return queryForList(sql, params(itemId, "Manufacturing", inspectionOrderId, lotNo));
	}

	/**
	 * The steps of the order that come next once statuses were updated (INSP_STEP_ID, STEP_NO,
	 * STATUS): the ACTIVE, IN QUEUE or PENDING steps of the lowest execution order among them.
	 */
	@Override
	public List selectFirstApplicableStepsAfterStatusUpdate(String inspectionOrderId) {
		// Unlike the steps to start with, ACTIVE steps are returned too. For example, ACTIVE at 1
		// and PENDING at 2 give the ACTIVE step.
		String sql = "SELECT S.INSP_STEP_ID, S.STEP_NO, S.STATUS FROM SFSQA_INSP_ORDER_INSP_STEPS S WHERE S.INSP_ORDER_ID = ? "
				+ "AND S.STATUS IN (?, ?, ?) AND S.EXE_ORDER = (SELECT MIN(T.EXE_ORDER) FROM SFSQA_INSP_ORDER_INSP_STEPS T "
				+ "WHERE T.INSP_ORDER_ID = S.INSP_ORDER_ID AND T.STATUS IN (?, ?, ?)) ORDER BY S.INSP_STEP_ID ";
		return queryForList(sql, params(inspectionOrderId, "ACTIVE", "IN QUEUE", "PENDING", "ACTIVE", "IN QUEUE", "PENDING"));
	}

	/**
	 * The largest number of units an inspection item of the given steps of the order asks for
	 * (NUMBER_UNITS); always one row (order, quoted step ids).
	 */
	@Override
	public List selectFirstInspectionStepsWithSameOrderInfo(String inspectionOrderId, String inspectionStepIds) {
		List<String> steps = splitList(inspectionStepIds);
		// Each item counts its NUMBER_UNITS, or its SAMPLE_SIZE when that is null. The outer
		// COALESCE gives 0 when no item matches, so there is always one row.
		String sql = "SELECT COALESCE(MAX(COALESCE(I.NUMBER_UNITS, I.SAMPLE_SIZE)), 0) AS NUMBER_UNITS "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I WHERE I.INSP_ORDER_ID = ? AND I.INSP_STEP_ID IN ("
				+ placeholders(Math.max(1, steps.size())) + ") ";
		return queryForList(sql, params(inspectionOrderId, steps));
	}

	/**
	 * Whether an open inspection order of the part has a unit of the lot (part number, lot).
	 */
	@Override
	public boolean selectIOExistsForPartNoLotNo(String partNo, String lotNo) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_DESC A JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = A.ITEM_ID "
				+ "JOIN SFSQA_INSP_ORDER_UNITS U ON U.INSP_ORDER_ID = A.INSP_ORDER_ID WHERE M.PART_NO = ? AND U.LOT_NO = ? "
				+ "AND A.STATUS NOT IN (" + placeholders(CLOSED_STATUSES.size()) + ") ";
		return exists(sql, params(partNo, lotNo, CLOSED_STATUSES));
	}

	/**
	 * Whether another component unit of the component item has the lot and serial number
	 * (component item, lot, serial, component unit to leave out).
	 */
	@Override
	public boolean selectInspOrderCompUnitExists(String componentItemId, String lotNo, String serialNo,
			String componentUnitId) {
		// Null lot and serial numbers on both sides compare as equal through "N/A". The component
		// unit being edited is left out, so it never conflicts with itself.
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_COMP_UNITS WHERE COMP_ITEM_ID = ? AND COALESCE(COMP_LOT_NO, ?) = COALESCE(?, ?) "
				+ "AND COALESCE(COMP_SERIAL_NO, ?) = COALESCE(?, ?) AND COMP_UNIT_ID <> ? ";
		return exists(sql, params(componentItemId, "N/A", lotNo, "N/A", "N/A", serialNo, "N/A", componentUnitId));
	}

	/**
	 * The units of the delivery of the purchase order line still available for inspection
	 * (AVAILABLE_QTY: the scheduled quantity less what the orders of the delivery hold), with the
	 * completed and obsolete quantities of those orders (purchase order, line, delivery number).
	 */
	@Override
	public Map selectInspOrderDeliveryInfo(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo) {
		// AVAILABLE_QTY is the scheduled quantity less what the delivery's orders still hold. For
		// example, SCHED_QTY 100 with orders of 40 and of 30 with 10 stopped gives 100 − (40 + 20)
		// = 40. Nulls count as 0.
		String sql = "SELECT D.SCHED_QTY, D.SCHED_DELIVERY_DATE, COALESCE(D.SCHED_QTY, 0) - COALESCE((SELECT SUM(COALESCE(A.INSP_ORDER_QTY, 0) "
				+ "- COALESCE(A.STOP_QTY, 0) - COALESCE(A.CANCEL_QTY, 0) - COALESCE(A.SPLIT_QTY, 0)) FROM SFSQA_INSP_ORDER_DESC A "
				+ "WHERE A.PO_ID = D.PO_ID AND A.PO_LINE_ITEM = D.PO_LINE_ITEM AND A.DELIVERY_NO = D.DELIVERY_NO), 0) AS AVAILABLE_QTY, "
				+ deliverySum("COMPLETE_QTY") + ", " + deliverySum("STOP_QTY") + ", " + deliverySum("CANCEL_QTY") + ", "
				+ deliverySum("SCRAP_QTY") + ", " + deliverySum("RETURN_QTY") + ", " + deliverySum("REPLACE_QTY") + ", "
				+ deliverySum("SPLIT_QTY") + " FROM SFSQA_PO_DELIVERY_SCHED D WHERE D.PO_ID = ? AND D.PO_LINE_ITEM = ? "
				+ "AND D.DELIVERY_NO = ? ";
		return queryForMap(sql, params(purchaseOrderId, purchaseOrderLineItem, deliveryNo));
	}

	/**
	 * The orders of the part that have a unit with the serial number (INSP_ORDER_ID, INSP_ORDER_NO,
	 * STATUS) (part number, serial).
	 */
	@Override
	public List selectInspOrderExists(String partNo, String serialNo) {
		String sql = "SELECT DISTINCT A.INSP_ORDER_ID, A.INSP_ORDER_NO, A.STATUS FROM SFSQA_INSP_ORDER_DESC A "
				+ "JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = A.ITEM_ID JOIN SFSQA_INSP_ORDER_UNITS U "
				+ "ON U.INSP_ORDER_ID = A.INSP_ORDER_ID AND U.ITEM_ID = A.ITEM_ID WHERE M.PART_NO = ? AND U.SERIAL_NO = ? "
				+ "AND U.STATUS NOT IN (?, ?) ORDER BY A.INSP_ORDER_ID ";
		// CANCEL and SPLIT units do not count, so the same serial on a split copy is not listed
		// twice.
		return queryForList(sql, params(partNo, serialNo, "CANCEL", "SPLIT"));
	}

	/**
	 * Whether an order other than the given ones has a unit of the item with the lot and serial
	 * number (quoted order ids, item, lot, serial).
	 */
	@Override
	public boolean selectInspOrderExistsForSerialLotNumber(String inspectionOrderIds, String itemId, String lotNo,
			String serialNo) {
		List<String> orders = splitList(inspectionOrderIds);
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_UNITS U WHERE U.ITEM_ID = ? AND U.LOT_NO = ? AND U.SERIAL_NO = ? "
				+ "AND U.STATUS NOT IN (?, ?) AND U.INSP_ORDER_ID NOT IN (" + placeholders(Math.max(1, orders.size())) + ") ";
		return exists(sql, params(itemId, lotNo, serialNo, "CANCEL", "SPLIT", orders));
	}

	/**
	 * Whether the unit of the item on the order is in a final status (order, item, unit).
	 */
	@Override
	public boolean selectInspOrderFinalUnitExists(String inspectionOrderId, String itemId, String unitId) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID = ? "
				+ "AND STATUS IN (?, ?, ?, ?, ?, ?, ?) ";
		return exists(sql, params(inspectionOrderId, itemId, unitId, "COMPLETE", "STOP", "CANCEL", "SCRAP", "RETURN", "REPLACE",
				"SPLIT"));
	}

	/**
	 * Whether a step of the order has the execution order (order, execution order).
	 */
	@Override
	public boolean selectInspOrderInspStepExists(String inspectionOrderId, Number executionOrder) {
		return exists("SELECT 1 FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_ORDER_ID = ? AND EXE_ORDER = ? ",
				params(inspectionOrderId, executionOrder));
	}

	/**
	 * The orders whose lot number is about to change (INSP_ORDER_ID, INSP_ORDER_NO): the given
	 * orders, or the order itself when none are given, that have a unit of the item with the lot
	 * (item, old lot number, order, quoted order ids).
	 */
	@Override
	public List selectInspOrderListToUpdate(String itemId, String lotNo, String inspectionOrderId, String inspectionOrderIds) {
		List<String> orders = splitList(inspectionOrderIds);
		// The list from splitList is added to. Without order ids, the order itself is the only one
		// looked at.
		if (orders.isEmpty()) {
			orders.add(inspectionOrderId);
		}
		String sql = "SELECT DISTINCT A.INSP_ORDER_ID, A.INSP_ORDER_NO FROM SFSQA_INSP_ORDER_DESC A JOIN SFSQA_INSP_ORDER_UNITS U "
				+ "ON U.INSP_ORDER_ID = A.INSP_ORDER_ID WHERE U.ITEM_ID = ? AND U.LOT_NO = ? AND A.INSP_ORDER_ID IN ("
				+ placeholders(orders.size()) + ") ORDER BY A.INSP_ORDER_NO ";
		return queryForList(sql, params(itemId, lotNo, orders));
	}

	/**
	 * The source and receiving inspection orders of the items that have a unit with one of the
	 * serial numbers (INSP_ORDER_ID, INSP_ORDER_NO, SERIAL_NO, STATUS, RETURN_FLAG: Y when the unit
	 * was returned) (quoted item ids, quoted serial numbers).
	 */
	@Override
	public List selectInspOrders(String itemIds, String serialNos) {
		List<String> items = splitList(itemIds);
		List<String> serials = splitList(serialNos);
		String sql = "SELECT A.INSP_ORDER_ID, A.INSP_ORDER_NO, A.STATUS, U.SERIAL_NO, CASE WHEN U.STATUS = ? THEN ? ELSE ? END "
				+ "AS RETURN_FLAG FROM SFSQA_INSP_ORDER_DESC A JOIN SFSQA_INSP_ORDER_UNITS U ON U.INSP_ORDER_ID = A.INSP_ORDER_ID "
				+ "AND U.ITEM_ID = A.ITEM_ID WHERE A.ITEM_ID IN (" + placeholders(Math.max(1, items.size())) + ") AND U.SERIAL_NO IN ("
				+ placeholders(Math.max(1, serials.size())) + ") AND A.INSPECTION_TYPE <> ? AND U.STATUS NOT IN (?, ?) "
				+ "ORDER BY A.INSP_ORDER_ID ";
		return queryForList(sql, params("RETURN", "Y", "N", items, serials, "Manufacturing", "CANCEL", "SPLIT"));
	}

	/**
	 * Whether the order has, after the authorization to ship or stock step, a step that is not yet
	 * closed (order, authorization step): an order whose authorization closed can still be split
	 * only then.
	 */
	@Override
	public boolean selectInspStepPostAtsExists(String inspectionOrderId, String atsInspectionStepId) {
		// The subquery is null when the order lacks the authorization step, and the comparison is
		// then never true, so the answer is false. Only steps strictly after its execution order
		// count.
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_INSP_STEPS S WHERE S.INSP_ORDER_ID = ? AND S.STATUS IN (?, ?, ?) "
				+ "AND S.EXE_ORDER > (SELECT MIN(A.EXE_ORDER) FROM SFSQA_INSP_ORDER_INSP_STEPS A WHERE A.INSP_ORDER_ID = S.INSP_ORDER_ID "
				+ "AND A.INSP_STEP_ID = ?) ";
		return exists(sql, params(inspectionOrderId, "PENDING", "IN QUEUE", "ACTIVE", atsInspectionStepId));
	}

	/**
	 * Whether the order has, before the authorization to ship or stock step, a step that is not yet
	 * closed (order, authorization step).
	 */
	@Override
	public boolean selectInspStepPriorToAtsExists(String inspectionOrderId, String atsInspectionStepId) {
		// As for the steps after the authorization, an order without the step gives false. Steps
		// at the same execution order are not counted.
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_INSP_STEPS S WHERE S.INSP_ORDER_ID = ? AND S.STATUS IN (?, ?, ?) "
				+ "AND S.EXE_ORDER < (SELECT MIN(A.EXE_ORDER) FROM SFSQA_INSP_ORDER_INSP_STEPS A WHERE A.INSP_ORDER_ID = S.INSP_ORDER_ID "
				+ "AND A.INSP_STEP_ID = ?) ";
		return exists(sql, params(inspectionOrderId, "PENDING", "IN QUEUE", "ACTIVE", atsInspectionStepId));
	}

	/**
	 * The data collection slots of one inspection item by status (SKIP_COUNT, FORCE_COUNT,
	 * COMPLETE_COUNT, TOTAL_ITEM_COUNT) (order, step, item, inspection item, count).
	 */
	@Override
	public Map selectInspectionItemDCStatusCount(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount) {
		// Each statusCount puts a LIKE placeholder in the select list, and those come before the
		// WHERE placeholders. The patterns are therefore bound first, in the same order as the
		// counts are written.
		String sql = "SELECT " + statusCount("STATUS", "SKIP%", "SKIP_COUNT") + ", " + statusCount("STATUS", "FORCE%", "FORCE_COUNT")
				+ ", " + statusCount("STATUS", "COMPLETE", "COMPLETE_COUNT") + ", COUNT(*) AS TOTAL_ITEM_COUNT "
				+ "FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND ITEM_ID = ? "
				+ "AND INSP_ITEM_ID = ? AND INSP_ITEM_COUNT = ? ";
		// SKIP%, FORCE% and COMPLETE are in the order of the three statusCount calls above. The
		// order, step, item, inspection item and count follow for the WHERE clause.
		return queryForMap(sql, params("SKIP%", "FORCE%", "COMPLETE", inspectionOrderId, inspectionStepId, itemId,
				inspectionItemId, inspectionItemCount));
	}

	/**
	 * The inspection items of the item on the order that are not checklist items, with the
	 * sampling figures and the component inspection flag of their step (INSP_ITEM_ID,
	 * INSP_ITEM_COUNT, INSP_STEP_ID, ITEM_ID, IC_FLAG, FREQUENCY, AQL, SAMPLE_PLAN_ID, SAMPLE_SIZE,
	 * ACCEPTANCE_QTY, FORMAT, INSP_ITEM_STATUS, COMP_ITEM_ID, INCLUDE_COMP_INSP_FLAG, NUMBER_UNITS)
	 * (order, item, checklist flag of the steps).
	 */
	@Override
	public List selectInspectionItemInfo(String inspectionOrderId, String itemId, String checklistFlag) {
		// Steps without a checklist flag count as N, so checklistFlag "N" also takes them.
		String sql = "SELECT I.INSP_ITEM_ID, I.INSP_ITEM_COUNT, I.INSP_STEP_ID, I.ITEM_ID, I.IC_FLAG, I.FREQUENCY, I.AQL, "
				+ "R.SAMPLE_PLAN_ID, I.SAMPLE_SIZE, I.ACCEPTANCE_QTY, U.FORMAT, I.STATUS AS INSP_ITEM_STATUS, I.COMP_ITEM_ID, "
				+ "P.INCLUDE_COMP_INSP_FLAG, I.NUMBER_UNITS FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I "
				+ "JOIN SFSQA_INSP_ORDER_INSP_STEPS S ON S.INSP_ORDER_ID = I.INSP_ORDER_ID AND S.INSP_STEP_ID = I.INSP_STEP_ID "
				+ "JOIN SFSQA_INSP_ORDER_DESC A ON A.INSP_ORDER_ID = I.INSP_ORDER_ID "
				+ "LEFT OUTER JOIN SFSQA_INSP_PLAN_INSP_STEPS P ON P.INSP_PLAN_ID = A.INSP_PLAN_ID AND P.INSP_PLAN_REV = A.INSP_PLAN_REV "
				+ "AND P.INSP_STEP_ID = I.INSP_STEP_ID LEFT OUTER JOIN SFSQA_SAMPLING_RULE_DESC R ON R.SAMPLE_RULE_ID = I.SAMPLE_RULE_ID "
				+ "LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = I.UOM WHERE I.INSP_ORDER_ID = ? AND A.ITEM_ID = ? "
				+ "AND COALESCE(S.CHECKLIST_FLAG, ?) = ? ORDER BY S.EXE_ORDER, I.INSP_ITEM_SEQ_NO ";
		return queryForList(sql, params(inspectionOrderId, itemId, "N", checklistFlag));
	}

	/**
	 * The inspection items of the item in a step by status (TOTAL_ITEM_COUNT, COMPLETE_COUNT,
	 * SKIP_COUNT, FORCE_COUNT, EXCLUDE_COUNT, ACTIVE_COUNT) (order, step, item).
	 */
	@Override
	public Map selectInspectionItemStatusCount(String inspectionOrderId, String inspectionStepId, String itemId) {
		// TOTAL_ITEM_COUNT comes first but has no placeholder. The five statusCount patterns are
		// the first values bound, in the order written here.
		String sql = "SELECT COUNT(*) AS TOTAL_ITEM_COUNT, " + statusCount("STATUS", "COMPLETE", "COMPLETE_COUNT") + ", "
				+ statusCount("STATUS", "SKIP%", "SKIP_COUNT") + ", " + statusCount("STATUS", "FORCE%", "FORCE_COUNT") + ", "
				+ statusCount("STATUS", "EXCLUDE%", "EXCLUDE_COUNT") + ", " + statusCount("STATUS", "ACTIVE", "ACTIVE_COUNT")
				+ " FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND ITEM_ID = ? ";
		return queryForMap(sql, params("COMPLETE", "SKIP%", "FORCE%", "EXCLUDE%", "ACTIVE", inspectionOrderId, inspectionStepId,
				itemId));
	}

	/**
	 * The inspection items of the item on the order that have data collection slots for the
	 * given units, with the counts of those slots by status (INSP_ITEM_ID, INSP_STEP_ID,
	 * INSP_ITEM_COUNT, SAMPLE_SIZE, SAMPLE_TAKEN, SKIP_COUNT, FORCE_COUNT, COMPLETE_COUNT,
	 * TOTAL_ITEM_COUNT) (order, quoted unit ids, item, lowest inspection item count).
	 */
	@Override
	public List selectInspectionItemToUpdate(String inspectionOrderId, String unitIds, String itemId,
			Number inspectionItemCount) {
		List<String> units = splitList(unitIds);
		String unitFilter = units.isEmpty() ? "" : "AND D.UNIT_ID IN (" + placeholders(units.size()) + ") ";
		String sql = "SELECT I.INSP_ITEM_ID, I.INSP_STEP_ID, I.INSP_ITEM_COUNT, I.SAMPLE_SIZE, I.SAMPLE_TAKEN, "
				+ statusCount("D.STATUS", "SKIP%", "SKIP_COUNT") + ", " + statusCount("D.STATUS", "FORCE%", "FORCE_COUNT") + ", "
				+ statusCount("D.STATUS", "COMPLETE", "COMPLETE_COUNT") + ", COUNT(*) AS TOTAL_ITEM_COUNT "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I JOIN SFSQA_INSP_ORDER_ISII_DC_DATA D ON D.INSP_ORDER_ID = I.INSP_ORDER_ID "
				+ "AND D.INSP_STEP_ID = I.INSP_STEP_ID AND D.ITEM_ID = I.ITEM_ID AND D.INSP_ITEM_ID = I.INSP_ITEM_ID "
				+ "AND D.INSP_ITEM_COUNT = I.INSP_ITEM_COUNT WHERE I.INSP_ORDER_ID = ? AND I.ITEM_ID = ? AND I.INSP_ITEM_COUNT >= ? "
				+ unitFilter + "GROUP BY I.INSP_ITEM_ID, I.INSP_STEP_ID, I.INSP_ITEM_COUNT, I.SAMPLE_SIZE, I.SAMPLE_TAKEN "
				+ "ORDER BY I.INSP_STEP_ID, I.INSP_ITEM_ID ";
		// The three count patterns come first because they sit in the select list. Then come
		// order, item and the lowest count, and the unit ids of unitFilter come last because the
		// filter follows the count condition.
		List<Object> values = new ArrayList<Object>(Arrays.<Object> asList("SKIP%", "FORCE%", "COMPLETE", inspectionOrderId, itemId,
				inspectionItemCount));
		values.addAll(units);
		return queryForList(sql, params(values.toArray()));
	}

	/**
	 * The authorization to ship of the order (ATS_NO, PACKING_SLIP_ID, ATS_COMPLETED_DATE and the
	 * user who completed the step, ATS_COMP_BY_USERID).
	 */
	@Override
	public Map selectInspectionOrderATSInformation(String inspectionOrderId) {
		String sql = "SELECT A.ATS_NO, A.PACKING_SLIP_ID, A.ATS_COMPLETED_DATE, (SELECT MIN(S.UPDT_USERID) "
				+ "FROM SFSQA_INSP_ORDER_INSP_STEPS S WHERE S.INSP_ORDER_ID = A.INSP_ORDER_ID AND S.INSP_STEP_ID = ?) "
				+ "AS ATS_COMP_BY_USERID FROM SFSQA_INSP_ORDER_DESC A WHERE A.INSP_ORDER_ID = ? ";
		return queryForMap(sql, params("AUTHORIZATION_TO_SHIP", inspectionOrderId));
	}

	/**
	 * The closed orders of the item from the supplier location completed in the last months:
	 * those with no rejected unit (GOOD_LOTS) and those with rejects (TOTAL_REJECTS), with the
	 * current status of the item supplier (ITEM_OWNER_STATUS) (supplier location, item, months to
	 * look back, good lots required).
	 */
	@Override
	public Map selectInspectionOrderCounts(String supplierId, String itemId, Number monthsToCheck, Number goodLotsRequired) {
		String sql = "SELECT COALESCE(SUM(CASE WHEN COALESCE(A.REJECTED_QTY, 0) = 0 THEN 1 ELSE 0 END), 0) AS GOOD_LOTS, "
				+ "COALESCE(SUM(CASE WHEN COALESCE(A.REJECTED_QTY, 0) > 0 THEN 1 ELSE 0 END), 0) AS TOTAL_REJECTS, "
				+ "(SELECT MIN(O.ITEM_OWNER_STATUS) FROM SFSQA_ITEM_OWNER O WHERE O.ITEM_ID = ? AND O.OWNER_CODE = ?) "
				+ "AS ITEM_OWNER_STATUS FROM SFSQA_INSP_ORDER_DESC A WHERE A.ITEM_ID = ? AND A.RESP_LOCATION_ID = ? "
				+ "AND A.STATUS = ? AND A.DATE_COMPLETE >= ADD_MONTHS(" + getTimestampFunction() + ", ?) ";
		// A null look-back is 0 months. Only orders completed at or after the current time then
		// count, which usually gives zero lots.
		int months = monthsToCheck == null ? 0 : monthsToCheck.intValue();
		// The months are negated so ADD_MONTHS moves back in time. For example, 6 looks at orders
		// completed in the last six months. The item and location are bound twice: once for the
		// owner status and once for the orders.
		return queryForMap(sql, params(itemId, supplierId, itemId, supplierId, "CLOSE", Integer.valueOf(-months)));
	}

	/**
	 * Whether a data collection slot exists for the unit, sample and occurrence (and, when given,
	 * the component sample and occurrence) of an inspection item (order, item, unit, step, sample
	 * number, occurrence, component sample number, component occurrence, inspection item, count).
	 */
	@Override
	public boolean selectInspectionOrderDatColSlotExists(String inspectionOrderId, String itemId, String unitId,
			String inspectionStepId, Number sampleNo, Number occurrenceNo, Number componentSampleNo,
			Number componentOccurrenceNo, String inspectionItemId, Number inspectionItemCount) {
		// A null sample or occurrence matches a slot whose value is also null. A null component
		// sample or occurrence means any, so each is bound twice: once for the null test and once
		// for the comparison.
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID = ? "
				+ "AND INSP_STEP_ID = ? AND COALESCE(SAMPLE_NO, -1) = COALESCE(?, -1) AND COALESCE(OCCURANCE_NO, -1) = COALESCE(?, -1) "
				+ "AND (? IS NULL OR COMP_SAMPLE_NO = ?) AND (? IS NULL OR COMP_OCCURANCE_NO = ?) AND INSP_ITEM_ID = ? "
				+ "AND INSP_ITEM_COUNT = ? ";
		return exists(sql, params(inspectionOrderId, itemId, unitId, inspectionStepId, sampleNo, occurrenceNo, componentSampleNo,
				componentSampleNo, componentOccurrenceNo, componentOccurrenceNo, inspectionItemId, inspectionItemCount));
	}

	/**
	 * How many units have data collection slots for an inspection item (order, item, step,
	 * inspection item, count).
	 */
	@Override
	public int selectInspectionOrderDatColSlotExists(String inspectionOrderId, String itemId, String inspectionStepId,
			String inspectionItemId, Number inspectionItemCount) {
		String sql = "SELECT COUNT(DISTINCT UNIT_ID) FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? "
				+ "AND INSP_STEP_ID = ? AND INSP_ITEM_ID = ? AND INSP_ITEM_COUNT = ? ";
		return queryForInt(sql, params(inspectionOrderId, itemId, inspectionStepId, inspectionItemId, inspectionItemCount));
	}

	/**
	 * The open discrepancy items raised on the given orders (DISC_ID, DISC_LINE_NO) (quoted order
	 * ids).
	 */
	@Override
	public List selectInspectionOrderDiscrepancy(String inspectionOrderIds) {
		List<String> orders = splitList(inspectionOrderIds);
		String sql = "SELECT DISC_ID, DISC_LINE_NO FROM SFQA_DISC_ITEM WHERE INSP_ORDER_ID IN ("
				+ placeholders(Math.max(1, orders.size())) + ") AND DISC_LINE_STATUS NOT IN (?, ?, ?, ?) ORDER BY DISC_ID, DISC_LINE_NO ";
		return queryForList(sql, params(orders, "CLOSE", "CLOSED", "CANCEL", "IMPLEMENTED"));
	}

	/**
	 * The order with its item, supplier and part (ORDER_SELECT).
	 */
	@Override
	public Map selectInspectionOrderDescription(String inspectionOrderId) {
		// The drawing number and change are split at the first slash of PART_DRAWING_NO_CHG. For
		// example, "D-100/C" gives DRAWING_NO "D-100" and DRAWING_CHG "C", and "D-100" gives
		// "D-100" with a null change.
		return queryForMap(ORDER_SELECT + "WHERE A.INSP_ORDER_ID = ? ", params(orderSelectValues(inspectionOrderId)));
	}

	/**
	 * Whether an inspection order of the item was received from the supplier location (item,
	 * location).
	 */
	@Override
	public boolean selectInspectionOrderExists(String itemId, String supplierId) {
		return exists("SELECT 1 FROM SFSQA_INSP_ORDER_DESC WHERE ITEM_ID = ? AND RESP_LOCATION_ID = ? ",
				params(itemId, supplierId));
	}

	/**
	 * The steps of the order to start with (INSP_STEP_ID, STEP_NO, EXE_ORDER): the PENDING or IN
	 * QUEUE steps of the lowest execution order among the steps not yet done.
	 */
	@Override
	public List selectInspectionOrderFirstApplicableSteps(String inspectionOrderId) {
		// Only PENDING and IN QUEUE steps are returned, but the lowest execution order is taken
		// over ACTIVE steps as well. For example, ACTIVE at 1 and PENDING at 2 give no rows, while
		// PENDING and IN QUEUE both at 3 give both.
		String sql = "SELECT S.INSP_STEP_ID, S.STEP_NO, S.EXE_ORDER FROM SFSQA_INSP_ORDER_INSP_STEPS S WHERE S.INSP_ORDER_ID = ? "
				+ "AND S.STATUS IN (?, ?) AND S.EXE_ORDER = (SELECT MIN(T.EXE_ORDER) FROM SFSQA_INSP_ORDER_INSP_STEPS T "
				+ "WHERE T.INSP_ORDER_ID = S.INSP_ORDER_ID AND T.STATUS IN (?, ?, ?)) ORDER BY S.INSP_STEP_ID ";
		return queryForList(sql, params(inspectionOrderId, "PENDING", "IN QUEUE", "PENDING", "IN QUEUE", "ACTIVE"));
	}

	/**
	 * The id of the order with the number; null when there is none.
	 */
	@Override
	public String selectInspectionOrderId(String inspectionOrderNo) {
		// ORDER BY makes the choice repeatable if two orders share a number. Only the first row is
		// read.
		return (String) firstValue("SELECT INSP_ORDER_ID FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_NO = ? ORDER BY INSP_ORDER_ID ",
				params(inspectionOrderNo), "INSP_ORDER_ID");
	}

	/**
	 * The order as selectInspectionOrderDescription gives it, with the order it was split or
	 * resumed from (ORIGINAL_INSP_ORDER_ID) and its responsible user.
	 */
	@Override
	public Map selectInspectionOrderInfo(String inspectionOrderId) {
		return selectInspectionOrderDescription(inspectionOrderId);
	}

	/**
	 * The inspection definition revisions the order uses (ITEM_ID, OWNER_CODE, INSP_DEF_REV).
	 */
	@Override
	public List selectInspectionOrderInspDef(String inspectionOrderId) {
		return queryForList("SELECT ITEM_ID, OWNER_CODE, INSP_DEF_REV FROM SFSQA_INSP_ORDER_INSP_DEF WHERE INSP_ORDER_ID = ? ",
				params(inspectionOrderId));
	}

	/**
	 * The inspection items of the item on the original order that a resumed order takes over: the
	 * items of the steps with the checklist flag whose count is at least the one given and that
	 * have data collection for one of the units, with every column a copy needs (original order,
	 * item, lowest count, checklist flag of the steps, quoted unit ids).
	 */
	@Override
	public List selectInspectionOrderInspectionItems(String inspectionOrderId, String itemId, Number inspectionItemCount,
			String checklistFlag, String unitIds) {
		List<String> units = splitList(unitIds);
		// Every column of the item is returned, plus three aliases a copy reads. The unit filter
		// is added only when unit ids are given.
		String sql = "SELECT I.*, I.PERFERRED_INSP_METHOD AS INSPECTION_METHOD, U.FORMAT, I.CHECKLIST_ITEM_NAME AS INSP_ITEM_NAME "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I JOIN SFSQA_INSP_ORDER_INSP_STEPS S ON S.INSP_ORDER_ID = I.INSP_ORDER_ID "
				+ "AND S.INSP_STEP_ID = I.INSP_STEP_ID LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = I.UOM WHERE I.INSP_ORDER_ID = ? "
				+ "AND I.ITEM_ID = ? AND I.INSP_ITEM_COUNT >= ? AND COALESCE(S.CHECKLIST_FLAG, ?) = ? "
				+ (units.isEmpty() ? "" : "AND EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_ISII_DC_DATA D WHERE D.INSP_ORDER_ID = I.INSP_ORDER_ID "
						+ "AND D.INSP_STEP_ID = I.INSP_STEP_ID AND D.ITEM_ID = I.ITEM_ID AND D.INSP_ITEM_ID = I.INSP_ITEM_ID "
						+ "AND D.INSP_ITEM_COUNT = I.INSP_ITEM_COUNT AND D.UNIT_ID IN (" + placeholders(units.size()) + ")) ")
				+ "ORDER BY S.EXE_ORDER, I.INSP_ITEM_SEQ_NO, I.INSP_ITEM_ID ";
		// The unit ids are bound last because the EXISTS follows the checklist condition in the
		// statement.
		List<Object> values = new ArrayList<Object>(Arrays.<Object> asList(inspectionOrderId, itemId, inspectionItemCount, "N",
				checklistFlag));
		values.addAll(units);
		return queryForList(sql, params(values.toArray()));
	}

	/**
	 * The lot number of the order: that of the unit with the serial number, or of any unit when
	 * the serial number is "N/A" (order, serial number); throws EmptyResultDataAccessException when
	 * the order has no such unit.
	 */
	@Override
	public String selectInspectionOrderLotNo(String inspectionOrderId, String serialNo) {
		// Without GROUP BY, MIN always yields one row, even with a null lot. HAVING drops that row
		// when no unit matches, so queryForString gets no row rather than a null lot.
		String sql = "SELECT MIN(LOT_NO) AS LOT_NO FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND UNIT_ID <> ? "
				+ "AND (? = ? OR SERIAL_NO = ?) HAVING COUNT(*) > 0 ";
		// A missing serial is treated as "N/A". That makes the first comparison true, so any unit
		// other than the "N/A" unit gives the lot.
		String serial = StringUtils.defaultIfEmpty(serialNo, "N/A");
		return queryForString(sql, params(inspectionOrderId, "N/A", serial, "N/A", serial));
	}

	/**
	 * The highest sample number among the given units of the order; 0 when none has one (order,
	 * quoted unit ids).
	 */
	@Override
	public Number selectInspectionOrderMaxSampleNo(String inspectionOrderId, String unitIds) {
		List<String> units = splitList(unitIds);
		String sql = "SELECT COALESCE(MAX(SAMPLE_NO), 0) FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND UNIT_ID IN ("
				+ placeholders(Math.max(1, units.size())) + ") ";
		// COALESCE gives 0 when no listed unit has a sample number.
		return (Number) queryForObject(sql, params(inspectionOrderId, units), Number.class);
	}

	/**
	 * The status of a note of the order (order, note id); throws EmptyResultDataAccessException
	 * when the note does not exist.
	 */
	@Override
	public String selectInspectionOrderNoteStatus(String inspectionOrderId, String noteId) {
		return queryForString("SELECT NOTE_STATUS FROM SFSQA_INSP_ORDER_NOTES WHERE INSP_ORDER_ID = ? AND NOTE_ID = ? ",
				params(inspectionOrderId, noteId));
	}

	/**
	 * The type, author and attachment of a note of the order (NOTE_TYPE, CREATED_BY, UPDT_USERID,
	 * OBJECT_ID, OBJECT_REFERENCE) (order, note id).
	 */
	@Override
	public Map selectInspectionOrderNoteTypeUser(String inspectionOrderId, String noteId) {
		String sql = "SELECT NOTE_TYPE, CREATED_BY, UPDT_USERID, OBJECT_ID, OBJECT_REFERENCE, NOTE_STATUS FROM SFSQA_INSP_ORDER_NOTES "
				+ "WHERE INSP_ORDER_ID = ? AND NOTE_ID = ? ";
		return queryForMap(sql, params(inspectionOrderId, noteId));
	}

	/**
	 * How many units of the order were rejected.
	 */
	@Override
	public int selectInspectionOrderRejectedUnitCount(String inspectionOrderId) {
		String sql = "SELECT COUNT(*) FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND UNIT_ID <> ? AND STATUS = ? ";
		return queryForInt(sql, params(inspectionOrderId, "N/A", "REJECT"));
	}

	/**
	 * How many sampled units of the item the order has that still take part in the inspection;
	 * the "N/A" unit is left out (order, item).
	 */
	@Override
	public int selectInspectionOrderSampleSize(String inspectionOrderId, String itemId) {
		// Units in an obsolete status and units with no sample number do not count. Units with a
		// null status do not count either, since NOT IN is never true for a null.
		String sql = "SELECT COUNT(*) FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID <> ? "
				+ "AND SAMPLE_NO IS NOT NULL AND STATUS NOT IN (" + placeholders(OBSOLETE_UNIT_STATUSES.size()) + ") ";
		return queryForInt(sql, params(inspectionOrderId, itemId, "N/A", OBSOLETE_UNIT_STATUSES));
	}

	/**
	 * The serial numbers the units of the item with the lot have on inspection orders (SERIAL_NO)
	 * (item, lot number).
	 */
	@Override
	public List<Map<String, String>> selectInspectionOrderSerialNo(String itemId, String lotNo) {
		String sql = "SELECT DISTINCT SERIAL_NO FROM SFSQA_INSP_ORDER_UNITS WHERE ITEM_ID = ? AND LOT_NO = ? AND UNIT_ID <> ? "
				+ "AND SERIAL_NO <> ? ORDER BY SERIAL_NO ";
		return queryForList(sql, params(itemId, lotNo, "N/A", "N/A"));
	}

	/**
	 * As the two-argument form, limited to the units of the lot id (item, lot number, lot id).
	 */
	@Override
	public List<Map<String, String>> selectInspectionOrderSerialNo(String itemId, String lotNo, String lotId) {
		String sql = "SELECT DISTINCT SERIAL_NO FROM SFSQA_INSP_ORDER_UNITS WHERE ITEM_ID = ? AND LOT_NO = ? AND LOT_ID = ? "
				+ "AND UNIT_ID <> ? AND SERIAL_NO <> ? ORDER BY SERIAL_NO ";
		return queryForList(sql, params(itemId, lotNo, lotId, "N/A", "N/A"));
	}

	/**
	 * The units of the item on the order with their serial and lot (UNIT_ID, SERIAL_NO, LOT_NO,
	 * SERIAL_ID, LOT_ID, SAMPLE_NO, STATUS); the "N/A" unit is left out (order, item).
	 */
	@Override
	public List selectInspectionOrderSerials(String inspectionOrderId, String itemId) {
		String sql = "SELECT UNIT_ID, SERIAL_NO, LOT_NO, SERIAL_ID, LOT_ID, SAMPLE_NO, STATUS FROM SFSQA_INSP_ORDER_UNITS "
				+ "WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID <> ? ORDER BY SAMPLE_NO, UNIT_ID ";
		return queryForList(sql, params(inspectionOrderId, itemId, "N/A"));
	}

	/**
	 * Whether the order has the step (order, step).
	 */
	@Override
	public boolean selectInspectionOrderStepExists(String inspectionOrderId, String inspectionStepId) {
		return exists("SELECT 1 FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? ",
				params(inspectionOrderId, inspectionStepId));
	}

	/**
	 * The steps of the order in execution order (INSP_STEP_ID, STEP_NO, STATUS, EXE_ORDER,
	 * ENFORCE_INSP_ITEM_SEQENCE_FLAG, CHECKLIST_FLAG).
	 */
	@Override
	public List selectInspectionOrderSteps(String inspectionOrderId) {
		String sql = "SELECT INSP_STEP_ID, STEP_NO, STATUS, EXE_ORDER, ENFORCE_INSP_ITEM_SEQENCE_FLAG, CHECKLIST_FLAG "
				+ "FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_ORDER_ID = ? ORDER BY EXE_ORDER, INSP_STEP_ID ";
		return queryForList(sql, params(inspectionOrderId));
	}

	/**
	 * The steps of the order in the status, with the highest count of their inspection items
	 * (INSP_STEP_ID, STEP_NO, STATUS, EXE_ORDER, ENFORCE_INSP_ITEM_SEQENCE_FLAG, MAX_INSP_ITEM_COUNT)
	 * (order, status).
	 */
	@Override
	public List selectInspectionOrderSteps(String inspectionOrderId, String status) {
		String sql = "SELECT S.INSP_STEP_ID, S.STEP_NO, S.STATUS, S.EXE_ORDER, S.ENFORCE_INSP_ITEM_SEQENCE_FLAG, "
				+ "(SELECT COALESCE(MAX(I.INSP_ITEM_COUNT), 0) FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I WHERE I.INSP_ORDER_ID = S.INSP_ORDER_ID "
				+ "AND I.INSP_STEP_ID = S.INSP_STEP_ID) AS MAX_INSP_ITEM_COUNT FROM SFSQA_INSP_ORDER_INSP_STEPS S "
				+ "WHERE S.INSP_ORDER_ID = ? AND S.STATUS = ? ORDER BY S.EXE_ORDER, S.INSP_STEP_ID ";
		return queryForList(sql, params(inspectionOrderId, status));
	}

	/**
	 * Every column of the order, with the user fields of the order and of its plan, as a resumed
	 * order copies them.
	 */
	@Override
	public Map selectInspectionOrderUCFInformation(String inspectionOrderId) {
		return queryForMap("SELECT A.* FROM SFSQA_INSP_ORDER_DESC A WHERE A.INSP_ORDER_ID = ? ", params(inspectionOrderId));
	}

	/**
	 * The unit of the item with the serial number on the order (UNIT_ID) and whether the order is
	 * already linked to a work order (IS_LINKED_INSP_ORDER, Y or N) (order, serial, item); an empty
	 * unit id when there is no such unit.
	 */
	@Override
	public Map selectInspectionOrderUnitInfo(String inspectionOrderId, String serialNo, String itemId) {
		// The aggregate keeps exactly one row even when the order has no unit with the serial;
		// UNIT_ID is then null. The linked flag is worked out either way.
		String sql = "SELECT MIN(U.UNIT_ID) AS UNIT_ID, CASE WHEN EXISTS (SELECT 1 FROM SFWID_ORDER_DESC W "
				+ "WHERE W.INSP_ORDER_ID = ?) THEN ? ELSE ? END AS IS_LINKED_INSP_ORDER FROM SFSQA_INSP_ORDER_UNITS U "
				+ "WHERE U.INSP_ORDER_ID = ? AND U.ITEM_ID = ? AND U.SERIAL_NO = ? ";
		return queryForMap(sql, params(inspectionOrderId, "Y", "N", inspectionOrderId, itemId, serialNo));
	}

	/**
	 * The inspection orders whose units of the item have the lot (and, for serial and lot
	 * controlled orders, one of the serial numbers) (INSP_ORDER_ID, INSP_ORDER_NO, STATUS) (item,
	 * lot number, serial and lot control, quoted serial numbers).
	 */
	@Override
	public List selectInspectionOrders(String itemId, String lotNo, boolean serialLotControlled, String serialNos) {
		return selectOrdersWithLot(itemId, lotNo, null, serialLotControlled, serialNos);
	}

	/**
	 * As selectInspectionOrders, besides the order the change is made from (item, lot number,
	 * order, serial and lot control, quoted serial numbers).
	 */
	@Override
	public List selectInspectionOrdersFromIo(String itemId, String lotNo, String inspectionOrderId,
			boolean serialLotControlled, String serialNos) {
		return selectOrdersWithLot(itemId, lotNo, inspectionOrderId, serialLotControlled, serialNos);
	}

	/**
	 * The orders related to the order through splits and resumes (INSP_ORDER_ID, INSP_ORDER_NO):
	 * the order, the order it came from, and the orders that came from either.
	 */
	@Override
	public List<Map<String, String>> selectInspectionOrdersInHierarchy(String inspectionOrderId) {
		// The order, the order it came from, orders that came from it, and its siblings from the
		// same original. For example, with B and C both split from A, asking for B gives A, B and
		// C. Siblings are only looked for when the order has an original.
		String sql = "SELECT A.INSP_ORDER_ID, A.INSP_ORDER_NO FROM SFSQA_INSP_ORDER_DESC A, SFSQA_INSP_ORDER_DESC O "
				+ "WHERE O.INSP_ORDER_ID = ? AND (A.INSP_ORDER_ID = O.INSP_ORDER_ID OR A.INSP_ORDER_ID = O.ORIGINAL_INSP_ORDER_ID "
				+ "OR A.ORIGINAL_INSP_ORDER_ID = O.INSP_ORDER_ID OR (O.ORIGINAL_INSP_ORDER_ID IS NOT NULL "
				+ "AND A.ORIGINAL_INSP_ORDER_ID = O.ORIGINAL_INSP_ORDER_ID)) ORDER BY A.INSP_ORDER_NO ";
		return queryForList(sql, params(inspectionOrderId));
	}

	/**
	 * A revision of an inspection plan with its audit settings (plan, revision).
	 */
	@Override
	public Map selectInspectionPlanDescription(String inspectionPlanId, Number inspectionPlanRevision) {
		String sql = "SELECT INSP_PLAN_ID, INSP_PLAN_REV, INSP_PLAN_NO, INSP_PLAN_TITLE, PLAN_TYPE, STATUS, ALLOW_AUDITING, "
				+ "MONTHS_2_CHECK, NUM_RESET, FAILURES_ALLOWED FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ? AND INSP_PLAN_REV = ? ";
		return queryForMap(sql, params(inspectionPlanId, inspectionPlanRevision));
	}

	/**
	 * The latest revision of the plan; null when it has none.
	 */
	@Override
	public Number selectInspectionPlanMaxRevision(String inspectionPlanId) {
		// MAX over no rows gives null, not an exception.
		return (Number) queryForObject("SELECT MAX(INSP_PLAN_REV) FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_ID = ? ",
				params(inspectionPlanId), Number.class);
	}

	/**
	 * Whether another note of the order, or a note of another order, still refers to the object
	 * (object, order).
	 */
	@Override
	public boolean selectIsInspectionOrderNoteMMObjectReferenced(String objectId, String inspectionOrderId) {
		// Notes of any order count, including the note the object is attached to.
		return exists("SELECT 1 FROM SFSQA_INSP_ORDER_NOTES WHERE OBJECT_ID = ? ", params(objectId));
	}

	/**
	 * The part of an item (ITEM_ID, PART_NO, PART_CHG, PART_TITLE, SERIAL_FLAG, LOT_FLAG,
	 * SECURITY_GROUP, COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION).
	 */
	@Override
	public Map selectItemDescriptionMaster(String itemId) {
		String sql = "SELECT ITEM_ID, PART_NO, PART_CHG, PART_TITLE, SERIAL_FLAG, LOT_FLAG, SECURITY_GROUP, COMMODITY_JURISDICTION, "
				+ "COMMODITY_CLASSIFICATION FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ";
		return queryForMap(sql, params(itemId));
	}

	/**
	 * The items of every change of the part number (ITEM_ID, PART_CHG).
	 */
	@Override
	public List selectItemIds(String partNo) {
		return queryForList("SELECT ITEM_ID, PART_CHG FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? ORDER BY PART_CHG ",
				params(partNo));
	}

	/**
	 * The inspection items of the latest complete definitions of the mandates of the item that
	 * apply to the steps of the order (order, order type, item, FAI flag pattern).
	 */
	@Override
	public List selectItemMandateInspectionItems(String inspectionOrderId, String inspectionOrderType, String itemId,
			String faiFlag) {
		String definitions = "R.ITEM_ID = ? AND R.OWNER_CODE IN (SELECT M.MANDATE_ID FROM SFSQA_ITEM_MANDATES M WHERE M.ITEM_ID = ?) "
				+ "AND R.STATUS = ? AND R.INSP_DEF_REV = (SELECT MAX(X.INSP_DEF_REV) FROM SFSQA_INSP_DEFINITION_REV X "
				+ "WHERE X.ITEM_ID = R.ITEM_ID AND X.OWNER_CODE = R.OWNER_CODE AND X.STATUS = ?) ";
		// The values are the order's item, the order, item "N/A" under which mandate definitions
		// are kept, the item for the mandate lookup, COMPLETE twice for the revision and its MAX,
		// then the default FAI flag "N" and the pattern.
		return queryForList(definitionItemsSql(definitions),
				params(itemId, inspectionOrderId, "N/A", itemId, "COMPLETE", "COMPLETE", "N", faiFlag));
	}

	/**
	 * The link between the item and the supplier location with its audit settings
	 * (AUDIT_QUALIFIED_FLAG, FAILURES_ALLOWED, MONTHS_2_CHECK, NUM_RESET, ITEM_OWNER_STATUS,
	 * ITEM_OWNER_STATUS_DATE) (item, location); throws EmptyResultDataAccessException when there
	 * is none.
	 */
	@Override
	public Map selectItemOwner(String itemId, String supplierId) {
		String sql = "SELECT ITEM_ID, OWNER_CODE, AUDIT_QUALIFIED_FLAG, FAILURES_ALLOWED, MONTHS2_CHECK AS MONTHS_2_CHECK, NUM_RESET, "
				+ "ITEM_OWNER_STATUS, ITEM_OWNER_STATUS_DATE, SUPP_PART_NO, SUPP_PART_CHG FROM SFSQA_ITEM_OWNER WHERE ITEM_ID = ? "
				+ "AND OWNER_CODE = ? ";
		return queryForMap(sql, params(itemId, supplierId));
	}

	/**
	 * The inspection items of one definition revision of the item that apply to the steps of the
	 * order (order, order type, item, owner, revision, FAI flag pattern, drawing number, drawing
	 * change: when given, the revision must be of that drawing).
	 */
	@Override
	public List selectItemOwnerInspectionItems(String inspectionOrderId, String inspectionOrderType, String itemId,
			String ownerCode, Number inspectionDefinitionRevision, String faiFlag, String drawingNo, String drawingChg) {
		String definitions = "R.ITEM_ID = ? AND R.OWNER_CODE = ? AND R.INSP_DEF_REV = ? AND (? IS NULL OR R.DRAWING_NO = ?) "
				+ "AND (? IS NULL OR R.DRAWING_CHG = ?) ";
		// A null drawing number or change puts no limit on the revision. Each is bound twice, once
		// for the null test and once for the comparison.
		return queryForList(definitionItemsSql(definitions), params(itemId, inspectionOrderId, itemId, ownerCode,
				inspectionDefinitionRevision, drawingNo, drawingNo, drawingChg, drawingChg, "N", faiFlag));
	}

	/**
	 * The date the last closed order of the item from the supplier location was completed; null
	 * when there is none (item, location).
	 */
	@Override
	public Date selectLastInspOrderDateComplete(String itemId, String supplierId) {
		String sql = "SELECT MAX(DATE_COMPLETE) FROM SFSQA_INSP_ORDER_DESC WHERE ITEM_ID = ? AND RESP_LOCATION_ID = ? AND STATUS = ? ";
		return (Date) queryForObject(sql, params(itemId, supplierId, "CLOSE"), Date.class);
	}

	/**
	 * The latest complete revision of the item's inspection plan for the inspection type (INSP_PLAN_ID,
	 * INSP_PLAN_REV) (inspection type, item); throws EmptyResultDataAccessException when there is
	 * none.
	 */
	@Override
	public Map selectLatestCompleteInspectionPlan(String inspectionType, String itemId) {
		String sql = "SELECT P.INSP_PLAN_ID, P.INSP_PLAN_REV, P.INSP_PLAN_NO FROM SFSQA_INSP_PLAN_DESC P JOIN SFPL_ITEM_DESC_MASTER_ALL I "
				+ "ON P.INSP_PLAN_ID IN (I.SOURCE_INSP_PLAN_ID, I.DEST_INSP_PLAN_ID) WHERE I.ITEM_ID = ? AND P.PLAN_TYPE = ? "
				+ "AND P.STATUS = ? ORDER BY P.INSP_PLAN_REV DESC, P.INSP_PLAN_ID ";
		// firstRow gives null for no row. The exception is thrown here so callers see the same
		// failure as a single-row query. ORDER BY puts the latest revision first.
		Map row = firstRow(sql, params(itemId, inspectionType, "COMPLETE"));
		if (row == null) {
			throw new EmptyResultDataAccessException("No complete inspection plan for " + inspectionType, 1);
		}
		return row;
	}

	/**
	 * The latest complete definition revision of the item for the owner (and, for parts, the
	 * drawing); 0 when there is none (item, owner, drawing number, drawing change, definition
	 * type).
	 */
	@Override
	public Number selectLatestInspDefinitionRevision(String itemId, String ownerCode, String drawingNo, String drawingChg,
			String inspectionDefinitionType) {
		// A null drawing number, change or type means any. When a type is given, a revision with
		// no type still matches, because COALESCE turns its null into the type asked for. With no
		// complete revision the result is 0, not null.
		String sql = "SELECT COALESCE(MAX(INSP_DEF_REV), 0) FROM SFSQA_INSP_DEFINITION_REV WHERE ITEM_ID = ? AND OWNER_CODE = ? "
				+ "AND STATUS = ? AND (? IS NULL OR DRAWING_NO = ?) AND (? IS NULL OR DRAWING_CHG = ?) "
				+ "AND (? IS NULL OR COALESCE(INSP_DEF_TYPE, ?) = ?) ";
		// The definition type is bound three times: for the null test, as the COALESCE default and
		// as the compared value.
		return (Number) queryForObject(sql, params(itemId, ownerCode, "COMPLETE", drawingNo, drawingNo, drawingChg, drawingChg,
				inspectionDefinitionType, inspectionDefinitionType, inspectionDefinitionType), Number.class);
	}

	/**
	 * The work order linked to the inspection order (ORDER_ID, ORDER_NO); an empty order id when
	 * there is none.
	 */
	@Override
	public Map selectLinkedWorkOrder(String inspectionOrderId) {
		// MIN without GROUP BY always returns one row, with null ORDER_ID and ORDER_NO when no
		// work order names the inspection order.
		String sql = "SELECT MIN(W.ORDER_ID) AS ORDER_ID, MIN(W.ORDER_NO) AS ORDER_NO FROM SFWID_ORDER_DESC W WHERE W.INSP_ORDER_ID = ? ";
		return queryForMap(sql, params(inspectionOrderId));
	}

	/**
	 * Whether a manufacturing inspection order was raised from the work order.
	 */
	@Override
	public boolean selectMfgInspectionOrderExists(String orderId) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_DESC WHERE ASSOCIATED_ORDER_ID = ? AND INSPECTION_TYPE = ? ";
		return exists(sql, params(orderId, "Manufacturing"));
	}

	/**
	 * The lowest execution order of the cancelled steps of the order; null when none is cancelled.
	 */
	@Override
	public Number selectMinCancelledExeOrder(String inspectionOrderId) {
		return (Number) queryForObject("SELECT MIN(EXE_ORDER) FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_ORDER_ID = ? AND STATUS = ? ",
				params(inspectionOrderId, "CANCEL"), Number.class);
	}

	/**
	 * A new id for an order, hold or inspection item.
	 */
	@Override
	public String selectNextInspectionOrderSequence() {
		// soluminaSequence must be set; there is no fallback here.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * A new note id.
	 */
	@Override
	public String selectNextNoteSequence() {
		// Without a note sequence, notes take their ids from the order sequence.
		return (noteSequence != null ? noteSequence : soluminaSequence).nextStringValue();
	}

	/**
	 * A new request (order) number.
	 */
	@Override
	public Number selectNextRequestNoSequence() {
		// This draws from the same sequence as the ids, so each request number also uses up a
		// value.
		return Long.valueOf(soluminaSequence.nextLongValue());
	}

	/**
	 * Whether the note type is defined.
	 */
	@Override
	public boolean selectNoteTypeExists(String noteType) {
		return exists("SELECT 1 FROM SFFND_NOTE_TYPE_DEF WHERE NOTE_TYPE = ? ", params(noteType));
	}

	/**
	 * The open PPV orders of the item from the supplier location (INSP_ORDER_ID, INSPECTION_TYPE).
	 */
	@Override
	public List selectOpenFaiInspectionOrders(String itemId, String supplierId) {
		String sql = "SELECT INSP_ORDER_ID, INSPECTION_TYPE, INSP_ORDER_TYPE FROM SFSQA_INSP_ORDER_DESC WHERE ITEM_ID = ? "
				+ "AND RESP_LOCATION_ID = ? AND INSP_ORDER_TYPE IN (?, ?) AND STATUS NOT IN (" + placeholders(CLOSED_STATUSES.size())
				+ ") ORDER BY INSP_ORDER_ID ";
		return queryForList(sql, params(itemId, supplierId, "PPV-FULL", "PPV-PARTIAL", CLOSED_STATUSES));
	}

	/**
	 * The open orders of the item from the supplier location that are not PPV orders
	 * (INSP_ORDER_ID, INSPECTION_TYPE).
	 */
	@Override
	public List selectOpenNonFaiInspectionOrders(String itemId, String supplierId) {
		// COALESCE puts orders without a type in as NORMAL. Without it, NOT IN would drop them,
		// since a null type never satisfies NOT IN.
		String sql = "SELECT INSP_ORDER_ID, INSPECTION_TYPE, INSP_ORDER_TYPE FROM SFSQA_INSP_ORDER_DESC WHERE ITEM_ID = ? "
				+ "AND RESP_LOCATION_ID = ? AND COALESCE(INSP_ORDER_TYPE, ?) NOT IN (?, ?) AND STATUS NOT IN ("
				+ placeholders(CLOSED_STATUSES.size()) + ") ORDER BY INSP_ORDER_ID ";
		return queryForList(sql, params(itemId, supplierId, "NORMAL", "PPV-FULL", "PPV-PARTIAL", CLOSED_STATUSES));
	}

	/**
	 * Whether a work order of the part has the lot (part number, lot number).
	 */
	@Override
	public boolean selectOrderDescriptionExistsForLotNumber(String partNo, String lotNo) {
		String sql = "SELECT 1 FROM SFWID_AS_WORKED_ITEM W WHERE W.PART_NO = ? AND W.LOT_NO = ? AND W.ORDER_ID IS NOT NULL ";
		return exists(sql, params(partNo, lotNo));
	}

	/**
	 * The product verification settings of the part definitions of the item for the supplier
	 * location (PPV_REQ_FLAG, PPV_QTY, PPV_TYPE, PPV_PENDING_QTY, PPV_INPROCESS_QTY,
	 * PPV_COMPLETE_QTY, INSP_DEF_REV, DRAWING_NO, DRAWING_CHG), latest complete revision first,
	 * limited to the drawing (item, owner, location, drawing number, drawing change, caller).
	 */
	@Override
	public List selectPPVInfo(String itemId, String ownerCode, String locationId, String drawingNo, String drawingChg,
			String calledFrom) {
		String sql = PPV_SELECT + "AND (? IS NULL OR R.DRAWING_NO = ?) AND (? IS NULL OR R.DRAWING_CHG = ?) "
				+ "ORDER BY P.INSP_DEF_REV DESC ";
		return queryForList(sql, params(itemId, ownerCode, locationId, "COMPLETE", drawingNo, drawingNo, drawingChg, drawingChg));
	}

	/**
	 * As the six-argument form for every change of the drawing number (item, owner, location,
	 * drawing number).
	 */
	@Override
	public List selectPPVInfo(String itemId, String ownerCode, String locationId, String drawingNo) {
		String sql = PPV_SELECT + "AND (? IS NULL OR R.DRAWING_NO = ?) ORDER BY P.INSP_DEF_REV DESC ";
		return queryForList(sql, params(itemId, ownerCode, locationId, "COMPLETE", drawingNo, drawingNo));
	}

	/**
	 * Where a product acceptance inspection step goes in the order (NEW_EXE_ORDER): just before
	 * its authorization to ship or stock step; no row when the order has neither.
	 */
	@Override
	public List selectPaiStepExeOrder(String inspectionOrderId) {
		// The step goes just before the earlier of the two authorization steps. For example, with
		// AUTHORIZATION_TO_SHIP at 5 the new step gets 4.9999. HAVING turns the single aggregate
		// row into no row when neither step exists, instead of a row with a null.
		String sql = "SELECT MIN(EXE_ORDER) - 0.0001 AS NEW_EXE_ORDER FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_ORDER_ID = ? "
				+ "AND INSP_STEP_ID IN (?, ?) HAVING COUNT(*) > 0 ";
		return queryForList(sql, params(inspectionOrderId, "AUTHORIZATION_TO_SHIP", "AUTHORIZATION_TO_STOCK"));
	}

	/**
	 * The changes of the drawing that complete definitions of the item exist for (DRAWING_CHG)
	 * (item, owner, drawing number).
	 */
	@Override
	public List selectPartDrawingChange(String itemId, String ownerCode, String drawingNo) {
		String sql = "SELECT DISTINCT DRAWING_CHG FROM SFSQA_INSP_DEFINITION_REV WHERE ITEM_ID = ? AND OWNER_CODE = ? "
				+ "AND DRAWING_NO = ? AND STATUS = ? ORDER BY DRAWING_CHG ";
		return queryForList(sql, params(itemId, ownerCode, drawingNo, "COMPLETE"));
	}

	/**
	 * The product verification planned for the work order a manufacturing inspection order came
	 * from (PPV_REQ_FLAG, PPV_TYPE, PPV_PENDING_QTY) (order, item); throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectPlanPpvInfoForMfgInspType(String inspectionOrderId, String itemId) {
		String sql = "SELECT R.PPV_REQ_FLAG, R.PPV_TYPE, R.PPV_PENDING_QTY FROM SFSQA_INSP_ORDER_DESC A "
				+ "JOIN SFWID_ORDER_DESC W ON W.ORDER_ID = A.ASSOCIATED_ORDER_ID JOIN SFPL_PLAN_REV R ON R.PLAN_ID = W.PLAN_ID "
				+ "AND R.PLAN_VERSION = W.PLAN_VERSION AND R.PLAN_REVISION = W.PLAN_REVISION AND R.PLAN_ALTERATIONS = W.PLAN_ALTERATIONS "
				+ "WHERE A.INSP_ORDER_ID = ? AND A.ITEM_ID = ? ";
		return queryForMap(sql, params(inspectionOrderId, itemId));
	}

	/**
	 * Whether the priority date differs from the one the order has (new priority date, order).
	 */
	@Override
	public boolean selectPriorityDateExists(Date priorityDate, String inspectionOrderId) {
		// Null is handled explicitly because <> with a null is never true. Null against a date, or
		// a date against null, counts as a difference, while null against null does not.
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? AND ((PRIORITY_DATE IS NULL AND ? IS NOT NULL) "
				+ "OR (PRIORITY_DATE IS NOT NULL AND ? IS NULL) OR PRIORITY_DATE <> ?) ";
		return exists(sql, params(inspectionOrderId, priorityDate, priorityDate, priorityDate));
	}

	/**
	 * The open receipt information required holds of the order (HOLD_ID, INSP_STEP_ID,
	 * STOP_TYPE), with the quantity of the order still in process and its actual quantity.
	 */
	@Override
	public List<Map<String, String>> selectReceiptHoldInformation(String inspectionOrderId) {
		// IN_PROCESS_QTY is the order quantity less all finished and obsolete quantities. For
		// example, 50 with 20 complete, 5 scrapped and 5 split gives 20. Nulls count as 0.
		String sql = "SELECT H.HOLD_ID, H.INSP_STEP_ID, H.STOP_TYPE, A.ACTUAL_QTY, COALESCE(A.INSP_ORDER_QTY, 0) "
				+ "- COALESCE(A.COMPLETE_QTY, 0) - COALESCE(A.STOP_QTY, 0) - COALESCE(A.CANCEL_QTY, 0) - COALESCE(A.SCRAP_QTY, 0) "
				+ "- COALESCE(A.RETURN_QTY, 0) - COALESCE(A.REPLACE_QTY, 0) - COALESCE(A.SPLIT_QTY, 0) AS IN_PROCESS_QTY "
				+ "FROM SFSQA_INSP_ORDER_HOLDS H JOIN SFSQA_INSP_ORDER_DESC A ON A.INSP_ORDER_ID = H.INSP_ORDER_ID "
				+ "WHERE H.INSP_ORDER_ID = ? AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ? ORDER BY H.DATE_CREATED, H.HOLD_ID ";
		return queryForList(sql, params(inspectionOrderId, "Receipt Information Required", "OPEN"));
	}

	/**
	 * Whether a discrepancy item that is not cancelled was raised on the order.
	 */
	@Override
	public boolean selectRelatedDiscrepancyItemExists(String inspectionOrderId) {
		return exists("SELECT 1 FROM SFQA_DISC_ITEM WHERE INSP_ORDER_ID = ? AND DISC_LINE_STATUS <> ? ",
				params(inspectionOrderId, "CANCEL"));
	}

	/**
	 * Whether the responsible user differs from the one the order has (new user, order).
	 */
	@Override
	public boolean selectRespUserIdExists(String respUserId, String inspectionOrderId) {
		// "N/A" stands in for null on both sides. Setting a user on an order without one counts as
		// a difference, while null against null does not.
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? AND COALESCE(RESP_USERID, ?) <> COALESCE(?, ?) ";
		return exists(sql, params(inspectionOrderId, "N/A", respUserId, "N/A"));
	}

	/**
	 * Whether an order has the number.
	 */
	@Override
	public boolean selectResumeOrderExists(String inspectionOrderNo) {
		return exists("SELECT 1 FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_NO = ? ", params(inspectionOrderNo));
	}

	/**
	 * The sample numbers of the units of the item on the order with the serial and lot (SAMPLE_NO)
	 * (order, item, serial number, lot number).
	 */
	@Override
	public List selectSampleNo(String inspectionOrderId, String itemId, String serialNo, String lotNo) {
		String sql = "SELECT SAMPLE_NO FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID <> ? "
				+ "AND COALESCE(SERIAL_NO, ?) = COALESCE(?, ?) AND COALESCE(LOT_NO, ?) = COALESCE(?, ?) ORDER BY SAMPLE_NO ";
		return queryForList(sql, params(inspectionOrderId, itemId, "N/A", "N/A", serialNo, "N/A", "N/A", lotNo, "N/A"));
	}

	/**
	 * The scheduled date of the delivery of the purchase order line; null when it is not known
	 * (purchase order, line, delivery number).
	 */
	@Override
	public Date selectScheduleDeliveryDate(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo) {
		// MIN gives one value or null, so a missing schedule returns null instead of failing.
		String sql = "SELECT MIN(SCHED_DELIVERY_DATE) FROM SFSQA_PO_DELIVERY_SCHED WHERE PO_ID = ? AND PO_LINE_ITEM = ? "
				+ "AND DELIVERY_NO = ? ";
		return (Date) queryForObject(sql, params(purchaseOrderId, purchaseOrderLineItem, deliveryNo), Date.class);
	}

	/**
	 * Whether one of the units of the item (by serial number when the item is serialized, by lot
	 * otherwise) was scrapped on an inspection order (item, serial flag, lot flag, quoted serial
	 * numbers, lot number).
	 */
	@Override
	public boolean selectScrappedUnitExists(String itemId, String serialFlag, String lotFlag, String serialNos, String lotNo) {
		List<String> serials = splitList(serialNos);
		// Serial numbers are looked at first, but only for a serialized item with serial numbers
		// given. Otherwise the lot is used for a lot-controlled item with a lot, and anything else
		// gives false without a query.
		if (StringUtils.equalsIgnoreCase(serialFlag, "Y") && !serials.isEmpty()) {
			String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_UNITS WHERE ITEM_ID = ? AND STATUS = ? AND SERIAL_NO IN ("
					+ placeholders(serials.size()) + ") ";
			return exists(sql, params(itemId, "SCRAP", serials));
		}
		if (StringUtils.equalsIgnoreCase(lotFlag, "Y") && StringUtils.isNotEmpty(lotNo)) {
			return exists("SELECT 1 FROM SFSQA_INSP_ORDER_UNITS WHERE ITEM_ID = ? AND STATUS = ? AND LOT_NO = ? ",
					params(itemId, "SCRAP", lotNo));
		}
		return false;
	}

	/**
	 * The work orders that hold units of the item with the lot (ORDER_ID, ORDER_TYPE, SERIAL_ID,
	 * LOT_ID) (item, lot number).
	 */
	@Override
	public List selectSerialAndOrderDetailsForUnit(String itemId, String lotNo) {
		String sql = "SELECT DISTINCT W.ORDER_ID, W.ORDER_TYPE, W.SERIAL_ID, W.LOT_ID FROM SFWID_AS_WORKED_ITEM W "
				+ "JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.PART_NO = W.PART_NO WHERE M.ITEM_ID = ? AND W.LOT_NO = ? "
				+ "AND W.ORDER_ID IS NOT NULL ORDER BY W.ORDER_ID ";
		return queryForList(sql, params(itemId, lotNo));
	}

	/**
	 * The work orders that hold the unit of the item with the serial and lot (ORDER_ID,
	 * ORDER_TYPE, SERIAL_ID, LOT_ID), other than units already carrying the new serial number
	 * (item, old serial, old lot, new serial).
	 */
	@Override
	public List selectSerialAndOrderDetailsForUnit(String itemId, String serialNo, String lotNo, String newSerialNo) {
		String sql = "SELECT DISTINCT W.ORDER_ID, W.ORDER_TYPE, W.SERIAL_ID, W.LOT_ID FROM SFWID_AS_WORKED_ITEM W "
				+ "JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.PART_NO = W.PART_NO WHERE M.ITEM_ID = ? AND W.SERIAL_NO = ? "
				+ "AND COALESCE(W.LOT_NO, ?) = COALESCE(?, ?) AND W.SERIAL_NO <> COALESCE(?, ?) AND W.ORDER_ID IS NOT NULL "
				+ "ORDER BY W.ORDER_ID ";
		// Units already carrying the new serial are left out. A null new serial compares as "N/A"
		// and a null lot matches units without one.
		return queryForList(sql, params(itemId, serialNo, "N/A", lotNo, "N/A", newSerialNo, "N/A"));
	}

	/**
	 * Whether the order has a unit with the serial number that was not cancelled (order, serial).
	 */
	@Override
	public boolean selectSerialExists(String inspectionOrderId, String serialNo) {
		String sql = "SELECT 1 FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND SERIAL_NO = ? AND STATUS NOT IN (?, ?) ";
		return exists(sql, params(inspectionOrderId, serialNo, "CANCEL", "SPLIT"));
	}

	/**
	 * The serial and lot ids of the given units of the item on the order (SERIAL_ID, LOT_ID,
	 * UNIT_ID) (item, order, quoted unit ids).
	 */
	@Override
	public List selectSerialLotId(String itemId, String inspectionOrderId, String unitIds) {
		List<String> units = splitList(unitIds);
		String sql = "SELECT UNIT_ID, SERIAL_ID, LOT_ID FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? "
				+ "AND UNIT_ID IN (" + placeholders(Math.max(1, units.size())) + ") ORDER BY SAMPLE_NO, UNIT_ID ";
		return queryForList(sql, params(inspectionOrderId, itemId, units));
	}

	/**
	 * The serial and lot numbers and ids of the units of the item on the order (SERIAL_NO, LOT_NO,
	 * SERIAL_ID, LOT_ID) (item, order).
	 */
	@Override
	public List selectSerialLotNo(String itemId, String inspectionOrderId) {
		String sql = "SELECT SERIAL_NO, LOT_NO, SERIAL_ID, LOT_ID FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? "
				+ "AND UNIT_ID <> ? ORDER BY SAMPLE_NO, UNIT_ID ";
		return queryForList(sql, params(inspectionOrderId, itemId, "N/A"));
	}

	/**
	 * The discrepancy items of the part whose units have the old serial and lot (DISC_ID,
	 * DISC_LINE_NO, ORDER_ID), other than those already carrying the new serial (old lot, old
	 * serial, new serial, part number).
	 */
	@Override
	public List selectSerialNumberDiscrepancies(String lotNo, String serialNo, String newSerialNo, String partNo) {
		String sql = "SELECT DISTINCT I.DISC_ID, I.DISC_LINE_NO, I.ORDER_ID FROM SFQA_DISC_ITEM I JOIN SFQA_DISC_ITEM_SERIAL S "
				+ "ON S.DISC_ID = I.DISC_ID AND S.DISC_LINE_NO = I.DISC_LINE_NO WHERE I.PART_NO = ? AND S.SERIAL_NO = ? "
				+ "AND COALESCE(S.LOT_NO, ?) = COALESCE(?, ?) AND S.SERIAL_NO <> COALESCE(?, ?) ORDER BY I.DISC_ID, I.DISC_LINE_NO ";
		return queryForList(sql, params(partNo, serialNo, "N/A", lotNo, "N/A", newSerialNo, "N/A"));
	}

	/**
	 * The serial numbers among those given that units of other lots on the purchase order line
	 * already have (SERIAL_NO, LOT_NO) (purchase order, line, quoted serial numbers, lot).
	 */
	@Override
	public List selectSerialsForDifferentLotNumber(String purchaseOrderId, String purchaseOrderLineItem, String serialNos,
			String lotNo) {
		List<String> serials = splitList(serialNos);
		// Units with no lot count as "N/A", so a unit without a lot differs from any lot given.
		String sql = "SELECT DISTINCT U.SERIAL_NO, U.LOT_NO FROM SFSQA_INSP_ORDER_UNITS U JOIN SFSQA_INSP_ORDER_DESC A "
				+ "ON A.INSP_ORDER_ID = U.INSP_ORDER_ID WHERE A.PO_ID = ? AND A.PO_LINE_ITEM = ? AND U.SERIAL_NO IN ("
				+ placeholders(Math.max(1, serials.size())) + ") AND COALESCE(U.LOT_NO, ?) <> ? AND U.STATUS NOT IN (?, ?) ";
		return queryForList(sql, params(purchaseOrderId, purchaseOrderLineItem, serials, "N/A", lotNo, "CANCEL", "SPLIT"));
	}

	/**
	 * The units of supplier-quality discrepancy items of the item raised without an inspection
	 * order (DISC_ID, DISC_LINE_NO, SERIAL_NO, LOT_NO): with one of the serial numbers, or, for a
	 * lot-controlled order, with the lot (item, quoted serial numbers, lot-controlled, lot).
	 */
	@Override
	public List selectStandAloneSqaDiscItemLotSerials(String itemId, String serialNos, boolean lotControlled, String lotNo) {
		List<String> serials = splitList(serialNos);
		StringBuffer sql = new StringBuffer("SELECT DISTINCT I.DISC_ID, I.DISC_LINE_NO, S.SERIAL_NO, S.LOT_NO FROM SFQA_DISC_ITEM I ")
				.append("JOIN SFQA_DISC_ITEM_SERIAL S ON S.DISC_ID = I.DISC_ID AND S.DISC_LINE_NO = I.DISC_LINE_NO ")
				.append("WHERE I.ITEM_ID = ? AND I.INSP_ORDER_ID IS NULL AND I.DISP_INSTR_TYPE = ? AND I.DISC_LINE_STATUS <> ? ");
		List<Object> values = new ArrayList<Object>(Arrays.<Object> asList(itemId, "SQA", "CANCEL"));
		// A lot-controlled lookup matches by lot and ignores the serial numbers. Otherwise the
		// serial numbers are used.
		if (lotControlled) {
			sql.append("AND S.LOT_NO = ? ");
			values.add(lotNo);
		} else {
			sql.append("AND S.SERIAL_NO IN (").append(placeholders(Math.max(1, serials.size()))).append(") ");
			values.add(serials);
		}
		return queryForList(sql.toString(), params(values.toArray()));
	}

	/**
	 * The stopped units of the item on the order (UNIT_ID, SERIAL_NO, LOT_NO, SAMPLE_NO, SERIAL_ID,
	 * LOT_ID): the one with the serial number, or all when it is "N/A" or empty (order, item,
	 * serial number).
	 */
	@Override
	public List selectStoppedUnits(String inspectionOrderId, String itemId, String serialNo) {
		String serial = StringUtils.defaultIfEmpty(serialNo, "N/A");
		String sql = "SELECT UNIT_ID, SERIAL_NO, LOT_NO, SAMPLE_NO, SERIAL_ID, LOT_ID FROM SFSQA_INSP_ORDER_UNITS "
				+ "WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID <> ? AND STATUS = ? AND (? = ? OR SERIAL_NO = ?) "
				+ "ORDER BY SAMPLE_NO, UNIT_ID ";
		return queryForList(sql, params(inspectionOrderId, itemId, "N/A", "STOP", serial, "N/A", serial));
	}

	/**
	 * The inspection items of the latest complete definitions of the mandates of the supplier that
	 * apply to the steps of the order (order, order type, item, supplier location, FAI flag
	 * pattern).
	 */
	@Override
	public List selectSupplierMandateInspectionItems(String inspectionOrderId, String inspectionOrderType, String itemId,
			String supplierId, String faiFlag) {
		String definitions = "R.ITEM_ID = ? AND R.OWNER_CODE IN (SELECT M.MANDATE_ID FROM SFSQA_SUPPLIER_MANDATES M "
				+ "JOIN SFSQA_SUPPLIER P ON P.SUPPLIER_CODE = M.SUPPLIER_CODE WHERE P.SUPPLIER_ID = ?) AND R.STATUS = ? "
				+ "AND R.INSP_DEF_REV = (SELECT MAX(X.INSP_DEF_REV) FROM SFSQA_INSP_DEFINITION_REV X WHERE X.ITEM_ID = R.ITEM_ID "
				+ "AND X.OWNER_CODE = R.OWNER_CODE AND X.STATUS = ?) ";
		// The supplier mandate definitions are likewise kept under item "N/A". The supplier
		// location is mapped to its code through SFSQA_SUPPLIER to find its mandates.
		return queryForList(definitionItemsSql(definitions),
				params(itemId, inspectionOrderId, "N/A", supplierId, "COMPLETE", "COMPLETE", "N", faiFlag));
	}

	/**
	 * The status of the supplier at the location; null when it is not a supplier.
	 */
	@Override
	public String selectSupplierStatus(String supplierId) {
		return (String) firstValue("SELECT STATUS FROM SFSQA_SUPPLIER WHERE SUPPLIER_ID = ? ", params(supplierId), "STATUS");
	}

	/**
	 * The work order the inspection order was raised from (ORDER_ID); an empty order id when there
	 * is none.
	 */
	@Override
	public Map selectWorkOrderFromInspection(String inspectionOrderId) {
		// As with the linked work order, the aggregate returns one row with nulls when the order
		// was not raised from a work order.
		String sql = "SELECT MIN(W.ORDER_ID) AS ORDER_ID, MIN(W.ORDER_NO) AS ORDER_NO FROM SFSQA_INSP_ORDER_DESC A "
				+ "JOIN SFWID_ORDER_DESC W ON W.ORDER_ID = A.ASSOCIATED_ORDER_ID WHERE A.INSP_ORDER_ID = ? ";
		return queryForMap(sql, params(inspectionOrderId));
	}

	/**
	 * The corrective actions past their required completion date that name the item or the part
	 * and the supplier location (CA_ID, ITEM_ID, SUPPLIER_ID, CA_TITLE, CA_REQ_COMPLETE_DATE)
	 * (item, location, part number).
	 */
	@Override
	public List selectoverdueCAInfo(String itemId, String supplierId, String partNo) {
		String sql = "SELECT DISTINCT C.CA_ID, I.ITEM_ID, L.SUPPLIER_ID, C.CA_TITLE, C.CA_REQ_COMPLETE_DATE FROM SFQA_CA_DESC C "
				+ "JOIN SFQA_CA_AFFECTED_ITEMS I ON I.CA_ID = C.CA_ID JOIN SFQA_CA_AFFECTED_SUPPLIERS S ON S.CA_ID = C.CA_ID "
				+ "JOIN SFSQA_SUPPLIER L ON (L.SUPPLIER_CODE = S.SUPPLIER_CODE OR L.SUPPLIER_ID = S.SUPPLIER_CODE) JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = I.ITEM_ID "
				+ "WHERE (I.ITEM_ID = ? OR M.PART_NO = ?) AND L.SUPPLIER_ID = ? AND C.CA_REQ_COMPLETE_DATE < " + getTimestampFunction()
				+ " AND C.CA_STATUS NOT IN (?, ?, ?) ORDER BY C.CA_ID ";
		return queryForList(sql, params(itemId, partNo, supplierId, "CLOSE", "CANCEL", "COMPLETE"));
	}

	/**
	 * Sets the data collection required flag of every inspection item of the order's optional
	 * steps (optional flag of the steps, order, new data collection required flag).
	 */
	@Override
	public int updateAllInspectionItemCDCRequiredFlag(String optionalFlag, String inspectionOrderId, String cdcRequiredFlag) {
		// Only items of steps whose OPTIONAL_FLAG equals the flag given change. A null flag on a
		// step never matches.
		String sql = "UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS I SET CDC_REQUIRED_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE I.INSP_ORDER_ID = ? AND EXISTS (SELECT 1 "
				+ "FROM SFSQA_INSP_ORDER_INSP_STEPS S WHERE S.INSP_ORDER_ID = I.INSP_ORDER_ID AND S.INSP_STEP_ID = I.INSP_STEP_ID "
				+ "AND S.OPTIONAL_FLAG = ?) ";
		return touched(inspectionOrderId,
				update(sql, params(cdcRequiredFlag, currentUser(), "UPDATED", inspectionOrderId, optionalFlag)));
	}

	/**
	 * Makes every step of the order with the old optional flag take the new one (new flag, order,
	 * old flag).
	 */
	@Override
	public int updateAllInspectionStepOptionalFlag(String optionalFlag, String inspectionOrderId, String oldOptionalFlag) {
		// A step with no optional flag counts as N, so oldOptionalFlag "N" also moves steps whose
		// flag is null.
		String sql = "UPDATE SFSQA_INSP_ORDER_INSP_STEPS SET OPTIONAL_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND COALESCE(OPTIONAL_FLAG, ?) = ? ";
		return touched(inspectionOrderId, update(sql, params(optionalFlag, currentUser(), "UPDATED", inspectionOrderId, "N",
				oldOptionalFlag)));
	}

	/**
	 * Gives the units of the as-worked bill of materials the new serial or lot number and ids of a
	 * unit of the item, as an installed part and as the parent of installed parts (new serial, new
	 * lot, item, serial id, lot id, new serial id, new lot id); a null new value keeps the old one.
	 */
	@Override
	public int updateAsWorkedBom(String newSerialNo, String newLotNo, String itemId, String serialId, String lotId,
			String newSerialId, String newLotId) {
		// Null new values keep the old ones. Rows are matched with "N/A" in place of null ids, so
		// a unit with no lot id matches a null lotId.
		String installed = "UPDATE SFWID_AS_WORKED_BOM SET SERIAL_NO = COALESCE(?, SERIAL_NO), LOT_NO = COALESCE(?, LOT_NO), "
				+ "SERIAL_ID = COALESCE(?, SERIAL_ID), LOT_ID = COALESCE(?, LOT_ID), UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE ASSIGNED_ITEM_ID = ? AND COALESCE(SERIAL_ID, ?) = COALESCE(?, ?) "
				+ "AND COALESCE(LOT_ID, ?) = COALESCE(?, ?) ";
		int rows = update(installed, params(newSerialNo, newLotNo, newSerialId, newLotId, currentUser(), "UPDATED", itemId, "N/A",
				serialId, "N/A", "N/A", lotId, "N/A"));
		String parent = "UPDATE SFWID_AS_WORKED_BOM SET PARENT_SERIAL_NO = COALESCE(?, PARENT_SERIAL_NO), "
				+ "PARENT_LOT_NO = COALESCE(?, PARENT_LOT_NO), PARENT_SERIAL_ID = COALESCE(?, PARENT_SERIAL_ID), "
				+ "PARENT_LOT_ID = COALESCE(?, PARENT_LOT_ID), UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PARENT_ITEM_ID = ? AND COALESCE(PARENT_SERIAL_ID, ?) = COALESCE(?, ?) "
				+ "AND COALESCE(PARENT_LOT_ID, ?) = COALESCE(?, ?) ";
		// The second statement renames the unit where it is the parent of installed parts. The
		// returned count is the sum of both statements.
		return rows + update(parent, params(newSerialNo, newLotNo, newSerialId, newLotId, currentUser(), "UPDATED", itemId, "N/A",
				serialId, "N/A", "N/A", lotId, "N/A"));
	}

	/**
	 * Gives the component units that discrepancy items name the new serial and lot number of a
	 * component unit (unit, component item, component unit, new serial, new lot, old serial, old
	 * lot).
	 */
	@Override
	public int updateComponentSerialLotNoDiscIdLineNo(String unitId, String componentItemId, String componentUnitId,
			String newSerialNo, String newLotNo, String oldSerialNo, String oldLotNo) {
		String sql = "UPDATE SFQA_DISC_COMPONENT_SERIAL SET SERIAL_NO = COALESCE(?, SERIAL_NO), LOT_NO = COALESCE(?, LOT_NO), "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE UNIT_ID = ? AND ITEM_ID = ? "
				+ "AND COMP_UNIT_ID = ? AND COALESCE(SERIAL_NO, ?) = COALESCE(?, ?) AND COALESCE(LOT_NO, ?) = COALESCE(?, ?) ";
		return update(sql, params(newSerialNo, newLotNo, currentUser(), "UPDATED", unitId, componentItemId, componentUnitId, "N/A",
				oldSerialNo, "N/A", "N/A", oldLotNo, "N/A"));
	}

	/**
	 * Sets the delivery number of the order (delivery number, order).
	 */
	@Override
	public void updateInspOrderDeliveryNo(String deliveryNo, String inspectionOrderId) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET DELIVERY_NO = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		// The row count is used only to decide whether to refresh the order's last-activity time.
		touched(inspectionOrderId, update(sql, params(deliveryNo, currentUser(), "UPDATED", inspectionOrderId)));
	}

	/**
	 * Moves every step of the order one place later, so a step can go first at execution order 0.
	 */
	@Override
	public int updateInspOrderInspStepsForExeOrder(String inspectionOrderId) {
		// Every step moves by one. For example, 0, 1, 2 become 1, 2, 3, which frees 0 for a new
		// first step.
		String sql = "UPDATE SFSQA_INSP_ORDER_INSP_STEPS SET EXE_ORDER = EXE_ORDER + 1, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(currentUser(), "UPDATED", inspectionOrderId)));
	}

	/**
	 * Sets the status of the given steps of the order (order, quoted step ids, status); the steps
	 * that become ACTIVE get their start date, IN QUEUE steps their queue date.
	 */
	@Override
	public void updateInspOrderStepStatus(String inspectionOrderId, String inspectionStepIds, String status) {
		List<String> steps = splitList(inspectionStepIds);
		// No step ids means nothing to update. An empty IN list is not valid SQL, so the statement
		// is not run.
		if (steps.isEmpty()) {
			return;
		}
		// The status is compared with ACTIVE and IN QUEUE in SQL, so one statement serves every
		// status. ACTIVE resets DATE_STARTED each time; other statuses keep both dates.
		String sql = "UPDATE SFSQA_INSP_ORDER_INSP_STEPS SET STATUS = ?, DATE_STARTED = CASE WHEN ? = ? THEN "
				+ getTimestampFunction() + " ELSE DATE_STARTED END, IN_QUEUE_DATE = CASE WHEN ? = ? THEN " + getTimestampFunction()
				+ " ELSE IN_QUEUE_DATE END, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID IN (" + placeholders(steps.size()) + ") ";
		touched(inspectionOrderId, update(sql, params(status, status, "ACTIVE", status, "IN QUEUE", currentUser(), "UPDATED",
				inspectionOrderId, steps)));
	}

	/**
	 * Sets the data collection required flag of the inspection items of the optional steps that
	 * come before the execution order (optional flag of the steps, order, new flag, execution
	 * order).
	 */
	@Override
	public int updateInspectionItemCDCRequiredFlag(String optionalFlag, String inspectionOrderId, String cdcRequiredFlag,
			Number executionOrder) {
		// As for every optional step, limited to steps strictly before the execution order.
		String sql = "UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS I SET CDC_REQUIRED_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE I.INSP_ORDER_ID = ? AND EXISTS (SELECT 1 "
				+ "FROM SFSQA_INSP_ORDER_INSP_STEPS S WHERE S.INSP_ORDER_ID = I.INSP_ORDER_ID AND S.INSP_STEP_ID = I.INSP_STEP_ID "
				+ "AND S.OPTIONAL_FLAG = ? AND S.EXE_ORDER < ?) ";
		return touched(inspectionOrderId, update(sql, params(cdcRequiredFlag, currentUser(), "UPDATED", inspectionOrderId,
				optionalFlag, executionOrder)));
	}

	/**
	 * Sets the status of an inspection item when it has the expected status (new status, order,
	 * step, item, inspection item, count, expected status).
	 */
	@Override
	public int updateInspectionItemStatus(String status, String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String expectedStatus) {
		// The update only happens while the item still has the expected status. A return of 0
		// means it was changed or did not exist.
		String sql = "UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND ITEM_ID = ? AND INSP_ITEM_ID = ? "
				+ "AND INSP_ITEM_COUNT = ? AND STATUS = ? ";
		return touched(inspectionOrderId, update(sql, params(status, currentUser(), "UPDATED", inspectionOrderId, inspectionStepId,
				itemId, inspectionItemId, inspectionItemCount, expectedStatus)));
	}

	/**
	 * Takes the quantity beyond what was ordered off the actual quantity of the order (order,
	 * excess quantity).
	 */
	@Override
	public int updateInspectionOrderActualQtyForCancelUDV(String inspectionOrderId, Number excessQty) {
		// A null actual quantity counts as 0 and a null excess takes nothing off. For example, 12
		// less an excess of 2 gives 10.
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET ACTUAL_QTY = COALESCE(ACTUAL_QTY, 0) - COALESCE(?, 0), UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(excessQty, currentUser(), "UPDATED", inspectionOrderId)));
	}

	/**
	 * Records the drawings, commodity classification, security groups and type an order took from
	 * its inspection definitions (order, part drawing/change, supplier part drawing/change,
	 * requirement group drawing/change, commodity jurisdiction, commodity classification, security
	 * groups, order type).
	 */
	@Override
	public int updateInspectionOrderDesc(String inspectionOrderId, String partDrawingNoChg, String supplierPartDrawingNoChg,
			String requirementGroupDrawingNoChg, String commodityJurisdiction, String commodityClassification,
			String securityGroup, String inspectionOrderType) {
		// INSP_ORDER_TYPE keeps its value when null is passed. The other columns are overwritten,
		// with null as well.
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET PART_DRAWING_NO_CHG = ?, SUPP_PART_DRAWING_NO_CHG = ?, "
				+ "REQ_GROUP_DRAWING_NO_CHG = ?, COMMODITY_JURISDICTION = ?, COMMODITY_CLASSIFICATION = ?, SECURITY_GROUP = ?, "
				+ "INSP_ORDER_TYPE = COALESCE(?, INSP_ORDER_TYPE), UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(partDrawingNoChg, supplierPartDrawingNoChg,
				requirementGroupDrawingNoChg, commodityJurisdiction, commodityClassification, securityGroup, inspectionOrderType,
				currentUser(), "UPDATED", inspectionOrderId)));
	}

	/**
	 * Updates the header of an order (order, responsible user, priority, scheduled start and end,
	 * priority date, user, the 35 user fields, receipt date, actual quantity, part drawing/change,
	 * commodity jurisdiction and classification, received location, receiving unit of measure,
	 * receipt number).
	 */
	@Override
	public int updateInspectionOrderHeader(String inspectionOrderId, String responsibleUserId, String scheduledPriority,
			Date scheduledStartDate, Date scheduledEndDate, Date priorityDate, String userName, String ucfInspOrderVch1,
			String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9,
			String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13,
			String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1,
			Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553,
			String ucfInspOrderVch40001, String ucfInspOrderVch40002, Date receiptDate, Number actualQty,
			String partDrawingNoChg, String commodityJurisdiction, String commodityClassification, String receivedLocation,
			String receivingUom, String receiptNo) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET RESP_USERID = ?, SCHED_PRIORITY = ?, SCHED_START_DATE = ?, SCHED_END_DATE = ?, "
				+ "PRIORITY_DATE = ?, UPDT_USERID = ?, " + setList(ORDER_UCF_COLUMNS) + "RECEIPT_DATE = ?, ACTUAL_QTY = ?, "
				+ "PART_DRAWING_NO_CHG = ?, COMMODITY_JURISDICTION = ?, COMMODITY_CLASSIFICATION = ?, RECEIVED_LOCATION = ?, "
				+ "RECEIVING_UOM = ?, RECEIPT_NO = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(responsibleUserId, scheduledPriority, scheduledStartDate,
				scheduledEndDate, priorityDate, userName, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4,
				ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10,
				ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1,
				ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2,
				ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3,
				ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553,
				ucfInspOrderVch40001, ucfInspOrderVch40002, receiptDate, actualQty, partDrawingNoChg, commodityJurisdiction,
				commodityClassification, receivedLocation, receivingUom, receiptNo, "UPDATED", inspectionOrderId)));
	}

	/**
	 * Moves a discrepancy item to another order (order, discrepancy, line, user).
	 */
	@Override
	public int updateInspectionOrderId(String inspectionOrderId, String discrepancyId, Number discrepancyLineNumber,
			String userName) {
		String sql = "UPDATE SFQA_DISC_ITEM SET INSP_ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(inspectionOrderId, userName, "UPDATED", discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Moves the open holds of a discrepancy item to another order (order, discrepancy, line, user).
	 */
	@Override
	public int updateInspectionOrderIdHold(String inspectionOrderId, String discrepancyId, Number discrepancyLineNumber,
			String userName) {
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET INSP_ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND HOLD_STATUS = ? ";
		return update(sql, params(inspectionOrderId, userName, "UPDATED", discrepancyId, discrepancyLineNumber, "OPEN"));
	}

	/**
	 * Updates a note of an order (order, step, note id, title, text, attached object, file name,
	 * user fields VCH1-5, FLAG1-3, NUM1-3, DATE1-2, VCH255_1-2, user).
	 */
	@Override
	public void updateInspectionOrderNote(String inspectionOrderId, String inspectionStepId, String noteId, String noteTitle,
			String noteText, String objectId, String fileName, String ucfInspOrderNoteVch1, String ucfInspOrderNoteVch2,
			String ucfInspOrderNoteVch3, String ucfInspOrderNoteVch4, String ucfInspOrderNoteVch5,
			String ucfInspOrderNoteFlag1, String ucfInspOrderNoteFlag2, String ucfInspOrderNoteFlag3,
			Number ucfInspOrderNoteNumber1, Number ucfInspOrderNoteNumber2, Number ucfInspOrderNoteNumber3,
			Date ucfInspOrderNoteDate1, Date ucfInspOrderNoteDate2, String ucfInspOrderNoteVch2551,
			String ucfInspOrderNoteVch2552, String userName) {
		String sql = "UPDATE SFSQA_INSP_ORDER_NOTES SET INSP_STEP_ID = ?, NOTE_TITLE = ?, NOTE_TEXT = ?, OBJECT_ID = ?, "
				+ "OBJECT_REFERENCE = ?, " + setList(NOTE_UCF_COLUMNS) + "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND NOTE_ID = ? ";
		update(sql, params(inspectionStepId, noteTitle, noteText, objectId, fileName, ucfInspOrderNoteVch1, ucfInspOrderNoteVch2,
				ucfInspOrderNoteVch3, ucfInspOrderNoteVch4, ucfInspOrderNoteVch5, ucfInspOrderNoteFlag1, ucfInspOrderNoteFlag2,
				ucfInspOrderNoteFlag3, ucfInspOrderNoteNumber1, ucfInspOrderNoteNumber2, ucfInspOrderNoteNumber3,
				ucfInspOrderNoteDate1, ucfInspOrderNoteDate2, ucfInspOrderNoteVch2551, ucfInspOrderNoteVch2552, userName,
				"UPDATED", inspectionOrderId, noteId));
	}

	/**
	 * Attaches an object to a note of an order (object, file name, user, order, note id).
	 */
	@Override
	public int updateInspectionOrderNoteAttachment(String objectId, String fileName, String userName, String inspectionOrderId,
			String noteId) {
		String sql = "UPDATE SFSQA_INSP_ORDER_NOTES SET OBJECT_ID = ?, OBJECT_REFERENCE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND NOTE_ID = ? ";
		return update(sql, params(objectId, fileName, userName, "UPDATED", inspectionOrderId, noteId));
	}

	/**
	 * Opens or closes a note of an order (order, note id, status).
	 */
	@Override
	public void updateInspectionOrderNoteStatus(String inspectionOrderId, String noteId, String status) {
		String sql = "UPDATE SFSQA_INSP_ORDER_NOTES SET NOTE_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND NOTE_ID = ? ";
		update(sql, params(status, currentUser(), "UPDATED", inspectionOrderId, noteId));
	}

	/**
	 * Replaces the attached object of a note of an order (new object, current object, order, note
	 * id, new file name); a null new object removes the attachment.
	 */
	@Override
	public int updateInspectionOrderNotes(String newObjectId, String objectId, String inspectionOrderId, String noteId,
			String fileName) {
		String sql = "UPDATE SFSQA_INSP_ORDER_NOTES SET OBJECT_ID = ?, OBJECT_REFERENCE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE OBJECT_ID = ? AND INSP_ORDER_ID = ? AND NOTE_ID = ? ";
		return update(sql, params(newObjectId, fileName, currentUser(), "UPDATED", objectId, inspectionOrderId, noteId));
	}

	/**
	 * Records the receipt of an order (order, actual quantity, user, receipt date, receipt number,
	 * received location, receiving unit of measure).
	 */
	@Override
	public int updateInspectionOrderReceiptInformation(String inspectionOrderId, Number actualQty, String userName,
			Date receiptDate, String receiptNo, String receivedLocation, String receivingUom) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET ACTUAL_QTY = ?, RECEIPT_DATE = ?, RECEIPT_NO = ?, RECEIVED_LOCATION = ?, "
				+ "RECEIVING_UOM = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(actualQty, receiptDate, receiptNo, receivedLocation, receivingUom,
				userName, "UPDATED", inspectionOrderId)));
	}

	/**
	 * Sets the rejected quantity of an order (order, quantity, user).
	 */
	@Override
	public int updateInspectionOrderRejectedQty(String inspectionOrderId, Number rejectedQty, String userName) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET REJECTED_QTY = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(rejectedQty, userName, "UPDATED", inspectionOrderId)));
	}

	/**
	 * Sets the resume flag of an order (order, flag, user).
	 */
	@Override
	public int updateInspectionOrderResumeFlag(String inspectionOrderId, String resumeFlag, String userName) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET RESUME_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(resumeFlag, userName, "UPDATED", inspectionOrderId)));
	}

	/**
	 * Gives units of the item on the order the serial and lot ids of the work order that produced
	 * them (serial id, lot id, order, item, unit: null for every unit); a null id keeps the unit's
	 * own.
	 */
	@Override
	public int updateInspectionOrderSerialLotIds(String serialId, String lotId, String inspectionOrderId, String itemId,
			String unitId) {
		// Null ids keep the unit's own. A null unit updates every unit of the item except the
		// "N/A" unit, and the unit is bound twice for that test.
		String sql = "UPDATE SFSQA_INSP_ORDER_UNITS SET SERIAL_ID = COALESCE(?, SERIAL_ID), LOT_ID = COALESCE(?, LOT_ID), "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? "
				+ "AND ITEM_ID = ? AND UNIT_ID <> ? AND (? IS NULL OR UNIT_ID = ?) ";
		// "N/A" is left out so the order-level unit keeps no serial or lot id.
		return update(sql, params(serialId, lotId, currentUser(), "UPDATED", inspectionOrderId, itemId, "N/A", unitId, unitId));
	}

	/**
	 * Sets the split flag of an order (order, flag, user).
	 */
	@Override
	public int updateInspectionOrderSplitFlag(String inspectionOrderId, String splitFlag, String userName) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET SPLIT_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(splitFlag, userName, "UPDATED", inspectionOrderId)));
	}

	/**
	 * Sets the status of an order (status, order); an order that becomes ACTIVE gets its start
	 * date.
	 */
	@Override
	public int updateInspectionOrderStatus(String status, String inspectionOrderId) {
		// DATE_STARTED is set only the first time the order becomes ACTIVE; later changes keep it.
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET STATUS = ?, DATE_STARTED = CASE WHEN ? = ? AND DATE_STARTED IS NULL THEN "
				+ getTimestampFunction() + " ELSE DATE_STARTED END, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(status, status, "ACTIVE", currentUser(), "UPDATED",
				inspectionOrderId)));
	}

	/**
	 * Puts the started steps of a new (split or resumed) order back to the status given (order,
	 * status, user, action recorded as the last action).
	 */
	@Override
	public int updateInspectionOrderStepStatus(String inspectionOrderId, String status, String userName, String action) {
		// Only ACTIVE and IN QUEUE steps are reset, and their start dates are cleared. The
		// caller's action is written as LAST_ACTION instead of UPDATED.
		String sql = "UPDATE SFSQA_INSP_ORDER_INSP_STEPS SET STATUS = ?, DATE_STARTED = NULL, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND STATUS IN (?, ?) ";
		return touched(inspectionOrderId, update(sql, params(status, userName, action, inspectionOrderId, "ACTIVE", "IN QUEUE")));
	}

	/**
	 * Sets the status of the given steps of the order (status, order, quoted step ids).
	 */
	@Override
	public int updateInspectionOrderStepsStatus(String status, String inspectionOrderId, String inspectionStepIds) {
		List<String> steps = splitList(inspectionStepIds);
		// An empty IN list is not valid SQL, so no step ids return 0 without a statement.
		if (steps.isEmpty()) {
			return 0;
		}
		String sql = "UPDATE SFSQA_INSP_ORDER_INSP_STEPS SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID IN (" + placeholders(steps.size()) + ") ";
		return touched(inspectionOrderId, update(sql, params(status, currentUser(), "UPDATED", inspectionOrderId, steps)));
	}

	/**
	 * Makes the steps before the execution order with the old optional flag take the new one
	 * (new flag, order, old flag, execution order).
	 */
	@Override
	public int updateInspectionStepOptionalFlag(String optionalFlag, String inspectionOrderId, String oldOptionalFlag,
			Number executionOrder) {
		// As for every step, null flags count as N. Only steps strictly before the execution order
		// change.
		String sql = "UPDATE SFSQA_INSP_ORDER_INSP_STEPS SET OPTIONAL_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND COALESCE(OPTIONAL_FLAG, ?) = ? AND EXE_ORDER < ? ";
		return touched(inspectionOrderId, update(sql, params(optionalFlag, currentUser(), "UPDATED", inspectionOrderId, "N",
				oldOptionalFlag, executionOrder)));
	}

	/**
	 * Gives the steps of the order in the expected status that have no inspection items the new
	 * status (new status, order, expected status).
	 */
	@Override
	public int updateInspectionStepStatus3(String status, String inspectionOrderId, String expectedStatus) {
		// Only steps with no inspection items change, for example to close a step that has nothing
		// to inspect.
		String sql = "UPDATE SFSQA_INSP_ORDER_INSP_STEPS S SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE S.INSP_ORDER_ID = ? AND S.STATUS = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I WHERE I.INSP_ORDER_ID = S.INSP_ORDER_ID AND I.INSP_STEP_ID = S.INSP_STEP_ID) ";
		return touched(inspectionOrderId, update(sql, params(status, currentUser(), "UPDATED", inspectionOrderId, expectedStatus)));
	}

	/**
	 * Gives the units of the item with the old lot on the given orders the new lot (item, old lot,
	 * new lot, quoted order ids).
	 */
	@Override
	public int updateLotNo(String itemId, String oldLotNo, String newLotNo, String inspectionOrderIds) {
		List<String> orders = splitList(inspectionOrderIds);
		// Without order ids nothing is updated and 0 is returned, since an empty IN list is not
		// valid SQL.
		if (orders.isEmpty()) {
			return 0;
		}
		String sql = "UPDATE SFSQA_INSP_ORDER_UNITS SET LOT_NO = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE ITEM_ID = ? AND LOT_NO = ? AND INSP_ORDER_ID IN (" + placeholders(orders.size()) + ") ";
		return update(sql, params(newLotNo, currentUser(), "UPDATED", itemId, oldLotNo, orders));
	}

	/**
	 * Gives the units of the item with the old lot the new lot, on every order; for serial and lot
	 * controlled items only the units with one of the serial numbers (item, old lot, new lot,
	 * quoted serial numbers, serial and lot controlled).
	 */
	@Override
	public int updateLotNo(String itemId, String oldLotNo, String newLotNo, String serialNos, boolean serialLotControlled) {
		List<String> serials = splitList(serialNos);
		StringBuffer sql = new StringBuffer("UPDATE SFSQA_INSP_ORDER_UNITS SET LOT_NO = ?, UPDT_USERID = ?, TIME_STAMP = ")
				.append(getTimestampFunction()).append(", LAST_ACTION = ? WHERE ITEM_ID = ? AND LOT_NO = ? ");
		List<Object> values = new ArrayList<Object>(Arrays.<Object> asList(newLotNo, currentUser(), "UPDATED", itemId, oldLotNo));
		// Without serial and lot control, every unit of the item with the old lot changes, on
		// every order.
		if (serialLotControlled) {
			sql.append("AND SERIAL_NO IN (").append(placeholders(Math.max(1, serials.size()))).append(") ");
			values.add(serials);
		}
		return update(sql.toString(), params(values.toArray()));
	}

	/**
	 * Gives the units of a discrepancy item with the old lot the new lot, also as the parent lot
	 * of its component units (discrepancy, line, old lot, new lot).
	 */
	@Override
	public int updateLotNoDiscIdLineNo(String discrepancyId, Number discrepancyLineNumber, String oldLotNo, String newLotNo) {
		String sql = "UPDATE SFQA_DISC_ITEM_SERIAL SET LOT_NO = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND LOT_NO = ? ";
		// The discrepancy units are renamed first, then the component units whose parent has the
		// old lot. The sum of both counts is returned.
		int rows = update(sql, params(newLotNo, currentUser(), "UPDATED", discrepancyId, discrepancyLineNumber, oldLotNo));
		String components = "UPDATE SFQA_DISC_COMPONENT_SERIAL SET PARENT_LOT_NO = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PARENT_LOT_NO = ? ";
		return rows + update(components, params(newLotNo, currentUser(), "UPDATED", discrepancyId, discrepancyLineNumber, oldLotNo));
	}

	/**
	 * Makes an order that was split from an order come from the order split from it instead
	 * (order, new original order, user).
	 */
	@Override
	public int updateOriginalIOForAlreadySplitIO(String inspectionOrderId, String originalInspectionOrderId, String userName) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET ORIGINAL_INSP_ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return update(sql, params(originalInspectionOrderId, userName, "UPDATED", inspectionOrderId));
	}

	/**
	 * Takes the quantity moved to another order off the actual quantity of the original order
	 * (order, quantity, user).
	 */
	@Override
	public int updateOriginalInspectionOrderActualQty(String inspectionOrderId, Number movedQty, String userName) {
		// A null actual quantity stays null instead of turning negative. For example, 10 less a
		// moved 3 gives 7, and a null moved quantity takes nothing off.
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET ACTUAL_QTY = CASE WHEN ACTUAL_QTY IS NULL THEN NULL ELSE ACTUAL_QTY - COALESCE(?, 0) "
				+ "END, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(movedQty, userName, "UPDATED", inspectionOrderId)));
	}

	/**
	 * Takes the rejected units moved to another order off the rejected quantity of the original
	 * order (order, quantity, user).
	 */
	@Override
	public int updateOriginalInspectionOrderRejectedQty(String inspectionOrderId, Number movedQty, String userName) {
		// The result never goes below 0. For example, REJECTED_QTY 3 less a moved 5 gives 0, and 7
		// less 2 gives 5. A null rejected quantity counts as 0.
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET REJECTED_QTY = CASE WHEN COALESCE(REJECTED_QTY, 0) - COALESCE(?, 0) < 0 THEN 0 "
				+ "ELSE COALESCE(REJECTED_QTY, 0) - COALESCE(?, 0) END, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		// movedQty is bound twice because the subtraction appears in both the test and the result
		// of the CASE.
		return touched(inspectionOrderId, update(sql, params(movedQty, movedQty, userName, "UPDATED", inspectionOrderId)));
	}

	/**
	 * Updates the product verification settings of a definition revision for a supplier location
	 * (item, owner, location, revision, required flag, pending, in-process and complete
	 * quantities); completing the verification records the date.
	 */
	@Override
	public int updatePPVInfo(String itemId, String ownerCode, String locationId, Number inspectionDefinitionRevision,
			String ppvRequiredFlag, Number ppvPendingQty, Number ppvInProcessQty, Number ppvCompleteQty) {
		// SET expressions read the row as it was before the update. The date is therefore stamped
		// only when the new complete quantity is above the old one. For example, 2 to 3 stamps it,
		// while 3 to 3 or 3 to 0 keeps the old date.
		String sql = "UPDATE SFSQA_INSP_DEF_PPV_INFO SET PPV_REQ_FLAG = ?, PPV_PENDING_QTY = ?, PPV_INPROCESS_QTY = ?, "
				+ "PPV_COMPLETE_QTY = ?, LAST_PPV_COMPLETE_DATE = CASE WHEN COALESCE(?, 0) > COALESCE(PPV_COMPLETE_QTY, 0) THEN "
				+ getTimestampFunction() + " ELSE LAST_PPV_COMPLETE_DATE END, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE ITEM_ID = ? AND OWNER_CODE = ? AND LOCATION_ID = ? AND INSP_DEF_REV = ? ";
		// ppvCompleteQty is bound twice: once as the new value and once for the CASE comparison
		// with the stored one.
		return update(sql, params(ppvRequiredFlag, ppvPendingQty, ppvInProcessQty, ppvCompleteQty, ppvCompleteQty, currentUser(),
				"UPDATED", itemId, ownerCode, locationId, inspectionDefinitionRevision));
	}

	/**
	 * Puts the steps of the order marked REPEAT back to PENDING, so they run again.
	 */
	@Override
	public int updateRepeatInspectionStepStatus(String inspectionOrderId) {
		// Both dates are cleared so the repeated step starts afresh.
		String sql = "UPDATE SFSQA_INSP_ORDER_INSP_STEPS SET STATUS = ?, DATE_STARTED = NULL, DATE_COMPLETED = NULL, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND STATUS = ? ";
		return touched(inspectionOrderId, update(sql, params("PENDING", currentUser(), "UPDATED", inspectionOrderId, "REPEAT")));
	}

	/**
	 * Assigns an order to a user (user making the change, responsible user, order).
	 */
	@Override
	public int updateResponsibleUserId(String userName, String responsibleUserId, String inspectionOrderId) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET RESP_USERID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(responsibleUserId, userName, "UPDATED", inspectionOrderId)));
	}

	/**
	 * Updates the schedule of an order (order, audit coordinator, scheduled start and end,
	 * priority, revised start and end, user, the 35 user fields).
	 */
	@Override
	public int updateScheduleInformation(String inspectionOrderId, String auditCoordinatorUserId, Date scheduledStartDate,
			Date scheduledEndDate, String scheduledPriority, Date revisedStartDate, Date revisedEndDate, String userName,
			String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4,
			String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8,
			String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12,
			String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1,
			Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
			Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4,
			Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3,
			String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
			String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET AUDIT_COORDINATOR_USERID = ?, SCHED_START_DATE = ?, SCHED_END_DATE = ?, "
				+ "SCHED_PRIORITY = ?, REVISED_START_DATE = ?, REVISED_END_DATE = ?, UPDT_USERID = ?, " + setList(ORDER_UCF_COLUMNS)
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return touched(inspectionOrderId, update(sql, params(auditCoordinatorUserId, scheduledStartDate, scheduledEndDate,
				scheduledPriority, revisedStartDate, revisedEndDate, userName, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3,
				ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9,
				ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15,
				ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1,
				ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2,
				ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552,
				ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002, "UPDATED", inspectionOrderId)));
	}

	/**
	 * Sets the serial and lot ids of a unit (unit, item, serial id, lot id).
	 */
	@Override
	public int updateSerialIdLotId(String unitId, String itemId, String serialId, String lotId) {
		String sql = "UPDATE SFSQA_INSP_ORDER_UNITS SET SERIAL_ID = ?, LOT_ID = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE UNIT_ID = ? AND ITEM_ID = ? ";
		return update(sql, params(serialId, lotId, currentUser(), "UPDATED", unitId, itemId));
	}

	/**
	 * Gives the as-worked units of the part with the old serial and lot the new ones (part number,
	 * old serial, old lot, new serial, new lot); a null new value keeps the old one.
	 */
	@Override
	public int updateSerialLotNoAsWorkedItem(String partNo, String oldSerialNo, String oldLotNo, String newSerialNo,
			String newLotNo) {
		String sql = "UPDATE SFWID_AS_WORKED_ITEM SET SERIAL_NO = COALESCE(?, SERIAL_NO), LOT_NO = COALESCE(?, LOT_NO), "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE PART_NO = ? "
				+ "AND COALESCE(SERIAL_NO, ?) = COALESCE(?, ?) AND COALESCE(LOT_NO, ?) = COALESCE(?, ?) ";
		return update(sql, params(newSerialNo, newLotNo, currentUser(), "UPDATED", partNo, "N/A", oldSerialNo, "N/A", "N/A",
				oldLotNo, "N/A"));
	}

	/**
	 * Sets the serial number of a unit (unit, item, serial number).
	 */
	@Override
	public int updateSerialNo(String unitId, String itemId, String serialNo) {
		String sql = "UPDATE SFSQA_INSP_ORDER_UNITS SET SERIAL_NO = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE UNIT_ID = ? AND ITEM_ID = ? ";
		return update(sql, params(serialNo, currentUser(), "UPDATED", unitId, itemId));
	}

	/**
	 * Gives the unit of a discrepancy item with the old serial and lot the new serial number and
	 * ids (new serial, new serial id, new lot id, old serial, old lot, part number, discrepancy,
	 * line).
	 */
	@Override
	public int updateSerialNoDiscIdLineNo(String newSerialNo, String newSerialId, String newLotId, String oldSerialNo,
			String oldLotNo, String partNo, String discrepancyId, Number discrepancyLineNumber) {
		// A discrepancy unit without a part number is also renamed. A null old lot matches units
		// with no lot.
		String sql = "UPDATE SFQA_DISC_ITEM_SERIAL SET SERIAL_NO = ?, SERIAL_ID = COALESCE(?, SERIAL_ID), LOT_ID = COALESCE(?, LOT_ID), "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND SERIAL_NO = ? AND COALESCE(LOT_NO, ?) = COALESCE(?, ?) AND (PART_NO IS NULL OR PART_NO = ?) ";
		return update(sql, params(newSerialNo, newSerialId, newLotId, currentUser(), "UPDATED", discrepancyId,
				discrepancyLineNumber, oldSerialNo, "N/A", oldLotNo, "N/A", partNo));
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public boolean selectSerialNumberExists(String inspectionOrderId, String serialNo) {
		throw notCalled("selectSerialNumberExists");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public boolean selectLotNumberExistsForOtherItemRev(String inspectionOrderId, String itemNo, String lotNo) {
		throw notCalled("selectLotNumberExistsForOtherItemRev");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public boolean selectLotNumberExists(String inspectionOrderId, String lotNo) {
		throw notCalled("selectLotNumberExists");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public boolean selectLotNumberExistsForOtherSupplier(String inspectionOrderId, String supplierCode, String lotNo) {
		throw notCalled("selectLotNumberExistsForOtherSupplier");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public Date selectRandomIncludeMaxDate(String inspectionPlanNo, String inspectionPlanRev, String stepNo, String sequenceNo) {
		throw notCalled("selectRandomIncludeMaxDate");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public Date selectRandomExcludeMinDate(String inspectionPlanNo, String inspectionPlanRev, String stepNo, String sequenceNo) {
		throw notCalled("selectRandomExcludeMinDate");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public Map selectInspectionPlanStepInclusionControl(String inspectionOrderId, Number inspOrderRev, String itemNo, Number poNo) {
		throw notCalled("selectInspectionPlanStepInclusionControl");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public int updateInspectionOrderItemStatus(String inspectionOrderId, String stepNo) {
		throw notCalled("updateInspectionOrderItemStatus");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public int updateInspectionStepStatusAndDateCompleted(String inspectionOrderId, Date dateComplete, String status) {
		throw notCalled("updateInspectionStepStatusAndDateCompleted");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public boolean selectItemPreviousRevisionExists(String previousRev) {
		throw notCalled("selectItemPreviousRevisionExists");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public List selectoverdueCAInfo() {
		throw notCalled("selectoverdueCAInfo");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public List selectInspectionOrderinfo(String serialNo, String inspectionPlanNo, String buyerCode) {
		throw notCalled("selectInspectionOrderinfo");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public boolean selectInspectionOrderExists(String ioStatus, String buyerCode, String sqaPlanner, String vendorId) {
		throw notCalled("selectInspectionOrderExists");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public String selectOrderId(String itemNo, Number po) {
		throw notCalled("selectOrderId");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public Date selectLastMfgInspOrderDateComplete(String itemNo, String itemRev) {
		throw notCalled("selectLastMfgInspOrderDateComplete");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public List selectOpenInspOrders(String itemNo, String itemRev, String supplierCode) {
		throw notCalled("selectOpenInspOrders");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public String selectInspectionOrderType(String itemNo) {
		throw notCalled("selectInspectionOrderType");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public int updateInspectionOrderUnitsLotNo(String oldLotNo, String newLotNo, String serialNo, String itemNo) {
		throw notCalled("updateInspectionOrderUnitsLotNo");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public Map selectRandomizationInclusionInfo(String parentSerialNumber, String parentLot, String parentPart, String parentRev) {
		throw notCalled("selectRandomizationInclusionInfo");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public void insertRandomizationInclusionInfo(String supplierCode, String inspCellId, String itemNo, String description, Number partRev, String unit, Number probabilityData) {
		throw notCalled("insertRandomizationInclusionInfo");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public void updateRandomizationInclusionInfo(String parentPart, String parentRev, String parentSerialNumber, String parentLot, Number probabilityData, String unit, Number effLotSize) {
		throw notCalled("updateRandomizationInclusionInfo");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public void deleteRandomizationInclusionInfo(String parentPart, String parentRev, String parentSerialNumber, String parentLot, Number effLotSize) {
		throw notCalled("deleteRandomizationInclusionInfo");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public Number selectDIObsolateUnitsCount(String payId, Number poLine) {
		throw notCalled("selectDIObsolateUnitsCount");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public String selectInspOrderType(String inspectionOrderId) {
		throw notCalled("selectInspOrderType");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public Map selectLastInspectionOrderForSerial(String salesOrderNo, String poNo, String deliveryNo) {
		throw notCalled("selectLastInspectionOrderForSerial");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public boolean selectMfgIoExistsForSameUnits(String lotNo, String contactData, String operationNo) {
		throw notCalled("selectMfgIoExistsForSameUnits");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public int updateResponsibleLocationId(String inspectionOrderId, String relatedStepNo, String locationId) {
		throw notCalled("updateResponsibleLocationId");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public List selectInspectionOrderForItemSupplier(String orderNo, String lotNo, String supplierCode, Number inspectionPlanNo, String dateFormat) {
		throw notCalled("selectInspectionOrderForItemSupplier");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public List selectDiscrepancyComponentInformation(String discId, Number lineNo, String optionalFlag) {
		throw notCalled("selectDiscrepancyComponentInformation");
	}

	/**
	 * Nothing calls this method.
	 */
	@Override
	public boolean isInspPlanContainsNonPpvSteps(String inspectionPlanNo, Number inspectionPlanRev) {
		throw notCalled("isInspPlanContainsNonPpvSteps");
	}

	/**
	 * Closes every open hold of a step, whatever its type, keeping the notes given (order, step,
	 * user, notes).
	 */
	@Override
	public int updateInspectionStepHoldsClosed(String inspectionOrderId, String inspectionStepId, String userName, String notes) {
		// Every open hold of the step closes and gets its end date. A null note keeps the hold's
		// own notes.
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, NOTES = COALESCE(?, NOTES), ACTUAL_END_DATE = "
				+ getTimestampFunction() + ", UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND HOLD_STATUS = ? ";
		return touched(inspectionOrderId, update(sql, params("CLOSED", notes, userName, "UPDATED", inspectionOrderId,
				inspectionStepId, "OPEN")));
	}

	/**
	 * The open data collection slots (PENDING, IN QUEUE, ACTIVE, IN PROCESS, REPEAT) of one pass of
	 * an inspection item.
	 */
	@Override
	public int selectOpenDataCollectionSlotCount(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount) {
		String sql = "SELECT COUNT(*) FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? "
				+ "AND ITEM_ID = ? AND INSP_ITEM_ID = ? AND INSP_ITEM_COUNT = ? AND STATUS IN (?, ?, ?, ?, ?) ";
		return queryForInt(sql, params(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
				"PENDING", "IN QUEUE", "ACTIVE", "IN PROCESS", "REPEAT"));
	}

	/**
	 * One pass of an inspection item of an order; an empty map when there is none.
	 */
	@Override
	public Map selectInspectionOrderInspectionItem(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount) {
		String sql = "SELECT * FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND ITEM_ID = ? "
				+ "AND INSP_ITEM_ID = ? AND INSP_ITEM_COUNT = ? ";
		Map row = firstRow(sql, params(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount));
		// Callers get an empty map instead of null when the pass does not exist.
		return row == null ? new HashMap() : row;
	}

	/**
	 * The latest pass of each inspection item of a step, leaving out the excluded items, in the
	 * order of the item sequence.
	 */
	@Override
	public List selectLatestStepInspectionItems(String inspectionOrderId, String inspectionStepId) {
		// Only the highest count of each inspection item is returned. Items with a status
		// beginning EXCLUDE are left out.
		String sql = "SELECT I.* FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I WHERE I.INSP_ORDER_ID = ? AND I.INSP_STEP_ID = ? "
				+ "AND I.STATUS NOT LIKE ? AND I.INSP_ITEM_COUNT = (SELECT MAX(L.INSP_ITEM_COUNT) "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS L WHERE L.INSP_ORDER_ID = I.INSP_ORDER_ID AND L.INSP_STEP_ID = I.INSP_STEP_ID "
				+ "AND L.ITEM_ID = I.ITEM_ID AND L.INSP_ITEM_ID = I.INSP_ITEM_ID) ORDER BY I.ITEM_ID, I.INSP_ITEM_SEQ_NO ";
		return queryForList(sql, params(inspectionOrderId, inspectionStepId, "EXCLUDE%"));
	}

	// ------------------------------------------------------------------ helpers

	/** The user-configurable columns of an inspection order note. */
	private static final String NOTE_UCF_COLUMNS = "UCF_INSP_ORDER_NOTE_VCH1, UCF_INSP_ORDER_NOTE_VCH2, UCF_INSP_ORDER_NOTE_VCH3, "
			+ "UCF_INSP_ORDER_NOTE_VCH4, UCF_INSP_ORDER_NOTE_VCH5, UCF_INSP_ORDER_NOTE_FLAG1, UCF_INSP_ORDER_NOTE_FLAG2, "
			+ "UCF_INSP_ORDER_NOTE_FLAG3, UCF_INSP_ORDER_NOTE_NUM1, UCF_INSP_ORDER_NOTE_NUM2, UCF_INSP_ORDER_NOTE_NUM3, "
			+ "UCF_INSP_ORDER_NOTE_DATE1, UCF_INSP_ORDER_NOTE_DATE2, UCF_INSP_ORDER_NOTE_VCH255_1, UCF_INSP_ORDER_NOTE_VCH255_2";

	/**
	 * An inspection order (A) as the screens read it: every column, the supplier location as
	 * SUPPLIER_ID with its code, the part, the purchase order number, the drawing number and change
	 * taken apart from PART_DRAWING_NO_CHG, the obsolete quantity, the step the order is at
	 * (INSP_STEP_ID) and the first real unit (UNIT_ID, SERIAL_NO, LOT_NO, SERIAL_ID, LOT_ID,
	 * SAMPLE_NO). Placeholders: the step statuses ACTIVE and IN QUEUE, then "N/A" for the units.
	 */
	private static final String ORDER_SELECT = "SELECT A.*, A.RESP_LOCATION_ID AS SUPPLIER_ID, S.SUPPLIER_CODE, M.PART_NO, "
			+ "M.PART_CHG, M.PART_TITLE, P.PO_NUMBER, CASE WHEN INSTR(A.PART_DRAWING_NO_CHG, '/') > 0 THEN "
			+ "SUBSTR(A.PART_DRAWING_NO_CHG, 1, INSTR(A.PART_DRAWING_NO_CHG, '/') - 1) ELSE A.PART_DRAWING_NO_CHG END AS DRAWING_NO, "
			+ "CASE WHEN INSTR(A.PART_DRAWING_NO_CHG, '/') > 0 THEN SUBSTR(A.PART_DRAWING_NO_CHG, INSTR(A.PART_DRAWING_NO_CHG, '/') + 1) "
			+ "END AS DRAWING_CHG, COALESCE(A.STOP_QTY, 0) + COALESCE(A.CANCEL_QTY, 0) + COALESCE(A.SCRAP_QTY, 0) "
			+ "+ COALESCE(A.RETURN_QTY, 0) + COALESCE(A.REPLACE_QTY, 0) + COALESCE(A.SPLIT_QTY, 0) AS INSP_ORDER_OBS_QTY, "
			+ "(SELECT MIN(T.INSP_STEP_ID) FROM SFSQA_INSP_ORDER_INSP_STEPS T WHERE T.INSP_ORDER_ID = A.INSP_ORDER_ID "
			+ "AND T.STATUS IN (?, ?)) AS INSP_STEP_ID, U.UNIT_ID, U.SERIAL_NO, U.LOT_NO, U.SERIAL_ID, U.LOT_ID, U.SAMPLE_NO "
			+ "FROM SFSQA_INSP_ORDER_DESC A LEFT OUTER JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_ID = A.RESP_LOCATION_ID "
			+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = A.ITEM_ID LEFT OUTER JOIN SFSQA_PO_HDR P ON P.PO_ID = A.PO_ID "
			+ "LEFT OUTER JOIN SFSQA_INSP_ORDER_UNITS U ON U.INSP_ORDER_ID = A.INSP_ORDER_ID AND U.ITEM_ID = A.ITEM_ID "
			+ "AND U.UNIT_ID = (SELECT MIN(V.UNIT_ID) FROM SFSQA_INSP_ORDER_UNITS V WHERE V.INSP_ORDER_ID = A.INSP_ORDER_ID "
			+ "AND V.ITEM_ID = A.ITEM_ID AND V.UNIT_ID <> ?) ";

	/**
	 * The product verification settings of the complete part definitions of an item for a
	 * location (P with revision R). Placeholders: item, owner, location, status COMPLETE.
	 */
	private static final String PPV_SELECT = "SELECT P.PPV_REQ_FLAG, P.PPV_QTY, P.PPV_TYPE, P.PPV_PENDING_QTY, P.PPV_INPROCESS_QTY, "
			+ "P.PPV_COMPLETE_QTY, P.INSP_DEF_REV, R.DRAWING_NO, R.DRAWING_CHG FROM SFSQA_INSP_DEF_PPV_INFO P "
			+ "JOIN SFSQA_INSP_DEFINITION_REV R ON R.ITEM_ID = P.ITEM_ID AND R.OWNER_CODE = P.OWNER_CODE AND R.INSP_DEF_REV = P.INSP_DEF_REV "
			+ "WHERE P.ITEM_ID = ? AND P.OWNER_CODE = ? AND P.LOCATION_ID = ? AND R.STATUS = ? ";

	/** The values of the placeholders of ORDER_SELECT followed by the order id. */
	private static Object[] orderSelectValues(String inspectionOrderId) {
		// These fill, in order, the two step statuses of INSP_STEP_ID, the "N/A" left out of the
		// first unit, and the WHERE that callers append.
		return new Object[] { "ACTIVE", "IN QUEUE", "N/A", inspectionOrderId };
	}

	/**
	 * The inspection items of definition revisions (R, items A) that apply to the steps of an
	 * order (S), as an order item is created from them, with the definition they come from
	 * (DEF_ITEM_ID, OWNER_CODE, INSP_DEF_REV) and its drawing, commodity and security group; items
	 * the order already has are left out. Placeholders: the order's item, the order, those of the
	 * condition on R, then the default FAI flag and the FAI flag pattern. Shared with the DAO of
	 * inspection order items, which selects the items of purchase order clause mandates with it.
	 */
	private String definitionItemsSql(String definitionCondition) {
		// This delegates to the static form so another DAO can build the same statement without an
		// instance.
		return definitionItemsSql(getTimestampFunction(), definitionCondition);
	}

	/**
	 * The statement of {@link #definitionItemsSql(String)} with the database's timestamp function.
	 */
	static String definitionItemsSql(String timestampFunction, String definitionCondition) {
		// Items are left out when the order's step already has an item with the same inspection
		// item id, whatever definition it came from. The order's item is returned as ITEM_ID,
		// while DEF_ITEM_ID keeps the definition's item, which is "N/A" for mandate definitions.
		return "SELECT S.INSP_STEP_ID, ? AS ITEM_ID, A.INSP_ITEM_ID, A.INSP_ITEM_NAME_ID, A.STATUS, A.CLASS, "
				+ "A.PERFERRED_INSP_METHOD AS INSPECTION_METHOD, A.VALIDATE_RESULT_FLAG, A.FAI_INSPECTION_FLAG, A.CDC_REQUIRED_FLAG, "
				+ "A.FLIGHT_SAFETY_FLAG, A.SAMPLE_RULE_ID, D.INSP_ITEM_SEQ_NO, A.UOM, U.FORMAT, A.MASTER_SUB_FLAG, A.UPPER_LIMIT, "
				+ "A.LOWER_LIMIT, A.CERT, A.RESULT_ID, A.INSP_ITEM_GROUPING, A.MASTER_INSP_ITEM_ID, A.INSP_ITEM_DESC, A.TARGET_VALUE, "
				+ "A.SLIDE_ID, A.SLIDE_EMBEDDED_REF_ID, SR.SAMPLE_PLAN_ID, SR.SR_TYPE, A.IC_FLAG, A.AQL, A.FREQUENCY, A.OBS_DATE, "
				+ timestampFunction + " AS CURRENT_SYSDATE, " + prefixed("A.", ucf("UCF_II_")) + ", A.IS_ALTERNATE_ASSIGNED, "
				+ "(SELECT MIN(X.INSP_ITEM_ID) FROM SFSQA_INSP_DEF_II_ALT_XREF X WHERE X.ITEM_ID = A.ITEM_ID "
				+ "AND X.OWNER_CODE = A.OWNER_CODE AND X.INSP_DEF_REV = A.INSP_DEF_REV AND X.ALT_INSP_ITEM_ID = A.INSP_ITEM_ID) "
				+ "AS ALT_OF_INSP_ITEM_ID, A.DAT_COL_TYPE, A.TEMPLATE_FILE_ID, A.SKILL_CATEGORY, R.DRAWING_NO, R.DRAWING_CHG, "
				+ "A.SHEET_NO, A.DZONE, A.X_COORD, A.Y_COORD, A.Z_COORD, A.ITEM_ID AS DEF_ITEM_ID, A.OWNER_CODE, A.INSP_DEF_REV, "
				+ "R.COMMODITY_JURISDICTION, R.COMMODITY_CLASSIFICATION, R.SECURITY_GROUP FROM SFSQA_INSP_DEFINITION_REV R "
				+ "JOIN SFSQA_INSP_DEF_INSP_ITEMS A ON A.ITEM_ID = R.ITEM_ID AND A.OWNER_CODE = R.OWNER_CODE AND A.INSP_DEF_REV = R.INSP_DEF_REV "
				+ "JOIN SFSQA_INSP_DEF_DETAILS D ON D.ITEM_ID = A.ITEM_ID AND D.OWNER_CODE = A.OWNER_CODE AND D.INSP_DEF_REV = A.INSP_DEF_REV "
				+ "AND D.INSP_ITEM_ID = A.INSP_ITEM_ID JOIN SFSQA_INSP_ORDER_INSP_STEPS S ON S.INSP_STEP_ID = D.INSP_STEP_ID "
				+ "AND S.INSP_ORDER_ID = ? LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = A.UOM "
				+ "LEFT OUTER JOIN SFSQA_SAMPLING_RULE_DESC SR ON SR.SAMPLE_RULE_ID = A.SAMPLE_RULE_ID WHERE " + definitionCondition
				+ "AND COALESCE(A.FAI_INSPECTION_FLAG, ?) LIKE ? AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS O "
				+ "WHERE O.INSP_ORDER_ID = S.INSP_ORDER_ID AND O.INSP_STEP_ID = S.INSP_STEP_ID AND O.INSP_ITEM_ID = A.INSP_ITEM_ID) "
				+ "ORDER BY S.EXE_ORDER, D.INSP_ITEM_SEQ_NO, A.INSP_ITEM_ID ";
	}

	/**
	 * Copies the holds of the original order that meet the condition to the new order, each with a
	 * new hold id (new order, original order, user, condition on the holds, its values).
	 */
	private void copyHolds(String inspectionOrderId, String originalInspectionOrderId, String userName, String condition,
			Object... conditionValues) {
		// The condition is appended after "INSP_ORDER_ID = ? AND", so it must not start with AND
		// itself. Its placeholders are bound after the original order id.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_HOLDS (HOLD_ID, INSP_ORDER_ID, " + HOLD_COPY_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT " + getSchemaPrefix() + "SFDB_GUID(), ?, " + HOLD_COPY_COLUMNS
				+ ", ?, " + getTimestampFunction() + ", ? FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND " + condition;
		// The new order, user and INSERTED fill the select list, and the original order fills the
		// WHERE. Only then come the condition's own values.
		List<Object> values = new ArrayList<Object>(Arrays.<Object> asList(inspectionOrderId, userName, "INSERTED",
				originalInspectionOrderId));
		values.addAll(Arrays.asList(conditionValues));
		insert(sql, params(values.toArray()));
	}

	/**
	 * Copies the component units of the given units of the item from the original order to the
	 * new order.
	 */
	private void copyComponentUnits(String inspectionOrderId, String itemId, String userName, String originalInspectionOrderId,
			String unitIds) {
		List<String> units = splitList(unitIds);
		// No unit ids means no component units to copy, and an empty IN list is not valid SQL.
		if (units.isEmpty()) {
			return;
		}
		String sql = "INSERT INTO SFSQA_INSP_ORDER_COMP_UNITS (INSP_ORDER_ID, ITEM_ID, UNIT_ID, COMP_ITEM_ID, COMP_UNIT_ID, "
				+ "COMP_SAMPLE_NO, COMP_SERIAL_NO, COMP_LOT_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ITEM_ID, UNIT_ID, "
				+ "COMP_ITEM_ID, COMP_UNIT_ID, COMP_SAMPLE_NO, COMP_SERIAL_NO, COMP_LOT_NO, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_ORDER_COMP_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID IN ("
				+ placeholders(units.size()) + ") ";
		// Only component units of the item and the given units go; their sample, serial and lot
		// are kept.
		insert(sql, params(inspectionOrderId, userName, "INSERTED", originalInspectionOrderId, itemId, units));
	}

	/**
	 * Copies the data collection slots of the given units of the item (all units still in the
	 * inspection when none are given) from the original order to the new order, each with a new
	 * slot id; slots of inspection items the new order does not have are left out.
	 */
	private void copyDataCollections(String inspectionOrderId, String userName, String originalInspectionOrderId,
			String itemId, String unitIds) {
		List<String> units = splitList(unitIds);
		String columns = "INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, INSP_ITEM_COUNT, UNIT_ID, STATUS, REC_SOURCE, SAMPLE_NO, "
				+ "OCCURANCE_NO, NO_RESPONSE_FLAG, SLOT_FLAG, MANUALLY_MARKED_AS_REJECT_FLAG, CDC_VALUE, CDC_TEXT_VALUE, NOTES, "
				+ "CERT_STAMP_NO, COMP_UNIT_ID, COMP_SAMPLE_NO, COMP_OCCURANCE_NO, TEMPLATE_FILE_ID";
		// Without unit ids, a slot is left out when its unit has one of the obsolete statuses.
		// Slots whose unit row is missing are still copied. With unit ids, only those units' slots
		// go.
		String unitFilter = units.isEmpty() ? "AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_UNITS U WHERE U.INSP_ORDER_ID = D.INSP_ORDER_ID "
				+ "AND U.ITEM_ID = D.ITEM_ID AND U.UNIT_ID = D.UNIT_ID AND U.STATUS IN (" + placeholders(OBSOLETE_UNIT_STATUSES.size())
				+ ")) " : "AND D.UNIT_ID IN (" + placeholders(units.size()) + ") ";
		// The EXISTS checks the inspection items of the new order. The items must therefore be
		// copied before the slots, or nothing is inserted.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA (INSP_ORDER_ID, SLOT_ID, " + columns + ", UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) SELECT ?, " + getSchemaPrefix() + "SFDB_GUID(), " + prefixed("D.", columns) + ", ?, "
				+ getTimestampFunction() + ", ? FROM SFSQA_INSP_ORDER_ISII_DC_DATA D WHERE D.INSP_ORDER_ID = ? AND D.ITEM_ID = ? "
				+ unitFilter + "AND EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I WHERE I.INSP_ORDER_ID = ? "
				+ "AND I.INSP_STEP_ID = D.INSP_STEP_ID AND I.ITEM_ID = D.ITEM_ID AND I.INSP_ITEM_ID = D.INSP_ITEM_ID "
				+ "AND I.INSP_ITEM_COUNT = D.INSP_ITEM_COUNT) ";
		List<Object> values = new ArrayList<Object>(Arrays.<Object> asList(inspectionOrderId, userName, "INSERTED",
				originalInspectionOrderId, itemId));
		// The obsolete statuses or the unit ids fill unitFilter, which stands between the item and
		// the EXISTS on the new order. That is why the new order id is bound again last.
		values.addAll(units.isEmpty() ? OBSOLETE_UNIT_STATUSES : units);
		values.add(inspectionOrderId);
		insert(sql, params(values.toArray()));
	}

	/**
	 * Copies the given units of the original order, and its "N/A" unit, to the new order; with a
	 * status they take it, otherwise they keep their own.
	 */
	private void copyUnits(String inspectionOrderId, String status, String userName, String originalInspectionOrderId,
			String unitIds) {
		List<String> units = splitList(unitIds);
		// The "N/A" unit is always added, so the IN list is never empty and the order-level unit
		// goes with every copy. The list splitList returns is added to here.
		units.add("N/A");
		String columns = "ITEM_ID, UNIT_ID, LOT_NO, SERIAL_NO, SAMPLE_NO, SERIAL_ID, LOT_ID, NOTES, FAI_REPORT_NO, "
				+ ucf("UCF_INSP_ORDERUNIT_");
		// The "N/A" unit keeps its own status even when a status is given, and a null status keeps
		// every unit's own. The status is bound twice: once for the null test and once as the
		// value.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_UNITS (INSP_ORDER_ID, STATUS, " + columns + ", UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) SELECT ?, CASE WHEN UNIT_ID = ? OR ? IS NULL THEN STATUS ELSE ? END, " + columns + ", ?, "
				+ getTimestampFunction() + ", ? FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND UNIT_ID IN ("
				+ placeholders(units.size()) + ") ";
		// Values follow the placeholders: the new order, "N/A" and the status twice for the CASE,
		// then user and action, the original order, and the unit ids for the IN list.
		insert(sql, params(inspectionOrderId, "N/A", status, status, userName, "INSERTED", originalInspectionOrderId, units));
	}

	/**
	 * The orders whose units of the item have the lot (and, when serial and lot controlled, one of
	 * the serial numbers), besides the order given (INSP_ORDER_ID, INSP_ORDER_NO, STATUS).
	 */
	private List selectOrdersWithLot(String itemId, String lotNo, String excludedInspectionOrderId,
			boolean serialLotControlled, String serialNos) {
		List<String> serials = splitList(serialNos);
		StringBuffer sql = new StringBuffer("SELECT DISTINCT A.INSP_ORDER_ID, A.INSP_ORDER_NO, A.STATUS FROM SFSQA_INSP_ORDER_DESC A ")
				.append("JOIN SFSQA_INSP_ORDER_UNITS U ON U.INSP_ORDER_ID = A.INSP_ORDER_ID WHERE U.ITEM_ID = ? AND U.LOT_NO = ? ")
				.append("AND (? IS NULL OR A.INSP_ORDER_ID <> ?) ");
		// A null order to leave out keeps every order, so it is bound twice for the null test.
		List<Object> values = new ArrayList<Object>(Arrays.<Object> asList(itemId, lotNo, excludedInspectionOrderId,
				excludedInspectionOrderId));
		// Serial numbers limit the orders only for serial and lot controlled items.
		if (serialLotControlled) {
			sql.append("AND U.SERIAL_NO IN (").append(placeholders(Math.max(1, serials.size()))).append(") ");
			values.add(serials);
		}
		sql.append("ORDER BY A.INSP_ORDER_NO ");
		return queryForList(sql.toString(), params(values.toArray()));
	}

	/**
	 * The sum of a quantity column over the orders of the delivery D, under the column's name.
	 */
	private static String deliverySum(String column) {
		return "COALESCE((SELECT SUM(Q." + column + ") FROM SFSQA_INSP_ORDER_DESC Q WHERE Q.PO_ID = D.PO_ID "
				+ "AND Q.PO_LINE_ITEM = D.PO_LINE_ITEM AND Q.DELIVERY_NO = D.DELIVERY_NO), 0) AS " + column;
	}

	/**
	 * How many rows have a status matching the pattern bound to its placeholder, under the alias.
	 */
	private static String statusCount(String column, String pattern, String alias) {
		// The pattern is matched with LIKE, so SKIP% counts every status beginning with SKIP and
		// COMPLETE counts only COMPLETE. The caller binds the pattern at the placeholder's
		// position in the select list, not at the WHERE clause.
		return "COALESCE(SUM(CASE WHEN " + column + " LIKE ? THEN 1 ELSE 0 END), 0) AS " + alias;
	}

	/** The columns as "C1 = ?, C2 = ?, " for an UPDATE. */
	private static String setList(String columns) {
		StringBuffer set = new StringBuffer();
		// Each column gets " = ?, " with a trailing comma, so the caller writes the next column
		// right after. For example, "A, B" gives "A = ?, B = ?, ".
		for (String column : columns.split(",")) {
			set.append(column.trim()).append(" = ?, ");
		}
		return set.toString();
	}

	/** The columns, each with the table alias in front. */
	private static String prefixed(String alias, String columns) {
		StringBuffer list = new StringBuffer();
		// For example, "P." with "A, B" gives "P.A, P.B". Spaces around the names are trimmed.
		for (String column : columns.split(",")) {
			if (list.length() > 0) {
				list.append(", ");
			}
			list.append(alias).append(column.trim());
		}
		return list.toString();
	}

	/**
	 * The user-configurable columns with the prefix, in the order the callers pass them:
	 * VCH1-15, NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucf(String prefix) {
		// 15 + 5 + 5 + 5 + 3 + 2 = 35 columns. The callers pass their values in this order, and
		// setList binds them the same way.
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
		columns.append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2");
		return columns.toString();
	}

	/** Refreshes the order's last-activity time. */
	private void touchOrder(String inspectionOrderId) {
		// Without the DAO, the last-activity time is simply not updated.
		if (lastActivityTimeStampDao != null) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
	}

	/** Refreshes the order's last-activity time when rows changed; returns the row count. */
	private int touched(String inspectionOrderId, int rows) {
		// Nothing is touched when no row changed, for example when the order does not exist.
		if (rows > 0) {
			touchOrder(inspectionOrderId);
		}
		return rows;
	}

	/** The user of the current request. */
	private static String currentUser() {
		return ContextUtil.getUsername();
	}

	/**
	 * For the methods of the interface that nothing calls.
	 */
	private static UnsupportedOperationException notCalled(String method) {
		// It returns rather than throws, so callers write "throw notCalled(...)" and the compiler
		// accepts the method without a return value.
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method + " has no caller");
	}
}
