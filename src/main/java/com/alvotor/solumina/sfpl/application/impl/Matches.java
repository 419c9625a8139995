package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.PostfixMathCommand;

import java.util.Stack;
import java.util.regex.Pattern;

/**
 * Custom function to check if the second input matches the regular
 * expression given as the first parameter. The latter is supposed to
 * be in the Java Regex format.
 * 
 */
class Matches extends PostfixMathCommand {

	public Matches() {
		super(2);
	}

	public void run(Stack inStack) throws EvaluationException {
		// Fails when fewer than two arguments are on the stack.
		checkStack(inStack);

		// The stack is popped in reverse, so the first pop gives the second argument, the text,
		// and the second pop gives the regex.
		final Object strParam = inStack.pop();
		final Object regexParam = inStack.pop();

		// The regex param must be a string
		if (regexParam instanceof String) {
			// Get the input as a string for regex matching
			final String source = strParam.toString();

			// Perform the matching logic using Java's builtin string
			inStack.push(new Boolean(Pattern.matches((String) regexParam, source)));
			return;
		}

		// Reached when the regex argument is not a String; any other value is accepted as the text
		// through toString.
		throw new EvaluationException("Invalid parameter type");
	}
}
