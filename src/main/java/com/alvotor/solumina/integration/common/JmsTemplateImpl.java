/*
 * Extends Spring's JmsTemplate so that outgoing text messages carry a message-id string property,
 * and so that messages can be read back from the default destination by that property. Sends go
 * through MessagePostProcessor, which stamps the id and any extra string properties and keeps the
 * sent message so the provider's JMS message id can be copied into the logging parameters.
 * peekMessage, getMessage and browse all use the session field, so setSession must be called
 * before any of them, and each casts the default destination to a Queue.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jms.JmsException;

public class JmsTemplateImpl extends org.springframework.jms.core.JmsTemplate 
implements JmsTemplate {
	protected final Log logger = LogFactory.getLog(JmsTemplateImpl.class);
	private Session session; 
	
	public void convertAndSend(String message, String messageId) throws JmsException {
		convertAndSend(message, messageId, (MessageLoggerParams)null);
	}
	
	@Override
	public void convertAndSend(String message, String messageId,
			MessageLoggerParams messageLoggerParams) throws JmsException {

		final MessagePostProcessor messagePostProcessor = new MessagePostProcessor(messageId);
		super.convertAndSend((Object) message, messagePostProcessor);
		// The provider assigns the JMS message id during the send, so it is read from the kept
		// message only after super.convertAndSend has returned.
		Message sentMessage = messagePostProcessor.getJmsMessage();
		if (messageLoggerParams != null){
			try {
				messageLoggerParams.setJmsMessageId(sentMessage.getJMSMessageID());
			} catch (JMSException e) {
				// If the id cannot be read, the logging parameters are left without it; the
				// message has already been sent.
				e.printStackTrace();
			}
		}
	}

	public void convertAndSend(String message, String messageId, Map<?, ?> messageProperties) throws JmsException {
		super.convertAndSend((Object) message, new MessagePostProcessor(messageId, messageProperties));
	}
	
	@SuppressWarnings("unchecked")
	public Message peekMessage(String messageId) throws Exception
	{
		Queue queue = (Queue) this.getDefaultDestination();
		QueueBrowser browser = null;
		// With a null id the browser is unfiltered, so the first message on the queue is returned.
		// Browsing leaves the message on the queue, and null is returned when nothing matches.
		if (messageId != null)
		{
			browser = session.createBrowser(queue, "SOLUMINA_MESSAGE_ID='" + escapeSelectorValue(messageId) + "'");
		} else
		{
			browser = session.createBrowser(queue);
		}
		if(browser.getEnumeration().hasMoreElements()){
			Object o = browser.getEnumeration().nextElement();
			return (TextMessage) o;
		}
		return null;
	}

	public Message getMessage(String messageId) throws Exception {
		Queue queue = (Queue) this.getDefaultDestination();
		// The session must be set before this call; a consumer is created on each call and is
		// closed before returning.
		MessageConsumer messageConsumer = session.createConsumer(queue, "SOLUMINA_MESSAGE_ID='" + escapeSelectorValue(messageId) + "'");
		try {
			// receiveNoWait does not block, so a message that is not on the queue at this moment
			// is reported as an exception rather than returned as null.
			Message message = messageConsumer.receiveNoWait();
			if (message == null) {
				throw new Exception("Message with messageId=" + messageId + " not found.");
			}
			return(message);
		} finally {
			messageConsumer.close();
		}
	}
	
	@SuppressWarnings("unchecked")
	public List browse() throws JMSException{
		Queue queue = (Queue) this.getDefaultDestination();
		QueueBrowser browser = session.createBrowser(queue);
		List list = new ArrayList();
		Enumeration e = browser.getEnumeration();
		while(e.hasMoreElements()){
			list.add((Message) e.nextElement());
		}
		return list;
	}

	// Doubles single quotes so the value stays a literal inside a JMS selector
	private static String escapeSelectorValue(String value) {
		// Doubling quotes keeps the id inside the selector literal; for example, O'Neil becomes
		// O''Neil. A null id stays null.
		return value == null ? null : value.replace("'", "''");
	}

	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}
}
