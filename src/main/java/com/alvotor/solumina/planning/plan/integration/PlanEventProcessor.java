/*
 * Marks the plan-specific event processor; it adds nothing to EventProcessor.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

public interface PlanEventProcessor extends EventProcessor
{
}
