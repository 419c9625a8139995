/*
 * A sample outbound listener that turns an ExampleEvent into a small Parts XML text holding the
 * part number, part change and user id. It sends that text through the inherited JMS template and
 * then marks the event as sent.
 */
package com.alvotor.solumina.integration.common.example;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.integration.common.ExtensionIntegrationEventListener;

public class ExampleIntegrationEventListener extends ExtensionIntegrationEventListener
{

	public void onApplicationEvent(SoluminaApplicationEvent event)
	{

		if (ExampleEvent.class.isAssignableFrom(event.getClass()))
		{

			ExampleEvent exampleEvent = (ExampleEvent) event;
			System.out.println("Part Number=" + exampleEvent.getPartNumber());
			System.out.println("Part Change=" + exampleEvent.getPartChange());
			// Values are placed between the tags exactly as returned by the getters. For example,
			// part number P1, change A and user U give
			// <Parts><PartNumber>P1</PartNumber><PartChange>A</PartChange><UserId>U</UserId></Parts>.
			String msg = "<Parts>" + "<PartNumber>" + exampleEvent.getPartNumber() + "</PartNumber>" + "<PartChange>" + exampleEvent.getPartChange() + "</PartChange>" + "<UserId>"
					+ exampleEvent.getUserId() + "</UserId>" + "</Parts>";

			// With no destination argument, Spring's JmsTemplate sends to its configured default
			// destination.
			this.jmsTemplate.convertAndSend(msg);
			// Reached only if the send returns normally, so a send that throws leaves the flag
			// unset.
			exampleEvent.setMessageSent(true);

		}

	}

	@Override
	public Class getSupportedEventType()
	{
		return ExampleEvent.class;
	}

	public String getServiceName()
	{
		return "OUT_EXAMPLE_EVENT";
	}

	/**
	 * The argument is ignored.
	 */
	public void setEnabled(String enabled)
	{

	}

}
