/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.misc;

import com.singularsys.jep.FunctionTable;

import java.util.Locale;

/**
 * A function table whose names ignore case: SUM, Sum and sum call the same function. Names are
 * kept in lower case. It starts empty.
 */
public class CaseInsensitiveFunctionTable extends FunctionTable {

	@Override
	protected String key(String name) {
		return name.toLowerCase(Locale.ROOT);
	}
}
