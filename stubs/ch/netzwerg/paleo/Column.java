/*
 * Small stand-in for paleo-core (ch.netzwerg.paleo, the column-oriented data frames swagger2markup 1.3 builds
 * its tables with), which no registry serves any more. Only what swagger2markup calls is here.
 */
package ch.netzwerg.paleo;

import io.vavr.collection.Map;

/**
 * A column of a data frame: its id, its number of rows and its meta data (free key-value pairs).
 */
public interface Column<I extends ColumnId> {

	I getId();

	int getRowCount();

	Map<String, String> getMetaData();
}
