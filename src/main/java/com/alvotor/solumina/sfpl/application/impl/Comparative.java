package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.BinaryFunction;
import com.singularsys.jep.functions.IllegalParameterException;

import java.util.Date;

/**
 * Comparison operators of the calculated data collection formulas. Numbers compare as
 * {@link java.math.BigDecimal} values, dates by time, and other values (strings, booleans) by
 * equality for EQ and NE or by their natural order for the others.
 */
final class Comparative extends BinaryFunction {

	private static final long serialVersionUID = 300L;

	// comparison modes: 0 = LT, 1 = GT, 2 = LE, 3 = GE, 4 = NE, 5 = EQ
	private final int id;

	public Comparative(final int id) {
		this.id = id;
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object eval(final Object param1, final Object param2) throws EvaluationException {
		final int cmp;
		// Any two Numbers compare through BigDecimal, so an Integer 2 equals a Double 2.0, and
		// scale is ignored (2.0 equals 2.00).
		if (param1 instanceof Number && param2 instanceof Number) {
			cmp = JepOperators.toBigDecimal(param1).compareTo(JepOperators.toBigDecimal(param2));
		} else if (param1 instanceof Date && param2 instanceof Date) {
			cmp = ((Date) param1).compareTo((Date) param2);
		} else if (id >= 4 && param1 != null && param2 != null) {
			cmp = param1.equals(param2) ? 0 : 1;
		} else if (param1 instanceof Comparable && param1.getClass().isInstance(param2)) {
			cmp = ((Comparable) param1).compareTo(param2);
		} else {
			throw new IllegalParameterException(this, param1, param2);
		}
		switch (id) {
		case 0:
			return Boolean.valueOf(cmp < 0);
		case 1:
			return Boolean.valueOf(cmp > 0);
		case 2:
			return Boolean.valueOf(cmp <= 0);
		case 3:
			return Boolean.valueOf(cmp >= 0);
		case 4:
			return Boolean.valueOf(cmp != 0);
		// This covers EQ (5) and any id outside 0 to 4.
		default:
			return Boolean.valueOf(cmp == 0);
		}
	}
}
