package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;

import org.apache.xmlbeans.XmlObject;

/**
 * Integration adapters should have an implementation of this interface to perform pre processing of received reply
 * XML messages, and processing of successfully received replies. Thus, 
 * each distinct reply should have a separate instance of this interface
 */
public interface ReplyProcessor {
	
	/**
	 * Turns raw reply text into an XMLBeans object before processReply is called; a reply that
	 * cannot be parsed is reported as a ParsingException rather than a runtime failure.
	 */
	public XmlObject parseReply(String inboundReply) throws ParsingException;
	
	/**
	 * Should be called by a transaction processor to perform optional processing of a received reply, for simple 
	 * replies which are not required to perform more complex processing.
	 *@param inboundReply type is entity specific and could be any XMLBeans generated class or root Business Object Document
	 *@param loggerParams is a logger object that could be used to send error and message log info.  
	 */
	public void processReply(XmlObject inboundReply, ReplyLoggerParams loggerParams) throws Exception;

}
