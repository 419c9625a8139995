/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.bigdecimal;

import java.math.BigDecimal;

/**
 * Given to {@link com.singularsys.jep.Jep#Jep(BigDecComponents)}, makes number literals exact
 * BigDecimal values ("0.1" is exactly 0.1) instead of Double.
 */
public class BigDecComponents {

	/**
	 * @throws NumberFormatException when the text is not a number
	 */
	public BigDecimal createNumber(String text) {
		return new BigDecimal(text);
	}
}
