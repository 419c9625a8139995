package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ExternalDataCollectionMapper;
import com.alvotor.solumina.execution.order.integration.ExternalDataCollectionMessageProcessor;
import com.alvotor.solumina.execution.order.integration.ReceiveExternalDataCollectionListener;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.integration.exception.JMSMessageFormatException;

import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncRecordDocument;

/**
 * Listener for data collected by machines (SyncRecord BODs), under service name R_EXTERNAL_DAT_COL.
 * Like the web service endpoint of the same service, it logs in as the machine user the BOD's sender
 * names (its AuthorizationID), as the mapper checks the collected data against the logged in machine
 * user.
 */
public class ReceiveExternalDataCollectionListenerImpl extends ReceiveOAGISMessageListener implements
		ReceiveExternalDataCollectionListener {

	private ExternalDataCollectionMessageProcessor externalDataCollectionMessageProcessor = null;

	/**
	 * This must be set: a null mapper fails the login outside the catch below.
	 */
	private ExternalDataCollectionMapper externalDataCollectionMapper = null;

	@Override
	public String getServiceName() {
		// This is the same name as the web service endpoint's, so both transports read one service
		// definition.
		return "R_EXTERNAL_DAT_COL";
	}

	/**
	 * The message text is ignored; null when no processor was set.
	 */
	@Override
	public MessageProcessor getMessageProcessor(String messageText) {
		return externalDataCollectionMessageProcessor;
	}

	@Override
	public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod) {
		// NO-OP
	}

	/**
	 * Logs in with the machine id of the BOD's sender. A message that is empty or cannot be read as a
	 * SyncRecord BOD, or names no machine, logs in the integration user; its processing then reports
	 * the fault.
	 */
	@Override
	protected boolean doUserLogin(Message inboundMessage) throws Exception {
		String machineId = null;
		try {
			// The text is parsed here only to find the sender's machine; the parsed BOD is not
			// kept.
			XmlObject inboundBod = SyncRecordDocument.Factory.parse(getMessageText(inboundMessage));
			machineId = externalDataCollectionMapper.getMachineId(inboundBod);
		} catch (XmlException | JMSException | JMSMessageFormatException e) {
			// This is logged only at debug level, because the processing of the same message
			// reports the fault.
			logger.debug("Inbound message of " + getServiceName() + " is no SyncRecord BOD: " + e.getMessage());
		}
		// The machine id is still null when the text could not be read or names no machine.
		return loginUtility.loginUser(machineId);
	}

	public ExternalDataCollectionMessageProcessor getExternalDataCollectionMessageProcessor() {
		return externalDataCollectionMessageProcessor;
	}

	public void setExternalDataCollectionMessageProcessor(
			ExternalDataCollectionMessageProcessor externalDataCollectionMessageProcessor) {
		this.externalDataCollectionMessageProcessor = externalDataCollectionMessageProcessor;
	}

	public void setExternalDataCollectionMapper(ExternalDataCollectionMapper externalDataCollectionMapper) {
		this.externalDataCollectionMapper = externalDataCollectionMapper;
	}
}
