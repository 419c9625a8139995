/*
 * Gives the inbound routing-sync endpoint its service name and its message processor; the
 * constructor only hands the marshaller to the base endpoint.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.planning.plan.integration.ReceiveProcessRoutingSyncEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

public class ReceiveProcessRoutingSyncEndpointImpl extends ReceiveOAGISMessageEndpoint implements ReceiveProcessRoutingSyncEndpoint {

  public ReceiveProcessRoutingSyncEndpointImpl(AbstractMarshaller marshaller) {
    super(marshaller);
  }

  @Override
  public String getServiceName() {
    return "R_PROCESS_ROUTG_SYNC";
  }

  @Override
  public MessageProcessor getMessageProcessor(XmlObject inboundMessage) {
    // Returns the inherited messageProcessor whatever the inbound message holds, so every message
    // for this service goes to one processor.
    return messageProcessor;
  }
}
