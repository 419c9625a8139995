/*
 * Marks the routing sync message processor; it adds nothing to MessageProcessor.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

public interface ProcessRoutingSyncMessageProcessor extends MessageProcessor
{
}
