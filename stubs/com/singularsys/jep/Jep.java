/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

import com.singularsys.jep.bigdecimal.BigDecComponents;
import com.singularsys.jep.functions.strings.StringFunctionSet;
import com.singularsys.jep.parser.Node;
import com.singularsys.jep.standard.StandardFunctionTable;
import com.singularsys.jep.standard.StandardOperatorTable2;
import com.singularsys.jep.standard.StandardVariableTable;

import java.io.StringReader;

/**
 * The expression engine: a variable table, a function table and an operator table, a parser
 * reading expressions against them and an evaluator computing the last parsed one.
 * <p>
 * It starts with the standard tables (constants pi, e, i, true and false; the standard functions
 * and operators). Number literals are Double, or BigDecimal when built with
 * {@link BigDecComponents}. Each component set, and {@link #reinitializeComponents()}, gives the
 * engine a new parser bound to the current tables.
 */
public class Jep {

	private final BigDecComponents numberComponents;
	private final VariableFactory variableFactory = new VariableFactory();
	private VariableTable variableTable;
	private FunctionTable functionTable;
	private OperatorTableI operatorTable;
	private Parser parser;
	private Evaluator evaluator;
	private Node lastRootNode;

	public Jep() {
		this(null);
	}

	/**
	 * @param numberComponents makes number literals BigDecimal; null keeps them Double
	 */
	public Jep(BigDecComponents numberComponents) {
		this.numberComponents = numberComponents;
		this.variableTable = new StandardVariableTable(variableFactory);
		this.functionTable = new StandardFunctionTable();
		this.operatorTable = new StandardOperatorTable2();
		reinitializeComponents();
	}

	public void setComponent(VariableTable variableTable) {
		this.variableTable = variableTable;
		reinitializeComponents();
	}

	public void setComponent(FunctionTable functionTable) {
		this.functionTable = functionTable;
		reinitializeComponents();
	}

	public void setComponent(OperatorTableI operatorTable) {
		this.operatorTable = operatorTable;
		reinitializeComponents();
	}

	/**
	 * Adds the string functions to the current function table.
	 */
	public void setComponent(StringFunctionSet stringFunctions) {
		stringFunctions.addTo(functionTable);
		reinitializeComponents();
	}

	/**
	 * Makes a new parser and evaluator for the current tables. An expression parsed before stays
	 * available to {@link #evaluate()}.
	 */
	public void reinitializeComponents() {
		parser = new Parser(functionTable, operatorTable, variableTable, numberComponents);
		evaluator = new Evaluator();
	}

	public VariableFactory getVariableFactory() {
		return variableFactory;
	}

	public VariableTable getVariableTable() {
		return variableTable;
	}

	public FunctionTable getFunctionTable() {
		return functionTable;
	}

	public OperatorTableI getOperatorTable() {
		return operatorTable;
	}

	public Parser getParser() {
		return parser;
	}

	/**
	 * Adds a variable, or gives an existing one a new value.
	 * 
	 * @throws JepException when the name belongs to a constant
	 */
	public Variable addVariable(String name, Object value) throws JepException {
		return variableTable.addVariable(name, value);
	}

	/**
	 * @return the value of the variable or constant, null when there is no such name
	 */
	public Object getVariableValue(String name) {
		Variable var = variableTable.getVariable(name);
		return var == null ? null : var.getValue();
	}

	/**
	 * Parses the first expression of the text; {@link #evaluate()} then computes it.
	 */
	public Node parse(String expression) throws ParseException {
		if (expression == null) {
			throw new ParseException("No expression given");
		}
		lastRootNode = parser.parse(new StringReader(expression));
		return lastRootNode;
	}

	/**
	 * Evaluates the expression last parsed, with the current values of its variables.
	 */
	public Object evaluate() throws EvaluationException {
		if (lastRootNode == null) {
			throw new EvaluationException("Nothing to evaluate: no expression has been parsed");
		}
		return evaluator.eval(lastRootNode);
	}
}
