package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.PostfixMathCommand;

import java.util.Stack;

/**
 * Replace -- syntax: replace(string, regex, replacement); replaces all regex matches
 */
class Replace extends PostfixMathCommand {

	public Replace() {
		super(3);
	}

	public void run(Stack inStack) throws EvaluationException {
		// Operands come off the stack in reverse order, so the replacement pops first and the
		// input string last.
		checkStack(inStack);// check the stack
		Object replaceWithParam = inStack.pop();
		Object regexParam = inStack.pop();// get the parameter from the stack
		Object strParam = inStack.pop(); // get the parameter from the stack
		if (regexParam instanceof String) {
			String input = strParam.toString();
			// The second argument is a Java regular expression, and $ and \ in the replacement
			// have their replaceAll meanings.
			String result = input.replaceAll((String)regexParam, replaceWithParam.toString());
			inStack.push(result);// push the result on the inStack
		} else
			throw new EvaluationException("Invalid parameter type");
	}
}
