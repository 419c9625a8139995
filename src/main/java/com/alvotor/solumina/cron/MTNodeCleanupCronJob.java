package com.alvotor.solumina.cron;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMTNode;

/**
 * Cleanup node table CRON job.
 */
public class MTNodeCleanupCronJob extends SoluminaCronJob {
	@Reference
	private IMTNode mtNode;

	/**
	 * Constructor which sets the messages.
	 */
	public MTNodeCleanupCronJob() {
		errorMessage = "MT node cleanup cron job failed...";
		infoMessage = "Running node cleanup cron job...";
	}

	/**
	 * Called by SoluminaCronJob on each scheduled run; which nodes count as idle is decided by
	 * mtNode.cleanupIdleNodes.
	 */
	@Override
	public void performActualWork() {
		mtNode.cleanupIdleNodes();
	}
}
