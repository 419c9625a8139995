/*
 * Forwards message-log writes to MessageLoggerDao. Inbound messages are stored only when
 * ServiceDefinitionDao reports logging enabled for their service. Status updates and reply records
 * skip that check and always reach the DAO.
 */
package com.alvotor.solumina.integration.logging.impl;

import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.MessageLoggerDao;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.sfbis.dao.ServiceDefinitionDao;

public class MessageLoggerImpl implements MessageLogger {

	MessageLoggerDao messageLoggerDao = null;
	ServiceDefinitionDao serviceDefinitionDao = null;
	
	@Override
	public void addMessage(MessageLoggerParams messageLoggerParams) {
		// Both DAOs must be injected before the first call.
		if (serviceDefinitionDao.isLoggingEnabled(messageLoggerParams.getServiceName())) {
			messageLoggerDao.insertMessage(messageLoggerParams);
		}
	}
	
	@Override
	public int updateMessageStatus(String jmsMessageID, String transactionStatus, String errorText)
	{
		// Returns the DAO's result unchanged.
		return messageLoggerDao.updateMessageStatus(jmsMessageID, transactionStatus, errorText);
	}


	public void setMessageLoggerDao(MessageLoggerDao messageLoggerDao) {
		this.messageLoggerDao = messageLoggerDao;
	}
	
	public void setServiceDefinitionDao(ServiceDefinitionDao serviceDefinitionDao) {
		this.serviceDefinitionDao = serviceDefinitionDao;
	}

	@Override
	public void addReplyMessage(ReplyLoggerParams replyLoggerParams) {
		// Replies skip the per-service logging check, so every reply record from
		// SendConfirmBODImpl is inserted.
		messageLoggerDao.insertReplyConfirmMessage(replyLoggerParams);
	}

}
