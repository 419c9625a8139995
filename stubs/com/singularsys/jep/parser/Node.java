/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.parser;

import com.singularsys.jep.Operator;
import com.singularsys.jep.Variable;
import com.singularsys.jep.functions.PostfixMathCommand;

/**
 * A node of a parsed expression: a constant, a variable, an operator or a function call, the last
 * two with their argument nodes as children.
 */
public class Node {

	private static final Node[] NO_CHILDREN = new Node[0];

	private final Object value;
	private final Variable var;
	private final Operator operator;
	private final String name;
	private final PostfixMathCommand function;
	private final Node[] children;

	private Node(Object value, Variable var, Operator operator, String name, PostfixMathCommand function,
			Node[] children) {
		this.value = value;
		this.var = var;
		this.operator = operator;
		this.name = name;
		this.function = function;
		this.children = children == null ? NO_CHILDREN : children;
	}

	public static Node constant(Object value) {
		return new Node(value, null, null, null, null, null);
	}

	public static Node variable(Variable var) {
		return new Node(null, var, null, var.getName(), null, null);
	}

	public static Node operator(Operator operator, Node... children) {
		return new Node(null, null, operator, operator.getName(), null, children);
	}

	public static Node function(String name, PostfixMathCommand function, Node... children) {
		return new Node(null, null, null, name, function, children);
	}

	/**
	 * @return the variable of a variable node, null for any other node
	 */
	public Variable getVar() {
		return var;
	}

	/**
	 * @return the value of a constant node
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * @return the operator of an operator node, null for any other node
	 */
	public Operator getOperator() {
		return operator;
	}

	/**
	 * @return the command computing an operator or function node (an operator's current one), or
	 *         null for constants and variables
	 */
	public PostfixMathCommand getPFMC() {
		return operator != null ? operator.getPFMC() : function;
	}

	/**
	 * @return the name of the variable, operator or function
	 */
	public String getName() {
		return name;
	}

	public int jjtGetNumChildren() {
		return children.length;
	}

	public Node jjtGetChild(int i) {
		return children[i];
	}
}
