/*
 * Outbound integration service for S_WO_OPER_STATUS. It declares three operation event types:
 * status update, unit status and hold status. It maps each of them to the same injected operation
 * status event processor. Any event of another type gets null from getEventProcessor.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.event.OperationHoldStatusEvent;
import com.alvotor.solumina.execution.order.event.OperationStatusUpdateEvent;
import com.alvotor.solumina.execution.order.event.OperationUnitStatusEvent;
import com.alvotor.solumina.execution.order.integration.WOOperationStatusEventProcessor;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.OutboundIntegrationService;

import java.util.ArrayList;
import java.util.List;

public class SendOperationStatusService extends OutboundIntegrationService {
    private WOOperationStatusEventProcessor woOperationStatusEventProcessor;
    /**
     * The list is static and filled once when the class loads, so all instances share it.
     * getSupportedEventList returns it directly, so changes made by a caller affect every
     * instance.
     */
    private static List<Class> events = new ArrayList<Class>();

    static {
        events.add(OperationStatusUpdateEvent.class);
        events.add(OperationUnitStatusEvent.class);
        events.add(OperationHoldStatusEvent.class);
    }

    @Override
    public String getSupportedServiceName() {
        return "S_WO_OPER_STATUS";
    }

    @Override
    public List<Class> getSupportedEventList() {
        return events;
    }

    @Override
    public EventProcessor getEventProcessor(SoluminaApplicationEvent event) {
        // instanceof also matches subclasses, so a subclass of any listed event resolves to the
        // same processor.
        if (event instanceof OperationStatusUpdateEvent) {
            return woOperationStatusEventProcessor;
        } else if (event instanceof OperationUnitStatusEvent) {
            return woOperationStatusEventProcessor;
        } else if (event instanceof OperationHoldStatusEvent) {
            return woOperationStatusEventProcessor;
        }
        // Events outside the three supported types get no processor.
        return null;
    }

    public WOOperationStatusEventProcessor getWoOperationStatusEventProcessor() {
        return woOperationStatusEventProcessor;
    }

    public void setWoOperationStatusEventProcessor(
            WOOperationStatusEventProcessor woOperationStatusEventProcessor) {
        this.woOperationStatusEventProcessor = woOperationStatusEventProcessor;
    }
}
