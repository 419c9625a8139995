/*
 * Sums any positive number of arguments for a JEP parser by folding one shared Addition over them.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.PostfixMathCommand;

import java.util.Stack;

class Sum extends PostfixMathCommand {
	private static final long serialVersionUID = 300L;
	private static Addition addFun = new Addition();
	
	public Sum() {
		numberOfParameters = -1;
	}

	public boolean checkNumberOfParameters(int n) {
		if (n>0) return true; else return false;
	}

	public void run(Stack<Object> inStack) throws EvaluationException {
		checkStack(inStack);
		if (curNumberOfParameters<1) throw new EvaluationException("No arguments for Sum");
		Object sum = inStack.pop();
		for(int i=1;i<curNumberOfParameters;++i) {
			Object param = inStack.pop();
			// Earlier arguments go on the left: Sum(1, 2, 3) pops 3, then adds 2 + 3 and 1 + 5,
			// giving 6.
			sum = addFun.add(param, sum);
		}

		inStack.push(sum);
		return;
	}
}
