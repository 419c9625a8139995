package com.alvotor.solumina.integration.common;

import java.util.List;

/**
 * Keeps the failover records of the web-service senders: events and messages that could not be
 * sent, queued per destination and service to be replayed in order, and the status of their
 * message log rows. Events are stored as XML.
 */
public interface FailoverLogger {

	public void insertFailover(FailoverParams failover);

	/**
	 * The event is replayed from its stored XML, so it must survive xmlFromObject followed by
	 * objectFromXml.
	 */
	public void insertFailoverEvent(Object event);

	public void updateFailover(FailoverParams failover);

	public void deleteFailover(FailoverParams failover);

	/**
	 * Whether the service sends to the destination in failover mode.
	 */
	public boolean isDestinationFailover(String serviceName, String destinationName);

	/**
	 * Whether any event waits to be replayed.
	 */
	public boolean pendingEventExists();

	/**
	 * The destination comes first here, the reverse of isDestinationFailover(serviceName,
	 * destinationName).
	 */
	public boolean pendingEventExists(String destinationName, String serviceName);

	public String getDestinationUrl(String destinationName);

	/**
	 * The events waiting to be replayed, oldest first.
	 */
	public List<FailoverParams> getPendingFailoverEvents();

	/**
	 * The destination comes before the service, as in pendingEventExists(destinationName,
	 * serviceName).
	 */
	public List<FailoverParams> getPendingFailoverEvents(String destinationName, String serviceName);

	/**
	 * The events waiting to be replayed, by destination and then oldest first.
	 */
	public List<FailoverParams> getPendingFailoverEventsOrderByDestination();

	/**
	 * Messages are looked up by external entity, while events are looked up by destination.
	 */
	public boolean pendingMessageExists(String externalEntity);

	public boolean pendingMessageExists(String externalEntity, String serviceName);

	public List<FailoverParams> getPendingFailoverMessages();

	public List<FailoverParams> getPendingFailoverMessages(String externalEntity);

	public List<FailoverParams> getPendingFailoverMessages(String externalEntity, String serviceName);

	public int updateFailoverTransactionStatus(FailoverParams failover, String transactionStatus);

	/**
	 * This works on the message log row named by the message id, not on a failover record.
	 */
	public int updateMessageLogTransactionStatus(String messageId, String transactionStatus);

	public int updateFailoverTransactionStatusAndErrorText(FailoverParams failover, String transactionStatus, String errorText);

	/**
	 * This works on the message log row named by the message id, not on a failover record.
	 */
	public int updateMessageLogTransactionStatusAndErrorText(String messageId, String transactionStatus, String errorText);

	/**
	 * The object (an event) as XML, to be stored.
	 */
	public String xmlFromObject(Object event);

	/**
	 * The object stored as XML by {@link #xmlFromObject(Object)}.
	 */
	public Object objectFromXml(String xml);

}
