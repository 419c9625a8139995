package com.alvotor.common.sql.h2;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.h2.api.Trigger;

/**
 * Keeps a unit's part row of a step (SFWID_SERIAL_OPER_ITEMS) up with the parts collected into the unit, on the
 * H2 database of this program, as the Oracle database does: the part data collection only writes the as-worked
 * BOM (SFWID_AS_WORKED_BOM), and the part lists read the row's ITEM_DAT_COL_STATUS and COMPLETE_QTY. COMPLETE_QTY
 * is the quantity of the part row's as-worked parts of the unit (those not removed, and those of a REMOVE row);
 * the status is USED, REFERENCED or REMOVED (by the part's action) once it reaches the planned quantity of the
 * unit (PLND_ITEM_QTY, times the lot quantity on an order without serial numbers), PARTIAL below it, and PENDING
 * again when nothing is left of a part row that was collected; a skipped or unused row keeps its status.
 */
public class PartCollectedTrigger implements Trigger {

	private static final String[] UNIT_PART_COLUMNS = { "ORDER_ID", "OPER_KEY", "STEP_KEY", "PARENT_LOT_ID", "PARENT_SERIAL_ID",
			"PART_DAT_COL_ID", "UPDT_USERID" };

	/**
	 * Removed parts drop out of the count, but a REMOVE row counts even when it is flagged
	 * removed.
	 */
	private static final String COLLECTED = "( SELECT NVL(SUM(B.PART_QTY), 0) FROM SFWID_AS_WORKED_BOM B WHERE B.ORDER_ID = S.ORDER_ID "
			+ "AND B.OPER_KEY = S.OPER_KEY AND B.STEP_KEY = S.STEP_KEY AND B.PARENT_LOT_ID = S.LOT_ID AND B.PARENT_SERIAL_ID = S.SERIAL_ID "
			+ "AND B.PART_DAT_COL_ID = S.PART_DAT_COL_ID AND ( NVL(B.REMOVE_FLAG, 'N') = 'N' OR B.PART_ACTION = 'REMOVE' ) )";

	/**
	 * A serial order plans per unit, and a lot order multiplies by its lot quantity, or by 1 with
	 * no lot row: planned 2 in a lot of 3 gives 6.
	 */
	private static final String PLANNED = "( SELECT I.PLND_ITEM_QTY * CASE WHEN O.SERIAL_FLAG = 'Y' THEN 1 ELSE NVL(L.LOT_QTY, 1) END "
			+ "FROM SFWID_OPER_ITEMS I JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = I.ORDER_ID LEFT JOIN SFWID_LOT_DESC L "
			+ "ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID WHERE I.ORDER_ID = S.ORDER_ID AND I.OPER_KEY = S.OPER_KEY "
			+ "AND I.STEP_KEY = S.STEP_KEY AND I.PART_DAT_COL_ID = S.PART_DAT_COL_ID )";

	private static final String ACTION_STATUS = "( SELECT DECODE(I.PART_ACTION, 'REFERENCE', 'REFERENCED', 'REMOVE', 'REMOVED', 'USED') "
			+ "FROM SFWID_OPER_ITEMS I WHERE I.ORDER_ID = S.ORDER_ID AND I.OPER_KEY = S.OPER_KEY AND I.STEP_KEY = S.STEP_KEY "
			+ "AND I.PART_DAT_COL_ID = S.PART_DAT_COL_ID )";

	/**
	 * COLLECTED > 0 keeps a row with nothing planned and nothing collected from being marked done;
	 * only a collected status goes back to PENDING.
	 */
	private static final String UPDATE = "UPDATE SFWID_SERIAL_OPER_ITEMS S SET COMPLETE_QTY = " + COLLECTED
			+ ", ITEM_DAT_COL_STATUS = CASE WHEN " + COLLECTED + " >= NVL(" + PLANNED + ", 0) AND " + COLLECTED + " > 0 THEN "
			+ ACTION_STATUS + " WHEN " + COLLECTED + " > 0 THEN 'PARTIAL' WHEN S.ITEM_DAT_COL_STATUS IN ('USED', 'REFERENCED', "
			+ "'REMOVED', 'PARTIAL') THEN 'PENDING' ELSE S.ITEM_DAT_COL_STATUS END, UPDT_USERID = ?, TIME_STAMP = LOCALTIMESTAMP, "
			+ "LAST_ACTION = 'UPDATED' WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.LOT_ID = ? AND S.SERIAL_ID = ? "
			+ "AND S.PART_DAT_COL_ID = ?";

	/** The positions in the as-worked row of the columns of UNIT_PART_COLUMNS. */
	private final List<Integer> positions = new ArrayList<Integer>();

	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type)
			throws SQLException {
		List<String> columns = OracleFunctions.columnsOf(conn, schemaName, tableName);
		for (String column : UNIT_PART_COLUMNS) {
			// This is -1 when the table lacks the column.
			positions.add(Integer.valueOf(columns.indexOf(column)));
		}
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		// Both rows are recounted, so a BOM row moved to another part row updates the old and the
		// new one; an insert has no old row and a delete no new one.
		for (Object[] row : new Object[][] { oldRow, newRow }) {
			if (row != null) {
				List<Object> values = new ArrayList<Object>();
				// UPDT_USERID goes first to fill the SET parameter, then the six keys in the order
				// of the WHERE clause.
				values.add(row[positions.get(6).intValue()]);
				for (int i = 0; i < 6; i++) {
					values.add(row[positions.get(i).intValue()]);
				}
				OracleFunctions.execute(conn, UPDATE, values);
			}
		}
	}

	public void close() {
	}

	public void remove() {
	}
}
