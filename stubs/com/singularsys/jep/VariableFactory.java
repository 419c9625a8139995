/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

/**
 * Creates the variables of a variable table.
 */
public class VariableFactory {

	public Variable createVariable(String name) {
		return new Variable(name);
	}

	public Variable createVariable(String name, Object value) {
		return new Variable(name, value);
	}
}
