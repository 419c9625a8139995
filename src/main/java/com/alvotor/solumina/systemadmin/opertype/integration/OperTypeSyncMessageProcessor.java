package com.alvotor.solumina.systemadmin.opertype.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

/**
 * Class for transforming SyncOperType XML.
 * 
 */
public interface OperTypeSyncMessageProcessor extends MessageProcessor {

}
