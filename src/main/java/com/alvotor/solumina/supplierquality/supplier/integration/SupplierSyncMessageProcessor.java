package com.alvotor.solumina.supplierquality.supplier.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

/**
 * Marker type for the supplier sync message processor, kept distinct so it can be wired separately
 * from other processors.
 */
public interface SupplierSyncMessageProcessor extends MessageProcessor {

}
