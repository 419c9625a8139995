/*
 * Configures the inbound routing-sync JMS listener. Its overridden hooks report the service name,
 * pick the injected processor for each message, and hand the received message and its parsed
 * document to an optional post-processor. Both collaborators arrive through setters and are null
 * until set, so they must be wired before messages are handled. The service name matches the one
 * the receiving endpoint reports.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.planning.plan.integration.ProcessRoutingSyncMessageProcessor;
import com.alvotor.solumina.planning.plan.integration.ReceiveProcessRoutingSyncListener;
import com.alvotor.solumina.planning.plan.integration.ReceiveProcessRoutingSyncPostProcessor;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncRoutingDocument;

public class ReceiveProcessRoutingSyncListenerImpl extends ReceiveOAGISMessageListener implements ReceiveProcessRoutingSyncListener {

  private ProcessRoutingSyncMessageProcessor processRoutingSyncMessageProcessor;

  private ReceiveProcessRoutingSyncPostProcessor receiveProcessRoutingSyncPostProcessor;

  @Override
  public String getServiceName() {
    return "R_PROCESS_ROUTG_SYNC";
  }

  @Override
  public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod) {
    // With no post-processor wired in, this step is skipped. Otherwise the cast assumes the parsed
    // document is a SyncRoutingDocument and throws ClassCastException for any other type.
    if (receiveProcessRoutingSyncPostProcessor != null) {
      receiveProcessRoutingSyncPostProcessor.postMessageProcessing(inboundMessage, (SyncRoutingDocument) inboundBod);
    }
  }

  @Override
  public MessageProcessor getMessageProcessor(String messageText) {
    // Ignores the message text and returns the same injected processor every time, or null if the
    // setter was never called.
    return processRoutingSyncMessageProcessor;
  }

  /**
   * @param receiveProcessRoutingSyncPostProcessor the receiveProcessRoutingSyncPostProcessor to set
   */
  public void setReceiveProcessRoutingSyncPostProcessor(ReceiveProcessRoutingSyncPostProcessor receiveProcessRoutingSyncPostProcessor) {
    this.receiveProcessRoutingSyncPostProcessor = receiveProcessRoutingSyncPostProcessor;
  }

  /**
   * @return the processRoutingSyncMessageProcessor
   */
  public ProcessRoutingSyncMessageProcessor getProcessRoutingSyncMessageProcessor() {
    return processRoutingSyncMessageProcessor;
  }

  /**
   * @param processRoutingSyncMessageProcessor the processRoutingSyncMessageProcessor to set
   */
  public void setProcessRoutingSyncMessageProcessor(ProcessRoutingSyncMessageProcessor processRoutingSyncMessageProcessor) {
    this.processRoutingSyncMessageProcessor = processRoutingSyncMessageProcessor;
  }
}
