package com.alvotor.solumina.planning.plan;

/**
 * Reply processor for routing replies under the planning.plan name. It is the same contract as
 * planning.plan.integration.ProcessRoutingReplyProcessor, which it extends and adds nothing to.
 */
public interface ProcessRoutingReplyProcessor
    extends com.alvotor.solumina.planning.plan.integration.ProcessRoutingReplyProcessor
{
}
