package com.alvotor.solumina.integration.common;

import java.util.List;
import java.util.Map;

/**
 * Access to the Autotime failover messages in SFBIS_FAILOVER for the recovery run: the users with
 * pending messages, a user's pending messages in sending order, and their update and removal.
 */
public interface IFailoverRecoveryDao {

	/**
	 * Sets the status and error text of a failover record.
	 */
	public int updateFailoverForError(String transactionId, String transactionStatus, String errorText);

	/**
	 * The pending messages of a user, in the order they are to be sent.
	 */
	public List<Map> selectPendingFailoverRecordsPerUser(String user);

	/**
	 * One row (column REF2, the user) per user with pending messages.
	 */
	public List<Map<String, String>> getUsersListForPendingFailoverMessages();

	/**
	 * Called once the message has been sent, so that a later recovery run does not replay it.
	 */
	public int deleteFailoverMessage(String transactionId);

}
