/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.functions;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.Variable;
import com.singularsys.jep.parser.Node;

import java.util.Stack;

/**
 * The assignment operator, x = expression. It needs the variable itself, not its value, so the
 * evaluator hands it the node through {@link #evaluate(Node, Evaluator)}; {@link #run(Stack)}
 * cannot assign and fails.
 */
public class Assign extends PostfixMathCommand {

	public Assign() {
		super(2);
	}

	@Override
	public void run(Stack<Object> stack) throws EvaluationException {
		throw new EvaluationException("Assignment can only be evaluated from its parsed node");
	}

	/**
	 * Evaluates the right side, gives its value to the variable on the left and returns it.
	 */
	public Object evaluate(Node node, Evaluator eval) throws EvaluationException {
		if (node.jjtGetNumChildren() != 2) {
			throw new EvaluationException("Assignment needs a variable and a value");
		}
		Variable var = node.jjtGetChild(0).getVar();
		if (var == null) {
			throw new EvaluationException("The left side of '=' must be a variable");
		}
		Object value = eval.eval(node.jjtGetChild(1));
		if (!var.setValue(value)) {
			throw new EvaluationException("Attempt to change the value of the constant " + var.getName());
		}
		return value;
	}
}
