package com.alvotor.common.solumina;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * The application's lifecycle: once the context holding this bean is refreshed, every
 * {@link ISoluminaLifecycleListener} bean of that context (and each listener added) is told
 * {@link ISoluminaLifecycleListener#afterStartup()}, and the threads waiting in
 * {@link #waitUntilStarted()} go on; when the context closes, each is told
 * {@link ISoluminaLifecycleListener#beforeShutdown()} before its beans are destroyed. A listener that
 * fails is logged and the others are still told.
 */
public class SoluminaLifecycleImpl implements ISoluminaLifecycle, ApplicationContextAware, ApplicationListener<ApplicationEvent> {

	private static final Log logger = LogFactory.getLog(SoluminaLifecycleImpl.class);

	private final List<ISoluminaLifecycleListener> listeners = new ArrayList<ISoluminaLifecycleListener>();

	/**
	 * This is counted down once, after the first startup round. A count of 0 marks that
	 * afterStartup has already been sent.
	 */
	private final CountDownLatch started = new CountDownLatch(1);

	private ApplicationContext applicationContext;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	public synchronized void addListener(ISoluminaLifecycleListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(ISoluminaLifecycleListener listener) {
		listeners.remove(listener);
	}

	/**
	 * This blocks until the first refresh has told every listener. If the thread is interrupted,
	 * it returns early with the interrupt flag set again, so returning does not prove that startup
	 * is done.
	 */
	public void waitUntilStarted() {
		try {
			started.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void onApplicationEvent(ApplicationEvent event) {
		// Only refresh and close events of this bean's own context count. Events that a child
		// context publishes also reach this listener and are skipped here.
		if (!(event instanceof ContextRefreshedEvent || event instanceof ContextClosedEvent)
				|| ((org.springframework.context.event.ApplicationContextEvent) event).getApplicationContext() != applicationContext) {
			return;
		}
		boolean startup = event instanceof ContextRefreshedEvent;
		// A context can be refreshed more than once, but afterStartup is sent only for the first
		// refresh. Close events are not limited this way.
		if (startup && started.getCount() == 0) {
			return;
		}
		// Iterating a copy lets a listener add or remove listeners while it is being told.
		for (ISoluminaLifecycleListener listener : getListeners()) {
			try {
				if (startup) {
					listener.afterStartup();
				} else {
					listener.beforeShutdown();
				}
			} catch (Exception e) {
				logger.error((startup ? "After startup" : "Before shutdown") + " failed in " + listener, e);
			}
		}
		if (startup) {
			// The latch is counted down after every listener has run, even when some failed, so
			// waiters never go on before afterStartup was sent.
			started.countDown();
			logger.info("Solumina is started");
		}
	}

	/**
	 * The listeners added and the listener beans of the context, each once.
	 */
	private synchronized List<ISoluminaLifecycleListener> getListeners() {
		// Added listeners come first, then the context's beans that are not among them, so a bean
		// that was also added directly is told only once.
		List<ISoluminaLifecycleListener> all = new ArrayList<ISoluminaLifecycleListener>(listeners);
		for (ISoluminaLifecycleListener bean : applicationContext.getBeansOfType(ISoluminaLifecycleListener.class).values()) {
			if (!all.contains(bean)) {
				all.add(bean);
			}
		}
		return all;
	}
}
