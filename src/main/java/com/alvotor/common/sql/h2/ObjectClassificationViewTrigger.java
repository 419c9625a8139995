package com.alvotor.common.sql.h2;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.h2.api.Trigger;

/**
 * Makes the views of the object classification (SFFND_3DMODEL_OBJECTS_V, SFFND_DRAWING_OBJECTS_V,
 * SFFND_PROCESS_SPEC_OBJECTS_V) updatable on the H2 database of this program, as the DAOs that
 * update them expect: an INSTEAD OF UPDATE trigger (db/schema-views-execution.sql) writes the
 * view's columns after OBJECT_ID, in order, to the columns of SFFND_OBJECT_CLASSIFICATION they
 * show, for the object of the row.
 */
public class ObjectClassificationViewTrigger implements Trigger {

	/** The base columns each view shows after OBJECT_ID, in the order of the view's columns. */
	private static final Map<String, String> BASE_COLUMNS = new HashMap<String, String>();

	static {
		BASE_COLUMNS.put("SFFND_3DMODEL_OBJECTS_V", "FCF_OBJCLASS_VCH1, FCF_OBJCLASS_VCH2, FCF_OBJCLASS_VCH3, "
				+ "FCF_OBJCLASS_VCH4, FCF_OBJCLASS_VCH5, FCF_OBJCLASS_VCH6, FCF_OBJCLASS_VCH7, FCF_OBJCLASS_VCH8, "
				+ "FCF_OBJCLASS_VCH9, FCF_OBJCLASS_VCH10");
		BASE_COLUMNS.put("SFFND_DRAWING_OBJECTS_V", "FCF_OBJCLASS_VCH1, FCF_OBJCLASS_VCH2, FCF_OBJCLASS_VCH3, "
				+ "FCF_OBJCLASS_VCH4, FCF_OBJCLASS_VCH5, FCF_OBJCLASS_VCH6, FCF_OBJCLASS_VCH7");
		BASE_COLUMNS.put("SFFND_PROCESS_SPEC_OBJECTS_V", "FCF_OBJCLASS_VCH1, FCF_OBJCLASS_VCH2, UCF_VCH1, UCF_VCH2, "
				+ "UCF_VCH3, UCF_VCH4, UCF_VCH5, UCF_VCH6, UCF_VCH7, UCF_VCH8, UCF_VCH9, UCF_VCH10, UCF_VCH11, UCF_VCH12, "
				+ "UCF_VCH13, UCF_VCH14, UCF_VCH15, UCF_NUM1, UCF_NUM2, UCF_NUM3, UCF_NUM4, UCF_NUM5, UCF_DATE1, UCF_DATE2, "
				+ "UCF_DATE3, UCF_DATE4, UCF_DATE5, UCF_FLAG1, UCF_FLAG2, UCF_FLAG3, UCF_FLAG4, UCF_FLAG5, UCF_VCH255_1, "
				+ "UCF_VCH255_2, UCF_VCH255_3, UCF_VCH4000_1, UCF_VCH4000_2");
	}

	private String update;

	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type) {
		update = "UPDATE SFFND_OBJECT_CLASSIFICATION SET " + BASE_COLUMNS.get(tableName).replace(",", " = ?,")
				+ " = ? WHERE OBJECT_ID = ?";
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		List<Object> values = new ArrayList<Object>(Arrays.asList(newRow).subList(1, newRow.length));
		values.add(oldRow[0]);
		OracleFunctions.execute(conn, update, values);
	}

	public void close() {
	}

	public void remove() {
	}
}
