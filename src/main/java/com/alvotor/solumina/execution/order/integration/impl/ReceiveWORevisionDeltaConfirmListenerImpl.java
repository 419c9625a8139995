/*
 * Selects the reply processor for S_WO_REVISION_DELTA replies on top of ReceiveOAGISReplyListener,
 * always using the ConfirmBODProcessor set through its setter.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWORevisionDeltaConfirmListener;
import com.alvotor.solumina.integration.common.ReceiveOAGISReplyListener;
import com.alvotor.solumina.integration.common.ReplyProcessor;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;

public class ReceiveWORevisionDeltaConfirmListenerImpl extends ReceiveOAGISReplyListener implements
        ReceiveWORevisionDeltaConfirmListener {
    private ConfirmBODProcessor confirmBODProcessor;

    @Override
    public String getServiceName() {
        return "S_WO_REVISION_DELTA";
    }

    @Override
    public ReplyProcessor getReplyProcessor(String messageText) {
        return confirmBODProcessor;
    }

    public void setConfirmBODProcessor(ConfirmBODProcessor confirmBODProcessor) {
        this.confirmBODProcessor = confirmBODProcessor;
    }
}
