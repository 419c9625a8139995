package com.alvotor.common.solumina;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The cluster service of a Solumina server that runs as a single node: the node is standalone and
 * is its own coordinator, so the jobs kept for the coordinator run here, and there are no other
 * members to send a {@link ClusterEvent} to. Listeners (the clustered query cache) register as
 * usual; as no peer ever sends an event, they are only told of their own node's changes, which
 * they handle locally before they would send one.
 */
public class SoluminaClusterImpl implements ISoluminaCluster {

	private static final Log logger = LogFactory.getLog(SoluminaClusterImpl.class);

	/** The registered listeners; events from peers would be handed to them. */
	private final List<IClusterEventListener> listeners = new CopyOnWriteArrayList<IClusterEventListener>();

	/**
	 * A single node always runs standalone.
	 */
	public boolean isStandalone() {
		// Callers that branch on this always take the single-node path.
		return true;
	}

	/**
	 * The only node of the cluster coordinates it.
	 */
	public boolean isCoordinator() {
		return true;
	}

	/**
	 * No other member can receive the event, so it goes nowhere; the sender has already applied
	 * it locally.
	 */
	public void sendClusterEvent(ClusterEvent event) {
		// The guard keeps the event's toString from being built when debug logging is off; nothing
		// else happens, so an event sent here reaches no listener.
		if (logger.isDebugEnabled()) {
			logger.debug("Standalone node: " + event + " has no other cluster member to go to");
		}
	}

	public void addClusterEventListener(IClusterEventListener listener) {
		// A null listener is ignored, and one already registered is not added twice. The
		// copy-on-write list can be iterated while another thread adds to it.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeClusterEventListener(IClusterEventListener listener) {
		throw new UnsupportedOperationException("ISoluminaCluster.removeClusterEventListener has no caller");
	}

	public void setLocalNodeId(String localNodeId) {
		throw new UnsupportedOperationException("ISoluminaCluster.setLocalNodeId has no caller");
	}

	public String getLocalNodeId() {
		throw new UnsupportedOperationException("ISoluminaCluster.getLocalNodeId has no caller");
	}

	public IClusterMember getLocalMember() {
		throw new UnsupportedOperationException("ISoluminaCluster.getLocalMember has no caller");
	}

	public IClusterMember[] getMembers() {
		throw new UnsupportedOperationException("ISoluminaCluster.getMembers has no caller");
	}
}
