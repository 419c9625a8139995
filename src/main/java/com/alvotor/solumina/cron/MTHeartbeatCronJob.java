/*
 * Cron job whose run step asks the injected node service to record a heartbeat; the constructor
 * sets the info and error texts used by the base cron job.
 */
package com.alvotor.solumina.cron;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMTNode;

/**
 * Heartbeat cron job.
 */
public class MTHeartbeatCronJob extends SoluminaCronJob {
	@Reference
	private IMTNode mtNode;

	/**
	 * Constructor which sets the messages.
	 */
	public MTHeartbeatCronJob() {
		errorMessage = "MT Heartbeat Cron Job failed...";
		infoMessage = "Running MT Heartbeat cron job...";
	}

	@Override
	public void performActualWork() {
		mtNode.nodeHeartbeat();
	}
}
