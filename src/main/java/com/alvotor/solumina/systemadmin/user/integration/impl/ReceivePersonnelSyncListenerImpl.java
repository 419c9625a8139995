/*
 * Listens for personnel sync messages and hands each one to the injected personnel sync processor
 * under the R_PERSONNEL_SYNC service name. After processing, it calls an optional post-processor
 * when one has been set, and does nothing otherwise. Both collaborators are injected through
 * setters, and the processor must be set before messages arrive, because getMessageProcessor
 * returns the field as it is, which may be null.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelSyncMessageProcessor;
import com.alvotor.solumina.systemadmin.user.integration.ReceivePersonnelSyncListener;
import com.alvotor.solumina.systemadmin.user.integration.ReceivePersonnelSyncPostProcessor;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncPersonnelDocument;

/**
 * ReceivePersonnelSyncListenerImpl implementation.
 *
 */
public class ReceivePersonnelSyncListenerImpl extends ReceiveOAGISMessageListener implements ReceivePersonnelSyncListener {


	private PersonnelSyncMessageProcessor personnelSyncMessageProcessor;

	private ReceivePersonnelSyncPostProcessor receivePersonnelSyncPostProcessor;

    @Override
    public MessageProcessor getMessageProcessor(String inBoundMessage) {
        // The inbound message text is ignored; every message goes to the same processor.
        return personnelSyncMessageProcessor;
    }

	@Override
	public String getServiceName() {
		return "R_PERSONNEL_SYNC";
	}

    @Override
    public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod) {
        // Call postprocessor if it was specified
        if (receivePersonnelSyncPostProcessor != null) {
        	// The inbound BOD must be a SyncPersonnelDocument, or this cast throws
        	// ClassCastException.
        	receivePersonnelSyncPostProcessor.postMessageProcessing(inboundMessage, (SyncPersonnelDocument)inboundBod);
        }
    }

	public PersonnelSyncMessageProcessor getPersonnelSyncMessageProcessor() {
		return personnelSyncMessageProcessor;
	}

	public void setPersonnelSyncMessageProcessor(
			PersonnelSyncMessageProcessor personnelSyncMessageProcessor) {
		this.personnelSyncMessageProcessor = personnelSyncMessageProcessor;
	}

	public ReceivePersonnelSyncPostProcessor getReceivePersonnelSyncPostProcessor() {
		return receivePersonnelSyncPostProcessor;
	}

	public void setReceivePersonnelSyncPostProcessor(
			ReceivePersonnelSyncPostProcessor receivePersonnelSyncPostProcessor) {
		this.receivePersonnelSyncPostProcessor = receivePersonnelSyncPostProcessor;
	}

}
