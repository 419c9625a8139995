package com.alvotor.common.sql;

import java.io.Serializable;
import java.util.Date;

/**
 * A user event: an instruction for the client, raised on the server during a request and handed
 * to the client with its answer (e.g. to refresh a display or open a side note).
 * <p>
 * An event has the time it was raised, the id of the kind of event (e.g. "EVENT10") and the
 * command the client carries out.
 * </p>
 */
public class Event implements ISessionEvent, Serializable {
	private static final long serialVersionUID = 1L;

	private final Date timestamp;
	private final String id;
	private final String command;

	/**
	 * @param timestamp when the event was raised.
	 * @param id the id of the kind of event.
	 * @param command the command the client carries out.
	 */
	public Event(Date timestamp, String id, String command) {
		this.timestamp = timestamp;
		this.id = id;
		this.command = command;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public String getId() {
		return id;
	}

	public String getCommand() {
		return command;
	}

	/**
	 * Two events are equal when they are of the same class and have the same id and command;
	 * the time they were raised does not count.
	 */
	public boolean equals(ISessionEvent o) {
		if (this == o) {
			return true;
		}
		// Because classes are compared with getClass, an Event never equals a subclass instance
		// with the same id and command.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Event other = (Event) o;
		// The timestamp is left out, so the same event raised twice is equal to itself in a set.
		return (id == null ? other.id == null : id.equals(other.id))
				&& (command == null ? other.command == null : command.equals(other.command));
	}

	@Override
	public boolean equals(Object o) {
		// Only other ISessionEvents can be equal; the overload above does the comparison.
		return o instanceof ISessionEvent && equals((ISessionEvent) o);
	}

	/**
	 * Only the id is hashed: the events that extend this one compare their own keys in place of
	 * the command.
	 */
	@Override
	public int hashCode() {
		// This stays consistent with equals, because equal events always have equal ids.
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public String toString() {
		return id + ": " + command;
	}
}
