/*
 * Unchecked exception for a JMS message of an unexpected type; when built from the message itself,
 * it composes its text only when getMessage is called.
 */
package com.alvotor.solumina.integration.exception;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Exception when expecting a TextMessage.
 */

public class JMSMessageFormatException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when built from a plain string; getMessage uses this to choose between the composed
	 * text and the stored message.
	 */
	Message jmsMessage;

    public JMSMessageFormatException(String message) {
        super(message);
    }

    public JMSMessageFormatException(Message message) {
        jmsMessage = message;
    }

    @Override
    public String getMessage() {
        // The message's runtime class name is always available; if reading the destination throws
        // JMSException, the text simply leaves out the destination.
        if (jmsMessage != null) {
            String messageType = "message of unknown type";
            String destinationName = "";
            try {
                messageType = jmsMessage.getClass().getName();
                destinationName = " on " + jmsMessage.getJMSDestination().toString();
            } catch (JMSException ex) {
            }
            return "Message received" + destinationName + " is a " + messageType + ". A TextMessage is expected.";
        } else {
            return super.getMessage();
        }
    }
}
