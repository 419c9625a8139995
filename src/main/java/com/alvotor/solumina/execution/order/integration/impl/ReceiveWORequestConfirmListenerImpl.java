/*
 * Selects the reply processor for S_WO_REQUEST replies by looking at the raw reply text.
 * Acknowledgement replies go to the work-order request acknowledge processor, and all other
 * replies go to the ConfirmBODProcessor; both are injected through setters.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWORequestConfirmListener;
import com.alvotor.solumina.execution.order.integration.WORequestAcknowledgeMessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISReplyListener;
import com.alvotor.solumina.integration.common.ReplyProcessor;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;

import org.apache.commons.lang.StringUtils;

public class ReceiveWORequestConfirmListenerImpl extends ReceiveOAGISReplyListener implements
        ReceiveWORequestConfirmListener {
    private ConfirmBODProcessor confirmBODProcessor;
    private WORequestAcknowledgeMessageProcessor acknowledgeProductionOrderProcessor;

    @Override
    public ReplyProcessor getReplyProcessor(String messageText) {
        // This is a plain substring test. StringUtils.contains returns false for null text, so a
        // null reply falls through to the confirm processor, and the marker anywhere in the text
        // selects the acknowledge processor.
        if (StringUtils.contains(messageText, "AcknowledgeProductionOrder")) {
            return acknowledgeProductionOrderProcessor;
        }
        return confirmBODProcessor;
    }

    @Override
    public String getServiceName() {
        return "S_WO_REQUEST";
    }

    public void setConfirmBODProcessor(ConfirmBODProcessor confirmBODProcessor) {
        this.confirmBODProcessor = confirmBODProcessor;
    }

    public void setAcknowledgeProductionOrderProcessor(
            WORequestAcknowledgeMessageProcessor acknowledgeProductionOrderProcessor) {
        this.acknowledgeProductionOrderProcessor = acknowledgeProductionOrderProcessor;
    }
}
