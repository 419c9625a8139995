/*
 * Outbound integration service for S_WO_STATUS. It declares work-order status update and
 * work-order hold events as supported, and routes both to the injected work-order status event
 * processor. Any other event gets null.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderHoldEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderStatusUpdateEvent;
import com.alvotor.solumina.execution.order.integration.WOStatusEventProcessor;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.OutboundIntegrationService;

import java.util.ArrayList;
import java.util.List;

public class SendOrderStatusService extends OutboundIntegrationService {
    private WOStatusEventProcessor woStatusEventProcessor;
    /**
     * The list is static and filled once at class load, so it is shared by all instances and
     * returned directly, not as a copy.
     */
    private static List<Class> events = new ArrayList<Class>();

    static {
        events.add(WorkOrderStatusUpdateEvent.class);
        events.add(WorkOrderHoldEvent.class);
    }

    @Override
    public String getSupportedServiceName() {
        return "S_WO_STATUS";
    }

    @Override
    public List<Class> getSupportedEventList() {
        return events;
    }

    @Override
    public EventProcessor getEventProcessor(SoluminaApplicationEvent event) {
        // Both supported types map to the same processor, and instanceof also accepts their
        // subclasses.
        if (event instanceof WorkOrderStatusUpdateEvent) {
            return woStatusEventProcessor;
        } else if (event instanceof WorkOrderHoldEvent) {
            return woStatusEventProcessor;
        }
        // Unsupported event types get no processor.
        return null;
    }

    public WOStatusEventProcessor getWoStatusEventProcessor() {
        return woStatusEventProcessor;
    }

    public void setWoStatusEventProcessor(WOStatusEventProcessor woStatusEventProcessor) {
        this.woStatusEventProcessor = woStatusEventProcessor;
    }
}
