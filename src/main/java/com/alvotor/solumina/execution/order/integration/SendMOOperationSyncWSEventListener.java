/*
 * Declares nothing itself and inherits all of IntegrationWSEventListener.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.IntegrationWSEventListener;

public interface SendMOOperationSyncWSEventListener extends IntegrationWSEventListener {
}
