/*
 * Subtraction operator for a JEP parser that accepts dates as well as numbers, complex values and
 * vectors. eval picks an overload by the runtime types of both operands, and two numbers are
 * subtracted as BigDecimal.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.BinaryFunction;
import com.singularsys.jep.functions.IllegalParameterException;
import com.singularsys.jep.standard.Complex;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

class Subtract extends BinaryFunction {

	public Object eval(Object param1, Object param2) throws EvaluationException {
		// implement Date
		if (param1 instanceof Date) {

			Calendar cal = GregorianCalendar.getInstance();
			cal.setTime((Date) param1);

			// A number moves the date back that many whole days (intValue), so a date minus 1.5
			// goes back one day.
			if (param2 instanceof Number) {
				cal.add(Calendar.DATE, -((Number) param2).intValue());
				return cal.getTime();
			} else if (param2 instanceof Date) {
				// Date minus date returns a Date whose epoch milliseconds equal the difference.
				return new java.util.Date(cal.getTimeInMillis()
						- ((Date) param2).getTime());
			}

		}

		if (param1 instanceof Number) {
			if (param2 instanceof Number) {
				return sub((Number) param1, (Number) param2);
			} else if (param2 instanceof Complex) {
				return sub((Number) param1, (Complex) param2);
			}
		} else if (param1 instanceof Complex) {
			if (param2 instanceof Number) {
				return sub((Complex) param1, (Number) param2);
			} else if (param2 instanceof Complex) {
				return sub((Complex) param1, (Complex) param2);
			}
		} else if (param1 instanceof Vector && param2 instanceof Vector) {
			return sub((Vector<?>) param1, (Vector<?>) param2);
		} else
			throw new IllegalParameterException(this, 0, param1);
		// Reached when the first operand is a Number or Complex but the second matches none of its
		// cases.
		throw new IllegalParameterException(this, 1, param2);
	}

	public Vector<Object> sub(Vector<?> v1, Vector<?> v2)
			throws EvaluationException {
		if (v1.size() != v2.size())
			throw new EvaluationException(
					"Add: dimensions of vectors do not match, " + v1.size()
							+ ", " + v2.size());
		Vector<Object> x = new Vector<Object>(v1.size());
		// Each element pair goes back through eval, so mixed element types and nested vectors
		// follow the same rules.
		for (int i = 0; i < v1.size(); i++)
			x.add(i, eval(v1.get(i), v2.get(i)));
		return x;
	}

	public static BigDecimal sub(Number d1, Number d2) throws EvaluationException {
		return JepOperators.toBigDecimal(d1).subtract(JepOperators.toBigDecimal(d2));
	}

	public static Complex sub(Complex c1, Complex c2) {
		return new Complex(c1.re() - c2.re(), c1.im() - c2.im());
	}

	public static Complex sub(Complex c, Number d) {
		return new Complex(c.re() - d.doubleValue(), c.im());
	}

	/**
	 * Example: 5 - (2+3i) gives 3-3i.
	 */
	public static Complex sub(Number d, Complex c) {
		return new Complex(d.doubleValue() - c.re(), -c.im());
	}
}
