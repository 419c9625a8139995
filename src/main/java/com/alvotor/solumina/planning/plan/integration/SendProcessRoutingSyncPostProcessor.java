/*
 * Hook given the outbound routing sync document after message processing; unlike the receive
 * hooks, it gets no JMS message.
 */
package com.alvotor.solumina.planning.plan.integration;

import org.openapplications.oagis.x9.SyncRoutingDocument;

public interface SendProcessRoutingSyncPostProcessor
{
    public void postMessageProcessing(SyncRoutingDocument syncRoutingDocument);
}
