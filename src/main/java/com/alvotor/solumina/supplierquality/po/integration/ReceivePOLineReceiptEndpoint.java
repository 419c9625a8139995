package com.alvotor.solumina.supplierquality.po.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

/**
 * Endpoint specification for processing supplier purchase order line receipt data from a WebService.
 *
 */
public interface ReceivePOLineReceiptEndpoint extends IntegrationWSMessageEndpoint {
	
}
