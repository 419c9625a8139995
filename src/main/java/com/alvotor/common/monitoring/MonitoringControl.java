package com.alvotor.common.monitoring;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Switches for the Solumina monitoring, set from the admin console, and the JMS round-trip test.
 * <p>
 * Monitoring as a whole, and its JMS and web service parts, can be switched off; switching the
 * whole off switches the parts off, switching it on switches them on again. All switches start
 * on.
 * </p>
 * <p>
 * The JMS test: after an outbound message is sent, a test message is sent through the test
 * service when {@link #shouldMonitorTestJms()} says it is due (at most once a minute, see
 * {@link #stopTestJmsMonitoring()}). The receiving side reports the time the message took with
 * {@link #addJmsLatencyToQueue(Number)}; the latest 100 times are kept.
 * </p>
 */
public final class MonitoringControl {

	/** Shortest time between two JMS test messages, in milliseconds. */
	private static final long TEST_JMS_INTERVAL_MILLIS = 60000L;

	/** Number of JMS latency samples kept. */
	private static final int MAX_LATENCY_SAMPLES = 100;

	private static final Log logger = LogFactory.getLog(MonitoringControl.class);

	/**
	 * Volatile, so a switch set from the admin console is seen at once by every other thread.
	 */
	private static volatile boolean soluminaMonitoringDisabled = false;
	private static volatile boolean jmsMonitoringDisabled = false;
	private static volatile boolean webServiceMonitoringDisabled = false;

	/** When the last JMS test was started; 0 before the first. */
	private static volatile long lastTestJmsMillis = 0L;

	/** Latest JMS latencies in milliseconds, newest last. */
	private static final Deque<Number> jmsLatencies = new ConcurrentLinkedDeque<Number>();
	/**
	 * Counted apart from the deque because ConcurrentLinkedDeque.size() walks the whole deque and
	 * is not exact while others change it.
	 */
	private static final AtomicInteger jmsLatencyCount = new AtomicInteger();

	private MonitoringControl() {
	}

	public static boolean isSoluminaMonitoringDisabled() {
		return soluminaMonitoringDisabled;
	}

	/**
	 * Switches monitoring on, with its JMS and web service parts.
	 */
	public static void enableSoluminaMonitoring() {
		// Switching the whole on also clears any part switched off on its own before.
		soluminaMonitoringDisabled = false;
		jmsMonitoringDisabled = false;
		webServiceMonitoringDisabled = false;
		logger.info("Solumina monitoring enabled");
	}

	/**
	 * Switches monitoring off, with its JMS and web service parts.
	 */
	public static void disableSoluminaMonitoring() {
		soluminaMonitoringDisabled = true;
		jmsMonitoringDisabled = true;
		webServiceMonitoringDisabled = true;
		logger.info("Solumina monitoring disabled");
	}

	public static boolean isJMSMonitoringDisabled() {
		return jmsMonitoringDisabled;
	}

	public static void setJMSMonitoringDisabledFlag(boolean disabled) {
		jmsMonitoringDisabled = disabled;
		logger.info("JMS monitoring " + (disabled ? "disabled" : "enabled"));
	}

	public static boolean isWebServiceMonitoringDisabled() {
		return webServiceMonitoringDisabled;
	}

	public static void setWebServiceMonitoringDisabledFlag(boolean disabled) {
		webServiceMonitoringDisabled = disabled;
		logger.info("Web service monitoring " + (disabled ? "disabled" : "enabled"));
	}

	/**
	 * Returns true when a JMS test message is due: none was started in the last minute.
	 */
	public static boolean shouldMonitorTestJms() {
		// Starting from 0 makes the first call due. Due once 60000 ms have passed: last stamp at
		// 1000 makes it due from 61000.
		return System.currentTimeMillis() - lastTestJmsMillis >= TEST_JMS_INTERVAL_MILLIS;
	}

	/**
	 * Records that a JMS test is being started, so that no other one is due for a minute.
	 */
	public static void stopTestJmsMonitoring() {
		// Stamps the current time; shouldMonitorTestJms() measures its minute from here.
		lastTestJmsMillis = System.currentTimeMillis();
	}

	/**
	 * Records the time, in milliseconds, that a JMS test message took from sender to receiver. A
	 * null value is ignored.
	 */
	public static void addJmsLatencyToQueue(Number latencyMillis) {
		if (latencyMillis == null) {
			return;
		}
		jmsLatencies.addLast(latencyMillis);
		// The 101st sample drops the oldest. The count goes down only when a sample was actually
		// removed, so it keeps in step with the deque.
		if (jmsLatencyCount.incrementAndGet() > MAX_LATENCY_SAMPLES && jmsLatencies.pollFirst() != null) {
			jmsLatencyCount.decrementAndGet();
		}
		if (logger.isDebugEnabled()) {
			// The deque is copied for the message, and only when debug logging is on.
			logger.debug("JMS latency " + latencyMillis + " ms; latest samples " + new ArrayList<Number>(jmsLatencies));
		}
	}
}
