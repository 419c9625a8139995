/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

import com.singularsys.jep.functions.PostfixMathCommand;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The functions an expression may call, by name. A function added under a name already present
 * replaces the old one.
 */
public class FunctionTable {

	private final Map<String, PostfixMathCommand> functions = new LinkedHashMap<String, PostfixMathCommand>();

	/**
	 * The key a name is stored under; subclasses may fold case.
	 */
	protected String key(String name) {
		return name;
	}

	/**
	 * @return the function previously held under that name, or null
	 */
	public PostfixMathCommand addFunction(String name, PostfixMathCommand pfmc) {
		return functions.put(key(name), pfmc);
	}

	/**
	 * @return the function of that name, or null when there is none
	 */
	public PostfixMathCommand getFunction(String name) {
		return name == null ? null : functions.get(key(name));
	}

	/**
	 * The names of the functions, as stored.
	 */
	public Set<String> keySet() {
		return functions.keySet();
	}
}
