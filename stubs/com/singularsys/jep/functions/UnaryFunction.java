/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.functions;

import com.singularsys.jep.EvaluationException;

import java.util.Stack;

/**
 * A command of exactly one argument, computed by {@link #eval(Object)}.
 */
public abstract class UnaryFunction extends PostfixMathCommand {

	public UnaryFunction() {
		super(1);
	}

	public abstract Object eval(Object arg) throws EvaluationException;

	@Override
	public void run(Stack<Object> stack) throws EvaluationException {
		checkStack(stack);
		stack.push(eval(stack.pop()));
	}
}
