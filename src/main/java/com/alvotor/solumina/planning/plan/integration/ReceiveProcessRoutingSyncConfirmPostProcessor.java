/*
 * Hook for work after a routing sync confirmation, given both the JMS message and its parsed
 * routing document.
 */
package com.alvotor.solumina.planning.plan.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncRoutingDocument;

public interface ReceiveProcessRoutingSyncConfirmPostProcessor
{
    public void postMessageProcessing(Message message, SyncRoutingDocument syncRoutingDocument);
}
