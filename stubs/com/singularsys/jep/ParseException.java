/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

/**
 * Raised when an expression text cannot be parsed: bad syntax, an unknown symbol or function, or
 * a function called with a number of arguments it does not accept.
 */
public class ParseException extends JepException {

	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}
}
