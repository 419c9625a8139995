/*
 * Adds no methods; it gives ECN sync processing its own MessageProcessor type.
 */
package com.alvotor.solumina.planning.ecn.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

public interface EcnSyncMessageProcessor extends MessageProcessor {

}
