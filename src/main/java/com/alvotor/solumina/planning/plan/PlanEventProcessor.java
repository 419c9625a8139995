package com.alvotor.solumina.planning.plan;

/**
 * Event processor for plan events, under the name the plan send listener
 * (SendProcessRoutingSyncListenerImpl) uses. It is the same contract as
 * planning.plan.integration.PlanEventProcessor, which it extends and adds nothing to.
 */
public interface PlanEventProcessor
    extends com.alvotor.solumina.planning.plan.integration.PlanEventProcessor
{
}
