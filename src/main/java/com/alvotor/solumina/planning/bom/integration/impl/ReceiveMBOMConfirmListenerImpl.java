/*
 * Receives replies to outbound BOM sync messages and hands each one, whatever its text, to the one
 * injected confirm BOD processor.
 */
package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.solumina.integration.common.ReceiveOAGISReplyListener;
import com.alvotor.solumina.integration.common.ReplyProcessor;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;
import com.alvotor.solumina.planning.bom.integration.ReceiveMBOMConfirmListener;

/**
 * This is an implementation of ReceiveOAGISReplyListener for receiving replies to sent BOM BODs.
 */
public class ReceiveMBOMConfirmListenerImpl extends ReceiveOAGISReplyListener implements ReceiveMBOMConfirmListener
{
    private ConfirmBODProcessor confirmBODProcessor;

    /**
     * Matches the name used by the outbound BOM sync listener, so both directions of the BOM
     * exchange share one service name.
     */
    public String getServiceName() {
        return "S_BOM_SYNC";
    }


    @Override
    public ReplyProcessor getReplyProcessor(String messageText)
    {
        return confirmBODProcessor;
    }


    public void setConfirmBODProcessor(ConfirmBODProcessor confirmBODProcessor)
    {
        this.confirmBODProcessor = confirmBODProcessor;
    }

    
}
