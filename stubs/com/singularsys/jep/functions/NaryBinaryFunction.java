/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.functions;

import com.singularsys.jep.EvaluationException;

import java.util.Stack;

/**
 * A binary operation applied over two or more arguments from left to right:
 * f(a, b, c) is eval(eval(a, b), c).
 */
public abstract class NaryBinaryFunction extends PostfixMathCommand {

	public NaryBinaryFunction() {
		super(-1);
	}

	public abstract Object eval(Object l, Object r) throws EvaluationException;

	@Override
	public boolean checkNumberOfParameters(int n) {
		return n >= 2;
	}

	@Override
	public void run(Stack<Object> stack) throws EvaluationException {
		checkStack(stack);
		if (curNumberOfParameters < 2) {
			throw new EvaluationException(getClass().getSimpleName() + " needs at least two arguments");
		}
		Object[] args = new Object[curNumberOfParameters];
		for (int i = curNumberOfParameters - 1; i >= 0; i--) {
			args[i] = stack.pop();
		}
		Object result = args[0];
		for (int i = 1; i < args.length; i++) {
			result = eval(result, args[i]);
		}
		stack.push(result);
	}
}
