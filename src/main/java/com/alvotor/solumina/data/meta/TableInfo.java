package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.Row;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TableInfo {
	private String name;
	private PKInfo primaryKey;
	private PKInfo naturalKey;
	  
	private List<ColumnInfo> columns;
	private List<FKInfo> references;
	
	private boolean processIncomingReferences;
	
	private List<String> incomingReferences;
	
	private Set<String> insertableColumnNames;
	
	private TableHandler handler;
	
	
	public boolean isEntity() {
		return false;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the primaryKey
	 */
	public PKInfo getPrimaryKey() {
		return primaryKey;
	}
	/**
	 * Throws when no primary key is set rather than returning null.
	 */
	public String[] getPKColumnNames() {
		if (primaryKey == null)
			throw new RuntimeException("No primary key found for " + name);
		return primaryKey.getColumnNames();
	}
	/**
	 * @return the naturalKey
	 */
	public PKInfo getNaturalKey() {
		return naturalKey;
	}
	/**
	 * @param naturalKey the naturalKey to set
	 */
	public void setNaturalKey(PKInfo naturalKey) {
		this.naturalKey = naturalKey;
	}
	/**
	 * @param primaryKey the primaryKey to set
	 */
	public void setPrimaryKey(PKInfo primaryKey) {
		this.primaryKey = primaryKey;
	}
	
	/**
	 * @return the columns
	 */
	public List<ColumnInfo> getColumns() {
		return columns;
	}
	
	/** Return array of column names of all columns in the column list */ 
	public String[] getColumnNames() {
		String[] columnNames = null;
		if (columns != null) {
			columnNames = new String[columns.size()];
			for (int i=0;i<columns.size();i++) {
				ColumnInfo ci = columns.get(i);
				columnNames[i] = ci.getName();
			}
		}
		else {
			columnNames = new String[0];
		}
		return columnNames;
	}

	/**
	 * @param columns the columns to set
	 */
	public void setColumns(List<ColumnInfo> columns) {
		this.columns = columns;
	}
	
	/**
	 * Returns the columninfo of the specified column.
	 * @param columnName The name of the column to retrieve
	 * @return The ColumnInfo object for the specified column.
	 */
	public ColumnInfo getColumnInfo(String columnName) {
		ColumnInfo pkColumn = null;
		if (primaryKey != null) {
			 pkColumn = primaryKey.getColumnInfo(columnName);
		}
		if (pkColumn != null)
			return pkColumn;
		
		if (columns != null) {
			for (ColumnInfo ci : columns) {
				if (ci.getName().equalsIgnoreCase(columnName))
					return ci;
			}
		}
		
		if (references != null) {
			for (FKInfo fi : references) {
				ColumnInfo ci = fi.getColumnInfo(columnName);
				if (ci != null)
					return ci;
			}
		}
		
		return null;
	}

	/**
	 * @return the references
	 */
	public List<FKInfo> getReferences() {
		return references;
	}
	/**
	 * @param references the references to set
	 */
	public void setReferences(List<FKInfo> references) {
		this.references = references;
	}
	public void addReference(FKInfo fkInfo) {
		if (references == null)
			references = new ArrayList<FKInfo>();
		references.add(fkInfo);
	}
	
	/**
	 * Returns the names of all tables reachable through references, directly or indirectly. Names
	 * absent from the map are included but not followed.
	 */
	public HashSet<String> getTransitiveReferences(HashMap<String, TableInfo> tableMap) {
		HashSet<String> referenceNames = new HashSet<String>();
		collectReferencedTables(referenceNames, tableMap);
		return referenceNames;
	}
	
	private void collectReferencedTables(HashSet<String> referenceNames, HashMap<String, TableInfo> tables) {
		if (references != null) {
			for (int i=0; i<references.size(); i++) {
				String refName = references.get(i).getReferencedTableName();
				// Already seen names are skipped, which stops cycles in the reference graph from
				// recursing forever.
				if (!referenceNames.contains(refName)) {
					referenceNames.add(refName);
					TableInfo ti = tables.get(refName);
					if (ti != null)
						ti.collectReferencedTables(referenceNames, tables);
				}
			}
		}
	}
	
	/**
	 * Lazily iterates the references whose target table name matches, ignoring case. The index is
	 * -1 once no further match remains.
	 */
	public Iterator<FKInfo> findReferences(final String tableName) {
		return new Iterator<FKInfo>() {
			int index = nextIndex(0);
			int nextIndex(int startWith) {
				if (references != null) {
					for (int i=startWith; i<references.size(); i++) {
						if (references.get(i).getReferencedTableName().equalsIgnoreCase(tableName))
							return i;
					}
				}
				return -1;
			}
			public boolean hasNext() {
				return index >= 0;
			}
			
			// Calling next after hasNext returns false fails, since the index is then -1.
			public FKInfo next() {
				FKInfo res = references.get(index);
				index = nextIndex(index+1);
				return res;
			}
			
			// Removal is not supported; the call does nothing.
			public void remove() {
			}
		};
	}
	/**
	 * Loads the row from the specified result set
	 * @param columnNames
	 * @return A row containing the values for the specified result set.
	 */
	public Row loadRow(String[] columnNames, ResultSet rs) throws SQLException {
		String[] values = new String[columnNames.length];
		for (int i=0; i<values.length; i++) {
			ColumnInfo ci = getColumnInfo(columnNames[i]);
			if (ci != null && ci.getHandler() != null) {
				values[i] = ci.getHandler().getColumnValue(rs, columnNames[i]);
			} else {
				values[i] = rs.getString(columnNames[i]);
			}
		}
		return new Row(values);
	}
	public boolean canInsertColumn(String name) {
		// The name is upper cased, so the insertable set must hold upper case names; the set must
		// be assigned before this is called.
		return insertableColumnNames.contains(name.toUpperCase());
	}
	public void setInsertableColumnNames(Set<String> columnNames) {
		insertableColumnNames = columnNames;
	}
	/**
	 * @return the processIncomingReferences
	 */
	public boolean isProcessIncomingReferences() {
		return processIncomingReferences;
	}
	/**
	 * @param processIncomingReferences the processIncomingReferences to set
	 */
	public void setProcessIncomingReferences(boolean processIncomingReferences) {
		this.processIncomingReferences = processIncomingReferences;
	}
	/**
	 * @return the incomingReferences
	 */
	public List<String> getIncomingReferences() {
		return incomingReferences;
	}
	/**
	 * @param incomingReferences the incomingReferences to set
	 */
	public void setIncomingReferences(List<String> incomingReferences) {
		this.incomingReferences = incomingReferences;
	}
	/**
	 * @return the handler
	 */
	public TableHandler getHandler() {
		return handler;
	}
	/**
	 * @param handler the handler to set
	 */
	public void setHandler(TableHandler handler) {
		this.handler = handler;
	}
	
	/**
	 * Equality and hash code depend only on the table name.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TableInfo other = (TableInfo) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	/**
	 * Values follow the order of the column list; columns missing from the map become null. The
	 * array is filled after the row is built, which works because the row is given the same array.
	 */
	public Row toRow(Map<String, String> map) {
		String[] values = new String[columns.size()];
		Row row = new Row(values);
		for (int i = 0; i < columns.size(); i++) {
			ColumnInfo ci = columns.get(i);
			values[i] = map.get(ci.getName());
		}
		return row;
	}
}
