/*
 * Hook for work after an inbound routing sync, given both the JMS message and its parsed routing
 * document.
 */
package com.alvotor.solumina.planning.plan.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncRoutingDocument;

public interface ReceiveProcessRoutingSyncPostProcessor
{
    public void postMessageProcessing(Message inboundMessage, SyncRoutingDocument syncRoutingDocument);
}
