/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

/**
 * Raised when a parsed expression cannot be evaluated, for example for an operand of the wrong
 * type or a variable without a value.
 */
public class EvaluationException extends JepException {

	private static final long serialVersionUID = 1L;

	public EvaluationException(String message) {
		super(message);
	}

	public EvaluationException(String message, Throwable cause) {
		super(message, cause);
	}
}
