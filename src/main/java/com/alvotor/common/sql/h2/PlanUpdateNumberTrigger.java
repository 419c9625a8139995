package com.alvotor.common.sql.h2;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.h2.api.Trigger;

/**
 * Gives a plan's planning task row (SFFND_PLG_TASK) the update number of its plan revision, on the H2 database
 * of this program, as the Oracle database does: the task service inserts the row without PLAN_UPDT_NO, and the
 * completion of a plan finds its tasks by it. So too a plan revision's operation row (SFPL_OPERATION_REV), by which
 * an operation is copied to an operation update of its own. The number is the PLAN_UPDT_NO of the SFPL_PLAN_REV row of the same
 * PLAN_ID, PLAN_VERSION, PLAN_REVISION and PLAN_ALTERATIONS; a number given with the row is kept.
 */
public class PlanUpdateNumberTrigger implements Trigger {

	private int planId;

	private int planVersion;

	private int planRevision;

	private int planAlterations;

	private int planUpdateNumber;

	/**
	 * Positions are looked up by name, so the table's column order does not matter.
	 */
	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type)
			throws SQLException {
		List<String> columns = OracleFunctions.columnsOf(conn, schemaName, tableName);
		planId = columns.indexOf("PLAN_ID");
		planVersion = columns.indexOf("PLAN_VERSION");
		planRevision = columns.indexOf("PLAN_REVISION");
		planAlterations = columns.indexOf("PLAN_ALTERATIONS");
		planUpdateNumber = columns.indexOf("PLAN_UPDT_NO");
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		// A number given with the row is kept, and a row without PLAN_ID is left alone.
		if (newRow[planUpdateNumber] == null && newRow[planId] != null) {
			String number = OracleFunctions.queryForString(conn, "SELECT PLAN_UPDT_NO FROM SFPL_PLAN_REV WHERE PLAN_ID = ? "
					+ "AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ?", String.valueOf(newRow[planId]),
					String.valueOf(newRow[planVersion]), String.valueOf(newRow[planRevision]), String.valueOf(newRow[planAlterations]));
			// With no matching plan revision the column stays null. Writing into newRow takes
			// effect only when the trigger fires before the insert or update.
			newRow[planUpdateNumber] = number == null ? null : new BigDecimal(number);
		}
	}

	public void close() {
	}

	public void remove() {
	}
}
