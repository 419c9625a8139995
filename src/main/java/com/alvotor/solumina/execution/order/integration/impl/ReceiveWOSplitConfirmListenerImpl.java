/*
 * Selects the reply processor for S_WO_SPLIT replies by scanning the raw reply text. Split
 * acknowledgement replies go to the split acknowledge processor, and all other replies go to the
 * ConfirmBODProcessor; both are injected through setters.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.WOSplitAcknowledgeMessgaeProcessor;
import com.alvotor.solumina.execution.order.integration.ReceiveWOSplitConfirmListener;
import com.alvotor.solumina.integration.common.ReceiveOAGISReplyListener;
import com.alvotor.solumina.integration.common.ReplyProcessor;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;

import org.apache.commons.lang.StringUtils;

public class ReceiveWOSplitConfirmListenerImpl extends ReceiveOAGISReplyListener implements
        ReceiveWOSplitConfirmListener {
    private ConfirmBODProcessor confirmBODProcessor;
    private WOSplitAcknowledgeMessgaeProcessor acknowledgeSplitWIPProcessor;

    @Override
    public String getServiceName() {
        return "S_WO_SPLIT";
    }

    @Override
    public ReplyProcessor getReplyProcessor(String messageText) {
        // StringUtils.contains returns false for null text, so a null reply goes to the confirm
        // processor. The marker found anywhere in the text, even inside another element, selects
        // the acknowledge processor.
        if (StringUtils.contains(messageText, "AcknowledgeSplitWIP")) {
            return acknowledgeSplitWIPProcessor;
        }
        return confirmBODProcessor;
    }

    public void setConfirmBODProcessor(ConfirmBODProcessor confirmBODProcessor) {
        this.confirmBODProcessor = confirmBODProcessor;
    }

    public void setAcknowledgeSplitWIPProcessor(
            WOSplitAcknowledgeMessgaeProcessor acknowledgeSplitWIPProcessor) {
        this.acknowledgeSplitWIPProcessor = acknowledgeSplitWIPProcessor;
    }

}
