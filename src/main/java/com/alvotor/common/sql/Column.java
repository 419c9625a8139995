package com.alvotor.common.sql;

import java.io.Serializable;

/**
 * The value of one column in a row of a passthrough query result.
 */
public class Column implements Serializable {
	private static final long serialVersionUID = 1L;

	private Object value;

	public Column() {
	}

	public Column(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// A null value prints as "null".
		return String.valueOf(value);
	}
}
