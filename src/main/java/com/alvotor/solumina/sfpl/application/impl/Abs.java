/*
 * Absolute-value function for the Jep expression parser: eval handles boxed numbers, BigDecimal
 * and Complex, and evaluate handles plain doubles.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.IllegalParameterException;
import com.singularsys.jep.functions.UnaryFunction;
import com.singularsys.jep.reals.RealUnaryFunction;
import com.singularsys.jep.standard.Complex;

import java.math.BigDecimal;

/**
 * Compute absolute value
 */
final class Abs extends UnaryFunction implements RealUnaryFunction {
	private static final long serialVersionUID = 300L;

	/**
	 * Jep passes the single argument here, and abs does the type dispatch.
	 */
	public Object eval(Object p) throws EvaluationException {
		return abs(p);
	}
	
	/**
	 * Compute absolute value
	 *
	 * @param pSignedValue Signed value
	 * @return Object Number represents absolute value
	 * @exception EvaluationException Unsupported parameter format
	 */
	public Object abs(Object pSignedValue) throws EvaluationException {
		if (pSignedValue instanceof BigDecimal) {
			return ((BigDecimal)pSignedValue).abs();
		} else if (pSignedValue instanceof Double) {
			return Math.abs(((Double)pSignedValue).doubleValue());			
		} else if (pSignedValue instanceof Float) {
			return Math.abs(((Float)pSignedValue).floatValue());			
		} else if (pSignedValue instanceof Integer) {
			return Math.abs(((Integer)pSignedValue).intValue());
		} else if (pSignedValue instanceof Long) {
			return Math.abs(((Long)pSignedValue).longValue());			
		} else if (pSignedValue instanceof Short) {
			// Unary minus promotes the short to int, so every Short comes back boxed as an
			// Integer, e.g. -5 gives Integer 5.
			short value = ((Short)pSignedValue).shortValue();
			return value >= 0 ? value : -value;
		} else if (pSignedValue instanceof Complex) {
			// A complex argument yields its modulus, as computed by Jep's Complex.
			return ((Complex)pSignedValue).abs();
		} else {
			// Any other type, null included, is rejected; index 0 names the single parameter.
			throw new IllegalParameterException(this, 0, pSignedValue);
		}
	}

	/**
	 * Real-only path through RealUnaryFunction, working on primitive doubles without boxing.
	 */
	public double evaluate(double val) {
		return Math.abs(val);
	}
}
