package com.alvotor.common.sql.h2;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.h2.api.Trigger;

/**
 * Makes the view SFSQA_SUPPLIER (db/schema-sqa.sql), the work locations of SFFND_WORK_LOC_DEF under
 * the names the supplier DAOs read, writable on the H2 database of this program, as the DAOs that
 * insert, update and delete suppliers through it expect: an INSTEAD OF trigger writes the work
 * location. A view column is the work location column of the same name, except SUPPLIER_ID
 * (LOCATION_ID), SUPPLIER_CODE (WORK_LOC) and SUPPLIER_NAME (LOC_TITLE). An insert writes the values
 * it gives (the table's defaults fill the others) and stores a location without a type as a
 * SUPPLIER, as SupplierApplicationDaoImpl does.
 */
public class SupplierViewTrigger implements Trigger {

	/** The work location columns the view shows under another name. */
	private static final Map<String, String> RENAMED = new HashMap<String, String>();

	static {
		RENAMED.put("SUPPLIER_ID", "LOCATION_ID");
		RENAMED.put("SUPPLIER_CODE", "WORK_LOC");
		RENAMED.put("SUPPLIER_NAME", "LOC_TITLE");
	}

	/** The work location column of each view column, in the order of the view's columns. */
	private final List<String> columns = new ArrayList<String>();

	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type)
			throws SQLException {
		for (String column : OracleFunctions.columnsOf(conn, schemaName, tableName)) {
			// The index of each entry must match the index of the same column in the row arrays H2
			// passes to fire, so the list is built in the view's column order and never reordered.
			columns.add(RENAMED.containsKey(column) ? RENAMED.get(column) : column);
		}
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		List<String> names = new ArrayList<String>();
		List<Object> values = new ArrayList<Object>();
		// On a delete newRow is null, so the loop adds nothing and names and values stay empty.
		for (int i = 0; newRow != null && i < columns.size(); i++) {
			// An insert writes only the non-null values, so the table's defaults fill the rest. An
			// update writes every column, nulls included, so a value can be cleared.
			if (oldRow != null || newRow[i] != null) {
				names.add(columns.get(i));
				values.add(newRow[i]);
			}
		}
		if (oldRow == null) {
			// Only an insert that gives no LOCATION_TYPE gets SUPPLIER; a given type is kept.
			if (!names.contains("LOCATION_TYPE")) {
				names.add("LOCATION_TYPE");
				values.add("SUPPLIER");
			}
			OracleFunctions.execute(conn, "INSERT INTO SFFND_WORK_LOC_DEF (" + StringUtils.join(names, ", ") + ") VALUES ("
					+ StringUtils.repeat("?", ", ", names.size()) + ")", values);
			return;
		}
		// The key comes from the old row, so an update that changes SUPPLIER_ID still finds its
		// row. It goes last to match the WHERE placeholder, and for a delete it is the only value.
		values.add(oldRow[columns.indexOf("LOCATION_ID")]);
		if (newRow == null) {
			OracleFunctions.execute(conn, "DELETE FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = ?", values);
		} else {
			// For names [WORK_LOC, LOC_TITLE] this gives "SET WORK_LOC = ?, LOC_TITLE = ? WHERE
			// LOCATION_ID = ?".
			OracleFunctions.execute(conn, "UPDATE SFFND_WORK_LOC_DEF SET " + StringUtils.join(names, " = ?, ")
					+ " = ? WHERE LOCATION_ID = ?", values);
		}
	}

	public void close() {
	}

	public void remove() {
	}
}
