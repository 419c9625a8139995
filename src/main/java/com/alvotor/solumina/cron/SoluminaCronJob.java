package com.alvotor.solumina.cron;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the jobs the cron service runs: the scheduler calls {@link #start()} on the job's bean,
 * which logs the job's info message, runs {@link #performActualWork()} and logs the job's error
 * message when the work fails. Subclasses set both messages in their constructor.
 */
public abstract class SoluminaCronJob implements SoluminaScheduledJob {

	/**
	 * getClass() gives each subclass a logger under its own name.
	 */
	protected final Log log = LogFactory.getLog(getClass());

	/** Logged with the cause when a run fails. */
	protected String errorMessage = "Cron job failed...";

	/** Logged at the start of every run. */
	protected String infoMessage = "Running cron job...";

	/**
	 * Entry point the scheduler triggers.
	 */
	@Override
	public void start() {
		log.info(infoMessage);
		// Only start logs the info line; calling run directly skips it.
		run();
	}

	/**
	 * Runs the work once; a failure is logged with the error message and passed on, so the
	 * scheduler and any transaction around the call see it.
	 */
	@Override
	public void run() {
		try {
			performActualWork();
		} catch (RuntimeException e) {
			log.error(errorMessage, e);
			throw e;
		}
	}

	/**
	 * The work of the job.
	 */
	@Override
	public abstract void performActualWork();
}
