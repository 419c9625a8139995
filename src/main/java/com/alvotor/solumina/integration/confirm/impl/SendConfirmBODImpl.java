/*
 * Builds an OAGIS ConfirmBOD reply for an inbound message that has already been processed. The
 * reply either goes out on a caller-supplied JmsTemplate or is returned to the caller, and in both
 * cases a reply record is written through the MessageLogger. buildConfirmBod creates the document
 * through ConfirmBODProcessor and picks its message and reply status from the logged processing
 * status. The send and build paths then convert the document to XML and copy its BOD ID, creation
 * time and text into the ReplyLoggerParams. Once those params exist, a finally block stores them
 * even when building or sending fails. messageLogger, confirmBODProcessor and oagiUtils arrive
 * through setters and must be set before any call.
 */
package com.alvotor.solumina.integration.confirm.impl;

import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.JmsTemplate;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;
import com.alvotor.solumina.integration.confirm.SendConfirmBOD;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.ReplyLoggerParamsImpl;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ApplicationAreaType;
import org.openapplications.oagis.x9.ConfirmBODDocument;

public class SendConfirmBODImpl implements SendConfirmBOD
{

	Log logger = LogFactory.getLog(this.getClass());
	
	/**
	 * Receives the reply record in every finally block below.
	 */
	protected MessageLogger messageLogger = null;
	
	/**
	 * Creates the ConfirmBOD document and adds its error, warning or success messages.
	 */
	protected ConfirmBODProcessor confirmBODProcessor = null;
	
	/**
	 * Turns the built document into the XML text that is sent and also stored as reply text.
	 */
	private IOAGIUtils oagiUtils;
	
	/**
	 * Hands the original application area to createConfirmBOD; send failures are logged and
	 * recorded, never thrown to the caller.
	 */
	@Override
	public void sendConfirmBOD(MessageLoggerParams messageLoggerParams, ApplicationAreaType originalApplicationArea, JmsTemplate confirmSendRequestJmsTemplate)
	{
		buildAndSendConfirmMessage(messageLoggerParams, confirmSendRequestJmsTemplate, originalApplicationArea);
	}

	/**
	 * This method is deprecated - do not use!  Use sendConfirmBOD(MessageLoggerParams messageLoggerParams, ApplicationAreaType originalApplicationArea, JmsTemplate confirmSendRequestJmsTemplate) instead!
	 * @deprecated
	 */
	@Deprecated
	public void sendConfirmBOD(MessageLoggerParams messageLoggerParams, JmsTemplate confirmSendRequestJmsTemplate)
	{
		// Passes a null application area, so createConfirmBOD gets nothing from the inbound
		// message to work from.
		buildAndSendConfirmMessage(messageLoggerParams, confirmSendRequestJmsTemplate, null);
	}
	
	public void sendConfirmBOD(MessageLoggerParams messageLoggerParams, String originalMessageId, JmsTemplate confirmSendRequestJmsTemplate)
	{
		buildAndSendConfirmMessage(messageLoggerParams, confirmSendRequestJmsTemplate, null);
	}

