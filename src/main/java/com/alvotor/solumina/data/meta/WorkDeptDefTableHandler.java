/*
 * When a DEPARTMENT_ID value is replaced during import, the same old and new pair is applied to
 * PLND_DEPARTMENT_ID.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.TableData;

public class WorkDeptDefTableHandler extends TableHandler {
	@Override
	public void onReplaceValue(TableInfo ti, TableData td,
			String columnName, String oldValue, String newValue, DataSet ds) {
		// The column name is matched ignoring case.
		if ("DEPARTMENT_ID".equalsIgnoreCase(columnName))
			ds.replaceValue("PLND_DEPARTMENT_ID", oldValue, newValue);
	}
}
