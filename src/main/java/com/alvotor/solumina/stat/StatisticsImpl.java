package com.alvotor.solumina.stat;

import com.alvotor.common.dao.ChainedDataListener;
import com.alvotor.common.dao.DataEvent;
import com.alvotor.common.dao.ORMEvent;
import com.alvotor.common.dao.SQLEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The statistics of the server: a tree of categories (requests, the services they call, the
 * database statements those run) with execution counts and times. Each thread keeps its own stack
 * of started categories, so a category started inside another becomes its child.
 * <p>
 * As the chained data listener of the DAOs, it measures every database call as a category named
 * after the statement, below the category current on the thread, and passes each event on to the
 * listeners chained to it.
 */
public class StatisticsImpl extends ChainedDataListener implements Statistics {
	private volatile boolean enabled = true;
	/**
	 * The root has an empty name and is never measured itself; only nodes below it are updated.
	 */
	private final CategoryStatisticsImpl root = new CategoryStatisticsImpl(this, null, "");
	private final Map<String, CategoryStatisticsImpl> groups = new LinkedHashMap<String, CategoryStatisticsImpl>();

	/**
	 * The categories started on the thread and not yet ended, innermost first.
	 */
	private final ThreadLocal<LinkedList<Frame>> stack = new ThreadLocal<LinkedList<Frame>>() {
		protected LinkedList<Frame> initialValue() {
			return new LinkedList<Frame>();
		}
	};

	/**
	 * A started category; category is null when statistics were off at the start, so the end is
	 * not measured.
	 */
	private static class Frame {
		final CategoryStatisticsImpl category;
		final long startNanos;
		final Object owner;

