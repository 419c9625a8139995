/*
 * Default post-processor for outbound work-order issue documents; it receives the
 * SyncWorkOrderDocument and does nothing with it.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.SendWOIssuePostProcessor;

import org.openapplications.oagis.x9.SyncWorkOrderDocument;

public class SendWOIssuePostProcessorImpl implements SendWOIssuePostProcessor {

    @Override
    public void postMessageProcessing(SyncWorkOrderDocument syncWorkOrderDocument) {
    }

}
