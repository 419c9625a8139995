/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

/**
 * Base of the checked exceptions raised while building, parsing or evaluating an expression.
 */
public class JepException extends Exception {

	private static final long serialVersionUID = 1L;

	public JepException(String message) {
		super(message);
	}

	public JepException(String message, Throwable cause) {
		super(message, cause);
	}
}
