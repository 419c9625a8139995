/*
 * Jep function that takes two dates and pushes a Boolean telling whether the first is later than
 * the second; subclasses change the test by overriding compare.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.PostfixMathCommand;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Stack;

class After extends PostfixMathCommand {

	public After() {
		// Declares exactly two parameters to Jep.
		super(2);
	}

	@Override
	public void run(Stack inStack) throws EvaluationException {

		checkStack(inStack); // check the stack
		java.util.Date date1 = null;
		java.util.Date date2 = null;
		if (curNumberOfParameters == 2) {
			// The right operand is on top of the stack, so it is popped first.
			Object oRight = inStack.pop();
			Object oLeft = inStack.pop();
			date1 = Date.toDate(oLeft);
			date2 = Date.toDate(oRight);

			Calendar c1 = GregorianCalendar.getInstance();
			Calendar c2 = GregorianCalendar.getInstance();
			c1.setTime(date1);
			c2.setTime(date2);
			inStack.push(new Boolean(compare(c1, c2)));

		} else {
			throw new EvaluationException("Invalid number of parameters - " + curNumberOfParameters);
		}
	}

	public boolean compare(Calendar c1, Calendar c2) {
		return c1.after(c2);
	}
}
