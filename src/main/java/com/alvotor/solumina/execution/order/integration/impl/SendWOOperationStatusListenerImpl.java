/*
 * Sends operation status update events as S_WO_OPER_STATUS messages through
 * SendSoluminaEventInOAGISListener. The processor is kept in the inherited eventProcessor field,
 * and its typed getter and setter read and write that field.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.event.OperationStatusUpdateEvent;
import com.alvotor.solumina.execution.order.integration.SendWOOperationStatusListener;
import com.alvotor.solumina.execution.order.integration.WOOperationStatusEventProcessor;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;

public class SendWOOperationStatusListenerImpl extends SendSoluminaEventInOAGISListener implements
        SendWOOperationStatusListener {

    @Override
    public Class getSupportedEventType() {
        return OperationStatusUpdateEvent.class;
    }

    @Override
    public String getServiceName() {
        return "S_WO_OPER_STATUS";
    }

    @Override
    public EventProcessor getEventProcessor() {
        return eventProcessor;
    }

    public WOOperationStatusEventProcessor getWoOperationStatusEventProcessor() {
        // The cast fails with ClassCastException if the inherited field was filled elsewhere with
        // a different processor type.
        return (WOOperationStatusEventProcessor) eventProcessor;
    }

    public void setWoOperationStatusEventProcessor(
            WOOperationStatusEventProcessor woOperationStatusEventProcessor) {
        // Writing into the shared inherited field means getEventProcessor returns this processor.
        this.eventProcessor = woOperationStatusEventProcessor;
    }

}
