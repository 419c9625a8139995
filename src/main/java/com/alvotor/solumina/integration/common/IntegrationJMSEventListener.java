/*
 * Abstract JMS listener variant that makes subclasses supply sendMessage themselves and turns
 * onApplicationEvent into a no-op, so application events delivered to it send nothing on their
 * own; the queue and consumer accessors still delegate to the inherited integrationService.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

public abstract class IntegrationJMSEventListener extends
		IntegrationEventListener implements SoluminaIntegrationEventListener {


	/**
	 * Shadows the parent's field: setJmsTemplate here fills this one, while the inherited
	 * convertAndSend reads the parent's.
	 */
	protected JmsTemplate jmsTemplate = null;

	@Override
	public abstract boolean sendMessage(SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams) throws Exception; 
			
	@Override
	public void onApplicationEvent(SoluminaApplicationEvent sourceEvent) {
	}

	@Override
	public String getQueueName() {
		return integrationService.getQueueName();
	}

	@Override
	public void setQueueName(String queueName) {
		integrationService.setQueueName(queueName);
	}

	@Override
	public String getReplyQueueName() {
		return integrationService.getReplyQueueName();
	}

	@Override
	public void setReplyQueueName(String replyQueueName) {
		integrationService.setReplyQueueName(replyQueueName);
	}

	@Override
	public int getConcurrentConsumers() {
		return integrationService.getConcurrentConsumers();
	}

	@Override
	public void setConcurrentConsumers(int concurrentConsumers) {
		integrationService.setConcurrentConsumers(concurrentConsumers);
	}
			
	@Override
	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;		
	}


}
