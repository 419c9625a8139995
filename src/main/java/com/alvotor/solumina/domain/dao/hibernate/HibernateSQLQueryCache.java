/*
 * Caches SELECT results in Hibernate query-result regions chosen per table, and invalidates them
 * when data events report writes. get and put parse the query text, check it with canCache, and
 * pick a region. Queries that call an SF function not listed as scalar, or that reference a name
 * that is not a mapped SF table, use the default region. Other queries use the region of the first
 * referenced table. Each stored result carries its own timestamp, and a timestamp region records
 * when each table region was last invalidated, so a read returns only results newer than every
 * referenced table's invalidation. Write events evict the affected regions and the default region,
 * and queue the table names in the user context so the parent class invalidates again, and
 * notifies the cluster, on commit or rollback.
 */
package com.alvotor.solumina.domain.dao.hibernate;

import com.alvotor.common.dao.ChainedDataListener;
import com.alvotor.common.dao.DataEvent;
import com.alvotor.common.dao.DataListener;
import com.alvotor.common.dao.ORMEvent;
import com.alvotor.common.dao.SQLEvent;
import com.alvotor.common.sql.SQLStatement;
import com.alvotor.common.sql.cache.QueryKey;
import com.alvotor.common.sql.cache.TransactionQueryCache;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.solumina.domain.dao.PersistentMetadata;
import com.alvotor.solumina.domain.dao.SearchableQuery;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.Notification;
import javax.management.NotificationEmitter;
import javax.management.NotificationListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.hibernate.cache.spi.GeneralDataRegion;
import org.hibernate.cache.spi.QueryResultsRegion;
import org.hibernate.engine.spi.SessionFactoryImplementor;

/**
 * a SQLQueryCache that uses hibernate's query cache
 * 
 */
public class HibernateSQLQueryCache extends ClusteredSQLQueryCache implements DataListener, NotificationListener {
	/**
	 * Holds queries that cannot be tied to mapped tables; clearOnEvent evicts it on every SQL or
	 * ORM write event.
	 */
	private GeneralDataRegion defaultCache;
	/**
	 * Maps a table region's name to the milliseconds of its last invalidation; doGet compares
	 * stored results against these values.
	 */
	private GeneralDataRegion timestampCache;
	private String defaultCacheRegion;
	/**
	 * Must be changed, if at all, before setSessionFactory, which resolves the region only once.
	 */
	private String timestampCacheRegion = HibernateSQLQueryCache.class.getName();
	/**
	 * One region name shared by every SFCORE_ table.
	 */
	private String coreCacheRegion;
	private SessionFactoryImplementor sessionFactoryImplementor;
	private PersistentMetadata metadata;
	private boolean enabled = true;
	/**
	 * Every table region handed out by getCacheForTable, kept so the low-memory handler can evict
	 * them; access is synchronized on the set itself.
	 */
	private HashSet<GeneralDataRegion> usedRegions = new HashSet<GeneralDataRegion>();
	/**
	 * Consulted only when enabled is false; each thread starts at false.
	 */
	private ThreadLocal<Boolean> enabledForThread = new ThreadLocal<Boolean>() {
		protected Boolean initialValue() {
			return Boolean.FALSE;
		}
	};

	private static final Log logger = LogFactory.getLog(HibernateSQLQueryCache.class);

	// used to figure out the dependencies of stored procedures for cache
	// invalidation
	private List procedureDependencies;
	// list of scalar functions that should not invalidate cache
	private Set scalarFunctions;
	/**
	 * Stripped after uppercasing, so "sfmfg.sftable" and "SFTABLE" resolve to the same region.
	 */
	private static final String defaultSchema = "SFMFG.";

	// map of views that should be referenced instead of the underlying table.
	private Map viewReplacements = new HashMap();

	// list of tables/views that should not be cached.
	private Set nonCacheableObjects = new HashSet();

	private SQLSecurityManager securityManager;

