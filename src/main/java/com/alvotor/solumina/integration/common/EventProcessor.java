package com.alvotor.solumina.integration.common;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import org.apache.xmlbeans.XmlObject;

/**
 * Turns one kind of Solumina application event into an outbound BOD: the send listeners ask it for
 * the mapping actions of the event, for a new BOD, and then have it map the actions into that BOD.
 * {@link BaseEventProcessor} is the usual base.
 */
public interface EventProcessor {

	/**
	 * Returns the actions the event calls for; none (null or empty) means nothing is sent.
	 */
	public MappingAction[] getMappingActions(SoluminaApplicationEvent event);

	/**
	 * Creates the BOD document, with its application area, for the event.
	 */
	public XmlObject createBod(SoluminaApplicationEvent event);

	/**
	 * Maps the actions into the BOD created by {@link #createBod(SoluminaApplicationEvent)}.
	 */
	public void processEvent(MappingAction[] mappingActions, XmlObject outboundBod, SoluminaApplicationEvent event, MessageLoggerParams params);

}
