package com.alvotor.solumina.stat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One node of the statistics tree: the measurements of a category and its child categories.
 * Updates are synchronized per node, so several threads may measure the same category.
 */
public class CategoryStatisticsImpl implements CategoryStatistics {
	private final CategoryStatisticsImpl parent;
	private final String shortName;
	private final String category;
	private final StatisticsImpl statistics;
	private final Map<String, CategoryStatisticsImpl> children = new LinkedHashMap<String, CategoryStatisticsImpl>();
	private String categoryGroup;

	private long executionCount;
	private double executionTotalTime;
	private double executionMaxTime;
	private double executionMinTime;
	private long failureCount;
	private long cacheHits;

	/**
	 * @param statistics
	 *            the statistics the node belongs to; told when the node joins a group
	 * @param parent
	 *            the parent node, null for a root
	 * @param shortName
	 *            the name of the node below its parent
	 */
	CategoryStatisticsImpl(StatisticsImpl statistics, CategoryStatisticsImpl parent, String shortName) {
		this.statistics = statistics;
		this.parent = parent;
		this.shortName = shortName;
		// Children of the root, and parentless group nodes, keep their short name. Deeper nodes
		// prefix the parent's path. Example: the root child "req" is "req", and its child "svc" is
		// "req/svc".
		if (parent == null || parent.parent == null) {
			this.category = shortName;
		} else {
			this.category = parent.category + "/" + shortName;
		}
	}

	public String getCategory() {
		return category;
	}

	public String getShortName() {
		return shortName;
	}

	public String getCategoryGroup() {
		return categoryGroup;
	}

	/**
	 * Later measurements of this category are also counted in the group of that name.
	 */
	public void setCategoryGroup(String value) {
		this.categoryGroup = value;
		if (statistics != null && value != null) {
			// The call creates the group node at once, so it appears in getGroups before any
			// measurement reaches it.
			statistics.getGroup(value);
		}
	}

	public CategoryStatistics getChildCategory(String name) {
		// Lookup and insert share one lock, so two threads asking for the same name get the same
		// node.
		synchronized (children) {
			CategoryStatisticsImpl child = children.get(name);
			if (child == null) {
				child = new CategoryStatisticsImpl(statistics, this, name);
				children.put(name, child);
			}
			return child;
		}
	}

	public int getChildrenCount() {
		synchronized (children) {
			return children.size();
		}
	}

	/**
	 * Clears the measurements of this node and drops its children.
	 */
	public void clear() {
		// The counters and the children are cleared under separate locks, so a reader may briefly
		// see zeroed counters with the children still present.
		synchronized (this) {
			executionCount = 0;
			executionTotalTime = 0;
			executionMaxTime = 0;
			executionMinTime = 0;
			failureCount = 0;
			cacheHits = 0;
		}
		synchronized (children) {
			children.clear();
		}
	}

	public CategoryStatistics[] getChildrenCategories() {
		synchronized (children) {
			return children.values().toArray(new CategoryStatistics[children.size()]);
		}
	}

	public synchronized long getExecutionCount() {
		return executionCount;
	}

	public synchronized double getExecutionTotalTime() {
		return executionTotalTime;
	}

	/**
	 * 0 before the first measurement.
	 */
	public synchronized double getExecutionAvgTime() {
		return executionCount == 0 ? 0 : executionTotalTime / executionCount;
	}

	public synchronized double getExecutionMaxTime() {
		return executionMaxTime;
	}

	public synchronized double getExecutionMinTime() {
		return executionMinTime;
	}

	public synchronized long getFailureCount() {
		return failureCount;
	}

	public synchronized long getCacheHits() {
		return cacheHits;
	}

	/**
	 * Adds one measurement, in milliseconds; a grouped category also adds it to its group.
	 */
	public void update(long executionTime, boolean failed, boolean cacheHit) {
		synchronized (this) {
			// The minimum starts at 0, so the first measurement must set it outright. Otherwise it
			// would stay 0.
			if (executionCount == 0 || executionTime < executionMinTime) {
				executionMinTime = executionTime;
			}
			if (executionTime > executionMaxTime) {
				executionMaxTime = executionTime;
			}
			executionCount++;
			executionTotalTime += executionTime;
			if (failed) {
				failureCount++;
			}
			if (cacheHit) {
				cacheHits++;
			}
		}
		// Group forwarding runs after this node's lock is released, so no two node locks are held
		// together. The group gets the time twice: on its own node and on its child of the same
		// short name. Group nodes and their children have no statistics, so forwarding stops
		// there.
		if (categoryGroup != null && statistics != null) {
			CategoryStatisticsImpl group = statistics.getGroup(categoryGroup);
			if (group != this) {
				group.update(executionTime, failed, cacheHit);
				((CategoryStatisticsImpl) group.getChildCategory(shortName)).update(executionTime, failed, cacheHit);
			}
		}
	}

	/**
	 * This node and all nodes below it.
	 */
	void collect(List<CategoryStatisticsImpl> nodes) {
		nodes.add(this);
		List<CategoryStatisticsImpl> copy;
		// Children are copied under the lock and walked outside it, so the recursion holds no
		// lock. The map's insertion order is kept.
		synchronized (children) {
			copy = new ArrayList<CategoryStatisticsImpl>(children.values());
		}
		for (CategoryStatisticsImpl child : copy) {
			child.collect(nodes);
		}
	}

	public String toString() {
		return category;
	}
}
