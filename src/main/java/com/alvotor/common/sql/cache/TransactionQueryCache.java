package com.alvotor.common.sql.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Query results kept for one transaction only.
 * <p>
 * Once a transaction has changed data, the results it reads may show its own uncommitted
 * changes, so they must not go into the cache shared by all users. They are kept here instead,
 * seen only by the same transaction, and dropped when it ends. Any further change in the
 * transaction clears them again.
 * </p>
 */
public class TransactionQueryCache {
	/**
	 * A plain HashMap with no locking. It is reached only through Spring's thread-bound resource
	 * of one transaction.
	 */
	private final Map<QueryKey, Object> results = new HashMap<QueryKey, Object>();

	/** True once the transaction has changed data. */
	private boolean modified;

	/**
	 * Returns the result stored for the key in this transaction, or null.
	 */
	public Object get(QueryKey key) {
		return results.get(key);
	}

	/**
	 * Stores a result for the key; a null value removes the entry.
	 */
	public void put(QueryKey key, Object value) {
		if (value == null) {
			results.remove(key);
		} else {
			results.put(key, value);
		}
	}

	public void remove(QueryKey key) {
		results.remove(key);
	}

	/**
	 * Drops every stored result.
	 */
	public void clear() {
		results.clear();
	}

	/**
	 * True once the transaction has changed data, from then on its results stay here.
	 */
	public boolean isModified() {
		return modified;
	}

	/**
	 * Records that the transaction changed data: the results stored so far may be stale and are
	 * dropped.
	 */
	public void markModified() {
		// The flag never goes back to false; each transaction gets a new instance.
		modified = true;
		results.clear();
	}
}
