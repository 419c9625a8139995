/*
 * Receives SyncEngineeringChangeOrder documents through the shared OAGIS endpoint under the
 * service name R_ECN_SYNC, using the marshaller passed to the base class.
 */
package com.alvotor.solumina.planning.ecn.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.planning.ecn.integration.ReceiveEcnSyncEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

/**
 * This is an implementation of ReceiveOAGISMessageEndpoint for receiving SyncEngineeringChangeOrder BOD.
 */
public class ReceiveEcnSyncEndpointImpl extends ReceiveOAGISMessageEndpoint implements ReceiveEcnSyncEndpoint
{
    public ReceiveEcnSyncEndpointImpl(final AbstractMarshaller marshaller)
    {
        super(marshaller);
    }

    public String getServiceName()
    {
        return "R_ECN_SYNC";
    }


    /**
     * Ignores the parsed message and always returns the processor field inherited from the base
     * endpoint.
     */
    @Override
    public MessageProcessor getMessageProcessor(XmlObject inboundMessage)
    {
        return messageProcessor;
    }

}
