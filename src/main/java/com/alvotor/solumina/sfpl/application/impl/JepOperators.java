package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.Jep;
import com.singularsys.jep.OperatorTableI;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Customization of the basic operator arithmetic using {@link BigDecimal}
 * instead of regular {@link Double} fpoint arithmetic.
 * 
 */
public class JepOperators {

	public static void initializeOperators(final Jep jep) {
		// override the operator set
		final OperatorTableI ot = jep.getOperatorTable();

		// comparison modes: 0 = LT, 1 = GT, 2 = LE, 3 = GE, 4 = NE, 5 = EQ
		ot.getAssign().setPFMC(new NoAssign());
		// Each operator keeps its parser syntax, and only its evaluation command is replaced here.
		ot.getAdd().setPFMC(new Add());
		ot.getSubtract().setPFMC(new Subtract());
		ot.getGT().setPFMC(new Comparative(1));
		ot.getLT().setPFMC(new Comparative(0));
		ot.getEQ().setPFMC(new Comparative(5));
		ot.getLE().setPFMC(new Comparative(2));
		ot.getGE().setPFMC(new Comparative(3));
		ot.getNE().setPFMC(new Comparative(4));
		ot.getUMinus().setPFMC(new UMinus());
		ot.getMultiply().setPFMC(new Multiply());
		ot.getDivide().setPFMC(new Divide());
		ot.getMod().setPFMC(new Modulus());

		// Without this call the parser keeps the old operator table and the BigDecimal overrides
		// take no effect.
		jep.reinitializeComponents();
	}
	
    /**
     * Conversion only works for Number/String objects
     * @param n The value to convert
     * @return The value as a {@link BigDecimal}
     * @throws EvaluationException If the input is not a Number or String
     */
    public static BigDecimal toBigDecimal(final Object n) throws EvaluationException {
        if (n instanceof BigDecimal) {
            return (BigDecimal) n;
        } else if (n instanceof Number) {
            // Goes through doubleValue, so a Long beyond 2^53 loses digits, and an Integer 3
            // becomes exactly 3.
            return new BigDecimal(((Number) n).doubleValue(), MathContext.UNLIMITED);
        } else if (n instanceof String) {
            // Parses the text exactly, for example "0.1" gives 0.1 and not the binary double near
            // it; text that is not a number throws NumberFormatException.
            return new BigDecimal((String) n, MathContext.UNLIMITED);
        } else {
            throw new EvaluationException("Unable to cast to number " + n);
        }
    }
}