		Frame(CategoryStatisticsImpl category, long startNanos, Object owner) {
			this.category = category;
			this.startNanos = startNanos;
			this.owner = owner;
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	public void clear() {
		// Threads still holding frames for nodes dropped here update those detached nodes when
		// they end, and the new tree never sees those times.
		root.clear();
		synchronized (groups) {
			groups.clear();
		}
	}

	/**
	 * The child of the current category with that name, created if needed.
	 */
	public CategoryStatistics getCategoryStatistics(String relativeCategoryName) {
		return getCurrentCategory().getChildCategory(relativeCategoryName);
	}

	public CategoryStatistics getRootCategory() {
		return root;
	}

	/**
	 * The innermost category started on this thread, or the root.
	 */
	public CategoryStatistics getCurrentCategory() {
		// Frames pushed while statistics were off have no category and are skipped, so nesting
		// continues from the last measured category.
		for (Frame frame : stack.get()) {
			if (frame.category != null) {
				return frame.category;
			}
		}
		return root;
	}

	public CategoryStatistics startCategory(String relativeCategoryName) {
		return start(relativeCategoryName, null);
	}

	public CategoryStatistics endCategory(boolean error, boolean processedWithCache) {
		LinkedList<Frame> frames = stack.get();
		// Ending with nothing started is ignored rather than failing.
		if (!frames.isEmpty()) {
			end(frames.removeFirst(), error, processedWithCache);
		}
		return getCurrentCategory();
	}

	/**
	 * The groups categories were put in, each with the categories measured in it as children.
	 */
	public CategoryStatistics[] getGroups() {
		synchronized (groups) {
			return groups.values().toArray(new CategoryStatistics[groups.size()]);
		}
	}

	/**
	 * Every category of the tree with its total execution time in milliseconds.
	 */
	public Map<CategoryStatistics, Long> getCategorySnapshot() {
		List<CategoryStatisticsImpl> nodes = new ArrayList<CategoryStatisticsImpl>();
		// The root itself is left out. CategoryStatisticsImpl does not override equals or
		// hashCode, so each node is its own map key even when two share a category path.
		for (CategoryStatistics child : root.getChildrenCategories()) {
			((CategoryStatisticsImpl) child).collect(nodes);
		}
		Map<CategoryStatistics, Long> snapshot = new HashMap<CategoryStatistics, Long>();
		for (CategoryStatisticsImpl node : nodes) {
			// Times are sums of whole milliseconds, so the rounding only converts the double to a
			// long.
			snapshot.put(node, Long.valueOf(Math.round(node.getExecutionTotalTime())));
		}
		return snapshot;
	}

	/**
	 * The chained listeners see the event first (they may rewrite the statement); then its
	 * measurement starts.
	 */
	public void beforeEvent(DataEvent event) {
		super.beforeEvent(event);
		start(categoryName(event), event);
	}

	/**
	 * The measurement ends before the chained listeners see the event, so their work is not
	 * counted as database time.
	 */
	public void afterEvent(DataEvent event) {
		LinkedList<Frame> frames = stack.get();
		// Only the frame this event pushed is ended, compared by identity. If a category started
		// inside the event is still open, the event's frame is not on top, so it stays on the
		// stack unmeasured.
		if (!frames.isEmpty() && frames.getFirst().owner == event) {
			end(frames.removeFirst(), event.isFailure(), event.isCacheHit());
		}
		super.afterEvent(event);
	}

	/**
	 * The group node of that name, created if needed.
	 */
	CategoryStatisticsImpl getGroup(String name) {
		synchronized (groups) {
			CategoryStatisticsImpl group = groups.get(name);
			if (group == null) {
				// Group nodes get no statistics, so a measurement added to a group is never
				// forwarded again.
				group = new CategoryStatisticsImpl(null, null, name);
				groups.put(name, group);
			}
			return group;
		}
	}

	private CategoryStatistics start(String name, Object owner) {
		LinkedList<Frame> frames = stack.get();
		if (!enabled) {
			// A frame is still pushed when statistics are off. Each end then pops the frame its
			// own start pushed, even if statistics are switched on in between.
			frames.addFirst(new Frame(null, 0, owner));
			return getCurrentCategory();
		}
		CategoryStatisticsImpl category = (CategoryStatisticsImpl) getCurrentCategory().getChildCategory(name);
		frames.addFirst(new Frame(category, System.nanoTime(), owner));
		return category;
	}

	private void end(Frame frame, boolean error, boolean cacheHit) {
		if (frame.category != null) {
			// Integer division truncates: 1999999 ns counts as 1 ms. Calls under 1 ms add 0 to the
			// total but still count as executions.
			long millis = (System.nanoTime() - frame.startNanos) / 1000000L;
			frame.category.update(millis, error, cacheHit);
		}
	}

	/**
	 * The statement of an SQL event, the query or entity of an ORM event, else the kind of event.
	 */
	private static String categoryName(DataEvent event) {
		// Each distinct statement text becomes its own child category.
		if (event instanceof SQLEvent && ((SQLEvent) event).getQuery() != null) {
			return ((SQLEvent) event).getQuery();
		}
		if (event instanceof ORMEvent) {
			ORMEvent orm = (ORMEvent) event;
			if (orm.getQuery() != null) {
				return orm.getQuery().toQueryTemplate();
			}
			if (orm.getEntityClass() != null) {
				return eventType(event.getType()) + " " + orm.getEntityClass().getName();
			}
		}
		return eventType(event.getType());
	}

	private static String eventType(int type) {
		switch (type) {
			case DataEvent.GET:
				return "GET";
			case DataEvent.INSERT:
				return "INSERT";
			case DataEvent.SAVE:
				return "SAVE";
			case DataEvent.SELECT:
				return "SELECT";
			case DataEvent.DELETE:
				return "DELETE";
			case DataEvent.UPDATE:
				return "UPDATE";
			case DataEvent.CALL:
				return "CALL";
			case DataEvent.COMMIT:
				return "COMMIT";
			case DataEvent.ROLLBACK:
				return "ROLLBACK";
			default:
				// Event types not listed share the category "UNKNOWN".
				return "UNKNOWN";
		}
	}
}
