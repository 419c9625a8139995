/*
 * Implements the remainder operator on BigDecimal, converting both operands through
 * JepOperators.toBigDecimal.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.BinaryFunction;

import java.math.BigDecimal;
import java.math.MathContext;

class Modulus extends BinaryFunction {

	private static final long serialVersionUID = 300L;

	public Object eval(Object l, Object r) throws EvaluationException {
        final BigDecimal p1 = JepOperators.toBigDecimal(l);
        // BigDecimal.remainder keeps the sign of the left operand, so -7 % 3 gives -1. A zero
        // right operand throws ArithmeticException.
        final BigDecimal p2 = JepOperators.toBigDecimal(r);

        // only support the big decimal
        return p1.remainder(p2, MathContext.DECIMAL128);
    }
}
