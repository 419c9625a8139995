package com.alvotor.solumina.execution.useractivity.integration.impl;

import com.alvotor.solumina.execution.useractivity.integration.SendPersonnelClockingSyncPostProcessor;

import org.openapplications.oagis.x9.ProcessEmployeeWorkTimeDocument;

/**
 * The purpose of this class is to provide a hook for custom customer processing of the outbound employee work time message.
 * 
 */
public class SendPersonnelClockingSyncPostProcessorImpl implements SendPersonnelClockingSyncPostProcessor {
	/**
	 * This is intentionally empty. It is a customization point for the outbound employee work time
	 * document, called only when it is injected into the send listener.
	 */
	public void postMessageProcessing(ProcessEmployeeWorkTimeDocument employeeWorkTimeDocument) {
		// Add custom processing here
	}
}
