package com.alvotor.solumina.integration.common;

import java.util.Map;

/**
 * Sends one pending Autotime failover message (a row of SFBIS_FAILOVER as a map of column to
 * value) and records the outcome on its record.
 */
public interface IFailoverRecordProcess {

	/**
	 * Sends the message; removes its record when sent.
	 * 
	 * @return true when the send failed for want of a connection, so the remaining messages are
	 *         left for a later run
	 */
	public boolean sendFailoverMessage(Map<String, String> failoverMap);

}
