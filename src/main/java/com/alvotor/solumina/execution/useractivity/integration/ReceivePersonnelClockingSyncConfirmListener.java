/*
 * Extends SoluminaMessageListener and redeclares the JMS onMessage callback for inbound messages.
 */
package com.alvotor.solumina.execution.useractivity.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

import javax.jms.Message;

public interface ReceivePersonnelClockingSyncConfirmListener extends SoluminaMessageListener
{
    public void onMessage(Message message);
}
