/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.misc;

import com.singularsys.jep.VariableTable;

import java.util.Locale;

/**
 * A variable table whose names ignore case: "Width" and "WIDTH" are the same variable. It starts
 * empty; constants are usually copied in with copyConstantsFrom.
 */
public class CaseInsensitiveVariableTable extends VariableTable {

	@Override
	protected String key(String name) {
		return name.toLowerCase(Locale.ROOT);
	}
}
