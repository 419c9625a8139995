package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a precedence plan reference to a four part key, keeping the first two
 * parts of the foreign key and defaulting the remaining ones.
 */
public class PrecedencePlanFKHandler extends FKHandler {

	@Override
	public List<Object[]> resolveKey(Object[] fk, Row r, TableData td) {
		ArrayList<Object[]> list = new ArrayList<Object[]>(1);
		// A null key or null first part resolves to an empty list, meaning no reference.
		if (fk != null && fk[0] != null) {
			//default the last two key parts to 1 and 0
			Object[] key = new Object[4];
			// Only the first two parts are kept; fk must have at least two elements.
			key[0] = fk[0];
			key[1] = fk[1];
			key[2] = "1";
			key[3] = "0";
			list.add(key);
		}
		return list;
	}

	/**
	 * Returning false means other tables are not followed back to this reference.
	 */
	@Override
	public boolean supportIncomingReferences() {
		return false;
	}


}
