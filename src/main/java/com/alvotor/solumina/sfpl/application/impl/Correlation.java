package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.BinaryFunction;

import java.util.Vector;

class Correlation extends BinaryFunction {

	/**
	 * If passed two vectors, calculates the correlation
	 */
	public Object eval(Object obj1, Object obj2) throws EvaluationException {
		if (obj1 instanceof Vector && obj2 instanceof Vector)
			return correl((Vector) obj1, (Vector) obj2);
		throw new EvaluationException(
				"The Correlation function requires two vectors as parameters");

	}

	/**
	 * Example: x=[1,2,3] and y=[2,4,6] give sx=6, sy=12, sxx=14, syy=56, sxy=28, so the result is
	 * (3*28-6*12)/sqrt((42-36)*(168-144)) = 12/12 = 1. Empty or constant vectors make the
	 * denominator zero.
	 */
	public Double correl(Vector<?> v1, Vector<?> v2)
			throws EvaluationException {
		if (v1.size() != v2.size()) 
			throw new EvaluationException("Correlation: dimensions of vectors do not match, "+v1.size()+", "+v2.size());
		double sy = 0, sxy = 0, syy = 0, sx = 0, sxx = 0, x, y;
		int len, i = (len = v1.size());
		while (i-- != 0) {
			x = toDouble(v1.get(i));
			y = toDouble(v2.get(i));
			sx += x;
			sy += y;
			sxx += x * x;
			syy += y * y;
			sxy += x * y;
		}
		return new Double((len * sxy - sx * sy)
				/ Math.sqrt((len * sxx - sx * sx) * (len * syy - sy * sy)));
	}
	
	public static double toDouble(Object n) throws EvaluationException {
		if (n instanceof Number)
			return ((Number) n).doubleValue();
		else if (n instanceof String) {
			return Double.parseDouble((String) n);
		} else
			throw new EvaluationException("Unable to cast to number: " + n);
	}
}