	private void buildAndSendConfirmMessgae(MessageLoggerParams messageLoggerParams, JmsTemplate confirmSendRequestJmsTemplate, ApplicationAreaType originalApplicationArea) {
		ReplyLoggerParamsImpl replyParams = new ReplyLoggerParamsImpl(messageLoggerParams.getServiceName());
		try
		{
			logger.info("Start generate reply for "+messageLoggerParams.getServiceName()+" service");
			ConfirmBODDocument confirmBod = confirmBODProcessor.createConfirmBOD(originalApplicationArea, null, null, null, null);
			
			String processingStatus = messageLoggerParams.getStatus();
			
			if(StringUtils.equals(processingStatus, "PROCESS FAILURE"))
			{
				confirmBODProcessor.addErrorMessage(confirmBod, messageLoggerParams.getErrors());
				
				replyParams.setReplyStatus("FAILURE");
				replyParams.setErrorText(messageLoggerParams.getTextFromErrors());
	        }
	        else if(StringUtils.equals(processingStatus, "NEEDS REVIEW"))
	        {
	        	confirmBODProcessor.addWarningMessage(confirmBod, messageLoggerParams.getProcessingMessages());
	        	
	        	replyParams.setReplyStatus("WARNING");
	        	replyParams.setWarningText(messageLoggerParams.getTextFromProcessingMessages());
			}
			else if(StringUtils.equals(processingStatus, "PROCESS SUCCESS"))
			{
	        	confirmBODProcessor.addSuccessMessage(confirmBod, "Inbound message processed");
	        	
	        	replyParams.setReplyStatus("SUCCESS");
			}
			
			String outboundXml = oagiUtils.convertToXmlText(confirmBod);
			
			replyParams.setOriginalMessageID(messageLoggerParams.getMessageID());
			String messageId = confirmBod.getConfirmBOD().getApplicationArea().getBODID().getStringValue();
			replyParams.setMessageID(messageId);
			replyParams.setReplyCreationDate(confirmBod.getConfirmBOD().getApplicationArea().getCreationDateTime().getTime());
			replyParams.setReplyText(outboundXml);
			
			confirmSendRequestJmsTemplate.convertAndSend(outboundXml, messageId, replyParams);
			
			replyParams.setTransactionStatus("MESSAGE SENT");
			
			logger.info("Successfully complete send reply for "+messageLoggerParams.getServiceName()+"service");
		}
		catch(RuntimeException e)
		{
			if(messageLoggerParams != null)
			{
				replyParams.setOriginalMessageID(messageLoggerParams.getMessageID());
			}
			replyParams.setReplyCreationDate(new Date());
			replyParams.setTransactionStatus("FAILURE TO SEND");
			replyParams.setErrors(e);
			logger.error(replyParams.getTextFromErrors());
		}
		finally
		{
			messageLogger.addReplyMessage(replyParams);
		}
	}

	/**
	 * Runs the same build and reply-record steps as buildAndSendConfirmMessage, but returns the
	 * document instead of using JMS. Unlike the send path, a RuntimeException is recorded and then
	 * rethrown.
	 */
	@Override
	public XmlObject buildResponseConfirmBod(MessageLoggerParams messageLoggerParams, ApplicationAreaType originalApplicationArea) {
		ReplyLoggerParams replyParams = new ReplyLoggerParamsImpl(messageLoggerParams.getServiceName());
		try
		{
			logger.info("Start generate reply for "+messageLoggerParams.getServiceName()+" service");
			ConfirmBODDocument confirmBod = buildConfirmBod(messageLoggerParams, originalApplicationArea, replyParams);
			// Runs before the BOD ID is read, so a conversion failure is recorded with a fresh
			// date and no message ID.
			String outboundXml = oagiUtils.convertToXmlText(confirmBod);
			
			replyParams.setOriginalMessageID(messageLoggerParams.getMessageID());
			String messageId = confirmBod.getConfirmBOD().getApplicationArea().getBODID().getStringValue();
			replyParams.setMessageID(messageId);
			replyParams.setReplyCreationDate(confirmBod.getConfirmBOD().getApplicationArea().getCreationDateTime().getTime());
			replyParams.setReplyText(outboundXml);
			
			replyParams.setTransactionStatus("MESSAGE SENT");
			
			logger.info("Successfully complete send reply for "+messageLoggerParams.getServiceName()+"service");
			
			return confirmBod;
		}
		catch(RuntimeException e)
		{
			if(messageLoggerParams != null)
			{
				replyParams.setOriginalMessageID(messageLoggerParams.getMessageID());
			}
			replyParams.setReplyCreationDate(new Date());
			replyParams.setTransactionStatus("FAILURE TO SEND");
			replyParams.setErrors(e);
			logger.error(replyParams.getTextFromErrors());

			// The finally block still runs first, so the failure record is stored before the
			// exception reaches the caller.
			throw e;
		}
		finally
		{
			messageLogger.addReplyMessage(replyParams);
		}
	}

