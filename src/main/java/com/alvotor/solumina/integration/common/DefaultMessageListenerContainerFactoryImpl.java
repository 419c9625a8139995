package com.alvotor.solumina.integration.common;

import javax.jms.ConnectionFactory;
import javax.jms.MessageListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jms.connection.JmsTransactionManager;
import org.springframework.jms.listener.AbstractMessageListenerContainer;
import org.springframework.jms.listener.DefaultMessageListenerContainer;

/**
 * Builds one Spring DefaultMessageListenerContainer per listener from the connection factory,
 * cache level, transaction manager and timeouts held here.
 */
public class DefaultMessageListenerContainerFactoryImpl implements MessageListenerContainerFactory {
	private Log logger = LogFactory.getLog(this.getClass());

	private javax.jms.ConnectionFactory connectionFactory;
	
	protected JmsTransactionManager jmsTransactionManager = null;
	/**
	 * Pause in milliseconds between connection recovery attempts; 5000 is five seconds.
	 */
	protected Long jmsRecoveryInterval = new Long(5000);
	/**
	 * Passed by name to setCacheLevelName, so it must match a DefaultMessageListenerContainer
	 * cache level constant name.
	 */
	protected String connectionCacheLevel = "CACHE_NONE";
	/**
	 * Receive timeout in milliseconds used only when the transaction manager has no default
	 * timeout; 1000 * 5 is five seconds.
	 */
	private long jmsDefaultTimeout = 1000 * 5;

	@Override
	public org.springframework.jms.listener.AbstractMessageListenerContainer getMessageListenerContainer(
			MessageListener soluminaMessageListener) {
		// A fresh container is created on every call, so each listener gets its own consumers and
		// lifecycle.
		DefaultMessageListenerContainer dmlc = new DefaultMessageListenerContainer();
		dmlc.setConnectionFactory(connectionFactory);
		dmlc.setCacheLevelName(connectionCacheLevel);
		dmlc.setTransactionManager(jmsTransactionManager);
		dmlc.setRecoveryInterval(jmsRecoveryInterval);
		dmlc.setMessageListener(soluminaMessageListener);
		// jmsTransactionManager must be set before this method is called, or this call fails with
		// a NullPointerException.
		int tmDefaultTimeout = jmsTransactionManager.getDefaultTimeout();
		//-1 means the transaction manager has no default timeout
		if (tmDefaultTimeout != -1){
			//In the case where a timeout is set, make the receive go off just before
			//the timeout so we can commit
			// The transaction manager default timeout is in seconds; the receive timeout is in
			// milliseconds.
			long tmDefaultTimeoutMillis = tmDefaultTimeout * 1000L;
			if (tmDefaultTimeoutMillis - 1000 > 0){
				// Example: a transaction manager default of 30 seconds gives 30000 - 1000, a
				// receive timeout of 29000 milliseconds; a default of 1 second is not positive
				// after the subtraction, so the next branch passes 1000.
				dmlc.setReceiveTimeout(tmDefaultTimeoutMillis - 1000);
			} else {
				// Small positive or zero defaults are passed through in milliseconds so the receive
				// timeout is never made negative by the subtraction.
				dmlc.setReceiveTimeout(tmDefaultTimeoutMillis);
			}
		} else {
			// no transaction timeout, so use the configured default receive timeout
			dmlc.setReceiveTimeout(jmsDefaultTimeout);
		}
		// General SoluminaMessageListener instances have a concurrent consumers setting.
		// Set the number of concurrent consumers.
		if (soluminaMessageListener instanceof SoluminaMessageListener) {
			// Other MessageListener types keep the container's own concurrent consumer default.
			dmlc.setConcurrentConsumers(((SoluminaMessageListener)soluminaMessageListener).getConcurrentConsumers());
		}
		// Only the cache level and recovery interval are logged; the receive timeout and consumer
		// count are not.
		logger.debug("DefaultMessageListenerContainer info: CacheLevel="+connectionCacheLevel+", RecoveryInterval="+jmsRecoveryInterval);
		return dmlc;
	}

	@Override
	public void setJmsTransactionManager(JmsTransactionManager jmsTransactionManager) {
		this.jmsTransactionManager = jmsTransactionManager;
	}

	public void setJmsRecoveryInterval(Long jmsRecoveryInterval) {
		this.jmsRecoveryInterval = jmsRecoveryInterval;
	}

	public void setConnectionCacheLevel(String connectionCacheLevel) {
		this.connectionCacheLevel = connectionCacheLevel;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.integration.common.MessageListenerContainerFactory#setConnectionFactory(javax.jms.ConnectionFactory)
	 */
	@Override
	public void setConnectionFactory(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	public long getJmsDefaultTimeout() {
		return jmsDefaultTimeout;
	}

	public void setJmsDefaultTimeout(long jmsDefaultTimeout) {
		this.jmsDefaultTimeout = jmsDefaultTimeout;
	}
}
