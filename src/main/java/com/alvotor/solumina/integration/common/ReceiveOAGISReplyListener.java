package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.oagi.ApplicationArea;

import java.util.Date;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;

/**
 * Base of the JMS listeners that receive the replies (ConfirmBODs and answering BODs) to an
 * outbound service. For each reply it takes the reply processor the subclass chooses from the
 * reply text, parses the reply with it, records the reply's BOD id and dates and has the processor
 * handle it; the processor records the original message and the reply status. Logging in, the
 * reply log entry and logging out are done by {@link IntegrationReplyListener}.
 */
public abstract class ReceiveOAGISReplyListener extends IntegrationReplyListener {

	/**
	 * The processor for the reply, chosen from its text (e.g. a ConfirmBOD or an answering BOD).
	 */
	public abstract ReplyProcessor getReplyProcessor(String replyText);

	@Override
	public void processReply(Message jmsMessage, ReplyLoggerParams replyLoggerParams) {
		try {
			logger.info("Start processing reply for " + getServiceName() + " service");
			// Recorded first, so that a reply that fails to parse still has its JMS id and date in
			// the reply log.
			replyLoggerParams.setJmsMessageId(jmsMessage.getJMSMessageID());
			replyLoggerParams.setReplyCreationDate(new Date());

			String replyText = getMessageText(jmsMessage);
			if (logger.isDebugEnabled()) {
				logger.debug("Inbound reply:\n" + replyText);
			}
			replyLoggerParams.setReplyText(replyText);

			ReplyProcessor replyProcessor = getReplyProcessor(replyText);
			if (replyProcessor == null) {
				throw new IllegalStateException("Missing ReplyProcessor for " + getServiceName() + " service");
			}

			XmlObject inboundReply = replyProcessor.parseReply(replyText);

			// This is the reply's own BOD id; the processor records the id of the original
			// message.
			ApplicationArea applicationArea = new ApplicationArea(inboundReply);
			replyLoggerParams.setMessageID(applicationArea.getBODID());
			replyLoggerParams.setMessageCreationDate(applicationArea.getCreationDateTime());

			replyProcessor.processReply(inboundReply, replyLoggerParams);

			// Set only when processReply returns normally; any Throwable turns the status into
			// PROCESS FAILURE. No answer is ever sent back for a reply.
			replyLoggerParams.setTransactionStatus("PROCESS SUCCESS");
			logger.info("Successfully complete processing reply for " + getServiceName() + " service");
		} catch (Throwable t) {
			replyLoggerParams.setTransactionStatus("PROCESS FAILURE");
			replyLoggerParams.setErrors(t);
			logger.error(replyLoggerParams.getTextFromErrors());
		}
	}
}
