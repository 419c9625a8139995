package com.alvotor.common.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Orders plan or order node rows (maps as returned by the node queries) by their node number, the
 * NODE_NO column. Node numbers are compared left-padded with zeros to ten characters, the same
 * order the node queries get from ORDER BY SFDB_LPAD_VARCHAR(NODE_NO, 10, '0'): "5" comes before
 * "10", and "10" before "10A". A row without a node number sorts last.
 */
public class PlanNodeComparator implements Comparator<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	/** Column holding the node number in each row. */
	private static final String NODE_NO = "NODE_NO";

	/** Width the node numbers are padded to before comparing. */
	private static final int PAD_WIDTH = 10;

	/**
	 * Compares two node rows by padded node number; both arguments must be maps.
	 */
	@Override
	public int compare(Object first, Object second) {
		// A row that is not a map, or a NODE_NO that is not a String, throws ClassCastException.
		String firstNodeNumber = (String) ((Map) first).get(NODE_NO);
		String secondNodeNumber = (String) ((Map) second).get(NODE_NO);
		if (firstNodeNumber == null || secondNodeNumber == null) {
			// Two rows without node numbers are equal, which keeps the order consistent.
			if (firstNodeNumber == secondNodeNumber) {
				return 0;
			}
			// A null node number sorts after any real one.
			return firstNodeNumber == null ? 1 : -1;
		}
		// leftPad never cuts, so a value longer than ten characters is compared as it is. "5"
		// becomes "0000000005" and sorts before "0000000010".
		return StringUtils.leftPad(firstNodeNumber, PAD_WIDTH, '0')
				.compareTo(StringUtils.leftPad(secondNodeNumber, PAD_WIDTH, '0'));
	}

}
