/*
 * Marks the routing reply processor; it adds nothing to ReplyProcessor.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.ReplyProcessor;

public interface ProcessRoutingReplyProcessor extends ReplyProcessor
{
}
