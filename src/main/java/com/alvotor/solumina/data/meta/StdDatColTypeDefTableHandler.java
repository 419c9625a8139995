/*
 * On each row call, replaceValues is applied with null for INSPECTION_METHOD and CONTROL_PLAN_ID
 * across the table's whole reference data, not just row r.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;

public class StdDatColTypeDefTableHandler extends TableHandler {
	@Override
	public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) {
		TableData td = ds.getReferenceData(ti.getName(), null);
		td.replaceValues("INSPECTION_METHOD", null);
		td.replaceValues("CONTROL_PLAN_ID", null);
	}
}
