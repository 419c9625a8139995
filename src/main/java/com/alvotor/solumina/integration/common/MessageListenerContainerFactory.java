/*
 * Contract for building a Spring message listener container around a given JMS listener, with the
 * connection factory and the JMS transaction manager supplied through its setters.
 */
package com.alvotor.solumina.integration.common;

import javax.jms.ConnectionFactory;
import javax.jms.MessageListener;

import org.springframework.jms.connection.JmsTransactionManager;
import org.springframework.jms.listener.AbstractMessageListenerContainer;

public interface MessageListenerContainerFactory {

	public void setConnectionFactory(final ConnectionFactory connectionFactory);

	public void setJmsTransactionManager(final JmsTransactionManager jmsTransactionManager);
	
	public abstract AbstractMessageListenerContainer getMessageListenerContainer(
			MessageListener soluminaMessageListener);
}
