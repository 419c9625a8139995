/*
 * A sample listener for ExampleEvent that prints the part number and part change to standard
 * output and then marks the event as sent. Events of any other type are ignored.
 */
package com.alvotor.solumina.integration.common.example;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.common.event.SoluminaEventListener;

public class ExampleEventListener extends SoluminaEventListener
{

	public boolean isEnabled()
	{
		return true;
	}

	public void onApplicationEvent(SoluminaApplicationEvent event)
	{

		// isAssignableFrom also accepts subclasses of ExampleEvent.
		if (ExampleEvent.class.isAssignableFrom(event.getClass()))
		{

			ExampleEvent exampleEvent = (ExampleEvent) event;
			System.out.println("Part Number=" + exampleEvent.getPartNumber());
			System.out.println("Part Change=" + exampleEvent.getPartChange());
			String msg = "Part Number=" + exampleEvent.getPartNumber() + " Part Number=" + exampleEvent.getPartNumber() + " UserId=" + exampleEvent.getUserId();
			// Set only after the prints, so an event reaching this line has been fully handled.
			exampleEvent.setMessageSent(true);

		}

	}

	@Override
	public Class getSupportedEventType()
	{
		return ExampleEvent.class;
	}

}
