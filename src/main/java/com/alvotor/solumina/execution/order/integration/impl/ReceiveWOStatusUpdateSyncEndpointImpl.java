/*
 * Endpoint for R_WO_STATUS messages, the same service name the status update listener uses, built
 * on ReceiveOAGISMessageEndpoint with the marshaller passed to the superclass constructor.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWOStatusUpdateSyncEndpoint;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

public class ReceiveWOStatusUpdateSyncEndpointImpl extends ReceiveOAGISMessageEndpoint implements
        ReceiveWOStatusUpdateSyncEndpoint {

    public ReceiveWOStatusUpdateSyncEndpointImpl(AbstractMarshaller marshaller) {
        super(marshaller);
    }

    @Override
    public MessageProcessor getMessageProcessor(XmlObject inboundMessage) {
        return messageProcessor;
    }

    @Override
    public String getServiceName() {
        return "R_WO_STATUS";
    }

}
