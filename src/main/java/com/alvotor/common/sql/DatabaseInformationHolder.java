package com.alvotor.common.sql;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.jdbc.support.MetaDataAccessException;

/**
 * Holds what the code needs to know about the database platform it runs on: the product name
 * and the SQL fragments that differ between platforms (the current timestamp function, the
 * dual table and the schema prefix).
 * <p>
 * Oracle is the default form. The SQL Server form is used when the product name, read once
 * from the data source's metadata or set explicitly, names SQL Server.
 * </p>
 */
public class DatabaseInformationHolder {
	private static final Log logger = LogFactory.getLog(DatabaseInformationHolder.class);

	/** Normalised product name of SQL Server, the one QueryOptimizer looks for. */
	public static final String SQL_SERVER = "SQLServer";

	/** Normalised product name of Oracle. */
	public static final String ORACLE = "Oracle";

	private DataSource dataSource;

	/** Read lazily from the metadata unless set. */
	private volatile String databaseProductName;

	/** Prefix put before the database's own functions, e.g. "SFMFG."; empty by default. */
	private String schemaPrefix = "";

	public DatabaseInformationHolder() {
	}

	public DatabaseInformationHolder(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Returns the product name of the database: "Oracle", "SQLServer", or the name the driver
	 * reports for other products (H2 standing in for Oracle reports "H2"). Null when it cannot be
	 * read.
	 */
	public String getDatabaseProductName() {
		// Concurrent first calls may each read the metadata, and each writes the same normalised
		// name.
		String name = databaseProductName;
		// With no data source and no name set, this returns null. isSqlServer is then false, so
		// the Oracle form is used.
		if (name == null && dataSource != null) {
			try {
				String reported = (String) JdbcUtils.extractDatabaseMetaData(dataSource, "getDatabaseProductName");
				name = normalizeProductName(reported);
				// The name is cached only on success. After a failure this call returns null, and
				// the next call reads the metadata again.
				databaseProductName = name;
			} catch (MetaDataAccessException e) {
				logger.warn("Could not read the database product name", e);
			}
		}
		return name;
	}

	/**
	 * Sets the product name instead of reading it from the metadata.
	 */
	public void setDatabaseProductName(String databaseProductName) {
		this.databaseProductName = normalizeProductName(databaseProductName);
	}

	/**
	 * Maps the names drivers report ("Microsoft SQL Server", "Oracle") onto the short names used
	 * here; other names are kept as reported.
	 */
	private static String normalizeProductName(String name) {
		if (name == null) {
			return null;
		}
		String upper = name.toUpperCase();
		// Both "Microsoft SQL Server" and a hand-set "SQLServer" map to SQL_SERVER. Each short
		// name maps onto itself.
		if (upper.contains("SQL SERVER") || upper.contains("SQLSERVER")) {
			return SQL_SERVER;
		}
		if (upper.startsWith("ORACLE")) {
			return ORACLE;
		}
		// H2, for example, stays "H2" and so gets the Oracle SQL fragments.
		return name;
	}

	/**
	 * True when the database is SQL Server; every other product uses the Oracle form.
	 */
	public boolean isSqlServer() {
		return SQL_SERVER.equals(getDatabaseProductName());
	}

	/**
	 * Returns the SQL text of the database's current timestamp function, padded with spaces so it
	 * can be concatenated straight into a statement: " SYSDATE " (Oracle) or " GETDATE() " (SQL
	 * Server).
	 */
	public String getTimestampFunction() {
		// The padding lets callers join fragments without adding spaces: "SELECT" + this +
		// getDualTable() gives "SELECT SYSDATE  FROM DUAL ".
		return isSqlServer() ? " GETDATE() " : " SYSDATE ";
	}

	/**
	 * Returns the FROM clause that selects a single row without a table, padded with spaces:
	 * " FROM DUAL " on Oracle, a single space on SQL Server (which needs no FROM).
	 */
	public String getDualTable() {
		return isSqlServer() ? " " : " FROM DUAL ";
	}

	/**
	 * Returns the prefix that qualifies the database's own functions and procedures, e.g.
	 * "SFMFG."; empty unless configured.
	 */
	public String getSchemaPrefix() {
		return schemaPrefix;
	}

	public void setSchemaPrefix(String schemaPrefix) {
		// Null is stored as "", so the prefix can always be concatenated.
		this.schemaPrefix = schemaPrefix == null ? "" : schemaPrefix;
	}
}
