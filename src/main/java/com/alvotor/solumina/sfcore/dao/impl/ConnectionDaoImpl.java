/*
 * Reads and writes the connection records of IConnectionDao with SQL built as text and bound
 * through ParameterHolder, whose parameters are added in the same order as the "?" marks of each
 * statement. Times such as the login, heartbeat and license stamp are spliced in as the text of
 * getTimestampFunction rather than bound, so they come from the database. Removing a connection
 * clears the two dependent tables before the main row. Object owners come from no table at all:
 * they are read from the JDBC DatabaseMetaData of a connection lent by the template and collected
 * into a sorted set.
 */
package com.alvotor.solumina.sfcore.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.dao.IConnectionDao;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.support.JdbcUtils;

/**
 * JDBC implementation of IConnectionDao over SFCORE_CONNECTION_DESC, SFCORE_CONNECTION_PARAMS and
 * SFCORE_CONNECTION_DETAILS.
 */
public class ConnectionDaoImpl extends JdbcDaoSupport implements IConnectionDao {

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#insertConnection(String, String, String, String, String, String, String, String)
	 */
	@Override
	public void insertConnection(String connectionId, String sessionId, String userId, String connectionType, String ipAddress,
			String applicationIniId, String applicationVersion, String mtNodeId) {
		// The two getTimestampFunction calls fill LOGIN_TIME and HEARTBEAT_TIMESTAMP, so a new
		// connection starts with both times from the database; neither takes a "?" and so neither
		// takes a parameter.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFCORE_CONNECTION_DESC ( ")
				.append("    CONNECTION_ID, SESSION_ID, USERID, LOGIN_TIME, CONNECTION_TYPE, IPADDRESS, ")
				.append("    APPINIID, APPVER, MT_NODE_ID, HEARTBEAT_TIMESTAMP ) ")
				.append("VALUES ( ?, ?, ?, ").append(getTimestampFunction()).append(", ?, ?, ?, ?, ?, ")
				.append(getTimestampFunction()).append(") ");

		// Parameters must follow the "?" order: connectionId, sessionId and userId fill the first
		// three marks, the timestamp text sits between, then connectionType through mtNodeId fill
		// the last five; adding one out of order would store values in the wrong columns without
		// any error.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(connectionId);
		parameters.addParameter(sessionId);
		parameters.addParameter(userId);
		parameters.addParameter(connectionType);
		parameters.addParameter(ipAddress);
		parameters.addParameter(applicationIniId);
		parameters.addParameter(applicationVersion);
		parameters.addParameter(mtNodeId);

		insert(insertSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#selectConnection(String)
	 */
	@Override
	public Map<String, Object> selectConnection(String connectionId) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    CONNECTION_ID, SESSION_ID, USERID, CONNECTION_TYPE, IPADDRESS, APPINIID, APPVER, ")
				.append("    MT_NODE_ID, LOGIN_TIME, HEARTBEAT_TIMESTAMP ")
				.append("FROM ")
				.append("    SFCORE_CONNECTION_DESC ")
				.append("WHERE ")
				.append("    CONNECTION_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(connectionId);

		List rows = queryForList(selectSql.toString(), parameters);
		// With no matching row the result is null rather than an exception; otherwise the first
		// row of the list is returned as the connection.
		return rows.isEmpty() ? null : (Map<String, Object>) rows.get(0);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#selectSessionConnectionIds(String)
	 */
	@Override
	public List<String> selectSessionConnectionIds(String sessionId) {
		return selectConnectionIds("SESSION_ID", sessionId);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#selectNodeConnectionIds(String)
	 */
	@Override
	public List<String> selectNodeConnectionIds(String mtNodeId) {
		return selectConnectionIds("MT_NODE_ID", mtNodeId);
	}

	/**
	 * The ids of the connections whose column (SESSION_ID or MT_NODE_ID) holds the value.
	 */
	private List<String> selectConnectionIds(String column, String value) {
		// The column name is spliced into the text, not bound; the only callers pass the fixed
		// names SESSION_ID and MT_NODE_ID. Ids come oldest login first.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    CONNECTION_ID ")
				.append("FROM ")
				.append("    SFCORE_CONNECTION_DESC ")
				.append("WHERE ")
				.append("    ").append(column).append(" = ? ")
				.append("ORDER BY ")
				.append("    LOGIN_TIME ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(value);

		List<String> connectionIds = new ArrayList<String>();
		for (Iterator rows = queryForList(selectSql.toString(), parameters).iterator(); rows.hasNext();) {
			// Each row map is reduced to its CONNECTION_ID, so the list holds ids only.
			connectionIds.add((String) ((Map) rows.next()).get("CONNECTION_ID"));
		}
		return connectionIds;
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#updateHeartbeat(String)
	 */
	@Override
	public int updateHeartbeat(String connectionId) {
		// The time is spliced as text, so only the connection id is bound; the count returned is 0
		// when no row has the id.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFCORE_CONNECTION_DESC ")
				.append("SET ")
				.append("    HEARTBEAT_TIMESTAMP = ").append(getTimestampFunction())
				.append("WHERE ")
				.append("    CONNECTION_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(connectionId);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#setConnectionParam(String, String, String, String)
	 */
	@Override
	public void setConnectionParam(String userId, String connectionId, String paramName, String paramValue) {
		// Delegates to the inherited helper; userId comes first here, before connectionId.
		setSfcoreConnectionParam(userId, connectionId, paramName, paramValue);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#selectConnectionParam(String, String)
	 */
	@Override
	public String selectConnectionParam(String connectionId, String paramName) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    PARAM_VALUE ")
				.append("FROM ")
				.append("    SFCORE_CONNECTION_PARAMS ")
				.append("WHERE ")
				.append("    CONNECTION_ID = ? AND ")
				.append("    PARAM_NAME = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(connectionId);
		parameters.addParameter(paramName);

		List rows = queryForList(selectSql.toString(), parameters);
		// Null both when no row exists and when the stored PARAM_VALUE is null; the caller cannot
		// tell these apart.
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("PARAM_VALUE");
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#insertConnectionLicense(String, String, String)
	 */
	@Override
	public void insertConnectionLicense(String connectionId, String licenseType, String userId) {
		// TIME_STAMP takes the database time and UPDT_USERID records the user passed in.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFCORE_CONNECTION_DETAILS ( ")
				.append("    CONNECTION_ID, LICENSE_TYPE, UPDT_USERID, TIME_STAMP ) ")
				.append("VALUES ( ?, ?, ?, ").append(getTimestampFunction()).append(") ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(connectionId);
		parameters.addParameter(licenseType);
		parameters.addParameter(userId);

		insert(insertSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#selectConnectionLicenses(String)
	 */
	@Override
	public List<String> selectConnectionLicenses(String connectionId) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    LICENSE_TYPE ")
				.append("FROM ")
				.append("    SFCORE_CONNECTION_DETAILS ")
				.append("WHERE ")
				.append("    CONNECTION_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(connectionId);

		List<String> licenseTypes = new ArrayList<String>();
		// Without an ORDER BY the license types come in whatever order the database returns them.
		for (Iterator rows = queryForList(selectSql.toString(), parameters).iterator(); rows.hasNext();) {
			licenseTypes.add((String) ((Map) rows.next()).get("LICENSE_TYPE"));
		}
		return licenseTypes;
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#deleteConnection(String)
	 */
	@Override
	public int deleteConnection(String connectionId) {
		// One holder serves all three deletes, since each statement has a single "?" for the
		// connection id.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(connectionId);

		// the rows that refer to the connection first
		delete("DELETE FROM SFCORE_CONNECTION_DETAILS WHERE CONNECTION_ID = ? ", parameters);
		delete("DELETE FROM SFCORE_CONNECTION_PARAMS WHERE CONNECTION_ID = ? ", parameters);
		// Only this last count is returned, so the result tells how many connection rows went, not
		// how many parameters or licenses were removed with them.
		return delete("DELETE FROM SFCORE_CONNECTION_DESC WHERE CONNECTION_ID = ? ", parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IConnectionDao#selectObjectOwners(String)
	 */
	@Override
	public List<Map<String, Object>> selectObjectOwners(final String objectKind) {
		// upperCase lets callers pass "table" or "Table"; a null kind stays null and falls to the
		// final branch, which throws IllegalArgumentException.
		final String kind = StringUtils.upperCase(objectKind);
		TreeSet<String> owners = getJdbcTemplate().execute(new ConnectionCallback<TreeSet<String>>() {
			public TreeSet<String> doInConnection(Connection connection) throws SQLException, DataAccessException {
				DatabaseMetaData metaData = connection.getMetaData();
				// The TreeSet drops duplicates and sorts the names, so schemas reported as B, A, B
				// come out as A, B.
				TreeSet<String> found = new TreeSet<String>();
				if ("TABLE".equals(kind)) {
					// Null catalog and schema arguments apply no filter on those, "%" matches
					// every name, and only the TABLE type is asked for, so views are not counted.
					collectOwners(metaData.getTables(null, null, "%", new String[] { "TABLE" }), "TABLE_SCHEM", null, found);
				} else if ("FUNCTION".equals(kind)) {
					collectOwners(metaData.getFunctions(null, null, "%"), "FUNCTION_SCHEM", null, found);
				} else if ("PROCEDURE".equals(kind)) {
					collectOwners(metaData.getProcedures(null, null, "%"), "PROCEDURE_SCHEM", null, found);
				} else if ("PACKAGE".equals(kind)) {
					// a stored procedure that belongs to a package reports the package as its catalog
					collectOwners(metaData.getProcedures(null, null, "%"), "PROCEDURE_SCHEM", "PROCEDURE_CAT", found);
				} else if ("TYPE".equals(kind)) {
					// A null types array asks for user-defined types of every kind.
					collectOwners(metaData.getUDTs(null, null, "%", null), "TYPE_SCHEM", null, found);
				} else {
					throw new IllegalArgumentException("Unknown kind of database object: " + objectKind);
				}
				return found;
			}
		});

		// Each owner becomes a one-entry map under OWNER, the row shape the interface describes.
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (String owner : owners) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("OWNER", owner);
			rows.add(row);
		}
		return rows;
	}

	/**
	 * Adds the owner column of each metadata row to the set; with a required column, only the rows
	 * where that column is set count.
	 */
	private static void collectOwners(ResultSet rs, String ownerColumn, String requiredColumn, TreeSet<String> owners) throws SQLException {
		// The finally closes the metadata result set even when reading a row fails, so each call
		// releases its own result set.
		try {
			while (rs.next()) {
				String owner = rs.getString(ownerColumn);
				// Rows with no owner are skipped. With PROCEDURE_CAT required, a procedure whose
				// schema is X but whose catalog is null counts for PROCEDURE yet not for PACKAGE.
				if (owner != null && (requiredColumn == null || rs.getString(requiredColumn) != null)) {
					owners.add(owner);
				}
			}
		} finally {
			JdbcUtils.closeResultSet(rs);
		}
	}
}
