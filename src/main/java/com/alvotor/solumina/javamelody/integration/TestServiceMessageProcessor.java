package com.alvotor.solumina.javamelody.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

/**
 * Example inbound message processor that retrieves data from an external resource and saves it to Solumina.
 */

public interface TestServiceMessageProcessor extends MessageProcessor
{

}
