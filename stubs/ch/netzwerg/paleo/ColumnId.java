/*
 * Small stand-in for paleo-core (ch.netzwerg.paleo, the column-oriented data frames swagger2markup 1.3 builds
 * its tables with), which no registry serves any more. Only what swagger2markup calls is here.
 */
package ch.netzwerg.paleo;

/**
 * The name of a column.
 */
public interface ColumnId {

	String getName();
}
