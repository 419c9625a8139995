package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.MachineCycleApplication;
import com.alvotor.solumina.execution.order.integration.MachineCycleMessageProcessor;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Processor of the machine cycle messages (R_MACHINE_CYCLE_SYNC). A machine reports its odometer
 * reading in the application area of the message: Source (the machine's IP address), Identity (its
 * machine id), Timestamp and Value (the odometer). The processor reads these values and hands them
 * to the machine cycle application, which records the cycles against the machine's order operation.
 */
public class MachineCycleMessageProcessorImpl extends BaseMessageProcessor implements MachineCycleMessageProcessor {

	/**
	 * Local name of the OAGIS application area; it is matched with or without a namespace.
	 */
	private static final String APPLICATION_AREA = "ApplicationArea";

	protected Log logger = LogFactory.getLog(MachineCycleMessageProcessorImpl.class);

	private MachineCycleApplication machineCycleApplication = null;

	/**
	 * Used to raise the business error when no application area is found, so it has to be set
	 * before a message comes in.
	 */
	private IMessage message = null;

	/**
	 * Machine cycle messages are not bound to one OAGIS BOD type: any well formed XML document is
	 * accepted by the parse.
	 */
	@Override
	public SchemaType getInboundBodType() {
		return XmlObject.type;
	}

	/**
	 * Parses the message text, collects the values of the application area elements and records the
	 * machine cycle.
	 */
	public void processMessage(String xmlIn, MessageLoggerParams mlp) throws Exception {
		XmlObject inboundBod = parseMessage(xmlIn);
		Map applicationAreaElementsValue = getApplicationAreaElementsValue(inboundBod);
		if (applicationAreaElementsValue.isEmpty()) {
			// Without an application area there is no machine to record the cycle for.
			message.raiseBISError("MFI_C3782ACDF19845AAB54BC5BD43EECF45");
		}
		// The guard keeps the map from being turned into text when debug is off.
		if (logger.isDebugEnabled()) {
			logger.debug("Machine cycle message values: " + applicationAreaElementsValue);
		}
		machineCycleApplication.insertOrderCycle(mlp, applicationAreaElementsValue);
	}

	/**
	 * Returns the text of each child element of the message's application area, keyed by the
	 * element's local name; an empty map when the message has no application area.
	 */
	protected Map getApplicationAreaElementsValue(XmlObject inboundBod) {
		Map values = new HashMap();
		if (inboundBod == null) {
			return values;
		}
		Node root = inboundBod.getDomNode();
		// The DOM node of an XmlObject may be the document itself or an element in it, and
		// getOwnerDocument gives null for a Document.
		Document document = root instanceof Document ? (Document) root : root.getOwnerDocument();
		Element applicationArea = null;
		// "*" matches the name in any namespace, but only on nodes that have a local name; the
		// lookup by tag name below covers nodes built without namespaces.
		NodeList areas = document.getElementsByTagNameNS("*", APPLICATION_AREA);
		if (areas.getLength() > 0) {
			// Only the first application area in document order is read.
			applicationArea = (Element) areas.item(0);
		} else {
			areas = document.getElementsByTagName(APPLICATION_AREA);
			if (areas.getLength() > 0) {
				applicationArea = (Element) areas.item(0);
			}
		}
		if (applicationArea == null) {
			return values;
		}
		// Only the direct children are read; a child with nested elements gives the joined text of
		// all of them under its own name.
		NodeList children = applicationArea.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				// The key has no prefix, e.g. "Value" for "oa:Value"; nodes without a local name
				// use their full name.
				String name = child.getLocalName() != null ? child.getLocalName() : child.getNodeName();
				// A repeated child name keeps the last value; the text is trimmed, so "<Value>
				// 1200 </Value>" gives "1200".
				values.put(name, child.getTextContent() == null ? null : child.getTextContent().trim());
			}
		}
		return values;
	}

	public MachineCycleApplication getMachineCycleApplication() {
		return machineCycleApplication;
	}

	public void setMachineCycleApplication(MachineCycleApplication machineCycleApplication) {
		this.machineCycleApplication = machineCycleApplication;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
}
