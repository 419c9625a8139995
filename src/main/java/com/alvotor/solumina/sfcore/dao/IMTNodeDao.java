package com.alvotor.solumina.sfcore.dao;

import java.util.List;

/**
 * The middle-tier nodes of the cluster (SFCORE_MT_NODE): one row per running node with the time
 * of its last heartbeat.
 */
public interface IMTNodeDao {

	/**
	 * Registers a node; its start time and heartbeat are the database's current time.
	 */
	public void insertNode(String nodeId, String machineName, String ipAddress);

	/**
	 * Sets the heartbeat of the node to the database's current time.
	 *
	 * @return the number of nodes updated, 0 when the node is not registered
	 */
	public int updateNodeHeartbeat(String nodeId);

	/**
	 * The ids of the nodes, other than the given one, whose last heartbeat is older than the
	 * number of minutes.
	 */
	public List<String> selectIdleNodeIds(int idleMinutes, String excludedNodeId);

	/**
	 * Removes the node's row.
	 */
	public int deleteNode(String nodeId);
}
