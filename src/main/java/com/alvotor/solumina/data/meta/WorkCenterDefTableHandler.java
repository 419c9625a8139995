/*
 * When a CENTER_ID value is replaced during import, the same old and new pair is applied to
 * PLND_CENTER_ID.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.TableData;

public class WorkCenterDefTableHandler extends TableHandler {
	@Override
	public void onReplaceValue(TableInfo ti, TableData td,
			String columnName, String oldValue, String newValue, DataSet ds) {
		// The column name is matched ignoring case.
		if ("CENTER_ID".equalsIgnoreCase(columnName))
			ds.replaceValue("PLND_CENTER_ID", oldValue, newValue);
	}
}
