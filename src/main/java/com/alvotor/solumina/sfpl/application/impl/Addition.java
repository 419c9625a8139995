/*
 * Jep addition operator covering BigDecimal, other numbers, complex values, strings and vectors,
 * with no date handling; evaluate serves the real-only path with plain doubles.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.IllegalParameterException;
import com.singularsys.jep.functions.NaryBinaryFunction;
import com.singularsys.jep.reals.RealBinaryFunction;
import com.singularsys.jep.standard.Complex;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Vector;

/**
 * Add both expressions together
 */
final class Addition extends NaryBinaryFunction implements RealBinaryFunction {
	private static final long serialVersionUID = 300L;

	public final Object eval(Object val1, Object val2) throws EvaluationException {
		return add(val1, val2);
	}

	public Object add(Object val1, Object val2) throws EvaluationException {
		// The sum is exact only when both sides are BigDecimal, since MathContext.UNLIMITED
		// applies no rounding.
		if (val1 instanceof BigDecimal && val2 instanceof BigDecimal) {
			return add((BigDecimal) val1, (BigDecimal) val2);
		} else if (val1 instanceof Number) {
			if (val2 instanceof Number) {
				// Any other Number pair, including a BigDecimal with an Integer, is summed as
				// doubles.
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
		// Reached when val1 is a Number or Complex and val2 fits neither branch, so the error
		// names val2; other left operands are reported as val1 above.
		throw new IllegalParameterException(this, -1, val2);
	}

	public static BigDecimal add(BigDecimal d1, BigDecimal d2) {
		return d1.add(d2, MathContext.UNLIMITED);
	}

	public static BigDecimal add(Number d1, Number d2) {
		// BigDecimal.valueOf uses the double's string form, so Integer 1 plus Integer 2 gives 3.0
		// with scale 1.
		return BigDecimal.valueOf(d1.doubleValue() + d2.doubleValue());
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
			// Each pair goes back through add, so elements may be of mixed types or be nested
			// vectors.
			ret.add(i, add(v1.get(i), v2.get(i)));
		}
		return ret;
	}

	public static Complex add(Complex c, Number d) {
		return new Complex(c.re() + d.doubleValue(), c.im());
	}

	@Override
	public double evaluate(double l, double r) {
		return l + r;
	}
}
