package com.alvotor.solumina.integration.common;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;

import org.apache.xmlbeans.XmlObject;

/**
 * Integration adapters should have an implementation of this interface to perform pre processing of received reply
 * XML messages, and processing of successfully received replies. Thus,
 * each distinct reply should have a separate instance of this interface
 */
public interface ReplyWSProcessor extends ReplyProcessor {

    /**
     * Should be called by a transaction processor to perform optional processing of a received reply, for simple replies which
     * are not required to perform more complex processing.
     * 
     * @param event
     *            the application event the reply belongs to
     * @param replyObject
     *            type is entity specific and could be any XMLBeans generated class or root Business Object Document
     * @param loggerParams
     *            is a logger object that could be used to send error and message log info.
     */
    public void processReply(SoluminaApplicationEvent event, XmlObject replyObject, ReplyLoggerParams loggerParams) throws Exception;

}