	// flush cache when there is low memory
	public HibernateSQLQueryCache() {
		MemoryMXBean mbean = ManagementFactory.getMemoryMXBean();
		NotificationEmitter emitter = (NotificationEmitter) mbean;
		// Each instance registers for JVM memory notifications through the platform MemoryMXBean,
		// which also acts as a NotificationEmitter.
		emitter.addNotificationListener(this, null, null);
	}

	public void handleNotification(Notification notif, Object arg1) {
		String notifType = notif.getType();

		// Only collection-threshold notifications flush the cache; other memory notifications are
		// ignored.
		if (notifType.equals("java.management.memory.collection.threshold.exceeded")) {
			synchronized (usedRegions) {
				for (Iterator<GeneralDataRegion> it = usedRegions.iterator(); it.hasNext();) {
					GeneralDataRegion c = it.next();
					c.evictAll();
				}
				// Emptying the set lets regions register again on their next use.
				usedRegions.clear();
			}

			// The default region is fetched directly in setSessionFactory, never through
			// getCacheForTable, so it is not in usedRegions and needs its own eviction.
			clear();
			logger.info("Query cache cleared on low memory event");
		}
	}

	/**
	 * set cache enabled/disabled. by default it's enabled. when disabled, the
	 * cache is only used on threads enabled by setEnabledForThread.
	 * 
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getDefaultCacheRegion() {
		return defaultCacheRegion;
	}

	public void setDefaultCacheRegion(String cacheRegion) {
		defaultCacheRegion = cacheRegion;
	}

	public void setTimestampCacheRegion(String timestampCacheRegion) {
		this.timestampCacheRegion = timestampCacheRegion;
	}

	/**
	 * Registers with the chained listener so that afterEvent receives data and transaction events.
	 */
	public void setChainedDataListener(ChainedDataListener listener) {
		listener.addListener(this);
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		sessionFactoryImplementor = (SessionFactoryImplementor) sessionFactory;
		// defaultCacheRegion and timestampCacheRegion must already be set, because both regions
		// are resolved here once.
		defaultCache = sessionFactoryImplementor.getQueryCache(defaultCacheRegion).getRegion();
		timestampCache = sessionFactoryImplementor.getQueryCache(timestampCacheRegion).getRegion();
	}

	public void setMetadata(PersistentMetadata metadata) {
		this.metadata = metadata;
	}

	public void setProcedureDependencies(List procedureDependencies) {
		this.procedureDependencies = procedureDependencies;
	}

	public void setScalarFunctions(Set scalarFunctions) {
		this.scalarFunctions = scalarFunctions;
	}

	public void setCoreCacheRegion(String coreCacheRegion) {
		this.coreCacheRegion = coreCacheRegion;
	}

	public void setViewReplacements(Map viewReplacements) {
		this.viewReplacements = viewReplacements;
	}

	public void setNonCacheableObjects(Set nonCacheableObjects) {
		this.nonCacheableObjects = nonCacheableObjects;
	}

	public boolean isEnabled() {
		// The cache stays off until setSessionFactory has run, and again after cleanUp nulls the
		// default region.
		if (defaultCache == null)
			return false;

		if (!enabled) {
			Boolean e = enabledForThread.get();
			return e;
		} else
			return true;
	}

	public void setEnabledForThread(boolean enabled) {
		enabledForThread.set(enabled);
	}

	public void clear() {
		if (defaultCache != null)
			defaultCache.evictAll();
	}

	private String normalizeTableName(String table) {
		if (table != null) {
			table = table.toUpperCase();
			if (table.startsWith(defaultSchema))
				table = table.substring(defaultSchema.length());
		}
		return table;
	}

