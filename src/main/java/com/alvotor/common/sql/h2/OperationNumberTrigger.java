package com.alvotor.common.sql.h2;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.h2.api.Trigger;

/**
 * Gives a plan revision's operation row (SFPL_OPERATION_REV) the number of its operation update, on the H2
 * database of this program, as the Oracle database does: the services insert the row without OPER_NO, and read
 * the operations of a revision by it. The number is the OPER_NO of the SFPL_OPERATION_DESC row of the same
 * PLAN_ID, OPER_KEY and OPER_UPDT_NO; a number given with the row is kept. When the number of an SFPL_OPERATION_DESC
 * row changes (a renumbered operation), the SFPL_OPERATION_REV row of the same PLAN_ID, OPER_KEY and OPER_UPDT_NO and
 * the SFPL_STEP_REV rows of that operation update take the new number, by which the plan is read. When a revision's
 * operation (SFPL_OPERATION_REV) is given another operation update (a new revision changes an operation of the revision
 * it was copied from), the revision's SFPL_STEP_REV rows of that operation take its OPER_UPDT_NO and OPER_NO.
 */
public class OperationNumberTrigger implements Trigger {

	private int planId;

	private int operationKey;

	private int operationUpdateNumber;

	private int operationNumber;

	private int planVersion;

	private int planRevision;

	private int planAlterations;

	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type)
			throws SQLException {
		List<String> columns = OracleFunctions.columnsOf(conn, schemaName, tableName);
		planId = columns.indexOf("PLAN_ID");
		operationKey = columns.indexOf("OPER_KEY");
		operationUpdateNumber = columns.indexOf("OPER_UPDT_NO");
		operationNumber = columns.indexOf("OPER_NO");
		planVersion = columns.indexOf("PLAN_VERSION");
		planRevision = columns.indexOf("PLAN_REVISION");
		planAlterations = columns.indexOf("PLAN_ALTERATIONS");
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		if (oldRow != null && planRevision >= 0) {
			if (!Objects.equals(oldRow[operationUpdateNumber], newRow[operationUpdateNumber])) {
				OracleFunctions.execute(conn, "UPDATE SFPL_STEP_REV SET OPER_UPDT_NO = ?, OPER_NO = ? WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
						+ "AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND OPER_KEY = ?", Arrays.asList(newRow[operationUpdateNumber],
						newRow[operationNumber], newRow[planId], newRow[planVersion], newRow[planRevision], newRow[planAlterations],
						newRow[operationKey]));
			}
		}
		else if (oldRow != null) {
			if (!Objects.equals(oldRow[operationNumber], newRow[operationNumber])) {
				for (String table : new String[] { "SFPL_OPERATION_REV", "SFPL_STEP_REV" }) {
					OracleFunctions.execute(conn, "UPDATE " + table + " SET OPER_NO = ? WHERE PLAN_ID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ?",
							Arrays.asList(newRow[operationNumber], newRow[planId], newRow[operationKey], newRow[operationUpdateNumber]));
				}
			}
		}
		else if (newRow[operationNumber] == null) {
			newRow[operationNumber] = OracleFunctions.queryForString(conn,
					"SELECT OPER_NO FROM SFPL_OPERATION_DESC WHERE PLAN_ID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ?",
					String.valueOf(newRow[planId]), String.valueOf(newRow[operationKey]), String.valueOf(newRow[operationUpdateNumber]));
		}
	}

	public void close() {
	}

	public void remove() {
	}
}
