/*
 * Receives machine cycle sync messages from JMS for the R_MACHINE_CYCLE_SYNC service.
 * processMessage overrides the inherited flow: it reads the message text, has the processor parse
 * it, passes the text to the injected processor and sets a log status. Post-processing does
 * nothing.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.execution.order.integration.MachineCycleListener;
import com.alvotor.solumina.execution.order.integration.MachineCycleMessageProcessor;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.Date;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;

public class MachineCycleListenerImpl extends ReceiveOAGISMessageListener implements MachineCycleListener  {
	
	@Reference
	private MachineCycleMessageProcessor machineCycleMessageProcessor;

	@Override
	public String getServiceName() {
		return "R_MACHINE_CYCLE_SYNC";
	}

	@Override
	public MessageProcessor getMessageProcessor(String messageText) {
		return machineCycleMessageProcessor;
	}

	@Override
	public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod) {
		//NO-OP
	}

	@Override
	public void processMessage(Message inboundMessage, MessageLoggerParams messageLoggerParams) {
		String messageText = null;
		
		//get the XML message
		try {
			messageText = getMessageText(inboundMessage);
			messageLoggerParams.setMessageText(messageText);
			// getMessageProcessor always returns the injected processor, so parsing and processing
			// use the same object.
			MessageProcessor messageProcessor = getMessageProcessor(messageText);
			messageProcessor.parseMessage(messageText);
	
			machineCycleMessageProcessor.processMessage(messageText, messageLoggerParams);
						
			// JMS reports a timestamp of 0 when none was set, so only positive values become the
			// creation date.
			if(inboundMessage.getJMSTimestamp() > 0) {
				messageLoggerParams.setMessageCreationDate(new Date(inboundMessage.getJMSTimestamp()));
			}
			// Status is NEEDS REVIEW when processing left warning text, otherwise PROCESS SUCCESS.
			if(messageLoggerParams.getWarningText() != null) {
				messageLoggerParams.setStatus("NEEDS REVIEW");
			}
			else {
				messageLoggerParams.setStatus("PROCESS SUCCESS");
			}

			logger.info("Successfully complete processing message for " + getServiceName() + " service");
		} catch(Throwable t) {
			messageLoggerParams.setStatus("PROCESS FAILURE");
			messageLoggerParams.setErrors(t);
		}
	}
	
	public MachineCycleMessageProcessor getMachineCycleMessageProcessor() {
		return machineCycleMessageProcessor;
	}

	public void setMachineCycleMessageProcessor(MachineCycleMessageProcessor machineCycleMessageProcessor) {
		this.machineCycleMessageProcessor = machineCycleMessageProcessor;
	}
}
