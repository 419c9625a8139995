/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.reals;

/**
 * A function of one argument that can also be computed on plain doubles.
 */
public interface RealUnaryFunction {

	double evaluate(double val);
}
