/*
 * Marks the message listener type used for supplier sync messages.
 */
package com.alvotor.solumina.supplierquality.supplier.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceiveSupplierSyncListener extends SoluminaMessageListener {

}
