package com.alvotor.common.sql.cache;

import com.alvotor.common.dao.ChainedDataListener;
import com.alvotor.common.dao.DataEvent;
import com.alvotor.common.dao.DataListener;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Query cache kept in memory.
 * <p>
 * Results are held in a map of bounded size that drops the least recently used entry first.
 * The cache listens to data events (register it with the chained data listener): any data
 * change that did not fail empties it, as does a rollback. Inside a Spring managed transaction
 * that has changed data, results go to a {@link TransactionQueryCache} of that transaction
 * instead, so that no other user sees its uncommitted changes.
 * </p>
 * <p>
 * Subclasses may keep the results elsewhere (e.g. in Hibernate's query cache regions) and
 * invalidate them table by table.
 * </p>
 */
public class DefaultQueryCache implements SQLQueryCache, DataListener {
	private static final Log logger = LogFactory.getLog(DefaultQueryCache.class);

	/** Default bound on the number of cached results. */
	public static final int DEFAULT_MAX_ENTRIES = 1000;

	private int maxEntries = DEFAULT_MAX_ENTRIES;

	/**
	 * The map is access ordered (the third argument is true), so get moves an entry to the end.
	 * Because a read changes the order, reads are synchronized too.
	 */
	private final Map<QueryKey, Object> results = new LinkedHashMap<QueryKey, Object>(16, 0.75f, true) {
		private static final long serialVersionUID = 1L;

		@Override
		protected boolean removeEldestEntry(Map.Entry<QueryKey, Object> eldest) {
			// At most one entry is dropped per put, so lowering maxEntries later does not shrink
			// the map. With 0 or less, each new entry is dropped at once.
			return size() > maxEntries;
		}
	};

	private volatile boolean enabled = true;

	/** Off by default; matters only while the cache as a whole is off. */
	private final ThreadLocal<Boolean> enabledForThread = new ThreadLocal<Boolean>() {
		@Override
		protected Boolean initialValue() {
			return Boolean.FALSE;
		}
	};

	public DefaultQueryCache() {
	}

	public int getMaxEntries() {
		return maxEntries;
	}

	/**
	 * Sets how many results are kept at most.
	 */
	public void setMaxEntries(int maxEntries) {
		this.maxEntries = maxEntries;
	}

	/**
	 * Registers this cache with the chain of data listeners so that data changes invalidate it.
	 */
	public void setChainedDataListener(ChainedDataListener listener) {
		listener.addListener(this);
	}

	@Override
	public boolean isEnabled() {
		// The thread flag can only switch the cache on; it cannot switch it off while it is on as
		// a whole.
		return enabled || enabledForThread.get().booleanValue();
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (!enabled) {
			// This empties only the shared results; per-transaction results stay until their
			// transactions end.
			clear();
		}
	}

	@Override
	public void setEnabledForThread(boolean enabled) {
		enabledForThread.set(Boolean.valueOf(enabled));
	}

	@Override
	public Object get(QueryKey key) {
		if (!isEnabled()) {
			return null;
		}
		TransactionQueryCache transactionCache = getTransactionQueryCache();
		if (transactionCache != null && transactionCache.isModified()) {
			// after its own changes a transaction reads only what it stored itself
			return transactionCache.get(key);
		}
		synchronized (results) {
			return results.get(key);
		}
	}

	@Override
	public void put(QueryKey key, Object value) {
		if (!isEnabled()) {
			return;
		}
		TransactionQueryCache transactionCache = getTransactionQueryCache();
		if (transactionCache != null && transactionCache.isModified()) {
			transactionCache.put(key, value);
			return;
		}
		synchronized (results) {
			// A null value removes the entry, so a stored null cannot be told apart from a miss.
			if (value == null) {
				results.remove(key);
			} else {
				results.put(key, value);
			}
		}
	}

	@Override
	public void remove(QueryKey key) {
		// This works even while the cache is off, and removes the key from both the transaction's
		// results and the shared results.
		TransactionQueryCache transactionCache = getTransactionQueryCache();
		if (transactionCache != null) {
			transactionCache.remove(key);
		}
		synchronized (results) {
			results.remove(key);
		}
	}

	@Override
	public void clear() {
		synchronized (results) {
			results.clear();
		}
	}

	/**
	 * Returns the results cache of the current Spring managed transaction, made on first use and
	 * dropped when the transaction ends; null outside such a transaction.
	 */
	public TransactionQueryCache getTransactionQueryCache() {
		if (!TransactionSynchronizationManager.isSynchronizationActive()) {
			return null;
		}
		// The resource is keyed by this cache instance, so each DefaultQueryCache gets its own
		// cache per transaction.
		TransactionQueryCache cache = (TransactionQueryCache) TransactionSynchronizationManager.getResource(this);
		if (cache == null) {
			cache = new TransactionQueryCache();
			TransactionSynchronizationManager.bindResource(this, cache);
			final Object resourceKey = this;
			final TransactionQueryCache transactionCache = cache;
			TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
				@Override
				public void afterCompletion(int status) {
					// Spring's unbindResource throws when nothing is bound, hence the check.
					if (TransactionSynchronizationManager.hasResource(resourceKey)) {
						TransactionSynchronizationManager.unbindResource(resourceKey);
					}
					// Other threads may have cached results read before this commit, so the shared
					// results are emptied again once the changes are visible.
					if (status == STATUS_COMMITTED && transactionCache.isModified()) {
						clear();
					}
				}
			});
		}
		return cache;
	}

	@Override
	public void beforeEvent(DataEvent event) {
		// results are invalidated once the change is done
	}

	/**
	 * Empties the cache after a data change that did not fail, and after a rollback. A change
	 * inside a Spring managed transaction also switches that transaction to its own results.
	 */
	@Override
	public void afterEvent(DataEvent event) {
		switch (event.getType()) {
		case DataEvent.ROLLBACK:
			clear();
			break;
		case DataEvent.INSERT:
		case DataEvent.SAVE:
		case DataEvent.DELETE:
		case DataEvent.UPDATE:
		case DataEvent.CALL:
			// A failed change leaves both caches as they are.
			if (event.isFailure()) {
				return;
			}
			TransactionQueryCache transactionCache = getTransactionQueryCache();
			if (transactionCache != null) {
				// Marked first, so from here on this transaction reads and stores only its own
				// results.
				transactionCache.markModified();
			}
			clear();
			if (logger.isDebugEnabled()) {
				logger.debug("query cache cleared after " + event);
			}
			break;
		default:
			break;
		}
	}
}
