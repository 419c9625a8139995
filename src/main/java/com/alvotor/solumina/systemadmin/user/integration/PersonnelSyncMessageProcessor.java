package com.alvotor.solumina.systemadmin.user.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

/**
 * A marker interface that names the personnel sync role of MessageProcessor and adds no methods.
 */
public interface PersonnelSyncMessageProcessor extends MessageProcessor {

}
