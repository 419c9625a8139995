/*
 * Extends MessageProcessor with a method that takes the inbound message as a plain XML string
 * together with its logging parameters.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

public interface MachineCycleMessageProcessor extends MessageProcessor {
	public void processMessage(String xmlIn, MessageLoggerParams mlp) throws Exception;
}
