package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.planning.plan.integration.SendProcessRoutingSyncPostProcessor;

import org.openapplications.oagis.x9.SyncRoutingDocument;

/**
 * This class post processes the outbound request for ProcessRoutingSync service
 */
public class SendProcessRoutingSyncPostProcessorImpl implements SendProcessRoutingSyncPostProcessor {

  /**
   * Deliberately empty default so a replacement bean can modify the outbound routing document
   * before it is sent.
   */
  @Override
  public void postMessageProcessing(SyncRoutingDocument syncRoutingDocument) {
  }
}
