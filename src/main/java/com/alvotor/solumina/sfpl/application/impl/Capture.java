/*
 * Defines a Jep function with two arguments that applies a regular expression to a value and
 * yields the first matching substring, or an empty string when nothing matches.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.PostfixMathCommand;

import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Capture extends PostfixMathCommand {

	public Capture() {
		super(2);
	}

	public void run(Stack inStack) throws EvaluationException {
		checkStack(inStack);

		// get the parameters from the stack
		Object strParam = inStack.pop();
		// The value is popped first because the last argument lies on top of the stack, so the
		// regex is the first argument.
		Object regexParam = inStack.pop();
		if (regexParam instanceof String) {
			Pattern p = Pattern.compile((String) regexParam);
			String input = strParam.toString();
			Matcher m = p.matcher(input);
			String result = null;
			if (m.find()) {
				result = input.substring(m.start(), m.end());
			} else {
				result = "";
			}

			inStack.push(result);
		} else {
			throw new EvaluationException("Invalid parameter type");
		}
	}

}
