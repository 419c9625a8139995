package com.alvotor.solumina.sfcore.application;

/**
 * This middle-tier node in the cluster of Solumina servers: its identity, the heartbeat it
 * records while it runs, and the removal of nodes that stopped reporting.
 */
public interface IMTNode {

	/**
	 * @return the id under which this node is registered
	 */
	public String getNodeId();

	/**
	 * @return the host name of the machine this node runs on
	 */
	public String getMachineName();

	/**
	 * @return the IP address of the machine this node runs on
	 */
	public String getIpAddress();

	/**
	 * Records that this node is alive.
	 */
	public void nodeHeartbeat();

	/**
	 * Removes the nodes whose heartbeat is too old.
	 */
	public void cleanupIdleNodes();
}
