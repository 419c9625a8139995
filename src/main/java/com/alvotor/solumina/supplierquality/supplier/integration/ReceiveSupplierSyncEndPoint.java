/*
 * Marks the web-service endpoint type used to receive supplier sync messages.
 */
package com.alvotor.solumina.supplierquality.supplier.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

public interface ReceiveSupplierSyncEndPoint extends IntegrationWSMessageEndpoint {

}
