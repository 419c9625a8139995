/*
 * Small stand-in for paleo-core (ch.netzwerg.paleo, the column-oriented data frames swagger2markup 1.3 builds
 * its tables with), which no registry serves any more. Only what swagger2markup calls is here.
 */
package ch.netzwerg.paleo;

import ch.netzwerg.paleo.ColumnIds.StringColumnId;
import io.vavr.collection.Array;
import io.vavr.collection.IndexedSeq;
import io.vavr.collection.LinkedHashMap;
import io.vavr.collection.Map;

/**
 * A column of strings, made by its builder.
 */
public final class StringColumn implements Column<StringColumnId> {

	private final StringColumnId id;
	private final IndexedSeq<String> values;
	private final Map<String, String> metaData;

	private StringColumn(StringColumnId id, IndexedSeq<String> values, Map<String, String> metaData) {
		this.id = id;
		this.values = values;
		this.metaData = metaData;
	}

	public static Builder builder(StringColumnId id) {
		return new Builder(id);
	}

	@Override
	public StringColumnId getId() {
		return id;
	}

	@Override
	public int getRowCount() {
		return values.size();
	}

	@Override
	public Map<String, String> getMetaData() {
		return metaData;
	}

	public IndexedSeq<String> getValues() {
		return values;
	}

	/**
	 * Collects the values and meta data of a column.
	 */
	public static final class Builder {

		private final StringColumnId id;
		private IndexedSeq<String> values = Array.empty();
		private Map<String, String> metaData = LinkedHashMap.empty();

		private Builder(StringColumnId id) {
			this.id = id;
		}

		public Builder add(String value) {
			values = values.append(value);
			return this;
		}

		public Builder putMetaData(String key, String value) {
			metaData = metaData.put(key, value);
			return this;
		}

		public StringColumn build() {
			return new StringColumn(id, values, metaData);
		}
	}
}
