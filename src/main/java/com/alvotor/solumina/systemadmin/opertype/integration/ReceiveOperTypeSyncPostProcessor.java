/*
 * Declares a single hook that receives an inbound JMS message together with a SyncRecord document.
 */
package com.alvotor.solumina.systemadmin.opertype.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncRecordDocument;

public interface ReceiveOperTypeSyncPostProcessor {
    /**
    * @param inboundMessage
    * @param inboundUserBod
    */
    void postMessageProcessing(Message inboundMessage, SyncRecordDocument inboundUserBod);

}
