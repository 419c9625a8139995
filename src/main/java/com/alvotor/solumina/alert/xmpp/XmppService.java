package com.alvotor.solumina.alert.xmpp;

/**
 * Xmpp service to send jabber messages asynchronously. 
 * Each AlertEventStructuredImpl have a eventTypeAlertImpl field and each 
 * EventRecipientAlertImpl have a deliveryTypeAlertImpl field. When any event occurs, 
 * recipients list against that event is located, recipient associated deliveryTypeAlertImpl is matched 
 * against the XmppService.
 */
public interface XmppService {
    /** The under concern recipientEntityType of this xmpp service.*/
    public static final String XMPP_DELIVERY_TYPE = "XMPP";
    
	/**
	 * The underlying XmppService API is halted till isConfigured() API returns true.
     *@return True if XmppService is up and running else false.
     */
    public boolean isConfigured();

    /**
     * Just an escape hatch to send the messages synchronously. 
     * This API sends body as a jabber message to the recipient to.
     * The underlying XmppService stops the operation if isConfigured() returns false.
     * @param to - An arbitrary size JabberId to be used as recipient for the jabber message. 
     * @param body - An arbitrary text to be sent as jabber message. 
     */
    public void sendXmppMessage(String to, String body);

    /**
     * The task which the underlying XmppService processes to send a jabber message.
     * It unleashes a monster thread which continously takes the messages from queue, 
     * while isPending() API on XmppService object returns true. 
     */    
    public void processQueue();

    /**
     * This method adds a jabber message's information as an XMPP row of the alert queue,
     * which the XmppService API processQueue() later sends.
     * Nothing is added if isConfigured() returns false.
     * @param userId - The user id to be used as recipient for the jabber message. 
     * @param alertType - The alert type of the queued row; the XMPP add and delete user types make
     * processQueue() create or delete the XMPP user instead of sending a message. 
     * @param body - An arbitrary text to be sent as jabber message. 
     */
    public void addToQueue(String userId, String alertType, String body);

    /**
     * Create a new XMPP user on the alert server for the specified user id/name.
     *
     * @param userId the user to be created.
     */
    public void userCreated(String userId);

	/**
	 * Delete the XMPP user on the alert server for the specified user id/name.
	 *
	 * @param userId the user to be deleted.
	 */
    public void userDeleted(String userId);
}
