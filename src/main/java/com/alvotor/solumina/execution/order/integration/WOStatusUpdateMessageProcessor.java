/*
 * Declares no members of its own; every method comes from MessageProcessor.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

public interface WOStatusUpdateMessageProcessor extends MessageProcessor {

}
