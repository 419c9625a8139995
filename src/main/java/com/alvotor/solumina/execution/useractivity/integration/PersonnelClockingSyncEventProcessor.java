/*
 * Marker interface that extends EventProcessor and declares no methods of its own.
 */
package com.alvotor.solumina.execution.useractivity.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

public interface PersonnelClockingSyncEventProcessor extends EventProcessor
{
}
