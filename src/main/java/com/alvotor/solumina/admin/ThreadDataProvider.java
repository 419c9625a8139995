/*
 * Supplies the live threads of the current thread group, enumerated anew on every page request, to
 * a Wicket data view. size reports Thread.activeCount, which is only an estimate and can differ
 * from what iterator actually returns.
 */
package com.alvotor.solumina.admin;

import java.util.Iterator;

import org.apache.commons.collections.iterators.ArrayIterator;
import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.IModel;

/**
 * A {@link SortableDataProvider} for presenting Threads
 */
public class ThreadDataProvider extends SortableDataProvider<Thread> {
	@Override
	public void detach() {
		// do no thing
	}

	@Override
	public Iterator<Thread> iterator(final int first, int count) {
		Thread[] threads;

		threads = new Thread[Thread.activeCount()];
		final int threadCount = Thread.enumerate(threads);
		// A start beyond the enumerated threads falls back to 0, and the count is trimmed so the
		// end never passes threadCount. With 10 threads, first 8 and count 5 give indices 8 to 9;
		// first 12 and count 5 give 0 to 4.
		final int f = (first < threadCount) ? first : 0;
		final int c = (f + count > threadCount) ? threadCount - f : count;

		return new ArrayIterator(threads, f, f + c);
	}

	@Override
	public IModel<Thread> model(final Thread obj) {
		return new AbstractReadOnlyModel<Thread>() {
			@Override
			public Thread getObject() {
				return obj;
			}
		};
	}

	@Override
	public int size() {
		return Thread.activeCount();
	}
}
