/*
 * Extends SoluminaIntegrationEventListener with one extra hook that receives a document typed only
 * as XmlObject.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

import org.apache.xmlbeans.XmlObject;

public interface SendWOStatusListener extends SoluminaIntegrationEventListener {
	public void postEventProcessing(XmlObject document);
}
