/*
 * Works in the table-level beforeImport after the inherited step. It builds a new TableData for
 * the target table, copies each source row into it under the mapped column names, empties the
 * source rows, and adds the target to the entity or reference data according to the target's
 * metadata. With no target table name set, only the inherited step runs.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Moves the imported rows of a table into a target table with a different structure, renaming columns through the
 * column mapping.
 */
public class MigrationTableHandler extends TableHandler {

	private String targetTableName;
	/**
	 * Maps source column names to target names; a column without an entry keeps its name, and a
	 * null map renames nothing.
	 */
	private Map<String, String> columnMapping;

	public void setTargetTableName(String targetTableName) {
		this.targetTableName = targetTableName;
	}

	public void setColumnMapping(Map<String, String> columnMapping) {
		this.columnMapping = columnMapping;
	}

	@Override
	public void beforeImport(DataImport di, TableInfo ti, DataSet ds) throws SQLException {
		super.beforeImport(di, ti, ds);
		if (targetTableName == null) {
			return;
		}
		TableInfo targetTableInfo = di.getTableInfo(targetTableName);

		TableData target = new TableData(targetTableName, targetTableInfo.getPKColumnNames());
		TableData source = ds.findTableData(ti.getName());
		if (target.getColumnNames() == null) {
			target.setColumnNames(targetTableInfo.getColumnNames());
		}
		String[] names = source.getColumnNames();
		String[] newColumnNames = new String[names.length];
		HashSet<String> targetNames = new HashSet<String>();
		// Example: the mapping {A->B} with source columns [A, C] gives target columns [B, C].
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			String newName = name;
			if (columnMapping != null && columnMapping.containsKey(name)) {
				newName = columnMapping.get(name);
			}
			targetNames.add(newName);
			newColumnNames[i] = newName;
		}
		target.setColumnNames(newColumnNames);
		for (Row r : source.getRows()) {
			String[] values = r.getColumnValues();
			HashMap<String, String> newRow = new HashMap<String, String>();
			for (int i = 0; i < names.length; i++) {
				String name = names[i];
				// A name already present among the target names keeps its value under that name;
				// otherwise a mapped name carries the value across. Continuing the example, row
				// [1, 2] becomes B=1, C=2. When two source columns land on one target name, the
				// later column's value wins.
				if (targetNames.contains(name)) {
					newRow.put(name, values[i]);
				} else if (columnMapping != null && columnMapping.containsKey(name)) {
					newRow.put(columnMapping.get(name), values[i]);
				}
			}
			// Values are laid out in target column order, and a name with no entry becomes null.
			String[] newColumnValues = new String[newColumnNames.length];
			for (int i = 0; i < newColumnValues.length; i++) {
				newColumnValues[i] = newRow.get(newColumnNames[i]);
			}
			target.appendRow(new Row(newColumnValues));
		}
		source.getRows().clear();

		if (targetTableInfo.isEntity()) {
			ds.getEntityData().add(target);
		} else {
			ds.getReferenceData().add(target);
		}
	}
}
