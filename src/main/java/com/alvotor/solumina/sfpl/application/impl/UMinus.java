/*
 * Jep unary minus: a BigDecimal is negated exactly, any other Number as a Double, a Complex
 * through neg, and anything else is rejected.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.IllegalParameterException;
import com.singularsys.jep.functions.UnaryFunction;
import com.singularsys.jep.standard.Complex;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The standard Unary minus.
 */
class UMinus extends UnaryFunction {
	private static final long serialVersionUID = 300L;

	public Object eval(Object arg) throws EvaluationException {
		return umin(arg);
	}
	
	public Object umin(Object param) throws EvaluationException {
		// BigDecimal must be tested before Number, which it extends, or it would lose precision
		// through doubleValue.
		if (param instanceof BigDecimal) {
			BigDecimal lb = (BigDecimal) param;
			BigDecimal res = lb.negate(MathContext.UNLIMITED);
			return res;
		}
		
		else if (param instanceof Number) {
			// Integer 5 yields Double -5.0; this branch always returns a Double.
			return new Double(-((Number) param).doubleValue());
		}
		
		else if (param instanceof Complex) {
			return ((Complex) param).neg();
		}
		
		// Index 0 marks the only parameter as the bad one.
		throw new IllegalParameterException(this, 0, param);
	}
}
