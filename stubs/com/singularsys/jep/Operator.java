/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

import com.singularsys.jep.functions.PostfixMathCommand;

/**
 * An operator of the expression syntax. Its symbol and place in the grammar are fixed; the command
 * that computes it can be replaced with {@link #setPFMC(PostfixMathCommand)}, also after parsing.
 */
public class Operator {

	private final String name;
	private final String symbol;
	private PostfixMathCommand pfmc;

	public Operator(String name, String symbol, PostfixMathCommand pfmc) {
		this.name = name;
		this.symbol = symbol;
		this.pfmc = pfmc;
	}

	public String getName() {
		return name;
	}

	public String getSymbol() {
		return symbol;
	}

	public PostfixMathCommand getPFMC() {
		return pfmc;
	}

	public void setPFMC(PostfixMathCommand pfmc) {
		this.pfmc = pfmc;
	}

	@Override
	public String toString() {
		return symbol;
	}
}
