/*
 * Marker interface that adds no members to SoluminaIntegrationEventListener, giving ECN status
 * sending its own type.
 */
package com.alvotor.solumina.execution.ecn.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

public interface SendECNStatusListener extends SoluminaIntegrationEventListener{

}
