/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.standard;

import com.singularsys.jep.VariableFactory;
import com.singularsys.jep.VariableTable;

/**
 * A variable table that starts with the constants pi, e, i (the imaginary unit), true and false.
 */
public class StandardVariableTable extends VariableTable {

	public StandardVariableTable(VariableFactory variableFactory) {
		setVariableFactory(variableFactory);
		addConstant("pi", Double.valueOf(Math.PI));
		addConstant("e", Double.valueOf(Math.E));
		addConstant("i", new Complex(0, 1));
		addConstant("true", Boolean.TRUE);
		addConstant("false", Boolean.FALSE);
	}
}
