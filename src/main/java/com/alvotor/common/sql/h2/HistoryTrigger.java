package com.alvotor.common.sql.h2;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.h2.api.Trigger;

/**
 * Writes the history of a table on the H2 database of this program, as a history trigger of the
 * Oracle database does (db/schema-hibernate.sql puts it on SFWID_SERIAL_OPER_BUYOFF,
 * SFWID_SERIAL_OPER and SFWID_SERIAL_OPER_DAT_COL, whose histories the change log of the REST API
 * reads, the last also the unit work history, db/schema-sql.sql on
 * SFSQA_INSP_ORDER_ISII_DC_DATA, whose history an inspection item's history reads): each row inserted
 * or updated is added to the history table of the same name ending in _HIST (in place of _DATA), in
 * the columns the two share, with a new HIST_ID, the row's UPDT_USERID and LAST_ACTION as HIST_USERID and
 * HIST_ACTION, and the time of the change as HIST_TIME_STAMP. A column added to the table makes H2 make
 * the trigger again on the table's copy (named TABLE_COPY_n_m), whose history is the table's.
 */
public class HistoryTrigger implements Trigger {

	/** The positions in the table's row of UPDT_USERID, LAST_ACTION and the columns the history table has too. */
	private final List<Integer> positions = new ArrayList<Integer>();

	private String insert;

	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type)
			throws SQLException {
		List<String> columns = OracleFunctions.columnsOf(conn, schemaName, tableName);
		String history = tableName.replaceFirst("_COPY_\\d+_\\d+$", "").replaceFirst("_DATA$", "") + "_HIST";
		List<String> historyColumns = OracleFunctions.columnsOf(conn, schemaName, history);
		positions.add(Integer.valueOf(columns.indexOf("UPDT_USERID")));
		positions.add(Integer.valueOf(columns.indexOf("LAST_ACTION")));
		StringBuilder names = new StringBuilder("HIST_ID, HIST_TIME_STAMP, HIST_USERID, HIST_ACTION");
		StringBuilder marks = new StringBuilder("NEXT VALUE FOR SOLUMINA_SEQ, LOCALTIMESTAMP, ?, ?");
		for (int i = 0; i < columns.size(); i++) {
			if (historyColumns.contains(columns.get(i))) {
				positions.add(Integer.valueOf(i));
				names.append(", ").append(columns.get(i));
				marks.append(", ?");
			}
		}
		insert = "INSERT INTO " + history + " (" + names + ") VALUES (" + marks + ")";
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		List<Object> values = new ArrayList<Object>();
		for (Integer position : positions) {
			values.add(newRow[position.intValue()]);
		}
		OracleFunctions.execute(conn, insert, values);
	}

	public void close() {
	}

	public void remove() {
	}
}
