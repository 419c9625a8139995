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
     * This API is called to send messages asynchronously, with to, and text/message as given parameters.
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
     * This method addToQueue(String to, String message, String body) uses dataRoot.addXmpp(to, message, body) 
     * to add a jabber message's information in form of row in appropriate relation.
     * During the addition of row, the key field mailId, becomes pointer to the jabber messages's information which 
     * is required to be added in queue(xmppQueue).
     * The task addToQueue(Long id) created and given to taskThread, which passes in to the XmppService API processQueue().
     * If no jabber message under process in queue(xmppQueue) the request to send the jabber message is rejected. 
     * @param userId - An arbitrary size JabberId to be used as recipient for the jabber message. 
     * @param alertType - An arbitrary text to be sent as jabber message. 
     * @param body - An arbitrary text that specifies type of event. 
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
