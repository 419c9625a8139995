package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.integration.common.ReplyProcessor;

/**
 * A Work Order Split Acknowledge Reply Processor. 
 *  - The entry point that the central event processing
 *    framework uses to have the messages processed based
 *    on configuration.
 */
public interface WOSplitAcknowledgeMessgaeProcessor extends ReplyProcessor {
	/*
	 * Acts as a placeholder/marker interface. Used by configuration to select
	 * this type of ReplyProcessor.
	 */
}
