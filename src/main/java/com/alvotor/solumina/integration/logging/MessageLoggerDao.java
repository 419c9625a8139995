/*
 * Persistence contract for the integration message log: inbound message rows, reply/confirm rows,
 * lookups by message ID and status updates keyed by JMS message ID.
 */
package com.alvotor.solumina.integration.logging;

import java.util.List;

public interface MessageLoggerDao 
{
	public void insertMessage(MessageLoggerParams messageLoggerParams) ;
	
	public List selectMessageLogByMessageID(String messageID) ;
	
	public List selectReplyConfirmMessage(String messageID) ;
	
	public void insertReplyConfirmMessage(ReplyLoggerParams replyLoggerParams);

	public int updateMessageStatus(String jmsMessageID, String transactionStatus, String errorText);
}
