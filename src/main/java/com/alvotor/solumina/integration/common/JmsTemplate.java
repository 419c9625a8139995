package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.List;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.springframework.jms.JmsException;

/**
 * The JMS operations of the integration services on their queue (the template's default
 * destination). Messages are sent as text with the message id in the SOLUMINA_MESSAGE_ID property,
 * so they can be found again by that id. {@link JmsTemplateImpl} implements it on Spring's
 * JmsTemplate; the registry wraps it in a transactional proxy, so callers only see this interface.
 */
public interface JmsTemplate {

	/**
	 * Sends a message as it is, without a message id.
	 */
	public void convertAndSend(Object message) throws JmsException;

	/**
	 * Sends the text with the id in the SOLUMINA_MESSAGE_ID property, so that peekMessage and
	 * getMessage can find it later. A message sent without an id can only be reached by
	 * peekMessage(null) or browse.
	 */
	public void convertAndSend(String message, String messageId) throws JmsException;

	/**
	 * Sends the message and records the JMS message id the provider gave it in the logger params.
	 */
	public void convertAndSend(String message, String messageId, MessageLoggerParams messageLoggerParams) throws JmsException;

	/**
	 * Sends the message with further string properties.
	 */
	public void convertAndSend(String message, String messageId, Map<?, ?> messageProperties) throws JmsException;

	/**
	 * Returns, without removing it, the first message with this id (any message for a null id), or
	 * null.
	 */
	public Message peekMessage(String messageId) throws Exception;

	/**
	 * Removes and returns the message with this id.
	 */
	public Message getMessage(String messageId) throws Exception;

	/**
	 * Returns the messages waiting on the queue.
	 */
	public List browse() throws JMSException;

	/**
	 * The session used to browse and read the queue.
	 */
	public Session getSession();

	/**
	 * Must be set before browse, peekMessage or getMessage are used.
	 */
	public void setSession(Session session);

}
