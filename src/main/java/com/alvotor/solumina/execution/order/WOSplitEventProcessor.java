package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.integration.common.EventProcessor;

/**
 * A Work Order Split Inbound Event Processor. 
 *  - The entry point that the central event processing
 *    framework uses to have the messages processed based
 *    on configuration.
 */
public interface WOSplitEventProcessor extends EventProcessor {
	/*
	 * Acts as a placeholder/marker interface. Used by configuration to select
	 * this type of EventProcessor.
	 */
}
