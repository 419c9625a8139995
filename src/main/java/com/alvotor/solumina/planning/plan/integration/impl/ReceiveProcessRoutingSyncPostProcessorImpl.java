/*
 * Supplies a post-processing step for received routing-sync messages that does nothing.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.planning.plan.integration.ReceiveProcessRoutingSyncPostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncRoutingDocument;

public class ReceiveProcessRoutingSyncPostProcessorImpl implements ReceiveProcessRoutingSyncPostProcessor {

  /**
   * The empty body leaves the message and document untouched, so wiring this in behaves the same
   * as leaving the post-processor unset.
   */
  @Override
  public void postMessageProcessing(Message inboundMessage, SyncRoutingDocument syncRoutingDocument) {
  }
}
