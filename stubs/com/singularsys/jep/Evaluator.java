/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

import com.singularsys.jep.functions.Assign;
import com.singularsys.jep.functions.PostfixMathCommand;
import com.singularsys.jep.parser.Node;

import java.util.Stack;

/**
 * Evaluates a parsed expression from its nodes: the arguments of an operator or function first,
 * left to right, then its command on a stack. Assignment gets the node itself.
 */
public class Evaluator {

	Evaluator() {
	}

	/**
	 * @return the value of the node
	 */
	public Object eval(Node node) throws EvaluationException {
		if (node == null) {
			throw new EvaluationException("Nothing to evaluate: the expression is empty");
		}
		PostfixMathCommand pfmc = node.getPFMC();
		if (pfmc != null) {
			if (pfmc instanceof Assign) {
				return ((Assign) pfmc).evaluate(node, this);
			}
			int n = node.jjtGetNumChildren();
			Stack<Object> stack = new Stack<Object>();
			for (int i = 0; i < n; i++) {
				stack.push(eval(node.jjtGetChild(i)));
			}
			pfmc.setCurNumberOfParameters(n);
			pfmc.run(stack);
			if (stack.size() != 1) {
				throw new EvaluationException("'" + node.getName() + "' left " + stack.size()
						+ " values instead of one result");
			}
			return stack.pop();
		}
		Variable var = node.getVar();
		if (var != null) {
			if (!var.hasValidValue()) {
				throw new EvaluationException("Could not evaluate " + var.getName() + ": the variable has no value");
			}
			return var.getValue();
		}
		return node.getValue();
	}
}
