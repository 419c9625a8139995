/*
 * Limits incoming-reference processing for media object rows to the types in a fixed set. Rows
 * with any other OBJECT_TYPE, or none, report no incoming references, and the remaining rows use
 * the inherited lookup.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MMObjectTableHandler extends TableHandler {

	/**
	 * Holds upper-case type names; it is shared by all instances and filled once by the static
	 * block.
	 */
	private static HashSet<String> referencedObjectTypes = new HashSet<String>();

	static {
		referencedObjectTypes.add("STDTEXT");
		referencedObjectTypes.add("SLIDE");
		referencedObjectTypes.add("GRAPH");
		referencedObjectTypes.add("REPORT");
		referencedObjectTypes.add("STDOPER");
	}

	public MMObjectTableHandler() {
	}

	@Override
	public List<String> getIncomingReferences(TableInfo ti, TableData td, Row r) {
		Object[] vals = td.getRowValues(r, new String[] { "OBJECT_TYPE" });
		String type = (String) vals[0];
		// The type is upper-cased before the lookup, so "slide" matches "SLIDE".
		if (type == null || !referencedObjectTypes.contains(type.toUpperCase())) {
			return new ArrayList<String>(0);
		}
		return super.getIncomingReferences(ti, td, r);
	}

}
