/*
 * Turns completed-plan events into outbound routing-sync messages. It declares PlanCompleteEvent
 * as its supported event type and supplies the injected plan event processor as its event
 * processor. Afterward it passes the outbound document to an optional post-processor. Both
 * collaborators come in through setters and are null until set, so they must be wired before
 * events arrive. getEventProcessor and getPlanEventProcessor return the same object.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;
import com.alvotor.solumina.planning.plan.PlanEventProcessor;
import com.alvotor.solumina.planning.plan.event.PlanCompleteEvent;
import com.alvotor.solumina.planning.plan.integration.SendProcessRoutingSyncListener;
import com.alvotor.solumina.planning.plan.integration.SendProcessRoutingSyncPostProcessor;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncRoutingDocument;

public class SendProcessRoutingSyncListenerImpl extends SendSoluminaEventInOAGISListener implements SendProcessRoutingSyncListener {

  private PlanEventProcessor planEventProcessor;

  private SendProcessRoutingSyncPostProcessor sendProcessRoutingSyncPostProcessor;

  @Override
  public String getServiceName() {
    return "S_PROCESS_ROUTG_SYNC";
  }

  @Override
  public Class getSupportedEventType() {
    return PlanCompleteEvent.class;
  }

  @Override
  public void postEventProcessing(XmlObject outboundBod) {
    // Skipped when no post-processor is set. Otherwise the cast requires the outbound document to
    // be a SyncRoutingDocument and throws ClassCastException for any other type.
    if (sendProcessRoutingSyncPostProcessor != null) {
      sendProcessRoutingSyncPostProcessor.postMessageProcessing((SyncRoutingDocument) outboundBod);
    }
  }

  /**
   * @param sendProcessRoutingSyncPostProcessor the sendProcessRoutingSyncPostProcessor to set
   */
  public void setSendProcessRoutingSyncPostProcessor(SendProcessRoutingSyncPostProcessor sendProcessRoutingSyncPostProcessor) {
    this.sendProcessRoutingSyncPostProcessor = sendProcessRoutingSyncPostProcessor;
  }

  @Override
  public EventProcessor getEventProcessor() {
    return planEventProcessor;
  }

  /**
   * @return the planEventProcessor
   */
  public PlanEventProcessor getPlanEventProcessor() {
    return planEventProcessor;
  }

  /**
   * @param planEventProcessor the planEventProcessor to set
   */
  public void setPlanEventProcessor(PlanEventProcessor planEventProcessor) {
    this.planEventProcessor = planEventProcessor;
  }
}
