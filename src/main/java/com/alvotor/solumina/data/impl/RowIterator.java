/*
 * Streams the rows of one table from a SQL query with a one-row lookahead. The constructor opens a
 * connection, runs the query and reads the first row. next returns that row and reads the
 * following one. The result set, statement and connection are closed as soon as the rows run out,
 * and stopping early leaves them open until close is called.
 */
package com.alvotor.solumina.data.impl;

import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.meta.TableInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.datasource.DataSourceUtils;

public class RowIterator implements Iterator<Row> {
	
	protected static final Log logger = LogFactory.getLog(RowIterator.class);

	private final TableInfo ti;
	private final TableData td;
	private final ResultSet rs;
	private final PreparedStatement ps;
	private final Connection conn;
	private final DataSource dataSource;
	private final String[] columnNames;
	private Row row;

	/**
	 * A null columnNames means the names are read from the result set. The TableData carries the
	 * table's primary key columns.
	 */
	public RowIterator(TableInfo ti, DataSource dataSource, String select, String[] columnNames) {
		this.ti = ti;
		this.dataSource = dataSource;
		try {
			conn = DataSourceUtils.getConnection(dataSource);
			ps = conn.prepareStatement(select);
			rs = ps.executeQuery();
			ps.setFetchSize(1000);

			td = new TableData(ti.getName(), ti.getPKColumnNames());
			if (columnNames == null) {
				td.readColumnNames(rs);
				this.columnNames = td.getColumnNames();
			} else {
				this.columnNames = columnNames;
			}
			extractNext();
		} catch(Exception e) {
			// close checks each resource for null, so it also works when the failure came before
			// all of them were opened.
			close();
			logger.debug(e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}
	
	public TableInfo getTableInfo() {
		return ti;
	}
	
	public TableData getTableData() {
		return td;
	}

	public void close() {
		if (rs != null) {
			try {
				rs.close();
			} catch(Exception e) {
				logger.debug(e.getMessage(), e);
			}
		}
		if (ps != null) {
			try {
				ps.close();
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
			}
		}
		if (conn != null) {
			DataSourceUtils.releaseConnection(conn, dataSource);
		}
	}
	
	/**
	 * A null row marks the end, and hasNext reports exactly that.
	 */
	private void extractNext() throws SQLException {
		if (rs.next()) {
			row = ti.loadRow(columnNames, rs);
		} else {
			row = null;
			close();
		}
	}
	
	/**
	 * The row already read ahead is dropped as well. Example: right after construction, skip(2)
	 * moves past rows two and three, so next returns the fourth row.
	 */
	public void skip(int rows) throws SQLException {
		while((rows--) > 0) {
			if (!rs.next()) {
				break;
			}
		}
		extractNext();
	}

	public boolean hasNext() {
		return (row != null);
	}

	/**
	 * Hands back the row read ahead and reads the following one, wrapping SQL errors in a
	 * RuntimeException.
	 */
	public Row next() {
		Row current = row;
		if (current == null) {
			throw new NoSuchElementException();
		}
		try {
			extractNext();
			return current;
		} catch(SQLException e) {
			logger.debug(e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}

	public void remove() {
		// removal is not supported; does nothing
	}
}
