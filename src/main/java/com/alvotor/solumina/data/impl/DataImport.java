/*
 * Loads a DataSet into the database. importDataSet first runs each table's handler hooks and drops
 * tables with no known metadata. It then sorts the reference tables with a comparator that puts a
 * table after any table it transitively references, matches each reference row to a database row
 * by natural key or primary key, and inserts rows with no match. When a natural-key match carries
 * a different key, the existing key is put in its place across the whole data set through
 * replaceValue, and stored text that mentions a replaced OBJECT_ID is rewritten afterwards. Entity
 * tables follow in the same order, inserting only rows whose key is not found.
 */
package com.alvotor.solumina.data.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.meta.FKInfo;
import com.alvotor.solumina.data.meta.TableInfo;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

public class DataImport extends DataIO {

	public DataImport(DataSource dataSource, HashMap<String, TableInfo> references, HashMap<String, TableInfo> all, PrintWriter log) {
		super(dataSource, references, all, log);
	}
	
	/**
	 * Sorts the given list in place and returns that same list. A table that transitively
	 * references the other goes after it; otherwise the table with fewer transitive references
	 * goes first. Example: if A references B, compare(A, B) returns 1, so B is placed before A.
	 */
	public List<String> sortTablesByDependencies(List<String> list) {
		Collections.sort(list, new Comparator<String>() {

			@Override
			public int compare(String tableName1, String tableName2) {
				TableInfo ti1 = getTableInfo(tableName1);
				TableInfo ti2 = getTableInfo(tableName2);
				HashSet<String> ref1 = ti1.getTransitiveReferences(all);
				if (ref1.contains(ti2.getName())) {
					return 1;
				}
				HashSet<String> ref2 = ti2.getTransitiveReferences(all);
				if (ref2.contains(ti1.getName())) {
					return -1;
				}
				return ref1.size() - ref2.size();
			}
		});
		return list;
	}
	
	/**
	 * Uses the same ordering as sortTablesByDependencies, keyed by each TableData's table name;
	 * importDataSet uses it so that rows of referenced tables are handled first.
	 */
	public List<TableData> sortByDependencies(List<TableData> list) {
		Collections.sort(list, new Comparator<TableData>() {

			@Override
			public int compare(TableData td1, TableData td2) {
				TableInfo ti1 = getTableInfo(td1.getTableName());
				TableInfo ti2 = getTableInfo(td2.getTableName());
				HashSet<String> ref1 = ti1.getTransitiveReferences(all);
				if (ref1.contains(ti2.getName())) {
					return 1;
				}
				HashSet<String> ref2 = ti2.getTransitiveReferences(all);
				if (ref2.contains(ti1.getName())) {
					return -1;
				}
				return ref1.size() - ref2.size();
			}
		});
		return list;
	}
	
	/**
	 * For a table with a single-column foreign key back to itself, orders rows by the depth of
	 * each row's parent chain, so that rows with a shallower chain, such as roots, come first.
	 * Only the first such key is used, and a table without one gets its list back unchanged.
	 */
	public List<Row> sortByDependencies(List<Row> list, final TableData td) {
		TableInfo ti = getTableInfo(td.getTableName());
		List<FKInfo> fks = ti.getReferences();
		FKInfo sortKey = null;
		if (fks != null) {
			for (FKInfo fk : fks) {
				if (fk.getReferencedTableName().equalsIgnoreCase(ti.getName()) &&
						fk.getColumns().size() == 1) {
					sortKey = fk;
					break;
				}
			}
		}
		if (sortKey == null) {
			return list;
		}
		final String[] keyNames = sortKey.getColumnNames();
		// Maps each row's first key column value to its parent value. Rows with a null or empty
		// parent get no entry, so a chain walk ends at them.
		final HashMap<String, String> parents = new HashMap<String, String>();
		for (Row r : list) {
			String parent = td.getRowValues(r, keyNames)[0];
			if (parent == null || parent.length() == 0) {
				continue;
			}
			String id = td.getRowValues(r, td.getKeyColumnNames())[0];
			parents.put(id, parent);
		}

		Collections.sort(list, new Comparator<Row>() {

			@Override
			public int compare(Row r1, Row r2) {
				String p1 = td.getRowValues(r1, keyNames)[0];
				String p2 = td.getRowValues(r2, keyNames)[0];
				// This reference check also covers the case where both parent values are null.
				if (p1 == p2) {
					return 0;
				}
				// Rows without a parent sort before all rows that have one.
				if (p1 == null || p1.length() == 0) {
					return (p2 == null || p2.length() == 0) ? 0 : -1;
				}
				if (p2 == null || p2.length() == 0) {
					return 1;
				}
				if (p1.equals(p2)) {
					return 0;
				}
				// The depth counts hops up the map. Example: with entries C→B and B→A, a parent of
				// C gives 2 (C→B→A, and A has no entry), while a parent of B gives 1, so the row
				// under B sorts first.
				int d1 = 0;
				int d2 = 0;
				// A walk through a cycle in the parent values stops after as many steps as the map has entries.
				while(d1 < parents.size() && (p1 = parents.get(p1)) != null) {
					d1++;
				}
				while(d2 < parents.size() && (p2 = parents.get(p2)) != null) {
					d2++;
				}
				return d1 - d2;
			}
		});
		return list;
	}
	
