/*
 * A sample inbound listener. For a JMS text message it prints the text and then publishes a test
 * ExampleEvent, so one inbound message drives the outbound example listeners. Non-text messages
 * are ignored. The remaining setters and getters keep no state and return null where they return
 * anything.
 */
package com.alvotor.solumina.integration.common.example;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.solumina.integration.common.ExtensionMessageListener;
import com.alvotor.solumina.integration.common.IntegrationService;
import com.alvotor.solumina.integration.common.LoginUtility;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

public class ExampleMessageListener extends ExtensionMessageListener
{

	public void processMessage(Message inboundMessage, MessageLoggerParams messageLoggerParams)
	{
		// Any other message type falls through without a log entry.
		if (inboundMessage instanceof TextMessage)
		{
			try
			{

				TextMessage textMessage = (TextMessage) inboundMessage;
				System.out.println("ExampleEventLister got message:" + textMessage.getText());
				// Test send of output event
				TEST_EVENTSEND();
			}
			catch (JMSException e)
			{
				// Only the exception message is logged, without its stack trace.
				logger.error(e.getMessage());
			}
		}

	}

	/**
	 * Finds the publisher by its class name and builds an event only when a listener for
	 * ExampleEvent is registered. The event carries fixed literal values and this listener as its
	 * source.
	 */
	private void TEST_EVENTSEND()
	{

		SoluminaEventPublisher e = (SoluminaEventPublisher) SoluminaServiceLocator.locateService("com.alvotor.common.event.SoluminaEventPublisher");
		if (e.isListenerRegistered(ExampleEvent.class))
		{
			ExampleEvent event = new ExampleEvent(this);
			event.setPartNumber("partNumber");
			event.setPartChange("partChange");
			event.setUserId("userId");
			e.publishEvent(event);
		}
	}

	public String getServiceName()
	{
		return "IN_EXAMPLE_MESSAGE";
	}

	public void setLoginUtility(LoginUtility loginUtility)
	{

	}

	public void setIntegrationService(IntegrationService integrationService)
	{

	}

	/**
	 * Always returns null, with no list behind it.
	 */
	public List getIntegrationSerivceDestinations()
	{

		return null;
	}

	/**
	 * Ignores the argument and returns null.
	 */
	public List setIntegrationSerivceDestinations(List integrationServiceDestinations)
	{

		return null;
	}

}
