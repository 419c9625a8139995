package com.alvotor.common.sql.cache;

import com.alvotor.common.sql.ParameterHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Key of a cached query result: the query text and the values bound to it. Two keys are equal
 * when both the text and the values (in order) are equal.
 * <p>
 * A key also records when it was made, before the query ran, so that a cache can tell whether
 * the result it stores was read before or after a later change to the tables it depends on.
 * </p>
 */
public class QueryKey implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String queryText;
	private final List<Object> parameters;
	private final long timestamp;

	/**
	 * @param queryText the SQL text of the query.
	 * @param parameters the bind values; may be null when the query has none.
	 */
	public QueryKey(String queryText, ParameterHolder parameters) {
		this.queryText = queryText;
		if (parameters == null || parameters.size() == 0) {
			// A null holder and an empty holder give equal keys.
			this.parameters = Collections.emptyList();
		} else {
			// The values are copied, so later changes to the holder do not change this key's hash
			// or equality.
			this.parameters = new ArrayList<Object>(parameters.getParameterValues());
		}
		// The time is not part of equals or hashCode, so keys made at different times for the same
		// query still match.
		this.timestamp = System.currentTimeMillis();
	}

	public String getQueryText() {
		return queryText;
	}

	/**
	 * Returns the bind values, in order.
	 */
	public List<Object> getParameters() {
		return Collections.unmodifiableList(parameters);
	}

	/**
	 * Returns the time, in milliseconds, at which the key was made.
	 */
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns the key under which a cache keeps the time the result for this key was stored. It
	 * is equal for equal query keys and never equal to a query key.
	 */
	public Object getTimestampKey() {
		return new TimestampKey(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof QueryKey)) {
			return false;
		}
		QueryKey other = (QueryKey) o;
		return (queryText == null ? other.queryText == null : queryText.equals(other.queryText))
				&& parameters.equals(other.parameters);
	}

	@Override
	public int hashCode() {
		return 31 * (queryText == null ? 0 : queryText.hashCode()) + parameters.hashCode();
	}

	@Override
	public String toString() {
		if (parameters.isEmpty()) {
			return queryText;
		}
		return queryText + " " + parameters;
	}

	/**
	 * Key of the stored time of a query result.
	 */
	private static final class TimestampKey implements Serializable {
		private static final long serialVersionUID = 1L;

		private final QueryKey key;

		TimestampKey(QueryKey key) {
			this.key = key;
		}

		@Override
		public boolean equals(Object o) {
			// A TimestampKey is never a QueryKey, so it never equals one in either direction.
			return o instanceof TimestampKey && key.equals(((TimestampKey) o).key);
		}

		@Override
		public int hashCode() {
			// The bitwise complement of an int never equals the int itself, so this hash always
			// differs from the query key's hash.
			return ~key.hashCode();
		}

		@Override
		public String toString() {
			return "timestamp of " + key;
		}
	}
}
