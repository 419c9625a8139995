package com.alvotor.solumina.supplierquality.po.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

/**
 * Event Processor interface which processes the a POLineInspectionEvent publish messages.
 * 
 */
public interface POLineInspectionEventProcessor extends EventProcessor {

}
