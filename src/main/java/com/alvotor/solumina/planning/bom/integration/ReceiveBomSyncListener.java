/*
 * Listener for inbound BOM sync that restates onMessage with a JMS Message parameter.
 */
package com.alvotor.solumina.planning.bom.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

import javax.jms.Message;

public interface ReceiveBomSyncListener extends SoluminaMessageListener {
	public void onMessage(Message message);
}
