/*
 * Receives operation type sync messages over JMS under the service name "R_OPER_TYPE_SYNC". It
 * returns the single injected OperTypeSyncMessageProcessor for every message. After processing, it
 * passes the message and its body, cast to SyncRecordDocument, to an optional post-processor.
 */
package com.alvotor.solumina.systemadmin.opertype.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.systemadmin.opertype.integration.OperTypeSyncMessageProcessor;
import com.alvotor.solumina.systemadmin.opertype.integration.ReceiveOperTypeSyncListener;
import com.alvotor.solumina.systemadmin.opertype.integration.ReceiveOperTypeSyncPostProcessor;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncRecordDocument;

public class ReceiveOperTypeSyncListenerImpl extends ReceiveOAGISMessageListener
		implements ReceiveOperTypeSyncListener {

	/**
	 * This field is declared here, not inherited; the no-argument getter returns it with its
	 * narrower type.
	 */
	private OperTypeSyncMessageProcessor messageProcessor = null;
	private ReceiveOperTypeSyncPostProcessor receiveOperTypeSyncPostProcessor;

	public ReceiveOperTypeSyncListenerImpl() {
    }

    public String getServiceName() {
    	return "R_OPER_TYPE_SYNC";
    }

    public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod) {
		// A null post-processor skips the step. A body of another type fails the cast with
		// ClassCastException.
		if (receiveOperTypeSyncPostProcessor != null) {
			receiveOperTypeSyncPostProcessor.postMessageProcessing(inboundMessage, (SyncRecordDocument) inboundBod);
		}
    }

    public MessageProcessor getMessageProcessor(String inboundMessageText) {
    	// Ignores the message text; null until setMessageProcessor runs.
    	return this.messageProcessor;
    }

    public OperTypeSyncMessageProcessor getMessageProcessor() {
		return messageProcessor;
    }

    public void setMessageProcessor(OperTypeSyncMessageProcessor messageProcessor) {
		this.messageProcessor = messageProcessor;
    }

	public ReceiveOperTypeSyncPostProcessor getReceiveOperTypeSyncPostProcessor() {
		return receiveOperTypeSyncPostProcessor;
	}

	public void setReceiveOperTypeSyncPostProcessor(ReceiveOperTypeSyncPostProcessor receiveOperTypeSyncPostProcessor) {
		this.receiveOperTypeSyncPostProcessor = receiveOperTypeSyncPostProcessor;
	}

    
}
