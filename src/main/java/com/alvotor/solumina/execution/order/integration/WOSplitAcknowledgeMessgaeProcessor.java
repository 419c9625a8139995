/*
 * Adds no members; its behaviour comes entirely from ReplyProcessor.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.ReplyProcessor;

public interface WOSplitAcknowledgeMessgaeProcessor extends ReplyProcessor {

}
