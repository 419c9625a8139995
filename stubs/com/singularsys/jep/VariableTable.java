/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The variables and constants an expression may name, kept in the order they were added.
 */
public class VariableTable {

	private final Map<String, Variable> variables = new LinkedHashMap<String, Variable>();
	private VariableFactory variableFactory = new VariableFactory();

	public void setVariableFactory(VariableFactory variableFactory) {
		this.variableFactory = variableFactory;
	}

	public VariableFactory getVariableFactory() {
		return variableFactory;
	}

	/**
	 * The key a name is stored under; subclasses may fold case.
	 */
	protected String key(String name) {
		return name;
	}

	/**
	 * @return the variable of that name, or null when there is none
	 */
	public Variable getVariable(String name) {
		return name == null ? null : variables.get(key(name));
	}

	/**
	 * Adds a variable with a value, or gives an existing one the new value.
	 * 
	 * @throws JepException when the name belongs to a constant
	 */
	public Variable addVariable(String name, Object value) throws JepException {
		if (name == null) {
			throw new JepException("A variable needs a name");
		}
		Variable var = getVariable(name);
		if (var == null) {
			var = variableFactory.createVariable(name, value);
			variables.put(key(name), var);
		} else if (!var.setValue(value)) {
			throw new JepException("Attempt to change the value of the constant " + name);
		}
		return var;
	}

	/**
	 * Adds a constant: a variable whose value cannot be changed afterwards.
	 */
	public Variable addConstant(String name, Object value) {
		Variable var = variableFactory.createVariable(name, value);
		var.setConstant(true);
		variables.put(key(name), var);
		return var;
	}

	/**
	 * Copies every constant of the other table into this one.
	 */
	public void copyConstantsFrom(VariableTable other) {
		for (Variable var : other.variables.values()) {
			if (var.isConstant()) {
				addConstant(var.getName(), var.getValue());
			}
		}
	}

	/**
	 * Lists the variables as name=value, in the order they were added.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Iterator<Variable> i = variables.values().iterator(); i.hasNext();) {
			sb.append(i.next());
			if (i.hasNext()) {
				sb.append(", ");
			}
		}
		return sb.toString();
	}
}
