/*
 * Binary plus for Jep expressions that also accepts dates on the left: a number shifts by days, a
 * string concatenates and another date sums both times. Number pairs return BigDecimal, complex
 * values add component-wise, strings concatenate and equal-length vectors add element by element
 * through eval.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.IllegalParameterException;
import com.singularsys.jep.functions.NaryBinaryFunction;
import com.singularsys.jep.standard.Complex;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

class Add extends NaryBinaryFunction {

	public final Object eval(Object val1, Object val2) throws EvaluationException {

		if (val1 instanceof java.util.Date) {

			Calendar cal = GregorianCalendar.getInstance();
			cal.setTime((java.util.Date) val1);

			// Days are added as an int, so 2.9 is truncated to 2 and a negative number moves the
			// date backwards.
			if (val2 instanceof Number) {
				cal.add(Calendar.DATE, ((Number) val2).intValue());
				return cal.getTime();
			} else if (val2 instanceof String) {
				// Concatenates the Date's toString form, not a custom-formatted date.
				return val1.toString() + (String) val2;
			} else if (val2 instanceof java.util.Date) {
				// add both times and the local zone offset
				return new java.util.Date(cal.getTimeInMillis() + ((java.util.Date) val2).getTime() + cal.get(Calendar.ZONE_OFFSET));
			}
		}
		// A Date with any other right operand also reaches this chain and is rejected in the final
		// else, reported as val1.
		if (val1 instanceof Number) {
			if (val2 instanceof Number) {
				return add((Number) val1, (Number) val2);
			} else if (val2 instanceof Complex) {
				return add((Complex) val2, (Number) val1);
			}
		} else if (val1 instanceof Complex) {
			if (val2 instanceof Number) {
				return add((Complex) val1, (Number) val2);
			} else if (val2 instanceof Complex) {
				return add((Complex) val1, (Complex) val2);
			}
		} else if (val1 instanceof String && val2 instanceof String) {
			return (String) val1 + (String) val2;
		} else if (val1 instanceof Vector && val2 instanceof Vector) {
			return add((Vector<?>) val1, (Vector<?>) val2);
		} else {
			throw new IllegalParameterException(this, -1, val1);
		}
		// Reached only when val1 is a Number or Complex and val2 matches neither branch, so the
		// error names val2.
		throw new IllegalParameterException(this, -1, val2);
	}
	
	public static BigDecimal add(Number d1, Number d2) throws EvaluationException {
		return JepOperators.toBigDecimal(d1).add(JepOperators.toBigDecimal(d2));
	}

	public static Complex add(Complex c1, Complex c2) {
		return new Complex(c1.re() + c2.re(), c1.im() + c2.im());
	}

	public Vector<Object> add(Vector<?> v1, Vector<?> v2) throws EvaluationException {
		if (v1.size() != v2.size()) {
			throw new EvaluationException("Add: dimensions of vectors do not match, " + v1.size() + ", " + v2.size());
		}
		Vector<Object> ret = new Vector<Object>(v1.size());
		for (int i = 0; i < v1.size(); ++i) {
			// Recursing through eval lets elements of any supported type, nested vectors included,
			// be added pairwise.
			ret.add(i, eval(v1.get(i), v2.get(i)));
		}
		return ret;
	}

	/**
	 * Only the real part changes; the imaginary part is kept.
	 */
	public static Complex add(Complex c, Number d) {
		return new Complex(c.re() + d.doubleValue(), c.im());
	}
}
