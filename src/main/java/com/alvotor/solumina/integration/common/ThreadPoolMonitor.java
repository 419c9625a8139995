package com.alvotor.solumina.integration.common;

import java.util.concurrent.ThreadPoolExecutor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs in a thread of its own beside a thread pool and logs the pool's state (threads, active and
 * completed tasks, queue) at trace level at a fixed interval, until {@link #shutdown()} is called
 * or the pool terminates.
 */
public class ThreadPoolMonitor implements Runnable {

	private static final Log log = LogFactory.getLog(ThreadPoolMonitor.class);

	private final ThreadPoolExecutor executor;

	private final long delayMillis;

	/**
	 * Volatile so a shutdown from another thread is seen by the loop without locking.
	 */
	private volatile boolean running = true;

	/**
	 * @param executor
	 *            the pool to watch
	 * @param delaySeconds
	 *            the seconds between two log entries
	 */
	public ThreadPoolMonitor(ThreadPoolExecutor executor, int delaySeconds) {
		this.executor = executor;
		// Converted to milliseconds as a long, e.g. 30 seconds gives 30000.
		this.delayMillis = delaySeconds * 1000L;
	}

	/**
	 * Stops the monitor after its current interval.
	 */
	public void shutdown() {
		running = false;
	}

	public void run() {
		// Both conditions are checked only between sleeps, so a shutdown or termination is noticed
		// up to one interval late.
		while (running && !executor.isTerminated()) {
			if (log.isTraceEnabled()) {
				log.trace(String.format("[monitor] [%d/%d] Active: %d, Completed: %d, Task: %d, Queued: %d, isShutdown: %s, isTerminated: %s",
						executor.getPoolSize(), executor.getCorePoolSize(), executor.getActiveCount(), executor.getCompletedTaskCount(),
						executor.getTaskCount(), executor.getQueue().size(), executor.isShutdown(), executor.isTerminated()));
			}
			try {
				Thread.sleep(delayMillis);
			} catch (InterruptedException e) {
				// Restores the interrupt flag for the thread's owner and ends the loop, so an
				// interrupt stops the monitor at once.
				Thread.currentThread().interrupt();
				running = false;
			}
		}
	}
}
