/*
 * Small stand-in for paleo-core (ch.netzwerg.paleo, the column-oriented data frames swagger2markup 1.3 builds
 * its tables with), which no registry serves any more. Only what swagger2markup calls is here.
 */
package ch.netzwerg.paleo;

import io.vavr.collection.Array;
import io.vavr.collection.IndexedSeq;

/**
 * Columns of the same number of rows.
 */
public final class DataFrame {

	private final IndexedSeq<Column<?>> columns;

	private DataFrame(IndexedSeq<Column<?>> columns) {
		this.columns = columns;
	}

	public static DataFrame ofAll(Iterable<? extends Column<?>> columns) {
		return new DataFrame(Array.ofAll(columns));
	}

	public IndexedSeq<Column<?>> getColumns() {
		return columns;
	}

	public int getRowCount() {
		return columns.isEmpty() ? 0 : columns.head().getRowCount();
	}
}
