/*
 * Receives replies for the S_PROCESS_ROUTG_SYNC service and routes each one by its raw text:
 * replies containing "SyncRouting" go to the routing reply processor, and all others go to the
 * confirm BOD processor.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.integration.common.ReceiveOAGISReplyListener;
import com.alvotor.solumina.integration.common.ReplyProcessor;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;
import com.alvotor.solumina.planning.plan.integration.ProcessRoutingReplyProcessor;
import com.alvotor.solumina.planning.plan.integration.ReceiveProcessRoutingSyncConfirmListener;

import org.apache.commons.lang.StringUtils;

public class ReceiveProcessRoutingSyncConfirmListenerImpl extends ReceiveOAGISReplyListener
        implements ReceiveProcessRoutingSyncConfirmListener {
    private ProcessRoutingReplyProcessor processRoutingReplyProcessor;
    private ConfirmBODProcessor confirmBODProcessor;

    public String getServiceName() {
        return "S_PROCESS_ROUTG_SYNC";
    }

    public ReplyProcessor getReplyProcessor(String messageText) {
        // The check is a case-sensitive substring search anywhere in the text; a null text makes
        // StringUtils.contains return false, so it goes to the confirm processor.
        if (StringUtils.contains(messageText, "SyncRouting")) {
            return processRoutingReplyProcessor;
        } else {
            return confirmBODProcessor;
        }

    }

    //Dependency Injected: start

    public void setProcessRoutingReplyProcessor(ProcessRoutingReplyProcessor processRoutingReplyProcessor) {
        this.processRoutingReplyProcessor = processRoutingReplyProcessor;
    }

    public void setConfirmBODProcessor(ConfirmBODProcessor confirmBODProcessor) {
        this.confirmBODProcessor = confirmBODProcessor;
    }
    //Dependency Injected: end
}
