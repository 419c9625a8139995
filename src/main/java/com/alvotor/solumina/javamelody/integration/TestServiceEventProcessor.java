package com.alvotor.solumina.javamelody.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

/**
 * Example event processor on the outbound side of Solumina. When data is updated via the Integration API,
 * this service makes the data available for an event.
 */

public interface TestServiceEventProcessor extends EventProcessor
{

}
