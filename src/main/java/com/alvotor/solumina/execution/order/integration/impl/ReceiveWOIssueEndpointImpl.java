package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWOIssueEndpoint;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

/**
 * Web service endpoint of R_WO_ISSUE: work orders issued by the ERP (SyncWorkOrder BODs). It shares
 * its service name with ReceiveWOIssueListenerImpl.
 */
public class ReceiveWOIssueEndpointImpl extends ReceiveOAGISMessageEndpoint implements ReceiveWOIssueEndpoint {

	public ReceiveWOIssueEndpointImpl(AbstractMarshaller marshaller) {
		super(marshaller);
	}

	/**
	 * The inbound BOD is ignored. This always returns the processor held by the base class.
	 */
	@Override
	public MessageProcessor getMessageProcessor(XmlObject inboundBod) {
		return messageProcessor;
	}

	@Override
	public String getServiceName() {
		// This must stay equal to the listener's name, so both transports read one service
		// definition.
		return "R_WO_ISSUE";
	}
}
