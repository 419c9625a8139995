package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.solumina.sfcore.application.ILogin;
import com.alvotor.solumina.sfcore.application.IMTNode;
import com.alvotor.solumina.sfcore.dao.IConnectionDao;
import com.alvotor.solumina.sfcore.dao.IMTNodeDao;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This middle-tier node. Its id is made when the server starts, from the host name and a random
 * part, so every start of a server is a new node. The node registers itself (SFCORE_MT_NODE) on
 * its first heartbeat; the sessions opened through it carry its id (SFCORE_CONNECTION_DESC.MT_NODE_ID).
 * A node whose heartbeat is older than the idle limit (15 minutes unless set, the same window in
 * which a session counts as live) is taken for dead: its sessions are logged out, which gives their
 * licenses back, and its row is removed.
 */
public class MTNodeImpl implements IMTNode {
	private static final Log logger = LogFactory.getLog(MTNodeImpl.class);

	/** Process name under which the sessions of dead nodes are logged out. */
	static final String CLEANUP_PROCESS = "MT_NODE_CLEANUP";

	private final String machineName;

	private final String ipAddress;

	private final String nodeId;

	private int idleMinutes = 15;

	private IMTNodeDao mtNodeDao;

	private IConnectionDao connectionDao;

	private ILogin login;

	public MTNodeImpl() {
		String host;
		String address;
		try {
			InetAddress localHost = InetAddress.getLocalHost();
			host = localHost.getHostName();
			address = localHost.getHostAddress();
		} catch (UnknownHostException e) {
			logger.warn("The name of this host is unknown: " + e.getMessage());
			// This fallback keeps the name, address and id from being null when the host cannot be
			// resolved.
			host = "localhost";
			address = InetAddress.getLoopbackAddress().getHostAddress();
		}
		this.machineName = host;
		this.ipAddress = address;
		// The first 8 characters of a random UUID are hex digits, so a host "app01" gets an id
		// like "app01-3f2a9c1e", new on every start.
		this.nodeId = host + "-" + UUID.randomUUID().toString().substring(0, 8);
	}

	@Override
	public String getNodeId() {
		return this.nodeId;
	}

	@Override
	public String getMachineName() {
		return this.machineName;
	}

	@Override
	public String getIpAddress() {
		return this.ipAddress;
	}

	/**
	 * Sets the heartbeat of this node, registering the node when it is not registered yet (first
	 * beat, or after another node removed it as dead).
	 */
	@Override
	public void nodeHeartbeat() {
		// A return of 0 means no row was updated: the first beat, or another node already removed
		// this one as dead.
		if (mtNodeDao.updateNodeHeartbeat(nodeId) == 0) {
			logger.info("Registering middle-tier node " + nodeId + " (" + machineName + ", " + ipAddress + ")");
			mtNodeDao.insertNode(nodeId, machineName, ipAddress);
		}
	}

	/**
	 * Logs out the sessions of each node that stopped beating and removes the node. This node is
	 * never removed. A session that cannot be logged out is reported and the next one is taken.
	 */
	@Override
	public void cleanupIdleNodes() {
		// Passing this node's own id keeps it out of the result even when its own heartbeat is
		// late.
		for (String idleNodeId : mtNodeDao.selectIdleNodeIds(idleMinutes, nodeId)) {
			logger.info("Removing idle middle-tier node " + idleNodeId);
			for (String connectionId : connectionDao.selectNodeConnectionIds(idleNodeId)) {
				// Each logout is caught on its own so that one failing session does not stop the
				// rest.
				try {
					login.logout(CLEANUP_PROCESS, connectionId);
				} catch (RuntimeException e) {
					logger.error("Connection " + connectionId + " of node " + idleNodeId + " could not be logged out", e);
				}
			}
			// The node row is removed after its sessions are handled, even when some logouts
			// failed.
			mtNodeDao.deleteNode(idleNodeId);
		}
	}

	/**
	 * Sets the minutes without a heartbeat after which a node counts as dead.
	 */
	public void setIdleMinutes(int idleMinutes) {
		this.idleMinutes = idleMinutes;
	}

	public void setMtNodeDao(IMTNodeDao mtNodeDao) {
		this.mtNodeDao = mtNodeDao;
	}

	public void setConnectionDao(IConnectionDao connectionDao) {
		this.connectionDao = connectionDao;
	}

	public void setLogin(ILogin login) {
		this.login = login;
	}
}