	/**
	 * Removes tables for which findTableInfo returns null, stepping the index back so the next
	 * table is not skipped. Each handler gets one table-level call and then one call per row. The
	 * loop walks a copy of the rows, so changes the handler makes to the row list do not disturb
	 * it.
	 */
	private void beforeImport(DataSet ds, ArrayList<TableData> data) throws SQLException {
		for (int i = 0; i < data.size(); i++) {
			TableData td = data.get(i);
			TableInfo ti = findTableInfo(td.getTableName());
			if (ti == null) {
				data.remove(i);
				i--;
			} else if (ti.getHandler() != null) {
				ti.getHandler().beforeImport(this, ti, ds);
				Row[] rows = td.getRows().toArray(new Row[td.getRows().size()]);
				for (Row dataRow : rows) {
					ti.getHandler().beforeImport(this, ti, ds, dataRow);
				}
			}
		}
	}

	/**
	 * Reference tables go through the hooks before entity tables.
	 */
	private void beforeImport(DataSet ds) throws SQLException {
		beforeImport(ds, ds.getReferenceData());
		beforeImport(ds, ds.getEntityData());
	}
	
	/**
	 * Substitutes the value in the named column across every table of both lists and returns true
	 * if any table reported a change. Handlers of entity tables receive a null DataSet, while
	 * handlers of reference tables receive the DataSet.
	 */
	public boolean replaceValue(DataSet ds, String columnName, String oldValue, String newValue) {
		boolean changed = false;
		List<TableData> entityData = ds.getEntityData();
		for (TableData td : entityData) {
			boolean res = td.replaceValue(columnName, oldValue, newValue);
			if (res) {
				TableInfo ti = getTableInfo(td.getTableName());
				if (ti.getHandler() != null) {
					ti.getHandler().onReplaceValue(ti, td, columnName, oldValue, newValue, null);
				}
				changed = true;
			}
		}
		List<TableData> referenceData = ds.getReferenceData();
		for (TableData td : referenceData) {
			boolean res = td.replaceValue(columnName, oldValue, newValue);
			if (res) {
				TableInfo ti = getTableInfo(td.getTableName());
				if (ti.getHandler() != null) {
					ti.getHandler().onReplaceValue(ti, td, columnName, oldValue, newValue, ds);
				}
				changed = true;
			}
		}
		return changed;
	}
	
