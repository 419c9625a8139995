package com.alvotor.common.enums;

import java.util.HashSet;
import java.util.Set;

/**
 * Enumerations of the status and action values the product stores. Each constant carries the
 * exact database text, read through value(); the comparisons in SQL are case-sensitive, so the
 * texts are upper case with a space where the stored value has one (e.g. "IN QUEUE").
 */
public class SoluminaEnums {

	/**
	 * Status of a serial's operation (SFWID_SERIAL_OPER.SERIAL_OPER_STATUS).
	 */
	public static enum SerialOperationStatus {
		/**
		 * Java names use an underscore where the stored text has a space, so compare with value(),
		 * never name().
		 */
		IN_QUEUE("IN QUEUE"), ACTIVE("ACTIVE");

		private final String value;

		private SerialOperationStatus(String value) {
			this.value = value;
		}

		/**
		 * Returns the stored status text.
		 */
		public String value() {
			return this.value;
		}
	}

	/**
	 * Status of a work order (SFWID_ORDER_DESC.ORDER_STATUS).
	 */
	public static enum OrderStatus {
		IN_QUEUE("IN QUEUE"), ACTIVE("ACTIVE");

		private final String value;

		private OrderStatus(String value) {
			this.value = value;
		}

		/**
		 * Returns the stored status text.
		 */
		public String value() {
			return this.value;
		}
	}

	/**
	 * Status of a part data collection.
	 */
	public static enum PartDataCollectionStatus {
		PENDING("PENDING"), SKIP("SKIP"), PARTIAL("PARTIAL");

		private final String value;

		private PartDataCollectionStatus(String value) {
			this.value = value;
		}

		/**
		 * Returns the stored status text.
		 */
		public String value() {
			return this.value;
		}
	}

	/**
	 * What an operation does with a planned part (SFWID_OPER_ITEMS.PART_ACTION).
	 */
	public static enum PartActions {
		USE("USE"), REMOVE("REMOVE"), REFERENCE("REFERENCE");

		/**
		 * The set holds the value() texts, so a constant added to the enum is found by contains()
		 * with no further change.
		 */
		private static final Set<String> VALUES = new HashSet<String>();

		static {
			// Enum constants are built before the other statics, so values() is complete here and
			// each action's stored text goes into the set.
			for (PartActions action : values()) {
				VALUES.add(action.value);
			}
		}

		private final String value;

		private PartActions(String value) {
			this.value = value;
		}

		/**
		 * Returns the stored action text.
		 */
		public String value() {
			return this.value;
		}

		/**
		 * True when the text is exactly the stored text of one of the actions; callers trim and
		 * upper-case input first. Null gives false.
		 */
		public static boolean contains(String action) {
			// The match is exact and case-sensitive: "use" or " USE" gives false.
			return action != null && VALUES.contains(action);
		}
	}

	private SoluminaEnums() {
	}
}
