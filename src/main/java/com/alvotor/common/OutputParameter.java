package com.alvotor.common;

import java.io.Serializable;

/**
 * Holder of an output value of a call: the caller passes an empty holder, the method called puts
 * its result in it, and the caller reads it back with {@link #getValue()}.
 */
public class OutputParameter implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Any type is allowed, but the holder serializes only when the value does.
	 */
	private Object value;

	public OutputParameter() {
	}

	/**
	 * Returns the value put in the holder, or null if none was.
	 */
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * Returns the value as a string, or null if no value was put in the holder.
	 */
	@Override
	public String toString() {
		// Gives null, not the string "null", for an empty holder.
		return value == null ? null : value.toString();
	}
}
