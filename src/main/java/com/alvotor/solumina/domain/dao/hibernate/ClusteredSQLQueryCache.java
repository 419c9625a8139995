package com.alvotor.solumina.domain.dao.hibernate;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.ClusterEvent;
import com.alvotor.common.solumina.IClusterEventListener;
import com.alvotor.common.solumina.ISoluminaCluster;
import com.alvotor.common.sql.cache.DefaultQueryCache;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * a SQLQueryCache which is clustered. invalidation events are sent between
 * Solumina members. members that invalidate cache should clear tables that are
 * registered with this cache.
 * 
 * notifications are sent on transaction commit.
 * 
 * a subclass must implement invalidateNow call which will clear tables.
 */
@SuppressWarnings("unchecked")
public abstract class ClusteredSQLQueryCache extends DefaultQueryCache implements IClusterEventListener {
	private static final String INVALID_REGIONS = "ClusteredSQLQueryCache.INVALID_REGIONS";

	private ISoluminaCluster cluster;

	protected static final Log logger = LogFactory.getLog(ClusteredSQLQueryCache.class);
	
	public ClusteredSQLQueryCache() {}

	public void handleClusterEvent(ClusterEvent event) {
		// 3 is the cache invalidation event type
		if (event.getType() == 3) {
			// Receivers trust the payload to be the set of region names that onCommit sends with
			// the same event type.
			Set<String> notification = (Set<String>) event.getData();

			if (logger.isDebugEnabled())
				logger.debug("Receiving cache invalidation notification : " + notification);

			invalidateNow(notification);
		}
	}

	public void setCluster(ISoluminaCluster cluster) {
		this.cluster = cluster;
		// Registering here means every cluster event reaches this cache as soon as the cluster is
		// injected, so a null cluster fails here.
		cluster.addClusterEventListener(this);
	}

	/**
	 * this will notify cluster about invalidated tables on current thread 
	 */
	protected void onCommit() {
		if (ContextUtil.getUser() == null)
			return;

		// Read and reset together so that each transaction's pending regions are handled once; a
		// later commit starts from an empty set.
		Set<String> regions = (HashSet<String>) ContextUtil.getUser().getContext().get(INVALID_REGIONS);
		ContextUtil.getUser().getContext().set(INVALID_REGIONS, null);
		if (regions != null && regions.size() > 0) {
			if (logger.isDebugEnabled())
				logger.debug("Invalidating regions on commit: " + regions);
			// Local regions are cleared first, then peers are told; in standalone mode no event is
			// sent.
			invalidateNow(regions);
			if (!cluster.isStandalone()) {
				if (logger.isDebugEnabled())
					logger.debug("Sending notification to Solumina cluster");
				cluster.sendClusterEvent(new ClusterEvent(3, regions));
			}
		}
	}

	protected void onRollback() {
		if (ContextUtil.getUser() == null)
			return;

		// A rollback still clears the regions locally, because puts made during the transaction
		// may hold data that was never committed, but peers are not notified.
		Set<String> regions = (Set<String>) ContextUtil.getUser().getContext().get(INVALID_REGIONS);
		ContextUtil.getUser().getContext().set(INVALID_REGIONS, null);
		if (regions != null && regions.size() > 0) {
			if (logger.isDebugEnabled())
				logger.debug("Invalidating regions on rollback: " + regions);
			invalidateNow(regions);
		}
	}

	/**
	 * add invalidateRegion to context. that region will be added to cluster
	 * notification on transaction commit.
	 * @param regionName
	 */
	protected void invalidateRegion(String regionName) {
		// Without a user context there is nowhere to store pending regions, so the request is
		// dropped.
		if (ContextUtil.getUser() == null || regionName == null)
			return;

		HashSet<String> regions = (HashSet<String>) ContextUtil.getUser().getContext().get(INVALID_REGIONS);
		if (regions == null) {
			regions = new HashSet<String>();
			ContextUtil.getUser().getContext().set(INVALID_REGIONS, regions);
		}
		// The set removes duplicates, so a table changed many times in one transaction is sent
		// once.
		regions.add(regionName);
	}

	/**
	 * invalidate given regions now.
	 * @param regions
	 */
	protected abstract void invalidateNow(Set<String> regions);
}