	/**
	 * check if a statement can be cached by the query cache.
	 * 
	 * @param stat
	 * @return
	 */
	private boolean canCache(SQLStatement stat) {
		// action 4 is a select statement
		boolean canCache = stat.action == 4 && stat.referencedTables.size() > 0 && !(stat.referencedTables.contains("DUAL") && stat.referencedTables.size() == 1);
		// This can rewrite stat.referencedTables, so later region selection sees underlying tables
		// instead of replaced views. Example: a view mapped to "A,,B" is removed and A and B are
		// added, with the empty piece skipped.
		if (canCache && (!viewReplacements.isEmpty() || !nonCacheableObjects.isEmpty())) {
			// Walks a snapshot so the loop can remove and add entries without iterating the set it
			// changes; replacements added here are not expanded again.
			String[] tables = stat.referencedTables.toArray(new String[stat.referencedTables.size()]);

			for (int i = 0; i < tables.length; i++) {
				String table = tables[i];

				// if non cacheable, return false right away.
				if (nonCacheableObjects.contains(table))
					return false;

				String deps = (String) viewReplacements.get(table);
				if (deps != null) {
					String[] replacements = deps.split("\\,");

					stat.referencedTables.remove(table);
					for (int r = 0; r < replacements.length; r++) {
						if (nonCacheableObjects.contains(replacements[r]))
							return false;
						if (replacements[r].length() > 0)
							stat.referencedTables.add(replacements[r]);
					}
				}
			}
			// A view mapped only to empty names leaves no tables, which makes the query
			// uncacheable.
			canCache = stat.referencedTables.size() > 0;
		}
		return canCache;
	}

	/**
	 * Returns true for any function starting with SF that is not in scalarFunctions; a null
	 * scalarFunctions set counts every such function.
	 */
	private boolean useDefaultCache(SQLStatement stat) {
		if (stat.functions != null && !stat.functions.isEmpty()) {
			for (Iterator it = stat.functions.iterator(); it.hasNext();) {
				String f = (String) it.next();
				if (f.startsWith("SF") && (scalarFunctions == null || !scalarFunctions.contains(f)))
					return true;
			}
		}
		return false;
	}

	private QueryResultsRegion getCacheForTable(String table) {
		// All SFCORE_ tables share coreCacheRegion, so invalidating one invalidates cached queries
		// on all of them.
		if (table.startsWith("SFCORE_"))
			table = coreCacheRegion;

		QueryResultsRegion c = sessionFactoryImplementor.getQueryCache(table).getRegion();
		synchronized (usedRegions) {
			usedRegions.add(c);
		}
		return c;
	}

	/**
	 * gets a query from the cache. if the query depends on multiple tables,
	 * check all tables and return the result if all table caches are updated.
	 * suppose query is cached and one of the dependency tables have been
	 * modified by the same query. if we returned the cached result, we would
	 * return the old snapshot rather than the current copy.
	 */
	public Object get(QueryKey key) {
		// The access check runs only on hits, since a miss exposes no data. A failure is rethrown
		// as an unchecked exception instead of returning the cached result.
		Object result = doGet(key);

		if (result != null) {
			// The security manager is resolved lazily; if it is still null, hits are returned
			// without a check.
			if (securityManager == null)
				securityManager = SQLSecurityManager.getInstance();
			try {
				if (securityManager != null)
					securityManager.checkThreadProtected(key.getQueryText());
			}
			catch (Exception e) {
				// this means user has no access to the query result. so rethrow
				logger.debug(e.getMessage(),e);
				throw new RuntimeException(e);
			}
		}
		return result;
	}
	
