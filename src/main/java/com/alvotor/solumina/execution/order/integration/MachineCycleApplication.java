package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.Map;

/**
 * Stores one machine cycle record for an order.
 */
public interface MachineCycleApplication {
	/**
	 * applicationAreaElementsValue is an untyped Map; the logger params carry the context for
	 * message logging.
	 */
	public void insertOrderCycle(MessageLoggerParams messageLoggerParams, Map applicationAreaElementsValue);
}
