package com.alvotor.common.util;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Thread helpers used at shutdown, to end the worker threads that outside libraries (Quartz,
 * ActiveMQ, Spring listener containers) leave behind.
 */
public class ThreadUtils {

	private static final Log logger = LogFactory.getLog(ThreadUtils.class);

	private ThreadUtils() {
	}

	/**
	 * Asks every live thread whose name contains the given text to stop, by interrupting it. The
	 * calling thread is never touched, and a null or empty text stops nothing. Threads that
	 * ignore interruption keep running; nothing is forced.
	 * 
	 * @return the number of threads interrupted
	 */
	public static int stopThreads(String nameContains) {
		int stopped = 0;
		if (nameContains == null || nameContains.length() == 0) {
			return stopped;
		}
		Thread current = Thread.currentThread();
		// getAllStackTraces gives a snapshot of the threads live at this moment; a thread started
		// after this call is not seen and is left running.
		Set<Thread> threads = Thread.getAllStackTraces().keySet();
		for (Thread thread : threads) {
			String name = thread.getName();
			// isAlive is checked again because a thread in the snapshot may have ended since, and
			// the calling thread is skipped so it never interrupts itself.
			if (thread != current && thread.isAlive() && name != null && name.contains(nameContains)) {
				logger.info("Stopping thread " + name);
				try {
					thread.interrupt();
					++stopped;
				} catch (SecurityException e) {
					logger.warn("Thread " + name + " could not be stopped", e);
				}
			}
		}
		return stopped;
	}
}
