package com.alvotor.common.sql.h2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import com.alvotor.common.security.context.ContextUtil;

import org.apache.commons.lang.ObjectUtils;
import org.h2.api.Trigger;

/**
 * Stamps the audit columns of a row inserted or updated, on the H2 database of this program, as the
 * triggers of the Oracle schema do: TIME_STAMP the time of the change, UPDT_USERID the user signed in
 * (the one given when nobody is), and LAST_ACTION INSERTED or UPDATED unless the statement sets
 * another (an update that writes DELETED keeps it). The services tell a stored row from a new one by
 * its TIME_STAMP.
 */
public class AuditTrigger implements Trigger {

	private int timeStamp;

	private int userId;

	private int lastAction;

	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type)
			throws SQLException {
		// Positions are looked up once, by name. The table must have all three columns: indexOf
		// gives -1 for a missing one, and the writes in fire would then fail.
		List<String> columns = OracleFunctions.columnsOf(conn, schemaName, tableName);
		timeStamp = columns.indexOf("TIME_STAMP");
		userId = columns.indexOf("UPDT_USERID");
		lastAction = columns.indexOf("LAST_ACTION");
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		newRow[timeStamp] = new Timestamp(System.currentTimeMillis());
		// When nobody is signed in, UPDT_USERID keeps the value the statement gave.
		if (ContextUtil.getUsername() != null) {
			newRow[userId] = ContextUtil.getUsername();
		}
		// ?: binds looser than &&, so the DELETED test applies only to updates. An insert is
		// stamped when LAST_ACTION is null. An update is stamped when the statement left
		// LAST_ACTION unchanged, unless it is DELETED. For example, old 'INSERTED' kept as is
		// becomes 'UPDATED', while 'DELETED' kept as is stays.
		if (oldRow == null ? newRow[lastAction] == null : ObjectUtils.equals(oldRow[lastAction], newRow[lastAction])
				&& !"DELETED".equals(newRow[lastAction])) {
			newRow[lastAction] = oldRow == null ? "INSERTED" : "UPDATED";
		}
	}

	public void close() {
	}

	public void remove() {
	}
}
