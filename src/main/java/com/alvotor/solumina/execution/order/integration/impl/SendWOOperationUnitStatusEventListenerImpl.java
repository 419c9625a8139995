package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.event.OperationUnitStatusEvent;
import com.alvotor.solumina.execution.order.integration.SendWOOperationUnitStatusEventListener;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;

/**
 * Sends only OperationUnitStatusEvent as S_WO_OPER_STATUS, beside SendWOOperationStatusListenerImpl
 * and through the same processor, which is stored in the inherited eventProcessor field.
 */
public class SendWOOperationUnitStatusEventListenerImpl extends SendSoluminaEventInOAGISListener implements
        SendWOOperationUnitStatusEventListener {

    @Override
    public Class getSupportedEventType() {
        // Limiting this to the one event class keeps other events from going out under
        // S_WO_OPER_STATUS.
        return OperationUnitStatusEvent.class;
    }

    @Override
    public String getServiceName() {
        // This is the same name as SendWOOperationStatusListenerImpl's, so both send under one
        // service definition.
        return "S_WO_OPER_STATUS";
    }

    @Override
    public EventProcessor getEventProcessor() {
        return eventProcessor;
    }
}
