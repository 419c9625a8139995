package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.BinaryFunction;
import com.singularsys.jep.functions.IllegalParameterException;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Division of the calculated data collection formulas in {@link BigDecimal} arithmetic, to 34
 * significant digits.
 */
final class Divide extends BinaryFunction {

	private static final long serialVersionUID = 300L;

	@Override
	public Object eval(final Object param1, final Object param2) throws EvaluationException {
		if (param1 instanceof Number && param2 instanceof Number) {
			return div((Number) param1, (Number) param2);
		}
		throw new IllegalParameterException(this, param1, param2);
	}

	/**
	 * Divides two numbers; a zero divisor is an evaluation error.
	 */
	public static BigDecimal div(final Number d1, final Number d2) throws EvaluationException {
		final BigDecimal p2 = JepOperators.toBigDecimal(d2);
		// This is checked first because BigDecimal would throw ArithmeticException here instead of
		// an evaluation error.
		if (p2.signum() == 0) {
			throw new EvaluationException("Division by zero");
		}
		// DECIMAL128 rounds to 34 digits, half even. So 1/3 gives 34 threes instead of throwing
		// for a non-terminating quotient.
		return JepOperators.toBigDecimal(d1).divide(p2, MathContext.DECIMAL128);
	}
}
