package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.solumina.sfcore.application.IConnectionHeartbeat;
import com.alvotor.solumina.sfcore.dao.IConnectionDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Records that the connection of the current session is alive: its heartbeat
 * (SFCORE_CONNECTION_DESC.HEARTBEAT_TIMESTAMP) is set to the database's time. A session counts as
 * live, also for the concurrent user counts, only while its heartbeat is recent.
 */
public class ConnectionHeartbeatImpl implements IConnectionHeartbeat {
	private static final Log logger = LogFactory.getLog(ConnectionHeartbeatImpl.class);

	private IConnectionDao connectionDao;

	/**
	 * Sets the heartbeat of the current session's connection. Fails when the session has no
	 * connection, or when its connection was ended meanwhile (killed, or its node cleaned up).
	 */
	@Override
	public void updateHeartbeat() {
		String connectionId = SoluminaContextHolder.getUserContext().getConnectionId();
		// isEmpty covers null too. The check comes first, so no update is sent for a session that
		// never logged in.
		if (StringUtils.isEmpty(connectionId)) {
			throw new IllegalStateException("The session has no connection; it is not logged in");
		}
		// A result of 0 is taken to mean that no connection is recorded under this id any more, so
		// the session is refused rather than treated as live.
		if (connectionDao.updateHeartbeat(connectionId) == 0) {
			throw new IllegalStateException("The connection " + connectionId + " of the session has ended");
		}
		// This runs on every heartbeat. The guard avoids building the message when debug logging
		// is off.
		if (logger.isDebugEnabled()) {
			logger.debug("Heartbeat of connection " + connectionId);
		}
	}

	public void setConnectionDao(IConnectionDao connectionDao) {
		this.connectionDao = connectionDao;
	}
}
