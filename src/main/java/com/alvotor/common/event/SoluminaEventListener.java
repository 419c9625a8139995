package com.alvotor.common.event;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

/**
 * Base class of the listeners for Solumina events ({@link SoluminaApplicationEvent}). A listener
 * is a bean of the application context; the context hands it every event published, and it passes
 * the Solumina events on to {@link #onApplicationEvent(SoluminaApplicationEvent)}.
 * <p>
 * A listener names the event type it handles; {@link SoluminaEventPublisher#isListenerRegistered(Class)}
 * asks the enabled listeners whether they support an event type, so that events nobody handles are
 * not built.
 * </p>
 */
@SuppressWarnings("rawtypes")
public abstract class SoluminaEventListener implements ApplicationListener {

	/**
	 * Returns the type of event this listener handles (subtypes included).
	 */
	public abstract Class getSupportedEventType();

	/**
	 * Returns true when the listener currently handles events.
	 */
	public abstract boolean isEnabled();

	/**
	 * Handles a Solumina event.
	 */
	public abstract void onApplicationEvent(SoluminaApplicationEvent event);

	/**
	 * Returns true when events of the given class are handled by this listener: the class is the
	 * supported event type or a subtype of it.
	 */
	@SuppressWarnings("unchecked")
	public boolean isSupportedEvent(Class eventClass) {
		// The supported type is asked for again on each call.
		Class supportedEventType = getSupportedEventType();
		// A null supported type or a null event class gives false instead of failing.
		return supportedEventType != null && eventClass != null && supportedEventType.isAssignableFrom(eventClass);
	}

	/**
	 * Passes a Solumina event on to {@link #onApplicationEvent(SoluminaApplicationEvent)}; other
	 * application events (context refresh and the like) are ignored.
	 */
	public void onApplicationEvent(ApplicationEvent event) {
		// The context hands every event, context refresh and close included, to this raw listener;
		// only Solumina events are cast and passed on.
		if (event instanceof SoluminaApplicationEvent) {
			onApplicationEvent((SoluminaApplicationEvent) event);
		}
	}
}