	private Object doGet(QueryKey key) {
		if (!isEnabled())
			return null;

		// A hit in the transaction cache returns before any table timestamp comparison.
		TransactionQueryCache transactionCache = getTransactionQueryCache();
		if (transactionCache != null) {
			Object result = transactionCache.get(key);
			if (result != null)
				return result;
		}

		try {
			// canCache may rewrite the parsed table set, so getCacheForPut must parse and check in
			// the same way to land on the same region.
			SQLStatement stat = SQLStatement.parseSQL(key.getQueryText());
			if (canCache(stat)) {
				// see if the query has a function that requires invalidating all caches
				if (useDefaultCache(stat))
					return defaultCache.get(key);

				Iterator it = stat.referencedTables.iterator();
				String primary = null;
				long latestUpdate = 0;

				// check invalidation timestamp on all regions before trying to get from the cache
				while (it.hasNext()) {
					String table = (String) it.next();
					table = normalizeTableName(table);
					// A view ending in _V or any unmapped object sends the whole query to the
					// default region, the same choice getCacheForPut makes.
					if (!isTableName(table))
						return defaultCache.get(key);

					// The primary table is the first in the set's iteration order, matching the
					// choice in getCacheForPut.
					if (primary == null)
						primary = table;
					QueryResultsRegion c = getCacheForTable(table);
					// latestUpdate becomes the newest invalidation across all referenced tables.
					// Example: A was stamped at 100 and B at 250, and the result was put in A's
					// region at 200. Because 200 is not greater than 250, the read is a miss.
					Long uts = (Long) timestampCache.get(c.getName());
					if (uts != null && uts > latestUpdate)
						latestUpdate = uts;
				}

				// get it from the first table that it references
				if (primary != null) {
					QueryResultsRegion cache = getCacheForTable(primary);
					Long uts = (Long) cache.get(key.getTimestampKey());
					// The comparison is strict, so a result stored in the same millisecond as an
					// invalidation counts as stale.
					if (uts != null && uts > latestUpdate)
						return cache.get(key);
					else
						return null;
				} else
					return null;
			} else
				return null;
		}
		catch (Exception e) {
			// Any parse or cache failure is logged and treated as a miss.
			logger.error("cache get " + key, e);
			return null;
		}
	}

	private boolean isTableName(String name) {
		// metadata must be set before any cache read or write reaches this check.
		if (name != null && name.startsWith("SF") && !name.endsWith("_V") && metadata.findEntityClass(name) != null) {
			return true;
		}
		else
			return false;
	}

	/**
	 * Mirrors doGet's region choice; null means the query is not cached.
	 */
	private GeneralDataRegion getCacheForPut(QueryKey key) {
		try {
			SQLStatement stat = SQLStatement.parseSQL(key.getQueryText());
			if (canCache(stat)) {
				if (useDefaultCache(stat))
					return defaultCache;

				Iterator it = stat.referencedTables.iterator();
				String primary = null;

				while (it.hasNext()) {
					String table = (String) it.next();
					table = normalizeTableName(table);
					if (!isTableName(table))
						return defaultCache;

					if (primary == null)
						primary = table;
				}
				if (primary != null)
					return getCacheForTable(primary);
				else
					return null;
			} else
				return null;
		}
		catch (Exception e) {
			logger.error("getCacheForPut " + key, e);
			return null;
		}
	}

	/**
	 * put to the first table cache that's referenced by the query.
	 */
	public void put(QueryKey key, Object value) {
		if (isEnabled()) {
			GeneralDataRegion cache = getCacheForPut(key);
			if (cache == null)
				return;

			try {
				// A null value removes any earlier entry instead of storing null.
				if (value == null) {
					cache.evict(key);
				} else {
					long time = key.getTimestamp();

					cache.put(key, value);
					// Without this entry, doGet finds no timestamp and never returns the stored
					// result.
					cache.put(key.getTimestampKey(), new Long(time));

					if (logger.isDebugEnabled() && cache != defaultCache)
						logger.debug("put " + key + " to cache region " + cache.getName() + " on " + time);
				}
			}
			catch (Exception e) {
				logger.error("put " + key, e);
			}
		}
	}

	/**
	 * remove the query and its timestamp from its cache region.
	 */
	public void remove(QueryKey key) {
		if (!isEnabled())
			return;
		// Resolves the same region that put would use, then drops both the result and its
		// timestamp entry.
		GeneralDataRegion cache = getCacheForPut(key);
		if (cache != null) {
			cache.evict(key);
			cache.evict(key.getTimestampKey());
		}
	}

	public void beforeEvent(DataEvent arg0) {
	}

