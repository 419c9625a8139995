/*
 * Adds median and mode functions to a JEP expression parser, with the constructor's type choosing
 * which one run computes. run pops the arguments, turns each into a BigDecimal, hands the array to
 * the BigDecimal overload of median or mode and pushes the result back; the Double overloads are
 * standalone helpers.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.PostfixMathCommand;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Arrays;
import java.util.Stack;

/**
 * This class represents Statistical functions (median, mode) for JEP
 */

class StatFunction extends PostfixMathCommand {
	private static final long serialVersionUID = 1L;

	public static final String NO_MODE_ERROR = "The Mode function parameters must have at least one number that repeats";
	public static final String WRONG_MEDIAN_ARGS = "The Median function must have at least one argument";
	public static final int MEDIAN = 1, MODE = 2;

	private int type;
	private static MathContext ctx = MathContext.UNLIMITED;

	public StatFunction(int type) {
		// -1 tells JEP the function takes a variable number of arguments.
		super(-1);
		this.type = type;
	}

	/**
	 * Sorts a copy so the caller's array keeps its order; an even length averages the two middle
	 * values. Example: [3, 1, 2, 4] sorts to [1, 2, 3, 4] and gives (2 + 3) / 2 = 2.5, while [5,
	 * 1, 3] gives 3.
	 */
	public static Double median(Double[] array) {
		Double[] tmp = new Double[array.length];
		System.arraycopy(array, 0, tmp, 0, tmp.length);
		Arrays.sort(tmp);
		if (array.length % 2 == 0)
			return (tmp[tmp.length / 2 - 1] + tmp[tmp.length / 2]) / 2.0;
		else
			return tmp[tmp.length / 2];
	}

	public static BigDecimal median(BigDecimal[] array) {
		BigDecimal[] tmp = new BigDecimal[array.length];
		System.arraycopy(array, 0, tmp, 0, tmp.length);
		Arrays.sort(tmp);
		// Dividing by 2 always ends in a finite decimal, so divide without a MathContext cannot
		// fail here.
		if (array.length % 2 == 0)
			return tmp[tmp.length / 2 - 1].add(tmp[tmp.length / 2]).divide(
					new BigDecimal(2, ctx));
		else
			return tmp[tmp.length / 2];
	}

	/**
	 * Counts each value against all others; strict > keeps the first value reaching the top count,
	 * so [1, 2, 2, 3, 3] returns 2. A top count below two, empty input included, throws
	 * NO_MODE_ERROR.
	 */
	public static Double mode(Double[] array) throws EvaluationException {

		Double value = 0d;
		int times = 0;

		for (int i = 0; i < array.length; i++) {
			int freq = 0;
			for (int j = 0; j < array.length; j++) {
				if (array[j].equals(array[i]))
					freq++;
			}

			if (freq > times) {
				times = freq;
				value = array[i];
			}
		}

		if (times < 2)
			throw new EvaluationException(NO_MODE_ERROR);

		return value;
	}

	public static BigDecimal mode(BigDecimal[] array)
			throws EvaluationException {

		BigDecimal value = null;
		int times = 0;

		for (int i = 0; i < array.length; i++) {
			int freq = 0;
			for (int j = 0; j < array.length; j++) {
				// compareTo ignores scale, so 2.0 and 2.00 count as the same value.
				if (array[j].compareTo(array[i]) == 0)
					freq++;
			}
			if (freq > times) {
				times = freq;
				value = array[i];
			}
		}

		if (times < 2)
			throw new EvaluationException(NO_MODE_ERROR);

		return value;
	}

	@SuppressWarnings("unchecked")
	public void run(Stack inStack) throws EvaluationException {
		checkStack(inStack);

		switch (type) {
			case MEDIAN:
				if (curNumberOfParameters < 1)
					throw new EvaluationException(WRONG_MEDIAN_ARGS);
			case MODE:
		}

		BigDecimal[] array = new BigDecimal[curNumberOfParameters];
		// Fills from the last slot down, so the array keeps argument order although the stack
		// yields the arguments in reverse.
		for (int i = curNumberOfParameters; i-- > 0;) {
			Object param = inStack.pop();
			if (param instanceof BigDecimal)
				array[i] = (BigDecimal) param;
			else if (param instanceof Number) {
				// new BigDecimal(double, UNLIMITED) keeps the exact binary value, so 0.1 becomes a
				// long expansion rather than 0.1.
				array[i] = new BigDecimal(((Number) param).doubleValue(),
						ctx);
			} else {
				try {
					array[i] = new BigDecimal(param.toString(), ctx);
				} catch (NumberFormatException nfe) {
					throw new EvaluationException(
							"Unable to convert parameter to number: '" + param
									+ "'", nfe);
				}
			}

		}

		// compute the result for the selected function
		BigDecimal resTmp = null;
		switch (type) {
			case MEDIAN:
				resTmp = median(array);
				break;
			case MODE:
				resTmp = mode(array);
				break;
			default:
				throw new EvaluationException("Invalid function type");
		}
		inStack.push(resTmp);
		return;
	}

}
