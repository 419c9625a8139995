/*
 * Receives an inbound OAGIS BOD, passes it to the message processor chosen for it, and answers
 * with a confirm BOD built by sendReply. processMessage fills the logger params along the way (BOD
 * id, creation date, status, errors), so the confirm carries the outcome: PROCESS SUCCESS, NEEDS
 * REVIEW, or PROCESS FAILURE for any throwable. The confirm builder must be set through setConfirm
 * before messages arrive. The only exception that leaves processMessage is a failure to build the
 * confirm itself, and a reply log entry records it first.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.integration.confirm.SendConfirmBOD;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.ReplyLoggerParamsImpl;
import com.alvotor.solumina.integration.oagi.ApplicationArea;

import java.util.Date;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

public abstract class ReceiveOAGISMessageEndpoint extends BaseWSMessageEndpoint {

	protected SendConfirmBOD sendConfirmBOD = null;
	
	private IOAGIUtils oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);

	public ReceiveOAGISMessageEndpoint(AbstractMarshaller marshaller) {
		super(marshaller);
	}

	@Override
	public Object processMessage(Object requestObject, MessageLoggerParams messageLoggerParams) {
		ApplicationArea messageApplicationArea = null;
		String messageText = null;
		try {
			getServiceName();
			
			if (logger.isInfoEnabled())
				logger.info("Start processing message for " + getServiceName() + " service");
			
			// The request must already be an unmarshalled XmlObject; any other type fails this
			// cast and takes the failure path.
			XmlObject inboundBod = (XmlObject)requestObject;

			if (logger.isDebugEnabled()) {
				logger.debug("Inbound message:\n" + oagiUtils.convertToXmlText(inboundBod, oagiUtils.getDefaultXmlOptions()));
			}
			
			// The BOD is attached before any check, so a message that fails later still keeps its
			// XML in the log params.
			messageLoggerParams.setXmlObject(inboundBod);
			MessageProcessor messageProcessor = getMessageProcessor(inboundBod);
			
			if (messageProcessor != null){
				messageApplicationArea = new ApplicationArea(inboundBod);

				// The id and creation date are copied before validation, so a BOD that fails
				// validation is still logged and confirmed under its own id.
				messageLoggerParams.setMessageID(messageApplicationArea.getBODID());
				messageLoggerParams.setMessageCreationDate(messageApplicationArea.getCreationDateTime());
				
				oagiUtils.validateXml(inboundBod);
				MappingAction[] mappingActions = messageProcessor.getMappingActions(inboundBod);
				
				// An exception from processing, an IllegalStateException included, fails the
				// message; otherwise the warning text decides the status below.
				messageProcessor.processMessage(mappingActions, inboundBod, messageLoggerParams);
				
				// Non-null warning text gives NEEDS REVIEW even though processing did not throw.
				if (messageLoggerParams.getWarningText() != null){
					messageLoggerParams.setStatus("NEEDS REVIEW");
				} else 
					messageLoggerParams.setStatus("PROCESS SUCCESS");
				
				logger.info("Successfully complete processing message for " + getServiceName() + " service");
			} else {
				// A missing processor is treated like any other failure, so the sender still gets
				// a failure confirm.
				throw new RuntimeException("Missing MesssageProcessor for " + getServiceName() + " service");
			}

			// This call sits inside the try, so if building the success confirm throws, the catch
			// marks the message PROCESS FAILURE and tries once more with a failure confirm.
			return sendReply(messageLoggerParams, messageApplicationArea);
	
		} catch (Throwable t) {
			if (messageApplicationArea == null)
				messageApplicationArea = new ApplicationArea(messageText);
			setMessageLoggerParamsOnException(messageLoggerParams, messageApplicationArea, t);
			
			
			logger.error(messageLoggerParams.getTextFromErrors());

			// Every failure is turned into a confirm reply instead of an exception, unless
			// building that reply fails too.
			return sendReply(messageLoggerParams, messageApplicationArea);
			
		} 
	}

	protected void setMessageLoggerParamsOnException(MessageLoggerParams messageLoggerParams,
			ApplicationArea messageApplicationArea, Throwable t) {

		// A null area leaves any id and date already in the params untouched.
		if (messageApplicationArea != null) {
			messageLoggerParams.setMessageID(messageApplicationArea.getBODID());
			messageLoggerParams.setMessageCreationDate(messageApplicationArea.getCreationDateTime());
		}
		messageLoggerParams.setStatus("PROCESS FAILURE");
		messageLoggerParams.setErrors(t);
	}
	
	protected XmlObject sendReply(MessageLoggerParams messageLoggerParams, ApplicationArea messageApplicationArea){
		try {
			new ReplyLoggerParamsImpl(messageLoggerParams.getServiceName()); 
			return sendConfirmBOD.buildResponseConfirmBod(messageLoggerParams, (messageApplicationArea != null ? messageApplicationArea.getApplicationArea() : null));
		} catch (Exception e) {
			// A confirm that cannot be built is written as a reply log entry with FAILURE TO SEND
			// and then rethrown, since there is no reply to return.
			ReplyLoggerParams replyParams = new ReplyLoggerParamsImpl(getServiceName());
			replyParams.setReplyCreationDate(new Date());
			replyParams.setOriginalMessageID(messageLoggerParams == null ? null : messageLoggerParams.getMessageID());
			replyParams.setTransactionStatus("FAILURE TO SEND");
			replyParams.setReplyStatus("FAILURE");
			replyParams.setErrors(e);
			logger.error(replyParams.getTextFromErrors());
			messageLogger.addReplyMessage(replyParams);
			throw new RuntimeException(e);
		}
	}

	/**
	 * @return the confirm
	 */
	public SendConfirmBOD getConfirm() {
		return sendConfirmBOD;
	}

	/**
	 * @param confirm the confirm to set
	 */
	public void setConfirm(SendConfirmBOD confirm) {
		this.sendConfirmBOD = confirm;
	}

}
