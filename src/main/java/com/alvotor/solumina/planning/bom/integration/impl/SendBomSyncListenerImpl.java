/*
 * Reacts to BOM completed events for the shared OAGIS sender, supplying the injected BOM sync
 * event processor and the service name S_BOM_SYNC. The outbound document handed to
 * postEventProcessing goes to an optional post-processor, and that step is skipped when none is
 * injected.
 */
package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;
import com.alvotor.solumina.planning.bom.event.BomCompletedEvent;
import com.alvotor.solumina.planning.bom.integration.BomSyncEventProcessor;
import com.alvotor.solumina.planning.bom.integration.SendBomSyncListener;
import com.alvotor.solumina.planning.bom.integration.SendBomSyncPostProcessor;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncBOMDocument;

/**
 * This is an implementation of SendSoluminaEventInOAGISListener for listening to BomCompletedEvent
 * <p/>
 * This class allows to inject a user provided post process implementation
 */
public class SendBomSyncListenerImpl extends SendSoluminaEventInOAGISListener implements SendBomSyncListener
{
    private BomSyncEventProcessor bomSyncEventProcessor;
    private SendBomSyncPostProcessor sendBomPostProcessor;

    /**
     * Declares BomCompletedEvent as the only event type this listener handles.
     */
    public Class getSupportedEventType()
    {
        return BomCompletedEvent.class;
    }

    public void setSendBomPostProcessor(SendBomSyncPostProcessor outboundBomPostProcessor)
    {
        this.sendBomPostProcessor = outboundBomPostProcessor;
    }

    public String getServiceName() {
        return "S_BOM_SYNC";
    }


    /**
     * The outbound document must be a SyncBOMDocument, or the cast throws ClassCastException; with
     * no post-processor injected the call does nothing.
     */
    public void postEventProcessing(XmlObject outboundBod)
    {
        if (sendBomPostProcessor != null)
            sendBomPostProcessor.postMessageProcessing((SyncBOMDocument) outboundBod);
    }

    /**
     * Returns null until setBomSyncEventProcessor has been called.
     */
    public EventProcessor getEventProcessor()
    {
        return bomSyncEventProcessor;
    }

    public BomSyncEventProcessor getBomSyncEventProcessor()
    {
        return bomSyncEventProcessor;
    }

    public void setBomSyncEventProcessor(BomSyncEventProcessor bomSyncEventProcessor)
    {
        this.bomSyncEventProcessor = bomSyncEventProcessor;
    }
}
