package com.alvotor.solumina.integration.common;

/**
 * Replays the messages or events kept in failover (SFBIS_FAILOVER), typically from a scheduled
 * job.
 */
public interface IFailoverRecovery {

	/**
	 * Starts a recovery run unless one is still running.
	 */
	public void startFailoverRecovery();

	/**
	 * Replays the pending records.
	 */
	public void runFailoverRecovery();

}
