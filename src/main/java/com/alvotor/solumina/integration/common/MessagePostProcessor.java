/*
 * Spring post-processor that runs on each message just before it is sent. It copies every entry of
 * an optional map as a string property, then sets the message-id property, and keeps the message
 * so the sender can read it after the send.
 */
package com.alvotor.solumina.integration.common;

import java.util.Iterator;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;

public class MessagePostProcessor implements org.springframework.jms.core.MessagePostProcessor {

	private Map messageProperties;
	private String messageId;
	private Message jmsMessage;
	
	public MessagePostProcessor(String messageId){
		this.messageId = messageId;
	}
	
	public MessagePostProcessor(String messageId, Map messageProperties) {
		this.messageId = messageId;
		this.messageProperties = messageProperties;
	}

	/**
	 * Sets message properties
	 */
	public Message postProcessMessage(Message message) throws JMSException {
		if (messageProperties != null) {
			Iterator iterator = messageProperties.keySet().iterator(); 
			while (iterator.hasNext()) { 
				String name = (String)iterator.next(); 
				// Keys and values are cast to String, so any non-string entry throws
				// ClassCastException.
				message.setStringProperty(name, (String)messageProperties.get(name)); 
			} 
		}
		if (messageId != null) {
			// The id is set after the map, so a map entry with the same property name is
			// overwritten by it.
			message.setStringProperty("SOLUMINA_MESSAGE_ID", messageId); 
		}
		// Only the most recent message is kept, so an instance reused for several sends reports
		// the last one.
		this.jmsMessage = message;
		return message;
	}

	/**
	 * @return the messageProperties
	 */
	public Map getMessageProperties() {
		return messageProperties;
	}

	/**
	 * @param messageProperties
	 *            the messageProperties to set
	 */
	public void setMessageProperties(Map messageProperties) {
		this.messageProperties = messageProperties;
	}

	/**
	 * @return the messageId
	 */
	public String getMessageId() {
		return messageId;
	}

	public Message getJmsMessage(){
		return jmsMessage;
	}

	public void setJmsMessage(Message jmsMessage){
		this.jmsMessage = jmsMessage;
	}
}
