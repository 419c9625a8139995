package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableHandler {
	private Map<String, String> defaultValues;
	
	/**
	 * @param defaultValues the defaultValues to set
	 */
	public void setDefaultValues(Map<String, String> defaultValues) {
		this.defaultValues = defaultValues;
	}

	public List<FKInfo> getReferences(TableInfo ti, TableData td, Row r) {
		return ti.getReferences();
	}
	
	public List<String> getIncomingReferences(TableInfo ti, TableData td, Row r) {
		return ti.getIncomingReferences();
	}
	
	/**
	 * Applies configured default values to the whole table before its rows are imported; nothing
	 * happens without defaults or when the data set has no data for this table.
	 */
	public void beforeImport(DataImport di, TableInfo ti, DataSet ds) throws SQLException {
		if (defaultValues != null && defaultValues.size() > 0) {
			TableData td = ds.findTableData(ti.getName());
			if (td == null)
				return;

			String[] columnNames = td.getColumnNames();
			
			// A copy is used so entries can be removed as their columns are found, leaving only
			// defaults for columns absent from the data.
			HashMap<String, String> absentValues = new HashMap<String, String>(defaultValues);
			
			//
			// first replace all columns values
			//
			for (String columnName : columnNames) {
				String replaceValue = absentValues.remove(columnName);
				// Only null values in existing columns are replaced by the default.
				if (replaceValue != null)
					td.replaceValue(columnName, null, replaceValue);
			}
			
			//
			// check for unassigned column values
			//
			if (absentValues.size() > 0) {
				ArrayList<String> newColumnNames = new ArrayList<String>();
				for (String columnName : columnNames) {
					newColumnNames.add(columnName);
				}
				for (String columnName : absentValues.keySet()) {
					newColumnNames.add(columnName);
				}
				td.setColumnNames(newColumnNames.toArray(new String[newColumnNames.size()]));
				for (Row r : td.getRows()) {
					String[] columnValues = r.getColumnValues();
					ArrayList<String> newColumnValues = new ArrayList<String>();
					for (String columnValue : columnValues) {
						newColumnValues.add(columnValue);
					}
					for (String columnName : absentValues.keySet()) {
						newColumnValues.add(absentValues.get(columnName));
					}
					r.setColumnValues(newColumnValues.toArray(new String[newColumnValues.size()]));
				}
			}
		}
	}
	/**
	 * Per row hook; the default does nothing.
	 */
	public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) throws SQLException {
	}
	
	/**
	 * Notifies handler that the value of a column in the specified TableData object has changed
	 * from <i>oldValue</i> to <i>newValue</i>. The handler can then apply additional updates
	 * to the TableData and/or DataSet objects based on the original values.
	 * @param ti
	 * @param td
	 * @param columnName
	 * @param oldValue
	 * @param newValue
	 * @param ds
	 */
	public void onReplaceValue(TableInfo ti, TableData td,
			String columnName, String oldValue, String newValue, DataSet ds) {
		// default is to do nothing, descendents can override this behavior
	}
}
