package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import org.apache.xmlbeans.XmlObject;

/**
 * Processes one kind of received BOD: the receive listeners and web-service endpoints parse the
 * message text with it, ask it for the mapping actions the BOD carries and hand these to it to be
 * applied to Solumina. {@link BaseMessageProcessor} is the usual base.
 */
public interface MessageProcessor {

	/**
	 * Parses the message text into the BOD type this processor handles.
	 */
	public XmlObject parseMessage(String inboundMessage) throws ParsingException;

	/**
	 * Returns the actions the BOD asks for, one per noun selected by its action (or response)
	 * expressions.
	 */
	public MappingAction[] getMappingActions(XmlObject inboundBod) throws MappingException;

	/**
	 * Applies the actions to Solumina; warnings go into the logger params.
	 */
	public void processMessage(MappingAction[] mappingActions, XmlObject inboundBod, MessageLoggerParams messageLoggerParams) throws Exception;

}
