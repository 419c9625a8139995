/*
 * Keeps one SFCORE_MT_NODE row per running node and lets nodes find peers that have stopped
 * reporting. insertNode writes the row with START_TIME and HEARTBEAT_TIMESTAMP both set from the
 * database's timestamp expression. updateNodeHeartbeat then moves only the heartbeat forward.
 * selectIdleNodeIds compares heartbeats against a limit taken from that same database clock, so
 * the clocks of the nodes themselves play no part. deleteNode removes a row, after which heartbeat
 * updates for that id change nothing and return 0.
 */
package com.alvotor.solumina.sfcore.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.dao.IMTNodeDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JDBC implementation of IMTNodeDao over SFCORE_MT_NODE.
 */
public class MTNodeDaoImpl extends JdbcDaoSupport implements IMTNodeDao {

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IMTNodeDao#insertNode(String, String, String)
	 */
	@Override
	public void insertNode(String nodeId, String machineName, String ipAddress) {
		// Both time columns take the SQL timestamp expression in place of bound values, so only
		// three placeholders remain.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFCORE_MT_NODE ( ")
				.append("    NODE_ID, MACHINE_NAME, IP_ADDRESS, START_TIME, HEARTBEAT_TIMESTAMP ) ")
				.append("VALUES ( ?, ?, ?, ").append(getTimestampFunction()).append(", ")
				.append(getTimestampFunction()).append(") ");

		// Values are bound by position, so this order must match the column list: node id, machine
		// name, IP address.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(nodeId);
		parameters.addParameter(machineName);
		parameters.addParameter(ipAddress);

		insert(insertSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IMTNodeDao#updateNodeHeartbeat(String)
	 */
	@Override
	public int updateNodeHeartbeat(String nodeId) {
		// Only HEARTBEAT_TIMESTAMP changes, so START_TIME keeps the value written at insert.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFCORE_MT_NODE ")
				.append("SET ")
				.append("    HEARTBEAT_TIMESTAMP = ").append(getTimestampFunction())
				.append("WHERE ")
				.append("    NODE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(nodeId);

		// Returns the update's row count, which is 0 when no row has this NODE_ID, for example
		// after the node was deleted as idle.
		return update(updateSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IMTNodeDao#selectIdleNodeIds(int, String)
	 */
	@Override
	public List<String> selectIdleNodeIds(int idleMinutes, String excludedNodeId) {
		// The limit is computed in Java, so the comparison needs no date arithmetic in SQL.
		java.sql.Timestamp limit = new java.sql.Timestamp(selectDatabaseTime().getTime() - idleMinutes * 60000L);
		// The comparison is strict: with a database time of 12:10:00 and idleMinutes 5 the limit
		// is 12:05:00, so a heartbeat at 12:04:59 is returned and one at 12:05:00 is not. Under
		// SQL null rules, a null excludedNodeId makes NODE_ID <> ? unknown for every row, so
		// nothing is returned.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    NODE_ID ")
				.append("FROM ")
				.append("    SFCORE_MT_NODE ")
				.append("WHERE ")
				.append("    HEARTBEAT_TIMESTAMP < ? AND ")
				.append("    NODE_ID <> ? ");

		// The limit is bound first and the excluded id second, following the order of the two
		// placeholders.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(limit);
		parameters.addParameter(excludedNodeId);

		List<String> nodeIds = new ArrayList<String>();
		// Each row is a map keyed by column name. A query with no rows yields an empty list, never
		// null.
		for (Iterator rows = queryForList(selectSql.toString(), parameters).iterator(); rows.hasNext();) {
			nodeIds.add((String) ((Map) rows.next()).get("NODE_ID"));
		}
		return nodeIds;
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.IMTNodeDao#deleteNode(String)
	 */
	@Override
	public int deleteNode(String nodeId) {
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(nodeId);
		// Returns the delete's row count, which is 0 when the node was already gone.
		return delete("DELETE FROM SFCORE_MT_NODE WHERE NODE_ID = ? ", parameters);
	}

	/**
	 * The database's current time, the clock the heartbeats are written with.
	 */
	private java.util.Date selectDatabaseTime() {
		// Runs the timestamp expression against the dual table and maps the single value to a
		// Date.
		return (java.util.Date) queryForObject("SELECT" + getTimestampFunction() + getDualTable(), null, java.util.Date.class);
	}
}