	// clears caches after data changes and on transaction commit/rollback
	public void afterEvent(DataEvent event) {
		switch (event.getType()) {
		case 8:
			onCommit();
			break;
		case 9:
			onRollback();
			break;
		default:
			// Commit and rollback are handled above this check. Other events are ignored when they
			// failed or when no default region exists.
			if (defaultCache == null || event.isFailure()) {
				return;
			}
			if (event instanceof SQLEvent) {
				SQLEvent se = (SQLEvent) event;
				switch (se.getType()) {
				case 2:
				case 3:
				case 5:
				case 6:
					// Types 2, 3, 5 and 6 go through clearOnEvent and 7 through clearOnProcedure;
					// any other SQL or ORM type leaves the caches untouched.
					clearOnEvent(se);
					break;
				case 7:
					clearOnProcedure(se);
					break;
				}
			} else if (event instanceof ORMEvent) {
				ORMEvent oe = (ORMEvent) event;
				switch (oe.getType()) {
				case 2:
				case 3:
				case 5:
				case 6:
					clearOnEvent(oe);
					break;
				}
			}
			break;
		}
	}

	/**
	 * The first matching dependency wins. Mapped tables have their entity and table regions
	 * invalidated, and an unmapped table flushes the default region. A match whose table list is
	 * null or empty clears nothing, and a match does not clear the default region unless one of
	 * its tables is unmapped.
	 */
	private void clearOnProcedure(SQLEvent se) {
		String proc = se.getQuery();

		boolean found = false;
		// use the CacheDependencies to clear caches
		if (procedureDependencies != null && proc != null) {
			// Normalized so that schema-qualified and lower-case calls compare the same way as the
			// configured names.
			proc = normalizeTableName(proc);
			for (int i = 0; i < procedureDependencies.size(); i++) {
				CacheDependency dep = (CacheDependency) procedureDependencies.get(i);
				if (dep.nameMathes(proc)) {
					found = true;
					List tables = dep.getTables();
					int size = tables == null ? 0 : tables.size();

					for (int t = 0; t < size; t++) {
						String region = (String) tables.get(t);
						region = normalizeTableName(region);
						Class entityClass = metadata.findEntityClass(region);
						if (entityClass != null)
							clearCacheForEntity(se.getTimeCreated(), entityClass, true, true);
						else {
							// unknown table, invalidate everything
							clear();
							invalidateRegion(defaultCacheRegion);
						}
					}
					break;
				}
			}
		}
		// clear all caches if a dependency is not explicitly defined for this procedure/function
		if (!found) {
			clear();
			invalidateRegion(defaultCacheRegion);
		}
	}

	/**
	 * clear related table cache
	 */
	private void clearOnEvent(SQLEvent se) {
		try {
			// stat.table is the single table the statement writes; its Hibernate entity region is
			// evicted as well.
			SQLStatement stat = SQLStatement.parseSQL(se.getQuery());
			if (stat.table != null) {
				String region = normalizeTableName(stat.table);
				Class entityClass = metadata.findEntityClass(region);
				if (entityClass != null)
					clearCacheForEntity(se.getTimeCreated(), entityClass, true, true);
			}
		}
		catch (Exception e) {
			logger.error("clear cache on " + se, e);
		}
		// Runs even when parsing failed, so the default region is always flushed and queued for
		// transaction end.
		clear();
		invalidateRegion(defaultCacheRegion);
	}

	/**
	 * clear related table cache
	 */
	private void clearOnEvent(ORMEvent se) {
		Class entityClass = se.getEntityClass();
		if (entityClass == null && se.getQuery() instanceof SearchableQuery) {
			SearchableQuery q = (SearchableQuery) se.getQuery();
			entityClass = q.getEntityClass();
		}

		try {
			// Leaves Hibernate's entity region alone for ORM events. A null entity class skips the
			// table regions, but the default region is still cleared below.
			clearCacheForEntity(se.getTimeCreated(), entityClass, false, true);
		}
		catch (Exception e) {
			logger.error("clear cache on " + se, e);
		}
		clear();
		invalidateRegion(defaultCacheRegion);
	}

