package com.alvotor.common.event;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Publishes Solumina events to the listeners of the application context.
 * <p>
 * Services ask {@link #isListenerRegistered(Class)} before they build an event, and publish it
 * with {@link #publishEvent(SoluminaApplicationEvent)}. The listeners are the
 * {@link SoluminaEventListener} beans of the context that defines the publisher (and of its
 * ancestors); the context delivers each event to them on the publishing thread.
 * </p>
 */
public class SoluminaEventPublisher implements ApplicationContextAware {

	private static final Log logger = LogFactory.getLog(SoluminaEventPublisher.class);

	private ApplicationContext applicationContext;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	/**
	 * Publishes the event to the listeners of the application context, on the current thread.
	 */
	public void publishEvent(SoluminaApplicationEvent event) {
		if (logger.isDebugEnabled()) {
			logger.debug("Publishing " + event.getClass().getName());
		}
		getApplicationContext().publishEvent(event);
	}

	/**
	 * Returns true when an enabled listener handles events of the given class.
	 */
	@SuppressWarnings("rawtypes")
	public boolean isListenerRegistered(Class eventClass) {
		// Looked up on every call, not cached. Only singleton beans count, and eager init is
		// allowed, so listener beans not yet created, lazy ones included, can be created by this
		// lookup.
		Map<String, SoluminaEventListener> listeners = BeanFactoryUtils.beansOfTypeIncludingAncestors(getApplicationContext(),
				SoluminaEventListener.class, false, true);
		for (Map.Entry<String, SoluminaEventListener> entry : listeners.entrySet()) {
			SoluminaEventListener listener = entry.getValue();
			// Support is tested first, so isEnabled() is asked only of listeners for this type;
			// the first enabled one ends the search.
			if (listener.isSupportedEvent(eventClass) && isEnabled(entry.getKey(), listener)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the listener is enabled. A listener that cannot tell yet (its configuration is not
	 * loaded) counts as disabled.
	 */
	private boolean isEnabled(String beanName, SoluminaEventListener listener) {
		try {
			return listener.isEnabled();
		}
		catch (RuntimeException e) {
			if (logger.isDebugEnabled()) {
				logger.debug("Listener " + beanName + " cannot tell whether it is enabled; counted as disabled", e);
			}
			return false;
		}
	}

	private ApplicationContext getApplicationContext() {
		// Fails with a clear message when the publisher was not defined in a context.
		if (applicationContext == null) {
			throw new IllegalStateException("SoluminaEventPublisher is not defined in an application context");
		}
		return applicationContext;
	}
}
