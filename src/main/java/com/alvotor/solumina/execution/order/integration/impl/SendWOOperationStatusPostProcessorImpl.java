/*
 * Default post-processor for outbound operation status documents; it receives the
 * UpdateConfirmWIPDocument and does nothing with it.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.SendWOOperationStatusPostProcessor;

import org.openapplications.oagis.x9.UpdateConfirmWIPDocument;

public class SendWOOperationStatusPostProcessorImpl implements SendWOOperationStatusPostProcessor {

    public void postMessageProcessing(UpdateConfirmWIPDocument updateConfirmWIPDocument) {

    }

}
