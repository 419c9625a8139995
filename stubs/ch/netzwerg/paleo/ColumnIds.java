/*
 * Small stand-in for paleo-core (ch.netzwerg.paleo, the column-oriented data frames swagger2markup 1.3 builds
 * its tables with), which no registry serves any more. Only what swagger2markup calls is here.
 */
package ch.netzwerg.paleo;

/**
 * The ids of the column types.
 */
public final class ColumnIds {

	private ColumnIds() {
	}

	/**
	 * The id of a column of strings.
	 */
	public static final class StringColumnId implements ColumnId {

		private final String name;

		private StringColumnId(String name) {
			this.name = name;
		}

		public static StringColumnId of(String name) {
			return new StringColumnId(name);
		}

		@Override
		public String getName() {
			return name;
		}
	}
}
