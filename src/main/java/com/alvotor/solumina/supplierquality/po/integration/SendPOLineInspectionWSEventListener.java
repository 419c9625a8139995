package com.alvotor.solumina.supplierquality.po.integration;

import com.alvotor.solumina.integration.common.IntegrationWSEventListener;

/**
 * Listener interface for Web Service Send PO Line Inspection Events.
 * 
 */
public interface SendPOLineInspectionWSEventListener extends IntegrationWSEventListener {

}
