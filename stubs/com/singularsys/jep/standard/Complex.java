/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.standard;

/**
 * A complex number re + im*i, with double parts. The constant i of the standard variable table is
 * one.
 */
public class Complex {

	private final double re;
	private final double im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double re() {
		return re;
	}

	public double im() {
		return im;
	}

	/**
	 * @return the modulus, sqrt(re^2 + im^2)
	 */
	public double abs() {
		return Math.hypot(re, im);
	}

	public Complex neg() {
		return new Complex(-re, -im);
	}

	public Complex mul(Complex c) {
		return new Complex(re * c.re - im * c.im, re * c.im + im * c.re);
	}

	public Complex mul(double d) {
		return new Complex(re * d, im * d);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Complex)) {
			return false;
		}
		Complex c = (Complex) o;
		return Double.compare(re, c.re) == 0 && Double.compare(im, c.im) == 0;
	}

	@Override
	public int hashCode() {
		return 31 * Double.valueOf(re).hashCode() + Double.valueOf(im).hashCode();
	}

	@Override
	public String toString() {
		return "(" + re + ", " + im + ")";
	}
}
