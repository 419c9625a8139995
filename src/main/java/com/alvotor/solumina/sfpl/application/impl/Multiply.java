package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.IllegalParameterException;
import com.singularsys.jep.functions.NaryBinaryFunction;
import com.singularsys.jep.standard.Complex;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Vector;

/**
 * 
 *         Implements the multiply as a reducer operator, so that a sequence of
 *         multiplications is executed at one step
 * 
 */
final class Multiply extends NaryBinaryFunction {

	private static final long serialVersionUID = 300L;

	/**
     * @see BinaryFunction#eval
     */
    public Object eval(final Object param1, final Object param2) throws EvaluationException {
        if (param1 instanceof Number) {
            if (param2 instanceof Number) {
                return mul((Number) param1, (Number) param2);
            } else if (param2 instanceof Complex) {
                // The operands are swapped only to reach the Complex-by-real overload, and the
                // product is the same.
                return mul((Complex) param2, (Number) param1);
            } else if (param2 instanceof Vector) {
                return mul((Number) param1, (Vector) param2);
            }

        } else if (param1 instanceof Complex) {
            if (param2 instanceof Number) {
                return mul((Complex) param1, (Number) param2);
            } else if (param2 instanceof Complex) {
                return mul((Complex) param1, (Complex) param2);
            } else if (param2 instanceof Vector) {
                return mul((Complex) param1, (Vector) param2);
            }

        } else if (param1 instanceof Vector) {
            // A left Vector accepts any right operand because each element is passed back through
            // eval.
            return mul((Vector) param1, param2);
        }

        // Thrown for unsupported pairs such as a String operand or a Number times a null.
        throw new IllegalParameterException(this, param1, param2);
    }

    /**
     * Multiplies two numbers.
     *
     * @param d1 The first <code>Number</code> to multiply.
     * @param d2 The second <code>Number</code> to multiply.
     *
     * @return The product.
     */
    public static BigDecimal mul(final Number d1, final Number d2) throws EvaluationException {
        final BigDecimal p1 = JepOperators.toBigDecimal(d1);
        final BigDecimal p2 = JepOperators.toBigDecimal(d2);

        // only support the big decimal
        return p1.multiply(p2, MathContext.UNLIMITED);
    }

    /**
     * Multiplies two complex numbers.
     *
     * @param c1 The first <code>Complex</code> to multiply.
     * @param c2 The second <code>Complex</code> to multiply.
     *
     * @return The product.
     */
    public static Complex mul(final Complex c1, final Complex c2) {
        return c1.mul(c2);
    }

    /**
     * Multiplies a complex number by a real.
     *
     * @param c The <code>Complex</code> to multiply.
     * @param d The <code>Number</code> to multiply.
     *
     * @return The product.
     */
    public static Complex mul(final Complex c, final Number d) {
        // The real factor becomes a double, so a BigDecimal multiplier loses precision beyond
        // double accuracy.
        return c.mul(d.doubleValue());
    }

    /**
     * Multiplies a vector with another parameter.
     *
     * @param v The <code>Vector</code> to multiply.
     * @param d The parameter to multiply.
     *
     * @return A new vector with the element-wise products.
     **/
	public Vector<Object> mul(final Vector<?> v, final Object d)
            throws EvaluationException {
        final Vector<Object> result = new Vector<>(v.size());
        for (int i = 0; i < v.size(); i++) {
            // Nested vectors recurse element by element, since eval sends Vector elements back
            // here.
            result.addElement(eval(v.elementAt(i), d));
        }
        return result;
    }

    /**
     * Multiplies a parameter with a <code>Vector</code>.
     *
     * @param d The parameter to multiply.
     * @param v The <code>Vector</code> to multiply.
     *
     * @return A new vector with the element-wise products.
     **/
	public Vector<Object> mul(final Object d, final Vector<?> v)
            throws EvaluationException {
        final Vector<Object> result = new Vector<>(v.size());

        for (int i = 0; i < v.size(); i++) {
            result.addElement(eval(d, v.elementAt(i)));
        }
        return result;
    }
}
