/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.functions;

import com.singularsys.jep.EvaluationException;

/**
 * Raised by a command given an argument of a type it does not handle.
 */
public class IllegalParameterException extends EvaluationException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param position index of the argument, or -1 when it is not known which one
	 */
	public IllegalParameterException(PostfixMathCommand pfmc, int position, Object value) {
		super("Illegal parameter for " + pfmc.getClass().getSimpleName()
				+ (position >= 0 ? ": argument " + position + " is " : ": ") + describe(value));
	}

	/**
	 * For a pair of operands that the command cannot combine.
	 */
	public IllegalParameterException(PostfixMathCommand pfmc, Object l, Object r) {
		super("Illegal parameters for " + pfmc.getClass().getSimpleName() + ": " + describe(l) + " and "
				+ describe(r));
	}

	private static String describe(Object value) {
		return value == null ? "null" : "'" + value + "' (" + value.getClass().getSimpleName() + ")";
	}
}
