/*
 * Listener for outbound personnel sync events that registers no event type, service name or event
 * processor. It also ignores the integration service it is given and leaves outbound documents
 * unchanged.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.IntegrationService;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;

import org.apache.xmlbeans.XmlObject;

/**
 * SendPersonnelSyncListener implementation.
 * No events are sent for personnel sync; all members are no-ops.
 *
 */
public class SendPersonnelSyncListener extends SendSoluminaEventInOAGISListener {

    @SuppressWarnings("unchecked")
    @Override
    public Class getSupportedEventType() {
        return null;
    }

    @Override
    public String getServiceName() {
        return null;
    }

    @Override
    public void postEventProcessing(XmlObject outboundBod) {
    }

    @Override
    public void setIntegrationService(IntegrationService integrationService) {
    }

    @Override
    public EventProcessor getEventProcessor() {
        return null;
    }

}
