/*
 * Receives inbound SyncBOM documents through the shared OAGIS message listener under the service
 * name R_BOM_SYNC. Every message goes to the one injected BOM sync processor, whatever its text.
 * After processing, the parsed document is passed to an optional post-processor, and that step is
 * skipped when none is set.
 */
package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.planning.bom.integration.BomSyncMessageProcessor;
import com.alvotor.solumina.planning.bom.integration.ReceiveBomSyncListener;
import com.alvotor.solumina.planning.bom.integration.ReceiveBomSyncPostProcessor;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncBOMDocument;

/**
 * This is an implementation of ReceiveOAGISMessageListener for receiving SyncBOM BOD.
 * <p/>
 * This class allows to inject a user provided post process implementation
 */
public class ReceiveBomSyncListenerImpl extends ReceiveOAGISMessageListener implements ReceiveBomSyncListener
{
    private BomSyncMessageProcessor bomSyncMessageProcessor;
    protected ReceiveBomSyncPostProcessor receiveBomSyncPostProcessor;

    public String getServiceName() {
        return "R_BOM_SYNC";
    }


    /**
     * Called with the parsed inbound document, which must be a SyncBOMDocument; any other type
     * makes the cast throw ClassCastException before the post-processor sees it.
     */
    public void postMessageProcessing(final Message inboundMessage, final XmlObject inboundBod)
    {
        if (receiveBomSyncPostProcessor != null)
            receiveBomSyncPostProcessor.postMessageProcessing(inboundMessage, (SyncBOMDocument) inboundBod);
    }

    public void setReceiveBomSyncPostProcessor(ReceiveBomSyncPostProcessor receiveBomSyncPostProcessor)
    {
        this.receiveBomSyncPostProcessor = receiveBomSyncPostProcessor;
    }

    /**
     * The message text is not inspected, so this returns null if setBomSyncMessageProcessor was
     * never called.
     */
    @Override
    public MessageProcessor getMessageProcessor(String messageText)
    {
        return bomSyncMessageProcessor;
    }

    public BomSyncMessageProcessor getBomSyncMessageProcessor()
    {
        return bomSyncMessageProcessor;
    }

    public void setBomSyncMessageProcessor(BomSyncMessageProcessor bomSyncMessageProcessor)
    {
        this.bomSyncMessageProcessor = bomSyncMessageProcessor;
    }
}
