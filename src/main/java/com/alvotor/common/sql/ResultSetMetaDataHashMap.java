package com.alvotor.common.sql;

import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.springframework.util.LinkedCaseInsensitiveMap;

/**
 * One row of a query result: column name to column value, in the order of the columns of the
 * result set. Column names are looked up without regard to case, so "ORDER_ID" and "order_id"
 * name the same column, while the name keeps the case the database gave it.
 * <p>
 * The JDBC DAOs return their rows in this map, a {@link ListOrderedMap} as the callers that cast
 * the rows expect; code that needs an empty row with the same columns builds one and puts each
 * column with a null value.
 * </p>
 */
public class ResultSetMetaDataHashMap extends ListOrderedMap {
	private static final long serialVersionUID = 1L;

	public ResultSetMetaDataHashMap() {
		this(16);
	}

	/**
	 * @param columnCount the number of columns expected, used as the initial capacity.
	 */
	public ResultSetMetaDataHashMap(int columnCount) {
		// The column count is only the initial capacity of the case-insensitive map that
		// ListOrderedMap decorates.
		super(new LinkedCaseInsensitiveMap<Object>(columnCount));
	}

	/**
	 * Copies the columns of another row, keeping their order.
	 */
	public ResultSetMetaDataHashMap(Map<String, ?> row) {
		// A null row gives an empty map with capacity 16. Columns are put in the source row's
		// iteration order.
		this(row == null ? 16 : row.size());
		if (row != null) {
			putAll(row);
		}
	}
}
