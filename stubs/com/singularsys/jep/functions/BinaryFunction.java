/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.functions;

import com.singularsys.jep.EvaluationException;

import java.util.Stack;

/**
 * A command of exactly two arguments, computed by {@link #eval(Object, Object)}.
 */
public abstract class BinaryFunction extends PostfixMathCommand {

	public BinaryFunction() {
		super(2);
	}

	public abstract Object eval(Object l, Object r) throws EvaluationException;

	@Override
	public void run(Stack<Object> stack) throws EvaluationException {
		checkStack(stack);
		Object r = stack.pop();
		Object l = stack.pop();
		stack.push(eval(l, r));
	}
}