	public void importDataSet(DataSet ds) throws SQLException {
		// Collects "OBJECT_ID=old" to "OBJECT_ID=new" pairs, which the second pass applies to the
		// TEXT column of SFFND_TEXT_OBJECT rows.
		Map<String, String> objectIdsToReplaceInRTF = new HashMap<String, String>();
		
		beforeImport(ds);
		
		List<TableData> refs = sortByDependencies(ds.getReferenceData());
		
		for (TableData td : refs) {
			TableInfo ti = getTableInfo(td.getTableName());
			List<Row> rows = td.getRows();
			Iterator<Row> it = rows.iterator();
			while(it.hasNext()) {
				Row dataRow = it.next();
				 Row dbRow = null;
				 // first look for natural key
				if (ti.getNaturalKey() != null) {
					String[] key = td.getRowValues(dataRow, ti.getNaturalKey().getColumnNames());
					if (!isNull(key)) {
						dbRow = selectPK(ti, td, ti.getNaturalKey().getColumnNames(), key, dataRow);
						if (dbRow != null) {
							String[] newPK = dbRow.getColumnValues();
							String[] oldPK = td.getRowValues(dataRow, td.getKeyColumnNames());
							for (int i = 0; i < oldPK.length; i++) {
								String pkColumn = td.getKeyColumnNames()[i];
								if (!oldPK[i].equals(newPK[i])) {
									replaceValue(ds, pkColumn, oldPK[i], newPK[i]);
									
									// Update references to text objects 
									// in the referenced tables.
									if ("OBJECT_ID".equalsIgnoreCase(pkColumn)) {										
										// An OBJECT_ID key is also substituted in these columns,
										// which can hold references to the same text object.
										replaceValue(ds, "STDTEXT_OBJECT_ID", oldPK[i], newPK[i]);
										replaceValue(ds, "URL_PARAMS", oldPK[i], newPK[i]);
										replaceValue(ds, "TEXT", oldPK[i], newPK[i]);
										
										objectIdsToReplaceInRTF.put("OBJECT_ID=" + oldPK[i], "OBJECT_ID=" + newPK[i]);
									}
								}
							}
							log("Found ", td.getTableName(), newPK);
						}
					}
				}
				
				// Retest for database row
				if (dbRow == null) {
					// Without a natural-key match, looks the row up by the primary key taken from
					// the incoming data.
					Object[] key = td.getRowValues(dataRow, ti.getPrimaryKey().getColumnNames());
					if (!isNull(key)) {
						dbRow = selectPK(ti, td, ti.getPKColumnNames(), key, dataRow);
						if (dbRow != null) {
							log("Found ", td.getTableName(), key);
						}
					}
				}
				
				if (dbRow == null) {
					Object[] pk = td.getRowValues(dataRow, td.getKeyColumnNames());
					log("Inserting ", td.getTableName(), pk);
					insertRowToTable(ds, td, dataRow);
				}
			}
		}
		
		// Runs after all reference rows are handled, so every key substitution has been collected.
		// It applies only when the text-object table has both a TEXT and an OBJECT_ID column. Each
		// row's text gets every collected substitution, and only rows whose text changed are
		// written back.
		for (TableData td : refs) {
			if ("SFFND_TEXT_OBJECT".equals(td.getTableName())) {
				int textColumnIndex = -1;
				int objectIdIndex = -1;
				for (int k = 0; k < td.getColumnNames().length; k++) {
					if (td.getColumnNames()[k].equalsIgnoreCase("TEXT")) {						
						textColumnIndex = k;
					}
					
					if (td.getColumnNames()[k].equalsIgnoreCase("OBJECT_ID")) {						
						objectIdIndex = k;
					}
				}
				
				if (textColumnIndex != -1 && objectIdIndex != -1) {
					for (Row row : td.getRows()) {
						boolean textUpdated = false;
						
						for (Map.Entry<String, String> e : objectIdsToReplaceInRTF.entrySet()) {						
							if (td.replaceTextObjectData(e.getKey(), e.getValue(), row, textColumnIndex)) {
								textUpdated = true;
							}
						}

						if (textUpdated) {
							updateTextObject(row.getColumnValues()[objectIdIndex], row.getColumnValues()[textColumnIndex]);
						}
					}
				}
			}
		}
		
		// Entity rows are matched only by their key columns, and rows that are found are left as
		// they are.
		List<TableData> entityData = sortByDependencies(ds.getEntityData());
		for (TableData td : entityData) {
			TableInfo ti = getTableInfo(td.getTableName());
			ArrayList<Row> rows = td.getRows();
			Iterator<Row> it = rows.iterator();
			while(it.hasNext()) {
				Row dataRow = it.next();
				String[] pk = td.getRowValues(dataRow, td.getKeyColumnNames());
				Row dbRow = selectPK(ti, td, td.getKeyColumnNames(), pk, dataRow);
				if (dbRow == null) {
					log("Inserting ", td.getTableName(), pk);
					insertRowToTable(ds, td, dataRow);
				} else {
					log("Found ", td.getTableName(), pk);
				}
			}
		}
	}
	
	/**
	 * Each lookup returns the id of the first match or null when nothing matches. A department is
	 * looked up within a location id and a center within location and department ids, so the
	 * results of earlier calls feed later ones.
	 */
	public String findWorkLocationId(String location) {
		DAO dao = SoluminaServiceLocator.getDAO();
		ObjectQuery q = new ObjectQuery(WorkLocDef.class);
		q.add(q.ieqSpecialChar("workLoc", location));
		List<WorkLocDef> res = dao.select(q);
		if (res.size() > 0) {
			return res.get(0).getLocationId();
		}
		return null;
	}
	
	public String findWorkDepartmentId(String locationId, String department) {
		DAO dao = SoluminaServiceLocator.getDAO();
		ObjectQuery q = new ObjectQuery(WorkDeptDef.class);
		q.add(q.ieq("id.locationId", locationId));
		q.add(q.ieqSpecialChar("workDept", department));
		List<WorkDeptDef> res = dao.select(q);
		if (res.size() > 0) {
			return res.get(0).getId().getDepartmentId();
		}
		return null;
	}
	
	public String findWorkCenterId(String locationId, String departmentId, String center) {
		DAO dao = SoluminaServiceLocator.getDAO();
		ObjectQuery q = new ObjectQuery(WorkCenterDef.class);
		q.add(q.ieq("id.locationId", locationId));
		q.add(q.ieq("id.departmentId", departmentId));
		q.add(q.ieqSpecialChar("workCenter", center));
		List<WorkCenterDef> res = dao.select(q);
		if (res.size() > 0) {
			return res.get(0).getId().getCenterId();
		}
		return null;
	}
}
