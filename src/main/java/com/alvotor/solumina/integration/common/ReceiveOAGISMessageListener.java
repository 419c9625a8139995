package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.integration.confirm.SendConfirmBOD;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.ReplyLoggerParamsImpl;
import com.alvotor.solumina.integration.oagi.ApplicationArea;

import java.util.Date;

import javax.jms.Message;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;

/**
 * Base of the JMS listeners that receive an OAGIS 9 BOD for one inbound service. For each text
 * message it takes the message processor the subclass chooses, parses the BOD with it, reads the
 * application area, has the processor apply the BOD's mapping actions, runs the subclass's post
 * processing and sets the status (PROCESS SUCCESS, NEEDS REVIEW when the processing left warnings,
 * PROCESS FAILURE). It then answers the sender with a ConfirmBOD on the reply queue when replies
 * are enabled and the sender asked for one (confirmation code Always, or OnError and the message
 * failed). Logging in, the message log entry and logging out are done by
 * {@link IntegrationMessageListener}.
 */
public abstract class ReceiveOAGISMessageListener extends IntegrationMessageListener {

	/** Sends the ConfirmBOD answering a message. */
	protected SendConfirmBOD confirm = null;

	/**
	 * The processor for the message; the listener may choose it from the message text.
	 */
	public abstract MessageProcessor getMessageProcessor(String messageText);

	/**
	 * Runs after the message was processed without error, e.g. a customer's post processor.
	 */
	public abstract void postMessageProcessing(Message inboundMessage, XmlObject inboundBod);

	@Override
	public void processMessage(Message inboundMessage, MessageLoggerParams messageLoggerParams) {
		// Declared outside the try so the catch can fill them in and sendReply can still use the
		// application area after a failure.
		ApplicationArea messageApplicationArea = null;
		String messageText = null;
		try {
			logger.info("Start processing message for " + getServiceName() + " service");
			messageText = getMessageText(inboundMessage);
			if (logger.isDebugEnabled()) {
				logger.debug("Inbound message:\n" + messageText);
			}
			// Stored before parsing so that a message that fails to parse still has its text in
			// the message log.
			messageLoggerParams.setMessageText(messageText);

			MessageProcessor messageProcessor = getMessageProcessor(messageText);
			if (messageProcessor == null) {
				// Thrown inside the try, so a missing processor ends as PROCESS FAILURE and can
				// still be answered.
				throw new IllegalStateException("Missing MessageProcessor for " + getServiceName() + " service");
			}

			XmlObject inboundBod = messageProcessor.parseMessage(messageText);

			messageApplicationArea = new ApplicationArea(inboundBod);
			messageLoggerParams.setMessageID(messageApplicationArea.getBODID());
			messageLoggerParams.setMessageCreationDate(messageApplicationArea.getCreationDateTime());

			MappingAction[] mappingActions = messageProcessor.getMappingActions(inboundBod);
			messageProcessor.processMessage(mappingActions, inboundBod, messageLoggerParams);

			postMessageProcessing(inboundMessage, inboundBod);

			// Checked only after post processing, so warnings added there also lead to NEEDS
			// REVIEW.
			if (messageLoggerParams.getWarningText() != null) {
				messageLoggerParams.setStatus("NEEDS REVIEW");
			} else {
				messageLoggerParams.setStatus("PROCESS SUCCESS");
			}
			logger.info("Successfully complete processing message for " + getServiceName() + " service");
		} catch (Throwable t) {
			// A message that could not be parsed still names its BOD id and sender in its text.
			if (messageApplicationArea == null && messageText != null) {
				messageApplicationArea = new ApplicationArea(messageText);
				messageLoggerParams.setMessageID(messageApplicationArea.getBODID());
				messageLoggerParams.setMessageCreationDate(messageApplicationArea.getCreationDateTime());
			}
			// Any Throwable ends here, including the missing processor. The status must be set
			// before sendReply reads it.
			messageLoggerParams.setStatus("PROCESS FAILURE");
			messageLoggerParams.setErrors(t);
			logger.error(messageLoggerParams.getTextFromErrors());
		}

		// Outside the try, so both successful and failed messages are answered. If the text could
		// not be read, the application area stays null and no reply is sent.
		sendReply(messageLoggerParams, messageApplicationArea);
	}

	/**
	 * Sends the ConfirmBOD when replies are enabled and the sender's confirmation code asks for
	 * one: Always, or OnError when the message failed. A failure to send is recorded in the reply
	 * log and does not change the outcome of the message.
	 */
	protected void sendReply(MessageLoggerParams messageLoggerParams, ApplicationArea applicationArea) {
		// Without an application area there is no confirmation code to read, so there is nothing
		// to answer.
		if (!isReplyEnabled() || applicationArea == null) {
			return;
		}
		ConfirmationCode confirmationCode = applicationArea.getConfirmationCode();
		// Compares with the exact status string set in processMessage. NEEDS REVIEW does not count
		// as failed, so OnError gets no reply for it.
		boolean failed = StringUtils.equals("PROCESS FAILURE", messageLoggerParams.getStatus());
		boolean sendReply = confirmationCode != null && (confirmationCode.isAlways() || (confirmationCode.isOnError() && failed));
		if (!sendReply) {
			return;
		}

		try {
			// Thrown inside the try so that a missing reply queue is logged in the reply log like
			// any other send failure.
			if (replyJmsTemplate == null) {
				throw new IllegalStateException("No reply queue is configured for " + getServiceName() + " service");
			}
			confirm.sendConfirmBOD(messageLoggerParams, applicationArea.getApplicationArea(), replyJmsTemplate);
		} catch (Exception e) {
			ReplyLoggerParams replyLoggerParams = new ReplyLoggerParamsImpl(getServiceName());
			replyLoggerParams.setReplyCreationDate(new Date());
			// Links the reply log entry to the BOD id of the message it answers; this is null when
			// that id could not be read.
			replyLoggerParams.setOriginalMessageID(messageLoggerParams.getMessageID());
			replyLoggerParams.setTransactionStatus("FAILURE TO SEND");
			replyLoggerParams.setReplyStatus("FAILURE");
			replyLoggerParams.setErrors(e);
			logger.error(replyLoggerParams.getTextFromErrors());
			messageLogger.addReplyMessage(replyLoggerParams);
		}
	}

	public SendConfirmBOD getConfirm() {
		return confirm;
	}

	public void setConfirm(SendConfirmBOD confirm) {
		this.confirm = confirm;
	}
}
