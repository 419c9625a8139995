/*
 * Reply listener for the "S_PERSONNEL_CLOCKG_SYNC" service. It passes every reply to the injected
 * ConfirmBODProcessor, whatever the message text contains.
 */
package com.alvotor.solumina.execution.useractivity.integration.impl;

import com.alvotor.solumina.execution.useractivity.integration.ReceivePersonnelClockingSyncConfirmListener;
import com.alvotor.solumina.integration.common.ReceiveOAGISReplyListener;
import com.alvotor.solumina.integration.common.ReplyProcessor;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;

/**
 * Implementation of ReceivePersonnelClockingSyncConfirmListener.
 * 
 */
public class ReceivePesonnelClockingSyncConfirmListenerImpl extends ReceiveOAGISReplyListener implements ReceivePersonnelClockingSyncConfirmListener {
	private ConfirmBODProcessor confirmBODProcessor;
	
	public String getServiceName() {
		// This is the same service name the outbound personnel clocking sync listener sends under.
		return "S_PERSONNEL_CLOCKG_SYNC";
	}

	/**
	 * Override method from base class.
	 */
	public ReplyProcessor getReplyProcessor(String messageTest) {
		// The message text is not examined, so every reply gets the same processor.
		return confirmBODProcessor;
	}

	/**
	 * @param confirmBODProcessor The confirmBODProcessor to set.
	 */
	public void setConfirmBODProcessor(ConfirmBODProcessor confirmBODProcessor) {
		this.confirmBODProcessor = confirmBODProcessor;
	}
}