	/**
	 * Shared by the public sendConfirmBOD overloads.
	 */
	private void buildAndSendConfirmMessage(MessageLoggerParams messageLoggerParams, JmsTemplate confirmSendRequestJmsTemplate, ApplicationAreaType originalApplicationArea) {
		// Created outside the try, so a null messageLoggerParams throws here and no reply record
		// is written.
		ReplyLoggerParamsImpl replyParams = new ReplyLoggerParamsImpl(messageLoggerParams.getServiceName());
		try
		{
			logger.info("Start generate reply for "+messageLoggerParams.getServiceName()+" service");
			// Also sets reply status and error or warning text on replyParams as a side effect.
			ConfirmBODDocument confirmBod = buildConfirmBod(messageLoggerParams, originalApplicationArea, replyParams);
			String outboundXml = oagiUtils.convertToXmlText(confirmBod);
			
			replyParams.setOriginalMessageID(messageLoggerParams.getMessageID());
			// The BOD ID made by createConfirmBOD serves as the outbound message ID for both the
			// JMS send and the reply record.
			String messageId = confirmBod.getConfirmBOD().getApplicationArea().getBODID().getStringValue();
			replyParams.setMessageID(messageId);
			replyParams.setReplyCreationDate(confirmBod.getConfirmBOD().getApplicationArea().getCreationDateTime().getTime());
			replyParams.setReplyText(outboundXml);
			
			// If this throws, the step below is skipped and the catch sets the status to "FAILURE
			// TO SEND".
			confirmSendRequestJmsTemplate.convertAndSend(outboundXml, messageId, replyParams);
			
			replyParams.setTransactionStatus("MESSAGE SENT");
			
			logger.info("Successfully complete send reply for "+messageLoggerParams.getServiceName()+"service");
		}
		catch(RuntimeException e)
		{
			if(messageLoggerParams != null)
			{
				replyParams.setOriginalMessageID(messageLoggerParams.getMessageID());
			}
			replyParams.setReplyCreationDate(new Date());
			replyParams.setTransactionStatus("FAILURE TO SEND");
			replyParams.setErrors(e);
			logger.error(replyParams.getTextFromErrors());
		}
		finally
		{
			// Runs on success and on a caught failure; an exception thrown by addReplyMessage
			// itself propagates to the caller.
			messageLogger.addReplyMessage(replyParams);
		}
	}
	
	/**
	 * Maps the processing status to the BOD content. For example, "NEEDS REVIEW" adds the
	 * processing messages as warnings and sets reply status "WARNING" with their text.
	 * StringUtils.equals is null-safe, so a null or unknown status matches no branch: no message
	 * is added and reply status stays unset.
	 */
	public ConfirmBODDocument buildConfirmBod(MessageLoggerParams messageLoggerParams, ApplicationAreaType originalApplicationArea, ReplyLoggerParams replyParams) {
		ConfirmBODDocument confirmBod = confirmBODProcessor.createConfirmBOD(originalApplicationArea, null, null, null, null);
		
		String processingStatus = messageLoggerParams.getStatus();
		
		if(StringUtils.equals(processingStatus, "PROCESS FAILURE"))
		{
			confirmBODProcessor.addErrorMessage(confirmBod, messageLoggerParams.getErrors());
			
			replyParams.setReplyStatus("FAILURE");
			replyParams.setErrorText(messageLoggerParams.getTextFromErrors());
        }
        else if(StringUtils.equals(processingStatus, "NEEDS REVIEW"))
        {
        	confirmBODProcessor.addWarningMessage(confirmBod, messageLoggerParams.getProcessingMessages());
        	
        	replyParams.setReplyStatus("WARNING");
        	replyParams.setWarningText(messageLoggerParams.getTextFromProcessingMessages());
		}
		else if(StringUtils.equals(processingStatus, "PROCESS SUCCESS"))
		{
        	confirmBODProcessor.addSuccessMessage(confirmBod, "Inbound message processed");
        	
        	replyParams.setReplyStatus("SUCCESS");
		}
		return confirmBod;
	}

	public MessageLogger getMessageLogger() {
		return messageLogger;
	}

	public void setMessageLogger(MessageLogger messageLogger) {
		this.messageLogger = messageLogger;
	}

	public ConfirmBODProcessor getConfirmBODProcessor() {
		return confirmBODProcessor;
	}

	public void setConfirmBODProcessor(ConfirmBODProcessor confirmBODProcessor) {
		this.confirmBODProcessor = confirmBODProcessor;
	}

	/**
	 * oagiUtils has no getter; it is only injected here.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
	
}
