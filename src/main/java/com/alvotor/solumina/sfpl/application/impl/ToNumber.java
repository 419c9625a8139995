/*
 * Jep function that turns its single argument into a Double through its string form, e.g. "3.5"
 * becomes 3.5.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.PostfixMathCommand;

import java.util.Stack;

/**
 * Converts a string to a number
 */
class ToNumber extends PostfixMathCommand {

	public ToNumber() {
		super(1);
	}

	public void run(Stack inStack) throws EvaluationException {

		checkStack(inStack); // check the stack

		Object strParam = inStack.pop();
		try {
			// A non-numeric string raises an EvaluationException naming the input.
			inStack.push(new Double(strParam.toString()));
		} catch (NumberFormatException e) {
			throw new EvaluationException("Unable to convert string to number: '" + strParam + "'", e);
		}
	}
}
