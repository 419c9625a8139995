/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.functions;

import com.singularsys.jep.EvaluationException;

import java.util.Stack;

/**
 * A function or operator computed on a stack: the evaluator pushes the arguments, first argument
 * deepest, sets {@link #curNumberOfParameters} and calls {@link #run(Stack)}, which pops them and
 * pushes exactly one result.
 */
public abstract class PostfixMathCommand {

	/** Number of arguments the command takes, -1 for any number. */
	protected int numberOfParameters;

	/** Number of arguments of the call being run. */
	protected int curNumberOfParameters;

	public PostfixMathCommand() {
		this(0);
	}

	public PostfixMathCommand(int numberOfParameters) {
		this.numberOfParameters = numberOfParameters;
		this.curNumberOfParameters = numberOfParameters;
	}

	/**
	 * Pops the arguments of the call and pushes its result.
	 */
	public abstract void run(Stack<Object> stack) throws EvaluationException;

	public int getNumberOfParameters() {
		return numberOfParameters;
	}

	public void setCurNumberOfParameters(int n) {
		this.curNumberOfParameters = n;
	}

	/**
	 * Asked by the parser whether a call with n arguments is allowed.
	 */
	public boolean checkNumberOfParameters(int n) {
		return numberOfParameters == -1 || n == numberOfParameters;
	}

	/**
	 * Checks that the stack holds the arguments of the current call.
	 */
	protected void checkStack(Stack<?> stack) throws EvaluationException {
		if (stack == null) {
			throw new EvaluationException(getClass().getSimpleName() + ": no stack to take the arguments from");
		}
		if (stack.size() < curNumberOfParameters) {
			throw new EvaluationException(getClass().getSimpleName() + ": expected " + curNumberOfParameters
					+ " arguments on the stack but found " + stack.size());
		}
	}
}
