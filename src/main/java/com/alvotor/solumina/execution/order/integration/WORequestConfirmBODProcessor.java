/*
 * Extends ConfirmBODProcessor with a reply handler that takes the inbound reply as an XmlObject
 * plus ReplyLoggerParams for logging.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;

import org.apache.xmlbeans.XmlObject;

public interface WORequestConfirmBODProcessor extends ConfirmBODProcessor {
    public void processReply(XmlObject inboundReply, ReplyLoggerParams params) throws Exception;
}