	/**
	 * Does nothing for a null class. It evicts the entity's table region and each synchronized
	 * table's region, stamps each one with timestamp, and, when asked, queues its name for commit
	 * or rollback.
	 */
	private void clearCacheForEntity(long timestamp, Class entityClass, boolean clearHibernateCache, boolean clearOnTransactionEnd) {
		if (entityClass != null) {
			// clear the main hibernate cache
			if (clearHibernateCache) {
				try {
					sessionFactoryImplementor.getCache().evictEntityRegion(entityClass);
				}
				catch (Exception e) {
					logger.warn("invalidating failed for " + entityClass, e);
				}
			}

			String region = metadata.getTableName(entityClass);
			// Normalized so the region matches the one doGet derives from query text.
			region = normalizeTableName(region);
			GeneralDataRegion c = getCacheForTable(region);

			invalidateCache(c, timestamp);
			if (clearOnTransactionEnd)
				invalidateRegion(region);

			// and synchronized ones
			Set syncTables = metadata.getSynchronizedTables(entityClass);
			if (syncTables != null) {
				for (Iterator it = syncTables.iterator(); it.hasNext();) {
					String table = (String) it.next();
					table = normalizeTableName(table);
					c = getCacheForTable(table);
					invalidateCache(c, timestamp);
					if (clearOnTransactionEnd)
						invalidateRegion(table);
				}
			}
		}
	}

	/**
	 * set timestamp of invalidation to the specified cache.
	 * 
	 * @param c
	 * @param timestamp
	 */
	private void invalidateCache(GeneralDataRegion c, long timestamp) {
		// Evicting drops this region's results along with their timestamps. The stamp makes
		// results stored in other tables' regions that reference this table stale as well.
		if (c != null) {
			c.evictAll();
			String region = c.getName();
			// Keyed by region name, so every SFCORE_ table stamps the shared core region.
			timestampCache.put(region, new Long(timestamp));

			if (logger.isDebugEnabled())
				logger.debug("invalidating region " + region + " on " + timestamp);
		}
	}

	/**
	 * clears the cache of every region that matches an entity class, then the
	 * default cache.
	 */
	protected void invalidateNow(Set<String> regions) {
		if (regions != null) {
			// Uses the current time, not the time of the event. Passing false for queuing keeps
			// names out of the context that onCommit or onRollback has just reset.
			long timestamp = System.currentTimeMillis();

			for (String region : regions) {
				// Each region is handled in its own try, so one failure does not stop the rest.
				// Names that map to no entity, such as the default region, are covered only by the
				// final clear.
				try {
					Class entityClass = metadata.findEntityClass(region);
					if (entityClass != null) {
						clearCacheForEntity(timestamp, entityClass, true, false);
					}
				}
				catch (Exception ex) {
					logger.error("Invalidating " + region, ex);
				}
			}
			clear();
		}
	}

	/**
	 * Nulling the regions makes isEnabled false and stops afterEvent from handling write events.
	 */
	public void cleanUp() throws Exception {
		logger.info("Stopping " + this.getClass().getName());
		if (defaultCache != null) {
			try {
				defaultCache.destroy();
			}
			catch (Exception e) {
				logger.debug(e.getMessage(), e);
			}
			defaultCache = null;
		}
		if (timestampCache != null) {
			try {
				timestampCache.destroy();
			}
			catch (Exception e) {
				logger.debug(e.getMessage(), e);
			}
			timestampCache = null;
		}
	}

	/**
	 * Uses the current time as the invalidation stamp.
	 */
	public void clearCacheRegion(Class entityClass, boolean clearHibernateCache, boolean clearOnTransactionEnd) {
		clearCacheForEntity(System.currentTimeMillis(), entityClass, clearHibernateCache, clearOnTransactionEnd);
	}
}
