package com.alvotor.common.sql.cache;

/**
 * A cache of query results, keyed by the query text and its bind values.
 * <p>
 * The cache can be switched off as a whole (the "enabled" property) and, while off, switched
 * back on for the current thread only.
 * </p>
 */
public interface SQLQueryCache {
	/**
	 * Returns the result stored for the key, or null when there is none or the cache is off.
	 */
	Object get(QueryKey key);

	/**
	 * Stores a result for the key; a null value removes the entry. Does nothing while the cache
	 * is off.
	 */
	void put(QueryKey key, Object value);

	/**
	 * Removes the result stored for the key.
	 */
	void remove(QueryKey key);

	/**
	 * Removes every stored result.
	 */
	void clear();

	/**
	 * True when the cache is in use on the current thread.
	 */
	boolean isEnabled();

	/**
	 * Switches the cache on or off for every thread.
	 */
	void setEnabled(boolean enabled);

	/**
	 * Switches the cache on or off for the current thread; this matters only while the cache is
	 * off as a whole.
	 */
	void setEnabledForThread(boolean enabled);
}
